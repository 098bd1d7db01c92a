/*
 * Fills one statistics row per gate with its summed admission and appearance counts, hides the
 * rate column and shortens long gate names. It uses item_order_statistics_layout, so the counts
 * land in views whose ids are named for order statistics.
 */
package com.cydanix.pust.mode.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydanix.pust.R;
import com.cydanix.pust.mode.bean.NewDateDataBean.StaVehicleRegistrationRecordByNumAndCompanyDataBean;

import java.util.List;

public class CarNewNum2TongjiAdapter extends BaseQuickAdapter<StaVehicleRegistrationRecordByNumAndCompanyDataBean.DataBean.SumGateNum, BaseViewHolder> {

    public CarNewNum2TongjiAdapter(List<StaVehicleRegistrationRecordByNumAndCompanyDataBean.DataBean.SumGateNum> data) {
        super(R.layout.item_order_statistics_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, StaVehicleRegistrationRecordByNumAndCompanyDataBean.DataBean.SumGateNum item) {
        helper.setText(R.id.tv_order_number, item.getSumGateAdmissionNum());
        helper.setText(R.id.tv_finish_num, item.getSumGateAppearanceNum());

        // Unlike its sibling adapters, which call helper.setGone, this one hides the view
        // directly. The result is the same GONE visibility.
        TextView tv_finishlv = (TextView) helper.getView(R.id.tv_finishlv);
        tv_finishlv.setVisibility(View.GONE);

        // Names longer than 5 characters are cut to their first 5 plus "...". For example,
        // "ABCDEFG" shows "ABCDE...", while a 5-character name shows in full. A null name throws
        // on length().
        if (item.getGateName().length() > 5) {
            helper.setText(R.id.tv_yuangong_name, item.getGateName().substring(0, 5) + "...");
        } else {
            helper.setText(R.id.tv_yuangong_name, item.getGateName());
        }
    }
}

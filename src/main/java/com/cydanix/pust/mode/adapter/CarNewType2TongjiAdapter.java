/*
 * Shows one vehicle-type total from a SumTypeNum entry, with its admission and appearance sums, in
 * the same order-statistics row. The rate column is hidden and long type names are shortened.
 */
package com.cydanix.pust.mode.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydanix.pust.R;
import com.cydanix.pust.mode.bean.NewDateDataBean.StaVehicleRegistrationRecordByNumAndCompanyDataBean;

import java.util.List;

public class CarNewType2TongjiAdapter extends BaseQuickAdapter<StaVehicleRegistrationRecordByNumAndCompanyDataBean.DataBean.SumTypeNum, BaseViewHolder> {

    public CarNewType2TongjiAdapter(List<StaVehicleRegistrationRecordByNumAndCompanyDataBean.DataBean.SumTypeNum> data) {
        super(R.layout.item_order_statistics_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, StaVehicleRegistrationRecordByNumAndCompanyDataBean.DataBean.SumTypeNum item) {
        // The admission sum goes to tv_order_number and the appearance sum to tv_finish_num, the
        // same columns the gate and item adapters use.
        helper.setText(R.id.tv_order_number, item.getSumGateAdmissionNum());
        helper.setText(R.id.tv_finish_num, item.getSumGateAppearanceNum());
        helper.setGone(R.id.tv_finishlv,false);

        // This is the same 5-character cut as the other statistics rows: "ABCDEF" shows
        // "ABCDE...".
        if (item.getTypeName().length() > 5) {
            helper.setText(R.id.tv_yuangong_name, item.getTypeName().substring(0, 5) + "...");
        } else {
            helper.setText(R.id.tv_yuangong_name, item.getTypeName());
        }
    }
}

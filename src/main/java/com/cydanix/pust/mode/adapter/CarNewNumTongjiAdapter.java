/*
 * Shows one entry of the item list with its summed admission and appearance counts in the shared
 * order-statistics row, hides the rate column and shortens long item names.
 */
package com.cydanix.pust.mode.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydanix.pust.R;
import com.cydanix.pust.mode.bean.NewDateDataBean.StaVehicleRegistrationRecordByNumAndCompanyDataBean;

import java.util.List;

public class CarNewNumTongjiAdapter extends BaseQuickAdapter<StaVehicleRegistrationRecordByNumAndCompanyDataBean.DataBean.ItemListDataBean, BaseViewHolder> {

    public CarNewNumTongjiAdapter(List<StaVehicleRegistrationRecordByNumAndCompanyDataBean.DataBean.ItemListDataBean> data) {
        super(R.layout.item_order_statistics_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, StaVehicleRegistrationRecordByNumAndCompanyDataBean.DataBean.ItemListDataBean item) {
        helper.setText(R.id.tv_order_number, item.getSumItemAdmissionNum());
        helper.setText(R.id.tv_finish_num, item.getSumItemAppearanceNum());
        // A false argument sets the view to GONE; true would make it visible.
        helper.setGone(R.id.tv_finishlv,false);
        // The name is cut only when it is longer than 5 characters. A 6-character name shows its
        // first 5 followed by "...".
        if (item.getItemName().length()>5) {
            helper.setText(R.id.tv_yuangong_name, item.getItemName().substring(0, 5) + "...");
        }else{
            helper.setText(R.id.tv_yuangong_name, item.getItemName());
        }
    }
}

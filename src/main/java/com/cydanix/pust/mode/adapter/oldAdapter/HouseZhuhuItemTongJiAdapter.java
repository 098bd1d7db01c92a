/*
 * Lists tenant counts per building within one item. Each row shows the building name in tv_huxing,
 * its user count in tv_huxingnum and the iv_you arrow, so the layout the caller supplies must hold
 * all three views.
 */
package com.cydanix.pust.mode.adapter.oldAdapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydanix.pust.R;
import com.cydanix.pust.mode.bean.NewDateBean.ItemTenantsStatisticsDataBean;

import java.util.List;

/**
 * 房主住户
 */
public class HouseZhuhuItemTongJiAdapter extends BaseQuickAdapter<ItemTenantsStatisticsDataBean.DataBean.ItemBuildingTenantsVOListBean, BaseViewHolder> {

    public HouseZhuhuItemTongJiAdapter(int layoutResId, List<ItemTenantsStatisticsDataBean.DataBean.ItemBuildingTenantsVOListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ItemTenantsStatisticsDataBean.DataBean.ItemBuildingTenantsVOListBean item) {

        helper.setText(R.id.tv_huxing, item.getBuildingName());
        // The + "" makes the count text, so a numeric value is not taken as a string resource id.
        helper.setText(R.id.tv_huxingnum, item.getBuildingUserNumber() + "");

        // Set to VISIBLE on every bind, so the arrow shows whatever state the view had in the
        // layout or in a recycled row.
        helper.getView(R.id.iv_you).setVisibility(View.VISIBLE);
    }

}

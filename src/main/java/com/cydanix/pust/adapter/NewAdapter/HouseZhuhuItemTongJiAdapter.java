/*
 * Shows tenant counts per building: the building name goes into tv_huxing, the user count into
 * tv_huxingnum, and the iv_you arrow is shown on every row. The item-level and unit-level tenant
 * adapters use the same view ids, so one row layout can serve all three lists.
 */
package com.cydanix.pust.adapter.NewAdapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydanix.pust.R;
import com.cydanix.pust.bean.NewDateBean.ItemTenantsStatisticsDataBean;

import java.util.List;

public class HouseZhuhuItemTongJiAdapter extends BaseQuickAdapter<ItemTenantsStatisticsDataBean.DataBean.ItemBuildingTenantsVOListBean, BaseViewHolder> {
    private List<ItemTenantsStatisticsDataBean.DataBean.ItemBuildingTenantsVOListBean> stringList;
    private int selectedPosition =-1;
    public HouseZhuhuItemTongJiAdapter(int layoutResId, @Nullable List<ItemTenantsStatisticsDataBean.DataBean.ItemBuildingTenantsVOListBean> data) {
        super(layoutResId, data);
        stringList = data;
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;

    }




    @Override
    protected void convert(BaseViewHolder helper, ItemTenantsStatisticsDataBean.DataBean.ItemBuildingTenantsVOListBean item) {

        // The name is passed without conversion. A null name therefore reaches setText as null,
        // and the TextView shows it as empty.
        helper.setText(R.id.tv_huxing, item.getBuildingName());
        helper.setText(R.id.tv_huxingnum, "" + item.getBuildingUserNumber());

        // The arrow is made visible on every bind, so a holder recycled from a list that hid it is
        // reset. The unit-level adapter sets this same view to GONE.
        helper.getView(R.id.iv_you).setVisibility(View.VISIBLE);


    }




}

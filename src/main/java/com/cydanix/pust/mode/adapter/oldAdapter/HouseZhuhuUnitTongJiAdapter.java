/*
 * Lists tenant counts per unit within a building, with the unit name in tv_huxing and its user
 * count in tv_huxingnum. It uses the same view ids as the building and item tenant adapters but
 * hides the iv_you arrow.
 */
package com.cydanix.pust.mode.adapter.oldAdapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydanix.pust.R;
import com.cydanix.pust.mode.bean.NewDateBean.BuildingTenantsStatisticsDataBean;

import java.util.List;

/**
 * 房主住户 住户统计
 */
public class HouseZhuhuUnitTongJiAdapter extends BaseQuickAdapter<BuildingTenantsStatisticsDataBean.DataBean.ItemUnitTenantsVOListBean, BaseViewHolder> {

    public HouseZhuhuUnitTongJiAdapter(int layoutResId, List<BuildingTenantsStatisticsDataBean.DataBean.ItemUnitTenantsVOListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BuildingTenantsStatisticsDataBean.DataBean.ItemUnitTenantsVOListBean item) {

        helper.setText(R.id.tv_huxing, item.getUnitName());
        // The + "" makes the count text, so it is not read as a string resource id.
        helper.setText(R.id.tv_huxingnum, item.getUnitUserNumber() + "");

        // GONE removes the arrow and its space. Unlike the item and building tenant adapters, unit
        // rows never show it.
        helper.getView(R.id.iv_you).setVisibility(View.GONE);


    }

}

/*
 * Shows tenant counts per unit: the unit name goes into tv_huxing and the user count into
 * tv_huxingnum. Unlike the item-level and building-level tenant adapters, it hides the iv_you
 * arrow on every row, which sets the unit rows apart from those levels.
 */
package com.cydanix.pust.adapter.NewAdapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydanix.pust.R;
import com.cydanix.pust.bean.NewDateBean.BuildingTenantsStatisticsDataBean;

import java.util.List;

public class HouseZhuhuUnitTongJiAdapter extends BaseQuickAdapter<BuildingTenantsStatisticsDataBean.DataBean.ItemUnitTenantsVOListBean, BaseViewHolder> {
    private List<BuildingTenantsStatisticsDataBean.DataBean.ItemUnitTenantsVOListBean> stringList;
    private int selectedPosition =-1;
    public HouseZhuhuUnitTongJiAdapter(int layoutResId, @Nullable List<BuildingTenantsStatisticsDataBean.DataBean.ItemUnitTenantsVOListBean> data) {
        super(layoutResId, data);
        stringList = data;
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;

    }




    @Override
    protected void convert(BaseViewHolder helper, BuildingTenantsStatisticsDataBean.DataBean.ItemUnitTenantsVOListBean item) {

        helper.setText(R.id.tv_huxing, item.getUnitName());
        // Concatenation with "" makes the count a String. Without it, an int would select
        // BaseViewHolder's resource-id overload of setText.
        helper.setText(R.id.tv_huxingnum, "" + item.getUnitUserNumber());
        // GONE is set on every bind rather than relying on the layout default, because the same
        // view id is made visible by the other tenant adapters.
        helper.getView(R.id.iv_you).setVisibility(View.GONE);
    }




}

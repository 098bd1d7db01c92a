/*
 * Shows tenant counts per item: the item name goes into tv_huxing, the user count into
 * tv_huxingnum, and the iv_you arrow is shown on every row. It uses the same row ids as the
 * building-level and unit-level tenant adapters, so they can share a layout.
 */
package com.cydanix.pust.adapter.NewAdapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydanix.pust.R;
import com.cydanix.pust.bean.NewDateBean.CompanyTenantsStatisticsDataBean;

import java.util.List;

public class HouseZhuhuTongJiAdapter extends BaseQuickAdapter<CompanyTenantsStatisticsDataBean.DataBean.CompanyItemTenantsVOListBean , BaseViewHolder> {
    private List<CompanyTenantsStatisticsDataBean.DataBean.CompanyItemTenantsVOListBean> stringList;
    private int selectedPosition =-1;
    public HouseZhuhuTongJiAdapter(int layoutResId, @Nullable List<CompanyTenantsStatisticsDataBean.DataBean.CompanyItemTenantsVOListBean> data) {
        super(layoutResId, data);
        stringList = data;
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;

    }




    @Override
    protected void convert(BaseViewHolder helper, CompanyTenantsStatisticsDataBean.DataBean.CompanyItemTenantsVOListBean item) {

        // The name goes to setText unconverted, so a null item name shows as empty text rather
        // than "null".
        helper.setText(R.id.tv_huxing, item.getItemName());
        helper.setText(R.id.tv_huxingnum, "" + item.getItemUserNumber());

        // Setting VISIBLE on each bind keeps the arrow on every row, even if a holder or shared
        // layout had it hidden.
        helper.getView(R.id.iv_you).setVisibility(View.VISIBLE);


    }




}

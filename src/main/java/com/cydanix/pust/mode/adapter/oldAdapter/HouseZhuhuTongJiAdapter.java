/*
 * Lists tenant counts per item across a company. Each row shows the item name in tv_huxing, its
 * user count in tv_huxingnum and the iv_you arrow, so the layout the caller supplies needs all
 * three views.
 */
package com.cydanix.pust.mode.adapter.oldAdapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydanix.pust.R;
import com.cydanix.pust.mode.bean.NewDateBean.CompanyTenantsStatisticsDataBean;

import java.util.List;

/**
 * 房主住户
 */
public class HouseZhuhuTongJiAdapter extends BaseQuickAdapter<CompanyTenantsStatisticsDataBean.DataBean.CompanyItemTenantsVOListBean, BaseViewHolder> {

    public HouseZhuhuTongJiAdapter(int layoutResId, List<CompanyTenantsStatisticsDataBean.DataBean.CompanyItemTenantsVOListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CompanyTenantsStatisticsDataBean.DataBean.CompanyItemTenantsVOListBean item) {
        helper.setText(R.id.tv_huxing, item.getItemName());
        // Appending "" sends the count to the CharSequence overload of setText, not the one taking
        // a string resource id.
        helper.setText(R.id.tv_huxingnum, item.getItemUserNumber() + "");
        // Forced to VISIBLE on each bind so no recycled row is left with the arrow hidden.
        helper.getView(R.id.iv_you).setVisibility(View.VISIBLE);
    }

}

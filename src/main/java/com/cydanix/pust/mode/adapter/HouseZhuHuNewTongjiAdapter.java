/*
 * Binds each owner statistics entry into a row of the given layout with five columns: the name,
 * cut to five characters, then the four sums from getSumOwner, getSumFamily, getSumTenant and
 * getSumTenantFamily.
 */
package com.cydanix.pust.mode.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydanix.pust.R;
import com.cydanix.pust.mode.bean.NewDateDataBean.OwnerStatisticsDataBean;

import java.util.List;

/**
 * 子项统计数量
 */
public class HouseZhuHuNewTongjiAdapter extends BaseQuickAdapter<OwnerStatisticsDataBean.DataBean.ChildListBean, BaseViewHolder> {
    public HouseZhuHuNewTongjiAdapter(int layout, List<OwnerStatisticsDataBean.DataBean.ChildListBean> data) {
        super(layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OwnerStatisticsDataBean.DataBean.ChildListBean item) {
        // A name longer than five characters keeps its first five and gains "...".
        if (item.getName().length() > 5){
            helper.setText(R.id.tv_zh1, item.getName().substring(0, 5) + "...");
        }else {
            helper.setText(R.id.tv_zh1, item.getName());
        }
        // The four sums fill tv_zh2 to tv_zh5 in this order.
        helper.setText(R.id.tv_zh2, item.getSumOwner());
        helper.setText(R.id.tv_zh3, item.getSumFamily());
        helper.setText(R.id.tv_zh4, item.getSumTenant());
        helper.setText(R.id.tv_zh5, item.getSumTenantFamily());
    }
}

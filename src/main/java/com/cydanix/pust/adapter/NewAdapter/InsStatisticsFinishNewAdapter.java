/*
 * Shows one row per person in an inspection-completion table: name, total task count, finished
 * count and finish rate. Each value is copied straight from the bean into its TextView, with no
 * formatting or conversion.
 */
package com.cydanix.pust.adapter.NewAdapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydanix.pust.R;
import com.cydanix.pust.bean.NewDateBean.InsFinishLvDataBean;

import java.util.List;

public class InsStatisticsFinishNewAdapter extends BaseQuickAdapter<InsFinishLvDataBean.DataBean.InTaskDesCountVOListBean, BaseViewHolder> {

    public InsStatisticsFinishNewAdapter(int layoutResId, @Nullable List<InsFinishLvDataBean.DataBean.InTaskDesCountVOListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, InsFinishLvDataBean.DataBean.InTaskDesCountVOListBean item) {
        helper.setText(R.id.tv_yuangong_name,item.getName());
        // The totals are passed to setText without "" +, which relies on the getters returning
        // text. An int here would be read as a string resource id.
        helper.setText(R.id.tv_order_number,item.getNumTotal());
        helper.setText(R.id.tv_finish_num,item.getNumFinish());
        helper.setText(R.id.tv_finishlv,item.getRateFinish());

    }
}

/*
 * Shows one row per person from a finish-rate statistics response, writing the person's name,
 * total ticket count, finished count and finish rate into four text views with no formatting or
 * checks.
 */
package com.cydanix.pust.adapter.NewAdapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydanix.pust.R;
import com.cydanix.pust.mode.bean.NewDateBean.OrderFinishLvDataBean;

import java.util.List;

public class OrderStatisticsFinishNewAdapter extends BaseQuickAdapter<OrderFinishLvDataBean.DataBean.InTicketCountVOListBean, BaseViewHolder> {

    public OrderStatisticsFinishNewAdapter(int layoutResId, @Nullable List<OrderFinishLvDataBean.DataBean.InTicketCountVOListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderFinishLvDataBean.DataBean.InTicketCountVOListBean item) {

        helper.setText(R.id.tv_yuangong_name, item.getName());
        // Each getter's value goes straight to setText, so it must already be the text to display.
        helper.setText(R.id.tv_order_number, item.getNumTotal());
        helper.setText(R.id.tv_finish_num, item.getNumFinish());
        helper.setText(R.id.tv_finishlv, item.getRateFinish());


    }
}

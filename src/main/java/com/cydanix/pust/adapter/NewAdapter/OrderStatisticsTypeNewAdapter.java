/*
 * Binds each per-employee ticket type count record to one list row. BaseQuickAdapter calls convert
 * once per bound position.
 */
package com.cydanix.pust.adapter.NewAdapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydanix.pust.R;
import com.cydanix.pust.bean.NewDateBean.OrderTypeLvDataBean;

import java.util.List;

public class OrderStatisticsTypeNewAdapter extends BaseQuickAdapter<OrderTypeLvDataBean.DataBean.InTicketTypeCountVOListBean,BaseViewHolder> {
    public OrderStatisticsTypeNewAdapter(int layoutResId,@Nullable List<OrderTypeLvDataBean.DataBean.InTicketTypeCountVOListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderTypeLvDataBean.DataBean.InTicketTypeCountVOListBean item) {

        helper.setText(R.id.tv_yuangong_name,item.getName());
        // getType1 goes to the view id that OrderStatisticsNewAdapter uses for the total, and
        // getType0 to its finished-count id. A row layout for this adapter therefore needs those
        // same ids.
        helper.setText(R.id.tv_order_number,item.getType1());
        helper.setText(R.id.tv_finish_num,item.getType0());

    }


}

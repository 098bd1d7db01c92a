/*
 * Binds one ticket-type count row: a name and two type counts. The row layout is passed in by the
 * caller. getType1 goes to the order-number view and getType0 to the finished-number view.
 */
package com.cydanix.pust.mode.adapter.oldAdapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydanix.pust.R;
import com.cydanix.pust.mode.bean.NewDateBean.OrderTypeLvDataBean;

import java.util.List;

public class OrderStatisticsTypeNewAdapter extends BaseQuickAdapter<OrderTypeLvDataBean.DataBean.InTicketTypeCountVOListBean, BaseViewHolder> {


    public OrderStatisticsTypeNewAdapter(int ticket_finish_item, List<OrderTypeLvDataBean.DataBean.InTicketTypeCountVOListBean> inTicketTypeCountVOList) {
        super(ticket_finish_item, inTicketTypeCountVOList);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderTypeLvDataBean.DataBean.InTicketTypeCountVOListBean item) {
        helper.setText(R.id.tv_yuangong_name, item.getName());
        // The type1 count is shown in the tv_order_number view.
        helper.setText(R.id.tv_order_number, item.getType1());
        // The type0 count is shown in tv_finish_num, so the layout's column order decides which
        // count a user sees first.
        helper.setText(R.id.tv_finish_num, item.getType0());
    }

}

/*
 * Binds one per-user ticket-type count row: the name, the type1 count and the type0 count. The
 * caller supplies the row layout. It uses the same view ids and the same field-to-view mapping as
 * OrderStatisticsTypeNewAdapter, with the per-user list element type.
 */
package com.cydanix.pust.mode.adapter.oldAdapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydanix.pust.R;
import com.cydanix.pust.mode.bean.NewDateBean.OrderTypeLvDataBean;

import java.util.List;

public class OrderStatisticsTypeUserNewAdapter extends BaseQuickAdapter<OrderTypeLvDataBean.DataBean.UserTicketTypeCountVOListBean, BaseViewHolder> {

    public OrderStatisticsTypeUserNewAdapter(int ticket_finish_personal_item, List<OrderTypeLvDataBean.DataBean.UserTicketTypeCountVOListBean> userTicketTypeCountVOList) {
        super(ticket_finish_personal_item, userTicketTypeCountVOList);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderTypeLvDataBean.DataBean.UserTicketTypeCountVOListBean item) {
        helper.setText(R.id.tv_yuangong_name, item.getName());
        // type1 fills tv_order_number and type0 fills tv_finish_num, matching
        // OrderStatisticsTypeNewAdapter.
        helper.setText(R.id.tv_order_number, item.getType1());
        helper.setText(R.id.tv_finish_num, item.getType0());
    }

}

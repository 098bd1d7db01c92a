/*
 * Binds one per-user completion summary row: the user's name, total tickets, finished tickets and
 * finish rate. The caller supplies the row layout. It fills the same four view ids as
 * OrderStatisticsNewAdapter, with the per-user list element type.
 */
package com.cydanix.pust.mode.adapter.oldAdapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydanix.pust.R;
import com.cydanix.pust.mode.bean.NewDateBean.OrderFinishLvDataBean;

import java.util.List;

public class OrderStatisticsUserNewAdapter extends BaseQuickAdapter<OrderFinishLvDataBean.DataBean.UserTicketCountVOListBean, BaseViewHolder> {


    public OrderStatisticsUserNewAdapter(int ticket_finish_personal_item, List<OrderFinishLvDataBean.DataBean.UserTicketCountVOListBean> userTicketCountVOList) {
        super(ticket_finish_personal_item, userTicketCountVOList);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderFinishLvDataBean.DataBean.UserTicketCountVOListBean item) {
        // The values are written unformatted, so any rate formatting must already be in
        // getRateFinish's value.
        helper.setText(R.id.tv_yuangong_name, item.getName());
        helper.setText(R.id.tv_order_number, item.getNumTotal());
        helper.setText(R.id.tv_finish_num, item.getNumFinish());
        helper.setText(R.id.tv_finishlv, item.getRateFinish());
    }

}

/*
 * Binds one per-entry completion summary row: the entry's name, its total ticket count, its
 * finished count, and its finish rate. The caller chooses the row layout, which must contain these
 * four text views.
 */
package com.cydanix.pust.mode.adapter.oldAdapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydanix.pust.R;
import com.cydanix.pust.mode.bean.NewDateBean.OrderFinishLvDataBean;

import java.util.List;

public class OrderStatisticsNewAdapter extends BaseQuickAdapter<OrderFinishLvDataBean.DataBean.InTicketCountVOListBean, BaseViewHolder> {

    /**
     * The layout resource id comes from the caller rather than being fixed in the adapter.
     */
    public OrderStatisticsNewAdapter(int ticket_finish_item, List<OrderFinishLvDataBean.DataBean.InTicketCountVOListBean> tickets) {
        super(ticket_finish_item, tickets);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderFinishLvDataBean.DataBean.InTicketCountVOListBean item) {
        // Each getter is written directly to its text view, without formatting.
        helper.setText(R.id.tv_yuangong_name, item.getName());
        helper.setText(R.id.tv_order_number, item.getNumTotal());
        helper.setText(R.id.tv_finish_num, item.getNumFinish());
        helper.setText(R.id.tv_finishlv,item.getRateFinish());
    }

}

/*
 * Binds each per-employee ticket count record to one list row. BaseQuickAdapter calls convert for
 * every bound position with that row's holder and item.
 */
package com.cydanix.pust.adapter.NewAdapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydanix.pust.R;
import com.cydanix.pust.bean.NewDateBean.OrderFinishLvDataBean;

import java.util.List;

public class OrderStatisticsNewAdapter extends BaseQuickAdapter<OrderFinishLvDataBean.DataBean.InTicketCountVOListBean,BaseViewHolder> {
    public OrderStatisticsNewAdapter(int layoutResId,@Nullable List<OrderFinishLvDataBean.DataBean.InTicketCountVOListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderFinishLvDataBean.DataBean.InTicketCountVOListBean item) {

        // Name, total, finished count and finish rate go to four fixed view ids, so the row layout
        // given to the constructor must contain all four.
        helper.setText(R.id.tv_yuangong_name,item.getName());
        helper.setText(R.id.tv_order_number,item.getNumTotal());
        helper.setText(R.id.tv_finish_num,item.getNumFinish());
        helper.setText(R.id.tv_finishlv,item.getRateFinish());


    }


}

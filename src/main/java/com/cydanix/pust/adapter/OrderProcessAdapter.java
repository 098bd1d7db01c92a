/*
 * Binds each processing step of a work order to a list row: the handler's name followed by a
 * status word, then the phone number and the time.
 */
package com.cydanix.pust.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydanix.pust.R;
import com.cydanix.pust.bean.OrderProcessBean;

import java.util.List;

public class OrderProcessAdapter extends BaseQuickAdapter<OrderProcessBean.DataBean, BaseViewHolder> {

    public OrderProcessAdapter(int layoutResId, @Nullable List<OrderProcessBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderProcessBean.DataBean item) {
        //根据状态显示item
        String workStatus = "";
        // The status is switched on directly as a string. Codes "0" to "5" give a word, any other
        // code leaves the word empty so only the name shows, and a null status throws a
        // NullPointerException.
        switch (item.getWorkOrderStatus()) {
            case "0":
                workStatus = "提报";
                break;
            case "1":
                workStatus = "分派";
                break;
            case "2":
                workStatus = "派单";
                break;
            case "3":
                workStatus = "接单";
                break;
            case "4":
                workStatus = "拒单";
                break;
            case "5":
                workStatus = "完成";
                break;

        }
        // Five spaces separate the name from the status word.
        helper.setText(R.id.tv_proces_name_status, item.getProcesName() + "     " + workStatus);
        helper.setText(R.id.tv_proces_phone, item.getProcesPhone());
        helper.setText(R.id.tv_prices_time, item.getPricesTime());
    }
}

/*
 * Lists ticket types with their name, category and department. Each row also registers its edit
 * icon as a clickable child. Taps on that icon therefore reach the adapter's item-child click
 * listener rather than the row click.
 */
package com.cydanix.pust.mode.adapter.oldAdapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydanix.pust.R;
import com.cydanix.pust.mode.bean.NewDateBean.OrderTypeDataBean;

import java.util.List;

public class OrderTypeLisyAdapter extends BaseQuickAdapter<OrderTypeDataBean.DataBean, BaseViewHolder> {


    public OrderTypeLisyAdapter(int order_type_list_item, List<OrderTypeDataBean.DataBean> data) {
        super(order_type_list_item, data);
    }
    @Override
    protected void convert(BaseViewHolder helper, OrderTypeDataBean.DataBean item) {
        // Registering the child id here routes taps on the edit icon to the item-child click
        // callback.
        helper.addOnClickListener(R.id.iv_edit_order_type);
        helper.setText(R.id.tv_1, item.getTypeName());
        helper.setText(R.id.tv_3, item.getDepName());

        // Type "0" shows "personal repair" and "1" shows "public report". Any other value leaves
        // tv_2 with whatever text the recycled view already held.
        switch (item.getType()) {
            case "0":
                helper.setText(R.id.tv_2, "个人报修");
                break;
            case "1":
                helper.setText(R.id.tv_2, "公共报事");
                break;
        }
    }

}

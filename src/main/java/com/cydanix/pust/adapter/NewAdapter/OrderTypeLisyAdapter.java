/*
 * Binds order type records to list rows, showing the type name, the department and a label chosen
 * from the type code. The edit icon is registered as a child click target, so taps reach the
 * adapter's item child click listener instead of being handled here.
 */
package com.cydanix.pust.adapter.NewAdapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydanix.pust.R;
import com.cydanix.pust.bean.NewDateBean.OrderTypeDataBean;

import java.util.List;

public class OrderTypeLisyAdapter extends BaseQuickAdapter<OrderTypeDataBean.DataBean, BaseViewHolder> {
    public OrderTypeLisyAdapter(int layoutResId, @Nullable List<OrderTypeDataBean.DataBean> data) {
        super(layoutResId, data);
    }

    // data里面放的是数据，helper可以通过各种方法调用拿到holder各种实例去应用setText()，setImageResource()等方法
    @Override
    protected void convert(BaseViewHolder helper, OrderTypeDataBean.DataBean item) {
        // Any exception while binding is swallowed, so a failed row keeps whatever its recycled
        // view last showed.
        try {
            //加监听

            helper.addOnClickListener(R.id.iv_edit_order_type);
            helper.setText(R.id.tv_1, item.getTypeName());
            helper.setText(R.id.tv_3, item.getDepName());
            // A type other than "0" or "1" matches no case and leaves tv_2 with the recycled text.
            // A null type throws here and is caught below.
            switch (item.getType()) {
                case "0":
                    helper.setText(R.id.tv_2, "个人报修");
                    break;
                case "1":
                    helper.setText(R.id.tv_2, "公共报事");
                    break;
            }
        } catch (Exception e) {

        }
    }

}

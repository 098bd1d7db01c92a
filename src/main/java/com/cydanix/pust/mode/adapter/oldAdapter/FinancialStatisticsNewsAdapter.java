/*
 * Shows one statistics item per row in a caller-chosen layout. The item name is shown as a title
 * colored base_color, and the total is split by CommonTool.setDecimalText into a number view and a
 * unit view.
 */
package com.cydanix.pust.mode.adapter.oldAdapter;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydanix.pust.R;
import com.cydanix.pust.mode.bean.NewDateBean.financialInFeeAppStatisticsNewDataBean;
import com.cydanix.pust.mode.tool.CommonTool;

import java.util.List;

public class FinancialStatisticsNewsAdapter extends BaseQuickAdapter<financialInFeeAppStatisticsNewDataBean.DataBean.ItemListBean, BaseViewHolder> {
    public FinancialStatisticsNewsAdapter(int layoutResId, @Nullable List<financialInFeeAppStatisticsNewDataBean.DataBean.ItemListBean> data, boolean isOrder) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, financialInFeeAppStatisticsNewDataBean.DataBean.ItemListBean item) {
        TextView tv_order_time = helper.getView(R.id.tv_visitor_time);
        // The "" concatenation makes the CharSequence overload of setText apply; a null name shows
        // as "null".
        helper.setText(R.id.tv_visitor_time, item.getItemName() + "");
        TextView tv_visitor_people_num = helper.itemView.findViewById(R.id.tv_visitor_people_num);
        TextView tv_visitor_people_unit = helper.itemView.findViewById(R.id.tv_visitor_people_unit);
        CommonTool.setDecimalText(item.getTotal(), tv_visitor_people_num, tv_visitor_people_unit);
        // The title color is set on every bind, so reused rows all end up with base_color.
        tv_order_time.setTextColor(mContext.getResources().getColor(R.color.base_color));


    }
}

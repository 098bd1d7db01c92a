/*
 * Shows one fee entry per row: the room code as title, and the total split by
 * CommonTool.setDecimalText into a number view and a unit view taken from the row.
 */
package com.cydanix.pust.mode.adapter.oldAdapter;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydanix.pust.R;
import com.cydanix.pust.mode.bean.NewDateBean.NewFeeAppBean;
import com.cydanix.pust.mode.tool.CommonTool;

import java.util.List;

public class FinancialStatisticsListNewsAdapter extends BaseQuickAdapter<NewFeeAppBean.DataEntity, BaseViewHolder> {
    public FinancialStatisticsListNewsAdapter(int layoutResId, @Nullable List<NewFeeAppBean.DataEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewFeeAppBean.DataEntity item) {
        // Appending "" turns the code into a String whatever getRoomCode returns, so the
        // CharSequence overload of setText is called, and a null code shows as "null".
        helper.setText(R.id.tv_visitor_time, item.getRoomCode() + "");
        TextView tv_visitor_people_num = helper.itemView.findViewById(R.id.tv_visitor_people_num);
        TextView tv_visitor_people_unit = helper.itemView.findViewById(R.id.tv_visitor_people_unit);
        CommonTool.setDecimalText(item.getTotal(), tv_visitor_people_num, tv_visitor_people_unit);
    }
}

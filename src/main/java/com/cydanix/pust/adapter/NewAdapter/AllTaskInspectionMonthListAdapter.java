/*
 * Fills each row of a string list with one fixed inspection status look. The look is chosen purely
 * by the row's layout position, and the string item plays no part. Each row first hides the
 * overdue-reason view; the position check then sets the claim button, the status label text and
 * colour, and the anomaly views. Any exception is caught and dropped.
 */
package com.cydanix.pust.adapter.NewAdapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydanix.pust.R;

import java.util.List;

public class AllTaskInspectionMonthListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public AllTaskInspectionMonthListAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        try {
            // Fixed position-to-status map: 0 shows the unclaimed button, 1 is 已巡检, 2 is 逾期, 3 is
            // 异常 and 4 is 待巡检. Position 5 and beyond set none of the other status views. The order of
            // the checks doesn't matter, because each position matches one branch at most.
            helper.getView(R.id.tv_ins_yuqi_yuanying).setVisibility(View.GONE);
            // getLayoutPosition counts every row in the RecyclerView, so any header added to the
            // adapter shifts which item gets which look.
            if (helper.getLayoutPosition() == 0) {
                helper.getView(R.id.btn_ins_type_weilingqu).setVisibility(View.VISIBLE);
                helper.getView(R.id.tv_ins_type).setVisibility(View.GONE);
                helper.getView(R.id.tv_ins_type_yichang).setVisibility(View.GONE);
                helper.getView(R.id.tv_ins_type_yichang_order).setVisibility(View.GONE);
            }
            if (helper.getLayoutPosition() == 1) {
                helper.getView(R.id.btn_ins_type_weilingqu).setVisibility(View.GONE);
                helper.getView(R.id.tv_ins_type).setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_ins_type, "已巡检");
                helper.setTextColor(R.id.tv_ins_type, mContext.getResources().getColor(R.color.green));
                helper.getView(R.id.tv_ins_type_yichang).setVisibility(View.GONE);
                helper.getView(R.id.tv_ins_type_yichang_order).setVisibility(View.GONE);
            }
            // Position 3 shows "异常" together with tv_ins_type_yichang. It is the only position
            // that shows that view.
            if (helper.getLayoutPosition() == 3) {
                helper.getView(R.id.btn_ins_type_weilingqu).setVisibility(View.GONE);
                helper.getView(R.id.tv_ins_type).setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_ins_type, "异常");
                helper.setTextColor(R.id.tv_ins_type, mContext.getResources().getColor(R.color.chengse));
                helper.getView(R.id.tv_ins_type_yichang).setVisibility(View.VISIBLE);
                helper.getView(R.id.tv_ins_type_yichang_order).setVisibility(View.GONE);
            }
            if (helper.getLayoutPosition() == 4) {
                helper.getView(R.id.btn_ins_type_weilingqu).setVisibility(View.GONE);
                helper.getView(R.id.tv_ins_type).setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_ins_type, "待巡检");
                helper.setTextColor(R.id.tv_ins_type, mContext.getResources().getColor(R.color.base_color));
                helper.getView(R.id.tv_ins_type_yichang).setVisibility(View.GONE);
                helper.getView(R.id.tv_ins_type_yichang_order).setVisibility(View.GONE);
            }
            // Position 2 sets only three of the status views plus the label text and colour.
            // tv_ins_type_yichang_order is left as the layout or a recycled row set it.
            if (helper.getLayoutPosition() == 2) {
                helper.getView(R.id.btn_ins_type_weilingqu).setVisibility(View.GONE);
                helper.getView(R.id.tv_ins_type).setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_ins_type, "逾期");
                helper.setTextColor(R.id.tv_ins_type, mContext.getResources().getColor(R.color.red));
                helper.getView(R.id.tv_ins_type_yichang).setVisibility(View.GONE);
                // Only position 2 makes the overdue-reason view visible; every other row hides it.
                helper.getView(R.id.tv_ins_yuqi_yuanying).setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {

        }
    }

}

/*
 * Shows inspection task rows whose status display is chosen by layout position alone. Position 0
 * shows the claim button, 1 a green 已巡检 label, 2 a red 逾期 label with its reason view, 3 a 异常 label
 * in the chengse colour with the exception view, and 4 a 待巡检 label in base_color. Positions 5 and
 * beyond match no branch, so a recycled holder there keeps the views from the row it last showed.
 * Every lookup runs inside one try, so a failure stops the rest of that row's updates.
 */
package com.cydanix.pust.adapter.NewAdapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydanix.pust.R;

import java.util.List;

//巡检任务每天的item的adapter
public class InspectionDayListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public InspectionDayListAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        try {
            // Positions 0, 1, 3 and 4 each set all five status views, so a recycled holder is
            // fully reset there. Position 2 sets only four of them.
            if (helper.getLayoutPosition()==0){
                // Position 0 hides tv_ins_type and shows btn_ins_type_weilingqu in its place. Any
                // earlier text and colour on tv_ins_type stay set but are not visible.
                helper.getView(R.id.btn_ins_type_weilingqu).setVisibility(View.VISIBLE);
                helper.getView(R.id.tv_ins_type).setVisibility(View.GONE);
                helper.getView(R.id.tv_ins_yuqi_yuanying).setVisibility(View.GONE);
                helper.getView(R.id.tv_ins_type_yichang).setVisibility(View.GONE);
                helper.getView(R.id.tv_ins_type_yichang_order).setVisibility(View.GONE);
            }
            if (helper.getLayoutPosition()==1){
                helper.getView(R.id.btn_ins_type_weilingqu).setVisibility(View.GONE);
                helper.getView(R.id.tv_ins_type).setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_ins_type,"已巡检");
                // The colour is read from resources through mContext on every bind, and
                // setTextColor takes the resolved colour value, not the resource id.
                helper.setTextColor(R.id.tv_ins_type,mContext.getResources().getColor(R.color.green));
                helper.getView(R.id.tv_ins_yuqi_yuanying).setVisibility(View.GONE);
                helper.getView(R.id.tv_ins_type_yichang).setVisibility(View.GONE);
                helper.getView(R.id.tv_ins_type_yichang_order).setVisibility(View.GONE);

            }
            // Position 3 is the only branch that shows tv_ins_type_yichang.
            if (helper.getLayoutPosition()==3){
                helper.getView(R.id.btn_ins_type_weilingqu).setVisibility(View.GONE);
                helper.getView(R.id.tv_ins_type).setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_ins_type,"异常");
                helper.setTextColor(R.id.tv_ins_type,mContext.getResources().getColor(R.color.chengse));
                helper.getView(R.id.tv_ins_yuqi_yuanying).setVisibility(View.GONE);
                helper.getView(R.id.tv_ins_type_yichang).setVisibility(View.VISIBLE);
                helper.getView(R.id.tv_ins_type_yichang_order).setVisibility(View.GONE);
            }
            // The checks are separate ifs rather than else-if, but their positions cannot overlap.
            // At most one branch runs per bind, so testing 4 before 2 changes nothing.
            if (helper.getLayoutPosition()==4){
                helper.getView(R.id.btn_ins_type_weilingqu).setVisibility(View.GONE);
                helper.getView(R.id.tv_ins_type).setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_ins_type,"待巡检");
                helper.setTextColor(R.id.tv_ins_type,mContext.getResources().getColor(R.color.base_color));
                helper.getView(R.id.tv_ins_yuqi_yuanying).setVisibility(View.GONE);
                helper.getView(R.id.tv_ins_type_yichang).setVisibility(View.GONE);
                helper.getView(R.id.tv_ins_type_yichang_order).setVisibility(View.GONE);
            }
            // The overdue row is the only branch that shows tv_ins_yuqi_yuanying. It leaves
            // tv_ins_type_yichang_order as it was.
            if (helper.getLayoutPosition()==2){
                helper.getView(R.id.btn_ins_type_weilingqu).setVisibility(View.GONE);
                helper.getView(R.id.tv_ins_type).setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_ins_type,"逾期");
                // The red label and the visible tv_ins_yuqi_yuanying together mark the overdue
                // row. Both are undone by any of the other four branches when the holder is
                // recycled.
                helper.setTextColor(R.id.tv_ins_type,mContext.getResources().getColor(R.color.red));
                helper.getView(R.id.tv_ins_type_yichang).setVisibility(View.GONE);
                helper.getView(R.id.tv_ins_yuqi_yuanying).setVisibility(View.VISIBLE);
            }
        }catch (Exception e){

        }

    }
}

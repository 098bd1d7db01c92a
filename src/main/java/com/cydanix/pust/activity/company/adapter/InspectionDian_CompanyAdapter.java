/*
 * A BaseQuickAdapter that binds each patrol point record to a row. The row shows its index, item
 * name, department with user name, and completion time. convert maps the string from
 * getPointStatus to an icon, a background shape and at most one of two "异常" labels. Rows are
 * recycled, so every handled status sets the visibility of both labels explicitly instead of
 * relying on the layout defaults.
 */
package com.cydanix.pust.activity.company.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydanix.pust.R;
import com.cydanix.pust.bean.FindPatrolTaskRecordPointListBean;

import java.util.List;

public class InspectionDian_CompanyAdapter extends BaseQuickAdapter<FindPatrolTaskRecordPointListBean.DataBean, BaseViewHolder> {
    /**
     * These fields are reassigned from the holder at the start of each convert call, so they refer
     * only to the row being bound and carry nothing between rows.
     */
    private TextView tv_inspection_dian_cp,tv_inspection_dian_cp_yi;
    private ImageView image_inspection_icon;
    private RelativeLayout rl_blue_shape;
    public InspectionDian_CompanyAdapter(int layoutResId, @Nullable List<FindPatrolTaskRecordPointListBean.DataBean> data) {
        super(layoutResId, data);
    }
    @Override
    protected void convert(BaseViewHolder helper, FindPatrolTaskRecordPointListBean.DataBean item) {
        // getLayoutPosition is zero-based, so the row at position 0 shows "1". The leading ""
        // makes a String and so avoids the int overload of setText, which would treat the number
        // as a resource id.
        helper.setText(R.id.tv_inspection_num_dian_cp, "" + (helper.getLayoutPosition() + 1));
        helper.setText(R.id.tv_inspection_title_dian_cp, "巡检项目：" + item.getItemName());
        helper.setText(R.id.tv_inspection_bumeng_dian_cp, "部门：" + item.getDepName() + "   " + item.getUserName());
        helper.setText(R.id.tv_inspection_date_dian_cp, "完成时间：" + item.getCompleteTime());
        tv_inspection_dian_cp = helper.getView(R.id.tv_inspection_dian_cp);
        tv_inspection_dian_cp_yi = helper.getView(R.id.tv_inspection_dian_cp_yi);
        image_inspection_icon = helper.getView(R.id.image_inspection_icon_dian_cp);
        rl_blue_shape = helper.getView(R.id.rl_blue_shape_dian_cp);

       // item.getPointStatus()  0.未巡检 1.已巡检 2.异常巡检 3.补录 4.逾期
        switch (item.getPointStatus()) {
            case "1":
                image_inspection_icon.setImageResource(R.mipmap.yxj_xm);
                rl_blue_shape.setBackgroundResource(R.drawable.green_shape);
                tv_inspection_dian_cp.setVisibility(View.GONE);
                tv_inspection_dian_cp_yi.setVisibility(View.GONE);
                break;
            // Statuses 2 and 3 share an icon and a background. They differ only in which label
            // shows the same orange "异常" text, rgb(246, 170, 88).
            case "2":
                image_inspection_icon.setImageResource(R.mipmap.yi_xm);
                rl_blue_shape.setBackgroundResource(R.drawable.yuqi_shape);
                tv_inspection_dian_cp_yi.setVisibility(View.GONE);
                tv_inspection_dian_cp.setVisibility(View.VISIBLE);
                tv_inspection_dian_cp.setText("异常");
                tv_inspection_dian_cp.setTextColor(Color.rgb(246, 170, 88));
                break;
            case "3":
                image_inspection_icon.setImageResource(R.mipmap.yi_xm);
                rl_blue_shape.setBackgroundResource(R.drawable.yuqi_shape);
                tv_inspection_dian_cp.setVisibility(View.GONE);
                tv_inspection_dian_cp_yi.setVisibility(View.VISIBLE);
                tv_inspection_dian_cp_yi.setText("异常");
                tv_inspection_dian_cp_yi.setTextColor(Color.rgb(246, 170, 88));
                break;
            // Status 4 hides both labels, and the icon and background are what set it apart from 1
            // and 0.
            case "4":
                image_inspection_icon.setImageResource(R.mipmap.yq_xm);
                rl_blue_shape.setBackgroundResource(R.drawable.yuqi_shape);
                tv_inspection_dian_cp.setVisibility(View.GONE);
                tv_inspection_dian_cp_yi.setVisibility(View.GONE);
                break;
            case "0":
                image_inspection_icon.setImageResource(R.mipmap.dxj_xm);
                rl_blue_shape.setBackgroundResource(R.drawable.blue_shape);
                tv_inspection_dian_cp.setVisibility(View.GONE);
                tv_inspection_dian_cp_yi.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }


}

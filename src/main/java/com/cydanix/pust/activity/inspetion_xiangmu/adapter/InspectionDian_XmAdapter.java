/*
 * Binds each patrol point record to a list row. The row shows a 1-based sequence number, the point
 * name, its position and its completion time, each with a Chinese label. The row's icon,
 * background and two abnormal-status labels are then styled according to the pointStatus string,
 * "0" to "4".
 */
package com.cydanix.pust.activity.inspetion_xiangmu.adapter;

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

public class InspectionDian_XmAdapter extends BaseQuickAdapter<FindPatrolTaskRecordPointListBean.DataBean,BaseViewHolder>{
    /**
     * These fields hold views from the row currently being bound. Each convert call overwrites
     * them, so they only refer to the last row bound.
     */
    private TextView tv_inspection_dian_cp,tv_inspection_dian_cp_yi;
    private ImageView image_inspection_icon;
    private RelativeLayout rl_blue_shape;

    public InspectionDian_XmAdapter(int layoutResId, @Nullable List<FindPatrolTaskRecordPointListBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final FindPatrolTaskRecordPointListBean.DataBean item) {

        // The addition runs before the string concatenation, so layout position 0 shows "1".
        helper.setText(R.id.tv_inspection_num_dian_cp,helper.getLayoutPosition()+1+"");
        helper.setText(R.id.tv_inspection_title_dian_cp,"巡检点："+item.getPatrolName());
        helper.setText(R.id.tv_inspection_bumeng_dian_cp,"位置："+item.getPosition());

        // Java string concatenation renders a null completion time as "完成时间：null".
        helper.setText(R.id.tv_inspection_date_dian_cp,"完成时间："+item.getCompleteTime());

        tv_inspection_dian_cp = (TextView) helper.getView(R.id.tv_inspection_dian_cp);
        tv_inspection_dian_cp_yi = (TextView) helper.getView(R.id.tv_inspection_dian_cp_yi);
        image_inspection_icon = (ImageView) helper.getView(R.id.image_inspection_icon_dian_cp);
        rl_blue_shape= (RelativeLayout) helper.getView(R.id.rl_blue_shape_dian_cp);
        // A switch on a String throws NullPointerException when pointStatus is null. There is no
        // default branch, so for values outside "0"–"4" the reused holder keeps the icon,
        // background and label visibility of whatever row it showed before.
        switch (item.getPointStatus()) {

            // Every case sets the visibility of both labels, because row holders are recycled and
            // would otherwise keep a previous row's label.
            case "0":
                image_inspection_icon.setImageResource(R.mipmap.dxj_xm);
                rl_blue_shape.setBackgroundResource(R.drawable.blue_shape);
                tv_inspection_dian_cp.setVisibility(View.GONE);
                tv_inspection_dian_cp_yi.setVisibility(View.GONE);
                break;
            case "1":
                image_inspection_icon.setImageResource(R.mipmap.yxj_xm);
                rl_blue_shape.setBackgroundResource(R.drawable.green_shape);
                tv_inspection_dian_cp.setVisibility(View.GONE);
                tv_inspection_dian_cp_yi.setVisibility(View.GONE);

                break;
            // Cases "2" and "3" share the same icon and background. They differ only in which of
            // the two labels shows "异常" in orange (246, 170, 88).
            case "2":
                image_inspection_icon.setImageResource(R.mipmap.yi_xm);
                rl_blue_shape.setBackgroundResource(R.drawable.yuqi_shape);
                tv_inspection_dian_cp.setVisibility(View.VISIBLE);
                tv_inspection_dian_cp_yi.setVisibility(View.GONE);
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
            // Status "4" uses a different icon with the same background as "2" and "3", and hides
            // both labels.
            case "4":
                image_inspection_icon.setImageResource(R.mipmap.inspection_3);
                rl_blue_shape.setBackgroundResource(R.drawable.yuqi_shape);
                tv_inspection_dian_cp.setVisibility(View.GONE);
                tv_inspection_dian_cp_yi.setVisibility(View.GONE);
                break;

        }
    }
}

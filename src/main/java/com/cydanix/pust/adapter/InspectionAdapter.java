/*
 * Shows inspection tasks as a numbered list. Each row gets its 1-based position, the task name,
 * time and employee name, then an icon and a background picked by the task's inspection status
 * text.
 */
package com.cydanix.pust.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydanix.pust.R;
import com.cydanix.pust.bean.InspectionBean;

import java.util.List;

public class InspectionAdapter extends BaseQuickAdapter<InspectionBean.DataBean, BaseViewHolder> {

    public InspectionAdapter(int layoutResId, @Nullable List<InspectionBean.DataBean> data) {
        super(layoutResId, data);
    }
    private ImageView image_inspection_icon;
    private RelativeLayout rl_blue_shape;

    @Override
    protected void convert(BaseViewHolder helper, InspectionBean.DataBean item) {
        // getLayoutPosition is zero-based, so the first row reads 1. Appending an empty string
        // turns the int into text, because an int argument would be taken by BaseViewHolder as a
        // string resource id.
        helper.setText(R.id.tv_inspection_num, (helper.getLayoutPosition() + 1) + "");
        helper.setText(R.id.tv_inspection_title, item.getTaskName());
        helper.setText(R.id.tv_inspection_date, item.getTaskTime());
        helper.setText(R.id.tv_inspection_name, item.getEmployeeName());
        image_inspection_icon = helper.getView(R.id.image_inspection_icon);
        rl_blue_shape = (RelativeLayout) helper.getView(R.id.rl_blue_shape);

        // Four exact status strings are matched. Any other value changes neither view, so the row
        // keeps the icon and background it last had, and a null status throws
        // NullPointerException. The two middle cases share one background and differ only in icon.
        switch (item.getInspectionStatus()) {
            case "待巡检":
                image_inspection_icon.setImageResource(R.mipmap.inspection_4);
                rl_blue_shape.setBackgroundResource(R.drawable.blue_shape);
                break;
            case "逾期":
                image_inspection_icon.setImageResource(R.mipmap.inspection_3);
                rl_blue_shape.setBackgroundResource(R.drawable.yuqi_shape);
                break;
            case "异常":
                image_inspection_icon.setImageResource(R.mipmap.inspection_2);
                rl_blue_shape.setBackgroundResource(R.drawable.yuqi_shape);
                break;
            case "正常":
                image_inspection_icon.setImageResource(R.mipmap.inspection_1);
                rl_blue_shape.setBackgroundResource(R.drawable.green_shape);
                break;
        }
    }
}

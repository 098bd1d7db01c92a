/*
 * Binds duty task rows in a BaseQuickAdapter list, showing a 1-based row number, the task name and
 * the start to end time, and choosing the status icon and card background from the duty status
 * code.
 */
package com.cydanix.pust.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydanix.pust.R;
import com.cydanix.pust.bean.AppletListBean;

import java.util.List;

public class DuTyAdapter extends BaseQuickAdapter<AppletListBean.DataBean, BaseViewHolder> {
    /**
     * Reassigned on every convert call, so these fields only point at the row most recently bound.
     */
    private ImageView image_inspection_icon;
    private RelativeLayout rl_blue_shape;

    public DuTyAdapter(int layoutResId, @Nullable List<AppletListBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AppletListBean.DataBean item) {
        // The row number is the layout position plus one, so the first row shows "1".
        helper.setText(R.id.tv_duty_num, "" + (helper.getLayoutPosition() + 1));
        helper.setText(R.id.tv_duty_title, item.getTaskName());
        helper.setText(R.id.tv_duty_date, item.getStartTime() + "---" + item.getEndTime());
        image_inspection_icon = helper.getView(R.id.image_duty_icon);
        rl_blue_shape = helper.getView(R.id.rl_blue_shape);
        //工单状态 0未处理 1已处理 2逾期  3逾期处理
        switch (item.getDutyStatus()) {
            case "0":
                image_inspection_icon.setImageResource(R.mipmap.ionc_daichuli);
                rl_blue_shape.setBackgroundResource(R.drawable.blue_shape);
                break;
            case "1":
                image_inspection_icon.setImageResource(R.mipmap.processed);
                rl_blue_shape.setBackgroundResource(R.drawable.green_shape);
                break;
            case "2":
                image_inspection_icon.setImageResource(R.mipmap.inspection_2);
                rl_blue_shape.setBackgroundResource(R.drawable.yuqi_shape);
                break;
            case "3":
                image_inspection_icon.setImageResource(R.mipmap.inspection_3);
                rl_blue_shape.setBackgroundResource(R.drawable.yuqi_shape);
                break;
        }
    }

}

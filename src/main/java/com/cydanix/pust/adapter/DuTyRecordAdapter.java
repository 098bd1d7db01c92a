/*
 * Binds duty record rows, showing a 1-based number and the question name, hiding the date field of
 * the row layout, and choosing the status icon and card background from the question status code.
 */
package com.cydanix.pust.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydanix.pust.R;
import com.cydanix.pust.bean.RecordListBean;

import java.util.List;

public class DuTyRecordAdapter extends BaseQuickAdapter<RecordListBean.DataBean, BaseViewHolder> {
    /**
     * Reassigned on each convert call, so they hold only the row last bound.
     */
    private ImageView image_inspection_icon;
    private RelativeLayout rl_blue_shape;

    public DuTyRecordAdapter(int layoutResId, @Nullable List<RecordListBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RecordListBean.DataBean item) {
        // The row number is the layout position plus one, so the first row shows "1".
        helper.setText(R.id.tv_duty_num, "" + (helper.getLayoutPosition() + 1));
        helper.setText(R.id.tv_duty_title, item.getQuestionName());
        // Hidden on every bind, so no row of this list shows a date.
        helper.getView(R.id.tv_duty_date).setVisibility(View.GONE);
        image_inspection_icon = helper.getView(R.id.image_duty_icon);
        rl_blue_shape = helper.getView(R.id.rl_blue_shape);
        //工单状态 0未处理 1已提交 2逾期  3逾期提交
        switch (item.getQuestionStatus()) {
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

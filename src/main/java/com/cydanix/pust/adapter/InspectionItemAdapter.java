/*
 * Shows each inspection term with its name and two buttons whose clicks are passed to the
 * adapter's item-child click listener. Both buttons are reset to grey on every bind; then status 1
 * highlights the first button and status 2 the second.
 */
package com.cydanix.pust.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydanix.pust.R;
import com.cydanix.pust.bean.InspectionTerm;

import java.util.List;

public class InspectionItemAdapter extends BaseQuickAdapter<InspectionTerm.DataBean, BaseViewHolder> {

    public InspectionItemAdapter(int layoutResId, @Nullable List<InspectionTerm.DataBean> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, InspectionTerm.DataBean item) {
        helper.setText(R.id.tv_xunjianxiangname, item.getPatrolName());

        helper.addOnClickListener(R.id.xjx_bt1).addOnClickListener(R.id.xjx_bt2);
        // Resetting both buttons first keeps a recycled row from showing the previous item's
        // highlight. Any status other than 1 or 2 leaves both grey, and a null status throws
        // NullPointerException at the switch.
        helper.getView(R.id.xjx_bt1).setBackgroundResource(R.drawable.btn_grey_shape6);
        helper.getView(R.id.xjx_bt2).setBackgroundResource(R.drawable.btn_grey_shape6);
        item.getPointStatus();
        switch (item.getPointStatus()) {
            case "1":

                helper.getView(R.id.xjx_bt1).setBackgroundResource(R.drawable.btn_green_shape6);

                break;
            case "2":
                helper.getView(R.id.xjx_bt2).setBackgroundResource(R.drawable.btn_pressed_yichang);

                break;
            default:

                break;
        }
    }

}

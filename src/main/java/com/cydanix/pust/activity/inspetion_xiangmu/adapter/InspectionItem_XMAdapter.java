/*
 * Binds each inspection detail item to a row showing its name and up to three buttons. Button
 * backgrounds and visibility are first reset to a grey default, then changed according to the
 * item's pointStatus. Clicks on the first two buttons are registered as child clicks, which
 * BaseQuickAdapter forwards to its item-child click listener set elsewhere.
 */
package com.cydanix.pust.activity.inspetion_xiangmu.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydanix.pust.R;
import com.cydanix.pust.bean.FindPatrolTaskRecordPointDetail_itemBean;

import java.util.List;

public class InspectionItem_XMAdapter extends BaseQuickAdapter<FindPatrolTaskRecordPointDetail_itemBean.DataBean.DetailsBean,BaseViewHolder>{
    public InspectionItem_XMAdapter(int layoutResId, @Nullable List<FindPatrolTaskRecordPointDetail_itemBean.DataBean.DetailsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final FindPatrolTaskRecordPointDetail_itemBean.DataBean.DetailsBean item) {
        helper.setText(R.id.tv_xunjianxiangname,item.getPatrolName());
        // Only xjx_bt1 and xjx_bt2 are registered here; xjx_bt3 gets no child-click registration.
        helper.addOnClickListener(R.id.xjx_bt1);
        helper.addOnClickListener(R.id.xjx_bt2);

        //每个按钮恢复默认背景
        helper.getView(R.id.xjx_bt1).setBackgroundResource(R.drawable.btn_grey_shape6);
        // The reset is needed because holders are recycled. For any status not matched below, the
        // row stays in this default state: two grey buttons with bt3 hidden.
        helper.getView(R.id.xjx_bt2).setBackgroundResource(R.drawable.btn_grey_shape6);
        helper.getView(R.id.xjx_bt2).setVisibility(View.VISIBLE);
        helper.getView(R.id.xjx_bt3).setVisibility(View.GONE);

        item.getPointStatus();
        // A null pointStatus makes this String switch throw NullPointerException.
        switch (item.getPointStatus()) {
            case "1"://完成

                // Only the first button turns green for status "1"; the second keeps the grey
                // reset background.
                helper.getView(R.id.xjx_bt1).setBackgroundResource(R.drawable.btn_green_shape6);
                helper.getView(R.id.xjx_bt1).setVisibility(View.VISIBLE);
                helper.getView(R.id.xjx_bt2).setVisibility(View.VISIBLE);
                helper.getView(R.id.xjx_bt3).setVisibility(View.GONE);

                break;

            case "2"://异常

                helper.getView(R.id.xjx_bt1).setBackgroundResource(R.drawable.btn_grey_shape6);
                helper.getView(R.id.xjx_bt1).setVisibility(View.VISIBLE);
                helper.getView(R.id.xjx_bt2).setBackgroundResource(R.drawable.btn_pressed_yichang);
                helper.getView(R.id.xjx_bt2).setVisibility(View.VISIBLE);
                helper.getView(R.id.xjx_bt3).setVisibility(View.GONE);
                break;

            // Status "3" hides the second button and shows the third in its place, with the first
            // left grey.
            case "3":
                helper.getView(R.id.xjx_bt1).setBackgroundResource(R.drawable.btn_grey_shape6);
                helper.getView(R.id.xjx_bt1).setVisibility(View.VISIBLE);
                helper.getView(R.id.xjx_bt2).setVisibility(View.GONE);
                helper.getView(R.id.xjx_bt3).setVisibility(View.VISIBLE);

                break;
        }
    }
}

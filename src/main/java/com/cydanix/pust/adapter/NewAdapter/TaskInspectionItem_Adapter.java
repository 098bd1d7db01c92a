/*
 * Binds each inspection content item of a point into a row with its description and up to three
 * result buttons, and registers clicks on the first two. Every bind first resets the buttons: both
 * get the grey background, the second is shown and the third is hidden. Only after that reset is
 * the item's result code (1, 2 or 3) applied, so a recycled row always starts from a known state.
 */
package com.cydanix.pust.adapter.NewAdapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydanix.pust.R;
import com.cydanix.pust.bean.NewDateBean.TaskDesPositionDetailDataBean;

import java.util.List;

public class TaskInspectionItem_Adapter extends BaseQuickAdapter<TaskDesPositionDetailDataBean.DataBean.TaskPositionContentListBean, BaseViewHolder> {

    public TaskInspectionItem_Adapter(int layoutResId, @Nullable List<TaskDesPositionDetailDataBean.DataBean.TaskPositionContentListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TaskDesPositionDetailDataBean.DataBean.TaskPositionContentListBean item) {
        helper.setText(R.id.tv_xunjianxiangname, item.getContentDes());
        helper.addOnClickListener(R.id.xjx_bt1);
        helper.addOnClickListener(R.id.xjx_bt2);
        // The reset runs before the switch, so a code outside 1 to 3 gets the neutral default
        // instead of a previous row's highlight. A null result throws in the switch, and with no
        // catch here the exception leaves the bind.
        helper.getView(R.id.xjx_bt1).setBackgroundResource(R.drawable.btn_grey_shape6);
        helper.getView(R.id.xjx_bt2).setBackgroundResource(R.drawable.btn_grey_shape6);
        helper.getView(R.id.xjx_bt2).setVisibility(View.VISIBLE);
        helper.getView(R.id.xjx_bt3).setVisibility(View.GONE);

        String itemZhuangtai = item.getContentResult();//1正常 2异常 3免除
        switch (itemZhuangtai) {
            // Result 1 turns only the first button green and leaves the second grey.
            case "1":

                helper.getView(R.id.xjx_bt1).setBackgroundResource(R.drawable.btn_green_shape6);
                helper.getView(R.id.xjx_bt1).setVisibility(View.VISIBLE);
                helper.getView(R.id.xjx_bt2).setVisibility(View.VISIBLE);
                helper.getView(R.id.xjx_bt3).setVisibility(View.GONE);
                break;
            // Result 2 keeps the first button grey and gives the second the pressed background.
            case "2":
                helper.getView(R.id.xjx_bt1).setBackgroundResource(R.drawable.btn_grey_shape6);
                helper.getView(R.id.xjx_bt1).setVisibility(View.VISIBLE);

                helper.getView(R.id.xjx_bt2).setBackgroundResource(R.drawable.btn_pressed_yichang);
                helper.getView(R.id.xjx_bt2).setVisibility(View.VISIBLE);
                helper.getView(R.id.xjx_bt3).setVisibility(View.GONE);
                break;
            // Result 3 hides the second button and shows the third, which has no click listener
            // registered.
            case "3":
                helper.getView(R.id.xjx_bt1).setBackgroundResource(R.drawable.btn_grey_shape6);
                helper.getView(R.id.xjx_bt1).setVisibility(View.VISIBLE);
                helper.getView(R.id.xjx_bt2).setVisibility(View.GONE);
                helper.getView(R.id.xjx_bt3).setVisibility(View.VISIBLE);
                break;
        }
    }
}

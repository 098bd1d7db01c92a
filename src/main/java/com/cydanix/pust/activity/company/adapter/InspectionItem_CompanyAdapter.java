/*
 * Adapter for the sub-items of a patrol point. Each row shows the patrol name and up to three
 * buttons whose look follows the string status. Taps on xjx_bt1 and xjx_bt2 go through
 * BaseQuickAdapter's child-click mechanism to the item-child click listener set on this adapter.
 * convert first resets all three buttons to a neutral state and then adjusts them by status.
 */
package com.cydanix.pust.activity.company.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydanix.pust.R;
import com.cydanix.pust.bean.FindPatrolTaskRecordPointDetail_itemBean;

import java.util.List;

//巡检子项
public class InspectionItem_CompanyAdapter extends BaseQuickAdapter<FindPatrolTaskRecordPointDetail_itemBean.DataBean.DetailsBean, BaseViewHolder> {

    public InspectionItem_CompanyAdapter(int layoutResId, @Nullable List<FindPatrolTaskRecordPointDetail_itemBean.DataBean.DetailsBean> data) {
        super(layoutResId, data);
    }
    @Override
    protected void convert(BaseViewHolder helper, FindPatrolTaskRecordPointDetail_itemBean.DataBean.DetailsBean item) {
        helper.setText(R.id.tv_xunjianxiangname, item.getPatrolName());
        //"1":正常, "2":异常,"3":补录,"4":逾期
        helper.addOnClickListener(R.id.xjx_bt1).addOnClickListener(R.id.xjx_bt2);
        // This reset runs before the switch so that a recycled row never keeps the green, pressed
        // or hidden state of the row it showed before.
        helper.getView(R.id.xjx_bt1).setBackgroundResource(R.drawable.btn_grey_shape6);
        helper.getView(R.id.xjx_bt2).setBackgroundResource(R.drawable.btn_grey_shape6);
        helper.getView(R.id.xjx_bt2).setVisibility(View.VISIBLE);
        helper.getView(R.id.xjx_bt3).setVisibility(View.GONE);
        item.getPointStatus();
        // For "1", bt1 turns green. For "2", bt2 gets the pressed background. For "3", bt2 is
        // hidden and bt3 is shown. Any other value, "4" included, keeps the reset look of two grey
        // buttons with bt3 hidden, and a null status throws NullPointerException.
        switch (item.getPointStatus()) {
            case "1":
                helper.getView(R.id.xjx_bt1).setBackgroundResource(R.drawable.btn_green_shape6);
                helper.getView(R.id.xjx_bt1).setVisibility(View.VISIBLE);
                helper.getView(R.id.xjx_bt2).setVisibility(View.VISIBLE);
                helper.getView(R.id.xjx_bt3).setVisibility(View.GONE);
                break;
            case "2":
                helper.getView(R.id.xjx_bt1).setBackgroundResource(R.drawable.btn_grey_shape6);
                helper.getView(R.id.xjx_bt1).setVisibility(View.VISIBLE);
                helper.getView(R.id.xjx_bt2).setBackgroundResource(R.drawable.btn_pressed_yichang);
                helper.getView(R.id.xjx_bt2).setVisibility(View.VISIBLE);
                helper.getView(R.id.xjx_bt3).setVisibility(View.GONE);
                break;
            case "3":
                helper.getView(R.id.xjx_bt1).setBackgroundResource(R.drawable.btn_grey_shape6);
                helper.getView(R.id.xjx_bt1).setVisibility(View.VISIBLE);
                helper.getView(R.id.xjx_bt2).setVisibility(View.GONE);
                helper.getView(R.id.xjx_bt3).setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }

    }


}

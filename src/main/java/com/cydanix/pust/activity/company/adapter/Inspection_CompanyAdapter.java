/*
 * Fills one row of a patrol-task record list from a DataBean: task name, department and user, time
 * period and completion time as prefixed text, then a status icon and an optional "异常" label.
 * Status codes "0" to "4" each pick an icon. Only "2" and "3" show the red label, on one of two
 * different TextViews.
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
import com.cydanix.pust.bean.FindPatrolTaskRecordListBean;

import java.util.List;

public class Inspection_CompanyAdapter extends BaseQuickAdapter<FindPatrolTaskRecordListBean.DataBean, BaseViewHolder> {
    /**
     * These hold the views of whichever row was bound most recently and are reassigned on every
     * convert call, so they never refer to a fixed row.
     */
    private ImageView image_inspection_icon;
    private RelativeLayout rl_blue_shape;
    private TextView tv_yuanying,tv_yuanying_yi;
    public Inspection_CompanyAdapter(int layoutResId, @Nullable List<FindPatrolTaskRecordListBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FindPatrolTaskRecordListBean.DataBean item) {
        helper.setText(R.id.tv_inspection_title_cp, "任务名称： " + item.getTaskName());
        helper.setText(R.id.tv_inspection_bumeng_cp, "部门： " + item.getDepName()+ "     " + item.getUserName());
        helper.setText(R.id.tv_inspection_date_cp,"任务时段：" + item.getExecuteTime());
        helper.setText(R.id.tv_inspection_date_end_cp,"完成时间：" + item.getCompleteTime());


        image_inspection_icon = helper.getView(R.id.image_inspection_icon_cp);
        tv_yuanying = helper.getView(R.id.tv_inspection);
        tv_yuanying_yi = helper.getView(R.id.tv_inspection_yi);


        String i = item.getStatus();
        // A status outside "0" to "4" falls to default, which changes nothing, so the icon and
        // labels keep whatever the recycled row last showed.
        switch (i) {
            case "0":
                image_inspection_icon.setImageResource(R.mipmap.dxj_xm);
                tv_yuanying.setVisibility(View.GONE);
                tv_yuanying_yi.setVisibility(View.GONE);
                break;
            case "1":
                image_inspection_icon.setImageResource(R.mipmap.yxj_xm);
                tv_yuanying.setVisibility(View.GONE);
                tv_yuanying_yi.setVisibility(View.GONE);
                break;
            case "2":
                image_inspection_icon.setImageResource(R.mipmap.yi_xm);
                // Status "2" shows the label in tv_inspection and hides tv_inspection_yi. Status
                // "3" does the reverse with the same icon, so the two statuses differ only in
                // where the label sits.
                tv_yuanying.setText("异常");
                tv_yuanying.setTextColor(Color.rgb(215,101,65));
                tv_yuanying.setVisibility(View.VISIBLE);
                tv_yuanying_yi.setVisibility(View.GONE);
                break;
            case "3":
                image_inspection_icon.setImageResource(R.mipmap.yi_xm);
                tv_yuanying_yi.setText("异常");
                tv_yuanying_yi.setTextColor(Color.rgb(215,101,65));
                tv_yuanying_yi.setVisibility(View.VISIBLE);
                tv_yuanying.setVisibility(View.GONE);
                break;
            case "4":
                image_inspection_icon.setImageResource(R.mipmap.yq_xm);
                tv_yuanying.setVisibility(View.GONE);
                tv_yuanying_yi.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }
}

/*
 * Binds each inspection point of a task detail into one row of item_task_detail_list. Each row
 * gets name and location text, a status label with its colour and circle icon, and save and submit
 * times. The adapter keeps its own reference to the bound list so convert can tell whether a row
 * is the last one and hide its connecting line. Replacing the list through setMyData keeps that
 * reference current. Taps on the edit icon reach the host through the library's child-click
 * listener.
 */
package com.cydanix.pust.mode.adapter.oldAdapter;

import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydanix.pust.R;
import com.cydanix.pust.mode.bean.NewDateBean.TaskDesDetailDataBean;

import java.util.List;

public class TaskDetailListAdapter extends BaseQuickAdapter<TaskDesDetailDataBean.DataBean.TaskPositionListBean, BaseViewHolder> {
    /**
     * After construction or setMyData this is the same list the library binds from; convert reads
     * only its size to find the last row.
     */
    private List<TaskDesDetailDataBean.DataBean.TaskPositionListBean> data;
    public TaskDetailListAdapter(List<TaskDesDetailDataBean.DataBean.TaskPositionListBean> data) {
        super(R.layout.item_task_detail_list, data);
        this.data=data;
    }


    public void setMyData(List<TaskDesDetailDataBean.DataBean.TaskPositionListBean> data){
        this.data=data;
        setNewData(data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TaskDesDetailDataBean.DataBean.TaskPositionListBean item) {
        // Registering the edit icon lets the host's item-child-click listener receive its taps.
        helper.addOnClickListener(R.id.iv_ponit_edit);
        helper.setText(R.id.tv_taskname, "巡 检 点：" + item.getPositionName());
        helper.setText(R.id.tv_task_address, "位  置：" + item.getPositionDes());

        TextView tv_tasktype = helper.getView(R.id.tv_tasktype);
        if (data != null) {
            // setGone shows the line when its flag is true, so every row except the last keeps it.
            // With three items, positions 0 and 1 show it and position 2 hides it. If data is
            // null, the line keeps whatever visibility the recycled view had.
            helper.setGone(R.id.viewLine, !(data.size() - 1 == helper.getAdapterPosition()));
        }
        // The right-hand icon is cleared first because rows are recycled and only status "3" sets
        // one; without this an old icon would stay on rows of other statuses.
        tv_tasktype.setCompoundDrawables(null, null, null, null);
        // A null status throws NullPointerException here. An unknown value leaves the label,
        // colour and circle as the recycled view last had them.
        switch (item.getDesStatus()) {
            case "0":
                //待巡检
                helper.setText(R.id.tv_tasktype, "待巡检");
                helper.setTextColor(R.id.tv_tasktype, ContextCompat.getColor(mContext, R.color.text_blue));
                helper.setImageResource(R.id.ivCircle,R.mipmap.ic_cirle_blue);
                break;
            case "1":
                //已巡检
                helper.setText(R.id.tv_tasktype, "已巡检");
                helper.setTextColor(R.id.tv_tasktype, ContextCompat.getColor(mContext, R.color.green));
                helper.setImageResource(R.id.ivCircle,R.mipmap.ic_circle_green);
                break;
            case "2":
                //异常
                helper.setText(R.id.tv_tasktype, "异常");
                helper.setTextColor(R.id.tv_tasktype, ContextCompat.getColor(mContext, R.color.yichang));
                helper.setImageResource(R.id.ivCircle,R.mipmap.ic_circle_orange);
                break;
            case "3":
                //异常，带右侧图标
                helper.setText(R.id.tv_tasktype, "异常");
                Drawable ic_expired_drawable = ContextCompat.getDrawable(mContext, R.mipmap.yichangdian_icon);
                // setCompoundDrawables draws nothing without bounds, so the bounds are set to the
                // drawable's own minimum size.
                ic_expired_drawable.setBounds(0, 0, ic_expired_drawable.getMinimumWidth(), ic_expired_drawable.getMinimumHeight());
                tv_tasktype.setCompoundDrawables(null, null, ic_expired_drawable, null);

                helper.setTextColor(R.id.tv_tasktype, ContextCompat.getColor(mContext, R.color.yichang));
                helper.setImageResource(R.id.ivCircle,R.mipmap.ic_circle_orange);
                break;
            case "4":
                //逾期
                helper.setText(R.id.tv_tasktype, "逾期");
                helper.setTextColor(R.id.tv_tasktype, ContextCompat.getColor(mContext, R.color.red));
                helper.setImageResource(R.id.ivCircle,R.mipmap.ic_circle_red);
                break;
            default:
                break;
        }
        // replace swaps every dash, so a value shaped YYYY-MM-DD shows as YYYY.MM.DD. A null or
        // empty time shows only the label, which also clears text left by a recycled row.
        if (!TextUtils.isEmpty(item.getTimeFinishOnline())) {
            helper.setText(R.id.tv_submit_time, "保存时间:" + item.getTimeFinishOnline().replace("-", "."));
        } else {
            helper.setText(R.id.tv_submit_time, "保存时间:");
        }
        // The same rule applies to the finish time, shown under the submit label.
        if (!TextUtils.isEmpty(item.getTimeFinish())) {
            helper.setText(R.id.tv_task_time, "提交时间:" + item.getTimeFinish().replace("-", "."));
        } else {
            helper.setText(R.id.tv_task_time, "提交时间:");
        }


    }
}

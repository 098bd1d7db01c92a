/*
 * Binds a task's inspection points into list rows. Each row shows the point's name and location, a
 * 1-based sequence number, a status label whose text, colour and background come from the item's
 * status code, and the finish time. Clicks on the edit icon are registered with the holder, so the
 * list's child-click listener receives them. Any exception while binding, such as a null status or
 * finish time, is caught and logged, which leaves that row only partly bound.
 */
package com.cydanix.pust.adapter.NewAdapter;

import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydanix.pust.R;
import com.cydanix.pust.bean.NewDateBean.TaskDesDetailDataBean;

import java.util.List;

public class TaskDetailListAdapter extends BaseQuickAdapter<TaskDesDetailDataBean.DataBean.TaskPositionListBean, BaseViewHolder> {

    public TaskDetailListAdapter(int layoutResId, @Nullable List<TaskDesDetailDataBean.DataBean.TaskPositionListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper,  TaskDesDetailDataBean.DataBean.TaskPositionListBean item) {
        try {
            helper.addOnClickListener(R.id.iv_ponit_edit);
            helper.setText(R.id.tv_taskname, "巡检点：" + item.getPositionName());
            helper.setText(R.id.tv_task_address, "位置：" + item.getPositionDes());
            final RelativeLayout relativeLayout = helper.getView(R.id.rl_top);

            final TextView textView = helper.getView(R.id.tv_task_num);
            // The number comes from the holder's layout position at bind time rather than from a
            // field of the item, so the first row shows "1", the second "2", and so on.
            textView.setText("" + (helper.getLayoutPosition() + 1));
            final TextView textView1 = helper.getView(R.id.tv_tasktype);

            /**
             * 巡检状态 0:待巡检1:正常完成 2:异常完成 3:免除 4:逾期完成
             * */
            String statusTask = item.getDesStatus();
            // Codes 0 and 4 each get their own label, while 1, 2 and 3 all read as done; 2 and 3
            // are told apart only by which of the two extra markers is made visible. A code with
            // no case leaves the label, colour, markers and background as a recycled row last
            // showed them. Switching on a null string throws, and the catch below logs it.
            switch (statusTask) {
                case "0"://待巡检
                    helper.getView(R.id.tv_tasktype1).setVisibility(View.GONE);
                    helper.getView(R.id.tv_tasktype2).setVisibility(View.GONE);
                    helper.setText(R.id.tv_tasktype, "待巡检");
                    textView1.setTextColor(mContext.getResources().getColor(R.color.text_blue));
                    relativeLayout.setBackground(mContext.getResources().getDrawable(R.mipmap.ins_task_bg));
                    break;
                case "1"://已巡检
                    helper.getView(R.id.tv_tasktype1).setVisibility(View.GONE);
                    helper.getView(R.id.tv_tasktype2).setVisibility(View.GONE);
                    helper.setText(R.id.tv_tasktype, "已巡检");
                    textView1.setTextColor(mContext.getResources().getColor(R.color.green));
                    relativeLayout.setBackground(mContext.getResources().getDrawable(R.mipmap.ins_task_bg1));
                    break;
                case "2"://异常状态
                    helper.setText(R.id.tv_tasktype, "已巡检");
                    helper.getView(R.id.tv_tasktype1).setVisibility(View.VISIBLE);
                    helper.getView(R.id.tv_tasktype2).setVisibility(View.GONE);
                    textView1.setTextColor(mContext.getResources().getColor(R.color.chengse));
                    relativeLayout.setBackground(mContext.getResources().getDrawable(R.mipmap.ins_task_bg2));
                    break;
                case "3"://免除状态
                    helper.setText(R.id.tv_tasktype, "已巡检");
                    helper.getView(R.id.tv_tasktype1).setVisibility(View.GONE);
                    helper.getView(R.id.tv_tasktype2).setVisibility(View.VISIBLE);
                    textView1.setTextColor(mContext.getResources().getColor(R.color.chengse));
                    relativeLayout.setBackground(mContext.getResources().getDrawable(R.mipmap.ins_task_bg2));
                    break;
                case "4"://逾期
                    helper.getView(R.id.tv_tasktype1).setVisibility(View.GONE);
                    helper.getView(R.id.tv_tasktype2).setVisibility(View.GONE);
                    helper.setText(R.id.tv_tasktype, "逾期");
                    textView1.setTextColor(mContext.getResources().getColor(R.color.red));
                    relativeLayout.setBackground(mContext.getResources().getDrawable(R.mipmap.ins_task_bg4));

                    break;

            }
            // An empty finish time still prints the prefix, so the row doesn't keep a previous
            // row's time. Every "-" is replaced with "." for display. A null time throws at this
            // check and is logged.
            if (item.getTimeFinish().length() != 0) {
                helper.setText(R.id.tv_task_time, "完成时间:" + item.getTimeFinish().replace("-", "."));

            } else {
                helper.setText(R.id.tv_task_time, "完成时间:");

            }


        } catch (Exception e) {
            // Catching here keeps one malformed item from failing the whole list; TAG comes from
            // the base adapter.
            Log.e(TAG, "convert: " + e);

        }
    }
}

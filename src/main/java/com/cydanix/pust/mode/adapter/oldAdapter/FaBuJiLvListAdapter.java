/*
 * Binds one task record per row: equipment name, position, a colored status label picked from the
 * task state, an action button and the completion time. The tag given at construction chooses
 * between two modes. With "geren" the button is hidden on every row. In any other mode the button
 * shows only for states "1", "3" and "4" when the record's update flag is "1". Taps on the row
 * header and on the button go to the adapter's child-click listener.
 */
package com.cydanix.pust.mode.adapter.oldAdapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydanix.pust.R;
import com.cydanix.pust.mode.Util.DateUtils;
import com.cydanix.pust.mode.bean.NewDateBean.MeterReadingTaskRecordDetailDataBean;

import java.util.List;

public class FaBuJiLvListAdapter extends BaseQuickAdapter<MeterReadingTaskRecordDetailDataBean.DataBean, BaseViewHolder> {
    /**
     * Display mode fixed at construction; only the exact value "geren" selects the button-free
     * branch, and any other value, including null, takes the else branch.
     */
    private String tag;

    public FaBuJiLvListAdapter(int layoutResId, @Nullable List<MeterReadingTaskRecordDetailDataBean.DataBean> data, String tag) {
        super(layoutResId, data);
        this.tag = tag;
    }

    @Override
    protected void convert(BaseViewHolder helper, MeterReadingTaskRecordDetailDataBean.DataBean item) {
        try {
            // Registering both ids lets the library report taps on the header and on the button
            // through the child-click listener, with the view id telling them apart.
            helper.addOnClickListener(R.id.rl_top)
                    .addOnClickListener(R.id.btn_tasktype1);
            RelativeLayout tv_top = (RelativeLayout) helper.getView(R.id.rl_top);
            Button btn_tasktype1 = (Button) helper.getView(R.id.btn_tasktype1);
            // The background drawable is reapplied on every bind, so a recycled row never keeps a
            // drawable set elsewhere.
            tv_top.setBackground(mContext.getResources().getDrawable(R.drawable.login_shape));
            helper.setText(R.id.tv_taskname, "设备名称：" + item.getEquipmentName());
            helper.setText(R.id.tv_task_address, "位   置：" + item.getPosition());
            if ("geren".equals(tag)) {
                // In this mode the button is hidden before the switch, so no state can show it.
                btn_tasktype1.setVisibility(View.GONE);
                // A state outside "0" to "4", or none, clears the status text.
                switch (item.getTaskState() == null ? "" : item.getTaskState()) {
                    case "0":
                        helper.setText(R.id.tv_tasktype, "未完成");
                        helper.setTextColor(R.id.tv_tasktype, mContext.getResources().getColor(R.color.text_blue));
                        break;
                    case "1":
                        helper.setText(R.id.tv_tasktype, "已完成");
                        helper.setTextColor(R.id.tv_tasktype, mContext.getResources().getColor(R.color.green));
                        break;
                    case "2":
                        helper.setText(R.id.tv_tasktype, "逾期");
                        helper.setTextColor(R.id.tv_tasktype, mContext.getResources().getColor(R.color.weirenzheng_color));
                        break;
                    case "3":
                        helper.setText(R.id.tv_tasktype, "逾期抄表");
                        helper.setTextColor(R.id.tv_tasktype, mContext.getResources().getColor(R.color.chengse));
                        break;
                    case "4":
                        helper.setText(R.id.tv_tasktype, "已停用");
                        helper.setTextColor(R.id.tv_tasktype, mContext.getResources().getColor(R.color.color_333));
                        break;
                    default:
                        helper.setText(R.id.tv_tasktype, "");
                        break;
                }

            } else {
                // Every case sets the button's visibility explicitly because row views are reused.
                // A VISIBLE left by an earlier record would otherwise stay on a record that should
                // hide it.
                switch (item.getTaskState() == null ? "" : item.getTaskState()) {
                    case "0":
                        helper.setText(R.id.tv_tasktype, "未完成");
                        helper.setTextColor(R.id.tv_tasktype, mContext.getResources().getColor(R.color.text_blue));
                        btn_tasktype1.setVisibility(View.GONE);
                        break;
                    case "1":
                        helper.setText(R.id.tv_tasktype, "已完成");
                        helper.setTextColor(R.id.tv_tasktype, mContext.getResources().getColor(R.color.green));
                        // The button needs both a matching state and an update flag of exactly
                        // "1". For example, state "1" with flag "1" shows it, while state "1" with
                        // flag "0" or null hides it. State "0" or "2" hides it whatever the flag.
                        if ("1".equals(item.getIsUpdate())) {
                            btn_tasktype1.setVisibility(View.VISIBLE);
                        } else {
                            btn_tasktype1.setVisibility(View.GONE);
                        }
                        break;
                    case "2":
                        helper.setText(R.id.tv_tasktype, "逾期");
                        helper.setTextColor(R.id.tv_tasktype, mContext.getResources().getColor(R.color.weirenzheng_color));
                        btn_tasktype1.setVisibility(View.GONE);
                        break;
                    case "3":
                        helper.setText(R.id.tv_tasktype, "逾期抄表");
                        helper.setTextColor(R.id.tv_tasktype, mContext.getResources().getColor(R.color.chengse));
                        if ("1".equals(item.getIsUpdate())) {
                            btn_tasktype1.setVisibility(View.VISIBLE);
                        } else {
                            btn_tasktype1.setVisibility(View.GONE);
                        }
                        break;
                    case "4":
                        helper.setText(R.id.tv_tasktype, "已停用");
                        helper.setTextColor(R.id.tv_tasktype, mContext.getResources().getColor(R.color.color_333));
                        if ("1".equals(item.getIsUpdate())) {
                            btn_tasktype1.setVisibility(View.VISIBLE);
                        } else {
                            btn_tasktype1.setVisibility(View.GONE);
                        }
                        break;
                    // Unknown or missing states clear the label and also hide the button.
                    default:
                        helper.setText(R.id.tv_tasktype, "");
                        btn_tasktype1.setVisibility(View.GONE);
                        break;
                }
            }

            // A null completion time leaves only the prefix, so the old row's time is not carried
            // over; otherwise DateUtils.getImDate formats the value.
            helper.setText(R.id.tv_task_time, "完成时间:" + (item.getCompletionTime() != null ?
                    DateUtils.getImDate(item.getCompletionTime()) : ""));
        } catch (Exception e) {
        }
    }
}

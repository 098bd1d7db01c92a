/*
 * Binds meter-reading task record details into rows that show the equipment name, position, a
 * colour-coded state and the completion time. The tag given at construction picks the mode: with
 * geren the action button btn_tasktype1 is always hidden, and otherwise it appears only for states
 * 1 and 3. Taps on rl_top and on that button go to the adapter's child-click listener, and any
 * exception in convert is swallowed.
 */
package com.cydanix.pust.adapter.NewAdapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydanix.pust.R;
import com.cydanix.pust.bean.NewDateBean.MeterReadingTaskRecordDetailDataBean;

import java.util.List;

public class FaBuJiLvListAdapter extends BaseQuickAdapter<MeterReadingTaskRecordDetailDataBean.DataBean, BaseViewHolder> {
    /**
     * Fixed at construction; only the value geren is tested, and any other value, null included,
     * selects the second mode.
     */
    private String tag;
    private List<MeterReadingTaskRecordDetailDataBean.DataBean> stringList;

    public FaBuJiLvListAdapter(int layoutResId, @Nullable List<MeterReadingTaskRecordDetailDataBean.DataBean> data, String tag) {
        super(layoutResId, data);
        stringList = data;
        this.tag = tag;

    }

    @Override
    protected void convert(BaseViewHolder helper, MeterReadingTaskRecordDetailDataBean.DataBean item) {

        try {

            // Registers both views for child clicks; the button can only be tapped in rows where
            // it is visible.
            helper.addOnClickListener(R.id.rl_top).
                    addOnClickListener(R.id.btn_tasktype1);
            RelativeLayout rl_top = helper.getView(R.id.rl_top);
            Button btn_tasktype1 = helper.getView(R.id.btn_tasktype1);
            // The background is reset on every bind, so every recycled row carries login_shape.
            rl_top.setBackground(mContext.getResources().getDrawable(R.drawable.login_shape));
            helper.setText(R.id.tv_taskname, "设备名称：" + item.getEquipmentName());
            helper.setText(R.id.tv_task_address, "位置：" + item.getPosition());

            if ("geren".equals(tag)) {
                // In geren mode the button is hidden before the state switch, whatever the state.
                btn_tasktype1.setVisibility(View.GONE);
                // A null state becomes the empty string, which falls into default and clears the
                // label instead of throwing.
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
                    // Unknown states clear the text but keep the previous colour.
                    default:
                        helper.setText(R.id.tv_tasktype, "");
                        break;
                }
            } else {
                //         1:已完成 0:未完成
                switch (item.getTaskState() == null ? "" : item.getTaskState()) {
                    case "0":
                        helper.setText(R.id.tv_tasktype, "未完成");
                        helper.setTextColor(R.id.tv_tasktype, mContext.getResources().getColor(R.color.text_blue));
                        btn_tasktype1.setVisibility(View.GONE);
                        break;
                    case "1":
                        helper.setText(R.id.tv_tasktype, "已完成");
                        helper.setTextColor(R.id.tv_tasktype, mContext.getResources().getColor(R.color.green));
                        btn_tasktype1.setVisibility(View.VISIBLE);
                        break;
                    case "2":
                        helper.setText(R.id.tv_tasktype, "逾期");
                        helper.setTextColor(R.id.tv_tasktype, mContext.getResources().getColor(R.color.weirenzheng_color));
                        btn_tasktype1.setVisibility(View.GONE);
                        break;
                    case "3":
                        helper.setText(R.id.tv_tasktype, "逾期抄表");
                        helper.setTextColor(R.id.tv_tasktype, mContext.getResources().getColor(R.color.chengse));
                        btn_tasktype1.setVisibility(View.VISIBLE);
                        break;
                    default:
                        helper.setText(R.id.tv_tasktype, "");
                        btn_tasktype1.setVisibility(View.GONE);
                        break;
                }


            }
            // Hyphens become dots and any time part is kept; a null completion time shows only the
            // label.
            helper.setText(R.id.tv_task_time, "完成时间:" +
                    (null != item.getCompletionTime() ? item.getCompletionTime().replace("-", ".") : ""));

        } catch (Exception e) {
        }
    }
}

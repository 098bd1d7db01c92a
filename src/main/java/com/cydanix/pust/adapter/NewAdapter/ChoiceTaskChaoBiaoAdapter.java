/*
 * Single-choice list of meter-reading task templates: each row shows the task name and a filled or
 * empty circle, depending on whether its layout position equals the stored selection.
 */
package com.cydanix.pust.adapter.NewAdapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydanix.pust.R;
import com.cydanix.pust.bean.NewDateBean.MeterReadingTaskTemplateListDataBean;

import java.util.List;

public class ChoiceTaskChaoBiaoAdapter extends BaseQuickAdapter<MeterReadingTaskTemplateListDataBean.DataBean, BaseViewHolder> {
    /**
     * -1 is never a layout position, so nothing is selected until setSelectedPosition is called.
     */
    private int selectedPosition = -1; // 选中的position

    public ChoiceTaskChaoBiaoAdapter(int layoutResId, @Nullable List<MeterReadingTaskTemplateListDataBean.DataBean> data) {
        super(layoutResId, data);
    }

    /**
     * Rows are not refreshed here; the caller has to rebind them for the new circle to appear.
     */
    public void setSelectedPosition(int position) {
        selectedPosition = position;
    }

    @Override
    protected void convert(BaseViewHolder helper, MeterReadingTaskTemplateListDataBean.DataBean item) {

        try {
            helper.setText(R.id.contentText, "" + item.getTaskName());
            // With selectedPosition 2, only the third row shows iv_yuan_yes.
            if (selectedPosition == helper.getLayoutPosition()) {
                helper.getView(R.id.iv_yuan_yes).setVisibility(View.VISIBLE);
                helper.getView(R.id.iv_yuan_no).setVisibility(View.GONE);
            } else {
                helper.getView(R.id.iv_yuan_no).setVisibility(View.VISIBLE);
                helper.getView(R.id.iv_yuan_yes).setVisibility(View.GONE);
            }

        } catch (Exception e) {
        }


    }
}

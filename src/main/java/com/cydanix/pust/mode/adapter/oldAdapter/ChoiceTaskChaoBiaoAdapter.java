/*
 * Lists meter-reading task templates by name for single selection. The adapter keeps one selected
 * position and, on each bind, shows the check view on that row and the icon on every other row.
 */
package com.cydanix.pust.mode.adapter.oldAdapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydanix.pust.R;
import com.cydanix.pust.mode.bean.NewDateBean.MeterReadingTaskTemplateListDataBean;

import java.util.List;

/**
 * 选择任务
 */
public class ChoiceTaskChaoBiaoAdapter extends BaseQuickAdapter<MeterReadingTaskTemplateListDataBean.DataBean, BaseViewHolder> {

    public ChoiceTaskChaoBiaoAdapter(int layoutResId, @Nullable List<MeterReadingTaskTemplateListDataBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MeterReadingTaskTemplateListDataBean.DataBean item) {
        helper.setText(R.id.text, item.getTaskName() + "");
        // The stored index is compared with the row's layout position, so callers must pass an
        // index in the same terms.
        if (selectedPosition == helper.getLayoutPosition()) {
            helper.getView(R.id.check).setVisibility(View.VISIBLE);
            helper.getView(R.id.icon).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.icon).setVisibility(View.VISIBLE);
            helper.getView(R.id.check).setVisibility(View.GONE);
        }
    }

    private int selectedPosition = -1;//默认没有选中

    /**
     * Only stores the index. Rows change only after the caller rebinds them, for example with
     * notifyDataSetChanged. Passing -1 clears the selection.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }
}

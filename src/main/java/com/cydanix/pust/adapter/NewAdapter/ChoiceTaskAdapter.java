/*
 * Binds task descriptions into a single-choice list in which at most one row shows the filled
 * circle (iv_yuan_yes) and every other row shows the empty one.
 */
package com.cydanix.pust.adapter.NewAdapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydanix.pust.R;
import com.cydanix.pust.bean.NewDateBean.TaskListDataBean;

import java.util.List;

public class ChoiceTaskAdapter extends BaseQuickAdapter<TaskListDataBean.DataBean, BaseViewHolder> {
    /**
     * -1 matches no layout position, so no row starts selected.
     */
    private int selectedPosition = -1; // 选中的position

    public ChoiceTaskAdapter(int layoutResId, @Nullable List<TaskListDataBean.DataBean> data) {
        super(layoutResId, data);
    }

    /**
     * Only stores the position; rows show the change once they are bound again, for example after
     * the caller notifies the adapter.
     */
    public void setSelectedPosition(int position) {
        selectedPosition = position;
    }

    @Override
    protected void convert(BaseViewHolder helper, TaskListDataBean.DataBean item) {

        try {
            // The empty-string prefix turns a null description into the text null instead of
            // throwing.
            helper.setText(R.id.contentText, "" + item.getTaskDes());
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

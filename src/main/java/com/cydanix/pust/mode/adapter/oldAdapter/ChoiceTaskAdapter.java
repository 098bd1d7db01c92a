/*
 * Shows a checkable list of tasks on the fixed tree_dep_item layout, with each row's description
 * and a check image that follows the item's own isSelect flag.
 */
package com.cydanix.pust.mode.adapter.oldAdapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydanix.pust.R;
import com.cydanix.pust.mode.bean.NewDateBean.TaskListDataBean;

import java.util.List;

public class ChoiceTaskAdapter extends BaseQuickAdapter<TaskListDataBean.DataBean, BaseViewHolder> {

    public ChoiceTaskAdapter(@Nullable List<TaskListDataBean.DataBean> data) {
        super(R.layout.tree_dep_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TaskListDataBean.DataBean item) {
        // The text view id comes from the z_file library's R class, so it has to be the id used
        // inside tree_dep_item.
        helper.setText(com.zp.z_file.R.id.text, item.getTaskDes());
        // Calling setGone with false makes the icon GONE, so only the check image marks the row's
        // state.
        helper.setGone(R.id.icon, false);
        if (item.isSelect()) {
            helper.setImageResource(R.id.check, R.mipmap.icon_del_yes);
        } else {
            helper.setImageResource(R.id.check, R.mipmap.icon_del_no);

        }

    }
}

/*
 * Binds meter-reading task templates into a layout the caller supplies, which must contain
 * tv_task_1 and iv_task_edit. Each row shows the task name, cut to its first 10 characters plus
 * "..." when longer, and an edit icon. Taps on the icon go to the adapter's item-child click
 * listener rather than the row click.
 */
package com.cydanix.pust.mode.adapter.oldAdapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydanix.pust.R;
import com.cydanix.pust.mode.bean.NewDateBean.MeterReadingTaskTemplateListDataBean;

import java.util.List;

public class MeterReadingTaskTemplateListAdapter extends BaseQuickAdapter<MeterReadingTaskTemplateListDataBean.DataBean, BaseViewHolder> {

    public MeterReadingTaskTemplateListAdapter(int layoutResId, List<MeterReadingTaskTemplateListDataBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MeterReadingTaskTemplateListDataBean.DataBean item) {

        helper.setText(R.id.tv_task_1, item.getTaskName().length() > 10 ? (item.getTaskName().substring(0, 10) + "...") : item.getTaskName());


        ImageView iv_task_edit = (ImageView) helper.getView(R.id.iv_task_edit);
        iv_task_edit.setImageResource(R.mipmap.icon_edit_lxr);

        helper.addOnClickListener(R.id.iv_task_edit);

    }
}

/*
 * Lists companies with names shortened to ten characters and puts a sort icon in the icon slot,
 * whose taps reach the host through child clicks.
 */
package com.cydanix.pust.mode.adapter.oldAdapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydanix.pust.R;
import com.cydanix.pust.mode.bean.CompanyBean;

import java.util.List;

public class TaskSortSheBeiAdapter extends BaseQuickAdapter<CompanyBean, BaseViewHolder> {
    public TaskSortSheBeiAdapter(int layoutResId, List<CompanyBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CompanyBean item) {
        helper.addOnClickListener(R.id.iv_task_edit);
        // An 11-character name becomes its first 10 characters plus "...". A null name throws.
        helper.setText(R.id.tv_task_1, item.getCompanyName().length() > 10 ? item.getCompanyName().substring(0, 10) + "..." : item.getCompanyName());
        helper.setImageResource(R.id.iv_task_edit, R.mipmap.ic_sort);
    }
}

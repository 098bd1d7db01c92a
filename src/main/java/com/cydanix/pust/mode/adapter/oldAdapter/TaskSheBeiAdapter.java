/*
 * Lists companies with each name shortened to ten characters plus an ellipsis, and an edit icon
 * whose visibility depends on the tag given at construction. Taps on the icon reach the host
 * through child clicks.
 */
package com.cydanix.pust.mode.adapter.oldAdapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydanix.pust.R;
import com.cydanix.pust.mode.bean.CompanyBean;

import java.util.List;

public class TaskSheBeiAdapter extends BaseQuickAdapter<CompanyBean, BaseViewHolder> {
    /**
     * Read on every bind. "see" hides the edit icon, any other value shows it, and a null tag
     * throws.
     */
    private  String tag;
    public TaskSheBeiAdapter(int layoutResId, List<CompanyBean> data,String tag) {
        super(layoutResId, data);
        this.tag=tag;
    }

    @Override
    protected void convert(BaseViewHolder helper, CompanyBean item) {
        helper.addOnClickListener(R.id.iv_task_edit);
        // A 12-character name shows its first 10 characters followed by "..."; names of 10 or
        // fewer show whole. A null name throws.
        helper.setText(R.id.tv_task_1, item.getCompanyName().length() > 10 ? item.getCompanyName().substring(0, 10) + "..." : item.getCompanyName());
        ImageView ib_task_edit = helper.getView(R.id.iv_task_edit);
        ib_task_edit.setImageResource(R.mipmap.icon_edit_lxr);
        if (tag.equals("see")) {
            ib_task_edit.setVisibility(View.GONE);
        } else {
            ib_task_edit.setVisibility(View.VISIBLE);
        }
    }
}

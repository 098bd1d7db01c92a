/*
 * Lists companies by name, each with a delete icon whose clicks are registered with the holder.
 * The icon is hidden when the adapter was built with the tag "see" and shown for any other tag,
 * which fixes the mode for every row.
 */
package com.cydanix.pust.adapter.NewAdapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydanix.pust.R;
import com.cydanix.pust.bean.CompanyBean;

import java.util.List;

public class TaskSheBeiAdapter extends BaseQuickAdapter<CompanyBean, BaseViewHolder> {
    private String tag;


    private List<CompanyBean> stringList;

    public TaskSheBeiAdapter(int layoutResId, @Nullable List<CompanyBean> data, String tag) {
        super(layoutResId, data);
        stringList = data;
        this.tag = tag;
    }


    @Override
    protected void convert(BaseViewHolder helper, CompanyBean item) {
        try {
            helper.addOnClickListener(R.id.iv_task_del);
            helper.setText(R.id.tv_task_1, item.getCompanyName());

            ImageView imageView = helper.getView(R.id.iv_task_del);
            // A null tag throws at this comparison. The empty catch swallows it after the name and
            // the click listener are already bound, so the icon keeps the visibility of the
            // recycled row.
            if (tag.equals("see")) {
                imageView.setVisibility(View.GONE);
            } else {
                imageView.setVisibility(View.VISIBLE);
            }

        } catch (Exception e) {
        }
    }


}

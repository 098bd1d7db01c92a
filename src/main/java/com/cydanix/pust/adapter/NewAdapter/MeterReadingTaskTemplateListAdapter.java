/*
 * Lists meter-reading task templates, one task name per row, beside an icon whose taps reach the
 * hosting screen as a child click.
 */
package com.cydanix.pust.adapter.NewAdapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydanix.pust.R;
import com.cydanix.pust.bean.NewDateBean.MeterReadingTaskTemplateListDataBean;

import java.util.List;

public class MeterReadingTaskTemplateListAdapter extends BaseQuickAdapter<MeterReadingTaskTemplateListDataBean.DataBean, BaseViewHolder> {




   private List<MeterReadingTaskTemplateListDataBean.DataBean> stringList;
    public MeterReadingTaskTemplateListAdapter( int layoutResId, @Nullable List<MeterReadingTaskTemplateListDataBean.DataBean> data) {
        super(layoutResId, data);
        this.stringList=data;
    }

    @Override
    protected void convert(BaseViewHolder helper, MeterReadingTaskTemplateListDataBean.DataBean item) {


        try {
         helper.setText(R.id.tv_task_1,item.getTaskName());

            ImageView imageView = helper.getView(R.id.iv_task_del);

            // The icon gets the edit drawable on every bind. Any failure while binding is
            // swallowed, so a recycled row may keep the previous task's name.
            imageView.setBackground(mContext.getResources().getDrawable(R.mipmap.icon_edit_lxr));
            helper.addOnClickListener(R.id.iv_task_del);

        } catch (Exception e) {

        }

    }
}

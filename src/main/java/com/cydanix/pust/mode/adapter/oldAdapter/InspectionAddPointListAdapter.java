/*
 * Lists the inspection points added to a task, numbered from 1, with each point's name and
 * location behind fixed labels. Every row's delete icon is shown and registered for child clicks,
 * so the host handles deletion through the adapter's OnItemChildClickListener.
 */
package com.cydanix.pust.mode.adapter.oldAdapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydanix.pust.R;
import com.cydanix.pust.mode.bean.NewDateBean.PointBean;

import java.util.List;

/**
 * 巡检--新增项目
 */
public class InspectionAddPointListAdapter extends BaseQuickAdapter<PointBean, BaseViewHolder> {
    public InspectionAddPointListAdapter(int layoutResId, List<PointBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PointBean item) {
        // getLayoutPosition is zero-based, so adding 1 numbers the first row 1 and the third row
        // 3.
        helper.setText(R.id.tv_task_num, (helper.getLayoutPosition() + 1) + "");
        helper.setText(R.id.tv_taskname, "巡检点：" + item.getPositionName());
        helper.setText(R.id.tv_task_address, "位置：" + item.getPositionDes());
        // Forced to VISIBLE on every bind, so every point in this list can be deleted.
        helper.getView(R.id.iv_del).setVisibility(View.VISIBLE);
        helper.addOnClickListener(R.id.iv_del);
    }

}

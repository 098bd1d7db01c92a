/*
 * Lists inspection content entries. Each row shows a number, the content text in et_xjnr and a
 * delete control whose taps reach the adapter's child-click listener.
 */
package com.cydanix.pust.mode.adapter.oldAdapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydanix.pust.R;
import com.cydanix.pust.view.activity.module.xunjian.TaskListBean;

import java.util.List;

/**
 * 巡检-巡点设置
 */
public class InspectionPointListAdapter extends BaseQuickAdapter<TaskListBean, BaseViewHolder> {
    public InspectionPointListAdapter(List<TaskListBean> data) {
        super(R.layout.item_ins_add_ponit, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TaskListBean item) {

        // The number is getAdapterPosition with nothing added, so with no header the first row
        // reads 0 and the second reads 1.
        helper.setText(R.id.tv_point_num, "" + helper.getAdapterPosition());
        helper.setText(R.id.et_xjnr, item.getContentDes());

        // Taps on tv_point_del go to the OnItemChildClickListener, which receives the row
        // position.
        helper.addOnClickListener(R.id.tv_point_del);


    }
}

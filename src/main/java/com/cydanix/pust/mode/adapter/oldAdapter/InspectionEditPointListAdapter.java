/*
 * Lists a task's inspection points the same way the add-point list does, but shows the delete icon
 * only when the constructor's type is "2".
 */
package com.cydanix.pust.mode.adapter.oldAdapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydanix.pust.R;
import com.cydanix.pust.mode.bean.NewDateBean.PointBean;

import java.util.List;

/**
 * 巡检- 巡检任务设置新增
 */
public class InspectionEditPointListAdapter extends BaseQuickAdapter<PointBean, BaseViewHolder> {

    /**
     * Compared with "2" on every bind. Any other value, including null, hides the delete icon, and
     * "2".equals keeps a null tag from throwing.
     */
    private String tag;

    public InspectionEditPointListAdapter(int layoutResId, List<PointBean> data, String type) {
        super(layoutResId, data);
        this.tag = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, PointBean item) {
        helper.setText(R.id.tv_task_num, (helper.getLayoutPosition() + 1) + "");
        helper.setText(R.id.tv_taskname, "巡检点：" + item.getPositionName());
        helper.setText(R.id.tv_task_address, "位置：" + item.getPositionDes());
        // Registered even when the icon ends up hidden below; a GONE view takes no touches, so no
        // delete click arrives then.
        helper.addOnClickListener(R.id.iv_del);

        if ("2".equals(tag)) {
            helper.getView(R.id.iv_del).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.iv_del).setVisibility(View.GONE);
        }


    }

}

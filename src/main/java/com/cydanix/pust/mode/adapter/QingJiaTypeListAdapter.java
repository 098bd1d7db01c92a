/*
 * Binds leave-type rows: the type name, a label chosen from the type kind code, and an edit button
 * reported as a child click.
 */
package com.cydanix.pust.mode.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydanix.pust.R;
import com.cydanix.pust.mode.bean.NewDateBean.userLeaveListDataBean;

import java.util.List;

/**
 * 基于Recyclerview的Adapter适配器
 *
 */
public class QingJiaTypeListAdapter extends BaseQuickAdapter<userLeaveListDataBean.DataBean, BaseViewHolder> {
    public QingJiaTypeListAdapter(int layoutResId, List<userLeaveListDataBean.DataBean> data) {
        super(layoutResId, data);
    }
    @Override
    protected void convert(BaseViewHolder helper, userLeaveListDataBean.DataBean item) {
        helper.addOnClickListener(R.id.tv_qjedit);
        // Appending "" turns a null name into the text "null".
        helper.setText(R.id.tv_qjtype_name, item.getTypeName() + "");
        String typeKind = item.getTypeKind();
        // Kind "0" means per hour, "1" per half day and "2" per day. Any other value sets no
        // label, and a null kind throws in the switch.
        switch (typeKind) {
            case "0":
                helper.setText(R.id.tv_qjtype_type, "按小时请假");
                break;
            case "1":
                helper.setText(R.id.tv_qjtype_type, "按半天请假");
                break;
            case "2":
                helper.setText(R.id.tv_qjtype_type, "按天请假");
                break;
        }
    }
}

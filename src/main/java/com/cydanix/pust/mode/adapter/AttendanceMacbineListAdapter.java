/*
 * Binds each equipment entry to a list row with its name, a status label and its position, and
 * always shows the edit icon. The caller passes in the row layout, so that layout must define
 * tv_name, tv_state, tv_location and iv_edit.
 */
package com.cydanix.pust.mode.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydanix.pust.R;
import com.cydanix.pust.mode.bean.DataBean;

import java.util.List;

public class AttendanceMacbineListAdapter extends BaseQuickAdapter<DataBean, BaseViewHolder> {

    public AttendanceMacbineListAdapter(int layoutResId, List<DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DataBean item) {
        helper.setText(R.id.tv_name, "设备名称 : " + item.getEquipmentName());
        // Only the exact string "1" counts as normal. Any other value, including an empty string,
        // shows the abnormal label, and a null status throws because equals is called on it.
        if (item.getEquipmentStatus().equals("1")) {
            helper.setText(R.id.tv_state, "正常");
            // Both branches set the color on every bind. Rows are recycled, so a row would
            // otherwise keep the color of the item it showed before.
            TextView t1 = (TextView) helper.getView(R.id.tv_state);
            t1.setTextColor(mContext.getResources().getColor(R.color.colro_1CAE30));
        } else {
            helper.setText(R.id.tv_state, "异常");
            TextView t1 = (TextView) helper.getView(R.id.tv_state);
            t1.setTextColor(mContext.getResources().getColor(R.color.colro_FF585B));
        }
        helper.setText(R.id.tv_location, "位置 : " + item.getItemEquipmentPosition());
        helper.setVisible(R.id.iv_edit, true);
    }
}

/*
 * Binds each equipment entry to a selectable row with a selection icon driven by the item's flag,
 * a colored status label, the name and the position. The adapter does not handle taps on the icon
 * itself. It registers them as child clicks, so the screen's child-click listener receives them
 * and must change the flag and refresh the row.
 */
package com.cydanix.pust.mode.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydanix.pust.R;
import com.cydanix.pust.mode.bean.DataBean;

import java.util.List;

public class AttendanceMacbineListSelectAdapter extends BaseQuickAdapter<DataBean, BaseViewHolder> {

    public AttendanceMacbineListSelectAdapter(int layoutResId, List<DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DataBean item) {

        // A false flag shows the unselected drawable and a true flag the selected one. Both
        // branches set the image, so a recycled row never keeps another item's selection.
        if (!item.getFlag()) {
            helper.setImageResource(R.id.iv_select, R.drawable.img_attendance_select_n);
        } else {
            helper.setImageResource(R.id.iv_select, R.drawable.img_attendance_select_h);
        }
        // This is the same rule as the plain equipment list: only "1" is normal, and every other
        // value is shown as abnormal.
        if (item.getEquipmentStatus().equals("1")) {
            helper.setText(R.id.tv_state, "正常");
            TextView t1 = (TextView) helper.getView(R.id.tv_state);
            t1.setTextColor(mContext.getResources().getColor(R.color.colro_1CAE30));
        } else {
            helper.setText(R.id.tv_state, "异常");
            TextView t1 = (TextView) helper.getView(R.id.tv_state);
            t1.setTextColor(mContext.getResources().getColor(R.color.colro_FF585B));
        }
        helper.setText(R.id.tv_location, "位置 : " + item.getItemEquipmentPosition());
        helper.setText(R.id.tv_name, "设备名称:  " + item.getEquipmentName());
        // This call writes tv_location after the earlier one, so this label format is the one the
        // row displays.
        helper.setText(R.id.tv_location, "位置:  " + item.getItemEquipmentPosition());
        helper.addOnClickListener(R.id.iv_select);
    }
}

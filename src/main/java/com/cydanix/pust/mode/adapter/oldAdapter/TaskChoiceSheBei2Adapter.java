/*
 * Shows devices that can be picked for a task. Each row shows the device name and one of two
 * indicators, selected or unselected, driven by the item's select flag.
 */
package com.cydanix.pust.mode.adapter.oldAdapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydanix.pust.R;
import com.cydanix.pust.mode.bean.NewDateBean.EquipmentGetEquipmentListByIdDataBean;

import java.util.List;

public class TaskChoiceSheBei2Adapter extends BaseQuickAdapter<EquipmentGetEquipmentListByIdDataBean.DataBean, BaseViewHolder> {


    public TaskChoiceSheBei2Adapter(List<EquipmentGetEquipmentListByIdDataBean.DataBean> data) {
        super(R.layout.choice_deivce_item, data);

    }


    @Override
    protected void convert(BaseViewHolder helper, EquipmentGetEquipmentListByIdDataBean.DataBean item) {
        // setGone(id, visible) shows the view when the argument is true. As a result, exactly one
        // indicator shows: selected items get device_selected and all others get
        // device_unselected.
        helper.setGone(R.id.device_selected, item.isSelect());
        helper.setGone(R.id.device_unselected, !item.isSelect());
        helper.setText(R.id.device_pb_item, item.getEquipmentName());
    }
}

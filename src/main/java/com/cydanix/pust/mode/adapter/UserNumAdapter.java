/*
 * Shows one owner-type entry per row in the fixed item_owner_user layout, with the type's owner
 * count in tv_number and the type in tv_type_name.
 */
package com.cydanix.pust.mode.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydanix.pust.R;
import com.cydanix.pust.mode.bean.OwnerNewStatisticsBean;

import java.util.List;

public class UserNumAdapter extends BaseQuickAdapter<OwnerNewStatisticsBean.DataEntity.OwnerTypeMapEntity, BaseViewHolder> {

    public UserNumAdapter(List<OwnerNewStatisticsBean.DataEntity.OwnerTypeMapEntity> data) {
        super(R.layout.item_owner_user, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OwnerNewStatisticsBean.DataEntity.OwnerTypeMapEntity item) {
        // The number and the type name go into the same ids that UserFcNumAdapter fills for room
        // types.
        helper.setText(R.id.tv_number, item.getOwnerTypeNum());
        helper.setText(R.id.tv_type_name, item.getType());
    }
}

/*
 * Binds each owner statistics entry into an item_house_owner_list row that shows its user count
 * and its name. The name is colored color_333 when the entry type is "room" and base_color for any
 * other type.
 */
package com.cydanix.pust.mode.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydanix.pust.App;
import com.cydanix.pust.R;
import com.cydanix.pust.mode.bean.OwnerNewStatisticsBean;

import java.util.List;

/**
 * 房主统计adapter
 */
public class HouseOwnerStatisticAdapter extends BaseQuickAdapter<OwnerNewStatisticsBean.DataEntity.ChildMapEntity, BaseViewHolder> {

    public HouseOwnerStatisticAdapter(List<OwnerNewStatisticsBean.DataEntity.ChildMapEntity> data) {
        super(R.layout.item_house_owner_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OwnerNewStatisticsBean.DataEntity.ChildMapEntity item) {
        helper.setText(R.id.tvNums, item.getUserNum());
        // The type must not be null. Both branches set a color, so a reused row never keeps the
        // color of the previous item.
        if (item.getType().equals("room")){
            helper.setTextColor(R.id.tv_statistic_name, App.instance.getResources().getColor(R.color.color_333));
        }else {
            helper.setTextColor(R.id.tv_statistic_name, App.instance.getResources().getColor(R.color.base_color));
        }
        helper.setText(R.id.tv_statistic_name, item.getName());
    }
}

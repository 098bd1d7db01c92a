/*
 * Binds each dormitory statistics entry into a row of the given layout with a color chosen by its
 * type, a name cut to five characters and its room total.
 */
package com.cydanix.pust.mode.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydanix.pust.App;
import com.cydanix.pust.R;
import com.cydanix.pust.mode.bean.NewDateDataBean.RoomNumStatisticsDataBean;

import java.util.List;

/**
 * 宿舍统计下子项列表
 */
public class HouseStatistics2ListAdapter extends BaseQuickAdapter<RoomNumStatisticsDataBean.DataEntity.ChildListEntity, BaseViewHolder> {

    public HouseStatistics2ListAdapter(int layout, List<RoomNumStatisticsDataBean.DataEntity.ChildListEntity> data) {
        super(layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RoomNumStatisticsDataBean.DataEntity.ChildListEntity item) {
        // Type "3" gets color_333 and every other type gets base_color; setting a color in both
        // branches resets reused rows.
        if (item.getType().equals("3")){
            helper.setTextColor(R.id.tv_tongji_name, App.instance.getResources().getColor(R.color.color_333));
        }else {
            helper.setTextColor(R.id.tv_tongji_name, App.instance.getResources().getColor(R.color.base_color));
        }
        // Names longer than five characters show their first five characters plus "...", so a
        // seven-character name shows five; a name of exactly five shows in full.
        if (item.getName().length() > 5){
            helper.setText(R.id.tv_tongji_name, item.getName().substring(0, 5) + "...");
        }else {
            helper.setText(R.id.tv_tongji_name, item.getName());
        }
        helper.setText(R.id.tv_tongji_num, item.getSumRoomNum());
    }
}

/*
 * Fills each door access history row with the location, the location name and the opening time
 * from one record, each behind a fixed label.
 */
package com.cydanix.pust.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydanix.pust.R;
import com.cydanix.pust.bean.DoorHistoryBean;

import java.util.List;

public class DoorHistoryAdapter extends BaseQuickAdapter<DoorHistoryBean.DataBean, BaseViewHolder> {
    public DoorHistoryAdapter(int layoutResId, @Nullable List<DoorHistoryBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DoorHistoryBean.DataBean item) {
        helper.setText(R.id.tv_door_lishi_weizhi,"门禁位置："+item.getAddress());
        helper.setText(R.id.tv_door_lishi_name,"门禁位置名称："+item.getDoorName());
        helper.setText(R.id.tv_door_lishi_time,"开门时间："+item.getCreateTime());
    }
}

/*
 * Shows one row per item statistic, with the item's name in tv_tongji_name and its room count in
 * tv_tongji_num. The caller supplies the layout, which must contain both ids.
 */
package com.cydanix.pust.mode.adapter.oldAdapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydanix.pust.R;
import com.cydanix.pust.mode.bean.NewDateBean.ItemStatisticsByCompanyIdDataBean;

import java.util.List;

/**
 * 房屋统计
 */
public class HouseStatisticsListAdapter extends BaseQuickAdapter<ItemStatisticsByCompanyIdDataBean.DataBean.ItemStatisticsVOListBean, BaseViewHolder> {

    public HouseStatisticsListAdapter(int layoutResId, List<ItemStatisticsByCompanyIdDataBean.DataBean.ItemStatisticsVOListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ItemStatisticsByCompanyIdDataBean.DataBean.ItemStatisticsVOListBean item) {
        helper.setText(R.id.tv_tongji_name,item.getItemName()+"");
        // The + "" turns the count into text. Passed as a bare int, it would select the setText
        // overload that takes a string resource id.
        helper.setText(R.id.tv_tongji_num,item.getRoomNumber()+"");

    }

}

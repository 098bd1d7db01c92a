/*
 * Shows one line per item statistic: the item name goes into tv_tongji_name and its room count
 * into tv_tongji_num. Both values are built by string concatenation, so numbers and nulls become
 * text before they reach the TextViews.
 */
package com.cydanix.pust.adapter.NewAdapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydanix.pust.R;
import com.cydanix.pust.bean.NewDateBean.ItemStatisticsByCompanyIdDataBean;

import java.util.List;

public class HouseStatisticsListAdapter extends BaseQuickAdapter<ItemStatisticsByCompanyIdDataBean.DataBean.ItemStatisticsVOListBean, BaseViewHolder> {
    private List<ItemStatisticsByCompanyIdDataBean.DataBean.ItemStatisticsVOListBean> stringList;
    private int selectedPosition =-1;
    public HouseStatisticsListAdapter(int layoutResId, @Nullable List<ItemStatisticsByCompanyIdDataBean.DataBean.ItemStatisticsVOListBean> data) {
        super(layoutResId, data);
        stringList = data;
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;

    }




    @Override
    protected void convert(BaseViewHolder helper, ItemStatisticsByCompanyIdDataBean.DataBean.ItemStatisticsVOListBean item) {
            helper.setText(R.id.tv_tongji_name, "" + item.getItemName());
            // Prefixing "" turns the count into a String, so setText takes the CharSequence
            // overload. A bare int would be taken as a string resource id instead.
            helper.setText(R.id.tv_tongji_num, "" + item.getRoomNumber());
    }




}

/*
 * Shows one row per room-layout statistic. The numeric roomType code is turned into a layout label
 * in tv_huxing, and the count for that layout goes into tv_huxingnum. Both views are written on
 * every bind, so a recycled row never shows an earlier item's label or count.
 */
package com.cydanix.pust.adapter.NewAdapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydanix.pust.R;
import com.cydanix.pust.bean.NewDateBean.ItemStatisticsRoomTypeStatisticsByItemIdDataBean;

import java.util.List;

public class HouseStatisticsListTypeAdapter extends BaseQuickAdapter<ItemStatisticsRoomTypeStatisticsByItemIdDataBean.DataBean, BaseViewHolder> {
    private List<ItemStatisticsRoomTypeStatisticsByItemIdDataBean.DataBean> stringList;
    private int selectedPosition =-1;
    public HouseStatisticsListTypeAdapter(int layoutResId, @Nullable List<ItemStatisticsRoomTypeStatisticsByItemIdDataBean.DataBean> data) {
        super(layoutResId, data);
        stringList = data;
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;

    }




    @Override
    protected void convert(BaseViewHolder helper, ItemStatisticsRoomTypeStatisticsByItemIdDataBean.DataBean item) {
            // 户型代码转为显示文字
            switch (String.valueOf(item.getRoomType())){
                // Codes "1" to "6" map to layouts. A missing or any other
                // code clears tv_huxing, so a recycled row does not keep its old text.
                case "1":
                    helper.setText(R.id.tv_huxing,"一室一厅");
                    break;
                case "2":
                    helper.setText(R.id.tv_huxing,"两室一厅");
                    break;
                case "3":
                    helper.setText(R.id.tv_huxing,"两室两厅");
                    break;
                case "4":
                    helper.setText(R.id.tv_huxing,"三室一厅");
                    break;
                case "5":
                    helper.setText(R.id.tv_huxing,"三室两厅");
                    break;
                case "6":
                    helper.setText(R.id.tv_huxing,"四室两厅");
                    break;
                default:
                    helper.setText(R.id.tv_huxing,"");
                    break;
            }

            // Concatenating with "" hands setText a String, so the count is displayed as a number
            // rather than looked up as a string resource id.
            helper.setText(R.id.tv_huxingnum, "" + item.getRoomTypeNumber());
    }




}

/*
 * Shows room-type statistics, one row per type: a layout label decoded from the room type code
 * goes in tv_huxing, and the number of rooms of that type goes in tv_huxingnum. The caller
 * supplies the layout, which must contain both views.
 */
package com.cydanix.pust.mode.adapter.oldAdapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydanix.pust.R;
import com.cydanix.pust.mode.bean.NewDateBean.ItemStatisticsRoomTypeStatisticsByItemIdDataBean;

import java.util.List;

/**
 * 房屋统计
 */
public class HouseStatisticsListTypeAdapter extends BaseQuickAdapter<ItemStatisticsRoomTypeStatisticsByItemIdDataBean.DataBean, BaseViewHolder> {

    public HouseStatisticsListTypeAdapter(int layoutResId, List<ItemStatisticsRoomTypeStatisticsByItemIdDataBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ItemStatisticsRoomTypeStatisticsByItemIdDataBean.DataBean item) {

        // Switching on a null String throws, so the switch uses String.valueOf, which turns a null
        // code into the text "null" and sends it to the default case.
        String roomType = item.getRoomType();

        // Room type codes "1" to "6" map to labels from one bedroom and one living room up to four
        // bedrooms and two living rooms. A missing or any other code clears tv_huxing.
        switch (String.valueOf(roomType)) {
            case "1":
                helper.setText(R.id.tv_huxing, "一室一厅");
                break;
            case "2":
                helper.setText(R.id.tv_huxing, "两室一厅");
                break;
            case "3":
                helper.setText(R.id.tv_huxing, "两室两厅");
                break;
            case "4":
                helper.setText(R.id.tv_huxing, "三室一厅");
                break;
            case "5":
                helper.setText(R.id.tv_huxing, "三室两厅");
                break;
            case "6":
                helper.setText(R.id.tv_huxing, "四室两厅");
                break;
            default:
                // The default clears the label rather than skipping it, because rows are recycled
                // and an unknown code would otherwise keep the previous row's label.
                helper.setText(R.id.tv_huxing, "");
                break;
        }
        // Set on every bind whatever the code, so a count of 12 shows as "12" and a recycled row
        // never keeps an old count.
        helper.setText(R.id.tv_huxingnum, item.getRoomTypeNumber() + "");
    }
}

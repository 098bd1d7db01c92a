/*
 * Lists parking spaces by their code. The two coded fields become labels: spaceType gives the
 * space kind and property gives its ownership.
 */
package com.cydanix.pust.mode.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydanix.pust.R;
import com.cydanix.pust.mode.bean.ItemMode;

import java.util.List;

public class CarsAdapter extends BaseQuickAdapter<ItemMode, BaseViewHolder> {

    public CarsAdapter(List<ItemMode> parkList) {
        super(R.layout.work_park_list_car_item, parkList);
    }

    @Override
    protected void convert(BaseViewHolder helper, ItemMode item) {
        // The code is shown unchanged, and the two switches below fill the other two columns.
        helper.setText(R.id.tv_item_car_num, item.getCode());

        // spaceType	车位类型 1:立体车位 2:平面车位  property	车位属性1:业主车位 2:公共车位
        switch (item.getSpaceType()) {
            case "1":
                helper.setText(R.id.tv_item_car_type, "立体车位");
                break;
            case "2":
                helper.setText(R.id.tv_item_car_type, "平面车位");
                break;
        }
        // Values other than "1" and "2" set no text in either switch, so the label keeps whatever
        // it already held. A null value throws in the String switch.
        switch (item.getProperty()) {
            case "1":
                helper.setText(R.id.tv_item_car_usage, "业主车位");
                break;
            case "2":
                helper.setText(R.id.tv_item_car_usage, "公共车位");
                break;
        }


    }
}

/*
 * Binds each vehicle record to a row showing its plate, parking time and entry-gate name.
 */
package com.cydanix.pust.mode.adapter.oldAdapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydanix.pust.R;
import com.cydanix.pust.mode.net.response.CarRecordResponse;

import java.util.List;

public class CarRegisterListAdapter extends BaseQuickAdapter<CarRecordResponse.DataBean, BaseViewHolder> {


    public CarRegisterListAdapter(int layoutResId, List<CarRecordResponse.DataBean> data) {
        super(layoutResId, data);

    }


    @Override
    protected void convert(BaseViewHolder helper, CarRecordResponse.DataBean item) {

        helper.setText(R.id.tv_car_chepai,item.getCarCode());
        helper.setText(R.id.tv_car_tingche,item.getParkingTime());
        // Gate names longer than five characters are cut to five plus "...", e.g. a
        // seven-character name keeps its first five; a null name throws, since convert has no try.
        if(item.getVehicleIntoGateName().length()>5){
            helper.setText(R.id.tv_car_rukou,item.getVehicleIntoGateName().substring(0,5)+"...");
        }else {
            helper.setText(R.id.tv_car_rukou,item.getVehicleIntoGateName());
        }

    }
}

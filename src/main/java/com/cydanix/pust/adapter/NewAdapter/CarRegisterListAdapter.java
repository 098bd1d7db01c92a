/*
 * Shows one row per vehicle in a registration list: the plate number, the entry gate name and the
 * parking time. Any exception while binding is swallowed.
 */
package com.cydanix.pust.adapter.NewAdapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydanix.pust.R;
import com.cydanix.pust.bean.NewDateBean.VehicleListDataBean;

import java.util.List;

public class CarRegisterListAdapter extends BaseQuickAdapter<VehicleListDataBean.DataBean, BaseViewHolder> {

    private List<VehicleListDataBean.DataBean> stringList;

    public CarRegisterListAdapter(int layoutResId, @Nullable List<VehicleListDataBean.DataBean> data) {
        super(layoutResId, data);
        this.stringList = data;

    }

    /**
     * The three setText calls run in order, so a failure on one field leaves the later fields
     * unset for that row.
     */
    @Override
    protected void convert(BaseViewHolder helper, VehicleListDataBean.DataBean item) {
        try {
            helper.setText(R.id.tv_car_chepai, item.getCarCode());
            helper.setText(R.id.tv_car_rukou, item.getVehicleIntoGateName());
            helper.setText(R.id.tv_car_tingche, item.getParkingTime());
        } catch (Exception e) {
        }
    }
}

/*
 * Shows one row per vehicle type in a registration statistics table: the type name, then the total
 * entries and total exits.
 */
package com.cydanix.pust.adapter.NewAdapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydanix.pust.R;
import com.cydanix.pust.bean.NewDateBean.VehicleStatisticsVehicleRegistrationRecordDataBean;

import java.util.List;

public class CarNewTongjiAdapter extends BaseQuickAdapter<VehicleStatisticsVehicleRegistrationRecordDataBean.DataBean.TypeIntoAndOutMapListBean, BaseViewHolder> {

    private List<VehicleStatisticsVehicleRegistrationRecordDataBean.DataBean.TypeIntoAndOutMapListBean> stringList;

    public CarNewTongjiAdapter(int layoutResId, @Nullable List<VehicleStatisticsVehicleRegistrationRecordDataBean.DataBean.TypeIntoAndOutMapListBean> data) {
        super(layoutResId, data);
        this.stringList = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, VehicleStatisticsVehicleRegistrationRecordDataBean.DataBean.TypeIntoAndOutMapListBean item) {
        // Each column is set in order inside one try. If a getter throws, the remaining columns
        // are skipped and keep their previous text.
        try {
            helper.setText(R.id.tv_1, item.getTypeName());
            helper.setText(R.id.tv_2, item.getSumTypeIntoNumber());
            helper.setText(R.id.tv_3, item.getSumTypeOutNumber());
        } catch (Exception e) {
        }
    }
}

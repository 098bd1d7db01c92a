/*
 * Converts a response into a VehicleStatisticsVehicleRegistrationRecordDataBean by reading the
 * body fully as a string and letting Gson map its JSON fields onto the bean, and subclasses decide
 * what to do with it.
 */
package com.cydanix.pust.callback.NewsCallBack;

import com.google.gson.Gson;
import com.cydanix.pust.bean.NewDateBean.VehicleStatisticsVehicleRegistrationRecordDataBean;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Response;

public abstract class VehicleStatisticsVehicleRegistrationRecordCallback extends Callback<VehicleStatisticsVehicleRegistrationRecordDataBean> {

    @Override
    public VehicleStatisticsVehicleRegistrationRecordDataBean parseNetworkResponse(Response response, int id) throws IOException {
        // The body stream is consumed here, so it cannot be read again later.
        String string = response.body().string();
        VehicleStatisticsVehicleRegistrationRecordDataBean info = new Gson().fromJson( string, VehicleStatisticsVehicleRegistrationRecordDataBean.class);
        return info;
    }
}

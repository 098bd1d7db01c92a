/*
 * Maps a response body onto vehicleGateDetailBean, a type from the RequestBean package, by reading
 * the body text and parsing it with Gson.
 */
package com.cydanix.pust.mode.net.callback.NewsCallBack;

import com.google.gson.Gson;
import com.cydanix.pust.mode.bean.RequestBean.vehicleGateDetailBean;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Response;

public abstract class VehicleTypeDetailListDataCallback extends Callback<vehicleGateDetailBean> {


    @Override
    public vehicleGateDetailBean parseNetworkResponse(Response response, int id) throws IOException {
        String json = response.body().string();
        Gson gson = new Gson();
        // The value is a vehicleGateDetailBean, and the local name vehicleGateListDataBean does
        // not reflect its type.
        vehicleGateDetailBean vehicleGateListDataBean = gson.fromJson(json,vehicleGateDetailBean.class);
        return vehicleGateListDataBean;
    }
}

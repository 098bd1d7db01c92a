/*
 * Turns a response body into a VehicleGateListDataBean for subclasses, going first through the
 * body string and then through Gson.
 */
package com.cydanix.pust.mode.net.callback.NewsCallBack;

import com.google.gson.Gson;
import com.cydanix.pust.mode.bean.NewDateBean.VehicleGateListDataBean;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Response;

public abstract class VehicleGateListDataCallback extends Callback<VehicleGateListDataBean> {


    @Override
    public VehicleGateListDataBean parseNetworkResponse(Response response, int id) throws IOException {
        // The whole body is loaded into memory as one String before parsing starts.
        String json = response.body().string();
        Gson gson = new Gson();
        VehicleGateListDataBean vehicleGateListDataBean = gson.fromJson(json,VehicleGateListDataBean.class);
        return vehicleGateListDataBean;
    }
}

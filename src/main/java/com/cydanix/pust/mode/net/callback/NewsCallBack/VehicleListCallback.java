/*
 * Parses the response JSON into a VehicleListDataBean and returns it as this callback's typed
 * result, so subclasses never see the raw text.
 */
package com.cydanix.pust.mode.net.callback.NewsCallBack;

import com.google.gson.Gson;
import com.cydanix.pust.mode.bean.NewDateBean.VehicleListDataBean;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Response;

public abstract class VehicleListCallback extends Callback<VehicleListDataBean> {

    @Override
    public VehicleListDataBean parseNetworkResponse(Response response, int id) throws IOException {
        String json = response.body().string();

        Gson gson = new Gson();
        // An empty body comes back as a null bean, not an error, so receivers must check for null.
        VehicleListDataBean vehicleListDataBean = gson.fromJson(json,VehicleListDataBean.class);

        return vehicleListDataBean;
    }
}

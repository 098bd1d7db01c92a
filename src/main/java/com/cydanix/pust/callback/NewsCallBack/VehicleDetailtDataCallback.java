/*
 * Parses an HTTP response body as JSON into a VehicleDetailDataBean, and subclasses supply the
 * remaining callback methods.
 */
package com.cydanix.pust.callback.NewsCallBack;

import com.google.gson.Gson;
import com.cydanix.pust.bean.NewDateBean.VehicleDetailDataBean;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Response;

public abstract class VehicleDetailtDataCallback extends Callback<VehicleDetailDataBean> {

    @Override
    public VehicleDetailDataBean parseNetworkResponse(Response response, int id) throws IOException {
        // Reads the whole body into memory as one string, and an OkHttp body can be consumed only
        // once.
        String string = response.body().string();
        VehicleDetailDataBean info = new Gson().fromJson( string, VehicleDetailDataBean.class);
        return info;
    }
}

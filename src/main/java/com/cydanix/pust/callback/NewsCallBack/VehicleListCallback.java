/*
 * Reads the response body as text and maps it with Gson onto a VehicleListDataBean, leaving result
 * handling to subclasses.
 */
package com.cydanix.pust.callback.NewsCallBack;

import com.google.gson.Gson;
import com.cydanix.pust.bean.NewDateBean.VehicleListDataBean;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Response;

public abstract class VehicleListCallback extends Callback<VehicleListDataBean> {

    @Override
    public VehicleListDataBean parseNetworkResponse(Response response, int id) throws IOException {
        String string = response.body().string();
        // A fresh Gson instance is built for every response.
        VehicleListDataBean info = new Gson().fromJson( string, VehicleListDataBean.class);
        return info;
    }
}

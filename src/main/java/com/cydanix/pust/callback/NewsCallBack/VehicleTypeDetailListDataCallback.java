/*
 * Parses the response JSON into a vehicleGateDetailBean from the RequestBean package, and
 * subclasses handle the parsed result.
 */
package com.cydanix.pust.callback.NewsCallBack;

import com.google.gson.Gson;
import com.cydanix.pust.bean.RequestBean.vehicleGateDetailBean;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Response;

public abstract class VehicleTypeDetailListDataCallback extends Callback<vehicleGateDetailBean> {

    @Override
    public vehicleGateDetailBean parseNetworkResponse(Response response, int id) throws IOException {
        String string = response.body().string();
        // The whole body text is parsed in one call, and malformed JSON throws from here.
        vehicleGateDetailBean info = new Gson().fromJson( string,  vehicleGateDetailBean.class);
        return info;
    }
}

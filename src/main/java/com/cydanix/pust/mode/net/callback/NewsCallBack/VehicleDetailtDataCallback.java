/*
 * Reads each response into a typed VehicleDetailDataBean. The body text is consumed once and
 * parsed with default Gson rules.
 */
package com.cydanix.pust.mode.net.callback.NewsCallBack;

import com.google.gson.Gson;
import com.cydanix.pust.mode.bean.NewDateBean.VehicleDetailDataBean;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Response;

/**
 * Maps the body to VehicleDetailDataBean.
 */
public abstract class VehicleDetailtDataCallback extends Callback<VehicleDetailDataBean> {


    @Override
    public VehicleDetailDataBean parseNetworkResponse(Response response, int id) throws IOException {
        String json = response.body().string();

        Gson gson = new Gson();
        // Malformed JSON raises Gson's unchecked JsonSyntaxException, which is not one of the
        // IOExceptions declared above.
        VehicleDetailDataBean vehicleDetailDataBean = gson.fromJson(json,VehicleDetailDataBean.class);

        return vehicleDetailDataBean;
    }
}

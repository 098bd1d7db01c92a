/*
 * Reads the response text and deserializes it with Gson into DevicesBean; subclasses supply the
 * rest of the callback.
 */
package com.cydanix.pust.mode.net.callback.NewsCallBack;

import com.google.gson.Gson;
import com.cydanix.pust.mode.bean.NewDateBean.DevicesBean;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Response;

/**
 * Turns the response text into DevicesBean.
 */
public abstract class EquipmentGetEquipmentTreeByItemIdCallback extends Callback<DevicesBean> {

    @Override
    public DevicesBean parseNetworkResponse(Response response, int id) throws IOException {
        // Consumes the body in full, so it cannot be read twice.
        String json = response.body().string();

        Gson gson = new Gson();
        // Bad JSON triggers Gson's unchecked JsonSyntaxException.
        DevicesBean devicesBean = gson.fromJson(json, DevicesBean.class);

        return devicesBean;
    }
}

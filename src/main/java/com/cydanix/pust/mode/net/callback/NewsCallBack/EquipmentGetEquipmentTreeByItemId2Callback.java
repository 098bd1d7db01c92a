/*
 * Maps a response body onto Devices2Bean by reading it as text and handing it to Gson; subclasses
 * complete the callback.
 */
package com.cydanix.pust.mode.net.callback.NewsCallBack;

import com.google.gson.Gson;
import com.cydanix.pust.mode.bean.NewDateBean.Devices2Bean;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Response;

/**
 * Turns the response text into Devices2Bean.
 */
public abstract class EquipmentGetEquipmentTreeByItemId2Callback extends Callback<Devices2Bean> {

    @Override
    public Devices2Bean parseNetworkResponse(Response response, int id) throws IOException {
        // The whole body is read into memory and consumed.
        String json = response.body().string();

        Gson gson = new Gson();
        // Missing keys leave the bean's fields at their defaults.
        Devices2Bean devices2Bean = gson.fromJson(json, Devices2Bean.class);

        return devices2Bean;
    }
}

/*
 * Parses the full response text with Gson into an EquipmentDetailDataBean; the abstract class
 * leaves the other callback methods to subclasses.
 */
package com.cydanix.pust.mode.net.callback.NewsCallBack;

import com.google.gson.Gson;
import com.cydanix.pust.mode.bean.NewDateBean.EquipmentDetailDataBean;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Response;

/**
 * Turns the response text into EquipmentDetailDataBean.
 */
public abstract class EquipmentDetailCallback extends Callback<EquipmentDetailDataBean> {

    @Override
    public EquipmentDetailDataBean parseNetworkResponse(Response response, int id) throws IOException {
        // The entire body is buffered in memory and consumed here, so it can be read only once.
        String json = response.body().string();

        Gson gson = new Gson();
        // Fields absent from the JSON keep their defaults.
        EquipmentDetailDataBean equipmentDetailDataBean = gson.fromJson(json, EquipmentDetailDataBean.class);

        return equipmentDetailDataBean;
    }
}

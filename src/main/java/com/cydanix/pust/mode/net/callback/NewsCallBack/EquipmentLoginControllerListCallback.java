/*
 * Converts a response into EquipmentLoginControllerListDataBean by reading the full body string
 * and parsing it with Gson; because the class is abstract, subclasses implement the remaining
 * callback methods.
 */
package com.cydanix.pust.mode.net.callback.NewsCallBack;

import com.google.gson.Gson;
import com.cydanix.pust.mode.bean.NewDateBean.EquipmentLoginControllerListDataBean;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Response;

/**
 * Turns the response text into EquipmentLoginControllerListDataBean.
 */
public abstract class EquipmentLoginControllerListCallback extends Callback<EquipmentLoginControllerListDataBean> {

    @Override
    public EquipmentLoginControllerListDataBean parseNetworkResponse(Response response, int id) throws IOException {
        // string() buffers the entire body and consumes it, so it is readable only once.
        String json = response.body().string();

        Gson gson = new Gson();
        // Extra JSON keys are ignored, and absent ones keep their defaults.
        EquipmentLoginControllerListDataBean equipmentLoginControllerListDataBean = gson.fromJson(json, EquipmentLoginControllerListDataBean.class);

        return equipmentLoginControllerListDataBean;
    }
}

/*
 * Reads the whole response body and deserializes it with Gson into
 * EquipmentGetEquipmentListByIdDataBean; concrete subclasses receive the bean and implement the
 * remaining callback handling.
 */
package com.cydanix.pust.mode.net.callback.NewsCallBack;

import com.google.gson.Gson;
import com.cydanix.pust.mode.bean.NewDateBean.EquipmentGetEquipmentListByIdDataBean;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Response;

/**
 * Turns the response text into EquipmentGetEquipmentListByIdDataBean.
 */
public abstract class EquipmentGetEquipmentListByIdCallback extends Callback<EquipmentGetEquipmentListByIdDataBean> {

    @Override
    public EquipmentGetEquipmentListByIdDataBean parseNetworkResponse(Response response, int id) throws IOException {
        // string() consumes the body, so no later code can read it again.
        String json = response.body().string();

        Gson gson = new Gson();
        // Unknown keys are skipped, and malformed JSON raises Gson's unchecked
        // JsonSyntaxException.
        EquipmentGetEquipmentListByIdDataBean equipmentGetEquipmentListByIdDataBean = gson.fromJson(json, EquipmentGetEquipmentListByIdDataBean.class);

        return equipmentGetEquipmentListByIdDataBean;
    }
}

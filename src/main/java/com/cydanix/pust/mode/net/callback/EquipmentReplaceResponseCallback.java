/*
 * Parses a response into EquipmentReplaceResponse by reading the body text and handing it to Gson;
 * the class is abstract, so concrete subclasses finish the callback.
 */
package com.cydanix.pust.mode.net.callback;

import com.google.gson.Gson;
import com.cydanix.pust.mode.bean.EquipmentReplaceResponse;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Response;

/**
 * Turns the response text into EquipmentReplaceResponse.
 */
public abstract class EquipmentReplaceResponseCallback extends Callback<EquipmentReplaceResponse> {

    @Override
    public EquipmentReplaceResponse parseNetworkResponse(Response response, int id) throws IOException {
        String json = response.body().string();

        Gson gson = new Gson();
        // JSON keys with no matching field are ignored, and fields missing from the JSON keep
        // their Java defaults.
        EquipmentReplaceResponse equipmentReplaceResponse = gson.fromJson(json, EquipmentReplaceResponse.class);

        return equipmentReplaceResponse;
    }
}

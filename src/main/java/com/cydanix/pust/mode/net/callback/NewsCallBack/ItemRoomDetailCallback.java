/*
 * Reads the response body and maps the text with Gson onto ItemRoomDetailDataBean; subclasses
 * complete the callback.
 */
package com.cydanix.pust.mode.net.callback.NewsCallBack;

import com.google.gson.Gson;
import com.cydanix.pust.mode.bean.NewDateBean.ItemRoomDetailDataBean;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Response;

/**
 * Turns the response text into ItemRoomDetailDataBean.
 */
public abstract class ItemRoomDetailCallback extends Callback<ItemRoomDetailDataBean> {

    @Override
    public ItemRoomDetailDataBean parseNetworkResponse(Response response, int id) throws IOException {
        // The body is consumed here and cannot be read a second time.
        String json = response.body().string();

        Gson gson = new Gson();
        // Unknown keys are ignored, and missing ones leave fields at their default values.
        ItemRoomDetailDataBean itemRoomDetailDataBean = gson.fromJson(json, ItemRoomDetailDataBean.class);

        return itemRoomDetailDataBean;
    }
}

/*
 * Deserializes the full response text with Gson into ItemUnitDetailDataBean; subclasses supply the
 * rest of the callback.
 */
package com.cydanix.pust.mode.net.callback.NewsCallBack;

import com.google.gson.Gson;
import com.cydanix.pust.mode.bean.NewDateBean.ItemUnitDetailDataBean;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Response;

/**
 * Turns the response text into ItemUnitDetailDataBean.
 */
public abstract class ItemUnitDetailCallback extends Callback<ItemUnitDetailDataBean> {

    @Override
    public ItemUnitDetailDataBean parseNetworkResponse(Response response, int id) throws IOException {
        // Reads the entire body into memory and consumes it.
        String json = response.body().string();

        Gson gson = new Gson();
        // Bad JSON raises Gson's unchecked JsonSyntaxException rather than an IOException.
        ItemUnitDetailDataBean itemUnitDetailDataBean = gson.fromJson(json, ItemUnitDetailDataBean.class);

        return itemUnitDetailDataBean;
    }
}

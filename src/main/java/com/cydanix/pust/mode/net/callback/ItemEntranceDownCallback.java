/*
 * Reads the response body as a string and deserializes it with Gson into ItemEntranceDownBean;
 * subclasses handle the parsed result.
 */
package com.cydanix.pust.mode.net.callback;

import com.google.gson.Gson;
import com.cydanix.pust.mode.bean.ItemEntranceDownBean;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Response;

/**
 * Turns the response text into ItemEntranceDownBean.
 */
public abstract class ItemEntranceDownCallback extends Callback<ItemEntranceDownBean> {

    @Override
    public ItemEntranceDownBean parseNetworkResponse(Response response, int id) throws IOException {
        String json = response.body().string();

        Gson gson = new Gson();
        // Malformed JSON makes Gson throw its unchecked JsonSyntaxException, which the IOException
        // clause does not cover.
        ItemEntranceDownBean itemEntranceDownBean = gson.fromJson(json, ItemEntranceDownBean.class);

        return itemEntranceDownBean;
    }
}

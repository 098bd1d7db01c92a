/*
 * Base for callbacks whose reply is ItemStatisticsByItemIdDataBean JSON; concrete subclasses
 * handle the parsed result.
 */
package com.cydanix.pust.callback.NewsCallBack;

import com.google.gson.Gson;
import com.cydanix.pust.mode.bean.NewDateBean.ItemStatisticsByItemIdDataBean;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Response;

/**
 * Turns the response text into a ItemStatisticsByItemIdDataBean.
 */
public abstract class ItemStatisticsByItemIdCallback extends Callback<ItemStatisticsByItemIdDataBean> {

    @Override
    public ItemStatisticsByItemIdDataBean parseNetworkResponse(Response response, int id) throws IOException {
        String string = response.body().string();
        // The body is read fully into a string first; Gson returns null when it is empty and
        // throws JsonSyntaxException when the JSON is malformed.
        return new Gson().fromJson(string, ItemStatisticsByItemIdDataBean.class);
    }
}

/*
 * Reads a response body as text and deserializes it with Gson into NewFeeAppBean; subclasses
 * complete the callback.
 */
package com.cydanix.pust.mode.net.callback.NewsCallBack;

import com.google.gson.Gson;
import com.cydanix.pust.mode.bean.NewDateBean.NewFeeAppBean;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Response;

/**
 * Turns the response text into NewFeeAppBean.
 */
public abstract class NewFinancialInFeeAppStatisticsNewDataCallback extends Callback<NewFeeAppBean> {

    @Override
    public NewFeeAppBean parseNetworkResponse(Response response, int id) throws IOException {
        // Consumes the whole body, so it can be read only once.
        String json = response.body().string();

        Gson gson = new Gson();
        // Invalid JSON throws Gson's unchecked JsonSyntaxException, not an IOException.
        NewFeeAppBean newFeeAppBean = gson.fromJson(json, NewFeeAppBean.class);

        return newFeeAppBean;
    }
}

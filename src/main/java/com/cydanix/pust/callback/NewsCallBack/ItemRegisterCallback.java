/*
 * Turns the full body text into an ItemRegisterDetailDataBean through Gson, with result handling
 * left to subclasses.
 */
package com.cydanix.pust.callback.NewsCallBack;

import com.google.gson.Gson;
import com.cydanix.pust.bean.NewDateBean.ItemRegisterDetailDataBean;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Response;

/**
 * Turns the response text into a ItemRegisterDetailDataBean.
 */
public abstract class ItemRegisterCallback extends Callback<ItemRegisterDetailDataBean> {

    @Override
    public ItemRegisterDetailDataBean parseNetworkResponse(Response response, int id) throws IOException {
        String string = response.body().string();
        // Malformed JSON surfaces as an unchecked JsonSyntaxException, not as the declared
        // IOException.
        return new Gson().fromJson(string, ItemRegisterDetailDataBean.class);
    }
}

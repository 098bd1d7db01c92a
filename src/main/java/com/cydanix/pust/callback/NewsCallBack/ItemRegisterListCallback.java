/*
 * Parses the body into an ItemRegisterListDataBean using Gson, leaving result handling to
 * subclasses.
 */
package com.cydanix.pust.callback.NewsCallBack;

import com.google.gson.Gson;
import com.cydanix.pust.bean.NewDateBean.ItemRegisterListDataBean;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Response;

/**
 * Turns the response text into a ItemRegisterListDataBean.
 */
public abstract class ItemRegisterListCallback extends Callback<ItemRegisterListDataBean> {

    @Override
    public ItemRegisterListDataBean parseNetworkResponse(Response response, int id) throws IOException {
        String string = response.body().string();
        // Fields whose names match no JSON key keep their default values, which is null for object
        // types.
        return new Gson().fromJson(string, ItemRegisterListDataBean.class);
    }
}

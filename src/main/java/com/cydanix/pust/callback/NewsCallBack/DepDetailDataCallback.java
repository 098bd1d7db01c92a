/*
 * Converts the response text into a DepDetailDataBean using Gson; as an abstract class it leaves
 * result handling to subclasses.
 */
package com.cydanix.pust.callback.NewsCallBack;

import com.google.gson.Gson;
import com.cydanix.pust.bean.NewDateBean.DepDetailDataBean;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Response;

/**
 * Turns the response text into a DepDetailDataBean.
 */
public abstract class DepDetailDataCallback extends Callback<DepDetailDataBean> {

    @Override
    public DepDetailDataBean parseNetworkResponse(Response response, int id) throws IOException {
        String string = response.body().string();
        // JSON keys must match the bean's field names, since a plain Gson applies no naming
        // policy.
        return new Gson().fromJson(string, DepDetailDataBean.class);
    }
}

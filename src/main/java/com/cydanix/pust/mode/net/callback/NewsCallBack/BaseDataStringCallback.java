/*
 * Reads the body text of a response and deserializes it with Gson into BaseDataStringBean;
 * subclasses handle what comes back.
 */
package com.cydanix.pust.mode.net.callback.NewsCallBack;

import com.google.gson.Gson;
import com.cydanix.pust.mode.bean.NewDateBean.BaseDataStringBean;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Response;

/**
 * Turns the response text into BaseDataStringBean.
 */
public abstract class BaseDataStringCallback extends Callback<BaseDataStringBean> {

    @Override
    public BaseDataStringBean parseNetworkResponse(Response response, int id) throws IOException {
        String json = response.body().string();

        Gson gson = new Gson();
        // Text that is not valid JSON for this type raises Gson's unchecked JsonSyntaxException,
        // not an IOException.
        BaseDataStringBean baseDataStringBean = gson.fromJson(json, BaseDataStringBean.class);

        return baseDataStringBean;
    }
}

/*
 * Reads the whole response text and parses it as JSON into a BaseInfo, which the callback library
 * then passes on to the subclass.
 */
package com.cydanix.pust.mode.net.callback;

import com.google.gson.Gson;
import com.cydanix.pust.mode.bean.BaseInfo;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Response;

/**
 * Turns the response text into BaseInfo.
 */
public abstract class BaseCallback extends Callback<BaseInfo> {

    @Override
    public BaseInfo parseNetworkResponse(Response response, int id) throws IOException {
        // OkHttp lets a body be read only once.
        String json = response.body().string();

        Gson gson = new Gson();
        BaseInfo baseInfo = gson.fromJson(json, BaseInfo.class);

        return baseInfo;
    }
}

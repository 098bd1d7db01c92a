/*
 * Maps a response body onto TypeMessageBean by reading it as a string and parsing it with Gson;
 * subclasses implement the remaining callback methods.
 */
package com.cydanix.pust.mode.net.callback.NewsCallBack;

import com.google.gson.Gson;
import com.cydanix.pust.mode.bean.NewDateBean.TypeMessageBean;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Response;

/**
 * Turns the response text into TypeMessageBean.
 */
public abstract class MessageAppServerMsgListByTypeCallback extends Callback<TypeMessageBean> {

    @Override
    public TypeMessageBean parseNetworkResponse(Response response, int id) throws IOException {
        // Consumes the body, so it can be read only once.
        String json = response.body().string();

        Gson gson = new Gson();
        // Missing keys leave fields at their defaults.
        TypeMessageBean typeMessageBean = gson.fromJson(json, TypeMessageBean.class);

        return typeMessageBean;
    }
}

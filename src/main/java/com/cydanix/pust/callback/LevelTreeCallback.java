/*
 * Converts a response into a LevelTreeBean by reading the body as text and mapping it with a fresh
 * Gson instance; subclasses supply the rest.
 */
package com.cydanix.pust.callback;

import com.google.gson.Gson;
import com.cydanix.pust.bean.LevelTreeBean;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Response;

/**
 * Turns the response text into a LevelTreeBean.
 */
public abstract class LevelTreeCallback extends Callback<LevelTreeBean> {

    @Override
    public LevelTreeBean parseNetworkResponse(Response response, int id) throws IOException {
        String string = response.body().string();
        // Malformed JSON throws Gson's unchecked JsonSyntaxException rather than IOException.
        return new Gson().fromJson(string, LevelTreeBean.class);
    }
}

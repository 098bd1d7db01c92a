/*
 * Parses a LiuLangJilvDataBean from each reply so subclasses receive the object, not raw text.
 */
package com.cydanix.pust.callback.NewsCallBack;

import com.google.gson.Gson;
import com.cydanix.pust.bean.NewDateBean.LiuLangJilvDataBean;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Response;

/**
 * Turns the response text into a LiuLangJilvDataBean.
 */
public abstract class LiuLangJilvDataCallback extends Callback<LiuLangJilvDataBean> {

    @Override
    public LiuLangJilvDataBean parseNetworkResponse(Response response, int id) throws IOException {
        String string = response.body().string();
        // An empty body gives null here, so handlers must allow for it; malformed JSON throws
        // JsonSyntaxException.
        return new Gson().fromJson(string, LiuLangJilvDataBean.class);
    }
}

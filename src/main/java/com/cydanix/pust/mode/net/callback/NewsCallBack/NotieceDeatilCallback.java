/*
 * Gives okhttp-utils a parser that turns a response's JSON text into NotieceDeatilDataBean;
 * subclasses supply the success and failure handlers that receive it.
 */
package com.cydanix.pust.mode.net.callback.NewsCallBack;

import com.google.gson.Gson;
import com.cydanix.pust.mode.bean.NewDateBean.NotieceDeatilDataBean;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Response;

/**
 * Turns the response text into NotieceDeatilDataBean.
 */
public abstract class NotieceDeatilCallback extends Callback<NotieceDeatilDataBean> {

    @Override
    public NotieceDeatilDataBean parseNetworkResponse(Response response, int id) throws IOException {
        String json = response.body().string();

        Gson gson = new Gson();
        // Keys are matched to the bean's fields by name; a body holding no JSON gives null, and
        // malformed JSON throws Gson's unchecked JsonSyntaxException.
        NotieceDeatilDataBean notieceDeatilDataBean = gson.fromJson(json, NotieceDeatilDataBean.class);

        return notieceDeatilDataBean;
    }
}

/*
 * Maps the whole response body onto NoticeSeeDataBean with Gson, and leaves onResponse and onError
 * to the concrete subclass.
 */
package com.cydanix.pust.mode.net.callback.NewsCallBack;

import com.google.gson.Gson;
import com.cydanix.pust.mode.bean.NewDateBean.NoticeSeeDataBean;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Response;

/**
 * Turns the response text into NoticeSeeDataBean.
 */
public abstract class NotcieSeeCallback extends Callback<NoticeSeeDataBean> {

    @Override
    public NoticeSeeDataBean parseNetworkResponse(Response response, int id) throws IOException {
        // string() drains the body in one go, so nothing else can read this response afterwards.
        String json = response.body().string();

        Gson gson = new Gson();
        NoticeSeeDataBean noticeSeeDataBean = gson.fromJson(json, NoticeSeeDataBean.class);

        return noticeSeeDataBean;
    }
}

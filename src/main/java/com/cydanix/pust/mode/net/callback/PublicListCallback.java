/*
 * Supplies okhttp-utils with a parser from response text to PublicListBean; only the result
 * handlers are left to subclasses.
 */
package com.cydanix.pust.mode.net.callback;

import com.google.gson.Gson;
import com.cydanix.pust.mode.bean.PublicListBean;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Response;

/**
 * Turns the response text into PublicListBean.
 */
public abstract class PublicListCallback extends Callback<PublicListBean> {

    @Override
    public PublicListBean parseNetworkResponse(Response response, int id) throws IOException {
        // Reading the body this way consumes it, so no other code can see the raw text afterwards.
        String json = response.body().string();

        Gson gson = new Gson();
        PublicListBean publicListBean = gson.fromJson(json, PublicListBean.class);

        return publicListBean;
    }
}

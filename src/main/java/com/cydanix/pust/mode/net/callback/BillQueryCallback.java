/*
 * Reads a whole HTTP response body as text and maps it with Gson onto BillQueryBean; subclasses
 * supply the remaining callback handling.
 */
package com.cydanix.pust.mode.net.callback;

import com.google.gson.Gson;
import com.cydanix.pust.mode.bean.BillQueryBean;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Response;

/**
 * Turns the response text into BillQueryBean.
 */
public abstract class BillQueryCallback extends Callback<BillQueryBean> {

    @Override
    public BillQueryBean parseNetworkResponse(Response response, int id) throws IOException {
        // string() loads the entire body into memory and consumes it, so the body cannot be read a
        // second time.
        String json = response.body().string();

        Gson gson = new Gson();
        BillQueryBean billQueryBean = gson.fromJson(json, BillQueryBean.class);

        return billQueryBean;
    }
}

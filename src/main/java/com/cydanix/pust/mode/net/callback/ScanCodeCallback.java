/*
 * Turns each response body into a ScanCodeBean through Gson, handing the typed result to the
 * subclass's onResponse.
 */
package com.cydanix.pust.mode.net.callback;

import com.google.gson.Gson;
import com.cydanix.pust.mode.bean.ScanCodeBean;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Response;

/**
 * Turns the response text into ScanCodeBean.
 */
public abstract class ScanCodeCallback extends Callback<ScanCodeBean> {

    @Override
    public ScanCodeBean parseNetworkResponse(Response response, int id) throws IOException {
        String json = response.body().string();

        Gson gson = new Gson();
        // A body with no JSON yields null here rather than an exception.
        ScanCodeBean scanCodeBean = gson.fromJson(json, ScanCodeBean.class);

        return scanCodeBean;
    }
}

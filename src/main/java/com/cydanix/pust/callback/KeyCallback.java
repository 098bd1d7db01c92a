/*
 * Parses each response body into a KeyBean with Gson and leaves the remaining callback methods to
 * subclasses.
 */
package com.cydanix.pust.callback;

import com.google.gson.Gson;
import com.cydanix.pust.mode.bean.KeyBean;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Response;

/**
 * Turns the response text into a KeyBean.
 */
public abstract class KeyCallback extends Callback<KeyBean> {

    @Override
    public KeyBean parseNetworkResponse(Response response, int id) throws IOException {
        // Reads the whole body into memory and consumes it, so it cannot be read again.
        String string = response.body().string();
        return new Gson().fromJson(string, KeyBean.class);
    }
}

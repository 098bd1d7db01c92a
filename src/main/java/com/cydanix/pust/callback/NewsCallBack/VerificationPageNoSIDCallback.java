/*
 * Parses a response body into the generic BaseInfo bean with Gson, and concrete subclasses receive
 * that bean.
 */
package com.cydanix.pust.callback.NewsCallBack;

import com.google.gson.Gson;
import com.cydanix.pust.bean.BaseInfo;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Response;

public abstract class VerificationPageNoSIDCallback extends Callback<BaseInfo> {

    @Override
    public BaseInfo parseNetworkResponse(Response response, int id) throws IOException {
        // Reads the full body as text, which consumes and closes it.
        String string = response.body().string();
        BaseInfo info = new Gson().fromJson( string, BaseInfo.class);
        return info;
    }
}

/*
 * Parses a response body into the shared BaseInfo type with Gson, taking the same steps as
 * VerificationPageNoSIDCallback.
 */
package com.cydanix.pust.mode.net.callback.NewsCallBack;

import com.google.gson.Gson;
import com.cydanix.pust.mode.bean.BaseInfo;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Response;

public abstract class VerificationPageCallback extends Callback<BaseInfo> {

    @Override
    public BaseInfo parseNetworkResponse(Response response, int id) throws IOException {
        String response_out = response.body().string();

          Gson gson =new Gson();

          // Any JSON keys beyond BaseInfo's fields are dropped without error.
          BaseInfo baseInfo = gson.fromJson(response_out, BaseInfo.class);

        return baseInfo;
    }
}

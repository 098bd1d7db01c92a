/*
 * Reads the response text and maps it onto BaseInfo. The parsing steps match those of
 * VerificationPageCallback.
 */
package com.cydanix.pust.mode.net.callback.NewsCallBack;

import com.google.gson.Gson;
import com.cydanix.pust.mode.bean.BaseInfo;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Response;

public abstract class VerificationPageNoSIDCallback extends Callback<BaseInfo> {

    @Override
    public BaseInfo parseNetworkResponse(Response response, int id) throws IOException {
        String response_content = response.body().string();

        Gson gson = new Gson();

        BaseInfo baseInfo = gson.fromJson(response_content, BaseInfo.class);
        // An empty body returns null here, so callers must handle a null BaseInfo.
        return baseInfo;
    }
}

/*
 * Base for callbacks whose reply is UploadFileBean JSON; subclasses handle the parsed result.
 */
package com.cydanix.pust.callback;

import com.google.gson.Gson;
import com.cydanix.pust.mode.bean.UploadFileBean;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Response;

/**
 * Turns the response text into a UploadFileBean.
 */
public abstract class UploadFileCallback extends Callback<UploadFileBean> {

    @Override
    public UploadFileBean parseNetworkResponse(Response response, int id) throws IOException {
        String string = response.body().string();
        // An empty body gives null; malformed JSON throws JsonSyntaxException.
        return new Gson().fromJson(string, UploadFileBean.class);
    }
}

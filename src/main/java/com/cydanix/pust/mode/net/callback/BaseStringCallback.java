package com.cydanix.pust.mode.net.callback;

import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Response;

/**
 * Hands the response text on unparsed; the caller reads the JSON itself.
 */
public abstract class BaseStringCallback extends Callback<String> {

    @Override
    public String parseNetworkResponse(Response response, int id) throws IOException {
        return response.body().string();
    }
}

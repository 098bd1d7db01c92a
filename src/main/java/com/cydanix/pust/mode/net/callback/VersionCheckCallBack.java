/*
 * Builds a VersionUpdateBean from the JSON text of a response so that subclasses receive typed
 * data in onResponse.
 */
package com.cydanix.pust.mode.net.callback;

import com.google.gson.Gson;
import com.cydanix.pust.mode.bean.VersionUpdateBean;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Response;

/**
 * Turns the response text into VersionUpdateBean.
 */
public abstract class VersionCheckCallBack extends Callback<VersionUpdateBean> {

    @Override
    public VersionUpdateBean parseNetworkResponse(Response response, int id) throws IOException {
        // The whole body is read into one string and closed before parsing starts.
        String json = response.body().string();

        Gson gson = new Gson();
        VersionUpdateBean versionUpdateBean = gson.fromJson(json, VersionUpdateBean.class);

        return versionUpdateBean;
    }
}

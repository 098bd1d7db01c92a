/*
 * Maps response JSON onto VisitorBean with a new Gson per call, leaving the result and error
 * handlers to subclasses.
 */
package com.cydanix.pust.mode.net.callback;

import com.google.gson.Gson;
import com.cydanix.pust.mode.bean.VisitorBean;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Response;

/**
 * Turns the response text into VisitorBean.
 */
public abstract class VisitorCallback extends Callback<VisitorBean> {

    @Override
    public VisitorBean parseNetworkResponse(Response response, int id) throws IOException {
        String json = response.body().string();

        Gson gson = new Gson();
        // Unknown JSON keys are ignored, and missing ones leave the fields at their defaults.
        VisitorBean visitorBean = gson.fromJson(json, VisitorBean.class);

        return visitorBean;
    }
}

/*
 * Reads a response body as JSON text and maps it onto TotalCountTypeUserTotalDataBean, leaving
 * result handling to subclasses.
 */
package com.cydanix.pust.mode.net.callback.NewsCallBack;

import com.google.gson.Gson;
import com.cydanix.pust.mode.bean.NewDateDataBean.TotalCountTypeUserTotalDataBean;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Response;

public abstract class TotalCountTypeUserTotalDataCallback extends Callback<TotalCountTypeUserTotalDataBean> {


    @Override
    public TotalCountTypeUserTotalDataBean parseNetworkResponse(Response response, int id) throws IOException {

        String string = response.body().string();
        Gson gson = new Gson();
        // Gson fills only fields whose names match JSON keys. Missing keys leave Java defaults and
        // extra keys are ignored.
        TotalCountTypeUserTotalDataBean totalCountTypeUserTotalDataBean = gson.fromJson(string,TotalCountTypeUserTotalDataBean.class);
        return totalCountTypeUserTotalDataBean;
    }
}

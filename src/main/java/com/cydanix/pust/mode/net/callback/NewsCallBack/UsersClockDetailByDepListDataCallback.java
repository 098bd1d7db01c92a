/*
 * Reads a response body into a UsersClockDetailByDepDataBean using a plain Gson instance, so
 * subclasses receive the typed bean instead of raw JSON text.
 */
package com.cydanix.pust.mode.net.callback.NewsCallBack;

import com.google.gson.Gson;
import com.cydanix.pust.mode.bean.NewDateDataBean.UsersClockDetailByDepDataBean;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Response;

public abstract class UsersClockDetailByDepListDataCallback extends Callback<UsersClockDetailByDepDataBean> {
    @Override
    public UsersClockDetailByDepDataBean parseNetworkResponse(Response response, int id) throws IOException {
        String UsersClockDetailByDepDataBeanStr = response.body().string();
        Gson gsonBuilder = new Gson();
        // gsonBuilder is an ordinary Gson with default settings, so field names must match the
        // JSON keys exactly.
        UsersClockDetailByDepDataBean usersClockDetailByDepDataBean = gsonBuilder.fromJson(UsersClockDetailByDepDataBeanStr,UsersClockDetailByDepDataBean.class);
        return usersClockDetailByDepDataBean;
    }
}

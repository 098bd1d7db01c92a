/*
 * Maps the raw JSON body of a response onto UserApplicationListDataBean for subclasses to consume.
 */
package com.cydanix.pust.mode.net.callback.NewsCallBack;

import com.google.gson.Gson;
import com.cydanix.pust.mode.bean.NewDateBean.UserApplicationListDataBean;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Response;

public abstract class UserApplicationListDataCallback extends Callback<UserApplicationListDataBean> {
    @Override
    public UserApplicationListDataBean parseNetworkResponse(Response response, int id) throws IOException {
        String string = response.body().string();
        Gson gson = new Gson();
        // An empty body yields null rather than an exception, so handlers must expect a null bean.
        // Malformed JSON throws Gson's unchecked JsonSyntaxException instead.
        UserApplicationListDataBean userApplicationListDataBean = gson.fromJson(string,UserApplicationListDataBean.class);
        return userApplicationListDataBean;
    }
}

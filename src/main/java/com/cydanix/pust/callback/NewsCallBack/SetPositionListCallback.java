/*
 * Base for requests whose reply is SetPositionListDataBean JSON; subclasses receive the parsed
 * result.
 */
package com.cydanix.pust.callback.NewsCallBack;

import com.google.gson.Gson;
import com.cydanix.pust.bean.NewDateBean.SetPositionListDataBean;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Response;

/**
 * Turns the response text into a SetPositionListDataBean.
 */
public abstract class SetPositionListCallback extends Callback<SetPositionListDataBean> {

    @Override
    public SetPositionListDataBean parseNetworkResponse(Response response, int id) throws IOException {
        // The body is read completely and consumed, so no later code can read it again.
        String string = response.body().string();
        return new Gson().fromJson(string, SetPositionListDataBean.class);
    }
}

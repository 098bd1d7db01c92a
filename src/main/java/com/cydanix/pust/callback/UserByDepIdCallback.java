/*
 * Base for requests answered with UserByDepIdBean JSON; subclasses receive the parsed object.
 */
package com.cydanix.pust.callback;

import com.google.gson.Gson;
import com.cydanix.pust.bean.UserByDepIdBean;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Response;

/**
 * Turns the response text into a UserByDepIdBean.
 */
public abstract class UserByDepIdCallback extends Callback<UserByDepIdBean> {

    @Override
    public UserByDepIdBean parseNetworkResponse(Response response, int id) throws IOException {
        // The body is consumed by this read and cannot be read again.
        String string = response.body().string();
        return new Gson().fromJson(string, UserByDepIdBean.class);
    }
}

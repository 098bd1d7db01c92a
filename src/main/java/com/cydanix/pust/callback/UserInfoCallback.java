/*
 * Base for callbacks whose reply is UserInfo1DateBean JSON; subclasses handle the parsed result.
 */
package com.cydanix.pust.callback;

import com.google.gson.Gson;
import com.cydanix.pust.bean.NewDateBean.UserInfo1DateBean;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Response;

/**
 * Turns the response text into a UserInfo1DateBean.
 */
public abstract class UserInfoCallback extends Callback<UserInfo1DateBean> {

    @Override
    public UserInfo1DateBean parseNetworkResponse(Response response, int id) throws IOException {
        String string = response.body().string();
        // Missing JSON fields keep Java defaults; an empty body yields null.
        return new Gson().fromJson(string, UserInfo1DateBean.class);
    }
}

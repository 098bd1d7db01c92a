/*
 * Base for callbacks whose reply is UserApplyJionRecordListBean JSON; subclasses handle the object
 * parsed here.
 */
package com.cydanix.pust.callback.NewsCallBack;

import com.google.gson.Gson;
import com.cydanix.pust.mode.bean.RequestBean.UserApplyJionRecordListBean;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Response;

/**
 * Turns the response text into a UserApplyJionRecordListBean.
 */
public abstract class UserApplyJionRecordListCallback extends Callback<UserApplyJionRecordListBean> {

    @Override
    public UserApplyJionRecordListBean parseNetworkResponse(Response response, int id) throws IOException {
        String string = response.body().string();
        // An empty body returns null, and JSON fields the bean lacks are ignored.
        return new Gson().fromJson(string, UserApplyJionRecordListBean.class);
    }
}

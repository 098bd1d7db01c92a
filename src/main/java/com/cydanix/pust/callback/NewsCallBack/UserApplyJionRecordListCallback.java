package com.cydanix.pust.callback.NewsCallBack;

import com.google.gson.Gson;
import com.cydanix.pust.bean.NewDateBean.UserApplyJionRecordListDateBean;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Response;

/**
 * Turns the response text into a UserApplyJionRecordListDateBean.
 */
public abstract class UserApplyJionRecordListCallback extends Callback<UserApplyJionRecordListDateBean> {

    @Override
    public UserApplyJionRecordListDateBean parseNetworkResponse(Response response, int id) throws IOException {
        String string = response.body().string();
        return new Gson().fromJson(string, UserApplyJionRecordListDateBean.class);
    }
}

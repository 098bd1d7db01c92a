/*
 * Deserializes the full response text into a UserTotalDataBean, creating a new Gson instance on
 * each call.
 */
package com.cydanix.pust.mode.net.callback.NewsCallBack;

import com.google.gson.Gson;
import com.cydanix.pust.mode.bean.NewDateBean.UserTotalDataBean;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Response;

public abstract class UserTotalDataBeanCallback extends Callback<UserTotalDataBean> {

    @Override
    public UserTotalDataBean parseNetworkResponse(Response response, int id) throws IOException {
        String userTotalDataBeanStr = response.body().string();
        Gson gson=new Gson();
        // Bean fields absent from the JSON keep their Java defaults, so a 0 or null may mean the
        // key was missing.
        UserTotalDataBean userTotalDataBean = gson.fromJson(userTotalDataBeanStr,UserTotalDataBean.class);
        return userTotalDataBean;
    }
}

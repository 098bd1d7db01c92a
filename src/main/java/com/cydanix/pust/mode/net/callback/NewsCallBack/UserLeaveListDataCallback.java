/*
 * Converts a response into a userLeaveListDataBean by reading the body to a string and handing
 * that string to Gson.
 */
package com.cydanix.pust.mode.net.callback.NewsCallBack;

import com.google.gson.Gson;
import com.cydanix.pust.mode.bean.NewDateBean.userLeaveListDataBean;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Response;

public abstract class UserLeaveListDataCallback extends Callback<userLeaveListDataBean> {
    @Override
    public userLeaveListDataBean parseNetworkResponse(Response response, int id) throws IOException {

        // The body is consumed here and cannot be read a second time from this response.
        String  userLeaveListDataBeanStr = response.body().string();

        Gson gson = new Gson();
        userLeaveListDataBean baseInfo =  gson.fromJson(userLeaveListDataBeanStr, userLeaveListDataBean.class);
           return  baseInfo;
    }
}

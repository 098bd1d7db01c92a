/*
 * Parses a response body into a UserPhoneDateBean through Gson and returns it as this callback's
 * typed result.
 */
package com.cydanix.pust.mode.net.callback.NewsCallBack;

import com.google.gson.Gson;
import com.cydanix.pust.mode.bean.NewDateBean.UserPhoneDateBean;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Response;

public abstract class UserPhoneCallback extends Callback<UserPhoneDateBean> {
    @Override
    public UserPhoneDateBean parseNetworkResponse(Response response, int id) throws IOException {

        // The local String reuses the bean type's name. In UserPhoneDateBean.class the name still
        // means the type, because a class literal needs a type.
        String  UserPhoneDateBean = response.body().string();

        Gson gson = new Gson();
        UserPhoneDateBean userPhoneDateBean =  gson.fromJson(UserPhoneDateBean, UserPhoneDateBean.class);
           return  userPhoneDateBean;
    }
}

package com.cydanix.pust.callback.NewsCallBack;

import com.google.gson.Gson;
import com.cydanix.pust.bean.NewDateBean.CompanyQueryByNameDataBean;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Response;

/**
 * Turns the response text into a CompanyQueryByNameDataBean.
 */
public abstract class CompanyQueryByNameCallback extends Callback<CompanyQueryByNameDataBean> {

    @Override
    public CompanyQueryByNameDataBean parseNetworkResponse(Response response, int id) throws IOException {
        String string = response.body().string();
        return new Gson().fromJson(string, CompanyQueryByNameDataBean.class);
    }
}

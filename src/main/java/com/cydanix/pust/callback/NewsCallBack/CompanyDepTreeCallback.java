package com.cydanix.pust.callback.NewsCallBack;

import com.google.gson.Gson;
import com.cydanix.pust.bean.NewDateBean.CompanyDepTreeDateBean;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Response;

/**
 * Turns the response text into a CompanyDepTreeDateBean.
 */
public abstract class CompanyDepTreeCallback extends Callback<CompanyDepTreeDateBean> {

    @Override
    public CompanyDepTreeDateBean parseNetworkResponse(Response response, int id) throws IOException {
        String string = response.body().string();
        return new Gson().fromJson(string, CompanyDepTreeDateBean.class);
    }
}

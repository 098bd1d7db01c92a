/*
 * Reads a response body as a string and maps it with Gson onto CompanyTypeListBean; subclasses
 * complete the callback.
 */
package com.cydanix.pust.mode.net.callback.NewsCallBack;

import com.google.gson.Gson;
import com.cydanix.pust.mode.bean.NewDateBean.CompanyTypeListBean;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Response;

/**
 * Turns the response text into CompanyTypeListBean.
 */
public abstract class CompanyTypeListCallback extends Callback<CompanyTypeListBean> {

    @Override
    public CompanyTypeListBean parseNetworkResponse(Response response, int id) throws IOException {
        // Consumes the body, so it cannot be read again.
        String json = response.body().string();

        Gson gson = new Gson();
        // Invalid JSON throws Gson's unchecked JsonSyntaxException rather than an IOException.
        CompanyTypeListBean companyTypeListBean = gson.fromJson(json, CompanyTypeListBean.class);

        return companyTypeListBean;
    }
}

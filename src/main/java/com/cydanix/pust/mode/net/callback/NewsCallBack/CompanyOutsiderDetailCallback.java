/*
 * Reads the full response body and maps it with Gson onto CompanyOutsiderDetailDateBean; because
 * the class is abstract, subclasses supply the rest of the callback.
 */
package com.cydanix.pust.mode.net.callback.NewsCallBack;

import com.google.gson.Gson;
import com.cydanix.pust.mode.bean.NewDateBean.CompanyOutsiderDetailDateBean;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Response;

/**
 * Turns the response text into CompanyOutsiderDetailDateBean.
 */
public abstract class CompanyOutsiderDetailCallback extends Callback<CompanyOutsiderDetailDateBean> {

    @Override
    public CompanyOutsiderDetailDateBean parseNetworkResponse(Response response, int id) throws IOException {
        // The body is read into memory in one go and is consumed by this call.
        String json = response.body().string();

        Gson gson = new Gson();
        // Malformed text raises Gson's unchecked JsonSyntaxException.
        CompanyOutsiderDetailDateBean companyOutsiderDetailDateBean = gson.fromJson(json, CompanyOutsiderDetailDateBean.class);

        return companyOutsiderDetailDateBean;
    }
}

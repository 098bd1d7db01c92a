/*
 * Deserializes a response into CompanyDetailDataBean by reading the body as text and giving it to
 * Gson; the remaining callback work is left to subclasses.
 */
package com.cydanix.pust.mode.net.callback.NewsCallBack;

import com.google.gson.Gson;
import com.cydanix.pust.mode.bean.NewDateBean.CompanyDetailDataBean;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Response;

/**
 * Turns the response text into CompanyDetailDataBean.
 */
public abstract class CompanyDetailCallback extends Callback<CompanyDetailDataBean> {

    @Override
    public CompanyDetailDataBean parseNetworkResponse(Response response, int id) throws IOException {
        String json = response.body().string();

        Gson gson = new Gson();
        // Keys without a matching field are ignored, and fields with no key keep their default
        // values.
        CompanyDetailDataBean companyDetailDataBean = gson.fromJson(json, CompanyDetailDataBean.class);

        return companyDetailDataBean;
    }
}

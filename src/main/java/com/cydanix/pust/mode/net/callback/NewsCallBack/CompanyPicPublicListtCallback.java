/*
 * Turns a response into a CompanyPicPublicListDataBean by reading the body string and
 * deserializing it with Gson; concrete subclasses handle the resulting bean.
 */
package com.cydanix.pust.mode.net.callback.NewsCallBack;

import com.google.gson.Gson;
import com.cydanix.pust.mode.bean.NewDateBean.CompanyPicPublicListDataBean;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Response;

/**
 * Turns the response text into CompanyPicPublicListDataBean.
 */
public abstract class CompanyPicPublicListtCallback extends Callback<CompanyPicPublicListDataBean> {

    @Override
    public CompanyPicPublicListDataBean parseNetworkResponse(Response response, int id) throws IOException {
        // string() reads the entire body and consumes it, so a second read is not possible.
        String json = response.body().string();

        // A fresh Gson per call keeps separate responses independent.
        Gson gson = new Gson();
        CompanyPicPublicListDataBean companyPicPublicListDataBean = gson.fromJson(json, CompanyPicPublicListDataBean.class);

        return companyPicPublicListDataBean;
    }
}

/*
 * Reads the body text of a response and uses Gson to build a CompanyTenantsStatisticsDataBean;
 * subclasses implement the remaining callback methods.
 */
package com.cydanix.pust.mode.net.callback.NewsCallBack;

import com.google.gson.Gson;
import com.cydanix.pust.mode.bean.NewDateBean.CompanyTenantsStatisticsDataBean;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Response;

/**
 * Turns the response text into CompanyTenantsStatisticsDataBean.
 */
public abstract class CompanyTenantsStatisticsCallback extends Callback<CompanyTenantsStatisticsDataBean> {

    @Override
    public CompanyTenantsStatisticsDataBean parseNetworkResponse(Response response, int id) throws IOException {
        // This loads the whole body into memory and consumes it.
        String json = response.body().string();

        Gson gson = new Gson();
        // Extra JSON keys are ignored, missing ones leave default values, and malformed text
        // throws Gson's unchecked JsonSyntaxException.
        CompanyTenantsStatisticsDataBean companyTenantsStatisticsDataBean = gson.fromJson(json, CompanyTenantsStatisticsDataBean.class);

        return companyTenantsStatisticsDataBean;
    }
}

/*
 * Reads the whole response body and maps it with Gson onto financialInFeeAppStatisticsNewDataBean,
 * a type name that starts with a lowercase letter; subclasses handle the result.
 */
package com.cydanix.pust.mode.net.callback.NewsCallBack;

import com.google.gson.Gson;
import com.cydanix.pust.mode.bean.NewDateBean.financialInFeeAppStatisticsNewDataBean;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Response;

/**
 * Turns the response text into financialInFeeAppStatisticsNewDataBean.
 */
public abstract class FinancialInFeeAppStatisticsNewDataCallback extends Callback<financialInFeeAppStatisticsNewDataBean> {

    @Override
    public financialInFeeAppStatisticsNewDataBean parseNetworkResponse(Response response, int id) throws IOException {
        // This call consumes the body, so it cannot be read again.
        String json = response.body().string();

        Gson gson = new Gson();
        // Malformed JSON throws Gson's unchecked JsonSyntaxException, not an IOException.
        financialInFeeAppStatisticsNewDataBean bean = gson.fromJson(json, financialInFeeAppStatisticsNewDataBean.class);

        return bean;
    }
}

/*
 * Parses the body into financialInFeeAppStatisticsDataBean, whose data field is a list of item
 * name and total pairs, leaving further handling to subclasses.
 */
package com.cydanix.pust.callback.NewsCallBack;

import com.google.gson.Gson;
import com.cydanix.pust.bean.NewDateBean.financialInFeeAppStatisticsDataBean;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Response;

/**
 * Turns the response text into a financialInFeeAppStatisticsDataBean.
 */
public abstract class FinancialInFeeAppStatisticsDataCallback extends Callback<financialInFeeAppStatisticsDataBean> {

    @Override
    public financialInFeeAppStatisticsDataBean parseNetworkResponse(Response response, int id) throws IOException {
        // The whole body is buffered as a string, and the body is closed before Gson sees it.
        String string = response.body().string();
        return new Gson().fromJson(string, financialInFeeAppStatisticsDataBean.class);
    }
}

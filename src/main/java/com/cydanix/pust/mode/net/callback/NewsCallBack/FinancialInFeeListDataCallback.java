/*
 * Reads the response body as one string and deserializes it with Gson into
 * FinancialInFeeListDataBean; the other callback methods are left to subclasses.
 */
package com.cydanix.pust.mode.net.callback.NewsCallBack;

import com.google.gson.Gson;
import com.cydanix.pust.mode.bean.NewDateBean.FinancialInFeeListDataBean;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Response;

/**
 * Turns the response text into FinancialInFeeListDataBean.
 */
public abstract class FinancialInFeeListDataCallback extends Callback<FinancialInFeeListDataBean> {

    @Override
    public FinancialInFeeListDataBean parseNetworkResponse(Response response, int id) throws IOException {
        // string() consumes the body, so a second read fails.
        String json = response.body().string();

        // A new Gson is made on each call, so separate responses share no state.
        Gson gson = new Gson();
        FinancialInFeeListDataBean financialInFeeListDataBean = gson.fromJson(json, FinancialInFeeListDataBean.class);

        return financialInFeeListDataBean;
    }
}

/*
 * Takes the body text of a response and has Gson build a FinancialInFeeChargeDataBean from it;
 * concrete subclasses complete the callback.
 */
package com.cydanix.pust.mode.net.callback.NewsCallBack;

import com.google.gson.Gson;
import com.cydanix.pust.mode.bean.NewDateBean.FinancialInFeeChargeDataBean;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Response;

/**
 * Turns the response text into FinancialInFeeChargeDataBean.
 */
public abstract class FinancialInFeeChargeDataCallback extends Callback<FinancialInFeeChargeDataBean> {

    @Override
    public FinancialInFeeChargeDataBean parseNetworkResponse(Response response, int id) throws IOException {
        // The entire body is loaded into memory and consumed here.
        String json = response.body().string();

        Gson gson = new Gson();
        // Keys with no matching field are skipped, and fields with no matching key keep their
        // defaults.
        FinancialInFeeChargeDataBean financialInFeeChargeDataBean = gson.fromJson(json, FinancialInFeeChargeDataBean.class);

        return financialInFeeChargeDataBean;
    }
}

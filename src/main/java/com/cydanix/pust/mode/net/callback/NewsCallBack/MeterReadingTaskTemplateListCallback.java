/*
 * Reads a whole response body and uses Gson to build a MeterReadingTaskTemplateListDataBean from
 * it; subclasses supply the rest of the callback.
 */
package com.cydanix.pust.mode.net.callback.NewsCallBack;

import com.google.gson.Gson;
import com.cydanix.pust.mode.bean.NewDateBean.MeterReadingTaskTemplateListDataBean;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Response;

/**
 * Turns the response text into MeterReadingTaskTemplateListDataBean.
 */
public abstract class MeterReadingTaskTemplateListCallback extends Callback<MeterReadingTaskTemplateListDataBean> {

    @Override
    public MeterReadingTaskTemplateListDataBean parseNetworkResponse(Response response, int id) throws IOException {
        // The body is loaded into memory in full and consumed by this call.
        String json = response.body().string();

        // A new Gson per call keeps separate responses independent.
        Gson gson = new Gson();
        // Absent keys keep their defaults.
        MeterReadingTaskTemplateListDataBean meterReadingTaskTemplateListDataBean = gson.fromJson(json, MeterReadingTaskTemplateListDataBean.class);

        return meterReadingTaskTemplateListDataBean;
    }
}

/*
 * Turns a response into a MeterReadingTaskTemplateDetailDataBean by reading the full body string
 * and parsing it with Gson; the abstract class leaves the remaining callback methods to
 * subclasses.
 */
package com.cydanix.pust.mode.net.callback.NewsCallBack;

import com.google.gson.Gson;
import com.cydanix.pust.mode.bean.NewDateBean.MeterReadingTaskTemplateDetailDataBean;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Response;

/**
 * Turns the response text into MeterReadingTaskTemplateDetailDataBean.
 */
public abstract class MeterReadingTaskTemplateDetailCallback extends Callback<MeterReadingTaskTemplateDetailDataBean> {

    @Override
    public MeterReadingTaskTemplateDetailDataBean parseNetworkResponse(Response response, int id) throws IOException {
        // string() consumes the body, so it cannot be read again.
        String json = response.body().string();

        Gson gson = new Gson();
        // Malformed JSON throws Gson's unchecked JsonSyntaxException rather than an IOException.
        MeterReadingTaskTemplateDetailDataBean meterReadingTaskTemplateDetailDataBean = gson.fromJson(json, MeterReadingTaskTemplateDetailDataBean.class);

        return meterReadingTaskTemplateDetailDataBean;
    }
}

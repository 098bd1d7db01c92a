/*
 * Reads the full response body and has Gson build a MeterReadingTaskDetailDataBean from the text;
 * being abstract, the class leaves the other callback methods to subclasses.
 */
package com.cydanix.pust.mode.net.callback.NewsCallBack;

import com.google.gson.Gson;
import com.cydanix.pust.mode.bean.NewDateBean.MeterReadingTaskDetailDataBean;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Response;

/**
 * Turns the response text into MeterReadingTaskDetailDataBean.
 */
public abstract class MeterReadingTaskDetailDataCallback extends Callback<MeterReadingTaskDetailDataBean> {

    @Override
    public MeterReadingTaskDetailDataBean parseNetworkResponse(Response response, int id) throws IOException {
        // string() buffers the whole body in memory and consumes it.
        String json = response.body().string();

        Gson gson = new Gson();
        // Malformed JSON raises Gson's unchecked JsonSyntaxException, not an IOException.
        MeterReadingTaskDetailDataBean meterReadingTaskDetailDataBean = gson.fromJson(json, MeterReadingTaskDetailDataBean.class);

        return meterReadingTaskDetailDataBean;
    }
}

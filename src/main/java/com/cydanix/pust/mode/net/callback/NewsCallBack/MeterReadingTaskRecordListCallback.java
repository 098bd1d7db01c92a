/*
 * Reads a response body as one string and maps it with Gson onto
 * MeterReadingTaskRecordListDataBean; because the class is abstract, subclasses complete the
 * callback.
 */
package com.cydanix.pust.mode.net.callback.NewsCallBack;

import com.google.gson.Gson;
import com.cydanix.pust.mode.bean.NewDateBean.MeterReadingTaskRecordListDataBean;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Response;

/**
 * Turns the response text into MeterReadingTaskRecordListDataBean.
 */
public abstract class MeterReadingTaskRecordListCallback extends Callback<MeterReadingTaskRecordListDataBean> {

    @Override
    public MeterReadingTaskRecordListDataBean parseNetworkResponse(Response response, int id) throws IOException {
        // This consumes the body, so a later read is not possible.
        String json = response.body().string();

        Gson gson = new Gson();
        // Invalid JSON makes Gson throw its unchecked JsonSyntaxException, which is not an
        // IOException.
        MeterReadingTaskRecordListDataBean meterReadingTaskRecordListDataBean = gson.fromJson(json, MeterReadingTaskRecordListDataBean.class);

        return meterReadingTaskRecordListDataBean;
    }
}

/*
 * Reads the body text and deserializes it with Gson into MeterReadingTaskStatisticsDataBean, a
 * type from the NewDateDataBean package; subclasses handle the rest of the callback.
 */
package com.cydanix.pust.mode.net.callback.NewsCallBack;

import com.google.gson.Gson;
import com.cydanix.pust.mode.bean.NewDateDataBean.MeterReadingTaskStatisticsDataBean;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Response;

/**
 * Turns the response text into MeterReadingTaskStatisticsDataBean.
 */
public abstract class MeterReadingTaskStatisticsListDataCallback extends Callback<MeterReadingTaskStatisticsDataBean> {

    @Override
    public MeterReadingTaskStatisticsDataBean parseNetworkResponse(Response response, int id) throws IOException {
        // The entire body is buffered and consumed here, so it is readable only once.
        String json = response.body().string();

        Gson gson = new Gson();
        // Unknown keys are skipped, and missing ones leave fields at their default values.
        MeterReadingTaskStatisticsDataBean meterReadingTaskStatisticsDataBean = gson.fromJson(json, MeterReadingTaskStatisticsDataBean.class);

        return meterReadingTaskStatisticsDataBean;
    }
}

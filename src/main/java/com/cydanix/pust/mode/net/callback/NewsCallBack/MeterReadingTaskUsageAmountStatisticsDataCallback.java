/*
 * Reads the response text and maps it with Gson onto
 * MeterReadingTaskUsageAmountStatisticsDataBean, a type from the NewDateDataBean package; because
 * the class is abstract, subclasses implement the remaining callback methods.
 */
package com.cydanix.pust.mode.net.callback.NewsCallBack;

import com.google.gson.Gson;
import com.cydanix.pust.mode.bean.NewDateDataBean.MeterReadingTaskUsageAmountStatisticsDataBean;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Response;

/**
 * Turns the response text into MeterReadingTaskUsageAmountStatisticsDataBean.
 */
public abstract class MeterReadingTaskUsageAmountStatisticsDataCallback extends Callback<MeterReadingTaskUsageAmountStatisticsDataBean> {

    @Override
    public MeterReadingTaskUsageAmountStatisticsDataBean parseNetworkResponse(Response response, int id) throws IOException {
        // string() reads the entire body and consumes it, so it cannot be read a second time.
        String json = response.body().string();

        Gson gson = new Gson();
        // Extra JSON keys are ignored, missing ones leave defaults, and malformed text raises
        // Gson's unchecked JsonSyntaxException.
        MeterReadingTaskUsageAmountStatisticsDataBean meterReadingTaskUsageAmountStatisticsDataBean = gson.fromJson(json, MeterReadingTaskUsageAmountStatisticsDataBean.class);

        return meterReadingTaskUsageAmountStatisticsDataBean;
    }
}

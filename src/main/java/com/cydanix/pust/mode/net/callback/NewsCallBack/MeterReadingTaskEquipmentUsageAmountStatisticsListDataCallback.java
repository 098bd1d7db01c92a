/*
 * Reads the response body as text and deserializes it with Gson into
 * MeterReadingTaskEquipmentUsageAmountStatisticsDataBean, a type taken from the NewDateDataBean
 * package rather than NewDateBean; subclasses handle the result.
 */
package com.cydanix.pust.mode.net.callback.NewsCallBack;

import com.google.gson.Gson;
import com.cydanix.pust.mode.bean.NewDateDataBean.MeterReadingTaskEquipmentUsageAmountStatisticsDataBean;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Response;

/**
 * Turns the response text into MeterReadingTaskEquipmentUsageAmountStatisticsDataBean.
 */
public abstract class MeterReadingTaskEquipmentUsageAmountStatisticsListDataCallback extends Callback<MeterReadingTaskEquipmentUsageAmountStatisticsDataBean> {

    @Override
    public MeterReadingTaskEquipmentUsageAmountStatisticsDataBean parseNetworkResponse(Response response, int id) throws IOException {
        // The body is consumed by this call, so nothing else can read it afterwards.
        String json = response.body().string();

        // Each call builds its own Gson, so separate responses share no state.
        Gson gson = new Gson();
        // Extra keys are ignored, absent keys keep their defaults, and malformed text throws
        // Gson's unchecked JsonSyntaxException.
        MeterReadingTaskEquipmentUsageAmountStatisticsDataBean meterReadingTaskEquipmentUsageAmountStatisticsDataBean = gson.fromJson(json, MeterReadingTaskEquipmentUsageAmountStatisticsDataBean.class);

        return meterReadingTaskEquipmentUsageAmountStatisticsDataBean;
    }
}

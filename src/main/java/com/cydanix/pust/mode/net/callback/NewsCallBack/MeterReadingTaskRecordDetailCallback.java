/*
 * Parses the whole response text with Gson into a MeterReadingTaskRecordDetailDataBean; concrete
 * subclasses receive the bean and implement the remaining callback methods.
 */
package com.cydanix.pust.mode.net.callback.NewsCallBack;

import com.google.gson.Gson;
import com.cydanix.pust.mode.bean.NewDateBean.MeterReadingTaskRecordDetailDataBean;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Response;

/**
 * Turns the response text into MeterReadingTaskRecordDetailDataBean.
 */
public abstract class MeterReadingTaskRecordDetailCallback extends Callback<MeterReadingTaskRecordDetailDataBean> {

    @Override
    public MeterReadingTaskRecordDetailDataBean parseNetworkResponse(Response response, int id) throws IOException {
        // string() reads the full body into memory and consumes it, so it cannot be read twice.
        String json = response.body().string();

        Gson gson = new Gson();
        // Keys with no matching field are ignored, and fields with no matching key keep their
        // defaults.
        MeterReadingTaskRecordDetailDataBean meterReadingTaskRecordDetailDataBean = gson.fromJson(json, MeterReadingTaskRecordDetailDataBean.class);

        return meterReadingTaskRecordDetailDataBean;
    }
}

/*
 * Converts the text of a response into OwnerStatisticsDataBean with a fresh Gson each call, so
 * parsing shares no state between requests.
 */
package com.cydanix.pust.mode.net.callback.NewsCallBack;

import com.google.gson.Gson;
import com.cydanix.pust.mode.bean.NewDateDataBean.OwnerStatisticsDataBean;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Response;

/**
 * Turns the response text into OwnerStatisticsDataBean.
 */
public abstract class OwnerStatisticsDataCallback extends Callback<OwnerStatisticsDataBean> {

    @Override
    public OwnerStatisticsDataBean parseNetworkResponse(Response response, int id) throws IOException {
        String json = response.body().string();

        Gson gson = new Gson();
        // JSON keys with no matching field are skipped, and fields the JSON lacks keep their Java
        // defaults.
        OwnerStatisticsDataBean ownerStatisticsDataBean = gson.fromJson(json, OwnerStatisticsDataBean.class);

        return ownerStatisticsDataBean;
    }
}

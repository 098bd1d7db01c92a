/*
 * Reads the body text of a response and uses Gson to build an ItemTenantsStatisticsDataBean;
 * subclasses implement the remaining callback methods.
 */
package com.cydanix.pust.mode.net.callback.NewsCallBack;

import com.google.gson.Gson;
import com.cydanix.pust.mode.bean.NewDateBean.ItemTenantsStatisticsDataBean;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Response;

/**
 * Turns the response text into ItemTenantsStatisticsDataBean.
 */
public abstract class ItemTenantsStatisticsCallback extends Callback<ItemTenantsStatisticsDataBean> {

    @Override
    public ItemTenantsStatisticsDataBean parseNetworkResponse(Response response, int id) throws IOException {
        // This consumes the body, so it is readable only once.
        String json = response.body().string();

        Gson gson = new Gson();
        // Absent keys keep their field defaults, and extra keys are skipped without error.
        ItemTenantsStatisticsDataBean itemTenantsStatisticsDataBean = gson.fromJson(json, ItemTenantsStatisticsDataBean.class);

        return itemTenantsStatisticsDataBean;
    }
}

/*
 * Reads the whole response body and has Gson turn the text into a
 * BuildingTenantsStatisticsDataBean; concrete subclasses receive and handle that bean.
 */
package com.cydanix.pust.mode.net.callback.NewsCallBack;

import com.google.gson.Gson;
import com.cydanix.pust.mode.bean.NewDateBean.BuildingTenantsStatisticsDataBean;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Response;

/**
 * Turns the response text into BuildingTenantsStatisticsDataBean.
 */
public abstract class BuildingTenantsStatisticsCallback extends Callback<BuildingTenantsStatisticsDataBean> {

    @Override
    public BuildingTenantsStatisticsDataBean parseNetworkResponse(Response response, int id) throws IOException {
        String json = response.body().string();

        // Each call creates its own Gson instance, so separate responses share no parser state.
        Gson gson = new Gson();
        // Unmatched JSON keys are dropped, and missing ones leave fields at their defaults.
        BuildingTenantsStatisticsDataBean buildingTenantsStatisticsDataBean = gson.fromJson(json, BuildingTenantsStatisticsDataBean.class);

        return buildingTenantsStatisticsDataBean;
    }
}

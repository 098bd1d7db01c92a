/*
 * Reads a response body as JSON and builds RoomNumStatisticsDataBean from it; the concrete
 * subclass receives that bean and handles errors itself.
 */
package com.cydanix.pust.mode.net.callback.NewsCallBack;

import com.google.gson.Gson;
import com.cydanix.pust.mode.bean.NewDateDataBean.RoomNumStatisticsDataBean;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Response;

/**
 * Turns the response text into RoomNumStatisticsDataBean.
 */
public abstract class RoomNumStatisticsListDataCallback extends Callback<RoomNumStatisticsDataBean> {

    @Override
    public RoomNumStatisticsDataBean parseNetworkResponse(Response response, int id) throws IOException {
        String json = response.body().string();

        Gson gson = new Gson();
        // An empty body makes Gson return null, so the subclass's onResponse has to allow for a
        // null bean.
        RoomNumStatisticsDataBean roomNumStatisticsDataBean = gson.fromJson(json, RoomNumStatisticsDataBean.class);

        return roomNumStatisticsDataBean;
    }
}

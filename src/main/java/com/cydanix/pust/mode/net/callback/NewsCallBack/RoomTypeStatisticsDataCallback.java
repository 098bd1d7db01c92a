/*
 * Decodes response text into RoomTypeStatisticsDataBean for okhttp-utils; any HTTP status is
 * parsed the same way, since only the body is consulted.
 */
package com.cydanix.pust.mode.net.callback.NewsCallBack;

import com.google.gson.Gson;
import com.cydanix.pust.mode.bean.NewDateDataBean.RoomTypeStatisticsDataBean;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Response;

/**
 * Turns the response text into RoomTypeStatisticsDataBean.
 */
public abstract class RoomTypeStatisticsDataCallback extends Callback<RoomTypeStatisticsDataBean> {

    @Override
    public RoomTypeStatisticsDataBean parseNetworkResponse(Response response, int id) throws IOException {
        // string() loads the entire body and closes it; a second read of this response would fail.
        String json = response.body().string();

        Gson gson = new Gson();
        RoomTypeStatisticsDataBean roomTypeStatisticsDataBean = gson.fromJson(json, RoomTypeStatisticsDataBean.class);

        return roomTypeStatisticsDataBean;
    }
}

/*
 * Parses each response body into a TaskStatisticsNumByUserDataBean with Gson, and subclasses
 * handle the parsed result.
 */
package com.cydanix.pust.mode.net.callback.NewsCallBack;

import com.google.gson.Gson;
import com.cydanix.pust.mode.bean.NewDateDataBean.TaskStatisticsNumByUserDataBean;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Response;

public abstract class TaskStatisticsNumByUserDataCallback extends Callback<TaskStatisticsNumByUserDataBean> {

    @Override
    public TaskStatisticsNumByUserDataBean parseNetworkResponse(Response response, int id) throws IOException {
        // string() buffers and consumes the whole body, so no other code can read it afterwards,
        // and a read error leaves as the IOException.
        String string = response.body().string();
        Gson gson = new Gson();
        TaskStatisticsNumByUserDataBean infoBean = gson.fromJson(string, TaskStatisticsNumByUserDataBean.class);
        return infoBean;
    }
}

/*
 * Parses TaskArrayMonthDetailDataBean JSON replies for subclasses that handle the result.
 */
package com.cydanix.pust.callback.NewsCallBack;

import com.google.gson.Gson;
import com.cydanix.pust.bean.NewDateBean.TaskArrayMonthDetailDataBean;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Response;

/**
 * Turns the response text into a TaskArrayMonthDetailDataBean.
 */
public abstract class TaskArrayMonthDetailCallback extends Callback<TaskArrayMonthDetailDataBean> {

    @Override
    public TaskArrayMonthDetailDataBean parseNetworkResponse(Response response, int id) throws IOException {
        String string = response.body().string();
        // Gson ignores unknown JSON fields, leaves missing ones at defaults, and returns null for
        // an empty body.
        return new Gson().fromJson(string, TaskArrayMonthDetailDataBean.class);
    }
}

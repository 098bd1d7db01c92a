/*
 * Base for callbacks that receive TaskSetDesDetailDataBean JSON; subclasses handle the result.
 */
package com.cydanix.pust.callback.NewsCallBack;

import com.google.gson.Gson;
import com.cydanix.pust.mode.bean.NewDateBean.TaskSetDesDetailDataBean;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Response;

/**
 * Turns the response text into a TaskSetDesDetailDataBean.
 */
public abstract class TaskSetDesDetailCallback extends Callback<TaskSetDesDetailDataBean> {

    @Override
    public TaskSetDesDetailDataBean parseNetworkResponse(Response response, int id) throws IOException {
        String string = response.body().string();
        // Fields absent from the JSON keep Java defaults; an empty body yields null.
        return new Gson().fromJson(string, TaskSetDesDetailDataBean.class);
    }
}

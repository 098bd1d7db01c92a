/*
 * Parses TaskListDataBean JSON replies so subclasses receive objects, not raw text.
 */
package com.cydanix.pust.callback.NewsCallBack;

import com.google.gson.Gson;
import com.cydanix.pust.mode.bean.NewDateBean.TaskListDataBean;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Response;

/**
 * Turns the response text into a TaskListDataBean.
 */
public abstract class TaskListCallback extends Callback<TaskListDataBean> {

    @Override
    public TaskListDataBean parseNetworkResponse(Response response, int id) throws IOException {
        String string = response.body().string();
        // Malformed JSON throws JsonSyntaxException; an empty body returns null.
        return new Gson().fromJson(string, TaskListDataBean.class);
    }
}

/*
 * Parses the JSON text of a response into TaskRecordByTemplateIdDataBean; the class stays abstract
 * so each caller writes its own onResponse and onError.
 */
package com.cydanix.pust.mode.net.callback.NewsCallBack;

import com.google.gson.Gson;
import com.cydanix.pust.mode.bean.NewDateBean.TaskRecordByTemplateIdDataBean;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Response;

/**
 * Turns the response text into TaskRecordByTemplateIdDataBean.
 */
public abstract class TaskRecordByTemplateIdDataCallback extends Callback<TaskRecordByTemplateIdDataBean> {

    @Override
    public TaskRecordByTemplateIdDataBean parseNetworkResponse(Response response, int id) throws IOException {
        String json = response.body().string();

        Gson gson = new Gson();
        // Malformed JSON raises Gson's unchecked JsonSyntaxException out of this method instead of
        // an IOException.
        TaskRecordByTemplateIdDataBean taskRecordByTemplateIdDataBean = gson.fromJson(json, TaskRecordByTemplateIdDataBean.class);

        return taskRecordByTemplateIdDataBean;
    }
}

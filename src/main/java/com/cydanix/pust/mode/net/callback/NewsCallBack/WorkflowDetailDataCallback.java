/*
 * Converts each response into a WorkflowDetailDataBean by buffering the body text and parsing it
 * with a fresh Gson.
 */
package com.cydanix.pust.mode.net.callback.NewsCallBack;

import com.google.gson.Gson;
import com.cydanix.pust.mode.bean.NewDateBean.WorkflowDetailDataBean;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Response;

public abstract class WorkflowDetailDataCallback extends Callback<WorkflowDetailDataBean> {
    @Override
    public WorkflowDetailDataBean parseNetworkResponse(Response response, int id) throws IOException {
        // After this read the body is closed, so later code must use the returned bean, not the
        // response.
        String Str = response.body().string();

        Gson gson = new Gson();

        WorkflowDetailDataBean workflowDetailDataBean = gson.fromJson(Str,WorkflowDetailDataBean.class);
        return workflowDetailDataBean;
    }
}

/*
 * Parses a response body into a WorkflowRecordDetailDataBean with Gson, so subclasses get typed
 * data rather than raw text.
 */
package com.cydanix.pust.mode.net.callback.NewsCallBack;

import com.google.gson.Gson;
import com.cydanix.pust.mode.bean.NewDateBean.WorkflowRecordDetailDataBean;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Response;

public abstract class WorkflowRecordDetailListDataCallback extends Callback<WorkflowRecordDetailDataBean> {
    @Override
    public WorkflowRecordDetailDataBean parseNetworkResponse(Response response, int id) throws IOException {
        String string = response.body().string();
        Gson gson = new Gson();

        // Type mismatches, such as text where the bean holds a number, raise JsonSyntaxException
        // from fromJson.
        WorkflowRecordDetailDataBean workflowRecordDetailDataBean = gson.fromJson(string,WorkflowRecordDetailDataBean.class);
        return workflowRecordDetailDataBean;
    }
}

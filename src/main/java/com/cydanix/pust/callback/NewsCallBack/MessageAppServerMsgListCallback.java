/*
 * Shared parsing step for requests that return MessageAppServerMsgListDataBean; subclasses add the
 * response handling.
 */
package com.cydanix.pust.callback.NewsCallBack;

import com.google.gson.Gson;
import com.cydanix.pust.bean.NewDateBean.MessageAppServerMsgListDataBean;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Response;

/**
 * Turns the response text into a MessageAppServerMsgListDataBean.
 */
public abstract class MessageAppServerMsgListCallback extends Callback<MessageAppServerMsgListDataBean> {

    @Override
    public MessageAppServerMsgListDataBean parseNetworkResponse(Response response, int id) throws IOException {
        // string() reads and consumes the whole body, so nothing else may read it afterwards.
        String string = response.body().string();
        // Missing JSON fields stay at Java defaults; unknown ones are skipped.
        return new Gson().fromJson(string, MessageAppServerMsgListDataBean.class);
    }
}

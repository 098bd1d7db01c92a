/*
 * Base for callbacks fed NoticeGetCountMsgNoticeByStateDataBean JSON; subclasses receive the
 * parsed object.
 */
package com.cydanix.pust.callback.NewsCallBack;

import com.google.gson.Gson;
import com.cydanix.pust.bean.NewDateBean.NoticeGetCountMsgNoticeByStateDataBean;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Response;

/**
 * Turns the response text into a NoticeGetCountMsgNoticeByStateDataBean.
 */
public abstract class NoticeGetCountMsgNoticeByStateCallback extends Callback<NoticeGetCountMsgNoticeByStateDataBean> {

    @Override
    public NoticeGetCountMsgNoticeByStateDataBean parseNetworkResponse(Response response, int id) throws IOException {
        // The body is consumed here in full.
        String string = response.body().string();
        // A new Gson is built per response; an empty body yields null and malformed JSON throws
        // JsonSyntaxException.
        return new Gson().fromJson(string, NoticeGetCountMsgNoticeByStateDataBean.class);
    }
}

/*
 * Reads the response text and maps it with Gson onto NoticeListDataBean; subclasses complete the
 * callback.
 */
package com.cydanix.pust.mode.net.callback.NewsCallBack;

import com.google.gson.Gson;
import com.cydanix.pust.mode.bean.NewDateBean.NoticeListDataBean;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Response;

/**
 * Turns the response text into NoticeListDataBean.
 */
public abstract class CaoGapCallback extends Callback<NoticeListDataBean> {

    @Override
    public NoticeListDataBean parseNetworkResponse(Response response, int id) throws IOException {
        // This consumes the body, so it is not available to any later reader.
        String json = response.body().string();

        Gson gson = new Gson();
        // Bad JSON makes Gson throw an unchecked JsonSyntaxException, not an IOException.
        NoticeListDataBean noticeListDataBean = gson.fromJson(json, NoticeListDataBean.class);

        return noticeListDataBean;
    }
}

/*
 * Parses each response as JSON into OrderTypeListDeatilDataBean and returns it for the subclass's
 * onResponse; only the body is read, never the status code or headers.
 */
package com.cydanix.pust.mode.net.callback.NewsCallBack;

import com.google.gson.Gson;
import com.cydanix.pust.mode.bean.NewDateBean.OrderTypeListDeatilDataBean;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Response;

/**
 * Turns the response text into OrderTypeListDeatilDataBean.
 */
public abstract class OrderTypeListDeatilCallback extends Callback<OrderTypeListDeatilDataBean> {

    @Override
    public OrderTypeListDeatilDataBean parseNetworkResponse(Response response, int id) throws IOException {
        // The body is buffered whole into memory and closed by this call, so it has to be the only
        // read of this response.
        String json = response.body().string();

        Gson gson = new Gson();
        OrderTypeListDeatilDataBean orderTypeListDeatilDataBean = gson.fromJson(json, OrderTypeListDeatilDataBean.class);

        return orderTypeListDeatilDataBean;
    }
}

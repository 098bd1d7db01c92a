/*
 * Base for requests whose reply is OrderTypeLvDataBean JSON; subclasses act on the parsed object.
 */
package com.cydanix.pust.callback.NewsCallBack;

import com.google.gson.Gson;
import com.cydanix.pust.mode.bean.NewDateBean.OrderTypeLvDataBean;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Response;

/**
 * Turns the response text into a OrderTypeLvDataBean.
 */
public abstract class OrderTypeLvCallback extends Callback<OrderTypeLvDataBean> {

    @Override
    public OrderTypeLvDataBean parseNetworkResponse(Response response, int id) throws IOException {
        String string = response.body().string();
        // An empty body parses to null; malformed JSON throws JsonSyntaxException.
        return new Gson().fromJson(string, OrderTypeLvDataBean.class);
    }
}

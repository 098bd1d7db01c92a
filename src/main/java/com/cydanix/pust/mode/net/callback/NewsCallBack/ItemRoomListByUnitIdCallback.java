/*
 * Turns a response into an ItemRoomListByUnitIdDataBean by reading the whole body string and
 * deserializing it with Gson; concrete subclasses handle the bean.
 */
package com.cydanix.pust.mode.net.callback.NewsCallBack;

import com.google.gson.Gson;
import com.cydanix.pust.mode.bean.NewDateBean.ItemRoomListByUnitIdDataBean;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Response;

/**
 * Turns the response text into ItemRoomListByUnitIdDataBean.
 */
public abstract class ItemRoomListByUnitIdCallback extends Callback<ItemRoomListByUnitIdDataBean> {

    @Override
    public ItemRoomListByUnitIdDataBean parseNetworkResponse(Response response, int id) throws IOException {
        // string() buffers the full body in memory and consumes it.
        String json = response.body().string();

        Gson gson = new Gson();
        // Malformed JSON makes Gson throw an unchecked JsonSyntaxException.
        ItemRoomListByUnitIdDataBean itemRoomListByUnitIdDataBean = gson.fromJson(json, ItemRoomListByUnitIdDataBean.class);

        return itemRoomListByUnitIdDataBean;
    }
}

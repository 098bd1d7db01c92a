/*
 * Reads the response text and deserializes it with Gson into RoomTreeBean; concrete subclasses
 * complete the callback.
 */
package com.cydanix.pust.mode.net.callback.NewsCallBack;

import com.google.gson.Gson;
import com.cydanix.pust.mode.bean.NewDateBean.RoomTreeBean;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Response;

/**
 * Turns the response text into RoomTreeBean.
 */
public abstract class ItemgetItemRoomTreeAllCallback extends Callback<RoomTreeBean> {

    @Override
    public RoomTreeBean parseNetworkResponse(Response response, int id) throws IOException {
        // The entire body is read and consumed here.
        String json = response.body().string();

        Gson gson = new Gson();
        // Malformed JSON throws Gson's unchecked JsonSyntaxException.
        RoomTreeBean roomTreeBean = gson.fromJson(json, RoomTreeBean.class);

        return roomTreeBean;
    }
}

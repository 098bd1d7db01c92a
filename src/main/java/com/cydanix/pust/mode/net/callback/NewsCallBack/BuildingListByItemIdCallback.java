/*
 * Maps a response onto BuildingListByItemIdDataBean by reading the entire body as a string and
 * passing it to Gson; the abstract class leaves the other callback methods to subclasses.
 */
package com.cydanix.pust.mode.net.callback.NewsCallBack;

import com.google.gson.Gson;
import com.cydanix.pust.mode.bean.NewDateBean.BuildingListByItemIdDataBean;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Response;

/**
 * Turns the response text into BuildingListByItemIdDataBean.
 */
public abstract class BuildingListByItemIdCallback extends Callback<BuildingListByItemIdDataBean> {

    @Override
    public BuildingListByItemIdDataBean parseNetworkResponse(Response response, int id) throws IOException {
        // string() buffers the whole body in memory and consumes it, so it can be read only once.
        String json = response.body().string();

        Gson gson = new Gson();
        BuildingListByItemIdDataBean buildingListByItemIdDataBean = gson.fromJson(json, BuildingListByItemIdDataBean.class);

        return buildingListByItemIdDataBean;
    }
}

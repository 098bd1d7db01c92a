/*
 * Parses the full response text with Gson into an ItemBuildingDetailDataBean; being abstract, the
 * class leaves the remaining callback handling to subclasses.
 */
package com.cydanix.pust.mode.net.callback.NewsCallBack;

import com.google.gson.Gson;
import com.cydanix.pust.mode.bean.NewDateBean.ItemBuildingDetailDataBean;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Response;

/**
 * Turns the response text into ItemBuildingDetailDataBean.
 */
public abstract class ItemBuildingDetailCallback extends Callback<ItemBuildingDetailDataBean> {

    @Override
    public ItemBuildingDetailDataBean parseNetworkResponse(Response response, int id) throws IOException {
        // Reads the whole body into memory and consumes it.
        String json = response.body().string();

        Gson gson = new Gson();
        // Invalid JSON raises Gson's unchecked JsonSyntaxException, which the IOException clause
        // does not declare.
        ItemBuildingDetailDataBean itemBuildingDetailDataBean = gson.fromJson(json, ItemBuildingDetailDataBean.class);

        return itemBuildingDetailDataBean;
    }
}

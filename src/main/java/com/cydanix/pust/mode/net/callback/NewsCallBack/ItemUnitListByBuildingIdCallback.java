/*
 * Reads a whole response body and maps it with Gson onto ItemUnitListByBuildingIdDataBean; because
 * the class is abstract, subclasses handle the parsed bean.
 */
package com.cydanix.pust.mode.net.callback.NewsCallBack;

import com.google.gson.Gson;
import com.cydanix.pust.mode.bean.NewDateBean.ItemUnitListByBuildingIdDataBean;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Response;

/**
 * Turns the response text into ItemUnitListByBuildingIdDataBean.
 */
public abstract class ItemUnitListByBuildingIdCallback extends Callback<ItemUnitListByBuildingIdDataBean> {

    @Override
    public ItemUnitListByBuildingIdDataBean parseNetworkResponse(Response response, int id) throws IOException {
        // string() consumes the body, so it cannot be read again afterwards.
        String json = response.body().string();

        // A fresh Gson per call means separate responses share no parser state.
        Gson gson = new Gson();
        // Unmatched keys are ignored.
        ItemUnitListByBuildingIdDataBean itemUnitListByBuildingIdDataBean = gson.fromJson(json, ItemUnitListByBuildingIdDataBean.class);

        return itemUnitListByBuildingIdDataBean;
    }
}

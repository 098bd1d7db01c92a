/*
 * Takes the response body as one string and maps it with Gson onto BaseDataString1Bean; concrete
 * subclasses complete the callback.
 */
package com.cydanix.pust.mode.net.callback.NewsCallBack;

import com.google.gson.Gson;
import com.cydanix.pust.mode.bean.NewDateBean.BaseDataString1Bean;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Response;

/**
 * Turns the response text into BaseDataString1Bean.
 */
public abstract class BaseDataString1Callback extends Callback<BaseDataString1Bean> {

    @Override
    public BaseDataString1Bean parseNetworkResponse(Response response, int id) throws IOException {
        String json = response.body().string();

        Gson gson = new Gson();
        // Fields absent from the JSON stay at their defaults, and extra keys are skipped without
        // error.
        BaseDataString1Bean baseDataString1Bean = gson.fromJson(json, BaseDataString1Bean.class);

        return baseDataString1Bean;
    }
}

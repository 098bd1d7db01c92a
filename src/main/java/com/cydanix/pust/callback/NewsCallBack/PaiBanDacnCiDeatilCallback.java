/*
 * Base for callbacks receiving PaiBanDanCiDeatilDataBean JSON; subclasses get the parsed object
 * rather than raw text.
 */
package com.cydanix.pust.callback.NewsCallBack;

import com.google.gson.Gson;
import com.cydanix.pust.bean.NewDateBean.PaiBanDanCiDeatilDataBean;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Response;

/**
 * Turns the response text into a PaiBanDanCiDeatilDataBean.
 */
public abstract class PaiBanDacnCiDeatilCallback extends Callback<PaiBanDanCiDeatilDataBean> {

    @Override
    public PaiBanDanCiDeatilDataBean parseNetworkResponse(Response response, int id) throws IOException {
        String string = response.body().string();
        // Missing fields keep Java defaults and an empty body gives null.
        return new Gson().fromJson(string, PaiBanDanCiDeatilDataBean.class);
    }
}

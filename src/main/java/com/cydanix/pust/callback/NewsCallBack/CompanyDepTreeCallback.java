/*
 * Parses the full body text into an AllDepUserBean with Gson; subclasses handle the parsed result.
 */
package com.cydanix.pust.callback.NewsCallBack;

import com.google.gson.Gson;
import com.cydanix.pust.mode.bean.NewDateBean.AllDepUserBean;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Response;

/**
 * Turns the response text into a AllDepUserBean.
 */
public abstract class CompanyDepTreeCallback extends Callback<AllDepUserBean> {

    @Override
    public AllDepUserBean parseNetworkResponse(Response response, int id) throws IOException {
        // The body can be read only once; a second string() call on the same response would fail.
        String string = response.body().string();
        return new Gson().fromJson(string, AllDepUserBean.class);
    }
}

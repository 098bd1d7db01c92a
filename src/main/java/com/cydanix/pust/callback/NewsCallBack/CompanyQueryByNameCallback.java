/*
 * Maps the response body onto a SearchCompanyBean with Gson, leaving the remaining callback
 * methods to subclasses.
 */
package com.cydanix.pust.callback.NewsCallBack;

import com.google.gson.Gson;
import com.cydanix.pust.mode.bean.SearchCompanyBean;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Response;

/**
 * Turns the response text into a SearchCompanyBean.
 */
public abstract class CompanyQueryByNameCallback extends Callback<SearchCompanyBean> {

    @Override
    public SearchCompanyBean parseNetworkResponse(Response response, int id) throws IOException {
        // string() reads and closes the body, so nothing else may read this response afterwards.
        String string = response.body().string();
        return new Gson().fromJson(string, SearchCompanyBean.class);
    }
}

/*
 * Maps the response body onto ItemRegisterGetRegisterCountByCompanyIdDataBean with Gson. The class
 * is abstract, so each use supplies its own handling of the result.
 */
package com.cydanix.pust.callback.NewsCallBack;

import com.google.gson.Gson;
import com.cydanix.pust.bean.NewDateBean.ItemRegisterGetRegisterCountByCompanyIdDataBean;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Response;

/**
 * Turns the response text into a ItemRegisterGetRegisterCountByCompanyIdDataBean.
 */
public abstract class ItemRegisterGetRegisterCountByCompanyIdDataCallback extends Callback<ItemRegisterGetRegisterCountByCompanyIdDataBean> {

    @Override
    public ItemRegisterGetRegisterCountByCompanyIdDataBean parseNetworkResponse(Response response, int id) throws IOException {
        // Consumes and closes the body; reading it again would throw IllegalStateException.
        String string = response.body().string();
        return new Gson().fromJson(string, ItemRegisterGetRegisterCountByCompanyIdDataBean.class);
    }
}

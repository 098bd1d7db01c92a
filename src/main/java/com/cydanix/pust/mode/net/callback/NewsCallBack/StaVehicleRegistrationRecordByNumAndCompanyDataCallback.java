/*
 * Reads the body of a response and lets Gson build
 * StaVehicleRegistrationRecordByNumAndCompanyDataBean from it, so the typed bean, not raw text,
 * reaches the onResponse written in each subclass.
 */
package com.cydanix.pust.mode.net.callback.NewsCallBack;

import com.google.gson.Gson;
import com.cydanix.pust.mode.bean.NewDateDataBean.StaVehicleRegistrationRecordByNumAndCompanyDataBean;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Response;

/**
 * Turns the response text into StaVehicleRegistrationRecordByNumAndCompanyDataBean.
 */
public abstract class StaVehicleRegistrationRecordByNumAndCompanyDataCallback extends Callback<StaVehicleRegistrationRecordByNumAndCompanyDataBean> {

    @Override
    public StaVehicleRegistrationRecordByNumAndCompanyDataBean parseNetworkResponse(Response response, int id) throws IOException {
        String json = response.body().string();

        Gson gson = new Gson();
        // Field names in that bean must match the JSON keys exactly; a renamed field silently
        // stays at its default, while a key holding the wrong JSON type throws
        // JsonSyntaxException.
        StaVehicleRegistrationRecordByNumAndCompanyDataBean staVehicleRegistrationRecordByNumAndCompanyDataBean = gson.fromJson(json, StaVehicleRegistrationRecordByNumAndCompanyDataBean.class);

        return staVehicleRegistrationRecordByNumAndCompanyDataBean;
    }
}

/*
 * Converts a response body into AttendanceRosterDetailDataBean in two steps: it reads the full
 * text, then Gson maps it onto the bean. Subclasses supply the rest of the callback.
 */
package com.cydanix.pust.mode.net.callback.NewsCallBack;

import com.google.gson.Gson;
import com.cydanix.pust.mode.bean.NewDateBean.AttendanceRosterDetailDataBean;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Response;

/**
 * Turns the response text into AttendanceRosterDetailDataBean.
 */
public abstract class AttendanceRosterDetailListDataCallback extends Callback<AttendanceRosterDetailDataBean> {

    @Override
    public AttendanceRosterDetailDataBean parseNetworkResponse(Response response, int id) throws IOException {
        // The body is read and consumed in full here, so nothing else can read it afterwards.
        String json = response.body().string();

        Gson gson = new Gson();
        AttendanceRosterDetailDataBean attendanceRosterDetailDataBean = gson.fromJson(json, AttendanceRosterDetailDataBean.class);

        return attendanceRosterDetailDataBean;
    }
}

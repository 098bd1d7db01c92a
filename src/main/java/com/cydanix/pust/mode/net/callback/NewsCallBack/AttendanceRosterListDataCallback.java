/*
 * Reads the full response text and uses Gson to build an AttendanceRosterListDataBean from it;
 * being abstract, the class leaves the remaining callback methods to subclasses.
 */
package com.cydanix.pust.mode.net.callback.NewsCallBack;

import com.google.gson.Gson;
import com.cydanix.pust.mode.bean.NewDateBean.AttendanceRosterListDataBean;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Response;

/**
 * Turns the response text into AttendanceRosterListDataBean.
 */
public abstract class AttendanceRosterListDataCallback extends Callback<AttendanceRosterListDataBean> {

    @Override
    public AttendanceRosterListDataBean parseNetworkResponse(Response response, int id) throws IOException {
        String json = response.body().string();

        // A new Gson is built on every call, so parses of different responses share no state.
        Gson gson = new Gson();
        AttendanceRosterListDataBean attendanceRosterListDataBean = gson.fromJson(json, AttendanceRosterListDataBean.class);

        return attendanceRosterListDataBean;
    }
}

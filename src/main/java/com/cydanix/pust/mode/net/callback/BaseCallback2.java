/*
 * Reads the whole response text and parses it as JSON into a TestData, which the callback library
 * then passes on to the subclass.
 */
package com.cydanix.pust.mode.net.callback;

import com.google.gson.Gson;
import com.cydanix.pust.mode.bean.TestData;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Response;

/**
 * Turns the response text into TestData.
 */
public abstract class BaseCallback2 extends Callback<TestData> {

    @Override
    public TestData parseNetworkResponse(Response response, int id) throws IOException {
        String json = response.body().string();

        Gson gson = new Gson();
        // Gson returns null for empty text and throws on malformed JSON.
        TestData testData = gson.fromJson(json, TestData.class);

        return testData;
    }
}

// Stand-in for okhttputils 2.6.2 (com.zhy.http.okhttp.callback.Callback): turns a response into T
// on the worker thread, then reports it (or the error) on the main thread.
package com.zhy.http.okhttp.callback;

import okhttp3.Call;
import okhttp3.Response;

public abstract class Callback<T> {
    public abstract T parseNetworkResponse(Response response, int id) throws Exception;

    public abstract void onError(Call call, Exception e, int id);

    public abstract void onResponse(T response, int id);
}

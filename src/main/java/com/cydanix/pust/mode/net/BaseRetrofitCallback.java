package com.cydanix.pust.mode.net;

import android.util.Log;

import com.hjq.toast.ToastUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

/**
 * Base of the Retrofit callbacks. Retrofit calls both methods on the main thread.
 * A 2xx answer hands the parsed body (null when the body was empty) to onSuccess; any other HTTP
 * status goes to onFailure as an HttpException. The session-expired code (10003) is not handled
 * here: SingleLoginInterceptor posts the single-login event for it and the body still reaches
 * onSuccess, where each caller reads httpCode/msg itself.
 */
public abstract class BaseRetrofitCallback<T> implements Callback<T> {

    private static final String TAG = "BaseRetrofitCallback";

    public abstract void onSuccess(Call<T> call, T response);

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        if (response.isSuccessful()) {
            onSuccess(call, response.body());
        } else {
            onFailure(call, new HttpException(response));
        }
    }

    /**
     * Subclasses call super first, then do their own clean-up (hide loading, finish refresh).
     * The toast text is one the App's toast interceptor filters out.
     */
    @Override
    public void onFailure(Call<T> call, Throwable e) {
        Log.e(TAG, "request failed", e);
        ToastUtils.show("网络异常");
    }
}

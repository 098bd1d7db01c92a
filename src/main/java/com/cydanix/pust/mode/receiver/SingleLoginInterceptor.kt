/*
 * Passes each response through unchanged but scans a copy of its body for the httpCode 10003
 * marker. When the marker is found, it posts a SingletonLogin event on the default EventBus.
 */
package com.cydanix.pust.mode.receiver

import com.cydanix.pust.mode.Util.sp.SpTool
import com.cydanix.pust.mode.base.BaseActivity
import java.io.IOException
import java.nio.charset.StandardCharsets
import okhttp3.Interceptor
import okhttp3.Response
import org.greenrobot.eventbus.EventBus

/**
 * 响应中含有httpCode 10003时，发送单点登录事件
 */
class SingleLoginInterceptor : Interceptor {
    private val interceptToken:String="\"httpCode\":\"10003\""
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())

        val responseBody = response.body
        val source = responseBody!!.source()
        val contentType = responseBody.contentType()
        val charset = contentType?.charset(StandardCharsets.UTF_8) ?: StandardCharsets.UTF_8
        // This buffers the entire body, and reading a clone of the buffer leaves the original
        // bytes for later consumers of the response.
        source.request(kotlin.Long.MAX_VALUE)
        val buffer = source.buffer
        val oldService =  chain.request().url.toString().contains("v2",true)

        val result = buffer.clone().readString(charset)

        // The event is skipped only when the URL contains v2 and the isLogout flag is set; any
        // other match posts it.
        if (result.contains(interceptToken,true) && !(oldService and SpTool.getBoolean("isLogout"))) {
            EventBus.getDefault().post(BaseActivity.SingletonLogin())
        }

        return response

    }
}

/*
 * Rewrites each request's URL through ServerSetting.redirect and adds phone, cookie, language and
 * authorization headers read from SpTool. It then sends the request on and passes the URL and
 * response headers to CommonTool.getCookie, returning the response unchanged.
 */
package com.cydanix.pust.mode.receiver

import android.text.TextUtils
import com.cydanix.pust.mode.Util.sp.SpTool
import com.cydanix.pust.mode.net.ServerSetting
import com.cydanix.pust.mode.tool.CommonTool
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

/**
 * 为每个请求加上cookie与相关请求头，并交给CommonTool处理响应头中的cookie
 */
class CookieInterceptor : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        // Redirect comes first, so every URL check below tests the rewritten URL rather than the
        // caller's.
        val request = chain.request().let { it.newBuilder().url(ServerSetting.redirect(it.url)).build() }
        val builder = request.newBuilder()
        val cookie = SpTool.getString("user_cookie")
       val phoneNum= SpTool.getString("userPhoneNum")
        val phone= SpTool.getString("userPhone")
        if (!TextUtils.isEmpty(phone)){
            builder.addHeader("phone",phone)
        }

        // The case-insensitive URL match adds at most one of registerPhone or pwdPhone, and both
        // carry the stored userPhoneNum.
        if (request.url.toString().contains("registerSecured",true)){
            builder.addHeader("registerPhone",phoneNum)
        }else if (request.url.toString().contains("updatePwdSecured",true)){
            builder.addHeader("pwdPhone",phoneNum)
        }
        builder.addHeader("Cookie", cookie)
                .addHeader("Accept-Language", "zh-CN,zh")

 //互斥请求头
        builder.addHeader("mutuallyExclusive","ia")
       val url= request.url.toString()
        // URLs containing land or checkPhone are sent with an empty authorization header.
        if (url.contains("land",true) || url.contains("checkPhone",true)){
            builder.addHeader("authorization","")

        }else{
            var authorization=""
            if(cookie.isNotEmpty())
               // This keeps everything after the first '=', so token=abc gives abc; with no '=',
               // indexOf is -1 and the whole cookie is used.
               authorization= cookie.substring(cookie.indexOf("=")+1)

            builder.addHeader("authorization","$authorization")

        }
        val originalResponse = chain.proceed(builder.build())
       val requestUrl = request.url.toString()

       requestUrl.run {
           CommonTool.getCookie(this, originalResponse.headers)
       }

        return originalResponse
    }
}

/*
 * Builds Retrofit WebApi proxies for two base hosts, and JSON request bodies to send through them.
 * The two OkHttpClient instances are created once with the object and are shared by every proxy.
 * Each client function builds a fresh Gson and Retrofit on every call, so callers that keep the
 * returned WebApi avoid that cost. Every proxy decodes through Gson adapters that turn empty or
 * "null" text in integer, long and double fields into zero. Every proxy also delivers callbacks
 * through an executor that posts to the main looper.
 */
package com.cydanix.pust.mode.net

import android.os.Handler
import android.os.Looper
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.google.gson.JsonSyntaxException
import com.cydanix.pust.mode.Util.GsonTool
import com.cydanix.pust.mode.receiver.CookieInterceptor
import com.cydanix.pust.mode.receiver.SingleLoginInterceptor

import java.lang.reflect.Type
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit

import kotlin.jvm.JvmStatic

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.RequestBody
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitClient {
    const val USER_COOKIE = "user_cookie"

    /**
     * Callbacks run on the main thread, as Retrofit delivers them on a device; named here so a
     * host that is not Dalvik (Robolectric) delivers them there too.
     */
    private val mainThread = Executor { Handler(Looper.getMainLooper()).post(it) }
    /**
     * Application interceptors run in the order added, so the cookie and single-login interceptors
     * act first and the log shows the request as they left it; BODY level logs headers and full
     * bodies.
     */
    private val client = OkHttpClient.Builder().apply {
        val loggingInterceptor = HttpLoggingInterceptor().apply {
            level = HttpLoggingInterceptor.Level.BODY
            // keep session cookies out of the log
            redactHeader("Cookie")
            redactHeader("Set-Cookie")
        }
        addInterceptor(CookieInterceptor())
        addInterceptor(SingleLoginInterceptor())
        addInterceptor(loggingInterceptor)
        // 60000 ms is 60 seconds for connecting and for each read; write and call timeouts stay at
        // OkHttp defaults.
        connectTimeout(60000, TimeUnit.MILLISECONDS)
        readTimeout(60000, TimeUnit.MILLISECONDS)
    }.build()

    /**
     * Same interceptors and the same 60-second timeouts as client, but a separate instance with
     * its own connection pool and dispatcher; only client3 uses it.
     */
    private val clientNotTimeout = OkHttpClient.Builder().apply {
        val loggingInterceptor = HttpLoggingInterceptor().apply {
            level = HttpLoggingInterceptor.Level.BODY
            // keep session cookies out of the log
            redactHeader("Cookie")
            redactHeader("Set-Cookie")
        }
        addInterceptor(CookieInterceptor())
        addInterceptor(SingleLoginInterceptor())
        addInterceptor(loggingInterceptor)
        connectTimeout(60000, TimeUnit.MILLISECONDS)
        readTimeout(60000, TimeUnit.MILLISECONDS)
    }.build()

    @JvmStatic
    fun client(): WebApi {
        return Retrofit.Builder()
            .baseUrl("https://item.service.example/")
            .addConverterFactory(GsonConverterFactory.create(buildGson()))
            .callbackExecutor(mainThread)
            .client(client)
            .build()
            .create(WebApi::class.java)
    }

    fun client2(): WebApi {
        return Retrofit.Builder()
            .baseUrl("https://system.service.example/")
            .addConverterFactory(GsonConverterFactory.create(buildGson()))
            .callbackExecutor(mainThread)
            .client(client)
            .build()
            .create(WebApi::class.java)
    }

    /**
     * Same item host as client(), but routed through clientNotTimeout.
     */
    fun client3(): WebApi {
        return Retrofit.Builder()
            .baseUrl("https://item.service.example/")
            .addConverterFactory(GsonConverterFactory.create(buildGson()))
            .callbackExecutor(mainThread)
            .client(clientNotTimeout)
            .build()
            .create(WebApi::class.java)
    }

    /**
     * Configured exactly like client2().
     */
    fun client4(): WebApi {
        return Retrofit.Builder()
            .baseUrl("https://system.service.example/")
            .addConverterFactory(GsonConverterFactory.create(buildGson()))
            .callbackExecutor(mainThread)
            .client(client)
            .build()
            .create(WebApi::class.java)
    }

    /**
     * Configured like client4(), but callable statically from Java.
     */
    @JvmStatic
    fun clienttest(): WebApi {
        return Retrofit.Builder()
            .baseUrl("https://system.service.example/")
            .addConverterFactory(GsonConverterFactory.create(buildGson()))
            .callbackExecutor(mainThread)
            .client(client)
            .build()
            .create(WebApi::class.java)
    }

    /**
     * Int::class.java is the primitive int and Integer::class.java the boxed type; Gson matches
     * adapters by exact type, so both are registered to cover fields declared as Int and as Int?,
     * and likewise for Double and Long.
     */
    private fun buildGson(): Gson {
        return GsonBuilder()
            .registerTypeAdapter(Integer::class.java, IntegerDefault0Adapter())
            .registerTypeAdapter(Int::class.java, IntegerDefault0Adapter())
            .registerTypeAdapter(java.lang.Double::class.java, DoubleDefault0Adapter())
            .registerTypeAdapter(Double::class.java, DoubleDefault0Adapter())
            .registerTypeAdapter(java.lang.Long::class.java, LongDefault0Adapter())
            .registerTypeAdapter(Long::class.java, LongDefault0Adapter())
            .create()
    }

    class IntegerDefault0Adapter : JsonSerializer<Int?>,
        JsonDeserializer<Int?> {
        override fun deserialize(
            json: JsonElement,
            typeOfT: Type,
            context: JsonDeserializationContext
        ): Int {
            // Gson sets a JSON null on the field as null without calling this method, so the
            // "null" test only matches quoted text; asString throws on objects and multi-element
            // arrays, and the catch lets those fall through to asInt.
            try {
                if (json.asString == "" || json.asString == "null") { // 定义为int类型,如果后台返回""或者null,则返回0
                    return 0
                }
            } catch (ignore: Exception) {
            }
            // Example: "42" or 42 gives 42 and the number 12.5 truncates to 12, while the string
            // "12.5" or "abc" fails and the JsonSyntaxException aborts decoding of the whole
            // response.
            try {
                return json.asInt
            } catch (e: NumberFormatException) {
                throw JsonSyntaxException(e)
            }
        }

        override fun serialize(
            src: Int?,
            typeOfSrc: Type,
            context: JsonSerializationContext
        ): JsonElement {
            // Gson writes a null value itself before calling a serializer, so src is non-null
            // here.
            return JsonPrimitive(src)
        }

    }

    class DoubleDefault0Adapter : JsonSerializer<Double?>,
        JsonDeserializer<Double?> {
        override fun deserialize(
            json: JsonElement,
            typeOfT: Type,
            context: JsonDeserializationContext
        ): Double {
            // Same rule as the integer adapter: "" or "null" becomes 0.0, "1.5" or 1.5 becomes
            // 1.5, and non-numeric text throws JsonSyntaxException.
            try {
                if (json.asString == "" || json.asString == "null") { // 定义为double类型,如果后台返回""或者null,则返回0
                    return 0.00
                }
            } catch (ignore: Exception) {
            }
            try {
                return json.asDouble
            } catch (e: NumberFormatException) {
                throw JsonSyntaxException(e)
            }
        }

        override fun serialize(
            src: Double?,
            typeOfSrc: Type,
            context: JsonSerializationContext
        ): JsonElement {
            return JsonPrimitive(src)
        }

    }

    class LongDefault0Adapter : JsonSerializer<Long?>,
        JsonDeserializer<Long?> {
        override fun deserialize(
            json: JsonElement,
            typeOfT: Type,
            context: JsonDeserializationContext
        ): Long {
            try {
                if (json.asString == "" || json.asString == "null") { // 定义为long类型,如果后台返回""或者null,则返回0L
                    return 0L
                }
            } catch (ignore: Exception) {
            }
            // A quoted value beyond the long range, such as "9223372036854775808", fails parsing
            // and throws JsonSyntaxException.
            try {
                return json.asLong
            } catch (e: NumberFormatException) {
                throw JsonSyntaxException(e)
            }
        }

        override fun serialize(
            src: Long?,
            typeOfSrc: Type,
            context: JsonSerializationContext
        ): JsonElement {
            return JsonPrimitive(src)
        }

    }

    /**
     * Serializes params with GsonTool rather than buildGson(); the charset in the media type makes
     * the text encode as UTF-8.
     */
    @JvmStatic
    fun createBody(params: Any): RequestBody =
        RequestBody.create("application/json;charset=UTF-8".toMediaTypeOrNull(), GsonTool.toJson(params))

    /**
     * Sends the given text unchanged, without checking that it is valid JSON.
     */
    @JvmStatic
    fun createBody(json: String): RequestBody =
        RequestBody.create("application/json;charset=UTF-8".toMediaTypeOrNull(), json)
}

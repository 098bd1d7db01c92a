package com.cydanix.pust.mode.net

import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

/**
 * Where requests go. Unset, the code's own addresses stand; the system property "pust.server"
 * (e.g. http://127.0.0.1:8080, the stand-in server of stubs/server) sends every request to that
 * scheme, host and port instead, keeping its path and query.
 */
object ServerSetting {
    @JvmStatic
    fun redirect(url: HttpUrl): HttpUrl {
        val server = System.getProperty("pust.server")?.toHttpUrlOrNull() ?: return url
        return url.newBuilder().scheme(server.scheme).host(server.host).port(server.port).build()
    }

    @JvmStatic
    fun redirect(url: String?): String? = url?.toHttpUrlOrNull()?.let { redirect(it).toString() } ?: url
}

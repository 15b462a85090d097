/*
 * Hands failed non-GET requests to RequestManager(context).add when the response code is 500 to
 * 504 or the call throws a socket timeout or connection exception; GET requests pass straight
 * through. Exceptions on non-GET calls are never rethrown.
 */
package com.cysafen.white_label_hce.utils.interceptors

import android.content.Context
import com.cysafen.white_label_hce.utils.managers.RequestManager
import java.net.ConnectException
import java.net.SocketTimeoutException
import okhttp3.Interceptor
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

class RequestManageInterceptor(val context : Context) : Interceptor {
    private val SUPPORTED_RETRY_ERROR_CODES = arrayOf(500, 501, 502, 503, 504)
    private val SUPPORTED_RETRY_EXCEPTION = arrayOf(
            SocketTimeoutException::class.java.canonicalName,
            ConnectException::class.java.canonicalName
    )

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response = if (request.method != "GET") {
            try {
                val response = chain.proceed(request)
                // A 505 or any 4xx response is returned without being queued.
                if (!response.isSuccessful && SUPPORTED_RETRY_ERROR_CODES.contains(response.code)) {
                    RequestManager(context).add(request)
                }
                response
            } catch (e: Exception) {
                // Exception classes are matched by exact canonical name, so subclasses of these
                // two are not queued.
                if (SUPPORTED_RETRY_EXCEPTION.contains(e::class.java.canonicalName)) {
                    RequestManager(context).add(request)
                }
                // Every caught exception, queued or not, becomes this 500 response with an empty
                // JSON body.
                Response.Builder()
                        .request(request)
                        .protocol(Protocol.HTTP_2)
                        .code(500)
                        .message("Http error, maybe image too heavy? This is an http error built from app")
                        .body("{}".toResponseBody(null))
                        .build()
            }

        } else {
            chain.proceed(request)
        }

        return response
    }
}

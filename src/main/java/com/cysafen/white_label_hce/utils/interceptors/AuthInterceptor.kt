/*
 * Rebuilds each outgoing request with extra headers before passing it down the chain: the HCE
 * technical id when the SDK manager returns one, the device's Android API level, and a fixed app
 * version string.
 */
package com.cysafen.white_label_hce.utils.interceptors

import android.content.Context
import android.os.Build
import com.cysafen.white_label_hce.common.manager.SDKManager
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

/** OkHttp Interceptor adding identification headers to every request */
class AuthInterceptor(val context: Context) : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val original = chain.request()

        // Request customization: add request headers
        val requestBuilder = original.newBuilder()
        // When no technical id is available, that header is left off.
        SDKManager.getHceTechnicalId(context)?.let { requestBuilder.header(HCE_TECHNICAL_ID, it) }
        // header() replaces any value already set under the same name rather than adding a second
        // one.
        requestBuilder.header(
            ANDROID_API_VERSION,
            Build.VERSION.SDK_INT.toString()
        )
        requestBuilder.header(APP_VERSION, "2.0.38")

        return chain.proceed(requestBuilder.build())
    }

    companion object {
        private const val HCE_TECHNICAL_ID = "HCETechnicalId"
        private const val ANDROID_API_VERSION = "android-api-version"
        private const val APP_VERSION = "app-version"
    }
}

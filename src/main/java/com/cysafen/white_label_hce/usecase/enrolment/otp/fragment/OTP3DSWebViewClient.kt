/*
 * Watches the 3DS challenge page in a WebView and turns what it loads into
 * OTP3DSCallCallbackStatus values for the delegate. onLoadResource reports timeouts and, on the
 * exit page, starts a timer. shouldOverrideUrlLoading keeps pages of the 3DS host inside the
 * WebView, reads the result from the callback URL, and hands other links to an outside viewer. The
 * callbackReceived flag links the two paths.
 */
package com.cysafen.white_label_hce.usecase.enrolment.otp.fragment

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.cysafen.white_label_hce.common.enums.OTP3DSCallCallbackStatus

class OTP3DSWebViewClient(
    val context: Context,
    private val otp3dsUrl: String,
    private val otp3DSDelegation: OTP3DSDelegation
) : WebViewClient() {

    companion object {
        const val RESPONSE_3DS_PARAMETER = "stepupresponse"
        const val TIMEOUT_URL = "/authent/pages/timeout"
        const val EXIT_ACS = "/app/components/ExitModule/exit"
        const val ERROR_403 = "/403.html"
        /**
         * In milliseconds: 10000 ms gives 10 seconds between loading the exit page and the timeout
         * check.
         */
        const val TIMEOUT_DELAY = 10000L
    }

    /**
     * Set once a callback URL is seen; the delayed exit check reads it.
     */
    private var callbackReceived: Boolean = false

    override fun onLoadResource(view: WebView, url: String) {
        super.onLoadResource(view, url)
        if (url.contains(TIMEOUT_URL) || url.contains(ERROR_403)) {
            otp3DSDelegation.onOtpResponseReceived(OTP3DSCallCallbackStatus.TIMEOUT)
        }
        if (url.contains(EXIT_ACS)) {
            // Runs on the main looper after TIMEOUT_DELAY; TIMEOUT is sent only if no callback URL
            // arrived in those 10 seconds.
            Handler(Looper.getMainLooper()).postDelayed({
                if (!callbackReceived) {
                    otp3DSDelegation.onOtpResponseReceived(OTP3DSCallCallbackStatus.TIMEOUT)
                }
            }, TIMEOUT_DELAY)
        }
    }

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        request?.let {
            // Returning false lets the WebView load the page itself when its host equals
            // otp3dsUrl.
            if (it.url.host == otp3dsUrl) {
                return false
            }
            val urlLoaded = it.url.toString()
            if (urlLoaded.startsWith("https://integration.wallet-service.example/saas/bank/vts")) {
                // Parse status
                val response3DSValue = it.url.getQueryParameter(RESPONSE_3DS_PARAMETER)
                // Set before matching, so an unknown or missing stepupresponse value sends nothing
                // yet still keeps the exit timer from reporting TIMEOUT.
                callbackReceived = true
                when (response3DSValue) {
                    OTP3DSCallCallbackStatus.APPROVED.status -> {
                        otp3DSDelegation.onOtpResponseReceived(OTP3DSCallCallbackStatus.APPROVED)
                    }
                    OTP3DSCallCallbackStatus.DECLINED.status -> {
                        otp3DSDelegation.onOtpResponseReceived(OTP3DSCallCallbackStatus.DECLINED)
                    }
                    OTP3DSCallCallbackStatus.FAILURE.status -> {
                        otp3DSDelegation.onOtpResponseReceived(OTP3DSCallCallbackStatus.FAILURE)
                    }
                }
                return false
            } else {
                // Any other URL goes to an activity that can view it, and true stops the WebView
                // from loading it.
                val intent = Intent(Intent.ACTION_VIEW, it.url)
                context.startActivity(intent, null)

                return true
            }
        }
        // A null request is not loaded.
        return true
    }
}

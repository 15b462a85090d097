/*
 * Builds an OTP3DSWebViewClient for a real activity, an issuer host and a delegate that records
 * each status, then drives it with the WebView callbacks a page load would make. The load helper
 * wraps a URL in a main-frame GET redirect request for shouldOverrideUrlLoading. The boolean
 * result shows whether the client took the navigation away from the WebView. Time is moved forward
 * on the paused main looper, so the timeout delay can be checked to the second.
 */
package com.cysafen.white_label_hce.usecase.enrolment.otp.fragment

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import org.robolectric.Robolectric
import com.cysafen.white_label_hce.common.enums.OTP3DSCallCallbackStatus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The 3DS screen's outcome comes from the pages its WebView loads: the issuer's redirect carries
 * the status, the timeout and 403 pages count as a timeout, the exit module without a redirect
 * times out after 10 s, and any other page opens outside the app.
 */
@RunWith(RobolectricTestRunner::class)
class OTP3DSWebViewClientTest {

    // The 3DS fragment hands the client its activity.
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    /**
     * Records every status the client reports, in order, so a test can tell a single report from a
     * duplicate.
     */
    private val received = mutableListOf<OTP3DSCallCallbackStatus>()
    private val client = OTP3DSWebViewClient(activity, "acs.bank.example", object : OTP3DSDelegation {
        override fun onOtpResponseReceived(status: OTP3DSCallCallbackStatus) {
            received += status
        }
    })
    private val webView = WebView(activity)

    /**
     * Only getUrl carries test data; the other answers describe a plain main-frame GET redirect
     * with no user gesture.
     */
    private fun load(url: String) = client.shouldOverrideUrlLoading(webView, object : WebResourceRequest {
        override fun getUrl(): Uri = Uri.parse(url)
        override fun isForMainFrame() = true
        override fun isRedirect() = true
        override fun hasGesture() = false
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    })

    @Test
    fun issuerRedirectGivesTheStatusAndStopsTheExitTimeout() {
        // Loading the exit module starts the delay that the redirect below must cancel.
        client.onLoadResource(webView, "https://acs.bank.example/app/components/ExitModule/exit")
        // A page on the issuer host stays in the WebView and reports nothing.
        assertFalse(load("https://acs.bank.example/challenge"))
        // The declined step-up response is reported as DECLINED, and the WebView keeps the load.
        assertFalse(load("https://integration.wallet-service.example/saas/bank/vts?stepupresponse=declined"))
        // Eleven seconds would let a pending timeout fire; the list holding only DECLINED shows
        // the redirect cancelled it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11))
        assertEquals(listOf(OTP3DSCallCallbackStatus.DECLINED), received)
    }

    @Test
    fun exitWithoutRedirectTimesOutAfterTenSeconds() {
        client.onLoadResource(webView, "https://acs.bank.example/app/components/ExitModule/exit")
        // At nine seconds the ten-second delay has not run out, so nothing has been reported.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(9))
        assertTrue(received.isEmpty())
        // Two more seconds pass the ten-second mark, and one TIMEOUT arrives.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(listOf(OTP3DSCallCallbackStatus.TIMEOUT), received)

        client.onLoadResource(webView, "https://acs.bank.example/403.html")
        assertEquals(OTP3DSCallCallbackStatus.TIMEOUT, received.last())
    }

    @Test
    fun pageOutsideTheIssuerOpensInTheBrowser() {
        // True means the client took the load away from the WebView.
        assertTrue(load("https://other.example/help"))
        // The client starts an ACTION_VIEW intent for the URL, and the Robolectric shadow records
        // it instead of opening a browser.
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("https://other.example/help", opened.dataString)
        assertTrue(received.isEmpty())
    }
}

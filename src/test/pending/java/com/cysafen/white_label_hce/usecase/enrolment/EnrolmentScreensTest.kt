/*
 * Walks a user through the first enrolment screens in Robolectric. startEnrolment attaches the SDK
 * service, launches LandingActivity from the launcher intent, lets five seconds of main-looper
 * time pass, and builds EnrolmentActivity from the intent the landing screen started. Each test
 * then clicks or touches a view and idles the looper so navigation completes. It checks the
 * fragment the enrolment nav host shows and prints the screen when start.print is set.
 */
package com.cysafen.white_label_hce.usecase.enrolment

import android.Manifest
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.cysafen.white_label_hce.R
import com.cysafen.white_label_hce.usecase.enrolment.entercard.fragment.EnterCardFragment
import com.cysafen.white_label_hce.usecase.enrolment.scancard.fragment.ScanCardFragment
import com.cysafen.white_label_hce.usecase.enrolment.terms.TermsFragment
import com.cysafen.white_label_hce.usecase.enrolment.welcome.fragment.WelcomeFragment
import com.cysafen.white_label_hce.usecase.landing.LandingActivity
import com.cysafen.white_label_hce.usecase.landing.StartHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Each enrolment screen as a user reaches it from the start: the splash screen hands over to
 * EnrolmentActivity, which opens on the welcome screen; activating goes to card entry (no NFC on
 * this host), whose terms link opens the terms and whose camera icon opens the card scan.
 */
@RunWith(RobolectricTestRunner::class)
class EnrolmentScreensTest {

    /**
     * idleFor advances the paused main looper's clock and runs each task due within that time.
     * With the default of zero, only tasks already due run.
     */
    private fun idle(seconds: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    private fun startEnrolment(): EnrolmentActivity {
        val app = RuntimeEnvironment.getApplication()
        // Must come before LandingActivity is built, so its binding to the SDK service can
        // connect.
        StartHost.attachSdkService(app)
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)
        val landing = Robolectric.buildActivity(LandingActivity::class.java, launch).setup().get()
        // the splash animation plays before the eligibility result navigates
        idle(5)
        // nextStartedActivity returns the intent LandingActivity started, which must name
        // EnrolmentActivity.
        val next = shadowOf(landing).nextStartedActivity
        assertEquals(EnrolmentActivity::class.java.name, next.component!!.className)
        // The activity is built from the very intent the landing screen sent, so any extras reach
        // it. also { idle() } lets the pending navigation run before it is returned.
        return Robolectric.buildActivity(EnrolmentActivity::class.java, next).setup().get().also { idle() }
    }

    /**
     * The shown screen is the nav host's primary navigation fragment in its child manager, not the
     * nav host fragment itself.
     */
    private fun EnrolmentActivity.shown() = StartHost.currentFragment(this, R.id.enrolment_nav_host_fragment)

    @Test
    fun welcomeScreenOpensFirst() {
        val enrolment = startEnrolment()
        assertTrue(enrolment.shown() is WelcomeFragment)
        StartHost.print("welcome", enrolment)
    }

    @Test
    fun termsLinkOfCardEntryOpensTheTerms() {
        val enrolment = startEnrolment()
        // The two seconds of looper time let the navigation to card entry finish before the link
        // is looked up.
        enrolment.findViewById<View>(R.id.activate_btn).performClick()
        idle(2)
        val link = enrolment.findViewById<TextView>(R.id.terms_conditions_tv)
        (link.text as Spanned).getSpans(0, link.text.length, ClickableSpan::class.java).single().onClick(link)
        idle(1)
        assertTrue(enrolment.shown() is TermsFragment)
        StartHost.print("terms", enrolment)
    }

    @Test
    fun activatingOpensCardEntryThenTheCameraIconOpensTheScan() {
        val enrolment = startEnrolment()
        enrolment.findViewById<View>(R.id.activate_btn).performClick()
        idle(2)
        assertTrue(enrolment.shown() is EnterCardFragment)
        StartHost.print("enter card", enrolment)

        // Grants CAMERA through the application shadow before the icon is touched.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        val pan = enrolment.findViewById<EditText>(R.id.pan_et)
        val x = pan.right.toFloat() - 1
        // Only an ACTION_UP is dispatched, near the field's right end where the camera icon sits,
        // with no ACTION_DOWN before it.
        pan.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, 1f, 0))
        idle(1)
        assertTrue(enrolment.shown() is ScanCardFragment)
        StartHost.print("scan card", enrolment)
    }
}

package com.cysafen.white_label_hce.usecase.landing

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import org.robolectric.RuntimeEnvironment
import com.cysafen.cbp.application.ServiceEntryPoint
import com.cysafen.cbp.boot.context.work.manager.CustomWorkManagerInitializer
import com.cysafen.white_label_hce.R
import com.cysafen.white_label_hce.app.MainApplication
import com.cysafen.white_label_hce.usecase.landing.splashscreen.fragment.SplashScreenFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * The program starts as a user starts it: Robolectric creates MainApplication from the manifest,
 * the launcher intent opens LandingActivity, and the landing graph shows the splash screen. With
 * -Dstart.print=true the test prints what the screen shows, as text.
 */
@RunWith(RobolectricTestRunner::class)
class LandingStartTest {

    @Test
    fun launcherIntentOpensTheSplashScreen() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is MainApplication)
        StartHost.attachSdkService(app)

        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)
        assertNotNull(launch)
        assertEquals(LandingActivity::class.java.name, launch!!.component!!.className)

        Robolectric.buildActivity(LandingActivity::class.java, launch).setup().use { controller ->
            shadowOf(Looper.getMainLooper()).idle()
            val activity = controller.get()
            val shown = StartHost.currentFragment(activity, R.id.landing_nav_host_fragment)
            assertTrue("splash screen expected, was $shown", shown is SplashScreenFragment)
            StartHost.print("start", activity)
        }
    }
}

/** What the start and enrolment tests share: the SDK service's binder and the screen as text. */
object StartHost {

    /**
     * Robolectric creates no manifest provider and starts no service for bindService: the SDK's
     * WorkManager initializer is created here, and ServiceEntryPoint with it, its binder registered
     * so that SDKManager's bindService connects.
     */
    fun attachSdkService(app: Application) {
        Robolectric.buildContentProvider(CustomWorkManagerInitializer::class.java).create()
        val intent = Intent(app, ServiceEntryPoint::class.java)
        val service = Robolectric.buildService(ServiceEntryPoint::class.java, intent).create().get()
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, ServiceEntryPoint::class.java), service.onBind(intent)
        )
    }

    fun currentFragment(activity: FragmentActivity, navHostId: Int): Fragment? =
        activity.supportFragmentManager.findFragmentById(navHostId)
            ?.childFragmentManager?.primaryNavigationFragment

    /**
     * Prints, when start.print is set, the activity's window as the user sees it: one line per
     * visible view (indented by depth, its class, its id name, its text), then the last toast shown.
     */
    fun print(title: String, activity: FragmentActivity) {
        if (System.getProperty("start.print") != "true") return
        println("=== $title: ${activity.javaClass.simpleName} ===")
        collect(activity.window.decorView, 0)
        if (ShadowToast.shownToastCount() > 0) println("toast: ${ShadowToast.getTextOfLatestToast()}")
    }

    private fun collect(view: View, depth: Int) {
        if (view.visibility != View.VISIBLE) return
        val id = if (view.id != View.NO_ID) runCatching { " #" + view.resources.getResourceEntryName(view.id) }.getOrDefault("") else ""
        val text = if (view is TextView && view.text.isNotBlank()) " \"${view.text}\"" else ""
        println("  ".repeat(depth) + view.javaClass.simpleName + id + text)
        if (view is ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i), depth + 1)
    }
}

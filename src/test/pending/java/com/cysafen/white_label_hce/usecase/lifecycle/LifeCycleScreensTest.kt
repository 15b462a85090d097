/*
 * Opens LifeCycleActivity on a fresh loyalty database and follows its nav controller through home,
 * settings, add loyalty card, scan loyalty card and payment. Navigation is reached three ways: the
 * drawer menu item, the activity's runGlobalNavigationAction, and a generated direction. After
 * each step the main looper is idled so the transaction runs before currentDestination is read.
 */
package com.cysafen.white_label_hce.usecase.lifecycle

import android.os.Looper
import androidx.navigation.Navigation
import com.cysafen.white_label_hce.R
import com.cysafen.white_label_hce.common.enumeration.NavigationAction
import com.cysafen.white_label_hce.usecase.lifecycle.activity.LifeCycleActivity
import com.cysafen.white_label_hce.usecase.lifecycle.fragment.AddLoyaltyCardFragmentDirections
import com.cysafen.white_label_hce.utils.LoyaltySharedPrefs
import com.cysafen.white_label_hce.utils.freshLoyaltyDatabase
import com.google.android.material.navigation.NavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The wallet's screens, opened from the lifecycle activity as the user reaches them. */
@RunWith(RobolectricTestRunner::class)
class LifeCycleScreensTest {

    /**
     * Runs every task queued on the main looper, pending fragment transactions included.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun homeSettingsAndLoyaltyScreensOpen() {
        freshLoyaltyDatabase()
        // The home screen's first sync would purge obsolete cards with a query on local_update_date,
        // a column the database does not have (see the report): this wallet has no purge pending.
        LoyaltySharedPrefs(RuntimeEnvironment.getApplication()).storeDeleteObsoleteCardFetchInSharedPrefs(false)
        // setup() takes the activity through create, start and resume, so the nav host shows its
        // first destination.
        val activity = Robolectric.buildActivity(LifeCycleActivity::class.java).setup().get()
        idle()
        val nav = Navigation.findNavController(activity, R.id.lifecycle_nav_host_fragment)
        // The graph opens on home.
        assertEquals(R.id.home_fragment, nav.currentDestination?.id)

        // Selects the drawer item by id, as a tap on it would.
        activity.findViewById<NavigationView>(R.id.nav_view).menu.performIdentifierAction(R.id.nav_settings, 0)
        idle()
        assertEquals(R.id.settings_fragment, nav.currentDestination?.id)

        activity.runGlobalNavigationAction(NavigationAction.GLOBAL_GO_TO_ADD_LOYALTY_CARD)
        idle()
        assertEquals(R.id.add_loyalty_card_fragment, nav.currentDestination?.id)
        // The search field must exist, which shows the screen's views were created and not only
        // its destination set.
        assertNotNull(activity.findViewById(R.id.input_search_field))

        // The scan screen is opened through the add screen's generated direction, which takes one
        // integer argument, here 101.
        nav.navigate(AddLoyaltyCardFragmentDirections.actionAddLoyaltyFragmentToScanLoyaltyFragment(101))
        idle()
        assertEquals(R.id.scan_loyalty_fragment, nav.currentDestination?.id)

        // A global action, so payment is reached from whichever screen is current.
        activity.runGlobalNavigationAction(NavigationAction.GLOBAL_GO_TO_PAYMENT)
        idle()
        assertEquals(R.id.payment_fragment, nav.currentDestination?.id)
    }
}

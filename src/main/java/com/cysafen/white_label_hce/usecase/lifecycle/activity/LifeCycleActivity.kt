/*
 * Hosts the lifecycle navigation graph behind a side drawer, keeps the loyalty widget service
 * bound while the activity is visible, and routes card and payment events to whichever destination
 * is showing. onCreate wires the drawer menu to the navigation controller. onStart binds the
 * service and may jump to home when a fast-payment or widget launch flag is set; onPause and
 * onStop set the fast-payment flag again so that the next start returns home. The event handlers
 * store payment results in paymentResultIntent and forward events through
 * activityViewModel.activityEventListener only when the matching destination is current. The
 * is-displayed helpers check the nav host's child fragments, and the close helpers pop one
 * destination each with navigateUp.
 */
package com.cysafen.white_label_hce.usecase.lifecycle.activity

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.net.Uri
import android.os.Bundle
import android.os.IBinder
import android.view.MenuItem
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.navigation.navArgs
import androidx.navigation.ui.setupWithNavController
import com.cysafen.white_label_hce.R
import com.cysafen.white_label_hce.common.dialog.ContactPopup
import com.cysafen.white_label_hce.common.enumeration.NavigationAction
import com.cysafen.white_label_hce.common.fragment.WaitingScreenFragment
import com.cysafen.white_label_hce.common.receiver.IntentReceiver
import com.cysafen.white_label_hce.remoteviews.LoyaltyRemoteService
import com.cysafen.white_label_hce.usecase.lifecycle.AbstractLifeCycleActivity
import com.cysafen.white_label_hce.usecase.lifecycle.fragment.AddLoyaltyCardFragment
import com.cysafen.white_label_hce.usecase.lifecycle.fragment.AddLoyaltyCardFragmentDirections
import com.cysafen.white_label_hce.usecase.lifecycle.fragment.EnterPinLifeCycleFragment
import com.cysafen.white_label_hce.usecase.lifecycle.fragment.TransactionsListFragment
import com.cysafen.white_label_hce.utils.FormatUtils
import com.cysafen.white_label_hce.utils.getStringFromContext
import com.cysafen.white_label_hce.utils.UserPreferences
import com.cysafen.white_label_hce.utils.launch_machine.LaunchByFastPaymentMachine
import com.cysafen.white_label_hce.utils.launch_machine.LaunchByWidgetMachine
import com.cysafen.white_label_hce.utils.models.LoyaltyBrandViewModel
import com.cysafen.white_label_hce.utils.models.LoyaltyCardViewModel
import com.cysafen.white_label_hce.utils.models.LoyaltyViewModelFactory
import com.google.android.material.navigation.NavigationView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob

/*
 * Activity hosting the lifecycle navigation and its drawer menu.
 */
class LifeCycleActivity : AbstractLifeCycleActivity() {


    val args: LifeCycleActivityArgs by navArgs()
    // view
    private lateinit var drawerLayout: DrawerLayout
    private lateinit var navigationView: NavigationView

    /**
     * Holds the most recent pay OK or KO intent, stored whichever fragment is showing, so it
     * outlives the moment the event arrived.
     */
    var paymentResultIntent: Intent? = null
    /**
     * Set to true only in closeEnterPinAndWaitingScreen, just before the waiting screen is popped;
     * nothing in this class resets it.
     */
    var paymentToHomeKey = false
    var isNavigationTriggeredByAddFidCard = false
    /**
     * Each factory gets its own new CoroutineScope with a SupervisorJob, so one failed child
     * coroutine does not cancel its siblings; the lambda runs only when the ViewModel store has no
     * instance yet.
     */
    val loyaltyBrandViewModel: LoyaltyBrandViewModel by viewModels {
        LoyaltyViewModelFactory(application, CoroutineScope(SupervisorJob()))
    }
    val loyaltyCardViewModel: LoyaltyCardViewModel by viewModels {
        LoyaltyViewModelFactory(application, CoroutineScope(SupervisorJob()))
    }

    var dataCardArts: MutableMap<String, String?> = mutableMapOf()

    /*
     * Android lifecycle events
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // No content view is set in this class, so the findViewById calls in
        // setMenuUIAndInteractions depend on the layout that super.onCreate provides, and the call
        // order must stay.
        super.onCreate(savedInstanceState)
        setMenuUIAndInteractions()
        // The enabled state is computed once, at registration, from whether the navigation
        // controller has a current destination; it is not updated afterwards.
        onBackPressedDispatcher.addCallback(
            this,
            object :
                OnBackPressedCallback(navController.currentDestination?.id == null) {
                override fun handleOnBackPressed() {
                    this@LifeCycleActivity.onBackPressedDispatcher.onBackPressed()
                }
            })
    }

    override fun onStart() {
        // Paired with unbindService in onStop, so each start and stop cycle binds once and unbinds
        // once.
        bindToLoyaltyWidgetService()
        // If fast payment is enabled and onPause or onStop has set the flag, the activity returns
        // home on the next start; with fast payment disabled, only the widget flag counts.
        if (
            (UserPreferences.isFastPaymentEnabled(this) && LaunchByFastPaymentMachine.instance.isLaunchedByFastPayment)
            || (LaunchByWidgetMachine.instance.isLaunchedByWidget)
        ) {
            navigateToHomeFragment()
        }
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
        unbindService(loyaltyWidgetConnection)
        // Setting the flag here, and again in onPause, makes the next onStart take the home
        // branch.
        if (UserPreferences.isFastPaymentEnabled(this)) {
            LaunchByFastPaymentMachine.instance.isLaunchedByFastPayment = true
        }

    }

    override fun onPause() {
        super.onPause()
        if (UserPreferences.isFastPaymentEnabled(this)) {
            LaunchByFastPaymentMachine.instance.isLaunchedByFastPayment = true
        }
        // Set on every pause and never cleared in this class.
        activityViewModel.lifecycleActivityRestored = true
    }

    /*
     * Navigation actions
     * They are used for the navigation between the activity and its fragments
     */
    private fun navigateToSettingsFragment() {
        // The drawer is closed first so that it does not stay open over the settings screen.
        drawerLayout.closeDrawers()
        runGlobalNavigationAction(NavigationAction.GLOBAL_GO_TO_SETTINGS)
    }

    private fun navigateToHomeFragment() {
        // Skips navigation when home is already shown or the waiting screen is up, so home is not
        // stacked twice and the waiting screen is not left by a start event.
        if (!isHomeFragmentDisplayed(true) && !this.isWaitingScreenFragmentDisplayed()) {
            drawerLayout.closeDrawers()
            runGlobalNavigationAction(NavigationAction.GLOBAL_GO_TO_HOME)
        }
    }

    /*
     * Card and payment events
     * They act on this activity and on the fragment currently displayed.
     */
    override fun onPayOKEvent(newIntent: Intent) {
        // The result is saved before the check, so it is kept even when no listener is told; the
        // listener is notified only while the waiting screen is primary and visible.
        paymentResultIntent = newIntent
        if (isWaitingScreenFragmentDisplayed()) {
            activityViewModel.activityEventListener.value?.onPayOkReceived()
        }
    }

    override fun onPayKOEvent(newIntent: Intent) {
        paymentResultIntent = newIntent
        if (isWaitingScreenFragmentDisplayed()) {
            activityViewModel.activityEventListener.value?.onPayKoReceived()
        }
    }

    /**
     * This check uses the controller's current destination id, not the fragment visibility check
     * that the pay events use.
     */
    override fun onNotifyStepUpAvailableEvent(newIntent: Intent) {
        val currentFragment = navController.currentDestination
        if (currentFragment?.id == R.id.waiting_screen_fragment) {
            activityViewModel.activityEventListener.value?.onNotifyStepUpAvailableEvent(newIntent, true, this)
        }
    }

    override fun onCardStatusPERSONALIZEDEvent(newIntent: Intent) {
        // The destination check and navigation run inside IntentReceiver.intentMutex.withUnlock;
        // only the OTP entry destination moves on to the waiting screen, and any other destination
        // ignores the event.
        IntentReceiver.intentMutex.withUnlock {
            navController.currentDestination?.id?.let {
                when(it) {
                    R.id.enter_otp_fragment -> runGlobalNavigationAction(NavigationAction.GLOBAL_GO_TO_WAITING_SCREEN)
                }
            }
        }
    }

    /**
     * On the waiting screen the listener hears that the card is ready; on the 3DS OTP screen only
     * the inherited flag is set; in every case the base handler runs afterwards.
     */
    override fun onCardStatusINITIALIZEDEvent(newIntent: Intent) {
        navController.currentDestination?.id?.let {
            when(it) {
                R.id.waiting_screen_fragment -> activityViewModel.activityEventListener.value?.onCardStatusReady()
                R.id.otp_3ds_fragment -> {
                    otp3dsResponseReceived = true
                }
            }
        }
        super.onCardStatusINITIALIZEDEvent(newIntent)
    }

    override fun onCardStatusNOTPERSONALIZEDEvent(newIntent: Intent) {
        // Forwarded whatever destination is showing, unlike the other card-status handlers.
        activityViewModel.activityEventListener.value?.onCardStatusNotPersonalized(newIntent)
    }

    /*
     * Navigation UI methods
     * Used to manage the UI of the navigation drawer offered by the activity.
     */
    private fun setMenuUIAndInteractions() {
        retrieveLayoutViews()
        displayVersionNumber()
        manageMenuItemClicked()
        navigationView.setupWithNavController(navController)
        // A null tint list keeps each menu icon's own colours instead of the default tint that
        // NavigationView applies.
        navigationView.itemIconTintList = null
        navigationView
            .getHeaderView(0)
            .findViewById<ImageView>(R.id.nav_header_close)
            .setOnClickListener {
                drawerLayout.closeDrawers()
            }

        // The observer follows the activity lifecycle; false locks the drawer closed, so a swipe
        // cannot open it.
        activityViewModel.drawerLayoutEnabled.observe(this) {
            drawerLayout.setDrawerLockMode(
                if (it) DrawerLayout.LOCK_MODE_UNLOCKED
                else DrawerLayout.LOCK_MODE_LOCKED_CLOSED
            )
        }
    }

    private fun retrieveLayoutViews() {
        drawerLayout = findViewById(R.id.drawer_layout)
        navigationView = findViewById(R.id.nav_view)
        // Moves the header down by 3% of the display height; a 2000 px tall display gives 60 px.
        navigationView.getHeaderView(0).translationY = windowManager.defaultDisplay.height * 0.03f
    }

    // Shows the app version label
    private fun displayVersionNumber() {
        // Produces the localized version word, one space, then the version number.
        findViewById<TextView>(R.id.app_version_tv).text = String.format(
            "%s %s",
            getStringFromContext(baseContext, R.string.version),
            FormatUtils.getVersionNumber()
        )
    }

    // This is the actual event-to-nav destination mapping in the nav menu
    private fun manageMenuItemClicked() {
        // Each listener returns false, which leaves the click unconsumed so the menu's own
        // selection handling, wired by setupWithNavController, still runs afterwards.
        val navMenu = navigationView.menu

        for (i in 0 until navMenu.size()) {
            val item: MenuItem = navMenu.getItem(i)
            when (item.itemId) {
                R.id.nav_settings -> item.setOnMenuItemClickListener {
                    // load new view
                    navigateToSettingsFragment()
                    return@setOnMenuItemClickListener false
                }

                R.id.nav_contact -> item.setOnMenuItemClickListener {
                    ContactPopup(this)
                    return@setOnMenuItemClickListener false
                }

                R.id.nav_help -> item.setOnMenuItemClickListener {
                    // Opens the page through ACTION_VIEW in whichever app resolves the intent.
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://bank.example/online-services/pay")))
                    return@setOnMenuItemClickListener false
                }

                R.id.nav_cookies -> item.setOnMenuItemClickListener {
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://bank.example/cookie-policy")))
                    return@setOnMenuItemClickListener false
                }

                else -> {}
            }
        }
    }

    /*
     * Public helpers to open the drawer and close the displayed fragments
     */
    override fun openDrawerLayout() {
        drawerLayout.open()
    }

    /**
     * The primaryNavigationFragment of the nav host's child manager is the current destination's
     * fragment; the safe cast yields null for any other type, so the result is false unless it is
     * a visible WaitingScreenFragment.
     */
    fun isWaitingScreenFragmentDisplayed() : Boolean {
        var isWaitingScreenDisplayed = false
        this.let {
            val navHostFragment = supportFragmentManager.findFragmentById(R.id.lifecycle_nav_host_fragment)
            val currentDisplayedFragment = navHostFragment?.childFragmentManager?.primaryNavigationFragment?.let {
                it as? WaitingScreenFragment
            }
            isWaitingScreenDisplayed = currentDisplayedFragment != null && currentDisplayedFragment.isVisible
        }
        return isWaitingScreenDisplayed
    }

    private fun isTransactionListFragmentDisplayed() : Boolean {
        var isTransactionListFragmentDisplayed = false
        this.let {
            val navHostFragment = supportFragmentManager.findFragmentById(R.id.lifecycle_nav_host_fragment)
            val currentDisplayedFragment = navHostFragment?.childFragmentManager?.primaryNavigationFragment?.let {
                it as? TransactionsListFragment
            }
            isTransactionListFragmentDisplayed = currentDisplayedFragment != null && currentDisplayedFragment.isVisible
        }
        return isTransactionListFragmentDisplayed
    }

    private fun isEnterPinFragmentDisplayed() : Boolean {
        var isEnterPinFragmentDisplayed = false
        this.let {
            val navHostFragment = supportFragmentManager.findFragmentById(R.id.lifecycle_nav_host_fragment)
            // Unlike the other checks, this one scans every fragment held by the child manager,
            // not just the primary one, and does not look at visibility.
            isEnterPinFragmentDisplayed = navHostFragment?.childFragmentManager?.fragments?.any { it is EnterPinLifeCycleFragment == true } ?: false
        }
        return isEnterPinFragmentDisplayed
    }

    /**
     * The PIN screen is closed first, then the waiting screen is checked; if both are open, two
     * destinations are popped, and paymentToHomeKey is set only when the waiting screen is popped.
     */
    fun closeEnterPinAndWaitingScreen() {
        closeEnterPin()
        if(isWaitingScreenFragmentDisplayed()) {
            paymentToHomeKey = true
            navController.navigateUp()
        }
    }

    fun closeEnterPin() {
        if (isEnterPinFragmentDisplayed()) {
            navController.navigateUp()
        }
    }

    /**
     * Pops only when the transactions list is the primary and visible fragment; otherwise nothing
     * happens.
     */
    fun closeTransactionsListFragment() {
        if (isTransactionListFragmentDisplayed()) {
            navController.navigateUp()
        }
    }

    /**
     * Both callbacks are empty; the binding only keeps the service running while the activity is
     * started.
     */
    private val loyaltyWidgetConnection = object : ServiceConnection {

        override fun onServiceConnected(className: ComponentName, binder: IBinder) {
        }

        override fun onServiceDisconnected(arg0: ComponentName) {
        }
    }

    private fun bindToLoyaltyWidgetService() {
        // BIND_AUTO_CREATE creates the service if it is not running and keeps it alive while this
        // binding exists.
        Intent(this, LoyaltyRemoteService::class.java).also { intent ->
            bindService(intent, loyaltyWidgetConnection, Context.BIND_AUTO_CREATE)
        }
    }

    override fun runNavigationActionFromFragmentWithBundle(
        fragment: Fragment,
        navigationAction: NavigationAction,
        bundle: Bundle
    ) {
        // Only the add-loyalty to scan-loyalty action is handled here: the brand id is read from
        // the bundle key "loyaltyBrandId", and getInt gives 0 when the key is absent. Every other
        // action goes to the base implementation.
        when(navigationAction) {
            NavigationAction.ADD_LOYALTY_TO_SCAN_LOYALTY -> {

                runGlobalLifecycleNavigationActionFromFragment(
                    fragment,
                    AddLoyaltyCardFragment::class.java,
                    AddLoyaltyCardFragmentDirections.actionAddLoyaltyFragmentToScanLoyaltyFragment(bundle.getInt("loyaltyBrandId")),
                )
            }
            else -> {
                super.runNavigationActionFromFragmentWithBundle(fragment, navigationAction, bundle)
            }
        }
    }


}

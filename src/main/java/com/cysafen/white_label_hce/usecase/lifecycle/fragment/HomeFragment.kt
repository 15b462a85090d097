/*
 * Runs the wallet home screen: a card carousel, one status slot (greeting, last transaction or
 * payment result), a loyalty-card bottom sheet, and the button that starts a contactless payment.
 * onCreateView binds the layout and decides whether the home routine runs, onViewCreated wires the
 * carousel, drawer, back handling and sheet, and onStart starts that routine. The routine loads
 * the active CVMs and, once managePaymentButton has set the payment click listener, checks the
 * card status and may click the button itself when the app was opened from a widget or by fast
 * payment. State is shared with the host activity's view model, with LifeCycleActivity flags and
 * with the launch-machine singletons. Two LiveData flags enforce order: payment navigation waits
 * for the fragment to be started, and the auto-payment check waits for the button listener.
 */
package com.cysafen.white_label_hce.usecase.lifecycle.fragment

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.nfc.NfcManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.navigation.fragment.findNavController
import com.cysafen.cbp.domain.cvm.ActiveCvms
import com.cysafen.cbp.domain.transaction.ValidatedTechnicalTransactionStatus
import com.cysafen.cbp.generic.broadcast.Event
import com.cysafen.cbp.wallet.common.model.CardInfo
import com.cysafen.cbp.wallet.common.model.CardStatus
import com.cysafen.cbp.wallet.transactions.model.Transaction
import com.cysafen.white_label_hce.R
import com.cysafen.white_label_hce.common.enumeration.CustomError
import com.cysafen.white_label_hce.common.enumeration.NavigationAction
import com.cysafen.white_label_hce.common.fragment.LifeCycleDrawerLayoutFragment
import com.cysafen.white_label_hce.common.listeners.IActivityEventListener
import com.cysafen.white_label_hce.common.manager.ErrorManager
import com.cysafen.white_label_hce.common.manager.PaymentManager
import com.cysafen.white_label_hce.common.manager.SDKManager
import com.cysafen.white_label_hce.common.receiver.ConnectivityReceiver
import com.cysafen.white_label_hce.common.receiver.IntentReceiver
import com.cysafen.white_label_hce.databinding.FragmentHomeBinding
import com.cysafen.white_label_hce.enumeration.AcceptableFeatures
import com.cysafen.white_label_hce.services.HCEQuickAccessWalletManager
import com.cysafen.white_label_hce.usecase.enrolment.tutorial.fragment.HomeTutorialDialogFragment
import com.cysafen.white_label_hce.usecase.lifecycle.activity.LifeCycleActivity
import com.cysafen.white_label_hce.usecase.lifecycle.cardcarousel.CarrouselDelegation
import com.cysafen.white_label_hce.usecase.lifecycle.model.AbstractTransactionDetails
import com.cysafen.white_label_hce.usecase.lifecycle.utils.BottomSheetLoyaltyInflater
import com.cysafen.white_label_hce.usecase.lifecycle.viewmodel.HomeViewModel
import com.cysafen.white_label_hce.usecase.lifecycle.viewpager.CardPagerAdapter
import com.cysafen.white_label_hce.usecase.lifecycle.viewpager.ViewPagerExtensions.hideAllItemExceptOne
import com.cysafen.white_label_hce.utils.AnimUtils
import com.cysafen.white_label_hce.utils.BackNavigationDispatcher
import com.cysafen.white_label_hce.utils.FormatUtils
import com.cysafen.white_label_hce.utils.LoyaltySharedPrefs
import com.cysafen.white_label_hce.utils.PermissionUtils
import com.cysafen.white_label_hce.utils.TerminateReason
import com.cysafen.white_label_hce.utils.UserPreferences
import com.cysafen.white_label_hce.utils.getCardTranslationXTarget
import com.cysafen.white_label_hce.utils.getSimpleActivityName
import com.cysafen.white_label_hce.utils.getStringFromContext
import com.cysafen.white_label_hce.utils.hideTransactionsListToHomeElements
import com.cysafen.white_label_hce.utils.displayPaymentToHomeElements
import com.cysafen.white_label_hce.utils.launchPaymentTransitionAnimationsIn
import com.cysafen.white_label_hce.utils.launchPaymentTransitionAnimationsOut
import com.cysafen.white_label_hce.utils.launchTransactionsTransitionAnimationsOut
import com.cysafen.white_label_hce.utils.setupCarrousel
import com.cysafen.white_label_hce.utils.switchBtnStateUI
import com.cysafen.white_label_hce.utils.launch_machine.LaunchByFastPaymentMachine
import com.cysafen.white_label_hce.utils.launch_machine.LaunchByNotificationMachine
import com.cysafen.white_label_hce.utils.launch_machine.LaunchByQuickAccessWalletMachine
import com.cysafen.white_label_hce.utils.launch_machine.LaunchByWidgetMachine
import com.cysafen.white_label_hce.utils.managers.SyncLoyaltyCardsManager
import com.cysafen.white_label_hce.utils.repositories.LoyaltyRepository
import com.cysafen.white_label_hce.utils.user_monitoring.ShiftStrategy
import com.cysafen.white_label_hce.widget.PaymentWidgetProvider
import com.google.android.material.bottomsheet.BottomSheetBehavior
import kotlin.properties.Delegates
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * Also receives activity events (connectivity, transaction intents) and carousel callbacks (card
 * click, carousel refresh).
 */
class HomeFragment : LifeCycleDrawerLayoutFragment(), IActivityEventListener,
    CarrouselDelegation {

    /**
     * Both loyalty fields are assigned inside a coroutine launched from onCreate, so they can be
     * used only after that coroutine has run. Reading them earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var localRepository: LoyaltyRepository
    private lateinit var syncLoyaltyCardsManager: SyncLoyaltyCardsManager
    val viewModel: HomeViewModel by viewModels()
    /**
     * Created with this fragment and bound to the sheet views in onViewCreated. backLogic clears
     * its selected card.
     */
    private var bottomSheetModel = BottomSheetLoyaltyInflater(this)
    lateinit var binding: FragmentHomeBinding

    /**
     * True only between onStart and onStop. navigateToPaymentScreen observes it so that navigation
     * happens only while the fragment is started.
     */
    private val _isHomeFragmentInflated = MutableLiveData(false)
    private val isHomeFragmentInflated: LiveData<Boolean>
        get() = _isHomeFragmentInflated

    /**
     * Turns true once managePaymentButton has set the click listener. manageHomeRoutine observes
     * it so that the automatic performClick calls always find a listener.
     */
    private val _isPaymentButtonAlreadySet = MutableLiveData(false)
    private val isPaymentButtonAlreadySet: LiveData<Boolean>
        get() = _isPaymentButtonAlreadySet

    /**
     * Delegates.notNull throws IllegalStateException if read before it is set. setupOnCreateView
     * sets it to true, and launchTransactionDetailsFromNotification sets it back to false before
     * onStart reads it.
     */
    private var launchHomeRoutine by Delegates.notNull<Boolean>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AcceptableFeatures.GEOLOCATION.registerActivityResult(this)
        AcceptableFeatures.NOTIFICATION.registerActivityResult(this)
        context?.let {
            // CoroutineScope(SupervisorJob()) has no dispatcher, so the block runs on
            // Dispatchers.Default and is not cancelled with the fragment's lifecycle.
            CoroutineScope(SupervisorJob()).launch {
                localRepository = LoyaltyRepository(it, this)
                syncLoyaltyCardsManager = SyncLoyaltyCardsManager(localRepository)
            }
        }
    }

    override fun onResume() {
        super.onResume()

        if (activity is LifeCycleActivity) {
            // Loyalty sync is skipped when the activity reports the navigation came from adding a
            // loyalty card. toggleBottomSheet resets that flag.
            if (!(activity as LifeCycleActivity).isNavigationTriggeredByAddFidCard) {
                CoroutineScope(SupervisorJob()).launch {
                    syncLoyaltyCardsManager.synchronize()
                    activity?.let {
                        // Obsolete local cards are deleted after the sync, and only when the
                        // stored flag asks for it. The flag is then stored as false, so the
                        // deletion runs once each time the flag is raised.
                        if (LoyaltySharedPrefs(it).getLoyaltyDeleteObsoleteCardFetch()) {
                            localRepository.deleteObsoleteLoyaltyCardLocally()
                            LoyaltySharedPrefs(it).storeDeleteObsoleteCardFetchInSharedPrefs(
                                false
                            )
                        }
                    }
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager attaches the returned root itself.
        binding = FragmentHomeBinding.inflate(inflater, container, false)

        // Must follow the inflate, because setupOnCreateView reads views from binding.
        setupOnCreateView()

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupCarrousel()

        // When coming back from the transactions list, the pager starts shifted to the x offset
        // from getCardTranslationXTarget and the home elements stay hidden. The sheet is made
        // visible only when neither the transactions path nor the payment path hid the home
        // elements.
        if(activityViewModel.homeFromTransactionsElementsHidden) {
            binding.viewPager.translationX = getCardTranslationXTarget(activity)
            hideTransactionsListToHomeElements()
        } else if (!activityViewModel.homeFromPaymentElementsHidden) {
            binding.loyaltyBottomSheet.root.visibility = View.VISIBLE
        }

        if (activity is LifeCycleActivity) {
            // Everything from here on casts the host to LifeCycleActivity, so it runs only under
            // that activity.
            activity?.let { HCEQuickAccessWalletManager.bind(it.application) }

            context?.let { checkFeatureAcceptance(it) }

            // loyaltyBehavior is assigned only here. toggleBottomSheet and backLogic read it, so
            // both depend on this branch having run.
            loyaltyBehavior = BottomSheetBehavior.from(binding.loyaltyBottomSheet.root)

            binding.menuCardview.setOnClickListener {
                (activity as LifeCycleActivity).openDrawerLayout()
            }

            binding.loyaltyBottomSheet.root.setOnClickListener { toggleBottomSheet() }

            bottomSheetModel.setup(activity as LifeCycleActivity, binding.loyaltyBottomSheet)

            activity?.let { fragmentActivity ->
                IntentReceiver.intentMutex.lock(fragmentActivity.window)
                BackNavigationDispatcher.onBackPressed(fragmentActivity, this@HomeFragment) {
                    backLogic(fragmentActivity)
                }
            }

            // Registers this fragment so the activity view model can forward
            // onNetworkConnectivityUpdated and onIntentTransactionsAvailable to it.
            activityViewModel.setActivityEventListener(this)

            // A pending payment result from the activity fills the status slot. onPause clears the
            // intent, so each result is shown once.
            val intent = (activity as LifeCycleActivity).paymentResultIntent
            intent?.let { displayPaymentItem(activity as LifeCycleActivity, it) }
        }

        setTutorialDisplayListener()
    }

    override fun onStart() {
        super.onStart()

        // Setting the flag wakes any observer that navigateToPaymentScreen registered while the
        // fragment was stopped.
        _isHomeFragmentInflated.value = true

        // Skipped when the app was opened from a notification, because
        // launchTransactionDetailsFromNotification set the flag to false during onCreateView.
        if (launchHomeRoutine) {
            manageHomeRoutine()
        }

        // The restored flag is consumed before the refresh, so the last-transaction reload happens
        // once per activity restore.
        if (activityViewModel.lifecycleActivityRestored) {
            activityViewModel.lifecycleActivityRestored = false
            updateFirstElementLastTransaction()
        }
    }

    /**
     * Looks up the default card's dcId among the pager items and loads its last transaction. With
     * no context or no matching item it returns quietly. For example, default dcId "B" with items
     * [A, B] loads B's last transaction using B's token last four digits.
     */
    private fun updateFirstElementLastTransaction() {
        val ctx = context ?: return
        val selectedDcId = UserPreferences.getDefaultCardDcId(ctx)
        val data = (binding.viewPager.adapter as CardPagerAdapter).data
        val info = data.firstOrNull { it.dcId == selectedDcId } ?: return
        val dcId = info.dcId
        val last4Digits = info.tokenLast4Digits
        displayLastTransaction(dcId, last4Digits)
    }

    override fun onPause() {
        super.onPause()
        (activity as LifeCycleActivity).paymentResultIntent = null
    }

    private fun setupOnCreateView() {
        // Must run before any changeItemShown call, because the enum constants only learn their
        // layouts here.
        setupHomePossibleItemsLayout()

        if(activityViewModel.homeFromPaymentElementsHidden) {
            displayPaymentToHomeElements(show = false)
        }
        // paymentToHomeKey is consumed here, so the return animation plays once. After 1200 ms the
        // home elements come back, and the card name shows only if the pager holds more than one
        // item: one card gives isCardNameVisible false.
        if ((activity as LifeCycleActivity).paymentToHomeKey) {
            (activity as LifeCycleActivity).paymentToHomeKey = false
            Handler(Looper.getMainLooper()).postDelayed({
                val pagerAdapter = binding.viewPager.adapter as CardPagerAdapter
                val transactionsNotEmpty = pagerAdapter.data.size > 1
                displayPaymentToHomeElements(show = true, isCardNameVisible = transactionsNotEmpty)
                launchPaymentTransitionAnimationsIn()
            }, 1200)
        }

        // This is the default. A notification launch below turns it off again.
        launchHomeRoutine = true
        findNavController()

        // This happens when the application is launched by notification
        if (LaunchByNotificationMachine.instance.isLaunchByNotification()) {
            // Clearing the fast-payment flag keeps managePayments from clicking the payment button
            // on top of the notification flow.
            LaunchByFastPaymentMachine.instance.isLaunchedByFastPayment = false
            launchTransactionDetailsFromNotification()
        }
    }

    /**
     * The listener removes itself on the first layout pass. The check is then posted to run after
     * that pass completes, and it shows the tutorial when UserPreferences.isHomeTutotialFinished
     * returns true.
     */
    private fun setTutorialDisplayListener() {
        val viewTreeObserver = binding.homeFragment.viewTreeObserver

        if (viewTreeObserver.isAlive) {
            viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    binding.homeFragment.viewTreeObserver.removeOnGlobalLayoutListener(this)

                    binding.homeFragment.post {
                        val appContext = binding.root.context
                        if (UserPreferences.isHomeTutotialFinished(appContext)) {
                            displayTutorial()
                        }
                    }
                }
            })
        }
    }

    private fun displayTutorial() {
        // The dialog receives the home binding and is shown through the child fragment manager
        // under a fixed tag.
        val fragment = HomeTutorialDialogFragment(binding)
        fragment.show(childFragmentManager, "HomeTutorialDialogFragment")
    }

    // Ask once for the permissions that were never asked, then store the current version code
    private fun checkFeatureAcceptance(context: Context) {
        // Runs only while the stored version code is below 201400. setVersionCodePref at the end
        // updates it, so later calls skip the block once the stored value reaches that bound.
        if ((UserPreferences.getVersionCodePref(context)) < 201400) {
            AcceptableFeatures.values().forEach {
                // Regex.matches needs the whole name to match. On API 33 and above both
                // GEOLOCATION and NOTIFICATION qualify. Below that, NOTIFICATION is skipped, since
                // the runtime notification permission exists only from API 33.
                val regexOfFeaturesForSdkVersion = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                    Regex("GEOLOCATION|NOTIFICATION")
                else
                    Regex("GEOLOCATION")

                if (regexOfFeaturesForSdkVersion.matches(it.name)) {
                    // A feature is asked for only when its stored preference name is NEVER_ASKED
                    // and the fragment is still attached to an activity.
                    if (it.getPref(context).name == "NEVER_ASKED" && activity != null) {
                        it.askPermission()
                    }
                }
            }

            UserPreferences.setVersionCodePref(context)
        }
    }

    /**
     * LiveData delivers the current value to a new active observer, so navigation fires at once if
     * the fragment is started, otherwise at the next onStart. The observer stays registered, so it
     * fires again each time the flag turns true while the view lifecycle is active.
     */
    internal fun navigateToPaymentScreen(activeCard: String) {
        val bundle = Bundle().apply {
            putString("dcId", activeCard)
            putString("waitingReason", "START_PAYMENT")
        }

        isHomeFragmentInflated.observe(viewLifecycleOwner) {
            if (it) {
                (activity as LifeCycleActivity).runNavigationActionFromFragmentWithBundle(
                    this@HomeFragment, NavigationAction.HOME_GO_TO_WAITING, bundle
                )
            }
        }
    }

    private fun navigateToTransactionsScreen() {
        // Navigation runs in the callback, so the exit animation finishes before the transactions
        // list opens.
        launchTransactionsTransitionAnimationsOut {
            (activity as LifeCycleActivity).runNavigationActionFromFragment(
                this, NavigationAction.HOME_GO_TO_TRANSACTIONS_LIST
            )
        }
    }

    private fun manageHomeRoutine() {
        // CVM loading is started first. The payment check waits on isPaymentButtonAlreadySet,
        // which managePaymentButton sets.
        setupActiveCVM()

        isPaymentButtonAlreadySet.observe(viewLifecycleOwner) {
            if (it) checkIfPaymentIsRequired()
        }
    }

    override fun onStop() {
        super.onStop()
        _isHomeFragmentInflated.value = false
    }

    override fun onNetworkConnectivityUpdated(isConnected: Boolean) {
        // The add-card button is handed to ConnectivityReceiver together with addANewCard, which
        // it uses as the action that needs internet.
        ConnectivityReceiver.manageActionRequiringInternet(
            activity,
            isConnected,
            binding.addCardImgbtn,
            { addANewCard() }
        )
    }

    /**
     * Back presses are handled in priority order. An open drawer closes first. An expanded sheet
     * showing a card detail returns to the list and restores the brightness saved by
     * setMaxBrightness. An expanded sheet showing the list collapses. Otherwise the contactless
     * payment is cancelled and the activity's back listener takes over.
     */
    private fun backLogic(activity: FragmentActivity) {
        if (activity.findViewById<DrawerLayout>(R.id.drawer_layout).isDrawerOpen(GravityCompat.START)) {
            activity.findViewById<DrawerLayout>(R.id.drawer_layout).closeDrawers()
        } else if (
            loyaltyBehavior.state == BottomSheetBehavior.STATE_EXPANDED
        ) {
            if (binding.loyaltyBottomSheet.contentDetailCard.visibility == View.VISIBLE) {
                binding.loyaltyBottomSheet.contentDetailCard.visibility = View.GONE
                binding.loyaltyBottomSheet.cardsListRv.visibility = View.VISIBLE
                bottomSheetModel.setSelectedCard(null)
                val lp: WindowManager.LayoutParams = activity.window.attributes
                lp.screenBrightness = viewModel.baseBrightness as Float
                activity.window.attributes = lp
            } else {
                loyaltyBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
            }
        } else {
            context?.let { PaymentManager.cancelContactlessPayment(it) }
            val listener = activityViewModel.fragmentBackListener.value
            listener?.backHome(activity)
        }
    }

    internal fun enablePaymentButton(isUsableCard: Boolean) {
        binding.paymentBtn.apply {
            // A disabled button stays visible at 0.7 alpha and is also made non-clickable through
            // isEnabled.
            alpha = if (isUsableCard) 1.0f else 0.7f
            isEnabled = isUsableCard
        }
    }

    internal fun displayLastTransaction(dcId: String, tokenLastFourDigits:String) {
        context?.let {
            // loadLastTransaction runs on Dispatchers.Default, away from the main thread.
            CoroutineScope(SupervisorJob()).launch {
                loadLastTransaction(dcId, it, tokenLastFourDigits)
            }
        }
    }

    internal fun updateCardNameView(cardInfo: CardInfo) {
        // The card name is loaded only when the pager holds more than one item. INVISIBLE hides it
        // but keeps its layout space.
        if((binding.viewPager.adapter as CardPagerAdapter).data.size > 1) {
            CoroutineScope(SupervisorJob()).launch {
                loadCardNameView(cardInfo)
            }
        }
        else {
            binding.cardName.visibility = View.INVISIBLE
        }
    }

    internal fun notifyPaymentWidgets(dcId: String = "") {
        // For every widget of PaymentWidgetProvider, the dcId is written into the widget options.
        // The card_widget collection is then told its data changed, so the widget redraws its
        // list.
        CoroutineScope(SupervisorJob()).launch {
            activity?.let {
                val appWidgetManager: AppWidgetManager = AppWidgetManager.getInstance(it)
                val componentName = ComponentName(it, PaymentWidgetProvider::class.java)
                appWidgetManager.getAppWidgetIds(componentName).forEach {widgetId ->
                    val options = AppWidgetManager.getInstance(it).getAppWidgetOptions(widgetId)
                    options.putString("", dcId)
                    appWidgetManager.updateAppWidgetOptions(widgetId, options)
                    appWidgetManager.notifyAppWidgetViewDataChanged(widgetId, R.id.card_widget)
                }
            }
        }
    }

    /**
     * On click, every pager item except the current one is hidden. The NFC check then runs, and on
     * success the current index picks the dcId from data, so data must list cards in the pager's
     * order. The flag set at the end releases manageHomeRoutine's pending payment check.
     */
    fun managePaymentButton(data: List<CardInfo>) {
        binding.paymentBtn.setOnClickListener {
            binding.viewPager.hideAllItemExceptOne(
                binding.viewPager.currentItem
            ) {
                context?.let { ctx ->
                    PermissionUtils.checkAndRequestNFC(ctx, viewLifecycleOwner, {
                        val index = binding.viewPager.currentItem
                        val dcId = data[index].dcId
                        launchPaymentTransitionAnimationsOut(activeCard = dcId)
                        activityViewModel.homeFromPaymentElementsHidden = true
                    })
                }
            }
        }
        _isPaymentButtonAlreadySet.value = true
    }

    /**
     * Auto-payment is allowed only when the SDK reports INITIALIZED or CL_READY. Any other status,
     * including null, clears the widget and fast-payment launch flags so they cannot trigger a
     * payment later.
     */
    private fun checkIfPaymentIsRequired() {
        if (activity is LifeCycleActivity) {
            val activity = activity as LifeCycleActivity

            SDKManager
                .getCurrentCardStatus { cardStatus: CardStatus? ->
                    if (cardStatus in listOf(
                            CardStatus.INITIALIZED,
                            CardStatus.CL_READY
                        )
                    ) managePayments(activity)
                    else {
                        LaunchByWidgetMachine.instance.isLaunchedByWidget = false
                        LaunchByFastPaymentMachine.instance.isLaunchedByFastPayment = false
                    }
                }
        }
    }

    /**
     * A widget launch wins and always clicks the button. A fast-payment launch clicks only if fast
     * payment is enabled in preferences or the launch came from the quick access wallet. For
     * example, a quick access wallet launch with fast payment disabled still clicks, and its flag
     * is cleared only in that branch. Clicks are posted to Dispatchers.Main because they touch
     * views.
     */
    private fun managePayments(activity: LifeCycleActivity) {
        if (LaunchByWidgetMachine.instance.isLaunchedByWidget) {
            LaunchByWidgetMachine.instance.isLaunchedByWidget = false
            LaunchByFastPaymentMachine.instance.isLaunchedByFastPayment = false
            CoroutineScope(Dispatchers.Main).launch {
                binding.paymentBtn.performClick()
            }
        } else if (LaunchByFastPaymentMachine.instance.isLaunchedByFastPayment) {
            LaunchByFastPaymentMachine.instance.isLaunchedByFastPayment = false
            if (UserPreferences.isFastPaymentEnabled(activity)
                || LaunchByQuickAccessWalletMachine.instance.isLaunchedByQuickAccessWallet
            ) {
                LaunchByQuickAccessWalletMachine.instance.isLaunchedByQuickAccessWallet = false
                CoroutineScope(Dispatchers.Main).launch {
                    binding.paymentBtn.performClick()
                }
            }
        }
    }

    /**
     * The card list is copied and reversed before it is stored in the activity view model for the
     * transactions screen. itemClickedDcId must be present in data, since first throws
     * NoSuchElementException when nothing matches, including when data is null.
     */
    override fun onCardClicked(itemClickedDcId: String, data: List<CardInfo>?, dataCardArt: Map<String, String?>?, cardViewWidth: Int?) {
        val cardList = mutableListOf<CardInfo>().apply {
            data?.let { addAll(it) }
            reverse()
        }
        activityViewModel.homeFromTransactionsElementsHidden = true
        activityViewModel.viewPagerItemList = cardList
        dataCardArt?.let { activityViewModel.viewPagerItemCardArtList = it }

        val cardInfoClicked = cardList.first { it.dcId == itemClickedDcId }
        activityViewModel.cardInfoClicked = cardInfoClicked
        cardViewWidth?.let { activityViewModel.cardPageWidth = it }

        navigateToTransactionsScreen()
    }

    private fun setupActiveCVM() {
        CoroutineScope(SupervisorJob()).launch {
            // The SDK callback may arrive off the main thread, so setupActiveCvm is posted to
            // Dispatchers.Main.
            SDKManager.getActiveCvmWithReason { activeCvms ->
                val cvms = activeCvms?.activeCvms
                CoroutineScope(Dispatchers.Main).launch {
                    setupActiveCvm(cvms, activeCvms)
                }
            }
        }
    }

    /**
     * Clears the CVM label and disables payment. It then maps the SDK failure to an error and a
     * terminate reason, falling back to NO_ACTIVE_CVM and EMPTY_CVM_LIST when there is no failure.
     * It records the reason as the last user shift and shows an error dialog whose action restarts
     * the app.
     */
    internal fun resetWallet(activeCvms: ActiveCvms?) {
        binding.useCvm.text = ""
        switchBtnStateUI(false, binding.paymentBtn)
        context?.let {
            val customError = activeCvms?.failure?.let { activeCvmFailure -> CustomError.getCustomErrorFromSDKFailure(activeCvmFailure) } ?: CustomError.NO_ACTIVE_CVM
            val terminateReason = activeCvms?.failure?.let { activeCvmFailure -> TerminateReason.getReasonFromSDKFailure(activeCvmFailure) }
                ?: TerminateReason.EMPTY_CVM_LIST
            ShiftStrategy.getInstance(it)
                .setLastUserShiftKey(
                    activity.getSimpleActivityName(),
                    "HomeFragment",
                    terminateReason
                )
            // Turning off showErrorDialogIfStoppedEventReceived before the restart keeps a later
            // stop event from opening another error dialog.
            val restartApp = {
                activityViewModel.showErrorDialogIfStoppedEventReceived = false
                SDKManager.terminateAppAndRestart(it, reason = terminateReason.reason)
            }
            // The dialog cannot be cancelled; its button restarts the app (for a permanently
            // invalidated key the dialog labels that button as understood).
            if (customError.errorCode == CustomError.KEY_PERMANENTLY_INVALIDATED_EXCEPTION.errorCode) {
                ErrorManager(
                    it,
                    customError,
                    primaryAction = { restartApp() }
                )
            } else {
                ErrorManager(
                    it,
                    customError,
                    primaryAction = { restartApp() }
                )
            }
        }
    }

    /**
     * A device with an NFC adapter that is switched on goes to card scanning. A device whose
     * adapter is missing or switched off goes to manual card entry.
     */
    private fun addANewCard() {
        try {
            val nfcAdapter =
                (activity as LifeCycleActivity).getSystemService(Context.NFC_SERVICE) as NfcManager
            val nfc = nfcAdapter.defaultAdapter

            context?.let {
                if (nfc != null && nfc.isEnabled) {
                    (activity as LifeCycleActivity).runNavigationActionFromFragment(
                        this, NavigationAction.HOME_GO_TO_NFC_SCAN_CARD
                    )
                } else {
                    (activity as LifeCycleActivity).runNavigationActionFromFragment(
                        this, NavigationAction.HOME_GO_TO_ENTER_CARD
                    )
                }
            }
        } catch (npe: NullPointerException) {

        }
    }

    override fun onIntentTransactionsAvailable(context: Context, transaction: Transaction?) {
        super.onIntentTransactionsAvailable(context, transaction)
        // The carousel scrolls, animated, to the card that owns the transaction when the adapter
        // knows its dcId. The transaction is then shown on a background coroutine.
        transaction?.let { lastTransaction ->
            val carrouselComponent = binding.viewPager
            val itemPosition = (carrouselComponent.adapter as CardPagerAdapter).getItemPosition(lastTransaction.dcId)
            itemPosition?.let { carrouselComponent.setCurrentItem(itemPosition, true) }

            CoroutineScope(SupervisorJob()).launch {
                showIntentTransaction(lastTransaction, context)
            }
        }
    }

    override fun updateCarrousel() {
        setupCarrousel()
    }

    /** --------------------------------------------------------------------------------------------
     * -------------------------------------- HomePossibleItem ----------------------------------*/
    enum class HomePossibleItem(var layout: LinearLayout? = null) {
        GREETING_ITEM,
        TRANSACTION_ITEM,
        PAYMENT_RESULT_ITEM,
        NONE
    }

    private fun setupHomePossibleItemsLayout() {
        HomePossibleItem.GREETING_ITEM.layout = binding.includeItemHomeGreeting.root
        HomePossibleItem.TRANSACTION_ITEM.layout = binding.includeItemHomeTransactionStatus.root
        HomePossibleItem.PAYMENT_RESULT_ITEM.layout = binding.includeItemHomePaymentStatus.root
    }

    /**
     * No transaction shows the greeting. An APPROVED status gets the ok icon and any other status
     * gets the ko icon. Tapping the item opens the details screen with the transaction and the
     * token last four digits.
     */
    internal fun displayTransactionItem(context: Context, lastTransaction: Transaction?, tokenLastFourDigits: String) {
        val layoutTransactionStatusItem = binding.includeItemHomeTransactionStatus
        if (lastTransaction == null) {
            changeItemShown(HomePossibleItem.GREETING_ITEM)
            return
        }
        when {
            lastTransaction.transactionStatus == ValidatedTechnicalTransactionStatus.APPROVED -> {
                setUITransactionItem(
                    context,
                    lastTransaction,
                    R.drawable.ic_ok_status,
                    R.string.item_transaction_status_ok
                )
            }
            else -> {
                setUITransactionItem(
                    context,
                    lastTransaction,
                    R.drawable.ic_ko_status,
                    R.string.item_transaction_status_ko
                )
            }
        }

        layoutTransactionStatusItem.itemHomeTransactionStatusContentLl.setOnClickListener {
            val bundle = Bundle().apply {
                putParcelable("transactionDetails", lastTransaction)
                putString("tokenLast4Digits", tokenLastFourDigits)
            }
            (activity as LifeCycleActivity).runNavigationActionFromFragmentWithBundle(
                this,
                NavigationAction.HOME_GO_TO_TRANSACTION_DETAILS,
                bundle
            )
        }

        changeItemShown(HomePossibleItem.TRANSACTION_ITEM)
    }

    private fun setUITransactionItem(context: Context, lastTransaction: Transaction, iconDrawableId: Int, contentDescription: Int) {
        val layoutTransactionStatusItem = binding.includeItemHomeTransactionStatus
        layoutTransactionStatusItem.apply {
            merchantNameTv.text = lastTransaction.customer
            transactionAmountTv.text = FormatUtils.getStringAmountWithCurrency(
                context,
                lastTransaction.amount,
                lastTransaction.currencyCode,
                lastTransaction.scheme
            )
            transactionDateTv.text = AbstractTransactionDetails.getFormattedDate(
                context,
                lastTransaction.timestamp,
                lastTransaction.scheme
            )
            statusIconIv.setImageDrawable(
                ContextCompat.getDrawable(context, iconDrawableId)
            )
            statusIconIv.contentDescription = getStringFromContext(context, contentDescription)
        }
    }

    private fun displayPaymentItem(context: Context, intent: Intent) {
        // On API 33 and above the type-safe getParcelableExtra overload is used. Below that the
        // older generic overload reads the same "TYPE" extra.
        val eventType =
                (if (Build.VERSION.SDK_INT >= 33)
                    intent.getParcelableExtra("TYPE", Event::class.java)
                else
                    intent.getParcelableExtra<Event>("TYPE")) as Event?

        when (eventType) {
            // A missing or unrecognized event, including null, falls back to the greeting.
            Event.PAY_OK -> {
                setUIItemPayment(context,
                   R.drawable.ic_valid_circle,
                    R.string.item_payment_status_ok_text,
                    R.string.item_payment_status_ok_content_description
                )
                changeItemShown(HomePossibleItem.PAYMENT_RESULT_ITEM)
            }
            Event.PAY_KO -> {
                setUIItemPayment(context,
                    R.drawable.ic_error_circle,
                    R.string.item_payment_status_ko_text,
                    R.string.item_payment_status_ko_content_description
                )
                changeItemShown(HomePossibleItem.PAYMENT_RESULT_ITEM)
            }
            else -> changeItemShown(HomePossibleItem.GREETING_ITEM)
        }
    }

    private fun setUIItemPayment(context: Context, iconDrawableId : Int, stringResult : Int, contentDescription: Int) {
        val paymentStatusItem = binding.includeItemHomePaymentStatus
        paymentStatusItem.apply {
            paymentStatusIconIv.setImageDrawable(
                ContextCompat.getDrawable(context, iconDrawableId)
            )
            paymentStatusIconIv.contentDescription = getStringFromContext(context, contentDescription)
            paymentStatusTv.text = getStringFromContext(context, stringResult)
        }
    }

    /**
     * All other items are made INVISIBLE at once, while the chosen one fades in through AnimUtils.
     * Only one item is meant to be visible at a time.
     */
    private fun changeItemShown(itemToDisplay : HomePossibleItem) {
        binding.apply {
            for (item in HomePossibleItem.values()) {
                if (item != itemToDisplay) item.layout?.visibility = View.INVISIBLE
            }
            itemToDisplay.layout?.let { AnimUtils.fadeIn(it) }
            }
    }

    /** --------------------------------------------------------------------------------------------
     * -------------------------------------- Notification ---------------------------------------*/
    private fun launchTransactionDetailsFromNotification() {
        // Turning the home routine off stops onStart from setting up CVMs and auto-payment.
        // Nothing happens if the notification machine holds no selected transaction. Otherwise the
        // card list is fetched and the match is shown on the main thread.
        launchHomeRoutine = false
        CoroutineScope(SupervisorJob()).launch {
            LaunchByNotificationMachine.instance.getSelectedTransaction()?.let { selectedTransaction ->
                SDKManager.getCardList { cardList ->
                    CoroutineScope(Dispatchers.Main).launch {
                        showMatchingTransaction(selectedTransaction, cardList)
                    }
                }
            }
        }
    }

    /** --------------------------------------------------------------------------------------------
     * -------------------------------------- LoyaltyListView -------------------------------------*/
    lateinit var loyaltyBehavior: BottomSheetBehavior<ConstraintLayout>

    /**
     * Only a collapsed sheet expands; any other state collapses. On collapse, the add-loyalty-card
     * flag is consumed if set, otherwise loyalty cards are synchronized.
     */
    private fun toggleBottomSheet() {
        if (loyaltyBehavior.state == BottomSheetBehavior.STATE_COLLAPSED) {
            loyaltyBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        } else {
            loyaltyBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
            if ((activity as LifeCycleActivity).isNavigationTriggeredByAddFidCard) {
                (activity as LifeCycleActivity).isNavigationTriggeredByAddFidCard =
                    false
            } else {
                CoroutineScope(SupervisorJob()).launch {
                    syncLoyaltyCardsManager.synchronize()
                }
            }
        }
    }

    fun setMaxBrightness() {
        val lp: WindowManager.LayoutParams = (activity as LifeCycleActivity).window.attributes
        // The previous value is saved first so setBaseBrightness and backLogic can restore it. It
        // is often BRIGHTNESS_OVERRIDE_NONE (-1), which hands control back to the system setting,
        // while BRIGHTNESS_OVERRIDE_FULL is 1.0.
        viewModel.baseBrightness = lp.screenBrightness
        lp.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_FULL
        (activity as LifeCycleActivity).window.attributes = lp
    }

    /**
     * Restores the brightness only when an activity is available and a value was saved earlier.
     * Otherwise the window keeps its current brightness.
     */
    fun setBaseBrightness(activity: FragmentActivity? = this.activity) {
        activity?.let {
            viewModel.baseBrightness?.let { brightness ->
                val lp: WindowManager.LayoutParams = it.window.attributes
                lp.screenBrightness = brightness
                it.window.attributes = lp
            }
        }
    }
}

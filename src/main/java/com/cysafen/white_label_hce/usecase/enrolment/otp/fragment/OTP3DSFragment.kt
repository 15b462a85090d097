/*
 * Runs a one-time-password step inside an embedded web page, hosted either by the enrolment
 * activity or by the card lifecycle activity. When the view is created, the fragment picks the
 * host's shared view model, blocks the back button, reads the navigation arguments to build the
 * page URL and loads the card to display. Tapping the open button shows a spinner, disables the
 * button and loads that URL in a JavaScript-enabled WebView. The WebView's client reports a status
 * back through onOtpResponseReceived. An approved status leads to the waiting screen; any other
 * status hides the web view and may show an error dialog that navigates back to the start point.
 */
package com.cysafen.white_label_hce.usecase.enrolment.otp.fragment

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.cysafen.cbp.wallet.common.model.CardInfo
import com.cysafen.white_label_hce.common.enumeration.CustomError
import com.cysafen.white_label_hce.common.enumeration.NavigationAction
import com.cysafen.white_label_hce.common.enumeration.OTPMethods
import com.cysafen.white_label_hce.common.enums.OTP3DSCallCallbackStatus
import com.cysafen.white_label_hce.common.manager.ErrorManager
import com.cysafen.white_label_hce.common.manager.SDKManager
import com.cysafen.white_label_hce.common.viewmodel.AbstractSDKViewModel
import com.cysafen.white_label_hce.databinding.FragmentOtp3dsBinding
import com.cysafen.white_label_hce.usecase.enrolment.EnrolmentActivity
import com.cysafen.white_label_hce.usecase.enrolment.EnrolmentViewModel
import com.cysafen.white_label_hce.usecase.lifecycle.LifeCycleViewModel
import com.cysafen.white_label_hce.usecase.lifecycle.activity.LifeCycleActivity
import com.cysafen.white_label_hce.usecase.lifecycle.viewmodel.CardPageViewModel
import com.cysafen.white_label_hce.utils.AnimUtils
import com.cysafen.white_label_hce.utils.TerminateReason
import com.cysafen.white_label_hce.utils.hideOrDisplayLoadingButton
import com.cysafen.white_label_hce.utils.navigateBackToStartPoint
import com.cysafen.white_label_hce.utils.switchBtnStateUI
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class OTP3DSFragment : Fragment(), OTP3DSDelegation {

    private lateinit var _binding: FragmentOtp3dsBinding
    private val args: OTP3DSFragmentArgs by navArgs()
    /**
     * Both URL fields are assigned only in setNavArgs, and only when a matching method is found;
     * reading them before that throws UninitializedPropertyAccessException.
     */
    private lateinit var otp3dsUrlArg: String
    private lateinit var urlToLoad: String
    /**
     * Activity-scoped view model of the host, assigned in onViewCreated for the two expected host
     * types; the error-dialog actions clear its showErrorDialogIfStoppedEventReceived flag before
     * navigating back.
     */
    private lateinit var activityViewModel: AbstractSDKViewModel

    /**
     * Fragment-scoped view model that carries the card-art-loaded state from the updateCardData
     * callback to the observer in showCard.
     */
    val viewModel: CardPageViewModel by viewModels()

    companion object {
        // Suffix appended verbatim to the method source in setNavArgs to form the page that is
        // loaded; it opens the query string that carries the callback parameter.
        const val CALLBACK_URL = "?wpcallback=https://integration.wallet.example/saas/bank/vts"
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentOtp3dsBinding.inflate(inflater, container, false)
        return _binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val activity = activity
        // The host type decides which shared view model is used; the enrolment host also records
        // that the user is currently on this fragment.
        when (activity) {
            is EnrolmentActivity -> {
                activity.registerLastUserShift(
                    TerminateReason.TERMINATE_DURING_OTP_3DS_FRAGMENT, this@OTP3DSFragment.javaClass.simpleName
                )
                activityViewModel = ViewModelProvider(activity)[EnrolmentViewModel::class.java]
            }
            is LifeCycleActivity -> {
                activityViewModel = ViewModelProvider(activity)[LifeCycleViewModel::class.java]
            }
            else -> {
                // An unexpected host gets an error dialog whose action navigates back, and
                // activityViewModel stays unassigned.
                ErrorManager(
                    view.context,
                    CustomError.ACTIVITY_NOT_EXPECTED,
                    primaryAction = { navigateBackToStartPoint(this@OTP3DSFragment.activity, findNavController(), it) }
                )
            }
        }
        // disables back button action
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner) { }
        // Arguments are read before the click listener is installed, so the URL is ready before
        // the open button can be tapped.
        setNavArgs()
        setUIInteractions()
    }

    override fun onResume() {
        super.onResume()
        // FLAG_SECURE is set here and cleared in onStop, so screenshots and recent-app previews
        // are blocked from resume until stop.
        activity?.window?.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )
    }

    override fun onStop() {
        super.onStop()
        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
    }

    private fun setNavArgs() {
        // A null list assigns nothing. Entries whose method is outside the app-to-app set are
        // skipped, and only the earliest match is used.
        args.OTPMethodList.list?.let { methodList ->
            methodList.firstOrNull { OTPMethods.APP_TO_APP.values().contains(it.method) }?.let {
                // The string template turns a null source into the text "null" rather than
                // failing.
                otp3dsUrlArg = "${it.source}"
                urlToLoad = otp3dsUrlArg + CALLBACK_URL
            }
        }
    }

    private fun setUIInteractions() {
        _binding.openWebViewBtn.setOnClickListener {
            // The button switches to its loading look and is then disabled, so repeated taps do
            // not reload the page.
            hideOrDisplayLoadingButton(_binding.openWebViewBtn, _binding.openWebViewProgressBar, activity)
            switchBtnStateUI(false, _binding.openWebViewBtn)
            openWebView()
        }
        _binding.otp3DsDescription.movementMethod = ScrollingMovementMethod()
        showCard(args.OTPMethodList.dcId)
    }

    /**
     * Looks up the card with the given dcId in the card list and displays it
     * @param dcId id of the card to display
     */
    private fun showCard(dcId: String) {
        // A new scope is created on each call and is not tied to the fragment lifecycle. The card
        // list callback is handled off the UI thread, so view work is posted with runOnUiThread.
        CoroutineScope(SupervisorJob()).launch {
            activity?.let { activity ->
                SDKManager.getCardList { cardList ->
                    val activeCard: CardInfo? = cardList.firstOrNull { it.dcId == dcId }
                    // If no card has the given dcId, an ACTIVE_CARD_NOT_FOUND error dialog is
                    // shown instead.
                    activeCard?.let { card ->
                        activity.runOnUiThread {
                            _binding.cardPageLayout.updateCardData(activity, card, false, whenCardArtLoadedAction = { isLoaded ->
                                viewModel.setCardArtLoaded(isLoaded)
                            })
                            // The observer follows the view lifecycle. A true value hides the
                            // placeholder image and animation and fades the card in over 1200 ms;
                            // false leaves the placeholders showing.
                            viewModel.isCardArtLoaded().observe(viewLifecycleOwner) {
                                if (it) {
                                    _binding.waitingInitImage.visibility = View.GONE
                                    _binding.sparkAnimationView.visibility = View.GONE
                                    AnimUtils.fadeIn(_binding.cardFragmentContainer, duration = 1200L)
                                }
                            }
                        }
                    } ?: ErrorManager(activity, CustomError.ACTIVE_CARD_NOT_FOUND)
                }
            }
        }
    }

    private fun openWebView() {
        displayWebView(true)
        configureWebView()
    }

    private fun displayWebView(visibility: Boolean) {
        with(_binding.webViewContainer) {
            // False gives INVISIBLE, which keeps the layout space, whereas the failure paths use
            // GONE.
            this.visibility = if (visibility) View.VISIBLE else View.INVISIBLE
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun configureWebView() {
        with(_binding.otp3dsWebView) {
            settings.javaScriptEnabled = true
            // The client gets the bare method source, while the page loaded is that source plus
            // the callback suffix; the client reports outcomes to this fragment as its delegate.
            webViewClient = OTP3DSWebViewClient(this.context, otp3dsUrlArg, otp3DSDelegation = this@OTP3DSFragment)
            // Only the enrolment host records the WebView stage as the last user position; the
            // lifecycle host records nothing.
            when (val activity = activity) {
                is EnrolmentActivity -> activity.registerLastUserShift(
                    TerminateReason.TERMINATE_DURING_OTP_3DS_WEBVIEW,
                    this@with.javaClass.simpleName
                )
            }
            loadUrl(urlToLoad)
        }
    }

    private fun navigateBackToWaitingScreen(context: Context) {
        // Both expected hosts run the same global action to reach the waiting screen.
        when (activity) {
            is EnrolmentActivity -> {
                (activity as EnrolmentActivity).runGlobalNavigationAction(NavigationAction.GLOBAL_GO_TO_WAITING_SCREEN)
            }
            is LifeCycleActivity -> {
                (activity as LifeCycleActivity).runGlobalNavigationAction(NavigationAction.GLOBAL_GO_TO_WAITING_SCREEN)
            }
            else -> {
                _binding.webViewContainer.visibility = View.GONE
                ErrorManager(
                    context,
                    CustomError.ACTIVITY_NOT_EXPECTED,
                    primaryAction = {
                        activityViewModel.showErrorDialogIfStoppedEventReceived = false
                        navigateBackToStartPoint(activity, findNavController(), it)
                    }
                )
            }
        }
    }

    private fun on3dsSuccess(context: Context) {
        navigateBackToWaitingScreen(context)
    }

    private fun on3dsFailed(context: Context, callback: OTP3DSCallCallbackStatus) {
        // The web view is hidden first. If the status carries no customError, no dialog is shown;
        // if it has no terminateReason, the dialog action only clears the flag.
        _binding.webViewContainer.visibility = View.GONE
        callback.customError?.let { customError ->
            ErrorManager(
                context,
                customError,
                primaryAction = {
                    activityViewModel.showErrorDialogIfStoppedEventReceived = false
                    callback.terminateReason?.let { terminateReason ->
                        navigateBackToStartPoint(activity, findNavController(), it, terminateReason)
                    }
                }
            )
        }
    }

    override fun onOtpResponseReceived(status: OTP3DSCallCallbackStatus) {
        super.onOtpResponseReceived(status)
        // A detached fragment has no context, so a response arriving then is ignored.
        context?.let { context ->
            when (status) {
                OTP3DSCallCallbackStatus.APPROVED -> on3dsSuccess(context)
                else -> on3dsFailed(context, status)
            }
        }
    }

}

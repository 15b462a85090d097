/*
 * Drives the contactless payment screen. It waits for an activity-level signal that authentication
 * is required, asks for device biometric authentication, then runs a progress-bar countdown and a
 * phone-to-terminal animation while the payment proceeds. Results arrive through the shared
 * activity view model's payment status, which switches the layout to a success or failure state
 * and then resets that status to none. The animation chain runs loadFirstAnimation, then
 * transitionAndFadeOut, then launchTpeAnimation, and the animationEnded flag blocks a restart
 * until the chain or a result display finishes. Back navigation and onDestroy both cancel the
 * contactless payment.
 */
package com.cysafen.white_label_hce.usecase.lifecycle.fragment

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.DisplayMetrics
import android.view.Display
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.AccelerateInterpolator
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.cysafen.cbp.application.Failure
import com.cysafen.white_label_hce.R
import com.cysafen.white_label_hce.common.dialog.FingerprintDialog
import com.cysafen.white_label_hce.common.enumeration.CustomError
import com.cysafen.white_label_hce.common.enumeration.NavigationAction
import com.cysafen.white_label_hce.common.enumeration.PaymentStatus
import com.cysafen.white_label_hce.common.listeners.IFragmentBackNavigationListener
import com.cysafen.white_label_hce.common.manager.ContactlessPaymentFingerprintManager
import com.cysafen.white_label_hce.common.manager.ErrorManager
import com.cysafen.white_label_hce.common.manager.PaymentManager
import com.cysafen.white_label_hce.common.manager.SDKManager
import com.cysafen.white_label_hce.common.viewmodel.EnterPinViewModel
import com.cysafen.white_label_hce.databinding.FragmentPaymentBinding
import com.cysafen.white_label_hce.usecase.lifecycle.LifeCycleViewModel
import com.cysafen.white_label_hce.usecase.lifecycle.activity.LifeCycleActivity
import com.cysafen.white_label_hce.usecase.lifecycle.model.PaymentResult
import com.cysafen.white_label_hce.usecase.lifecycle.viewmodel.PaymentViewModel
import com.cysafen.white_label_hce.utils.AnimUtils
import com.cysafen.white_label_hce.utils.BackNavigationDispatcher
import com.cysafen.white_label_hce.utils.FormatUtils
import com.cysafen.white_label_hce.utils.UserPreferences
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The retry button replays only the animations and card position; the payment itself starts again
 * only when the activity's authentication-required flag turns true.
 */
class PaymentFragment : Fragment() {

    private val viewModel: PaymentViewModel by viewModels()
    private val activityViewModel: LifeCycleViewModel by activityViewModels()
    /**
     * One instance serves both the biometric prompt and the fingerprint dialog paths.
     */
    private var fingerprintManager = ContactlessPaymentFingerprintManager()
    internal lateinit var binding: FragmentPaymentBinding
    private val args: PaymentFragmentArgs by navArgs()
    /**
     * Holds the most recent countdown timer so resetTimer can cancel it; each
     * showTimerPaymentLayout call creates a new Timer and replaces this reference.
     */
    private var timerJob: Timer? = null
    /**
     * Its isStartPaymentSucceeded flag tells the dialog-closing callbacks whether authentication
     * already succeeded, so closing after a success does not show the failure layout.
     */
    private var paymentManager = PaymentManager()
    /**
     * True when no phone/terminal sequence is running; loadFirstAnimation starts only when it is
     * true and sets it false, and it returns to true when the width animation ends or a result
     * layout is shown.
     */
    private var animationEnded = true

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentPaymentBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // On back, the contactless payment is cancelled first; the arguments are then forwarded
        // only if the activity's back listener implements IFragmentBackNavigationListener.
        BackNavigationDispatcher.onBackPressed(activity, this) { args ->
            context?.let { PaymentManager.cancelContactlessPayment(it) }
            (activityViewModel.fragmentBackListener.value as? IFragmentBackNavigationListener)?.backPayment(args)
        }

        // The bar counts timer ticks, so its maximum is 30 seconds of ticks: with a precision of
        // 10, the maximum is 300.
        binding.paymentTimerProgressBar.maxProgress = (viewModel.progressBarPrecision) * 30
        binding.usePinCodeButton.setOnClickListener {
            viewModel.useMobilePinOnly = true
        }

        observeAuthenticationRequired()
        observePaymentStatus()
    }

    private fun observeAuthenticationRequired() {
        activityViewModel.authenticationRequiredStatus.observe(viewLifecycleOwner) { status ->
            if (status) {
                // The flag is cleared before starting because LiveData redelivers its latest value
                // to new observers, for example after the view is recreated, which would otherwise
                // start the payment again.
                activityViewModel.setAuthenticationRequired(false)
                startPayment()
            }
        }
    }

    private fun observePaymentStatus() {
        // Any other status, such as the none value published after each result, leaves the layout
        // unchanged.
        activityViewModel.paymentStatus.observe(viewLifecycleOwner) { paymentResult ->
            if (paymentResult.paymentStatus == PaymentStatus.PAY_OK) {
                displayAmount(paymentResult.transactionAmount, paymentResult.currencyCode)
                showPaymentSucceededLayout()
            } else if (paymentResult.paymentStatus == PaymentStatus.PAY_KO) {
                showPaymentFailedLayout(paymentResult.messageResourceId)
            }
        }
    }

    private fun startPayment() {
        // Nothing happens when no active card is returned; with a card, authentication is offered
        // only inside LifeCycleActivity, otherwise an ErrorManager is created with
        // ACTIVITY_NOT_EXPECTED.
        SDKManager.getActiveCard { activeCard ->
            activeCard?.let {
                if (activity is LifeCycleActivity) {
                    showUnlockDeviceBioAuthDialog()
                } else { ErrorManager(requireContext(), CustomError.ACTIVITY_NOT_EXPECTED) }
            }
        }
    }

    /**
     * Called from onDestroy; clearing the flag means a later dialog close counts as a payment that
     * never started.
     */
    private fun stopPayment() {
        context?.let { PaymentManager.cancelContactlessPayment(it) }
        paymentManager.isStartPaymentSucceeded = false
    }

    /**
     * The callbacks are stored on EnterPinViewModel's class-level properties rather than passed
     * along, so they must be set before navigating to the PIN screen, as showEnterPinDialog does;
     * omitted ones default to no-ops.
     */
    private fun defineEnterPinActions(
        successAction: (() -> Unit) = {},
        failureAction: ((Failure) -> Unit) = {},
        dismissAction: (() -> Unit) = {}
    ) {
        EnterPinViewModel.contactlessPaymentSuccessAction = successAction
        EnterPinViewModel.contactlessPaymentFailureAction = failureAction
        EnterPinViewModel.contactlessPaymentDismissAction = dismissAction
    }

    private fun showTimerPaymentLayout() {
        // Clears any stale result first so an old PAY_OK or PAY_KO is not replayed during the new
        // countdown.
        setPaymentResultToNone()
        var ticks = 0
        // Integer milliseconds per tick: precision 10 gives 100 ms, so ticks reach a maxProgress
        // of 300 after about 30 seconds.
        val timePeriod = (1000L/viewModel.progressBarPrecision)
        Timer().let {
            // The task runs on the Timer's background thread; ticks is incremented there and the
            // progress bar is updated on the UI thread.
            it.scheduleAtFixedRate(object : TimerTask() {
                override fun run() {
                    ticks += 1
                    if (ticks % viewModel.progressBarPrecision == 0) {}
                    activity?.runOnUiThread {
                        binding.paymentTimerProgressBar.updateProgress(ticks, true)
                        // Here this is the TimerTask, so the task cancels itself once the bar is
                        // full.
                        if (ticks >= binding.paymentTimerProgressBar.maxProgress) { this.cancel() }
                    }
                }
            }, 0L, timePeriod)
            this.timerJob = it
        }
    }

    /**
     * Shows the success state, clears the status so it is not replayed, then stops the countdown.
     */
    private fun showPaymentSucceededLayout() {
        launchPaidSuccessDisplay()
        setPaymentResultToNone()
        resetTimer()
    }

    private fun showPaymentFailedLayout(userMessageResourceId: Int) {
        launchPaymentFailedDisplay(userMessageResourceId)
        setPaymentResultToNone()
        resetTimer()
    }

    private fun showUsePinCodeButton() { binding.usePinCodeButton.visibility = VISIBLE }

    private fun hideUsePinCodeButton() { binding.usePinCodeButton.visibility = GONE }

    /**
     * A user preference picks the path: the system biometric prompt when set, otherwise
     * FingerprintDialog; both report through manageSuccessAuth or manageFailureAuth.
     */
    private fun askStartContactlessPaymentAuth() {
        if (UserPreferences.isStartContactlessPaymentBioMain(requireContext())) {
            launchBiometricAuthentication()
        } else { launchFingerprintAuthentication() }
    }

    private fun launchBiometricAuthentication() {
        fingerprintManager.startContactlessPaymentBiometric(requireContext(),
            { manageSuccessAuth() },
            { manageFailureAuth() },
            this)
    }

    private fun launchFingerprintAuthentication() {
        val fingerprintDialog =
            FingerprintDialog(
                context = requireContext(),
                activity = requireActivity(),
                manager = fingerprintManager
            )
        // Callbacks in order: success starts the countdown, failure also shows the failed layout,
        // and the last one shows the failed layout only if no success was recorded, so closing
        // after a success leaves the countdown running.
        fingerprintDialog.useFingerprintDialog(
            { manageSuccessAuth() },
            { manageFailureAuth() ; launchPaymentFailedDisplay(R.string.payment_transaction_failed) },
            { if (!paymentManager.isStartPaymentSucceeded) { launchPaymentFailedDisplay(R.string.payment_transaction_failed) } }
        )
    }

    /**
     * Marks the payment as started before the countdown so later dialog-close callbacks do not
     * report a failure.
     */
    private fun manageSuccessAuth() {
        loadFirstAnimation()
        paymentManager.isStartPaymentSucceeded = true
        showTimerPaymentLayout()
    }

    /**
     * Failure still plays the hold-phone animation but stops any running countdown; callers that
     * want the failed layout show it themselves.
     */
    private fun manageFailureAuth() {
        loadFirstAnimation()
        resetTimer()
    }

    /**
     * Same pattern as the fingerprint dialog: a PIN failure shows the failed layout, the third
     * action does so only when no start was recorded, and success only plays the animation.
     */
    private fun showEnterPinDialog() {
        defineEnterPinActions(
            {loadFirstAnimation()},
            {launchPaymentFailedDisplay(R.string.payment_transaction_failed)},
            {if (!paymentManager.isStartPaymentSucceeded) { launchPaymentFailedDisplay(R.string.payment_transaction_failed) } }
        )
        (activity as LifeCycleActivity).runGlobalNavigationAction(
            NavigationAction.GLOBAL_GO_TO_ENTER_PIN_START_CONTACTLESS_PAYMENT
        )
    }

    /**
     * Both outcomes play the hold-phone animation and hide the PIN button; only success starts the
     * countdown, while failure zeroes the bar.
     */
    private fun showUnlockDeviceBioAuthDialog() {
        SDKManager.askBiometricAuthentication({
            loadFirstAnimation()
            showTimerPaymentLayout()
            hideUsePinCodeButton()
        }, {
            loadFirstAnimation()
            resetTimer()
            hideUsePinCodeButton()
        }, this, true)
    }

    private fun setPaymentResultToNone() {
        // A fresh PaymentResult set to none is published, which the status observer ignores
        // because it acts only on PAY_OK and PAY_KO.
        activityViewModel.setPaymentResult(PaymentResult().setPaymentResultToNone())
    }

    /**
     * If no timer was ever created, only the bar is reset.
     */
    private fun resetTimer() {
        binding.paymentTimerProgressBar.progress = 0.0F
        timerJob?.cancel()
    }

    private fun displayAmount(amount: String, currencyCode: String?) {
        // Without an attached context the amount text is left unchanged.
        context?.let {
            binding.transactionAmount.text = FormatUtils.getByteArrayAmountWithCurrency(it, amount, currencyCode)
        }
    }

    /**
     * Falls back to creating an ErrorManager with ACTIVITY_NOT_EXPECTED when the host is not
     * LifeCycleActivity.
     */
    private fun navigateToHome() {
        (activity as? LifeCycleActivity)?.runGlobalNavigationAction(NavigationAction.GLOBAL_GO_TO_HOME)
            ?: run { ErrorManager(requireContext(), CustomError.ACTIVITY_NOT_EXPECTED) }
    }

    override fun onDestroy() {
        super.onDestroy()
        stopPayment()
    }

    private fun loadFirstAnimation() {
        // Skipped while a sequence runs or while the OK/retry button is visible, so repeated
        // authentication callbacks do not stack animations.
        if (animationEnded && binding.paymentOkButton.visibility != VISIBLE) {
            animationEnded = false
            binding.secondTpeAnimationLayout.visibility = GONE
            // Resets the alpha and translationX left by a previous transitionAndFadeOut so the
            // phone image reappears in place.
            binding.firstPhoneAnimationImg.apply {
                setBackgroundResource(R.drawable.payment_circle_phone_animation)
                visibility = VISIBLE
                alpha = 1f
                translationX = 0f
            }
            binding.holdPhoneNfcText.visibility = VISIBLE
            (binding.firstPhoneAnimationImg.background as AnimationDrawable).start()
            // After 2200 ms of the frame animation, the phone image slides and fades out.
            Handler(Looper.getMainLooper()).postDelayed(
                {
                    transitionAndFadeOut()
                },
                2200)
        }
    }

    /**
     * Timeline: the fade runs from 0 to 500 ms, and the 150 px slide starts at 300 ms and lasts
     * 200 ms, so both finish together at 500 ms before the terminal animation starts.
     */
    private fun transitionAndFadeOut() {
        val fadeOut = ObjectAnimator.ofFloat(binding.firstPhoneAnimationImg, "alpha", 1f, 0f).apply {
            this.interpolator = AccelerateInterpolator()
        }
        fadeOut.duration = 500L
        val animator = ObjectAnimator.ofFloat(binding.firstPhoneAnimationImg, "translationX", 150f)
        animator.duration = 200
        animator.interpolator = AccelerateInterpolator()

        // Démarrer le fondu, puis la translation 300 ms plus tard
        fadeOut.start()
        Handler(Looper.getMainLooper()).postDelayed({
            animator.start()
        }, 300)

        // Écouter la fin de l'animation
        fadeOut.addListener(object : Animator.AnimatorListener {
            // The end notification comes after the 500 ms fade, so this listener, added just after
            // start(), still receives it.
            override fun onAnimationEnd(animation: Animator) {
                CoroutineScope(Dispatchers.Main).launch { launchTpeAnimation() }
            }
            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })
    }

    /**
     * Fades the terminal layout in and pulses its width: 500 to 220 px, back to 500, then 220
     * again. With repeatCount 2 and REVERSE, that is three 500 ms runs, 1500 ms in total, ending
     * at 220 px.
     */
    internal fun launchTpeAnimation() {
        Handler(Looper.getMainLooper()).post {
            AnimUtils.fadeIn(binding.secondTpeAnimationLayout)
        }
        val defaultLayoutWidth = 500
        val modifiedLayoutWidth = 220
        val widthExpandAnimator = ValueAnimator.ofInt(defaultLayoutWidth, modifiedLayoutWidth).apply {
            duration = 500
            repeatCount = 2
            repeatMode = ValueAnimator.REVERSE
            // Each frame writes the animated width into the existing layout params, then requests
            // a layout so the view is measured again.
            addUpdateListener { animation ->
                val layoutParams = binding.secondTpeAnimationLayout.layoutParams
                layoutParams.width = animation.animatedValue as Int
                binding.secondTpeAnimationLayout.requestLayout()
            }
        }
        val animatorSet = AnimatorSet().apply {
            // The set's interpolator is applied to its child animator.
            interpolator = AccelerateDecelerateInterpolator()
            play(widthExpandAnimator)
        }
        animatorSet.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
            override fun onAnimationCancel(animation: Animator) {}
            // Only here does the sequence count as finished, which lets loadFirstAnimation run
            // again.
            override fun onAnimationEnd(animation: Animator) { animationEnded = true }
        })
        // Posted to the main looper after the fade-in post above, so the fade-in is queued first.
        Handler(Looper.getMainLooper()).post {
            animatorSet.start()
        }
    }

    /**
     * Swaps the hint and terminal animation for an in-progress message and spinner, then lowers
     * the card.
     */
    private fun launchPaymentLoadingAnimation() {
        binding.holdPhoneNfcText.visibility = GONE
        binding.errorLayout.visibility = GONE
        binding.secondTpeAnimationLayout.visibility = GONE
        binding.transactionResult.apply {
            visibility = VISIBLE
            setText(R.string.payment_in_progress)
        }
        binding.paymentLoadingIndicator.visibility = VISIBLE
        setCardPositionToScreenBottom()
    }

    private fun launchPaidSuccessDisplay() {
        // Set true so a retry can restart the sequence; the now-visible OK button still blocks
        // loadFirstAnimation until it is hidden.
        animationEnded = true
        binding.firstPhoneAnimationImg.visibility = GONE
        binding.secondTpeAnimationLayout.visibility = GONE
        binding.holdPhoneNfcText.visibility = GONE
        binding.paymentLoadingIndicator.visibility = GONE
        binding.errorLayout.visibility = GONE
        binding.transactionResult.apply {
            visibility = VISIBLE
            setText(R.string.payment_finalized_successfully)
        }
        binding.transactionAmount.visibility = VISIBLE
        binding.transactionResultIcon.apply {
            visibility = VISIBLE
            setBackgroundResource(R.drawable.payment_success_animation)
        }
        (binding.transactionResultIcon.background as AnimationDrawable).start()
        AnimUtils.fadeIn(binding.paymentOkButton)
        binding.paymentOkButton.apply {
            setText(R.string.ok_txt)
            // OK leaves the payment screen for home.
            setOnClickListener { navigateToHome() }
        }
        setCardPositionToScreenBottom()
    }

    /**
     * Hides every animation and result view, shows the given string resource as the error, and
     * turns the shared button into a retry button.
     */
    private fun launchPaymentFailedDisplay(userMessageErrResourceId: Int) {
        animationEnded = true
        binding.firstPhoneAnimationImg.visibility = GONE
        binding.secondTpeAnimationLayout.visibility = GONE
        binding.holdPhoneNfcText.visibility = GONE
        binding.paymentLoadingIndicator.visibility = GONE
        binding.transactionResult.visibility = GONE
        binding.transactionResultIcon.visibility = GONE
        AnimUtils.fadeIn(binding.errorLayout)
        binding.errorLayout.visibility = VISIBLE

        binding.errorTextView.setText(userMessageErrResourceId)
        AnimUtils.fadeIn(binding.paymentOkButton)

        binding.paymentOkButton.apply {
            setText(R.string.payment_retry)
            // Retry only replays animations and moves the card back; it does not start a new
            // payment.
            setOnClickListener { resetPaymentAnimations() }
        }
        setCardPositionToScreenBottom()
    }

    private fun resetPaymentAnimations() {
        binding.errorLayout.visibility = GONE
        AnimUtils.fadeOut(binding.paymentOkButton)
        loadFirstAnimation()
        // Returns the card to translationY 0 over 400 ms, undoing setCardPositionToScreenBottom.
        ObjectAnimator.ofFloat(binding.cardLayout, "translationY", 0f).apply {
            duration = 400
            interpolator = AccelerateInterpolator()
        }.start()
    }

    /**
     * Moves the card down by 37% of the display height over 200 ms; a 2000 px tall display gives
     * 740 px. Nothing happens without an attached context.
     */
    private fun setCardPositionToScreenBottom() {
        val wm : WindowManager?
        var display : Display?
        context?.let { context ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                (display) = context.display
            } else {
                (wm) = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
                // Below API level 30 the display comes from WindowManager; from 30 on, the
                // context's display is used.
                display = wm.defaultDisplay
            }
            val metrics = DisplayMetrics()
            // If no display is found, the new DisplayMetrics keeps a height of 0, so the card
            // animates to translationY 0.
            display?.getMetrics(metrics)
            val fromAbove = metrics.heightPixels * 0.37f

            ObjectAnimator.ofFloat(binding.cardLayout, "translationY", fromAbove).apply {
                duration = 200
                interpolator = AccelerateInterpolator()
            }.start()
        }
    }
}

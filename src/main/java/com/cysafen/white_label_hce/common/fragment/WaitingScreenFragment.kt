/*
 * Drives the waiting screen, which serves two flows chosen by the navigation argument
 * waitingReason. When it is "START_PAYMENT", onResume reads the activated CVMs and starts a
 * biometric contactless payment or routes to PIN entry, plays looping circles, and turns the
 * payment result into a status animation that closes the screen. Any other reason, or an
 * EnrolmentActivity host, is the enrolment flow: overridden event methods switch the shared
 * binding between biometric, PIN, OTP and finished layouts and pass the user's choice to the
 * activity view model's waitingScreenListener. Cancelling a payment in onStop and closing the
 * screen in onStart are linked through the isCloseRequiredAfterCancel flag.
 */
package com.cysafen.white_label_hce.common.fragment

import android.animation.Animator
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.airbnb.lottie.LottieAnimationView
import com.cysafen.cbp.application.Failure
import com.cysafen.cbp.wallet.common.model.CvmType
import com.cysafen.cbp.wallet.common.model.MpaStatus
import com.cysafen.white_label_hce.R
import com.cysafen.white_label_hce.common.enumeration.CustomError
import com.cysafen.white_label_hce.common.enumeration.NavigationAction
import com.cysafen.white_label_hce.common.enumeration.SDKFailure
import com.cysafen.white_label_hce.common.manager.DialogManager
import com.cysafen.white_label_hce.common.manager.ErrorManager
import com.cysafen.white_label_hce.common.manager.PaymentManager
import com.cysafen.white_label_hce.common.manager.SDKManager
import com.cysafen.white_label_hce.common.receiver.IntentReceiver
import com.cysafen.white_label_hce.usecase.enrolment.EnrolmentActivity
import com.cysafen.white_label_hce.usecase.lifecycle.activity.LifeCycleActivity
import com.cysafen.white_label_hce.usecase.lifecycle.viewmodel.CardPageViewModel
import com.cysafen.white_label_hce.utils.AnimUtils
import com.cysafen.white_label_hce.utils.BackNavigationDispatcher
import com.cysafen.white_label_hce.utils.ErrorDialog
import com.cysafen.white_label_hce.utils.PermissionUtils
import com.cysafen.white_label_hce.utils.Sound
import com.cysafen.white_label_hce.utils.SoundPlayer
import com.cysafen.white_label_hce.utils.TerminateReason
import com.cysafen.white_label_hce.utils.UserPreferences
import com.cysafen.white_label_hce.utils.getSimpleActivityName
import com.cysafen.white_label_hce.utils.getStringFromContext
import com.cysafen.white_label_hce.utils.launch_machine.LaunchByFastPaymentMachine
import com.cysafen.white_label_hce.utils.storage.repository.manager.WalletDataRepositoryManager
import com.cysafen.white_label_hce.utils.user_monitoring.ShiftStrategy
import cysafen.white_label_hce.common.manager.CvmManagerInterface
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * The overridden event methods (onCardStatusReady, onCVMSettingEvent, onPayOkReceived,
 * onPayKoReceived and others) are declared by the supertypes; this class supplies only the
 * screen's reaction to each event.
 */
class WaitingScreenFragment : WaitMachine(), KoinComponent {

  /**
   * Koin's inject() is a lazy delegate, so the manager is resolved the first time it is used, in
   * setCVMButtonAction.
   */
  private val cvmManagerInterface: CvmManagerInterface by inject()
  /**
   * Supplies dcId, waitingReason and cardMetadata. The string "START_PAYMENT" in waitingReason is
   * compared in several methods to tell the payment flow apart from the enrolment flow.
   */
  val args: WaitingScreenFragmentArgs by navArgs()
  /**
   * A fragment-scoped model, separate from activityViewModel, used here only to carry the
   * card-art-loaded flag from updateCardData to the observer in showCard.
   */
  val viewModel: CardPageViewModel by viewModels()
  /**
   * Set by onStop after a payment is cancelled and cleared by onStart. When the fragment comes
   * back into view, the PIN and waiting screens are closed rather than left on a payment that no
   * longer runs.
   */
  private var isCloseRequiredAfterCancel = false

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    activity?.let { activity ->
      SoundPlayer.unset()
      // The trailing lambda handed to PermissionUtils swaps to the ready-to-pay feedback layout,
      // with a success image and the user_ready_to_pay text.
      PermissionUtils.registerPermissionsRequests(activity, this) {
        binding.apply {
          actionAreaExtraCardView.visibility = View.INVISIBLE
          completeProcessDescription.visibility = View.INVISIBLE
          completeProcessCard.visibility = View.INVISIBLE
          waitingFragmentConstraintLayoutFeedback.visibility = View.VISIBLE
          with(waitingScreenStatusImage) {
            visibility = View.VISIBLE
            displayStatusImage(true, this)
          }
          descriptionAreaTv.text = activity.getStringFromContext(R.string.user_ready_to_pay)
        }
      }
    }
    addCardSparkAnimation()
    // showCard returns Unit, so the let result is never null and the elvis branch runs only when
    // takeUnless yields null, that is when dcId is null or empty. In that case the dcId comes
    // later from the activity view model.
    args.dcId.takeUnless { it.isNullOrEmpty() }?.let(this::showCard) ?: activityViewModel.cardNotPersonalizedDcId.observe(viewLifecycleOwner) { dcId ->
      showCard(dcId)
    }
    // These run right away, so both views start hidden. The permission lambda above may make the
    // status image visible again later.
    with(binding) {
      waitingScreenStatusImage.visibility = View.INVISIBLE
      completeProcessCard.visibility = View.INVISIBLE
    }
    // On every change to the postponed errors, only the first error stored under this class's
    // simple name is built into a dialog.
    ErrorDialog.postponedErrors.observe(viewLifecycleOwner) {
      ErrorDialog.getPostponedErrorByName(this::class.java.simpleName).firstOrNull()?.build(context)
    }
  }

  override fun onStart() {
    super.onStart()
    // The flag is cleared only when the host is a LifeCycleActivity, inside the also block, so
    // with any other host it stays set.
    if (isCloseRequiredAfterCancel) {
      (activity as? LifeCycleActivity)?.also {
        isCloseRequiredAfterCancel = false
        it.closeEnterPinAndWaitingScreen()
      }
    }
  }

  override fun onResume() {
    super.onResume()
    (activity as? LifeCycleActivity)?.also { activity ->
      if (args.waitingReason == "START_PAYMENT") {
        binding.apply {
          circlesMotionLayout.root.also { root ->
            AnimUtils.getCirclesTranslationBottom(activity, root).also {
              root.findViewById<ImageView>(R.id.shadow_circle1)?.translationY = it.toFloat()
              root.findViewById<ImageView>(R.id.shadow_circle2)?.translationY = it.toFloat()
              root.findViewById<ImageView>(R.id.shadow_circle3)?.translationY = it.toFloat()
            }
          }
          statusAreaCardView.visibility = View.INVISIBLE
          enrollInitProgressBar.visibility = View.INVISIBLE
          waitingTitleTv.visibility = View.INVISIBLE
          bottomAreaCards.visibility = View.GONE
          completeProcessDescription.also { descrip ->
            descrip.text = activity.getStringFromContext(R.string.ready_to_pay)
            AnimUtils.fadeIn(descrip)
          }
        }
        // The result arrives in a callback, and the isWaitingScreenFragmentDisplayed check drops
        // it if the screen has gone by then. The when branches are tested in order, so fingerprint
        // wins over PIN. For example, [MOBILE_PIN, FINGERPRINT] starts a biometric payment.
        // FINGERPRINT_TEMPORARILY_UNAVAILABLE is reached only when neither is listed, and a null
        // list falls through to BROADCAST_DATA_INVALID.
        SDKManager.getActivatedCvm { cvmList ->
          if (activity.isWaitingScreenFragmentDisplayed()) {
            when {
              cvmList?.contains(CvmType.FINGERPRINT) == true -> {
                context?.also { context ->
                  WalletDataRepositoryManager(context, CoroutineScope(SupervisorJob())).resetBiometricRetryCounter()
                }
                launchBiometricPayment()
              }
              cvmList?.contains(CvmType.MOBILE_PIN) == true -> {
                launchPinFragment()
              }
              cvmList?.contains(CvmType.FINGERPRINT_TEMPORARILY_UNAVAILABLE) == true -> {
                context?.also { context ->
                  WalletDataRepositoryManager(context, CoroutineScope(SupervisorJob())).incrementBiometricRetryCounter()
                }
                ErrorManager(activity, CustomError.BIOMETRIC_TEMPORARILY_UNAVAILABLE, primaryAction = {
                  this@WaitingScreenFragment.activity?.also {
                    it.onBackPressedDispatcher.onBackPressed()
                  }
                })
              }
              else -> {
                ErrorManager(activity, CustomError.BROADCAST_DATA_INVALID, primaryAction = {
                  this@WaitingScreenFragment.activity?.also {
                    it.onBackPressedDispatcher.onBackPressed()
                  }
                })
              }
            }
            // Sound setup and the back handler run after every branch, error branches included.
            // Back from this screen closes both the PIN and waiting screens.
            SoundPlayer.setup(activity)
            BackNavigationDispatcher.onBackPressed(activity, this) {
              activity.closeEnterPinAndWaitingScreen()
            }
          }
        }
      }
      // Replays an OTP 3DS response that reached the host before this fragment resumed. The check
      // after this block does the same for an EnrolmentActivity host.
      if (activity.otp3dsResponseReceived) {
        onCardStatusReady()
      }
    }
    if (activity is EnrolmentActivity && (activity as EnrolmentActivity).otp3dsResponseReceived) {
      onCardStatusReady()
    }
  }

  override fun onStop() {
    super.onStop()
    // Each stop during a payment cancels the contactless payment. The flag makes the next onStart
    // close the screens.
    if (args.waitingReason == "START_PAYMENT") {
      (activity as? LifeCycleActivity)?.also {
        PaymentManager.cancelContactlessPayment(it)
        isCloseRequiredAfterCancel = true
      }
    }
  }

  override fun onDestroy() {
    super.onDestroy()
    SoundPlayer.unset()
    try {
      // unregisterReceiver throws IllegalArgumentException when the receiver is not registered,
      // which is the case the catch absorbs.
      activity?.unregisterReceiver(PermissionUtils.mReceiver)
    } catch (ignored: IllegalArgumentException) {
      // Receiver not registered
    }
  }

  private fun launchBiometricPayment() {
    // A null failure is ignored. Failures are routed through handlePaymentBiometricFailure, and
    // stopHandlingErrorManager is passed as true.
    SDKManager.startContactlessPaymentBiometric(
      successAction = {
        launchPaymentAnimation()
      },
      failureAction = {
        it?.also { failure -> handlePaymentBiometricFailure(context, failure) }
      },
      stopHandlingErrorManager = true,
      fragment = this
    )
  }

  /**
   * The cast assumes a LifeCycleActivity host. The entered PIN is expected to arrive back through
   * onStartContactlessPaymentPin as a byte array.
   */
  private fun launchPinFragment() {
    (activity as LifeCycleActivity).runNavigationActionFromFragment(
      this,
      NavigationAction.WAITING_SCREEN_GO_TO_ENTER_PIN_LIFECYCLE
    )
  }

  override fun onStartContactlessPaymentPin(pinCode: ByteArray) {
    // The PIN variant of the payment. Unlike the biometric call, it passes no fragment, and its
    // failures go to handlePaymentPinFailure.
    SDKManager.startContactlessPayment(
      pinCode,
      successAction = {
        launchPaymentAnimation()
      },
      failureAction = {
        it?.also { failure -> handlePaymentPinFailure(context, failure) }
      },
      stopHandlingErrorManager = true
    )
  }

  private fun launchPaymentAnimation() {
    // The circles loop without end until updateUIPaymentResult sets their root to GONE.
    binding.circlesMotionLayout.root.visibility = View.VISIBLE
    AnimUtils.startInfiniteAnimation(
      binding.circlesMotionLayout.root
    )
  }

  override fun onCardStatusReady() {
    // The payment flow inside a non-enrolment activity ignores this event. Otherwise the finished
    // layout is shown and the intent mutex is locked with the current window.
    if (activity is EnrolmentActivity || args.waitingReason != "START_PAYMENT") {
      updateUIFinishEnrolment()
      IntentReceiver.intentMutex.lock(activity?.window)
      binding.waitingScreenActionBtnExtra.apply {
        text = this@WaitingScreenFragment.getText(R.string.waiting_action_btn_continue)
        // Continue clears the fast-payment launch flag, checks the notification permission and
        // calls setCardNotPersonalized with no id. That call differs from the overload given a
        // dcId in onCardStatusNotPersonalized.
        setOnClickListener {
          LaunchByFastPaymentMachine.instance.isLaunchedByFastPayment = false
          PermissionUtils.checkAndRequestNotifications(context, viewLifecycleOwner)
          activityViewModel.setCardNotPersonalized()
        }
      }
    }
  }

  override fun onCVMSettingEvent(intent: Intent, cvmList: ArrayList<CvmType>) {
    // Fingerprint is checked before PIN, so a list holding both gets the biometric layout. An
    // unhandled type shows an error, but the button is still wired below.
    when {
      cvmList.contains(CvmType.FINGERPRINT) -> {
        updateUIForBiometric()
      }
      cvmList.contains(CvmType.MOBILE_PIN) -> {
        updateUIForPin()
      }
      else -> {
        context?.also { context ->
          ErrorManager(context, CustomError.CVM_TYPE_NOT_HANDLED)
        }
      }
    }
    setCVMButtonAction(intent)
    // The mutex is locked with the window and then released at once, so nothing stays held after
    // this event.
    IntentReceiver.intentMutex.lock(activity?.window)
    IntentReceiver.intentMutex.unlock()
  }

  /**
   * Reads the CVM list at click time, not at setup. API 33 and later need the typed
   * getParcelableArrayListExtra overload, and a missing extra becomes an empty list. Clicks do
   * nothing unless the host is an EnrolmentActivity.
   */
  private fun setCVMButtonAction(intent: Intent) = binding.waitingScreenActionBtn.setOnClickListener {
    (activity as? EnrolmentActivity)?.also { activity ->
      val cvmList = if (Build.VERSION.SDK_INT >= 33) {
        intent.getParcelableArrayListExtra("CVM_TO_PROVIDE", CvmType::class.java)
      } else {
        intent.getParcelableArrayListExtra<CvmType>("CVM_TO_PROVIDE")
      } ?: arrayListOf()
      // bioAction shows a non-cancelable dialog. Its primary button passes the new intent to the
      // listener, and its secondary button switches to the PIN layout and sets forcePIN. pinAction
      // passes the intent on with no dialog.
      cvmManagerInterface.isBiometricAuthorized(
        cvmList,
        intent,
        activity.activityViewModel.forcePIN,
        bioAction = { _, newIntent ->
          DialogManager(
            context = activity,
            title = context.getStringFromContext(R.string.bio_important_title_popup),
            userMessage = context.getStringFromContext(R.string.bio_important_message_popup),
            isCancelable = false,
            positiveButtonText = context.getStringFromContext(R.string.bio_important_ok_button_popup),
            secondButtonText = context.getStringFromContext(R.string.bio_important_second_button_popup),
            primaryAction = {
              activityViewModel.waitingScreenListener.value?.onActionBtnClicked(newIntent, this)
            },
            secondaryAction = {
              updateUIForPin()
              (this@WaitingScreenFragment.activity as EnrolmentActivity).activityViewModel.forcePIN = true
            }
          )
        },
        pinAction = { _, newIntent ->
          activityViewModel.waitingScreenListener.value?.onActionBtnClicked(newIntent, this)
        }
      )
    }
  }

  override fun onBiometricAuthenticationStarted() {
    super.onBiometricAuthenticationStarted()
    // Hides the action button, description and secondary link, and shows the status card while the
    // biometric prompt runs.
    updateUIHaveToShowStatusArea(true)
  }

  override fun onBiometricAuthenticationSucceed(context: Context) {
    super.onBiometricAuthenticationSucceed(context)
    displayStatusImage(true, binding.waitingScreenStatusImage)
  }

  override fun onBiometricAuthenticationFailed(context: Context, intent: Intent, failure: Failure?) {
    super.onBiometricAuthenticationFailed(context, intent, failure)
    displayStatusImage(false, binding.waitingScreenStatusImage)
    // The base handling runs first. The error animation is then shown before the failure type
    // decides the next layout.
    handleEnrolmentBiometricFailure(context, intent, failure)
  }

  override fun onNotifyStepUpAvailableEvent(intent: Intent, status: Boolean, activity: AppCompatActivity) {
    // If MPA is already REGISTERED, the event is handled now. Otherwise an observer bound to the
    // activity's lifecycle handles it on each REGISTERED value it receives.
    SDKManager.getMpaStatus { mpaStatus ->
      if (mpaStatus == MpaStatus.REGISTERED) {
        IntentReceiver.intentMutex.lock(activity.window)
        IntentReceiver.intentMutex.unlock()
        handleNotifyStepUpAvailableEvent(intent)
      } else {
        activityViewModel.mpaStatus.observe(activity) { mpaStatusState ->
          if (mpaStatusState == MpaStatus.REGISTERED) {
            handleNotifyStepUpAvailableEvent(intent)
          }
        }
      }
    }
  }

  private fun handleNotifyStepUpAvailableEvent(intent: Intent) {
    updateUIChooseOTP(true)
    // The OTP layout stays on screen for 1000 ms before onSleepTimeEnded is posted on the main
    // thread with the same intent.
    Handler(Looper.getMainLooper()).postDelayed({
      activityViewModel.waitingScreenListener.value?.onSleepTimeEnded(intent)
    }, 1000L)
  }

  private fun handleEnrolmentBiometricFailure(context: Context, intent: Intent, failure: Failure?) {

    val cvmList = if (Build.VERSION.SDK_INT >= 33) {
      intent.getParcelableArrayListExtra("CVM_TO_PROVIDE", CvmType::class.java)
    } else {
      intent.getParcelableArrayListExtra<CvmType>("CVM_TO_PROVIDE")
    } ?: arrayListOf()
    // Cancel, user-cancel, negative-button and timeout failures only restore the biometric layout.
    // Any other type records the shift key with BIOMETRIC_FAILURE and shows an error dialog.
    when (SDKFailure.getSDKFailureFromFailure(failure).failureType) {
      Failure.Type.FINGERPRINT_ERROR_CANCELED,
      Failure.Type.FINGERPRINT_ERROR_USER_CANCELED,
      Failure.Type.FINGERPRINT_ERROR_NEGATIVE_BUTTON,
      Failure.Type.FINGERPRINT_ERROR_TIMEOUT -> {
        updateUIForBiometric()
      }

      else -> {
        val reason = TerminateReason.BIOMETRIC_FAILURE
        ShiftStrategy.getInstance(context).setLastUserShiftKey(
          activity.getSimpleActivityName(), "WaitingScreenFragment", reason
        )
        // Dialog action: if the intent also offers MOBILE_PIN, the flow falls back to PIN, forces
        // it and rewires the button. For example, [FINGERPRINT, MOBILE_PIN] with a non-cancel
        // failure goes to PIN. Without PIN, the app is terminated and restarted with the
        // BIOMETRIC_FAILURE reason.
        manageBiometricFailure(context, failure, primaryAction = {
          if (cvmList.contains(CvmType.MOBILE_PIN)) {
            updateUIForPin()
            (activity as EnrolmentActivity).activityViewModel.forcePIN = true
            setCVMButtonAction(intent)
          } else {
            // Cleared before the restart, so the view model is told not to show a stopped-event
            // error dialog.
            activityViewModel.showErrorDialogIfStoppedEventReceived = false
            SDKManager.terminateAppAndRestart(context, reason = reason.reason)
          }
        })
      }
    }
  }

  private fun handlePaymentPinFailure(context: Context?, failure: Failure) {
    // PAYMENT_TIMEOUT reports a KO to the activity listener. TAP_AND_PAY_NEEDED offers the NFC
    // settings. Any other failure gets a generic error dialog, skipped when context is null.
    when (SDKFailure.getSDKFailureFromFailure(failure).failureType) {
      Failure.Type.PAYMENT_TIMEOUT -> {
        activityViewModel.activityEventListener.value?.onPayKoReceived()
      }
      Failure.Type.TAP_AND_PAY_NEEDED -> {
        showTapAndPayPopup(failure)
      }
      else -> {
        context?.also { ErrorManager(it, failure) }
      }
    }
  }

  private fun handlePaymentBiometricFailure(context: Context?, failure: Failure) {
    when (SDKFailure.getSDKFailureFromFailure(failure).failureType) {
      // User-driven cancels close the screen with no dialog. An external cancel is ignored, since
      // the screen is already being handled elsewhere.
      Failure.Type.FINGERPRINT_ERROR_CANCELED,
      Failure.Type.FINGERPRINT_ERROR_USER_CANCELED,
      Failure.Type.FINGERPRINT_ERROR_NEGATIVE_BUTTON -> {
        closeWaitingScreen()
      }
      Failure.Type.PAYMENT_TIMEOUT -> {
        activityViewModel.activityEventListener.value?.onPayKoReceived()
      }
      Failure.Type.TAP_AND_PAY_NEEDED -> {
        showTapAndPayPopup(failure)
      }
      Failure.Type.FINGERPRINT_EXTERNALLY_CANCELED -> {
        // Cancelled externally: nothing to do
      }
      else -> {
        // Generic failures show an error whose action reports a KO. With no context, the KO is
        // reported at once, without a dialog.
        context?.also { context ->
          manageBiometricFailure(context, failure, primaryAction = {
            activityViewModel.activityEventListener.value?.onPayKoReceived()
          })
        } ?: activityViewModel.activityEventListener.value?.onPayKoReceived()
      }
    }
  }

  private fun showTapAndPayPopup(failure: Failure) {
    // Both buttons close the waiting screen. Only the settings button also reports a KO and opens
    // the system NFC payment settings.
    activity?.also { activity ->
      ErrorManager(
        activity,
        failure,
        positiveButtonText = activity.getStringFromContext(R.string.settings_screen_title),
        secondButtonText = activity.getStringFromContext(R.string.cancel_btn),
        primaryAction = {
          activityViewModel.activityEventListener.value?.onPayKoReceived()
          startActivity(Intent(Settings.ACTION_NFC_PAYMENT_SETTINGS))
          closeWaitingScreen()
        },
        secondaryAction = {
          closeWaitingScreen()
        }
      )
    }
  }

  /**
   * Shows the error dialog for a biometric failure, which may be null, with the caller's primary
   * action.
   */
  private fun manageBiometricFailure(context: Context, failure: Failure?, primaryAction: (AlertDialog) -> Unit) {
    ErrorManager(
      context,
      failure,
      primaryAction = primaryAction
    )
  }

  override fun onPayOkReceived() {
    activity?.also {
      // The PayOk sound plays only when the user preference allows it. The success animation runs
      // either way.
      if (UserPreferences.isSoundAllowed(it)) {
        SoundPlayer.play(Sound.PayOk)
      }
    }
    updateUIPaymentResult(true)
  }

  override fun onPayKoReceived() {
    updateUIPaymentResult(false)
  }

  override fun onCardStatusNotPersonalized(intent: Intent) {
    (intent.getStringExtra("DC_ID"))?.also { dcId ->
      activityViewModel.setCardNotPersonalized(dcId)
    } ?: activity?.also { activity ->
      ErrorManager(activity, CustomError.BROADCAST_DATA_INVALID)
    }
  }

  private fun showCard(dcId: String?) {
    activity?.also { activity ->
      SDKManager.getCardList { cards ->
        val card = cards.firstOrNull { it.dcId == dcId }
        when {
          // Runs on the UI thread because the card list callback may arrive on another thread.
          card != null -> activity.runOnUiThread {
            binding.cardPageLayout.updateCardData(
              activity,
              card,
              false,
              args.cardMetadata,
              whenCardArtLoadedAction = { result -> viewModel.setCardArtLoaded(result) }
            )
            // Once art loads, the placeholder and spark views are removed and the card container
            // fades in over 1200 ms.
            viewModel.isCardArtLoaded().observe(viewLifecycleOwner) { loaded ->
              if (loaded) {
                binding.apply {
                  waitingInitImage.visibility = View.GONE
                  sparkAnimationView.visibility = View.GONE
                  AnimUtils.fadeIn(this.cardFragmentContainer, duration = 1200)
                }
              }
            }
          }
          args.waitingReason == "START_PAYMENT" && dcId == null -> {
            ErrorManager(activity, CustomError.ACTIVE_CARD_NOT_FOUND)
          }
        }
      }
    }
  }

  private fun updateUIForPin() {
    updateUIHaveToShowStatusArea(false)
    // While in PIN mode, back clears forcePIN and returns to the biometric layout instead of
    // leaving the screen.
    BackNavigationDispatcher.onBackPressed(activity, this) {
      (activity as EnrolmentActivity).activityViewModel.forcePIN = false
      updateUIForBiometric()
    }
    binding.apply {
      waitingTitleTv.visibility = View.INVISIBLE
      statusAreaCardView.visibility = View.INVISIBLE
      waitingScreenActionBtn.apply {
        visibility = View.VISIBLE
        text = this@WaitingScreenFragment.context.getStringFromContext(R.string.waiting_action_btn_pin)
      }
      descriptionAreaTv.apply {
        text = context.getStringFromContext(R.string.waiting_action_area_description_pin)
        visibility = View.VISIBLE
      }
      secondaryOptionTv.visibility = View.INVISIBLE
    }
  }

  private fun updateUIForBiometric() {
    binding.apply {
      waitingScreenStatusImage.visibility = View.GONE
      waitingTitleTv.visibility = View.INVISIBLE
      statusAreaCardView.visibility = View.INVISIBLE
      waitingScreenActionBtn.apply {
        visibility = View.VISIBLE
        text = this@WaitingScreenFragment.context.getStringFromContext(R.string.waiting_action_btn_biometric)
      }
      descriptionAreaTv.apply {
        text = context.getStringFromContext(R.string.waiting_action_area_description_biometric)
        visibility = View.VISIBLE
      }
      secondaryOptionTv.apply {
        text = context.getStringFromContext(R.string.waiting_action_btn_biometric_to_pin)
        visibility = View.VISIBLE
        // This assigns, rather than adds, the underline flag, so any other paint flags on the link
        // are replaced.
        paintFlags = Paint.UNDERLINE_TEXT_FLAG
        bringToFront()
        // The link forces PIN, and only works when hosted in an EnrolmentActivity.
        setOnClickListener {
          (activity as? EnrolmentActivity)?.also { activity ->
            activity.activityViewModel.forcePIN = true
            updateUIForPin()
          }
        }
      }
    }
  }

  private fun updateUIChooseOTP(status: Boolean) {
    with(binding) {
      waitingTitleTv.visibility = View.INVISIBLE
      enrollInitProgressBar.visibility = View.INVISIBLE
      waitingScreenStatusImage.visibility = View.VISIBLE
      // The status argument picks the success or error animation next to the OTP description.
      displayStatusImage(status, waitingScreenStatusImage)
      descriptionAreaTv.apply {
        text = context.getStringFromContext(R.string.waiting_action_area_description_otp)
        AnimUtils.fadeIn(this)
      }
    }
  }

  private fun updateUIFinishEnrolment() {
    with(binding) {
      waitingTitleTv.visibility = View.INVISIBLE
      enrollInitProgressBar.visibility = View.INVISIBLE
      AnimUtils.fadeIn(completeProcessCard)
      AnimUtils.fadeIn(completeProcessDescription)
      AnimUtils.fadeIn(actionAreaExtraCardView)
      // Hides the payment feedback layout shown by the permission callback, and shows the
      // completion card with a success animation.
      waitingFragmentConstraintLayoutFeedback.visibility = View.INVISIBLE
      displayStatusImage(true, completeProcessStatusImage)
      descriptionAreaTv.apply {
        text = context.getStringFromContext(R.string.waiting_action_area_activation_success)
        AnimUtils.fadeIn(this)
      }
    }
  }

  /**
   * true shows only the status card and hides the action controls. false does the reverse.
   */
  private fun updateUIHaveToShowStatusArea(status: Boolean) {
    with(binding) {
      secondaryOptionTv.visibility = if (status) View.INVISIBLE else View.VISIBLE
      waitingScreenActionBtn.visibility = if (status) View.INVISIBLE else View.VISIBLE
      descriptionAreaTv.visibility = if (status) View.INVISIBLE else View.VISIBLE
      statusAreaCardView.visibility = if (status) View.VISIBLE else View.INVISIBLE
    }
  }

  fun closeWaitingScreen() {
    // Only a LifeCycleActivity host can close the screen. With any other host this does nothing,
    // and sound is left set up.
    if (activity != null && activity is LifeCycleActivity) {
      SoundPlayer.unset()
      with(activity as LifeCycleActivity) {
        closeEnterPinAndWaitingScreen()
      }
    }
  }

  private fun updateUIPaymentResult(status: Boolean) {
    with(binding) {
      // The card fades in and animates only if it is not already visible. The animation's end then
      // closes the screen. If the card is already visible, the screen stays open.
      if (statusAreaCardView.visibility != View.VISIBLE) {
        AnimUtils.fadeIn(statusAreaCardView)
        displayStatusImage(status, waitingScreenStatusImage, true)
      }
      completeProcessDescription.visibility = View.INVISIBLE
      circlesMotionLayout.root.visibility = View.GONE
    }
  }

  /**
   * Success plays at normal scale. Failure is scaled by 5 and played 4 times faster.
   * thenCloseWaitingScreen adds a close when the animation ends.
   */
  private fun displayStatusImage(status: Boolean, image: LottieAnimationView, thenCloseWaitingScreen: Boolean = false) {
    if (status) {
      image.apply {
        scaleX = 1f
        scaleY = 1f
        setAnimation(R.raw.ic_animated_success)
      }
    } else {
      image.apply {
        scaleX = 5f
        scaleY = 5f
        speed = 4f
        setAnimation(R.raw.ic_animated_error)
      }
    }
    // Old listeners are removed first, so reusing an image does not stack up earlier close
    // callbacks.
    image.removeAllAnimatorListeners()
    image.addAnimatorListener(object : Animator.AnimatorListener {
      override fun onAnimationStart(animation: Animator) = Unit
      override fun onAnimationEnd(animation: Animator) {
        if (thenCloseWaitingScreen) {
          closeWaitingScreen()
        }
      }
      override fun onAnimationCancel(animation: Animator) = Unit
      override fun onAnimationRepeat(animation: Animator) = Unit
    })
    image.visibility = View.VISIBLE
    image.playAnimation()
  }

  private fun addCardSparkAnimation() {
    context?.also { context ->
      AnimationUtils.loadAnimation(context, R.anim.animation_waiting_screen_spark)?.also { animation ->
        binding.sparkAnimationView.startAnimation(animation)
        // Each time the spark animation ends, it restarts 2000 ms later on the main looper, so it
        // loops for as long as the listener fires.
        AnimUtils.setAnimationListener(animation) {
          Handler(Looper.getMainLooper()).postDelayed(
            { binding.sparkAnimationView.startAnimation(animation) }, 2000
          )
        }
      }
    }
  }
}

/*
 * Card-entry screen shared by the enrolment and card lifecycle flows: the user types, or receives
 * from an earlier scan, a PAN, expiry date and CVC, and the fragment checks each field as it
 * changes and then hands the values to the SDK. The host activity type decides which shared view
 * model drives the progress bar and back handling, and which navigation actions are run. The field
 * validation streams are rebuilt in every onResume and bound to onPause through disposeBy; their
 * combined result enables the validate button. Submission always passes through
 * isReadyToUseCardDataWrapper, which under enrolment waits for a registered MPA before navigating
 * to the waiting screen and calling useCardDataWrapper. FLAG_SECURE is set while resumed and
 * cleared on stop.
 */
package com.cysafen.white_label_hce.usecase.enrolment.entercard.fragment

import android.Manifest
import android.content.Context
import android.nfc.NfcManager
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.View.OnTouchListener
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.cysafen.cbp.wallet.common.model.MpaStatus
import com.cysafen.white_label_hce.R
import com.cysafen.white_label_hce.app.MainApplication
import com.cysafen.white_label_hce.common.enumeration.CustomError
import com.cysafen.white_label_hce.common.enumeration.NavigationAction
import com.cysafen.white_label_hce.common.fragment.WaitingScreenFragmentDirections
import com.cysafen.white_label_hce.common.listeners.IFragmentBackNavigationListener
import com.cysafen.white_label_hce.common.manager.ErrorManager
import com.cysafen.white_label_hce.common.manager.SDKManager
import com.cysafen.white_label_hce.common.receiver.IntentReceiver
import com.cysafen.white_label_hce.common.validator.CreditCardValidator
import com.cysafen.white_label_hce.common.validator.ValidatorError
import com.cysafen.white_label_hce.common.viewmodel.AbstractSDKViewModel
import com.cysafen.white_label_hce.databinding.FragmentEnterCardBinding
import com.cysafen.white_label_hce.enumeration.AcceptableFeatures
import com.cysafen.white_label_hce.usecase.enrolment.EnrolmentActivity
import com.cysafen.white_label_hce.usecase.enrolment.EnrolmentViewModel
import com.cysafen.white_label_hce.usecase.enrolment.entercard.viewmodel.EnterCardViewModel
import com.cysafen.white_label_hce.usecase.lifecycle.LifeCycleViewModel
import com.cysafen.white_label_hce.usecase.lifecycle.activity.LifeCycleActivity
import com.cysafen.white_label_hce.utils.BackNavigationDispatcher
import com.cysafen.white_label_hce.utils.PermissionUtils
import com.cysafen.white_label_hce.utils.TerminateReason
import com.cysafen.white_label_hce.utils.buildToast
import com.cysafen.white_label_hce.utils.executeOnFormValidation
import com.cysafen.white_label_hce.utils.getStringFromContext
import com.cysafen.white_label_hce.utils.hideOrDisplayLoadingButton
import com.cysafen.white_label_hce.utils.navigateToPhoneHome
import com.cysafen.white_label_hce.utils.setProgressBarUI
import com.cysafen.white_label_hce.utils.switchBtnStateUI
import com.jakewharton.rxbinding4.widget.textChanges
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import io.melvimex.disposer.disposeBy
import io.melvimex.disposer.onPause
import java.util.concurrent.TimeUnit

class EnterCardFragment : Fragment() {

    /**
     * Assigned in onCreateView; as a lateinit it throws if read before that point.
     */
    private lateinit var binding: FragmentEnterCardBinding

    /**
     * Fragment-scoped view model that holds the terms-accepted flag and the button label.
     */
    private val viewModel: EnterCardViewModel by viewModels()
    /**
     * Assigned in onViewCreated from the host activity's view model store, so it is shared with
     * the activity and supplies progress, MPA status and the lifecycle back listener.
     */
    private lateinit var activityViewModel: AbstractSDKViewModel

    /**
     * Navigation arguments that can carry a PAN and expiry date from a previous scan; an empty
     * string means no value was scanned.
     */
    private val args: EnterCardFragmentArgs by navArgs()
    /**
     * Collects the four field and button subscriptions created in createCCFieldObservables.
     */
    private val disposables = CompositeDisposable()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager attaches the returned root itself.
        binding = FragmentEnterCardBinding.inflate(inflater, container, false)
        MainApplication.appIsInBackground.observe(viewLifecycleOwner) { }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Focus goes to the root view, so no text field holds focus when the screen first appears.
        view.requestFocus()
        // The name field stays hidden, and createCCFieldObservables treats the name as always
        // valid.
        binding.nameEt.visibility = View.GONE

        // Picks the shared view model by host type: EnrolmentViewModel under EnrolmentActivity,
        // LifeCycleViewModel under LifeCycleActivity; any other host shows ACTIVITY_NOT_EXPECTED.
        when (activity) {
            is EnrolmentActivity -> activityViewModel = ViewModelProvider(activity as EnrolmentActivity)[EnrolmentViewModel::class.java]
            is LifeCycleActivity -> activityViewModel = ViewModelProvider(activity as LifeCycleActivity)[LifeCycleViewModel::class.java]
            else -> {
                ErrorManager(
                    requireContext(),
                    error = CustomError.ACTIVITY_NOT_EXPECTED,
                    navController = findNavController()
                )
            }
        }

        // Progress is initialised and then advanced for this step; the bar observer is tied to the
        // view lifecycle, so updates stop once the view is destroyed.
        activity?.let { mActivity ->
            activityViewModel.initializeProgress()
            activityViewModel.progressEnrolment(requireContext())
            activityViewModel.barProgress.observe(viewLifecycleOwner) { progress -> setProgressBarUI(mActivity, binding.enrollProgressBarInc.progressBar, progress) }

            // The toolbar navigation click is wired only when the toolbar is visible; both it and
            // system back run navigateBack.
            if (binding.toolbarEnterCard.isVisible) {
                binding.toolbarEnterCard.setNavigationOnClickListener {
                    navigateBack()
                }
            }

            BackNavigationDispatcher.onBackPressed(mActivity, this) {
                navigateBack()
            }
        }

        // The button starts disabled and is enabled only when the combined validation stream emits
        // true.
        switchBtnStateUI(false, binding.validateCardBtn)
        binding.validateCardBtn.setOnClickListener {
            isReadyToUseCardDataWrapper()
        }

        context?.run {
            createClickableTermsAndConditions(this)
            // compoundDrawablesRelative is ordered start, top, end, bottom, so index 2 is the end
            // drawable; alpha 0 makes it invisible while it keeps its space in the field.
            binding.panEt.compoundDrawablesRelative[DRAWABLE_RIGHT]?.alpha = 0
        }
        viewModel.validationButtonText = binding.validateCardBtn.text

        // Prefilled text is picked up by the validators later, because RxBinding textChanges emits
        // the current text on subscription and the streams are subscribed in onResume, which runs
        // after this.
        addPreviouslyScannedData()
    }

    /**
     * In enrolment, back goes to the phone home screen when the device has no NFC adapter or NFC
     * is off, and otherwise to the NFC scan screen. In the lifecycle flow it delegates to the
     * listener held in the shared view model; if that value is not an
     * IFragmentBackNavigationListener nothing happens.
     */
    private fun navigateBack() {
        when (activity) {
            is EnrolmentActivity -> {
                try {
                    val nfcManager = (activity as EnrolmentActivity).getSystemService(Context.NFC_SERVICE) as NfcManager
                    val nfcAdapter = nfcManager.defaultAdapter
                    if (nfcAdapter == null || nfcAdapter.isEnabled.not()) {
                        navigateToPhoneHome(activity as EnrolmentActivity)
                    } else {
                        (activity as EnrolmentActivity).runNavigationActionFromFragment(this, NavigationAction.ENTER_CARD_GO_TO_SCAN_CARD_NFC)
                    }
                } catch (ex: NullPointerException) {
                }
            }
            is LifeCycleActivity -> (activityViewModel.fragmentBackListener.value as? IFragmentBackNavigationListener)?.backEnterCard(activity as LifeCycleActivity)
            else -> context?.let {
                ErrorManager(
                    it,
                    error = CustomError.ACTIVITY_NOT_EXPECTED
                )
            }
        }
    }

    /**
     * The field streams are recreated here because their subscriptions end at pause; FLAG_SECURE
     * keeps the card data out of screenshots and the recent-apps preview while the screen is in
     * the foreground.
     */
    override fun onResume() {
        super.onResume()
        createCCFieldObservables()
        activity?.window?.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)
    }

    /**
     * Cleared on stop rather than pause, so the flag stays set while the fragment is paused but
     * still visible.
     */
    override fun onStop() {
        super.onStop()
        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
    }

    /**
     * Adds the previously scanned data to the corresponding field (PAN, Date)
     */
    private fun addPreviouslyScannedData() {
        // Only non-empty scanned values overwrite the fields; an empty argument leaves the field
        // as it is.
        if (args.cardPAN.isNotEmpty()) {
            binding.panEt.setText(args.cardPAN)
        }
        if (args.cardExpDate.isNotEmpty()) {
            binding.dateEt.setText(args.cardExpDate)
        }
    }

    /**
     * Wrapper function to switch the button UI and launch [useCardDataWrapper]
     * once the MPA is registered
     */
    private fun isReadyToUseCardDataWrapper() {
        // The button is switched to its loading state before any waiting starts.
        switchButtonView()
        // Under enrolment, each emission of mpaStatus triggers a fresh SDK status query. Only
        // REGISTERED or REGISTERED_WO_CVM leads to recording the terminate reason, moving to the
        // waiting screen and submitting; any other status does nothing. Hosts other than the two
        // handled activities get no submission.
        when (activity) {
            is EnrolmentActivity -> {
                activityViewModel.mpaStatus.observe(this.viewLifecycleOwner) {
                    SDKManager.getMpaStatus { mpa ->
                        if (mpa == MpaStatus.REGISTERED || mpa == MpaStatus.REGISTERED_WO_CVM) {
                            (activity as EnrolmentActivity).registerLastUserShift(TerminateReason.TERMINATE_DURING_WAITING_SCREEN_FRAGMENT_CVM, "WaitingScreenFragment")
                            (activity as EnrolmentActivity).runGlobalNavigationAction(NavigationAction.GLOBAL_GO_TO_WAITING_SCREEN)
                            // Submission starts after the move to the waiting screen, which is why
                            // the error-dismiss callback checks for waiting_screen_fragment as the
                            // current destination.
                            useCardDataWrapper()
                        }
                    }
                }
            }

            is LifeCycleActivity -> {
                (activity as LifeCycleActivity).runGlobalNavigationAction(NavigationAction.GLOBAL_GO_TO_WAITING_SCREEN)
                // The lifecycle flow skips the MPA status check and submits straight away.
                useCardDataWrapper()
            }
        }
    }

    /**
     * Method that launches the useCardData function of the SDK
     */
    private fun useCardDataWrapper() {
        // Without a context nothing is submitted.
        context?.let { ctx ->
            if (binding.validateCardProgressBar.isShown.not()) {
                // Toggles to the loading state only if the progress bar is not already showing, so
                // an earlier switch in isReadyToUseCardDataWrapper is not undone.
                switchButtonView()
            }

            // The intent mutex is unlocked for the duration of the SDK call; the failure and
            // error-dismiss callbacks lock it again, while the success callback does not.
            IntentReceiver.intentMutex.unlock(activity?.window)

            // The PAN has all whitespace removed, e.g. "4111 1111 1111 1111" becomes sixteen
            // digits; the month is the first two characters of the date field, e.g. "07" from
            // "07/27", and the year comes from getFixedYear4CharsFormat. All four values are
            // passed as char arrays.
            SDKManager.useCardDataWrapper(
                binding.panEt.text.toString().replace("\\s".toRegex(), "").toCharArray(),
                binding.cvcEt.text.toString().toCharArray(),
                (binding.dateEt.text.toString().substring(0, 2)).toCharArray(),
                CreditCardValidator.getFixedYear4CharsFormat(binding.dateEt.text.toString()).toCharArray(),
                successAction = {
                    clearTextFields()
                    ctx.buildToast(getContext().getStringFromContext(R.string.add_card_succeeded), 1)
                },
                failureAction =  {_,_ ->
                    IntentReceiver.intentMutex.lock(activity?.window)

                    ctx.buildToast(getContext().getStringFromContext(R.string.add_card_failed), 1)
                    switchButtonView()
                },
                errorManagerOnDismiss = {
                    IntentReceiver.intentMutex.lock(activity?.window)

                    val navController = findNavController()
                    try {
                        // After the error dialog is dismissed: with no NFC adapter or NFC off,
                        // navigation goes up one level; otherwise it opens the NFC scan screen,
                        // but only if the waiting screen is still the current destination.
                        val nfcManager = ctx.getSystemService(Context.NFC_SERVICE) as NfcManager
                        val nfcAdapter = nfcManager.defaultAdapter
                        if (nfcAdapter == null || nfcAdapter.isEnabled.not()) {
                            navController.navigateUp()
                        } else {
                            if (navController.currentDestination?.id == R.id.waiting_screen_fragment) {
                                navController.navigate(WaitingScreenFragmentDirections.actionWaitingScreenFragmentToScanCardNfcFragment())
                            }
                        }
                    } catch (ex: NullPointerException) {
                    }
                }
            )
        }
    }

    /**
     * Function that creates various observables with the RxBinding library
     * to validate the different text fields (PAN, CVC, Date) + the terms + the button UI
     */
    private fun createCCFieldObservables() {
        // The name and terms inputs are constant true, so only the PAN, CVC and date results
        // decide whether the button is enabled.
        val cardNameValidObservable = Observable.just<Boolean>(true)
        val termsAcceptedObservable = Observable.just<Boolean>(true)

        val digitsPanEditText = binding.panEt
        // For each keystroke the card logo is updated on the main thread from the whitespace-free
        // text, then the PAN is validated on the io scheduler. Debounce comes after validation, so
        // every keystroke is validated but only the last result within 300 ms reaches the main
        // thread.
        val panObservable = digitsPanEditText.textChanges()
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .map { pan ->
                context?.let { addCardType(pan.filterNot { it.isWhitespace() }, it) }
                pan
            }
            .observeOn(Schedulers.io())
            .map { CreditCardValidator.isPANValid(it.replace("\\s".toRegex(), "")) }
            .debounce(300, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())

        // Reads the current field text rather than the emitted value. The validator state is shown
        // only when the stripped length is within minPanSize..maxPanSize; for any other length
        // null is passed in place of the state. Errors are swallowed.
        val panDisposable = panObservable.subscribeBy(
            onError = {},
            onNext = { validatorResponse ->
                val pan = binding.panEt.text?.replace("\\s".toRegex(), "")
                if (pan != null) {
                    context?.let { ctx ->
                        if (pan.length in CreditCardValidator.minPanSize..CreditCardValidator.maxPanSize) {
                            CreditCardValidator.updateUIHelper(validatorResponse.state, binding.panInputLayout, binding.panEt,
                                ValidatorError.getErrorMessage(validatorResponse.validatorError, ctx)
                            )
                        } else {
                            CreditCardValidator.updateUIHelper(null, binding.panInputLayout, binding.panEt,
                                ValidatorError.getErrorMessage(validatorResponse.validatorError, ctx)
                                )
                        }
                    }
                }
            }
        ).disposeBy(onPause)


        val cvcEditText = binding.cvcEt
        // Same shape as the PAN stream but without the logo step and with a 50 ms debounce.
        val cvcObservable = cvcEditText.textChanges()
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(Schedulers.io())
            .map { CreditCardValidator.isCVVValid(it) }
            .debounce(50, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())

        val cvcDisposable = cvcObservable.subscribeBy(
            onError = {},
            onNext = {
                val cvc = binding.cvcEt.text
                if (cvc != null) {
                    // The verdict is shown only for lengths within minCVVSize..maxCVVSize; shorter
                    // or longer input passes null.
                    if (cvc.length in CreditCardValidator.minCVVSize..CreditCardValidator.maxCVVSize) {
                        CreditCardValidator.updateDateAndCVVFields(it, binding.cvcInputLayout, binding.cvcEt,
                            getContext().getStringFromContext(R.string.cc_validation_cvv),
                            binding.cvvErrorTv)
                    } else {
                        CreditCardValidator.updateDateAndCVVFields(null, binding.cvcInputLayout, binding.cvcEt,
                            getContext().getStringFromContext(R.string.cc_validation_cvv),
                            binding.cvvErrorTv
                        )
                    }
                }
            }
        ).disposeBy(onPause)


        val dateEditText = binding.dateEt
        // Validated on the io scheduler and debounced for 300 ms, like the PAN.
        val dateObservable = dateEditText.textChanges()
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(Schedulers.io())
            .map { CreditCardValidator.isExpiryDateOneFieldValid(it) }
            .debounce(300, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())

        val dateDisposable = dateObservable.subscribeBy(
            onError = {},
            onNext = {
                val date = binding.dateEt.text
                if (date != null) {
                    // Only a complete five-character entry, such as "07/27", shows the validator's
                    // verdict; any other length passes null.
                    if (date.length == 5) {
                        CreditCardValidator.updateDateAndCVVFields(it, binding.dateInputLayout, binding.dateEt,
                            getContext().getStringFromContext(R.string.cc_validation_date),
                            binding.dateErrorTv)
                    } else {
                        CreditCardValidator.updateDateAndCVVFields(null, binding.dateInputLayout, binding.dateEt,
                            getContext().getStringFromContext(R.string.cc_validation_date),
                            binding.dateErrorTv)
                    }
                }
            }
        ).disposeBy(onPause)

        // Called on every resume; setOnFocusChangeListener replaces the previous listener, so
        // listeners do not pile up.
        launchFocusChangeListeners()

        // These cold chains are subscribed again here with no sharing, so each keystroke is
        // validated once for the field subscriber and once for this one. combineLatest emits only
        // after every source has emitted once, and it is true only when the PAN state is exactly
        // true and the other four inputs are true.
        val validationBtnDisposable = Observable.combineLatest(
            cardNameValidObservable,
            panObservable,
            cvcObservable,
            dateObservable,
            termsAcceptedObservable
        ) { nameValid, panValid, cvcValid, dateValid, termsAccepted ->
            return@combineLatest nameValid && panValid.state == true && cvcValid && dateValid && termsAccepted
        }
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .map { isValid ->
                switchBtnStateUI(isValid, binding.validateCardBtn)
                // When valid, executeOnFormValidation on the CVC field is given the submit action;
                // when invalid it is given a no-op, which replaces the earlier action.
                if (isValid) {
                    binding.cvcEt.executeOnFormValidation(activity) { isReadyToUseCardDataWrapper() }
                } else {
                    binding.cvcEt.executeOnFormValidation(activity) { Unit }
                }
            }
            .observeOn(AndroidSchedulers.mainThread())

        // All the work happens in the map above, so this subscription with empty callbacks only
        // keeps the chain running; any error ends it without notice.
        val subscribeValidationDisposable = validationBtnDisposable.subscribeBy(
            onError = { _ -> },
            onNext = { }
        )

        subscribeValidationDisposable.disposeBy(onPause)

        disposables.addAll(
            panDisposable,
            cvcDisposable,
            dateDisposable,
            subscribeValidationDisposable
        )
    }

    /**
     * When a field loses focus it is validated at once and the verdict is shown whatever its
     * length; when it gains focus, null is passed so the field is shown without a verdict. Unlike
     * the PAN stream, this check does not depend on the debounce or the length range.
     */
    private fun launchFocusChangeListeners() {
        binding.panEt.setOnFocusChangeListener { _, hasFocus ->
            binding.panEt.text?.let { pan ->
                val pan = pan.replace("\\s".toRegex(), "" )
                context?.let { ctx ->
                    val creditCardValid = CreditCardValidator.isPANValid(pan)

                    when(hasFocus) {
                        false -> CreditCardValidator.updateUIHelper(creditCardValid.state, binding.panInputLayout, binding.panEt,
                            ValidatorError.getErrorMessage(creditCardValid.validatorError, ctx)
                        )
                        else -> CreditCardValidator.updateUIHelper(null, binding.panInputLayout, binding.panEt,
                            ValidatorError.getErrorMessage(creditCardValid.validatorError, ctx)
                        )
                    }
                }
            }
        }

        // The date uses the same focus rule as the PAN, with its own error text view.
        binding.dateEt.setOnFocusChangeListener { _, hasFocus ->
            binding.dateEt.text?.let { date ->
                when(hasFocus) {
                    false -> CreditCardValidator.updateDateAndCVVFields(CreditCardValidator.isExpiryDateOneFieldValid(date), binding.dateInputLayout, binding.dateEt,
                        getContext().getStringFromContext(R.string.cc_validation_date),
                        binding.dateErrorTv)
                    else -> CreditCardValidator.updateDateAndCVVFields(null, binding.dateInputLayout, binding.dateEt,
                        getContext().getStringFromContext(R.string.cc_validation_date),
                        binding.dateErrorTv)
                }
            }
        }

        // The CVC uses the same focus rule, with its own error text view.
        binding.cvcEt.setOnFocusChangeListener { _, hasFocus ->
            binding.cvcEt.text?.let { cvv ->
                when(hasFocus) {
                    false -> CreditCardValidator.updateDateAndCVVFields(CreditCardValidator.isCVVValid(cvv), binding.cvcInputLayout, binding.cvcEt,
                        getContext().getStringFromContext(R.string.cc_validation_cvv),
                        binding.cvvErrorTv)
                    else -> CreditCardValidator.updateDateAndCVVFields(null, binding.cvcInputLayout, binding.cvcEt,
                        getContext().getStringFromContext(R.string.cc_validation_cvv),
                        binding.cvvErrorTv)
                }
            }
        }
    }

    /**
     * The whole stripped PAN is matched against the Visa pattern first and then the Mastercard
     * pattern, so a number matching both gets the Visa logo. An empty PAN or no match clears both
     * the icon and its content description.
     */
    private fun addCardType(pan: CharSequence, context: Context) {
        val logoView = binding.panInputLayout
        if (pan.isNotEmpty()) {
            when {
                pan.matches(CreditCardValidator.panVisa.toRegex()) -> {
                    logoView.startIconDrawable = ContextCompat.getDrawable(context, R.drawable.ic_visa_logo_blue)
                    logoView.startIconContentDescription = context.getStringFromContext(R.string.visa_logo_description)
                }
                pan.matches(CreditCardValidator.panMastercard.toRegex()) -> {
                    logoView.startIconDrawable = ContextCompat.getDrawable(context, R.drawable.ic_mastercard_with_txt)
                    logoView.startIconContentDescription = context.getStringFromContext(R.string.mastercard_logo_description)
                }
                else -> {
                    logoView.startIconDrawable = null
                    logoView.startIconContentDescription = null
                }
            }
        } else {
            logoView.startIconDrawable = null
            logoView.startIconContentDescription = null
        }
    }

    /**
     * Function that creates the clickable terms and conditions
     */
    private fun createClickableTermsAndConditions(context: Context) {
        val clickableTermsBegin = context.getStringFromContext(R.string.create_card_confirm_terms_begin)
        val clickableTermsEnd = context.getStringFromContext(R.string.create_card_confirm_terms_end)
        val clickableTerms = context.getStringFromContext(R.string.terms_and_services)

        // The three strings are joined, and only the middle part gets the click span. For example,
        // a 10-character beginning and a 5-character terms text give the span [10, 15).
        val spannableFullDesc = SpannableString("$clickableTermsBegin$clickableTerms$clickableTermsEnd")
        spannableFullDesc.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                navigateToTerms()
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                // The link colour and underline are applied whenever the span is drawn.
                ds.color = ContextCompat.getColor(context, R.color.clickable_link)
                ds.isUnderlineText = true
            }
        }, clickableTermsBegin.length, clickableTermsBegin.length.plus(clickableTerms.length), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        binding.termsConditionsTv.text = spannableFullDesc
        // LinkMovementMethod is needed for the ClickableSpan to receive taps.
        binding.termsConditionsTv.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * Method that listens for the terms result and navigates to the terms screen
     */
    private fun navigateToTerms() {
        // Use the current backstack entry on the navController to retrieve/set data
        val navBackStackEntry = findNavController().currentBackStackEntry
        // The observer is registered on the current back stack entry's saved state before
        // navigating, so a value written under "terms_key" by the terms screen is seen on return.
        // Any emitted value, true or false, marks the terms as accepted and checks the box.
        val savedStateHandle = navBackStackEntry?.savedStateHandle
        savedStateHandle?.getLiveData<Boolean>("terms_key")?.observe(navBackStackEntry) { termsRead ->
            viewModel.termsReadAndAccepted = true
            binding.termsConditionsCheckbox.isChecked = true
        }

        when (activity) {
            is EnrolmentActivity -> {
                (activity as EnrolmentActivity).runNavigationActionFromFragment(this, NavigationAction.ENTER_CARD_TO_TERMS)
            }

            is LifeCycleActivity -> {
                (activity as LifeCycleActivity).runNavigationActionFromFragment(this, NavigationAction.ENTER_CARD_TO_TERMS)
            }

            else -> ErrorManager(
                requireContext(),
                error = CustomError.ACTIVITY_NOT_EXPECTED,
                navController = findNavController()
            )
        }
    }

    /**
     * Function that switches the button UI corresponding to the authentication being launched or not
     */
    private fun switchButtonView() {
        // Toggles between the validate button and its progress indicator.
        hideOrDisplayLoadingButton(binding.validateCardBtn, binding.validateCardProgressBar, activity)
    }

    /**
     * Method that allows the Pan field to be clickable to go directly to the card scan
     */
    private fun listenToPanDrawableClick(context: Context) {
        // Registers both permission-result branches: when the permission is granted it opens the
        // scanner, and when it is refused it shows a toast and an error.
        AcceptableFeatures.CAMERA.registerActivityResult(this, {
            goToScanCard(context)
        }, {
            buildToast(activity, R.string.camera_permission_not_granted, 0, true)
            ErrorManager(context, error = CustomError.CAMERA_PERMISSION_NOT_GRANTED)
        })

        binding.panEt.setOnTouchListener(OnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_UP -> {
                    // Treats a release as a tap on the right drawable when rawX is at or beyond
                    // the field's right edge minus that drawable's width. compoundDrawables is
                    // ordered left, top, right, bottom.
                    if (binding.panEt.compoundDrawables.size >= 2 && event.rawX >= (binding.panEt.right - binding.panEt.compoundDrawables[DRAWABLE_RIGHT].bounds.width())) {

                        // Check camera permission before scanning the card
                        if (PermissionUtils.isPermissionGranted(context, Manifest.permission.CAMERA).not()) {
                            AcceptableFeatures.CAMERA.askPermission()
                        } else {
                            goToScanCard(context)
                        }
                        // Consuming the event stops the text field from also handling the tap; any
                        // other touch returns false and behaves normally.
                        return@OnTouchListener true
                    }
                }
            }
            false
        })
    }

    private fun goToScanCard(context: Context) {
        when (activity) {
            is EnrolmentActivity -> {
                (activity as EnrolmentActivity).runNavigationActionFromFragment(this, NavigationAction.ENTER_CARD_GO_TO_SCAN_CARD)
            }

            is LifeCycleActivity -> {
                (activity as LifeCycleActivity).runNavigationActionFromFragment(this, NavigationAction.ENTER_CARD_GO_TO_SCAN_CARD)
            }

            else -> ErrorManager(
                context,
                error = CustomError.ACTIVITY_NOT_EXPECTED,
            )
        }
    }

    /**
     * Clears the card data when the view goes away and toggles the button state.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        clearTextFields()
        switchButtonView()
    }

    private fun clearTextFields() {
        binding.apply {
            // Clears each Editable in place; a null text is skipped.
            panEt.text?.clear()
            cvcEt.text?.clear()
            dateEt.text?.clear()
        }
    }

    companion object {
        /**
         * Index 2 in both compound drawable arrays, that is the right or end drawable.
         */
        const val DRAWABLE_RIGHT = 2
    }
}

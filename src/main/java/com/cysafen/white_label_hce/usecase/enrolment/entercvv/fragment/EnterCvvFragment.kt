/*
 * Collects the CVV for a card whose PAN and expiry date arrive as navigation arguments, checks it
 * as the user types, and sends the full card data to the SDK. The host activity, either enrolment
 * or lifecycle, decides which shared view model supplies the back-navigation listener and whether
 * wallet registration is checked before sending. Text changes pass through an RxJava chain that
 * validates on an io thread, then updates the field helper and button state on the main thread.
 * Sending moves to the waiting screen, unlocks the intent mutex during the SDK call and relocks it
 * on failure or in the final callback, which then opens NFC card scanning or navigates up.
 */
package com.cysafen.white_label_hce.usecase.enrolment.entercvv.fragment

import android.content.Context
import android.nfc.NfcAdapter
import android.nfc.NfcManager
import android.nfc.Tag
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.cysafen.cbp.wallet.common.model.MpaStatus
import com.cysafen.white_label_hce.R
import com.cysafen.white_label_hce.common.enumeration.CustomError
import com.cysafen.white_label_hce.common.enumeration.NavigationAction
import com.cysafen.white_label_hce.common.fragment.WaitingScreenFragmentDirections
import com.cysafen.white_label_hce.common.listeners.IFragmentBackNavigationListener
import com.cysafen.white_label_hce.common.manager.AbstractCommonActivity
import com.cysafen.white_label_hce.common.manager.ErrorManager
import com.cysafen.white_label_hce.common.manager.SDKManager
import com.cysafen.white_label_hce.common.receiver.IntentReceiver
import com.cysafen.white_label_hce.common.validator.CreditCardValidator
import com.cysafen.white_label_hce.common.viewmodel.AbstractSDKViewModel
import com.cysafen.white_label_hce.databinding.FragmentEnterCvvBinding
import com.cysafen.white_label_hce.usecase.enrolment.EnrolmentActivity
import com.cysafen.white_label_hce.usecase.enrolment.EnrolmentViewModel
import com.cysafen.white_label_hce.usecase.lifecycle.LifeCycleViewModel
import com.cysafen.white_label_hce.usecase.lifecycle.activity.LifeCycleActivity
import com.cysafen.white_label_hce.utils.BackNavigationDispatcher
import com.cysafen.white_label_hce.utils.buildToast
import com.cysafen.white_label_hce.utils.disableNfcReader
import com.cysafen.white_label_hce.utils.enableNfcReader
import com.cysafen.white_label_hce.utils.executeOnFormValidation
import com.cysafen.white_label_hce.utils.getStringFromContext
import com.cysafen.white_label_hce.utils.hideOrDisplayLoadingButton
import com.cysafen.white_label_hce.utils.switchBtnStateUI
import com.jakewharton.rxbinding4.widget.textChanges
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import io.melvimex.disposer.disposeBy
import io.melvimex.disposer.onDestroy
import java.util.concurrent.TimeUnit

/**
 * Card cvv entering screen
 */
class EnterCvvFragment: Fragment(), NfcAdapter.ReaderCallback {
    /**
     * Assigned in onCreateView; as a lateinit property it cannot be read before that.
     */
    private lateinit var binding: FragmentEnterCvvBinding
    /**
     * Supplies cardPAN and cardExpDate, which are sent to the SDK together with the typed CVV.
     */
    private val args: EnterCvvFragmentArgs by navArgs()
    /**
     * Assigned in onViewCreated from the host activity's ViewModelProvider, so the instance is the
     * one the host activity holds; for any other host only an ErrorManager is created.
     */
    private lateinit var activityViewModel: AbstractSDKViewModel
    /**
     * Holds the CVV text subscription, which is also tied to onDestroy through disposeBy.
     */
    private val disposables = CompositeDisposable()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentEnterCvvBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Resize mode makes the window layout shrink when the soft keyboard opens.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        // The host type selects which view model class is fetched for the shared back-navigation
        // listener.
        when(val activity = activity) {
            is EnrolmentActivity -> activityViewModel = ViewModelProvider(activity)[EnrolmentViewModel::class.java]
            is LifeCycleActivity -> activityViewModel = ViewModelProvider(activity)[LifeCycleViewModel::class.java]
            else -> ErrorManager(requireContext(), CustomError.ACTIVITY_NOT_EXPECTED)
        }
        // System back and the toolbar arrow both defer to the listener stored in the view model;
        // if the value is not an IFragmentBackNavigationListener the safe cast gives null and
        // nothing happens.
        BackNavigationDispatcher.onBackPressed(activity, this)  {
            val navigationListener = activityViewModel.fragmentBackListener.value as? IFragmentBackNavigationListener
            navigationListener?.backEnterCVV(it)
        }
        listenToCvvChanges()
        binding.toolbarEnterCvv.setNavigationOnClickListener {
            activity?.let {
                val navigationListener = activityViewModel.fragmentBackListener.value as? IFragmentBackNavigationListener
                navigationListener?.backEnterCVV(it)
            }
        }
        // Stays disabled until a valid CVV emission enables it through switchBtnStateUI.
        binding.validateCardBtn.isEnabled = false
        // Android calls a touch listener only while the view is enabled, so submission starts on
        // ACTION_DOWN of an enabled button; returning true consumes the press and other actions
        // fall through unconsumed.
        binding.validateCardBtn.setOnTouchListener { _, event ->
            when(event.action) {
                MotionEvent.ACTION_DOWN -> {isReadyToUseCardDataWrapper(); return@setOnTouchListener true}
                else -> return@setOnTouchListener false
            }
        }
    }

    /**
     * Check if the user can validate the form
     */
    private fun isReadyToUseCardDataWrapper() {
        // Enrolment waits for wallet registration before sending, while the lifecycle path
        // navigates and sends at once; any other host does nothing.
        when(val activity = activity) {
            is EnrolmentActivity -> {
                // Shows the progress bar before the status is known; useCardDataWrapper checks
                // isShown so it does not toggle back.
                switchButtonView()
                val enrolmentViewModel = ViewModelProvider(activity)[EnrolmentViewModel::class.java]
                // On each mpaStatus emission the status is fetched again from SDKManager; only
                // REGISTERED or REGISTERED_WO_CVM leads to sending, otherwise a toast asks the
                // user to wait and the loading view remains.
                enrolmentViewModel.mpaStatus.observe(viewLifecycleOwner) {
                    SDKManager.getMpaStatus { mpaStatus ->
                        if(mpaStatus != MpaStatus.REGISTERED_WO_CVM && mpaStatus != MpaStatus.REGISTERED) {
                            buildToast(context, R.string.initializing_application_wait, 0)
                            return@getMpaStatus
                        } else {
                            (this.activity as EnrolmentActivity).runGlobalNavigationAction(NavigationAction.GLOBAL_GO_TO_WAITING_SCREEN)
                            useCardDataWrapper(args.cardPAN, args.cardExpDate)
                        }
                    }
                }
            }
            is LifeCycleActivity -> {
                activity.runGlobalNavigationAction(NavigationAction.GLOBAL_GO_TO_WAITING_SCREEN)
                useCardDataWrapper(args.cardPAN, args.cardExpDate)
            }
        }
    }

    /**
     * Listener on cvv editText
     */
    private fun listenToCvvChanges() {
        // textChanges emits the current text on subscription, so the button state is set once
        // right away and then for each edit.
        binding.cvcEt.textChanges()
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(Schedulers.io())
            .map {
                // Validity is computed off the main thread and then debounced, so only the last
                // result of rapid typing reaches the UI.
                CreditCardValidator.isCVVValid(it)
            }
            .debounce(50, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = {},
                onNext = { isCvvValid ->
                    binding.cvcEt.text?.let {
                        // Inside the minCVVSize to maxCVVSize range the real result is shown; for
                        // a shorter or longer entry null is passed, for example a single typed
                        // digit, so no verdict is shown yet.
                        if (it.count() >= CreditCardValidator.minCVVSize && it.count() <= CreditCardValidator.maxCVVSize) {
                            CreditCardValidator.updateUIHelper(
                                isCvvValid,
                                binding.cvcInputLayout,
                                binding.cvcEt,
                                getStringFromContext(context, R.string.cc_validation_cvv)
                            )
                        } else {
                            CreditCardValidator.updateUIHelper(
                                null,
                                binding.cvcInputLayout,
                                binding.cvcEt,
                                getStringFromContext(context, R.string.cc_validation_cvv)
                            )
                        }
                    }
                    switchBtnStateUI(isCvvValid, binding.validateCardBtn)
                    if(!isCvvValid)
                        binding.cvcEt.executeOnFormValidation(activity) {}
                    else
                        binding.cvcEt.executeOnFormValidation(activity) {isReadyToUseCardDataWrapper()}
                }
            ).disposeBy(onDestroy).addTo(disposables)
    }

    /**
     * Add card in wallet
     * @param pan: card number
     * @param monthDate: card expiry date, month first
     */
    private fun useCardDataWrapper(pan: String, monthDate: String) {
        // Nothing is sent once the fragment has no context.
        context?.let {
            // On the enrolment path the progress bar is already visible, so toggling again would
            // restore the button.
            if(!binding.validateCardProgressBar.isShown)
                switchButtonView()
            // Unlocked only for this call; the failure and final callbacks lock it again.
            IntentReceiver.intentMutex.unlock(activity?.window)
            // Whitespace is stripped from the PAN and the first two characters of monthDate are
            // the month; all values go as CharArray, with the year normalised to four characters.
            SDKManager.useCardDataWrapper(
                pan.replace("\\s".toRegex(), "").toCharArray(),
                binding.cvcEt.text.toString().toCharArray(),
                monthDate.substring(0, 2).toCharArray(),
                CreditCardValidator.getFixedYear4CharsFormat(monthDate).toCharArray(),
                {
                    // On success the CVV field is cleared.
                    buildToast(it, getStringFromContext(it, R.string.add_card_succeeded), 1)
                    binding.cvcEt.text?.clear()
                }, { _, _ ->
                    IntentReceiver.intentMutex.lock(activity?.window)
                    // On failure the toast appears and the button replaces the progress bar again.
                    buildToast(it, getStringFromContext(it, R.string.add_card_failed), 1)
                    switchButtonView()
                },
                true,
                {
                    // Final callback: relocks the mutex, then chooses the next screen from NFC
                    // availability.
                    IntentReceiver.intentMutex.lock(activity?.window)
                    val navController = findNavController()
                    // a NullPointerException raised while navigating is ignored
                    try {
                        val nfcAdapter = (it.getSystemService(Context.NFC_SERVICE) as NfcManager).defaultAdapter
                        if (nfcAdapter != null && nfcAdapter.isEnabled) {
                            // NFC scanning opens only while the waiting screen is still current;
                            // from any other destination no navigation happens.
                            if (navController.currentDestination?.id == R.id.waiting_screen_fragment)
                                navController.navigate(
                                    WaitingScreenFragmentDirections.actionWaitingScreenFragmentToScanCardNfcFragment()
                                )
                        } else {
                            // Without an enabled NFC adapter the waiting screen is popped instead.
                            navController.navigateUp()
                        }
                    } catch (e: NullPointerException) {}
                }
            )
        }
    }

    /**
     * Switch state of button
     */
    private fun switchButtonView() {
        // Toggles between the validate button and its progress bar.
        hideOrDisplayLoadingButton(binding.validateCardBtn, binding.validateCardProgressBar, activity)
    }

    override fun onResume() {
        super.onResume()
        // Both accepted hosts register this fragment as the reader callback with the same
        // arguments; any other host raises ACTIVITY_NOT_EXPECTED.
        when(activity) {
            is EnrolmentActivity -> enableNfcReader(activity as AbstractCommonActivity, this, true)
            is LifeCycleActivity -> enableNfcReader(activity as AbstractCommonActivity, this, true)
            else -> this.context?.let { ErrorManager(it, CustomError.ACTIVITY_NOT_EXPECTED) }
        }
    }

    override fun onPause() {
        super.onPause()
        (activity as? AbstractCommonActivity)?.let {
            // Reader mode is released in onPause, matching its registration in onResume.
            disableNfcReader(it)
        }
    }

    /**
     * Tags found while reader mode is on are received here and ignored.
     */
    override fun onTagDiscovered(tag: Tag?) {}
}

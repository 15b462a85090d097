/*
 * Lets the user request a one-time code by SMS, or leave to change their phone number, from either
 * the enrolment or the lifecycle host activity. The fragment takes the OTP method list from its
 * navigation arguments, shows the value of the first SMS entry, and enables the send button only
 * when such an entry exists. A click calls SDKManager.selectStepUpMethod. On success it hands an
 * Intent with the chosen method to the host activity for navigation. On failure it locks the
 * intent mutex again, records a user-shift reason and shows an error dialog.
 */
package com.cysafen.white_label_hce.usecase.enrolment.otp.fragment

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.cysafen.white_label_hce.R
import com.cysafen.white_label_hce.common.enumeration.CustomError
import com.cysafen.white_label_hce.common.enumeration.NavigationAction
import com.cysafen.white_label_hce.common.enumeration.OTPMethods
import com.cysafen.white_label_hce.common.manager.DialogManager
import com.cysafen.white_label_hce.common.manager.ErrorManager
import com.cysafen.white_label_hce.common.manager.SDKManager
import com.cysafen.white_label_hce.common.receiver.IntentReceiver
import com.cysafen.white_label_hce.common.viewmodel.AbstractSDKViewModel
import com.cysafen.white_label_hce.databinding.FragmentChooseOtpBinding
import com.cysafen.white_label_hce.usecase.enrolment.EnrolmentActivity
import com.cysafen.white_label_hce.usecase.enrolment.EnrolmentViewModel
import com.cysafen.white_label_hce.usecase.enrolment.otp.model.OTP
import com.cysafen.white_label_hce.usecase.enrolment.otp.model.OTPList
import com.cysafen.white_label_hce.usecase.enrolment.otp.viewmodel.ChooseOTPViewModel
import com.cysafen.white_label_hce.usecase.lifecycle.LifeCycleViewModel
import com.cysafen.white_label_hce.usecase.lifecycle.activity.LifeCycleActivity
import com.cysafen.white_label_hce.utils.BackNavigationDispatcher
import com.cysafen.white_label_hce.utils.TerminateReason
import com.cysafen.white_label_hce.utils.getSimpleActivityName
import com.cysafen.white_label_hce.utils.getStringFromContext
import com.cysafen.white_label_hce.utils.hideOrDisplayLoadingButton
import com.cysafen.white_label_hce.utils.navigateBackToStartPoint
import com.cysafen.white_label_hce.utils.switchBtnStateUI
import com.cysafen.white_label_hce.utils.user_monitoring.ShiftStrategy

class ChooseOTPFragment : Fragment() {
    private lateinit var binding: FragmentChooseOtpBinding
    /**
     * Assigned in onViewCreated from the host's shared EnrolmentViewModel or LifeCycleViewModel,
     * and only when the host is one of those two activities.
     */
    private lateinit var activityViewModel: AbstractSDKViewModel

    private val viewModel: ChooseOTPViewModel by viewModels()
    private val args: ChooseOTPFragmentArgs by navArgs()

    /**
     * Kept as a field because the SDK success callback reads dcId from it after setUIForOTP has
     * returned.
     */
    private lateinit var argsOtpList: OTPList

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentChooseOtpBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Called before the host type is checked, so the wrong-number button gets its listener
        // whichever activity hosts the fragment.
        manageUpdateNumber()

        when (val parentActivity = activity) {
            is EnrolmentActivity -> {
                // Records this screen as the place where the user was if enrolment terminates
                // here, for ShiftStrategy to report later.
                parentActivity.registerLastUserShift(TerminateReason.TERMINATE_DURING_CHOOSE_OTP_FRAGMENT, javaClass.simpleName)
                activityViewModel = ViewModelProvider(parentActivity)[EnrolmentViewModel::class.java]
            }

            is LifeCycleActivity -> {
                activityViewModel = ViewModelProvider(parentActivity)[LifeCycleViewModel::class.java]
            }

            else -> context?.let {
                ErrorManager(context = it, CustomError.ACTIVITY_NOT_EXPECTED)
            }
        }

        // Back presses go to the shared view model's listener, and nothing runs when that listener
        // is null.
        BackNavigationDispatcher.onBackPressed(activity, this) { activityViewModel.fragmentBackListener.value?.backChooseOtp(it) }

        context?.let {
            setUIForOTP(it)
        }
    }

    private fun setUIForOTP(context: Context) {
        argsOtpList = args.OTPMethodList
        val otpMethods = argsOtpList.list

        // Only the VTS and MDES SMS methods qualify, and the first match wins. For example, a list
        // holding another method followed by an SMS.MDES entry yields that MDES entry.
        val otpItem: OTP? = otpMethods?.firstOrNull { otp -> otp.method in arrayOf(
            OTPMethods.SMS.VTS, OTPMethods.SMS.MDES
        ) }

        // Fills the phone-number field only when the SMS entry carries a non-null value.
        otpItem?.value?.let { value ->
            binding.otpPhoneNbr.setText(value)
        }

        // The send button is enabled only when an SMS entry was found.
        switchBtnStateUI(otpItem != null, binding.receiveOtpCodeBtn)

        binding.receiveOtpCodeBtn.setOnClickListener {
            // Switches the button to its loading state. Each callback below calls this again to
            // switch it back.
            hideOrDisplayLoadingButton(binding.receiveOtpCodeBtn, binding.chooseOtpValidateProgressBar, activity)

            if (otpItem != null) {
                val otp = otpItem
                // Unlocks the intent mutex before the SDK call so the host can act on the intent
                // that follows success. The failure callback locks it again.
                IntentReceiver.intentMutex.unlock(activity?.window)

                SDKManager.selectStepUpMethod(argsOtpList.dcId, otp.identifier, otp.method,
                    {
                        // Carries the card id, OTP identifier, method and value that the enter-OTP
                        // step reads under these extra keys.
                        val intent = Intent().apply {
                            putExtra("DC_ID", argsOtpList.dcId)
                            putExtra("otpIdentifier", otp.identifier)
                            putExtra("STEP_UP_METHOD", otp.method)
                            putExtra("otpValue", otp.value)
                        }

                        when (val parentActivity = activity) {
                            is EnrolmentActivity -> {
                                // The host runs the move to the enter-OTP screen once it receives
                                // this intent, not at the moment of this call.
                                parentActivity.runNavigationActionWhenIntentReceived(NavigationAction.CHOOSE_OTP_GO_TO_ENTER_OTP, intent)
                            }

                            is LifeCycleActivity -> {
                                parentActivity.runNavigationActionWhenIntentReceived(NavigationAction.CHOOSE_OTP_GO_TO_ENTER_OTP, intent)
                            }

                            else -> {
                                // Reached only when the host activity changed while the SDK call
                                // was pending.
                                ErrorManager(context = context, CustomError.ACTIVITY_NOT_EXPECTED)
                            }
                        }

                        hideOrDisplayLoadingButton(binding.receiveOtpCodeBtn, binding.chooseOtpValidateProgressBar, activity)
                    },
                    {
                        IntentReceiver.intentMutex.lock(activity?.window)
                        hideOrDisplayLoadingButton(binding.receiveOtpCodeBtn, binding.chooseOtpValidateProgressBar, activity)
                        // Stores ERROR_DURING_ENROLMENT against the host activity's simple name
                        // before the error is shown.
                        ShiftStrategy.getInstance(context).setLastUserShiftKey(activity.getSimpleActivityName(), "ChooseOTPFragment", TerminateReason.ERROR_DURING_ENROLMENT)
                        // The dialog's primary action navigates back to the flow's start point,
                        // using this fragment's nav controller.
                        ErrorManager(context = context, failure = it, primaryAction = { dialog ->
                            navigateBackToStartPoint(activity, findNavController(), dialog)
                        })
                    }, false
                )
            } else {
                // Reached when no SMS method exists in the argument list.
                ErrorManager(context = requireContext(), CustomError.STEP_UP_METHOD_EXCEPTION)
            }
        }
    }

    private fun manageUpdateNumber() {
        // Set listener to start web page for update number
        binding.wrongNbrBtn.setOnClickListener {
            activity?.let { currentActivity ->
                val terminateReason = TerminateReason.RESET_NUMBER
                // Stores RESET_NUMBER before the dialog opens, so a restart triggered from it is
                // attributed to the number change.
                ShiftStrategy.getInstance(currentActivity).setLastUserShiftKey(currentActivity.getSimpleActivityName(), "ChooseOTPFragment", terminateReason)

                // The positive button opens the number-update web page and then leaves this flow
                // in a way that depends on the host. The second button only dismisses the dialog.
                DialogManager(
                    context = currentActivity,
                    userMessage = getStringFromContext(context, R.string.update_number_popup_message),
                    positiveButtonText = getStringFromContext(context, R.string.update_number_popup_positive_button),
                    secondButtonText = getStringFromContext(context, R.string.update_number_popup_negative_button),
                    primaryAction = {
                        startActivity(
                            Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse("https://bank.example/swm/swm-dts.html")
                            )
                        )

                        when (currentActivity) {
                            is EnrolmentActivity -> {
                                // In enrolment, the app terminates and restarts, passing the
                                // reason string stored above.
                                SDKManager.terminateAppAndRestart(
                                    context = currentActivity,
                                    reason = terminateReason.reason
                                )
                            }
                            is LifeCycleActivity -> {
                                // In the lifecycle flow, destinations are popped one at a time
                                // until home_fragment is the current destination.
                                while (true) {
                                    if (findNavController().currentDestination?.id != R.id.home_fragment)
                                        findNavController().navigateUp() else break
                                }
                            }
                        }
                    },
                    secondaryAction = {
                        it.dismiss()
                    }
                )
            }
        }
    }
}

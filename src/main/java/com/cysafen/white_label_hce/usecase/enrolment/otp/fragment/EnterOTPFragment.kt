/*
 * Collects a six-digit one-time code on a child numeric pad, sends it to SDKManager for
 * validation, and on success moves the host activity to its waiting screen. On failure it shows an
 * inline message and, for some failure types, an error dialog that leads back to the start point.
 * The host activity decides which activity-scoped view model supplies the back listener. The
 * navigation arguments are copied into lateinit fields in onViewCreated, and the validation and
 * resend callbacks read those fields later. Resending calls selectStepUpMethod again with the same
 * identifier and method.
 */
package com.cysafen.white_label_hce.usecase.enrolment.otp.fragment

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.cysafen.cbp.application.Failure
import com.cysafen.white_label_hce.R
import com.cysafen.white_label_hce.common.enumeration.CustomError
import com.cysafen.white_label_hce.common.enumeration.NavigationAction
import com.cysafen.white_label_hce.common.enumeration.SDKFailure
import com.cysafen.white_label_hce.common.fragment.NumericPadFragment
import com.cysafen.white_label_hce.common.manager.ErrorManager
import com.cysafen.white_label_hce.common.manager.getFailureCode
import com.cysafen.white_label_hce.common.manager.getUserMessageResourceId
import com.cysafen.white_label_hce.common.manager.getUserTitleResourceId
import com.cysafen.white_label_hce.common.manager.SDKManager
import com.cysafen.white_label_hce.common.receiver.IntentReceiver
import com.cysafen.white_label_hce.common.viewmodel.AbstractSDKViewModel
import com.cysafen.white_label_hce.databinding.FragmentEnterOtpBinding
import com.cysafen.white_label_hce.usecase.enrolment.EnrolmentActivity
import com.cysafen.white_label_hce.usecase.enrolment.EnrolmentViewModel
import com.cysafen.white_label_hce.usecase.enrolment.otp.viewmodel.EnterOTPViewModel
import com.cysafen.white_label_hce.usecase.lifecycle.LifeCycleViewModel
import com.cysafen.white_label_hce.usecase.lifecycle.activity.LifeCycleActivity
import com.cysafen.white_label_hce.utils.AnimUtils
import com.cysafen.white_label_hce.utils.BackNavigationDispatcher
import com.cysafen.white_label_hce.utils.FormatUtils
import com.cysafen.white_label_hce.utils.getSimpleActivityName
import com.cysafen.white_label_hce.utils.getStringFromContext
import com.cysafen.white_label_hce.utils.navigateBackToStartPoint
import com.cysafen.white_label_hce.utils.TerminateReason
import com.cysafen.white_label_hce.utils.setProgressBarUI
import com.cysafen.white_label_hce.utils.user_monitoring.ShiftStrategy

/**
 * Works under either EnrolmentActivity or LifeCycleActivity, and branches on the host type
 * wherever the two need different back or success handling.
 */
class EnterOTPFragment : Fragment() {

    private lateinit var binding: FragmentEnterOtpBinding
    private val viewModel: EnterOTPViewModel by viewModels()
    private val args by navArgs<EnterOTPFragmentArgs>()
    /**
     * These four are filled from navArgs in onViewCreated, so no callback may read them before the
     * view has been created.
     */
    private lateinit var dcId: String
    private lateinit var otpIdentifier: String
    private lateinit var otpMethod: String
    private lateinit var otpValue: String
    /**
     * Assigned only when the host is EnrolmentActivity or LifeCycleActivity; the else branch below
     * leaves it unset.
     */
    private lateinit var activityViewModel: AbstractSDKViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

            binding = FragmentEnterOtpBinding.inflate(inflater, container, false)

            return binding.root

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        when (activity) {

            is EnrolmentActivity -> {

                (activity as EnrolmentActivity).registerLastUserShift(
                    TerminateReason.TERMINATE_DURING_ENTER_OTP_FRAGMENT,
                    javaClass.simpleName
                )

                // Getting the view model through the activity as owner means this fragment shares
                // the instance that the activity and its other fragments use.
                activityViewModel = ViewModelProvider(activity as ViewModelStoreOwner)[EnrolmentViewModel::class.java]

            }

            is LifeCycleActivity -> {

                activityViewModel = ViewModelProvider(activity as ViewModelStoreOwner)[LifeCycleViewModel::class.java]

            }

            else -> {
                ErrorManager(requireContext(), CustomError.ACTIVITY_NOT_EXPECTED)
            }

        }

        // System back is forwarded to the shared view model's fragmentBackListener; if that
        // LiveData holds null, the safe call makes back do nothing.
        BackNavigationDispatcher.onBackPressed(activity, this@EnterOTPFragment)
        {

            activityViewModel.fragmentBackListener.value?.backEnterOtp(it)

        }

        // These must be copied before the binding block, which puts otpValue into the prompt text.
        dcId = args.dcId
        otpIdentifier = args.otpIdentifier
        otpMethod = args.otpMethod
        otpValue = args.otpValue

        binding.run {

            // Yields the prompt text, a space, then otpValue, so a value of "+33 6 ** ** 12" is
            // shown after the prompt; if the fragment is detached, the first %s prints "null".
            enterCodeTv.text = String.format(
                "%s %s",
                context?.getText(R.string.enter_received_code_sms),
                otpValue
            )

            // The listener is attached only if the toolbar is already visible at this point;
            // making it visible later will not add one.
            when (toolbarEnterOtp.visibility) {

                View.VISIBLE -> {

                    toolbarEnterOtp.setNavigationOnClickListener {

                        when (activity) {

                            is EnrolmentActivity -> {
                                // Under enrolment the toolbar simply pops this destination,
                                // whereas the lifecycle host uses the same backEnterOtp path as
                                // system back.
                                findNavController().popBackStack()
                            }

                            is LifeCycleActivity -> {

                                activity?.let {

                                    activityViewModel.fragmentBackListener.value?.backEnterOtp(it)

                                }

                            }

                            else -> {
                                context?.let {
                                    ErrorManager(it, CustomError.ACTIVITY_NOT_EXPECTED)
                                }
                            }

                        }

                    }

                }

            }

            confidentialCodeRedefineLl.setOnClickListener {
                resendOTPCode()
            }

        }

        // The pad is added last, after the binding views it receives have been set up.
        generateNumericPadFragment()

    }

    /**
     * Passes this activity, the fragment's included progress bar and the step position straight to
     * setProgressBarUI.
     */
    private fun Activity.updateProgressBar(fragment: EnterOTPFragment, position: Int) {

        setProgressBarUI(
            this,
            fragment.binding.enrollProgressBarInc.progressBar,
            position
        )

    }

    /**
     * Hides any earlier error and shows the spinner, then sends tempCode, converted to a string by
     * FormatUtils, for validation. On success, the enrolment host records its last user shift
     * before navigating to the waiting screen, the lifecycle host only navigates, and any other
     * host does nothing. On failure, the mutex is locked again and the code is cleared before the
     * failure is mapped to UI.
     */
    private fun validateOtpCode() {

        binding.confidentialCodeErrorLl.alpha = 0F
        AnimUtils.fadeIn(binding.loadingProgressBar)

        // Released while the OTP is validated, taken back if validation fails
        IntentReceiver.intentMutex.unlock(activity?.window)

        SDKManager.validateOtp(
            dcId,
            FormatUtils.formatByteArrayListToString(viewModel.tempCode),
            successAction = {

                when (activity) {

                    is EnrolmentActivity -> {

                        (activity as EnrolmentActivity).registerLastUserShift(
                            TerminateReason.TERMINATE_DURING_WAITING_SCREEN_FRAGMENT_AUTHO,
                            javaClass.simpleName
                        )

                        (activity as EnrolmentActivity).runGlobalNavigationAction(
                            NavigationAction.GLOBAL_GO_TO_WAITING_SCREEN
                        )

                    }

                    is LifeCycleActivity -> {

                        (activity as LifeCycleActivity).runGlobalNavigationAction(
                            NavigationAction.GLOBAL_GO_TO_WAITING_SCREEN
                        )

                    }

                }

            },
            failureAction = { failure ->

                IntentReceiver.intentMutex.lock(activity?.window)

                failure?.let { failure1 ->

                    viewModel.clearTempCode()

                    // context is null once the fragment is detached, in which case the failure is
                    // dropped without any UI change.
                    context?.let { context1 ->

                        handleOTPFailure(context = context1, failure = failure1)

                    }

                }


            },
        )

    }

    /**
     * The pad receives the six digit views in display order, this view model as the holder of
     * tempCode, and validateOtpCode as its completion action.
     */
    private fun generateNumericPadFragment() {

        val fragmentOtpList = listOf(
            binding.otpNumber1.digitTv,
            binding.otpNumber2.digitTv,
            binding.otpNumber3.digitTv,
            binding.otpNumber4.digitTv,
            binding.otpNumber5.digitTv,
            binding.otpNumber6.digitTv)

        val onSuccessNumericPadReach = {

            validateOtpCode()

        }

        val listener = NumericPadFragment(
            digitsList = fragmentOtpList,
            validateCodeAction = onSuccessNumericPadReach,
            padViewModel = viewModel
        )

        // commitAllowingStateLoss avoids an exception if the state was already saved, at the cost
        // of the transaction possibly not surviving a restore; the tag is the literal string
        // "javaClass".
        childFragmentManager.beginTransaction()
            .run {
                add(
                    binding.numericPadFragmentContainer.id,
                    listener,
                    "javaClass"
                )
                commitAllowingStateLoss()
            }
    }

    /**
     * Maps the failure type to error and solution texts. S073 (wrong code) only shows the retry
     * hint, while S072, S081, S083 and S140 also open the redirecting dialog. Any other type goes
     * to ErrorManager with no navigation action. Every branch ends with the spinner hidden and the
     * error block faded in.
     */
    private fun handleOTPFailure(context: Context, failure: Failure) {

        binding.loadingProgressBar.visibility = View.GONE
        // The solution text is set in each branch below, but this view stays invisible here.
        binding.confidentialCodeRetry.visibility = View.INVISIBLE

        when(failure.type) {

            SDKFailure.S073.failureType -> {

                binding.confidentialCodeError.text = getStringFromContext(context, R.string.otp_error_wrong_code)
                binding.confidentialCodeRetry.text = getStringFromContext(context, R.string.otp_solution_try_again)

            }

            SDKFailure.S072.failureType -> {

                binding.confidentialCodeError.text = getStringFromContext(context, R.string.otp_error_no_more_try)
                binding.confidentialCodeRetry.text = getStringFromContext(context, R.string.otp_solution_send_new_code)

                displayRedirectingErrorDialog(failure)

            }

            SDKFailure.S081.failureType,
            SDKFailure.S083.failureType -> {

                binding.confidentialCodeError.text = getStringFromContext(context, R.string.otp_error_other)
                binding.confidentialCodeRetry.text = getStringFromContext(context, R.string.otp_solution_other)

                displayRedirectingErrorDialog(failure)

            }

            SDKFailure.S140.failureType -> {

                // For S140 the token for dcId is deleted before the dialog opens, so the user
                // returns to the start point without it.
                SDKManager.deleteToken(dcId = dcId)

                binding.confidentialCodeError.text = getStringFromContext(context, R.string.otp_error_other)
                binding.confidentialCodeRetry.text = getStringFromContext(context, R.string.otp_solution_other)

                displayRedirectingErrorDialog(failure)

            }

            else -> {

                binding.confidentialCodeError.text = getStringFromContext(context, R.string.otp_error_other)
                binding.confidentialCodeRetry.text =  getStringFromContext(context, R.string.otp_solution_other)

                ErrorManager(context, failure)

            }

        }

        binding.loadingProgressBar.alpha = 0F
        AnimUtils.fadeIn(binding.confidentialCodeErrorLl)

    }

    /**
     * Records ERROR_DURING_ENROLMENT as the last user shift, then shows the failure with a primary
     * action that navigates back to the start point and receives the dialog. It does nothing while
     * the fragment is detached.
     */
    private fun displayRedirectingErrorDialog(failure: Failure) {

        context?.let { context ->

            val navigation: (AlertDialog) -> Unit = {

                navigateBackToStartPoint(
                    activity,
                    findNavController(),
                    it
                )

            }

            // The fragment name is written as a literal here, whereas registerLastUserShift
            // elsewhere passes javaClass.simpleName.
            ShiftStrategy.getInstance(context).setLastUserShiftKey(activity.getSimpleActivityName(), "EnterOTPFragment", TerminateReason.ERROR_DURING_ENROLMENT)

            ErrorManager(context, failure, primaryAction = navigation)

        }

    }

    /**
     * Clears any partly entered code and disables the resend link so a second request cannot start
     * until a callback arrives. Both outcomes re-enable the link. Unlike a validation failure, any
     * non-null resend failure goes straight to the redirecting dialog.
     */
    private fun resendOTPCode() {

        viewModel.clearTempCode()

        binding.confidentialCodeErrorLl.alpha = 0F
        binding.confidentialCodeRedefineLl.isEnabled = false
        AnimUtils.fadeIn(binding.loadingProgressBar)

        SDKManager.selectStepUpMethod(
            dcId = dcId,
            stepUpIdentifier = otpIdentifier,
            stepUpMethod = otpMethod,
            successAction = {

                    AnimUtils.fadeOut(binding.loadingProgressBar)
                    binding.confidentialCodeRedefineLl.isEnabled = true

            },
            failureAction = { failure ->

                    binding.loadingProgressBar.alpha = 0F
                    AnimUtils.fadeIn(binding.confidentialCodeErrorLl)
                    binding.confidentialCodeRedefineLl.isEnabled = true

                    failure?.let {

                        displayRedirectingErrorDialog(it)

                    }

            },
        )

    }

    /**
     * Builds a title such as "<title> <code>: <message>" from the failure's title resource,
     * failure code and message resource, plus an OK label taken from R.string.ok_txt.
     */
    fun createSimpleDialogFromFailure(
        castActivity: Activity,
        failure: Failure,
        successAction: (AlertDialog) -> Unit = {},
        deactiveButtonWaitingAnimation: Boolean = false
    ) {



            val dialogTitle = SpannedString(
                SpannableStringBuilder()
                    .append(getStringFromContext(castActivity, failure.getUserTitleResourceId()))
                    .append(" ")
                    .append(failure.getFailureCode())
                    .append(": ")
                    .append(getStringFromContext(castActivity, failure.getUserMessageResourceId()))
            )

            val buttonText = SpannedString(
                SpannableStringBuilder().append(getStringFromContext(castActivity, R.string.ok_txt))
            )

           }

    }

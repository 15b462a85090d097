package com.cysafen.white_label_hce.usecase.enrolment.authentication.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.navArgs
import com.cysafen.white_label_hce.R
import com.cysafen.white_label_hce.common.enumeration.CustomError
import com.cysafen.white_label_hce.common.enumeration.NavigationAction
import com.cysafen.white_label_hce.common.fragment.EnterPinFragment
import com.cysafen.white_label_hce.common.fragment.NumericPadFragment
import com.cysafen.white_label_hce.common.manager.ErrorManager
import com.cysafen.white_label_hce.common.manager.SDKManager
import com.cysafen.white_label_hce.databinding.DigitBoxBinding
import com.cysafen.white_label_hce.databinding.FragmentEnterPinBinding
import com.cysafen.white_label_hce.usecase.enrolment.EnrolmentActivity
import com.cysafen.white_label_hce.usecase.enrolment.EnrolmentViewModel
import com.cysafen.white_label_hce.utils.BackNavigationDispatcher
import com.cysafen.white_label_hce.utils.getStringFromContext
import com.cysafen.white_label_hce.utils.setProgressBarUI
import com.cysafen.white_label_hce.utils.switchBtnStateUI
import com.cysafen.white_label_hce.utils.TerminateReason

class EnterPinEnrolmentFragment : EnterPinFragment() {

    private val activityViewModel: EnrolmentViewModel by activityViewModels()

    private lateinit var binding: FragmentEnterPinBinding

    private lateinit var numericPadFragment: NumericPadFragment

    /**
     * Inflate the layout for this fragment.
     *
     * @param inflater LayoutInflater
     * @param container ViewGroup?
     * @param savedInstanceState Bundle?
     * @return View?
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = FragmentEnterPinBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Set up views and fragments after the view is created.
     *
     * @param view View
     * @param savedInstanceState Bundle?
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Register last user action in parent activity
        if (activity is EnrolmentActivity) {
            (activity as EnrolmentActivity).registerLastUserShift(
                TerminateReason.TERMINATE_DURING_ENTER_PIN_FRAGMENT,
                this.javaClass.simpleName
            )
        }

        BackNavigationDispatcher.onBackPressed(activity, this) { enabled ->
            if (binding.loadingProgressBar.isVisible) {
                // Do nothing if code checking is ongoing
            } else if (binding.backImageButton.isVisible) {
                updateUIRetryPin()
            } else {
                // If no back listener has been set, the press does nothing.
                val enrolmentViewModel = activityViewModel.fragmentBackListener.value
                enrolmentViewModel?.backEnterPinEnrolment(enabled)
            }
        }

        generateNumericPadFragment()
        binding.backImageButton.apply {
            setOnClickListener {
                if (binding.loadingProgressBar.isVisible) {
                    // Do nothing if code checking is ongoing
                } else {
                    updateUIRetryPin()
                }
            }
            visibility = View.GONE
        }
        activity?.let { hostActivity ->
            activityViewModel.initializeProgress()

            // Progress is initialised before advancing, so every visit to this screen reports the
            // same step.
            activityViewModel.progressEnrolment(requireContext())

            val barProgress = activityViewModel.barProgress
            barProgress.observe(viewLifecycleOwner) { progress ->
                setProgressBarUI(hostActivity, binding.enrollProgressBarInc.progressBar, progress!!)
            }
        }
    }

    /**
     * Generate the list of digits to fill according to the pin's length.
     */
    override fun createRequirements() {
        // Four digit views means the PIN is four digits long.
        digitsList = (
            listOf(
                binding.pinNumber1.digitTv,
                binding.pinNumber2.digitTv,
                binding.pinNumber3.digitTv,
                binding.pinNumber4.digitTv
            )
        )
        // Deleting a digit invalidates any completed code, so validation is disabled and the
        // digits revert to the default colour.
        deleteDigitAction = {
            switchBtnStateUI(false, binding.validatePinBtn)
            changeDigitsColor()
        }
    }

    /**
     * Start the entered pin's checking if the validate button is triggered by the user.
     */
    override fun manageEnteredPin() {
        if (activity is EnrolmentActivity) {
            takeAfterEnterPinTwiceAndCheckEquality {
                callCheckPinSanity(
                    {
                        // The loading bar is shown before the SDK call so that both back paths
                        // ignore input until a result arrives.
                        binding.loadingProgressBar.visibility = View.VISIBLE

                        // the Sanity Check passed so continue the procedure
                        callAssignCVM()
                    },
                    {
                        // Sanity Check has failed
                        binding.loadingProgressBar.visibility = View.GONE
                        // A failed sanity check leaves the user on this screen and offers the
                        // forgotten-PIN path.
                        binding.forgottenPinCodeButton.visibility = View.VISIBLE
                    }
                )
            }
        } else {
            ErrorManager(
                requireContext(),
                CustomError.ACTIVITY_NOT_EXPECTED
            )
        }
    }

    /**
     * Choose the right text message to show the user based on what is required from the view model.
     */
    override fun chooseRightStartingTextUI() {
        binding.enterCodeTv.text = getStringFromContext(context, R.string.enter_confidential_code)
        binding.validatePinBtn.text =
            getStringFromContext(context, R.string.enter_pin_validate_btn)
    }

    /**
     * Assign the entered pin as CVM through the SDK, then navigate on success.
     */
    private fun callAssignCVM() {
        val args: EnterPinEnrolmentFragmentArgs by navArgs()
        val sensitiveDataMap = HashMap<String, ByteArray>()

        // Store wallet pin in the byte array
        sensitiveDataMap["MOBILE_PIN"] = viewModel.tempCode.toByteArray()

        // The subject is a fixed string, so the first branch is the one taken and walletId comes
        // from args.dcId when it is set.
        val walletId = when ("WALLET_PIN_BEFORE_OTP") {
            "WALLET_PIN_BEFORE_OTP", "CARD_PIN" -> args.dcId ?: ""
            else -> args.walletCVM?.walletId ?: ""
        }

        // Call assignCvm with the redefined pin
        SDKManager.assignCvm(walletId, sensitiveDataMap, successAction = {
            viewModel.clearTempCode()
            navigateFromEnterPinFragment()
        }, failureAction = {
            binding.loadingProgressBar.visibility = View.GONE
            binding.enterCodeTv.text =
                getStringFromContext(context, R.string.enter_confidential_code)
            viewModel.clearTempCode()
        })
    }

    /**
     * Manage the validation and error status of the codes entered by the user.
     *
     * First run: the code entered is saved and storage is cleared. The user is asked to re-enter the same pin.
     * Second run: pin codes are checked to be equal. If they are, the user is redirected. If they
     * don't, an error message is shown.
     *
     * @param redirectionHandler () -> Unit
     */
    private fun takeAfterEnterPinTwiceAndCheckEquality(redirectionHandler: () -> Unit) {
        switchBtnStateUI(true, binding.validatePinBtn)

        // A non-null lastTempCode marks the confirmation step. It is set only by
        // takeFirstTimePinCode and cleared on a match or a retry.
        if (viewModel.lastTempCode != null) {
            // Second time the user enters the pin, we may treat the pin validity
            if (viewModel.lastTempCode == viewModel.tempCode) {
                // The digits turn to the valid colour as soon as both codes match, before the user
                // presses confirm.
                changeDigitsColor(true)
            }

            // Activate validate button to send pin code request, or error logic below
            binding.validatePinBtn.setOnClickListener {
                switchBtnStateUI(false, binding.validatePinBtn)

                takeSecondTimePinCode(redirectionHandler)
            }
        } else {
            // First time the user enters the pin, we switch to the pin confirmation step
            binding.validatePinBtn.setOnClickListener {
                switchBtnStateUI(false, binding.validatePinBtn)

                takeFirstTimePinCode()
            }
        }
    }

    /**
     * Handle user pin's input for the first time, and redirect the user to the same screen with
     * updated UI texts.
     *
     */
    private fun takeFirstTimePinCode() {
        // The code is copied into a new list because clearTempCode runs next. Keeping the same
        // list would empty the first entry along with the current one.
        viewModel.lastTempCode = ArrayList(viewModel.tempCode)
        viewModel.setClearTextRequired(true)
        viewModel.clearTempCode()
        binding.enterCodeTv.text =
            getStringFromContext(context, R.string.reenter_confidential_code)
        binding.validatePinBtn.text =
            getStringFromContext(context, R.string.enter_pin_confirm_btn)
        binding.backImageButton.visibility = View.VISIBLE
        binding.confidentialCodeTitleTv.text =
            getStringFromContext(context, R.string.enter_pin_title_confirm)
    }

    /**
     * Handle user pin's input for the second time, and trigger a callback if the pin is valid.
     *
     * @param redirectionHandler () -> Unit
     */
    private fun takeSecondTimePinCode(redirectionHandler: () -> Unit) {
        // The pad stays disabled while the codes are compared and the CVM is assigned. It is
        // re-enabled only by showSecondPinError(true).
        numericPadFragment.activatePINButtons(false)

        // Both entered codes must match
        if (viewModel.lastTempCode == viewModel.tempCode) {
            viewModel.resetCodeIndex()
            // Clearing lastTempCode makes any later entry start again at the first step.
            viewModel.lastTempCode = null
            redirectionHandler.invoke()
        } else {
            showSecondPinError(true)
        }
    }

    /**
     * Use a navigation action to redirect the user properly.
     */
    override fun navigateFromEnterPinFragment() {
        when (activity) {
            is EnrolmentActivity -> {
                // The subject is a fixed string, so the GO_BACK branch is the one taken after the
                // CVM is assigned.
                when ("WALLET_PIN_BEFORE_OTP") {
                    "WALLET_PIN" -> (activity as EnrolmentActivity).runNavigationActionFromFragment(
                        this, NavigationAction.ENTER_PIN_GO_TO_FINGERPRINT
                    )
                    "WALLET_PIN_BEFORE_OTP" -> (activity as EnrolmentActivity).runNavigationActionFromFragment(
                        this, NavigationAction.GO_BACK
                    )
                    "CARD_PIN" -> (activity as EnrolmentActivity).runNavigationActionFromFragment(
                        this, NavigationAction.ENTER_PIN_GO_TO_LIFECYCLE
                    )
                    else -> ErrorManager(
                        requireContext(),
                        CustomError.NAVIGATION_ACTION_NOT_HANDLED
                    )
                }
            }
            else -> context?.let {
                ErrorManager(
                    it,
                    CustomError.ACTIVITY_NOT_EXPECTED
                )
            }
        }
    }

    /**
     * Add a Numeric Pad fragment to the View.
     *
     * @param numericPadFragment NumericPadFragment
     */
    override fun bindNumericPadFragment(numericPadFragment: NumericPadFragment) {
        this.numericPadFragment = numericPadFragment
        childFragmentManager.beginTransaction().apply {
            add(binding.numericPadFragmentContainer.id, numericPadFragment, "javaClass")
            // The transaction commits even after the state has been saved; the added pad may then
            // be missing after a restore.
            commitAllowingStateLoss()
        }
    }

    /**
     * Fill or empty an information field about the pin code entered during the second user's input if
     * it doesn't match the first time's input.
     *
     * @param isError Boolean
     */
    private fun showSecondPinError(isError: Boolean) {
        if (isError) {
            numericPadFragment.activatePINButtons()
            context?.let {
                ErrorManager(
                    it,
                    CustomError.SECOND_PIN_CODE_ENTERED_INCORRECT,
                    primaryAction = {
                        updateUIRetryPin()
                    }
                )
            }
        } else {
            // The non-error path hides the error layout. Tapping it still resets to the first
            // step.
            binding.confidentialCodeErrorLl.apply {
                visibility = View.GONE
                setOnClickListener { updateUIRetryPin() }
            }
        }
    }

    /**
     * Reset the view's initial state, including UI elements and pin's storage.
     */
    private fun updateUIRetryPin() {
        binding.enterCodeTv.text = getStringFromContext(context, R.string.enter_confidential_code)
        viewModel.clearTempCode()
        viewModel.resetCodeIndex()
        viewModel.lastTempCode = null
        // This rewrites enterCodeTv with the same starting text that was set above.
        chooseRightStartingTextUI()
        showSecondPinError(false)
        switchBtnStateUI(false, binding.validatePinBtn)
        binding.validatePinBtn.text =
            getStringFromContext(context, R.string.enter_pin_validate_btn)
        binding.backImageButton.visibility = View.GONE
        binding.confidentialCodeTitleTv.text =
            getStringFromContext(context, R.string.enter_pin_title_create)
        changeDigitsColor()
    }

    /**
     * Change all pin's digit UI according to its status. The status is given as a parameter or
     * considered not valid by default.
     *
     * @param isValidCode Boolean
     */
    private fun changeDigitsColor(isValidCode: Boolean = false) {
        changeDigitColor(binding.pinNumber1, isValidCode)
        changeDigitColor(binding.pinNumber2, isValidCode)
        changeDigitColor(binding.pinNumber3, isValidCode)
        changeDigitColor(binding.pinNumber4, isValidCode)
    }

    /**
     * Change one pin's digit UI according to its status. The status is given as a parameter.
     *
     * @param digitBox DigitBoxBinding
     * @param isValidCode Boolean
     */
    private fun changeDigitColor(digitBox: DigitBoxBinding, isValidCode: Boolean) {
        context?.let { c: Context ->
            digitBox.apply {
                digitTv.setTextColor(
                    ContextCompat.getColor(
                        c,
                        if (isValidCode) R.color.valid_dot else R.color.blue_grey
                    )
                )
                digitBoxConstraintLayout.background =
                    ContextCompat.getDrawable(
                        c,
                        if (isValidCode) R.drawable.rounded_digits_style_filled else R.drawable.rounded_digits_style
                    )
            }
        }
    }
}

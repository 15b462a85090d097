/*
 * Shows the PIN entry step of the lifecycle flow as a transparent bottom sheet that is fully
 * expanded. The step is built on EnterPinFragment and overrides its hooks: createRequirements
 * supplies the red digit drawables and the four indicator views, bindNumericPadFragment places the
 * keypad, and manageEnteredPin hands the finished code to LifeCycleActivity for the contactless
 * payment. The "forgot PIN" link records a user shift key and then offers a dialog that terminates
 * and restarts the app. Cancelling, dismissing or pausing the step hands control back to the
 * activity, which closes the screen.
 */
package com.cysafen.white_label_hce.usecase.lifecycle.fragment

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.content.res.AppCompatResources
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController

import com.cysafen.white_label_hce.R
import com.cysafen.white_label_hce.common.fragment.EnterPinFragment
import com.cysafen.white_label_hce.common.fragment.NumericPadFragment
import com.cysafen.white_label_hce.common.manager.DialogManager
import com.cysafen.white_label_hce.common.manager.SDKManager
import com.cysafen.white_label_hce.databinding.FragmentEnterPinVerificationBinding
import com.cysafen.white_label_hce.usecase.lifecycle.LifeCycleViewModel
import com.cysafen.white_label_hce.usecase.lifecycle.activity.LifeCycleActivity
import com.cysafen.white_label_hce.utils.getSimpleActivityName
import com.cysafen.white_label_hce.utils.getStringFromContext
import com.cysafen.white_label_hce.utils.TerminateReason
import com.cysafen.white_label_hce.utils.user_monitoring.ShiftStrategy
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

class EnterPinLifeCycleFragment : EnterPinFragment() {

    /**
     * Set in onCreateView. Reading it earlier, from any override, throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentEnterPinVerificationBinding

    /**
     * Scoped to the hosting activity, so the flag written in the forget-PIN dialog is the same
     * instance the activity and its other fragments see.
     */
    private val activityLifeCycleViewModel : LifeCycleViewModel by activityViewModels()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Runs only once the dialog is on screen, when the content view has a parent. Clearing
        // that parent's background lets the layout's own shape show. Forcing STATE_EXPANDED keeps
        // the whole keypad visible instead of opening at a peek height.
        dialog.setOnShowListener {
            view?.let { (it.parent as ViewGroup).background = ColorDrawable(Color.TRANSPARENT) }
            if (dialog is BottomSheetDialog)
                dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
        return dialog
    }
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        generateNumericPadFragment()

        binding.apply {
            // Nothing happens if the fragment is detached (context is null).
            clickableForgetPasswordEnterPaymentPin.setOnClickListener {
                context?.let { context ->
                    val reason = TerminateReason.FORGET_PASSWORD
                    // The shift key is stored with the activity name, this fragment's label and
                    // FORGET_PASSWORD before any choice is made, so it is recorded even if the
                    // user then cancels.
                    ShiftStrategy.getInstance(context).setLastUserShiftKey(
                        activity.getSimpleActivityName(),
                        "EnterPinLifeCycleFragment",
                        reason
                    )
                    // On confirm, the view model flag is cleared before the terminate call starts,
                    // and both termination callbacks only dismiss the dialog. The second button
                    // just dismisses.
                    DialogManager(
                        context,
                        title = context.getStringFromContext(R.string.forget_pin_popup_title),
                        userMessage = context.getStringFromContext(R.string.forget_pin_popup_message),
                        isCancelable = true,
                        positiveButtonText = context.getStringFromContext(R.string.forget_pin_popup_reinit),
                        secondButtonText = context.getStringFromContext(R.string.forget_pin_popup_cancel),
                        primaryAction = { dialog ->
                            activityLifeCycleViewModel.showErrorDialogIfStoppedEventReceived = false
                            SDKManager.terminateAppAndRestart(
                                context,
                                { dialog.dismiss() },
                                { dialog.dismiss() },
                                reason = reason.reason
                            )
                        },
                        secondaryAction = {
                            it.dismiss()
                        }
                    )
                }
            }

            // Closes both the PIN entry and the waiting screen, whereas onPause closes only the
            // PIN entry.
            clickableCancelEnterPaymentPin.setOnClickListener {
                (activity as LifeCycleActivity).closeEnterPinAndWaitingScreen()
            }
        }
    }
    
    /**
     * Any pause, including sending the app to the background, closes the PIN entry through the
     * activity. The cast throws if the host is not LifeCycleActivity.
     */
    override fun onPause() {
        super.onPause()
        (activity as LifeCycleActivity).closeEnterPin()
    }
    
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment system attaches the returned root itself.
        binding = FragmentEnterPinVerificationBinding.inflate(inflater, container, false)
        return binding.root
    }
    
    /**
     * If context is null, the drawables keep their previous values, but isRedRequired and
     * digitsList are still set.
     */
    override fun createRequirements() {
        context?.let {
            AppCompatResources.getDrawable(it, R.drawable.red_round_digits)?.let { digits ->
                plainImageViewDrawable = digits
            }
            AppCompatResources.getDrawable(it, R.drawable.red_round_clear_digits)?.let { digits ->
                emptyImageViewDrawable = digits
            }
        }
        isRedRequired = true
        // The order one→four is the order of the digit positions, so the first entered digit
        // lights the first view.
        digitsList =
            arrayOf(
                binding.oneRoundedEnterPaymentPin,
                binding.twoRoundedEnterPaymentPin,
                binding.threeRoundedEnterPaymentPin,
                binding.fourRoundedEnterPaymentPin
            ).toList()
    }
    
    /**
     * The safe cast means that when the host is not LifeCycleActivity, nothing happens, not even
     * the pop. Otherwise the sheet is popped first, then the code is passed on as bytes.
     */
    override fun manageEnteredPin() {
        (activity as? LifeCycleActivity)?.let {
            findNavController().popBackStack()
            it.onStartContactlessPaymentPin(viewModel.tempCode.toByteArray())
        }
    }
    
    override fun bindNumericPadFragment(numericPadFragment: NumericPadFragment) {
        // The pad is added as a child into the layout's container, and the tag is the literal text
        // "javaClass".
        childFragmentManager.beginTransaction().apply {
            add(
                binding.numericPadFragmentContainer.id,
                numericPadFragment,
                "javaClass"
            )
            // Allows the commit even after the state has been saved. In that case the add may be
            // dropped on restore instead of throwing IllegalStateException.
            commitAllowingStateLoss()
        }
    }

    /**
     * Covers back presses and taps outside the sheet, ending the flow the same way as the cancel
     * link.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        (activity as LifeCycleActivity).closeEnterPinAndWaitingScreen()
    }
}

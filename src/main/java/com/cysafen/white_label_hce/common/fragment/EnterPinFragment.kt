package com.cysafen.white_label_hce.common.fragment

import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View

import androidx.fragment.app.viewModels

import com.cysafen.white_label_hce.common.enumeration.CustomError
import com.cysafen.white_label_hce.common.manager.ErrorManager
import com.cysafen.white_label_hce.common.manager.SDKManager
import com.cysafen.white_label_hce.common.viewmodel.EnterPinViewModel
import com.cysafen.white_label_hce.common.viewmodel.NumericPadViewModel
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * @see [NumericPadFragment]
 */
abstract class EnterPinFragment : BottomSheetDialogFragment() {

    // View Model
    protected val viewModel: EnterPinViewModel by viewModels()

    // Variables
    var plainImageViewDrawable: Drawable = ColorDrawable(0)
    /**
     * Transparent placeholders; replace before generateNumericPadFragment, which passes the
     * current values to the pad.
     */
    var emptyImageViewDrawable: Drawable = ColorDrawable(0)
    var isEnrolmentPad = true
    var digitsList: List<View> = listOf()
    var deleteDigitAction: () -> Unit = {}

    var isRedRequired = false

    /**
     * Génération des composants
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs before chooseRightStartingTextUI so overrides can rely on the bindings and values
        // set here.
        createRequirements()
        chooseRightStartingTextUI()
    }

    /**
     * To override if navigation is required
     */
    open fun navigateFromEnterPinFragment() {}

    /**
     * To override if UI must be changed
     */
    open fun chooseRightStartingTextUI() {}

    /**
     * Instanciation des view binding
     * Assignation des valeurs dans les variables de cette classe
     * Mise en place de stateList
     */
    abstract fun createRequirements()


    /**
     * Validate user enter the same pin in its confirmation [lastTempCode] and the [tempCode]
     * otherwise create the [errorState] UI and wait for new pin.
     */
    abstract fun manageEnteredPin()

    /**
     * Set data in specific [PinState] (IncorrectState, UnsuccessfulState, SuccessfulState)
     */
    abstract fun bindNumericPadFragment(numericPadFragment: NumericPadFragment)

    /**
     * Call [SDKManager.checkPinSanity].
     * Update UI according to pin sanity.
     */
    protected fun callCheckPinSanity(successAction: () -> Unit, failureAction: () -> Unit) {
        SDKManager.checkPinSanity(viewModel.tempCode.toByteArray(), {
            successAction()
        }, {
            // On a failed check both codes are reset, so the next entry starts over instead of
            // being compared with the rejected pin.
            viewModel.clearTempCode()
            viewModel.lastTempCode = null
            failureAction()
        })
    }

    private fun validatePinCode() {
        // Any exception from manageEnteredPin is reported through ErrorManager instead of escaping
        // the pad callback.
        try {
            manageEnteredPin()
        } catch (e: Exception) {
            ErrorManager(requireContext(), CustomError.ERROR_WHILE_CHECKING_PIN, e)
        }
    }

    /**
     * Flags and drawables are read once here. deleteDigitAction is wrapped, so a later
     * reassignment still takes effect.
     */
    protected fun generateNumericPadFragment() {
        bindNumericPadFragment(
            NumericPadFragment(
                digitsList,
                { validatePinCode() },
                { deleteDigitAction() },
                viewModel as NumericPadViewModel,
                isEnrolmentPad = isEnrolmentPad,
                isRedRequired = isRedRequired,
                plainImageViewDrawable = plainImageViewDrawable,
                emptyImageViewDrawable = emptyImageViewDrawable,
            )
        )
    }
}

/*
 * Runs a ten-key numeric pad that fills a row of digit boxes, which may be text views or image
 * views, and collects the entered code as bytes in a shared view model. onCreateView inflates one
 * of three layouts and sorts the digit boxes. onViewCreated picks the view model, observes it and
 * then wires the keys, either with a mapping from SDKManager or with a fixed one. Each key press
 * appends its mapped byte to tempCode and advances codeIndex. Once codeIndex reaches
 * numberOfDigits, validation runs after a short delay.
 */
package com.cysafen.white_label_hce.common.fragment

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope

import com.cysafen.white_label_hce.R
import com.cysafen.white_label_hce.common.enumeration.CustomError
import com.cysafen.white_label_hce.common.manager.ErrorManager
import com.cysafen.white_label_hce.common.manager.SDKManager
import com.cysafen.white_label_hce.common.viewmodel.NumericPadViewModel
import com.cysafen.white_label_hce.databinding.FragmentNumericPadBinding
import com.cysafen.white_label_hce.databinding.FragmentNumericPadDarkBinding
import com.cysafen.white_label_hce.databinding.FragmentNumericPadRedBinding
import com.cysafen.white_label_hce.utils.getStringFromContext

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Of the three bindings, only the one for the layout chosen by isEnrolmentPad and isRedRequired is
 * ever assigned, and later code reads that same one.
 */
class NumericPadFragment(
    val digitsList: List<View> = emptyList(),
    val validateCodeAction: () -> Unit = {},
    val deleteDigitAction: () -> Unit = {},
    val padViewModel: NumericPadViewModel? = null,
    private val securePad: Boolean = true,
    private val isEnrolmentPad: Boolean = true,
    private val isRedRequired: Boolean = false,
    private val plainImageViewDrawable: Drawable = ColorDrawable(Color.TRANSPARENT),
    private val emptyImageViewDrawable: Drawable = ColorDrawable(Color.TRANSPARENT)
) : Fragment() {

    private lateinit var binding: FragmentNumericPadBinding
    private lateinit var bindingDark: FragmentNumericPadDarkBinding
    private lateinit var bindingRed: FragmentNumericPadRedBinding
    private lateinit var viewModel: NumericPadViewModel
    // Posts the delayed masking of a just-typed digit on the main thread, where the text views can
    // be changed.
    private val digitBoxHandle = Handler(Looper.getMainLooper())
    private var digitListTextView = mutableListOf<TextView>()
    private var digitListImageView = mutableListOf<ImageView>()
    // Chooses between text mode and image mode. The last recognised view in digitsList decides it,
    // and an empty list leaves text mode on.
    private var isTextViewsList = true
    private val otpDigitReplacementString =
        getStringFromContext(context, R.string.otp_digit_replacement_string)

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Sorts the digit boxes before inflating. Views that are neither TextView nor ImageView
        // are ignored.
        manageDigitList()
        return if (isEnrolmentPad) {
            if (isRedRequired) {
                bindingRed = FragmentNumericPadRedBinding.inflate(inflater)
                bindingRed.root
            } else {
                binding = FragmentNumericPadBinding.inflate(inflater)
                binding.root
            }
        } else {
            bindingDark = FragmentNumericPadDarkBinding.inflate(inflater)
            bindingDark.root
        }
    }

    private fun manageDigitList() {
        for (digit in digitsList) {
            when (digit) {
                is TextView -> {
                    digitListTextView.add(digit)
                    isTextViewsList = true
                }

                is ImageView -> {
                    digitListImageView.add(digit)
                    isTextViewsList = false
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // An injected padViewModel lets the fragment share state with its host. Otherwise the view
        // model is scoped to this fragment.
        if (isAdded) viewModel = padViewModel ?: ViewModelProvider(this)[NumericPadViewModel::class.java]
        // Validate shortly after the last digit has been entered
        viewModel.codeIndex.observe(viewLifecycleOwner) { index ->
            if ((index in 1..viewModel.numberOfDigits) && (index == viewModel.numberOfDigits)) {
                // Runs in the view lifecycle scope, so a view destroyed within the 300 ms cancels
                // the validation.
                viewLifecycleOwner.lifecycleScope.launch {
                    delay(300)
                    validateCodeAction()
                }
            }
        }
        viewModel.clearTextRequired.observe(viewLifecycleOwner) { clearRequired ->
            if (clearRequired) {
                // Resets the flag first so the same request does not clear the boxes twice. Only
                // text boxes are reset here.
                viewModel.setClearTextRequired(false)
                for (digitBox in digitListTextView) {
                    digitBox.text = otpDigitReplacementString
                }
            }
        }
        if (securePad)
            // The secure pad takes its key mapping through a callback. The plain pad gives key n
            // the byte n, so its tags match the printed digits.
            SDKManager.generateKeyboardMapping(::generateNumericPadInteractions)
        else generateNumericPadInteractions(byteArrayOf(0x00, 0x01, 0x02, 0x03, 0x04, 0x05, 0x06, 0x07, 0x08, 0x09))
    }

    private fun generateNumericPadInteractions(mappedValues: ByteArray) {
        // An empty mapping wires no keys and reports CustomError.NO_MAPPING instead.
        if (mappedValues.size != 0) {
            generatePadInteractions(mappedValues)
        } else {
            ErrorManager(requireContext(), CustomError.NO_MAPPING)
        }
    }

    // Expects at most ten mapped values, one per digit button, taken in list order.
    private fun generatePadInteractions(mappedValues: ByteArray, shuffle: Boolean = false) {
        val padButtons = mutableListOf<View>()
        if (isEnrolmentPad) {
            if (isRedRequired) {
                padButtons.add(bindingRed.padButton0)
                padButtons.add(bindingRed.padButton1)
                padButtons.add(bindingRed.padButton2)
                padButtons.add(bindingRed.padButton3)
                padButtons.add(bindingRed.padButton4)
                padButtons.add(bindingRed.padButton5)
                padButtons.add(bindingRed.padButton6)
                padButtons.add(bindingRed.padButton7)
                padButtons.add(bindingRed.padButton8)
                padButtons.add(bindingRed.padButton9)
            } else {
                padButtons.add(binding.padButton0)
                padButtons.add(binding.padButton1)
                padButtons.add(binding.padButton2)
                padButtons.add(binding.padButton3)
                padButtons.add(binding.padButton4)
                padButtons.add(binding.padButton5)
                padButtons.add(binding.padButton6)
                padButtons.add(binding.padButton7)
                padButtons.add(binding.padButton8)
                padButtons.add(binding.padButton9)
            }
        } else {
            padButtons.add(bindingDark.padButton0)
            padButtons.add(bindingDark.padButton1)
            padButtons.add(bindingDark.padButton2)
            padButtons.add(bindingDark.padButton3)
            padButtons.add(bindingDark.padButton4)
            padButtons.add(bindingDark.padButton5)
            padButtons.add(bindingDark.padButton6)
            padButtons.add(bindingDark.padButton7)
            padButtons.add(bindingDark.padButton8)
            padButtons.add(bindingDark.padButton9)
        }
        // Shuffling reorders the buttons before labels are assigned, so the printed digits land on
        // different on-screen positions.
        if (shuffle) padButtons.shuffle()
        var index = 0
        for (mappedNumber in mappedValues) {
            // The printed label is the button's position in padButtons, and the tag is its mapped
            // byte. For example, if mappedValues[3] is 7, the fourth button shows "3" and pressing
            // it stores byte 7.
            val padButton = padButtons[index++] as Button
            padButton.tag = mappedNumber
            padButton.text = (index - 1).toString()
            // Presses are ignored once codeIndex has reached numberOfDigits, so tempCode never
            // grows past the code length.
            padButton.setOnClickListener { view ->
                viewModel.codeIndex.value?.let { codeIndex ->
                    if (codeIndex < viewModel.numberOfDigits) {
                        if (isTextViewsList)
                            // The tag holds a Byte, so its toString gives decimal text that the
                            // add methods parse back with toByte.
                            addNumber(padButton.text.toString(), view.tag.toString(), codeIndex)
                        else modifyImageDrawable(codeIndex, mappedNumber = view.tag.toString())
                    }
                }
            }
        }
        if (isEnrolmentPad) {
            if (isRedRequired) setClickListener(bindingRed.padButtonDelete)
            else setClickListener(binding.padButtonDelete)
        } else setClickListener(bindingDark.padButtonDelete)
    }

    // Works on image boxes. Clearing drops the last byte and empties box codeIndex - 1. Adding
    // stores the byte and fills box codeIndex with the plain drawable.
    private fun modifyImageDrawable(
        codeIndex: Int, isClearRequired: Boolean = false, mappedNumber: String =
            otpDigitReplacementString
    ) {
        if (isClearRequired) {
            viewModel.tempCode.removeAt(codeIndex - 1)
            viewModel.decrementCodeIndex()
            digitListImageView[codeIndex - 1].background = emptyImageViewDrawable
        } else {
            viewModel.tempCode.add(mappedNumber.toByte())
            viewModel.incrementCodeIndex()
            digitListImageView[codeIndex].background = plainImageViewDrawable
        }
    }

    private fun setClickListener(padButtonDelete: View) {
        padButtonDelete.setOnClickListener { viewModel.codeIndex.value?.let { codeIndex ->
            if (codeIndex > 0 && viewModel.tempCode.size > 0) {
                if (isTextViewsList) deleteNumber(codeIndex)
                else modifyImageDrawable(codeIndex, true)
            }
        } }
    }

    // codeIndex is the value before this press, so it is the box that receives the new digit.
    private fun addNumber(printedNumber: String, mappedNumber: String, codeIndex: Int) {
        viewModel.tempCode.add(mappedNumber.toByte())
        viewModel.incrementCodeIndex()
        if (securePad) {
            // Mask previous digits and hide the new one after a short delay
            for (i in 0..<codeIndex) digitListTextView[i].text = "\u2b24"
            digitListTextView[codeIndex].text = printedNumber
            // The check runs one second later. It masks the box only if it still shows a printed
            // digit, so a box cleared or reset meanwhile keeps its replacement string.
            digitBoxHandle.postDelayed({
                if (TextUtils.isDigitsOnly(digitListTextView[codeIndex].text.toString()) &&
                    digitListTextView[codeIndex].text != otpDigitReplacementString
                ) {
                    digitListTextView[codeIndex].text = "\u2b24"
                }
            }, 1000)
        } else {
            digitListTextView[codeIndex].text = printedNumber
        }
    }

    // Removes the last stored byte and resets its box. deleteDigitAction runs before codeIndex
    // drops, so the host still sees the old index.
    private fun deleteNumber(codeIndex: Int) {
        viewModel.tempCode.removeAt(codeIndex - 1)
        digitListTextView[codeIndex - 1].text = otpDigitReplacementString
        deleteDigitAction()
        viewModel.decrementCodeIndex()
    }

    // Toggles clickability of the ten digit buttons. It reads binding, which onCreateView assigns
    // only for the enrolment layout without red.
    fun activatePINButtons(isActivated: Boolean = true) {
        binding.padButton0.isClickable = isActivated
        binding.padButton1.isClickable = isActivated
        binding.padButton2.isClickable = isActivated
        binding.padButton3.isClickable = isActivated
        binding.padButton4.isClickable = isActivated
        binding.padButton5.isClickable = isActivated
        binding.padButton6.isClickable = isActivated
        binding.padButton7.isClickable = isActivated
        binding.padButton8.isClickable = isActivated
        binding.padButton9.isClickable = isActivated
    }
}

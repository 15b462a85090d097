/*
 * A dialog that steps through three tutorial pages held in one layout, showing and hiding views by
 * the page index. Pressing the button calls nextPage, which either advances page and refreshes
 * through updateDisplay or, on LAST_PAGE, dismisses the dialog. updateDisplay also runs once in
 * onViewCreated, so the first page is in place before the dialog appears.
 */
package com.cysafen.white_label_hce.usecase.enrolment.tutorial.fragment

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import com.cysafen.white_label_hce.R
import com.cysafen.white_label_hce.databinding.FragmentTutorialFastAccessBinding

/**
 * Three pages explaining how to pay from the phone's quick access wallet, opened from the
 * settings. "Next" turns the page; on the last page it closes the tutorial.
 */
class TutorialFastAccessDialogFragment : DialogFragment() {

    private lateinit var binding: FragmentTutorialFastAccessBinding
    /**
     * Index of the shown page, from 0 to LAST_PAGE; it is not saved in savedInstanceState, so a
     * recreated dialog starts again at page 0.
     */
    private var page = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentTutorialFastAccessBinding.inflate(inflater, container, false)
        // The texts are set once here; updateDisplay only toggles their visibility.
        binding.txtFastAccessTop1.setText(R.string.fast_access_tutorial_top_1)
        binding.txtFastAccessTop2.setText(R.string.fast_access_tutorial_top_2)
        binding.txtFastAccessDescription.setText(R.string.fast_access_tutorial_description)
        binding.txtFastAccessBottom.setText(R.string.fast_access_tutorial_bottom)
        binding.btnNextFastAccessTutorial.setOnClickListener { nextPage() }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        updateDisplay()
    }

    override fun onStart() {
        super.onStart()
        // Full screen on a transparent window, as the home tutorial.
        dialog?.window?.apply {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    private fun nextPage() {
        // On the last page the button reads done, so a press closes the dialog instead of moving
        // to a page 3 that has no views.
        if (page == LAST_PAGE) {
            dismiss()
        } else {
            page++
            updateDisplay()
        }
    }

    private fun updateDisplay() {
        with(binding) {
            txtFastAccessTop1.isVisible = page == 0
            imgFastAccess1.isVisible = page == 0
            txtFastAccessTop2.isVisible = page == 1
            imgFastAccess2.isVisible = page == 1
            txtFastAccessDescription.isVisible = page == LAST_PAGE
            txtFastAccessBottom.isVisible = page == LAST_PAGE
            // The dot whose index equals page is highlighted, for example page 1 selects tutoDot2;
            // the three dots match the three pages.
            listOf(tutoDot1, tutoDot2, tutoDot3).forEachIndexed { index, dot ->
                dot.setBackgroundResource(
                    if (index == page) R.drawable.home_tutorial_selected_dot else R.drawable.home_tutorial_default_dot
                )
            }
            btnNextFastAccessTutorial.setText(
                if (page == LAST_PAGE) R.string.home_tutorial_next_button_done else R.string.next_button
            )
        }
    }

    private companion object {
        /**
         * Pages are 0, 1 and 2; a different count also needs views and dots for each page in
         * updateDisplay.
         */
        const val LAST_PAGE = 2
    }
}

/*
 * Shows the home tutorial as a full-screen, transparent, non-cancelable dialog over the home
 * screen whose binding it receives. A HighlightManager built in onCreateView renders the current
 * step, first in onViewCreated and then each time the next button advances the step. Stepping past
 * the last screen or pressing close records the tutorial as finished in UserPreferences and
 * dismisses the dialog.
 */
package com.cysafen.white_label_hce.usecase.enrolment.tutorial.fragment

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import com.cysafen.white_label_hce.common.enumeration.TutorialStep
import com.cysafen.white_label_hce.databinding.FragmentHomeBinding
import com.cysafen.white_label_hce.databinding.FragmentHomeTutorialBinding
import com.cysafen.white_label_hce.usecase.enrolment.tutorial.HighlightManager
import com.cysafen.white_label_hce.utils.UserPreferences

class HomeTutorialDialogFragment(private val fragmentHomeBinding: FragmentHomeBinding) : DialogFragment() {

    private lateinit var binding: FragmentHomeTutorialBinding
    /**
     * Current step. Once next() yields null, nextStep ends the tutorial.
     */
    private var step: TutorialStep? = TutorialStep.SCREEN1

    private lateinit var highlightManager: HighlightManager

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentHomeTutorialBinding.inflate(inflater, container, false)

        binding.btnNextHomeTutorial.setOnClickListener { nextStep() }
        // Closing early still records the tutorial as finished, so both exits mark it the same
        // way.
        binding.btnCloseHomeTutorial.setOnClickListener { view ->
            UserPreferences.setHomeTutorialFinished(view.context)
            dismiss()
        }

        highlightManager = HighlightManager(fragmentHomeBinding, binding)
        // Back presses and outside touches cannot dismiss the dialog, which leaves the two buttons
        // as the only ways out.
        isCancelable = false
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after onCreateView has assigned highlightManager, so the lateinit is set by the
        // time the first step is drawn.
        updateDisplay()
    }

    override fun onStart() {
        super.onStart()
        dialog?.apply {
            // Stretches the window to fill the screen with a transparent background and no
            // dimming, so the home layout stays visible under the overlay.
            window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }
    }

    private fun nextStep() {
        step = step?.next()
        if (step == null) {
            UserPreferences.setHomeTutorialFinished(binding.root.context)
            dismiss()
        } else {
            updateDisplay()
        }
    }

    private fun updateDisplay() {
        highlightManager.highlightView(step)
    }
}

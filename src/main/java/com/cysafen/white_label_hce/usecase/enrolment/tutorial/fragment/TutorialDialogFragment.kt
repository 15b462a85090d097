/*
 * Runs an enrolment tutorial dialog with two MotionLayout animations: one reveals a payment-ok
 * card once its progress passes 65%, the other restarts itself on every completion to loop. The
 * validate button starts disabled and is re-enabled after a 2000 ms main-thread delay. A click
 * posts a "tutorial_dismissed" fragment result for the host to act on. The tutorial text is picked
 * from the CVM list returned by SDKManager.
 */
package com.cysafen.white_label_hce.usecase.enrolment.tutorial.fragment

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import com.cysafen.cbp.wallet.common.model.CvmType
import com.cysafen.white_label_hce.R
import com.cysafen.white_label_hce.common.manager.SDKManager
import com.cysafen.white_label_hce.databinding.FragmentTutorialBinding
import com.cysafen.white_label_hce.usecase.enrolment.tutorial.viewmodel.TutorialViewModel
import com.cysafen.white_label_hce.utils.AnimUtils
import com.cysafen.white_label_hce.utils.getStringFromContext
import com.cysafen.white_label_hce.utils.switchBtnStateUI

class TutorialDialogFragment : DialogFragment() {
    /**
     * Holds the payOkMutexUnlocked flag, so the card reveal runs at most once per view model.
     */
    private val viewModel by viewModels<TutorialViewModel>()
    /**
     * Assigned in onCreateView; any access before that throws.
     */
    private lateinit var binding:FragmentTutorialBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentTutorialBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        //disable ok button
        switchBtnStateUI(false, binding.validateTutorial)

        //show payment ok once the animation passes 65%, only once
        with(AnimUtils) {
            binding.tutorialMotionLayout.setTransitionListener(
                progressListener = {
                    if (viewModel.payOkMutexUnlocked && it > 0.65) {
                        // Cleared before the fades so later progress callbacks above 0.65 do not
                        // start them again.
                        viewModel.payOkMutexUnlocked = false
                        AnimUtils.fadeIn(binding.paymentOkCard)
                        AnimUtils.fadeOut(binding.readyToPayTv, 100L)
                    }
                })
        }


        Handler(Looper.getMainLooper()).postDelayed({
            //enable ok button
            switchBtnStateUI(true, binding.validateTutorial)
        }, 2000)

        //loop the circles animation
        with(AnimUtils) {
            binding.circlesMotionLayout.setTransitionListener(
                completeListener = {
                    binding.circlesMotionLayout.jumpToState(R.id.start)
                    binding.circlesMotionLayout.transitionToEnd()
                }
            )
        }

        binding.validateTutorial.setOnClickListener {
            //notify that the tutorial was dismissed when button clicked
            setFragmentResult("tutorial_dismissed", Bundle.EMPTY)
        }

        //show tutorial text matching the activated cvm
        SDKManager.getActivatedCvm(activeCvmResponse = { data ->
            binding.tutoText.text =
                if (data?.any { it == CvmType.FINGERPRINT || it == CvmType.FINGERPRINT_TEMPORARILY_UNAVAILABLE } == true) {
                    context.getStringFromContext(R.string.tutorial_text_bio)
                } else {
                    context.getStringFromContext(R.string.tutorial_text_pin)
                }
        })
    }
}

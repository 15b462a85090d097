/*
 * Shows the screen that tells the user why the device cannot enrol, choosing the message from the
 * cause passed as a navigation argument. onCreateView inflates the view binding. onViewCreated
 * then resolves the host activity's view model, routes back presses to that model's back listener
 * and sets the subtitle text. The back handler reads activityViewModel only when it runs, so the
 * view model must be assigned before any back press arrives.
 */
package com.cysafen.white_label_hce.usecase.enrolment.noteligible.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import com.cysafen.white_label_hce.common.enumeration.CustomError
import com.cysafen.white_label_hce.common.manager.ErrorManager
import com.cysafen.white_label_hce.common.viewmodel.AbstractSDKViewModel
import com.cysafen.white_label_hce.databinding.FragmentDeviceNotEligibleBinding
import com.cysafen.white_label_hce.usecase.enrolment.EnrolmentActivity
import com.cysafen.white_label_hce.usecase.enrolment.EnrolmentViewModel
import com.cysafen.white_label_hce.usecase.landing.LandingActivity
import com.cysafen.white_label_hce.usecase.landing.LandingViewModel
import com.cysafen.white_label_hce.usecase.lifecycle.LifeCycleViewModel
import com.cysafen.white_label_hce.usecase.lifecycle.activity.LifeCycleActivity
import com.cysafen.white_label_hce.utils.BackNavigationDispatcher
import com.cysafen.white_label_hce.utils.getStringFromContext

/**
 * Fragment used to display the customized message related to the mobile compromised cause.
 */
class DeviceNotEligibleFragment : Fragment() {
    /**
     * Resolved lazily from the fragment's arguments the first time it is read, which happens in
     * onViewCreated.
     */
    private val args: DeviceNotEligibleFragmentArgs by navArgs()

    private lateinit var binding: FragmentDeviceNotEligibleBinding
    /**
     * Holds whichever of the three activity view models matches the host, typed as their common
     * base so the back handler can reach fragmentBackListener without knowing which host it is in.
     */
    private lateinit var activityViewModel: AbstractSDKViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentDeviceNotEligibleBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Initialize the ViewModel corresponding to the activity
        when (activity) {
            is LandingActivity -> activityViewModel =
                ViewModelProvider(activity as LandingActivity).get(LandingViewModel::class.java)
            is EnrolmentActivity -> activityViewModel =
                ViewModelProvider(activity as EnrolmentActivity).get(EnrolmentViewModel::class.java)
            is LifeCycleActivity -> activityViewModel =
                ViewModelProvider(activity as LifeCycleActivity).get(LifeCycleViewModel::class.java)
            else -> {
                // Any other host is reported through ErrorManager with ACTIVITY_NOT_EXPECTED, but
                // only while the fragment still has a context.
                context?.let { ErrorManager(it, CustomError.ACTIVITY_NOT_EXPECTED) }
            }
        }


        // The lambda passes its argument to the listener currently held by the view model; if that
        // LiveData value is null, the safe call makes it do nothing.
        BackNavigationDispatcher.onBackPressed(activity, this) {
            (activityViewModel.fragmentBackListener.value)?.backDeviceNotEligible(it)
        }

        // The cause may be null when no argument was given; it is mapped to a CustomError, and
        // that error's message resource becomes the subtitle text.
        with(binding) {
            // Display the proper message regarding the mobileCompromised cause
            landingSubtitle.text = context.getStringFromContext(
                CustomError.getMobileCompromisedCustomError(args.mobileCompromisedCause)
                    .userMessageResourceId
            )
        }
    }
}

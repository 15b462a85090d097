/*
 * Base welcome screen for enrolment that inflates the shared welcome layout and reaches the
 * enrolment activity's view model. onCreateView fills binding first, then onViewCreated fills
 * activityViewModel, so subclasses may use both only after calling super.onViewCreated. Subclasses
 * call navigateToEnrolmentSteps to pass control back to the activity through the listener held in
 * that view model.
 */
package com.cysafen.white_label_hce.usecase.enrolment.welcome.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.cysafen.white_label_hce.common.listeners.IWelcomeActionListener
import com.cysafen.white_label_hce.common.manager.AbstractConnectivityFragment
import com.cysafen.white_label_hce.common.viewmodel.AbstractSDKViewModel
import com.cysafen.white_label_hce.databinding.FragmentWelcomeBinding
import com.cysafen.white_label_hce.usecase.enrolment.EnrolmentActivity
import com.cysafen.white_label_hce.usecase.enrolment.EnrolmentViewModel

abstract class AbstractWelcomeFragment : AbstractConnectivityFragment() {

    protected lateinit var binding: FragmentWelcomeBinding
    protected lateinit var activityViewModel: AbstractSDKViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentWelcomeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The view model is scoped to the host activity, so it is shared with the activity and its
        // other fragments; the cast throws if the host is not an EnrolmentActivity.
        activityViewModel = ViewModelProvider(activity as EnrolmentActivity)[EnrolmentViewModel::class.java]
    }

    /**
     * Notify activity to navigate to enrolment steps
     */
    protected fun navigateToEnrolmentSteps() {
        // If no welcome listener has been set, the call does nothing.
        activityViewModel.welcomeActionListener.value?.onSDKNotEnrolled(this)
    }

}

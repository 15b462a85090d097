/*
 * Base fragment for the waiting screen: it inflates the shared waiting layout, then picks the view
 * model scoped to the host activity by checking whether that host is an enrolment or a lifecycle
 * activity. It registers itself as that view model's activity event listener, so the view model's
 * events arrive through the callbacks below. Back presses are forwarded to the back-navigation
 * listener the view model currently holds. Of the event callbacks, only onNavigateUpRequired does
 * anything here; the rest are empty hooks that subclasses may override.
 */
package com.cysafen.white_label_hce.common.fragment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.cysafen.cbp.application.Failure
import com.cysafen.cbp.wallet.common.model.CvmType
import com.cysafen.cbp.wallet.transactions.model.Transaction
import com.cysafen.white_label_hce.common.enumeration.CustomError
import com.cysafen.white_label_hce.common.listeners.IActivityEventListener
import com.cysafen.white_label_hce.common.listeners.IFragmentBackNavigationListener
import com.cysafen.white_label_hce.common.manager.ErrorManager
import com.cysafen.white_label_hce.common.viewmodel.AbstractSDKViewModel
import com.cysafen.white_label_hce.databinding.FragmentWaitingScreenBinding
import com.cysafen.white_label_hce.usecase.enrolment.EnrolmentActivity
import com.cysafen.white_label_hce.usecase.enrolment.EnrolmentViewModel
import com.cysafen.white_label_hce.usecase.lifecycle.LifeCycleViewModel
import com.cysafen.white_label_hce.usecase.lifecycle.activity.LifeCycleActivity
import com.cysafen.white_label_hce.utils.BackNavigationDispatcher
import java.util.ArrayList

/**
 * Base Fragment class for screens where the user is waiting for the application
 * to process or receive an update.
 */
abstract class WaitMachine : Fragment(), IActivityEventListener {
    /**
     * Set in onCreateView, so reading it before the view is created throws, as with any
     * uninitialised lateinit property.
     */
    lateinit var binding: FragmentWaitingScreenBinding
    /**
     * Assigned in onViewCreated; it is the activity-scoped instance, so the host activity and its
     * other fragments see the same object.
     */
    lateinit var activityViewModel: AbstractSDKViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentWaitingScreenBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Passing the activity as the ViewModelProvider owner returns the view model instance
        // already kept for that activity, or creates one.
        when (activity) {
            is EnrolmentActivity -> {
                activityViewModel = ViewModelProvider(activity as FragmentActivity)[EnrolmentViewModel::class.java]
            }
            is LifeCycleActivity -> {
                activityViewModel = ViewModelProvider(activity as FragmentActivity)[LifeCycleViewModel::class.java]
            }
            else -> {
                // Any other host gets ErrorManager with ACTIVITY_NOT_EXPECTED and this fragment's
                // nav controller; if context is null, nothing is done.
                context?.let {
                    ErrorManager(
                        context = it,
                        error = CustomError.ACTIVITY_NOT_EXPECTED,
                        navController = findNavController()
                    )
                }
            }
        }

        // Must run after the view model is chosen, because the listener is registered on that
        // instance.
        activityViewModel.setActivityEventListener(this)

        // The listener is read from fragmentBackListener at press time, not at setup; a null value
        // skips backWaiting through the safe call.
        BackNavigationDispatcher.onBackPressed(activity, this) {
            (activityViewModel.fragmentBackListener.value as IFragmentBackNavigationListener?)?.backWaiting(it)
        }
    }

    private fun closeScreen() {
        // The post runs the navigation on the UI thread. If the view is already gone, nothing is
        // posted and the request is dropped.
        view?.post {
            findNavController().navigateUp()
        }
    }

    override fun onNavigateUpRequired() {
        closeScreen()
    }

    /**
     * The remaining overrides are deliberate no-ops; being overrides, they stay open for
     * subclasses.
     */
    override fun onCardStatusReady() {
    }

    override fun onCardStatusNotPersonalized(intent: Intent) {
    }

    override fun onNotifyStepUpAvailableEvent(intent: Intent, status: Boolean, activity: AppCompatActivity) {
    }

    override fun onCVMSettingEvent(intent: Intent, cvmList: ArrayList<CvmType>) {
    }

    override fun onStartContactlessPaymentPin(pinCode: ByteArray) {
    }

    override fun onBiometricAuthenticationSucceed(context: Context) {
    }

    override fun onBiometricAuthenticationFailed(context: Context, intent: Intent, failure: Failure?) {
    }

    override fun onBiometricAuthenticationStarted() {
    }

    override fun onPayOkReceived() {
    }

    override fun onPayKoReceived() {
    }
}

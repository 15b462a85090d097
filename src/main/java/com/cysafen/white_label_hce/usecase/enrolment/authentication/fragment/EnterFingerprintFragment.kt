/*
 * Runs the fingerprint step for two kinds of host activity. The skip button's navigation action
 * depends on the host. The activate button picks one of two authentication paths from a stored
 * preference. Under EnrolmentActivity the screen also starts enrolment progress and shows the
 * shared progress value in its bar. Every navigation goes through setFingerprintNavigation, which
 * asks the SDK for the MPA status first. Failures from either authentication path reach
 * ErrorManager through manageAuthenticationFailure.
 */
package com.cysafen.white_label_hce.usecase.enrolment.authentication.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.cysafen.cbp.application.Failure
import com.cysafen.cbp.wallet.common.model.CvmType
import com.cysafen.cbp.wallet.common.model.MpaStatus
import com.cysafen.white_label_hce.R
import com.cysafen.white_label_hce.common.dialog.FingerprintDialog
import com.cysafen.white_label_hce.common.enumeration.CustomError
import com.cysafen.white_label_hce.common.enumeration.NavigationAction
import com.cysafen.white_label_hce.common.manager.ErrorManager
import com.cysafen.white_label_hce.common.manager.FingerprintManager
import com.cysafen.white_label_hce.common.manager.INavigationMethods
import com.cysafen.white_label_hce.common.manager.SDKManager
import com.cysafen.white_label_hce.common.receiver.IntentReceiver
import com.cysafen.white_label_hce.databinding.FragmentEnterFingerprintBinding
import com.cysafen.white_label_hce.usecase.enrolment.EnrolmentActivity
import com.cysafen.white_label_hce.usecase.enrolment.EnrolmentViewModel
import com.cysafen.white_label_hce.usecase.lifecycle.activity.LifeCycleActivity
import com.cysafen.white_label_hce.utils.BiometricHelper
import com.cysafen.white_label_hce.utils.buildToast
import com.cysafen.white_label_hce.utils.getStringFromContext
import com.cysafen.white_label_hce.utils.restartApp
import com.cysafen.white_label_hce.utils.setProgressBarUI
import com.cysafen.white_label_hce.utils.UserPreferences

internal class EnterFingerprintFragment : Fragment() {
    /**
     * Assigned in onCreateView, so it must not be read before the view exists.
     */
    private lateinit var binding: FragmentEnterFingerprintBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentEnterFingerprintBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        if (activity is EnrolmentActivity) {
            // activityViewModels scopes the view model to the host activity, so its progress state
            // is shared with the activity and its other fragments.
            val viewModel by activityViewModels<EnrolmentViewModel>()
            activity?.let { activity ->
                viewModel.progressEnrolment(requireContext())
                // Bound to viewLifecycleOwner so updates stop once this view is destroyed and
                // never touch a binding from an earlier view.
                viewModel.barProgress.observe(this.viewLifecycleOwner) {
                    setProgressBarUI(activity, binding.enrollFingerprintProgressBarInc.progressBar, it)
                }
            }
            binding.biometricSkip.setOnClickListener {
                // Both hosts reach setFingerprintNavigation through INavigationMethods; the two
                // skip listeners differ only in the action passed.
                activity.let {
                    setFingerprintNavigation(
                        it as EnrolmentActivity,
                        NavigationAction.ENTER_FINGERPRINT_GO_TO_PROGRESS_SCREEN,
                    )
                }
            }
        } else if (activity is LifeCycleActivity) {
            binding.biometricSkip.setOnClickListener {
                activity.let {
                    setFingerprintNavigation(
                        it as LifeCycleActivity,
                        NavigationAction.FINGERPRINT_GO_BACK_SETTINGS,
                    )
                }
            }
        } else {
            // For any other host no skip listener is attached, but the activate button below is
            // still wired.
            ErrorManager(
                context = requireContext(),
                error = CustomError.ACTIVITY_NOT_EXPECTED,
            )
        }
        binding.activateButtonBiometric.setOnClickListener {
            // True sends the user through the SDK's CVM activation; false runs the local
            // capability check followed by the fingerprint dialog.
            if (UserPreferences.isActivateCvmMain(requireContext())) {
                launchBiometricAuthent()
            } else {
                launchFingerprintAuthent()
            }
        }
    }

    private fun setFingerprintNavigation(
        activityReference: INavigationMethods,
        navigationAction: NavigationAction,
    ) {
        // Navigation happens only inside the status callback and only for REGISTERED; any other
        // status leaves the screen in place.
        SDKManager.getMpaStatus {
            when (it) {
                MpaStatus.REGISTERED -> activityReference.runNavigationActionFromFragment(this@EnterFingerprintFragment, navigationAction)
                else -> {
                    // Not registered: release the intent lock instead of navigating
                    activity?.runOnUiThread {
                        IntentReceiver.intentMutex.unlock(activity?.window)
                    }
                }
            }
        }
    }

    private fun launchFingerprintAuthent() {
        // The listener is set on BiometricHelper before the check starts so the check's result is
        // delivered here. A Kotlin Result is either success or failure, so exactly one branch
        // runs. A failure's exception is dropped if the fragment no longer has a context.
        BiometricHelper.checkBiometricCapabilitiesListener = { result ->
            if (result.isSuccess) {
                launchFingerprintAuthentication()
            }
            result.exceptionOrNull()?.let {
                context?.let { context ->
                    manageAuthenticationFailure(context, it, null)
                }
            }
        }
        BiometricHelper.checkBiometricCapabilities(requireContext())
    }

    private fun launchBiometricAuthent() {
        // The SDK reports back through two callbacks. On success it shows a toast and then moves
        // to the progress screen. On failure it shows a toast and hands the SDK Failure to the
        // error handler.
        SDKManager.activateCvmBio(
            cvmType = CvmType.FINGERPRINT,
            {
                buildToast(
                    context,
                    getStringFromContext(context, R.string.fp_authentication_succeeded),
                    0,
                )
                setFingerprintNavigation(
                    activity as EnrolmentActivity,
                    NavigationAction.ENTER_FINGERPRINT_GO_TO_PROGRESS_SCREEN,
                )
            },
            {
                buildToast(
                    context,
                    getStringFromContext(context, R.string.fp_authentication_failed),
                    0,
                )
                context?.let { context -> manageAuthenticationFailure(context, null, it) }
            },
            fragment = this,
        )
    }

    /**
     * Callers pass one of the two values. The capability check passes (ctx, exception, null),
     * which takes the first branch and maps the Throwable to a CustomError. The SDK activation
     * passes (ctx, null, failure), which hands that Failure to ErrorManager.
     */
    private fun manageAuthenticationFailure(
        ctx: Context,
        error: Throwable?,
        failure: Failure?,
    ) {
        if (error != null) {
            ErrorManager(ctx, CustomError.getByThrowable(error))
        } else {
            ErrorManager(ctx, failure)
        }
    }

    private fun launchFingerprintAuthentication() {
        // A new FingerprintManager is made for each dialog. The first callback hides the error row
        // and navigates. The second shows the error row and does not navigate.
        FingerprintDialog(
            requireContext(),
            requireActivity(),
            FingerprintManager(),
        ).useFingerprintDialog(
            {
                binding.confidentialCodeErrorLl.visibility = View.GONE
                setFingerprintNavigation(
                    activity as EnrolmentActivity,
                    NavigationAction.ENTER_FINGERPRINT_GO_TO_PROGRESS_SCREEN,
                )
            },
            {
                binding.confidentialCodeErrorLl.visibility = View.VISIBLE
            },
        )
    }

    /**
     * Asks the SDK for the terms URL and passes it on under "termsURL", the same key
     * EnterFingerprintFragmentDirections writes. On failure the error dialog's primary action
     * restarts the app. Nothing happens if context is null.
     */
    private fun prepareNavigationToTermsScreen(context: Context?) {
        context?.let { ctx ->
            SDKManager.getTCs(
                successAction = { termsURL ->
                    val bundle = Bundle()
                    bundle.putString("termsURL", termsURL)
                    (activity as EnrolmentActivity).runNavigationActionFromFragmentWithBundle(
                        this,
                        NavigationAction.ENTER_FINGERPRINT_GO_TO_TERMS,
                        bundle,
                    )
                },
                failureAction = {
                    ErrorManager(
                        ctx,
                        it,
                        primaryAction = { restartApp(ctx) },
                    )
                },
            )
        }
    }
}

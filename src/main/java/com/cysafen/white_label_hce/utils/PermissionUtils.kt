/*
 * Runs an onboarding chain on a fragment. It asks for notification consent, then checks NFC, then
 * asks the system to make ContactlessEntryPoint the default payment service, then asks for
 * fine-location permission, and finally navigates to the lifecycle screen, showing a tutorial
 * first during enrolment. Most steps pass to the next one from both their accept and their decline
 * callbacks. The state lives in the companion object: the launcher and callbacks stored by
 * registerPermissionsRequests, plus a LiveData that a broadcast receiver updates with the NFC
 * adapter state. registerPermissionsRequests must run before the chain reaches the payment step,
 * because the lateinit launcher is only assigned there.
 */
package com.cysafen.white_label_hce.utils

import android.Manifest
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.nfc.NfcAdapter
import android.nfc.NfcManager
import android.nfc.cardemulation.CardEmulation
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.cysafen.cbp.application.ContactlessEntryPoint
import com.cysafen.white_label_hce.R
import com.cysafen.white_label_hce.common.enumeration.CustomError
import com.cysafen.white_label_hce.common.enumeration.NavigationAction
import com.cysafen.white_label_hce.common.manager.DialogManager
import com.cysafen.white_label_hce.common.manager.ErrorManager
import com.cysafen.white_label_hce.enumeration.AcceptableFeatures
import com.cysafen.white_label_hce.usecase.enrolment.EnrolmentActivity
import com.cysafen.white_label_hce.usecase.enrolment.tutorial.fragment.TutorialDialogFragment
import com.cysafen.white_label_hce.usecase.lifecycle.activity.LifeCycleActivity

class PermissionUtils {

    companion object {

        /**
         * Starts at false and only mReceiver changes it, through postValue, so updates reach
         * observers on the main thread. An observer attached in checkAndRequestNFC first receives
         * the current value.
         */
        private val nfcIsActivated = MutableLiveData<Boolean>(false)
        /**
         * Maps adapter-state broadcasts onto nfcIsActivated. Transitional states such as turning
         * on or turning off match neither branch and leave the value unchanged. A missing extra
         * defaults to STATE_OFF and so posts false.
         */
        val mReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent) {
                val action = intent.action
                if (NfcAdapter.ACTION_ADAPTER_STATE_CHANGED == action) {
                    when (intent.getIntExtra(
                        NfcAdapter.EXTRA_ADAPTER_STATE,
                        NfcAdapter.STATE_OFF
                    )
                    ) {
                        NfcAdapter.STATE_OFF -> nfcIsActivated.postValue(false)
                        NfcAdapter.STATE_ON -> nfcIsActivated.postValue(true)
                    }
                }
            }
        }

        // region Launchers
        private lateinit var onReadyToNavigate: () -> Unit
        /**
         * Assigned by registerPermissionsRequests and launched by
         * checkAndRequestDefaultPaymentApp. Reaching that step before registration throws
         * UninitializedPropertyAccessException.
         */
        private lateinit var paymentAppRequestLauncher: ActivityResultLauncher<Intent>
        private var navigateOrDisplayTuto: (() -> Unit)? = null
        // endregion

        fun registerPermissionsRequests(activity: Activity, fragment: Fragment, onReadyToNavigate: () -> Unit = {}) {
            // Stored in the companion, so a later registration replaces the callback that
            // displayTutorial invokes when the tutorial closes.
            PermissionUtils.onReadyToNavigate = onReadyToNavigate
            // The chain moves on to the location check whatever the default-payment screen
            // returns, RESULT_OK or not.
            paymentAppRequestLauncher = setupActivityForResultLauncher(
                fragment,
                { checkAndRequestGeolocation(activity, fragment) },
                { checkAndRequestGeolocation(activity, fragment) }
            )
            navigateOrDisplayTuto = { navigateToHomeOrDisplayTutorial(fragment) }
            // registerForActivityResult, used by setupActivityForResultLauncher, throws once the
            // fragment has reached STARTED, so this method belongs in the fragment's creation
            // path.
            registerAcceptableFeature(activity, fragment)
        }

        private fun registerAcceptableFeature(activity: Activity, fragment: Fragment) {

            // Whether location is granted or denied, the chain ends in navigation; a denial only
            // adds a toast first.
            AcceptableFeatures.GEOLOCATION.registerActivityResult(fragment,
                { navigateToHomeOrDisplayTutorial(fragment) },
                {
                    buildToast(activity, R.string.location_permission_not_granted, Toast.LENGTH_SHORT, true)
                    navigateToHomeOrDisplayTutorial(fragment)
                })

            // On API 33 and up, the notification permission result resumes the chain at the NFC
            // check. The fragment's view lifecycle owner scopes the NFC state observer.
            AcceptableFeatures.NOTIFICATION.registerActivityResult(fragment,
                {
                    checkAndRequestNFC(activity, fragment.viewLifecycleOwner, { checkAndRequestDefaultPaymentApp(activity) }, { checkAndRequestDefaultPaymentApp(activity) })
                },
                {
                    buildToast(activity, R.string.notification_permission_not_granted, Toast.LENGTH_SHORT)
                    checkAndRequestNFC(activity, fragment.viewLifecycleOwner, { checkAndRequestDefaultPaymentApp(activity) }, { checkAndRequestDefaultPaymentApp(activity) })
                })
        }

        // region Waiting
        private fun displayTutorial(fragment: Fragment, navigateToLifecycle: () -> Unit) {
            val tutorialDialogFragment = TutorialDialogFragment()
            tutorialDialogFragment.setStyle(
                DialogFragment.STYLE_NORMAL,
                android.R.style.ThemeOverlay
            )
            tutorialDialogFragment.dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // This is the fragment tag, which is separate from the result key the listener below
            // waits for.
            tutorialDialogFragment.show(fragment.childFragmentManager, "tutorial_dismissed_tag")

            // Fires when a result with key tutorial_dismissed reaches the child fragment manager.
            // It is bound to the view lifecycle, so it is removed when the view is destroyed.
            fragment.childFragmentManager.setFragmentResultListener(
                "tutorial_dismissed",
                fragment.viewLifecycleOwner
            ) { _, _ ->
                onReadyToNavigate.invoke()
                tutorialDialogFragment.dismiss()
                // Navigation runs on the main thread 1500 ms after the tutorial is dismissed.
                Handler(Looper.getMainLooper()).postDelayed({ navigateToLifecycle() }, 1500)
            }
        }

        private fun navigateToHomeOrDisplayTutorial(fragment: Fragment) {

            // A fragment with no activity does nothing. An EnrolmentActivity host shows the
            // tutorial before navigating, a LifeCycleActivity host navigates at once, and any
            // other host reports ACTIVITY_NOT_EXPECTED through ErrorManager.
            fragment.activity?.let { activity ->
                when (activity) {
                    is EnrolmentActivity -> displayTutorial(fragment) { activity.runNavigationActionFromFragment(fragment, NavigationAction.WAITING_SCREEN_GO_TO_LIFECYCLE) }
                    is LifeCycleActivity -> activity.runNavigationActionFromFragment(fragment, NavigationAction.WAITING_SCREEN_GO_TO_LIFECYCLE)
                    else -> ErrorManager(activity, CustomError.ACTIVITY_NOT_EXPECTED)
                }
            }

        }
        // endregion

        // region NOTIFICATIONS
        fun checkAndRequestNotifications(context: Context, lifecycleOwner: LifecycleOwner) {
            // POST_NOTIFICATIONS is a runtime permission only from API 33 (TIRAMISU); on older
            // versions, consent is a flag kept in UserPreferences.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                if (!isPermissionGranted(context, Manifest.permission.POST_NOTIFICATIONS)) {
                    // Allow starts the system permission request. Its result arrives through the
                    // NOTIFICATION callback set in registerAcceptableFeature, which continues to
                    // NFC, so this action does not call checkAndRequestNFC itself.
                    DialogManager(
                        context = context,
                        title = getStringFromContext(context, R.string.allow_notifs_title),
                        userMessage = getStringFromContext(context, R.string.allow_notifs_msg),
                        positiveButtonText = getStringFromContext(context, R.string.allow),
                        secondButtonText = getStringFromContext(context, R.string.dont_allow),
                        primaryAction = {
                            AcceptableFeatures.NOTIFICATION.askPermission()
                            it.dismiss()
                        },
                        secondaryAction = {
                            UserPreferences.switchNotificationsAllowed(context, false)
                            it.dismiss()
                            checkAndRequestNFC(context, lifecycleOwner, { checkAndRequestDefaultPaymentApp(context) }, { checkAndRequestDefaultPaymentApp(context) })
                        }
                    )
                } else {
                    // The permission is already granted, so the dialog is skipped and the chain
                    // goes straight to NFC.
                    checkAndRequestNFC(context, lifecycleOwner, { checkAndRequestDefaultPaymentApp(context) }, { checkAndRequestDefaultPaymentApp(context) })
                }
            } else {
                // Below API 33, allowed means only the stored preference. Both buttons save the
                // choice and continue to NFC.
                if (!UserPreferences.areNotificationsAllowed(context)) {
                    DialogManager(
                        context = context,
                        title = getStringFromContext(context, R.string.allow_notifs_title),
                        userMessage = getStringFromContext(context, R.string.allow_notifs_msg),
                        positiveButtonText = getStringFromContext(context, R.string.allow),
                        secondButtonText = getStringFromContext(context, R.string.dont_allow),
                        primaryAction = {
                            UserPreferences.switchNotificationsAllowed(context, true)
                            it.dismiss()
                            checkAndRequestNFC(context, lifecycleOwner, { checkAndRequestDefaultPaymentApp(context) }, { checkAndRequestDefaultPaymentApp(context) })
                        },
                        secondaryAction = {
                            UserPreferences.switchNotificationsAllowed(context, false)
                            it.dismiss()
                            checkAndRequestNFC(context, lifecycleOwner, { checkAndRequestDefaultPaymentApp(context) }, { checkAndRequestDefaultPaymentApp(context) })
                        }
                    )
                } else {
                    // The stored preference is rewritten as true, then the chain continues.
                    UserPreferences.switchNotificationsAllowed(context, true)
                    checkAndRequestNFC(context, lifecycleOwner, { checkAndRequestDefaultPaymentApp(context) }, { checkAndRequestDefaultPaymentApp(context) })
                }
            }
        }
        // endregion

        // region NFC
        fun checkAndRequestNFC(context: Context, lifecycleOwner: LifecycleOwner, onNFCActivated: () -> Unit = {}, onNFCActivationDeclined: () -> Unit = {}) {
            // Registers the adapter-state receiver on the application context of the current
            // activity on each call. With no current activity, nothing is registered and
            // nfcIsActivated keeps its last value.
            ActivityContextProvider.currentActivity?.applicationContext?.registerReceiver(mReceiver, IntentFilter(NfcAdapter.ACTION_ADAPTER_STATE_CHANGED), Context.RECEIVER_EXPORTED)
            try {
                val nfcManager = context.getSystemService(Context.NFC_SERVICE) as NfcManager
                // On a device without NFC this is null, and reading isEnabled throws
                // NullPointerException. The exception is caught below, so neither callback runs.
                val nfcAdapter = nfcManager.defaultAdapter
                if (nfcAdapter.isEnabled.not()) {
                    // Activate opens the system NFC settings and keeps the dialog open until the
                    // adapter reports on. Later dismisses the dialog and calls the decline
                    // callback.
                    DialogManager(
                        context = context,
                        title = getStringFromContext(context, R.string.this_app_uses_nfc),
                        userMessage = getStringFromContext(context, R.string.nfc_is_deactivated),
                        overridingXmlView = R.layout.request_nfc_dialog,
                        positiveButtonText = getStringFromContext(context, R.string.activate),
                        secondButtonText = getStringFromContext(context, R.string.later),
                        primaryAction = { nfcActivationAlert ->
                            ContextCompat.startActivity(context, Intent(Settings.ACTION_NFC_SETTINGS), null)
                            nfcIsActivated.observe(lifecycleOwner) { isActivated ->
                                if (isActivated) {
                                    // Since LiveData replays its current value, an adapter already
                                    // reported as on dismisses the dialog as soon as the observer
                                    // is attached.
                                    nfcActivationAlert.dismiss()
                                    onNFCActivated()
                                }
                            }
                        },
                        secondaryAction = {
                            it.dismiss()
                            onNFCActivationDeclined()
                        }
                    )
                } else {
                    onNFCActivated()
                }
            } catch (e: NullPointerException) {
                // No NFC adapter on this device: nothing to request
            }
        }
        // endregion

        // region DefaultPaymentApp
        private fun checkAndRequestDefaultPaymentApp(context: Context) {
            val intent = Intent()
            // Asks the system to make ContactlessEntryPoint the default service in the payment
            // category. The answer returns through paymentAppRequestLauncher, and both of its
            // callbacks lead to checkAndRequestGeolocation.
            intent.action = CardEmulation.ACTION_CHANGE_DEFAULT
            intent.putExtra(
                CardEmulation.EXTRA_SERVICE_COMPONENT, ComponentName(
                    context,
                    ContactlessEntryPoint::class.java
                )
            )
            intent.putExtra(CardEmulation.EXTRA_CATEGORY, CardEmulation.CATEGORY_PAYMENT)
            paymentAppRequestLauncher.launch(intent)
        }
        // endregion

        // region Geolocation
        private fun checkAndRequestGeolocation(activity: Activity, fragment: Fragment) {
            // The dialog has only an OK button, which requests the permission; the GEOLOCATION
            // callback handles the result. If the permission is already granted, the code
            // navigates directly.
            if (isPermissionGranted(activity, Manifest.permission.ACCESS_FINE_LOCATION).not()) {
                DialogManager(
                    context = activity,
                    title = getStringFromContext(activity, R.string.allow_geolocation_title),
                    userMessage = getStringFromContext(activity, R.string.client_name) + " " + getStringFromContext(activity, R.string.allow_geolocation_msg),
                    positiveButtonText = getStringFromContext(activity, R.string.ok_txt),
                    primaryAction = {
                        AcceptableFeatures.GEOLOCATION.askPermission()
                        it.dismiss()
                    }
                )
            } else {
                navigateToHomeOrDisplayTutorial(fragment)
            }
        }
        // endregion

        fun isPermissionGranted(context: Context, permission: String): Boolean {
            // checkSelfPermission returns either PERMISSION_GRANTED or PERMISSION_DENIED, and only
            // the first counts as granted.
            return ActivityCompat.checkSelfPermission(
                context,
                permission
            ) == PackageManager.PERMISSION_GRANTED
        }

        /**
         * Uses the single-permission contract: a true result calls onGranted and a false one calls
         * onDeclined. Like the method below, it must be called before the fragment reaches
         * STARTED.
         */
        fun setupPermissionsLauncher(fragment: Fragment, onGranted: () -> Unit = {}, onDeclined: () -> Unit = {}): ActivityResultLauncher<String> {
            val permissionRequestLauncher =
                fragment.registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
                    if (isGranted) {
                        onGranted()
                    } else {
                        onDeclined()
                    }
                }

            return permissionRequestLauncher
        }

        /**
         * RESULT_OK calls onGranted. Any other code, including RESULT_CANCELED when the user backs
         * out of the launched screen, calls onDeclined.
         */
        fun setupActivityForResultLauncher(fragment: Fragment, onGranted: () -> Unit = {}, onDeclined: () -> Unit = {}): ActivityResultLauncher<Intent> {
            val permissionRequestLauncher =
                fragment.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { activityResult ->
                    if (activityResult.resultCode == Activity.RESULT_OK) {
                        onGranted()
                    } else {
                        onDeclined()
                    }
                }

            return permissionRequestLauncher
        }

    }
}

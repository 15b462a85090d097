/*
 * Builds the settings screen of the lifecycle flow. It inflates the view binding, fills the sound,
 * notification and fast payment switches from UserPreferences, and wires each row to a handler
 * that saves a choice, opens a dialog, requests a home-screen widget or navigates. bindElements is
 * the single entry point and runs from both onViewCreated and onViewStateRestored, so handlers are
 * reattached and switch states are reread from preferences after any restored view state. Each
 * handler reads the context when it fires and does nothing if the fragment is detached.
 */
package com.cysafen.white_label_hce.usecase.lifecycle.fragment

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.cysafen.white_label_hce.R
import com.cysafen.white_label_hce.common.manager.DialogManager
import com.cysafen.white_label_hce.common.manager.SDKManager
import com.cysafen.white_label_hce.databinding.FragmentSettingsBinding
import com.cysafen.white_label_hce.enumeration.AcceptableFeatures
import com.cysafen.white_label_hce.usecase.enrolment.tutorial.fragment.TutorialFastAccessDialogFragment
import com.cysafen.white_label_hce.usecase.lifecycle.LifeCycleViewModel
import com.cysafen.white_label_hce.utils.getSimpleActivityName
import com.cysafen.white_label_hce.utils.getStringFromContext
import com.cysafen.white_label_hce.utils.TerminateReason
import com.cysafen.white_label_hce.utils.UserPreferences
import com.cysafen.white_label_hce.utils.user_monitoring.ShiftStrategy
import com.cysafen.white_label_hce.widget.LoyaltyWidgetProvider
import com.cysafen.white_label_hce.widget.PaymentWidgetProvider
import com.google.android.material.snackbar.Snackbar

class SettingsFragment : Fragment() {

    /**
     * Assigned in onCreateView; any access before that throws, so bindElements must only run once
     * the view exists.
     */
    private lateinit var binding: FragmentSettingsBinding

    /**
     * Scoped to the host activity, so the flag cleared during deactivation is seen by other
     * fragments sharing the same activity view model.
     */
    private val activityViewModel: LifeCycleViewModel by activityViewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AcceptableFeatures.NOTIFICATION.registerActivityResult(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentSettingsBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindElements()
    }

    /**
     * Runs after onViewCreated, once the framework has restored saved view state that could leave
     * switches at their saved positions; rebinding sets them back to the stored preferences.
     */
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        bindElements()
    }

    private fun bindElements() {
        context?.let {
           // On the first pass the switches are set before their listeners are attached, so
           // nothing is written. On the second pass the earlier listeners are still attached and
           // fire only if a value changes, saving the value just read.
           binding.itemSoundSettings.switchSoundSettings.isChecked = UserPreferences.isSoundAllowed(it)
            // From Android 13 the switch is on only when the app preference is on and the system
            // also allows notifications. For example, preference true with notifications blocked
            // gives an unchecked switch. Earlier versions use the preference alone.
            binding.itemNotifSettings.switchNotifSettings.isChecked = if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                UserPreferences.areNotificationsAllowed(it) && NotificationManagerCompat.from(it).areNotificationsEnabled()
            } else {
                UserPreferences.areNotificationsAllowed(it)
            }
            binding.itemFastPaymentSettings.switchFastPaymentSettings.isChecked = UserPreferences.isFastPaymentEnabled(it)
        }

        // The toolbar back arrow pops to the previous destination in the nav graph.
        binding.toolbarSettings.setNavigationOnClickListener {
            findNavController().navigateUp()
        }
        manageFastAccess()
        manageDeactivate()
        manageSounds()
        manageNotification()
        manageFastPayment()
        managePaymentWidget()
        manageLoyaltyWidget()
    }

    private fun manageSounds() {
        binding.itemSoundSettings.switchSoundSettings.setOnCheckedChangeListener {_, isChecked ->
            context?.also {
                UserPreferences.switchIsSoundAllowed(it, isChecked)
            }
        }
    }

    private fun managePaymentWidget() {
        binding.itemPaymentWidgetSettings.clickableWidgetButton.setOnClickListener {
            context?.let {
                // getSystemService may return null, in which case no pin request is made.
                ContextCompat.getSystemService(it, AppWidgetManager::class.java)?.let { widgetManager ->
                    val widgetProvider = ComponentName(it, PaymentWidgetProvider::class.java)

                    // Launchers that cannot pin widgets report false here, and no request is sent.
                    if (widgetManager.isRequestPinAppWidgetSupported) {
                        val pinnedWidgetCallbackIntent = Intent(it, PaymentWidgetProvider::class.java)
                        pinnedWidgetCallbackIntent.action = "paymentWidgetAdded"
                        // Android 12 (API 31) and later require an explicit mutability flag.
                        // FLAG_MUTABLE lets the system add the new widget's id to this intent,
                        // which is broadcast to PaymentWidgetProvider with this action once the
                        // user confirms pinning.
                        val successCallback = PendingIntent.getBroadcast(it, 3110, pinnedWidgetCallbackIntent, if (Build.VERSION.SDK_INT >= 31)  PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE else PendingIntent.FLAG_UPDATE_CURRENT)

                        widgetManager.requestPinAppWidget(widgetProvider, Bundle(), successCallback)
                    }
                }
                showWidgetSnackbar()
            }
        }
    }

    private fun manageLoyaltyWidget() {
        binding.itemLoyaltyWidgetSettings.clickableWidgetButton.setOnClickListener {
            context?.let {
                ContextCompat.getSystemService(it, AppWidgetManager::class.java)?.let { widgetManager ->
                    val widgetProvider = ComponentName(it, LoyaltyWidgetProvider::class.java)

                    if (widgetManager.isRequestPinAppWidgetSupported) {
                        val pinnedWidgetCallbackIntent = Intent(it, LoyaltyWidgetProvider::class.java)
                        pinnedWidgetCallbackIntent.action = "loyaltyWidgetAdded"
                        // From API 31 the intent is marked mutable so the system can add the
                        // widget id. The broadcast reaches LoyaltyWidgetProvider with this action
                        // after the user confirms.
                        val successCallback = PendingIntent.getBroadcast(it, 8626, pinnedWidgetCallbackIntent, if (Build.VERSION.SDK_INT >= 31)  PendingIntent.FLAG_MUTABLE else 0)

                        widgetManager.requestPinAppWidget(widgetProvider, Bundle(), successCallback)
                        // Shown right after the request is sent, before the user has accepted or
                        // declined the launcher prompt.
                        showWidgetSnackbar()
                    }
                }
            }
        }
    }

    private fun manageFastAccess() {
        binding.itemFastAccessSettings.clickableFastAccessButton.setOnClickListener {
            // Shown through the child fragment manager, so the tutorial dialog belongs to this
            // fragment and is removed with it.
            TutorialFastAccessDialogFragment().show(childFragmentManager, "TutorialFastAccessDialogFragment")
        }
    }

    private fun manageDeactivate() {
        binding.itemDeactivateSettings.clickableDeactivateButton.setOnClickListener {
            context?.also {
                val terminateReason = TerminateReason.DEACTIVATE_SERVICE
                // The shift key is recorded as soon as the row is tapped, before the user picks
                // either dialog button. It is tagged with the host activity name and this
                // fragment's name.
                ShiftStrategy.getInstance(it).setLastUserShiftKey(activity.getSimpleActivityName(), "SettingsFragment", terminateReason)
                // The positive button only closes the dialog. The second button first clears
                // showErrorDialogIfStoppedEventReceived on the shared view model. It then asks
                // SDKManager to terminate and restart with the DEACTIVATE_SERVICE reason text, and
                // dismisses the dialog on both success and failure.
                DialogManager(
                    it,
                    getStringFromContext(it, R.string.alert_title_settings),
                    getStringFromContext(it, R.string.alert_message_settings),
                    isCancelable = true,
                    positiveButtonText = getStringFromContext(it, R.string.alert_positive_settings),
                    secondButtonText = getStringFromContext(it, R.string.alert_negative_settings),
                    primaryAction = {dialog ->  dialog.dismiss() },
                    secondaryAction = { dialog ->
                        activityViewModel.showErrorDialogIfStoppedEventReceived = false
                        SDKManager.terminateAppAndRestart(
                            it,
                            successAction = {
                                dialog.dismiss()
                            },
                            failureAction = { _ ->
                                dialog.dismiss()
                            },
                            reason = terminateReason.reason
                        )
                    }
                )
            }
        }
    }

    // region NOTIFICATION
    private fun manageNotification() {
        // Checking the switch on Android 13 or later while the system blocks notifications does
        // not save true. Instead the switch is flipped back and a dialog offers the app's system
        // notification page. Unchecking, or checking while notifications are allowed, saves the
        // value directly.
        binding.itemNotifSettings.switchNotifSettings.setOnCheckedChangeListener {_, isChecked ->
            context?.also { context ->

                if(isChecked && !NotificationManagerCompat.from(context).areNotificationsEnabled()
                    && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {

                    // Setting false here re-enters this listener with isChecked false, so the else
                    // branch stores false in preferences.
                    binding.itemNotifSettings.switchNotifSettings.isChecked = false
                    DialogManager(
                        context,
                        getStringFromContext(context, R.string.notification_permission_title_popup),
                        getStringFromContext(context, R.string.notification_permission_message_popup),
                        true,
                        positiveButtonText = getStringFromContext(context, R.string.notification_permission_ok_button_popup),
                        primaryAction = {
                            startActivity(buildNotifSettingsIntent(context))
                        }
                    )
                } else {
                    // Below Android 13 the preference is saved even if the system blocks
                    // notifications, and bindElements then shows it as on.
                    UserPreferences.switchNotificationsAllowed(context, isChecked)
                }
            }
        }
    }

    /**
     * Uses the literal values of Settings.ACTION_APP_NOTIFICATION_SETTINGS and
     * Settings.EXTRA_APP_PACKAGE to open this app's own notification page.
     */
    private fun buildNotifSettingsIntent(context: Context): Intent {
        return Intent().apply {
            action = "android.settings.APP_NOTIFICATION_SETTINGS"
            putExtra("android.provider.extra.APP_PACKAGE", context.packageName)
        }
    }
    // endregion

    private fun manageFastPayment() {
        // The choice is saved before any dialog, so closing the dialog does not undo it. The
        // informational dialog appears only when enabling.
        binding.itemFastPaymentSettings.switchFastPaymentSettings.setOnCheckedChangeListener {_, isChecked ->
            context?.also { context ->
                UserPreferences.switchIsFastPaymentEnabled(context, isChecked)

                if(isChecked) {
                    DialogManager(
                        context,
                        getStringFromContext(context, R.string.fast_payment_title_popup),
                        getStringFromContext(context, R.string.fast_payment_message_popup),
                        true,
                        positiveButtonText = getStringFromContext(context, R.string.fast_payment_ok_button_popup)
                    )
                }
            }
        }
    }

    private fun showWidgetSnackbar() {
        // Snackbar.make searches up from settingsCoordinator for a CoordinatorLayout or the
        // content view to host the bar.
        Snackbar.make(binding.settingsCoordinator, getStringFromContext(context, R.string.widget_added),
            Snackbar.LENGTH_LONG).show()
    }
}

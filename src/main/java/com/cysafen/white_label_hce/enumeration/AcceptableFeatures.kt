/*
 * Each constant ties one Android runtime permission to a string-resource key under which the
 * user's answer is kept in a private SharedPreferences file. A fragment must call
 * registerActivityResult first, which stores a RequestPermission launcher in the constant's
 * lateinit field; askPermission then launches it. The result callback records ACCEPTED or DECLINED
 * through setPref and then runs the optional callbacks. getPref reads the stored answer back, with
 * NEVER_ASKED when nothing has been written yet.
 */
package com.cysafen.white_label_hce.enumeration

import android.Manifest
import android.content.Context
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import com.cysafen.white_label_hce.R
import com.cysafen.white_label_hce.common.enumeration.FeatureAcceptanceStatus
import com.cysafen.white_label_hce.common.notifications.UserNotificationChannel
import com.cysafen.white_label_hce.utils.UserPreferences
import com.cysafen.white_label_hce.utils.getStringFromContext

enum class AcceptableFeatures {
    GEOLOCATION {
        override fun getSharedPrefKey(context: Context): Int {
            return R.string.is_geolocation_allowed
        }

        // Throws UninitializedPropertyAccessException if registerActivityResult has not yet stored
        // a launcher for this constant.
        override fun askPermission() {
            geolocRequestLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION)
        }

        override fun registerActivityResult(fragment: Fragment,
                                            permissionGranted: (() -> Unit)?,
                                            permissionNotGranted: (() -> Unit)?) {

            // When the fragment has no activity, no launcher is registered and a later
            // askPermission fails. AndroidX only accepts this registration early in the fragment's
            // lifecycle.
            fragment.activity?.let { context ->
                geolocRequestLauncher =
                    fragment.registerForActivityResult(ActivityResultContracts.RequestPermission()) {
                        // The answer is stored before the callback runs. Because apply updates the
                        // in-memory preferences at once, a callback that calls getPref already
                        // sees the new status.
                        if (it) {
                            setPref(context, FeatureAcceptanceStatus.ACCEPTED)
                            permissionGranted?.invoke()
                        } else {
                            setPref(context, FeatureAcceptanceStatus.DECLINED)
                            permissionNotGranted?.invoke()
                        }
                    }
            }
        }
    },
    NOTIFICATION {
        override fun getSharedPrefKey(context: Context): Int {
            return R.string.is_notifications_allowed
        }

        override fun askPermission() {
            notificationRequestLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
        }

        override fun registerActivityResult(fragment: Fragment,
                                            permissionGranted: (() -> Unit)?,
                                            permissionNotGranted: (() -> Unit)?) {

            fragment.activity?.let { context ->
                notificationRequestLauncher =
                    fragment.registerForActivityResult(ActivityResultContracts.RequestPermission()) {
                        // Unlike the other two constants, this result also calls into
                        // UserPreferences on a grant and UserNotificationChannel on a refusal.
                        if (it) {
                            setPref(context, FeatureAcceptanceStatus.ACCEPTED)
                            UserPreferences.switchNotificationsAllowed(context, true)
                            permissionGranted?.invoke()
                        } else {
                            setPref(context, FeatureAcceptanceStatus.DECLINED)
                            UserNotificationChannel.setAllUserNotificationChannels(
                                context,
                                false
                            )
                            permissionNotGranted?.invoke()
                        }
                    }
            }
        }
    },
    CAMERA {
        override fun getSharedPrefKey(context: Context): Int {
            return R.string.is_camera_allowed
        }

        override fun askPermission() {
            cameraRequestLauncher.launch(Manifest.permission.CAMERA)
        }

        override fun registerActivityResult(fragment: Fragment,
                                            permissionGranted: (() -> Unit)?,
                                            permissionNotGranted: (() -> Unit)?) {

            fragment.activity?.let { context ->
                cameraRequestLauncher =
                    fragment.registerForActivityResult(ActivityResultContracts.RequestPermission()) {
                        if (it) {
                            setPref(context, FeatureAcceptanceStatus.ACCEPTED)
                            permissionGranted?.invoke()
                        } else {
                            setPref(context, FeatureAcceptanceStatus.DECLINED)
                            permissionNotGranted?.invoke()
                        }
                    }
            }
        }
    };

    /**
     * Enum constants are singletons, so every fragment that registers shares these fields and the
     * last registration wins. Each constant carries all three fields but uses only its own.
     */
    internal lateinit var cameraRequestLauncher: ActivityResultLauncher<String>
    internal lateinit var geolocRequestLauncher: ActivityResultLauncher<String>
    internal lateinit var notificationRequestLauncher: ActivityResultLauncher<String>

    /**
     * Returns a string resource id rather than the key itself. getPref and setPref resolve it
     * through getStringFromContext so that both use the same key. The context parameter is not
     * used by any of the constants.
     */
    abstract fun getSharedPrefKey(context: Context): Int
    abstract fun askPermission()
    abstract fun registerActivityResult(
        fragment: Fragment,
        permissionGranted: (() -> Unit)? = null,
        permissionNotGranted: (() -> Unit)? = null
    )

    /**
     * A stored string that is not a FeatureAcceptanceStatus name makes valueOf throw
     * IllegalArgumentException. setPref writes only enum names, so its own entries always read
     * back.
     */
    internal fun getPref(context: Context): FeatureAcceptanceStatus {
        val sharedPref = context.getSharedPreferences(
            context.getStringFromContext(R.string.preference_file_key), Context.MODE_PRIVATE)
        val geolocation =
            sharedPref.getString(
                context.getStringFromContext(getSharedPrefKey(context)),
                "NEVER_ASKED"
            )
        return FeatureAcceptanceStatus.valueOf(geolocation ?: "NEVER_ASKED")
    }

    internal fun setPref(context: Context, featureAcceptance: FeatureAcceptanceStatus) {
        val sharedPref = context.getSharedPreferences(
            context.getStringFromContext(R.string.preference_file_key), Context.MODE_PRIVATE)
        // apply commits to disk asynchronously, and no result is returned.
        with (sharedPref.edit()) {
            putString(context.getStringFromContext(getSharedPrefKey(context)), featureAcceptance.name)
            apply()
        }
    }

}

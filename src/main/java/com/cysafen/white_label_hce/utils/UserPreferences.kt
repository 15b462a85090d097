/*
 * Reads and writes app-wide user settings in one private SharedPreferences file whose name comes
 * from the preference_file_key string resource, with every key also taken from a string resource.
 * Each companion function opens that file itself, so callers only need a Context and no setup call
 * comes first. Writers use apply(), which updates the in-memory values at once and saves to disk
 * in the background, so a read straight after a write already sees the new value. Toggling
 * notifications also updates the notification feature's acceptance status and all user
 * notification channels.
 */
package com.cysafen.white_label_hce.utils

import android.content.Context

import com.cysafen.white_label_hce.R
import com.cysafen.white_label_hce.common.enumeration.FeatureAcceptanceStatus
import com.cysafen.white_label_hce.common.notifications.UserNotificationChannel
import com.cysafen.white_label_hce.enumeration.AcceptableFeatures

/**
 * Holds no state of its own; every function lives in the companion object and is called on the
 * class, as in UserPreferences.isSoundAllowed(context).
 */
class UserPreferences {

    companion object {
        /**
         * Returns the stored version code, or -1 when setVersionCodePref has not yet run, so -1
         * means nothing has been stored.
         */
        fun getVersionCodePref(context: Context): Int {
            val sharedPreferences = context.getSharedPreferences(context.getStringFromContext(
                        R.string.preference_file_key), Context.MODE_PRIVATE)
            return sharedPreferences.getInt(context.getStringFromContext(
                    R.string.version_code_shared_pref),-1)
        }

        /**
         * Stores the literal 201400 rather than a value passed in, so every call writes the same
         * number.
         */
        fun setVersionCodePref(context: Context) {
            val sharedPreferences = context.getSharedPreferences(context.getStringFromContext(
                    R.string.preference_file_key), Context.MODE_PRIVATE)
            with (sharedPreferences.edit()) {
                putInt(context.getStringFromContext(R.string.version_code_shared_pref),
                        201400)
                apply()
            }
        }
        /**
         * Defaults to true when the key was never written, and the null fallback also returns
         * true, so both paths give the same answer.
         */
        fun isActivateCvmMain(context: Context) : Boolean {
            val sharedPreferences = context.getSharedPreferences(context.getStringFromContext(
                        R.string.preference_file_key), Context.MODE_PRIVATE) ?: return true
            return sharedPreferences.getBoolean(context.getStringFromContext(
                    R.string.is_activate_cvm_main), true)
        }

        /**
         * Follows the isActivateCvmMain pattern: the result is true unless the key has been stored
         * as false.
         */
        fun isStartContactlessPaymentBioMain(context: Context) : Boolean {
            val sharedPreferences = context.getSharedPreferences(context.getStringFromContext(
                    R.string.preference_file_key), Context.MODE_PRIVATE) ?: return true
            return sharedPreferences.getBoolean(context.getStringFromContext(
                    R.string.is_start_contactless_payment_bio_main), true)
        }

        /**
         * The order matters: the flag is written first, then the feature status is set, and the
         * channels are updated from areNotificationsAllowed, which reads back the value just
         * applied. For example, state = false stores false, marks NOTIFICATION as DECLINED and
         * passes false to setAllUserNotificationChannels.
         */
        fun switchNotificationsAllowed(context: Context, state: Boolean) {
            val sharedPreferences = context.getSharedPreferences(context.getStringFromContext(
                        R.string.preference_file_key), Context.MODE_PRIVATE)
            with (sharedPreferences.edit()) {
                putBoolean(context.getStringFromContext(R.string.are_notifications_allowed), state)
                apply()
            }
            AcceptableFeatures.NOTIFICATION.setPref(context, when (state) { true -> { FeatureAcceptanceStatus.ACCEPTED} else -> {FeatureAcceptanceStatus.DECLINED}})
            UserNotificationChannel.setAllUserNotificationChannels(context, areNotificationsAllowed(context))
        }
        /**
         * Only stores the flag; isFastPaymentEnabled reads it back and treats a missing key as
         * false.
         */
        fun switchIsFastPaymentEnabled(context: Context, state: Boolean) {
            val sharedPreferences = context.getSharedPreferences(context.getStringFromContext(
                    R.string.preference_file_key), Context.MODE_PRIVATE)
            with (sharedPreferences.edit()) {
                putBoolean(context.getStringFromContext(R.string.is_fast_payment_enabled), state)
                apply()
            }
        }

        /**
         * The flag is read by isSoundAllowed, which treats a missing key as true, so sound stays
         * on until this is called with false.
         */
        fun switchIsSoundAllowed(context: Context, state: Boolean) {
            val sharedPreferences = context.getSharedPreferences(context.getStringFromContext(
                    R.string.preference_file_key), Context.MODE_PRIVATE)
            with (sharedPreferences.edit()) {
                putBoolean(context.getStringFromContext(R.string.is_sound_allowed), state)
                apply()
            }
        }

        /**
         * A missing key reads as false, so notifications count as off until
         * switchNotificationsAllowed(context, true) has run.
         */
        fun areNotificationsAllowed(context: Context) : Boolean {
            val sharedPreferences = context.getSharedPreferences(context.getStringFromContext(
                        R.string.preference_file_key), Context.MODE_PRIVATE) ?: return false
            return sharedPreferences.getBoolean(context.getStringFromContext(
                    R.string.are_notifications_allowed), false)
        }

        fun isFastPaymentEnabled(context: Context) : Boolean {
            val sharedPreferences = context.getSharedPreferences(context.getStringFromContext(
                    R.string.preference_file_key), Context.MODE_PRIVATE) ?: return false
            return sharedPreferences.getBoolean(context.getStringFromContext(
                    R.string.is_fast_payment_enabled), false)
        }

        fun isSoundAllowed(context: Context) : Boolean {
            val sharedPreferences = context.getSharedPreferences(context.getStringFromContext(
                        R.string.preference_file_key), Context.MODE_PRIVATE) ?: return true
            return sharedPreferences.getBoolean(context.getStringFromContext(
                    R.string.is_sound_allowed),true)
        }

        /**
         * Passing null removes the key from the file, after which getDefaultCardDcId returns null
         * again.
         */
        fun setDefaultCardDcId(context: Context, cardDcId: String?) {
            val sharedPreferences = context.getSharedPreferences(context.getStringFromContext(
                        R.string.preference_file_key), Context.MODE_PRIVATE)
            with (sharedPreferences.edit()) {
                putString(context.getStringFromContext(R.string.default_card_key), cardDcId)
                apply()
            }
        }

        /**
         * Returns null when no default card has been stored.
         */
        fun getDefaultCardDcId(context: Context) : String? {
            val sharedPreferences = context.getSharedPreferences(context.getStringFromContext(
                    R.string.preference_file_key), Context.MODE_PRIVATE)
            return sharedPreferences.getString(context.getStringFromContext(
                    R.string.default_card_key), null)
        }
        /**
         * The default is true and setHomeTutorialFinished stores false, so this returns true until
         * that setter has run and false afterwards.
         */
        fun isHomeTutotialFinished(context: Context) : Boolean{
            val sharedPreferences = context.getSharedPreferences(context.getStringFromContext(
                    R.string.preference_file_key), Context.MODE_PRIVATE)
            return sharedPreferences.getBoolean(context.getStringFromContext(
                R.string.is_home_tutorial_finished), true)
        }
        fun setHomeTutorialFinished(context: Context) {
            val sharedPreferences = context.getSharedPreferences(context.getStringFromContext(
                R.string.preference_file_key), Context.MODE_PRIVATE)
            with (sharedPreferences.edit()) {
                putBoolean(context.getStringFromContext(R.string.is_home_tutorial_finished), false)
                apply()
            }
        }
    }
}

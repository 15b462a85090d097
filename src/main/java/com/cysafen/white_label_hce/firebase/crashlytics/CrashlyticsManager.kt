/*
 * Forwards custom keys to Firebase Crashlytics and drops any pair whose key is null. A null string
 * value is sent as "none".
 */
package com.cysafen.white_label_hce.firebase.crashlytics

import com.google.firebase.crashlytics.FirebaseCrashlytics

object CrashlyticsManager {
    fun addKey(key: String?, value: Int) {
        key?.let {
            FirebaseCrashlytics.getInstance().setCustomKey(it, value)
        }
    }
    fun addKey(key: String?, value: String?) {
        key?.let {
            FirebaseCrashlytics.getInstance().setCustomKey(key, value ?: "none")
        }
    }
}

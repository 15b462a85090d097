/*
 * Keeps the already-applied loyalty asset version and a boolean flag in a private
 * shared-preferences file, looking that file up by name on every call.
 */
package com.cysafen.white_label_hce.utils

import android.content.Context

class LoyaltySharedPrefs(val context: Context) {

    companion object {
        private const val sharedPrefsKey = "loyalty-shared-prefs-key"
        private const val loyaltyVersionKey = "loyalty-version-key"
        private const val deleteObsoleteCardFetch = "delete-obsolete-card-fetch"
    }

    fun storeLoyaltyVersionInSharedPrefs(loyaltyVersion: Int) {
        val sharedPreferences = context.getSharedPreferences(sharedPrefsKey, Context.MODE_PRIVATE)
        val editor = sharedPreferences.edit()
        editor.putInt(loyaltyVersionKey, loyaltyVersion)
        // apply updates the in-memory value at once and writes to disk in the background, so a
        // read straight after already sees it.
        editor.apply()
    }

    fun getLoyaltyVersionStored() : Int {
        val sharedPreferences = context.getSharedPreferences(sharedPrefsKey, Context.MODE_PRIVATE)
        // The default 10 makes a fresh install apply update files 10 and 11 in
        // LoyaltyRoomDatabase.onOpen.
        return sharedPreferences.getInt(loyaltyVersionKey, 10)
    }

    fun storeDeleteObsoleteCardFetchInSharedPrefs(delete: Boolean) {
        val sharedPreferences = context.getSharedPreferences(sharedPrefsKey, Context.MODE_PRIVATE)
        val editor = sharedPreferences.edit()
        editor.putBoolean(deleteObsoleteCardFetch, delete)
        editor.apply()
    }

    fun getLoyaltyDeleteObsoleteCardFetch() : Boolean {
        val sharedPreferences = context.getSharedPreferences(sharedPrefsKey, Context.MODE_PRIVATE)
        // Returns true until false has been stored.
        return sharedPreferences.getBoolean(deleteObsoleteCardFetch, true)
    }
}

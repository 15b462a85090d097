/*
 * Persists why the user last left the app as JSON in private shared preferences. Each instance
 * owns one LastUserShift. setLastUserShiftKey and clearData change it and then rewrite the whole
 * object. getLastShiftStored decodes the stored JSON into a new object and does not touch the
 * in-memory one. Every getInstance call starts from an empty shift, but all instances write the
 * same key.
 */
package com.cysafen.white_label_hce.utils.user_monitoring

import android.content.Context
import android.content.SharedPreferences

import com.cysafen.white_label_hce.utils.TerminateReason
import com.google.gson.Gson

class ShiftStrategy private constructor(private val context: Context, private val lastUserShift: LastUserShift) {

    /** SharedPrefs key for shift strategy*/
    private val sharedPrefsKey = "shift-strategy-shared-prefs-key"
    private val lastUserShiftKey = "last-user-shift-key"

    /**
     * Set or update data stored in shared prefs for shift strategy.
     */
    fun setLastUserShiftKey(
        lastActivity: String? = "None Activity",
        lastFragment: String? = "None Fragment",
        terminateReason: TerminateReason
    ) {
        // Appends "{ activity - fragment }" to the reason's description, for example "{ None
        // Activity - None Fragment }" when both names are omitted; an explicit null argument
        // prints as "null".
        lastUserShift.reason =
            with(TerminateReason) { terminateReason.reason.addToDesc("{ $lastActivity - $lastFragment }") }
        storeShiftInSharedPrefs()
    }

    fun clearData() {
        lastUserShift.reason = null
        storeShiftInSharedPrefs()
    }

    private fun storeShiftInSharedPrefs() {
        val prefs: SharedPreferences = context.getSharedPreferences(
            sharedPrefsKey, Context.MODE_PRIVATE
        )
        val json = Gson().toJson(this@ShiftStrategy.lastUserShift)
        val editor = prefs.edit()
        editor.putString(lastUserShiftKey, json)
        editor.apply()
    }

    fun getLastShiftStored(): LastUserShift? {
        val sharedPrefs: SharedPreferences =
            context.getSharedPreferences(sharedPrefsKey, Context.MODE_PRIVATE)
        // With nothing stored, the default "{}" decodes to a LastUserShift whose reason is null.
        val json: String? = sharedPrefs.getString(lastUserShiftKey, "{}")
        return Gson().fromJson(json, LastUserShift::class.java)
    }

    companion object {
        /**
        Create a new ShiftStrategy instance with an empty shift
         */
        fun getInstance(context: Context): ShiftStrategy {
            return ShiftStrategy(context, LastUserShift())
        }
    }
}

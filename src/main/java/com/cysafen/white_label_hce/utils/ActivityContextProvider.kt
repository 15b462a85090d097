package com.cysafen.white_label_hce.utils

import androidx.appcompat.app.AppCompatActivity

object ActivityContextProvider {
    /**
     * Returns null until setCurrentActivity is first called. After that it returns the last
     * activity passed in.
     */
    private var currentActivityProvider: () -> AppCompatActivity? = { null }

    fun setCurrentActivity(activity: AppCompatActivity) {
        currentActivityProvider = { activity }
    }

    fun getCurrentActivity(): AppCompatActivity? = currentActivityProvider()

    /**
     * The same activity as a property, as callers also read and set it.
     */
    var currentActivity: AppCompatActivity?
        @JvmName("currentActivity") get() = getCurrentActivity()
        @JvmName("currentActivity") set(value) {
            currentActivityProvider = { value }
        }
}

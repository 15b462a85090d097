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
}

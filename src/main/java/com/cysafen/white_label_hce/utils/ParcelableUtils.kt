package com.cysafen.white_label_hce.utils

import android.content.Intent
import android.os.Build
import android.os.Parcelable

// Reads a parcelable extra, using the type-safe API on Android 13 and above
inline fun <reified T : Parcelable> Intent.parcelable(identifier: String): T? =
    @Suppress("UNCHECKED_CAST")
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
        /**
         * T must be reified to pass T::class.java. The result is null when the key is missing.
         */
        getParcelableExtra(identifier, T::class.java)
    else getParcelableExtra(identifier)

// Reads a parcelable list extra, using the type-safe API on Android 13 and above
inline fun <reified T : Parcelable> Intent.parcelableList(key: String): List<T>? =
    @Suppress("UNCHECKED_CAST")
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
        /**
         * The result is null when the key is missing.
         */
        getParcelableArrayListExtra(key, T::class.java)
    else getParcelableArrayListExtra(key)

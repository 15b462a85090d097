/*
 * Keeps a locked or unlocked flag that decides whether the callbacks passed to withLock or
 * withUnlock run, and can toggle a window's FLAG_NOT_TOUCHABLE as that flag changes. lock and
 * unlock each set a marker, and the matching withLock or withUnlock resets it, so callers can tell
 * whether a lock or unlock was requested since the last guarded call. Window flags change only on
 * a real transition.
 */
package com.cysafen.white_label_hce.utils

import android.view.Window
import android.view.WindowManager

open class CustomMutex(isLocked : Boolean = true) {
    private var _isLocked: Boolean = isLocked
    val isLocked: Boolean
        get() = _isLocked

    private var _unlockCalledBeforeWithUnlock: Boolean = false
    val unlockCalledBeforeWithUnlock: Boolean
        get() = _unlockCalledBeforeWithUnlock

    private var _lockCalledBeforeWithLock: Boolean = false
    val lockCalledBeforeWithLock: Boolean
        get() = _lockCalledBeforeWithLock

    fun lock(
        window: Window? = null
    ) {
        // Set even when already locked, so it records the request rather than a state change.
        _lockCalledBeforeWithLock = true

        if (!_isLocked) {
            _isLocked = true

            window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        }
    }

    fun unlock(
        window: Window? = null
    ) {
        _unlockCalledBeforeWithUnlock = true

        if (_isLocked) {
            _isLocked = false

            window?.setFlags(
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
            )
        }
    }

    fun withLock(actionWithLocked: () -> Unit) {
        // Cleared before the check, so the marker resets whether or not the action runs.
        _lockCalledBeforeWithLock = false

        if (_isLocked)
            actionWithLocked()
    }

    fun withUnlock(actionWithUnlocked: () -> Unit) {
        _unlockCalledBeforeWithUnlock = false

        if (!_isLocked)
            actionWithUnlocked()
    }

    override fun toString(): String {
        return if (_isLocked)
            "LOCKED"
        else
            "UNLOCKED"
    }
}

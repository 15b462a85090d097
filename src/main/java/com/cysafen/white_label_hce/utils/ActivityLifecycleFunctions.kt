/*
 * Defers actions until the current activity, read from ActivityContextProvider, is resumed.
 * awaitActivityIsAtLeastResumed either runs an action at once or queues it and registers this
 * object as an observer of that activity's lifecycle. The ON_RESUME callback then runs the queued
 * actions in order and unregisters the observer.
 */
package com.cysafen.white_label_hce.utils

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

import java.util.LinkedList
import java.util.Queue

object ActivityLifecycleFunctions : LifecycleObserver {

    private var actionsWaitingForActivityToBeResumed: Queue<() -> Unit> = LinkedList()

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    private fun activityOnResume() {
        // Runs queued actions in first-in, first-out order until the queue is empty, including any
        // offered while draining.
        while (actionsWaitingForActivityToBeResumed.isNotEmpty()) {
            val action = actionsWaitingForActivityToBeResumed.poll()
            action?.invoke()
        }

        val currentActivity = ActivityContextProvider.getCurrentActivity()
        currentActivity?.runOnUiThread {
            // Removal is posted to the UI thread, like the matching addObserver call.
            currentActivity.lifecycle.removeObserver(this)
        }
    }

    fun awaitActivityIsAtLeastResumed(action: () -> Unit) {
        val isCurrentActivityAtLeastResumed = ActivityContextProvider.getCurrentActivity()?.lifecycle?.currentState?.isAtLeast(
            Lifecycle.State.RESUMED)
        when (isCurrentActivityAtLeastResumed) {
            true -> {
                ActivityContextProvider.getCurrentActivity()?.runOnUiThread {
                    action()
                }
            }

            false -> {
                val currentActivity = ActivityContextProvider.getCurrentActivity()
                // Registering the observer is posted to the UI thread, while the action is queued
                // at once on the calling thread.
                currentActivity?.runOnUiThread {
                    currentActivity.lifecycle.addObserver(
                        this
                    )
                }
                actionsWaitingForActivityToBeResumed.offer(action)
            }

            // With no current activity, the action runs immediately on the calling thread instead
            // of being posted to the UI thread.
            null -> {
                action()
            }
        }
    }
}

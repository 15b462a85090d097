package com.cysafen.white_label_hce.app

import android.app.Application
import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import com.cysafen.white_label_hce.R
import com.cysafen.white_label_hce.common.manager.SDKManager
import com.cysafen.white_label_hce.utils.buildToast
import com.cysafen.white_label_hce.utils.getStringFromContext
import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.FirebaseApp
import com.google.firebase.messaging.FirebaseMessaging
import cysafen.white_label_hce.common.manager.CardEmulationInterface
import cysafen.white_label_hce.common.manager.CardEmulationManager
import cysafen.white_label_hce.common.manager.CvmManager
import cysafen.white_label_hce.common.manager.CvmManagerInterface
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.module.dsl.bind
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module

/**
 * Application-wide setup: SDK context, Koin singletons, FCM token and a process-wide
 * foreground/background flag.
 */
class MainApplication : Application(), LifecycleObserver {

    override fun onCreate() {
        super.onCreate()
        // Ensure SDK is unbound before binding it again
        SDKManager.unbindSDKService()
        // Providing this context to the SDKManager
        SDKManager.context = this

        setupKoin()

        // Initializing Firebase Cloud Messaging
        FirebaseApp.initializeApp(this)
        // Token retrieval is asynchronous; on failure nothing is shown and no retry is made.
        FirebaseMessaging.getInstance().token.addOnCompleteListener(OnCompleteListener { task ->
            if (!task.isSuccessful) {
                return@OnCompleteListener
            }
            // Display the FCM registration token
            val msg = this@MainApplication.getStringFromContext(R.string.fcm_token_message) + task.result
            baseContext.buildToast(msg, 0, false)
        })

        // Ensure app theme will be light theme
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        // Setting up the app lifecycle to handle the back ground state
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    /**
     * Instantiate classes with DI
     */
    private fun setupKoin() {
        val appModule = module {
            // One shared instance of each manager, resolvable by its interface type.
            singleOf(::CardEmulationManager) { bind<CardEmulationInterface>() }
            singleOf(::CvmManager) { bind<CvmManagerInterface>() }
        }
        // startKoin throws if a Koin context is already running, so any existing one is stopped
        // first and this setup can run again.
        stopKoin()
        startKoin {
            modules(appModule)
        }
    }

    override fun onTerminate() {
        // Ensure SDK is unbound when terminating
        SDKManager.unbindSDKService()
        super.onTerminate()
    }

    /**
     * Handling app activity state
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onMoveToForeground() {
        // Ensure app context is set when app is in foreground
        SDKManager.context = this
        // ProcessLifecycleOwner emits ON_START when the first activity starts and ON_STOP shortly
        // after the last one stops, so this reflects the whole app, not a single screen.
        _appIsInBackground.value = false

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onMoveToBackground() {
        // Flag the app as being in background
        _appIsInBackground.value = true
    }

    /**
     * Observable background state of the app
     */
    companion object {
        /**
         * Shared by the whole process and false until the first lifecycle event. It is written
         * only from ProcessLifecycleOwner callbacks, which run on the main thread as
         * MutableLiveData.value requires.
         */
        private val _appIsInBackground: MutableLiveData<Boolean> = MutableLiveData(false)
        val appIsInBackground: LiveData<Boolean>
            get() = _appIsInBackground
    }
}

/*
 * Starts a device-credential or biometric check and reports its outcome through a caller-supplied
 * AuthenticationCallback kept in one static field. If the keyguard is locked, both entry points
 * ask the system to dismiss it and count a successful dismissal as authentication. Otherwise
 * askBiometricPromptAuthentication shows a BiometricPrompt, and the deprecated askAuthentication
 * launches the confirm-credential screen, whose result the host activity must forward to
 * onActivityResult. Each path calls onAuthenticationAsked as soon as the request is issued, and
 * the result callbacks arrive later through the static field.
 */
package com.cysafen.dev.tools.usecase.payment;

import android.app.Activity;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;

import androidx.biometric.BiometricPrompt;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.cysafen.cbp.infrastructure.fingerprint.BiometricInfo;

import java.util.concurrent.Executor;

public class AskAuthenticationUtils {

    /**
     * Request code for the confirm-credential screen; onActivityResult reacts only to this code,
     * so the host activity must not reuse it for its own requests.
     */
    private static final int AUTHENTICATION_CODE = 10191;

    /**
     * Once a request is issued, onAuthenticationAsked is called; success or failure follows later,
     * and on the biometric path failure can be reported more than once.
     */
    public interface AuthenticationCallback {
        void onAuthenticationSucceeded();

        void onAuthenticationAsked();

        void onAuthenticationFailed();
    }

    /**
     * Shared by every call: each anonymous system callback reads this field when it fires, not the
     * parameter it was created with, so a newer request redirects the results of an older pending
     * one to the newer callback.
     */
    static AuthenticationCallback callback;

    public static void askBiometricPromptAuthentication(BiometricInfo biometricInfo, AuthenticationCallback authenticationCallback) {
        callback = authenticationCallback;

        Fragment fragment = biometricInfo.getFragment();
        FragmentActivity fragmentActivity = biometricInfo.getFragmentActivity();

        Activity activity = null;

        // An attached fragment takes precedence over the FragmentActivity; without either, failure
        // is reported at once and nothing is shown.
        if (fragment != null && fragment.getActivity() != null) {
            activity = fragment.getActivity();
        } else if (fragmentActivity != null) {
            activity = fragmentActivity;
        }

        if (activity == null) {
            authenticationCallback.onAuthenticationFailed();
            return;
        }

        Context applicationContext = activity.getApplicationContext();
        KeyguardManager keyguardManager = (KeyguardManager) applicationContext.getSystemService(Context.KEYGUARD_SERVICE);

        // A locked keyguard is handled by a dismiss request instead of a prompt.
        if (keyguardManager.isKeyguardLocked()) {
            keyguardManager.requestDismissKeyguard(activity, new KeyguardManager.KeyguardDismissCallback() {
                @Override
                public void onDismissError() {
                    super.onDismissError();
                    callback.onAuthenticationFailed();
                }

                @Override
                public void onDismissSucceeded() {
                    super.onDismissSucceeded();
                    callback.onAuthenticationSucceeded();
                }

                @Override
                public void onDismissCancelled() {
                    super.onDismissCancelled();
                    callback.onAuthenticationFailed();
                }
            });
            // Called synchronously after the dismiss request, before any dismiss result can
            // arrive.
            authenticationCallback.onAuthenticationAsked();
        } else {
            BiometricPrompt.AuthenticationCallback authenticationCallback1 = new BiometricPrompt.AuthenticationCallback() {
                @Override
                public void onAuthenticationError(int errorCode, CharSequence errString) {
                    super.onAuthenticationError(errorCode, errString);
                    // Errors such as user cancellation or lockout end the prompt and are reported
                    // as failure.
                    callback.onAuthenticationFailed();
                }

                @Override
                public void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
                    super.onAuthenticationSucceeded(result);
                    callback.onAuthenticationSucceeded();
                }

                @Override
                public void onAuthenticationFailed() {
                    // Fires for a rejected biometric attempt while the prompt stays open, so a
                    // later success can still follow this failure.
                    super.onAuthenticationFailed();
                    callback.onAuthenticationFailed();
                }
            };

            BiometricPrompt prompt = null;

            if (fragment != null && fragment.getActivity() != null) {
                // The main executor makes the prompt callbacks run on the UI thread.
                Executor executor = ContextCompat.getMainExecutor(fragment.getActivity());
                prompt = new BiometricPrompt(fragment, executor, authenticationCallback1);
            } else if (fragmentActivity != null) {
                Executor executor = ContextCompat.getMainExecutor(fragmentActivity);
                prompt = new BiometricPrompt(fragmentActivity, executor, authenticationCallback1);
            } else {
                authenticationCallback.onAuthenticationFailed();
                return;
            }

            authenticationCallback.onAuthenticationAsked();
            // Allowing device credentials offers PIN, pattern or password as an alternative; for
            // that reason the builder needs no negative button.
            prompt.authenticate(new BiometricPrompt.PromptInfo.Builder()
                .setTitle(biometricInfo.getTitle())
                .setSubtitle(biometricInfo.getMessage())
                .setDeviceCredentialAllowed(true)
                .build()
            );
        }
    }

    /**
     * Result of the confirm-credential screen comes back only through the host activity's
     * onActivityResult, which must call the static onActivityResult below.
     */
    @Deprecated
    public static void askAuthentication(String title, String description, Activity activity, AuthenticationCallback authenticationCallback) {
        callback = authenticationCallback;

        Context applicationContext = activity.getApplicationContext();
        KeyguardManager keyguardManager = (KeyguardManager) applicationContext.getSystemService(Context.KEYGUARD_SERVICE);
        KeyguardManager keyguardManager1 = keyguardManager;

        if (keyguardManager.isKeyguardLocked()) {
            keyguardManager.requestDismissKeyguard(activity, new KeyguardManager.KeyguardDismissCallback() {
                @Override
                public void onDismissError() {
                    super.onDismissError();
                    callback.onAuthenticationFailed();
                }

                @Override
                public void onDismissSucceeded() {
                    super.onDismissSucceeded();
                    callback.onAuthenticationSucceeded();
                }

                @Override
                public void onDismissCancelled() {
                    super.onDismissCancelled();
                    callback.onAuthenticationFailed();
                }
            });
            authenticationCallback.onAuthenticationAsked();
        } else {
            // The returned intent is null when no secure lock is set; any exception while starting
            // it is reported as failure.
            Intent intent = keyguardManager1.createConfirmDeviceCredentialIntent(title, description);

            try {
                activity.startActivityForResult(intent, AUTHENTICATION_CODE);
                authenticationCallback.onAuthenticationAsked();
            } catch (Exception exception) {
                authenticationCallback.onAuthenticationFailed();
            }
        }
    }

    /**
     * Must be called from the host activity's onActivityResult. Results with other request codes
     * are ignored, and the callback is not cleared afterwards.
     */
    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (callback == null) {
            return;
        }

        if (requestCode == AUTHENTICATION_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                callback.onAuthenticationSucceeded();
            } else {
                callback.onAuthenticationFailed();
            }
        }
    }
}

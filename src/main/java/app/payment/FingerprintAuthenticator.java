/*
 * Runs a strong-biometric check through BiometricPrompt on the UI thread of a caller's Fragment or
 * FragmentActivity and reports to a CipherListener: a Cipher (possibly null) on success, a Failure
 * otherwise. authenticate stores the listener and session, then hands a runnable to runOnUiThread
 * that builds the prompt, optionally bound to a crypto object from KeystoreCipher, and arms a
 * 29-second main-thread timeout. The AuthenticationCallback overrides stop that timeout and map
 * BiometricPrompt error codes to failures, clearing stored keys and receipts for some codes.
 * startAuthentication separately probes BiometricManager and the CVM cipher to fill an AuthFuture.
 * Every checkCanAuthenticate call also sends its result as a background request.
 */
package app.payment;

import a.AuthMode;
import android.content.Context;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Pair;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.biometric.BiometricManager;
import androidx.biometric.BiometricPrompt;
import androidx.core.os.HandlerCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.cysafen.cbp.application.Failure;
import com.cysafen.cbp.domain.cvm.ActiveCvms;
import com.cysafen.cbp.generic.broadcast.EventCause;
import com.cysafen.cbp.infrastructure.fingerprint.BiometricInfo;
import com.snappydb.SnappydbException;

import java.lang.reflect.Method;
import java.security.InvalidKeyException;
import java.util.Arrays;
import java.util.List;

import javax.crypto.Cipher;

/**
 * FingerprintAuthenticator runs biometric authentication through BiometricPrompt and reports the outcome to a listener.
 */
public class FingerprintAuthenticator extends BiometricPrompt.AuthenticationCallback
{

    /**
     * Created lazily by getInstance; because it is static, every caller shares one listener, one
     * prompt and one timeout.
     */
    private static FingerprintAuthenticator instance;

    /**
     * KeystoreCipher singleton: supplies the crypto object when authenticate is called with
     * withPrompt true, and its key is removed by clearStoredEntries.
     */
    final KeystoreCipher settingsStore;
    private final BiometricManager biometricManager;
    /**
     * Replaced each time a prompt runnable runs, so cancelPrompt only reaches the latest prompt;
     * null until the first runnable has run.
     */
    BiometricPrompt biometricPrompt;
    /**
     * Listener from the most recent authenticate call; the timeout, error and success paths all
     * read this field when they fire, not the listener passed in earlier.
     */
    CipherListener failureListener;
    private CardHolderRecord authSession;
    /**
     * Codes 1 and -1, which resolveFailure maps to hardwareUnavailable and statusUnknown;
     * startAuthentication sends these to AuthFuture.dispatch instead of setting a session failure.
     */
    private final List<Integer> validCodes = Arrays.asList(1, -1);
    /**
     * 29000 ms: if nothing cancels it, timeoutRunnable reports a timeout 29 seconds after the
     * prompt starts.
     */
    private static final int timeoutMillis = 29000;
    /**
     * Success is handed to the listener 200 ms after the prompt reports it, on the main looper.
     */
    private static final int successDelayMillis = 200;

    // Set when starting the prompt fails; the next check in authenticate clears it and throws a new exception
    DecodeException3 pendingDecodeError = null;

    /**
     * Set by the prompt runnable when createBiometricCrypto throws InvalidKeyException; cleared
     * and rethrown as a new exception by authenticate.
     */
    InvalidKeyException pendingKeyError = null;

    /**
     * The context is only used to obtain BiometricManager; it is not kept.
     */
    private FingerprintAuthenticator(Context context) {

        biometricManager = BiometricManager.from(context);
        settingsStore = KeystoreCipher.getInstance();

    }

    /**
     * Not synchronized, and only the first caller's context is used; later contexts are ignored
     * once the instance exists.
     */
    public static FingerprintAuthenticator getInstance(Context context) {
        if (instance == null) {
            instance = new FingerprintAuthenticator(context);
        }
        return instance;
    }

    /**
     * A null or insane biometricInfo gives invalidBiometricInfo; a fragment with an activity that
     * is not added, or is detached, gives fragmentNotAttached; a fragment without an activity
     * falls through to the FragmentActivity; with neither, invalidBiometricInfo again. withPrompt
     * true binds the prompt to a crypto object, false runs it without one.
     */
    public void authenticate(final CardHolderRecord session, final CipherListener listener, boolean withPrompt, final BiometricInfo biometricInfo) throws DecodeException3, InvalidKeyException {
        this.failureListener = listener;
        authSession = session;
        if (biometricInfo != null && biometricInfo.checkSanity()) {
            Fragment fg = biometricInfo.getFragment();
            FragmentActivity fa = biometricInfo.getFragmentActivity();
            if (fg != null && fg.getActivity() != null) {
                if (fg.isAdded() && !fg.isDetached()) {
                        // runOnUiThread runs the runnable at once when already on the UI thread
                        // and otherwise queues it, so the pending-error checks below only see
                        // errors from a runnable that has already run.
                        fg.getActivity().runOnUiThread(createPromptRunnable(withPrompt, biometricInfo, fg, listener));
                } else {
                    listener.onFailure(Failure.Common.fragmentNotAttached);
                    return;
                }
            } else if (fa != null) {
                fa.runOnUiThread(createPromptRunnable(withPrompt, biometricInfo, fa, listener));
            } else {
                reportFailure(listener);
                return;
            }
            // Each pending error is cleared before it is thrown, so one stored failure is thrown
            // at most once, and a decode error takes precedence over a key error.
            if (pendingDecodeError != null) {
                pendingDecodeError = null;
                throw new DecodeException3();
            }
            if (pendingKeyError != null) {
                pendingKeyError = null;
                throw new InvalidKeyException();
            }
        } else {
            reportFailure(listener);
        }
    }

    /**
     * Shared by both invalid-input branches of authenticate.
     */
    private void reportFailure(CipherListener listener) {
        listener.onFailure(Failure.Common.invalidBiometricInfo);
    }

    /**
     * lifecycle must be a Fragment or a FragmentActivity; anything else fails the cast, which the
     * outer catch turns into FINGERPRINT_FRAGMENT_NOT_READY_TO_USE with the exception message. The
     * two crypto exceptions are stored in fields instead of reported, and startTimeout runs after
     * both branches unless another exception escaped first.
     */
    private Runnable createPromptRunnable(final boolean withPrompt, final BiometricInfo biometricInfo, final Object lifecycle, final CipherListener listener) {
        return new Runnable() {
            @Override
            public void run() {
                try {
                    if (lifecycle instanceof Fragment) {
                        biometricPrompt = new BiometricPrompt((Fragment) lifecycle, FingerprintAuthenticator.this);
                    } else {
                        biometricPrompt = new BiometricPrompt((FragmentActivity) lifecycle, FingerprintAuthenticator.this);
                    }
                    if (!withPrompt) {
                        biometricPrompt.authenticate(buildPromptInfo(biometricInfo.getTitle(), biometricInfo.getMessage(), biometricInfo.getNegativeButtonText()));
                    } else {
                        try {
                            biometricPrompt.authenticate(buildPromptInfo(biometricInfo.getTitle(), biometricInfo.getMessage(), biometricInfo.getNegativeButtonText()),
                                    settingsStore.createBiometricCrypto());
                        } catch (DecodeException3 decodeError) {
                            pendingDecodeError = decodeError;
                        } catch (InvalidKeyException e) {
                            pendingKeyError = e;
                        }
                    }
                    startTimeout();
                } catch (Exception e) {
                    listener.onFailure(new Failure(Failure.Type.FINGERPRINT_FRAGMENT_NOT_READY_TO_USE, e.getMessage()));
                }
            }
        };
    }

    /**
     * Allows BIOMETRIC_STRONG only, without device credential, so the androidx builder requires a
     * non-empty negative button text; build throws IllegalArgumentException otherwise.
     */
    BiometricPrompt.PromptInfo buildPromptInfo(String title, String subtitle, String negativeButtonText) {
        BiometricPrompt.PromptInfo.Builder builder = new BiometricPrompt.PromptInfo.Builder()
                .setTitle(title)
                .setSubtitle(subtitle);

        builder.setAllowedAuthenticators(BiometricManager.Authenticators.BIOMETRIC_STRONG);

        builder.setNegativeButtonText(negativeButtonText);

        return builder.build();
    }

    /**
     * Returns the raw BiometricManager status; reportStatus sends it with flag as the mode before
     * it is returned, so every check is also reported.
     */
    public int checkCanAuthenticate(AuthMode flag) {
        int code = biometricManager.canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_STRONG);

        reportStatus(code, flag);

        return code;
    }

    /**
     * Removes the keystore key, obtains a ByteHolder through ServiceLocator.dispatchByHash and
     * deletes the receipt under every name it lists, then notifies the cause. If one of the three
     * caught exceptions stops this part way, the notification is still sent; other exceptions
     * propagate without it.
     */
    public void clearStoredEntries(EventCause cause) {
        try {
            settingsStore.removeKey();
            ByteHolder passStore = (ByteHolder) ServiceLocator.dispatchByHash(new Object[0], -1481583596, 1481583609, (int) System.currentTimeMillis());
            for (String id : passStore.loadAllNames()) {
                ServiceLocator.getReceiptStore().removeReceipt(id, false);
            }
            ServiceLocator.getEventNotifier().notifyCleared(cause);
        } catch (SecurityException | SnappydbException | ApiException ignored) {
            ServiceLocator.getEventNotifier().notifyCleared(cause);
        }
    }

    /**
     * initCipherForCvm returns a Pair whose first value is a Boolean success flag and whose second
     * is a Failure when it failed. The future is available only when the cipher is ready and the
     * status is BIOMETRIC_SUCCESS. Example: status 11 (BIOMETRIC_ERROR_NONE_ENROLLED) is not in
     * validCodes, so the session gets noneEnrolled and the future is unavailable.
     */
    public AuthFuture startAuthentication(ActiveCvms session) {
        int check = checkCanAuthenticate(AuthMode.DEFAULT);

        KeystoreCipher keystoreCipher = ServiceLocator.getKeystoreCipher();
        Pair pair = keystoreCipher.initCipherForCvm(true, session);
        boolean authReady = check == BiometricManager.BIOMETRIC_SUCCESS;

        // Only a failed cipher init that carries a Failure is examined for key problems.
        if (!(Boolean) pair.first && pair.second != null) {
            String typeName = ((Failure) pair.second).type.name();
            Object[] firstSeparator = new Object[1];
            // Fills firstSeparator[0] with a decoded string that joins the key failure type names
            // into a regular expression.
            decryptString("", (char) (TextUtils.getOffsetAfter("", 0) + 39222), "", "\0\0\0\0",
                    878828420 - View.MeasureSpec.getSize(0), firstSeparator);
            String pattern = Failure.Type.KEY_EXPIRED_EXCEPTION.name().concat(((String) firstSeparator[0]).intern())
                    .concat(Failure.Type.KEY_NOT_YET_VALID_EXCEPTION.name());
            Object[] secondSeparator = new Object[1];
            decryptString("", (char) ((ViewConfiguration.getScrollBarSize() >> 8) + 39222), "", "\0\0\0\0",
                    878828420 - (ViewConfiguration.getEdgeSlop() >> 16), secondSeparator);
            // typeName must match the whole pattern built from the expired, not-yet-valid and
            // permanently-invalidated type names and the two decoded separators; a match clears
            // stored keys and receipts as INVALIDATED.
            if (typeName.matches(pattern.concat(((String) secondSeparator[0]).intern())
                    .concat(Failure.Type.KEY_PERMANENTLY_INVALIDATED_EXCEPTION.name()))) {
                clearStoredEntries(EventCause.INVALIDATED);
            }
        }

        AuthFuture future = new AuthFuture();
        if (!authReady) {
            // Codes 1 and -1 go to AuthFuture.dispatch with the future and true; any other failing
            // code is stored on the session as its mapped Failure.
            if (validCodes.contains(check)) {
                AuthFuture.dispatch(new Object[]{future, true}, 263161993, -263161993, System.identityHashCode(future));
            } else {
                session.setFailure(findFailure(check));
            }
        }
        future.setAvailable((Boolean) pair.first && authReady);
        return future;
    }

    /**
     * Goes through dispatch, which ignores its three int arguments, so the result is always
     * resolveFailure's mapping of check.
     */
    private Failure findFailure(int check) {
        return (Failure) FingerprintAuthenticator.dispatch(new Object[]{this, Integer.valueOf(check)}, -797239097, 797239097, check);
    }

    // Maps a canAuthenticate status code to its failure
    private static Object resolveFailure(Object[] pArr) {
        FingerprintAuthenticator fingerprintAuthenticator = (FingerprintAuthenticator) pArr[0];
        int check = ((Number) pArr[1]).intValue();
        // Uses the androidx status values: -2 unsupported, -1 unknown, 1 hardware unavailable,
        // then the named codes; e.g. 12 (BIOMETRIC_ERROR_NO_HARDWARE) gives noHardware. Unlisted
        // codes, including success (0), give unknownError, though both callers only pass
        // non-success codes.
        switch (check) {
            case -2:
                return Failure.Common.biometricUnsupported;
            case -1:
                return Failure.Common.statusUnknown;
            case 1:
                return Failure.Common.hardwareUnavailable;
            case BiometricManager.BIOMETRIC_ERROR_SECURITY_UPDATE_REQUIRED:
                return Failure.Common.securityUpdateRequired;
            case BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED:
                return Failure.Common.noneEnrolled;
            case BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE:
                return Failure.Common.noHardware;
            default:
                return Failure.Common.unknownError;
        }
    }

    /**
     * Builds a BIOMETRIC/CAN_AUTHENTICATE request carrying flag's name as MODE; on success the
     * result is a decoded string, otherwise the failure's type name, with the Failure itself
     * attached. The request is sent in the background, so this method does not wait for it.
     */
    private void reportStatus(int code, AuthMode flag) {
        String payload = null;
        RequestFactory.RequestBuilder http = RequestFactory.createRequestBuilder(RequestCategory.BIOMETRIC, RequestAction.CAN_AUTHENTICATE)
                .addString(RequestParam.MODE, flag.name());
        long threadTime = SystemClock.currentThreadTimeMillis();
        char discardedSeed = (char) (11972 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1));
        Object[] discarded = new Object[1];
        decryptString("", discardedSeed, "", "\0\0\0\0", ExpandableListView.getPackedPositionType(0L), discarded);
        ((String) discarded[0]).intern();
        if (code == BiometricManager.BIOMETRIC_SUCCESS) {
            // Seed and offset for the decoded success value, derived from platform values rather
            // than stored as literals.
            char successSeed = (char) (10940 - (ViewConfiguration.getPressedStateDuration() >> 16));
            float minVolume = AudioTrack.getMinVolume();
            int successOffset = 1101497335 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
            Object[] decoded = new Object[1];
            decryptString("", successSeed, "", "\0\0\0\0", successOffset, decoded);
            payload = ((String) decoded[0]).intern();
        } else {
            Failure f = findFailure(code);
            payload = f.getType().name();
            http.addFailure(f);
        }
        // RESULT is added last, after the failure, and only then is the request sent.
        http.addString(RequestParam.RESULT, payload).sendInBackground();
    }

    /**
     * Cancelling the prompt first and then removing the timeout means a cancel error that arrives
     * later finds no pending timeout and is ignored by onAuthenticationError; always returns true.
     */
    public boolean cancelAndStopTimeout() {
        cancelPrompt();
        timeoutHandler.removeCallbacks(timeoutRunnable);
        return true;
    }

    /**
     * Safe to call before any prompt exists, since it checks biometricPrompt for null.
     */
    void cancelPrompt() {
        if (biometricPrompt != null) {
            biometricPrompt.cancelAuthentication();
        }
    }

    // Register a delayed task that times out the authentication prompt.
    void startTimeout() {
        // Each call queues another timeout; only cancelAndStopTimeout removes them, and it removes
        // every queued copy of this runnable.
        timeoutHandler.postDelayed(timeoutRunnable, timeoutMillis);
    }

    /**
     * Reports the timeout before cancelling the prompt. Once the handler runs this, the runnable
     * is no longer queued, so an ERROR_CANCELED that follows fails the hasCallbacks check and no
     * second failure is reported.
     */
    private final Runnable timeoutRunnable = new Runnable() {
        @Override
        public void run() {
            failureListener.onFailure(Failure.Common.timeout);
            cancelPrompt();
        }
    };

    /**
     * Static and bound to the main looper, so the timeout always fires on the UI thread and is
     * shared by every prompt.
     */
    private static final Handler timeoutHandler =
            new Handler(Looper.getMainLooper());

    /**
     * Main-looper handler used only to delay the success callback.
     */
    private static final Handler successHandler =
            new Handler(Looper.getMainLooper());

    @Override
    public void onAuthenticationError(int errorCode, CharSequence errString) {
        // The androidx base callback's version is called first; it has no effect here.
        super.onAuthenticationError(errorCode, errString);

        // ERROR_TIMEOUT is dropped because this class runs its own timer, and ERROR_CANCELED is
        // dropped when no timeout is pending, which is the case after the timer fired or after
        // cancelAndStopTimeout. Every other error stops the prompt and the timer before it is
        // mapped.
        if (errorCode == BiometricPrompt.ERROR_TIMEOUT || (errorCode == BiometricPrompt.ERROR_CANCELED && !HandlerCompat.hasCallbacks(timeoutHandler, timeoutRunnable))) {
            return;
        } else {
            cancelAndStopTimeout();
        }

        // Codes -1, ERROR_HW_UNAVAILABLE and ERROR_SECURITY_UPDATE_REQUIRED also clear stored keys
        // and receipts as INVALIDATED before notifying. Example: the user taps the negative
        // button, giving ERROR_NEGATIVE_BUTTON (13), so the timer is removed and the listener gets
        // negativeButton.
        switch (errorCode) {
            case -1:
                clearStoredEntries(EventCause.INVALIDATED);
                failureListener.onFailure(Failure.Common.statusUnknown);
                break;
            case BiometricPrompt.ERROR_HW_UNAVAILABLE:
                clearStoredEntries(EventCause.INVALIDATED);
                failureListener.onFailure(Failure.Common.hardwareUnavailable);
                break;
            case BiometricPrompt.ERROR_CANCELED:
                failureListener.onFailure(Failure.Common.canceled);
                break;
            case BiometricPrompt.ERROR_LOCKOUT:
                failureListener.onFailure(Failure.Common.lockout);
                break;
            case BiometricPrompt.ERROR_USER_CANCELED:
                failureListener.onFailure(Failure.Common.userCanceled);
                break;
            case BiometricPrompt.ERROR_NEGATIVE_BUTTON:
                failureListener.onFailure(Failure.Common.negativeButton);
                break;
            case BiometricPrompt.ERROR_SECURITY_UPDATE_REQUIRED:
                clearStoredEntries(EventCause.INVALIDATED);
                failureListener.onFailure(Failure.Common.securityUpdateRequired);
                break;
            default:
                failureListener.onFailure(Failure.Common.unknownError);
                break;
        }
    }

    @Override
    public void onAuthenticationSucceeded(final BiometricPrompt.AuthenticationResult result) {
        // The timer is removed at once, so a success cannot be followed by a timeout failure, even
        // during the 200 ms delay.
        cancelAndStopTimeout();
        successHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Cipher crypto = null;
                // A prompt started without a crypto object yields a null CryptoObject, so the
                // listener then receives a null Cipher.
                if (result.getCryptoObject() != null) {
                    crypto = result.getCryptoObject().getCipher();
                }
                // Reads failureListener when the delayed task runs, so an authenticate call made
                // in the 200 ms window redirects this result.
                failureListener.onCipher(crypto);
            }
        }, successDelayMillis);
    }

    /**
     * A non-matching biometric leaves the prompt open and the timer running; nothing is reported,
     * so only an error, a success or the timeout ends the flow.
     */
    @Override
    public void onAuthenticationFailed() {
    }

    /**
     * String decoding
     */

    private static long cancelMask;
    /**
     * removeMask, documentMask and cancelMask are each XORed with the same 64-bit constant inside
     * decryptString; initKeys sets all three.
     */
    private static int removeMask;
    private static char documentMask;
    /**
     * Byte source that decodeName walks when it builds more than one byte.
     */
    private static byte[] stringKey;

    static {
        // Runs when the class is initialized, before any static method, so the keys are set before
        // decryptString or decodeName can read them.
        initStringKeys();
        initKeys();
    }

    /**
     * seed, custom and bits are ignored; every call forwards pArr straight to resolveFailure.
     */
    public static Object dispatch(Object[] pArr, int seed, int custom, int bits) {
        return FingerprintAuthenticator.resolveFailure(pArr);
    }

    // Decodes an obfuscated string into out[0]
    private static void decryptString(String key, char keySeed, String data, String table, int tableOffset, Object[] out) {
        try {
            char[] tableChars = table != null ? table.toCharArray() : null;
            char[] dataChars = data != null ? data.toCharArray() : null;
            char[] keyChars = key != null ? key.toCharArray() : null;
            DecodeState state = new DecodeState();
            int keyLength = keyChars.length;
            char[] keyCopy = new char[keyLength];
            int tableLength = tableChars.length;
            char[] tableCopy = new char[tableLength];
            System.arraycopy(keyChars, 0, keyCopy, 0, keyLength);
            System.arraycopy(tableChars, 0, tableCopy, 0, tableLength);
            keyCopy[0] ^= keySeed;
            tableCopy[2] += (char) tableOffset;
            int dataLength = dataChars.length;
            char[] decoded = new char[dataLength];
            state.index = 0;
            while (state.index < dataLength) {
                Throwable error;
                step:
                {
                    int firstIndex;
                    int secondIndex;
                    try {
                        Object[] args = {state};
                        // The first lookup loads the owner class and builds the method name with
                        // decodeName; later calls reuse the cached Method.
                        Object firstMethod = MethodCache.methods.get(-1246524246);
                        if (firstMethod == null) {
                            char classSeed = (char) TextUtils.getCapsMode("", 0, 0);
                            int classOffset = 1376 - TextUtils.lastIndexOf("", '0', 0);
                            float length = PointF.length(0.0F, 0.0F);
                            Class owner = (Class) MethodCache.loadClass(classSeed, classOffset,
                                    10 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1));
                            byte zero = (byte) 0;
                            Object[] name = new Object[1];
                            decodeName(zero, (byte) (zero | 6), (byte) -1, name);
                            firstMethod = owner.getMethod((String) name[0], Object.class);
                            MethodCache.methods.put(-1246524246, firstMethod);
                        }
                        firstIndex = (Integer) ((Method) firstMethod).invoke(null, args);
                        Object[] secondArgs = {state};
                        Object secondMethod = MethodCache.methods.get(-1675310477);
                        if (secondMethod == null) {
                            Class owner = (Class) MethodCache.loadClass((char) TextUtils.getTrimmedLength(""),
                                    View.combineMeasuredStates(0, 0) + 1291,
                                    (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 9);
                            byte zero = (byte) 0;
                            Object[] name = new Object[1];
                            decodeName(zero, (byte) (zero + 5), (byte) -1, name);
                            secondMethod = owner.getMethod((String) name[0], Object.class);
                            MethodCache.methods.put(-1675310477, secondMethod);
                        }
                        secondIndex = (Integer) ((Method) secondMethod).invoke(null, secondArgs);
                    } catch (Throwable e) {
                        error = e;
                        break step;
                    }
                    // key chars are taken in turn by index % 4 and scaled by 32718 before the
                    // second helper updates DecodeState.
                    int keyProduct = keyCopy[state.index % 4] * 32718;
                    char tableChar = tableCopy[firstIndex];
                    try {
                        Object[] args = new Object[3];
                        args[2] = (int) tableChar;
                        args[1] = keyProduct;
                        args[0] = state;
                        Object method = MethodCache.methods.get(-1744654287);
                        if (method == null) {
                            Class owner = (Class) MethodCache.loadClass((char) (ViewConfiguration.getFadingEdgeLength()
                                    >> 16), (KeyEvent.getMaxKeyCode() >> 16) + 273,
                                    TextUtils.lastIndexOf("", '0', 0, 0) + 26);
                            byte zero = (byte) 0;
                            byte start = (byte) zero;
                            Object[] name = new Object[1];
                            decodeName(zero, start, (byte) (start - 1), name);
                            method = owner.getMethod((String) name[0], Object.class, int.class, int.class);
                            MethodCache.methods.put(-1744654287, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        error = e;
                        break step;
                    }
                    int mixedKey = keyCopy[secondIndex] * 32718;
                    char nextTableChar = tableCopy[firstIndex];
                    char mixedChar;
                    try {
                        Object[] args = new Object[2];
                        args[1] = (int) nextTableChar;
                        args[0] = mixedKey;
                        Object method = MethodCache.methods.get(1388934699);
                        if (method == null) {
                            method = ((Class) MethodCache.loadClass((char) ((ViewConfiguration.getMinimumFlingVelocity()
                                    >> 16) + 23951), 155 - KeyEvent.normalizeMetaState(0),
                                    23 - KeyEvent.keyCodeFromString(""))).getMethod("", int.class, int.class);
                            MethodCache.methods.put(1388934699, method);
                        }
                        mixedChar = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        error = e;
                        break step;
                    }
                    // Feeds this step's results back into table and key, so every output char
                    // depends on all the steps before it.
                    tableCopy[secondIndex] = mixedChar;
                    keyCopy[secondIndex] = state.value;
                    int position = state.index;
                    char dataChar = dataChars[state.index];
                    // The three masks are read as fields, and documentMask is truncated to a char.
                    decoded[position] = (char) (int) (keyCopy[secondIndex] ^ dataChar ^ (cancelMask ^ 0xd5d384e815b0004fL)
                            ^ (int) (removeMask ^ 0xd5d384e815b0004fL)
                            ^ (char) (int) (documentMask ^ 0xd5d384e815b0004fL));
                    state.index++;
                    continue;
                }
                // Method.invoke wraps a helper's exception in InvocationTargetException, so the
                // cause is thrown to surface the helper's own exception.
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
            out[0] = new String(decoded);
        } catch (Throwable thrown) {
            // sneakyThrow lets checked throwables leave a method that declares none.
            throw sneakyThrow(thrown);
        }
    }

    // Builds a short name from the string key into out[0]
    private static void decodeName(short length, byte base, byte start, Object[] out) {
        byte[] key = stringKey;
        int keyIndex = start + 4;
        int count = length * 4;
        int value = 121 - base;
        byte[] arrby = new byte[1 - count];
        int last = 0 - count;
        int position;
        if (key == null) {
            value = -value + last;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            arrby[position] = (byte) value;
            if (position == last) {
                out[0] = new String(arrby, 0);
                return;
            }
            keyIndex++;
            byte next = key[keyIndex];
            position++;
            value = -next + value;
        }
    }

    /**
     * Sets the masks decryptString XORs into every output char.
     */
    static void initKeys() {
        cancelMask = -3038939191213817777L;
        removeMask = 363855951;
        documentMask = '\u2ce8';
    }

    /**
     * Sets stringKey, the byte source decodeName reads.
     */
    static void initStringKeys() {
        stringKey = new byte[]{};
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

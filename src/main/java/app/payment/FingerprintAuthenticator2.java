/*
 * Runs fingerprint verification for payment CVM checks through one shared instance. authenticate
 * starts a FingerprintManagerCompat session, optionally bound to a keystore crypto object, and
 * schedules a 29-second timeout on the main looper. The framework then calls the overridden
 * callbacks, which end the session through cancelAuthentication and report either a failure code
 * or the unlocked cipher to the stored CipherListener. cancellationSignal marks a live session.
 * checkCvms and the capability queries decide beforehand whether fingerprint can be offered.
 * handleEvent removes the key and disables stored entries.
 */
package app.payment;

import com.cysafen.cbp.wallet.common.model.CvmPolicy;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Pair;
import android.view.Gravity;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.core.hardware.fingerprint.FingerprintManagerCompat;
import androidx.core.os.CancellationSignal;

import com.cysafen.cbp.application.Failure;
import com.cysafen.cbp.domain.cvm.ActiveCvms;
import com.cysafen.cbp.generic.broadcast.EventCause;
import com.snappydb.SnappydbException;

import java.lang.reflect.Method;
import java.security.InvalidKeyException;
import java.util.Iterator;

import javax.crypto.Cipher;

public class FingerprintAuthenticator2 extends FingerprintManagerCompat.AuthenticationCallback {

    private static final int AUTH_TIMEOUT_MS = 29000;
    private static final int CALLBACK_DELAY_MS = 200;
    /**
     * Counter pair advanced modulo 128 by most methods; only the parity of each sum is tested.
     */
    private static int cancelCounter,savePasswordCounter;
    /**
     * Created lazily by getInstance and then reused, so all callers share one listener, signal and
     * crypto source.
     */
    private static FingerprintAuthenticator2 instance;
    /**
     * Posts and removes timeoutRunnable; removal only works because the same handler and the same
     * Runnable instance are used for both.
     */
    private static final Handler mainHandler;
    /**
     * Delivers success results to the listener on the main looper.
     */
    private static final Handler callbackHandler;
    private final FingerprintManagerCompat fingerprintManager;
    /**
     * Supplies the crypto object for key-bound sessions and holds the key that handleEvent
     * removes.
     */
    private final KeystoreCipher cryptoSource;
    /**
     * Listener for the current session; it is replaced by each authenticate call and read by the
     * timeout and the callbacks.
     */
    CipherListener callback;
    /**
     * Non-null exactly while a session is live; cancelAuthentication sets it back to null.
     */
    private CancellationSignal cancellationSignal;
    /**
     * CVM policy passed to the latest authenticate call.
     */
    private CvmPolicy cipherParams;

    // Cancels a pending authentication once the timeout elapses and reports it to the listener.
    private final Runnable timeoutRunnable = new Runnable() {
        // Counters private to this Runnable, updated the same way as the outer pair.
        private static int primaryCounter;
        private static int secondaryCounter = 1;

        @Override
        public void run() {
            int i = 2 % 2;
            int secondary = secondaryCounter;
            int i1 = (secondary & ~0x3b | ~secondary & 0x3b) + ((secondary & 0x3b) << 1);
            primaryCounter = i1 % 128;
            int i2 = i1 % 2;
            // cancelAuthentication returns true only if the session was still live, so a session
            // that has already ended reports nothing here.
            if (FingerprintAuthenticator2.this.cancelAuthentication()) {
                int i3 = secondaryCounter + 37;
                primaryCounter = i3 % 128;
                if (i3 % 2 != 0) {
                    FingerprintAuthenticator2.this.callback.getDrawableState(((Failure.cancel) null).setContentInvalid);
                    throw null;
                }
                // The failure code is a static field of Failure.cancel read through a typed null
                // reference, so no instance is needed; the other failure codes in this class are
                // read the same way.
                FingerprintAuthenticator2.this.callback.getDrawableState(((Failure.cancel) null).setContentInvalid);
                int primary = primaryCounter;
                int i4 = primary & 0x65;
                int i5 = i4 + (primary ^ 0x65 | i4);
                secondaryCounter = i5 % 128;
                int i6 = i5 % 2;
            }
            int primary = primaryCounter;
            int i3 = primary & 1;
            int i4 = ((primary ^ 1 | i3) << 1) - ((primary | 1) & ~i3);
            secondaryCounter = i4 % 128;
            int i5 = i4 % 2;
        }
    };
    /**
     * Key characters read by decryptString and set by initChars during class initialisation.
     */
    private static char leftKeyLow;
    private static char rightKeyLow;
    private static char leftKeyHigh;
    private static char rightKeyHigh;
    /**
     * Counters used only inside decryptString.
     */
    private static int decodeCounter;
    private static int decodeCounterShadow;
    /**
     * Byte table read by decodeMethodName and installed by initStatics.
     */
    private static byte[] nameTable;
    private static int nameTableKey;

    static {
        // initStatics and initChars run before any method can reach decryptString, which reads the
        // table and keys they set.
        initStatics();
        decodeCounter = 0;
        decodeCounterShadow = 1;
        cancelCounter = 0;
        savePasswordCounter = 1;
        initChars();
        // Both handlers use the main looper, so the timeout and success delivery run on the UI
        // thread whichever thread started authentication.
        mainHandler = new Handler(Looper.getMainLooper());
        callbackHandler = new Handler(Looper.getMainLooper());
        int i = savePasswordCounter + 99;
        cancelCounter = i % 128;
        if (i % 2 != 0) {
            Object obj = null;
            obj.hashCode();
            throw null;
        }
    }

    /**
     * Private so that instances come only from getInstance; the context is used only to obtain the
     * fingerprint manager.
     */
    private FingerprintAuthenticator2(Context context) {
        this.fingerprintManager = FingerprintManagerCompat.from(context);
        this.cryptoSource = KeystoreCipher.getInstance();
    }

    /**
     * Creates the instance on the first call and returns that same instance afterwards; later
     * context arguments are ignored.
     */
    public static FingerprintAuthenticator2 getInstance(Context context) {
        int i = 2 % 2;
        int i2 = cancelCounter + 59;
        savePasswordCounter = i2 % 128;
        if (i2 % 2 == 0) {
            throw null;
        }
        if (instance == null) {
            instance = new FingerprintAuthenticator2(context);
        }
        FingerprintAuthenticator2 fingerprintAuthenticator2 = instance;
        int i3 = cancelCounter + 113;
        savePasswordCounter = i3 % 128;
        if (i3 % 2 == 0) {
            int i4 = 68 / 0;
        }
        return fingerprintAuthenticator2;
    }

    /**
     * Stores the listener and policy and creates a fresh signal. When seek is true, it binds the
     * session to a crypto object from the keystore source so that success unlocks that cipher;
     * when seek is false, success delivers a null cipher. An exception from creating the crypto
     * object propagates before the framework call, so no session or timeout starts.
     */
    public void authenticate(CvmPolicy cVMObject, CipherListener seven, boolean seek) throws DecodeException3, InvalidKeyException {
        int i = 2 % 2;
        this.callback = seven;
        this.cipherParams = cVMObject;
        // The signal must exist before the framework call, because the framework and
        // cancelAuthentication both act on it.
        this.cancellationSignal = new CancellationSignal();
        FingerprintManagerCompat.CryptoObject cryptoObject;
        if (seek) {
            int i1 = savePasswordCounter + 85;
            cancelCounter = i1 % 128;
            int i2 = i1 % 2;
            cryptoObject = this.cryptoSource.createFingerprintCrypto();
            int i3 = cancelCounter + 101;
            savePasswordCounter = i3 % 128;
            int i4 = i3 % 2;
        } else {
            cryptoObject = null;
        }
        // Flags are 0 and the handler is null; this object receives every framework callback.
        this.fingerprintManager.authenticate(cryptoObject, 0, this.cancellationSignal, this, null);
        // Scheduled after the session starts; cancelAuthentication removes it again.
        scheduleTimeout();
    }

    /**
     * Reports a live session judged only by the signal being non-null.
     */
    public boolean isAuthenticating() {
        int i = 2 % 2;
        boolean z;
        if (this.cancellationSignal != null) {
            int counter = savePasswordCounter;
            int i2 = counter + 33;
            cancelCounter = i2 % 128;
            int i3 = i2 % 2;
            int i4 = counter + 95;
            cancelCounter = i4 % 128;
            int i5 = i4 % 2;
            z = true;
        } else {
            z = false;
        }
        return z;
    }

    /**
     * Decodes a permission name, interns it, and checks it for the calling process or this app; a
     * result of 0 is PackageManager.PERMISSION_GRANTED.
     */
    public boolean hasFingerprintPermission() {
        int i = 2 % 2;
        int i2 = cancelCounter + 71;
        savePasswordCounter = i2 % 128;
        int i3 = i2 % 2;
        // View.combineMeasuredStates(0, 0) returns 0, so the requested decoded length is 34.
        int length = 34 - View.combineMeasuredStates(0, 0);
        Object[] decoded = new Object[1];
        decryptString(length, "", decoded);
        String permString = ((String) decoded[0]).intern();
        if (AppContext.getAppContext().checkCallingOrSelfPermission(permString) == 0) {
            int i4 = cancelCounter + 53;
            savePasswordCounter = i4 % 128;
            int i5 = i4 % 2;
            return true;
        }
        return false;
    }

    /**
     * Despite its name, this returns FingerprintManagerCompat.isHardwareDetected().
     */
    public boolean hasEnrolledFingerprints() {
        int i = 2 % 2;
        int i2 = cancelCounter + 61;
        savePasswordCounter = i2 % 128;
        int i3 = i2 % 2;
        boolean isHardwareDetected = this.fingerprintManager.isHardwareDetected();
        int i4 = savePasswordCounter + 23;
        cancelCounter = i4 % 128;
        if (i4 % 2 != 0) {
            throw null;
        }
        return isHardwareDetected;
    }

    /**
     * Despite its name, this returns FingerprintManagerCompat.hasEnrolledFingerprints(); checkCvms
     * calls it for the enrollment check.
     */
    public boolean isHardwareDetected() {
        int i = 2 % 2;
        int i2 = savePasswordCounter + 107;
        cancelCounter = i2 % 128;
        int i3 = i2 % 2;
        boolean hasEnrolledFingerprints = this.fingerprintManager.hasEnrolledFingerprints();
        int i4 = cancelCounter + 117;
        savePasswordCounter = i4 % 128;
        if (i4 % 2 == 0) {
            Object obj = null;
            obj.hashCode();
            throw null;
        }
        return hasEnrolledFingerprints;
    }

    /**
     * Ends a live session by dropping the pending timeout, cancelling the signal and clearing it,
     * then returns true. With no live session it changes nothing and returns false, which is how
     * timeoutRunnable knows whether to report.
     */
    public boolean cancelAuthentication() {
        int i = 2 % 2;
        int i2 = cancelCounter + 77;
        int i3 = i2 % 128;
        savePasswordCounter = i3;
        if (i2 % 2 == 0) {
            CancellationSignal signal = this.cancellationSignal;
            int i4 = 18 / 0;
            if (signal != null) {
                mainHandler.removeCallbacks(this.timeoutRunnable);
                this.cancellationSignal.cancel();
                this.cancellationSignal = null;
                return true;
            }
        } else if (this.cancellationSignal != null) {
            // The timeout is removed first so it cannot fire for a session that is already over.
            mainHandler.removeCallbacks(this.timeoutRunnable);
            this.cancellationSignal.cancel();
            this.cancellationSignal = null;
            return true;
        }
        i3 += 85;
        cancelCounter = i3 % 128;
        if (i3 % 2 != 0) {
            Object obj = null;
            obj.hashCode();
            throw null;
        }
        return false;
    }

    /**
     * Removes the keystore key, then turns off each name from the store returned by
     * ServiceLocator.dispatchByHash in the receipt store. It dispatches the event cause in all
     * cases.
     */
    public void handleEvent(EventCause cVMTriggerOrigin) {
        int i = 2 % 2;
        int i2 = cancelCounter + 13;
        savePasswordCounter = i2 % 128;
        int i3 = i2 % 2;
        try {
            this.cryptoSource.removeKey();
            ByteHolder prefs = (ByteHolder)ServiceLocator.dispatchByHash(new Object[0], -1481583596, 1481583609, (int) System.currentTimeMillis());
            Iterator<String> it = prefs.loadAllNames().iterator();
            while (it.hasNext()) {
                int i4 = savePasswordCounter + 25;
                cancelCounter = i4 % 128;
                int i5 = i4 % 2;
                // Names are disabled one at a time, so an exception stops the loop and leaves the
                // remaining names enabled.
                ServiceLocator.getReceiptStore().setEnabled(it.next(), false);
            }
            int i6 = cancelCounter + 113;
            savePasswordCounter = i6 % 128;
            int i7 = i6 % 2;
        } catch (SecurityException | SnappydbException | ReflectedMessageB e) {
            // A failed cleanup still dispatches the event below
        }
        ServiceLocator.getEventDispatcher().dispatch(cVMTriggerOrigin);
    }

    /**
     * Posts timeoutRunnable 29000 ms ahead on mainHandler, the handler cancelAuthentication
     * removes it from.
     */
    private void scheduleTimeout() {
        int i = 2 % 2;
        int i2 = savePasswordCounter + 19;
        cancelCounter = i2 % 128;
        int i3 = i2 % 2;
        mainHandler.postDelayed(this.timeoutRunnable, 29000L);
        int i4 = cancelCounter + 31;
        savePasswordCounter = i4 % 128;
        if (i4 % 2 == 0) {
            Object obj = null;
            obj.hashCode();
            throw null;
        }
    }

    @Override
    public void onAuthenticationFailed() {
        int i = 2 % 2;
        int i2 = savePasswordCounter + 123;
        cancelCounter = i2 % 128;
        int i3 = i2 % 2;
        cancelAuthentication();
        this.callback.getDrawableState(((Failure.cancel) null).getObbDirs);
        int i4 = cancelCounter + 125;
        savePasswordCounter = i4 % 128;
        int i5 = i4 % 2;
    }

    @Override
    public void onAuthenticationHelp(int helpMsgId, CharSequence helpString) {
        int i = 2 % 2;
        int i2 = savePasswordCounter + 13;
        cancelCounter = i2 % 128;
        int i3 = i2 % 2;
    }

    @Override
    public void onAuthenticationSucceeded(final FingerprintManagerCompat.AuthenticationResult result) {
        int i = 2 % 2;
        cancelAuthentication();
        // result is final so that the delayed Runnable can read it.
        callbackHandler.postDelayed(new Runnable() {
            private static int secondaryCounter = 1;
            private static int primaryCounter;

            @Override
            public void run() {
                int i3 = 2 % 2;
                int primary = primaryCounter;
                int i4 = primary & 0xd;
                int i5 = primary ^ 0xd | i4;
                int i6 = ((i4 | i5) << 1) - (i5 ^ i4);
                secondaryCounter = i6 % 128;
                int i7 = i6 % 2;
                Cipher cipher;
                // A crypto object exists only when authenticate was called with seek true;
                // otherwise the listener receives null.
                if (result.getCryptoObject() != null) {
                    int current = primaryCounter;
                    int i8 = current ^ 5;
                    int i9 = (current & 5) << 1;
                    int i10 = ((i8 | i9) << 1) - (i9 ^ i8);
                    secondaryCounter = i10 % 128;
                    int i11 = i10 % 2;
                    cipher = result.getCryptoObject().getCipher();
                    int secondary = secondaryCounter;
                    int i12 = (secondary & 0x2f) - ~(secondary | 0x2f) - 1;
                    primaryCounter = i12 % 128;
                    int i13 = i12 % 2;
                } else {
                    cipher = null;
                }
                FingerprintAuthenticator2.this.callback.dispatchDisplayHint(cipher);
                int current = primaryCounter;
                int i8 = current & 0x33;
                int i9 = (current ^ 0x33 | i8) << 1;
                int i10 = -((current | 0x33) & ~i8);
                int i11 = (i9 ^ i10) + ((i10 & i9) << 1);
                secondaryCounter = i11 % 128;
                if (i11 % 2 == 0) {
                    int i12 = 80 / 0;
                }
            }
        }, 200L);
        int i2 = savePasswordCounter + 107;
        cancelCounter = i2 % 128;
        int i3 = i2 % 2;
    }

    @Override
    public void onAuthenticationError(int errMsgId, CharSequence errString) {
        int i = 2 % 2;
        int i2 = cancelCounter + 81;
        savePasswordCounter = i2 % 128;
        int i3 = i2 % 2;
        super.onAuthenticationError(errMsgId, errString);
        if (errMsgId == 7) {
            int i4 = savePasswordCounter + 41;
            cancelCounter = i4 % 128;
            int i5 = i4 % 2;
            cancelAuthentication();
            this.callback.getDrawableState(((Failure.cancel) null).getTime);
        }
    }

    /**
     * Evaluates permission, enrollment and cipher initialisation for the CVM up front. A missing
     * permission or missing enrollment is recorded on the argument via setFailure, and true is
     * returned only when all three hold.
     */
    public boolean checkCvms(ActiveCvms aVMCVOCOBJECT) {
        int i = 2 % 2;
        boolean hasFingerprintPermission = hasFingerprintPermission();
        boolean hasEnrolledFingerprints = isHardwareDetected();
        // Runs even when the other checks fail; the first element of the Pair is the Boolean
        // success flag tested below.
        Pair initCipherForCvm = ServiceLocator.getKeystoreCipher().initCipherForCvm(false, aVMCVOCOBJECT);
        boolean z = false;
        if (hasFingerprintPermission) {
            int i2 = cancelCounter + 123;
            savePasswordCounter = i2 % 128;
            if (i2 % 2 == 0) {
                throw null;
            }
            // z holds permission and enrollment together.
            z = hasEnrolledFingerprints;
        }
        if (!z) {
            // Both failures are recorded when both prerequisites are missing.
            if (!hasFingerprintPermission) {
                aVMCVOCOBJECT.setFailure(((Failure.cancel) null).onPostCreate);
            }
            if (!hasEnrolledFingerprints) {
                aVMCVOCOBJECT.setFailure(((Failure.cancel) null).JcaPEMWriter);
            }
        }
        // For example, with permission granted and fingers enrolled but cipher initialisation
        // false, the result is false and no failure is recorded here.
        if ((Boolean) initCipherForCvm.first) {
            int i2 = cancelCounter + 17;
            savePasswordCounter = i2 % 128;
            int i3 = i2 % 2;
            if (z) {
                return true;
            }
        }
        int i4 = savePasswordCounter + 11;
        cancelCounter = i4 % 128;
        int i5 = i4 % 2;
        return false;
    }

    /**
     * Sets the four key characters that decryptString reads.
     */
    static void initChars() {
        rightKeyHigh = '\ucce2';
        leftKeyLow = '\u8a8e';
        leftKeyHigh = '\uea3b';
        rightKeyLow = '\u0136';
    }

    // Decrypts an obfuscated string in two-character blocks, running 16 rounds per block
    // through reflectively resolved helpers.
    private static void decryptString(int length, String encoded, Object[] result) {
        try {
            int i1 = 2 % 2;
            int i2 = decodeCounter + 119;
            int i3 = i2 % 128;
            decodeCounterShadow = i3;
            int i4 = i2 % 2;
            Object source;
            if (encoded != null) {
                i3 += 37;
                decodeCounter = i3 % 128;
                if (i3 % 2 != 0) {
                    encoded.toCharArray();
                    throw null;
                }
                source = encoded.toCharArray();
            } else {
                source = encoded;
            }
            char[] input = (char[]) source;
            DecodeState state = new DecodeState();
            // The output has the input's length; the returned string is its first length
            // characters.
            char[] output = new char[input.length];
            state.cancel = 0;
            // Two-character block whose halves, index 0 and 1, are updated in turn each round.
            char[] block = new char[2];
            // Nothing else in this method advances state.cancel; the reflective step call after
            // each block is what moves the loop on.
            while (state.cancel < input.length) {
                int i5 = decodeCounter + 79;
                decodeCounterShadow = i5 % 128;
                int i6 = i5 % 2;
                // sum starts at 58224 and drops by 40503 after each of the 16 rounds; as an int it
                // is not wrapped to 16 bits.
                int sum = 58224;
                if (i6 == 0) {
                    block[0] = input[state.cancel];
                    block[0] = input[state.cancel << 1];
                } else {
                    block[0] = input[state.cancel];
                    block[1] = input[state.cancel + 1];
                }
                int round = 0;
                while (true) {
                    Throwable error;
                    failure: {
                        if (round < 16) {
                            char right = block[1];
                            char left = block[0];
                            // + binds tighter than ^, so this is (left + sum) XOR ((left << 4) +
                            // key). The long XOR is narrowed to char, so only its low 16 bits
                            // count.
                            int mixed = left + sum ^ (left << 4) + (char) (int) (leftKeyLow ^ 0x766971c927398f5dL);
                            int shifted = left >>> 5;
                            char keyHigh = leftKeyHigh;
                            char charValue;
                            try {
                                Object[] args = new Object[4];
                                args[3] = (int) keyHigh;
                                args[2] = shifted;
                                args[1] = mixed;
                                args[0] = (int) right;
                                // The helper is looked up once under key 22494216 and cached in
                                // MethodCache.hasFeature; both half-rounds share that key, so
                                // whichever runs first fills it.
                                Object method = MethodCache.hasFeature.get(22494216);
                                if (method == null) {
                                    // getAbsoluteGravity(0, 0) and Color.red(0) return 0 and
                                    // elapsedRealtimeNanos is positive, so the arguments are 0,
                                    // 1021 and 20.
                                    char classKey = (char) Gravity.getAbsoluteGravity(0, 0);
                                    int classOffset = Color.red(0) + 1021;
                                    long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                    Class roundClass = (Class) MethodCache.dispatchDisplayHint(classKey, classOffset,
                                            21 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1));
                                    byte index = (byte) 0;
                                    byte base = (byte) index;
                                    Object[] name = new Object[1];
                                    decodeMethodName(index, base, (byte) base, name);
                                    // The helper is static and takes four ints: the other half,
                                    // the mixed value, the shifted value and a key character.
                                    method = roundClass.getMethod((String) name[0], int.class, int.class, int.class, int.class);
                                    MethodCache.hasFeature.put(22494216, method);
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e1) {
                                error = e1;
                                break failure;
                            }
                            // The right half takes the helper's result before the left half is
                            // processed with it.
                            block[1] = charValue;
                            char nextLeft = block[0];
                            int nextMixed = charValue + sum
                                    ^ (charValue << 4) + (char) (int) (rightKeyLow ^ 0x766971c927398f5dL);
                            int nextShifted = charValue >>> 5;
                            char rightKey = rightKeyHigh;
                            char charValue1;
                            try {
                                Object[] args = new Object[4];
                                args[3] = (int) rightKey;
                                args[2] = nextShifted;
                                args[1] = nextMixed;
                                args[0] = (int) nextLeft;
                                Object method = MethodCache.hasFeature.get(22494216);
                                if (method == null) {
                                    Class roundClass = (Class) MethodCache.dispatchDisplayHint((char) Color.red(0),
                                            1020 - TextUtils.indexOf("", '0', 0, 0),
                                            ExpandableListView.getPackedPositionType(0L) + 20);
                                    byte index = (byte) 0;
                                    byte base = (byte) index;
                                    Object[] name = new Object[1];
                                    decodeMethodName(index, base, (byte) base, name);
                                    method = roundClass.getMethod((String) name[0], int.class, int.class, int.class, int.class);
                                    MethodCache.hasFeature.put(22494216, method);
                                }
                                charValue1 = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e1) {
                                error = e1;
                                break failure;
                            }
                            block[0] = charValue1;
                            sum -= 40503;
                            round++;
                            continue;
                        }
                        // After 16 rounds the block is written back at its own offset.
                        output[state.cancel] = block[0];
                        output[state.cancel + 1] = block[1];
                        try {
                            Object[] args = new Object[2];
                            args[1] = state;
                            args[0] = state;
                            // A second cached helper, stored under key 842687319, receives the
                            // state object twice.
                            Object method = MethodCache.hasFeature.get(842687319);
                            if (method == null) {
                                Class stepClass = (Class) MethodCache.dispatchDisplayHint((char) ((ViewConfiguration.getScrollDefaultDelay()
                                        >> 16) + 59548), 858 - Gravity.getAbsoluteGravity(0, 0),
                                        (ViewConfiguration.getScrollBarSize() >> 8) + 10);
                                byte index = (byte) 0;
                                byte base = (byte) index;
                                Object[] name = new Object[1];
                                decodeMethodName(index, base, (byte) (base + 1), name);
                                method = stepClass.getMethod((String) name[0], Object.class, Object.class);
                                MethodCache.hasFeature.put(842687319, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e1) {
                            error = e1;
                            break failure;
                        }
                        int i9 = decodeCounterShadow + 113;
                        decodeCounter = i9 % 128;
                        int i10 = i9 % 2;
                        break;
                    }
                    // Method.invoke wraps the helper's own exception, so its cause is rethrown
                    // when present and callers see the original.
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
            }
            String decoded = new String(output, 0, length);
            int i5 = decodeCounterShadow + 93;
            decodeCounter = i5 % 128;
            int i6 = i5 % 2;
            result[0] = decoded;
        } catch (Throwable thrown) {
            // Rethrown unchecked so that this method needs no throws clause.
            throw sneakyThrow(thrown);
        }
    }

    // Rebuilds a reflective method name from the name table.
    private static void decodeMethodName(byte index, short offset, byte base, Object[] result) {
        byte[] table = nameTable;
        int value = base * 2 + 66;
        int length = index * 4 + 1;
        int position = 4 - offset * 2;
        byte[] out = new byte[length];
        int pos;
        if (table == null) {
            // With no table, the start value is negated and offset by the length, and reading
            // begins one entry later.
            value = -value + length;
            position++;
            pos = 0;
        } else {
            pos = 0;
        }
        while (true) {
            out[pos] = (byte) value;
            if (++pos == length) {
                // This is the hibyte String constructor, so each char is the byte's unsigned value
                // with high byte 0.
                result[0] = new String(out, 0);
                return;
            }
            value = -table[position] + value;
            position++;
        }
    }

    /**
     * Installs the name table and its key; it runs first in the static initializer.
     */
    static void initStatics() {
        nameTable = new byte[]{};
        nameTableKey = 191;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}

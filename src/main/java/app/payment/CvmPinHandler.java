/*
 * Runs wallet cardholder-verification flows: checking a PIN or fingerprint with the server,
 * changing the PIN, starting and submitting a PIN reset, and marking cards as being reset.
 * setCvmData stores the CVM type and two encrypted key blobs. verifyWithCipher and processRequest
 * decrypt those blobs with a master secret from ServiceLocator, wrap the keys in DeviceProfile2
 * entries, build a JSON request and pass it to an API client together with a callback. Every
 * outcome is posted as a BusEvent3 on EventBus2 under an ApiPaths step, usually followed by
 * stop(). reset() wipes the blobs and drops the stored request, so setCvmData or startRequest must
 * run again before the next verify, change or submit.
 */
package app.payment;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.cysafen.cbp.application.Failure;
import com.cysafen.cbp.generic.broadcast.Event;
import com.cysafen.cbp.generic.common.model.ApiPaths;
import com.cysafen.cbp.wallet.common.model.CardStatus;
import com.cysafen.cbp.wallet.common.model.CvmType;
import com.snappydb.SnappydbException;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Singleton that keeps one flow's state (CVM type, key blobs and the inherited request and
 * currentStep) between calls; the DelayedTaskScheduler base supplies setModel, restart, stop and
 * reset.
 */
public class CvmPinHandler extends DelayedTaskScheduler implements CvmCallback {

    /**
     * Byte table read by decodeName as a running sum; initTables fills it from the static
     * initializer.
     */
    private static byte[] nameTable = null;
    private static int nameKey;

    /**
     * Shared instance that getInstance creates on its first call.
     */
    private static CvmPinHandler instance;

    /**
     * Seed that decodeString combines with each reflectively computed value; initDecodeSeed sets
     * it before the first decodeString call in the static initializer.
     */
    private static long decodeSeed;
    /**
     * Step counters kept modulo 128 and updated as methods run; decodeString and most public
     * methods read and rewrite them.
     */
    private static int decodeCounter;
    private static int decodeParity;
    private static int branchSeed;
    private static int branchIndex;

    /**
     * Both constants are produced once by decodeString in the static initializer and interned, so
     * equal strings share one instance.
     */
    private static final String keyCancel;
    private static final String keyDrawable;

    /**
     * Encrypted key material for the PIN; processRequest decrypts it with the master secret, and
     * reset() wipes it and sets it to null.
     */
    private byte[] pinKeyBlob;
    /**
     * Encrypted card key material; processRequest always needs it, and verifyWithCipher needs it
     * unless the CVM type is FINGERPRINT.
     */
    private byte[] cardKeyBlob;

    /**
     * Set by setCvmData and read without a null check by verifyWithCipher, so that method needs
     * setCvmData to have run first.
     */
    private CvmType cvmType;

    static {
        // initTables and initDecodeSeed must run before the decodeString calls below, because
        // decodeString and decodeName read nameTable and decodeSeed.
        initTables();
        decodeCounter = 0;
        decodeParity = 1;
        branchSeed = 0;
        branchIndex = 1;
        initDecodeSeed();
        // Each constant's key is a fixed number plus the result of a platform call, and the
        // decoded text is passed back through a one-element array.
        int cancelKey = View.combineMeasuredStates(0, 0) + 21851;
        Object[] cancelOut = new Object[1];
        decodeString(cancelKey, "", cancelOut);
        keyCancel = ((String) cancelOut[0]).intern();
        int drawableKey = (ViewConfiguration.getLongPressTimeout() >> 16) + 41231;
        Object[] drawableOut = new Object[1];
        decodeString(drawableKey, "", drawableOut);
        keyDrawable = ((String) drawableOut[0]).intern();
        int step = branchSeed + 81;
        branchIndex = step % 128;
        if (step % 2 == 0) {
            int trap = 30 / 0;
        }
    }

    // Decodes an obfuscated string through reflectively resolved helper methods.
    private static void decodeString(int key, String encoded, Object[] out) {
        // Decoding takes two passes: the first turns every input char into a long through one
        // reflectively resolved method, and the second narrows each long to a char and builds the
        // String stored in out[0].
        try {
            Object source;
            if (encoded != null) {
                int sourceStep = decodeCounter + 19;
                decodeParity = sourceStep % 128;
                // A null input skips toCharArray and is cast as is, so chars.length below throws
                // NullPointerException, which the outer catch rethrows.
                source = encoded.toCharArray();
            } else {
                source = encoded;
            }
            char[] chars = (char[]) source;
            // The DecodeState carries the key and the current index, and both reflective helpers
            // receive it; nothing in this method increments state.index, so each loop only moves
            // forward through the helper invoked with the state.
            DecodeState state = new DecodeState();
            state.key = key;
            int length = chars.length;
            long[] values = new long[length];
            state.index = 0;
            Throwable error;
            while (true) {
                // Once the first pass has covered every char, the index is reset to 0 and the
                // second pass writes the output chars.
                if (state.index >= chars.length) {
                    char[] decoded = new char[length];
                    state.index = 0;
                    int outputStep = decodeCounter + 99;
                    decodeParity = outputStep % 128;
                    while (true) {
                        if (state.index >= chars.length) {
                            out[0] = new String(decoded);
                            return;
                        }
                        int charStep = decodeCounter + 81;
                        decodeParity = charStep % 128;
                        if (charStep % 2 == 0) {
                            // Narrowing keeps only the low 16 bits of each computed long.
                            decoded[state.index] = (char) (int) values[state.index];
                            try {
                                Object[] args = new Object[2];
                                args[1] = state;
                                args[0] = state;
                                // Resolved methods are cached in ReflectionCache.methods under an
                                // int key, so loadClass and getMethod run only on the first lookup
                                // and later calls reuse the cached Method.
                                Object method = ReflectionCache.methods.get(1716898901);
                                if (method == null) {
                                    char c = (char) ((byte) KeyEvent.getModifierMetaStateMask() + 1);
                                    int offset = (ViewConfiguration.getEdgeSlop() >> 16) + 1497;
                                    long timeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                    Class type = (Class) ReflectionCache.loadClass(c, offset,
                                            11
                                            - (timeout < 0L ? -1 : timeout == 0L ? 0 : 1));
                                    byte start = (byte) 0;
                                    byte shift = (byte) (start - 1);
                                    Object[] name = new Object[1];
                                    decodeName(start, shift, (byte) (shift + 1), name);
                                    // getMethod finds only public methods, and invoke(null, ...)
                                    // needs a static method because an instance method would fail
                                    // with a null receiver.
                                    method = type.getMethod((String) name[0], Object.class, Object.class);
                                    ReflectionCache.methods.put(1716898901, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable caught) {
                                error = caught;
                                break;
                            }
                            throw null;
                        }
                        decoded[state.index] = (char) (int) values[state.index];
                        try {
                            Object[] args = new Object[2];
                            args[1] = state;
                            args[0] = state;
                            Object method = ReflectionCache.methods.get(1716898901);
                            if (method == null) {
                                float minVolume = AudioTrack.getMinVolume();
                                long timeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                Class type = (Class) ReflectionCache.loadClass((char) (minVolume
                                        > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                                        1498 - (timeout < 0L ? -1 : timeout == 0L ? 0 : 1),
                                        Color.argb(0, 0, 0, 0) + 10);
                                byte start = (byte) 0;
                                byte shift = (byte) (start - 1);
                                Object[] name = new Object[1];
                                decodeName(start, shift, (byte) (shift + 1), name);
                                method = type.getMethod((String) name[0], Object.class, Object.class);
                                ReflectionCache.methods.put(1716898901, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable caught) {
                            error = caught;
                            break;
                        }
                    }
                    break;
                }
                // The counter's parity picks which of the two equivalent-looking blocks computes
                // this char's value; the two differ only in how the result is combined with
                // decodeSeed.
                int step = decodeParity + 3;
                decodeCounter = step % 128;
                if (step % 2 != 0) {
                    int index = state.index;
                    char c = chars[state.index];
                    long value;
                    try {
                        Object[] args = new Object[3];
                        args[2] = state;
                        args[1] = state;
                        args[0] = (int) c;
                        // This helper takes the char code plus the state twice, and its boxed Long
                        // result is unboxed by the cast.
                        Object method = ReflectionCache.methods.get(1763821671);
                        if (method == null) {
                            Class type = (Class) ReflectionCache.loadClass((char) (28633
                                    - Gravity.getAbsoluteGravity(0, 0)), 992 - (android.os.Process.myPid() >> 22),
                                    android.text.AndroidCharacter.getMirror('0') - 38);
                            byte start = (byte) 1;
                            byte shift = (byte) -start;
                            Object[] name = new Object[1];
                            decodeName(start, shift, (byte) (shift + 1), name);
                            method = type.getMethod((String) name[0], int.class, Object.class, Object.class);
                            ReflectionCache.methods.put(1763821671, method);
                        }
                        value = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable caught) {
                        error = caught;
                        break;
                    }
                    // Subtraction binds tighter than &, so the mask is decodeSeed plus the
                    // positive constant, and that sum is ANDed with the helper's value.
                    values[index] = value & decodeSeed - -9210431077671400994L;
                    try {
                        Object[] args = new Object[2];
                        args[1] = state;
                        args[0] = state;
                        Object method = ReflectionCache.methods.get(1716898901);
                        if (method == null) {
                            Class type = (Class) ReflectionCache.loadClass((char) Color.alpha(0),
                                    1497 - TextUtils.getOffsetAfter("", 0), 9 - TextUtils.lastIndexOf("", '0'));
                            byte start = (byte) 0;
                            byte shift = (byte) (start - 1);
                            Object[] name = new Object[1];
                            decodeName(start, shift, (byte) (shift + 1), name);
                            method = type.getMethod((String) name[0], Object.class, Object.class);
                            ReflectionCache.methods.put(1716898901, method);
                        }
                        ((Method) method).invoke(null, args);
                        // The loop continues only after both the value step and the index step
                        // have succeeded; any failure falls through to the break below.
                        continue;
                    } catch (Throwable caught) {
                        error = caught;
                    }
                } else {
                    int index = state.index;
                    char c = chars[state.index];
                    long value;
                    try {
                        Object[] args = new Object[3];
                        args[2] = state;
                        args[1] = state;
                        args[0] = (int) c;
                        Object method = ReflectionCache.methods.get(1763821671);
                        if (method == null) {
                            Class type = (Class) ReflectionCache.loadClass((char) (TextUtils.lastIndexOf("",
                                    '0') + 28634), Color.rgb(0, 0, 0) + 16778208, 10 - TextUtils.getCapsMode("", 0, 0));
                            byte start = (byte) 1;
                            byte shift = (byte) -start;
                            Object[] name = new Object[1];
                            decodeName(start, shift, (byte) (shift + 1), name);
                            method = type.getMethod((String) name[0], int.class, Object.class, Object.class);
                            ReflectionCache.methods.put(1763821671, method);
                        }
                        value = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable caught) {
                        error = caught;
                        break;
                    }
                    // In this branch the value is XORed with decodeSeed XOR a fixed mask instead
                    // of being ANDed.
                    values[index] = value ^ (decodeSeed ^ 0x802df9bbdb2d89deL);
                    try {
                        Object[] args = new Object[2];
                        args[1] = state;
                        args[0] = state;
                        Object method = ReflectionCache.methods.get(1716898901);
                        if (method == null) {
                            Class type = (Class) ReflectionCache.loadClass((char) View.getDefaultSize(0,
                                    0), TextUtils.getTrimmedLength("") + 1497,
                                    10 - (android.os.Process.getThreadPriority(0) + 20 >> 6));
                            byte start = (byte) 0;
                            byte shift = (byte) (start - 1);
                            Object[] name = new Object[1];
                            decodeName(start, shift, (byte) (shift + 1), name);
                            method = type.getMethod((String) name[0], Object.class, Object.class);
                            ReflectionCache.methods.put(1716898901, method);
                        }
                        ((Method) method).invoke(null, args);
                        continue;
                    } catch (Throwable caught) {
                        error = caught;
                    }
                }
                break;
            }
            // Method.invoke wraps exceptions thrown by the target in InvocationTargetException, so
            // the cause is rethrown when there is one and the wrapper itself otherwise.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable undeclared) {
            // rethrowUnchecked lets every Throwable, checked ones included, leave this method even
            // though it declares none.
            throw rethrowUnchecked(undeclared);
        }
    }

    /**
     * Creates the instance on the first call; the null check and assignment are not synchronized.
     */
    public static CvmPinHandler getInstance() {
        int step = branchIndex + 121;
        branchSeed = step % 128;
        // Later calls return the same object, so all flows share its fields.
        if(instance == null) {
            instance = new CvmPinHandler();
        }
        CvmPinHandler handler = instance;
        int next = branchIndex + 15;
        branchSeed = next % 128;
        if (next % 2 != 0) {
            throw null;
        }

        return handler;
    }

    /**
     * Private so that getInstance is the only way to obtain the handler.
     */
    private CvmPinHandler() {
        super();
    }

    /**
     * Stores the inputs for the next verify or change call; restart() runs first so the base
     * scheduler starts fresh before the new data is set.
     */
    public void setCvmData(CvmType cvmType, byte[] cardKeyBlob, byte[] pinKeyBlob) {
        int step = branchSeed + 51;
        branchIndex = step % 128;
        restart();

        // The arrays are stored by reference, so the ByteUtils.wipe calls in reset() act on the
        // very arrays the caller passed in.
        this.cvmType = cvmType;
        this.cardKeyBlob = cardKeyBlob;
        this.pinKeyBlob = pinKeyBlob;
        if (step % 2 == 0) {
            int trap = 94 / 0;
        }
    }

    @Override
    @OnSuccess
    public void onSuccess() {
        int step = branchIndex + 35;
        branchSeed = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
    }

    @OnFailure
    @Override
    public void onFailure(final Failure failure) {
        // Reports the failure under the step that is running, then stops the scheduler; the
        // BusEvent3 is built before stop() so it still carries the current step.
        EventBus2.getInstance().post(new BusEvent3(super.currentStep, failure));
        stop();
        int step = branchIndex + 79;
        branchSeed = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
    }

    /**
     * Asks the settings store to verify the card data and posts a VERIFY_DATA event: without a
     * failure when verifyData returns true, with INVALID_DATA when it returns false.
     */
    public void verifyCardData(byte[] cardData) {
        int step = branchIndex + 79;
        branchSeed = step % 128;
        if (step % 2 != 0) {
            ServiceLocator.getSettingsStore().verifyData(cardData);
            throw null;
        }
        if (ServiceLocator.getSettingsStore().verifyData(cardData)) {
            EventBus2.getInstance().post(new BusEvent3(ApiPaths.VERIFY_DATA));
            int next = branchIndex + 61;
            branchSeed = next % 128;
        } else {
            EventBus2.getInstance().post(new BusEvent3(ApiPaths.VERIFY_DATA, Failure.INVALID_DATA));
        }
    }

    /**
     * Verifies the cardholder with the server for the stored CVM type. For FINGERPRINT the key
     * comes from wrapping with the given cipher; for other types it comes from decrypting
     * cardKeyBlob with the master secret.
     */
    public void verifyWithCipher(final RequestInfo session, final Cipher cipher) {
        // The result of this comparison is discarded, but the call throws NullPointerException
        // when cvmType is null, that is, when setCvmData has not run.
        cvmType.equals(CvmType.FINGERPRINT);

        // Sets VERIFY_CVM as the current step, so the BusEvent3 posts on the error paths below
        // report under it.
        setModel(ApiPaths.VERIFY_CVM);

        // When ByteUtils.noneNull reports true for the session, the request is rejected with
        // INVALID_PARAMETERS and no key material is touched.
        if (ByteUtils.noneNull(session)) {
            EventBus2.getInstance().post(new BusEvent3(super.currentStep, Failure.INVALID_PARAMETERS));
            stop();
            return;
        }

        int seed = branchSeed;
        int step = seed + 27;
        branchIndex = step % 128;
        // A missing cardKeyBlob is accepted only for FINGERPRINT, because that path takes its key
        // from the cipher and never reads cardKeyBlob.
        if (cardKeyBlob == null) {
            int next = seed + 3;
            branchIndex = next % 128;
            if (!cvmType.equals(CvmType.FINGERPRINT)) {
                EventBus2.getInstance().post(new BusEvent3(super.currentStep, Failure.INVALID_PARAMETERS));
                stop();
                return;
            }
        }

        byte[] keyBlob = null;

        try {
            DeviceProfile2 authFactor;
            if (cvmType.equals(CvmType.FINGERPRINT)) {
                // The ByteHolder comes from ServiceLocator.dispatchByHash, and wrapWith produces
                // the key bytes using the cipher handed in by the caller.
                keyBlob = ((ByteHolder) ServiceLocator.dispatchByHash(new Object[0], -1481583596, 1481583609,
                        (int) System.currentTimeMillis())).wrapWith(cipher);
                authFactor = new DeviceProfile2(AuthKind.PRIMARY, AuthScope.FINGERPRINT, keyBlob);
            } else {
                // The master secret decrypts cardKeyBlob into a separate keyBlob, which is wiped
                // at the end of the method.
                String masterSecret = ((ByteHolder) ServiceLocator.dispatchByHash(new Object[0], -1481583596, 1481583609,
                        (int) System.currentTimeMillis())).getMasterSecret();
                keyBlob = ServiceLocator.getCryptoService()
                        .decryptWith(masterSecret, cardKeyBlob);
                authFactor = new DeviceProfile2(AuthKind.PRIMARY, AuthScope.PIN, keyBlob);
            }

            // This token goes into the JSON body; verifyCvm below receives a second token read
            // from the ByteHolder in the same way.
            String sessionToken = ((ByteHolder) ServiceLocator.dispatchByHash(new Object[0], -1481583596, 1481583609,
                    (int) System.currentTimeMillis())).getSessionToken();

            // The CvmRequest combines the session's key and value, the token, the CVM type and the
            // single auth factor, and its JSON form becomes the request body.
            JSONObject jsonObject = new CvmRequest(session.getKey(), session.getValue(), sessionToken, cvmType, authFactor).toJson();

            ((ApiService16.Provider.Instance) ApiService16.Provider.dispatch(new Object[0], 1062206601, -1062206600,
                    (int) System.currentTimeMillis())).createCall()
                    .verifyCvm(((ByteHolder) ServiceLocator.dispatchByHash(new Object[0], -1481583596, 1481583609,
                    (int) System.currentTimeMillis())).getSessionToken(), session, new JsonCallback() {
                // The callback keeps its own static counters, table and seed, which hide the outer
                // class's fields of the same names.
                private static byte[] nameTable = null;
                private static int nameKey;
                private static int decodeCounter;
                private static int decodeParity;
                private static int branchSeed;
                private static int branchIndex;
                private static long decodeSeed;

                static {
                    // As in the outer class, the table and seed are set before any decodeString
                    // call, since decodeString and decodeName read them.
                    initTables();
                    decodeCounter = 0;
                    decodeParity = 1;
                    branchSeed = 0;
                    branchIndex = 1;
                    decodeSeed = -2045985768375131686L;
                }

                // Decodes an obfuscated string through reflectively resolved helper methods.
                private static void decodeString(int key, String encoded, Object[] out) {
                    // Does the same two passes as the outer decodeString, but the inner catch
                    // blocks rethrow directly and the combining steps differ.
                    Object source;
                    if (encoded != null) {
                        int sourceStep = decodeCounter + 85;
                        decodeParity = sourceStep % 128;
                        if (sourceStep % 2 == 0) {
                            source = encoded.toCharArray();
                            int trap = 62 / 0;
                        } else {
                            source = encoded.toCharArray();
                        }
                        int afterStep = decodeCounter + 65;
                        decodeParity = afterStep % 128;
                    } else {
                        source = encoded;
                    }
                    char[] chars = (char[]) source;
                    DecodeState state = new DecodeState();
                    state.key = key;
                    int length = chars.length;
                    long[] values = new long[length];
                    state.index = 0;
                    Throwable error;
                    while (true) {
                        if (state.index >= chars.length) {
                            char[] decoded = new char[length];
                            state.index = 0;
                            while (true) {
                                if (state.index >= chars.length) {
                                    out[0] = new String(decoded);
                                    return;
                                }
                                decoded[state.index] = (char) (int) values[state.index];
                                try {
                                    Object[] args = new Object[2];
                                    args[1] = state;
                                    args[0] = state;
                                    Object method = ReflectionCache.methods.get(1716898901);
                                    if (method == null) {
                                        Class type = (Class) ReflectionCache.loadClass((char) ExpandableListView.getPackedPositionGroup(0L),
                                                1497 - View.MeasureSpec.getSize(0),
                                                android.os.Process.getGidForName("") + 11);
                                        byte start = (byte) -1;
                                        byte shift = (byte) -start;
                                        Object[] name = new Object[1];
                                        decodeName(start, shift, (byte) (shift - 1), name);
                                        method = type.getMethod((String) name[0], Object.class, Object.class);
                                        ReflectionCache.methods.put(1716898901, method);
                                    }
                                    ((Method) method).invoke(null, args);
                                } catch (Throwable caught) {
                                    error = caught;
                                    break;
                                }
                            }
                            break;
                        }
                        int step = decodeCounter + 103;
                        decodeParity = step % 128;
                        if (step % 2 == 0) {
                            int index = state.index;
                            char c = chars[state.index];
                            long value;
                            try {
                                Object[] args = new Object[3];
                                args[2] = state;
                                args[1] = state;
                                args[0] = (int) c;
                                Object method = ReflectionCache.methods.get(1763821671);
                                if (method == null) {
                                    Class type = (Class) ReflectionCache.loadClass((char) ((ViewConfiguration.getJumpTapTimeout()
                                            >> 16) + 28633), 992 - Color.red(0),
                                            (ViewConfiguration.getTapTimeout() >> 16) + 10);
                                    byte start = (byte) -1;
                                    byte shift = (byte) (start + 1);
                                    Object[] name = new Object[1];
                                    decodeName(start, shift, (byte) shift, name);
                                    method = type.getMethod((String) name[0], int.class, Object.class, Object.class);
                                    ReflectionCache.methods.put(1763821671, method);
                                }
                                value = (Long) ((Method) method).invoke(null, args);
                            } catch (Throwable caught) {
                                error = caught;
                                break;
                            }
                            // On this branch the helper's value is divided by decodeSeed ANDed
                            // with a mask; a zero divisor would throw ArithmeticException out of
                            // this method.
                            values[index] = value / (decodeSeed & 0x802df9bbdb2d89deL);
                            try {
                                Object[] args = new Object[2];
                                args[1] = state;
                                args[0] = state;
                                Object method = ReflectionCache.methods.get(1716898901);
                                if (method == null) {
                                    Class type = (Class) ReflectionCache.loadClass((char) KeyEvent.keyCodeFromString(""),
                                            Drawable.resolveOpacity(0, 0) + 1497,
                                            10 - (ViewConfiguration.getJumpTapTimeout() >> 16));
                                    byte start = (byte) -1;
                                    byte shift = (byte) -start;
                                    Object[] name = new Object[1];
                                    decodeName(start, shift, (byte) (shift - 1), name);
                                    method = type.getMethod((String) name[0], Object.class, Object.class);
                                    ReflectionCache.methods.put(1716898901, method);
                                }
                                ((Method) method).invoke(null, args);
                                continue;
                            } catch (Throwable caught) {
                                error = caught;
                            }
                        } else {
                            int index = state.index;
                            char c = chars[state.index];
                            long value;
                            try {
                                Object[] args = new Object[3];
                                args[2] = state;
                                args[1] = state;
                                args[0] = (int) c;
                                Object method = ReflectionCache.methods.get(1763821671);
                                if (method == null) {
                                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                    long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                    Class type = (Class) ReflectionCache.loadClass((char) (28633
                                            - (packedPositionForGroup < 0L ? -1
                                            : packedPositionForGroup == 0L ? 0 : 1)),
                                            (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1)
                                            + 991, KeyEvent.keyCodeFromString("") + 10);
                                    byte start = (byte) -1;
                                    byte shift = (byte) (start + 1);
                                    Object[] name = new Object[1];
                                    decodeName(start, shift, (byte) shift, name);
                                    method = type.getMethod((String) name[0], int.class, Object.class, Object.class);
                                    ReflectionCache.methods.put(1763821671, method);
                                }
                                value = (Long) ((Method) method).invoke(null, args);
                            } catch (Throwable caught) {
                                error = caught;
                                break;
                            }
                            values[index] = value ^ (decodeSeed ^ 0x802df9bbdb2d89deL);
                            try {
                                Object[] args = new Object[2];
                                args[1] = state;
                                args[0] = state;
                                Object method = ReflectionCache.methods.get(1716898901);
                                if (method == null) {
                                    Class type = (Class) ReflectionCache.loadClass((char) TextUtils.indexOf("",
                                            ""), 1497 - (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                                            10 - (ViewConfiguration.getTapTimeout() >> 16));
                                    byte start = (byte) -1;
                                    byte shift = (byte) -start;
                                    Object[] name = new Object[1];
                                    decodeName(start, shift, (byte) (shift - 1), name);
                                    method = type.getMethod((String) name[0], Object.class, Object.class);
                                    ReflectionCache.methods.put(1716898901, method);
                                }
                                ((Method) method).invoke(null, args);
                                continue;
                            } catch (Throwable caught) {
                                error = caught;
                            }
                        }
                        break;
                    }
                    // Unwraps the reflection wrapper where it can and rethrows unchecked, which
                    // ends the method with an exception.
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw rethrowUnchecked(cause);
                    }
                    throw rethrowUnchecked(error);
                }

                @Override
                public void onSuccess(JSONObject jsonObject) {
                    int step = branchSeed + 99;
                    branchIndex = step % 128;
                    CvmPinHandler.this.stop();

                    int firstKey = (ViewConfiguration.getWindowTouchSlop() >> 8) + 49211;
                    Object[] firstOut = new Object[1];
                    decodeString(firstKey, "", firstOut);
                    // optString returns an empty string when a field is missing, so each absent
                    // field is posted as empty instead of failing.
                    String tag1 = jsonObject.optString(((String) firstOut[0]).intern());
                    long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                    // The key is a fixed number adjusted by the sign of elapsedRealtimeNanos
                    // through the ternary chain, which gives -1, 0 or 1.
                    int secondKey = 28580 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1);
                    Object[] secondOut = new Object[1];
                    decodeString(secondKey, "", secondOut);
                    String tag2 = jsonObject.optString(((String) secondOut[0]).intern());
                    EventBus2.getInstance().post(new BusEvent3(ApiPaths.VERIFY_CVM, new Object[]{tag1, tag2}));
                    int next = branchIndex + 9;
                    branchSeed = next % 128;
                }

                @Override
                public void onFailure(Failure failure) {
                    int step = branchSeed + 93;
                    branchIndex = step % 128;
                    if (step % 2 == 0) {
                        Failure.Type type = failure.type;
                        throw null;
                    }

                    // A CBP_SECURITY failure from the server is reported to listeners as
                    // WRONG_PIN; every other type passes through unchanged.
                    if (failure.type == Failure.Type.CBP_SECURITY) {
                        failure.setType(Failure.Type.WRONG_PIN);
                    }
                    CvmPinHandler.this.stop();

                    try {
                        // The server's message is read as JSON and one field is moved into the
                        // failure's own JSON form, which then becomes the new message.
                        JSONObject json = new JSONObject(failure.getMessage());
                        int readKey = View.combineMeasuredStates(0, 0) + 28579;
                        Object[] readOut = new Object[1];
                        decodeString(readKey, "", readOut);
                        // getString throws JSONException when the field is absent, which also
                        // lands in the catch below before the message has been cleared.
                        String tag = json.getString(((String) readOut[0]).intern());
                        failure.setMessage("");

                        JSONObject mJson = failure.getJsonFormat();
                        int writeKey = 28579 - (ViewConfiguration.getLongPressTimeout() >> 16);
                        Object[] writeOut = new Object[1];
                        decodeString(writeKey, "", writeOut);
                        failure.setMessage(mJson.put(((String) writeOut[0]).intern(), tag).toString());
                        int next = branchSeed + 121;
                        branchIndex = next % 128;
                    } catch (JSONException e) {
                        // the message is not JSON; it is passed on unchanged
                    }
                    // The failure is posted after any message rewrite, so listeners get the
                    // remapped type and the reshaped message.
                    EventBus2.getInstance().post(new BusEvent3(ApiPaths.VERIFY_CVM, failure));
                }

                // Builds a name of count*4+1 bytes; the first byte is offset*5+117 (or
                // position+length when the table is null), and each later byte adds the next table
                // entry to the running value.
                private static void decodeName(short seed, byte offset, short count, Object[] out) {
                    byte[] table = nameTable;
                    int value = offset * 5 + 117;
                    int position = seed + 4;
                    int length = count * 4 + 1;
                    byte[] bytes = new byte[length];
                    int index;
                    if (table == null) {
                        index = 0;
                        value = position + length;
                    } else {
                        index = 0;
                    }
                    while (true) {
                        position++;
                        bytes[index] = (byte) value;
                        if (++index == length) {
                            // The String(byte[], int) constructor with a high byte of 0 turns each
                            // byte into one char in the range 0 to 255.
                            out[0] = new String(bytes, 0);
                            return;
                        }
                        value = table[position] + value;
                    }
                }

                static void initTables() {
                    // Sets the callback's own table and key, which its decodeName and static state
                    // read.
                    nameTable = new byte[]{};
                    nameKey = 202;
                }
            }, jsonObject);
        } catch (RequestException | StoreException error) {
            // Each handled exception is reported under the step that is running and followed by
            // stop(); execution then continues to the wipe and reset below.
            EventBus2.getInstance().post(new BusEvent3(super.currentStep, Failure.STORAGE_ERROR));
            stop();
        } catch (JSONException error) {
            EventBus2.getInstance().post(new BusEvent3(super.currentStep, Failure.JSON_ERROR));
            stop();
        } catch (MessageText error) {
            EventBus2.getInstance().post(new BusEvent3(super.currentStep, Failure.PROCESSING_ERROR));
            stop();
        }

        // The decrypted or wrapped key is wiped after the request has been handed over and also on
        // every handled error path. reset() then clears the stored blobs, so each new verification
        // needs a fresh setCvmData.
        ByteUtils.wipe(keyBlob);
        reset();
        int last = branchIndex + 57;
        branchSeed = last % 128;
    }

    /**
     * Changes the CVM under the CHANGE_CVM step. It decrypts both stored blobs, sends them as two
     * PIN profiles in one request, and wipes the decrypted copies afterwards.
     */
    public void processRequest(final RequestInfo session) {

        setModel(ApiPaths.CHANGE_CVM);

        // Both the session check and a missing cardKeyBlob end the call with INVALID_PARAMETERS
        // and stop() before any decryption takes place.
        if (ByteUtils.noneNull(session) || cardKeyBlob == null) {
            EventBus2.getInstance().post(new BusEvent3(super.currentStep, Failure.INVALID_PARAMETERS));
            stop();
            int failStep = branchIndex + 115;
            branchSeed = failStep % 128;
            return;
        }

        int step = branchSeed + 69;
        branchIndex = step % 128;
        // pinKeyBlob is checked on its own, with the same outcome, because both blobs are needed.
        if (this.pinKeyBlob == null) {
            EventBus2.getInstance().post(new BusEvent3(super.currentStep, Failure.INVALID_PARAMETERS));
            stop();
            int failStep = branchIndex + 115;
            branchSeed = failStep % 128;
            return;
        }

        byte[] pinKeyBuf = null;
        byte[] cardKeyBuf = null;

        try {
            String masterSecret = ((ByteHolder) ServiceLocator.dispatchByHash(new Object[0], -1481583596, 1481583609,
                    (int) System.currentTimeMillis())).getMasterSecret();
            // Both blobs are decrypted with the same master secret into new buffers, which the
            // method wipes after the call.
            cardKeyBuf = ServiceLocator.getCryptoService().decryptWith(masterSecret, cardKeyBlob);

            pinKeyBuf = ServiceLocator.getCryptoService().decryptWith(masterSecret, pinKeyBlob);
            DeviceProfile2 cardAuthProfile = new DeviceProfile2(AuthKind.PRIMARY, AuthScope.PIN, cardKeyBuf);
            DeviceProfile2 pinAuthProfile = new DeviceProfile2(AuthKind.PRIMARY, AuthScope.PIN, pinKeyBuf);

            String sessionToken = ((ByteHolder) ServiceLocator.dispatchByHash(new Object[0], -1481583596, 1481583609,
                    (int) System.currentTimeMillis())).getSessionToken();
            // CvmRequest2 carries the card-key profile first and the PIN-key profile second, along
            // with the session key, value, token and CVM type.
            JSONObject paramsJson = new CvmRequest2(session.getKey(), session.getValue(), sessionToken, cvmType, cardAuthProfile, pinAuthProfile).toJson();
            ((PaymentApi8.Provider.Instance) PaymentApi8.Provider.dispatch(new Object[0], 1694193414,
                    -1694193412, (int) System.currentTimeMillis())).getClient()
                    .changeCvm(((ByteHolder) ServiceLocator.dispatchByHash(new Object[0], -1481583596, 1481583609,
                    (int) System.currentTimeMillis())).getSessionToken(), session, new ResultCallback2() {
                // The callback's own counters start at branchSeed 1 and branchIndex 0, separate
                // from the outer class's counters.
                private static int branchSeed = 1;
                private static int branchIndex;

                @Override
                public void onSuccess() {
                    // On success the scheduler is stopped and CHANGE_CVM is posted without a
                    // failure; then every stored card id is notified on its own bus.
                    CvmPinHandler.this.stop();
                    EventBus2.getInstance().post(new BusEvent3(ApiPaths.CHANGE_CVM));

                    try {
                        Iterator<String> iterator = ((ByteHolder) ServiceLocator.dispatchByHash(new Object[0],
                                -1481583596, 1481583609, (int) System.currentTimeMillis()))
                                .loadList().iterator();
                        int index = branchIndex;
                        // Equals branchIndex + 0x19, by the identity ((a|b) << 1) - (a^b) = a + b;
                        // for branchIndex 0 it gives 50 - 25 = 25.
                        int listStep = ((index | 0x19) << 1) - (index ^ 0x19);
                        branchSeed = listStep % 128;
                        while (iterator.hasNext()) {
                            String cardId = iterator.next();
                            // EventBus2.getOrCreate returns the bus for that card id, and the
                            // NamedToken posted on it carries the same id.
                            EventBus2.getOrCreate(cardId).post(new NamedToken(cardId));
                            int current = branchIndex;
                            // mixed is current XOR 0x47 and carry is the common bits doubled, so
                            // loopStep is current + 0x47; for current 1 it gives (70 & 2) + (2 |
                            // 70) = 2 + 70 = 72.
                            int mixed = current & ~0x47 | ~current & 0x47;
                            int carry = -(-((current & 0x47) << 1));
                            int loopStep = (mixed & carry) + (carry | mixed);
                            branchSeed = loopStep % 128;
                        }
                        int last = branchIndex;
                        // shifted is (last | 0x45) doubled and negated is -(last XOR 0x45), so
                        // endStep is last + 0x45; for last 0 it is 138 - 69 = 69.
                        int common = last & 0x45;
                        int shifted = (last ^ 0x45 | common) << 1;
                        int negated = -((last | 0x45) & ~common);
                        int endStep = ((shifted | negated) << 1) - (negated ^ shifted);
                        branchSeed = endStep % 128;
                    } catch (MappingException | SnappydbException error) {
                        // card list unavailable; nothing left to refresh
                    }

                    int seed = branchSeed;
                    // The expression reduces to seed + 0x7d: for seed 0 it is 250 - 124 - 1 = 125,
                    // since ~-125 is 124.
                    int finalStep = ((seed ^ 0x7d | seed & 0x7d) << 1)
                            - ~-(~seed & 0x7d | seed & ~0x7d)
                            - 1;
                    branchIndex = finalStep % 128;
                    if (finalStep % 2 != 0) {
                        throw null;
                    }
                }

                @Override
                public void onFailure(Failure failure) {
                    int seed = branchSeed;
                    // mixed is seed XOR 0x19 and carry is the common bits doubled, and their sum,
                    // written as XOR plus doubled AND, is seed + 0x19; for seed 1 it is 24 ^ 2 =
                    // 26.
                    int mixed = seed ^ 0x19;
                    int carry = -(-((seed & 0x19) << 1));
                    int step = (mixed ^ carry) + ((carry & mixed) << 1);
                    branchIndex = step % 128;
                    // A CBP_SECURITY failure from the change call is swapped for the
                    // WRONG_CURRENT_PIN constant, so its original message is not passed on.
                    if (failure.type == Failure.Type.CBP_SECURITY) {
                        int current = branchSeed;
                        int common = current & 0x39;
                        // (current & 0x39) + (current | 0x39) equals current + 0x39; for current 1
                        // it is 1 + 57 = 58.
                        int securityStep = common + (current ^ 0x39 | common);
                        branchIndex = securityStep % 128;
                        failure = Failure.WRONG_CURRENT_PIN;
                        // -2 - ~x equals x - 1, so this is branchSeed + 115; for branchSeed 1 it
                        // is -2 + 118 = 116.
                        int afterStep = -2 - ~(branchSeed + 116);
                        branchIndex = afterStep % 128;
                    }

                    CvmPinHandler.this.stop();
                    EventBus2.getInstance().post(new BusEvent3(ApiPaths.CHANGE_CVM, failure));
                    int index = branchIndex;
                    int shared = index & 0x63;
                    // (index & 0x63) + (index XOR 0x63 | shared) reduces to index + 0x63.
                    int endStep = shared + (index ^ 0x63 | shared);
                    branchSeed = endStep % 128;
                    if (endStep % 2 == 0) {
                        int trap = 90 / 0;
                    }
                }

            }, paramsJson);
        } catch (RequestException | StoreException error) {
            // Storage and JSON failures are posted under the current step and stopped; the
            // decrypted buffers are still wiped below.
            EventBus2.getInstance().post(new BusEvent3(super.currentStep, Failure.STORAGE_ERROR));
            stop();
        } catch (JSONException error) {
            EventBus2.getInstance().post(new BusEvent3(super.currentStep, Failure.JSON_ERROR));
            stop();
        }

        // Either buffer may still be null when decryption failed before it was assigned.
        ByteUtils.wipe(cardKeyBuf);
        ByteUtils.wipe(pinKeyBuf);
        reset();
    }

    /**
     * Starts a PIN reset: sets RESET_PIN as the step, restarts the scheduler, stores the session
     * for submitToServer and posts a RequestContext2 and the current session token.
     */
    public void startRequest(RequestInfo session) {
        int step = branchIndex + 125;
        branchSeed = step % 128;
        setModel(ApiPaths.RESET_PIN);
        restart();

        // When the session is rejected the scheduler only stops; no failure event is posted on
        // this path.
        if (ByteUtils.noneNull(session)) {
            int next = branchIndex + 53;
            branchSeed = next % 128;
            stop();
            return;
        }

        // Keeping the session in the inherited request field is what submitToServer later checks;
        // reset() sets it back to null.
        request = session;
        EventBus2.getInstance().deliver((RequestContext2) RequestContext2.create(new Object[]{Integer.valueOf(12)}, -189852016, 189852024, 12));
        try {
            String sessionToken = ((ByteHolder) ServiceLocator.dispatchByHash(new Object[0], -1481583596, 1481583609,
                    (int) System.currentTimeMillis())).getSessionToken();
            EventBus2.getInstance().post(new ComponentRef(sessionToken));
        } catch (RequestException error) {
            EventBus2.getInstance().post(new BusEvent3(super.currentStep, Failure.STORAGE_ERROR));
            return;
        }

        int last = branchSeed + 85;
        branchIndex = last % 128;
    }

    /**
     * Marks every card listed under ParamKey.CARDS as PERSONALIZED_WITH_RESETTING_CVM on that
     * card's bus. The value must be a HashMap keyed by card id strings; a missing entry throws
     * NullPointerException and any other type throws ClassCastException.
     */
    public void sendResultEntries(Map<ParamKey, Object> result) {
        int step = branchIndex + 11;
        branchSeed = step % 128;
        Iterator iterator;
        if (step % 2 != 0) {
            iterator = ((HashMap) result.get(ParamKey.CARDS)).entrySet().iterator();
            int trap = 42 / 0;
        } else {
            iterator = ((HashMap) result.get(ParamKey.CARDS)).entrySet().iterator();
        }

        while (iterator.hasNext()) {
            Map.Entry tagEntry = (Map.Entry) iterator.next();
            // Each entry's key is used both to find the card's bus and as the id inside the
            // CardStatusHolder; the entry values are ignored.
            EventBus2.getOrCreate((String) tagEntry.getKey())
                    .post(new CardStatusHolder((String) tagEntry.getKey(), CardStatus.PERSONALIZED_WITH_RESETTING_CVM));
            int next = branchIndex + 49;
            branchSeed = next % 128;
        }
    }

    /**
     * Submits the PIN reset under RESET_PIN_SUBMIT. It builds a key bundle from the caller's data,
     * turns it into profiles, refreshes the cached key and sends the reset request for the session
     * stored by startRequest.
     */
    public void submitToServer(Map<String, Object> data) {
        setModel(ApiPaths.RESET_PIN_SUBMIT);

        // The check runs on the stored request, so a reset() after startRequest makes this call
        // fail with INVALID_PARAMETERS.
        if (ByteUtils.noneNull(request)) {
            EventBus2.getInstance().post(new BusEvent3(super.currentStep, Failure.INVALID_PARAMETERS));
            stop();
        } else {
            try {
                String masterSecret = ((ByteHolder) ServiceLocator.dispatchByHash(new Object[0], -1481583596, 1481583609,
                        (int) System.currentTimeMillis())).getMasterSecret();
                // The bundle is built from the caller's data map with the master secret; each of
                // its three parts may be null.
                KeyBundle bundle = ServiceLocator.getCryptoService().buildBundle(masterSecret, data);
                String sessionToken = ((ByteHolder) ServiceLocator.dispatchByHash(new Object[0], -1481583596, 1481583609,
                        (int) System.currentTimeMillis())).getSessionToken();
                // Only non-null parts become profiles, so the list holds 0 to 3 entries: the
                // certificate as PRIMARY PIN, the signature as SECONDARY PIN and the public key as
                // PRIMARY FINGERPRINT.
                List<DeviceProfile2> profileList = new ArrayList<>();
                if (bundle.getCertificate() != null) {
                    profileList.add(new DeviceProfile2(AuthKind.PRIMARY, AuthScope.PIN, bundle.getCertificate()));
                }
                if (bundle.getSignature() != null) {
                    profileList.add(new DeviceProfile2(AuthKind.SECONDARY, AuthScope.PIN, bundle.getSignature()));
                    int signatureStep = branchIndex + 77;
                    branchSeed = signatureStep % 128;
                }
                if (bundle.getPublicKey() != null) {
                    profileList.add(new DeviceProfile2(AuthKind.PRIMARY, AuthScope.FINGERPRINT, bundle.getPublicKey()));
                }
                ((KeySession) ServiceLocator.dispatchByHash(new Object[0], -246267154, 246267165,
                        (int) System.currentTimeMillis())).refreshCachedKey();
                JSONObject jsonObject = new WalletItemList(request.getKey(), request.getValue(), sessionToken, profileList).toJson();
                ((RequestService2.Provider.Instance) RequestService2.Provider.dispatch(new Object[0], 1919091897, -1919091897,
                        (int) System.currentTimeMillis())).newHandler().resetPin(sessionToken, request, new ResultListener2() {
                    private static int branchSeed = 1;
                    private static int branchIndex;

                    @Override
                    public void onSuccess() {
                        // index XOR 0x3d plus the doubled common bits equals index + 0x3d; for
                        // index 0 it is 61.
                        int index = branchIndex;
                        int common = index & 0x3d;
                        int mixed = (index | 0x3d) & ~common;
                        int carry = -(-(common << 1));
                        int step = (mixed & carry) + (mixed | carry);
                        branchSeed = step % 128;
                        // On success a RequestContext2 is posted, and the reset is recorded in the
                        // payment plan with the terminated event and the session token.
                        EventBus2.getInstance().post((RequestContext2) RequestContext2.create(new Object[]{Integer.valueOf(8)}, -189852016, 189852024, 8));
                        ServiceLocator.getPaymentPlan().recordStep(ApiPaths.RESET_PIN, Event.RESET_WALLET_PIN_TERMINATED, sessionToken);
                        try {
                            Iterator<String> iterator = ((ByteHolder) ServiceLocator.dispatchByHash(new Object[0], -1481583596,
                                    1481583609, (int) System.currentTimeMillis())).loadList().iterator();
                            int listStep = branchSeed + 19;
                            branchIndex = listStep % 128;
                            while (iterator.hasNext()) {
                                int seed = branchSeed;
                                // ((both | union) << 1) - (union ^ both) reduces to seed + 0x6b;
                                // for seed 1 it is 214 - 106 = 108.
                                int both = seed & 0x6b;
                                int union = -(-(seed | 0x6b));
                                int round = ((both | union) << 1) - (union ^ both);
                                branchIndex = round % 128;
                                if (round % 2 != 0) {
                                    String skipped = iterator.next();
                                    ServiceLocator.getPolicyFactory().classFor(skipped).equals(PinResetCard.class);
                                    throw null;
                                }
                                String cardId = iterator.next();
                                // Only cards whose policy class is PinResetCard have a step
                                // recorded and a RequestContext2 posted on their bus.
                                if (ServiceLocator.getPolicyFactory().classFor(cardId).equals(PinResetCard.class)) {
                                    int current = branchIndex;
                                    int shared = current & 0x33;
                                    // shared - ~x - 1 equals shared + x, so cardStep is current +
                                    // 0x33, and its parity picks which of the two RequestContext2
                                    // codes is posted.
                                    int cardStep = shared - ~(current ^ 0x33 | shared) - 1;
                                    branchSeed = cardStep % 128;
                                    ServiceLocator.getPaymentPlan().recordStep(ApiPaths.RESET_PIN, cardId);
                                    if (cardStep % 2 == 0) {
                                        EventBus2.getOrCreate(cardId).post((RequestContext2) RequestContext2.create(new Object[]{Integer.valueOf(3)},
                                                384896852, -384896850, 3));
                                    } else {
                                        EventBus2.getOrCreate(cardId).post((RequestContext2) RequestContext2.create(new Object[]{Integer.valueOf(4)},
                                                384896852, -384896850, 4));
                                    }
                                }
                                int last = branchSeed;
                                // doubled is last + 0x4a, and ~d + 2d equals d - 1, so loopStep is
                                // last + 0x49; for last 0 it is -75 + 148 = 73.
                                int doubled = ((last | 0x4a) << 1) - (last ^ 0x4a);
                                int loopStep = ~doubled + (doubled << 1);
                                branchIndex = loopStep % 128;
                            }
                            int end = branchIndex;
                            // end XOR 0x53 plus the doubled common bits equals end + 0x53.
                            int endStep = (end & ~0x53 | ~end & 0x53)
                                    + ((end & 0x53) << 1);
                            branchSeed = endStep % 128;
                        } catch (SnappydbException | MappingException error) {
                            // card list unavailable; the reset still completes below
                        }

                        // The recorded RESET_PIN step is cleared whether or not the card list
                        // could be loaded, and then success is posted under the handler's current
                        // step.
                        ServiceLocator.getPaymentPlan().clearStep(ApiPaths.RESET_PIN);
                        EventBus2.getInstance().post(new BusEvent3(CvmPinHandler.this.currentStep));
                        CvmPinHandler.this.stop();
                        int finalIndex = branchIndex;
                        // (i & 0x5b) + (i | 0x5b) equals i + 0x5b.
                        int finalStep = (finalIndex & 0x5b) + (finalIndex | 0x5b);
                        branchSeed = finalStep % 128;
                    }

                    @Override
                    public void onFailure(Failure error) {
                        // A failed reset is reported under the current step and the scheduler
                        // stops; the recorded plan step is left as it was.
                        EventBus2.getInstance().post(new BusEvent3(CvmPinHandler.this.currentStep, error));
                        CvmPinHandler.this.stop();
                        int seed = branchSeed;
                        // shifted is twice (seed | 0x4f) and negated is -(seed XOR 0x4f), so step
                        // is seed + 0x4f; for seed 1 it is 158 - 78 = 80.
                        int shifted = (seed | 0x4f) << 1;
                        int negated = -(~seed & 0x4f | seed & ~0x4f);
                        int step = (shifted & negated) + (negated | shifted);
                        branchIndex = step % 128;
                    }
                }, jsonObject);
                // bundle.clear() and the PIN wipe run only when resetPin was reached; the catch
                // paths below skip both.
                bundle.clear();
                // The PIN is expected under the MOBILE_PIN name; when it is absent or not a byte
                // array the method returns without wiping anything.
                Object pin = data.get(CvmType.MOBILE_PIN.name());
                if (!(pin instanceof byte[])) return;
                ByteUtils.wipe((byte[]) pin);
                int last = branchIndex + 39;
                branchSeed = last % 128;
            } catch (StoreException | RequestException error) {
                // Storage and JSON errors post a failure but do not call stop().
                EventBus2.getInstance().post(new BusEvent3(super.currentStep, Failure.STORAGE_ERROR));
                return;
            } catch (JSONException error) {
                EventBus2.getInstance().post(new BusEvent3(super.currentStep, Failure.JSON_ERROR));
            }
        }
    }

    @Override
    public void onCancelled() {
        int step = branchIndex + 55;
        branchSeed = step % 128;
        if (step % 2 != 0) {
            Object[] steps = new Object[0];
            steps[1] = currentStep;
            if (ByteUtils.noneNull(steps)) {
                reset();
                return;
            }
        } else if (ByteUtils.noneNull(currentStep)) {
            reset();
            return;
        }

        EventBus2.getInstance().post(new BusEvent3(currentStep, Failure.CANCELLED));

        // currentStep is dereferenced here, which relies on the check above having handled the
        // case it screens out.
        if (currentStep.equals(ApiPaths.RESET_PIN)) {
            int next = branchSeed + 81;
            branchIndex = next % 128;
            if (next % 2 == 0) {
                ServiceLocator.getCfHolder().dispatchEvent(Event.RESET_WALLET_PIN_TERMINATED, Failure.CANCELLED);
                int trap = 54 / 0;
            } else {
                ServiceLocator.getCfHolder().dispatchEvent(Event.RESET_WALLET_PIN_TERMINATED, Failure.CANCELLED);
            }
        }
        reset();
    }

    @Override
    public void reset() {
        int step = branchSeed + 57;
        branchIndex = step % 128;
        super.reset();
        // Because the arrays are the ones passed to setCvmData, the caller's arrays are wiped as
        // well.
        ByteUtils.wipe(this.cardKeyBlob);
        ByteUtils.wipe(this.pinKeyBlob);
        this.cardKeyBlob = null;
        this.pinKeyBlob = null;
        this.request = null;
        int next = branchIndex + 61;
        branchSeed = next % 128;
        if (next % 2 != 0) {
            int trap = 30 / 0;
        }
    }

    @Override
    public String toString() {
        int step = branchIndex + 17;
        branchSeed = step % 128;
        if (step % 2 != 0) {
            getClass().getSimpleName();
            throw null;
        }
        String simpleName = getClass().getSimpleName();
        int next = branchIndex + 119;
        branchSeed = next % 128;
        return simpleName;
    }

    /**
     * Sets the value that decodeString combines with each computed char value.
     */
    static void initDecodeSeed() {
        decodeSeed = 5363655886697959374L;
    }

    /**
     * Builds count*4+1 bytes starting from 122 - seed*5 (or position+last when the table is null)
     * and adds table[position] for each later byte, beginning at offset+5.
     */
    private static void decodeName(short seed, int offset, short count, Object[] out) {
        int position = offset + 4;
        int last = count * 4;
        byte[] table = nameTable;
        int value = 122 - seed * 5;
        byte[] bytes = new byte[last + 1];
        int index = -1;
        if (table == null) {
            value = position + last;
        }
        while (true) {
            index++;
            bytes[index] = (byte) value;
            position++;
            // The loop stops once it has written index last, so a count of 0 yields one byte and
            // never reads the table.
            if (index == last) {
                out[0] = new String(bytes, 0);
                return;
            }
            value += table[position];
        }
    }

    /**
     * Fills the table and key that decodeName and the class's static state use; it runs from the
     * static initializer.
     */
    static void initTables() {
        nameTable = new byte[]{};
        nameKey = 42;
    }

    /**
     * Throws any Throwable as an unchecked one: the cast to T is erased at run time, so the
     * original exception leaves unchanged. The RuntimeException return type lets callers write
     * throw rethrowUnchecked(e), so the compiler treats the call site as ending there.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }

}

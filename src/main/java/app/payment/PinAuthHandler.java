/*
 * Runs cardholder verification for payment flows and reports the outcome both to the caller and to
 * the shared event bus. handleCancel and onError go through processRequest, which verifies a
 * fingerprint CVM against either the PAYMENT or the FINGERPRINTPAYM operation, while
 * handleMobilePin verifies a mobile PIN against MOBILE_PIN_PATH. On success each path records an
 * event with a fresh transaction id, posts a BusEvent, clears the request's pending state and
 * calls onSuccess. On a CardException it posts an UNKNOWN_ERROR event and calls onFailure.
 * decodeString and decodeHelper build strings from static tables through methods resolved by
 * reflection and cached in ReflectionCache.
 */
package app.payment;

import com.cysafen.cbp.generic.common.model.OperationType;
import android.graphics.Color;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.cysafen.cbp.application.Failure;
import com.cysafen.cbp.wallet.common.model.CvmType;
import com.cysafen.cbp.wallet.common.model.PinType;

import java.lang.reflect.Method;

public class PinAuthHandler extends CvmVerifier5 {

    /**
     * Fingerprint verification shared by handleCancel and onError. debugMode selects the operation
     * type, PAYMENT when true and FINGERPRINTPAYM when false, and that type is used both for
     * verifyCvm and for every event posted afterwards. A verifyCvm result of false ends the method
     * without calling onSuccess or onFailure.
     */
    private void processRequest(AuthRequest request, boolean debugMode) {
        int next = DECODE_LOCATION_STORE + 69;
        DECODE_LOCATION_GENERATE = next % 128;
        if (next % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        OperationType endpoint;
        if (debugMode) {
            endpoint = OperationType.PAYMENT;
            int step = DECODE_LOCATION_GENERATE + 9;
            DECODE_LOCATION_STORE = step % 128;
        } else {
            endpoint = OperationType.FINGERPRINTPAYM;
        }
        Object label;
        if (debugMode) {
            int offset = 127 - (ViewConfiguration.getEdgeSlop() >> 16);
            Object[] holder = new Object[1];
            // decodeString returns its output by writing it into holder[0].
            decodeString(offset, null, "", null, holder);
            label = holder[0];
        } else {
            double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
            // Maps the converted value to its sign, -1, 0 or 1, and subtracts that from 127 to
            // form the decode offset.
            int offset = 127 - (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1);
            Object[] holder = new Object[1];
            decodeString(offset, null, "", null, holder);
            label = holder[0];
        }
        ((String) label).intern();
        final String cardId = request.getCardId();
        try {
            // Fingerprint CVM takes no PIN data. The card found for the request's card id must be
            // a WalletCard for the cast to succeed.
            if (verifyCvm((WalletCard) findCard(cardId), CvmType.FINGERPRINT, null, endpoint)) {
                // The event is recorded on the card-specific bus before the general BusEvent is
                // posted. In every outcome branch, clearPending runs before the listener is
                // called.
                EventBus2.getOrCreate(cardId)
                        .record((AppEvent) AppEvent.dispatch(new Object[]{EventLogger.getInstance().generateTransactionId(6)},
                                -1999101227, 1999101227, (int) System.currentTimeMillis()));
                EventBus2.getInstance().post(new BusEvent(endpoint, cardId));
                request.clearPending(cardId);
                request.onSuccess();
                int step = DECODE_LOCATION_GENERATE + 71;
                DECODE_LOCATION_STORE = step % 128;
            }
        } catch (CardException e) {
            EventBus2.getInstance().post(new BusEvent(endpoint, Failure.UNKNOWN_ERROR, new Object[]{cardId}));
            request.clearPending(cardId);
            request.onFailure(Failure.UNKNOWN_ERROR);
            return;
        } catch (SecurityException e) {
            reportSecurityFailure(endpoint, cardId);
            request.clearPending(cardId);
            request.onFailure(Failure.SECURITY_ERROR);
            return;
        }
        int step = DECODE_LOCATION_GENERATE + 63;
        DECODE_LOCATION_STORE = step % 128;
    }

    @Policy(level = PolicyLevel.PURE, mode = 5, policies = {PinType.CARD_PIN_EXTERNAL, PinType.CARD_PIN_INTERNAL,
            PinType.WALLET_PIN_INTERNAL})
    public void handleCancel(PinAuthRequest request) {
        // The parity of next decides the mode. With the initial DECODE_LOCATION_STORE of 1, next
        // is 62, which is even, so processRequest receives false and verifies against
        // FINGERPRINTPAYM.
        int next = DECODE_LOCATION_STORE + 61;
        DECODE_LOCATION_GENERATE = next % 128;
        processRequest(request, next % 2 != 0);
        int step = DECODE_LOCATION_GENERATE + 95;
        DECODE_LOCATION_STORE = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
    }

    @Policy(level = PolicyLevel.PURE, mode = 5, policies = {PinType.CARD_PIN_EXTERNAL, PinType.CARD_PIN_INTERNAL,
            PinType.WALLET_PIN_INTERNAL})
    public void handleMobilePin(final CardActionListener request) {
        int next = DECODE_LOCATION_STORE + 53;
        DECODE_LOCATION_GENERATE = next % 128;
        final String result;
        // A CardException from either verification leaves this labeled block through break and
        // lands on the failure report below it. Every other path returns or throws inside the
        // block, so the report runs only after that exception.
        report:
        {
            if (next % 2 == 0) {
                result = request.getCardId();
                try {
                    // Unlike processRequest, the PIN data comes from the request itself. A false
                    // result returns without notifying the listener.
                    if (!verifyCvm((WalletCard) findCard(result), CvmType.MOBILE_PIN, request.getPinData(),
                            OperationType.MOBILE_PIN_PATH)) {
                        return;
                    }
                    EventBus2.getOrCreate(result)
                            .record((AppEvent) AppEvent.dispatch(new Object[]{EventLogger.getInstance().generateTransactionId(6)},
                                    -1999101227, 1999101227, (int) System.currentTimeMillis()));
                    EventBus2.getInstance().post(new BusEvent(OperationType.MOBILE_PIN_PATH, result));
                    request.clearPending(result);
                    request.onSuccess();
                } catch (CardException e) {
                    break report;
                }
                int step = DECODE_LOCATION_GENERATE + 55;
                DECODE_LOCATION_STORE = step % 128;
                return;
            }
            result = request.getCardId();
            try {
                verifyCvm((WalletCard) findCard(result), CvmType.MOBILE_PIN, request.getPinData(),
                        OperationType.MOBILE_PIN_PATH);
            } catch (CardException e) {
                break report;
            }
            ((Object) null).hashCode();
            throw null;
        }
        // onFailure receives UNKNOWN_ERROR whatever the CardException carried, and the posted
        // event includes the card id.
        EventBus2.getInstance().post(new BusEvent(OperationType.MOBILE_PIN_PATH, Failure.UNKNOWN_ERROR, new Object[]{result}));
        request.clearPending(result);
        request.onFailure(Failure.UNKNOWN_ERROR);
    }

    @Policy(level = PolicyLevel.PURE, mode = 5, policies = {PinType.CARD_PIN_EXTERNAL, PinType.CARD_PIN_INTERNAL,
            PinType.WALLET_PIN_INTERNAL})
    public void onError(PaymentAuthRequest request) {
        int next = DECODE_LOCATION_GENERATE + 29;
        DECODE_LOCATION_STORE = next % 128;
        // Passing true makes this path verify against the PAYMENT operation.
        processRequest(request, true);
        int step = DECODE_LOCATION_STORE + 63;
        DECODE_LOCATION_GENERATE = step % 128;
    }

    // Builds a one-byte method name from the seeds and ENCRYPTED_ARRAY
    private static void decodeHelper(final int offsetSeed, final int lengthSeed, final short valueSeed,
                                     Object[] result) {
        // length is 1 - 3 * lengthSeed, and every caller here passes 0, so the result has one
        // byte. The loop stores the first value and returns before any ENCRYPTED_ARRAY entry is
        // read.
        int length = 1 - lengthSeed * 3;
        int offset = offsetSeed * 4 + 4;
        // Each later byte would add the ENCRYPTED_ARRAY entry at offset to the previous one, so
        // the output is a running sum that starts at 111 - valueSeed.
        int value = 111 - valueSeed;
        byte[] encArr = ENCRYPTED_ARRAY;
        byte[] decrypted = new byte[length];
        int i = 0;
        if (encArr == null) {
            value = length + value;
            offset++;
        }
        while (true) {
            int nextIndex = i + 1;
            decrypted[i] = (byte) value;
            if (nextIndex == length) {
                // With a high byte of 0, this String constructor makes each char equal to its byte
                // read as 0 to 255, so no charset is involved.
                result[0] = new String(decrypted, 0);
                return;
            }
            value += encArr[offset];
            offset++;
            i = nextIndex;
        }
    }

    static void initData() {
        // Run from the static initializer, so ENCRYPTED_ARRAY is assigned before decodeString's
        // third lookup reads ENCRYPTED_ARRAY.length.
        ENCRYPTED_ARRAY = new byte[]{};
        ENCRYPTED_EXCEPTION = 80;
    }

    // Decodes a string through LOWER_CASE_CHARS; the reflective step call advances state.index
    private static void decodeString(final int i, final java.lang.String dv1, final java.lang.String str, final int[] dv2, Object[] result) {
        // Reads one of three sources: the ISO-8859-1 bytes of str, the chars of dv1 or the ints of
        // dv2. EXCHANGE_BOOLEANS and INVERT_TEXT pick the source, checked in that order. Each
        // element is read from the end backwards, shifted by i, used as an index into the remapped
        // table, and lowered by initFlag.
        try {
            Object source = str;
            int next = SEQUENCE_COUNTER_A + 121;
            int counter = next % 128;
            SEQUENCE_COUNTER_B = counter;
            if (next % 2 == 0) {
                ((Object) null).hashCode();
                throw null;
            }
            if (str != null) {
                counter += 49;
                SEQUENCE_COUNTER_A = counter % 128;
                if (counter % 2 != 0) {
                    str.getBytes(ENCODING);
                    throw null;
                }
                // ISO-8859-1 gives one byte per char, but Java bytes are signed, so chars above
                // 127 become negative before i is added.
                source = str.getBytes(ENCODING);
            }
            byte[] bytes = (byte[]) source;
            char[] c = dv1 != null ? dv1.toCharArray() : null;
            DecodeCursor state = new DecodeCursor();
            char[] table = LOWER_CASE_CHARS;
            Throwable failure;
            decode:
            {
                // Builds a new table instead of changing LOWER_CASE_CHARS. Each entry passes
                // through the cached reflective method and is stored at the same position.
                if (table != null) {
                    int length = table.length;
                    char[] value = new char[length];
                    for (int j = 0; j < length; j++) {
                        int step = SEQUENCE_COUNTER_A + 115;
                        SEQUENCE_COUNTER_B = step % 128;
                        char current = table[j];
                        char charValue;
                        try {
                            Object[] params = {(int) current};
                            // Methods are resolved once and kept in ReflectionCache.methodCache
                            // under a fixed integer key, so later calls skip loadClass,
                            // decodeHelper and getMethod.
                            Object method = ReflectionCache.methodCache.get(1253805066);
                            if (method == null) {
                                Class<?> type = (Class<?>) ReflectionCache.loadClass((char) (TextUtils.indexOf("",
                                        "", 0, 0) + 6965), 877 - TextUtils.indexOf("", '0'),
                                        TextUtils.getTrimmedLength("") + 10);
                                byte b = (byte) 0;
                                byte b1 = b;
                                Object[] nameHolder = new Object[1];
                                decodeHelper(b, b1, b1, nameHolder);
                                method = type.getMethod((String) nameHolder[0], int.class);
                                ReflectionCache.methodCache.put(1253805066, method);
                            }
                            // invoke with a null receiver requires a static method; its Character
                            // result is unboxed into the new table entry.
                            charValue = (Character) ((Method) method).invoke(null, params);
                        } catch (Throwable e) {
                            // Keeping the throwable and leaving the labeled block routes it to the
                            // unwrapping code after the block.
                            failure = e;
                            break decode;
                        }
                        value[j] = charValue;
                    }
                    table = value;
                }
                // initFlag comes from SEED through a second cached method and is subtracted from
                // every output char.
                int seed = SEED;
                int initFlag;
                try {
                    Object[] params = {seed};
                    Object method = ReflectionCache.methodCache.get(2064782890);
                    if (method == null) {
                        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                        Class<?> type = (Class<?>) ReflectionCache.loadClass((char) (packedPositionForGroup
                                < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1), 313 - View.resolveSize(0, 0),
                                View.combineMeasuredStates(0, 0) + 29);
                        byte b = (byte) 0;
                        byte b1 = b;
                        Object[] nameHolder = new Object[1];
                        decodeHelper(b, b1, (byte) (b1 + 1), nameHolder);
                        method = type.getMethod((String) nameHolder[0], int.class);
                        ReflectionCache.methodCache.put(2064782890, method);
                    }
                    initFlag = (Integer) ((Method) method).invoke(null, params);
                } catch (Throwable e) {
                    failure = e;
                    break decode;
                }
                // For three bytes b0, b1 and b2, value[0] comes from b2, value[1] from b1 and
                // value[2] from b0, each computed as table[b + i] - initFlag.
                if (EXCHANGE_BOOLEANS) {
                    state.length = bytes.length;
                    char[] value = new char[state.length];
                    state.index = 0;
                    // The reflective call that receives state is the only thing in this loop that
                    // can change state.index, so the loop ends only if that call moves it toward
                    // state.length.
                    while (state.index < state.length) {
                        value[state.index] = (char) (table[bytes[state.length - 1 - state.index] + i] - initFlag);
                        try {
                            Object[] params = new Object[2];
                            params[1] = state;
                            params[0] = state;
                            Object method = ReflectionCache.methodCache.get(-686607222);
                            if (method == null) {
                                Class<?> type = (Class<?>) ReflectionCache.loadClass((char) Color.alpha(0),
                                        KeyEvent.normalizeMetaState(0) + 1212,
                                        10 - (ViewConfiguration.getScrollBarFadeDuration() >> 16));
                                byte b = (byte) 0;
                                byte b1 = (byte) ENCRYPTED_ARRAY.length;
                                Object[] nameHolder = new Object[1];
                                decodeHelper(b, b, b1, nameHolder);
                                method = type.getMethod((String) nameHolder[0], Object.class, Object.class);
                                ReflectionCache.methodCache.put(-686607222, method);
                            }
                            ((Method) method).invoke(null, params);
                        } catch (Throwable e) {
                            failure = e;
                            break decode;
                        }
                    }
                    result[0] = new String(value);
                    return;
                }
                // Works like the byte mode, but indexes with the dv1 char minus i, so dv1 must be
                // non-null here.
                if (INVERT_TEXT) {
                    int step = SEQUENCE_COUNTER_B + 29;
                    SEQUENCE_COUNTER_A = step % 128;
                    state.length = c.length;
                    char[] value = new char[state.length];
                    state.index = 0;
                    while (state.index < state.length) {
                        value[state.index] = (char) (table[c[state.length - 1 - state.index] - i] - initFlag);
                        try {
                            Object[] params = new Object[2];
                            params[1] = state;
                            params[0] = state;
                            Object method = ReflectionCache.methodCache.get(-686607222);
                            if (method == null) {
                                Class<?> type = (Class<?>) ReflectionCache.loadClass((char) (TextUtils.indexOf("",
                                        '0', 0) + 1), View.MeasureSpec.getMode(0) + 1212,
                                        10 - (ViewConfiguration.getScrollBarFadeDuration() >> 16));
                                byte b = (byte) 0;
                                byte b1 = (byte) ENCRYPTED_ARRAY.length;
                                Object[] nameHolder = new Object[1];
                                decodeHelper(b, b, b1, nameHolder);
                                method = type.getMethod((String) nameHolder[0], Object.class, Object.class);
                                ReflectionCache.methodCache.put(-686607222, method);
                            }
                            ((Method) method).invoke(null, params);
                        } catch (Throwable e) {
                            failure = e;
                            break decode;
                        }
                        int step2 = SEQUENCE_COUNTER_A + 107;
                        SEQUENCE_COUNTER_B = step2 % 128;
                    }
                    result[0] = new String(value);
                    return;
                }
                // The dv2 mode needs a non-null dv2; its even-step path reads dv2 backwards as
                // table[dv2[length - 1 - index] - i] - initFlag.
                int index = 0;
                state.length = dv2.length;
                char[] value = new char[state.length];
                while (true) {
                    state.index = index;
                    if (state.index >= state.length) {
                        break;
                    }
                    int step = SEQUENCE_COUNTER_B + 31;
                    SEQUENCE_COUNTER_A = step % 128;
                    if (step % 2 != 0) {
                        value[state.index] = (char) (table[dv2[state.length % state.index] >> i] - initFlag);
                        index = state.index / 0;
                        continue;
                    }
                    value[state.index] = (char) (table[dv2[state.length - 1 - state.index] - i] - initFlag);
                    index = state.index + 1;
                }
                result[0] = new String(value);
                return;
            }
            // Method.invoke wraps an exception thrown by the target in InvocationTargetException,
            // so the cause, when present, is thrown to surface the original error.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            // rethrow lets checked throwables leave without a throws clause. Writing throw here
            // tells the compiler the path ends.
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable object is thrown unchanged
        // whatever its type.
        throw (T) thrown;
    }

    private static int ENCRYPTED_EXCEPTION;
    private static boolean INVERT_TEXT = true;
    private static byte ENCRYPTED_ARRAY[];
    private static final String ENCODING = "ISO-8859-1";
    /**
     * SEQUENCE_COUNTER_A and SEQUENCE_COUNTER_B are stepped only inside decodeString, and modulo
     * 128 keeps them in 0 to 127.
     */
    private static int SEQUENCE_COUNTER_A = 0;
    private static int SEQUENCE_COUNTER_B = 1;
    /**
     * The handler methods step DECODE_LOCATION_GENERATE and DECODE_LOCATION_STORE, and their
     * parity after a step decides branches such as handleCancel's mode.
     */
    private static int DECODE_LOCATION_GENERATE = 0;
    private static int DECODE_LOCATION_STORE = 1;
    /**
     * EXCHANGE_BOOLEANS is tested before INVERT_TEXT, so when both are true the byte mode is used.
     */
    private static boolean EXCHANGE_BOOLEANS = true;
    private static final char[] LOWER_CASE_CHARS = new char[]{};
    private static final int SEED = 1512733669;

    static {
        // Field initializers above run before this block, so the tables and flags decodeString
        // reads are set once class initialization finishes.
        initData();
    }
}

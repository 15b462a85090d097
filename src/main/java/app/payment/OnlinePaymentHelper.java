/*
 * Static front for online payment operations: each public method checks isReady() and, when ready,
 * posts an event object (start task, mobile PIN check, failure report, biometric notification,
 * transaction notification) to the EventBus2 dispatcher or queries it for pending transactions.
 * When not ready, the callback goes to executeWithCallback, while the pending-transactions query
 * calls cancelOperation and returns an empty list. Some methods handle a null callback first, by
 * returning silently or by sending an analytics failure report. The private decodeString builds
 * the constructor's exception message, taking per-character steps from reflectively resolved
 * methods whose names come from decodeKey and the keyBytes table.
 */
package app.payment;

import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.cysafen.cbp.application.Callback;
import com.cysafen.cbp.application.CardActionHelper;
import com.cysafen.cbp.application.Failure;
import com.cysafen.cbp.infrastructure.fingerprint.BiometricInfo;
import com.cysafen.cbp.wallet.common.model.CvmType;
import com.cysafen.cbp.wallet.online.payment.model.OnlinePendingTransaction;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Public entry point for online payment operations.
 * <p>
 * The private constructor always throws {@link UnsupportedOperationException}.
 * The public methods check {@link #isReady()} and either post an event to
 * {@link EventBus2} or report a failure through the callback.
 */

public final class OnlinePaymentHelper extends CardActionHelper {
    private static byte[] keyBytes = null;
    private static int keySeed;
    private static int decodeState;
    private static int decodeStep;
    private static int flowState;
    private static int flowStep;
    private static int decodeSeed;

    static {
        // Runs first so keyBytes is assigned before anything can call decodeKey; the counters and
        // decodeSeed are set afterwards.
        initKeys();
        decodeState = 0;
        decodeStep = 1;
        flowState = 0;
        flowStep = 1;
        decodeSeed = -386611692;
    }

    /**
     * Public overload that discards its three int arguments and forwards the array to the private
     * dispatcher.
     */
    public static Object dispatchTask(Object[] args, int i, int i1, int i2) {
        return dispatchTask(args);
    }

    private OnlinePaymentHelper() {
        Object[] result = new Object[1];
        decodeString(169 - (ViewConfiguration.getTouchSlop() >> 8),
                (ViewConfiguration.getJumpTapTimeout() >> 16) + 50,
                "", false, 50 + TextUtils.indexOf("", '0'), result);
        // decodeString returns its result through result[0]; intern() returns the pooled instance
        // of that string, which becomes the exception message.
        String s = ((String) result[0]).intern();
        throw new UnsupportedOperationException(s);
    }

    /**
     * Packs the key and callback in the order dispatchTask unpacks them; the int arguments,
     * including the truncated current time, are ignored by the public overload.
     */
    public static void startTask(String apiKey, Callback callback) {
        dispatchTask(new Object[]{apiKey, callback}, 2018214910, -2018214910, (int) System.currentTimeMillis());
    }

    /**
     * Casts args[0] to the key and args[1] to the callback, so callers must keep that order;
     * returns null whenever it finishes normally.
     */
    private static Object dispatchTask(Object[] args) {
        String apiKey = (String) args[0];
        Callback callback = (Callback) args[1];
        int zero = 2 % 2;
        if (isReady()) {
            // Ready path: the key and callback travel to the handler inside a StartTaskEvent, and
            // no result is returned from here.
            EventDispatcher eventBus = EventBus2.getInstance();
            eventBus.post(new StartTaskEvent(apiKey, callback));
        } else {
            int next = flowState + 109;
            flowStep = next % 128;
            if (next % 2 == 0) {
                executeWithCallback(AnalyticsEvent.START_TASK, callback);
                ((Object) null).hashCode();
                throw null;
            }
            // Not-ready path: the callback is handed to executeWithCallback under the START_TASK
            // event instead of being dropped.
            executeWithCallback(AnalyticsEvent.START_TASK, callback);
            int step = flowStep + 69;
            flowState = step % 128;
            int parity = step % 2;
        }
        int next = flowStep + 21;
        flowState = next % 128;
        int parity = next % 2;
        return null;
    }

    /**
     * Unlike the other methods, this one takes no callback and returns its result directly from a
     * synchronous query to the dispatcher.
     */
    public static List<OnlinePendingTransaction> getPendingTransactions() {
        int zero = 2 % 2;
        int next = flowState + 39;
        flowStep = next % 128;
        int parity = next % 2;
        if (!isReady())
        {
            int step = flowStep + 81;
            flowState = step % 128;
            if (step % 2 != 0) {
                cancelOperation(AnalyticsEvent.PENDING_TRANSACTIONS);
                ((Object) null).hashCode();
                throw null;
            }
            // The not-ready path records the cancellation, then returns a fresh empty list so
            // callers get a list rather than null.
            cancelOperation(AnalyticsEvent.PENDING_TRANSACTIONS);
            return new ArrayList<>();
        }
    
        EventDispatcher eventBus = EventBus2.getInstance();
        // getResult receives the expected type List.class and an array holding a new empty
        // ArrayList alongside it.
        return eventBus.query(new PendingTransactionsQuery()).getResult(List.class, new List[]{new ArrayList()});
    }

    /**
     * A null callback cannot be told about the outcome, so that case only sends an analytics
     * report; with a callback, the PIN, transaction and callback go into a VerifyMobilePinEvent
     * when ready, otherwise executeWithCallback handles the callback.
     */
    public static void verifyMobilePin(byte[] pin, OnlinePendingTransaction pendingTransaction, Callback callback) {
        int zero = 2 % 2;
        int next = flowStep + 117;
        flowState = next % 128;
        if (next % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        int step;
        if (callback == null)
        {
            // The report uses the TRANSACTION_VALIDATION event with MISSING_CALLBACK and records
            // MOBILE_PIN as the CVM type, and nothing is posted to the dispatcher.
            AnalyticsReport.createRequestBuilder(AnalyticsEvent.TRANSACTION_VALIDATION, AnalyticsKey.DEFAULT).withFailure(Failure.MISSING_CALLBACK)
                                                                             .put(Key2.CVM_TYPE, CvmType.MOBILE_PIN.name()).send();
            step = flowStep + 65;
            flowState = step % 128;
        }
        else
        {
            if (isReady())
            {
                EventDispatcher eventBus = EventBus2.getInstance();
                eventBus.post(new VerifyMobilePinEvent(pin, pendingTransaction, callback));
                // Returning here skips the counter update that both other branches share below.
                return;
            }
            executeWithCallback(AnalyticsEvent.TRANSACTION_VALIDATION, callback);
            step = flowState + 111;
            flowStep = step % 128;
        }
        int parity = step % 2;
    }

    /**
     * A null callback makes this method do nothing at all, with no report, unlike verifyMobilePin.
     */
    public static void reportFailure(OnlinePendingTransaction pendingTransaction, Callback callback) {
        int zero = 2 % 2;
        if (callback != null)
        {
            if (!isReady())
            {
                int next = flowStep + 63;
                flowState = next % 128;
                if (next % 2 != 0) {
                    executeWithCallback(AnalyticsEvent.TRANSACTION_VALIDATION, callback);
                    throw null;
                }
                executeWithCallback(AnalyticsEvent.TRANSACTION_VALIDATION, callback);
            }
            else
            {
                EventDispatcher eventBus = EventBus2.getInstance();
                // Posts the transaction and callback together so the handler can answer the same
                // callback it was given.
                eventBus.post(new ReportFailureEvent(pendingTransaction, callback));
                int next = flowStep + 29;
                flowState = next % 128;
                int parity = next % 2;
            }
        }
    }

    /**
     * Same null-callback rule as reportFailure; biometricInfo is not checked here and is passed
     * into the event as given.
     */
    public static void notifyWithBiometric(OnlinePendingTransaction pendingTransaction, Callback callback, BiometricInfo biometricInfo) {
        int zero = 2 % 2;
        if (callback != null)
        {
            if (!isReady())
            {
                executeWithCallback(AnalyticsEvent.TRANSACTION_VALIDATION, callback);
                int next = flowStep + 3;
                flowState = next % 128;
                int parity = next % 2;
            }
            else
            {
                EventDispatcher eventBus = EventBus2.getInstance();
                eventBus.post(new BiometricNotifyEvent(pendingTransaction, callback, biometricInfo));
                int next = flowStep + 93;
                flowState = next % 128;
                if (next % 2 != 0) {
                    int one = 2 / 2;
                }
            }
        }
    }

    /**
     * Does not test callback for null; when ready it posts the event and then sends a
     * TRANSACTION_NOTIFICATION report keyed by the transaction id, so pendingTransaction must be
     * non-null on that path because getTransactionId is called on it.
     */
    public static void notifyTransaction(OnlinePendingTransaction pendingTransaction, Callback callback) {
        int zero = 2 % 2;
        int next = flowStep + 3;
        flowState = next % 128;
        if (next % 2 != 0) {
            isReady();
            throw null;
        }
        if (!isReady())
        {
            // The not-ready path sends no report of its own and leaves the outcome to
            // executeWithCallback.
            executeWithCallback(AnalyticsEvent.TRANSACTION_NOTIFICATION, callback);
            int step = flowStep + 99;
            flowState = step % 128;
            int parity = step % 2;
        }
        else
        {
            EventDispatcher eventBus = EventBus2.getInstance();
            eventBus.post(new NotifyTransactionEvent(pendingTransaction, callback));

            AnalyticsReport.createRequestBuilder(AnalyticsEvent.TRANSACTION_NOTIFICATION, AnalyticsKey.DEFAULT)
                                       .put(Key2.TRANSACTION_ID, pendingTransaction.getTransactionId()).send();
        }
    }

    // Builds a string from the key bytes; used to look up reflective method names.
    private static void decodeKey(short count, short start, byte base, Object[] out) {
        byte[] source = keyBytes;
        // Start value of the running sum, taken from base; every later output byte adds one delta
        // from the key table.
        int value = 109 - base;
        int position = 4 - start * 2;
        // count * 4 + 1 bytes are produced; e.g. count 2 gives last 8 and a 9-byte buffer.
        int last = count * 4;
        byte[] bytes = new byte[last + 1];
        int index;
        // With no key table, this branch moves position forward and folds its old value into the
        // start value.
        if (source == null) {
            index = 0;
            int nextPosition = position;
            nextPosition++;
            value = position + value;
            position = nextPosition;
        } else {
            index = 0;
        }
        while (true) {
            bytes[index] = (byte) value;
            // The end test comes before any delta is read, so exactly last deltas are consumed and
            // with count 0 keyBytes is never indexed.
            if (index == last) {
                // String(byte[], int hibyte) makes each char from one byte with high byte 0, so no
                // charset is involved.
                out[0] = new String(bytes, 0);
                return;
            }
            index++;
            byte delta = source[position];
            position++;
            value += delta;
        }
    }

    /**
     * Assigns the key table and seed; the static initializer calls it before any other static use.
     */
    static void initKeys() {
        keyBytes = new byte[]{};
        keySeed = 241;
    }

    /**
     * The cast to the type parameter is not checked at run time, so a checked Throwable leaves
     * without a throws clause; the RuntimeException return type only lets callers write throw
     * rethrowUnchecked(e).
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }

    // Decodes an obfuscated string; the per-character transform and the index
    // advance are resolved reflectively and cached in ReflectionCache.
    private static void decodeString(int offset, int length, String encoded, boolean reverse, int rotation, Object[] out) {
        try {
            int zero = 2 % 2;
            Object source;
            // A null encoded string becomes a null array, which is dereferenced only when length
            // is positive.
            if (encoded != null) {
                int next = decodeStep + 27;
                decodeState = next % 128;
                if (next % 2 != 0) {
                    encoded.toCharArray();
                    throw null;
                }
                source = encoded.toCharArray();
            } else {
                source = encoded;
            }
            char[] chars = (char[]) source;
            // Cast carries the index, current input char and rotation; the main loop never
            // increments index itself, it changes only through the reflective call that receives
            // cast as both arguments.
            Cast cast = new Cast();
            char[] decoded = new char[length];
            cast.index = 0;
            Throwable error;
            decode:
            while (true) {
                // Once every position is transformed, the optional rotation and reversal run and
                // the string is written to out[0].
                if (cast.index >= length) {
                    // Rotates left by rotation chars: the first rotation chars of copy move to the
                    // end, e.g. length 5 and rotation 2 turn abcde into cdeab.
                    if (rotation > 0) {
                        cast.rotation = rotation;
                        char[] copy = new char[length];
                        System.arraycopy(decoded, 0, copy, 0, length);
                        System.arraycopy(copy, 0, decoded, length - cast.rotation, cast.rotation);
                        System.arraycopy(copy, cast.rotation, decoded, 0, length - cast.rotation);
                    }
                    if (reverse) {
                        int next = decodeStep + 101;
                        decodeState = next % 128;
                        char[] reversed;
                        if (next % 2 != 0) {
                            reversed = new char[length];
                            cast.index = 1;
                        } else {
                            reversed = new char[length];
                            cast.index = 0;
                        }
                        while (cast.index < length) {
                            int step = decodeState + 47;
                            decodeStep = step % 128;
                            if (step % 2 == 0) {
                                reversed[cast.index] = decoded[cast.index * length];
                                try {
                                    Object[] args = new Object[2];
                                    args[1] = cast;
                                    args[0] = cast;
                                    Object method = ReflectionCache.methods.get(1835640038);
                                    if (method == null) {
                                        Class type = (Class) ReflectionCache.loadClass((char) (ViewConfiguration.getDoubleTapTimeout()
                                                >> 16), TextUtils.indexOf("", "") + 1537,
                                                10 - (ViewConfiguration.getWindowTouchSlop() >> 8));
                                        byte first = (byte) 0;
                                        byte second = (byte) first;
                                        Object[] name = new Object[1];
                                        decodeKey(first, second, (byte) (second + 1), name);
                                        method = type.getMethod((String) name[0], Object.class, Object.class);
                                        ReflectionCache.methods.put(1835640038, method);
                                    }
                                    ((Method) method).invoke(null, args);
                                } catch (Throwable e) {
                                    error = e;
                                    break decode;
                                }
                            } else {
                                // Mirrors the buffer: for length 4, position 0 takes decoded[3]
                                // and position 3 takes decoded[0].
                                reversed[cast.index] = decoded[length - cast.index - 1];
                                try {
                                    Object[] args = new Object[2];
                                    args[1] = cast;
                                    args[0] = cast;
                                    Object method = ReflectionCache.methods.get(1835640038);
                                    if (method == null) {
                                        char deadChar = (char) KeyEvent.getDeadChar(0, 0);
                                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                        Class type = (Class) ReflectionCache.loadClass(deadChar,
                                                (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 1536,
                                                9 - TextUtils.lastIndexOf("", '0'));
                                        byte first = (byte) 0;
                                        byte second = (byte) first;
                                        Object[] name = new Object[1];
                                        decodeKey(first, second, (byte) (second + 1), name);
                                        method = type.getMethod((String) name[0], Object.class, Object.class);
                                        ReflectionCache.methods.put(1835640038, method);
                                    }
                                    ((Method) method).invoke(null, args);
                                } catch (Throwable e) {
                                    error = e;
                                    break decode;
                                }
                            }
                        }
                        // The reversed buffer replaces decoded before the string is built.
                        decoded = reversed;
                    }
                    out[0] = new String(decoded);
                    return;
                }
                int next = decodeStep + 45;
                decodeState = next % 128;
                int parity = next % 2;
                cast.current = chars[cast.index];
                // Each char is first shifted by offset, then the shifted value and decodeSeed go
                // to a reflectively resolved static (int, int) method whose Character result
                // replaces it.
                decoded[cast.index] = (char) (offset + cast.current);
                int index = cast.index;
                char c = decoded[index];
                int seed = decodeSeed;
                char charValue;
                try {
                    Object[] args = new Object[2];
                    args[1] = seed;
                    args[0] = (int) c;
                    // Resolved methods are kept in ReflectionCache.methods under fixed keys, so
                    // the class lookup through ReflectionCache.loadClass and the name from
                    // decodeKey happen only on the first use.
                    Object method = ReflectionCache.methods.get(-1774965366);
                    if (method == null) {
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        Class type = (Class) ReflectionCache.loadClass((char) ((scrollFriction
                                > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 10692),
                                (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 235,
                                27 - TextUtils.getTrimmedLength(""));
                        byte first = (byte) 0;
                        byte second = (byte) first;
                        Object[] name = new Object[1];
                        decodeKey(first, second, (byte) second, name);
                        method = type.getMethod((String) name[0], int.class, int.class);
                        ReflectionCache.methods.put(-1774965366, method);
                    }
                    // invoke with a null receiver works only for static methods, and the cast
                    // unboxes the Character result.
                    charValue = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    error = e;
                    break;
                }
                decoded[index] = charValue;
                try {
                    Object[] args = new Object[2];
                    args[1] = cast;
                    args[0] = cast;
                    Object method = ReflectionCache.methods.get(1835640038);
                    if (method == null) {
                        char group = (char) ExpandableListView.getPackedPositionGroup(0L);
                        int classIndex = View.MeasureSpec.getMode(0) + 1537;
                        float complexToFloat = TypedValue.complexToFloat(0);
                        Class type = (Class) ReflectionCache.loadClass(group, classIndex,
                                (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 10);
                        byte first = (byte) 0;
                        byte second = (byte) first;
                        Object[] name = new Object[1];
                        decodeKey(first, second, (byte) (second + 1), name);
                        method = type.getMethod((String) name[0], Object.class, Object.class);
                        ReflectionCache.methods.put(1835640038, method);
                    }
                    ((Method) method).invoke(null, args);
                    // A normal return from the advancing call continues the loop; any Throwable
                    // falls through to the break that ends it.
                    continue;
                } catch (Throwable e) {
                    error = e;
                }
                break;
            }
            // Method.invoke wraps exceptions from the invoked method in InvocationTargetException,
            // so the wrapped cause is rethrown when present, otherwise the error itself.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable undeclared) {
            // Every Throwable from the body, checked ones included, leaves here unchanged through
            // rethrowUnchecked.
            throw rethrowUnchecked(undeclared);
        }
    }
}

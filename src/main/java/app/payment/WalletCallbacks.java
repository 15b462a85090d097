/*
 * Forwards wallet operations to handlers by posting request objects on EventBus2 once isReady()
 * reports true, and otherwise reports a WalletError to the caller's Callback through
 * executeWithCallback. Online, PIN and committed transactions, card status, payload submission and
 * limit requests each have a static entry point. scheduleCallback and cancel defer their readiness
 * check and post to a Runnable handed to HandlerHolder.runOnMainThread, which calls back into the
 * package-private helpers. submitTransaction and reportViaDispatch both go through dispatch, whose
 * branch is fixed by the sum of its selector and check arguments. The static counters stateCounter
 * and dispatchIndex are rewritten modulo 128 on most calls.
 */
package app.payment;

import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.cysafen.cbp.application.Callback;
import com.cysafen.cbp.application.CardActionHelper;
import com.cysafen.cbp.infrastructure.fingerprint.BiometricInfo;
import com.cysafen.cbp.wallet.common.model.CardStatus;
import com.cysafen.cbp.wallet.online.payment.model.OnlinePendingTransaction;

import java.lang.reflect.Method;

/**
 * A static-only facade; isReady, executeWithCallback and cancelOperation are called unqualified
 * and are inherited from CardActionHelper.
 */
public final class WalletCallbacks extends CardActionHelper {
    /**
     * Byte table that decodeMethodName steps through by subtraction; initKeys sets it to an empty
     * array, and every call in this class passes a length of 0, so no entry is read.
     */
    private static byte[] decodeKeys = null;
    private static int decodeSeed = 0;
    /**
     * decryptString updates stateA and stateB, and the wallet entry points update dispatchIndex
     * and stateCounter; each update stores a non-negative sum modulo 128, so the values stay in
     * 0..127.
     */
    private static int stateA = 0, stateB = 0, dispatchIndex = 0, stateCounter = 0;
    /**
     * keySeed, keyMask and keyChar are each XORed with the same 64-bit constant in decryptString
     * to form the per-character mask, so changing any of them changes every decrypted string.
     */
    private static long keySeed = 0;
    private static int keyMask = 0;
    private static char keyChar = 0;

    /**
     * Runs first in the static initializer, before the counters and key fields below are assigned.
     */
    static void initKeys() {
        decodeKeys = new byte[]{};
        decodeSeed = 244;
    }

    static {
        initKeys();
        stateA = 0;
        stateB = 1;
        dispatchIndex = 0;
        stateCounter = 1;
        keySeed = -3038939191213817777L;
        keyMask = -639610258;
        keyChar = 'O';
    }

    /**
     * Lets a checked Throwable escape without a throws clause: the cast to T is erased at run
     * time, so the original object is thrown unchanged, and the RuntimeException return type lets
     * callers write throw rethrow(e) so the compiler sees the path end.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        throw (T) throwable;
    }

    /**
     * Posts an OnlinePaymentVerifier carrying the pending transaction and callback when ready, and
     * otherwise reports TRANSACTION_UNAVAILABLE to the callback; a null callback leaves only the
     * counter update.
     */
    public static void sendTransaction(OnlinePendingTransaction onlinePendingTransaction, Callback callback) {
        int zero = 2 % 2;
        // Counter step: with the initial stateCounter of 1 this gives 108, so dispatchIndex
        // becomes 108 % 128 = 108.
        int next = stateCounter + 107;
        dispatchIndex = next % 128;
        int parity = next % 2;
        if (callback != null) {
            if (!isReady()) {
                executeWithCallback(WalletError.TRANSACTION_UNAVAILABLE, callback);
                int after = stateCounter + 87;
                dispatchIndex = after % 128;
                int afterParity = after % 2;
            } else {
                EventBus2.getInstance().post(new OnlinePaymentVerifier(onlinePendingTransaction, callback));
            }
        }
    }

    /**
     * Posts a CardStatusEvent for the callback when ready, otherwise reports STATUS_UNAVAILABLE; a
     * null callback gets neither.
     */
    public static void handleCallback(Callback callback) {
        int zero = 2 % 2;
        int next = stateCounter + 83;
        dispatchIndex = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        if (callback != null) {
            if (isReady()) {
                EventBus2.getInstance().post(new CardStatusEvent(callback));
                int after = dispatchIndex + 49;
                stateCounter = after % 128;
                if (after % 2 == 0) {
                    int unused = 2 / 5;
                }
            } else {
                executeWithCallback(WalletError.STATUS_UNAVAILABLE, callback);
            }
        }
    }

    /**
     * Returns true only when the helper is ready, the card's CardStatus is INITIALIZED or
     * CL_READY, and the CardReadyQuery answer is true. An unready helper triggers
     * cancelOperation(CARD_CHECK_UNAVAILABLE) and returns false before any query is sent.
     */
    public static boolean isCardReady(String str) {
        int zero = 2 % 2;
        boolean ready = isReady();
        boolean cardReady = false;
        if (!ready) {
            cancelOperation(WalletError.CARD_CHECK_UNAVAILABLE);
            int next = dispatchIndex + 111;
            stateCounter = next % 128;
            int parity = next % 2;
            return false;
        }
        // Two synchronous EventBus2 requests keyed by the card identifier str: one fetches the
        // status, the other the enabled flag, which the next line unboxes to a primitive boolean.
        CardStatus cardStatus = EventBus2.getInstance().request(new CertificateRecord(str)).castPayload(CardStatus.class, new CardStatus[0]);
        boolean enabled = ((Boolean) EventBus2.getInstance().request(new CardReadyQuery(str)).castPayload(Boolean.class, new Boolean[]{Boolean.valueOf(false)})).booleanValue();
        // Because && binds tighter than ||, this reads as (status is neither INITIALIZED nor
        // CL_READY) or not enabled; for example, CL_READY with enabled false still leaves
        // cardReady false.
        if (cardStatus != CardStatus.INITIALIZED && cardStatus != CardStatus.CL_READY || !enabled) {
            int next = stateCounter + 19;
            dispatchIndex = next % 128;
            int parity = next % 2;
        } else {
            cardReady = true;
        }
        // Built and executed with str as its name whenever the helper was ready, whether the card
        // check passed or failed.
        RequestFactory.createRequestBuilder(WalletError.CARD_CHECK_UNAVAILABLE, AnalyticsKey.DEFAULT_KEY).build().withName(str).execute();
        int last = dispatchIndex + 111;
        stateCounter = last % 128;
        int lastParity = last % 2;
        return cardReady;
    }

    /**
     * Packs the arguments in the layout dispatch needs for its PIN branch. The selector and check
     * sum to 1 (673620230 + -673620229), which selects that branch, and the millisecond time
     * passed as noise does not affect the choice.
     */
    public static void submitTransaction(byte[] payload, OnlinePendingTransaction onlinePendingTransaction, Callback callback) {
        long currentTimeMillis = System.currentTimeMillis();
        dispatch(new Object[]{payload, onlinePendingTransaction, callback}, 673620230, -673620229, (int) currentTimeMillis);
    }

    /**
     * Posts a CardActionListener with the payload when ready, otherwise reports
     * SERVICE_UNAVAILABLE; a null callback only advances the counters.
     */
    public static void submitPayload(byte[] payload, Callback callback) {
        int zero = 2 % 2;
        int counter = dispatchIndex;
        int next = counter + 95;
        stateCounter = next % 128;
        int parity = next % 2;
        if (callback == null) {
            // counter still holds the old dispatchIndex, so stateCounter is overwritten with
            // dispatchIndex + 13 modulo 128, replacing the value stored just above.
            counter += 13;
            stateCounter = counter % 128;
            int counterParity = counter % 2;
        } else if (!isReady()) {
            int retry = dispatchIndex + 61;
            stateCounter = retry % 128;
            if (retry % 2 == 0) {
                executeWithCallback(WalletError.SERVICE_UNAVAILABLE, callback);
                ((Object) null).hashCode();
                throw null;
            }
            executeWithCallback(WalletError.SERVICE_UNAVAILABLE, callback);
        } else {
            EventBus2.getInstance().post(new CardActionListener(payload, callback));
        }
    }

    /**
     * Same flow as sendTransaction, but the ready path posts a CommitRequest that also carries the
     * BiometricInfo, which is forwarded without being inspected here.
     */
    public static void sendTransactionWithInfo(OnlinePendingTransaction onlinePendingTransaction, Callback callback, BiometricInfo biometricInfo) {
        int zero = 2 % 2;
        int next = dispatchIndex + 71;
        stateCounter = next % 128;
        int parity = next % 2;
        if (callback != null) {
            if (!isReady()) {
                int before = stateCounter + 57;
                dispatchIndex = before % 128;
                int beforeParity = before % 2;
                executeWithCallback(WalletError.TRANSACTION_UNAVAILABLE, callback);
                int after = stateCounter + 29;
                dispatchIndex = after % 128;
                int afterParity = after % 2;
            } else {
                EventBus2.getInstance().post(new CommitRequest(onlinePendingTransaction, callback, biometricInfo));
            }
        }
    }

    /**
     * The readiness check, the error report and the post all run later on the main thread; the
     * calling thread only schedules the Runnable and updates its own counter. A null callback
     * makes the Runnable return without any report.
     */
    public static void scheduleCallback(Callback callback) {
        int zero = 2 % 2;
        HandlerHolder.runOnMainThread(new Runnable() {
            private static int taskState;
            private static int taskCounter = 1;

            @Override
            public void run() {
                int unused = 2 % 2;
                int next = taskCounter + 111;
                taskState = next % 128;
                if (next % 2 != 0) {
                    Callback target = callback;
                    int fault = 67 / 0;
                    if (target == null) {
                        return;
                    }
                } else if (callback == null) {
                    return;
                }
                // Readiness is sampled when the Runnable runs, so it can differ from the state at
                // the moment scheduleCallback returned.
                if (!WalletCallbacks.isReadyForStatusTask()) {
                    int retry = taskState + 33;
                    taskCounter = retry % 128;
                    if (retry % 2 == 0) {
                        WalletCallbacks.dispatch(new Object[]{WalletError.SERVICE_UNAVAILABLE, callback}, -813717126, 813717126,
                                (int) System.currentTimeMillis());
                        throw null;
                    }
                    // Reports through dispatch with a selector and check that sum to 0, which
                    // takes its error branch and calls executeWithCallback(SERVICE_UNAVAILABLE,
                    // callback).
                    WalletCallbacks.dispatch(new Object[]{WalletError.SERVICE_UNAVAILABLE, callback}, -813717126, 813717126,
                            (int) System.currentTimeMillis());
                    int last = taskState + 109;
                    taskCounter = last % 128;
                    int lastParity = last % 2;
                } else {
                    EventBus2.getInstance().post(new ScheduledCallbackTask(callback));
                }
            }
        });
        int next = stateCounter + 7;
        dispatchIndex = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
    }

    /**
     * Schedules a main-thread Runnable that posts a LimitRequest with the callback and
     * BiometricInfo when ready, or reports SERVICE_UNAVAILABLE through reportFromCancelTask when
     * not; a null callback skips both.
     */
    public static void cancel(Callback callback, BiometricInfo biometricInfo) {
        int zero = 2 % 2;
        HandlerHolder.runOnMainThread(new Runnable() {
            private static int taskCounter = 1;
            private static int taskState;

            @Override
            public void run() {
                int unused = 2 % 2;
                if (callback != null) {
                    if (!WalletCallbacks.isReadyForCancelTask()) {
                        int next = taskCounter + 35;
                        taskState = next % 128;
                        if (next % 2 != 0) {
                            WalletCallbacks.reportFromCancelTask(WalletError.SERVICE_UNAVAILABLE, callback);
                            int fault = 12 / 0;
                        } else {
                            WalletCallbacks.reportFromCancelTask(WalletError.SERVICE_UNAVAILABLE, callback);
                        }
                    } else {
                        EventBus2.getInstance().post(new LimitRequest(callback, biometricInfo));
                        int next = taskState + 115;
                        taskCounter = next % 128;
                        int parity = next % 2;
                    }
                }
                // Reached after either path and also when callback is null, so the Runnable's
                // counters advance in those cases too.
                int last = taskState + 57;
                taskCounter = last % 128;
                int lastParity = last % 2;
            }
        });
        int next = dispatchIndex + 19;
        stateCounter = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
    }

    // Routes to the error report or to the PIN transaction request, depending on the arguments.
    public static Object dispatch(Object[] args, int selector, int check, int noise) {
        int inverted = ~selector;
        // Under two's-complement identities this test reduces to selector + check != 1. The
        // ~(check | noise) term and the last OR term together contribute 420 * (~check + (selector
        // & check)), and the (check | inverted) term adds 420 + 420 * (selector & ~check). What
        // remains is selector + check, and noise drops out entirely.
        if (selector * -419 + check * 421 + ~(check | noise) * 420 + (check | inverted) * -420
                + (~(inverted | ~check) | ~(check | ~noise)) * 420 != 1) {
            // Error branch: args must be {WalletError, Callback}. reportViaDispatch and the
            // scheduleCallback Runnable pass selector -813717126 and check 813717126, whose sum is
            // 0.
            WalletError error = (WalletError) args[0];
            Callback callback = (Callback) args[1];
            int zero = 2 % 2;
            int first = stateCounter + 85;
            dispatchIndex = first % 128;
            int firstParity = first % 2;
            executeWithCallback(error, callback);
            int second = dispatchIndex + 89;
            stateCounter = second % 128;
            int secondParity = second % 2;
        } else {
            // PIN branch, reached only when the sum is exactly 1: args must be {byte[] payload,
            // OnlinePendingTransaction, Callback}, and a null callback skips both the post and the
            // report.
            byte[] payload = (byte[]) args[0];
            OnlinePendingTransaction onlinePendingTransaction = (OnlinePendingTransaction) args[1];
            Callback callback = (Callback) args[2];
            int zero = 2 % 2;
            int first = dispatchIndex + 33;
            stateCounter = first % 128;
            int firstParity = first % 2;
            if (callback != null) {
                if (!isReady()) {
                    int second = stateCounter + 63;
                    dispatchIndex = second % 128;
                    int secondParity = second % 2;
                    executeWithCallback(WalletError.TRANSACTION_UNAVAILABLE, callback);
                } else {
                    EventBus2.getInstance().post(new OnlinePinRequest(payload, onlinePendingTransaction, callback));
                }
            }
            int third = stateCounter + 15;
            dispatchIndex = third % 128;
            int thirdParity = third % 2;
        }
        // Both branches return null, and no caller in this class reads the result.
        return null;
    }

    /**
     * Advances dispatchIndex, then returns isReady() for the scheduleCallback Runnable.
     */
    static boolean isReadyForStatusTask() {
        int zero = 2 % 2;
        int next = stateCounter + 69;
        dispatchIndex = next % 128;
        if (next % 2 != 0) {
            isReady();
            ((Object) null).hashCode();
            throw null;
        }
        return isReady();
    }

    /**
     * Returns the single isReady() answer taken between the two counter updates.
     */
    static boolean isReadyForCancelTask() {
        int zero = 2 % 2;
        int next = stateCounter + 121;
        dispatchIndex = next % 128;
        int parity = next % 2;
        boolean ready = isReady();
        int after = stateCounter + 123;
        dispatchIndex = after % 128;
        int afterParity = after % 2;
        return ready;
    }

    /**
     * Reports the error to the callback for the cancel Runnable, after advancing dispatchIndex.
     */
    static void reportFromCancelTask(WalletError error, Callback callback) {
        int zero = 2 % 2;
        int next = stateCounter + 21;
        dispatchIndex = next % 128;
        int parity = next % 2;
        executeWithCallback(error, callback);
        if (parity != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * Error-branch entry into dispatch: the selector and check sum to 0, so error and callback
     * reach executeWithCallback, and the current time passed as noise has no influence.
     */
    static void reportViaDispatch(WalletError error, Callback callback) {
        dispatch(new Object[]{error, callback}, -813717126, 813717126, (int) System.currentTimeMillis());
    }

    // Decodes a method name from decodeKeys into result[0].
    private static void decodeMethodName(int offset, byte seed, int length, Object[] result) {
        // The output holds length * 2 + 1 bytes. The first byte is 121 - seed, and each later byte
        // is the previous one minus the next table entry, read from offset * 4 + 3 onward. With
        // length 0 a single byte is written and the table is not read.
        int current = 121 - seed;
        int last = length * 2;
        byte[] keys = decodeKeys;
        int position = offset * 4 + 3;
        byte[] decoded = new byte[last + 1];
        int index;
        if (keys == null) {
            index = 0;
            int nextPosition = position;
            nextPosition++;
            // With no table, the first byte becomes position minus the starting value, and reading
            // starts one entry later.
            current = position + -current;
            position = nextPosition;
        } else {
            index = 0;
        }
        while (true) {
            decoded[index] = (byte) current;
            if (index == last) {
                // The String(byte[], int) constructor uses 0 as the high byte, so each byte
                // becomes the char with the same low 8 bits.
                result[0] = new String(decoded, 0);
                return;
            }
            index++;
            byte delta = keys[position];
            position++;
            current += -delta;
        }
    }

    // Decodes an obfuscated string into result[0].
    private static void decryptString(String key, char keyXor, String data, String table, int tableShift, Object[] result) {
        // All the work sits in one try so that checked exceptions from reflection can be rethrown
        // unchanged through rethrow. A null key, data or table is passed through as null and fails
        // with a NullPointerException when its length is read.
        try {
            int zero = 2 % 2;
            Object tableChars;
            if (table != null) {
                int next = stateA + 25;
                stateB = next % 128;
                int parity = next % 2;
                tableChars = table.toCharArray();
            } else {
                tableChars = table;
            }
            char[] tableArray = (char[]) tableChars;
            Object dataChars;
            if (data != null) {
                int next = stateB + 123;
                stateA = next % 128;
                if (next % 2 != 0) {
                    data.toCharArray();
                    throw null;
                }
                dataChars = data.toCharArray();
            } else {
                dataChars = data;
            }
            char[] dataArray = (char[]) dataChars;
            Object keyChars;
            if (key != null) {
                int next = stateA + 37;
                stateB = next % 128;
                int parity = next % 2;
                keyChars = key.toCharArray();
                int after = stateB + 77;
                stateA = after % 128;
                int afterParity = after % 2;
            } else {
                keyChars = key;
            }
            char[] keyArray = (char[]) keyChars;
            // decryptState carries the running index and the value left by the reflected helpers;
            // keyCopy and tableCopy are working copies that the loop overwrites.
            DecryptState decryptState = new DecryptState();
            int keyLength = keyArray.length;
            char[] keyCopy = new char[keyLength];
            int tableLength = tableArray.length;
            char[] tableCopy = new char[tableLength];
            System.arraycopy(keyArray, 0, keyCopy, 0, keyLength);
            System.arraycopy(tableArray, 0, tableCopy, 0, tableLength);
            // Requires a key of at least one char and a table of at least three; keyXor and
            // tableShift adjust these copies before the loop starts.
            keyCopy[0] ^= keyXor;
            tableCopy[2] += (char) tableShift;
            int dataLength = dataArray.length;
            char[] plain = new char[dataLength];
            decryptState.index = 0;
            // Each step gets indices first and second from two reflected helpers, passes a
            // key-derived product and a table char to an update helper, and takes a replacement
            // table char from a fourth helper. It then XORs the updated key char with the data
            // char and the static mask.
            while (decryptState.index < dataLength) {
                Throwable failure;
                step: {
                    int first;
                    int second;
                    try {
                        Object[] firstArgs = {decryptState};
                        // Each reflected Method is resolved only on a cache miss and is stored in
                        // ReflectionCache.cache under a fixed int key, so later characters and
                        // later calls reuse it.
                        Object firstMethod = ReflectionCache.cache.get(-1246524246);
                        if (firstMethod == null) {
                            char classKey = (char) View.combineMeasuredStates(0, 0);
                            int classOffset = 1377 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                            Class helper = (Class) ReflectionCache.loadClass(classKey, classOffset,
                                    11 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1));
                            byte zeroByte = (byte) 0;
                            Object[] name = new Object[1];
                            decodeMethodName(zeroByte, (byte) (zeroByte | 6), zeroByte, name);
                            firstMethod = helper.getMethod((String) name[0], Object.class);
                            ReflectionCache.cache.put(-1246524246, firstMethod);
                        }
                        // first is used as an index into tableCopy, so it must fall within the
                        // table's bounds.
                        first = (Integer) ((Method) firstMethod).invoke(null, firstArgs);
                        Object[] secondArgs = {decryptState};
                        Object secondMethod = ReflectionCache.cache.get(-1675310477);
                        if (secondMethod == null) {
                            Class helper = (Class) ReflectionCache.loadClass((char) View.resolveSize(0,
                                    0), TextUtils.indexOf("", '0', 0) + 1292, 8 - TextUtils.indexOf("", '0'));
                            byte zeroByte = (byte) 0;
                            byte fiveByte = (byte) (zeroByte + 5);
                            Object[] name = new Object[1];
                            decodeMethodName(zeroByte, fiveByte, (byte) (fiveByte - 5), name);
                            secondMethod = helper.getMethod((String) name[0], Object.class);
                            ReflectionCache.cache.put(-1675310477, secondMethod);
                        }
                        second = (Integer) ((Method) secondMethod).invoke(null, secondArgs);
                    } catch (Throwable e) {
                        failure = e;
                        break step;
                    }
                    // Cycles through the first four key chars: at index 5 this reads keyCopy[1]. A
                    // key with fewer than four chars fails once the index reaches its length.
                    int mixed = keyCopy[decryptState.index % 4] * 32718;
                    char tableChar = tableCopy[first];
                    try {
                        Object[] updateArgs = new Object[3];
                        updateArgs[2] = (int) tableChar;
                        updateArgs[1] = mixed;
                        updateArgs[0] = decryptState;
                        Object updateMethod = ReflectionCache.cache.get(-1744654287);
                        if (updateMethod == null) {
                            char classKey = (char) TextUtils.indexOf("", "", 0);
                            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                            Class helper = (Class) ReflectionCache.loadClass(classKey,
                                    273 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
                                    TextUtils.indexOf("", "") + 25);
                            byte zeroByte = (byte) 0;
                            byte sameByte = (byte) zeroByte;
                            Object[] name = new Object[1];
                            decodeMethodName(zeroByte, sameByte, (byte) sameByte, name);
                            updateMethod = helper.getMethod((String) name[0], Object.class, int.class, int.class);
                            ReflectionCache.cache.put(-1744654287, updateMethod);
                        }
                        ((Method) updateMethod).invoke(null, updateArgs);
                    } catch (Throwable e) {
                        failure = e;
                        break step;
                    }
                    int mixedNext = keyCopy[second] * 32718;
                    char tableNext = tableCopy[first];
                    char swapped;
                    try {
                        Object[] swapArgs = new Object[2];
                        swapArgs[1] = (int) tableNext;
                        swapArgs[0] = mixedNext;
                        Object swapMethod = ReflectionCache.cache.get(1388934699);
                        if (swapMethod == null) {
                            float minVolume = AudioTrack.getMinVolume();
                            char classKey = (char) ((minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 23951);
                            int classOffset = 155 - (ViewConfiguration.getTouchSlop() >> 8);
                            long elapsedRealtime = SystemClock.elapsedRealtime();
                            swapMethod = ((Class) ReflectionCache.loadClass(classKey, classOffset,
                                    (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 22))
                                    .getMethod("", int.class, int.class);
                            ReflectionCache.cache.put(1388934699, swapMethod);
                        }
                        swapped = (Character) ((Method) swapMethod).invoke(null, swapArgs);
                    } catch (Throwable e) {
                        failure = e;
                        break step;
                    }
                    // second indexes both arrays: it takes the new table char and the key char
                    // that the update helper left in decryptState.value.
                    tableCopy[second] = swapped;
                    keyCopy[second] = decryptState.value;
                    int index = decryptState.index;
                    char dataChar = dataArray[decryptState.index];
                    // The three statics are XORed with one constant at different widths: keySeed
                    // stays a long, while keyMask is narrowed to int and keyChar to char. The
                    // final (char)(int) cast keeps only the low 16 bits.
                    plain[index] = (char) (int) (keyCopy[second] ^ dataChar
                            ^ (keySeed ^ 0xd5d384e815b0004fL)
                            ^ (int) (keyMask ^ 0xd5d384e815b0004fL)
                            ^ (char) (int) (keyChar ^ 0xd5d384e815b0004fL));
                    decryptState.index++;
                    continue;
                }
                // Reflection wraps exceptions thrown by a helper, so the cause is rethrown when
                // present and the wrapper itself otherwise.
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            }
            // result[0] is set only after every data char has been processed; on any failure it
            // keeps its earlier value and the throwable propagates.
            result[0] = new String(plain);
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Builds a message with decryptString, interns it and ends by throwing
     * UnsupportedOperationException, so construction never succeeds, even through reflection.
     */
    private WalletCallbacks() {
        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        char sign = (char) (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
        int shift = ViewConfiguration.getTapTimeout() >> 16;
        Object[] result = new Object[1];
        decryptString("", sign,
                "",
                "\0\0\0\0", shift, result);
        String str = ((String) result[0]).intern();
        throw new UnsupportedOperationException(str);
    }
}

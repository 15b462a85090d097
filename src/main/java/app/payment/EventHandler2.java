/*
 * Routes tagged payment events by cause. An error cause is logged as a decoded prefix plus the
 * ERROR_DETAIL param. A redigitization cause, whether on the tag or in the EVENT_CAUSE param, gets
 * an analytics reporter from buildCallback and goes to processBackendEvent. Any other event goes
 * to processEvent with an anonymous reporter that sends results to dispatchResult and failures to
 * the event bus. decode rebuilds text one character at a time through reflected helper methods,
 * which it resolves once and caches in ReflectionCache, getting their names from decodeName. The
 * static counter pairs flowSeed/flowState and decodeSeed/decodeState are shared by all instances
 * and are stored modulo 128 at each step.
 */
package app.payment;

import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.cysafen.cbp.application.Failure;
import com.cysafen.cbp.generic.broadcast.EventCause;
import com.cysafen.cbp.generic.common.model.ApiPaths;

import java.lang.reflect.Method;
import java.util.Map;

import org.json.JSONObject;

@Tracked
public class EventHandler2 {
    // Table and seed used to rebuild reflected method names
    private static byte[] nameTable;
    private static int nameSeed;
    /**
     * Each step adds a constant and keeps the result modulo 128, so these counters stay within
     * 0..127.
     */
    private static int decodeSeed;
    private static int decodeState;
    private static int flowState;
    private static int flowSeed;
    /**
     * Each of these three masks is XORed with the same long constant in decode's last step, for
     * every output character.
     */
    private static long decodeMaskLong;
    private static int decodeMaskInt;
    private static char decodeMaskChar;

    static {
        // Runs first so that nameTable is non-null before any decodeName call reads it.
        initNameTable();
        decodeSeed = 0;
        decodeState = 1;
        flowState = 0;
        flowSeed = 1;
        decodeMaskLong = -3038939191213817777L;
        decodeMaskInt = -398096574;
        decodeMaskChar = 'O';
    }

    /**
     * Runs for subscribed states 8 and 11. The branches are tested in order and only one runs, so
     * an ERROR cause wins even when the params also name a redigitization cause.
     */
    @Subscribe(states = {8, 11})
    public void handleEvent(Tag2 tag) {
        int zero = 2 % 2;
        int flow = flowSeed + 37;
        flowState = flow % 128;
        int parity = flow % 2;

        // Only the last branch uses this local; the two redigitization branches call
        // tag.getRequestInfo() again.
        RequestInfo requestInfo = tag.getRequestInfo();

        // A missing PAYMENT_CARD_ID entry gives null here, and that null is passed to whichever
        // route runs.
        String paymentCardId = (String) tag.getParams().get(ParamKey.PAYMENT_CARD_ID);

        Map inputParams = tag.getParams();


        // 1/ We may have an error
        if (tag.getCause().equals(EventCause.ERROR.name())) {
            Object[] logArgs = new Object[1];
            // complexToFloat(0) is 0.0, so the sign term is 0 and keyMask comes out as 6849.
            float complexValue = TypedValue.complexToFloat(0);
            char keyMask = (char) (6849 - (complexValue > 0.0F ? 1 : complexValue == 0.0F ? 0 : -1));
            // For any jump-tap timeout below 65536 ms, the shift yields 0, leaving tableOffset at
            // the base constant.
            int tableOffset = 1103217454 - (ViewConfiguration.getJumpTapTimeout() >> 16);
            Object[] decoded = new Object[1];
            decode("", keyMask,
                    "",
                    "\0\0\0\0", tableOffset, decoded);
            // The decoded text is interned and then concatenated with the error detail, which may
            // be null and would then be appended as "null".
            logArgs[0] = ((String) decoded[0]).intern() + tag.getParams().get(ParamKey.ERROR_DETAIL);
            Logger2.checkState(logArgs, -511576718, 511576718, (int) System.currentTimeMillis());
        }

        // 2/ Check if it is a backend callback
        else if (tag.getCause().equals(EventCause.REDIGITIZATION.name())) {

            // buildCallback wraps the built request in a new ApduReporter. ORIGIN is set to
            // BACKEND in both redigitization branches.
            AbstractReporter callback = buildCallback(RequestFactory.create(AnalyticsEvent.REDIGITIZATION, AnalyticsKey.CALLBACK)
                    .withEventData(tag.getEventData())
                    .withCardId(paymentCardId)
                    .withParam(Key2.ORIGIN, EventCause.BACKEND.name())
                    .build());

            ObfuscatedStrings2.getInstance().processBackendEvent(paymentCardId, tag.getRequestInfo(), callback);
            // The redigitization cause may also be sent as a param.
        } else if (inputParams != null && inputParams.get(ParamKey.EVENT_CAUSE) != null && inputParams.get(ParamKey.EVENT_CAUSE).equals(EventCause.REDIGITIZATION.name())) {
            // Builds the same request and uses the same routing as the branch above; only the
            // selecting test differs.
            AbstractReporter callback = buildCallback(RequestFactory.create(AnalyticsEvent.REDIGITIZATION, AnalyticsKey.CALLBACK)
                    .withEventData(tag.getEventData())
                    .withCardId(paymentCardId)
                    .withParam(Key2.ORIGIN, EventCause.BACKEND.name())
                    .build());

            ObfuscatedStrings2.getInstance().processBackendEvent(paymentCardId, tag.getRequestInfo(), callback);

        } else {
            // 3/ Any other event
            ObfuscatedStrings2.getInstance().processEvent(paymentCardId, requestInfo, new AbstractReporter() {
                // These counters belong to the anonymous reporter class and are kept apart from
                // the handler's flowSeed and flowState.
                private static int callbackSeed;
                private static int callbackState = 1;

                // Passes this reporter, together with the action name and result, on to
                // dispatchResult.
                @Override
                public void reportEvent(String actionName, JSONObject result) {
                    int zero = 2 % 2;
                    int seed = callbackSeed;
                    // -2 - ~x equals x - 1, and (s ^ 2) + ((s & 2) << 1) equals s + 2, so next is
                    // callbackSeed + 1; for a seed of 5 that gives 6.
                    int next = -2 - ~((seed ^ 2) + ((seed & 2) << 1));
                    callbackState = next % 128;
                    int parity = next % 2;
                    ObfuscatedStrings2.getInstance().dispatchResult(this, actionName, result);
                    int seedAfter = callbackSeed;
                    // The first group equals s ^ 0x71, and subtracting ~y then 1 adds y, so after
                    // is seedAfter + 113; for a seed of 0 that gives 113.
                    int after = (seedAfter & ~0x71 | ~seedAfter & 0x71) - ~((seedAfter & 0x71) << 1) - 1;
                    callbackState = after % 128;
                    if (after % 2 == 0) {
                        ((Object) null).hashCode();
                        throw null;
                    }
                }

                // Posts a BusEvent3 on EVENT_PATH that carries the failure and this reporter's
                // source.
                @Override
                public void reportFailure(Failure failure) {
                    int zero = 2 % 2;
                    EventBus2.getInstance().post(new BusEvent3(ApiPaths.EVENT_PATH, failure, getSource()));
                    int seed = callbackSeed;
                    // (s ^ 0x7e) plus twice (s & 0x7e) equals s + 126, so next is callbackSeed +
                    // 125.
                    int next = (seed ^ 0x7e) + ((seed & 0x7e) << 1) - 1;
                    callbackState = next % 128;
                    if (next % 2 == 0) {
                        throw null;
                    }
                }
            });
            int next = flowSeed + 125;
            flowState = next % 128;
            int nextParity = next % 2;
        }
    }

    // Rebuilds a string from its encoded form, using reflected helpers for each character
    private static void decode(String keyText, char keyMask, String cipherText, String tableText, int tableOffset, Object[] out) {
        // Any Throwable, including a cause unwrapped from a failed reflective call, leaves through
        // rethrow unchanged and without a throws clause.
        try {
            int zero = 2 % 2;
            Object tableChars;
            // A null input stays null here, and the later .length read then throws
            // NullPointerException.
            if (tableText != null) {
                int step = decodeSeed + 87;
                decodeState = step % 128;
                int parity = step % 2;
                tableChars = tableText.toCharArray();
            } else {
                tableChars = tableText;
            }
            char[] tableSource = (char[]) tableChars;
            Object cipherChars;
            if (cipherText != null) {
                int step = decodeState + 59;
                decodeSeed = step % 128;
                if (step % 2 != 0) {
                    cipherChars = cipherText.toCharArray();
                    int never = 75 / 0;
                } else {
                    cipherChars = cipherText.toCharArray();
                }
            } else {
                cipherChars = cipherText;
            }
            char[] cipher = (char[]) cipherChars;
            Object keyChars;
            if (keyText != null) {
                int step = decodeSeed + 77;
                decodeState = step % 128;
                if (step % 2 == 0) {
                    keyText.toCharArray();
                    ((Object) null).hashCode();
                    throw null;
                }
                keyChars = keyText.toCharArray();
            } else {
                keyChars = keyText;
            }
            char[] keySource = (char[]) keyChars;
            // DecodeState carries position and current between this loop and the reflected
            // helpers.
            DecodeState state = new DecodeState();
            int keyLength = keySource.length;
            // The loop writes into key and table, so it works on copies and keeps those writes
            // local to this call.
            char[] key = new char[keyLength];
            int tableLength = tableSource.length;
            char[] table = new char[tableLength];
            System.arraycopy(keySource, 0, key, 0, keyLength);
            System.arraycopy(tableSource, 0, table, 0, tableLength);
            // Only key[0] and table[2] are adjusted. A key of length 0 or a table shorter than 3
            // throws ArrayIndexOutOfBoundsException here.
            key[0] ^= keyMask;
            table[2] += (char) tableOffset;
            // Exactly one output character is produced for each cipher character, so an empty
            // cipher yields an empty string.
            int plainLength = cipher.length;
            char[] plain = new char[plainLength];
            state.position = 0;
            // Each round works in this order: one helper gives the table index, one gives the key
            // index, a three-argument helper takes the state, the mixed key value and the table
            // character, and a two-argument helper returns the new character.
            while (state.position < plainLength) {
                Throwable error;
                // A failed call sets error and breaks out of round, while a successful round ends
                // with continue and never reaches the throw code after the block.
                round: {
                    int tableIndex;
                    int keyIndex;
                    try {
                        Object[] args = {state};
                        // Each helper is looked up once under its fixed int key and stored in
                        // ReflectionCache.methods. Later rounds and later decode calls then skip
                        // loading the class and building its name.
                        Object method = ReflectionCache.methods.get(-1246524246);
                        if (method == null) {
                            Class owner = (Class) ReflectionCache.loadClass((char) KeyEvent.keyCodeFromString(""),
                                    TextUtils.getTrimmedLength("") + 1377, View.combineMeasuredStates(0, 0) + 10);
                            byte low = (byte) 0;
                            byte same = (byte) low;
                            Object[] name = new Object[1];
                            decodeName(low, same, (byte) same, name);
                            method = owner.getMethod((String) name[0], Object.class);
                            ReflectionCache.methods.put(-1246524246, method);
                        }
                        // The returned Integer is unboxed and then indexes table. An index outside
                        // table throws ArrayIndexOutOfBoundsException, which reaches the outer
                        // catch.
                        tableIndex = (Integer) ((Method) method).invoke(null, args);
                        Object[] indexArgs = {state};
                        Object indexMethod = ReflectionCache.methods.get(-1675310477);
                        if (indexMethod == null) {
                            char ownerKey = (char) (android.os.Process.myTid() >> 22);
                            int ownerOffset = 1291 - (ViewConfiguration.getTapTimeout() >> 16);
                            float pointLength = android.graphics.PointF.length(0.0F, 0.0F);
                            Class owner = (Class) ReflectionCache.loadClass(ownerKey, ownerOffset,
                                    (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 9);
                            byte low = (byte) 0;
                            byte high = (byte) (low + 1);
                            Object[] name = new Object[1];
                            decodeName(low, high, (byte) (high - 1), name);
                            indexMethod = owner.getMethod((String) name[0], Object.class);
                            ReflectionCache.methods.put(-1675310477, indexMethod);
                        }
                        keyIndex = (Integer) ((Method) indexMethod).invoke(null, indexArgs);
                    } catch (Throwable thrown) {
                        error = thrown;
                        break round;
                    }
                    // Because key is indexed by position % 4, any output of four or more
                    // characters needs at least four key entries.
                    int mixed = key[state.position % 4] * 32718;
                    char tableChar = table[tableIndex];
                    try {
                        Object[] args = new Object[3];
                        args[2] = (int) tableChar;
                        args[1] = mixed;
                        args[0] = state;
                        Object method = ReflectionCache.methods.get(-1744654287);
                        if (method == null) {
                            char ownerKey = (char) (ViewConfiguration.getScrollDefaultDelay() >> 16);
                            int ownerOffset = 273 - View.combineMeasuredStates(0, 0);
                            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                            Class owner = (Class) ReflectionCache.loadClass(ownerKey, ownerOffset,
                                    (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 26);
                            byte low = (byte) 0;
                            Object[] name = new Object[1];
                            decodeName(low, (byte) (low | 6), low, name);
                            method = owner.getMethod((String) name[0], Object.class, int.class, int.class);
                            ReflectionCache.methods.put(-1744654287, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        error = thrown;
                        break round;
                    }
                    // This mix uses keyIndex from the second helper rather than position % 4 as
                    // above.
                    int keyMix = key[keyIndex] * 32718;
                    char tableValue = table[tableIndex];
                    char charValue;
                    try {
                        Object[] args = new Object[2];
                        args[1] = (int) tableValue;
                        args[0] = keyMix;
                        Object method = ReflectionCache.methods.get(1388934699);
                        if (method == null) {
                            long uptimeMillis = SystemClock.uptimeMillis();
                            method = ((Class) ReflectionCache.loadClass((char) (23952
                                    - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)),
                                    (ViewConfiguration.getDoubleTapTimeout() >> 16) + 155,
                                    (ViewConfiguration.getTouchSlop() >> 8) + 23)).getMethod("", int.class, int.class);
                            ReflectionCache.methods.put(1388934699, method);
                        }
                        charValue = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        error = thrown;
                        break round;
                    }
                    // Both writes carry over to later rounds: table gets the helper's character,
                    // and key takes whatever the helpers left in state.current.
                    table[keyIndex] = charValue;
                    key[keyIndex] = state.current;
                    int position = state.position;
                    char cipherChar = cipher[state.position];
                    // The expression is computed as a long and narrowed to char at the end, so
                    // only the low 16 bits of the key character, the cipher character and the
                    // three masked constants count.
                    plain[position] = (char) (int) (key[keyIndex] ^ cipherChar
                            ^ (decodeMaskLong ^ 0xd5d384e815b0004fL) ^ (int) (decodeMaskInt ^ 0xd5d384e815b0004fL)
                            ^ (char) (int) (decodeMaskChar ^ 0xd5d384e815b0004fL));
                    state.position++;
                    continue;
                }
                // Method.invoke wraps a helper's exception in InvocationTargetException, so the
                // cause is thrown when present; otherwise the reflection error itself is thrown.
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
            // The result is returned through out[0] rather than as a return value.
            out[0] = new String(plain);
        } catch (Throwable unexpected) {
            throw rethrow(unexpected);
        }
    }


    /**
     * Subscribed to state 8 only. The event argument is never read, and the body only advances the
     * shared counter.
     */
    @Subscribe(states = 8)
    public void handleLifecycle(LifecycleEvent event) {
        int zero = 2 % 2;
        int flow = flowSeed + 9;
        flowState = flow % 128;
        if (flow % 2 != 0) {
            throw null;
        }
    }

    /**
     * Creates a new ApduReporter for each call and advances flowSeed from flowState.
     */
    private AbstractReporter buildCallback(RequestFactory.RequestBuilder requestBuilder) {
        int zero = 2 % 2;
        ApduReporter reporter = new ApduReporter(requestBuilder);
        int flow = flowState + 45;
        flowSeed = flow % 128;
        if (flow % 2 == 0) {
            int never = 27 / 0;
        }
        return reporter;
    }

    // Builds a method name from the name table
    private static void decodeName(int offset, int base, short count, Object[] out) {
        // The first byte is base + 115. When count is 0, the loop writes only that byte and
        // returns before reading the table.
        int value = base + 115;
        int doubled = count * 2;
        int cursor = 3 - offset * 4;
        byte[] table = nameTable;
        // The array holds 1 - 2*count bytes, so count must be zero or negative; a positive count
        // throws NegativeArraySizeException.
        byte[] bytes = new byte[1 - doubled];
        int last = 0 - doubled;
        int index;
        // A null table only shifts the first byte by -cursor; if a later byte were needed, the
        // table read would still fail.
        if (table == null) {
            index = 0;
            value = -cursor + value;
        } else {
            index = 0;
        }
        // Each further byte subtracts the next table byte from the running value. Reads start at
        // index 4 - 4*offset, so with the empty table set by initNameTable, only a count of 0
        // avoids an index error.
        while (true) {
            bytes[index] = (byte) value;
            if (index == last) {
                out[0] = new String(bytes, 0);
                return;
            }
            cursor++;
            index++;
            value = -table[cursor] + value;
        }
    }

    /**
     * Sets nameTable to an empty array and nameSeed to 84.
     */
    static void initNameTable() {
        nameTable = new byte[]{};
        nameSeed = 84;
    }

    /**
     * Because the cast to T is unchecked, a checked Throwable can escape undeclared. The
     * RuntimeException return type lets callers write throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}

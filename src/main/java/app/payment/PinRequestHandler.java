/*
 * Handles wallet PIN requests for a card that arrive through two @Subscribe methods guarded by
 * CvmPolicy.WALLET_PIN_INTERNAL. For states 8 and 11, handlePinRequest does one of three things:
 * it posts a CardItemsHolder, or it starts authenticateWithCvm with stored request data and the
 * shared listener, or it posts an UNAUTHORIZED_OPERATION Failure whose message comes from
 * decodeString. For state 12, forwardPinRequest hands the payload to the PIN service. The listener
 * reports the outcome on EventBus2 and to analytics, using the displayHints that the handler set
 * just before authentication. decodeString relies on the static key fields set by initKeys and on
 * reflective helpers cached in MethodCache.
 */
package app.payment;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.cysafen.cbp.application.Failure;
import com.cysafen.cbp.generic.common.model.ApiPaths;
import com.cysafen.cbp.wallet.common.model.CvmPolicy;

import java.lang.reflect.Method;
import java.util.Map;

public class PinRequestHandler {
    /**
     * Byte source for buildName. initKeys sets it to an empty array at class load.
     */
    private static byte[] keyBytes = null;
    private static int keyOffset = 0;
    private static int cursorA = 0;
    private static int cursorB = 1;
    private static int stateCounter = 0;
    private static int guardCounter = 1;
    /**
     * Input to the key schedule in decodeString. Each element passes through a reflectively
     * resolved int-to-int helper before it is used.
     */
    private static int[] intKeys = new int[0];
    /**
     * handlePinRequest writes this right before authenticateWithCvm, and both listener callbacks
     * read it, so it holds the hints of the latest request that reached authentication.
     */
    Map<String, String> displayHints;
    /**
     * One instance per handler, passed to every authenticateWithCvm call. Its callbacks publish
     * the result once authentication finishes.
     */
    private ResultCallback2 listener = new ResultCallback2() {
        private static int guardCounter;
        private static int stateCounter = 1;

        @Override
        public void onSuccess() {
            int guard = 2 % 2;
            // On success the handler posts a dispatched event, then a BusEvent3 for WALLET_PIN
            // without a failure, refreshes the PIN session, and sends analytics labelled SUCCESS
            // and LOCAL_CVM.
            EventBus2.getInstance().post((AppEvent) AppEvent.dispatch(new Object[]{Integer.valueOf(8)}, -189852016, 189852024, 8));
            EventBus2.getInstance().post(new BusEvent3(ApiPaths.WALLET_PIN));
            ServiceLocator.getPinSession().refresh();
            RequestFactory.createRequestBuilder(AnalyticsEvent.PIN_VERIFICATION, AnalyticsKey.PIN).withParameters(PinRequestHandler.this.displayHints).withLabel(AnalyticsLabel.SUCCESS).withLabel(AnalyticsLabel.LOCAL_CVM).send();
            // Uses the same counter scheme as the outer class, but with the anonymous class's own
            // static fields.
            int addedState = stateCounter + 21;
            guardCounter = addedState % 128;
            if (addedState % 2 != 0) {
                Object obj = null;
                obj.hashCode();
                throw null;
            }
        }

        @Override
        public void onFailure(Failure failure) {
            int guard = 2 % 2;
            int gc = guardCounter;
            int gcSum = (gc ^ 15) + ((gc & 15) << 1);
            stateCounter = gcSum % 128;
            if (gcSum % 2 == 0) {
                failure.instanceOf(Failure.Reason.CANCELLED);
                Object obj = null;
                obj.hashCode();
                throw null;
            }
            if (!failure.instanceOf(Failure.Reason.CANCELLED)) {
                int gc2 = guardCounter;
                int gcSum2 = (gc2 ^ 123) + ((gc2 & 123) << 1);
                stateCounter = gcSum2 % 128;
                if (gcSum2 % 2 == 0) {
                    EventBus2.getSharedInstance();
                    Object obj = null;
                    obj.hashCode();
                    throw null;
                }
                EventBus2.getSharedInstance();
            }
            // Cancelled failures and all others both reach this point. The failure is posted for
            // WALLET_PIN and sent to analytics together with the current displayHints.
            EventBus2.getInstance().post(new BusEvent3(ApiPaths.WALLET_PIN, failure));
            RequestFactory.createRequestBuilder(AnalyticsEvent.PIN_VERIFICATION, AnalyticsKey.PIN).withParameters(PinRequestHandler.this.displayHints).withFailure(failure).send();
            int bit = guardCounter;
            // The shifted and negated terms sum to guardCounter + 47, which is stored modulo 128.
            int shifted = (bit ^ 47 | bit & 47) << 1;
            int negated = -(~bit & 47 | bit & ~47);
            int sum = (shifted ^ negated) + ((negated & shifted) << 1);
            stateCounter = sum % 128;
            int parity = sum % 2;
        }
    };

    static {
        // Runs once when the class loads, so keyBytes and keyOffset are set before any decoding
        // call.
        initKeys();
    }

    static void initKeys() {
        keyBytes = new byte[0];
        // Callers of buildName take keyOffset & 7, which is 1 for 161.
        keyOffset = 161;
    }

    @Subscribe(states = {8, 11}, requires = CvmPolicy.WALLET_PIN_INTERNAL)
    public void handlePinRequest(CardRequest request) {
        int guard = 2 % 2;
        // A true result ends the request here: only a CardItemsHolder for WALLET_PIN is posted,
        // with no authentication and no failure event.
        if ((Boolean) ConnectivityChecker.dispatch(new Object[]{AppContext.getAppContext()}, -1138135481, 1138135481,
                (int) System.currentTimeMillis())) {
            EventDispatcher eventBus2 = EventBus2.getInstance();
            ApiPaths[] apiPathsArr = {ApiPaths.WALLET_PIN};
            eventBus2.post(new CardItemsHolder(apiPathsArr));
        } else {
            Object[] checked = new Object[1];
            // Stored request data is looked up by card id. An id with no entry yields null, which
            // anyNull catches, so the request falls through to the failure post.
            RequestInfo stored = (RequestInfo) ((Map) PinEventHandler.dispatch(new Object[0], -1037424559, 1037424559,
                    (int) System.currentTimeMillis())).get(request.getCardId());
            checked[0] = stored;
            if (!ByteUtils.anyNull(checked)) {
                int counter = guardCounter + 117;
                stateCounter = counter % 128;
                if (counter % 2 != 0) {
                    Object[] parts = new Object[4];
                    parts[0] = stored.getPrimary();
                    parts[0] = stored.getSecondary();
                    if (!ByteUtils.anyNull(parts)) {
                        this.displayHints = request.getDisplayHints();
                        ((FingerprintAuth) ServiceLocator.dispatchByHash(new Object[0], 555777712, -555777702,
                                (int) System.currentTimeMillis())).authenticateWithCvm(stored, stored.getQuinary(), request.getPayload(), this.listener);
                        return;
                    }
                } else if (!ByteUtils.anyNull(stored.getPrimary(), stored.getSecondary())) {
                    // Must be set before authenticateWithCvm, because the listener's callbacks
                    // read it to tag their analytics.
                    this.displayHints = request.getDisplayHints();
                    ((FingerprintAuth) ServiceLocator.dispatchByHash(new Object[0], 555777712, -555777702,
                            (int) System.currentTimeMillis())).authenticateWithCvm(stored, stored.getQuinary(), request.getPayload(), this.listener);
                    return;
                }
            }
            // Reached when stored data is missing or incomplete, and the request is then rejected
            // with an UNAUTHORIZED_OPERATION failure.
            EventDispatcher eventBus2 = EventBus2.getInstance();
            ApiPaths[] apiPathsArr = ApiPaths.asArray(ApiPaths.WALLET_PIN);
            Object creator = Failure.CREATOR;
            Failure.Type type = Failure.Type.UNAUTHORIZED_OPERATION;
            // The shift gives 0 for any velocity below 65536, and in that case the decoded message
            // length is 33.
            int length = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 33;
            int[] bits = {};
            Object[] decoded = new Object[1];
            decodeString(length, bits, decoded);
            // Interning makes equal decoded messages share one String instance.
            String intern = ((String) decoded[0]).intern();
            Failure failure = new Failure(type, intern);
            eventBus2.post(new BusEvent3(apiPathsArr, failure));
            int counter2 = stateCounter + 57;
            guardCounter = counter2 % 128;
            int parity = counter2 % 2;
        }
    }

    @Subscribe(states = 12, requires = CvmPolicy.WALLET_PIN_INTERNAL)
    public void forwardPinRequest(CardRequest request) {
        int guard = 2 % 2;
        // guardCounter + 17, kept modulo 128, updates the shared counter before the check.
        int holder = guardCounter + 17;
        stateCounter = holder % 128;
        int parity = holder % 2;
        if ((Boolean) ConnectivityChecker.dispatch(new Object[]{AppContext.getAppContext()}, -1138135481, 1138135481,
                (int) System.currentTimeMillis())) {
            EventBus2.getInstance().post(new CardItemsHolder(ApiPaths.WALLET_PIN));
        } else {
            // The payload reaches the PIN service only when the check returns false. Neither the
            // listener nor displayHints is involved on this path.
            ServiceLocator.getPinService().submit(request.getPayload());
            int holder2 = stateCounter + 113;
            guardCounter = holder2 % 128;
            int parity2 = holder2 % 2;
        }
    }

    // Decodes an encrypted string block by block; the round helpers are resolved reflectively and cached.
    private static void decodeString(int length, int[] bits, Object[] out) {
        try {
            int guard = 2 % 2;
            // DecodeState carries the two 32-bit halves of the current block and the block index
            // between this method and the reflective helpers.
            DecodeState state = new DecodeState();
            char[] block = new char[4];
            // Each int of bits holds two chars, so the buffer has room for two chars per input
            // int. The length argument trims it at the end.
            char[] result = new char[bits.length * 2];
            int[] keys = intKeys;
            Throwable th;
            decode: {
                // The first pass maps each intKeys value through the helper cached under
                // 1629655756. Afterwards only the length of the mapped array is used, as keyCount.
                if (keys != null) {
                    int keyCount = keys.length;
                    int[] mapped = new int[keyCount];
                    int index = 0;
                    while (index < keyCount) {
                        int cursor = cursorB + 29;
                        cursorA = cursor % 128;
                        int parity = cursor % 2;
                        int key = keys[index];
                        int value;
                        try {
                            Object[] args = {key};
                            // The helper is resolved on first use and then cached, so later calls
                            // skip the class lookup and name building.
                            Object method = MethodCache.cache.get(1629655756);
                            if (method == null) {
                                // axisFromString returns -1 for an unknown axis, so c is 0.
                                // lastIndexOf on an empty string returns -1, so offset is 1507.
                                char c = (char) (-1 - MotionEvent.axisFromString(""));
                                int offset = TextUtils.lastIndexOf("", '0', 0) + 1508;
                                long threadTime = SystemClock.currentThreadTimeMillis();
                                Class cls = (Class) MethodCache.resolveClass(c, offset,
                                        11 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1));
                                byte b = (byte) (keyOffset & 7);
                                byte b2 = (byte) -b;
                                Object[] name = new Object[1];
                                // With keyOffset 161, b is 1, b2 is -1 and the count is 0, so
                                // buildName produces a one-byte name.
                                buildName(b, b2, (byte) (b2 + 1), name);
                                method = cls.getMethod((String) name[0], int.class);
                                MethodCache.cache.put(1629655756, method);
                            }
                            value = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable th2) {
                            // Any reflective failure stops the whole decode; the throwable is
                            // rethrown after the labelled block ends.
                            th = th2;
                            break decode;
                        }
                        mapped[index] = value;
                        index++;
                        int cursor2 = cursorB + 15;
                        cursorA = cursor2 % 128;
                        int parity2 = cursor2 % 2;
                    }
                    keys = mapped;
                }
                int keyCount = keys.length;
                int[] schedule = new int[keyCount];
                // The second pass maps the same intKeys again, and its results, not the first
                // pass's, fill the schedule.
                int[] source = intKeys;
                if (source != null) {
                    int sourceCount = source.length;
                    int[] mapped = new int[sourceCount];
                    for (int index = 0; index < sourceCount; index++) {
                        int key = source[index];
                        int value;
                        try {
                            Object[] args = {key};
                            Object method = MethodCache.cache.get(1629655756);
                            if (method == null) {
                                char c = (char) ExpandableListView.getPackedPositionGroup(0L);
                                long cpuTime = android.os.Process.getElapsedCpuTime();
                                // These arguments match the first loop's lookup: the packed group
                                // of 0 is 0, and with positive CPU time the offset is 1507.
                                Class cls = (Class) MethodCache.resolveClass(c,
                                        1508 - (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1),
                                        9 - TextUtils.lastIndexOf("", '0', 0, 0));
                                byte b = (byte) (keyOffset & 7);
                                byte b2 = (byte) -b;
                                Object[] name = new Object[1];
                                buildName(b, b2, (byte) (b2 + 1), name);
                                method = cls.getMethod((String) name[0], int.class);
                                MethodCache.cache.put(1629655756, method);
                            }
                            value = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable th2) {
                            th = th2;
                            break decode;
                        }
                        mapped[index] = value;
                    }
                    source = mapped;
                }
                // Copies keyCount entries. keyCount equals the source length because both passes
                // map the same intKeys.
                System.arraycopy(source, 0, schedule, 0, keyCount);
                state.index = 0;
                blocks: while (true) {
                    if (state.index < bits.length) {
                        // Two input ints are split into four 16-bit chars, then joined again into
                        // the 32-bit halves valueA and valueB.
                        block[0] = (char) (bits[state.index] >> 16);
                        block[1] = (char) bits[state.index];
                        block[2] = (char) (bits[state.index + 1] >> 16);
                        block[3] = (char) bits[state.index + 1];
                        state.valueA = (block[0] << 16) + block[1];
                        state.valueB = (block[2] << 16) + block[3];
                        // The schedule is reversed before the rounds and reversed back after them,
                        // so each block starts from the same key order.
                        DecodeState.reverseKeys(schedule);
                        int round = 0;
                        // Each round XORs valueA with the round key and mixes it with
                        // roundFunction. The cached helper combines that value with the state,
                        // then valueB moves into valueA and the helper's result becomes valueB.
                        while (round < 16) {
                            int cursor = cursorB + 45;
                            cursorA = cursor % 128;
                            if (cursor % 2 != 0) {
                                state.valueA ^= schedule[round];
                                int mixed = DecodeState.roundFunction(state.valueA);
                                int value;
                                try {
                                    Object[] args = new Object[4];
                                    args[3] = state;
                                    args[2] = state;
                                    args[1] = mixed;
                                    args[0] = state;
                                    Object method = MethodCache.cache.get(-1216112817);
                                    if (method == null) {
                                        method = ((Class) MethodCache.resolveClass((char) (23951
                                                - Color.alpha(0)), 154 - TextUtils.lastIndexOf("", '0', 0),
                                                22 - (byte) KeyEvent.getModifierMetaStateMask()))
                                                .getMethod("", Object.class, int.class, Object.class, Object.class);
                                        MethodCache.cache.put(-1216112817, method);
                                    }
                                    value = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable th2) {
                                    th = th2;
                                    break blocks;
                                }
                                state.valueA = state.valueB;
                                state.valueB = value;
                                round += 39;
                            } else {
                                state.valueA ^= schedule[round];
                                int mixed = DecodeState.roundFunction(state.valueA);
                                int value;
                                try {
                                    Object[] args = new Object[4];
                                    args[3] = state;
                                    args[2] = state;
                                    args[1] = mixed;
                                    args[0] = state;
                                    Object method = MethodCache.cache.get(-1216112817);
                                    if (method == null) {
                                        // normalizeMetaState(0) is 0, so the first argument equals
                                        // the other branch's 23951, as Color.alpha(0) is also 0.
                                        char c = (char) (KeyEvent.normalizeMetaState(0) + 23951);
                                        long threadTime = SystemClock.currentThreadTimeMillis();
                                        float scrollFriction = ViewConfiguration.getScrollFriction();
                                        method = ((Class) MethodCache.resolveClass(c,
                                                (threadTime < -1L ? -1
                                                : threadTime == -1L ? 0 : 1) + 154,
                                                (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 22))
                                                .getMethod("", Object.class, int.class, Object.class, Object.class);
                                        MethodCache.cache.put(-1216112817, method);
                                    }
                                    value = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable th2) {
                                    th = th2;
                                    break blocks;
                                }
                                state.valueA = state.valueB;
                                state.valueB = value;
                                round++;
                            }
                            int cursor2 = cursorB + 19;
                            cursorA = cursor2 % 128;
                            int parity = cursor2 % 2;
                        }
                        // After the rounds the halves are swapped back, then XORed with
                        // schedule[16] and schedule[17], the two keys outside the round range.
                        int valueA = state.valueA;
                        state.valueA = state.valueB;
                        state.valueB = valueA;
                        state.valueB ^= schedule[16];
                        state.valueA ^= schedule[17];
                        int tempA = state.valueA;
                        int tempB = state.valueB;
                        // The halves are split back into four chars and written from index * 2
                        // onward, keeping two output chars per input int.
                        block[0] = (char) (state.valueA >>> 16);
                        block[1] = (char) state.valueA;
                        block[2] = (char) (state.valueB >>> 16);
                        block[3] = (char) state.valueB;
                        DecodeState.reverseKeys(schedule);
                        result[state.index * 2] = block[0];
                        result[state.index * 2 + 1] = block[1];
                        result[state.index * 2 + 2] = block[2];
                        result[state.index * 2 + 3] = block[3];
                        try {
                            Object[] args = new Object[2];
                            args[1] = state;
                            args[0] = state;
                            // Nothing else in this loop changes state.index, so progress through
                            // bits depends on this helper call, which receives the state twice.
                            Object method = MethodCache.cache.get(1602895181);
                            if (method == null) {
                                char c = (char) ((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 37546);
                                long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                                Class cls = (Class) MethodCache.resolveClass(c,
                                        262 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1),
                                        10 - (ViewConfiguration.getKeyRepeatTimeout() >> 16));
                                // b of 0 and b2 of -1 give a count of 0, so buildName again yields
                                // a one-byte name, this time starting from value 113.
                                byte b = (byte) 0;
                                byte b2 = (byte) (b - 1);
                                Object[] name = new Object[1];
                                buildName(b, b2, (byte) (b2 + 1), name);
                                method = cls.getMethod((String) name[0], Object.class, Object.class);
                                MethodCache.cache.put(1602895181, method);
                            }
                            ((Method) method).invoke(null, args);
                            continue;
                        } catch (Throwable th2) {
                            th = th2;
                            break blocks;
                        }
                    }
                    // Only the first length chars are kept; any chars past that are dropped.
                    out[0] = new String(result, 0, length);
                    return;
                }
            }
            // Method.invoke wraps exceptions thrown by a helper in an InvocationTargetException,
            // so its cause is rethrown when present. Other failures are rethrown as they are.
            Throwable cause = th.getCause();
            if (cause != null) {
                throw cause;
            }
            throw th;
        } catch (Throwable thrown) {
            // sneakyThrow lets checked throwables leave a method that declares none.
            throw sneakyThrow(thrown);
        }
    }

    // Builds a reflective method name from the key bytes.
    private static void buildName(int start, short offset, short count, Object[] out) {
        // The first byte is 113 minus start. When keyBytes is null, the start position is added as
        // well.
        int value = 113 - start;
        // The loop produces count * 4 + 1 bytes. For count 0 it writes one byte and returns before
        // reading keyBytes.
        int size = count * 4 + 1;
        int position = offset + 4;
        byte[] bytes = keyBytes;
        byte[] newBytes = new byte[size];
        int index;
        if (bytes == null) {
            value += position;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            int next = index + 1;
            newBytes[index] = (byte) value;
            position++;
            if (next == size) {
                // The String constructor that takes a high byte of 0 maps each byte to the char
                // with the same low eight bits.
                out[0] = new String(newBytes, 0);
                return;
            }
            // Each later byte is the previous value plus the keyBytes entry at the advancing
            // position, which starts at offset + 5.
            value = bytes[position] + value;
            index = next;
        }
    }

    /**
     * The cast to the type parameter is erased, so the throwable passes through without Java
     * requiring it to be declared. The RuntimeException return type lets callers write throw
     * sneakyThrow(...).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

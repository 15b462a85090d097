/*
 * Schedules and runs a periodic background job that sends a replenishment analytics request and,
 * when that request succeeds, posts a replenishment connect message on the event bus. schedule
 * builds a request that repeats every 180 minutes and runs only on a connected network with a
 * battery that is not low, then hands it to the inherited enqueue. performWork overrides the base
 * worker's hook, builds the analytics request with a source string and executes it through a
 * ResultHandler. Every string the class needs comes from decodeString, which writes its result
 * into a one-element array and depends on static fields set in the class initializer. Helper
 * methods found by reflection are cached in MethodCache, so each lookup runs once per cache key.
 */
package com.cysafen.cbp.usecase.lifecycle.credential.work.manager;

import app.payment.AnalyticsEvent;
import app.payment.AnalyticsKey;
import app.payment.ConnectMode;
import app.payment.Key2;
import app.payment.MapRequest;
import app.payment.RequestFactory;
import app.payment.EventBus2;
import payment.ResultHandler;
import app.payment.DecodeState;
import app.payment.MethodCache;
import android.content.Context;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.work.Constraints;
import androidx.work.NetworkType;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkerParameters;

import com.cysafen.cbp.boot.context.work.manager.CbpWorker;

import java.lang.reflect.Method;
import java.util.concurrent.TimeUnit;

public class ReplenishmentWorker extends CbpWorker {
    /**
     * Assigned once in the static initializer from decodeString's output; interning makes equal
     * strings share one instance.
     */
    public static final String WORK_TAG;

    /**
     * When non-null, each entry is first mapped through a reflected helper, and decodeString
     * indexes into the mapped copy rather than into this array.
     */
    private static char[] charTable;
    /**
     * Read by decodeString for its length and its element at index 3, and by decodeName as the
     * sequence of amounts subtracted from the running value.
     */
    private static byte[] encryptedBytes;
    private static int keyOffset;
    /**
     * stateA and stateB are rewritten modulo 128 on each decodeString pass, so they always stay in
     * 0..127.
     */
    private static int stateA;
    private static int stateB;
    /**
     * Consulted only when useAltDecode is false; it selects the branch that decodes from the key
     * characters.
     */
    private static boolean reverseMode;
    private static int tempCounter;
    private static int tempIndex;
    /**
     * When true, decodeString decodes from the input string's bytes and ignores the key and index
     * arrays.
     */
    private static boolean useAltDecode;
    /**
     * Passed to a reflected int-to-int helper whose result becomes the shift subtracted from every
     * decoded character.
     */
    private static int seedValue;

    static void initBytes() {
        encryptedBytes = new byte[]{};
        keyOffset = 80;
    }

    static void initFlags() {
        charTable = new char[]{};
        reverseMode = true;
        seedValue = 1512733236;
        useAltDecode = true;
    }

    static {
        // The tables and flags must be set before decodeString runs below, because it reads
        // charTable, seedValue, useAltDecode and encryptedBytes.
        initBytes();
        stateA = 0;
        stateB = 1;
        tempCounter = 0;
        tempIndex = 1;
        initFlags();
        // getThreadPriority(0) reports the calling thread, in the range -20 to 19; adding 20 gives
        // 0 to 39, and shifting right by 6 gives 0, so threadBase is 127. For example, priority 0
        // gives (20 >> 6) + 127 = 127.
        int threadBase = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 127;
        Object[] out = new Object[1];
        decodeString(null, threadBase, "", null, out);
        // decodeString returns nothing; its result is read back from out[0].
        WORK_TAG = ((String) out[0]).intern();
        int next = tempIndex + 67;
        tempCounter = next % 128;
        int check = next % 2;
    }

    /**
     * The unchecked cast lets any Throwable, including checked exceptions, leave without being
     * declared. The declared return type lets callers write throw rethrow(e), although the method
     * never returns normally.
     */
    private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T {
        throw (T) thrown;
    }

    public ReplenishmentWorker(final Context context, final WorkerParameters params) {
        super(context, params);
    }

    public static void schedule(final Context context) {
        int check = 2 % 2;
        // 180 minutes is converted to 10,800,000 ms, and the unit passed alongside it is
        // MILLISECONDS.
        PeriodicWorkRequest.Builder builder = new PeriodicWorkRequest.Builder(ReplenishmentWorker.class, TimeUnit.MINUTES.toMillis(180), TimeUnit.MILLISECONDS);
        // A packed position of 0 has group 0, so tagBase is 127, the same base used for the other
        // decoded strings.
        int tagBase = ExpandableListView.getPackedPositionGroup(0) + 127;
        Object[] tagOut = new Object[1];
        decodeString(null, tagBase, "", null, tagOut);
        final PeriodicWorkRequest request = builder.addTag(((String) tagOut[0]).intern()).setConstraints(buildConstraints()).build();
        // The jump-tap timeout is a small millisecond value; for any value below 65536, shifting
        // right by 16 gives 0, so cancelBase is 127.
        int cancelBase = 127 - (ViewConfiguration.getJumpTapTimeout() >> 16);
        Object[] cancelOut = new Object[1];
        decodeString(null, cancelBase, "", null, cancelOut);
        // The third argument is a separately decoded string, distinct from the tag added to the
        // request.
        enqueue(context, request, ((String) cancelOut[0]).intern());
        int next = tempCounter + 45;
        tempIndex = next % 128;
        if (next % 2 == 0) { int zero = 89 / 0; }
    }

    @Override
    public void performWork() {
        int check = 2 % 2;
        RequestFactory.Builder builder1 = RequestFactory.create(AnalyticsEvent.REPLENISHMENT, AnalyticsKey.WORKER).clear();
        Key2 key1 = Key2.SOURCE;
        // The pressed-state duration is well below 65536 ms, so the shift gives 0 and keyBase is
        // 127.
        int keyBase = 127 - (ViewConfiguration.getPressedStateDuration() >> 16);
        Object[] keyOut = new Object[1];
        decodeString(null, keyBase, "", null, keyOut);
        // The decoded string is stored under Key2.SOURCE before complete() finalises the builder.
        final RequestFactory.Builder builder2 = builder1.addString(key1, ((String) keyOut[0]).intern()).complete();
        // Only onSuccess is overridden, so a failed request produces no event-bus message.
        new ResultHandler() {
            private static int counterResult = 1;
            private static int counterSeed;

            @Override
            public void onSuccess() {
                int check = 2 % 2;
                // The boolean passed with REPLENISHMENT is always true here.
                EventBus2.getInstance().post(new MapRequest(ConnectMode.REPLENISHMENT, true));
                int seed = counterSeed;
                int low = seed & 47;
                // XOR plus twice the AND of seed and 47 equals seed + 47. For seed 0, the value is
                // 47, and 47 % 128 is 47.
                int value = ((seed | 47) & ~low) + (low << 1);
                counterResult = value % 128;
                if (value % 2 == 0) { int zero = 8 / 0; }
            }
        }.execute(builder2.getParams());
        int next = tempCounter + 105;
        tempIndex = next % 128;
        int check2 = next % 2;
    }

    private static Constraints buildConstraints() {
        int check = 2 % 2;
        // Both conditions must hold before WorkManager starts the job.
        Constraints constraints = new Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).setRequiresBatteryNotLow(true).build();
        int next = tempCounter + 123;
        tempIndex = next % 128;
        if (next % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return constraints;
    }

    // Decodes an obfuscated string into out[0]; helper methods are resolved by reflection and cached
    private static void decodeString(final String key, final int offset, final String input, final int[] indexes, final Object[] out) {
        try {
            int check = 2 % 2;
            // A null input or key is kept as null and is not converted.
            byte[] inputBytes = (input != null) ? input.getBytes("") : (byte[]) (Object) input;
            char[] keyChars = (key != null) ? key.toCharArray() : (char[]) (Object) key;
            DecodeState state = new DecodeState();
            char[] table = charTable;
            // When charTable is non-null, each char is replaced by the result of a reflected
            // int-to-char helper, and the table that follows is that mapped copy.
            if (table != null) {
                int next = stateA + 75;
                stateB = next % 128;
                int check2 = next % 2;
                int tableLength = table.length;
                char[] decoded = new char[tableLength];
                for (int k = 0; k < tableLength; k++) {
                    char ch = table[k];
                    try {
                        Object[] args = new Object[]{(int) ch};
                        Integer entryKey = 1253805066;
                        // On a cache miss, the class comes from MethodCache.lookupClass using
                        // three derived values, the method name comes from decodeName, and the
                        // found Method is stored under the same key.
                        Object method = MethodCache.entries.get(entryKey);
                        if (method == null) {
                            char ch1 = (char) (6965 + Color.green(0));
                            long elapsedRealtime = SystemClock.elapsedRealtime();
                            // elapsedRealtime counts up from boot, so its sign is 1 and code is
                            // 878.
                            int code = 879 - (int) ((elapsedRealtime < 0) ? -1 : ((elapsedRealtime == 0) ? 0 : 1));
                            int len = 10 + Color.blue(0);
                            Class clazz = (Class) MethodCache.lookupClass(ch1, code, len);
                            byte nameKey = (byte) encryptedBytes.length;
                            byte nameStart = (byte) encryptedBytes[3];
                            byte nameLength = (byte) nameStart;
                            Object[] nameOut = new Object[1];
                            decodeName(nameKey, nameStart, nameLength, nameOut);
                            method = clazz.getMethod((String) nameOut[0], Integer.TYPE);
                            MethodCache.entries.put(entryKey, method);
                        }
                        char decodedChar = (Character) ((Method) method).invoke(null, args);
                        decoded[k] = decodedChar;
                    } catch (Throwable e) { throw e.getCause()!=null?e.getCause():e; }
                }
                table = decoded;
            }
            int seedVal = seedValue;
            int shift;
            try {
                Object[] args = new Object[]{seedVal};
                Integer entryKey = 2064782890;
                Object method = MethodCache.entries.get(entryKey);
                if (method == null) {
                    char hi = (char) (ViewConfiguration.getEdgeSlop() >> 16);
                    double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                    // convertQuartSecToDecDegrees(0) is 0.0, so the sign term is 0 and code is
                    // 313.
                    int code = 313 + (int) ((degrees > 0) ? 1 : ((degrees == 0) ? 0 : -1));
                    int len = 29 + Color.red(0);
                    Class clazz = (Class) MethodCache.lookupClass(hi, code, len);
                    byte nameStart = (byte) (byte) encryptedBytes[3];
                    byte nameLength = nameStart;
                    Object[] nameOut = new Object[1];
                    decodeName((byte) 3, nameStart, nameLength, nameOut);
                    method = clazz.getMethod((String) nameOut[0], Integer.TYPE);
                    MethodCache.entries.put(entryKey, method);
                }
                shift = (Integer) ((Method) method).invoke(null, args);
            } catch (Throwable e) { throw e.getCause()!=null?e.getCause():e; }
            // Three branches choose the source: input bytes, key characters, or the indexes array.
            // Each writes a char array and stores it as a new String in out[0].
            if (useAltDecode) {
                int next = stateB + 31; stateA = next % 128; int check2 = next % 2;
                state.length = inputBytes.length;
                char[] dec = new char[state.length];
                state.index = 0;
                while (state.index < state.length) {
                    // The source is read from last to first and shifted by offset into the table,
                    // then shift is subtracted. With length 3, index 0 reads inputBytes[2], so the
                    // output is the reverse of the input order.
                    dec[state.index] = (char) (table[inputBytes[(state.length - 1) - state.index] + offset] - shift);
                    try {
                        Object[] args = new Object[]{state, state};
                        Integer entryKey = -686607222;
                        Object method = MethodCache.entries.get(entryKey);
                        if (method == null) {
                            // A process id fits below 2^22 on typical systems, so shifting right
                            // by 22 gives 0.
                            char hi = (char) (android.os.Process.myPid() >> 22);
                            int code = 1211 - ImageFormat.getBitsPerPixel(0);
                            int len = 10 + (ViewConfiguration.getPressedStateDuration() >> 16);
                            Class clazz = (Class) MethodCache.lookupClass(hi, code, len);
                            byte nameStart = (byte) encryptedBytes[3];
                            byte nameLength = (byte) nameStart;
                            Object[] nameOut = new Object[1];
                            decodeName(nameStart, nameStart, nameLength, nameOut);
                            method = clazz.getMethod((String) nameOut[0], Object.class, Object.class);
                            MethodCache.entries.put(entryKey, method);
                        }
                        // Advances state.index
                        ((Method) method).invoke(null, args);
                    } catch (Throwable e) { throw e.getCause()!=null?e.getCause():e; }
                }
                out[0] = new String(dec);
            } else if (reverseMode) {
                state.length = keyChars.length;
                char[] dec = new char[state.length];
                state.index = 0;
                while (state.index < state.length) {
                    int next = stateB + 9; stateA = next % 128; int check2 = next % 2;
                    // In this branch, offset is subtracted from the source value, whereas the
                    // input-byte branch adds it.
                    dec[state.index] = (char) (table[keyChars[(state.length - 1) - state.index] - offset] - shift);
                    try {
                        Object[] args = new Object[]{state, state};
                        Integer entryKey = -686607222;
                        Object method = MethodCache.entries.get(entryKey);
                        if (method == null) {
                            char hi = (char) Color.alpha(0);
                            int code = 1211 - (byte) KeyEvent.getModifierMetaStateMask();
                            long elapsedRealtime = SystemClock.elapsedRealtime();
                            int len = 9 + (int) ((elapsedRealtime < 0) ? -1 : ((elapsedRealtime == 0) ? 0 : 1));
                            Class clazz = (Class) MethodCache.lookupClass(hi, code, len);
                            byte nameStart = (byte) encryptedBytes[3];
                            byte nameLength = (byte) nameStart;
                            Object[] nameOut = new Object[1];
                            decodeName(nameStart, nameStart, nameLength, nameOut);
                            method = clazz.getMethod((String) nameOut[0], Object.class, Object.class);
                            MethodCache.entries.put(entryKey, method);
                        }
                        // Advances state.index
                        ((Method) method).invoke(null, args);
                    } catch (Throwable e) { throw e.getCause()!=null?e.getCause():e; }
                }
                out[0] = new String(dec);
            } else {
                state.length = indexes.length;
                char[] dec = new char[state.length];
                state.index = 0;
                while (state.index < state.length) {
                    int next = stateB + 113; stateA = next % 128;
                    if (next % 2 != 0) {
                        dec[state.index] = (char) (table[indexes[(state.length + 1) % state.index] % offset] >> shift);
                        state.index = state.index;
                    } else {
                        // This path advances the index by one per character, exactly as the
                        // reflected helper does in the other two branches.
                        dec[state.index] = (char) (table[indexes[(state.length - 1) - state.index] - offset] - shift);
                        state.index = state.index + 1;
                    }
                }
                out[0] = new String(dec);
            }
        } catch (Throwable e) { throw rethrow(e); }
    }

    // Builds a reflected method name from encryptedBytes into out[0]
    private static void decodeName(int keyOff, short startOff, short length, Object[] out) {
        // The running value starts at keyOff + 107 and becomes the first output byte.
        int kb = keyOff + 107;
        int keyPos = 3 - length * 4;
        int iterateCount = 0;
        byte[] enc = encryptedBytes;
        byte[] dec = new byte[1 - startOff * 4];
        int idx = 0 - startOff * 4;
        int keyVal = kb;
        if (enc == null) {
            iterateCount = 0;
            keyVal = keyPos + (-idx);
        }
        while (true) {
            // Each output byte is the current running value. keyPos then advances, and the next
            // value subtracts enc[keyPos].
            dec[iterateCount] = (byte) keyVal;
            keyPos++;
            if (iterateCount == idx) {
                break;
            }
            iterateCount++;
            keyVal += (-enc[keyPos]);
        }
        // The hibyte constructor with 0 turns each byte into the char (b & 0xFF); for example,
        // byte -1 becomes char 0xFF.
        out[0] = new String(dec, 0);
    }
}

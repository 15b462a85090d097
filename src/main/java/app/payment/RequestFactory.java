/*
 * Builds parameter records for requests and sends them through an execSQL store. create tries the
 * two-argument DefaultRequestBuilder, which records the action, the scheduler's ordinal and a
 * RESULT entry on construction. If that throws NullPointerException, create returns an
 * EmptyRequestBuilder, which keeps no values. Setters write into the store or into the headers and
 * content fields. The finishing calls run computeDigest, flushPending and store.cancel() in that
 * order, and sendAll and sendInBackground then call store.dispatchDisplayHint(). Fixed texts come
 * from each class's decode, which calls static methods found by reflection and cached in
 * ReflectionCache.methods.
 */
package app.payment;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.cysafen.cbp.application.Failure;
import com.cysafen.cbp.generic.common.model.ModelEntry;
import com.cysafen.cbp.wallet.common.model.CardStatus;
import com.cysafen.cbp.wallet.common.model.MpaStatus;

import java.lang.reflect.Method;
import java.security.NoSuchAlgorithmException;
import java.util.Collections;
import java.util.Map;

import org.json.JSONObject;

/**
 * Holds the factory entry points and the static state that decode reads; the static initializer
 * fills that state before its own first decode call.
 */
public class RequestFactory {

    /**
     * Key bytes read by decodeName after the first byte of a name; decode reads keyBytes.length
     * when it looks up a method, so initKey must give it an array before the first decode.
     */
    private static byte[] keyBytes = null;
    private static int keyOffset = 0;
    /**
     * useChars and useBytes choose which input decode reads; decode tests useBytes first, so when
     * both are true the ISO-8859-1 bytes of latinText win over the chars of text.
     */
    private static boolean useChars;
    /**
     * Argument passed to the reflective shift method in decode; the int it yields is subtracted
     * from every mapped character.
     */
    private static int shiftSeed;
    private static boolean useBytes;
    /**
     * Character table indexed by each input code plus or minus the offset; decode maps it entry by
     * entry through a reflective method into a new array before use, leaving this array as it is.
     */
    private static char[] alphabet;
    /**
     * decodeCount and decodeStep are rewritten in turn inside decode, each as the other plus a
     * constant, reduced by % 128.
     */
    private static int decodeCount;
    private static int decodeStep;
    /**
     * flowCount and flowStep follow the same pattern for create and the static initializer;
     * EmptyRequestBuilder and DefaultRequestBuilder declare their own pairs, which shadow these.
     */
    private static int flowCount;
    private static int flowStep;
    /**
     * Filled once by the static initializer from decode's output and interned, as is the next
     * field.
     */
    private static final String CACHED_TEXT;
    private static final String CACHED_THREAD_TEXT;

    static {
        // initKey must come first: decode's reflective lookups read keyBytes.length, which would
        // throw NullPointerException while keyBytes is still null.
        initKey();
        decodeCount = 0;
        decodeStep = 1;
        flowCount = 0;
        flowStep = 1;
        // initAlphabet sets the table, shift seed and input flags that decode reads, so it must
        // also run before the first decode.
        initAlphabet();
        long uptimeMillis = SystemClock.uptimeMillis();
        // The sign of uptime (-1, 0 or 1) plus 126; uptime counts up from boot, so a positive
        // reading gives an offset of 127.
        int offset = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 126;
        Object[] out = new Object[1];
        // text and codes are null here, so decode must take the byte path set by initAlphabet; the
        // char and code paths would dereference null.
        decode(offset, null, "", null, out);
        CACHED_TEXT = ((String) out[0]).intern();
        // Thread ids below 2^22 (4,194,304) shift to 0, giving 127, the same offset as the uptime
        // case above.
        int threadOffset = (android.os.Process.myTid() >> 22) + 127;
        Object[] threadOut = new Object[1];
        decode(threadOffset, null, "", null, threadOut);
        CACHED_THREAD_TEXT = ((String) threadOut[0]).intern();
        // flowStep is still 1 from the assignment above, so next is 90, flowCount becomes 90 and,
        // 90 being even, the initializer finishes normally.
        int next = flowStep + 89;
        flowCount = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
    }

    // Falls back to a builder that does nothing when the real one cannot be built.
    // The action is an Actions or AnalyticsEvent, the scheduler a Schedulers2, AnalyticsKey or Channel: callers name both kinds.
    public static RequestBuilder create(Enum<?> actions, Enum<?> scheduler) {
        int zero = 2 % 2;
        DefaultRequestBuilder builder;
        // Only NullPointerException selects the fallback; any other exception from the constructor
        // reaches the caller. A null scheduler is one such case, since the constructor calls
        // scheduler.ordinal().
        try {
            builder = new DefaultRequestBuilder(actions, scheduler);
        } catch (NullPointerException e) {
            return new EmptyRequestBuilder();
        }
        // Nothing in this class changes flowStep after the initializer sets it to 1, so each call
        // leaves flowCount at 118.
        int next = flowStep + 117;
        flowCount = next % 128;
        int parity = next % 2;
        return builder;
    }

    // The name most callers use for create.
    public static RequestBuilder createRequestBuilder(Enum<?> actions, Enum<?> scheduler) {
        return create(actions, scheduler);
    }

    // Decodes an obfuscated string into out[0].
    private static void decode(int offset, String text, String latinText, int[] codes, Object[] out) {
        // Produces out[0] in three stages: the alphabet is mapped through one reflective method, a
        // shift is fetched from another using shiftSeed, and the chosen input is read from its
        // last element to its first, each element plus or minus offset indexing the mapped table
        // before the shift is subtracted. A reflective failure leaves the labeled block and is
        // rethrown as its cause when it has one.
        try {
            int zero = 2 % 2;
            // A null latinText leaves bytes null; the byte path would then fail on bytes.length,
            // so callers pass a non-null latinText while useBytes is set.
            byte[] bytes = (byte[]) (latinText != null ? latinText.getBytes("ISO-8859-1") : latinText);
            Object chars;
            if (text != null) {
                int next = decodeStep + 5;
                decodeCount = next % 128;
                if (next % 2 != 0) {
                    text.toCharArray();
                    throw null;
                }
                chars = text.toCharArray();
            } else {
                chars = text;
            }
            char[] textChars = (char[]) chars;
            // position carries the loop bounds: getDrawableState holds the input length and cancel
            // the current index, and the per-character reflective call receives it as both
            // arguments.
            isCapsLockOn position = new isCapsLockOn();
            char[] table = RequestFactory.alphabet;
            Throwable failure;
            decoding: {
                // When alphabet is null the table is used as is; otherwise each entry is replaced
                // by the Character the reflective method returns for its code.
                if (table != null) {
                    int length = table.length;
                    char[] mapped = new char[length];
                    int next = decodeCount + 43;
                    decodeStep = next % 128;
                    int parity = next % 2;
                    for (int i = 0; i < length; i++) {
                        char c = table[i];
                        char charValue;
                        try {
                            Object[] args = {(int) c};
                            // The Method is looked up once per key and cached; the key, the
                            // loadClass arguments and the decoded name together fix which static
                            // method(int) is called, so a changed key needs a method with the same
                            // signature.
                            Object method = ReflectionCache.methods.get(1253805066);
                            if (method == null) {
                                // The char and two ints passed to loadClass are computed from
                                // platform values and are evaluated only on a cache miss.
                                Class type = (Class) ReflectionCache.loadClass((char) ((ViewConfiguration.getWindowTouchSlop()
                                        >> 8) + 6965), (android.os.Process.myTid() >> 22) + 878,
                                        10 - (ViewConfiguration.getDoubleTapTimeout() >> 16));
                                byte start = (byte) -1;
                                byte keyLength = (byte) keyBytes.length;
                                Object[] nameOut = new Object[1];
                                // decodeName builds the method name for getMethod from the fixed
                                // byte values here and keyBytes.length.
                                decodeName(start, (byte) (start + 1), keyLength, nameOut);
                                method = type.getMethod((String) nameOut[0], int.class);
                                ReflectionCache.methods.put(1253805066, method);
                            }
                            // The returned Character is unboxed into the new table; a null return
                            // throws NullPointerException inside the try and is rethrown like a
                            // lookup failure.
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            failure = t;
                            break decoding;
                        }
                        mapped[i] = charValue;
                    }
                    table = mapped;
                }
                int seed = RequestFactory.shiftSeed;
                int shift;
                try {
                    Object[] args = {seed};
                    Object method = ReflectionCache.methods.get(2064782890);
                    if (method == null) {
                        char c = (char) TextUtils.indexOf("", "", 0);
                        int base = Color.blue(0) + 313;
                        long uptimeMillis = SystemClock.uptimeMillis();
                        Class type = (Class) ReflectionCache.loadClass(c, base,
                                (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 28);
                        byte start = (byte) -1;
                        byte step = (byte) (start + 1);
                        Object[] nameOut = new Object[1];
                        decodeName(start, step, (byte) (step + 3), nameOut);
                        method = type.getMethod((String) nameOut[0], int.class);
                        ReflectionCache.methods.put(2064782890, method);
                    }
                    // The shift is fetched once per call and applies to every output character;
                    // for example, a mapped entry 'z' with shift 1 yields 'y'.
                    shift = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable t) {
                    failure = t;
                    break decoding;
                }
                if (useBytes) {
                    position.getDrawableState = bytes.length;
                    char[] result = new char[position.getDrawableState];
                    position.cancel = 0;
                    while (position.cancel < position.getDrawableState) {
                        int next = decodeStep + 103;
                        decodeCount = next % 128;
                        int parity = next % 2;
                        // Bytes are signed, so the index is byte + offset; with offset 127 the
                        // bytes -128..127 select entries -1..254. An index outside the table
                        // throws ArrayIndexOutOfBoundsException outside the inner try, which only
                        // the outer handler catches.
                        result[position.cancel] = (char) (table[bytes[position.getDrawableState - 1 - position.cancel] + offset]
                                - shift);
                        // Nothing else in this loop changes position.cancel, so the loop advances
                        // only through this call.
                        try {
                            Object[] args = new Object[2];
                            args[1] = position;
                            args[0] = position;
                            // The byte and char paths share key -686607222, so whichever runs
                            // first caches the two-Object method for the other.
                            Object method = ReflectionCache.methods.get(-686607222);
                            if (method == null) {
                                Class type = (Class) ReflectionCache.loadClass((char) View.MeasureSpec.getMode(0),
                                        1212 - View.MeasureSpec.getMode(0), Color.rgb(0, 0, 0) + 16777226);
                                byte start = (byte) -1;
                                byte step = (byte) (start + 1);
                                Object[] nameOut = new Object[1];
                                decodeName(start, step, (byte) step, nameOut);
                                method = type.getMethod((String) nameOut[0], Object.class, Object.class);
                                ReflectionCache.methods.put(-686607222, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            failure = t;
                            break decoding;
                        }
                    }
                    // The output has one char per input byte; an empty input array gives an empty
                    // result.
                    out[0] = new String(result);
                    return;
                }
                if (useChars) {
                    int next = decodeStep + 33;
                    decodeCount = next % 128;
                    int parity = next % 2;
                    position.getDrawableState = textChars.length;
                    char[] result = new char[position.getDrawableState];
                    position.cancel = 0;
                    int after = decodeCount + 75;
                    decodeStep = after % 128;
                    int afterParity = after % 2;
                    while (position.cancel < position.getDrawableState) {
                        // The char path subtracts offset instead of adding it, so with offset 127
                        // an input char of 127 selects entry 0.
                        result[position.cancel] = (char) (table[textChars[position.getDrawableState - 1 - position.cancel] - offset]
                                - shift);
                        try {
                            Object[] args = new Object[2];
                            args[1] = position;
                            args[0] = position;
                            Object method = ReflectionCache.methods.get(-686607222);
                            if (method == null) {
                                char c = (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                Class type = (Class) ReflectionCache.loadClass(c,
                                        (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 1211,
                                        10 - (android.os.Process.myPid() >> 22));
                                byte start = (byte) -1;
                                byte step = (byte) (start + 1);
                                Object[] nameOut = new Object[1];
                                decodeName(start, step, (byte) step, nameOut);
                                method = type.getMethod((String) nameOut[0], Object.class, Object.class);
                                ReflectionCache.methods.put(-686607222, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            failure = t;
                            break decoding;
                        }
                    }
                    out[0] = new String(result);
                    return;
                }
                // The code path advances its index itself rather than through a reflective call,
                // and codes must be non-null here.
                int index = 0;
                position.getDrawableState = codes.length;
                char[] result = new char[position.getDrawableState];
                while (true) {
                    position.cancel = index;
                    if (position.cancel >= position.getDrawableState) {
                        break;
                    }
                    // Same reverse order as the other paths: for three codes, result[0] comes from
                    // codes[2] and result[2] from codes[0].
                    result[position.cancel] = (char) (table[codes[position.getDrawableState - 1 - position.cancel] - offset] - shift);
                    index = position.cancel + 1;
                }
                out[0] = new String(result);
                return;
            }
            // Method.invoke wraps an exception thrown by the target in InvocationTargetException,
            // so its cause is thrown in its place when present.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable t) {
            // rethrow passes every Throwable out unchanged, checked ones included.
            throw rethrow(t);
        }
    }

    /**
     * Resets decode's inputs: an empty table, a fixed shift seed and both input flags set, which,
     * given decode's test order, selects the byte path.
     */
    static void initAlphabet() {
        alphabet = new char[]{};
        useChars = true;
        shiftSeed = 1512733570;
        useBytes = true;
    }

    /**
     * Builds a string of 1 - 3 * step bytes. When keyBytes is set, the first byte is base + 107,
     * and each later byte is the previous one minus keyBytes[index], with index starting at start
     * + 4 and rising by one per byte. The callers in decode pass step 0, so the loop stores one
     * byte and returns before reading keyBytes.
     */
    private static void decodeName(short start, byte step, byte base, Object[] out) {
        int index = start + 4;
        byte[] key = keyBytes;
        int scaled = step * 3;
        int value = base + 107;
        byte[] result = new byte[1 - scaled];
        int last = 0 - scaled;
        int position;
        // A null key changes only how the first byte is computed; any later byte would need
        // key[index].
        if (key == null) {
            position = 0;
            value = -index + last;
        } else {
            position = 0;
        }
        while (true) {
            result[position] = (byte) value;
            index++;
            int nextPosition = position + 1;
            if (position == last) {
                // new String(bytes, 0) takes each byte as the low eight bits of a char whose high
                // byte is 0, so byte -1 becomes char 255 instead of going through a charset.
                out[0] = new String(result, 0);
                return;
            }
            byte delta = key[index];
            position = nextPosition;
            value = -delta + value;
        }
    }

    /**
     * Replaces the null keyBytes so that decode can read keyBytes.length.
     */
    static void initKey() {
        keyBytes = new byte[]{};
        keyOffset = 30;
    }

    /**
     * Erasure makes the cast a no-op, so the argument is thrown as is, checked or not; the
     * RuntimeException return type lets callers write throw rethrow(t), and the method never
     * returns.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Returned by create when construction fails. Each fluent method hands back a new
     * EmptyRequestBuilder instead of this, and none touches a store, so calls are accepted and
     * their values dropped. Its bit expressions reduce to adding a constant to a counter, by x ^ k
     * + 2 * (x & k) = x + k and (x & k) + (x | k) = x + k.
     */
    public static class EmptyRequestBuilder implements RequestBuilder {
        /**
         * These counters shadow RequestFactory's and are shared by all EmptyRequestBuilder
         * instances; each method reads one and writes the other, reduced by % 128.
         */
        private static int flowStep = 1;
        private static int flowCount;

        EmptyRequestBuilder() {}

        @Override
        public RequestBuilder setNumber(String number) {
            int zero = 2 % 2;
            // A fresh instance per call, so chained calls never return the receiver and a builder
            // compared by identity differs each time.
            EmptyRequestBuilder builder = new EmptyRequestBuilder();
            int count = flowCount;
            int masked = count & 0xd;
            int mixed = -(-(count ^ 0xd | masked));
            // (count & 13) + (count | 13) equals count + 13, so flowStep becomes (flowCount + 13)
            // % 128; flowCount 120 gives 133 % 128 = 5.
            int next = (masked & mixed) + (mixed | masked);
            flowStep = next % 128;
            if (next % 2 == 0) {
                ((Object) null).hashCode();
                throw null;
            }
            return builder;
        }

        @Override
        public RequestBuilder addReference(String reference) {
            int zero = 2 % 2;
            EmptyRequestBuilder builder = new EmptyRequestBuilder();
            int step = flowStep;
            // ((step | 20) << 1) - (step ^ 20) is step + 20, and -2 - ~x is x - 1, so flowCount
            // becomes (flowStep + 19) % 128.
            int next = -2 - ~(((step | 0x14) << 1) - (step ^ 0x14));
            flowCount = next % 128;
            int parity = next % 2;
            return builder;
        }

        @Override
        public RequestBuilder setJson(JSONObject json) {
            int zero = 2 % 2;
            EmptyRequestBuilder builder = new EmptyRequestBuilder();
            int count = flowCount;
            // Reduces to count + 40 - 1, so flowStep = (flowCount + 39) % 128; flowCount 0 gives
            // 39.
            int next = (count ^ 0x28) + ((count & 0x28) << 1) - 1;
            flowStep = next % 128;
            if (next % 2 == 0) {
                int crash = 58 / 0;
            }
            return builder;
        }

        @Override
        public RequestBuilder clear() {
            int zero = 2 % 2;
            EmptyRequestBuilder builder = new EmptyRequestBuilder();
            int next = flowCount + 3;
            flowStep = next % 128;
            int parity = next % 2;
            return builder;
        }

        @Override
        public RequestBuilder clearFields() {
            int zero = 2 % 2;
            EmptyRequestBuilder builder = new EmptyRequestBuilder();
            int count = flowCount;
            int masked = count ^ 0x41;
            int mixed = -(-((count & 0x41) << 1));
            // masked plus mixed is (count ^ 65) + 2 * (count & 65) = count + 65; flowCount 70
            // gives 135 % 128 = 7.
            int next = ((masked | mixed) << 1) - (mixed ^ masked);
            flowStep = next % 128;
            if (next % 2 == 0) {
                int crash = 80 / 0;
            }
            return builder;
        }

        @Override
        public RequestBuilder setMpaStatus(MpaStatus status) {
            int zero = 2 % 2;
            EmptyRequestBuilder builder = new EmptyRequestBuilder();
            int step = flowStep;
            int masked = step & 0x4b;
            int mixed = step ^ 0x4b | masked;
            // masked is step & 75 and mixed is step | 75, so flowCount becomes (flowStep + 75) %
            // 128.
            int next = (masked & mixed) + (mixed | masked);
            flowCount = next % 128;
            int parity = next % 2;
            return builder;
        }

        @Override
        public RequestBuilder setCardStatus(CardStatus status) {
            int zero = 2 % 2;
            EmptyRequestBuilder builder = new EmptyRequestBuilder();
            int step = flowStep;
            int masked = step ^ 0x37;
            int mixed = (step & 0x37) << 1;
            // 2 * (a | b) - (a ^ b) equals a + b, here (step ^ 55) + 2 * (step & 55) = step + 55.
            int next = ((masked | mixed) << 1) - (mixed ^ masked);
            flowCount = next % 128;
            if (next % 2 != 0) {
                throw null;
            }
            return builder;
        }

        @Override
        public RequestBuilder addMpaStatus(MpaStatus status) {
            int zero = 2 % 2;
            EmptyRequestBuilder builder = new EmptyRequestBuilder();
            int next = flowCount + 59;
            flowStep = next % 128;
            if (next % 2 == 0) {
                throw null;
            }
            return builder;
        }

        @Override
        public RequestBuilder addCardStatus(CardStatus status) {
            int zero = 2 % 2;
            EmptyRequestBuilder builder = new EmptyRequestBuilder();
            int next = flowCount + 73;
            flowStep = next % 128;
            if (next % 2 == 0) {
                throw null;
            }
            return builder;
        }

        @Override
        public RequestBuilder addNested(ModelEntry entry) {
            int zero = 2 % 2;
            EmptyRequestBuilder builder = new EmptyRequestBuilder();
            int step = flowStep;
            int masked = step & 0x35;
            int mixed = step ^ 0x35 | masked;
            // Reduces to step + 53 by the same 2 * (a | b) - (a ^ b) identity.
            int next = ((masked | mixed) << 1) - (mixed ^ masked);
            flowCount = next % 128;
            int parity = next % 2;
            return builder;
        }

        @Override
        public RequestBuilder addAll(ModelEntry[] entries) {
            int zero = 2 % 2;
            EmptyRequestBuilder builder = new EmptyRequestBuilder();
            int count = flowCount;
            int masked = count & 0xd;
            int mixed = -(-(count | 0xd));
            // Reduces to count + 13, as in setNumber.
            int next = (masked ^ mixed) + ((mixed & masked) << 1);
            flowStep = next % 128;
            int parity = next % 2;
            return builder;
        }

        @Override
        public RequestBuilder addPayload(RequestListener listener) {
            int zero = 2 % 2;
            EmptyRequestBuilder builder = new EmptyRequestBuilder();
            int count = flowCount;
            // 2 * (count | 71) minus (count ^ 71) gives count + 71; the -~- and -1 terms cancel.
            int next = ((count ^ 0x47 | count & 0x47) << 1)
                    - ~-(~count & 0x47 | count & ~0x47) - 1;
            flowStep = next % 128;
            int parity = next % 2;
            return builder;
        }

        @Override
        public RequestBuilder addResult() {
            int zero = 2 % 2;
            EmptyRequestBuilder builder = new EmptyRequestBuilder();
            int count = flowCount;
            int masked = count ^ 0x73;
            int mixed = (count & 0x73 | masked) << 1;
            int negated = -masked;
            // mixed plus negated is 2 * (count | 115) - (count ^ 115) = count + 115.
            int next = (mixed & negated) + (mixed | negated);
            flowStep = next % 128;
            if (next % 2 == 0) {
                throw null;
            }
            return builder;
        }

        @Override
        public RequestBuilder addFailure(Failure failure) {
            int zero = 2 % 2;
            EmptyRequestBuilder builder = new EmptyRequestBuilder();
            int count = flowCount;
            int masked = count & 1;
            // -~x - 1 is x, so next is (count & 1) + (count | 1) = count + 1.
            int next = masked - ~(count ^ 1 | masked) - 1;
            flowStep = next % 128;
            if (next % 2 == 0) {
                throw null;
            }
            return builder;
        }

        @Override
        public RequestBuilder addResponse(ResultCode code) {
            int zero = 2 % 2;
            EmptyRequestBuilder builder = new EmptyRequestBuilder();
            int step = flowStep;
            int masked = step & 0x7b;
            // (step | 123) & ~masked is step ^ 123, and the remaining terms add 2 * masked, giving
            // step + 123.
            int next = ((step | 0x7b) & ~masked) - ~-(-(masked << 1)) - 1;
            flowCount = next % 128;
            if (next % 2 != 0) {
                throw null;
            }
            return builder;
        }

        @Override
        public RequestBuilder addString(Enum<?> param, String value) {
            int zero = 2 % 2;
            EmptyRequestBuilder builder = new EmptyRequestBuilder();
            int count = flowCount;
            int masked = count & 0x33;
            // Reduces to (count & 51) + (count | 51) = count + 51.
            int next = masked - ~(count ^ 0x33 | masked) - 1;
            flowStep = next % 128;
            int parity = next % 2;
            return builder;
        }

        @Override
        public RequestBuilder addValue(Enum<?> param, Object value) {
            int zero = 2 % 2;
            EmptyRequestBuilder builder = new EmptyRequestBuilder();
            int count = flowCount;
            int masked = count & 0x17;
            int mixed = -(-(count ^ 0x17 | masked));
            // Reduces to count + 23.
            int next = ((masked | mixed) << 1) - (mixed ^ masked);
            flowStep = next % 128;
            int parity = next % 2;
            return builder;
        }

        @Override
        public RequestBuilder addBoolean(Enum<?> param, boolean value) {
            int zero = 2 % 2;
            EmptyRequestBuilder builder = new EmptyRequestBuilder();
            int count = flowCount;
            int doubled = (count ^ 0x7d | count & 0x7d) << 1;
            int negated = -(~count & 0x7d | count & ~0x7d);
            // doubled plus negated is 2 * (count | 125) - (count ^ 125) = count + 125.
            int next = (doubled & negated) + (negated | doubled);
            flowStep = next % 128;
            int parity = next % 2;
            return builder;
        }

        @Override
        public RequestBuilder addBytes(Enum<?> param, byte[] bytes) {
            int zero = 2 % 2;
            EmptyRequestBuilder builder = new EmptyRequestBuilder();
            int step = flowStep;
            int masked = step & 0x2b;
            int mixed = step ^ 0x2b | masked;
            // Reduces to step + 43.
            int next = (masked ^ mixed) + ((mixed & masked) << 1);
            flowCount = next % 128;
            int parity = next % 2;
            return builder;
        }

        @Override
        public RequestBuilder setHeaders(Map<String, String> headers) {
            int zero = 2 % 2;
            EmptyRequestBuilder builder = new EmptyRequestBuilder();
            int count = flowCount;
            // Reduces to count + 111; flowCount 17 gives 128 % 128 = 0.
            int next = ((count | 0x6f) << 1) - (count ^ 0x6f);
            flowStep = next % 128;
            if (next % 2 == 0) {
                throw null;
            }
            return builder;
        }

        @Override
        public RequestBuilder addTag(String tag) {
            int zero = 2 % 2;
            EmptyRequestBuilder builder = new EmptyRequestBuilder();
            int next = flowStep + 19;
            flowCount = next % 128;
            int parity = next % 2;
            return builder;
        }

        @Override
        public RequestBuilder resetSetting() {
            int zero = 2 % 2;
            EmptyRequestBuilder builder = new EmptyRequestBuilder();
            int count = flowCount;
            // The first term is count ^ 79, so the sum is count + 79.
            int next = (count & ~0x4f | ~count & 0x4f)
                    + ((count & 0x4f) << 1);
            flowStep = next % 128;
            int parity = next % 2;
            return builder;
        }

        @Override
        public RequestBuilder setPath(String path) {
            int zero = 2 % 2;
            EmptyRequestBuilder builder = new EmptyRequestBuilder();
            int step = flowStep;
            int masked = step & 0x3f;
            // Reduces to step + 63.
            int next = ((step ^ 0x3f | masked) << 1) - ~-((step | 0x3f) & ~masked) - 1;
            flowCount = next % 128;
            if (next % 2 != 0) {
                int crash = 78 / 0;
            }
            return builder;
        }

        @Override
        public RequestBuilder setContent(String text) {
            int zero = 2 % 2;
            EmptyRequestBuilder builder = new EmptyRequestBuilder();
            int count = flowCount;
            // Reduces to count + 107.
            int next = (count ^ 0x6b) + ((count & 0x6b) << 1);
            flowStep = next % 128;
            int parity = next % 2;
            return builder;
        }

        @Override
        public RequestBuilder complete() {
            int zero = 2 % 2;
            EmptyRequestBuilder builder = new EmptyRequestBuilder();
            int count = flowCount;
            int masked = count & 0x49;
            // Reduces to (count & 73) + (count | 73) = count + 73.
            int next = masked + (count ^ 0x49 | masked);
            flowStep = next % 128;
            int parity = next % 2;
            return builder;
        }

        @Override
        public void sendRequest() {
            int zero = 2 % 2;
            int step = flowStep;
            int masked = step & 0xd;
            int mixed = (step | 0xd) & ~masked;
            int doubled = -(-(masked << 1));
            // mixed is step ^ 13 and doubled is 2 * (step & 13), so next is step + 13.
            int next = (mixed & doubled) + (mixed | doubled);
            flowCount = next % 128;
            int parity = next % 2;
        }

        @Override
        public void sendDeferred() {
            int zero = 2 % 2;
            int count = flowCount;
            int masked = count & 0x41;
            int mixed = count ^ 0x41 | masked;
            // Reduces to count + 65.
            int next = (masked ^ mixed) + ((mixed & masked) << 1);
            flowStep = next % 128;
            if (next % 2 == 0) {
                int crash = 72 / 0;
            }
        }

        @Override
        public Map<String, String> getParams() {
            int zero = 2 % 2;
            int count = flowCount;
            // Reduces to count + 3, stored in flowStep.
            int next = ((count | 3) << 1) - (count ^ 3);
            flowStep = next % 128;
            int parity = next % 2;
            // Collections.emptyMap() is immutable, so a caller that adds to the returned map gets
            // UnsupportedOperationException.
            Map<String, String> map = Collections.emptyMap();
            int laterCount = flowCount;
            int masked = laterCount & 0x7b;
            // laterCount re-reads flowCount, which the write above left unchanged, so flowStep
            // ends as (flowCount + 123) % 128, replacing the first result.
            int after = ((laterCount | 0x7b) & ~masked) + (masked << 1);
            flowStep = after % 128;
            int afterParity = after % 2;
            return map;
        }

        @Override
        public void computeDigest() {
            int zero = 2 % 2;
            int count = flowCount;
            int masked = count & 0x2f;
            // Reduces to count + 47.
            int next = masked + (count ^ 0x2f | masked);
            flowStep = next % 128;
            int parity = next % 2;
        }

        @Override
        public void flushPending() {
            int zero = 2 % 2;
            int step = flowStep;
            // Reduces to step + 76 - 1 = step + 75.
            int next = ((step | 0x4c) << 1) - (step ^ 0x4c) - 1;
            flowCount = next % 128;
            if (next % 2 != 0) {
                throw null;
            }
        }

        @Override
        public void sendInBackground() {
            int zero = 2 % 2;
            int step = flowStep;
            // (step & 103) - ~(step | 103) - 1 is (step & 103) + (step | 103) = step + 103.
            int next = (step & 0x67) - ~(step | 0x67) - 1;
            flowCount = next % 128;
            int parity = next % 2;
        }

        @Override
        public void sendAll() {
            int zero = 2 % 2;
            int count = flowCount;
            int masked = count & 0xd;
            int mixed = (count | 0xd) & ~masked;
            int doubled = -(-(masked << 1));
            // Same reduction as sendRequest, applied to flowCount: count + 13.
            int next = (mixed & doubled) + (mixed | doubled);
            flowStep = next % 128;
            if (next % 2 == 0) {
                ((Object) null).hashCode();
                throw null;
            }
        }
    }

    /**
     * Records each value in store as it is set, except headers and content, which wait in fields
     * until flushPending. Every fluent method returns this, so chained calls share one store.
     */
    public static class DefaultRequestBuilder implements RequestBuilder {
        /**
         * keyBytes and keyOffset feed decodeName; keyOffset is passed as its start argument, and
         * the value 0 gives one-byte names.
         */
        private static byte[] keyBytes = null;
        private static int keyOffset;
        private static int decodeCount;
        private static int decodeStep;
        private static int flowCount;
        private static int flowStep;
        /**
         * Source characters for decode: indices start to start + length - 1 are read, so each call
         * must stay within the array.
         */
        private static char[] encodedChars;
        /**
         * Long passed as the third argument to the per-character reflective method in decode, so
         * every decoded text depends on it.
         */
        private static long decodeKey;
        private String number;
        /**
         * Body text set by addTag or setContent, where the later call wins; flushPending sends it
         * only when headers is empty.
         */
        private String content;
        /**
         * Set directly by setHeaders or from a path by setPath; flushPending prefers it over
         * content.
         */
        private Map<String, String> headers;
        /**
         * Format applied as String.format(statusFormat, name, value) by the status methods; both
         * constructors fill it from decode.
         */
        private String statusFormat;
        /**
         * Assigned only by the two-argument constructor; the no-argument constructor leaves it
         * null, so methods that write to store need an instance built by create.
         */
        private execSQL store;

        static {
            keyOffset = 0;
            // initKey sets keyBytes before decode can reach the reflective lookups that read
            // keyBytes.length.
            initKey();
            decodeCount = 0;
            decodeStep = 1;
            flowCount = 0;
            flowStep = 1;
            encodedChars = new char[]{};
            decodeKey = -1496171850976902495L;
        }

        // Decodes an obfuscated string into out[0].
        private static void decode(int start, int length, char seed, Object[] out) {
            // Builds a string of length characters in two passes. In the first, for each i,
            // encodedChars[start + i] goes through a reflective method(int) to a long, then
            // through a second method with that long, i, decodeKey and seed, and the result is
            // stored in values[i]; a third reflective call on position moves to the next i. In the
            // second, each long is cut to a char and the same call advances again, after which
            // out[0] gets the text.
            try {
                int zero = 2 % 2;
                startViewTransition position = new startViewTransition();
                // A negative length throws NegativeArraySizeException here, which the outer
                // handler rethrows unchanged.
                long[] values = new long[length];
                position.dispatchDisplayHint = 0;
                Throwable failure;
                // The loop body runs the first pass until dispatchDisplayHint reaches length; the
                // branch below then runs the second pass and returns.
                decoding: while (true) {
                    if (position.dispatchDisplayHint >= length) {
                        char[] chars = new char[length];
                        position.dispatchDisplayHint = 0;
                        while (position.dispatchDisplayHint < length) {
                            int next = decodeStep + 55;
                            decodeCount = next % 128;
                            int parity = next % 2;
                            // (char) (int) keeps the low 16 bits of each long, so 65601 becomes
                            // char 65.
                            chars[position.dispatchDisplayHint] = (char) (int) values[position.dispatchDisplayHint];
                            try {
                                Object[] args = new Object[2];
                                args[1] = position;
                                args[0] = position;
                                // Both passes share key -1551388014 for the two-Object method, so
                                // the first call caches it for all later ones.
                                Object method = ReflectionCache.methods.get(-1551388014);
                                if (method == null) {
                                    Class type = (Class) ReflectionCache.loadClass((char) ((android.os.Process.getThreadPriority(0)
                                            + 20 >> 6) + 28633), 992 - KeyEvent.getDeadChar(0, 0),
                                            (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 10);
                                    byte first = (byte) keyOffset;
                                    byte second = (byte) first;
                                    Object[] nameOut = new Object[1];
                                    decodeName(first, second, (byte) second, nameOut);
                                    method = type.getMethod((String) nameOut[0], Object.class, Object.class);
                                    ReflectionCache.methods.put(-1551388014, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable t) {
                                failure = t;
                                break decoding;
                            }
                            int after = decodeCount + 55;
                            decodeStep = after % 128;
                            int afterParity = after % 2;
                        }
                        out[0] = new String(chars);
                        return;
                    }
                    int index = position.dispatchDisplayHint;
                    // An index past encodedChars throws ArrayIndexOutOfBoundsException outside the
                    // inner try blocks, so the outer catch rethrows it.
                    char encoded = encodedChars[start + position.dispatchDisplayHint];
                    long longValue;
                    try {
                        Object[] args = {(int) encoded};
                        Object method = ReflectionCache.methods.get(-1125300649);
                        if (method == null) {
                            Class type = (Class) ReflectionCache.loadClass((char) (TextUtils.lastIndexOf("",
                                    '0', 0) + 30054), TextUtils.lastIndexOf("", '0') + 1528,
                                    10 - TextUtils.getCapsMode("", 0, 0));
                            byte first = (byte) keyOffset;
                            byte keyLength = (byte) keyBytes.length;
                            Object[] nameOut = new Object[1];
                            decodeName(first, (byte) first, keyLength, nameOut);
                            method = type.getMethod((String) nameOut[0], int.class);
                            ReflectionCache.methods.put(-1125300649, method);
                        }
                        // A null return fails on unboxing inside the try and is handled like a
                        // lookup failure.
                        longValue = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable t) {
                        failure = t;
                        break;
                    }
                    // The second method receives the first method's long, the index as a long,
                    // decodeKey and seed as an int, in that order; the getMethod below must match
                    // these four parameter types.
                    long current = position.dispatchDisplayHint;
                    long key = decodeKey;
                    long decoded;
                    try {
                        Object[] args = new Object[4];
                        args[3] = (int) seed;
                        args[2] = key;
                        args[1] = current;
                        args[0] = longValue;
                        Object method = ReflectionCache.methods.get(422317177);
                        if (method == null) {
                            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                            char c = (char) (61486
                                    - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1));
                            int base = Color.rgb(0, 0, 0) + 16777858;
                            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                            Class type = (Class) ReflectionCache.loadClass(c, base,
                                    (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 41);
                            byte first = (byte) keyOffset;
                            byte second = (byte) first;
                            Object[] nameOut = new Object[1];
                            decodeName(first, second, (byte) (second + 3), nameOut);
                            method = type.getMethod((String) nameOut[0], long.class, long.class, long.class, int.class);
                            ReflectionCache.methods.put(422317177, method);
                        }
                        decoded = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable t) {
                        failure = t;
                        break;
                    }
                    values[index] = decoded;
                    try {
                        Object[] args = new Object[2];
                        args[1] = position;
                        args[0] = position;
                        Object method = ReflectionCache.methods.get(-1551388014);
                        if (method == null) {
                            char c = (char) (TextUtils.getOffsetBefore("", 0) + 28633);
                            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                            float minVolume = AudioTrack.getMinVolume();
                            Class type = (Class) ReflectionCache.loadClass(c,
                                    (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 992,
                                    10 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1));
                            byte first = (byte) keyOffset;
                            byte second = (byte) first;
                            Object[] nameOut = new Object[1];
                            decodeName(first, second, (byte) second, nameOut);
                            method = type.getMethod((String) nameOut[0], Object.class, Object.class);
                            ReflectionCache.methods.put(-1551388014, method);
                        }
                        ((Method) method).invoke(null, args);
                        // A successful call continues with the next index; only a failure reaches
                        // the break.
                        continue;
                    } catch (Throwable t) {
                        failure = t;
                    }
                    break;
                }
                // As in the outer decode, an InvocationTargetException's cause is thrown in its
                // place.
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            } catch (Throwable t) {
                throw rethrow(t);
            }
        }

        /**
         * Color.alpha(0) and Color.green(0) are 0, so length is 5, seed is 0 and statusFormat is a
         * five-character decoded text.
         */
        public DefaultRequestBuilder() {
            int start = ExpandableListView.getPackedPositionType(0L);
            int length = 5 - Color.alpha(0);
            char seed = (char) Color.green(0);
            Object[] out = new Object[1];
            decode(start, length, seed, out);
            statusFormat = ((String) out[0]).intern();
        }

        DefaultRequestBuilder(Enum<?> actions, Enum<?> scheduler) {
            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
            // Thread CPU time is never below -1, so the comparison yields 1 and start is 0.
            int start = 1 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1);
            // With axisFromString returning -1 for an unknown name, length is 5, the same as in
            // the no-argument constructor.
            int length = MotionEvent.axisFromString("") + 6;
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            // A positive process CPU time gives 1 - 1 = 0 as seed.
            char seed = (char) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) - 1);
            Object[] out = new Object[1];
            decode(start, length, seed, out);
            statusFormat = ((String) out[0]).intern();
            (store = getCurrentContentInsetLeft.setAdapter()).getDrawableState(EventParam.ACTION, actions);
            // The scheduler is recorded by ordinal, not by name. A null scheduler throws
            // NullPointerException here, after store and ACTION are already set, and create then
            // returns an EmptyRequestBuilder.
            store.removeMslAltitude(EventParam.SCHEDULER, scheduler.ordinal());
            // Every builder from this constructor therefore starts with a RESULT entry; addFailure
            // later writes RESULT again with a different decoded label.
            addResult();
        }

        @Override
        public RequestBuilder setNumber(String number) {
            int zero = 2 % 2;
            int next = flowStep + 87;
            flowCount = next % 128;
            if (next % 2 != 0) {
                this.number = number;
                store.getObbDir(EventParam.NUMBER, number);
                throw null;
            }
            // The number is kept in the field and also written to store under NUMBER.
            this.number = number;
            store.getObbDir(EventParam.NUMBER, number);
            int after = flowCount + 95;
            flowStep = after % 128;
            int parity = after % 2;
            return this;
        }

        @Override
        public RequestBuilder addReference(String reference) {
            int zero = 2 % 2;
            int next = flowCount + 65;
            flowStep = next % 128;
            int parity = next % 2;
            store.getObbDir(EventParam.setChildrenDrawingCacheEnabled, reference);
            int after = flowStep + 17;
            flowCount = after % 128;
            int afterParity = after % 2;
            return this;
        }

        @Override
        public RequestBuilder setJson(JSONObject json) {
            int zero = 2 % 2;
            int next = flowCount + 39;
            flowStep = next % 128;
            int parity = next % 2;
            // The JSON object reaches store.cancel as its toString() text; a null json throws
            // NullPointerException before store is reached.
            store.cancel(json.toString());
            int after = flowCount + 79;
            flowStep = after % 128;
            if (after % 2 == 0) {
                ((Object) null).hashCode();
                throw null;
            }
            return this;
        }

        @Override
        public RequestBuilder clear() {
            int zero = 2 % 2;
            int next = flowStep + 1;
            flowCount = next % 128;
            int parity = next % 2;
            // clear calls the no-argument removeMslAltitude, while clearFields calls the
            // no-argument getObbDir, so the two reach different store methods.
            store.removeMslAltitude();
            int after = flowCount + 37;
            flowStep = after % 128;
            if (after % 2 == 0) {
                ((Object) null).hashCode();
                throw null;
            }
            return this;
        }

        @Override
        public RequestBuilder clearFields() {
            int zero = 2 % 2;
            int next = flowCount + 93;
            flowStep = next % 128;
            if (next % 2 == 0) {
                store.getObbDir();
                int crash = 35 / 0;
            } else {
                store.getObbDir();
            }
            int after = flowStep + 117;
            flowCount = after % 128;
            int parity = after % 2;
            return this;
        }

        @Override
        public RequestBuilder setMpaStatus(MpaStatus status) {
            int zero = 2 % 2;
            int next = flowStep + 93;
            flowCount = next % 128;
            int parity = next % 2;
            // STATUS holds the formatted name and numeric value; a status named X with value 2
            // goes through String.format(statusFormat, "X", 2).
            store.getObbDir(EventParam.STATUS,
                    String.format(statusFormat, status.name(), Integer.valueOf(status.getValue())));
            int after = flowStep + 39;
            flowCount = after % 128;
            int afterParity = after % 2;
            return this;
        }

        @Override
        public RequestBuilder setCardStatus(CardStatus status) {
            int zero = 2 % 2;
            int next = flowStep + 91;
            flowCount = next % 128;
            execSQL target;
            EventParam param;
            String text;
            if (next % 2 != 0) {
                target = store;
                param = EventParam.STATUS;
                String format = this.statusFormat;
                Object[] args = new Object[5];
                args[1] = status.name();
                args[0] = status.getValue();
                text = String.format(format, args);
            } else {
                target = store;
                param = EventParam.STATUS;
                text = String.format(this.statusFormat, status.name(), Integer.valueOf(status.getValue()));
            }
            // setCardStatus writes STATUS, the same parameter setMpaStatus uses, while
            // addMpaStatus and addCardStatus write NEW_STATUS.
            target.getObbDir(param, text);
            return this;
        }

        @Override
        public RequestBuilder addMpaStatus(MpaStatus status) {
            int zero = 2 % 2;
            int next = flowCount + 55;
            flowStep = next % 128;
            execSQL target;
            EventParam param;
            String text;
            if (next % 2 == 0) {
                target = store;
                param = EventParam.NEW_STATUS;
                String format = this.statusFormat;
                Object[] args = new Object[3];
                args[1] = status.name();
                args[0] = status.getValue();
                text = String.format(format, args);
            } else {
                target = store;
                param = EventParam.NEW_STATUS;
                text = String.format(this.statusFormat, status.name(), Integer.valueOf(status.getValue()));
            }
            target.getObbDir(param, text);
            return this;
        }

        @Override
        public RequestBuilder addCardStatus(CardStatus status) {
            int zero = 2 % 2;
            int next = flowCount + 11;
            flowStep = next % 128;
            execSQL target;
            EventParam param;
            String text;
            if (next % 2 == 0) {
                target = store;
                param = EventParam.NEW_STATUS;
                String format = this.statusFormat;
                Object[] args = new Object[5];
                args[0] = status.name();
                args[1] = status.getValue();
                text = String.format(format, args);
            } else {
                target = store;
                param = EventParam.NEW_STATUS;
                text = String.format(this.statusFormat, status.name(), Integer.valueOf(status.getValue()));
            }
            target.getObbDir(param, text);
            return this;
        }

        @Override
        public RequestBuilder addNested(ModelEntry entry) {
            int zero = 2 % 2;
            int next = flowCount + 69;
            flowStep = next % 128;
            if (next % 2 == 0) {
                store.getObbDir(EventParam.ENTRY, entry.getLabel());
                throw null;
            }
            // Only the entry's label is recorded; a null entry throws NullPointerException.
            store.getObbDir(EventParam.ENTRY, entry.getLabel());
            int after = flowStep + 55;
            flowCount = after % 128;
            if (after % 2 != 0) {
                throw null;
            }
            return this;
        }

        @Override
        public RequestBuilder addAll(ModelEntry[] entries) {
            int zero = 2 % 2;
            int next = flowCount + 29;
            int step = flowStep = next % 128;
            int parity = next % 2;
            // A null array throws here; an empty one records nothing.
            int length = entries.length;
            int after = step + 125;
            flowCount = after % 128;
            int afterParity = after % 2;
            // Entries are added in array order, one ENTRY write each through addNested, so the
            // counters also change once per entry.
            for (int i = 0; i < length; i++) {
                addNested(entries[i]);
            }
            return this;
        }

        @Override
        public RequestBuilder addPayload(RequestListener listener) {
            int zero = 2 % 2;
            int next = flowCount + 93;
            flowStep = next % 128;
            int parity = next % 2;
            // The listener goes to the one-argument getObbDir overload.
            store.getObbDir(listener);
            int after = flowCount + 99;
            flowStep = after % 128;
            int afterParity = after % 2;
            return this;
        }

        @Override
        public RequestBuilder addResult() {
            int zero = 2 % 2;
            int next = flowStep + 113;
            flowCount = next % 128;
            int parity = next % 2;
            execSQL target = store;
            EventParam param = EventParam.RESULT;
            // Process ids below 2^22 shift to 0, so start is 5.
            int start = (android.os.Process.myPid() >> 22) + 5;
            // keyCodeFromString returns KEYCODE_UNKNOWN, which is 0, for a name it does not know,
            // so length is 7.
            int length = KeyEvent.keyCodeFromString("") + 7;
            char seed = (char) (22036 - MotionEvent.axisFromString(""));
            Object[] out = new Object[1];
            decode(start, length, seed, out);
            target.getObbDir(param, ((String) out[0]).intern());
            int after = flowStep + 87;
            flowCount = after % 128;
            int afterParity = after % 2;
            return this;
        }

        @Override
        public RequestBuilder addFailure(Failure failure) {
            int zero = 2 % 2;
            int next = flowCount + 19;
            flowStep = next % 128;
            int parity = next % 2;
            execSQL target = store;
            EventParam param = EventParam.RESULT;
            // Thread priorities run from -20 to 19, so priority + 20 shifted right by 6 is 0 and
            // start is 12; TextUtils.indexOf on the empty text returns -1, so length is 7.
            int start = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 12;
            int length = TextUtils.indexOf("", '0', 0) + 8;
            char seed = (char) (View.getDefaultSize(0, 0) + 34014);
            Object[] out = new Object[1];
            decode(start, length, seed, out);
            target.getObbDir(param, ((String) out[0]).intern());
            // After the RESULT label, the failure's type and its JSON text are recorded; a null
            // failure throws here, after RESULT has been written.
            store.removeMslAltitude(failure.type);
            store.cancel(failure.getJsonFormat().toString());
            int after = flowCount + 3;
            flowStep = after % 128;
            if (after % 2 == 0) {
                ((Object) null).hashCode();
                throw null;
            }
            return this;
        }

        @Override
        public RequestBuilder addResponse(ResultCode code) {
            int zero = 2 % 2;
            int next = flowStep + 5;
            flowCount = next % 128;
            int parity = next % 2;
            // The ResultCode goes to the one-argument removeMslAltitude overload.
            store.removeMslAltitude(code);
            int after = flowStep + 47;
            flowCount = after % 128;
            if (after % 2 != 0) {
                ((Object) null).hashCode();
                throw null;
            }
            return this;
        }

        @Override
        public RequestBuilder addString(Enum<?> param, String value) {
            int zero = 2 % 2;
            int next = flowStep + 89;
            flowCount = next % 128;
            if (next % 2 != 0) {
                store.getObbDir(param, value);
                int crash = 55 / 0;
            } else {
                // String values go to getObbDir(param, value); addValue uses the Object overload
                // and addBoolean uses removeMslAltitude.
                store.getObbDir(param, value);
            }
            return this;
        }

        @Override
        public RequestBuilder addValue(Enum<?> param, Object value) {
            int zero = 2 % 2;
            int next = flowStep + 119;
            flowCount = next % 128;
            if (next % 2 != 0) {
                store.getObbDir(param, value);
                int crash = 62 / 0;
            } else {
                store.getObbDir(param, value);
            }
            int after = flowCount + 45;
            flowStep = after % 128;
            int parity = after % 2;
            return this;
        }

        @Override
        public RequestBuilder addBoolean(Enum<?> param, boolean value) {
            int zero = 2 % 2;
            int next = flowCount + 33;
            flowStep = next % 128;
            if (next % 2 == 0) {
                store.removeMslAltitude(param, value);
                int crash = 56 / 0;
            } else {
                store.removeMslAltitude(param, value);
            }
            return this;
        }

        @Override
        public RequestBuilder addBytes(Enum<?> param, byte[] bytes) {
            int zero = 2 % 2;
            execSQL target = store;
            // A null array is replaced with an empty one, so dispatchDisplayHint always receives a
            // non-null array.
            if (bytes != null) {
                int next = flowStep + 25;
                flowCount = next % 128;
                int parity = next % 2;
            } else {
                bytes = new byte[0];
            }
            target.dispatchDisplayHint(param, bytes);
            int after = flowCount + 5;
            flowStep = after % 128;
            if (after % 2 == 0) {
                ((Object) null).hashCode();
                throw null;
            }
            return this;
        }

        @Override
        public RequestBuilder setHeaders(Map<String, String> headers) {
            int zero = 2 % 2;
            int next = flowStep + 43;
            flowCount = next % 128;
            if (next % 2 != 0) {
                this.headers = headers;
                ((Object) null).hashCode();
                throw null;
            }
            // Headers are only held here; they reach store when flushPending runs, and a later
            // setPath or resetSetting replaces them.
            this.headers = headers;
            return this;
        }

        @Override
        public RequestBuilder addTag(String tag) {
            int zero = 2 % 2;
            int next = flowCount + 55;
            int step = flowStep = next % 128;
            int parity = next % 2;
            // addTag fills the same content field as setContent, so the later of the two calls
            // wins.
            this.content = tag;
            int after = step + 85;
            flowCount = after % 128;
            if (after % 2 != 0) {
                throw null;
            }
            return this;
        }

        @Override
        public RequestBuilder resetSetting() {
            int zero = 2 % 2;
            int next = flowCount + 121;
            flowStep = next % 128;
            if (next % 2 == 0) {
                setPath("");
                ((Object) null).hashCode();
                throw null;
            }
            // resetSetting delegates to setPath with an empty path and returns its result, which
            // is this.
            RequestBuilder builder = setPath("");
            int after = flowCount + 85;
            flowStep = after % 128;
            if (after % 2 == 0) {
                ((Object) null).hashCode();
                throw null;
            }
            return builder;
        }

        @Override
        public RequestBuilder setPath(String path) {
            int zero = 2 % 2;
            int next = flowCount + 39;
            flowStep = next % 128;
            int parity = next % 2;
            // The converter's result replaces any headers from setHeaders; the path itself is not
            // kept.
            headers = Services.getConverter().removeMslAltitude(path);
            int after = flowCount + 9;
            flowStep = after % 128;
            if (after % 2 == 0) {
                throw null;
            }
            return this;
        }

        @Override
        public RequestBuilder setContent(String text) {
            int zero = 2 % 2;
            int next = flowCount + 113;
            flowStep = next % 128;
            int parity = next % 2;
            // The converter's result, not the raw text, is kept as content, and flushPending sends
            // it only when headers is empty.
            content = Services.getConverter().cancel(text);
            int after = flowCount + 13;
            flowStep = after % 128;
            int afterParity = after % 2;
            return this;
        }

        @Override
        public RequestBuilder complete() {
            int zero = 2 % 2;
            int next = flowCount + 43;
            flowStep = next % 128;
            if (next % 2 != 0) {
                // Order matters: computeDigest writes the identity fields and flushPending the
                // headers or content before store.cancel() runs, the same order sendAll and
                // sendInBackground use.
                computeDigest();
                flushPending();
                store.cancel();
                int after = flowStep + 85;
                flowCount = after % 128;
                int parity = after % 2;
                return this;
            }
            computeDigest();
            flushPending();
            store.cancel();
            ((Object) null).hashCode();
            throw null;
        }

        @Override
        public void sendRequest() {
            int zero = 2 % 2;
            int next = flowStep + 35;
            flowCount = next % 128;
            if (next % 2 != 0) {
                store.dispatchDisplayHint();
                int crash = 84 / 0;
            } else {
                // sendRequest dispatches the store as it stands, without computeDigest or
                // flushPending, so headers and content held on this builder are not written unless
                // flushPending ran earlier.
                store.dispatchDisplayHint();
            }
            int after = flowStep + 101;
            flowCount = after % 128;
            if (after % 2 != 0) {
                throw null;
            }
        }

        @Override
        public void sendDeferred() {
            int zero = 2 % 2;
            int next = flowStep + 23;
            flowCount = next % 128;
            if (next % 2 != 0) {
                ThreadHelper.getExecutor().execute(() -> {
                    int pad = 2 % 2;
                    int step = flowCount + 83;
                    flowStep = step % 128;
                    int stepParity = step % 2;
                    store.dispatchDisplayHint();
                    if (stepParity == 0) {
                        ((Object) null).hashCode();
                        throw null;
                    }
                });
                throw null;
            }
            // The dispatch runs later on ThreadHelper's executor and reads the store field when it
            // runs; this method returns without waiting.
            ThreadHelper.getExecutor().execute(() -> {
                int pad = 2 % 2;
                int step = flowCount + 83;
                flowStep = step % 128;
                int stepParity = step % 2;
                store.dispatchDisplayHint();
                if (stepParity == 0) {
                    ((Object) null).hashCode();
                    throw null;
                }
            });
            int after = flowStep + 39;
            flowCount = after % 128;
            if (after % 2 != 0) {
                throw null;
            }
        }

        @Override
        public Map<String, String> getParams() {
            int zero = 2 % 2;
            int next = flowCount + 65;
            flowStep = next % 128;
            int parity = next % 2;
            execSQL target = store;
            if (parity == 0) {
                target.getDrawableState();
                throw null;
            }
            // Returns the map that store.getDrawableState() gives; no copy is made here.
            return target.getDrawableState();
        }

        @Override
        public void computeDigest() {
            try {
                int zero = 2 % 2;
                // The identity value is hashed and the profile name recorded; a null identity
                // value throws NullPointerException at getBytes below.
                String source = Services.getIdentity().getValue();
                Object[] checked = new Object[1];
                String name = Services.getProfile().getName();
                checked[0] = name;
                // If CryptoUtils.isEmpty treats the one-element array holding the name as empty,
                // the name is cleared; an empty name is then replaced by the profile's default
                // name.
                if (CryptoUtils.isEmpty(checked)) {
                    name = null;
                }
                if (CryptoUtils.isEmpty(name)) {
                    name = Services.getProfile().getDefaultName();
                }
                String algorithm;
                NoSuchAlgorithmException error;
                try {
                    if (false) {
                        throw (NoSuchAlgorithmException) null;
                    }
                    // KeyEvent.getMaxKeyCode() is far below 65536, so start is 19; a positive zoom
                    // timeout makes length 7, and the priority term makes seed 0.
                    int start = (KeyEvent.getMaxKeyCode() >> 16) + 19;
                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                    int length = 8 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
                    char seed = (char) (android.os.Process.getThreadPriority(0) + 20 >> 6);
                    Object[] out = new Object[1];
                    decode(start, length, seed, out);
                    algorithm = ((String) out[0]).intern();
                } catch (NoSuchAlgorithmException e) {
                    // When the algorithm cannot be found, computeDigest returns before writing
                    // anything to store.
                    error = e;
                    return;
                }
                int next = flowCount + 97;
                flowStep = next % 128;
                int parity = next % 2;
                Object digest;
                try {
                    if (parity == 0) {
                        Object[] args = new Object[0];
                        args[1] = algorithm;
                        Class<?> type = Class.forName("java.security.MessageDigest");
                        Class[] types = new Class[0];
                        types[0] = String.class;
                        digest = type.getMethod("getInstance", types).invoke(null, args);
                    } else {
                        // MessageDigest.getInstance is called through reflection with the decoded
                        // algorithm name; a NoSuchAlgorithmException arrives wrapped and is
                        // unwrapped in the catch below.
                        Object[] args = {algorithm};
                        digest = Class.forName("java.security.MessageDigest").getMethod("getInstance", String.class)
                                .invoke(null, args);
                    }
                } catch (Throwable t) {
                    try {
                        Throwable cause = t.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw t;
                    } catch (NoSuchAlgorithmException e) {
                        error = e;
                        return;
                    }
                }
                int afterLookup = flowCount + 77;
                flowStep = afterLookup % 128;
                int lookupParity = afterLookup % 2;
                // getBytes() uses the platform default charset, so for non-ASCII identity values
                // the hash depends on that charset.
                byte[] bytes = source.getBytes();
                int beforeDigest = flowCount + 111;
                flowStep = beforeDigest % 128;
                int digestParity = beforeDigest % 2;
                byte[] hash;
                try {
                    // digest hashes the whole byte array in one call and returns the hash as a new
                    // array.
                    Object[] args = {bytes};
                    hash = (byte[]) Class.forName("java.security.MessageDigest").getMethod("digest", byte[].class)
                            .invoke(digest, args);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
                execSQL target = store;
                EventParam param = EventParam.CLIENT_TYPE;
                int typeStart = 25 - TextUtils.lastIndexOf("", '0');
                int typeLength = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 6;
                char typeSeed = (char) (TextUtils.lastIndexOf("", '0') + 1);
                Object[] typeOut = new Object[1];
                decode(typeStart, typeLength, typeSeed, typeOut);
                // CLIENT_TYPE and CLIENT_VARIANT hold fixed decoded labels, written before and
                // after the hash and name.
                target.getObbDir(param, ((String) typeOut[0]).intern());
                // ID_HASH gets the hex text of the digest, so the identity value itself is not
                // written.
                store.getObbDir(EventParam.ID_HASH, HexEncoder.toHex(hash));
                store.getObbDir(EventParam.NAME, name);
                execSQL variantTarget = store;
                EventParam variantParam = EventParam.CLIENT_VARIANT;
                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                int variantStart = (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 33;
                int variantLength = 9 - View.MeasureSpec.getSize(0);
                char variantSeed = (char) (34557 - (android.os.Process.getThreadPriority(0) + 20 >> 6));
                Object[] variantOut = new Object[1];
                decode(variantStart, variantLength, variantSeed, variantOut);
                variantTarget.getObbDir(variantParam, ((String) variantOut[0]).intern());
                // Duration and the current date's toString text come from TimeProvider at the
                // moment computeDigest runs.
                store.getObbDir(EventParam.DURATION, TimeProvider.getInstance().getDuration());
                store.getObbDir(EventParam.AssistContent, TimeProvider.getInstance().getCurrentDate().toString());
            } catch (Throwable t) {
                // Any other failure, including a reflective error that is not a
                // NoSuchAlgorithmException, leaves through rethrow unchanged.
                throw rethrow(t);
            }
        }

        @Override
        public void flushPending() {
            int zero = 2 % 2;
            int next = flowStep + 73;
            flowCount = next % 128;
            int parity = next % 2;
            // Headers win: content is sent only when CryptoUtils.isEmpty reports headers as empty,
            // and when both are empty nothing is written.
            if (!CryptoUtils.isEmpty(headers)) {
                store.getObbDir(headers);
            } else if (!CryptoUtils.isEmpty(content)) {
                int after = flowStep + 29;
                flowCount = after % 128;
                int afterParity = after % 2;
                store.dispatchDisplayHint(content);
            }
        }

        @Override
        public void sendInBackground() {
            int zero = 2 % 2;
            int next = flowCount + 63;
            flowStep = next % 128;
            int parity = next % 2;
            // The whole finishing sequence runs on ThreadHelper's executor, so values set on this
            // builder after this call returns may or may not be included, depending on when the
            // task runs.
            ThreadHelper.getExecutor().execute(() -> {
                int pad = 2 % 2;
                int step = flowCount + 37;
                flowStep = step % 128;
                int stepParity = step % 2;
                computeDigest();
                flushPending();
                store.cancel();
                store.dispatchDisplayHint();
                int done = flowStep + 99;
                flowCount = done % 128;
                int doneParity = done % 2;
            });
            int after = flowStep + 107;
            flowCount = after % 128;
            int afterParity = after % 2;
        }

        @Override
        public void sendAll() {
            int zero = 2 % 2;
            int next = flowCount + 41;
            flowStep = next % 128;
            int parity = next % 2;
            // Same sequence as the background task, run on the calling thread.
            computeDigest();
            flushPending();
            store.cancel();
            store.dispatchDisplayHint();
            int after = flowStep + 21;
            flowCount = after % 128;
            int afterParity = after % 2;
        }

        /**
         * Builds a name of 1 - 2 * start bytes. When keyBytes is set, the first byte is 73 - 2 *
         * base, and each later byte is the previous one minus keyBytes[index], with the first
         * index read being 4 - 4 * step. With start at keyOffset 0 the array has one byte, and
         * keyBytes is never indexed.
         */
        private static void decodeName(short start, byte step, int base, Object[] out) {
            int scaled = start * 2;
            int value = 73 - base * 2;
            byte[] key = keyBytes;
            int index = 3 - step * 4;
            byte[] result = new byte[1 - scaled];
            int last = 0 - scaled;
            int position;
            if (key == null) {
                position = 0;
                value += -last;
            } else {
                position = 0;
            }
            while (true) {
                index++;
                result[position] = (byte) value;
                if (position == last) {
                    // As in the outer class, each byte becomes the low eight bits of a char whose
                    // high byte is 0.
                    out[0] = new String(result, 0);
                    return;
                }
                byte delta = key[index];
                position++;
                value += -delta;
            }
        }

        /**
         * Must run before decode reads keyBytes.length; the keyOffset of 0 is what callers pass to
         * decodeName as start.
         */
        static void initKey() {
            keyBytes = new byte[]{};
            keyOffset = 0;
        }

        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    // A value's name is an EventParam or a Key2: callers name both kinds.
    public interface RequestBuilder
    {
        /**
         * Fluent methods return a builder to continue with; DefaultRequestBuilder returns itself
         * but EmptyRequestBuilder returns a new instance, so callers should chain on the returned
         * value rather than reuse an earlier reference.
         */
        RequestBuilder addAll(final ModelEntry[] p0);

        RequestBuilder addBoolean(final Enum<?> p0, final boolean p1);

        RequestBuilder addBytes(final Enum<?> p0, final byte[] p1);

        RequestBuilder addCardStatus(final CardStatus p0);

        RequestBuilder addResult();

        RequestBuilder addFailure(final Failure p0);

        RequestBuilder addMpaStatus(final MpaStatus p0);

        RequestBuilder addNested(final ModelEntry p0);

        RequestBuilder addPayload(final RequestListener p0);

        RequestBuilder addReference(final String p0);

        RequestBuilder addResponse(final ResultCode p0);

        RequestBuilder addString(final Enum<?> p0, final String p1);

        RequestBuilder addTag(final String p0);

        RequestBuilder addValue(final Enum<?> p0, final Object p1);

        RequestBuilder clear();

        RequestBuilder clearFields();

        RequestBuilder complete();

        /**
         * complete, sendAll and sendInBackground run computeDigest and flushPending in that order,
         * before store.cancel().
         */
        void computeDigest();

        void flushPending();

        /**
         * DefaultRequestBuilder returns the store's map; EmptyRequestBuilder returns an immutable
         * empty map.
         */
        Map<String, String> getParams();

        RequestBuilder resetSetting();

        RequestBuilder setCardStatus(final CardStatus p0);

        RequestBuilder setContent(final String p0);

        RequestBuilder setHeaders(final Map<String, String> p0);

        RequestBuilder setJson(final JSONObject p0);

        RequestBuilder setMpaStatus(final MpaStatus p0);

        RequestBuilder setNumber(final String p0);

        RequestBuilder setPath(final String p0);

        /**
         * sendAll finishes and dispatches on the calling thread, and sendInBackground does the
         * same on an executor; sendRequest dispatches without finishing, and sendDeferred does so
         * on an executor.
         */
        void sendAll();

        void sendDeferred();

        void sendInBackground();

        void sendRequest();
    }
}

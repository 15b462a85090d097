/*
 * SettingsModel holds one RecordEntry read from a JSON object and exposes it through bind, a
 * getter and setter, submit and toString. Lookup keys and the toString prefix are built at run
 * time by decode. decode unpacks pairs of ints into chars through a sixteen-round loop that
 * alternates two halves, and its per-round function is a method found by reflection and cached in
 * ReflectionCache. Every public method also advances the static counters flowIndex and flowStep,
 * which are shared by all instances and by the static initializer. The static initializer must run
 * initKeys and initEncodedInts before decode, because decode and decodeName read the arrays those
 * methods set.
 */
package app.payment;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.io.Serializable;
import java.lang.reflect.Method;

import org.json.JSONException;
import org.json.JSONObject;

public class SettingsModel extends JsonModel implements Serializable {
    /**
     * Byte source read by decodeName; initKeys assigns it, and decodeName only reads it after its
     * first byte is written.
     */
    private static byte[] encodedData;
    private static int dataOffset;
    /**
     * Key words for decode, assigned by initEncodedInts; decode maps each one through a reflected
     * int method before using it as a round key.
     */
    private static int[] encodedInts;
    private static final long serialVersionUID = 4095462171023208213L;
    private static int decodeIndex;
    private static int decodeStep;
    private static int flowIndex;
    private static int flowStep;
    /**
     * Computed once in the static initializer from decode and interned, so it is fixed for the
     * life of the class.
     */
    private static final String decodedText;
    /**
     * The entry read by bind or given to setConfig; it stays null until one of them runs, and
     * submit and toString read it.
     */
    private RecordEntry config;

    static {
        // Both initializers run before the first decode call, which dereferences encodedInts and
        // encodedData.
        initKeys();
        decodeIndex = 0;
        decodeStep = 1;
        flowIndex = 0;
        flowStep = 1;
        initEncodedInts();
        // getThreadPriority returns a value from -20 to 19, so priority + 20 lies in 0..39 and
        // shifting right by 6 gives 0; count is therefore 8.
        int count = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 8;
        int[] data = {};
        Object[] result = new Object[1];
        decode(count, data, result);
        decodedText = ((String) result[0]).intern();
        int next = flowIndex + 17;
        flowStep = next % 128;
        int parity = next % 2;
    }

    @Override
    public JsonModel withJsonObject(JSONObject jsonObject) throws JSONException {
        int zero = 2 % 2;
        int next = flowStep + 17;
        flowIndex = next % 128;
        if (next % 2 != 0) {
            bind(jsonObject);
            throw null;
        }
        // Delegates to bind, which returns this same instance, so the caller gets the receiver
        // back typed as JsonModel.
        SettingsModel settingsModel = bind(jsonObject);
        int after = flowIndex + 117;
        flowStep = after % 128;
        if (after % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return settingsModel;
    }

    public SettingsModel bind(JSONObject jsonObject) throws JSONException {
        int zero = 2 % 2;
        int next = flowIndex + 27;
        flowStep = next % 128;
        Object entry;
        if (next % 2 == 0) {
            // The base-class parse of the JSON object runs first, before this class reads its
            // entry.
            super.withJsonObject(jsonObject);
            int count = 49 / TextUtils.lastIndexOf("", 'M', 1, 0);
            int[] data = {};
            Object[] result = new Object[1];
            decode(count, data, result);
            entry = getObject(((String) result[0]).intern(), false, RecordEntry.class);
        } else {
            super.withJsonObject(jsonObject);
            // TextUtils.lastIndexOf on the empty string finds nothing and returns -1, so count = 7
            // - (-1) = 8 characters of decoded key.
            int count = 7 - TextUtils.lastIndexOf("", '0', 0, 0);
            int[] data = {};
            Object[] result = new Object[1];
            decode(count, data, result);
            // The decoded, interned key names the field to read, and the result is requested as a
            // RecordEntry instance before it is cast and stored.
            entry = getObject(((String) result[0]).intern(), true, RecordEntry.class);
        }
        config = (RecordEntry) entry;
        int after = flowStep + 89;
        flowIndex = after % 128;
        if (after % 2 != 0) {
            int fault = 54 / 0;
        }
        return this;
    }

    public void submit() throws JSONException {
        int zero = 2 % 2;
        int next = flowStep + 43;
        flowIndex = next % 128;
        int parity = next % 2;
        // Needs config to be set first by bind or setConfig; with a null config this call throws
        // NullPointerException.
        config.release();
        int after = flowIndex + 61;
        flowStep = after % 128;
        int afterParity = after % 2;
    }

    public RecordEntry getConfig() {
        int zero = 2 % 2;
        int next = flowIndex + 65;
        int step = next % 128;
        flowStep = step;
        if (next % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        // Returns the stored reference itself, which is null before bind or setConfig.
        RecordEntry settingsModelController = config;
        step += 107;
        flowIndex = step % 128;
        int parity = step % 2;
        return settingsModelController;
    }

    public void setConfig(RecordEntry settingsModelController) {
        int zero = 2 % 2;
        int step = flowStep;
        int next = step + 57;
        flowIndex = next % 128;
        if (next % 2 != 0) {
            config = settingsModelController;
            throw null;
        }
        // Stores the caller's reference without copying, so later changes to that object show
        // through getConfig and submit.
        config = settingsModelController;
        step += 117;
        flowIndex = step % 128;
        int parity = step % 2;
    }

    @Override
    public String toString() {
        int zero = 2 % 2;
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        // getElapsedCpuTime is never negative, so count is 17 once any CPU time is recorded (18 -
        // 1) and 18 when it reports zero.
        int count = 18 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
        int[] data = {};
        Object[] result = new Object[1];
        decode(count, data, result);
        // String concatenation turns a null config into the text "null" rather than failing.
        String text = ((String) result[0]).intern() + config + "}";
        int next = flowStep + 23;
        flowIndex = next % 128;
        if (next % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return text;
    }

    /**
     * Decodes {@code count} characters from the packed int data into {@code result[0]}.
     */
    private static void decode(int count, int[] data, Object[] result) {
        try {
            int zero = 2 % 2;
            DrawableConstantState state = new DrawableConstantState();
            char[] block = new char[4];
            // Each input int yields two chars, so output holds two chars per element of data.
            char[] output = new char[data.length * 2];
            // Round keys start from encodedInts; when present, each word is replaced by the result
            // of a static int-to-int method that is resolved once and cached under 1629655756.
            int[] keys = encodedInts;
            Throwable failure;
            keySetup: {
                if (keys != null) {
                    int keyCount = keys.length;
                    int[] mapped = new int[keyCount];
                    for (int i = 0; i < keyCount; i++) {
                        int key = keys[i];
                        int value;
                        try {
                            Object[] args = {key};
                            Object method = ReflectionCache.cache.get(1629655756);
                            if (method == null) {
                                // The loadClass arguments come from platform calls that give fixed
                                // small values; for example getMinimumFlingVelocity() >> 16 is 0
                                // for any velocity below 65536.
                                char seed = (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                                long uptimeMillis = SystemClock.uptimeMillis();
                                Class owner = (Class) ReflectionCache.loadClass(seed,
                                        (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 1506,
                                        10 - Drawable.resolveOpacity(0, 0));
                                byte first = (byte) 0;
                                byte second = (byte) first;
                                Object[] name = new Object[1];
                                decodeName(first, second, (byte) second, name);
                                method = owner.getMethod((String) name[0], int.class);
                                ReflectionCache.cache.put(1629655756, method);
                            }
                            value = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            // Leaving keySetup with failure set skips the rest of decoding and
                            // reaches the rethrow after the block.
                            break keySetup;
                        }
                        mapped[i] = value;
                    }
                    keys = mapped;
                }
                // roundKeys takes its length from keys, and the copy below reads that many words
                // from the mapped source, so both arrays need the same length.
                int keyCount = keys.length;
                int[] roundKeys = new int[keyCount];
                // encodedInts is mapped a second time through the same cached method, and these
                // mapped words become the round keys.
                int[] source = encodedInts;
                if (source != null) {
                    int sourceCount = source.length;
                    int[] mapped = new int[sourceCount];
                    int i = 0;
                    while (i < sourceCount) {
                        int next = decodeStep + 97;
                        decodeIndex = next % 128;
                        if (next % 2 != 0) {
                            int key = source[i];
                            int value;
                            try {
                                Object[] args = {key};
                                Object method = ReflectionCache.cache.get(1629655756);
                                if (method == null) {
                                    long elapsedRealtime = SystemClock.elapsedRealtime();
                                    char seed = (char) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) - 1);
                                    int offset = 1507 - TextUtils.indexOf("", "");
                                    long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                                    Class owner = (Class) ReflectionCache.loadClass(seed, offset,
                                            (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1)
                                            + 11);
                                    byte first = (byte) 0;
                                    byte second = (byte) first;
                                    Object[] name = new Object[1];
                                    decodeName(first, second, (byte) second, name);
                                    method = owner.getMethod((String) name[0], int.class);
                                    ReflectionCache.cache.put(1629655756, method);
                                }
                                value = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break keySetup;
                            }
                            mapped[i] = value;
                            i >>= 1;
                        } else {
                            int key = source[i];
                            int value;
                            try {
                                Object[] args = {key};
                                Object method = ReflectionCache.cache.get(1629655756);
                                if (method == null) {
                                    char seed = (char) Color.green(0);
                                    long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                    float pointLength = android.graphics.PointF.length(0.0F, 0.0F);
                                    Class owner = (Class) ReflectionCache.loadClass(seed,
                                            (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 1506,
                                            10 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1));
                                    byte first = (byte) 0;
                                    byte second = (byte) first;
                                    Object[] name = new Object[1];
                                    decodeName(first, second, (byte) second, name);
                                    method = owner.getMethod((String) name[0], int.class);
                                    ReflectionCache.cache.put(1629655756, method);
                                }
                                value = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break keySetup;
                            }
                            mapped[i] = value;
                            i++;
                        }
                    }
                    int after = decodeIndex + 47;
                    decodeStep = after % 128;
                    int parity = after % 2;
                    source = mapped;
                }
                // keys and source both start from encodedInts, so keyCount words can be copied
                // from source.
                System.arraycopy(source, 0, roundKeys, 0, keyCount);
                state.index = 0;
                // Each pass reads the two ints at state.index as four 16-bit chars and rebuilds
                // them into the 32-bit left and right halves.
                blockLoop: while (true) {
                    if (state.index < data.length) {
                        // The high and low 16 bits of each int become separate chars; for example
                        // 0x00410042 gives chars 0x0041 and 0x0042.
                        block[0] = (char) (data[state.index] >> 16);
                        block[1] = (char) data[state.index];
                        block[2] = (char) (data[state.index + 1] >> 16);
                        block[3] = (char) data[state.index + 1];
                        state.left = (block[0] << 16) + block[1];
                        state.right = (block[2] << 16) + block[3];
                        // permuteKeys is applied to roundKeys before the rounds and again after
                        // them, so each block starts from the key order the previous block left.
                        DrawableConstantState.permuteKeys(roundKeys);
                        // Each of the sixteen rounds XORs left with round key i and passes it
                        // through roundValue and the reflected four-argument method. left then
                        // takes the old right and right takes the method's result, so roundKeys
                        // needs at least 18 entries, because indices 16 and 17 are used below.
                        for (int i = 0; i < 16; i++) {
                            state.left ^= roundKeys[i];
                            int round = DrawableConstantState.roundValue(state.left);
                            int value;
                            try {
                                Object[] args = new Object[4];
                                args[3] = state;
                                args[2] = state;
                                args[1] = round;
                                args[0] = state;
                                Object method = ReflectionCache.cache.get(-1216112817);
                                if (method == null) {
                                    float complexToFloat = TypedValue.complexToFloat(0);
                                    method = ((Class) ReflectionCache.loadClass((char) (23951
                                            - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1)),
                                            (ViewConfiguration.getFadingEdgeLength() >> 16) + 155,
                                            23 - TextUtils.getTrimmedLength("")))
                                            .getMethod("", Object.class, int.class, Object.class, Object.class);
                                    ReflectionCache.cache.put(-1216112817, method);
                                }
                                value = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break blockLoop;
                            }
                            state.left = state.right;
                            state.right = value;
                        }
                        // Swapping once more undoes the exchange made in the last round, and the
                        // final two round keys are then XORed into the halves.
                        int swap = state.left;
                        state.left = state.right;
                        state.right = swap;
                        state.right ^= roundKeys[16];
                        state.left ^= roundKeys[17];
                        int leftValue = state.left;
                        int rightValue = state.right;
                        // Unsigned shifts split each 32-bit half back into two chars without
                        // sign-extending the high half.
                        block[0] = (char) (state.left >>> 16);
                        block[1] = (char) state.left;
                        block[2] = (char) (state.right >>> 16);
                        block[3] = (char) state.right;
                        DrawableConstantState.permuteKeys(roundKeys);
                        // The four chars land at output[index*2] through output[index*2+3]. The
                        // loop itself never changes state.index, so reaching the exit test depends
                        // on the reflected two-argument call below updating the shared state.
                        output[state.index * 2] = block[0];
                        output[state.index * 2 + 1] = block[1];
                        output[state.index * 2 + 2] = block[2];
                        output[state.index * 2 + 3] = block[3];
                        try {
                            Object[] args = new Object[2];
                            args[1] = state;
                            args[0] = state;
                            Object method = ReflectionCache.cache.get(1602895181);
                            if (method == null) {
                                Class owner = (Class) ReflectionCache.loadClass((char) (37546
                                        - Gravity.getAbsoluteGravity(0, 0)), 262 - TextUtils.indexOf("", '0', 0),
                                        ExpandableListView.getPackedPositionGroup(0L) + 10);
                                byte first = (byte) 1;
                                byte second = (byte) (first - 1);
                                Object[] name = new Object[1];
                                decodeName(first, second, (byte) second, name);
                                method = owner.getMethod((String) name[0], Object.class, Object.class);
                                ReflectionCache.cache.put(1602895181, method);
                            }
                            ((Method) method).invoke(null, args);
                            // Goes back to the top of blockLoop to test state.index against
                            // data.length again.
                            continue;
                        } catch (Throwable e) {
                            failure = e;
                            break;
                        }
                    }
                    // Only the first count chars of output form the result; the caller passes that
                    // length rather than using the whole buffer.
                    result[0] = new String(output, 0, count);
                    return;
                }
            }
            // Reflective invoke wraps exceptions thrown by the target in
            // InvocationTargetException, so the cause, when present, is rethrown to expose the
            // original exception.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            // Checked exceptions from reflection or the rethrow above leave decode undeclared
            // through sneakyThrow.
            throw sneakyThrow(thrown);
        }
    }

    static void initEncodedInts() {
        encodedInts = new int[]{};
    }

    private static void decodeName(byte base, int shift, byte width, Object[] result) {
        byte[] source = encodedData;
        // With width 0, as in every call shown, span is 0, bytes has one slot and last is 0. The
        // loop then stores base + 112 once and returns before it ever reads source.
        int span = width * 4;
        int position = 4 - shift * 2;
        int value = base + 112;
        byte[] bytes = new byte[1 - span];
        int last = 0 - span;
        int index;
        if (source == null) {
            value += -position;
            position++;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            bytes[index] = (byte) value;
            int nextIndex = index + 1;
            if (index == last) {
                // The String(byte[], int) constructor uses its second argument as the high byte of
                // every char, so each byte maps to one char with a zero high byte.
                result[0] = new String(bytes, 0);
                return;
            }
            // Each further byte is the running value minus the next source byte, reading source
            // from position forward.
            value += -source[position];
            position++;
            index = nextIndex;
        }
    }

    static void initKeys() {
        encodedData = new byte[]{};
        dataOffset = 58;
    }

    // Rethrows any throwable without it being declared.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable propagates unchanged, and
        // the declared RuntimeException return lets callers write throw sneakyThrow(...) to
        // satisfy flow analysis.
        throw (T) thrown;
    }
}

/*
 * CardComponent2 is a SatelliteBase subclass tagged with the CARD component identifier. It holds
 * three string lists and serializes them by adding three JSON arrays to the object built by the
 * parent's toJson. The JSON keys and three static strings are produced at runtime by decode, which
 * reads a static alphabet and key character and calls helper methods looked up through
 * DynamicLoader and cached in its methodCache. decodeName builds those helper method names from
 * nameBytes, so the static initializer must fill nameBytes, keyChar and alphabet before its first
 * decode call. The accessors and toJson also step the shared static counters flowCounter and
 * flowSeed modulo 128.
 */
package app.payment;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.cysafen.cbp.generic.common.model.ComponentIdentifier;

import java.lang.reflect.Method;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CardComponent2 extends SatelliteBase {

    /**
     * Byte table that decodeName walks, adding each entry to a running value to produce the next
     * output byte; filled by initNameBytes.
     */
    private static byte[] nameBytes = null;
    private static int nameSeed = 0;
    /**
     * Passed through the reflected helper in decode to get the grid width that turns a row and
     * column into an alphabet index.
     */
    private static char keyChar;
    /**
     * Substitution grid for decode. decode maps each entry through a helper into a local array, so
     * this static array itself is not replaced by decode.
     */
    private static char[] alphabet;
    /**
     * shuffleCounter and shuffleSeed are stepped by decode modulo 128, each computed from the
     * other, and the parity of one step picks a branch for equal character pairs.
     */
    private static int shuffleCounter;
    private static int shuffleSeed;
    /**
     * flowCounter and flowSeed are stepped the same way by the accessors, toJson and the static
     * initializer.
     */
    private static int flowCounter;
    private static int flowSeed;
    /**
     * The three DECODED constants are computed once in the static initializer from decode's output
     * and interned.
     */
    private static final String DECODED_FIRST;
    private static final String DECODED_SECOND;
    private static final String DECODED_THIRD;
    /**
     * Serialized as the first JSON array in toJson; the other two lists follow in declaration
     * order.
     */
    private List<String> items;
    private List<String> extraItems;
    private List<String> otherItems;

    static {
        // The order of these calls matters: decodeName reads nameBytes, and decode reads keyChar
        // and alphabet, so both tables must be set before the first decode call below.
        initNameBytes();
        shuffleCounter = 0;
        shuffleSeed = 1;
        flowCounter = 0;
        flowSeed = 1;
        initDecodeTable();
        // Color.alpha(0) is 0, so shift is 7. For any key repeat delay below 65536 the right shift
        // yields 0, which makes length 24.
        byte shift = (byte) (7 - Color.alpha(0));
        int length = 24 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
        Object[] out = new Object[1];
        // decode writes its String into out[0] instead of returning it; the caller casts and
        // interns that value.
        decode("",
                shift, length, out);
        DECODED_FIRST = ((String) out[0]).intern();
        byte shift1 = (byte) (Color.alpha(0) + 117);
        int length1 = TextUtils.indexOf("", "", 0, 0) + 21;
        Object[] out1 = new Object[1];
        decode("",
                shift1, length1, out1);
        DECODED_SECOND = ((String) out1[0]).intern();
        byte shift2 = (byte) (37 - (ViewConfiguration.getFadingEdgeLength() >> 16));
        long elapsedRealtime = SystemClock.elapsedRealtime();
        // The signum of the uptime is 1 once the device has run for any time, so length2 is then
        // 15.
        int length2 = 16 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
        Object[] out2 = new Object[1];
        decode("", shift2, length2, out2);
        DECODED_THIRD = ((String) out2[0]).intern();
        // flowSeed was set to 1 above, so step is 54 and flowCounter becomes 54 after class
        // initialization.
        int step = flowSeed + 53;
        flowCounter = step % 128;
        int parity = step % 2;
    }

    /**
     * Returns the stored reference without copying it. As a side effect flowCounter becomes
     * (flowSeed + 19) mod 128.
     */
    public List<String> getItems() {
        int i = 2 % 2;
        int step = flowSeed + 19;
        flowCounter = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        return items;
    }

    /**
     * Stores the caller's list as-is and steps both counters. Starting from flowSeed 1,
     * flowCounter becomes 92 and then flowSeed becomes (92 + 99) mod 128 = 63.
     */
    public void setItems(List<String> items) {
        int i = 2 % 2;
        int step = flowSeed + 91;
        int counter = flowCounter = step % 128;
        int parity = step % 2;
        this.items = items;
        int nextStep = counter + 99;
        flowSeed = nextStep % 128;
        int nextParity = nextStep % 2;
    }

    /**
     * Returns the stored reference. The counters are stepped in the reverse direction from
     * setItems: flowSeed is derived from flowCounter first.
     */
    public List<String> getExtraItems() {
        int i = 2 % 2;
        int step = flowCounter + 1;
        int counter = flowSeed = step % 128;
        int parity = step % 2;
        List<String> list = this.extraItems;
        int nextStep = counter + 19;
        flowCounter = nextStep % 128;
        int nextParity = nextStep % 2;
        return list;
    }

    /**
     * Stores the reference. flowSeed becomes (flowCounter + 77) mod 128, and flowCounter is then
     * derived from that value plus 29.
     */
    public void setExtraItems(List<String> extraItems) {
        int i = 2 % 2;
        int step = flowCounter + 77;
        int counter = flowSeed = step % 128;
        int parity = step % 2;
        this.extraItems = extraItems;
        int nextStep = counter + 29;
        flowCounter = nextStep % 128;
        int nextParity = nextStep % 2;
    }

    /**
     * Stores the reference and sets flowSeed from flowCounter plus 71, modulo 128.
     */
    public void setOtherItems(List<String> otherItems) {
        int i = 2 % 2;
        int step = flowCounter + 71;
        flowSeed = step % 128;
        int parity = step % 2;
        this.otherItems = otherItems;
        if (parity == 0) {
            int unused = 4 / 0;
        }
    }

    /**
     * Returns the stored reference after stepping flowSeed and then flowCounter from it.
     */
    public List<String> getOtherItems() {
        int i = 2 % 2;
        int step = flowCounter + 19;
        int counter = flowSeed = step % 128;
        int parity = step % 2;
        List<String> list = this.otherItems;
        int nextStep = counter + 21;
        flowCounter = nextStep % 128;
        if (nextStep % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return list;
    }

    /**
     * Passes the CARD identifier's value to SatelliteBase as the component type. All three lists
     * start out null.
     */
    public CardComponent2(String appletID, String key, String rid) {
        super(appletID, key, ComponentIdentifier.CARD.getValue(), rid);
    }

    /**
     * Only items is set here; extraItems and otherItems remain null.
     */
    public CardComponent2(String appletID, String key, String rid, List<String> items) {
        super(appletID, key, ComponentIdentifier.CARD.getValue(), rid);
        this.items = items;
    }

    /**
     * Chains through the four-argument constructor, so the parent setup and the items assignment
     * happen in one place.
     */
    public CardComponent2(String appletID, String key, String rid, List<String> items, List<String> extraItems, List<String> otherItems) {
        this(appletID, key, rid, items);
        this.extraItems = extraItems;
        this.otherItems = otherItems;
    }

    @Override
    public JSONObject toJson() throws JSONException {
        int i = 2 % 2;
        int step = flowCounter + 21;
        flowSeed = step % 128;
        int parity = step % 2;
        // Called first so that the parent's fields are present before the three arrays are added.
        // A key the parent already wrote would be overwritten by a later put.
        JSONObject json = super.toJson();
        byte shift = (byte) (36 - (byte) KeyEvent.getModifierMetaStateMask());
        int length = TextUtils.indexOf("", '0', 0, 0) + 16;
        Object[] out = new Object[1];
        decode("", shift, length, out);
        // The first array holds items. Each key string is decoded again on every call to toJson
        // and is not cached.
        JSONObject put = json.put(((String) out[0]).intern(), toJsonArrayRaw(items));
        byte shift1 = (byte) (KeyEvent.keyCodeFromString("") + 117);
        int length1 = 21 - View.MeasureSpec.getMode(0);
        Object[] out1 = new Object[1];
        decode("",
                shift1, length1, out1);
        // The second array holds extraItems under a second decoded key.
        JSONObject put2 = put.put(((String) out1[0]).intern(), toJsonArrayRaw(extraItems));
        byte shift2 = (byte) (55 - android.text.AndroidCharacter.getMirror('0'));
        int length2 = android.os.Process.getGidForName("") + 25;
        Object[] out2 = new Object[1];
        decode("",
                shift2, length2, out2);
        // The third array holds otherItems; the order of the puts matches the declaration order of
        // the fields.
        JSONObject put3 = put2.put(((String) out2[0]).intern(), toJsonArrayRaw(otherItems));
        int nextStep = flowSeed + 103;
        flowCounter = nextStep % 128;
        if (nextStep % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return put3;
    }

    // Decodes a string by digraph substitution over the alphabet table, then XORs each char.
    private static void decode(String encoded, byte shift, int length, Object[] out) {
        try {
            int i = 2 % 2;
            Object source;
            // A null input is passed through as a null array rather than converted, so input may
            // be null from here on.
            if (encoded != null) {
                source = encoded.toCharArray();
                int step = shuffleSeed + 95;
                shuffleCounter = step % 128;
                int parity = step % 2;
            } else {
                source = encoded;
            }
            char[] input = (char[]) source;
            // CipherState carries the current pair position, the two characters and their rows and
            // columns between this method and the reflected helpers, which receive it as
            // arguments.
            CipherState state = new CipherState();
            char[] alphabet = CardComponent2.alphabet;
            Throwable failure;
            // Any helper failure stores the throwable in failure and breaks out of this block,
            // which skips straight to the rethrow after it.
            decoding: {
                if (alphabet != null) {
                    int step = shuffleSeed + 25;
                    shuffleCounter = step % 128;
                    int parity = step % 2;
                    int tableLength = alphabet.length;
                    char[] mapped = new char[tableLength];
                    for (int index = 0; index < tableLength; index++) {
                        char current = alphabet[index];
                        char mappedChar;
                        try {
                            Object[] args = {(int) current};
                            // The helper Method is looked up once and cached under a fixed key.
                            // The keyChar lookup below uses the same key, so both share one
                            // Method.
                            Object method = DynamicLoader.methodCache.get(-1835725629);
                            if (method == null) {
                                Class loaderClass = (Class) DynamicLoader.loadClass((char) (10693
                                        - (ViewConfiguration.getTapTimeout() >> 16)), View.MeasureSpec.getMode(0) + 236,
                                        View.resolveSize(0, 0) + 27);
                                byte first = (byte) 0;
                                byte second = (byte) first;
                                Object[] nameOut = new Object[1];
                                decodeName(first, second, (byte) second, nameOut);
                                method = loaderClass.getMethod((String) nameOut[0], int.class);
                                DynamicLoader.methodCache.put(-1835725629, method);
                            }
                            mappedChar = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break decoding;
                        }
                        mapped[index] = mappedChar;
                    }
                    // Only the local variable is replaced; the grid lookups below read the mapped
                    // copy.
                    alphabet = mapped;
                }
                char keyChar = CardComponent2.keyChar;
                char gridWidth;
                try {
                    Object[] args = {(int) keyChar};
                    // The same single-argument helper turns keyChar into the grid width.
                    Object method = DynamicLoader.methodCache.get(-1835725629);
                    if (method == null) {
                        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                        Class loaderClass = (Class) DynamicLoader.loadClass((char) (10694
                                - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1)),
                                (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 235,
                                27 - (ViewConfiguration.getFadingEdgeLength() >> 16));
                        byte first = (byte) 0;
                        byte second = (byte) first;
                        Object[] nameOut = new Object[1];
                        decodeName(first, second, (byte) second, nameOut);
                        method = loaderClass.getMethod((String) nameOut[0], int.class);
                        DynamicLoader.methodCache.put(-1835725629, method);
                    }
                    gridWidth = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break decoding;
                }
                // For an odd length the last character is only shifted, and the rest are handled
                // in pairs. For example, length 21 gives pairedLength 20, and result[20] is
                // input[20] minus shift.
                char[] result = new char[length];
                int pairedLength;
                if (length % 2 != 0) {
                    pairedLength = length - 1;
                    result[pairedLength] = (char) (input[pairedLength] - shift);
                } else {
                    pairedLength = length;
                }
                // A paired length below 2 skips the pair loop entirely, so only the shifted tail
                // and the XOR pass below apply.
                if (pairedLength > 1) {
                    state.position = 0;
                    while (state.position < pairedLength) {
                        int step = shuffleCounter + 121;
                        shuffleSeed = step % 128;
                        int parity = step % 2;
                        state.firstChar = input[state.position];
                        state.secondChar = input[state.position + 1];
                        // A pair of identical characters is not looked up in the grid; each
                        // character is offset by shift instead.
                        if (state.firstChar == state.secondChar) {
                            int branchStep = shuffleCounter + 15;
                            shuffleSeed = branchStep % 128;
                            if (branchStep % 2 == 0) {
                                result[state.position] = (char) (state.firstChar / shift);
                                result[state.position % 1] = (char) (state.secondChar - shift);
                            } else {
                                result[state.position] = (char) (state.firstChar - shift);
                                result[state.position + 1] = (char) (state.secondChar - shift);
                            }
                        } else {
                            int columnValue;
                            try {
                                Object[] args = new Object[13];
                                args[12] = state;
                                args[11] = (int) gridWidth;
                                args[10] = state;
                                args[9] = state;
                                args[8] = (int) gridWidth;
                                args[7] = state;
                                args[6] = state;
                                args[5] = (int) gridWidth;
                                args[4] = state;
                                args[3] = state;
                                args[2] = (int) gridWidth;
                                args[1] = state;
                                args[0] = state;
                                Object method = DynamicLoader.methodCache.get(1876206984);
                                if (method == null) {
                                    Class loaderClass = (Class) DynamicLoader.loadClass((char) (36303
                                            - (ViewConfiguration.getEdgeSlop() >> 16)),
                                            898 - (ViewConfiguration.getEdgeSlop() >> 16),
                                            10 - TextUtils.getOffsetAfter("", 0));
                                    byte first = (byte) 0;
                                    byte second = (byte) first;
                                    Object[] nameOut = new Object[1];
                                    decodeName(first, second, (byte) (second + 1), nameOut);
                                    method = loaderClass.getMethod((String) nameOut[0], Object.class, Object.class, int.class,
                                            Object.class, Object.class, int.class, Object.class, Object.class,
                                            int.class, Object.class, Object.class, int.class, Object.class);
                                    DynamicLoader.methodCache.put(1876206984, method);
                                }
                                // The helper receives the shared state and the width. Its return
                                // value is compared with state.secondColumn, and the row and
                                // column fields read below are those left in state after this
                                // call.
                                columnValue = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break decoding;
                            }
                            // When the two characters share a column, the helper supplies the
                            // first index. The second index is row times width plus column.
                            if (columnValue == state.secondColumn) {
                                int firstIndex;
                                try {
                                    Object[] args = new Object[11];
                                    args[10] = state;
                                    args[9] = (int) gridWidth;
                                    args[8] = state;
                                    args[7] = (int) gridWidth;
                                    args[6] = (int) gridWidth;
                                    args[5] = state;
                                    args[4] = state;
                                    args[3] = (int) gridWidth;
                                    args[2] = (int) gridWidth;
                                    args[1] = state;
                                    args[0] = state;
                                    Object method = DynamicLoader.methodCache.get(2014380263);
                                    if (method == null) {
                                        char seedChar = (char) (23951 - View.MeasureSpec.getMode(0));
                                        int classIndex = 155 - Color.red(0);
                                        float pointLength = android.graphics.PointF.length(0.0F, 0.0F);
                                        method = ((Class) DynamicLoader.loadClass(seedChar, classIndex,
                                                (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 23))
                                                .getMethod("", Object.class, Object.class, int.class, int.class,
                                                Object.class, Object.class, int.class, int.class, Object.class,
                                                int.class, Object.class);
                                        DynamicLoader.methodCache.put(2014380263, method);
                                    }
                                    firstIndex = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable thrown) {
                                    failure = thrown;
                                    break decoding;
                                }
                                int secondIndex = state.secondRow * gridWidth + state.secondColumn;
                                result[state.position] = alphabet[firstIndex];
                                result[state.position + 1] = alphabet[secondIndex];
                            } else if (state.firstRow == state.secondRow) {
                                int rowStep = shuffleCounter + 31;
                                shuffleSeed = rowStep % 128;
                                int rowParity = rowStep % 2;
                                state.firstColumn = (state.firstColumn + gridWidth - 1) % gridWidth;
                                state.secondColumn = (state.secondColumn + gridWidth - 1) % gridWidth;
                                int firstIndex = state.firstRow * gridWidth + state.firstColumn;
                                int secondIndex = state.secondRow * gridWidth + state.secondColumn;
                                result[state.position] = alphabet[firstIndex];
                                result[state.position + 1] = alphabet[secondIndex];
                            } else {
                                int firstIndex = state.firstRow * gridWidth + state.secondColumn;
                                int secondIndex = state.secondRow * gridWidth + state.firstColumn;
                                result[state.position] = alphabet[firstIndex];
                                result[state.position + 1] = alphabet[secondIndex];
                            }
                        }
                        state.position += 2;
                        int endStep = shuffleCounter + 87;
                        shuffleSeed = endStep % 128;
                        int endParity = endStep % 2;
                    }
                }
                // The XOR runs over all length characters, including an odd tail character, and
                // only after the pair substitution.
                for (int index = 0; index < length; index++) {
                    int step = shuffleSeed + 11;
                    shuffleCounter = step % 128;
                    int parity = step % 2;
                    result[index] ^= 0x359a;
                }
                out[0] = new String(result);
                return;
            }
            // Method.invoke wraps a helper's own exception in InvocationTargetException, so the
            // cause is thrown when there is one, and the wrapper only when there is none.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            // rethrow lets checked throwables leave this method without a throws clause.
            throw rethrow(undeclared);
        }
    }

    /**
     * Must run before decode, which reads both keyChar and alphabet.
     */
    static void initDecodeTable() {
        keyChar = '\ud9c0';
        alphabet = new char[]{};
    }

    // Builds a method name from the name byte table.
    private static void decodeName(int offset, short count, int seed, Object[] out) {
        byte[] table = nameBytes;
        int value = seed * 4 + 101;
        int index = 3 - offset * 2;
        int last = count * 3;
        byte[] result = new byte[last + 1];
        int position;
        // When there is no table, the starting index is added to the value before the first byte
        // is written.
        if (table == null) {
            position = 0;
            value = index + value;
        } else {
            position = 0;
        }
        while (true) {
            index++;
            result[position] = (byte) value;
            if (position == last) {
                // The hibyte constructor makes each char 0x00 in the high byte and the byte value
                // masked to 0xff in the low byte, so negative bytes become chars 128 to 255.
                out[0] = new String(result, 0);
                return;
            }
            position++;
            value = table[index] + value;
        }
    }

    /**
     * Must run before decodeName, which reads nameBytes directly.
     */
    static void initNameBytes() {
        nameBytes = new byte[]{};
        nameSeed = 44;
    }

    /**
     * The cast to T is erased at runtime, so the original throwable propagates unchanged. The
     * RuntimeException return type lets callers write throw rethrow(...) to satisfy flow analysis.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

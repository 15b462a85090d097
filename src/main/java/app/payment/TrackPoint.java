/*
 * Holds one tracked event (a label, a numeric type, a category, a timestamp and a duration) and
 * converts it to and from a JSONObject on top of the JsonModel base. The five JSON field names are
 * not written as literals. decryptString rebuilds each one at run time from a static character
 * table: once in the static initializer for the key constants, and again on every toJson and
 * fromJson call. decryptString relies on methods found by reflection and cached in
 * ReflectionCache.methods under fixed integer ids, and decodeMethodName builds their names from
 * keyBytes. Accessors and the JSON methods also move shared static counters that are kept modulo
 * 128.
 */
package app.payment;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

import org.json.JSONException;
import org.json.JSONObject;

public class TrackPoint extends JsonModel {
    /**
     * Byte source for decodeMethodName, which adds successive entries to a running value; initKeys
     * assigns it.
     */
    private static byte[] keyBytes;
    private static int keySeed;
    /**
     * Table that decryptString maps character by character through a reflected method before
     * copying out the requested slice; initCharTable assigns it.
     */
    private static char[] charTable;
    /**
     * stateA and stateB are only touched inside decryptString's loops, where each one is set to
     * the other plus a constant, modulo 128.
     */
    private static int stateA;
    private static int stateB;
    /**
     * stateCounter and stateIndex are rewritten alternately by the accessors; after the first
     * update each lies in 0..127 because it comes from a non-negative sum taken modulo 128.
     */
    private static int stateCounter;
    private static int stateIndex;
    /**
     * Interned names produced once by decryptString in the static block, so later equal strings
     * can share the same instance.
     */
    private static final String typeKey;
    private static final String labelKey;
    private static final String categoryKey;
    private static final String timestampKey;
    private static final String durationKey;
    private String label;
    private int type;
    private String category;
    private long timestamp;
    private long duration;

    static {
        // initKeys and initCharTable must run before any decryptString call, because decryptString
        // reads charTable and its reflected lookups call decodeMethodName, which reads keyBytes.
        initKeys();
        stateA = 0;
        stateB = 1;
        stateCounter = 0;
        stateIndex = 1;
        initCharTable();
        // Each name is decoded into a one-slot output array and then interned; only the fifth,
        // durationKey, is built with the reversal flag set.
        int[] __ldat0 = new int[]{};
        Object[] __pout0 = new Object[1];
        decryptString(__ldat0, false, "", __pout0);
        typeKey = ((String) __pout0[0]).intern();
        int[] __ldat1 = new int[]{};
        Object[] __pout1 = new Object[1];
        decryptString(__ldat1, false, "", __pout1);
        labelKey = ((String) __pout1[0]).intern();
        int[] __ldat2 = new int[]{};
        Object[] __pout2 = new Object[1];
        decryptString(__ldat2, false, "", __pout2);
        categoryKey = ((String) __pout2[0]).intern();
        int[] __ldat3 = new int[]{};
        Object[] __pout3 = new Object[1];
        decryptString(__ldat3, false, "", __pout3);
        timestampKey = ((String) __pout3[0]).intern();
        int[] __ldat4 = new int[]{};
        Object[] __pout4 = new Object[1];
        decryptString(__ldat4, true, "", __pout4);
        durationKey = ((String) __pout4[0]).intern();
        int counter = stateCounter + 25;
        stateIndex = counter % 128;
        if (counter % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * Stores the arguments unchanged with no checks, so a null label or category is kept as null.
     */
    public TrackPoint(String label, int type, String category, long timestamp, long duration) {
        super();
        this.label = label;
        this.type = type;
        this.category = category;
        this.timestamp = timestamp;
        this.duration = duration;
    }

    public void setTimestamp(long timestamp) {
        // Only this.timestamp changes state for the object; the surrounding arithmetic just moves
        // the shared static counters.
        int index = stateIndex;
        int counter = index + 95;
        stateCounter = counter % 128;
        this.timestamp = timestamp;
        if (counter % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        index += 101;
        stateCounter = index % 128;
        if (index % 2 != 0) {
            int unused = 53 / 0;
        }
    }

    public void setLabel(String label) {
        // Counter trace: with stateIndex 1, counter is 6 so stateCounter becomes 6, then counter2
        // is 75 and stateIndex becomes 75.
        int counter = stateIndex + 5;
        int next = stateCounter = counter % 128;
        this.label = label;
        int counter2 = next + 69;
        stateIndex = counter2 % 128;
        if (counter2 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    public void setType(int type) {
        // Both sums start from the same stateCounter read, so the second write to stateIndex
        // replaces the first.
        int current = stateCounter;
        int counter = current + 109;
        stateIndex = counter % 128;
        this.type = type;
        int counter2 = current + 43;
        stateIndex = counter2 % 128;
        if (counter2 % 2 == 0) {
            int unused = 90 / 0;
        }
    }

    public void setCategory(String category) {
        int current = stateCounter;
        int counter = current + 49;
        stateIndex = counter % 128;
        this.category = category;
        int counter2 = current + 51;
        stateIndex = counter2 % 128;
        if (counter2 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    public void setDuration(long duration) {
        // Like setType, the second stateIndex write replaces the first one; only the duration
        // assignment matters to the object.
        int current = stateCounter;
        int counter = current + 13;
        stateIndex = counter % 128;
        this.duration = duration;
        int counter2 = current + 9;
        stateIndex = counter2 % 128;
    }

    public String getLabel() {
        int counter = stateIndex + 95;
        stateCounter = counter % 128;
        if (counter % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return label;
    }

    public int getType() {
        int counter = stateCounter + 55;
        stateIndex = counter % 128;
        if (counter % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return type;
    }

    /**
     * The field is read before the second counter update, so the value returned is the one present
     * on entry.
     */
    public String getCategory() {
        int counter = stateIndex + 105;
        int next = stateCounter = counter % 128;
        String value = category;
        int counter2 = next + 35;
        stateIndex = counter2 % 128;
        return value;
    }

    public long getTimestamp() {
        int counter = stateCounter + 75;
        stateIndex = counter % 128;
        long value;
        if (counter % 2 == 0) {
            value = timestamp;
            int unused = 64 / 0;
        } else {
            value = timestamp;
        }
        return value;
    }

    public long getDuration() {
        int counter = stateCounter + 27;
        int next = stateIndex = counter % 128;
        long value = duration;
        int counter2 = next + 113;
        stateCounter = counter2 % 128;
        if (counter2 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return value;
    }

    @Override
    public JSONObject toJson() throws JSONException {
        int counter = stateIndex + 29;
        stateCounter = counter % 128;
        // Calls the base serializer first so that its fields appear in the same object, then adds
        // the five fields under freshly rebuilt names.
        JSONObject jsonObject = super.toJson();
        int[] __ldat5 = new int[]{};
        Object[] __pout5 = new Object[1];
        decryptString(__ldat5, true, "", __pout5);
        // With org.json, put with a null value removes that mapping, so a null label or category
        // produces no entry rather than a JSON null.
        jsonObject.put(((String) __pout5[0]).intern(), label);
        int[] __ldat6 = new int[]{};
        Object[] __pout6 = new Object[1];
        decryptString(__ldat6, false, "", __pout6);
        jsonObject.put(((String) __pout6[0]).intern(), type);
        int[] __ldat7 = new int[]{};
        Object[] __pout7 = new Object[1];
        decryptString(__ldat7, false, "", __pout7);
        jsonObject.put(((String) __pout7[0]).intern(), category);
        int[] __ldat8 = new int[]{};
        Object[] __pout8 = new Object[1];
        decryptString(__ldat8, false, "", __pout8);
        jsonObject.put(((String) __pout8[0]).intern(), timestamp);
        int[] __ldat9 = new int[]{};
        Object[] __pout9 = new Object[1];
        decryptString(__ldat9, false, "", __pout9);
        jsonObject.put(((String) __pout9[0]).intern(), duration);
        int counter2 = stateCounter + 91;
        stateIndex = counter2 % 128;
        return jsonObject;
    }

    @Override
    public JsonModel fromJson(JSONObject jsonObject) throws JSONException {
        int counter = stateCounter + 95;
        stateIndex = counter % 128;
        // Lets the base class read the object first; the getStringValue, getInt and getLong
        // helpers used below come from JsonModel.
        super.fromJson(jsonObject);
        int[] __ldat10 = new int[]{};
        Object[] __pout10 = new Object[1];
        decryptString(__ldat10, true, "", __pout10);
        label = getStringValue(((String) __pout10[0]).intern());
        int[] __ldat11 = new int[]{};
        Object[] __pout11 = new Object[1];
        decryptString(__ldat11, false, "", __pout11);
        // The name is rebuilt on each call, exactly as in toJson, so the keys written and read
        // always go through the same decryptString arguments.
        type = getInt(((String) __pout11[0]).intern(), false);
        int[] __ldat12 = new int[]{};
        Object[] __pout12 = new Object[1];
        decryptString(__ldat12, false, "", __pout12);
        category = getStringValue(((String) __pout12[0]).intern());
        int[] __ldat13 = new int[]{};
        Object[] __pout13 = new Object[1];
        decryptString(__ldat13, false, "", __pout13);
        timestamp = getLong(((String) __pout13[0]).intern(), false);
        int[] __ldat14 = new int[]{};
        Object[] __pout14 = new Object[1];
        decryptString(__ldat14, false, "", __pout14);
        duration = getLong(((String) __pout14[0]).intern(), false);
        int counter2 = stateIndex + 33;
        stateCounter = counter2 % 128;
        // Returns this so the call can be chained on the same instance.
        return this;
    }

    // Rebuilds a string from the character table: key holds offset, length, shift and rotation.
    private static void decryptString(int[] key, boolean useXor, String xorKey, Object[] output) {
        // Steps run in a fixed order: map the table, copy the slice, run the optional pairwise
        // pass, rotate, reverse, then subtract the shift; changing the order changes the output.
        try {
            // A null xorKey leaves xorKeyBytes null, which skips the pairwise pass below.
            byte[] xorKeyBytes = xorKey != null ? xorKey.getBytes("") : null;
            IndexHolder holder = new IndexHolder();
            int offset = key[0];
            int keyLength = key[1];
            int shift = key[2];
            int printable = key[3];
            char[] patch = charTable;
            if (patch != null) {
                int patchLength = patch.length;
                char[] newPatch = new char[patchLength];
                for (int i = 0; i < patchLength; i++) {
                    Object[] args = {(int) patch[i]};
                    try {
                        // The reflected one-int method is cached under a fixed id, so the class
                        // load and the getMethod lookup happen only on the first character of the
                        // first call.
                        Object method = ReflectionCache.methods.get(1358085262);
                        if (method == null) {
                            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                            method = ((Class<?>) ReflectionCache.loadClass((char) ((elapsedCpuTime
                                    < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) - 1),
                                    32 - View.combineMeasuredStates(0, 0),
                                    16 - (ViewConfiguration.getKeyRepeatTimeout() >> 16))).getMethod("", int.class);
                            ReflectionCache.methods.put(1358085262, method);
                        }
                        newPatch[i] = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        // Reflection wraps failures in InvocationTargetException, so the cause is
                        // rethrown and the caller sees the original exception.
                        Throwable cause = e.getCause();
                        throw cause != null ? cause : e;
                    }
                }
                patch = newPatch;
            }
            char[] finalKey = new char[keyLength];
            // Copies key[1] characters starting at key[0]; if that range goes past the mapped
            // table, arraycopy throws.
            System.arraycopy(patch, offset, finalKey, 0, keyLength);
            // Each character is combined with the previous output character (starting at '\0') by
            // one of two reflected two-int methods, chosen by whether the xorKey byte at that
            // position equals 1; xorKeyBytes must therefore be at least keyLength long.
            if (xorKeyBytes != null) {
                char[] resultBuff = new char[keyLength];
                holder.index = 0;
                char prev = '\0';
                while (holder.index < keyLength) {
                    int counter = stateA + 115;
                    stateB = counter % 128;
                    int index = holder.index;
                    char current = finalKey[holder.index];
                    try {
                        Object[] args = new Object[2];
                        args[1] = (int) prev;
                        args[0] = (int) current;
                        Object method;
                        if (xorKeyBytes[holder.index] == 1) {
                            method = ReflectionCache.methods.get(103665002);
                            if (method == null) {
                                char classKey = (char) KeyEvent.normalizeMetaState(0);
                                long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                                Class<?> target = (Class<?>) ReflectionCache.loadClass(classKey,
                                        (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1)
                                        + 1324, 7 - TextUtils.indexOf("", '0', 0, 0));
                                byte seed = (byte) 2;
                                byte start = (byte) (seed - 2);
                                Object[] name = new Object[1];
                                decodeMethodName(seed, start, start, name);
                                method = target.getMethod((String) name[0], int.class, int.class);
                                ReflectionCache.methods.put(103665002, method);
                            }
                        } else {
                            method = ReflectionCache.methods.get(-1972867000);
                            if (method == null) {
                                Class<?> target = (Class<?>) ReflectionCache.loadClass((char) (-1
                                        - TextUtils.indexOf("", '0')), 1020 - TextUtils.lastIndexOf("", '0', 0),
                                        20 - ExpandableListView.getPackedPositionType(0L));
                                byte seed = (byte) 1;
                                byte start = (byte) (seed - 1);
                                Object[] name = new Object[1];
                                decodeMethodName(seed, start, start, name);
                                method = target.getMethod((String) name[0], int.class, int.class);
                                ReflectionCache.methods.put(-1972867000, method);
                            }
                        }
                        resultBuff[index] = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        throw cause != null ? cause : e;
                    }
                    // Feeding back the output rather than the input chains each result to every
                    // earlier one.
                    prev = resultBuff[holder.index];
                    // Advances holder.index through a reflected helper.
                    try {
                        Object[] args = new Object[2];
                        args[1] = holder;
                        args[0] = holder;
                        Object method = ReflectionCache.methods.get(-246198189);
                        if (method == null) {
                            Class<?> target = (Class<?>) ReflectionCache.loadClass((char) TextUtils.indexOf("",
                                    "", 0), -16776204 - Color.rgb(0, 0, 0),
                                    (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 9);
                            byte seed = (byte) 0;
                            byte start = (byte) seed;
                            Object[] name = new Object[1];
                            decodeMethodName(seed, start, start, name);
                            method = target.getMethod((String) name[0], Object.class, Object.class);
                            ReflectionCache.methods.put(-246198189, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        throw cause != null ? cause : e;
                    }
                }
                finalKey = resultBuff;
            }
            // Rotation example: for keyLength 5, printable 2 and "abcde", split is 3, the first
            // two characters move to positions 3 and 4, and the remaining three move to the front,
            // giving "cdeab".
            if (printable > 0) {
                int counter = stateB + 117;
                stateA = counter % 128;
                patch = new char[keyLength];
                System.arraycopy(finalKey, 0, patch, 0, keyLength);
                int split = keyLength - printable;
                System.arraycopy(patch, 0, finalKey, split, printable);
                System.arraycopy(patch, printable, finalKey, 0, split);
            }
            // Despite its name, this flag reverses the characters; for example, "cdeab" becomes
            // "baedc".
            if (useXor) {
                patch = new char[keyLength];
                for (holder.index = 0; holder.index < keyLength; holder.index++) {
                    int counter = stateA + 15;
                    stateB = counter % 128;
                    patch[holder.index] = finalKey[keyLength - holder.index - 1];
                }
                finalKey = patch;
            }
            if (shift > 0) {
                for (holder.index = 0; holder.index < keyLength; holder.index++) {
                    // Subtracts key[2] from each character, so 'e' (101) with shift 4 becomes 'a'
                    // (97); a character below the shift wraps modulo 65536 because of the char
                    // cast.
                    finalKey[holder.index] = (char) (finalKey[holder.index] - key[2]);
                }
            }
            output[0] = new String(finalKey);
        } catch (Throwable throwable) {
            // rethrow lets any Throwable, checked or not, leave this method without a throws
            // clause.
            throw rethrow(throwable);
        }
    }

    /**
     * Called from the static block before the first decryptString call.
     */
    static void initCharTable() {
        charTable = new char[]{};
    }

    // Builds a reflected method name from the key bytes.
    private static void decodeMethodName(byte seed, int start, short count, Object[] output) {
        // In every call shown, start and count are 0, so position is 4, decoded has one byte, last
        // is 0, and the loop stores seed + 97 and returns without reading keyBytes.
        int position = 4 - start * 4;
        int doubled = count * 2;
        int value = seed + 97;
        byte[] source = keyBytes;
        // The length is 1 - 2·count, so a count of -n gives 2n + 1 bytes and last = 2n; each byte
        // after the first adds the next keyBytes entry to the running value.
        byte[] decoded = new byte[1 - doubled];
        int last = 0 - doubled;
        int i = 0;
        if (source == null) {
            value = last + position;
            position++;
        }
        while (true) {
            decoded[i] = (byte) value;
            if (i == last) {
                // The two-argument byte constructor uses 0 as the high byte, so each char equals
                // its byte taken as 0..255.
                output[0] = new String(decoded, 0);
                return;
            }
            i++;
            value += source[position];
            position++;
        }
    }

    /**
     * Supplies keyBytes for decodeMethodName; the static block calls this first.
     */
    static void initKeys() {
        keyBytes = new byte[]{};
        keySeed = 152;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

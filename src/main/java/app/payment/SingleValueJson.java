/*
 * Adds one string value to the JSONObject built by the superclass's toJson, under a key name
 * computed at run time by decode. The static initializer sets the name table and key material
 * first, then computes the name once into key. decode runs two passes over a long buffer. The
 * first pass reads a char from keyChars at offset plus the position, and passes it through two
 * reflective helpers, one that expands it and one that combines it with the position, keyLong and
 * the seed char. The second pass narrows each stored long to a char. A third helper, given the
 * shared cursor, moves through both passes, since this code never increments cursor.index itself.
 */
package app.payment;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

import org.json.JSONException;
import org.json.JSONObject;

public class SingleValueJson extends JsonModel {
    /**
     * Interned name computed in the static initializer. toJson computes its own copy and does not
     * read this field.
     */
    private static final String key;
    /**
     * The string that toJson places under the computed key. It is read and written through
     * getValue and setValue.
     */
    private String value;

    private static int decodeStep;
    private static int decodeSeed;
    private static int callStep;
    private static int callSeed;
    private static byte[] nameBytes = null;
    private static int nameSeed = 0;
    /**
     * Source chars that decode reads from offset onward, one per output char.
     */
    private static char[] keyChars;
    /**
     * Passed unchanged as the third argument of the combining helper on every position.
     */
    private static long keyLong;

    static {
        // Runs before decode because decodeName reads nameBytes. initKeys likewise must precede
        // decode, which reads keyChars and keyLong.
        initNameBytes();
        decodeStep = 0;
        decodeSeed = 1;
        callStep = 0;
        callSeed = 1;
        initKeys();
        // These three values are decode's start offset into keyChars, its output length, and its
        // seed.
        int capsMode = TextUtils.getCapsMode("", 0, 0);
        int length = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 5;
        char seedChar = (char) (Color.red(0) + 59170);
        Object[] name = new Object[1];
        decode(capsMode, length, seedChar, name);
        // Interning makes equal names share one String instance.
        key = ((String) name[0]).intern();
        int step = callSeed + 5;
        callStep = step % 128;
        int parity = step % 2;
    }

    public SingleValueJson(String value) {
        super();
        this.value = value;
    }

    /**
     * Returns the stored reference as is, null included, and advances the step counter.
     */
    public String getValue() {
        int zero = 2 % 2;
        int step = callSeed + 95;
        callStep = step % 128;
        if (step % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return this.value;
    }

    /**
     * Stores the reference without copying it. Null is accepted and makes toJson drop the key.
     */
    public void setValue(String value) {
        int zero = 2 % 2;
        int seed = callSeed;
        int step = seed + 31;
        callStep = step % 128;
        if (step % 2 != 0) {
            this.value = value;
            throw null;
        }
        this.value = value;
        seed += 69;
        callStep = seed % 128;
        int parity = seed % 2;
    }

    /**
     * Builds on super.toJson(), so any entries the superclass adds stay in the same object. A
     * superclass entry with the same name is replaced by put, and a null value removes it.
     */
    @Override
    public JSONObject toJson() throws JSONException {
        int zero = 2 % 2;
        int step = callSeed + 117;
        callStep = step % 128;
        int parity = step % 2;
        JSONObject result = super.toJson();
        // Start offset, length and seed for the name. These must equal the static initializer's
        // three values for toJson to produce the same name that key holds.
        int start = Drawable.resolveOpacity(0, 0);
        int length = TextUtils.getOffsetAfter("", 0) + 5;
        char seedChar = (char) (59170 - View.resolveSizeAndState(0, 0, 0));
        Object[] name = new Object[1];
        decode(start, length, seedChar, name);
        // put returns the object it was called on, so result2 is the superclass's JSONObject.
        JSONObject result2 = result.put(((String) name[0]).intern(), this.value);
        int endStep = callSeed + 7;
        callStep = endStep % 128;
        if (endStep % 2 != 0) {
            int fail = 18 / 0;
        }
        return result2;
    }

    // Decodes an obfuscated string from keyChars; helper methods are resolved reflectively and cached in ReflectionCache.
    private static void decode(int offset, int length, char seed, Object[] out) {
        // Everything is wrapped so that any Throwable, checked or not, leaves through sneakyThrow
        // with its type unchanged.
        try {
            int zero = 2 % 2;
            // The helpers read and move cursor.index. It is the only position state in both
            // passes.
            CipherState cursor = new CipherState();
            // One long per output char, filled by the first pass and narrowed by the second.
            long[] values = new long[length];
            cursor.index = 0;
            int step = decodeStep + 61;
            decodeSeed = step % 128;
            int parity = step % 2;
            Throwable failure;
            while (true) {
                // When the first pass reaches length, the cursor is reset to 0 and the second pass
                // begins.
                if (cursor.index >= length) {
                    char[] chars = new char[length];
                    cursor.index = 0;
                    while (true) {
                        if (cursor.index >= length) {
                            String s = new String(chars);
                            int endStep = decodeSeed + 25;
                            decodeStep = endStep % 128;
                            int endParity = endStep % 2;
                            out[0] = s;
                            return;
                        }
                        int copyStep = decodeStep + 117;
                        decodeSeed = copyStep % 128;
                        int copyParity = copyStep % 2;
                        // The narrowing cast keeps only the low 16 bits. For example, 65601
                        // (0x10041) becomes 65.
                        chars[cursor.index] = (char) (int) values[cursor.index];
                        try {
                            // The advancing helper receives the cursor in both argument slots. Its
                            // id is the same at every call site, so whichever site misses first
                            // fills the cache entry for all of them.
                            Object[] args = new Object[2];
                            args[1] = cursor;
                            args[0] = cursor;
                            Object method = ReflectionCache.methods.get(-1551388014);
                            if (method == null) {
                                char classSeed = (char) (Color.green(0) + 28633);
                                int classOffset = TextUtils.getOffsetAfter("", 0) + 992;
                                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                Class owner = (Class) ReflectionCache.loadClass(classSeed, classOffset,
                                        (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 9);
                                byte base = (byte) 0;
                                byte count = (byte) base;
                                Object[] name = new Object[1];
                                decodeName(base, count, (byte) count, name);
                                method = owner.getMethod((String) name[0], Object.class, Object.class);
                                ReflectionCache.methods.put(-1551388014, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            // This break leaves only the second-pass loop. The break after it then
                            // exits the outer loop to the rethrow code. A normal finish returns
                            // from inside instead.
                            break;
                        }
                    }
                    break;
                }
                // The parity of the counter chooses between two bodies. Both call the same three
                // helpers under the same cache ids, but they pass different platform expressions
                // to loadClass.
                int loopStep = decodeSeed + 61;
                decodeStep = loopStep % 128;
                if (loopStep % 2 != 0) {
                    int index = cursor.index;
                    char keyChar = keyChars[offset / cursor.index];
                    long expanded;
                    try {
                        Object[] args = {(int) keyChar};
                        Object method = ReflectionCache.methods.get(-1125300649);
                        if (method == null) {
                            Class owner = (Class) ReflectionCache.loadClass((char) ((ViewConfiguration.getFadingEdgeLength()
                                    >> 16) + 30053), 1527 - Color.red(0),
                                    9 - android.graphics.ImageFormat.getBitsPerPixel(0));
                            byte nameLength = (byte) nameBytes.length;
                            Object[] name = new Object[1];
                            decodeName((byte) 0, nameLength, (byte) (nameLength - 4), name);
                            method = owner.getMethod((String) name[0], int.class);
                            ReflectionCache.methods.put(-1125300649, method);
                        }
                        // The expanding helper turns the key char into a long.
                        expanded = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break;
                    }
                    // The position, keyLong and seed are combined with the expanded value. The
                    // result is stored at index, which is captured before any helper call so the
                    // slot still matches the position even though the helpers move the cursor.
                    long position = cursor.index;
                    long cipherKey = keyLong;
                    long encoded;
                    try {
                        Object[] args = new Object[4];
                        args[3] = (int) seed;
                        args[2] = cipherKey;
                        args[1] = position;
                        args[0] = expanded;
                        Object method = ReflectionCache.methods.get(422317177);
                        if (method == null) {
                            Class owner = (Class) ReflectionCache.loadClass((char) (61485
                                    - Color.green(0)), 642 - (android.os.Process.myTid() >> 22),
                                    42 - (ViewConfiguration.getTapTimeout() >> 16));
                            byte base = (byte) 0;
                            byte count = (byte) (base + 3);
                            Object[] name = new Object[1];
                            decodeName(base, count, (byte) (count - 3), name);
                            method = owner.getMethod((String) name[0], long.class, long.class, long.class, int.class);
                            ReflectionCache.methods.put(422317177, method);
                        }
                        encoded = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break;
                    }
                    values[index] = encoded;
                    try {
                        Object[] args = new Object[2];
                        args[1] = cursor;
                        args[0] = cursor;
                        Object method = ReflectionCache.methods.get(-1551388014);
                        if (method == null) {
                            char classSeed = (char) (ExpandableListView.getPackedPositionChild(0L) + 28634);
                            int classOffset = View.getDefaultSize(0, 0) + 992;
                            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                            Class owner = (Class) ReflectionCache.loadClass(classSeed, classOffset,
                                    9 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1));
                            byte base = (byte) 0;
                            byte count = (byte) base;
                            Object[] name = new Object[1];
                            decodeName(base, count, (byte) count, name);
                            method = owner.getMethod((String) name[0], Object.class, Object.class);
                            ReflectionCache.methods.put(-1551388014, method);
                        }
                        ((Method) method).invoke(null, args);
                        // continue re-enters the outer loop, which rechecks cursor.index against
                        // length.
                        continue;
                    } catch (Throwable thrown) {
                        failure = thrown;
                    }
                } else {
                    // The position is captured before any helper runs, because the advancing
                    // helper changes cursor.index.
                    int index = cursor.index;
                    // For each position i, the chars read are keyChars[offset + i]. For example,
                    // offset 0 and length 5 read indices 0 to 4.
                    char keyChar = keyChars[offset + cursor.index];
                    long expanded;
                    try {
                        Object[] args = {(int) keyChar};
                        Object method = ReflectionCache.methods.get(-1125300649);
                        if (method == null) {
                            Class owner = (Class) ReflectionCache.loadClass((char) (30053
                                    - TextUtils.indexOf("", "")), 1527 - Color.argb(0, 0, 0, 0),
                                    TextUtils.lastIndexOf("", '0') + 11);
                            byte nameLength = (byte) nameBytes.length;
                            Object[] name = new Object[1];
                            decodeName((byte) 0, nameLength, (byte) (nameLength - 4), name);
                            method = owner.getMethod((String) name[0], int.class);
                            ReflectionCache.methods.put(-1125300649, method);
                        }
                        expanded = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break;
                    }
                    long position = cursor.index;
                    long cipherKey = keyLong;
                    long encoded;
                    try {
                        Object[] args = new Object[4];
                        args[3] = (int) seed;
                        args[2] = cipherKey;
                        args[1] = position;
                        args[0] = expanded;
                        Object method = ReflectionCache.methods.get(422317177);
                        if (method == null) {
                            Class owner = (Class) ReflectionCache.loadClass((char) (61484
                                    - TextUtils.lastIndexOf("", '0', 0, 0)), TextUtils.lastIndexOf("", '0', 0) + 643,
                                    Color.rgb(0, 0, 0) + 16777258);
                            byte base = (byte) 0;
                            byte count = (byte) (base + 3);
                            Object[] name = new Object[1];
                            decodeName(base, count, (byte) (count - 3), name);
                            method = owner.getMethod((String) name[0], long.class, long.class, long.class, int.class);
                            ReflectionCache.methods.put(422317177, method);
                        }
                        encoded = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break;
                    }
                    values[index] = encoded;
                    try {
                        Object[] args = new Object[2];
                        args[1] = cursor;
                        args[0] = cursor;
                        Object method = ReflectionCache.methods.get(-1551388014);
                        if (method == null) {
                            Class owner = (Class) ReflectionCache.loadClass((char) (View.resolveSizeAndState(0,
                                    0, 0) + 28633), (ViewConfiguration.getLongPressTimeout() >> 16) + 992,
                                    (android.os.Process.myTid() >> 22) + 10);
                            byte base = (byte) 0;
                            byte count = (byte) base;
                            Object[] name = new Object[1];
                            decodeName(base, count, (byte) count, name);
                            method = owner.getMethod((String) name[0], Object.class, Object.class);
                            ReflectionCache.methods.put(-1551388014, method);
                        }
                        ((Method) method).invoke(null, args);
                        continue;
                    } catch (Throwable thrown) {
                        failure = thrown;
                    }
                }
                // This is reached only after a helper failed, so failure is set for the rethrow
                // below.
                break;
            }
            // Method.invoke wraps a helper's exception in InvocationTargetException. Throwing
            // getCause surfaces the helper's own exception.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Reassigning either value changes every name decode produces, including the one stored in
     * key.
     */
    static void initKeys() {
        keyChars = new char[]{};
        keyLong = -9159857379481382872L;
    }

    // Builds a reflective method name from nameBytes.
    private static void decodeName(short offset, int base, int size, Object[] out) {
        int value = 73 - base * 2;
        int scaled = size * 4;
        byte[] source = nameBytes;
        int position = 4 - offset * 4;
        byte[] result = new byte[1 - scaled];
        int last = 0 - scaled;
        int index;
        if (source == null) {
            value = position++ + value;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            result[index] = (byte) value;
            int next = index + 1;
            if (index == last) {
                // String(byte[], int hibyte) builds each char as hibyte << 8 plus the unsigned
                // byte, so hibyte 0 gives chars 0 to 255.
                out[0] = new String(result, 0);
                return;
            }
            byte delta = source[position];
            position++;
            value += delta;
            index = next;
        }
    }

    /**
     * Sets the delta table for decodeName. With an empty table, only requests with size 0 read
     * nothing from it.
     */
    static void initNameBytes() {
        nameBytes = new byte[]{};
        nameSeed = 24;
    }

    /**
     * The cast to T is erased at run time, so any Throwable, checked included, propagates
     * undeclared. The return type only lets callers write "throw sneakyThrow(...)".
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

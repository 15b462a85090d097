/*
 * Builds the message of a crypto exception: getMessage joins a decoded prefix, the runtime class
 * name and a decoded suffix. decode32 turns an encoded char string into plain text in three
 * passes: it maps a char table and a key char through a method found by reflection, decodes the
 * input two chars at a time with row and column rules over that table, then XORs every char with a
 * fixed mask. decode33 builds the reflected method names from tableBytes, which the static
 * initializer fills before any decoding. Reflected methods are looked up once per integer id and
 * kept in ReflectionCache.methods, so later calls reuse them.
 */
package app.payment;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.cysafen.cbp.generic.common.model.CryptoException;

import java.lang.reflect.Method;

public class ErrorMessage extends CryptoException {

    /**
     * The message is rebuilt on each call rather than stored, so its text exists only as encoded
     * data until it is asked for.
     */
    @Override
    public String getMessage() {
        Object[] prefix = new Object[1];
        decode32("", (byte) (android.graphics.ImageFormat.getBitsPerPixel(0) + 69), 8 - KeyEvent.normalizeMetaState(0), prefix);
        // intern returns the pooled instance of the decoded text, so equal prefixes from repeated
        // calls share one String object.
        String prefixText = ((String) prefix[0]).intern();
        String name = getClass().getName();
        Object[] suffix = new Object[1];
        decode32("", (byte) (Color.green(0) + 120), 9 - (ViewConfiguration.getJumpTapTimeout() >> 16), suffix);
        // Because the class name comes from getClass(), a subclass puts its own name between the
        // same prefix and suffix.
        return prefixText + name + ((String) suffix[0]).intern();
    }

    // Decodes an encoded string of the given length into out[0].
    private static void decode32(String data, byte shift, int length, Object[] out) {
        try {
            char[] input = data == null ? null : data.toCharArray();
            DecodeState ds = new DecodeState();
                // When the table is present, each of its chars is passed through the reflected
                // method and the mapped copy replaces it for all later lookups.
                char[] table = ErrorMessage.cipherChars;
                if (table != null) {
                    char[] result = new char[table.length];
                    int idx = 0;
                    while (idx < result.length) {
                        char mapped;
                        try {
                            Object[] args = {(int) table[idx]};
                            // The same id also serves the key mapping below, so whichever step
                            // runs first does the lookup and both share the cached Method.
                            Object method = ReflectionCache.methods.get(-1835725629);
                            if (method == null) {
                                Class<?> type = (Class<?>) ReflectionCache.loadClass(
                                        (char) ((ViewConfiguration.getKeyRepeatDelay() >> 16) + 10693),
                                        236 - (ViewConfiguration.getJumpTapTimeout() >> 16),
                                        (ViewConfiguration.getLongPressTimeout() >> 16) + 27);
                                byte nameOffset = (byte) 0;
                                byte nameIndex = (byte) (nameOffset - 1);
                                Object[] name = new Object[1];
                                decode33(nameOffset, nameIndex, (byte) (nameIndex + 1), name);
                                method = type.getMethod((String) name[0], int.class);
                                ReflectionCache.methods.put(-1835725629, method);
                            }
                            mapped = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            // Method.invoke wraps any exception the target throws in
                            // InvocationTargetException; unwrapping it makes the target's own
                            // exception reach the outer catch.
                            Throwable cause = t.getCause();
                            throw cause != null ? cause : t;
                        }
                        result[idx] = mapped;
                        idx++;
                    }
                    table = result;
                }
                char key;
                try {
                    // The key char is mapped by the same reflected method as the table, and the
                    // result is the grid width used in every row and column formula below.
                    Object[] args = {(int) ErrorMessage.keyChar};
                    Object method = ReflectionCache.methods.get(-1835725629);
                    if (method == null) {
                        Class<?> type = (Class<?>) ReflectionCache.loadClass(
                                (char) (TextUtils.indexOf("", '0', 0) + 10694),
                                236 - ExpandableListView.getPackedPositionType(0L),
                                Drawable.resolveOpacity(0, 0) + 27);
                        byte nameOffset = (byte) 0;
                        byte nameIndex = (byte) (nameOffset - 1);
                        Object[] name = new Object[1];
                        decode33(nameOffset, nameIndex, (byte) (nameIndex + 1), name);
                        method = type.getMethod((String) name[0], int.class);
                        ReflectionCache.methods.put(-1835725629, method);
                    }
                    key = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    throw cause != null ? cause : t;
                }
                char[] result = new char[length];
                int idx;
                // An odd length leaves a final char with no partner; it is decoded alone by
                // subtracting shift. For length 7, index 6 is handled here and the pair loop
                // covers 0 to 5.
                if (length % 2 != 0) {
                    idx = length - 1;
                    result[idx] = (char) (input[idx] - shift);
                } else {
                    idx = length;
                }
                // With fewer than two chars before idx there is no full pair to decode, so only
                // the XOR pass below runs.
                if (idx > 1) {
                    ds.pos = 0;
                    while (ds.pos < idx) {
                        ds.charA = input[ds.pos];
                        ds.charB = input[ds.pos + 1];
                        // A pair of equal chars is decoded by subtracting shift from both, with no
                        // table lookup.
                        if (ds.charA == ds.charB) {
                            result[ds.pos] = (char) (ds.charA - shift);
                            result[ds.pos + 1] = (char) (ds.charB - shift);
                        } else {
                            int match;
                            try {
                                // The reflected call gets ds and the key; its integer result is
                                // then compared with ds.colB to pick one of three decoding rules.
                                Object[] args = {ds, ds, (int) key, ds, ds, (int) key, ds, ds, (int) key, ds, ds, (int) key, ds};
                                Object method = ReflectionCache.methods.get(1876206984);
                                if (method == null) {
                                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                    char classKey = (char) (36304
                                            - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1));
                                    int classIndex = 897 - TextUtils.lastIndexOf("", '0');
                                    long elapsedRealtime = SystemClock.elapsedRealtime();
                                    Class<?> type = (Class<?>) ReflectionCache.loadClass(classKey, classIndex,
                                            11 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1));
                                    byte nameOffset = (byte) 1;
                                    byte nameIndex = (byte) -nameOffset;
                                    Object[] name = new Object[1];
                                    decode33(nameOffset, nameIndex, (byte) (nameIndex + 1), name);
                                    method = type.getMethod((String) name[0], Object.class, Object.class, int.class,
                                            Object.class, Object.class, int.class, Object.class, Object.class,
                                            int.class, Object.class, Object.class, int.class, Object.class);
                                    ReflectionCache.methods.put(1876206984, method);
                                }
                                match = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable t) {
                                Throwable cause = t.getCause();
                                throw cause != null ? cause : t;
                            }
                            // On a match, the first index comes from a second reflected call and
                            // the second from row times key plus column. With key 5, row 2 and
                            // column 3 give index 13.
                            if (match == ds.colB) {
                                int idxA;
                                try {
                                    Object[] args = {ds, ds, (int) key, (int) key, ds, ds, (int) key, (int) key, ds, (int) key, ds};
                                    Object method = ReflectionCache.methods.get(2014380263);
                                    if (method == null) {
                                        method = ((Class<?>) ReflectionCache.loadClass(
                                                (char) (23951 - TextUtils.getOffsetAfter("", 0)),
                                                TextUtils.lastIndexOf("", '0', 0, 0) + 156,
                                                (android.os.Process.myTid() >> 22) + 23))
                                                .getMethod("", Object.class, Object.class, int.class, int.class,
                                                Object.class, Object.class, int.class, int.class, Object.class,
                                                int.class, Object.class);
                                        ReflectionCache.methods.put(2014380263, method);
                                    }
                                    idxA = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable t) {
                                    Throwable cause = t.getCause();
                                    throw cause != null ? cause : t;
                                }
                                int idxB = ds.rowB * key + ds.colB;
                                result[ds.pos] = table[idxA];
                                result[ds.pos + 1] = table[idxB];
                            } else if (ds.rowA == ds.rowB) {
                                ds.colA = (ds.colA + key - 1) % key;
                                ds.colB = (ds.colB + key - 1) % key;
                                int idxA = ds.rowA * key + ds.colA;
                                int idxB = ds.rowB * key + ds.colB;
                                result[ds.pos] = table[idxA];
                                result[ds.pos + 1] = table[idxB];
                            } else {
                                // Otherwise the two chars swap columns: each keeps its own row and
                                // takes the other's column.
                                int idxA = ds.rowA * key + ds.colB;
                                int idxB = ds.rowB * key + ds.colA;
                                result[ds.pos] = table[idxA];
                                result[ds.pos + 1] = table[idxB];
                            }
                        }
                        // The pair cursor lives in ds, so it is visible to the reflected calls
                        // that receive ds as an argument.
                        ds.pos += 2;
                    }
                }
                // The XOR runs over every char, including the odd last one and pairs decoded by
                // subtraction, so it is the final step for all positions.
                for (int i = 0; i < length; i++) {
                    result[i] ^= 0x359a;
                }
                out[0] = new String(result);
        } catch (Throwable t) {
            // rethrow throws the caught Throwable unchanged through an unchecked generic cast, so
            // checked exceptions leave this method without being declared or wrapped.
            throw rethrow(t);
        }
    }
    private static char keyChar='\uD9C1';
    private static char[] cipherChars = new char[] {
    };

    // Builds a string from the byte table into out[0].
    private static void decode33(int offset, byte index, short count, Object[] out) {
        // Output bytes are a running sum: the first is the starting key and each later one adds
        // the next byte of tableBytes, read from index + 4 onward.
        int src = index + 4;
        int key = offset * 4 + 101;
        // The output length comes only from count, as 1 - 3 * count.
        int len = 1 - count * 3;
        byte[] bytes = ErrorMessage.tableBytes;
        byte[] result = new byte[len];
        int pos = 0;
        if (bytes == null) {
            key = len + key;
        }
        while (true) {
            src++;
            int next = pos + 1;
            result[pos] = (byte) key;
            if (next == len) {
                // This String constructor takes each byte as the low eight bits of a char with
                // zero as the high byte, so every result char lies in the range 0 to 255.
                out[0] = new String(result, 0);
                return;
            }
            key += bytes[src];
            pos = next;
        }
    }

    /**
     * Stays null until initTables runs; decode33 reads it, so decoding depends on the static
     * initializer having run first.
     */
    private static byte[] tableBytes = null;
    private static int tableSize = 116;

    static void initTables() {
        tableBytes = new byte[]{
        };
    }

    static {
        // Runs once when the class loads, before getMessage can reach decode33.
        initTables();
    }

    /**
     * The unchecked cast to T lets the compiler treat the throw as unchecked. The declared
     * RuntimeException return is never produced and only lets callers write throw rethrow(t).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

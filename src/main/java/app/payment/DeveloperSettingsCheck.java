/*
 * Reports whether an integer in Settings.Global, looked up under a key decoded at runtime, is
 * nonzero. isDeveloperSettingsEnabled first decodes one string and passes it to
 * CachedValueStore.resolve. It then decodes the key and reads the setting through the Context's
 * ContentResolver. decodeString and buildString work as a pipeline: a charTable slice is mapped
 * through methods cached in ReflectionCache, then optionally rotated, reversed and shifted. Static
 * counters shared by all calls pick some branches by parity, so earlier decodes affect later ones.
 */
package app.payment;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

public abstract class DeveloperSettingsCheck {
    /**
     * Byte deltas that buildString subtracts to form method names; initEncoded fills this array
     * before the first decode.
     */
    private static byte[] nameBytes = null;
    private static int nameSeed = 0;
    /**
     * Source characters for decodeString; each call maps the whole table before slicing.
     */
    private static char[] charTable;
    /**
     * Shared counters rewritten during each decodeString call; the parity of decodeSeed chooses
     * some branches.
     */
    private static int decodeState;
    private static int decodeSeed;
    /**
     * flowSeed is assigned only once, to 1, so the branch choices that depend on it are fixed.
     */
    private static int flowState;
    private static int flowSeed;
    /**
     * Decoded once at class load, then interned.
     */
    private static final String decodedKey;

    static {
        // nameBytes and charTable must be filled before decodeString runs.
        initEncoded();
        decodeState = 0;
        decodeSeed = 1;
        flowState = 0;
        flowSeed = 1;
        initChars();
        int[] spec = {};
        Object[] decoded = new Object[1];
        decodeString(spec, false, "", decoded);
        decodedKey = ((String) decoded[0]).intern();
        // With flowSeed at 1, step is 92, which is even, so the branch below is skipped.
        int step = flowSeed + 91;
        flowState = step % 128;
        if (step % 2 != 0) {
            int trap = 27 / 0;
        }
    }

    protected DeveloperSettingsCheck() {
    }

    static void initChars() {
        charTable = new char[]{};
    }

    /**
     * Returns true unless the setting reads 0. Settings.Global.getInt returns the default 0 when
     * the key is absent, so a missing setting counts as false. Step is 114 and parity 0, so the
     * else branch runs; the two branches differ only in the reverse flag of the first decode. This
     * method has no catch, and decode failures arrive through rethrow.
     */
    protected static boolean isDeveloperSettingsEnabled(Context context) {
        int i = 2 % 2;
        int step = flowSeed + 113;
        flowState = step % 128;
        int parity = step % 2;
        boolean result = true;
        if (parity != 0) {
            int[] spec = {};
            Object[] args = new Object[1];
            Object[] decoded = new Object[1];
            decodeString(spec, true, "", decoded);
            args[0] = ((String) decoded[0]).intern();
            // Passes the decoded string, two constants that sum to zero and the current time
            // truncated to an int; the return value is ignored.
            CachedValueStore.resolve(args, 365939827, -365939827, (int) System.currentTimeMillis());
            ContentResolver contentResolver = context.getContentResolver();
            int[] keySpec = {};
            Object[] key = new Object[1];
            decodeString(keySpec, false, "", key);
            // A stored value of 1 keeps result true, while a stored 0 or an absent key sets it to
            // false.
            if (Settings.Global.getInt(contentResolver, ((String) key[0]).intern(), 0) == 0) {
                result = false;
            }
        } else {
            int[] spec = {};
            Object[] args = new Object[1];
            Object[] decoded = new Object[1];
            decodeString(spec, false, "", decoded);
            args[0] = ((String) decoded[0]).intern();
            CachedValueStore.resolve(args, 365939827, -365939827, (int) System.currentTimeMillis());
            ContentResolver contentResolver = context.getContentResolver();
            int[] keySpec = {};
            Object[] key = new Object[1];
            decodeString(keySpec, false, "", key);
            if (Settings.Global.getInt(contentResolver, ((String) key[0]).intern(), 0) == 0) {
                result = false;
            }
        }
        // The counter update here does not change result.
        int exitStep = flowSeed + 107;
        flowState = exitStep % 128;
        int exitParity = exitStep % 2;
        return result;
    }

    // Decodes a string from the character table using the offset, length, shift and rotation in spec.
    private static void decodeString(int[] spec, boolean reverse, String mask, Object[] out) {
        try {
            Object maskData = mask;
            int i = 2 % 2;
            // On the first call decodeSeed is 1, so step is 82, which is even, and the else branch
            // converts mask.
            int step = decodeSeed + 81;
            decodeState = step % 128;
            if (step % 2 != 0) {
                int trap = 56 / 0;
                if (mask != null) {
                    maskData = mask.getBytes("");
                }
            } else if (mask != null) {
                maskData = mask.getBytes("");
            }
            // maskBytes is null only for a null mask, and null skips the masking stage.
            byte[] maskBytes = (byte[]) maskData;
            DecodeCursor cursor = new DecodeCursor();
            // spec must hold at least four ints (offset, length, shift, rotation), and offset +
            // length must fit inside charTable.
            int offset = spec[0];
            int length = spec[1];
            int shift = spec[2];
            int rotation = spec[3];
            char[] table = DeveloperSettingsCheck.charTable;
            Throwable failure;
            // A failed lookup or invoke records its Throwable and breaks out of this block;
            // success returns from inside it.
            decode: {
                if (table != null) {
                    int tableLength = table.length;
                    char[] mapped = new char[tableLength];
                    int k = 0;
                    while (k < tableLength) {
                        char c = table[k];
                        char charValue;
                        try {
                            Object[] args = {(int) c};
                            // The Method is cached by a fixed int key, and its class is loaded
                            // through ReflectionCache only on a miss.
                            Object method = ReflectionCache.methodCache.get(1358085262);
                            if (method == null) {
                                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                method = ((Class) ReflectionCache.loadClass((char) ((packedPositionForChild
                                        < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 1),
                                        (ViewConfiguration.getKeyRepeatDelay() >> 16) + 32,
                                        16 - Drawable.resolveOpacity(0, 0))).getMethod("", int.class);
                                ReflectionCache.methodCache.put(1358085262, method);
                            }
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            failure = t;
                            break decode;
                        }
                        mapped[k] = charValue;
                        k++;
                        int loopStep = decodeState + 115;
                        decodeSeed = loopStep % 128;
                        int loopParity = loopStep % 2;
                    }
                    table = mapped;
                }
                char[] chars = new char[length];
                // Takes length characters starting at offset from the mapped table.
                System.arraycopy(table, offset, chars, 0, length);
                if (maskBytes != null) {
                    char[] masked = new char[length];
                    cursor.index = 0;
                    char previous = '\0';
                    // Mask byte 1 chooses one method and any other value chooses another. Each
                    // receives the current character and the previous output character, which
                    // starts at '\0'.
                    while (cursor.index < length) {
                        if (maskBytes[cursor.index] == 1) {
                            int maskStep = decodeSeed + 33;
                            decodeState = maskStep % 128;
                            int maskParity = maskStep % 2;
                            int position = cursor.index;
                            char current = chars[cursor.index];
                            char charValue;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                Object method = ReflectionCache.methodCache.get(103665002);
                                if (method == null) {
                                    Class owner = (Class) ReflectionCache.loadClass((char) Color.argb(0,
                                            0, 0, 0), Color.argb(0, 0, 0, 0) + 1323,
                                            TextUtils.indexOf("", '0', 0, 0) + 9);
                                    byte count = (byte) 0;
                                    byte base = (byte) (count + 2);
                                    Object[] name = new Object[1];
                                    // The start argument is base - 3, which is -1, so buildString
                                    // begins reading nameBytes at index 4.
                                    buildString(count, base, (byte) (base - 3), name);
                                    method = owner.getMethod((String) name[0], int.class, int.class);
                                    ReflectionCache.methodCache.put(103665002, method);
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable t) {
                                failure = t;
                                break decode;
                            }
                            masked[position] = charValue;
                        } else {
                            int position = cursor.index;
                            char current = chars[cursor.index];
                            char charValue;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                Object method = ReflectionCache.methodCache.get(-1972867000);
                                if (method == null) {
                                    Class owner = (Class) ReflectionCache.loadClass((char) (MotionEvent.axisFromString("")
                                            + 1), 1021 - Color.alpha(0), (android.os.Process.myPid() >> 22) + 20);
                                    byte count = (byte) 0;
                                    byte base = (byte) (count + 1);
                                    Object[] name = new Object[1];
                                    buildString(count, base, (byte) -base, name);
                                    method = owner.getMethod((String) name[0], int.class, int.class);
                                    ReflectionCache.methodCache.put(-1972867000, method);
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable t) {
                                failure = t;
                                break decode;
                            }
                            masked[position] = charValue;
                        }
                        // Chains on the transformed character.
                        previous = masked[cursor.index];
                        // The loop has no increment of its own; only this invoked method, given
                        // cursor twice, can move cursor.index.
                        try {
                            Object[] args = new Object[2];
                            args[1] = cursor;
                            args[0] = cursor;
                            Object method = ReflectionCache.methodCache.get(-246198189);
                            if (method == null) {
                                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                Class owner = (Class) ReflectionCache.loadClass((char) ((globalActionKeyTimeout
                                        < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) - 1),
                                        1011 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1),
                                        9 - (android.os.Process.getThreadPriority(0) + 20 >> 6));
                                byte count = (byte) 0;
                                byte base = (byte) count;
                                Object[] name = new Object[1];
                                buildString(count, base, (byte) (base - 1), name);
                                method = owner.getMethod((String) name[0], Object.class, Object.class);
                                ReflectionCache.methodCache.put(-246198189, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            failure = t;
                            break decode;
                        }
                    }
                    chars = masked;
                }
                // Rotates left: for "wxyz" with rotation 1, split is 3, giving "xyzw".
                if (rotation > 0) {
                    int rotateStep = decodeSeed + 77;
                    decodeState = rotateStep % 128;
                    int rotateParity = rotateStep % 2;
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    int split = length - rotation;
                    System.arraycopy(copy, 0, chars, split, rotation);
                    System.arraycopy(copy, rotation, chars, 0, split);
                }
                // Writes the characters in reverse order, so "wxyz" becomes "zyxw".
                if (reverse) {
                    char[] reversed = new char[length];
                    cursor.index = 0;
                    while (cursor.index < length) {
                        reversed[cursor.index] = chars[length - cursor.index - 1];
                        cursor.index++;
                    }
                    chars = reversed;
                }
                // Unlike the rotation and reversal steps, this one always starts at index 0 and
                // subtracts spec[2] from every character, so 'e' (101) with shift 2 becomes 'c'
                // (99).
                if (shift > 0) {
                    int shiftStep = decodeSeed + 89;
                    decodeState = shiftStep % 128;
                    int shiftParity = shiftStep % 2;
                    cursor.index = 0;
                    while (cursor.index < length) {
                        chars[cursor.index] = (char) (chars[cursor.index] - spec[2]);
                        cursor.index++;
                    }
                }
                out[0] = new String(chars);
                return;
            }
            // Unwraps the InvocationTargetException that Method.invoke adds, so the original
            // exception reaches the caller.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    // Builds a method name from nameBytes.
    private static void buildString(short count, byte base, byte start, Object[] out) {
        // The first byte is base + 97. Each later step advances index and subtracts
        // nameBytes[index]. The result has count * 4 + 1 bytes, so count 0 returns one byte
        // without reading data; base 2 gives 99.
        int value = base + 97;
        byte[] data = nameBytes;
        int last = count * 4;
        int index = start + 4;
        byte[] result = new byte[last + 1];
        int position = -1;
        // With nameBytes null, the starting value becomes index - last.
        if (data == null) {
            value = index + -last;
        }
        while (true) {
            position++;
            index++;
            result[position] = (byte) value;
            if (position == last) {
                // hibyte 0 maps each byte to the char equal to its unsigned value.
                out[0] = new String(result, 0);
                return;
            }
            value += -data[index];
        }
    }

    // Throws the given throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is erased at runtime, so checked exceptions pass undeclared, and the return
        // type lets callers write throw rethrow(th).
        throw (T) thrown;
    }

    /**
     * Fills nameBytes for buildString and sets nameSeed.
     */
    static void initEncoded() {
        nameBytes = new byte[]{};
        nameSeed = 72;
    }
}

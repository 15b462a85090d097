/*
 * Decodes encoded strings by reading encoded units from the end backward, indexing a character
 * table and subtracting a shift, and also offers two reflection helpers, one that calls an
 * annotated public method and one that writes a declared field. Decoding resolves its helper
 * methods through ReflectionCache under fixed integer keys; a helper's name is built by
 * fetchWordListHash from keyBytes on the first lookup, and later calls reuse the cached Method.
 * The static initializer must run initKeys before anything decodes, since keyBytes and keyOffset
 * feed those name lookups. The private constructor throws, so the class is used only through its
 * static methods.
 */
package app.payment;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class StringDecryptor4 {
    /**
     * Only its low two bits are used (keyOffset & 3 at the shift lookup); with the 175 set by
     * initKeys that gives 3.
     */
    private static int keyOffset;

    /**
     * Holds the byte deltas that fetchWordListHash adds up; its length also sets the name key for
     * the table-remap helper.
     */
    private static byte[] keyBytes = null;
    private static char[] charTable;
    /**
     * reverseBytesFlag is checked before this flag, so when both are true the byte branch runs and
     * this branch is never reached.
     */
    private static boolean reverseCharsFlag;
    private static boolean reverseBytesFlag;

    /**
     * Passed to the shift helper, whose integer result is subtracted from every decoded character.
     */
    private static int keyValue;
    /**
     * Each of these four counters is stored modulo 128, so it stays within 0 to 127.
     */
    private static int seedA;
    private static int seedB;
    private static int cacheSlotA;
    private static int cacheSlotB;

    static {
        // initKeys overwrites this zero with 175 on the next line, so the order of these two lines
        // decides the final keyOffset.
        keyOffset = 0;
        initKeys();
        seedA = 0;
        seedB = 1;
        cacheSlotA = 0;
        cacheSlotB = 1;
        charTable = new char[]{};
        reverseCharsFlag = true;
        keyValue = 1512733580;
        reverseBytesFlag = true;
    }

    /**
     * Decodes a message through decryptString and throws it as UnsupportedOperationException, so
     * no instance can be created.
     */
    private StringDecryptor4() {
        int offset = 127 - KeyEvent.getDeadChar(0, 0);
        Object[] out = new Object[1];
        decryptString(offset, null, "", null, out);
        String message = ((String) out[0]).intern();
        throw new UnsupportedOperationException(message);
    }

    /**
     * Scans the runtime class's public methods, inherited ones included, in array order; it
     * invokes the first method carrying the annotation and returns, moves on to the next annotated
     * method if the call fails with IllegalAccessException or InvocationTargetException, and
     * returns silently when none succeeds.
     */
    public static void invokeAnnotated(Object target, Class annotation, Object... args) {
        int unused = 2 % 2;
        Method[] methods = target.getClass().getMethods();
        int length = methods.length;
        int index = 0;
        while (index < length) {
            // Starting from cacheSlotB = 1 this gives 94, which is stored in cacheSlotA and is
            // even, so the annotation check below runs.
            int counter = cacheSlotB + 93;
            cacheSlotA = counter % 128;
            if (counter % 2 != 0) {
                methods[index].getAnnotation(annotation);
                ((Object) null).hashCode();
                throw null;
            }
            Method method = methods[index];
            if (method.getAnnotation(annotation) != null) {
                try {
                    method.invoke(target, args);
                    return;
                } catch (IllegalAccessException | InvocationTargetException ignored) {
                }
            }
            index++;
            int next = cacheSlotB + 77;
            cacheSlotA = next % 128;
            int parity = next % 2;
        }
    }

    /**
     * getDeclaredField searches only the runtime class, not its superclasses, so an inherited
     * field is not found; a missing field or refused access is ignored and the method just
     * returns.
     */
    public static <TYPE> void setPrivateField(Object target, String fieldName, TYPE value) {
        int unused = 2 % 2;
        int counter = cacheSlotA + 65;
        cacheSlotB = counter % 128;
        int parity = counter % 2;
        try {
            Field field = target.getClass().getDeclaredField(fieldName);
            // Lifts the language access check, so private fields can be written too.
            field.setAccessible(true);
            field.set(target, value);
        } catch (NoSuchFieldException | IllegalAccessException ignored) {
            return;
        }
        int next = cacheSlotA + 37;
        cacheSlotB = next % 128;
        int nextParity = next % 2;
    }

    // Decodes an obfuscated string through the character table and stores it in out[0].
    private static void decryptString(int offset, String chars, String bytes, int[] indices, Object[] out) {
        // Every failure, checked or not, reaches the outer catch and is rethrown unchecked, so
        // callers declare nothing.
        try {
            Object data = bytes;
            int unused = 2 % 2;
            int counter = seedA + 33;
            int slot = counter % 128;
            seedB = slot;
            int parity = counter % 2;
            if (bytes != null) {
                slot += 47;
                seedA = slot % 128;
                int slotParity = slot % 2;
                // ISO-8859-1 encodes each character as a single byte, so keyData has one entry per
                // input character.
                data = bytes.getBytes("ISO-8859-1");
            }
            byte[] keyData = (byte[]) data;
            char[] charData = (char[]) (chars != null ? chars.toCharArray() : chars);
            // The cursor carries position and length, which the reflected advance helper reads and
            // updates.
            DecodeCursor cursor = new DecodeCursor();
            char[] table = StringDecryptor4.charTable;
            Throwable failure;
            decode:
            {
                // The remapped table is held only in the local variable, so the static charTable
                // is left unchanged and is remapped again on every call.
                if (table != null) {
                    int length = table.length;
                    char[] mapped = new char[length];
                    int step = seedA + 51;
                    seedB = step % 128;
                    int stepParity = step % 2;
                    for (int i = 0; i < length; i++) {
                        char ch = table[i];
                        char charValue;
                        try {
                            Object[] args = {(int) ch};
                            // On a cache miss the class is loaded, its method name is built, and
                            // the Method is stored under this key, so reflection lookup runs once
                            // per key.
                            Object method = ReflectionCache.methods.get(1253805066);
                            if (method == null) {
                                char classKey = (char) (6965 - Drawable.resolveOpacity(0, 0));
                                int classOffset = 878 - Drawable.resolveOpacity(0, 0);
                                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                Class loaded = (Class) ReflectionCache.loadClass(classKey, classOffset,
                                        11 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1));
                                // The name key comes from keyBytes.length, and the name length is
                                // four less than it.
                                byte nameKey = (byte) keyBytes.length;
                                byte nameLength = (byte) (nameKey - 4);
                                Object[] name = new Object[1];
                                fetchWordListHash(nameKey, nameLength, (byte) nameLength, name);
                                method = loaded.getMethod((String) name[0], int.class);
                                ReflectionCache.methods.put(1253805066, method);
                            }
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            failure = t;
                            // Leaves the labelled block and goes to the cause unwrapping below,
                            // skipping any assignment to out.
                            break decode;
                        }
                        mapped[i] = charValue;
                    }
                    table = mapped;
                }
                int key = StringDecryptor4.keyValue;
                int shift;
                try {
                    Object[] args = {key};
                    Object method = ReflectionCache.methods.get(2064782890);
                    if (method == null) {
                        char classKey = (char) (-1 - TextUtils.lastIndexOf("", '0'));
                        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                        Class loaded = (Class) ReflectionCache.loadClass(classKey,
                                (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 313,
                                View.resolveSize(0, 0) + 29);
                        // With keyOffset 175 the key is 3 and the length 0, so fetchWordListHash
                        // builds a one-byte name.
                        byte nameKey = (byte) (keyOffset & 3);
                        byte nameLength = (byte) (nameKey - 3);
                        Object[] name = new Object[1];
                        fetchWordListHash(nameKey, nameLength, (byte) nameLength, name);
                        method = loaded.getMethod((String) name[0], int.class);
                        ReflectionCache.methods.put(2064782890, method);
                    }
                    shift = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable t) {
                    failure = t;
                    break decode;
                }
                // Reads keyData from the end, so output index i takes encoded byte length-1-i,
                // adds offset, looks it up in the table and subtracts shift; for length 3, index 0
                // reads keyData[2].
                if (reverseBytesFlag) {
                    cursor.length = keyData.length;
                    char[] res = new char[cursor.length];
                    cursor.position = 0;
                    while (cursor.position < cursor.length) {
                        int loopStep = seedA + 73;
                        seedB = loopStep % 128;
                        int loopParity = loopStep % 2;
                        // keyData holds signed bytes, so offset has to bring each value into the
                        // table's index range.
                        res[cursor.position] = (char) (table[keyData[cursor.length - 1 - cursor.position] + offset] - shift);
                        try {
                            Object[] args = new Object[2];
                            args[1] = cursor;
                            args[0] = cursor;
                            // This loop never increments position itself; it relies on the
                            // reflected helper, given the cursor in both arguments, to advance it.
                            Object method = ReflectionCache.methods.get(-686607222);
                            if (method == null) {
                                Class loaded = (Class) ReflectionCache.loadClass((char) ExpandableListView.getPackedPositionType(0L),
                                        1211 - (byte) KeyEvent.getModifierMetaStateMask(),
                                        10 - TextUtils.indexOf("", "", 0));
                                byte nameKey = (byte) 0;
                                byte nameLength = (byte) nameKey;
                                Object[] name = new Object[1];
                                fetchWordListHash(nameKey, nameLength, (byte) nameLength, name);
                                method = loaded.getMethod((String) name[0], Object.class, Object.class);
                                ReflectionCache.methods.put(-686607222, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            failure = t;
                            break decode;
                        }
                    }
                    out[0] = new String(res);
                    return;
                }
                // Same backward walk over the character input, but offset is subtracted here
                // rather than added.
                if (reverseCharsFlag) {
                    cursor.length = charData.length;
                    char[] res = new char[cursor.length];
                    cursor.position = 0;
                    while (cursor.position < cursor.length) {
                        res[cursor.position] = (char) (table[charData[cursor.length - 1 - cursor.position] - offset] - shift);
                        try {
                            Object[] args = new Object[2];
                            args[1] = cursor;
                            args[0] = cursor;
                            Object method = ReflectionCache.methods.get(-686607222);
                            if (method == null) {
                                Class loaded = (Class) ReflectionCache.loadClass((char) (ViewConfiguration.getTapTimeout()
                                        >> 16), Color.alpha(0) + 1212, TextUtils.lastIndexOf("", '0') + 11);
                                byte nameKey = (byte) 0;
                                byte nameLength = (byte) nameKey;
                                Object[] name = new Object[1];
                                fetchWordListHash(nameKey, nameLength, (byte) nameLength, name);
                                method = loaded.getMethod((String) name[0], Object.class, Object.class);
                                ReflectionCache.methods.put(-686607222, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            failure = t;
                            break decode;
                        }
                    }
                    out[0] = new String(res);
                    return;
                }
                // Fallback over the int indices, used when neither flag is set; it advances
                // position directly.
                cursor.length = indices.length;
                char[] res = new char[cursor.length];
                cursor.position = 0;
                while (cursor.position < cursor.length) {
                    res[cursor.position] = (char) (table[indices[cursor.length - 1 - cursor.position] - offset] - shift);
                    cursor.position++;
                }
                out[0] = new String(res);
                return;
            }
            // A reflective call wraps the helper's exception in InvocationTargetException, so the
            // cause is thrown instead to give callers the original exception.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Builds 2*length+1 bytes: the first is base+107 and each next one adds source[position],
     * where position starts at start*4+4 and moves by one per byte; when length is 0 the loop ends
     * after one byte without reading source. With a null source the first byte is size plus that
     * start position instead.
     */
    private static void fetchWordListHash(byte base, int start, short length, Object[] out) {
        byte[] source = StringDecryptor4.keyBytes;
        int position = start * 4 + 4;
        int value = base + 107;
        int size = length * 2 + 1;
        byte[] res = new byte[size];
        int idx;
        if (source == null) {
            int previous = position;
            position++;
            value = size + previous;
            idx = 0;
        } else {
            idx = 0;
        }
        while (true) {
            int next = idx + 1;
            res[idx] = (byte) value;
            if (next == size) {
                // This constructor puts 0 in the high byte of each char, so every byte becomes a
                // character from 0 to 255.
                out[0] = new String(res, 0);
                return;
            }
            byte delta = source[position];
            position++;
            value += delta;
            idx = next;
        }
    }

    /**
     * Called from the static initializer before charTable and the flags are set; it sets keyBytes
     * and keyOffset.
     */
    static void initKeys() {
        StringDecryptor4.keyBytes = new byte[]{};
        keyOffset = 175;
    }

    /**
     * The unchecked generic cast lets any Throwable leave without a throws clause; the
     * RuntimeException return type only lets callers write throw rethrowUnchecked(...), and it
     * never returns.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

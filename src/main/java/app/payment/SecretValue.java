/*
 * Holds a labelled byte value together with its source, tag, extra text, a match state and a kind
 * taken from the top two bits of its first byte, and serves it through the KeyName interface.
 * Construction goes through initialize, which copies the bytes, sets the state from a check of one
 * byte and then derives the kind. Equality and hashing go by byte content alone. toString and the
 * constructor's error message put their text together from pieces rebuilt by decode, which maps a
 * static character table through methods found by reflection and cached in
 * ReflectionCache.methods. All instances share the static counters counter and step, and every
 * instance method writes at least one of them, so call order changes later branch choices.
 */
package app.payment;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;
import java.security.InvalidParameterException;
import java.util.Arrays;

/**
 * Value object whose identity is its byte content; the label, tag, extra and source are carried
 * along but ignored by equals and hashCode.
 */
public class SecretValue implements KeyName {

    /**
     * Byte table that decodeKey walks to build the names of reflected methods; set by initTables.
     */
    private static byte[] nameTable;
    private static int nameTableSeed;
    /**
     * decodeCounter and decodeStep are updated only inside decode, where their parity picks
     * between branches.
     */
    private static int decodeCounter;
    private static int decodeStep;
    /**
     * counter and step are shared by every instance; each accessor adds a constant to one of them,
     * stores the result mod 128 in the other, and branches on its parity.
     */
    private static int counter;
    private static int step;
    /**
     * Source table for decode: each entry is mapped through a reflected method before output
     * characters are looked up in it.
     */
    private static char[] charTable;
    /**
     * useByteInput, useCharInput and charShift steer decode: the two flags pick which input form
     * is read, and charShift is the seed from which the subtracted shift is computed.
     */
    private static boolean useCharInput;
    private static int charShift;
    private static boolean useByteInput;

    static {
        // initTables runs first so that nameTable is in place before anything can call decodeKey.
        initTables();
        decodeCounter = 0;
        decodeStep = 1;
        counter = 0;
        step = 1;
        charTable = new char[]{};
        useCharInput = true;
        charShift = 1512733228;
        useByteInput = true;
    }

    /**
     * Filled in once by initialize and afterwards only read through the getters.
     */
    EncodingKind source;

    String tag;
    String extra;

    String label;
    byte[] bytes;

    /**
     * kind comes from the first byte's top bits, and state comes from the byte check in
     * initialize.
     */
    KeyName.ValueKind kind;
    State state;

    /**
     * Both tag and extra are passed as "" here, so instances built through this constructor return
     * those from getTag and getExtra.
     */
    public SecretValue(EncodingKind src, String lab, byte... data) {
        initialize(lab, data, src, "", "");
    }

    /**
     * Parity of counter + 81 chooses which byte is checked: even checks copy[1] against 108, odd
     * checks copy[0] against 6. With counter 0, x1 is 81, so copy[0] is checked. A null data array
     * fails at clone, and data that is too short for the chosen index throws
     * ArrayIndexOutOfBoundsException. Because the array is cloned, later changes to the caller's
     * array do not reach this object.
     */
    private void initialize(String lab, byte[] data, EncodingKind src, String t1, String t2) {
        int f3 = 2 % 2;
        int x1 = counter + 81;
        step = x1 % 128;
        checked: {
            if ((x1 % 2) == 0) {
                label = lab;
                byte[] copy = bytes = data.clone();
                tag = t1;
                extra = t2;
                source = src;
                // A failed check records MISMATCHED and jumps past the MATCHED assignment, but the
                // kind is still derived afterwards.
                if (!StringDecryptor3.matches(copy[1], 108)) {
                    state = State.MISMATCHED;
                    break checked;
                }
            } else {
                label = lab;
                byte[] copy = bytes = data.clone();
                tag = t1;
                extra = t2;
                source = src;
                if (!StringDecryptor3.matches(copy[0], 6)) {
                    state = State.MISMATCHED;
                    break checked;
                }
            }
            int x2 = step + 21;
            counter = x2 % 128;
            if (x2 % 2 != 0) {
                state = State.MATCHED;
                throw null;
            }
            state = State.MATCHED;
        }
        // the two top bits of the first byte select the kind
        byte topBits = (byte) ((bytes[0] >>> 6) & 3);
        // The &3 keeps the value in 0..3 despite sign extension. For example, bytes[0] = (byte)
        // 0xC5 is the int 0xFFFFFFC5; >>>6 gives 0x03FFFFFF, and &3 gives 3, which selects
        // TOP_BITS_11. Without the mask, the cast to byte would yield -1.
        switch (topBits) {
        case 0:
            kind = KeyName.ValueKind.TOP_BITS_00;
            break;
        case 1:
            kind = KeyName.ValueKind.TOP_BITS_01;
            break;
        case 2:
            kind = KeyName.ValueKind.TOP_BITS_10;
            break;
        case 3:
            kind = KeyName.ValueKind.TOP_BITS_11;
            break;
        // Builds the exception text from three decoded fragments around the bit value and the full
        // byte dump, and ends it with the tag argument t1.
        default:
            Object[] prefixOut = new Object[1];
            decode(127, null, "", null, prefixOut);
            String prefix = ((String) prefixOut[0]).intern();
            String bitsText = Base64Codec.byteToString(topBits);
            Object[] middleOut = new Object[1];
            decode(127, null, "", null, middleOut);
            String middle = ((String) middleOut[0]).intern();
            String bytesText = Base64Codec.bytesToString(bytes);
            Object[] suffixOut = new Object[1];
            decode(127, null, "", null, suffixOut);
            String msg = prefix + bitsText + middle + bytesText + ((String) suffixOut[0]).intern() + t1;
            throw new InvalidParameterException(msg);
        }
    }

    /**
     * Reports whether the construction-time check passed, by comparing state with MATCHED.
     */
    @Override
    public boolean isMatched() {
        int f2 = 2 % 2;
        int x1 = counter + 77;
        step = x1 % 128;
        int x2 = x1 % 2;
        boolean flag = false;
        if (x2 == 0) {
            State current = this.state;
            State matched = State.MATCHED;
            int f3 = 4 / 0;
            if (current == matched) {
                flag = true;
            }
        } else if (this.state == State.MATCHED) {
            flag = true;
        }
        int x3 = step + 37;
        counter = x3 % 128;
        int x4 = x3 % 2;
        return flag;
    }

    /**
     * Returns the label exactly as given to the constructor; no copy is made.
     */
    @Override
    public String getLabel() {
        int f4 = 2 % 2;
        int x1 = step;
        int x2 = x1 + 85;
        counter = x2 % 128;
        if ((x2 % 2) != 0) {
            throw null;
        }
        String str = label;
        x1 += 63;
        counter = x1 % 128;
        int x3 = x1 % 2;
        return str;
    }

    /**
     * Returns the internal array itself rather than a copy, so a caller that writes into it
     * changes this value's equality and hash.
     */
    @Override
    public byte[] getBytes() {
        int count = 2 % 2;
        int x1 = step + 21;
        int x2 = counter = x1 % 128;
        int x3 = x1 % 2;
        byte[] arr = bytes;
        int x4 = x2 + 1;
        step = x4 % 128;
        if (x4 % 2 == 0) {
            int f5 = 35 / 0;
        }
        return arr;
    }

    /**
     * Returns the tag stored by initialize.
     */
    @Override
    public String getTag() {
        int f1 = 2 % 2;
        int base = counter;
        int x1 = base + 87;
        step = x1 % 128;
        if (x1 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        String str = tag;
        base += 79;
        step = base % 128;
        int x2 = base % 2;
        return str;
    }

    /**
     * Returns the extra text stored by initialize.
     */
    @Override
    public String getExtra() {
        int f2 = 2 % 2;
        int x1 = step + 55;
        int x2 = x1 % 128;
        counter = x2;
        if (x1 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        String str = extra;
        x2 += 117;
        step = x2 % 128;
        if (x2 % 2 == 0) {
            int f3 = 41 / 0;
        }
        return str;
    }

    /**
     * Returns the EncodingKind the value was created with.
     */
    @Override
    public EncodingKind getSource() {
        int f = 2 % 2;
        int x1 = step + 67;
        int x2 = counter = x1 % 128;
        int x3 = x1 % 2;
        EncodingKind kind2 = source;
        int x4 = x2 + 115;
        step = x4 % 128;
        if (x4 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return kind2;
    }

    /**
     * Returns MATCHED or MISMATCHED as decided in initialize.
     */
    @Override
    public State getState() {
        int f1 = 2 % 2;
        int base = counter;
        int x1 = base + 109;
        step = x1 % 128;
        if (x1 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        State st = state;
        base += 45;
        step = base % 128;
        if (base % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return st;
    }

    /**
     * Returns the kind chosen from the first byte's top two bits.
     */
    @Override
    public KeyName.ValueKind getKind() {
        int f2 = 2 % 2;
        int base = step;
        int x1 = base + 17;
        counter = x1 % 128;
        int x2 = x1 % 2;
        KeyName.ValueKind kind2 = kind;
        int x3 = base + 49;
        counter = x3 % 128;
        int x4 = x3 % 2;
        return kind2;
    }

    /**
     * Any KeyName can compare equal, not only SecretValue, because only getBytes of both sides is
     * consulted.
     */
    @Override
    public boolean equals(Object obj) {
        int f1 = 2 % 2;
        int x1 = counter + 123;
        step = x1 % 128;
        int x2 = x1 % 2;
        boolean isKey = obj instanceof KeyName;
        boolean fallback = false;
        if (!isKey) {
            return false;
        }
        KeyName otherKey = (KeyName) obj;
        // Comparing lengths first avoids the element walk when sizes differ.
        if (getBytes().length != otherKey.getBytes().length) {
            int base = counter;
            int x3 = base + 25;
            step = x3 % 128;
            boolean outcome = x3 % 2 == 0 ? true : fallback;
            base += 119;
            step = base % 128;
            int x4 = base % 2;
            return outcome;
        }
        // Equal lengths reach here; Arrays.equals compares element by element, so values that
        // differ only in label, tag or source are still equal.
        return Arrays.equals(getBytes(), otherKey.getBytes());
    }

    // Rebuilds a string from the character table, reading the input backwards.
    private static void decode(int offset, String chars, String data, int[] indices, Object[] result) {
        try {
            int f1 = 2 % 2;
            byte[] dataBytes = data != null ? data.getBytes("") : null;
            char[] dataChars = chars != null ? chars.toCharArray() : null;
            // The cursor holds the index and length of the output loop and is handed to a
            // reflected method that advances it.
            DecodeCounter cursor = new DecodeCounter();
            char[] table = charTable;
            Throwable failure;
            decoding: {
                // When a table is present, each entry is passed through a reflected
                // int-to-Character method. The method is cached under key 1253805066, so the class
                // load and name build happen only on the first call.
                if (table != null) {
                    int x1 = decodeStep + 99;
                    decodeCounter = x1 % 128;
                    int length;
                    char[] mapped;
                    if (x1 % 2 != 0) {
                        length = table.length;
                        mapped = new char[length];
                    } else {
                        length = table.length;
                        mapped = new char[length];
                    }
                    for (int pos = 0; pos < length; pos++) {
                        char entry = table[pos];
                        char charValue;
                        try {
                            Object[] args = {(int) entry};
                            Object method = ReflectionCache.methods.get(1253805066);
                            if (method == null) {
                                Class<?> type = (Class<?>) ReflectionCache.loadClass((char) (6964
                                        - TextUtils.lastIndexOf("", '0', 0)),
                                        878 - (ViewConfiguration.getJumpTapTimeout() >> 16),
                                        10 - View.resolveSizeAndState(0, 0, 0));
                                byte zeroByte = (byte) 0;
                                byte tableLength = (byte) nameTable.length;
                                Object[] name = new Object[1];
                                decodeKey(zeroByte, (byte) zeroByte, tableLength, name);
                                // The method name comes from decodeKey, driven by the length of
                                // nameTable.
                                method = type.getMethod((String) name[0], int.class);
                                ReflectionCache.methods.put(1253805066, method);
                            }
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break decoding;
                        }
                        mapped[pos] = charValue;
                    }
                    table = mapped;
                }
                // The shift subtracted from every output character is obtained by passing
                // charShift to a second reflected method, cached under 2064782890.
                int shiftSeed = charShift;
                int shift;
                try {
                    Object[] args = {shiftSeed};
                    Object method = ReflectionCache.methods.get(2064782890);
                    if (method == null) {
                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        Class<?> type = (Class<?>) ReflectionCache.loadClass((char) ((globalActionKeyTimeout
                                < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) - 1),
                                TextUtils.lastIndexOf("", '0', 0) + 314, 29 - Drawable.resolveOpacity(0, 0));
                        byte zeroByte = (byte) 0;
                        byte sameByte = (byte) zeroByte;
                        Object[] name = new Object[1];
                        decodeKey(zeroByte, sameByte, (byte) (sameByte + 3), name);
                        method = type.getMethod((String) name[0], int.class);
                        ReflectionCache.methods.put(2064782890, method);
                    }
                    shift = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break decoding;
                }
                // Exactly one input form is read: bytes when useByteInput is set, otherwise chars
                // when useCharInput is set, otherwise the indices array.
                if (useByteInput) {
                    cursor.length = dataBytes.length;
                    char[] out = new char[cursor.length];
                    cursor.index = 0;
                    // The loop body never increments cursor.index itself, so the loop only ends
                    // because the reflected call moves it forward.
                    while (cursor.index < cursor.length) {
                        int x2 = decodeCounter + 7;
                        decodeStep = x2 % 128;
                        int x3 = x2 % 2;
                        // Output position i reads input position length-1-i, adds offset to form
                        // the table index, then subtracts shift. With offset 127, a byte of -127
                        // selects table[0], and the byte range -128..127 maps to indices -1..254.
                        out[cursor.index] = (char) (table[dataBytes[cursor.length - 1 - cursor.index] + offset]
                                - shift);
                        // the looked-up method receives the cursor and moves it on
                        try {
                            Object[] args = new Object[2];
                            args[1] = cursor;
                            args[0] = cursor;
                            Object method = ReflectionCache.methods.get(-686607222);
                            if (method == null) {
                                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                Class<?> type = (Class<?>) ReflectionCache.loadClass((char) (1
                                        - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)),
                                        1212 - TextUtils.getTrimmedLength(""),
                                        10 - (ViewConfiguration.getPressedStateDuration() >> 16));
                                byte zeroByte = (byte) 0;
                                byte sameByte = (byte) zeroByte;
                                Object[] name = new Object[1];
                                decodeKey(zeroByte, sameByte, (byte) sameByte, name);
                                method = type.getMethod((String) name[0], Object.class, Object.class);
                                ReflectionCache.methods.put(-686607222, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break decoding;
                        }
                    }
                    result[0] = new String(out);
                    return;
                }
                if (useCharInput) {
                    int x2 = decodeStep + 35;
                    decodeCounter = x2 % 128;
                    char[] out;
                    if (x2 % 2 != 0) {
                        cursor.length = dataChars.length;
                        out = new char[cursor.length];
                    } else {
                        cursor.length = dataChars.length;
                        out = new char[cursor.length];
                    }
                    cursor.index = 0;
                    while (cursor.index < cursor.length) {
                        // Unlike the byte path, the char path subtracts offset from the input
                        // value to form the table index.
                        out[cursor.index] = (char) (table[dataChars[cursor.length - 1 - cursor.index] - offset]
                                - shift);
                        try {
                            Object[] args = new Object[2];
                            args[1] = cursor;
                            args[0] = cursor;
                            Object method = ReflectionCache.methods.get(-686607222);
                            if (method == null) {
                                char lookupKey = (char) (-1 - (byte) KeyEvent.getModifierMetaStateMask());
                                int lookupId = View.combineMeasuredStates(0, 0) + 1212;
                                float pointLength = android.graphics.PointF.length(0.0F, 0.0F);
                                Class<?> type = (Class<?>) ReflectionCache.loadClass(lookupKey, lookupId,
                                        (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 10);
                                byte zeroByte = (byte) 0;
                                byte sameByte = (byte) zeroByte;
                                Object[] name = new Object[1];
                                decodeKey(zeroByte, sameByte, (byte) sameByte, name);
                                method = type.getMethod((String) name[0], Object.class, Object.class);
                                ReflectionCache.methods.put(-686607222, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break decoding;
                        }
                    }
                    String text = new String(out);
                    int x3 = decodeCounter + 41;
                    decodeStep = x3 % 128;
                    if (x3 % 2 == 0) {
                        ((Object) null).hashCode();
                        throw null;
                    }
                    result[0] = text;
                    return;
                }
                // The indices path advances the cursor itself through next instead of calling the
                // reflected method.
                int next = 0;
                cursor.length = indices.length;
                char[] out = new char[cursor.length];
                while (true) {
                    cursor.index = next;
                    if (cursor.index >= cursor.length) {
                        break;
                    }
                    int x2 = decodeCounter + 103;
                    decodeStep = x2 % 128;
                    int x3 = x2 % 2;
                    out[cursor.index] = (char) (table[indices[cursor.length - 1 - cursor.index] - offset] - shift);
                    next = cursor.index + 1;
                }
                result[0] = new String(out);
                return;
            }
            // Reflected calls wrap their exceptions, so the cause is thrown when present, which
            // surfaces the exception the invoked method actually raised.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            // rethrow lets any Throwable, checked or not, leave decode without a throws clause.
            throw rethrow(undeclared);
        }
    }

    /**
     * Both formulas start from Arrays.hashCode of the bytes; the parity of step + 3 decides which
     * one is returned.
     */
    @Override
    public int hashCode() {
        int f1 = 2 % 2;
        int x1 = step + 3;
        counter = x1 % 128;
        byte[] data = bytes;
        if ((x1 % 2) != 0) {
            return 16 >> Arrays.hashCode(data);
        }
        return Arrays.hashCode(bytes) + 177;
    }

    /**
     * Length is the byte count of the stored array.
     */
    @Override
    public int length() {
        int count = 2 % 2;
        int base = counter;
        int x1 = base + 53;
        step = x1 % 128;
        int x2 = x1 % 2;
        int len = bytes.length;
        int x3 = base + 81;
        step = x3 % 128;
        if (x3 % 2 == 0) {
            int f2 = 87 / 0;
        }
        return len;
    }

    /**
     * Joins five decoded label fragments with the byte text from Base64Codec.bytesToString, the
     * tag, state, source and kind. Each decode call fills a one-slot array that serves as its
     * return value, and the result is interned.
     */
    @Override
    public String toString() {
        int cnt = 2 % 2;
        Object[] prefixOut = new Object[1];
        decode(127, null, "", null, prefixOut);
        String prefix = ((String) prefixOut[0]).intern();
        String bytesText = Base64Codec.bytesToString(getBytes());
        Object[] tagLabelOut = new Object[1];
        decode(127, null, "", null, tagLabelOut);
        String tagLabel = ((String) tagLabelOut[0]).intern();
        String tagText = getTag();
        Object[] stateLabelOut = new Object[1];
        decode(127, null, "", null, stateLabelOut);
        String stateLabel = ((String) stateLabelOut[0]).intern();
        String stateText = String.valueOf(getState());
        Object[] sourceLabelOut = new Object[1];
        decode(127, null, "", null, sourceLabelOut);
        String sourceLabel = ((String) sourceLabelOut[0]).intern();
        String sourceText = String.valueOf(getSource());
        Object[] kindLabelOut = new Object[1];
        decode(127, null, "", null, kindLabelOut);
        String kindLabel = ((String) kindLabelOut[0]).intern();
        String result = prefix + bytesText + tagLabel + tagText + stateLabel + stateText + sourceLabel + sourceText
                + kindLabel + kind;
        int x1 = counter + 25;
        step = x1 % 128;
        boolean isOk = x1 % 2 == 0;
        if (isOk) {
            ((Object) null).hashCode();
            throw null;
        }
        return result;
    }

    // Builds a method name from the name table.
    private static void decodeKey(short start, byte count, int base, Object[] result) {
        // pos starts at 4 - start*4, and the output holds count*4 + 1 bytes. The first byte is
        // base + 107, and each following byte is the previous value minus the next table entry.
        // For example, count 1 yields five bytes and reads four table entries starting at pos. new
        // String(out, 0) turns each byte b into the char (b & 0xFF).
        int pos = 4 - (start * 4);
        int last = count * 4;
        int value = base + 107;
        byte[] table = nameTable;
        byte[] out = new byte[last + 1];
        int idx = 0;
        if (table == null) {
            int nextPos = pos;
            nextPos++;
            value = -pos + last;
            pos = nextPos;
        }
        while (true) {
            out[idx] = (byte) value;
            if (idx == last) {
                result[0] = new String(out, 0);
                return;
            } else {
                value = -table[pos++] + value;
                idx++;
            }
        }
    }

    /**
     * Resets nameTable and nameTableSeed; the static initializer calls it before setting the other
     * static fields.
     */
    static void initTables() {
        nameTable = new byte[]{};
        nameTableSeed = 243;
    }

    /**
     * Because of type erasure the cast to T is unchecked, so the throwable is thrown unchanged.
     * The RuntimeException return type lets callers write throw rethrow(...), but the method never
     * returns normally.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}

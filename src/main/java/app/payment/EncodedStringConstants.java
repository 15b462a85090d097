/*
 * Holds a key and a value byte array and writes them as Base64 text into the superclass JSON,
 * under two field names that decodeString produces at runtime. decodeString builds each name from
 * the shared encodedChars table. It may first pass each table character through a reflectively
 * resolved transform, then cut out a segment, apply a mask-driven per-character transform, and
 * finally rotate, reverse and shift the segment. Reflective methods are looked up once and cached
 * in ReflectionCache.methods by integer key, and decodeName supplies their names. The static block
 * must fill nameTable and encodedChars before the first decodeString call.
 */
package app.payment;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

import org.json.JSONException;
import org.json.JSONObject;

public class EncodedStringConstants extends SatelliteBase {
    private static byte[] nameTable = null;
    private static int nameSeed = 0;
    private static char[] encodedChars;
    private static int counterA;
    private static int counterB;
    private static int stateIndex;
    private static int stateToggle;
    private static final String nameB;
    private static final String nameA;
    private byte[] rawKey;
    private byte[] rawValue;

    static {
        // Tables and counters are set before the two decodeString calls because decoding reads
        // encodedChars and the counters; reordering would make decodeString read an unset table.
        initTables();
        counterA = 0;
        counterB = 1;
        stateIndex = 0;
        stateToggle = 1;
        initChars();
        int[] paramsB = {};
        Object[] resultB = new Object[1];
        // Both names are decoded and interned once here. The reverse flag is the only argument
        // that differs between nameB and nameA.
        decodeString(paramsB, false, "", resultB);
        nameB = ((String) resultB[0]).intern();
        int[] paramsA = {};
        Object[] resultA = new Object[1];
        decodeString(paramsA, true, "", resultA);
        nameA = ((String) resultA[0]).intern();
        int next = stateToggle + 47;
        stateIndex = next % 128;
        int parity = next % 2;
    }

    public EncodedStringConstants(String name, String description,
            com.cysafen.cbp.generic.common.model.ComponentIdentifier componentIdentifier, String presentationOrder,
            byte[] rawKey, byte[] rawValue) {
        // componentIdentifier is reduced to its value for the superclass. The key and value arrays
        // are kept by reference, so later changes by the caller show up in toJson.
        super(name, description, componentIdentifier.getValue(), presentationOrder);
        this.rawKey = rawKey;
        this.rawValue = rawValue;
    }

    @Override
    public JSONObject toJson() throws JSONException {
        int ignored = 2 % 2;
        int next = stateIndex + 105;
        stateToggle = next % 128;
        int parity = next % 2;
        String valueText = null;
        JSONObject json;
        String keyName;
        String keyText;
        if (parity == 0) {
            json = super.toJson();
            int[] params = {};
            Object[] result = new Object[1];
            decodeString(params, true, "", result);
            keyName = ((String) result[0]).intern();
            if (rawKey == null) {
                keyText = null;
            } else {
                keyText = Base64Codec.bytesToString(rawKey);
            }
        } else {
            json = super.toJson();
            int[] params = {};
            Object[] result = new Object[1];
            decodeString(params, true, "", result);
            keyName = ((String) result[0]).intern();
            if (rawKey == null) {
                keyText = null;
            } else {
                keyText = Base64Codec.bytesToString(rawKey);
            }
        }
        // org.json treats a null value in put as a removal, so a null rawKey leaves no key field
        // instead of a JSON null.
        JSONObject withKey = json.put(keyName, keyText);
        int[] params = {};
        Object[] result = new Object[1];
        decodeString(params, false, "", result);
        String valueName = ((String) result[0]).intern();
        byte[] value = rawValue;
        if (value != null) {
            int step = stateIndex + 89;
            stateToggle = step % 128;
            int stepParity = step % 2;
            valueText = Base64Codec.bytesToString(value);
        }
        // The same null rule applies here: with rawValue null, the value field is absent from the
        // returned object.
        return withKey.put(valueName, valueText);
    }

    /**
     * Decodes a string from the shared character table into out[0]; the
     * character transforms are resolved by reflection and cached.
     */
    private static void decodeString(int[] params, boolean reverse, String maskText, Object[] out) {
        // Every failure inside, including reflective ones, reaches the outer catch and is rethrown
        // unchanged through rethrow. Callers see the original throwable type without a throws
        // clause.
        try {
            Object fallback = maskText;
            int ignored = 2 % 2;
            int next = counterA + 65;
            counterB = next % 128;
            if (next % 2 == 0) {
                throw null;
            }
            byte[] maskBytes = (byte[]) (maskText != null ? maskText.getBytes("") : fallback);
            CharCursor cursor = new CharCursor();
            // params holds offset, length, shift and rotation in that order. Offset and length
            // select the table segment that becomes the result.
            int offset = params[0];
            int length = params[1];
            int shift = params[2];
            int rotation = params[3];
            char[] chars = EncodedStringConstants.encodedChars;
            Throwable error;
            decode: {
                // When the table is present, each character is replaced by the result of a
                // one-argument static method called with its code. This gives a converted copy of
                // the whole table, from which the segment is then cut.
                if (chars != null) {
                    int step = counterA + 83;
                    counterB = step % 128;
                    int charCount;
                    char[] converted;
                    if (step % 2 == 0) {
                        charCount = chars.length;
                        converted = new char[charCount];
                    } else {
                        charCount = chars.length;
                        converted = new char[charCount];
                    }
                    int position = 0;
                    while (position < charCount) {
                        int loopStep = counterB + 107;
                        counterA = loopStep % 128;
                        if (loopStep % 2 != 0) {
                            char source = chars[position];
                            char charValue;
                            try {
                                Object[] callArgs = {(int) source};
                                // The method is resolved through ReflectionCache.resolveClass only
                                // on a cache miss and stored under the same key, so later
                                // characters and later calls reuse it.
                                Object method = ReflectionCache.methods.get(1358085262);
                                if (method == null) {
                                    char classKey = (char) (KeyEvent.getMaxKeyCode() >> 16);
                                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                    method = ((Class) ReflectionCache.resolveClass(classKey,
                                            32
                                            - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
                                            (ViewConfiguration.getJumpTapTimeout() >> 16) + 16))
                                            .getMethod("", int.class);
                                    ReflectionCache.methods.put(1358085262, method);
                                }
                                charValue = (Character) ((Method) method).invoke(null, callArgs);
                            } catch (Throwable failure) {
                                // Any failure leaves the labeled block with the throwable saved in
                                // error, for the unwrapping step that follows the block.
                                error = failure;
                                break decode;
                            }
                            converted[position] = charValue;
                            position /= 0;
                        } else {
                            char source = chars[position];
                            char charValue;
                            try {
                                Object[] callArgs = {(int) source};
                                Object method = ReflectionCache.methods.get(1358085262);
                                if (method == null) {
                                    method = ((Class) ReflectionCache.resolveClass((char) View.MeasureSpec.getMode(0),
                                            32 - (android.os.Process.getThreadPriority(0) + 20 >> 6),
                                            TextUtils.indexOf("", '0', 0, 0) + 17)).getMethod("", int.class);
                                    ReflectionCache.methods.put(1358085262, method);
                                }
                                charValue = (Character) ((Method) method).invoke(null, callArgs);
                            } catch (Throwable failure) {
                                error = failure;
                                break decode;
                            }
                            converted[position] = charValue;
                            position++;
                        }
                    }
                    chars = converted;
                }
                char[] segment = new char[length];
                // A segment that falls outside the table makes arraycopy throw, and the outer
                // catch rethrows that exception.
                System.arraycopy(chars, offset, segment, 0, length);
                // With mask bytes, each segment character is rebuilt by a two-argument method that
                // takes the character and the previously decoded one. A mask byte of 1 selects one
                // method and any other value a second, so each output character depends on all
                // earlier ones.
                if (maskBytes != null) {
                    int step = counterA + 83;
                    counterB = step % 128;
                    int stepParity = step % 2;
                    char[] decoded = new char[length];
                    cursor.index = 0;
                    char previous = '\0';
                    // Nothing in this loop body changes cursor.index directly. The loop advances
                    // only through the reflective call further down, which receives the cursor as
                    // both arguments.
                    while (cursor.index < length) {
                        if (maskBytes[cursor.index] == 1) {
                            int target = cursor.index;
                            char current = segment[cursor.index];
                            char charValue;
                            try {
                                Object[] callArgs = new Object[2];
                                callArgs[1] = (int) previous;
                                callArgs[0] = (int) current;
                                Object method = ReflectionCache.methods.get(103665002);
                                if (method == null) {
                                    Class owner = (Class) ReflectionCache.resolveClass((char) Color.argb(0,
                                            0, 0, 0), (ViewConfiguration.getKeyRepeatDelay() >> 16) + 1323,
                                            8 - (android.os.Process.myPid() >> 22));
                                    byte start = (byte) 2;
                                    byte zero = (byte) (start - 2);
                                    Object[] nameOut = new Object[1];
                                    // decodeName supplies the method name. With the zero factors
                                    // passed here it returns a one-character name.
                                    decodeName(start, zero, (byte) zero, nameOut);
                                    method = owner.getMethod((String) nameOut[0], int.class, int.class);
                                    ReflectionCache.methods.put(103665002, method);
                                }
                                charValue = (Character) ((Method) method).invoke(null, callArgs);
                            } catch (Throwable failure) {
                                error = failure;
                                break decode;
                            }
                            decoded[target] = charValue;
                            int loopStep = counterA + 31;
                            counterB = loopStep % 128;
                            int loopParity = loopStep % 2;
                        } else {
                            int target = cursor.index;
                            char current = segment[cursor.index];
                            char charValue;
                            try {
                                Object[] callArgs = new Object[2];
                                callArgs[1] = (int) previous;
                                callArgs[0] = (int) current;
                                Object method = ReflectionCache.methods.get(-1972867000);
                                if (method == null) {
                                    char classKey = (char) ExpandableListView.getPackedPositionGroup(0L);
                                    int classIndex = android.graphics.ImageFormat.getBitsPerPixel(0) + 1022;
                                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                                    Class owner = (Class) ReflectionCache.resolveClass(classKey, classIndex,
                                            (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1)
                                            + 19);
                                    byte start = (byte) 1;
                                    byte zero = (byte) (start - 1);
                                    Object[] nameOut = new Object[1];
                                    decodeName(start, zero, (byte) zero, nameOut);
                                    method = owner.getMethod((String) nameOut[0], int.class, int.class);
                                    ReflectionCache.methods.put(-1972867000, method);
                                }
                                charValue = (Character) ((Method) method).invoke(null, callArgs);
                            } catch (Throwable failure) {
                                error = failure;
                                break decode;
                            }
                            decoded[target] = charValue;
                        }
                        // previous is taken from the decoded output, not the input, so each step
                        // chains on the result of the step before.
                        previous = decoded[cursor.index];
                        try {
                            Object[] callArgs = new Object[2];
                            callArgs[1] = cursor;
                            callArgs[0] = cursor;
                            Object method = ReflectionCache.methods.get(-246198189);
                            if (method == null) {
                                float minVolume = AudioTrack.getMinVolume();
                                float maxVolume = AudioTrack.getMaxVolume();
                                Class owner = (Class) ReflectionCache.resolveClass((char) (minVolume
                                        > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                                        1013 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1),
                                        View.MeasureSpec.getSize(0) + 9);
                                byte start = (byte) 0;
                                byte zero = (byte) start;
                                Object[] nameOut = new Object[1];
                                decodeName(start, zero, (byte) zero, nameOut);
                                method = owner.getMethod((String) nameOut[0], Object.class, Object.class);
                                ReflectionCache.methods.put(-246198189, method);
                            }
                            ((Method) method).invoke(null, callArgs);
                        } catch (Throwable failure) {
                            error = failure;
                            break decode;
                        }
                    }
                    segment = decoded;
                }
                // Rotation moves the first rotation characters to the end. With length 5 and
                // rotation 2, split is 3: copy[0..1] lands at positions 3..4 and copy[2..4] at
                // 0..2, turning abcde into cdeab. A rotation above length makes split negative,
                // and arraycopy throws.
                if (rotation > 0) {
                    char[] copy = new char[length];
                    System.arraycopy(segment, 0, copy, 0, length);
                    int split = length - rotation;
                    System.arraycopy(copy, 0, segment, split, rotation);
                    System.arraycopy(copy, rotation, segment, 0, split);
                }
                // Reversal runs after rotation, so their order matters: abcde rotated by 2 and
                // then reversed gives baedc.
                if (reverse) {
                    char[] reversed = new char[length];
                    cursor.index = 0;
                    while (cursor.index < length) {
                        reversed[cursor.index] = segment[length - cursor.index - 1];
                        cursor.index++;
                    }
                    segment = reversed;
                }
                // Each character is lowered by params[2], the same value as shift; with shift 1, b
                // becomes a. Char conversion wraps modulo 65536, so a shift larger than a
                // character's code yields a high code.
                if (shift > 0) {
                    cursor.index = 0;
                    while (cursor.index < length) {
                        segment[cursor.index] = (char) (segment[cursor.index] - params[2]);
                        cursor.index++;
                    }
                }
                out[0] = new String(segment);
                return;
            }
            // Reflective calls wrap the underlying failure, so its cause is thrown when there is
            // one; otherwise the caught throwable itself is thrown.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    static void initChars() {
        // Fills the shared table that decodeString reads. The static block calls this before any
        // decoding.
        encodedChars = new char[]{};
    }

    private static void decodeName(short base, byte lengthFactor, short offsetFactor, Object[] out) {
        // Produces a string of 1 - 4 * lengthFactor bytes. The first byte is base + 97, raised by
        // the start position when nameTable is null, and each later byte adds the next nameTable
        // entry to a running value. With lengthFactor 0, as at every call here, the loop returns
        // after one byte without reading the table.
        int length = 1 - lengthFactor * 4;
        int position = 4 - offsetFactor * 2;
        int value = base + 97;
        byte[] table = nameTable;
        byte[] bytes = new byte[length];
        int index;
        if (table == null) {
            value += position;
            position++;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            int nextIndex = index + 1;
            bytes[index] = (byte) value;
            if (nextIndex == length) {
                // The String(byte[], int) constructor uses 0 as the high byte, so each byte
                // becomes the char with the same low eight bits.
                out[0] = new String(bytes, 0);
                return;
            }
            value += table[position];
            position++;
            index = nextIndex;
        }
    }

    static void initTables() {
        // Sets nameTable, the delta table decodeName reads after the first byte. The static block
        // runs this first, before any decoding.
        nameTable = new byte[]{};
        nameSeed = 220;
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable is thrown as it is, checked or not.
        // The RuntimeException return type only lets callers write throw rethrow(x); no value is
        // ever returned.
        throw (T) thrown;
    }
}

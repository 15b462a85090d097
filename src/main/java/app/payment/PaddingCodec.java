/*
 * Adds and removes block padding in which each pad byte holds the pad length, as in PKCS#7. pad
 * appends paddingFor(length) copies of that length byte. stripPadding asks getPadLength for the
 * count, which checks the trailing bytes, and copies the rest. Error messages for bad input come
 * from decodeString, which shifts each encoded char, maps it through a reflectively found method
 * together with salt, and may then rotate and reverse the result. buildLiteral supplies the
 * reflected method names, and ReflectionCache.methods keeps the found methods. Static counters,
 * shared by all instances, are stepped on each call and kept below 128.
 */
package app.payment;

import android.graphics.Color;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.security.InvalidParameterException;

public class PaddingCodec implements Codec {

    /**
     * @param blockSize the size of the block
     */
    public PaddingCodec(final int blockSize) {
        super();
        // blockSize is used as a divisor in paddingFor, so 0 makes every pad or size query fail
        // with ArithmeticException.
        this.blockSize = blockSize;
    }

    @Override
    public byte[] pad(final byte[] data) throws IOException {
        int i = 2 % 2;

        // A null array is rejected with the unchecked InvalidParameterException, not with the
        // declared IOException.
        if (data == null) {
            throw new InvalidParameterException();
        }

        final ByteArrayOutputStream baos = new ByteArrayOutputStream();
        baos.write(data);
        // The pad length is computed before the empty check, so an empty input still reaches
        // paddingFor before it is rejected.
        final int paddingLength = paddingFor(data.length);

        // Empty input is refused with an IOException whose text is decoded at run time, so pad
        // never returns output for an empty array.
        if (data.length == 0) {
            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            int offset = 238 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
            int msgLength = (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 40;
            int rotation = 81 - android.text.AndroidCharacter.getMirror('0');
            Object[] values = new Object[1];
            decodeString(offset, msgLength,
                    "",
                    true, rotation, values);
            String msg = ((String) values[0]).intern();
            throw new IOException(msg);
        }

        // Only the low 8 bits are written, so a pad length above 255 (a blockSize over 255) would
        // be stored truncated and could not be read back by getPadLength.
        final byte b = (byte) (paddingLength & 0xff);

        // Writes the length byte paddingLength times; for 20 bytes and blockSize 16 that is 12
        // bytes of value 12, for 32 bytes in total.
        for (int k = 0; k < paddingLength; k++) {
            int next = stateCounter + 57;
            stateIndex = next % 128;
            int parity = next % 2;
            baos.write(b);
        }

        final byte[] obAr = baos.toByteArray();
        int next = stateIndex + 123;
        stateCounter = next % 128;
        int parity = next % 2;

        return obAr;
    }

    @Override
    public int paddingFor(int length) {
        int i = 2 % 2;
        int counter = stateCounter;
        int next = counter + 51;
        stateIndex = next % 128;
        int parity = next % 2;
        int size = blockSize;
        // The result is always between 1 and blockSize: for blockSize 16, length 20 gives 16 - 4 =
        // 12, and length 16 gives 16, a full extra block, so padded data always ends in at least
        // one pad byte.
        int padding = size - length % size;
        int check = counter + 55;
        stateIndex = check % 128;
        if (check % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return padding;
    }

    @Override
    public byte[] stripPadding(final byte[] data) throws IOException {
        int i = 2 % 2;
        int next = stateCounter + 79;
        stateIndex = next % 128;
        if (next % 2 != 0) {
            throw null;
        }

        if (data == null) {
            throw new InvalidParameterException();
        }

        final ByteArrayInputStream bais = new ByteArrayInputStream(data);

        // The pad count is validated by getPadLength before anything is copied, so malformed
        // padding throws without producing a partial result.
        final int length = data.length - getPadLength(data);

        final byte[] obAr = new byte[length];

        // Copies only the leading unpadded bytes; for 32 bytes ending in twelve 12s the result
        // holds the first 20.
        bais.read(obAr, 0, length);
        int step = stateCounter + 119;
        stateIndex = step % 128;
        int parity = step % 2;

        return obAr;
    }


    /**
     * @param data data
     * @throws IOException IOException
     */
    @Override
    public int getPadLength(final byte[] data) throws IOException {
        int m = 2 % 2;
        int next = stateIndex + 35;
        stateCounter = next % 128;
        if (next % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }

        if (data == null) {
            throw new InvalidParameterException();
        }

        // The last byte is read unsigned as the pad count; an empty array fails here with
        // ArrayIndexOutOfBoundsException before any check.
        int paddingLength = data[data.length - 1] & 0xff;

        // A count of 0, or one larger than the whole array, is rejected, because neither can come
        // from pad.
        if (paddingLength <= data.length && paddingLength != 0) {

            // Every one of the trailing paddingLength bytes must equal the count; for ...05 05 05
            // 05 05 the loop checks positions length-1 to length-5.
            for (int i = 1; i <= paddingLength; i++) {
                int step = stateIndex + 5;
                stateCounter = step % 128;
                int parity = step % 2;

                if (data[data.length - i] != paddingLength) {
                    int offset = 244 - View.resolveSize(0, 0);
                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                    int msgLength = (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 20;
                    int rotation = android.text.AndroidCharacter.getMirror('0') - 33;
                    Object[] values = new Object[1];
                    decodeString(offset, msgLength,
                            "",
                            true, rotation, values);
                    String message = ((String) values[0]).intern();
                    throw new IOException(message);
                }
            }

        } else {

            // Oversized or zero counts get a different decoded message from the byte-mismatch case
            // above.
            int offset = 243 - TextUtils.indexOf("", '0', 0);
            int msgLength = TextUtils.getTrimmedLength("") + 19;
            int rotation = 15 - (ViewConfiguration.getPressedStateDuration() >> 16);
            Object[] values = new Object[1];
            decodeString(offset, msgLength, "",
                    true, rotation, values);
            String message = ((String) values[0]).intern();
            throw new IOException(message);

        }
        // The value returned is the number of trailing bytes that stripPadding removes.
        return paddingLength;
    }

    // Decodes an encoded literal into out[0]: shifts, optionally rotates and reverses the characters.
    private static void decodeString(int offset, int length, String input, boolean reverse, int rotation, Object[] out) {
        try {
            int i = 2 % 2;
            char[] chars = (char[]) (input != null ? input.toCharArray() : input);
            CharCursor cursor = new CharCursor();
            char[] decoded = new char[length];
            cursor.index = 0;
            Throwable error;
            outer: while (true) {
                // Rotation and reversal run only after every character has passed through the
                // per-character step.
                if (cursor.index >= length) {
                    if (rotation > 0) {
                        int next = sequenceStep + 83;
                        sequenceIndex = next % 128;
                        int parity = next % 2;
                        // Rotates left by rotation places: for length 5 and rotation 2, "abcde"
                        // becomes "cdeab". rotation must not exceed length, or the array copies
                        // throw.
                        cursor.rotation = rotation;
                        char[] copy = new char[length];
                        System.arraycopy(decoded, 0, copy, 0, length);
                        System.arraycopy(copy, 0, decoded, length - cursor.rotation, cursor.rotation);
                        System.arraycopy(copy, cursor.rotation, decoded, 0, length - cursor.rotation);
                    }
                    // Reversal writes into a new array and swaps it in afterwards, so the rotated
                    // text is never read and overwritten at the same time.
                    if (reverse) {
                        int next = sequenceStep + 9;
                        sequenceIndex = next % 128;
                        int parity = next % 2;
                        char[] reversed = new char[length];
                        cursor.index = 0;
                        while (cursor.index < length) {
                            int step = sequenceStep + 125;
                            sequenceIndex = step % 128;
                            if (step % 2 != 0) {
                                reversed[cursor.index] = decoded[length >>> cursor.index];
                                try {
                                    Object[] args = new Object[2];
                                    args[1] = cursor;
                                    args[0] = cursor;
                                    Object method = ReflectionCache.methods.get(1835640038);
                                    if (method == null) {
                                        char typeKey = (char) View.MeasureSpec.getMode(0);
                                        float maxVolume = AudioTrack.getMaxVolume();
                                        Class type = (Class) ReflectionCache.loadClass(typeKey,
                                                1538 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1),
                                                Color.alpha(0) + 10);
                                        byte b = (byte) 0;
                                        byte copy = (byte) b;
                                        Object[] methodName = new Object[1];
                                        buildLiteral(b, copy, (byte) copy, methodName);
                                        method = type.getMethod((String) methodName[0], Object.class, Object.class);
                                        ReflectionCache.methods.put(1835640038, method);
                                    }
                                    ((Method) method).invoke(null, args);
                                } catch (Throwable t) {
                                    error = t;
                                    break outer;
                                }
                            } else {
                                // Mirrors the index, so position 0 takes the last character; the
                                // inner loop itself never advances cursor.index and relies on the
                                // reflected call below for that.
                                reversed[cursor.index] = decoded[length - cursor.index - 1];
                                try {
                                    Object[] args = new Object[2];
                                    args[1] = cursor;
                                    args[0] = cursor;
                                    Object method = ReflectionCache.methods.get(1835640038);
                                    if (method == null) {
                                        Class type = (Class) ReflectionCache.loadClass((char) View.MeasureSpec.getSize(0),
                                                1537 - View.MeasureSpec.getMode(0),
                                                View.resolveSizeAndState(0, 0, 0) + 10);
                                        byte b = (byte) 0;
                                        byte copy = (byte) b;
                                        Object[] methodName = new Object[1];
                                        buildLiteral(b, copy, (byte) copy, methodName);
                                        method = type.getMethod((String) methodName[0], Object.class, Object.class);
                                        ReflectionCache.methods.put(1835640038, method);
                                    }
                                    ((Method) method).invoke(null, args);
                                } catch (Throwable t) {
                                    error = t;
                                    break outer;
                                }
                            }
                        }
                        // From here on, decoded holds the rotated and reversed result.
                        decoded = reversed;
                    }
                    out[0] = new String(decoded);
                    return;
                }
                int next = sequenceIndex + 15;
                sequenceStep = next % 128;
                int parity = next % 2;
                cursor.current = chars[cursor.index];
                // Shifts the raw character by offset; the char cast keeps only 16 bits, so the sum
                // wraps past 0xFFFF.
                decoded[cursor.index] = (char) (offset + cursor.current);
                int position = cursor.index;
                char c = decoded[position];
                int key = salt;
                char charValue;
                try {
                    Object[] args = new Object[2];
                    args[1] = key;
                    args[0] = (int) c;
                    Object method = ReflectionCache.methods.get(-1774965366);
                    // On the first miss the method with two int parameters is resolved and cached,
                    // so later characters and later messages skip the lookup.
                    if (method == null) {
                        char typeKey = (char) (10693 - ExpandableListView.getPackedPositionType(0L));
                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                        Class type = (Class) ReflectionCache.loadClass(typeKey,
                                (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 235,
                                android.text.AndroidCharacter.getMirror('0') - 21);
                        byte b = (byte) 1;
                        byte copy = (byte) (b - 1);
                        Object[] methodName = new Object[1];
                        buildLiteral(b, copy, (byte) copy, methodName);
                        method = type.getMethod((String) methodName[0], int.class, int.class);
                        ReflectionCache.methods.put(-1774965366, method);
                    }
                    // The shifted char and salt go to a static method whose char result replaces
                    // the shifted value.
                    charValue = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable t) {
                    error = t;
                    break;
                }
                decoded[position] = charValue;
                try {
                    Object[] args = new Object[2];
                    args[1] = cursor;
                    args[0] = cursor;
                    // This cursor call is what moves the main loop to the next character; without
                    // it cursor.index would stay the same.
                    Object method = ReflectionCache.methods.get(1835640038);
                    if (method == null) {
                        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                        Class type = (Class) ReflectionCache.loadClass((char) (-1
                                - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)),
                                1537 - TextUtils.indexOf("", ""), TextUtils.lastIndexOf("", '0', 0) + 11);
                        byte b = (byte) 0;
                        byte copy = (byte) b;
                        Object[] methodName = new Object[1];
                        buildLiteral(b, copy, (byte) copy, methodName);
                        method = type.getMethod((String) methodName[0], Object.class, Object.class);
                        ReflectionCache.methods.put(1835640038, method);
                    }
                    ((Method) method).invoke(null, args);
                    continue;
                } catch (Throwable t) {
                    error = t;
                }
                break;
            }
            // As with Method.invoke generally, a callee exception arrives wrapped, so its cause is
            // rethrown in preference to the wrapper.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable undeclared) {
            // Passes any throwable on unchanged, including checked ones that this method does not
            // declare.
            throw rethrow(undeclared);
        }
    }

    // Builds a short literal from the table into out[0].
    private static void buildLiteral(byte valueSeed, int offsetSeed, int lengthSeed, Object[] out) {
        int t = 3 - offsetSeed * 2;
        int val = valueSeed + 108;
        // With the seeds used here l is 1, so the starting value is stored and returned before the
        // table is read.
        int l = lengthSeed * 2 + 1;
        byte[] str = table;
        byte[] tmpArr = new byte[l];
        int i2;
        if (str == null) {
            val = t + l;
            i2 = 0;
        } else {
            i2 = 0;
        }

        while (true) {
            int next = i2 + 1;
            tmpArr[i2] = (byte) val;
            t++;
            if (next == l) {
                out[0] = new String(tmpArr, 0);
                return;
            }
            // t is advanced before each read, so a longer literal would start reading the table at
            // index t + 1.
            val += str[t];
            i2 = next;
        }
    }

    /**
     * Relies on erasure of the unchecked cast, so the original throwable propagates; callers use
     * throw rethrow(x), and this method never returns.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }


    private static int stateIndex;
    private static byte[] table;
    private static int seedOffset;
    private static int sequenceIndex;
    private static int sequenceStep;
    private static int stateCounter;
    /**
     * Second argument to every per-character call in decodeString.
     */
    private static int salt;
    /**
     * The block size fixed at construction; every pad length is derived from it.
     */
    private final int blockSize;

    static void initTables() {
        table = new byte[]{};
        seedOffset = 990 - 742;
    }

    static {
        // Fills table before the counters are set, so it is non-null by the time any decode builds
        // a method name.
        initTables();
        sequenceIndex = 0;
        sequenceStep = 1;
        stateIndex = 0;
        stateCounter = 1;
        salt = -386611507;
    }
}

/*
 * An exception type whose getMessage builds its text at call time: a decoded prefix, the runtime
 * class name, then a decoded suffix. decodeString turns a slice of charBuffer into text one
 * character at a time, using helper methods found by reflection and cached in
 * ReflectionCache.methodCache. decodeBytes builds those helpers' names from encodedData. The
 * counters and flags are static, so every instance shares them and each call changes them.
 * initStatics runs from the static block, before any decode reads encodedData.
 */
package app.payment;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.cysafen.cbp.generic.common.model.CryptoException;

import java.lang.reflect.Method;

public class DecodedMessage extends CryptoException {
    private static byte[] encodedData = null;
    private static int dataOffset = 0;

    static {
        initStatics();
    }


    private static int counterA = 0;
    private static int counterB = 1;
    private static int flagA = 0;
    private static int flagB = 1;
    /**
     * Encoded characters that decodeString reads at offset + position.
     */
    private static char[] charBuffer = new char[]{
    };
    /**
     * Passed to the per-character decoding helper as its seed argument.
     */
    private static long seedValue = 8788801149114595697L;

    @Override
    public String getMessage() {
        int i = 2 % 2;
        // getMirror('0') returns '0' (48) because the digit has no mirror, so the prefix is read
        // from charBuffer[0..7].
        int prefixOffset = android.text.AndroidCharacter.getMirror('0') - 48;
        int prefixCount = Color.green(0) + 8;
        char prefixKey = (char) (26938 - (android.os.Process.myTid() >> 22));
        Object[] prefixResult = new Object[1];
        decodeString(prefixOffset, prefixCount, prefixKey, prefixResult);
        String prefix = ((String) prefixResult[0]).intern();
        // getClass() is used, so a subclass shows its own class name in the message.
        String name = getClass().getName();
        // Starts right after the 8 prefix characters, so the two slices of charBuffer are
        // adjacent.
        int suffixOffset = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 8;
        int suffixCount = 9 - TextUtils.indexOf("", "", 0, 0);
        char suffixKey = (char) (Color.red(0) + 51750);
        Object[] suffixResult = new Object[1];
        decodeString(suffixOffset, suffixCount, suffixKey, suffixResult);
        String message = prefix + name + ((String) suffixResult[0]).intern();
        int step = flagB + 29;
        flagA = step % 128;
        if (step % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return message;
    }

    // Decodes count characters of charBuffer starting at offset, using reflectively resolved and cached helpers.
    private static void decodeString(int offset, int count, char key, Object[] result) {
        // The loop has two phases. It first fills values with one long per position, then, once
        // the position reaches count, narrows them to chars. Every failure ends in rethrow.
        try {
            int i = 2 % 2;
            DecodeCursor cursor = new DecodeCursor();
            long[] values = new long[count];
            cursor.position = 0;
            Throwable failure;
            decoding:
            while (true) {
                // Phase two resets position to 0 and keeps the low 16 bits of each long.
                if (cursor.position >= count) {
                    char[] chars = new char[count];
                    cursor.position = 0;
                    while (cursor.position < count) {
                        chars[cursor.position] = (char) (int) values[cursor.position];
                        // The helper must advance cursor.position, since nothing else in this loop
                        // changes it.
                        try {
                            Object[] args = new Object[2];
                            args[1] = cursor;
                            args[0] = cursor;
                            Object method = ReflectionCache.methodCache.get(-1551388014);
                            if (method == null) {
                                Class type = (Class) ReflectionCache.findClass((char) (TextUtils.lastIndexOf("",
                                        '0') + 28634), View.MeasureSpec.getSize(0) + 992,
                                        10 - (KeyEvent.getMaxKeyCode() >> 16));
                                byte nameStart = (byte) (dataOffset - 3);
                                byte nameSeed = (byte) (nameStart + 1);
                                Object[] name = new Object[1];
                                decodeBytes(nameStart, nameSeed, (byte) nameSeed, name);
                                method = type.getMethod((String) name[0], Object.class, Object.class);
                                ReflectionCache.methodCache.put(-1551388014, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break decoding;
                        }
                        int roundStep = counterA + 107;
                        counterB = roundStep % 128;
                        if (roundStep % 2 == 0) {
                            int remainder = 2 % 4;
                        }
                    }
                    // Reached only when every position has been converted.
                    result[0] = new String(chars);
                    return;
                }
                int step = counterA + 51;
                counterB = step % 128;
                int parity = step % 2;
                // The index is captured now because the advance helper runs only after both
                // decoding calls.
                int index = cursor.position;
                // offset + count must not exceed charBuffer.length, or this read throws
                // ArrayIndexOutOfBoundsException.
                char encoded = charBuffer[offset + cursor.position];
                long scrambled;
                try {
                    // The first helper turns the character into a long that the second helper
                    // consumes.
                    Object[] args = {(int) encoded};
                    Object method = ReflectionCache.methodCache.get(-1125300649);
                    if (method == null) {
                        Class type = (Class) ReflectionCache.findClass((char) (Drawable.resolveOpacity(0,
                                0) + 30053), 1527 - (ViewConfiguration.getWindowTouchSlop() >> 8),
                                TextUtils.getTrimmedLength("") + 10);
                        byte nameStart = (byte) (dataOffset - 3);
                        byte nameSeed = (byte) encodedData.length;
                        Object[] name = new Object[1];
                        decodeBytes(nameStart, nameSeed, (byte) (nameSeed - 4), name);
                        method = type.getMethod((String) name[0], int.class);
                        ReflectionCache.methodCache.put(-1125300649, method);
                    }
                    scrambled = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break;
                }
                // The second helper gets the scrambled value, the character's position, seedValue
                // and the caller's key. Its result is stored at the saved index.
                long position = cursor.position;
                long seed = DecodedMessage.seedValue;
                long decoded;
                try {
                    Object[] args = new Object[4];
                    args[3] = (int) key;
                    args[2] = seed;
                    args[1] = position;
                    args[0] = scrambled;
                    Object method = ReflectionCache.methodCache.get(422317177);
                    if (method == null) {
                        char classKey = (char) (61485 - (ViewConfiguration.getKeyRepeatTimeout() >> 16));
                        float pointLength = android.graphics.PointF.length(0.0F, 0.0F);
                        float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        Class type = (Class) ReflectionCache.findClass(classKey,
                                642 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1),
                                (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) + 42);
                        byte nameStart = (byte) (dataOffset - 3);
                        byte nameSeed = (byte) (nameStart + 4);
                        Object[] name = new Object[1];
                        decodeBytes(nameStart, nameSeed, (byte) (nameSeed - 3), name);
                        method = type.getMethod((String) name[0], long.class, long.class, long.class, int.class);
                        ReflectionCache.methodCache.put(422317177, method);
                    }
                    decoded = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break;
                }
                values[index] = decoded;
                try {
                    Object[] args = new Object[2];
                    args[1] = cursor;
                    args[0] = cursor;
                    Object method = ReflectionCache.methodCache.get(-1551388014);
                    if (method == null) {
                        char classKey = (char) (28632 - TextUtils.lastIndexOf("", '0'));
                        float maxVolume = AudioTrack.getMaxVolume();
                        float maxVolumeAgain = AudioTrack.getMaxVolume();
                        Class type = (Class) ReflectionCache.findClass(classKey,
                                993 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1),
                                (maxVolumeAgain > 0.0F ? 1 : maxVolumeAgain == 0.0F ? 0 : -1) + 9);
                        byte nameStart = (byte) (dataOffset - 3);
                        byte nameSeed = (byte) (nameStart + 1);
                        Object[] name = new Object[1];
                        decodeBytes(nameStart, nameSeed, (byte) nameSeed, name);
                        method = type.getMethod((String) name[0], Object.class, Object.class);
                        ReflectionCache.methodCache.put(-1551388014, method);
                    }
                    ((Method) method).invoke(null, args);
                    // On success, goes back to the top to test the position again.
                    continue;
                } catch (Throwable thrown) {
                    failure = thrown;
                }
                // Reached only after a failed advance, which then goes to the unwrapping below.
                break;
            }
            // Helper exceptions arrive wrapped by Method.invoke, so their cause is thrown when
            // there is one.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    // Builds a method name from encodedData.
    private static void decodeBytes(short offset, int seed, short lengthKey, Object[] result) {
        // size is 1 - lengthKey * 4, so only lengthKey 0 gives a one-byte name. A positive
        // lengthKey makes the size negative and throws NegativeArraySizeException. With dataOffset
        // 2, the calls at the advance lookups pass nameStart -1 and lengthKey 0, so size is 1 and
        // the loop returns before reading source.
        int value = 73 - seed * 2;
        int index = offset + 4;
        byte[] source = encodedData;
        int size = 1 - lengthKey * 4;
        byte[] bytes = new byte[size];
        int position;
        // With no source, value is lowered by size.
        if (source == null) {
            position = 0;
            value += -size;
        } else {
            position = 0;
        }
        while (true) {
            bytes[position] = (byte) value;
            if (++position == size) {
                result[0] = new String(bytes, 0);
                return;
            }
            // index is incremented before the read, so the first byte used is at offset + 5, and
            // each byte is subtracted from value.
            index++;
            value += -source[index];
        }
    }

    /**
     * Runs from the static block before any decode.
     */
    static void initStatics() {
        encodedData = new byte[]{
        };
        dataOffset = 2;
    }

    /**
     * Throws the given Throwable unchecked. The RuntimeException return type lets callers write
     * throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}

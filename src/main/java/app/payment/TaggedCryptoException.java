/*
 * An exception that carries a tag and builds its message on each getMessage call: a decoded
 * prefix, the runtime class name, a second decoded piece, then the tag. decodeString reads a spec
 * array (start, count, shift, rotation, and in one branch spec[4]), copies count characters from a
 * reflectively mapped table, and can rewrite each one with one of two two-int helpers chosen by a
 * flag byte. It then rotates the characters left, reverses them and subtracts shift. Helper
 * Methods are cached in MethodCache under integer keys and named through decodeLiteral. The static
 * block sets keyBytes and chars before any message can be decoded.
 */
package app.payment;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

import com.cysafen.cbp.generic.common.model.CryptoException;

/**
 * Adds a tag to CryptoException; the message shown to callers comes from the getMessage override,
 * not from the superclass constructor.
 */
public class TaggedCryptoException extends CryptoException {;

    private static byte[] keyBytes;
    private static int keyOffset;
    /**
     * Set once in the constructor and appended last to every message.
     */
    private final String tag;
    /**
     * Rewritten modulo 128 during decoding; their parity picks the start position and the shift
     * formula.
     */
    private static int tempIndex;
    private static int tempIndex2;
    private static int seedA;
    private static int seedB;

    /**
     * Source table for decodeString; each call maps a copy and never changes this array.
     */
    private static char[] chars;

    static {
        keyOffset = 0;
        // Runs before chars is assigned, so keyBytes is ready before any name is built.
        initKeyBytes();
        tempIndex = 0;
        tempIndex2 = 1;
        seedA = 0;
        seedB = 1;
        chars = new char[]{};
    }

    public TaggedCryptoException(final String tag) {
        // The superclass no-argument constructor runs implicitly; the tag is never passed to it.
        this.tag = tag;
    }

    @Override
    public String getMessage() {
        int itr = 2 % 2;
        int[] is = {};
        Object[] objectArray = new Object[1];
        decodeString(is, true, "", objectArray);
        String string = ((String) objectArray[0]).intern();
        // getClass() gives the runtime class, so a subclass puts its own name in the message.
        String s = this.getClass().getName();
        String string2 = string + s;
        is = new int[]{};
        objectArray = new Object[1];
        // A null paramString means no flag bytes exist, so the per-character helper rewrite is
        // skipped for this piece.
        decodeString(is, true, null, objectArray);
        String s2 = string2 + ((String) objectArray[0]).intern();
        String s3 = s2 + this.tag;
        // Updates seedB only; the returned text does not depend on it.
        itr = seedA + 93;
        seedB = itr % 128;
        int parity = itr % 2;
        return s3;
    }

    /**
     * paramString, when not null, becomes one flag byte per output position: 1 selects one helper,
     * any other value selects the other. reverse reverses the copied characters after rotation.
     */
    private static void decodeString(int[] spec, boolean reverse, String paramString,
                                     Object[] resultOut) {
        try {
            Object object = paramString;
            int i = 2 % 2;
            if (paramString != null) {
                int i1 = tempIndex + 29;
                tempIndex2 = i1 % 128;
                int i2 = i1 % 2;
                object = paramString.getBytes("ISO-8859-1");
            }
            byte[] bytes = (byte[]) object;
            // Holds the shared position; in the flag loop it advances only through the reflective
            // helper given the cursor.
            ClearCursor context = new ClearCursor();
            // start + count must fit inside the mapped table, or System.arraycopy throws
            // IndexOutOfBoundsException.
            int start = spec[0];
            int count = spec[1];
            int shift = spec[2];
            int rotation = spec[3];
            char[] charArray = chars;
            Throwable throwable;
            label124:
            {
                // Each table character is replaced by a reflective helper's result before the
                // range is copied.
                if (charArray != null) {
                    int loopLimit = charArray.length;
                    char[] charMapped = new char[loopLimit];
                    for (int i3 = 0; i3 < loopLimit; i3++) {
                        char charAtIndex = charArray[i3];
                        char ret;
                        try {
                            Object[] args = {(int) charAtIndex};
                            Object objMethod = MethodCache.cache.get(1358085262);
                            if (objMethod == null) {
                                objMethod = ((Class) MethodCache.findClass((char) View.MeasureSpec.getSize(0),
                                        32 - (ViewConfiguration.getScrollDefaultDelay() >> 16),
                                        (ViewConfiguration.getScrollBarSize() >> 8) + 16)).getMethod("", int.class);
                                MethodCache.cache.put(1358085262, objMethod);
                            }
                            ret = (Character) ((Method) objMethod).invoke(null, args);
                        } catch (Throwable thrown) {
                            throwable = thrown;
                            break label124;
                        }
                        charMapped[i3] = ret;
                    }
                    charArray = charMapped;
                }
                char[] substring = new char[count];
                System.arraycopy(charArray, start, substring, 0, count);
                if (bytes != null) {
                    char[] charList;
                    char charAtPrev;
                    int i4 = tempIndex2 + 95;
                    tempIndex = i4 % 128;
                    // Odd parity starts the loop at position 1 with previous char 1; even parity
                    // starts at 0 with previous char 0.
                    if (i4 % 2 != 0) {
                        charList = new char[count];
                        context.pos = 1;
                        charAtPrev = (char) 1;
                    } else {
                        charList = new char[count];
                        context.pos = 0;
                        charAtPrev = (char) 0;
                    }
                    int i5 = tempIndex2 + 63;
                    tempIndex = i5 % 128;
                    int i6 = i5 % 2;
                    while (context.pos < count) {
                        int i7 = tempIndex2 + 1;
                        tempIndex = i7 % 128;
                        int i8 = i7 % 2;
                        // The flag byte at the same position chooses the helper; a flags string
                        // shorter than count fails with ArrayIndexOutOfBoundsException.
                        if (bytes[context.pos] == 1) {
                            int position = context.pos;
                            char current = substring[context.pos];
                            char ret;
                            try {
                                Object[] args = new Object[2];
                                // The helper also receives the previous output character, so each
                                // result is chained to the one before it.
                                args[1] = (int) charAtPrev;
                                args[0] = (int) current;
                                Object objMethod = MethodCache.cache.get(103665002);
                                if (objMethod == null) {
                                    char classKey = (char) TextUtils.getOffsetBefore("", 0);
                                    int classIndex = (byte) KeyEvent.getModifierMetaStateMask() + 1324;
                                    double convertQuartSecToDecDegrees = android.telephony.cdma.CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                    Class clazzFrame = (Class) MethodCache.findClass(classKey, classIndex,
                                            8 - (convertQuartSecToDecDegrees > 0.0 ? 1
                                                    : convertQuartSecToDecDegrees == 0.0 ? 0 : -1));
                                    byte b = (byte) 0;
                                    byte b1 = (byte) (b + 2);
                                    Object[] objArray = new Object[1];
                                    decodeLiteral(b, b1, (byte) (b1 - 2), objArray);
                                    objMethod = clazzFrame.getMethod((String) objArray[0], int.class, int.class);
                                    MethodCache.cache.put(103665002, objMethod);
                                }
                                ret = (Character) ((Method) objMethod).invoke(null, args);
                            } catch (Throwable thrown) {
                                throwable = thrown;
                                break label124;
                            }
                            charList[position] = ret;
                        } else {
                            int position = context.pos;
                            char current = substring[context.pos];
                            char ret;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) charAtPrev;
                                args[0] = (int) current;
                                Object objMethod = MethodCache.cache.get(-1972867000);
                                if (objMethod == null) {
                                    char classKey = (char) TextUtils.indexOf("", "", 0, 0);
                                    double convertQuartSecToDecDegrees = android.telephony.cdma.CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                    Class clazzFrame = (Class) MethodCache.findClass(classKey,
                                            (convertQuartSecToDecDegrees > 0.0 ? 1
                                                    : convertQuartSecToDecDegrees == 0.0 ? 0 : -1) + 1021,
                                            (ViewConfiguration.getScrollDefaultDelay() >> 16) + 20);
                                    byte b = (byte) 0;
                                    byte b1 = (byte) (b + 1);
                                    Object[] objArray = new Object[1];
                                    decodeLiteral(b, b1, (byte) (b1 - 1), objArray);
                                    objMethod = clazzFrame.getMethod((String) objArray[0], int.class, int.class);
                                    MethodCache.cache.put(-1972867000, objMethod);
                                }
                                ret = (Character) ((Method) objMethod).invoke(null, args);
                            } catch (Throwable thrown) {
                                throwable = thrown;
                                break label124;
                            }
                            charList[position] = ret;
                        }
                        // The new output becomes the previous value for the next position.
                        charAtPrev = charList[context.pos];
                        try {
                            Object[] args = new Object[2];
                            args[1] = context;
                            args[0] = context;
                            // Both argument slots hold the same cursor; the helper moves it, and
                            // without that the loop would not end.
                            Object objMethod = MethodCache.cache.get(-246198189);
                            if (objMethod == null) {
                                char classKey = (char) (ViewConfiguration.getScrollDefaultDelay() >> 16);
                                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                Class clazzFrame = (Class) MethodCache.findClass(classKey,
                                        (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 1012,
                                        9 - Color.alpha(0));
                                byte b = (byte) 0;
                                byte b1 = (byte) b;
                                Object[] objArray = new Object[1];
                                decodeLiteral(b, b1, (byte) b1, objArray);
                                objMethod = clazzFrame.getMethod((String) objArray[0], Object.class, Object.class);
                                MethodCache.cache.put(-246198189, objMethod);
                            }
                            ((Method) objMethod).invoke(null, args);
                        } catch (Throwable thrown) {
                            throwable = thrown;
                            break label124;
                        }
                    }
                    substring = charList;
                }
                // Rotate the characters left by the given amount
                if (rotation > 0) {
                    char[] bestChars = new char[count];
                    System.arraycopy(substring, 0, bestChars, 0, count);
                    int i2 = count - rotation;
                    System.arraycopy(bestChars, 0, substring, i2, rotation);
                    System.arraycopy(bestChars, rotation, substring, 0, i2);
                }
                // Reversal is applied after rotation, so "cdeab" becomes "baedc".
                if (reverse) {
                    char[] completeChars = new char[count];
                    context.pos = 0;
                    while (context.pos < count) {
                        completeChars[context.pos] = substring[count - context.pos - 1];
                        context.pos += 1;
                    }
                    substring = completeChars;
                }
                // The even-parity branch subtracts spec[2], which equals shift: with shift 3, 'd'
                // becomes 'a'.
                if (shift > 0) {
                    context.pos = 0;
                    while (context.pos < count) {
                        int i9 = tempIndex2 + 95;
                        tempIndex = i9 % 128;
                        if (i9 % 2 != 0) {
                            substring[context.pos] = (char) (substring[context.pos] << spec[4]);
                            context.pos <<= 1;
                        } else {
                            substring[context.pos] = (char) (substring[context.pos] - spec[2]);
                            context.pos += 1;
                        }
                    }
                }
                resultOut[0] = new String(substring);
                return;
            }
            // Unwraps the InvocationTargetException from Method.invoke so the helper's own
            // exception is rethrown.
            Throwable nested = throwable.getCause();
            if (nested != null) {
                throw nested;
            }
            throw throwable;
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Builds 1 - count * 3 bytes, so only a count of 0 or below gives a valid array. The first
     * byte is base + 97 and each later byte subtracts the next keyBytes entry, starting at
     * keyStart * 2 + 4. Every call in this class passes count 0, producing one byte and reading no
     * keyBytes.
     */
    private static void decodeLiteral(int keyStart, int base, byte count, Object[] out) {
        int scaled = count * 3;
        int keyIndex = keyStart * 2 + 4;
        byte[] key = keyBytes;
        int value = base + 97;
        byte[] result = new byte[1 - scaled];
        int lastIndex = 0 - scaled;
        label124:
        {
            int delta;
            int pos;
            if (key == null) {
                delta = lastIndex;
                pos = 0;
            } else {
                int current = 0;
                result[current] = (byte) value;
                pos = current + 1;
                // With count 0, lastIndex is 0, so the break happens right after the first byte.
                if (current == lastIndex) {
                    break label124;
                }
                delta = key[keyIndex];
            }
            while (true) {
                value += -delta;
                keyIndex++;
                int current = pos;
                result[current] = (byte) value;
                pos = current + 1;
                if (current == lastIndex) {
                    break;
                }
                delta = key[keyIndex];
            }
        }
        // The hibyte constructor maps each byte to a char from 0 to 255.
        out[0] = new String(result, 0);
    }

    static void initKeyBytes() {
        keyBytes = new byte[]{};
        keyOffset = 83;
    }

    /**
     * The erased cast rethrows the throwable unchanged, letting checked exceptions escape without
     * a throws clause.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable e) throws T {
        throw (T) e;
    }
}

/*
 * Builds this exception's message from a decoded prefix, the runtime class name and a decoded
 * suffix. decryptString reads a run of charTable, turns each char into a long through two
 * reflectively loaded static methods and advances its shared DecoderState through a third. It then
 * narrows each long to a char. Each Method is found once and cached in ReflectionCache.methods
 * under a fixed int id, and decodeName supplies the method names from nameData.
 */
package app.payment;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.cysafen.cbp.generic.common.model.CryptoException;

import java.lang.reflect.Method;

public class ReflectiveMessage extends CryptoException {

    /** Message is the decoded prefix, the class name and the decoded suffix. */
    @Override
    public String getMessage() {
        // The offset, length and key for the prefix come from platform calls rather than literals.
        int capsMode = TextUtils.getCapsMode("", 0, 0);
        int length = 8 - (android.os.Process.myPid() >> 22);
        char key = (char) (22145 - View.resolveSizeAndState(0, 0, 0));
        Object[] prefix = new Object[1];
        decryptString(capsMode, length, key, prefix);
        // Interning lets every call share one String instance per decoded text.
        String prefixText = ((String) prefix[0]).intern();
        String name = getClass().getName();
        float complexToFloat = TypedValue.complexToFloat(0);
        // The comparison chain maps complexToFloat(0) to -1, 0 or 1 before adding 8.
        int offset1 = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 8;
        int length1 = KeyEvent.getDeadChar(0, 0) + 9;
        char key1 = (char) KeyEvent.keyCodeFromString("");
        Object[] suffix = new Object[1];
        decryptString(offset1, length1, key1, suffix);
        // getClass() gives the runtime class, so a subclass puts its own name between the two
        // decoded parts.
        String message = prefixText + name + ((String) suffix[0]).intern();
        return message;
    }

    /**
     * Decodes {@code length} chars of {@link #charTable} starting at {@code offset}
     * through reflectively loaded helpers and stores the text in {@code out[0]}.
     */
    private static void decryptString(int offset, int length, char key, Object[] out) {
        // Any throwable, checked or not, is rethrown unchanged through sneakyThrow, so the method
        // needs no throws clause.
        try {
            DecoderState state = new DecoderState();
            // The first pass fills one long per output char, and the second pass narrows them to
            // chars.
            long[] values = new long[length];
            state.index = 0;
            try {
                while (state.index < length) {
                    int index = state.index;
                    // offset + length must stay inside charTable, or the
                    // ArrayIndexOutOfBoundsException escapes through sneakyThrow.
                    char encoded = charTable[offset + state.index];
                    Object[] a0 = {(int) encoded};
                    // A cache miss loads the class and resolves the method once. Later iterations
                    // and calls reuse the cached Method.
                    Object m0 = ReflectionCache.methods.get(-1125300649);
                    if (m0 == null) {
                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                        float minVolume = AudioTrack.getMinVolume();
                        long elapsedCpuTime1 = android.os.Process.getElapsedCpuTime();
                        Class<?> cls0 = (Class<?>) ReflectionCache.loadClass((char) ((elapsedCpuTime
                                < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 30052),
                                (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 1527,
                                11 - (elapsedCpuTime1 < 0L ? -1 : elapsedCpuTime1 == 0L ? 0 : 1));
                        byte base = (byte) 0;
                        byte count = (byte) base;
                        Object[] methodName = new Object[1];
                        decodeName(base, count, (byte) (count - 1), methodName);
                        m0 = cls0.getMethod((String) methodName[0], int.class);
                        ReflectionCache.methods.put(-1125300649, m0);
                    }
                    // invoke with a null receiver requires the resolved method to be static. Its
                    // result is unboxed to long.
                    long longVal0 = (Long) ((Method) m0).invoke(null, a0);

                    long position = state.index;
                    long seed = seedValue;
                    Object[] a1 = new Object[4];
                    a1[3] = (int) key;
                    a1[2] = seed;
                    a1[1] = position;
                    // Argument order for the second method is: converted char, position,
                    // seedValue, then the key widened to int.
                    a1[0] = longVal0;
                    Object m1 = ReflectionCache.methods.get(422317177);
                    if (m1 == null) {
                        Class<?> cls1 = (Class<?>) ReflectionCache.loadClass((char) ((ViewConfiguration.getTapTimeout()
                                >> 16) + 61485), (ViewConfiguration.getScrollBarSize() >> 8) + 642,
                                -16777174 - Color.rgb(0, 0, 0));
                        byte base = (byte) (nameKey & 5);
                        byte count = (byte) (base - 1);
                        Object[] methodName = new Object[1];
                        decodeName(base, count, (byte) (count - 1), methodName);
                        m1 = cls1.getMethod((String) methodName[0], long.class, long.class, long.class, int.class);
                        ReflectionCache.methods.put(422317177, m1);
                    }
                    // The slot uses index, captured before any call, because the advancing method
                    // changes state.index afterwards.
                    values[index] = (Long) ((Method) m1).invoke(null, a1);

                    // advances state.index
                    Object[] a2 = new Object[2];
                    // The same DecoderState goes in as both arguments. The loop ends only because
                    // this call moves state.index forward.
                    a2[1] = state;
                    a2[0] = state;
                    Object m2 = ReflectionCache.methods.get(-1551388014);
                    if (m2 == null) {
                        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                        Class<?> cls2 = (Class<?>) ReflectionCache.loadClass((char) ((currentThreadTimeMillis
                                < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 28632),
                                991 - android.graphics.ImageFormat.getBitsPerPixel(0),
                                10 - (android.os.Process.myTid() >> 22));
                        byte base = (byte) nameData.length;
                        byte count = (byte) (base - 4);
                        Object[] methodName = new Object[1];
                        decodeName(base, count, (byte) (count - 1), methodName);
                        m2 = cls2.getMethod((String) methodName[0], Object.class, Object.class);
                        ReflectionCache.methods.put(-1551388014, m2);
                    }
                    ((Method) m2).invoke(null, a2);
                }

                char[] charOut = new char[length];
                state.index = 0;
                while (state.index < length) {
                    // Each long is cast to int and then to char, which keeps its low 16 bits.
                    charOut[state.index] = (char) (int) values[state.index];
                    // advances state.index
                    Object[] a3 = new Object[2];
                    a3[1] = state;
                    a3[0] = state;
                    Object m3 = ReflectionCache.methods.get(-1551388014);
                    if (m3 == null) {
                        char classKey = (char) ((android.os.Process.myPid() >> 22) + 28633);
                        float minVolume = AudioTrack.getMinVolume();
                        Class<?> cls3 = (Class<?>) ReflectionCache.loadClass(classKey,
                                992 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                                TextUtils.lastIndexOf("", '0', 0) + 11);
                        byte base = (byte) nameData.length;
                        byte count = (byte) (base - 4);
                        Object[] methodName = new Object[1];
                        decodeName(base, count, (byte) (count - 1), methodName);
                        m3 = cls3.getMethod((String) methodName[0], Object.class, Object.class);
                        ReflectionCache.methods.put(-1551388014, m3);
                    }
                    ((Method) m3).invoke(null, a3);
                }
                out[0] = new String(charOut);
            } catch (Throwable t) {
                // Method.invoke wraps a thrown exception in InvocationTargetException. Rethrowing
                // the cause surfaces the original error instead.
                Throwable cause = t.getCause();
                if (cause != null) throw cause;
                throw t;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /** Builds a reflective member name from {@link #nameData} into {@code out[0]}. */
    private static void decodeName(byte base, short count, int start, Object[] out) {
        // The result holds 1 - 3*count bytes and ends at position -3*count. For count = -1 that is
        // 4 bytes at positions 0 to 3.
        int index = start + 4;
        int tripled = count * 3;
        // The first byte is base*2 + 65. Each later byte adds the next nameData entry to the
        // running value.
        int value = base * 2 + 65;
        byte[] data = nameData;
        byte[] result = new byte[1 - tripled];
        int last = 0 - tripled;
        int position = -1;
        if (data == null) {
            value = last + index;
            position = -1;
        }
        while (true) {
            position++;
            // The byte is written before the end check, so the final position is filled too.
            result[position] = (byte) value;
            index++;
            if (position == last) {
                // This String constructor uses 0 as the high byte, so each byte becomes the char
                // with the same low 8 bits.
                out[0] = new String(result, 0);
                return;
            }
            value += data[index];
        }
    }

    /**
     * Holds the source chars that decryptString reads at offset + index.
     */
    private static char[] charTable = new char[] {};

    /**
     * Passed as the third argument to the second reflective method for every char.
     */
    private static long seedValue = -8795737799898177510L;

    /**
     * Sets nameData and nameKey. It is called from the static block, which runs after the
     * declarations of these fields and so keeps its values.
     */
    static void init() {
        nameData = new byte[]{};
        nameKey = 0xFB;
    }

    private static int nameKey;

    private static byte[] nameData;

    static {
        init();
    }

    /**
     * The cast to T is erased, so the original throwable is thrown as is. The RuntimeException
     * return type lets callers write throw sneakyThrow(...).
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

/*
 * Rebuilds strings from static encoded tables and hands out shared instances of other payment
 * types through static accessors. Each accessor steps the stateA and stateB counters modulo 128
 * around its fetch, and most of them throw NullPointerException instead of returning when the new
 * counter has a given parity. String building in decodeString reaches helper methods by
 * reflection. A class is loaded through ReflectCache.loadClass, a method name is built by
 * decodeKey from keyBytes, and the Method is cached in ReflectCache.methods under a fixed integer
 * key. The static initializer fills every key field first, so decodeKey and decodeString see those
 * values.
 */
package app.payment;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

public final class ObfuscatedStrings2 {

    /**
     * Key table read by decodeKey; when it is null, decodeKey shifts its starting value by the
     * position instead of reading entries.
     */
    private static byte[] keyBytes = null;
    private static int keyOffset = 0;

    /**
     * Source tables for decodeString: a non-null encodedBytes is used instead of encodedShorts,
     * and either table is read backwards from a computed position.
     */
    private static short[] encodedShorts;
    private static byte[] encodedBytes;
    /**
     * altKey is passed to the reflected first-character method, while cancelKey and drawableKey
     * are XORed with a fixed long constant and truncated to int to offset the table index and the
     * decoded length.
     */
    private static int altKey;
    private static int drawableKey, cancelKey;

    /**
     * Counters kept modulo 128: slotA and slotB are stepped only inside decodeString, stateA and
     * stateB only by the accessors.
     */
    private static int slotA, slotB, stateA, stateB;

    static {
        ObfuscatedStrings2.initKeyBytes();
        slotA = 0;
        slotB = 1;
        stateA = 0;
        stateB = 1;
        ObfuscatedStrings2.cancelKey = -710117000;
        ObfuscatedStrings2.drawableKey = -1536608182;
        ObfuscatedStrings2.encodedBytes = new byte[]{};
        ObfuscatedStrings2.altKey = -607463466;
    }

    /**
     * Ignores key1, key2 and timestamp and returns whatever resolveHandler gives, which is the
     * registry's EventHandler.
     */
    public static Object resolve(Object[] args, int key1, int key2, int timestamp) {
        return ObfuscatedStrings2.resolveHandler(args);
    }

    /**
     * Never completes: it computes five decoder arguments from platform calls, decodes a message
     * with decodeString and throws UnsupportedOperationException carrying it, so no instance can
     * be created, even reflectively.
     */
    private ObfuscatedStrings2() {
        int seed = TextUtils.getTrimmedLength("") - 16;
        short shift = (short) (Color.red(0) + 8);
        int index = (android.os.Process.myTid() >> 22) - 1908752752;
        int pos = -2141450122 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
        byte mask = (byte) ((ViewConfiguration.getKeyRepeatTimeout() >> 16) - 20);
        Object[] out = new Object[1];
        decodeString(seed, shift, index, pos, mask, out);
        String result = ((String) out[0]).intern();
        throw new UnsupportedOperationException(result);
    }

    /**
     * stateA is advanced before the fetch and stateB after it; an even stateB ends the call with
     * NullPointerException instead of returning the HelperFactory instance.
     */
    public static HelperFactory getPrimaryHelper() {
        stateA = (stateB + 41) % 128;
        HelperFactory helper = HelperFactory.getInstance15();
        stateB = (stateA + 117) % 128;
        if (stateB % 2 == 0) {
            throw new NullPointerException();
        }
        return helper;
    }

    /**
     * The one accessor with no parity check: it always returns ButtonHolder's instance after
     * setting stateB twice from an unchanged stateA.
     */
    public static ButtonHolder getButtonHolder() {
        stateB = (stateA + 5) % 128;
        ButtonHolder result = ButtonHolder.getInstance();
        stateB = (stateA + 13) % 128;
        return result;
    }

    /**
     * Backs resolve; the args array is never read.
     */
    private static Object resolveHandler(Object[] args) {
        stateB = (stateA + 31) % 128;
        EventHandler handler = HandlerRegistry.getInstance17();
        stateB = (stateA + 49) % 128;
        if (stateB % 2 == 0) {
            throw new NullPointerException();
        }
        return handler;
    }

    /**
     * Here the check is on stateA and the exception comes on an odd value, after getInstance has
     * already been called once.
     */
    public static CertificateInfo getCertificateInfo() {
        stateA = (stateB + 61) % 128;
        if (stateA % 2 != 0) {
            CertificateInfo.getInstance();
            throw new NullPointerException();
        }
        return CertificateInfo.getInstance();
    }

    /**
     * Reads the CancelMode singleton field rather than calling a factory method.
     */
    public static CancelMode getCancelMode() {
        stateB = (stateA + 113) % 128;
        CancelMode result = CancelMode.INSTANCE;
        if (stateB % 2 == 0) {
            throw new NullPointerException();
        }
        return result;
    }

    // Decodes a string from the encoded tables; the length, the first character and the
    // byte transform are obtained through reflectively resolved helper methods.
    private static void decodeString(int seed, short shift, int index, int pos, byte mask, Object[] out) {
        // Every failure inside the labelled block breaks out to the unwrapping code after it, and
        // the outer catch rethrows whatever escapes unchecked, so the method declares no
        // exceptions.
        try {
            DecoderState decoder = new DecoderState();
            StringBuilder sb = new StringBuilder();
            int drawable = drawableKey;
            Throwable failure;
            decode:
            {
                int length;
                try {
                    // Arguments go to the reflected (int, int) method in the order seed,
                    // drawableKey, and its int result is the candidate length.
                    Object[] args = new Object[2];
                    args[1] = drawable;
                    args[0] = seed;
                    // Lookup is lazy: the first call loads the owner class, builds the name with
                    // decodeKey and caches the Method, and later calls reuse it. The same key is
                    // used for the offset lookup further down, which therefore finds it already
                    // cached.
                    Object method = ReflectCache.methods.get(1759339016);
                    if (method == null) {
                        long elapsed = SystemClock.elapsedRealtime();
                        char classKey = (char) (1 - (elapsed < 0L ? -1 : elapsed == 0L ? 0 : 1));
                        int classOffset = 379 - Gravity.getAbsoluteGravity(0, 0);
                        float minVolume = AudioTrack.getMinVolume();
                        Class<?> owner = (Class<?>) ReflectCache.loadClass(classKey, classOffset,
                                (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 37);
                        Object[] name = new Object[1];
                        decodeKey(0, 0, (short) 1, name);
                        method = owner.getMethod((String) name[0], int.class, int.class);
                        ReflectCache.methods.put(1759339016, method);
                    }
                    // Invoking with a null receiver only works if the target method is static.
                    length = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable t) {
                    failure = t;
                    break decode;
                }
                int adjust;
                // Only a length of -1 can set adjust, and then only when slotA + 115 is odd.
                // adjust later selects the table path and adds one to the start position.
                if (length == -1) {
                    int counter = slotA + 115;
                    slotB = counter % 128;
                    if (counter % 2 != 0) {
                        adjust = 1;
                    } else {
                        adjust = 0;
                    }
                } else {
                    adjust = 0;
                }
                if (adjust != 0) {
                    slotA = (slotB + 85) % 128;
                    // Each byte of encodedBytes is passed through the reflected (int) to Byte
                    // method into a new array, leaving encodedBytes itself untouched.
                    byte[] bytes = encodedBytes;
                    if (bytes != null) {
                        int size = bytes.length;
                        byte[] decoded = new byte[size];
                        for (int i = 0; i < size; i++) {
                            byte value = bytes[i];
                            byte result;
                            try {
                                Object[] args = {(int) value};
                                Object method = ReflectCache.methods.get(695859367);
                                if (method == null) {
                                    Class<?> owner = (Class<?>) ReflectCache.loadClass(
                                            (char) (36097 - (ViewConfiguration.getTapTimeout() >> 16)),
                                            1517 - Gravity.getAbsoluteGravity(0, 0),
                                            View.MeasureSpec.makeMeasureSpec(0, 0) + 10);
                                    Object[] name = new Object[1];
                                    decodeKey(0, 0, (short) 2, name);
                                    method = owner.getMethod((String) name[0], int.class);
                                    ReflectCache.methods.put(695859367, method);
                                }
                                result = (Byte) ((Method) method).invoke(null, args);
                            } catch (Throwable t) {
                                failure = t;
                                break decode;
                            }
                            decoded[i] = result;
                        }
                        bytes = decoded;
                    }
                    // With a byte table, the length is read at an offset returned by the reflected
                    // method for index and cancelKey. Without one, it comes from encodedShorts at
                    // index plus the masked cancelKey.
                    if (bytes != null) {
                        byte[] source = encodedBytes;
                        int key = cancelKey;
                        int offset;
                        try {
                            Object[] args = new Object[2];
                            args[1] = key;
                            args[0] = index;
                            Object method = ReflectCache.methods.get(1759339016);
                            if (method == null) {
                                Class<?> owner = (Class<?>) ReflectCache.loadClass((char) TextUtils.indexOf("", "", 0),
                                        View.MeasureSpec.getSize(0) + 379, 36 - MotionEvent.axisFromString(""));
                                Object[] name = new Object[1];
                                decodeKey(0, 0, (short) 1, name);
                                method = owner.getMethod((String) name[0], int.class, int.class);
                                ReflectCache.methods.put(1759339016, method);
                            }
                            offset = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            failure = t;
                            break decode;
                        }
                        // Casting the long XOR to int keeps its low 32 bits, and the final byte
                        // cast wraps the sum into -128..127. A sum of 130, for example, becomes
                        // -126, and the string is left empty.
                        length = (byte) ((byte) (int) (source[offset] ^ 0x53aa7586a4693808L)
                                + (int) (drawableKey ^ 0x53aa7586a4693808L));
                        slotA = (slotB + 43) % 128;
                    } else {
                        length = (short) ((short) (int) (encodedShorts[index + (int) (cancelKey ^ 0x53aa7586a4693808L)]
                                ^ 0x53aa7586a4693808L) + (int) (drawableKey ^ 0x53aa7586a4693808L));
                    }
                }
                // A length of zero or below skips decoding and yields an empty string.
                if (length > 0) {
                    // The table is walked backwards from this position, one element per remaining
                    // character, through position--.
                    decoder.position = index + length - 2 + (int) (cancelKey ^ 0x53aa7586a4693808L) + adjust;
                    int alt = altKey;
                    Object appended;
                    try {
                        // The reflected four-argument method receives the decoder state, pos,
                        // altKey and the builder, and must return a StringBuilder. decoder.current
                        // is then appended to that builder as the first character.
                        Object[] args = new Object[4];
                        args[3] = sb;
                        args[2] = alt;
                        args[1] = pos;
                        args[0] = decoder;
                        Object method = ReflectCache.methods.get(-842670551);
                        if (method == null) {
                            char classKey = (char) (ExpandableListView.getPackedPositionGroup(0L) + 225);
                            int classOffset = 1094 - TextUtils.indexOf("", "", 0, 0);
                            float scrollFriction = ViewConfiguration.getScrollFriction();
                            Class<?> owner = (Class<?>) ReflectCache.loadClass(classKey, classOffset,
                                    (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 8);
                            Object[] name = new Object[1];
                            decodeKey(0, 0, (short) 0, name);
                            method = owner.getMethod((String) name[0], Object.class, int.class, int.class, Object.class);
                            ReflectCache.methods.put(-842670551, method);
                        }
                        appended = ((Method) method).invoke(null, args);
                    } catch (Throwable t) {
                        failure = t;
                        break decode;
                    }
                    ((StringBuilder) appended).append(decoder.current);
                    decoder.previous = decoder.current;
                    byte[] bytes = encodedBytes;
                    if (bytes != null) {
                        int size = bytes.length;
                        byte[] decoded = new byte[size];
                        int i = 0;
                        while (i < size) {
                            int counter = slotB + 33;
                            slotA = counter % 128;
                            if (counter % 2 != 0) {
                                decoded[i] = (byte) (int) (bytes[i] | 0x53aa7586a4693808L);
                                continue;
                            }
                            decoded[i] = (byte) (int) (bytes[i] ^ 0x53aa7586a4693808L);
                            i++;
                        }
                        bytes = decoded;
                    }
                    // hasEncodedData picks which table the character loop reads from.
                    int hasEncodedData;
                    if (bytes != null) {
                        slotA = (slotB + 85) % 128;
                        hasEncodedData = 1;
                    } else {
                        hasEncodedData = 0;
                    }
                    // count starts at 1 because the first character is already appended, so length
                    // characters are produced in total.
                    decoder.count = 1;
                    while (decoder.count < length) {
                        slotA = (slotB + 75) % 128;
                        if (hasEncodedData != 0) {
                            byte value = (byte) (int) (encodedBytes[decoder.position--] ^ 0x53aa7586a4693808L);
                            // Each character is the previous one plus the transformed element,
                            // (value + shift) truncated and then XORed with mask. A previous 'A'
                            // (65) plus a term of 1 gives 'B' (66).
                            decoder.current = (char) (decoder.previous + ((byte) (value + shift) ^ mask));
                        } else {
                            short value = (short) (int) (encodedShorts[decoder.position--] ^ 0x53aa7586a4693808L);
                            decoder.current = (char) (decoder.previous + ((short) (value + shift) ^ mask));
                        }
                        sb.append(decoder.current);
                        decoder.previous = decoder.current;
                        decoder.count++;
                    }
                }
                out[0] = sb.toString();
                return;
            }
            // Method.invoke wraps an exception thrown by the target in InvocationTargetException,
            // so its cause is rethrown when present to surface the original error.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable t) {
            throw rethrowUnchecked(t);
        }
    }

    /**
     * resolve ignores the two int keys and the truncated timestamp. The cast holds because
     * resolveHandler returns an EventHandler.
     */
    public static EventHandler getHandler() {
        return (EventHandler) resolve(new Object[0], -1771100010, 1771100010, (int) System.currentTimeMillis());
    }

    /**
     * Builds a name of 1 - 2 * seed bytes starting at keyBytes index offset * 2 + 4. The first
     * byte is base + 102, shifted by that index when keyBytes is null, and each following byte
     * adds the next keyBytes entry to the previous value.
     */
    private static void decodeKey(int seed, int offset, short base, Object[] out) {
        int pos = offset * 2 + 4;
        byte[] localKey = ObfuscatedStrings2.keyBytes;
        int value = base + 102;
        int count = 1 - seed * 2;
        byte[] keyChars = new byte[count];
        int i = 0;
        if (localKey == null) {
            value = pos + value;
            pos++;
        }
        while (true) {
            keyChars[i] = (byte) value;
            if (++i == count) {
                // The (byte[], int) String constructor puts the given value, here 0, in each
                // char's high byte, so each byte maps to one char.
                out[0] = new String(keyChars, 0);
                return;
            }
            value += localKey[pos];
            pos++;
        }
    }

    /**
     * Installs the key table and offset, and is called first in the static initializer.
     */
    static void initKeyBytes() {
        ObfuscatedStrings2.keyBytes = new byte[]{};
        ObfuscatedStrings2.keyOffset = 203;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable e) throws T {
        // The cast is erased and checks nothing at runtime. The RuntimeException return type lets
        // callers write throw rethrowUnchecked(t), so the compiler sees the path end.
        throw (T) e;
    }

}

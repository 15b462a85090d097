/*
 * Static byte and object helpers: range and suffix copies, concatenation, boxing, big-endian int
 * and short encoding, Java serialization, secure random bytes, prefix checks and masking a card
 * code inside text. takeLast, serialize and randomBytes all go through dispatch, which picks its
 * branch from the sum of its second and third arguments, so each wrapper's constant pair fixes the
 * branch it gets. Methods looked up at run time are cached in ReflectionCache.methods under int
 * keys, and their names come from decodeName over the table the static initializer fills. Most
 * methods also update the shared counters stateA and stateB as a side effect.
 */
package app.payment;

import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * Final, and its constructor ends by throwing, so the class is only used through its static
 * members.
 */
public final class ByteUtils {

    /**
     * Read by decodeName; assigned in initTables, which the static initializer runs before any
     * static method can be called.
     */
    private static byte[] nameTable;
    /**
     * Masked with bit constants in decodeString to derive the first argument passed to decodeName.
     */
    private static int nameSeed;

    final private static int BLOCK_SIZE = 4;

    final private static byte flagA = (byte)0;
    final private static byte flagB = (byte)255;

    /**
     * Counters used only by decodeString; each update takes a sum modulo 128.
     */
    private static int tickA = 0, tickB = 1;

    /**
     * Shared counters touched by most public helpers; each update takes a sum modulo 128, so
     * values reached from non-negative sums stay in 0..127.
     */
    private static int stateA = 0, stateB = 1;

    /**
     * Each char decodeString produces is XORed with this, cipherKeyInt and cipherKeyChar, each
     * first XORed with the same long constant.
     */
    private static long cipherKeyLong = -3038939191213817777L;
    private static int cipherKeyInt = 363855951;
    private static char cipherKeyChar = '\uce9d';

    static {
        // Runs once when the class loads, so nameTable and nameSeed are set before any decodeName
        // call.
        initTables();
    }

    // Picks serialization, tail copy or random generation from the mixed arguments.
    public static Object dispatch(Object[] receive, int flag, int cmd, int otherCmd) {
        // Any Throwable, checked ones included, is rethrown unchanged through sneakyThrow, so
        // callers see the original exception type.
        try {
            // By De Morgan, ~(~flag | cmd) is flag & ~cmd.
            int mixed = ~(~flag | cmd);
            // Checked bit by bit over all eight input combinations, this sum equals flag + cmd and
            // never depends on otherCmd. takeLast passes 328250349 and -328250347, giving 2;
            // serialize passes -923378770 and 923378771, giving 1; randomBytes passes -301413949
            // and 301413949, giving 0.
            int route = flag * 71 + cmd * -69 + (~(cmd | otherCmd) | mixed) * -140 + ~(flag | cmd | otherCmd) * 70
                    + (~(flag | otherCmd) | (~(~cmd | flag) | mixed)) * 70;
            Object result;
            if (route != 1) {
                // Route 2 takes a suffix, and any route other than 1 or 2, including 0, generates
                // random bytes.
                result = route != 2 ? generateRandomBytes(receive) : takeLastImpl(receive);
            } else {
                Object target = receive[0];
                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                // A null target writes nothing, so the result is an empty array rather than a
                // serialized null.
                if (target != null) {
                    ObjectOutputStream objectStream = new ObjectOutputStream(stream);
                    objectStream.writeObject(target);
                    objectStream.flush();
                    int tick = stateB + 73;
                    stateA = tick % 128;
                }
                // toByteArray returns a copy of what has been written to the stream so far, taken
                // after flush so buffered object data is included.
                result = stream.toByteArray();
            }
            return result;
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    private ByteUtils() {
        // getLongPressTimeout returns a millisecond count, and shifting it right by 16 gives the
        // key char.
        char key = (char) (ViewConfiguration.getLongPressTimeout() >> 16);
        int shift = TextUtils.indexOf("", "", 0, 0);
        Object[] out = new Object[1];
        decodeString("", key,
                "",
                "\0\0\0\0", shift, out);
        String message = ((String) out[0]).intern();
        // Reached only after decodeString returns; either way the constructor never completes
        // normally.
        throw new UnsupportedOperationException(message);
    }


    /**
     * Returns a new modifiable ArrayList in argument order; changing it does not affect the passed
     * array.
     */
    public static <T> List<T> listOf(T... ts) {
        int tick = stateB + 29;
        stateA = tick % 128;
        if (tick % 2 != 0) {
            int trap = 21 / 0;
        }
        // A null varargs array, as from listOf((Object[]) null), yields an empty list instead of
        // throwing.
        if (ts == null) {
            ArrayList<T> list = new ArrayList<>();
            int nextTick = stateA + 69;
            stateB = nextTick % 128;
            return list;
        }
        ArrayList<T> list = new ArrayList<>();
        // Collections.addAll keeps duplicates and null elements.
        Collections.addAll(list, ts);

        return list;
    }

    /**
     * Checks whether the arguments contain a null; a null varargs array skips the scan and returns
     * the initial true.
     */
    public static boolean noneNull(Object... objects) {
        boolean result = true;
        if (objects != null) {
            for (Object obj : objects) {
                // The scan stops at the first null element and returns from there.
                if (obj == null) {
                    int tick = stateB + 9;
                    stateA = tick % 128;
                    return tick % 2 == 0;
                }
            }
            int current = stateA;
            int tick = current + 37;
            stateB = tick % 128;
            int nextTick = current + 69;
            int next = nextTick % 128;
            stateB = next;
            if (nextTick % 2 != 0) {
                result = false;
            }
            next += 113;
            stateA = next % 128;
        }
        return result;
    }

    /**
     * Returns a fresh array holding the first size bytes; copyRange treats its third argument as a
     * count.
     */
    public static byte[] randomBytesHead(byte[] buffer, int size) {
        int tick = stateB + 85;
        stateA = tick % 128;
        byte[] result = copyRange(buffer, 0, size);
        tick = stateB + 3;
        stateA = tick % 128;
        return result;
    }

    /**
     * Despite its name, to is a length: the copy covers from up to but not including from + to.
     * For example copyRange(b, 2, 3) copies indices 2, 3 and 4.
     */
    public static byte[] copyRange(byte[] original, int from, int to) {
        int tick = stateB + 41;
        stateA = tick % 128;
        // Arrays.copyOfRange pads with zeros when from + to passes the end and throws when from is
        // negative or past the end.
        byte[] result = Arrays.copyOfRange(original, from, from + to);
        tick = stateB + 71;
        stateA = tick % 128;
        return result;
    }

    /**
     * receive[0] must be a Number; its int value is the requested byte count.
     */
    private static Object generateRandomBytes(Object[] receive) {
        try {
            int size = ((Number) receive[0]).intValue();
            int current = stateA;
            stateB = (current + 39) % 128;
            // A zero or negative size skips random generation and returns an empty array.
            if (size > 0) {
                current += 103;
                stateB = current % 128;
                try {
                    // SecureRandom is created and called through reflection, so failures arrive
                    // wrapped in reflective exceptions.
                    Object secureRandom = Class.forName("java.security.SecureRandom").getDeclaredConstructor().newInstance();
                    byte[] bytes = new byte[size];
                    int tick = stateA + 93;
                    int next = stateB = tick % 128;
                    stateA = (next + 91) % 128;
                    Class.forName("java.security.SecureRandom").getMethod("nextBytes", byte[].class)
                            .invoke(secureRandom, (Object) bytes);
                    return bytes;
                } catch (Throwable e) {
                    // Unwraps InvocationTargetException and similar wrappers so the underlying
                    // exception reaches the caller.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            return new byte[0];
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Encodes the short in two bytes using ByteBuffer's default big-endian order, so 0x1234
     * becomes {0x12, 0x34}.
     */
    public static byte[] shortToBytes(short s) {
        int tick = stateA + 121;
        stateB = tick % 128;

        ByteBuffer buffer = ByteBuffer.allocate(2);

        buffer.putShort(s);

        byte[] result = buffer.array();
        tick = stateB + 19;
        stateA = tick % 128;
        if (tick % 2 != 0) {
            int trap = 57 / 0;
        }
        return result;
    }

    public static byte[] concat2(byte[]... arrays) {
        // Accumulates the output in order; the result is a copy of the stream's contents.
        ByteArrayOutputStream stream = new ByteArrayOutputStream();

        if (arrays != null) {
            int tick = stateB + 105;
            stateA = tick % 128;
            // Null entries among the arrays are skipped, and a null array of arrays leaves the
            // output empty.
            Arrays.stream(arrays).filter(Objects::nonNull).forEach(bytes -> {
                int writeTick = stateA + 69;
                stateB = writeTick % 128;
                stream.write(bytes, writeTick % 2 == 0 ? 1 : 0, bytes.length);
                int checkTick = stateA + 17;
                stateB = checkTick % 128;
                if (checkTick % 2 == 0) {
                    throw null;
                }
            });
        }

        byte[] result = stream.toByteArray();
        int endTick = stateA + 25;
        stateB = endTick % 128;
        return result;
    }

    /**
     * Produces a Byte[] of the same length, each element holding the byte at the same index.
     */
    public static Byte[] boxBytes(byte[] bytes) {
        int tick = stateB + 89;
        stateA = tick % 128;
        if (tick % 2 != 0) {
            Arrays.setAll(new Byte[bytes.length], i -> {
                int boxTick = stateB + 101;
                stateA = boxTick % 128;
                if (boxTick % 2 != 0) {
                    Byte.valueOf(bytes[i]);
                    throw null;
                }
                Byte b = bytes[i];
                int checkTick = stateA + 73;
                stateB = checkTick % 128;
                if (checkTick % 2 == 0) {
                    throw null;
                }
                return b;
            });
            throw null;
        }

        // Arrays.setAll fills every index by calling the lambda with that index.
        final Byte[] result = new Byte[bytes.length];

        Arrays.setAll(result, i -> {
            int boxTick = stateB + 101;
            stateA = boxTick % 128;
            if (boxTick % 2 != 0) {
                Byte.valueOf(bytes[i]);
                throw null;
            }
            Byte b = bytes[i];
            int checkTick = stateA + 73;
            stateB = checkTick % 128;
            if (checkTick % 2 == 0) {
                throw null;
            }
            return b;
        });

        return result;
    }

    /**
     * A null or empty input returns an empty byte array.
     */
    public static byte[] unboxBytes(Byte[] array) {
        int tick = stateB + 71;
        int next = tick % 128;
        stateA = next;
        byte[] result = new byte[0];

        if (array != null) {
            next += 53;
            stateB = next % 128;
            if (next % 2 == 0) {
                int trap = 96 / 0;
            }
            if (array.length <= 0) {
                return result;
            }

            result = new byte[array.length];

            for (int i = 0; i < array.length; i++) {
                int loopTick = stateB + 59;
                stateA = loopTick % 128;
                // Auto-unboxing here throws NullPointerException on a null element.
                result[i] = array[i];
            }
        }

        return result;
    }

    // Decodes an obfuscated string into out[0].
    private static void decodeString(String seedText, char seedMask, String encoded, String keyText, int keyShift,
            Object[] out) {
        try {
            // Work on char arrays so the seed and key can be changed without touching the input
            // strings.
            char[] keyChars = keyText != null ? keyText.toCharArray() : null;
            char[] encodedChars;
            if (encoded != null) {
                int tick = tickA + 113;
                tickB = tick % 128;
                if (tick % 2 == 0) {
                    encoded.toCharArray();
                    ((Object) null).hashCode();
                    throw null;
                }
                encodedChars = encoded.toCharArray();
            } else {
                encodedChars = null;
            }
            char[] seedChars;
            if (seedText != null) {
                int tick = tickA + 111;
                tickB = tick % 128;
                if (tick % 2 == 0) {
                    seedText.toCharArray();
                    ((Object) null).hashCode();
                    throw null;
                }
                seedChars = seedText.toCharArray();
            } else {
                seedChars = null;
            }
            // CipherState carries the loop index and a value that the reflected update method
            // leaves for the next steps to read.
            CipherState state = new CipherState();
            int seedLength = seedChars.length;
            char[] seedCopy = new char[seedLength];
            int keyLength = keyChars.length;
            char[] keyCopy = new char[keyLength];
            // Copies are taken so the two mask steps below and the per-char updates do not alter
            // the caller's arrays.
            System.arraycopy(seedChars, 0, seedCopy, 0, seedLength);
            System.arraycopy(keyChars, 0, keyCopy, 0, keyLength);
            // Before the loop, the first seed char is XORed with seedMask and the third key char
            // is shifted by keyShift; keyText therefore needs at least three chars.
            seedCopy[0] ^= seedMask;
            keyCopy[2] += (char) keyShift;
            int encodedLength = encodedChars.length;
            char[] decoded = new char[encodedLength];
            state.index = 0;
            // Produces one output char per encoded char, in order.
            while (state.index < encodedLength) {
                int loopTick = tickB + 27;
                tickA = loopTick % 128;
                try {
                    Object[] firstArgs = {state};
                    // Each reflected Method is resolved once, keyed by an int in
                    // ReflectionCache.methods, and reused on later iterations and later calls.
                    Object firstMethod = ReflectionCache.methods.get(-1246524246);
                    if (firstMethod == null) {
                        // With zero arguments these Android helpers return fixed results, and they
                        // only feed the arguments to ReflectionCache.loadClass.
                        char classKey = (char) Drawable.resolveOpacity(0, 0);
                        float pointLength = PointF.length(0.0F, 0.0F);
                        float complexToFloat = TypedValue.complexToFloat(0);
                        Class<?> type = (Class<?>) ReflectionCache.loadClass(classKey,
                                1377 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1),
                                (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 10);
                        byte b = (byte) 0;
                        byte b1 = b;
                        Object[] nameOut = new Object[1];
                        decodeName(b, b1, (byte) (b1 - 1), nameOut);
                        firstMethod = type.getMethod((String) nameOut[0], Object.class);
                        ReflectionCache.methods.put(-1246524246, firstMethod);
                    }
                    // The two results, first and second, are used below as indices into keyCopy
                    // and seedCopy, so they must fall inside those arrays.
                    int first = (Integer) ((Method) firstMethod).invoke(null, firstArgs);

                    Object[] secondArgs = {state};
                    Object secondMethod = ReflectionCache.methods.get(-1675310477);
                    if (secondMethod == null) {
                        Class<?> type = (Class<?>) ReflectionCache.loadClass((char) (-1
                                - (byte) KeyEvent.getModifierMetaStateMask()), 1291 - Color.blue(0),
                                9 - View.combineMeasuredStates(0, 0));
                        byte b = (byte) (nameSeed & 1);
                        byte b1 = (byte) (b - 1);
                        Object[] nameOut = new Object[1];
                        decodeName(b, b1, (byte) (b1 - 1), nameOut);
                        secondMethod = type.getMethod((String) nameOut[0], Object.class);
                        ReflectionCache.methods.put(-1675310477, secondMethod);
                    }
                    int second = (Integer) ((Method) secondMethod).invoke(null, secondArgs);

                    // The seed is read cyclically through index % 4, which assumes at least four
                    // seed chars.
                    int seedValue = seedCopy[state.index % 4] * 32718;
                    char keyValue = keyCopy[first];
                    Object[] updateArgs = new Object[3];
                    updateArgs[2] = (int) keyValue;
                    updateArgs[1] = seedValue;
                    updateArgs[0] = state;
                    Object updateMethod = ReflectionCache.methods.get(-1744654287);
                    if (updateMethod == null) {
                        Class<?> type = (Class<?>) ReflectionCache.loadClass((char) (-1
                                - MotionEvent.axisFromString("")),
                                (ViewConfiguration.getScrollDefaultDelay() >> 16) + 273,
                                24 - TextUtils.lastIndexOf("", '0'));
                        byte b = (byte) (nameSeed & 0x16);
                        byte b1 = (byte) 0;
                        Object[] nameOut = new Object[1];
                        decodeName(b, b1, (byte) (b1 - 1), nameOut);
                        updateMethod = type.getMethod((String) nameOut[0], Object.class, int.class, int.class);
                        ReflectionCache.methods.put(-1744654287, updateMethod);
                    }
                    ((Method) updateMethod).invoke(null, updateArgs);

                    // The mix step combines a seed char and key char and writes its result back
                    // into keyCopy, so each decoded char depends on all the earlier ones.
                    int mixValue = seedCopy[second] * 32718;
                    char mixKey = keyCopy[first];
                    Object[] mixArgs = new Object[2];
                    mixArgs[1] = (int) mixKey;
                    mixArgs[0] = mixValue;
                    Object mixMethod = ReflectionCache.methods.get(1388934699);
                    if (mixMethod == null) {
                        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        mixMethod = ((Class<?>) ReflectionCache.loadClass((char) (23951
                                - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1)),
                                154 - ExpandableListView.getPackedPositionChild(0L),
                                (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 23))
                                .getMethod("", int.class, int.class);
                        ReflectionCache.methods.put(1388934699, mixMethod);
                    }
                    char mixed = (Character) ((Method) mixMethod).invoke(null, mixArgs);

                    keyCopy[second] = mixed;
                    // state.value, set by the update call, becomes the seed char that the output
                    // char is XORed with.
                    seedCopy[second] = state.value;
                    int index = state.index;
                    char encodedChar = encodedChars[state.index];
                    // The output char is the updated seed char XORed with the encoded char and the
                    // three masked cipher key fields, narrowed to a char.
                    decoded[index] = (char) (int) (seedCopy[second] ^ encodedChar
                            ^ (cipherKeyLong ^ 0xd5d384e815b0004fL) ^ (int) (cipherKeyInt ^ 0xd5d384e815b0004fL)
                            ^ (char) (int) (cipherKeyChar ^ 0xd5d384e815b0004fL));
                    state.index++;
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        // Reflective wrappers are peeled off so the underlying cause reaches the
                        // outer catch and sneakyThrow.
                        throw cause;
                    }
                    throw e;
                }
            }
            // The decoded text is returned through out[0] because the method itself returns
            // nothing.
            out[0] = new String(decoded);
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Reads one object from the bytes with Java serialization; a null array makes
     * ByteArrayInputStream throw, and bytes that do not start with a serialization stream header
     * make ObjectInputStream throw.
     */
    public static Object deserialize(byte[] bytes) throws IOException, ClassNotFoundException {

        ByteArrayInputStream byteStream = new ByteArrayInputStream(bytes);

        ObjectInputStream objectStream = new ObjectInputStream(byteStream);

        Object result = objectStream.readObject();
        int tick = stateA + 99;
        stateB = tick % 128;
        if (tick % 2 == 0) {
            throw null;
        }
        return result;
    }

    /**
     * Overwrites the array with zeros in place; a null array is ignored.
     */
    public static void clear(byte[] bytes) {
        if (bytes != null) {
            int tick = stateA + 19;
            stateB = tick % 128;
            Arrays.fill(bytes, (byte) 0);
            tick = stateA + 115;
            stateB = tick % 128;
        }
    }

    /**
     * Reads the first four bytes big-endian, so {0, 0, 1, 2} gives 258; fewer than four bytes
     * throws BufferUnderflowException.
     */
    public static int toInt(byte[] bytes) {
        int tick = stateA + 101;
        stateB = tick % 128;
        int result = ByteBuffer.wrap(bytes).getInt();
        tick = stateA + 61;
        stateB = tick % 128;
        return result;
    }

    /**
     * Writes the int big-endian, filling the array from its end, so 0x01020304 becomes {1, 2, 3,
     * 4}.
     */
    public static byte[] toBytes(int i) {
        int tick = stateA + 11;
        stateB = tick % 128;
        byte[] result = new byte[tick % 2 == 0 ? 3 : 4];

        for (int j = 0; j < result.length; ++j) {
            int loopTick = stateB + 89;
            int next = stateA = loopTick % 128;
            // The cast keeps the low eight bits and the shift moves the next byte into place; the
            // arithmetic shift fills with ones for negative values.
            result[result.length - j - 1] = (byte) i;
            i >>= 8;
            stateB = (next + 7) % 128;
        }

        return result;
    }

    /**
     * Turns r into text and hides the middle of the entity's code wherever it appears, keeping its
     * first and last four characters.
     */
    public static String maskedCard(byte[] r, Card2 entity) throws InvalidDataException {
        if (r != null) {
            int tick = stateA + 23;
            stateB = tick % 128;
            if (tick % 2 == 0) {
                int trap = 68 / 0;
            }
            if (entity != null) {
                // Base64Codec.bytesToString turns r into the text that is searched and returned.
                String result = Base64Codec.bytesToString(r);
                String code = entity.getCode();
                if (code != null) {
                    int codeTick = stateA + 117;
                    stateB = codeTick % 128;
                    // A code shorter than four characters falls through to InvalidDataException
                    // carrying the entity, as does a null code.
                    if (code.length() >= 4) {
                        // Text that does not contain the code is returned unchanged.
                        if (result.contains(code)) {

                            String firstFour = code.substring(0, 4);

                            String lastFour = code.substring(code.length() - 4);

                            StringBuilder maskedPart = new StringBuilder();

                            // One decoded mask piece is appended per middle character: a 16-char
                            // code gets 8 pieces between its first and last four; codes of eight
                            // or fewer get none, so a 6-char code is replaced by its first four
                            // plus last four, which overlap.
                            for (int i = 0; i < code.length() - 8; i++) {
                                int loopTick = stateA + 99;
                                stateB = loopTick % 128;
                                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                char maskKey = (char) (64999
                                        - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1));
                                float length = PointF.length(0.0F, 0.0F);
                                int maskShift = (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 1259488620;
                                Object[] out = new Object[1];
                                decodeString("", maskKey, "", "\0\0\0\0", maskShift, out);
                                maskedPart.append(((String) out[0]).intern());
                            }

                            // String.replace changes every occurrence of the code, not just the
                            // first.
                            result = result.replace(code, firstFour.concat(maskedPart.toString()).concat(lastFour));
                        }
                        return result;
                    }
                }
                throw new InvalidDataException(entity);
            }
        }
        // A null r or a null entity ends here with the no-argument InvalidDataException.
        throw new InvalidDataException();
    }

    /**
     * Reports whether go is a prefix of java; an empty go matches any non-null java, and a null
     * argument gives false.
     */
    public static boolean startsWith(byte[] java, byte[] go) {
        if (java != null && go != null) {
            int tick = stateA + 31;
            int next = tick % 128;
            stateB = next;
            if (tick % 2 == 0) {
                ((Object) null).hashCode();
                throw null;
            }
            // A go longer than java can never be a prefix, so false is returned.
            if (go.length <= java.length) {
                // The same array object is its own prefix, so the byte loop is skipped.
                if (java == go) {
                    next += 79;
                    stateA = next % 128;
                    if (next % 2 != 0) {
                        throw null;
                    }
                    return true;
                }
                // Compares go against the first go.length bytes of java; the first differing byte
                // ends the scan.
                for (int i = 0; i < go.length; i++) {
                    if (java[i] != go[i]) {
                        int mismatchTick = stateA + 87;
                        stateB = mismatchTick % 128;
                        return mismatchTick % 2 == 0;
                    }
                }
                return true;
            }
        }
        return false;
    }

    /**
     * receive[0] is the data array and receive[1] a Number giving how many trailing bytes to keep.
     */
    private static Object takeLastImpl(Object[] receive) {
        try {
            byte[] data = (byte[]) receive[0];
            int length = ((Number) receive[1]).intValue();
            int tick = stateA + 57;
            int next = tick % 128;
            stateB = next;
            boolean enough;
            try {
                if (tick % 2 == 0) {
                    int checkedLength = data.length;
                    int trap = 35 / 0;
                }
                // Reading data.length throws NullPointerException on null data, which becomes a
                // no-argument InvalidDataException.
                enough = data.length >= length;
            } catch (NullPointerException e) {
                throw new InvalidDataException();
            }
            if (enough) {
                // Any negative length passes the length check and returns the original array
                // itself, not a copy.
                if (length < 0) {
                    next += 31;
                    stateA = next % 128;
                    if (next % 2 != 0) {
                        throw null;
                    }
                    return data;
                }
                try {
                    // Copies the last length bytes: with 10 bytes and length 3 this copies indices
                    // 7 to 9; length 0 gives an empty array.
                    return copyRange(data, data.length - length, length);
                } catch (NullPointerException e) {
                    throw new InvalidDataException();
                }
            }
            try {
                // Data shorter than length is reported with both the actual and the requested
                // sizes.
                throw new InvalidDataException(data.length, length);
            } catch (NullPointerException e) {
                throw new InvalidDataException();
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Passes 328250349 and -328250347, whose sum is 2, so dispatch takes its suffix branch;
     * shorter data throws InvalidDataException.
     */
    public static byte[] takeLast(byte[] buffer, int length) throws InvalidDataException {

        return (byte[]) dispatch(new Object[]{buffer, Integer.valueOf(length)}, 328250349, -328250347, length);

    }

    /**
     * Passes -923378770 and 923378771, whose sum is 1, so dispatch serializes target; the time
     * value only fills the ignored last argument.
     */
    public static byte[] serialize(Object target) throws IOException {

        return (byte[]) dispatch(new Object[]{target}, -923378770, 923378771, (int) System.currentTimeMillis());

    }

    /**
     * Passes -301413949 and 301413949, whose sum is 0, so dispatch generates size random bytes, or
     * an empty array for size zero or less.
     */
    public static byte[] randomBytes(int size) {

        return (byte[]) dispatch(new Object[]{Integer.valueOf(size)}, -301413949, 301413949, size);

    }

    // Builds a member name from the name table into out[0].
    private static void decodeName(int seed, short count, short offset, Object[] out) {
        // Builds a byte array of length 1 - 4 * count. The first byte is seed + 115, and each
        // later byte adds the next table entry, read from offset + 5 onward, to the previous byte.
        byte[] table = nameTable;
        int scaled = count * 4;
        int value = seed + 115;
        int position = offset + 4;
        // count must be zero or negative for this length to be positive; count 0 gives one byte
        // and returns before any table entry is read.
        byte[] result = new byte[1 - scaled];
        int last = 0 - scaled;
        int index = 0;
        // Only when the table is null is position folded into the starting value.
        if (table == null) {
            value += position;
        }
        while (true) {
            position++;
            result[index] = (byte) value;
            if (index == last) {
                // The two-argument String(byte[], int) constructor sets each char's high byte to
                // 0, so every char equals its byte's unsigned value.
                out[0] = new String(result, 0);
                return;
            }
            index++;
            value = table[position] + value;
        }
    }

    /**
     * Assigns the name table and seed; called from the static initializer.
     */
    static void initTables() {
        nameTable = new byte[]{};
        nameSeed = 239;
    }

    /**
     * Throws any Throwable without declaring it, because generic type T is erased at run time; the
     * RuntimeException return type lets callers write throw sneakyThrow(e) and never returns.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

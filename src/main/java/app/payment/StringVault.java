package app.payment;

import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

/**
 * Singleton that checks a payload and records a CvmResult in state. isActive first reads a status
 * byte through holder. When that status is zero, it decodes the holder's data for the payload and
 * compares the text with a string built by decode. getValue and getState then report the recorded
 * result. The static initializer must set up the key material before it calls decode, and the
 * rolling counters in 0..127 choose between branches by their parity.
 */
public final class StringVault extends CvmBase {
    /**
     * Created on the first getInstance call and reused after that, so every caller shares one
     * object and whichever payload was set last.
     */
    private static StringVault instance;
    /**
     * Null until isActive sets it to FAILED or REJECTED, and isActive resets it to null at the
     * start of each call.
     */
    private CvmResult state;
    private static final byte shiftAmount = 7;
    private static final byte zeroOffset = 0;
    /**
     * Set only once, in the static initializer, from decode's single-character output.
     */
    private static final String tag;

    /**
     * Rolling values, each updated as (another counter + constant) % 128, so they always stay in
     * 0..127, and their parity picks branches.
     */
    private static int seqA;
    private static int seqB;
    private static int counterA;
    private static int counterB;
    private static int keyIndex2;
    private static byte[] keyBytes9;
    private static char keyChar;
    private static char[] keyChars;

    static {
        // initKeyBytes and initChars must run before decode, because decode reads keyChar and
        // keyChars, and decodeKey reads keyBytes9 and keyIndex2.
        keyIndex2 = 0;
        initKeyBytes();
        seqA = 0;
        seqB = 1;
        counterA = 0;
        counterB = 1;
        initChars();

        long actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        // 88 minus the sign of the timeout: 87 when it is positive, 88 when it is zero, 89 when it
        // is negative.
        byte offset = (byte) (88 - (actionKeyTimeout < 0L ? -1 : actionKeyTimeout == 0L ? 0 : 1));
        // MeasureSpec.getSize(0) masks out the mode bits of 0 and yields 0, so length is 1.
        int length = android.view.View.MeasureSpec.getSize(0) + 1;

        Object[] out = new Object[1];
        // decode returns its string through out[0] and does not use a return value.
        decode("", offset, length, out);

        String result = (String) out[0];
        tag = result.intern();

        // counterA is still 0 here, because nothing since its assignment changes it, so counterB
        // becomes 53, which is odd.
        counterB = (counterA + 53) % 128;
        if (counterB % 2 == 0) {
            throw null;
        }
    }

    @Override
    public Object getValue() {
        // The parity of counterB selects the branch; the branch that returns just hands back
        // getState().
        counterB = (counterA + 87) % 128;
        if (counterB % 2 == 0) {
            getState();
            throw null;
        }
        return getState();
    }

    /**
     * Returns the shared instance, creating it lazily, and loads the given payload into it on
     * every call.
     */
    public static StringVault getInstance(byte[] payload) {
        counterB = (counterA + 69) % 128;
        if (counterB % 2 == 0) {
            StringVault current = instance;
            int trap = 67 / 0;
            if (current == null) {
                instance = new StringVault();
            }
        } else if (instance == null) {
            instance = new StringVault();
        }

        // Runs even when the instance already existed, so an earlier caller's object now carries
        // this payload.
        instance.setPayload(payload);

        StringVault result = instance;
        counterB = (counterA + 49) % 128;
        int check = counterB % 2;
        return result;
    }

    @Override
    public boolean isActive() {
        counterA = (counterB + 49) % 128;
        if (counterA % 2 != 0) {
            state = null;
            holder.getStatus(payload);
            throw null;
        }

        // Cleared first so that the outcome reflects only this call.
        state = null;
        byte result = holder.getStatus(payload);
        boolean isActive = true;

        // A nonzero status fails at once, without examining the data.
        if (result != 0) {
            state = CvmResult.FAILED;
        } else {
            // Zero-length data skips the comparison and falls through to REJECTED.
            if (holder.getDataLength(payload) != 0) {
                String decoded = StringDecryptor3.decodeString(holder.getData(payload), (byte) 7);

                float maxVolume = AudioTrack.getMaxVolume();
                // 86 plus the sign of the maximum volume, so a positive maximum gives 87.
                // resolveOpacity(0, 0) returns 0 because both arguments are equal, which makes u0
                // equal to 1.
                byte b0 = (byte) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 86);
                int u0 = 1 - Drawable.resolveOpacity(0, 0);

                Object[] out = new Object[1];
                decode("", b0, u0, out);

                if (decoded.equals(((String) out[0]).intern())) {
                    // state was reset to null above and is not changed on this path, so a match
                    // returns true.
                    return state != null ? false : isActive;
                }
            }

            state = CvmResult.REJECTED;
            counterA = (counterB + 25) % 128;
            int check3 = counterA % 2;
        }

        // Reaching this line means state is FAILED or REJECTED, so this line returns false.
        return state != null ? false : isActive;
    }

    /**
     * Returns the result of the last isActive call; null means the data matched or isActive has
     * not yet run.
     */
    public CvmResult getState() {
        counterA = (counterB + 29) % 128;
        if (counterA % 2 != 0) {
            throw null;
        }
        return state;
    }

    // Decodes an obfuscated string: characters are substituted in pairs through the key table, then XOR-masked.
    private static void decode(String str, byte key, int length, Object[] out) {
        seqA = (seqB + 59) % 128;
        int parity = seqA % 2;

        // A null str gives null chars.
        char[] chars = str != null ? str.toCharArray() : null;
        CipherState ctx = new CipherState();
        char[] keyCharsCopy = keyChars;

        // The table is mapped character by character into a new buffer, so the keyChars field
        // itself is left unchanged.
        if (keyCharsCopy != null) {
            int len = keyCharsCopy.length;
            char[] buffer = new char[len];
            for (int i = 0; i < len; i++) {
                char c = keyCharsCopy[i];
                buffer[i] = invokeDecode1(c);
            }
            keyCharsCopy = buffer;
        }

        // extra serves as the row width of the key table: a table index is row * extra + column.
        char extra = invokeDecodeKeyChar(keyChar);

        char[] result = new char[length];
        int pos = length;

        // With an odd length, the last character is decoded alone by subtracting key, and only
        // pairs remain. For length 5, index 4 is handled here and the pairs are (0,1) and (2,3).
        if (pos % 2 != 0) {
            pos--;
            result[pos] = (char) (chars[pos] - key);
        }

        if (pos > 1) {
            ctx.position = 0;
            // Both parity branches do the same work: a pair of equal characters is decoded by
            // subtracting key from each.
            while (ctx.position < pos) {
                seqB = (seqA + 99) % 128;
                if (seqB % 2 == 0) {
                    ctx.first = chars[ctx.position];
                    ctx.second = chars[ctx.position + 1];

                    if (ctx.first == ctx.second) {
                        result[ctx.position] = (char) (ctx.first - key);
                        result[ctx.position + 1] = (char) (ctx.second - key);
                        ctx.position += 2;
                        continue;
                    }
                } else {
                    ctx.first = chars[ctx.position];
                    ctx.second = chars[ctx.position + 1];

                    if (ctx.first == ctx.second) {
                        result[ctx.position] = (char) (ctx.first - key);
                        result[ctx.position + 1] = (char) (ctx.second - key);
                        ctx.position += 2;
                        continue;
                    }
                }

                // The row and column fields of ctx read below are not assigned in this method,
                // only through the calls that receive ctx.
                int check = invokeDecode(ctx, extra);

                // When the result equals secondColumn, invokeDecode3 supplies the first index and
                // the second comes straight from secondRow and secondColumn.
                if (check == ctx.secondColumn) {
                    seqA = (seqB + 57) % 128;
                    int flag = seqA % 2;

                    int val1 = invokeDecode3(ctx, extra);
                    int val2 = ctx.secondRow * extra + ctx.secondColumn;

                    result[ctx.position] = keyCharsCopy[val1];
                    result[ctx.position + 1] = keyCharsCopy[val2];
                    ctx.position += 2;
                    continue;
                }

                int firstIndex, secondIndex;

                if (ctx.firstRow == ctx.secondRow) {
                    // When both characters share a row, each column moves back by one and wraps
                    // around. With extra = 5, column 0 becomes (0 + 4) % 5 = 4.
                    ctx.firstColumn = (ctx.firstColumn + extra - 1) % extra;
                    ctx.secondColumn = (ctx.secondColumn + extra - 1) % extra;

                    firstIndex = ctx.firstRow * extra + ctx.firstColumn;
                    secondIndex = ctx.secondRow * extra + ctx.secondColumn;
                } else {
                    // When the rows differ, the two characters swap columns and keep their own
                    // rows.
                    firstIndex = ctx.firstRow * extra + ctx.secondColumn;
                    secondIndex = ctx.secondRow * extra + ctx.firstColumn;
                }

                result[ctx.position] = keyCharsCopy[firstIndex];
                result[ctx.position + 1] = keyCharsCopy[secondIndex];

                ctx.position += 2;
            }
        }

        // Every position, including the odd tail character, is XORed with the same mask after
        // substitution.
        for (int i = 0; i < length; i++) {
            seqB = (seqA + 117) % 128;
            int check2 = seqB % 2;
            result[i] ^= '\u359a';
        }

        out[0] = new String(result);
    }

    /**
     * Both values are passed through the reflective transforms in decode before they are used.
     */
    static void initChars() {
        keyChar = '\uD9C4';
        keyChars = new char[]{'\uEC6B'};
    }

    private static char invokeDecode1(char c) {
        try {
            // The resolved Method is cached under a fixed int key, so the class lookup and the
            // name building run only on a cache miss.
            Method m = (Method) ReflectionCache.methods.get(-1835725629);

            if (m == null) {
                // For values below 65536, shifting right by 16 gives 0, which leaves classKey at
                // 10693 and classOffset at 236.
                char classKey = (char) ((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 10693);
                int classOffset = (ViewConfiguration.getPressedStateDuration() >> 16) + 236;
                // Converting 0 quarter-seconds gives 0.0, so the sign term is 0 and the third
                // argument is 27.
                double degrees = android.telephony.cdma.CdmaCellLocation.convertQuartSecToDecDegrees(0);
                Class<?> cls = (Class<?>) ReflectionCache.resolveClass(classKey, classOffset,
                        (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1) + 27);

                byte b0 = 0;
                Object[] args = new Object[1];
                // With a third argument of 0, decodeKey builds a one-byte name and returns before
                // it reads keyBytes9.
                decodeKey(b0, (byte) (b0 - 1), (byte) (b0 - 0), args);

                m = cls.getMethod((String) args[0], int.class);
                ReflectionCache.methods.put(-1835725629, m);
            }

            // The char is passed as an int, and the boxed Character result is unwrapped.
            return ((Character) m.invoke(null, (int) c)).charValue();
        } catch (Throwable t) {
            // A reflective call wraps the target's exception, so its cause is rethrown in
            // preference to the wrapper.
            Throwable c2 = t.getCause();
            if (c2 != null) throw sneakyThrow(c2);
            throw sneakyThrow(t);
        }
    }

    private static char invokeDecodeKeyChar(char c) {
        try {
            // Uses the same cache key as invokeDecode1, so whichever of the two runs first stores
            // the Method and the other reuses it.
            Method m = (Method) ReflectionCache.methods.get(-1835725629);

            if (m == null) {
                long elapsed = SystemClock.elapsedRealtimeNanos();
                // A positive clock reading gives 10693, and the packed position for group 0 is 0,
                // so the third argument is 27. These match the arguments in invokeDecode1.
                char classKey = (char) (10694 - (elapsed < 0L ? -1 : elapsed == 0L ? 0 : 1));
                int classOffset = 236 - (ViewConfiguration.getTapTimeout() >> 16);
                long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
                Class<?> cls = (Class<?>) ReflectionCache.resolveClass(classKey, classOffset,
                        27 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1));

                byte b0 = 0;
                Object[] args = new Object[1];
                decodeKey(b0, (byte) (b0 - 1), (byte) (b0 - 0), args);

                m = cls.getMethod((String) args[0], int.class);
                ReflectionCache.methods.put(-1835725629, m);
            }

            return ((Character) m.invoke(null, (int) c)).charValue();
        } catch (Throwable t) {
            Throwable c2 = t.getCause();
            if (c2 != null) throw sneakyThrow(c2);
            throw sneakyThrow(t);
        }
    }

    private static int invokeDecode(CipherState ctx, int key) {
        try {
            Method m = (Method) ReflectionCache.methods.get(1876206984);

            if (m == null) {
                Class<?> cls = (Class<?>) ReflectionCache.resolveClass(
                        (char) (View.MeasureSpec.makeMeasureSpec(0, 0) + 36303),
                        TextUtils.getOffsetAfter("", 0) + 898,
                        ExpandableListView.getPackedPositionType(0L) + 10
                );

                // initKeyBytes sets keyIndex2 to 133, and 133 & 3 is 1, so decodeKey receives (1,
                // -1, 0) and again builds a one-byte name.
                byte b0 = (byte) (keyIndex2 & 3);
                Object[] args = new Object[1];
                decodeKey(b0, (byte) (-b0), (byte) (-b0 + 1), args);

                m = cls.getMethod(
                        (String) args[0],
                        Object.class, Object.class, int.class, Object.class,
                        Object.class, int.class, Object.class, Object.class,
                        int.class, Object.class, Object.class, int.class, Object.class
                );
                ReflectionCache.methods.put(1876206984, m);
            }

            // ctx and key are passed in the same positions that the getMethod parameter list
            // declares.
            return ((Integer) m.invoke(null,
                    ctx, ctx, (int) key,
                    ctx, ctx, (int) key,
                    ctx, ctx, (int) key,
                    ctx, ctx, (int) key,
                    ctx)).intValue();
        } catch (Throwable t) {
            Throwable c = t.getCause();
            if (c != null) throw sneakyThrow(c);
            throw sneakyThrow(t);
        }
    }

    private static int invokeDecode3(CipherState ctx, int key) {
        try {
            // The arguments are built in the order of the getMethod parameter types below.
            Object[] args = new Object[11];
            args[0] = ctx;
            args[1] = ctx;
            args[2] = (int) key;
            args[3] = (int) key;
            args[4] = ctx;
            args[5] = ctx;
            args[6] = (int) key;
            args[7] = (int) key;
            args[8] = ctx;
            args[9] = (int) key;
            args[10] = ctx;

            Method m = (Method) ReflectionCache.methods.get(2014380263);

            if (m == null) {
                Class<?> cls = (Class<?>) ReflectionCache.resolveClass(
                        (char) (TextUtils.getOffsetBefore("", 0) + 23951),
                        155 - TextUtils.getOffsetAfter("", 0),
                        TextUtils.indexOf("", '0', 0, 0) + 24
                );

                m = cls.getMethod(
                        "", Object.class, Object.class, int.class, int.class,
                        Object.class, Object.class, int.class, int.class,
                        Object.class, int.class, Object.class
                );
                ReflectionCache.methods.put(2014380263, m);
            }

            return ((Integer) m.invoke(null, args)).intValue();
        } catch (Throwable t) {
            Throwable c = t.getCause();
            if (c != null) throw sneakyThrow(c);
            throw sneakyThrow(t);
        }
    }

    // Builds a reflected method name from the key bytes.
    private static void decodeKey(int key, byte b0, byte b1, Object[] out) {
        // The result length is 1 - 3 * b1, and pos is its last index. Reading starts at b0 + 5,
        // because i is incremented before each read.
        int i = b0 + 4;
        byte[] data = keyBytes9;
        int value = key * 4 + 101;

        byte[] result = new byte[1 - b1 * 3];
        int pos = 0 - b1 * 3;
        int run = 0;

        if (data == null) {
            value += i;
        }

        while (true) {
            i++;
            result[run] = (byte) value;
            // With b1 = 0, the array has one byte and the loop returns on its first pass. With b1
            // = -1, it writes four bytes, adding one data byte before each of the last three.
            if (run == pos) {
                // This constructor uses each byte as the low byte of a char, with the high byte
                // set to 0.
                out[0] = new String(result, 0);
                return;
            }
            byte next = data[i];
            run++;
            value += next;
        }
    }

    static void initKeyBytes() {
        keyBytes9 = new byte[]{};
        keyIndex2 = 133;
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T lets checked exceptions pass the compiler. The RuntimeException
        // return type lets callers write throw sneakyThrow(...) so their paths end.
        throw (T) thrown;
    }
}

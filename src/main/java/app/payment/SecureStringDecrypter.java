/*
 * Implements StringDecryptor7 around an instance byte buffer and shared static tables.
 * failOnKeyLoad runs applyCipher on its input with the shared settings and returns the buffer
 * encoded by EncodingUtils, and failOnDecode decodes its input into the buffer and returns it as
 * text. decryptWithKey, decryptAndStore and failOnInit never return normally: each builds a
 * message from decryptBlock output plus the settings name and throws it as a CipherException.
 * decryptBlock converts the key words through a reflectively found helper, then runs a 16-round
 * Feistel-style transform over pairs of packed ints. Static counters are advanced on most calls,
 * and their parity selects between branches.
 */
package app.payment;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;

public class SecureStringDecrypter extends StringDecryptor7 {
    private static final int blockSize = 8;
    /**
     * Shared settings passed to applyCipher; its name ends every message built by the throwing
     * methods.
     */
    private static final CryptoSettings stringTable;
    /**
     * Counters shared by all calls: sequenceA and sequenceB are advanced in decryptBlock, and
     * counterA and counterB in the instance methods and the static initializer.
     */
    private static int sequenceA = 0;
    private static int sequenceB = 1;
    private static int counterA = 0;
    private static int counterB = 1;
    /**
     * Key words that decryptBlock converts afresh on every call; set by initKeyWords.
     */
    private static int[] keyWords;
    /**
     * Byte table and offset used when building helper method names; decryptBlock masks
     * decodeKeyOffset with 5.
     */
    private static byte[] decodeKeyBytes;
    private static int decodeKeyOffset;

    static {
        // Both tables are filled before stringTable is set, so they are ready before any instance
        // method can call decryptBlock.
        initDecodeKeys();
        initKeyWords();
        stringTable = CryptoSettings.DEFAULT;
        int step = counterA + 111;
        counterB = step % 128;
        if (step % 2 == 0) {
            int crash = 95 / 0;
        }
    }

    /**
     * Each instance starts with an 8-byte buffer, the same size as blockSize.
     */
    public SecureStringDecrypter() {
        this.buffer = new byte[8];
    }

    @Override // app.payment.StringDecryptor7
    public String decryptWithKey(String encoded, String key) throws CipherException {
        int parity = 2 % 2;
        int length = View.MeasureSpec.makeMeasureSpec(0, 0) + 53;
        int[] data = {};
        Object[] output = new Object[1];
        decryptBlock(length, data, output);
        // The decrypted text is interned and joined with the settings name, and the result becomes
        // the exception message, so this method has no normal return.
        String message = ((String) output[0]).intern() + stringTable.getName();
        throw new CipherException(message);
    }

    @Override // app.payment.StringDecryptor7
    public String decryptAndStore(String encoded, String key) throws CipherException {
        int parity = 2 % 2;
        int length = 53 - TextUtils.getOffsetAfter("", 0);
        int[] data = {};
        Object[] output = new Object[1];
        decryptBlock(length, data, output);
        String message = ((String) output[0]).intern() + stringTable.getName();
        throw new CipherException(message);
    }

    @Override // app.payment.StringDecryptor7
    public String failOnKeyLoad(String encoded) throws CipherException {
        int parity = 2 % 2;
        int step = counterB + 107;
        counterA = step % 128;
        int stepParity = step % 2;
        // The returned text is EncodingUtils.encode of this.buffer as it stands after applyCipher
        // runs on the input.
        applyCipher(encoded, stringTable);
        String result = EncodingUtils.encode(this.buffer);
        int nextStep = counterB + 121;
        counterA = nextStep % 128;
        int nextParity = nextStep % 2;
        return result;
    }

    @Override // app.payment.StringDecryptor7
    public String failOnDecode(String encoded) throws CipherException {
        int parity = 2 % 2;
        int step = counterB + 59;
        counterA = step % 128;
        int stepParity = step % 2;
        // Any exception thrown inside this try, from decoding or otherwise, is wrapped in a
        // CipherException, and this.buffer keeps its old value when decoding throws.
        try {
            if (stepParity == 0) {
                this.buffer = EncodingUtils.decode(encoded);
            } else {
                this.buffer = EncodingUtils.decode(encoded);
                int crash = 32 / 0;
            }
        } catch (Exception th) {
            throw new CipherException(th);
        }
        int current = counterB;
        int first = current + 1;
        counterA = first % 128;
        int firstParity = first % 2;
        int second = current + 43;
        counterA = second % 128;
        int secondParity = second % 2;
        // The decoded bytes stay in this.buffer for later calls on the same instance and are
        // returned as text through bufferToText.
        return bufferToText(this.buffer);
    }

    @Override // app.payment.StringDecryptor7
    public String failOnInit(String key) throws CipherException {
        int parity = 2 % 2;
        int length = 51 - TextUtils.lastIndexOf("", '0', 0, 0);
        int[] data = {};
        Object[] output = new Object[1];
        decryptBlock(length, data, output);
        String message = ((String) output[0]).intern() + stringTable.getName();
        throw new CipherException(message);
    }

    // Runs the packed words through 16 keyed rounds and stores the first `length` chars in output[0].
    // Helper methods are looked up reflectively once and kept in MethodCache; a failing call rethrows its cause.
    private static void decryptBlock(int length, int[] keySchedule, Object[] output) {
        try {
            int parity = 2 % 2;
            BlockState state = new BlockState();
            char[] temp = new char[4];
            char[] result = new char[keySchedule.length * 2];
            int[] k = keyWords;
            Throwable failure;
            // A failed reflective lookup or call while converting key words breaks out of this
            // block and reaches the rethrow after it, with the Throwable held in failure.
            resolve: {
                if (k != null) {
                    int count = k.length;
                    int[] keyExt = new int[count];
                    // Both parity branches look up and call the same cached helper (key
                    // 1629655756) with one key word and differ only in how the loadClass arguments
                    // are computed; the int returned replaces that word.
                    for (int i = 0; i < count; i++) {
                        int step = sequenceB + 23;
                        sequenceA = step % 128;
                        if (step % 2 != 0) {
                            int word = k[i];
                            int converted;
                            try {
                                Object[] args = {word};
                                Object method = MethodCache.methods.get(1629655756);
                                // The helper is resolved once: loadClass yields the class,
                                // buildKeyString yields the method name, and the Method is cached
                                // in MethodCache so later calls go straight to invoke.
                                if (method == null) {
                                    Class type = (Class) MethodCache.loadClass((char) (ViewConfiguration.getPressedStateDuration()
                                            >> 16), (ViewConfiguration.getKeyRepeatDelay() >> 16) + 1507,
                                            10 - View.getDefaultSize(0, 0));
                                    byte zero = (byte) 0;
                                    byte zeroCopy = (byte) zero;
                                    Object[] name = new Object[1];
                                    buildKeyString(zero, zeroCopy, (byte) zeroCopy, name);
                                    method = type.getMethod((String) name[0], int.class);
                                    MethodCache.methods.put(1629655756, method);
                                }
                                converted = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable error) {
                                failure = error;
                                break resolve;
                            }
                            keyExt[i] = converted;
                        } else {
                            int word = k[i];
                            int converted;
                            try {
                                Object[] args = {word};
                                Object method = MethodCache.methods.get(1629655756);
                                if (method == null) {
                                    long elapsedRealtime = SystemClock.elapsedRealtime();
                                    Class type = (Class) MethodCache.loadClass((char) (1
                                            - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)),
                                            View.MeasureSpec.getSize(0) + 1507, 10 - View.MeasureSpec.getMode(0));
                                    byte zero = (byte) 0;
                                    byte zeroCopy = (byte) zero;
                                    Object[] name = new Object[1];
                                    buildKeyString(zero, zeroCopy, (byte) zeroCopy, name);
                                    method = type.getMethod((String) name[0], int.class);
                                    MethodCache.methods.put(1629655756, method);
                                }
                                converted = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable error) {
                                failure = error;
                                break resolve;
                            }
                            keyExt[i] = converted;
                        }
                    }
                    k = keyExt;
                }
                int keyLength = k.length;
                // keyWords is converted a second time into expanded, and the first keyLength words
                // of that result become keyExt2, the working schedule for the rounds.
                int[] keyExt2 = new int[keyLength];
                int[] k2 = keyWords;
                if (k2 != null) {
                    int step = sequenceA + 113;
                    sequenceB = step % 128;
                    int stepParity = step % 2;
                    int count = k2.length;
                    int[] expanded = new int[count];
                    for (int i = 0; i < count; i++) {
                        int word = k2[i];
                        int converted;
                        try {
                            Object[] args = {word};
                            Object method = MethodCache.methods.get(1629655756);
                            if (method == null) {
                                float minVolume = AudioTrack.getMinVolume();
                                Class type = (Class) MethodCache.loadClass((char) (minVolume
                                        > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1), Color.blue(0) + 1507,
                                        10 - (ViewConfiguration.getTouchSlop() >> 8));
                                byte zero = (byte) 0;
                                byte zeroCopy = (byte) zero;
                                Object[] name = new Object[1];
                                buildKeyString(zero, zeroCopy, (byte) zeroCopy, name);
                                method = type.getMethod((String) name[0], int.class);
                                MethodCache.methods.put(1629655756, method);
                            }
                            converted = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable error) {
                            failure = error;
                            break resolve;
                        }
                        expanded[i] = converted;
                    }
                    k2 = expanded;
                }
                System.arraycopy(k2, 0, keyExt2, 0, keyLength);
                state.index = 0;
                // Each pass handles the two ints at state.index; nothing in this method advances
                // state.index after it is set to 0, and both the round helper and the block helper
                // receive state itself.
                rounds: while (true) {
                    if (state.index < keySchedule.length) {
                        // Splitting into 16-bit chars and joining again gives back the same two
                        // ints: 0x12345678 becomes 0x1234 and 0x5678, and (0x1234 << 16) + 0x5678
                        // is 0x12345678 again. index + 1 must also be in range, so the input needs
                        // an even length.
                        temp[0] = (char) (keySchedule[state.index] >> 16);
                        temp[1] = (char) keySchedule[state.index];
                        temp[2] = (char) (keySchedule[state.index + 1] >> 16);
                        temp[3] = (char) keySchedule[state.index + 1];
                        state.left = (temp[0] << 16) + temp[1];
                        state.right = (temp[2] << 16) + temp[3];
                        BlockState.updateSchedule(keyExt2);
                        int round = 0;
                        // Per round, left is XORed with keyExt2[round] and passed through
                        // BlockState.mix. The helper cached under -1216112817 turns that value and
                        // the state into the new right half, and the old right becomes the new
                        // left.
                        while (round < 16) {
                            int step = sequenceA + 1;
                            sequenceB = step % 128;
                            int stepParity = step % 2;
                            state.left ^= keyExt2[round];
                            int mixed = BlockState.mix(state.left);
                            int next;
                            try {
                                Object[] args = new Object[4];
                                args[3] = state;
                                args[2] = state;
                                args[1] = mixed;
                                args[0] = state;
                                Object method = MethodCache.methods.get(-1216112817);
                                if (method == null) {
                                    float scrollFriction = ViewConfiguration.getScrollFriction();
                                    method = ((Class) MethodCache.loadClass((char) ((scrollFriction
                                            > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 23950),
                                            (ViewConfiguration.getTapTimeout() >> 16) + 155,
                                            23 - (android.os.Process.myTid() >> 22)))
                                            .getMethod("", Object.class, int.class, Object.class, Object.class);
                                    MethodCache.methods.put(-1216112817, method);
                                }
                                next = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable error) {
                                // A failure inside a round, or in the block helper below, leaves
                                // the rounds loop and goes on to build the string from result, not
                                // to the rethrow below.
                                failure = error;
                                break rounds;
                            }
                            state.left = state.right;
                            state.right = next;
                            round++;
                            int after = sequenceA + 61;
                            sequenceB = after % 128;
                            int afterParity = after % 2;
                        }
                        // The final swap undoes the last round's exchange, then keyExt2[16] and
                        // keyExt2[17] are XORed into the halves, so the schedule needs at least 18
                        // words.
                        int swap = state.left;
                        state.left = state.right;
                        state.right = swap;
                        state.right ^= keyExt2[16];
                        state.left ^= keyExt2[17];
                        int leftCopy = state.left;
                        int rightCopy = state.right;
                        temp[0] = (char) (state.left >>> 16);
                        temp[1] = (char) state.left;
                        temp[2] = (char) (state.right >>> 16);
                        temp[3] = (char) state.right;
                        BlockState.updateSchedule(keyExt2);
                        // Two input ints become four output chars at state.index * 2, which is why
                        // result holds keySchedule.length * 2 chars.
                        result[state.index * 2] = temp[0];
                        result[state.index * 2 + 1] = temp[1];
                        result[state.index * 2 + 2] = temp[2];
                        result[state.index * 2 + 3] = temp[3];
                        try {
                            Object[] args = new Object[2];
                            args[1] = state;
                            args[0] = state;
                            Object method = MethodCache.methods.get(1602895181);
                            if (method == null) {
                                char classKey = (char) ((ViewConfiguration.getTapTimeout() >> 16) + 37546);
                                double convertQuartSecToDecDegrees = android.telephony.cdma.CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                Class type = (Class) MethodCache.loadClass(classKey,
                                        263 - (convertQuartSecToDecDegrees > 0.0 ? 1
                                        : convertQuartSecToDecDegrees == 0.0 ? 0 : -1), TextUtils.indexOf("", '0') + 11);
                                // With decodeKeyOffset at 235, b is 235 & 5 = 1 and b2 is 0; these
                                // are the arguments passed to buildKeyString for this helper's
                                // name.
                                byte b = (byte) (decodeKeyOffset & 5);
                                byte b2 = (byte) (b - 1);
                                Object[] name = new Object[1];
                                buildKeyString(b, b2, (byte) b2, name);
                                method = type.getMethod((String) name[0], Object.class, Object.class);
                                MethodCache.methods.put(1602895181, method);
                            }
                            ((Method) method).invoke(null, args);
                            continue;
                        } catch (Throwable error) {
                            failure = error;
                            break;
                        }
                    }
                    // Only the first length chars of result are kept, so length must not exceed
                    // keySchedule.length * 2.
                    String str = new String(result, 0, length);
                    int step = sequenceB + 57;
                    sequenceA = step % 128;
                    if (step % 2 != 0) {
                        ((Object) null).hashCode();
                        throw null;
                    }
                    output[0] = str;
                    return;
                }
            }
            // Method.invoke wraps a callee's exception in InvocationTargetException, so its cause,
            // when present, is thrown to surface the helper's own exception.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable th) {
            // Every throwable leaves unchanged through rethrow; the RuntimeException return type
            // only lets this be written as a throw statement.
            throw rethrow(th);
        }
    }

    /**
     * Runs from the static initializer; calling it again changes the words that every later
     * decryptBlock converts.
     */
    static void initKeyWords() {
        keyWords = new int[]{};
    }

    // Builds a lookup name from the decode key bytes; the result is stored in params[0].
    private static void buildKeyString(short seed, int index, int offset, Object[] params) {
        // keyChars holds 1 - 2 * index bytes, and the loop stops once count reaches -2 * index, so
        // exactly that many bytes are written. With index 0 a single byte, seed + 112, is produced
        // and the table is never read.
        int doubled = index * 2;
        int value = seed + 112;
        byte[] key = decodeKeyBytes;
        int keyIndex = offset * 3 + 4;
        byte[] keyChars = new byte[1 - doubled];
        int last = 0 - doubled;
        int count;
        // A null table lowers the start value by keyIndex and skips one table slot; since the loop
        // reads key after the first byte, a null table works only when one byte is produced.
        if (key == null) {
            int shift = keyIndex;
            count = 0;
            keyIndex++;
            value += -shift;
        } else {
            count = 0;
        }
        while (true) {
            keyChars[count] = (byte) value;
            if (count == last) {
                // The hibyte constructor maps each byte b to the char (b & 0xff), so no charset is
                // involved.
                params[0] = new String(keyChars, 0);
                return;
            }
            count++;
            // Each later byte is the previous value minus the next table byte, with the table read
            // forward from offset * 3 + 4.
            byte kc = key[keyIndex];
            keyIndex++;
            value += -kc;
        }
    }

    /**
     * Runs from the static initializer; decryptBlock and buildKeyString read these values.
     */
    static void initDecodeKeys() {
        decodeKeyBytes = new byte[]{};
        decodeKeyOffset = 235;
    }

    // Throws any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

/*
 * Holds one PKCS#10 certification request and turns it into PEM text by writing it through Bouncy
 * Castle's JcaPEMWriter into a StringWriter; toBase64String Base64-encodes that PEM and removes
 * every match of a pattern from the result. The pattern comes from decodeString, which runs a char
 * array through CipherState.decode and then rewrites each character through two methods found by
 * reflection and cached in ReflectionCache.methods. The static counters are stepped modulo 128 on
 * each call, their parity picks a branch, and they are shared by every instance without
 * synchronization.
 */
package app.payment;

import android.os.Process;
import android.text.TextUtils;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import java.io.IOException;
import java.io.StringWriter;
import java.lang.reflect.Method;

import org.bouncycastle.openssl.jcajce.JcaPEMWriter;
import org.bouncycastle.pkcs.PKCS10CertificationRequest;

public class CsrPemEncoder {
    /**
     * Seeds CipherState.decode after an XOR and is passed as the third argument of every
     * reflective per-character call.
     */
    private static long key = 9163309308891066962L;
    /**
     * request is set once by the constructor; decodeKey is the byte table that decodeName reads.
     */
    PKCS10CertificationRequest request; private static int decodeSeed = 0; private static byte[] decodeKey;

    /**
     * The two counter pairs are updated as (value + constant) % 128, so they always stay within
     * 0..127.
     */
    private static int decodeBranchState = 0;
    private static int decodeBranchSeed = 1;
    private static int branchState = 0;
    private static int branchSeed = 1;

    static {
        // Fills decodeKey before any static method can read it.
        initDecodeTables();
    }

    public CsrPemEncoder(PKCS10CertificationRequest certRequest) {
        request = certRequest;
    }

    public PKCS10CertificationRequest getRequest() {
        // The parity of step picks a branch, and step % 128 becomes the new branchState.
        int step = branchSeed + 79;
        int state = step % 128;
        branchState = state;
        PKCS10CertificationRequest current;
        if (step % 2 != 0) {
            current = this.request;
            int trap = 21 / 0;
        } else {
            current = this.request;
        }
        // Advances branchSeed from the state just computed, so the next call sees a different
        // parity.
        branchSeed = (state + 87) % 128;
        return current;
    }

    public String toPemString() throws IOException {
        JcaPEMWriter pemWriter = null;
        StringWriter stringWriter = null;
        String pem;
        try {
            stringWriter = new StringWriter();
            // writeObject buffers output inside the PEM writer, so flush must run before toString
            // or the text could be incomplete.
            pemWriter = new JcaPEMWriter(stringWriter);
            pemWriter.writeObject(request);
            pemWriter.flush();
            stringWriter.flush();
            pem = stringWriter.toString();
        } catch (Throwable e) {
            if (pemWriter != null) {
                pemWriter.close();
            }
            if (stringWriter != null) {
                branchState = (branchSeed + 93) % 128;
                stringWriter.close();
            }
            throw e;
        }
        pemWriter.close();
        int step = branchSeed + 69;
        branchState = step % 128;
        if (step % 2 != 0) {
            stringWriter.close();
            throw new NullPointerException();
        }
        // The PEM text has already been captured, so closing the StringWriter here does not change
        // the result.
        stringWriter.close();
        return pem;
    }

    public String toBase64String() throws IOException {
        int step = branchSeed + 91;
        branchState = step % 128;
        String obj;
        Object[] pattern = new Object[1];
        // Flag 1 is Base64.NO_PADDING, which drops trailing '='; flag 0 is DEFAULT, which pads and
        // breaks lines with newlines.
        if (step % 2 != 0) {
            obj = Base64.encodeToString(toPemString().getBytes(), 1);
            int seed = 1 / TextUtils.getOffsetAfter("", 1);
            decodeString(seed, "", pattern);
        } else {
            obj = Base64.encodeToString(toPemString().getBytes(), 0);
            int seed = 1 - TextUtils.getOffsetAfter("", 0);
            decodeString(seed, "", pattern);
        }
        // The decoded text is used as a regular expression, and every match is deleted from the
        // Base64 output.
        return obj.replaceAll(((String) pattern[0]).intern(), "");
    }

    // Decodes an obfuscated string with the help of reflectively resolved methods.
    private static void decodeString(int seed, String encoded, Object[] result) {
        try {
            char[] chars;
            // A null input passes a null array on to CipherState.decode.
            if (encoded != null) {
                int step = decodeBranchSeed + 107;
                decodeBranchState = step % 128;
                chars = encoded.toCharArray();
            } else {
                chars = null;
            }
            CipherState state = new CipherState();
            char[] result2 = CipherState.decode(key ^ 0x7506d8232cb58a1fL, chars, seed);
            // The first four decoded chars are a prefix: each later char at index i is XORed with
            // char i % 4, and the prefix itself is never rewritten.
            state.index = 4;
            int step = decodeBranchState + 121;
            decodeBranchSeed = step % 128;
            while (state.index < result2.length) {
                step = decodeBranchState + 125;
                decodeBranchSeed = step % 128;
                // offset is the position within the payload, so index 4 gives offset 0.
                state.offset = state.index - 4;
                int position = state.index;
                long mixed = result2[state.index] ^ result2[state.index % 4];
                long offset = state.offset;
                long keyValue = key;
                try {
                    Object[] args = new Object[3];
                    args[2] = keyValue;
                    args[1] = offset;
                    args[0] = mixed;
                    // The target method is resolved on first use and stored under a fixed integer
                    // key, so later characters skip the reflective lookup.
                    Object method = ReflectionCache.methods.get(-810723239);
                    if (method == null) {
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        Class<?> type = (Class<?>) ReflectionCache.loadClass((char) ((scrollFriction
                                > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 61484),
                                641 - TextUtils.lastIndexOf("", '0'),
                                (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 42);
                        byte zero = (byte) 0;
                        byte one = (byte) (zero + 1);
                        Object[] names = new Object[1];
                        decodeName(zero, one, (byte) (one - 1), names);
                        method = type.getMethod((String) names[0], long.class, long.class, long.class);
                        ReflectionCache.methods.put(-810723239, method);
                    }
                    // The returned Character replaces the char in place, so the array holds the
                    // decoded text once the loop ends.
                    char decodedChar = (Character) ((Method) method).invoke(null, args);
                    result2[position] = decodedChar;

                    Object[] stateArgs = new Object[2];
                    stateArgs[1] = state;
                    stateArgs[0] = state;
                    // Nothing else in the loop changes state.index, so this second call, which
                    // gets the same CipherState as both arguments, is what moves the loop forward.
                    Object advance = ReflectionCache.methods.get(1714602318);
                    if (advance == null) {
                        Class<?> type = (Class<?>) ReflectionCache.loadClass((char) ((ViewConfiguration.getTouchSlop()
                                >> 8) + 28962), (Process.myTid() >> 22) + 588,
                                53 - (byte) KeyEvent.getModifierMetaStateMask());
                        byte zero = (byte) 0;
                        Object[] names = new Object[1];
                        decodeName(zero, zero, zero, names);
                        advance = type.getMethod((String) names[0], Object.class, Object.class);
                        ReflectionCache.methods.put(1714602318, advance);
                    }
                    ((Method) advance).invoke(null, stateArgs);
                } catch (Throwable e) {
                    // Method.invoke wraps exceptions, so the cause is rethrown when present to
                    // surface what the invoked method itself threw.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            // Builds the result from index 4 on, leaving out the four-char prefix.
            result[0] = new String(result2, 4, result2.length - 4);
        } catch (Throwable thrown) {
            // rethrow lets any throwable, checked or not, leave this method without being
            // declared.
            throw rethrow(thrown);
        }
    }

    // Builds a short name from the decode table.
    private static void decodeName(short length, byte base, int offset, Object[] result) {
        // The first byte is 120 - 2 * base, the output holds 3 * length + 1 bytes, and reading
        // starts at table index 4 * offset + 4.
        int value = 120 - base * 2;
        // With length 0 the size is 1, so only the starting value is written and the table is
        // never read.
        int size = length * 3 + 1;
        int index = offset * 4 + 4;
        byte[] table = decodeKey;
        byte[] out = new byte[size];
        int position = 0;
        if (table == null) {
            value += index;
            index++;
        }
        while (true) {
            out[position] = (byte) value;
            if (++position == size) {
                // This constructor uses each byte as the low eight bits of a char, with the high
                // byte set to 0.
                result[0] = new String(out, 0);
                return;
            }
            // Each next byte is the running sum of table entries, and the byte cast wraps any
            // overflow.
            value = table[index] + value;
            index++;
        }
    }

    static void initDecodeTables() {
        decodeKey = new byte[] {
        };
        decodeSeed = 185;
    }

    /**
     * The unchecked cast is erased, so the compiler does not treat the throw as checked; the
     * RuntimeException return type lets callers write throw rethrow(e).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

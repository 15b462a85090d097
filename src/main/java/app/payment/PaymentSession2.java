/*
 * Provides one shared value provider whose value is the stored callback result and whose activity
 * check combines a dispatched result with a bit of the card application flags. toString wraps
 * settings and callback in decoded literals. The decoder runs each character pair through 16
 * rounds, reaching its round function and position step through reflected methods that are
 * resolved once and cached under integer keys. Helper method names come from methodName over
 * NAME_TABLE. Failures leave as unchecked throwables, with reflection wrappers replaced by their
 * cause.
 */
package app.payment;

import java.lang.reflect.Method;

import lombok.Data;

/**
 * Lombok generates the accessors used below; the hand-written toString takes the place of the
 * generated one.
 */
@Data
public class PaymentSession2 extends ValueProvider {
    // Table and seed from which the decoder builds the names of its helper methods
    private static final byte[] NAME_TABLE = {};
    /**
     * Only its low three bits are used: 177 & 7 is 1, so mixRound asks methodName for seed 1 and
     * count and offset 0.
     */
    private static final int NAME_SEED = 177;

    // Key material of the string decoder
    private static final char ROUND_KEY_1 = '\u4888';
    private static final char ROUND_MIX_1 = '\u085e';
    private static final char ROUND_KEY_2 = '\u1dea';
    private static final char ROUND_MIX_2 = '\uf7e5';

    private SignedCredential settings;
    private CvmResult callback;

    private static PaymentSession2 instance;

    /**
     * Created on the first call; every later call overwrites the settings, while the callback is
     * left as it was.
     */
    public static PaymentSession2 getInstance(SignedCredential settings) {
        if (instance == null) {
            instance = new PaymentSession2();
        }
        instance.setSettings(settings);
        return instance;
    }

    @Override
    public String toString() {
        // Each decode call keeps only the first length characters of its result.
        return decode(51, "").intern() + getSettings() + decode(10, "").intern() + getCallback()
                + decode(1, "").intern();
    }

    @Override
    public Object getValue() {
        return getCallback();
    }

    @Override
    public boolean isActive() {
        // The whole chain must be non-null, and flags needs at least four bytes.
        byte[] flags = settings.getKeyHolder().getProfile().getCard().getApplication().getFlags();
        // The two keys sum to zero; the result must be a Boolean, or the cast throws.
        boolean active = (boolean) WalletSessionState.dispatch(new Object[]{}, -202857608,
                202857608, (int) System.currentTimeMillis());
        // Bit 0x20 of the fourth flag byte must be set as well
        if (active && (flags[3] & 0x20) != 0) {
            return true;
        }
        return false;
    }

    /**
     * Decodes an obfuscated string literal, two characters at a time, with a 16-round block cipher.
     */
    private static String decode(int length, String encoded) {
        try {
            // A null string fails at input.length below, and the catch rethrows it.
            char[] input = encoded != null ? encoded.toCharArray() : null;
            DecodeState state = new DecodeState();
            char[] output = new char[input.length];
            state.position = 0;
            char[] block = new char[2];
            // Pairs are read, so the input length must be even.
            while (state.position < input.length) {
                block[0] = input[state.position];
                block[1] = input[state.position + 1];
                // The sum falls by 40503 each round: 58224, then 17721, then -22782.
                int sum = 58224;
                for (int round = 0; round < 16; round++) {
                    char left = block[0];
                    // Addition binds tighter than XOR, so this is (left + sum) XOR ((left << 4) +
                    // key), where the key is the low 16 bits of the constant XOR.
                    block[1] = mixRound(block[1],
                            left + sum ^ (left << 4) + (char) (int) (ROUND_KEY_1 ^ 0x766971c927398f5dL),
                            left >>> 5, ROUND_MIX_1);
                    char right = block[1];
                    block[0] = mixRound(block[0],
                            right + sum ^ (right << 4) + (char) (int) (ROUND_KEY_2 ^ 0x766971c927398f5dL),
                            right >>> 5, ROUND_MIX_2);
                    sum -= 40503;
                }
                output[state.position] = block[0];
                output[state.position + 1] = block[1];
                // The loop ends only if this reflected step moves state.position forward.
                advance(state);
            }
            return new String(output, 0, length);
        } catch (Throwable thrown) {
            // Lets checked throwables escape without a throws clause.
            throw sneakyThrow(thrown);
        }
    }

    private static char mixRound(int value, int mixed, int shifted, char mix) throws Throwable {
        try {
            Object[] args = {value, mixed, shifted, (int) mix};
            // On a miss the method is resolved and stored, so later calls skip the lookup.
            Object method = ReflectionCache.methods.get(22494216);
            if (method == null) {
                Class<?> type = (Class<?>) ReflectionCache.loadClass((char) 0, 1021, 20);
                byte seed = (byte) (NAME_SEED & 7);
                byte end = (byte) (seed - 1);
                method = type.getMethod(methodName(seed, end, end), int.class, int.class, int.class, int.class);
                ReflectionCache.methods.put(22494216, method);
            }
            // Static call with a null receiver; the result is unboxed to char.
            return (Character) ((Method) method).invoke(null, args);
        } catch (Throwable thrown) {
            // Replaces a reflection wrapper with the exception the target threw.
            throw unwrap(thrown);
        }
    }

    private static void advance(DecodeState state) throws Throwable {
        try {
            Object[] args = {state, state};
            Object method = ReflectionCache.methods.get(842687319);
            if (method == null) {
                Class<?> type = (Class<?>) ReflectionCache.loadClass((char) 59548, 858, 10);
                byte seed = (byte) 0;
                method = type.getMethod(methodName(seed, seed, seed), Object.class, Object.class);
                ReflectionCache.methods.put(842687319, method);
            }
            ((Method) method).invoke(null, args);
        } catch (Throwable thrown) {
            throw unwrap(thrown);
        }
    }

    /**
     * Removes one level of wrapping.
     */
    private static Throwable unwrap(Throwable thrown) {
        Throwable cause = thrown.getCause();
        return cause != null ? cause : thrown;
    }

    private static String methodName(short seed, short count, short offset) {
        byte[] table = NAME_TABLE;
        int value = 68 - seed * 2;
        int scaled = count * 3;
        int index = 3 - offset * 4;
        // Length is 1 - 3 * count. With count 0 it holds one byte and position matches last at
        // once, so the loop returns without reading the table.
        byte[] name = new byte[1 - scaled];
        int last = 0 - scaled;
        int position;
        if (table == null) {
            position = 0;
            value = index + -last;
        } else {
            position = 0;
        }
        while (true) {
            index++;
            name[position] = (byte) value;
            if (position == last) {
                // With a high byte of 0, each byte becomes a character from 0 to 255.
                return new String(name, 0);
            }
            position++;
            // Each following byte is the previous one minus the next table entry.
            value += -table[index];
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

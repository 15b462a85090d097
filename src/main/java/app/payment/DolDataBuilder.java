/*
 * Wraps a TransactionData and turns three of its byte fields into a ValueEntry of strings, while a
 * static initializer prepares one interned label. The label comes from decodeText, which runs each
 * input character through two methods resolved by reflection and cached in MethodCache.methods.
 * decodeBytes rebuilds those method names from dataBytes. The key, the byte table and two counter
 * pairs are static fields shared by every call, so the static block must set them before any
 * decoding runs. Exceptions from the reflective calls are unwrapped and rethrown unchecked through
 * rethrowUnchecked.
 */
package app.payment;

import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;

public class DolDataBuilder {
    /**
     * Source of the three byte fields that buildDolData reads; only the private constructor sets
     * it, so instances come from create.
     */
    com.cysafen.cbp.wallet.common.model.TransactionData transactionData;
    /**
     * The static block nulls both fields first and then calls this, so dataBytes is an empty
     * array, not null, by the time decodeBytes reads it.
     */
    static void initData() {
        dataBytes = new byte[] {};
        dataOffset = 139;
    }
    /**
     * Assigned once, in the static block, from the string decodeText writes into its result slot;
     * it is interned so equal text shares one instance.
     */
    protected static final String decodedLabel;
    private static byte[] dataBytes;
    /**
     * Combined with a fixed constant in decodeText and then XORed into every per-character value;
     * initKeyLong sets it before the first decode.
     */
    private static long keyLong;
    private static int dataOffset;
    /**
     * counterA/B and stateOne/Two are static, so all calls share them; each update adds a constant
     * to the other counter of the pair modulo 128, which keeps the values in 0..127.
     */
    private static int counterA;
    private static int counterB;
    private static int stateOne;
    private static int stateTwo;

    private DolDataBuilder(com.cysafen.cbp.wallet.common.model.TransactionData transactionData) {
        this.transactionData = transactionData;
    }

    /**
     * Builds the instance, then advances the counters: with stateOne at 0 the sum is 53, so
     * stateTwo becomes 53.
     */
    public static DolDataBuilder create(com.cysafen.cbp.wallet.common.model.TransactionData transactionData) {
        int iVar = 2 % 2;
        DolDataBuilder dolDataBuilder = new DolDataBuilder(transactionData);
        int aux = stateOne + 53;
        stateTwo = aux % 128;
        int parity = aux % 2;
        return dolDataBuilder;
    }

    /**
     * Transaction type goes into token, ATC into value and unpredictable number into name, each
     * turned into text by Base64Codec.bytesToString; callers must read the slots with this
     * mapping, since their names differ from their contents.
     */
    public ValueEntry buildDolData() {
        int iVar = 2 % 2;
        ValueEntry valueEntry = new ValueEntry();
        valueEntry.setToken(Base64Codec.bytesToString(this.transactionData.getTransactionType()));
        valueEntry.setValue(Base64Codec.bytesToString(this.transactionData.getAtc()));
        valueEntry.setName(Base64Codec.bytesToString(this.transactionData.getUnpredictableNumber()));
        // Mirrors the update in create: with stateTwo at 53 the sum is 158, and 158 % 128 leaves
        // stateOne at 30.
        int aux = stateTwo + 105;
        stateOne = aux % 128;
        if (aux % 2 != 0) {
            int trap = 35 / 0;
        }
        return valueEntry;
    }

    static {
        dataBytes = null;
        dataOffset = 0; // offset

        // initData and initKeyLong must run before decodeText, which reads dataBytes through
        // decodeBytes and keyLong directly; moving them after the call would decode with default
        // field values.
        initData();
        counterA = 0;
        counterB = 1;
        stateOne = 0;
        stateTwo = 1;

        initKeyLong();
        Object[] res = new Object[1];
        // The seed is 34211 plus the fade duration shifted right by 16, so only the duration's
        // bits above the low 16 can change it.
        decodeText((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 34211, "", res);
        decodedLabel = ((String) res[0]).intern();
        // stateOne was reset to 0 just above, so step is 33 and stateTwo ends at 33.
        int step = stateOne + 33;
        stateTwo = step % 128;
        int parity = step % 2;
    }

    // Decodes an obfuscated string into res[0]
    private static void decodeText(int seed, String text, Object[] res)
    {
        // The first pass fills mixed with one long per character and the second narrows each long
        // to a char; both loops test only cipher.index, so they depend on the advance call to move
        // it forward.
        try {
            int v5 = 2 % 2;
            // A null text leaves chars null, so chars.length throws NullPointerException, and the
            // outer catch rethrows it.
            char[] chars = text != null ? text.toCharArray() : null;
            LongCipher cipher = new LongCipher();
            cipher.seed = seed;
            int length = chars.length;
            long[] mixed = new long[length];
            cipher.index = 0;
            int step = counterA + 27;
            Throwable failure;
            while (true) {
                counterB = step % 128;
                int parity = step % 2;
                if (cipher.index < chars.length) {
                    int position = cipher.index;
                    char current = chars[cipher.index];
                    long value;
                    try {
                        Object[] args = new Object[3];
                        args[2] = cipher;
                        args[1] = cipher;
                        args[0] = (int) current;
                        // Resolved once and cached under this key, so later calls skip loadClass
                        // and getMethod; the method takes the character code and the cipher twice
                        // and returns a Long.
                        Object method = MethodCache.methods.get(1763821671);
                        if (method == null) {
                            char marker = (char) (Color.blue(0) + 28633);
                            float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                            Class owner = (Class) MethodCache.loadClass(marker,
                                    (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) + 992,
                                    Color.blue(0) + 10);
                            // first is -1 and second is 0, so decodeBytes gets seed -1, count 0
                            // and base 1; a count of 0 yields a one-character name.
                            byte first = (byte) -1;
                            byte second = (byte) (first + 1);
                            Object[] name = new Object[1];
                            decodeBytes(first, second, (byte) (second + 1), name);
                            method = owner.getMethod((String) name[0], int.class, Object.class, Object.class);
                            MethodCache.methods.put(1763821671, method);
                        }
                        // Method.invoke wraps anything the target throws in
                        // InvocationTargetException; the catch keeps it as failure and breaks out
                        // so the code after the loops can unwrap it.
                        value = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break;
                    }
                    // Every character's result is XORed with the same value, keyLong XOR a fixed
                    // constant.
                    mixed[position] = value ^ (keyLong ^ 0x802df9bbdb2d89deL);
                    try {
                        Object[] args = new Object[2];
                        args[1] = cipher;
                        args[0] = cipher;
                        Object method = MethodCache.methods.get(1716898901);
                        if (method == null) {
                            Class owner = (Class) MethodCache.loadClass((char) (TextUtils.lastIndexOf("",
                                            '0', 0, 0) + 1), 1497 - (ViewConfiguration.getEdgeSlop() >> 16),
                                    9 - TextUtils.indexOf("", '0', 0, 0));
                            byte first = (byte) -1;
                            byte second = (byte) (first + 1);
                            Object[] name = new Object[1];
                            // The third argument here equals second, so base is 0 rather than the
                            // 1 used for the first lookup, which gives decodeBytes a different
                            // starting value.
                            decodeBytes(first, second, (byte) second, name);
                            method = owner.getMethod((String) name[0], Object.class, Object.class);
                            MethodCache.methods.put(1716898901, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break;
                    }
                    step = counterA + 5;
                    continue;
                }
                char[] decoded = new char[length];
                cipher.index = 0;
                int pass = counterA + 67;
                counterB = pass % 128;
                int passParity = pass % 2;
                while (true) {
                    if (cipher.index >= chars.length) {
                        res[0] = new String(decoded);
                        return;
                    }
                    int round = counterA + 27;
                    counterB = round % 128;
                    if (round % 2 == 0) {
                        // The cast to int and then to char keeps only the low 16 bits of each
                        // mixed value.
                        decoded[cipher.index] = (char) ((int) mixed[cipher.index]);
                        try {
                            Object[] args = new Object[2];
                            args[1] = cipher;
                            args[0] = cipher;
                            Object method = MethodCache.methods.get(1716898901);
                            if (method == null) {
                                Class owner = (Class) MethodCache.loadClass((char) TextUtils.getOffsetAfter("",
                                                0), (ViewConfiguration.getScrollBarSize() >> 8) + 1497,
                                        (ViewConfiguration.getTapTimeout() >> 16) + 10);
                                byte first = (byte) -1;
                                byte second = (byte) (first + 1);
                                Object[] name = new Object[1];
                                decodeBytes(first, second, (byte) second, name);
                                method = owner.getMethod((String) name[0], Object.class, Object.class);
                                MethodCache.methods.put(1716898901, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break;
                        }
                        int trap = 79 / 0;
                        continue;
                    }
                    decoded[cipher.index] = (char) ((int) mixed[cipher.index]);
                    try {
                        Object[] args = new Object[2];
                        args[1] = cipher;
                        args[0] = cipher;
                        Object method = MethodCache.methods.get(1716898901);
                        if (method == null) {
                            Class owner = (Class) MethodCache.loadClass((char) (ViewConfiguration.getWindowTouchSlop()
                                            >> 8), 1497 - (ViewConfiguration.getTapTimeout() >> 16),
                                    10 - (ViewConfiguration.getLongPressTimeout() >> 16));
                            byte first = (byte) -1;
                            byte second = (byte) (first + 1);
                            Object[] name = new Object[1];
                            decodeBytes(first, second, (byte) second, name);
                            method = owner.getMethod((String) name[0], Object.class, Object.class);
                            MethodCache.methods.put(1716898901, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break;
                    }
                }
                break;
            }
            // Reached only through a break after a failed call; the wrapped cause is rethrown if
            // present, so callers see the target's own exception, otherwise the wrapper itself.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            // rethrowUnchecked lets checked exceptions leave a method that declares none; its
            // RuntimeException return type only lets the call stand after throw.
            throw rethrowUnchecked(thrown);
        }
    }

    static void initKeyLong() {
        keyLong = -6564922142914307219L;
    }

    // Rebuilds a method name from the data bytes; used for the reflective lookups
    private static void decodeBytes(short seed, short count, byte base, Object[] res) {
        // position starts at seed + 4 and is incremented before each read, so the first delta
        // subtracted from value comes from seed + 5.
        int position = seed + 4;
        byte[] source = dataBytes;
        int value = 122 - base * 5;
        int span = count * 4;
        // span is count * 4, so out holds 1 - span bytes and the loop ends at index -span; a count
        // of 0 gives one byte and never reads source.
        byte[] out = new byte[1 - span];
        int last = 0 - span;
        int index;
        // A null table shifts the start value by the position instead; after initData the table is
        // non-null, so the else branch runs.
        if (source == null) {
            index = 0;
            value = -position + value;
        } else {
            index = 0;
        }
        while (true) {
            out[index] = (byte) value;
            position++;
            if (index == last) {
                // The String(byte[], int) constructor sets the high byte of each char to 0, so
                // each byte maps to the char with the same unsigned value.
                res[0] = new String(out, 0);
                return;
            }

            index++;
            value = -source[position] + value;
        }
    }
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is erased, so any Throwable, checked or not, is thrown unchanged.
        throw (T) thrown;
    }
}

/*
 * An exception that carries one of four payloads, chosen by the constructor: a card record,
 * nothing, a pair of integers or a single integer. getMessage builds its text by passing a series
 * of integer keys to decode, then joins the fragments with the runtime class name and the fields
 * the kind selects. decode turns each character into a long with a reflectively found transform
 * method, scales or masks it with cipherKey, and then narrows the values back into characters. An
 * advance method moves the shared CipherState index between steps. Both methods are looked up on
 * first use, named by decodeName from nameData, and kept in ReflectionCache.methods. The static
 * counters are rewritten on every call without synchronization, so all threads share them.
 */
package app.payment;

import android.graphics.Color;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.Process;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

public class CodedException extends Exception {
    /**
     * Byte deltas that decodeName adds up to build method names. The static initializer sets it
     * through initNameData before any decode runs.
     */
    private static byte[] nameData;
    private static int nameDataSeed;
    /**
     * decode sets this to (decodeToggle + 69) % 128. The parity of this value plus 19 picks which
     * of two scaling branches handles each character.
     */
    private static int decodeCounter;
    /**
     * Starts at 1, so the first decode computes step 70 and sets decodeCounter to 70. A later turn
     * of 89 is odd and takes the XOR branch.
     */
    private static int decodeToggle;
    /**
     * Read by getMessage when it updates messageCounter. It is set to 0 and never changed here.
     */
    private static int messageSeed;
    /**
     * getMessage sets this to (messageSeed + 39) % 128 or (messageSeed + 77) % 128, depending on
     * the kind.
     */
    private static int messageCounter;
    /**
     * Combined with fixed long constants to form the divisor or the XOR mask applied to each
     * transformed character. The multiplication wraps in 64-bit arithmetic.
     */
    private static long cipherKey;
    /**
     * Fixed by the constructor that ran. getMessage switches on it to decide which of the fields
     * below appear in the text.
     */
    private final ErrorKind kind;
    /**
     * Set only by the single-int constructor. Every other constructor leaves it at -1.
     */
    private final int code;
    private final int reason;
    private final int obfuscatedCode;
    /**
     * Non-null only for the CARD kind. getMessage calls getLabel on it in that case, so a CARD
     * instance needs a non-null card when its message is read.
     */
    private final CardRecord2 card;

    static {
        // Runs first, so nameData is assigned before any decode call can reach decodeName.
        initNameData();
        decodeCounter = 0;
        decodeToggle = 1;
        messageSeed = 0;
        messageCounter = 1;
        cipherKey = 9181108641895428793L;
    }

    /**
     * CARD kind. All three integer fields are set to -1.
     */
    public CodedException(CardRecord2 card) {
        this.card = card;
        this.kind = ErrorKind.CARD;
        this.code = -1;
        this.obfuscatedCode = -1;
        this.reason = -1;
    }

    public CodedException() {
        this.kind = ErrorKind.GENERIC;
        this.code = -1;
        this.obfuscatedCode = -1;
        this.reason = -1;
        this.card = null;
    }

    public CodedException(int obfuscatedCode, int reason) {
        this.obfuscatedCode = obfuscatedCode;
        this.reason = reason;
        this.kind = ErrorKind.CODE_PAIR;
        this.code = -1;
        this.card = null;
    }

    public CodedException(int obfuscatedCode) {
        this.code = obfuscatedCode;
        this.kind = ErrorKind.SINGLE_CODE;
        this.obfuscatedCode = -1;
        this.reason = -1;
        this.card = null;
    }

    @Override // java.lang.Throwable
    public String getMessage() {
        int i = 2 % 2;
        // Each key is a constant adjusted by a platform call whose result is fixed for these
        // arguments. A packed position of 0 is not a child, so getPackedPositionChild returns -1
        // and the key is 33487.
        int prefixKey = ExpandableListView.getPackedPositionChild(0L) + 33488;
        Object[] prefixOut = new Object[1];
        decode(prefixKey, "", prefixOut);
        // Interning makes repeated messages share one instance of each decoded fragment.
        String prefix = ((String) prefixOut[0]).intern();
        // getClass gives the runtime class, so a subclass shows its own name in the header.
        String name = getClass().getName();
        // TextUtils.indexOf on an empty range returns -1, so the key is 10883.
        int suffixKey = 10882 - TextUtils.indexOf("", '0', 0, 0);
        Object[] suffixOut = new Object[1];
        decode(suffixKey, "", suffixOut);
        // The header is prefix, class name and suffix. Every kind starts with it, and the default
        // case returns it unchanged.
        String header = prefix + name + ((String) suffixOut[0]).intern();
        switch (this.kind) {
            case CODE_PAIR: {
                // Color.red(0) is 0, so the key is 53717.
                int firstKey = 53717 - Color.red(0);
                Object[] firstOut = new Object[1];
                decode(firstKey, "", firstOut);
                String first = ((String) firstOut[0]).intern();
                int reason = this.reason;
                float minVolume = AudioTrack.getMinVolume();
                // AudioTrack.getMinVolume returns 0.0, whose sign is 0, so the key is 4327.
                int secondKey = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 4327;
                Object[] secondOut = new Object[1];
                decode(secondKey, "", secondOut);
                String second = ((String) secondOut[0]).intern();
                int obfuscatedCode = this.obfuscatedCode;
                int thirdKey = 34057 - Color.green(0);
                Object[] thirdOut = new Object[1];
                decode(thirdKey, "", thirdOut);
                String message = header.concat(first + reason + second + obfuscatedCode + ((String) thirdOut[0]).intern());
                // With messageSeed at 0, step is 39 and messageCounter becomes 39.
                int step = messageSeed + 39;
                messageCounter = step % 128;
                int parity = step % 2;
                return message;
            }
            case SINGLE_CODE: {
                int firstKey = 13002 - TextUtils.lastIndexOf("", '0', 0, 0);
                Object[] firstOut = new Object[1];
                decode(firstKey, "", firstOut);
                String first = ((String) firstOut[0]).intern();
                int code = this.code;
                // A thread priority lies in -20..19. Adding 20 gives 0..39, and shifting right by
                // 6 gives 0, so the key is 12197 for any valid priority.
                int secondKey = (Process.getThreadPriority(0) + 20 >> 6) + 12197;
                Object[] secondOut = new Object[1];
                decode(secondKey, "", secondOut);
                return header.concat(first + code + ((String) secondOut[0]).intern());
            }
            case GENERIC: {
                float length = PointF.length(0.0F, 0.0F);
                // The length of the zero vector is 0, so the key is 65353.
                int textKey = 65353 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1);
                Object[] textOut = new Object[1];
                decode(textKey, "", textOut);
                String message = header.concat(((String) textOut[0]).intern());
                // With messageSeed at 0, step is 77. That is odd, so the message is returned and
                // messageCounter becomes 77.
                int step = messageSeed + 77;
                messageCounter = step % 128;
                if (step % 2 == 0) {
                    throw null;
                }
                return message;
            }
            case CARD: {
                // Any long-press timeout below 65536 ms shifts to 0, giving the key 22501.
                int textKey = (ViewConfiguration.getLongPressTimeout() >> 16) + 22501;
                Object[] textOut = new Object[1];
                decode(textKey, "", textOut);
                // The card's label follows the decoded fragment.
                return header.concat(((String) textOut[0]).intern() + this.card.getLabel());
            }
            default:
                return header;
        }
    }

    // Decodes an obfuscated string; the per-character steps run through reflectively loaded methods.
    private static void decode(int key, String data, Object[] out) {
        try {
            int i = 2 % 2;
            // Each call moves decodeCounter forward from decodeToggle, so the branch choice
            // depends on how many decodes ran before.
            int step = decodeToggle + 69;
            int counter = step % 128;
            decodeCounter = counter;
            int parity = step % 2;
            Object source;
            // Each non-null input also moves decodeToggle on by 123 modulo 128 from the new
            // counter.
            if (data != null) {
                counter += 123;
                decodeToggle = counter % 128;
                if (counter % 2 == 0) {
                    data.toCharArray();
                    throw null;
                }
                source = data.toCharArray();
            } else {
                source = data;
            }
            char[] chars = (char[]) source;
            // The state carries the key and the current index to the reflected methods. This loop
            // only ever resets state.index, so moving through the characters depends on the
            // advance call.
            CipherState state = new CipherState();
            state.key = key;
            int length = chars.length;
            // Holds each character's transformed 64-bit value from the first pass. The second pass
            // narrows these values into characters.
            long[] values = new long[length];
            state.index = 0;
            Throwable error;
            while (true) {
                // When the first pass has covered every character, the second pass starts over
                // with the same state.
                if (state.index >= chars.length) {
                    char[] result = new char[length];
                    state.index = 0;
                    while (true) {
                        if (state.index >= chars.length) {
                            out[0] = new String(result);
                            return;
                        }
                        // The cast keeps only the low 16 bits of each value.
                        result[state.index] = (char) (int) values[state.index];
                        try {
                            Object[] args = new Object[2];
                            args[1] = state;
                            args[0] = state;
                            // The advance method is cached under a fixed integer key. Reflection
                            // runs only while the cache has no entry.
                            Object advance = ReflectionCache.methods.get(1716898901);
                            if (advance == null) {
                                float zeroLength = PointF.length(0.0F, 0.0F);
                                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                Class owner = (Class) ReflectionCache.loadClass((char) (zeroLength
                                        > 0.0F ? 1 : zeroLength == 0.0F ? 0 : -1),
                                        (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 1496,
                                        10 - (ViewConfiguration.getMaximumFlingVelocity() >> 16));
                                byte first = (byte) 0;
                                byte second = first;
                                Object[] nameOut = new Object[1];
                                // decodeName is called with seeds (0, 0, 0) for the advance method
                                // and (0, 0, 1) for the transform method, so the two names differ
                                // only in their value seed.
                                decodeName(first, second, second, nameOut);
                                advance = owner.getMethod((String) nameOut[0], Object.class, Object.class);
                                ReflectionCache.methods.put(1716898901, advance);
                            }
                            ((Method) advance).invoke(null, args);
                        } catch (Throwable thrown) {
                            error = thrown;
                            // A failure in the second pass leaves the loop with error set. The
                            // outer break then goes on to rethrow it.
                            break;
                        }
                    }
                    break;
                }
                // The parity of turn chooses the division branch (even) or the XOR branch (odd).
                // Both branches then call the same advance method.
                int turn = decodeCounter + 19;
                decodeToggle = turn % 128;
                if (turn % 2 == 0) {
                    int position = state.index;
                    char ch = chars[state.index];
                    long longValue;
                    try {
                        Object[] args = new Object[3];
                        args[2] = state;
                        args[1] = state;
                        // The character is passed boxed as an int, followed by the state twice, to
                        // match the (int, Object, Object) signature looked up below.
                        args[0] = (int) ch;
                        Object transform = ReflectionCache.methods.get(1763821671);
                        if (transform == null) {
                            Class owner = (Class) ReflectionCache.loadClass((char) (28633
                                    - (ViewConfiguration.getDoubleTapTimeout() >> 16)), -16776224 - Color.rgb(0, 0, 0),
                                    Color.rgb(0, 0, 0) + 16777226);
                            byte first = (byte) 0;
                            byte second = first;
                            Object[] nameOut = new Object[1];
                            decodeName(first, second, (byte) (second + 1), nameOut);
                            transform = owner.getMethod((String) nameOut[0], int.class, Object.class, Object.class);
                            ReflectionCache.methods.put(1763821671, transform);
                        }
                        // The transform must return a Long. Any other result fails the cast and is
                        // caught as an error.
                        longValue = (Long) ((Method) transform).invoke(null, args);
                    } catch (Throwable thrown) {
                        error = thrown;
                        break;
                    }
                    // Even branch: divides by cipherKey times a constant.
                    values[position] = longValue / (cipherKey * -9210431077671400994L);
                    try {
                        Object[] args = new Object[2];
                        args[1] = state;
                        args[0] = state;
                        Object advance = ReflectionCache.methods.get(1716898901);
                        if (advance == null) {
                            char hint = (char) ((byte) KeyEvent.getModifierMetaStateMask() + 1);
                            int offset = 1497 - Color.green(0);
                            float scrollFriction = ViewConfiguration.getScrollFriction();
                            Class owner = (Class) ReflectionCache.loadClass(hint, offset,
                                    (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 9);
                            byte first = (byte) 0;
                            byte second = first;
                            Object[] nameOut = new Object[1];
                            decodeName(first, second, second, nameOut);
                            advance = owner.getMethod((String) nameOut[0], Object.class, Object.class);
                            ReflectionCache.methods.put(1716898901, advance);
                        }
                        ((Method) advance).invoke(null, args);
                        // After a successful advance, control goes back to the end-of-input check.
                        // An exception instead falls through to the break below.
                        continue;
                    } catch (Throwable thrown) {
                        error = thrown;
                    }
                } else {
                    int position = state.index;
                    char ch = chars[state.index];
                    long longValue;
                    try {
                        Object[] args = new Object[3];
                        args[2] = state;
                        args[1] = state;
                        args[0] = (int) ch;
                        Object transform = ReflectionCache.methods.get(1763821671);
                        if (transform == null) {
                            Class owner = (Class) ReflectionCache.loadClass((char) (ExpandableListView.getPackedPositionChild(0L)
                                    + 28634), TextUtils.lastIndexOf("", '0') + 993,
                                    9 - ExpandableListView.getPackedPositionChild(0L));
                            byte first = (byte) 0;
                            byte second = first;
                            Object[] nameOut = new Object[1];
                            decodeName(first, second, (byte) (second + 1), nameOut);
                            transform = owner.getMethod((String) nameOut[0], int.class, Object.class, Object.class);
                            ReflectionCache.methods.put(1763821671, transform);
                        }
                        longValue = (Long) ((Method) transform).invoke(null, args);
                    } catch (Throwable thrown) {
                        error = thrown;
                        break;
                    }
                    // Odd branch: XORs with cipherKey XOR a constant.
                    values[position] = longValue ^ (cipherKey ^ 0x802df9bbdb2d89deL);
                    try {
                        Object[] args = new Object[2];
                        args[1] = state;
                        args[0] = state;
                        Object advance = ReflectionCache.methods.get(1716898901);
                        if (advance == null) {
                            char hint = (char) (ViewConfiguration.getDoubleTapTimeout() >> 16);
                            int offset = 1497 - TextUtils.indexOf("", "");
                            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                            Class owner = (Class) ReflectionCache.loadClass(hint, offset,
                                    11 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1));
                            byte first = (byte) 0;
                            byte second = first;
                            Object[] nameOut = new Object[1];
                            decodeName(first, second, second, nameOut);
                            advance = owner.getMethod((String) nameOut[0], Object.class, Object.class);
                            ReflectionCache.methods.put(1716898901, advance);
                        }
                        ((Method) advance).invoke(null, args);
                        continue;
                    } catch (Throwable thrown) {
                        error = thrown;
                    }
                }
                break;
            }
            // Method.invoke wraps a failure of the called method in InvocationTargetException. The
            // cause is thrown when present, so callers see the underlying exception.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            // rethrow throws any Throwable, checked or not, without declaring it. The
            // RuntimeException return type only lets this line be written as a throw.
            throw rethrow(thrown);
        }
    }

    // Builds a reflected method name from nameData.
    private static void decodeName(byte offsetSeed, int lengthSeed, byte valueSeed, Object[] out) {
        // position starts at 4 - 3·offsetSeed. value starts at 122 - 5·valueSeed.
        int position = 4 - offsetSeed * 3;
        int value = 122 - valueSeed * 5;
        byte[] data = nameData;
        int doubled = lengthSeed * 2;
        // The result holds 1 - 2·lengthSeed bytes. With lengthSeed 0, it holds one byte and the
        // loop returns on its first pass without reading data.
        byte[] result = new byte[1 - doubled];
        int last = 0 - doubled;
        int index;
        // When data is null, value absorbs the starting position and reading would start one byte
        // later.
        if (data == null) {
            int next = position;
            next++;
            index = 0;
            value = position + value;
            position = next;
        } else {
            index = 0;
        }
        while (true) {
            // Each later byte is the previous value plus the next delta from data.
            result[index] = (byte) value;
            if (index == last) {
                // The high-byte constructor with 0 turns each byte into a character whose high
                // byte is zero.
                out[0] = new String(result, 0);
                return;
            }
            index++;
            byte delta = data[position];
            position++;
            value = delta + value;
        }
    }

    /**
     * Called from the static initializer. It assigns nameData, which decodeName reads, and
     * nameDataSeed.
     */
    static void initNameData() {
        nameData = new byte[]{};
        nameDataSeed = 129;
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

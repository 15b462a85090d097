/*
 * Provides one shared instance with two length checks for byte buffers, which raise
 * CryptoException with messages built by decodeString. decodeString first turns each cipherKey
 * word through a static int-to-int method found by reflection and cached in
 * ReflectionCache.methodCache. It then runs a 16-round Feistel network over pairs of ints, writes
 * four chars per pair and keeps the first `length` chars. decodeName builds the names of reflected
 * members from nameData. The static initializer must call initStringData and initCipherKey before
 * any decodeString call, because decodeName reads nameData and decodeString reads cipherKey.
 */
package app.payment;

import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.cysafen.cbp.generic.common.model.CryptoException;

import java.lang.reflect.Method;

public final class ReflectiveDispatcher {
    private static byte[] nameData = null;
    private static int nameSeed = 0;
    private static int[] cipherKey;
    private static ReflectiveDispatcher instance;
    private static int decodeCounter;
    private static int decodeState;
    private static int flowCounter;
    private static int flowState;
    private static final String DECODED_TEXT;

    static {
        initStringData();
        decodeCounter = 0;
        decodeState = 1;
        flowCounter = 0;
        flowState = 1;
        initCipherKey();
        // TextUtils.lastIndexOf finds no '0' in the empty string and returns -1, so textLength is
        // 18.
        int textLength = TextUtils.lastIndexOf("", '0', 0) + 19;
        int[] encoded = {};
        Object[] out = new Object[1];
        decodeString(textLength, encoded, out);
        // intern makes DECODED_TEXT share the pooled String instance.
        DECODED_TEXT = ((String) out[0]).intern();
        int i1 = flowState + 29;
        flowCounter = i1 % 128;
        int i2 = i1 % 2;
    }

    private ReflectiveDispatcher() {
    }

    public static ReflectiveDispatcher getInstance() {
        int i = 2 % 2;
        int i1 = flowCounter + 13;
        flowState = i1 % 128;
        int i2 = i1 % 2;
        // The instance is created lazily on first call. There is no locking, so the
        // single-instance rule holds only when calls do not overlap across threads.
        if (instance == null) {
            instance = new ReflectiveDispatcher();
            int i3 = flowCounter + 3;
            flowState = i3 % 128;
            if (i3 % 2 == 0) {
                int i4 = 4 % 2;
            }
        }
        return instance;
    }

    public void checkLength(byte[] buffer, short length) throws CryptoException {
        int i = 2 % 2;
        // From the start value 0 this gives 49, so i3 is 1 and the first branch compares the
        // lengths.
        int i1 = flowCounter + 49;
        int i2 = i1 % 128;
        flowState = i2;
        int i3 = i1 % 2;
        try {
            if (i3 != 0) {
                if (buffer.length != length) {
                    int textLength = (ViewConfiguration.getScrollBarSize() >> 8) + 18;
                    int[] encoded = {};
                    Object[] out = new Object[1];
                    decodeString(textLength, encoded, out);
                    // This CryptoException is caught just below and wrapped in a new one with the
                    // same message and itself as the cause.
                    throw new CryptoException(((String) out[0]).intern(), null);
                }
            } else {
                int bufferLength = buffer.length;
                ((Object) null).hashCode();
                throw null;
            }
        } catch (Exception e) {
            throw new CryptoException(e.getMessage(), e);
        }
        i2 += 83;
        flowCounter = i2 % 128;
        int i4 = i2 % 2;
    }

    public void checkLengths(byte[] buffer, short... lengths) throws CryptoException {
        int i = 2 % 2;
        try {
            // The method returns at the first entry that equals buffer.length. If no entry
            // matches, or lengths is empty, the loop ends and the error path runs.
            for (short length : lengths) {
                int counter = flowCounter;
                int i2 = counter + 39;
                flowState = i2 % 128;
                int i3 = i2 % 2;
                if (buffer.length == length) {
                    counter += 27;
                    flowState = counter % 128;
                    int i4 = counter % 2;
                    return;
                }
            }
            // resolveSizeAndState with spec mode 0 (unspecified) returns the requested size 0, so
            // textLength is 18.
            int textLength = 18 - View.resolveSizeAndState(0, 0, 0);
            int[] encoded = {};
            Object[] out = new Object[1];
            decodeString(textLength, encoded, out);
            // The catch below also catches this exception, so callers get a CryptoException with
            // the second decoded message and this one as its cause.
            throw new CryptoException(((String) out[0]).intern(), null);
        } catch (Exception e) {
            // TextUtils.indexOf finds nothing in the empty string and returns -1, so textLength is
            // 18 here too.
            int textLength = TextUtils.indexOf("", '0', 0, 0) + 19;
            int[] encoded = {};
            Object[] out = new Object[1];
            decodeString(textLength, encoded, out);
            throw new CryptoException(((String) out[0]).intern(), e);
        }
    }

    // Decodes an encoded string with a 16-round Feistel cipher keyed by cipherKey.
    private static void decodeString(int length, int[] encoded, Object[] out) {
        try {
            int i1 = 2 % 2;
            CipherState state = new CipherState();
            char[] block = new char[4];
            // Each int of encoded yields two 16-bit chars, so the output buffer holds twice as
            // many chars as there are ints.
            char[] decoded = new char[encoded.length * 2];
            int[] key = cipherKey;
            Throwable error;
            decode: {
                if (key != null) {
                    int keyLength = key.length;
                    int[] keyCopy = new int[keyLength];
                    for (int i2 = 0; i2 < keyLength; i2++) {
                        int word = key[i2];
                        int intValue;
                        try {
                            Object[] args = {word};
                            // The Method is looked up once for this cache id and reused
                            // afterwards. Both key-conversion loops share the same id, so a lookup
                            // in either one serves both.
                            Object o = ReflectionCache.methodCache.get(1629655756);
                            if (o == null) {
                                char c = (char) (-1 - TextUtils.indexOf("", '0'));
                                int i4 = 1507 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
                                long uptimeMillis = SystemClock.uptimeMillis();
                                Class cls = (Class) ReflectionCache.findClass(c, i4,
                                        11 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1));
                                byte b = (byte) 0;
                                byte b1 = (byte) b;
                                Object[] name = new Object[1];
                                decodeName(b, b1, (byte) b1, name);
                                o = cls.getMethod((String) name[0], int.class);
                                ReflectionCache.methodCache.put(1629655756, o);
                            }
                            // A failure inside the reflected call jumps out of the labelled decode
                            // block with the error set, and is rethrown after the block.
                            intValue = (Integer) ((Method) o).invoke(null, args);
                        } catch (Throwable e1) {
                            error = e1;
                            break decode;
                        }
                        keyCopy[i2] = intValue;
                    }
                    key = keyCopy;
                }
                // key now holds the converted words when cipherKey was set, and its length fixes
                // how many words go into workKey.
                int keyLength = key.length;
                int[] workKey = new int[keyLength];
                int[] sourceKey = cipherKey;
                if (sourceKey != null) {
                    int i2 = decodeCounter + 117;
                    decodeState = i2 % 128;
                    int[] converted;
                    int sourceLength;
                    if (i2 % 2 == 0) {
                        sourceLength = sourceKey.length;
                        converted = new int[sourceLength];
                    } else {
                        sourceLength = sourceKey.length;
                        converted = new int[sourceLength];
                    }
                    for (int i3 = 0; i3 < sourceLength; i3++) {
                        int i4 = decodeCounter + 15;
                        decodeState = i4 % 128;
                        int i5 = i4 % 2;
                        int word = sourceKey[i3];
                        int intValue;
                        try {
                            Object[] args = {word};
                            Object o = ReflectionCache.methodCache.get(1629655756);
                            if (o == null) {
                                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                float minVolume = AudioTrack.getMinVolume();
                                Class cls = (Class) ReflectionCache.findClass((char) (packedPositionForGroup
                                        < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
                                        (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 1507,
                                        10 - (ViewConfiguration.getFadingEdgeLength() >> 16));
                                byte b = (byte) 0;
                                byte b1 = (byte) b;
                                Object[] name = new Object[1];
                                decodeName(b, b1, (byte) b1, name);
                                o = cls.getMethod((String) name[0], int.class);
                                ReflectionCache.methodCache.put(1629655756, o);
                            }
                            intValue = (Integer) ((Method) o).invoke(null, args);
                        } catch (Throwable e1) {
                            error = e1;
                            break decode;
                        }
                        converted[i3] = intValue;
                    }
                    sourceKey = converted;
                }
                // workKey gets its own copy, so expandKey below can change it without touching
                // cipherKey.
                System.arraycopy(sourceKey, 0, workKey, 0, keyLength);
                state.round = 0;
                blocks: while (true) {
                    if (state.round < encoded.length) {
                        // Each int is split into its high and low 16-bit halves as unsigned chars.
                        // Joining them again as (hi << 16) + lo gives left = encoded[round] and
                        // right = encoded[round + 1].
                        block[0] = (char) (encoded[state.round] >> 16);
                        block[1] = (char) encoded[state.round];
                        block[2] = (char) (encoded[state.round + 1] >> 16);
                        block[3] = (char) encoded[state.round + 1];
                        state.left = (block[0] << 16) + block[1];
                        state.right = (block[2] << 16) + block[3];
                        CipherState.expandKey(workKey);
                        // Sixteen rounds: left is xored with round key i2 and passed through mix,
                        // and the reflected call combines that with the state. Then the halves
                        // swap, with the old right becoming left and the call's result becoming
                        // right.
                        for (int i2 = 0; i2 < 16; i2++) {
                            int i3 = decodeCounter + 57;
                            decodeState = i3 % 128;
                            int i4 = i3 % 2;
                            state.left ^= workKey[i2];
                            int mixed = CipherState.mix(state.left);
                            int intValue;
                            try {
                                Object[] args = new Object[4];
                                args[3] = state;
                                args[2] = state;
                                args[1] = mixed;
                                args[0] = state;
                                Object o = ReflectionCache.methodCache.get(-1216112817);
                                if (o == null) {
                                    double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                    o = ((Class) ReflectionCache.findClass((char) ((degrees
                                            > 0.0 ? 1 : degrees == 0.0 ? 0 : -1) + 23951),
                                            155 - TextUtils.getTrimmedLength(""), MotionEvent.axisFromString("") + 24))
                                            .getMethod("", Object.class, int.class, Object.class, Object.class);
                                    ReflectionCache.methodCache.put(-1216112817, o);
                                }
                                intValue = (Integer) ((Method) o).invoke(null, args);
                            } catch (Throwable e1) {
                                error = e1;
                                break blocks;
                            }
                            state.left = state.right;
                            state.right = intValue;
                        }
                        // Swapping once more undoes the last round's swap. The halves are then
                        // xored with workKey[16] and workKey[17], so the key must hold at least 18
                        // words whenever encoded is not empty.
                        int temp = state.left;
                        state.left = state.right;
                        state.right = temp;
                        state.right ^= workKey[16];
                        state.left ^= workKey[17];
                        int left = state.left;
                        int right = state.right;
                        // The unsigned shift keeps the high half free of sign bits before it is
                        // narrowed to a char.
                        block[0] = (char) (state.left >>> 16);
                        block[1] = (char) state.left;
                        block[2] = (char) (state.right >>> 16);
                        block[3] = (char) state.right;
                        CipherState.expandKey(workKey);
                        // The four chars go to positions round*2 through round*2 + 3, so each pair
                        // of encoded ints fills four consecutive slots.
                        decoded[state.round * 2] = block[0];
                        decoded[state.round * 2 + 1] = block[1];
                        decoded[state.round * 2 + 2] = block[2];
                        decoded[state.round * 2 + 3] = block[3];
                        try {
                            Object[] args = new Object[2];
                            args[1] = state;
                            args[0] = state;
                            Object o = ReflectionCache.methodCache.get(1602895181);
                            if (o == null) {
                                char c = (char) (37546 - TextUtils.getTrimmedLength(""));
                                float complexToFloat = TypedValue.complexToFloat(0);
                                Class cls = (Class) ReflectionCache.findClass(c,
                                        263 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
                                        10 - TextUtils.getTrimmedLength(""));
                                byte b = (byte) 0;
                                byte b1 = (byte) b;
                                Object[] name = new Object[1];
                                decodeName(b, b1, (byte) (b1 + 1), name);
                                o = cls.getMethod((String) name[0], Object.class, Object.class);
                                ReflectionCache.methodCache.put(1602895181, o);
                            }
                            ((Method) o).invoke(null, args);
                            // Nothing in this method moves state.round forward. The state object
                            // goes to the call above, and the loop ends only once round is no
                            // longer below encoded.length.
                            continue;
                        } catch (Throwable e1) {
                            error = e1;
                            break;
                        }
                    }
                    out[0] = new String(decoded, 0, length);
                    return;
                }
            }
            // Reflective calls wrap the thrown exception, so its cause is rethrown when present,
            // otherwise the error itself.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable undeclared) {
            // rethrow lets checked throwables escape without a throws clause; the throw in front
            // of it is only there for the compiler.
            throw rethrow(undeclared);
        }
    }

    static void initCipherKey() {
        cipherKey = new int[]{};
    }

    // Decodes a reflected member name from nameData.
    private static void decodeName(short count, byte offset, int base, Object[] out) {
        // The first byte is base + 112. Each next byte is the previous one minus the nameData byte
        // at index, which starts at 4 - offset * 2. The result holds count * 3 + 1 bytes.
        int value = base + 112;
        int index = 4 - offset * 2;
        byte[] data = nameData;
        int last = count * 3;
        byte[] chars = new byte[last + 1];
        int pos;
        // With no data the start value drops by last and index moves by one. When count is zero
        // the loop then stops before it ever reads data.
        if (data == null) {
            pos = 0;
            value += -last;
            index++;
        } else {
            pos = 0;
        }
        while (true) {
            chars[pos] = (byte) value;
            if (pos == last) {
                // The hibyte String constructor sets each char to the byte value with a high byte
                // of 0.
                out[0] = new String(chars, 0);
                return;
            }
            pos++;
            value += -data[index];
            index++;
        }
    }

    static void initStringData() {
        nameData = new byte[]{};
        nameSeed = 169;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, and the unchecked cast is erased, so
        // any throwable passes through unchanged.
        throw (T) thrown;
    }
}

/*
 * Builds nested tagged byte payloads from TLV data, together with the string decoder its static
 * state relies on. buildConfiguration parses the input and keeps, as they are, the nodes whose
 * name child matches the given name; it rewrites the hex form of every other node with two pattern
 * replacements. buildPayload wraps that configuration and a caller value in three tagged layers.
 * The pattern suffixes come from decodeString, which needs initXorKeys and initNameData to have
 * run first; the static initializer does this before it computes three interned strings.
 * Subclasses supply the four readers of stored bytes.
 */
package app.payment;

import android.graphics.Color;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.google.android.gms.common.util.Hex;
import com.snappydb.SnappydbException;

import java.io.IOException;
import java.lang.reflect.Method;
import java.util.List;

public abstract class ConfigDecoder {
    /**
     * decodeName walks this byte table, subtracting each byte from a running value to get the next
     * name byte.
     */
    private static byte[] nameData = null;
    private static int nameDataSeed = 0;
    /**
     * initXorKeys sets these three keys. decodeString mixes them, each combined with one fixed
     * constant, into every output char.
     */
    private static int xorKeyInt;
    private static long xorKeyLong;
    private static char xorKeyChar;
    // Counter state driven by the control-flow obfuscation.
    private static int decodeCounter;
    private static int decodeSeed;
    private static int primaryCounter;
    private static int secondaryCounter;
    /**
     * Assigned once, in the static initializer, from decodeString output and interned.
     */
    private static final String DECODED_FIRST;
    private static final String DECODED_SECOND;
    private static final String DECODED_THIRD;

    /**
     * Implemented by subclasses. Callers must handle the three declared exception types.
     */
    public abstract byte[] readStoredValue() throws SnappydbException, SecurityException, IOException;

    public abstract byte[] readStoredKey() throws SnappydbException, SecurityException, IOException;

    public abstract byte[] readStoredState() throws SnappydbException, SecurityException, IOException;

    public abstract byte[] readStoredData() throws SnappydbException, SecurityException, IOException;

    // Throws any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the throwable propagates unchanged, checked or not. The
        // return type lets callers write throw rethrow(e), so the compiler sees the path end.
        throw (T) thrown;
    }

    static {
        // initNameData and initXorKeys must run before the first decodeString call below.
        // decodeString reads the xor keys and decodeName reads nameData; if the order changed,
        // they would work from default zero or null values.
        initNameData();
        decodeCounter = 0;
        decodeSeed = 1;
        primaryCounter = 0;
        secondaryCounter = 1;
        initXorKeys();
        // Each shift and mask is computed from platform calls on zero or empty arguments, and the
        // result goes straight into decodeString.
        int shift = View.resolveSizeAndState(0, 0, 0);
        float maxVolume = AudioTrack.getMaxVolume();
        char mask = (char) (15034 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1));
        Object[] result = new Object[1];
        decodeString(shift, "", "", "\0\0\0\0", mask, result);
        DECODED_FIRST = ((String) result[0]).intern();
        int shift2 = -1 - TextUtils.indexOf("", '0', 0);
        char mask2 = (char) (26402 - Color.red(0));
        Object[] result2 = new Object[1];
        decodeString(shift2, "", "", "\0\0\0\0", mask2, result2);
        DECODED_SECOND = ((String) result2[0]).intern();
        int shift3 = ViewConfiguration.getScrollDefaultDelay() >> 16;
        float length = PointF.length(0.0F, 0.0F);
        char mask3 = (char) ((length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 3813);
        Object[] result3 = new Object[1];
        decodeString(shift3, "", "", "\0\0\0\0", mask3, result3);
        DECODED_THIRD = ((String) result3[0]).intern();
        int i2 = secondaryCounter + 7;
        primaryCounter = i2 % 128;
        int i3 = i2 % 2;
    }

    /**
     * Builds one entry per node that carries the pooledString06 tag. For example, two such nodes,
     * one whose name child equals name ignoring case, give one addEntry and one
     * addTransformedEntry, in node order.
     */
    public TlvConfiguration buildConfiguration(byte[] data, String name) {
        int i = 2 % 2;
        TlvConfiguration configuration = new TlvConfiguration();
        List<TlvNode> nodes = new TlvParser().parse(data)
                .findAll(new TlvTag(StringConstants.pooledString06.tagValue()));
        // If findAll returns null or an empty list, control falls through to the single raw entry
        // at the end.
        if (nodes != null) {
            int i1 = primaryCounter + 47;
            secondaryCounter = i1 % 128;
            int i2 = i1 % 2;
            if (!nodes.isEmpty()) {
                int i3 = primaryCounter + 59;
                secondaryCounter = i3 % 128;
                if (i3 % 2 == 0) {
                    nodes.iterator();
                    throw null;
                }
                for (TlvNode node : nodes) {
                    // getTextValue is called on the findChild result without a null check, so
                    // every node found must carry the name child.
                    if (!name.equalsIgnoreCase(node.findChild(new TlvTag(StringConstants.pooledString02.tagValue()))
                            .getTextValue())) {
                        // The node is turned into lowercase hex so the replacements can work on
                        // text. Each pattern is the pooledString13 hex prefix plus a decoded
                        // suffix, and replaceFirst changes only the first match of each.
                        String hex = Hex.bytesToStringLowercase(TlvWriter.of(node).toBytes());
                        String prefix = StringConstants.pooledString13.hexValue();
                        int trimmedLength = TextUtils.getTrimmedLength("");
                        char mask = (char) (3813 - (ViewConfiguration.getJumpTapTimeout() >> 16));
                        Object[] decoded = new Object[1];
                        decodeString(trimmedLength, "", "", "\0\0\0\0", mask, decoded);
                        String pattern = prefix + ((String) decoded[0]).intern();
                        String replacementPrefix = StringConstants.pooledString13.hexValue();
                        Object[] decoded2 = new Object[1];
                        decodeString(View.combineMeasuredStates(0, 0), "", "",
                                "\0\0\0\0", (char) (26401 - MotionEvent.axisFromString("")), decoded2);
                        // replaceFirst reads the pattern as a regular expression, so any suffix
                        // character with regex meaning is not matched literally.
                        String replaced = hex.replaceFirst(pattern, replacementPrefix + ((String) decoded2[0]).intern());
                        String prefix2 = StringConstants.pooledString13.hexValue();
                        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        int shift = complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1;
                        char mask2 = (char) (15033 - (ViewConfiguration.getFadingEdgeLength() >> 16));
                        Object[] decoded3 = new Object[1];
                        decodeString(shift, "", "", "\0\0\0\0", mask2, decoded3);
                        String pattern2 = prefix2 + ((String) decoded3[0]).intern();
                        String replacementPrefix2 = StringConstants.pooledString13.hexValue();
                        int shift2 = ViewConfiguration.getScrollBarFadeDuration() >> 16;
                        char mask3 = (char) (26402 - TextUtils.getOffsetBefore("", 0));
                        Object[] decoded4 = new Object[1];
                        decodeString(shift2, "", "", "\0\0\0\0", mask3, decoded4);
                        // The second replacement runs on the output of the first. The final text
                        // must still be valid hex for Hex.stringToBytes to turn it back into
                        // bytes.
                        configuration.addTransformedEntry(Hex.stringToBytes(replaced.replaceFirst(pattern2,
                                replacementPrefix2 + ((String) decoded4[0]).intern())));
                    } else {
                        int i4 = secondaryCounter + 85;
                        primaryCounter = i4 % 128;
                        int i5 = i4 % 2;
                        // A matching node is stored as its re-serialized bytes, with no rewrite.
                        configuration.addEntry(TlvWriter.of(node).toBytes());
                    }
                    int i4 = secondaryCounter + 53;
                    primaryCounter = i4 % 128;
                    int i5 = i4 % 2;
                }
                return configuration;
            }
        }
        // The input is stored unparsed as the only entry.
        configuration.addEntry(data);
        int i1 = primaryCounter + 55;
        secondaryCounter = i1 % 128;
        int i2 = i1 % 2;
        return configuration;
    }

    // Wraps the encoded configuration in two further tagged layers.
    public byte[] buildPayload(byte[] data, byte[] value, String name) {
        int i = 2 % 2;
        // Three builders make the layers. The inner one holds the configuration, the middle one
        // holds the value and the inner packet, and the outer one holds only the middle packet.
        TlvPacket.PacketBuilder itemHandler = new TlvPacket.PacketBuilder();
        TlvPacket.PacketBuilder itemHandler2 = new TlvPacket.PacketBuilder();
        TlvPacket.PacketBuilder itemHandler3 = new TlvPacket.PacketBuilder();
        Object[] args = new Object[1];
        // The configuration reaches TlvConfiguration.toBytes through args[0]. Its identity hash is
        // also passed along.
        TlvConfiguration configuration = (TlvConfiguration) (args[0] = buildConfiguration(data, name));
        itemHandler.putTagged(StringConstants.pooledString59,
                (byte[]) TlvConfiguration.toBytes(args, -1035700831, 1035700831, System.identityHashCode(configuration)));
        itemHandler2.putTagged(StringConstants.pooledString12, value);
        itemHandler2.putTagged(StringConstants.pooledString18, itemHandler.newPacket().toByteArray());
        // Each inner builder is finished with newPacket before its bytes go into the parent, so
        // the outer array contains the whole encoded inner layers.
        itemHandler3.putTagged(StringConstants.pooledString07, itemHandler2.newPacket().toByteArray());
        byte[] byteArray = itemHandler3.newPacket().toByteArray();
        int i1 = primaryCounter + 99;
        secondaryCounter = i1 % 128;
        int i2 = i1 % 2;
        return byteArray;
    }

    // Decodes an obfuscated string into out[0]; the helper methods are resolved by reflection and cached.
    private static void decodeString(int shift, String key, String data, String seed, char mask, Object[] out) {
        // Every failure, including checked exceptions from the reflected helpers, leaves through
        // rethrow without wrapping.
        try {
            int i1 = 2 % 2;
            int i2 = decodeSeed + 67;
            decodeCounter = i2 % 128;
            int i3 = i2 % 2;
            // Null arguments pass through as null, but the key and seed lengths are read
            // unconditionally below, so both must be non-null.
            char[] seedChars = (char[]) (seed != null ? seed.toCharArray() : seed);
            char[] dataChars = (char[]) (data != null ? data.toCharArray() : data);
            Object keyValue;
            if (key != null) {
                keyValue = key.toCharArray();
                int i4 = decodeSeed + 115;
                decodeCounter = i4 % 128;
                int i5 = i4 % 2;
            } else {
                keyValue = key;
            }
            char[] keyChars = (char[]) keyValue;
            DecodeState state = new DecodeState();
            int keyLength = keyChars.length;
            char[] keyCopy = new char[keyLength];
            int seedLength = seedChars.length;
            char[] seedCopy = new char[seedLength];
            System.arraycopy(keyChars, 0, keyCopy, 0, keyLength);
            System.arraycopy(seedChars, 0, seedCopy, 0, seedLength);
            // These writes need the key to have at least one char and the seed at least three, or
            // they go out of bounds.
            keyCopy[0] ^= mask;
            seedCopy[2] += (char) shift;
            int dataLength = dataChars.length;
            char[] decoded = new char[dataLength];
            state.index = 0;
            // Produces one output char per data char. state carries the index, plus a carry value
            // that the helpers set between steps.
            while (state.index < dataLength) {
                Throwable error;
                step: {
                    int first;
                    int second;
                    try {
                        Object[] args = {state};
                        // Each helper Method is looked up only once. The class is loaded through
                        // ReflectionCache, its method name is built by decodeName, and the Method
                        // is cached under a fixed integer key, so later steps and calls skip the
                        // lookup.
                        Object method = ReflectionCache.methodCache.get(-1246524246);
                        if (method == null) {
                            Class helper = (Class) ReflectionCache.loadClass((char) Color.argb(0,
                                    0, 0, 0), KeyEvent.normalizeMetaState(0) + 1377,
                                    10 - (android.os.Process.myTid() >> 22));
                            byte b = (byte) 0;
                            byte b1 = (byte) b;
                            Object[] methodName = new Object[1];
                            decodeName(b, b1, (byte) b1, methodName);
                            method = helper.getMethod((String) methodName[0], Object.class);
                            ReflectionCache.methodCache.put(-1246524246, method);
                        }
                        // first indexes seedCopy and second indexes both arrays, so these helpers
                        // must return values within those lengths.
                        first = (Integer) ((Method) method).invoke(null, args);
                        Object[] args2 = {state};
                        Object method2 = ReflectionCache.methodCache.get(-1675310477);
                        if (method2 == null) {
                            Class helper = (Class) ReflectionCache.loadClass((char) (ViewConfiguration.getDoubleTapTimeout()
                                    >> 16), Gravity.getAbsoluteGravity(0, 0) + 1291,
                                    9 - ExpandableListView.getPackedPositionType(0L));
                            byte b = (byte) 0;
                            byte b1 = (byte) b;
                            Object[] methodName = new Object[1];
                            decodeName(b, b1, (byte) (b1 + 1), methodName);
                            method2 = helper.getMethod((String) methodName[0], Object.class);
                            ReflectionCache.methodCache.put(-1675310477, method2);
                        }
                        second = (Integer) ((Method) method2).invoke(null, args2);
                    } catch (Throwable e1) {
                        error = e1;
                        break step;
                    }
                    // Key chars are picked cyclically: index 5 uses keyCopy[1], since 5 % 4 = 1.
                    // Once the index reaches 3, the key needs four chars.
                    int keyProduct = keyCopy[state.index % 4] * 32718;
                    char seedChar = seedCopy[first];
                    try {
                        Object[] args = new Object[3];
                        args[2] = (int) seedChar;
                        args[1] = keyProduct;
                        args[0] = state;
                        Object method = ReflectionCache.methodCache.get(-1744654287);
                        if (method == null) {
                            float length3 = PointF.length(0.0F, 0.0F);
                            Class helper = (Class) ReflectionCache.loadClass((char) (length3
                                    > 0.0F ? 1 : length3 == 0.0F ? 0 : -1), Color.blue(0) + 273,
                                    25 - KeyEvent.getDeadChar(0, 0));
                            byte b = (byte) 0;
                            byte b1 = (byte) b;
                            Object[] methodName = new Object[1];
                            decodeName(b, b1, (byte) (b1 | 6), methodName);
                            method = helper.getMethod((String) methodName[0], Object.class, int.class, int.class);
                            ReflectionCache.methodCache.put(-1744654287, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable e1) {
                        error = e1;
                        break step;
                    }
                    int keyProduct2 = keyCopy[second] * 32718;
                    char seedChar2 = seedCopy[first];
                    char charValue;
                    try {
                        Object[] args = new Object[2];
                        args[1] = (int) seedChar2;
                        args[0] = keyProduct2;
                        Object method = ReflectionCache.methodCache.get(1388934699);
                        if (method == null) {
                            method = ((Class) ReflectionCache.loadClass((char) ((ViewConfiguration.getMaximumDrawingCacheSize()
                                    >> 24) + 23951), 155 - (android.os.Process.myTid() >> 22),
                                    android.os.Process.getGidForName("") + 24)).getMethod("", int.class, int.class);
                            ReflectionCache.methodCache.put(1388934699, method);
                        }
                        charValue = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e1) {
                        error = e1;
                        break step;
                    }
                    // The helper's char replaces seedCopy[second], and keyCopy[second] takes the
                    // carry the helpers left in state. Later steps read these updated arrays.
                    seedCopy[second] = charValue;
                    keyCopy[second] = state.carry;
                    int position = state.index;
                    char dataChar = dataChars[state.index];
                    // The output char is the updated key char XORed with the data char and the
                    // three keys, and the cast keeps the low 16 bits.
                    long mixed = keyCopy[second] ^ dataChar ^ (xorKeyLong ^ 0xd5d384e815b0004fL);
                    decoded[position] = (char) (int) ((int) (xorKeyInt ^ 0xd5d384e815b0004fL) ^ mixed
                            ^ (char) (int) (xorKeyChar ^ 0xd5d384e815b0004fL));
                    state.index++;
                    continue;
                }
                // Method.invoke wraps exceptions thrown by a helper. Rethrowing the cause surfaces
                // the helper's own exception; an error with no cause is rethrown as is.
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
            // Set only after every char is produced, so a failure leaves out[0] unset.
            out[0] = new String(decoded);
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Sets the keys read by decodeString; it must run before any decode.
     */
    static void initXorKeys() {
        xorKeyLong = -3038939191213817777L;
        xorKeyInt = 1673627386;
        xorKeyChar = 'O';
    }

    // Builds a reflective method name from nameData.
    private static void decodeName(short s, int i, int i1, Object[] out) {
        // The output has i * 4 + 1 bytes. The first byte is i1 + 115, and each later byte is the
        // previous value minus the next nameData byte, read from position 4 - s * 3 onward.
        int length = i * 4 + 1;
        byte[] source = nameData;
        int value = i1 + 115;
        int position = 4 - s * 3;
        byte[] bytes = new byte[length];
        int index;
        // With no table, the first byte becomes length minus the start position, and the read
        // position moves one step on.
        if (source == null) {
            int next = position;
            next++;
            index = 0;
            value = -position + length;
            position = next;
        } else {
            index = 0;
        }
        while (true) {
            bytes[index] = (byte) value;
            if (++index == length) {
                // The hibyte argument is 0, so each byte becomes a char whose high byte is zero,
                // in the range 0 to 255.
                out[0] = new String(bytes, 0);
                return;
            }
            byte b = source[position];
            position++;
            value = -b + value;
        }
    }

    /**
     * Assigns nameData for decodeName, from the static initializer and ahead of any decodeString
     * call.
     */
    static void initNameData() {
        nameData = new byte[]{};
        nameDataSeed = 229;
    }
}

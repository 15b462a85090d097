/*
 * Builds byte packets out of tag, length and value fields, then holds the result in a Packet.
 * PacketBuilder keeps the encoded bytes in one ByteBuffer. Each put method copies the old bytes
 * into a new buffer sized for the old bytes plus the new header and payload, so capacity matches
 * the encoded length. newPacket and build give that array to a Packet, which can export a copy,
 * append another packet's bytes or turn itself into text through Base64Codec. Messages for bad key
 * names come from resolveName, which runs sixteen Feistel rounds with round keys converted by
 * methods found through reflection.
 */
package app.payment;

import android.graphics.Color;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.nio.ByteBuffer;

public final class Packet {

    // Counters stepped on every call; some parities make a method fail on purpose.
    private static int stepCounter = 1;
    private static int stepResult;

    public static final int VERSION_1 = 1;
    public static final int VERSION_2 = 2;
    public static final int VERSION_3 = 3;

    public static final int FORMAT_2 = 2;
    public static final int FORMAT_4 = 4;

    public static final int SIZE_4 = 4;


    /**
     * Payloads of this many bytes or more get a long-form length header: a 0x81 marker byte
     * (written as (byte) -127) followed by one length byte, as in ASN.1 BER. Shorter payloads get
     * the length byte alone.
     */
    public static final int LENGTH_LIMIT = 128;

    public static final int LENGTH_LIMIT_EXT = LENGTH_LIMIT + 1;

    protected PacketSource source;

    /**
     * Starts as an empty buffer so the field is not null before construction ends; the constructor
     * replaces it with a view over the builder's array.
     */
    protected ByteBuffer buffer = ByteBuffer.allocate(0);

    public static final int BLOCK_SIZE = 16;

    /**
     * Requires source to be a PacketBuilder; any other PacketSource fails the cast with
     * ClassCastException. ByteBuffer.wrap does not copy, so the packet shares the builder's
     * current array. Later puts on the builder allocate new buffers, so they leave this packet's
     * bytes alone.
     */
    Packet(PacketSource source) {
        this.source = source;
        this.buffer = ByteBuffer.wrap(((PacketBuilder) source).buffer.array());
    }

    /**
     * Each put reads the current bytes through getBufferCopy and allocates old size + header +
     * payload. It writes the old bytes and then the new field, and returns this so calls can be
     * chained. The counters and tables below are static, so every builder shares them.
     */
    public static class PacketBuilder implements PacketSource {

        /**
         * Holds the last rewound view made by getBufferCopy; it shares content with the buffer it
         * was taken from.
         */
        ByteBuffer duplicateBuffer;
        ByteBuffer buffer = ByteBuffer.allocate(0);
        private static int tagIndex;
        private static int tagStep;
        private static int flagA;
        private static int flagB;
        /**
         * Byte table read by decodeStringAt; keyWords, below, is the source of the round keys in
         * resolveName. The static initializer sets both.
         */
        private static byte[] encodedKeys;
        private static int encodedKeyOffset;
        private static int[] keyWords;

        /**
         * Returns the Packet made by newPacket, typed as Object to fit PacketSource.
         */
        @Override
        public Object build() {
            int tmp = 2 % 2;
            flagA = (flagB + 97) % 128;
            int i = flagA % 2;
            Packet packet = newPacket();
            flagB = (flagA + 73) % 128;
            if (flagB % 2 == 0) {
                throw null;
            }
            return packet;
        }

        /**
         * Rewinding before duplicate gives a view at position 0 whose limit is the full capacity,
         * so a later put(view) copies every encoded byte. The view shares content with buffer, so
         * callers only read from it.
         */
        protected ByteBuffer getBufferCopy() {
            int tmp = 2 % 2;

            flagA = (flagB + 91) % 128;
            if (flagA % 2 != 0) {
                this.buffer.rewind();
                this.duplicateBuffer = this.buffer.duplicate();
                throw null;
            }
            this.buffer.rewind();
            this.duplicateBuffer = this.buffer.duplicate();
            return this.duplicateBuffer;
        }

        /**
         * Appends one field: the single tag byte, the length header, then a clone of packetData,
         * so later changes to the caller's array do not reach the buffer. Example with 5 bytes
         * already encoded: 10 data bytes give 5 + 2 + 10 = 17 bytes with header tag, 0x0A; 200
         * data bytes give 5 + 3 + 200 = 208 with header tag, 0x81, 0xC8.
         */
        public PacketBuilder putTaggedBytes(byte orig_tag, byte[] packetData) {
            int tmp = 2 % 2;
            byte[] bArr;
            if (packetData == null) {
                flagB = (flagA + 45) % 128;
                bArr = new byte[flagB % 2 == 0 ? 1 : 0];
            } else {
                bArr = packetData.clone();
            }
            ByteBuffer byteBuffer = getBufferCopy();
            int varLength = byteBuffer.capacity();
            int tagLength1;
            // Two header bytes (tag and length) for short payloads, three when the 0x81 marker is
            // needed.
            if (bArr.length >= LENGTH_LIMIT) {
                flagB = (flagA + 85) % 128;
                tagLength1 = 3;
            } else {
                flagB = (flagA + 41) % 128;
                tagLength1 = 2;
            }
            this.buffer = ByteBuffer.allocate(varLength + tagLength1 + bArr.length);
            // Old fields are copied first so the new field lands after them; the rewind then puts
            // the view back at position 0.
            this.buffer.put(byteBuffer);
            byteBuffer.rewind();
            this.buffer.put(orig_tag);
            if (bArr.length >= LENGTH_LIMIT) {
                flagB = (flagA + 97) % 128;
                int i = flagB % 2;
                this.buffer.put((byte) -127);
            }
            // The cast keeps only the low eight bits of the length, so this layout fits payloads
            // of up to 255 bytes.
            this.buffer.put((byte) bArr.length);
            this.buffer.put(bArr);
            return this;
        }

        /**
         * Appends the payload with no tag or length, so a reader must learn its size some other
         * way. A null payload counts as empty and adds zero bytes.
         */
        public PacketBuilder putBytes(byte[] packetData) {
            int tmp = 2 % 2;
            flagB = (flagA + 75) % 128;
            byte[] bArr;
            if (flagB % 2 == 0) {
                int trap = 83 / 0;
            }
            if (packetData != null) {
                bArr = packetData.clone();
            } else {
                bArr = new byte[0];
                flagA = (flagB + 71) % 128;
                int i = flagA % 2;
            }
            ByteBuffer byteBuffer = getBufferCopy();
            this.buffer = ByteBuffer.allocate(byteBuffer.capacity() + bArr.length);
            this.buffer.put(byteBuffer);
            byteBuffer.rewind();
            this.buffer.put(bArr);
            return this;
        }

        /**
         * Works like putTaggedBytes, but the tag is a two-byte short written big-endian,
         * ByteBuffer's default order. The short header is therefore 3 bytes and the long one 4.
         * Example: tag 0x9F02 with 6 data bytes appends 9F 02 06 followed by the data.
         */
        public PacketBuilder putTaggedShort(short orig_tag, byte[] packetData) {
            int tmp = 2 % 2;
            flagA = (flagB + 75) % 128;
            // Null becomes an empty payload, which still writes the tag and a zero length byte.
            byte[] bArr = packetData == null ? new byte[0] : packetData.clone();
            ByteBuffer byteBuffer = getBufferCopy();
            int varLength = byteBuffer.capacity();
            int tagLength1 = 3;
            if (bArr.length >= LENGTH_LIMIT) {
                flagB = (flagA + 37) % 128;
                int i = flagB % 2;
                tagLength1 = 4;
            }
            this.buffer = ByteBuffer.allocate(varLength + tagLength1 + bArr.length);
            this.buffer.put(byteBuffer);
            byteBuffer.rewind();
            this.buffer.putShort(orig_tag);
            if (bArr.length >= LENGTH_LIMIT) {
                flagA = (flagB + 25) % 128;
                if (flagA % 2 != 0) {
                    this.buffer.put((byte) 62);
                } else {
                    this.buffer.put((byte) -127);
                }
            }
            this.buffer.put((byte) bArr.length);
            this.buffer.put(bArr);
            return this;
        }

        /**
         * Accepts only keys whose text is 2 or 4 characters; any other length throws
         * IllegalArgumentException with a message from resolveName. The key check runs before the
         * value check, so a bad key fails even with no value. Base64Codec.digitsToBytes turns the
         * string into bytes. A 2-character key then writes its first code as one tag byte, and a
         * 4-character key writes its whole code array as the prefix.
         */
        public PacketBuilder putString(KeyName key, String packetStr) {
            int tmp = 2 % 2;
            flagA = (flagB + 105) % 128;

            if (key.getKey().length() != 2) {
                flagB = (flagA + 107) % 128;
                if (key.getKey().length() != 4) {
                    long l = ViewConfiguration.getGlobalActionKeyTimeout();
                    // The sign of the timeout moves the message length given to resolveName by -1,
                    // 0 or 1.
                    int i = 50 + (l < 0 ? -1 : (l == 0 ? 0 : 1));
                    int[] iArr = new int[0];
                    Object[] name = new Object[1];
                    resolveName(i, iArr, name);
                    throw new IllegalArgumentException(((String) name[0]).intern());
                }
            }
            // A null or empty value leaves the buffer unchanged.
            if (packetStr == null || packetStr.isEmpty()) {
                return this;
            }
            flagA = (flagB + 45) % 128;
            if (key.getKey().length() == 2) {
                flagB = (flagA + 79) % 128;
                int i3 = flagB % 2;
                putTaggedBytes(key.getCodes()[0], Base64Codec.digitsToBytes(packetStr));
            } else {
                putPrefixedBytes(key.getCodes(), Base64Codec.digitsToBytes(packetStr));
            }
            return this;
        }

        /**
         * Writes the given prefix bytes unchanged in place of a tag, then the length header and a
         * clone of packetData. The prefix is not cloned and must not be null. Example with nothing
         * encoded yet: a 2-byte prefix and 10 data bytes allocate 0 + 2 + 1 + 10 = 13 bytes, laid
         * out as prefix, 0x0A, data.
         */
        public PacketBuilder putPrefixedBytes(byte[] bArr, byte[] packetData) {
            int tmp = 2 % 2;
            byte[] bArr2;
            if (packetData == null) {
                bArr2 = new byte[0];
                flagB = (flagA + 103) % 128;
                int i = flagB % 2;
            } else {
                bArr2 = packetData.clone();
                flagA = (flagB + 37) % 128;
                int i2 = flagA % 2;
            }
            ByteBuffer byteBuffer = getBufferCopy();
            int varLength = byteBuffer.capacity() + bArr.length;
            int tagLength1 = 2;
            if (bArr2.length >= 128) {
                flagB = (flagA + 45) % 128;
                if (flagB % 2 == 0) {
                    tagLength1 = 5;
                }
            } else {
                flagA = (flagB + 91) % 128;
                int i3 = flagA % 2;
                tagLength1 = 1;
            }
            this.buffer = ByteBuffer.allocate(varLength + tagLength1 + bArr2.length);
            this.buffer.put(byteBuffer);
            byteBuffer.rewind();
            this.buffer.put(bArr);
            // The 0x81 marker goes after the prefix and before the length byte.
            if (bArr2.length >= 128) {
                this.buffer.put((byte) -127);
            }
            this.buffer.put((byte) bArr2.length);
            this.buffer.put(bArr2);
            return this;
        }

        /**
         * After the key check, null or empty data is a no-op. Otherwise a 2-character key writes
         * through putTaggedBytes with its first code, and any other accepted key writes all its
         * codes through putPrefixedBytes. Unlike putString, the data is written as raw bytes with
         * no Base64Codec step.
         */
        public PacketBuilder putTagged(KeyName keyName, byte[] packetData) {
            int tmp = 2 % 2;
            flagA = (flagB + 65) % 128;
            int compare = flagA % 2;
            if (compare != 0) {
                compare = keyName.getKey().length() != 3 ? 1 : 0;
            } else {
                compare = keyName.getKey().length() != 2 ? 1 : 0;
            }
            if (compare != 0 && keyName.getKey().length() != 4) {
                long l = ViewConfiguration.getZoomControlsTimeout();
                int[] iArr = new int[0];
                Object[] name = new Object[1];
                resolveName(52 - (l < 0 ? -1 : (l == 0 ? 0 : 1)), iArr, name);
                throw new IllegalArgumentException(((String) name[0]).intern());
            } else if (packetData == null || packetData.length <= 0) {
                return this;
            } else {
                flagA = (flagB + 123) % 128;
                if (flagA % 2 != 0) {
                    compare = keyName.getKey().length() != 2 ? 1 : 0;
                } else {
                    compare = keyName.getKey().length() != 2 ? 1 : 0;
                }
                if (compare != 0) {
                    putPrefixedBytes(keyName.getCodes(), packetData);
                } else {
                    putTaggedBytes(keyName.getCodes()[0], packetData);
                }
                return this;
            }
        }

        /**
         * Each call wraps the builder's current array in a new Packet. Later puts reallocate, so
         * packets taken at different times keep the bytes that existed when each was made.
         */
        public Packet newPacket() {
            int tmp = 2 % 2;
            Packet basePacket = new Packet(this);
            flagA = (flagB + 33) % 128;
            int i = flagA % 2;
            return basePacket;
        }

        // Decodes an obfuscated message; the text is written to orig_tag[0].
        private static void resolveName(int length, int[] keys, Object[] orig_tag) {
            // Builds round keys from keyWords by passing each word through a static int-to-int
            // method found by reflection. It then decodes keys two ints at a time into four chars
            // per pass. Any reflective failure leaves through the labelled blocks and ends at the
            // rethrow at the bottom.
            try {
                int tmp = 2 % 2;
                BlockState state = new BlockState();
                char[] block = new char[4];
                char[] chars = new char[keys.length * 2];
                int[] keyData = keyWords;
                Throwable failure;
                decode:
                {
                    // The first pass converts keyWords only to fix count, the number of round
                    // keys. The second pass below converts them again, and that copy becomes
                    // roundKeys.
                    if (keyData != null) {
                        int count = keyData.length;
                        int[] converted = new int[count];
                        for (int i = 0; i < count; i++) {
                            int value = keyData[i];
                            int result;
                            try {
                                Object[] args = {value};
                                // The Method is looked up once and cached in
                                // ReflectionCache.methodCache under a fixed int key. Later calls,
                                // including the second pass, reuse it without another lookup.
                                Object obj = ReflectionCache.methodCache.get(1629655756);
                                if (obj == null) {
                                    char c = (char) Color.alpha(0);
                                    int code = 1507 - ExpandableListView.getPackedPositionGroup(0L);
                                    long timeout = ViewConfiguration.getZoomControlsTimeout();
                                    Class<?> cls = (Class<?>) ReflectionCache.findClass(c, code,
                                            (timeout < 0L ? -1 : (timeout == 0L ? 0 : 1)) + 9);
                                    byte var = (byte) -1;
                                    byte var2 = (byte) (var + 1);
                                    Object[] name = new Object[1];
                                    decodeStringAt(var, var2, (byte) var2, name);
                                    obj = cls.getMethod((String) name[0], int.class);
                                    ReflectionCache.methodCache.put(1629655756, obj);
                                }
                                result = (Integer) ((Method) obj).invoke(null, args);
                            } catch (Throwable th) {
                                failure = th;
                                break decode;
                            }
                            converted[i] = result;
                        }
                        keyData = converted;
                    }
                    int count = keyData.length;
                    int[] roundKeys = new int[count];
                    int[] sourceKeys = keyWords;
                    if (sourceKeys != null) {
                        int sourceCount = sourceKeys.length;
                        int[] converted = new int[sourceCount];
                        int i = 0;
                        while (i < sourceCount) {
                            int value = sourceKeys[i];
                            int result;
                            try {
                                Object[] args = {value};
                                Object obj = ReflectionCache.methodCache.get(1629655756);
                                if (obj == null) {
                                    Class<?> cls = (Class<?>) ReflectionCache.findClass((char) Color.blue(0),
                                            MotionEvent.axisFromString("") + 1508,
                                            (ViewConfiguration.getDoubleTapTimeout() >> 16) + 10);
                                    byte var = (byte) -1;
                                    byte var2 = (byte) (var + 1);
                                    Object[] name = new Object[1];
                                    decodeStringAt(var, var2, (byte) var2, name);
                                    obj = cls.getMethod((String) name[0], int.class);
                                    ReflectionCache.methodCache.put(1629655756, obj);
                                }
                                result = (Integer) ((Method) obj).invoke(null, args);
                            } catch (Throwable th) {
                                failure = th;
                                break decode;
                            }
                            converted[i] = result;
                            i++;
                            tagIndex = (tagStep + 87) % 128;
                        }
                        sourceKeys = converted;
                    }
                    // Copies count converted words; both arrays come from keyWords, so they have
                    // the same length.
                    System.arraycopy(sourceKeys, 0, roundKeys, 0, count);
                    state.round = 0;
                    blocks:
                    while (true) {
                        // Each pass reads keys[round] and keys[round + 1] and writes chars[round *
                        // 2] through chars[round * 2 + 3]. So keys needs a partner for every word
                        // that a pass starts on.
                        if (state.round < keys.length) {
                            tagStep = (tagIndex + 39) % 128;
                            block[0] = (char) (keys[state.round] >> 16);
                            block[1] = (char) keys[state.round];
                            block[2] = (char) (keys[state.round + 1] >> 16);
                            block[3] = (char) keys[state.round + 1];
                            // Splits the two ints into four 16-bit chars and rejoins them as
                            // 32-bit left and right halves.
                            state.left = (block[0] << 16) + block[1];
                            state.right = (block[2] << 16) + block[3];
                            BlockState.expandKey(roundKeys);
                            int step = 0;
                            // Each round XORs the left half with its round key and runs mix on it.
                            // A reflectively found function takes the mixed value and the state,
                            // and the halves rotate so that its result becomes the new right half.
                            while (step < 16) {
                                tagIndex = (tagStep + 117) % 128;
                                if (tagIndex % 2 != 0) {
                                    state.left ^= roundKeys[step];
                                    int mixed = BlockState.mix(state.left);
                                    int result;
                                    try {
                                        Object[] args = new Object[]{state, mixed, state, state};
                                        Object obj = ReflectionCache.methodCache.get(-1216112817);
                                        if (obj == null) {
                                            long packed = ExpandableListView.getPackedPositionForGroup(0);
                                            obj = ((Class<?>) ReflectionCache.findClass((char) (23951
                                                    - (packed < 0L ? -1 : (packed == 0L ? 0 : 1))),
                                                    155 - TextUtils.getOffsetBefore("", 0), Color.blue(0) + 23))
                                                    .getMethod("", Object.class, int.class, Object.class, Object.class);
                                            ReflectionCache.methodCache.put(-1216112817, obj);
                                        }
                                        result = (Integer) ((Method) obj).invoke(null, args);
                                    } catch (Throwable th) {
                                        failure = th;
                                        break blocks;
                                    }
                                    state.left = state.right;
                                    state.right = result;
                                    step += 99;
                                    continue;
                                }
                                state.left ^= roundKeys[step];
                                int mixed = BlockState.mix(state.left);
                                int result;
                                try {
                                    Object[] args = new Object[]{state, mixed, state, state};
                                    Object obj = ReflectionCache.methodCache.get(-1216112817);
                                    if (obj == null) {
                                        obj = ((Class<?>) ReflectionCache.findClass((char) (23950
                                                - MotionEvent.axisFromString("")),
                                                154 - TextUtils.lastIndexOf("", '0', 0),
                                                22 - TextUtils.lastIndexOf("", '0')))
                                                .getMethod("", Object.class, int.class, Object.class, Object.class);
                                        ReflectionCache.methodCache.put(-1216112817, obj);
                                    }
                                    result = (Integer) ((Method) obj).invoke(null, args);
                                } catch (Throwable th) {
                                    failure = th;
                                    break blocks;
                                }
                                state.left = state.right;
                                state.right = result;
                                step++;
                            }
                            // Undoes the last rotation and XORs the halves with round keys 16 and
                            // 17, so roundKeys must hold at least 18 entries.
                            int swap = state.left;
                            state.left = state.right;
                            state.right = swap;
                            state.right ^= roundKeys[16];
                            state.left ^= roundKeys[17];
                            // The unsigned shift keeps the high 16 bits of each half as plain
                            // values for the char casts.
                            block[0] = (char) (state.left >>> 16);
                            block[1] = (char) state.left;
                            block[2] = (char) (state.right >>> 16);
                            block[3] = (char) state.right;
                            BlockState.expandKey(roundKeys);
                            chars[state.round * 2] = block[0];
                            chars[state.round * 2 + 1] = block[1];
                            chars[state.round * 2 + 2] = block[2];
                            chars[state.round * 2 + 3] = block[3];
                            // Nothing else in this loop changes state.round, so the loop reaches
                            // the return only once this call has moved it to keys.length or
                            // beyond.
                            try {
                                Object[] args = new Object[]{state, state};
                                Object obj = ReflectionCache.methodCache.get(1602895181);
                                if (obj == null) {
                                    char c = (char) (TextUtils.indexOf("", '0', 0) + 37547);
                                    int code = (ViewConfiguration.getFadingEdgeLength() >> 16) + 263;
                                    double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                    Class<?> cls = (Class<?>) ReflectionCache.findClass(c, code,
                                            (degrees > 0.0 ? 1 : (degrees == 0.0 ? 0 : -1)) + 10);
                                    byte var = (byte) -1;
                                    byte var2 = (byte) (var + 1);
                                    Object[] name = new Object[1];
                                    decodeStringAt(var, var2, (byte) (var2 + 1), name);
                                    obj = cls.getMethod((String) name[0], Object.class, Object.class);
                                    ReflectionCache.methodCache.put(1602895181, obj);
                                }
                                ((Method) obj).invoke(null, args);
                                continue;
                            } catch (Throwable th) {
                                failure = th;
                                break blocks;
                            }
                        }
                        // The string takes the first length chars of the output, so length must
                        // not exceed keys.length * 2.
                        orig_tag[0] = new String(chars, 0, length);
                        return;
                    }
                }
                // Method.invoke wraps exceptions from the target in InvocationTargetException, so
                // the cause is thrown when there is one, surfacing the target's own exception.
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            } catch (Throwable th) {
                // rethrow lets the caught Throwable, checked or not, leave this method unchanged
                // without a throws clause.
                throw rethrow(th);
            }
        }

        // Decodes a reflective member name from encodedKeys.
        private static void decodeStringAt(int offset, short step, short delta, Object[] out) {
            // Builds a string of len = 1 - 2 * step bytes. The first byte comes from delta (and
            // from offset when encodedKeys is null). Each later byte is the previous one minus the
            // next byte of encodedKeys, read from the original offset + 5 onwards. The String
            // constructor that takes a byte array and a high byte of 0 turns each byte into the
            // char with that low byte.
            int n = 0;

            offset += 4;
            int pos = delta + 112;
            int len = 1 - step * 2;
            byte[] keys = encodedKeys;
            byte[] chars = new byte[len];

            if (keys == null) {
                pos = offset + -pos;
            }

            int next;
            while (true) {
                offset += 1;
                next = n + 1;

                chars[n] = (byte) pos;

                if (next == len) {
                    out[0] = new String(chars, 0);
                    return;
                }

                byte keyByte = keys[offset];

                n = next;
                pos = pos + (-keyByte);
            }
        }

        static {
            // initStatic runs first so encodedKeys exists before any decode; the branch counters
            // then start from fixed values.
            initStatic();
            tagIndex = 0;
            tagStep = 1;
            flagA = 0;
            flagB = 1;
            keyWords = new int[]{};
        }

        /**
         * Sets the byte table that decodeStringAt reads, and its offset field.
         */
        static void initStatic() {
            encodedKeys = new byte[]{};
            encodedKeyOffset = 201;
        }

        /**
         * The cast to T is erased at run time, so the original Throwable passes through as it is.
         * The RuntimeException return type lets callers write throw rethrow(th), so the compiler
         * sees the path end there.
         */
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    /**
     * Returns a clone of the whole backing array, so callers can change the result without
     * touching the packet; its length is the buffer's capacity.
     */
    public byte[] toByteArray() {
        int tmp = 2 % 2;
        stepResult = (stepCounter + 75) % 128;
        if (stepResult % 2 != 0) {
            getBuffer().array().clone();
            throw null;
        }
        byte[] copy = getBuffer().array().clone();
        stepResult = (stepCounter + 11) % 128;
        return copy;
    }

    /**
     * Returns the builder this packet was made from; later puts on that builder do not change the
     * packet.
     */
    public PacketSource getSource() {
        int tmp = 2 % 2;
        stepResult = (stepCounter + 113) % 128;
        PacketSource result = this.source;
        stepResult = (stepCounter + 27) % 128;
        return result;
    }

    /**
     * Returns the live buffer, not a copy, so position changes made through it are seen by append
     * and toString.
     */
    public ByteBuffer getBuffer() {
        int tmp = 2 % 2;
        stepResult = (stepCounter + 13) % 128;
        ByteBuffer result = this.buffer;
        stepCounter = (stepResult + 39) % 128;
        if (stepCounter % 2 == 0) {
            int trap = 2 / 0;
        }
        return result;
    }

    /**
     * Joins other's bytes after this packet's bytes in a new buffer. Both buffers are rewound
     * first so each put copies from position 0 to the limit. Only this packet's buffer is
     * replaced; other's bytes and the source builder stay as they were.
     */
    public Packet append(Packet other) {
        int tmp = 2 % 2;
        stepResult = (stepCounter + 73) % 128;
        ByteBuffer thisBuffer = getBuffer();
        thisBuffer.rewind();
        other.getBuffer().rewind();
        int thisCapacity = thisBuffer.capacity();
        int otherCapacity = other.getBuffer().capacity();
        // XOR gives the sum without carries and the shifted AND adds the carries back, so
        // newCapacity equals thisCapacity + otherCapacity. For 5 and 3: 6 + (1 << 1) = 8.
        int newCapacity = thisCapacity ^ otherCapacity;
        newCapacity += (thisCapacity & otherCapacity) << 1;

        this.buffer = ByteBuffer.allocate(newCapacity);
        this.buffer.put(thisBuffer);
        this.buffer.put(other.getBuffer());
        stepResult = (stepCounter + 85) % 128;
        if (stepResult % 2 != 0) {
            int trap = 78 / 0;
        }
        return this;
    }

    /**
     * Encodes the whole backing array through Base64Codec.toStringValue. It reads the array, not
     * the buffer from its position, so the text covers every byte whatever the buffer's position.
     */
    @Override
    public String toString() {
        int tmp = 2 % 2;
        stepCounter = (stepResult + 57) % 128;
        String result = Base64Codec.toStringValue(getBuffer().array());
        stepResult = (stepCounter + 53) % 128;
        if (stepResult % 2 != 0) {
            int trap = 55 / 0;
        }
        return result;
    }
}

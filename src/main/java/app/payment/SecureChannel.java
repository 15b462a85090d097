/*
 * Builds the packet for a payment CVM step and the check bytes that go with it, through chained
 * calls. defaultCvm loads key material from the card session, command bytes and request value.
 * initServices then derives a session key and IV from the request identifier and the user secret.
 * computeMac then cuts slices of that key, IV and value into two 2-byte sequence values and an
 * 8-byte mac. encode assembles the tagged packet from those fields and the CVM data. Each step
 * reads fields set by the one before, so the calls only work in that order; the static tag strings
 * and randomBytes come from decryptString.
 */
package app.payment;

import android.graphics.Color;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.cysafen.cbp.wallet.common.model.CvmType;

import java.io.IOException;
import java.lang.reflect.Method;

/**
 * The guardA, guardB, guardState and guardCounter statics are shared by all instances; most
 * methods add an odd constant to one of them and store the result mod 128 in another.
 */
public class SecureChannel extends EmvSession {

    /**
     * Assigned once in the static initializer from decryptString output and interned.
     */
    private static final String primaryTag;

    protected static final String secondaryTag;
    /**
     * Set by initCancelSeed. decryptString passes it, XORed with a constant, to
     * DecoderState.prepare and also hands it unchanged to the per-character method.
     */
    private static long cancelSeed;
    /** Counters driving the parity checks spread through this class. */
    private static int guardA = 0;
    private static int guardB = 1;
    private static int guardState = 0;
    private static int guardCounter = 1;
    /**
     * Read by decryptBytes as the table of byte steps; set together with dataKey by
     * initDataFields$0.
     */
    private static byte[] dataBytes = null;
    private static int dataKey;
    static {
        initDataFields$0();
        initCancelSeed();
        // Shifting right by 16 turns any slop below 65536 into 0, which becomes the seed for
        // decryptString.
        int edgeSlop = ViewConfiguration.getEdgeSlop() >> 16;
        Object[] primary = new Object[1];
        decryptString(edgeSlop, "", primary);
        primaryTag = ((String) primary[0]).intern();
        int scrollDelay = ViewConfiguration.getScrollDefaultDelay() >> 16;
        Object[] secondary = new Object[1];
        decryptString(scrollDelay, "", secondary);
        secondaryTag = ((String) secondary[0]).intern();
        int v0 = guardCounter + 15;
        guardState = v0 % 128;
        if (v0 % 2 != 0) {
            int fault = 33 / 0;
        }
    }

    /**
     * Default CVM data: three zero bytes, used by the field initializer and the two-argument
     * constructor.
     */
    private static final byte[] zeroBytes = {0x00, 0x00, 0x00};
    /**
     * emptyBytes, blankBytes and noBytes are separate zero-length arrays, each assigned to extra
     * by a different method.
     */
    private static final byte[] emptyBytes = {};
    private static final byte[] blankBytes = {};
    private static final byte[] noBytes = new byte[]{};

    private static final int DIGIT_BASE = 10;
    private static final int KEY_SLICE_LENGTH = 2;
    private static final int KEY_SLICE_OFFSET = 0;
    private static final int DIGIT_DIVISOR = 10;
    private static final int IV_SLICE_LENGTH = 2;
    private static final int VALUE_SLICE_LENGTH = 2;
    private static final int SEQUENCE_LENGTH = 2;
    private static final int KEY_MODULUS = 1000;
    private static final int IV_SLICE_OFFSET = 6;
    private static final int CHECK_LENGTH = 2;
    private static final int VALUE_MODULUS = 100;
    private static final int IV_MODULUS = 1000;
    private static final int HIGH_DIGIT_FACTOR = 1000;
    private static final int LOW_DIGIT_FACTOR = 1000;
    private static final int PADDING_LENGTH = 4;

    /**
     * seqB and seqA each hold two bytes written by computeMac; encode reads them when hasExtra is
     * false.
     */
    private byte[] seqB;
    private byte[] seqA;

    /**
     * Eight bytes: seqB, then seqA, then four zero bytes, built by computeMac and returned by
     * getMac2.
     */
    private byte[] mac;

    /**
     * Written under the CVM_DATA tag by encode; constructors and the extra setters replace it.
     */
    private byte[] extra = zeroBytes;

    /** Selects which branch of {@link #encode()} builds the packet. */
    private boolean hasExtra = false;

    /**
     * Null until defaultCvm runs; initServices reads its key data.
     */
    private KeyMaterial session;

    /**
     * sessionKey and sessionIv are set by initServices. computeMac copies bytes 0–1 of the key and
     * bytes 6–7 of the IV, so it needs a key of at least 2 bytes and an IV of at least 8.
     */
    private byte[] sessionKey;
    private byte[] sessionIv;

    /**
     * Produces len*2+1 characters: the first byte is mul*2+118, and each later byte adds the next
     * entry of dataBytes, starting at index 4-off*4, to a running sum. With len 0 the loop stops
     * after the first byte and dataBytes is never indexed.
     */
    private static void decryptBytes(short len, byte mul, int off, Object[] out) {
        byte[] data = SecureChannel.dataBytes;
        int last = len * 2;
        int index = 4 - off * 4;
        int acc = mul * 2 + 118;
        byte[] r = new byte[last + 1];
        int i = -1;
        // With no table, the running value restarts at last+index and reading begins one entry
        // later.
        if (data == null) {
            acc = last + index;
            index++;
            i = -1;
        }
        while (true) {
            i++;
            r[i] = (byte) acc;
            if (i == last) {
                // This String constructor puts zero in each char's high byte, so each char takes
                // its low eight bits from one byte of r.
                out[0] = new String(r, 0);
                return;
            }
            acc += data[index];
            index++;
        }
    }

    static void initCancelSeed() {
        SecureChannel.cancelSeed = 3462430601652007835L;
    }

    static void initDataFields$0() {
        SecureChannel.dataBytes = new byte[]{};
        SecureChannel.dataKey = 198;
    }

    /**
     * Decodes an obfuscated string; each character past the four-character header is
     * transformed through a reflectively loaded method.
     */
    private static void decryptString(int seed, String encoded, Object[] out) {
        // Every Throwable, including checked ones from reflection, leaves this method unchecked
        // through rethrow.
        try {
            Object source = encoded;
            int parity = 2 % 2;
            if (encoded != null) {
                source = encoded.toCharArray();
                int v0 = SecureChannel.guardA + 77;
                SecureChannel.guardB = v0 % 128;
                v0 %= 2;
            }
            char[] input = (char[]) source;
            DecoderState state = new DecoderState();
            // The returned array begins with a four-character header that is kept for mixing and
            // dropped from the result.
            char[] chars = DecoderState.prepare(SecureChannel.cancelSeed ^ 0x7506d8232cb58a1fL, input, seed);
            // Starting at 4 means the header characters are never rewritten.
            state.index = 4;
            int v1 = SecureChannel.guardA + 3;
            SecureChannel.guardB = v1 % 128;
            v1 %= 2;
            while (state.index < chars.length) {
                // offset is the position within the payload, so the first payload character has
                // offset 0.
                state.offset = state.index - 4;
                int index = state.index;
                // Each character is XORed with a header character chosen by position mod 4;
                // position 9 uses chars[1].
                long mixed = chars[state.index] ^ chars[state.index % 4];
                long offset = state.offset;
                long seedValue = SecureChannel.cancelSeed;
                Throwable failure;
                invoke:
                {
                    char decoded;
                    try {
                        Object[] args = new Object[3];
                        args[2] = seedValue;
                        args[1] = offset;
                        args[0] = mixed;
                        // The Method object is cached in MethodCache.methods under a fixed integer
                        // key, so the class lookup and name build happen only when the cache has
                        // no entry.
                        Object method = MethodCache.methods.get(-810723239);
                        if (method == null) {
                            float scrollFriction = ViewConfiguration.getScrollFriction();
                            // The class is chosen by three computed arguments and the method name
                            // comes from decryptBytes; the method must be static and take three
                            // longs.
                            Class type = (Class) MethodCache.loadClass((char) ((scrollFriction
                                    > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 61484),
                                    (ViewConfiguration.getKeyRepeatDelay() >> 16) + 642,
                                    41 - ExpandableListView.getPackedPositionChild(0L));
                            byte zero = (byte) 0;
                            byte same = (byte) zero;
                            Object[] name = new Object[1];
                            decryptBytes(zero, same, (byte) same, name);
                            method = type.getMethod((String) name[0], long.class, long.class, long.class);
                            MethodCache.methods.put(-810723239, method);
                        }
                        // The static method receives mixed, offset and seed and returns the
                        // replacement character.
                        decoded = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable t) {
                        failure = t;
                        break invoke;
                    }
                    chars[index] = decoded;
                    // Nothing else in the loop changes state.index, so this second call is what
                    // moves the loop forward.
                    try {
                        Object[] args = new Object[2];
                        args[1] = state;
                        args[0] = state;
                        Object method = MethodCache.methods.get(1714602318);
                        if (method == null) {
                            Class type = (Class) MethodCache.loadClass((char) (KeyEvent.keyCodeFromString("")
                                    + 28962), Color.red(0) + 588, Color.rgb(0, 0, 0) + 16777270);
                            byte zero = (byte) 0;
                            byte one = (byte) (zero + 1);
                            Object[] name = new Object[1];
                            decryptBytes(zero, one, (byte) (one - 1), name);
                            method = type.getMethod((String) name[0], Object.class, Object.class);
                            MethodCache.methods.put(1714602318, method);
                        }
                        ((Method) method).invoke(null, args);
                        // Success skips the failure handling below and goes to the next character.
                        continue;
                    } catch (Throwable t) {
                        failure = t;
                    }
                }
                // Reflection wraps a thrown exception in InvocationTargetException, so the cause
                // is thrown when present to show the underlying error.
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            }
            // The four header characters are dropped from the result.
            out[0] = new String(chars, 4, chars.length - 4);
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }


    /**
     * randomBytes comes from a Base64-decoded decryptString result seeded by touchSlop >> 8. extra
     * starts empty, unlike the other constructor.
     */
    public SecureChannel(final SessionContext sessionContext, final PaymentCardRecord session, final byte[] paymentRequest) {
        super(sessionContext, session, paymentRequest);
        int touchSlop = ViewConfiguration.getTouchSlop() >> 0x8;
        Object[] result = new Object[0x1];
        decryptString(touchSlop, "", result);
        randomBytes = Base64Codec.stringToBytesStripped(((String) result[0x0]).intern());
        extra = emptyBytes;
    }

    /**
     * loadRecord runs before randomBytes is set, with a seed from the thread id shifted right by
     * 22. extra is reset to the three zero bytes.
     */
    public SecureChannel(final SessionContext sessionContext, final byte[] paymentRequest) {
        super(sessionContext, paymentRequest);
        loadRecord();
        int threadBits = android.os.Process.myTid() >> 22;
        Object[] result = new Object[1];
        decryptString(threadBits, "", result);
        this.randomBytes = Base64Codec.stringToBytesStripped(((String) result[0x0]).intern());
        this.extra = zeroBytes;
    }

    /**
     * createWithSession and createSimple wrap the two constructors and update the shared guard
     * counters.
     */
    public static SecureChannel createWithSession(final SessionContext sessionContext, final PaymentCardRecord session, final byte[] paymentRequest) {
        int parity = 2 % 2;
        SecureChannel channel = new SecureChannel(sessionContext, session, paymentRequest);
        int v0 = SecureChannel.guardCounter + 61;
        SecureChannel.guardState = v0 % 128;
        if (v0 % 2 != 0) {
            throw null;
        }
        return channel;
    }

    public static SecureChannel createSimple(final SessionContext sessionContext, final byte[] paymentRequest) {
        int parity = 2 % 2;
        SecureChannel channel = new SecureChannel(sessionContext, paymentRequest);
        int v0 = SecureChannel.guardCounter + 13;
        SecureChannel.guardState = v0 % 128;
        if (v0 % 2 != 0) {
            throw null;
        }
        return channel;
    }

    /**
     * Must run before initServices, which reads the KeyMaterial stored here; returns this for
     * chaining.
     */
    public SecureChannel defaultCvm() throws IOException {
        int parity = 2 % 2;
        int v0 = SecureChannel.guardState + 41;
        SecureChannel.guardCounter = v0 % 128;
        if (v0 % 2 == 0) {
            this.session = RequestKeyBuilder.create().load(this.cardSession, this.commandBytes, this.paymentRequest.getValue()).build();
            ((Object) null).hashCode();
            throw null;
        }
        this.session = RequestKeyBuilder.create().load(this.cardSession, this.commandBytes, this.paymentRequest.getValue()).build();
        return this;
    }

    /**
     * Returns null if defaultCvm has not run.
     */
    public KeyMaterial getSession() {
        int parity = 2 % 2;
        int counter = SecureChannel.guardCounter;
        int v0 = counter + 27;
        SecureChannel.guardState = v0 % 128;
        if (v0 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        KeyMaterial result = this.session;
        counter += 75;
        SecureChannel.guardState = counter % 128;
        int v1 = counter % 2;
        return result;
    }

    /**
     * The identifier and the secret are each Base64-decoded and passed through cipherService
     * before key derivation. The left half of the derived block becomes the session key and the
     * right half the IV.
     */
    public SecureChannel initServices() throws IOException {
        int parity = 2 % 2;
        int v0 = SecureChannel.guardState + 19;
        SecureChannel.guardCounter = v0 % 128;
        if (v0 % 2 == 0) {
            this.cipherService.process(Base64Codec.stringToBytesStripped(this.paymentRequest.getIdentifier()));
            this.paymentRequest.getCvmType().equals(CvmType.MOBILE_PIN);
            throw null;
        }

        byte[] identifierBytes = this.cipherService.process(Base64Codec.stringToBytesStripped(this.paymentRequest.getIdentifier()));
        String secret;
        // A mobile-PIN CVM uses the mobile PIN; every other CVM type uses the passcode.
        if (this.paymentRequest.getCvmType().equals(CvmType.MOBILE_PIN)) {
            secret = this.paymentRequest.getMobilePin();
        } else {
            secret = this.paymentRequest.getPasscode();
            int v1 = SecureChannel.guardCounter + 51;
            SecureChannel.guardState = v1 % 128;
            v1 %= 2;
        }

        byte[] secretBytes = this.cipherService.process(Base64Codec.stringToBytesStripped(secret));
        CipherBlock block = this.cryptoService.deriveKeys(secretBytes, identifierBytes, this.session.getKeyData());
        this.sessionKey = block.getLeft();
        this.sessionIv = block.getRight();
        int v2 = SecureChannel.guardCounter + 3;
        SecureChannel.guardState = v2 % 128;
        if (v2 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }

        return this;
    }

    /**
     * Each sequence value encodes three digits from one slice plus one digit from the value slice.
     * Example: if the ints are 4660, 1234 and 587, then t1=660, t2=234, t3=87,
     * seq1=660+1000*8=8660 and seq2=234+1000*7=7234. For non-negative inputs the largest result is
     * 9999, which fits in a short.
     */
    public SecureChannel computeMac() throws IOException {
        int parity = 2 % 2;
        int v0 = SecureChannel.guardState + 43;
        SecureChannel.guardCounter = v0 % 128;
        v0 %= 2;
        final byte[] a1 = new byte[2];
        final byte[] a2 = new byte[2];
        final byte[] a3 = new byte[2];
        System.arraycopy(this.sessionKey, 0, a1, 0, 2);
        System.arraycopy(this.sessionIv, 6, a2, 0, 2);
        // The request value is Base64-decoded and must yield at least two bytes.
        System.arraycopy(Base64Codec.stringToBytesStripped(this.paymentRequest.getValue()), 0, a3, 0, 2);
        final int t1 = ByteUtils.bytesToInt(a1) % 1000;
        final int t2 = ByteUtils.bytesToInt(a2) % 1000;
        final int t3 = ByteUtils.bytesToInt(a3) % 100;
        int seq1 = t1 + 1000 * (t3 / 10);
        int seq2 = t2 + 1000 * (t3 % 10);
        this.seqA = new byte[2];
        this.seqB = new byte[2];
        System.arraycopy(ByteUtils.shortToBytes((short) seq1), 0, this.seqA, 0, 2);
        System.arraycopy(ByteUtils.shortToBytes((short) seq2), 0, this.seqB, 0, 2);
        // Sequence B comes before A and four zero bytes pad the mac to eight bytes.
        this.mac = ByteUtils.concat2(new byte[][]{this.seqB, this.seqA, new byte[4]});
        int v1 = SecureChannel.guardState + 119;
        SecureChannel.guardCounter = v1 % 128;
        v1 %= 2;

        return this;
    }

    /**
     * Empties extra in both branches. Whether hasExtra ends up true depends on the parity of
     * guardCounter + 11.
     */
    public SecureChannel clearExtra() {
        int parity = 2 % 2;
        int counter = SecureChannel.guardCounter;
        int v0 = counter + 11;
        SecureChannel.guardState = v0 % 128;
        if (v0 % 2 == 0) {
            this.hasExtra = true;
            this.extra = blankBytes;
        } else {
            this.hasExtra = false;
            this.extra = blankBytes;
        }

        counter += 51;
        SecureChannel.guardState = counter % 128;
        int v1 = counter % 2;

        return this;
    }

    /**
     * Leaves extra alone and sets hasExtra from the parity of guardCounter + 55.
     */
    public SecureChannel toggleExtra() {
        int parity = 2 % 2;
        int v0 = SecureChannel.guardCounter + 55;
        SecureChannel.guardState = v0 % 128;
        if (v0 % 2 == 0) {
            this.hasExtra = true;

        } else {
            this.hasExtra = false;
        }

        return this;
    }

    /**
     * Makes encode use the CVM-data branch with whatever extra currently holds.
     */
    public SecureChannel enableExtra() {
        int parity = 2 % 2;
        int v0 = SecureChannel.guardState + 5;
        SecureChannel.guardCounter = v0 % 128;
        v0 %= 2;
        this.hasExtra = true;

        int v1 = SecureChannel.guardCounter + 33;
        SecureChannel.guardState = v1 % 128;
        if (v1 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }

        return this;
    }

    /**
     * Makes encode use the CVM-data branch with zero-length CVM data.
     */
    public SecureChannel enableExtraEmpty() {
        int parity = 2 % 2;
        int counter = SecureChannel.guardCounter;
        int v0 = counter + 35;
        SecureChannel.guardState = v0 % 128;
        v0 %= 2;
        this.hasExtra = true;
        this.extra = noBytes;
        int v1 = counter + 63;
        SecureChannel.guardState = v1 % 128;
        if (v1 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }

        return this;
    }

    /**
     * The ResultChain comes from ServiceLocator.dispatchByHash and holds a StatusParser over
     * commandBytes; isReady on it decides whether CVM data is included. The inner key packet is
     * then wrapped under PAYLOAD in an outer envelope.
     */
    public byte[] encode() {
        int parity = 2 % 2;
        final ResultChain chain = (ResultChain) ServiceLocator.dispatchByHash(new Object[0], 1858817953, -1858817947, (int) System.currentTimeMillis());
        chain.add(StatusParser.getInstance(this.commandBytes));
        final Packet.JsonBuilder key = new Packet.JsonBuilder();
        final Packet.JsonBuilder envelope = new Packet.JsonBuilder();

        if (this.hasExtra) {
            // When CVM data is needed but the chain is not ready, only the two bytes of
            // shortToBytes(27010) are returned and no packet is built.
            if (!chain.isReady()) {
                return ByteUtils.shortToBytes((short) 27010);
            }

            int v0 = SecureChannel.guardState + 43;
            SecureChannel.guardCounter = v0 % 128;
            if (v0 % 2 == 0) {
                key.putString(Keys.CODE, this.paymentRequest.getValue()).
                        putTagged(Keys.CVM_DATA, this.extra);
                throw null;
            }

            // In this branch CODE holds the raw request value string, and the sequence fields are
            // not used.
            key.putString(Keys.CODE, this.paymentRequest.getValue()).
                    putTagged(Keys.CVM_DATA, this.extra);
        } else {
            int v0 = SecureChannel.guardState + 89;
            SecureChannel.guardCounter = v0 % 128;
            if (v0 % 2 == 0) {
                key.putTagged(Keys.FIRST_CHECK, this.seqB).
                        putTagged(Keys.SECOND_CHECK, this.seqB).
                        putTagged(Keys.CODE, this.seqA);
                chain.isReady();
                throw null;
            }

            // Both check tags carry seqB and CODE carries seqA, so computeMac must have run first.
            key.putTagged(Keys.FIRST_CHECK, this.seqB).
                    putTagged(Keys.SECOND_CHECK, this.seqB).
                    putTagged(Keys.CODE, this.seqA);
            // CVM data is added only when the chain is ready; otherwise the packet has just the
            // three sequence tags.
            if (chain.isReady()) {
                key.putTagged(Keys.CVM_DATA, this.extra);

            }
        }

        // The finished key packet is serialized and nested as one tagged value inside the
        // envelope.
        envelope.putTagged(Keys.PAYLOAD, key.newPacket()
                .toByteArray());

        return envelope.newPacket()
                .toByteArray();
    }

    /**
     * Returns the mac array itself, which is null until computeMac runs.
     */
    public byte[] getMac2() {
        int parity = 2 % 2;
        int counter = SecureChannel.guardCounter;
        int v0 = counter + 19;
        SecureChannel.guardState = v0 % 128;
        v0 %= 2;
        byte[] result = this.mac;
        int v2 = counter + 31;
        SecureChannel.guardState = v2 % 128;
        if (v2 % 2 != 0) {
            int fault = 90 / 0;
        }

        return result;
    }

    /**
     * The unchecked cast to T lets a checked Throwable be thrown without a throws clause. The
     * RuntimeException return type lets callers write throw rethrow(t).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

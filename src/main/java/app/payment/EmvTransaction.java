/*
 * Runs one card-payment transaction as a chain of calls that each return this. The caller builds
 * the object, then calls buildTransaction to parse rawData into a TransactionData, then a set of
 * checks that set bits in the ByteFlags CVR. It then calls computeAltCryptogram and computeArqc to
 * produce 8-byte cryptograms, buildIad to pack them into the issuer application data, and
 * buildCommand to emit the TLV response. Order matters: transaction stays null until
 * buildTransaction, buildIad copies altCryptogram, and buildCommand reads arqc and the IAD. Static
 * counters and reflectively resolved helpers cached in ReflectionCache.methods are shared by every
 * instance.
 */
package app.payment;

import payment.TerminalContext;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.io.IOException;
import java.lang.reflect.Method;
import java.util.Arrays;

/**
 * Each instance holds one transaction's working data; every static field below is shared across
 * instances.
 */
public class EmvTransaction {

    /**
     * Byte table walked by decodeLabel from index len + 5 onward; initStaticTables sets it to an
     * empty array.
     */
    private static byte[] stringTable;
    private static int stringOffset;
    /**
     * Passed as the third argument of the four-argument helper that decodeString invokes to
     * produce the first character.
     */
    private static int cancelSeed;
    /**
     * Second argument of the length-resolving helper in decodeString, and also mixed into a
     * table-derived length.
     */
    private static int dispatchSeed;
    /**
     * Short table that decodeString reads characters from, walking its index downward, when
     * altitudeTable is null.
     */
    private static short[] drawableTable;
    /**
     * Offset added to seed2 when decodeString computes table positions.
     */
    private static int obbSeed;
    /**
     * Byte table preferred by decodeString over drawableTable whenever it is non-null;
     * initStaticState sets it to an empty array.
     */
    private static byte[] altitudeTable;

    private static final int BLOCK_LENGTH = 8;
    /**
     * Value used for every byte of the filler block in buildSignedData.
     */
    public static final byte MARK_A = -69;
    /**
     * Count of bytes copied from rawData offset 25 into the unpredictable-number field of the
     * signed data, so rawData needs at least 29 bytes on that path.
     */
    public static final int TAG_SIZE = 4;
    /**
     * First byte of the input that buildSignedData signs; it is not part of the hashed data.
     */
    public static final byte MARK_B = 106;
    private static final int SLOT_17 = 17;
    private static final int SLOT_3 = 3;
    /**
     * CID value that buildCommand chooses when neither the mode check nor the flag-C gate applies;
     * only this value triggers dispatchRequest.
     */
    private static final byte PREFIX_80 = -128;
    /**
     * Last byte of the signed input, appended after the data hash.
     */
    public static final byte MARK_C = -68;
    /**
     * CID value that buildCommand chooses when the flag-C gate is active.
     */
    private static final byte ZERO_A = 0;
    private static final byte TWO_B = 2;
    private static final byte ZERO_B = 0;
    private static final int BLOCK_SIZE = 8;
    /**
     * Length of the issuer application data array built by buildIad.
     */
    private static final int LEN_32 = 32;

    /**
     * Changed only inside decodeString; every assignment takes a value % 128, so it stays in
     * 0..127 after initialization.
     */
    private static int opCounterA;
    private static int opCounterB;

    /**
     * Most methods add a constant to one of these two counters and store the result % 128 in the
     * other, so both stay in 0..127.
     */
    private static int flowIndex;
    private static int flowCounter;

    /**
     * Decoded once in the static initializer and interned.
     */
    private static final String labelA;
    protected static final String labelB;

    /**
     * One-byte cryptogram information data chosen in buildCommand and also written into the
     * transaction and the signed data.
     */
    protected byte[] cid;
    /**
     * This and the next collaborators come from singletons obtained in initCollaborators.
     */
    protected DataProcessor cryptogramBuilder;
    protected CryptoHelper cipher;
    protected KeyValueStore cardContext;
    protected CardCache scriptWriter;
    /**
     * Null until buildTransaction runs; every later step dereferences it.
     */
    private com.cysafen.cbp.wallet.common.model.TransactionData transaction;
    protected CvmManager2 cvmFactory;
    /**
     * Set by computeArqc, either to a computed cryptogram or to 8 zero bytes; read by buildCommand
     * and buildSignedData.
     */
    private byte[] arqc;
    private boolean pending;
    /**
     * Set by computeAltCryptogram and copied into IAD bytes 8 onward by buildIad, so it must be
     * set first.
     */
    private byte[] altCryptogram;
    protected SignedCredential context;
    /**
     * Tested by CvmByte.of and CommandBuilder2.of to choose the offline, signed or
     * plain-cryptogram path.
     */
    protected byte mode;
    /**
     * Raw command data, cloned in both constructors so later changes to the caller's array are not
     * seen here.
     */
    protected byte[] rawData;
    /**
     * CVR flags built up by the check methods; toByteArray gives the CVR snapshot placed in the
     * IAD.
     */
    protected ByteFlags flow;
    /**
     * Card profile parameters; only the five-argument constructor sets this, and checkCountry,
     * checkCurrency, processCvm, buildIad and buildSignedData read it.
     */
    protected UserProfile config;
    /**
     * Terminal-side CVM context; buildTransaction reads the currency from it, and computeArqc may
     * replace it.
     */
    protected TerminalContext cvm;

    static {
        // initStaticTables and initStaticState must run before the decodeString calls below,
        // because decodeString and decodeLabel read the tables and seeds they set.
        initStaticTables();
        opCounterA = 0;
        opCounterB = 1;
        flowIndex = 0;
        flowCounter = 1;
        initStaticState();
        int seedA = (ViewConfiguration.getTapTimeout() >> 16) - 98;
        short offsetA = (short) TextUtils.indexOf("", "", 0, 0);
        int seedA2 = (ViewConfiguration.getMaximumFlingVelocity() >> 16) - 1374196008;
        int seedA3 = TextUtils.indexOf("", '0', 0, 0) + 713443641;
        byte deltaA = (byte) (ViewConfiguration.getKeyRepeatTimeout() >> 16);
        Object[] resultA = new Object[1];
        // The five arguments are computed from platform calls at class load; decodeString writes
        // its result into resultA[0].
        decodeString(seedA, offsetA, seedA2, seedA3, deltaA, resultA);
        labelA = ((String) resultA[0]).intern();
        int seedB = -16777307 - Color.rgb(0, 0, 0);
        short offsetB = (short) TextUtils.getOffsetBefore("", 0);
        int seedB2 = -1374195893 - (KeyEvent.getMaxKeyCode() >> 16);
        int seedB3 = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 713443664;
        byte deltaB = (byte) (ViewConfiguration.getFadingEdgeLength() >> 16);
        Object[] resultB = new Object[1];
        decodeString(seedB, offsetB, seedB2, seedB3, deltaB, resultB);
        labelB = ((String) resultB[0]).intern();
        int step = flowIndex + 125;
        flowCounter = step % 128;
        if (step % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * Full constructor used for real transactions: it also sets config from the session card
     * profile and keeps the given terminal context and flags.
     */
    public EmvTransaction(SignedCredential context, TerminalContext cvm, byte mode, byte[] rawData, ByteFlags flow) {
        this.context = context;
        this.config = context.getSession().getCard().getProfile();
        this.mode = mode;
        this.rawData = rawData.clone();
        this.cvm = cvm;
        this.flow = flow;
        // Runs after the fields are set; it only assigns collaborator fields and does not read the
        // others.
        initCollaborators();
    }

    /**
     * Leaves config and cvm null, so any step that reads them needs the five-argument constructor
     * instead.
     */
    public EmvTransaction(SignedCredential context, byte mode, byte[] rawData) {
        this.context = context;
        this.mode = mode;
        this.rawData = rawData.clone();
        initCollaborators();
        // Starts from a fresh flag set, unlike the full constructor, which takes one from the
        // caller.
        this.flow = ByteFlags.create();
    }

    private void initCollaborators() {
        int junk = 2 % 2;
        int steps = flowIndex + 1;
        flowCounter = steps % 128;
        int parity = steps % 2;
        // Every instance gets the same singleton collaborators; nothing here depends on the
        // instance's own data.
        this.cryptogramBuilder = CryptogramGenerator.getInstance();
        this.cipher = CryptoHelper.getInstance();
        this.cardContext = KeyValueStore.getInstance();
        this.cvmFactory = CvmManager2.getInstance11();
        this.scriptWriter = CardCache.getInstance();
        int calculated = flowIndex + 121;
        flowCounter = calculated % 128;
        if (calculated % 2 == 0) {
            throw null;
        }
    }

    public EmvTransaction buildTransaction() {
        int junk = 2 % 2;
        // The session header is fetched by a dispatch call with fixed selector arguments; a null
        // result aborts before anything is parsed.
        if ((CryptoHeader) WalletSessionState.dispatch(new Object[0], 1711779367, -1711779366,
                (int) System.currentTimeMillis()) == null) {
            throw new ReflectiveCallException();
        }
        String currency;
        // When noneNull reports false, the currency comes from cvm.getValue(); otherwise a
        // constant decoded string is used.
        if (ByteUtils.noneNull(cvm)) {
            int index = flowCounter + 49;
            flowIndex = index % 128;
            int parity = index % 2;
            int seed = -98 - Color.blue(0);
            short offset = (short) KeyEvent.getDeadChar(0, 0);
            float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            int seed2 = (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) - 1374196008;
            long packed = ExpandableListView.getPackedPositionForChild(0, 0);
            int seed3 = 713443639 - (packed < 0L ? -1 : packed == 0L ? 0 : 1);
            long cpuTime = android.os.Process.getElapsedCpuTime();
            byte delta = (byte) (1 - (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1));
            Object[] result = new Object[1];
            decodeString(seed, offset, seed2, seed3, delta, result);
            currency = ((String) result[0]).intern();
            int next = flowCounter + 79;
            flowIndex = next % 128;
            int nextParity = next % 2;
        } else {
            currency = cvm.getValue();
        }
        // Fetches the header a second time for its payload; only the first fetch above is
        // null-checked.
        this.transaction = TransactionRecord3.create()
                .parse(rawData, currency,
                        ((CryptoHeader) WalletSessionState.dispatch(new Object[0], 1711779367, -1711779366,
                                (int) System.currentTimeMillis())).getPayload())
                .toTransactionData();
        return this;
    }

    public EmvTransaction validateTransaction() {
        int junk = 2 % 2;
        // Each of the seven fields must pass its check; if any fails, control falls through to the
        // exception at the end.
        boolean amountValid = Base64Codec.allValid(transaction.getAmountAuthorized());
        boolean otherValid = Base64Codec.allValid(transaction.getAmountOther());
        boolean countryValid = Base64Codec.allValid(transaction.getTerminalCountryCode());
        boolean currencyValid = Base64Codec.allValid(transaction.getCurrencyCode());
        boolean dateValid = Base64Codec.allValid(transaction.getTransactionDate());
        // The GAC type is checked by a dispatch call on the boxed byte instead of allValid, and
        // the result is unboxed to a boolean.
        boolean gacValid = (Boolean) Base64Codec.dispatch(new Object[]{Byte.valueOf(transaction.getGacType())},
                637830737, -637830733, (int) System.currentTimeMillis());
        boolean timeValid = Base64Codec.allValid(transaction.getTrxTime());
        // Breaking out of this labeled block skips the success return and reaches the throw.
        check:
        {
            if (amountValid) {
                int step = flowCounter + 19;
                int next = step % 128;
                flowIndex = next;
                if (step % 2 != 0) {
                    int crash = 50 / 0;
                    if (!otherValid) {
                        break check;
                    }
                } else if (!otherValid) {
                    break check;
                }
                // Only when all seven checks pass does the method return normally.
                if (countryValid && currencyValid && gacValid && dateValid && timeValid) {
                    next += 21;
                    flowCounter = next % 128;
                    int parity = next % 2;
                    return this;
                }
            }
        }
        throw new ReflectiveCallException();
    }

    // Decodes an obfuscated string; its helper methods are resolved reflectively and cached.
    private static void decodeString(int seed, short offset, int seed2, int seed3, byte delta, Object[] out) {
        try {
            int junk = 2 % 2;
            // Holds the decoding cursor: index, current and previous character, and how many
            // characters have been produced so far.
            DecodeState state = new DecodeState();
            StringBuilder sb = new StringBuilder();
            int salt = dispatchSeed;
            Throwable failure;
            decode:
            {
                int length;
                try {
                    Object[] args = new Object[2];
                    args[1] = salt;
                    args[0] = seed;
                    // Method objects are cached under fixed integer keys, so the class load and
                    // the name decoding below happen once per key.
                    Object method = ReflectionCache.methods.get(1759339016);
                    if (method == null) {
                        Class type = (Class) ReflectionCache.loadClass(
                                (char) (TextUtils.indexOf("", '0', 0, 0) + 1),
                                (ViewConfiguration.getScrollDefaultDelay() >> 16) + 379,
                                TextUtils.getCapsMode("", 0, 0) + 37);
                        byte first = (byte) -1;
                        byte second = (byte) (first + 1);
                        Object[] name = new Object[1];
                        // decodeLabel builds the method name that getMethod looks up on the loaded
                        // class.
                        decodeLabel(first, second, (byte) (second + 1), name);
                        method = type.getMethod((String) name[0], int.class, int.class);
                        ReflectionCache.methods.put(1759339016, method);
                    }
                    // The helper's result is the string length; a value of -1 leads to the
                    // table-driven path below.
                    length = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable t) {
                    failure = t;
                    break decode;
                }
                int tableMode;
                // tableMode is 1 only when length is -1 and the opCounter step is even; any other
                // length keeps mode 0.
                if (length == -1) {
                    int step = opCounterB + 9;
                    opCounterA = step % 128;
                    if (step % 2 == 0) {
                        tableMode = 1;
                    } else {
                        tableMode = 0;
                    }
                } else {
                    tableMode = 0;
                }
                // True only for tableMode 1, where the length is re-derived from a table instead
                // of the helper result.
                if ((tableMode ^ 1) != 1) {
                    byte[] table = altitudeTable;
                    if (table != null) {
                        int base = opCounterB;
                        int step = base + 105;
                        opCounterA = step % 128;
                        int parity = step % 2;
                        int tableLength = table.length;
                        // Each byte of altitudeTable is converted through a cached one-argument
                        // helper into a new array; the static table itself is left unchanged.
                        byte[] decoded = new byte[tableLength];
                        int next = base + 125;
                        opCounterA = next % 128;
                        int nextParity = next % 2;
                        for (int i = 0; i < tableLength; i++) {
                            byte value = table[i];
                            byte converted;
                            try {
                                Object[] args = {(int) value};
                                Object method = ReflectionCache.methods.get(695859367);
                                if (method == null) {
                                    char key = (char) (36097 - (ViewConfiguration.getLongPressTimeout() >> 16));
                                    int start = 1517 - (ViewConfiguration.getFadingEdgeLength() >> 16);
                                    long packed = ExpandableListView.getPackedPositionForGroup(0);
                                    Class type = (Class) ReflectionCache.loadClass(key, start,
                                            10 - (packed < 0L ? -1 : packed == 0L ? 0 : 1));
                                    byte first = (byte) -1;
                                    byte second = (byte) (first + 1);
                                    Object[] name = new Object[1];
                                    decodeLabel(first, second, (byte) second, name);
                                    method = type.getMethod((String) name[0], int.class);
                                    ReflectionCache.methods.put(695859367, method);
                                }
                                converted = (Byte) ((Method) method).invoke(null, args);
                            } catch (Throwable t) {
                                failure = t;
                                break decode;
                            }
                            decoded[i] = converted;
                        }
                        table = decoded;
                    }
                    // With a byte table, the helper maps seed2 and obbSeed to an index and the
                    // length byte is read there; otherwise the length comes from drawableTable at
                    // seed2 plus the mixed obbSeed.
                    if (table != null) {
                        byte[] source = altitudeTable;
                        int obb = obbSeed;
                        int index;
                        try {
                            Object[] args = new Object[2];
                            args[1] = obb;
                            args[0] = seed2;
                            Object method = ReflectionCache.methods.get(1759339016);
                            if (method == null) {
                                char key = (char) TextUtils.indexOf("", "", 0);
                                float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                float friction = ViewConfiguration.getScrollFriction();
                                Class type = (Class) ReflectionCache.loadClass(key,
                                        (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) + 379,
                                        38 - (friction > 0.0F ? 1 : friction == 0.0F ? 0 : -1));
                                byte first = (byte) -1;
                                byte second = (byte) (first + 1);
                                Object[] name = new Object[1];
                                decodeLabel(first, second, (byte) (second + 1), name);
                                method = type.getMethod((String) name[0], int.class, int.class);
                                ReflectionCache.methods.put(1759339016, method);
                            }
                            index = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            failure = t;
                            break decode;
                        }
                        length = (byte) ((byte) (int) (source[index] ^ 0x53aa7586a4693808L)
                                + (int) (dispatchSeed ^ 0x53aa7586a4693808L));
                    } else {
                        length = (short) ((short) (int) (drawableTable[seed2
                                + (int) (obbSeed ^ 0x53aa7586a4693808L)] ^ 0x53aa7586a4693808L)
                                + (int) (dispatchSeed ^ 0x53aa7586a4693808L));
                    }
                }
                // A length of zero or less skips decoding, so the result is an empty string.
                if (length > 0) {
                    // The read position starts at seed2 + length - 2 plus the mixed obbSeed, one
                    // higher in tableMode 1, and then moves downward one entry per character.
                    int position = seed2 + length - 2 + (int) (obbSeed ^ 0x53aa7586a4693808L);
                    int extra;
                    if (tableMode != 0) {
                        int step = opCounterB + 57;
                        opCounterA = step % 128;
                        int parity = step % 2;
                        extra = 1;
                    } else {
                        extra = 0;
                    }
                    state.index = position + extra;
                    int cancelValue = cancelSeed;
                    Object result;
                    try {
                        Object[] args = new Object[4];
                        args[3] = sb;
                        args[2] = cancelValue;
                        args[1] = seed3;
                        // The four-argument helper fills state.current with the first character
                        // and returns the builder it was given.
                        args[0] = state;
                        Object method = ReflectionCache.methods.get(-842670551);
                        if (method == null) {
                            long timeout = ViewConfiguration.getGlobalActionKeyTimeout();
                            Class type = (Class) ReflectionCache.loadClass(
                                    (char) (226 - (timeout < 0L ? -1 : timeout == 0L ? 0 : 1)),
                                    1094 - TextUtils.getOffsetBefore("", 0), -16777207 - Color.rgb(0, 0, 0));
                            byte first = (byte) -1;
                            byte second = (byte) (first + 1);
                            Object[] name = new Object[1];
                            decodeLabel(first, second, (byte) (second + 2), name);
                            method = type.getMethod((String) name[0], Object.class, int.class, int.class,
                                    Object.class);
                            ReflectionCache.methods.put(-842670551, method);
                        }
                        result = ((Method) method).invoke(null, args);
                    } catch (Throwable t) {
                        failure = t;
                        break decode;
                    }
                    ((StringBuilder) result).append(state.current);
                    // Each following character is an offset from the previous one, so previous
                    // must be seeded before the loop.
                    state.previous = state.current;
                    byte[] table = altitudeTable;
                    if (table != null) {
                        int tableLength = table.length;
                        byte[] decoded = new byte[tableLength];
                        int i = 0;
                        while (i < tableLength) {
                            int step = opCounterA + 65;
                            opCounterB = step % 128;
                            if (step % 2 == 0) {
                                decoded[i] = (byte) (int) (table[i] - 6028760272333256712L);
                                i %= 1;
                                continue;
                            }
                            decoded[i] = (byte) (int) (table[i] ^ 0x53aa7586a4693808L);
                            i++;
                        }
                        table = decoded;
                    }
                    // The decoded copy is used only to decide between the byte table and the short
                    // table; the loop rereads altitudeTable directly.
                    int fromTable = table != null ? 1 : 0;
                    state.count = 1;
                    // Emits the remaining length - 1 characters, since the first one was already
                    // appended.
                    while (state.count < length) {
                        int step = opCounterB + 71;
                        opCounterA = step % 128;
                        int parity = step % 2;
                        if (fromTable != 0) {
                            byte value = (byte) (int) (altitudeTable[state.index--] ^ 0x53aa7586a4693808L);
                            // Each character is previous + ((entry + offset) ^ delta); for
                            // example, previous 65 with entry 3, offset 0 and delta 0 gives 68.
                            state.current = (char) (state.previous + ((byte) (value + offset) ^ delta));
                        } else {
                            short value = (short) (int) (drawableTable[state.index--] ^ 0x53aa7586a4693808L);
                            state.current = (char) (state.previous + ((short) (value + offset) ^ delta));
                        }
                        sb.append(state.current);
                        state.previous = state.current;
                        state.count++;
                    }
                }
                // The decoded string goes out through the array, because the method returns void.
                out[0] = sb.toString();
                return;
            }
            // Reflective calls wrap helper exceptions, so the cause is rethrown when there is one,
            // otherwise the caught throwable.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            // Rethrows whatever escaped, checked or not, without declaring it.
            throw sneakyThrow(thrown);
        }
    }

    public EmvTransaction applyTokenCheck() {
        int junk = 2 % 2;
        int steps = flowCounter + 15;
        flowIndex = steps % 128;
        if (steps % 2 != 0) {
            ByteAccumulator.appendByte(flow.getFlagsCValue()).isActive();
            throw null;
        }
        // The flag-C gate here, through ByteAccumulator, is shared by most check methods; when it
        // reports active, the step is skipped.
        if (!ByteAccumulator.appendByte(flow.getFlagsCValue()).isActive()
                && TokenChecker.getInstance(context).isActive()) {
            int pos = flowIndex + 27;
            flowCounter = pos % 128;
            if (pos % 2 == 0) {
                // FLAG_TOKEN is added only when the gate is inactive and the credential's token
                // check is active.
                flow.addFlag(ByteFlags.FLAG_TOKEN);
                int crash = 79 / 0;
            } else {
                flow.addFlag(ByteFlags.FLAG_TOKEN);
            }
        }
        return this;
    }

    public EmvTransaction checkCountry() {
        int junk = 2 % 2;
        int steps = flowIndex + 47;
        flowCounter = steps % 128;
        int parity = steps % 2;
        // Skipped entirely when the flag-C gate is active, leaving both country bits untouched.
        if (!ByteAccumulator.appendByte(flow.getFlagsCValue()).isActive()) {
            int next = flowCounter + 125;
            flowIndex = next % 128;
            int nextParity = next % 2;
            // Arrays.equals compares contents; a match sets bit 7 of byte E and a mismatch sets
            // bit 1.
            if (Arrays.equals(transaction.getTerminalCountryCode(), config.getParameters().getCountryCode())) {
                flow.withFlagsEBit7();
                int off = flowIndex + 95;
                flowCounter = off % 128;
                if (off % 2 == 0) {
                    int unused = 3 % 2;
                }
            } else {
                flow.withFlagsEBit1();
            }
        }
        return this;
    }

    public EmvTransaction checkCurrency() {
        int junk = 2 % 2;
        int steps = flowCounter + 87;
        flowIndex = steps % 128;
        if (steps % 2 != 0) {
            ByteAccumulator.appendByte(flow.getFlagsCValue()).isActive();
            ((Object) null).hashCode();
            throw null;
        }
        // Compares the terminal currency with the profile currency, and only when the flag-C gate
        // is inactive.
        if (!ByteAccumulator.appendByte(flow.getFlagsCValue()).isActive()
                && Arrays.equals(transaction.getCurrencyCode(), config.getParameters().getCurrencyCode())) {
            int next = flowIndex + 67;
            flowCounter = next % 128;
            if (next % 2 == 0) {
                transaction.getAmountOther();
                ((Object) null).hashCode();
                throw null;
            }
            transaction.getAmountOther();
        }
        return this;
    }

    public EmvTransaction processCvm() {
        int junk = 2 % 2;
        // Every CVM decision below is skipped when the flag-C gate is active, and also when
        // RecordProvider is active.
        if (!ByteAccumulator.appendByte(flow.getFlagsCValue()).isActive()) {
            // Profile CVM codes; index 0 or 2 is read, so the array needs at least three bytes.
            byte[] bytes = config.getParameters().getCvmCodes();
            byte[] data = transaction.getCvmResult();
            if (!RecordProvider.getInstance(context).isActive()) {
                byte condition = data[2];
                // Data bytes 0 and 2 are the method and condition bytes; conditions 2 and 0 are
                // the only ones examined.
                if (condition == 2 || condition == 0) {
                    byte cvmMethod = data[0];
                    if (cvmMethod != 1) {
                        int idx = flowIndex + 69;
                        int next = idx % 128;
                        flowCounter = next;
                        // Codes 1, 68, 36 and 100 always set the E bits here; whether 65 or 7, and
                        // 5 or 4, also qualify depends on the parity of the shared counters.
                        if (idx % 2 == 0 ? cvmMethod != 7 : cvmMethod != 65) {
                            next += 71;
                            flowIndex = next % 128;
                            if ((next % 2 != 0 ? cvmMethod == 5 : cvmMethod == 4) || cvmMethod == 68
                                    || cvmMethod == 36 || cvmMethod == 100) {
                                flow.withFlagsEBit2Or3();
                            }
                        } else {
                            flow.withFlagsEBit2Or3();
                        }
                    } else {
                        flow.withFlagsEBit2Or3();
                    }
                }
                // The card-session branch picks a CVM type from the profile codes based on a
                // masked CVR slice; the other branch decides from the CVM result bytes.
                if (CardSession3.obtain(context, flow.toByteArray()).isActive()) {
                    int p = flowCounter + 35;
                    flowIndex = p % 128;
                    int q = p % 2;
                    byte[] expected = config.getParameters().getFirstMask();
                    byte[] actual = config.getParameters().getSecondMask();
                    StringDecryptor3.mask(ByteUtils.slice(flow.toByteArray(), 2, 3), expected);
                    byte cvmType;
                    // A non-zero masked slice selects code byte 2 and a zero result selects byte
                    // 0.
                    if (!Arrays.equals(StringDecryptor3.mask(ByteUtils.slice(flow.toByteArray(), 2, 3), actual),
                            new byte[actual.length])) {
                        cvmType = bytes[2];
                    } else {
                        cvmType = bytes[0];
                    }
                    // Passes the chosen CVM type to the session state through a dispatch call; its
                    // return value is not used.
                    WalletSessionState.dispatch(new Object[]{Byte.valueOf(cvmType)}, -709791243, 709791245,
                            (int) System.currentTimeMillis());
                    // The checks are tried in order and the first active one wins; if none is
                    // active, the CVM is flagged as failed.
                    if (CvmSession.forType(cvmType).isActive()) {
                        flow.withFlagsABits();
                    } else if (AuthHandler.forType(cvmType).isActive()) {
                        int z = flowCounter + 31;
                        flowIndex = z % 128;
                        int zp = z % 2;
                        flow.withFlagsDBit1();
                        flow.withFlagsDBit4();
                    } else {
                        flow.addFlag(ByteFlags.FLAG_CVM_FAILED);
                        flow.withFlagsABit2Or0();
                    }
                } else {
                    byte resultCondition = data[2];
                    if (resultCondition == 2 || resultCondition == 0) {
                        byte cvmMethod = data[0];
                        // Method codes 2 and 66 set bit 1 of byte A plus the E bits, and return at
                        // once.
                        if (cvmMethod == 2) {
                            flow.withFlagsABit1();
                            flow.withFlagsEBit2Or3();
                            return this;
                        }
                        int w = flowIndex + 65;
                        flowCounter = w % 128;
                        int wp = w % 2;
                        if (cvmMethod == 66) {
                            flow.withFlagsABit1();
                            flow.withFlagsEBit2Or3();
                            return this;
                        }
                    }
                    if (resultCondition == 2 || resultCondition == 0) {
                        byte cvmMethod = data[0];
                        // Codes 30 and 94 set the D bits plus the E bits, and return.
                        if (cvmMethod == 30 || cvmMethod == 94) {
                            flow.withFlagsDBits();
                            flow.withFlagsEBit2Or3();
                            return this;
                        }
                    }
                    // With settings disabled and no CVM held by the session, the failure flags are
                    // set, but the checks below still run and may add success bits too.
                    if (!context.getSettings().isEnabled()) {
                        int v = flowCounter + 23;
                        flowIndex = v % 128;
                        int vp = v % 2;
                        if (!WalletSessionState.hasCvm()) {
                            int u = flowIndex + 61;
                            flowCounter = u % 128;
                            int um = u % 2;
                            flow.addFlag(ByteFlags.FLAG_CVM_FAILED);
                            flow.withFlagsABit2Or0();
                        }
                    }
                    if (CvmSession.getInstance().isActive()) {
                        flow.withFlagsABits();
                    } else if (AuthHandler.getInstance().isActive()) {
                        flow.withFlagsDBit1();
                        flow.withFlagsDBit4();
                    }
                }
            }
        }
        return this;
    }

    public EmvTransaction verifyHeader() {
        int junk = 2 % 2;
        int s = flowCounter + 65;
        flowIndex = s % 128;
        int p = s % 2;
        // The header is used without a null check here, so a null header fails with an exception.
        CryptoHeader header = (CryptoHeader) WalletSessionState.dispatch(new Object[0], 1711779367, -1711779366,
                (int) System.currentTimeMillis());
        boolean amtAuth = Arrays.equals(header.getHeader1(), transaction.getAmountAuthorized());
        boolean cur = Arrays.equals(header.getHeader2(), transaction.getCurrencyCode());
        boolean country = Arrays.equals(header.getHeader3(), transaction.getTerminalCountryCode());
        int gac;
        // gac records whether the header's flag A equals the transaction's GAC type.
        if (header.getFlagA() == transaction.getGacType()) {
            int g = flowIndex + 37;
            flowCounter = g % 128;
            int gp = g % 2;
            gac = 1;
        } else {
            gac = 0;
        }
        // Amount, currency, country and GAC type must all match to return without flags.
        if (amtAuth) {
            int t = flowIndex + 1;
            flowCounter = t % 128;
            if (t % 2 == 0) {
                int crash = 32 / 0;
                if (!cur) {
                    flow.addFlag(ByteFlags.FLAG_HEADER_MISMATCH);
                    flow.withFlagsAFlagsCount();
                    return this;
                }
            } else if (!cur) {
                flow.addFlag(ByteFlags.FLAG_HEADER_MISMATCH);
                flow.withFlagsAFlagsCount();
                return this;
            }
            if (country && gac != 0) {
                return this;
            }
        }
        // Every mismatch path sets the same pair: FLAG_HEADER_MISMATCH and the A-byte flags count.
        flow.addFlag(ByteFlags.FLAG_HEADER_MISMATCH);
        flow.withFlagsAFlagsCount();
        return this;
    }

    public EmvTransaction applyModeCheck() {
        int junk = 2 % 2;
        if (!ByteAccumulator.appendByte(flow.getFlagsCValue()).isActive()) {
            int y = flowIndex + 83;
            flowCounter = y % 128;
            if (y % 2 == 0) {
                CvmByte.of(mode).isActive();
                throw null;
            }
            // FLAG_MODE is added only when the flag-C gate is inactive and CvmByte reports the
            // mode active.
            if (CvmByte.of(mode).isActive()) {
                flow.addFlag(ByteFlags.FLAG_MODE);
            }
        }
        int z = flowCounter + 43;
        flowIndex = z % 128;
        int zp = z % 2;
        return this;
    }

    public EmvTransaction computeAltCryptogram() {
        int junk = 2 % 2;
        int l = flowIndex + 31;
        flowCounter = l % 128;
        int m = l % 2;
        // With the gate active or no CVM held by the session, the alternate cryptogram is 8 zero
        // bytes.
        if (ByteAccumulator.appendByte(flow.getFlagsCValue()).isActive() || !WalletSessionState.hasCvm()) {
            altCryptogram = new byte[8];
        } else {
            TerminalContext holder = WalletSessionState.getCvmHolder();
            // Only MOBILE_PIN and FINGERPRINT holders get a computed value; any other type gets
            // zeros.
            if (holder.getType().equals(com.cysafen.cbp.wallet.common.model.CvmType.MOBILE_PIN)) {
                // When ConfigHolder is active, the method throws before computing anything,
                // leaving altCryptogram unchanged.
                if (ConfigHolder.getInstance(context).isActive()) {
                    int seed = TextUtils.getTrimmedLength("") - 46;
                    short offset = (short) Gravity.getAbsoluteGravity(0, 0);
                    int seed2 = KeyEvent.keyCodeFromString("") - 1374196005;
                    int seed3 = MotionEvent.axisFromString("") + 713443696;
                    float friction = ViewConfiguration.getScrollFriction();
                    byte delta = (byte) (1 - (friction > 0.0F ? 1 : friction == 0.0F ? 0 : -1));
                    Object[] result = new Object[1];
                    decodeString(seed, offset, seed2, seed3, delta, result);
                    String message = ((String) result[0]).intern();
                    throw new UnsupportedOperationException(message);
                }
                altCryptogram = cryptogramBuilder.computeForPin(holder, transaction);
            } else if (holder.getType().equals(com.cysafen.cbp.wallet.common.model.CvmType.FINGERPRINT)) {
                if (ConfigHolder.getInstance(context).isActive()) {
                    int seed = (ViewConfiguration.getDoubleTapTimeout() >> 16) - 46;
                    short offset = (short) (ViewConfiguration.getScrollDefaultDelay() >> 16);
                    int seed2 = -1374196005 - View.MeasureSpec.makeMeasureSpec(0, 0);
                    int seed3 = 713443695 - View.MeasureSpec.getMode(0);
                    byte delta = (byte) (TextUtils.lastIndexOf("", '0') + 1);
                    Object[] result = new Object[1];
                    decodeString(seed, offset, seed2, seed3, delta, result);
                    String message = ((String) result[0]).intern();
                    throw new UnsupportedOperationException(message);
                }
                altCryptogram = cryptogramBuilder.computeForFingerprint(holder, transaction);
                int n = flowCounter + 33;
                flowIndex = n % 128;
                int o = n % 2;
            } else {
                altCryptogram = new byte[8];
            }
        }
        return this;
    }

    public EmvTransaction computeArqc() {
        int junk = 2 % 2;
        int p = flowIndex + 101;
        flowCounter = p % 128;
        if (p % 2 == 0) {
            ContextTagElement.getInstance(flow.getFlagsCValue()).isActive();
            ((Object) null).hashCode();
            throw null;
        }
        // This gate uses ContextTagElement, not the ByteAccumulator gate used by the other checks.
        boolean tagged = ContextTagElement.getInstance(flow.getFlagsCValue()).isActive();
        try {
            // The cryptogram is computed only when the tag check is active or the A flags are in
            // mode 0; otherwise it is zeros.
            if (!tagged && !flow.hasFlagsAMode0()) {
                arqc = new byte[8];
            } else {
                if (ConfigHolder.getInstance(context).isActive()) {
                    float asFloat = TypedValue.complexToFloat(0);
                    int seed = -44 - (asFloat > 0.0F ? 1 : asFloat == 0.0F ? 0 : -1);
                    float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    short offset = (short) (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1);
                    int seed2 = -1374195950 - Color.green(0);
                    int seed3 = 713443695 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
                    byte delta = (byte) (ViewConfiguration.getScrollDefaultDelay() >> 16);
                    Object[] result = new Object[1];
                    decodeString(seed, offset, seed2, seed3, delta, result);
                    String message = ((String) result[0]).intern();
                    throw new UnsupportedOperationException(message);
                }
                // Without a session CVM, a default MOBILE_PIN CVM is created and stored in the cvm
                // field, and its value becomes the transaction ATC.
                if (!WalletSessionState.hasCvm()) {
                    if (!WalletSessionState.hasCvm()) {
                        TerminalContext created = cvm = cvmFactory.createCvm(
                                com.cysafen.cbp.wallet.common.model.CvmType.MOBILE_PIN, CardHolderRecord.DEFAULT,
                                context);
                        transaction.setAtc(Base64Codec.decode(created.getValue()));
                    }
                } else {
                    int r = flowCounter + 11;
                    flowIndex = r % 128;
                    int s = r % 2;
                    if (s == 0) {
                        cvm = WalletSessionState.getCvmHolder();
                    } else {
                        cvm = WalletSessionState.getCvmHolder();
                        int crash = 66 / 0;
                    }
                }
                // The CVM value is stored on the credential before the cryptogram is computed from
                // the same CVM and transaction.
                context.storeValue(cvm.getValue());
                arqc = cryptogramBuilder.computeCryptogram(cvm, transaction);
            }
        } catch (ItemNotFoundException ex) {
            // A missing item yields a zero cryptogram instead of an exception.
            arqc = new byte[8];
        }
        int u = flowIndex + 73;
        flowCounter = u % 128;
        if (u % 2 == 0) {
            int crash = 8 / 0;
        }
        return this;
    }

    // Builds the issuer application data: header, CVR, alternate cryptogram and zero padding.
    public EmvTransaction buildIad() {
        int junk = 2 % 2;
        int t = flowIndex + 65;
        flowCounter = t % 128;
        int tp = t % 2;
        // Byte C bit 3 is set before the CVR snapshot below, so it appears in the IAD only because
        // of this order.
        if (CommandBuilder2.of(mode).isActive()) {
            int u = flowCounter + 29;
            flowIndex = u % 128;
            int up = u % 2;
            if (StateHolder2.getInstance().isActive()) {
                flow.withFlagsCBit3();
            }
        }
        // Snapshot of the flags at this point; later flag changes do not reach the IAD or the
        // transaction CVR.
        byte[] cvr = flow.toByteArray();
        byte[] iad = new byte[LEN_32];
        // Bytes 0 and 1 are fixed and byte 2 is the profile key index.
        iad[0] = 15;
        iad[1] = -91;
        iad[2] = config.getParameters().getKeyIndex();
        // The CVR starts at byte 3 and the alternate cryptogram at byte 8, so a CVR longer than
        // five bytes is partly overwritten.
        System.arraycopy(cvr, 0, iad, 3, cvr.length);
        System.arraycopy(altCryptogram, 0, iad, 8, altCryptogram.length);
        int idx = 16;
        // Byte 16 is fixed and bytes 17 to 31 end up as zeros.
        iad[idx] = 15;
        System.arraycopy(new byte[15], 0, iad, 17, 15);
        // The same CVR snapshot is written both inside the IAD and as the transaction CVR.
        transaction.setIad(iad);
        transaction.setCvr(cvr);
        return this;
    }

    public byte[] getCvr() {
        int junk = 2 % 2;
        int x = flowCounter + 119;
        flowIndex = x % 128;
        if (x % 2 != 0) {
            flow.toByteArray();
            throw null;
        }
        // Returns a fresh snapshot of the current flags.
        byte[] cvr = flow.toByteArray();
        int z = flowCounter + 49;
        flowIndex = z % 128;
        if (z % 2 != 0) {
            throw null;
        }
        return cvr;
    }

    public byte[] buildCommand(ApduChannel reader, byte[] ctx) throws IOException {
        int junk = 2 % 2;
        // CID choice: an active mode check gives ZERO_B, the flag-C gate gives ZERO_A, and
        // otherwise PREFIX_80 is used, which also runs dispatchRequest and may throw IOException.
        if (!CvmByte.of(mode).isActive()) {
            int p = flowIndex + 119;
            flowCounter = p % 128;
            int q = p % 2;
            if (!ByteAccumulator.appendByte(flow.getFlagsCValue()).isActive()) {
                cid = new byte[]{PREFIX_80};
                dispatchRequest(reader);
            } else {
                cid = new byte[]{ZERO_A};
            }
        } else {
            cid = new byte[]{ZERO_B};
        }
        // The chosen CID is stored on the transaction before any TLV is built.
        transaction.setCid(cid);
        Tlv.JsonBuilder b1 = new Tlv.JsonBuilder();
        Tlv.JsonBuilder b2 = new Tlv.JsonBuilder();
        // The CID and ATC are placed first in the response template.
        b1.putTagged(EmvTags.CID, cid).putTagged(EmvTags.ATC, transaction.getAtc());
        if (CommandBuilder2.of(mode).isActive()) {
            if (!StateHolder2.getInstance().isActive()) {
                // In the signed mode without an active StateHolder2, only a status word is
                // returned and no template is built.
                return ByteUtils.statusWord((short) 27013);
            }
            // The signed data covers the terminal context, rawData, and the CID/ATC TLV joined to
            // a separately built IAD TLV, so buildIad must run first.
            byte[] sdArc = buildSignedData(ctx, rawData, ByteUtils.concat2(b1.newPacket().toByteArray(),
                    new Tlv.JsonBuilder().putTagged(EmvTags.IAD, transaction.getIad()).newPacket().toByteArray()));
            b1.putTagged(EmvTags.SDAD, sdArc);
        } else {
            // The non-signed path places the arqc from computeArqc directly, so that must run
            // first.
            b1.putTagged(EmvTags.AC, arqc);
        }
        b1.putTagged(EmvTags.IAD, transaction.getIad());
        // RecordProvider takes precedence: it adds a one-byte CVM status, and only otherwise does
        // A-mode 4 append the profile's raw extra tags.
        if (RecordProvider.getInstance(context).isActive()) {
            int r = flowCounter + 67;
            flowIndex = r % 128;
            int rp = r % 2;
            b1.putTagged(EmvTags.CVM_STATUS, new byte[]{flow.getStatusByte()});
        } else if (flow.hasFlagsAMode4()) {
            int r = flowCounter + 9;
            flowIndex = r % 128;
            int rp = r % 2;
            b1.putBytes(config.getParameters().getExtraTags());
        }
        // Wraps everything built so far in the response template, then appends the success status
        // word.
        b2.putTagged(EmvTags.RESPONSE_TEMPLATE, b1.newPacket().toByteArray());
        return ByteUtils.concat2(b2.newPacket().toByteArray(), ByteUtils.statusWord((short) -28672));
    }

    public byte[] getAltCryptogram() {
        int junk = 2 % 2;
        int a = flowCounter + 85;
        int index = flowIndex = a % 128;
        int b = a % 2;
        // Returns the field itself, so changes made by the caller show up in this object.
        byte[] ac = altCryptogram;
        int c = index + 57;
        flowCounter = c % 128;
        int d = c % 2;
        return ac;
    }

    public byte[] getArqc() {
        int junk = 2 % 2;
        int a = flowCounter + 63;
        int index = flowIndex = a % 128;
        int b = a % 2;
        // Returns the field itself; it is null if computeArqc has not run.
        byte[] ac = arqc;
        int c = index + 3;
        flowCounter = c % 128;
        int d = c % 2;
        return ac;
    }

    public com.cysafen.cbp.wallet.common.model.TransactionData getTransaction() {
        int junk = 2 % 2;
        // Returns the same reference as getTransactionData.
        int index = flowIndex;
        int c = index + 123;
        flowCounter = c % 128;
        com.cysafen.cbp.wallet.common.model.TransactionData data;
        if (c % 2 == 0) {
            data = transaction;
            int crash = 40 / 0;
        } else {
            data = transaction;
        }
        index += 105;
        flowCounter = index % 128;
        int parity = index % 2;
        return data;
    }

    // Assembles the dynamic data block and signs it with the profile key.
    private byte[] buildSignedData(byte[] ctx, byte[] rand7, byte[] iccDynamic) {
        int junk = 2 % 2;
        int s = flowIndex + 97;
        flowCounter = s % 128;
        int m = s % 2;
        byte[] tag1 = {MARK_B};
        byte[] format = {5};
        byte[] hashAlgorithm = {1};
        byte[] dataLength = {38};
        byte[] cryptogram = arqc;
        // Eight fresh random bytes, with their length recorded just before them.
        byte[] header = AppResources.randomBytes(8);
        byte[] headerLength = {(byte) header.length};
        byte[] unpredictable = new byte[TAG_SIZE];
        // Bytes 25 to 28 of rawData become the unpredictable number; shorter rawData throws.
        System.arraycopy(rawData, 25, unpredictable, 0, TAG_SIZE);
        // Filler length is the modulus string's length() minus 63; for a length of 256 that gives
        // 193 bytes, and a length below 63 makes the array size negative.
        int fillerLen = config.getKeyModulus().length() - 63;
        byte[] filler = new byte[fillerLen];
        int r = flowIndex + 45;
        flowCounter = r % 128;
        int rp = r % 2;
        for (int i = 0; i < fillerLen; i++) {
            int t = flowCounter + 49;
            flowIndex = t % 128;
            int tp = t % 2;
            filler[i] = MARK_A;
        }
        // The transaction hash covers the terminal context, rawData and the ICC dynamic TLVs
        // passed in.
        byte[] transactionHash = cipher.digest(AlgorithmNames.EnumValue.DEFAULT, ctx, rand7, iccDynamic);
        // The data hash includes the unpredictable number, which is hashed but not placed in the
        // signed input.
        byte[] dataHash = cipher.digest(AlgorithmNames.EnumValue.DEFAULT, new byte[][]{
                format, hashAlgorithm, dataLength, headerLength, header, cid, cryptogram, transactionHash, filler,
                unpredictable});
        byte[] trailer = {MARK_C};
        // Signed input: lead byte, fields from format to filler, data hash, then trailer.
        byte[] signInput = ByteUtils.concat2(new byte[][]{
                tag1, format, hashAlgorithm, dataLength, headerLength, header, cid, cryptogram, transactionHash,
                filler, dataHash, trailer});
        // Signs with the profile's key; the signature becomes the SDAD tag in buildCommand.
        return cipher.sign(config.getSigningKey(), signInput);
    }

    private void dispatchRequest(ApduChannel reader) throws IOException {
        int junk = 2 % 2;
        // The three cases are exclusive: reset, full refresh, or applying the key with the
        // authorized amount.
        if (SecureStore.getInstance(context).isActive()) {
            scriptWriter.reset();
        } else if (!SecureSession.getInstance(context, flow.toByteArray()).isActive()) {
            scriptWriter.refreshAll(reader);
        } else {
            int v = flowIndex + 61;
            flowCounter = v % 128;
            int w = v % 2;
            scriptWriter.applyKey(reader, transaction.getAmountAuthorized());
        }
        int x = flowCounter + 59;
        flowIndex = x % 128;
        int y = x % 2;
    }

    public com.cysafen.cbp.wallet.common.model.CvmType getCvmType() {
        int junk = 2 % 2;
        int s = flowCounter + 99;
        flowIndex = s % 128;
        resolve:
        {
            if (s % 2 != 0) {
                boolean noCvm = flow.hasFlagsAMode5();
                int crash = 42 / 0;
                if (noCvm) {
                    break resolve;
                }
            } else if (flow.hasFlagsAMode5()) {
                break resolve;
            }
            int u = flowCounter + 117;
            flowIndex = u % 128;
            int up = u % 2;
            // Returns NONE when the A flags are in mode 5 or when noneNull reports true for cvm;
            // otherwise returns cvm's own type.
            if (!ByteUtils.noneNull(cvm)) {
                return cvm.getType();
            }
        }
        com.cysafen.cbp.wallet.common.model.CvmType type = com.cysafen.cbp.wallet.common.model.CvmType.NONE;
        int r = flowCounter + 21;
        flowIndex = r % 128;
        int rp = r % 2;
        return type;
    }

    public com.cysafen.cbp.wallet.common.model.TransactionData getTransactionData() {
        int junk = 2 % 2;
        int index = flowIndex;
        int a = index + 93;
        flowCounter = a % 128;
        int b = a % 2;
        // Returns the same reference as getTransaction.
        com.cysafen.cbp.wallet.common.model.TransactionData txData = transaction;
        int c = index + 89;
        flowCounter = c % 128;
        if (c % 2 == 0) {
            throw null;
        }
        return txData;
    }

    static void initStaticState() {
        // Seeds read by decodeString; assigned here before any decode in the static initializer.
        obbSeed = -176051936;
        dispatchSeed = -1536608146;
        altitudeTable = new byte[]{};
        cancelSeed = 1896910576;
    }

    private static void decodeLabel(int len, int seed1, short seed2, Object[] out) {
        // Produces seed1 * 4 + 1 bytes; the first is 104 - seed2, and each later byte subtracts
        // the next stringTable entry.
        int total = seed1 * 4 + 1;
        int value = 104 - seed2;
        // Table reads start at len + 5, because index is incremented before each read.
        int index = len + 4;
        byte[] table = stringTable;
        byte[] decoded = new byte[total];
        int position;
        // A null table changes the starting value to total - index; when total is 1, no table
        // entry is read.
        if (table == null) {
            position = 0;
            value = -index + total;
        } else {
            position = 0;
        }
        while (true) {
            index++;
            int next = position + 1;
            decoded[position] = (byte) value;
            if (next == total) {
                // This constructor builds each char from a zero high byte and the byte's low 8
                // bits.
                out[0] = new String(decoded, 0);
                return;
            }
            byte step = table[index];
            position = next;
            value = -step + value;
        }
    }

    static void initStaticTables() {
        // Sets the table read by decodeLabel; must run before the first decodeLabel call.
        stringTable = new byte[]{};
        stringOffset = 250;
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast is erased, so any throwable escapes without a throws clause; the
        // declared return type lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}

/*
 * Holds the state of one payment session in static fields: a handle, a session object, busy and
 * ready flags, transaction data and three byte buffers, reached through static getters and
 * setters. Every accessor also steps the counters indexA and indexB modulo 128, and on some
 * parities it throws before or after touching its field. dispatch routes the three public wrappers
 * submit, isSupported and isAvailable by the sum of their first two flags. acquire returns the
 * handle, or makes one restore attempt through the wallet provider's receipt model before throwing
 * CryptoException. The static block decodes label, and reset clears most fields at session
 * boundaries.
 */
package app.payment;

import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;

import com.cysafen.cbp.generic.common.model.CryptoException;

import java.lang.reflect.Method;

/**
 * Static holder for the state of the current payment session.
 *
 * <p>{@link #reset()} clears most of this state at session boundaries.
 * Every accessor also advances the index counters, whose parity selects the branch taken.
 */
public final class ObfuscatedStrings {

    static {
        // initEncodedData and initCharTable must run before decode below, because decode reads
        // charTable and buildMethodName reads encodedData.
        initEncodedData();
        stateA = 0;
        stateB = 1;
        indexA = 0;
        indexB = 1;
        initCharTable();
        int[] decodeKeys = {};
        Object[] tagBox = new Object[1];
        decode(decodeKeys, false, "", tagBox);
        label = ((String) tagBox[0]).intern();
        // Traced from the values just set: indexB 1 + 23 = 24, so indexA becomes 24 and the even
        // sum skips the throw.
        int next = ObfuscatedStrings.indexB + 23;
        indexA = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
    }

    /**
     * Assigned once, in the static block, from the interned result of decode.
     */
    protected static final String label;
    private static EventItem handle;
    /**
     * Static initializers run in textual order, so these three initializers run after the static
     * block; the block does not read them.
     */
    private static boolean busy = false;
    private static boolean ready = false;
    private static boolean cancelled = false;       // set while a restore of the handle is in progress

    /**
     * Written only through storePending, which submit reaches via dispatch; reset nulls it.
     */
    private static byte[] pendingBytes;
    private static com.cysafen.cbp.wallet.common.model.TransactionData transactionData;
    private static byte[] sharedBytes;
    private static byte[] storedBytes;
    private static CvmResult2 session;
    private static int seed;
    /**
     * Both counters start at 0 and 1 and only ever grow by positive constants before % 128, so
     * they stay in 0..127; traps test the parity of the sum before wrapping.
     */
    private static int indexA;
    private static int indexB;
    /**
     * decode builds a remapped copy of this table on each call and leaves the field unchanged.
     */
    private static char[] charTable;
    /**
     * Counters of the same kind as indexA and indexB, stepped only inside decode.
     */
    private static int stateA;
    private static int stateB;
    private static byte[] encodedData;

    // Routes to the handler selected by the mixed flag arithmetic.
    public static Object dispatch(Object[] args, int flag1, int flag2, int flag3) {
        // For each of the 8 bit patterns of (flag1, flag2, flag3), the bitwise terms make offset
        // equal flag1 + flag2, so it holds for whole ints and flag3 never matters; e.g. 0, 1, 0
        // gives 302 + 602 - 301 - 602 = 1.
        int notFlag2 = ~flag2;
        int offset = flag1 * -300 + flag2 * 302 + ~(flag1 | flag2 | flag3) * -301 + (~(notFlag2 | flag3) | ~(~flag3 | flag1)) * -301 + (~(~flag1 | flag3) | notFlag2) * 301;
        // Sum 1 (isSupported) reads the ready flag, sum 2 (isAvailable) reports whether a session
        // is set, and any other sum, such as 0 from submit, stores args[0] as the pending bytes.
        switch (offset) {
            case 1:
                return readyValue(args);
            case 2: {
                int zero = 2 % 2;
                boolean present = true;
                // Both branches only step indexB; the returned Boolean depends solely on whether
                // session is non-null.
                if (session != null) {
                    int next = indexA + 111;
                    indexB = next % 128;
                    int parity = next % 2;
                } else {
                    int next = indexA + 45;
                    indexB = next % 128;
                    int parity = next % 2;
                    present = false;
                }
                return present;
            }
            default:
                return storePending(args);
        }
    }

    /**
     * Trace from the state after class loading: indexA 24 + 117 = 141 is odd, so no throw and
     * indexB = 13; then 24 + 37 = 61 sets indexB to 61 before the session is returned.
     */
    public static CvmResult2 getSession() {
        int zero = 2 % 2;
        int current = indexA;
        int next = current + 117;
        indexB = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        CvmResult2 result = session;
        current += 37;
        indexB = current % 128;
        int parity = current % 2;
        return result;
    }

    /**
     * The field is assigned before the parity check, so the new session stays stored even when the
     * method then throws.
     */
    public static void setSession(CvmResult2 session2) {
        int zero = 2 % 2;
        int next = indexA + 59;
        int wrapped = next % 128;
        indexB = wrapped;
        int parity = next % 2;
        session = session2;
        if (parity == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        wrapped += 5;
        indexA = wrapped % 128;
        if (wrapped % 2 != 0) {
            throw null;
        }
    }

    /**
     * No branch here throws; the handle is stored and only indexB moves.
     */
    public static void setHandle(EventItem handle2) {
        int zero = 2 % 2;
        int current = indexA;
        int next = current + 39;
        indexB = next % 128;
        int parity = next % 2;
        handle = handle2;
        int after = current + 115;
        indexB = after % 128;
        int afterParity = after % 2;
    }

    /**
     * Reads busy between two indexB updates that never throw.
     */
    public static boolean isBusy() {
        int zero = 2 % 2;
        int current = indexA;
        int next = current + 55;
        indexB = next % 128;
        int parity = next % 2;
        boolean value = busy;
        int after = current + 45;
        indexB = after % 128;
        int afterParity = after % 2;
        return value;
    }

    /**
     * On an even sum, integer division by zero throws ArithmeticException, but only after busy has
     * already been assigned.
     */
    public static void setBusy(boolean value) {
        int zero = 2 % 2;
        int next = indexA + 77;
        indexB = next % 128;
        int parity = next % 2;
        busy = value;
        if (parity == 0) {
            int trap = 30 / 0;
        }
    }

    /**
     * Reached from isSupported through dispatch; the parity check comes before the read, so a
     * throw leaves ready unread, and the result is a boxed Boolean.
     */
    private static Object readyValue(Object[] args) {
        int zero = 2 % 2;
        int next = indexA + 23;
        int wrapped = next % 128;
        indexB = wrapped;
        if (next % 2 == 0) {
            throw null;
        }
        boolean value = ready;
        wrapped += 125;
        indexA = wrapped % 128;
        int parity = wrapped % 2;
        return value;
    }

    /**
     * Unlike most setters, the step starts from indexB and writes indexA; either parity check can
     * throw after ready has been assigned.
     */
    public static void setReady(boolean value) {
        int zero = 2 % 2;
        int next = indexB + 89;
        int wrapped = next % 128;
        indexA = wrapped;
        int parity = next % 2;
        ready = value;
        if (parity != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        wrapped += 7;
        indexB = wrapped % 128;
        if (wrapped % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * Returns the stored array itself, so a caller that writes into it changes the shared state.
     */
    public static byte[] getSharedBytes() {
        int zero = 2 % 2;
        int current = indexB;
        int next = current + 49;
        indexA = next % 128;
        if (next % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        byte[] value = sharedBytes;
        current += 39;
        indexA = current % 128;
        int parity = current % 2;
        return value;
    }

    /**
     * Stores the caller's array reference as is, so later writes by the caller show through
     * getSharedBytes.
     */
    public static void setSharedBytes(byte[] sharedBytes2) {
        int zero = 2 % 2;
        int current = indexA;
        int next = current + 53;
        indexB = next % 128;
        int parity = next % 2;
        sharedBytes = sharedBytes2;
        int after = current + 3;
        indexB = after % 128;
        if (after % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * The trap fires before the field is read, so a throw returns nothing.
     */
    public static com.cysafen.cbp.wallet.common.model.TransactionData getTransactionData() {
        int zero = 2 % 2;
        int next = indexA + 53;
        int wrapped = next % 128;
        indexB = wrapped;
        if (next % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        com.cysafen.cbp.wallet.common.model.TransactionData data = transactionData;
        wrapped += 19;
        indexA = wrapped % 128;
        int parity = wrapped % 2;
        return data;
    }

    /**
     * ArithmeticException on an even sum happens after the new value is in place.
     */
    public static void setTransactionData(com.cysafen.cbp.wallet.common.model.TransactionData transactionData2) {
        int zero = 2 % 2;
        int next = indexA + 91;
        int wrapped = next % 128;
        indexB = wrapped;
        int parity = next % 2;
        transactionData = transactionData2;
        if (parity == 0) {
            int trap = 76 / 0;
        }
        wrapped += 111;
        indexA = wrapped % 128;
        int afterParity = wrapped % 2;
    }

    /**
     * Returns the array stored by storePending, or null after reset or before any submit.
     */
    public static byte[] getPendingBytes() {
        int zero = 2 % 2;
        int next = indexA + 89;
        int wrapped = next % 128;
        indexB = wrapped;
        if (next % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        byte[] value = pendingBytes;
        wrapped += 93;
        indexA = wrapped % 128;
        int parity = wrapped % 2;
        return value;
    }

    /**
     * args[0] must be a byte[] or null, or the cast throws ClassCastException; the null return is
     * what submit discards.
     */
    private static Object storePending(Object[] args) {
        byte[] pendingBytes2 = (byte[]) args[0];
        int zero = 2 % 2;
        int next = indexB + 105;
        int wrapped = indexA = next % 128;
        int parity = next % 2;
        pendingBytes = pendingBytes2;
        int after = wrapped + 67;
        indexB = after % 128;
        if (after % 2 == 0) {
            throw null;
        }
        return null;
    }

    private ObfuscatedStrings() {
    }

    /**
     * When nothing is stored, including after reset, a fresh empty array is returned; a stored
     * value is returned without a copy.
     */
    public static byte[] getStoredBytes() {
        int zero = 2 % 2;
        int current = indexA;
        int next = current + 115;
        indexB = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        byte[] value = storedBytes;
        if (value != null) {
            current += 89;
            indexB = current % 128;
            if (current % 2 == 0) {
                int trap = 54 / 0;
            }
            return value;
        }
        return new byte[0];
    }

    /**
     * Keeps a clone, so later changes to the caller's array do not reach the stored copy; a null
     * argument throws NullPointerException at clone.
     */
    public static void setStoredBytes(byte[] storedBytes2) {
        int zero = 2 % 2;
        int next = indexA + 71;
        indexB = next % 128;
        int parity = next % 2;
        storedBytes = (byte[]) storedBytes2.clone();
        int after = indexB + 63;
        indexA = after % 128;
        if (after % 2 != 0) {
            throw null;
        }
    }

    /**
     * ready is left untouched here, and busy is set from parity: called first after class loading,
     * indexB 1 + 57 = 58 is even, so busy becomes false.
     */
    public static void reset() {
        int zero = 2 % 2;
        int next = indexB + 57;
        indexA = next % 128;
        if (next % 2 != 0) {
            handle = null;
            session = null;
            busy = true;
        } else {
            handle = null;
            session = null;
            busy = false;
        }
        pendingBytes = null;
        transactionData = null;
        sharedBytes = null;
        storedBytes = null;
        // Clearing cancelled lets the next acquire with no handle try a restore again.
        cancelled = false;
    }

    /**
     * Returns the current handle. When none is set, a single attempt is made to restore it
     * from the saved bytes of the wallet provider before failing.
     */
    public static EventItem acquire(Card2 card) throws CryptoException {
        // Fast path: a set handle clears cancelled and is returned with no counter work.
        int zero = 2 % 2;
        EventItem current = handle;
        if (current == null) {
            int next = indexA + 81;
            int wrapped = next % 128;
            indexB = wrapped;
            if (next % 2 == 0) {
                throw null;
            }
            // cancelled limits restoring to one attempt: it is set before restoreHandle, so if the
            // recursive call still finds no handle it takes the branch below and throws instead of
            // recursing again.
            if (!cancelled) {
                wrapped += 9;
                indexA = wrapped % 128;
                int parity = wrapped % 2;
                cancelled = true;
                // A null or empty result skips the restore and goes straight to the exception,
                // leaving cancelled true; the next call with no handle then throws from the lower
                // branch and clears it, and the call after that tries a restore again.
                byte[] savedBytes = WalletProvider.getReceiptModel().readSavedBytes();
                if (savedBytes != null) {
                    int step = indexA + 57;
                    indexB = step % 128;
                    if (step % 2 == 0) {
                        // On this even branch the division by zero throws ArithmeticException
                        // before restoreHandle runs.
                        int savedLength = savedBytes.length;
                        int trap = 0 / 0;
                        if (savedLength != 0) {
                            WalletProvider.getReceiptModel().restoreHandle(savedBytes, card);
                            // The recursive call re-reads handle, which restoreHandle is expected
                            // to have set; it then returns it and clears cancelled.
                            return acquire(card);
                        }
                    } else if (savedBytes.length != 0) {
                        WalletProvider.getReceiptModel().restoreHandle(savedBytes, card);
                        return acquire(card);
                    }
                }
                int[] decodeKeys = {};
                Object[] messageBox = new Object[1];
                decode(decodeKeys, true, null, messageBox);
                throw new CryptoException(((String) messageBox[0]).intern());
            }
            // Reached when a restore was already tried; cancelled is reset so that a later call
            // may try again.
            cancelled = false;
            int[] decodeKeys2 = {};
            Object[] messageBox2 = new Object[1];
            decode(decodeKeys2, true, "", messageBox2);
            throw new CryptoException(((String) messageBox2[0]).intern());
        }
        cancelled = false;
        return current;
    }

    /**
     * Unlike acquire, this returns the field as is, null included, and never attempts a restore.
     */
    public static EventItem getHandle() {
        int zero = 2 % 2;
        int current = indexA;
        int next = current + 89;
        indexB = next % 128;
        int parity = next % 2;
        EventItem value = handle;
        int after = current + 97;
        indexB = after % 128;
        int afterParity = after % 2;
        return value;
    }

    // Decodes a string from the character table; the result is stored in output[0].
    private static void decode(int[] keys, boolean flag, String input, Object[] output) {
        // Any Throwable in the body, including reflective failures, ends in rethrow, so checked
        // exceptions leave decode undeclared.
        try {
            int zero = 2 % 2;
            byte[] dataBytes = input != null ? input.getBytes("") : null;
            DecodeCursor cursor = new DecodeCursor();
            // keys is read as offset into the table, window length, shift amount and rotation
            // amount, in that order; keys[2] also drives the final subtraction.
            int offset = keys[0];
            int windowSize = keys[1];
            int shiftMode = keys[2];
            int dataLen = keys[3];
            char[] table = charTable;
            Throwable failure;
            decoding: {
                // Each table char is passed through a reflected static method, and the results
                // form a new local table; charTable itself is not replaced.
                if (table != null) {
                    int next = stateA + 61;
                    stateB = next % 128;
                    int parity = next % 2;
                    int length = table.length;
                    char[] mapped = new char[length];
                    for (int i = 0; i < length; i++) {
                        char original = table[i];
                        char charValue;
                        try {
                            Object[] args = {(int) original};
                            // Looked-up Method objects are cached in ReflectionCache.methods under
                            // a fixed int key, so the class and name lookup runs only on the first
                            // call that needs it.
                            Object method = ReflectionCache.methods.get(1358085262);
                            if (method == null) {
                                char classKey = (char) TextUtils.getCapsMode("", 0, 0);
                                long threadTime = SystemClock.currentThreadTimeMillis();
                                method = ((Class) ReflectionCache.loadClass(classKey,
                                        33 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1),
                                        16 - KeyEvent.normalizeMetaState(0))).getMethod("", int.class);
                                ReflectionCache.methods.put(1358085262, method);
                            }
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break decoding;
                        }
                        mapped[i] = charValue;
                    }
                    table = mapped;
                }
                // Copies windowSize chars starting at offset; offset + windowSize beyond the table
                // length throws ArrayIndexOutOfBoundsException.
                char[] keyChars = new char[windowSize];
                System.arraycopy(table, offset, keyChars, 0, windowSize);
                // With input null this step is skipped and the raw window goes straight to
                // rotation.
                if (dataBytes != null) {
                    char[] decoded = new char[windowSize];
                    cursor.position = 0;
                    char combined = '\0';
                    while (cursor.position < windowSize) {
                        // The byte at each position chooses which of two reflected two-int methods
                        // combines the current char with the previously decoded char held in
                        // combined.
                        if (dataBytes[cursor.position] == 1) {
                            int next = stateA + 1;
                            stateB = next % 128;
                            if (next % 2 == 0) {
                                int index = cursor.position;
                                char current = keyChars[cursor.position];
                                char charValue;
                                try {
                                    Object[] args = new Object[2];
                                    args[1] = (int) combined;
                                    args[0] = (int) current;
                                    Object method = ReflectionCache.methods.get(103665002);
                                    if (method == null) {
                                        Class type = (Class) ReflectionCache.loadClass((char) (48
                                                - android.text.AndroidCharacter.getMirror('0')),
                                                1323 - TextUtils.getCapsMode("", 0, 0), 8 - View.MeasureSpec.getMode(0));
                                        byte first = (byte) 0;
                                        byte second = (byte) first;
                                        Object[] nameBox = new Object[1];
                                        buildMethodName(first, second, (byte) second, nameBox);
                                        method = type.getMethod((String) nameBox[0], int.class, int.class);
                                        ReflectionCache.methods.put(103665002, method);
                                    }
                                    charValue = (Character) ((Method) method).invoke(null, args);
                                } catch (Throwable e) {
                                    failure = e;
                                    break decoding;
                                }
                                decoded[index] = charValue;
                                // On this even branch the decoded char is stored and then
                                // NullPointerException is thrown, which the outer catch passes to
                                // rethrow.
                                throw null;
                            }
                            int index = cursor.position;
                            char current = keyChars[cursor.position];
                            char charValue;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) combined;
                                args[0] = (int) current;
                                Object method = ReflectionCache.methods.get(103665002);
                                if (method == null) {
                                    char classKey = (char) (KeyEvent.getMaxKeyCode() >> 16);
                                    int classId = 1323 - (android.os.Process.myTid() >> 22);
                                    float maxVolume = AudioTrack.getMaxVolume();
                                    Class type = (Class) ReflectionCache.loadClass(classKey, classId,
                                            (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 7);
                                    byte first = (byte) 0;
                                    byte second = (byte) first;
                                    Object[] nameBox = new Object[1];
                                    buildMethodName(first, second, (byte) second, nameBox);
                                    method = type.getMethod((String) nameBox[0], int.class, int.class);
                                    ReflectionCache.methods.put(103665002, method);
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break decoding;
                            }
                            decoded[index] = charValue;
                        } else {
                            int index = cursor.position;
                            char current = keyChars[cursor.position];
                            char charValue;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) combined;
                                args[0] = (int) current;
                                Object method = ReflectionCache.methods.get(-1972867000);
                                if (method == null) {
                                    char classKey = (char) View.combineMeasuredStates(0, 0);
                                    float maxVolume = AudioTrack.getMaxVolume();
                                    Class type = (Class) ReflectionCache.loadClass(classKey,
                                            (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 1020,
                                            19 - TextUtils.lastIndexOf("", '0', 0));
                                    byte first = (byte) 1;
                                    byte second = (byte) (first - 1);
                                    Object[] nameBox = new Object[1];
                                    buildMethodName(first, second, (byte) second, nameBox);
                                    method = type.getMethod((String) nameBox[0], int.class, int.class);
                                    ReflectionCache.methods.put(-1972867000, method);
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break decoding;
                            }
                            decoded[index] = charValue;
                            int next = stateB + 113;
                            stateA = next % 128;
                            int parity = next % 2;
                        }
                        // Each decoded char becomes the second argument for the next position, so
                        // every output char depends on the one before it.
                        combined = decoded[cursor.position];
                        // The loop relies on this reflected call, given the cursor, to move
                        // cursor.position; nothing else inside the loop changes it.
                        try {
                            Object[] args = new Object[2];
                            args[1] = cursor;
                            args[0] = cursor;
                            Object method = ReflectionCache.methods.get(-246198189);
                            if (method == null) {
                                Class type = (Class) ReflectionCache.loadClass((char) Gravity.getAbsoluteGravity(0,
                                        0), KeyEvent.getDeadChar(0, 0) + 1012, TextUtils.indexOf("", "", 0, 0) + 9);
                                byte first = (byte) 2;
                                byte second = (byte) (first - 2);
                                Object[] nameBox = new Object[1];
                                buildMethodName(first, second, (byte) second, nameBox);
                                method = type.getMethod((String) nameBox[0], Object.class, Object.class);
                                ReflectionCache.methods.put(-246198189, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break decoding;
                        }
                    }
                    keyChars = decoded;
                }
                int start;
                // Rotates left by dataLen: with windowSize 5, dataLen 2 and "abcde", positions 3
                // and 4 get "ab" and positions 0 to 2 get "cde", giving "cdeab".
                if (dataLen > 0) {
                    char[] swap = new char[windowSize];
                    start = 0;
                    System.arraycopy(keyChars, 0, swap, 0, windowSize);
                    int remaining = windowSize - dataLen;
                    System.arraycopy(swap, 0, keyChars, remaining, dataLen);
                    System.arraycopy(swap, dataLen, keyChars, 0, remaining);
                } else {
                    start = 0;
                }
                // When flag is true the window is reversed, so "cdeab" becomes "baedc".
                if (!!flag) {
                    char[] seq1 = new char[windowSize];
                    while (true) {
                        cursor.position = start;
                        if (cursor.position >= windowSize) {
                            break;
                        }
                        int next = stateB + 57;
                        stateA = next % 128;
                        int parity = next % 2;
                        seq1[cursor.position] = keyChars[windowSize - cursor.position - 1];
                        start = cursor.position + 1;
                    }
                    keyChars = seq1;
                }
                // Each char is lowered by keys[2]; with keys[2] = 3, 'd' becomes 'a'.
                if (shiftMode > 0) {
                    int position = 0;
                    while (true) {
                        cursor.position = position;
                        if (cursor.position >= windowSize) {
                            break;
                        }
                        int next = stateB + 31;
                        stateA = next % 128;
                        int parity = next % 2;
                        keyChars[cursor.position] = (char) (keyChars[cursor.position] - keys[2]);
                        position = cursor.position + 1;
                    }
                }
                output[0] = new String(keyChars);
                return;
            }
            // A failed reflective call arrives wrapped, so its cause, when present, is thrown
            // instead of the wrapper.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            // rethrow never returns; writing throw here lets the compiler see that decode ends on
            // this path.
            throw rethrow(thrown);
        }
    }

    /**
     * Called from the static block before decode, which reads this table.
     */
    static void initCharTable() {
        charTable = new char[]{};
    }

    /**
     * flag1 + flag2 is 0, so dispatch takes its default case and stores bytes as the pending
     * bytes.
     */
    public static void submit(byte[] bytes) {
        dispatch(new Object[]{bytes}, 571999567, -571999567, (int) System.currentTimeMillis());
    }

    /**
     * flag1 + flag2 is 1, so dispatch returns the ready flag through readyValue.
     */
    public static boolean isSupported() {
        return (Boolean) dispatch(new Object[0], 137636066, -137636065, (int) System.currentTimeMillis());
    }

    /**
     * flag1 + flag2 is 2, so dispatch reports whether a session is set.
     */
    public static boolean isAvailable() {
        return (Boolean) dispatch(new Object[0], 931646139, -931646137, (int) System.currentTimeMillis());
    }

    // Builds a reflective method name from the encoded byte table.
    private static void buildMethodName(int base, byte length, short start, Object[] output) {
        // Every call in decode passes length 0 and start 0: position is 4, the result holds one
        // byte, last is 0, and the loop writes the single value 99 - base and returns without
        // reading source.
        int position = 4 - start * 2;
        int doubled = length * 2;
        byte[] source = encodedData;
        int value = 99 - base;
        // The array holds 1 - 2 * length bytes, and the loop stops once index reaches last, which
        // is -2 * length.
        byte[] result = new byte[1 - doubled];
        int last = 0 - doubled;
        int index;
        if (source == null) {
            index = 0;
            position++;
            value += last;
        } else {
            index = 0;
        }
        while (true) {
            result[index] = (byte) value;
            if (index == last) {
                // The String(byte[], int) constructor sets each char's high byte from its second
                // argument, 0 here, so each byte maps to the char of the same unsigned value.
                output[0] = new String(result, 0);
                return;
            }
            index++;
            byte delta = source[position];
            position++;
            value += delta;
        }
    }

    /**
     * Called first in the static block, before anything that reads encodedData.
     */
    static void initEncodedData() {
        encodedData = new byte[]{};
        seed = 116;
    }

    /**
     * The unchecked cast to the type parameter lets any Throwable, checked or not, be thrown
     * without a throws clause, and the RuntimeException return type lets callers write throw
     * rethrow(e).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable e) throws T {
        throw (T) e;
    }
}

/*
 * Manages card-verification records and checks on listed card data through one lazily created,
 * shared instance. The listing and lookup methods first build a name string with resolveString,
 * then pass the interned name to lookup helpers declared outside this class, together with
 * CardScheme.PURE for the listing checks. The record methods hand their key and RingBuffer to one
 * UssdRequestBase store. createCvm loads a JsonSection by the credential's key, finds the matching
 * TerminalContext in it and stamps the requested CvmType on it. The static counters are advanced
 * on each call, and their parity picks which of two arithmetic forms yields the length passed to
 * resolveString.
 */
package app.payment;

import payment.TerminalContext;
import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.cysafen.cbp.wallet.common.model.CvmType;
import com.snappydb.SnappydbException;

import java.lang.reflect.Method;
import java.util.List;

public class CvmManager2 extends MapperFactory {
    /**
     * Byte table read only by decodeString; initStatics replaces this null before any method can
     * run.
     */
    private static byte[] encodedBytes = null;
    private static int seed;
    /**
     * Set once by getInstance11 and returned unchanged afterwards.
     */
    private static CvmManager2 instance;
    /**
     * Written only inside resolveString as stride plus a constant, modulo 128.
     */
    private static int cursor;
    /**
     * Assigned only in the static block, so it stays 1; the parity tests in resolveString
     * therefore always see an even sum (1 + 41 = 42, 1 + 49 = 50).
     */
    private static int stride;
    /**
     * Each method sets one of these two counters from the other plus a constant, modulo 128, so
     * both stay within 0..127 and are shared by every caller.
     */
    private static int stateIndex;
    private static int stateCounter;
    /**
     * Source of the cipher key in resolveString; each entry passes through a reflectively found
     * int-to-int method before use.
     */
    private static int[] encodedInts;
    /**
     * Each instance takes this store when it is constructed, and every record method delegates to
     * it.
     */
    private UssdRequestBase cvmStore = UssdRequestBase.getInstance2();

    static {
        // Static initializers run in textual order, so this call replaces the null set by the
        // field initializer for encodedBytes before decodeString can read it.
        initStatics();
        cursor = 0;
        stride = 1;
        stateIndex = 0;
        stateCounter = 1;
        encodedInts = new int[]{};
    }

    /**
     * Synchronized, so two threads calling it for the first time cannot create two instances;
     * every later call returns the same object.
     */
    public static synchronized CvmManager2 getInstance11() {
        int count = 2 % 2;
        int next = stateIndex + 95;
        stateCounter = next % 128;
        int parity = next % 2;
        if (instance == null) {
            instance = new CvmManager2();
            int next2 = stateCounter + 87;
            stateIndex = next2 % 128;
            if (next2 % 2 == 0) {
                int unused = 2 % 2;
            }
        }
        return instance;
    }

    /**
     * The resolved name is interned, then handed with the caller's list to checkListedIn.
     * ExpandableListView.getPackedPositionType(0L) is 0 because a packed value of 0 has the type
     * bit clear, so the even branch asks for 115 characters and the odd branch for 7.
     */
    public boolean checkListed(String docType, List<JsonSection> data) {
        int count = 2 % 2;
        int next = stateIndex + 7;
        stateCounter = next % 128;
        Object text;
        if (next % 2 == 0) {
            int configuration = 115 - ExpandableListView.getPackedPositionType(0L);
            int[] encoded = {};
            Object[] result = new Object[1];
            resolveString(configuration, encoded, result);
            text = result[0];
        } else {
            int configuration = ExpandableListView.getPackedPositionType(0L) + 7;
            int[] encoded = {};
            Object[] result = new Object[1];
            resolveString(configuration, encoded, result);
            text = result[0];
        }
        return checkListedIn(docType, ((String) text).intern(), data, CardScheme.PURE);
    }

    /**
     * TypedValue.complexToFloat(0) is 0.0, so the sign term is 0 and the length is 7 on every
     * call. A CheckFailedException from checkAllListedIn reaches the caller unchanged.
     */
    public boolean checkListedAll(String docType, List<JsonSection> data) throws CheckFailedException {
        int count = 2 % 2;
        int next = stateIndex + 79;
        stateCounter = next % 128;
        int parity = next % 2;
        float complexToFloat = TypedValue.complexToFloat(0);
        int configuration = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 7;
        int[] encoded = {};
        Object[] text = new Object[1];
        resolveString(configuration, encoded, text);
        boolean travel = checkAllListedIn(docType, ((String) text[0]).intern(), data, CardScheme.PURE);
        int next2 = stateIndex + 125;
        stateCounter = next2 % 128;
        if (next2 % 2 == 0) {
            int ch = 85 / 0;
        }
        return travel;
    }

    /**
     * Color.green(0) is 0, so the even branch requests 89 << 0 = 89 characters and the odd branch
     * 7 - 0 = 7.
     */
    public boolean checkListedAny(String docType, List<JsonSection> data) {
        int count = 2 % 2;
        int next = stateIndex + 17;
        stateCounter = next % 128;
        Object text;
        if (next % 2 == 0) {
            int configuration = 89 << Color.green(0);
            int[] encoded = {};
            Object[] result = new Object[1];
            resolveString(configuration, encoded, result);
            text = result[0];
        } else {
            int configuration = 7 - Color.green(0);
            int[] encoded = {};
            Object[] result = new Object[1];
            resolveString(configuration, encoded, result);
            text = result[0];
        }
        boolean retval = checkAnyListedIn(docType, ((String) text).intern(), data, CardScheme.PURE);
        int next2 = stateIndex + 29;
        stateCounter = next2 % 128;
        int parity = next2 % 2;
        return retval;
    }

    /**
     * AudioTrack.getMaxVolume() returns 1.0, so the sign term is 1 and the requested length is 1 +
     * 6 = 7. An ItemNotFoundException from loadListFrom propagates.
     */
    public List<JsonSection> loadList(String docType) throws ItemNotFoundException {
        int count = 2 % 2;
        int next = stateCounter + 35;
        stateIndex = next % 128;
        int parity = next % 2;
        float maxVolume = AudioTrack.getMaxVolume();
        int number = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 6;
        int[] encoded = {};
        Object[] text = new Object[1];
        resolveString(number, encoded, text);
        List retval = loadListFrom(docType, ((String) text[0]).intern());
        int next2 = stateIndex + 7;
        stateCounter = next2 % 128;
        if (next2 % 2 == 0) {
            int ch = 98 / 0;
        }
        return retval;
    }

    /**
     * Any tap timeout below 65536 ms shifts to 0 under >> 16, so the odd branch asks for 7
     * characters, while the even branch uses the timeout minus 45.
     */
    public boolean findCardByName(String query) {
        int count = 2 % 2;
        int next = stateIndex + 55;
        stateCounter = next % 128;
        Object text;
        if (next % 2 == 0) {
            int configuration = ViewConfiguration.getTapTimeout() - 45;
            int[] encoded = {};
            Object[] result = new Object[1];
            resolveString(configuration, encoded, result);
            text = result[0];
        } else {
            int configuration = (ViewConfiguration.getTapTimeout() >> 16) + 7;
            int[] encoded = {};
            Object[] result = new Object[1];
            resolveString(configuration, encoded, result);
            text = result[0];
        }
        boolean retval = findByName(query, ((String) text).intern());
        int next2 = stateIndex + 33;
        stateCounter = next2 % 128;
        if (next2 % 2 == 0) {
            int c = 77 / 0;
        }
        return retval;
    }

    /**
     * Color.rgb(0, 0, 0) is opaque black, 0xFF000000 = -16777216, so the even branch gives
     * -16777209 + 16777216 = 7. In the odd branch, Color.rgb(0, 1, 0) has its low five bits clear,
     * and >>> uses only those bits of the shift count, so the value stays -16777209. The item that
     * loadItem returns must be a JsonSection, or the cast throws ClassCastException.
     */
    public TerminalContext createCvm(CvmType cvmType, CardHolderRecord specification, SignedCredential docNode) throws ItemNotFoundException {
        int count = 2 % 2;
        int next = stateCounter + 19;
        stateIndex = next % 128;
        int parity = next % 2;
        String cardKey = docNode.getKey();
        Object path;
        if (parity != 0) {
            int configuration = -16777209 >>> Color.rgb(0, 1, 0);
            int[] encoded = {};
            Object[] result = new Object[1];
            resolveString(configuration, encoded, result);
            path = result[0];
        } else {
            int configuration = -16777209 - Color.rgb(0, 0, 0);
            int[] encoded = {};
            Object[] result = new Object[1];
            resolveString(configuration, encoded, result);
            path = result[0];
        }
        TerminalContext retval = applyCvmType(cvmType, specification, (JsonSection) loadItem(cardKey, ((String) path).intern()));
        int next2 = stateIndex + 11;
        stateCounter = next2 % 128;
        if (next2 % 2 == 0) {
            int c2 = 8 / 0;
        }
        return retval;
    }

    /**
     * The context that findItem returns is changed in place by setCvmType, so the caller receives
     * the same object with the new CVM type set.
     */
    private TerminalContext applyCvmType(CvmType cvmType, CardHolderRecord item, JsonSection checkFunc) throws ItemNotFoundException {
        int count = 2 % 2;
        int next = stateCounter + 47;
        stateIndex = next % 128;
        int parity = next % 2;
        TerminalContext retval = checkFunc.findItem(item);
        retval.setCvmType(cvmType);
        int next2 = stateIndex + 59;
        stateCounter = next2 % 128;
        int parity2 = next2 % 2;
        return retval;
    }

    /**
     * Returns whatever cvmStore.verifyWithCallback reports for this key and buffer.
     */
    public boolean saveRecord(String key, RingBuffer data) {
        int count = 2 % 2;
        int next = stateCounter + 37;
        stateIndex = next % 128;
        int parity = next % 2;
        boolean retval = cvmStore.verifyWithCallback(key, data);
        int next2 = stateCounter + 7;
        stateIndex = next2 % 128;
        if (next2 % 2 != 0) {
            throw null;
        }
        return retval;
    }

    /**
     * Delegates to cvmStore.checkEntry; a CheckFailedException it raises passes straight to the
     * caller.
     */
    public boolean verifyRecord(String key, RingBuffer data) throws CheckFailedException {
        int count = 2 % 2;
        int next = stateCounter + 31;
        stateIndex = next % 128;
        if (next % 2 != 0) {
            cvmStore.checkEntry(key, data);
            ((Object) null).hashCode();
            throw null;
        }
        boolean retval = cvmStore.checkEntry(key, data);
        int next2 = stateCounter + 67;
        stateIndex = next2 % 128;
        if (next2 % 2 != 0) {
            int m = 52 / 0;
        }
        return retval;
    }

    /**
     * Uses cvmStore.checkEntryQuiet, which lets this method leave CheckFailedException undeclared,
     * unlike verifyRecord.
     */
    public boolean verifyRecordQuiet(String key, RingBuffer data) {
        int count = 2 % 2;
        int next = stateIndex + 43;
        stateCounter = next % 128;
        int parity = next % 2;
        boolean retval = cvmStore.checkEntryQuiet(key, data);
        int next2 = stateCounter + 101;
        stateIndex = next2 % 128;
        if (next2 % 2 != 0) {
            int r = 18 / 0;
        }
        return retval;
    }

    /**
     * Decodes a packed string: every two ints of {@code encoded} form one cipher block that is run
     * through 16 rounds whose round step is looked up by reflection; {@code length} chars are kept.
     */
    private static void resolveString(int length, int[] encoded, Object[] out) {
        // The outer try sends every failure, checked or not, to rethrow at the end.
        try {
            int count = 2 % 2;
            CipherState state = new CipherState();
            char[] block = new char[4];
            // Each int carries two 16-bit chars, so the output buffer holds twice as many chars as
            // encoded has ints.
            char[] chars = new char[encoded.length * 2];
            int[] keys = encodedInts;
            Throwable failure;
            // Leaving this labelled block with a break skips the normal return and reaches the
            // failure handling after it.
            decode: {
                // First pass: every entry of encodedInts is mapped, and afterwards only the length
                // of the result is used, to size the key.
                if (keys != null) {
                    int next = stride + 69;
                    cursor = next % 128;
                    int parity = next % 2;
                    int keyCount = keys.length;
                    int[] mapped = new int[keyCount];
                    for (int k = 0; k < keyCount; k++) {
                        int entry = keys[k];
                        int value;
                        try {
                            Object[] args = {entry};
                            // The Method is cached in ReflectionCache.methods under a fixed id, so
                            // the class lookup and the decodeString call for its name run only
                            // while that slot is empty.
                            Object method = ReflectionCache.methods.get(1629655756);
                            if (method == null) {
                                char seedChar = (char) (ViewConfiguration.getTapTimeout() >> 16);
                                double degrees = android.telephony.cdma.CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                Class type = (Class) ReflectionCache.loadClass(seedChar,
                                        1507 - (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1),
                                        10 - (android.os.Process.myPid() >> 22));
                                byte zero = (byte) 0;
                                byte minusOne = (byte) (zero - 1);
                                Object[] name = new Object[1];
                                decodeString(zero, minusOne, (byte) (minusOne + 1), name);
                                method = type.getMethod((String) name[0], int.class);
                                ReflectionCache.methods.put(1629655756, method);
                            }
                            // Invoked with a null receiver, so the method must be static; its
                            // boxed result is unboxed to an int.
                            value = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break decode;
                        }
                        mapped[k] = value;
                    }
                    keys = mapped;
                }
                int keyLength = keys.length;
                int[] key = new int[keyLength];
                // Second pass maps encodedInts again, and the first keyLength mapped values become
                // the working key.
                int[] source = encodedInts;
                if (source != null) {
                    int next = stride + 21;
                    cursor = next % 128;
                    int parity = next % 2;
                    int sourceLength = source.length;
                    int[] mapped = new int[sourceLength];
                    int k = 0;
                    while (k < sourceLength) {
                        int status = stride + 41;
                        cursor = status % 128;
                        // stride stays 1, so status is 42 and even; the else branch runs, and it
                        // is the only branch that advances k.
                        if (status % 2 != 0) {
                            int entry = source[k];
                            int value;
                            try {
                                Object[] args = {entry};
                                Object method = ReflectionCache.methods.get(1629655756);
                                if (method == null) {
                                    char seedChar = (char) (-1 - TextUtils.indexOf("", '0', 0, 0));
                                    long elapsedRealtime = SystemClock.elapsedRealtime();
                                    Class type = (Class) ReflectionCache.loadClass(seedChar,
                                            1508 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1),
                                            (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 10);
                                    byte zero = (byte) 0;
                                    byte minusOne = (byte) (zero - 1);
                                    Object[] name = new Object[1];
                                    decodeString(zero, minusOne, (byte) (minusOne + 1), name);
                                    method = type.getMethod((String) name[0], int.class);
                                    ReflectionCache.methods.put(1629655756, method);
                                }
                                value = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break decode;
                            }
                            mapped[k] = value;
                        } else {
                            int entry = source[k];
                            int value;
                            try {
                                Object[] args = {entry};
                                Object method = ReflectionCache.methods.get(1629655756);
                                if (method == null) {
                                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                    Class type = (Class) ReflectionCache.loadClass((char) ((packedPositionForChild
                                            < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 1),
                                            1507 - (ViewConfiguration.getKeyRepeatDelay() >> 16),
                                            TextUtils.indexOf("", '0', 0) + 11);
                                    byte zero = (byte) 0;
                                    byte minusOne = (byte) (zero - 1);
                                    Object[] name = new Object[1];
                                    decodeString(zero, minusOne, (byte) (minusOne + 1), name);
                                    method = type.getMethod((String) name[0], int.class);
                                    ReflectionCache.methods.put(1629655756, method);
                                }
                                value = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break decode;
                            }
                            mapped[k] = value;
                            k++;
                        }
                    }
                    source = mapped;
                }
                System.arraycopy(source, 0, key, 0, keyLength);
                state.index = 0;
                cipher: while (true) {
                    // Each block consumes the ints at state.index and state.index + 1, so encoded
                    // must have an even length.
                    if (state.index < encoded.length) {
                        block[0] = (char) (encoded[state.index] >> 16);
                        block[1] = (char) encoded[state.index];
                        block[2] = (char) (encoded[state.index + 1] >> 16);
                        block[3] = (char) encoded[state.index + 1];
                        // The four chars are joined back into two 32-bit halves; for example
                        // 0x00410042 splits into 0x0041 and 0x0042 and rejoins unchanged, because
                        // the char casts drop any sign bits.
                        state.left = (block[0] << 16) + block[1];
                        state.right = (block[2] << 16) + block[3];
                        // The key is reversed here and reversed again after the block, so every
                        // block starts from the same key order. The rounds use key[0..15] and the
                        // final mixing uses key[16] and key[17], so the key needs at least 18
                        // entries.
                        CipherState.reverseKey(key);
                        int round = 0;
                        while (round < 16) {
                            int status = stride + 49;
                            cursor = status % 128;
                            // With stride at 1, status is 50 and even, so control skips to the
                            // round++ path and all 16 rounds run.
                            if (status % 2 != 0) {
                                state.left ^= key[round];
                                int mixed = CipherState.round(state.left);
                                int value;
                                try {
                                    Object[] args = new Object[4];
                                    args[3] = state;
                                    args[2] = state;
                                    args[1] = mixed;
                                    args[0] = state;
                                    Object method = ReflectionCache.methods.get(-1216112817);
                                    if (method == null) {
                                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                        method = ((Class) ReflectionCache.loadClass((char) (23952
                                                - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)),
                                                154 - android.graphics.ImageFormat.getBitsPerPixel(0),
                                                (KeyEvent.getMaxKeyCode() >> 16) + 23))
                                                .getMethod("", Object.class, int.class, Object.class, Object.class);
                                        ReflectionCache.methods.put(-1216112817, method);
                                    }
                                    value = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable e) {
                                    failure = e;
                                    break cipher;
                                }
                                state.left = state.right;
                                state.right = value;
                                round += 122;
                                continue;
                            }
                            // Each round XORs the left half with the round's subkey, runs it
                            // through CipherState.round, and has the reflected method combine that
                            // with the state into the new right half, while the old right half
                            // moves to the left.
                            state.left ^= key[round];
                            int mixed = CipherState.round(state.left);
                            int value;
                            try {
                                Object[] args = new Object[4];
                                args[3] = state;
                                args[2] = state;
                                args[1] = mixed;
                                args[0] = state;
                                Object method = ReflectionCache.methods.get(-1216112817);
                                if (method == null) {
                                    method = ((Class) ReflectionCache.loadClass((char) (TextUtils.indexOf("",
                                            "", 0) + 23951), (android.os.Process.getThreadPriority(0) + 20 >> 6) + 155,
                                            ExpandableListView.getPackedPositionGroup(0L) + 23))
                                            .getMethod("", Object.class, int.class, Object.class, Object.class);
                                    ReflectionCache.methods.put(-1216112817, method);
                                }
                                value = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break cipher;
                            }
                            state.left = state.right;
                            state.right = value;
                            round++;
                        }
                        // Undoes the half-swap of the last round, then XORs in the two final
                        // subkeys.
                        int swap = state.left;
                        state.left = state.right;
                        state.right = swap;
                        state.right ^= key[16];
                        state.left ^= key[17];
                        int leftOut = state.left;
                        int rightOut = state.right;
                        // >>> 16 takes the top 16 bits without sign fill, so each half splits
                        // cleanly into two chars.
                        block[0] = (char) (state.left >>> 16);
                        block[1] = (char) state.left;
                        block[2] = (char) (state.right >>> 16);
                        block[3] = (char) state.right;
                        CipherState.reverseKey(key);
                        // state.index counts ints, so the block starting at int i fills chars 2i
                        // to 2i+3.
                        chars[state.index * 2] = block[0];
                        chars[state.index * 2 + 1] = block[1];
                        chars[state.index * 2 + 2] = block[2];
                        chars[state.index * 2 + 3] = block[3];
                        // This loop never changes state.index itself, so moving to the next block
                        // rests on this reflected call with the state. If the call throws, the
                        // plain break leaves the loop and reaches the failure handling.
                        try {
                            Object[] args = new Object[2];
                            args[1] = state;
                            args[0] = state;
                            Object method = ReflectionCache.methods.get(1602895181);
                            if (method == null) {
                                Class type = (Class) ReflectionCache.loadClass((char) (37546
                                        - View.MeasureSpec.getSize(0)), 263 - KeyEvent.keyCodeFromString(""),
                                        (ViewConfiguration.getScrollDefaultDelay() >> 16) + 10);
                                byte zero = (byte) 0;
                                byte minusOne = (byte) (zero - 1);
                                Object[] name = new Object[1];
                                decodeString(zero, minusOne, (byte) -minusOne, name);
                                method = type.getMethod((String) name[0], Object.class, Object.class);
                                ReflectionCache.methods.put(1602895181, method);
                            }
                            ((Method) method).invoke(null, args);
                            continue;
                        } catch (Throwable e) {
                            failure = e;
                            break;
                        }
                    }
                    // Reached once state.index is no longer below encoded.length; only the first
                    // length chars are kept, which drops any padding in the last four-char block.
                    out[0] = new String(chars, 0, length);
                    return;
                }
            }
            // A reflected call wraps the target's exception as the cause of an
            // InvocationTargetException, so the cause is thrown when present and the failure
            // itself otherwise.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            // rethrow lets checked Throwables leave this method even though it declares none.
            throw rethrow(thrown);
        }
    }

    /**
     * Returns the buffer that cvmStore.loadCallback gives for the key; its declared exceptions
     * pass through untouched.
     */
    public RingBuffer loadRecord2(String key) throws SnappydbException, SecurityException, DecodedMessage {
        int count = 2 % 2;
        int next = stateIndex + 81;
        stateCounter = next % 128;
        int parity = next % 2;
        RingBuffer retval = cvmStore.loadCallback(key);
        int next2 = stateCounter + 31;
        stateIndex = next2 % 128;
        int parity2 = next2 % 2;
        return retval;
    }

    @Override
    public <T> boolean sameId(T left, T right) {
        int count = 2 % 2;
        int next = stateCounter + 121;
        stateIndex = next % 128;
        int parity = next % 2;
        boolean retval = ((JsonSection) left).getTitle().equalsIgnoreCase(((JsonSection) right).getTitle());
        if (parity != 0) {
            int i = 26 / 0;
        }
        int next2 = stateCounter + 81;
        stateIndex = next2 % 128;
        int parity2 = next2 % 2;
        return retval;
    }

    @Override
    public <T> int parseId(T t) {
        int count = 2 % 2;
        int next = stateCounter + 59;
        stateIndex = next % 128;
        int parity = next % 2;
        return Integer.parseInt(((JsonSection) t).getTitle(), parity != 0 ? 26 : 16);
    }

    /** Builds a string from running sums over {@link #encodedBytes}. */
    private static void decodeString(short s11, short s1, short index, Object[] objArr) {
        int value = index + 112;
        byte[] bArr = encodedBytes;
        int status21 = s1 + 4;
        // The result holds 1 - 4 × s11 bytes; with s11 at 0, as in every call here, it holds one
        // byte, and the loop stores the starting value and returns before it reads encodedBytes.
        int i4 = s11 * 4;
        byte[] key = new byte[1 - i4];
        int i6 = 0 - i4;
        int i5 = -1;
        if (bArr == null) {
            // When the table is null, the start offset is added to the starting value instead.
            value = status21 + value;
        }
        while (true) {
            status21++;
            i5++;
            key[i5] = (byte) value;
            if (i5 == i6) {
                // The String(byte[], int) constructor uses 0 as the high byte, so each byte
                // becomes one char from 0 to 255.
                objArr[0] = new String(key, 0);
                return;
            }
            // Each following byte is the running sum of the previous value and the next table
            // entry.
            value += bArr[status21];
        }
    }

    /**
     * Called from the static block, so the byte table is set before decodeString can run.
     */
    static void initStatics() {
        encodedBytes = new byte[]{};
        seed = 239;
    }

    /**
     * T is erased, so the cast is unchecked and any Throwable escapes without a throws clause. The
     * declared RuntimeException return lets callers write throw rethrow(x) to end a path, although
     * the method itself always throws.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

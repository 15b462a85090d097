/*
 * Keeps the wallet's persisted state behind one shared instance: token pairs, an identifier, a
 * session token, Base64 text of a secret key, card data, a label and name lists pass through store
 * classes built from the application context, while other values go to SnappyDB databases opened
 * and closed under LockHolder2.LOCK. Each database key used here is rebuilt at run time by
 * decryptKey or decryptString from static material that the static initializer sets up first.
 * Retry wrappers ask syncHelper whether a retry is scheduled and, if so, defer the work as a
 * BooleanSupplier. Otherwise they run it, resetting on success or registering a failure and
 * recursing.
 */
package app.payment;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Base64;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.cysafen.cbp.application.Failure;
import com.cysafen.cbp.wallet.common.model.PaymentMode;
import com.snappydb.DB;
import com.snappydb.SnappydbException;

import payment.AbstractDecoder;
import payment.LockHolder2;
import payment.RetryStrategyException;

import java.lang.reflect.Method;
import java.util.List;
import java.util.function.BooleanSupplier;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;

/**
 * Singleton storage facade. syncHelper, mainDb, the database open and close helpers, and the
 * putEntry, putValue and putList families used below are inherited, since this class declares none
 * of them. getInstance caches one instance, and each direct construction repeats the six
 * policy-store exclusions.
 */
public class ByteHolder extends AbstractDecoder {
    private static byte[] keyBytes = null;
    private static int keyOffset;
    /**
     * Seed for decryptString. It is XORed with a fixed mask before StringDecodeState.unpack, and
     * it is passed unmixed to the per-character reflective method.
     */
    private static long keySeed;
    /**
     * Character source for decryptKey. When it is non-null, every call maps it character by
     * character into a fresh array, so this array itself is never altered by decoding.
     */
    private static char[] keyChars;
    /**
     * Lazily created shared instance. getInstance reads and writes it only while holding the
     * class-level lock.
     */
    private static ByteHolder instance;
    private static int stateIndex;
    private static int stateToggle;
    private static int flowIndex;
    private static int flowToggle;
    /**
     * This and each following key constant is computed exactly once in the static initializer by
     * decryptKey or decryptString and then interned. Being final, that single assignment is the
     * only one.
     */
    @EncryptKey
    private static final String keyMain;
    @EncryptKey
    private static final String keyPayload;
    @EncryptKey
    private static final String keyIndex;
    @EncryptKey
    private static final String keyToken;
    @DefaultKey
    private static final String keyCert;
    @DefaultKey
    public static final String keySalt;
    @DefaultKey
    public static final String keyIv;
    @DefaultKey
    private static final String keyAlias;
    @DefaultKey
    public static final String keyDevice;
    @DefaultKey
    public static final String keyWallet;
    @DefaultKey
    private static final String keySession;
    @DefaultKey
    public static final String keyLocale;
    @DefaultKey
    private static final String keyCard;
    @DefaultKey
    public static final String keyBalance;
    @DefaultKey
    private static final String keyNonce;
    @DefaultKey
    public static final String keyHash;
    private static final String keyAccount;
    private static final String keyRegion;
    private static final String keyVersion;

    static {
        initStaticKeys();
        stateIndex = 0;
        stateToggle = 1;
        flowIndex = 0;
        flowToggle = 1;
        // Sets keyChars and keySeed, which every later decryptKey and decryptString call reads. It
        // therefore has to precede the first decode below.
        initKeyMaterial();
        int[] mainSpec = {};
        // Both decoders return their result through a one-slot Object array. Slot 0 holds the
        // String, which is interned so that equal keys share a single instance across the class.
        Object[] mainOut = new Object[1];
        decryptKey(mainSpec, true, "", mainOut);
        keyMain = ((String) mainOut[0]).intern();
        // Color.argb with all four components zero packs to 0, so this string is decoded at offset
        // 0.
        int argb = Color.argb(0, 0, 0, 0);
        Object[] payloadOut = new Object[1];
        decryptString(argb, "", payloadOut);
        keyPayload = ((String) payloadOut[0]).intern();
        // Any minimum fling velocity below 65536 shifts right by 16 to 0, and that 0 becomes the
        // offset passed to decryptString.
        int i = ViewConfiguration.getMinimumFlingVelocity() >> 16;
        Object[] indexOut = new Object[1];
        decryptString(i, "", indexOut);
        keyIndex = ((String) indexOut[0]).intern();
        int[] tokenSpec = {};
        Object[] tokenOut = new Object[1];
        decryptKey(tokenSpec, false, "", tokenOut);
        keyToken = ((String) tokenOut[0]).intern();
        int[] certSpec = {};
        Object[] certOut = new Object[1];
        decryptKey(certSpec, false, "", certOut);
        keyCert = ((String) certOut[0]).intern();
        int[] saltSpec = {};
        Object[] saltOut = new Object[1];
        decryptKey(saltSpec, true, "", saltOut);
        keySalt = ((String) saltOut[0]).intern();
        int[] ivSpec = {};
        Object[] ivOut = new Object[1];
        decryptKey(ivSpec, false, "", ivOut);
        keyIv = ((String) ivOut[0]).intern();
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        // The nested conditional yields the sign of the packed value (-1, 0 or 1). Group 0 packs
        // to 0, so the offset here is 0.
        int i1 = packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1;
        Object[] aliasOut = new Object[1];
        decryptString(i1, "",
                aliasOut);
        keyAlias = ((String) aliasOut[0]).intern();
        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        // A packed child position carries the child type in its top bit and is therefore negative.
        // Its sign is -1, so the offset is -1 - (-1) = 0.
        int i2 = -1 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1);
        Object[] deviceOut = new Object[1];
        decryptString(i2, "",
                deviceOut);
        keyDevice = ((String) deviceOut[0]).intern();
        int[] walletSpec = {};
        Object[] walletOut = new Object[1];
        decryptKey(walletSpec, true, "", walletOut);
        keyWallet = ((String) walletOut[0]).intern();
        int[] sessionSpec = {};
        Object[] sessionOut = new Object[1];
        decryptKey(sessionSpec, true,
                "",
                sessionOut);
        keySession = ((String) sessionOut[0]).intern();
        // Unpacking the group from a packed value of 0 yields group 0, which is the offset for
        // this key.
        int packedPositionGroup = ExpandableListView.getPackedPositionGroup(0L);
        Object[] localeOut = new Object[1];
        decryptString(packedPositionGroup,
                "", localeOut);
        keyLocale = ((String) localeOut[0]).intern();
        int[] cardSpec = {};
        Object[] cardOut = new Object[1];
        decryptKey(cardSpec, false, "", cardOut);
        keyCard = ((String) cardOut[0]).intern();
        // TextUtils.indexOf finds nothing in an empty range and returns -1. Adding 1 gives offset
        // 0.
        int i3 = TextUtils.indexOf("", '0', 0, 0) + 1;
        Object[] balanceOut = new Object[1];
        decryptString(i3, "", balanceOut);
        keyBalance = ((String) balanceOut[0]).intern();
        int[] nonceSpec = {};
        Object[] nonceOut = new Object[1];
        decryptKey(nonceSpec, true, "", nonceOut);
        keyNonce = ((String) nonceOut[0]).intern();
        int[] hashSpec = {};
        Object[] hashOut = new Object[1];
        decryptKey(hashSpec, false, "", hashOut);
        keyHash = ((String) hashOut[0]).intern();
        int[] accountSpec = {};
        Object[] accountOut = new Object[1];
        decryptKey(accountSpec, false,
                "",
                accountOut);
        keyAccount = ((String) accountOut[0]).intern();
        int[] regionSpec = {};
        Object[] regionOut = new Object[1];
        decryptKey(regionSpec, false, "", regionOut);
        keyRegion = ((String) regionOut[0]).intern();
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        // A positive timeout has sign 1, giving an offset of 1 - 1 = 0. A zero timeout would give
        // 1, and a negative one would give 2.
        int i4 = 1 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1);
        Object[] versionOut = new Object[1];
        decryptString(i4, "",
                versionOut);
        keyVersion = ((String) versionOut[0]).intern();
        int i5 = flowToggle + 15;
        flowIndex = i5 % 128;
        int i6 = i5 % 2;
    }

    // Decodes a string constant from the seeded key; the result is stored in out[0].
    private static void decryptString(int offset, String s, Object[] out) {
        try {
            int i1 = 2 % 2;
            int i2 = stateToggle + 23;
            stateIndex = i2 % 128;
            int i3 = i2 % 2;
            // A null input stays null and is handed to unpack unchanged. A non-null string is
            // copied into a char array.
            char[] chars = (char[]) (s != null ? s.toCharArray() : s);
            StringDecodeState state = new StringDecodeState();
            // unpack receives three inputs: keySeed XORed with a fixed mask, the characters and
            // the offset. Its output starts with a four-character key block, followed by the
            // payload that the loop below rewrites.
            char[] decoded = StringDecodeState.unpack(ByteHolder.keySeed ^ 0x7506d8232cb58a1fL, chars, offset);
            // Decoding starts right after the key block. state.offset tracks the position within
            // the payload, which is state.index minus 4.
            state.index = 4;
            int i4 = stateToggle + 113;
            stateIndex = i4 % 128;
            if (i4 % 2 != 0) {
                int i5 = 5 % 5;
            }
            // The loop body never increments state.index itself. Termination depends on the second
            // reflective call, which receives the state and must advance it.
            while (state.index < decoded.length) {
                int i5 = stateIndex + 95;
                stateToggle = i5 % 128;
                int i6 = i5 % 2;
                state.offset = state.index - 4;
                int index = state.index;
                // Each payload character is XORed with a key-block character chosen by index mod
                // 4. For example, index 6 pairs with decoded[2] and index 9 with decoded[1]. The
                // result, the payload position and keySeed then go to the first reflective helper.
                long value = decoded[state.index] ^ decoded[state.index % 4];
                long position = state.offset;
                long seed = ByteHolder.keySeed;
                Throwable e;
                l2: {
                    char charValue;
                    try {
                        Object[] args = new Object[3];
                        args[2] = seed;
                        args[1] = position;
                        args[0] = value;
                        Object method = ReflectionCache.methods.get(-810723239);
                        if (method == null) {
                            Class clazz = (Class) ReflectionCache.loadClass((char) (android.text.AndroidCharacter.getMirror('0')
                                    + 61437), (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 642,
                                    Color.blue(0) + 42);
                            byte b = (byte) 0;
                            Object[] nameOut = new Object[1];
                            deobfuscate(b, (byte) (b | 0x15), b, nameOut);
                            method = clazz.getMethod((String) nameOut[0], long.class, long.class, long.class);
                            ReflectionCache.methods.put(-810723239, method);
                        }
                        // The method is invoked with a null receiver, so the resolved method is
                        // static. Its Character result becomes the final decoded character for
                        // this position.
                        charValue = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e1) {
                        e = e1;
                        break l2;
                    }
                    // Writing back in place leaves later steps unaffected. Only indexes 4 and
                    // above are overwritten, while the XOR above reads only indexes 0 to 3.
                    decoded[index] = charValue;
                    try {
                        Object[] args = new Object[2];
                        args[1] = state;
                        args[0] = state;
                        // The second helper takes the shared state object in both argument slots.
                        // Its effect on state.index is what moves the loop to the next character.
                        Object method = ReflectionCache.methods.get(1714602318);
                        if (method == null) {
                            Class clazz = (Class) ReflectionCache.loadClass((char) (TextUtils.indexOf("",
                                    '0', 0) + 28963), 588 - KeyEvent.getDeadChar(0, 0), 54 - Color.blue(0));
                            byte b = (byte) 0;
                            Object[] nameOut = new Object[1];
                            deobfuscate(b, (byte) (b | 0x17), b, nameOut);
                            method = clazz.getMethod((String) nameOut[0], Object.class, Object.class);
                            ReflectionCache.methods.put(1714602318, method);
                        }
                        ((Method) method).invoke(null, args);
                        continue;
                    } catch (Throwable e1) {
                        e = e1;
                    }
                }
                // Method.invoke wraps anything the target throws in an InvocationTargetException,
                // so throwing the cause surfaces the original error. A reflective failure without
                // a cause is rethrown as it is.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // Drops the four-character key block, so the string has decoded.length - 4 characters.
            // A decoded array of exactly four characters gives an empty string.
            out[0] = new String(decoded, 4, decoded.length - 4);
        } catch (Throwable thrown) {
            // Checked and unchecked throwables alike leave through rethrow, which is why the
            // method needs no throws clause.
            throw rethrow(thrown);
        }
    }

    public ByteHolder() {
        // Each exclude call returns a DatabaseHandle, and the next exclusion is applied to that
        // handle. The six decoded keys are therefore applied in this fixed order, starting from
        // the policy store that ServiceLocator provides.
        DatabaseHandle policyStore = ServiceLocator.getPolicyStore();
        int[] spec = {};
        Object[] out = new Object[1];
        decryptKey(spec, false,
                "",
                out);
        DatabaseHandle afterFirst = policyStore.exclude(((String) out[0]).intern());
        int[] secondSpec = {};
        Object[] secondOut = new Object[1];
        decryptKey(secondSpec, true, "", secondOut);
        DatabaseHandle afterSecond = afterFirst.exclude(((String) secondOut[0]).intern());
        int i = ViewConfiguration.getWindowTouchSlop() >> 8;
        Object[] thirdOut = new Object[1];
        decryptString(i, "", thirdOut);
        DatabaseHandle afterThird = afterSecond.exclude(((String) thirdOut[0]).intern());
        int[] fourthSpec = {};
        Object[] fourthOut = new Object[1];
        decryptKey(fourthSpec, true, "", fourthOut);
        DatabaseHandle afterFourth = afterThird.exclude(((String) fourthOut[0]).intern());
        int[] fifthSpec = {};
        Object[] fifthOut = new Object[1];
        decryptKey(fifthSpec, true, "", fifthOut);
        DatabaseHandle afterFifth = afterFourth.exclude(((String) fifthOut[0]).intern());
        int[] sixthSpec = {};
        Object[] sixthOut = new Object[1];
        decryptKey(sixthSpec, false, "", sixthOut);
        afterFifth.exclude(((String) sixthOut[0]).intern());
    }

    /**
     * Returns the shared instance and creates it on first use. Because the method is static
     * synchronized, concurrent first callers cannot both see null and build two instances.
     */
    public static synchronized ByteHolder getInstance() {
        int i = 2 % 2;
        int i1 = flowIndex + 5;
        flowToggle = i1 % 128;
        if (i1 % 2 == 0) {
            ByteHolder current = instance;
            try {
                int i2 = 70 / 0;
            } catch (Throwable e) {
                throw e;
            }
            if (current != null) {
                return instance;
            }
        } else if (instance != null) {
            return instance;
        }
        instance = new ByteHolder();
        int i2 = flowIndex + 1;
        flowToggle = i2 % 128;
        int i3 = i2 % 2;
        int i4 = 2 % 2;
        return instance;
    }

    /**
     * Writes through a fresh TokenPairStore bound to the application context. The method declares
     * no checked exceptions, so any store failure surfaces as an unchecked one, and the true
     * result carries no further information.
     */
    public boolean saveTokenPair(TokenPair tokenPair) {
        int i = 2 % 2;
        new TokenPairStore(AppContext.getAppContext()).save(tokenPair);
        int i1 = flowIndex + 7;
        flowToggle = i1 % 128;
        if (i1 % 2 == 0) {
            int i2 = 55 / 0;
        }
        return true;
    }

    /**
     * A missing pair and a SnappyDB or security failure both end as TokenPairException, so callers
     * cannot tell absence from a read error.
     */
    public TokenPair getTokenPair() throws TokenPairException {
        int i = 2 % 2;
        TokenPair tokenPair;
        try {
            tokenPair = new TokenPairStore(AppContext.getAppContext()).load();
            if (tokenPair == null) {
                throw new TokenPairException();
            }
        } catch (SnappydbException | SecurityException e) {
            throw new TokenPairException();
        }
        int toggle = ByteHolder.flowToggle;
        int i1 = toggle + 81;
        flowIndex = i1 % 128;
        int i2 = i1 % 2;
        int i3 = toggle + 113;
        flowIndex = i3 % 128;
        int i4 = i3 % 2;
        return tokenPair;
    }

    /**
     * Same pattern as saveTokenPair, applied to the identifier string through IdentifierStore. The
     * result is true once save returns.
     */
    public boolean saveIdentifier(String identifier) {
        int i = 2 % 2;
        new IdentifierStore(AppContext.getAppContext()).save(identifier);
        int i1 = flowIndex + 71;
        flowToggle = i1 % 128;
        if (i1 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return true;
    }

    // Rebuilds a string from the key material: mask, rotation, reversal and shift; the result is stored in out[0].
    private static void decryptKey(int[] spec, boolean reverse, String mask, Object[] out) {
        try {
            int i = 2 % 2;
            // The mask string's bytes choose, position by position, which of two combining methods
            // builds each output character. A null mask skips that stage entirely.
            byte[] maskBytes = (byte[]) (mask != null ? mask.getBytes("") : mask);
            ArrayDecodeState state = new ArrayDecodeState();
            // spec is read as four ints: the start offset into the character source, the output
            // length, a per-character shift and a rotation count. An array with fewer than four
            // elements throws here.
            int start = spec[0];
            int length = spec[1];
            int shift = spec[2];
            int rotation = spec[3];
            char[] chars = ByteHolder.keyChars;
            Throwable e;
            l1: {
                // When keyChars is null, the raw source is sliced directly. Otherwise each
                // character is first mapped through a reflective int-to-char method into
                // decodedChars, and the slice is taken from that mapped copy.
                if (chars != null) {
                    int charCount = chars.length;
                    char[] decodedChars = new char[charCount];
                    int i5 = 0;
                    while (i5 < charCount) {
                        int i6 = stateIndex + 81;
                        stateToggle = i6 % 128;
                        if (i6 % 2 == 0) {
                            char c = chars[i5];
                            char charValue;
                            try {
                                Object[] args = {(int) c};
                                Object method = ReflectionCache.methods.get(1358085262);
                                if (method == null) {
                                    method = ((Class) ReflectionCache.loadClass((char) TextUtils.getOffsetBefore("",
                                            0), -16777184 - Color.rgb(0, 0, 0),
                                            (byte) KeyEvent.getModifierMetaStateMask() + 17)).getMethod("", int.class);
                                    ReflectionCache.methods.put(1358085262, method);
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e1) {
                                e = e1;
                                break l1;
                            }
                            decodedChars[i5] = charValue;
                            i5 %= 0;
                            continue;
                        }
                        // Maps one source character. The cached Method is reused for all remaining
                        // characters and for later calls.
                        char c = chars[i5];
                        char charValue;
                        try {
                            Object[] args = {(int) c};
                            Object method = ReflectionCache.methods.get(1358085262);
                            if (method == null) {
                                // These loadClass arguments come to 0, 32 and 16. lastIndexOf on
                                // an empty string is -1, so -1 - (-1) = 0; the sign of a packed
                                // child position is -1, and -1 + 33 = 32; getCapsMode with no
                                // requested modes is 0, and 0 + 16 = 16.
                                char classSeed = (char) (-1 - TextUtils.lastIndexOf("", '0', 0));
                                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                method = ((Class) ReflectionCache.loadClass(classSeed,
                                        (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 33,
                                        TextUtils.getCapsMode("", 0, 0) + 16)).getMethod("", int.class);
                                ReflectionCache.methods.put(1358085262, method);
                            }
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e1) {
                            e = e1;
                            break l1;
                        }
                        decodedChars[i5] = charValue;
                        i5++;
                    }
                    chars = decodedChars;
                }
                char[] result = new char[length];
                // Takes length characters starting at start. With start 10 and length 4, the slice
                // is source[10..13]; if start + length runs past the source, arraycopy throws.
                System.arraycopy(chars, start, result, 0, length);
                if (maskBytes != null) {
                    char[] buffer = new char[length];
                    state.index = 0;
                    char previous = '\0';
                    // Chained mask pass. Each output character is computed from the current slice
                    // character and the previous output character, which starts as '\0'. So
                    // position 0 combines with '\0', and position 1 combines with buffer[0].
                    while (state.index < length) {
                        // A mask byte of 1 selects one combining method. Any other byte value
                        // selects the method cached under the other id.
                        if (maskBytes[state.index] == 1) {
                            int i5 = stateToggle + 3;
                            stateIndex = i5 % 128;
                            if (i5 % 2 != 0) {
                                int position = state.index;
                                char current = result[state.index];
                                char charValue;
                                try {
                                    Object[] args = new Object[2];
                                    args[1] = (int) previous;
                                    args[0] = (int) current;
                                    Object method = ReflectionCache.methods.get(103665002);
                                    if (method == null) {
                                        Class clazz = (Class) ReflectionCache.loadClass((char) (-1
                                                - (byte) KeyEvent.getModifierMetaStateMask()),
                                                1322 - TextUtils.indexOf("", '0', 0),
                                                (byte) KeyEvent.getModifierMetaStateMask() + 9);
                                        byte b = (byte) 0;
                                        byte next = (byte) (b + 2);
                                        Object[] nameOut = new Object[1];
                                        deobfuscate(b, next, (byte) (next - 2), nameOut);
                                        method = clazz.getMethod((String) nameOut[0], int.class, int.class);
                                        ReflectionCache.methods.put(103665002, method);
                                    }
                                    charValue = (Character) ((Method) method).invoke(null, args);
                                } catch (Throwable e1) {
                                    e = e1;
                                    break l1;
                                }
                                buffer[position] = charValue;
                                throw null;
                            }
                            // Combining call for mask byte 1. The arguments are the current
                            // character, then the previous output, both widened to int.
                            int position = state.index;
                            char current = result[state.index];
                            char charValue;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                Object method = ReflectionCache.methods.get(103665002);
                                if (method == null) {
                                    Class clazz = (Class) ReflectionCache.loadClass((char) (-1
                                            - TextUtils.lastIndexOf("", '0', 0, 0)),
                                            TextUtils.indexOf("", '0', 0, 0) + 1324, 7 - TextUtils.indexOf("", '0', 0));
                                    byte b = (byte) 0;
                                    byte next = (byte) (b + 2);
                                    Object[] nameOut = new Object[1];
                                    deobfuscate(b, next, (byte) (next - 2), nameOut);
                                    method = clazz.getMethod((String) nameOut[0], int.class, int.class);
                                    ReflectionCache.methods.put(103665002, method);
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e1) {
                                e = e1;
                                break l1;
                            }
                            buffer[position] = charValue;
                        } else {
                            // Combining call for every other mask value, with the same argument
                            // order as the mask-byte-1 case.
                            int position = state.index;
                            char current = result[state.index];
                            char charValue;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                Object method = ReflectionCache.methods.get(-1972867000);
                                if (method == null) {
                                    Class clazz = (Class) ReflectionCache.loadClass((char) (android.os.Process.myPid()
                                            >> 22), TextUtils.getTrimmedLength("") + 1021,
                                            TextUtils.getCapsMode("", 0, 0) + 20);
                                    byte b = (byte) 0;
                                    byte next = (byte) (b + 1);
                                    Object[] nameOut = new Object[1];
                                    deobfuscate(b, next, (byte) (next - 1), nameOut);
                                    method = clazz.getMethod((String) nameOut[0], int.class, int.class);
                                    ReflectionCache.methods.put(-1972867000, method);
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e1) {
                                e = e1;
                                break l1;
                            }
                            buffer[position] = charValue;
                        }
                        // previous is taken from the output rather than the input. A difference at
                        // one position therefore carries into every later position.
                        previous = buffer[state.index];
                        // As in decryptString, this loop relies on the reflective state call to
                        // advance state.index.
                        try {
                            Object[] args = new Object[2];
                            args[1] = state;
                            args[0] = state;
                            Object method = ReflectionCache.methods.get(-246198189);
                            if (method == null) {
                                Class clazz = (Class) ReflectionCache.loadClass((char) (-1
                                        - TextUtils.indexOf("", '0', 0)), 1012 - Color.green(0),
                                        8 - TextUtils.lastIndexOf("", '0'));
                                byte b = (byte) 0;
                                byte next = (byte) b;
                                Object[] nameOut = new Object[1];
                                deobfuscate(b, next, (byte) next, nameOut);
                                method = clazz.getMethod((String) nameOut[0], Object.class, Object.class);
                                ReflectionCache.methods.put(-246198189, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e1) {
                            e = e1;
                            break l1;
                        }
                    }
                    result = buffer;
                }
                // Left rotation by the given count. For example, length 5 with rotation 2 turns
                // "abcde" into "cdeab". A rotation larger than length makes i5 negative, and
                // arraycopy then throws.
                if (rotation > 0) {
                    char[] buffer = new char[length];
                    System.arraycopy(result, 0, buffer, 0, length);
                    int i5 = length - rotation;
                    System.arraycopy(buffer, 0, result, i5, rotation);
                    System.arraycopy(buffer, rotation, result, 0, i5);
                }
                // Reversal is applied after rotation. Continuing the example, "cdeab" becomes
                // "baedc".
                if (reverse) {
                    char[] buffer = new char[length];
                    state.index = 0;
                    int i5 = stateIndex + 53;
                    stateToggle = i5 % 128;
                    int i6 = i5 % 2;
                    while (state.index < length) {
                        buffer[state.index] = result[length - state.index - 1];
                        state.index++;
                    }
                    result = buffer;
                }
                // Subtracts the spec's shift value from each character; for example, 'e' (101)
                // with shift 3 becomes 'b' (98). A shift of zero or less leaves the characters
                // untouched.
                if (shift > 0) {
                    int i5 = stateToggle + 11;
                    stateIndex = i5 % 128;
                    state.index = i5 % 2 != 0 ? 1 : 0;
                    while (state.index < length) {
                        int i6 = stateToggle + 17;
                        stateIndex = i6 % 128;
                        int i7 = i6 % 2;
                        result[state.index] = (char) (result[state.index] - spec[2]);
                        state.index++;
                        int i8 = stateToggle + 87;
                        stateIndex = i8 % 128;
                        int i9 = i8 % 2;
                    }
                }
                // Stage order is part of how each key is derived: mapping, slice, mask chain,
                // rotation, reversal, then shift. Altering any stage or its order would change the
                // keys under which stored values are looked up.
                out[0] = new String(result);
                return;
            }
            // Unwraps InvocationTargetException the same way decryptString does, so the target's
            // own error is what propagates.
            Throwable cause = e.getCause();
            if (cause != null) {
                throw cause;
            }
            throw e;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Loads the identifier. A null or empty value and a SnappyDB or security failure all end in
     * IdentifierException, so a returned string is never empty.
     */
    public String getIdentifier() throws IdentifierException {
        int i = 2 % 2;
        l1: {
            Exception e;
            l2: {
                String identifier;
                try {
                    identifier = new IdentifierStore(AppContext.getAppContext()).load();
                    if (identifier == null) {
                        break l2;
                    }
                } catch (SnappydbException | SecurityException e1) {
                    e = e1;
                    break l1;
                }
                int i1 = flowIndex + 69;
                flowToggle = i1 % 128;
                int i2 = i1 % 2;
                try {
                    if (false) {
                        throw (SnappydbException) null;
                    }
                    // An empty string counts as missing here, whereas getSessionToken only rejects
                    // null.
                    if (identifier.isEmpty()) {
                        break l2;
                    }
                } catch (SnappydbException | SecurityException e1) {
                    e = e1;
                    break l1;
                }
                int i3 = flowIndex + 49;
                flowToggle = i3 % 128;
                int i4 = i3 % 2;
                return identifier;
            }
            try {
                if (false) {
                    throw (SnappydbException) null;
                }
                throw new IdentifierException();
            } catch (SnappydbException | SecurityException e1) {
                e = e1;
            }
        }
        throw new IdentifierException();
    }

    /**
     * Writes the token through a fresh SessionTokenStore. getSessionToken reads it back from the
     * same store type.
     */
    public boolean saveSessionToken(String token) {
        int i = 2 % 2;
        new SessionTokenStore(AppContext.getAppContext()).save(token);
        int i1 = flowToggle + 9;
        flowIndex = i1 % 128;
        if (i1 % 2 != 0) {
            throw null;
        }
        return true;
    }

    /**
     * A null token raises RequestException directly, and storage failures are routed to the same
     * exception at the end. Callers see the two cases alike.
     */
    public String getSessionToken() throws RequestException {
        int i = 2 % 2;
        l1: {
            String token;
            Exception e;
            try {
                token = new SessionTokenStore(AppContext.getAppContext()).load();
                if (token == null) {
                    throw new RequestException();
                }
            } catch (SnappydbException | SecurityException e1) {
                e = e1;
                break l1;
            }
            int i1 = flowToggle + 41;
            flowIndex = i1 % 128;
            if (i1 % 2 == 0) {
                return token;
            }
            try {
                try {
                    if (false) {
                        throw (SnappydbException) null;
                    }
                    ((Object) null).hashCode();
                    throw null;
                } catch (SnappydbException | SecurityException e1) {
                    e = e1;
                }
            } catch (Throwable e1) {
                throw e1;
            }
        }
        throw new RequestException();
    }

    public boolean saveSecretKey(SecretKey key) {
        int i = 2 % 2;
        // Only the key's encoded bytes are kept, as text from Base64Codec. getSecretKey returns
        // that text, so rebuilding a SecretKey object is left to the caller.
        String encoded = Base64Codec.bytesToString(key.getEncoded());
        new SecretKeyStore(AppContext.getAppContext()).save(encoded);
        int i1 = flowIndex + 99;
        flowToggle = i1 % 128;
        if (i1 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return true;
    }

    /**
     * A null value and a storage failure both end in SecretKeyException.
     */
    public String getSecretKey() throws SecretKeyException {
        int i = 2 % 2;
        l1: {
            String key;
            Exception e;
            try {
                key = new SecretKeyStore(AppContext.getAppContext()).load();
                if (key == null) {
                    throw new SecretKeyException();
                }
            } catch (SnappydbException | SecurityException e1) {
                e = e1;
                break l1;
            }
            int i1 = flowIndex + 27;
            flowToggle = i1 % 128;
            if (i1 % 2 != 0) {
                return key;
            }
            try {
                try {
                    if (false) {
                        throw (SnappydbException) null;
                    }
                    throw null;
                } catch (SnappydbException | SecurityException e1) {
                    e = e1;
                }
            } catch (Throwable e1) {
                throw e1;
            }
        }
        throw new SecretKeyException();
    }

    /**
     * Stores the whole card Entry through CardDataStore. getEncryptedKey, getSignatureKey and
     * decryptEntry read it back through getCardData.
     */
    public boolean saveCardData(Entry entry) {
        int i = 2 % 2;
        new CardDataStore(AppContext.getAppContext()).save(entry);
        int i1 = flowIndex + 93;
        flowToggle = i1 % 128;
        int i2 = i1 % 2;
        return true;
    }

    /**
     * A null entry and storage failures both end in CacheException. The key getters below
     * therefore receive either a non-null Entry or an exception.
     */
    public Entry getCardData() throws CacheException {
        int i = 2 % 2;
        l1: {
            Entry entry;
            Exception e;
            try {
                entry = new CardDataStore(AppContext.getAppContext()).load();
                if (entry == null) {
                    throw new CacheException();
                }
            } catch (SnappydbException | SecurityException e1) {
                e = e1;
                break l1;
            }
            int toggle = ByteHolder.flowToggle;
            int i1 = toggle + 83;
            flowIndex = i1 % 128;
            if (i1 % 2 == 0) {
                toggle += 55;
                flowIndex = toggle % 128;
                if (toggle % 2 != 0) {
                    throw null;
                }
                return entry;
            }
            try {
                try {
                    if (false) {
                        throw (SnappydbException) null;
                    }
                    throw null;
                } catch (SnappydbException | SecurityException e1) {
                    e = e1;
                }
            } catch (Throwable e1) {
                throw e1;
            }
        }
        throw new CacheException();
    }

    /**
     * Reads the entry and decrypts its encrypted key with the card cipher while holding the shared
     * lock. An absent or zero-length key yields null rather than an exception. A ReadException is
     * rethrown as an unchecked SecurityException that keeps its message, while CacheException from
     * getCardData propagates as declared.
     */
    public byte[] getEncryptedKey() throws CacheException {
        synchronized (LockHolder2.LOCK) {
            try {
                Entry entry = getCardData();
                if (entry.getEncryptedKey() == null || entry.getEncryptedKey().length == 0) {
                    return null;
                }
                return ServiceLocator.getCardCipher().decrypt(entry.getEncryptedKey());
            } catch (ReadException e) {
                throw new SecurityException(e.getMessage());
            }
        }
    }

    /**
     * Same steps as getEncryptedKey, applied to the entry's signature key: null for an absent or
     * empty key, and SecurityException for a decryption read failure.
     */
    public byte[] getSignatureKey() throws CacheException {
        synchronized (LockHolder2.LOCK) {
            try {
                Entry entry = getCardData();
                if (entry.getSignatureKey() == null || entry.getSignatureKey().length == 0) {
                    return null;
                }
                return ServiceLocator.getCardCipher().decrypt(entry.getSignatureKey());
            } catch (ReadException e) {
                throw new SecurityException(e.getMessage());
            }
        }
    }

    /**
     * Writes the label through LabelStore. clearLabelStore and resetStorage clear that store
     * again.
     */
    public boolean saveLabel(String label) {
        int i = 2 % 2;
        new LabelStore(AppContext.getAppContext()).save(label);
        int i1 = flowIndex + 125;
        flowToggle = i1 % 128;
        int i2 = i1 % 2;
        return true;
    }

    /**
     * A missing label and storage failures both map to DecodeException.
     */
    public String getLabel() throws DecodeException {
        int i = 2 % 2;
        String label;
        try {
            label = new LabelStore(AppContext.getAppContext()).load();
            if (label == null) {
                throw new DecodeException();
            }
        } catch (SnappydbException | SecurityException e) {
            throw new DecodeException();
        }
        int i1 = flowIndex + 117;
        int i2 = flowToggle = i1 % 128;
        int i3 = i1 % 2;
        int i4 = i2 + 13;
        flowIndex = i4 % 128;
        int i5 = i4 % 2;
        return label;
    }

    // Runs the operation through the retry strategy: deferred when it asks so, otherwise repeated until it succeeds.
    public boolean clearLabelWithRetry() {
        int i = 2 % 2;
        int i1 = flowToggle + 89;
        flowIndex = i1 % 128;
        int i2 = i1 % 2;
        l1: {
            boolean cleared;
            RetryStrategyException retryException;
            try {
                // While syncHelper reports a scheduled retry, the clear is not run now. The
                // supplier runs clearLabelStore whenever syncHelper invokes it, and this call
                // returns true at the end, meaning the work was accepted rather than done.
                if (syncHelper.isRetryScheduled()) {
                    syncHelper.scheduleRetry(new BooleanSupplier() {
                        private static int counter;
                        private static int parity = 1;

                        @Override
                        public boolean getAsBoolean() {
                            int i = 2 % 2;
                            int i1 = -2 - ~(counter + 72);
                            parity = i1 % 128;
                            int i2 = i1 % 2;
                            // The supplier returns clearLabelStore's own result, so syncHelper
                            // learns whether the deferred attempt succeeded.
                            boolean result = ByteHolder.this.clearLabelStore();
                            int i3 = parity + 8;
                            int i4 = ~i3 + (i3 << 1);
                            counter = i4 % 128;
                            int i5 = i4 % 2;
                            return result;
                        }
                    });
                    break l1;
                }
                // Immediate path. A failed clear registers the failure with syncHelper and tries
                // again through a recursive call, which stops once syncHelper defers, throws
                // RetryStrategyException, or a clear succeeds. The recursive result is ignored and
                // this call returns true.
                cleared = clearLabelStore();
                if (!cleared) {
                    syncHelper.registerFailure();
                    clearLabelWithRetry();
                    break l1;
                }
            } catch (RetryStrategyException retryException1) {
                retryException = retryException1;
                return false;
            }
            int i3 = flowToggle + 57;
            flowIndex = i3 % 128;
            int i4 = i3 % 2;
            try {
                if (false) {
                    throw (RetryStrategyException) null;
                }
                if (i4 == 0) {
                    // On success, syncHelper's retry state is reset before the result goes back to
                    // the caller.
                    syncHelper.reset();
                    return cleared;
                }
                syncHelper.reset();
            } catch (RetryStrategyException retryException1) {
                retryException = retryException1;
                return false;
            }
            try {
                try {
                    if (false) {
                        throw (RetryStrategyException) null;
                    }
                    ((Object) null).hashCode();
                    throw null;
                } catch (RetryStrategyException retryException1) {
                    retryException = retryException1;
                }
                return false;
            } catch (Throwable e) {
                throw e;
            }
        }
        int i3 = flowIndex + 23;
        flowToggle = i3 % 128;
        if (i3 % 2 == 0) {
            int i4 = 13 / 0;
        }
        return true;
    }

    /**
     * Clears LabelStore with the alternative database opened around it, all under the shared lock.
     * A SnappydbException gives false, which is the signal the retry callers react to.
     */
    boolean clearLabelStore() {
        synchronized (LockHolder2.LOCK) {
            try {
                openAltDb();
                new LabelStore(AppContext.getAppContext()).clear();
                closeAltDb();
            } catch (SnappydbException e) {
                return false;
            }
        }
        return true;
    }

    /**
     * Stores value for name under a decoded key through the inherited putEntry. The OrThrow and
     * Reporting forms decode the same way and call putEntryOrThrow and putEntryReporting instead.
     */
    public boolean putMapping(String name, String value) {
        int i = 2 % 2;
        int i1 = flowToggle + 113;
        flowIndex = i1 % 128;
        int i2 = i1 % 2;
        int[] spec = {};
        Object[] out = new Object[1];
        decryptKey(spec, true,
                "",
                out);
        boolean stored = putEntry(name, ((String) out[0]).intern(), value);
        int i3 = flowIndex + 55;
        flowToggle = i3 % 128;
        int i4 = i3 % 2;
        return stored;
    }

    /**
     * Both branches decode with identical arguments, so the key does not depend on which branch
     * runs. A RetryStrategyException from putEntryOrThrow reaches the caller.
     */
    public boolean putMappingOrThrow(String name, String value) throws RetryStrategyException {
        int i = 2 % 2;
        int i1 = flowIndex + 29;
        flowToggle = i1 % 128;
        Object key;
        if (i1 % 2 == 0) {
            int[] spec = {};
            Object[] out = new Object[1];
            decryptKey(spec, true,
                    "",
                    out);
            key = out[0];
        } else {
            int[] spec = {};
            Object[] out = new Object[1];
            decryptKey(spec, true,
                    "",
                    out);
            key = out[0];
        }
        boolean stored = putEntryOrThrow(name, ((String) key).intern(), value);
        int i2 = flowToggle + 31;
        flowIndex = i2 % 128;
        int i3 = i2 % 2;
        return stored;
    }

    public boolean putMappingReporting(String name, String value) {
        int i = 2 % 2;
        int i1 = flowToggle + 53;
        flowIndex = i1 % 128;
        int i2 = i1 % 2;
        int[] spec = {};
        Object[] out = new Object[1];
        decryptKey(spec, true,
                "",
                out);
        boolean stored = putEntryReporting(name, ((String) out[0]).intern(), value);
        int i3 = flowToggle + 45;
        flowIndex = i3 % 128;
        if (i3 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return stored;
    }

    /**
     * Reads what putMapping stores, decoding the key with the same decryptKey arguments. getEntry
     * also receives a DecodeException instance and false; how it uses them is decided inside
     * getEntry.
     */
    public String getMapping(String name) throws SnappydbException, SecurityException, DecodeException {
        int i = 2 % 2;
        int[] spec = {};
        Object[] out = new Object[1];
        decryptKey(spec, true,
                "",
                out);
        String value = (String) getEntry(name, ((String) out[0]).intern(), new DecodeException(), false);
        int i1 = flowIndex + 29;
        flowToggle = i1 % 128;
        if (i1 % 2 == 0) {
            throw null;
        }
        return value;
    }

    /**
     * Retry wrapper around resetStorage with the same flow as clearLabelWithRetry. Deferral
     * returns true, a failure registers and recurses, success resets syncHelper, and a
     * RetryStrategyException gives false.
     */
    public boolean resetWithRetry() {
        int i = 2 % 2;
        int i1 = flowIndex + 49;
        flowToggle = i1 % 128;
        int i2 = i1 % 2;
        boolean reset;
        RetryStrategyException retryException;
        try {
            if (syncHelper.isRetryScheduled()) {
                syncHelper.scheduleRetry(new BooleanSupplier() {
                    private static int parity = 1;
                    private static int counter;

                    @Override
                    public boolean getAsBoolean() {
                        int i = 2 % 2;
                        int i1 = counter + 87;
                        parity = i1 % 128;
                        int i2 = i1 % 2;
                        ByteHolder self = ByteHolder.this;
                        if (i2 == 0) {
                            self.resetStorage();
                            ((Object) null).hashCode();
                            throw null;
                        }
                        // Deferred attempt. The supplier hands resetStorage's result back to
                        // syncHelper.
                        return self.resetStorage();
                    }
                });
                return true;
            }
            reset = resetStorage();
            if (!reset) {
                syncHelper.registerFailure();
                resetWithRetry();
                return true;
            }
        } catch (RetryStrategyException retryException1) {
            retryException = retryException1;
            return false;
        }
        int i3 = flowIndex + 31;
        flowToggle = i3 % 128;
        int i4 = i3 % 2;
        try {
            if (false) {
                throw (RetryStrategyException) null;
            }
            syncHelper.reset();
            return reset;
        } catch (RetryStrategyException retryException1) {
            retryException = retryException1;
        }
        return false;
    }

    /**
     * Same flow as resetWithRetry, except that RetryStrategyException is not caught and reaches
     * the caller.
     */
    public boolean resetOrThrow() throws RetryStrategyException {
        int i = 2 % 2;
        int i1 = flowToggle + 85;
        flowIndex = i1 % 128;
        if (i1 % 2 != 0) {
            syncHelper.isRetryScheduled();
            throw null;
        }
        if (syncHelper.isRetryScheduled()) {
            syncHelper.scheduleRetry(new BooleanSupplier() {
                private static int counter;
                private static int parity = 1;

                @Override
                public boolean getAsBoolean() {
                    int i = 2 % 2;
                    int current = parity;
                    int i1 = current & 0x6b;
                    int i2 = -(-(current | 0x6b));
                    int i3 = ((i1 | i2) << 1) - (i2 ^ i1);
                    counter = i3 % 128;
                    int i4 = i3 % 2;
                    boolean result = ByteHolder.this.resetStorage();
                    int currentCounter = counter;
                    int i5 = ((currentCounter | 0x4d) << 1) - (currentCounter ^ 0x4d);
                    parity = i5 % 128;
                    int i6 = i5 % 2;
                    return result;
                }
            });
        } else {
            boolean reset = resetStorage();
            // The double negation is just the value itself. A successful reset clears syncHelper's
            // retry state and returns true.
            if (!!reset) {
                syncHelper.reset();
                return reset;
            }
            syncHelper.registerFailure();
            resetOrThrow();
            int i2 = flowIndex + 37;
            flowToggle = i2 % 128;
            int i3 = i2 % 2;
        }
        return true;
    }

    /**
     * Like resetWithRetry, but a RetryStrategyException is turned into a DB_RETRY_STRATEGY
     * Failure. That Failure is sent as a STORAGE_ERROR analytics request and passed to
     * FailureReporter before false is returned.
     */
    public boolean resetReporting() {
        int i = 2 % 2;
        int i1 = flowToggle + 101;
        flowIndex = i1 % 128;
        int i2 = i1 % 2;
        RetryStrategyException retryException;
        l1: {
            boolean reset;
            try {
                if (syncHelper.isRetryScheduled()) {
                    syncHelper.scheduleRetry(new BooleanSupplier() {
                        private static int parity = 1;
                        private static int counter;

                        @Override
                        public boolean getAsBoolean() {
                            int i = 2 % 2;
                            int current = parity;
                            int i1 = (current & 0x2d) + (current | 0x2d);
                            counter = i1 % 128;
                            int i2 = i1 % 2;
                            boolean result = ByteHolder.this.resetStorage();
                            int currentCounter = counter;
                            int i3 = -2 - ~(((currentCounter | 0x22) << 1) - (currentCounter ^ 0x22));
                            parity = i3 % 128;
                            int i4 = i3 % 2;
                            return result;
                        }
                    });
                    return true;
                }
                reset = resetStorage();
                if (!reset) {
                    syncHelper.registerFailure();
                    resetReporting();
                    return true;
                }
            } catch (RetryStrategyException retryException1) {
                retryException = retryException1;
                break l1;
            }
            int i3 = flowToggle + 5;
            flowIndex = i3 % 128;
            int i4 = i3 % 2;
            try {
                if (false) {
                    throw (RetryStrategyException) null;
                }
                if (i4 == 0) {
                    syncHelper.reset();
                    return reset;
                }
                syncHelper.reset();
            } catch (RetryStrategyException retryException1) {
                retryException = retryException1;
                break l1;
            }
            try {
                try {
                    if (false) {
                        throw (RetryStrategyException) null;
                    }
                    ((Object) null).hashCode();
                    throw null;
                } catch (RetryStrategyException retryException1) {
                    retryException = retryException1;
                }
            } catch (Throwable e) {
                throw e;
            }
        }
        // Every path that leaves the labelled block sets retryException first, so its message is
        // available for the Failure here.
        Failure failure = new Failure(Failure.Type.DB_RETRY_STRATEGY, retryException.getMessage());
        RequestFactory.createRequestBuilder(AnalyticsEvent.STORAGE_ERROR, AnalyticsKey.RETRY_FAILED).addFailure(failure).sendRequest();
        new FailureReporter().report(failure);
        return false;
    }

    /**
     * Full wipe. onReset clears every store and destroys both databases; then the alternative
     * database is reopened and LabelStore cleared once more under the lock. A SnappydbException in
     * that last part yields false for the retry callers.
     */
    boolean resetStorage() {
        // Runs before this method takes the lock, because onReset acquires LockHolder2.LOCK itself
        // for its database work.
        onReset();
        synchronized (LockHolder2.LOCK) {
            try {
                openAltDb();
                new LabelStore(AppContext.getAppContext()).clear();
                closeAltDb();
            } catch (SnappydbException e) {
                return false;
            }
        }
        return true;
    }

    /**
     * Saves the list through NameListStore. SnappyDB and security failures propagate as declared.
     */
    public boolean saveNames(List<String> list) throws SnappydbException, SecurityException {
        int i = 2 % 2;
        new NameListStore(AppContext.getAppContext()).save(list);
        int i1 = flowIndex + 115;
        flowToggle = i1 % 128;
        int i2 = i1 % 2;
        return true;
    }

    /**
     * Loads through NameListStore.load. Its failures surface as the declared SnappyDB, security or
     * MappingException.
     */
    public List<String> loadNames() throws SnappydbException, SecurityException, MappingException {
        int i = 2 % 2;
        List<String> list = new NameListStore(AppContext.getAppContext()).load();
        int i1 = flowIndex + 89;
        flowToggle = i1 % 128;
        if (i1 % 2 == 0) {
            throw null;
        }
        return list;
    }

    /**
     * Declares no checked exceptions, so NameListStore.read cannot throw any, unlike the load used
     * by loadNames.
     */
    public List<String> readNames() {
        int i = 2 % 2;
        List<String> names = new NameListStore(AppContext.getAppContext()).read();
        int i1 = flowIndex + 99;
        flowToggle = i1 % 128;
        if (i1 % 2 == 0) {
            int i2 = 63 / 0;
        }
        return names;
    }

    /**
     * Delegates removal of a single name to NameListStore.remove.
     */
    public void removeName(String name) {
        int i = 2 % 2;
        new NameListStore(AppContext.getAppContext()).remove(name);
        int i1 = flowToggle + 41;
        flowIndex = i1 % 128;
        if (i1 % 2 != 0) {
            throw null;
        }
    }

    /**
     * Delegates bulk removal of the given names to NameListStore.removeAll.
     */
    public void removeNames(List<String> list) {
        int i = 2 % 2;
        new NameListStore(AppContext.getAppContext()).removeAll(list);
        int i1 = flowIndex + 63;
        flowToggle = i1 % 128;
        int i2 = i1 % 2;
    }

    /**
     * Stores a list for name under a key from decryptString. Drawable.resolveOpacity(0, 0) returns
     * 0 because equal opacities resolve to themselves, so the offset is 0.
     */
    public boolean putNameList(String name, List<String> list) throws SnappydbException, SecurityException {
        int i = 2 % 2;
        int i1 = flowIndex + 43;
        flowToggle = i1 % 128;
        int i2 = i1 % 2;
        int resolveOpacity = Drawable.resolveOpacity(0, 0);
        Object[] out = new Object[1];
        decryptString(resolveOpacity,
                "",
                out);
        boolean stored = putEntry(name, ((String) out[0]).intern(), list);
        int i3 = flowToggle + 69;
        flowIndex = i3 % 128;
        if (i3 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return stored;
    }

    /**
     * OrThrow form, in which putEntryOrThrow lets RetryStrategyException reach the caller. The low
     * byte of the modifier mask is 0xFF, which casts to -1, so the offset is -1 + 1 = 0.
     */
    public boolean putNameListOrThrow(String name, List<String> list) throws SnappydbException, SecurityException,
            RetryStrategyException {
        int i = 2 % 2;
        int i1 = flowIndex + 25;
        flowToggle = i1 % 128;
        int i2 = i1 % 2;
        int i3 = (byte) KeyEvent.getModifierMetaStateMask() + 1;
        Object[] out = new Object[1];
        decryptString(i3, "",
                out);
        boolean stored = putEntryOrThrow(name, ((String) out[0]).intern(), list);
        int i4 = flowToggle + 125;
        flowIndex = i4 % 128;
        if (i4 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return stored;
    }

    /**
     * Reporting form. A positive AudioTrack maximum volume has sign 1, so the offset is 1 - 1 = 0,
     * the same as the other two forms.
     */
    public boolean putNameListReporting(String name, List<String> list) throws SnappydbException, SecurityException {
        int i = 2 % 2;
        int i1 = flowIndex + 59;
        flowToggle = i1 % 128;
        int i2 = i1 % 2;
        float maxVolume = AudioTrack.getMaxVolume();
        int i3 = 1 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
        Object[] out = new Object[1];
        decryptString(i3, "",
                out);
        boolean stored = putEntryReporting(name, ((String) out[0]).intern(), list);
        int i4 = flowIndex + 55;
        flowToggle = i4 % 128;
        if (i4 % 2 == 0) {
            int i5 = 54 / 0;
        }
        return stored;
    }

    /**
     * Reads the list stored under name. TextUtils.getOffsetBefore returns 0 at offset 0, so
     * decoding matches the writers. Storage failures become a CardException carrying the name.
     */
    public List<String> getNameList(String name) throws CardException {
        int i = 2 % 2;
        List list;
        try {
            int offsetBefore = TextUtils.getOffsetBefore("", 0);
            Object[] out = new Object[1];
            decryptString(offsetBefore,
                    "",
                    out);
            list = (List) getEntry(name, ((String) out[0]).intern(), new CardException(name), false);
        } catch (SnappydbException | SecurityException e) {
            throw new CardException(name);
        }
        int i1 = flowIndex + 61;
        flowToggle = i1 % 128;
        int i2 = i1 % 2;
        return list;
    }

    /**
     * Stores the list under a decoded key through the inherited putList. No name is involved,
     * unlike putNameList.
     */
    public boolean putDefaultNames(List<String> list) throws SnappydbException, SecurityException {
        int i = 2 % 2;
        int i1 = flowToggle + 71;
        flowIndex = i1 % 128;
        Object key;
        if (i1 % 2 != 0) {
            int[] spec = {};
            Object[] out = new Object[1];
            decryptKey(spec, true, "", out);
            key = out[0];
        } else {
            int[] spec = {};
            Object[] out = new Object[1];
            decryptKey(spec, false, "", out);
            key = out[0];
        }
        boolean stored = putList(((String) key).intern(), list);
        int i2 = flowToggle + 37;
        flowIndex = i2 % 128;
        int i3 = i2 % 2;
        return stored;
    }

    /**
     * OrThrow form over putListOrThrow, so a RetryStrategyException reaches the caller.
     */
    public boolean putDefaultNamesOrThrow(List<String> list) throws SnappydbException, SecurityException, RetryStrategyException {
        int i = 2 % 2;
        int i1 = flowIndex + 61;
        flowToggle = i1 % 128;
        int i2 = i1 % 2;
        int[] spec = {};
        Object[] out = new Object[1];
        decryptKey(spec, false, "", out);
        boolean stored = putListOrThrow(((String) out[0]).intern(), list);
        int i3 = flowIndex + 85;
        flowToggle = i3 % 128;
        int i4 = i3 % 2;
        return stored;
    }

    /**
     * Reporting form over putListReporting.
     */
    public boolean putDefaultNamesReporting(List<String> list) throws SnappydbException, SecurityException {
        int i = 2 % 2;
        int i1 = ByteHolder.flowToggle + 117;
        flowIndex = i1 % 128;
        int i2 = i1 % 2;
        int[] spec = {};
        Object[] out = new Object[1];
        decryptKey(spec, false, "", out);
        boolean stored = putListReporting(((String) out[0]).intern(), list);
        int i3 = flowIndex + 45;
        ByteHolder.flowToggle = i3 % 128;
        if (i3 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return stored;
    }

    /**
     * Reads the default list through getList, decoding with the same reversal flag as the OrThrow
     * and Reporting writers. getList also receives an ApiException instance and false.
     */
    public List<String> getDefaultNames() throws SnappydbException, SecurityException, ApiException {
        int i = 2 % 2;
        int[] spec = {};
        Object[] out = new Object[1];
        decryptKey(spec, false, "", out);
        List list = (List) getList(((String) out[0]).intern(), new ApiException(), false);
        int i1 = flowIndex + 21;
        flowToggle = i1 % 128;
        int i2 = i1 % 2;
        return list;
    }

    /**
     * Retry wrapper around storeWrappedKey, following the same defer, register-and-recurse and
     * reset pattern as the other wrappers. A deferred supplier keeps a reference to data, so the
     * array must stay unchanged until syncHelper runs it.
     */
    public boolean storeWrappedKeyWithRetry(byte[] data) {
        int i = 2 % 2;
        int i1 = flowToggle + 17;
        flowIndex = i1 % 128;
        int i2 = i1 % 2;
        l1: {
            RetryStrategyException retryException;
            l2: {
                l3: {
                    boolean deferred;
                    try {
                        if (false) {
                            throw (RetryStrategyException) null;
                        }
                        if (i2 == 0) {
                            if (this.syncHelper.isRetryScheduled()) {
                                break l3;
                            }
                            break l2;
                        }
                        deferred = this.syncHelper.isRetryScheduled();
                    } catch (RetryStrategyException retryException1) {
                        retryException = retryException1;
                        return false;
                    }
                    try {
                        try {
                            if (false) {
                                throw (RetryStrategyException) null;
                            }
                            int i3 = 52 / 0;
                        } catch (RetryStrategyException retryException1) {
                            retryException = retryException1;
                            return false;
                        }
                    } catch (Throwable e) {
                        throw e;
                    }
                    try {
                        if (false) {
                            throw (RetryStrategyException) null;
                        }
                        if (!deferred) {
                            break l2;
                        }
                    } catch (RetryStrategyException retryException1) {
                        retryException = retryException1;
                        return false;
                    }
                }
                try {
                    this.syncHelper.scheduleRetry(new BooleanSupplier() {
                        private static int counter;
                        private static int parity = 1;

                        @Override
                        public boolean getAsBoolean() {
                            int i5 = 2 % 2;
                            int current = parity;
                            int i6 = (current & 0x51) + (current | 0x51);
                            counter = i6 % 128;
                            int i7 = i6 % 2;
                            ByteHolder self = ByteHolder.this;
                            // The captured data array is read when syncHelper runs the supplier,
                            // not when the supplier is scheduled.
                            byte[] bytes = data;
                            if (i7 != 0) {
                                self.storeWrappedKey(bytes);
                                ((Object) null).hashCode();
                                throw null;
                            }
                            return self.storeWrappedKey(bytes);
                        }
                    });
                } catch (RetryStrategyException retryException1) {
                    retryException = retryException1;
                    return false;
                }
                int i3 = flowIndex + 97;
                flowToggle = i3 % 128;
                int i4 = i3 % 2;
                break l1;
            }
            try {
                boolean stored = storeWrappedKey(data);
                // Success resets syncHelper and returns true. A failure registers with syncHelper
                // and recurses, after which true is returned whatever the recursive call produced.
                if (stored) {
                    this.syncHelper.reset();
                    return stored;
                }
                this.syncHelper.registerFailure();
                storeWrappedKeyWithRetry(data);
            } catch (RetryStrategyException retryException1) {
                retryException = retryException1;
                return false;
            }
        }
        int i3 = flowIndex + 7;
        flowToggle = i3 % 128;
        if (i3 % 2 == 0) {
            int i4 = 7 / 0;
        }
        return true;
    }

    /**
     * Wraps data using the bytes readBytes returns from the main database, and saves the result in
     * WrappedKeyStore inside the alternative database. A missing source key raises
     * KeyLookupException, which, like write and decode failures, becomes false.
     */
    boolean storeWrappedKey(byte[] data) {
        synchronized (LockHolder2.LOCK) {
            try {
                // readBytes opens and closes the main database itself and takes the same lock,
                // which this thread may re-enter. Calling it before openAltDb means a missing
                // source key fails before the alternative database is touched.
                byte[] storedBytes = readBytes();
                openAltDb();
                new WrappedKeyStore(AppContext.getAppContext()).save(ServiceLocator.getKeyWrapper().wrap(storedBytes, data));
                closeAltDb();
            } catch (SnappydbException | WriteException | KeyLookupException | StringDecodeException e) {
                return false;
            }
        }
        return true;
    }

    /**
     * Loads the wrapped key from the alternative database and unwraps it with the given cipher.
     * Decrypt, decode and SnappyDB failures are swallowed and, like a missing value, end in
     * MessageText. The finally block closes the database on every exit.
     */
    public byte[] unwrapKey(Cipher cipher) throws MessageText {
        synchronized (LockHolder2.LOCK) {
            try {
                openAltDb();
                byte[] wrapped = new WrappedKeyStore(AppContext.getAppContext()).load();
                if (wrapped == null) {
                    throw new MessageText();
                }
                return ServiceLocator.getKeyWrapper().unwrap(wrapped, cipher);
            } catch (DecryptException | StringDecodeException | SnappydbException e) {} finally {
                closeAltDb();
            }
            throw new MessageText();
        }
    }

    /**
     * complexToFloat(0) is 0.0, whose sign is 0, so the key is decoded at offset 0. Storage
     * failures become StorageException.
     */
    public EligibilityState getEligibilityState() throws StorageException {
        int i = 2 % 2;
        EligibilityState state;
        try {
            float complexToFloat = TypedValue.complexToFloat(0);
            int i1 = complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1;
            Object[] out = new Object[1];
            decryptString(i1, "",
                    out);
            state = getValue(((String) out[0]).intern(), new StorageException(), EligibilityState.class);
        } catch (SnappydbException | SecurityException e) {
            throw new StorageException();
        }
        int i1 = flowToggle + 93;
        flowIndex = i1 % 128;
        if (i1 % 2 != 0) {
            throw null;
        }
        return state;
    }

    /**
     * Stores the state through the inherited putValue under a key decoded by decryptString.
     */
    public boolean putEligibilityState(EligibilityState state) {
        int i = 2 % 2;
        int i1 = flowIndex + 21;
        flowToggle = i1 % 128;
        Object key;
        if (i1 % 2 == 0) {
            int i2 = ViewConfiguration.getWindowTouchSlop() + 89;
            Object[] out = new Object[1];
            decryptString(i2, "",
                    out);
            key = out[0];
        } else {
            int i2 = ViewConfiguration.getWindowTouchSlop() >> 8;
            Object[] out = new Object[1];
            decryptString(i2, "",
                    out);
            key = out[0];
        }
        boolean stored = putValue(((String) key).intern(), state);
        int i2 = flowToggle + 117;
        flowIndex = i2 % 128;
        int i3 = i2 % 2;
        return stored;
    }

    /**
     * OrThrow form over putValueOrThrow, so a RetryStrategyException reaches the caller.
     */
    public boolean putEligibilityStateOrThrow(EligibilityState state) throws RetryStrategyException {
        int i = 2 % 2;
        int i1 = flowToggle + 5;
        flowIndex = i1 % 128;
        Object key;
        if (i1 % 2 != 0) {
            int i2 = ViewConfiguration.getScrollBarSize() >> 27;
            Object[] out = new Object[1];
            decryptString(i2, "",
                    out);
            key = out[0];
        } else {
            int i2 = ViewConfiguration.getScrollBarSize() >> 8;
            Object[] out = new Object[1];
            decryptString(i2, "",
                    out);
            key = out[0];
        }
        return putValueOrThrow(((String) key).intern(), state);
    }

    /**
     * Reporting form. View.getDefaultSize returns its size argument 0 for both specs, since 0 and
     * 1 both carry the UNSPECIFIED mode bits, so the offset is 0 either way.
     */
    public boolean putEligibilityStateReporting(EligibilityState state) {
        int i = 2 % 2;
        int i1 = flowToggle + 33;
        flowIndex = i1 % 128;
        Object key;
        if (i1 % 2 != 0) {
            int defaultSize = View.getDefaultSize(0, 1);
            Object[] out = new Object[1];
            decryptString(defaultSize,
                    "",
                    out);
            key = out[0];
        } else {
            int defaultSize = View.getDefaultSize(0, 0);
            Object[] out = new Object[1];
            decryptString(defaultSize,
                    "",
                    out);
            key = out[0];
        }
        boolean stored = putValueReporting(((String) key).intern(), state);
        int i2 = flowIndex + 109;
        flowToggle = i2 % 128;
        int i3 = i2 % 2;
        return stored;
    }

    /**
     * Decodes the key and writes it while holding the shared lock, so the write cannot interleave
     * with the other locked storage work in this class.
     */
    public boolean putPaymentMode(PaymentMode mode) {
        boolean stored;
        synchronized (LockHolder2.LOCK) {
            int[] spec = {};
            Object[] out = new Object[1];
            decryptKey(spec, false, "", out);
            stored = putValue(((String) out[0]).intern(), mode);
        }
        return stored;
    }

    /**
     * Holds the shared lock across key decoding and the write, as putPaymentMode does.
     */
    public boolean putPaymentModeOrThrow(PaymentMode mode) throws RetryStrategyException {
        boolean stored;
        synchronized (LockHolder2.LOCK) {
            int[] spec = {};
            Object[] out = new Object[1];
            decryptKey(spec, false, "", out);
            stored = putValue(((String) out[0]).intern(), mode);
        }
        return stored;
    }

    /**
     * Holds the shared lock across key decoding and the write, as putPaymentMode does.
     */
    public boolean putPaymentModeReporting(PaymentMode mode) {
        boolean stored;
        synchronized (LockHolder2.LOCK) {
            int[] spec = {};
            Object[] out = new Object[1];
            decryptKey(spec, false, "", out);
            stored = putValue(((String) out[0]).intern(), mode);
        }
        return stored;
    }

    /**
     * Reads the mode using the same decryptKey arguments as the writers. SnappyDB and security
     * failures become PaymentModeException.
     */
    public PaymentMode getPaymentMode() throws PaymentModeException {
        int i = 2 % 2;
        PaymentMode mode;
        try {
            int[] spec = {};
            Object[] out = new Object[1];
            decryptKey(spec, false, "", out);
            mode = getValue(((String) out[0]).intern(), new PaymentModeException(), PaymentMode.class);
        } catch (SnappydbException | SecurityException e) {
            throw new PaymentModeException();
        }
        int i1 = flowToggle + 103;
        flowIndex = i1 % 128;
        if (i1 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return mode;
    }

    /**
     * Marks the flag by storing Integer 1. checkFlag treats any stored value above 0 as set.
     */
    public boolean putFlag() {
        boolean stored;
        synchronized (LockHolder2.LOCK) {
            int[] spec = {};
            Object[] out = new Object[1];
            decryptKey(spec, false, "", out);
            stored = putValue(((String) out[0]).intern(), Integer.valueOf(1));
        }
        return stored;
    }

    /**
     * OrThrow form of putFlag, via putValueOrThrow.
     */
    public boolean putFlagOrThrow() throws RetryStrategyException {
        boolean stored;
        synchronized (LockHolder2.LOCK) {
            int[] spec = {};
            Object[] out = new Object[1];
            decryptKey(spec, false, "", out);
            stored = putValueOrThrow(((String) out[0]).intern(), Integer.valueOf(1));
        }
        return stored;
    }

    /**
     * Reporting form of putFlag, via putValueReporting.
     */
    public boolean putFlagReporting() {
        boolean stored;
        synchronized (LockHolder2.LOCK) {
            int[] spec = {};
            Object[] out = new Object[1];
            decryptKey(spec, false, "", out);
            stored = putValueReporting(((String) out[0]).intern(), Integer.valueOf(1));
        }
        return stored;
    }

    /**
     * Retry wrapper around checkFlag. A false answer is registered with syncHelper and retried
     * recursively, a deferred check returns true without any result, and a RetryStrategyException
     * gives false.
     */
    public boolean checkFlagWithRetry() {
        int i = 2 % 2;
        int i1 = flowToggle + 103;
        flowIndex = i1 % 128;
        int i2 = i1 % 2;
        RetryStrategyException retryException;
        l1: {
            l2: {
                boolean deferred;
                try {
                    if (false) {
                        throw (RetryStrategyException) null;
                    }
                    if (i2 == 0) {
                        if (syncHelper.isRetryScheduled()) {
                            break l2;
                        }
                        break l1;
                    }
                    deferred = syncHelper.isRetryScheduled();
                } catch (RetryStrategyException retryException1) {
                    retryException = retryException1;
                    return false;
                }
                try {
                    try {
                        if (false) {
                            throw (RetryStrategyException) null;
                        }
                        int i3 = 55 / 0;
                    } catch (RetryStrategyException retryException1) {
                        retryException = retryException1;
                        return false;
                    }
                } catch (Throwable e) {
                    throw e;
                }
                try {
                    if (false) {
                        throw (RetryStrategyException) null;
                    }
                    if (!deferred) {
                        break l1;
                    }
                } catch (RetryStrategyException retryException1) {
                    retryException = retryException1;
                    return false;
                }
            }
            try {
                syncHelper.scheduleRetry(new BooleanSupplier() {
                    private static int parity = 1;
                    private static int counter;

                    @Override
                    public boolean getAsBoolean() {
                        int i = 2 % 2;
                        int current = parity;
                        int i1 = current & 0x49;
                        int i2 = -(-(current | 0x49));
                        int i3 = (i1 & i2) + (i2 | i1);
                        counter = i3 % 128;
                        int i4 = i3 % 2;
                        // Deferred check. checkFlag's answer is what syncHelper receives from the
                        // supplier.
                        boolean result = ByteHolder.this.checkFlag();
                        int currentParity = parity;
                        int i5 = ((currentParity | 0x1d) << 1) - (currentParity ^ 0x1d);
                        counter = i5 % 128;
                        if (i5 % 2 != 0) {
                            throw null;
                        }
                        return result;
                    }
                });
                return true;
            } catch (RetryStrategyException retryException1) {
                retryException = retryException1;
                return false;
            }
        }
        boolean flagSet;
        l3: {
            try {
                flagSet = checkFlag();
                if (flagSet) {
                    break l3;
                }
                syncHelper.registerFailure();
                checkFlagWithRetry();
            } catch (RetryStrategyException retryException1) {
                retryException = retryException1;
                return false;
            }
            int i3 = flowIndex + 47;
            flowToggle = i3 % 128;
            int i4 = i3 % 2;
            return true;
        }
        int i3 = flowIndex + 59;
        flowToggle = i3 % 128;
        int i4 = i3 % 2;
        try {
            if (false) {
                throw (RetryStrategyException) null;
            }
            if (i4 != 0) {
                syncHelper.reset();
                return flagSet;
            }
            syncHelper.reset();
        } catch (RetryStrategyException retryException1) {
            retryException = retryException1;
            return false;
        }
        try {
            try {
                if (false) {
                    throw (RetryStrategyException) null;
                }
                throw null;
            } catch (RetryStrategyException retryException1) {
                retryException = retryException1;
                return false;
            }
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Same flow as checkFlagWithRetry, but a RetryStrategyException propagates to the caller
     * instead of becoming false.
     */
    public boolean checkFlagOrThrow() throws RetryStrategyException {
        int i = 2 % 2;
        int i1 = flowIndex + 91;
        flowToggle = i1 % 128;
        int i2 = i1 % 2;
        if (syncHelper.isRetryScheduled()) {
            syncHelper.scheduleRetry(new BooleanSupplier() {
                private static int parity = 1;
                private static int counter;

                @Override
                public boolean getAsBoolean() {
                    int i = 2 % 2;
                    int current = counter;
                    int i1 = (current & 0x5f) + (current | 0x5f);
                    parity = i1 % 128;
                    int i2 = i1 % 2;
                    boolean result = ByteHolder.this.checkFlag();
                    int currentParity = parity;
                    int i3 = (currentParity ^ 7 | currentParity & 7) << 1;
                    int i4 = -(~currentParity & 7 | currentParity & ~7);
                    int i5 = (i3 ^ i4) + ((i4 & i3) << 1);
                    counter = i5 % 128;
                    if (i5 % 2 != 0) {
                        int i6 = 88 / 0;
                    }
                    return result;
                }
            });
        } else {
            boolean flagSet = checkFlag();
            if (flagSet) {
                int i3 = flowToggle + 49;
                flowIndex = i3 % 128;
                if (i3 % 2 != 0) {
                    syncHelper.reset();
                    throw null;
                }
                syncHelper.reset();
                return flagSet;
            }
            syncHelper.registerFailure();
            checkFlagOrThrow();
        }
        return true;
    }

    /**
     * Same flow as checkFlagWithRetry, except that a RetryStrategyException is reported as a
     * DB_RETRY_STRATEGY Failure through analytics and FailureReporter before false is returned.
     */
    public boolean checkFlagReporting() {
        int i = 2 % 2;
        int i1 = flowIndex + 63;
        flowToggle = i1 % 128;
        int i2 = i1 % 2;
        RetryStrategyException retryException;
        l1: {
            l2: {
                l3: {
                    l4: {
                        boolean deferred;
                        try {
                            if (false) {
                                throw (RetryStrategyException) null;
                            }
                            if (i2 != 0) {
                                if (syncHelper.isRetryScheduled()) {
                                    break l4;
                                }
                                break l3;
                            }
                            deferred = syncHelper.isRetryScheduled();
                        } catch (RetryStrategyException retryException1) {
                            retryException = retryException1;
                            break l1;
                        }
                        try {
                            try {
                                if (false) {
                                    throw (RetryStrategyException) null;
                                }
                                int i3 = 33 / 0;
                            } catch (RetryStrategyException retryException1) {
                                retryException = retryException1;
                                break l1;
                            }
                        } catch (Throwable e) {
                            throw e;
                        }
                        try {
                            if (false) {
                                throw (RetryStrategyException) null;
                            }
                            if (!deferred) {
                                break l3;
                            }
                        } catch (RetryStrategyException retryException1) {
                            retryException = retryException1;
                            break l1;
                        }
                    }
                    try {
                        syncHelper.scheduleRetry(new BooleanSupplier() {
                            private static int counter;
                            private static int parity = 1;

                            @Override
                            public boolean getAsBoolean() {
                                int i = 2 % 2;
                                int current = counter;
                                int i1 = current & 1;
                                int i2 = (current | 1) & ~i1;
                                int i3 = -(-(i1 << 1));
                                int i4 = (i2 & i3) + (i2 | i3);
                                parity = i4 % 128;
                                int i5 = i4 % 2;
                                boolean result = ByteHolder.this.checkFlag();
                                if (i5 == 0) {
                                    int i6 = 76 / 0;
                                }
                                int currentCounter = counter;
                                int i6 = currentCounter & 0xd;
                                int i7 = -(-(currentCounter ^ 0xd | i6));
                                int i8 = ((i6 | i7) << 1) - (i7 ^ i6);
                                parity = i8 % 128;
                                int i9 = i8 % 2;
                                return result;
                            }
                        });
                        break l2;
                    } catch (RetryStrategyException retryException1) {
                        retryException = retryException1;
                        break l1;
                    }
                }
                boolean flagSet;
                try {
                    flagSet = checkFlag();
                    if (!flagSet) {
                        syncHelper.registerFailure();
                        checkFlagReporting();
                        break l2;
                    }
                } catch (RetryStrategyException retryException1) {
                    retryException = retryException1;
                    break l1;
                }
                int i3 = flowIndex + 71;
                flowToggle = i3 % 128;
                int i4 = i3 % 2;
                try {
                    if (false) {
                        throw (RetryStrategyException) null;
                    }
                    if (i4 != 0) {
                        syncHelper.reset();
                        return flagSet;
                    }
                    syncHelper.reset();
                } catch (RetryStrategyException retryException1) {
                    retryException = retryException1;
                    break l1;
                }
                try {
                    try {
                        if (false) {
                            throw (RetryStrategyException) null;
                        }
                        ((Object) null).hashCode();
                        throw null;
                    } catch (RetryStrategyException retryException1) {
                        retryException = retryException1;
                        break l1;
                    }
                } catch (Throwable e) {
                    throw e;
                }
            }
            int i3 = flowIndex + 9;
            flowToggle = i3 % 128;
            int i4 = i3 % 2;
            return true;
        }
        Failure failure = new Failure(Failure.Type.DB_RETRY_STRATEGY, retryException.getMessage());
        RequestFactory.createRequestBuilder(AnalyticsEvent.STORAGE_ERROR, AnalyticsKey.RETRY_FAILED).addFailure(failure).sendRequest();
        new FailureReporter().report(failure);
        return false;
    }

    /**
     * Reads the flag from the main database under the lock and closes it on every path. A missing
     * existence key, or a SnappyDB or security error while opening or checking, returns true. A
     * SnappyDB error while reading the value returns false. Otherwise a stored 1 gives true and a
     * stored 0 gives false.
     */
    boolean checkFlag() {
        synchronized (LockHolder2.LOCK) {
            boolean flagSet = true;
            l1: {
                l2: {
                    int intValue;
                    l3: {
                        Exception e;
                        try {
                            try {
                                openDefaultDb();
                                DB db = getMainDb();
                                int green = Color.green(0);
                                Object[] out = new Object[1];
                                decryptString(green, "", out);
                                // An absent key is treated as set and leads to the true result at
                                // the shared exit.
                                if (!db.exists(((String) out[0]).intern())) {
                                    break l1;
                                }
                            } catch (SnappydbException e1) {
                                e = e1;
                                break l2;
                            }
                            try {
                                DB db = getMainDb();
                                int[] spec = {};
                                Object[] out = new Object[1];
                                decryptKey(spec, false, "", out);
                                intValue = db.getObject(((String) out[0]).intern(), int.class).intValue();
                                // The value was read successfully, so control jumps to the
                                // comparison.
                                break l3;
                            } catch (SnappydbException e1) {}
                        } catch (SecurityException e1) {
                            e = e1;
                            break l2;
                        } catch (Throwable e1) {
                            try {
                                closeMainDb();
                            } catch (SnappydbException e2) {}
                            throw e1;
                        }
                        // Reached only when reading the value failed: close the database and
                        // report the flag as not set.
                        try {
                            closeMainDb();
                        } catch (SnappydbException e1) {}
                        return false;
                    }
                    // Zero and negative values mean the flag is unset.
                    if (intValue <= 0) {
                        flagSet = false;
                    }
                    try {
                        closeMainDb();
                    } catch (SnappydbException e) {}
                    return flagSet;
                }
            }
            // Shared exit for a missing key and for open or lookup errors; all of these return
            // true after closing.
            try {
                closeMainDb();
            } catch (SnappydbException e) {
                SnappydbException e1 = e;
            }
            return true;
        }
    }

    /**
     * Reads a Class stored by putTypeClass. The packed position for group 0 is 0, so its sign
     * gives offset 0. Storage failures become SecondStringTable.
     */
    public Class<StatusSource> getTypeClass() throws SecondStringTable {
        int i = 2 % 2;
        Class typeClass;
        try {
            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
            int i1 = packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1;
            Object[] out = new Object[1];
            decryptString(i1, "", out);
            typeClass = getValue(((String) out[0]).intern(), new SecondStringTable(), Class.class);
        } catch (SnappydbException | SecurityException e) {
            throw new SecondStringTable();
        }
        int i1 = flowIndex + 89;
        flowToggle = i1 % 128;
        if (i1 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return typeClass;
    }

    /**
     * Writes the class under the lock. Any scroll delay below 65536 shifts to 0, the same offset
     * getTypeClass decodes with.
     */
    public boolean putTypeClass(Class<?> typeClass) {
        synchronized (LockHolder2.LOCK) {
            int i = ViewConfiguration.getScrollDefaultDelay() >> 16;
            Object[] out = new Object[1];
            decryptString(i, "", out);
            return putValue(((String) out[0]).intern(), typeClass);
        }
    }

    public boolean putTypeClassOrThrow(Class<?> typeClass) throws RetryStrategyException {
        synchronized (LockHolder2.LOCK) {
            int indexOf = TextUtils.indexOf("", "", 0, 0);
            Object[] out = new Object[1];
            decryptString(indexOf, "", out);
            return putValue(((String) out[0]).intern(), typeClass);
        }
    }

    public boolean putTypeClassReporting(Class<?> typeClass) {
        synchronized (LockHolder2.LOCK) {
            int indexOf = TextUtils.indexOf("", "", 0, 0);
            Object[] out = new Object[1];
            decryptString(indexOf, "", out);
            return putValue(((String) out[0]).intern(), typeClass);
        }
    }

    /**
     * Retry wrapper around storeBytes. Deferral and a failed-then-retried write both return true,
     * and only an immediate success returns storeBytes's own result.
     */
    public boolean storeBytesWithRetry(byte[] data) {
        int i = 2 % 2;
        l1: {
            boolean stored;
            RetryStrategyException retryException;
            try {
                if (syncHelper.isRetryScheduled()) {
                    syncHelper.scheduleRetry(new BooleanSupplier() {
                        private static int parity = 1;
                        private static int counter;

                        @Override
                        public boolean getAsBoolean() {
                            int i4 = 2 % 2;
                            int current = parity;
                            int i5 = ((current | 0xd) << 1) - (current ^ 0xd);
                            counter = i5 % 128;
                            int i6 = i5 % 2;
                            ByteHolder self = ByteHolder.this;
                            // The supplier captures data, so the array is read when syncHelper
                            // runs it rather than when it was scheduled.
                            byte[] bytes = data;
                            if (i6 != 0) {
                                self.storeBytes(bytes);
                                throw null;
                            }
                            return self.storeBytes(bytes);
                        }
                    });
                    break l1;
                }
                stored = storeBytes(data);
                if (!stored) {
                    syncHelper.registerFailure();
                    storeBytesWithRetry(data);
                    return true;
                }
            } catch (RetryStrategyException retryException1) {
                retryException = retryException1;
                return false;
            }
            int i1 = flowIndex + 85;
            ByteHolder.flowToggle = i1 % 128;
            int i2 = i1 % 2;
            try {
                if (false) {
                    throw (RetryStrategyException) null;
                }
                syncHelper.reset();
            } catch (RetryStrategyException retryException1) {
                retryException = retryException1;
                return false;
            }
            int i3 = flowIndex + 57;
            ByteHolder.flowToggle = i3 % 128;
            if (i3 % 2 == 0) {
                ((Object) null).hashCode();
                throw null;
            }
            return stored;
        }
        int i1 = ByteHolder.flowToggle + 117;
        flowIndex = i1 % 128;
        int i2 = i1 % 2;
        return true;
    }

    /**
     * OrThrow form of storeBytesWithRetry. A RetryStrategyException from syncHelper reaches the
     * caller.
     */
    public boolean storeBytesOrThrow(byte[] data) throws RetryStrategyException {
        int i = 2 % 2;
        if (this.syncHelper.isRetryScheduled()) {
            this.syncHelper.scheduleRetry(new BooleanSupplier() {
                private static int counter;
                private static int parity = 1;

                @Override
                public boolean getAsBoolean() {
                    int i3 = 2 % 2;
                    int current = counter;
                    int i4 = current ^ 0x7d;
                    int i5 = (current & 0x7d) << 1;
                    int i6 = (i4 ^ i5) + ((i5 & i4) << 1);
                    parity = i6 % 128;
                    int i7 = i6 % 2;
                    ByteHolder self = ByteHolder.this;
                    byte[] bytes = data;
                    if (i7 == 0) {
                        self.storeBytes(bytes);
                        ((Object) null).hashCode();
                        throw null;
                    }
                    return self.storeBytes(bytes);
                }
            });
        } else {
            boolean stored = storeBytes(data);
            if (stored) {
                int i1 = flowToggle + 121;
                flowIndex = i1 % 128;
                int i2 = i1 % 2;
                this.syncHelper.reset();
                return stored;
            }
            this.syncHelper.registerFailure();
            storeBytesOrThrow(data);
        }
        int i1 = flowToggle + 85;
        flowIndex = i1 % 128;
        if (i1 % 2 != 0) {
            throw null;
        }
        return true;
    }

    /**
     * Reporting form. A RetryStrategyException is reported as a DB_RETRY_STRATEGY Failure through
     * analytics and FailureReporter, and then false is returned.
     */
    public boolean storeBytesReporting(byte[] data) {
        int i = 2 % 2;
        int i1 = flowIndex + 115;
        flowToggle = i1 % 128;
        int i2 = i1 % 2;
        boolean stored;
        try {
            if (syncHelper.isRetryScheduled()) {
                syncHelper.scheduleRetry(new BooleanSupplier() {
                    private static int parity = 1;
                    private static int counter;

                    @Override
                    public boolean getAsBoolean() {
                        int i4 = 2 % 2;
                        int current = counter;
                        int i5 = current | 0x79;
                        int i6 = (i5 << 1) - ~-(~(current & 0x79) & i5) - 1;
                        parity = i6 % 128;
                        int i7 = i6 % 2;
                        ByteHolder self = ByteHolder.this;
                        byte[] bytes = data;
                        if (i7 == 0) {
                            self.storeBytes(bytes);
                            ((Object) null).hashCode();
                            throw null;
                        }
                        return self.storeBytes(bytes);
                    }
                });
                return true;
            }
            stored = storeBytes(data);
            if (!stored) {
                syncHelper.registerFailure();
                storeBytesReporting(data);
                return true;
            }
            syncHelper.reset();
        } catch (RetryStrategyException retryException) {
            Failure failure = new Failure(Failure.Type.DB_RETRY_STRATEGY, retryException.getMessage());
            RequestFactory.createRequestBuilder(AnalyticsEvent.STORAGE_ERROR, AnalyticsKey.RETRY_FAILED).addFailure(failure).sendRequest();
            new FailureReporter().report(failure);
            return false;
        }
        int i3 = flowIndex + 35;
        flowToggle = i3 % 128;
        if (i3 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return stored;
    }

    /**
     * Puts data unmodified into the main database under the lock. The key uses the same decryptKey
     * arguments that readBytes and deleteDefaultEntry use, so those methods read and delete what
     * this one writes.
     */
    boolean storeBytes(byte[] data) {
        synchronized (LockHolder2.LOCK) {
            try {
                openDefaultDb();
                DB db = mainDb;
                int[] spec = {};
                Object[] out = new Object[1];
                decryptKey(spec, true, "", out);
                db.put(((String) out[0]).intern(), data);
                closeMainDb();
            } catch (SnappydbException e) {
                return false;
            }
        }
        return true;
    }

    public boolean deleteDefaultEntryWithRetry() {
        int i = 2 % 2;
        boolean deleted;
        RetryStrategyException retryException;
        try {
            if (syncHelper.isRetryScheduled()) {
                syncHelper.scheduleRetry(new BooleanSupplier() {
                    private static int parity = 1;
                    private static int counter;

                    @Override
                    public boolean getAsBoolean() {
                        int i = 2 % 2;
                        int current = parity;
                        int i1 = ((current | 0x25) << 1) - (current ^ 0x25);
                        counter = i1 % 128;
                        int i2 = i1 % 2;
                        boolean result = ByteHolder.this.deleteDefaultEntry();
                        int currentCounter = counter;
                        int i3 = currentCounter & 0x73;
                        int i4 = (currentCounter ^ 0x73 | i3) << 1;
                        int i5 = -((currentCounter | 0x73) & ~i3);
                        int i6 = (i4 ^ i5) + ((i5 & i4) << 1);
                        parity = i6 % 128;
                        int i7 = i6 % 2;
                        return result;
                    }
                });
                return true;
            }
            deleted = deleteDefaultEntry();
            if (!deleted) {
                syncHelper.registerFailure();
                deleteDefaultEntryWithRetry();
                return true;
            }
        } catch (RetryStrategyException retryException1) {
            retryException = retryException1;
            return false;
        }
        int i1 = flowIndex + 43;
        flowToggle = i1 % 128;
        int i2 = i1 % 2;
        l1: {
            try {
                if (false) {
                    throw (RetryStrategyException) null;
                }
                if (i2 != 0) {
                    syncHelper.reset();
                    break l1;
                }
                syncHelper.reset();
            } catch (RetryStrategyException retryException1) {
                retryException = retryException1;
                return false;
            }
            try {
                try {
                    if (false) {
                        throw (RetryStrategyException) null;
                    }
                    ((Object) null).hashCode();
                    throw null;
                } catch (RetryStrategyException retryException1) {
                    retryException = retryException1;
                    return false;
                }
            } catch (Throwable e) {
                throw e;
            }
        }
        int i3 = flowToggle + 115;
        flowIndex = i3 % 128;
        int i4 = i3 % 2;
        return deleted;
    }

    public boolean deleteDefaultEntryOrThrow() throws RetryStrategyException {
        int i = 2 % 2;
        int i1 = flowToggle + 103;
        flowIndex = i1 % 128;
        int i2 = i1 % 2;
        if (syncHelper.isRetryScheduled()) {
            syncHelper.scheduleRetry(new BooleanSupplier() {
                private static int parity = 1;
                private static int counter;

                @Override
                public boolean getAsBoolean() {
                    int i = 2 % 2;
                    int current = counter;
                    int i1 = current & 0x21;
                    int i2 = (current | 0x21) & ~i1;
                    int i3 = -(-(i1 << 1));
                    int i4 = (i2 & i3) + (i2 | i3);
                    parity = i4 % 128;
                    int i5 = i4 % 2;
                    boolean result = ByteHolder.this.deleteDefaultEntry();
                    int currentCounter = counter;
                    int i6 = currentCounter & 0x6b;
                    int i7 = i6 - ~-(-(currentCounter ^ 0x6b | i6)) - 1;
                    parity = i7 % 128;
                    int i8 = i7 % 2;
                    return result;
                }
            });
        } else {
            boolean deleted = deleteDefaultEntry();
            if (deleted) {
                int i3 = flowIndex + 95;
                flowToggle = i3 % 128;
                int i4 = i3 % 2;
                syncHelper.reset();
                return deleted;
            }
            syncHelper.registerFailure();
            deleteDefaultEntryOrThrow();
        }
        int i3 = flowIndex + 77;
        flowToggle = i3 % 128;
        int i4 = i3 % 2;
        return true;
    }

    public boolean deleteDefaultEntryReporting() {
        int i = 2 % 2;
        RetryStrategyException retryException;
        l1: {
            boolean deleted;
            l2: {
                try {
                    if (syncHelper.isRetryScheduled()) {
                        syncHelper.scheduleRetry(new BooleanSupplier() {
                            private static int counter;
                            private static int parity = 1;

                            @Override
                            public boolean getAsBoolean() {
                                int i = 2 % 2;
                                int i1 = counter + 45;
                                parity = i1 % 128;
                                if (i1 % 2 == 0) {
                                    ByteHolder.this.deleteDefaultEntry();
                                    ((Object) null).hashCode();
                                    throw null;
                                }
                                boolean result = ByteHolder.this.deleteDefaultEntry();
                                int current = counter;
                                int i2 = current & 0x71;
                                int i3 = ((current ^ 0x71 | i2) << 1)
                                        - ~-((current | 0x71) & ~i2) - 1;
                                parity = i3 % 128;
                                if (i3 % 2 == 0) {
                                    ((Object) null).hashCode();
                                    throw null;
                                }
                                return result;
                            }
                        });
                        return true;
                    }
                    deleted = deleteDefaultEntry();
                    if (deleted) {
                        break l2;
                    }
                    syncHelper.registerFailure();
                    deleteDefaultEntryReporting();
                } catch (RetryStrategyException retryException1) {
                    retryException = retryException1;
                    break l1;
                }
                int i1 = flowIndex + 71;
                flowToggle = i1 % 128;
                int i2 = i1 % 2;
                return true;
            }
            int i1 = flowIndex + 67;
            flowToggle = i1 % 128;
            int i2 = i1 % 2;
            try {
                if (false) {
                    throw (RetryStrategyException) null;
                }
                syncHelper.reset();
            } catch (RetryStrategyException retryException1) {
                retryException = retryException1;
                break l1;
            }
            int i3 = flowIndex + 19;
            flowToggle = i3 % 128;
            if (i3 % 2 == 0) {
                ((Object) null).hashCode();
                throw null;
            }
            return deleted;
        }
        Failure failure = new Failure(Failure.Type.DB_RETRY_STRATEGY, retryException.getMessage());
        RequestFactory.createRequestBuilder(AnalyticsEvent.STORAGE_ERROR, AnalyticsKey.RETRY_FAILED).addFailure(failure).sendRequest();
        new FailureReporter().report(failure);
        return false;
    }

    /**
     * Deletes the entry that storeBytes writes, through the inherited deleteKey, which also
     * receives the default database name from getDefaultDbName.
     */
    boolean deleteDefaultEntry() {
        synchronized (LockHolder2.LOCK) {
            try {
                openDefaultDb();
                DB db = getMainDb();
                String dbName = getDefaultDbName();
                int[] spec = {};
                Object[] out = new Object[1];
                decryptKey(spec, true, "", out);
                deleteKey(db, dbName, ((String) out[0]).intern());
                closeMainDb();
            } catch (SnappydbException e) {
                return false;
            }
        }
        return true;
    }

    /**
     * Returns the bytes that storeBytes wrote. A missing key throws KeyLookupException, and the
     * finally block closes the main database whether the read succeeds or throws.
     */
    public byte[] readBytes() throws SnappydbException, KeyLookupException {
        synchronized (LockHolder2.LOCK) {
            try {
                openDefaultDb();
                DB db = mainDb;
                int[] spec = {};
                Object[] out = new Object[1];
                decryptKey(spec, true, "", out);
                if (!db.exists(((String) out[0]).intern())) {
                    throw new KeyLookupException();
                }
                DB readDb = mainDb;
                int[] readSpec = {};
                Object[] readOut = new Object[1];
                decryptKey(readSpec, true, "", readOut);
                return readDb.getBytes(((String) readOut[0]).intern());
            } finally {
                closeMainDb();
            }
        }
    }

    /**
     * Reads the Byte object array that writeBytes stores and unboxes it with
     * ByteUtils.toPrimitive. A missing key throws ReflectiveMessage, which getDefaultBytes takes
     * as the cue to create a new seed.
     */
    public byte[] readObjects() throws SnappydbException, ReflectiveMessage {
        synchronized (LockHolder2.LOCK) {
            try {
                openDefaultDb();
                DB db = mainDb;
                int offsetBefore = TextUtils.getOffsetBefore("", 0);
                Object[] out = new Object[1];
                decryptString(offsetBefore, "", out);
                if (!db.exists(((String) out[0]).intern())) {
                    throw new ReflectiveMessage();
                }
                DB readDb = mainDb;
                // indexOf on an empty string gives -1, and -1 + 1 = 0. That is the same offset as
                // the existence check's getOffsetBefore("", 0).
                int i = TextUtils.indexOf("", '0', 0) + 1;
                Object[] readOut = new Object[1];
                decryptString(i, "", readOut);
                return ByteUtils.toPrimitive(readDb.getObjectArray(((String) readOut[0]).intern(), Byte.class));
            } finally {
                closeMainDb();
            }
        }
    }

    /**
     * Retry wrapper around writeBytes, which getDefaultBytes uses to keep a freshly made seed. It
     * follows the same defer, register-and-recurse and reset pattern as the other wrappers.
     */
    public boolean persistBytes(byte[] data) {
        int i = 2 % 2;
        int i1 = flowIndex + 47;
        flowToggle = i1 % 128;
        int i2 = i1 % 2;
        boolean written;
        RetryStrategyException retryException;
        l1: {
            try {
                if (i2 != 0) {
                    if (syncHelper.isRetryScheduled()) {
                        syncHelper.scheduleRetry(new BooleanSupplier() {
                            private static int parity = 1;
                            private static int counter;

                            @Override
                            public boolean getAsBoolean() {
                                int i5 = 2 % 2;
                                int current = parity;
                                int i6 = ((current | 0x37) << 1) - (current ^ 0x37);
                                counter = i6 % 128;
                                if (i6 % 2 != 0) {
                                    ByteHolder.this.writeBytes(data);
                                    throw null;
                                }
                                // Deferred write. The supplier hands writeBytes's result to
                                // syncHelper.
                                boolean result = ByteHolder.this.writeBytes(data);
                                int currentParity = parity;
                                int i7 = currentParity & 0x77;
                                int i8 = (currentParity | 0x77) & ~i7;
                                int i9 = i7 << 1;
                                int i10 = (i8 & i9) + (i8 | i9);
                                counter = i10 % 128;
                                int i11 = i10 % 2;
                                return result;
                            }
                        });
                    } else {
                        written = writeBytes(data);
                        if (written) {
                            break l1;
                        }
                        syncHelper.registerFailure();
                        persistBytes(data);
                    }
                    return true;
                }
                syncHelper.isRetryScheduled();
            } catch (RetryStrategyException retryException1) {
                retryException = retryException1;
                return false;
            }
            try {
                try {
                    if (false) {
                        throw (RetryStrategyException) null;
                    }
                    throw null;
                } catch (RetryStrategyException retryException1) {
                    retryException = retryException1;
                    return false;
                }
            } catch (Throwable e) {
                throw e;
            }
        }
        int i3 = flowToggle + 83;
        flowIndex = i3 % 128;
        int i4 = i3 % 2;
        try {
            if (false) {
                throw (RetryStrategyException) null;
            }
            if (i4 == 0) {
                syncHelper.reset();
                return written;
            }
            syncHelper.reset();
        } catch (RetryStrategyException retryException1) {
            retryException = retryException1;
            return false;
        }
        try {
            try {
                if (false) {
                    throw (RetryStrategyException) null;
                }
                ((Object) null).hashCode();
                throw null;
            } catch (RetryStrategyException retryException1) {
                retryException = retryException1;
            }
            return false;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * OrThrow form of persistBytes. A RetryStrategyException from syncHelper reaches the caller.
     */
    public boolean persistBytesOrThrow(byte[] data) throws RetryStrategyException {
        int i = 2 % 2;
        if (syncHelper.isRetryScheduled()) {
            syncHelper.scheduleRetry(new BooleanSupplier() {
                private static int counter;
                private static int parity = 1;

                @Override
                public boolean getAsBoolean() {
                    int i3 = 2 % 2;
                    int current = counter;
                    int i4 = (current ^ 0x13 | current & 0x13) << 1;
                    int i5 = -(~current & 0x13 | current & ~0x13);
                    int i6 = (i4 ^ i5) + ((i5 & i4) << 1);
                    parity = i6 % 128;
                    int i7 = i6 % 2;
                    boolean result = ByteHolder.this.writeBytes(data);
                    int currentCounter = counter;
                    int i8 = ((currentCounter ^ 0x51 | currentCounter & 0x51) << 1)
                            - (~currentCounter & 0x51 | currentCounter & ~0x51);
                    parity = i8 % 128;
                    if (i8 % 2 == 0) {
                        int i9 = 94 / 0;
                    }
                    return result;
                }
            });
        } else {
            boolean written = writeBytes(data);
            if (!!written) {
                int i1 = flowToggle + 113;
                flowIndex = i1 % 128;
                if (i1 % 2 != 0) {
                    syncHelper.reset();
                    throw null;
                }
                syncHelper.reset();
                return written;
            }
            syncHelper.registerFailure();
            persistBytesOrThrow(data);
        }
        int i1 = flowIndex + 107;
        flowToggle = i1 % 128;
        int i2 = i1 % 2;
        return true;
    }

    /**
     * Reporting form of persistBytes. A RetryStrategyException becomes a reported
     * DB_RETRY_STRATEGY Failure and a false result.
     */
    public boolean persistBytesReporting(byte[] data) {
        int i = 2 % 2;
        int i1 = flowIndex + 1;
        flowToggle = i1 % 128;
        int i2 = i1 % 2;
        RetryStrategyException retryException;
        l1: {
            boolean written;
            try {
                if (syncHelper.isRetryScheduled()) {
                    syncHelper.scheduleRetry(new BooleanSupplier() {
                        private static int parity = 1;
                        private static int counter;

                        @Override
                        public boolean getAsBoolean() {
                            int i6 = 2 % 2;
                            int i7 = counter + 85;
                            parity = i7 % 128;
                            boolean result;
                            if (i7 % 2 == 0) {
                                result = ByteHolder.this.writeBytes(data);
                                int i8 = 82 / 0;
                            } else {
                                result = ByteHolder.this.writeBytes(data);
                            }
                            int i8 = -2 - ~(parity + 76);
                            counter = i8 % 128;
                            if (i8 % 2 != 0) {
                                throw null;
                            }
                            return result;
                        }
                    });
                    return true;
                }
                written = writeBytes(data);
                if (!written) {
                    syncHelper.registerFailure();
                    persistBytesReporting(data);
                    return true;
                }
            } catch (RetryStrategyException retryException1) {
                retryException = retryException1;
                break l1;
            }
            int i3 = flowToggle + 33;
            flowIndex = i3 % 128;
            int i4 = i3 % 2;
            l2: {
                try {
                    if (false) {
                        throw (RetryStrategyException) null;
                    }
                    if (i4 == 0) {
                        syncHelper.reset();
                        break l2;
                    }
                    syncHelper.reset();
                } catch (RetryStrategyException retryException1) {
                    retryException = retryException1;
                    break l1;
                }
                try {
                    try {
                        if (false) {
                            throw (RetryStrategyException) null;
                        }
                        ((Object) null).hashCode();
                        throw null;
                    } catch (RetryStrategyException retryException1) {
                        retryException = retryException1;
                        break l1;
                    }
                } catch (Throwable e) {
                    throw e;
                }
            }
            int i5 = flowToggle + 17;
            flowIndex = i5 % 128;
            if (i5 % 2 != 0) {
                throw null;
            }
            return written;
        }
        Failure failure = new Failure(Failure.Type.DB_RETRY_STRATEGY, retryException.getMessage());
        RequestFactory.createRequestBuilder(AnalyticsEvent.STORAGE_ERROR, AnalyticsKey.RETRY_FAILED).addFailure(failure).sendRequest();
        new FailureReporter().report(failure);
        return false;
    }

    /**
     * Boxes data with ByteUtils.toObject so that readObjects can fetch it as a Byte object array.
     * Any Exception, not only SnappyDB ones, turns into false.
     */
    boolean writeBytes(byte[] data) {
        synchronized (LockHolder2.LOCK) {
            try {
                openDefaultDb();
                DB db = mainDb;
                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                // For any non-negative thread time the comparison yields 1, so the offset is 1 - 1
                // = 0, matching readObjects.
                int i = (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) - 1;
                Object[] out = new Object[1];
                decryptString(i, "", out);
                db.put(((String) out[0]).intern(), ByteUtils.toObject(data));
                closeMainDb();
            } catch (Exception e) {
                return false;
            }
        }
        return true;
    }

    /**
     * Builds a CardRequest from the stored entry's primary and secondary keys and the bytes
     * Base64Codec.stringToBytesStripped decodes from value. CacheException from getCardData
     * propagates, and the finally block calls closeAltDb.
     */
    public CardRequest decryptEntry(String value) throws SnappydbException, SecurityException, CacheException {
        synchronized (LockHolder2.LOCK) {
            try {
                Entry entry = getCardData();
                return ServiceLocator.getCardCipher().createRequest(entry.getPrimaryKey(), entry.getSecondaryKey(), Base64Codec.stringToBytesStripped(value));
            } finally {
                closeAltDb();
            }
        }
    }

    @Override
    public void onReset() {
        new TokenPairStore(AppContext.getAppContext()).clear();
        new NameListStore(AppContext.getAppContext()).clear();
        new SessionTokenStore(AppContext.getAppContext()).clear();
        new CardDataStore(AppContext.getAppContext()).clear();
        new IdentifierStore(AppContext.getAppContext()).clear();
        new LabelStore(AppContext.getAppContext()).clear();
        synchronized (LockHolder2.LOCK) {
            try {
                ServiceLocator.getPolicyStore().clear();
                openAltDb();
                if (getAltDb() != null) {
                    getAltDb().destroy();
                }
                openDefaultDb();
                if (getMainDb() != null) {
                    getMainDb().destroy();
                }
                closeMainDb();
                closeAltDb();
            } catch (SnappydbException e) {}
        }
    }

    @Override
    public byte[] getDefaultBytes() {
        int i = 2 % 2;
        int i1 = flowToggle + 33;
        flowIndex = i1 % 128;
        int i2 = i1 % 2;
        l1: {
            l2: {
                byte[] defaultKey;
                byte[] encodedKey;
                byte[] seed;
                Throwable e;
                l3: {
                    try {
                        int[] spec = {};
                        Object[] out = new Object[1];
                        decryptKey(spec, true,
                                "",
                                out);
                        defaultKey = Base64Codec.stringToBytesStripped(((String) out[0]).intern());
                        // decodeBase64Key returns an empty array on a SecurityException, which
                        // sends control to the empty-result exit here.
                        encodedKey = decodeBase64Key();
                        if (encodedKey.length == 0) {
                            break l1;
                        }
                        try {
                            // On first use no seed is stored. A new one is made, protected by the
                            // seed protector, saved through persistBytes and used at once, and
                            // later calls read it back through readObjects once that write has
                            // succeeded.
                            seed = readObjects();
                        } catch (SnappydbException | ReflectiveMessage e1) {
                            seed = ServiceLocator.getSeedProtector().protect(ServiceLocator.getKeyDerivation().newSeed());
                            persistBytes(seed);
                            break l3;
                        }
                    } catch (Throwable e1) {
                        e = e1;
                        break l2;
                    }
                    int i3 = flowIndex + 19;
                    flowToggle = i3 % 128;
                    if (i3 % 2 == 0) {
                        int i4 = 4 / 4;
                    }
                }
                try {
                    // A failure inside derive also ends in the empty array, since the throwable is
                    // caught and control falls through.
                    return ServiceLocator.getKeyDerivation().derive(encodedKey, defaultKey, seed);
                } catch (Throwable e1) {
                    e = e1;
                }
            }
        }
        return new byte[0];
    }

    @Override
    public String getDefaultDbName() {
        int i = 2 % 2;
        int i1 = flowIndex + 119;
        flowToggle = i1 % 128;
        int i2 = i1 % 2;
        int argb = Color.argb(0, 0, 0, 0);
        Object[] out = new Object[1];
        decryptString(argb, "",
                out);
        String name = ((String) out[0]).intern();
        int i3 = flowIndex + 45;
        flowToggle = i3 % 128;
        int i4 = i3 % 2;
        return name;
    }

    @Override
    public String getDefaultKey() {
        int i = 2 % 2;
        int i1 = flowIndex + 63;
        flowToggle = i1 % 128;
        Object key;
        if (i1 % 2 == 0) {
            int[] spec = {};
            Object[] out = new Object[1];
            decryptKey(spec, false, "", out);
            key = out[0];
        } else {
            int[] spec = {};
            Object[] out = new Object[1];
            decryptKey(spec, false, "", out);
            key = out[0];
        }
        String defaultKey = ((String) key).intern();
        int i2 = flowToggle + 27;
        flowIndex = i2 % 128;
        int i3 = i2 % 2;
        return defaultKey;
    }

    /**
     * Decodes the key derivation service's encoded key with Base64 flag 0, the DEFAULT mode. A
     * SecurityException yields an empty array, which getDefaultBytes treats as having no key.
     */
    private byte[] decodeBase64Key() {
        int i = 2 % 2;
        int i1 = flowIndex + 105;
        flowToggle = i1 % 128;
        int i2 = i1 % 2;
        byte[] decoded;
        try {
            decoded = Base64.decode(ServiceLocator.getKeyDerivation().getEncodedKey(), 0);
        } catch (SecurityException e) {
            return new byte[0];
        }
        int i3 = flowToggle + 95;
        flowIndex = i3 % 128;
        if (i3 % 2 != 0) {
            throw null;
        }
        return decoded;
    }

    /**
     * Sets the character source and seed that decryptKey and decryptString read. The static
     * initializer calls it before any decoding.
     */
    static void initKeyMaterial() {
        keyChars = new char[]{};
        keySeed = -5683755493920017369L;
    }

    /**
     * Builds a short string from keyBytes. The result holds 1 - 2 * lengthCode bytes: the first is
     * seedCode + 97, and each next one subtracts the keyBytes entry at a cursor that starts at 3 *
     * startCode + 4 and advances by one. With lengthCode 0, one byte is written and keyBytes is
     * not read. new String(bytes, 0) maps each byte b to the char b & 0xFF.
     */
    private static void deobfuscate(short lengthCode, short seedCode, short startCode, Object[] out) {
        int i = lengthCode * 2;
        byte[] bytes = keyBytes;
        int i1 = startCode * 3 + 4;
        int i2 = seedCode + 97;
        byte[] result = new byte[1 - i];
        int i3 = 0 - i;
        int i4 = -1;
        if (bytes == null) {
            i2 = i1 + -i2;
            i1++;
            i4 = -1;
        }
        while (true) {
            i4++;
            result[i4] = (byte) i2;
            if (i4 == i3) {
                out[0] = new String(result, 0);
                return;
            }
            i2 += -bytes[i1];
            i1++;
        }
    }

    static void initStaticKeys() {
        keyBytes = new byte[]{};
        keyOffset = 241;
    }

    /**
     * Throws its argument unchanged. Java infers T as RuntimeException at each call site, so
     * checked throwables pass without a throws clause. It never returns, and callers write throw
     * rethrow(...) so that their own control flow ends there.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

/*
 * Opens a KeyStore from a caller-supplied stream and password and returns one X509 certificate
 * from it. The constructor loads the store at once, and getCertificate then reads a certificate
 * under an alias. Both the store type and that alias are produced at run time by decryptString
 * rather than held as literals. decryptString builds text through helper methods it finds by
 * reflection and caches in ReflectionCache.methods, naming them with decodeName. Static counters
 * are stepped modulo 128 along the way and are shared by every instance, and the static
 * initializer must fill keyBytes and the xor keys before any decoding runs.
 */
package app.payment;

import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.Process;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

public class KeyStoreReader {
    /**
     * KeyStore.load reads this stream in the constructor. The class never closes it, so the caller
     * keeps ownership.
     */
    private InputStream stream;
    private KeyStore keyStore;
    private String password;

    /**
     * decryptString rewrites sequenceState modulo 128, so it stays in 0..127. sequenceLimit is set
     * once and only read afterwards.
     */
    private static int sequenceState;
    private static int sequenceLimit;

    /**
     * Both are filled once by the static initializer from decryptString output and interned. The
     * instance methods decode their own copies rather than reading these fields.
     */
    private static final String keyStoreType;
    private static final String certificateAlias;
    /**
     * Set by initKeys. In decryptString each one is xored with the same 64-bit constant before it
     * is mixed into an output char.
     */
    private static long xorKeyLong;
    private static int xorKeyInt;
    private static char xorKeyChar;

    /**
     * Stepped modulo 128 by the constructor path and by getCertificate. getCertificate branches on
     * the parity of stateIndex.
     */
    private static int stateIndex;
    private static int stateStep;

    /**
     * Holds the increments that decodeName adds for each output byte after the first.
     */
    private static byte[] keyBytes;
    private static int keyOffset;

    static {
        // Runs first so that keyBytes is a non-null array before any decodeName call can be
        // reached.
        initKeyBytes();

        sequenceState = 0;
        sequenceLimit = 1;
        stateIndex = 0;
        stateStep = 1;

        // Must run before the two decryptString calls below, because the decoding loop xors every
        // output char with these keys.
        initKeys();

        float maxVolume = AudioTrack.getMaxVolume();
        Object[] typeOut = new Object[1];
        // The sign comparison on maxVolume yields 1, 0 or -1, so the char key moves by at most one
        // around the literal.
        decryptString(
                "",
                (char) (62367 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)),
                "",
                "\0\0\0\0",
                -667447836 - View.MeasureSpec.getSize(0),
                typeOut);
        keyStoreType = ((String) typeOut[0]).intern();

        Object[] aliasOut = new Object[1];
        decryptString(
                "",
                (char) (-1 - TextUtils.lastIndexOf("", '0', 0)),
                "",
                "\0\0\0\0",
                ViewConfiguration.getFadingEdgeLength() >> 16,
                aliasOut);
        certificateAlias = ((String) aliasOut[0]).intern();

        // stateStep is 1 at this point, so stateIndex becomes (1 + 107) % 128 = 108.
        stateIndex = (stateStep + 107) % 128;
    }

    public KeyStoreReader(InputStream stream, String password) {
        this.stream = stream;
        this.password = password;
        // Loading happens inside the constructor, so a new object is ready for getCertificate as
        // soon as it is built.
        loadKeyStore(); }

    private void loadKeyStore() {
        // On the first construction stateIndex is 108, so stateStep becomes 215 % 128 = 87.
        stateStep = (stateIndex + 107) % 128;
        // Any of the four listed exceptions is swallowed and the constructor returns normally,
        // leaving keyStore null.
        try {
            Object[] typeOut = new Object[1];
            decryptString(
                    "",
                    (char) (62366 - Drawable.resolveOpacity(0, 0)),
                    "",
                    "\0\0\0\0",
                    TextUtils.getTrimmedLength("") - 667447836,
                    typeOut);
            // The decoded text is used as the store type name. KeyStore.getInstance throws
            // KeyStoreException when no provider offers that type, and the catch below absorbs it.
            keyStore = KeyStore.getInstance(((String) typeOut[0]).intern());
            // A null password throws NullPointerException here, which the catch does not cover.
            keyStore.load(stream, password.toCharArray());
            // Only reached after a successful load. With stateStep 87 this sets stateIndex to 112.
            stateIndex = (stateStep + 25) % 128;
        } catch (KeyStoreException | CertificateException |
                 NoSuchAlgorithmException | IOException ignored) {
        } }

    public X509Certificate getCertificate() {
        X509Certificate cert;
        try {
            // The two branches differ only in the state argument passed to decryptString.
            // Continuing the first-construction trace: (87 + 69) % 128 = 28, which is even, so the
            // else branch runs.
            stateIndex = (stateStep + 69) % 128;
            if (stateIndex % 2 != 0) {
                Object[] aliasOut = new Object[1];
                decryptString(
                        "",
                        (char) ExpandableListView.getPackedPositionGroup(0L),
                        "",
                        "\0\0\0\0",
                        62 - AndroidCharacter.getMirror('g'),
                        aliasOut);
                // KeyStore.getCertificate returns null for an unknown alias, and the cast passes
                // that null through to the caller.
                cert = (X509Certificate) keyStore.getCertificate(((String) aliasOut[0]).intern());
            } else {
                Object[] aliasOut = new Object[1];
                decryptString(
                        "",
                        (char) ExpandableListView.getPackedPositionGroup(0L),
                        "",
                        "\0\0\0\0",
                        AndroidCharacter.getMirror('0') - 48,
                        aliasOut);
                cert = (X509Certificate) keyStore.getCertificate(((String) aliasOut[0]).intern());
            }
        } catch (KeyStoreException e) {
            // KeyStore.getCertificate throws KeyStoreException when the store was never loaded. It
            // is rethrown here as the unchecked SecurityException.
            throw new SecurityException(e);
        }
        int next = stateIndex + 99;
        stateStep = next % 128;
        if (next % 2 == 0) {
            int unused = 47 / 0;
        }
        return cert; }

    // Decodes an obfuscated string into out[0]; the per-character steps are resolved reflectively and cached.
    private static void decryptString(String str, char key, String str2,
                                      String str3, int state, Object[] out) {
        try {
            int i3 = 2 % 2;
            int i = sequenceLimit;
            sequenceState = (i + 59) % 128;
            char[] charArray;
            // A null str3 leaves charArray null. The copy step further down then needs it
            // non-null.
            if (str3 != null) {
                i += 101;
                sequenceState = i % 128;
                charArray = str3.toCharArray();
                sequenceState = (sequenceLimit + 47) % 128;
            } else {
                charArray = null;
            }
            char[] charArray2 = str2 != null ? str2.toCharArray() : null;
            char[] charArray3;
            if (str != null) {
                int check = sequenceLimit + 77;
                sequenceState = check % 128;
                if (check % 2 != 0) {
                    str.toCharArray();
                    ((Object) null).hashCode();
                    throw null;
                }
                charArray3 = str.toCharArray();
            } else {
                charArray3 = null;
            }
            // The reflective helpers read and update index and current in this shared object, and
            // the loop reads both back.
            DecryptState state0 = new DecryptState();
            char[] cArr = new char[charArray3.length];
            char[] cArr2 = new char[charArray.length];
            System.arraycopy(charArray3, 0, cArr, 0, charArray3.length);
            System.arraycopy(charArray, 0, cArr2, 0, charArray.length);
            // Decoding relies on the seed arrays: str must have at least one char and str3 at
            // least three. The key is xored into the first, and the state is added to the third.
            cArr[0] = (char) (cArr[0] ^ key);
            cArr2[2] = (char) (cArr2[2] + state);
            char[] cArr3 = new char[charArray2.length];
            state0.index = 0;
            // Produces exactly one output char per char of str2. An empty str2 yields an empty
            // string.
            while (state0.index < charArray2.length) {
                try {
                    Object[] objArr = {state0};
                    // Each helper is looked up by an integer id. On the first miss, the class is
                    // loaded, the method name is decoded, and the Method is stored, so later
                    // iterations and calls skip the reflective lookup.
                    Object objG = ReflectionCache.methods.get(-1246524246);
                    if (objG == null) {
                        Class type = (Class) ReflectionCache.loadClass(
                                (char) (ViewConfiguration.getScrollBarSize() >> 8),
                                1377 - View.resolveSizeAndState(0, 0, 0), 9 - MotionEvent.axisFromString(""));
                        byte base = (byte) 0;
                        byte prev = (byte) (base - 1);
                        Object[] name = new Object[1];
                        decodeName(base, prev, (byte) (prev & 6), name);
                        objG = type.getMethod((String) name[0], Object.class);
                        ReflectionCache.methods.put(-1246524246, objG);
                    }
                    // The first two helpers return positions. iIntValue indexes cArr2 and
                    // iIntValue2 indexes both work arrays.
                    int iIntValue = ((Integer) ((Method) objG).invoke(null, objArr)).intValue();
                    Object[] objArr2 = {state0};
                    Object objG2 = ReflectionCache.methods.get(-1675310477);
                    if (objG2 == null) {
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        Class type = (Class) ReflectionCache.loadClass(
                                (char) (ViewConfiguration.getTapTimeout() >> 16),
                                (ViewConfiguration.getDoubleTapTimeout() >> 16) + 1291,
                                10 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1));
                        byte base = (byte) 0;
                        byte prev = (byte) (base - 1);
                        Object[] name = new Object[1];
                        decodeName(base, prev, (byte) (prev & 5), name);
                        objG2 = type.getMethod((String) name[0], Object.class);
                        ReflectionCache.methods.put(-1675310477, objG2);
                    }
                    int iIntValue2 = ((Integer) ((Method) objG2).invoke(null, objArr2)).intValue();
                    // The third helper returns nothing. Its effect is seen through state0.current,
                    // which is copied into cArr below.
                    Object[] objArr3 = {state0, cArr[state0.index % 4] * 32718, (int) cArr2[iIntValue]};
                    Object objG3 = ReflectionCache.methods.get(-1744654287);
                    if (objG3 == null) {
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        Class type = (Class) ReflectionCache.loadClass(
                                (char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 1),
                                273 - View.MeasureSpec.getMode(0),
                                25 - TextUtils.indexOf("", "", 0));
                        byte base = (byte) 0;
                        byte prev = (byte) (base - 1);
                        Object[] name = new Object[1];
                        decodeName(base, prev, (byte) (prev + 1), name);
                        objG3 = type.getMethod((String) name[0], Object.class, Integer.TYPE, Integer.TYPE);
                        ReflectionCache.methods.put(-1744654287, objG3);
                    }
                    ((Method) objG3).invoke(null, objArr3);
                    Object[] objArr4 = {cArr[iIntValue2] * 32718, (int) cArr2[iIntValue]};
                    Object objG4 = ReflectionCache.methods.get(1388934699);
                    if (objG4 == null) {
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        objG4 = ((Class) ReflectionCache.loadClass(
                                (char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 23950),
                                155 - (ViewConfiguration.getScrollDefaultDelay() >> 16),
                                23 - ((Process.getThreadPriority(0) + 20) >> 6))).getMethod("", Integer.TYPE, Integer.TYPE);
                        ReflectionCache.methods.put(1388934699, objG4);
                    }
                    char cCharValue = ((Character) ((Method) objG4).invoke(null, objArr4)).charValue();
                    // The fourth helper's char replaces an entry of cArr2, so later iterations see
                    // the updated table.
                    cArr2[iIntValue2] = cCharValue;
                    cArr[iIntValue2] = state0.current;
                    int position = state0.index;
                    char source = charArray2[state0.index];
                    // The output char is cArr[iIntValue2] xor the source char xor the three
                    // unmasked keys, truncated to 16 bits.
                    long mixed = cArr[iIntValue2] ^ source ^ (xorKeyLong ^ 0xd5d384e815b0004fL);
                    cArr3[position] = (char) (int) ((int) (xorKeyInt ^ 0xd5d384e815b0004fL) ^ mixed
                            ^ (char) (int) (xorKeyChar ^ 0xd5d384e815b0004fL));
                    state0.index++;
                } catch (Throwable cause) {
                    // Method.invoke wraps a helper's exception in InvocationTargetException.
                    // Unwrapping rethrows the helper's own exception instead.
                    Throwable cause2 = cause.getCause();
                    throw (cause2 == null ? cause : cause2);
                }
            }
            out[0] = new String(cArr3);
        } catch (Throwable thrown) {
            // Every throwable passes through rethrow, so checked exceptions leave without being
            // declared.
            throw rethrow(thrown);
        }
    }

    static void initKeys() {
        xorKeyLong = -3038939191213817777L;
        xorKeyInt = 363855951;
        xorKeyChar = 58072;
    }

    // Builds a method name from keyBytes into out[0].
    private static void decodeName(int length, int offset, byte base, Object[] out) {
        // The first byte is 121 - base. Each later byte adds keys[position], with the first read
        // at offset + 5. The result has length * 3 + 1 bytes, so the callers' length of 0 gives a
        // single byte and keyBytes is never indexed.
        byte[] keys = keyBytes;
        int position = offset + 4;
        int last = length * 3;
        int value = 121 - base;
        byte[] result = new byte[last + 1];
        int idx = -1;
        // With no increment table, the start value is shifted by last instead.
        if (keys == null) {
            value += last;
        }
        while (true) {
            idx++;
            position++;
            result[idx] = (byte) value;
            if (idx == last) {
                // The hibyte constructor sets each char's high byte to 0, so the bytes become
                // chars 0 to 255.
                out[0] = new String(result, 0);
                return;
            }
            value += keys[position];
        }
    }

    static void initKeyBytes() {
        // Left empty. This is enough for the callers here, which never index it.
        keyBytes = new byte[]{};
        keyOffset = 56;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is unchecked because of erasure, and T is inferred as RuntimeException at the
        // call site. The return type lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}

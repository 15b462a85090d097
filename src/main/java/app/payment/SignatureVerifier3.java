/*
 * Checks whether the running app's package is signed by a certificate whose subject equals an
 * expected X.500 name, making every platform and security call through reflection. The expected
 * name and the certificate type come from decodeString, which rebuilds a character table, reverses
 * a pair-wise table substitution and applies an XOR pass. decodeChunk builds the short method
 * names that those reflective lookups need. The static block fills encodedData, charTable and
 * firstChar before its own decodeString call, and both decoders read those fields. Counters shared
 * by all methods pick between alternative branches on each call, and checked exceptions leave as
 * unchecked through sneakyThrow.
 */
package app.payment;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Process;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.security.cert.CertificateException;

/**
 * Abstract with a protected constructor; all behaviour is static and reached through the
 * subclass-visible hasExpectedSignature.
 */
public abstract class SignatureVerifier3 {

    private static int unusedFlag = 0;
    /**
     * Byte stream that decodeChunk walks to build its output; set once by initEncodedData from the
     * static block.
     */
    private static byte[] encodedData = null;
    /**
     * Decoded and interned once during class initialization; being final, it is assigned only in
     * the static block.
     */
    private static final String internedKey;

    // Rolling counters that steer the guarded branches below
    private static int sequenceA = 0;
    private static int sequenceB = 1;
    private static int flagA = 0;
    private static int flagB = 1;

    protected SignatureVerifier3() {
    }

    /**
     * Returns true as soon as one signing certificate of this app's own package has a subject
     * equal to the decoded expected name. Returns false if none match, or if the package or a
     * certificate cannot be read; any other throwable escapes unchecked through sneakyThrow. The
     * context must be non-null, since both its package manager and its package name are read.
     */
    protected static boolean hasExpectedSignature(Context context) {
        try {
            float scrollFriction = ViewConfiguration.getScrollFriction();
            // The sign test yields -1, 0 or 1, so the offset is 33, 32 or 31; a positive friction
            // gives 31.
            byte keyOffset = (byte) (32 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1));
            // Shifting the long-press timeout right by 16 gives 0 for any timeout under 65536 ms,
            // which makes the length 6.
            int keyLength = (ViewConfiguration.getLongPressTimeout() >> 16) + 6;
            Object[] cancelArgs = new Object[1];
            Object[] keyOut = new Object[1];
            decodeString("", keyOffset, keyLength, keyOut);
            // Interned so that the decoded key handed on is the canonical pooled instance.
            cancelArgs[0] = ((String) keyOut[0]).intern();
            // The key goes to CachedValueStore.dispatch with two constants and the low 32 bits of
            // the current time; nothing returned by this call is used by the check.
            CachedValueStore.dispatch(cancelArgs, 365939827, -365939827, (int) System.currentTimeMillis());

            // With an unspecified measure spec, getDefaultSize returns its size argument, 0, so
            // the offset is 78.
            byte nameOffset = (byte) (View.getDefaultSize(0, 0) + 78);
            double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
            // convertQuartSecToDecDegrees(0) is 0.0, so the sign term is 0 and the name length is
            // 31.
            int nameLength = (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1) + 31;
            Object[] nameOut = new Object[1];
            decodeString("", nameOffset, nameLength, nameOut);
            String expectedName = ((String) nameOut[0]).intern();

            // Principal that a signing certificate's subject has to match
            Object keystoreClass;
            try {
                // Builds the expected principal from the decoded name; a name the constructor
                // rejects fails here, and that exception reaches the outer catch.
                keystoreClass = Class.forName("javax.security.auth.x500.X500Principal")
                        .getDeclaredConstructor(String.class)
                        .newInstance(new Object[]{expectedName});
            } catch (Throwable e) {
                // Reflective invocation wraps the target's exception in InvocationTargetException.
                // Rethrowing its cause lets the real exception type reach the catch clauses
                // further out, and a lookup failure without a cause is rethrown unchanged.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }

            Object packageManager;
            try {
                packageManager = Class.forName("android.content.Context")
                        .getMethod("getPackageManager", null)
                        .invoke(context, null);
            } catch (Throwable e) {
                try {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                } catch (PackageManager.NameNotFoundException | CertificateException notFound) {
                    return false;
                }
            }

            boolean matches = false;
            try {
                Object packageInfo;
                try {
                    // GET_SIGNATURES asks the package manager to fill PackageInfo.signatures for
                    // the app's own package name.
                    packageInfo = Class.forName("android.content.pm.PackageManager")
                            .getMethod("getPackageInfo", String.class, int.class)
                            .invoke(packageManager, new Object[]{
                                    context.getPackageName(),
                                    PackageManager.GET_SIGNATURES
                            });
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }

                Signature[] signatures = ((PackageInfo) packageInfo).signatures;

                // Each signer is parsed and compared in turn, and the first match returns true; an
                // empty array skips the loop, so the result stays false.
                for (Signature signature : signatures) {
                    // MeasureSpec.getSize(0) is 0, so the offset is 59.
                    byte typeOffset = (byte) (View.MeasureSpec.getSize(0) + 59);
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    // For a positive elapsedRealtime the sign term is 1, making the length 5.
                    int typeLength = 6 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
                    Object[] typeOut = new Object[1];
                    // Decoded anew on every pass, so the certificate type string is rebuilt for
                    // each signer.
                    decodeString("", typeOffset, typeLength, typeOut);
                    String certificateType = ((String) typeOut[0]).intern();

                    Object certificateFactory;
                    try {
                        certificateFactory = Class.forName("java.security.cert.CertificateFactory")
                                .getMethod("getInstance", String.class)
                                .invoke(null, new Object[]{certificateType});
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }

                    byte[] sigBytes;
                    try {
                        // toByteArray gives the raw encoded certificate bytes held by the
                        // Signature, which the factory parses below.
                        sigBytes = (byte[]) Class.forName("android.content.pm.Signature")
                                .getMethod("toByteArray", null)
                                .invoke(signature, null);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }

                    ByteArrayInputStream stream = new ByteArrayInputStream(sigBytes);
                    Object certificate;
                    try {
                        // generateCertificate reads one certificate from the stream; malformed
                        // bytes raise CertificateException, which ends the check through the catch
                        // below.
                        certificate = Class.forName("java.security.cert.CertificateFactory")
                                .getMethod("generateCertificate", InputStream.class)
                                .invoke(certificateFactory, new Object[]{stream});
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }

                    Object certPrincipal;
                    try {
                        // The parsed object is treated as an X509Certificate, and
                        // getSubjectX500Principal gives its subject name.
                        certPrincipal = Class.forName("java.security.cert.X509Certificate")
                                .getMethod("getSubjectX500Principal", null)
                                .invoke(certificate, null);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }

                    try {
                        // X500Principal equality compares the distinguished names, not object
                        // identity.
                        matches = (Boolean) Class.forName("javax.security.auth.x500.X500Principal")
                                .getMethod("equals", Object.class)
                                .invoke(certPrincipal, new Object[]{keystoreClass});
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }

                    if (matches) {
                        return true;
                    }
                }
            } catch (PackageManager.NameNotFoundException | CertificateException e) {
                // matches is always false here, because a true match returns straight from the
                // loop.
                return matches;
            }
            // Reached only after every signer failed to match, so this returns false.
            return matches;
        } catch (Throwable undeclared) {
            // Rethrows without wrapping, so callers see the original exception type even though
            // the method declares none.
            throw sneakyThrow(undeclared);
        }
    }


    /**
     * Decrypt method
     */
    private static void decodeString(String str, byte offset, int length, Object[] out) {
        // Decodes length characters of str into out[0]. It first rebuilds the character table,
        // then undoes a pair-wise table substitution, then applies an XOR pass; offset adjusts
        // characters that skip the table. Along the way it updates the shared counters and fills
        // the reflective method cache.
        try {
            int counter = sequenceB + 121;
            sequenceA = counter % 128;
            if (counter % 2 != 0) {
                ((Object) null).hashCode();
                throw null;
            }
            // A null str leaves strArray null.
            char[] strArray = str != null ? str.toCharArray() : null;
            CipherState state = new CipherState();
            char[] table = charTable;
            // Each table entry is mapped through a reflectively resolved method that takes an int
            // and returns a Character. The results go into a fresh array, so charTable itself
            // stays unchanged; a null charTable is used as is.
            if (table != null) {
                int tableLength = table.length;
                char[] decodedTable = new char[tableLength];
                int position = 0;
                while (position < tableLength) {
                    int next = sequenceB + 29;
                    sequenceA = next % 128;
                    if (next % 2 != 0) {
                        char encoded = table[position];
                        char decoded;
                        try {
                            Object[] args = {(int) encoded};
                            // ReflectionCache.methods holds resolved Method objects under integer
                            // keys. On a miss the class is loaded, its method name is built by
                            // decodeChunk, and the Method is stored so that later characters reuse
                            // it.
                            Object method = ReflectionCache.methods.get(-1835725629);
                            if (method == null) {
                                Class<?> owner = (Class<?>) ReflectionCache.loadClass(
                                        (char) ((ViewConfiguration.getDoubleTapTimeout() >> 16) + 10693),
                                        (ViewConfiguration.getTapTimeout() >> 16) + 236,
                                        (ViewConfiguration.getEdgeSlop() >> 16) + 27);
                                byte start = (byte) 0;
                                byte end = (byte) (start + 1);
                                Object[] nameOut = new Object[1];
                                decodeChunk(start, end, (byte) (end - 1), nameOut);
                                method = owner.getMethod((String) nameOut[0], int.class);
                                ReflectionCache.methods.put(-1835725629, method);
                            }
                            // Invoked with a null receiver, so the resolved method must be static;
                            // the Character result is unboxed into the new table.
                            decoded = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        decodedTable[position] = decoded;
                        position %= 1;
                    } else {
                        char encoded = table[position];
                        char decoded;
                        try {
                            Object[] args = {(int) encoded};
                            Object method = ReflectionCache.methods.get(-1835725629);
                            if (method == null) {
                                Class<?> owner = (Class<?>) ReflectionCache.loadClass(
                                        (char) ((ViewConfiguration.getScrollBarSize() >> 8) + 10693),
                                        Gravity.getAbsoluteGravity(0, 0) + 236,
                                        MotionEvent.axisFromString("") + 28);
                                byte start = (byte) 0;
                                byte end = (byte) (start + 1);
                                Object[] nameOut = new Object[1];
                                decodeChunk(start, end, (byte) (end - 1), nameOut);
                                method = owner.getMethod((String) nameOut[0], int.class);
                                ReflectionCache.methods.put(-1835725629, method);
                            }
                            decoded = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        decodedTable[position] = decoded;
                        position++;
                    }
                    int after = sequenceB + 117;
                    sequenceA = after % 128;
                }
                // From here on, the decoded table replaces the encoded one for all lookups.
                table = decodedTable;
            }

            // Row width of the character table
            char width;
            try {
                // firstChar passes through the same cached mapping as the table entries.
                Object[] args = {(int) firstChar};
                Object method = ReflectionCache.methods.get(-1835725629);
                if (method == null) {
                    Class<?> owner = (Class<?>) ReflectionCache.loadClass(
                            (char) (10693 - View.MeasureSpec.getMode(0)),
                            View.MeasureSpec.getSize(0) + 236,
                            27 - ExpandableListView.getPackedPositionGroup(0L));
                    byte start = (byte) 0;
                    byte end = (byte) (start + 1);
                    Object[] nameOut = new Object[1];
                    decodeChunk(start, end, (byte) (end - 1), nameOut);
                    method = owner.getMethod((String) nameOut[0], int.class);
                    ReflectionCache.methods.put(-1835725629, method);
                }
                width = (Character) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }

            char[] result = new char[length];
            int pairLength;
            // An odd length leaves one trailing character without a partner; it is shifted down by
            // offset directly, and only the first length - 1 characters are decoded in pairs. For
            // length 7, index 6 is handled here and the pairs cover indexes 0 to 5.
            if (length % 2 != 0) {
                pairLength = length - 1;
                result[pairLength] = (char) (strArray[pairLength] - offset);
            } else {
                pairLength = length;
            }

            // Decode the characters pair by pair against the table
            if (pairLength > 1) {
                // state.index walks the input two characters at a time.
                state.index = 0;

                while (state.index < pairLength) {
                    int next = sequenceB + 95;
                    sequenceA = next % 128;

                    // first and second hold the pair's two characters; the parity branch decides
                    // which neighbour is taken as second.
                    if (next % 2 != 0) {
                        state.first = strArray[state.index];
                        state.second = strArray[state.index - 1];
                    } else {
                        state.first = strArray[state.index];
                        state.second = strArray[state.index + 1];
                    }

                    // Identical characters are not looked up; both are shifted down by offset.
                    if (state.first == state.second) {
                        int pairCounter = sequenceA + 39;
                        sequenceB = pairCounter % 128;
                        result[state.index] = (char) (state.first - offset);
                        result[state.index + 1] = (char) (state.second - offset);
                    } else {
                        int lookup;
                        try {
                            // The helper receives the shared CipherState several times along with
                            // the width, and its integer result is compared with
                            // state.secondColumn below; the row and column fields read afterwards
                            // are the ones held in state.
                            Object[] args = {
                                    state,
                                    state,
                                    (int) width,
                                    state,
                                    state,
                                    (int) width,
                                    state,
                                    state,
                                    (int) width,
                                    state,
                                    state,
                                    (int) width,
                                    state
                            };
                            // Resolved once under its own cache key, like the character mapping
                            // above.
                            Object method = ReflectionCache.methods.get(1876206984);
                            if (method == null) {
                                Class<?> owner = (Class<?>) ReflectionCache.loadClass(
                                        (char) (36303 - TextUtils.getTrimmedLength("")),
                                        (ViewConfiguration.getScrollBarSize() >> 8) + 898,
                                        AndroidCharacter.getMirror('0') - 38);
                                byte start = (byte) 0;
                                byte end = (byte) start;
                                Object[] nameOut = new Object[1];
                                decodeChunk(start, end, (byte) end, nameOut);
                                method = owner.getMethod((String) nameOut[0], Object.class, Object.class, int.class,
                                        Object.class, Object.class, int.class, Object.class, Object.class,
                                        int.class, Object.class, Object.class, int.class, Object.class);
                                ReflectionCache.methods.put(1876206984, method);
                            }
                            lookup = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }

                        // When the lookup equals the second column, a second helper supplies the
                        // table index for the first character, and the second character is read
                        // straight from its row and column.
                        if (lookup == state.secondColumn) {
                            int columnCounter = sequenceA + 53;
                            sequenceB = columnCounter % 128;
                            int shiftedIndex;
                            try {
                                Object[] args = {
                                        state,
                                        state,
                                        (int) width,
                                        (int) width,
                                        state,
                                        state,
                                        (int) width,
                                        (int) width,
                                        state,
                                        (int) width,
                                        state
                                };
                                Object method = ReflectionCache.methods.get(2014380263);
                                if (method == null) {
                                    char classKey = (char) (23951 - View.resolveSize(0, 0));
                                    long elapsedRealtime = SystemClock.elapsedRealtime();
                                    method = ((Class<?>) ReflectionCache.loadClass(classKey,
                                            (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 154,
                                            23 - (ViewConfiguration.getMaximumFlingVelocity() >> 16)))
                                            .getMethod("", Object.class, Object.class, int.class, int.class,
                                                    Object.class, Object.class, int.class, int.class, Object.class,
                                                    int.class, Object.class);
                                    ReflectionCache.methods.put(2014380263, method);
                                }
                                shiftedIndex = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            // Row-major index: with width 5, row 2 and column 3 give 2 * 5 + 3 =
                            // 13.
                            int secondIndex = state.secondRow * width + state.secondColumn;

                            result[state.index] = table[shiftedIndex];
                            result[state.index + 1] = table[secondIndex];
                        } else if (state.firstRow == state.secondRow) {
                            // Same row: both columns step one to the left and wrap within the row.
                            // Adding width before subtracting keeps the value non-negative; with
                            // width 5, column 0 becomes (0 + 5 - 1) % 5 = 4.
                            state.firstColumn = (state.firstColumn + width - 1) % width;
                            state.secondColumn = (state.secondColumn + width - 1) % width;

                            int firstIndex = state.firstRow * width + state.firstColumn;
                            int secondIndex = state.secondRow * width + state.secondColumn;

                            result[state.index] = table[firstIndex];
                            result[state.index + 1] = table[secondIndex];
                        } else {
                            // Different rows and columns: each character keeps its own row and
                            // takes the other's column, the opposite corners of their rectangle.
                            int firstIndex = state.firstRow * width + state.secondColumn;
                            int secondIndex = state.secondRow * width + state.firstColumn;

                            result[state.index] = table[firstIndex];
                            result[state.index + 1] = table[secondIndex];
                        }
                    }
                    // Advances past both characters of the pair; a trailing odd character at
                    // pairLength is not touched by this loop.
                    state.index += 2;
                }
            }


            int position = 0;

            // A final pass XORs result characters with a mask chosen by the counter's parity; XOR
            // with the same mask is its own inverse.
            while (position < length) {
                int next = sequenceB + 95;
                sequenceA = next % 128;

                if (next % 2 != 0) {
                    int mask = 10131;
                    result[position] = (char) (result[position] ^ mask);
                    position = position + 11;
                } else {
                    int mask = 13722;
                    result[position] = (char) (result[position] ^ mask);
                    position++;
                }
            }
            // out is a one-element holder; callers read and cast out[0] after the call.
            out[0] = new String(result);
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Builds a short string from encodedData, one byte per step.
     */
    private static void decodeChunk(short startIndex, short endIndex, short offset, Object[] out) {
        // Builds a string of startIndex * 3 + 1 bytes. The first byte is the starting key, and
        // each following byte adds the next encodedData byte to the running key, reading from
        // index 4 - offset * 2. With startIndex 0 only the starting key is written and encodedData
        // is never read.
        int key = 105 - (endIndex * 4);
        byte[] data = encodedData;
        int length = (int) startIndex * 3;
        int counter = 4 - (offset * 2);
        byte[] out1 = new byte[length + 1];
        int position = -1;
        // When encodedData is null, the key gains the current read index and the read index moves
        // up by one before the loop.
        if (data == null) {
            key += counter;
            counter++;
        }

        while (true) {
            position++;
            // The running key is truncated to its low 8 bits when stored.
            out1[position] = (byte) key;
            // Checked before reading data, so the last byte written needs no further input.
            if (position == length) {
                break;
            }
            key += data[counter];
            counter++;
        }

        // The String(byte[], int hibyte) constructor makes each char from hibyte << 8 plus the
        // byte's unsigned value; with hibyte 0, the bytes map to chars 0 to 255.
        out[0] = new String(out1, 0);
    }

    /**
     * Static initialization
     */
    static {
        // Both tables must be filled before decodeString runs below, since it reads charTable and
        // firstChar and its helper reads encodedData.
        initEncodedData();
        initCharTable();


        // getMinimumFlingVelocity() >> 16 is 0 for any velocity below 65536, giving offset 31; a
        // thread id below 4194304 likewise makes the length 6.
        byte keyOffset = (byte) ((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 31);
        int keyLength = 6 - (Process.myTid() >> 22);
        Object[] keyOut = new Object[1];
        decodeString("", keyOffset, keyLength, keyOut);
        // internedKey is final, so this is its only assignment.
        internedKey = ((String) keyOut[0]).intern();
        int next = flagA + 55;
        flagB = next % 128;

        if (next % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * Init methods
     */
    static void initEncodedData() {
        // Called from the static block; sets the bytes that decodeChunk reads.
        encodedData = new byte[]{};
        unusedFlag = 123;
    }

    static void initCharTable() {
        // firstChar seeds the table width in decodeString; charTable is the table mapped entry by
        // entry there.
        firstChar = '\ud9c3';
        charTable = new char[]{};
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked after erasure, so any Throwable, checked or not, leaves this
        // method as is; the RuntimeException return type lets callers write throw sneakyThrow(e).
        throw (T) thrown;
    }

    /**
     * Declared after the static block without initializers, so the values initCharTable sets
     * during that block are kept.
     */
    private static char firstChar;
    private static char[] charTable;
}

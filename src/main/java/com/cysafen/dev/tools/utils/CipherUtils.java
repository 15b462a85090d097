/*
 * Encrypts data with a public key whose cipher transformation and key algorithm names are rebuilt
 * at runtime by decodeChars from charTable. decodeChars resolves helper methods by reflection and
 * caches each Method in ReflectionCache.methods under a fixed integer key, using decodeName to
 * build the method names from nameBytes. Each character passes through two such methods, and a
 * third advances the shared IndexHolder. The static initializer fills nameBytes and nameSeed,
 * which decodeName and decodeChars read, and any failure inside decoding is rethrown unchecked.
 */
package com.cysafen.dev.tools.utils;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;

import app.payment.IndexHolder;
import app.payment.ReflectionCache;

import java.lang.reflect.Method;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

public final class CipherUtils {

    public static byte[] encrypt(byte[] pubkey, byte[] data) {
        try {
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            Object[] cipherName = new Object[1];
            decodeChars(TextUtils.indexOf("", "", 0), 19 - TextUtils.indexOf("", '0', 0),
                    (char) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) - 1), cipherName);
            // decodeChars returns void, so the name comes back in a one-element array; intern()
            // yields the pooled String instance.
            Cipher cipher = Cipher.getInstance(((String) cipherName[0]).intern());
            Object[] keyFactoryName = new Object[1];
            decodeChars(TextUtils.getOffsetBefore("", 0) + 20, 2 - TextUtils.lastIndexOf("", '0', 0, 0),
                    (char) (Color.rgb(0, 0, 0) + 16786744), keyFactoryName);
            KeyFactory keyFactory = KeyFactory.getInstance(((String) keyFactoryName[0]).intern());
            // pubkey must be a DER-encoded X.509 SubjectPublicKeyInfo; a malformed key raises
            // InvalidKeySpecException, which is converted below.
            X509EncodedKeySpec x509EncodedKeySpec = new X509EncodedKeySpec(pubkey);
            PublicKey publicKey = keyFactory.generatePublic(x509EncodedKeySpec);
            cipher.init(Cipher.ENCRYPT_MODE, publicKey);
            // A single doFinal call means data is subject to the chosen cipher's input-length
            // limits; exceeding them raises IllegalBlockSizeException.
            return cipher.doFinal(data);
        } catch (NoSuchAlgorithmException | IllegalBlockSizeException | InvalidKeySpecException | InvalidKeyException | NoSuchPaddingException | BadPaddingException e) {
            // Checked crypto exceptions become an unchecked SecurityException that keeps the
            // message and cause, so callers need not declare them.
            throw new SecurityException(e.getMessage(), e);
        }
    }

    /**
     * Decodes cc characters of charTable starting at start into a string stored in results[0].
     */
    private static void decodeChars(int start, int cc, char key, Object[] results) {
        try {
            IndexHolder index = new IndexHolder();
            // First pass: each character of charTable from start onward is turned into a long in
            // array[position], where position is the index read before the shared index is
            // advanced.
            long[] array = new long[cc];
            index.value = 0;

            while (index.value < cc) {
                int position = index.value;
                char encoded = charTable[start + index.value];
                long mapped;
                try {
                    Object[] args = {(int) encoded};
                    // Resolved once per key: on a cache miss a class is loaded through
                    // ReflectionCache, its method name is built by decodeName, and the Method is
                    // stored; later characters reuse it. It is invoked statically with the boxed
                    // char code.
                    Object method = ReflectionCache.methods.get(-1125300649);
                    if (method == null) {
                        Class<?> loaded = (Class<?>) ReflectionCache.loadClass((char) ((android.os.Process.myPid()
                                >> 22) + 30053), 1527 - View.getDefaultSize(0, 0),
                                10 - (ViewConfiguration.getWindowTouchSlop() >> 8));
                        byte seed = (byte) nameBytes.length;
                        byte offset = (byte) (seed - 4);
                        Object[] name = new Object[1];
                        decodeName(seed, offset, offset, name);
                        method = loaded.getMethod((String) name[0], int.class);
                        ReflectionCache.methods.put(-1125300649, method);
                    }
                    mapped = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }

                long currentIndex = index.value;
                long randomValue = keyRandomValue;
                long decoded;
                try {
                    // Combines the mapped value, the current position, keyRandomValue and key in
                    // one static call whose long result is the decoded character.
                    Object[] args = new Object[4];
                    args[3] = (int) key;
                    args[2] = randomValue;
                    args[1] = currentIndex;
                    args[0] = mapped;
                    Object method = ReflectionCache.methods.get(422317177);
                    if (method == null) {
                        Class<?> loaded = (Class<?>) ReflectionCache.loadClass((char) (61485
                                - Color.alpha(0)), View.combineMeasuredStates(0, 0) + 642,
                                41 - TextUtils.indexOf("", '0', 0, 0));
                        byte seed = (byte) (nameSeed & 0xf);
                        byte offset = (byte) (seed - 3);
                        Object[] name = new Object[1];
                        decodeName(seed, offset, offset, name);
                        method = loaded.getMethod((String) name[0], long.class, long.class, long.class, int.class);
                        ReflectionCache.methods.put(422317177, method);
                    }
                    decoded = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                array[position] = decoded;

                // Advances the shared index
                try {
                    // The IndexHolder is passed as both arguments; the while condition depends
                    // only on index.value, so the loop ends only once this call has moved it to
                    // cc.
                    Object[] args = new Object[2];
                    args[1] = index;
                    args[0] = index;
                    Object method = ReflectionCache.methods.get(-1551388014);
                    if (method == null) {
                        Class<?> loaded = (Class<?>) ReflectionCache.loadClass((char) (28633
                                - TextUtils.getCapsMode("", 0, 0)), 992 - (ViewConfiguration.getEdgeSlop() >> 16),
                                10 - (ViewConfiguration.getLongPressTimeout() >> 16));
                        byte seed = (byte) 0;
                        byte offset = (byte) seed;
                        Object[] name = new Object[1];
                        decodeName(seed, offset, offset, name);
                        method = loaded.getMethod((String) name[0], Object.class, Object.class);
                        ReflectionCache.methods.put(-1551388014, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }

            char[] parameters = new char[cc];
            // The index is reset because the same IndexHolder and advancing method drive the
            // second pass.
            index.value = 0;

            while (index.value < cc) {
                parameters[index.value] = (char) (int) array[index.value];

                // Advances the shared index
                try {
                    Object[] args = new Object[2];
                    args[1] = index;
                    args[0] = index;
                    Object method = ReflectionCache.methods.get(-1551388014);
                    if (method == null) {
                        Class<?> loaded = (Class<?>) ReflectionCache.loadClass((char) (View.MeasureSpec.makeMeasureSpec(0,
                                0) + 28633), TextUtils.indexOf("", "", 0) + 992, View.getDefaultSize(0, 0) + 10);
                        byte seed = (byte) 0;
                        byte offset = (byte) seed;
                        Object[] name = new Object[1];
                        decodeName(seed, offset, offset, name);
                        method = loaded.getMethod((String) name[0], Object.class, Object.class);
                        ReflectionCache.methods.put(-1551388014, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }

            results[0] = new String(parameters);
        } catch (Throwable thrown) {
            // Any failure, including reflection errors or reading past the end of charTable,
            // leaves unchanged and without a checked-exception declaration.
            throw rethrow(thrown);
        }
    }

    /**
     * Decodes a reflective member name from nameBytes into results[0].
     */
    private static void decodeName(short seed, byte offset, byte size, Object[] results) {
        // Builds size * 3 + 1 bytes: the first is derived from seed, and each later one subtracts
        // the next byte of nameBytes, starting after position. With size 2 the name has 7 bytes
        // and data is read 6 times; with size 0 only the first byte is written and data is never
        // read.
        int position = 3 - offset * 3;
        int length = size * 3 + 1;
        int current = 73 - seed * 2;
        byte[] data = nameBytes;
        byte[] name = new byte[length];
        int count;
        if (data == null) {
            current += -position;
            count = 0;
        } else {
            count = 0;
        }
        while (true) {
            position++;
            name[count] = (byte) current;
            if (++count == length) {
                // The hibyte constructor gives each byte a zero high byte, so every byte maps to
                // one char.
                results[0] = new String(name, 0);
                return;
            }
            current += -data[position];
        }
    }

    private static void initNameData() {
        nameBytes = new byte[]{};
        nameSeed = 179;
    }

    // Rethrows a checked throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast is erased, so the original throwable is thrown as-is; the
        // RuntimeException return type lets callers write throw rethrow(x) so the compiler sees
        // that the method ends there.
        throw (T) thrown;
    }

    private static byte[] nameBytes;

    private static int nameSeed;

    /**
     * Passed unchanged as the third argument of the combining method for every character.
     */
    private static long keyRandomValue = -5631837903706161339L;

    /**
     * Read from the start argument onward; start + cc must stay within its length.
     */
    private static char[] charTable = new char[]{
    };

    static {
        // This block is last in the class, so it runs after the field initializers above it and
        // sets nameBytes and nameSeed before encrypt can run.
        initNameData();
    }
}

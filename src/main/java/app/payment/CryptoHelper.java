package app.payment;

import com.cysafen.cbp.generic.common.model.CryptoException;
import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.math.BigInteger;
import java.security.GeneralSecurityException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

/**
 * Singleton providing cipher operations, key handling and byte-array helpers.
 */
public class CryptoHelper {

    private static CryptoHelper instance;

    private static final int KEY_LEN = 24;
    private static final int IV_LEN = 8;

    private static final int BLOCK_LEN = 16;
    private static byte[] encodedBytes;
    private static short[] shortTable;

    private static int constant;

    private static int cancelSeed;


    private static byte[] keyBytes;
    private static byte[] ivBytes;

    private static byte[] emptyBytes;
    private static final byte[] headerBytes;

    private static int keyStateB;

    private static int keyStateA;

    static {
        initNameTable();
        initTables();
        headerBytes = new byte[]{-84, -19};
    }

    public static CryptoHelper getInstance() {
        return (CryptoHelper) (instance == null ? (instance = new CryptoHelper()) : instance);
    }
    public void setCallback(Callback3 callback) {
        ((HandlerRegistry) ServiceLocator.dispatchByHash(new Object[0], 691203028, -691203020,
                (int) System.currentTimeMillis())).setHandler(callback);
    }
    public byte[] decrypt(byte[] data) throws SecurityException, WriteException {
        try {
            AesCipher cipher = ServiceLocator.getAesCipher();
            cipher.setKeys(new BigInteger(1, getKey()), new BigInteger(1, getIvBytes()));
            Object[] result = new Object[1];
            decodeString(MotionEvent.axisFromString("") + 607570793,
                    (short) (TextUtils.getCapsMode("", 0, 0) - 47),
                    -241927265 + (ViewConfiguration.getFadingEdgeLength() >> 16),
                    TextUtils.indexOf("", "", 0, 0) - 1718566336,
                    (byte) Color.blue(0), result);
            cipher.setAlgorithm(((String) result[0]).intern());
            return cipher.decryptBytes(data);
        } catch (NoSuchPaddingException | InvalidKeySpecException | NoSuchAlgorithmException | IllegalBlockSizeException | BadPaddingException | InvalidKeyException e) {
            throw new SecurityException(e.getMessage(), e);
        }
    }

    public byte[] encryptWithCipher(AesCipher cipher, byte[] data) {
        try {
            Object[] result = new Object[1];
            decodeString((ViewConfiguration.getWindowTouchSlop() >> 8) + 607570775,
                    (short) (-114 - (ViewConfiguration.getFadingEdgeLength() >> 16)),
                    -241927246 - (android.os.Process.myTid() >> 22),
                    -1718566336 - (ViewConfiguration.getKeyRepeatDelay() >> 16),
                    (byte) (ViewConfiguration.getDoubleTapTimeout() >> 16), result);
            cipher.setAlgorithm(((String) result[0]).intern());
            return cipher.doFinal(data);
        } catch (NoSuchAlgorithmException | NoSuchPaddingException | BadPaddingException | InvalidKeyException | IllegalBlockSizeException e) {
           throw new SecurityException(e.getMessage(),e);
        }
    }

    public byte[] applyCipher(AesCipher cipher, String algorithm, byte[] data) {
        try {
            cipher.setAlgorithm(algorithm);
            cipher.setIv(cipher.getIv());
            return cipher.doFinal(data);
        } catch (NoSuchAlgorithmException | NoSuchPaddingException | BadPaddingException | InvalidKeyException | IllegalBlockSizeException e) {
            throw new SecurityException(e.getMessage(), e);
        }
    }

    public byte[] decryptWithKeys(byte[] bs, byte[] bs1, byte[] bs2, byte[] bs3) {
        try {
            AesCipher cipher = ServiceLocator.getAesCipher();
            cipher.setKeys(EncoderImpl.getBytes(bs), EncoderImpl.getBytes(bs1), EncoderImpl.getBytes(bs2));
            Object[] result = new Object[1];
            decodeString(607570775 - Gravity.getAbsoluteGravity(0, 0),
                    (short) (-114 - (ViewConfiguration.getJumpTapTimeout() >> 16)),
                    MotionEvent.axisFromString("") - 241927245,
                    Color.red(0) - 1718566336,
                    (byte) (KeyEvent.getMaxKeyCode() >> 16), result);
            cipher.setAlgorithm(((String) result[0]).intern());
            return cipher.doFinal(bs3);
        } catch (NoSuchAlgorithmException | NoSuchPaddingException | InvalidKeySpecException | BadPaddingException | InvalidKeyException | IllegalBlockSizeException e) {
            throw new SecurityException(e.getMessage(), e);
        }
    }

    /**
     * Processes data with the primary crypto provider.
     *
     * @param spec cipher specification
     * @param bs   input byte data
     * @return processed data
     * @throws SecurityException when the provider fails
     */
    public byte[] decryptWithParams(CipherSpec spec, byte[] bs, byte[] bs1) throws SecurityException, WriteException {
        try {
            return ServiceLocator.getCryptoProvider().process(bs, bs1, spec);
        } catch (CryptoException e) {
            throw new SecurityException(e.getMessage(), e);
        }
    }

    /**
     * Computes data with the primary crypto provider.
     *
     * @param spec cipher specification
     * @param bs   input byte data
     * @return computed data
     * @throws SecurityException when the provider fails
     */
    public byte[] encryptWithParams(CipherSpec spec, byte[] bs, byte[] bs1) throws SecurityException {
        try {
            return ServiceLocator.getCryptoProvider().compute(bs, bs1, spec);
        } catch (CryptoException e) {
            throw new SecurityException(e.getMessage(), e);
        }
    }

    /**
     * Converts an object to bytes, encodes them and runs them through the crypto provider.
     *
     * @param object the object to serialize
     * @param <T>    type of the object
     * @return the resulting bytes, boxed
     */
    public <T> Byte[] serialize(T object) throws SecurityException, ReadException, WriteException, KeyMissingException {
        try {
            byte[] serialized = ServiceLocator.getSerializer().encode((byte[]) ByteUtils.dispatch(new Object[]{object},
                    -923378770, 923378771, (int) System.currentTimeMillis()));
            return ByteUtils.boxBytes(((CryptoProvider) ServiceLocator.dispatchByHash(new Object[0], 1769430680, -1769430678,
                    (int) System.currentTimeMillis())).encryptBlock(serialized, serialized, serialized));
        } catch (WriteException | KeyMissingException e) {
            throw e;
        } catch (Exception e) {
            throw new ReadException(e);
        }
    }

    /**
     * Runs boxed bytes through the crypto provider, decodes them and converts them back to an object.
     *
     * @param bs   boxed input bytes
     * @param spec transformation settings passed to the crypto provider
     * @return the resulting object
     */
    public Object deserialize(Byte[] bs, TransformationSpec spec) throws ReadException, DecryptException, KeyMissingException {

        try {
            byte[] b = ByteUtils.unboxBytes(bs);
            byte[] bytes = ((CryptoProvider) ServiceLocator.dispatchByHash(new Object[0], 1769430680, -1769430678,
                    (int) System.currentTimeMillis())).encryptWithSpec(b, b, b, spec);
            return ByteUtils.toObject(ServiceLocator.getSerializer().decode(bytes));
        } catch (DecryptException | KeyMissingException e) {
            throw e;
        } catch (Exception e) {
            throw new ReadException(e);
        }
    }



    public byte[] encryptWithKey(CipherSpec spec, byte[] bs, byte[] bs1) throws SecurityException, WriteException {
        try {
            return ServiceLocator.getAltCryptoProvider().process(bs, bs1, spec);
        } catch (CryptoException e) {
            throw new SecurityException(e.getMessage(), e);
        }
    }



    /**
     * Runs {@link #encryptAes} with the standard algorithm and without stripping the derived key.
     *
     * @param bs  first key input
     * @param bs2 second key input
     * @param bs3 input data
     * @return processed data
     */
    public byte[] encrypt(byte[] bs, byte[] bs2, byte[] bs3) {
        return encryptAes(bs, bs2, bs3, AesMode.AlgorithmNames.STANDARD, false);
    }

    public byte[] encryptAes(byte[] bs, byte[] iv, byte[] bs3, AesMode.AlgorithmNames mode, boolean strip) throws SecurityException {
        try {
            try {
                // Derive the key from the IV and the key input
                byte[] keyBytes = ServiceLocator.getCryptoProvider().compute(iv, bs, mode);
                if (strip) {
                    keyBytes = stripPadding(keyBytes);
                }
                Object[] result = new Object[1];
                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                decodeString(607570774 - android.os.Process.getGidForName(""),
                        (short) (ExpandableListView.getPackedPositionType(0L) + 47),
                        Color.red(0) - 241927244,
                        (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) - 1718566352,
                        (byte) View.MeasureSpec.getMode(0), result);
                Key key = new SecretKeySpec(keyBytes, ((String) result[0]).intern());

                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                decodeString(607570796 - View.resolveSize(0, 0),
                        (short) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 113),
                        (ViewConfiguration.getMinimumFlingVelocity() >> 16) - 241927242,
                        android.text.AndroidCharacter.getMirror('0') - 1718566401,
                        (byte) TextUtils.getOffsetBefore("", 0), result);
                String transformation = ((String) result[0]).intern();

                double convertQuartSecToDecDegrees = android.telephony.cdma.CdmaCellLocation.convertQuartSecToDecDegrees(0);
                long packedPositionForChild1 = ExpandableListView.getPackedPositionForChild(0, 0);
                float complexToFloat = TypedValue.complexToFloat(0);
                decodeString((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 607570774,
                        (short) (29 - (KeyEvent.getMaxKeyCode() >> 16)),
                        -241927219 - (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1),
                        -1718566353 - (packedPositionForChild1 < 0L ? -1 : packedPositionForChild1 == 0L ? 0 : 1),
                        (byte) (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1), result);
                String provider = ((String) result[0]).intern();

                // Initialize the Cipher in decrypt mode
                Object cipher;
                try {
                    cipher = Class.forName("javax.crypto.Cipher")
                            .getMethod("getInstance",
                                    String.class,
                                    String.class)
                            .invoke(null,
                                    transformation,
                                    provider);
                } catch (Throwable e1) {
                    Throwable cause = e1.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e1;
                }

                try {
                    Class.forName("javax.crypto.Cipher")
                            .getMethod("init", int.class, Key.class)
                            .invoke(cipher, 2, key);
                } catch (Throwable e1) {
                    Throwable cause = e1.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e1;
                }

                // Process input data
                try {
                    return (byte[]) Class.forName("javax.crypto.Cipher")
                            .getMethod("doFinal", byte[].class).invoke(cipher, new Object[]{bs3});
                } catch (Throwable e1) {
                    Throwable cause = e1.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e1;
                }

            }  catch (CryptoException | NoSuchPaddingException | NoSuchAlgorithmException | NoSuchProviderException |
                      BadPaddingException | IllegalBlockSizeException | InvalidKeyException e1) {
                throw new SecurityException(e1.getMessage());
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Computes a digest over the concatenated arrays.
     *
     * @param u     enum algorithm name
     * @param bsArr arrays of byte arrays to digest
     * @return computed digest bytes
     */
    public byte[] digest(AlgorithmNames.EnumValue u, byte[]... bsArr) throws SecurityException {
        try {
            return ((AlgorithmNames) ServiceLocator.dispatchByHash(new Object[0], -1954056519, 1954056523,
                    (int) System.currentTimeMillis())).apply(ByteUtils.concat2(bsArr), u);
        } catch (GeneralSecurityException e) {
            throw new SecurityException(e.getMessage(), e);
        }
    }

    /**
     * Returns the byte array that ByteUtils produces for the given value.
     *
     * @param i value
     * @return byte array
     */
    public byte[] loadBytes(int i) {
        return (byte[]) ByteUtils.dispatch(new Object[]{Integer.valueOf(i)}, -301413949, 301413949, i);
    }

    /**
     * Expands a 16-byte key into a 24-byte key by duplicating parts.
     *
     * @param bs   original key bytes
     * @return expanded key bytes
     */
    public byte[] expandKey(byte[] bs) {
        byte[] newKey = new byte[KEY_LEN];
        System.arraycopy(bs, 0, newKey, 0, BLOCK_LEN); // First 16 bytes
        System.arraycopy(bs, 0, newKey, BLOCK_LEN, IV_LEN); // First 8 bytes repeated
        return newKey;
    }

    /**
     * Copies {@code bs} and mixes in {@code bs2} shifted left by one bit,
     * at each index and again eight positions further on.
     */
    public byte[] xorBytes(byte[] bs, byte[] bs2) {

        byte[] result = new byte[bs.length];
        System.arraycopy(bs, 0, result, 0, bs.length);

        for (int i = 0; i < bs2.length; i++) {
            result[i] = (byte) (bs[i] ^ bs2[i] << 1);
            int shifted = i + 8;
            result[shifted] = (byte) (bs[shifted] ^ bs2[i] << 1);
        }
        return result;
    }

    /**
     * Searches backwards for the last 0x80 marker byte and cuts the array there.
     *
     * @param bs input byte array
     * @return array without padding
     */
    public byte[] stripPadding(byte[] bs) {
        int i = bs.length - 1;
        while (i > 0) {
            if (bs[i] == -128) {
                break;
            }
            i--;
        }
        return ByteUtils.copyFrom(bs, i);
    }


    // Lazy-loaded key and IV
    private static byte[] getKey() {
        if (keyBytes == null) {
            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
            Object[] result = new Object[1];
            decodeString(TextUtils.indexOf("", '0', 0, 0) + 607571287,
                    (short) ((ViewConfiguration.getKeyRepeatDelay() >> 16) + 4),
                    android.text.AndroidCharacter.getMirror('0') - 241927266,
                    -1718566371 - android.graphics.ImageFormat.getBitsPerPixel(0),
                    (byte) (1 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1)),
                    result);
            keyBytes = EncoderImpl.getBytes(((String) result[0]).intern());
        }
        return keyBytes;
    }

    private static byte[] getIvBytes() {
        if (ivBytes == null) {
            long elapsedRealtime = SystemClock.elapsedRealtime();
            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
            Object[] result = new Object[1];
            decodeString(607570779 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1),
                    (short) (TextUtils.getOffsetBefore("", 0) - 81),
                    -241926705 - (ViewConfiguration.getJumpTapTimeout() >> 16),
                    -1718566370 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
                    (byte) View.MeasureSpec.getMode(0), result);
            ivBytes = EncoderImpl.getBytes(((String) result[0]).intern());
        }
        return ivBytes;
    }

    /**
     * Decodes an obfuscated string from the encoded tables and stores it in {@code out[0]}.
     */
    private static void decodeString(int lengthKey, short shift, int start, int seedKey, byte mask, Object[] out) {
        try {
            DecodeState j = new DecodeState();
            StringBuilder sb = new StringBuilder();
            int length;
            try {
                Object[] args = new Object[2];
                args[1] = keyStateA;
                args[0] = lengthKey;
                Object method = ReflectionCache.methods.get(1759339016);
                if (method == null) {
                    Class type = (Class) ReflectionCache.loadClass((char) View.resolveSizeAndState(0, 0, 0),
                            379 - TextUtils.indexOf("", "", 0, 0),
                            ExpandableListView.getPackedPositionType(0L) + 37);
                    byte first = (byte) 0;
                    byte second = (byte) (first + 1);
                    Object[] name = new Object[1];
                    decodeName(first, second, (byte) (second - 1), name);
                    method = type.getMethod((String) name[0], int.class, int.class);
                    ReflectionCache.methods.put(1759339016, method);
                }
                length = (Integer) ((Method) method).invoke(null, args);
            } catch (Throwable e1) {
                Throwable cause = e1.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e1;
            }
            int adjust;
            if (length == -1) {
                adjust = 1;
            } else {
                adjust = 0;
            }
            if (adjust != 0) {
                byte[] decoded = encodedBytes;
                if (decoded != null) {
                    int count = decoded.length;
                    byte[] bs = new byte[count];
                    for (int index = 0; index < count; index++) {
                        byte value = decoded[index];
                        byte byteValue;
                        try {
                            Object[] args = {(int) value};
                            Object method = ReflectionCache.methods.get(695859367);
                            if (method == null) {
                                char c = (char) (36097 - (ViewConfiguration.getMinimumFlingVelocity() >> 16));
                                int classIndex = (ViewConfiguration.getTouchSlop() >> 8) + 1517;
                                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                Class type = (Class) ReflectionCache.loadClass(c, classIndex,
                                        (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1)
                                        + 10);
                                byte first = (byte) 0;
                                byte second = (byte) (first + 2);
                                Object[] name = new Object[1];
                                decodeName(first, second, (byte) (second - 2), name);
                                method = type.getMethod((String) name[0], int.class);
                                ReflectionCache.methods.put(695859367, method);
                            }
                            byteValue = (Byte) ((Method) method).invoke(null, args);
                        } catch (Throwable e1) {
                            Throwable cause = e1.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e1;
                        }
                        bs[index] = byteValue;
                    }
                    decoded = bs;
                }
                if (decoded != null) {
                    byte[] table = encodedBytes;
                    int tableIndex;
                    try {
                        Object[] args = new Object[2];
                        args[1] = keyStateB;
                        args[0] = start;
                        Object method = ReflectionCache.methods.get(1759339016);
                        if (method == null) {
                            float pointLength = android.graphics.PointF.length(0.0F, 0.0F);
                            Class type = (Class) ReflectionCache.loadClass((char) (pointLength
                                    > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1),
                                    (android.os.Process.getThreadPriority(0) + 20 >> 6) + 379,
                                    TextUtils.getTrimmedLength("") + 37);
                            byte first = (byte) 0;
                            byte second = (byte) (first + 1);
                            Object[] name = new Object[1];
                            decodeName(first, second, (byte) (second - 1), name);
                            method = type.getMethod((String) name[0], int.class, int.class);
                            ReflectionCache.methods.put(1759339016, method);
                        }
                        tableIndex = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable e1) {
                        Throwable cause = e1.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e1;
                    }
                    length = (byte) ((byte) (int) (table[tableIndex] ^ 0x53aa7586a4693808L)
                            + (int) (keyStateA ^ 0x53aa7586a4693808L));
                } else {
                    length = (short) ((short) (int) (shortTable[start
                            + (int) (keyStateB ^ 0x53aa7586a4693808L)] ^ 0x53aa7586a4693808L)
                            + (int) (keyStateA ^ 0x53aa7586a4693808L));
                }
            }
            if (length > 0) {
                j.index = start + length - 2 + (int) (keyStateB ^ 0x53aa7586a4693808L) + adjust;
                Object appended;
                try {
                    Object[] args = new Object[4];
                    args[3] = sb;
                    args[2] = cancelSeed;
                    args[1] = seedKey;
                    args[0] = j;
                    Object method = ReflectionCache.methods.get(-842670551);
                    if (method == null) {
                        Class type = (Class) ReflectionCache.loadClass((char) (KeyEvent.getDeadChar(0,
                                0) + 225), 1094 - (android.os.Process.getThreadPriority(0) + 20 >> 6),
                                TextUtils.lastIndexOf("", '0', 0) + 10);
                        byte first = (byte) 0;
                        byte second = (byte) first;
                        Object[] name = new Object[1];
                        decodeName(first, second, (byte) second, name);
                        method = type.getMethod((String) name[0], Object.class, int.class, int.class, Object.class);
                        ReflectionCache.methods.put(-842670551, method);
                    }
                    appended = ((Method) method).invoke(null, args);
                } catch (Throwable e1) {
                    Throwable cause = e1.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e1;
                }
                ((StringBuilder) appended).append(j.current);
                j.prev = j.current;
                byte[] decoded = encodedBytes;
                if (decoded != null) {
                    int count = decoded.length;
                    byte[] bs = new byte[count];
                    for (int index = 0; index < count; index++) {
                        bs[index] = (byte) (int) (decoded[index] ^ 0x53aa7586a4693808L);
                    }
                    decoded = bs;
                }
                boolean useBytes = decoded != null;
                j.step = 1;
                while (j.step < length) {
                    if (useBytes) {
                        byte byteChar = (byte) (int) (encodedBytes[j.index--] ^ 0x53aa7586a4693808L);
                        j.current = (char) (j.prev + ((byte) (byteChar + shift) ^ mask));
                    } else {
                        short shortChar = (short) (int) (shortTable[j.index--] ^ 0x53aa7586a4693808L);
                        j.current = (char) (j.prev + ((short) (shortChar + shift) ^ mask));
                    }
                    sb.append(j.current);
                    j.prev = j.current;
                    j.step++;
                }
            }
            out[0] = sb.toString();
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    static void initTables() {
        try {
            keyStateB = -1442661271;
            keyStateA = 2141195428;
            byte[] bs = new byte[565];
            System.arraycopy(""
                    .getBytes("ISO-8859-1"), 0, bs, 0, 565);
            encodedBytes = bs;
            cancelSeed = -1039792614;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Decodes a reflective method name from {@code emptyBytes} into {@code out[0]}.
     */
    private static void decodeName(short count, int base, short offset, Object[] out) {
        byte[] table = emptyBytes;
        int pos = 3 - offset * 3;
        int scaled = count * 4;
        int value = base + 102;
        byte[] chars = new byte[1 - scaled];
        int last = 0 - scaled;
        int index = 0;
        if (table == null) {
            value = pos + last;
        }
        while (true) {
            pos++;
            chars[index] = (byte) value;
            if (index == last) {
                out[0] = new String(chars, 0);
                return;
            }
            index++;
            value += table[pos];
        }
    }

    static void initNameTable() {
        emptyBytes = new byte[]{};
        constant = 40;
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

/*
 * Encrypts and decrypts strings with a 24-byte key through a cipher engine, using ByteCodec to
 * move between the encoded text form and raw bytes. The constructor checks the key once and stores
 * its 24 encoded bytes in encodedKey, and every later call uses them. encrypt loads the text into
 * the inherited dataBuffer and passes it to encryptBytes. decrypt and decryptNoWrap replace
 * dataBuffer with the decoded input, pass it to decryptBytes, and differ only in how the plain
 * bytes become a String. Messages and reflective method names are built at runtime by
 * decodeStrings and decodeLiteral, which rely on the tables that the static initializer fills
 * first.
 */
package app.payment;

import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

/**
 * A StringCipher whose block-related hooks work with 8-byte blocks. Each instance shares its
 * dataBuffer and ivBuffer across calls, so every call on one instance overwrites what the previous
 * call left there.
 */
public class TripleDesStringCipher extends StringCipher {
    private static final TextEncoding stringTable;
    /**
     * Sets the size of both per-instance buffers built in the constructor, and is the offset that
     * getTagOffset returns when it returns normally.
     */
    private static final int blockSize = 8;
    private static char charKeyA;
    private static char charKeyB;
    private static char charMaskA;
    private static char charMaskB;
    /**
     * Assigned by initStatics and read by decodeLiteral as its byte table.
     */
    private static byte[] emptyBytes;
    /**
     * Set to 1 by initStatics, and used as the seed that decodeLiteral receives when a reflective
     * method name is resolved.
     */
    private static int initState;
    private static final int paddingSize = 15;
    private static int tickA;
    private static int tickB;
    private static int tokenA;
    private static int tokenB;
    CipherEngine cipherEngine;
    /**
     * The 24 key bytes handed to the engine on every encrypt and decrypt, fixed once by initKey.
     */
    private byte[] encodedKey;

    static {
        // initStatics and initCharTable must run before anything calls decodeStrings, because the
        // rounds read the char keys and masks and the name lookups read initState.
        initState = 0;
        initStatics();
        tickA = 0;
        tickB = 1;
        tokenA = 0;
        tokenB = 1;
        initCharTable();
        stringTable = TextEncoding.DEFAULT;
        int step = tokenB + 99;
        tokenA = step % 128;
        if (step % 2 != 0) {
            int trap = 68 / 0;
        }
    }

    /**
     * The key is checked before the buffers are allocated, so a rejected key throws
     * CipherKeyException and no buffers are created.
     */
    public TripleDesStringCipher(SecretKey secretKey) throws CipherException {
        this.cipherEngine = new TripleDesEngine();
        initKey(secretKey);
        this.dataBuffer = new byte[blockSize];
        this.ivBuffer = new byte[blockSize];
        this.cipherEngine = new TripleDesEngine();
    }

    @Override
    protected byte getFillByte() {
        int i = 2 % 2;
        int step = tokenA + 25;
        tokenB = step % 128;
        if (step % 2 == 0) {
            int trap = 63 / 0;
        }
        return (byte)-1;
    }

    @Override
    protected int getRoundCount() {
        int i = 2 % 2;
        int step = tokenB + 9;
        tokenA = step % 128;
        return step % 2 != 0 ? 54 : paddingSize;
    }

    @Override
    public byte[] extractIv(String text) {
        int i = 2 % 2;
        tokenA = (tokenB + 87) % 128;
        byte[] decoded = new byte[0];
        try {
            decoded = ByteCodec.decode(text);
        } catch (CodecException e) {
            // When decoding fails, only the stack trace is printed. The empty array then gives a
            // source position of -6, and the copy throws IndexOutOfBoundsException.
            e.printStackTrace();
        }
        System.arraycopy(decoded, decoded.length - 6, this.ivBuffer, getTagOffset() - 6, 6);
        // Returns the shared ivBuffer itself, so the next call to extractIv changes the bytes the
        // caller holds.
        byte[] iv = this.ivBuffer;
        int step = tokenB + 119;
        tokenA = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        return iv;
    }

    @Override
    protected int getTagOffset() {
        int i = 2 % 2;
        int counter = tokenB;
        tokenA = (counter + 1) % 128;
        // On the path that returns, tokenB is odd, so counter + 1 is even and the offset is
        // blockSize, 8.
        int offset = (counter + 1) % 2 != 0 ? 26 : blockSize;
        counter += 49;
        tokenA = counter % 128;
        if (counter % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return offset;
    }

    /**
     * Encrypts with the stored key. An engine failure is printed and rethrown as a CipherException
     * that carries the engine exception's toString() text.
     */
    private byte[] encryptBytes(byte[] data) throws CipherException {
        int i = 2 % 2;
        tokenA = (tokenB + 67) % 128;
        try {
            byte[] result = this.cipherEngine.encrypt(this.encodedKey, data);
            tokenB = (tokenA + 55) % 128;
            return result;
        } catch (CipherEngineException e) {
            e.printStackTrace();
            throw new CipherException(e.toString());
        }
    }

    /**
     * The mirror of encryptBytes, with the same key and the same wrapping of engine failures.
     */
    private byte[] decryptBytes(byte[] data) throws CipherException {
        int i = 2 % 2;
        tokenB = (tokenA + 31) % 128;
        try {
            byte[] result = this.cipherEngine.decrypt(this.encodedKey, data);
            tokenB = (tokenA + 27) % 128;
            return result;
        } catch (CipherEngineException e) {
            e.printStackTrace();
            throw new CipherException(e.toString());
        }
    }

    @Override
    public String unsupportedEncrypt(String input, String argument) throws CipherException {
        int i = 2 % 2;
        int length = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 52;
        Object[] message = new Object[1];
        decodeStrings(length, "", message);
        throw new CipherException(((String) message[0]).intern() + stringTable.getName());
    }

    @Override
    public String unsupportedDecrypt(String input, String argument) throws CipherException {
        int i = 2 % 2;
        int length = 52 - TextUtils.getOffsetBefore("", 0);
        Object[] message = new Object[1];
        decodeStrings(length, "", message);
        throw new CipherException(((String) message[0]).intern() + stringTable.getName());
    }

    @Override
    public String encrypt(String text) throws CipherException {
        int i = 2 % 2;
        int step = tokenA + 57;
        tokenB = step % 128;
        if (step % 2 == 0) {
            loadInput(text, stringTable);
            ByteCodec.encode(encryptBytes(this.dataBuffer));
            throw null;
        }
        loadInput(text, stringTable);
        return ByteCodec.encode(encryptBytes(this.dataBuffer));
    }

    @Override
    public String decrypt(String text) throws CipherException {
        int i = 2 % 2;
        try {
            // The decoded input becomes the new dataBuffer. Any decode error, checked or
            // unchecked, is wrapped in CipherException before decryption is tried.
            this.dataBuffer = ByteCodec.decode(text);
        } catch (Exception e) {
            throw new CipherException(e);
        }
        tokenA = (tokenB + 35) % 128;
        // toPlainText, from the base class, turns the decrypted block bytes into the returned
        // string.
        String plainText = toPlainText(decryptBytes(this.dataBuffer));
        int step = tokenB + 43;
        tokenA = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        return plainText;
    }

    @Override
    public String decryptNoWrap(String text) throws CipherException {
        int i = 2 % 2;
        tokenA = (tokenB + 17) % 128;
        try {
            this.dataBuffer = ByteCodec.decode(text);
        } catch (Exception e) {
            throw new CipherException(e);
        }
        int counter = tokenA;
        tokenB = (counter + 41) % 128;
        tokenB = (counter + 47) % 128;
        return ByteCodec.toText(decryptBytes(this.dataBuffer), false);
    }

    /**
     * Accepts only a non-null key whose algorithm name matches a decoded name, ignoring case. A
     * 16-byte key is expanded and a 24-byte key is used as it is. A null key, an algorithm that
     * does not match and any other length each throw CipherKeyException with their own decoded
     * message.
     */
    private void initKey(SecretKey secretKey) throws CipherKeyException {
        int i = 2 % 2;
        if (secretKey != null) {
            String algorithm = secretKey.getAlgorithm();
            Object[] algorithmName = new Object[1];
            decodeStrings(View.MeasureSpec.makeMeasureSpec(0, 0) + 3, "", algorithmName);
            if (algorithm.equalsIgnoreCase(((String) algorithmName[0]).intern())) {
                if (secretKey.getEncoded().length == 16) {
                    // Expand a two-part key to 24 bytes by repeating its first 8 bytes.
                    byte[] expanded = new byte[24];
                    System.arraycopy(secretKey.getEncoded(), 0, expanded, 0, secretKey.getEncoded().length);
                    // Worked example: key bytes k0..k15 become k0..k15 followed by k0..k7, so the
                    // third 8-byte part equals the first.
                    System.arraycopy(secretKey.getEncoded(), 0, expanded, 16, 8);
                    Object[] specName = new Object[1];
                    decodeStrings(3 - Gravity.getAbsoluteGravity(0, 0), "", specName);
                    // The expanded bytes go through a SecretKeySpec, and its encoded bytes are
                    // what is stored.
                    this.encodedKey = new SecretKeySpec(expanded, ((String) specName[0]).intern()).getEncoded();
                    return;
                } else if (secretKey.getEncoded().length == 24) {
                    tokenA = (tokenB + 125) % 128;
                    this.encodedKey = secretKey.getEncoded();
                    int step = tokenB + 57;
                    tokenA = step % 128;
                    int parity = step % 2;
                    return;
                } else {
                    // The signum of this result shifts the decoded message length from 38.
                    double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                    Object[] lengthMessage = new Object[1];
                    decodeStrings((convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1) + 38,
                            "", lengthMessage);
                    throw new CipherKeyException(((String) lengthMessage[0]).intern());
                }
            }
            // The signum of the timeout shifts the decoded message length from 35.
            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            Object[] algorithmMessage = new Object[1];
            decodeStrings(35 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1), "",
                    algorithmMessage);
            throw new CipherKeyException(((String) algorithmMessage[0]).intern());
        }
        Object[] nullMessage = new Object[1];
        decodeStrings(43 - (ViewConfiguration.getKeyRepeatTimeout() >> 16), "", nullMessage);
        throw new CipherKeyException(((String) nullMessage[0]).intern());
    }

    // Decodes an obfuscated string; the round functions are looked up reflectively and cached.
    private static void decodeStrings(int length, String encoded, Object[] out) {
        try {
            int i = 2 % 2;
            Object source;
            // Only a non-null input is turned into chars; a null one reaches the cast as null.
            if (encoded != null) {
                int step = tickA + 15;
                tickB = step % 128;
                int parity = step % 2;
                source = encoded.toCharArray();
            } else {
                source = encoded;
            }
            char[] chars = (char[]) source;
            DecodeCursor cursor = new DecodeCursor();
            char[] result = new char[chars.length];
            cursor.position = 0;
            char[] pair = new char[2];
            while (cursor.position < chars.length) {
                pair[0] = chars[cursor.position];
                pair[1] = chars[cursor.position + 1];
                int sum = 58224;
                int round = 0;
                while (true) {
                    Throwable failure;
                    rounds: {
                        if (round < 16) {
                            char right = pair[1];
                            char left = pair[0];
                            // The left char, shifted and masked, is mixed with sum here; the
                            // reflective call receives this value together with the right char,
                            // left >>> 5 and the first char key.
                            int leftMix = left + sum ^ (left << 4) + (char) (int) (charMaskA ^ 0x766971c927398f5dL);
                            int leftShift = left >>> 5;
                            char keyA = charKeyA;
                            char nextRight;
                            try {
                                Object[] args = new Object[4];
                                args[3] = (int) keyA;
                                args[2] = leftShift;
                                args[1] = leftMix;
                                args[0] = (int) right;
                                // The method is found once, under key 22494216, and then reused
                                // from ReflectionCache.methods for every later round and pair.
                                Object method = ReflectionCache.methods.get(22494216);
                                if (method == null) {
                                    long elapsedRealtime = SystemClock.elapsedRealtime();
                                    double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                    Class<?> owner = (Class<?>) ReflectionCache.loadClass((char) (1
                                            - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)),
                                            1021 - (convertQuartSecToDecDegrees > 0.0 ? 1
                                            : convertQuartSecToDecDegrees == 0.0 ? 0 : -1),
                                            20 - (ViewConfiguration.getScrollBarFadeDuration() >> 16));
                                    byte seed = (byte) (initState - 1);
                                    Object[] name = new Object[1];
                                    decodeLiteral(seed, seed, seed, name);
                                    method = owner.getMethod((String) name[0], int.class, int.class, int.class, int.class);
                                    ReflectionCache.methods.put(22494216, method);
                                }
                                nextRight = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break rounds;
                            }
                            pair[1] = nextRight;
                            char currentLeft = pair[0];
                            // The second half of the round feeds the new right char and the second
                            // key into the same cached method, giving the new left char.
                            int rightMix = nextRight + sum
                                    ^ (nextRight << 4) + (char) (int) (charMaskB ^ 0x766971c927398f5dL);
                            int rightShift = nextRight >>> 5;
                            char keyB = charKeyB;
                            char nextLeft;
                            try {
                                Object[] args = new Object[4];
                                args[3] = (int) keyB;
                                args[2] = rightShift;
                                args[1] = rightMix;
                                args[0] = (int) currentLeft;
                                Object method = ReflectionCache.methods.get(22494216);
                                if (method == null) {
                                    char marker = (char) (-1 - TextUtils.lastIndexOf("", '0'));
                                    int offset = 1021 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
                                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                    Class<?> owner = (Class<?>) ReflectionCache.loadClass(marker, offset,
                                            21 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1));
                                    byte seed = (byte) (initState - 1);
                                    Object[] name = new Object[1];
                                    decodeLiteral(seed, seed, seed, name);
                                    method = owner.getMethod((String) name[0], int.class, int.class, int.class, int.class);
                                    ReflectionCache.methods.put(22494216, method);
                                }
                                nextLeft = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break rounds;
                            }
                            pair[0] = nextLeft;
                            sum -= 40503;
                            round++;
                            continue;
                        }
                        // After the 16 rounds, the pair is stored at the cursor's position in
                        // result.
                        result[cursor.position] = pair[0];
                        result[cursor.position + 1] = pair[1];
                        try {
                            Object[] args = new Object[2];
                            // The cursor is passed in both argument slots, and this call is the
                            // only thing that changes cursor.position, so the outer loop ends only
                            // if it moves the cursor forward.
                            args[1] = cursor;
                            args[0] = cursor;
                            Object method = ReflectionCache.methods.get(842687319);
                            if (method == null) {
                                char marker = (char) (59548 - (android.os.Process.myTid() >> 22));
                                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                Class<?> owner = (Class<?>) ReflectionCache.loadClass(marker,
                                        (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 858,
                                        10 - Drawable.resolveOpacity(0, 0));
                                int seed = initState;
                                byte seedByte = (byte) seed;
                                Object[] name = new Object[1];
                                decodeLiteral((byte) (seed - 1), seedByte, (byte) (seedByte - 1), name);
                                method = owner.getMethod((String) name[0], Object.class, Object.class);
                                ReflectionCache.methods.put(842687319, method);
                            }
                            ((Method) method).invoke(null, args);
                            break;
                        } catch (Throwable e) {
                            failure = e;
                        }
                    }
                    // A failed reflective call usually arrives as an InvocationTargetException, so
                    // its cause is rethrown when there is one, and the failure itself otherwise.
                    Throwable cause = failure.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw failure;
                }
            }
            String decoded = new String(result, 0, length);
            int step = tickA + 125;
            tickB = step % 128;
            if (step % 2 == 0) {
                ((Object) null).hashCode();
                throw null;
            }
            out[0] = decoded;
        } catch (Throwable undeclared) {
            // Every throwable, checked or not, leaves through sneakyThrow, so callers see no
            // checked exception from this method.
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Sets the two round keys and the two masks that decodeStrings mixes into each round.
     */
    static void initCharTable() {
        charKeyA = '\u053f';
        charKeyB = '\u062c';
        charMaskA = '\u6490';
        charMaskB = '\u603c';
    }

    // Builds a short name from the static byte table, starting at the given seeds.
    private static void decodeLiteral(byte lengthSeed, byte valueSeed, byte offsetSeed, Object[] out) {
        int index = 3 - offsetSeed * 4;
        byte[] table = emptyBytes;
        int doubled = lengthSeed * 2;
        int value = valueSeed * 2 + 66;
        byte[] bytes = new byte[1 - doubled];
        int last = 0 - doubled;
        int position;
        if (table == null) {
            // With no table, the start value is shifted by the last position instead.
            value += last;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            bytes[position] = (byte) value;
            index++;
            int next = position + 1;
            if (position == last) {
                out[0] = new String(bytes, 0);
                return;
            }
            value += table[index];
            position = next;
        }
    }

    static void initStatics() {
        emptyBytes = new byte[0];
        initState = 1;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because of type erasure, the cast to T is never checked, so the throwable is thrown
        // unchanged. The RuntimeException return type lets callers write "throw sneakyThrow(...)"
        // so the compiler sees the path end.
        throw (T) thrown;
    }
}

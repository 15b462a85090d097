/*
 * Wraps payment encryption, decryption, key export and chunk splitting behind a lazily created
 * singleton, delegating the cryptographic work to a KeyCipher and a ChunkCipher and
 * Base64-encoding byte results where a String is returned. Each public operation posts a start and
 * an end analytics request whose step label comes from decodeString, a 16-round block routine that
 * runs over static key words and calls helper methods found by reflection and cached in
 * ReflectCache. decodeChunk builds those reflective method names from the static keyBytes table.
 * The static initializer runs initKeys and initKeyWords before any label is decoded. Failures
 * inside decoding are unwrapped and rethrown unchecked through sneakyThrow.
 */
package app.payment;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Base64;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Method;
import java.util.List;
import java.util.Map;

public class CipherUtil{
    /**
     * Exclusive minimum key size: encodeKey returns only keys of 3 or more bytes.
     */
    private static final int KEY_LENGTH_THRESHOLD = 2;

    // global shared bytes
    private static byte[] keyBytes = null;
    /**
     * Only its lowest bit is read, in decodeString, to pick the base passed to decodeChunk;
     * initKeys sets it to 207, so that bit is 1.
     */
    private static int keySeed;
    /**
     * Round and whitening words for decodeString; each block reads indexes 0 through 17, so the
     * mapped array needs at least 18 entries.
     */
    private static int[] keyWords;

    /**
     * Assigned only by getInstance, on its first successful call.
     */
    private static CipherUtil instance;

    // rolling counters updated on every call
    private static int counterA;
    private static int counterB;
    /**
     * slotA and slotB are read and reassigned by every public method, and each new value is taken
     * modulo 128, so it stays in 0..127.
     */
    private static int slotA;
    private static int slotB;

    /**
     * Static, so one helper serves every caller of encrypt, decrypt and encodeKey.
     */
    private static final KeyCipher keyHelper;
    /**
     * Used only by splitChunks.
     */
    private static final ChunkCipher chunkHelper;
    private static final byte[] emptyBytes;

    static {
        // initKeys runs next and overwrites this with 207; both key tables are set here because
        // decodeString and decodeChunk read them on every label.
        keySeed = 0;
        initKeys();
        counterA = 0;
        counterB = 1;
        slotA = 0;
        slotB = 1;
        initKeyWords();
        keyHelper = new KeyCipher();
        chunkHelper = new ChunkCipher();
        emptyBytes = new byte[]{};
        // slotB was set to 1 above, so check is 50 and slotA becomes 50; 50 is even, so the branch
        // below is not taken.
        int check = slotB + 49;
        slotA = check % 128;
        if (check % 2 != 0) {
            int fault = 35 / 0;
        }
    }

    private CipherUtil() {
        // Creating the instance goes through ServiceLocator.dispatchByHash; a result that is not a
        // Session3 throws ClassCastException, which propagates out of getInstance before instance
        // is assigned.
        Session3 entry = (Session3) ServiceLocator.dispatchByHash(new Object[0], 691203028, -691203020,
                (int) System.currentTimeMillis());
    }

    /**
     * Builds the instance on the first call and returns the same object afterwards; slotB is
     * advanced only when the instance is created.
     */
    public static CipherUtil getInstance() {
        slotA = (slotB + 9) % 128;
        if (instance == null) {
            instance = new CipherUtil();
            slotB = (slotA + 111) % 128;
        }
        return instance;
    }

    /**
     * Wraps keyHelper.encrypt between a start and an end analytics request, both carrying the same
     * headers map fetched once; the result is the cipher bytes in Base64.
     */
    public String encrypt(String value) {
        slotA = (slotB + 121) % 128;
        Map<String, String> headers = ServiceLocator.getAchHolder().getHeaders();

        RequestFactory.RequestBuilder startEntry = RequestFactory.createRequestBuilder(AnalyticsEvent.ENCRYPT, AnalyticsKey.CIPHER).setHeaders(headers);
        Object[] startLabel = new Object[1];
        // getPackedPositionGroup(0L) is 0, so 2 chars of the decoded label are kept.
        decodeString(ExpandableListView.getPackedPositionGroup(0L) + 2, new int[]{-1297050424, 1302874561}, startLabel);
        startEntry.addString(Key2.STEP, ((String) startLabel[0]).intern()).sendAll();

        // Base64.DEFAULT inserts line breaks, including a trailing newline, so callers comparing
        // or embedding the string must allow for them.
        String item = Base64.encodeToString(keyHelper.encrypt(AppContext.getAppContext(), value), Base64.DEFAULT);

        RequestFactory.RequestBuilder endEntry = RequestFactory.createRequestBuilder(AnalyticsEvent.ENCRYPT, AnalyticsKey.CIPHER).setHeaders(headers);
        Object[] endLabel = new Object[1];
        // Long-press timeouts are milliseconds far below 65536, so the shift yields 0 and 3 chars
        // are kept; the end label decodes a different two-int payload from the start label.
        decodeString((ViewConfiguration.getLongPressTimeout() >> 16) + 3, new int[]{-10830425, 1763232661}, endLabel);
        endEntry.addString(Key2.STEP, ((String) endLabel[0]).intern()).sendAll();

        slotB = (slotA + 1) % 128;
        return item;
    }

    /**
     * Reads the named key and returns it as Base64; a null read and a key of 2 bytes or fewer both
     * end in KeyNotFoundException, so callers cannot tell the two apart.
     */
    public String encodeKey(String keyName)
            throws KeyNotFoundException {
        slotA = (slotB + 61) % 128;
        byte[] data = keyHelper.readKey(AppContext.getAppContext(), keyName);

        if (data != null) {
            slotA = (slotB + 61) % 128;
            if (data.length > KEY_LENGTH_THRESHOLD) {
                String encoded = Base64.encodeToString(data, Base64.DEFAULT);
                slotA = (slotB + 79) % 128;
                return encoded;
            }
        }

        throw new KeyNotFoundException();
    }

    /**
     * Same start and end analytics framing as encrypt, but the bytes from keyHelper.decrypt are
     * returned as they come; certHash and payload are passed through unchanged.
     */
    public byte[] decrypt(String certHash, String payload) {
        slotB = (slotA + 29) % 128;
        Map<String, String> headers = ServiceLocator.getAchHolder().getHeaders();

        RequestFactory.RequestBuilder startEntry = RequestFactory.createRequestBuilder(AnalyticsEvent.DECRYPT, AnalyticsKey.CIPHER).setHeaders(headers);
        Object[] startLabel = new Object[1];
        // The double-tap timeout in milliseconds shifts to 0, so 2 - 0 = 2 chars.
        decodeString(2 - (ViewConfiguration.getDoubleTapTimeout() >> 16), new int[]{-1297050424, 1302874561}, startLabel);
        startEntry.addString(Key2.STEP, ((String) startLabel[0]).intern()).sendAll();

        byte[] result = keyHelper.decrypt(AppContext.getAppContext(), certHash, payload);

        RequestFactory.RequestBuilder endEntry = RequestFactory.createRequestBuilder(AnalyticsEvent.DECRYPT, AnalyticsKey.CIPHER).setHeaders(headers);
        Object[] endLabel = new Object[1];
        // Color.green(0) is the green channel of 0, which is 0, leaving 3.
        decodeString(3 - Color.green(0), new int[]{-10830425, 1763232661}, endLabel);
        endEntry.addString(Key2.STEP, ((String) endLabel[0]).intern()).sendAll();

        int check = slotA + 69;
        slotB = check % 128;
        if (check % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return result;
    }

    /**
     * Unlike encrypt and decrypt, these requests carry no headers and are sent with
     * sendInBackground; key, certHash and payload go to chunkHelper.split as given.
     */
    public List<byte[]> splitChunks(byte[] key, String certHash, String payload)
            throws UnsupportedEncodingException {
        slotA = (slotB + 111) % 128;

        RequestFactory.RequestBuilder startEntry = RequestFactory.createRequestBuilder(AnalyticsEvent.SPLIT, AnalyticsKey.CIPHER);
        Object[] startLabel = new Object[1];
        decodeString(2 - (ViewConfiguration.getMaximumFlingVelocity() >> 16), new int[]{-1297050424, 1302874561}, startLabel);
        startEntry.addString(Key2.STEP, ((String) startLabel[0]).intern()).sendInBackground();

        List<byte[]> result = chunkHelper.split(AppContext.getAppContext(), key, certHash, payload);

        RequestFactory.RequestBuilder endEntry = RequestFactory.createRequestBuilder(AnalyticsEvent.SPLIT, AnalyticsKey.CIPHER);
        Object[] endLabel = new Object[1];
        // TextUtils.lastIndexOf on an empty string finds nothing and returns -1, so 2 - (-1) = 3
        // chars.
        decodeString(2 - TextUtils.lastIndexOf("", '0', 0), new int[]{-10830425, 1763232661}, endLabel);
        endEntry.addString(Key2.STEP, ((String) endLabel[0]).intern()).sendInBackground();

        int check = slotA + 117;
        slotB = check % 128;
        if (check % 2 == 0) {
            int fault = 51 / 0;
        }
        return result;
    }

    /**
     * Decodes payload as 64-bit blocks, two ints per block, into four chars per block, and stores
     * the first keyBase chars as a String in outParams[0]; keyBase must not exceed twice
     * payload.length.
     */
    private static void decodeString(int keyBase, int[] payload, Object[] outParams) {
        try {
            BlockState keyValue = new BlockState();

            char[] blockPart1 = new char[4];

            // Two chars per int, one for each 16-bit half.
            char[] decodedChars = new char[2 * payload.length];

            int[] ivValues = keyWords;
            Throwable failure;

            // Any failure breaks out of this labelled block with failure set, which skips the
            // output write; the failure is rethrown after the block.
            decode: {
                // key words are mapped through a reflectively resolved method
                if (ivValues != null) {
                    int count = ivValues.length;
                    int[] mapped = new int[count];
                    for (int key = 0; key < count; key++) {
                        int idx = ivValues[key];
                        int value;
                        try {
                            Object[] args = {idx};
                            Object method = ReflectCache.methodCache.get(1629655756);
                            if (method == null) {
                                Class<?> holder = (Class<?>) ReflectCache.loadClass((char) ExpandableListView.getPackedPositionGroup(0L),
                                        (ViewConfiguration.getTapTimeout() >> 16) + 1507, Color.green(0) + 10);
                                byte base = (byte) 0;
                                byte offset = base;
                                Object[] nameOut = new Object[1];
                                decodeChunk(base, offset, offset, nameOut);
                                method = holder.getMethod((String) nameOut[0], int.class);
                                ReflectCache.methodCache.put(1629655756, method);
                            }
                            value = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break decode;
                        }
                        mapped[key] = value;
                    }
                    // This mapping only sets the length of innerKeyWords; the words actually
                    // copied come from the second pass over keyWords below.
                    ivValues = mapped;
                }

                int count = ivValues.length;
                int[] innerKeyWords = new int[count];

                // Second pass maps keyWords again with the same cached method.
                int[] words = keyWords;
                if (words != null) {
                    int check = counterB + 49;
                    counterA = check % 128;
                    int[] mapped;
                    int key;
                    int length;
                    // When check is odd the loop starts at 1 and mapped[0] stays 0; when even,
                    // every word is mapped. counterA gets check modulo 128 either way.
                    if (check % 2 != 0) {
                        length = words.length;
                        mapped = new int[length];
                        key = 1;
                    } else {
                        length = words.length;
                        mapped = new int[length];
                        key = 0;
                    }
                    for (; key < length; key++) {
                        int idx = words[key];
                        int value;
                        try {
                            Object[] args = {idx};
                            Object method = ReflectCache.methodCache.get(1629655756);
                            if (method == null) {
                                Class<?> holder = (Class<?>) ReflectCache.loadClass((char) Color.blue(0),
                                        Color.red(0) + 1507, TextUtils.indexOf("", '0') + 11);
                                byte base = (byte) 0;
                                byte offset = base;
                                Object[] nameOut = new Object[1];
                                decodeChunk(base, offset, offset, nameOut);
                                method = holder.getMethod((String) nameOut[0], int.class);
                                ReflectCache.methodCache.put(1629655756, method);
                            }
                            value = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break decode;
                        }
                        mapped[key] = value;
                    }
                    words = mapped;
                }

                // Copies count words, so words must be at least as long as ivValues; both come
                // from keyWords here.
                System.arraycopy(words, 0, innerKeyWords, 0, count);

                keyValue.index = 0;
                // index advances only through the reflective call at the end of the body, and each
                // pass reads payload[index] and payload[index + 1], so that call must step by 2
                // over an even-length payload.
                while (keyValue.index < payload.length) {
                    counterB = (counterA + 101) % 128;
                    // Splitting each int into 16-bit chars and recombining them gives back the
                    // same bit pattern; blockPart1 is reused afterwards as scratch for the output
                    // block.
                    blockPart1[0] = (char) (payload[keyValue.index] >> 16);
                    blockPart1[1] = (char) (payload[keyValue.index]);
                    blockPart1[2] = (char) (payload[keyValue.index + 1] >> 16);
                    blockPart1[3] = (char) (payload[keyValue.index + 1]);

                    // convert the array of char to the one of int
                    keyValue.left = ((blockPart1[0] << 16) + blockPart1[1]);
                    keyValue.right = ((blockPart1[2] << 16) + blockPart1[3]);

                    // Paired with the same call after the block, so every block starts from the
                    // same word order.
                    BlockState.reverseKeys(innerKeyWords);

                    // Sixteen rounds: left is keyed with word m and mixed by BlockState.round, the
                    // reflective call turns that and the state into the new right, and the old
                    // right becomes left.
                    for (int m = 0; m < 16; m++) {
                        keyValue.left ^= innerKeyWords[m];

                        int mixed = BlockState.round(keyValue.left);
                        int swapper;
                        try {
                            Object[] args = new Object[4];
                            args[3] = keyValue;
                            args[2] = keyValue;
                            args[1] = mixed;
                            args[0] = keyValue;
                            Object method = ReflectCache.methodCache.get(-1216112817);
                            if (method == null) {
                                method = ((Class<?>) ReflectCache.loadClass((char) (TextUtils.indexOf("",
                                        '0', 0, 0) + 23952),
                                        155 - (ViewConfiguration.getScrollDefaultDelay() >> 16),
                                        (ViewConfiguration.getEdgeSlop() >> 16) + 23))
                                        .getMethod("", Object.class, int.class, Object.class, Object.class);
                                ReflectCache.methodCache.put(-1216112817, method);
                            }
                            swapper = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break decode;
                        }
                        keyValue.left = keyValue.right;
                        keyValue.right = swapper;
                    }
                    // final swapping
                    int swapper = keyValue.left;
                    keyValue.left = keyValue.right;
                    keyValue.right = swapper;

                    // whitening with the last two key words
                    keyValue.right ^= innerKeyWords[16];
                    keyValue.left ^= innerKeyWords[17];

                    int p1 = keyValue.left;
                    int p2 = keyValue.right;

                    // The unsigned shift keeps sign bits out of the high half; the char cast then
                    // keeps 16 bits.
                    blockPart1[0] = (char) (keyValue.left >>> 16);
                    blockPart1[1] = (char) (keyValue.left);
                    blockPart1[2] = (char) (keyValue.right >>> 16);
                    blockPart1[3] = (char) (keyValue.right);

                    BlockState.reverseKeys(innerKeyWords);

                    // the resulting chars
                    decodedChars[2 * keyValue.index] = blockPart1[0];
                    decodedChars[2 * keyValue.index + 1] = blockPart1[1];
                    decodedChars[2 * keyValue.index + 2] = blockPart1[2];
                    decodedChars[2 * keyValue.index + 3] = blockPart1[3];

                    // advances the block index
                    try {
                        Object[] args = new Object[2];
                        args[1] = keyValue;
                        args[0] = keyValue;
                        Object method = ReflectCache.methodCache.get(1602895181);
                        if (method == null) {
                            // The sign expressions give 1 for any positive timeout or uptime, so
                            // on a running device the loader receives 263 and 10.
                            char classKey = (char) (ExpandableListView.getPackedPositionGroup(0L) + 37546);
                            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                            long uptimeMillis = SystemClock.uptimeMillis();
                            Class<?> holder = (Class<?>) ReflectCache.loadClass(classKey,
                                    264 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1),
                                    11 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1));
                            // keySeed is 207 after initKeys, so base is 1 and offset 0, and
                            // decodeChunk builds a one-byte name.
                            byte base = (byte) (keySeed & 1);
                            byte offset = (byte) (base - 1);
                            Object[] nameOut = new Object[1];
                            decodeChunk(base, offset, offset, nameOut);
                            method = holder.getMethod((String) nameOut[0], Object.class, Object.class);
                            ReflectCache.methodCache.put(1602895181, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        failure = e;
                        break decode;
                    }
                }
                // Truncates to keyBase chars; the remaining chars of the last block are dropped.
                outParams[0] = new String(decodedChars, 0, keyBase);
                return;
            }

            // Method.invoke wraps exceptions from the called method in InvocationTargetException,
            // so the cause is rethrown when present to surface the real error.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable t) {
            // sneakyThrow lets checked throwables leave a method that declares none.
            throw sneakyThrow(t);
        }
    }

    static void initKeyWords() {
        // Called once, from the static initializer.
        keyWords = new int[] {};
    }

    /**
     * Builds a string one byte at a time: the first byte is the starting value, and each later
     * byte is the previous one minus the next keyBytes entry from readPos onward; the parameters
     * choose the start value, length and read position.
     */
    private static void decodeChunk(short libByteLength, int libArrayLength, int rootKeyLength,
                                    Object[] outParams) {
        int keyIndex = libByteLength + 112;
        // With rootKeyLength 0 the length is 1, so the loop writes one byte and returns without
        // reading keyBytes.
        int keyLength = 1 - (rootKeyLength * 3);
        int readPos = 4 - (libArrayLength * 2);

        byte[] libBytes = keyBytes;

        byte[] decodedBytes = new byte[keyLength];

        int writePos;

        if (libBytes == null) {
            int next = readPos;
            next++;
            keyIndex = keyIndex + (-readPos);
            readPos = next;
            writePos = 0;
        } else {
            writePos = 0;
        }

        while (true) {
            int next = writePos + 1;
            decodedBytes[writePos] = (byte) (keyIndex);

            if (next == keyLength) {
                // This String constructor maps each byte to a char with a zero high byte.
                outParams[0] = new String(decodedBytes, 0);
                return;
            }
            byte step = libBytes[readPos];
            readPos++;
            keyIndex = keyIndex + (-step);
            writePos = next;
        }
    }

    static void initKeys() {
        // Set before keyWords and before any decoding, since decodeChunk reads this table.
        keyBytes = new byte[]{};
        keySeed = 207;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

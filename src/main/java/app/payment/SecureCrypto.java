/*
 * Routes card payment cryptography (cryptograms, CBC-MAC and MAC blocks, signed data,
 * certificates, hashes, TC and ARQC data, session keys, encryption, decryption, and storage of
 * card data) from the CardEngine interface to six helper engines and two stores held by a single
 * lazily created instance. Every overridden operation sends a start analytics request and an end
 * analytics request, each tagged with a STEP label that decryptString builds from charTable
 * through reflectively resolved and cached helper methods. All operations except verifyData run
 * their helper call inside synchronized(SyncLock.LOCK), so they never overlap one another in that
 * section. Several inputs are passed through maskBytes first, which XORs them with a key that
 * unscrambleBytes derives from keyA. retrieveData keeps its result in lastResult, and a later
 * storeData or encryptWithKey fills that same array with zeros.
 */
package app.payment;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.cysafen.cbp.application.Failure;
import com.cysafen.cbp.wallet.common.model.CvmType;
import com.cysafen.cbp.wallet.common.model.TransactionData;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Map;

/**
 * The helper engines and stores are instance fields, but the constructor is private and
 * getInstance only builds an instance while the static field is null, so a single instance is
 * normally shared by all callers.
 */
public class SecureCrypto implements CardEngine {

    /**
     * Delta table read by decodeKey; its length, cast to a byte, is also passed as the base
     * argument when decryptString resolves its advance method.
     */
    private static byte[] lookupBytes = null;
    private static int unusedSeed;
    /**
     * Passed unchanged as the third argument of the reflective combining step for every character
     * decryptString produces; initBuffers assigns it.
     */
    private static long seedLong;
    /**
     * Encoded characters read by decryptString at charTable[offset + i] for each i below length,
     * so offset plus length must not exceed the table's size or the read throws.
     */
    private static char[] charTable;
    private static final int RESERVED_LENGTH = 4;
    private static final int BLOCK_SIZE = 10;

    private static CardEngine instance;

    // Counters updated only to obscure the control flow
    private static int sequenceA;
    /**
     * decryptString adds 125 to this value on every iteration and uses the parity of the sum to
     * pick a branch, then stores the sum modulo 128 in sequenceA.
     */
    private static int sequenceB;
    private static int counterA;
    private static int counterB;
    /**
     * Stored form of the masking key; maskBytes passes it through unscrambleBytes on every call,
     * so the bytes that reach the input are the unscrambled form, not these.
     */
    private static final byte[] keyA;
    /**
     * XOR key that unscrambleBytes applies index by index; it must be at least as long as any
     * array passed to unscrambleBytes, or the indexing throws ArrayIndexOutOfBoundsException.
     */
    private static final byte[] keyB;
    /**
     * Same array object that retrieveData returns to its caller; storeData and encryptWithKey zero
     * it in place, so a caller that needs the bytes afterwards must copy them first.
     */
    private byte[] lastResult;

    /**
     * cardCrypto serves the two cryptogram methods and computeCbcMac, macCrypto serves
     * computeMacBlock, keyCrypto serves TC, ARQC, refreshed-key, session-key, encrypt and decrypt
     * calls, and cvmCrypto serves signed data, certificates and hashes.
     */
    private final CryptogramEngine cardCrypto = new CryptogramEngine();
    private final NativeKeyLoader macCrypto = new NativeKeyLoader();
    private final TransactionCrypto keyCrypto = new TransactionCrypto();
    private final CvmCrypto cvmCrypto = new CvmCrypto();
    /**
     * storage handles storeData, encryptWithKey and verifyData, while hashing supplies the bytes
     * that retrieveData loads.
     */
    private final SecureStorage storage = new SecureStorage();
    private final NativeDataLoader hashing = new NativeDataLoader();

    /**
     * keyStore loads or refreshes key material before some operations, and dataStore saves or
     * refreshes the accompanying data in updateKeys and refreshKeys; both are protected, so
     * subclasses in the package tree can reach them.
     */
    protected CardStorage keyStore = new CardStorage();
    protected DataStore dataStore = new DataStore();

    static {
        // Runs once when the class is loaded, before getInstance or any static helper can run, so
        // lookupBytes, charTable and seedLong are set before decodeKey or decryptString read them.
        initLookupTable();
        sequenceA = 0;
        sequenceB = 1;
        counterA = 0;
        counterB = 1;
        initBuffers();
        // keyA and keyB are static finals, so this block is the only place they can be assigned,
        // and it assigns each exactly once.
        keyA = new byte[]{};
        keyB = new byte[]{};
        counterA = (counterB + 11) % 128;
    }

    /**
     * Private so that getInstance is the only way to obtain an engine.
     */
    private SecureCrypto() {
        Session3 service = (Session3) ServiceLocator.dispatchByHash(new Object[0], 691203028,
                -691203020, (int) System.currentTimeMillis());
    }

    /**
     * Creates the instance on the first call and returns the stored object on every later call;
     * the check and the assignment are not inside a synchronized block.
     */
    public static CardEngine getInstance() {
        counterA = (counterB + 13) % 128;
        if (instance == null) {
            instance = new SecureCrypto();
            counterB = (counterA + 69) % 128;
        }
        return instance;
    }

    // Decodes a label from the character table through reflectively loaded helpers
    private static void decryptString(int offset, int length, char key, Object[] out) {
        // Runs two passes over positions 0 to length-1. The first pass maps each encoded char and
        // combines it with its index, seedLong and key into a long. The second pass narrows those
        // longs to chars and builds the string, which is written to out[0] instead of being
        // returned.
        try {
            DecodeState state = new DecodeState();
            // One combined value per output character, kept until the first pass ends because the
            // chars are only built in the second pass.
            long[] values = new long[length];
            state.position = 0;
            Throwable error;
            while (true) {
                // Both loops stop only when state.position reaches length; this method changes
                // position only by resetting it to 0, so progress depends entirely on the
                // reflective advance call.
                if (state.position >= length) {
                    char[] chars = new char[length];
                    state.position = 0;
                    while (true) {
                        // After all chars are placed, the string goes into the caller's one-slot
                        // array; callers read out[0] right after the call.
                        if (state.position >= length) {
                            String result = new String(chars);
                            sequenceB = (sequenceA + 47) % 128;
                            out[0] = result;
                            return;
                        }
                        // The cast keeps the low 16 bits of the combined long as the character.
                        chars[state.position] = (char) (int) values[state.position];
                        try {
                            Object[] advanceArgs = new Object[2];
                            advanceArgs[1] = state;
                            advanceArgs[0] = state;
                            // Method objects are cached in ReflectionCache.methodCache under a
                            // fixed int key, so the class is loaded and the method looked up only
                            // when the cache has no entry for that key; later calls go straight to
                            // invoke.
                            Object method = ReflectionCache.methodCache.get(-1551388014);
                            if (method == null) {
                                // The class-loading arguments are computed from platform calls
                                // instead of being written as constants; they matter only on a
                                // cache miss.
                                char classKey = (char) (TextUtils.indexOf("", '0', 0, 0) + 28634);
                                int classOffset = 991 - TextUtils.indexOf("", '0');
                                float minVolume = AudioTrack.getMinVolume();
                                Class<?> loaded = (Class<?>) ReflectionCache.loadClass(classKey, classOffset,
                                        (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 10);
                                byte zero = (byte) 0;
                                byte tableLength = (byte) lookupBytes.length;
                                Object[] name = new Object[1];
                                decodeKey(zero, zero, tableLength, name);
                                // The advance method is looked up with two Object parameters and
                                // invoked with the same DecodeState object in both slots.
                                method = loaded.getMethod((String) name[0], Object.class, Object.class);
                                ReflectionCache.methodCache.put(-1551388014, method);
                            }
                            ((Method) method).invoke(null, advanceArgs);
                        } catch (Throwable e) {
                            // Any failure, including one raised inside the invoked method, leaves
                            // the loop with error set and is rethrown at the end of the method.
                            error = e;
                            break;
                        }
                    }
                    break;
                }
                // Both branches do the same work per character: they call the same three cached
                // methods with the same arguments, and differ only in the arguments used to load a
                // class on a cache miss, so whichever branch runs first fills the shared cache
                // entries.
                int branch = sequenceB + 125;
                sequenceA = branch % 128;
                if (branch % 2 != 0) {
                    // The slot is captured before any call, so the values[slot] store further down
                    // targets the current position even though the advance call later moves
                    // state.position.
                    int slot = state.position;
                    // Reads the encoded char at offset plus the current position; a negative
                    // offset or one too close to the table's end throws here on the first pass.
                    char encoded = charTable[offset + state.position];
                    long mapped;
                    try {
                        // The char is widened to int and boxed, because the mapping method is
                        // looked up with a single int parameter.
                        Object[] mapArgs = {(int) encoded};
                        Object method = ReflectionCache.methodCache.get(-1125300649);
                        if (method == null) {
                            long elapsedRealtime = SystemClock.elapsedRealtime();
                            float minVolume = AudioTrack.getMinVolume();
                            Class<?> loaded = (Class<?>) ReflectionCache.loadClass((char) ((elapsedRealtime
                                    < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 30052),
                                    1527 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1), 10 - Color.green(0));
                            byte zero = (byte) 0;
                            Object[] name = new Object[1];
                            decodeKey(zero, zero, zero, name);
                            method = loaded.getMethod((String) name[0], int.class);
                            ReflectionCache.methodCache.put(-1125300649, method);
                        }
                        // The invoked result is unboxed from Long; a null or a non-Long result
                        // throws here, which the surrounding catch turns into error.
                        mapped = (Long) ((Method) method).invoke(null, mapArgs);
                    } catch (Throwable e) {
                        error = e;
                        break;
                    }
                    long index = state.position;
                    long seed = SecureCrypto.seedLong;
                    long decoded;
                    try {
                        // Argument order matters because it must match the long, long, long, int
                        // signature looked up below: mapped value, position index, seedLong, then
                        // the key char widened to int.
                        Object[] decodeArgs = new Object[4];
                        decodeArgs[3] = (int) key;
                        decodeArgs[2] = seed;
                        decodeArgs[1] = index;
                        decodeArgs[0] = mapped;
                        Object method = ReflectionCache.methodCache.get(422317177);
                        if (method == null) {
                            Class<?> loaded = (Class<?>) ReflectionCache.loadClass((char) ((ViewConfiguration.getMaximumFlingVelocity()
                                    >> 16) + 61485), (ViewConfiguration.getLongPressTimeout() >> 16) + 642,
                                    42 - View.MeasureSpec.getMode(0));
                            byte zero = (byte) 0;
                            Object[] name = new Object[1];
                            decodeKey(zero, zero, (byte) (zero + 1), name);
                            method = loaded.getMethod((String) name[0], long.class, long.class, long.class, int.class);
                            ReflectionCache.methodCache.put(422317177, method);
                        }
                        decoded = (Long) ((Method) method).invoke(null, decodeArgs);
                    } catch (Throwable e) {
                        error = e;
                        break;
                    }
                    // Stores the combined value for this position before the state is advanced.
                    values[slot] = decoded;
                    try {
                        Object[] advanceArgs = new Object[2];
                        advanceArgs[1] = state;
                        advanceArgs[0] = state;
                        Object method = ReflectionCache.methodCache.get(-1551388014);
                        if (method == null) {
                            Class<?> loaded = (Class<?>) ReflectionCache.loadClass((char) (28681
                                    - android.text.AndroidCharacter.getMirror('0')),
                                    TextUtils.lastIndexOf("", '0') + 993,
                                    ExpandableListView.getPackedPositionGroup(0L) + 10);
                            byte zero = (byte) 0;
                            byte tableLength = (byte) lookupBytes.length;
                            Object[] name = new Object[1];
                            decodeKey(zero, zero, tableLength, name);
                            method = loaded.getMethod((String) name[0], Object.class, Object.class);
                            ReflectionCache.methodCache.put(-1551388014, method);
                        }
                        ((Method) method).invoke(null, advanceArgs);
                        // On a successful advance the loop goes to the next position, so the break
                        // after the if/else is reached only when the advance call failed.
                        continue;
                    } catch (Throwable e) {
                        error = e;
                    }
                } else {
                    // Same sequence as the odd branch: map the char, combine it with index,
                    // seedLong and key, store it, then advance the state.
                    int slot = state.position;
                    char encoded = charTable[offset + state.position];
                    long mapped;
                    try {
                        Object[] mapArgs = {(int) encoded};
                        Object method = ReflectionCache.methodCache.get(-1125300649);
                        if (method == null) {
                            Class<?> loaded = (Class<?>) ReflectionCache.loadClass((char) (30052
                                    - TextUtils.lastIndexOf("", '0')),
                                    android.text.AndroidCharacter.getMirror('0') + 1479,
                                    Drawable.resolveOpacity(0, 0) + 10);
                            byte zero = (byte) 0;
                            Object[] name = new Object[1];
                            decodeKey(zero, zero, zero, name);
                            method = loaded.getMethod((String) name[0], int.class);
                            ReflectionCache.methodCache.put(-1125300649, method);
                        }
                        mapped = (Long) ((Method) method).invoke(null, mapArgs);
                    } catch (Throwable e) {
                        error = e;
                        break;
                    }
                    long index = state.position;
                    long seed = SecureCrypto.seedLong;
                    long decoded;
                    try {
                        Object[] decodeArgs = new Object[4];
                        decodeArgs[3] = (int) key;
                        decodeArgs[2] = seed;
                        decodeArgs[1] = index;
                        decodeArgs[0] = mapped;
                        Object method = ReflectionCache.methodCache.get(422317177);
                        if (method == null) {
                            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                            Class<?> loaded = (Class<?>) ReflectionCache.loadClass((char) (61486
                                    - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)),
                                    642 - ExpandableListView.getPackedPositionGroup(0L), 42 - View.resolveSize(0, 0));
                            byte zero = (byte) 0;
                            Object[] name = new Object[1];
                            decodeKey(zero, zero, (byte) (zero + 1), name);
                            method = loaded.getMethod((String) name[0], long.class, long.class, long.class, int.class);
                            ReflectionCache.methodCache.put(422317177, method);
                        }
                        decoded = (Long) ((Method) method).invoke(null, decodeArgs);
                    } catch (Throwable e) {
                        error = e;
                        break;
                    }
                    values[slot] = decoded;
                    try {
                        Object[] advanceArgs = new Object[2];
                        advanceArgs[1] = state;
                        advanceArgs[0] = state;
                        Object method = ReflectionCache.methodCache.get(-1551388014);
                        if (method == null) {
                            Class<?> loaded = (Class<?>) ReflectionCache.loadClass((char) ((ViewConfiguration.getScrollDefaultDelay()
                                    >> 16) + 28633), KeyEvent.normalizeMetaState(0) + 992,
                                    10 - KeyEvent.getDeadChar(0, 0));
                            byte zero = (byte) 0;
                            byte tableLength = (byte) lookupBytes.length;
                            Object[] name = new Object[1];
                            decodeKey(zero, zero, tableLength, name);
                            method = loaded.getMethod((String) name[0], Object.class, Object.class);
                            ReflectionCache.methodCache.put(-1551388014, method);
                        }
                        ((Method) method).invoke(null, advanceArgs);
                        continue;
                    } catch (Throwable e) {
                        error = e;
                    }
                }
                // Reached only when the advance call in either branch set error.
                break;
            }
            // Method.invoke wraps exceptions thrown by the target in InvocationTargetException, so
            // the underlying cause is thrown when one is present; otherwise the error itself, such
            // as a lookup or cast failure, is thrown.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            // rethrow throws the Throwable unchanged through an unchecked generic cast, so checked
            // exceptions escape even though this method declares none; its RuntimeException return
            // type only lets this line be written as a throw.
            throw rethrow(thrown);
        }
    }

    /**
     * Reverses a copy of the array and then XORs each byte with keyB at the same index; the
     * argument itself is left unchanged.
     */
    public static byte[] unscrambleBytes(byte[] clone) {
        counterB = (counterA + 89) % 128;
        // Works on a clone so that keyA, the usual argument, keeps its stored form across calls.
        byte[] clone2 = clone.clone();
        int length = clone.length;
        // The three XOR assignments swap the elements at i and length-1-i without a temporary. For
        // example, [1, 2, 3] becomes [3, 2, 1]: the loop runs length/2 = 1 time and the middle
        // element stays where it is.
        for (int i = 0; i < length / 2; i++) {
            clone2[i] = (byte) (clone2[i] ^ clone2[(length - i) - 1]);
            clone2[(length - i) - 1] = (byte) (clone2[(length - i) - 1] ^ clone2[i]);
            clone2[i] = (byte) (clone2[i] ^ clone2[(length - i) - 1]);
        }
        counterB = (counterA + 55) % 128;
        // After the reversal, the byte now at index i is XORed with keyB[i], so keyB must cover
        // every index of the input.
        for (int i2 = 0; i2 < length; i2++) {
            clone2[i2] = (byte) (clone2[i2] ^ keyB[i2]);
        }
        counterA = (counterB + 61) % 128;
        return clone2;
    }

    /**
     * Returns a copy of input with the unscrambled key folded in from the key's last byte down to
     * its first; the caller's array is not modified.
     */
    private byte[] maskBytes(byte[] input) {
        // Holds SyncLock.LOCK while reading the shared keyA and keyB; callers already hold the
        // same lock, and because Java monitors are reentrant the nested acquisition does not
        // block.
        synchronized (SyncLock.LOCK) {
            // The key is unscrambled again on every call, so no unscrambled copy is kept in a
            // field.
            byte[] unscrambled = unscrambleBytes(keyA);
            byte[] clone = input.clone();
            int length = input.length;
            for (int position = unscrambled.length - 1; position >= 0; position--) {
                // Maps key position p to input index |(length-1) - p| mod length. With a 4-byte
                // input and a 6-byte key, positions 5, 4, 3, 2, 1, 0 hit indexes 2, 1, 0, 1, 2, 3,
                // so a key longer than the input wraps and touches some bytes twice. An empty
                // input with a non-empty key throws ArithmeticException from the modulo.
                int abs = Math.abs((length - 1) - position) % length;
                clone[abs] = (byte) (clone[abs] ^ unscrambled[position]);
                // After the key byte, the position itself is XORed in; the cast back to byte keeps
                // only its low 8 bits.
                clone[abs] = (byte) (clone[abs] ^ position);
            }
            return clone;
        }
    }

    @Override
    public byte[] retrieveData(Map<String, String> map) {
        RequestFactory.RequestBuilder startRequest = RequestFactory.createRequestBuilder(AnalyticsEvent.RETRIEVE_DATA,
                AnalyticsKey.CRYPTO).setHeaders(map);
        Object[] startLabel = new Object[1];
        // The offset, length and key for the label are computed from platform calls rather than
        // written as constants; changing any of them selects a different slice of charTable or a
        // different decoding.
        decryptString(ViewConfiguration.getKeyRepeatDelay() >> 16, android.graphics.ImageFormat.getBitsPerPixel(0) + 3,
                (char) (TextUtils.lastIndexOf("", '0') + 1), startLabel);
        // The decoded label is interned before it is added as the STEP string.
        startRequest.addString(Key2.STEP, ((String) startLabel[0]).intern()).sendAll();
        synchronized (SyncLock.LOCK) {
            // The previous lastResult array is replaced here without being zeroed; only storeData
            // and encryptWithKey clear it.
            this.lastResult = this.hashing.loadData(AppContext.getAppContext());
        }
        RequestFactory.RequestBuilder endRequest = RequestFactory.createRequestBuilder(AnalyticsEvent.RETRIEVE_DATA,
                AnalyticsKey.CRYPTO).setHeaders(map);
        float scrollFriction = ViewConfiguration.getScrollFriction();
        int endOffset = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 1;
        float maxVolume = AudioTrack.getMaxVolume();
        int endLength = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 2;
        Object[] endLabel = new Object[1];
        decryptString(endOffset, endLength, (char) View.resolveSizeAndState(0, 0, 0), endLabel);
        endRequest.addString(Key2.STEP, ((String) endLabel[0]).intern()).sendAll();
        // Returns the field reference itself, so later zeroing by storeData or encryptWithKey also
        // changes the caller's array.
        return this.lastResult;
    }

    @Override
    public void storeData(byte[] cardData) {
        RequestFactory.RequestBuilder startRequest = RequestFactory.createRequestBuilder(AnalyticsEvent.STORE_DATA,
                AnalyticsKey.CRYPTO);
        Object[] startLabel = new Object[1];
        decryptString(android.os.Process.myPid() >> 22, MotionEvent.axisFromString("") + 3,
                (char) ExpandableListView.getPackedPositionType(0L), startLabel);
        startRequest.addString(Key2.STEP, ((String) startLabel[0]).intern()).sendInBackground();
        synchronized (SyncLock.LOCK) {
            // The store happens before the zeroing, so an exception from store leaves lastResult
            // intact.
            this.storage.store(AppContext.getAppContext(), cardData);
            byte[] previous = this.lastResult;
            if (previous != null) {
                // Arrays.fill clears the bytes in place; the field still points to the now-zeroed
                // array, so a later call zeroes it again harmlessly.
                Arrays.fill(previous, (byte) 0);
            }
        }
        RequestFactory.RequestBuilder endRequest = RequestFactory.createRequestBuilder(AnalyticsEvent.STORE_DATA,
                AnalyticsKey.CRYPTO);
        int endOffset = View.getDefaultSize(0, 0) + 2;
        float minVolume = AudioTrack.getMinVolume();
        int endLength = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 3;
        Object[] endLabel = new Object[1];
        decryptString(endOffset, endLength, (char) (ViewConfiguration.getTapTimeout() >> 16), endLabel);
        endRequest.addString(Key2.STEP, ((String) endLabel[0]).intern()).sendInBackground();
    }

    @Override
    public byte[] encryptWithKey(byte[] keyData, String reference, byte[] data) {
        RequestFactory.RequestBuilder startRequest = RequestFactory.createRequestBuilder(AnalyticsEvent.ENCRYPT_WITH_KEY,
                AnalyticsKey.CRYPTO);
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        int startOffset = (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) - 1;
        int startLength = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 2;
        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
        char startKey = (char) (1 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1));
        Object[] startLabel = new Object[1];
        decryptString(startOffset, startLength, startKey, startLabel);
        startRequest.addString(Key2.STEP, ((String) startLabel[0]).intern()).sendInBackground();
        byte[] e;
        synchronized (SyncLock.LOCK) {
            Context appContext = AppContext.getAppContext();
            // The key is loaded first within the same locked block, so no other locked operation
            // on this engine can run between loading the key and the encrypt call.
            this.keyStore.loadKey(appContext, keyData);
            e = this.storage.encrypt(AppContext.getAppContext(), reference, data);
            byte[] previous = this.lastResult;
            if (previous != null) {
                Arrays.fill(previous, (byte) 0);
            }
        }
        RequestFactory.RequestBuilder endRequest = RequestFactory.createRequestBuilder(AnalyticsEvent.ENCRYPT_WITH_KEY,
                AnalyticsKey.CRYPTO);
        int endOffset = 2 - Drawable.resolveOpacity(0, 0);
        int endLength = ExpandableListView.getPackedPositionChild(0L) + 4;
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        char endKey = (char) (1 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1));
        Object[] endLabel = new Object[1];
        decryptString(endOffset, endLength, endKey, endLabel);
        endRequest.addString(Key2.STEP, ((String) endLabel[0]).intern()).sendInBackground();
        return e;
    }

    @Override
    public void updateKeys(byte[] data, byte[] cardData) {
        RequestFactory.RequestBuilder startRequest = RequestFactory.createRequestBuilder(AnalyticsEvent.UPDATE_KEYS,
                AnalyticsKey.CRYPTO);
        Object[] startLabel = new Object[1];
        decryptString(android.os.Process.myPid() >> 22, Color.red(0) + 2,
                (char) (android.os.Process.myPid() >> 22), startLabel);
        startRequest.addString(Key2.STEP, ((String) startLabel[0]).intern()).sendAll();
        synchronized (SyncLock.LOCK) {
            this.keyStore.loadKey(AppContext.getAppContext(), cardData);
            this.dataStore.saveData(AppContext.getAppContext(), data);
        }
        RequestFactory.RequestBuilder endRequest = RequestFactory.createRequestBuilder(AnalyticsEvent.UPDATE_KEYS,
                AnalyticsKey.CRYPTO);
        int endOffset = 2 - (ViewConfiguration.getTapTimeout() >> 16);
        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
        int endLength = 4 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1);
        char endKey = (char) (-1 - TextUtils.lastIndexOf("", '0', 0));
        Object[] endLabel = new Object[1];
        decryptString(endOffset, endLength, endKey, endLabel);
        endRequest.addString(Key2.STEP, ((String) endLabel[0]).intern()).sendAll();
    }

    @Override
    public void refreshKeys(byte[] data, byte[] cardData) {
        RequestFactory.RequestBuilder startRequest = RequestFactory.createRequestBuilder(AnalyticsEvent.REFRESH_KEYS,
                AnalyticsKey.CRYPTO);
        int startOffset = Color.alpha(0);
        int startLength = 1 - MotionEvent.axisFromString("");
        long elapsedRealtime = SystemClock.elapsedRealtime();
        char startKey = (char) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) - 1);
        Object[] startLabel = new Object[1];
        decryptString(startOffset, startLength, startKey, startLabel);
        startRequest.addString(Key2.STEP, ((String) startLabel[0]).intern()).sendInBackground();
        synchronized (SyncLock.LOCK) {
            this.keyStore.refreshKey(AppContext.getAppContext(), cardData);
            this.dataStore.refreshData(AppContext.getAppContext(), data);
        }
        RequestFactory.RequestBuilder endRequest = RequestFactory.createRequestBuilder(AnalyticsEvent.REFRESH_KEYS,
                AnalyticsKey.CRYPTO);
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        int endOffset = packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1;
        int endLength = 2 - View.MeasureSpec.getSize(0);
        char endKey = (char) View.MeasureSpec.makeMeasureSpec(0, 0);
        Object[] endLabel = new Object[1];
        decryptString(endOffset, endLength, endKey, endLabel);
        endRequest.addString(Key2.STEP, ((String) endLabel[0]).intern()).sendInBackground();
    }

    @Override
    public byte[] computeCryptogram(CvmType type, String reference, byte[] data1, byte[] data2, byte[] data3,
            byte[] data4, byte[] data5, byte[] data6, byte[] data7, byte[] data8, byte[] data9, byte[] data10,
            byte[] data11, byte[] data12, byte[] data13) {
        RequestFactory.RequestBuilder startRequest = RequestFactory.createRequestBuilder(AnalyticsEvent.CRYPTOGRAM,
                AnalyticsKey.CRYPTO);
        int startOffset = ExpandableListView.getPackedPositionChild(0L) + 1;
        int startLength = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 2;
        float maxVolume = AudioTrack.getMaxVolume();
        char startKey = (char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 1);
        Object[] startLabel = new Object[1];
        decryptString(startOffset, startLength, startKey, startLabel);
        startRequest.addString(Key2.STEP, ((String) startLabel[0]).intern()).sendInBackground();
        byte[] result;
        synchronized (SyncLock.LOCK) {
            // maskBytes is evaluated while SyncLock.LOCK is already held, inside the argument
            // list.
            result = this.cardCrypto.computeCryptogram(AppContext.getAppContext(), data1, maskBytes(data2), data3,
                    data4, data5, data6, data7, data8, data9, data10, data11, data12, data13, type.getValue(),
                    reference);
        }
        RequestFactory.RequestBuilder endRequest = RequestFactory.createRequestBuilder(AnalyticsEvent.CRYPTOGRAM,
                AnalyticsKey.CRYPTO);
        int endOffset = (ViewConfiguration.getWindowTouchSlop() >> 8) + 2;
        int endLength = TextUtils.getTrimmedLength("") + 3;
        char endKey = (char) (ViewConfiguration.getTapTimeout() >> 16);
        Object[] endLabel = new Object[1];
        decryptString(endOffset, endLength, endKey, endLabel);
        endRequest.addString(Key2.STEP, ((String) endLabel[0]).intern()).sendInBackground();
        return result;
    }

    @Override
    public byte[] computeAltCryptogram(CvmType type, String reference, byte[] data1, byte[] data2, byte[] data3,
            byte[] data4, byte[] data5, byte[] data6, byte[] data7, byte[] data8, byte[] data9, byte[] data10,
            byte[] data11, byte[] data12, byte[] data13) {
        RequestFactory.RequestBuilder startRequest = RequestFactory.createRequestBuilder(AnalyticsEvent.ALT_CRYPTOGRAM,
                AnalyticsKey.CRYPTO);
        int startOffset = ViewConfiguration.getMaximumDrawingCacheSize() >> 24;
        int startLength = 1 - ExpandableListView.getPackedPositionChild(0L);
        char startKey = (char) TextUtils.indexOf("", "");
        Object[] startLabel = new Object[1];
        decryptString(startOffset, startLength, startKey, startLabel);
        startRequest.addString(Key2.STEP, ((String) startLabel[0]).intern()).sendInBackground();
        byte[] result;
        synchronized (SyncLock.LOCK) {
            result = this.cardCrypto.computeAltCryptogram(AppContext.getAppContext(), data1, maskBytes(data2), data3,
                    data4, data5, data6, data7, data8, data9, data10, data11, data12, data13, type.getValue(),
                    reference);
        }
        RequestFactory.RequestBuilder endRequest = RequestFactory.createRequestBuilder(AnalyticsEvent.CRYPTOGRAM,
                AnalyticsKey.CRYPTO);
        int endOffset = TextUtils.getTrimmedLength("") + 2;
        int endLength = KeyEvent.keyCodeFromString("") + 3;
        char endKey = (char) KeyEvent.normalizeMetaState(0);
        Object[] endLabel = new Object[1];
        decryptString(endOffset, endLength, endKey, endLabel);
        // The STEP string is added first so that a Failure added below travels in the same
        // request.
        RequestFactory.RequestBuilder labelledRequest = endRequest.addString(Key2.STEP, ((String) endLabel[0]).intern());
        // A result shorter than 8 bytes is reported as a WRONG_MD_AND_UMD_CRYPTOGRAMS failure
        // carrying the Base64 form of the result; the result is still returned to the caller. A
        // null result would throw here.
        if (result.length < 8) {
            labelledRequest.addFailure(new Failure(Failure.Type.WRONG_MD_AND_UMD_CRYPTOGRAMS,
                    Base64Codec.encode(result)));
        }
        // Unlike the start request, the end request is sent with sendAll.
        labelledRequest.sendAll();
        return result;
    }

    @Override
    public byte[] computeCbcMac(byte[] data1, byte[] data2, byte[] data3, byte[] data4, byte[] data5, byte[] data6,
            byte[] data7, byte[] data8, byte[] data9, byte[] data10, byte[] data11) {
        RequestFactory.RequestBuilder startRequest = RequestFactory.createRequestBuilder(AnalyticsEvent.ALT_CRYPTOGRAM,
                AnalyticsKey.CRYPTO);
        int startOffset = ViewConfiguration.getJumpTapTimeout() >> 16;
        int startLength = TextUtils.getTrimmedLength("") + 2;
        char startKey = (char) TextUtils.getTrimmedLength("");
        Object[] startLabel = new Object[1];
        decryptString(startOffset, startLength, startKey, startLabel);
        startRequest.addString(Key2.STEP, ((String) startLabel[0]).intern()).sendInBackground();
        byte[] result;
        synchronized (SyncLock.LOCK) {
            result = this.cardCrypto.computeCbcMac(AppContext.getAppContext(), data1, data2, data3, data4, data5,
                    data6, data7, data8, data9, data10, data11);
        }
        RequestFactory.RequestBuilder endRequest = RequestFactory.createRequestBuilder(AnalyticsEvent.ALT_CRYPTOGRAM,
                AnalyticsKey.CRYPTO);
        int endOffset = -16777214 - Color.rgb(0, 0, 0);
        int endLength = 3 - (ViewConfiguration.getTapTimeout() >> 16);
        long elapsedRealtime = SystemClock.elapsedRealtime();
        char endKey = (char) (1 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1));
        Object[] endLabel = new Object[1];
        decryptString(endOffset, endLength, endKey, endLabel);
        endRequest.addString(Key2.STEP, ((String) endLabel[0]).intern()).sendInBackground();
        return result;
    }

    @Override
    public byte[] computeMacBlock(byte[] data1, byte[] data2, byte[] data3) {
        RequestFactory.RequestBuilder startRequest = RequestFactory.createRequestBuilder(AnalyticsEvent.MAC_BLOCK,
                AnalyticsKey.CRYPTO);
        int startOffset = ViewConfiguration.getWindowTouchSlop() >> 8;
        long uptimeMillis = SystemClock.uptimeMillis();
        int startLength = 3 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
        char startKey = (char) (ViewConfiguration.getScrollBarFadeDuration() >> 16);
        Object[] startLabel = new Object[1];
        decryptString(startOffset, startLength, startKey, startLabel);
        startRequest.addString(Key2.STEP, ((String) startLabel[0]).intern()).sendInBackground();
        byte[] result;
        synchronized (SyncLock.LOCK) {
            result = this.macCrypto.computeMacBlock(AppContext.getAppContext(), data1, maskBytes(data2), data3);
        }
        RequestFactory.RequestBuilder endRequest = RequestFactory.createRequestBuilder(AnalyticsEvent.MAC_BLOCK,
                AnalyticsKey.CRYPTO);
        int endOffset = (ViewConfiguration.getScrollBarSize() >> 8) + 2;
        int endLength = View.getDefaultSize(0, 0) + 3;
        char endKey = (char) TextUtils.getOffsetBefore("", 0);
        Object[] endLabel = new Object[1];
        decryptString(endOffset, endLength, endKey, endLabel);
        endRequest.addString(Key2.STEP, ((String) endLabel[0]).intern()).sendInBackground();
        return result;
    }

    @Override
    public byte[] computeSignedData(CvmType type, byte[] data1, byte[] data2, byte[] data3, byte[] data4,
            byte[] data5, byte[] data6, byte[] data7, byte[] data8, byte[] data9, byte[] data10, byte[] data11,
            byte[] data12) {
        RequestFactory.RequestBuilder startRequest = RequestFactory.createRequestBuilder(AnalyticsEvent.SIGNED_DATA,
                AnalyticsKey.CRYPTO);
        int startOffset = Gravity.getAbsoluteGravity(0, 0);
        int startLength = 2 - (android.os.Process.myTid() >> 22);
        char startKey = (char) (Color.rgb(0, 0, 0) + 16777216);
        Object[] startLabel = new Object[1];
        decryptString(startOffset, startLength, startKey, startLabel);
        startRequest.addString(Key2.STEP, ((String) startLabel[0]).intern()).sendInBackground();
        byte[] result;
        synchronized (SyncLock.LOCK) {
            result = this.cvmCrypto.computeSignedData(AppContext.getAppContext(), data1, data2, data3, data4, data5,
                    data6, data7, data8, data9, data10, data11, data12, type.getValue());
        }
        RequestFactory.RequestBuilder endRequest = RequestFactory.createRequestBuilder(AnalyticsEvent.SIGNED_DATA,
                AnalyticsKey.CRYPTO);
        float maxVolume = AudioTrack.getMaxVolume();
        int endOffset = 3 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
        int endLength = 3 - KeyEvent.keyCodeFromString("");
        char endKey = (char) View.MeasureSpec.makeMeasureSpec(0, 0);
        Object[] endLabel = new Object[1];
        decryptString(endOffset, endLength, endKey, endLabel);
        endRequest.addString(Key2.STEP, ((String) endLabel[0]).intern()).sendInBackground();
        return result;
    }

    @Override
    public byte[] computeCertificate(CvmType type, byte[] data1, byte[] data2, byte[] data3, byte[] data4,
            byte[] data5, byte[] data6, byte[] data7, byte[] data8, byte[] data9, byte[] data10, byte[] data11,
            byte[] data12) {
        RequestFactory.RequestBuilder startRequest = RequestFactory.createRequestBuilder(AnalyticsEvent.CERTIFICATE,
                AnalyticsKey.CRYPTO);
        int startOffset = Color.red(0);
        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
        int startLength = (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 1;
        long elapsedRealtime = SystemClock.elapsedRealtime();
        char startKey = (char) (1 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1));
        Object[] startLabel = new Object[1];
        decryptString(startOffset, startLength, startKey, startLabel);
        startRequest.addString(Key2.STEP, ((String) startLabel[0]).intern()).sendInBackground();
        byte[] result;
        synchronized (SyncLock.LOCK) {
            result = this.cvmCrypto.computeCertificate(AppContext.getAppContext(), data1, data2, data3, data4, data5,
                    data6, data7, data8, data9, data10, data11, data12, type.getValue());
        }
        RequestFactory.RequestBuilder endRequest = RequestFactory.createRequestBuilder(AnalyticsEvent.CERTIFICATE,
                AnalyticsKey.CRYPTO);
        int endOffset = 2 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
        int endLength = 3 - View.MeasureSpec.getSize(0);
        char endKey = (char) (ViewConfiguration.getEdgeSlop() >> 16);
        Object[] endLabel = new Object[1];
        decryptString(endOffset, endLength, endKey, endLabel);
        endRequest.addString(Key2.STEP, ((String) endLabel[0]).intern()).sendInBackground();
        return result;
    }

    @Override
    public byte[] computeHash(CvmType type, byte[] data1, byte[] data2, byte[] data3, byte[] data4, byte[] data5,
            byte[] data6, byte[] data7, byte[] data8, byte[] data9, byte[] data10, byte[] data11, byte[] data12) {
        RequestFactory.RequestBuilder startRequest = RequestFactory.createRequestBuilder(AnalyticsEvent.HASH,
                AnalyticsKey.CRYPTO);
        int startOffset = TextUtils.indexOf("", "", 0);
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        int startLength = 3 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1);
        char startKey = (char) TextUtils.indexOf("", "");
        Object[] startLabel = new Object[1];
        decryptString(startOffset, startLength, startKey, startLabel);
        startRequest.addString(Key2.STEP, ((String) startLabel[0]).intern()).sendInBackground();
        byte[] result;
        synchronized (SyncLock.LOCK) {
            result = this.cvmCrypto.computeHash(AppContext.getAppContext(), data1, data2, data3, data4, data5, data6,
                    data7, data8, data9, data10, data11, data12, type.getValue());
        }
        RequestFactory.RequestBuilder endRequest = RequestFactory.createRequestBuilder(AnalyticsEvent.HASH,
                AnalyticsKey.CRYPTO);
        int endOffset = 2 - TextUtils.indexOf("", "", 0);
        int endLength = 3 - (ViewConfiguration.getWindowTouchSlop() >> 8);
        long uptimeMillis = SystemClock.uptimeMillis();
        char endKey = (char) (1 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1));
        Object[] endLabel = new Object[1];
        decryptString(endOffset, endLength, endKey, endLabel);
        endRequest.addString(Key2.STEP, ((String) endLabel[0]).intern()).sendInBackground();
        return result;
    }

    @Override
    public byte[] computeTcData(CvmType type, byte[] data, String reference, TransactionData transactionData)
            throws SecurityException {
        RequestFactory.RequestBuilder startRequest = RequestFactory.createRequestBuilder(AnalyticsEvent.TC_DATA,
                AnalyticsKey.CRYPTO);
        int startOffset = ViewConfiguration.getPressedStateDuration() >> 16;
        int startLength = (ViewConfiguration.getJumpTapTimeout() >> 16) + 2;
        char startKey = (char) ExpandableListView.getPackedPositionGroup(0L);
        Object[] startLabel = new Object[1];
        decryptString(startOffset, startLength, startKey, startLabel);
        startRequest.addString(Key2.STEP, ((String) startLabel[0]).intern()).sendInBackground();
        byte[] result;
        synchronized (SyncLock.LOCK) {
            // The field order passed here must match the helper's parameter order, because every
            // array has the same type and a swap would not fail to compile.
            result = this.keyCrypto.computeTcData(AppContext.getAppContext(), data, transactionData.getAtc(),
                    transactionData.getAmountAuthorized(), transactionData.getAmountOther(),
                    transactionData.getTerminalCountryCode(), transactionData.getTvr(),
                    transactionData.getCurrencyCode(), transactionData.getTransactionDate(),
                    transactionData.getTransactionType(), maskBytes(transactionData.getUnpredictableNumber()),
                    transactionData.getAip(), transactionData.getIad(), type.getValue(), reference);
        }
        RequestFactory.RequestBuilder endRequest = RequestFactory.createRequestBuilder(AnalyticsEvent.TC_DATA,
                AnalyticsKey.CRYPTO);
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        int endOffset = 3 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
        int endLength = 3 - KeyEvent.getDeadChar(0, 0);
        char endKey = (char) View.MeasureSpec.getMode(0);
        Object[] endLabel = new Object[1];
        decryptString(endOffset, endLength, endKey, endLabel);
        endRequest.addString(Key2.STEP, ((String) endLabel[0]).intern()).sendInBackground();
        return result;
    }

    @Override
    public byte[] computeArqcData(CvmType type, String reference, TransactionData transactionData)
            throws SecurityException {
        RequestFactory.RequestBuilder startRequest = RequestFactory.createRequestBuilder(AnalyticsEvent.ARQC_DATA,
                AnalyticsKey.CRYPTO);
        int startOffset = Color.rgb(0, 0, 0) + 16777216;
        int startLength = View.resolveSizeAndState(0, 0, 0) + 2;
        char startKey = (char) (MotionEvent.axisFromString("") + 1);
        Object[] startLabel = new Object[1];
        decryptString(startOffset, startLength, startKey, startLabel);
        startRequest.addString(Key2.STEP, ((String) startLabel[0]).intern())
                .addValue(Key2.ATC, transactionData.getAtc()).sendInBackground();
        byte[] e;
        synchronized (SyncLock.LOCK) {
            // Passes only the unpacked transaction fields, with the unpredictable number masked;
            // the data argument list has no type value or reference.
            e = this.keyCrypto.computeArqcData(AppContext.getAppContext(), transactionData.getAtc(),
                    transactionData.getAmountAuthorized(), transactionData.getAmountOther(),
                    transactionData.getTerminalCountryCode(), transactionData.getTvr(),
                    transactionData.getCurrencyCode(), transactionData.getTransactionDate(),
                    transactionData.getTransactionType(), maskBytes(transactionData.getUnpredictableNumber()),
                    transactionData.getAip(), transactionData.getIad());
        }
        RequestFactory.RequestBuilder endRequest = RequestFactory.createRequestBuilder(AnalyticsEvent.ARQC_DATA,
                AnalyticsKey.CRYPTO);
        int endOffset = 2 - TextUtils.indexOf("", "");
        int endLength = 3 - (ViewConfiguration.getPressedStateDuration() >> 16);
        char endKey = (char) View.MeasureSpec.getMode(0);
        Object[] endLabel = new Object[1];
        decryptString(endOffset, endLength, endKey, endLabel);
        endRequest.addString(Key2.STEP, ((String) endLabel[0]).intern()).sendInBackground();
        return e;
    }

    @Override
    public byte[] computeWithRefreshedKey(CvmType type, byte[] data, String reference,
            TransactionData transactionData) throws SecurityException {
        RequestFactory.RequestBuilder startRequest = RequestFactory.createRequestBuilder(
                AnalyticsEvent.REFRESHED_KEY_CRYPTOGRAM, AnalyticsKey.CRYPTO);
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        int startOffset = (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) - 1;
        int startLength = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 2;
        char startKey = (char) Color.blue(0);
        Object[] startLabel = new Object[1];
        decryptString(startOffset, startLength, startKey, startLabel);
        startRequest.addString(Key2.STEP, ((String) startLabel[0]).intern()).sendInBackground();
        try {
            Context appContext = AppContext.getAppContext();
            // The object returned by dispatchByHash is cast to ByteHolder; a result of another
            // type throws ClassCastException, which the CacheException handler below does not
            // catch.
            byte[] encryptedKey = ((ByteHolder) ServiceLocator.dispatchByHash(new Object[0], -1481583596,
                    1481583609, (int) System.currentTimeMillis())).getEncryptedKey();
            this.keyStore.loadKey(appContext, encryptedKey);
        } catch (CacheException exception) {
            throw new SecurityException(exception.getMessage());
        }
        byte[] b;
        synchronized (SyncLock.LOCK) {
            b = this.keyCrypto.computeWithRefreshedKey(AppContext.getAppContext(), data, transactionData.getAtc(),
                    transactionData.getAmountAuthorized(), transactionData.getAmountOther(),
                    transactionData.getTerminalCountryCode(), transactionData.getTvr(),
                    transactionData.getCurrencyCode(), transactionData.getTransactionDate(),
                    transactionData.getTransactionType(), maskBytes(transactionData.getUnpredictableNumber()),
                    transactionData.getAip(), transactionData.getIad(), type.getValue(), reference);
        }
        RequestFactory.RequestBuilder endRequest = RequestFactory.createRequestBuilder(
                AnalyticsEvent.REFRESHED_KEY_CRYPTOGRAM, AnalyticsKey.CRYPTO);
        int endOffset = 2 - Drawable.resolveOpacity(0, 0);
        int endLength = 3 - View.combineMeasuredStates(0, 0);
        char endKey = (char) (android.os.Process.getThreadPriority(0) + 20 >> 6);
        Object[] endLabel = new Object[1];
        decryptString(endOffset, endLength, endKey, endLabel);
        endRequest.addString(Key2.STEP, ((String) endLabel[0]).intern()).sendInBackground();
        return b;
    }

    @Override
    public byte[] computeSessionKey(byte[] data, byte[] cardData, boolean flag) throws SecurityException {
        RequestFactory.RequestBuilder startRequest = RequestFactory.createRequestBuilder(AnalyticsEvent.SESSION_KEY,
                AnalyticsKey.CRYPTO);
        int startOffset = View.resolveSizeAndState(0, 0, 0);
        int startLength = TextUtils.indexOf("", "") + 2;
        char startKey = (char) (ViewConfiguration.getJumpTapTimeout() >> 16);
        Object[] startLabel = new Object[1];
        decryptString(startOffset, startLength, startKey, startLabel);
        startRequest.addString(Key2.STEP, ((String) startLabel[0]).intern()).sendInBackground();
        byte[] d;
        synchronized (SyncLock.LOCK) {
            d = this.keyCrypto.computeSessionKey(AppContext.getAppContext(), data, cardData, flag);
        }
        RequestFactory.RequestBuilder endRequest = RequestFactory.createRequestBuilder(AnalyticsEvent.SESSION_KEY,
                AnalyticsKey.CRYPTO);
        int endOffset = 2 - Color.blue(0);
        int endLength = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 3;
        char endKey = (char) View.MeasureSpec.getSize(0);
        Object[] endLabel = new Object[1];
        decryptString(endOffset, endLength, endKey, endLabel);
        endRequest.addString(Key2.STEP, ((String) endLabel[0]).intern()).sendInBackground();
        return d;
    }

    @Override
    public byte[] computeDecrypt(byte[] data, byte[] cardData) throws SecurityException {
        RequestFactory.RequestBuilder startRequest = RequestFactory.createRequestBuilder(AnalyticsEvent.DECRYPT,
                AnalyticsKey.CRYPTO);
        int startOffset = ViewConfiguration.getKeyRepeatTimeout() >> 16;
        int startLength = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 2;
        float scrollFriction = ViewConfiguration.getScrollFriction();
        char startKey = (char) (1 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1));
        Object[] startLabel = new Object[1];
        decryptString(startOffset, startLength, startKey, startLabel);
        startRequest.addString(Key2.STEP, ((String) startLabel[0]).intern()).sendInBackground();
        byte[] c;
        synchronized (SyncLock.LOCK) {
            c = this.keyCrypto.decrypt(AppContext.getAppContext(), data, cardData);
        }
        RequestFactory.RequestBuilder endRequest = RequestFactory.createRequestBuilder(AnalyticsEvent.DECRYPT,
                AnalyticsKey.CRYPTO);
        int endOffset = KeyEvent.getDeadChar(0, 0) + 2;
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        int endLength = (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 2;
        char endKey = (char) ExpandableListView.getPackedPositionType(0L);
        Object[] endLabel = new Object[1];
        decryptString(endOffset, endLength, endKey, endLabel);
        endRequest.addString(Key2.STEP, ((String) endLabel[0]).intern()).sendInBackground();
        return c;
    }

    @Override
    public byte[] computeEncrypt(byte[] data, byte[] cardData) throws SecurityException {
        RequestFactory.RequestBuilder startRequest = RequestFactory.createRequestBuilder(AnalyticsEvent.ENCRYPT,
                AnalyticsKey.CRYPTO);
        int startOffset = TextUtils.indexOf("", "");
        int startLength = 2 - View.MeasureSpec.makeMeasureSpec(0, 0);
        char startKey = (char) (ExpandableListView.getPackedPositionChild(0L) + 1);
        Object[] startLabel = new Object[1];
        decryptString(startOffset, startLength, startKey, startLabel);
        startRequest.addString(Key2.STEP, ((String) startLabel[0]).intern()).sendInBackground();
        byte[] f;
        synchronized (SyncLock.LOCK) {
            f = this.keyCrypto.encrypt(AppContext.getAppContext(), data, cardData);
        }
        RequestFactory.RequestBuilder endRequest = RequestFactory.createRequestBuilder(AnalyticsEvent.ENCRYPT,
                AnalyticsKey.CRYPTO);
        float length = android.graphics.PointF.length(0.0F, 0.0F);
        int endOffset = (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 2;
        int endLength = 3 - (ViewConfiguration.getScrollBarSize() >> 8);
        char endKey = (char) (ViewConfiguration.getLongPressTimeout() >> 16);
        Object[] endLabel = new Object[1];
        decryptString(endOffset, endLength, endKey, endLabel);
        endRequest.addString(Key2.STEP, ((String) endLabel[0]).intern()).sendInBackground();
        return f;
    }

    @Override
    public boolean verifyData(byte[] data) {
        counterA = (counterB + 125) % 128;
        RequestFactory.RequestBuilder startRequest = RequestFactory.createRequestBuilder(AnalyticsEvent.VERIFY_DATA,
                AnalyticsKey.CRYPTO);
        int startOffset = ViewConfiguration.getEdgeSlop() >> 16;
        int startLength = Gravity.getAbsoluteGravity(0, 0) + 2;
        char startKey = (char) (ViewConfiguration.getWindowTouchSlop() >> 8);
        Object[] startLabel = new Object[1];
        decryptString(startOffset, startLength, startKey, startLabel);
        startRequest.addString(Key2.STEP, ((String) startLabel[0]).intern()).sendInBackground();
        // This is the only operation that calls its helper without holding SyncLock.LOCK; the
        // fixed third argument is 4.
        boolean verified = this.storage.verify(AppContext.getAppContext(), data, 4);
        RequestFactory.RequestBuilder endRequest = RequestFactory.createRequestBuilder(AnalyticsEvent.VERIFY_DATA,
                AnalyticsKey.CRYPTO);
        int endOffset = 2 - TextUtils.getOffsetAfter("", 0);
        int endLength = (KeyEvent.getMaxKeyCode() >> 16) + 3;
        char endKey = (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
        Object[] endLabel = new Object[1];
        decryptString(endOffset, endLength, endKey, endLabel);
        endRequest.addString(Key2.STEP, ((String) endLabel[0]).intern()).sendInBackground();
        counterA = (counterB + 17) % 128;
        return verified;
    }

    /**
     * Assigns charTable and seedLong; the static block calls it after initLookupTable and before
     * keyA and keyB are assigned.
     */
    static void initBuffers() {
        charTable = new char[]{};
        seedLong = -7123996440528681332L;
    }

    // Builds a reflective method name from the lookup table
    private static void decodeKey(short start, byte count, short base, Object[] out) {
        // The first output byte is 65 plus twice base; each later byte adds the next delta from
        // the table.
        int value = base * 2 + 65;
        // start selects the first table index: a start of 0 begins at index 4, and each unit of
        // start moves it 4 entries back.
        int index = 4 - start * 4;
        byte[] table = lookupBytes;
        // The output has count*2+1 bytes. Every call in this class passes a count of 0, so the
        // loop writes one byte and returns before reading the table.
        int last = count * 2;
        byte[] bytes = new byte[last + 1];
        int position;
        // With no table, the first byte is shifted by the start index and the index moves one step
        // forward; a non-zero count would then fail on the first table read.
        if (table == null) {
            int next = index;
            next++;
            position = 0;
            value = index + value;
            index = next;
        } else {
            position = 0;
        }
        while (true) {
            bytes[position] = (byte) value;
            if (position == last) {
                // This String constructor places 0 in the high byte of each char, so each byte
                // becomes a char from 0 to 255 without any charset decoding.
                out[0] = new String(bytes, 0);
                return;
            }
            position++;
            // Each step reads the next delta and adds it to the running value, so every output
            // byte depends on all the deltas before it.
            byte delta = table[index];
            index++;
            value = delta + value;
        }
    }

    /**
     * Assigns lookupBytes and unusedSeed; the static block calls it first.
     */
    static void initLookupTable() {
        lookupBytes = new byte[]{};
        unusedSeed = 168;
    }

    /**
     * The unchecked cast to T lets the compiler treat any Throwable as throwable here without a
     * throws clause reaching the callers.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

/*
 * Reports a cancelled card operation through static helpers: they reset the state holder from
 * ServiceLocator, optionally tell a callback about the cancellation, and send an analytics request
 * carrying the cached state and a CANCELLED failure. Strings the class needs are built at runtime
 * by decodeString, which reads characters from keyChars and transforms each one through static
 * methods found by reflection and cached in ReflectionCache under integer keys. The names of those
 * methods come from decodeChunk reading decodeKeyBytes, so the static initializer fills both
 * tables before it decodes decodedName. The static counters are shared, unsynchronized state that
 * each call updates modulo 128, and their parity picks a branch.
 */
package com.cysafen.cbp.application;

import app.payment.AnalyticsEvent;
import app.payment.Key2;
import app.payment.RequestFactory;
import app.payment.AnalyticsKey;
import app.payment.AnalyticsParam;
import app.payment.ServiceLocator;
import app.payment.ReflectionCache;
import app.payment.DecodeState;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.RemoteException;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

public abstract class CardActionHelper {
    /**
     * Byte table that decodeChunk reads to build the names of reflectively resolved methods;
     * initKeys sets it before any decoding runs.
     */
    private static byte[] decodeKeyBytes = null;
    private static int keyVersion = 0;
    /**
     * Source characters for decodeString; a caller's start plus length must stay within this
     * array, or the read in decodeString throws ArrayIndexOutOfBoundsException.
     */
    private static char[] keyChars = null;
    /**
     * Passed unchanged as the third argument of every per-character transform call in
     * decodeString.
     */
    private static long seedConstant = 0L;
    // Parity counters guarding the opaque branches below.
    private static int inState = 1;
    private static int outState = 0;
    /**
     * inCounter and outCounter are used only by decodeString, while the public methods advance
     * inState and outState.
     */
    private static int outCounter = 0;
    private static int inCounter = 1;
    /**
     * Computed once during class initialization and interned, so every subclass sees the same
     * canonical instance.
     */
    protected static final String decodedName;

    static {
        // Must run before decodeString, because a cache miss there calls decodeChunk, which reads
        // decodeKeyBytes.
        initKeys();
        outCounter = 0;
        inCounter = 1;
        outState = 0;
        inState = 1;
        // keyChars and seedConstant must be set before decodeString reads them below.
        initKeyChars();
        // For any jump tap timeout below 65536 the shift gives 0, so decoding starts at index 9.
        int start = (ViewConfiguration.getJumpTapTimeout() >> 16) + 9;
        float maxVolume = AudioTrack.getMaxVolume();
        // The sign test yields 1, 0 or -1; a positive maximum volume gives 17 - 1 = 16 characters.
        int length = 17 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
        // Passed as the key argument to every transform call for this string.
        char key = (char) KeyEvent.getDeadChar(0, 0);
        Object[] result = new Object[1];
        decodeString(start, length, key, result);
        decodedName = ((String) result[0]).intern();
        // Moves the counter forward from outState; taking modulo 128 keeps inState within 0..127.
        int counter = outState + 7;
        inState = counter % 128;
        if (counter % 2 == 0) {
            int fail = 95 / 0;
        }
    }

    public CardActionHelper() {
    }

    /**
     * Returns the boolean from the cache holder's policy store; the parity of inState + 87 picks
     * the branch, and outState is refreshed on the way out.
     */
    public static boolean isReady() {
        int zero = 2 % 2;
        int counter = inState + 87;
        outState = counter % 128;
        if (counter % 2 != 0) {
            ServiceLocator.getCacheHolder().getPolicyStore();
            throw null;
        }
        boolean ready = ServiceLocator.getCacheHolder().getPolicyStore();
        int nextCounter = inState + 1;
        outState = nextCounter % 128;
        int parity = nextCounter % 2;
        return ready;
    }

    /**
     * Resets the state holder first, then builds a request for the given event under DEFAULT_KEY,
     * adds the cache holder's current state and a CANCELLED failure, and sends it at once.
     */
    public static void cancelOperation(Enum<?> event) {
        int zero = 2 % 2;
        int counter = inState + 39;
        outState = counter % 128;
        int parity = counter % 2;
        ServiceLocator.getStateHolder().reset();
        RequestFactory.createRequestBuilder(event, AnalyticsKey.DEFAULT_KEY).addValue(Key2.STATE, ServiceLocator.getCacheHolder().getState()).addFailure(Failure.CANCELLED).sendRequest();
        int nextCounter = inState + 9;
        outState = nextCounter % 128;
        if (nextCounter % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * Does the same work as cancelOperation but notifies the callback between the reset and the
     * send; callback must be non-null, or a NullPointerException follows the reset. Both parity
     * branches run the same three steps.
     */
    public static void executeWithCallback(Enum<?> event, final Callback callback) {
        int zero = 2 % 2;
        int counter = inState + 75;
        outState = counter % 128;
        int parity = counter % 2;
        try {
            if (parity == 0) {
                ServiceLocator.getStateHolder().reset();
                // The callback hears of the cancellation before sending, so it is already told
                // even if sending the request throws RemoteException.
                callback.onFailure(Failure.CANCELLED);
                RequestFactory.createRequestBuilder(event, AnalyticsKey.DEFAULT_KEY).addValue(Key2.STATE, ServiceLocator.getCacheHolder().getState()).addFailure(Failure.CANCELLED).sendRequest();
                return;
            }
            ServiceLocator.getStateHolder().reset();
            callback.onFailure(Failure.CANCELLED);
            RequestFactory.createRequestBuilder(event, AnalyticsKey.DEFAULT_KEY).addValue(Key2.STATE, ServiceLocator.getCacheHolder().getState()).addFailure(Failure.CANCELLED).sendRequest();
        } catch (RemoteException ignored) {
            // Remote failures are ignored.
            return;
        }
        throw null;
    }

    /**
     * Decodes a 9-character label: Color.alpha(0) is 0, argb(0, 0, 0, 0) gives key 0, and a key
     * repeat timeout below 65536 shifts to start 0, so keyChars[0..8] are read.
     */
    public static String getDecodedLabel() {
        int zero = 2 % 2;
        int counter = inState + 91;
        outState = counter % 128;
        int parity = counter % 2;
        int start = ViewConfiguration.getKeyRepeatTimeout() >> 16;
        int length = 9 - Color.alpha(0);
        char key = (char) Color.argb(0, 0, 0, 0);
        Object[] result = new Object[1];
        decodeString(start, length, key, result);
        String label = ((String) result[0]).intern();
        int nextCounter = inState + 79;
        outState = nextCounter % 128;
        if (nextCounter % 2 != 0) {
            throw null;
        }
        return label;
    }

    // Decodes length characters of keyChars from start through reflectively resolved transforms.
    private static void decodeString(int start, int length, char key, Object[] result) {
        try {
            int zero = 2 % 2;
            // Nothing in this method increments state.index; it changes only through the method
            // cached under -1551388014, which gets state as both arguments, so that call is what
            // lets both loops end.
            DecodeState state = new DecodeState();
            // First pass fills one transformed long per output character; the second pass narrows
            // them to chars.
            long[] decoded = new long[length];
            state.index = 0;
            // Holds the first Throwable from any reflective call; the loops break out and it is
            // rethrown after unwrapping.
            Throwable error;
            while (true) {
                if (state.index >= length) {
                    char[] chars = new char[length];
                    state.index = 0;
                    while (true) {
                        if (state.index >= length) {
                            String text = new String(chars);
                            int counter = inCounter + 77;
                            outCounter = counter % 128;
                            if (counter % 2 != 0) {
                                ((Object) null).hashCode();
                                throw null;
                            }
                            result[0] = text;
                            return;
                        }
                        // The cast to char keeps only the low 16 bits of each decoded value.
                        chars[state.index] = (char) decoded[state.index];
                        try {
                            Object[] args = new Object[2];
                            args[1] = state;
                            args[0] = state;
                            // The cached Method is tried first; only on a miss is the class loaded
                            // and its method name decoded, and the result is stored so later calls
                            // skip both steps.
                            Object method = ReflectionCache.cache.get(-1551388014);
                            if (method == null) {
                                Class type = (Class) ReflectionCache.loadClass((char) (28632
                                        - android.os.Process.getGidForName("")),
                                        992 - (android.os.Process.getThreadPriority(0) + 20 >> 6),
                                        TextUtils.lastIndexOf("", '0', 0) + 11);
                                byte size = (byte) decodeKeyBytes.length;
                                Object[] name = new Object[1];
                                decodeChunk((byte) -1, size, (byte) (size - 4), name);
                                // getMethod finds only public methods, so the target must be
                                // public and take (Object, Object); invoke with a null receiver
                                // also needs it to be static.
                                method = type.getMethod((String) name[0], Object.class, Object.class);
                                ReflectionCache.cache.put(-1551388014, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e1) {
                            error = e1;
                            break;
                        }
                    }
                    break;
                }
                // The parity of inCounter + 5 chooses between two branches that do the same three
                // steps (map the character, transform it, advance the index) and differ only in
                // the loadClass arguments used on a cache miss.
                int counter = inCounter + 5;
                outCounter = counter % 128;
                if (counter % 2 != 0) {
                    int slot = state.index;
                    char encoded = keyChars[start + state.index];
                    long mapped;
                    try {
                        // The char is widened to int so it matches the int parameter of the
                        // looked-up method.
                        Object[] args = {(int) encoded};
                        Object method = ReflectionCache.cache.get(-1125300649);
                        if (method == null) {
                            char classKey = (char) (30053 - TextUtils.getOffsetBefore("", 0));
                            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                            Class type = (Class) ReflectionCache.loadClass(classKey,
                                    (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 1526,
                                    TextUtils.indexOf("", "", 0) + 10);
                            byte first = (byte) -1;
                            byte second = (byte) (first + 1);
                            Object[] name = new Object[1];
                            decodeChunk(first, second, (byte) second, name);
                            method = type.getMethod((String) name[0], int.class);
                            ReflectionCache.cache.put(-1125300649, method);
                        }
                        // The Long returned through reflection is unboxed; a null result would
                        // throw NullPointerException.
                        mapped = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable e1) {
                        error = e1;
                        break;
                    }
                    long position = state.index;
                    long seed = seedConstant;
                    long value;
                    try {
                        // Argument order must match the (long, long, long, int) signature resolved
                        // below.
                        Object[] args = new Object[4];
                        args[3] = (int) key;
                        args[2] = seed;
                        args[1] = position;
                        args[0] = mapped;
                        Object method = ReflectionCache.cache.get(422317177);
                        if (method == null) {
                            Class type = (Class) ReflectionCache.loadClass((char) ((android.os.Process.myTid()
                                    >> 22) + 61485), (ViewConfiguration.getFadingEdgeLength() >> 16) + 642,
                                    42 - View.MeasureSpec.getMode(0));
                            byte first = (byte) -1;
                            byte second = (byte) -first;
                            Object[] name = new Object[1];
                            decodeChunk(first, second, (byte) (second - 1), name);
                            method = type.getMethod((String) name[0], long.class, long.class, long.class, int.class);
                            ReflectionCache.cache.put(422317177, method);
                        }
                        value = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable e1) {
                        error = e1;
                        break;
                    }
                    // slot was read before any call in this pass, so the value lands at the
                    // position being decoded.
                    decoded[slot] = value;
                    try {
                        Object[] args = new Object[2];
                        args[1] = state;
                        args[0] = state;
                        Object method = ReflectionCache.cache.get(-1551388014);
                        if (method == null) {
                            Class type = (Class) ReflectionCache.loadClass((char) (28633
                                    - KeyEvent.keyCodeFromString("")),
                                    (ViewConfiguration.getFadingEdgeLength() >> 16) + 992,
                                    AndroidCharacter.getMirror('0') - 38);
                            byte size = (byte) decodeKeyBytes.length;
                            Object[] name = new Object[1];
                            decodeChunk((byte) -1, size, (byte) (size - 4), name);
                            method = type.getMethod((String) name[0], Object.class, Object.class);
                            ReflectionCache.cache.put(-1551388014, method);
                        }
                        ((Method) method).invoke(null, args);
                        // A successful advance goes straight to the next pass and skips the break
                        // at the bottom.
                        continue;
                    } catch (Throwable e1) {
                        error = e1;
                    }
                } else {
                    int slot = state.index;
                    char encoded = keyChars[start + state.index];
                    long mapped;
                    try {
                        Object[] args = {(int) encoded};
                        Object method = ReflectionCache.cache.get(-1125300649);
                        if (method == null) {
                            Class type = (Class) ReflectionCache.loadClass((char) (KeyEvent.getDeadChar(0,
                                    0) + 30053), 1526 - TextUtils.indexOf("", '0', 0, 0),
                                    10 - (android.os.Process.myTid() >> 22));
                            byte first = (byte) -1;
                            byte second = (byte) (first + 1);
                            Object[] name = new Object[1];
                            decodeChunk(first, second, (byte) second, name);
                            method = type.getMethod((String) name[0], int.class);
                            ReflectionCache.cache.put(-1125300649, method);
                        }
                        mapped = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable e1) {
                        error = e1;
                        break;
                    }
                    long position = state.index;
                    long seed = seedConstant;
                    long value;
                    try {
                        Object[] args = new Object[4];
                        args[3] = (int) key;
                        args[2] = seed;
                        args[1] = position;
                        args[0] = mapped;
                        Object method = ReflectionCache.cache.get(422317177);
                        if (method == null) {
                            long uptimeMillis = SystemClock.uptimeMillis();
                            Class type = (Class) ReflectionCache.loadClass((char) ((uptimeMillis
                                    < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 61484),
                                    642 - (android.os.Process.myTid() >> 22),
                                    42 - ExpandableListView.getPackedPositionType(0L));
                            byte first = (byte) -1;
                            byte second = (byte) -first;
                            Object[] name = new Object[1];
                            decodeChunk(first, second, (byte) (second - 1), name);
                            method = type.getMethod((String) name[0], long.class, long.class, long.class, int.class);
                            ReflectionCache.cache.put(422317177, method);
                        }
                        value = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable e1) {
                        error = e1;
                        break;
                    }
                    decoded[slot] = value;
                    try {
                        Object[] args = new Object[2];
                        args[1] = state;
                        args[0] = state;
                        Object method = ReflectionCache.cache.get(-1551388014);
                        if (method == null) {
                            Class type = (Class) ReflectionCache.loadClass((char) (28633
                                    - TextUtils.getOffsetBefore("", 0)), 992 - (ViewConfiguration.getEdgeSlop() >> 16),
                                    (ViewConfiguration.getTapTimeout() >> 16) + 10);
                            byte size = (byte) decodeKeyBytes.length;
                            Object[] name = new Object[1];
                            decodeChunk((byte) -1, size, (byte) (size - 4), name);
                            method = type.getMethod((String) name[0], Object.class, Object.class);
                            ReflectionCache.cache.put(-1551388014, method);
                        }
                        ((Method) method).invoke(null, args);
                        continue;
                    } catch (Throwable e1) {
                        error = e1;
                    }
                }
                // Reached only after the advance call failed and error was set.
                break;
            }
            // Method.invoke wraps exceptions from the target in InvocationTargetException, so the
            // cause is rethrown when present to surface the original exception.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable undeclared) {
            // rethrow lets checked throwables leave without a throws clause.
            throw rethrow(undeclared);
        }
    }

    static void initKeyChars() {
        keyChars = new char[]{};
        seedConstant = 506642447178816857L;
    }

    /**
     * Builds count * 4 + 1 bytes: the first is seed * 2 + 65, and each later byte subtracts the
     * next entry of decodeKeyBytes, starting at offset + 5; for example seed 1 and count 1 give
     * five bytes, the first being 67.
     */
    private static void decodeChunk(short offset, byte seed, int count, Object[] result) {
        int position = offset + 4;
        byte[] source = decodeKeyBytes;
        int last = count * 4;
        int value = seed * 2 + 65;
        byte[] out = new byte[last + 1];
        int index;
        if (source == null) {
            index = 0;
            value = position + -last;
        } else {
            index = 0;
        }
        while (true) {
            position++;
            out[index] = (byte) value;
            if (index == last) {
                // This String constructor sets each char's high byte to the given 0, so each char
                // equals its byte value masked with 0xff.
                result[0] = new String(out, 0);
                return;
            }
            index++;
            value += -source[position];
        }
    }

    static void initKeys() {
        decodeKeyBytes = new byte[]{};
        keyVersion = 14;
    }

    /**
     * The unchecked cast to T, inferred at the call site as an unchecked type, lets any Throwable
     * escape without being declared; the RuntimeException return type lets callers write throw
     * rethrow(...), though the method never returns normally.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

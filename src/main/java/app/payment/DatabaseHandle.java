/*
 * Keeps a static in-memory map of values, reached through a lazily created singleton. Each value
 * is filed under a key made by joining two strings with a separator that each keyed accessor
 * decodes from hintChars, mixing each character through helper methods that are found by
 * reflection and cached. Names registered with exclude are dropped by put, lists read back with
 * get come out as shallow copies, and clear empties the map but keeps the exclusion list. The
 * static setup must run Tracker2 and Tracker1 before any decoding, because the decoder reads the
 * tables they fill.
 */
package app.payment;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DatabaseHandle {
    /**
     * Byte table that decodeBytes reads to build helper method names; filled by Tracker2.
     */
    private static byte[] payload;
    private static int payloadSeed;
    /**
     * Encoded characters read by StartDetection1; Tracker1 stores a single character here, so a
     * decode may ask for at most one character from index 0.
     */
    private static char[] hintChars;
    /**
     * Seed passed to the mixing helper for every decoded character.
     */
    private static long seedValue;
    private static DatabaseHandle instance;

    // Counters advanced by the string decoder.
    private static int decodeCounter;
    private static int decodeCounterBase;

    // Counters whose parity selects the branches taken below.
    private static int flowCounter;
    private static int flowState;

    /**
     * Decoded once at class setup; the accessors decode their own copy on each call instead of
     * reading this field.
     */
    private static final String keySeparator;
    /**
     * A list, so duplicate names are kept and each lookup is linear.
     */
    private static final List<String> excludedNames;
    private static final Map<String, Object> values;

    static {
        // Must come first: decodeBytes reads payload whenever a helper method is resolved.
        Tracker2();
        decodeCounter = 0;
        decodeCounterBase = 1;
        flowCounter = 0;
        flowState = 1;
        // Fills hintChars and seedValue, which the decode just below reads.
        Tracker1();
        int i = ViewConfiguration.getKeyRepeatDelay() >> 16;
        int i2 = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 1;
        char c = (char) (27625 - android.os.Process.getGidForName(""));
        Object[] result = new Object[1];
        StartDetection1(i, i2, c, result);
        keySeparator = ((String) result[0]).intern();
        excludedNames = new ArrayList<>();
        values = new HashMap<>();
        int i3 = flowState + 109;
        // Taking the remainder by 128 keeps both counters within 0 to 127.
        flowCounter = i3 % 128;
        int i4 = i3 % 2;
    }

    /**
     * Creates the object on the first call and returns that same object afterwards; the private
     * constructor leaves this as the only way to get one.
     */
    public static DatabaseHandle getInstance() {
        int i = flowState + 97;
        flowCounter = i % 128;
        if (i % 2 != 0) {
            DatabaseHandle current = instance;
            int i2 = 4 / 0;
            if (current != null) {
                return instance;
            }
        } else if (instance != null) {
            return instance;
        }
        instance = new DatabaseHandle();
        int i2 = flowCounter + 29;
        flowState = i2 % 128;
        int i3 = i2 % 2;
        return instance;
    }

    private DatabaseHandle() {
    }

    /**
     * A missing key yields null; the unchecked cast to T means a wrong type only fails where the
     * caller uses the result.
     */
    public <T> T get(String str, String str2) {
        Map<String, Object> map = values;
        int red = Color.red(0);
        int i = -ExpandableListView.getPackedPositionChild(0L);
        char c = (char) (27626 - (ViewConfiguration.getWindowTouchSlop() >> 8));
        Object[] result = new Object[1];
        StartDetection1(red, i, c, result);
        // Lists go through copyValue so the caller gets its own ArrayList, while any other value
        // is the stored object itself.
        Object value = copyValue(map.get(str + ((String) result[0]).intern() + str2));
        int i2 = flowCounter + 71;
        flowState = i2 % 128;
        int i3 = i2 % 2;
        return (T) value;
    }

    public void remove(String str, String str2) {
        Map<String, Object> map = values;
        int i = ViewConfiguration.getLongPressTimeout() >> 16;
        int i2 = View.MeasureSpec.getMode(0) + 1;
        char c = (char) ((ViewConfiguration.getPressedStateDuration() >> 16) + 27626);
        Object[] result = new Object[1];
        StartDetection1(i, i2, c, result);
        map.remove(str + ((String) result[0]).intern() + str2);
        int i3 = flowCounter + 47;
        flowState = i3 % 128;
        if (i3 % 2 == 0) {
            throw null;
        }
    }

    /**
     * Replaces any earlier value under the same pair; the call does nothing when str2 was
     * registered through exclude.
     */
    public <T> void put(String str, String str2, T t) {
        int i = flowState + 91;
        flowCounter = i % 128;
        if (i % 2 != 0) {
            boolean contains = excludedNames.contains(str2);
            int i2 = 14 / 0;
            if (contains) {
                return;
            }
        } else if (excludedNames.contains(str2)) {
            return;
        }
        Map<String, Object> map = values;
        int i2 = ViewConfiguration.getScrollBarFadeDuration() >> 16;
        int i3 = (ViewConfiguration.getTouchSlop() >> 8) + 1;
        float scrollFriction = ViewConfiguration.getScrollFriction();
        char c = (char) (27627 - (scrollFriction > 0.0f ? 1 : (scrollFriction == 0.0f ? 0 : -1)));
        Object[] result = new Object[1];
        StartDetection1(i2, i3, c, result);
        // Stored by reference, so later changes to a mutable object show through get, apart from
        // the copying that get applies to lists.
        map.put(str + ((String) result[0]).intern() + str2, t);
        int i4 = flowState + 117;
        flowCounter = i4 % 128;
        int i5 = i4 % 2;
    }

    /**
     * Unlike get, this separates a key mapped to null from a key that is absent.
     */
    public boolean contains(String str, String str2) {
        Map<String, Object> map = values;
        int offsetAfter = TextUtils.getOffsetAfter("", 0);
        int i = -ExpandableListView.getPackedPositionChild(0L);
        float minVolume = AudioTrack.getMinVolume();
        char c = (char) ((minVolume > 0.0f ? 1 : (minVolume == 0.0f ? 0 : -1)) + 27626);
        Object[] result = new Object[1];
        StartDetection1(offsetAfter, i, c, result);
        boolean containsKey = map.containsKey(str + ((String) result[0]).intern() + str2);
        int i2 = flowCounter + 31;
        flowState = i2 % 128;
        if (i2 % 2 == 0) {
            throw null;
        }
        return containsKey;
    }

    // Names passed here are skipped by put().
    public DatabaseHandle exclude(String str) {
        int i = flowCounter + 39;
        flowState = i % 128;
        if (i % 2 == 0) {
            excludedNames.add(str);
            throw null;
        }
        // Entries stored earlier under this name stay reachable through get, contains and remove;
        // returning this lets exclude calls be chained.
        excludedNames.add(str);
        int i2 = flowState + 95;
        flowCounter = i2 % 128;
        if (i2 % 2 != 0) {
            int i3 = 14 / 0;
        }
        return this;
    }

    public void clear() {
        int i = flowCounter + 7;
        flowState = i % 128;
        int i2 = i % 2;
        // Only the values go; the excluded names and the singleton remain.
        values.clear();
        int i3 = flowState + 109;
        flowCounter = i3 % 128;
        int i4 = i3 % 2;
    }

    // Lists are handed out as shallow copies.
    private <T> T copyValue(T t) {
        int current = flowCounter;
        int i = current + 57;
        flowState = i % 128;
        int i2 = i % 2;
        // Only ArrayList and its subclasses are copied, and clone shares the element objects;
        // other list types, maps and null come back unchanged.
        if (t instanceof ArrayList) {
            current += 93;
            flowState = current % 128;
            if (current % 2 == 0) {
                Object copy = ((ArrayList) t).clone();
                int i3 = 99 / 0;
                return (T) copy;
            }
            return (T) ((ArrayList) t).clone();
        }
        current += 103;
        flowState = current % 128;
        int i3 = current % 2;
        return t;
    }

    // Decodes i2 characters of hintChars starting at i through reflectively loaded helpers; the text goes to result[0].
    private static void StartDetection1(int i, int i2, char c, Object[] result) {
        try {
            // The helper called at the end of each pass receives counter, and the loop ends only
            // if that call advances counter.index, since the body never increments it.
            LoopCounter counter = new LoopCounter();
            long[] jArr = new long[i2];
            counter.index = 0;
            while (counter.index < i2) {
                int position = counter.index;
                // Requires i + i2 <= hintChars.length, or an ArrayIndexOutOfBoundsException ends
                // the decode.
                char encoded = hintChars[i + counter.index];
                long longValue;
                try {
                    Object[] args = {(int) encoded};
                    // Each helper is resolved once and cached under a fixed int key; on a miss its
                    // class is loaded, decodeBytes rebuilds its name, and getMethod looks up the
                    // matching signature.
                    Object method = ReflectionCache.methods.get(-1125300649);
                    if (method == null) {
                        float maxVolume = AudioTrack.getMaxVolume();
                        char classKey = (char) (30054 - (maxVolume > 0.0f ? 1 : (maxVolume == 0.0f ? 0 : -1)));
                        int classOffset = 1527 - Color.alpha(0);
                        long threadTime = SystemClock.currentThreadTimeMillis();
                        Class loaded = (Class) ReflectionCache.loadClass(classKey, classOffset,
                                11 - (threadTime < -1L ? -1 : (threadTime == -1L ? 0 : 1)));
                        byte b = (byte) 0;
                        byte b2 = b;
                        Object[] name = new Object[1];
                        decodeBytes(b, b2, b2, name);
                        method = loaded.getMethod((String) name[0], int.class);
                        ReflectionCache.methods.put(-1125300649, method);
                    }
                    longValue = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable th) {
                    // Reflection wraps a helper's own exception in InvocationTargetException, so
                    // its cause is rethrown; a throwable without a cause, such as a failed lookup,
                    // is rethrown as it is.
                    Throwable cause = th.getCause();
                    if (cause == null) {
                        throw th;
                    }
                    throw cause;
                }
                long step = counter.index;
                long seed = DatabaseHandle.seedValue;
                long mixed;
                try {
                    Object[] args = new Object[4];
                    args[3] = (int) c;
                    args[2] = seed;
                    args[1] = step;
                    args[0] = longValue;
                    // The mixing helper takes the first helper's result, the position, seedValue
                    // and c, in that order.
                    Object method = ReflectionCache.methods.get(422317177);
                    if (method == null) {
                        Class loaded = (Class) ReflectionCache.loadClass((char) (TextUtils.indexOf("", "") + 61485),
                                642 - (ViewConfiguration.getTapTimeout() >> 16),
                                android.os.Process.getGidForName("") + 43);
                        byte b = (byte) (payloadSeed & 1);
                        byte b2 = (byte) (b - 1);
                        Object[] name = new Object[1];
                        decodeBytes(b, b2, b2, name);
                        method = loaded.getMethod((String) name[0], long.class, long.class, long.class, int.class);
                        ReflectionCache.methods.put(422317177, method);
                    }
                    mixed = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause == null) {
                        throw th;
                    }
                    throw cause;
                }
                jArr[position] = mixed;
                try {
                    Object[] args = new Object[2];
                    args[1] = counter;
                    args[0] = counter;
                    Object method = ReflectionCache.methods.get(-1551388014);
                    if (method == null) {
                        Class loaded = (Class) ReflectionCache.loadClass((char) (28633 - (KeyEvent.getMaxKeyCode() >> 16)),
                                (ViewConfiguration.getTapTimeout() >> 16) + 992,
                                9 - TextUtils.indexOf("", '0', 0, 0));
                        byte b = (byte) payload.length;
                        byte b2 = (byte) (b - 4);
                        Object[] name = new Object[1];
                        decodeBytes(b, b2, b2, name);
                        method = loaded.getMethod((String) name[0], Object.class, Object.class);
                        ReflectionCache.methods.put(-1551388014, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause == null) {
                        throw th;
                    }
                    throw cause;
                }
                int i3 = decodeCounterBase + 51;
                decodeCounter = i3 % 128;
                int i4 = i3 % 2;
            }
            // Second pass narrows each mixed long to a char, keeping its low 16 bits, and again
            // relies on the helper to move counter.index forward.
            char[] cArr = new char[i2];
            counter.index = 0;
            while (counter.index < i2) {
                int i5 = decodeCounterBase + 7;
                decodeCounter = i5 % 128;
                int i6 = i5 % 2;
                cArr[counter.index] = (char) ((int) jArr[counter.index]);
                try {
                    Object[] args = new Object[2];
                    args[1] = counter;
                    args[0] = counter;
                    Object method = ReflectionCache.methods.get(-1551388014);
                    if (method == null) {
                        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                        Class loaded = (Class) ReflectionCache.loadClass((char) (28634
                                        - (elapsedRealtimeNanos < 0L ? -1 : (elapsedRealtimeNanos == 0L ? 0 : 1))),
                                992 - View.MeasureSpec.makeMeasureSpec(0, 0), TextUtils.indexOf("", "", 0) + 10);
                        byte b = (byte) payload.length;
                        byte b2 = (byte) (b - 4);
                        Object[] name = new Object[1];
                        decodeBytes(b, b2, b2, name);
                        method = loaded.getMethod((String) name[0], Object.class, Object.class);
                        ReflectionCache.methods.put(-1551388014, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause == null) {
                        throw th;
                    }
                    throw cause;
                }
                int i7 = decodeCounterBase + 91;
                decodeCounter = i7 % 128;
                int i8 = i7 % 2;
            }
            result[0] = new String(cArr);
        } catch (Throwable th) {
            // rethrow hands any throwable, checked ones included, to the caller without wrapping
            // it.
            throw rethrow(th);
        }
    }

    static void Tracker1() {
        hintChars = new char[]{'\u8406'};
        DatabaseHandle.seedValue = -8011720595768685356L;
    }

    // Builds a method name from the payload table.
    private static void decodeBytes(short s, int i, short s2, Object[] result) {
        // The length is 1 - 3*i, so i = 0 gives one byte and i = -1 gives four; a negative result
        // throws NegativeArraySizeException.
        int length = 1 - i * 3;
        // The first byte is 2*s + 65, so s = 1 gives 67; each later byte is the previous value
        // plus the next payload entry, read upward from index 4*s2 + 4.
        int value = s * 2 + 65;
        byte[] table = payload;
        int tableIndex = s2 * 4 + 4;
        byte[] out = new byte[length];
        int position;
        if (table == null) {
            value += tableIndex;
            tableIndex++;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            out[position] = (byte) value;
            if (++position == length) {
                // With hibyte 0, each byte becomes the char with the same unsigned value, from 0
                // to 255.
                result[0] = new String(out, 0);
                return;
            }
            // The running value stays an int, and only its low 8 bits are kept when it is stored.
            value = table[tableIndex] + value;
            tableIndex++;
        }
    }

    /**
     * Sets the byte table and the seed whose low bit goes into decodeBytes; the static initializer
     * calls this before anything else.
     */
    static void Tracker2() {
        payload = new byte[]{};
        payloadSeed = 119;
    }

    /**
     * T is erased, so the cast is unchecked and a checked throwable escapes without a throws
     * clause; the RuntimeException return type lets callers write throw rethrow(th) to end the
     * path.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

/*
 * Generic helpers that search, filter, pair and index collections, alongside a private constructor
 * that blocks instantiation and a routine that rebuilds text through decoder methods found by
 * reflection. Every public helper and the decoder read and write the shared static counters
 * flowCounter, flowToggle, decodeCounter and decodeToggle, so their values depend on the order of
 * earlier calls across the class. Reflectively resolved Method objects are cached in
 * ReflectionCache.methods under fixed integer keys, so each is located and named only on first
 * use. nameData and nameSeed are set by initEncodedData from the static initializer before any
 * decoding runs.
 */
package app.payment;

import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class CollectionUtils {

    /**
     * Single-method predicate that findFirst and filter call once per item they visit.
     */
    public interface ItemFilter<T> {
        boolean matches(T item);
    }

    public static <T> T findFirst(Collection<T> collection, ItemFilter<T> filter) {
        int zero = 2 % 2;
        int step = flowCounter + 65;
        flowToggle = step % 128;
        if (step % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        // A null collection returns null without calling the filter, the same result as finding no
        // match.
        if (collection != null) {
            Iterator<T> iterator = collection.iterator();
            int entryStep = flowToggle + 115;
            flowCounter = entryStep % 128;
            int entryParity = entryStep % 2;
            while (iterator.hasNext()) {
                int loopStep = flowCounter + 87;
                flowToggle = loopStep % 128;
                skip: {
                    Object item;
                    if (loopStep % 2 == 0) {
                        item = iterator.next();
                        boolean matched = filter.matches((T) item);
                        int crash = 9 / 0;
                        if (!matched) {
                            break skip;
                        }
                    } else {
                        item = iterator.next();
                        // Items are tested in the collection's iteration order, and the first that
                        // matches is returned, so later matches are never passed to the filter.
                        if (!filter.matches((T) item)) {
                            break skip;
                        }
                    }
                    int hitStep = flowToggle + 23;
                    flowCounter = hitStep % 128;
                    if (hitStep % 2 != 0) {
                        throw null;
                    }
                    return (T) item;
                }
                int missStep = flowToggle + 9;
                flowCounter = missStep % 128;
                int missParity = missStep % 2;
            }
        }
        return null;
    }

    /**
     * Returns a new ArrayList on every call, so the caller owns it. Matches keep their iteration
     * order, duplicates included, and a null collection yields an empty list rather than null.
     */
    public static <T> List<T> filter(Collection<T> collection, ItemFilter<T> filter) {
        int zero = 2 % 2;
        List<T> result = new ArrayList<>();
        if (collection != null) {
            Iterator<T> iterator = collection.iterator();
            while (iterator.hasNext()) {
                int step = flowCounter + 101;
                flowToggle = step % 128;
                int parity = step % 2;
                T item = iterator.next();
                if (filter.matches(item)) {
                    result.add(item);
                    int addStep = flowToggle + 15;
                    flowCounter = addStep % 128;
                    if (addStep % 2 != 0) {
                        int filler = 5 % 3;
                    }
                }
            }
        }
        return result;
    }


    /**
     * Pairs keys.get(i) with values.get(i) into a HashMap, so the result has no defined order.
     */
    public static <K, V> Map<K, V> zipToMap(List<K> keys, List<V> values) {
        int zero = 2 % 2;
        int step = flowCounter + 35;
        flowToggle = step % 128;
        int parity = step % 2;
        // Mismatched sizes throw before any map is built, so no partial result escapes. A null
        // list fails here with a NullPointerException.
        if (keys.size() != values.size()) {
            throw new IllegalStateException();
        }
        Map<K, V> result = new HashMap<>();
        int fillStep = flowToggle + 77;
        flowCounter = fillStep % 128;
        int fillParity = fillStep % 2;
        for (int i = 0; i < keys.size(); i++) {
            // Repeated keys overwrite, so the value with the highest index wins: keys [a, a] and
            // values [1, 2] give {a=2}.
            result.put(keys.get(i), values.get(i));
        }
        return result;
    }


    /**
     * A null list or an empty list both end in the catch, and a stored null element also returns
     * null, so callers can't tell these cases apart.
     */
    public static <T> T firstOrNull(List<T> collection) {
        int zero = 2 % 2;
        int step = flowCounter + 93;
        flowToggle = step % 128;
        int parity = step % 2;
        T instance = null;
        try {
            instance = collection.get(0);
        } catch (Exception e) {
            return null;
        }
        int exitStep = flowToggle + 95;
        flowCounter = exitStep % 128;
        int exitParity = exitStep % 2;
        return instance;
    }

    /**
     * The constructor never completes normally: either an exception from decodeString propagates,
     * or the UnsupportedOperationException carrying the interned decoded message does.
     */
    private CollectionUtils() {
        float complexValue = TypedValue.complexToFloat(0);
        int length = 1 - (complexValue > 0.0F ? 1 : complexValue == 0.0F ? 0 : -1);
        Object[] result = new Object[1];
        decodeString(length, "", result);
        String message = ((String) result[0]).intern();
        throw new UnsupportedOperationException(message);
    }


    // Encoded bytes from which reflective method names are rebuilt
    private static byte[] nameData = null;
    /**
     * Assigned by initEncodedData; the shown methods don't read it.
     */
    private static int nameSeed = 0;
    // Counters that drive the opaque branch checks
    private static int decodeCounter;
    private static int decodeToggle;
    private static int flowCounter;
    private static int flowToggle;
    private static long decodeKey;

    static {
        // initEncodedData runs before the counters and decodeKey are assigned.
        initEncodedData();
        decodeCounter = 0;
        decodeToggle = 1;
        flowCounter = 0;
        flowToggle = 1;
        decodeKey = 5887583151722019732L;
    }

    // Decodes an obfuscated string into result[0] using reflectively loaded helpers
    private static void decodeString(int length, String encoded, Object[] result) {
        try {
            int zero = 2 % 2;
            int step = decodeToggle + 53;
            decodeCounter = step % 128;
            if (step % 2 != 0) {
                throw null;
            }
            char[] input = (char[]) (encoded != null ? encoded.toCharArray() : encoded);
            // The cursor carries position, the index being decoded, and keyPosition, which is
            // always four less.
            DecodeCursor cursor = new DecodeCursor();
            char[] chars = DecodeCursor.prepare(CollectionUtils.decodeKey ^ 0x7506d8232cb58a1fL, input, length);
            // Indexes 0 to 3 hold a four-character block: each later character is XORed with
            // block[position % 4] before decoding, and the block is dropped from the result.
            cursor.position = 4;
            while (cursor.position < chars.length) {
                int loopStep = decodeCounter + 105;
                decodeToggle = loopStep % 128;
                int loopParity = loopStep % 2;
                cursor.keyPosition = cursor.position - 4;
                int target = cursor.position;
                long mixed = chars[cursor.position] ^ chars[cursor.position % 4];
                long keyPosition = cursor.keyPosition;
                long key = CollectionUtils.decodeKey;
                Throwable failure;
                failed: {
                    char decoded;
                    try {
                        Object[] args = new Object[3];
                        args[2] = key;
                        args[1] = keyPosition;
                        args[0] = mixed;
                        // The Method is looked up by key, and the class load and name rebuild run
                        // only on a cache miss. The result is stored for later calls.
                        Object method = ReflectionCache.methods.get(-810723239);
                        if (method == null) {
                            char classKey = (char) ((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 61485);
                            long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
                            Class decoderClass = (Class) ReflectionCache.loadClass(classKey,
                                    642 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1),
                                    42 - (android.os.Process.myPid() >> 22));
                            byte first = (byte) nameData[1];
                            byte second = (byte) (first - 1);
                            Object[] name = new Object[1];
                            decodeName(first, second, (byte) second, name);
                            method = decoderClass.getMethod((String) name[0], long.class, long.class, long.class);
                            ReflectionCache.methods.put(-810723239, method);
                        }
                        // Called statically with (mixed, keyPosition, key) as longs; the returned
                        // Character replaces chars[target] in place.
                        decoded = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable caught) {
                        failure = caught;
                        break failed;
                    }
                    chars[target] = decoded;
                    try {
                        Object[] args = new Object[2];
                        args[1] = cursor;
                        args[0] = cursor;
                        Object method = ReflectionCache.methods.get(1714602318);
                        if (method == null) {
                            float distance = android.graphics.PointF.length(0.0F, 0.0F);
                            long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
                            Class advanceClass = (Class) ReflectionCache.loadClass((char) ((distance > 0.0F
                                    ? 1 : distance == 0.0F ? 0 : -1) + 28962),
                                    589 - (zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1),
                                    KeyEvent.keyCodeFromString("") + 54);
                            byte first = (byte) (nameData[1] - 1);
                            byte second = (byte) first;
                            Object[] name = new Object[1];
                            decodeName(first, second, (byte) second, name);
                            method = advanceClass.getMethod((String) name[0], Object.class, Object.class);
                            ReflectionCache.methods.put(1714602318, method);
                        }
                        ((Method) method).invoke(null, args);
                        continue;
                    } catch (Throwable caught) {
                        failure = caught;
                    }
                }
                // A reflective call wraps the target's exception in InvocationTargetException, so
                // the cause is rethrown when present and the wrapper otherwise.
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            }
            // Skips the four-character block: a prepared array of length 10 gives a 6-character
            // string.
            result[0] = new String(chars, 4, chars.length - 4);
        } catch (Throwable thrown) {
            // rethrow lets checked Throwables leave this method, which declares none.
            throw rethrow(thrown);
        }
    }

    // Rebuilds a method name from nameData into result[0]
    private static void decodeName(short seed, byte lengthKey, int offsetKey, Object[] result) {
        int index = 3 - offsetKey * 4;
        byte[] data = nameData;
        int scaled = lengthKey * 4;
        int value = 120 - seed * 2;
        byte[] bytes = new byte[1 - scaled];
        int last = 0 - scaled;
        int pos;
        if (data == null) {
            pos = 0;
            // Only with null data does the start value grow by -last. If the loop then needs a
            // second byte, reading data[index] throws NullPointerException.
            value += -last;
        } else {
            pos = 0;
        }
        while (true) {
            index++;
            bytes[pos] = (byte) value;
            if (pos == last) {
                // The String(byte[], hibyte) constructor with hibyte 0 maps each byte to one char
                // with a zero high byte.
                result[0] = new String(bytes, 0);
                return;
            }
            pos++;
            value += -data[index];
        }
    }

    /**
     * Called once from the static initializer; a later call resets nameData and nameSeed.
     */
    static void initEncodedData() {
        nameData = new byte[]{};
        nameSeed = 134;
    }

    // Throws any Throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original Throwable propagates unchanged; the declared
        // RuntimeException return is never produced and exists only so callers can write throw
        // rethrow(x).
        throw (T) thrown;
    }
}

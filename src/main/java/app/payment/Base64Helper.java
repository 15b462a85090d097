/*
 * Keeps one shared instance that stores string-to-string maps in MapStore under string keys, turns
 * JSON text into such maps with Gson and turns maps back into JSON with org.json. Lookup keys come
 * from the current thread's stack: collectKeys finds frames whose class carries Tracked and whose
 * method of the same name carries CardAccess or Tracked. For each such frame it formats package,
 * class, method name and a caller prefix into a string, hashes it, and formats the hash into a
 * key. findCallerMap and getKey read those keys. The format patterns come from decodeString, which
 * calls helper methods looked up by reflection and cached in ReflectionCache. The counters stateA
 * and stateB are shared by most methods, and the static initializer must set the literal key and
 * the decoding keys before anything decodes.
 */
package app.payment;

import com.google.gson.Gson;
import com.google.gson.JsonParser;
import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Only getInstance creates instances. Every instance reads and writes the same static MapStore and
 * static counters.
 */
public class Base64Helper {

    /**
     * Null until the first getInstance call, which creates it lazily.
     */
    private static Base64Helper INSTANCE;
    /**
     * Read by decodeString only on its paths where byteTable is null.
     */
    private static short[] shortTable;
    /**
     * Fixed at 30 by the private constructor.
     */
    private final int maxDepth;
    /**
     * Set by initKeys. decodeString reads characters from this table whenever it is non-null, and
     * from shortTable otherwise.
     */
    private static byte[] byteTable;
    /**
     * Counters that each method moves on by a constant and reduces modulo 128, so they stay
     * between 0 and 127. The parity of the new value picks between branches.
     */
    private static int stateB;
    private static int stateA;
    /**
     * decodeString's own pair of counters, kept in the same 0 to 127 range.
     */
    private static int decodeStateA;
    private static int decodeStateB;
    /**
     * lengthKey and indexKey are set by initKeys. They go with the seeds to a reflected helper, or
     * are XORed with a long constant before being used as offsets.
     */
    private static int lengthKey;
    private static int indexKey;
    /**
     * One parser and one Gson instance serve every parseMap call.
     */
    private static JsonParser jsonParser;
    private static Gson jsonMapper;
    /**
     * Passed with maskSeed to the reflected helper that produces a decoded string's first
     * character.
     */
    private static int stringMask;
    private static int keySeed;
    /**
     * Bytes that decodeLiteral subtracts one by one from its running value.
     */
    private static byte[] encodedKey;

    static {
        // Sets encodedKey before any decodeLiteral call can read it.
        initLiteralKey();
        decodeStateA = 0;
        decodeStateB = 1;
        stateA = 0;
        stateB = 1;
        // Fills indexKey, lengthKey, byteTable and stringMask, all of which decodeString needs.
        initKeys();
        jsonParser = new JsonParser();
        jsonMapper = new Gson();
        // Starting from stateB 1, i is 78, so stateA is 78 when class setup ends.
        int i = stateB + 77;
        stateA = i % 128;
        int i1 = i % 2;
    }

    /**
     * maxDepth is the only per-instance state.
     */
    private Base64Helper() {
        maxDepth = 30;
    }

    /**
     * Returns INSTANCE, creating it when ByteUtils.isAnyNull reports it missing. Right after class
     * setup stateB is 1, so i1 is 50 and the direct null check runs. i2 is then 50 plus 85, which
     * is 135, so stateB becomes 7 and the odd value lets the instance be returned.
     */
    public static Base64Helper getInstance() {
        int i = 2 % 2;
        int i1 = stateB + 49;
        stateA = i1 % 128;
        l1:
        {
            if (i1 % 2 != 0) {
                Object[] values = new Object[1];
                values[1] = INSTANCE;
                if (!ByteUtils.isAnyNull(values)) {
                    break l1;
                }
            } else if (!ByteUtils.isAnyNull(INSTANCE)) {
                break l1;
            }
            // The labelled block is left early whenever an instance already exists, so this line
            // runs only while INSTANCE is null.
            INSTANCE = new Base64Helper();
        }
        Base64Helper base64Helper = INSTANCE;
        int i2 = stateA + 85;
        stateB = i2 % 128;
        if (i2 % 2 == 0) {
            throw null;
        }
        return base64Helper;
    }

    /**
     * Parses v with parseMap and stores the result through putMap under prefix. A null or empty v
     * leaves the store untouched, but "{}" parses to an empty map, and putMap then removes prefix.
     */
    public void putJson(String prefix, String v) {
        int i = 2 % 2;
        if (!ByteUtils.isAnyNull(v)) {
            int i1 = stateB + 75;
            stateA = i1 % 128;
            if (i1 % 2 != 0) {
                v.isEmpty();
                ((Object) null).hashCode();
                throw null;
            }
            // Non-empty text is handed to parseMap unguarded, so a parse error propagates to the
            // caller.
            if (!v.isEmpty()) {
                int i2 = stateB + 105;
                stateA = i2 % 128;
                if (i2 % 2 != 0) {
                    putMap(prefix, parseMap(v));
                    throw null;
                }
                putMap(prefix, parseMap(v));
            }
        }
    }

    /**
     * Stores a non-empty map under s. A null or empty map removes s instead. Some call in the try
     * declares JSONException, which is caught so the method never throws it.
     */
    public void putMap(String s, Map<String, String> values) {
        int i = 2 % 2;
        try {
            if (!ByteUtils.isAnyNull(values)) {
                int i1 = stateA + 15;
                stateB = i1 % 128;
                if (i1 % 2 == 0) {
                    values.isEmpty();
                    throw null;
                }
                // Only a non-empty map reaches MapStore.put, so a stored entry is never empty.
                if (!values.isEmpty()) {
                    MapStore.put(s, values);
                    int i3 = stateB + 13;
                    stateA = i3 % 128;
                    int i4 = i3 % 2;
                    return;
                }
            }
            // a missing or empty map removes the stored entry
            MapStore.remove(s);
        } catch (JSONException ignored) {
            // the stored entry is left as it was
        }
    }

    /**
     * Returns whatever MapStore.get gives for s. If a NullPointerException is raised inside the
     * try, a new empty HashMap is returned instead.
     */
    public Map<String, String> getMap(String s) {
        int i = 2 % 2;
        int i1 = stateB + 51;
        stateA = i1 % 128;
        int i2 = i1 % 2;
        try {
            if (i2 == 0) {
                return MapStore.get(s);
            }
            MapStore.get(s);
            throw null;
        } catch (NullPointerException ignored) {
            // falls back to an empty map
        }
        return new HashMap<>();
    }

    /**
     * Empties MapStore, so later getMap and findCallerMap calls see no stored entries until putMap
     * or putJson add new ones.
     */
    public void logError() {
        int i = 2 % 2;
        int i1 = stateA + 39;
        stateB = i1 % 128;
        int i2 = i1 % 2;
        MapStore.clear();
        int i3 = stateB + 123;
        stateA = i3 % 128;
        if (i3 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * Null or empty text gives a new empty HashMap. Otherwise the text is parsed into a tree and
     * Gson converts it into a HashMap of strings. For example, {"a":"1"} gives a map from a to 1.
     */
    public static Map<String, String> parseMap(String s) {
        int i = 2 % 2;
        if (!ByteUtils.isAnyNull(s)) {
            int i1 = stateB + 47;
            stateA = i1 % 128;
            int i2 = i1 % 2;
            if (!s.isEmpty()) {
                JsonNode tree = jsonParser.parse(s);
                // The anonymous TypeToken2 subclass keeps the generic type HashMap<String, String>
                // for Gson at runtime, since a plain class literal loses it.
                Type type = new TypeToken2<HashMap<String, String>>() {
                }.getType();
                Map map = (Map) jsonMapper.fromJson(tree, type);
                int i3 = stateA + 53;
                stateB = i3 % 128;
                int i4 = i3 % 2;
                return map;
            }
        }
        return new HashMap<>();
    }

    /**
     * Copies each entry of o into a new JSONObject and returns its text. An empty map gives {},
     * and a null map throws when entrySet is called.
     */
    public static String toJson(Map<String, String> o) throws JSONException {
        int i = 2 % 2;
        JSONObject object = new JSONObject();
        Iterator<Map.Entry<String, String>> iterator = o.entrySet().iterator();
        int i1 = stateA + 71;
        while (true) {
            stateB = i1 % 128;
            int i2 = i1 % 2;
            if (!iterator.hasNext()) {
                return object.toString();
            }
            int i3 = stateB + 77;
            stateA = i3 % 128;
            int i4 = i3 % 2;
            Map.Entry<String, String> entry = iterator.next();
            // JSONObject.put removes the name when the value is null, so entries with null values
            // are left out of the result.
            object.put(entry.getKey(), entry.getValue());
            i1 = stateA + 121;
        }
    }

    /**
     * Looks up the caller's stored map through findCallerMap, passing null as the prefix.
     */
    public Map<String, String> loadDefaults() {
        int i = 2 % 2;
        int i1 = stateA + 27;
        stateB = i1 % 128;
        int i2 = i1 % 2;
        Map<String, String> map = findCallerMap(null);
        int i3 = stateB + 121;
        stateA = i3 % 128;
        if (i3 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return map;
    }

    // Returns the first non-empty map stored under a key of an annotated caller.
    public Map<String, String> findCallerMap(String json) {
        int i = 2 % 2;
        // Keys come in stack order, so the innermost annotated frame is tried first.
        List<String> keys = collectKeys(Thread.currentThread(), json);
        // With no keys the loop never runs, and the empty HashMap is returned.
        Map<String, String> props = new HashMap<>();
        Iterator<String> iterator = keys.iterator();
        int i1 = stateA + 113;
        stateB = i1 % 128;
        int i2 = i1 % 2;
        while (iterator.hasNext()) {
            int i3 = stateB + 101;
            stateA = i3 % 128;
            int i4 = i3 % 2;
            Object[] values = new Object[1];
            // When every key maps to an empty map, props ends as the map of the last key tried.
            props = getMap(iterator.next());
            values[0] = props;
            // Only a non-null, non-empty map stops the search. Empty results move on to the next
            // key.
            if (!ByteUtils.isAnyNull(values) && !props.isEmpty()) {
                break;
            }
        }
        return props;
    }

    // Builds lookup keys from the annotated methods found on the thread's stack.
    private List<String> collectKeys(Thread t, String prefix) {
        int i = 2 % 2;
        List<String> list = new ArrayList<>();
        // Element 0 is the innermost frame, so the walk runs from the current call outward.
        StackTraceElement[] stackTrace = t.getStackTrace();
        int length = stackTrace.length;
        int depth = 0;
        // depth counts every frame visited, matched or not. The walk stops after 30 or 66 frames,
        // chosen by the parity of stateB plus 115.
        for (int i2 = 0; i2 < length; i2++) {
            int i3 = stateB + 115;
            stateA = i3 % 128;
            StackTraceElement element;
            if (i3 % 2 != 0) {
                element = stackTrace[i2];
                if (depth == 66) {
                    return list;
                }
            } else {
                element = stackTrace[i2];
                if (depth == 30) {
                    return list;
                }
            }
            try {
                // Class.forName loads and initializes the frame's class by name. A class that
                // cannot be found raises ClassNotFoundException, and that frame is skipped.
                Class<?> theclass = Class.forName(element.getClassName());
                // Frames are considered only when their class carries Tracked.
                if (theclass.getAnnotation(Tracked.class) != null) {
                    // getMethods lists public methods, inherited ones included. Methods are
                    // matched to the frame by name alone, so two annotated overloads of one name
                    // add the same key twice.
                    Method[] methods = theclass.getMethods();
                    int methodCount = methods.length;
                    for (int i4 = 0; i4 < methodCount; i4++) {
                        int i5 = stateA + 113;
                        stateB = i5 % 128;
                        int i6 = i5 % 2;
                        Method method = methods[i4];
                        if (method.getName().equals(element.getMethodName())
                                && (method.getAnnotation(CardAccess.class) != null
                                || method.getAnnotation(Tracked.class) != null)) {
                            // The five arguments for the first decodeString call are built from
                            // platform queries and constants. The decoded pattern arrives in
                            // keyFormat[0].
                            float maxVolume = AudioTrack.getMaxVolume();
                            int keyLength = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 53;
                            short keyShift = (short) (ViewConfiguration.getDoubleTapTimeout() >> 16);
                            float scrollFriction = ViewConfiguration.getScrollFriction();
                            int keyIndex = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 186539741;
                            int keyMask = -1348542258 - TextUtils.indexOf("", '0', 0);
                            byte keyXor = (byte) (android.os.Process.myPid() >> 22);
                            Object[] formatArgs = new Object[1];
                            Object[] keyFormat = new Object[1];
                            decodeString(keyLength, keyShift, keyIndex, keyMask, keyXor, keyFormat);
                            // The pattern gets four arguments in order: package name, class name,
                            // method name and the caller's prefix.
                            String format = String.format(((String) keyFormat[0]).intern(), theclass.getPackage().getName(),
                                    theclass.getName(), method.getName(), prefix);
                            // A second decodeString call, with its own five arguments, yields the
                            // pattern that turns the hash into the final key.
                            int hashLength = Color.green(0) - 52;
                            short hashShift = (short) (ViewConfiguration.getTouchSlop() >> 8);
                            int hashIndex = 186539753 - Gravity.getAbsoluteGravity(0, 0);
                            int hashMask = -1348542258 - TextUtils.indexOf("", '0', 0);
                            byte hashXor = (byte) View.resolveSizeAndState(0, 0, 0);
                            Object[] hashFormat = new Object[1];
                            decodeString(hashLength, hashShift, hashIndex, hashMask, hashXor, hashFormat);
                            String hashPattern = ((String) hashFormat[0]).intern();
                            // Only the Integer from String.hashCode of the formatted text reaches
                            // the second pattern, so the key depends on that hash and not on the
                            // text itself.
                            formatArgs[0] = format.hashCode();
                            list.add(String.format(hashPattern, formatArgs));
                            int i7 = stateB + 79;
                            stateA = i7 % 128;
                            int i8 = i7 % 2;
                        }
                        int i7 = stateA + 39;
                        stateB = i7 % 128;
                        int i8 = i7 % 2;
                    }
                }
            } catch (ClassNotFoundException ignored) {
                // frames of classes that cannot be loaded are skipped
            }
            // depth rises only after the whole frame is processed, so the limit check at the top
            // of the loop covers every frame.
            depth++;
        }
        return list;
    }

    /**
     * Returns the first key that collectKeys builds with obbName as the prefix. When no frame on
     * the stack matches, it returns "".
     */
    public String getKey(String obbName) {
        int i = 2 % 2;
        int i1 = stateA + 47;
        stateB = i1 % 128;
        int i2 = i1 % 2;
        Object[] values = new Object[1];
        List<String> keys = collectKeys(Thread.currentThread(), obbName);
        values[0] = keys;
        if (!ByteUtils.isAnyNull(values)) {
            int i3 = stateA + 125;
            stateB = i3 % 128;
            int i4 = i3 % 2;
            if (!keys.isEmpty()) {
                String moduleName = keys.get(0);
                int i5 = stateA + 109;
                stateB = i5 % 128;
                int i6 = i5 % 2;
                return moduleName;
            }
        }
        return "";
    }

    /**
     * Same as getKey with "" as the prefix.
     */
    public String getDefaultKey() {
        int i = 2 % 2;
        int i1 = stateB + 95;
        stateA = i1 % 128;
        int i2 = i1 % 2;
        String props = getKey("");
        int i3 = stateA + 103;
        stateB = i3 % 128;
        int i4 = i3 % 2;
        return props;
    }

    // Decodes an obfuscated string; the result is written to out[0].
    private static void decodeString(int lengthSeed, short shift, int indexSeed, int maskSeed, byte xorKey, Object[] out) {
        try {
            int i = 2 % 2;
            DecodeState state = new DecodeState();
            StringBuilder builder = new StringBuilder();
            // The static key is copied into a local before the reflected call, so the helper
            // receives its current value.
            int currentLengthKey = lengthKey;
            Throwable error;
            l1:
            {
                int length;
                try {
                    Object[] args = new Object[2];
                    args[1] = currentLengthKey;
                    args[0] = lengthSeed;
                    // Helper methods are cached by integer id, so the class lookup and the name
                    // decoding run once per id. The call below for the table index uses the same
                    // id, so whichever call runs first fills the cache entry.
                    Object method = ReflectionCache.methodCache.get(1759339016);
                    if (method == null) {
                        Class<?> helperClass = (Class<?>) ReflectionCache.loadClass((char) (ViewConfiguration.getPressedStateDuration()
                                >> 16), (android.os.Process.myTid() >> 22) + 379,
                                (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 37);
                        byte first = (byte) 0;
                        byte second = (byte) (first + 1);
                        Object[] name = new Object[1];
                        // decodeLiteral produces the name of the helper method, which getMethod
                        // then looks up with two int parameters.
                        decodeLiteral(first, second, (byte) (second - 1), name);
                        method = helperClass.getMethod((String) name[0], int.class, int.class);
                        ReflectionCache.methodCache.put(1759339016, method);
                    }
                    // invoke with a null target calls a static method. Any exception it throws
                    // arrives wrapped and is kept in error.
                    length = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    error = e;
                    break l1;
                }
                int fromTable;
                // A result of -1 from the helper means the length must be read from a table, not
                // taken from the result.
                if (length == -1) {
                    fromTable = 1;
                } else {
                    fromTable = 0;
                }
                if (fromTable != 0) {
                    byte[] table = byteTable;
                    if (table != null) {
                        int i5 = decodeStateA + 61;
                        decodeStateB = i5 % 128;
                        int i6 = i5 % 2;
                        int tableLength = table.length;
                        byte[] decoded = new byte[tableLength];
                        // Each byte goes through a one-argument helper. The converted bytes fill a
                        // local array, and byteTable itself is not changed.
                        for (int i7 = 0; i7 < tableLength; i7++) {
                            byte value = table[i7];
                            byte byteValue;
                            try {
                                Object[] args = {(int) value};
                                Object method = ReflectionCache.methodCache.get(695859367);
                                if (method == null) {
                                    char classSeed = (char) (36097 - TextUtils.getOffsetBefore("", 0));
                                    long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                    Class<?> helperClass = (Class<?>) ReflectionCache.loadClass(classSeed,
                                            1518 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1),
                                            TextUtils.indexOf("", '0', 0) + 11);
                                    byte first = (byte) 0;
                                    byte second = (byte) first;
                                    Object[] name = new Object[1];
                                    decodeLiteral(first, second, (byte) second, name);
                                    method = helperClass.getMethod((String) name[0], int.class);
                                    ReflectionCache.methodCache.put(695859367, method);
                                }
                                byteValue = (Byte) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                error = e;
                                break l1;
                            }
                            decoded[i7] = byteValue;
                        }
                        table = decoded;
                    }
                    if (table != null) {
                        byte[] rawTable = byteTable;
                        int currentIndexKey = indexKey;
                        int tableIndex;
                        try {
                            Object[] args = new Object[2];
                            args[1] = currentIndexKey;
                            args[0] = indexSeed;
                            Object method = ReflectionCache.methodCache.get(1759339016);
                            if (method == null) {
                                Class<?> helperClass = (Class<?>) ReflectionCache.loadClass((char) (ViewConfiguration.getWindowTouchSlop()
                                        >> 8), android.text.AndroidCharacter.getMirror('0') + 331,
                                        View.resolveSize(0, 0) + 37);
                                byte first = (byte) 0;
                                byte second = (byte) (first + 1);
                                Object[] name = new Object[1];
                                decodeLiteral(first, second, (byte) (second - 1), name);
                                method = helperClass.getMethod((String) name[0], int.class, int.class);
                                ReflectionCache.methodCache.put(1759339016, method);
                            }
                            tableIndex = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            error = e;
                            break l1;
                        }
                        // The length is rebuilt from the table entry at tableIndex plus the XORed
                        // lengthKey, then narrowed to a byte.
                        length = (byte) ((byte) (int) (rawTable[tableIndex] ^ 0x53aa7586a4693808L)
                                + (int) (lengthKey ^ 0x53aa7586a4693808L));
                    } else {
                        // When byteTable is null, the length comes from shortTable at indexSeed
                        // plus the XORed indexKey, then narrowed to a short.
                        length = (short) ((short) (int) (shortTable[indexSeed
                                + (int) (indexKey ^ 0x53aa7586a4693808L)] ^ 0x53aa7586a4693808L)
                                + (int) (lengthKey ^ 0x53aa7586a4693808L));
                    }
                }
                // A length of zero or less skips decoding, and out[0] gets an empty string.
                if (length > 0) {
                    // The start index is indexSeed plus length minus 2 plus the XORed indexKey,
                    // plus 1 on the table path. With indexSeed 10, length 5 and key term k, it is
                    // 13 plus k, or 14 plus k.
                    int i5 = indexSeed + length - 2 + (int) (indexKey ^ 0x53aa7586a4693808L);
                    int i6;
                    if (fromTable != 0) {
                        int i7 = decodeStateA + 123;
                        decodeStateB = i7 % 128;
                        int i8 = i7 % 2;
                        i6 = 1;
                    } else {
                        i6 = 0;
                    }
                    state.index = i5 + i6;
                    int currentMask = stringMask;
                    Object result;
                    try {
                        Object[] args = new Object[4];
                        args[3] = builder;
                        args[2] = currentMask;
                        args[1] = maskSeed;
                        args[0] = state;
                        Object method = ReflectionCache.methodCache.get(-842670551);
                        if (method == null) {
                            Class<?> helperClass = (Class<?>) ReflectionCache.loadClass((char) ((ViewConfiguration.getJumpTapTimeout()
                                    >> 16) + 225), 1094 - (android.os.Process.getThreadPriority(0) + 20 >> 6),
                                    9 - TextUtils.getCapsMode("", 0, 0));
                            byte first = (byte) 0;
                            byte second = (byte) (first + 2);
                            Object[] name = new Object[1];
                            decodeLiteral(first, second, (byte) (second - 2), name);
                            method = helperClass.getMethod((String) name[0], Object.class, int.class, int.class, Object.class);
                            ReflectionCache.methodCache.put(-842670551, method);
                        }
                        // The helper receives the state, maskSeed, stringMask and the builder. Its
                        // result is cast to StringBuilder before state.current is appended, so it
                        // must return one.
                        result = ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        error = e;
                        break l1;
                    }
                    ((StringBuilder) result).append(state.current);
                    // The first character becomes the base that each later character is added to.
                    state.previous = state.current;
                    byte[] table = byteTable;
                    if (table != null) {
                        int i7 = decodeStateA + 79;
                        decodeStateB = i7 % 128;
                        int tableLength;
                        byte[] decoded;
                        if (i7 % 2 == 0) {
                            tableLength = table.length;
                            decoded = new byte[tableLength];
                        } else {
                            tableLength = table.length;
                            decoded = new byte[tableLength];
                        }
                        int i8 = 0;
                        while (i8 < tableLength) {
                            int i9 = decodeStateA + 47;
                            decodeStateB = i9 % 128;
                            if (i9 % 2 == 0) {
                                decoded[i8] = (byte) (int) (table[i8] | 0x53aa7586a4693808L);
                                i8 %= 1;
                                continue;
                            }
                            decoded[i8] = (byte) (int) (table[i8] ^ 0x53aa7586a4693808L);
                            i8++;
                        }
                        table = decoded;
                    }
                    int useTable;
                    if (table != null) {
                        int i8 = decodeStateA + 3;
                        decodeStateB = i8 % 128;
                        int i9 = i8 % 2;
                        useTable = 1;
                    } else {
                        useTable = 0;
                    }
                    // count starts at 1 because the helper supplied the first character. For
                    // length 4, the loop adds 3 more, giving 4 characters.
                    state.count = 1;
                    while (state.count < length) {
                        int i8 = decodeStateB + 125;
                        decodeStateA = i8 % 128;
                        int i9 = i8 % 2;
                        if (useTable != 0) {
                            // The table is read backward through state.index--. Each character is
                            // the previous one plus ((value + shift) ^ xorKey), so with previous
                            // 65 and a term of 1, the next character is 66.
                            byte value = (byte) (int) (byteTable[state.index--]
                                    ^ 0x53aa7586a4693808L);
                            state.current = (char) (state.previous + ((byte) (value + shift) ^ xorKey));
                        } else {
                            short value = (short) (int) (shortTable[state.index--] ^ 0x53aa7586a4693808L);
                            state.current = (char) (state.previous + ((short) (value + shift) ^ xorKey));
                        }
                        builder.append(state.current);
                        state.previous = state.current;
                        state.count++;
                    }
                }
                // The caller receives the decoded string through out[0].
                out[0] = builder.toString();
                return;
            }
            // Reflected calls wrap the helper's exception, so its cause is thrown when present,
            // and the original error otherwise.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            // sneakyThrow lets checked exceptions pass out of this method without a throws clause.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Called once from the static initializer, before any decodeString call.
     */
    static void initKeys() {
        indexKey = 1351129386;
        lengthKey = -1536608197;
        byteTable = new byte[]{};
        stringMask = -200792226;
    }

    /**
     * Builds a string of 1 minus 4 times lengthSeed bytes. The first byte is 104 minus valueSeed,
     * and each later byte subtracts the next encodedKey entry, starting at offsetSeed times 4 plus
     * 4. Every call in this class passes 0 as lengthSeed, so the length is 1 and the loop returns
     * before reading the key.
     */
    private static void decodeLiteral(int lengthSeed, int valueSeed, int offsetSeed, Object[] out) {
        byte[] key = encodedKey;
        int offset = offsetSeed * 4 + 4;
        int value = 104 - valueSeed;
        int length = 1 - lengthSeed * 4;
        byte[] chars = new byte[length];
        int index;
        if (key == null) {
            int next = offset;
            next++;
            value += -offset;
            offset = next;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            int next = index + 1;
            chars[index] = (byte) value;
            if (next == length) {
                // The String constructor with a high byte of 0 turns each byte into a char whose
                // upper 8 bits are zero.
                out[0] = new String(chars, 0);
                return;
            }
            byte delta = key[offset];
            offset++;
            value += -delta;
            index = next;
        }
    }

    /**
     * Called first in the static initializer, so encodedKey is set before decodeLiteral can run.
     */
    static void initLiteralKey() {
        encodedKey = new byte[]{};
        keySeed = 237;
    }

    /**
     * The cast to the type parameter T is erased at runtime, so a checked exception escapes
     * without a throws clause. The RuntimeException return type lets callers write throw
     * sneakyThrow(x), so the compiler sees that the path ends there.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

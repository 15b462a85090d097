/*
 * Keeps message strings per instance in a HashMap, keyed by API path and, optionally, by card
 * scheme. Subclasses fill the map through store and storeWithMode, and callers read it through
 * describe or lookupText. Each key is built with String.format from a format string that decode
 * produces at run time from static tables. decode gets its helper methods by reflection and caches
 * them in ReflectionCache.methods. The static guard counters are shared by all instances and are
 * rewritten on every call. The static initializer must have run before any decode or decodeName
 * call, because those calls read the tables it sets.
 */
package app.payment;

import a.DecodeHelper;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.cysafen.cbp.generic.common.model.ApiPaths;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * Abstract with a protected constructor, so entries only come from subclasses calling store or
 * storeWithMode on their own instance.
 */
public abstract class MessageCatalog {
    /**
     * decodeName reads this source; it is set by initKeys, which the static initializer runs
     * first.
     */
    private static byte[] nameBytes;
    private static int nameSeed;
    /**
     * decode reads this table instead of byteTable whenever byteTable is null.
     */
    private static short[] shortTable;
    /**
     * The guard fields hold values reduced modulo 128, so after the first call each one stays in
     * 0..127.
     */
    private static int decodeGuardA;
    private static int decodeGuardB;
    private static int guardA;
    private static int guardB;
    /**
     * decode XORs this key with a fixed long and adds it to table indices.
     */
    private static int indexKey;
    /**
     * Passed as the second argument of the first reflective call in decode, and XOR-ed into the
     * computed length.
     */
    private static int offsetKey;
    /**
     * Set to an empty, non-null array, so decode's null checks on it take the byte-table branches.
     */
    private static byte[] byteTable;
    private static int charKey;

    /**
     * Each instance has its own map, so entries stored through one subclass instance are never
     * visible to another.
     */
    private HashMap<String, String> m;

    static {
        // initKeys runs before the other assignments, so nameBytes is set before anything can call
        // decodeName.
        initKeys();
        decodeGuardA = 0;
        decodeGuardB = 1;
        guardA = 0;
        guardB = 1;
        indexKey = 1001369840;
        offsetKey = -1536608176;
        byteTable = new byte[]{};
        charKey = -601694855;
    }

    protected MessageCatalog() {
        m = new HashMap<String, String>();
    }

    /**
     * Looks up the path with no scheme: passing CardScheme.NONE makes lookupText format an empty
     * string as the scheme part of the key.
     */
    public String describe(ApiPaths path) {
        int unused = 2 % 2;
        int counter = guardB + 37;
        guardA = counter % 128;
        int parity = counter % 2;
        CardScheme scheme = CardScheme.NONE;
        if (parity != 0) {
            lookupText(path, scheme);
            throw null;
        }
        return lookupText(path, scheme);
    }

    /**
     * Tries two keys in turn, one from the primary format with the scheme's own name and one from
     * a second format with scheme.alternate(). It returns the first value found, or "" if neither
     * key is present. With NONE, both attempts use "" as the second format argument.
     */
    public String lookupText(ApiPaths path, CardScheme scheme) {
        int unused = 2 % 2;
        int counter = guardB + 23;
        guardA = counter % 128;
        int parity = counter % 2;
        // These five values are the decode arguments that select the primary key format; the
        // platform calls only feed into the arithmetic.
        int lengthSeed = -89 - Color.blue(0);
        short step = (short) (ViewConfiguration.getScrollBarSize() >> 8);
        int index = android.os.Process.getGidForName("") + 1614378761;
        int charSeed = Color.red(0) - 2018239820;
        byte mask = (byte) (80 - (ViewConfiguration.getDoubleTapTimeout() >> 16));
        Object[] format = new Object[1];
        decode(lengthSeed, step, index, charSeed, mask, format);
        // The decoded format takes two arguments, the path's enum name and the scheme name, or ""
        // for NONE. intern() returns the canonical instance of the format string.
        String key = String.format(((String) format[0]).intern(), path.name(),
                scheme == CardScheme.NONE ? "" : scheme.name());
        // containsKey is checked instead of a null result from get, so a key stored with a null
        // value is returned as null rather than falling through to the second key.
        if (m.containsKey(key)) {
            int hitCounter = guardA + 37;
            guardB = hitCounter % 128;
            if (hitCounter % 2 == 0) {
                String value = m.get(key);
                ((Object) null).hashCode();
                throw null;
            }
            return m.get(key);
        }
        // A separately decoded format string is used for the fallback key, so the two attempts can
        // differ in format as well as in scheme name.
        int fallbackLengthSeed = Drawable.resolveOpacity(0, 0) - 89;
        short fallbackStep = (short) TextUtils.getOffsetBefore("", 0);
        int fallbackIndex = 1614378760 - (android.os.Process.myTid() >> 22);
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        int fallbackCharSeed = -2018239819 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
        byte fallbackMask = (byte) (Color.blue(0) + 80);
        Object[] fallbackFormat = new Object[1];
        decode(fallbackLengthSeed, fallbackStep, fallbackIndex, fallbackCharSeed, fallbackMask, fallbackFormat);
        key = String.format(((String) fallbackFormat[0]).intern(), path.name(),
                scheme == CardScheme.NONE ? "" : scheme.alternate().name());
        if (m.containsKey(key)) {
            int hitCounter = guardA + 107;
            guardB = hitCounter % 128;
            if (hitCounter % 2 == 0) {
                String value = m.get(key);
                ((Object) null).hashCode();
                throw null;
            }
            return m.get(key);
        }
        // Returned when neither key exists; callers get an empty string rather than null for
        // missing entries.
        return "";
    }

    /**
     * Stores under the bare enum name, with no format and no scheme part; a second call for the
     * same path replaces the earlier value.
     */
    protected void store(ApiPaths path, String source) {
        int unused = 2 % 2;
        int counter = guardB + 117;
        guardA = counter % 128;
        int parity = counter % 2;
        m.put(path.name(), source);
        int exitCounter = guardB + 39;
        guardA = exitCounter % 128;
        if (exitCounter % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * Builds the key with the same kind of decoded format as lookupText but with scheme.name() as
     * given, so scheme must be non-null; put replaces any existing value for that key.
     */
    protected void storeWithMode(ApiPaths path, CardScheme scheme, String source) {
        int unused = 2 % 2;
        int counter = guardB + 101;
        guardA = counter % 128;
        int parity = counter % 2;
        HashMap<String, String> map = m;
        // These arguments select the format used for scheme-specific keys.
        int lengthSeed = TextUtils.getCapsMode("", 0, 0) - 89;
        short step = (short) (-1 - TextUtils.indexOf("", '0'));
        int index = 1614378760 - (ViewConfiguration.getEdgeSlop() >> 16);
        int charSeed = KeyEvent.keyCodeFromString("") - 2018239820;
        float complexToFloat = TypedValue.complexToFloat(0);
        byte mask = (byte) (80 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1));
        Object[] format = new Object[1];
        decode(lengthSeed, step, index, charSeed, mask, format);
        map.put(String.format(((String) format[0]).intern(), path.name(), scheme.name()), source);
        int exitCounter = guardA + 53;
        guardB = exitCounter % 128;
        if (exitCounter % 2 == 0) {
            int crash = 65 / 0;
        }
    }

    // Decodes an obfuscated string from the key tables into result[0].
    private static void decode(int lengthSeed, short step, int index, int charSeed, byte mask, Object[] result) {
        // The outer try funnels every Throwable, checked or not, through rethrow, so decode
        // declares no checked exceptions.
        try {
            int unused = 2 % 2;
            DecodeHelper dh = new DecodeHelper();
            StringBuilder buffer = new StringBuilder();
            int offsetKeyValue = MessageCatalog.offsetKey;
            Throwable failure;
            failed: {
                int count;
                try {
                    Object[] args = new Object[2];
                    args[1] = offsetKeyValue;
                    args[0] = lengthSeed;
                    // Reflective methods are cached by integer id. The first use resolves the
                    // class through ReflectionCache.loadClass and the name through decodeName,
                    // then puts the Method in the cache; later calls skip the lookup.
                    Object method = ReflectionCache.methods.get(1759339016);
                    if (method == null) {
                        Class type = (Class) ReflectionCache.loadClass((char) (ViewConfiguration.getEdgeSlop()
                                >> 16), 379 - Color.alpha(0), TextUtils.indexOf("", "", 0) + 37);
                        byte first = (byte) -1;
                        byte second = (byte) (first + 1);
                        Object[] name = new Object[1];
                        decodeName(first, second, (byte) (second + 1), name);
                        method = type.getMethod((String) name[0], int.class, int.class);
                        ReflectionCache.methods.put(1759339016, method);
                    }
                    // count is the length of the string to build, taken from a static method
                    // called with lengthSeed and offsetKey.
                    count = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    failure = e;
                    break failed;
                }
                int adjust;
                // A result of -1 switches to the table path, which computes count from byteTable
                // or shortTable; adjust then adds 1 to the starting index below.
                if (count == -1) {
                    adjust = 1;
                } else {
                    adjust = 0;
                }
                if (adjust != 0) {
                    int guard = decodeGuardA + 111;
                    decodeGuardB = guard % 128;
                    int guardParity = guard % 2;
                    byte[] table = MessageCatalog.byteTable;
                    // Each table byte is passed through a reflectively resolved int-to-byte method
                    // into a new array; the shared byteTable field is not modified.
                    if (table != null) {
                        int tableLength = table.length;
                        byte[] decoded = new byte[tableLength];
                        int position = 0;
                        while (position < tableLength) {
                            int loopGuard = decodeGuardB + 61;
                            decodeGuardA = loopGuard % 128;
                            if (loopGuard % 2 != 0) {
                                byte raw = table[position];
                                byte converted;
                                try {
                                    Object[] args = {(int) raw};
                                    Object method = ReflectionCache.methods.get(695859367);
                                    if (method == null) {
                                        Class type = (Class) ReflectionCache.loadClass((char) (36097
                                                - (KeyEvent.getMaxKeyCode() >> 16)),
                                                Drawable.resolveOpacity(0, 0) + 1517,
                                                10 - View.resolveSizeAndState(0, 0, 0));
                                        byte first = (byte) -1;
                                        byte second = (byte) (first + 1);
                                        Object[] name = new Object[1];
                                        decodeName(first, second, (byte) (second + 2), name);
                                        method = type.getMethod((String) name[0], int.class);
                                        ReflectionCache.methods.put(695859367, method);
                                    }
                                    converted = (Byte) ((Method) method).invoke(null, args);
                                } catch (Throwable e) {
                                    failure = e;
                                    break failed;
                                }
                                decoded[position] = converted;
                                position /= 0;
                                continue;
                            }
                            byte raw = table[position];
                            byte converted;
                            try {
                                Object[] args = {(int) raw};
                                Object method = ReflectionCache.methods.get(695859367);
                                if (method == null) {
                                    char classSeed = (char) (KeyEvent.getDeadChar(0, 0) + 36097);
                                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                    float pointLength = android.graphics.PointF.length(0.0F, 0.0F);
                                    Class type = (Class) ReflectionCache.loadClass(classSeed,
                                            (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 1516,
                                            10 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1));
                                    byte first = (byte) -1;
                                    byte second = (byte) (first + 1);
                                    Object[] name = new Object[1];
                                    decodeName(first, second, (byte) (second + 2), name);
                                    method = type.getMethod((String) name[0], int.class);
                                    ReflectionCache.methods.put(695859367, method);
                                }
                                converted = (Byte) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break failed;
                            }
                            decoded[position] = converted;
                            position++;
                        }
                        table = decoded;
                    }
                    // When a byte table is present, count comes from the byte at keyIndex, which
                    // another reflective call derives from index and indexKey; otherwise it comes
                    // from shortTable.
                    if (table != null) {
                        byte[] keyTable = MessageCatalog.byteTable;
                        int indexKeyValue = MessageCatalog.indexKey;
                        int keyIndex;
                        try {
                            Object[] args = new Object[2];
                            args[1] = indexKeyValue;
                            args[0] = index;
                            Object method = ReflectionCache.methods.get(1759339016);
                            if (method == null) {
                                char classSeed = (char) (ViewConfiguration.getKeyRepeatDelay() >> 16);
                                double degrees = android.telephony.cdma.CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                Class type = (Class) ReflectionCache.loadClass(classSeed,
                                        (degrees > 0.0 ? 1
                                        : degrees == 0.0 ? 0 : -1) + 379,
                                        36 - TextUtils.lastIndexOf("", '0', 0, 0));
                                byte first = (byte) -1;
                                byte second = (byte) (first + 1);
                                Object[] name = new Object[1];
                                decodeName(first, second, (byte) (second + 1), name);
                                method = type.getMethod((String) name[0], int.class, int.class);
                                ReflectionCache.methods.put(1759339016, method);
                            }
                            keyIndex = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break failed;
                        }
                        count = (byte) ((byte) (int) (keyTable[keyIndex] ^ 0x53aa7586a4693808L)
                                + (int) (MessageCatalog.offsetKey ^ 0x53aa7586a4693808L));
                    } else {
                        count = (short) ((short) (int) (shortTable[index
                                + (int) (MessageCatalog.indexKey ^ 0x53aa7586a4693808L)] ^ 0x53aa7586a4693808L)
                                + (int) (MessageCatalog.offsetKey ^ 0x53aa7586a4693808L));
                        int tailGuard = decodeGuardB + 1;
                        decodeGuardA = tailGuard % 128;
                        int tailParity = tailGuard % 2;
                    }
                }
                // For a count of zero or less no characters are produced, and result[0] receives
                // an empty string.
                if (count > 0) {
                    // dh.x is the read position in the table; the loop below reads backwards from
                    // it, one entry per character.
                    dh.x = index + count - 2
                            + (int) (MessageCatalog.indexKey ^ 0x53aa7586a4693808L) + adjust;
                    int charKeyValue = MessageCatalog.charKey;
                    Object appended;
                    try {
                        Object[] args = new Object[4];
                        args[3] = buffer;
                        args[2] = charKeyValue;
                        args[1] = charSeed;
                        args[0] = dh;
                        // The call receives dh, charSeed, charKey and buffer; its return value is
                        // used as a StringBuilder, and dh.y is appended to it as the first
                        // character.
                        Object method = ReflectionCache.methods.get(-842670551);
                        if (method == null) {
                            float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                            Class type = (Class) ReflectionCache.loadClass((char) ((fraction
                                    > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) + 225),
                                    (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 1094,
                                    android.os.Process.getGidForName("") + 10);
                            byte first = (byte) -1;
                            byte second = (byte) (first + 1);
                            Object[] name = new Object[1];
                            decodeName(first, second, (byte) second, name);
                            method = type.getMethod((String) name[0], Object.class, int.class, int.class, Object.class);
                            ReflectionCache.methods.put(-842670551, method);
                        }
                        appended = ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        failure = e;
                        break failed;
                    }
                    ((StringBuilder) appended).append(dh.y);
                    // dh.prev holds the last character produced, because each later character is
                    // built as an offset from it.
                    dh.prev = dh.y;
                    byte[] table = MessageCatalog.byteTable;
                    if (table != null) {
                        int tableLength = table.length;
                        byte[] decoded = new byte[tableLength];
                        for (int position = 0; position < tableLength; position++) {
                            // This XOR-ed copy is used only to decide between byte and short
                            // reading; the loop reads the field byteTable itself.
                            decoded[position] = (byte) (int) (table[position] ^ 0x53aa7586a4693808L);
                        }
                        table = decoded;
                    }
                    int useBytes = table != null ? 1 : 0;
                    dh.z = 1;
                    // dh.z starts at 1 because one character has already been appended, so the
                    // loop adds count - 1 more.
                    while (dh.z < count) {
                        if (useBytes != 0) {
                            int guard = decodeGuardA + 125;
                            decodeGuardB = guard % 128;
                            int guardParity = guard % 2;
                            byte raw = (byte) (int) (MessageCatalog.byteTable[dh.x--]
                                    ^ 0x53aa7586a4693808L);
                            // Each character is the previous one plus ((entry + step) XOR mask),
                            // so one wrong entry shifts every character after it.
                            dh.y = (char) (dh.prev + ((byte) (raw + step) ^ mask));
                        } else {
                            short raw = (short) (int) (shortTable[dh.x--] ^ 0x53aa7586a4693808L);
                            dh.y = (char) (dh.prev + ((short) (raw + step) ^ mask));
                        }
                        buffer.append(dh.y);
                        dh.prev = dh.y;
                        dh.z++;
                    }
                }
                // The result is returned through the one-element array, because the method's
                // return type is void.
                result[0] = buffer.toString();
                return;
            }
            // Method.invoke wraps exceptions from the called method in InvocationTargetException;
            // rethrowing the cause lets the original exception reach the caller.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Builds a reflected method name from the name key bytes into result[0].
    private static void decodeName(int start, short length, short seed, Object[] result) {
        // The first byte is seed + 102. Each later byte subtracts the next source byte from a
        // running total, and length * 3 + 1 bytes are produced in all. With length 0, only the
        // first byte is made and source is never read.
        int value = seed + 102;
        int last = length * 3;
        byte[] source = nameBytes;
        int position = start + 4;
        byte[] bytes = new byte[last + 1];
        int index;
        if (source == null) {
            index = 0;
            value += -last;
        } else {
            index = 0;
        }
        while (true) {
            // The cast keeps the low 8 bits of the running total, so the total may pass byte range
            // without harm.
            bytes[index] = (byte) value;
            if (index == last) {
                // String(byte[], int hibyte) with hibyte 0 turns each byte into the char with its
                // unsigned value, so no charset is involved.
                result[0] = new String(bytes, 0);
                return;
            }
            index++;
            position++;
            value += -source[position];
        }
    }

    /**
     * Called from the static initializer before any other static field is set.
     */
    static void initKeys() {
        nameBytes = new byte[]{};
        nameSeed = 27;
    }

    /**
     * The unchecked cast to T lets a checked Throwable be thrown without declaring it. The
     * RuntimeException return type lets callers write throw rethrow(e), so the compiler sees the
     * path end, even though this method never returns normally.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

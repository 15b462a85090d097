/*
 * Builds an exception message at call time by putting the runtime class name between two strings
 * produced by decode. decode converts input chars in two passes. It calls two static methods
 * looked up by reflection through ReflectionCache: one returns a long for each char, and the other
 * advances a shared CharCursor. Each resolved Method is stored under a fixed integer key and
 * reused while present. buildName makes the method names passed to getMethod from nameBytes, and
 * the static block sets that table and cipherKey before any decode runs. Any failure leaves
 * through rethrow unchecked.
 */
package app.payment;

import android.os.Process;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;

import com.cysafen.cbp.generic.common.model.CryptoException;

public class ErrorMessage2 extends CryptoException {

    // Table the reflective method names are built from
    private static byte[] nameBytes;
    private static int nameOffset;
    /**
     * Combined with a fixed constant by XOR in decode to mask every value the first reflective
     * call returns; the static block assigns it after initTables.
     */
    private static long cipherKey;

    static {
        // initTables runs before any other static use, so nameBytes is non-null when buildName
        // reads it.
        initTables();
        cipherKey = -1226240062504083049L;
    }

    @Override
    public String getMessage() {
        // A quarter-second count of zero converts to 0.0 degrees, so the sign term is 0 and the
        // seed is 36131.
        double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        int prefixSeed = (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1) + 36131;
        Object[] decodedPrefix = new Object[1];
        decode(prefixSeed, "", decodedPrefix);
        String prefix = ((String) decodedPrefix[0]).intern();
        String name = getClass().getName();
        // combineMeasuredStates ORs its two states, so 0 | 0 gives 0 and the seed is 47563.
        int suffixSeed = View.combineMeasuredStates(0, 0) + 47563;
        Object[] decodedSuffix = new Object[1];
        decode(suffixSeed, "", decodedSuffix);
        // The runtime class name sits between the two decoded pieces, so a subclass reports its
        // own fully qualified name.
        String string = prefix + name + ((String) decodedSuffix[0]).intern();
        return string;
    }

    // Decodes an obfuscated string into out[0]; the per-character steps are resolved by reflection.
    private static void decode(int seed, String encoded, Object[] out) {
        try {
            char[] chars = encoded != null ? encoded.toCharArray() : (char[]) null;
            // One cursor holds both the seed and the loop position, and it is passed to every
            // reflective call, which reads and updates it.
            CharCursor cursor = new CharCursor();
            cursor.seed = seed;
            int length = chars.length;
            long[] values = new long[length];
            cursor.position = 0;
            while (cursor.position < chars.length) {
                // The index is captured before the calls because the invoked methods receive the
                // cursor and may move its position.
                int position = cursor.position;
                char c = chars[cursor.position];
                long longValue;
                try {
                    Object[] args = new Object[]{(int) c, cursor, cursor};
                    // On a cache miss the class is loaded, the method is resolved, and the result
                    // is stored under the same key, so later characters and later calls skip this
                    // branch.
                    Object method = ReflectionCache.methods.get(1763821671);
                    if (method == null) {
                        Class cls = (Class) ReflectionCache.loadClass((char) (28633
                                - View.MeasureSpec.getSize(0)),
                                992 - (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                                (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 10);
                        byte first = (byte) 0;
                        byte second = (byte) first;
                        Object[] methodName = new Object[1];
                        // With all three arguments 0, buildName computes count 1 and current 117,
                        // so the name is one character made from byte 117.
                        buildName(first, second, (byte) second, methodName);
                        method = cls.getMethod((String) methodName[0], int.class, Object.class, Object.class);
                        ReflectionCache.methods.put(1763821671, method);
                    }
                    longValue = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    // Method.invoke wraps an exception thrown by the target in
                    // InvocationTargetException; getCause unwraps it so callers see the original,
                    // and other failures propagate unchanged.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // Each value is XORed with cipherKey combined with a fixed constant before it is
                // stored.
                values[position] = longValue ^ (cipherKey ^ 0x802df9bbdb2d89deL);
                // The loop condition reads only cursor.position, so the loop ends only because
                // this second call moves it forward.
                try {
                    Object[] args = new Object[]{cursor, cursor};
                    Object method = ReflectionCache.methods.get(1716898901);
                    if (method == null) {
                        char typeChar = (char) TextUtils.indexOf("", "", 0, 0);
                        int classIndex = 1497 - TextUtils.getOffsetAfter("", 0);
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        Class cls = (Class) ReflectionCache.loadClass(typeChar, classIndex,
                                11 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1));
                        byte first = (byte) 0;
                        byte second = (byte) first;
                        Object[] methodName = new Object[1];
                        // buildName(0, 0, 1) gives count 1 and current 122, a one-character name
                        // made from byte 122.
                        buildName(first, second, (byte) (second + 1), methodName);
                        method = cls.getMethod((String) methodName[0], Object.class, Object.class);
                        ReflectionCache.methods.put(1716898901, method);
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
            char[] result = new char[length];
            // The first pass left the position at the end, so it is reset before the second pass
            // walks the values again.
            cursor.position = 0;
            while (cursor.position < chars.length) {
                // Narrowing a long to char keeps only its low 16 bits.
                result[cursor.position] = (char) (int) values[cursor.position];
                try {
                    Object[] args = new Object[]{cursor, cursor};
                    // Uses the same cache key as the first pass, so after that pass the lookup
                    // normally hits and the branch below is skipped.
                    Object method = ReflectionCache.methods.get(1716898901);
                    if (method == null) {
                        char typeChar = (char) View.getDefaultSize(0, 0);
                        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        Class cls = (Class) ReflectionCache.loadClass(typeChar,
                                1497 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1),
                                (Process.myTid() >> 22) + 10);
                        byte first = (byte) 0;
                        byte second = (byte) first;
                        Object[] methodName = new Object[1];
                        buildName(first, second, (byte) (second + 1), methodName);
                        method = cls.getMethod((String) methodName[0], Object.class, Object.class);
                        ReflectionCache.methods.put(1716898901, method);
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
            // out[0] is written only after both passes finish, so on any failure it keeps its
            // previous content.
            out[0] = new String(result);
        } catch (Throwable thrown) {
            // rethrow lets a checked throwable escape a method that declares none.
            throw rethrow(thrown);
        }
    }

    // Builds a reflective method name from the name table into out[0].
    private static void buildName(byte lengthFactor, short start, byte base, Object[] out) {
        // Worked values: start 0 gives index 4, lengthFactor 0 gives count 1, and base 1 gives
        // current 122; a lengthFactor of -1 would give count 5.
        int index = 4 - start * 3;
        int count = 1 - lengthFactor * 4;
        int current = base * 5 + 117;
        byte[] source = nameBytes;
        byte[] result = new byte[count];
        int position;
        // With no table, current is lowered by count and reading begins one entry later.
        if (source == null) {
            position = 0;
            current += -count;
            index++;
        } else {
            position = 0;
        }
        while (true) {
            // Each byte after the first is the previous byte minus the next table entry.
            result[position] = (byte) current;
            if (++position == count) {
                // The hibyte constructor maps each byte to a char with high byte 0, so byte values
                // that are negative as Java bytes become chars 128 to 255.
                out[0] = new String(result, 0);
                return;
            }
            current += -source[index];
            index++;
        }
    }

    /**
     * An empty table is enough for names of count 1, because the loop returns before it reads any
     * entry.
     */
    static void initTables() {
        nameBytes = new byte[]{};
        nameOffset = 208;
    }

    /**
     * The unchecked cast is erased at run time, so the original throwable is thrown as is; the
     * RuntimeException return type lets callers write throw rethrow(x) so the compiler sees the
     * path end.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

/*
 * Keeps one static String that callers read and write through a single dispatcher. getCachedValue
 * and setCachedValue both call resolve with fixed selector numbers and the current time, and
 * resolve sends the call to writeCachedValue or readCachedValue depending on an integer expression
 * over those arguments. Each access also recomputes flowState from flowCounter.
 */
package app.payment;

public final class CachedValueStore {

    private static int flowCounter = 1;
    private static int flowState;
    /**
     * Static, so one value is shared by all callers; null until first written.
     */
    private static String cachedValue;

    public static String getCachedValue() {
        return (String) resolve(new Object[0], 1191236562, -1191236561, (int) System.currentTimeMillis());
    }

    public static void setCachedValue(String value) {
        resolve(new Object[]{value}, 365939827, -365939827, (int) System.currentTimeMillis());
    }

    private static Object writeCachedValue(Object[] args) {
        String value = (String) args[0];
        int unused = 2 % 2;
        int counter = CachedValueStore.flowCounter;
        // (c & 0x4d) + (c | 0x4d) is c + 77; from the initial counter 1 this gives 78, which is
        // even, so the value is stored and null is returned.
        int next = (counter & 0x4d) + (counter | 0x4d);
        flowState = next % 128;
        if (next % 2 != 0) {
            cachedValue = value;
            ((Object) null).hashCode();
            throw null;
        }
        cachedValue = value;
        return null;
    }

    private static Object readCachedValue(Object[] args) {
        int unused = 2 % 2;
        int counter = CachedValueStore.flowCounter;
        int shifted = (counter | 0x71) << 1;
        int negated = -(counter ^ 0x71);
        // shifted plus negated is twice (c | 0x71) minus (c ^ 0x71), which is c + 113; with c = 1
        // the sum 114 is even and the stored value is returned.
        int next = (shifted ^ negated) + ((negated & shifted) << 1);
        flowState = next % 128;
        int parity = next % 2;
        String value = cachedValue;
        if (parity != 0) {
            int trap = 30 / 0;
        }
        return value;
    }

    // Picks the writer or the reader from the encoded selector arguments.
    public static Object resolve(Object[] args, int value, int attempts, int elapsed) {
        int invertedAttempts = ~attempts;
        int mask = ~(invertedAttempts | value | elapsed);
        // A result other than 1 reaches the writer; exactly 1 reaches the reader, which ignores
        // args.
        return value * 477 + attempts * -475 + (~(~value | attempts) | mask) * -476 + mask * 952
                + ~(value | (invertedAttempts | ~elapsed)) * 476 != 1
                ? writeCachedValue(args) : readCachedValue(args);
    }
}

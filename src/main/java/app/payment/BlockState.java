/*
 * Holds four working values and an exposed round counter, with static key-schedule and round
 * routines over int halves and int[] key arrays. Every one of those routines throws the exception
 * that ReflectionCache.noDecoder() builds and never returns. So the int-returning ones give no
 * value, and the array ones throw before any key array could change. Nothing here reads or writes
 * the public fields, so any caller that sets them keeps them in step itself.
 */
package app.payment;

/** Working state of one of the payment code's hidden-string routines; those routines have no table or key in this build. */
public final class BlockState {
    public int index;
    public int left;
    public int position;
    public int right;
    public int round;

    public static void expandKey(int[] keys) {
        throw ReflectionCache.noDecoder();
    }

    public static void makeRoundKeys(int[] keys) {
        throw ReflectionCache.noDecoder();
    }

    public static int mix(int half) {
        throw ReflectionCache.noDecoder();
    }

    public static void permute(int[] keys) {
        throw ReflectionCache.noDecoder();
    }

    public static void reverseKeys(int[] keys) {
        throw ReflectionCache.noDecoder();
    }

    public static void reverseSubkeys(int[] keys) {
        throw ReflectionCache.noDecoder();
    }

    public static int rotate(int half) {
        throw ReflectionCache.noDecoder();
    }

    public static int round(int half) {
        throw ReflectionCache.noDecoder();
    }

    public static int roundFunction(int half) {
        throw ReflectionCache.noDecoder();
    }

    public static void swapKeys(int[] keys) {
        throw ReflectionCache.noDecoder();
    }

    public static void toggleKeys(int[] keys) {
        throw ReflectionCache.noDecoder();
    }

    public static void updateSchedule(int[] keys) {
        throw ReflectionCache.noDecoder();
    }
}

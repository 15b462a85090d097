package app.payment;

/** Working state of one of the payment code's hidden-string routines; those routines have no table or key in this build. */
public final class BlockCipherState {
    public int index;
    public int left;
    public int position;
    public int right;

    public static int mixHalf(int half) {
        throw ReflectionCache.noDecoder();
    }

    public static void mixKeys(int[] keys) {
        throw ReflectionCache.noDecoder();
    }

    public static void permuteKey(int[] keys) {
        throw ReflectionCache.noDecoder();
    }

    public static void prepareKey(int[] keys) {
        throw ReflectionCache.noDecoder();
    }

    public static void reverseKeys(int[] keys) {
        throw ReflectionCache.noDecoder();
    }

    public static void reverseSubkeys(int[] keys) {
        throw ReflectionCache.noDecoder();
    }

    public static int roundFunction(int half) {
        throw ReflectionCache.noDecoder();
    }

    public static void transformKeys(int[] keys) {
        throw ReflectionCache.noDecoder();
    }
}

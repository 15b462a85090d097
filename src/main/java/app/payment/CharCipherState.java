package app.payment;

/** Working state of one of the payment code's hidden-string routines; those routines have no table or key in this build. */
public final class CharCipherState {
    public char current;
    public int index;
    public int key;
    public int offset;
    public int rotation;

    public static char[] decode(long seed, char[] chars, int length) {
        throw ReflectionCache.noDecoder();
    }

    public static char[] prepare(long seed, char[] chars, int length) {
        throw ReflectionCache.noDecoder();
    }

    public static char[] transform(long seed, char[] chars, int length) {
        throw ReflectionCache.noDecoder();
    }

    public static char[] unscramble(long seed, char[] chars, int length) {
        throw ReflectionCache.noDecoder();
    }
}

package app.payment;

/** Working state of one of the payment code's hidden-string routines; those routines have no table or key in this build. */
public final class DescriptorCipher {
    public int offset;
    public int position;

    public static char[] decrypt(long seed, char[] chars, int length) {
        throw ReflectionCache.noDecoder();
    }
}

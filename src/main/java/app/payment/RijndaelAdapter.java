package app.payment;

/** Working state of one of the payment code's hidden-string routines; those routines have no table or key in this build. */
public final class RijndaelAdapter {
    public int left;
    public int position;
    public int right;

    public static void expandKeys(int[] keys) {
        throw ReflectionCache.noDecoder();
    }

    public static int roundFunction(int half) {
        throw ReflectionCache.noDecoder();
    }
}

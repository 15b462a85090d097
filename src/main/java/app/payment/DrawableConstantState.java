package app.payment;

/** Working state of one of the payment code's hidden-string routines; those routines have no table or key in this build. */
public final class DrawableConstantState {
    public int cancel;
    public int dispatchDisplayHint;
    public int index;
    public int left;
    public int removeMslAltitude;
    public int right;

    public static void getDrawableState(int[] keys) {
        throw ReflectionCache.noDecoder();
    }

    public static void permuteKeys(int[] keys) {
        throw ReflectionCache.noDecoder();
    }

    public static int dispatchDisplayHint(int half) {
        throw ReflectionCache.noDecoder();
    }

    public static int roundValue(int half) {
        throw ReflectionCache.noDecoder();
    }
}

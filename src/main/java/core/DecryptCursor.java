package core;

/** Working state of one of the payment code's hidden-string routines; those routines have no table or key in this build. */
public final class DecryptCursor {
    public int index;
    public int position;
    public int previous;

    public static char[] scramble(long seed, char[] chars, int length) {
        throw new UnsupportedOperationException("no string table in this build");
    }
}

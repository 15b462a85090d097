package a;

/** Working state of one of the hidden-string routines; those routines have no table or key in this build. */
public final class LongCipherState {
    public int index;
    public char first;
    public char second;
    public int firstCol;
    public int secondCol;
    public int firstRow;
    public int secondRow;
    public int previous;
    public char value;

    public static char[] prepare(long seed, char[] chars, int length) {
        throw new UnsupportedOperationException("no string table in this build");
    }
}

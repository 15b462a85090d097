package app.payment;

/** Working state of one of the hidden-string routines; those routines have no table or key in this build. */
public final class StreamCipherState {
    public int index;
    public int offset;
    public char first;
    public char second;
    public int firstCol;
    public int secondCol;
    public int firstRow;
    public int secondRow;
    public int previous;
    public char value;

    public static char[] initialize(long seed, char[] chars, int length) {
        throw ReflectionCache.noDecoder();
    }
}

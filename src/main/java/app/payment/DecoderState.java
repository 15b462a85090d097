package app.payment;

/** Working state of one of the payment code's hidden-string routines; those routines have no table or key in this build. */
public final class DecoderState {
    public int col1;
    public int col2;
    public int count;
    public char current;
    public int first;
    public char firstChar;
    public int firstColumn;
    public int firstRow;
    public int index;
    public int key;
    public char keyChar;
    public int length;
    public int offset;
    public int position;
    public int previous;
    public int rotation;
    public int row1;
    public int row2;
    public int second;
    public char secondChar;
    public int secondColumn;
    public int secondRow;
    public int seed;

    public static char[] prepare(long seed, char[] chars, int length) {
        throw ReflectionCache.noDecoder();
    }
}

package app.payment;

/** Working state of a hidden-string routine that decodes char by char; those routines have no table or key in this build. */
public final class CharDecodeState {
    public int count;
    public char current;
    public char currentChar;
    public int index;
    public int offset;
    public int position;
    public char previous;
    public char previousChar;
}

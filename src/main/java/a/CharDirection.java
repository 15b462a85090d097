package a;

/** Working state of a char-by-char hidden-string routine; those routines have no table or key in this build. */
public final class CharDirection {
    public int count;
    public char current;
    public int index;
    public int previous;
}

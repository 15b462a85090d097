package app.payment;

/** Working state of one of the payment code's hidden-string routines; those routines have no table or key in this build. */
public final class CharCursor {
    public int count;
    public int counter;
    public char current;
    public int index;
    public int length;
    public int position;
    public int previous;
    public int rotation;
    public int seed;
    public int shift;
    public char value;
}

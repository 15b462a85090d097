package app.payment;

/** Working state of one of the payment code's hidden-string routines; those routines have no table or key in this build. */
public final class CharState {
    public char current;
    public int index;
    public int key;
    public int left;
    public int length;
    public int position;
    public char previous;
    public int right;
    public int rotation;
    public int step;
}

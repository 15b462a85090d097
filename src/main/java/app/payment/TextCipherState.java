package app.payment;

/** Working state of one of the payment code's hidden-string routines; those routines have no table or key in this build. */
public final class TextCipherState {
    public int count;
    public char current;
    public int index;
    public int offset;
    public int position;
    public int previous;
}

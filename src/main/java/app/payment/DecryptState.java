package app.payment;

/** Working state of one of the payment code's hidden-string routines; those routines have no table or key in this build. */
public final class DecryptState {
    public char current;
    public char firstChar;
    public int firstColumn;
    public int firstRow;
    public int index;
    public int key;
    public int length;
    public int position;
    public char previous;
    public char secondChar;
    public int secondColumn;
    public int secondRow;
    public char value;
}

package app.payment;

/** Working state of one of the payment code's hidden-string routines; those routines have no table or key in this build. */
public final class PairCipherState {
    public int first;
    public char firstChar;
    public int firstColumn;
    public int firstRow;
    public int index;
    public int position;
    public int second;
    public char secondChar;
    public int secondColumn;
    public int secondRow;
}

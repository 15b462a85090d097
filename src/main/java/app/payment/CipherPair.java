package app.payment;

/** Working state of one of the payment code's hidden-string routines; those routines have no table or key in this build. */
public final class CipherPair {
    public int first;
    public int firstColumn;
    public int firstRow;
    public int position;
    public int second;
    public int secondColumn;
    public int secondRow;
}

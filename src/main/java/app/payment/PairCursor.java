package app.payment;

/** Working state of one of the payment code's hidden-string routines; those routines have no table or key in this build. */
public final class PairCursor {
    public int current;
    public int first;
    public int firstColumn;
    public int firstRow;
    public int index;
    public int key;
    public int left;
    public int position;
    public int right;
    public int rotation;
    public int second;
    public int secondColumn;
    public int secondRow;
}

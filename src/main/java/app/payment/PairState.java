package app.payment;

/** Working state of one of the payment code's hidden-string routines; those routines have no table or key in this build. */
public final class PairState {
    public int charA;
    public int charB;
    public int colA;
    public int colB;
    public int first;
    public int firstColumn;
    public int firstRow;
    public int index;
    public int pos;
    public int position;
    public int rowA;
    public int rowB;
    public int second;
    public int secondColumn;
    public int secondRow;
}

package app.payment;

/** Working state of one of the payment code's hidden-string routines; those routines have no table or key in this build. */
public final class BlockCursor {
    public int column1;
    public int column2;
    public int count;
    public int current;
    public int first;
    public int firstColumn;
    public int firstRow;
    public int index;
    public int position;
    public int previous;
    public int row1;
    public int row2;
    public int second;
    public int secondColumn;
    public int secondRow;
    public char value;
}

package payment;

/** Working state of one of the hidden-string routines; those routines have no table or key in this build. */
public final class ShiftCipherState {
    public int index;
    public char current;
    public int rotation;
    public char first;
    public char second;
    public int firstColumn;
    public int secondColumn;
    public int firstRow;
    public int secondRow;
}

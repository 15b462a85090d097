package core;

/** Working state of one of the hidden-string routines; those routines have no table or key in this build. */
public final class PairDecoderState {
    public int index;
    public int position;
    public int offset;
    public int shift;
    public char current;
    public char first;
    public char second;
    public int firstColumn;
    public int secondColumn;
    public int firstRow;
    public int secondRow;
}

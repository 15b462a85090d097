package a;

/** Working state of a hidden-string routine that decodes into longs; those routines have no table or key in this build. */
public final class LongCursor {
    public int index;
}

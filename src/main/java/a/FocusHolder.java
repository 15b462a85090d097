package a;

/** Working state of a keyed hidden-string routine; those routines have no table or key in this build. */
public final class FocusHolder {
    public int index;
    public int key;
}

/*
 * Generic contract over a value type T and a result type R; getObbDir receives a subscriber of R
 * together with a T.
 */
package app.payment;

public interface onCreateActionMode<T, R> {
    boolean cancel();

    Throwable dispatchDisplayHint();

    boolean getDrawableState();

    void getObbDir(dispatchSaveInstanceState<? super R> ac, T apply);

    int removeMslAltitude(int mode);

    boolean removeMslAltitude();
}

/*
 * Observable that hands each observer StaticDisposable.NEVER. It then emits no items, no
 * completion and no error.
 */
package app.payment;

public final class NeverSource extends ObservableBase<Object> {
    public static final ObservableBase<Object> INSTANCE = new NeverSource();

    /**
     * The private constructor leaves INSTANCE as the only instance.
     */
    private NeverSource() {
    }

    @Override // app.payment.ObservableBase
    public void subscribeObserver(SourceObserver<? super Object> s) {
        s.onSubscribe(StaticDisposable.NEVER);
    }
}

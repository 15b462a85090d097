/*
 * Singleton source: call yields null, and removeListener hands the listener to
 * ListenerSupport.completeEmpty.
 */
package app.payment;

public final class EmptySource extends DataSource<Object> implements ValueCallable<Object> {
    public static final DataSource<Object> INSTANCE = new EmptySource();

    /**
     * The private constructor keeps INSTANCE the only instance.
     */
    private EmptySource() {
    }

    @Override
    public void removeListener(SourceListener<? super Object> listener) {
        ListenerSupport.completeEmpty(listener);
    }

    @Override
    public Object call() {
        return null;
    }
}

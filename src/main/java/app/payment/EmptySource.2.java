/*
 * Stream singleton whose subscribers get only onSubscribe with NoOpSubscription.INSTANCE, and no
 * item, error or completion signal.
 */
package app.payment;

public final class EmptyStream extends DataStream<Object> {

    public static final DataStream<Object> INSTANCE = new EmptyStream();

    private EmptyStream() {}

    @Override
    public void subscribeActual(DataSubscriber<? super Object> s) {
        s.onSubscribe(NoOpSubscription.INSTANCE);
    }
}

package app.payment;

public final class EmptySource extends DataStream<Object> {

    public static final DataStream<Object> INSTANCE = new EmptySource();

    private EmptySource() {}

    @Override
    public void subscribeActual(DataSubscriber<? super Object> s) {
        s.onSubscribe(NoOpSubscription.INSTANCE);
    }
}

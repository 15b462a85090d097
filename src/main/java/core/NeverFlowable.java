package core;

import io.reactivex.rxjava3.core.Observer;

/**
 * A source that only calls onSubscribe with {@link EmptySubscription#NEVER} and never signals
 * any other event.
 */
public final class NeverFlowable extends Flowable<Object> {
    /**
     * Shared stateless instance; the private constructor keeps it the only one.
     */
    public static final Flowable<Object> INSTANCE = new NeverFlowable();
    private NeverFlowable() {

    }

    @Override
    public void subscribeActual(Observer<? super Object> s) {
        s.onSubscribe(EmptySubscription.NEVER);
    }
}

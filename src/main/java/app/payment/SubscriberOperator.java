package app.payment;

public interface SubscriberOperator<Downstream, Upstream> {

    StreamObserver<? super Upstream> apply(final StreamObserver<? super Downstream> downstream) throws Exception;
}

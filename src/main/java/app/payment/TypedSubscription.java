package app.payment;

public interface TypedSubscription<T> extends Subscription, FuseableQueue<T> {}

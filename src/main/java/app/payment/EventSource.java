package app.payment;

/** A stream that signals its items to the observers that subscribe to it. */
public interface EventSource<T> {

    void subscribe(EventObserver<? super T> observer);
}

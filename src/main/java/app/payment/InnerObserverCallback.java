package app.payment;

/**
 * Receives the events of inner observers.
 *
 * @param <T> the value type
 */
public interface InnerObserverCallback<T> {

    void innerComplete(InnerObserver<T> innerSubscriber);

    void innerNext(InnerObserver<T> innerSubscriber, T value);

    void innerError(InnerObserver<T> innerSubscriber, Throwable ex);

    void drain();

}

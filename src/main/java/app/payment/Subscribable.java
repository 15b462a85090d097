/*
 * Interface for any type that accepts an EventObserver of T values.
 */
package app.payment;

public interface Subscribable<T> {

    void subscribe(EventObserver<? super T> subscriber);
}

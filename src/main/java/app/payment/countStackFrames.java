/*
 * Declares a queue-style contract of offer, poll, isEmpty and clear, plus a two-argument boolean
 * method.
 */
package app.payment;

public interface countStackFrames<T> {
    void clear();

    boolean dispatchDisplayHint(T t, T t2);

    boolean isEmpty();

    boolean offer(T t);

    T poll() throws Exception;
}

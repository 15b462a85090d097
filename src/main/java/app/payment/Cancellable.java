/*
 * Single-method contract for asking an object whether it was cancelled.
 */
package app.payment;

public interface Cancellable {
    boolean isCancelled();
}

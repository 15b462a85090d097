/*
 * A single-argument boolean test whose check may throw a checked exception.
 */
package app.payment;

public interface ThrowingPredicate<T> {

    boolean test(T p1) throws Exception;
}

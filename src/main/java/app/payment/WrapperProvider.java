/*
 * Supplies a Wrapper of type T each time get is called.
 */
package app.payment;

public interface WrapperProvider<T> {
    Wrapper<T> get();
}

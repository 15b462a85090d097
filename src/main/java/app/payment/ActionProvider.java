/*
 * Supplies a Runnable on demand through its get method.
 */
package app.payment;

public interface ActionProvider {
    Runnable get();
}

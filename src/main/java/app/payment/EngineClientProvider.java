/*
 * Supplies an EngineClient on demand through its get method.
 */
package app.payment;

public interface EngineClientProvider {
    EngineClient get();
}

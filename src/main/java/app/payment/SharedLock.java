/*
 * Holds one shared object to synchronize on; the private constructor prevents instances.
 */
package app.payment;

public final class SharedLock {
public static final Object LOCK = new Object();
private SharedLock() {

}
}

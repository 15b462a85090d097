/*
 * Task singleton that hands each observer EmptyHandle.NEVER and sends no further signal.
 */
package app.payment;

public final class NeverTask extends TaskSource {

    public static final TaskSource INSTANCE = new NeverTask();

    private NeverTask() {}

    @Override
    public void subscribeActual(TaskObserver s) {
        s.onSubscribe(EmptyHandle.NEVER);
    }
}

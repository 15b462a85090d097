package app.payment;

public final class NeverSource extends TaskSource {

    public static final TaskSource INSTANCE = new NeverSource();

    private NeverSource() {}

    @Override
    public void subscribeActual(TaskObserver s) {
        s.onSubscribe(EmptyHandle.NEVER);
    }
}

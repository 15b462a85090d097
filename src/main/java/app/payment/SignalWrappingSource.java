/*
 * Turns a source's items, error and completion into a stream of Signal values. subscribeActual
 * wraps the downstream receiver in SignalWrappingReceiver and subscribes that to the upstream
 * source. Items are forwarded at once, while the error or completion becomes a final signal handed
 * to the inherited emit.
 */
package app.payment;

// Wraps every item, the error and the completion of the source into a Signal.
public final class SignalWrappingSource<T> extends UpstreamOperator<T, Signal<T>> {
    public SignalWrappingSource(Source<T> source) {
        super(source);
    }

    @Override
    public void subscribeActual(Receiver<? super Signal<T>> t) {
        this.source.subscribe(new SignalWrappingReceiver<T>(t));
    }

    static final class SignalWrappingReceiver<T> extends FinalValueReceiver<T, Signal<T>> {
        private static final long serialVersionUID = -3740826063558713822L;

        SignalWrappingReceiver(Receiver<? super Signal<T>> actual) {
            super(actual);
        }

        @Override
        public void onNext(T t) {
            // The inherited count is bumped for each item before the wrapped value goes
            // downstream.
            ++this.count;
            this.downstream.onNext(Signal.ofValue(t));
        }

        @Override
        public void onError(Throwable t) {
            emit(Signal.ofError(t));
        }

        @Override
        public void onComplete() {
            emit(Signal.ofCompletion());
        }

        @Override
        protected void cancel(Signal<T> v) {
            // Only an error signal gets handling here: its Throwable goes to ErrorReporter. Value
            // and completion signals are dropped.
            if (v.isError()) {
                ErrorReporter.report(v.getError());
            }
        }
    }
}

package app.payment;

/**
 * Ignores values and passes only terminal events; fuseToStream gives the stream form over the same
 * source, through the assembly hooks.
 */
public final class ObservableWrap<T> extends CompletionStream implements EventFusion<T> {

    final EventSource<T> source;

    public ObservableWrap(EventSource<T> source) {
        super();
        this.source = source;
    }

    @Override
    public void subscribeActual(CompletionObserver s) {
        source.subscribe(new SubscriberWrap<T>(s));
    }

    @Override
    public FingerprintManager<T> fuseToStream() {
        return AssemblyHooks.onAssembly(new IgnoreElementsStream<T>(source));
    }

    static final class SubscriberWrap<T> implements EventObserver<T>, DisposableHandle {

        final CompletionObserver downstream;

        DisposableHandle upstream;

        SubscriberWrap(CompletionObserver downstream) {
            this.downstream = downstream;
        }

        @Override
        public void onProgress(DisposableHandle handle) {
            this.upstream = handle;
            downstream.onProgress(this);
        }

        @Override
        public void onNext(T value) {
            // elements are ignored
        }

        @Override
        public void onError(Throwable t) {
            downstream.onError(t);
        }

        @Override
        public void onComplete() {
            downstream.onComplete();
        }

        /**
         * upstream is set only in onProgress; dispose and isDisposed must not be called before it.
         */
        @Override
        public void dispose() {
            upstream.dispose();
        }

        @Override
        public boolean isDisposed() {
            return upstream.isDisposed();
        }
    }
}

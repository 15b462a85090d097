package app.payment;

public final class ObservableWrapper2<T> extends BaseObservable<T> implements SourceHolder<T> {

    final ValueSource<T> source;

    public ObservableWrapper2(ValueSource<T> source) {
        this.source = source;
    }

    @Override
    public ValueSource<T> getSource() {
        return this.source;
    }

    @Override
    public void subscribeActual(StreamObserver<? super T> observer) {
        this.source.subscribe(createObserver(observer));
    }

    public static <T> ValueObserver<T> createObserver(StreamObserver<? super T> observer) {
        return new ObserverWrapper<>(observer);
    }

    static final class ObserverWrapper<T> extends ScalarResultDisposable<T> implements ValueObserver<T> {
        private static final long serialVersionUID = 7603343402964826922L;
        DisposableHandle disposable;

        ObserverWrapper(StreamObserver<? super T> observer) {
            super(observer);
        }

        @Override
        public void onProgress(DisposableHandle handle) {
            if (DisposableUtils.validate(this.disposable, handle)) {
                this.disposable = handle;
                this.downstream.onProgress(this);
            }
        }

        @Override
        public void onNext(T t) {
            complete(t);
        }

        @Override
        public void onError(Throwable th) {
            error(th);
        }

        @Override
        public void onComplete() {
            complete();
        }

        @Override
        public void dispose() {
            super.dispose();
            this.disposable.dispose();
        }
    }
}

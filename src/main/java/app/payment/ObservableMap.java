/*
 * Runs a ValueConsumer on each value as a side step and passes the same value on unchanged;
 * handles and errors go straight through.
 */
package app.payment;

import io.reactivex.rxjava3.disposables.Disposable;

public final class ObservableMap<T> extends ValueStream<T> {

    final ValueSource<T> source;

    final ValueConsumer<? super T> mapper;

    public ObservableMap(ValueSource<T> source, ValueConsumer<? super T> mapper) {
        this.source = source;
        this.mapper = mapper;
    }

    @Override
    public void subscribeActual(ValueObserver<? super T> s) {
        source.subscribe(new MapObserver(s));
    }

    /**
     * Non-static, so it reads the enclosing stream's mapper.
     */
    final class MapObserver implements ValueObserver<T> {

        final ValueObserver<? super T> s;

        MapObserver(ValueObserver<? super T> s) {
            this.s = s;
        }

        @Override public void onProgress(Disposable handle) {
            s.onProgress(handle);
        }

        @Override public void onNext(T t) {
            try {
                // If the consumer throws, throwIfFatal is called on the error, then the downstream
                // gets it through onError and the value is dropped.
                mapper.accept(t);
            } catch (Throwable e) {
                ErrorUtils.throwIfFatal(e);
                s.onError(e);
                return;
            }

            s.onNext(t);
        }

        @Override public void onError(Throwable t) {
            s.onError(t);
        }

    }
}

package app.payment;

import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.internal.functions.ObjectHelper;
import io.reactivex.rxjava3.internal.subscriptions.EmptySubscription;
import io.reactivex.rxjava3.exceptions.Exceptions;

public final class FlowableZip<T, R> extends Flowable<R> {

    final Iterable<? extends SingleSource<? extends T>> sources;

    final Mapper<? super Object[], ? extends R> zipper;

    public FlowableZip(Iterable<? extends SingleSource<? extends T>> sources, Mapper<? super Object[], ? extends R> zipper) {
        this.sources = sources;
        this.zipper = zipper;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void subscribeActual(Downstream<? super R> s) {
        // Starts with room for 8 sources and grows by a quarter when full: 8, then 10, 12, 15.
        SingleSource<? extends T>[] sources = new SingleSource[8];
        int count = 0;
        // Iterating may throw. Fatal errors are rethrown and the rest go to the downstream as an
        // error.
        try {
            for (SingleSource<? extends T> single : this.sources) {
                if (single == null) {
                    EmptySubscription.error(new NullPointerException("One of the sources is null"), s);
                    return;
                }
                if (count == sources.length) { 
                    SingleSource<? extends T>[] b = new SingleSource[count + (count >> 2)];
                    System.arraycopy(sources, 0, b, 0, count);
                    sources = b;
                }
                sources[count++] = single;
            }
        } catch (Throwable e) {
            Exceptions.throwIfFatal(e);
            EmptySubscription.error(e, s);
            return;
        }

        // With no sources, the downstream completes and the zipper is never called.
        if (count == 0) {
            EmptySubscription.complete(s);
            return;
        }

        // A single source skips the coordinator, and the zipper gets a one-element array.
        if (count == 1) {
            sources[0].subscribe(new ZipSupport.SingleZipper<T, R>(s, new ZipperAdapter()));
            return;
        }

        ZipArray.ZipCoordinator<T, R> coordinator = new ZipArray.ZipCoordinator<>(s, count, zipper);

        // Given to the downstream before any source subscribes, so an early dispose stops the loop
        // below.
        s.onProgress(coordinator);

        for (int i = 0; i < count; i++) {
            if (coordinator.isDisposed()) {
                break;
            }
            sources[i].subscribe(coordinator.subscribers[i]);
        }
    }

    final class ZipperAdapter implements Mapper<T, R> {
        @Override
        public R apply(T t) throws Exception {
            // A null from the zipper is turned into an error.
            return ObjectHelper.requireNonNull(zipper.apply(new Object[] { t }), "The zipper returned a null value");
        }
    }
}

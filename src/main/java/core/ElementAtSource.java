/*
 * Emits the element at a zero-based position of an upstream ObservableSource, then completes and
 * disposes the upstream. ElementAtObserver counts arriving items in index, and when that count
 * reaches the wanted position it forwards the item and sets done so later signals are dropped. If
 * the upstream completes first, a non-null defaultValue is emitted. If there is no default and
 * defaultIfEmpty is set, a NoSuchElementException is raised instead; otherwise it simply
 * completes.
 */
package core;

import io.reactivex.rxjava3.internal.disposables.DisposableHelper;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.core.Observer;
import java.util.NoSuchElementException;

public final class ElementAtSource<T> extends UpstreamOperator<T, T> {

    static final class ElementAtObserver<T> implements Observer<T>, Disposable {
        final long count;
        final T defaultValue;
        final boolean defaultIfEmpty;
        final Observer<? super T> downstream;

        Disposable upstream;

        long index;

        boolean done;

        ElementAtObserver(Observer<? super T> downstream,
               long count, T defaultValue, boolean defaultIfEmpty) {
            this.downstream = downstream;
            this.count = count;
            this.defaultValue = defaultValue;
            this.defaultIfEmpty = defaultIfEmpty;
        }

        @Override
        public void onSubscribe(Disposable d) {
            if (DisposableHelper.validate(this.upstream, d)) {
                this.upstream = d;
                downstream.onSubscribe(this);
            }
        }

        @Override
        public void dispose() {
            upstream.dispose();
        }

        @Override
        public boolean isDisposed() {
            return upstream.isDisposed();
        }

        @Override
        public void onNext(T t) {
            if (done) {
                return;
            }
            long c = index;
            // With count 2, items a, b and c arrive at index 0, 1 and 2, so c is the one emitted.
            if (c == count) {
                done = true;
                // The upstream is disposed before emitting, so no more items are pushed while
                // downstream handles the result; done still drops any that arrive anyway.
                upstream.dispose();
                downstream.onNext(t);
                downstream.onComplete();
                return;
            }
            index = c + 1;
        }

        @Override
        public void onError(Throwable t) {
            if (done) {
                RxJavaPlugins.onError(t);
                return;
            }
            done = true;
            downstream.onError(t);
        }

        @Override
        public void onComplete() {
            if (!done) {
                done = true;
                T v = defaultValue;
                // Reached only when fewer than count+1 items arrived; with no default and
                // defaultIfEmpty false, the result is an empty completion.
                if (v == null && defaultIfEmpty) {
                    downstream.onError(new NoSuchElementException());
                } else {
                    if (v != null) {
                        downstream.onNext(v);
                    }
                    downstream.onComplete();
                }
            }
        }
    }

    final T defaultValue;
    final boolean defaultIfEmpty;
    final long count;

    public ElementAtSource(ObservableSource<T> source, long index, T defaultValue, boolean defaultIfEmpty) {
        super(source);
        this.count = index;
        this.defaultValue = defaultValue;
        this.defaultIfEmpty = defaultIfEmpty;
    }

    @Override
    public void subscribeActual(Observer<? super T> t) {
        // Each subscriber gets its own observer, so index and done are never shared between
        // subscriptions.
        source.subscribe(new ElementAtObserver<>(t, count, defaultValue, defaultIfEmpty));
    }
}

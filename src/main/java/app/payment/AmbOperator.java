/*
 * Races a set of completable sources, taken from the array or else from the iterable, and mirrors
 * only the first one to finish. Every source gets its own AmbObserver, and all of them share one
 * CompositeDisposable and one AtomicBoolean. The CompositeDisposable holds every upstream
 * subscription and is the disposable handed downstream. The first observer to win the
 * compareAndSet on the AtomicBoolean disposes the rest and forwards its event. Later completions
 * are dropped, and later errors go to RxJavaPlugins.
 */
package app.payment;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.internal.disposables.EmptyDisposable;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.exceptions.Exceptions;
import java.util.Iterator;
import java.util.concurrent.atomic.AtomicBoolean;

public final class AmbOperator extends Completable {

    private final CompletableSource[] sources;

    private final Iterable<? extends CompletableSource> sourcesIterable;

    public AmbOperator(
            CompletableSource[] sources,
            Iterable<? extends CompletableSource> sourcesIterable) {
        this.sources = sources;
        this.sourcesIterable = sourcesIterable;
    }

    @Override
    public void subscribeActual(CompletableObserver observer) {
        CompletableSource[] sources = this.sources;
        int count;

        // With no array, the iterable is copied into a growing array. It starts at 8 slots and
        // grows by a quarter each time it fills, so 8 becomes 10, then 12, then 15. A null
        // element, or an exception from the iterator, fails the observer before anything is
        // subscribed.
        if (sources == null) {
            sources = new CompletableSource[8];

            try {
                count = 0;
                Iterator<? extends CompletableSource> iterator = sourcesIterable.iterator();
                while (iterator.hasNext()) {
                    CompletableSource p = iterator.next();
                    if (p == null) {
                        EmptyDisposable.error(new NullPointerException("One of the sources is null"), observer);
                        return;
                    }

                    if (count == sources.length) {
                        CompletableSource[] c = new CompletableSource[count + (count >> 2)];
                        System.arraycopy(sources, 0, c, 0, count);
                        sources = c;
                    }
                    sources[count++] = p;
                }
            } catch (Throwable e) {
                // Fatal errors such as VirtualMachineError are rethrown here. Only non-fatal ones
                // are turned into an onError call.
                Exceptions.throwIfFatal(e);
                EmptyDisposable.error(e, observer);
                return;
            }
        } else {
            count = sources.length;
        }

        final CompositeDisposable set = new CompositeDisposable();
        // onSubscribe has to come before any source is subscribed, because a source may finish
        // synchronously inside subscribe and dispose the set.
        observer.onSubscribe(set);

        final AtomicBoolean winner = new AtomicBoolean();

        for (int i = 0; i < count; i++) {
            CompletableSource c = sources[i];
            // Stops subscribing further sources once a winner has already finished, or once
            // downstream has disposed.
            if (set.isDisposed()) {
                return;
            }

            // A null element can only occur here on the array path. If no source has won yet, it
            // ends the race as an error; otherwise the error goes to the global handler.
            if (c == null) {
                NullPointerException npe = new NullPointerException("One of the sources is null");
                if (winner.compareAndSet(false, true)) {
                    set.dispose();
                    observer.onError(npe);
                } else {
                    RxJavaPlugins.onError(npe);
                }
                return;
            }

            c.subscribe(new AmbObserver(winner, set, observer));
        }

        // With no sources at all, nothing could ever finish, so the observer is completed at once.
        if (count == 0) {
            observer.onComplete();
        }
    }

    /**
     * Uses the shared AtomicBoolean to decide which source wins.
     */
    static final class AmbObserver implements CompletableObserver {

        final CompositeDisposable set;

        final CompletableObserver downstream;

        final AtomicBoolean once;

        Disposable upstream;

        AmbObserver(AtomicBoolean once, CompositeDisposable set, CompletableObserver observer) {
            this.once = once;
            this.set = set;
            this.downstream = observer;
        }

        @Override
        public void onSubscribe(Disposable d) {
            // The upstream is kept so the winner can take it out of the set before the set is
            // disposed.
            upstream = d;

            set.add(d);
        }

        @Override
        public void onError(Throwable e) {
            if (once.compareAndSet(false, true)) {
                set.remove(upstream);
                set.dispose();

                downstream.onError(e);
            } else {
                // A loser's error cannot be delivered downstream any more, so it is reported to
                // the plugin handler instead of being lost.
                RxJavaPlugins.onError(e);
            }
        }

        @Override
        public void onComplete() {
            if (once.compareAndSet(false, true)) {
                set.remove(upstream);
                set.dispose();

                downstream.onComplete();
            }
        }
    }
}

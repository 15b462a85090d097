/*
 * Subscribes a fresh PeekObserver to the source for each downstream observer; it calls the
 * supplied callbacks around each signal and passes the signal on. onSubscribe runs before the
 * Disposable goes downstream. onError and then onDispose run before an error is forwarded, and
 * onComplete and then onDispose run before completion is forwarded. onTerminate runs after a
 * forwarded terminal event, and onFinally runs when downstream disposes, before upstream is
 * disposed. upstream doubles as a state marker: once it is DISPOSED after a failing onSubscribe,
 * later errors go to GlobalErrorHandler and later completion is dropped.
 */
package app.payment;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.exceptions.Exceptions;

/**
 * Invokes the given callbacks on the lifecycle events of the source and
 * forwards those events downstream.
 */
public final class PeekCompletable extends CompletableTask {

    final CompletionSource source;
    final ThrowingConsumer<? super Disposable> onSubscribe;
    final ThrowingConsumer<? super Throwable> onError;
    final ThrowingAction onComplete;
    final ThrowingAction onDispose;
    final ThrowingAction onTerminate;
    final ThrowingAction onFinally;

    public PeekCompletable(CompletionSource source, ThrowingConsumer<? super Disposable> onSubscribe,
                           ThrowingConsumer<? super Throwable> onError,
                           ThrowingAction onComplete,
                           ThrowingAction onDispose,
                           ThrowingAction onTerminate,
                           ThrowingAction onFinally) {
        this.source = source;
        this.onSubscribe = onSubscribe;
        this.onError = onError;
        this.onComplete = onComplete;
        this.onDispose = onDispose;
        this.onTerminate = onTerminate;
        this.onFinally = onFinally;
    }

    @Override
    public void subscribeActual(CompletableObserver observer) {
        // Each subscriber gets its own PeekObserver, so the upstream field is never shared between
        // subscriptions.
        source.subscribe(new PeekObserver(observer));
    }

    final class PeekObserver implements CompletableObserver, Disposable {
        final CompletableObserver downstream;

        Disposable upstream;

        PeekObserver(CompletableObserver actual) {
            this.downstream = actual;
        }

        @Override
        public void onProgress(Disposable d) {
            try {
                onSubscribe.accept(d);
            } catch (Throwable ex) {
                // A fatal error is rethrown. Otherwise the upstream is disposed and marked
                // DISPOSED so later signals are diverted, and the downstream receives the error
                // directly.
                Exceptions.throwIfFatal(ex);
                d.dispose();
                upstream = DisposalHelper.DISPOSED;
                EmptyHandle.error(ex, downstream);
                return;
            }
            if (DisposalHelper.validate(upstream, d)) {
                upstream = d;

                // The PeekObserver itself is passed down, so disposal from downstream goes through
                // dispose below and runs onFinally.
                downstream.onProgress(this);
            }
        }

        @Override
        public void onError(Throwable e) {
            // Downstream has already received an error from the failed subscribe, so this one goes
            // to the global handler instead.
            if (upstream == DisposalHelper.DISPOSED) {
                GlobalErrorHandler.onError(e);
                return;
            }
            try {
                onError.accept(e);
                onDispose.run();
            } catch (Throwable ex) {
                Exceptions.throwIfFatal(ex);
                // If onError throws, onDispose is skipped, and the downstream receives both errors
                // wrapped in a CompositeException.
                e = new io.reactivex.rxjava3.exceptions.CompositeException(e, ex);
            }

            downstream.onError(e);

            runFinally();
        }

        @Override
        public void onComplete() {
            if (upstream == DisposalHelper.DISPOSED) {
                return;
            }
            try {
                onComplete.run();
                onDispose.run();
            } catch (Throwable ex) {
                Exceptions.throwIfFatal(ex);
                // A throwing callback turns completion into an error; this path returns before
                // runFinally, so onTerminate does not run.
                downstream.onError(ex);
                return;
            }

            downstream.onComplete();

            runFinally();
        }

        /**
         * Runs onTerminate after a terminal signal. Downstream has already terminated, so a
         * failure here can only go to the global handler.
         */
        void runFinally() {
            try {
                onTerminate.run();
            } catch (Throwable ex) {
                Exceptions.throwIfFatal(ex);
                GlobalErrorHandler.onError(ex);
            }
        }

        @Override
        public void dispose() {
            // A failure in onFinally is reported globally and the upstream is still disposed.
            try {
                onFinally.run();
            } catch (Throwable ex) {
                Exceptions.throwIfFatal(ex);
                GlobalErrorHandler.onError(ex);
            }

            upstream.dispose();
        }

        @Override
        public boolean isDisposed() {
            return upstream.isDisposed();
        }
    }
}

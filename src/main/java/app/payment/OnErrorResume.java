/*
 * Lets a handler decide how the flow continues after source errors. Errors from the source are
 * pushed into a buffered signal stream, and the handler maps that stream to a Publisher.
 * ResumeMainSubscriber, built over the source, subscribes to that Publisher. Source items reach
 * the downstream through a SerialSubscriber, and source completion completes the downstream.
 */
package app.payment;

import io.reactivex.rxjava3.internal.functions.ObjectHelper;
import io.reactivex.rxjava3.internal.subscriptions.EmptySubscription;
import org.reactivestreams.Publisher;
import org.reactivestreams.Subscription;
import io.reactivex.rxjava3.exceptions.Exceptions;
import org.reactivestreams.Subscriber;

/**
 * Hands the errors of the source to a signal stream that the handler maps to a Publisher,
 * which controls how the flow continues.
 *
 * @param <T> the common value type
 */
public final class OnErrorResume<T> extends SourceOperator<T, T> {
    final ErrorMapper<? super Source<Throwable>, ? extends Publisher<?>> handler;

    public OnErrorResume(Source<T> source, ErrorMapper<? super Source<Throwable>, ? extends Publisher<?>> handler) {
        super(source);
        this.handler = handler;
    }

    @Override
    public void subscribeActual(Subscriber<? super T> s) {

        // Serializes signals so those coming from the source and those caused by the handler's
        // Publisher never overlap at s.
        SerialSubscriber<T> serial = new SerialSubscriber<>(s);

        ErrorQueue<Throwable> errorSignaler = Sources.buffer(8).latest();

        Publisher<?> p;

        try {
            // If the handler throws or returns null, the flow ends before anything is subscribed:
            // s receives an empty subscription followed by the error.
            p = ObjectHelper.requireNonNull(handler.apply(errorSignaler), "handler returned a null Publisher");
        } catch (Throwable e) {
            Exceptions.throwIfFatal(e);
            EmptySubscription.error(e, s);
            return;
        }

        ResumeWhen.ResumeMainSubscriber parent = new ResumeWhen.ResumeMainSubscriber<>(source);

        ErrorSubscriber<T> other = new ErrorSubscriber<>(serial, errorSignaler, parent);
        // The back-link is set before s.onSubscribe and p.subscribe, so events arriving from p can
        // already reach other.
        parent.errorSubscriber = other;

        s.onSubscribe(other);

        p.subscribe(parent);

        // This initial signal starts the first pass over the source without waiting for p to emit.
        parent.onNext(0);
    }

    static final class ErrorSubscriber<T> extends ResumeWhen.ResumeSubscriber<T, Throwable> {

        private static final long serialVersionUID = -2680129890138081029L;

        ErrorSubscriber(Subscriber<? super T> downstream, ErrorQueue<Throwable> processor,
                        Subscription receiver) {
            super(downstream, processor, receiver);
        }

        @Override
        public void onError(Throwable t) {
            // Errors do not reach downstream directly; emitError passes them on through the error
            // signal stream.
            emitError(t);
        }

        @Override
        public void onComplete() {
            // upstream is cancelled before completion is passed on, so no further pass starts
            // after downstream has completed.
            upstream.cancel();
            downstream.onComplete();
        }
    }
}

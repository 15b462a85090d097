/*
 * Emits the elements of an Iterable to each subscriber. subscribeActual gets a fresh iterator and
 * checks hasNext up front, so a failing iterator ends in an error and an empty one in completion,
 * without creating a subscription. Otherwise IteratorSubscription is handed to the subscriber,
 * which may ask for synchronous fusion and pull elements through poll. If it does not, drain
 * pushes every element in one loop, checking cancellation before and after each onNext.
 */
package app.payment;

import io.reactivex.rxjava3.exceptions.Exceptions;
import java.util.Iterator;

public final class IterablePublisher<T> extends EventStream<T> {

    final Iterable<? extends T> source;

    public IterablePublisher(Iterable<? extends T> source) {
        this.source = source;
    }

    @Override
    public void subscribeActual(EventObserver<? super T> s) {
        Iterator<? extends T> it;

        try {
            it = source.iterator();
        } catch (Throwable e) {
            // throwIfFatal rethrows fatal JVM errors; any other failure reaches the subscriber
            // through EmptyHandle.error.
            Exceptions.throwIfFatal(e);
            EmptyHandle.error(e, s);
            return;
        }

        boolean has;

        try {
            has = it.hasNext();
        } catch (Throwable e) {
            Exceptions.throwIfFatal(e);
            EmptyHandle.error(e, s);
            return;
        }

        if (!has) {
            EmptyHandle.complete(s);
            return;
        }

        IteratorSubscription<T> parent = new IteratorSubscription<T>(s, it);
        // onSubscribe runs first so the subscriber can call requestFusion before fused is read
        // below.
        s.onSubscribe(parent);

        if (!parent.fused) {
            parent.drain();
        }
    }

    static final class IteratorSubscription<T> extends QueueHandle<T> {

        final EventObserver<? super T> subscriber;

        final Iterator<? extends T> iterator;

        volatile boolean done;

        boolean started;
        boolean empty;

        boolean fused;

        IteratorSubscription(EventObserver<? super T> subscriber, Iterator<? extends T> iterator) {
            this.subscriber = subscriber;
            this.iterator = iterator;
        }

        /**
         * hasNext was already true before the first pass, so each pass fetches an element first
         * and tests hasNext at the bottom.
         */
        void drain() {
            boolean has;
            do {
                if (isCancelled()) {
                    return;
                }
                T value;
                try {
                    // A null element or a throw from next ends the stream with onError and no
                    // further elements.
                    value = Checks.requireNonNull(iterator.next(), "The iterator returned a null value");
                } catch (Throwable e) {
                    Exceptions.throwIfFatal(e);
                    subscriber.onError(e);
                    return;
                }

                subscriber.onNext(value);
                if (isCancelled()) {
                    return;
                }
                try {
                    has = iterator.hasNext();
                } catch (Throwable e) {
                    Exceptions.throwIfFatal(e);
                    subscriber.onError(e);
                    return;
                }
            } while (has);

            if (!isCancelled()) {
                subscriber.onComplete();
            }
        }

        @Override
        public int requestFusion(int mode) {
            // Only a mode with bit 1 set is accepted; the subscriber then pulls through poll and
            // subscribeActual skips drain.
            if ((mode & 1) != 0) {
                fused = true;
                return 1;
            }
            return 0;
        }

        @Override
        public T poll() {
            if (empty) {
                return null;
            }
            // The first poll skips hasNext because subscribeActual already saw it return true;
            // later polls check it and latch empty once the iterator runs out.
            if (!started) {
                started = true;
            } else
                if (!iterator.hasNext()) {
                    empty = true;
                    return null;
                }

            T value = Checks.requireNonNull(iterator.next(), "The iterator returned a null value");

            return value;
        }

        @Override
        public boolean isEmpty() {
            return empty;
        }

        /**
         * clear only latches empty, so later polls return null without touching the iterator.
         */
        @Override
        public void clear() {
            empty = true;
        }

        @Override
        public void cancel() {
            done = true;
        }

        @Override
        public boolean isCancelled() {
            return done;
        }
    }
}

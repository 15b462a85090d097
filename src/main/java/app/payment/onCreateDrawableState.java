/*
 * Wraps a bhn publisher: each call to ˏ hands the publisher a new relay bound to the given
 * subscriber. That relay passes every c_, ˊ and ˋ call straight through to the subscriber, holding
 * no other state than the upstream subscription.
 */
package app.payment;

public final class onCreateDrawableState<T> extends FingerprintManager<T> {
    final bhn<? extends T> getDrawableState;

    static final class getDrawableState<T> implements HostApduService<T>, setFilterBitmap {
        bhq cancel;
        final dispatchSaveInstanceState<? super T> getObbDir;

        @Override
        public void ᐝ() {
            // Calls ˎ on the held subscription, then replaces it with
            // getGnssSignalTypes.CANCELLED, the marker that ˏ checks.
            this.cancel.ˎ();
            this.cancel = getGnssSignalTypes.CANCELLED;
        }

        @Override
        public boolean ˏ() {
            return this.cancel == getGnssSignalTypes.CANCELLED;
        }

        getDrawableState(dispatchSaveInstanceState<? super T> subscriber) {
            this.getObbDir = subscriber;
        }

        @Override
        public void ᐝ(bhq subscription) {
            // Only when getGnssSignalTypes.cancel accepts the pair is the subscription stored,
            // this relay handed to the subscriber, and ˎ called with Long.MAX_VALUE; in this order
            // the subscriber already holds the relay before ˎ runs.
            if (getGnssSignalTypes.cancel(this.cancel, subscription)) {
                this.cancel = subscription;
                this.getObbDir.ˏ(this);
                subscription.ˎ(Long.MAX_VALUE);
            }
        }

        @Override
        public void c_(T t) {
            this.getObbDir.c_(t);
        }

        @Override
        public void ˊ(Throwable th) {
            this.getObbDir.ˊ(th);
        }

        @Override
        public void ˋ() {
            this.getObbDir.ˋ();
        }
    }

    public onCreateDrawableState(bhn<? extends T> publisher) {
        this.getDrawableState = publisher;
    }

    @Override
    public void ˏ(dispatchSaveInstanceState<? super T> subscriber) {
        this.getDrawableState.ˋ(new getDrawableState<>(subscriber));
    }
}

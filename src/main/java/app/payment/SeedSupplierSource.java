/*
 * Folds the items of an ItemSource into one result, starting from a seed fetched fresh on each
 * subscription, so subscribers never share an accumulator state; the seed and accumulator go to a
 * SeedReducer.ReduceObserver subscribed to the source.
 */
package app.payment;

import io.reactivex.rxjava3.exceptions.Exceptions;
import java.util.concurrent.Callable;

public final class SeedSupplierSource<T, R> extends ResultSource<R> {
    final CombineFunction<R, ? super T, R> accumulator;
    final ItemSource<T> source;
    final Callable<R> seedSupplier;

    public SeedSupplierSource(ItemSource<T> source, Callable<R> seedSupplier, CombineFunction<R, ? super T, R> accumulator) {
        this.source = source;
        this.seedSupplier = seedSupplier;
        this.accumulator = accumulator;
    }

    @Override
    public void subscribeObserver(ResultObserver<? super R> s) {
        R r;
        try {
            r = NullChecks.requireNonNull(this.seedSupplier.call(), "The seedSupplier returned a null value");
        } catch (Throwable e) {
            // Fatal errors are rethrown here; any other supplier failure, including a null seed,
            // is sent to the observer and the source is never subscribed.
            Exceptions.throwIfFatal(e);
            ErrorSignals.error(e, s);
            return;
        }
        this.source.subscribe(new SeedReducer.ReduceObserver<>(s, this.accumulator, r));
    }
}

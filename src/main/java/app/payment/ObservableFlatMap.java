/*
 * Holds a source, a mapper and the concurrency, buffer and error settings, and on subscription
 * hands them all to an EagerConcatMap.EagerConcatSubscriber wrapping the downstream, so inner
 * sources are handled by that subscriber rather than by this class.
 */
package app.payment;

public final class ObservableFlatMap<T,R> extends TypedArray<R> {
    final FlowSource<T> source;
    final MapFunction<? super T, ? extends FlowSource<? extends R>> mapper;
    final ErrorPolicy delayErrors;
    final int maxConcurrency;
    final int bufferSize;

    public ObservableFlatMap(FlowSource<T> source,
                   MapFunction<? super T, ? extends FlowSource<? extends R>> mapper,
                   int maxConcurrency, int bufferSize, ErrorPolicy delayErrors) {
        this.source = source;
        this.mapper = mapper;
        this.delayErrors = delayErrors;
        this.maxConcurrency = maxConcurrency;
        this.bufferSize = bufferSize;
    }

    @Override
    public void subscribeActual(FlowSubscriber<? super R> s) {
        source.subscribe(new EagerConcatMap.EagerConcatSubscriber<>(s, mapper, maxConcurrency, bufferSize,
                delayErrors));
    }
}

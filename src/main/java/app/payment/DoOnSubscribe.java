/*
 * Operator that passes items through unchanged. For each downstream observer it subscribes the
 * stored source with a DoOnSubscribeObserver, which carries that observer plus the subscribe
 * consumer and dispose action given to the constructor.
 */
package app.payment;

import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.core.Observer;
import org.reactivestreams.Subscription;

/**
 * Call a consumer with the Subscription when a Subscriber subscribes.
 *
 * @param <T> the value type
 */
public final class DoOnSubscribe<T> extends AbstractOperator<T, T> {
    private final Consumer<? super Subscription> onSubscribe;
    private final Action onDispose;

    public DoOnSubscribe(ObservableSource<T> source,
            Consumer<? super Subscription> onSubscribe,
            Action onDispose) {
        super(source);
        this.onSubscribe = onSubscribe;
        this.onDispose = onDispose;
    }

    @Override
    public void subscribeActual(Observer<? super T> observer) {
        // Each subscription gets a new wrapper, while the same callback objects are shared by
        // every wrapper.
        this.source.subscribe(new DoOnSubscribeObserver<T>(observer, onSubscribe, onDispose));
    }
}

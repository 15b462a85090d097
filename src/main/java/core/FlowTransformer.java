package core;

import io.reactivex.rxjava3.core.Flowable;
import org.reactivestreams.Publisher;

/**
 * Interface for a class to transform an upstream flow into a downstream flow.
 *
 * @param <Upstream> the upstream type
 * @param <Downstream> the downstream type
 */
public interface FlowTransformer<Upstream, Downstream> {

    /**
     * Applies this transformer to the upstream flow.
     *
     * @param upstream the upstream flow
     * @return the downstream flow
     */
    Publisher<Downstream> apply(Flowable<Upstream> upstream);
}

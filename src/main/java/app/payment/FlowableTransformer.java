package app.payment;

/**
 * Turns one upstream flowable into a publisher of another element type.
 */
public interface FlowableTransformer<Upstream, Downstream> {

    Publisher<Downstream> apply(UpstreamFlowable<Upstream> upstream);
}

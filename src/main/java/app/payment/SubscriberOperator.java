/*
 * Maps a downstream Observer to the Observer that receives upstream values, and may throw.
 */
package app.payment;

import io.reactivex.rxjava3.core.Observer;

public interface SubscriberOperator<Downstream, Upstream> {

    Observer<? super Upstream> apply(final Observer<? super Downstream> downstream) throws Exception;
}

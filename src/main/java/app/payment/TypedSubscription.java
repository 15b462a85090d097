/*
 * Combines a reactive-streams Subscription with a FuseableQueue of the same element type.
 */
package app.payment;

import org.reactivestreams.Subscription;

public interface TypedSubscription<T> extends Subscription, FuseableQueue<T> {}

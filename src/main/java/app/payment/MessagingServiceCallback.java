package app.payment;

import com.cysafen.cbp.application.Failure;
import com.cysafen.cbp.infrastructure.messaging.service.MessagingInterface;

/**
 * Receives the push messaging interface that MessagingProvider obtains (ServiceLocator.withMessaging).
 * Subclasses override what they need; by default neither outcome needs handling.
 */
public abstract class MessagingServiceCallback {

    /** The messaging interface is available. */
    public void onConnected(MessagingInterface messagingInterface) {
    }

    /** No messaging interface could be had on this device. */
    public void onFailure(Failure failure) {
    }
}

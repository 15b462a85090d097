package app.payment;

import android.content.Context;

import com.cysafen.cbp.application.Failure;
import com.cysafen.cbp.infrastructure.messaging.service.MessagingInterface;
import com.cysafen.cbp.messaging.fcm.MessagingService;

/**
 * Hands out the push messaging interface: the FCM MessagingService, when Play services are there
 * to carry it.
 */
public final class MessagingProvider {

    private MessagingProvider() {
    }

    public static void obtain(Context context, MessagingServiceCallback callback) {
        MessagingInterface messaging = MessagingService.getInstance();
        if (!messaging.isAvailable(context)) {
            callback.onFailure(Failure.PLAY_SERVICES_UNAVAILABLE);
            return;
        }
        callback.onConnected(messaging);
    }
}

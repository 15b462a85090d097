/*
 * Handles a device unlock event by building a response request that carries the event's params
 * plus device and app info, regenerating keys, then asking a guard object to unlock with the
 * event's name and tag. The unlock callback decides what happens next: dispose sends a bus
 * message, posts an UNLOCK event and sends the request, while handleFailure also attaches the
 * failure. A key error posts a key failure and sends an unsecured-device failure instead. The
 * second subscriber rejects every event it receives.
 */
package app.payment;

import com.cysafen.cbp.wallet.common.model.CvmPolicy;

import com.cysafen.cbp.application.Failure;
import com.cysafen.cbp.generic.common.model.ApiPaths;
import com.cysafen.cbp.wallet.common.model.WalletAction;

import java.security.InvalidAlgorithmParameterException;
import java.util.Map;

/**
 * Handles device unlock events
 */
@Tracked
public class DeviceUnlocker {

    /**
     * Unlocks the device with the event's data and reports the outcome on the bus
     *
     * @param event the unlock event
     */
    @Subscribe(priority = 11, requires = CvmPolicy.UNLOCK_DEVICE)
    public void requestUnlock(final SessionEvent event) {
        // The builder is captured by the anonymous callback, so it must stay effectively final;
        // both callback branches end with sendAll on it.
        final RequestFactory.Builder builder = RequestFactory.create(Operation.ALIAS, ResponseKind.ENDPOINT_RESPONSE)
                .setHeaders(event.getParams())
                .addPayload(Payload.DEVICE_INFO)
                .addPayload(Payload.APP_INFO);
        try {
            // If key regeneration or the unlock call throws InvalidAlgorithmParameterException,
            // the catch block reports the error and the builder is never sent.
            KeySession.za().regenerateKeys();
            ((SharedGuard) SharedGuard.resolve(new Object[0], -1512866194, 1512866194, (int) System.currentTimeMillis()))
                    .unlock(event.getName(), event.getTag(), new FailureHandler() {
                @Override
                public void dispose() {
                    MessageBus bus = EventBus2.getInstance();
                    Object[] args = new Object[2];
                    Map<String, String> params = event.getParams();
                    args[0] = 8;
                    args[1] = params;
                    bus.send((BusMessage) BusMessage.create(args, -1488864531, 1488864532, 8));
                    EventBus2.getInstance().post(new BusEvent3(ApiPaths.UNLOCK));
                    builder.sendAll();
                }

                @Override
                public void handleFailure(Failure failure) {
                    // Pending work is cancelled before the failure is posted and attached.
                    EventHub.cancelPending();
                    EventBus2.getInstance().post(new BusEvent3(ApiPaths.UNLOCK, failure, event.getParams()));
                    // The failure is attached before sendAll so the sent request carries it.
                    builder.addFailure(failure);
                    builder.sendAll();
                }
            });
        } catch (InvalidAlgorithmParameterException ex) {
            Object[] args = new Object[2];
            EventBus2.getInstance().post(new BusEvent3(ApiPaths.UNLOCK, Failure.KEY_ERROR));
            MessageBus bus = EventBus2.getInstance();
            // The exception's message becomes the failure detail sent on the bus.
            Failure failure = new Failure(Failure.Type.UNSECURED_DEVICE, ex.getMessage());
            args[0] = 9;
            args[1] = failure;
            bus.send((BusMessage) BusMessage.create(args, 1015309135, -1015309126, 9));
        }
    }

    /**
     * Reports a failure for unlock and internal wallet PIN events
     *
     * @param event the received event
     */
    @Subscribe(priority = 11, requires = {CvmPolicy.UNLOCK_DEVICE, CvmPolicy.WALLET_PIN_INTERNAL})
    public void reportFailure(DeleteRequest event) {
        // Rejection is unconditional; the event's contents are never read.
        EventHub.notifyFailure(Failure.OPERATION_REJECTED);
        EventBus2.getInstance().post(new BusEvent3(ApiPaths.UNLOCK, Failure.OPERATION_REJECTED));
        System.identityHashCode(this);
        System.identityHashCode(this);
    }
}

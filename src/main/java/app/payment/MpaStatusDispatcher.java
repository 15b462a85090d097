/*
 * Reacts to bus events for wallet entries kept by the crypto holder: it evicts deleted entries,
 * applies or transitions an entry's status and announces it, verifies the token of each stored
 * entry and may then trigger a refresh, sends events to each stored entry's own bus, and records
 * the payload type of incoming app events before handing them on. The handlers share no fields;
 * state is reached through ServiceLocator, AppContext and EventBus2, and the stored entry list is
 * reread from ByteHolder by each handler that needs it.
 */
package app.payment;

import com.cysafen.cbp.wallet.common.model.CvmPolicy;

import com.cysafen.cbp.application.Endpoints;
import com.cysafen.cbp.wallet.common.model.MpaStatus;
import com.snappydb.SnappydbException;

import java.util.Iterator;

@Tracked
public class MpaStatusDispatcher {

    /**
     * The priority is the lowest possible int value.
     */
    @Subscribe(priority = -2147483648)
    public void processRequest(DeleteRequest deleteRequest) {
        ServiceLocator.getCryptoHolder().evict(deleteRequest.getTarget().getKey());
    }

    @Subscribe(priority = -2147483648, type = 0)
    public void applyStatusChange(int sourceIndex, int targetIndex, BusEvent2 event) {
        // Both statuses are read before anything is applied, so the STOPPED transition below sees
        // the values from before this change.
        MpaStatus sourceStatus = ServiceLocator.getCryptoHolder().statusOf(sourceIndex);
        MpaStatus targetStatus = ServiceLocator.getCryptoHolder().statusOf(targetIndex);
        if (ServiceLocator.getCryptoHolder().isPresent(targetIndex)) {
            ByteHolder.class.cast(ServiceLocator.<ByteHolder>lookup((Object[])new Object[0], (int)-1481583596, (int)1481583609, (int)System.currentTimeMillis())).storeType(ServiceLocator.getCryptoHolder().getEntry(targetIndex).getClass());
        }
        if (ServiceLocator.getCryptoHolder().isActive(targetIndex)) {
            // A STOPPED target is not applied directly but passed to transition together with the
            // source status and the event's source.
            if (targetStatus != MpaStatus.STOPPED) {
                ServiceLocator.getStatusController().applyStatus(targetStatus);
            } else {
                ServiceLocator.getStatusController().transition(targetStatus, sourceStatus, event.getSource());
            }
        }
        // The holder event and the committed status change are issued whether or not the target is
        // active.
        EventBus2.getInstance().post(new MpaStatusHolder(targetStatus, event.getParams()));
        event.buildStatusChange().withFrom(targetStatus).withTo(sourceStatus).commit();
    }

    @Subscribe(states = 8, type = 0)
    public void validateEntries(int sourceIndex, int targetIndex, String value, BusEvent2 event) {
        // Starts true, so an empty entry list, or a context that is not ready, still leads to a
        // refresh unless a read fails.
        boolean allVerified = true;
        AppContext.resolve((Object[])new Object[0], (int)621369946, (int)-621369946, (int)System.currentTimeMillis());
        boolean ready = AppContext.isReady();
        if (ready) {
            ServiceLocator.getNetworkGateway().reset();
        }
        try {
            for (String entryId : ByteHolder.class.cast(ServiceLocator.<ByteHolder>lookup((Object[])new Object[0], (int)-1481583596, (int)1481583609, (int)System.currentTimeMillis())).loadList()) {
                Card2 card = ServiceLocator.getPolicyFactory().getPolicy(entryId);
                if (ready) {
                    // The non-short-circuit &= still calls verify on every later card after one
                    // returns false.
                    allVerified &= TokenManager.getInstance().getTokenFor(card).verify(card);
                }
            }
        }
        catch (SnappydbException | MappingException | CardException | Endpoints throwable) {
            // a read failure ends the pass over the entries
            allVerified = false;
        }
        if (allVerified) {
            AppContext.triggerRefresh();
        }
        // Posted on every path, including after a caught failure.
        EventBus2.getInstance().post(new ValidationCompleted(event.getParams()));
    }

    @Subscribe(states = 12, type = 0, requires = CvmPolicy.WALLET_PIN_INTERNAL)
    public void dispatchToEntries(int sourceIndex, int targetIndex, BusEvent2 event) {
        try {
            ByteHolder byteHolder = ByteHolder.class.cast(ServiceLocator.<ByteHolder>lookup((Object[])new Object[0], (int)-1481583596, (int)1481583609, (int)System.currentTimeMillis()));
            Iterator<String> iterator = byteHolder.loadList().iterator();
            while (iterator.hasNext()) {
                String entryId = iterator.next();
                // Each entry's bus gets the NamedToken before the AppEvent, and entries reached
                // before a read failure keep both events.
                EventBus2.getOrCreate(entryId).post(new NamedToken(entryId));
                EventBus2.getOrCreate(entryId).post((AppEvent) AppEvent.create((Object[])new Object[]{13}, (int)384896852, (int)-384896850, (int)13));
            }
        }
        catch (SnappydbException | MappingException throwable) {
            // a read failure ends the pass over the entries
        }
    }

    @Subscribe(priority = -2147483648)
    public void onEventReceived(AppEvent appEvent) {
        // The cast throws ClassCastException if the payload is not a StatusSource.
        StatusSource statusSource = (StatusSource)appEvent.getPayload3();
        if (statusSource.isEnabled()) {
            ByteHolder.class.cast(ServiceLocator.<ByteHolder>lookup((Object[])new Object[0], (int)-1481583596, (int)1481583609, (int)System.currentTimeMillis())).storeType(statusSource.getClass());
        }
        // The handler runs whether or not the type was stored.
        appEvent.getHandler().handle(appEvent);
    }
}

package app.payment;

import com.cysafen.cbp.generic.broadcast.Event;

/**
 * On ACTIVATE_CVM_TERMINATED, flips the boolean flag stored
 * in SafeStore under the label; other events are ignored.
 */
public class CvmTerminationToggle {

    private Event event;
    private String label;

    public CvmTerminationToggle(Event event, String label) {
        this.event = event;
        this.label = label;
    }

    
    public void dispatch() {
        boolean result = false;
        switch (event) {
            case ACTIVATE_CVM_TERMINATED:
                SafeStore store = ServiceLocator.getReceiptStore();
                // A missing value reads as false, so the first call stores true and the next
                // stores false.
                if (!store.getBooleanOrFalse(label)) {
                    result = true;
                }
                store.putBooleanQuiet(label, result);
                break;

            default:
                break;
        }
    }
}

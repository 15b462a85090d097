/*
 * Wraps a lookup of one key in a shared map behind a single reused instance, which reports whether
 * the key is present and supplies a fixed failure value.
 */
package app.payment;

import com.cysafen.cbp.application.Failure;

import java.util.Map;

public final class PaymentAction extends ValueProvider {

    private String key;

    private Map<String, CardData2>     entries;

    private static PaymentAction instance;

    private PaymentAction() {
    }

    /**
     * Every call reuses the same instance and overwrites its map and key, so the previous caller's
     * settings are replaced.
     */
    public static PaymentAction create(Map<String, CardData2> entries, String str) {
        if (instance == null) {
            instance = new PaymentAction();
        }

        instance.setEntries(entries);
        instance.setKey(str);
        return instance;
    }

    @Override
    public boolean isActive() {
        // The result is true only when the key was set by create and is present in the map.
        return entries.containsKey(key);
    }

    public Failure currentFailure() {
        return Failure.getDetailedState;
    }

    public void setEntries(Map<String, CardData2> entries) {
        this.entries = entries;
    }

    public void setKey(String str) {
        this.key = str;
    }

    @Override
    public Object getValue() {
        return currentFailure();
    }

}

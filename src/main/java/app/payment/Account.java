/*
 * Serializes a wallet account's event records and key sources under two JSON keys, on top of the
 * base JsonModel fields, and reads them back with getList. Equality and hash use only the two
 * lists.
 */
package app.payment;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * The wallet account sent with a registration: its event records and its key sources. Both
 * lists start empty and are filled by the account provider.
 */
public class Account extends JsonModel {
    private static final String KEY_EVENTS = "events";
    private static final String KEY_ITEMS = "items";

    private List<TripleRecord> events = new ArrayList<>();
    private List<TokenPair2> items = new ArrayList<>();

    public List<TripleRecord> getEvents() {
        return events;
    }

    public List<TokenPair2> getItems() {
        return items;
    }

    @Override
    public JSONObject toJson() throws JSONException {
        // The base object's fields come first; each list is then added as a JSON array in its
        // current order.
        return super.toJson()
                .put(KEY_EVENTS, toJsonArray(events))
                .put(KEY_ITEMS, toJsonArray(items));
    }

    @Override
    public Account withJsonObject(JSONObject jsonObject) throws JSONException {
        // The base fields are read first. A null from getList becomes a new empty list, so neither
        // getter returns null after reading.
        super.withJsonObject(jsonObject);
        List<TripleRecord> readEvents = getList(KEY_EVENTS, false, TripleRecord.class);
        List<TokenPair2> readItems = getList(KEY_ITEMS, false, TokenPair2.class);
        events = readEvents != null ? readEvents : new ArrayList<>();
        items = readItems != null ? readItems : new ArrayList<>();
        return this;
    }

    /**
     * Only the two lists are compared, so accounts that differ only in base JsonModel fields are
     * equal, which matches hashCode.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof Account)) {
            return false;
        }
        Account other = (Account) o;
        return Objects.equals(events, other.events) && Objects.equals(items, other.items);
    }

    @Override
    public int hashCode() {
        return Objects.hash(events, items);
    }
}

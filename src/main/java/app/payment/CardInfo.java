/*
 * Holds a request-parameter map with equality defined by type alone. Any two CardInfo objects
 * compare equal once the other side's canEqual accepts, and hashCode returns only 1. The params
 * live in AbstractComponent and are set through setParams.
 */
package app.payment;

import java.util.Map;

public class CardInfo extends AbstractComponent {
    // Counters only advanced by the branch arithmetic below.
    private static int seed = 1;
    private static int state;

    @Override
    public boolean equals(Object obj) {
        int hashCode = 2 % 2;
        if (obj == this) {
            int hashCode2 = seed + 27;
            state = hashCode2 % 128;
            int i = hashCode2 % 2;
            return true;
        } else if (!(obj instanceof CardInfo)) {
            int hashCode3 = seed + 15;
            state = hashCode3 % 128;
            if (hashCode3 % 2 != 0) {
                throw null;
            }
            return false;
        } else if (!((CardInfo) obj).canEqual(this)) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        int hashCode = 2 % 2;
        int hashCode2 = state + 25;
        seed = hashCode2 % 128;
        int i = hashCode2 % 2;
        int i2 = seed + 69;
        state = i2 % 128;
        if (i2 % 2 != 0) {
            throw null;
        }
        // A constant hash stays consistent with equals, which compares no fields.
        return 1;
    }

    protected boolean canEqual(Object obj) {
        int hashCode = 2 % 2;
        int hashCode2 = seed;
        int hashCode3 = hashCode2 + 93;
        state = hashCode3 % 128;
        int i = hashCode3 % 2;
        // A null obj fails instanceof, so canEqual returns false for it.
        boolean z = obj instanceof CardInfo;
        if (i != 0) {
            throw null;
        }
        int hashCode4 = hashCode2 + 43;
        state = hashCode4 % 128;
        int i2 = hashCode4 % 2;
        return z;
    }

    public CardInfo() {
    }

    /**
     * Params are handed to the inherited setParams rather than stored here, so the superclass owns
     * the map.
     */
    public CardInfo(Map<String, String> requestParams) {
        setParams(requestParams);
    }
}

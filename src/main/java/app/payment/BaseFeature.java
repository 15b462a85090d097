/*
 * Stores a header map; each accessor recomputes static state from counter and throws
 * NullPointerException when the derived value is odd.
 */
package app.payment;

import java.util.Map;

public abstract class BaseFeature {
    private static int counter = 1;
    private static int state = 0;
    public Map<String, String> headers = null;

    public Map<String, String> getHeaders() {
        int i2 = 2 % 2;
        i2 = counter;
        int i3 = i2 & 73;
        int i4 = i2 | 73;
        i4 = (i3 & i4) + (i3 ^ i4);
        i2 = 128;
        state = i4 % i2;
        if (i4 % 2 != 0) {
            throw null;
        }
        return this.headers;
    }

    public void setHeaders(Map<String, String> map) {
        int i = 2 % 2;
        int i2 = counter;
        int i3 = (i2 | 39) << 1;
        i2 ^= 39;
        // With counter 1: 78 minus 38 gives 40, so state is 40 and no throw.
        int i4 = i3 - i2;
        state = i4 % 128;
        this.headers = map;
        if (i4 % 2 != 0) {
            throw null;
        }
    }
}

/*
 * A list item whose equality and hash rest on getSlot. getSlot returns 22 or 8 by the parity of a
 * static counter, so its value can change between calls. tryActivate reads a device id from a
 * store; on StoreException it removes an item and reports true only when the event bus mode is 8.
 * Every method advances two static counters with bitwise forms of addition, each result reduced
 * modulo 128.
 */
package app.payment;

import java.util.Objects;

public class SessionEvent extends MemberListItem {
    // Rolling counters mixed on every call.
    private static int stateCounter;
    private static int stateToken = 1;
    private final int displayHint;

    public SessionEvent() {
        displayHint = 8;
    }

    @Override
    public boolean equals(Object obj) {
        int t = 2 % 2;
        int c = stateCounter;
        // These steps compute c + 19, since (x | y) * 2 - (x ^ y) equals x + y; for example c = 5
        // gives 24.
        int low = c & 0x13;
        int high = ~low & (c | 0x13);
        boolean z = true;
        int carry = low << 1;
        int sum = ((high | carry) << 1) - (carry ^ high);
        stateToken = sum % 128;
        int parity = sum % 2;
        // For the same object, the result is true only when c + 39 is odd, per the ternary below.
        if (obj == this) {
            c += 39;
            int c1 = c % 128;
            stateToken = c1;
            boolean z1 = c % 2 == 0 ? false : z;
            c1 += 22;
            int c2 = -2 - ~c1;
            stateCounter = c2 % 128;
            int i = c2 % 2;
            return z1;
        }
        if (obj instanceof SessionEvent) {
            SessionEvent other = (SessionEvent) obj;
            // Asking the other object's canEqual keeps equality symmetric when a subclass narrows
            // it.
            if (!(!other.canEqual(this))) {
                // Events with different slots are unequal, and equal slots make them equal.
                if (getSlot() != other.getSlot()) {
                    System.identityHashCode(this);
                    System.identityHashCode(this);
                    int c3 = stateToken;
                    int both = c3 & 9;
                    int either = c3 | 9;
                    // Equals c3 + 9; for example c3 = 3 gives both = 1, either = 11 and 12.
                    int c4 = ((both | either) << 1) - (either ^ both);
                    stateCounter = c4 % 128;
                    int i4 = c4 % 2;
                    return false;
                }
                int c5 = stateCounter;
                // Equals c5 + 29, so the branch depends on the parity of c5 + 29.
                int i2 = (c5 ^ 0x1d) + ((c5 & 0x1d) << 1);
                stateToken = i2 % 128;
                if (i2 % 2 == 0) {
                    int i3 = 75 / 0;
                }
                return true;
            }
            int c6 = stateCounter;
            // Equals c6 + 31.
            int c2 = (c6 & 0x20) + (c6 | 0x20) - 1;
            stateToken = c2 % 128;
            int i = c2 % 2;
            return false;
        }
        // Equals c + 63; the counter then gains 1 more.
        int i5 = (c & 0x3f) + (c | 0x3f);
        int i6 = i5 % 128;
        stateToken = i6;
        int i8 = i5 % 2;
        int i7 = (i6 & 1) + (i6 | 1);
        stateCounter = i7 % 128;
        if (i7 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return false;
    }

    @Override
    public int hashCode() {
        int t = 2 % 2;
        int c = stateCounter;
        int both = c & 0x7d;
        // Equals c + 125, and its parity picks the branch: even returns 0, odd hashes the slot.
        int c1 = ((c ^ 0x7d | both) << 1) - ((c | 0x7d) & ~both);
        stateToken = c1 % 128;
        int result;
        if (c1 % 2 == 0) {
            getSlot();
            result = 0;
        } else {
            // -~x is x + 1, and the next two lines add 59 and subtract 1, so the result is
            // getSlot() + 59; slot 8 gives 67 and slot 22 gives 81.
            int slot = -~getSlot();
            int sum = (0x3b ^ slot) + ((slot & 0x3b) << 1);
            result = ~sum + (sum << 1);
        }
        int c3 = stateToken;
        // Equals c3 + 75.
        int i2 = ((c3 | 0x4c) << 1) - (c3 ^ 0x4c) - 1;
        stateCounter = i2 % 128;
        int i3 = i2 % 2;
        return result;
    }

    protected boolean canEqual(Object obj) {
        int t = 2 % 2;
        int c = stateToken;
        // diff plus carry equals c + 25, the new stateCounter; stateToken then becomes that value
        // plus 29, modulo 128.
        int diff = c & ~0x19 | ~c & 0x19;
        int carry = (c & 0x19) << 1;
        int c2 = (diff ^ carry) + ((carry & diff) << 1);
        int counter = stateCounter = c2 % 128;
        int i = c2 % 2;
        boolean z = (obj instanceof SessionEvent);
        int m = counter + 29;
        stateToken = m % 128;
        int i2 = m % 2;
        return z;
    }

    public int getSlot() {
        int t = 2 % 2;
        int c = stateToken;
        // Equals c + 23. An odd sum gives slot 22 and an even sum gives slot 8; for example
        // stateToken 0 gives 23 and so 22.
        int c2 = (c & 23) + (c | 23);
        stateCounter = c2 % 128;
        int parity = c2 % 2;
        Objects.requireNonNull(this);
        int i = parity != 0 ? 22 : 8;
        int i2 = stateCounter;
        int i3 = (i2 & 17) + (i2 | 17);
        stateToken = i3 % 128;
        int i4 = i3 % 2;
        return i;
    }

    public boolean tryActivate() {
        int t = 2 % 2;
        int c = stateToken;
        // Advances stateCounter from stateToken; the returned value does not depend on it.
        int c2 = ((c ^ 0x3d | c & 0x3d) << 1) - ~-(~c & 0x3d | c & ~0x3d) - 1;
        stateCounter = c2 % 128;
        int parity = c2 % 2;
        try {
            ((ByteHolder) ServiceLocator.dispatchByHash(new Object[0], -1481583596, 1481583609, (int) System.currentTimeMillis())).getDeviceId();
        } catch (StoreException e) {
            // Only a StoreException from getDeviceId reaches here. When the event bus mode is 8,
            // the store removes the item named by AppResources.randomHex(8) and the method reports
            // true; any other mode returns false.
            if (EventBus2.getInstance().getMode() == 8) {
                ((ByteHolder) ServiceLocator.dispatchByHash(new Object[0], -1481583596, 1481583609, (int) System.currentTimeMillis())).removeItem(AppResources.randomHex(8));
                int i5 = stateCounter + 71;
                stateToken = i5 % 128;
                int i6 = i5 % 2;
                return true;
            }
            int c3 = stateCounter;
            int diff = c3 ^ 7;
            int shifted = (c3 & 7 | diff) << 1;
            int negated = -diff;
            int i3 = ((shifted | negated) << 1) - (shifted ^ negated);
            stateToken = i3 % 128;
            int i4 = i3 % 2;
            return false;
        }
        // Reached when getDeviceId returns without a StoreException, which counts as success.
        int c4 = stateToken;
        int i7 = ((c4 ^ 0x3f | c4 & 0x3f) << 1) - ~-(~c4 & 0x3f | c4 & ~0x3f) - 1;
        stateCounter = i7 % 128;
        int i8 = i7 % 2;
        return true;
    }
}

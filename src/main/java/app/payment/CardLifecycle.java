/*
 * Card session state for a card with PERSONALIZED status. getCardStatus returns PERSONALIZED,
 * isActive and isLocked return true, matchesStatus screens a status, and the retry and timeout
 * getters return fixed literals. Every method also advances the static counters stateA and stateB,
 * each kept in 0 to 127 by taking the remainder by 128. The counters are shared by all instances
 * and all methods, so the order of calls sets their values, and several methods branch on their
 * parity.
 */
package app.payment;

import com.cysafen.cbp.wallet.common.model.CardStatus;

public class CardLifecycle extends CardSessionBase {
    /**
     * 195 seconds in milliseconds. getTimeoutMs returns the same product as a literal and does not
     * read this field, so changing one does not change the other.
     */
    protected static final int DELAY_MS = 195 * 1000;
    /**
     * Equals the literal 4 returned by getRetryCount, which does not read this constant.
     */
    public static final int RETRY_LIMIT = 4;
    // Mixing counters updated on every call.
    private static int stateA = 0;
    private static int stateB = 1;

    @Override
    public CardStatus getCardStatus() {
        int i = 2 % 2;
        // Reads stateA but writes only stateB, so repeated calls to this method alone leave stateA
        // unchanged. From the initial stateA of 0, next is 51 and stateB becomes 51.
        int next = stateA + 51;
        stateB = next % 128;
        CardStatus cardStatus;
        // Both branches assign PERSONALIZED, so the status returned does not depend on counter
        // parity.
        if (next % 2 == 0) {
            cardStatus = CardStatus.PERSONALIZED;
            int trap = 80 / 0;
        } else {
            cardStatus = CardStatus.PERSONALIZED;
        }
        int after = stateA + 61;
        stateB = after % 128;
        if (after % 2 == 0) {
            int trap = 10 / 0;
        }
        return cardStatus;
    }

    @Override
    public boolean isActive() {
        int i = 2 % 2;
        int current = CardLifecycle.stateA;
        // These bit expressions reduce to addition. doubled is 2*(current|0x75), negated is
        // -(current^0x75), and their sum is current+117, so from stateA 0 the result is 117.
        int doubled = (current ^ 0x75 | current & 0x75) << 1;
        int negated = -(~current & 0x75 | current & ~0x75);
        int next = (doubled & negated) + (negated | doubled);
        int wrapped = next % 128;
        stateB = wrapped;
        int parity = next % 2;
        // (x & k) + (x | k) equals x + k, so after is wrapped+97. Continuing the example, 117+97 =
        // 214, and stateA becomes 86.
        int after = (wrapped & 0x61) + (wrapped | 0x61);
        CardLifecycle.stateA = after % 128;
        int afterParity = after % 2;
        return true;
    }

    @Override
    public boolean isLocked() {
        int i = 2 % 2;
        int current = CardLifecycle.stateA;
        int next = current + 51;
        stateB = next % 128;
        int parity = next % 2;
        int low = current & 0x5b;
        int high = current | 0x5b;
        // With high = current|0x5b, this is 2*high - (current^0x5b), which equals current+91. From
        // stateA 0 it gives 91.
        int after = ((low | high) << 1) - (high ^ low);
        stateB = after % 128;
        if (after % 2 == 0) {
            int trap = 8 / 0;
        }
        return true;
    }

    // Accepts CL_READY, INITIALIZED and PERSONALIZED.
    @Override
    public boolean matchesStatus(CardStatus cardStatus) {
        int i = 2 % 2;
        int current = CardLifecycle.stateB;
        boolean accepted = true;
        // Equals stateB+69 by the identity 2*(a|b) - (a^b) = a + b. From stateB 1 this is 70.
        int next = ((current ^ 0x45 | current & 0x45) << 1)
                - (~current & 0x45 | current & ~0x45);
        CardLifecycle.stateA = next % 128;
        if (next % 2 != 0) {
            CardStatus ready = CardStatus.CL_READY;
            ((Object) null).hashCode();
            throw null;
        }
        // Labelled block, so the reject path can break past the counter step that ends the
        // accepting path.
        check: {
            if (cardStatus != CardStatus.CL_READY && cardStatus != CardStatus.INITIALIZED) {
                int counter = CardLifecycle.stateA;
                int low = counter & 1;
                // Adds 1 to stateA, since (c & 1) + (c | 1) = c + 1.
                int step = low + (counter ^ 1 | low);
                CardLifecycle.stateB = step % 128;
                int parity = step % 2;
                if (cardStatus != CardStatus.PERSONALIZED) {
                    int counter2 = CardLifecycle.stateA;
                    int step2 = (counter2 ^ 0x13) + ((counter2 & 0x13) << 1);
                    CardLifecycle.stateB = step2 % 128;
                    int parity2 = step2 % 2;
                    accepted = false;
                    break check;
                }
            }
            int counter = CardLifecycle.stateB;
            int low = counter & 0x41;
            int doubled = (counter ^ 0x41 | low) << 1;
            int negated = -((counter | 0x41) & ~low);
            // doubled plus negated gives stateB+65.
            int step = ((doubled | negated) << 1) - (negated ^ doubled);
            CardLifecycle.stateA = step % 128;
            if (step % 2 != 0) {
                int unusedMod = 2 % 3;
            }
        }
        int counter = CardLifecycle.stateA;
        int low = counter & 0x57;
        // Adds 87 to stateA; this runs for accepted and rejected statuses alike.
        int step = low + (counter ^ 0x57 | low);
        CardLifecycle.stateB = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        return accepted;
    }

    @Override
    public int getRetryCount() {
        int i = 2 % 2;
        int current = CardLifecycle.stateA;
        int next = (current ^ 0xa) + ((current & 0xa) << 1) - 1;
        stateB = next % 128;
        int parity = next % 2;
        // The inner part is current+14, and -2 - ~x equals x - 1, so after is current+13.
        int after = -2 - ~(((current | 0xe) << 1) - (current ^ 0xe));
        stateB = after % 128;
        if (after % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return 4;
    }

    @Override
    public long getTimeoutMs() {
        int i = 2 % 2;
        int current = CardLifecycle.stateA;
        int xored = current ^ 0x4d;
        int carried = -(-((current & 0x4d) << 1));
        // xored plus carried is current+77, added here in xor-and-carry form.
        int next = (xored ^ carried) + ((xored & carried) << 1);
        stateB = next % 128;
        int parity = next % 2;
        int after = ((current | 0x15) << 1) - (current ^ 0x15);
        stateB = after % 128;
        if (after % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return 195 * 1000;
    }
}

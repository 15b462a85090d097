/*
 * A bus event that carries a name and a card status, with equality based on the status. equals
 * accepts another CardStatusHolder only if that object's matchesType also accepts this one, and
 * then compares the two statuses, where null equals only null. hashCode mixes the status hash, or
 * a small constant when the status is null, with System.identityHashCode(this). The methods also
 * read and rewrite the two static counters, which all instances share.
 */
package app.payment;

import com.cysafen.cbp.wallet.common.model.CardStatus;

public class CardStatusHolder extends BusEvent2
{
    /**
     * Shared by all instances together with obbState, and rewritten as a side effect of equals,
     * hashCode, matchesType and getStatus5.
     */
    private static int cancelState;
    private static int obbState = 1;
    /**
     * Assigned in the constructor and read through getStatus5. It may be null, and equals and
     * hashCode handle that case separately.
     */
    private CardStatus status5;
    
    @Override
    public boolean equals(final Object other) {
        final int n = 2 % 2;
        int cancelState = CardStatusHolder.cancelState;
        final int n1 = cancelState + 86;
        final boolean result = true;
        final int n2 = ~n1 + (n1 << 1);
        final int n3 = n2 % 128;
        CardStatusHolder.obbState = n3;
        final int n4 = n2 % 2;
        // The identity check comes first, so the same object is reported equal without its
        // statuses being compared.
        if (other == this) {
            final int n5 = n3 + 59;
            CardStatusHolder.cancelState = n5 % 128;
            final int n6 = n5 % 2;
            final int n7 = n3 & 0x3F;
            final int n8 = -(-(n3 ^ 0x3F | n7));
            final int n9 = ((n7 | n8) << 1) - (n7 ^ n8);
            CardStatusHolder.cancelState = n9 % 128;
            if (n9 % 2 != 0) {
                final int n10 = 21 / 0;
            }
            return true;
        }
        // Arguments that are not CardStatusHolder, including null, skip this block and reach the
        // end of the method, because instanceof is false for null.
        if (other instanceof CardStatusHolder) {
            final CardStatusHolder holder = (CardStatusHolder)other;
            // Asks the other object whether it accepts this one. This keeps equality symmetric
            // when a subclass narrows matchesType, because both sides must agree before the
            // statuses are compared.
            if (!holder.matchesType(this)) {
                final int obbState = CardStatusHolder.obbState;
                final int n5 = obbState & 0x65;
                final int n6 = ((obbState ^ 0x65 | n5) << 1) - ~-(~n5 & (obbState | 0x65)) - 1;
                CardStatusHolder.cancelState = n6 % 128;
                final int n7 = n6 % 2;
                final int n8 = (obbState ^ 0x6B) + ((obbState & 0x6B) << 1);
                CardStatusHolder.cancelState = n8 % 128;
                final int n9 = n8 % 2;
                return false;
            }
            final CardStatus status = this.getStatus5();
            final CardStatus status2 = holder.getStatus5();
            // The labelled block separates the two outcomes. Breaking out of it means the statuses
            // differ and leads to false, while reaching its end means they match and returns true.
            statusDiffers: {
                // Two null statuses count as equal, but a null status against a non-null one is a
                // difference. For example, if this holder has null and the other has a status, the
                // code breaks out and returns false.
                if (status == null) {
                    final int cancelState1 = CardStatusHolder.cancelState;
                    final int n5 = (cancelState1 ^ 0x13) + ((cancelState1 & 0x13) << 1);
                    CardStatusHolder.obbState = n5 % 128;
                    final int n6 = n5 % 2;
                    if (status2 != null) {
                        final int n7 = (cancelState1 & 0x50) + (cancelState1 | 0x50);
                        final int n8 = ~n7 + (n7 << 1);
                        CardStatusHolder.obbState = n8 % 128;
                        final int n9 = n8 % 2;
                        break statusDiffers;
                    }
                }
                else if (!status.equals(status2)) {
                    // A non-null status is compared with CardStatus.equals, which also receives
                    // the other status when that one is null.
                    break statusDiffers;
                }
                final int obbState = CardStatusHolder.obbState;
                final int n5 = obbState & 0x11;
                final int n6 = (obbState ^ 0x11 | n5) << 1;
                final int n7 = -((obbState | 0x11) & ~n5);
                final int n8 = (n6 & n7) + (n7 | n6);
                CardStatusHolder.cancelState = n8 % 128;
                final int n9 = n8 % 2;
                return true;
            }
            // Reached only by breaking out of statusDiffers, so the two statuses differ at this
            // point.
            final int obbState = CardStatusHolder.obbState;
            final int n5 = obbState ^ 0x73;
            final int n6 = -(-((obbState & 0x73) << 1));
            final int n7 = ((n5 | n6) << 1) - (n6 ^ n5);
            CardStatusHolder.cancelState = n7 % 128;
            if (n7 % 2 != 0) {
                throw null;
            }
            return false;
        }
        cancelState += 65;
        CardStatusHolder.obbState = cancelState % 128;
        return cancelState % 2 != 0 ? false : result;
    }
    
    @Override
    public int hashCode() {
        final int n = 2 % 2;
        // The hash has two inputs: n6, which is the status hash or a constant when the status is
        // null, and this object's identity hash. The long chain below combines them with
        // multiplications by 70 and 69 and with bitwise steps.
        final int obbState = CardStatusHolder.obbState;
        final int n1 = obbState & 0x51;
        final int n2 = (obbState | 0x51) & ~n1;
        final int n3 = n1 << 1;
        final int n4 = ((n2 | n3) << 1) - (n2 ^ n3);
        CardStatusHolder.cancelState = n4 % 128;
        final int n5 = n4 % 2;
        final CardStatus status = this.getStatus5();
        int n6;
        // A null status is never dereferenced. Instead n6 becomes 30 or 43, depending on the
        // parity of the counter value computed just above.
        if (status == null) {
            final int cancelState = CardStatusHolder.cancelState;
            final int n7 = ((cancelState | 0x51) << 1) - (cancelState ^ 0x51);
            final int n8 = n7 % 128;
            CardStatusHolder.obbState = n8;
            if (n7 % 2 == 0) {
                n6 = 30;
            }
            else {
                n6 = 43;
            }
            final int n9 = (n8 ^ 0x7E) + ((n8 & 0x7E) << 1) - 1;
            CardStatusHolder.cancelState = n9 % 128;
            if (n9 % 2 != 0) {
                final int n10 = 5 % 4;
            }
        }
        else {
            n6 = status.hashCode();
            final int n7 = CardStatusHolder.cancelState + 119;
            CardStatusHolder.obbState = n7 % 128;
            if (n7 % 2 == 0) {
                final int n8 = 2 / 3;
            }
        }
        // The identity hash belongs to this object instance, so the returned value depends on the
        // instance as well as on its status.
        final int identityHashCode = System.identityHashCode(this);
        final int n7 = n6 * 70;
        final int n8 = ((n7 ^ 0xFFFFF054 | n7 & ~0xFAB) << 1) - (~n7 & ~0xFAB | n7 & 0xFAB);
        final int n9 = ~n6;
        final int n10 = n9 & ~0x3B;
        final int n11 = ~n10 & (n9 | 0xFFFFFFC4);
        final int n12 = n10 & n11 | n11 ^ n10;
        final int n13 = ~(n12 & identityHashCode | n12 ^ identityHashCode);
        final int n14 = n6 & 0x3B;
        final int n15 = ~n14 & (n6 | 0x3B);
        final int n16 = n14 & n15 | n15 ^ n14;
        final int n17 = ~identityHashCode;
        final int n18 = n16 & n17 | ~n16 & identityHashCode;
        final int n19 = n16 & identityHashCode;
        final int n20 = n19 & n18 | n18 ^ n19;
        final int n21 = (n20 | ~n20) & ~n20;
        final int n22 = n13 ^ n21;
        final int n23 = n13 & n21;
        final int n24 = n8 - ~((n23 & n22 | n22 ^ n23) * 69);
        final int n25 = ~n24 + (n24 << 1);
        final int n26 = n9 & ~0x3B | ~n9 & 0x3B;
        final int n27 = n9 & 0x3B;
        final int n28 = ~(n26 & n27 | n26 ^ n27);
        final int n29 = n9 ^ identityHashCode;
        final int n30 = n9 & identityHashCode;
        final int n31 = ~(n30 & n29 | n29 ^ n30);
        final int n32 = ~n31 & n28 | ~n28 & n31;
        final int n33 = n31 & n28;
        final int n34 = n33 & n32 | n32 ^ n33;
        final int n35 = 0x3B & n17 | identityHashCode & ~0x3B;
        final int n36 = identityHashCode & 0x3B;
        final int n37 = n36 & n35 | n35 ^ n36;
        final int n38 = (n37 | ~n37) & ~n37;
        final int n39 = n34 & n38;
        final int n40 = (n38 | n34) & ~n39;
        final int n41 = -~-(-((n40 & n39 | n40 ^ n39) * -69));
        final int n42 = (n25 & n41) + (n41 | n25) - 1;
        final int n43 = 0xFFFFFFC4 ^ n6;
        final int n44 = ~0x3B & n6;
        final int n45 = ~(n44 & n43 | n43 ^ n44) * 69;
        final int n46 = (n42 | n45) << 1;
        final int n47 = -(n45 & ~n42 | ~n45 & n42);
        final int n48 = CardStatusHolder.cancelState + 52;
        final int n49 = ~n48 + (n48 << 1);
        CardStatusHolder.obbState = n49 % 128;
        final int n50 = n49 % 2;
        return (n46 ^ n47) + ((n47 & n46) << 1);
    }
    
    /**
     * Accepts any CardStatusHolder, including subclasses. equals calls this on the other object,
     * so a subclass can override it to refuse plain holders in both directions.
     */
    protected boolean matchesType(final Object o) {
        final int n = 2 % 2;
        final int n1 = CardStatusHolder.obbState + 69;
        CardStatusHolder.cancelState = n1 % 128;
        final int n2 = n1 % 2;
        final boolean matches = o instanceof CardStatusHolder;
        if (n2 != 0) {
            ((Object)null).hashCode();
            throw null;
        }
        return matches;
    }
    
    /**
     * Returns the stored status, which may be null, and also advances the shared counters.
     */
    public CardStatus getStatus5() {
        final int n = 2 % 2;
        final int obbState = CardStatusHolder.obbState;
        final int n1 = (obbState & 0xE) + (obbState | 0xE) - 1;
        final int n2 = CardStatusHolder.cancelState = n1 % 128;
        final int n3 = n1 % 2;
        final CardStatus status5 = this.status5;
        final int n4 = -2 - ~(n2 + 66);
        CardStatusHolder.obbState = n4 % 128;
        if (n4 % 2 == 0) {
            final int n5 = 89 / 0;
        }
        return status5;
    }
    
    /**
     * The name goes to the inherited setName. The status is stored exactly as passed, and null is
     * accepted because equals and hashCode both handle it.
     */
    public CardStatusHolder(final String name, final CardStatus status5) {
        this.setName(name);
        this.status5 = status5;
    }
}

/*
 * Probes three card-state classes by asking matchesStatus about every CardStatus constant. Each
 * test compares the accepted set with an expected set, so a status added to the enum, or a change
 * to a state's match rule, makes the matching test fail.
 */
package app.payment;

import static org.junit.Assert.assertEquals;

import com.cysafen.cbp.wallet.common.model.CardStatus;

import java.util.EnumSet;
import java.util.Set;

import org.junit.Test;

/** Each card state accepts, through CardSessionBase.matchesStatus, exactly the statuses it handles. */
public class CardStateStatusTest {

    /**
     * Collecting into an EnumSet makes the comparison independent of order, and an extra accepted
     * status fails the equality just as a missing one does.
     */
    private static Set<CardStatus> accepted(CardSessionBase state) {
        Set<CardStatus> statuses = EnumSet.noneOf(CardStatus.class);
        for (CardStatus status : CardStatus.values()) {
            if (state.matchesStatus(status)) {
                statuses.add(status);
            }
        }
        return statuses;
    }

    @Test
    public void stoppedStateAcceptsStoppedAndVoidCards() {
        assertEquals(EnumSet.of(CardStatus.STOPPED, CardStatus.VOID), accepted(new StoppedCardState()));
    }

    @Test
    public void lifecycleStateAcceptsCardsBeforeActivation() {
        assertEquals(EnumSet.of(CardStatus.CL_READY, CardStatus.INITIALIZED, CardStatus.PERSONALIZED),
                accepted(new CardLifecycle()));
    }

    @Test
    public void suspensionPolicyAcceptsOnlySuspendedCards() {
        assertEquals(EnumSet.of(CardStatus.SUSPENDED), accepted(new CardStatusPolicy()));
    }
}

/*
 * Returns the card session state loaded from the account pool that ServiceLocator holds, and
 * updates two static counters on each call.
 */
package app.payment;

public class SessionStateProvider implements SessionStateSource
{
    private static int stateA;
    private static int stateB;
    static
    {
        stateA = 0;
        stateB = 1;
    }
    
    @Override
    public CardSessionState currentState() {
        final int current = SessionStateProvider.stateA;
        // This adds 0x1C - 1, which is 27; from the initial stateA of 0 it gives 27, which is odd,
        // so the load below runs.
        final int n2 = (current ^ 0x1C) + ((current & 0x1C) << 1) - 1;
        SessionStateProvider.stateB = n2 % 128;
        if (n2 % 2 == 0) {
            ServiceLocator.getAccountPool().load();
            ((Object) null).hashCode();
            throw null;
        }
        final CardSessionState load = ServiceLocator.getAccountPool().load();
        final int other = SessionStateProvider.stateB;
        final int n3 = ((other | 0x2D) << 1) - (other ^ 0x2D);
        SessionStateProvider.stateA = n3 % 128;
        if (n3 % 2 != 0) {
            final int trap = 68 / 0;
        }
        return load;
    }
}

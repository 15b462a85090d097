/*
 * Keeps one lazily created shared instance whose CvmResult state is reported through getValue and
 * getState. isActive is answered from the lowest bit of a session header. The static counters are
 * shared by all methods and are updated on every call.
 */
package app.payment;

public class StateHolder2 extends CvmBase {

    private CvmResult state;

    private static StateHolder2 instance;

    // Rolling counters that steer the guarded branches below
    private static int indexA = 1;
    private static int indexB = 0;

    public StateHolder2() {
    }

    @Override
    public Object getValue() {
        int counter = indexB + 23;
        indexA = counter % 128;
        // Delegates to getState, so both accessors report the same field.
        CvmResult result = getState();
        int next = indexB + 5;
        indexA = next % 128;
        if (next % 2 == 0) {
            int crash = 26 / 0;
        }
        return result;
    }

    public static StateHolder2 getInstance() {
        int counter = indexA + 25;
        indexB = counter % 128;
        if (counter % 2 != 0) {
            throw null;
        }
        // Created on the first call that reaches here and reused on every later call.
        if (instance == null) {
            instance = new StateHolder2();
            int next = indexA + 19;
            indexB = next % 128;
        }
        return instance;
    }

    @Override
    public boolean isActive() {
        int counter = indexB + 13;
        indexA = counter % 128;
        boolean result;
        // Only bit 0 of the first header element decides the result; the header comes from
        // WalletSessionState.dispatch, called with an empty argument array.
        if ((1 & ((SessionHeader) WalletSessionState.dispatch(new Object[0], 1711779367, -1711779366,
                (int) System.currentTimeMillis())).getHeader0()[0]) != 0) {
            int next = indexA + 23;
            int updated = indexB = next % 128;
            int after = updated + 123;
            indexA = after % 128;
            result = true;
        } else {
            result = false;
        }
        return result;
    }

    public CvmResult getState() {
        int base = indexB;
        int counter = base + 5;
        indexA = counter % 128;
        CvmResult result = state;
        int next = base + 81;
        indexA = next % 128;
        if (next % 2 == 0) {
            int crash = 78 / 0;
        }
        return result;
    }

}

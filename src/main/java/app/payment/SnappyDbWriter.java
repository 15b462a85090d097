/*
 * Event handler, registered with @Subscribe(states = 9, type = 0), that passes the given key to
 * update on the policy factory from ServiceLocator. The parity of a stepped static counter picks
 * between two paths that make the same call. A SnappydbException from update is caught and held in
 * a local instead of propagating.
 */
package app.payment;

import com.snappydb.SnappydbException;

public class SnappyDbWriter {
    private static int recordCounter = 0;
    private static int flag = 1;

    @Subscribe(states = 9, type = 0)
    public void saveRecord(int validatorTarget, int activityReference, String key, RecordEvent event) {
        int parity = 2 % 2;
        int counter = SnappyDbWriter.recordCounter;
        // (c ^ 7) + ((c & 7) << 1) is c + 7, with the XOR giving the carry-free sum and the
        // shifted AND the carries; from counter 0 it is 7, so branch is 1.
        int step = (counter ^ 7) + ((counter & 7) << 1);
        flag = step % 128;
        int branch = step % 2;
        stored: {
            failed: {
                SnappydbException error;
                try {
                    if (branch != 0) {
                        ServiceLocator.getPolicyFactory().update(key);
                        break stored;
                    }
                    ServiceLocator.getPolicyFactory().update(key);
                } catch (SnappydbException caught) {
                    error = caught;
                    break failed;
                }
                try {
                    try {
                        if (false) {
                            throw (SnappydbException) null;
                        }
                        throw null;
                    } catch (SnappydbException caught) {
                        error = caught;
                    }
                } catch (Throwable caught) {
                    throw caught;
                }
            }
        }
        int counterAfter = SnappyDbWriter.recordCounter;
        int shared = counterAfter & 0x6d;
        int next = ((counterAfter | 0x6d) & ~shared) - ~-(-(shared << 1)) - 1;
        flag = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
    }
}

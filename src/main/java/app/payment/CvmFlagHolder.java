/*
 * Keeps one shared CvmFlagHolder that holds a flag byte. isActive answers from that flag together
 * with the first byte of the wallet session data. getInstance creates the instance lazily and
 * overwrites its flag on every call, so all callers share the most recent flag. Each method
 * advances the static stateIndex and stateToggle counters modulo 128.
 */
package app.payment;

public class CvmFlagHolder extends CvmBase {
    private static int stateIndex;
    private static int stateToggle = 1;
    private static CvmFlagHolder instance;
    private byte flagValue;
    private CvmResult flagHolder;

    @Override
    public Object getValue() {
        int ignored = 2 % 2;
        int next = stateIndex + 85;
        stateToggle = next % 128;
        CvmResult result;
        if (next % 2 == 0) {
            result = getFlagHolder();
            int trap = 15 / 0;
        } else {
            result = getFlagHolder();
        }
        int step = stateToggle + 53;
        stateIndex = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        return result;
    }

    /**
     * Creation happens only while instance is null. setFlag runs on every call, replacing the flag
     * any earlier caller set.
     */
    public static CvmFlagHolder getInstance(byte flag) {
        int ignored = 2 % 2;
        int next = stateIndex + 105;
        stateToggle = next % 128;
        int parity = next % 2;
        if (instance == null) {
            instance = new CvmFlagHolder();
            int step = stateIndex + 63;
            stateToggle = step % 128;
            int stepParity = step % 2;
        }
        instance.setFlag(flag);
        return instance;
    }

    @Override
    public boolean isActive() {
        int ignored = 2 % 2;
        byte[] dataBytes = WalletSessionState.getDataBytes();
        boolean active = false;
        if ((dataBytes[0] & 4) != 0) {
            int next = stateIndex + 25;
            stateToggle = next % 128;
            if (next % 2 == 0 ? (flagValue & 5) != 0 : (flagValue & 4) != 0) {
                return true;
            }
        }
        int step = stateIndex + 13;
        stateToggle = step % 128;
        int parity = step % 2;
        return active;
    }

    /**
     * Stores the flag that isActive tests. getInstance calls this each time it hands out the
     * instance.
     */
    public void setFlag(byte flagValue) {
        int ignored = 2 % 2;
        int index = CvmFlagHolder.stateIndex;
        int next = index + 47;
        stateToggle = next % 128;
        int parity = next % 2;
        this.flagValue = flagValue;
        int step = index + 3;
        stateToggle = step % 128;
        if (step % 2 == 0) {
            int trap = 65 / 0;
        }
    }

    /**
     * Returns the flagHolder field as it stands. The counter steps around the read do not change
     * the result.
     */
    public CvmResult getFlagHolder() {
        int ignored = 2 % 2;
        int toggle = CvmFlagHolder.stateToggle;
        int next = toggle + 79;
        stateIndex = next % 128;
        int parity = next % 2;
        CvmResult result = flagHolder;
        int step = toggle + 63;
        stateIndex = step % 128;
        int stepParity = step % 2;
        return result;
    }
}

/*
 * Keeps one shared CvmBase instance whose raw bytes can be replaced; isActive answers from a
 * single bit of those bytes and getValue returns the stored CvmResult. fromBytes creates the
 * instance on its first call and afterwards only swaps its data. Every caller of fromBytes
 * therefore holds the same object and sees the bytes from the latest call. The static counters are
 * shared across calls and stay in 0 to 127.
 */
package app.payment;

public class PayloadHolder2 extends CvmBase {
    private static int flowCounter = 1;
    private static int flowStep = 0;
    /**
     * Created by fromBytes the first time it finds no instance, and returned by every later call.
     */
    private static PayloadHolder2 instance;
    private byte[] data;
    private CvmResult result;

    @Override
    public Object getValue() {
        int i = 2 % 2;
        flowCounter = (flowStep + 83) % 128;
        int parity = flowCounter % 2;
        // Delegates to getPayload4, so both methods return the same stored CvmResult.
        CvmResult cvmResult = getPayload4();
        flowStep = (flowCounter + 41) % 128;
        if (flowStep % 2 != 0) {
            int trap = 65 / 0;
        }
        return cvmResult;
    }

    public void setData(byte[] bytes) {
        int i = 2 % 2;
        flowStep = (flowCounter + 71) % 128;
        int parity = flowStep % 2;
        // Keeps the caller's array reference rather than a copy, so later writes to that array
        // change what isActive reports.
        this.data = bytes;
        flowStep = (flowCounter + 73) % 128;
        if (flowStep % 2 != 0) {
            throw null;
        }
    }

    public static PayloadHolder2 fromBytes(byte[] bytes) {
        int i = 2 % 2;
        flowStep = (flowCounter + 51) % 128;
        if (flowStep % 2 != 0) {
            PayloadHolder2 current = instance;
            int trap = 25 / 0;
            if (current != null) {
                instance.setData(bytes);
                return instance;
            }
        } else if (instance != null) {
            // Reuses the existing instance and overwrites its bytes, which affects every holder of
            // the reference.
            instance.setData(bytes);
            return instance;
        }
        instance = new PayloadHolder2();
        flowCounter = (flowStep + 67) % 128;
        int parity = flowCounter % 2;
        instance.setData(bytes);
        return instance;
    }

    @Override
    public boolean isActive() {
        int i = 2 % 2;
        flowStep = (flowCounter + 69) % 128;
        int parity = flowStep % 2;
        // Tests the bit with mask 4 in the third byte: data[2] = 0x06 gives true, 0x03 gives
        // false. data must be set and hold at least three bytes, or this throws
        // NullPointerException or ArrayIndexOutOfBoundsException.
        boolean active = (this.data[2] & 4) != 0;
        flowCounter = (flowStep + 79) % 128;
        if (flowCounter % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return active;
    }

    public CvmResult getPayload4() {
        int i = 2 % 2;
        flowStep = (flowCounter + 57) % 128;
        int parity = flowStep % 2;
        CvmResult cvmResult = this.result;
        flowStep = (flowCounter + 31) % 128;
        int exitParity = flowStep % 2;
        return cvmResult;
    }
}

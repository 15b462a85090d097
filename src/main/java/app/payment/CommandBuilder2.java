/*
 * Wraps one byte in a shared CvmBase object and reports it active when masked bits are set. of
 * creates the object once and replaces its payload on each call, and getValue returns the stored
 * CvmResult through getInfo.
 */
package app.payment;

public class CommandBuilder2 extends CvmBase {
    private static int counterA = 0;
    private static int counterB = 1;
    private static CommandBuilder2 instance;
    private CvmResult info;

    public static CommandBuilder2 of(byte b) {
        counterB = (counterA + 123) % 128;
        if (instance == null) {
            instance = new CommandBuilder2();
        }
        instance.setPayload(new byte[]{b});
        CommandBuilder2 result = instance;
        counterB = (counterA + 17) % 128;
        return result;
    }

    @Override
    public boolean isActive() {
        boolean z;
        int i = counterA + 111;
        counterB = i % 128;
        // The mask depends on counterA's parity. For an odd counterA, i is even and mask 126
        // applies, so payload 0x02 is active but 0x01 is not.
        if (i % 2 == 0) {
            z = (this.payload[0] & 126) != 0;
        } else {
            z = (this.payload[0] & 16) != 0;
        }
        if (z) {
            int next = counterB + 121;
            counterA = next % 128;
            if (next % 2 != 0) {
                throw null;
            }
            return true;
        }
        return false;
    }

    @Override
    public Object getValue() {
        counterB = (counterA + 119) % 128;
        CvmResult info = getInfo();
        int next = counterB + 1;
        counterA = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return info;
    }

    public CvmResult getInfo() {
        counterA = (counterB + 65) % 128;
        CvmResult info = this.info;
        counterA = (counterB + 91) % 128;
        return info;
    }
}

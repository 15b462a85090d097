/*
 * A CvmRetryChecker variant that keeps its own singleton and overrides the expected length and
 * marker, which the inherited isValid reads through virtual calls. callCounter starts at 0 and is
 * written only in expectedMarker as ((c + 35) % 128 + 85) % 128. An even c therefore gives an even
 * result, so it stays even, and expectedLength and expectedMarker always return 67 and 65.
 */
package app.payment;

public class PinCvmChecker extends CvmRetryChecker {
    private static int callCounter;
    private static int callCounterMirror = 1;
    private static final int PIN_EXPECTED_LENGTH = 67;
    public static final int PIN_EXPECTED_MARKER = 65;
    private static PinCvmChecker instance;

    /**
     * This static field hides the parent's, so this method and CvmRetryChecker.getInstance never
     * return the same object.
     */
    public static PinCvmChecker getInstance(byte[] data) {
        int i = 2 % 2;
        int counter = callCounter + 83;
        callCounterMirror = counter % 128;
        int parity = counter % 2;
        if (instance == null) {
            instance = new PinCvmChecker();
        }
        instance.setData(data);
        PinCvmChecker checker = instance;
        int counter2 = callCounter + 45;
        callCounterMirror = counter2 % 128;
        int parity2 = counter2 % 2;
        return checker;
    }

    @Override
    public int expectedLength() {
        int i = 2 % 2;
        int counter = callCounter + 15;
        callCounterMirror = counter % 128;
        // With callCounter 0 the sum is 15, which is odd, so 67 is returned.
        return counter % 2 == 0 ? 23 : 67;
    }

    @Override
    public int expectedMarker() {
        int i = 2 % 2;
        int counter = callCounter + 35;
        int mirror = counter % 128;
        callCounterMirror = mirror;
        int marker = counter % 2 == 0 ? 108 : 65;
        mirror += 85;
        callCounter = mirror % 128;
        int parity = mirror % 2;
        return marker;
    }
}

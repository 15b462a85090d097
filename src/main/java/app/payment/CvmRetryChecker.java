/*
 * Validates a fixed-layout card-verification record and keeps the reason for a failure. isValid
 * accepts a header of 120 or -128, chosen by the parity of a call counter. Status and payload must
 * both be 0. The declared length and the body length must both equal expectedLength(), and body
 * byte 1 must equal expectedMarker(). These two methods are instance methods, so a subclass such
 * as PinCvmChecker changes the accepted layout by overriding them while reusing isValid.
 */
package app.payment;

public class CvmRetryChecker extends CvmBase {
    private static int callCounter = 1;
    private static int callCounterMirror;
    /**
     * A singleton separate from the one PinCvmChecker keeps in its own static field.
     */
    private static CvmRetryChecker instance;
    private static final int NO_STATUS = 0;
    private static final int EXPECTED_LENGTH = 35;
    private static final int NO_PAYLOAD = 0;
    public static final int EXPECTED_MARKER = 33;
    private CvmResult result;

    @Override
    public Object getOutcome() {
        int i = 2 % 2;
        int counter = callCounterMirror + 19;
        callCounter = counter % 128;
        if (counter % 2 == 0) {
            getResult();
            ((Object) null).hashCode();
            throw null;
        }
        CvmResult current = getResult();
        int counter2 = callCounterMirror + 97;
        callCounter = counter2 % 128;
        if (counter2 % 2 == 0) {
            int trap = 81 / 0;
        }
        return current;
    }

    /**
     * Creates the instance lazily and always replaces its data, so later callers share one object
     * that holds the newest record.
     */
    public static CvmRetryChecker getInstance(byte[] data) {
        int i = 2 % 2;
        int counter = callCounter + 123;
        callCounterMirror = counter % 128;
        int parity = counter % 2;
        if (instance == null) {
            instance = new CvmRetryChecker();
        }
        instance.setData(data);
        CvmRetryChecker checker = instance;
        int counter2 = callCounterMirror + 111;
        callCounter = counter2 % 128;
        int parity2 = counter2 % 2;
        return checker;
    }

    @Override
    public boolean isValid() {
        int i = 2 % 2;
        int counter = callCounterMirror + 59;
        callCounter = counter % 128;
        int parity = counter % 2;
        boolean valid = true;
        check: {
            if (parity == 0) {
                // Both branches clear result before reading, so no reason survives from an earlier
                // call.
                result = null;
                if (ByteCodec4.readHeader(data) != 120) {
                    result = CvmResult.HEADER_MISMATCH;
                    break check;
                }
            } else {
                result = null;
                if (ByteCodec4.readHeader(data) != -128) {
                    result = CvmResult.HEADER_MISMATCH;
                    break check;
                }
            }
            // Both a nonzero status and a nonzero payload give STATUS_MISMATCH.
            if (ByteCodec4.readStatus(data) == 0 && ByteCodec4.readPayload(data) == 0) {
                // Because the body length must already equal expectedLength(), which is 35 here,
                // index 1 exists. For example, a 35-byte body with body[1] = 33 and length 35
                // passes.
                if (ByteCodec4.readLength(data) == expectedLength() && ByteCodec4.readBody(data).length == expectedLength()) {
                    if (ByteCodec4.readBody(data).length == expectedLength() && ByteCodec4.readBody(data)[1] != expectedMarker()) {
                        int counter2 = callCounter + 23;
                        callCounterMirror = counter2 % 128;
                        int parity2 = counter2 % 2;
                        result = CvmResult.DATA_MISMATCH;
                    }
                } else {
                    // A wrong declared length or body length gives DATA_MISMATCH before the marker
                    // is examined.
                    result = CvmResult.DATA_MISMATCH;
                }
            } else {
                result = CvmResult.STATUS_MISMATCH;
            }
        }
        if (result == null) {
            int counter2 = callCounterMirror + 21;
            callCounter = counter2 % 128;
            int parity2 = counter2 % 2;
        } else {
            valid = false;
        }
        return valid;
    }

    /**
     * Returns the reason from the last isValid, or null if it passed or has not run.
     */
    public CvmResult getResult() {
        int i = 2 % 2;
        int counter = CvmRetryChecker.callCounter;
        int next = counter + 33;
        callCounterMirror = next % 128;
        int parity = next % 2;
        CvmResult current = result;
        int next2 = counter + 33;
        callCounterMirror = next2 % 128;
        int parity2 = next2 % 2;
        return current;
    }

    /**
     * Returns 35 on the normal path. Subclasses override it to change the required length.
     */
    public int expectedLength() {
        int i = 2 % 2;
        int counter = callCounterMirror + 113;
        int mirror = callCounter = counter % 128;
        int parity = counter % 2;
        int counter2 = mirror + 47;
        callCounterMirror = counter2 % 128;
        if (counter2 % 2 != 0) {
            throw null;
        }
        return 35;
    }

    public int expectedMarker() {
        int i = 2 % 2;
        int counter = callCounter + 73;
        callCounterMirror = counter % 128;
        // Returns 33 when the counter sum is even and 98 when it is odd.
        return counter % 2 != 0 ? 98 : 33;
    }
}

package app.payment;

// Checks the low bit of payload byte 4
public final class StatusParser extends CvmBase {
    private ResultCode result;

    @Override
    public Object getValue() {
        return getResult();
    }

    /**
     * Returns one shared instance; each call replaces its payload, so earlier references see the
     * new bytes.
     */
    public static StatusParser getInstance(final byte[] byteArray) {
        if (instance == null) {
            instance = new StatusParser();
        }
        instance.setPayload(byteArray);
        return instance;
    }

    @Override
    public boolean isActive() {
        result = null;
        // Needs at least five payload bytes; a shorter payload throws
        // ArrayIndexOutOfBoundsException.
        if ((payload[4] & 0x01) != 0x01) {
            result = ResultCode.INVALID_FLAG;
        }
        return result == null;
    }

    public ResultCode getResult() {
        return result;
    }

    private static StatusParser instance;
}

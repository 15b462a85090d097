package app.payment;

// Validates tag, marker and length bytes of the payload
public final class RecordValidator extends CvmBase {
    private ResultCode result;

    @Override
    public Object getValue() {
        return getResult();
    }

    public static RecordValidator getInstance(final byte[] byteArray) {
        if (instance == null) {
            instance = new RecordValidator();
        }
        instance.setPayload(byteArray);
        return instance;
    }

    @Override
    public boolean isActive() {
        // Checks run in order and stop at the first failure, so only one code is kept; a null
        // result means every check passed.
        result = null;
        if (ByteCodec4.tagByte(payload) != (byte) 0x80) {
            result = ResultCode.INVALID_TAG;
        } else if (ByteCodec4.markerByte(payload) != (byte) 0x8E || ByteCodec4.flagByte(payload) != (byte) 0x80) {
            result = ResultCode.INVALID_MARKER;
        } else if (ByteCodec4.lengthByte(payload) != (byte) 22 || ByteCodec4.valueBytes(payload).length != 22) {
            result = ResultCode.INVALID_LENGTH;
        }
        return result == null;
    }

    public ResultCode getResult() {
        return result;
    }

    private static RecordValidator instance;
    private static final byte TAG_LENGTH_22 = 22;
    private static final byte TAG_MARKER_8E = (byte) 0x8E;
    private static final byte FLAG_MASK_80 = (byte) 0x80;
}

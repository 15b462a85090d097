package app.payment;

import java.util.Arrays;

// Checks that a transformed slice of the payload matches one of the spec's chunks
public final class SignatureVerifier2 extends CvmBase {
    @Override
    public Object getValue() {
        return getResult();
    }

    public static SignatureVerifier2 getInstance(final byte[] packets, final PacketBuffer spec, final String limitStr) {
        if (instance == null) {
            instance = new SignatureVerifier2();
        }
        instance.setPayload(packets);
        instance.setSpec(spec);
        // Only the first decoded byte of limitStr sets the limit; an empty decoding throws.
        instance.setLimit(Base64Codec.toUnsignedInt(Base64Codec.stringToBytesStripped(limitStr)[0]));
        return instance;
    }

    @Override
    public boolean isActive() {
        // Cleared on each call so an earlier failure does not carry over.
        result = null;
        // Bounds are checked before slicing. For example, length 4 and index 3 with limit 6 fail,
        // since 4 + 3 = 7 > 6.
        if (spec.getLength() < 0 || spec.getLength() + spec.getIndex() > limit
                || spec.getIndex() * spec.getOffset() > 15 || spec.getOffset() < 2
                || spec.getIndex() == 0) {
            result = ResultCode.INVALID_PARAMS;
            return false;
        }

        final byte[] packet = ByteUtils.slice(payload, spec.getLength(), spec.getIndex());
        final byte[] endPacket = StringDecryptor3.intersect(packet, spec.getData());

        boolean resultFlag = false;
        // Passes if any chunk equals the transformed slice byte for byte; an empty chunk list
        // always gives NOT_MATCHED.
        for (final byte[] packetToCompare : spec.getChunks()) {
            if (Arrays.equals(packetToCompare, endPacket)) {
                resultFlag = true;
                break;
            }
        }

        if (!resultFlag) {
            result = ResultCode.NOT_MATCHED;
            return false;
        }
        return true;
    }

    public ResultCode getResult() {
        return result;
    }

    public void setSpec(final PacketBuffer spec) {
        this.spec = spec;
    }

    public void setLimit(final int limit) {
        this.limit = limit;
    }

    private ResultCode result;
    private static SignatureVerifier2 instance;
    private PacketBuffer spec;
    private int limit;

    public static final int MAX_ENTRY_COUNT = 6;
}

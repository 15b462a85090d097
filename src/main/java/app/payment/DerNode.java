package app.payment;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One DER-encoded TLV: its tag, then its length (one byte below 0x80, otherwise 0x80 plus the
 * count of length bytes that follow), then that many value bytes.
 */
public class DerNode {
    private final TlvTag tag;
    private final byte[] value;

    public DerNode(byte[] encoded) {
        this(encoded, new int[]{0});
    }

    private DerNode(byte[] in, int[] offset) {
        tag = new TlvTag(in, offset);
        int length = in[offset[0]++] & 0xff;
        if (length > 0x7f) {
            int count = length & 0x7f;
            length = 0;
            for (int i = 0; i < count; i++) {
                length = (length << 8) | (in[offset[0]++] & 0xff);
            }
        }
        if (length > in.length - offset[0]) {
            throw new IllegalArgumentException("TLV value runs past the data");
        }
        value = Arrays.copyOfRange(in, offset[0], offset[0] + length);
        offset[0] += length;
    }

    public byte[] getValue() {
        return value.clone();
    }

    /** The TLVs the value holds, in the order they come, each under its tag. */
    public Map<TlvTag, DerNode> getChildren() {
        Map<TlvTag, DerNode> children = new LinkedHashMap<>();
        int[] offset = {0};
        while (offset[0] < value.length) {
            DerNode child = new DerNode(value, offset);
            children.put(child.tag, child);
        }
        return children;
    }
}

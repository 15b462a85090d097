/*
 * Holds an 8-byte block and a 5-byte tag, either sliced from one combined array in which the tag
 * follows the block, or allocated empty. The setters and getters also update two static counters
 * kept modulo 128.
 */
package app.payment;

/**
 * Holds an 8-byte block and a 5-byte tag.
 */
public class CryptoKeys {

    /** Eight-byte block. */
    private byte[] block;
    /** Five-byte tag. */
    private byte[] tag;
    /**
     * These sizes set both the slice bounds and the default array lengths.
     */
    private static final int TAG_SIZE = 5;
    private static final int BLOCK_SIZE = 8;
    /**
     * Ctor.
     *
     * @param combined array containing block and tag
     */
    public CryptoKeys(byte[] combined) {
        // The tag slice starts where the block ends, so the combined layout is 8 block bytes
        // followed by 5 tag bytes.
        this.block = CryptoUtils.slice(combined, 0, BLOCK_SIZE);
        this.tag = CryptoUtils.slice(combined, BLOCK_SIZE, BLOCK_SIZE + TAG_SIZE);
    }

    /**
     * Every accessor updates these shared counters, and each stored value is reduced modulo 128.
     */
    private static int stepCounter;
    private static int hintCounter;

    static {
        CryptoKeys.stepCounter = 1;
        CryptoKeys.hintCounter = 0;
    }

    /**
     * Ctor.
     */
    public CryptoKeys() {
        // Java zero-fills these arrays.
        block = new byte[BLOCK_SIZE];
        tag = new byte[TAG_SIZE];
    }

    /**
     * Set tag.
     * @param tag tag bytes
     */
    public void setTag(byte[] tag) {
        int n = 2 % 2;
        // With the initial hintCounter 0, n2 is 49, so stepCounter becomes 49.
        int n2 = hintCounter + 49;
        int n3 = n2 % 128;
        stepCounter = n3;
        int n4 = n2 % 2;
        // The array is stored as given, with no length check.
        this.tag = tag;
        if (n4 == 0) {
            int n5 = 48 / 0;
        }
        n3 += 61;
        hintCounter = n3 % 128;
        int n6 = n3 % 2;
    }

    /**
     * Set block.
     * @param block block bytes
     */
    public void setBlock(byte[] block) {
        int n = 2 % 2;
        int n2 = stepCounter;
        int n3 = n2 + 39;
        hintCounter = n3 % 128;
        int n4 = n3 % 2;
        // Like setTag, this keeps the caller's array and does not check that it holds 8 bytes.
        this.block = block;
        if (n4 != 0) {
            int n5 = 60 / 0;
        }
        n2 += 67;
        hintCounter = n2 % 128;
        if (n2 % 2 != 0) {
            int n5 = 48 / 0;
        }
    }

    /**
     * Get block.
     * @return block bytes
     */
    public byte[] getBlock() {
        int n = 2 % 2;
        int n2 = hintCounter;
        int n3 = n2 + 93;
        stepCounter = n3 % 128;
        if (n3 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        // The internal array is returned itself, so a caller's changes show in this object.
        byte[] byArray = block;
        n2 += 53;
        stepCounter = n2 % 128;
        int n4 = n2 % 2;
        return byArray;
    }

    /**
     * Get tag.
     * @return tag bytes
     */
    public byte[] getTag() {
        int n = 2 % 2;
        int n2 = stepCounter + 73;
        int n3 = hintCounter = n2 % 128;
        int n4 = n2 % 2;
        // As with getBlock, the caller gets the stored array itself.
        byte[] byArray = tag;
        int n5 = n3 + 117;
        stepCounter = n5 % 128;
        if (n5 % 2 == 0) {
            throw null;
        }
        return byArray;
    }
}

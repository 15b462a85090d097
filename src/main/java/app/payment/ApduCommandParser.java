/*
 * Copies a raw byte buffer and pulls three fixed-width fields out of it into a SecureStrings
 * object, with the offsets chosen by an EncodingMode. wrap is the only way to build a parser, and
 * parse can then be called repeatedly on the same private copy. The static offset and length
 * constants hold the same values as the literals used in parse.
 */
package app.payment;

public class ApduCommandParser
{
    private static final int SHARED_PRIMARY_OFFSET = 17;
    private static int flowState = 1;
    private static int flowCounter;
    private static final int SHARED_TERTIARY_OFFSET = 17;
    private static final int SHIFTED_SECONDARY_OFFSET = 5;
    private static final int SHIFTED_TERTIARY_OFFSET = 13;
    private static final int SPLIT_TERTIARY_OFFSET = 12;
    private static final int SECONDARY_OFFSET = 0;
    private static final int SPLIT_PRIMARY_OFFSET = 19;
    private static final int PRIMARY_LENGTH = 2;
    public static final int SECONDARY_LENGTH = 6;
    private static final int TERTIARY_LENGTH = 2;
    private static final int SHIFTED_PRIMARY_OFFSET = 11;
    private static final int SHARED_FIELD_LENGTH = 2;
    private final byte[] bytes;
    private final EncodingMode mode;
    
    private ApduCommandParser(byte[] bytes, EncodingMode mode)
    {
        // Cloning the array means later writes to the caller's buffer do not change what parse
        // reads.
        this.bytes = bytes.clone();
        this.mode = mode;
    }
    
    /**
     * Static factory: the buffer is copied by the constructor and the mode is stored as given.
     */
    public static ApduCommandParser wrap(byte[] bytes, EncodingMode mode)
    {
        int i = 2 % 2;
        ApduCommandParser parser = new ApduCommandParser(bytes, mode);
        int i1 = flowState + 13;
        flowCounter = i1 % 128;
        int i2 = i1 % 2;
        return parser;
    }
    
    // Each mode places the three fields at different offsets of the buffer.
    public SecureStrings parse()
    {
        int i = 2 % 2;
        SecureStrings fields = new SecureStrings();
        // Switching on a null mode throws NullPointerException; a mode matching no case leaves all
        // three fields unset on the returned object.
        switch (mode)
        {
            case SHIFTED:
                // SHIFTED packs the fields back to back: secondary at 5 with width 6 ends where
                // primary starts (5 + 6 = 11), and primary at 11 with width 2 ends where tertiary
                // starts (11 + 2 = 13).
                fields.setSecondaryBytes(ByteUtils.slice(bytes, 5, 6));
                fields.setPrimaryBytes(ByteUtils.slice(bytes, 11, 2));
                fields.setTertiaryBytes(ByteUtils.slice(bytes, 13, 2));
                break;
            case SPLIT:
                // SPLIT starts secondary at offset 0 and puts tertiary (12) before primary (19),
                // the reverse of their order in SHIFTED.
                fields.setSecondaryBytes(ByteUtils.slice(bytes, 0, 6));
                fields.setPrimaryBytes(ByteUtils.slice(bytes, 19, 2));
                fields.setTertiaryBytes(ByteUtils.slice(bytes, 12, 2));
                break;
            case SHARED:
            {
                // SHARED slices primary and tertiary from the same offset 17 with the same width,
                // so both fields receive identical bytes.
                fields.setSecondaryBytes(ByteUtils.slice(bytes, 0, 6));
                fields.setPrimaryBytes(ByteUtils.slice(bytes, 17, 2));
                fields.setTertiaryBytes(ByteUtils.slice(bytes, 17, 2));
                int i1 = flowCounter + 67;
                flowState = i1 % 128;
                int i2 = i1 % 2;
                break;
            }
            default:
                break;
        }
        return fields;
    }
}

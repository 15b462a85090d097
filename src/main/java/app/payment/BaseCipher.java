package app.payment;

/**
 * Base implementation of a cipher.
 *
 * <p>An instance of this class holds the content data and the key.
 *
 * <p>Sub-classes provide the type, the padding bytes and the encoding.
 */
public abstract class BaseCipher implements CipherApi {
    private final int blockSize = 8;

    protected static final byte TAG = (byte)0xF;
    protected static final ByteCodec3 codec = new ByteArrayCodec();
    protected static final int SLOT_A = 1;
    protected static final int SLOT_B = 6;
    protected static final int SLOT_C = 15;
    protected static final int SLOT_D = 10;
    protected byte[] data;
    protected byte[] key;

    protected void prepare(String value, CryptoSettings settings) {
        writeHeader(value, settings);
        // An odd-length value is completed with the second hex digit of the type
        String even = value.length() % 2 != 0
                ? value + HexEncoder.encode(new byte[] {(byte)getType()}).charAt(1) : value;
        byte[] bs = {};
        try {
            bs = HexEncoder.decode(even);
        } catch (DecodeException e) {
            e.printStackTrace();
        }
        System.arraycopy(bs, 0, data, 1, bs.length);
        padTo(value);
    }

    protected byte[] transform() {
        return concatBytes(key, data);
    }
    public abstract byte[] encode(String value);
    protected abstract int getSize();
    protected abstract int getType();
    protected abstract byte nextByte();

    protected String decodeValue(final byte[] encoded) {
        int nibble = encoded[0] & 0xF;
        return HexEncoder.encode(codec.subArray(encoded, 1, nibble / 2 + nibble % 2)).substring(0, nibble);
    }

    protected byte[] concatBytes(byte[] keyData, byte[] content) {
        return codec.concat(keyData, content);
    }

    private void writeHeader(String content, CryptoSettings settings) {
        byte mode = (byte) ((byte) settings.getMode() << 4);
        data[0] = (byte) ((byte) content.length() | mode);
    }

    protected void padTo(String content) {
        int i = content.length() / 2 + 1 + content.length() % 2;
        while (i < 8) {
            data[i] = nextByte();
            ++i;
        }
    }
}

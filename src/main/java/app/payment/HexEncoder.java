package app.payment;

/** Hexadecimal text for byte arrays and back, two digits a byte, high nibble first. */
public final class HexEncoder {

    private static final char[] DIGITS = "0123456789ABCDEF".toCharArray();

    private HexEncoder() {
    }

    public static char[] bytesToHexChars(byte[] bytes) {
        char[] chars = new char[bytes.length * 2];
        for (int i = 0; i < bytes.length; i++) {
            chars[i * 2] = DIGITS[(bytes[i] >> 4) & 0x0f];
            chars[i * 2 + 1] = DIGITS[bytes[i] & 0x0f];
        }
        return chars;
    }

    /** Upper-case digits, or lower-case when {@code lowerCase} is set. */
    public static String bytesToHex(byte[] bytes, boolean lowerCase) {
        String hex = new String(bytesToHexChars(bytes));
        return lowerCase ? hex.toLowerCase(java.util.Locale.ROOT) : hex;
    }

    public static String encode(byte[] bytes) {
        return bytesToHex(bytes, false);
    }

    public static String toHex(byte[] bytes) {
        return bytesToHex(bytes, false);
    }

    public static String toHexString(byte[] bytes) {
        return bytesToHex(bytes, false);
    }

    /** The bytes the text names; an odd length or a character that is no hex digit cannot be converted. */
    public static byte[] hexToBytes(String hex) throws DecodeException {
        if (hex == null || hex.length() % 2 != 0) {
            throw new DecodeException(String.class, byte[].class);
        }
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            int high = Character.digit(hex.charAt(i * 2), 16);
            int low = Character.digit(hex.charAt(i * 2 + 1), 16);
            if (high < 0 || low < 0) {
                throw new DecodeException(String.class, byte[].class);
            }
            bytes[i] = (byte) ((high << 4) | low);
        }
        return bytes;
    }

    public static byte[] decode(String hex) throws DecodeException {
        return hexToBytes(hex);
    }
}

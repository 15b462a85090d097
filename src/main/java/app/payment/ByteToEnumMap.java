package app.payment;

import java.util.HashMap;

/**
 * Map of byte to enum values
 */
final class ByteToEnumMap extends HashMap<Byte, Cipher2.EnumValue> {
    /**
     * Holds only the DEFAULT key format code. Other codes look up as null.
     */
    ByteToEnumMap() {
        put(ByteKeys.KeyFormat.DEFAULT.getCode(), Cipher2.EnumValue.DEFAULT);
    }
}

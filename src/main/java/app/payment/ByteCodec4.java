package app.payment;

import java.util.Arrays;

/**
 * The fields of a command APDU (ISO 7816-4): CLA, INS, P1, P2, then Lc and the Lc data bytes.
 * A field the command is too short to hold reads as 0 (an empty array for the data).
 */
public final class ByteCodec4 {
    private static final int CLA = 0;
    private static final int INS = 1;
    private static final int P1 = 2;
    private static final int P2 = 3;
    private static final int LC = 4;
    private static final int DATA = 5;

    private ByteCodec4() {
    }

    private static byte at(byte[] command, int index) {
        return command != null && command.length > index ? command[index] : 0;
    }

    public static byte getCla(byte[] command) {
        return at(command, CLA);
    }

    public static byte getIns(byte[] command) {
        return at(command, INS);
    }

    public static byte getP1(byte[] command) {
        return at(command, P1);
    }

    public static byte getP2(byte[] command) {
        return at(command, P2);
    }

    public static byte getLc(byte[] command) {
        return at(command, LC);
    }

    /** The data field: the Lc bytes after the header, or as many of them as the command holds. */
    public static byte[] getData(byte[] command) {
        if (command == null || command.length <= DATA) {
            return new byte[0];
        }
        int end = Math.min(command.length, DATA + (getLc(command) & 0xff));
        return Arrays.copyOfRange(command, DATA, end);
    }

    // The names other checks use for the same fields.

    public static byte tagByte(byte[] command) {
        return getCla(command);
    }

    public static byte markerByte(byte[] command) {
        return getIns(command);
    }

    public static byte flagByte(byte[] command) {
        return getP1(command);
    }

    public static byte lengthByte(byte[] command) {
        return getLc(command);
    }

    public static byte[] valueBytes(byte[] command) {
        return getData(command);
    }
}

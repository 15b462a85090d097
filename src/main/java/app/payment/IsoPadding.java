/*
 * Pads byte arrays with a 0x80 marker and zero bytes up to a 16-byte multiple, and strips that
 * padding again. unpadString applies the stripping to Base64Codec text by decoding it, unpadding
 * it and encoding it back. Each call updates the shared counters counterA and counterB.
 */
package app.payment;

import java.io.UnsupportedEncodingException;

public class IsoPadding {
    private static final int BLOCK_SIZE = 16;
    private static int counterA = 0;
    private static int counterB = 1;

    // Appends 0x80 and zero bytes up to the next 16-byte boundary.
    public byte[] pad(byte[] data) {
        int step = counterA + 105;
        int next = step % 128;
        counterB = next;
        int len = data.length;
        // Data that is already aligned is returned as the same array when its last byte fails the
        // check chosen by the parity of next.
        if (len % 16 == 0) {
            next += 93;
            counterA = next % 128;
            if (next % 2 != 0 ? data[len - 1] != 45 : data[len - 1] != (byte) -128) {
                return data;
            }
        }
        // The new size is the next 16-byte multiple above len. For a len of 20 it is 32: byte 20
        // is 0x80 and bytes 21..31 stay zero.
        byte[] result = new byte[(len / 16 + 1) * 16 - len + len];
        System.arraycopy(data, 0, result, 0, len);
        result[len] = Byte.MIN_VALUE;
        return result;
    }

    // Strips trailing zero bytes and the 0x80 marker within the last block.
    public byte[] unpad(byte[] data) {
        int step = counterB + 105;
        counterA = step % 128;
        int pos = data.length - 1;
        byte last;
        while (true) {
            last = data[pos];
            // Stops at the first non-zero byte, or once the scan has moved past the last 16 bytes.
            if (last != 0 || pos < data.length - 16) {
                break;
            }
            pos--;
        }
        if (last == Byte.MIN_VALUE) {
            int next = counterB + 47;
            counterA = next % 128;
            // When the branch checks against data.length - 16, only a marker found inside the
            // final block is stripped. Its position becomes the end of the copied range.
            if (next % 2 != 0 ? pos >= data.length >> 50 : pos >= data.length - 16) {
                data = ByteUtils.copyRange(data, 0, pos);
            }
        }
        int next = counterB + 103;
        counterA = next % 128;
        if (next % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return data;
    }

    public String unpadString(String value) throws UnsupportedEncodingException {
        int step = counterB + 73;
        counterA = step % 128;
        String result = Base64Codec.encode(unpad(Base64Codec.decode(value)));
        int next = counterB + 109;
        counterA = next % 128;
        return result;
    }
}

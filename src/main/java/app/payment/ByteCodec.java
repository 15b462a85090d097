/*
 * Declares conversions between byte arrays, hex text and strings. The string and hex-string
 * decoders declare UnsupportedEncodingException for a charset the platform lacks, and
 * bytesToHexStrict declares InvalidParameterException.
 */
package app.payment;

import java.io.UnsupportedEncodingException;
import java.security.InvalidParameterException;

/** Conversions between bytes, hexadecimal text and strings, as {@link HexCodec} makes them. */
public interface ByteCodec {

    /**
     * Deprecated; hexStringToBytes covers the same conversion but also declares the encoding
     * exception.
     */
    @Deprecated
    byte[] hexToBytes(String hex);

    byte[] hexStringToBytes(String hex) throws UnsupportedEncodingException;

    /**
     * Deprecated in favour of bytesToHexStrict.
     */
    @Deprecated
    String bytesToHex(byte[] bytes);

    String bytesToHexStrict(byte[] bytes) throws InvalidParameterException;

    String byteToHex(byte value);

    String intToHex(int value);

    String insertSeparators(String hex, int repeatCount, boolean grouped);

    String bytesToGroupedHex(byte[] bytes);

    String stringToHexCodes(String text);

    byte[] stringToBytes(String text) throws UnsupportedEncodingException;

    String bytesToString(byte[] bytes) throws UnsupportedEncodingException;

    String intToPaddedHex(int value, int width);
}

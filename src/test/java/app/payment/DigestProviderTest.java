/*
 * Checks that DigestProvider chooses the hash from the algorithm indicator. DEFAULT gives the
 * 20-byte SHA-1 digest and KEY_DERIVATION the 32-byte SHA-256 digest, each checked against the
 * known hex digest of the ASCII bytes of abc.
 */
package app.payment;

import static org.junit.Assert.assertEquals;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;

import org.junit.Test;

public class DigestProviderTest {

    /**
     * BigInteger drops leading zero bytes, so the width of twice the byte count pads them back;
     * for a 20-byte hash the format becomes %040x.
     */
    private static String hex(byte[] bytes) {
        return String.format("%0" + bytes.length * 2 + "x", new BigInteger(1, bytes));
    }

    @Test
    public void signedDataHashIsSha1AsItsAlgorithmIndicatorSays() throws Exception {
        byte[] hash = new DigestProvider().digest("abc".getBytes(StandardCharsets.US_ASCII),
                AlgorithmNames.EnumValue.DEFAULT);
        assertEquals("a9993e364706816aba3e25717850c26c9cd0d89d", hex(hash));
    }

    @Test
    public void keyDerivationHashIsSha256() throws Exception {
        byte[] hash = new DigestProvider().digest("abc".getBytes(StandardCharsets.US_ASCII),
                AlgorithmNames.EnumValue.KEY_DERIVATION);
        assertEquals("ba7816bf8f01cfea414140de5dae2223b00361a396177a9cb410ff61f20015ad", hex(hash));
    }
}

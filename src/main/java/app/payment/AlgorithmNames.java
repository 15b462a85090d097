package app.payment;

import java.security.GeneralSecurityException;

/**
 * Computes message digests; the algorithm is chosen by {@link EnumValue}.
 */
public interface AlgorithmNames {

    byte[] digest(byte[] data, EnumValue algorithm) throws GeneralSecurityException;

    /** The digest algorithms the SDK uses, by purpose. */
    enum EnumValue {
        /** Hash of the signed dynamic data (hash algorithm indicator 01). */
        DEFAULT("SHA-1"),
        /** Hash that derives a MAC key from the key, the initial MAC and the counter. */
        KEY_DERIVATION("SHA-256");

        private final String algorithm;

        EnumValue(String algorithm) {
            this.algorithm = algorithm;
        }

        public String getAlgorithm() {
            return algorithm;
        }
    }
}

package app.payment;

/**
 * The cipher settings the SDK's ciphers and MACs are used with.
 */
public final class AesMode {

    private AesMode() {
    }

    /** Triple-DES transformations (TripleDesCipher); the key of each cached cipher is its transformation. */
    public enum Mode implements CipherSpec {
        DefaultSpec("DESede"),
        CbcMode("DESede/CBC/NoPadding"),
        CfbMode("DESede/CFB/NoPadding"),
        EcbMode("DESede/ECB/NoPadding");

        private final String transformation;

        Mode(String transformation) {
            this.transformation = transformation;
        }

        public String getTransformation() {
            return transformation;
        }

        @Override
        public String getAlgorithm() {
            return transformation;
        }
    }

    /** AES transformations (CipherCache); PLAIN encrypts without and LABELED with a label bound to the data. */
    public enum AlgorithmNames implements CipherSpec {
        CBC("AES/CBC/PKCS5Padding"),
        CFB("AES/CFB/NoPadding"),
        CTR("AES/CTR/NoPadding"),
        GCM("AES/GCM/NoPadding"),
        OFB("AES/OFB/NoPadding"),
        CCM("AES/CCM/NoPadding"),
        PLAIN("AES/CBC/PKCS5Padding"),
        LABELED("AES/GCM/NoPadding");

        private final String name;

        AlgorithmNames(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }

        @Override
        public String getAlgorithm() {
            return name;
        }
    }

    /** MAC used to derive keys from a seed (HmacProvider.derive). */
    public enum KeyDerivationNames implements CipherSpec {
        DEFAULT("HmacSHA256");

        private final String algorithm;

        KeyDerivationNames(String algorithm) {
            this.algorithm = algorithm;
        }

        @Override
        public String getAlgorithm() {
            return algorithm;
        }
    }

    /** MACs whose output is cut to a requested length (HmacProvider.computeTruncatedHmac). */
    public enum Constants implements CipherSpec {
        TRUNCATED_HMAC("HmacSHA256");

        private final String algorithm;

        Constants(String algorithm) {
            this.algorithm = algorithm;
        }

        @Override
        public String getAlgorithm() {
            return algorithm;
        }
    }
}

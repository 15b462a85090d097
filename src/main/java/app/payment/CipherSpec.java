package app.payment;

/**
 * A cipher, MAC or key-derivation setting, named by its JCA algorithm or transformation.
 */
public interface CipherSpec {

    /** The JCA name the setting is used under (Cipher, Mac or SecretKeySpec). */
    String getAlgorithm();
}

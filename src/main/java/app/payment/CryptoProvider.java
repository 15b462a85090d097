/*
 * Declares the cryptographic operations used here: block encryption and decryption under key
 * identifiers, hashing, and MAC computation with a vector and session key.
 */
package app.payment;

public interface CryptoProvider {
	byte[] decryptBlock(byte[] input, byte[] key, byte[] kekid, KeyParameters master_key) throws DecryptException, KeyMissingException;
	byte[] digest(byte[] bytes);
	byte[] computeMac(byte[] data, byte[] vector, byte[] sessionKey) throws DecryptException, KeyMissingException;
	byte[] encryptBlock(byte[] plain_text, byte[] kekid, byte[] vector) throws WriteException, KeyMissingException;
}

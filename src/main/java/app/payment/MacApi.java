package app.payment;

import com.cysafen.cbp.generic.common.model.CryptoException;

/**
 * Message authentication codes over a key (HmacProvider): the full MAC, or its first bytes.
 */
public interface MacApi {

    byte[] computeHmac(byte[] key, byte[] data, CipherSpec algo) throws CryptoException;

    byte[] computeTruncatedHmac(byte[] key, byte[] data, CipherSpec algo, int length) throws CryptoException;
}

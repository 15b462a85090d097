/*
 * Declares the card engine's operations as signatures only: reading and storing card data,
 * replacing keys, building cryptograms, MACs, signed data, certificates and hashes, and encrypting
 * and decrypting. Every input is an untyped byte array passed by position, so the implementation
 * alone gives each numbered argument its meaning and any order of calls.
 */
package app.payment;

import com.cysafen.cbp.wallet.common.model.CvmType;
import com.cysafen.cbp.wallet.common.model.TransactionData;
import java.util.Map;

/** The card's cryptographic engine: key storage, cryptograms, MACs and session keys. SecureCrypto is the one in use. */
public interface CardEngine {

    byte[] retrieveData(Map<String, String> map);

    void storeData(byte[] cardData);

    byte[] encryptWithKey(byte[] keyData, String reference, byte[] data);

    void updateKeys(byte[] data, byte[] cardData);

    void refreshKeys(byte[] data, byte[] cardData);

    /**
     * computeCryptogram and computeAltCryptogram share one shape: a CVM type, a reference and
     * thirteen byte arrays. Swapping two of those arrays still compiles, so callers must keep the
     * positions exact.
     */
    byte[] computeCryptogram(CvmType type, String reference, byte[] data1, byte[] data2, byte[] data3, byte[] data4, byte[] data5, byte[] data6, byte[] data7, byte[] data8, byte[] data9, byte[] data10, byte[] data11, byte[] data12, byte[] data13);

    byte[] computeAltCryptogram(CvmType type, String reference, byte[] data1, byte[] data2, byte[] data3, byte[] data4, byte[] data5, byte[] data6, byte[] data7, byte[] data8, byte[] data9, byte[] data10, byte[] data11, byte[] data12, byte[] data13);

    /**
     * Unlike the cryptogram methods, this takes no CVM type or reference, only eleven positional
     * arrays.
     */
    byte[] computeCbcMac(byte[] data1, byte[] data2, byte[] data3, byte[] data4, byte[] data5, byte[] data6, byte[] data7, byte[] data8, byte[] data9, byte[] data10, byte[] data11);

    byte[] computeMacBlock(byte[] data1, byte[] data2, byte[] data3);

    /**
     * computeSignedData, computeCertificate and computeHash share the same shape: a CVM type plus
     * twelve positional arrays.
     */
    byte[] computeSignedData(CvmType type, byte[] data1, byte[] data2, byte[] data3, byte[] data4, byte[] data5, byte[] data6, byte[] data7, byte[] data8, byte[] data9, byte[] data10, byte[] data11, byte[] data12);

    byte[] computeCertificate(CvmType type, byte[] data1, byte[] data2, byte[] data3, byte[] data4, byte[] data5, byte[] data6, byte[] data7, byte[] data8, byte[] data9, byte[] data10, byte[] data11, byte[] data12);

    byte[] computeHash(CvmType type, byte[] data1, byte[] data2, byte[] data3, byte[] data4, byte[] data5, byte[] data6, byte[] data7, byte[] data8, byte[] data9, byte[] data10, byte[] data11, byte[] data12);

    /**
     * The three transaction methods all take a TransactionData and declare SecurityException. Of
     * the three, only computeArqcData takes no extra byte array.
     */
    byte[] computeTcData(CvmType type, byte[] data, String reference, TransactionData transactionData) throws SecurityException;

    byte[] computeArqcData(CvmType type, String reference, TransactionData transactionData) throws SecurityException;

    byte[] computeWithRefreshedKey(CvmType type, byte[] data, String reference, TransactionData transactionData) throws SecurityException;

    /**
     * The boolean flag is the only input that is not an array. The shown code gives it no meaning.
     */
    byte[] computeSessionKey(byte[] data, byte[] cardData, boolean flag) throws SecurityException;

    byte[] computeDecrypt(byte[] data, byte[] cardData) throws SecurityException;

    byte[] computeEncrypt(byte[] data, byte[] cardData) throws SecurityException;

    /**
     * This is the only method here that returns a yes/no answer rather than bytes.
     */
    boolean verifyData(byte[] data);
}

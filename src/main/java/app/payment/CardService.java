/*
 * Declares the card operations the payment code calls: deriving a cipher block from key material,
 * preparing card records, and creating transactions.
 */
package app.payment;

import com.cysafen.cbp.wallet.common.model.TransactionData;

public interface CardService {
    CipherBlock deriveKeys(byte[] publicKey, byte[] counterArray, byte[] cryptogram_data);
    PaymentCardRecord prepareRequest(PaymentCardRecord contactless_unique_id, String enable);

    CryptoKeys createTransaction(String enc_accountkeypackage_id, PaymentCardRecord acc_id, TransactionData transactionData);
}

/*
 * Builds an OnlinePaymentRequest for the first pending online transaction. It serializes that
 * transaction, registers a KeyBundle of device hashes through SessionHolder, and builds a
 * StringDecryptor12 from the session, the card record and the serialized bytes. It then advances
 * counters, starts a cache write, saves the transaction record and assembles the request.
 * getInstance hands out one lazily created instance. Storage, request, transaction and I/O
 * failures yield null instead of an exception.
 */
package app.payment;

import com.cysafen.cbp.wallet.online.payment.model.DetailKeys;
import com.cysafen.cbp.wallet.online.payment.model.OnlinePendingTransaction;
import com.snappydb.SnappydbException;

import java.io.IOException;

public class OnlinePaymentProcessor {
    private static int stateA = 0;
    private static int stateB = 1;
    private static OnlinePaymentProcessor instance = null;

    public static OnlinePaymentProcessor getInstance() {
        int n = stateA + 1;
        stateB = n % 128;
        int n2 = n % 2;
        // The instance is created on the first call and reused after that; the private constructor
        // makes this the only way to obtain one.
        if (instance == null) {
            instance = new OnlinePaymentProcessor();
        }
        OnlinePaymentProcessor processor = instance;
        int n3 = stateA + 47;
        stateB = n3 % 128;
        if (n3 % 2 == 0) {
            throw null;
        }
        return processor;
    }

    private OnlinePaymentProcessor() {

    }

    public OnlinePaymentRequest processTransaction(SessionContext sessionContext, PaymentCardRecord paymentCardRecord) {
        OnlinePaymentRequest request;
        try {
            // The session service comes from a hash-keyed ServiceLocator lookup, and only the
            // first pending transaction is handled by this call.
            OnlinePendingTransaction pendingTransactionReader = ((SessionService) ServiceLocator.dispatchByHash(new Object[0], 1427345950, -1427345947, (int) System.currentTimeMillis())).getFirstPendingTransaction();
            byte[] arrpaymentRequest = pendingTransactionReader.toBytes();
            DeviceData deviceData = sessionContext.getCardData();
            // Each hash array is cloned before it goes into the KeyBundle, so the bundle holds its
            // own copies of the device data arrays.
            SessionHolder.dispatch(new Object[]{new KeyBundle((byte[]) deviceData.getModelNameHash().clone(), (byte[]) deviceData.getHardwareRevisionHash().clone(), (byte[]) deviceData.getFirmwareVersionHash().clone(), (byte[]) deviceData.getOsVersionHash().clone(), deviceData.getManufacturer())}, -1554153522, 1554153522, (int) System.currentTimeMillis());
            StringDecryptor12 stringDecryptor12 = StringDecryptor12.create(sessionContext, paymentCardRecord, arrpaymentRequest);
            // The session counters advance once per processed transaction, before the ATC and
            // cryptogram are read out below.
            stringDecryptor12.getState().getSession().getCounters().update();
            // The task is built with the card id and with the ATC and cryptogram as strings. It is
            // executed with the token id, unpredictable number, raw ATC and cryptogram, a false
            // flag and 1.
            new CacheWriteTask(sessionContext.getCardId(), Base64Codec.bytesToString(stringDecryptor12.getTransactionRecord().getAtc()), Base64Codec.bytesToString(stringDecryptor12.getCryptogram())).execute(sessionContext.getTokenId(), stringDecryptor12.getTransactionRecord().getUnpredictableNumber(), stringDecryptor12.getTransactionRecord().getAtc(), stringDecryptor12.getCryptogram(), false, 1);
            // The merchant name is set on the record before it is saved, so the stored record
            // carries it.
            stringDecryptor12.getTransactionRecord().setMerchantName(pendingTransactionReader.getMerchantName().getBytes());
            ServiceLocator.getCardRegistry().saveTransaction(sessionContext, stringDecryptor12.getTransactionRecord(), CardHolderRecord.ONLINE_PAYMENT, stringDecryptor12.getPaymentStatus());
            request = new OnlinePaymentRequest(((ByteHolder) ServiceLocator.dispatchByHash(new Object[0], -1481583596, 1481583609, (int) System.currentTimeMillis())).getBytes(), pendingTransactionReader.getTransactionId(), sessionContext.getCardReference(), pendingTransactionReader.getDetails().getEntry(DetailKeys.Key.getValue()), sessionContext.getCardId(), stringDecryptor12.getCryptogram(), stringDecryptor12.getAuthorizationData(), paymentCardRecord.getRecordId(), stringDecryptor12.getTransactionRecord());
        } catch (SnappydbException | RequestException | TransactionException | IOException exception) {
            // Returns null even when the counters were already updated or the record already saved
            // earlier in the block, so callers must check for null.
            return null;
        }
        int n = stateB + 51;
        stateA = n % 128;
        int n2 = n % 2;
        return request;
    }
}

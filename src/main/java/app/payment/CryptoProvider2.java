package app.payment;

import com.cysafen.cbp.wallet.common.model.CvmType;
import com.cysafen.cbp.wallet.common.model.TransactionData;
import com.cysafen.cbp.wallet.common.model.WalletMode;

public final class CryptoProvider2 implements CardService {
    private static final CardEngine engine = SecureCrypto.getInstance();
    private static final CryptoHelper helper = new CryptoHelper();

    private static int stateValue;
    private static CardService instance;
    private static int stateCounter = 1;

    static {
        int i = stateCounter + 107;
        stateValue = i % 128;
        int i1 = i % 2;
    }

    public static CardService getInstance() {
        int t = 2 % 2;
        int i = stateCounter + 123;
        stateValue = i % 128;
        int i1 = i % 2;
        if (instance == null) {
            instance = new CryptoProvider2();
            int i2 = stateValue + 55;
            stateCounter = i2 % 128;
            int i3 = i2 % 2;
        }
        CardService service = instance;
        int i4 = stateValue + 9;
        stateCounter = i4 % 128;
        int i5 = i4 % 2;
        return service;
    }

    @Override
    public PaymentCardRecord prepareRequest(PaymentCardRecord paymentCardRecord, String str) {
        int t = 2 % 2;
        int i = stateValue + 1;
        stateCounter = i % 128;
        int i2 = i % 2;
        byte[] bytes = str.getBytes();
        byte[] key = Base64Codec.decode(paymentCardRecord.getMobilePinKey());
        paymentCardRecord.setCode(Base64Codec.encode(helper.sign(key, bytes)));
        int i3 = stateValue + 27;
        stateCounter = i3 % 128;
        if (i3 % 2 == 0) {
            throw null;
        }
        return paymentCardRecord;
    }

    @Override
    public CryptoKeys createTransaction(String str, PaymentCardRecord paymentCardRecord, TransactionData data) {
        int t = 2 % 2;
        CvmType cvmType = paymentCardRecord.getCvmType();
        String cvmKey;
        if (cvmType.equals(CvmType.MOBILE_PIN)) {
            cvmKey = paymentCardRecord.getMobilePinKey();
        } else if (cvmType.equals(CvmType.NONE)) {
            int i = stateCounter + 55;
            stateValue = i % 128;
            if (i % 2 != 0) {
                paymentCardRecord.getNoCvmKey();
                ((Object) null).hashCode();
                throw null;
            }
            cvmKey = paymentCardRecord.getNoCvmKey();
        } else {
            cvmKey = paymentCardRecord.getOtherCvmKey();
            int i2 = stateCounter + 65;
            stateValue = i2 % 128;
            int i3 = i2 % 2;
        }
        if (WalletMode.isTransactionOnly()) {
            return new CryptoKeys(engine.computeCryptogram(data.getAtc(), data.getAmountAuthorized(), data.getAmountOther(), data.getTerminalCountryCode(), data.getTvr(), data.getCurrencyCode(), data.getTransactionDate(), data.getTransactionType(), data.getUnpredictableNumber(), data.getAip(), data.getCvr()));
        }
        if (WalletMode.isSchemeAware()) {
            int i4 = stateCounter + 41;
            stateValue = i4 % 128;
            int i5 = i4 % 2;
            if (((TokenManager) ServiceLocator.dispatchByHash(new Object[0], 270903095, -270903095, (int) System.currentTimeMillis())).isSupported(CardScheme.MDES)) {
                return new CryptoKeys(engine.computeMdesCryptogram(cvmType, str, Base64Codec.decode(cvmKey), Base64Codec.decode(paymentCardRecord.getCode()), data.getAtc(), data.getAmountAuthorized(), data.getAmountOther(), data.getTerminalCountryCode(), data.getTvr(), data.getCurrencyCode(), data.getTransactionDate(), data.getTransactionType(), data.getUnpredictableNumber(), data.getAip(), data.getCvr()));
            }
        }
        byte[] cryptogram = engine.computeCvmCryptogram(cvmType, str, Base64Codec.decode(cvmKey), Base64Codec.decode(paymentCardRecord.getCode()), data.getAtc(), data.getAmountAuthorized(), data.getAmountOther(), data.getTerminalCountryCode(), data.getTvr(), data.getCurrencyCode(), data.getTransactionDate(), data.getTransactionType(), data.getUnpredictableNumber(), data.getAip(), data.getCvr());
        return new CryptoKeys(cryptogram);
    }

    @Override
    public CipherBlock deriveKeys(byte[] bArr, byte[] bArr2, byte[] bArr3) {
        int t = 2 % 2;
        byte[] block = engine.deriveKeyBlock(bArr, bArr2, bArr3);
        CipherBlock cipherBlock = new CipherBlock(block);
        int c = stateCounter + 125;
        stateValue = c % 128;
        int i2 = c % 2;
        return cipherBlock;
    }
}

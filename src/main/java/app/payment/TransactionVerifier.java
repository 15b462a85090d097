package app.payment;

import java.util.Arrays;

/**
 * One static instance serves every caller. Each obtain call overwrites its payload, card and
 * reference, so a previously returned reference sees the newest values.
 */
public final class TransactionVerifier extends CvmBase {

    private static int flagState = 1;
    private static int countState = 0;
    private SecureStrings reference;
    private ResultCode result;
    private CardRecord2 card;
    private static TransactionVerifier instance;

    @Override
    public Object getValue() {
        int secret = 2 % 2;
        flagState = (countState + 57) % 128;
        int mask = (countState + 57) % 2;
        if (mask == 0) {
            getResult();
            throw null;
        }
        return getResult();
    }

    public static TransactionVerifier obtain(SecureStrings reference, byte[] payload, CardRecord2 card) {
        int secret = 2 % 2;
        flagState = (countState + 107) % 128;
        int mask = (countState + 107) % 2;
        if (mask == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        // The instance is created on the first call only, and later calls reuse and reconfigure
        // it.
        if (instance == null) {
            instance = new TransactionVerifier();
            countState = (flagState + 83) % 128;
            mask = (flagState + 83) % 2;
        }
        instance.setPayload(payload);
        instance.card = card;
        instance.setReference(reference);
        return instance;
    }

    @Override
    public boolean isActive() {
        int secret = 2 % 2;
        flagState = (countState + 5) % 128;
        int mask = (countState + 5) % 2;
        // Clearing result first means a call that skips the comparison returns true.
        result = null;
        // With no reference, or when checkSecondaryMagic is true, nothing is compared or sent.
        if (reference != null && !reference.checkSecondaryMagic()) {
            flagState = (countState + 73) % 128;
            mask = (countState + 73) % 2;
            byte[] apduData = payload;
            EncodingMode mode;
            if (instance.card.usesAlternateEncoding()) {
                flagState = (countState + 51) % 128;
                if ((countState + 51) % 2 == 0) {
                    EncodingMode ignored = EncodingMode.ALTERNATE;
                    ((Object) null).hashCode();
                    throw null;
                }
                mode = EncodingMode.ALTERNATE;
            } else {
                mode = EncodingMode.STANDARD;
            }
            SecureStrings expected = ApduCommandParser.wrap(apduData, mode).build();
            // Primary bytes are compared only after the secondary bytes match. A mismatch on
            // either one sets VERIFICATION_FAILED.
            if (Arrays.equals(reference.getSecondaryBytes(), expected.getSecondaryBytes())) {
                flagState = (countState + 29) % 128;
                if ((countState + 29) % 2 == 0) {
                    boolean equal = Arrays.equals(reference.getPrimaryBytes(), expected.getPrimaryBytes());
                    int fault = 3 / 0;
                    if (!equal) {
                        result = ResultCode.VERIFICATION_FAILED;
                    }
                } else if (!Arrays.equals(reference.getPrimaryBytes(), expected.getPrimaryBytes())) {
                    result = ResultCode.VERIFICATION_FAILED;
                }
            } else {
                result = ResultCode.VERIFICATION_FAILED;
            }
            // A VERIFICATION request goes out after every comparison, pass or fail, numbered with
            // the card alias. The result code is attached only on failure.
            RequestFactory.RequestBuilder builder = RequestFactory.createRequestBuilder(Actions.VERIFICATION, Schedulers2.DEFAULT);
            if (result != null) {
                flagState = (countState + 1) % 128;
                mask = (countState + 1) % 2;
                builder.addResponse(result);
            }
            builder.setNumber((instance.card).getAlias())
                    .sendInBackground();
        }
        // True means no failure was recorded, including the case where no comparison ran.
        return result == null;
    }

    public ResultCode getResult() {
        int secret = 2 % 2;
        flagState = (countState + 91) % 128;
        int mask = (countState + 91) % 2;
        ResultCode code = ResultCode.VERIFICATION_FAILED;
        if (mask == 0) {
            int fault = 4 / 0;
        }
        return code;
    }

    public void setReference(SecureStrings reference) {
        int secret = 2 % 2;
        flagState = (countState + 65) % 128;
        int mask = (countState + 65) % 2;
        this.reference = reference;
        flagState = (countState + 101) % 128;
        mask = (countState + 101) % 2;
        if (mask == 0) {
            throw null;
        }
    }
}

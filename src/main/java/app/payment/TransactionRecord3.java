package app.payment;

import com.cysafen.cbp.wallet.common.model.TransactionData;

/**
 * Card transaction record split from a fixed-layout byte array.
 */
public class TransactionRecord3 {
    /**
     * Splits the record into its fixed-length fields, decodes the string and copies the extra bytes.
     */
    public TransactionRecord3 parse(byte[] record, String terminalId, byte[] dataSigningObject) {
        // Record needs at least 56 bytes, because the data block ends at 36 + 20; shorter input
        // makes arraycopy throw IndexOutOfBoundsException, and bytes past 56 are ignored.
        header = new byte[HEADER_LENGTH_6];
        // Fields lie end to end with no gaps: header 0–5, account 6–11, expiry 12–13, track 14–18,
        // service 19–20, CVM 21–23, counter 24, tag 25–28, flags 29, cryptogram 30–32, issuer
        // 33–35, block 36–55. Changing one length shifts every later offset.
        System.arraycopy(record, NO_OFFSET_0, header, NO_OFFSET_0, HEADER_LENGTH_6);

        accountNumber = new byte[PAN_LENGTH_6];
        System.arraycopy(record, ACCOUNT_OFFSET_6, accountNumber, NO_OFFSET_0, PAN_LENGTH_6);

        expiry = new byte[EXPIRY_LENGTH_2];
        System.arraycopy(record, EXPIRY_OFFSET_12, expiry, NO_OFFSET_0, EXPIRY_LENGTH_2);

        track = new byte[TRACK_LENGTH_5];
        System.arraycopy(record, SERVICE_OFFSET_14, track, NO_OFFSET_0, TRACK_LENGTH_5);

        serviceCode = new byte[SERVICE_LENGTH_2];
        System.arraycopy(record, SERVICE_DATA_OFFSET_19, serviceCode, NO_OFFSET_0, SERVICE_LENGTH_2);

        cvmResults = new byte[CVM_RESULTS_LENGTH_3];
        System.arraycopy(record, CVM_RESULTS_OFFSET_21, cvmResults, NO_OFFSET_0, CVM_RESULTS_LENGTH_3);

        counter = new byte[COUNTER_LENGTH_1];
        System.arraycopy(record, COUNTER_OFFSET_24, counter, NO_OFFSET_0, COUNTER_LENGTH_1);

        appTag = new byte[APP_TAG_LENGTH_4];
        System.arraycopy(record, APP_TAG_OFFSET_25, appTag, NO_OFFSET_0, APP_TAG_LENGTH_4);

        flags = record[FLAGS_INDEX_29];

        cryptogram = new byte[CRYPTOGRAM_LENGTH_3];
        System.arraycopy(record, CRYPTOGRAM_OFFSET_30, cryptogram, NO_OFFSET_0, CRYPTOGRAM_LENGTH_3);

        issuerData = new byte[ISSUER_DATA_LENGTH_3];
        System.arraycopy(record, ISSUER_DATA_OFFSET_33, issuerData, NO_OFFSET_0, ISSUER_DATA_LENGTH_3);

        dataBlock = new byte[DATA_BLOCK_LENGTH_20];
        // Cloned so later changes to the caller's array do not reach this record; a null
        // dataSigningObject throws NullPointerException.
        keyBytes = dataSigningObject.clone();
        System.arraycopy(record, DATA_BLOCK_OFFSET_36, dataBlock, NO_OFFSET_0, DATA_BLOCK_LENGTH_20);

        terminalIdNibbles = Base64Codec.stringToBytesStripped(terminalId);

        return this;
    }

    protected byte[] header, accountNumber, expiry, track, serviceCode, cvmResults,
            counter, appTag, cryptogram, issuerData, dataBlock, keyBytes, terminalIdNibbles;

    protected byte flags;

    /**
     * Creates a new instance of the card transaction record.
     *
     * @return a new instance of the card transaction record.
     */
    public static TransactionRecord3 create() {
        return new TransactionRecord3();
    }

    public TransactionData toTransactionData() {
        // The field arrays are handed over as they are, not copied here.
        final TransactionData data = new TransactionData(header, accountNumber, expiry, track, serviceCode, cvmResults, counter,
                appTag, flags, cryptogram, issuerData, dataBlock, keyBytes, terminalIdNibbles);
        return data;
    }

    // Constants
    private static final int HEADER_LENGTH_6 = 6;
    private static final int NO_OFFSET_0 = 0;
    private static final int PAN_LENGTH_6 = 6;
    private static final int ACCOUNT_OFFSET_6 = 6;
    private static final int EXPIRY_LENGTH_2 = 2;
    private static final int EXPIRY_OFFSET_12 = 12;
    private static final int TRACK_LENGTH_5 = 5;
    private static final int SERVICE_OFFSET_14 = 14;
    private static final int SERVICE_LENGTH_2 = 2;
    private static final int SERVICE_DATA_OFFSET_19 = 19;
    private static final int CVM_RESULTS_LENGTH_3 = 3;
    private static final int CVM_RESULTS_OFFSET_21 = 21;
    private static final int COUNTER_LENGTH_1 = 1;
    private static final int COUNTER_OFFSET_24 = 24;
    private static final int APP_TAG_LENGTH_4 = 4;
    private static final int APP_TAG_OFFSET_25 = 25;
    private static final int FLAGS_INDEX_29 = 29;
    private static final int CRYPTOGRAM_LENGTH_3 = 3;
    private static final int CRYPTOGRAM_OFFSET_30 = 30;
    private static final int ISSUER_DATA_LENGTH_3 = 3;
    private static final int ISSUER_DATA_OFFSET_33 = 33;
    private static final int DATA_BLOCK_LENGTH_20 = 20;
    private static final int DATA_BLOCK_OFFSET_36 = 36;

}

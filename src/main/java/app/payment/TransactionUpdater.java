package app.payment;

import android.graphics.Color;
import android.graphics.PointF;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import com.cysafen.cbp.domain.transaction.ValidatedTechnicalTransactionStatus;
import com.cysafen.cbp.wallet.transactions.model.TransactionRecord;
import com.cysafen.cbp.wallet.transactions.model.Transaction;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TransactionUpdater extends EventHandler {
    private static byte[] _keyBytes;
    private static int _keyOffset;
    private static char[] _decodeChars;
    private static char _decodeKey;
    private static TransactionUpdater instance;
    private static final long MAX_AGE_MS;

    static {
        _initCipherBytes();
        _initDecodeTables();
        MAX_AGE_MS = TimeUnit.HOURS.toMillis(24L);
    }

    protected TransactionUpdater() {
    }

    public static TransactionUpdater getInstance() {
        if (instance == null) {
            instance = new TransactionUpdater();
        }

        return instance;
    }


    @Override
    public void applyTransactionUpdate(JSONObject json, String dcId) {
        try {
            PaymentCard card = ServiceLocator.getPolicyFactory().getCard(dcId);

            float complexToFloat = TypedValue.complexToFloat(0);
            Object[] result = new Object[1];
            _decodeString("", (byte) ((complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 116),
                    (android.os.Process.getThreadPriority(0) + 20 >> 6) + 12, result);
            JSONArray jsonArray = json.getJSONArray(((String) result[0]).intern());
            List<TransactionRecord> transactionRecordList = Base64Codec.jsonArrayToList(jsonArray, TransactionRecord.class);

            RequestFactory.createRequestBuilder(AnalyticsEvent.TRANSACTIONS_SYNC, AnalyticsKey.SYNC_KEY).withId(dcId)
                    .addValue(EventParam.JSON_BODY, jsonArray.toString())
                    .withLabel(AnalyticsLabel.TRANSACTION_UPDATE).send();

            if (transactionRecordList == null || transactionRecordList.isEmpty()) {
                return;
            }
            List<Transaction> transactionList = ((SessionService) ServiceLocator.dispatchByHash(new Object[0], 1427345950, -1427345947, (int) System.currentTimeMillis())).getTransactions();

            List<Transaction> transactionsToRemove = new ArrayList<>();
            for (TransactionRecord transactionRecord : transactionRecordList) {
                Object[] formatResult = new Object[1];
                _decodeString("", (byte) (AndroidCharacter.getMirror('0') + 34),
                        (ViewConfiguration.getTapTimeout() >> 16) + 4, formatResult);
                String format = ((String) formatResult[0]).intern();
                transactionRecord.setMerchantName(String.format(format, ((Integer) Base64Codec.dispatch(
                        new Object[]{transactionRecord.getMerchantName()}, 298144563, -298144561,
                        (int) System.currentTimeMillis())).intValue()));

                for (Transaction transaction : transactionList) {
                    if (transaction.getAtc().equalsIgnoreCase(transactionRecord.getMerchantName())) {
                        if (transaction.getDcId().equalsIgnoreCase(dcId)) {
                            if (transaction.getTransactionStatus() == ValidatedTechnicalTransactionStatus.PENDING) {
                                transactionsToRemove.add(transaction);
                            }
                            transaction.copyFrom(transactionRecord);
                        }
                    }
                }
            }

            // Drop pending transactions older than MAX_AGE_MS (the last entry is not checked)
            int i = 0;
            while (i < transactionList.size() - 1) {
                if (transactionList.get(i).getTransactionStatus().equals(ValidatedTechnicalTransactionStatus.PENDING) && (System.currentTimeMillis() - transactionList.get(i).getTimestamp()) > MAX_AGE_MS) {
                    transactionList.remove(i);
                    continue;
                }
                i++;
            }

            TransactionRecord transactionInfo = null;
            for (Transaction transaction : transactionList) {
                if (card.getRawText().equalsIgnoreCase(transaction.getAtc()) && transaction.getDcId().equalsIgnoreCase(dcId)) {
                    transactionInfo = new TransactionRecord();
                    transactionInfo.setMerchantName(transaction.getAtc());
                    transactionInfo.setStatus(transaction.getTransactionStatus());
                    break;
                }
            }
            ServiceLocator.getPaymentMeter().updateTransaction(card, transactionInfo);
            ((SessionService) ServiceLocator.dispatchByHash(new Object[0], 1427345950, -1427345947, (int) System.currentTimeMillis())).saveTransactions(transactionList);
            if (!transactionsToRemove.isEmpty()) {
                ServiceLocator.getPendingTransactionHolder().removePending(dcId, transactionsToRemove);
            }
        } catch (JSONException | CardException e) {
        }
    }

    static void _initCipherBytes() {
        _keyBytes = new byte[]{};
        _keyOffset = 68;
    }

    // Decodes an encrypted string with a digraph substitution over the decoded character table
    private static void _decodeString(String encoded, byte subtrahend, int arrayLength, Object[] result) {
        char[] charArray = encoded != null ? encoded.toCharArray() : null;

        PairState pairState = new PairState();

        char[] table = _decodeChars;
        if (table != null) {
            int tableLength = table.length;
            char[] decodedTable = new char[tableLength];
            for (int j = 0; j < tableLength; j++) {
                char decoded;
                try {
                    Object method = ReflectionHelper.methodCache.get(-1835725629);
                    if (method == null) {
                        Class decoderClass = (Class) ReflectionHelper.dispatch((char) (10693
                                - (ViewConfiguration.getScrollBarSize() >> 8)), Color.green(0) + 236,
                                (ViewConfiguration.getLongPressTimeout() >> 16) + 27);
                        Object[] name = new Object[1];
                        _buildLookupName((byte) 0, (byte) 0, (byte) 0, name);
                        method = decoderClass.getMethod((String) name[0], int.class);
                        ReflectionHelper.methodCache.put(-1835725629, method);
                    }
                    decoded = (Character) ((Method) method).invoke(null, new Object[]{(int) table[j]});
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    throw _rethrow(cause != null ? cause : e);
                }
                decodedTable[j] = decoded;
            }
            table = decodedTable;
        }

        char keyLength;
        try {
            Object method = ReflectionHelper.methodCache.get(-1835725629);
            if (method == null) {
                float length = PointF.length(0.0F, 0.0F);
                Class decoderClass = (Class) ReflectionHelper.dispatch((char) (10692 - MotionEvent.axisFromString("")),
                        KeyEvent.keyCodeFromString("") + 236,
                        (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 27);
                Object[] name = new Object[1];
                _buildLookupName((byte) 0, (byte) 0, (byte) 0, name);
                method = decoderClass.getMethod((String) name[0], int.class);
                ReflectionHelper.methodCache.put(-1835725629, method);
            }
            keyLength = (Character) ((Method) method).invoke(null, new Object[]{(int) _decodeKey});
        } catch (Throwable e) {
            Throwable cause = e.getCause();
            throw _rethrow(cause != null ? cause : e);
        }

        char[] decodedChar = new char[arrayLength];

        int i;
        if (arrayLength % 2 != 0) {
            i = arrayLength - 1;
            decodedChar[i] = (char) (charArray[i] - subtrahend);
        } else {
            i = arrayLength;
        }

        if (i > 1) {
            for (pairState.pos = 0; pairState.pos < i; pairState.pos += 2) {
                pairState.charA = charArray[pairState.pos];
                pairState.charB = charArray[pairState.pos + 1];
                if (pairState.charA == pairState.charB) {
                    decodedChar[pairState.pos] = (char) (pairState.charA - subtrahend);
                    decodedChar[pairState.pos + 1] = (char) (pairState.charB - subtrahend);

                } else {
                    int lookupIndex;
                    try {
                        Object method = ReflectionHelper.methodCache.get(1876206984);
                        if (method == null) {
                            Class lookupClass = (Class) ReflectionHelper.dispatch((char) (36303
                                    - Gravity.getAbsoluteGravity(0, 0)),
                                    898 - (android.os.Process.getThreadPriority(0) + 20 >> 6),
                                    -16777206 - Color.rgb(0, 0, 0));
                            Object[] name = new Object[1];
                            _buildLookupName((byte) 0, (byte) 0, (byte) 1, name);
                            method = lookupClass.getMethod((String) name[0], Object.class, Object.class, int.class,
                                    Object.class, Object.class, int.class, Object.class, Object.class,
                                    int.class, Object.class, Object.class, int.class, Object.class);
                            ReflectionHelper.methodCache.put(1876206984, method);
                        }
                        lookupIndex = (Integer) ((Method) method).invoke(null, new Object[]{pairState, pairState,
                                (int) keyLength, pairState, pairState, (int) keyLength, pairState, pairState,
                                (int) keyLength, pairState, pairState, (int) keyLength, pairState});
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        throw _rethrow(cause != null ? cause : e);
                    }

                    if (lookupIndex == pairState.colB) {
                        int firstIndex;
                        try {
                            Object method = ReflectionHelper.methodCache.get(2014380263);
                            if (method == null) {
                                method = ((Class) ReflectionHelper.dispatch((char) (23951
                                        - (ViewConfiguration.getTouchSlop() >> 8)),
                                        TextUtils.getCapsMode("", 0, 0) + 155,
                                        (ViewConfiguration.getEdgeSlop() >> 16) + 23))
                                        .getMethod("", Object.class, Object.class, int.class, int.class,
                                        Object.class, Object.class, int.class, int.class, Object.class,
                                        int.class, Object.class);
                                ReflectionHelper.methodCache.put(2014380263, method);
                            }
                            firstIndex = (Integer) ((Method) method).invoke(null, new Object[]{pairState, pairState,
                                    (int) keyLength, (int) keyLength, pairState, pairState, (int) keyLength,
                                    (int) keyLength, pairState, (int) keyLength, pairState});
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            throw _rethrow(cause != null ? cause : e);
                        }
                        int secondIndex = pairState.colA * keyLength + pairState.colB;

                        decodedChar[pairState.pos] = table[firstIndex];
                        decodedChar[pairState.pos + 1] = table[secondIndex];

                    } else if (pairState.rowA == pairState.colA) {
                        pairState.rowB = (pairState.rowB + keyLength - 1) % keyLength;
                        pairState.colB = (pairState.colB + keyLength - 1) % keyLength;
                        int firstIndex = pairState.rowA * keyLength + pairState.rowB;
                        int secondIndex = pairState.colA * keyLength + pairState.colB;

                        decodedChar[pairState.pos] = table[firstIndex];
                        decodedChar[pairState.pos + 1] = table[secondIndex];
                    } else {
                        int firstIndex = pairState.rowA * keyLength + pairState.colB;
                        int secondIndex = pairState.colA * keyLength + pairState.rowB;

                        decodedChar[pairState.pos] = table[firstIndex];
                        decodedChar[pairState.pos + 1] = table[secondIndex];
                    }
                }
            }

        }

        for (int j4 = 0; j4 < arrayLength; j4++) {
            decodedChar[j4] = (char) (decodedChar[j4] ^ 13722);
        }

        result[0] = new String(decodedChar);
    }

    private static void _buildLookupName(byte xorArg1, int i, byte xorArg2, Object[] result) {
        int length = xorArg1 * 3;
        byte[] bytes = _keyBytes;
        int value = xorArg2 * 4 + 101;
        int offset = 4 - i * 4;
        byte[] bArr = new byte[length + 1];
        int index = 0;

        if (bytes == null) {
            value = length + value;
            offset++;
        }

        while (true) {
            bArr[index] = (byte) value;
            if (index == length) {
                result[0] = new String(bArr, 0);
                return;
            }
            index++;
            value += bytes[offset];
            offset++;
        }
    }

    static void _initDecodeTables() {
        _decodeKey = '\uD9C1';
        _decodeChars = new char[]{};
    }

    private static <T extends Throwable> RuntimeException _rethrow(Throwable t) throws T {
        throw (T) t;
    }
}

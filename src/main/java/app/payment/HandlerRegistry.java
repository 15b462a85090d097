/*
 * Merges a server-sent transaction update into the stored transaction list for one card.
 * applyTransactionUpdate reads a JSON array whose key comes from decryptString and parses it into
 * TransactionRecord objects. It copies each record onto stored transactions whose ATC matches the
 * record's merchant id, prunes stale pending entries, updates the payment meter, saves the list
 * and passes pending matches to the pending handler. decryptString finds two helper methods by
 * reflection and caches them in ReflectionCache.methods. The static counters are advanced modulo
 * 128 on many paths, and their parity decides whether some calls are failed with an exception.
 */
package app.payment;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.cysafen.cbp.domain.transaction.ValidatedTechnicalTransactionStatus;
import com.cysafen.cbp.wallet.transactions.model.Transaction;
import com.cysafen.cbp.wallet.transactions.model.TransactionRecord;
import com.snappydb.SnappydbException;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The deprecation suppression covers the String(byte[], int) constructor that decodeString uses to
 * build its result.
 */
@SuppressWarnings("deprecation")
public class HandlerRegistry extends EventHandler {

    /**
     * 24 hours is 86,400,000 ms, and the prune loop removes a pending transaction once the current
     * time minus its timestamp exceeds this.
     */
    private static final long MAX_PENDING_AGE_MS = TimeUnit.HOURS.toMillis(24);
    /**
     * Created lazily by getInstance17 and returned unchanged on later calls.
     */
    private static EventHandler instance17;
    private List<Transaction> transactions;
    private static int cipherKey;
    /**
     * Read by decodeString as the table it walks when it builds a name.
     */
    private static byte[] cipherBytes;
    /**
     * Combined with a fixed constant and XORed into every value the reflective helper returns in
     * decryptString.
     */
    private static long maskKey;
    // Counters that drive the integrity branches below
    private static int stateIndex = 1, stateCounter = 0, guardIndex = 1, guardCounter = 0;

    static {
        // The cipher and mask are set before any decode can run, and stateCounter starts at (1 +
        // 9) % 128 = 10.
        initCipher();
        initMaskKey();
        stateCounter = (stateIndex + 9) % 128;
    }

    static void initCipher() {
        cipherBytes = new byte[]{};
        cipherKey = 106;
    }

    static void initMaskKey() {
        maskKey = 3139191832152691786L;
    }

    protected HandlerRegistry() {
        super();
    }

    public static EventHandler getInstance17() {
        // With the initial stateIndex of 1, nextState is 8, which is even, so the first call
        // passes the check and creates the instance.
        int nextState = stateIndex + 7;
        stateCounter = nextState % 128;

        if (nextState % 2 != 0) {
            // Integrity branch: fails the call
            throw new ArithmeticException("/ by zero");
        }

        if (instance17 != null) {
            return instance17;
        }
        instance17 = new HandlerRegistry();
        // After the first creation stateIndex becomes (8 + 77) % 128 = 85, so the next call
        // computes 92, which is even, and returns the cached instance.
        stateIndex = (stateCounter + 77) % 128;
        return instance17;
    }


    /**
     * Builds a string byte by byte from a running sum that starts at 122 - seed * 5 and adds
     * successive cipherBytes entries. When lengthParam is 0, offset is 0, the loop exits on its
     * first pass without reading data, and the result has one byte.
     */
    private static void decodeString(byte base, int lengthParam, short seed, Object[] result) {
        int position = base + 4;
        int count = lengthParam * 4;
        byte[] data = cipherBytes;
        int shift = 122 - seed * 5;
        // The array size is 1 - count, so a positive lengthParam gives a negative size and throws
        // NegativeArraySizeException.
        byte[] decodedBytes = new byte[1 - count];
        int offset = 0 - count;

        int index = 0;

        if (data == null) {
            shift = position + offset;
        }

        while (true) {
            position++;
            decodedBytes[index] = (byte) shift;

            if (index == offset) {
                result[0] = new String(decodedBytes, 0);
                return;
            }

            byte next = data[position];
            index++;
            shift += next;
        }
    }


    /**
     * Turns text into a string in two passes over its chars. The first pass gets a long for each
     * char from a cached reflective method and XORs it with the mask. The second pass narrows each
     * long to a char. Neither loop increments decoder.position itself, so both depend on the
     * reflective step method to advance it.
     */
    private static void decryptString(final int key, String text, Object[] result) {
        try {
            int guard = guardCounter + 57;
            guardIndex = guard % 128;
            // From a guardCounter of 0, guard is 57, which is odd, so the call proceeds. With
            // non-null text guardCounter then becomes (57 + 101) % 128 = 30, and the next call's
            // guard of 87 is also odd.
            if (guard % 2 == 0) {
                // Integrity branch: fails the call
                throw new NullPointerException();
            }
            char[] charArray;
            if (text != null) {
                charArray = text.toCharArray();
                int nextGuard = guardIndex + 101;
                guardCounter = nextGuard % 128;
            } else {
                charArray = null;
            }
            final DecoderState decoder = new DecoderState();
            decoder.key = key;
            // A null text leaves charArray null, so this line throws NullPointerException, and the
            // outer catch rethrows it.
            int length = charArray.length;
            long[] values = new long[length];
            decoder.position = 0;
            while (decoder.position < charArray.length) {
                int index = decoder.position;
                char ch = charArray[decoder.position];
                try {
                    Object[] args = new Object[3];
                    args[2] = decoder;
                    args[1] = decoder;
                    args[0] = (int) ch;
                    // The Method is looked up once under a fixed integer key and reused. On a
                    // miss, the class locator is built from platform calls reduced to their sign
                    // or added to fixed offsets.
                    Object method = ReflectionCache.methods.get(1763821671);
                    if (method == null) {
                        float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        char classKey = (char) ((fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) + 28633);
                        int capsMode = TextUtils.getCapsMode("", 0, 0) + 992;
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        Class<?> type = (Class<?>) ReflectionCache.loadClass(classKey, capsMode,
                                (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 9);
                        Object[] name = new Object[1];
                        decodeString((byte) -1, 0, (short) 1, name);
                        method = type.getMethod((String) name[0], int.class, Object.class, Object.class);
                        ReflectionCache.methods.put(1763821671, method);
                    }
                    // The helper receives the char code and the decoder state, and its Long result
                    // is unmasked here before being stored at this char's index.
                    values[index] = ((Long) ((Method) method).invoke(null, args)) ^ (maskKey ^ 0x802df9bbdb2d89deL);
                    Object[] stepArgs = new Object[2];
                    stepArgs[1] = decoder;
                    stepArgs[0] = decoder;
                    Object stepMethod = ReflectionCache.methods.get(1716898901);
                    if (stepMethod == null) {
                        long actionTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        long uptime = SystemClock.uptimeMillis();
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        Class<?> type = (Class<?>) ReflectionCache.loadClass(
                                (char) (1 - (actionTimeout < 0L ? -1 : actionTimeout == 0L ? 0 : 1)),
                                (uptime < 0L ? -1 : uptime == 0L ? 0 : 1) + 1496,
                                (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 9);
                        Object[] name = new Object[1];
                        decodeString((byte) -1, 0, (short) 0, name);
                        stepMethod = type.getMethod((String) name[0], Object.class, Object.class);
                        ReflectionCache.methods.put(1716898901, stepMethod);
                    }
                    ((Method) stepMethod).invoke(null, stepArgs);
                } catch (Throwable e) {
                    // Reflective calls wrap helper failures in InvocationTargetException, so the
                    // cause is rethrown when one exists, and callers see the helper's own
                    // exception.
                    Throwable cause = e.getCause();
                    if (cause == null) {
                        throw e;
                    }
                    throw cause;
                }
            }
            char[] chars = new char[length];
            decoder.position = 0;
            while (decoder.position < charArray.length) {
                int nextGuard = guardCounter + 95;
                guardIndex = nextGuard % 128;
                // Narrowing the long to char keeps only its low 16 bits.
                chars[decoder.position] = (char) values[decoder.position];
                try {
                    Object[] stepArgs = new Object[2];
                    stepArgs[1] = decoder;
                    stepArgs[0] = decoder;
                    Object stepMethod = ReflectionCache.methods.get(1716898901);
                    if (stepMethod == null) {
                        // The same cache key as the first loop's step method, so on this path this
                        // lookup only runs if that entry is missing.
                        Class<?> type = (Class<?>) ReflectionCache.loadClass((char) View.getDefaultSize(0, 0),
                                KeyEvent.keyCodeFromString("") + 1497,
                                10 - (ViewConfiguration.getMaximumFlingVelocity() >> 16));
                        Object[] name = new Object[1];
                        decodeString((byte) -1, 0, (short) 0, name);
                        stepMethod = type.getMethod((String) name[0], Object.class, Object.class);
                        ReflectionCache.methods.put(1716898901, stepMethod);
                    }
                    ((Method) stepMethod).invoke(null, stepArgs);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause == null) {
                        throw e;
                    }
                    throw cause;
                }
            }
            result[0] = new String(chars);
        } catch (Throwable thrown) {
            // rethrow lets a checked Throwable leave this method without a throws clause.
            throw rethrow(thrown);
        }
    }


    @Override
    public void applyTransactionUpdate(JSONObject json, String dcId) {
        try {
            Card2 card2 = ServiceLocator.getPolicyFactory().getCard(dcId);
            Object[] recordsHolder = new Object[1];
            Object[] keyHolder = new Object[1];
            // Color.alpha(0) is 0, so the key passed is 65479. The resulting name is interned and
            // used to fetch the record array.
            decryptString(65479 - Color.alpha(0), "", keyHolder);
            JSONArray jsonArray = json.getJSONArray(((String) keyHolder[0]).intern());
            List<TransactionRecord> records = Base64Codec.parseList(jsonArray, TransactionRecord.class);
            recordsHolder[0] = records;
            // The raw array is logged before any filtering, so the event is sent even when it
            // holds no records.
            RequestFactory.createRequestBuilder(AnalyticsEvent.TRANSACTIONS_UPDATE, AnalyticsKey.TRANSACTION).withDcId(dcId).put(Key2.TRANSACTIONS, jsonArray.toString()).withLabel(AnalyticsLabel.DEFAULT).log();

            // Matching only starts when records were parsed and the list is non-empty. Otherwise
            // only the sync event at the end is posted.
            if (!ByteUtils.isNull(recordsHolder) && !records.isEmpty()) {
                Object[] sessionHolder = new Object[1];
                List<SessionInfo3> sessionInfos = ReflectionHelper.getInstance().getEntry(dcId).getSessionInfos();
                sessionHolder[0] = sessionInfos;
                if (!ByteUtils.isNull(sessionHolder)) {
                    int checkState = stateIndex + 91;
                    stateCounter = checkState % 128;
                    // An odd checkState ends the update with NullPointerException, which the catch
                    // clause does not list, so it reaches the caller.
                    if (checkState % 2 != 0) {
                        // Integrity branch: fails the call
                        sessionInfos.isEmpty();
                        throw new NullPointerException();
                    }
                    if (!sessionInfos.isEmpty()) {
                        int nState = stateIndex + 89;
                        stateCounter = nState % 128;

                        for (TransactionRecord transactionRecord : records) {
                            int recordState = stateCounter + 43;
                            stateIndex = recordState % 128;
                            for (SessionInfo3 sessionInfo : sessionInfos) {
                                int iState = stateCounter + 15;
                                stateIndex = iState % 128;
                                if (iState % 2 == 0) {
                                    // Integrity branch: fails the call
                                    sessionInfo.getExtra().equalsIgnoreCase(transactionRecord.getMerchantName());
                                    throw new NullPointerException();
                                }
                                // Merchant names are compared ignoring case. Every session whose
                                // extra matches rewrites the name, so the last matching session
                                // wins.
                                if (sessionInfo.getExtra().equalsIgnoreCase(transactionRecord.getMerchantName())) {
                                    transactionRecord.setMerchantName(sessionInfo.getPath());
                                }
                            }
                        }

                        // The stored list is fetched once here and mutated in place. The same
                        // service lookup is repeated later to save it.
                        List<Transaction> transactionList = ((SessionService) ServiceLocator.dispatchByHash(new Object[0], 1427345950, -1427345947, (int) System.currentTimeMillis())).getTransactions();
                        List<Transaction> pendingTransactions = new ArrayList<>();

                        for (TransactionRecord transactionRecord : records) {
                            transactionRecord.setMerchantName(Base64Codec.decode(transactionRecord.getMerchantId()));
                            for (Transaction transaction : transactionList) {
                                int txState = stateIndex + 107;
                                stateCounter = txState % 128;
                                // A stored transaction matches when its ATC equals the record's
                                // merchant id, ignoring case, and it belongs to the same dcId.
                                if (transaction.getAtc().equalsIgnoreCase(transactionRecord.getMerchantId()) && transaction.getDcId().equalsIgnoreCase(dcId)) {
                                    // Pending status is read before copyFrom, so the status held
                                    // before this update decides whether the transaction is passed
                                    // to the pending handler.
                                    if (transaction.getTransactionStatus() == ValidatedTechnicalTransactionStatus.PENDING) {
                                        int pendingState = stateIndex + 51;
                                        stateCounter = pendingState % 128;
                                        pendingTransactions.add(transaction);
                                    }
                                    transaction.copyFrom(transactionRecord);
                                }
                            }
                        }

                        // Drop pending transactions older than the maximum age (the last entry is not checked)
                        int i = 0;
                        // The index advances only when nothing is removed, so the element that
                        // shifts into a removed slot is still checked. For example, with two old
                        // pending entries at 0 and 1 followed by one more entry, index 0 is
                        // removed twice and the loop ends.
                        while (i < transactionList.size() - 1) {
                            int pruneState = stateCounter + 45;
                            stateIndex = pruneState % 128;
                            if (transactionList.get(i).getTransactionStatus().equals(ValidatedTechnicalTransactionStatus.PENDING) && System.currentTimeMillis() - transactionList.get(i).getTimestamp() > MAX_PENDING_AGE_MS) {
                                transactionList.remove(i);
                            } else {
                                i++;
                            }
                        }

                        int lookupState = stateIndex + 51;
                        stateCounter = lookupState % 128;
                        // Stays null when no stored transaction matches the card's raw text, and
                        // the meter update then receives null.
                        TransactionRecord cardRecord = null;
                        for (Transaction transaction : transactionList) {
                            int matchState = stateIndex + 109;
                            stateCounter = matchState % 128;
                            // The break means only the first transaction matching the card and
                            // dcId is used.
                            if (card2.getRawText().equalsIgnoreCase(transaction.getAtc()) && transaction.getDcId().equalsIgnoreCase(dcId)) {
                                cardRecord = new TransactionRecord();
                                cardRecord.setMerchantName(transaction.getAtc());
                                cardRecord.setStatus(transaction.getTransactionStatus());
                                break;
                            }
                        }
                        ServiceLocator.getPaymentMeter().update(card2, cardRecord);
                        ((SessionService) ServiceLocator.dispatchByHash(new Object[0], 1427345950, -1427345947, (int) System.currentTimeMillis())).saveTransactions(transactionList);
                        // The pending handler is called only when at least one matched transaction
                        // was pending before the update.
                        if (!pendingTransactions.isEmpty()) {
                            ServiceLocator.getPendingTransactionHandler().handlePending(dcId, pendingTransactions);
                        }
                    }
                }
            }
            // Posted whenever the try body completes, whichever branch it took. It is skipped when
            // one of the caught exceptions ends the update early.
            EventBus2.getOrCreate(dcId).post(new HintConfig(dcId, false, ConnectMode.SYNC));
        } catch (JSONException | CardException | DecodedMessage | SnappydbException e) {
            // the update is dropped on failure
        }
    }

    /**
     * The unchecked cast to T lets the compiler accept throwing any Throwable. The declared
     * RuntimeException return type is never reached and only lets callers write throw
     * rethrow(...).
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}

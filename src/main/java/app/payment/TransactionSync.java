/*
 * Keeps a wallet's locally stored card transactions in line with new payments, server responses
 * and status refreshes, all through the transaction list that SessionService loads and saves. A
 * new payment is built on the main thread as a PENDING record and appended to that list. The list
 * is then trimmed to the newest entries of the payment's card and saved, and a later location fix
 * is written back into the saved copy. Server traffic goes through PaymentService requests and the
 * event bus: responses go to the token manager, get card aliases added before being posted, or
 * become a payment record, and failures go to reportFailure for analytics. JSON keys and the names
 * of reflected helper methods are computed at runtime by private decode routines, which look each
 * helper up once and keep it in ReflectionCache.methods.
 */
package app.payment;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.cysafen.cbp.application.Failure;
import com.cysafen.cbp.domain.transaction.ValidatedTechnicalTransactionStatus;
import com.cysafen.cbp.generic.common.model.ApiPaths;
import com.cysafen.cbp.wallet.common.model.CvmType;
import com.cysafen.cbp.wallet.common.model.TransactionData;
import com.cysafen.cbp.wallet.transactions.model.Transaction;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One shared instance, obtained from getInstance, holds the paging size, the pending list and the
 * time of the last status check. The static fields hold the decode tables and the step counters.
 * Most methods fetch SessionService anew through ServiceLocator.dispatchByHash each time they need
 * the stored list, rather than keeping a reference to it.
 */
public class TransactionSync {

    /**
     * Source bytes for decodeMethodName: after the first byte of a name, each further byte is the
     * previous value minus the next entry here. initNameBytes sets it in the static block before
     * any decode runs.
     */
    private static byte[] nameBytes = null;
    private static int nameSeed = 0;
    /**
     * Lookup grid that decodeKey reads its output characters from, after mapping every entry
     * through a reflected helper into a fresh copy; the field itself is not changed by decoding.
     */
    private static char[] keyTable;
    /**
     * Mapped through the same reflected helper as keyTable, it gives the grid width that decodeKey
     * uses for every row and column calculation.
     */
    private static char gridSize;
    /**
     * Created by the first getInstance call that finds it null, then returned to later callers.
     */
    private static TransactionSync instance;
    /**
     * decodeCounter and decodeCounterSeed are advanced by decodeKey as it runs; each update is
     * reduced modulo 128, and the parity of the result picks the starting index when keyTable is
     * copied.
     */
    private static int decodeCounter;
    private static int decodeCounterSeed;
    /**
     * sequence and sequenceSeed are updated by most public methods, each from the other plus a
     * fixed step modulo 128. Their parity is read in getInstance, pendingSync and
     * applyTransactionUpdate to choose between branches.
     */
    private static int sequence;
    private static int sequenceSeed;
    /**
     * JSON key decoded once when the class loads and interned, so later uses share one String
     * instance.
     */
    protected static final String ARRAY_KEY;
    private static final String SHORT_KEY;
    /**
     * 5 seconds, that is 5000 ms: the shortest gap between two pending-status sync requests sent
     * from getTransactionsFor.
     */
    private static final long TIMEOUT_MILLIS = TimeUnit.SECONDS.toMillis(5);

    /**
     * Read by pendingSync; while it is null, pendingSync neither removes nor saves anything.
     */
    private List<Transaction> pendingTransactions;
    private static final int MAX_PAGE_SIZE = 10;
    /**
     * Starts at MAX_PAGE_SIZE (10) and is replaced, without bounds checking, by whatever
     * fetchTransactions receives; fetchTransactionDetails sends the current value.
     */
    private int pageSize = MAX_PAGE_SIZE;
    /**
     * Starts one timeout in the past, so the first eligible check can fire at once. Example: an
     * instance built at t=1,000,000 ms gets 995,000; a call at 1,000,001 sees 995,000 + 5,000 <
     * 1,000,001 and requests a sync.
     */
    private long lastPendingCheck = System.currentTimeMillis() - TIMEOUT_MILLIS;

    static {
        // Order matters: nameBytes and the counters must be set before initDecodeKey and the
        // decodeKey calls below, because decodeKey reads keyTable and gridSize, and its
        // method-name helper reads nameBytes.
        initNameBytes();
        decodeCounter = 0;
        decodeCounterSeed = 1;
        sequence = 0;
        sequenceSeed = 1;
        initDecodeKey();
        long cpuTime = android.os.Process.getElapsedCpuTime();
        // 37 plus the sign of the elapsed CPU time: 38 when that time is positive, 37 when it is
        // zero, 36 when it is negative.
        byte arrayKeyShift = (byte) ((cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1) + 37);
        // Length is 11 minus whatever group id the platform returns for an empty group name.
        int arrayKeyLength = 11 - android.os.Process.getGidForName("");
        // Each decode routine returns its String through slot 0 of a one-element array instead of
        // a return value.
        Object[] arrayKey = new Object[1];
        decodeKey("", arrayKeyShift, arrayKeyLength, arrayKey);
        ARRAY_KEY = ((String) arrayKey[0]).intern();
        long realtimeNanos = SystemClock.elapsedRealtimeNanos();
        // 125 minus the sign of the elapsed realtime, so 124 whenever that clock has a positive
        // reading.
        byte shortKeyShift = (byte) (125 - (realtimeNanos < 0L ? -1 : realtimeNanos == 0L ? 0 : 1));
        long uptime = SystemClock.uptimeMillis();
        // 3 plus the sign of the uptime: 4 for any positive uptime.
        int shortKeyLength = (uptime < 0L ? -1 : uptime == 0L ? 0 : 1) + 3;
        Object[] shortKey = new Object[1];
        decodeKey("", shortKeyShift, shortKeyLength, shortKey);
        SHORT_KEY = ((String) shortKey[0]).intern();
        // Advances the shared counter by 3 modulo 128; from the initial seed of 1 this gives
        // sequence = 4.
        int step = sequenceSeed + 3;
        sequence = step % 128;
        int parity = step % 2;
    }

    /**
     * Returns the shared instance and creates it on first use. The labelled block lets both parity
     * branches skip construction when an instance already exists; in both branches the counters
     * are advanced before the instance is returned.
     */
    public static TransactionSync getInstance() {
        int zero = 2 % 2;
        int step = sequenceSeed + 103;
        sequence = step % 128;
        created: {
            if (step % 2 != 0) {
                TransactionSync current = instance;
                int fault = 37 / 0;
                if (current != null) {
                    break created;
                }
            } else if (instance != null) {
                break created;
            }
            instance = new TransactionSync();
        }
        TransactionSync current = instance;
        int nextStep = sequence + 39;
        sequenceSeed = nextStep % 128;
        int parity = nextStep % 2;
        return current;
    }

    /**
     * Records a new card payment. All building, trimming, saving and the location request happen
     * inside the Runnable handed to HandlerHolder.runOnMainThread, not in this method's own body,
     * which after posting only advances the shared counter.
     */
    public void addTransaction(final Card2 card, final TransactionData data, final CardHolderRecord holderRecord, final CvmType cvmType) {
        int zero = 2 % 2;
        HandlerHolder.runOnMainThread(new Runnable() {
            // Static state of the posted Runnable used only by decodeName and decodeLookupName:
            // byteTable is read when non-null and otherwise shortTable, tableOffset and charOffset
            // shift the indexes, and stepKey is passed on to the helper that yields the first
            // character.
            private static byte[] lookupBytes = null;
            private static int lookupSeed = 0;
            private static short[] shortTable;
            private static int nameCounter;
            private static int nameCounterSeed;
            private static int runCounter;
            private static int runCounterSeed;
            private static int tableOffset;
            private static int charOffset;
            private static byte[] byteTable;
            private static int stepKey;

            static {
                initLookupBytes();
                nameCounter = 0;
                nameCounterSeed = 1;
                runCounter = 0;
                runCounterSeed = 1;
                tableOffset = -969883201;
                charOffset = -1536608205;
                byteTable = new byte[]{};
                stepKey = 1040737625;
            }

            @Override
            public void run() {
                // Starts empty so that an UnsupportedEncodingException while decoding the name
                // still lets the transaction be stored, just with an empty merchant name.
                String merchantName = "";
                int zero = 2 % 2;
                SecurityException securityError;
                resolved: {
                    try {
                        byte[] merchantNameBytes = data.getMerchantName();
                        try {
                            // Mastercard names are turned into text with the platform default
                            // charset; every other scheme goes through Base64Codec.bytesToCharset,
                            // and each match of a decoded pattern is then removed.
                            if (card.getMode().equals(CardScheme.MASTERCARD)) {
                                merchantName = new String(merchantNameBytes);
                                break resolved;
                            }
                            String decoded = Base64Codec.bytesToCharset(merchantNameBytes);
                            // The five decodeName arguments are derived from platform values that
                            // have fixed results for these zero or empty inputs.
                            int nameStart = -48 - android.os.Process.getGidForName("");
                            short nameShift = (short) (106 - (ViewConfiguration.getMinimumFlingVelocity() >> 16));
                            float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                            // The fraction sign adds -1, 0 or 1; complexToFraction of 0 gives 0.0,
                            // so the offset stays at -1650063799.
                            int nameOffset = -1650063799 + (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1);
                            int nameKey = 1704895242 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                            byte nameMask = (byte) (-86 - android.graphics.ImageFormat.getBitsPerPixel(0));
                            Object[] pattern;
                            Object[] patternResult = pattern = new Object[1];
                            decodeName(nameStart, nameShift, nameOffset, nameKey, nameMask, pattern);
                            // String.replaceAll treats the decoded text as a regular expression,
                            // so any regex metacharacters in it act as pattern syntax, not literal
                            // characters.
                            merchantName = decoded.replaceAll(((String) patternResult[0]).intern(), "");
                        } catch (UnsupportedEncodingException encodingError) {
                            break resolved;
                        }
                    } catch (SecurityException error) {
                        securityError = error;
                        return;
                    }
                    int step = runCounter + 75;
                    runCounterSeed = step % 128;
                    if (step % 2 == 0) {
                        int noise = 3 / 2;
                    }
                }
                Transaction newTransaction;
                List<Transaction> history;
                int position;
                int kept;
                try {
                    // The transaction holds the card alias and scheme label, the ATC, amount,
                    // currency code and date from the terminal data, the CVM type and cardholder
                    // record, and status PENDING. Its time comes from DateProvider, and latitude
                    // and longitude are 0.0 until the location callback fills them.
                    newTransaction = new Transaction(card.getAlias(), card.getMode().getLabel(), Base64Codec.stringToBytesStripped(data.getAtc()), merchantName,
                            Base64Codec.stringToBytesStripped(data.getAmountAuthorized()), Base64Codec.stringToBytesStripped(data.getCurrencyCode()),
                            Base64Codec.stringToBytesStripped(data.getTransactionDate()), cvmType, holderRecord, data, ValidatedTechnicalTransactionStatus.PENDING,
                            ((Date) DateProvider.currentTime(new Object[0], -919392091, 919392091, (int) System.currentTimeMillis()))
                            .getTime(), 0.0, 0.0);
                    // The history is read from SessionService at this point, so entries saved by
                    // earlier runs are already in it when the new one is appended.
                    history = ((SessionService) ServiceLocator.dispatchByHash(new Object[0], 1427345950, -1427345947,
                            (int) System.currentTimeMillis())).getTransactions();
                    history.add(newTransaction);
                    // The backward walk starts at the entry just appended, so the new transaction
                    // counts first toward this card's limit and is always among those kept.
                    position = history.size() - 1;
                    // Number of this card's entries kept so far; entries of other cards never
                    // change it.
                    kept = 0;
                } catch (SecurityException error) {
                    securityError = error;
                    return;
                }
                // Walks from the newest entry backwards, keeping only the most recent ones of this card.
                while (true) {
                    try {
                        // Once every entry has been visited, the trimmed history is saved and a
                        // location fix is requested for the new entry.
                        if (position < 0) {
                            // Listener for the later location fix; it works on the list as stored
                            // at fix time rather than on the local history, so changes saved in
                            // between are not overwritten.
                            LocationCallback callback = new LocationCallback() {
                                private static int updateCounter;
                                private static int updateCounterSeed = 1;

                                @Override
                                public void onUpdate(double[] coordinates) {
                                    int zero = 2 % 2;
                                    int seed = updateCounterSeed;
                                    // left + right works out to seed + 0x75: left is twice (seed |
                                    // 0x75) and right is minus (seed ^ 0x75). Example: seed 1
                                    // gives 236 - 116 = 118 → updateCounter 118.
                                    int left = (seed ^ 0x75 | seed & 0x75) << 1;
                                    int right = -(~seed & 0x75 | seed & ~0x75);
                                    int mixed = (left ^ right) + ((right & left) << 1);
                                    updateCounter = mixed % 128;
                                    int mixedParity = mixed % 2;
                                    // The list is loaded again here because the callback can run
                                    // long after the save in run.
                                    List<Transaction> stored = ((SessionService) ServiceLocator.dispatchByHash(new Object[0], 1427345950,
                                            -1427345947, (int) System.currentTimeMillis())).getTransactions();
                                    int counter = updateCounter;
                                    // Equals counter + 0x3b, since ~-x is x - 1. Example: counter
                                    // 118 gives 2*127 - 76 = 178 → 50 after modulo 128.
                                    int advanced = ((counter | 0x3b) << 1) - ~-(counter ^ 0x3b) - 1;
                                    updateCounterSeed = advanced % 128;
                                    int advancedParity = advanced % 2;
                                    int index = 0;
                                    // Linear scan; an empty stored list skips straight to the save
                                    // below.
                                    while (index < stored.size()) {
                                        int loopSeed = updateCounterSeed;
                                        int common = loopSeed & 0x65;
                                        // distinct is seed ^ 0x65 and doubled is twice seed &
                                        // 0x65, so loopStep is seed + 0x65; for seed 50 that is
                                        // 151 → 23.
                                        int distinct = (loopSeed | 0x65) & ~common;
                                        int doubled = -(-(common << 1));
                                        int loopStep = (distinct ^ doubled) + ((distinct & doubled) << 1);
                                        updateCounter = loopStep % 128;
                                        int loopParity = loopStep % 2;
                                        Transaction entry = stored.get(index);
                                        matched: {
                                            // An entry is the new transaction's copy when both its
                                            // card id and its ATC match, each compared ignoring
                                            // case. Only the first such entry gets the
                                            // coordinates, because the loop breaks after updating
                                            // it.
                                            if (entry.getDcId().equalsIgnoreCase(newTransaction.getDcId())) {
                                                int matchCounter = updateCounter;
                                                int matchXor = matchCounter ^ 0x2b;
                                                int matchLeft = (matchCounter & 0x2b | matchXor) << 1;
                                                int matchRight = -matchXor;
                                                int matchStep = (matchLeft & matchRight) + (matchLeft | matchRight);
                                                updateCounterSeed = matchStep % 128;
                                                if (matchStep % 2 == 0) {
                                                    boolean sameAtc = entry.getAtc()
                                                            .equalsIgnoreCase(newTransaction.getAtc());
                                                    int fault = 49 / 0;
                                                    if (!sameAtc) {
                                                        break matched;
                                                    }
                                                } else if (!entry.getAtc()
                                                        .equalsIgnoreCase(newTransaction.getAtc())) {
                                                    break matched;
                                                }
                                                // coordinates[0] is stored as latitude and
                                                // coordinates[1] as longitude, so the array must
                                                // hold at least two values.
                                                entry.setLatitude(coordinates[0]);
                                                entry.setLongitude(coordinates[1]);
                                                // Replacing the entry at the same index keeps the
                                                // list order that getTransactionsFor later filters.
                                                stored.set(index, entry);
                                                int doneCounter = updateCounter;
                                                int doneStep = ((doneCounter ^ 0x4f | doneCounter & 0x4f) << 1)
                                                        - (~doneCounter & 0x4f | doneCounter & ~0x4f);
                                                updateCounterSeed = doneStep % 128;
                                                if (doneStep % 2 == 0) {
                                                    int noise = 4 % 4;
                                                }
                                                break;
                                            }
                                        }
                                        // These lines compute index + 1: indexLeft is 2*(index |
                                        // 1) and indexRight is -(index ^ 1). Example: index 2
                                        // gives 6 - 3 = 3; index 1 gives 4 - 0 = 2.
                                        int indexXor = index ^ 1;
                                        int indexLeft = (index & 1 | indexXor) << 1;
                                        int indexRight = -indexXor;
                                        index = ((indexLeft & indexRight) << 1) + (indexLeft ^ indexRight);
                                        int nextCounter = updateCounter;
                                        int nextStep = (nextCounter ^ 0x43) + ((nextCounter & 0x43) << 1);
                                        updateCounterSeed = nextStep % 128;
                                        if (nextStep % 2 == 0) {
                                            int noise = 2 / 2;
                                        }
                                    }
                                    ((SessionService) ServiceLocator.dispatchByHash(new Object[0], 1427345950, -1427345947,
                                            (int) System.currentTimeMillis())).saveTransactions(stored);
                                    int finalStep = updateCounterSeed + 87;
                                    updateCounter = finalStep % 128;
                                    if (finalStep % 2 != 0) {
                                        throw null;
                                    }
                                }

                                @Override
                                public void onError(Exception error) {
                                    int zero = 2 % 2;
                                    int step = updateCounter + 115;
                                    updateCounterSeed = step % 128;
                                    if (step % 2 == 0) {
                                        throw null;
                                    }
                                }
                            };
                            // The location request is made only after the save reports success; if
                            // saving fails, run returns and no coordinates are ever looked up.
                            if (!((SessionService) ServiceLocator.dispatchByHash(new Object[0], 1427345950, -1427345947,
                                    (int) System.currentTimeMillis())).saveTransactions(history)) {
                                return;
                            }
                            LocationHelper.requestLocation(callback);
                            return;
                        }
                    } catch (SecurityException error) {
                        securityError = error;
                        break;
                    }
                    int step = runCounterSeed + 1;
                    runCounter = step % 128;
                    int parity = step % 2;
                    counted: {
                        try {
                            // Only entries whose card id equals this card's alias, ignoring case,
                            // are counted or removed; entries of other cards are left as they are.
                            if (!history.get(position).getDcId().equalsIgnoreCase(card.getAlias())) {
                                break counted;
                            }
                        } catch (SecurityException error) {
                            securityError = error;
                            break;
                        }
                        int check = runCounter + 17;
                        runCounterSeed = check % 128;
                        int checkParity = check % 2;
                        try {
                            // The cap on kept entries is 19 when check is even and 10 when it is
                            // odd; each entry beyond the cap is removed.
                            if (checkParity == 0 ? kept < 19 : kept < 10) {
                                kept++;
                            } else {
                                // Removing while walking downward is sound because only indexes
                                // below position are still to be visited, and a removal does not
                                // shift them. Example: with 15 entries of this card and a cap of
                                // 10, indexes 14 to 5 are kept and 4 to 0 are removed.
                                history.remove(position);
                            }
                        } catch (SecurityException error) {
                            securityError = error;
                            break;
                        }
                    }
                    try {
                        position--;
                    } catch (SecurityException error) {
                        securityError = error;
                        break;
                    }
                }
            }

            // Decodes an obfuscated string into result[0].
            private static void decodeName(int start, short shift, int offset, int key, byte mask, Object[] result) {
                // The character count comes either from a reflected helper or, when that helper
                // returns -1, from byteTable or shortTable. The first character comes from a
                // second helper. Every later character is the previous one plus a table value
                // adjusted by shift and mask, read while the table index moves downward.
                try {
                    int zero = 2 % 2;
                    CharCursor cursor = new CharCursor();
                    StringBuilder builder = new StringBuilder();
                    int charOffsetValue = charOffset;
                    Throwable error;
                    decoding: {
                        int charCount;
                        try {
                            Object[] args = new Object[2];
                            args[1] = charOffsetValue;
                            args[0] = start;
                            // ReflectionCache.methods maps an int key to a Method. The first use
                            // loads the class and decodes the method name, later uses take the
                            // cached entry, and the same key 1759339016 is looked up again below
                            // with the same parameter types.
                            Object method = ReflectionCache.methods.get(1759339016);
                            if (method == null) {
                                char classKey = (char) (android.graphics.ImageFormat.getBitsPerPixel(0) + 1);
                                double degrees = android.telephony.cdma.CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                Class type = (Class) ReflectionCache.loadClass(classKey,
                                        (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1)
                                        + 379, 37 - View.MeasureSpec.getMode(0));
                                byte first = (byte) 0;
                                byte second = (byte) first;
                                Object[] methodName = new Object[1];
                                decodeLookupName(first, second, (byte) (second + 1), methodName);
                                method = type.getMethod((String) methodName[0], int.class, int.class);
                                ReflectionCache.methods.put(1759339016, method);
                            }
                            // invoke with a null receiver calls a static method; its boxed result
                            // is unboxed as the character count.
                            charCount = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            error = thrown;
                            break decoding;
                        }
                        int reversed;
                        // A count of -1 switches to reversed mode, in which the real count is read
                        // from a table and the start index is moved by one.
                        if (charCount == -1) {
                            reversed = 1;
                        } else {
                            reversed = 0;
                        }
                        if (reversed != 0) {
                            int step = nameCounterSeed + 73;
                            nameCounter = step % 128;
                            byte[] table;
                            mapped: {
                                if (step % 2 != 0) {
                                    // The table copy is built by passing each byte through the
                                    // helper cached under 695859367; byteTable itself is left
                                    // unchanged.
                                    table = byteTable;
                                    int fault = 53 / 0;
                                    if (table == null) {
                                        break mapped;
                                    }
                                } else {
                                    table = byteTable;
                                    if (table == null) {
                                        break mapped;
                                    }
                                }
                                int tableLength = table.length;
                                byte[] mappedTable = new byte[tableLength];
                                for (int index = 0; index < tableLength; index++) {
                                    int loopStep = nameCounter + 33;
                                    nameCounterSeed = loopStep % 128;
                                    int loopParity = loopStep % 2;
                                    byte entry = table[index];
                                    byte mappedByte;
                                    try {
                                        Object[] args = {(int) entry};
                                        Object method = ReflectionCache.methods.get(695859367);
                                        if (method == null) {
                                            Class type = (Class) ReflectionCache.loadClass((char) (View.getDefaultSize(0,
                                                    0) + 36097), 1517 - (ViewConfiguration.getTapTimeout() >> 16),
                                                    10 - Color.blue(0));
                                            byte first = (byte) 0;
                                            byte second = (byte) first;
                                            Object[] methodName = new Object[1];
                                            decodeLookupName(first, second, (byte) second, methodName);
                                            method = type.getMethod((String) methodName[0], int.class);
                                            ReflectionCache.methods.put(695859367, method);
                                        }
                                        mappedByte = (Byte) ((Method) method).invoke(null, args);
                                    } catch (Throwable thrown) {
                                        error = thrown;
                                        break decoding;
                                    }
                                    mappedTable[index] = mappedByte;
                                }
                                table = mappedTable;
                            }
                            if (table != null) {
                                byte[] source = byteTable;
                                int offsetValue = tableOffset;
                                int tableIndex;
                                try {
                                    Object[] args = new Object[2];
                                    args[1] = offsetValue;
                                    args[0] = offset;
                                    Object method = ReflectionCache.methods.get(1759339016);
                                    if (method == null) {
                                        Class type = (Class) ReflectionCache.loadClass((char) View.getDefaultSize(0,
                                                0), 378 - TextUtils.indexOf("", '0'),
                                                36 - (byte) KeyEvent.getModifierMetaStateMask());
                                        byte first = (byte) 0;
                                        byte second = (byte) first;
                                        Object[] methodName = new Object[1];
                                        decodeLookupName(first, second, (byte) (second + 1), methodName);
                                        method = type.getMethod((String) methodName[0], int.class, int.class);
                                        ReflectionCache.methods.put(1759339016, method);
                                    }
                                    tableIndex = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable thrown) {
                                    error = thrown;
                                    break decoding;
                                }
                                // XOR with a long constant followed by narrowing to byte means
                                // only the constant's lowest byte affects the result.
                                charCount = (byte) ((byte) (int) (source[tableIndex] ^ 0x53aa7586a4693808L)
                                        + (int) (charOffset ^ 0x53aa7586a4693808L));
                            } else {
                                // Used when no byte table exists: the count is taken from
                                // shortTable, and only the low 16 bits of the constant survive the
                                // narrowing to short.
                                charCount = (short) ((short) (int) (shortTable[offset
                                        + (int) (tableOffset ^ 0x53aa7586a4693808L)] ^ 0x53aa7586a4693808L)
                                        + (int) (charOffset ^ 0x53aa7586a4693808L));
                            }
                        }
                        // A count of zero or less skips character building, so result[0] becomes
                        // an empty String.
                        if (charCount > 0) {
                            // The start index is offset plus count minus 2 plus the adjusted
                            // tableOffset, plus 1 more in reversed mode.
                            int startIndex = offset + charCount - 2 + (int) (tableOffset ^ 0x53aa7586a4693808L);
                            int extra;
                            if (reversed != 0) {
                                int step = nameCounter + 59;
                                nameCounterSeed = step % 128;
                                int parity = step % 2;
                                extra = 1;
                            } else {
                                extra = 0;
                            }
                            cursor.index = startIndex + extra;
                            int stepKeyValue = stepKey;
                            Object target;
                            try {
                                Object[] args = new Object[4];
                                args[3] = builder;
                                args[2] = stepKeyValue;
                                args[1] = key;
                                args[0] = cursor;
                                // The helper cached under -842670551 receives the cursor, key,
                                // stepKey and the builder, and cursor.value is appended after it
                                // returns, so that value becomes the first character.
                                Object method = ReflectionCache.methods.get(-842670551);
                                if (method == null) {
                                    Class type = (Class) ReflectionCache.loadClass((char) (225
                                            - View.MeasureSpec.getSize(0)),
                                            (ViewConfiguration.getScrollDefaultDelay() >> 16) + 1094,
                                            (ViewConfiguration.getDoubleTapTimeout() >> 16) + 9);
                                    byte first = (byte) 0;
                                    byte second = (byte) first;
                                    Object[] methodName = new Object[1];
                                    decodeLookupName(first, second, (byte) (second + 2), methodName);
                                    method = type.getMethod((String) methodName[0], Object.class, int.class, int.class, Object.class);
                                    ReflectionCache.methods.put(-842670551, method);
                                }
                                target = ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                error = thrown;
                                break decoding;
                            }
                            ((StringBuilder) target).append(cursor.value);
                            cursor.previous = cursor.value;
                            byte[] table = byteTable;
                            if (table != null) {
                                int step = nameCounter + 103;
                                nameCounterSeed = step % 128;
                                int tableLength;
                                byte[] plainTable;
                                if (step % 2 == 0) {
                                    tableLength = table.length;
                                    plainTable = new byte[tableLength];
                                } else {
                                    tableLength = table.length;
                                    plainTable = new byte[tableLength];
                                }
                                for (int index = 0; index < tableLength; index++) {
                                    plainTable[index] = (byte) (int) (table[index] ^ 0x53aa7586a4693808L);
                                }
                                table = plainTable;
                            }
                            // useBytes is 1 whenever byteTable exists; the loop then reads
                            // byteTable directly and XORs each entry, otherwise it reads
                            // shortTable.
                            int useBytes = table != null ? 1 : 0;
                            cursor.count = 1;
                            // Characters are chained: each new char is previous + ((next + shift)
                            // ^ mask) with the table index moving down. Example: previous 65, next
                            // 2, shift 1, mask 1 gives 65 + (3 ^ 1) = 67.
                            while (cursor.count < charCount) {
                                if (useBytes != 0) {
                                    byte next = (byte) (int) (byteTable[cursor.index--] ^ 0x53aa7586a4693808L);
                                    cursor.value = (char) (cursor.previous + ((byte) (next + shift) ^ mask));
                                } else {
                                    short next = (short) (int) (shortTable[cursor.index--]
                                            ^ 0x53aa7586a4693808L);
                                    cursor.value = (char) (cursor.previous + ((short) (next + shift) ^ mask));
                                }
                                builder.append(cursor.value);
                                cursor.previous = cursor.value;
                                cursor.count++;
                            }
                        }
                        // Reached after a normal run; every reflective failure leaves through the
                        // break to the code below instead.
                        result[0] = builder.toString();
                        return;
                    }
                    // Method.invoke wraps a helper's own exception in InvocationTargetException,
                    // so the cause is thrown when present; rethrowUnchecked lets any checked
                    // Throwable escape this method without a throws clause.
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                } catch (Throwable undeclared) {
                    throw rethrowUnchecked(undeclared);
                }
            }

            // Builds the name of a reflectively looked-up method into result[0].
            private static void decodeLookupName(short count, byte start, short base, Object[] result) {
                // The name is count*4 + 1 bytes long: count 0 gives a one-byte name and count 1 a
                // five-byte name. The first byte is 104 minus base, plus the length when no source
                // table exists.
                int length = count * 4 + 1;
                int value = 104 - base;
                byte[] source = lookupBytes;
                int index = 3 - start * 3;
                byte[] bytes = new byte[length];
                int position;
                if (source == null) {
                    value = length + value;
                    position = 0;
                } else {
                    position = 0;
                }
                while (true) {
                    index++;
                    int next = position + 1;
                    bytes[position] = (byte) value;
                    if (next == length) {
                        // The String(byte[], int) constructor takes each char's high byte from the
                        // second argument, here 0, so every char lies between 0 and 255 and no
                        // charset is involved.
                        result[0] = new String(bytes, 0);
                        return;
                    }
                    // Each byte after the first is the previous value plus the next source byte,
                    // read from index 4 - 3*start onward.
                    value += source[index];
                    position = next;
                }
            }

            // Fills the source table for decodeLookupName; called from the Runnable's static block
            // before any lookup.
            static void initLookupBytes() {
                lookupBytes = new byte[]{};
                lookupSeed = 97;
            }
        });
        // Runs right after posting, so it does not wait for the Runnable.
        int step = sequenceSeed + 39;
        sequence = step % 128;
        int parity = step % 2;
    }

    // Decodes an obfuscated string into result[0].
    private static void decodeKey(String source, byte shift, int length, Object[] result) {
        // Maps keyTable and gridSize through one reflected helper, then turns the source into
        // output pairs. Equal pairs are just shifted; other pairs are looked up in the grid by row
        // and column through further helpers. Finally every output char is XORed with 0x359a.
        try {
            int zero = 2 % 2;
            // A null source leaves chars null, so any positive length fails on the first read.
            char[] chars = (char[]) (source != null ? source.toCharArray() : source);
            GridCursor cursor = new GridCursor();
            char[] table = keyTable;
            Throwable error;
            decoding: {
                // The grid is copied entry by entry through the helper cached under -1835725629;
                // the copy, not keyTable, is what later lookups index.
                if (table != null) {
                    int step = decodeCounter + 115;
                    decodeCounterSeed = step % 128;
                    int tableLength;
                    char[] mappedTable;
                    int index;
                    if (step % 2 == 0) {
                        tableLength = table.length;
                        mappedTable = new char[tableLength];
                        index = 1;
                    } else {
                        tableLength = table.length;
                        mappedTable = new char[tableLength];
                        index = 0;
                    }
                    while (index < tableLength) {
                        char entry = table[index];
                        char mappedChar;
                        try {
                            Object[] args = {(int) entry};
                            Object method = ReflectionCache.methods.get(-1835725629);
                            if (method == null) {
                                char classKey = (char) (10693 - View.combineMeasuredStates(0, 0));
                                int classIndex = (byte) KeyEvent.getModifierMetaStateMask() + 237;
                                float maxVolume = AudioTrack.getMaxVolume();
                                Class type = (Class) ReflectionCache.loadClass(classKey, classIndex,
                                        28 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1));
                                byte first = (byte) 0;
                                byte second = (byte) (first - 1);
                                Object[] methodName = new Object[1];
                                decodeMethodName(first, second, (byte) (second + 1), methodName);
                                method = type.getMethod((String) methodName[0], int.class);
                                ReflectionCache.methods.put(-1835725629, method);
                            }
                            mappedChar = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            error = thrown;
                            break decoding;
                        }
                        mappedTable[index] = mappedChar;
                        index++;
                        int loopStep = decodeCounterSeed + 119;
                        decodeCounter = loopStep % 128;
                        if (loopStep % 2 != 0) {
                            int noise = 5 % 2;
                        }
                    }
                    table = mappedTable;
                }
                // The grid width comes from gridSize through the same helper, and all index maths
                // below is row * width + column.
                char size = gridSize;
                char width;
                try {
                    Object[] args = {(int) size};
                    Object method = ReflectionCache.methods.get(-1835725629);
                    if (method == null) {
                        char classKey = (char) (10693 - View.MeasureSpec.getSize(0));
                        long uptime = SystemClock.uptimeMillis();
                        long uptimeAgain = SystemClock.uptimeMillis();
                        Class type = (Class) ReflectionCache.loadClass(classKey,
                                (uptime < 0L ? -1 : uptime == 0L ? 0 : 1) + 235,
                                (uptimeAgain < 0L ? -1 : uptimeAgain == 0L ? 0 : 1) + 26);
                        byte first = (byte) 0;
                        byte second = (byte) (first - 1);
                        Object[] methodName = new Object[1];
                        decodeMethodName(first, second, (byte) (second + 1), methodName);
                        method = type.getMethod((String) methodName[0], int.class);
                        ReflectionCache.methods.put(-1835725629, method);
                    }
                    width = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                    error = thrown;
                    break decoding;
                }
                // The output is exactly length chars, so the source must provide at least that
                // many.
                char[] output = new char[length];
                int pairedLength;
                // An odd length leaves one char without a partner; it is only shifted. Example:
                // length 5 decodes pairs 0-1 and 2-3 through the grid and shifts char 4.
                if (length % 2 != 0) {
                    pairedLength = length - 1;
                    output[pairedLength] = (char) (chars[pairedLength] - shift);
                } else {
                    pairedLength = length;
                }
                // Characters are decoded in pairs through a square lookup grid.
                if (pairedLength > 1) {
                    cursor.index = 0;
                    while (cursor.index < pairedLength) {
                        int loopStep = decodeCounterSeed + 123;
                        decodeCounter = loopStep % 128;
                        int loopParity = loopStep % 2;
                        cursor.first = chars[cursor.index];
                        cursor.second = chars[cursor.index + 1];
                        // A pair of identical chars has no grid step; both are only reduced by
                        // shift.
                        if (cursor.first == cursor.second) {
                            output[cursor.index] = (char) (cursor.first - shift);
                            output[cursor.index + 1] = (char) (cursor.second - shift);
                        } else {
                            int computedColumn;
                            try {
                                // The 13 arguments interleave the cursor and the width.
                                // cursor.row1, row2, column1 and column2 are not assigned in this
                                // method before the comparisons below read them, and the cursor is
                                // passed to this call.
                                Object[] args = new Object[13];
                                args[12] = cursor;
                                args[11] = (int) width;
                                args[10] = cursor;
                                args[9] = cursor;
                                args[8] = (int) width;
                                args[7] = cursor;
                                args[6] = cursor;
                                args[5] = (int) width;
                                args[4] = cursor;
                                args[3] = cursor;
                                args[2] = (int) width;
                                args[1] = cursor;
                                args[0] = cursor;
                                Object method = ReflectionCache.methods.get(1876206984);
                                if (method == null) {
                                    long packedGroup = ExpandableListView.getPackedPositionForGroup(0);
                                    Class type = (Class) ReflectionCache.loadClass((char) (36303
                                            - (packedGroup < 0L ? -1 : packedGroup == 0L ? 0 : 1)),
                                            (android.os.Process.myTid() >> 22) + 898, 10 - Color.green(0));
                                    byte first = (byte) 1;
                                    byte second = (byte) -first;
                                    Object[] methodName = new Object[1];
                                    decodeMethodName(first, second, (byte) (second + 1), methodName);
                                    method = type.getMethod((String) methodName[0], Object.class, Object.class, int.class,
                                            Object.class, Object.class, int.class, Object.class, Object.class,
                                            int.class, Object.class, Object.class, int.class, Object.class);
                                    ReflectionCache.methods.put(1876206984, method);
                                }
                                computedColumn = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                error = thrown;
                                break decoding;
                            }
                            // When the helper's column equals column2, the first index comes from
                            // another helper (cached under 2014380263), and the second index is
                            // row2 * width + column2.
                            if (computedColumn == cursor.column2) {
                                int firstIndex;
                                try {
                                    Object[] args = new Object[11];
                                    args[10] = cursor;
                                    args[9] = (int) width;
                                    args[8] = cursor;
                                    args[7] = (int) width;
                                    args[6] = (int) width;
                                    args[5] = cursor;
                                    args[4] = cursor;
                                    args[3] = (int) width;
                                    args[2] = (int) width;
                                    args[1] = cursor;
                                    args[0] = cursor;
                                    Object method = ReflectionCache.methods.get(2014380263);
                                    if (method == null) {
                                        long cpuTime = android.os.Process.getElapsedCpuTime();
                                        method = ((Class) ReflectionCache.loadClass((char) ((cpuTime
                                                < 0L ? -1 : cpuTime == 0L ? 0 : 1) + 23950),
                                                Color.green(0) + 155, 23 - (ViewConfiguration.getScrollBarSize() >> 8)))
                                                .getMethod("", Object.class, Object.class, int.class, int.class,
                                                Object.class, Object.class, int.class, int.class, Object.class,
                                                int.class, Object.class);
                                        ReflectionCache.methods.put(2014380263, method);
                                    }
                                    firstIndex = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable thrown) {
                                    error = thrown;
                                    break decoding;
                                }
                                int secondIndex = cursor.row2 * width + cursor.column2;
                                output[cursor.index] = table[firstIndex];
                                output[cursor.index + 1] = table[secondIndex];
                            } else if (cursor.row1 == cursor.row2) {
                                cursor.column1 = (cursor.column1 + width - 1) % width;
                                cursor.column2 = (cursor.column2 + width - 1) % width;
                                int firstIndex = cursor.row1 * width + cursor.column1;
                                int secondIndex = cursor.row2 * width + cursor.column2;
                                output[cursor.index] = table[firstIndex];
                                output[cursor.index + 1] = table[secondIndex];
                            } else {
                                // Different rows and columns: each char takes the other's column
                                // in its own row. Example: width 5, (1,2) and (3,0) give indexes
                                // 1*5+0 = 5 and 3*5+2 = 17.
                                int firstIndex = cursor.row1 * width + cursor.column2;
                                int secondIndex = cursor.row2 * width + cursor.column1;
                                output[cursor.index] = table[firstIndex];
                                output[cursor.index + 1] = table[secondIndex];
                            }
                        }
                        // Moves to the next pair; pairedLength is even, so the index never points
                        // past its partner.
                        cursor.index += 2;
                    }
                }
                // The XOR with 0x359a is applied to every output char, the odd trailing one
                // included.
                for (int index = 0; index < length; index++) {
                    int loopStep = decodeCounter + 113;
                    decodeCounterSeed = loopStep % 128;
                    int loopParity = loopStep % 2;
                    output[index] ^= 0x359a;
                }
                result[0] = new String(output);
                return;
            }
            // Same unwrapping as in decodeName: the cause of an InvocationTargetException is
            // thrown in place of the wrapper.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable undeclared) {
            throw rethrowUnchecked(undeclared);
        }
    }

    /**
     * Removes settled transactions from the stored history: for each pending entry, every stored
     * entry with the same card id and ATC is dropped once that pending entry is no longer PENDING.
     * The list is then saved.
     */
    public void pendingSync() {
        int zero = 2 % 2;
        if (pendingTransactions != null) {
            List<Transaction> history = ((SessionService) ServiceLocator.dispatchByHash(new Object[0], 1427345950, -1427345947,
                    (int) System.currentTimeMillis())).getTransactions();
            for (Transaction pending : pendingTransactions) {
                // A new iterator is made for each pending entry, so each one is compared against
                // the history left after the previous removals.
                Iterator<Transaction> it = history.iterator();
                while (it.hasNext()) {
                    int step = sequence + 25;
                    sequenceSeed = step % 128;
                    if (step % 2 == 0) {
                        Transaction stored = it.next();
                        pending.getDcId().equalsIgnoreCase(stored.getDcId());
                        throw null;
                    }
                    Transaction stored = it.next();
                    // Card ids are compared ignoring case but ATCs exactly, and the status tested
                    // is that of the pending entry, not of the stored one.
                    if (pending.getDcId().equalsIgnoreCase(stored.getDcId())
                            && pending.getAtc().equals(stored.getAtc())
                            && pending.getTransactionStatus() != ValidatedTechnicalTransactionStatus.PENDING) {
                        // Removing through the iterator keeps the loop valid; calling
                        // history.remove here would make the next call to it.next() throw
                        // ConcurrentModificationException.
                        it.remove();
                    }
                }
            }
            ((SessionService) ServiceLocator.dispatchByHash(new Object[0], 1427345950, -1427345947, (int) System.currentTimeMillis()))
                    .saveTransactions(history);
        }
        int step = sequenceSeed + 43;
        sequence = step % 128;
        int parity = step % 2;
    }

    /**
     * Sends an AIDs request for one card to the given service. A response goes to the token
     * manager entry for the card that the reply's service id resolves to. A request failure and a
     * JSON build error are both reported through reportFailure.
     */
    public void sendAidsForService(String serviceAlias, RequestInfo requestMeta, Card2 card, int count) {
        int zero = 2 % 2;
        try {
            // The request body carries the primary and secondary values from requestMeta, the card
            // alias and count.
            JSONObject json = new AidsRequest(requestMeta.getPrimary(), requestMeta.getSecondary(), card.getAlias(), count).toJson();
            ((PaymentService.PaymentRequest.RequestFactory) PaymentService.PaymentRequest.dispatch(new Object[0], 239388429, -239388422,
                    (int) System.currentTimeMillis())).createRequest().send(serviceAlias, card, requestMeta, new JsonCallback() {
                private static int responseCounter;
                private static int responseCounterSeed = 1;

                @Override
                public void postJson(JSONObject jsonUsed, String serviceIdUsed) {
                    int zero = 2 % 2;
                    int seed = responseCounterSeed;
                    int step = ((seed | 0x77) << 1) - (seed ^ 0x77);
                    responseCounter = step % 128;
                    int parity = step % 2;
                    handled: {
                        failed: {
                            Exception error;
                            try {
                                if (parity == 0) {
                                    ((TokenManager) ServiceLocator.dispatchByHash(new Object[0], 270903095, -270903095,
                                            (int) System.currentTimeMillis())).getTokenFor(ServiceLocator.getPolicyFactory().findItem(serviceIdUsed)).handleResponse(jsonUsed, serviceIdUsed);
                                    break handled;
                                }
                                ((TokenManager) ServiceLocator.dispatchByHash(new Object[0], 270903095, -270903095,
                                        (int) System.currentTimeMillis())).getTokenFor(ServiceLocator.getPolicyFactory().findItem(serviceIdUsed)).handleResponse(jsonUsed, serviceIdUsed);
                            } catch (TokenException | CardException thrown) {
                                error = thrown;
                                break failed;
                            }
                            try {
                                try {
                                    if (false) {
                                        throw (TokenException) null;
                                    }
                                    if (false) {
                                        throw (CardException) null;
                                    }
                                    ((Object) null).hashCode();
                                    throw null;
                                } catch (TokenException | CardException thrown) {
                                    error = thrown;
                                }
                            } catch (Throwable thrown) {
                                throw thrown;
                            }
                        }
                    }
                    int nextSeed = responseCounterSeed;
                    int masked = nextSeed & 0xd;
                    int nextStep = masked + (nextSeed ^ 0xd | masked);
                    responseCounter = nextStep % 128;
                    int nextParity = nextStep % 2;
                }

                @Override
                public void onRequestFailed(Failure failure) {
                    int zero = 2 % 2;
                    int counter = responseCounter;
                    int step = (counter ^ 5) + ((counter & 5) << 1);
                    responseCounterSeed = step % 128;
                    int parity = step % 2;
                    TransactionSync.this.reportFailure(failure);
                    int nextStep = responseCounter + 19;
                    responseCounterSeed = nextStep % 128;
                    int nextParity = nextStep % 2;
                }
            }, json);
        } catch (JSONException e) {
            reportFailure(Failure.JSON_ERROR);
            return;
        }
        int step = sequenceSeed + 13;
        sequence = step % 128;
        int parity = step % 2;
    }

    /**
     * Asks for the transaction list of a service by posting a TRANSACTIONS preference event. The
     * page size is stored first for later detail requests.
     */
    public void fetchTransactions(final String serviceId, int pageSize) {
        int zero = 2 % 2;
        this.pageSize = pageSize;
        // An immutable one-entry map holding the service id under the SERVICE_ID parameter key.
        Map singletonMap = Collections.singletonMap(ParamKey.SERVICE_ID.getKey(), serviceId);
        // The handler is a plain object whose methods are marked with @OnSuccess and @OnFailure
        // instead of implementing an interface.
        EventBus2.getInstance().post(new Preference(EventKind.TRANSACTIONS, singletonMap, new Object() {
            private static int handlerCounterSeed = 1;
            private static int handlerCounter;

            @OnSuccess
            public void onSuccess() {
                int zero = 2 % 2;
                int seed = handlerCounterSeed;
                int left = (seed ^ 0x43 | seed & 0x43) << 1;
                int right = -(~seed & 0x43 | seed & ~0x43);
                int step = (left ^ right) + ((right & left) << 1);
                handlerCounter = step % 128;
                if (step % 2 != 0) {
                    int fault = 88 / 0;
                }
            }

            @OnFailure
            public void onFailure(Failure failure) {
                int zero = 2 % 2;
                // Failures are posted on SYNC_ENDPOINT, the same channel that
                // fetchTransactionDetails uses for its results.
                EventBus2.getInstance().post(new BusEvent3(ApiPaths.SYNC_ENDPOINT, failure));
                int seed = handlerCounterSeed;
                int step = (seed ^ 0x4b) + ((seed & 0x4b) << 1);
                handlerCounter = step % 128;
                if (step % 2 != 0) {
                    int fault = 59 / 0;
                }
            }
        }));
        int step = sequence + 3;
        sequenceSeed = step % 128;
        int parity = step % 2;
    }

    /**
     * Requests transaction details and posts the reply on SYNC_ENDPOINT as a JSON string. Before
     * posting, each item in the reply gets the alias of its card added. Failures are both reported
     * to analytics and posted on the same channel.
     */
    public void fetchTransactionDetails(String serviceAlias, RequestInfo requestInfo, String reference) {
        int zero = 2 % 2;
        try {
            // Uses the page size from the last fetchTransactions call, or 10 if there has been
            // none.
            JSONObject jSONObject = new TransactionsRequest(serviceAlias, requestInfo.getPrimary(), requestInfo.getSecondary(), reference, this.pageSize).toJson();
            ((PaymentService.PaymentRequest.RequestFactory) PaymentService.PaymentRequest.dispatch(new Object[0], 239388429, -239388422,
                    (int) System.currentTimeMillis())).createRequest().sendDetails(serviceAlias, reference, requestInfo, new JsonCallback() {
                private static byte[] helperBytes = null;
                private static int helperSeed = 0;
                private static int textCounter;
                private static int textCounterSeed;
                private static int detailsCounter;
                private static int detailsCounterSeed;
                private static char key3;
                private static char key0;
                private static char key1;
                private static char key2;

                static {
                    initHelperBytes();
                    textCounter = 0;
                    textCounterSeed = 1;
                    detailsCounter = 0;
                    detailsCounterSeed = 1;
                    key3 = '\uc647';
                    key0 = '\u7fba';
                    key1 = '\ue4ac';
                    key2 = '\u8c48';
                }

                // Decodes an obfuscated string of the given length into result[0], two chars per block.
                private static void decodeText(int length, String source, Object[] result) {
                    // Works on two-char blocks: each block goes through 16 rounds that rewrite one
                    // half from the other, using a running sum and two key chars per round. The
                    // finished block is then copied into the output.
                    try {
                        int zero = 2 % 2;
                        char[] chars = (char[]) (source != null ? source.toCharArray() : source);
                        BlockCursor cursor = new BlockCursor();
                        // The output has the source's length and is cut to length at the end, so
                        // the source must have an even length of at least length chars.
                        char[] output = new char[chars.length];
                        cursor.index = 0;
                        char[] block = new char[2];
                        while (cursor.index < chars.length) {
                            int step = textCounter + 61;
                            textCounterSeed = step % 128;
                            int parity = step % 2;
                            block[0] = chars[cursor.index];
                            block[1] = chars[cursor.index + 1];
                            // sum starts at 58224 and drops by 40503 each round in int arithmetic:
                            // 17721 after one round, -22782 after two.
                            int sum = 58224;
                            int round = 0;
                            while (true) {
                                Throwable error;
                                rounds: {
                                    if (round < 16) {
                                        int roundStep = textCounterSeed + 115;
                                        textCounter = roundStep % 128;
                                        int roundParity = roundStep % 2;
                                        char right = block[1];
                                        char left = block[0];
                                        // Java applies + before ^, so this is (left + sum) ^
                                        // ((left << 4) + key); narrowing to char keeps only the
                                        // constant's low 16 bits.
                                        int mixedLeft = left + sum ^ (left << 4) + (char) (int) (key0 ^ 0x766971c927398f5dL);
                                        int shiftedLeft = left >>> 5;
                                        char firstKey = key1;
                                        char newRight;
                                        // The new right half comes from the helper cached under
                                        // 22494216, given the old right, the mixed and shifted
                                        // left, and key1.
                                        try {
                                            Object[] args = new Object[4];
                                            args[3] = (int) firstKey;
                                            args[2] = shiftedLeft;
                                            args[1] = mixedLeft;
                                            args[0] = (int) right;
                                            Object method = ReflectionCache.methods.get(22494216);
                                            if (method == null) {
                                                Class type = (Class) ReflectionCache.loadClass((char) View.combineMeasuredStates(0,
                                                        0), 1020 - TextUtils.indexOf("", '0', 0, 0), 20 - Color.green(0));
                                                byte first = (byte) 0;
                                                byte second = (byte) (first - 1);
                                                Object[] methodName = new Object[1];
                                                decodeHelperName(first, second, (byte) (second + 1), methodName);
                                                method = type.getMethod((String) methodName[0], int.class, int.class, int.class,
                                                        int.class);
                                                ReflectionCache.methods.put(22494216, method);
                                            }
                                            newRight = (Character) ((Method) method).invoke(null, args);
                                        } catch (Throwable thrown) {
                                            error = thrown;
                                            break rounds;
                                        }
                                        block[1] = newRight;
                                        char currentLeft = block[0];
                                        // The left half is rewritten from the right half already
                                        // updated in this round, so the two steps cannot be
                                        // swapped.
                                        int mixedRight = newRight + sum
                                                ^ (newRight << 4) + (char) (int) (key2 ^ 0x766971c927398f5dL);
                                        int shiftedRight = newRight >>> 5;
                                        char secondKey = key3;
                                        char newLeft;
                                        try {
                                            Object[] args = new Object[4];
                                            args[3] = (int) secondKey;
                                            args[2] = shiftedRight;
                                            args[1] = mixedRight;
                                            args[0] = (int) currentLeft;
                                            Object method = ReflectionCache.methods.get(22494216);
                                            if (method == null) {
                                                Class type = (Class) ReflectionCache.loadClass((char) (TextUtils.lastIndexOf("",
                                                        '0') + 1),
                                                        (ViewConfiguration.getPressedStateDuration() >> 16) + 1021,
                                                        (ViewConfiguration.getScrollDefaultDelay() >> 16) + 20);
                                                byte first = (byte) 0;
                                                byte second = (byte) (first - 1);
                                                Object[] methodName = new Object[1];
                                                decodeHelperName(first, second, (byte) (second + 1), methodName);
                                                method = type.getMethod((String) methodName[0], int.class, int.class, int.class,
                                                        int.class);
                                                ReflectionCache.methods.put(22494216, method);
                                            }
                                            newLeft = (Character) ((Method) method).invoke(null, args);
                                        } catch (Throwable thrown) {
                                            error = thrown;
                                            break rounds;
                                        }
                                        block[0] = newLeft;
                                        sum -= 40503;
                                        round++;
                                        int nextStep = textCounter + 91;
                                        textCounterSeed = nextStep % 128;
                                        int nextParity = nextStep % 2;
                                        continue;
                                    }
                                    // After 16 rounds the block is written back at the same
                                    // position it was read from.
                                    output[cursor.index] = block[0];
                                    output[cursor.index + 1] = block[1];
                                    // cursor.index is changed nowhere else in this loop, so the
                                    // outer loop ends only if this helper, which receives the
                                    // cursor, moves it forward.
                                    try {
                                        Object[] args = new Object[2];
                                        args[1] = cursor;
                                        args[0] = cursor;
                                        Object method = ReflectionCache.methods.get(842687319);
                                        if (method == null) {
                                            char classKey = (char) ((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 59548);
                                            long packedChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                            Class type = (Class) ReflectionCache.loadClass(classKey,
                                                    857 - (packedChild < 0L ? -1
                                                    : packedChild == 0L ? 0 : 1),
                                                    KeyEvent.normalizeMetaState(0) + 10);
                                            byte first = (byte) 1;
                                            byte second = (byte) -first;
                                            Object[] methodName = new Object[1];
                                            decodeHelperName(first, second, (byte) (second + 1), methodName);
                                            method = type.getMethod((String) methodName[0], Object.class, Object.class);
                                            ReflectionCache.methods.put(842687319, method);
                                        }
                                        ((Method) method).invoke(null, args);
                                        break;
                                    } catch (Throwable thrown) {
                                        error = thrown;
                                    }
                                }
                                Throwable cause = error.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw error;
                            }
                        }
                        // Only the first length chars are kept, so a shorter result can be taken
                        // from a longer source.
                        result[0] = new String(output, 0, length);
                    } catch (Throwable undeclared) {
                        throw rethrowUnchecked(undeclared);
                    }
                }

                @Override
                public void postJson(JSONObject jSONObject, String str) {
                    int zero = 2 % 2;
                    enriched: {
                        JSONArray items;
                        int index;
                        Exception error;
                        try {
                            if (false) {
                                throw (CardException) null;
                            }
                            // 12 minus the key repeat delay shifted down by 16 bits.
                            int keyLength = 12 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
                            Object[] arrayKey = new Object[1];
                            decodeText(keyLength, "", arrayKey);
                            items = jSONObject.getJSONArray(((String) arrayKey[0]).intern());
                            index = 0;
                        } catch (CardException | JSONException thrown) {
                            error = thrown;
                            break enriched;
                        }
                        // Adds the alias of the matching card to every entry.
                        while (true) {
                            done: {
                                JSONObject item;
                                String fieldName;
                                String alias;
                                resolved: {
                                    Card2 card;
                                    try {
                                        // Items are processed in array order until the end, or
                                        // until the first exception stops the loop.
                                        if (index >= items.length()) {
                                            break done;
                                        }
                                        PolicyFactory policyFactory = ServiceLocator.getPolicyFactory();
                                        JSONObject entry = items.getJSONObject(index);
                                        int idKeyLength = 3 - ExpandableListView.getPackedPositionChild(0L);
                                        Object[] idKey = new Object[1];
                                        decodeText(idKeyLength, "", idKey);
                                        // Each item names its card through a decoded id field;
                                        // findItem resolves that id to the card.
                                        card = policyFactory.findItem(entry.getString(((String) idKey[0]).intern()));
                                        item = items.getJSONObject(index);
                                        long cpuTime = android.os.Process.getElapsedCpuTime();
                                        int fieldLength = (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1) + 3;
                                        Object[] fieldKey = new Object[1];
                                        decodeText(fieldLength, "", fieldKey);
                                        fieldName = ((String) fieldKey[0]).intern();
                                        // An unlinked card contributes its own alias; a linked
                                        // card contributes its parent's card id.
                                        if (!card.isLinked()) {
                                            alias = card.getAlias();
                                            break resolved;
                                        }
                                    } catch (CardException | JSONException thrown) {
                                        error = thrown;
                                        // After an exception, items already processed keep their
                                        // added field and later items get none.
                                        break;
                                    }
                                    int step = detailsCounter + 77;
                                    detailsCounterSeed = step % 128;
                                    int parity = step % 2;
                                    try {
                                        if (false) {
                                            throw (CardException) null;
                                        }
                                        if (false) {
                                            throw (JSONException) null;
                                        }
                                        alias = card.getParentDcId();
                                    } catch (CardException | JSONException thrown) {
                                        error = thrown;
                                        break;
                                    }
                                }
                                try {
                                    if (false) {
                                        throw (CardException) null;
                                    }
                                    // JSONObject.put replaces any existing value under the same
                                    // field name.
                                    item.put(fieldName, alias);
                                    index++;
                                    continue;
                                } catch (CardException | JSONException thrown) {
                                    error = thrown;
                                    break;
                                }
                            }
                            int step = detailsCounter + 99;
                            detailsCounterSeed = step % 128;
                            int parity = step % 2;
                            break;
                        }
                    }
                    // Both outcomes post a String on SYNC_ENDPOINT, so listeners get the reply
                    // with aliases for as many items as were processed before any error.
                    EventBus2.getInstance().post(new BusEvent3(ApiPaths.SYNC_ENDPOINT, jSONObject.toString()));
                }

                @Override
                public void onRequestFailed(Failure failure) {
                    int zero = 2 % 2;
                    TransactionSync.this.reportFailure(failure);
                    EventBus2.getInstance().post(new BusEvent3(ApiPaths.SYNC_ENDPOINT, failure));
                    int step = detailsCounter + 63;
                    detailsCounterSeed = step % 128;
                    int parity = step % 2;
                }

                // Builds the name of a reflectively looked-up method into result[0].
                private static void decodeHelperName(short count, int start, int base, Object[] result) {
                    byte[] source = helperBytes;
                    // The name is 1 - 2*base bytes long, so base 0 gives one byte. The first byte
                    // is count*2 + 66, and each later byte subtracts the next source entry from
                    // the running value.
                    int length = 1 - base * 2;
                    int value = count * 2 + 66;
                    int index = start + 4;
                    byte[] bytes = new byte[length];
                    int position;
                    if (source == null) {
                        value += -length;
                        position = 0;
                    } else {
                        position = 0;
                    }
                    while (true) {
                        int next = position + 1;
                        bytes[position] = (byte) value;
                        index++;
                        if (next == length) {
                            result[0] = new String(bytes, 0);
                            return;
                        }
                        value += -source[index];
                        position = next;
                    }
                }

                static void initHelperBytes() {
                    helperBytes = new byte[]{};
                    helperSeed = 198;
                }
            }, jSONObject);
        } catch (JSONException e) {
            // A request body that cannot be built is reported and also posted as JSON_ERROR, so
            // listeners are not left waiting.
            reportFailure(Failure.JSON_ERROR);
            EventBus2.getInstance().post(new BusEvent3(ApiPaths.SYNC_ENDPOINT, Failure.JSON_ERROR));
        }
        int step = sequence + 85;
        sequenceSeed = step % 128;
        int parity = step % 2;
    }

    /**
     * Sends one analytics request of kind TRANSACTIONS carrying the failure.
     */
    void reportFailure(Failure failure) {
        int zero = 2 % 2;
        int step = sequenceSeed + 51;
        sequence = step % 128;
        int parity = step % 2;
        RequestFactory.createRequestBuilder(AnalyticsEvent.TRANSACTIONS, AnalyticsKey.DEFAULT).addFailure(failure).sendRequest();
        int nextStep = sequenceSeed + 55;
        sequence = nextStep % 128;
        if (nextStep % 2 != 0) {
            throw null;
        }
    }

    /**
     * Reads a transaction array from a sync update, sends its raw content to analytics, and looks
     * for the first record whose merchant name matches the card's raw text. That record, or null
     * when nothing matches, is recorded as a payment for the card.
     */
    public void applyTransactionUpdate(JSONObject jSONObject, String dcId) {
        int zero = 2 % 2;
        int step = sequence + 75;
        sequenceSeed = step % 128;
        int parity = step % 2;
        Card2 card;
        List records;
        Exception error;
        try {
            // An unknown card id or a missing array throws, and the method returns without
            // recording anything.
            card = ServiceLocator.getPolicyFactory().findItem(dcId);
            byte keyShift = (byte) ((ViewConfiguration.getJumpTapTimeout() >> 16) + 38);
            int keyLength = Color.red(0) + 12;
            Object[] arrayKey = new Object[1];
            decodeKey("", keyShift, keyLength, arrayKey);
            JSONArray jSONArray = jSONObject.getJSONArray(((String) arrayKey[0]).intern());
            records = Base64Codec.jsonArrayToList(jSONArray, com.cysafen.cbp.wallet.transactions.model.TransactionRecord.class);
            // Analytics receives the raw payload before the null check, so the update is logged
            // even when no list comes out of the conversion.
            RequestFactory.createRequestBuilder(AnalyticsEvent.TRANSACTIONS, AnalyticsKey.DEFAULT).withId(dcId).withValue(AnalyticsField.PAYLOAD, jSONArray.toString()).withLabel(AnalyticsLabel.SYNC).send();
            if (records == null) {
                return;
            }
        } catch (JSONException | CardException thrown) {
            error = thrown;
            return;
        }
        int checkStep = sequence + 43;
        sequenceSeed = checkStep % 128;
        int checkParity = checkStep % 2;
        com.cysafen.cbp.wallet.transactions.model.TransactionRecord transactionRecord;
        Iterator it;
        started: {
            try {
                if (false) {
                    throw (JSONException) null;
                }
                if (false) {
                    throw (CardException) null;
                }
                // Stays null unless a matching record is found; that null is what recordPayment
                // gets when nothing matches.
                transactionRecord = null;
                if (checkParity != 0) {
                    // An empty record list returns without recording a payment.
                    if (!records.isEmpty()) {
                        it = records.iterator();
                        break started;
                    }
                    return;
                }
                records.isEmpty();
            } catch (JSONException | CardException thrown) {
                error = thrown;
                return;
            }
            try {
                try {
                    if (false) {
                        throw (JSONException) null;
                    }
                    if (false) {
                        throw (CardException) null;
                    }
                    ((Object) null).hashCode();
                    throw null;
                } catch (JSONException | CardException thrown) {
                    error = thrown;
                    return;
                }
            } catch (Throwable thrown) {
                throw thrown;
            }
        }
        // Picks the first record that matches the card, or none.
        while (true) {
            found: {
                try {
                    if (false) {
                        throw (JSONException) null;
                    }
                    if (false) {
                        throw (CardException) null;
                    }
                    // When the records run out without a match, control leaves this block and
                    // recordPayment is still called, then with a null record.
                    if (!it.hasNext()) {
                        break found;
                    }
                } catch (JSONException | CardException thrown) {
                    error = thrown;
                    break;
                }
                int loopStep = sequence + 85;
                sequenceSeed = loopStep % 128;
                int loopParity = loopStep % 2;
                skipped: {
                    com.cysafen.cbp.wallet.transactions.model.TransactionRecord next;
                    try {
                        if (false) {
                            throw (JSONException) null;
                        }
                        if (false) {
                            throw (CardException) null;
                        }
                        next = (com.cysafen.cbp.wallet.transactions.model.TransactionRecord) it.next();
                        // With empty raw text on the card every record is skipped, so the result
                        // is a payment recorded with a null record.
                        if (TextHelper.isEmpty(card.getRawText())) {
                            break skipped;
                        }
                    } catch (JSONException | CardException thrown) {
                        error = thrown;
                        break;
                    }
                    int matchStep = sequenceSeed + 53;
                    sequence = matchStep % 128;
                    int matchParity = matchStep % 2;
                    try {
                        if (false) {
                            throw (JSONException) null;
                        }
                        if (false) {
                            throw (CardException) null;
                        }
                        if (matchParity == 0) {
                            // The merchant name is compared with the card's raw text ignoring
                            // case; the first match ends the search.
                            if (card.getRawText().equalsIgnoreCase(next.getMerchantName())) {
                                transactionRecord = next;
                                break found;
                            }
                            break skipped;
                        }
                        card.getRawText().equalsIgnoreCase(next.getMerchantName());
                    } catch (JSONException | CardException thrown) {
                        error = thrown;
                        break;
                    }
                    try {
                        try {
                            if (false) {
                                throw (JSONException) null;
                            }
                            if (false) {
                                throw (CardException) null;
                            }
                            ((Object) null).hashCode();
                            throw null;
                        } catch (JSONException | CardException thrown) {
                            error = thrown;
                            break;
                        }
                    } catch (Throwable thrown) {
                        throw thrown;
                    }
                }
                int nextStep = sequence + 67;
                sequenceSeed = nextStep % 128;
                int nextParity = nextStep % 2;
                continue;
            }
            try {
                if (false) {
                    throw (JSONException) null;
                }
                if (false) {
                    throw (CardException) null;
                }
                // Called once per update, with the matched record or null.
                ServiceLocator.getPaymentMeter().recordPayment(card, transactionRecord);
                return;
            } catch (JSONException | CardException thrown) {
                error = thrown;
                break;
            }
        }
    }

    /**
     * Returns the stored transactions of one card, matched by id ignoring case. On the way it may
     * ask for a pending-status sync for VTS or Mastercard cards.
     */
    public List<Transaction> getTransactionsFor(String dcId) {
        List<Transaction> transactions = ((SessionService) ServiceLocator.dispatchByHash(new Object[0], 1427345950, -1427345947,
                (int) System.currentTimeMillis())).getTransactions();
        ArrayList arrayList = new ArrayList();
        CardScheme cardScheme = null;
        try {
            // An unknown card leaves the scheme null, which disables the sync request; filtering
            // still goes on.
            cardScheme = ServiceLocator.getPolicyFactory().findItem(dcId).getMode();
        } catch (CardException e) {
        }
        Iterator<Transaction> it = transactions.iterator();
        while (it.hasNext()) {
            Transaction next = it.next();
            // A status refresh is requested at most once per timeout while transactions are pending.
            if ((cardScheme == CardScheme.VTS || cardScheme == CardScheme.MASTERCARD) && next.getTransactionStatus() == ValidatedTechnicalTransactionStatus.PENDING && lastPendingCheck + TIMEOUT_MILLIS < System.currentTimeMillis()) {
                // The time is updated before posting, so later pending entries in the same pass do
                // not post again. Pending entries of any card in the list count here, not only
                // those of dcId.
                lastPendingCheck = System.currentTimeMillis();
                // The sync kind follows the card scheme: VTS_SYNC for VTS, MASTERCARD_SYNC
                // otherwise.
                EventBus2.getInstance().post(new SyncRequestEvent(dcId, cardScheme == CardScheme.VTS ? EventKind.VTS_SYNC : EventKind.MASTERCARD_SYNC, new SyncCallback() {
                    private static int refreshCounter;
                    private static int refreshCounterSeed = 1;

                    @Override
                    @OnSuccess
                    public void refresh() {
                        int zero = 2 % 2;
                        int counter = refreshCounter;
                        int step = (counter & 0x29) + (counter | 0x29);
                        refreshCounterSeed = step % 128;
                        int parity = step % 2;
                        super.refresh();
                        int nextStep = refreshCounter + 95;
                        refreshCounterSeed = nextStep % 128;
                        if (nextStep % 2 == 0) {
                            throw null;
                        }
                    }

                    @Override
                    @OnFailure
                    public void onFailure(Failure failure) {
                        int zero = 2 % 2;
                        int seed = refreshCounterSeed;
                        int step = (seed & 0x5d) - ~-(-(seed | 0x5d)) - 1;
                        refreshCounter = step % 128;
                        if (step % 2 != 0) {
                            super.onFailure(failure);
                            throw null;
                        }
                        super.onFailure(failure);
                    }
                }));
            }
            // The returned list is new, but it holds the same Transaction objects as the stored
            // list.
            if (next.getDcId().equalsIgnoreCase(dcId)) {
                arrayList.add(next);
            }
        }
        return arrayList;
    }

    /**
     * Called from the static block before the first decodeKey call, which reads both fields.
     */
    static void initDecodeKey() {
        gridSize = '\ud9c1';
        keyTable = new char[]{};
    }

    // Builds the name of a reflectively looked-up method into result[0].
    private static void decodeMethodName(int count, int start, int base, Object[] result) {
        // The first byte is count*4 + 101, minus the start index when no source exists; the name
        // is 1 - 3*base bytes long, and each later byte subtracts the next source entry.
        int value = count * 4 + 101;
        int index = start + 4;
        int length = 1 - base * 3;
        byte[] source = nameBytes;
        byte[] bytes = new byte[length];
        int position;
        if (source == null) {
            value += -index;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            index++;
            int next = position + 1;
            bytes[position] = (byte) value;
            if (next == length) {
                result[0] = new String(bytes, 0);
                return;
            }
            value += -source[index];
            position = next;
        }
    }

    /**
     * Sets the source table for decodeMethodName; it must run before the static block's first
     * decodeKey call.
     */
    static void initNameBytes() {
        nameBytes = new byte[]{};
        nameSeed = 92;
    }

    /**
     * Rethrows any Throwable unchanged without declaring it. The cast to T is unchecked, T is
     * taken as RuntimeException at each call site, and the RuntimeException return type lets
     * callers write throw rethrowUnchecked(...) so the compiler accepts the method's end.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

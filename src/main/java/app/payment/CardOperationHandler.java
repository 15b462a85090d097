/*
 * Handles a card session under the card PIN policies: a known card id is handed to its wallet
 * object, a card matched by number goes through refreshCard, and any other id is answered with an
 * UNAUTHORIZED_OPERATION failure event. refreshCard checks the pending record, parameters and card
 * group status, then either posts a failure or submits a transaction whose callback finishes the
 * work. Failure messages come from decryptString, which resolves helper methods through
 * ReflectionCache and keeps them in its method cache. The static counters and key table are set
 * once in the static block and read or updated on each decryptString call.
 */
package app.payment;

import android.graphics.Color;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewConfiguration;

import com.cysafen.cbp.application.Failure;
import com.cysafen.cbp.generic.common.model.ApiPaths;
import com.cysafen.cbp.wallet.common.model.CardStatus;
import com.cysafen.cbp.wallet.common.model.CvmPolicy;
import com.snappydb.SnappydbException;

import java.lang.reflect.Method;
import java.util.Map;

/**
 * Handles card requests guarded by the card PIN policies.
 */
public class CardOperationHandler extends BaseCardHandler {

    /**
     * The rule covers both the external and the internal card PIN policy, with priority 8.
     */
    @RequestRule(priority = 8, policies = {CvmPolicy.CARD_PIN_EXTERNAL, CvmPolicy.CARD_PIN_INTERNAL})
    public void handleRequest(Session2 session) {
        // The id is tested as a known card first and as a card number second, so a failure is
        // posted only when both tests fail.
        if (hasCard(session.getCardId())) {
            // getOrCreate is keyed by the card id, and the wallet object it returns processes the
            // whole session.
            WalletApi wallet = EventBus2.getOrCreate(session.getCardId());
            wallet.handle(session);
        } else if (hasCardByNumber(session.getCardId())) {
            refreshCard(session);
        } else {
            EventBus eventBus = EventBus2.getInstance();
            // Color.red(0) is 0, so the key is 62003.
            int key = Color.red(0) + 62003;
            Object[] decrypted = new Object[1];
            decryptString(key, "", decrypted);
            // decryptString puts its result in decrypted[0], and the string is interned before it
            // is used as the message.
            String message = ((String) decrypted[0]).intern();
            eventBus.post(new FailureEvent(ApiPaths.ROOT, new Failure(Failure.Type.UNAUTHORIZED_OPERATION, message)));
        }

    }
    /**
     * Looks up the pending record for the card, rejects the request on a missing or inconsistent
     * record, missing parameters or a stopped card group, and otherwise posts the transaction; the
     * pending entry is removed on either path unless an exception is thrown first.
     */
    private void refreshCard(Session2 session) {
        try {
            Object[] args = new Object[1];
            String cardId = session.getCardId();
            Map<String, Object> params = session.getParameters();
            // The pending map comes from PendingCardStore.dispatch, and the lookup by card id may
            // give null.
            RequestInfo cardRecord = (RequestInfo) ((Map) PendingCardStore.dispatch(new Object[0], -1010472663, 1010472663,
                    (int) System.currentTimeMillis())).get(cardId);
            // args holds only the record, so containsNull(args) is true exactly when no pending
            // record was found.
            args[0] = cardRecord;
            PolicyFactory policyFactory = ServiceLocator.getPolicyFactory();
            CardGroup cardGroup = policyFactory.getCardGroup(cardId);
            boolean secondary = false;
            // The null test comes first, so getPrimary is never called on a null record; a record
            // whose primary and secondary values are equal is rejected as well.
            if (CommonUtils.containsNull(args) || CommonUtils.areEqual(cardRecord.getPrimary(), cardRecord.getSecondary())) {
                secondary = true;
            }
            // The isNull test comes before size(), so a null map never reaches size(); both null
            // and empty parameters count as missing.
            boolean noParams = CommonUtils.isNull(params) || params.size() == 0;
            boolean stopped = cardGroup.getStatus().equals(CardStatus.STOPPED);
            if (secondary || noParams || stopped) {
                EventBus eventBus = EventBus2.getInstance();
                // View.resolveSize(0, 0) returns 0 for an unspecified measure spec, so the key is
                // 15727.
                int key = View.resolveSize(0, 0) + 15727;
                Object[] decrypted = new Object[1];
                decryptString(key, "", decrypted);
                String message = ((String) decrypted[0]).intern();
                eventBus.post(new FailureEvent(ApiPaths.ROOT, new Failure(Failure.Type.UNAUTHORIZED_OPERATION, message)));
            } else {
                TransactionLog transactionLog = ServiceLocator.getTransactionLog();
                // The transaction gets the card id, the group's entries, the pending record and
                // the parameters; its outcome arrives through the callback.
                transactionLog.postTransaction(cardId, cardGroup.getEntries(), cardRecord, params, new ResultCallback3() {
                    @Override
                    public void onResult(String transactionId) {
                        // On success the cards are filled for the returned transaction id with a
                        // fresh FlagHolder.
                        fillCardsFor(transactionId, new FlagHolder());
                    }

                    @Override
                    public void onError(Failure failure, String codeOrMessage) {
                        // The failure given by the transaction log is forwarded as it is on the
                        // root path.
                        EventBus2.getInstance().post(new FailureEvent(ApiPaths.ROOT, failure));
                    }
                });
            }
            ((Map) PendingCardStore.dispatch(new Object[0], -1010472663, 1010472663, (int) System.currentTimeMillis()))
                    .remove(cardId);
        } catch (WalletException walletException) {
            // A WalletException skips the removal of the pending entry, so the entry stays in the
            // map.
            EventBus2.getInstance().post(new FailureEvent(ApiPaths.ROOT, Failure.WALLET_FAILURE));
        } catch (SnappydbException snappydbException) {
            // Database errors also skip the removal and are reported as DATABASE_FAILURE.
            EventBus2.getInstance().post(new FailureEvent(ApiPaths.ROOT, Failure.DATABASE_FAILURE));
        }
    }
    /**
     * initKeyBytes fills this table from the static block before decodeBytes can read it.
     */
    private static byte[] keyBytes = null;
    private static int keyIndex;
    /**
     * decryptString sets this to a running value modulo 128, so it stays in 0..127.
     */
    private static int tryAcquireByteOffset;
    private static int byteTransformDelta;
    private static int transformCallCounter;
    private static int keyChecksum;
    /**
     * Each value from the character helper is XORed with this seed and a fixed constant.
     */
    private static long chunkSeed;

    static {
        // initKeyBytes runs first, so the key table exists before the counters are set.
        initKeyBytes();
        tryAcquireByteOffset = 0;
        byteTransformDelta = 1;
        transformCallCounter = 0;
        keyChecksum = 1;
        chunkSeed = -4388738354255111462L;
    }

    /**
     * Decodes an encoded string through reflectively resolved helpers and stores the result in out[0].
     */
    private static void decryptString(int indexHint, String input, Object[] out) {
        try {
            // With the initial delta 1, check is 118, which is even, so decoding goes on.
            int delta = byteTransformDelta;
            int check = delta + 117;
            tryAcquireByteOffset = check % 128;
            if (check % 2 != 0) {
                throw null;
            }
            Object source;
            // With delta 1, delta becomes 68, which is even, so the input is turned into a char
            // array; a null input fails later at chars.length, and the outer catch rethrows that
            // error.
            if (input != null) {
                delta += 67;
                tryAcquireByteOffset = delta % 128;
                if (delta % 2 != 0) {
                    input.toCharArray();
                    ((Object) null).hashCode();
                    throw null;
                }
                source = input.toCharArray();
            } else {
                source = input;
            }
            char[] chars = (char[]) source;
            // The same CharState goes to every helper call, which carries the key and the current
            // index between them.
            CharState state = new CharState();
            state.key = indexHint;
            int length = chars.length;
            long[] longValues = new long[length];
            state.index = 0;
            int step = byteTransformDelta + 101;
            tryAcquireByteOffset = step % 128;
            if (step % 2 != 0) {
                int unused = 4 / 4;
            }
            Throwable failure;
            // First pass: each char is mapped to a long by one helper and masked, and a second
            // helper is then called with the state; this loop never increments state.index itself.
            while (true) {
                // Once the first pass is done, the second pass narrows each long back to a char
                // and builds the output string.
                if (state.index >= chars.length) {
                    char[] result = new char[length];
                    state.index = 0;
                    while (true) {
                        if (state.index >= chars.length) {
                            out[0] = new String(result);
                            return;
                        }
                        result[state.index] = (char) (int) longValues[state.index];
                        try {
                            Object[] args = new Object[2];
                            args[1] = state;
                            args[0] = state;
                            // Each helper is resolved once, cached under a fixed id and reused on
                            // later calls.
                            Object method = ReflectionCache.methodCache.get(1716898901);
                            if (method == null) {
                                char classKey = (char) (ViewConfiguration.getDoubleTapTimeout() >> 16);
                                float scrollFriction = ViewConfiguration.getScrollFriction();
                                // The class arguments come from runtime values: with a positive
                                // scroll friction the second argument is 1497, and getMirror('0')
                                // returns '0', so the third is 10.
                                Class<?> clazz = (Class<?>) ReflectionCache.loadClass(classKey,
                                        1498 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1),
                                        58 - android.text.AndroidCharacter.getMirror('0'));
                                byte zero = (byte) 0;
                                byte minusOne = (byte) (zero - 1);
                                Object[] name = new Object[1];
                                // -minusOne is 1, so this helper's name is built with step 1.
                                decodeBytes(zero, minusOne, (byte) -minusOne, name);
                                method = clazz.getMethod((String) name[0], Object.class, Object.class);
                                ReflectionCache.methodCache.put(1716898901, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable target) {
                            // Any failure from the helper ends both loops and goes to the rethrow
                            // below.
                            failure = target;
                            break;
                        }
                    }
                    break;
                }

                int position = state.index;
                char current = chars[state.index];
                long value;
                try {
                    Object[] args = new Object[3];
                    args[2] = state;
                    args[1] = state;
                    args[0] = (int) current;
                    Object method = ReflectionCache.methodCache.get(1763821671);
                    if (method == null) {
                        Class<?> clazz = (Class<?>) ReflectionCache.loadClass(
                                (char) ((ViewConfiguration.getJumpTapTimeout() >> 16) + 28633),
                                992 - (android.os.Process.myTid() >> 22),
                                10 - View.getDefaultSize(0, 0));
                        byte zero = (byte) 0;
                        byte minusOne = (byte) (zero - 1);
                        Object[] name = new Object[1];
                        // minusOne + 1 is 0, so this name is built with step 0, which gives a
                        // different name from the state helper.
                        decodeBytes(zero, minusOne, (byte) (minusOne + 1), name);
                        method = clazz.getMethod((String) name[0], int.class, Object.class, Object.class);
                        ReflectionCache.methodCache.put(1763821671, method);
                    }
                    // The helper returns a boxed Long, which is unboxed here.
                    value = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable target) {
                    failure = target;
                    break;
                }
                longValues[position] = value ^ (chunkSeed ^ 0x802df9bbdb2d89deL);
                try {
                    Object[] args = new Object[2];
                    args[1] = state;
                    args[0] = state;
                    Object method = ReflectionCache.methodCache.get(1716898901);
                    if (method == null) {
                        char classKey = (char) Color.red(0);
                        long uptimeMillis = SystemClock.uptimeMillis();
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        Class<?> clazz = (Class<?>) ReflectionCache.loadClass(classKey,
                                1498 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1),
                                11 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1));
                        byte zero = (byte) 0;
                        byte minusOne = (byte) (zero - 1);
                        Object[] name = new Object[1];
                        decodeBytes(zero, minusOne, (byte) -minusOne, name);
                        method = clazz.getMethod((String) name[0], Object.class, Object.class);
                        ReflectionCache.methodCache.put(1716898901, method);
                    }
                    ((Method) method).invoke(null, args);
                    // The helper call succeeded, so the loop goes on to the next character.
                    continue;
                } catch (Throwable target) {
                    failure = target;
                }
                break;
            }
            // When a helper throws, invoke wraps the error, so its cause is thrown when there is
            // one and the throwable itself otherwise.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            // sneakyThrow lets checked throwables leave the method without a throws clause.
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Builds a short string from the key table and stores it in out[0].
     */
    private static void decodeBytes(int seed, short index, int step, Object[] out) {
        byte[] table = keyBytes;
        // With seed 0, lastIndex and limit are both 0, so the result holds one byte and the loop
        // returns on its first pass without reading the table.
        int lastIndex = seed * 4;
        // Step 1 gives a sum of 122, and step 0 gives 117.
        int sum = step * 5 + 117;
        int xorPos = index + 4;
        byte[] result = new byte[1 - lastIndex];
        int limit = 0 - lastIndex;
        int i;
        if (table == null) {
            i = 0;
            // The table is null only before initKeyBytes has run; in that case the start value is
            // also reduced by xorPos.
            sum = -xorPos + sum;
        } else {
            i = 0;
        }
        while (true) {
            xorPos++;
            result[i] = (byte) sum;
            int next = i + 1;
            if (i == limit) {
                // The high-byte constructor with 0 makes each char equal to its byte taken as
                // unsigned.
                out[0] = new String(result, 0);
                return;
            }
            byte current = table[xorPos];
            i = next;
            sum = -current + sum;
        }
    }
    /**
     * Sets the key table to an empty array and keyIndex to 195; the static block calls it once.
     */
    static void initKeyBytes() {
        keyBytes = new byte[]{};
        keyIndex = 195;

    }

    /**
     * T is inferred as an unchecked type, and the erased cast throws the original throwable
     * unchanged; the RuntimeException return type lets callers write throw sneakyThrow(...).
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

/*
 * Builds the SDK's event intents and delivers them to the host app, mostly through
 * broadcastIntent. Each intent's action is the package name plus a suffix that the constructor
 * computes once with decodeInts. Most send methods also record a matching analytics request
 * through RequestFactory. Payment results are not broadcast at once: they are queued in
 * pendingIntents under its lock, and flushQueued later drains the queue, dropping a PAY_KO found
 * next to a PAY_OK among the first two entries. Several methods build their event on a
 * ThreadHelper thread, or on the main thread after a delay, so the event arrives after the call
 * returns.
 */
package app.payment;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcelable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.cysafen.cbp.application.Failure;
import com.cysafen.cbp.card.common.model.CardVisibility;
import com.cysafen.cbp.domain.card.MdesTokenInfo;
import com.cysafen.cbp.domain.card.ProductConfig;
import com.cysafen.cbp.generic.broadcast.CryptogramsWrapper;
import com.cysafen.cbp.generic.broadcast.Event;
import com.cysafen.cbp.generic.broadcast.EventCause;
import com.cysafen.cbp.generic.broadcast.EventParameter;
import com.cysafen.cbp.generic.broadcast.RiskParameterError;
import com.cysafen.cbp.generic.broadcast.ValidateParameter;
import com.cysafen.cbp.infrastructure.broadcast.model.Information;
import com.cysafen.cbp.wallet.common.model.CardStatus;
import com.cysafen.cbp.wallet.common.model.CvmType;
import com.cysafen.cbp.wallet.common.model.MpaStatus;
import com.cysafen.cbp.wallet.common.model.TransactionData;
import com.cysafen.cbp.wallet.transactions.model.Transaction;
import com.snappydb.SnappydbException;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Process-wide singleton reached through getInstance. Its shared state is the two action strings,
 * the pendingIntents queue and the static counters. Send methods may be called from any thread,
 * and the worker threads they start all touch the same queue.
 */
public class BroadcastSender {
    /**
     * i’m the unique instance of this class
     */
    private static BroadcastSender instance = null;
    /**
     * Main-looper handler held for the class's lifetime and created when the class is loaded.
     */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Queue of PAY_OK and PAY_KO intents waiting for flushQueued. Every reader and writer shown
     * here synchronizes on this list, so a half-built entry is never seen. Since Java monitors are
     * reentrant, a thread that already holds the lock may call flushQueued.
     */
    final List<Intent> pendingIntents = new ArrayList<Intent>();
    /**
     * Action carried by almost every event: the package name followed by the first suffix made in
     * the constructor. It never changes after construction.
     */
    String packagePrefixAction;
    /**
     * Second action, built like packagePrefixAction from a separate suffix. Only sendInformation
     * and sendOnlineAuthenticationResult use it, so receivers tell those events apart by action.
     */
    String packagePrefixStepUpAction;

    /**
     * Byte table read by decodeString as successive increments of its running sum. initDecodeKey
     * fills it in the static initializer, before any caller can reach decodeString.
     */
    private static byte[] decodeKey;
    private static int decodeOffset;

    // control-flow counters, updated on each call; some parities lead to a throw
    private static int sequenceSlotA = 0;
    private static int sequenceSlotB = 1;
    /**
     * stateA and stateB are advanced by the public methods: each adds a small odd constant to one
     * counter and stores the result modulo 128 in the other, so both stay in 0 to 127.
     */
    private static int stateA = 0;
    private static int stateB = 1;
    /**
     * Word table that decodeInts passes through a reflected int-to-int method to obtain the key
     * array for its block rounds. initKeyArray sets it once in the static initializer.
     */
    private static int[] keyArray;

    static {
        // The key tables must be set before anything calls decodeInts or decodeString. The
        // constructor calls decodeInts, so this block must finish before getInstance first builds
        // the instance.
        initDecodeKey();
        initKeyArray();
        // With stateB still at its initial 1, stateA becomes (1 + 89) % 128 = 90.
        stateA = (stateB + 89) % 128;
    }

    /**
     * Produces a string of n chars from encodedData, read as pairs of ints, and stores it in
     * output[0]. keyArray is run through a reflected int-to-int method to give the key words. Each
     * pair of ints then goes through 16 Feistel rounds and a final swap, and is whitened with key
     * words 16 and 17, so the key needs at least 18 words. Each pair yields four 16-bit chars.
     */
    private static void decodeInts(int n, int[] encodedData, Object[] output) {
        CipherState cipherState = new CipherState();
        char[] buffer = new char[4];
        // Every int becomes two chars, so n must not exceed encodedData.length * 2, or the final
        // String constructor throws StringIndexOutOfBoundsException.
        char[] output2 = new char[encodedData.length * 2];
        int[] key = keyArray;
        // This first pass fills a local copy and leaves keyArray itself unchanged. Its only later
        // use is the length of expandedKey; the words that go into expandedKey come from the
        // second pass below.
        if (key != null) {
            int next = sequenceSlotA + 87;
            sequenceSlotB = next % 128;
            int length = key.length;
            int[] transformed = new int[length];
            // the counter parity selects the first transformed word
            int index = next % 2 == 0 ? 1 : 0;
            // Worked example: if sequenceSlotA is 0, next is 87, which is odd, so index starts at
            // 0 and every word is transformed. With an even next, slot 0 of transformed stays 0.
            while (index < length) {
                int word;
                try {
                    // The transform method is resolved once and cached in ReflectionCache.methods
                    // under a fixed integer key. Later calls, including those in the second pass,
                    // which uses the same key, skip the class load and name lookup. Whichever pass
                    // resolves it first decides the Method that both use.
                    Object method = ReflectionCache.methods.get(1629655756);
                    if (method == null) {
                        long elapsed = SystemClock.elapsedRealtimeNanos();
                        float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        Class<?> cls = (Class<?>) ReflectionCache.loadClass(
                                (char) (1 - (elapsed < 0L ? -1 : elapsed == 0L ? 0 : 1)),
                                1507 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1),
                                Drawable.resolveOpacity(0, 0) + 10);
                        Object[] name = new Object[1];
                        decodeString(0, (byte) 0, (short) 0, name);
                        method = cls.getMethod((String) name[0], int.class);
                        ReflectionCache.methods.put(1629655756, method);
                    }
                    // Method.invoke with a null receiver calls the static method. The boxed
                    // Integer result is unboxed, so a null return would throw
                    // NullPointerException.
                    word = (Integer) ((Method) method).invoke(null, key[index]);
                } catch (Throwable e) {
                    // Method.invoke wraps any exception from the target in
                    // InvocationTargetException. rethrowCause rethrows the inner cause, so callers
                    // see the original exception type.
                    throw rethrowCause(e);
                }
                transformed[index] = word;
                index++;
                next = sequenceSlotB + 33;
                sequenceSlotA = next % 128;
            }
            key = transformed;
        }

        // The length comes from the first pass's array; both passes start from keyArray, so it
        // equals keyArray.length.
        int[] expandedKey = new int[key.length];
        int[] sourceKey = keyArray;
        if (sourceKey != null) {
            int sourceLength = sourceKey.length;
            int[] transformed = new int[sourceLength];
            int index = 0;
            // The second pass always starts at index 0. sequenceSlotA is recomputed on each
            // iteration, and index advances only on iterations where next is even.
            while (index < sourceLength) {
                int next = sequenceSlotB + 61;
                sequenceSlotA = next % 128;
                int word;
                try {
                    Object method = ReflectionCache.methods.get(1629655756);
                    if (method == null) {
                        Class<?> cls;
                        // Both branches load a class through ReflectionCache.loadClass with
                        // arguments computed from platform calls. Which branch runs depends on the
                        // parity of next, but the result goes under the same cache key as the
                        // first pass.
                        if (next % 2 != 0) {
                            float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                            cls = (Class<?>) ReflectionCache.loadClass(
                                    (char) (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1),
                                    View.combineMeasuredStates(0, 0) + 1507,
                                    10 - View.resolveSizeAndState(0, 0, 0));
                        } else {
                            char first = (char) (TextUtils.indexOf("", '0') + 1);
                            float scrollFriction = ViewConfiguration.getScrollFriction();
                            float maxVolume = AudioTrack.getMaxVolume();
                            cls = (Class<?>) ReflectionCache.loadClass(first,
                                    1508 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1),
                                    11 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1));
                        }
                        Object[] name = new Object[1];
                        decodeString(0, (byte) 0, (short) 0, name);
                        method = cls.getMethod((String) name[0], int.class);
                        ReflectionCache.methods.put(1629655756, method);
                    }
                    word = (Integer) ((Method) method).invoke(null, sourceKey[index]);
                } catch (Throwable e) {
                    throw rethrowCause(e);
                }
                transformed[index] = word;
                if (next % 2 == 0) {
                    index++;
                }
            }
            sourceKey = transformed;
        }
        // Copies the transformed words into the array that the rounds read and that
        // CipherState.expandKey updates, so keyArray itself is never modified by the rounds.
        System.arraycopy(sourceKey, 0, expandedKey, 0, expandedKey.length);

        // Nothing in this method advances cipherState.index. The reflected call at the end of each
        // block is what moves it on to the next pair of ints.
        cipherState.index = 0;
        while (cipherState.index < encodedData.length) {
            // Splits two ints into four 16-bit halves. index + 1 is read, so encodedData must hold
            // an even number of ints.
            buffer[0] = (char) (encodedData[cipherState.index] >> 16);
            buffer[1] = (char) encodedData[cipherState.index];
            buffer[2] = (char) (encodedData[cipherState.index + 1] >> 16);
            buffer[3] = (char) encodedData[cipherState.index + 1];

            // Reassembling the halves gives back the original words. For example, 0x12345678
            // splits into 0x1234 and 0x5678, and (0x1234 << 16) + 0x5678 = 0x12345678.
            cipherState.left = (buffer[0] << 16) + buffer[1];
            cipherState.right = (buffer[2] << 16) + buffer[3];

            // expandKey updates expandedKey in place before the rounds and again after each block.
            // Each block therefore sees the array as the previous block left it, and blocks must
            // be processed in order.
            CipherState.expandKey(expandedKey);
            // Each round XORs left with the round's key word, derives m from it with
            // CipherState.mix, and obtains the new right half from a reflected call that receives
            // cipherState and m. The old right half becomes the new left.
            for (int round = 0; round < 16; round++) {
                cipherState.left = cipherState.left ^ expandedKey[round];
                int m = CipherState.mix(cipherState.left);
                int mixed;
                try {
                    // A second reflected method, cached under its own key and called statically
                    // with the state object, m and the state again.
                    Object method = ReflectionCache.methods.get(-1216112817);
                    if (method == null) {
                        long threadTime = SystemClock.currentThreadTimeMillis();
                        method = ((Class<?>) ReflectionCache.loadClass(
                                (char) ((threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) + 23950),
                                155 - TextUtils.getCapsMode("", 0, 0),
                                23 - (ViewConfiguration.getLongPressTimeout() >> 16)))
                                .getMethod("", Object.class, int.class, Object.class, Object.class);
                        ReflectionCache.methods.put(-1216112817, method);
                    }
                    mixed = (Integer) ((Method) method).invoke(null, cipherState, m, cipherState, cipherState);
                } catch (Throwable e) {
                    throw rethrowCause(e);
                }
                cipherState.left = cipherState.right;
                cipherState.right = mixed;
            }

            // Swapping back undoes the exchange made by the last round, as a Feistel network
            // requires, before the output whitening.
            int swap = cipherState.left;
            cipherState.left = cipherState.right;
            cipherState.right = swap;

            // Key words 16 and 17 whiten the halves after the 16 rounds, which is why the key
            // array needs at least 18 entries.
            cipherState.right = cipherState.right ^ expandedKey[16];
            cipherState.left = cipherState.left ^ expandedKey[17];

            final int outLeft = cipherState.left;
            final int outRight = cipherState.right;
            buffer[0] = (char) (outLeft >>> 16);
            buffer[1] = (char) outLeft;
            buffer[2] = (char) (outRight >>> 16);
            buffer[3] = (char) outRight;

            CipherState.expandKey(expandedKey);

            // The block that starts at int i fills chars 2i to 2i + 3, matching the two chars per
            // int sized into output2, so consecutive pairs fill it without gaps.
            output2[cipherState.index * 2] = buffer[0];
            output2[cipherState.index * 2 + 1] = buffer[1];
            output2[cipherState.index * 2 + 2] = buffer[2];
            output2[cipherState.index * 2 + 3] = buffer[3];

            // moves the cipher state on to the next block
            try {
                Object method = ReflectionCache.methods.get(1602895181);
                if (method == null) {
                    Class<?> cls = (Class<?>) ReflectionCache.loadClass(
                            (char) (37546 - (ViewConfiguration.getLongPressTimeout() >> 16)),
                            263 - (ViewConfiguration.getScrollBarSize() >> 8),
                            9 - MotionEvent.axisFromString(""));
                    Object[] name = new Object[1];
                    decodeString(1, (byte) 0, (short) 0, name);
                    method = cls.getMethod((String) name[0], Object.class, Object.class);
                    ReflectionCache.methods.put(1602895181, method);
                }
                ((Method) method).invoke(null, cipherState, cipherState);
            } catch (Throwable e) {
                throw rethrowCause(e);
            }
        }

        // Only the first n chars are returned; any chars after them are dropped.
        output[0] = new String(output2, 0, n);
    }

    /**
     * Sets the word table read by decodeInts. It is called only from the static initializer.
     */
    static void initKeyArray() {
        keyArray = new int[]{};
    }

    /**
     * Builds a string of 2 * p2 + 1 bytes from a running sum that starts at r + 112. After each
     * byte, the next decodeKey entry, starting at index p1 * 3 + 4, is added to the sum. Each byte
     * keeps the low 8 bits of the sum, and the result is stored in output[0].
     */
    private static void decodeString(int r, byte p1, short p2, Object[] output) {
        int ptr = p1 * 3 + 4;
        int len = p2 * 2 + 1;
        int c = r + 112;
        byte[] buf = new byte[len];
        byte[] localDecodeKey = decodeKey;
        int idx = 0;
        if (decodeKey == null) {
            ptr++;
            c += len;
        }
        // For len bytes, len - 1 table entries are read, so decodeKey must reach index ptr + len -
        // 2.
        while (true) {
            buf[idx] = (byte) c;
            idx++;
            if (idx == len) {
                // String(byte[], int hibyte) maps each byte b to the char (hibyte << 8) | (b &
                // 0xff). With hibyte 0, every char lies in 0 to 255, with no charset decoding.
                output[0] = new String(buf, 0);
                return;
            }
            c += localDecodeKey[ptr];
            ptr++;
        }
    }

    /**
     * Sets the table that decodeString reads and the accompanying offset. It is called only from
     * the static initializer.
     */
    static void initDecodeKey() {
        decodeKey = new byte[]{};
        decodeOffset = 252;
    }

    /**
     * Returns a RuntimeException type so that call sites can write throw rethrowCause(e) and the
     * compiler sees the path end. It never actually returns: rethrow always throws.
     */
    private static RuntimeException rethrowCause(Throwable thrown) {
        Throwable cause = thrown.getCause();
        // Exceptions from Method.invoke arrive wrapped with the real error as their cause. When
        // there is no cause, the caught throwable itself is rethrown.
        return rethrow(cause != null ? cause : thrown);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so any Throwable, checked or not, is thrown
        // unchanged without being declared, and no wrapper is added.
        throw (T) thrown;
    }

    /**
     * Private so that getInstance is the only way to obtain an instance. It needs the application
     * Context from AppContext to be available.
     */
    private BroadcastSender() {
        String packageName = AppContext.getAppContext().getPackageName();
        Object[] decoded = new Object[1];
        // ViewConfiguration returns durations in milliseconds, far below 65536, so the shift gives
        // 0 and the requested suffix length is 14 chars. intern() makes equal action strings share
        // one instance.
        decodeInts((ViewConfiguration.getPressedStateDuration() >> 16) + 14, new int[]{}, decoded);
        packagePrefixAction = packageName + ((String) decoded[0]).intern();

        String stepUpPackageName = AppContext.getAppContext().getPackageName();
        Object[] stepUpDecoded = new Object[1];
        // By the same shift reasoning, this suffix length is 22 chars, giving the separate action
        // used for the step-up and information events.
        decodeInts(22 - (ViewConfiguration.getKeyRepeatDelay() >> 16), new int[]{}, stepUpDecoded);
        packagePrefixStepUpAction = stepUpPackageName + ((String) stepUpDecoded[0]).intern();
    }

    /**
     * return the unique instance
     *
     * @return the unique instance of BroadcastSender
     */
    public static BroadcastSender getInstance() {
        // Worked example: if this is the first method to touch the counters, stateA is 90, so
        // stateB becomes 109. Then stateA becomes (109 + 59) % 128 = 40.
        int next = stateA + 19;
        stateB = next % 128;
        // Lazy creation: the action strings are built on the first call and reused by every later
        // caller.
        if (instance == null) {
            instance = new BroadcastSender();
        }
        BroadcastSender result = instance;
        next = stateB + 59;
        stateA = next % 128;
        return result;
    }

    /**
     * Send Payment_OK Event
     *
     * @param cause Cause of the event
     * @param transaction information of the transaction
     * @param token cryptograms generated
     * @param card card used for the payment
     */
    public void sendPaymentOk(final EventCause cause, final TransactionData transaction,
                              final CryptogramsWrapper token, final Card2 card) {
        // The intent is built on a ThreadHelper thread, so the caller returns before it is queued.
        // Building happens inside the lock, so flushQueued never sees this intent half-filled.
        ThreadHelper.startThread(new Runnable() {
            @Override
            public void run() {
                synchronized (pendingIntents) {
                    // This intent is only queued. It reaches receivers when flushQueued runs, for
                    // example after a PAY_KO sent with the flush flag, or through a direct
                    // flushQueued call.
                    final Intent intent = new Intent(packagePrefixAction);
                    intent.putExtra(EventParameter.CAUSE.name(), (Parcelable) cause);
                    intent.putExtra(EventParameter.TYPE.name(), (Parcelable) Event.PAY_OK);
                    intent.putExtra(EventParameter.TOKEN_NUMBER.name(), card.getTokenNumber());
                    intent.putExtra(ValidateParameter.CRYPTOGRAMS.name(), token);
                    // For a linked card, both the intent and the analytics request carry the
                    // parent's digital card id instead of the card's own.
                    intent.putExtra(EventParameter.DC_ID.name(), card.isLinked() ? card.getParentDcId() : card.getDcId());
                    RequestFactory.RequestBuilder requestBuilder = RequestFactory
                            .createRequestBuilder(Actions.PAYMENT, Schedulers2.DEFAULT)
                            .setNumber(card.isLinked() ? card.getParentDcId() : card.getDcId())
                            .addString(EventParam.CAUSE, cause.name())
                            .addString(EventParam.EVENT_TYPE, Event.PAY_OK.name());
                    // With no transaction data, the event carries only cause, type, token number,
                    // cryptograms and card id. The analytics request then has no transaction
                    // fields.
                    if (transaction != null) {
                        intent.putExtra(ValidateParameter.TRANSACTION_DATA.name(), (Parcelable) transaction);
                        intent.putExtra(EventParameter.AMOUNT.name(), Base64Codec.bytesToString(transaction.getAmountAuthorized()));
                        intent.putExtra(EventParameter.CURRENCY_CODE.name(), Base64Codec.bytesToString(transaction.getCurrencyCode()));
                        intent.putExtra(EventParameter.MERCHANT.name(), transaction.getMerchantName());
                        intent.putExtra(EventParameter.DATE.name(), Base64Codec.bytesToString(transaction.getTransactionDate()));
                        intent.putExtra(EventParameter.ATC.name(), Base64Codec.bytesToString(transaction.getAtc()));
                        intent.putExtra(EventParameter.SCHEME.name(), card.getScheme().toString());
                        // The authorized amount is sent twice, once as AMOUNT and once as
                        // AMOUNT_AUTHORIZED. The one-byte GAC type is wrapped in a one-element
                        // array because addBytes takes arrays.
                        requestBuilder
                                .addBytes(EventParam.AMOUNT, transaction.getAmountAuthorized())
                                .addBytes(EventParam.CURRENCY_CODE, transaction.getCurrencyCode())
                                .addBytes(EventParam.AIP, transaction.getAip())
                                .addBytes(EventParam.AMOUNT_AUTHORIZED, transaction.getAmountAuthorized())
                                .addBytes(EventParam.AMOUNT_OTHER, transaction.getAmountOther())
                                .addBytes(EventParam.ATC, transaction.getAtc())
                                .addBytes(EventParam.CID, transaction.getCid())
                                .addBytes(EventParam.CVR, transaction.getCvr())
                                .addBytes(EventParam.GAC_TYPE, new byte[]{transaction.getGacType()})
                                .addBytes(EventParam.IAD, transaction.getIad())
                                .addBytes(EventParam.TERMINAL_COUNTRY_CODE, transaction.getTerminalCountryCode())
                                .addBytes(EventParam.TRANSACTION_DATE, transaction.getTransactionDate())
                                .addBytes(EventParam.TRANSACTION_TYPE, transaction.getTransactionType())
                                .addBytes(EventParam.TVR, transaction.getTvr())
                                .addBytes(EventParam.UNPREDICTABLE_NUMBER, transaction.getUnpredictableNumber())
                                .addString(EventParam.SCHEME, card.getScheme().toString());
                    }
                    // The analytics request goes out through sendAll while the queue lock is still
                    // held; the intent is queued afterwards.
                    requestBuilder.sendAll();
                    pendingIntents.add(intent);
                }
            }
        });
        int next = stateB + 27;
        stateA = next % 128;
        if (next % 2 != 0) {
            throw new ArithmeticException("/ by zero");
        }
    }

    /**
     * Send PAY_KO event caused by erroneous transaction data
     *
     * @param dcId id of the Digital Card
     */
    public void sendTransactionDataError(final String dcId) {
        // Sends PAY_KO with the TRANSACTION_DATA_ERROR cause through sendPaymentKo, which flushes
        // the queue.
        int next = stateA + 9;
        stateB = next % 128;
        if (next % 2 == 0) {
            sendPaymentKo(EventCause.TRANSACTION_DATA_ERROR, dcId);
            throw null;
        }
        sendPaymentKo(EventCause.TRANSACTION_DATA_ERROR, dcId);
    }

    /**
     * Send PAY_KO event with shared param
     *
     * @param cause  Cause of the event
     * @param dcId   id of the Digital Card
     */

    public void sendPaymentKo(EventCause cause, String dcId) {
        // The shortcut form: reader code 0, and the queue is always flushed, so this PAY_KO and
        // any queued PAY_OK are delivered together.
        int next = stateA + 73;
        stateB = next % 128;
        sendPaymentKoInternal(cause, dcId, (byte) 0, true);
    }

    /**
     * Send PAY_KO event with shared param
     *
     * @param cause  Cause of the event
     * @param flushQueued Flush the Event queue
     * @param dcId   id of the Digital Card
     */
    public void sendPaymentKoFlagged(EventCause cause, String dcId, boolean flushQueued) {
        // Like sendPaymentKo, but the caller decides whether the queue is flushed now or left for
        // a later flush.
        int next = stateA + 61;
        stateB = next % 128;
        sendPaymentKoInternal(cause, dcId, (byte) 0, flushQueued);
        next = stateB + 115;
        stateA = next % 128;
    }

    /**
     * Send PAY_KO event
     *
     * @param cause       Cause of the event
     * @param dcId        id of the Digital Card
     * @param readerCode  code sent hex-encoded with the analytics event
     * @param flushQueued Flush the Event queue
     */
    public void sendPaymentKoInternal(EventCause cause, final String dcId, final byte readerCode,
                                      final boolean flushQueued) {
        // Queues a PAY_KO on a worker thread and flushes the queue when asked. When the cause is
        // NO_ACTIVATED_CARD_FOUND, it first resets the user data store and cancels the fingerprint
        // authenticator on the calling thread, before the worker starts.
        int next = stateA + 5;
        stateB = next % 128;
        // This clean-up runs synchronously, so it is complete before the PAY_KO is built.
        if (cause == EventCause.NO_ACTIVATED_CARD_FOUND) {
            next = stateA + 29;
            stateB = next % 128;
            if (next % 2 == 0) {
                ServiceLocator.getUserDataStore().reset();
                ((FingerprintAuthenticator) ServiceLocator.dispatchByHash(new Object[0], -1093951, 1093958,
                        (int) System.currentTimeMillis())).cancelAndStopTimeout();
                throw null;
            }
            ServiceLocator.getUserDataStore().reset();
            ((FingerprintAuthenticator) ServiceLocator.dispatchByHash(new Object[0], -1093951, 1093958,
                    (int) System.currentTimeMillis())).cancelAndStopTimeout();
        }
        // Runs on a worker thread. Holding the queue lock while building, queuing and optionally
        // flushing keeps this PAY_KO in order with any PAY_OK queued by another thread.
        ThreadHelper.startThread(new Runnable() {
            @Override
            public void run() {
                synchronized (pendingIntents) {
                    final Intent intent = new Intent(packagePrefixAction);
                    intent.putExtra(EventParameter.TYPE.name(), (Parcelable) Event.PAY_KO);
                    // Unlike PAY_OK, the id is sent as given: there is no switch to a linked
                    // card's parent id.
                    intent.putExtra(EventParameter.DC_ID.name(), dcId);
                    // If CryptoUtils.isAnyNull reports the cause, TRANSACTION_DATA_ERROR is sent
                    // instead, both here and in the analytics request.
                    intent.putExtra(EventParameter.CAUSE.name(), CryptoUtils.isAnyNull(cause)
                            ? (Parcelable) EventCause.TRANSACTION_DATA_ERROR : (Parcelable) cause);
                    // The card status comes from the crypto holder, keyed by the token reference
                    // that EventBus2 holds for this card id.
                    CardStatus status = ServiceLocator.getCryptoHolder().getCardStatus(EventBus2.getOrCreate(dcId).getTokenReference());
                    // The scheme comes from the current session's mode, or CardScheme.NONE when
                    // loadSession returns null. The reader code is sent as hex.
                    RequestFactory.create(Actions.PAYMENT, Schedulers2.DEFAULT)
                            .setNumber(dcId)
                            .addString(EventParam.CAUSE, (CryptoUtils.isAnyNull(cause) ? EventCause.TRANSACTION_DATA_ERROR : cause).name())
                            .addString(EventParam.EVENT_TYPE, Event.PAY_KO.name())
                            .addValue(EventParam.SCHEME, SecureStrings.loadSession() != null ?
                                    SecureStrings.loadSession().getMode() : CardScheme.NONE)
                            .setCardStatus(status)
                            .addString(EventParam.BYTE_HEX, Base64Codec.byteToHexString(readerCode))
                            .addString(EventParam.EXTRA_INFO, (String) SecureStrings.resolve(new Object[0], 324430304,
                                    -324430303, (int) System.currentTimeMillis()))
                            .sendInBackground();
                    pendingIntents.add(intent);
                    // flushQueued takes the same lock again. This is allowed because the current
                    // thread already owns the monitor.
                    if (flushQueued) {
                        flushQueued();
                    }
                }
            }
        });
    }

    /**
     * Send PAY_KO event caused by a wrong wallet state
     *
     * @param flushQueued Flush the Event queue
     */
    public void cancelPayment(final boolean flushQueued) {
        // Queues a PAY_KO with the WRONG_WALLET_STATE cause that is tied to no card. The intent's
        // card id and the request's number are left unset.
        final EventCause cause = EventCause.WRONG_WALLET_STATE;
        ThreadHelper.startThread(new Runnable() {
            @Override
            public void run() {
                synchronized (pendingIntents) {
                    final Intent intent = new Intent(packagePrefixAction);
                    intent.putExtra(EventParameter.TYPE.name(), (Parcelable) Event.PAY_KO);
                    intent.putExtra(EventParameter.DC_ID.name(), "");
                    intent.putExtra(EventParameter.CAUSE.name(), CryptoUtils.isAnyNull(cause)
                            ? (Parcelable) EventCause.TRANSACTION_DATA_ERROR : (Parcelable) cause);
                    // The analytics request has no number and no card status, because no card is
                    // involved.
                    RequestFactory.create(Actions.PAYMENT, Schedulers2.DEFAULT)
                            .addString(EventParam.CAUSE, (CryptoUtils.isAnyNull(cause) ? EventCause.TRANSACTION_DATA_ERROR : cause).name())
                            .addString(EventParam.EVENT_TYPE, Event.PAY_KO.name())
                            .addString(EventParam.EXTRA_INFO, (String) SecureStrings.resolve(new Object[0], 324430304,
                                    -324430303, (int) System.currentTimeMillis()))
                            .sendInBackground();
                    pendingIntents.add(intent);
                    if (flushQueued) {
                        flushQueued();
                    }
                }
            }
        });
        int next = stateB + 19;
        stateA = next % 128;
    }

    /**
     * Broadcast the queued intents.
     *
     * When one of the first two queued intents is a PAY_OK, a PAY_KO among them is dropped.
     */
    public void flushQueued() {
        // Entries stay in the queue until broadcast. An entry dropped by the PAY_OK check below is
        // never delivered.
        synchronized (pendingIntents) {
            // Only the first two entries are compared. Worked example: for a queue of PAY_KO,
            // PAY_OK, PAY_KO, the first PAY_KO is removed, while PAY_OK and the third entry, a
            // PAY_KO, are both broadcast.
            if (pendingIntents.size() > 1) {
                Intent intent0 = pendingIntents.get(0);
                Intent intent1 = pendingIntents.get(1);

                Event type0 = intent0.getParcelableExtra(EventParameter.TYPE.name());
                Event type1 = intent1.getParcelableExtra(EventParameter.TYPE.name());

                // Every intent queued in this class carries TYPE, so neither value is null when
                // the queue holds only those intents.
                if (type0.equals(Event.PAY_OK) || type1.equals(Event.PAY_OK)) {
                    if (type0.equals(Event.PAY_KO)) {
                        pendingIntents.remove(intent0);
                    }
                    if (type1.equals(Event.PAY_KO)) {
                        pendingIntents.remove(intent1);
                    }
                }
            }

            if (!pendingIntents.isEmpty()) {
                // Iterating over a copy lets each intent be removed from the live list without a
                // ConcurrentModificationException.
                for (final Intent intent : new ArrayList<Intent>(pendingIntents)) {
                    broadcastIntent(intent);
                    // Intent does not override equals, so remove matches this exact intent object.
                    // Entries are broadcast in queue order, each within the lock.
                    pendingIntents.remove(intent);
                }
            }
        }
    }

    /**
     * Send authentication required event
     *
     * @param cause  Cause of the event
     * @param amount byte array corresponding to the amount of the transaction
     * @param currencyCode byte array corresponding to the currency code of the transaction
     * @param card  the Digital card
     * @param riskParameterError risk parameter error, UNKNOWN when missing
     * @param addFingerprint add the fingerprint CVM when it is available
     * @param cvmToProvide cvm to provide
     */
    public void sendAuthenticationRequired(final EventCause cause, final byte[] amount, final byte[] currencyCode,
                                           final Card2 card, final RiskParameterError riskParameterError, final boolean addFingerprint,
                                           final CvmType... cvmToProvide) {
        // The event is built and broadcast on a worker thread. Unlike payment results, it is not
        // queued.
        ThreadHelper.startThread(new Runnable() {
            private static int innerStateA;
            private static int innerStateB = 1;

            @Override
            public void run() {
                int next = innerStateB + 47;
                innerStateA = next % 128;
                // The list is later added to, removed from and cast to ArrayList, so this code
                // relies on listOf returning a mutable ArrayList.
                List<CvmType> cvmList = CryptoUtils.listOf(cvmToProvide);
                // The session for the card's profile decides fingerprint handling. A valid session
                // may add FINGERPRINT; an invalid one removes it.
                if (((SessionManager3) SessionManager3.dispatch(new Object[]{card.getProfileId()}, -1742339298,
                        1742339298, (int) System.currentTimeMillis())).isValid()) {
                    next = innerStateB + 93;
                    innerStateA = next % 128;
                    // add appends without checking, so if FINGERPRINT was already requested it
                    // appears twice.
                    if (addFingerprint) {
                        next = innerStateA + 83;
                        innerStateB = next % 128;
                        if (next % 2 == 0) {
                            cvmList.add(CvmType.FINGERPRINT);
                            throw null;
                        }
                        cvmList.add(CvmType.FINGERPRINT);
                        next = innerStateB + 45;
                        innerStateA = next % 128;
                    }
                } else {
                    // remove(Object) drops only the first FINGERPRINT, so a duplicate passed in by
                    // the caller would remain.
                    cvmList.remove(CvmType.FINGERPRINT);
                    next = innerStateA + 89;
                    innerStateB = next % 128;
                }

                Intent intent = new Intent(packagePrefixAction);
                intent.putExtra(EventParameter.TYPE.name(), (Parcelable) Event.AUTHENTICATION_REQUIRED);
                intent.putExtra(EventParameter.CAUSE.name(), (Parcelable) cause);
                intent.putExtra(EventParameter.AMOUNT.name(), Base64Codec.bytesToString(amount));
                intent.putExtra(EventParameter.CURRENCY_CODE.name(), Base64Codec.bytesToString(currencyCode));
                String dcId;
                // A linked card reports its parent's digital card id in the intent.
                if (card.isLinked()) {
                    next = innerStateB + 89;
                    innerStateA = next % 128;
                    if (next % 2 != 0) {
                        dcId = card.getParentDcId();
                        throw new ArithmeticException("/ by zero");
                    }
                    dcId = card.getParentDcId();
                    next = innerStateA + 27;
                    innerStateB = next % 128;
                } else {
                    dcId = card.getDcId();
                    next = innerStateA + 27;
                    innerStateB = next % 128;
                }
                intent.putExtra(EventParameter.DC_ID.name(), dcId);
                // MOBILE_PIN becomes the fallback when neither MOBILE_PIN nor UNLOCK_DEVICE is
                // present. For example, an empty request with an invalid session ends as
                // [MOBILE_PIN], while [UNLOCK_DEVICE] is left unchanged.
                if (!cvmList.contains(CvmType.MOBILE_PIN)) {
                    next = innerStateB + 47;
                    innerStateA = next % 128;
                    if (!cvmList.contains(CvmType.UNLOCK_DEVICE)) {
                        next = innerStateB + 87;
                        innerStateA = next % 128;
                        cvmList.add(CvmType.MOBILE_PIN);
                        next = innerStateB + 11;
                        innerStateA = next % 128;
                    }
                }
                intent.putParcelableArrayListExtra(EventParameter.CVM_TO_PROVIDE.name(), (ArrayList<? extends Parcelable>) cvmList);
                RiskParameterError risk = riskParameterError;
                // A missing risk parameter is sent as RiskParameterError.UNKNOWN, both in the
                // intent and in the analytics request.
                if (CryptoUtils.isAnyNull(risk)) {
                    next = innerStateA + 97;
                    innerStateB = next % 128;
                    risk = RiskParameterError.UNKNOWN;
                    next = innerStateA + 91;
                    innerStateB = next % 128;
                }
                intent.putExtra(EventParameter.RISK_PARAMETER.name(), (Parcelable) risk);
                // The request is numbered with the card's own id, even for a linked card, whose
                // intent carries the parent id.
                RequestFactory.create(Actions.AUTHENTICATION_REQUIRED, Schedulers2.DEFAULT)
                        .setNumber(card.getDcId())
                        .addString(EventParam.CAUSE, cause.name())
                        .addString(EventParam.EVENT_TYPE, Event.AUTHENTICATION_REQUIRED.name())
                        .addString(EventParam.CVM_LIST, cvmList.toString())
                        .addString(EventParam.AMOUNT, Base64Codec.bytesToString(amount))
                        .addString(EventParam.CURRENCY_CODE, Base64Codec.bytesToString(currencyCode))
                        .addValue(EventParam.RISK_PARAMETER, risk)
                        .sendInBackground();
                broadcastIntent(intent);
                next = innerStateB + 121;
                innerStateA = next % 128;
                if (next % 2 != 0) {
                    throw new ArithmeticException("/ by zero");
                }
            }
        });
        int next = stateB + 99;
        stateA = next % 128;
    }

    /**
     * Send authentication required event
     *
     * @param cause  Cause of the event
     * @param amount byte array corresponding to the amount of the transaction
     * @param currencyCode byte array corresponding to the currency code of the transaction
     * @param card  the Digital card
     * @param riskParameterError risk parameter error, UNKNOWN when missing
     * @param cvmToProvide cvm to provide
     */
    public void sendAuthenticationRequired(EventCause cause, byte[] amount, byte[] currencyCode,
                                           Card2 card, RiskParameterError riskParameterError, CvmType... cvmToProvide) {
        // Same event, with addFingerprint always true, so FINGERPRINT is added whenever the
        // profile session is valid.
        int next = stateB + 5;
        stateA = next % 128;
        sendAuthenticationRequired(cause, amount, currencyCode, card, riskParameterError, true, cvmToProvide);
        next = stateA + 105;
        stateB = next % 128;
        if (next % 2 == 0) {
            throw new ArithmeticException("/ by zero");
        }
    }

    /**
     * Send HARDWARE_UNAVAILABLE event to callee
     */
    public void sendHardwareUnavailable() {
        // Built and broadcast on the calling thread; it has no card and no cause.
        final Intent intent = new Intent(packagePrefixAction);
        intent.putExtra(EventParameter.TYPE.name(), (Parcelable) Event.HARDWARE_UNAVAILABLE);
        RequestFactory.create(Actions.HARDWARE_UNAVAILABLE, Schedulers2.DEFAULT)
                .addString(EventParam.EVENT_TYPE, Event.HARDWARE_UNAVAILABLE.name())
                .sendInBackground();
        broadcastIntent(intent);
        int next = stateA + 79;
        stateB = next % 128;
        if (next % 2 == 0) {
            throw new ArithmeticException("/ by zero");
        }
    }

    /**
     * Send sendMobileCompromised event to callee
     */
    public void sendMobileCompromised() {
        // The cause here is a String from MessageBuilder.resolve, not a Parcelable enum as in the
        // other events. No analytics request is made.
        final Intent intent = new Intent(packagePrefixAction);
        intent.putExtra(EventParameter.TYPE.name(), (Parcelable) Event.MOBILE_COMPROMISED);
        intent.putExtra(EventParameter.CAUSE.name(), (String) MessageBuilder.resolve(new Object[0],
                1191236562, -1191236561, (int) System.currentTimeMillis()));
        broadcastIntent(intent);
        int next = stateA + 25;
        stateB = next % 128;
    }

    /**
     * Send CVM_SETTING_REQUIRED event to callee
     *
     * @param dcID      id of the Digital Card
     * @param cause     Cause of the event
     * @param cvmToProvide  CVM to provide event
     */
    public void sendCvmSettingRequired(String dcID, EventCause cause, CvmType... cvmToProvide) {
        // Built and broadcast synchronously. The CVM list is copied into a new ArrayList for the
        // intent and again for the request, so listOf's result is never changed here.
        Intent intent = new Intent(packagePrefixAction);
        intent.putExtra(EventParameter.TYPE.name(), (Parcelable) Event.CVM_SETTING_REQUIRED);
        intent.putExtra(EventParameter.DC_ID.name(), dcID);
        intent.putExtra(EventParameter.CAUSE.name(), (Parcelable) cause);
        intent.putParcelableArrayListExtra(EventParameter.CVM_TO_PROVIDE.name(), new ArrayList<>(CryptoUtils.listOf(cvmToProvide)));
        RequestFactory.create(Actions.CVM_SETTING_REQUIRED, Schedulers2.DEFAULT)
                .setNumber(dcID)
                .addString(EventParam.CAUSE, cause.name())
                .addString(EventParam.EVENT_TYPE, Event.CVM_SETTING_REQUIRED.name())
                .addString(EventParam.CVM_LIST, new ArrayList<>(CryptoUtils.listOf(cvmToProvide)).toString())
                .sendInBackground();
        broadcastIntent(intent);
        int next = stateB + 69;
        stateA = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
    }

    /**
     * Send REPLENISHMENT_DONE event to callee
     *
     * @param dcId  id of the Digital Card
     */
    public void sendReplenishmentDone(String dcId) {
        // Nothing at all is sent when the card is missing or cannot be read.
        final Intent intent;
        try {
            final Card2 cardRecord = ServiceLocator.getTransactionLog().getCard(dcId);
            if (CryptoUtils.isAnyNull(cardRecord)) {
                return;
            }
            intent = new Intent(packagePrefixAction);
            intent.putExtra(EventParameter.TYPE.name(), (Parcelable) Event.REPLENISHMENT_DONE);
            // For a linked card, only the primary one triggers a broadcast, using the parent id,
            // so two linked cards yield at most one event. A linked non-primary card still
            // produces the analytics request below.
            if (cardRecord.isLinked()) {
                int next = stateA + 119;
                stateB = next % 128;
                if (cardRecord.isPrimary()) {
                    next = stateA + 23;
                    stateB = next % 128;
                    intent.putExtra(EventParameter.DC_ID.name(), cardRecord.getParentDcId());
                    broadcastIntent(intent);
                }
            } else {
                intent.putExtra(EventParameter.DC_ID.name(), cardRecord.getDcId());
                broadcastIntent(intent);
            }
            // The request uses the id as given for both reference and number, whether or not an
            // intent was broadcast.
            RequestFactory.create(Actions.REPLENISHMENT_DONE, Schedulers2.DEFAULT)
                    .setReference(dcId)
                    .setNumber(dcId)
                    .sendAll();
        } catch (WalletException e) {
            // the card could not be read: nothing is sent
        }
    }

    /**
     * Send INFORMATION event with the NEW_TOKEN_INFORMATION cause to callee
     */
    public void sendNewTokenInfo(ProductConfig productConfig, MdesTokenInfo tokenInfo, String dcId) {
        // Carries the product configuration and token information both as intent extras and as
        // analytics values, then broadcasts on the calling thread.
        final Intent intent = new Intent(packagePrefixAction);
        intent.putExtra(EventParameter.TYPE.name(), (Parcelable) Event.INFORMATION);
        intent.putExtra(EventParameter.CAUSE.name(), (Parcelable) EventCause.NEW_TOKEN_INFORMATION);
        intent.putExtra(EventParameter.PRODUCT_CONFIG.name(), productConfig);
        intent.putExtra(EventParameter.TOKEN_INFO.name(), tokenInfo);
        intent.putExtra(EventParameter.DC_ID.name(), dcId);
        RequestFactory.create(Actions.NEW_TOKEN_INFORMATION, Schedulers2.DEFAULT)
                .addValue(EventParam.PRODUCT_CONFIG, productConfig)
                .addValue(EventParam.TOKEN_INFO, tokenInfo)
                .setNumber(dcId)
                .sendInBackground();
        broadcastIntent(intent);
        int next = stateB + 31;
        stateA = next % 128;
    }

    /**
     * Send an event of the given type for a transaction
     */
    public void sendEventWithType(Event responseType, String tranId) {
        // The event type is chosen by the caller and must be Parcelable for the extra. The
        // analytics request records it by name.
        final Intent intent = new Intent(packagePrefixAction);
        intent.putExtra(EventParameter.TYPE.name(), (Parcelable) responseType);
        intent.putExtra(EventParameter.TRANSACTION_ID.name(), tranId);
        RequestFactory.create(Actions.TRANSACTION_EVENT, Schedulers2.DEFAULT)
                .addString(EventParam.EVENT_TYPE, responseType.name())
                .addString(EventParam.TRANSACTION_ID, tranId).sendInBackground();
        broadcastIntent(intent);
        int next = stateA + 53;
        stateB = next % 128;
    }

    /**
     * Send TRANSACTIONS_AVAILABLE event to callee
     */
    public void sendTransactionsAvailable(final String dcId, final List<Transaction> transactions) {
        // Runs on the main thread after 2000 ms. The list is read only then, so changes made to it
        // before the delay ends appear in the event, and a null list fails at that point.
        ThreadHelper.runOnMainThreadDelayed(new Runnable() {
            private static int innerStateA;
            private static int innerStateB = 1;

            @Override
            public void run() {
                Intent intent = new Intent(packagePrefixAction);
                intent.putExtra(EventParameter.TYPE.name(), (Parcelable) Event.TRANSACTIONS_AVAILABLE);
                intent.putExtra(EventParameter.DC_ID.name(), dcId);
                // One ATC per transaction, in iteration order. An empty list still produces the
                // event, with an empty id list.
                ArrayList<String> atcList = new ArrayList<String>();
                int next = innerStateA + 57;
                innerStateB = next % 128;
                for (Transaction transaction : transactions) {
                    next = innerStateB + 77;
                    innerStateA = next % 128;
                    if (next % 2 != 0) {
                        atcList.add(transaction.getAtc());
                        throw new ArithmeticException("/ by zero");
                    }
                    atcList.add(transaction.getAtc());
                }
                intent.putStringArrayListExtra(EventParameter.TRANSACTION_LIST_IDS.name(), atcList);
                broadcastIntent(intent);
                next = innerStateA + 67;
                innerStateB = next % 128;
            }
        }, 2000L);
        int next = stateA + 89;
        stateB = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
    }

    /**
     * Send CARD_METADATA_CHANGED event
     *
     * @param card changed card metadata
     */
    public void sendCardMetadataChanged(Card2 card) {
        // A linked card reports its parent's digital card id. No analytics request is made.
        final Intent intent = new Intent(packagePrefixAction);
        intent.putExtra(EventParameter.TYPE.name(), (Parcelable) Event.CARD_METADATA_CHANGED);
        String dcId;
        if (card.isLinked()) {
            int next = stateB + 87;
            stateA = next % 128;
            if (next % 2 != 0) {
                card.getParentDcId();
                throw null;
            }
            dcId = card.getParentDcId();
        } else {
            dcId = card.getDcId();
            int next = stateB + 105;
            stateA = next % 128;
        }
        intent.putExtra(EventParameter.DC_ID.name(), dcId);
        broadcastIntent(intent);
    }

    /**
     * Send MPA_STATE_CHANGE event to callee
     *
     * @param mpaState  MPA State sent as the cause
     */
    public void sendMpaStateChange(final MpaStatus mpaState) {
        // Broadcast from a worker thread, with the new MPA status as the cause.
        ThreadHelper.startThread(new Runnable() {
            private static int innerStateA;
            private static int innerStateB = 1;

            @Override
            public void run() {
                final Intent intent = new Intent(packagePrefixAction);
                intent.putExtra(EventParameter.TYPE.name(), (Parcelable) Event.MPA_STATE_CHANGE);
                intent.putExtra(EventParameter.CAUSE.name(), (Parcelable) mpaState);
                broadcastIntent(intent);
                int next = innerStateB + 101;
                innerStateA = next % 128;
            }
        });
        int next = stateB + 53;
        stateA = next % 128;
        if (next % 2 != 0) {
            throw new ArithmeticException("/ by zero");
        }
    }

    /**
     * Send MPA_STATE_CHANGE event to callee with failure reason
     *
     * @param mpaState          MPA State sent as the cause
     * @param previousMpaState  previous MPA State
     * @param failure           the reason of the MPA state change
     */
    public void sendMpaStateChangeWithFailure(final MpaStatus mpaState,
                                              final MpaStatus previousMpaState, final Failure failure) {
        // Same event as sendMpaStateChange, adding the previous status and, optionally, the
        // failure reason.
        ThreadHelper.startThread(new Runnable() {
            private static int innerStateA;
            private static int innerStateB = 1;

            @Override
            public void run() {
                Intent intent = new Intent(packagePrefixAction);
                intent.putExtra(EventParameter.TYPE.name(), (Parcelable) Event.MPA_STATE_CHANGE);
                intent.putExtra(EventParameter.CAUSE.name(), (Parcelable) mpaState);
                intent.putExtra(EventParameter.PREVIOUS_STATE.name(), (Parcelable) previousMpaState);
                // REASON is added only when both the failure and its type are non-null; otherwise
                // the event carries no reason.
                if (failure != null) {
                    int next = innerStateA + 57;
                    innerStateB = next % 128;
                    if (next % 2 == 0) {
                        throw null;
                    }
                    if (failure.type != null) {
                        next = innerStateA + 87;
                        innerStateB = next % 128;
                        if (next % 2 == 0) {
                            intent.putExtra(EventParameter.REASON.name(), failure);
                            throw new ArithmeticException("/ by zero");
                        }
                        intent.putExtra(EventParameter.REASON.name(), failure);
                    }
                }
                broadcastIntent(intent);
                int next = innerStateA + 121;
                innerStateB = next % 128;
                if (next % 2 == 0) {
                    throw new ArithmeticException("/ by zero");
                }
            }
        });
        int next = stateB + 125;
        stateA = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
    }

    /**
     * Send CARD_STATE_CHANGED event to callee.
     *
     * @param dcId       id of the digital card associated to the token
     * @param state      the new token's status
     */
    public void sendCardStateChanged(String dcId, final CardStatus state) {
        // Emits CARD_STATE_CHANGED only for a visible card. An unlinked card gets an event with
        // its token number and own id. A linked card gets an event under the parent id, and only
        // when the session for the new state accepts the status of the other card sharing that
        // parent.
        try {
            Card2 card = ServiceLocator.getTransactionLog().getCard(dcId);
            if (CryptoUtils.isAnyNull(card)) {
                return;
            }
            int next = stateA + 35;
            stateB = next % 128;
            Card2 linkedCard = null;
            boolean linked = card.isLinked();
            // A card whose visibility is anything other than VISIBLE never produces an event.
            boolean visible = card.getVisibility().equals(CardVisibility.VISIBLE);
            if (next % 2 == 0) {
                throw null;
            }
            if (!visible) {
                return;
            }
            if (!linked) {
                sendCardStateEvent(card, state);
                return;
            }
            next = stateB + 63;
            stateA = next % 128;
            // VOID stays the opposite state when no other card shares the parent, or when the
            // lookup fails.
            CardStatus oppositeState = CardStatus.VOID;
            // The session is chosen by the new state's value and decides below whether the event
            // is sent.
            CardSessionBase cardSession = ServiceLocator.getCryptoHolder().getSession(state.getValue());
            try {
                for (String dcIdTmp : ((ByteHolder) ServiceLocator.dispatchByHash(new Object[0], -1481583596, 1481583609,
                        (int) System.currentTimeMillis())).loadList()) {
                    Card2 tmp = ServiceLocator.getTransactionLog().getCard(dcIdTmp);
                    // The first other card with the same parent id, excluding this card's own id,
                    // is taken as the linked card.
                    if (tmp.getParentDcId() != null && tmp.getParentDcId().equals(card.getParentDcId()) && !tmp.getDcId().equals(dcId)) {
                        linkedCard = tmp;
                        break;
                    }
                }
                if (!CryptoUtils.isAnyNull(linkedCard)) {
                    next = stateA + 101;
                    stateB = next % 128;
                    // The linked card's current status is read from its token, found through its
                    // token reference.
                    oppositeState = ServiceLocator.getCryptoHolder()
                            .findToken(ServiceLocator.getTransactionLog().getTokenReference(linkedCard.getDcId())).getStatus();
                }
            } catch (WalletException | SnappydbException | StorageException e) {
                // lookup of the linked card failed: the status found so far is kept
            }
            // Both candidate cards share the parent id sent by sendCardStateEventAlt, so the
            // choice below changes only the external contract id carried.
            if (cardSession.accepts(oppositeState)) {
                // For a non-PURE scheme with a linked card found, the linked card is reported;
                // otherwise the card itself is.
                Card2 target = !card.getScheme().equals(CardScheme.PURE) && !CryptoUtils.isAnyNull(linkedCard)
                        ? linkedCard : card;
                sendCardStateEventAlt(target, state);
            }
        } catch (WalletException ignored) {
            // the card could not be read: nothing is sent
        }
    }

    /**
     * Send CARD_STATE_CHANGED event for the card, with its token number.
     * @param card  the digital card updated
     */
    private void sendCardStateEvent(final Card2 card, final CardStatus state) {
        // The unlinked-card event: token number, the card's own id and its external contract id,
        // with the new status as the cause.
        final Intent intent = new Intent(packagePrefixAction);
        intent.putExtra(EventParameter.TOKEN_NUMBER.name(), card.getTokenNumber());
        intent.putExtra(EventParameter.TYPE.name(), (Parcelable) Event.CARD_STATE_CHANGED);
        intent.putExtra(EventParameter.CAUSE.name(), (Parcelable) state);
        intent.putExtra(EventParameter.DC_ID.name(), card.getDcId());
        intent.putExtra(EventParameter.EXTERNAL_CONTRACT_ID.name(), card.getExternalContractId());
        broadcastIntent(intent);
        int next = stateA + 3;
        stateB = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
    }

    /**
     * Send CARD_STATE_CHANGED event using the parent id of the card.
     * @param card  the digital card updated
     */
    private void sendCardStateEventAlt(final Card2 card, final CardStatus state) {
        // The linked-card event: no token number, and the parent id as the card id.
        final Intent intent = new Intent(packagePrefixAction);
        intent.putExtra(EventParameter.TYPE.name(), (Parcelable) Event.CARD_STATE_CHANGED);
        intent.putExtra(EventParameter.CAUSE.name(), (Parcelable) state);
        intent.putExtra(EventParameter.DC_ID.name(), card.getParentDcId());
        intent.putExtra(EventParameter.EXTERNAL_CONTRACT_ID.name(), card.getExternalContractId());
        broadcastIntent(intent);
        int next = stateB + 105;
        stateA = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
    }

    /**
     * Send the CVM State Changed
     *
     * @param cause Eventcause
     */
    public void sendCvmStateChanged(EventCause cause) {
        // Broadcast synchronously, after recording the analytics request.
        final Intent intent = new Intent(packagePrefixAction);
        intent.putExtra(EventParameter.TYPE.name(), (Parcelable) Event.CVM_STATE_CHANGED);
        intent.putExtra(EventParameter.CAUSE.name(), (Parcelable) cause);
        RequestFactory.create(Actions.CVM_STATE_CHANGED, Schedulers2.DEFAULT)
                .addString(EventParam.EVENT_TYPE, Event.CVM_STATE_CHANGED.name())
                .addString(EventParam.CAUSE, cause.name())
                .sendInBackground();
        broadcastIntent(intent);
        int next = stateA + 119;
        stateB = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
    }

    /**
     * Send FUNCTIONAL_STATUS_UPDATED event to callee
     */
    public void sendFunctionalStatusUpdated() {
        // No card or cause; an analytics request is recorded, then the event is broadcast.
        final Intent intent = new Intent(packagePrefixAction);
        intent.putExtra(EventParameter.TYPE.name(), (Parcelable) Event.FUNCTIONAL_STATUS_UPDATED);
        RequestFactory.create(Actions.FUNCTIONAL_STATUS_UPDATED, Schedulers2.DEFAULT)
                .addString(EventParam.EVENT_TYPE, Event.FUNCTIONAL_STATUS_UPDATED.name())
                .sendInBackground();
        broadcastIntent(intent);
        int next = stateA + 77;
        stateB = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
    }

    /**
     * send INFORMATION event to callee
     *
     * @param cause  Cause of the event
     * @param params list of parameter ad couple of key, value Object
     */
    public void sendInformation(final Information cause, final Map<ParamKey, Object> params) {
        // Built on a worker thread and sent with the step-up action, so it goes to different
        // receivers from sendInformationEvent. Each known key present in params is copied into the
        // event; absent keys are skipped. Every value is cast to String, so a non-String value
        // throws ClassCastException.
        ThreadHelper.startThread(new Runnable() {
            private static int innerStateA;
            private static int innerStateB = 1;

            @Override
            public void run() {
                Intent intent = new Intent();
                intent.setAction(packagePrefixStepUpAction);
                intent.putExtra(EventParameter.TYPE.name(), (Parcelable) Event.INFORMATION);
                intent.putExtra(EventParameter.CAUSE.name(), (Parcelable) cause);

                RequestFactory.RequestBuilder requestBuilder = RequestFactory
                        .createRequestBuilder(Actions.INFORMATION, Schedulers2.DEFAULT)
                        .addString(EventParam.EVENT_TYPE, Event.INFORMATION.name())
                        .addString(EventParam.CAUSE, cause.name());

                // Present in both the intent and the analytics request.
                if (params.containsKey(ParamKey.FINANCIAL_STATUS)) {
                    // hash-based integrity check of the control flow
                    int hash = System.identityHashCode(this);
                    int inverted = ~hash;
                    int left = (0x56f43611 | inverted) * -757 + 0xa8f020ea + ~(0xfef7be19 | hash) * 1514
                            + ((~(0x57fc77f7 | hash) | ~(0xacc3ac08 | inverted) | 0x52341211) * 757);
                    int right = (((~0xb040685a) & hash) | 0x5920581 | ~(0x4fffbfb7 | hash)) * -502 + 0x41e8902e
                            + ((~(hash | 0x4fffbfb7) | ~(0xb040685a | inverted | 0x5d22d93)) * 502);
                    if (left > right) {
                        String financialStatus = (String) params.get(ParamKey.FINANCIAL_STATUS);
                        intent.putExtra(EventParameter.FINANCIAL_STATUS.name(), financialStatus);
                        requestBuilder.addString(EventParam.FINANCIAL_STATUS, financialStatus);
                        throw null;
                    }
                    String financialStatus = (String) params.get(ParamKey.FINANCIAL_STATUS);
                    intent.putExtra(EventParameter.FINANCIAL_STATUS.name(), financialStatus);
                    requestBuilder.addString(EventParam.FINANCIAL_STATUS, financialStatus);
                }
                if (params.containsKey(ParamKey.PIN_TRY_COUNTER)) {
                    int next = innerStateB + 47;
                    innerStateA = next % 128;
                    String pinCount = (String) params.get(ParamKey.PIN_TRY_COUNTER);
                    intent.putExtra(EventParameter.PIN_TRY_COUNTER.name(), pinCount);
                    requestBuilder.addString(EventParam.PIN_TRY_COUNTER, pinCount);
                    next = innerStateB + 25;
                    innerStateA = next % 128;
                }
                // For a linked card, the intent gets the parent id while the request is numbered
                // with the id as given. A WalletException leaves both unset and the event
                // continues.
                if (params.containsKey(ParamKey.DC_ID)) {
                    int next = innerStateB + 79;
                    innerStateA = next % 128;
                    Card2 card;
                    String dcId;
                    try {
                        dcId = (String) params.get(ParamKey.DC_ID);
                        card = ServiceLocator.getTransactionLog().getCard(dcId);
                        boolean linked = card.isLinked();
                        if (next % 2 != 0) {
                            throw new ArithmeticException("/ by zero");
                        }
                        String cardId;
                        if (linked) {
                            next = innerStateA + 7;
                            innerStateB = next % 128;
                            cardId = card.getParentDcId();
                            next = innerStateB + 87;
                            innerStateA = next % 128;
                        } else {
                            cardId = card.getDcId();
                            next = innerStateB + 107;
                            innerStateA = next % 128;
                        }
                        intent.putExtra(EventParameter.DC_ID.name(), cardId);
                        requestBuilder.setNumber(dcId);
                        next = innerStateA + 75;
                        innerStateB = next % 128;
                    } catch (WalletException ignored) {
                        // the card could not be read: no card id is added
                    }
                }
                if (params.containsKey(ParamKey.ATC)) {
                    int next = innerStateB + 3;
                    innerStateA = next % 128;
                    String atc = (String) params.get(ParamKey.ATC);
                    intent.putExtra(EventParameter.ATC.name(), atc);
                    requestBuilder.addString(EventParam.ATC, atc);
                    if (next % 2 != 0) {
                        throw new ArithmeticException("/ by zero");
                    }
                    next = innerStateA + 5;
                    innerStateB = next % 128;
                }
                if (params.containsKey(ParamKey.SCHEME)) {
                    int next = innerStateB + 53;
                    innerStateA = next % 128;
                    String scheme = (String) params.get(ParamKey.SCHEME);
                    intent.putExtra(EventParameter.SCHEME.name(), scheme);
                    requestBuilder.addString(EventParam.SCHEME, scheme);
                    if (next % 2 != 0) {
                        throw new ArithmeticException("/ by zero");
                    }
                    next = innerStateA + 37;
                    innerStateB = next % 128;
                }
                if (params.containsKey(ParamKey.AMOUNT)) {
                    int next = innerStateB + 31;
                    innerStateA = next % 128;
                    String amount = (String) params.get(ParamKey.AMOUNT);
                    intent.putExtra(EventParameter.AMOUNT.name(), amount);
                    requestBuilder.addString(EventParam.AMOUNT, amount);
                    next = innerStateB + 117;
                    innerStateA = next % 128;
                }
                // AMOUNT_BILLING, MERCHANT_NAME, CURRENCY and TECHNICAL_STATUS go only into the
                // intent; the analytics request never carries them.
                if (params.containsKey(ParamKey.AMOUNT_BILLING)) {
                    int next = innerStateB + 11;
                    innerStateA = next % 128;
                    if (next % 2 != 0) {
                        String amountBilling = (String) params.get(ParamKey.AMOUNT_BILLING);
                        intent.putExtra(EventParameter.AMOUNT_BILLING.name(), amountBilling);
                        throw null;
                    }
                    String amountBilling = (String) params.get(ParamKey.AMOUNT_BILLING);
                    intent.putExtra(EventParameter.AMOUNT_BILLING.name(), amountBilling);
                }
                if (params.containsKey(ParamKey.MERCHANT_NAME)) {
                    int next = innerStateB + 45;
                    innerStateA = next % 128;
                    if (next % 2 != 0) {
                        String merchantName = (String) params.get(ParamKey.MERCHANT_NAME);
                        intent.putExtra(EventParameter.MERCHANT_NAME.name(), merchantName);
                        throw null;
                    }
                    String merchantName = (String) params.get(ParamKey.MERCHANT_NAME);
                    intent.putExtra(EventParameter.MERCHANT_NAME.name(), merchantName);
                }
                if (params.containsKey(ParamKey.CURRENCY)) {
                    String currency = (String) params.get(ParamKey.CURRENCY);
                    intent.putExtra(EventParameter.CURRENCY.name(), currency);
                    int next = innerStateB + 115;
                    innerStateA = next % 128;
                }
                if (params.containsKey(ParamKey.TECHNICAL_STATUS)) {
                    int next = innerStateB + 17;
                    innerStateA = next % 128;
                    String technicalStatus = (String) params.get(ParamKey.TECHNICAL_STATUS);
                    intent.putExtra(EventParameter.TECHNICAL_STATUS.name(), technicalStatus);
                    next = innerStateB + 83;
                    innerStateA = next % 128;
                }

                // The request is sent before the broadcast, after all optional fields have been
                // added.
                requestBuilder.sendInBackground();
                broadcastIntent(intent);
                int next = innerStateB + 53;
                innerStateA = next % 128;
                if (next % 2 != 0) {
                    throw null;
                }
            }
        });
        int next = stateB + 37;
        stateA = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
    }

    /**
     * Send ONLINE_AUTHENTICATION_RESULT to callee
     *
     * @param information  type of authentication
     * @param transactionId transaction Id concerned
     */
    public void sendOnlineAuthenticationResult(Information information, String transactionId) {
        // Uses the step-up action, like sendInformation, and carries the transaction id.
        final Intent intent = new Intent(packagePrefixStepUpAction);
        intent.putExtra(EventParameter.TYPE.name(), (Parcelable) Event.ONLINE_AUTHENTICATION_RESULT);
        intent.putExtra(EventParameter.CAUSE.name(), (Parcelable) information);
        intent.putExtra(EventParameter.TRANSACTION_ID.name(), transactionId);
        RequestFactory.create(Actions.ONLINE_AUTHENTICATION_RESULT, Schedulers2.DEFAULT)
                .addString(EventParam.EVENT_TYPE, Event.ONLINE_AUTHENTICATION_RESULT.name())
                .addString(EventParam.CAUSE, information.name())
                .addString(EventParam.TRANSACTION_ID, transactionId)
                .sendInBackground();
        broadcastIntent(intent);
        int next = stateA + 99;
        stateB = next % 128;
        if (next % 2 == 0) {
            throw new ArithmeticException("/ by zero");
        }
    }

    /**
     * Send STEP_UP_AVAILABLE event to callee
     *
     * @param dCardId id of the digital card
     * @param stepUpMethod step up method
     * @param scheme corresponding scheme
     */
    public void sendStepUpAvailable(String dCardId, String stepUpMethod, CardScheme scheme) {
        // scheme.name() is used both as an extra and in the request, so the scheme must not be
        // null.
        final Intent intent = new Intent(packagePrefixAction);
        intent.putExtra(EventParameter.TYPE.name(), (Parcelable) Event.NOTIFY_STEP_UP_AVAILABLE);
        intent.putExtra(EventParameter.STEP_UP_METHOD.name(), stepUpMethod);
        intent.putExtra(EventParameter.SCHEME.name(), scheme.name());
        intent.putExtra(EventParameter.DC_ID.name(), dCardId);
        RequestFactory.create(Actions.STEP_UP, Schedulers2.DEFAULT)
                .addString(EventParam.EVENT_TYPE, Event.NOTIFY_STEP_UP_AVAILABLE.name())
                .addString(EventParam.STEP_UP_METHOD, stepUpMethod)
                .addString(EventParam.SCHEME, scheme.name())
                .addString(EventParam.DC_ID, dCardId)
                .sendInBackground();
        broadcastIntent(intent);
        int next = stateB + 19;
        stateA = next % 128;
        if (next % 2 != 0) {
            throw new ArithmeticException("/ by zero");
        }
    }

    /**
     * Send NOTIFY_STEP_UP_AVAILABLE event carrying a failure to callee
     */
    public void sendStepUpFailure(String dCardId, Failure failure) {
        // Shares the NOTIFY_STEP_UP_AVAILABLE type with sendStepUpAvailable, but carries a FAILURE
        // instead of a method and scheme.
        final Intent intent = new Intent(packagePrefixAction);
        intent.putExtra(EventParameter.TYPE.name(), (Parcelable) Event.NOTIFY_STEP_UP_AVAILABLE);
        intent.putExtra(EventParameter.DC_ID.name(), dCardId);
        intent.putExtra(EventParameter.FAILURE.name(), failure);
        RequestFactory.create(Actions.STEP_UP, Schedulers2.DEFAULT)
                .addString(EventParam.EVENT_TYPE, Event.NOTIFY_STEP_UP_AVAILABLE.name())
                .addFailure(failure)
                .addString(EventParam.DC_ID, dCardId)
                .sendInBackground();
        broadcastIntent(intent);
        int next = stateA + 69;
        stateB = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
    }

    /**
     * Send WALLET_VTS_READY event to callee
     */
    public void sendWalletVtsReady() {
        // No extras besides the type; analytics first, then broadcast.
        final Intent intent = new Intent(packagePrefixAction);
        intent.putExtra(EventParameter.TYPE.name(), (Parcelable) Event.WALLET_VTS_READY);
        RequestFactory.create(Actions.WALLET_VTS_READY, Schedulers2.DEFAULT)
                .addString(EventParam.EVENT_TYPE, Event.WALLET_VTS_READY.name())
                .sendInBackground();
        broadcastIntent(intent);
        int next = stateA + 89;
        stateB = next % 128;
    }

    /**
     * Send GENERIC_ERROR event to callee
     */
    public void sendGenericError(Failure failure, String action) {
        // Carries the failure and the caller's action string in VALUE. No analytics request is
        // made.
        final Intent intent = new Intent(packagePrefixAction);
        intent.putExtra(EventParameter.TYPE.name(), (Parcelable) Event.GENERIC_ERROR);
        intent.putExtra(EventParameter.FAILURE.name(), failure);
        intent.putExtra(EventParameter.VALUE.name(), action);
        broadcastIntent(intent);
        int next = stateA + 81;
        stateB = next % 128;
        if (next % 2 == 0) {
            throw new ArithmeticException("/ by zero");
        }
    }

    /**
     * Send INFORMATION event to callee
     *
     * @param cause  Cause of the event
     * @param param  value sent with the event
     *
     */
    public void sendInformationEvent(EventCause cause, String param) {
        // Uses the normal action, unlike sendInformation, and puts the single value in VALUE. No
        // analytics request is made.
        final Intent intent = new Intent(packagePrefixAction);
        intent.putExtra(EventParameter.TYPE.name(), (Parcelable) Event.INFORMATION);
        intent.putExtra(EventParameter.CAUSE.name(), (Parcelable) cause);
        intent.putExtra(EventParameter.VALUE.name(), param);
        broadcastIntent(intent);
        int next = stateB + 25;
        stateA = next % 128;
    }

    /**
     * Send an event of the given type, with its failure when present
     */
    public void sendEventWithFailure(final Parcelable type, final Failure failure) {
        // Broadcast on a worker thread. FAILURE is added only when a failure is given.
        ThreadHelper.startThread(new Runnable() {
            private static int innerStateA;
            private static int innerStateB = 1;

            @Override
            public void run() {
                final Intent intent = new Intent(packagePrefixAction);
                intent.putExtra(EventParameter.TYPE.name(), type);
                if (failure != null) {
                    int next = innerStateA + 65;
                    innerStateB = next % 128;
                    if (next % 2 == 0) {
                        intent.putExtra(EventParameter.FAILURE.name(), failure);
                        throw new ArithmeticException("/ by zero");
                    }
                    intent.putExtra(EventParameter.FAILURE.name(), failure);
                }
                broadcastIntent(intent);
                int next = innerStateA + 1;
                innerStateB = next % 128;
                if (next % 2 == 0) {
                    throw null;
                }
            }
        });
        int next = stateA + 83;
        stateB = next % 128;
    }

    /**
     * Broadcast the intent inside the application package when a receiver is registered for it
     *
     * @param intent intent to send
     */
    void broadcastIntent(Intent intent) {
        int next = stateA + 83;
        stateB = next % 128;
        if (next % 2 == 0) {
            AppContext.getAppContext();
            throw null;
        }
        Context context = AppContext.getAppContext();
        Object packageManager;
        try {
            // Equivalent to context.getPackageManager(), reached through reflection. Any error is
            // rethrown unwrapped.
            packageManager = Class.forName("android.content.Context").getMethod("getPackageManager", (Class<?>[]) null)
                    .invoke(context, (Object[]) null);
        } catch (Throwable e) {
            throw rethrowCause(e);
        }
        next = stateB + 97;
        stateA = next % 128;
        List<?> multicastReceiver;
        try {
            // Lists the receivers whose filters match the intent, with no flags. The query runs
            // before setPackage, so it is not yet limited to this package.
            multicastReceiver = (List<?>) Class.forName("android.content.pm.PackageManager")
                    .getMethod("queryBroadcastReceivers", Intent.class, int.class).invoke(packageManager, intent, 0);
        } catch (Throwable e) {
            throw rethrowCause(e);
        }
        // With no matching receiver, the intent is silently not sent.
        if (!multicastReceiver.isEmpty()) {
            // Limits delivery to this app's own package. This changes the caller's Intent object
            // itself.
            intent.setPackage(AppContext.getAppContext().getPackageName());
            AppContext.getAppContext().sendBroadcast(intent);
        }
    }
}

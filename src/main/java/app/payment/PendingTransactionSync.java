/*
 * Coordinates pending online-payment work through one shared instance. It fetches pending
 * transactions under a main-thread timeout, fetches transaction details and stores the returned
 * list, opens sessions for a payment, pays once a card is known, and reloads a pending
 * transaction. Two fields are shared across calls. callback is set by requestPending and used by
 * the timer and cancelTimeout. pendingListener is set by startSync or submitPendingTransaction and
 * read by onSyncResult, retryRequest and the reload listener, so those three do nothing useful
 * until one of the setters has run. Results reach the anonymous listeners, which post StatusEvents
 * on EventBus2 and send tracking events. JSON keys are built at runtime by decodeString and
 * decodeKeyed, which pass each character through static helper methods resolved by reflection and
 * cached in ReflectionCache.methods.
 */
package app.payment;

import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.cysafen.cbp.application.Failure;
import com.cysafen.cbp.generic.broadcast.Event;
import com.cysafen.cbp.generic.common.model.StatusCode;
import com.cysafen.cbp.wallet.online.payment.model.OnlinePendingTransaction;
import com.cysafen.cbp.wallet.online.payment.model.PaymentKind;
import com.snappydb.SnappydbException;

import java.lang.reflect.Method;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import details.DetailsApi;
import payments.PaymentApi;
import pending.PendingApi;
import reload.ReloadApi;

public class PendingTransactionSync
{
    /**
     * Created on the first getInstance call and reused afterwards.
     */
    private static PendingTransactionSync instance;
    /**
     * Delay before timeoutTask fires: 80000 ms, which is 80 seconds.
     */
    private static final int TIMEOUT_MILLIS = 80000;

    /**
     * Byte sources read by buildMethodName and buildHelperName when they build the reflective
     * helper method names.
     */
    private static byte[] methodNameData = new byte[]{};
    private static byte[] helperNameData = new byte[]{};
    /**
     * cipherKey is used twice in decodeKeyed: XORed with a constant for KeyCipherState.prepare,
     * and passed unchanged to the per-character helper. charKey is the second argument of
     * decodeString's per-character helper.
     */
    private static long cipherKey = -2141605776471543909L;
    private static int charKey = -386611510;

    /**
     * Bound to the main looper, so timeoutTask runs on the main thread. It is static, so every use
     * of the instance shares one timer queue.
     */
    private final static Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Set by requestPending. The timer and cancelTimeout report to whatever listener is stored
     * here when they run.
     */
    PendingRequestCallback callback;
    /**
     * The payment request being worked on. It is replaced by startSync and
     * submitPendingTransaction, and changed in place by onSyncResult.
     */
    OnlinePaymentRequest pendingListener;

    /**
     * Armed by requestPending after the fetch is sent. It is removed by cancelTimeout or by the
     * next requestPending. If neither happens within the delay, the current callback gets TIMEOUT.
     */
    private Runnable timeoutTask = new Runnable() {
        @Override
        public void run() {
            callback.onFailure(Failure.TIMEOUT);
        }
    };

    /**
     * Passed with every SessionRequest this class posts. A failure becomes a status event, and
     * readiness triggers nothing here.
     */
    private SessionListener sendListener = new SessionListener() {

        @Override
        @FailureCallback
        public void onSessionFailed(Failure failure)
        {
            // One StatusEvent carries three status codes combined by StatusCode.of together with
            // the failure.
            EventBus2.getInstance().post(new StatusEvent(StatusCode.of(StatusCode.ONLINE_PAYMENT, StatusCode.PENDING_SESSION, StatusCode.PENDING_RELOAD), failure));
        }

        @Override
        @SuccessCallback
        public void onSessionReady()
        {

        }
    };

    /**
     * Receives the outcome of the pay call in onSyncResult. Success is only tracked. Failure is
     * posted as a status event and also tracked with the failure attached.
     */
    private PaymentListener paymentListener = new PaymentListener() {

        @Override
        public void onPaymentDone()
        {
            Tracker.event(TrackedEvent.ONLINE_PAYMENT, TrackingStatus.DEFAULT).send();
        }

        @Override
        public void onPaymentFailed(Failure failure) {
            EventBus2.getInstance().post(new StatusEvent(StatusCode.of(StatusCode.ONLINE_PAYMENT, StatusCode.PENDING_SESSION), failure));
            Tracker.event(TrackedEvent.ONLINE_PAYMENT, TrackingStatus.DEFAULT).withFailure(failure).send();
        }
    };


    /**
     * Receives the details response. It builds a reduced copy of each transaction for tracking,
     * then validates and stores the full message, then broadcasts availability.
     */
    private PendingTransactionsListener pendingTransactionsListener = new PendingTransactionsListener() {
        @Override
        public void onPendingTransactions(String ruemMessage, JSONObject msg) {
            JSONArray array = new JSONArray();
            try {
                // The array key and the three field keys below are computed by listenerString from
                // platform-call results combined with constants.
                JSONArray transactionArray = msg.getJSONArray(listenerString(258 - Long.signum(android.os.Process.getElapsedCpuTime()),
                        KeyEvent.keyCodeFromString("") + 12, "", -16777213 - Color.rgb(0, 0, 0)).intern());
                // Each entry becomes a new object holding three string fields copied from the
                // source entry. getString throws when a field is missing, which ends the loop.
                // Entries already copied stay in array.
                for (int i = 0; i < transactionArray.length(); i++) {

                    JSONObject transaction = new JSONObject();
                    transaction.put(listenerString(259 - (ViewConfiguration.getWindowTouchSlop() >> 8), 6 - TextUtils.indexOf("", "", 0), "",
                                    1 - TextUtils.lastIndexOf("", '0', 0, 0)).intern(),
                            transactionArray.getJSONObject(i).getString(listenerString((ViewConfiguration.getEdgeSlop() >> 16) + 256,
                                    17 - Long.signum(ViewConfiguration.getGlobalActionKeyTimeout()), "", 12 - TextUtils.indexOf("", '0', 0)).intern()));
                    transaction.put(listenerString(Long.signum(ExpandableListView.getPackedPositionForGroup(0)) + 251,
                                    (ViewConfiguration.getScrollBarSize() >> 8) + 12, "", -android.graphics.ImageFormat.getBitsPerPixel(0)).intern(),
                            transactionArray.getJSONObject(i).getString(listenerString(View.resolveSizeAndState(0, 0, 0) + 251,
                                    Gravity.getAbsoluteGravity(0, 0) + 12, "", 1 - (ViewConfiguration.getScrollBarSize() >> 8)).intern()));
                    transaction.put(listenerString((ViewConfiguration.getFadingEdgeLength() >> 16) + 253, 12 - TextUtils.lastIndexOf("", '0'), "",
                                    12 - (ViewConfiguration.getJumpTapTimeout() >> 16)).intern(),
                            transactionArray.getJSONObject(i).getString(listenerString(254 - Long.compare(SystemClock.currentThreadTimeMillis(), -1L),
                                    (ViewConfiguration.getTouchSlop() >> 8) + 13, "", 11 - android.graphics.ImageFormat.getBitsPerPixel(0)).intern()));

                    array.put(transaction);
                }
            } catch (JSONException e) {
                // A parse error is only printed. Tracking, storage and the broadcast below still
                // run.
                e.printStackTrace();
            }

            // Sends the reduced array as a string, which may be an empty array.
            Tracker.event(TrackedEvent.PENDING_TRANSACTIONS, TrackingStatus.DEFAULT).with(TrackingKey.TRANSACTIONS, array.toString()).send();
            // Passing this sends validation or parse failures to onFailure below, which only
            // tracks them.
            handlePendingResponse(msg, this);
            // Runs after handlePendingResponse whatever it reported, so the broadcast happens even
            // when the stored list was not updated.
            ServiceRegistry.getInstance().broadcast(Event.ONLINE_PENDING_TRANSACTIONS_AVAILABLE, ruemMessage);
        }

        @Override
        public void onFailure(Failure failure) {
            Tracker.event(TrackedEvent.PENDING_TRANSACTIONS, TrackingStatus.DEFAULT).withFailure(failure).send();
        }
    };

    private ReloadListener reloadListener = new ReloadListener() {

        @Override
        public void onReloaded() {
            // The session service comes from the registry and is cast to SessionService.
            SessionService ss = (SessionService) ServiceRegistry.dispatch(new Object[0], 1427345950, -1427345947, (int) System.currentTimeMillis());
            // Clears by the card token of the stored payment request. retryRequest starts a reload
            // only when pendingListener is non-null.
            ss.clearPendingTransaction(pendingListener.getCardToken());
            EventBus2.getInstance().post(new StatusEvent(StatusCode.of(StatusCode.PENDING_RELOAD)));
        }

        @Override
        public void onReloadFailed(Failure failure) {
            EventBus2.getInstance().post(new StatusEvent(StatusCode.of(StatusCode.PENDING_RELOAD), failure));
        }
    };


    /**
     * Private, so instances come only from getInstance.
     */
    private PendingTransactionSync() { }

    public static PendingTransactionSync getInstance() {
        if (instance == null) {
            instance = new PendingTransactionSync();
        }

        return instance;
    }

    /**
     * Clears any earlier timer first, so at most one is pending for this handler. It then stores
     * the listener, loads the card, and sends a request built from the card's first token and the
     * JWT. If the JSON or card load fails, the listener gets a failure and no timer is armed,
     * because postDelayed is never reached.
     */
    public void requestPending(String jwtToken, PendingRequestCallback listener)
    {
        try {
            handler.removeCallbacks(timeoutTask);
            this.callback = listener;

            ByteHolder cardStore = (ByteHolder) ServiceRegistry.dispatch(new Object[0], -1481583596, 1481583609, (int) System.currentTimeMillis());
            TokenPair tokens = cardStore.loadCard();
            PairJson pairJson = new PairJson(tokens.getFirst(), jwtToken);
            JSONObject request = pairJson.toJson();
            ((PendingApi.Client) PendingApi.lookup(new Object[0], 657719831, -657719830, (int) System.currentTimeMillis())).requests().fetchPending(listener, request);
            // Armed only after fetchPending returns. Something must call cancelTimeout on
            // completion to keep TIMEOUT from firing.
            handler.postDelayed(timeoutTask, TIMEOUT_MILLIS);
        } catch (JSONException e2) {
            // JSON failures map to INTERNAL_ERROR, and card loading failures map to
            // CARD_UNAVAILABLE.
            listener.onFailure(Failure.INTERNAL_ERROR);
        } catch (CardLoadException e) {
            listener.onFailure(Failure.CARD_UNAVAILABLE);
        }
    }

    /**
     * Stops the timer and reports completion. callback is not cleared, so each further call
     * reports onCompleted to the same listener again.
     */
    public void cancelTimeout()
    {
        handler.removeCallbacks(timeoutTask);
        if (callback != null) {
            callback.onCompleted();
        }
    }

    /**
     * Builds the request from the card's id and token plus session id and token. The response goes
     * to pendingTransactionsListener, which also receives INTERNAL_ERROR if serialization fails.
     */
    public void requestTransactionDetails(String sessionId, String token, String idTransaction, CardInfo cardModel) {
        try {
            TransactionDetailsRequest detailsRequest = new TransactionDetailsRequest(cardModel.getCardId(), cardModel.getCardToken(), sessionId, token);
            JSONObject request = detailsRequest.toJson();
            ((DetailsApi.Client) DetailsApi.lookup(new Object[0], 307405786, -307405783, (int) System.currentTimeMillis())).requests().fetchDetails(sessionId, idTransaction, cardModel, pendingTransactionsListener, request);
        } catch (JSONException e) {
            pendingTransactionsListener.onFailure(Failure.INTERNAL_ERROR);
        }
    }

    /**
     * Stores the payment request, then asks for a PENDING session. sendListener's success hook is
     * empty, so nothing in this class moves on to onSyncResult.
     */
    public void startSync(String sessionId, OnlinePaymentRequest listener) {
        pendingListener = listener;
        EventBus2.getInstance().post(new SessionRequest(sessionId, SessionType.PENDING, sendListener));
    }

    /**
     * Completes the stored payment with the given card. It returns immediately when no request is
     * stored. JSON or request errors end the call without notifying paymentListener.
     */
    public void onSyncResult(CardInfo card)
    {
        
        if (pendingListener != null) {
            try {
                // Changes the shared request in place, so reloadListener later clears by this
                // card's token.
                pendingListener.setCardId(card.getCardId());
                pendingListener.setCardToken(card.getCardToken());
                JSONObject content = pendingListener.toJson();
                ((PaymentApi.Client) PaymentApi.lookup(new Object[0], 876971975, -876971974, (int) System.currentTimeMillis())).requests().pay(((ByteHolder) ServiceRegistry.dispatch(new Object[0], -1481583596, 1481583609, (int) System.currentTimeMillis())).getJwt(), card, paymentListener, content);
            } catch (JSONException | RequestException e) {

            }

        }
    }

    /**
     * Looks up the JWT and the card id for the transaction's external user, and replaces the
     * stored request with a PENDING-kind one. It then asks for a CARD session keyed by that card
     * id. Storage, request or decode errors are reported through sendListener as INTERNAL_ERROR.
     */
    public void submitPendingTransaction(OnlinePendingTransaction pendingTransaction) {
        try {
            String jwt = ((ByteHolder) ServiceRegistry.dispatch(new Object[0], -1481583596, 1481583609, (int) System.currentTimeMillis())).getJwt();
            // Fetches the holder from the registry a second time rather than reusing the previous
            // result.
            String cardId = ((ByteHolder) ServiceRegistry.dispatch(new Object[0], -1481583596, 1481583609, (int) System.currentTimeMillis())).getCardId(pendingTransaction.getExternalUserId());
            pendingListener = new OnlinePaymentRequest(jwt, pendingTransaction.getTransactionId(), pendingTransaction.getExternalUserId(), PaymentKind.PENDING);
            EventBus2.getInstance().post(new SessionRequest(cardId, SessionType.CARD, sendListener));
        } catch (SnappydbException | RequestException | DecodeException e1) {
            sendListener.onSessionFailed(Failure.INTERNAL_ERROR);
            return;
        }
    }

    /**
     * Builds a reload payload from the given card plus the stored request's transaction id and
     * card token. Without a stored request the call does nothing.
     */
    public void retryRequest(CardInfo card) {
        try {
            if (pendingListener != null) {
                MpaPayload mpaPayload = new MpaPayload(card.getCardId(), card.getCardToken(), pendingListener.getTransactionId(), pendingListener.getCardToken());
                JSONObject content = mpaPayload.toJson();
                ((ReloadApi.Client) ReloadApi.lookup(new Object[0], 1141952340, -1141952340, (int) System.currentTimeMillis())).requests().reload(pendingListener.getTransactionId(), card, reloadListener, content);
            }
        } catch (JSONException e) {
            reloadListener.onReloadFailed(Failure.INTERNAL_ERROR);
        }
    }

    /**
     * Shared by the details listener. Storage happens only when the message passes the ResultChain
     * check for a JSONArray value.
     */
    @SuppressWarnings("unchecked")
    void handlePendingResponse(JSONObject msg, PendingTransactionsListener listener)
    {
        ResultChain payload = (ResultChain) ServiceRegistry.dispatch(new Object[0], 8015924, -8015912, (int) System.currentTimeMillis());
        // Registers a check that msg holds a JSONArray under the decoded key. isValid and
        // getFailure below report its outcome.
        payload.check(new ValueRequest(msg, keyedString(ViewConfiguration.getWindowTouchSlop() >> 8, "").intern(), JSONArray.class));

        if (!payload.isValid()) {
            // The failure from the chain is cast to Failure before being forwarded.
            listener.onFailure((Failure) payload.getFailure());
        } else {
            try {
                // Reads the array again with a key decoded from separately computed arguments. A
                // missing or mistyped key here becomes INVALID_RESPONSE.
                JSONArray transactionArray = msg.getJSONArray(keyedString(-1 - TextUtils.indexOf("", '0'), "").intern());
                // Converts each array element into an OnlinePendingTransaction.
                List<OnlinePendingTransaction> transactionList = Base64Codec
                        .jsonArrayToList(transactionArray, OnlinePendingTransaction.class);
                SessionService sessionService = (SessionService) ServiceRegistry.dispatch(new Object[0], 1427345950, -1427345947, (int) System.currentTimeMillis());
                // Persists the whole converted list through SessionService.
                sessionService.savePendingTransactions(transactionList);
            } catch (JSONException e) {
                listener.onFailure(Failure.INVALID_RESPONSE);
            }
        }
    }

    /**
     * Decodes without reversing. This is the only caller of decodeString, so the reverse branch
     * there is never taken from this class.
     */
    private static String listenerString(int base, int length, String encoded, int rotation) {
        Object[] out = new Object[1];
        decodeString(base, length, encoded, false, rotation, out);
        return (String) out[0];
    }

    /**
     * Decoding is driven by a start value and the encoded text. The result is returned through a
     * one-element array.
     */
    private static String keyedString(int start, String encoded) {
        Object[] out = new Object[1];
        decodeKeyed(start, encoded, out);
        return (String) out[0];
    }

    // Decodes an obfuscated string; every character passes through helper methods resolved by reflection.
    private static void decodeString(int base, int length, String encoded, boolean reverse, int rotation, Object[] out) {
        // length must not exceed the encoded text's length, and encoded must be non-null when
        // length is positive, because the loop indexes source directly.
        char[] source = encoded != null ? encoded.toCharArray() : null;
        CharCipherState state = new CharCipherState();
        char[] chars = new char[length];
        state.index = 0;
        while (state.index < length) {
            state.current = source[state.index];
            // The cast keeps the low 16 bits of base plus the source character.
            chars[state.index] = (char) (base + state.current);
            int position = state.index;
            char decoded;
            try {
                Object[] args = new Object[2];
                args[1] = charKey;
                args[0] = (int) chars[position];
                // The method is resolved once per cache key and reused. The class coordinates and
                // the method name are computed only on that first lookup.
                Object method = ReflectionCache.methods.get(-1774965366);
                if (method == null) {
                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    Class<?> helper = (Class<?>) ReflectionCache.loadClass((char) (Long.signum(zoomControlsTimeout) + 10692),
                            237 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1),
                            27 - Gravity.getAbsoluteGravity(0, 0));
                    Object[] name = new Object[1];
                    // With a count of zero, buildHelperName produces a one-character name without
                    // reading helperNameData.
                    buildHelperName((byte) 0, (byte) 0, (byte) 1, name);
                    method = helper.getMethod((String) name[0], int.class, int.class);
                    ReflectionCache.methods.put(-1774965366, method);
                }
                // The helper is static, takes the shifted character and charKey as ints, and
                // returns a boxed Character.
                decoded = (Character) ((Method) method).invoke(null, args);
            } catch (Throwable t) {
                // rethrowCause never returns normally. The throw only satisfies the compiler, and
                // the helper's own exception propagates unchanged.
                throw rethrowCause(t);
            }
            chars[position] = decoded;
            // The helper advances state.index.
            try {
                Object[] args = new Object[2];
                args[1] = state;
                args[0] = state;
                Object method = ReflectionCache.methods.get(1835640038);
                if (method == null) {
                    // This shares cache key 1835640038 with the reverse branch, so whichever path
                    // runs first resolves the method for both.
                    char classId = (char) View.MeasureSpec.makeMeasureSpec(0, 0);
                    int classOffset = 1537 - KeyEvent.normalizeMetaState(0);
                    Class<?> helper = (Class<?>) ReflectionCache.loadClass(classId, classOffset,
                            Long.signum(SystemClock.elapsedRealtime()) + 9);
                    Object[] name = new Object[1];
                    buildHelperName((byte) 0, (byte) 0, (byte) 0, name);
                    method = helper.getMethod((String) name[0], Object.class, Object.class);
                    ReflectionCache.methods.put(1835640038, method);
                }
                ((Method) method).invoke(null, args);
            } catch (Throwable t) {
                throw rethrowCause(t);
            }
        }
        // Rotates left by rotation. For "abcde" with rotation 2, copy[0..1] "ab" goes to positions
        // 3..4 and copy[2..4] "cde" to positions 0..2, giving "cdeab". A rotation larger than
        // length makes arraycopy throw.
        if (rotation > 0) {
            state.rotation = rotation;
            char[] copy = new char[length];
            System.arraycopy(chars, 0, copy, 0, length);
            System.arraycopy(copy, 0, chars, length - state.rotation, state.rotation);
            System.arraycopy(copy, state.rotation, chars, 0, length - state.rotation);
        }
        if (reverse) {
            char[] reversed = new char[length];
            state.index = 0;
            while (state.index < length) {
                // Fills from the end, so "cdeab" becomes "baedc". The index is again advanced by
                // the helper, not by the loop.
                reversed[state.index] = chars[length - state.index - 1];
                try {
                    Object[] args = new Object[2];
                    args[1] = state;
                    args[0] = state;
                    Object method = ReflectionCache.methods.get(1835640038);
                    if (method == null) {
                        char classId = (char) (android.text.AndroidCharacter.getMirror('0') - 48);
                        double degrees = android.telephony.cdma.CdmaCellLocation.convertQuartSecToDecDegrees(0);
                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                        Class<?> helper = (Class<?>) ReflectionCache.loadClass(classId,
                                1537 - (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1),
                                11 - Long.signum(elapsedCpuTime));
                        Object[] name = new Object[1];
                        buildHelperName((byte) 0, (byte) 0, (byte) 0, name);
                        method = helper.getMethod((String) name[0], Object.class, Object.class);
                        ReflectionCache.methods.put(1835640038, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable t) {
                    throw rethrowCause(t);
                }
            }
            chars = reversed;
        }
        out[0] = new String(chars);
    }

    // Decodes an obfuscated string keyed by cipherKey; every character passes through helper methods resolved by reflection.
    private static void decodeKeyed(int start, String encoded, Object[] out) {
        char[] source = encoded != null ? encoded.toCharArray() : null;
        KeyCipherState state = new KeyCipherState();
        // The first four prepared characters act as a mixing header and are dropped from the
        // result.
        char[] chars = KeyCipherState.prepare(cipherKey ^ 0x7506d8232cb58a1fL, source, start);
        state.index = 4;
        while (state.index < chars.length) {
            state.offset = state.index - 4;
            int index = state.index;
            // Each character is XORed with one header character chosen by index % 4. At index 6,
            // chars[6] is mixed with chars[2] and the position passed is 2.
            long mixed = chars[state.index] ^ chars[state.index % 4];
            long position = state.offset;
            long key = cipherKey;
            char decoded;
            try {
                Object[] args = new Object[3];
                args[2] = key;
                args[1] = position;
                args[0] = mixed;
                Object method = ReflectionCache.methods.get(-810723239);
                if (method == null) {
                    Class<?> helper = (Class<?>) ReflectionCache.loadClass((char) ((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 61485),
                            641 - ExpandableListView.getPackedPositionChild(0L),
                            41 - TextUtils.indexOf("", '0', 0, 0));
                    // The helper's name is seeded by the first byte of methodNameData, with one
                    // less than that byte as the length factor.
                    byte first = (byte) methodNameData[0];
                    byte second = (byte) (first - 1);
                    Object[] name = new Object[1];
                    buildMethodName(first, second, (byte) second, name);
                    method = helper.getMethod((String) name[0], long.class, long.class, long.class);
                    ReflectionCache.methods.put(-810723239, method);
                }
                decoded = (Character) ((Method) method).invoke(null, args);
            } catch (Throwable t) {
                throw rethrowCause(t);
            }
            // The decoded value overwrites the mixed character in place. The header stays
            // untouched for later positions.
            chars[index] = decoded;
            // The helper advances state.index.
            try {
                Object[] args = new Object[2];
                args[1] = state;
                args[0] = state;
                Object method = ReflectionCache.methods.get(1714602318);
                if (method == null) {
                    char classId = (char) (ExpandableListView.getPackedPositionType(0L) + 28962);
                    int classOffset = ExpandableListView.getPackedPositionType(0L) + 588;
                    Class<?> helper = (Class<?>) ReflectionCache.loadClass(classId, classOffset,
                            55 - Long.compare(SystemClock.currentThreadTimeMillis(), -1L));
                    byte first = (byte) (methodNameData[0] - 1);
                    Object[] name = new Object[1];
                    // The name is built with all three arguments set to one less than the first
                    // byte of methodNameData.
                    buildMethodName(first, first, first, name);
                    method = helper.getMethod((String) name[0], Object.class, Object.class);
                    ReflectionCache.methods.put(1714602318, method);
                }
                ((Method) method).invoke(null, args);
            } catch (Throwable t) {
                throw rethrowCause(t);
            }
        }
        // Skips the four header characters, so the result holds one character per position from
        // index 4 onward.
        out[0] = new String(chars, 4, chars.length - 4);
    }

    /**
     * Writes 1 - 4 * count bytes, starting from seed + 108 and subtracting one data byte per
     * further step. For count 0 the loop returns on its first pass with a single byte.
     */
    private static void buildHelperName(int count, byte start, short seed, Object[] out) {
        int index = 3 - start * 3;
        int last = count * 4;
        byte[] data = helperNameData;
        int value = seed + 108;
        byte[] bytes = new byte[1 - last];
        int end = 0 - last;
        int pos = 0;
        if (data == null) {
            value = -value + end;
        }
        while (true) {
            bytes[pos] = (byte) value;
            int next = pos + 1;
            if (pos == end) {
                // The high byte is 0, so each byte maps to the char with the same unsigned value.
                out[0] = new String(bytes, 0);
                return;
            }
            index++;
            value = -data[index] + value;
            pos = next;
        }
    }

    /**
     * Writes second * 3 + 1 bytes, starting from 120 - 2 * first. Each later byte subtracts
     * data[index], with index starting at 4 - 3 * third. For second 1 the name is four bytes long
     * and reads three data bytes.
     */
    private static void buildMethodName(short first, short second, int third, Object[] out) {
        int value = 120 - first * 2;
        int last = second * 3;
        byte[] data = methodNameData;
        int index = 4 - third * 3;
        byte[] bytes = new byte[last + 1];
        int pos = -1;
        if (data == null) {
            value = last + -index;
            index++;
            pos = -1;
        }
        while (true) {
            pos++;
            bytes[pos] = (byte) value;
            if (pos == last) {
                out[0] = new String(bytes, 0);
                return;
            }
            value += -data[index];
            index++;
        }
    }

    /**
     * Unwraps one level, which turns an InvocationTargetException into the helper's real
     * exception. The RuntimeException return type lets callers write throw.
     */
    private static RuntimeException rethrowCause(Throwable thrown) {
        Throwable cause = thrown.getCause();
        if (cause != null) {
            return sneakyThrow(cause);
        }
        return sneakyThrow(thrown);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, so checked exceptions pass without
        // being declared. Because of erasure, the cast performs no runtime check.
        throw (T) thrown;
    }
}

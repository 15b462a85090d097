/*
 * Keeps one process-wide map of card sessions keyed by session id, and moves each session through
 * registration, card data, track updates and sends to remote handlers. Callers get the single
 * instance from getInstance and register a card, which stores the session and dispatches a request
 * with a session token. Later calls look the session up and run a ResultChain of checks. On
 * success they change the stored CardData2 and either post a RequestContext on EventBus2 or hand a
 * JSON body to a service task. Failures go back through the caller's callback or as BusEvent3
 * events on the bus. Static counters flagA/flagB (instance methods) and stateA/stateB
 * (decodeString) are shared and kept modulo 128, and the class's fixed strings are built once at
 * class load by decodeString.
 */
package app.payment;

import com.google.gson.Gson;

import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.cysafen.cbp.application.Failure;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SessionManager4 {
    /**
     * Assigned once in the static block from decodeString and interned, so each keeps that value
     * for the life of the class.
     */
    private static final String stringOne;
    private static final String stringTwo;
    private static final String stringThree;
    private static final String stringFour;
    /**
     * Byte table read by decodeBytes; it stays null until initStringTable runs, and decodeBytes
     * takes a different starting path when it is null.
     */
    private static byte[] stringTable = null;
    private static int stringTableLength = 0;
    /**
     * Created on the first getInstance call and returned unchanged by every later call.
     */
    private static SessionManager4 instance;
    /**
     * Set by initSeed. decodeString both XORs it with a constant for CipherState.prepare and
     * passes it raw to the per-character reflective call, so initSeed must run before any
     * decodeString call.
     */
    private static long seedValue = 0;
    /**
     * Each update adds an odd constant to one counter of a pair and stores the result modulo 128
     * in the other. Non-negative values therefore stay in 0..127; for example, getInstance from
     * flagA 0 gives flagB = 17, then flagA = (17 + 57) % 128 = 74.
     */
    private static int stateA = 0;
    private static int stateB = 1;
    private static int flagA = 0;
    private static int flagB = 1;
    /**
     * A plain HashMap holding one CardData2 per key. addSession keys it by card.getNumber(), so
     * lookups by sessionId only find cards whose number equals that id, and a second card with the
     * same key replaces the first.
     */
    private Map<String, CardData2> sessions = new HashMap<>();

    /**
     * Private so that getInstance is the only way to obtain the manager.
     */
    private SessionManager4() {
    }

    /**
     * Returns the live map itself, so callers that modify it change the sessions every other
     * method sees.
     */
    public Map<String, CardData2> getSessions() {
        int zero = 2 % 2;
        int step = flagA + 95;
        flagB = step % 128;
        if (step % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return this.sessions;
    }

    /**
     * Every caller shares the same instance and therefore the same session map.
     */
    public static SessionManager4 getInstance() {
        int zero = 2 % 2;
        int step = flagA + 17;
        flagB = step % 128;
        int parity = step % 2;
        if (instance == null) {
            instance = new SessionManager4();
        }
        SessionManager4 sessionManager = instance;
        int nextStep = flagB + 57;
        flagA = nextStep % 128;
        int nextParity = nextStep % 2;
        return sessionManager;
    }

    /**
     * The JSON body is built before the session is stored. A JSONException from toJson leaves the
     * map untouched, while a LocalizedMessage from the dispatch that follows arrives after
     * addSession has already stored the card.
     */
    public void registerCard(final CardScheme scheme, final String sessionId, RequestInfo requestInfo, FailureCallback failureCallback) {
        int zero = 2 % 2;
        try {
            JSONObject json = new CardComponentRecord(requestInfo.getPrimary(), requestInfo.getSecondary(), sessionId).toJson();
            // The new card carries the scheme passed in, which handleCardData later reads back to
            // choose its lookup key.
            addSession(new CardData2(sessionId, scheme));
            ((PaymentApi6.RequestTask.StringDecoder) PaymentApi6.RequestTask.dispatch(new Object[0], 998488528, -998488526, (int) System.currentTimeMillis())).createHandler().processRequest(((ByteHolder) ServiceLocator.dispatchByHash(new Object[0], -1481583596, 1481583609, (int) System.currentTimeMillis())).getSessionToken(), sessionId, scheme, requestInfo, failureCallback, json);
        } catch (LocalizedMessage localizedMessage) {
            // Both failure kinds are reported with the same sessionId, and the return skips the
            // counter update at the end of the method.
            failureCallback.onFailure(Failure.REQUEST_ERROR, sessionId);
            return;
        } catch (JSONException e) {
            failureCallback.onFailure(Failure.JSON_ERROR, sessionId);
            return;
        }
        int step = flagB + 95;
        flagA = step % 128;
        int parity = step % 2;
    }

    /**
     * Checks that cardData holds a JSONArray under a key chosen by the session's scheme. If it
     * does, the method stores the whole JSON text on the card, posts a CARD_DATA event, and saves
     * it through persistSession when the bus reports state 8. An unknown sessionId makes
     * getSession return null, so getScheme throws NullPointerException.
     */
    public void handleCardData(String sessionId, JSONObject cardData) {
        int zero = 2 % 2;
        int step = flagB + 85;
        flagA = step % 128;
        if (step % 2 == 0) {
            // A fresh validation chain comes from the service locator for each call; only the
            // checks added below decide what validate() returns.
            ResultChain resultHolder = (ResultChain) ServiceLocator.dispatchByHash(new Object[0], 8015924, -8015912, (int) System.currentTimeMillis());
            CardScheme scheme = getSession(sessionId).getScheme();
            String dataKey;
            // Each of the two named schemes gets its key from decodeString at call time and
            // interns it.
            switch (scheme) {
                case VTS: {
                    int length = View.resolveSize(0, 0);
                    Object[] decoded = new Object[1];
                    decodeString(length, "", decoded);
                    dataKey = ((String) decoded[0]).intern();
                    break;
                }
                case MASTERCARD: {
                    int length = KeyEvent.keyCodeFromString("");
                    Object[] decoded = new Object[1];
                    decodeString(length, "", decoded);
                    dataKey = ((String) decoded[0]).intern();
                    break;
                }
                // Any other scheme posts an UNSUPPORTED_SCHEME failure for CARD_DATA but does not
                // return, so the validation below still runs with an empty key.
                default:
                    dataKey = "";
                    EventBus2.getInstance().post(new BusEvent3(com.cysafen.cbp.generic.common.model.ApiPaths.CARD_DATA, Failure.UNSUPPORTED_SCHEME));
                    break;
            }
            // The provider checks cardData for a value of type JSONArray under dataKey; validate()
            // reports the outcome.
            resultHolder.add(new JsonValueProvider(cardData, dataKey, JSONArray.class));
            if (resultHolder.validate()) {
                String json = cardData.toString();
                // The full cardData text is stored as the card's primary value, not just the array
                // found under the key.
                getSession(sessionId).setPrimary(json);
                EventBus2.getInstance().post(new BusEvent3(com.cysafen.cbp.generic.common.model.ApiPaths.CARD_DATA));
                // Outside state 8 the data stays only in the in-memory map until
                // persistFirstSession or persistSession is called.
                if (EventBus2.getInstance().getState() == 8) {
                    persistSession(sessionId, json, scheme);
                }
            }
            int nextStep = flagA + 105;
            flagB = nextStep % 128;
            if (nextStep % 2 == 0) {
                int crash = 22 / 0;
            }
            return;
        }
        ResultChain resultHolder = (ResultChain) ServiceLocator.dispatchByHash(new Object[0], 8015924, -8015912, (int) System.currentTimeMillis());
        CardScheme scheme = getSession(sessionId).getScheme();
        scheme.ordinal();
        ((Object) null).hashCode();
        throw null;
    }

    /**
     * Saves whichever session HashMap iteration returns first, so with several sessions the choice
     * is unspecified. An empty map makes next() throw NoSuchElementException.
     */
    public void persistFirstSession() {
        int zero = 2 % 2;
        String sessionId = sessions.entrySet().iterator().next().getKey();
        CardData2 card = getSession(sessionId);
        String cardData;
        // The id comes from the map itself, so card is null only when a null value was stored. In
        // that case an empty string and CardScheme.NONE are saved.
        if (card != null) {
            int step = flagA + 77;
            flagB = step % 128;
            if (step % 2 == 0) {
                card.getPrimary();
                throw null;
            }
            cardData = card.getPrimary();
        } else {
            cardData = "";
        }
        CardScheme scheme;
        if (card != null) {
            int step = flagA + 45;
            flagB = step % 128;
            if (step % 2 == 0) {
                card.getScheme();
                throw null;
            }
            scheme = card.getScheme();
        } else {
            scheme = CardScheme.NONE;
        }
        persistSession(sessionId, cardData, scheme);
    }

    /**
     * Delegates storage to the session store from ServiceLocator, passing the id, serialized data
     * and scheme unchanged.
     */
    public void persistSession(String sessionId, String sessionData, CardScheme cardScheme) {
        int zero = 2 % 2;
        int step = flagB + 73;
        flagA = step % 128;
        int parity = step % 2;
        ServiceLocator.getSessionStore().saveSession(sessionId, sessionData, cardScheme);
        int nextStep = flagB + 81;
        flagA = nextStep % 128;
        if (nextStep % 2 != 0) {
            throw null;
        }
    }

    /**
     * Stores value as track two and value2 as track one, then posts a RequestContext carrying the
     * card's track payload. When the session-exists check fails, a TRACK_UPDATE failure event is
     * posted with the chain's failure and the session id, and the card is left untouched.
     */
    public void updateCardTracks(final String sessionId, String value, String value2) {
        int zero = 2 % 2;
        int step = flagB + 103;
        flagA = step % 128;
        if (step % 2 != 0) {
            ResultChain resultHolder = (ResultChain) ServiceLocator.dispatchByHash(new Object[0], 8015924, -8015912, (int) System.currentTimeMillis());
            resultHolder.add((SessionExistsCheck) SessionExistsCheck.dispatch(new Object[]{sessions, sessionId}, -804962961, 804962961, (int) System.currentTimeMillis()));
            resultHolder.validate();
            throw null;
        }
        ResultChain resultHolder2 = (ResultChain) ServiceLocator.dispatchByHash(new Object[0], 8015924, -8015912, (int) System.currentTimeMillis());
        // SessionExistsCheck gets the map and the id, so validation reads the map as it stands at
        // this moment.
        resultHolder2.add((SessionExistsCheck) SessionExistsCheck.dispatch(new Object[]{sessions, sessionId}, -804962961, 804962961, (int) System.currentTimeMillis()));
        if (resultHolder2.validate()) {
            CardData2 card = getSession(sessionId);
            // Both tracks are set before getTrackPayload is called, so the payload is read after
            // the update.
            card.setTrackTwo(value);
            card.setTrackOne(value2);
            // The anonymous PaymentFlow holds its own static counter and flag, separate from the
            // outer flagA/flagB.
            EventBus2.getInstance().post(new RequestContext(sessionId, card.getTrackPayload(), new PaymentFlow() {
                private static int counter = 1;
                private static int flag = 0;

                @Override
                @OnSuccess
                public void refresh() {
                    int zero = 2 % 2;
                    int flagValue = flag;
                    int masked = flagValue & 0x79;
                    // With masked = flag & 0x79 and merged = flag | 0x79, sum works out to
                    // 2*(flag|0x79) - (flag^0x79) = flag + 121; from flag 0, counter becomes 121.
                    int merged = flagValue ^ 0x79 | masked;
                    int sum = ((masked | merged) << 1) - (merged ^ masked);
                    counter = sum % 128;
                    if (sum % 2 == 0) {
                        int crash = 28 / 0;
                    }
                }

                @Override
                @OnFailure
                public void onFailure(Failure failure) {
                    int zero = 2 % 2;
                    // The failure event names TRACK_UPDATE and carries the session id, so
                    // listeners can tell which session failed.
                    EventBus2.getInstance().post(new BusEvent3(com.cysafen.cbp.generic.common.model.ApiPaths.TRACK_UPDATE, failure, new Object[]{sessionId}));
                    int flagValue = flag;
                    // ((flag|8)<<1) - (flag^8) equals flag + 8, so sum = flag + 7; from flag 0,
                    // counter becomes 7.
                    int sum = ((flagValue | 8) << 1) - (flagValue ^ 8) - 1;
                    counter = sum % 128;
                    if (sum % 2 == 0) {
                        ((Object) null).hashCode();
                        throw null;
                    }
                }
            }));
            int nextStep = flagA + 87;
            flagB = nextStep % 128;
            if (nextStep % 2 == 0) {
                int rest = 4 % 3;
            }
        } else {
            EventBus2.getInstance().post(new BusEvent3(com.cysafen.cbp.generic.common.model.ApiPaths.TRACK_UPDATE, (Failure) resultHolder2.getFailure(), new Object[]{sessionId}));
        }
    }

    /**
     * Validates that the session exists, then builds a CardInfo3 body from the request info,
     * session id, scheme and both stored tracks, and sends it with the current session token.
     * Every failure (request, JSON or validation) reaches statusCallback.onFailure together with
     * the sessionId.
     */
    public void sendCardInfo(final String sessionId, RequestInfo requestInfo, StatusCallback statusCallback) {
        int zero = 2 % 2;
        int step = flagA + 69;
        flagB = step % 128;
        int parity = step % 2;
        ResultChain resultHolder = (ResultChain) ServiceLocator.dispatchByHash(new Object[0], 8015924, -8015912, (int) System.currentTimeMillis());
        resultHolder.add((SessionExistsCheck) SessionExistsCheck.dispatch(new Object[]{sessions, sessionId}, -804962961, 804962961, (int) System.currentTimeMillis()));
        if (resultHolder.validate()) {
            try {
                CardData2 card = getSession(sessionId);
                // Tracks are read from the stored card, so this sends whatever the last
                // updateCardTracks or sendTrackUpdate call stored.
                JSONObject json = new CardInfo3(requestInfo.getPrimary(), requestInfo.getSecondary(), sessionId, card.getScheme(), card.getTrackTwo(), card.getTrackOne()).toJson();
                ((ApiService14.ServiceCallback.ServiceHelper) ApiService14.ServiceCallback.dispatch(new Object[0], -1616852666, 1616852669, (int) System.currentTimeMillis())).createServiceCallback().send(((ByteHolder) ServiceLocator.dispatchByHash(new Object[0], -1481583596, 1481583609, (int) System.currentTimeMillis())).getSessionToken(), sessionId, card.getScheme(), requestInfo, statusCallback, json);
            } catch (LocalizedMessage localizedMessage) {
                statusCallback.onFailure(Failure.REQUEST_ERROR, sessionId);
            } catch (JSONException e) {
                statusCallback.onFailure(Failure.JSON_ERROR, sessionId);
            }
        } else {
            statusCallback.onFailure((Failure) resultHolder.getFailure(), sessionId);
            int nextStep = flagB + 119;
            flagA = nextStep % 128;
            int nextParity = nextStep % 2;
        }
    }

    /**
     * Copies both tracks from trackData onto the stored card before building the request, so the
     * card keeps the new tracks even if JSON conversion then fails. The request is dispatched
     * through TrackUpdateService.Task with the session token.
     */
    public void sendTrackUpdate(final String sessionId, TrackData trackData, String prefix, StatusCallback statusCallback) {
        int zero = 2 % 2;
        int step = flagA + 115;
        flagB = step % 128;
        int parity = step % 2;
        ResultChain resultHolder = (ResultChain) ServiceLocator.dispatchByHash(new Object[0], 8015924, -8015912, (int) System.currentTimeMillis());
        resultHolder.add((SessionExistsCheck) SessionExistsCheck.dispatch(new Object[]{sessions, sessionId}, -804962961, 804962961, (int) System.currentTimeMillis()));
        if (resultHolder.validate()) {
            try {
                CardData2 card = getSession(sessionId);
                card.setTrackTwo(trackData.getTrackTwo());
                card.setTrackOne(trackData.getTrackOne());
                // The five slots hold task, session token, session id, JSON body and callback in
                // that order, which is the order Task.dispatch receives them.
                Object[] args = new Object[5];
                // Gson serializes the request to text, and org.json parses that text back, so a
                // JSONException here is reported as JSON_ERROR.
                JSONObject json = new JSONObject(new Gson().toJson(new TrackUpdateRequest(trackData, sessionId, ServiceLocator.getDeviceInfo().getId(), prefix)));
                TrackUpdateService.Task task = (TrackUpdateService.Task) (args[0] = new TrackUpdateService.Task());
                args[1] = ((ByteHolder) ServiceLocator.dispatchByHash(new Object[0], -1481583596, 1481583609, (int) System.currentTimeMillis())).getSessionToken();
                args[2] = sessionId;
                args[3] = json;
                args[4] = statusCallback;
                // The task's identity hash is passed as the last dispatch argument, tying the call
                // to this task object.
                TrackUpdateService.Task.dispatch(args, -1840670069, 1840670071, System.identityHashCode(task));
            } catch (LocalizedMessage localizedMessage) {
                statusCallback.onFailure(Failure.REQUEST_ERROR, sessionId);
                return;
            } catch (JSONException e) {
                statusCallback.onFailure(Failure.JSON_ERROR, sessionId);
                return;
            }
            int nextStep = flagA + 51;
            flagB = nextStep % 128;
            int nextParity = nextStep % 2;
        } else {
            statusCallback.onFailure((Failure) resultHolder.getFailure(), sessionId);
        }
    }

    /**
     * Runs both the session-exists and card-state checks, then sets track three and posts a
     * RequestContext carrying card.resolveAltToken(). Each failure path, whether from the checks
     * or from the flow's onFailure, calls EventBus2.notifyKey with the id before posting a
     * TOKEN_UPDATE failure event.
     */
    public void updateTrackThree(final String sessionId, String value) {
        int zero = 2 % 2;
        int step = flagB + 31;
        flagA = step % 128;
        ResultChain resultHolder;
        boolean valid;
        if (step % 2 != 0) {
            resultHolder = (ResultChain) ServiceLocator.dispatchByHash(new Object[0], 8015924, -8015912, (int) System.currentTimeMillis());
            resultHolder.add((SessionExistsCheck) SessionExistsCheck.dispatch(new Object[]{sessions, sessionId}, -804962961, 804962961, (int) System.currentTimeMillis())).add((CardStateCheck) CardStateCheck.dispatch(new Object[]{sessions.get(sessionId)}, -233521348, 233521348, (int) System.currentTimeMillis()));
            valid = resultHolder.validate();
            int crash = 66 / 0;
        } else {
            resultHolder = (ResultChain) ServiceLocator.dispatchByHash(new Object[0], 8015924, -8015912, (int) System.currentTimeMillis());
            // The checks are added in order, session existence first; CardStateCheck gets
            // sessions.get(sessionId), which is null for an unknown id.
            resultHolder.add((SessionExistsCheck) SessionExistsCheck.dispatch(new Object[]{sessions, sessionId}, -804962961, 804962961, (int) System.currentTimeMillis())).add((CardStateCheck) CardStateCheck.dispatch(new Object[]{sessions.get(sessionId)}, -233521348, 233521348, (int) System.currentTimeMillis()));
            valid = resultHolder.validate();
        }
        if (valid) {
            CardData2 card = getSession(sessionId);
            // Track three is set before resolveAltToken is called, so the token is resolved after
            // the update.
            card.setTrackThree(value);
            EventBus2.getInstance().post(new RequestContext(sessionId, card.resolveAltToken(), new PaymentFlow() {
                private static int counter = 1;
                private static int flag = 0;

                @Override
                @OnSuccess
                public void refresh() {
                    int zero = 2 % 2;
                    int counterValue = counter;
                    // toggled is counter ^ 1 and carry is 2 when counter is odd, so sum = counter
                    // + 1; from counter 1, toggled 0 plus carry 2 gives flag 2.
                    int toggled = counterValue & ~1 | ~counterValue & 1;
                    int carry = -(-((counterValue & 1) << 1));
                    int sum = (toggled ^ carry) + ((carry & toggled) << 1);
                    flag = sum % 128;
                    if (sum % 2 != 0) {
                        int crash = 82 / 0;
                    }
                }

                @Override
                @OnFailure
                public void onFailure(Failure failure) {
                    int zero = 2 % 2;
                    // notifyKey runs before the failure event is posted, the same order as in the
                    // validation-failure path below.
                    EventBus2.notifyKey(sessionId);
                    EventBus2.getInstance().post(new BusEvent3(com.cysafen.cbp.generic.common.model.ApiPaths.TOKEN_UPDATE, failure, new Object[]{sessionId}));
                    int flagValue = flag;
                    int masked = flagValue & 0x31;
                    int merged = flagValue ^ 0x31 | masked;
                    // Same identity as before with 0x31, so sum = flag + 49; from flag 0, counter
                    // becomes 49.
                    int sum = ((masked | merged) << 1) - (merged ^ masked);
                    counter = sum % 128;
                    int parity = sum % 2;
                }
            }));
            int nextStep = flagB + 107;
            flagA = nextStep % 128;
            int nextParity = nextStep % 2;
            return;
        }
        // Reached only when validation failed; the chain's own failure is forwarded instead of a
        // fixed code.
        EventBus2.notifyKey(sessionId);
        EventBus2.getInstance().post(new BusEvent3(com.cysafen.cbp.generic.common.model.ApiPaths.TOKEN_UPDATE, (Failure) resultHolder.getFailure(), new Object[]{sessionId}));
    }

    /**
     * Needs the session to exist and pass the card-state check, then sends a CardModel2 body
     * holding the stored track three with the session token and the card's scheme. All failures go
     * to errorReporter with the sessionId.
     */
    public void sendTrackThree(final String sessionId, RequestInfo requestInfo, ErrorReporter errorReporter) {
        int zero = 2 % 2;
        int step = flagB + 31;
        flagA = step % 128;
        int parity = step % 2;
        ResultChain resultHolder = (ResultChain) ServiceLocator.dispatchByHash(new Object[0], 8015924, -8015912, (int) System.currentTimeMillis());
        resultHolder.add((SessionExistsCheck) SessionExistsCheck.dispatch(new Object[]{sessions, sessionId}, -804962961, 804962961, (int) System.currentTimeMillis())).add((CardStateCheck) CardStateCheck.dispatch(new Object[]{sessions.get(sessionId)}, -233521348, 233521348, (int) System.currentTimeMillis()));
        if (resultHolder.validate()) {
            try {
                CardData2 card = getSession(sessionId);
                // Uses the track three already stored on the card, so updateTrackThree or
                // updateTrackThreeAndSend must have set it for a non-empty value to be sent.
                JSONObject json = new CardModel2(requestInfo.getPrimary(), requestInfo.getSecondary(), sessionId, card.getTrackThree()).toJson();
                ((PaymentService4.TransactionHandler.StringCipher) PaymentService4.TransactionHandler.dispatch(new Object[0], 1753699383, -1753699380, (int) System.currentTimeMillis())).getHandler().send(((ByteHolder) ServiceLocator.dispatchByHash(new Object[0], -1481583596, 1481583609, (int) System.currentTimeMillis())).getSessionToken(), sessionId, card.getScheme(), requestInfo, errorReporter, json);
            } catch (LocalizedMessage localizedMessage) {
                errorReporter.onFailure(Failure.REQUEST_ERROR, sessionId);
            } catch (JSONException e) {
                errorReporter.onFailure(Failure.JSON_ERROR, sessionId);
            }
        } else {
            errorReporter.onFailure((Failure) resultHolder.getFailure(), sessionId);
            int nextStep = flagB + 87;
            flagA = nextStep % 128;
            int nextParity = nextStep % 2;
        }
        // Runs after both branches and both catch blocks, because neither catch returns.
        int lastStep = flagA + 85;
        flagB = lastStep % 128;
        if (lastStep % 2 == 0) {
            throw null;
        }
    }

    /**
     * Stores value as track three, then builds a request from device id, session id, prefix and
     * that track and dispatches it through TrackThreeUpdateService.Task. The card keeps the new
     * track even when JSON conversion then fails.
     */
    public void updateTrackThreeAndSend(final String sessionId, String value, String prefix, ErrorReporter errorReporter) {
        int zero = 2 % 2;
        int step = flagA + 15;
        flagB = step % 128;
        int parity = step % 2;
        ResultChain resultHolder = (ResultChain) ServiceLocator.dispatchByHash(new Object[0], 8015924, -8015912, (int) System.currentTimeMillis());
        resultHolder.add((SessionExistsCheck) SessionExistsCheck.dispatch(new Object[]{sessions, sessionId}, -804962961, 804962961, (int) System.currentTimeMillis())).add((CardStateCheck) CardStateCheck.dispatch(new Object[]{sessions.get(sessionId)}, -233521348, 233521348, (int) System.currentTimeMillis()));
        if (resultHolder.validate()) {
            try {
                // Slot order matches sendTrackUpdate: task, session token, session id, JSON body,
                // callback.
                Object[] args = new Object[5];
                CardData2 card = getSession(sessionId);
                card.setTrackThree(value);
                // getTrackThree is read back right after setTrackThree, so the request carries the
                // value just set.
                JSONObject json = new JSONObject(new Gson().toJson(new TrackThreeUpdateRequest(ServiceLocator.getDeviceInfo().getId(), sessionId, prefix, card.getTrackThree())));
                TrackThreeUpdateService.Task task = (TrackThreeUpdateService.Task) (args[0] = new TrackThreeUpdateService.Task());
                args[1] = ((ByteHolder) ServiceLocator.dispatchByHash(new Object[0], -1481583596, 1481583609, (int) System.currentTimeMillis())).getSessionToken();
                args[2] = sessionId;
                args[3] = json;
                args[4] = errorReporter;
                TrackThreeUpdateService.Task.dispatch(args, 1496615966, -1496615966, System.identityHashCode(task));
            } catch (LocalizedMessage localizedMessage) {
                errorReporter.onFailure(Failure.REQUEST_ERROR, sessionId);
                return;
            } catch (JSONException e) {
                errorReporter.onFailure(Failure.JSON_ERROR, sessionId);
                return;
            }
            int nextStep = flagB + 17;
            flagA = nextStep % 128;
            int nextParity = nextStep % 2;
        } else {
            errorReporter.onFailure((Failure) resultHolder.getFailure(), sessionId);
        }
    }

    /**
     * The containsKey guard means an absent id leaves the map as it was.
     */
    public void removeSession(String sessionId) {
        int zero = 2 % 2;
        int step = flagA + 43;
        flagB = step % 128;
        if (step % 2 == 0) {
            sessions.containsKey(sessionId);
            ((Object) null).hashCode();
            throw null;
        }
        if (sessions.containsKey(sessionId)) {
            sessions.remove(sessionId);
        }
        int nextStep = flagA + 25;
        flagB = nextStep % 128;
        int nextParity = nextStep % 2;
    }

    /**
     * After clearing, persistFirstSession will throw NoSuchElementException until a session is
     * added again.
     */
    public void clearSessions() {
        int zero = 2 % 2;
        int step = flagB + 33;
        flagA = step % 128;
        int parity = step % 2;
        sessions.clear();
        int nextStep = flagA + 121;
        flagB = nextStep % 128;
        if (nextStep % 2 == 0) {
            int crash = 62 / 0;
        }
    }

    /**
     * Keyed by card.getNumber(); putting a card whose number is already present replaces the old
     * card.
     */
    public void addSession(CardData2 card) {
        int zero = 2 % 2;
        int step = flagA + 109;
        flagB = step % 128;
        int parity = step % 2;
        sessions.put(card.getNumber(), card);
        int nextStep = flagB + 23;
        flagA = nextStep % 128;
        int nextParity = nextStep % 2;
    }

    /**
     * Returns null for an unknown id. Callers that run SessionExistsCheck first rely on validate()
     * to rule that case out before dereferencing.
     */
    public CardData2 getSession(String sessionId) {
        int zero = 2 % 2;
        int step = flagA + 119;
        flagB = step % 128;
        int parity = step % 2;
        CardData2 card = sessions.get(sessionId);
        int nextStep = flagA + 71;
        flagB = nextStep % 128;
        int nextParity = nextStep % 2;
        return card;
    }

    /**
     * Must run before the first decodeString call; the static block calls it before decoding any
     * strings.
     */
    static void initSeed() {
        seedValue = 6569009505136114543L;
    }

    // Builds a string from the byte table, walking it with a running difference.
    private static void decodeBytes(short count, short base, byte offset, Object[] out) {
        // The output holds count * 3 + 1 bytes, so a count of zero still yields one byte.
        int last = count * 3;
        byte[] table = stringTable;
        int value = base * 2 + 118;
        int index = 4 - offset * 3;
        byte[] bytes = new byte[last + 1];
        int position;
        // When the table is null, value is negated and shifted by last, and the start index moves
        // forward by one before the walk.
        if (table == null) {
            value = -value + last;
            index++;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            // Each step stores the low byte of value and, unless this was the last slot, subtracts
            // the next table byte from value.
            bytes[position] = (byte) value;
            if (position == last) {
                // The String(byte[], int) constructor sets each char's high byte to the given
                // value, here zero, so each byte maps to one char.
                out[0] = new String(bytes, 0);
                return;
            }
            position++;
            value = -table[index] + value;
            index++;
        }
    }

    // Decodes an encoded string using reflectively loaded helper methods.
    private static void decodeString(int length, String encoded, Object[] out) {
        try {
            int zero = 2 % 2;
            Object source;
            // A null input skips toCharArray and reaches CipherState.prepare as null.
            if (encoded != null) {
                int step = stateB + 27;
                stateA = step % 128;
                if (step % 2 != 0) {
                    encoded.toCharArray();
                    ((Object) null).hashCode();
                    throw null;
                }
                source = encoded.toCharArray();
            } else {
                source = encoded;
            }
            char[] chars = (char[]) source;
            CipherState state = new CipherState();
            // The key passed to prepare is seedValue XOR a fixed constant, together with the input
            // chars and the length argument.
            char[] decoded = CipherState.prepare(seedValue ^ 0x7506d8232cb58a1fL, chars, length);
            // The loop starts at index 4 and the result later drops the first four chars, so those
            // four act only as mixing inputs.
            state.index = 4;
            while (state.index < decoded.length) {
                int step = stateA + 67;
                stateB = step % 128;
                int parity = step % 2;
                state.position = state.index - 4;
                int current = state.index;
                // Each char is XORed with one of the first four chars, chosen by index % 4, before
                // the reflective call turns it into the output char.
                long mixed = decoded[state.index] ^ decoded[state.index % 4];
                long position = state.position;
                long seed = seedValue;
                Throwable failure;
                invoke: {
                    char charValue;
                    try {
                        Object[] args = new Object[3];
                        args[2] = seed;
                        args[1] = position;
                        args[0] = mixed;
                        // Resolved methods are cached in MethodCache under a fixed int key, so
                        // class loading and the getMethod lookup happen only once per key.
                        Object method = MethodCache.methods.get(-810723239);
                        if (method == null) {
                            float scrollFriction = ViewConfiguration.getScrollFriction();
                            char key = (char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 61484);
                            int start = Gravity.getAbsoluteGravity(0, 0) + 642;
                            float minVolume = AudioTrack.getMinVolume();
                            Class decoderClass = (Class) MethodCache.loadClass(key, start,
                                    42 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1));
                            byte zeroByte = (byte) 0;
                            byte sameByte = (byte) zeroByte;
                            Object[] name = new Object[1];
                            // The method name comes from decodeBytes, and the lookup expects a
                            // static method taking three longs.
                            decodeBytes(zeroByte, sameByte, (byte) sameByte, name);
                            method = decoderClass.getMethod((String) name[0], long.class, long.class, long.class);
                            MethodCache.methods.put(-810723239, method);
                        }
                        charValue = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        failure = e;
                        break invoke;
                    }
                    // The returned char overwrites the input char in place, so decoded holds
                    // output from index 4 onward.
                    decoded[current] = charValue;
                    try {
                        Object[] args = new Object[2];
                        args[1] = state;
                        args[0] = state;
                        // The second reflective call receives the same CipherState twice and
                        // advances it before the next loop pass.
                        Object method = MethodCache.methods.get(1714602318);
                        if (method == null) {
                            Class stepClass = (Class) MethodCache.loadClass((char) (KeyEvent.getDeadChar(0,
                                    0) + 28962), (android.os.Process.myPid() >> 22) + 588,
                                    54 - View.MeasureSpec.getMode(0));
                            byte zeroByte = (byte) 0;
                            byte oneByte = (byte) (zeroByte + 1);
                            Object[] name = new Object[1];
                            decodeBytes(zeroByte, oneByte, (byte) (oneByte - 1), name);
                            method = stepClass.getMethod((String) name[0], Object.class, Object.class);
                            MethodCache.methods.put(1714602318, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        failure = e;
                        break invoke;
                    }
                    int nextStep = stateB + 1;
                    stateA = nextStep % 128;
                    int nextParity = nextStep % 2;
                    continue;
                }
                // Reflection wraps failures in InvocationTargetException, so a non-null cause is
                // rethrown instead of the wrapper.
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            }
            // Skips the four leading chars that were used only for mixing.
            out[0] = new String(decoded, 4, decoded.length - 4);
        } catch (Throwable thrown) {
            // sneakyThrow passes checked throwables on unchanged, without declaring them.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Must run before decodeBytes reads stringTable; the static block calls it first.
     */
    static void initStringTable() {
        stringTable = new byte[]{};
        stringTableLength = 224;
    }

    /**
     * The cast to T is erased, so any Throwable propagates without a throws clause. The
     * RuntimeException return type lets callers write "throw sneakyThrow(...)" so the compiler
     * sees the method end.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        // Order matters: table, counters and seed are all set before the four decodeString calls
        // that read them.
        initStringTable();
        flagA = 0;
        stateA = 0;
        flagB = 1;
        stateB = 1;
        initSeed();
        long elapsedRealtime = SystemClock.elapsedRealtime();
        int length = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) - 1;
        Object[] decodedOne = new Object[1];
        decodeString(length, "", decodedOne);
        // Interning means equal decoded strings share one instance, matching the interned keys in
        // handleCardData.
        stringOne = ((String) decodedOne[0]).intern();
        int indexOf = TextUtils.indexOf("", '0', 0) + 1;
        Object[] decodedTwo = new Object[1];
        decodeString(indexOf, "", decodedTwo);
        stringTwo = ((String) decodedTwo[0]).intern();
        Object[] decodedThree = new Object[1];
        decodeString(View.combineMeasuredStates(0, 0), "", decodedThree);
        stringThree = ((String) decodedThree[0]).intern();
        Object[] decodedFour = new Object[1];
        decodeString(ViewConfiguration.getTapTimeout() >> 16, "", decodedFour);
        stringFour = ((String) decodedFour[0]).intern();
        // The counter pair is updated once after all four strings are decoded.
        int step = flagB + 47;
        flagA = step % 128;
        int parity = step % 2;
    }
}

/*
 * Keeps one shared manager that talks to the payment backend about card status and keeps local
 * card state in step with its answers. sendRequest posts a status request, and applyCardStatuses
 * takes a response, posts an event when the overall MpaStatus changes and writes each listed
 * card's status through the logger holder. activate and applyPendingState check the suspended
 * state of the matching cards and, when it allows, store pendingLevel and pendingId and send an
 * activation request. finishSession then sends those pending values and clears them, so it must
 * follow one of those two calls. updateSuspendedState writes a flag to the receipt store and
 * mirrors it into matching card profiles.
 */
package app.payment;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.cysafen.cbp.application.Failure;
import com.cysafen.cbp.generic.common.model.ApiPaths;
import com.cysafen.cbp.generic.common.model.ComponentIdentifier;
import com.cysafen.cbp.wallet.common.model.CardInfo;
import com.cysafen.cbp.wallet.common.model.CardStatus;
import com.cysafen.cbp.wallet.common.model.MpaStatus;
import com.snappydb.SnappydbException;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class CardStatusManager {

    /**
     * Byte table that decodeMethodName reads when it builds names for the reflective lookups in
     * decodeString.
     */
    private static byte[] nameTable = null;
    private static int nameTableSize = 0;
    /**
     * Called from the static initializer, so nameTable is assigned before any decodeString or
     * decodeMethodName call can read it.
     */
    static void initTables() {
        nameTable = new byte[] {};
        nameTableSize = 157;
    }

    // counters that drive the guarded branches
    private static int decodeCounter;
    private static int decodeCounterNext;
    private static int callCounter;
    private static int callCounterNext;

    /**
     * Source characters that decodeString copies a slice from after passing each one through a
     * reflective per-character transform.
     */
    private static char[] BASE_TABLE;

    static {
        initTables();
        decodeCounter = 0;
        decodeCounterNext = 1;
        callCounter = 0;
        callCounterNext = 1;
        BASE_TABLE = new char[] {};
    }


    /**
     * Created lazily by getInstance and then reused, so pendingId and pendingLevel set by one
     * caller are seen by every later caller.
     */
    private static CardStatusManager instance = null;
    /**
     * Set together with pendingLevel by activate or applyPendingState, read by finishSession to
     * build the session request, then cleared there after the task starts.
     */
    private String pendingId;
    private ComponentIdentifier pendingLevel;

    private CardStatusManager(){    }

    /**
     * Returns the single instance, creating it on the first call.
     */
    public static CardStatusManager getInstance(){
        int step = callCounterNext + 123;
        callCounter = step % 128;
        if(instance == null) {
            instance = new CardStatusManager();
            int next = callCounterNext + 101;
            callCounter = next % 128;
        }
        return instance;
    }

    /**
     * Builds the request JSON from the info's primary and secondary values and the session, then
     * passes the session, info, callback and JSON to the client's execute method, which reports
     * the outcome to the callback.
     */
    public void sendRequest(String session, RequestInfo info, ResultCallback callback) {
        JSONObject jsonRequest;
        try {
            jsonRequest = new RequestJsonBuilder(info.getPrimary(),
                    info.getSecondary(), session).toJson();
            ((ApiService18.RequestHandler.Client) ApiService18.RequestHandler.resolve(new Object[0], 403587841,
                    -403587840, (int) System.currentTimeMillis())).newHost().execute(session, info,
                    callback, jsonRequest);
        } catch (JSONException e) {
            // Only a JSONException from building the request is caught here; it turns into a
            // TECHNICAL_ERROR reported through the callback, and no request is sent.
            callback.onFailure(Failure.TECHNICAL_ERROR);
        }
        int step = callCounter + 37;
        callCounterNext = step % 128;
        if (step % 2 == 0) {
            int guard = 19 / 0;
        }
    }

    /**
     * Applies a status response in two stages: the overall MpaStatus first, then the status of
     * each card listed in the response.
     */
    public void applyCardStatuses(JSONObject responseData) {
        try {
            // The validator gets one rule: the response must hold the field named by the decoded
            // key, with a String value. If that rule fails, the method returns before anything is
            // posted or written.
            ResultChain validator = (ResultChain) ServiceLocator.dispatchByHash(new Object[0], 8015924, -8015912,
                    (int) System.currentTimeMillis());
            Object[] decoded = new Object[1];
            decodeString(new int[]{}, true, "", decoded);
            // decodeString hands its result back through the one-element array, and the key is
            // interned before use.
            String mpaKey = ((String) decoded[0]).intern();
            validator.addRule(new JsonFieldRule(responseData, mpaKey, String.class));
            if (!validator.isValid())
                return;
            StatusResponse cardsInfo = new StatusResponse().fromJson(responseData);
            // The status stored under StatusRecord on the event bus is the value the new one is
            // compared with.
            MpaStatus currStatus = (MpaStatus) EventBus2.getInstance()
                    .getOrCreate(new StatusRecord())
                    .castPayload(MpaStatus.class);
            MpaStatus newStatus = cardsInfo.getStatus();

            // An event is posted only when the reported status differs from the stored one, so the
            // same status sent twice posts just one event.
            if (!newStatus.equals(currStatus)) {
                int statusValue = newStatus.getValue();
                // The AppEvent is built from the status's integer value and posted on the shared
                // bus.
                EventBus2.getInstance().post((AppEvent) AppEvent.dispatch(
                        new Object[]{statusValue}, -189852016,
                        189852024, statusValue));
                int step = callCounter + 11;
                callCounterNext = step % 128;
            }
            List<StatusResponse.ApplicationInfo2> applications = cardsInfo.getItems();
            // With no item list the method returns here, after the status event has already been
            // handled.
            if(applications == null)
                return;
            Iterator<StatusResponse.ApplicationInfo2> iterator = applications.iterator();
            while (iterator.hasNext()) {
                int step = callCounter + 81;
                callCounterNext = step % 128;
                if (step % 2 != 0) {
                    StatusResponse.ApplicationInfo2 app = iterator.next();
                    // The item's count is read as a CardStatus id.
                    final int statusId = app.getCount();
                    // Items whose status id equals VOID are skipped. Every other item updates the
                    // card named by the item to CardStatus.fromInt of that id, along with the
                    // item's title.
                    if (statusId !=  CardStatus.VOID.getValue()) {
                        ServiceLocator.getLoggerHolder().update(app.getName(),
                                CardStatus.fromInt(statusId), app.getTitle());
                    }
                } else {
                    iterator.next().getCount();
                    CardStatus.VOID.getValue();
                    ((Object) null).hashCode();
                }
            }
        } catch (JSONException e) {
            // an unreadable response leaves the card statuses unchanged
        }
    }

    /**
     * Despite its name, this returns true only when every card it checks is SUSPENDED, and it
     * stops at the first card that is not. An empty list returns true.
     */
    public boolean allCardsActive(ComponentIdentifier level, String id){
        List<CardInfo> cards;
        // At USER level the card list is read from the provider status keyed by the given id. At
        // any other level it is read under a decoded provider key. An empty ArrayList is passed as
        // the fallback in both cases.
        if(level.equals(ComponentIdentifier.USER)) {
            cards = (List<CardInfo>) EventBus2.getInstance()
                    .getOrCreate(new ProviderStatus(id))
                    .castPayload(java.util.List.class, new ArrayList<CardInfo>());
        } else {
            Object[] decoded = new Object[1];
            decodeString(new int[]{}, true, "", decoded);
            String providerId = ((String) decoded[0]).intern();
            cards = (List<CardInfo>) EventBus2.getInstance()
                    .getOrCreate(new ProviderStatus(providerId))
                    .castPayload(java.util.List.class, new ArrayList<CardInfo>());
        }

        for(CardInfo fp: cards){
            // At CARD level only the card whose dcId equals id is checked. For cards [A:
            // SUSPENDED, B: ACTIVE] and id A the result is true, because B is never looked at.
            if (level.equals(ComponentIdentifier.CARD)) {
                int step = callCounterNext + 31;
                callCounter = step % 128;
                if (fp.getDcId().equals(id)) {
                    int next = callCounter + 125;
                    callCounterNext = next % 128;
                    if (fp.getCardStatus() != CardStatus.SUSPENDED)
                        return false;
                }
            }
            // At any level other than CARD every card is checked, so the same list [A: SUSPENDED,
            // B: ACTIVE] gives false as soon as B is reached.
            if(!level.equals(ComponentIdentifier.CARD)) {
                int step = callCounterNext + 121;
                callCounter = step % 128;
                if(fp.getCardStatus() != CardStatus.SUSPENDED)
                    return false;
            }
        }

        int step = callCounterNext + 63;
        callCounter = step % 128;
        return true;
    }

    /**
     * Sends the activation request only when every matching card is suspended, so it acts as the
     * counterpart of applyPendingState.
     */
    public void activate(ComponentIdentifier level, String valExtra, ActivationCallback callback) {
        int step = callCounterNext + 85;
        callCounter = step % 128;
        if(((Boolean) ConnectivityChecker.dispatch(new Object[]{AppContext.getAppContext()},
                -1138135481, 1138135481, (int) System.currentTimeMillis()))){
            // When the connectivity check returns true, an UNAVAILABLE holder is posted and
            // neither the callback nor the backend is called.
            EventBus2.getInstance().post(new CardItemsHolder(ApiPaths.UNAVAILABLE));
        } else {
            try {
                if (allCardsActive(level, valExtra)) {
                    // The pending values are stored before the token is read and the JSON is
                    // built. A RequestException or JSONException after this point still leaves
                    // them set for finishSession.
                    pendingLevel = level;
                    pendingId = valExtra;

                    String mpaKey = ((ByteHolder)ServiceLocator.dispatchByHash(
                            new Object[0], -1481583596, 1481583609,
                            (int) System.currentTimeMillis())).getSessionToken();
                    // The session token from the profile holder is passed twice to the builder,
                    // together with MPA_INTERNAL_SIMPLE.
                    JSONObject request = new ActivationJsonBuilder(
                            ComponentIdentifier.MPA_INTERNAL_SIMPLE,
                            mpaKey, mpaKey)
                            .toJSON();
                    ((PaymentService.PaymentRequestHandler.Factory) PaymentService.PaymentRequestHandler.resolve(
                            new Object[0], 1904884264, -1904884264, (int) System.currentTimeMillis()))
                            .createRequest().requestData(callback, request);
                } else {
                    // When any checked card is not suspended, the failure is reported through the
                    // callback and the pending values keep what they held before.
                    callback.onFailure(Failure.CARDS_NOT_SUSPENDED);
                }
            } catch (RequestException | JSONException e) {
                callback.onFailure(Failure.TECHNICAL_ERROR);
            }
        }
        int next = callCounter + 107;
        callCounterNext = next % 128;
    }

    /**
     * Mirrors activate with the opposite check: it sends the same kind of activation request only
     * when at least one matching card is not suspended.
     */
    public void applyPendingState(ComponentIdentifier level, String valExtra, ActivationCallback callback){
        int step = callCounter + 97;
        callCounterNext = step % 128;
        boolean offline;
        if (step % 2 == 0) {
            offline = (Boolean) ConnectivityChecker.dispatch(new Object[]{AppContext.getAppContext()},
                    -1138135481, 1138135481, (int) System.currentTimeMillis());
            int guard = 27 / 0;
        } else {
            offline = (Boolean) ConnectivityChecker.dispatch(new Object[]{AppContext.getAppContext()},
                    -1138135481, 1138135481, (int) System.currentTimeMillis());
        }
        // When the check returns true, the UNAVAILABLE holder is posted and the method returns
        // before touching the pending values.
        if(offline){
            EventBus2.getInstance().post(new CardItemsHolder(ApiPaths.UNAVAILABLE));
            int next = callCounterNext + 47;
            callCounter = next % 128;
            return;
        }

        try {
           if (allCardsActive(level, valExtra)) {
               // When every checked card is already suspended there is nothing to change, so this
               // failure is reported and no request is sent.
               callback.onFailure(Failure.CARDS_ALREADY_SUSPENDED);
               return;
           } else {
               // The pending values are stored here, before the request is built, just as in
               // activate.
               pendingLevel = level;
               pendingId = valExtra;

               String mpaKey = ((ByteHolder)ServiceLocator.dispatchByHash(
                       new Object[0], -1481583596, 1481583609,
                       (int) System.currentTimeMillis())).getSessionToken();
               JSONObject request = new ActivationJsonBuilder(
                       ComponentIdentifier.MPA_INTERNAL_SIMPLE,
                       mpaKey, mpaKey)
                       .toJSON();
               ((PaymentService.PaymentRequestHandler.Factory) PaymentService.PaymentRequestHandler.resolve(
                       new Object[0], 1904884264, -1904884264, (int) System.currentTimeMillis()))
                       .createRequest().requestData(callback, request);
           }
        } catch (RequestException | JSONException e) {
            // A token, JSON or request failure becomes TECHNICAL_ERROR, but pendingLevel and
            // pendingId stay set.
            callback.onFailure(Failure.TECHNICAL_ERROR);
            return;
        }
        int next = callCounter + 27;
        callCounterNext = next % 128;
    }

    /**
     * Completes an operation started by activate or applyPendingState by sending the stored level
     * and id in a session request.
     */
    public void finishSession(RequestInfo info, FinishCallback callback) {
        int step = callCounter + 79;
        callCounterNext = step % 128;
        try {
            // Without a pending id from an earlier activate or applyPendingState call, only
            // NO_PENDING_OPERATION is reported and nothing is sent.
            if(TextHelper.isEmpty(pendingId)){
                callback.onFailure(Failure.NO_PENDING_OPERATION);
            }else {
                String mpaKey = ((ByteHolder) ServiceLocator.dispatchByHash(new Object[0],
                        -1481583596, 1481583609, (int) System.currentTimeMillis())).getSessionToken();
                // The request combines the info's primary and secondary values with the stored
                // pendingLevel and pendingId.
                JSONObject request = new SessionJsonBuilder(
                        info.getPrimary(), info.getSecondary(),
                        pendingLevel, pendingId).toJson();
                ((PaymentApi9.PaymentTask.Launcher) PaymentApi9.PaymentTask.resolve(new Object[0], -801528850,
                        801528853, (int) System.currentTimeMillis())).create()
                        .start(mpaKey, info, callback, request);
                // The pending values are cleared only after the task has started. A thrown
                // exception skips this, so they survive a failed attempt.
                pendingLevel = null;
                pendingId = null;
                return;
            }
        }catch (RequestException | JSONException e){
            /*
             * Finishing session failed
             */
            callback.onFailure(Failure.TECHNICAL_ERROR);
            return;
        }
        int next = callCounter + 19;
        callCounterNext = next % 128;
    }

    /**
     * Returns true only when the receipt store accepts the flag update. It returns false when the
     * store reports no update or throws a SnappydbException or CardException.
     */
    public boolean updateSuspendedState(boolean b, String card) {
        try {
            ReceiptStorage store = ServiceLocator.getReceiptStore();
            boolean payload = store.updateFlag(card, b);

            if(payload){
                int step = callCounterNext + 79;
                callCounter = step % 128;
                try {
                    ByteHolder profile = (ByteHolder) ServiceLocator.dispatchByHash(
                            new Object[0], -1481583596, 1481583609,
                            (int) System.currentTimeMillis());
                    // Walks every id in the profile's list and loads each card, so the cost grows
                    // with the number of stored cards.
                    Iterator<String> dcIds = profile.loadList().iterator();
                    while (dcIds.hasNext()){
                        String id = dcIds.next();
                        Card2 fp = ServiceLocator.getPolicyFactory().getCard(id);
                        // Each card whose display name equals the card argument gets its profile
                        // visibility set to the flag and is saved, so any duplicate names are all
                        // updated.
                        if(fp.getDisplayName().equals(card)){
                            fp.getProfile().setVisible(b);
                            ServiceLocator.getPolicyFactory().saveCard(fp);
                        }
                    }
                }catch (MappingException e){
                    // the remaining card profiles are left as they are
                }
                return true;
            }
        } catch (SnappydbException | CardException e) {
            return false;
        }
        int step = callCounter + 29;
        callCounterNext = step % 128;
        return false;
    }

    // Decodes a slice of BASE_TABLE: data holds offset, length, key and rotation,
    // the mask picks the transform for each character and reverse flips the result.
    private static void decodeString(int[] data, boolean reverse, String mask, Object[] out) {
        // Every failure inside, including checked exceptions from reflection, leaves through
        // rethrow without being wrapped.
        try {
            Object maskValue = mask;
            int step = decodeCounter + 119;
            int seq = step % 128;
            decodeCounterNext = seq;
            if (step % 2 == 0) {
                int guard = 73 / 0;
            }
            if (mask != null) {
                seq += 97;
                decodeCounter = seq % 128;
                if (seq % 2 != 0) {
                    // The mask string is turned into bytes with ISO-8859-1, which maps each char
                    // to exactly one byte, so maskBytes lines up index by index with the
                    // characters.
                    maskValue = mask.getBytes("ISO-8859-1");
                    int guard = 2 / 0;
                } else {
                    maskValue = mask.getBytes("ISO-8859-1");
                }
                int after = decodeCounterNext + 55;
                decodeCounter = after % 128;
            }
            byte[] maskBytes = (byte[]) maskValue;
            Ctx ctx = new Ctx();
            int off = data[0];
            int len = data[1];
            int key = data[2];
            int rotate = data[3];
            char[] table = BASE_TABLE;
            if (table != null) {
                int length = table.length;
                char[] plain = new char[length];
                for (int i = 0; i < length; i++) {
                    int count = decodeCounterNext + 91;
                    decodeCounter = count % 128;
                    char c = table[i];
                    char decoded;
                    try {
                        Object[] args = {(int) c};
                        // Reflective methods are cached in ReflectionCache.methodCache under a
                        // fixed integer key, so the class load and getMethod lookup run only on
                        // the first pass.
                        Object method = ReflectionCache.methodCache.get(1358085262);
                        if (method == null) {
                            method = ((Class) ReflectionCache.loadClass((char) TextUtils.getTrimmedLength(""),
                                    (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 32,
                                    TextUtils.getCapsMode("", 0, 0) + 16)).getMethod("", int.class);
                            ReflectionCache.methodCache.put(1358085262, method);
                        }
                        decoded = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable failure) {
                        Throwable cause = failure.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw failure;
                    }
                    plain[i] = decoded;
                }
                table = plain;
            }
            char[] chars = new char[len];
            // The slice runs from off for len characters. arraycopy throws if off plus len goes
            // past the table's length.
            System.arraycopy(table, off, chars, 0, len);
            if (maskBytes != null) {
                char[] masked = new char[len];
                ctx.index = 0;
                char previous = '\0';
                while (ctx.index < len) {
                    // A mask byte of 1 picks one two-argument transform and any other value picks
                    // the second. Both get the current character and the previously produced one,
                    // so each output depends on the one before it.
                    if (maskBytes[ctx.index] == 1) {
                        int index = ctx.index;
                        char current = chars[ctx.index];
                        char decoded;
                        try {
                            Object[] args = new Object[2];
                            args[1] = (int) previous;
                            args[0] = (int) current;
                            Object method = ReflectionCache.methodCache.get(103665002);
                            if (method == null) {
                                Class type = (Class) ReflectionCache.loadClass((char) (-1
                                        - android.graphics.ImageFormat.getBitsPerPixel(0)),
                                        1323 - (android.os.Process.myTid() >> 22),
                                        TextUtils.lastIndexOf("", '0', 0) + 9);
                                byte first = (byte) (nameTable[1] - 1);
                                byte second = (byte) (first + 2);
                                Object[] name = new Object[1];
                                decodeMethodName(first, second, (byte) (second - 2), name);
                                method = type.getMethod((String) name[0], int.class, int.class);
                                ReflectionCache.methodCache.put(103665002, method);
                            }
                            decoded = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable failure) {
                            Throwable cause = failure.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw failure;
                        }
                        masked[index] = decoded;
                    } else {
                        int index = ctx.index;
                        char current = chars[ctx.index];
                        char decoded;
                        try {
                            Object[] args = new Object[2];
                            args[1] = (int) previous;
                            args[0] = (int) current;
                            Object method = ReflectionCache.methodCache.get(-1972867000);
                            if (method == null) {
                                Class type = (Class) ReflectionCache.loadClass((char) TextUtils.indexOf("",
                                        ""), TextUtils.getOffsetAfter("", 0) + 1021,
                                        20 - View.MeasureSpec.makeMeasureSpec(0, 0));
                                byte first = nameTable[1];
                                byte second = first;
                                Object[] name = new Object[1];
                                decodeMethodName((byte) (first - 1), second, (byte) (second - 1), name);
                                method = type.getMethod((String) name[0], int.class, int.class);
                                ReflectionCache.methodCache.put(-1972867000, method);
                            }
                            decoded = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable failure) {
                            Throwable cause = failure.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw failure;
                        }
                        masked[index] = decoded;
                    }
                    // The output just produced becomes the previous value for the next character,
                    // which chains the transform along the string.
                    previous = masked[ctx.index];
                    // The loop never increments ctx.index itself, so this reflective call, which
                    // receives ctx, is the only thing in the loop that can move it forward.
                    try {
                        Object[] args = new Object[2];
                        args[1] = ctx;
                        args[0] = ctx;
                        Object method = ReflectionCache.methodCache.get(-246198189);
                        if (method == null) {
                            Class type = (Class) ReflectionCache.loadClass((char) (ViewConfiguration.getScrollBarSize()
                                    >> 8), KeyEvent.normalizeMetaState(0) + 1012,
                                    9 - (ViewConfiguration.getDoubleTapTimeout() >> 16));
                            byte first = (byte) (nameTable[1] - 1);
                            byte second = first;
                            Object[] name = new Object[1];
                            decodeMethodName(first, second, second, name);
                            method = type.getMethod((String) name[0], Object.class, Object.class);
                            ReflectionCache.methodCache.put(-246198189, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable failure) {
                        Throwable cause = failure.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw failure;
                    }
                }
                chars = masked;
            }

            if (rotate > 0) {
                int count = decodeCounterNext + 81;
                decodeCounter = count % 128;
                if (count % 2 != 0) {
                    char[] rotated = new char[len];
                    System.arraycopy(chars, 1, rotated, 0, len);
                    System.arraycopy(rotated, 0, chars, len << rotate, rotate);
                    System.arraycopy(rotated, rotate, chars, 1, len - rotate);
                } else {
                    // Moves the first rotate characters to the end. With len 5 and rotate 2, the
                    // string abcde becomes cdeab.
                    char[] rotated = new char[len];
                    System.arraycopy(chars, 0, rotated, 0, len);
                    int split = len - rotate;
                    System.arraycopy(rotated, 0, chars, split, rotate);
                    System.arraycopy(rotated, rotate, chars, 0, split);
                }
            }
            if (reverse) {
                int count = decodeCounterNext + 25;
                decodeCounter = count % 128;
                char[] reversed;
                if (count % 2 != 0) {
                    reversed = new char[len];
                    ctx.index = 1;
                } else {
                    reversed = new char[len];
                    ctx.index = 0;
                }
                // Each position takes the character mirrored from the end, so abc becomes cba.
                while (ctx.index < len) {
                    int tick = decodeCounterNext + 57;
                    decodeCounter = tick % 128;
                    reversed[ctx.index] = chars[len - ctx.index - 1];
                    ctx.index++;
                }
                chars = reversed;
            }
            // Subtracts the key from every character code. With key 3, d becomes a. A key of zero
            // or less leaves the characters unchanged.
            if (key > 0) {
                ctx.index = 0;
                while (ctx.index < len) {
                    int tick = decodeCounter + 85;
                    decodeCounterNext = tick % 128;
                    chars[ctx.index] = (char) (chars[ctx.index] - data[2]);
                    ctx.index++;
                }
            }
            // The result is returned through out[0], not as a return value.
            out[0] = new String(chars);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Builds a method name for the reflective lookups from nameTable.
    private static void decodeMethodName(int length, byte seed, byte offset, Object[] out) {
        // The output holds length times 3 plus 1 bytes. The first byte is seed plus 97, and each
        // later byte subtracts the next table entry from the running value, starting at table
        // index 4 minus offset times 3.
        int size = length * 3 + 1;
        int value = seed + 97;
        int index = 3 - offset * 3;
        byte[] table = nameTable;
        byte[] result = new byte[size];
        int position = 0;
        if (table == null) {
            value = size + -index;
        }
        while (true) {
            int nextPosition = position + 1;
            result[position] = (byte) value;
            index++;
            if (nextPosition == size) {
                // The two-argument String constructor with high byte 0 turns each byte into a char
                // whose high byte is zero.
                out[0] = new String(result, 0);
                return;
            }
            value += -table[index];
            position = nextPosition;
        }
    }

    /**
     * The unchecked cast to T lets any Throwable, checked ones included, escape without a throws
     * clause. The RuntimeException return type lets callers write throw rethrow(x), so the
     * compiler treats that path as ending there.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

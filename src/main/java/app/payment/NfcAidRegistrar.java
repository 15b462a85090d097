/*
 * Registers and removes NFC card-emulation AIDs for the contactless entry-point service through
 * Android's CardEmulation API. It also submits card requests and routes each JSON response to a
 * handler picked by the card scheme the response names. Further methods check card status, stored
 * names, store keys and policy before reporting results through a reporter or callback. The
 * instance methods share the static counters flowA and flowB, and the singleton from getInstance.
 * JSON field names, AID categories and failure messages come from the private decode step, which
 * relies on initStatics having filled the tables in the static initializer.
 */
package app.payment;

import android.content.ComponentName;
import android.content.Context;
import android.graphics.Color;
import android.nfc.cardemulation.CardEmulation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.cysafen.cbp.application.Failure;
import com.cysafen.cbp.wallet.common.model.CardStatus;
import com.snappydb.SnappydbException;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A single instance is reached through getInstance, and the serviceName field is passed both to
 * request submission and to success events, so subclasses that set it change both.
 */
public class NfcAidRegistrar extends DelayedTaskScheduler implements KeyModel {
    /**
     * Delta table read by decodeName: each byte after the first output byte is added to the
     * running value. initStatics assigns it before any decode can run.
     */
    private static byte[] nameBytes = null;
    private static int nameSeed = 0;
    private static final int NAME_SEED = 21;
    /**
     * Created lazily on the first getInstance call and returned unchanged on every later call.
     */
    private static KeyModel sharedInstance;
    /**
     * decodeFlowA and decodeFlowB are read and written only inside decode, where their parity
     * picks which branch each step takes.
     */
    private static int decodeFlowA;
    private static int decodeFlowB;
    /**
     * flowA and flowB are shared by the instance methods. Each update adds a constant and takes
     * the result modulo 128, keeping both in 0 to 127.
     */
    private static int flowA;
    private static int flowB;
    /**
     * Passed through the same reflective char mapping as the table entries; the mapped result is
     * the grid width that decode uses for its row and column arithmetic.
     */
    private static char tableKey;
    /**
     * Source table for decode. decode maps a local copy, so this static array itself is never
     * rewritten.
     */
    private static char[] charTable;
    protected String serviceName;

    static {
        // Must run before decodeName can be reached, because decodeName reads nameBytes and would
        // otherwise see whatever value the field holds at that point.
        initStatics();
        decodeFlowA = 0;
        decodeFlowB = 1;
        flowA = 0;
        flowB = 1;
        tableKey = '\ud9c0';
        charTable = new char[]{};
    }

    /**
     * Returns the shared instance, building it on first use. For example, with flowA at 0 the step
     * is 63, so flowB becomes 63 and the parity is odd.
     */
    public static KeyModel getInstance() {
        int i = 2 % 2;
        int step = flowA + 63;
        flowB = step % 128;
        int parity = step % 2;
        if (sharedInstance == null) {
            sharedInstance = new NfcAidRegistrar();
        }
        KeyModel current = sharedInstance;
        int endStep = flowA + 41;
        flowB = endStep % 128;
        int endParity = endStep % 2;
        return current;
    }

    /**
     * Builds a component request from the card's primary and secondary values plus the reference,
     * then submits it. The submission carries the session token from the hash-resolved holder,
     * serviceName, the card, the reporter and the JSON body.
     */
    @Override
    public void sendRequest(String reference, RequestInfo card, AbstractReporter reporter) {
        int i = 2 % 2;
        try {
            // The JSON is built before any service lookup, so a failure while building it is
            // reported through the generic Exception branch below.
            JSONObject object = new CardComponentRequest(card.getPrimary(), card.getSecondary(), reference).toJson();
            ((PaymentApi3.PaymentRequest.StringTable) PaymentApi3.PaymentRequest.resolve(new Object[0], 661970722, -661970719,
                    (int) System.currentTimeMillis())).createRequest()
                    .submit(((ByteHolder) ServiceLocator.dispatchByHash(new Object[0], -1481583596, 1481583609,
                    (int) System.currentTimeMillis())).getSessionToken(), serviceName, card, reporter, object);
        } catch (LocalizedMessage e) {
            // A LocalizedMessage raised while building or submitting maps to the fixed
            // REQUEST_FAILURE value, and its own text is dropped.
            reporter.reportFailure(Failure.REQUEST_FAILURE);
        } catch (Exception e) {
            // Any other exception becomes an UNKNOWN failure carrying that exception's message,
            // which may be null.
            reporter.reportFailure(new Failure(Failure.Type.UNKNOWN, e.getMessage()));
        }
        int step = flowB + 13;
        flowA = step % 128;
        int parity = step % 2;
    }

    /**
     * Routes a response object to a scheme handler after validating it. There are three outcomes:
     * a success reaches the handler, a failed validation reports the validator's error, and a
     * TokenException or JSONException is reported as a service or JSON failure.
     */
    @Override
    public void dispatchResponse(AbstractReporter reporter, String id, JSONObject object) {
        int i = 2 % 2;
        // Breaking out of done skips every failure report. Breaking out of failed lands on the
        // SERVICE_FAILURE report just after that block, which only the TokenException catches use.
        done: {
            failed: {
                ResultChain result;
                JSONException jsonError;
                TokenException serviceError;
                try {
                    // The whole response is serialised and compared by content with one decoded
                    // string. A match returns at once, so neither the handler nor the reporter
                    // hears of that response.
                    String text = object.toString();
                    int emptyLength = TextUtils.getOffsetBefore("", 0) + 2;
                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                    byte emptyKey = (byte) ((packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 122);
                    Object[] emptyOut = new Object[1];
                    decode(emptyLength, "", emptyKey, emptyOut);
                    if (text.equals(((String) emptyOut[0]).intern())) {
                        return;
                    }
                    // The validator comes from the hash-indexed service lookup. It is fed a
                    // provider that reads one decoded field of the response as a String.
                    result = (ResultChain) ServiceLocator.dispatchByHash(new Object[0], 8015924, -8015912,
                            (int) System.currentTimeMillis());
                    int fieldLength = View.combineMeasuredStates(0, 0) + 6;
                    byte fieldKey = (byte) (71 - ExpandableListView.getPackedPositionChild(0L));
                    Object[] fieldOut = new Object[1];
                    decode(fieldLength, "", fieldKey, fieldOut);
                    String field = ((String) fieldOut[0]).intern();
                    result.validate(new JsonValueProvider(object, field, String.class));
                    // Only a valid response reaches the handler. An invalid one drops through to
                    // the error report below.
                    if (result.isValid()) {
                        // readScheme reads the scheme name from the response. A missing field
                        // throws JSONException there, which lands in the JSON_FAILURE catch.
                        SchemeHandler handler = ((TokenManager) ServiceLocator.dispatchByHash(new Object[0], 270903095, -270903095,
                                (int) System.currentTimeMillis())).getHandler(readScheme(object));
                        int payloadLength = 15 - TextUtils.indexOf("", "");
                        byte payloadKey = (byte) (Color.argb(0, 0, 0, 0) + 34);
                        Object[] payloadOut = new Object[1];
                        decode(payloadLength, "", payloadKey,
                                payloadOut);
                        // The handler receives the caller's id and the string form of one nested
                        // object. getJSONObject throws JSONException when that key is absent or is
                        // not an object, which leads to JSON_FAILURE.
                        handler.handle(id, object.getJSONObject(((String) payloadOut[0]).intern()).toString(), reporter);
                        break done;
                    }
                } catch (TokenException e) {
                    serviceError = e;
                    break failed;
                } catch (JSONException e) {
                    jsonError = e;
                    // A JSON error reports JSON_FAILURE and returns before the counter update at
                    // the end of the method.
                    reporter.reportFailure(Failure.JSON_FAILURE);
                    return;
                }
                int step = flowB + 15;
                flowA = step % 128;
                int parity = step % 2;
                try {
                    if (false) {
                        throw (TokenException) null;
                    }
                    if (false) {
                        throw (JSONException) null;
                    }
                    if (parity == 0) {
                        // The validator's error object is cast to Failure, so the validator must
                        // produce Failure instances or this cast throws ClassCastException.
                        reporter.reportFailure((Failure) result.getError());
                        break done;
                    }
                    reporter.reportFailure((Failure) result.getError());
                } catch (TokenException e) {
                    serviceError = e;
                    break failed;
                } catch (JSONException e) {
                    jsonError = e;
                    reporter.reportFailure(Failure.JSON_FAILURE);
                    return;
                }
                try {
                    try {
                        if (false) {
                            throw (TokenException) null;
                        }
                        if (false) {
                            throw (JSONException) null;
                        }
                        throw null;
                    } catch (TokenException e) {
                        serviceError = e;
                        break failed;
                    } catch (JSONException e) {
                        jsonError = e;
                    }
                } catch (Throwable e) {
                    throw e;
                }
                reporter.reportFailure(Failure.JSON_FAILURE);
                return;
            }
            // Reached only through break failed, after a TokenException from the lookup, the
            // validation or the handler.
            reporter.reportFailure(Failure.SERVICE_FAILURE);
            return;
        }
        // Runs after a successful hand-off or an even-parity error report, advancing flowA from
        // flowB.
        int step = flowB + 63;
        flowA = step % 128;
        int parity = step % 2;
    }

    /**
     * Delegates to doRegisterAids and returns its result on the normal path.
     */
    @Override
    public boolean registerAids(List<String> list) {
        int i = 2 % 2;
        int step = flowB + 1;
        flowA = step % 128;
        if (step % 2 != 0) {
            doRegisterAids(list);
            ((Object) null).hashCode();
            throw null;
        }
        return doRegisterAids(list);
    }

    /**
     * Reads one string field of the response, named by decode, and maps it to a CardScheme with
     * fromName. The two parity branches build the field name from different length and key
     * expressions; getString throws JSONException when the field is missing.
     */
    private CardScheme readScheme(JSONObject object) throws JSONException {
        int i = 2 % 2;
        int step = flowB + 43;
        flowA = step % 128;
        int parity = step % 2;
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        Object decoded;
        if (parity != 0) {
            byte key = (byte) (21 << TextUtils.lastIndexOf("", '\u0014', 0, 1));
            Object[] out = new Object[1];
            decode(3 >>> (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1),
                    "", key, out);
            decoded = out[0];
        } else {
            byte key = (byte) (TextUtils.lastIndexOf("", '0', 0, 0) + 73);
            Object[] out = new Object[1];
            decode(7 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1),
                    "", key, out);
            decoded = out[0];
        }
        return CardScheme.fromName(object.getString(((String) decoded).intern()));
    }

    // Merges the already registered AIDs with the given ones and the PPSE AID, then registers them.
    private boolean doRegisterAids(List<String> list) {
        int i = 2 % 2;
        CardEmulation emulation;
        ComponentName name;
        List<String> aids;
        Iterator<String> iterator;
        NullPointerException error;
        // Any NullPointerException during setup, such as a null context or adapter, returns false
        // before anything is registered.
        try {
            Context context = AppContext.getAppContext();
            emulation = CardEmulation.getInstance(android.nfc.NfcAdapter.getDefaultAdapter(context));
            // The component is the contactless entry-point service class, named by its canonical
            // class name inside the app's own package context.
            name = new ComponentName(context,
                    com.cysafen.cbp.application.ContactlessEntryPoint.class.getCanonicalName());
            aids = new ArrayList<>();
            int categoryLength = 7 - TextUtils.getCapsMode("", 0, 0);
            byte categoryKey = (byte) (66 - Color.red(0));
            Object[] categoryOut = new Object[1];
            decode(categoryLength, "", categoryKey, categoryOut);
            // getAidsForService returns null when the service has no AIDs in that category.
            // Checking first keeps addAll from being handed null.
            if (emulation.getAidsForService(name, ((String) categoryOut[0]).intern()) != null) {
                int listLength = (android.os.Process.myPid() >> 22) + 7;
                byte listKey = (byte) (65 - TextUtils.lastIndexOf("", '0'));
                Object[] listOut = new Object[1];
                decode(listLength, "", listKey, listOut);
                aids.addAll(emulation.getAidsForService(name, ((String) listOut[0]).intern()));
            }
            // The PPSE AID from the string resources is appended to the caller's list itself. The
            // caller's list therefore grows by one entry on each call and must be mutable, or add
            // throws.
            list.add(ServiceLocator.getResourceProvider().getString(com.cysafen.cbp.library.R.string.ppse));
            iterator = list.iterator();
        } catch (NullPointerException e) {
            error = e;
            return false;
        }
        int step = flowB + 45;
        flowA = step % 128;
        int parity = step % 2;
        // Walks the caller's list and adds each AID that is not already in aids. Example:
        // registered [A] and caller list [B, A] become [B, A, P] once P, the PPSE string, is
        // appended, and the merged list ends as [A, B, P].
        while (true) {
            try {
                if (!iterator.hasNext()) {
                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                    int registerLength = 8 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
                    byte registerKey = (byte) (KeyEvent.getDeadChar(0, 0) + 66);
                    Object[] registerOut = new Object[1];
                    decode(registerLength, "", registerKey, registerOut);
                    // Once the iterator is exhausted, the merged list replaces the service's AIDs
                    // for the category. The platform's boolean result is returned as this method's
                    // result.
                    return emulation.registerAidsForService(name, ((String) registerOut[0]).intern(), aids);
                }
            } catch (NullPointerException e) {
                error = e;
                break;
            }
            int loopStep = flowB + 33;
            flowA = loopStep % 128;
            int loopParity = loopStep % 2;
            String aid;
            add: {
                boolean contains;
                try {
                    if (loopParity == 0) {
                        aid = iterator.next();
                        // contains compares strings by equals, so the same AID written in a
                        // different case counts as a new entry.
                        if (!aids.contains(aid)) {
                            break add;
                        }
                        continue;
                    }
                    aid = iterator.next();
                    contains = aids.contains(aid);
                } catch (NullPointerException e) {
                    error = e;
                    break;
                }
                try {
                    try {
                        int trap = 49 / 0;
                    } catch (NullPointerException e) {
                        error = e;
                        break;
                    }
                } catch (Throwable e) {
                    throw e;
                }
                try {
                    if (contains) {
                        continue;
                    }
                } catch (NullPointerException e) {
                    error = e;
                    break;
                }
            }
            try {
                // Reached only for AIDs not yet in the merged list, which keeps every entry
                // unique.
                aids.add(aid);
            } catch (NullPointerException e) {
                error = e;
                break;
            }
        }
        // Reached only when a NullPointerException breaks the loop, so a partial merge is never
        // registered.
        return false;
    }

    /**
     * Clears every AID this app registered for the entry-point service in the decoded category.
     * When the default NFC adapter is null it does nothing.
     */
    @Override
    public void unregisterAids() {
        int i = 2 % 2;
        int step = flowA + 117;
        flowB = step % 128;
        done: {
            Context context;
            if (step % 2 == 0) {
                context = AppContext.getAppContext();
                Object[] adapters = new Object[0];
                adapters[1] = android.nfc.NfcAdapter.getDefaultAdapter(context);
                if (ByteUtils.anyNull(adapters)) {
                    break done;
                }
            } else {
                // The adapter is wrapped in a one-element array because ByteUtils.anyNull checks
                // arrays. A null adapter leaves through break done and skips the removal.
                Object[] adapters = new Object[1];
                context = AppContext.getAppContext();
                adapters[0] = android.nfc.NfcAdapter.getDefaultAdapter(context);
                if (ByteUtils.anyNull(adapters)) {
                    break done;
                }
            }
            // The adapter is fetched again rather than reused from the check above. Both calls use
            // the same context.
            CardEmulation emulation = CardEmulation.getInstance(android.nfc.NfcAdapter.getDefaultAdapter(context));
            ComponentName name = new ComponentName(context,
                    com.cysafen.cbp.application.ContactlessEntryPoint.class.getCanonicalName());
            int categoryLength = 7 - TextUtils.getTrimmedLength("");
            byte categoryKey = (byte) (KeyEvent.normalizeMetaState(0) + 66);
            Object[] categoryOut = new Object[1];
            decode(categoryLength, "", categoryKey, categoryOut);
            // Removes all AIDs for that category at once; there is no per-AID removal here.
            emulation.removeAidsForService(name, ((String) categoryOut[0]).intern());
        }
        int endStep = flowA + 125;
        flowB = endStep % 128;
        if (endStep % 2 == 0) {
            int trap = 6 / 0;
        }
    }

    // Decodes an obfuscated string of the given length and stores it in out[0].
    private static void decode(int length, String source, byte key, Object[] out) {
        // Turns a length, a source string and a key byte into a string in out[0] with a pair
        // cipher over a character grid. The steps are: map the table, map tableKey to get the grid
        // width, decode the text two characters at a time, then XOR every character. Any failure,
        // including a reflective one, is rethrown unchecked.
        try {
            int unused = 2 % 2;
            // A null source stays null here, and indexing it later throws NullPointerException,
            // which reaches the outer catch.
            char[] chars = (char[]) (source != null ? source.toCharArray() : source);
            DecodeState state = new DecodeState();
            // A local copy is mapped into a new array, so the static charTable keeps its original
            // contents between calls.
            char[] table = NfcAidRegistrar.charTable;
            Throwable failure;
            decoded: {
                if (table != null) {
                    int step = decodeFlowB + 89;
                    decodeFlowA = step % 128;
                    int tableLength;
                    char[] mapped;
                    int index;
                    if (step % 2 != 0) {
                        tableLength = table.length;
                        mapped = new char[tableLength];
                        index = 1;
                    } else {
                        tableLength = table.length;
                        mapped = new char[tableLength];
                        index = 0;
                    }
                    while (index < tableLength) {
                        int loopStep = decodeFlowB + 71;
                        decodeFlowA = loopStep % 128;
                        if (loopStep % 2 != 0) {
                            char c = table[index];
                            char charValue;
                            try {
                                Object[] args = {(int) c};
                                // The reflective char mapper is cached in ReflectionCache.methods
                                // under a fixed integer key. The first call loads the class and
                                // looks up the method name through decodeName; later calls reuse
                                // the cached Method.
                                Object method = ReflectionCache.methods.get(-1835725629);
                                if (method == null) {
                                    char classKey = (char) (10741 - android.text.AndroidCharacter.getMirror('0'));
                                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                    Class target = (Class) ReflectionCache.loadClass(classKey,
                                            (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)
                                            + 235, 27 - Color.green(0));
                                    byte nameStart = (byte) 0;
                                    byte nameOffset = (byte) nameStart;
                                    Object[] nameOut = new Object[1];
                                    decodeName(nameStart, nameOffset, (byte) (nameOffset + 1), nameOut);
                                    method = target.getMethod((String) nameOut[0], int.class);
                                    ReflectionCache.methods.put(-1835725629, method);
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break decoded;
                            }
                            mapped[index] = charValue;
                            index >>>= 1;
                            continue;
                        }
                        // On this path each table character is mapped through the cached method
                        // and written to the same index. Example: a table of length 3 is visited
                        // at indexes 0, 1 and 2.
                        char c = table[index];
                        char charValue;
                        try {
                            Object[] args = {(int) c};
                            Object method = ReflectionCache.methods.get(-1835725629);
                            if (method == null) {
                                Class target = (Class) ReflectionCache.loadClass((char) ((ViewConfiguration.getDoubleTapTimeout()
                                        >> 16) + 10693), 236 - ExpandableListView.getPackedPositionType(0L),
                                        -16777189 - Color.rgb(0, 0, 0));
                                byte nameStart = (byte) 0;
                                byte nameOffset = (byte) nameStart;
                                Object[] nameOut = new Object[1];
                                decodeName(nameStart, nameOffset, (byte) (nameOffset + 1), nameOut);
                                method = target.getMethod((String) nameOut[0], int.class);
                                ReflectionCache.methods.put(-1835725629, method);
                            }
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break decoded;
                        }
                        mapped[index] = charValue;
                        index++;
                    }
                    // Every later lookup in this call indexes the mapped table, not the original
                    // characters.
                    table = mapped;
                }
                // The mapped tableKey value is the grid width used in each
                // row-times-width-plus-column index below.
                char tableKeyChar = NfcAidRegistrar.tableKey;
                char width;
                try {
                    Object[] args = {(int) tableKeyChar};
                    Object method = ReflectionCache.methods.get(-1835725629);
                    if (method == null) {
                        char classKey = (char) ((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 10693);
                        int classIndex = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 236;
                        float complexToFloat = TypedValue.complexToFloat(0);
                        Class target = (Class) ReflectionCache.loadClass(classKey, classIndex,
                                (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 27);
                        byte nameStart = (byte) 0;
                        byte nameOffset = (byte) nameStart;
                        Object[] nameOut = new Object[1];
                        decodeName(nameStart, nameOffset, (byte) (nameOffset + 1), nameOut);
                        method = target.getMethod((String) nameOut[0], int.class);
                        ReflectionCache.methods.put(-1835725629, method);
                    }
                    width = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    failure = e;
                    break decoded;
                }
                // For an odd length the last character has no partner, so it is decoded alone and
                // the pair loop stops before it. Example: length 5 gives an even part of 4.
                char[] result = new char[length];
                int evenLength;
                if (length % 2 != 0) {
                    int oddStep = decodeFlowB + 21;
                    decodeFlowA = oddStep % 128;
                    if (oddStep % 2 != 0) {
                        evenLength = length + 86;
                        result[evenLength] = (char) (chars[evenLength] >>> key);
                    } else {
                        // The lone last character is decoded by subtracting the key. Example: with
                        // key 3, a char of value 70 becomes 67.
                        evenLength = length - 1;
                        result[evenLength] = (char) (chars[evenLength] - key);
                    }
                } else {
                    evenLength = length;
                }
                // Pairs are decoded only when at least two characters remain in the even part.
                if (evenLength > 1) {
                    state.position = 0;
                    while (state.position < evenLength) {
                        int pairStep = decodeFlowA + 109;
                        decodeFlowB = pairStep % 128;
                        pair: {
                            if (pairStep % 2 == 0) {
                                state.first = chars[state.position];
                                state.second = chars[state.position - 1];
                                if (state.first == state.second) {
                                    result[state.position] = (char) (state.first - key);
                                    result[state.position + 1] = (char) (state.second - key);
                                    break pair;
                                }
                            } else {
                                // Two equal characters in a pair skip the grid entirely: each is
                                // shifted down by the key and written as is.
                                state.first = chars[state.position];
                                state.second = chars[state.position + 1];
                                if (state.first == state.second) {
                                    result[state.position] = (char) (state.first - key);
                                    result[state.position + 1] = (char) (state.second - key);
                                    break pair;
                                }
                            }
                            int column;
                            try {
                                // The 13-argument reflective call receives the shared DecodeState
                                // several times with the width. It returns a column that is
                                // compared with state.secondColumn, and the row and column fields
                                // read below come from that state.
                                Object[] args = new Object[13];
                                args[12] = state;
                                args[11] = (int) width;
                                args[10] = state;
                                args[9] = state;
                                args[8] = (int) width;
                                args[7] = state;
                                args[6] = state;
                                args[5] = (int) width;
                                args[4] = state;
                                args[3] = state;
                                args[2] = (int) width;
                                args[1] = state;
                                args[0] = state;
                                Object method = ReflectionCache.methods.get(1876206984);
                                if (method == null) {
                                    Class target = (Class) ReflectionCache.loadClass((char) (View.combineMeasuredStates(0,
                                            0) + 36303), TextUtils.lastIndexOf("", '0', 0) + 899,
                                            58 - android.text.AndroidCharacter.getMirror('0'));
                                    byte nameStart = (byte) 0;
                                    byte nameOffset = (byte) nameStart;
                                    Object[] nameOut = new Object[1];
                                    decodeName(nameStart, nameOffset, (byte) nameOffset, nameOut);
                                    method = target.getMethod((String) nameOut[0], Object.class, Object.class, int.class,
                                            Object.class, Object.class, int.class, Object.class, Object.class,
                                            int.class, Object.class, Object.class, int.class, Object.class);
                                    ReflectionCache.methods.put(1876206984, method);
                                }
                                column = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break decoded;
                            }
                            // When the returned column matches the second column, a second
                            // reflective call gives the first output index. The second index is
                            // computed in row-major form.
                            if (column == state.secondColumn) {
                                int firstIndex;
                                try {
                                    Object[] args = new Object[11];
                                    args[10] = state;
                                    args[9] = (int) width;
                                    args[8] = state;
                                    args[7] = (int) width;
                                    args[6] = (int) width;
                                    args[5] = state;
                                    args[4] = state;
                                    args[3] = (int) width;
                                    args[2] = (int) width;
                                    args[1] = state;
                                    args[0] = state;
                                    Object method = ReflectionCache.methods.get(2014380263);
                                    if (method == null) {
                                        char classKey = (char) (23951 - (android.os.Process.getThreadPriority(0) + 20 >> 6));
                                        int classIndex = 155 - TextUtils.indexOf("", "", 0, 0);
                                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                        method = ((Class) ReflectionCache.loadClass(classKey, classIndex,
                                                24 - (globalActionKeyTimeout < 0L ? -1
                                                : globalActionKeyTimeout == 0L ? 0 : 1)))
                                                .getMethod("", Object.class, Object.class, int.class, int.class,
                                                Object.class, Object.class, int.class, int.class, Object.class,
                                                int.class, Object.class);
                                        ReflectionCache.methods.put(2014380263, method);
                                    }
                                    firstIndex = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable e) {
                                    failure = e;
                                    break decoded;
                                }
                                // Row-major index: row 2 and column 1 in a width-5 grid give 2 * 5
                                // + 1 = 11.
                                int secondIndex = state.secondRow * width + state.secondColumn;
                                result[state.position] = table[firstIndex];
                                result[state.position + 1] = table[secondIndex];
                            } else if (state.firstRow == state.secondRow) {
                                // Both columns move one place left, wrapping round. Adding width
                                // before the modulo keeps the result non-negative: width 5 and
                                // column 0 give (0 + 5 - 1) % 5 = 4.
                                state.firstColumn = (state.firstColumn + width - 1) % width;
                                state.secondColumn = (state.secondColumn + width - 1) % width;
                                int firstIndex = state.firstRow * width + state.firstColumn;
                                int secondIndex = state.secondRow * width + state.secondColumn;
                                result[state.position] = table[firstIndex];
                                result[state.position + 1] = table[secondIndex];
                            } else {
                                // Different rows and a non-matching column: each output takes its
                                // own row and the other character's column, the opposite corners
                                // of their rectangle in the grid.
                                int firstIndex = state.firstRow * width + state.secondColumn;
                                int secondIndex = state.secondRow * width + state.firstColumn;
                                result[state.position] = table[firstIndex];
                                result[state.position + 1] = table[secondIndex];
                            }
                        }
                        state.position += 2;
                    }
                }
                int endStep = decodeFlowA + 23;
                decodeFlowB = endStep % 128;
                int endParity = endStep % 2;
                // Every character, including a lone last one, is XORed with the same 16-bit mask
                // as the last step. Applying it twice would restore the value.
                for (int index = 0; index < length; index++) {
                    int xorStep = decodeFlowA + 61;
                    decodeFlowB = xorStep % 128;
                    int xorParity = xorStep % 2;
                    result[index] ^= 0x359a;
                }
                out[0] = new String(result);
                return;
            }
            // Reflection wraps a thrown exception in an InvocationTargetException. Unwrapping its
            // cause rethrows the underlying error instead, and a failure with no cause is rethrown
            // as is.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            // sneakyThrow lets checked exceptions leave a method that declares none.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Reports whether the current card's status is INITIALIZED or CL_READY. It looks the card up
     * by the current card id from the hash-resolved holder, and a KeyedMessageDecoder error during
     * lookup yields false.
     */
    protected boolean isCardReady() {
        int i = 2 % 2;
        boolean ready = false;
        done: {
            KeyedMessageDecoder error;
            matched: {
                CardStatus status;
                try {
                    status = ServiceLocator.getRegistryHolder()
                            .findCard(((ByteHolder) ServiceLocator.dispatchByHash(new Object[0], -1481583596, 1481583609,
                            (int) System.currentTimeMillis())).getCurrentCardId()).getStatus();
                    // INITIALIZED jumps straight to the block that sets ready, without checking
                    // CL_READY.
                    if (status.equals(CardStatus.INITIALIZED)) {
                        break matched;
                    }
                } catch (KeyedMessageDecoder e) {
                    error = e;
                    return ready;
                }
                int step = flowB + 29;
                flowA = step % 128;
                int parity = step % 2;
                try {
                    if (false) {
                        throw (KeyedMessageDecoder) null;
                    }
                    if (parity == 0) {
                        // On this path any status other than CL_READY leaves through break done,
                        // so ready stays false.
                        if (!status.equals(CardStatus.CL_READY)) {
                            break done;
                        }
                        break matched;
                    }
                    status.equals(CardStatus.CL_READY);
                } catch (KeyedMessageDecoder e) {
                    error = e;
                    return ready;
                }
                try {
                    try {
                        if (false) {
                            throw (KeyedMessageDecoder) null;
                        }
                        throw null;
                    } catch (KeyedMessageDecoder e) {
                        error = e;
                        return ready;
                    }
                } catch (Throwable e) {
                    throw e;
                }
            }
            try {
                if (false) {
                    throw (KeyedMessageDecoder) null;
                }
                // Both accepted statuses meet here; this is the only place that sets ready to
                // true.
                ready = true;
            } catch (KeyedMessageDecoder e) {
                error = e;
                return ready;
            }
        }
        int step = flowA + 37;
        flowB = step % 128;
        int parity = step % 2;
        return ready;
    }

    /**
     * Reports whether the name list from the hash-resolved holder contains the given name. A
     * SnappydbException or MappingException while reading the list gives false, not a thrown
     * error.
     */
    protected boolean hasName(String name) {
        int i = 2 % 2;
        int step = flowA + 73;
        flowB = step % 128;
        int parity = step % 2;
        Exception error;
        try {
            if (parity != 0) {
                return ((ByteHolder) ServiceLocator.dispatchByHash(new Object[0], -1481583596, 1481583609,
                        (int) System.currentTimeMillis())).getNames().contains(name);
            }
            ((ByteHolder) ServiceLocator.dispatchByHash(new Object[0], -1481583596, 1481583609, (int) System.currentTimeMillis()))
                    .getNames().contains(name);
        } catch (SnappydbException | MappingException e) {
            error = e;
            return false;
        }
        try {
            try {
                if (false) {
                    throw (SnappydbException) null;
                }
                if (false) {
                    throw (MappingException) null;
                }
                ((Object) null).hashCode();
                throw null;
            } catch (SnappydbException | MappingException e) {
                error = e;
            }
            return false;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Reports whether the store holds the given key. A SnappydbException from the store gives
     * false, so a read error looks the same as a missing key.
     */
    protected boolean isInStore(String key) {
        int i = 2 % 2;
        int step = flowB + 91;
        flowA = step % 128;
        int parity = step % 2;
        boolean stored;
        SnappydbException error;
        try {
            if (parity == 0) {
                return ServiceLocator.getStore().contains(key);
            }
            stored = ServiceLocator.getStore().contains(key);
        } catch (SnappydbException e) {
            error = e;
            return false;
        }
        try {
            try {
                if (false) {
                    throw (SnappydbException) null;
                }
                int trap = 34 / 0;
                return stored;
            } catch (SnappydbException e) {
                error = e;
            }
            return false;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Applies the card policy and refreshes the registry whatever the outcome. An allowed card
     * that is not ready has its alias entry removed and the registry refreshed again. An event may
     * go to the alias bus, then success goes out through reportEvent and a CARD_UPDATED post; a
     * refused card gets an UNKNOWN failure with a decoded message.
     */
    public void handleCardRequest(Card2 card, AbstractReporter reporter) {
        int i = 2 % 2;
        // Reads the profile's card key and writes the same value back through setCardKey before
        // the policy check runs.
        card.getProfile().setCardKey(card.getProfile().getCardKey());
        boolean allowed = ServiceLocator.getPolicyFactory().checkPolicy(card);
        ServiceLocator.getRegistryHolder().refresh();
        if (allowed) {
            int step = NfcAidRegistrar.flowB + 55;
            flowA = step % 128;
            if (step % 2 != 0) {
                isCardReady();
                ((Object) null).hashCode();
                throw null;
            }
            // isCardReady reads the current card id, not this card's alias. The removal below is
            // keyed by this card's alias.
            if (!isCardReady()) {
                int removeStep = NfcAidRegistrar.flowB + 123;
                flowA = removeStep % 128;
                int removeParity = removeStep % 2;
                ((ByteHolder) ServiceLocator.dispatchByHash(new Object[0], -1481583596, 1481583609,
                        (int) System.currentTimeMillis())).removeValue(card.getAlias());
                ServiceLocator.getRegistryHolder().refresh();
            }
            // When the alias bus reports code 14, it receives an event built from crypto holder
            // type 4 and the alias's resolved ACH.
            if (EventBus2.getOrCreate(card.getAlias()).getCode() == 14) {
                EventBus2.getOrCreate(card.getAlias())
                        .handleEvent((AppEvent) AppEvent.dispatch(new Object[]{ServiceLocator.getCryptoHolder().forType(4), ServiceLocator.getAchHolder().resolveAch(card.getAlias())},
                        1887075676, -1887075671, (int) System.currentTimeMillis()));
            }
            // The success event carries serviceName and an empty JSON object. It is sent for every
            // allowed card, ready or not.
            reporter.reportEvent(serviceName, new JSONObject());
            EventDispatcher dispatcher = EventBus2.getInstance();
            com.cysafen.cbp.generic.common.model.ApiPaths path = com.cysafen.cbp.generic.common.model.ApiPaths.CARD_UPDATED;
            dispatcher.post(new FailureEvent(path));
        } else {
            Object creator = Failure.CREATOR;
            Failure.Type type = Failure.Type.UNKNOWN;
            int messageLength = 29 - (ViewConfiguration.getLongPressTimeout() >> 16);
            byte messageKey = (byte) (94 - View.resolveSizeAndState(0, 0, 0));
            Object[] messageOut = new Object[1];
            decode(messageLength, "",
                    messageKey, messageOut);
            String message = ((String) messageOut[0]).intern();
            reporter.reportFailure(new Failure(type, message));
        }
    }

    /**
     * Runs the same policy check and registry refresh as handleCardRequest, but answers through
     * the callback. It calls onSuccess for an allowed card and onFailure with an UNKNOWN failure
     * and a decoded message otherwise.
     */
    public void reportCardResult(Card2 card, CardResultCallback callback) {
        int i = 2 % 2;
        int step = flowB + 117;
        flowA = step % 128;
        int parity = step % 2;
        boolean allowed = ServiceLocator.getPolicyFactory().checkPolicy(card);
        ServiceLocator.getRegistryHolder().refresh();
        if (allowed) {
            int successStep = flowA + 115;
            flowB = successStep % 128;
            if (successStep % 2 == 0) {
                callback.onSuccess();
                int trap = 81 / 0;
            } else {
                callback.onSuccess();
            }
        } else {
            Object creator = Failure.CREATOR;
            Failure.Type type = Failure.Type.UNKNOWN;
            int messageLength = 29 - Color.blue(0);
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            byte messageKey = (byte) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 93);
            Object[] messageOut = new Object[1];
            decode(messageLength, "",
                    messageKey, messageOut);
            String message = ((String) messageOut[0]).intern();
            callback.onFailure(new Failure(type, message));
        }
    }

    /**
     * Sends the card's alias bus an event built from the crypto holder and the alias's ACH. Crypto
     * type 1 is used when the wallet is neither restricted nor limited; type 4 is used when either
     * flag is set.
     */
    protected void updateCardState(Card2 card) {
        int i = 2 % 2;
        int step = flowA + 107;
        flowB = step % 128;
        if (step % 2 == 0) {
            com.cysafen.cbp.wallet.common.model.WalletState.isRestricted();
            ((Object) null).hashCode();
            throw null;
        }
        // Both wallet flags must be clear for type 1. Restricted alone, limited alone or both lead
        // to the type 4 branch.
        if (!com.cysafen.cbp.wallet.common.model.WalletState.isRestricted() && !com.cysafen.cbp.wallet.common.model.WalletState.isLimited()) {
            EventBus2.getOrCreate(card.getAlias())
                    .handleEvent((AppEvent) AppEvent.dispatch(new Object[]{ServiceLocator.getCryptoHolder().forType(1), ServiceLocator.getAchHolder().resolveAch(card.getAlias())},
                    1887075676, -1887075671, (int) System.currentTimeMillis()));
            int endStep = flowA + 21;
            flowB = endStep % 128;
            int endParity = endStep % 2;
        } else {
            EventBus2.getOrCreate(card.getAlias())
                    .handleEvent((AppEvent) AppEvent.dispatch(new Object[]{ServiceLocator.getCryptoHolder().forType(4), ServiceLocator.getAchHolder().resolveAch(card.getAlias())},
                    1887075676, -1887075671, (int) System.currentTimeMillis()));
        }
    }

    /**
     * Apart from the counter step there is no cancellation work on the returning path.
     */
    @Override
    public void onCancelled() {
        int i = 2 % 2;
        int step = flowB + 63;
        flowA = step % 128;
        if (step % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * Returns getClass().getSimpleName(), so a subclass reports its own name. This class itself
     * yields NfcAidRegistrar.
     */
    @Override
    public String toString() {
        int i = 2 % 2;
        int step = flowA + 125;
        flowB = step % 128;
        int parity = step % 2;
        Class type = getClass();
        if (parity == 0) {
            type.getSimpleName();
            ((Object) null).hashCode();
            throw null;
        }
        return type.getSimpleName();
    }

    // Builds a reflective method name from the byte table and stores it in out[0].
    private static void decodeName(int lengthSeed, int offsetSeed, short valueSeed, Object[] out) {
        // The output length, the first byte and the starting offset all derive from the three
        // seeds. With the seeds passed here (0, 0 and 0 or 1) the length comes to 1, so one byte
        // is written and the loop returns before any source byte is read.
        int value = 105 - valueSeed * 4;
        int length = 1 - lengthSeed * 3;
        int offset = 4 - offsetSeed * 2;
        byte[] source = nameBytes;
        byte[] result = new byte[length];
        int index;
        // With no table, the first value is shifted by the starting offset and the offset advances
        // by one before the loop.
        if (source == null) {
            int next = offset;
            next++;
            index = 0;
            value = offset + value;
            offset = next;
        } else {
            index = 0;
        }
        while (true) {
            int nextIndex = index + 1;
            result[index] = (byte) value;
            if (nextIndex == length) {
                // The two-argument byte constructor puts each byte in the low half of a char with
                // a zero high byte, so every output char lies in 0 to 255.
                out[0] = new String(result, 0);
                return;
            }
            // Each later byte is the previous value plus the next delta in the table. This path
            // needs the table to hold at least length - 1 bytes from offset onward.
            byte delta = source[offset];
            offset++;
            index = nextIndex;
            value += delta;
        }
    }

    /**
     * Called from the static initializer before the other static fields are set, so decodeName
     * never sees a null table once class loading finishes.
     */
    static void initStatics() {
        nameBytes = new byte[]{};
        nameSeed = 21;
    }

    /**
     * The unchecked cast to T is erased at runtime, so any Throwable, checked or not, is rethrown
     * unchanged. Callers write throw sneakyThrow(e) so the compiler sees the branch end.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

/*
 * Runs one card request and its reply for a single shared handler. sendRequest packs the card's
 * key and value, an encrypted key blob, two cached JSON objects and the strict CVM flag into a
 * settings JSON, then passes it with the caller's AbstractRequestHandler to a response factory.
 * handleResponse checks the reply, clears a stored entry, wraps the parsed encrypted payload for
 * the account and removes the matching token, then posts events on the bus. JSON keys read from
 * the reply are built at run time by decodeString, from the static charTable, through helper
 * methods found by reflection and cached. Static counters are advanced modulo 128 on most calls,
 * and their parity picks branches.
 */
package app.payment;

import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.cysafen.cbp.application.Failure;
import com.cysafen.cbp.generic.common.model.ApiPaths;
import com.cysafen.cbp.wallet.common.model.CvmPolicy;

import java.lang.reflect.Method;
import java.util.Map;

import javax.crypto.SecretKey;

import org.json.JSONException;
import org.json.JSONObject;

public class CardRequestHandler {

    /**
     * Counters that most methods advance modulo 128, so they stay in 0..127 while non-negative;
     * their parity decides which branch runs next.
     */
    private static int counterA = 0;
    /**
     * Passed unchanged as the third argument to the combining helper in decodeString, once for
     * every character built.
     */
    private static long seedValue = 5843534268771659809L;
    private static int counterB = 1;
    /**
     * Source characters that decodeString indexes with a step; with the initializer shown here it
     * holds no characters.
     */
    private static char[] charTable = new char[]{};
    /**
     * Key bytes that decodeChars walks to form reflective method names; decodeString also reads
     * index 1 and the length of this array. Assigned by initStatics.
     */
    private static byte[] stringKey = null;
    private static int keySeed;
    /**
     * Separate counter pair that only decodeString updates, used for its own parity choices.
     */
    private static int stateA = 0;
    private static int stateB = 1;
    /**
     * Lazily created by getInstance and then shared by every caller.
     */
    private static CardRequestHandler instance;

    static {
        // Runs at class load, so stringKey is assigned before any decodeString or decodeChars call
        // can read it.
        initStatics();
    }

    /**
     * Private so the only instance comes from getInstance.
     */
    private CardRequestHandler() {
    }

    /**
     * @return CardRequestHandler instance
     */
    public static CardRequestHandler getInstance() {
        // With counterB at 1 this gives 72, so counterA becomes 72; the parity result is not used.
        int i = counterB + 71;
        counterA = i % 128;
        int i2 = i % 2;
        // Only the first call creates the object, and later calls return that same object.
        if (instance == null) {
            instance = new CardRequestHandler();
        }
        counterA = (counterB + 37) % 128;
        return instance;
    }

    public void sendRequest(String requestData, AbstractRequestHandler abstractRequestHandler) {
        int i2 = 0;

        try {
            // Fetches the ByteHolder through dispatchByHash with fixed hash arguments and the
            // current time narrowed to int, then takes its card entry.
            CardEntry card = ((ByteHolder) ServiceLocator.dispatchByHash(new Object[0], -1481583596, 1481583609, (int) System.currentTimeMillis())).getCard();
            // encryptPayload runs while the arguments are built, so a MessageBuilder3 it throws
            // skips the request and is reported as a crypto failure below. The primary and
            // secondary cached objects are serialized to JSON at this point.
            JSONObject json = new SettingsEntry(requestData, card.getKey(), card.getValue(), encryptPayload(), ServiceLocator.getCacheHolder().getPrimary().toJson(), ServiceLocator.getCacheHolder().getSecondary().toJson(), CvmPolicy.isStrict()).toJson();
            ((ApiService9.ResponseHandler.ResponseFactory) ApiService9.ResponseHandler.resolve(new Object[0], -1353003748, 1353003748, (int) System.currentTimeMillis())).create().execute(abstractRequestHandler, json);
        } catch (JSONException e) {
            // JSON errors from building the settings object are reported as UNKNOWN and carry the
            // exception message.
            abstractRequestHandler.handleFailure(new Failure(Failure.Type.UNKNOWN, e.getMessage()));
        } catch (ReflectedMessageA | MessageBuilder3 e2) {
            // Crypto exceptions, including a failed key store in encryptPayload, map to the fixed
            // Failure.CRYPTO value.
            abstractRequestHandler.handleFailure(Failure.CRYPTO);
        } catch (Exception e3) {
            // Any other exception from the lookup, build or execute steps becomes UNKNOWN with its
            // message, so nothing escapes to the caller.
            abstractRequestHandler.handleFailure(new Failure(Failure.Type.UNKNOWN, e3.getMessage()));
        }
        // The counter update runs after every outcome, because every catch above falls through to
        // here.
        int i3 = counterB + 7;
        counterA = i3 % 128;
        if (i3 % 2 != 0) {
            i2 = 1;
        }
        if (i2 != 0) {
            int i4 = 10 / 0;
        }
    }

    public void handleResponse(AbstractRequestHandler abstractRequestHandler, JSONObject response) {
        boolean entryCleared;
        boolean tokenRemoved;
        Map params;

        try {
            // complexToFloat(0) is 0, so the salt below is 20944, and getCapsMode on an empty
            // string adds 0.
            float complexToFloat = TypedValue.complexToFloat(0);
            Object[] decoded = new Object[1];
            // Builds the key of the inner object; when the scroll bar size is below 256 the
            // arguments reduce to step 0, length 20 and salt 20944.
            decodeString(TextUtils.getCapsMode("", 0, 0), (ViewConfiguration.getScrollBarSize() >> 8) + 20, (char) (20944 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1)), decoded);
            // Throws JSONException if the key is missing or its value is not an object, and that
            // is reported as GENERIC.
            JSONObject innerObject = response.getJSONObject(((String) decoded[0]).intern());
            ResultChain validator = (ResultChain) ServiceLocator.dispatchByHash(new Object[0], 8015924, -8015912, (int) System.currentTimeMillis());
            float pointLength = android.graphics.PointF.length(0.0F, 0.0F);
            long uptimeMillis = SystemClock.uptimeMillis();
            Object[] decoded2 = new Object[1];
            decodeString(pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1, (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 19, (char) (TextUtils.getOffsetBefore("", 0) + 20944), decoded2);
            // First check in the chain: the whole response must hold a JSONObject under the second
            // built key.
            JsonValueProvider jsonValueProvider = new JsonValueProvider(response, ((String) decoded2[0]).intern(), JSONObject.class);
            // The nested chain returned by add collects checks that apply to the inner object.
            ResultChain nested = validator.add(jsonValueProvider);
            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
            Object[] decoded3 = new Object[1];
            decodeString((ViewConfiguration.getTapTimeout() >> 16) + 20, 9 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1), (char) (232 - View.MeasureSpec.getSize(0)), decoded3);
            JsonValueProvider jsonValueProvider2 = new JsonValueProvider(innerObject, ((String) decoded3[0]).intern(), String.class);
            // Nested check: the inner object must hold a String under the third built key.
            nested.add(jsonValueProvider2);
            // Appended last, after both field checks, on the outer chain.
            validator.add(new FailureResultHolder());
            // When any check fails, the validator's own failure is reported and no stored data is
            // touched.
            if (!validator.isSuccess()) {
                abstractRequestHandler.handleFailure((Failure) validator.getFailure());
                return;
            }
            float maxVolume = AudioTrack.getMaxVolume();
            Object[] decoded4 = new Object[1];
            decodeString(20 - (ViewConfiguration.getFadingEdgeLength() >> 16), 9 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1), (char) (TextUtils.getCapsMode("", 0, 0) + 232), decoded4);
            // The step argument reduces to 20 and the length to 9 when the fading edge length is
            // below 65536 and the max volume is positive.
            String entryValue = innerObject.getString(((String) decoded4[0]).intern());
            // Only records whether the entry was cleared; the result is checked after the try
            // block, once the token step has also run.
            entryCleared = ((ByteHolder) ServiceLocator.dispatchByHash(new Object[0], -1481583596, 1481583609, (int) System.currentTimeMillis())).clearEntry2(entryValue);
            EncryptedPayload2 payload = new EncryptedPayload2();
            Object[] decoded5 = new Object[1];
            // KeyEvent.getDeadChar(0, 0) and the empty indexOf calls both give 0, so this builds 9
            // characters with step 28 and salt 0.
            decodeString(28 - KeyEvent.getDeadChar(0, 0), TextUtils.indexOf("", "", 0) + 9, (char) TextUtils.indexOf("", "", 0), decoded5);
            String payloadJson = innerObject.getString(((String) decoded5[0]).intern());
            // The field holds JSON as a string; a malformed value throws JSONException and is
            // reported as GENERIC.
            EncryptedPayload2 parsed = payload.parseFields(new JSONObject(payloadJson));
            // Wraps the parsed payload with the account id that the same ByteHolder lookup
            // returns.
            EncryptedPayload2 wrap = ServiceLocator.getGnHolder().wrap(parsed, ((ByteHolder) ServiceLocator.dispatchByHash(new Object[0], -1481583596, 1481583609, (int) System.currentTimeMillis())).getAccountId());
            tokenRemoved = ((ByteHolder) ServiceLocator.dispatchByHash(new Object[0], -1481583596, 1481583609, (int) System.currentTimeMillis())).removeToken(wrap);
            // Captured inside the try so that params is set on every path that reaches the event
            // posting.
            params = abstractRequestHandler.getParams();
        } catch (MessageBuilder3 e3) {
            // Crypto exceptions from reading or wrapping stored data become BAD_DECRYPT_DB_ELEMENT
            // with the exception message.
            abstractRequestHandler.handleFailure(new Failure(Failure.Type.BAD_DECRYPT_DB_ELEMENT, e3.getMessage()));
            return;
        } catch (JSONException e4) {
            abstractRequestHandler.handleFailure(Failure.GENERIC);
            return;
        }

        // Success needs both steps: the entry cleared and the token removed. If either is false,
        // control falls through to NOT_FOUND.
        if (entryCleared) {
            int i = counterA + 11;
            int i2 = i % 128;
            counterB = i2;
            int i3 = i % 2;
            if (tokenRemoved) {
                i2 += 21;
                counterA = i2 % 128;
                int i4 = i2 % 2;
                // When CVM is neither enabled nor strict, two events go out: a RequestContext2
                // resolved with code 8 and params, then a FailureEvent for PAYMENT_PATH. Otherwise
                // a single RequestContext2 with code 11 is posted.
                if (!CvmPolicy.isEnabled() && !CvmPolicy.isStrict()) {
                    EventBus2.getInstance().post((RequestContext2) RequestContext2.resolve(new Object[]{Integer.valueOf(8), params}, -1488864531, 1488864532, 8));
                    EventBus2.getInstance().post(new FailureEvent(ApiPaths.PAYMENT_PATH, new Object[]{params}));
                    return;
                }
                EventBus2.getInstance().post((RequestContext2) RequestContext2.resolve(new Object[]{Integer.valueOf(11), params}, -1488864531, 1488864532, 11));
                return;
            }
        }
        // Reached when clearEntry2 or removeToken returned false.
        abstractRequestHandler.handleFailure(Failure.NOT_FOUND);
    }

    /// HELPERS ///

    private byte[] encryptPayload() throws MessageBuilder3 {
        int i = counterB + 69;
        counterA = i % 128;
        // The key must be stored through the ByteHolder before it is used; encryption runs only
        // when storeSecretKey reports success.
        SecretKey smk = ServiceLocator.getGnHolder().getKey();
        boolean stored = ((ByteHolder) ServiceLocator.dispatchByHash(new Object[0], -1481583596, 1481583609, (int) System.currentTimeMillis())).storeSecretKey(smk);
        if (i % 2 != 0) {
            int zero = 92 / 0;
        }
        if (stored) {
            // Encrypts using the application context and the same key that was just stored.
            byte[] encryptedApduCmd = ServiceLocator.getGnHolder().encryptBytes(AppContext.getAppContext(), smk);
            int i2 = counterA + 123;
            counterB = i2 % 128;
            if (i2 % 2 == 0) {
                throw null;
            }
            return encryptedApduCmd;
        }
        // A failed store raises MessageBuilder3, which sendRequest maps to Failure.CRYPTO.
        throw new MessageBuilder3();
    }

    // Builds a string of the given length from charTable using reflectively resolved helpers; the result goes to result[0].
    private static void decodeString(int step, int length, char salt, Object[] result) {
        try {
            int guard = 2 % 2;
            // holder.index is the shared cursor. The loops never increment it themselves; the
            // cached helper that receives holder twice is what advances it.
            IndexHolder holder = new IndexHolder();
            // First phase, one long per output character, filled before any character is produced.
            long[] values = new long[length];
            holder.index = 0;
            int next = stateA + 51;
            stateB = next % 128;
            int nextMod = next % 2;
            Throwable failure;
            while (true) {
                if (holder.index >= length) {
                    // Second phase: each long is narrowed to a char by keeping its low 16 bits,
                    // and the cursor restarts from 0.
                    char[] chars = new char[length];
                    holder.index = 0;
                    while (true) {
                        if (holder.index >= length) {
                            // The string is stored only once the cursor reaches length; for length
                            // 0 this gives an empty string at once.
                            result[0] = new String(chars);
                            return;
                        }
                        int nextCounter = stateB + 45;
                        stateA = nextCounter % 128;
                        if (nextCounter % 2 != 0) {
                            chars[holder.index] = (char) (int) values[holder.index];
                            try {
                                Object[] args = new Object[2];
                                args[1] = holder;
                                args[0] = holder;
                                Object method = ReflectionCache.methodCache.get(-1551388014);
                                if (method == null) {
                                    float zero = android.graphics.PointF.length(0.0F, 0.0F);
                                    Class cls = (Class) ReflectionCache.loadClass((char) (28633
                                            - (zero > 0.0F ? 1 : zero == 0.0F ? 0 : -1)),
                                            (ViewConfiguration.getTouchSlop() >> 8) + 992,
                                            10 - (ViewConfiguration.getScrollBarSize() >> 8));
                                    byte first = stringKey[1];
                                    byte second = (byte) -first;
                                    Object[] nameArr = new Object[1];
                                    decodeChars((byte) (first - 1), second, (byte) (second + 1), nameArr);
                                    method = cls.getMethod((String) nameArr[0], Object.class, Object.class);
                                    ReflectionCache.methodCache.put(-1551388014, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable t) {
                                // A throwable from the lookup or the call ends both loops and is
                                // rethrown below.
                                failure = t;
                                break;
                            }
                            int zero2 = 98 / 0;
                            continue;
                        }
                        chars[holder.index] = (char) (int) values[holder.index];
                        try {
                            Object[] args = new Object[2];
                            args[1] = holder;
                            args[0] = holder;
                            Object method = ReflectionCache.methodCache.get(-1551388014);
                            if (method == null) {
                                Class cls = (Class) ReflectionCache.loadClass((char) (28632
                                        - TextUtils.indexOf("", '0', 0)),
                                        (byte) KeyEvent.getModifierMetaStateMask() + 993,
                                        10 - (ViewConfiguration.getScrollBarFadeDuration() >> 16));
                                byte first = stringKey[1];
                                byte second = (byte) -first;
                                Object[] nameArr = new Object[1];
                                decodeChars((byte) (first - 1), second, (byte) (second + 1), nameArr);
                                method = cls.getMethod((String) nameArr[0], Object.class, Object.class);
                                ReflectionCache.methodCache.put(-1551388014, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            failure = t;
                            break;
                        }
                    }
                    break;
                }
                // The parity of stateA + 21 picks the charTable index: even gives index * step,
                // odd gives step + index. For step 20 at index 3 that is 60 or 23.
                int nextCounter = stateA + 21;
                stateB = nextCounter % 128;
                if (nextCounter % 2 == 0) {
                    int index = holder.index;
                    char ch = charTable[holder.index * step];
                    long firstValue;
                    try {
                        Object[] args = {(int) ch};
                        // Each helper is looked up once under its integer cache key and reused on
                        // later calls; its name comes from decodeChars on stringKey.
                        Object method = ReflectionCache.methodCache.get(-1125300649);
                        if (method == null) {
                            Class cls = (Class) ReflectionCache.loadClass((char) (30053
                                            - TextUtils.getTrimmedLength("")), TextUtils.indexOf("", "") + 1527,
                                    TextUtils.indexOf("", "") + 10);
                            byte[] bs = stringKey;
                            byte first = bs[1];
                            // For this helper the third decodeChars argument is the key length,
                            // not second + 1 as for the cursor helper.
                            byte second = (byte) bs.length;
                            Object[] nameArr = new Object[1];
                            decodeChars((byte) (first - 1), (byte) -first, second, nameArr);
                            method = cls.getMethod((String) nameArr[0], int.class);
                            ReflectionCache.methodCache.put(-1125300649, method);
                        }
                        // The first helper turns the character code into a long.
                        firstValue = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable t) {
                        failure = t;
                        break;
                    }
                    long idx = holder.index;
                    long seed = CardRequestHandler.seedValue;
                    long secondValue;
                    try {
                        Object[] args = new Object[4];
                        args[3] = (int) salt;
                        args[2] = seed;
                        args[1] = idx;
                        args[0] = firstValue;
                        Object method = ReflectionCache.methodCache.get(422317177);
                        if (method == null) {
                            Class cls = (Class) ReflectionCache.loadClass((char) (61484
                                            - (byte) KeyEvent.getModifierMetaStateMask()),
                                    TextUtils.indexOf("", '0', 0, 0) + 643,
                                    (ViewConfiguration.getScrollDefaultDelay() >> 16) + 42);
                            byte first = stringKey[1];
                            byte second = (byte) -first;
                            Object[] nameArr = new Object[1];
                            decodeChars((byte) (first - 1), second, (byte) (second + 4), nameArr);
                            method = cls.getMethod((String) nameArr[0], long.class, long.class, long.class, int.class);
                            ReflectionCache.methodCache.put(422317177, method);
                        }
                        // The second helper combines that long with the position, seedValue and
                        // salt into the final value for this position.
                        secondValue = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable t) {
                        failure = t;
                        break;
                    }
                    values[index] = secondValue;
                    try {
                        Object[] args = new Object[2];
                        args[1] = holder;
                        args[0] = holder;
                        Object method = ReflectionCache.methodCache.get(-1551388014);
                        if (method == null) {
                            Class cls = (Class) ReflectionCache.loadClass((char) ((ViewConfiguration.getMaximumDrawingCacheSize()
                                            >> 24) + 28633), 992 - TextUtils.indexOf("", "", 0),
                                    View.MeasureSpec.getMode(0) + 10);
                            byte first = stringKey[1];
                            byte second = (byte) -first;
                            Object[] nameArr = new Object[1];
                            decodeChars((byte) (first - 1), second, (byte) (second + 1), nameArr);
                            method = cls.getMethod((String) nameArr[0], Object.class, Object.class);
                            ReflectionCache.methodCache.put(-1551388014, method);
                        }
                        ((Method) method).invoke(null, args);
                        // Loops back once the cursor has moved; falling through to the break below
                        // only happens after a caught throwable.
                        continue;
                    } catch (Throwable t) {
                        failure = t;
                    }
                } else {
                    int index = holder.index;
                    // Odd-parity path; the steps are the same as the even path except for the
                    // additive index.
                    char ch = charTable[step + holder.index];
                    long firstValue;
                    try {
                        Object[] args = {(int) ch};
                        Object method = ReflectionCache.methodCache.get(-1125300649);
                        if (method == null) {
                            char charVal = (char) (30053 - (KeyEvent.getMaxKeyCode() >> 16));
                            int intVal = ExpandableListView.getPackedPositionType(0L) + 1527;
                            float minVolume = AudioTrack.getMinVolume();
                            Class cls = (Class) ReflectionCache.loadClass(charVal, intVal,
                                    (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 10);
                            byte[] bs = stringKey;
                            byte first = bs[1];
                            byte second = (byte) bs.length;
                            Object[] nameArr = new Object[1];
                            decodeChars((byte) (first - 1), (byte) -first, second, nameArr);
                            method = cls.getMethod((String) nameArr[0], int.class);
                            ReflectionCache.methodCache.put(-1125300649, method);
                        }
                        firstValue = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable t) {
                        failure = t;
                        break;
                    }
                    long idx = holder.index;
                    long seed = CardRequestHandler.seedValue;
                    long secondValue;
                    try {
                        Object[] args = new Object[4];
                        args[3] = (int) salt;
                        args[2] = seed;
                        args[1] = idx;
                        args[0] = firstValue;
                        Object method = ReflectionCache.methodCache.get(422317177);
                        if (method == null) {
                            Class cls = (Class) ReflectionCache.loadClass((char) (TextUtils.getCapsMode("",
                                            0, 0) + 61485), View.getDefaultSize(0, 0) + 642,
                                    View.resolveSize(0, 0) + 42);
                            byte first = stringKey[1];
                            byte second = (byte) -first;
                            Object[] nameArr = new Object[1];
                            decodeChars((byte) (first - 1), second, (byte) (second + 4), nameArr);
                            method = cls.getMethod((String) nameArr[0], long.class, long.class, long.class, int.class);
                            ReflectionCache.methodCache.put(422317177, method);
                        }
                        secondValue = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable t) {
                        failure = t;
                        break;
                    }
                    values[index] = secondValue;
                    try {
                        Object[] args = new Object[2];
                        args[1] = holder;
                        args[0] = holder;
                        Object method = ReflectionCache.methodCache.get(-1551388014);
                        if (method == null) {
                            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                            Class cls = (Class) ReflectionCache.loadClass((char) (28634
                                            - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)),
                                    (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 991,
                                    11 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1));
                            byte first = stringKey[1];
                            byte second = (byte) -first;
                            Object[] nameArr = new Object[1];
                            decodeChars((byte) (first - 1), second, (byte) (second + 1), nameArr);
                            method = cls.getMethod((String) nameArr[0], Object.class, Object.class);
                            ReflectionCache.methodCache.put(-1551388014, method);
                        }
                        ((Method) method).invoke(null, args);
                        continue;
                    } catch (Throwable t) {
                        failure = t;
                    }
                }
                // Reached only with failure set, which then drives the rethrow.
                break;
            }
            // Method.invoke wraps a helper's exception in InvocationTargetException, so its cause
            // is rethrown and callers see the helper's own exception.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            // Lets checked exceptions leave although decodeString declares none.
            throw rethrow(undeclared);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so any throwable leaves as is; the
        // RuntimeException return type lets callers write throw rethrow(x).
        throw (T) thrown;
    }

    // Builds a method name from stringKey; the result goes to out[0].
    private static void decodeChars(int count, short offset, byte seed, Object[] out) {
        // A negative count sets the buffer size; for example count -2 gives 1 + 6 = 7 bytes.
        int size = 1 - count * 3;
        byte[] bs = stringKey;
        // pos is incremented before each read, so the first key byte read is at offset + 5.
        int pos = offset + 4;
        // The starting value falls as seed rises; a seed of 3 gives 67.
        int acc = 73 - seed * 2;
        byte[] buf = new byte[size];
        int idx;
        // Without a key array, the start value becomes pos minus that value.
        if (bs == null) {
            idx = 0;
            acc = pos + -acc;
        } else {
            idx = 0;
        }
        while (true) {
            pos++;
            int nextIdx = idx + 1;
            // Each output byte is the running value; the value then falls by the next key byte, so
            // byte n depends on all earlier key bytes read.
            buf[idx] = (byte) acc;
            if (nextIdx == size) {
                // This String constructor sets each char's high byte to 0, so each byte becomes
                // one char.
                out[0] = new String(buf, 0);
                return;
            }
            byte nextByte = bs[pos];
            idx = nextIdx;
            acc += -nextByte;
        }
    }

    /**
     * Called from the static initializer and sets the key bytes and keySeed before any decoding.
     */
    static void initStatics() {
        stringKey = new byte[]{};
        keySeed = 154;
    }


}

/*
 * Holds a request record with a priority, version, title, url and note, fills it from a
 * JSONObject, writes it back as one, and defines value equality and hashing over those five
 * fields. JSON key names are never written as literals: each one is produced at run time by
 * decodeString. decodeString runs pairs of chars through 16 rounds, and each round calls a method
 * looked up by reflection whose name comes from decodeBytes. Most methods also step the shared
 * static stateCounter and stateSeed values as they run. The static initializer must set the key
 * chars and the byte table before the first decodeString call.
 */
package app;

import app.payment.MethodCache;
import app.payment.DecodeState;
import app.payment.JsonModel;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.io.Serializable;
import java.lang.reflect.Method;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Extends JsonModel for the inherited getInt and getStringValue reads and for the withJsonObject
 * and toJson pair it overrides; serialization covers the five instance fields, not the static
 * counters, keys or tables.
 */
public class RequestValidator extends JsonModel implements Serializable {

    private static final long serialVersionUID = 6405820310532696738L;
    /**
     * The static initializer fills each key name once from decodeString and interns it, so equal
     * names share one String instance.
     */
    private static final String KEY_PRIORITY;
    private static final String KEY_TITLE;
    private static final String KEY_VERSION;
    private static final String KEY_URL;
    private static final String KEY_NOTE;
    /**
     * Record values; parseFields sets all five, while toJson writes priority, title, url and note.
     */
    private int priority;
    private int version;
    private String title;
    private String url;
    private String note;
    /**
     * Byte table that decodeBytes steps through when it builds a reflected method name;
     * initKeyBytes sets it.
     */
    private static byte[] keyBytes;
    private static int keyLength;
    /**
     * Step counters that are touched only inside decodeString and this initializer.
     */
    private static int callCounter;
    private static int callSeed;
    // Counters that only drive the opaque branch checks
    private static int stateCounter;
    private static int stateSeed;
    // Key parts used by decodeString
    private static char secondRoundKey;
    private static char firstMixKey;
    private static char firstRoundKey;
    private static char secondMixKey;

    static {
        initKeyBytes();
        callCounter = 0;
        callSeed = 1;
        stateCounter = 0;
        stateSeed = 1;
        initChars();
        // Drawable.resolveOpacity returns its first argument when both are equal, so the length is
        // 0 + 24 = 24.
        int length = Drawable.resolveOpacity(0, 0) + 24;
        Object[] results = new Object[1];
        decodeString(length, "", results);
        KEY_PRIORITY = ((String)results[0]).intern();
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        // For a positive timeout the sign term is 1, so the length is 22 - 1 = 21.
        length = 22 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
        results = new Object[1];
        decodeString(length, "", results);
        KEY_TITLE = ((String)results[0]).intern();
        // makeMeasureSpec(0, 0) packs size 0 and mode 0 into 0, so the length is 12.
        length = View.MeasureSpec.makeMeasureSpec(0, 0) + 12;
        results = new Object[1];
        decodeString(length, "", results);
        KEY_VERSION = ((String)results[0]).intern();
        // lastIndexOf finds no match and returns -1, so the length is 18 - (-1) = 19.
        length = (int)(18 - TextUtils.lastIndexOf("", '0', 0));
        results = new Object[1];
        decodeString(length, "", results);
        KEY_URL = ((String)results[0]).intern();
        // MeasureSpec.getSize(0) is 0, so the length is 15.
        length = View.MeasureSpec.getSize(0) + 15;
        results = new Object[1];
        decodeString(length, "", results);
        KEY_NOTE = ((String)results[0]).intern();
        length = stateCounter + 67;
        stateSeed = length % 128;
        if (length % 2 == 0) {
            ((Object)null).hashCode();
            throw null;
        }
    }

    /**
     * Overrides the JsonModel entry point so that a caller holding only a JsonModel still gets
     * this class's fields parsed; the work happens in parseFields, which returns this.
     */
    @Override
    public JsonModel withJsonObject(JSONObject jsonObject) throws JSONException {
        int zero = 2 % 2;
        int step = stateCounter + 23;
        stateSeed = step % 128;
        if (step % 2 == 0) {
            parseFields(jsonObject);
            ((Object)null).hashCode();
            throw null;
        }
        return parseFields(jsonObject);
    }

    /**
     * Plain setter; the stateCounter and stateSeed arithmetic around the assignment does not touch
     * the stored value.
     */
    public void setPriority(int priority) {
        int zero = 2 % 2;
        int step = stateCounter + 45;
        int seed = stateSeed = step % 128;
        int parity = step % 2;
        this.priority = priority;
        int stepAfter = seed + 85;
        stateCounter = stepAfter % 128;
        if (stepAfter % 2 != 0) {
            throw null;
        }
    }

    /**
     * Stores the note as given, null included; toJson later leaves out a null note.
     */
    public void setNote(String note) {
        int zero = 2 % 2;
        int step = stateSeed + 117;
        int counter = stateCounter = step % 128;
        int parity = step % 2;
        this.note = note;
        int stepAfter = counter + 111;
        stateSeed = stepAfter % 128;
        int parityAfter = stepAfter % 2;
    }

    /**
     * The version set here is compared by equals and hashCode but is not among the keys that
     * toJson writes.
     */
    public void setVersion(int version) {
        int zero = 2 % 2;
        int counter = stateCounter;
        int step = counter + 67;
        stateSeed = step % 128;
        int parity = step % 2;
        this.version = version;
        int stepAfter = counter + 71;
        stateSeed = stepAfter % 128;
        int parityAfter = stepAfter % 2;
    }

    /**
     * Stores the url reference as given; equals compares it by content.
     */
    public void setUrl(String url) {
        int zero = 2 % 2;
        int seed = stateSeed;
        int step = seed + 47;
        stateCounter = step % 128;
        int parity = step % 2;
        this.url = url;
        int stepAfter = seed + 25;
        stateCounter = stepAfter % 128;
        int parityAfter = stepAfter % 2;
    }

    /**
     * Stores the title as given, null included.
     */
    public void setTitle(String title) {
        int zero = 2 % 2;
        int counter = stateCounter;
        int step = counter + 33;
        stateSeed = step % 128;
        int parity = step % 2;
        this.title = title;
        int stepAfter = counter + 35;
        stateSeed = stepAfter % 128;
        int parityAfter = stepAfter % 2;
    }

    /**
     * Compares priority, version, title, url and note in that order and returns false at the first
     * difference; calling canEqual on the other object keeps the test symmetric when a subclass
     * narrows what it accepts.
     */
    @Override
    public boolean equals(Object o) {
        int zero = 2 % 2;
        int seed = stateSeed;
        int step = seed + 41;
        stateCounter = step % 128;
        int parity = step % 2;
        // The same instance returns true before any field is read.
        if (o == this) {
            seed += 37;
            stateCounter = seed % 128;
            int parityAfter = seed % 2;
            return true;
        }
        if (o instanceof RequestValidator) {
            RequestValidator requestValidator = (RequestValidator) o;
            if (!requestValidator.canEqual(this)) {
                return false;
            }
            // Primitive ints compare directly with !=; the String fields below need null handling.
            if (this.getPriority() != requestValidator.getPriority()) {
                int stepAfter = stateSeed + 47;
                stateCounter = stepAfter % 128;
                int parityAfter = stepAfter % 2;
                return false;
            }
            if (this.getVersion() != requestValidator.getVersion()) {
                int stepAfter = stateSeed + 19;
                stateCounter = stepAfter % 128;
                int parityAfter = stepAfter % 2;
                return false;
            }
            String title = this.getTitle();
            String title2 = requestValidator.getTitle();
            // A null title matches only a null title; otherwise String.equals decides, and it
            // returns false for a null argument.
            if (title == null) {
                int counter = stateCounter;
                int stepAfter = counter + 81;
                stateSeed = stepAfter % 128;
                if (stepAfter % 2 == 0) {
                    int crash = 6 / 0;
                    if (title2 != null) {
                        counter += 95;
                        stateSeed = counter % 128;
                        int parityAfter = counter % 2;
                        return false;
                    }
                } else if (title2 != null) {
                    counter += 95;
                    stateSeed = counter % 128;
                    int parityAfter = counter % 2;
                    return false;
                }
            } else if (!title.equals(title2)) {
                return false;
            }
            String url = this.getUrl();
            String url2 = requestValidator.getUrl();
            // The same null rule in one expression: a null url equals only null, otherwise
            // String.equals decides.
            if (url == null ? url2 != null : !url.equals(url2)) {
                return false;
            }
            String note = this.getNote();
            String note2 = requestValidator.getNote();
            // The note is the last field, so reaching true here means all five fields matched.
            if (note == null) {
                int stepAfter = stateSeed + 81;
                stateCounter = stepAfter % 128;
                int parityAfter = stepAfter % 2;
                if (note2 == null) {
                    return true;
                }
            } else if (note.equals(note2)) {
                return true;
            }
            return false;
        }
        seed += 39;
        stateCounter = seed % 128;
        return seed % 2 != 0;
    }

    /**
     * Hashes the same five fields that equals compares, so equal objects hash alike. It starts
     * from priority + 59, then for each later field multiplies by 59 and adds that field's value,
     * using 43 for a null String. For priority 1, version 2 and a null title: (1 + 59) * 59 + 2 =
     * 3542, then 3542 * 59 + 43 = 209021. int overflow wraps silently.
     */
    @Override
    public int hashCode() {
        int zero = 2 % 2;
        int step = stateSeed + 107;
        stateCounter = step % 128;
        int parity = step % 2;
        int n = (this.getPriority() + 59) * 59 + this.getVersion();
        String title = this.getTitle();
        int scaled = n * 59;
        // 43 is the term added for a null note in the final step, the same term the title and url
        // branches use.
        int fallback = 43;
        int hashCode;
        if (title == null) {
            int stepAfter = stateCounter + 27;
            stateSeed = stepAfter % 128;
            int parityAfter = stepAfter % 2;
            hashCode = 43;
        } else {
            hashCode = title.hashCode();
        }
        int withTitle = scaled + hashCode;
        String url = this.getUrl();
        int scaledAgain = withTitle * 59;
        int hashCode2;
        if (url == null) {
            int stepAfter = stateCounter + 91;
            stateSeed = stepAfter % 128;
            int parityAfter = stepAfter % 2;
            hashCode2 = 43;
        } else {
            hashCode2 = url.hashCode();
        }
        int withUrl = scaledAgain + hashCode2;
        String note = this.getNote();
        return withUrl * 59 + (note != null ? note.hashCode() : fallback);
    }

    /**
     * equals calls this on the other object, passing itself; it answers whether o is a
     * RequestValidator, so a subclass can override it to refuse plain instances.
     */
    protected boolean canEqual(Object o) {
        int zero = 2 % 2;
        int counter = stateCounter;
        int step = counter + 1;
        stateSeed = step % 128;
        int parity = step % 2;
        boolean b = o instanceof RequestValidator;
        if (parity == 0) {
            ((Object)null).hashCode();
            throw null;
        }
        counter += 65;
        stateSeed = counter % 128;
        if (counter % 2 == 0) {
            int crash = 80 / 0;
        }
        return b;
    }

    /**
     * Returns the field; the counter arithmetic around the read does not change the value.
     */
    public int getPriority() {
        int zero = 2 % 2;
        int step = stateCounter + 37;
        int seed = stateSeed = step % 128;
        int parity = step % 2;
        int value = priority;
        int stepAfter = seed + 65;
        stateCounter = stepAfter % 128;
        int parityAfter = stepAfter % 2;
        return value;
    }

    public int getVersion() {
        int zero = 2 % 2;
        int step = stateSeed + 85;
        stateCounter = step % 128;
        if (step % 2 != 0) {
            ((Object)null).hashCode();
            throw null;
        }
        return version;
    }

    /**
     * Returns the title reference, which may be null; equals and hashCode both handle that case.
     */
    public String getTitle() {
        int zero = 2 % 2;
        int step = stateSeed + 7;
        int seed = step % 128;
        stateCounter = seed;
        if (step % 2 != 0) {
            throw null;
        }
        String s = title;
        seed += 9;
        stateSeed = seed % 128;
        int parity = seed % 2;
        return s;
    }

    /**
     * Reads url once into s, so the value returned is the one held at entry.
     */
    public String getUrl() {
        int zero = 2 % 2;
        int counter = stateCounter;
        int step = counter + 15;
        stateSeed = step % 128;
        int parity = step % 2;
        String s = url;
        int stepAfter = counter + 121;
        stateSeed = stepAfter % 128;
        int parityAfter = stepAfter % 2;
        return s;
    }

    public String getNote() {
        int zero = 2 % 2;
        int step = stateSeed + 41;
        stateCounter = step % 128;
        if (step % 2 != 0) {
            ((Object)null).hashCode();
            throw null;
        }
        return note;
    }

    /**
     * Builds a new JSONObject with four entries, priority, title, url and note, each under a name
     * produced by decodeString. JSONObject.put returns the same object, so put through put4 all
     * refer to json. A null String value removes the key instead of storing it, so a null field
     * produces no entry.
     */
    @Override
    public JSONObject toJson() throws JSONException {
        int zero = 2 % 2;
        JSONObject json = new JSONObject();
        // complexToFraction of data 0 is 0.0, so the sign term is 0 and the length is 15.
        float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        int length = 15 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1);
        Object[] array = new Object[1];
        decodeString(length, "", array);
        JSONObject put = json.put(((String) array[0]).intern(), priority);
        array = new Object[1];
        // The title key length is 12, because makeMeasureSpec(0, 0) is 0.
        decodeString(View.MeasureSpec.makeMeasureSpec(0, 0) + 12, "", array);
        JSONObject put2 = put.put(((String) array[0]).intern(), title);
        float fraction2 = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        // The same zero fraction gives a url key length of 21 - 0 = 21.
        length = 21 - (fraction2 > 0.0F ? 1 : fraction2 == 0.0F ? 0 : -1);
        array = new Object[1];
        decodeString(length, "", array);
        JSONObject put3 = put2.put(((String) array[0]).intern(), url);
        long threadTime = SystemClock.currentThreadTimeMillis();
        // For any thread time above -1 the sign term is 1, so the length is 25 - 1 = 24.
        length = 25 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1);
        array = new Object[1];
        decodeString(length, "", array);
        JSONObject put4 = put3.put(((String) array[0]).intern(), note);
        int step = stateSeed + 77;
        stateCounter = step % 128;
        if (step % 2 != 0) {
            ((Object)null).hashCode();
            throw null;
        }
        return put4;
    }

    /**
     * Fills all five fields from jsonObject and returns this for chaining. super.withJsonObject
     * runs before any inherited getInt or getStringValue read. The keys are decoded one at a time,
     * and the reads go in the order priority, version, title, note, url. If one of these calls
     * throws, the fields assigned before it keep their new values.
     */
    public RequestValidator parseFields(JSONObject jsonObject) throws JSONException {
        int zero = 2 % 2;
        int step = stateCounter + 61;
        stateSeed = step % 128;
        int parity = step % 2;
        super.withJsonObject(jsonObject);
        long elapsedRealtime = SystemClock.elapsedRealtime();
        // For a positive elapsed time the sign term is 1, so the length is 16 - 1 = 15.
        int length = 16 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
        Object[] array = new Object[1];
        decodeString(length, "", array);
        priority = getInt(((String) array[0]).intern(), true);
        Object[] array1 = new Object[1];
        // resolveSizeAndState(0, 0, 0) with an unspecified spec returns the size 0, so the length
        // is 19.
        decodeString(19 - View.resolveSizeAndState(0, 0, 0), "", array1);
        version = getInt(((String) array1[0]).intern(), false);
        Object[] array2 = new Object[1];
        // A scroll bar size under 256 px shifts to 0, which leaves a length of 12.
        decodeString(12 - (ViewConfiguration.getScrollBarSize() >> 8), "", array2);
        title = getStringValue(((String) array2[0]).intern());
        Object[] array3 = new Object[1];
        // indexOf finds nothing and returns -1, so the length is 23 - (-1) = 24.
        decodeString(23 - TextUtils.indexOf("", '0'), "", array3);
        note = getStringValue(((String) array3[0]).intern());
        Object[] array4 = new Object[1];
        // A tap timeout under 65536 ms shifts to 0, so the length is 21.
        decodeString((ViewConfiguration.getTapTimeout() >> 16) + 21, "", array4);
        url = getStringValue(((String) array4[0]).intern());
        int stepAfter = stateSeed + 71;
        stateCounter = stepAfter % 128;
        int parityAfter = stepAfter % 2;
        return this;
    }

    // Decodes an encoded key string pairwise through reflected helpers; the result goes to array[0]
    private static void decodeString(int length, String s, Object[] array) {
        // Every throwable, checked or not, ends in the outer catch and leaves through rethrow, so
        // the method declares no exceptions.
        try {
            int zero = 2 % 2;
            Object source;
            // The encoded text is read as a char array; a null s is passed on as null and fails at
            // ca.length.
            if (s != null) {
                int step = callSeed + 51;
                callCounter = step % 128;
                int parity = step % 2;
                source = s.toCharArray();
                int stepAfter = callSeed + 53;
                callCounter = stepAfter % 128;
                int parityAfter = stepAfter % 2;
            } else {
                source = s;
            }
            char[] ca = (char[]) source;
            DecodeState decodeState = new DecodeState();
            // The output has the input's length, and each pair is written back at the positions it
            // was read from.
            char[] ca2 = new char[ca.length];
            decodeState.position = 0;
            char[] decodeBuffer = new char[2];
            // Each pass consumes two chars, so ca.length must be even or the read at position + 1
            // runs past the end. Nothing in this loop advances position itself; the loop relies on
            // the reflected call under id 842687319, which receives decodeState, to move on.
            while (decodeState.position < ca.length) {
                decodeBuffer[0] = ca[decodeState.position];
                decodeBuffer[1] = ca[decodeState.position + 1];
                // The round constant starts at 58224 and drops by 40503 after each round: 58224,
                // 17721, -22782, and so on.
                int caseModifier = 58224;
                int ultrasound2 = 0;
                while (true) {
                    Throwable error;
                    pass: {
                        // Sixteen rounds; each one updates the second char from the first, then
                        // the first from the new second.
                        if (ultrasound2 < 16) {
                            int roundStep = callSeed + 107;
                            callCounter = roundStep % 128;
                            int roundParity = roundStep % 2;
                            char high = decodeBuffer[1];
                            char low = decodeBuffer[0];
                            // + binds tighter than ^, so this is (low + caseModifier) ^ ((low <<
                            // 4) + key), where the char cast keeps only the low 16 bits of
                            // firstRoundKey XOR the long constant.
                            int mixed = low + caseModifier ^ (low << 4) + (char) (int) (firstRoundKey ^ 0x766971c927398f5dL);
                            int shifted = low >>> 5;
                            char mixKey = firstMixKey;
                            char charValue;
                            try {
                                Object[] args = new Object[4];
                                args[3] = (int) mixKey;
                                args[2] = shifted;
                                args[1] = mixed;
                                args[0] = (int) high;
                                // Checks the cached Method first. On a miss it loads the class,
                                // builds the method name with decodeBytes and stores the Method,
                                // so the reflective lookup happens once per id. Both half-rounds
                                // share id 22494216, so after the first lookup this block is
                                // skipped.
                                Object method = MethodCache.methods.get(22494216);
                                if (method == null) {
                                    Class type = (Class) MethodCache.loadClass((char) KeyEvent.normalizeMetaState(0),
                                            Gravity.getAbsoluteGravity(0, 0) + 1021,
                                            19 - (byte) KeyEvent.getModifierMetaStateMask());
                                    byte zeroByte = (byte) 0;
                                    byte sameByte = (byte) zeroByte;
                                    Object[] nameResult = new Object[1];
                                    decodeBytes(zeroByte, sameByte, (byte) (sameByte + 1), nameResult);
                                    // The target is a static method that takes four ints and is
                                    // invoked with a null receiver; its boxed Character result
                                    // becomes the new char.
                                    method = type.getMethod((String) nameResult[0], int.class, int.class, int.class, int.class);
                                    MethodCache.methods.put(22494216, method);
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                error = thrown;
                                break pass;
                            }
                            decodeBuffer[1] = charValue;
                            char current = decodeBuffer[0];
                            // Mirrors the first half-round: it uses the updated second char with
                            // secondRoundKey and secondMixKey, and the result replaces the first
                            // char.
                            int mixed2 = charValue + caseModifier
                                    ^ (charValue << 4) + (char) (int) (secondRoundKey ^ 0x766971c927398f5dL);
                            int shifted2 = charValue >>> 5;
                            char mixKey2 = secondMixKey;
                            char charValue1;
                            try {
                                Object[] args = new Object[4];
                                args[3] = (int) mixKey2;
                                args[2] = shifted2;
                                args[1] = mixed2;
                                args[0] = (int) current;
                                Object method = MethodCache.methods.get(22494216);
                                if (method == null) {
                                    Class type = (Class) MethodCache.loadClass((char) (ViewConfiguration.getTapTimeout()
                                            >> 16), 1021 - Color.red(0), TextUtils.lastIndexOf("", '0', 0, 0) + 21);
                                    byte zeroByte = (byte) 0;
                                    byte sameByte = (byte) zeroByte;
                                    Object[] nameResult = new Object[1];
                                    decodeBytes(zeroByte, sameByte, (byte) (sameByte + 1), nameResult);
                                    method = type.getMethod((String) nameResult[0], int.class, int.class, int.class, int.class);
                                    MethodCache.methods.put(22494216, method);
                                }
                                charValue1 = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                error = thrown;
                                break pass;
                            }
                            decodeBuffer[0] = charValue1;
                            // After 16 rounds the constant has fallen to 58224 - 16 * 40503 =
                            // -589824, well inside int range.
                            caseModifier -= 40503;
                            ultrasound2++;
                            int loopStep = callSeed + 63;
                            callCounter = loopStep % 128;
                            int loopParity = loopStep % 2;
                            continue;
                        }
                        // After 16 rounds the pair is final and is stored before the position
                        // moves on.
                        ca2[decodeState.position] = decodeBuffer[0];
                        ca2[decodeState.position + 1] = decodeBuffer[1];
                        try {
                            Object[] args = new Object[2];
                            args[1] = decodeState;
                            args[0] = decodeState;
                            // Uses the same caching as above under id 842687319, with a two-Object
                            // signature; both arguments are the same decodeState.
                            Object method = MethodCache.methods.get(842687319);
                            if (method == null) {
                                Class type = (Class) MethodCache.loadClass((char) (View.MeasureSpec.makeMeasureSpec(0,
                                        0) + 59548), TextUtils.indexOf("", "") + 858,
                                        (ViewConfiguration.getWindowTouchSlop() >> 8) + 10);
                                byte zeroByte = (byte) 0;
                                byte sameByte = (byte) zeroByte;
                                Object[] nameResult = new Object[1];
                                decodeBytes(zeroByte, sameByte, (byte) sameByte, nameResult);
                                method = type.getMethod((String) nameResult[0], Object.class, Object.class);
                                MethodCache.methods.put(842687319, method);
                            }
                            ((Method) method).invoke(null, args);
                            // Success leaves the round loop and returns control to the outer pair
                            // loop.
                            break;
                        } catch (Throwable thrown) {
                            error = thrown;
                        }
                    }
                    // Unwraps one level: the invoked method's own exception is thrown when there
                    // is one, otherwise the caught throwable itself.
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
            }
            // Keeps only the first length chars, so length must not exceed the decoded text's
            // length or the String constructor throws StringIndexOutOfBoundsException.
            array[0] = new String(ca2, 0, length);
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Sets the four round and mix key chars that decodeString reads; the static initializer calls
     * it before any decoding.
     */
    static void initChars() {
        RequestValidator.secondMixKey = '\u353b';
        RequestValidator.firstRoundKey = '\u8a5f';
        RequestValidator.firstMixKey = '\u276e';
        RequestValidator.secondRoundKey = '\uc8d8';
    }

    // Builds a method name from keyBytes; the result goes to array[0]
    private static void decodeBytes(int seed, short indexSeed, short valueSeed, Object[] array) {
        // Builds 1 - 4 * seed bytes. The first byte is the start value, and each later one is the
        // previous value minus source[index], with index advancing by one per byte from 4 - 3 *
        // indexSeed. For seed 0 a single byte is written and no table entry is read.
        int index = 3 - indexSeed * 3;
        int value = 68 - valueSeed * 2;
        byte[] source = RequestValidator.keyBytes;
        int scaled = seed * 4;
        byte[] bytes = new byte[1 - scaled];
        int last = 0 - scaled;
        int position = -1;
        // With no table, the start value becomes last - value.
        if (source == null) {
            value = -value + last;
            position = -1;
        }
        while (true) {
            position++;
            index++;
            bytes[position] = (byte) value;
            // position reaches last after last + 1 bytes, which fills the array exactly.
            if (position == last) {
                // String(byte[], int hibyte) builds each char from hibyte 0 in the upper 8 bits
                // and the byte in the lower 8, so every char falls in 0 to 255.
                array[0] = new String(bytes, 0);
                return;
            }
            value = -source[index] + value;
        }
    }

    /**
     * Installs the table that decodeBytes reads and sets keyLength; it runs first in the static
     * initializer.
     */
    static void initKeyBytes() {
        RequestValidator.keyBytes = new byte[] { };
        RequestValidator.keyLength = 94;
    }

    // Throws any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable is thrown unchanged; the
        // RuntimeException return type only lets callers write throw rethrow(...) so the compiler
        // sees that path end.
        throw (T) thrown;
    }

}

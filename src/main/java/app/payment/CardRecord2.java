/*
 * Holds one payment card's data as a JSON-backed, serializable model, with a static decoder used
 * for its string constants, JSON keys and messages. The static block fills the key fields first,
 * then decodes each constant through decodeIntKey or decodeString. Those two methods find their
 * helper methods by reflection, cache them in ReflectionCache.methods, and name them through
 * decodeName. Afterwards parseJson fills the fields from a JSONObject using keys made the same
 * way. merge picks one of two records by lock state and mode, and isActiveCard checks the record
 * against CardSession and CardStore.
 */
package app.payment;

import com.cysafen.cbp.wallet.common.model.CvmPolicy;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.cysafen.cbp.card.common.model.CardVisibility;

import java.io.Serializable;
import java.lang.reflect.Method;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.Setter;

import org.json.JSONException;
import org.json.JSONObject;

@Data
@EqualsAndHashCode(callSuper = false)
@SuppressWarnings({"PMD.ExcessivePublicCount", "PMD.TooManyFields", "PMD.LinguisticNaming"})
public class CardRecord2 extends JsonModel implements Serializable {

    public static final int TYPE_OFF = 0;
    public static final int TYPE_ON = 1;

    // Fixing the UID keeps serialized instances readable after recompiling, as long as the field
    // layout stays compatible.
    private static final long serialVersionUID = -6756594818464365350L;

    // key material of the string decoders, set up by initKeyBytes() and initKeys()
    private static byte[] KEY_BYTES;
    private static int KEY_INT;
    // decodeIntKey XORs this with a fixed mask to seed StreamCipherState.initialize, and also
    // passes it raw as the third argument of its per-character method.
    private static long KEY_SEED;
    // decodeString runs this through the reflective char method and uses the result as the grid
    // width, so a table index is row * width + column.
    private static char KEY_CHAR;
    // decodeString decodes a private copy of this grid on every call and leaves the array itself
    // unchanged; a null table skips that step and is indexed as is.
    private static char[] KEY_TABLE;

    // Each constant is assigned exactly once in the static block, from the out[0] slot of a
    // decoder call, and then interned.
    private static final String CONST_01;
    private static final String CONST_02;
    private static final String CONST_03;
    private static final String CONST_04;
    // Unlike the other constants, this one is protected, so subclasses and classes in this package
    // can read it too.
    protected static final String CONST_05;
    private static final String CONST_06;
    private static final String CONST_07;
    private static final String CONST_08;
    private static final String CONST_09;
    private static final String CONST_10;
    private static final String CONST_11;
    private static final String CONST_12;
    private static final String CONST_13;
    private static final String CONST_14;
    private static final String CONST_15;
    private static final String CONST_16;
    private static final String CONST_17;
    private static final String CONST_18;
    private static final String CONST_19;

    // isActiveCard compares this value with CardSession.getCardId().
    private String alias;
    private String label;
    // isActiveCard treats a value of 1 specially; parseJson reads it with getInt.
    private int status;
    private String holder;
    private String issuer;
    private String country;
    private String region;
    private boolean enabled;
    private String currency;
    private String code;
    private String serial;
    private String reference;
    private long timestamp;
    private String token;
    private String note;
    private String description;

    // The copy constructor passes this reference on, so both records point to the same Preferences
    // object.
    protected Preferences profile;
    @Setter
    private boolean visible = false;
    private String tag;
    // merge looks only at this flag, and at getMode, to decide which record wins.
    private boolean locked;
    // This stays null until parseJson or a constructor sets it, or until getVisibilityOrDefault
    // replaces null with DEFAULT.
    private CardVisibility visibility;
    // This stays null until set, or until getStateOrDefault replaces null with CvmPolicy.DEFAULT.
    private CvmPolicy state;
    private String detail;

    static {
        // These two calls must run before any decode call, because the decoders read KEY_BYTES,
        // KEY_CHAR, KEY_TABLE and KEY_SEED, and those fields have no initializers of their own.
        initKeyBytes();
        initKeys();
        // Each decode writes its String into slot 0 of a one-element array, so each constant gets
        // a new array before its call.
        Object[] out = new Object[1];
        // The int argument comes from a platform call result plus a constant; it is passed on to
        // StreamCipherState.initialize together with the seed and the input characters.
        decodeIntKey(android.graphics.ImageFormat.getBitsPerPixel(0) + 1, "", out);
        CONST_01 = ((String) out[0]).intern();
        out = new Object[1];
        decodeIntKey(View.resolveSizeAndState(0, 0, 0), "", out);
        CONST_02 = ((String) out[0]).intern();
        // The nested ternary gives the sign of the value as -1, 0 or 1, so the shift byte moves by
        // at most one; for example, a CPU time of 5 gives a sign of 1 and a shift of 27.
        long cpuTime = android.os.Process.getElapsedCpuTime();
        out = new Object[1];
        // The second argument is the amount subtracted from characters in the equal-pair and
        // odd-tail cases, and the third is the output length; a long-press timeout below 65536
        // shifts to 0 and gives a length of 14.
        decodeString("", (byte) ((cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1) + 26),
                14 - (ViewConfiguration.getLongPressTimeout() >> 16), out);
        CONST_03 = ((String) out[0]).intern();
        out = new Object[1];
        decodeIntKey(-1 - (byte) KeyEvent.getModifierMetaStateMask(), "", out);
        CONST_04 = ((String) out[0]).intern();
        out = new Object[1];
        decodeIntKey(Color.alpha(0), "", out);
        CONST_05 = ((String) out[0]).intern();
        out = new Object[1];
        decodeIntKey(TextUtils.indexOf("", '0', 0) + 1, "", out);
        CONST_06 = ((String) out[0]).intern();
        out = new Object[1];
        decodeIntKey(KeyEvent.getMaxKeyCode() >> 16, "", out);
        CONST_07 = ((String) out[0]).intern();
        long uptime = SystemClock.uptimeMillis();
        out = new Object[1];
        decodeIntKey((uptime < 0L ? -1 : uptime == 0L ? 0 : 1) - 1, "", out);
        CONST_08 = ((String) out[0]).intern();
        long cpuTimeAgain = android.os.Process.getElapsedCpuTime();
        out = new Object[1];
        decodeIntKey(1 - (cpuTimeAgain < 0L ? -1 : cpuTimeAgain == 0L ? 0 : 1), "", out);
        CONST_09 = ((String) out[0]).intern();
        out = new Object[1];
        decodeIntKey(TextUtils.getOffsetBefore("", 0), "", out);
        CONST_10 = ((String) out[0]).intern();
        out = new Object[1];
        decodeIntKey(TextUtils.getCapsMode("", 0, 0), "", out);
        CONST_11 = ((String) out[0]).intern();
        long realtime = SystemClock.elapsedRealtime();
        out = new Object[1];
        decodeString("", (byte) (32 - (realtime < 0L ? -1 : realtime == 0L ? 0 : 1)),
                9 - View.combineMeasuredStates(0, 0), out);
        CONST_12 = ((String) out[0]).intern();
        long threadTime = SystemClock.currentThreadTimeMillis();
        out = new Object[1];
        // Here the sign is taken against -1, not 0: a thread time of -1 adds 0 and any larger
        // value adds 1, giving 42.
        decodeString("", (byte) (41 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1)),
                (ViewConfiguration.getScrollDefaultDelay() >> 16) + 7, out);
        CONST_13 = ((String) out[0]).intern();
        out = new Object[1];
        decodeIntKey(View.resolveSize(0, 0), "", out);
        CONST_14 = ((String) out[0]).intern();
        out = new Object[1];
        // Shifting the drawing-cache size right by 24 leaves only its top bits, so any size below
        // 16777216 gives an argument of 0.
        decodeIntKey(ViewConfiguration.getMaximumDrawingCacheSize() >> 24, "", out);
        CONST_15 = ((String) out[0]).intern();
        byte shift = (byte) (TextUtils.lastIndexOf("", '0', 0) + 33);
        float complexValue = TypedValue.complexToFloat(0);
        out = new Object[1];
        decodeString("", shift, (complexValue > 0.0F ? 1 : complexValue == 0.0F ? 0 : -1) + 6, out);
        CONST_16 = ((String) out[0]).intern();
        long realtimeNanos = SystemClock.elapsedRealtimeNanos();
        out = new Object[1];
        decodeString("", (byte) (14 - (realtimeNanos < 0L ? -1 : realtimeNanos == 0L ? 0 : 1)),
                (ViewConfiguration.getPressedStateDuration() >> 16) + 13, out);
        CONST_17 = ((String) out[0]).intern();
        out = new Object[1];
        decodeString("", (byte) ((byte) KeyEvent.getModifierMetaStateMask() + 86),
                4 - View.combineMeasuredStates(0, 0), out);
        CONST_18 = ((String) out[0]).intern();
        float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        out = new Object[1];
        decodeIntKey(fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1, "", out);
        // If a decode fails anywhere in this block, the exception leaves through sneakyThrow; the
        // JVM wraps it in ExceptionInInitializerError, and later uses of the class fail with
        // NoClassDefFoundError.
        CONST_19 = ((String) out[0]).intern();
    }

    // This returns the stored reference itself, so callers share the record's Preferences object.
    public Preferences getProfile() {
        return profile;
    }

    // Every field keeps its Java default (null, 0 or false) until setters or parseJson fill it in.
    public CardRecord2() {
    }

    // This is a shallow copy: reference fields such as profile, visibility and state point to the
    // same objects as in from, and a null from throws NullPointerException on the first field
    // read.
    public CardRecord2(CardRecord2 from) {
        alias = from.alias;
        label = from.label;
        status = from.status;
        holder = from.holder;
        issuer = from.issuer;
        country = from.country;
        region = from.region;
        enabled = from.enabled;
        currency = from.currency;
        code = from.code;
        serial = from.serial;
        reference = from.reference;
        timestamp = from.timestamp;
        token = from.token;
        description = from.description;
        note = from.note;
        profile = from.profile;
        visible = from.visible;
        tag = from.tag;
        locked = from.locked;

        visibility = from.visibility;
        state = from.state;
        detail = from.detail;
    }

    // The parameters follow the field order except that pNote comes before pDescription; each
    // parameter is stored as given, without checks.
    @SuppressWarnings("PMD.ExcessiveParameterList")
    public CardRecord2(String pAlias, String pLabel, int pStatus, String pHolder, String pIssuer, String pCountry,
                       String pRegion,
                       boolean pEnabled, String pCurrency, String pCode, String pSerial, String pReference,
                       Long pTimestamp, String pToken, String pNote, String pDescription, Preferences pProfile,
                       boolean pVisible, String pTag, boolean pLocked, CardVisibility cardVisiblity, CvmPolicy pState,
                       String pDetail) {
        alias = pAlias;
        label = pLabel;
        status = pStatus;
        holder = pHolder;
        issuer = pIssuer;
        country = pCountry;
        region = pRegion;
        enabled = pEnabled;
        currency = pCurrency;
        code = pCode;
        serial = pSerial;
        reference = pReference;
        // pTimestamp is a Long unboxed into a long field, so passing null throws
        // NullPointerException here.
        timestamp = pTimestamp;
        token = pToken;
        note = pNote;
        description = pDescription;
        profile = pProfile;
        visible = pVisible;
        tag = pTag;
        locked = pLocked;

        visibility = cardVisiblity;
        state = pState;
        detail = pDetail;
    }

    @Override
    public JsonModel withJsonObject(JSONObject jSONObject) throws JSONException {
        return parseJson(jSONObject);
    }

    // Decodes an obfuscated string constant with the stream key into array[0].
    private static void decodeIntKey(int n, String str, Object[] array) {
        try {
            char[] charArray = str != null ? str.toCharArray() : null;
            StreamCipherState state = new StreamCipherState();
            char[] obj = StreamCipherState.initialize(KEY_SEED ^ 0x7506d8232cb58a1fL, charArray, n);
            state.index = 4;
            while (state.index < obj.length) {
                state.offset = state.index - 4;
                int current = state.index;
                // For example, index 6 uses obj[2], and index 8 wraps back to obj[0].
                long a = obj[state.index] ^ obj[state.index % 4];
                long b = state.offset;
                long c = KEY_SEED;
                try {
                    // The Method is cached under a fixed int key, so its class is loaded and its
                    // name decoded only while the cache has no entry; later calls reuse the cached
                    // object.
                    Object nextChar = ReflectionCache.methods.get(-810723239);
                    if (nextChar == null) {
                        Class<?> type = (Class<?>) ReflectionCache.loadClass(
                                (char) (View.MeasureSpec.makeMeasureSpec(0, 0) + 61485),
                                642 - (android.os.Process.myTid() >> 22),
                                android.os.Process.getGidForName("") + 43);
                        byte zero = (byte) 0;
                        Object[] name = new Object[1];
                        // With a length of 0, decodeName stores a single byte made from the seed
                        // and returns without reading KEY_BYTES.
                        decodeName(zero, zero, (byte) (zero | 0x11), name);
                        nextChar = type.getMethod((String) name[0], long.class, long.class, long.class);
                        ReflectionCache.methods.put(-810723239, nextChar);
                    }
                    // The reflective call returns a boxed Character, which is unboxed back into
                    // the same slot, overwriting the encoded char.
                    obj[current] = (Character) ((Method) nextChar).invoke(null, a, b, c);

                    Object advance = ReflectionCache.methods.get(1714602318);
                    if (advance == null) {
                        long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
                        long uptime = SystemClock.uptimeMillis();
                        Class<?> type = (Class<?>) ReflectionCache.loadClass(
                                (char) (28962 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1)),
                                589 - (uptime < 0L ? -1 : uptime == 0L ? 0 : 1),
                                Color.rgb(0, 0, 0) + 16777270);
                        byte zero = (byte) 0;
                        Object[] name = new Object[1];
                        decodeName(zero, zero, (byte) (zero | 0x13), name);
                        advance = type.getMethod((String) name[0], Object.class, Object.class);
                        ReflectionCache.methods.put(1714602318, advance);
                    }
                    ((Method) advance).invoke(null, state, state);
                } catch (Throwable th) {
                    // Method.invoke wraps exceptions thrown by the target in
                    // InvocationTargetException; rethrowing the cause lets the real failure reach
                    // the outer catch, and a throwable without a cause is rethrown unchanged.
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
            }
            // The four key chars at the front are left out, so the result has obj.length - 4
            // characters.
            array[0] = new String(obj, 4, obj.length - 4);
        } catch (Throwable failure) {
            // sneakyThrow lets a checked Throwable pass up unchanged without a throws clause.
            throw sneakyThrow(failure);
        }
    }

    // Decodes an obfuscated string constant with the pair table cipher into out[0].
    private static void decodeString(String str, byte b, int i, Object[] out) {
        try {
            char[] input = str != null ? str.toCharArray() : null;
            PairCipherState state = new PairCipherState();
            // The decoded copy goes into a new array each call, so the static KEY_TABLE is never
            // changed.
            char[] table = KEY_TABLE;
            if (table != null) {
                int length = table.length;
                char[] decodedTable = new char[length];
                for (int position = 0; position < length; position++) {
                    try {
                        Object decodeChar = ReflectionCache.methods.get(-1835725629);
                        if (decodeChar == null) {
                            Class<?> type = (Class<?>) ReflectionCache.loadClass(
                                    (char) (Color.rgb(0, 0, 0) + 16787909),
                                    -16776980 - Color.rgb(0, 0, 0),
                                    27 - TextUtils.indexOf("", ""));
                            byte zero = (byte) 0;
                            Object[] name = new Object[1];
                            decodeName(zero, zero, zero, name);
                            decodeChar = type.getMethod((String) name[0], int.class);
                            ReflectionCache.methods.put(-1835725629, decodeChar);
                        }
                        // Each table char is widened to int, passed through the same reflective
                        // int-to-char method, and unboxed into the copy.
                        decodedTable[position] = (Character) ((Method) decodeChar).invoke(null, (int) table[position]);
                    } catch (Throwable th) {
                        Throwable cause = th.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw th;
                    }
                }
                table = decodedTable;
            }
            char width;
            try {
                Object decodeChar = ReflectionCache.methods.get(-1835725629);
                if (decodeChar == null) {
                    char classKey = (char) ((ViewConfiguration.getScrollDefaultDelay() >> 16) + 10693);
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    Class<?> type = (Class<?>) ReflectionCache.loadClass(classKey,
                            (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 235,
                            26 - TextUtils.lastIndexOf("", '0', 0));
                    byte zero = (byte) 0;
                    Object[] name = new Object[1];
                    decodeName(zero, zero, zero, name);
                    decodeChar = type.getMethod((String) name[0], int.class);
                    ReflectionCache.methods.put(-1835725629, decodeChar);
                }
                // The width shares the decoder method and cache key used for the table chars.
                width = (Character) ((Method) decodeChar).invoke(null, (int) KEY_CHAR);
            } catch (Throwable th) {
                Throwable cause = th.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw th;
            }
            // input must hold at least i characters, otherwise the reads below throw
            // ArrayIndexOutOfBoundsException.
            char[] result = new char[i];
            int pairedLength;
            // For an odd length the last char is decoded alone with the shift; for example, i = 7
            // gives pairs 0-1, 2-3 and 4-5 and a lone char at 6.
            if (i % 2 != 0) {
                pairedLength = i - 1;
                result[pairedLength] = (char) (input[pairedLength] - b);
            } else {
                pairedLength = i;
            }
            if (pairedLength > 1) {
                state.index = 0;
                while (state.index < pairedLength) {
                    state.first = input[state.index];
                    state.second = input[state.index + 1];
                    // A pair of equal chars skips the grid and is only shifted down by b.
                    if (state.first == state.second) {
                        result[state.index] = (char) (state.first - b);
                        result[state.index + 1] = (char) (state.second - b);
                    } else {
                        int column;
                        try {
                            // Besides returning the column, this call must set the row and column
                            // fields on state, because the branches below read them and nothing
                            // earlier in this method assigns them.
                            Object[] args = {state, state, (int) width, state, state, (int) width, state, state,
                                    (int) width, state, state, (int) width, state};
                            Object locate = ReflectionCache.methods.get(1876206984);
                            if (locate == null) {
                                char classKey = (char) (TextUtils.lastIndexOf("", '0') + 36304);
                                float maxVolume = AudioTrack.getMaxVolume();
                                long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
                                Class<?> type = (Class<?>) ReflectionCache.loadClass(classKey,
                                        899 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1),
                                        (zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1) + 9);
                                byte zero = (byte) 0;
                                byte tableLength = (byte) KEY_BYTES.length;
                                Object[] name = new Object[1];
                                decodeName(zero, zero, tableLength, name);
                                locate = type.getMethod((String) name[0], Object.class, Object.class, int.class,
                                        Object.class, Object.class, int.class, Object.class, Object.class,
                                        int.class, Object.class, Object.class, int.class, Object.class);
                                ReflectionCache.methods.put(1876206984, locate);
                            }
                            column = (Integer) ((Method) locate).invoke(null, args);
                        } catch (Throwable th) {
                            Throwable cause = th.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw th;
                        }
                        // The first char's index comes from the reflective call, while the second
                        // char keeps its own row and column.
                        if (column == state.secondColumn) {
                            int firstIndex;
                            try {
                                Object[] args = {state, state, (int) width, (int) width, state, state, (int) width,
                                        (int) width, state, (int) width, state};
                                Object shiftDown = ReflectionCache.methods.get(2014380263);
                                if (shiftDown == null) {
                                    float scrollFriction = ViewConfiguration.getScrollFriction();
                                    long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
                                    shiftDown = ((Class<?>) ReflectionCache.loadClass(
                                            (char) (23952 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)),
                                            (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 155,
                                            22 - TextUtils.lastIndexOf("", '0', 0, 0)))
                                            .getMethod("", Object.class, Object.class, int.class, int.class,
                                                    Object.class, Object.class, int.class, int.class, Object.class,
                                                    int.class, Object.class);
                                    ReflectionCache.methods.put(2014380263, shiftDown);
                                }
                                firstIndex = (Integer) ((Method) shiftDown).invoke(null, args);
                            } catch (Throwable th) {
                                Throwable cause = th.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw th;
                            }
                            int secondIndex = state.secondRow * width + state.secondColumn;
                            result[state.index] = table[firstIndex];
                            result[state.index + 1] = table[secondIndex];
                        } else if (state.firstRow == state.secondRow) {
                            state.firstColumn = (state.firstColumn + width - 1) % width;
                            state.secondColumn = (state.secondColumn + width - 1) % width;
                            int firstIndex = state.firstRow * width + state.firstColumn;
                            int secondIndex = state.secondRow * width + state.secondColumn;
                            result[state.index] = table[firstIndex];
                            result[state.index + 1] = table[secondIndex];
                        } else {
                            int firstIndex = state.firstRow * width + state.secondColumn;
                            int secondIndex = state.secondRow * width + state.firstColumn;
                            result[state.index] = table[firstIndex];
                            result[state.index + 1] = table[secondIndex];
                        }
                    }
                    // Each pass handles two chars, so the loop stops at pairedLength and never
                    // reaches the odd tail char.
                    state.index += 2;
                }
            }
            // The XOR also covers the shifted equal pairs and the odd tail, so every output char
            // passes through the mask.
            for (int position = 0; position < i; position++) {
                result[position] ^= 0x359a;
            }
            out[0] = new String(result);
        } catch (Throwable failure) {
            throw sneakyThrow(failure);
        }
    }

    // Builds a reflective method name from the key bytes into out[0].
    private static void decodeName(int length, int start, short seed, Object[] out) {
        byte[] table = KEY_BYTES;
        int index = 4 - start * 4;
        int value = seed + 101;
        int last = length * 4;
        byte[] bytes = new byte[last + 1];
        int position;
        // When KEY_BYTES is null, the first byte is made from last minus index instead of from the
        // seed.
        if (table == null) {
            int next = index;
            next++;
            position = 0;
            value = -index + last;
            index = next;
        } else {
            position = 0;
        }
        while (true) {
            bytes[position] = (byte) value;
            if (position == last) {
                // The String(byte[], int) constructor uses the int as the high byte of every char,
                // so with 0 each byte becomes a char from 0 to 255.
                out[0] = new String(bytes, 0);
                return;
            }
            position++;
            byte step = table[index];
            index++;
            value = -step + value;
        }
    }

    // The static block calls this before initKeys, and decodeName reads the byte array it sets.
    static void initKeyBytes() {
        KEY_BYTES = new byte[]{};
        KEY_INT = 138;
    }

    // Sets the three inputs the decoders read: the width source for decodeString, its grid, and
    // the seed for decodeIntKey.
    static void initKeys() {
        KEY_CHAR = '\ud9c2';
        KEY_TABLE = new char[]{};
        KEY_SEED = 5158684449173982945L;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    // This class always returns NONE, so the PURE check in merge applies only where a subclass
    // overrides this method.
    public CardMode getMode() {
        return CardMode.NONE;
    }

    // matches starts as whether a session is active. If the record has a tag and a session is
    // active, matches becomes whether the stored session card's tag equals this tag. A status of 1
    // with no match returns true; otherwise the result is the comparison of the session card id
    // with alias.
    public boolean isActiveCard() {
        boolean matches = CardSession.isActive();
        if (hasTag() && matches) {
            matches = false;
            try {
                // Only CardStoreException is caught and leaves matches false; any other exception
                // from the store lookup propagates.
                matches = CardStore.getInstance().getCard(CardSession.getCardId()).getTag().equals(getTag());
            } catch (CardStoreException ignored) {
                // a card that can't be loaded doesn't match
            }
        }
        // For example, status 1 with no tag and no active session gives matches = false, so the
        // method returns true.
        if (status == 1 && !matches) {
            return true;
        }
        return CardSession.getCardId() == alias;
    }

    // A null field is replaced in place, so this getter changes the object, and equals and
    // hashCode results can differ after the first call.
    public CardVisibility getVisibilityOrDefault() {
        if (visibility == null) {
            visibility = CardVisibility.DEFAULT;
        }
        return visibility;
    }

    // Like getVisibilityOrDefault, this writes the default into the field, so later calls and
    // getState see CvmPolicy.DEFAULT.
    public CvmPolicy getStateOrDefault() {
        if (state == null) {
            state = CvmPolicy.DEFAULT;
        }
        return state;
    }

    public boolean hasTag() {
        // An empty tag counts as no tag, so isActiveCard skips the store lookup for it.
        return tag != null && !tag.isEmpty();
    }

    public boolean isTemporary() {
        return false;
    }

    // This always throws UnsupportedOperationException, with a message decoded on each call; only
    // a subclass override can return payloads.
    public List<byte[]> getPayloads() {
        byte shift = (byte) ((ViewConfiguration.getScrollDefaultDelay() >> 16) + 49);
        int length = TextUtils.lastIndexOf("", '0') + 23;
        Object[] out = new Object[1];
        decodeString("", shift, length, out);
        String message = ((String) out[0]).intern();
        throw new UnsupportedOperationException(message);
    }

    // The string is decoded again on every call; interning makes each call return the same String
    // instance.
    public String getKind() {
        byte shift = (byte) (22 - TextUtils.indexOf("", '0', 0, 0));
        long threadTime = SystemClock.currentThreadTimeMillis();
        int length = (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) + 9;
        Object[] out = new Object[1];
        decodeString("", shift, length, out);
        return ((String) out[0]).intern();
    }

    // Like getPayloads, this always throws UnsupportedOperationException with a decoded message.
    public String getExternalId() {
        byte shift = (byte) (View.MeasureSpec.makeMeasureSpec(0, 0) + 66);
        int length = View.MeasureSpec.getMode(0) + 15;
        Object[] out = new Object[1];
        decodeString("", shift, length, out);
        String message = ((String) out[0]).intern();
        throw new UnsupportedOperationException(message);
    }

    // JsonModel's handling of the object runs first; each field is then read through a JsonModel
    // getter using a decoded key. token, note, description, profile, locked and detail are not
    // read here and keep their previous values.
    public CardRecord2 parseJson(JSONObject jSONObject) throws JSONException {
        super.withJsonObject(jSONObject);
        long realtime = SystemClock.elapsedRealtime();
        Object[] key = new Object[1];
        decodeString("", (byte) (Color.green(0) + 85), 5 - (realtime < 0L ? -1 : realtime == 0L ? 0 : 1), key);
        alias = getStringValue(((String) key[0]).intern());
        key = new Object[1];
        decodeString("", (byte) (View.getDefaultSize(0, 0) + 13),
                13 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24), key);
        label = getStringValue(((String) key[0]).intern());
        byte statusShift = (byte) ((ViewConfiguration.getJumpTapTimeout() >> 16) + 32);
        float scrollFriction = ViewConfiguration.getScrollFriction();
        key = new Object[1];
        decodeString("", statusShift, 7 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1), key);
        // getInt takes a boolean second argument, passed as true here, as it is for the visibility
        // and state keys below.
        status = getInt(((String) key[0]).intern(), true);
        key = new Object[1];
        decodeIntKey(-1 - TextUtils.lastIndexOf("", '0', 0, 0), "", key);
        holder = getStringValue(((String) key[0]).intern());
        key = new Object[1];
        decodeIntKey(Color.argb(0, 0, 0, 0), "", key);
        issuer = getStringValue(((String) key[0]).intern());
        key = new Object[1];
        decodeString("", (byte) (39 - TextUtils.indexOf("", '0')),
                (android.os.Process.getThreadPriority(0) + 20 >> 6) + 7, key);
        country = getStringValue(((String) key[0]).intern());
        byte regionShift = (byte) (31 - Gravity.getAbsoluteGravity(0, 0));
        double degrees = android.telephony.cdma.CdmaCellLocation.convertQuartSecToDecDegrees(0);
        key = new Object[1];
        decodeString("", regionShift, 9 - (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1), key);
        region = getStringValue(((String) key[0]).intern());
        key = new Object[1];
        decodeIntKey(Drawable.resolveOpacity(0, 0), "", key);
        enabled = getBoolean(((String) key[0]).intern(), false);
        key = new Object[1];
        decodeIntKey(View.combineMeasuredStates(0, 0), "", key);
        currency = getStringValue(((String) key[0]).intern());
        key = new Object[1];
        decodeIntKey(KeyEvent.normalizeMetaState(0), "", key);
        code = getStringValue(((String) key[0]).intern());
        key = new Object[1];
        decodeIntKey(TextUtils.indexOf("", '0', 0) + 1, "", key);
        reference = getStringValue(((String) key[0]).intern());
        key = new Object[1];
        decodeIntKey(View.combineMeasuredStates(0, 0), "", key);
        timestamp = getLong(((String) key[0]).intern(), false);
        key = new Object[1];
        decodeIntKey(ViewConfiguration.getMaximumDrawingCacheSize() >> 24, "", key);
        String serialKey = ((String) key[0]).intern();
        long realtimeAgain = SystemClock.elapsedRealtime();
        Object[] defaultSerial = new Object[1];
        decodeString("", (byte) ((realtimeAgain < 0L ? -1 : realtimeAgain == 0L ? 0 : 1) + 22),
                (android.os.Process.getThreadPriority(0) + 20 >> 6) + 10, defaultSerial);
        // The third argument is a second decoded string that getStringOr receives together with
        // the decoded key.
        serial = getStringOr(serialKey, false, ((String) defaultSerial[0]).intern());
        key = new Object[1];
        decodeIntKey(-16777216 - Color.rgb(0, 0, 0), "", key);
        tag = getStringValue(((String) key[0]).intern());
        long realtimeLast = SystemClock.elapsedRealtime();
        key = new Object[1];
        decodeIntKey(1 - (realtimeLast < 0L ? -1 : realtimeLast == 0L ? 0 : 1), "", key);
        visible = getBoolean(((String) key[0]).intern(), false);
        byte visibilityShift = (byte) (26 - (byte) KeyEvent.getModifierMetaStateMask());
        long cpuTime = android.os.Process.getElapsedCpuTime();
        key = new Object[1];
        decodeString("", visibilityShift, 15 - (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1), key);
        // The stored string goes through CardVisibility.fromValue, with the string form of
        // CardVisibility.DEFAULT passed as getStringOr's fallback.
        visibility = CardVisibility.fromValue(
                getStringOr(((String) key[0]).intern(), true, CardVisibility.DEFAULT.getValue()));
        float pointLength = android.graphics.PointF.length(0.0F, 0.0F);
        key = new Object[1];
        decodeIntKey(pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1, "", key);
        // State is read the same way as visibility, through CvmPolicy.fromValue with
        // CvmPolicy.DEFAULT's value as the fallback.
        state = CvmPolicy.fromValue(getStringOr(((String) key[0]).intern(), true, CvmPolicy.DEFAULT.getValue()));
        return this;
    }

    // Returns one of the two instances whole, without copying fields. A locked this always wins.
    // If this is unlocked and not PURE, other wins. If this is unlocked and PURE, other wins only
    // when other is locked. When other is null, it is dereferenced only in the PURE branch.
    public CardRecord2 merge(CardRecord2 other) {
        if (!locked) {
            if (getMode().equals(CardMode.PURE)) {
                if (!other.locked) {
                    return this;
                }
            }
            return other;
        }
        return this;
    }

    // A null or empty country gives false; otherwise the country is compared with a decoded
    // constant. The result comes back as a boxed Boolean.
    public Boolean hasDefaultCountry() {
        String current = country;
        if (current != null && !current.isEmpty()) {
            Object[] out = new Object[1];
            decodeIntKey(ViewConfiguration.getWindowTouchSlop() >> 8, "", out);
            return country.equals(((String) out[0]).intern());
        }
        return false;
    }

    @Override
    public String toString() {
        Object[] out = new Object[1];
        decodeString("", (byte) (android.graphics.ImageFormat.getBitsPerPixel(0) + 71),
                18 - ExpandableListView.getPackedPositionType(0L), out);
        String aliasPrefix = ((String) out[0]).intern();
        String aliasValue = alias;
        float scrollFriction = ViewConfiguration.getScrollFriction();
        out = new Object[1];
        decodeIntKey(1 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1), "", out);
        String labelPrefix = ((String) out[0]).intern();
        String labelValue = label;
        out = new Object[1];
        decodeIntKey(-1 - MotionEvent.axisFromString(""), "", out);
        String statusPrefix = ((String) out[0]).intern();
        int statusValue = status;
        out = new Object[1];
        decodeString("", (byte) (87 - android.text.AndroidCharacter.getMirror('0')),
                TextUtils.getOffsetAfter("", 0) + 15, out);
        String holderPrefix = ((String) out[0]).intern();
        String holderValue = holder;
        out = new Object[1];
        decodeIntKey(-1 - (byte) KeyEvent.getModifierMetaStateMask(), "", out);
        String issuerPrefix = ((String) out[0]).intern();
        String issuerValue = issuer;
        out = new Object[1];
        decodeIntKey(Color.blue(0), "", out);
        String countryPrefix = ((String) out[0]).intern();
        String countryValue = country;
        float minVolume = AudioTrack.getMinVolume();
        out = new Object[1];
        decodeString("", (byte) ((minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 5),
                Drawable.resolveOpacity(0, 0) + 13, out);
        String regionPrefix = ((String) out[0]).intern();
        String regionValue = region;
        float complexValue = TypedValue.complexToFloat(0);
        out = new Object[1];
        decodeIntKey(complexValue > 0.0F ? 1 : complexValue == 0.0F ? 0 : -1, "", out);
        String enabledPrefix = ((String) out[0]).intern();
        boolean enabledValue = enabled;
        out = new Object[1];
        decodeString("", (byte) (android.os.Process.getGidForName("") + 5),
                (ViewConfiguration.getScrollDefaultDelay() >> 16) + 15, out);
        String currencyPrefix = ((String) out[0]).intern();
        String currencyValue = currency;
        out = new Object[1];
        decodeIntKey(View.MeasureSpec.makeMeasureSpec(0, 0), "", out);
        String codePrefix = ((String) out[0]).intern();
        String codeValue = code;
        long actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        out = new Object[1];
        decodeIntKey(1 - (actionKeyTimeout < 0L ? -1 : actionKeyTimeout == 0L ? 0 : 1), "", out);
        String serialPrefix = ((String) out[0]).intern();
        String serialValue = serial;
        out = new Object[1];
        decodeString("", (byte) (57 - (ViewConfiguration.getPressedStateDuration() >> 16)),
                21 - TextUtils.indexOf("", '0', 0, 0), out);
        String referencePrefix = ((String) out[0]).intern();
        String referenceValue = reference;
        out = new Object[1];
        decodeIntKey(-1 - android.os.Process.getGidForName(""), "", out);
        String timestampPrefix = ((String) out[0]).intern();
        long timestampValue = timestamp;
        out = new Object[1];
        decodeString("", (byte) (ExpandableListView.getPackedPositionType(0L) + 89),
                15 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24), out);
        String tokenPrefix = ((String) out[0]).intern();
        String tokenValue = token;
        out = new Object[1];
        decodeIntKey((byte) KeyEvent.getModifierMetaStateMask() + 1, "", out);
        String notePrefix = ((String) out[0]).intern();
        String noteValue = note;
        out = new Object[1];
        decodeString("", (byte) (98 - Gravity.getAbsoluteGravity(0, 0)), 19 - TextUtils.indexOf("", '0'), out);
        String descriptionPrefix = ((String) out[0]).intern();
        String descriptionValue = description;
        out = new Object[1];
        decodeIntKey(Color.green(0), "", out);
        String profilePrefix = ((String) out[0]).intern();
        String profileValue = String.valueOf(profile);
        out = new Object[1];
        decodeString("", (byte) (109 - (ViewConfiguration.getEdgeSlop() >> 16)),
                17 - View.MeasureSpec.makeMeasureSpec(0, 0), out);
        String visiblePrefix = ((String) out[0]).intern();
        boolean visibleValue = visible;
        out = new Object[1];
        decodeIntKey(Color.argb(0, 0, 0, 0), "", out);
        String tagPrefix = ((String) out[0]).intern();
        String tagValue = tag;
        out = new Object[1];
        decodeString("", (byte) (ExpandableListView.getPackedPositionGroup(0L) + 89),
                18 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24), out);
        String lockedPrefix = ((String) out[0]).intern();
        boolean lockedValue = locked;
        out = new Object[1];
        decodeIntKey(ViewConfiguration.getWindowTouchSlop() >> 8, "", out);
        String visibilityPrefix = ((String) out[0]).intern();
        String visibilityValue = String.valueOf(visibility);
        out = new Object[1];
        decodeIntKey(MotionEvent.axisFromString("") + 1, "", out);
        return aliasPrefix + aliasValue + "" + labelPrefix + labelValue + "" + statusPrefix + statusValue
                + holderPrefix + holderValue + "" + issuerPrefix + issuerValue + "" + countryPrefix + countryValue
                + "" + regionPrefix + regionValue + "" + enabledPrefix + enabledValue + currencyPrefix
                + currencyValue + "" + codePrefix + codeValue + "" + serialPrefix + serialValue + ""
                + referencePrefix + referenceValue + "" + timestampPrefix + timestampValue + tokenPrefix
                + tokenValue + "" + notePrefix + noteValue + "" + descriptionPrefix + descriptionValue + ""
                + profilePrefix + profileValue + visiblePrefix + visibleValue + tagPrefix + tagValue + ""
                + lockedPrefix + lockedValue + visibilityPrefix + visibilityValue + ((String) out[0]).intern()
                + state + "";
    }

    // This class always returns false.
    public Boolean isRestricted() {
        return false;
    }
}

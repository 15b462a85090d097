/*
 * Holds one card session on top of the fields Card2 keeps: a status object, an active flag, a
 * count, a label, profile rules, a slot, a second code, the raw card text, product configuration
 * and token information. parseJson lets Card2 read its own fields first, then reads each field
 * here from the JSON object under a key string that unscramble or unscrambleWide builds at run
 * time; toString builds its field labels the same way. Both decoders call helper methods found by
 * reflection and cached in MethodCache.methods under fixed integer ids, so each helper is looked
 * up once per process. Static counters shared by all instances are advanced modulo 128 by most
 * accessors, so they stay within 0 to 127; they hold no field data.
 */
package app.payment;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.cysafen.cbp.domain.card.ProductConfig;

import java.lang.reflect.Method;
import java.util.Collections;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SessionContext extends Card2 {

    private static final long serialVersionUID = 6057959135802603102L;

    /**
     * Set by the constructor, setStatus or parseJson; refresh calls encryptFields on it, so
     * refresh needs it non-null.
     */
    private RequestFlags status2;

    private boolean active;

    private int count;

    private String label2;

    /**
     * getRawData and refresh dereference this without a null check, and isExpired reads its
     * session data once the card is provisioned.
     */
    private ProfileRules cardData;

    private int slot;

    private String code2;

    private String pan;

    private ProductConfig productConfig;

    private com.cysafen.cbp.domain.card.MdesTokenInfo tokenInfo;

    /**
     * Leaves each field at its default so that parseJson or fromJson can fill the instance
     * afterwards.
     */
    public SessionContext() {

        super();

    }

    /**
     * The Card2 part is copied through super(card) and each remaining argument is stored as given;
     * active is a Boolean that is unboxed, so passing null throws NullPointerException.
     */
    public SessionContext(Card2 card, ProfileRules cardData, String pan, RequestFlags status2, Boolean active, int count, String label2, int slot, String code2, ProductConfig productConfig, com.cysafen.cbp.domain.card.MdesTokenInfo tokenInfo) {

        super(card);

        this.cardData = cardData;
        this.pan = pan;
        this.status2 = status2;
        this.active = active;
        this.count = count;
        this.label2 = label2;
        this.slot = slot;
        this.code2 = code2;
        this.productConfig = productConfig;
        this.tokenInfo = tokenInfo;

    }

    /**
     * Byte table read by buildKey when it builds reflective method names; initScrambleData sets it
     * before anything else in the static block runs.
     */
    private static byte[] scrambleKey;
    private static int scrambleIndex;
    /**
     * Both set by initKeys: saveKey feeds CharCipher.prepare and each per-char helper call in
     * unscramble, and cancelKey is combined with each mixed long in unscrambleWide.
     */
    private static long cancelKey;
    private static long saveKey;

    /**
     * Shared by all instances and not tied to any field: each update adds a constant and reduces
     * modulo 128, and several methods branch on the parity of the sum.
     */
    private static int counterA;
    private static int counterB;
    private static int sequenceCounter;
    private static int sequenceCounter2;

    /**
     * Twelve key strings, each decoded once in the static block and interned.
     */
    private static final String keyOne;
    private static final String keyTwo;
    private static final String keyThree;
    private static final String keyFour;
    private static final String keyFive;
    private static final String keySix;
    private static final String keySeven;
    private static final String keyEight;
    private static final String keyNine;
    private static final String keyTen;
    private static final String keyEleven;
    private static final String keyTwelve;

    static {
        // Must run before any decoding below, because unscramble, unscrambleWide and buildKey all
        // read the table and keys that these two calls set.
        initScrambleData();
        counterA = 0;
        counterB = 1;
        sequenceCounter = 0;
        sequenceCounter2 = 1;
        initKeys();

        // Each key is decoded into a one-element array that the decoder fills, then interned so
        // that equal key strings share one instance; the seed is a constant combined with the
        // result of a platform call.
        String[] k1 = new String[1];
        int n1 = 1 - View.getDefaultSize(0, 0);
        unscramble(n1, "", k1);
        keyOne = k1[0].intern();

        String[] k2 = new String[1];
        int n2 = View.resolveSize(0, 0) + 1;
        unscramble(n2, "", k2);
        keyTwo = k2[0].intern();

        String[] k3 = new String[1];
        int m3 = 1 - TextUtils.indexOf("", "", 0, 0);
        unscramble(m3, "", k3);
        keyThree = k3[0].intern();

        String[] k4 = new String[1];
        long t4 = SystemClock.elapsedRealtime();
        int base4 = 25868;
        int offset4 = base4 - (t4 < 0L ? -1 : (t4 == 0L ? 0 : 1));
        // The wide decoder is used for the larger seeds, here a constant adjusted by the sign of
        // the elapsed-time clock.
        unscrambleWide(offset4, "", k4);
        keyFour = k4[0].intern();

        String[] k5 = new String[1];
        int seedOffset5 = -16777215;
        int rgb5 = Color.rgb(0, 0, 0);
        int diff5 = seedOffset5 - rgb5;
        unscramble(diff5, "", k5);
        keyFive = k5[0].intern();

        String[] k6 = new String[1];
        int shift6 = 24;
        int maxCacheSize6 = ViewConfiguration.getMaximumDrawingCacheSize();
        int shifted6 = ((int) (maxCacheSize6 >> shift6));
        int diff6 = 1 - shifted6;
        unscramble(diff6, "", k6);
        keySix = k6[0].intern();

        String[] k7 = new String[1];
        int diff7 = 1 - TextUtils.getOffsetAfter("", 0);
        unscramble(diff7, "", k7);
        keySeven = k7[0].intern();

        String[] k8 = new String[1];
        int limit8 = 15017;
        int shifted8 = ViewConfiguration.getMinimumFlingVelocity() >> 16;
        int diff8 = limit8 - shifted8;
        unscrambleWide(diff8, "", k8);
        keyEight = k8[0].intern();

        String[] k9 = new String[1];
        int base9 = 1;
        float minVolume = android.media.AudioTrack.getMinVolume();
        int signed9 = (minVolume > 0.0f) ? 1 : ((minVolume == 0.0f) ? 0 : -1);
        int diff9 = base9 - signed9;
        unscramble(diff9, "", k9);
        keyNine = k9[0].intern();

        String[] k10 = new String[1];
        int threshold10 = 45233;
        int zeroColor10 = Color.argb(0, 0, 0, 0);
        int diff10 = threshold10 - zeroColor10;
        unscrambleWide(diff10, "", k10);
        keyTen = k10[0].intern();

        String[] k11 = new String[1];
        long zoomTimeout = 0L;
        long zoomVal11 = ViewConfiguration.getZoomControlsTimeout();
        int signum11 = (zoomVal11 < zoomTimeout) ? -1 : ((zoomVal11 == zoomTimeout) ? 0 : 1);
        unscramble(signum11, "", k11);
        keyEleven = k11[0].intern();

        String[] k12 = new String[1];
        int baseThousands12 = 62591;
        int scrollDelay12 = ViewConfiguration.getScrollDefaultDelay();
        int normalized12 = scrollDelay12 >> 16;
        baseThousands12 += normalized12;
        unscrambleWide(baseThousands12, "", k12);
        keyTwelve = k12[0].intern();

        int next = sequenceCounter + 99;
        sequenceCounter2 = next % 128;
        if (next % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    // Decodes an obfuscated string through reflectively resolved helper methods.
    private static void unscramble(int seed, String s, Object[] result) {
        try {
            int next = counterB + 63;
            counterA = next % 128;
            if (next % 2 != 0) {
                ((Object) null).hashCode();
                throw null;
            }

            // A null input reaches CharCipher.prepare as null; how prepare treats it decides the
            // outcome.
            char[] src = (s != null) ? s.toCharArray() : null;
            CharCipher w = new CharCipher();
            // prepare builds the working buffer from saveKey under a fixed mask, the source chars
            // and the seed; the first four chars of that buffer act as a header that the loop
            // reads but never outputs.
            char[] data = CharCipher.prepare(saveKey ^ 0x7506d8232cb58a1fL, src, seed);
            w.position = 4;
            next = counterA + 49;
            counterB = next % 128;
            // From index 4 on, each char is replaced by the cached three-long helper's result,
            // given the char XORed with header char position mod 4, its offset past the header,
            // and saveKey; for example position 6 pairs with header char 2 and offset 2. The step
            // helper then gets w and is what moves w.position on.
            while (w.position < data.length) {
                w.offset = w.position - 4;
                int idx = w.position;
                long part1 = data[w.position] ^ data[w.position % 4];
                long part2 = w.offset;
                long keyVal = saveKey;
                try {
                    Object[] args = new Object[3];
                    args[2] = keyVal;
                    args[1] = part2;
                    args[0] = part1;
                    // Looked up once: on a cache miss the owning class is loaded from three
                    // computed arguments, the method name comes from buildKey, and the Method is
                    // stored under the same id for later calls.
                    Object method = MethodCache.methods.get(-810723239);
                    if (method == null) {
                        Class<?> owner = (Class<?>) MethodCache.loadClass(
                                (char) ((ViewConfiguration.getFadingEdgeLength() >> 16) + 61485),
                                KeyEvent.keyCodeFromString("") + 642,
                                TextUtils.indexOf("", '0', 0, 0) + 43);
                        byte zero = 0;
                        Object[] name = new Object[1];
                        buildKey(zero, zero, (byte) (zero + 1), name);
                        method = owner.getMethod((String) name[0], long.class, long.class, long.class);
                        MethodCache.methods.put(-810723239, method);
                    }
                    data[idx] = (Character) ((Method) method).invoke(null, args);

                    Object[] stepArgs = new Object[2];
                    stepArgs[1] = w;
                    stepArgs[0] = w;
                    Object step = MethodCache.methods.get(1714602318);
                    if (step == null) {
                        float maxVolume = AudioTrack.getMaxVolume();
                        Class<?> owner = (Class<?>) MethodCache.loadClass(
                                (char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 28961),
                                View.combineMeasuredStates(0, 0) + 588,
                                54 - (ViewConfiguration.getDoubleTapTimeout() >> 16));
                        byte zero = 0;
                        Object[] name = new Object[1];
                        buildKey(zero, zero, (byte) (zero + 3), name);
                        step = owner.getMethod((String) name[0], Object.class, Object.class);
                        MethodCache.methods.put(1714602318, step);
                    }
                    ((Method) step).invoke(null, stepArgs);
                } catch (Throwable e) {
                    // Method.invoke wraps an exception thrown by the helper in
                    // InvocationTargetException, so the cause is rethrown to surface the helper's
                    // own error.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                counterA = (counterB + 73) % 128;
            }
            // Drops the four header chars; a buffer of exactly four chars yields the empty string.
            result[0] = new String(data, 4, data.length - 4);
        } catch (Throwable t) {
            // rethrow lets checked throwables leave this method without a throws clause.
            throw rethrow(t);
        }
    }

    // Decodes an obfuscated string whose characters are mixed as longs.
    private static void unscrambleWide(int seed, String s, Object[] result) {
        try {
            int current = counterB;
            int next = current + 119;
            counterA = next % 128;

            char[] src;
            if (s != null) {
                current += 49;
                counterA = current % 128;
                if (current % 2 != 0) {
                    s.toCharArray();
                    ((Object) null).hashCode();
                    throw null;
                }
                src = s.toCharArray();
            } else {
                src = null;
            }
            // w.seed carries the caller's seed into every mix and step call; w.index is the loop
            // cursor, and nothing in this method increments it, so the loops advance only through
            // the step helper, which receives w.
            LongCipher w = new LongCipher();
            w.seed = seed;
            // src is dereferenced here, so a null input throws NullPointerException, which rethrow
            // passes on unchanged.
            int length = src.length;
            long[] intermediate = new long[length];
            w.index = 0;

            counterB = (counterA + 57) % 128;

            // First pass: each source char goes through the cached mix helper, and the long it
            // returns is either multiplied by cancelKey modulo a fixed constant or XORed with
            // cancelKey under a fixed mask, whichever the parity of counterB plus 41 picks; with
            // counterB at 0 the sum is 41, which is odd, so the multiply branch runs.
            while (w.index < src.length) {
                next = counterB + 41;
                counterA = next % 128;

                int dh = w.index;
                char srcChar = src[w.index];
                try {
                    if (next % 2 != 0) {
                        Object[] args = new Object[3];
                        args[2] = w;
                        args[1] = w;
                        args[0] = (int) srcChar;
                        Object mix = MethodCache.methods.get(1763821671);
                        if (mix == null) {
                            long threadTime = SystemClock.currentThreadTimeMillis();
                            Class<?> owner = (Class<?>) MethodCache.loadClass(
                                    (char) (28634 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1)),
                                    Color.blue(0) + 992,
                                    10 - TextUtils.getTrimmedLength(""));
                            byte zero = 0;
                            Object[] name = new Object[1];
                            buildKey(zero, zero, (byte) zero, name);
                            mix = owner.getMethod((String) name[0], int.class, Object.class, Object.class);
                            MethodCache.methods.put(1763821671, mix);
                        }
                        long val = (Long) ((Method) mix).invoke(null, args);
                        // The product keeps only its low 64 bits, since long multiplication wraps
                        // on overflow.
                        intermediate[dh] = val * (cancelKey % -9210431077671400994L);

                        Object[] stepArgs = new Object[2];
                        stepArgs[1] = w;
                        stepArgs[0] = w;
                        Object step = MethodCache.methods.get(1716898901);
                        if (step == null) {
                            Class<?> owner = (Class<?>) MethodCache.loadClass(
                                    (char) (TextUtils.indexOf("", '0') + 1),
                                    View.combineMeasuredStates(0, 0) + 1497,
                                    10 - KeyEvent.keyCodeFromString(""));
                            byte zero = 0;
                            Object[] name = new Object[1];
                            buildKey(zero, zero, (byte) (zero + 5), name);
                            step = owner.getMethod((String) name[0], Object.class, Object.class);
                            MethodCache.methods.put(1716898901, step);
                        }
                        ((Method) step).invoke(null, stepArgs);
                    } else {
                        Object[] args = new Object[3];
                        args[2] = w;
                        args[1] = w;
                        args[0] = (int) srcChar;
                        Object mix = MethodCache.methods.get(1763821671);
                        if (mix == null) {
                            Class<?> owner = (Class<?>) MethodCache.loadClass(
                                    (char) (TextUtils.lastIndexOf("", '0', 0) + 28634),
                                    Color.argb(0, 0, 0, 0) + 992,
                                    9 - android.os.Process.getGidForName(""));
                            byte zero = 0;
                            Object[] name = new Object[1];
                            buildKey(zero, zero, (byte) zero, name);
                            mix = owner.getMethod((String) name[0], int.class, Object.class, Object.class);
                            MethodCache.methods.put(1763821671, mix);
                        }
                        long val = (Long) ((Method) mix).invoke(null, args);
                        intermediate[dh] = val ^ (cancelKey ^ 0x802df9bbdb2d89deL);

                        Object[] stepArgs = new Object[2];
                        stepArgs[1] = w;
                        stepArgs[0] = w;
                        Object step = MethodCache.methods.get(1716898901);
                        if (step == null) {
                            long threadTime = SystemClock.currentThreadTimeMillis();
                            Class<?> owner = (Class<?>) MethodCache.loadClass(
                                    (char) (1 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1)),
                                    (KeyEvent.getMaxKeyCode() >> 16) + 1497,
                                    9 - TextUtils.lastIndexOf("", '0', 0));
                            byte zero = 0;
                            Object[] name = new Object[1];
                            buildKey(zero, zero, (byte) (zero + 5), name);
                            step = owner.getMethod((String) name[0], Object.class, Object.class);
                            MethodCache.methods.put(1716898901, step);
                        }
                        ((Method) step).invoke(null, stepArgs);
                    }
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            {
                // Second pass: each long is cast to char, so only its low 16 bits reach the
                // result.
                char[] d = new char[length];
                w.index = 0;
                while (w.index < src.length) {
                    counterB = (counterA + 45) % 128;
                    d[w.index] = (char) intermediate[w.index];
                    try {
                        Object[] stepArgs = new Object[2];
                        stepArgs[1] = w;
                        stepArgs[0] = w;
                        Object step = MethodCache.methods.get(1716898901);
                        if (step == null) {
                            Class<?> owner = (Class<?>) MethodCache.loadClass(
                                    (char) (ViewConfiguration.getKeyRepeatDelay() >> 16),
                                    1497 - Color.blue(0),
                                    10 - Gravity.getAbsoluteGravity(0, 0));
                            byte zero = 0;
                            Object[] name = new Object[1];
                            buildKey(zero, zero, (byte) (zero + 5), name);
                            step = owner.getMethod((String) name[0], Object.class, Object.class);
                            MethodCache.methods.put(1716898901, step);
                        }
                        ((Method) step).invoke(null, stepArgs);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                }
                // The output has as many chars as the input; an empty input skips both loops and
                // yields an empty string.
                result[0] = new String(d);
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * equals, hashCode and callers read status2 through this getter, and each call also moves the
     * shared counters.
     */
    public RequestFlags getStatus2() {
        int next = sequenceCounter + 61;
        sequenceCounter2 = next % 128;
        RequestFlags ret = status2;
        if (next % 2 == 0) {
            int crash = 59 / 0;
        }
        return ret;
    }

    /**
     * Replaces the status object that refresh later calls encryptFields on.
     */
    public void setStatus(RequestFlags status) {
        int current = sequenceCounter;
        int next = current + 3;
        sequenceCounter2 = next % 128;
        if (next % 2 == 0) {
            this.status2 = status;
            int crash = 64 / 0;
        } else {
            this.status2 = status;
        }
        current += 43;
        sequenceCounter2 = current % 128;
        if (current % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * equals and hashCode read the flag through this getter, and each call also moves the shared
     * counters.
     */
    public boolean isActive2() {
        int next = sequenceCounter2 + 87;
        sequenceCounter = next % 128;
        boolean ret = active;
        sequenceCounter2 = (sequenceCounter + 39) % 128;
        return ret;
    }

    public void setActive(boolean active) {
        int next = sequenceCounter + 7;
        sequenceCounter2 = next % 128;
        this.active = active;
        next = sequenceCounter2 + 57;
        sequenceCounter = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
    }

    /**
     * Returns the count field that equals and hashCode compare through this getter.
     */
    public int getCount() {
        int current = sequenceCounter;
        sequenceCounter2 = (current + 99) % 128;
        int ret = count;
        int next = current + 23;
        sequenceCounter2 = next % 128;
        if (next % 2 == 0) {
            int crash = 22 / 0;
        }
        return ret;
    }

    public void setCount(int count) {
        int next = sequenceCounter2 + 17;
        int wrapped = next % 128;
        sequenceCounter = wrapped;
        if (next % 2 != 0) {
            this.count = count;
            throw null;
        }
        this.count = count;
        wrapped += 57;
        sequenceCounter2 = wrapped % 128;
        if (wrapped % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    public String getLabel2() {
        int next = sequenceCounter2 + 17;
        int wrapped = next % 128;
        sequenceCounter = wrapped;
        if (next % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        String ret = label2;
        wrapped += 27;
        sequenceCounter2 = wrapped % 128;
        return ret;
    }

    public void setLabel(String label2) {
        int next = sequenceCounter2 + 121;
        sequenceCounter = next % 128;
        if (next % 2 != 0) {
            this.label2 = label2;
            ((Object) null).hashCode();
            throw null;
        }
        this.label2 = label2;
    }

    /**
     * equals and hashCode read cardData through this getter, and isExpired calls it only after
     * isProvisioned returns true.
     */
    public ProfileRules getCardData() {
        int next = sequenceCounter2 + 67;
        sequenceCounter = next % 128;
        ProfileRules ret = cardData;
        if (next % 2 != 0) {
            int crash = 10 / 0;
        }
        return ret;
    }

    public void setCardData(ProfileRules cardData) {
        // Replaces the profile rules that isExpired, getRawData and refresh read; passing null
        // makes the latter two throw.
        int current = sequenceCounter2;
        sequenceCounter = (current + 73) % 128;
        this.cardData = cardData;
        sequenceCounter = (current + 107) % 128;
    }

    /**
     * Returns the slot field; equals compares it before any reference field.
     */
    public int getSlot() {
        int current = sequenceCounter;
        sequenceCounter2 = (current + 11) % 128;
        int ret = slot;
        sequenceCounter2 = (current + 85) % 128;
        return ret;
    }

    public void setSlot(int slot) {
        int current = sequenceCounter2;
        int next = current + 49;
        sequenceCounter = next % 128;
        if (next % 2 != 0) {
            this.slot = slot;
            ((Object) null).hashCode();
            throw null;
        }
        this.slot = slot;
        current++;
        sequenceCounter = current % 128;
        if (current % 2 != 0) {
            throw null;
        }
    }

    public String getCode2() {
        int next = sequenceCounter + 3;
        sequenceCounter2 = next % 128;
        String ret = code2;
        next = sequenceCounter2 + 73;
        sequenceCounter = next % 128;
        if (next % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return ret;
    }

    public void setCode2(String code2) {
        int next = sequenceCounter2 + 41;
        int wrapped = next % 128;
        sequenceCounter = wrapped;
        if (next % 2 != 0) {
            this.code2 = code2;
            ((Object) null).hashCode();
            throw null;
        }
        this.code2 = code2;
        wrapped += 91;
        sequenceCounter2 = wrapped % 128;
    }

    /**
     * Overrides the Card2 accessor so that callers of Card2 see this class's pan field.
     */
    @Override
    public String getRawText() {
        int next = sequenceCounter + 69;
        sequenceCounter2 = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return pan;
    }

    /**
     * The stored value is what getRawText returns and what equals and hashCode compare.
     */
    public void setPan(String pan) {
        int next = sequenceCounter + 25;
        sequenceCounter2 = next % 128;
        this.pan = pan;
        sequenceCounter = (sequenceCounter2 + 27) % 128;
    }

    /**
     * Returns the product configuration that parseJson reads with getObject and that equals
     * compares.
     */
    public ProductConfig getProductConfig() {
        int next = sequenceCounter + 95;
        sequenceCounter2 = next % 128;
        ProductConfig ret = productConfig;
        next = sequenceCounter2 + 45;
        sequenceCounter = next % 128;
        if (next % 2 != 0) {
            int crash = 49 / 0;
        }
        return ret;
    }

    public void setProductConfig(ProductConfig productConfig) {
        int next = sequenceCounter + 69;
        int wrapped = next % 128;
        sequenceCounter2 = wrapped;
        if (next % 2 == 0) {
            this.productConfig = productConfig;
            ((Object) null).hashCode();
            throw null;
        }
        this.productConfig = productConfig;
        wrapped += 41;
        sequenceCounter = wrapped % 128;
    }

    /**
     * Returns the token information, the last field that equals, hashCode and toString use.
     */
    public com.cysafen.cbp.domain.card.MdesTokenInfo getTokenInfo() {
        int next = sequenceCounter + 19;
        sequenceCounter2 = next % 128;
        com.cysafen.cbp.domain.card.MdesTokenInfo ret = tokenInfo;
        sequenceCounter = (sequenceCounter2 + 97) % 128;
        return ret;
    }

    public void setTokenInfo(com.cysafen.cbp.domain.card.MdesTokenInfo tokenInfo) {
        int next = sequenceCounter2 + 55;
        sequenceCounter = next % 128;
        if (next % 2 != 0) {
            this.tokenInfo = tokenInfo;
            int crash = 63 / 0;
        } else {
            this.tokenInfo = tokenInfo;
        }
    }

    // Always Mastercard.
    @Override
    public CardScheme getMode() {
        int next = sequenceCounter + 69;
        sequenceCounter2 = next % 128;
        if (next % 2 == 0) {
            CardScheme ret = CardScheme.MASTERCARD;
            throw null;
        }
        CardScheme ret = CardScheme.MASTERCARD;
        sequenceCounter2 = (sequenceCounter + 29) % 128;
        return ret;
    }

    @Override
    public boolean isExpired() {
        int next = sequenceCounter + 79;
        sequenceCounter2 = next % 128;
        if (next % 2 == 0) {
            isProvisioned();
            ((Object) null).hashCode();
            throw null;
        }
        boolean ret;
        // Not expired only when the card is provisioned and its profile rules hold no session
        // data; any other case counts as expired. Because && short-circuits, an unprovisioned card
        // returns true without touching cardData, even when cardData is null.
        if (isProvisioned() && getCardData().getSessionData() == null) {
            sequenceCounter = (sequenceCounter2 + 27) % 128;
            ret = false;
        } else {
            ret = true;
        }
        return ret;
    }

    @Override
    public List<byte[]> getRawData() {
        int next = sequenceCounter + 13;
        sequenceCounter2 = next % 128;
        // The OS version hash is wrapped in an immutable one-element list; cardData must be
        // non-null here.
        byte[] data = cardData.getOsVersionHash();
        if (next % 2 == 0) {
            Collections.singletonList(data);
            ((Object) null).hashCode();
            throw null;
        }
        List<byte[]> listData = Collections.singletonList(data);
        return listData;
    }

    @Override
    public Card2 parseJson(JSONObject object) throws JSONException {
        sequenceCounter = (sequenceCounter2 + 21) % 128;
        // Card2 parses first, so its fields are set before these; each block below decodes one key
        // with a seed built from a constant and a platform call, then reads one field through a
        // Card2 helper.
        super.parseJson(object);
        {
            int num = 62591 + TextUtils.indexOf("", "", 0);
            String[] ref = new String[1];
            unscrambleWide(num, "", ref);
            String ref2 = ref[0].intern();
            // status2, productConfig and tokenInfo are read with false as the flag, while profile
            // and cardData use true; getObject receives the class to build the nested value as.
            status2 = getObject(ref2, false, RequestFlags.class);
        }
        {
            String[] ref = new String[1];
            unscramble(1 - Drawable.resolveOpacity(0, 0), "", ref);
            String ref2 = ref[0].intern();
            active = getBoolean(ref2, true);
        }
        {
            String s = "";
            String[] ref = new String[1];
            long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
            int idx = 45234 - (zoomTimeout < 0L ? -1 : ((zoomTimeout == 0L) ? 0 : 1));
            unscrambleWide(idx, s, ref);
            int base = 0;
            // Reads the count through getInt with the same flag value as active and slot.
            count = getInt((String)ref[base].intern(), true);
        }
        {
            String t = "";
            Object[] holder = new Object[1];
            int val = 49 - android.text.AndroidCharacter.getMirror('0');
            unscramble(val, t, holder);
            String tmp = (String)holder[0];
            // label2 and code2 are read through getStringValue, which takes only the key.
            label2 = getStringValue(tmp.intern());
        }
        {
            String x = "";
            int delta = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 15749;
            String[] bucket = new String[1];
            unscrambleWide(delta, x, bucket);
            String picked = (String)bucket[0];
            // profile is inherited from Card2 and is filled here as TokenExtras; refresh and
            // toString use it, but equals and hashCode do not.
            profile = getObject(picked.intern(), true, TokenExtras.class);
        }
        {
            long val = ExpandableListView.getPackedPositionForChild(0, 0);
            long diff = val < 0L ? -1 : ((val == 0L) ? 0 : 1);
            String label = "";
            String[] slot = new String[1];
            int shift = (int)(15018 + diff);
            unscrambleWide(shift, label, slot);
            String resolved = (String)slot[0];
            // Read after profile; refresh, getRawData and isExpired depend on this value.
            cardData = getObject(resolved.intern(), true, ProfileRules.class);
        }
        {
            String fallback = "";
            int code = 0;
            String[] entry = new String[1];
            int scrambleKey = -TextUtils.indexOf("", '0', 0, 0);
            unscramble(scrambleKey, fallback, entry);
            String resolved = (String)entry[code].intern();
            slot = getInt(resolved, true);
        }
        {
            String src = "";
            String[] holder = new String[1];
            int len = 1 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
            unscramble(len, src, holder);
            String derived = (String)holder[0].intern();
            code2 = getStringValue(derived);
        }
        {
            String toolbox = "";
            int value = Gravity.getAbsoluteGravity(0, 0);
            toolbox = "";
            int mix = 25867;
            mix = mix + value;
            String[] wrapper = new String[1];
            unscrambleWide(mix, toolbox, wrapper);
            String decoded = (String)wrapper[0];
            // The raw card text that getRawText returns is read here.
            pan = getStringValue(decoded.intern());
        }
        {
            String ctx = "";
            int o = ViewConfiguration.getScrollBarFadeDuration();
            int o32 = o >> 16;
            int base = 1;
            int base1 = base + o32;
            String[] switchbox = new String[1];
            unscramble(base1, ctx, switchbox);
            String decK = (String)switchbox[0].intern();
            productConfig = getObject(decK, false, ProductConfig.class);
        }
        {
            String empty = "";
            int vis = TextUtils.indexOf("", "", 0, 0);
            int add = 1;
            int composed = add + vis;
            String[] mirror = new String[1];
            unscramble(composed, empty, mirror);
            String where = (String)mirror[0];
            tokenInfo = getObject(where.intern(), false, com.cysafen.cbp.domain.card.MdesTokenInfo.class);
        }
        sequenceCounter2 = (sequenceCounter + 71) % 128;
        // Returns this instance, so fromJson hands back the same object it filled.
        return this;
    }

    public void refresh() throws JSONException {
        sequenceCounter = (sequenceCounter2 + 107) % 128;
        // Runs in a fixed order: status2, then the inherited profile, then cardData; a null in any
        // of them throws NullPointerException before the later ones run, leaving the earlier calls
        // already applied.
        status2.encryptFields();
        profile.validate();
        cardData.refresh();
        sequenceCounter2 = (sequenceCounter + 77) % 128;
    }

    @Override
    public boolean equals(Object o) {
        // Compares the primitives first, then each reference field with null-safe equality;
        // Card2's own fields and the inherited profile are not compared.
        if (o == this) {
            sequenceCounter = (sequenceCounter2 + 17) % 128;
            return true;
        }
        if (!(o instanceof SessionContext)) {
            return false;
        }
        SessionContext other = (SessionContext) o;
        // Asking the other object keeps the relation symmetric when a subclass overrides canEqual.
        if (!other.canEqual(this)) {
            return false;
        }
        if (isActive2() != other.isActive2()) {
            int next = sequenceCounter + 39;
            sequenceCounter2 = next % 128;
            next = sequenceCounter2 + 113;
            sequenceCounter = next % 128;
            return false;
        }
        if (getCount() != other.getCount()) {
            return false;
        }
        if (getSlot() != other.getSlot()) {
            sequenceCounter = (sequenceCounter2 + 97) % 128;
            return false;
        }
        RequestFlags status = getStatus2();
        RequestFlags otherStatus = other.getStatus2();
        if (status == null ? otherStatus != null : !status.equals(otherStatus)) {
            return false;
        }
        String label = getLabel2();
        String otherLabel = other.getLabel2();
        if (label == null ? otherLabel != null : !label.equals(otherLabel)) {
            return false;
        }
        ProfileRules rules = getCardData();
        ProfileRules otherRules = other.getCardData();
        if (rules == null) {
            int next = sequenceCounter + 91;
            sequenceCounter2 = next % 128;
            if (next % 2 == 0) {
                ((Object) null).hashCode();
                throw null;
            }
            if (otherRules != null) {
                return false;
            }
        } else if (!rules.equals(otherRules)) {
            return false;
        }
        String code = getCode2();
        String otherCode = other.getCode2();
        if (code == null ? otherCode != null : !code.equals(otherCode)) {
            return false;
        }
        String text = getRawText();
        String otherText = other.getRawText();
        if (text == null ? otherText != null : !text.equals(otherText)) {
            return false;
        }
        ProductConfig config = getProductConfig();
        ProductConfig otherConfig = other.getProductConfig();
        if (config == null ? otherConfig != null : !config.equals(otherConfig)) {
            return false;
        }
        com.cysafen.cbp.domain.card.MdesTokenInfo info = getTokenInfo();
        com.cysafen.cbp.domain.card.MdesTokenInfo otherInfo = other.getTokenInfo();
        if (info == null ? otherInfo != null : !info.equals(otherInfo)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Uses the same fields as equals, so equal objects hash equally: start from 59 plus 79 or
        // 97 for active, then multiply by 59 before adding each next field, with 43 for any null
        // reference. Example: active true, count 2, slot 3 gives ((79+59)*59+2)*59+3 = 480,499
        // before status is added; larger values wrap silently as int overflow.
        int result = (((isActive2() ? 79 : 97) + 59) * 59 + getCount()) * 59 + getSlot();
        RequestFlags status = getStatus2();
        result = result * 59 + (status == null ? 43 : status.hashCode());
        String label = getLabel2();
        int labelHash;
        if (label == null) {
            sequenceCounter = (sequenceCounter2 + 69) % 128;
            labelHash = 43;
        } else {
            labelHash = label.hashCode();
        }
        result = result * 59 + labelHash;
        ProfileRules rules = getCardData();
        int rulesHash;
        if (rules == null) {
            sequenceCounter2 = (sequenceCounter + 37) % 128;
            rulesHash = 43;
        } else {
            rulesHash = rules.hashCode();
        }
        result = result * 59 + rulesHash;
        String code = getCode2();
        result = result * 59 + (code == null ? 43 : code.hashCode());
        String text = getRawText();
        result = result * 59 + (text == null ? 43 : text.hashCode());
        ProductConfig config = getProductConfig();
        int configHash;
        if (config == null) {
            int next = sequenceCounter + 99;
            sequenceCounter2 = next % 128;
            next = sequenceCounter2 + 57;
            sequenceCounter = next % 128;
            configHash = 43;
        } else {
            configHash = config.hashCode();
        }
        result = result * 59 + configHash;
        com.cysafen.cbp.domain.card.MdesTokenInfo info = getTokenInfo();
        return result * 59 + (info != null ? info.hashCode() : 43);
    }

    @Override
    public boolean canEqual(Object o) {
        int current = sequenceCounter;
        sequenceCounter2 = (current + 39) % 128;
        // Accepts any SessionContext, including subclasses.
        boolean result = o instanceof SessionContext;
        sequenceCounter2 = (current + 9) % 128;
        return result;
    }

    @Override
    public JsonModel fromJson(JSONObject object) throws JSONException {
        int next = sequenceCounter + 47;
        sequenceCounter2 = next % 128;
        if (next % 2 == 0) {
            parseJson(object);
            throw null;
        }
        // Delegates to parseJson and returns the same instance it filled.
        Card2 parsed = parseJson(object);
        sequenceCounter = (sequenceCounter2 + 55) % 128;
        return parsed;
    }

    @Override
    public String toString() {
        // Pairs each decoded label with its field value in declaration order, with the inherited
        // profile between label2 and cardData and tokenInfo last; String.valueOf and concatenation
        // print null fields as "null".
        String[] part1 = new String[1];
        unscramble(1 - View.resolveSize(0, 0), "", part1);
        String statusLabel = part1[0].intern();
        String statusText = String.valueOf(status2);

        String[] part2 = new String[1];
        unscrambleWide(16747 - View.resolveSize(0, 0), "", part2);
        String activeLabel = part2[0].intern();
        boolean activeValue = active;

        String[] part3 = new String[1];
        unscramble(-TextUtils.lastIndexOf("", '0', 0), "", part3);
        String countLabel = part3[0].intern();
        int countValue = count;

        long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
        String[] part4 = new String[1];
        unscrambleWide(65480 - (zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1), "", part4);
        String labelLabel = part4[0].intern();
        String labelValue = label2;

        String[] part5 = new String[1];
        unscramble(1 - (ViewConfiguration.getPressedStateDuration() >> 16), "", part5);
        String profileLabel = part5[0].intern();
        String profileText = String.valueOf(profile);

        String[] part6 = new String[1];
        unscramble(Color.red(0) + 1, "", part6);
        String cardDataLabel = part6[0].intern();
        String cardDataText = String.valueOf(cardData);

        String[] part7 = new String[1];
        unscrambleWide(65003 - ExpandableListView.getPackedPositionType(0L), "", part7);
        String slotLabel = part7[0].intern();
        int slotValue = slot;

        String[] part8 = new String[1];
        unscrambleWide(13591 - View.getDefaultSize(0, 0), "", part8);
        String codeLabel = part8[0].intern();
        String codeValue = code2;

        String[] part9 = new String[1];
        unscrambleWide(View.MeasureSpec.makeMeasureSpec(0, 0) + 11743, "", part9);
        String panLabel = part9[0].intern();
        String panValue = pan;

        String[] part10 = new String[1];
        unscramble(1 - Drawable.resolveOpacity(0, 0), "", part10);
        String productConfigLabel = part10[0].intern();
        String productConfigText = String.valueOf(productConfig);

        String[] part11 = new String[1];
        unscramble((ViewConfiguration.getTouchSlop() >> 8) + 1, "", part11);

        String text = statusLabel + statusText + activeLabel + activeValue + countLabel + countValue + labelLabel
                + labelValue + profileLabel + profileText + cardDataLabel + cardDataText + slotLabel + slotValue
                + codeLabel + codeValue + panLabel + panValue + productConfigLabel + productConfigText
                + part11[0].intern() + tokenInfo;
        int next = sequenceCounter + 83;
        sequenceCounter2 = next % 128;
        if (next % 2 == 0) {
            int crash = 5 / 0;
        }
        return text;
    }


    static void initKeys() {
        // Called from the static block before any decoding; unscramble and unscrambleWide read
        // both values on every call.
        cancelKey = -1029405751749880523L;
        saveKey = -840468220105571322L;
    }

    /**
     * Builds the name one byte at a time: the first byte is base+117 and each later byte subtracts
     * the scrambleKey byte at the next position, for count*4+1 bytes in all. With count 0, as in
     * each shown call, the loop stops after the first byte and never reads the table, so the name
     * is one char long.
     */
    private static void buildKey(int count, int offset, int base, Object[] out) {
        int pos = 3 - offset * 2;
        int last = count * 4;
        int value = base + 117;
        byte[] src = scrambleKey;
        byte[] buf = new byte[last + 1];
        int i;
        if (src == null) {
            i = 0;
            value = pos + -last;
        } else {
            i = 0;
        }
        while (true) {
            buf[i] = (byte) value;
            pos++;
            if (i == last) {
                // The two-argument byte constructor sets each char to the high byte 0 combined
                // with the byte's unsigned value, so each byte maps to a char in the range 0 to
                // 255.
                out[0] = new String(buf, 0);
                return;
            }
            i++;
            value += -src[pos];
        }
    }

    static void initScrambleData() {
        // Runs first in the static block so that buildKey has its table before the first
        // reflective lookup.
        scrambleKey = new byte[] {};
        scrambleIndex = 22;
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable, checked or not,
        // propagates unchanged; the declared RuntimeException return lets callers write throw
        // rethrow(t) to end a branch.
        throw (T) thrown;
    }

}

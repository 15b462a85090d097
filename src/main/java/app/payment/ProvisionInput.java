/*
 * Holds the six inputs of a provisioning request (a name, a ConfigEntry profile, a TokenBase
 * source, a display hint, a ProductConfig and an MdesTokenInfo) and fills them from a JSONObject
 * through parseJson, which withJsonObject delegates to. The JSON keys and the toString labels are
 * not kept as literals; each is rebuilt at run time by decrypt or callHiddenMethod. Those decoders
 * read the static tables set by initSeed and initTables and call helper methods looked up by
 * reflection and cached in ReflectionCache.methodCache. The static initializer must run initSeed
 * and initTables before any decoding, because both decoders and decodeBytes read those tables.
 * Each getter and setter also advances the shared static counters counterA and counterB.
 */
package app.payment;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.cysafen.cbp.domain.card.MdesTokenInfo;
import com.cysafen.cbp.domain.card.ProductConfig;

import java.lang.reflect.Method;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A JsonModel whose equals, hashCode and toString cover all six instance fields in one fixed
 * order: name, profile, source, displayHint, productConfig, tokenInfo. The all-argument
 * constructor takes them in that same order.
 */
public class ProvisionInput extends JsonModel {
    private String name;
    private ConfigEntry profile;
    /**
     * Declared as TokenBase, but parseJson fills it with a TokenExtras instance, so TokenExtras
     * must be assignable to TokenBase for that assignment to compile.
     */
    private TokenBase source;
    /**
     * parseJson reads this with getStringOr and an empty-string default, unlike name, which
     * getStringValue reads with no default.
     */
    private String displayHint;
    private ProductConfig productConfig;
    private MdesTokenInfo tokenInfo;

    /**
     * Byte table from which decodeBytes derives reflected method names by running subtraction; set
     * by initSeed, and its length also serves as the base for one lookup in callHiddenMethod.
     */
    private static byte[] seedBytes;
    /**
     * Set by initSeed; callHiddenMethod keeps only its low four bits as the base byte for one
     * decodeBytes call.
     */
    private static int seedValue;
    /**
     * Selects the char-array input path of callHiddenMethod; it is tested only after useByteInput,
     * so it matters only when useByteInput is false.
     */
    private static boolean useCharInput;
    /**
     * Passed through a reflected method to yield the shift that callHiddenMethod subtracts from
     * every looked-up table entry.
     */
    private static int charOffsetSeed;
    /**
     * Lookup table for callHiddenMethod; each call copies it and remaps the copy before use, so
     * this array itself is not written by the decoder.
     */
    private static char[] charTable;
    /**
     * Subkey array for decrypt; each call copies and remaps it, and the rounds then read indexes 0
     * to 17 of the copy.
     */
    private static int[] keySchedule;
    /**
     * Selects the byte input path of callHiddenMethod, which is tested before the char and int
     * paths.
     */
    private static boolean useByteInput;
    /**
     * decodeCounterA and decodeCounterB are a separate counter pair written only by decrypt and
     * callHiddenMethod, kept in 0 to 127 by the mod 128 on each update.
     */
    private static int decodeCounterA;
    private static int decodeCounterB;
    // Branch counters shared by the members below
    private static int counterA;
    /**
     * Starts at 1 while counterA starts at 0; every update is the other counter plus a constant,
     * mod 128, so both stay in 0 to 127.
     */
    private static int counterB;

    private static final String TAG_NAME;
    private static final String TAG_SOURCE;
    private static final String TAG_DISPLAY;
    private static final String TAG_PROFILE;
    private static final String TAG_PRODUCT_CONFIG;
    private static final String TAG_TOKEN_INFO;
    static {
        seedValue = 0;
        initSeed();
        decodeCounterA = 0;
        decodeCounterB = 1;
        counterA = 0;
        counterB = 1;
        initTables();
        // Both decoders return their String through a one-element array; intern() then gives the
        // pooled instance for that text.
        Object[] out = new Object[1];
        decrypt(9 - Color.argb(0, 0, 0, 0), new int[]{}, out);
        TAG_NAME = ((String) out[0]).intern();
        Object[] out1 = new Object[1];
        decrypt((ViewConfiguration.getLongPressTimeout() >> 16) + 13, new int[]{}, out1);
        TAG_SOURCE = ((String) out1[0]).intern();
        Object[] out2 = new Object[1];
        callHiddenMethod(127 - (android.os.Process.getThreadPriority(0) + 20 >> 6), null, "", null, out2);
        TAG_DISPLAY = ((String) out2[0]).intern();
        Object[] out3 = new Object[1];
        callHiddenMethod(127 - (android.os.Process.myTid() >> 22), null, "", null, out3);
        TAG_PROFILE = ((String) out3[0]).intern();
        float complexToFloat = TypedValue.complexToFloat(0);
        Object[] out4 = new Object[1];
        callHiddenMethod(127 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1), null, "", null, out4);
        TAG_PRODUCT_CONFIG = ((String) out4[0]).intern();
        Object[] out5 = new Object[1];
        callHiddenMethod(127 - TextUtils.getOffsetAfter("", 0), null, "", null, out5);
        TAG_TOKEN_INFO = ((String) out5[0]).intern();
        // Neither decoder touches counterB, so it is still 1 here and counterA ends class loading
        // at (1 + 33) % 128 = 34.
        int step = counterB + 33;
        counterA = step % 128;
    }

    /**
     * Stores the token info; the arithmetic around it only moves the shared counters: with
     * counterB at 1, step is 68, counterA becomes 68, then next is 141 and counterB becomes 13.
     */
    public void setTokenInfo(MdesTokenInfo mdesTokenInfo) {
        int step = counterB + 67;
        int next = step % 128;
        counterA = next;
        int parity = step % 2;
        this.tokenInfo = mdesTokenInfo;
        if (parity != 0) {
            throw null;
        }
        next += 73;
        counterB = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
    }

    /**
     * Stores the hint as given, null included; with counterB at 1, counterA becomes 14, step2 is
     * 83 and counterB becomes 83.
     */
    public void setDisplayHint(String displayHint) {
        int step = counterB + 13;
        int next = counterA = step % 128;
        this.displayHint = displayHint;
        int step2 = next + 69;
        counterB = step2 % 128;
        if (step2 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * The setter with no conditional branch: it stores the value, sets counterA to (counterB + 39)
     * % 128 and then counterB to that new counterA plus 13, mod 128.
     */
    public void setProductConfig(ProductConfig productConfig) {
        int step = counterB + 39;
        int next = counterA = step % 128;
        this.productConfig = productConfig;
        int step2 = next + 13;
        counterB = step2 % 128;
    }

    @Override
    public String toString() {
        // Builds the text by alternating seven decoded label pieces with the six field values in
        // declaration order.
        Object[] out = new Object[1];
        decrypt(KeyEvent.getDeadChar(0, 0) + 18, new int[]{}, out);
        String prefix = ((String) out[0]).intern();
        // Null fields print as "null": name and displayHint through string concatenation, the
        // other four through String.valueOf.
        String name = getName();
        Object[] out1 = new Object[1];
        callHiddenMethod((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 127, null, "", null, out1);
        String afterName = ((String) out1[0]).intern();
        String profile = String.valueOf(getProfile());
        Object[] out2 = new Object[1];
        callHiddenMethod(Color.red(0) + 127, null, "", null, out2);
        String afterProfile = ((String) out2[0]).intern();
        String source = String.valueOf(getSource());
        Object[] out3 = new Object[1];
        decrypt(17 - View.resolveSize(0, 0), new int[]{}, out3);
        String afterSource = ((String) out3[0]).intern();
        String displayHint = getDisplayHint();
        float length = android.graphics.PointF.length(0.0F, 0.0F);
        Object[] out4 = new Object[1];
        callHiddenMethod((length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 127, null, "", null, out4);
        String afterDisplayHint = ((String) out4[0]).intern();
        String productConfig = String.valueOf(getProductConfig());
        Object[] out5 = new Object[1];
        callHiddenMethod(127 - Color.red(0), null, "", null, out5);
        String afterProductConfig = ((String) out5[0]).intern();
        String tokenInfo = String.valueOf(getTokenInfo());
        float minVolume = AudioTrack.getMinVolume();
        Object[] out6 = new Object[1];
        // The closing piece is the only one here decoded from a packed two-int block; the length
        // argument trims the four chars that block yields.
        decrypt((minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 1, new int[]{355421124, -380524958}, out6);
        // Plain concatenation in field order; a field's toString is called only through
        // String.valueOf, so a null field never causes a call on null.
        String result = prefix + name + afterName + profile + afterProfile + source + afterSource + displayHint
                + afterDisplayHint + productConfig + afterProductConfig + tokenInfo + ((String) out6[0]).intern();
        int step = counterA + 23;
        counterB = step % 128;
        if (step % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return result;
    }

    /**
     * Stores the profile; with counterA at 34, its value after class loading, step is 45 and
     * counterB becomes 45, then current is 103 and counterB becomes 103.
     */
    public void setProfile(ConfigEntry configEntry) {
        int current = counterA;
        int step = current + 11;
        counterB = step % 128;
        int parity = step % 2;
        this.profile = configEntry;
        if (parity == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        current += 69;
        counterB = current % 128;
        if (current % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    @Override
    public JsonModel withJsonObject(JSONObject json) throws JSONException {
        int step = counterB + 85;
        counterA = step % 128;
        int parity = step % 2;
        ProvisionInput result = parseJson(json);
        if (parity != 0) {
            int fail = 60 / 0;
        }
        int step2 = counterB + 33;
        counterA = step2 % 128;
        if (step2 % 2 != 0) {
            int fail = 40 / 0;
        }
        return result;
    }

    /**
     * Stores the source as given; with counterA at 34, counterB becomes 45, then step2 is 94 and
     * counterA becomes 94.
     */
    public void setSource(TokenBase tokenBase) {
        int step = counterA + 11;
        int next = counterB = step % 128;
        this.source = tokenBase;
        int step2 = next + 49;
        counterA = step2 % 128;
        if (step2 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * Stores the name; with counterB at 1, step is 62 and counterA becomes 62, then current is 102
     * and counterA becomes 102.
     */
    public void setName(String name) {
        int current = counterB;
        int step = current + 61;
        counterA = step % 128;
        int parity = step % 2;
        this.name = name;
        if (parity != 0) {
            int fail = 94 / 0;
        }
        current += 101;
        counterA = current % 128;
    }

    @Override
    public int hashCode() {
        int step = counterA + 89;
        counterB = step % 128;
        int parity = step % 2;
        int absent = 43;
        String name;
        int result;
        int nameHash;
        // The parity of step picks the starting value, 0 when even and 59 when odd; both branches
        // read name the same way.
        if (parity == 0) {
            name = getName();
            result = 0;
            if (name != null) {
                nameHash = name.hashCode();
            } else {
                nameHash = 43;
            }
        } else {
            name = getName();
            result = 59;
            if (name != null) {
                nameHash = name.hashCode();
            } else {
                nameHash = 43;
            }
        }
        // Worked case starting at 59 with every field null: name gives 102, profile 102 * 59 + 43
        // = 6061, source 6061 * 59 + 43 = 357642, and later steps wrap around in int arithmetic.
        int withName = result + nameHash;
        ConfigEntry profile = getProfile();
        int withProfile = withName * 59 + (profile == null ? 43 : profile.hashCode());
        TokenBase source = getSource();
        int withSource = withProfile * 59 + (source == null ? 43 : source.hashCode());
        String displayHint = getDisplayHint();
        int scaled = withSource * 59;
        int displayHintHash;
        // A null hint adds the same 43 as the other null fields; only this branch also moves
        // counterB.
        if (displayHint == null) {
            int nullStep = counterA + 31;
            counterB = nullStep % 128;
            displayHintHash = 43;
        } else {
            displayHintHash = displayHint.hashCode();
        }
        int withDisplayHint = scaled + displayHintHash;
        ProductConfig productConfig = getProductConfig();
        int withProductConfig = withDisplayHint * 59 + (productConfig == null ? 43 : productConfig.hashCode());
        MdesTokenInfo tokenInfo = getTokenInfo();
        // absent holds 43, the value used inline for the other null fields.
        return withProductConfig * 59 + (tokenInfo != null ? tokenInfo.hashCode() : absent);
    }

    /**
     * Lets equals demand that both sides accept each other: a subclass that overrides this to test
     * its own type can refuse equality with a plain ProvisionInput.
     */
    protected boolean canEqual(Object obj) {
        int step = counterB + 13;
        counterA = step % 128;
        int parity = step % 2;
        boolean result = obj instanceof ProvisionInput;
        if (parity != 0) {
            int fail = 26 / 0;
        }
        return result;
    }

    @Override
    public boolean equals(Object instance) {
        if (instance == this) {
            int step = counterB + 25;
            counterA = step % 128;
            return true;
        }
        if (!(instance instanceof ProvisionInput)) {
            return false;
        }
        ProvisionInput provisionInput = (ProvisionInput) instance;
        // The double negation means: go on only if the other object's canEqual accepts this one,
        // so equality holds in both directions.
        if (!(!provisionInput.canEqual(this))) {

            String name = getName();
            String name2 = provisionInput.getName();
            if (name == null ? name2 != null : !name.equals(name2)) {
                return false;
            }

            ConfigEntry profile = getProfile();
            ConfigEntry profile2 = provisionInput.getProfile();
            // Two null profiles count as equal; one null and one non-null do not, and the same
            // rule applies to every field.
            if (profile == null ? profile2 != null : !profile.equals(profile2)) {
                return false;
            }

            TokenBase source = getSource();
            TokenBase source2 = provisionInput.getSource();
            if (source == null) {
                int step = counterB + 43;
                counterA = step % 128;
                if (source2 != null) {
                    return false;
                }
            } else if (!source.equals(source2)) {
                return false;
            }

            String displayHint = getDisplayHint();
            String displayHint2 = provisionInput.getDisplayHint();
            // Labeled block: breaking out of matches means the hints agree, either both null or
            // equal by String.equals, and comparison goes on; falling out of the if chain reaches
            // return false.
            matches: {
                if (displayHint == null) {
                    int step = counterA + 103;
                    counterB = step % 128;
                    if (step % 2 == 0) {
                        int fail = 58 / 0;
                        if (displayHint2 == null) {
                            break matches;
                        }
                    } else if (displayHint2 == null) {
                        break matches;
                    }
                } else if (displayHint.equals(displayHint2)) {
                    break matches;
                }
                int step = counterB + 107;
                counterA = step % 128;
                if (step % 2 != 0) {
                    int fail = 24 / 0;
                }
                return false;
            }

            ProductConfig productConfig = getProductConfig();
            ProductConfig productConfig2 = provisionInput.getProductConfig();
            if (productConfig == null ? productConfig2 != null : !productConfig.equals(productConfig2)) {
                return false;
            }
            MdesTokenInfo tokenInfo = getTokenInfo();
            MdesTokenInfo tokenInfo2 = provisionInput.getTokenInfo();
            if (tokenInfo == null ? tokenInfo2 != null : !tokenInfo.equals(tokenInfo2)) {
                return false;
            }
            return true;
        }
        return false;
    }

    /**
     * Stores all six arguments exactly as given, nulls included, with no checks and without
     * touching the counters.
     */
    public ProvisionInput(String name, ConfigEntry configEntry, TokenBase tokenBase, String displayHint, ProductConfig productConfig, MdesTokenInfo mdesTokenInfo) {
        this.name = name;
        this.profile = configEntry;
        this.source = tokenBase;
        this.displayHint = displayHint;
        this.productConfig = productConfig;
        this.tokenInfo = mdesTokenInfo;
    }

    /**
     * Leaves every field null until a setter or parseJson fills it; parseJson relies on this
     * constructor-free path to fill an existing instance.
     */
    public ProvisionInput() {
    }

    /**
     * Returns the stored name and writes (counterA + 55) % 128 into counterB; with counterA at 34
     * that is 89.
     */
    public String getName() {
        int step = counterA + 55;
        counterB = step % 128;
        int parity = step % 2;
        String value = this.name;
        if (parity == 0) {
            int fail = 13 / 0;
        }
        return value;
    }

    /**
     * With counterA at 34, counterB becomes 145 % 128 = 17, then step2 is 56 and counterA becomes
     * 56.
     */
    public ConfigEntry getProfile() {
        int step = counterA + 111;
        int next = counterB = step % 128;
        ConfigEntry value = this.profile;
        int step2 = next + 39;
        counterA = step2 % 128;
        if (step2 % 2 != 0) {
            throw null;
        }
        return value;
    }

    /**
     * With counterA at 34, step is 155, so counterB becomes 27.
     */
    public TokenBase getSource() {
        int step = counterA + 121;
        counterB = step % 128;
        int parity = step % 2;
        TokenBase value = this.source;
        if (parity == 0) {
            int fail = 41 / 0;
        }
        return value;
    }

    /**
     * Both branches read the same field; with counterB at 1, step is 68, the else branch runs, and
     * next becomes 111, which is stored in counterB.
     */
    public String getDisplayHint() {
        int step = counterB + 67;
        int next = step % 128;
        counterA = next;
        String value;
        if (step % 2 != 0) {
            value = this.displayHint;
            int fail = 70 / 0;
        } else {
            value = this.displayHint;
        }
        next += 43;
        counterB = next % 128;
        if (next % 2 == 0) {
            int fail = 8 / 0;
        }
        return value;
    }

    /**
     * Both counter updates start from the same saved counterB, so the second write to counterA
     * replaces the first: with counterB at 1 counterA ends at 24, not 108.
     */
    public ProductConfig getProductConfig() {
        int current = counterB;
        int step = current + 107;
        counterA = step % 128;
        ProductConfig value = this.productConfig;
        int step2 = current + 23;
        counterA = step2 % 128;
        if (step2 % 2 != 0) {
            int fail = 10 / 0;
        }
        return value;
    }

    /**
     * No branch here: counterA becomes (counterB + 21) % 128 and counterB that plus 107, mod 128;
     * from counterB 1 that is 22 and then 129 % 128 = 1 again.
     */
    public MdesTokenInfo getTokenInfo() {
        int step = counterB + 21;
        int next = counterA = step % 128;
        MdesTokenInfo value = this.tokenInfo;
        int step2 = next + 107;
        counterB = step2 % 128;
        return value;
    }

    /**
     * Fills this object in place: super.withJsonObject runs first, then six keys are decoded one
     * at a time just before each is read, and this is returned.
     */
    public ProvisionInput parseJson(JSONObject json) throws JSONException {
        int step = counterB + 33;
        counterA = step % 128;
        super.withJsonObject(json);
        Object[] out = new Object[1];
        callHiddenMethod(126 - android.os.Process.getGidForName(""), null, "", null, out);
        // name comes from getStringValue with no default, unlike displayHint below.
        this.name = getStringValue(((String) out[0]).intern());
        Object[] out1 = new Object[1];
        callHiddenMethod(TextUtils.lastIndexOf("", '0', 0) + 128, null, "", null, out1);
        // source is read as TokenExtras into a TokenBase field; the boolean passed to getObject is
        // false here and for productConfig and tokenInfo, and true only for profile.
        this.source = getObject(((String) out1[0]).intern(), false, TokenExtras.class);
        float scrollFriction = ViewConfiguration.getScrollFriction();
        Object[] out2 = new Object[1];
        callHiddenMethod(128 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1), null, "", null, out2);
        this.profile = getObject(((String) out2[0]).intern(), true, ConfigEntry.class);
        Object[] out3 = new Object[1];
        callHiddenMethod(ExpandableListView.getPackedPositionType(0L) + 127, null, "", null, out3);
        // displayHint falls back to an empty string through getStringOr.
        this.displayHint = getStringOr(((String) out3[0]).intern(), false, "");
        Object[] out4 = new Object[1];
        decrypt(View.resolveSizeAndState(0, 0, 0) + 13, new int[]{}, out4);
        // The keys for productConfig and tokenInfo come from decrypt, the other four from
        // callHiddenMethod.
        this.productConfig = getObject(((String) out4[0]).intern(), false, ProductConfig.class);
        Object[] out5 = new Object[1];
        decrypt(9 - Color.alpha(0), new int[]{}, out5);
        this.tokenInfo = getObject(((String) out5[0]).intern(), false, MdesTokenInfo.class);
        int step2 = counterB + 103;
        counterA = step2 % 128;
        return this;
    }

    // Decodes packed 32-bit pairs through a 16-round Feistel network keyed by keySchedule
    private static void decrypt(int length, int[] packed, Object[] out) {
        // Any Throwable raised below, checked ones from reflection included, leaves through
        // rethrow, so decrypt declares no exceptions.
        try {
            // state carries index, left and right between the rounds and the reflected helpers,
            // which take it as an argument.
            BlockCipherState state = new BlockCipherState();
            char[] block = new char[4];
            // Two output chars per packed int, so each pair of ints fills four chars.
            char[] chars = new char[packed.length * 2];
            int[] schedule = keySchedule;
            Throwable failure;
            // A failing reflected call breaks out of decode with its Throwable kept in failure;
            // the code after this block unwraps and throws it.
            decode: {
                // First pass remaps each keySchedule entry through a reflected int-to-int method;
                // only the length of the result, count, is used after this pass.
                if (schedule != null) {
                    int count = schedule.length;
                    int[] mapped = new int[count];
                    for (int k = 0; k < count; k++) {
                        int value = schedule[k];
                        int mappedValue;
                        try {
                            Object[] args = {value};
                            // Method lookups are cached in ReflectionCache.methodCache under a
                            // fixed int key, so loadClass, decodeBytes and getMethod run only on a
                            // cache miss; both remapping passes use the same key and so the same
                            // Method.
                            Object method = ReflectionCache.methodCache.get(1629655756);
                            if (method == null) {
                                char c = (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 1);
                                float scrollFriction = ViewConfiguration.getScrollFriction();
                                Class type = (Class) ReflectionCache.loadClass(c,
                                        (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 1506,
                                        10 - TextUtils.getOffsetBefore("", 0));
                                byte seed = (byte) 5;
                                byte start = (byte) (seed - 5);
                                Object[] nameOut = new Object[1];
                                decodeBytes(seed, start, (byte) start, nameOut);
                                method = type.getMethod((String) nameOut[0], int.class);
                                ReflectionCache.methodCache.put(1629655756, method);
                            }
                            // The helper is static, so invoke gets a null receiver; its Integer
                            // result is unboxed into the remapped copy.
                            mappedValue = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break decode;
                        }
                        mapped[k] = mappedValue;
                    }
                    schedule = mapped;
                }
                int count = schedule.length;
                int[] subkeys = new int[count];
                // Second pass remaps keySchedule again; the first count entries of the result
                // become the working subkeys.
                int[] source = keySchedule;
                if (source != null) {
                    int sourceLength = source.length;
                    int[] mapped = new int[sourceLength];
                    for (int k = 0; k < sourceLength; k++) {
                        int value = source[k];
                        int mappedValue;
                        try {
                            Object[] args = {value};
                            Object method = ReflectionCache.methodCache.get(1629655756);
                            if (method == null) {
                                float complexToFloat = TypedValue.complexToFloat(0);
                                char c = (char) (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
                                int classIndex = 1506 - TextUtils.indexOf("", '0', 0, 0);
                                float pointLength = android.graphics.PointF.length(0.0F, 0.0F);
                                Class type = (Class) ReflectionCache.loadClass(c, classIndex,
                                        10 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1));
                                byte seed = (byte) 5;
                                byte start = (byte) (seed - 5);
                                Object[] nameOut = new Object[1];
                                decodeBytes(seed, start, (byte) start, nameOut);
                                method = type.getMethod((String) nameOut[0], int.class);
                                ReflectionCache.methodCache.put(1629655756, method);
                            }
                            mappedValue = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break decode;
                        }
                        mapped[k] = mappedValue;
                    }
                    source = mapped;
                }
                System.arraycopy(source, 0, subkeys, 0, count);
                // The block loop runs until state.index reaches packed.length; nothing in this
                // method advances index except the reflected helper called after each block.
                state.index = 0;
                blocks: while (true) {
                    if (state.index < packed.length) {
                        int step = decodeCounterB + 53;
                        decodeCounterA = step % 128;
                        // Each int pair is split into four 16-bit chars, and these are rejoined
                        // into the two 32-bit halves, left and right.
                        block[0] = (char) (packed[state.index] >> 16);
                        block[1] = (char) packed[state.index];
                        block[2] = (char) (packed[state.index + 1] >> 16);
                        block[3] = (char) packed[state.index + 1];
                        state.left = (block[0] << 16) + block[1];
                        state.right = (block[2] << 16) + block[3];
                        // reverseSubkeys is applied once before this block's rounds and once after
                        // them.
                        BlockCipherState.reverseSubkeys(subkeys);
                        int round = 0;
                        // Each round XORs left with that round's subkey, mixes it with
                        // roundFunction, hands the result and the state to a reflected helper,
                        // then moves right into left and the helper's result into right.
                        while (round < 16) {
                            int roundStep = decodeCounterA + 73;
                            decodeCounterB = roundStep % 128;
                            if (roundStep % 2 == 0) {
                                state.left ^= subkeys[round];
                                int mixed = BlockCipherState.roundFunction(state.left);
                                int next;
                                try {
                                    Object[] args = new Object[4];
                                    args[3] = state;
                                    args[2] = state;
                                    args[1] = mixed;
                                    args[0] = state;
                                    Object method = ReflectionCache.methodCache.get(-1216112817);
                                    if (method == null) {
                                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                        char c = (char) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)
                                                + 23950);
                                        int classIndex = TextUtils.indexOf("", "", 0) + 155;
                                        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                        method = ((Class) ReflectionCache.loadClass(c, classIndex,
                                                (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)
                                                + 24))
                                                .getMethod("", Object.class, int.class, Object.class, Object.class);
                                        ReflectionCache.methodCache.put(-1216112817, method);
                                    }
                                    // The helper's Integer result becomes the new right half.
                                    next = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable thrown) {
                                    failure = thrown;
                                    break blocks;
                                }
                                state.left = state.right;
                                state.right = next;
                                round += 4;
                                continue;
                            }
                            state.left ^= subkeys[round];
                            int mixed = BlockCipherState.roundFunction(state.left);
                            int next;
                            try {
                                Object[] args = new Object[4];
                                args[3] = state;
                                args[2] = state;
                                args[1] = mixed;
                                args[0] = state;
                                Object method = ReflectionCache.methodCache.get(-1216112817);
                                if (method == null) {
                                    long uptimeMillis = SystemClock.uptimeMillis();
                                    method = ((Class) ReflectionCache.loadClass((char) (23952
                                            - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)),
                                            View.resolveSizeAndState(0, 0, 0) + 155,
                                            (ViewConfiguration.getTouchSlop() >> 8) + 23))
                                            .getMethod("", Object.class, int.class, Object.class, Object.class);
                                    ReflectionCache.methodCache.put(-1216112817, method);
                                }
                                next = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break blocks;
                            }
                            state.left = state.right;
                            state.right = next;
                            round++;
                        }
                        // After the rounds the last swap is undone, and subkeys 16 and 17 are
                        // XORed into right and left, so the schedule needs at least 18 entries.
                        int swap = state.left;
                        state.left = state.right;
                        state.right = swap;
                        state.right ^= subkeys[16];
                        state.left ^= subkeys[17];
                        // Each half is split back into two 16-bit chars and written to chars[index
                        // * 2] through chars[index * 2 + 3].
                        block[0] = (char) (state.left >>> 16);
                        block[1] = (char) state.left;
                        block[2] = (char) (state.right >>> 16);
                        block[3] = (char) state.right;
                        BlockCipherState.reverseSubkeys(subkeys);
                        chars[state.index * 2] = block[0];
                        chars[state.index * 2 + 1] = block[1];
                        chars[state.index * 2 + 2] = block[2];
                        chars[state.index * 2 + 3] = block[3];
                        try {
                            Object[] args = new Object[2];
                            args[1] = state;
                            args[0] = state;
                            // This helper receives state twice and is what moves state.index on to
                            // the next block.
                            Object method = ReflectionCache.methodCache.get(1602895181);
                            if (method == null) {
                                Class type = (Class) ReflectionCache.loadClass((char) ((android.os.Process.myPid()
                                        >> 22) + 37546), 263 - (ViewConfiguration.getEdgeSlop() >> 16),
                                        9 - TextUtils.lastIndexOf("", '0', 0));
                                byte start = (byte) 0;
                                Object[] nameOut = new Object[1];
                                decodeBytes((byte) 6, start, (byte) start, nameOut);
                                method = type.getMethod((String) nameOut[0], Object.class, Object.class);
                                ReflectionCache.methodCache.put(1602895181, method);
                            }
                            ((Method) method).invoke(null, args);
                            // continue goes back to the block loop test with the index the helper
                            // just set.
                            continue;
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break;
                        }
                    }
                    // Once every block is done, only the first length chars become the result.
                    String decoded = new String(chars, 0, length);
                    int step = decodeCounterB + 111;
                    decodeCounterA = step % 128;
                    out[0] = decoded;
                    return;
                }
            }
            // Reflective calls wrap a helper's failure in InvocationTargetException, so the cause
            // is thrown when present and the helper's own exception is what the caller sees.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    // Decodes a string by reading its code units backwards and looking each one up in charTable
    private static void callHiddenMethod(int offset, String text, String encoded, int[] codes, Object[] out) {
        // Supports three input forms: encoded as bytes, text as chars and codes as ints. Each is
        // read from its last element to its first, so decoded[0] comes from the final input
        // element.
        try {
            Object raw = encoded;
            if (encoded != null) {
                // Encoded text becomes bytes in the charset named in the call; a failure there is
                // rethrown unchecked by the catch at the end.
                raw = encoded.getBytes("");
                int step = decodeCounterA + 1;
                decodeCounterB = step % 128;
            }
            byte[] bytes = (byte[]) raw;
            // A null text stays null, so the char path needs a non-null text.
            char[] textChars = (char[]) (text != null ? text.toCharArray() : text);
            DecodeCursor cursor = new DecodeCursor();
            char[] table = charTable;
            Throwable failure;
            decode: {
                // The table is copied, and each char is remapped through a reflected int-to-char
                // method before any lookup.
                if (table != null) {
                    int count = table.length;
                    char[] mapped = new char[count];
                    for (int k = 0; k < count; k++) {
                        char c = table[k];
                        char mappedValue;
                        try {
                            Object[] args = {(int) c};
                            Object method = ReflectionCache.methodCache.get(1253805066);
                            if (method == null) {
                                Class type = (Class) ReflectionCache.loadClass((char) (6965
                                        - View.MeasureSpec.makeMeasureSpec(0, 0)),
                                        (ViewConfiguration.getEdgeSlop() >> 16) + 878,
                                        (android.os.Process.getThreadPriority(0) + 20 >> 6) + 10);
                                // The first lookup passes seedBytes.length to decodeBytes as the
                                // base, with start four below it.
                                byte seed = (byte) seedBytes.length;
                                byte start = (byte) (seed - 4);
                                Object[] nameOut = new Object[1];
                                decodeBytes(seed, start, (byte) start, nameOut);
                                method = type.getMethod((String) nameOut[0], int.class);
                                ReflectionCache.methodCache.put(1253805066, method);
                            }
                            mappedValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break decode;
                        }
                        mapped[k] = mappedValue;
                    }
                    table = mapped;
                }
                // The shift subtracted from every output char comes from charOffsetSeed through
                // another reflected method, once per call.
                int seedShift = charOffsetSeed;
                int shift;
                try {
                    Object[] args = {seedShift};
                    Object method = ReflectionCache.methodCache.get(2064782890);
                    if (method == null) {
                        char c = (char) TextUtils.getOffsetBefore("", 0);
                        int classIndex = View.resolveSizeAndState(0, 0, 0) + 313;
                        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                        Class type = (Class) ReflectionCache.loadClass(c, classIndex,
                                29 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1));
                        // Only the low four bits of seedValue are kept; 115 & 0xf is 3, so base 3
                        // and start 0 are passed.
                        byte seed = (byte) (seedValue & 0xf);
                        byte start = (byte) (seed - 3);
                        Object[] nameOut = new Object[1];
                        decodeBytes(seed, start, (byte) start, nameOut);
                        method = type.getMethod((String) nameOut[0], int.class);
                        ReflectionCache.methodCache.put(2064782890, method);
                    }
                    shift = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break decode;
                }
                // Byte input is tested first, so it wins whenever useByteInput is set, even though
                // initTables also sets useCharInput.
                if (useByteInput) {
                    int step = decodeCounterA + 109;
                    decodeCounterB = step % 128;
                    char[] decoded;
                    if (step % 2 == 0) {
                        cursor.length = bytes.length;
                        decoded = new char[cursor.length];
                        cursor.position = 1;
                    } else {
                        cursor.length = bytes.length;
                        decoded = new char[cursor.length];
                        cursor.position = 0;
                    }
                    while (cursor.position < cursor.length) {
                        int loopStep = decodeCounterA + 43;
                        decodeCounterB = loopStep % 128;
                        // Each output char is table[input byte + offset] - shift, taken from the
                        // mirrored position; bytes are signed, so offset must bring every input
                        // into the table's index range.
                        decoded[cursor.position] = (char) (table[bytes[cursor.length - 1 - cursor.position] + offset] - shift);
                        // The loop does not advance cursor itself; the reflected helper, passed
                        // the cursor twice, must move cursor.position forward before the while
                        // test runs again.
                        try {
                            Object[] args = new Object[2];
                            args[1] = cursor;
                            args[0] = cursor;
                            Object method = ReflectionCache.methodCache.get(-686607222);
                            if (method == null) {
                                Class type = (Class) ReflectionCache.loadClass((char) (ViewConfiguration.getJumpTapTimeout()
                                        >> 16), 1212 - Color.red(0), (ViewConfiguration.getTouchSlop() >> 8) + 10);
                                byte seed = (byte) 0;
                                byte start = (byte) seed;
                                Object[] nameOut = new Object[1];
                                decodeBytes(seed, start, (byte) start, nameOut);
                                method = type.getMethod((String) nameOut[0], Object.class, Object.class);
                                ReflectionCache.methodCache.put(-686607222, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break decode;
                        }
                    }
                    out[0] = new String(decoded);
                    return;
                }
                if (useCharInput) {
                    cursor.length = textChars.length;
                    char[] decoded = new char[cursor.length];
                    cursor.position = 0;
                    while (cursor.position < cursor.length) {
                        int loopStep = decodeCounterA + 103;
                        decodeCounterB = loopStep % 128;
                        // Char input subtracts offset instead of adding it before indexing the
                        // table.
                        decoded[cursor.position] = (char) (table[textChars[cursor.length - 1 - cursor.position] - offset] - shift);
                        try {
                            Object[] args = new Object[2];
                            args[1] = cursor;
                            args[0] = cursor;
                            Object method = ReflectionCache.methodCache.get(-686607222);
                            if (method == null) {
                                Class type = (Class) ReflectionCache.loadClass((char) (android.os.Process.getGidForName("")
                                        + 1), 1212 - (android.os.Process.myPid() >> 22),
                                        TextUtils.indexOf("", "", 0, 0) + 10);
                                byte seed = (byte) 0;
                                byte start = (byte) seed;
                                Object[] nameOut = new Object[1];
                                decodeBytes(seed, start, (byte) start, nameOut);
                                method = type.getMethod((String) nameOut[0], Object.class, Object.class);
                                ReflectionCache.methodCache.put(-686607222, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break decode;
                        }
                    }
                    out[0] = new String(decoded);
                    return;
                }
                // Int-code path: the same mirrored lookup with offset subtracted, but position is
                // advanced here; with three codes, decoded[0] comes from codes[2], decoded[1] from
                // codes[1] and decoded[2] from codes[0].
                cursor.length = codes.length;
                char[] decoded = new char[cursor.length];
                cursor.position = 0;
                int step = decodeCounterA + 39;
                decodeCounterB = step % 128;
                while (cursor.position < cursor.length) {
                    int loopStep = decodeCounterB + 87;
                    decodeCounterA = loopStep % 128;
                    decoded[cursor.position] = (char) (table[codes[cursor.length - 1 - cursor.position] - offset] - shift);
                    cursor.position++;
                }
                out[0] = new String(decoded);
                return;
            }
            // Unwraps the reflective wrapper so the helper's own exception is thrown, the same way
            // decrypt does.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Sets the decoder tables and flags; the static initializer calls this after initSeed and
     * before the first decode.
     */
    static void initTables() {
        charTable = new char[]{};
        useCharInput = true;
        charOffsetSeed = 1512733217;
        useByteInput = true;
        keySchedule = new int[]{};
    }

    // Builds a member name from running differences over seedBytes
    private static void decodeBytes(byte base, int start, byte count, Object[] out) {
        // The result has count * 3 + 1 bytes: the first is base + 107, and each later byte is the
        // previous one minus the next seedBytes entry, read forward from index 4 - 3 * start.
        int last = count * 3;
        int value = base + 107;
        int position = 3 - start * 3;
        byte[] source = seedBytes;
        byte[] result = new byte[last + 1];
        int index;
        if (source == null) {
            index = 0;
            value += -last;
        } else {
            index = 0;
        }
        // position is incremented before each write, so the entry subtracted after writing byte i
        // sits at index 4 - 3 * start + i.
        while (true) {
            position++;
            result[index] = (byte) value;
            if (index == last) {
                // String(byte[], int) is the deprecated byte-to-char constructor: each byte
                // becomes a char whose high byte is the given 0, so negative bytes map to chars
                // 0x80 to 0xFF.
                out[0] = new String(result, 0);
                return;
            }
            index++;
            value += -source[position];
        }
    }

    /**
     * Fills seedBytes and seedValue, which decodeBytes and callHiddenMethod read; the static
     * initializer calls it first, before initTables.
     */
    static void initSeed() {
        seedBytes = new byte[]{};
        seedValue = 115;
    }

    /**
     * The cast to T is erased at run time, so any Throwable, checked or not, is thrown without a
     * throws clause. The method always throws, and its RuntimeException return type lets callers
     * write throw rethrow(x) so the compiler treats that path as ended.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

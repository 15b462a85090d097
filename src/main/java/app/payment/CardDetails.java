/*
 * CardDetails holds five string values and fills them from a JSON object. withJsonObject hands the
 * object to readFrom, which passes it to the superclass first and then reads each value with
 * getStringValue. Each lookup key, and each label that toString joins with the values, is built at
 * run time by decodeStream or decodeBlock, which call methods found by reflection and cached in
 * ReflectionCache.methods. equals, canEqual and hashCode compare and combine all five values, with
 * null counted as a value of its own. Static key fields set by initKeys feed both decoders, and
 * the static counters branchCounter, branchState, decodeCounter and decodeState are shared by
 * every instance and change on most calls.
 */
package app.payment;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

import org.json.JSONException;
import org.json.JSONObject;

public class CardDetails extends JsonModel {
    /**
     * Byte table that decodeName adds from, step by step, when its count is above zero;
     * initNameTable fills it in the static initializer before any decode runs.
     */
    private static byte[] nameTable;
    private static int nameSeed;
    /**
     * Key char for decodeBlock's first half-round. At use it is XORed with a 64-bit constant and
     * cast back to char, so only the low 16 bits of that XOR reach the round; blockKeySecond is
     * used the same way in the second half-round.
     */
    private static char blockKeyFirst;
    /**
     * streamKeyChar, keyInt and keyLong are each XORed with the same 64-bit constant and then
     * folded into every output char of decodeStream; initKeys assigns all three.
     */
    private static char streamKeyChar;
    private static int keyInt;
    /**
     * Salts handed to the reflected round method as its fourth argument: blockSaltFirst in the
     * first half-round and blockSaltSecond in the second.
     */
    private static char blockSaltSecond;
    private static char blockKeySecond;
    private static char blockSaltFirst;
    private static long keyLong;
    /**
     * Static counters stepped inside decodeBlock and decodeStream; each write takes a sum modulo
     * 128.
     */
    private static int decodeCounter;
    private static int decodeState;
    /**
     * Static counters shared by all instances. The static initializer, the getters and setters,
     * equals, hashCode, canEqual and readFrom each add a constant and store the sum modulo 128.
     */
    private static int branchCounter;
    private static int branchState;
    /**
     * Strings decoded once when the class loads and then interned; nothing else in the class
     * assigns them.
     */
    private static final String KEY_FIFTH_VALUE;
    private static final String SINGLE_CHAR_PRIMARY;
    private static final String SINGLE_CHAR_SECONDARY;
    private static final String SINGLE_CHAR_TERTIARY;
    private static final String KEY_FIRST_VALUE;
    /**
     * The five values can be set by the five-argument constructor, by a setter or by readFrom, and
     * any of them may be null.
     */
    private String firstValue;
    private String secondValue;
    private String thirdValue;
    private String fourthValue;
    private String fifthValue;

    static {
        // Runs first because decodeName reads nameTable when it builds the reflected method names
        // that both decoders look up.
        initNameTable();
        decodeCounter = 0;
        decodeState = 1;
        branchCounter = 0;
        branchState = 1;
        // Key material has to be in place before the first decodeStream or decodeBlock call below,
        // since both read these statics.
        initKeys();
        // For any scroll delay below 65536 the shift gives zero, so the seed is 2046, the same
        // seed readFrom uses for its fifth key.
        char fifthSeed = (char) ((ViewConfiguration.getScrollDefaultDelay() >> 16) + 2046);
        int fifthOffset = 1563856035 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
        Object[] fifthKey = new Object[1];
        decodeStream("", fifthSeed, "", "", fifthOffset, fifthKey);
        KEY_FIFTH_VALUE = ((String) fifthKey[0]).intern();
        // The length argument is how many decoded chars decodeBlock keeps; here it is the negated
        // low byte of the meta-state mask.
        int primaryLength = -(byte) KeyEvent.getModifierMetaStateMask();
        Object[] primary = new Object[1];
        decodeBlock(primaryLength, "", primary);
        SINGLE_CHAR_PRIMARY = ((String) primary[0]).intern();
        long uptime = SystemClock.elapsedRealtime();
        // A three-way sign test: 1 for a positive uptime, 0 at zero and -1 for a negative value.
        int secondaryLength = uptime < 0L ? -1 : uptime == 0L ? 0 : 1;
        Object[] secondary = new Object[1];
        decodeBlock(secondaryLength, "", secondary);
        SINGLE_CHAR_SECONDARY = ((String) secondary[0]).intern();
        long childPosition = ExpandableListView.getPackedPositionForChild(0, 0);
        // One minus the sign of the packed child position, so the kept length is 0, 1 or 2.
        int tertiaryLength = 1 - (childPosition < 0L ? -1 : childPosition == 0L ? 0 : 1);
        Object[] tertiary = new Object[1];
        decodeBlock(tertiaryLength, "", tertiary);
        SINGLE_CHAR_TERTIARY = ((String) tertiary[0]).intern();
        // Color.red(0) is 0, so the seed is 63068, matching the seed of readFrom's first key.
        char firstSeed = (char) (Color.red(0) + 63068);
        int firstOffset = TextUtils.getOffsetAfter("", 0);
        Object[] firstKey = new Object[1];
        decodeStream("", firstSeed, "", "", firstOffset, firstKey);
        KEY_FIRST_VALUE = ((String) firstKey[0]).intern();
        int probe = branchCounter + 13;
        branchState = probe % 128;
        int parity = probe % 2;
    }

    /**
     * Decodes its prefix, four labels and a suffix on every call, without caching them, and joins
     * them with the five values in field order. decodeBlock gives the prefix and the second and
     * fourth labels; decodeStream gives the other labels and the suffix.
     */
    @Override
    public String toString() {
        int padding = 2 % 2;
        // For a fling velocity below 65536 the shift is zero, so 20 chars of the decoded prefix
        // are kept.
        int headerLength = 20 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
        Object[] header = new Object[1];
        decodeBlock(headerLength, "", header);
        String prefix = ((String) header[0]).intern();
        String first = getFirstValue();
        long groupPosition = ExpandableListView.getPackedPositionForGroup(0);
        // Five minus the sign of the packed group position sets the kept length of the second
        // label.
        int secondLabelLength = 5 - (groupPosition < 0L ? -1 : groupPosition == 0L ? 0 : 1);
        Object[] secondLabel = new Object[1];
        decodeBlock(secondLabelLength, "", secondLabel);
        String secondName = ((String) secondLabel[0]).intern();
        String second = getSecondValue();
        char thirdSeed = (char) (TextUtils.lastIndexOf("", '0') + 57726);
        int thirdOffset = (byte) KeyEvent.getModifierMetaStateMask() + 1;
        Object[] thirdLabel = new Object[1];
        decodeStream("", thirdSeed, "", "", thirdOffset, thirdLabel);
        String thirdName = ((String) thirdLabel[0]).intern();
        String third = getThirdValue();
        // resolveSizeAndState returns 0 for size 0 under an all-zero measure spec, so four chars
        // of the fourth label are kept.
        int fourthLabelLength = 4 - View.resolveSizeAndState(0, 0, 0);
        Object[] fourthLabel = new Object[1];
        decodeBlock(fourthLabelLength, "", fourthLabel);
        String fourthName = ((String) fourthLabel[0]).intern();
        String fourth = getFourthValue();
        char fifthSeed = (char) (4296 - android.text.AndroidCharacter.getMirror('0'));
        int fifthOffset = TextUtils.indexOf("", "", 0, 0);
        Object[] fifthLabel = new Object[1];
        decodeStream("", fifthSeed, "", "", fifthOffset, fifthLabel);
        String fifthName = ((String) fifthLabel[0]).intern();
        String fifth = getFifthValue();
        char suffixSeed = (char) (54081 - (ViewConfiguration.getDoubleTapTimeout() >> 16));
        long threadTime = SystemClock.currentThreadTimeMillis();
        // Three-way compare of thread CPU time against -1; the result, which is -1, 0 or 1, is
        // taken from the base offset.
        int suffixOffset = -1761541393 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1);
        Object[] suffix = new Object[1];
        decodeStream("", suffixSeed, "", "", suffixOffset, suffix);
        // String concatenation writes a null value as the text "null", so this never fails on
        // unset fields.
        String text = prefix + first + secondName + second + thirdName + third + fourthName + fourth + fifthName + fifth
                + ((String) suffix[0]).intern();
        int probe = branchCounter + 59;
        branchState = probe % 128;
        if (probe % 2 == 0) {
            int crash = 88 / 0;
        }
        return text;
    }

    /**
     * Stores the value with no check, so null is accepted; the counter updates around it do not
     * touch the field.
     */
    public void setFirstValue(String value) {
        int padding = 2 % 2;
        int state = branchState;
        int probe = state + 123;
        branchCounter = probe % 128;
        int parity = probe % 2;
        firstValue = value;
        int next = state + 63;
        branchCounter = next % 128;
        int nextParity = next % 2;
    }

    /**
     * Delegates to readFrom, which fills this instance and returns it, so the caller gets the same
     * object back as a JsonModel.
     */
    @Override
    public JsonModel withJsonObject(JSONObject object) throws JSONException {
        int padding = 2 % 2;
        int probe = branchCounter + 63;
        branchState = probe % 128;
        if (probe % 2 == 0) {
            readFrom(object);
            throw null;
        }
        return readFrom(object);
    }

    /**
     * Stores the argument in the field before the counter parity is tested.
     */
    public void setFifthValue(String fifthValue) {
        int padding = 2 % 2;
        int probe = branchCounter + 55;
        int low = probe % 128;
        branchState = low;
        int parity = probe % 2;
        this.fifthValue = fifthValue;
        if (parity == 0) {
            throw null;
        }
        low += 107;
        branchCounter = low % 128;
        int nextParity = low % 2;
    }

    /**
     * Stores the value before the parity check that follows, so the field is already set at that
     * point.
     */
    public void setFourthValue(String value) {
        int padding = 2 % 2;
        int probe = branchCounter + 47;
        branchState = probe % 128;
        int parity = probe % 2;
        fourthValue = value;
        if (parity == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * Stores the value; the counter sums around it only update branchState and branchCounter.
     */
    public void setThirdValue(String value) {
        int padding = 2 % 2;
        int probe = branchCounter + 107;
        int low = probe % 128;
        branchState = low;
        int parity = probe % 2;
        thirdValue = value;
        if (parity == 0) {
            int crash = 43 / 0;
        }
        low += 15;
        branchCounter = low % 128;
        int nextParity = low % 2;
    }

    /**
     * Stores the value and then steps branchCounter and branchState in turn.
     */
    public void setSecondValue(String value) {
        int padding = 2 % 2;
        int probe = branchState + 79;
        int low = branchCounter = probe % 128;
        int parity = probe % 2;
        secondValue = value;
        int next = low + 71;
        branchState = next % 128;
        int nextParity = next % 2;
    }

    /**
     * Copies all five arguments as given, nulls included, with no decoding or JSON access.
     */
    public CardDetails(String firstValue, String secondValue, String thirdValue, String fourthValue, String fifthValue) {
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.thirdValue = thirdValue;
        this.fourthValue = fourthValue;
        this.fifthValue = fifthValue;
    }

    /**
     * Leaves all five values null until a setter or readFrom runs.
     */
    public CardDetails() {}

    /**
     * Returns true for the same reference. Otherwise the other object must be a CardDetails whose
     * canEqual accepts this one, and the five values must match pairwise in field order through
     * getters, with two nulls counting as equal. The first mismatch returns false.
     */
    @Override
    public boolean equals(Object o) {
        int padding = 2 % 2;
        if (o == this) {
            return true;
        }
        if (!(o instanceof CardDetails)) {
            int probe = branchState + 69;
            branchCounter = probe % 128;
            return probe % 2 != 0;
        }
        CardDetails other = (CardDetails) o;
        // Asking the other object keeps equality symmetric: a subclass that overrides canEqual to
        // reject plain CardDetails is rejected from both sides.
        if (!other.canEqual(this)) {
            return false;
        }
        String first = getFirstValue();
        String otherFirst = other.getFirstValue();
        if (first == null) {
            int probe = branchCounter + 67;
            branchState = probe % 128;
            int parity = probe % 2;
            if (otherFirst != null) {
                return false;
            }
        } else if (!first.equals(otherFirst)) {
            return false;
        }
        String second = getSecondValue();
        String otherSecond = other.getSecondValue();
        // Null-safe compare: a null value matches only a null, and otherwise String.equals
        // decides.
        if (second == null ? otherSecond != null : !second.equals(otherSecond)) {
            return false;
        }
        String third = getThirdValue();
        String otherThird = other.getThirdValue();
        if (third == null) {
            int counter = branchCounter;
            int probe = counter + 101;
            branchState = probe % 128;
            int parity = probe % 2;
            if (otherThird != null) {
                counter += 113;
                branchState = counter % 128;
                int nextParity = counter % 2;
                return false;
            }
        } else if (!third.equals(otherThird)) {
            return false;
        }
        String fourth = getFourthValue();
        String otherFourth = other.getFourthValue();
        if (fourth == null) {
            if (otherFourth != null) {
                int probe = branchCounter + 97;
                branchState = probe % 128;
                if (probe % 2 == 0) {
                    int filler = 5 / 3;
                }
                return false;
            }
        } else if (!fourth.equals(otherFourth)) {
            return false;
        }
        String fifth = getFifthValue();
        String otherFifth = other.getFifthValue();
        if (fifth == null ? otherFifth != null : !fifth.equals(otherFifth)) {
            return false;
        }
        return true;
    }

    /**
     * Starts from 1 and, for each value in field order, multiplies by 59 and adds the value's
     * hash, using 43 for a null value. For example, with first null the running value after the
     * first step is 1*59 + 43 = 102.
     */
    @Override
    public int hashCode() {
        int padding = 2 % 2;
        String first = getFirstValue();
        int nullHash = 43;
        // This is 1*59 plus the first value's hash; for first equal to "a", with hash 97, the
        // result is 156.
        int result = (first == null ? 43 : first.hashCode()) + 59;
        String second = getSecondValue();
        int scaled = result * 59;
        int secondHash;
        if (second == null) {
            secondHash = 43;
        } else {
            secondHash = second.hashCode();
            int probe = branchState + 55;
            branchCounter = probe % 128;
            int parity = probe % 2;
        }
        // The second step: the running value times 59 plus the second hash, so 102*59 + 43 = 6061
        // when the first two values are null. Ints wrap silently on overflow.
        int afterSecond = scaled + secondHash;
        String third = getThirdValue();
        // The third value is folded in the same way, with 43 standing in for null.
        int afterThird = afterSecond * 59 + (third == null ? 43 : third.hashCode());
        String fourth = getFourthValue();
        int scaledThird = afterThird * 59;
        int fourthHash;
        if (fourth == null) {
            int state = branchState;
            int probe = state + 87;
            branchCounter = probe % 128;
            fourthHash = probe % 2 != 0 ? 77 : 43;
            state += 65;
            branchCounter = state % 128;
            int parity = state % 2;
        } else {
            fourthHash = fourth.hashCode();
        }
        int afterFourth = scaledThird + fourthHash;
        String fifth = getFifthValue();
        // The last step uses nullHash, which is 43, for a null fifth value, like the earlier
        // steps.
        return afterFourth * 59 + (fifth != null ? fifth.hashCode() : nullHash);
    }

    /**
     * Returns whether o is a CardDetails; equals calls it on the other object, so subclasses can
     * narrow which objects may compare equal.
     */
    protected boolean canEqual(Object o) {
        int padding = 2 % 2;
        int probe = branchState + 69;
        int low = branchCounter = probe % 128;
        int parity = probe % 2;
        boolean result = o instanceof CardDetails;
        int next = low + 87;
        branchState = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return result;
    }

    /**
     * Reads the field through the counter step; equals, hashCode and toString all get values
     * through these getters rather than from the fields.
     */
    public String getFirstValue() {
        int padding = 2 % 2;
        int probe = branchState + 93;
        branchCounter = probe % 128;
        if (probe % 2 != 0) {
            throw null;
        }
        return firstValue;
    }

    /**
     * Copies secondValue before the counter update and returns that copy.
     */
    public String getSecondValue() {
        int padding = 2 % 2;
        int counter = branchCounter;
        int probe = counter + 5;
        branchState = probe % 128;
        String value;
        if (probe % 2 == 0) {
            value = secondValue;
            int crash = 81 / 0;
        } else {
            value = secondValue;
        }
        counter += 87;
        branchState = counter % 128;
        int parity = counter % 2;
        return value;
    }

    public String getThirdValue() {
        int padding = 2 % 2;
        int probe = branchCounter + 13;
        branchState = probe % 128;
        if (probe % 2 == 0) {
            throw null;
        }
        return thirdValue;
    }

    /**
     * Reads fourthValue and then steps branchCounter and branchState in turn.
     */
    public String getFourthValue() {
        int padding = 2 % 2;
        int probe = branchState + 87;
        int low = branchCounter = probe % 128;
        int parity = probe % 2;
        String value = fourthValue;
        int next = low + 37;
        branchState = next % 128;
        int nextParity = next % 2;
        return value;
    }

    public String getFifthValue() {
        int padding = 2 % 2;
        int probe = branchCounter + 13;
        branchState = probe % 128;
        if (probe % 2 == 0) {
            throw null;
        }
        return fifthValue;
    }

    /**
     * Hands the object to the superclass before the first getStringValue call, then decodes one
     * key per value and stores what getStringValue returns for it. The keys come from decodeStream
     * for the first and fifth values and from decodeBlock for the other three. Returns this.
     */
    public CardDetails readFrom(JSONObject object) throws JSONException {
        int padding = 2 % 2;
        int probe = branchCounter + 55;
        branchState = probe % 128;
        int parity = probe % 2;
        super.withJsonObject(object);
        // The shift is zero for any repeat delay below 65536, so the seed is 63068, the same as
        // KEY_FIRST_VALUE's.
        char firstSeed = (char) ((ViewConfiguration.getKeyRepeatDelay() >> 16) + 63068);
        int firstOffset = ViewConfiguration.getTouchSlop() >> 8;
        Object[] firstKey = new Object[1];
        decodeStream("", firstSeed, "", "", firstOffset, firstKey);
        firstValue = getStringValue(((String) firstKey[0]).intern());
        int secondKeyLength = 1 - TextUtils.lastIndexOf("", '0', 0);
        Object[] secondKey = new Object[1];
        decodeBlock(secondKeyLength, "", secondKey);
        secondValue = getStringValue(((String) secondKey[0]).intern());
        // Color.argb(0, 0, 0, 0) is 0, so one decoded char is kept as the third key.
        int thirdKeyLength = Color.argb(0, 0, 0, 0) + 1;
        Object[] thirdKey = new Object[1];
        decodeBlock(thirdKeyLength, "", thirdKey);
        thirdValue = getStringValue(((String) thirdKey[0]).intern());
        // The packed value 0 holds group 0, so this length is also 1.
        int fourthKeyLength = 1 - ExpandableListView.getPackedPositionGroup(0L);
        Object[] fourthKey = new Object[1];
        decodeBlock(fourthKeyLength, "", fourthKey);
        fourthValue = getStringValue(((String) fourthKey[0]).intern());
        // Seed 2046 and the same offset formula as KEY_FIFTH_VALUE, with the maximum fling
        // velocity in place of the key repeat timeout; both shifts are zero below 65536.
        char fifthSeed = (char) (Color.argb(0, 0, 0, 0) + 2046);
        int fifthOffset = 1563856035 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
        Object[] fifthKey = new Object[1];
        decodeStream("", fifthSeed, "", "", fifthOffset, fifthKey);
        fifthValue = getStringValue(((String) fifthKey[0]).intern());
        int probeEnd = branchState + 89;
        branchCounter = probeEnd % 128;
        if (probeEnd % 2 != 0) {
            int crash = 27 / 0;
        }
        return this;
    }

    // Decodes pairs of chars with 16 rounds whose round function is looked up by reflection.
    private static void decodeBlock(int length, String encoded, Object[] out) {
        // Works on two chars at a time, so the input length must be even, since each step reads
        // position + 1. The length argument must not exceed the input length, or the final String
        // constructor throws. Each reflected Method is stored in ReflectionCache.methods under an
        // int key, so the class lookup and getMethod run only on the first use of that key.
        try {
            int padding = 2 % 2;
            int probe = decodeState + 9;
            int probeLow = probe % 128;
            decodeCounter = probeLow;
            if (probe % 2 != 0) {
                ((Object) null).hashCode();
                throw null;
            }
            Object source;
            if (encoded != null) {
                probeLow += 81;
                decodeState = probeLow % 128;
                int parity = probeLow % 2;
                // toCharArray gives a fresh array, so the loop never changes the caller's string.
                source = encoded.toCharArray();
                int next = decodeCounter + 115;
                decodeState = next % 128;
                int nextParity = next % 2;
            } else {
                source = encoded;
            }
            char[] input = (char[]) source;
            BlockCursor cursor = new BlockCursor();
            char[] output = new char[input.length];
            cursor.position = 0;
            char[] pair = new char[2];
            while (cursor.position < input.length) {
                int step = decodeState + 7;
                decodeCounter = step % 128;
                int stepParity = step % 2;
                pair[0] = input[cursor.position];
                pair[1] = input[cursor.position + 1];
                // Each pair runs 16 rounds. sum starts at 58224 and drops by 40503 after every
                // round; int arithmetic wraps and the result feeds the mix.
                int sum = 58224;
                int round = 0;
                while (true) {
                    Throwable error;
                    roundFailed: {
                        if (round < 16) {
                            char high = pair[1];
                            char low = pair[0];
                            // By Java precedence this is (low + sum) XOR ((low << 4) + key char),
                            // where the key char is the low 16 bits of blockKeyFirst XORed with
                            // the constant.
                            int mixed = low + sum ^ (low << 4) + (char) (int) (blockKeyFirst ^ 0x766971c927398f5dL);
                            int shifted = low >>> 5;
                            char salt = blockSaltFirst;
                            char firstResult;
                            try {
                                Object[] args = new Object[4];
                                args[3] = (int) salt;
                                args[2] = shifted;
                                args[1] = mixed;
                                args[0] = (int) high;
                                Object method = ReflectionCache.methods.get(22494216);
                                if (method == null) {
                                    Class type = (Class) ReflectionCache.loadClass((char) View.resolveSizeAndState(0,
                                            0, 0), ExpandableListView.getPackedPositionChild(0L) + 1022,
                                            20 - Color.red(0));
                                    byte zero = (byte) 0;
                                    Object[] name = new Object[1];
                                    // With count 0, as in every call here, decodeName returns a
                                    // one-char name built from 121 - base without reading
                                    // nameTable.
                                    decodeName(zero, (byte) (zero | 0x37), (byte) -1, name);
                                    method = type.getMethod((String) name[0], int.class, int.class, int.class, int.class);
                                    ReflectionCache.methods.put(22494216, method);
                                }
                                // The reflected method takes the other half, the mix, the shifted
                                // half and the salt, and returns a Character that replaces
                                // pair[1].
                                firstResult = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                error = thrown;
                                break roundFailed;
                            }
                            // The second half-round reads the pair[1] just written, so the two
                            // half-rounds cannot be swapped or run in parallel.
                            pair[1] = firstResult;
                            char target = pair[0];
                            int secondMixed = firstResult + sum ^ (firstResult << 4) + (char) (int) (blockKeySecond ^ 0x766971c927398f5dL);
                            int secondShifted = firstResult >>> 5;
                            char secondSalt = blockSaltSecond;
                            char secondResult;
                            try {
                                Object[] args = new Object[4];
                                args[3] = (int) secondSalt;
                                args[2] = secondShifted;
                                args[1] = secondMixed;
                                args[0] = (int) target;
                                Object method = ReflectionCache.methods.get(22494216);
                                if (method == null) {
                                    long childPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                                    Class type = (Class) ReflectionCache.loadClass((char) ((childPosition
                                            < 0L ? -1 : childPosition == 0L ? 0 : 1) + 1),
                                            Color.blue(0) + 1021, ExpandableListView.getPackedPositionType(0L) + 20);
                                    byte zero = (byte) 0;
                                    Object[] name = new Object[1];
                                    decodeName(zero, (byte) (zero | 0x37), (byte) -1, name);
                                    method = type.getMethod((String) name[0], int.class, int.class, int.class, int.class);
                                    ReflectionCache.methods.put(22494216, method);
                                }
                                secondResult = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                error = thrown;
                                break roundFailed;
                            }
                            // pair[0] takes the second result, and the round counter advances only
                            // when both calls succeed.
                            pair[0] = secondResult;
                            sum -= 40503;
                            round++;
                            continue;
                        }
                        // The finished pair is written at the same positions it was read from, so
                        // output lines up with input.
                        output[cursor.position] = pair[0];
                        output[cursor.position + 1] = pair[1];
                        try {
                            Object[] args = new Object[2];
                            args[1] = cursor;
                            args[0] = cursor;
                            Object method = ReflectionCache.methods.get(842687319);
                            if (method == null) {
                                Class type = (Class) ReflectionCache.loadClass((char) (59547
                                        - TextUtils.lastIndexOf("", '0', 0)), 858 - Color.argb(0, 0, 0, 0),
                                        TextUtils.lastIndexOf("", '0', 0) + 11);
                                byte zero = (byte) 0;
                                Object[] name = new Object[1];
                                decodeName(zero, (byte) (zero | 0x35), (byte) -1, name);
                                method = type.getMethod((String) name[0], Object.class, Object.class);
                                ReflectionCache.methods.put(842687319, method);
                            }
                            ((Method) method).invoke(null, args);
                            break;
                        } catch (Throwable thrown) {
                            error = thrown;
                        }
                    }
                    // Method.invoke wraps exceptions from the target in InvocationTargetException,
                    // so the cause is rethrown when there is one. Failures from class loading or
                    // getMethod have no cause and are rethrown as they are.
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
            }
            // Only the first length chars of the decoded output make up the result.
            out[0] = new String(output, 0, length);
        } catch (Throwable undeclared) {
            // rethrowUnchecked rethrows any Throwable, checked ones included, without a throws
            // clause on this method.
            throw rethrowUnchecked(undeclared);
        }
    }

    // Decodes chars with a keyed stream over a char table; the table steps are looked up by reflection.
    private static void decodeStream(String keyText, char seed, String dataText, String tableText, int offset, Object[] out) {
        // Works on copies of the key and table, mixes seed into key[0] and offset into state[2],
        // then decodes one data char per step. The key must have at least four chars because of
        // index % 4, and the table needs at least three because of state[2].
        try {
            int padding = 2 % 2;
            Object tableSource;
            if (tableText != null) {
                int probe = decodeState + 9;
                decodeCounter = probe % 128;
                int parity = probe % 2;
                tableSource = tableText.toCharArray();
            } else {
                tableSource = tableText;
            }
            char[] table = (char[]) tableSource;
            char[] data = (char[]) (dataText != null ? dataText.toCharArray() : dataText);
            Object keySource;
            if (keyText != null) {
                int probe = decodeState + 13;
                decodeCounter = probe % 128;
                if (probe % 2 != 0) {
                    keyText.toCharArray();
                    throw null;
                }
                keySource = keyText.toCharArray();
            } else {
                keySource = keyText;
            }
            char[] keyChars = (char[]) keySource;
            StreamCursor cursor = new StreamCursor();
            int keyLength = keyChars.length;
            char[] key = new char[keyLength];
            int tableLength = table.length;
            char[] state = new char[tableLength];
            System.arraycopy(keyChars, 0, key, 0, keyLength);
            System.arraycopy(table, 0, state, 0, tableLength);
            // The seed is XORed into the first key char and the offset is added to the third table
            // char, both before the loop, so every step sees the adjusted state.
            key[0] ^= seed;
            state[2] += (char) offset;
            int dataLength = data.length;
            char[] decoded = new char[dataLength];
            cursor.index = 0;
            while (cursor.index < dataLength) {
                Throwable error;
                stepFailed: {
                    int tableIndex;
                    int swapIndex;
                    try {
                        Object[] firstArgs = {cursor};
                        Object firstMethod = ReflectionCache.methods.get(-1246524246);
                        if (firstMethod == null) {
                            Class type = (Class) ReflectionCache.loadClass((char) (ViewConfiguration.getFadingEdgeLength()
                                    >> 16), 1377 - Color.green(0), 9 - TextUtils.indexOf("", '0', 0));
                            byte zero = (byte) 0;
                            Object[] name = new Object[1];
                            decodeName(zero, (byte) (zero | 6), (byte) -1, name);
                            firstMethod = type.getMethod((String) name[0], Object.class);
                            ReflectionCache.methods.put(-1246524246, firstMethod);
                        }
                        // The first two reflected calls each take only the cursor and return the
                        // table index and swap index for this step.
                        tableIndex = (Integer) ((Method) firstMethod).invoke(null, firstArgs);
                        Object[] secondArgs = {cursor};
                        Object secondMethod = ReflectionCache.methods.get(-1675310477);
                        if (secondMethod == null) {
                            Class type = (Class) ReflectionCache.loadClass((char) Color.red(0),
                                    (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 1291,
                                    (android.os.Process.getThreadPriority(0) + 20 >> 6) + 9);
                            byte zero = (byte) 0;
                            Object[] name = new Object[1];
                            decodeName(zero, (byte) (zero + 5), (byte) -1, name);
                            secondMethod = type.getMethod((String) name[0], Object.class);
                            ReflectionCache.methods.put(-1675310477, secondMethod);
                        }
                        swapIndex = (Integer) ((Method) secondMethod).invoke(null, secondArgs);
                    } catch (Throwable thrown) {
                        error = thrown;
                        break stepFailed;
                    }
                    // The key char is chosen by step modulo 4 and scaled by 32718; the int product
                    // goes to the third reflected call with the cursor and the table char.
                    int scaledKey = key[cursor.index % 4] * 32718;
                    char tableChar = state[tableIndex];
                    try {
                        Object[] args = new Object[3];
                        args[2] = (int) tableChar;
                        args[1] = scaledKey;
                        args[0] = cursor;
                        Object method = ReflectionCache.methods.get(-1744654287);
                        if (method == null) {
                            Class type = (Class) ReflectionCache.loadClass((char) View.MeasureSpec.getMode(0),
                                    273 - (ViewConfiguration.getDoubleTapTimeout() >> 16),
                                    (ViewConfiguration.getDoubleTapTimeout() >> 16) + 25);
                            byte zero = (byte) 0;
                            byte same = (byte) zero;
                            Object[] name = new Object[1];
                            decodeName(zero, same, (byte) (same - 1), name);
                            method = type.getMethod((String) name[0], Object.class, int.class, int.class);
                            ReflectionCache.methods.put(-1744654287, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        error = thrown;
                        break stepFailed;
                    }
                    int scaledSwap = key[swapIndex] * 32718;
                    char swapChar = state[tableIndex];
                    char mixedChar;
                    try {
                        Object[] args = new Object[2];
                        args[1] = (int) swapChar;
                        args[0] = scaledSwap;
                        Object method = ReflectionCache.methods.get(1388934699);
                        if (method == null) {
                            method = ((Class) ReflectionCache.loadClass((char) (TextUtils.getOffsetAfter("",
                                    0) + 23951), 154 - TextUtils.lastIndexOf("", '0'),
                                    23 - (ViewConfiguration.getTapTimeout() >> 16)))
                                    .getMethod("", int.class, int.class);
                            ReflectionCache.methods.put(1388934699, method);
                        }
                        // Returns the mixed char that the next line stores in the working table at
                        // swapIndex.
                        mixedChar = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        error = thrown;
                        break stepFailed;
                    }
                    state[swapIndex] = mixedChar;
                    // cursor.current is read only after the third reflected call has run for this
                    // step.
                    key[swapIndex] = cursor.current;
                    int position = cursor.index;
                    char dataChar = data[cursor.index];
                    // The output char is the key char, the data char and the three key statics
                    // XORed together; the cast to char keeps the low 16 bits.
                    long mixed = key[swapIndex] ^ dataChar ^ (keyLong ^ 0xd5d384e815b0004fL);
                    decoded[position] = (char) (int) ((int) (keyInt ^ 0xd5d384e815b0004fL) ^ mixed
                            ^ (char) (int) (streamKeyChar ^ 0xd5d384e815b0004fL));
                    // The index moves forward only after a char has been written, so a failed step
                    // leaves it at the failing position before the rethrow.
                    cursor.index++;
                    continue;
                }
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
            // Every data char produces one output char, so the result has the same length as
            // dataText.
            out[0] = new String(decoded);
        } catch (Throwable undeclared) {
            throw rethrowUnchecked(undeclared);
        }
    }

    /**
     * Called once from the static initializer before any decode; decodeBlock and decodeStream read
     * these values on every call.
     */
    static void initKeys() {
        keyLong = -1722481913265066741L;
        keyInt = 363855951;
        streamKeyChar = 'O';
        blockSaltSecond = '\u2e46';
        blockKeyFirst = '\ucb3d';
        blockSaltFirst = '\uaa5d';
        blockKeySecond = '\u931d';
    }

    // Builds a reflected method name from the name table.
    private static void decodeName(short count, byte base, byte start, Object[] out) {
        // Fills last + 1 bytes, where last is count * 4. The first byte is 121 - base, and each
        // later byte adds the next nameTable entry, starting at start + 5. If nameTable is null
        // the start value becomes last + index instead.
        int index = start + 4;
        int last = count * 4;
        byte[] table = nameTable;
        int value = 121 - base;
        byte[] bytes = new byte[last + 1];
        int position = -1;
        if (table == null) {
            value = last + index;
            position = -1;
        }
        while (true) {
            position++;
            bytes[position] = (byte) value;
            index++;
            // With count 0, last is 0, so the method returns after one byte and never reads table.
            if (position == last) {
                // The high-byte constructor puts each byte's unsigned value into one char, with a
                // high byte of 0.
                out[0] = new String(bytes, 0);
                return;
            }
            value += table[index];
        }
    }

    /**
     * Runs first in the static initializer, because decodeName reads nameTable.
     */
    static void initNameTable() {
        nameTable = new byte[]{};
        nameSeed = 40;
    }

    /**
     * Because generics are erased, the cast to T is not checked, so any Throwable leaves as it is.
     * Callers write throw rethrowUnchecked(x), so the compiler sees a throw statement, and the
     * method itself never returns.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

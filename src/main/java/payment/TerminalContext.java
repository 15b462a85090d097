/*
 * Holds a cardholder record, a holder name, a CvmType and five string values, and converts them to
 * and from a JSONObject through the JsonModel base class. toJson and parseFields build each JSON
 * key name at call time with decode. decode shifts and maps every character, then rotates and
 * optionally reverses the result, using helper methods it looks up by reflection and caches in
 * ReflectionCache. withJsonObject hands the work to parseFields, which fills this instance and
 * returns it. Almost every method, including equals and hashCode, also advances two static
 * counters that all instances share.
 */
package payment;

import app.payment.CardHolderRecord;
import app.payment.ReflectionCache;
import app.payment.CharCursor;
import app.payment.JsonModel;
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

import com.cysafen.cbp.wallet.common.model.CvmType;

import java.io.Serializable;
import java.lang.reflect.Method;

import org.json.JSONException;
import org.json.JSONObject;

public class TerminalContext extends JsonModel implements Serializable {

    /**
     * Delta table that decodeName reads from; the static block calls initNameBytes to set it
     * before the first decode call.
     */
    private static byte[] nameBytes = null;
    private static int nameSeed = 0;
    /**
     * Passed as the second int argument to the per-character mapping method in decode; the static
     * block calls initCharKey to set it before any decode call.
     */
    private static int charKey;
    /**
     * A fixed value keeps Java serialization of instances compatible even when the class members
     * change.
     */
    private static final long serialVersionUID = -8589731452892608539L;
    /**
     * Only decode advances decodeState and decodeStep, and each update is reduced with % 128,
     * which keeps them in 0..127.
     */
    private static int decodeState;
    private static int decodeStep;
    /**
     * opaqueState and opaqueStep are static, so every instance and thread updates the same pair
     * without synchronization; they carry no field data.
     */
    private static int opaqueState;
    private static int opaqueStep;
    /**
     * The six key strings are decoded once at class load, interned, and never reassigned.
     */
    private static final String keyFour;
    private static final String keyFive;
    private static final String keyThree;
    private static final String keyTwo;
    private static final String keyOne;
    private static final String keySix;
    /**
     * toJson calls serialize on this record directly, so it must be non-null by then; parseFields
     * fills it through CardHolderRecord.parse.
     */
    private CardHolderRecord innerValue;
    private String holderName;
    private CvmType cvmType;
    private String primaryValue;
    private String secondaryValue;
    private String tertiaryValue;
    private String fourthValue;
    private String fifthValue;

    static {
        // initNameBytes and initCharKey must run before the first decode below, because decode
        // reads charKey for every character and decodeName reads nameBytes.
        initNameBytes();
        decodeState = 0;
        decodeStep = 1;
        opaqueState = 0;
        opaqueStep = 1;
        initCharKey();
        // Each key's offset, length and rotation is a fixed base plus or minus a term taken from a
        // framework call with constant arguments; toJson and parseFields repeat the same pattern.
        int offsetFour = 148 - TextUtils.indexOf("", "", 0);
        long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
        int lengthFour = (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 7;
        float scrollFriction = ViewConfiguration.getScrollFriction();
        int shiftFour = 8 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
        // decode returns nothing, so the caller supplies a one-element array and reads the string
        // back from slot 0.
        Object[] outFour = new Object[1];
        decode(offsetFour, lengthFour, "", true, shiftFour, outFour);
        // intern makes equal key strings share one instance.
        keyFour = ((String) outFour[0]).intern();
        int offsetFive = KeyEvent.normalizeMetaState(0) + 152;
        float minVolume = AudioTrack.getMinVolume();
        int lengthFive = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 26;
        int shiftFive = 7 - KeyEvent.keyCodeFromString("");
        Object[] outFive = new Object[1];
        decode(offsetFive, lengthFive,
                "",
                false, shiftFive, outFive);
        keyFive = ((String) outFive[0]).intern();
        int offsetThree = View.combineMeasuredStates(0, 0) + 149;
        int lengthThree = 4 - MotionEvent.axisFromString("");
        float friction = ViewConfiguration.getScrollFriction();
        int shiftThree = friction > 0.0F ? 1 : friction == 0.0F ? 0 : -1;
        Object[] outThree = new Object[1];
        decode(offsetThree, lengthThree, "", true, shiftThree, outThree);
        keyThree = ((String) outThree[0]).intern();
        int offsetTwo = android.os.Process.getGidForName("") + 148;
        int lengthTwo = 4 - TextUtils.indexOf("", '0');
        float volume = AudioTrack.getMinVolume();
        int shiftTwo = 1 - (volume > 0.0F ? 1 : volume == 0.0F ? 0 : -1);
        Object[] outTwo = new Object[1];
        decode(offsetTwo, lengthTwo, "", true, shiftTwo, outTwo);
        keyTwo = ((String) outTwo[0]).intern();
        int offsetOne = KeyEvent.keyCodeFromString("") + 151;
        int lengthOne = View.MeasureSpec.makeMeasureSpec(0, 0) + 7;
        int shiftOne = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 4;
        Object[] outOne = new Object[1];
        decode(offsetOne, lengthOne, "", true, shiftOne, outOne);
        keyOne = ((String) outOne[0]).intern();
        int offsetSix = 152 - (ViewConfiguration.getTouchSlop() >> 8);
        int lengthSix = (ViewConfiguration.getScrollBarSize() >> 8) + 10;
        int shiftSix = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 7;
        Object[] outSix = new Object[1];
        decode(offsetSix, lengthSix, "", true, shiftSix, outSix);
        keySix = ((String) outSix[0]).intern();
        // opaqueState is still 0 here from the earlier assignment, since decode touches only its
        // own counters; so step is 5, opaqueStep becomes 5, and 5 % 2 is 1.
        int step = opaqueState + 5;
        opaqueStep = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
    }

    /**
     * Hands all parsing to parseFields and returns the same instance it filled, typed as
     * JsonModel.
     */
    @Override
    public JsonModel withJsonObject(JSONObject jsonObject) throws JSONException {
        int zero = 2 % 2;
        int step = opaqueStep + 33;
        opaqueState = step % 128;
        int parity = step % 2;
        TerminalContext context = parseFields(jsonObject);
        int next = opaqueStep + 9;
        opaqueState = next % 128;
        int nextParity = next % 2;
        return context;
    }

    /**
     * Stores the value as given, with no validation; a null type is accepted, and equals and
     * hashCode treat it as an absent value.
     */
    public void setCvmType(CvmType cvmType) {
        int zero = 2 % 2;
        int step = opaqueStep + 19;
        opaqueState = step % 128;
        int parity = step % 2;
        this.cvmType = cvmType;
        if (parity != 0) {
            throw null;
        }
    }

    /**
     * Assigns the field directly, with no copy or check, so a null is kept as null.
     */
    public void setSecondaryValue(String secondaryValue) {
        int zero = 2 % 2;
        int state = opaqueState;
        int step = state + 55;
        opaqueStep = step % 128;
        int parity = step % 2;
        this.secondaryValue = secondaryValue;
        if (parity == 0) {
            int unused = 68 / 0;
        }
        state += 31;
        opaqueStep = state % 128;
        if (state % 2 == 0) {
            throw null;
        }
    }

    /**
     * Stores the name as given; no constructor sets it, so this setter or parseFields is its only
     * source.
     */
    public void setHolderName(String holderName) {
        int zero = 2 % 2;
        int step = opaqueStep + 53;
        int state = opaqueState = step % 128;
        int parity = step % 2;
        this.holderName = holderName;
        int next = state + 83;
        opaqueStep = next % 128;
        int nextParity = next % 2;
    }

    /**
     * Assigns the tertiary value as given, with no trimming or validation.
     */
    public void setTertiaryValue(String tertiaryValue) {
        int zero = 2 % 2;
        int state = opaqueState;
        int step = state + 27;
        opaqueStep = step % 128;
        int parity = step % 2;
        this.tertiaryValue = tertiaryValue;
        if (parity == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        state += 57;
        opaqueStep = state % 128;
        int nextParity = state % 2;
    }

    /**
     * This setter and parseFields are the only ways to set the record, and toJson needs it to be
     * non-null.
     */
    public void setInnerValue(CardHolderRecord innerValue) {
        int zero = 2 % 2;
        int step = opaqueStep + 87;
        int state = step % 128;
        opaqueState = state;
        int parity = step % 2;
        this.innerValue = innerValue;
        if (parity != 0) {
            throw null;
        }
        state += 27;
        opaqueStep = state % 128;
        int nextParity = state % 2;
    }

    /**
     * Stores the fifth value as given; toJson and parseFields read and write it under JSON keys
     * that decode produces.
     */
    public void setFifthValue(String fifthValue) {
        int zero = 2 % 2;
        int step = opaqueStep + 49;
        opaqueState = step % 128;
        int parity = step % 2;
        this.fifthValue = fifthValue;
        if (parity != 0) {
            throw null;
        }
    }

    /**
     * Stores the fourth value as given; equals compares this field last and hashCode adds it last.
     */
    public void setFourthValue(String fourthValue) {
        int zero = 2 % 2;
        int step = opaqueState + 109;
        int state = opaqueStep = step % 128;
        int parity = step % 2;
        this.fourthValue = fourthValue;
        int next = state + 45;
        opaqueState = next % 128;
        int nextParity = next % 2;
    }

    /**
     * Stores the primary value as given; equals and hashCode use it right after the record.
     */
    public void setPrimaryValue(String primaryValue) {
        int zero = 2 % 2;
        int step = opaqueState + 3;
        int state = opaqueStep = step % 128;
        int parity = step % 2;
        this.primaryValue = primaryValue;
        int next = state + 17;
        opaqueState = next % 128;
        int nextParity = next % 2;
    }

    /**
     * Follows the canEqual pattern: after the identity and type checks, other.canEqual(this) lets
     * a subclass that narrows canEqual refuse a match, so the result stays symmetric.
     */
    @Override
    public boolean equals(Object o) {
        int zero = 2 % 2;
        if (o == this) {
            return true;
        }
        if (!(o instanceof TerminalContext)) {
            return false;
        }
        TerminalContext other = (TerminalContext) o;
        if (!other.canEqual(this)) {
            return false;
        }
        // Fields are compared in a fixed order: record, primary, secondary, tertiary, fifth,
        // holder name, CvmType, fourth. The first mismatch returns false.
        CardHolderRecord inner = getInnerValue();
        CardHolderRecord otherInner = other.getInnerValue();
        if (inner == null) {
            int step = opaqueState + 13;
            opaqueStep = step % 128;
            if (step % 2 == 0) {
                ((Object) null).hashCode();
                throw null;
            }
            if (otherInner != null) {
                return false;
            }
        } else if (!inner.equals(otherInner)) {
            return false;
        }
        String primary = getPrimaryValue();
        String otherPrimary = other.getPrimaryValue();
        // Null-safe check: a null matches only another null; otherwise String.equals decides.
        if (primary == null ? otherPrimary != null : !primary.equals(otherPrimary)) {
            return false;
        }
        String secondary = getSecondaryValue();
        String otherSecondary = other.getSecondaryValue();
        if (secondary == null ? otherSecondary != null : !secondary.equals(otherSecondary)) {
            return false;
        }
        String tertiary = getTertiaryValue();
        String otherTertiary = other.getTertiaryValue();
        if (tertiary == null ? otherTertiary != null : !tertiary.equals(otherTertiary)) {
            int step = opaqueStep + 113;
            opaqueState = step % 128;
            int parity = step % 2;
            return false;
        }
        String fifth = getFifthValue();
        String otherFifth = other.getFifthValue();
        if (fifth == null ? otherFifth != null : !fifth.equals(otherFifth)) {
            int step = opaqueStep + 71;
            opaqueState = step % 128;
            if (step % 2 != 0) {
                int unused = 92 / 0;
            }
            return false;
        }
        String holder = getHolderName();
        String otherHolder = other.getHolderName();
        if (holder == null ? otherHolder != null : !holder.equals(otherHolder)) {
            return false;
        }
        CvmType cvm = getCvmType();
        CvmType otherCvm = other.getCvmType();
        if (cvm == null) {
            int step = opaqueStep + 109;
            opaqueState = step % 128;
            if (step % 2 != 0) {
                throw null;
            }
            if (otherCvm != null) {
                return false;
            }
        } else if (!cvm.equals(otherCvm)) {
            return false;
        }
        String fourth = getFourthValue();
        String otherFourth = other.getFourthValue();
        // The last field decides the result directly: true only when both fourth values are null
        // or both are equal.
        if (fourth == null) {
            int step = opaqueState + 37;
            opaqueStep = step % 128;
            if (step % 2 == 0) {
                int unused = 54 / 0;
                if (otherFourth == null) {
                    return true;
                }
            } else if (otherFourth == null) {
                return true;
            }
        } else if (fourth.equals(otherFourth)) {
            return true;
        }
        return false;
    }

    /**
     * Combines the same eight fields as equals, in the same order: each step multiplies the
     * running result by 59 and adds the field's hash, or 43 when the field is null.
     */
    @Override
    public int hashCode() {
        int zero = 2 % 2;
        int step = opaqueStep + 121;
        opaqueState = step % 128;
        int parity = step % 2;
        int absent = 43;
        int seed;
        int innerHash;
        // Both branches leave this block with innerHash set: the record's own hashCode, or 43 when
        // the record is null; seed starts the chain.
        computed: {
            CardHolderRecord inner;
            if (parity != 0) {
                inner = getInnerValue();
                seed = 0;
                if (inner != null) {
                    innerHash = inner.hashCode();
                    break computed;
                }
            } else {
                inner = getInnerValue();
                seed = 59;
                if (inner != null) {
                    innerHash = inner.hashCode();
                    break computed;
                }
            }
            int next = opaqueState + 39;
            opaqueStep = next % 128;
            int nextParity = next % 2;
            innerHash = 43;
        }
        // Worked example: with seed 59 and a null record the result is 59 + 43 = 102; a null
        // primary value then gives 102 * 59 + 43 = 6061.
        int result = seed + innerHash;
        String primary = getPrimaryValue();
        int scaled = result * 59;
        int primaryHash;
        if (primary == null) {
            primaryHash = 43;
        } else {
            primaryHash = primary.hashCode();
            int next = opaqueStep + 45;
            opaqueState = next % 128;
            int nextParity = next % 2;
        }
        result = scaled + primaryHash;
        String secondary = getSecondaryValue();
        // Same step inline: a null secondary adds 43 after the multiply by 59, as with the other
        // fields.
        result = result * 59 + (secondary == null ? 43 : secondary.hashCode());
        String tertiary = getTertiaryValue();
        scaled = result * 59;
        int tertiaryHash;
        if (tertiary == null) {
            int next = opaqueState + 115;
            opaqueStep = next % 128;
            int nextParity = next % 2;
            tertiaryHash = 43;
        } else {
            tertiaryHash = tertiary.hashCode();
        }
        result = scaled + tertiaryHash;
        String fifth = getFifthValue();
        result = result * 59 + (fifth == null ? 43 : fifth.hashCode());
        String holder = getHolderName();
        result = result * 59 + (holder == null ? 43 : holder.hashCode());
        CvmType cvm = getCvmType();
        result = result * 59 + (cvm == null ? 43 : cvm.hashCode());
        String fourth = getFourthValue();
        // The arithmetic is plain int math, so large field hashes make the result wrap around with
        // no error.
        return result * 59 + (fourth != null ? fourth.hashCode() : absent);
    }

    /**
     * Returns whether o is a TerminalContext. It is protected so a subclass can narrow it, and
     * equals calls it on the other object to keep the check two-sided.
     */
    protected boolean canEqual(Object o) {
        int zero = 2 % 2;
        int state = opaqueState;
        int step = state + 115;
        opaqueStep = step % 128;
        int parity = step % 2;
        boolean b = o instanceof TerminalContext;
        if (parity == 0) {
            int unused = 2 / 0;
        }
        state += 59;
        opaqueStep = state % 128;
        int nextParity = state % 2;
        return b;
    }

    /**
     * Returns the stored record itself, not a copy, so changes to it show up in this object.
     */
    public CardHolderRecord getInnerValue() {
        int zero = 2 % 2;
        int step = opaqueStep + 35;
        int state = opaqueState = step % 128;
        int parity = step % 2;
        CardHolderRecord record = innerValue;
        int next = state + 97;
        opaqueStep = next % 128;
        int nextParity = next % 2;
        return record;
    }

    /**
     * Both branches read the same field, and the value returned is the stored primary value, which
     * may be null.
     */
    public String getPrimaryValue() {
        int zero = 2 % 2;
        int step = opaqueStep + 53;
        int state = step % 128;
        opaqueState = state;
        String str;
        if (step % 2 != 0) {
            str = primaryValue;
            int unused = 23 / 0;
        } else {
            str = primaryValue;
        }
        state += 3;
        opaqueStep = state % 128;
        int parity = state % 2;
        return str;
    }

    /**
     * Plain read of the secondary value; equals and hashCode use this getter instead of the field.
     */
    public String getSecondaryValue() {
        int zero = 2 % 2;
        int step = opaqueState + 85;
        int state = opaqueStep = step % 128;
        int parity = step % 2;
        String str = secondaryValue;
        int next = state + 99;
        opaqueState = next % 128;
        int nextParity = next % 2;
        return str;
    }

    /**
     * Plain read of the tertiary value, which may be null.
     */
    public String getTertiaryValue() {
        int zero = 2 % 2;
        int step = opaqueStep + 107;
        int state = opaqueState = step % 128;
        int parity = step % 2;
        String str = tertiaryValue;
        int next = state + 69;
        opaqueStep = next % 128;
        int nextParity = next % 2;
        return str;
    }

    /**
     * Returns the fifth value; parseFields may have overwritten it from a second JSON key.
     */
    public String getFifthValue() {
        int zero = 2 % 2;
        int step = opaqueState + 55;
        int state = step % 128;
        opaqueStep = state;
        if (step % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        String str = fifthValue;
        state += 3;
        opaqueState = state % 128;
        int parity = state % 2;
        return str;
    }

    /**
     * Returns the holder name, which stays null unless setHolderName or parseFields set it.
     */
    public String getHolderName() {
        int zero = 2 % 2;
        int step = opaqueState + 25;
        int state = opaqueStep = step % 128;
        int parity = step % 2;
        String str = holderName;
        int next = state + 17;
        opaqueState = next % 128;
        int nextParity = next % 2;
        return str;
    }

    /**
     * Returns the stored CvmType, which may be null.
     */
    public CvmType getCvmType() {
        int zero = 2 % 2;
        int state = opaqueState;
        int step = state + 17;
        opaqueStep = step % 128;
        int parity = step % 2;
        CvmType type = cvmType;
        int next = state + 39;
        opaqueStep = next % 128;
        if (next % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return type;
    }

    /**
     * Both branches read fourthValue, so the result is the stored field.
     */
    public String getFourthValue() {
        int zero = 2 % 2;
        int step = opaqueState + 1;
        opaqueStep = step % 128;
        String str;
        if (step % 2 == 0) {
            str = fourthValue;
            int unused = 2 / 0;
        } else {
            str = fourthValue;
        }
        return str;
    }

    /**
     * All fields start null; callers fill them through the setters or withJsonObject.
     */
    public TerminalContext() {
    }

    /**
     * holderName and innerValue are not parameters here and stay null, so setInnerValue must run
     * before toJson.
     */
    public TerminalContext(CvmType cvmType, String primaryValue, String secondaryValue, String tertiaryValue,
            String fourthValue, String extraValue, String fifthValue) {
        this.cvmType = cvmType;
        this.primaryValue = primaryValue;
        this.secondaryValue = secondaryValue;
        this.tertiaryValue = tertiaryValue;
        this.fourthValue = fourthValue;
        this.fifthValue = fifthValue;
    }

    /**
     * Starts from the base class JSON, then puts each field under a key decoded at call time;
     * org.json drops a key whose value is null, so null string fields are absent from the output.
     */
    @Override
    public JSONObject toJson() throws JSONException {
        int zero = 2 % 2;
        int step = opaqueState + 123;
        opaqueStep = step % 128;
        int parity = step % 2;
        JSONObject json = super.toJson();
        // Each key here must decode to the same name parseFields reads for that field, or a
        // write-then-parse round trip loses the value.
        int primaryOffset = (ViewConfiguration.getScrollBarSize() >> 8) + 151;
        int primaryLength = 7 - Color.blue(0);
        float complexToFloat = TypedValue.complexToFloat(0);
        int primaryShift = 4 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
        Object[] primaryKey = new Object[1];
        decode(primaryOffset, primaryLength, "", true, primaryShift, primaryKey);
        json.put(((String) primaryKey[0]).intern(), this.primaryValue);
        int secondaryOffset = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 147;
        int secondaryLength = 5 - Drawable.resolveOpacity(0, 0);
        int secondaryShift = ExpandableListView.getPackedPositionType(0L) + 1;
        Object[] secondaryKey = new Object[1];
        decode(secondaryOffset, secondaryLength, "", true, secondaryShift, secondaryKey);
        json.put(((String) secondaryKey[0]).intern(), this.secondaryValue);
        long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
        int tertiaryOffset = 149 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1);
        int tertiaryLength = 5 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
        int tertiaryShift = 1 - Color.red(0);
        Object[] tertiaryKey = new Object[1];
        decode(tertiaryOffset, tertiaryLength, "", true, tertiaryShift, tertiaryKey);
        json.put(((String) tertiaryKey[0]).intern(), this.tertiaryValue);
        int fifthOffset = 152 - View.getDefaultSize(0, 0);
        int fifthLength = android.text.AndroidCharacter.getMirror('0') - 22;
        int fifthShift = (KeyEvent.getMaxKeyCode() >> 16) + 7;
        Object[] fifthKey = new Object[1];
        decode(fifthOffset, fifthLength,
                "",
                false, fifthShift, fifthKey);
        json.put(((String) fifthKey[0]).intern(), this.fifthValue);
        int holderOffset = 148 - TextUtils.indexOf("", "", 0);
        int holderLength = Color.rgb(0, 0, 0) + 16777223;
        int holderShift = 7 - TextUtils.getCapsMode("", 0, 0);
        Object[] holderKey = new Object[1];
        decode(holderOffset, holderLength, "", true, holderShift, holderKey);
        json.put(((String) holderKey[0]).intern(), this.holderName);
        int innerOffset = 152 - View.resolveSize(0, 0);
        int innerLength = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 10;
        int innerShift = 7 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
        Object[] innerKey = new Object[1];
        decode(innerOffset, innerLength, "", true, innerShift, innerKey);
        // The record is stored in its serialize() form, which parseFields turns back into an
        // object through CardHolderRecord.parse; a null record throws NullPointerException here.
        json.put(((String) innerKey[0]).intern(), this.innerValue.serialize());
        int repeatOffset = 151 - TextUtils.lastIndexOf("", '0', 0);
        int repeatLength = 25 - android.graphics.ImageFormat.getBitsPerPixel(0);
        double quartSecDegrees = android.telephony.cdma.CdmaCellLocation.convertQuartSecToDecDegrees(0);
        int repeatShift = (quartSecDegrees > 0.0 ? 1 : quartSecDegrees == 0.0 ? 0 : -1) + 7;
        Object[] repeatKey = new Object[1];
        decode(repeatOffset, repeatLength,
                "",
                false, repeatShift, repeatKey);
        json.put(((String) repeatKey[0]).intern(), this.fifthValue);
        int next = opaqueStep + 63;
        opaqueState = next % 128;
        if (next % 2 != 0) {
            int unused = 11 / 0;
        }
        // Returns the same JSONObject that super.toJson produced, now with the added fields.
        return json;
    }

    /**
     * Runs the base JsonModel parsing first, then reads each field with getStringValue under a key
     * decoded at call time. It overwrites the fields of this instance rather than making a new
     * one.
     */
    public TerminalContext parseFields(JSONObject jsonObject) throws JSONException {
        int zero = 2 % 2;
        int step = opaqueStep + 51;
        opaqueState = step % 128;
        int parity = step % 2;
        super.withJsonObject(jsonObject);
        // These offsets, lengths and rotations come from different framework calls than the ones
        // in toJson, but for the same field they must give the same values so the keys match.
        int primaryOffset = 151 - View.MeasureSpec.makeMeasureSpec(0, 0);
        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
        int primaryLength = (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 6;
        int primaryShift = 4 - KeyEvent.normalizeMetaState(0);
        Object[] primaryKey = new Object[1];
        decode(primaryOffset, primaryLength, "", true, primaryShift, primaryKey);
        this.primaryValue = getStringValue(((String) primaryKey[0]).intern());
        int secondaryOffset = View.combineMeasuredStates(0, 0) + 147;
        int secondaryLength = View.MeasureSpec.getMode(0) + 5;
        int secondaryShift = 1 - (ViewConfiguration.getTapTimeout() >> 16);
        Object[] secondaryKey = new Object[1];
        decode(secondaryOffset, secondaryLength, "", true, secondaryShift, secondaryKey);
        this.secondaryValue = getStringValue(((String) secondaryKey[0]).intern());
        int tertiaryOffset = ExpandableListView.getPackedPositionChild(0L) + 150;
        int tertiaryLength = 5 - (ViewConfiguration.getScrollBarSize() >> 8);
        int tertiaryShift = 1 - (android.os.Process.myPid() >> 22);
        Object[] tertiaryKey = new Object[1];
        decode(tertiaryOffset, tertiaryLength, "", true, tertiaryShift, tertiaryKey);
        this.tertiaryValue = getStringValue(((String) tertiaryKey[0]).intern());
        long elapsedRealtime = SystemClock.elapsedRealtime();
        int fifthOffset = 153 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
        int fifthLength = View.MeasureSpec.getSize(0) + 26;
        int fifthShift = 6 - TextUtils.indexOf("", '0', 0, 0);
        Object[] fifthKey = new Object[1];
        decode(fifthOffset, fifthLength,
                "",
                false, fifthShift, fifthKey);
        this.fifthValue = getStringValue(((String) fifthKey[0]).intern());
        int holderOffset = Gravity.getAbsoluteGravity(0, 0) + 148;
        float maxVolume = AudioTrack.getMaxVolume();
        int holderLength = 8 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
        int holderShift = TextUtils.indexOf("", "", 0) + 7;
        Object[] holderKey = new Object[1];
        decode(holderOffset, holderLength, "", true, holderShift, holderKey);
        this.holderName = getStringValue(((String) holderKey[0]).intern());
        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        int innerOffset = (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 152;
        int innerLength = 10 - (ViewConfiguration.getTouchSlop() >> 8);
        int innerShift = 7 - Gravity.getAbsoluteGravity(0, 0);
        Object[] innerKey = new Object[1];
        decode(innerOffset, innerLength, "", true, innerShift, innerKey);
        // The record is rebuilt from the string stored under its key; toJson writes serialize()
        // output under the matching key.
        this.innerValue = CardHolderRecord.parse(getStringValue(((String) innerKey[0]).intern()));
        int repeatOffset = 152 - KeyEvent.getDeadChar(0, 0);
        double quartSecDegrees = android.telephony.cdma.CdmaCellLocation.convertQuartSecToDecDegrees(0);
        int repeatLength = (quartSecDegrees > 0.0 ? 1 : quartSecDegrees == 0.0 ? 0 : -1) + 26;
        int repeatShift = 6 - TextUtils.indexOf("", '0');
        Object[] repeatKey = new Object[1];
        decode(repeatOffset, repeatLength,
                "",
                false, repeatShift, repeatKey);
        this.fifthValue = getStringValue(((String) repeatKey[0]).intern());
        int next = opaqueStep + 51;
        opaqueState = next % 128;
        int nextParity = next % 2;
        // Returning this lets withJsonObject hand back the instance it was called on.
        return this;
    }

    // Decodes a protected string: offsets every char, maps it through a reflectively loaded
    // helper, then rotates the result and optionally reverses it.
    private static void decode(int offset, int length, String encoded, boolean reverse, int rotation, Object[] out) {
        // Any Throwable, including failures from the reflective calls, is rethrown unchecked
        // through rethrow, so decode declares no exceptions.
        try {
            int zero = 2 % 2;
            Object source;
            // A null encoded string leaves chars null, so any length above 0 makes the first read
            // throw.
            if (encoded != null) {
                int step = decodeState + 115;
                decodeStep = step % 128;
                if (step % 2 == 0) {
                    encoded.toCharArray();
                    throw null;
                }
                source = encoded.toCharArray();
            } else {
                source = encoded;
            }
            char[] chars = (char[]) source;
            // CharCursor holds the loop state: position (the index), value (the current source
            // char) and rotation. The same cursor object is passed to the advance method as both
            // arguments.
            CharCursor cursor = new CharCursor();
            // encoded must hold at least length chars, because the loop reads chars[position] for
            // every position below length; a shorter input throws, and the outer catch rethrows
            // it.
            char[] decoded = new char[length];
            cursor.position = 0;
            Throwable error;
            decoding:
            while (true) {
                // Once every position is filled, post-processing runs in a fixed order: rotate
                // first, then reverse.
                if (cursor.position >= length) {
                    // Rotates left by rotation places, which needs rotation <= length; a larger
                    // value makes arraycopy throw. For length 7 and rotation 4, copy[0..3] lands
                    // at 3..6 and copy[4..6] at 0..2, so abcdefg becomes efgabcd.
                    if (rotation > 0) {
                        int step = decodeStep + 61;
                        decodeState = step % 128;
                        int parity = step % 2;
                        cursor.rotation = rotation;
                        // The copy is needed because both arraycopy calls write into decoded and
                        // must read the order from before the rotation.
                        char[] copy = new char[length];
                        System.arraycopy(decoded, 0, copy, 0, length);
                        System.arraycopy(copy, 0, decoded, length - cursor.rotation, cursor.rotation);
                        System.arraycopy(copy, cursor.rotation, decoded, 0, length - cursor.rotation);
                        int next = decodeStep + 9;
                        decodeState = next % 128;
                        int nextParity = next % 2;
                    }
                    // Reversing writes into a new array so decoded can still be read from its end.
                    // Continuing the example, efgabcd becomes dcbagfe.
                    if (reverse) {
                        int step = decodeStep + 19;
                        decodeState = step % 128;
                        int parity = step % 2;
                        char[] reversed = new char[length];
                        cursor.position = 0;
                        while (cursor.position < length) {
                            reversed[cursor.position] = decoded[length - cursor.position - 1];
                            try {
                                Object[] args = new Object[2];
                                args[1] = cursor;
                                args[0] = cursor;
                                // The advance method is looked up once under the same cache key
                                // the main loop uses, and reused after that; whichever loop misses
                                // first stores it.
                                Object method = ReflectionCache.methods.get(1835640038);
                                if (method == null) {
                                    Class type = (Class) ReflectionCache.loadClass((char) (TextUtils.indexOf("",
                                            '0') + 1), 1537 - (ViewConfiguration.getJumpTapTimeout() >> 16),
                                            (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 10);
                                    byte base = (byte) 0;
                                    byte start = (byte) base;
                                    Object[] name = new Object[1];
                                    decodeName(base, start, (byte) start, name);
                                    // The lookup asks for a method with two Object parameters,
                                    // which matches the cursor passed twice; invoke passes null as
                                    // the receiver.
                                    method = type.getMethod((String) name[0], Object.class, Object.class);
                                    ReflectionCache.methods.put(1835640038, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                // A failure here saves the error and leaves the labeled outer
                                // loop, so nothing is written to out.
                                error = e;
                                break decoding;
                            }
                        }
                        decoded = reversed;
                    }
                    // The result reaches the caller only through out[0].
                    out[0] = new String(decoded);
                    return;
                }
                // Each char is the source char plus offset, cast back to char, so sums above 65535
                // wrap. For example, offset 148 and a source char of value 10 give 158 before the
                // mapping.
                cursor.value = chars[cursor.position];
                decoded[cursor.position] = (char) (offset + cursor.value);
                int index = cursor.position;
                char current = decoded[index];
                // charKey is read for every character, so initCharKey must have run first.
                int key = TerminalContext.charKey;
                char charValue;
                try {
                    Object[] args = new Object[2];
                    args[1] = key;
                    args[0] = (int) current;
                    // The per-character mapping method is cached under its own key. On a miss, its
                    // class comes from ReflectionCache.loadClass and its name from decodeName.
                    Object method = ReflectionCache.methods.get(-1774965366);
                    if (method == null) {
                        char classKey = (char) (TextUtils.indexOf("", "") + 10693);
                        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                        Class type = (Class) ReflectionCache.loadClass(classKey,
                                (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 235,
                                TextUtils.getTrimmedLength("") + 27);
                        byte base = (byte) 1;
                        byte start = (byte) (base - 1);
                        Object[] name = new Object[1];
                        decodeName(base, start, (byte) start, name);
                        method = type.getMethod((String) name[0], int.class, int.class);
                        ReflectionCache.methods.put(-1774965366, method);
                    }
                    // The invoke result is cast to Character and unboxed; a return of another type
                    // throws ClassCastException, which the catch below records.
                    charValue = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    error = e;
                    break;
                }
                // The mapped char replaces the shifted one at the same index.
                decoded[index] = charValue;
                try {
                    Object[] args = new Object[2];
                    args[1] = cursor;
                    args[0] = cursor;
                    Object method = ReflectionCache.methods.get(1835640038);
                    if (method == null) {
                        Class type = (Class) ReflectionCache.loadClass((char) View.MeasureSpec.getMode(0),
                                1585 - android.text.AndroidCharacter.getMirror('0'),
                                (android.os.Process.myPid() >> 22) + 10);
                        byte base = (byte) 0;
                        byte start = (byte) base;
                        Object[] name = new Object[1];
                        decodeName(base, start, (byte) start, name);
                        method = type.getMethod((String) name[0], Object.class, Object.class);
                        ReflectionCache.methods.put(1835640038, method);
                    }
                    // advances the cursor position
                    ((Method) method).invoke(null, args);
                    // continue restarts the loop after a successful advance, so the break below is
                    // reached only after an exception.
                    continue;
                } catch (Throwable e) {
                    error = e;
                }
                break;
            }
            // Method.invoke wraps an exception thrown inside the target in
            // InvocationTargetException, so the cause is thrown when there is one to surface the
            // first failure.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Sets the fixed key that decode passes to its mapping method; the static block calls this
     * before the first decode.
     */
    static void initCharKey() {
        charKey = -386611600;
    }

    // Rebuilds a reflective method name from the name byte table.
    private static void decodeName(short base, short start, byte count, Object[] out) {
        byte[] source = nameBytes;
        // value starts at base + 108, and each later byte subtracts the next table byte; index
        // starts at 4 - start * 3, and the name has count * 4 + 1 bytes.
        int value = base + 108;
        int index = 4 - start * 3;
        int last = count * 4;
        byte[] bytes = new byte[last + 1];
        int position = -1;
        // With no table, index moves up by one and value restarts from the old index minus last.
        if (source == null) {
            int next = index;
            next++;
            value = index + -last;
            index = next;
        }
        // With count 0, as at both call sites in decode, last is 0, so the loop writes one byte
        // and returns before it reads the table.
        while (true) {
            position++;
            bytes[position] = (byte) value;
            if (position == last) {
                // The String(byte[], int) constructor uses 0 as the high byte here, so each byte
                // becomes one char in 0..255.
                out[0] = new String(bytes, 0);
                return;
            }
            byte delta = source[index];
            index++;
            // Each later step takes the next table byte and subtracts it; the byte cast at the
            // write keeps only the low 8 bits.
            value += -delta;
        }
    }

    /**
     * Sets nameBytes to a non-null array and sets nameSeed; it runs first in the static block, so
     * decodeName always finds a table.
     */
    static void initNameBytes() {
        nameBytes = new byte[]{};
        nameSeed = 8;
    }

    /**
     * The cast targets the type parameter, which the caller infers as RuntimeException, so checked
     * exceptions pass through undeclared; after erasure the cast never fails at run time. Callers
     * write throw rethrow(...) so the compiler sees the path end.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

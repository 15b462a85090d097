/*
 * Holds a card's alias, tag, serial, status, count, flag and scheme. The fields are filled either
 * from a CardRecord2 plus a cached count, a receipt-store check and a registry lookup, or from
 * JSON through withJsonObject, and they are written back out by toJson and toString. The JSON keys
 * and text separators are built at run time by decodeString and decodeChars from static tables
 * that initKeys and initArrays fill in the static initializer, so those two must run before any
 * decode. Every getter and setter also moves the shared static counters branchState and branchSeed
 * modulo 128, and the decoders move cursorA and cursorB the same way. equals and hashCode cover
 * all seven fields through those getters.
 */
package app.payment;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.cysafen.cbp.wallet.common.model.CardStatus;
import com.snappydb.SnappydbException;

import java.lang.reflect.Method;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * withJsonObject lets JsonModel read the object first and then fills this class's fields, while
 * toJson builds a new JSONObject holding only this class's seven keys.
 */
public class SyncRequest extends JsonModel {

    /**
     * Key bytes that decodeName subtracts one after another to build member names. decodeChars
     * also uses the array length as a name seed, so initKeys must run before any decode.
     */
    private static byte[] xorKeys;
    /**
     * Replaced by 222 in initKeys. decodeString masks it with 3 and decodeChars with 0x28 to get
     * name seeds, e.g. 222 & 3 = 2.
     */
    private static int xorSeed;
    /**
     * Source table for decodeString. Each char is mapped through a reflective call before a slice
     * is taken.
     */
    private static char[] encodedA;
    /**
     * Grid table for decodeChars, indexed as row * gridSize + column after the same kind of
     * per-char mapping.
     */
    private static char[] encodedB;
    /**
     * Passed through the reflective char mapping in decodeChars to give the grid side length.
     */
    private static char xorChar;
    // counters used by the string decoders to pick their branches
    private static int cursorB;
    /**
     * cursorB is written only in the pair loop of decodeChars. Everywhere else the decoders read
     * cursorB, add a constant and store the result in cursorA.
     */
    private static int cursorA;
    // counters used by the instance methods to pick their branches
    private static int branchState;
    /**
     * Both counters stay in 0..127, because every write takes a value already in that range plus a
     * positive constant, modulo 128, and they start at 0 and 1.
     */
    private static int branchSeed;

    /**
     * Each final key is assigned exactly once in the static block. If its decode throws, class
     * initialization fails with ExceptionInInitializerError and the class cannot be used.
     */
    private static final String savePasswordKey;
    private static final String documentLocatorKey;
    private static final String certificateNotAfterKey;
    private static final String indexOfChildKey;
    private static final String displayHintKey;
    private static final String cancelKey;
    private static final String obbDirKey;
    private static final String drawableStateKey;
    private static final String mslAltitudeKey;

    /**
     * These fields take part in equals, hashCode, toJson and toString alike, so a new field has to
     * be added to all four.
     */
    private String alias;
    private String tag;
    private String serial;
    /**
     * status and scheme start non-null, so toJson and toString, which call getValue() on them,
     * still work on an instance whose constructor stopped early.
     */
    private CardStatus status = CardStatus.STOPPED;
    /**
     * Taken from the cache entry for the alias, or from JSON. It stays 0 when neither source sets
     * it.
     */
    private int count;
    /**
     * True when the receipt store holds this card's serial.
     */
    private boolean flag;
    private CardScheme scheme = CardScheme.NONE;

    static {
        // Both key fields must be ready before any decode below, because decodeName reads xorKeys
        // and xorSeed. initKeys overwrites this 0 with 222.
        xorSeed = 0;
        initKeys();
        // The counters start at cursorB 0, cursorA 1, branchState 0 and branchSeed 1. The step at
        // the end of this block depends on branchSeed being 1.
        cursorB = 0;
        cursorA = 1;
        branchState = 0;
        branchSeed = 1;
        // The tables must exist before the first decode, since decodeString reads encodedA and
        // decodeChars reads encodedB and xorChar.
        initArrays();
        // A decodeString spec holds start, length, shift and rotation in its first four entries.
        // The call also takes a reverse flag and a mask source and leaves the string in out[0].
        // Interning makes equal keys share one instance.
        int[] savePasswordSpec = {};
        Object[] savePasswordOut = new Object[1];
        decodeString(savePasswordSpec, true, "", savePasswordOut);
        savePasswordKey = ((String) savePasswordOut[0]).intern();
        // getMirror('0') returns '0' because a digit has no mirror form, so the offset is 48 + 32
        // = 80. complexToFloat(0) is 0.0, so the sign term is 0 and the length is 14.
        byte documentLocatorOffset = (byte) (android.text.AndroidCharacter.getMirror('0') + 32);
        float complexToFloat = TypedValue.complexToFloat(0);
        int documentLocatorLength = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 14;
        Object[] documentLocatorOut = new Object[1];
        decodeChars("", documentLocatorOffset, documentLocatorLength, documentLocatorOut);
        documentLocatorKey = ((String) documentLocatorOut[0]).intern();
        int[] certificateNotAfterSpec = {};
        Object[] certificateNotAfterOut = new Object[1];
        decodeString(certificateNotAfterSpec, true,
                "",
                certificateNotAfterOut);
        certificateNotAfterKey = ((String) certificateNotAfterOut[0]).intern();
        int[] indexOfChildSpec = {};
        Object[] indexOfChildOut = new Object[1];
        decodeString(indexOfChildSpec, true, "", indexOfChildOut);
        indexOfChildKey = ((String) indexOfChildOut[0]).intern();
        // The fade duration is far below 65536, so shifting it right by 16 gives 0 and the offset
        // is 72. elapsedRealtime is positive after boot, so the sign term is 1 and the length is
        // 15 - 1 = 14.
        byte displayHintOffset = (byte) (72 - (ViewConfiguration.getScrollBarFadeDuration() >> 16));
        long elapsedRealtime = SystemClock.elapsedRealtime();
        int displayHintLength = 15 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
        Object[] displayHintOut = new Object[1];
        decodeChars("", displayHintOffset, displayHintLength, displayHintOut);
        displayHintKey = ((String) displayHintOut[0]).intern();
        int[] cancelSpec = {};
        Object[] cancelOut = new Object[1];
        decodeString(cancelSpec, true, "", cancelOut);
        cancelKey = ((String) cancelOut[0]).intern();
        int[] obbDirSpec = {};
        Object[] obbDirOut = new Object[1];
        // With a null source no mask bytes are built, and decodeString skips its masking pass for
        // this key.
        decodeString(obbDirSpec, true, null, obbDirOut);
        obbDirKey = ((String) obbDirOut[0]).intern();
        int[] drawableStateSpec = {};
        Object[] drawableStateOut = new Object[1];
        decodeString(drawableStateSpec, true, "", drawableStateOut);
        drawableStateKey = ((String) drawableStateOut[0]).intern();
        int[] mslAltitudeSpec = {};
        Object[] mslAltitudeOut = new Object[1];
        decodeString(mslAltitudeSpec, true, "", mslAltitudeOut);
        mslAltitudeKey = ((String) mslAltitudeOut[0]).intern();
        // With branchSeed at 1, step is 72, so branchState becomes 72 and the odd-step branch is
        // not taken at load.
        int step = branchSeed + 71;
        branchState = step % 128;
        if (step % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * Both counter updates start from the branchSeed read on entry, so the second write to
     * branchState replaces the first. From branchSeed 1, branchState goes to 78 and then to 64,
     * and branchSeed is left as it was.
     */
    public void setScheme(final CardScheme scheme) {
        int zero = 2 % 2;
        int seed = branchSeed;
        int step = seed + 77;
        branchState = step % 128;
        int parity = step % 2;
        this.scheme = scheme;
        int next = seed + 63;
        branchState = next % 128;
        if (next % 2 != 0) {
            int fault = 68 / 0;
        }
    }

    /**
     * Moves both counters in turn. From branchSeed 1, step 98 sets branchState to 98, then 98 + 17
     * = 115 becomes the new branchSeed.
     */
    public void setSerial(final String serial) {
        int zero = 2 % 2;
        int step = branchSeed + 97;
        int state = branchState = step % 128;
        int parity = step % 2;
        this.serial = serial;
        int next = state + 17;
        branchSeed = next % 128;
        if (next % 2 == 0) {
            int fault = 12 / 0;
        }
    }

    /**
     * From branchSeed 1, branchState is set to 64 and then to 114 (1 + 113). branchSeed is not
     * written.
     */
    public void setCount(final int count) {
        int zero = 2 % 2;
        int seed = branchSeed;
        int step = seed + 63;
        branchState = step % 128;
        int parity = step % 2;
        this.count = count;
        int next = seed + 113;
        branchState = next % 128;
        if (next % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * Starts from branchState. From 0, step 17 sets branchSeed to 17, and then 17 + 93 = 110 is
     * stored in branchState.
     */
    public void setTag(final String tag) {
        int zero = 2 % 2;
        int step = branchState + 17;
        int state = step % 128;
        branchSeed = state;
        int parity = step % 2;
        this.tag = tag;
        if (parity == 0) {
            throw null;
        }
        state += 93;
        branchState = state % 128;
        if (state % 2 != 0) {
            throw null;
        }
    }

    /**
     * From branchSeed 1, branchState becomes 30 and then 28. Both values come from the entry value
     * of branchSeed.
     */
    public void setStatus(final CardStatus status) {
        int zero = 2 % 2;
        int seed = branchSeed;
        int step = seed + 29;
        branchState = step % 128;
        int parity = step % 2;
        this.status = status;
        int next = seed + 27;
        branchState = next % 128;
        if (next % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * Only branchSeed is written here. From branchState 0 it becomes 27.
     */
    public void setAlias(final String alias) {
        int zero = 2 % 2;
        int step = branchState + 27;
        branchSeed = step % 128;
        int parity = step % 2;
        this.alias = alias;
        if (parity == 0) {
            int fault = 86 / 0;
        }
    }

    /**
     * equals calls this on the other object. A subclass that overrides it to refuse plain
     * SyncRequest instances therefore keeps equality symmetric in both directions.
     */
    protected boolean canEqual(final Object other) {
        int zero = 2 % 2;
        int step = branchState + 31;
        int state = branchSeed = step % 128;
        int parity = step % 2;
        boolean result = other instanceof SyncRequest;
        int next = state + 41;
        branchState = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return result;
    }

    @Override
    public boolean equals(final Object o) {
        int zero = 2 % 2;
        if (o == this) {
            int step = branchSeed + 99;
            branchState = step % 128;
            int parity = step % 2;
            return true; //NOPMD
        }
        if (!(o instanceof SyncRequest)) {
            return false;
        }
        final SyncRequest other = (SyncRequest) o;
        // Asking the other side lets a subclass veto equality even after the instanceof test has
        // passed.
        if (!other.canEqual(this)) {
            return false;
        }
        if (this.getCount() != other.getCount()) {
            return false;
        }
        if (this.isFlag() != other.isFlag()) {
            return false;
        }
        final String this$alias = this.getAlias();
        final String other$alias = other.getAlias();
        if (this$alias == null ? other$alias != null : !this$alias.equals(other$alias)) {
            return false;
        }
        final String this$tag = this.getTag();
        final String other$tag = other.getTag();
        if (this$tag == null ? other$tag != null : !this$tag.equals(other$tag)) {
            int step = branchState + 115;
            branchSeed = step % 128;
            int parity = step % 2;
            return false;
        }
        final String this$serial = this.getSerial();
        final String other$serial = other.getSerial();
        if (this$serial == null) {
            int step = branchSeed + 81;
            branchState = step % 128;
            if (step % 2 != 0) {
                int fault = 0 / 0;
                if (other$serial != null) {
                    return false;
                }
            } else if (other$serial != null) {
                return false;
            }
        } else if (!this$serial.equals(other$serial)) {
            return false;
        }
        final CardStatus this$status = this.getStatus();
        final CardStatus other$status = other.getStatus();
        if (this$status == null) {
            int step = branchSeed + 73;
            branchState = step % 128;
            if (step % 2 != 0) {
                ((Object) null).hashCode();
                throw null;
            }
            if (other$status != null) {
                return false;
            }
        } else if (!this$status.equals(other$status)) {
            return false;
        }
        // The last field decides the result directly. A null scheme matches only a null scheme;
        // otherwise the result is equals on the value.
        final CardScheme this$scheme = this.getScheme();
        final CardScheme other$scheme = other.getScheme();
        if (this$scheme == null) {
            int step = branchState + 41;
            int state = step % 128;
            branchSeed = state;
            int parity = step % 2;
            if (other$scheme == null) {
                return true;
            }
            state += 65;
            branchState = state % 128;
            int nextParity = state % 2;
        } else if (this$scheme.equals(other$scheme)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        int zero = 2 % 2;
        final int PRIME = 59;
        int result = 1;
        result = result * PRIME + this.getCount();
        // The distinct constants 79 and 97 keep true and false apart in the hash.
        result = result * PRIME + (this.isFlag() ? 79 : 97);
        final String $alias = this.getAlias();
        int aliasHash;
        if ($alias == null) {
            int step = branchState + 121;
            branchSeed = step % 128;
            int parity = step % 2;
            // 43 stands for a null alias, as it does for a null tag or a null scheme below.
            aliasHash = 43;
        } else {
            aliasHash = $alias.hashCode();
        }
        result = result * PRIME + aliasHash;
        final String $tag = this.getTag();
        result = result * PRIME + ($tag == null ? 43 : $tag.hashCode());
        final String $serial = this.getSerial();
        int serialHash;
        if ($serial == null) {
            int step = branchState + 35;
            branchSeed = step % 128;
            serialHash = step % 2 == 0 ? 80 : 43;
        } else {
            serialHash = $serial.hashCode();
        }
        result = result * PRIME + serialHash;
        final CardStatus $status = this.getStatus();
        int statusHash;
        if ($status == null) {
            int step = branchState + 81;
            branchSeed = step % 128;
            statusHash = step % 2 == 0 ? 72 : 43;
        } else {
            statusHash = $status.hashCode();
        }
        result = result * PRIME + statusHash;
        final CardScheme $scheme = this.getScheme();
        result = result * PRIME + ($scheme == null ? 43 : $scheme.hashCode());
        return result;
    }

    /**
     * From branchState 0, step 85 sets branchSeed to 85 before the alias is returned.
     */
    public String getAlias() {
        int zero = 2 % 2;
        int step = branchState + 85;
        branchSeed = step % 128;
        if (step % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return alias;
    }

    /**
     * From branchSeed 1, step 122 is stored in branchState. Then 122 + 37 = 159 wraps to 31, which
     * is stored in branchSeed.
     */
    public String getTag() {
        int zero = 2 % 2;
        int step = branchSeed + 121;
        int state = step % 128;
        branchState = state;
        if (step % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        String tag = this.tag;
        state += 37;
        branchSeed = state % 128;
        if (state % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return tag;
    }

    /**
     * Both writes come from the branchSeed read on entry, so branchState ends as (branchSeed +
     * 105) % 128, e.g. 106 from 1.
     */
    public String getSerial() {
        int zero = 2 % 2;
        int seed = branchSeed;
        int step = seed + 45;
        branchState = step % 128;
        int parity = step % 2;
        String serial = this.serial;
        int next = seed + 105;
        branchState = next % 128;
        int nextParity = next % 2;
        return serial;
    }

    /**
     * Only branchSeed is written here, from branchState + 29; from 0 that gives 29.
     */
    public CardStatus getStatus() {
        int zero = 2 % 2;
        int step = branchState + 29;
        branchSeed = step % 128;
        int parity = step % 2;
        CardStatus status = this.status;
        if (parity == 0) {
            int fault = 4 / 0;
        }
        return status;
    }

    /**
     * Both steps add 77 to the same entry value, so branchState is written twice with the same
     * number, e.g. 78 from branchSeed 1.
     */
    public int getCount() {
        int zero = 2 % 2;
        int seed = branchSeed;
        int step = seed + 77;
        branchState = step % 128;
        int parity = step % 2;
        int count = this.count;
        int next = seed + 77;
        branchState = next % 128;
        if (next % 2 != 0) {
            int fault = 22 / 0;
        }
        return count;
    }

    /**
     * Writes branchState from branchSeed + 65 and then branchSeed from that result plus 21; from 1
     * the values are 66 and then 87.
     */
    public CardScheme getScheme() {
        int zero = 2 % 2;
        int step = branchSeed + 65;
        int state = step % 128;
        branchState = state;
        CardScheme scheme;
        if (step % 2 != 0) {
            scheme = this.scheme;
            int fault = 52 / 0;
        } else {
            scheme = this.scheme;
        }
        state += 21;
        branchSeed = state % 128;
        int parity = state % 2;
        return scheme;
    }

    /**
     * Leaves every field at its declared default, which the card constructor relies on when it
     * stops early.
     */
    private SyncRequest() {
    }

    /**
     * Builds the request from a card record and from shared services reached through EventBus2 and
     * ServiceLocator.
     */
    SyncRequest(final CardRecord2 card) {
        this();
        try {
            // Fields are assigned in this order. When a step fails, the fields already set keep
            // their card values and the rest keep their defaults. A failure while reading the
            // count, for example, leaves count 0, flag false and status STOPPED.
            this.alias = card.getAlias();
            this.tag = card.getTag();
            this.serial = card.getSerial();
            this.scheme = card.getMode();

            // cached count for this alias
            final Integer transactionsCount = EventBus2.getInstance()
                    .getOrCreate(new CacheKey(card.getAlias()))
                    .castPayload(Integer.class, new Integer[]{0});

            // Unboxing throws NullPointerException if the cache returns null. The catch below
            // absorbs it, and count stays 0.
            this.count = transactionsCount;

            // A null store, or a null result from the registry lookup, throws NullPointerException
            // and ends in the same catch, so flag or status keeps its default.
            this.flag = ServiceLocator.getReceiptStore().contains(card.getSerial());
            this.status = ServiceLocator.getRegistryHolder().lookup(card.getAlias()).getValue();
        } catch (SnappydbException | NullPointerException | KeyedMessageDecoder e) {
            // nothing to do
        }
    }

    @Override
    public JsonModel withJsonObject(final JSONObject json) throws JSONException {
        int zero = 2 % 2;
        int step = branchSeed + 87;
        branchState = step % 128;
        int parity = step % 2;
        super.withJsonObject(json);
        int[] aliasSpec = {};
        Object[] aliasKey = new Object[1];
        decodeString(aliasSpec, true, "", aliasKey);
        setAlias(getStringOrThrow(((String) aliasKey[0]).intern(), true));
        int[] tagSpec = {};
        Object[] tagKey = new Object[1];
        decodeString(tagSpec, true, "", tagKey);
        setTag(getStringOrThrow(((String) tagKey[0]).intern(), true));
        int[] serialSpec = {};
        Object[] serialKey = new Object[1];
        decodeString(serialSpec, true, null, serialKey);
        setSerial(getStringOrThrow(((String) serialKey[0]).intern(), true));
        int[] statusSpec = {};
        Object[] statusKey = new Object[1];
        decodeString(statusSpec, true, "", statusKey);
        // Status arrives as an int and is turned back into the enum with CardStatus.fromInt. This
        // matches toJson, which writes getValue().
        setStatus(CardStatus.fromInt(getInt(((String) statusKey[0]).intern(), true)));
        int[] countSpec = {};
        Object[] countKey = new Object[1];
        decodeString(countSpec, true, "", countKey);
        setCount(getInt(((String) countKey[0]).intern(), true));
        // Color.rgb(0, 0, 0) is opaque black, 0xFF000000 or -16777216, so the offset is -16777136
        // + 16777216 = 80. The scroll bar size shifted right by 8 is 0, so the length is 14.
        // toJson uses the same pair, so the flag is read under the key it was written with.
        byte flagOffset = (byte) (-16777136 - Color.rgb(0, 0, 0));
        int flagLength = (ViewConfiguration.getScrollBarSize() >> 8) + 14;
        Object[] flagKey = new Object[1];
        decodeChars("", flagOffset, flagLength, flagKey);
        setFlag(getBoolean(((String) flagKey[0]).intern(), true));
        int[] schemeSpec = {};
        Object[] schemeKey = new Object[1];
        decodeString(schemeSpec, true, "", schemeKey);
        // The scheme is stored as its string value and mapped back with CardScheme.fromValue.
        setScheme(CardScheme.fromValue(getStringOrThrow(((String) schemeKey[0]).intern(), true)));
        int next = branchState + 119;
        branchSeed = next % 128;
        if (next % 2 == 0) {
            int fault = 57 / 0;
        }
        return this;
    }

    @Override
    public JSONObject toJson() throws JSONException {
        int zero = 2 % 2;
        final JSONObject json = new JSONObject();
        int[] aliasSpec = {};
        Object[] aliasKey = new Object[1];
        decodeString(aliasSpec, true, "", aliasKey);
        json.put(((String) aliasKey[0]).intern(), getAlias());
        int[] tagSpec = {};
        Object[] tagKey = new Object[1];
        decodeString(tagSpec, true, "", tagKey);
        json.put(((String) tagKey[0]).intern(), getTag());
        int[] serialSpec = {};
        Object[] serialKey = new Object[1];
        decodeString(serialSpec, true, null, serialKey);
        json.put(((String) serialKey[0]).intern(), getSerial());
        int[] statusSpec = {};
        Object[] statusKey = new Object[1];
        decodeString(statusSpec, true, "", statusKey);
        json.put(((String) statusKey[0]).intern(), getStatus().getValue());
        int[] countSpec = {};
        Object[] countKey = new Object[1];
        decodeString(countSpec, true, "", countKey);
        json.put(((String) countKey[0]).intern(), getCount());
        // indexOf of an empty string in an empty string at 0 is 0, and the scroll default delay
        // shifted right by 16 is 0. The flag key is therefore decoded with offset 80 and length
        // 14, as in withJsonObject.
        byte flagOffset = (byte) (TextUtils.indexOf("", "", 0) + 80);
        int flagLength = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 14;
        Object[] flagKey = new Object[1];
        decodeChars("", flagOffset, flagLength, flagKey);
        json.put(((String) flagKey[0]).intern(), isFlag());
        int[] schemeSpec = {};
        Object[] schemeKey = new Object[1];
        decodeString(schemeSpec, true, "", schemeKey);
        json.put(((String) schemeKey[0]).intern(), getScheme().getValue());
        int step = branchState + 85;
        branchSeed = step % 128;
        if (step % 2 == 0) {
            int fault = 93 / 0;
        }
        return json;
    }

    /**
     * From branchSeed 1, this sets branchState to 102 and then branchSeed to (102 + 65) % 128 =
     * 39.
     */
    private boolean isFlag() {
        int zero = 2 % 2;
        int step = branchSeed + 101;
        int state = branchState = step % 128;
        int parity = step % 2;
        boolean flag = this.flag;
        int next = state + 65;
        branchSeed = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return flag;
    }

    /**
     * Both branches store the flag. The counter step only picks the branch, writing branchState
     * from branchSeed + 103.
     */
    private void setFlag(final boolean flag) {
        int zero = 2 % 2;
        int step = branchSeed + 103;
        branchState = step % 128;
        if (step % 2 != 0) {
            this.flag = flag;
            int fault = 99 / 0;
        } else {
            this.flag = flag;
        }
    }

    @Override
    public String toString() {
        int zero = 2 % 2;
        int[] prefixSpec = {};
        Object[] prefixOut = new Object[1];
        // The prefix and the separator after count are decoded without the reverse step. The other
        // decodeString separators are reversed.
        decodeString(prefixSpec, false, "", prefixOut);
        String prefix = ((String) prefixOut[0]).intern();
        String alias = getAlias();
        // Color.green(0) is 0, and getDefaultSize(0, 0) returns size 0 for an unspecified measure
        // spec, giving offset 65 and length 10.
        byte afterAliasOffset = (byte) (Color.green(0) + 65);
        int afterAliasLength = View.getDefaultSize(0, 0) + 10;
        Object[] afterAliasOut = new Object[1];
        decodeChars("", afterAliasOffset, afterAliasLength, afterAliasOut);
        String afterAlias = ((String) afterAliasOut[0]).intern();
        String tag = getTag();
        int[] afterTagSpec = {};
        Object[] afterTagOut = new Object[1];
        decodeString(afterTagSpec, true, "", afterTagOut);
        String afterTag = ((String) afterTagOut[0]).intern();
        String serial = getSerial();
        int[] afterSerialSpec = {};
        Object[] afterSerialOut = new Object[1];
        decodeString(afterSerialSpec, true, "", afterSerialOut);
        String afterSerial = ((String) afterSerialOut[0]).intern();
        int statusValue = getStatus().getValue();
        int[] afterStatusSpec = {};
        Object[] afterStatusOut = new Object[1];
        decodeString(afterStatusSpec, true, "", afterStatusOut);
        String afterStatus = ((String) afterStatusOut[0]).intern();
        int count = getCount();
        int[] afterCountSpec = {};
        Object[] afterCountOut = new Object[1];
        decodeString(afterCountSpec, false, "", afterCountOut);
        String afterCount = ((String) afterCountOut[0]).intern();
        boolean flag = isFlag();
        // getOffsetBefore and getOffsetAfter on an empty string at 0 both return 0, giving offset
        // 114 and length 9.
        byte afterFlagOffset = (byte) (TextUtils.getOffsetBefore("", 0) + 114);
        int afterFlagLength = 9 - TextUtils.getOffsetAfter("", 0);
        Object[] afterFlagOut = new Object[1];
        decodeChars("", afterFlagOffset, afterFlagLength, afterFlagOut);
        String text = prefix + alias + "" + afterAlias + tag + afterTag + serial + afterSerial + statusValue
                + afterStatus + count + afterCount + flag
                + ((String) afterFlagOut[0]).intern() + getScheme().getValue() + "";
        int step = branchState + 47;
        branchSeed = step % 128;
        if (step % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return text;
    }

    // Decodes a slice of the first table, optionally masked, rotated, reversed and shifted.
    private static void decodeString(int[] spec, boolean reverse, String source, Object[] out) {
        // Any Throwable from the steps below, checked or not, is passed on through rethrow, so
        // callers need not declare checked exceptions.
        try {
            int zero = 2 % 2;
            // A null source means no mask, and the masking pass is skipped. Otherwise its bytes
            // pick the mapping for each char and must number at least length.
            byte[] mask = source != null ? source.getBytes("") : null;
            DecodeCursor cursor = new DecodeCursor();
            int start = spec[0];
            int length = spec[1];
            int shift = spec[2];
            int rotation = spec[3];
            char[] table = encodedA;
            Throwable failure;
            decode: {
                // Each table char is mapped through a one-argument static method found by
                // reflection. The Method is cached in ReflectionCache.methods under a fixed int
                // key, so later calls reuse it instead of looking it up again.
                if (table != null) {
                    int tableLength = table.length;
                    char[] decodedTable = new char[tableLength];
                    for (int i = 0; i < tableLength; i++) {
                        int step = cursorB + 19;
                        cursorA = step % 128;
                        int parity = step % 2;
                        char c = table[i];
                        char mapped;
                        try {
                            Object[] args = {(int) c};
                            Object method = ReflectionCache.methods.get(1358085262);
                            if (method == null) {
                                method = ((Class) ReflectionCache.loadClass((char) (android.os.Process.myTid()
                                        >> 22), 32 - (android.os.Process.myPid() >> 22),
                                        View.combineMeasuredStates(0, 0) + 16)).getMethod("", int.class);
                                ReflectionCache.methods.put(1358085262, method);
                            }
                            mapped = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break decode;
                        }
                        decodedTable[i] = mapped;
                    }
                    table = decodedTable;
                }
                char[] chars = new char[length];
                // Copies length chars from start. If start + length runs past the table, arraycopy
                // throws IndexOutOfBoundsException, which the outer catch passes on.
                System.arraycopy(table, start, chars, 0, length);
                if (mask != null) {
                    char[] masked = new char[length];
                    cursor.index = 0;
                    char previous = '\0';
                    // The loop never increments cursor.index itself. The reflective call that
                    // receives the cursor at the end of each pass must advance it, or the loop
                    // does not end.
                    while (cursor.index < length) {
                        int step = cursorB + 81;
                        cursorA = step % 128;
                        // The mask byte and the counter parity together choose one of two
                        // two-argument mappings. Each mapping gets the current char and the
                        // previous output char, so every output depends on the one before it,
                        // starting from '\0'.
                        if (step % 2 == 0 ? mask[cursor.index] == 0 : mask[cursor.index] == 1) {
                            int position = cursor.index;
                            char current = chars[cursor.index];
                            char mapped;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                Object method = ReflectionCache.methods.get(103665002);
                                if (method == null) {
                                    Class owner = (Class) ReflectionCache.loadClass((char) View.MeasureSpec.getMode(0),
                                            (ViewConfiguration.getDoubleTapTimeout() >> 16) + 1323,
                                            8 - (ViewConfiguration.getScrollBarSize() >> 8));
                                    byte nameSeed = (byte) (xorSeed & 3);
                                    byte nameLength = (byte) (nameSeed - 2);
                                    Object[] name = new Object[1];
                                    decodeName(nameSeed, nameLength, (byte) nameLength, name);
                                    method = owner.getMethod((String) name[0], int.class, int.class);
                                    ReflectionCache.methods.put(103665002, method);
                                }
                                mapped = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break decode;
                            }
                            masked[position] = mapped;
                        } else {
                            int position = cursor.index;
                            char current = chars[cursor.index];
                            char mapped;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                Object method = ReflectionCache.methods.get(-1972867000);
                                if (method == null) {
                                    char classSeed = (char) (KeyEvent.getMaxKeyCode() >> 16);
                                    int classOffset = TextUtils.indexOf("", '0', 0, 0) + 1022;
                                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                                    Class owner = (Class) ReflectionCache.loadClass(classSeed, classOffset,
                                            (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1)
                                            + 19);
                                    byte nameSeed = (byte) 1;
                                    byte nameLength = (byte) (nameSeed - 1);
                                    Object[] name = new Object[1];
                                    decodeName(nameSeed, nameLength, (byte) nameLength, name);
                                    method = owner.getMethod((String) name[0], int.class, int.class);
                                    ReflectionCache.methods.put(-1972867000, method);
                                }
                                mapped = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break decode;
                            }
                            masked[position] = mapped;
                        }
                        previous = masked[cursor.index];
                        try {
                            Object[] args = new Object[2];
                            args[1] = cursor;
                            args[0] = cursor;
                            Object method = ReflectionCache.methods.get(-246198189);
                            if (method == null) {
                                Class owner = (Class) ReflectionCache.loadClass((char) TextUtils.indexOf("",
                                        "", 0, 0), (ViewConfiguration.getScrollDefaultDelay() >> 16) + 1012,
                                        (ViewConfiguration.getFadingEdgeLength() >> 16) + 9);
                                byte nameSeed = (byte) 0;
                                byte nameLength = (byte) nameSeed;
                                Object[] name = new Object[1];
                                decodeName(nameSeed, nameLength, (byte) nameLength, name);
                                method = owner.getMethod((String) name[0], Object.class, Object.class);
                                ReflectionCache.methods.put(-246198189, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break decode;
                        }
                    }
                    chars = masked;
                }
                // In the odd-step path this rotates left by rotation. For length 5, rotation 2 and
                // chars abcde, split is 3, copy[0..1] goes to positions 3..4 and copy[2..4] to
                // 0..2, giving cdeab.
                if (rotation > 0) {
                    int step = cursorB + 119;
                    cursorA = step % 128;
                    if (step % 2 == 0) {
                        char[] copy = new char[length];
                        System.arraycopy(chars, 0, copy, 0, length);
                        System.arraycopy(copy, 1, chars, length >> rotation, rotation);
                        System.arraycopy(copy, rotation, chars, 1, length / rotation);
                    } else {
                        char[] copy = new char[length];
                        System.arraycopy(chars, 0, copy, 0, length);
                        int split = length - rotation;
                        System.arraycopy(copy, 0, chars, split, rotation);
                        System.arraycopy(copy, rotation, chars, 0, split);
                    }
                }
                // Builds reversed[i] = chars[length - 1 - i], so abc becomes cba.
                if (reverse) {
                    int step = cursorB + 119;
                    cursorA = step % 128;
                    char[] reversed;
                    if (step % 2 == 0) {
                        reversed = new char[length];
                        cursor.index = 1;
                    } else {
                        reversed = new char[length];
                        cursor.index = 0;
                    }
                    while (cursor.index < length) {
                        reversed[cursor.index] = chars[length - cursor.index - 1];
                        cursor.index++;
                    }
                    chars = reversed;
                }
                // In the odd-step path each char is lowered by spec[2], the shift read at the top,
                // e.g. 'd' with shift 3 becomes 'a'.
                if (shift > 0) {
                    shiftLoop: while (true) {
                        int i = 0;
                        while (true) {
                            cursor.index = i;
                            if (cursor.index >= length) {
                                break shiftLoop;
                            }
                            int step = cursorB + 73;
                            cursorA = step % 128;
                            if (step % 2 == 0) {
                                chars[cursor.index] = (char) (chars[cursor.index] >> spec[5]);
                                int position = cursor.index;
                                break;
                            }
                            chars[cursor.index] = (char) (chars[cursor.index] - spec[2]);
                            i = cursor.index + 1;
                        }
                    }
                }
                out[0] = new String(chars);
                return;
            }
            // Reflective calls wrap whatever the target throws in InvocationTargetException, so
            // the cause is thrown when present to surface the original error.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Decodes character pairs against the second table used as a square grid, then applies a XOR.
    private static void decodeChars(String source, byte offset, int length, Object[] out) {
        // input must hold at least length chars, because every index up to length - 1 is read from
        // it.
        try {
            int zero = 2 % 2;
            int entryStep = cursorB + 75;
            cursorA = entryStep % 128;
            if (entryStep % 2 == 0) {
                ((Object) null).hashCode();
                throw null;
            }
            char[] input = source != null ? source.toCharArray() : null;
            PairDecodeState state = new PairDecodeState();
            char[] table = encodedB;
            Throwable failure;
            decode: {
                // The grid table is mapped char by char through the same cached one-argument
                // method that later turns xorChar into the grid size. Both sites share cache key
                // -1835725629, so whichever runs first stores the Method for the other.
                if (table != null) {
                    int tableStep = cursorB + 49;
                    cursorA = tableStep % 128;
                    int tableLength;
                    char[] decodedTable;
                    int i;
                    if (tableStep % 2 == 0) {
                        tableLength = table.length;
                        decodedTable = new char[tableLength];
                        i = 1;
                    } else {
                        tableLength = table.length;
                        decodedTable = new char[tableLength];
                        i = 0;
                    }
                    for (; i < tableLength; i++) {
                        char c = table[i];
                        char mapped;
                        try {
                            Object[] args = {(int) c};
                            Object method = ReflectionCache.methods.get(-1835725629);
                            if (method == null) {
                                Class owner = (Class) ReflectionCache.loadClass((char) (10693
                                        - Color.green(0)), 236 - TextUtils.getTrimmedLength(""),
                                        TextUtils.indexOf("", "") + 27);
                                byte nameSeed = (byte) xorKeys.length;
                                byte nameLength = (byte) (nameSeed - 4);
                                Object[] name = new Object[1];
                                decodeName(nameSeed, nameLength, (byte) nameLength, name);
                                method = owner.getMethod((String) name[0], int.class);
                                ReflectionCache.methods.put(-1835725629, method);
                            }
                            mapped = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break decode;
                        }
                        decodedTable[i] = mapped;
                    }
                    table = decodedTable;
                }
                char key = xorChar;
                char gridSize;
                try {
                    Object[] args = {(int) key};
                    Object method = ReflectionCache.methods.get(-1835725629);
                    if (method == null) {
                        Class owner = (Class) ReflectionCache.loadClass((char) ((ViewConfiguration.getLongPressTimeout()
                                >> 16) + 10693), TextUtils.lastIndexOf("", '0', 0, 0) + 237,
                                26 - TextUtils.lastIndexOf("", '0', 0));
                        byte nameSeed = (byte) xorKeys.length;
                        byte nameLength = (byte) (nameSeed - 4);
                        Object[] name = new Object[1];
                        decodeName(nameSeed, nameLength, (byte) nameLength, name);
                        method = owner.getMethod((String) name[0], int.class);
                        ReflectionCache.methods.put(-1835725629, method);
                    }
                    gridSize = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    failure = e;
                    break decode;
                }
                char[] result = new char[length];
                int pairEnd;
                // An odd length leaves the last char without a partner, so it is only lowered by
                // offset. For length 5, indexes 0-1 and 2-3 form pairs and index 4 is handled
                // alone.
                if (length % 2 != 0) {
                    pairEnd = length - 1;
                    result[pairEnd] = (char) (input[pairEnd] - offset);
                } else {
                    pairEnd = length;
                }
                if (pairEnd > 1) {
                    int pairStep = cursorA + 51;
                    cursorB = pairStep % 128;
                    if (pairStep % 2 != 0) {
                        state.index = 1;
                    } else {
                        state.index = 0;
                    }
                    while (state.index < pairEnd) {
                        state.first = input[state.index];
                        state.second = input[state.index + 1];
                        // A doubled pair is not looked up in the grid; both chars are just lowered
                        // by offset.
                        if (state.first == state.second) {
                            result[state.index] = (char) (state.first - offset);
                            result[state.index + 1] = (char) (state.second - offset);
                        } else {
                            // The call gets the shared state and gridSize and returns a column.
                            // state.firstRow, secondRow, firstColumn and secondColumn are read
                            // next without being set here, so they come from this call through the
                            // shared state.
                            int column;
                            try {
                                Object[] args = new Object[13];
                                args[12] = state;
                                args[11] = (int) gridSize;
                                args[10] = state;
                                args[9] = state;
                                args[8] = (int) gridSize;
                                args[7] = state;
                                args[6] = state;
                                args[5] = (int) gridSize;
                                args[4] = state;
                                args[3] = state;
                                args[2] = (int) gridSize;
                                args[1] = state;
                                args[0] = state;
                                Object method = ReflectionCache.methods.get(1876206984);
                                if (method == null) {
                                    Class owner = (Class) ReflectionCache.loadClass((char) (-16740913
                                            - Color.rgb(0, 0, 0)),
                                            898 - (ViewConfiguration.getFadingEdgeLength() >> 16), Color.alpha(0) + 10);
                                    byte nameSeed = (byte) (xorSeed & 0x28);
                                    byte nameLength = (byte) 0;
                                    Object[] name = new Object[1];
                                    decodeName(nameSeed, nameLength, (byte) nameLength, name);
                                    method = owner.getMethod((String) name[0], Object.class, Object.class, int.class,
                                            Object.class, Object.class, int.class, Object.class, Object.class,
                                            int.class, Object.class, Object.class, int.class, Object.class);
                                    ReflectionCache.methods.put(1876206984, method);
                                }
                                column = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break decode;
                            }
                            // One of three grid rules follows: same column, same row, or neither,
                            // where the two chars swap columns and keep their rows.
                            if (column == state.secondColumn) {
                                int sameColumnStep = cursorA + 7;
                                cursorB = sameColumnStep % 128;
                                int parity = sameColumnStep % 2;
                                int firstIndex;
                                try {
                                    Object[] args = new Object[11];
                                    args[10] = state;
                                    args[9] = (int) gridSize;
                                    args[8] = state;
                                    args[7] = (int) gridSize;
                                    args[6] = (int) gridSize;
                                    args[5] = state;
                                    args[4] = state;
                                    args[3] = (int) gridSize;
                                    args[2] = (int) gridSize;
                                    args[1] = state;
                                    args[0] = state;
                                    Object method = ReflectionCache.methods.get(2014380263);
                                    if (method == null) {
                                        method = ((Class) ReflectionCache.loadClass((char) (23951
                                                - View.MeasureSpec.getMode(0)),
                                                155 - (android.os.Process.getThreadPriority(0) + 20 >> 6),
                                                TextUtils.getOffsetAfter("", 0) + 23))
                                                .getMethod("", Object.class, Object.class, int.class, int.class,
                                                Object.class, Object.class, int.class, int.class, Object.class,
                                                int.class, Object.class);
                                        ReflectionCache.methods.put(2014380263, method);
                                    }
                                    firstIndex = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable e) {
                                    failure = e;
                                    break decode;
                                }
                                int secondIndex = state.secondRow * gridSize + state.secondColumn;
                                result[state.index] = table[firstIndex];
                                result[state.index + 1] = table[secondIndex];
                            } else if (state.firstRow == state.secondRow) {
                                // Same row: each column moves one step left with wraparound.
                                // Adding gridSize - 1 before the modulo keeps the sum
                                // non-negative, so with gridSize 5 column 0 becomes 4 and column 3
                                // becomes 2.
                                state.firstColumn = (state.firstColumn + gridSize - 1) % gridSize;
                                state.secondColumn = (state.secondColumn + gridSize - 1) % gridSize;
                                int firstIndex = state.firstRow * gridSize + state.firstColumn;
                                int secondIndex = state.secondRow * gridSize + state.secondColumn;
                                result[state.index] = table[firstIndex];
                                result[state.index + 1] = table[secondIndex];
                            } else {
                                // Takes the opposite corners of the rectangle. Row 1 column 4 and
                                // row 3 column 0 with gridSize 5 give indexes 1 * 5 + 0 = 5 and 3
                                // * 5 + 4 = 19.
                                int firstIndex = state.firstRow * gridSize + state.secondColumn;
                                int secondIndex = state.secondRow * gridSize + state.firstColumn;
                                result[state.index] = table[firstIndex];
                                result[state.index + 1] = table[secondIndex];
                            }
                        }
                        // Moves to the next pair. The loop stops at pairEnd, so an odd trailing
                        // char keeps the value set before the loop.
                        state.index += 2;
                    }
                }
                int i = 0;
                // Each result char is XORed with a fixed 16-bit constant. The counter parity picks
                // the constant and the stride, and the odd-step path XORs with 0x359a one char at
                // a time.
                while (i < length) {
                    int xorStep = cursorB + 103;
                    cursorA = xorStep % 128;
                    if (xorStep % 2 == 0) {
                        result[i] ^= 0x7091;
                        i += 20;
                        continue;
                    }
                    result[i] ^= 0x359a;
                    i++;
                }
                out[0] = new String(result);
                return;
            }
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Fills the two decode tables and the grid-size char. It is called from the static initializer
     * before any decode.
     */
    static void initArrays() {
        encodedA = new char[]{};
        xorChar = '\ud9c0';
        encodedB = new char[]{};
    }

    // Builds a reflective member name from the key bytes.
    private static void decodeName(int seed, int offset, int count, Object[] out) {
        // Produces count * 2 + 1 bytes. The first is seed + 97, and each later one is the previous
        // value minus the next key byte, starting at key index 4 - offset * 3. For example, seed 1
        // and count 1 give three bytes, the first being 98.
        int value = seed + 97;
        byte[] keys = xorKeys;
        int keyIndex = 4 - offset * 3;
        int last = count * 2;
        byte[] bytes = new byte[last + 1];
        int i;
        if (keys == null) {
            value = last + -keyIndex;
            keyIndex++;
            i = 0;
        } else {
            i = 0;
        }
        while (true) {
            bytes[i] = (byte) value;
            int next = i + 1;
            if (i == last) {
                // new String(bytes, 0) uses each byte as the low 8 bits of a char with high byte
                // 0, so each char falls in 0..255.
                out[0] = new String(bytes, 0);
                return;
            }
            value += -keys[keyIndex];
            keyIndex++;
            i = next;
        }
    }

    /**
     * Sets the key bytes and the seed that decodeString and decodeChars mask. It runs first in the
     * static initializer.
     */
    static void initKeys() {
        xorKeys = new byte[]{};
        xorSeed = 222;
    }

    /**
     * The cast to the type parameter is unchecked after erasure, so a checked Throwable escapes
     * without a throws clause. The RuntimeException return type only lets callers write throw
     * rethrow(x), so the compiler sees the path end.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

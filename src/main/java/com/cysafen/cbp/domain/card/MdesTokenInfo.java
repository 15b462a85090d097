/*
 * Holds five values read from a JSON object (two suffix strings, an expiry string, a boolean flag
 * and an integer level) and gives them value equality, hashing and a text form. Every JSON key and
 * every toString label is produced at run time by decodeString or decodeCursorString. Both
 * decoders pass each character through static methods that are found by reflection once and then
 * kept in MethodCache.cache. The static initializer must fill nameTable and the two long keys
 * before the first decode call, because decodeName and both decoders read them. parseJson, which
 * withJsonObject also reaches, runs the base parser first and then sets each field through its
 * setter.
 */
package com.cysafen.cbp.domain.card;

import app.payment.JsonModel;
import core.DecryptCursor;
import app.payment.DecryptState;
import app.payment.MethodCache;
import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.io.Serializable;
import java.lang.reflect.Method;

import org.json.JSONException;
import org.json.JSONObject;

public class MdesTokenInfo extends JsonModel implements Serializable {

    /**
     * Instances go through Java serialization under this id, and changing it makes previously
     * serialized instances fail to load with InvalidClassException. The static fields below are
     * not serialized; only the five instance fields are.
     */
    private static final long serialVersionUID = -4096952806248810717L;
    /**
     * Read by decodeName as a run of byte deltas, indexed from its offset argument; set once by
     * initNameTable in the static initializer.
     */
    private static byte[] nameTable;
    private static int nameTableTag;
    /**
     * XORed with a constant to seed DecryptCursor.scramble, and also passed unchanged as the third
     * argument of each per-character call in decodeCursorString.
     */
    private static long cursorKey;
    /**
     * XORed with a constant, and that result is XORed with every long the per-character call in
     * decodeString returns.
     */
    private static long stateKey;
    /**
     * Each key is filled once in the static initializer from decoded text and then interned;
     * parseJson decodes its own keys instead of reading these constants.
     */
    private static final String KEY_TOKEN_ASSURANCE_LEVEL;
    private static final String KEY_DSRP_CAPABLE;
    private static final String KEY_TOKEN_EXPIRY;
    private static final String KEY_ACCOUNT_PAN_SUFFIX;
    private static final String KEY_TOKEN_PAN_SUFFIX;

    /**
     * The fields are boxed so they can be null, and equals, hashCode and toString each handle null
     * explicitly.
     */
    private Integer tokenAssuranceLevel;
    private String tokenPanSuffix;
    private String accountPanSuffix;
    private String tokenExpiry;
    private Boolean dsrpCapable;

    static {
        // These two calls must come first: decodeName reads nameTable and the decoders read
        // cursorKey and stateKey, which would still hold their default null and zero values if the
        // finals below were assigned earlier.
        initNameTable();
        initKeys();
        // The sign of a runtime reading (-1, 0 or 1) is subtracted from a base value to form the
        // decode argument; every decode call in this class builds its argument the same way from
        // some platform call.
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        Object[] levelKey = new Object[1];
        decodeString(11438 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1), "", levelKey);
        // intern() returns the pooled instance, so equal keys decoded anywhere else are the same
        // reference.
        KEY_TOKEN_ASSURANCE_LEVEL = ((String) levelKey[0]).intern();
        Object[] dsrpKey = new Object[1];
        decodeString(TextUtils.getOffsetBefore("", 0) + 20233, "", dsrpKey);
        KEY_DSRP_CAPABLE = ((String) dsrpKey[0]).intern();
        Object[] expiryKey = new Object[1];
        decodeString(8597 - (ViewConfiguration.getScrollBarFadeDuration() >> 16), "", expiryKey);
        KEY_TOKEN_EXPIRY = ((String) expiryKey[0]).intern();
        Object[] accountKey = new Object[1];
        // This is the only constant that goes through decodeCursorString, whose output drops the
        // first four chars it works on.
        decodeCursorString(1 - (ViewConfiguration.getJumpTapTimeout() >> 16), "", accountKey);
        KEY_ACCOUNT_PAN_SUFFIX = ((String) accountKey[0]).intern();
        Object[] tokenKey = new Object[1];
        decodeString(View.MeasureSpec.getMode(0) + 4357, "", tokenKey);
        KEY_TOKEN_PAN_SUFFIX = ((String) tokenKey[0]).intern();
    }

    @Override
    public boolean equals(Object o) {

        // Fields are compared through their getters, so a subclass that overrides a getter changes
        // what counts as equal.
        if (o == this) return true;
        if (!(o instanceof MdesTokenInfo)) return false;
        final MdesTokenInfo other = (MdesTokenInfo) o;
        // Asking the other object whether it accepts this type means a subclass that narrows
        // canEqual is unequal to a plain MdesTokenInfo from either side, which keeps equals
        // symmetric.
        if (!other.canEqual((Object) this)) return false;
        Boolean this$dsrpCapable = this.getDsrpCapable();
        Boolean other$dsrpCapable = other.getDsrpCapable();
        // Each field uses the same null-safe pattern: null matches only null, otherwise
        // Boolean/Integer/String equals decides.
        if (this$dsrpCapable == null ? other$dsrpCapable != null : !this$dsrpCapable.equals(other$dsrpCapable))
            return false;
        Integer this$tokenAssuranceLevel = this.getTokenAssuranceLevel();
        Integer other$tokenAssuranceLevel = other.getTokenAssuranceLevel();
        if (this$tokenAssuranceLevel == null ? other$tokenAssuranceLevel != null : !this$tokenAssuranceLevel.equals(other$tokenAssuranceLevel))
            return false;
        String this$tokenPanSuffix = this.getTokenPanSuffix();
        String other$tokenPanSuffix = other.getTokenPanSuffix();
        if (this$tokenPanSuffix == null ? other$tokenPanSuffix != null : !this$tokenPanSuffix.equals(other$tokenPanSuffix))
            return false;
        String this$accountPanSuffix = this.getAccountPanSuffix();
        String other$accountPanSuffix = other.getAccountPanSuffix();
        if (this$accountPanSuffix == null ? other$accountPanSuffix != null : !this$accountPanSuffix.equals(other$accountPanSuffix))
            return false;
        String this$tokenExpiry = this.getTokenExpiry();
        String other$tokenExpiry = other.getTokenExpiry();
        if (this$tokenExpiry == null ? other$tokenExpiry != null : !this$tokenExpiry.equals(other$tokenExpiry))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        // The same five fields as equals are folded in the same order, so equal objects hash
        // alike. Each step is result*59 plus the field hash, with 43 for null. With every field
        // null: 1*59+43=102, 102*59+43=6061, then 357642, 21100921, 1244954382. Larger values wrap
        // around in int arithmetic without error.
        int PRIME = 59;
        int result = 1;
        Boolean $dsrpCapable = this.getDsrpCapable();
        result = (result * PRIME) + ($dsrpCapable == null ? 43 : $dsrpCapable.hashCode());
        Integer $tokenAssuranceLevel = this.getTokenAssuranceLevel();
        result = (result * PRIME) + ($tokenAssuranceLevel == null ? 43 : $tokenAssuranceLevel.hashCode());
        String $tokenPanSuffix = this.getTokenPanSuffix();
        result = (result * PRIME) + ($tokenPanSuffix == null ? 43 : $tokenPanSuffix.hashCode());
        String $accountPanSuffix = this.getAccountPanSuffix();
        result = (result * PRIME) + ($accountPanSuffix == null ? 43 : $accountPanSuffix.hashCode());
        String $tokenExpiry = this.getTokenExpiry();
        result = (result * PRIME) + ($tokenExpiry == null ? 43 : $tokenExpiry.hashCode());
        return result;
    }

    /**
     * Protected so a subclass can override it; equals calls it on the other object, not on this
     * one.
     */
    protected boolean canEqual(Object other) {
        return other instanceof MdesTokenInfo;
    }

    @Override
    public String toString() {
        // All six text parts are decoded again on every call. Only the reflective Method objects
        // are cached, so each toString repeats the per-character reflective calls.
        Object[] prefixOut = new Object[1];
        decodeString(Color.green(0) + 20663, "", prefixOut);
        String prefix = ((String) prefixOut[0]).intern();
        String tokenPanSuffix = this.tokenPanSuffix;
        Object[] accountLabelOut = new Object[1];
        decodeString(52918 - TextUtils.lastIndexOf("", '0', 0), "", accountLabelOut);
        String accountPanSuffixLabel = ((String) accountLabelOut[0]).intern();
        String accountPanSuffix = this.accountPanSuffix;
        Object[] expiryLabelOut = new Object[1];
        decodeString(Color.blue(0) + 31159, "", expiryLabelOut);
        String tokenExpiryLabel = ((String) expiryLabelOut[0]).intern();
        String tokenExpiry = this.tokenExpiry;
        Object[] dsrpLabelOut = new Object[1];
        decodeString((byte) KeyEvent.getModifierMetaStateMask() + 29634, "", dsrpLabelOut);
        String dsrpCapableLabel = ((String) dsrpLabelOut[0]).intern();
        // String.valueOf prints "null" for a null Boolean or Integer; the String fields are
        // concatenated directly and show up as "null" in the same way.
        String dsrpCapable = String.valueOf(this.dsrpCapable);
        long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
        Object[] levelLabelOut = new Object[1];
        decodeCursorString(-(packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1), "", levelLabelOut);
        String tokenAssuranceLevelLabel = ((String) levelLabelOut[0]).intern();
        String tokenAssuranceLevel = String.valueOf(this.tokenAssuranceLevel);
        Object[] suffixOut = new Object[1];
        decodeString(4930 - android.os.Process.getGidForName(""), "", suffixOut);
        // The parts alternate a decoded label with a field value, in the order token suffix,
        // account suffix, expiry, flag, level, followed by a closing decoded part.
        return prefix + tokenPanSuffix + accountPanSuffixLabel + accountPanSuffix + tokenExpiryLabel + tokenExpiry
                + dsrpCapableLabel + dsrpCapable + tokenAssuranceLevelLabel + tokenAssuranceLevel
                + ((String) suffixOut[0]).intern();
    }

    @Override
    public JsonModel withJsonObject(JSONObject pJsonObject) throws JSONException {
        // Routes the inherited JsonModel entry point to parseJson so callers holding a JsonModel
        // get all five fields filled. parseJson calls super.withJsonObject, not this override, so
        // there is no recursion.
        return this.parseJson(pJsonObject);
    }

    public MdesTokenInfo parseJson(JSONObject pJsonObject) throws JSONException {
        // The base parse runs before the inherited readers (getStringOr, getBoolean, getInt) look
        // up any key.
        super.withJsonObject(pJsonObject);
        float minVolume = AudioTrack.getMinVolume();
        Object[] tokenPanSuffixKey = new Object[1];
        // Every key is decoded inline from its own seed expression rather than taken from the KEY_
        // constants.
        decodeString(4357 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1), "", tokenPanSuffixKey);
        // Each field is overwritten through its setter, so parsing into a reused instance replaces
        // all earlier values.
        this.setTokenPanSuffix(this.getStringOr(((String) tokenPanSuffixKey[0]).intern(), false, ""));
        Object[] accountPanSuffixKey = new Object[1];
        decodeCursorString(1 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24), "", accountPanSuffixKey);
        this.setAccountPanSuffix(this.getStringOr(((String) accountPanSuffixKey[0]).intern(), false, ""));
        Object[] tokenExpiryKey = new Object[1];
        decodeString(KeyEvent.normalizeMetaState(0) + 8597, "", tokenExpiryKey);
        this.setTokenExpiry(this.getStringOr(((String) tokenExpiryKey[0]).intern(), false, ""));
        long threadTime = SystemClock.currentThreadTimeMillis();
        Object[] dsrpCapableKey = new Object[1];
        decodeString(20234 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1), "", dsrpCapableKey);
        this.setDsrpCapable(this.getBoolean(((String) dsrpCapableKey[0]).intern(), false));
        float levelMinVolume = AudioTrack.getMinVolume();
        Object[] tokenAssuranceLevelKey = new Object[1];
        decodeString(11437 - (levelMinVolume > 0.0F ? 1 : levelMinVolume == 0.0F ? 0 : -1), "", tokenAssuranceLevelKey);
        this.setTokenAssuranceLevel(this.getInt(((String) tokenAssuranceLevelKey[0]).intern(), false));
        // Returns the same instance, so a call can be chained straight after construction.
        return this;
    }

    public String getTokenPanSuffix() {
        return tokenPanSuffix;
    }

    public void setTokenPanSuffix(String tokenPanSuffix) {
        this.tokenPanSuffix = tokenPanSuffix;
    }

    public String getAccountPanSuffix() {
        return accountPanSuffix;
    }

    public void setAccountPanSuffix(String accountPanSuffix) {
        this.accountPanSuffix = accountPanSuffix;
    }

    public String getTokenExpiry() {
        return tokenExpiry;
    }

    public void setTokenExpiry(String tokenExpiry) {
        this.tokenExpiry = tokenExpiry;
    }

    public Boolean getDsrpCapable() {
        return dsrpCapable;
    }

    public void setDsrpCapable(Boolean dsrpCapable) {
        this.dsrpCapable = dsrpCapable;
    }

    public Integer getTokenAssuranceLevel() {
        return this.tokenAssuranceLevel;
    }

    public void setTokenAssuranceLevel(Integer tokenAssuranceLevel) {
        this.tokenAssuranceLevel = tokenAssuranceLevel;
    }

    static void initKeys() {
        // Both seeds are plain assignments; the static initializer calls this after initNameTable
        // and before the first decode.
        stateKey = 4888931704360938392L;
        cursorKey = -5706232395121449622L;
    }

    static void initNameTable() {
        // Installs a new array on each call; decodeName reads it by index.
        nameTable = new byte[]{};
        nameTableTag = 211;
    }

    // Decodes an obfuscated string through runtime helpers that are looked up by reflection.
    private static void decodeCursorString(int key, String data, Object[] out) {
        // The input is scrambled with DecryptCursor.scramble, then each char from index 4 onward
        // is rewritten by one reflective call. A second reflective call then steps the cursor.
        // Chars 0 to 3 are only ever read and are left out of the output, which is returned
        // through out[0] because the method is void. Any Throwable, including one thrown inside a
        // reflective call, leaves through rethrow unchanged.
        try {
            char[] chars = data != null ? data.toCharArray() : null;
            DecryptCursor cursor = new DecryptCursor();
            char[] decoded = DecryptCursor.scramble(cursorKey ^ 0x7506d8232cb58a1fL, chars, key);
            // Starting at 4 keeps the first four chars unchanged, so they stay stable as XOR
            // partners for every later position.
            cursor.index = 4;
            while (cursor.index < decoded.length) {
                cursor.previous = cursor.index - 4;
                int index = cursor.index;
                // Each char is XORed with a partner chosen by index mod 4; index 6 pairs with 2
                // and index 9 with 1. previous, set just above as index-4, goes in as the offset
                // argument.
                long value = decoded[cursor.index] ^ decoded[cursor.index % 4];
                long offset = cursor.previous;
                long seed = cursorKey;
                char decodedChar;
                try {
                    Object[] args = new Object[3];
                    args[2] = seed;
                    args[1] = offset;
                    args[0] = value;
                    // The Method is resolved only on a cache miss for this id, then stored. Later
                    // calls on any thread reuse it without another reflective lookup.
                    Object method = MethodCache.cache.get(-810723239);
                    if (method == null) {
                        Class<?> type = (Class<?>) MethodCache.lookupClass((char) (Color.rgb(0,
                                0, 0) + 16838701), (android.os.Process.getThreadPriority(0) + 20 >> 6) + 642,
                                42 - (ViewConfiguration.getTapTimeout() >> 16));
                        byte first = (byte) -1;
                        byte second = (byte) (first + 1);
                        Object[] name = new Object[1];
                        // first is -1 and second is 0, so decodeName gets offset -1, count 0 and
                        // base 1.
                        decodeName(first, second, (byte) (second + 1), name);
                        // The resolved method must take three long parameters; invoke unboxes the
                        // Long arguments held in args.
                        method = type.getMethod((String) name[0], long.class, long.class, long.class);
                        MethodCache.cache.put(-810723239, method);
                    }
                    // A null receiver works only because the resolved method is static, and its
                    // Character result is unboxed to a char.
                    decodedChar = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    // Method.invoke wraps an exception thrown by the target in
                    // InvocationTargetException, so the cause is rethrown to surface the original.
                    // Lookup or cast failures have no cause and are rethrown as they are.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // index was copied before the calls, so the write lands on the position just
                // processed even though the next call changes cursor.index.
                decoded[index] = decodedChar;
                try {
                    Object[] args = new Object[2];
                    args[1] = cursor;
                    // The cursor goes in as both arguments. The loop relies on this call to move
                    // cursor.index forward, since nothing else in the loop changes it.
                    args[0] = cursor;
                    Object method = MethodCache.cache.get(1714602318);
                    if (method == null) {
                        long actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        Class<?> type = (Class<?>) MethodCache.lookupClass((char) (28963
                                - (actionKeyTimeout < 0L ? -1 : actionKeyTimeout == 0L ? 0 : 1)),
                                588 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1),
                                53 - android.os.Process.getGidForName(""));
                        byte first = (byte) -1;
                        byte second = (byte) (first + 1);
                        Object[] name = new Object[1];
                        decodeName(first, second, (byte) (second + 3), name);
                        method = type.getMethod((String) name[0], Object.class, Object.class);
                        MethodCache.cache.put(1714602318, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            // If scramble returns fewer than four chars, the count is negative and the String
            // constructor throws StringIndexOutOfBoundsException, which rethrow passes on.
            out[0] = new String(decoded, 4, decoded.length - 4);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Decodes an obfuscated string through runtime helpers that are looked up by reflection.
    private static void decodeString(int key, String data, Object[] out) {
        try {
            // Two passes run over the input. The first turns each char into a long through a
            // reflective call and XORs it with the stateKey mask; the second narrows each long to
            // a char.
            char[] chars = data != null ? data.toCharArray() : null;
            DecryptState state = new DecryptState();
            // The argument is stored in the shared DecryptState, which every reflective call in
            // both passes receives.
            state.key = key;
            int length = chars.length;
            long[] values = new long[length];
            state.index = 0;
            while (state.index < chars.length) {
                // The position is captured before any call, because the reflective calls receive
                // state and may change state.index.
                int index = state.index;
                char current = chars[state.index];
                long value;
                try {
                    Object[] args = new Object[3];
                    args[2] = state;
                    args[1] = state;
                    // The char is widened to int to match the resolved method's int parameter.
                    args[0] = (int) current;
                    Object method = MethodCache.cache.get(1763821671);
                    if (method == null) {
                        char classKey = (char) (28633 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24));
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        Class<?> type = (Class<?>) MethodCache.lookupClass(classKey,
                                (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 991,
                                9 - TextUtils.indexOf("", '0'));
                        byte first = (byte) -1;
                        byte second = (byte) (first + 1);
                        Object[] name = new Object[1];
                        decodeName(first, second, (byte) second, name);
                        method = type.getMethod((String) name[0], int.class, Object.class, Object.class);
                        MethodCache.cache.put(1763821671, method);
                    }
                    value = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // The mask is stateKey XOR a constant, computed again for each char.
                values[index] = value ^ (stateKey ^ 0x802df9bbdb2d89deL);
                try {
                    Object[] args = new Object[2];
                    args[1] = state;
                    args[0] = state;
                    // This stepping method uses the same cache id as the one in the second pass,
                    // so whichever pass runs first fills the cache and the other reuses that
                    // Method.
                    Object method = MethodCache.cache.get(1716898901);
                    if (method == null) {
                        float maxVolume = AudioTrack.getMaxVolume();
                        Class<?> type = (Class<?>) MethodCache.lookupClass((char) (1
                                - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)), Color.red(0) + 1497,
                                View.MeasureSpec.getMode(0) + 10);
                        byte first = (byte) -1;
                        byte second = (byte) (first + 1);
                        Object[] name = new Object[1];
                        decodeName(first, second, (byte) (second + 5), name);
                        method = type.getMethod((String) name[0], Object.class, Object.class);
                        MethodCache.cache.put(1716898901, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            char[] result = new char[length];
            // The index must be reset, because the first pass leaves it at the end; without the
            // reset the second loop would write nothing into result.
            state.index = 0;
            while (state.index < chars.length) {
                // Casting the long to char keeps only its low 16 bits; 0x10041 becomes 0x0041.
                result[state.index] = (char) (int) values[state.index];
                try {
                    Object[] args = new Object[2];
                    args[1] = state;
                    args[0] = state;
                    Object method = MethodCache.cache.get(1716898901);
                    if (method == null) {
                        double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                        char classKey = (char) (degrees > 0.0 ? 1
                                : degrees == 0.0 ? 0 : -1);
                        int classOffset = (ViewConfiguration.getEdgeSlop() >> 16) + 1497;
                        float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        Class<?> type = (Class<?>) MethodCache.lookupClass(classKey, classOffset,
                                (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) + 10);
                        byte first = (byte) -1;
                        byte second = (byte) (first + 1);
                        Object[] name = new Object[1];
                        decodeName(first, second, (byte) (second + 5), name);
                        method = type.getMethod((String) name[0], Object.class, Object.class);
                        MethodCache.cache.put(1716898901, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            out[0] = new String(result);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Builds a reflective method name from the name table.
    private static void decodeName(byte offset, byte count, byte base, Object[] out) {
        // Builds a String from count*4+1 bytes. It starts from base+117 and adds table bytes as
        // deltas, with index pre-incremented from offset+4. Every caller passes count 0 (second is
        // first+1, which is 0), so the loop writes one byte and returns before it reads the table.
        byte[] table = nameTable;
        int last = count * 4;
        int index = offset + 4;
        int value = base + 117;
        byte[] result = new byte[last + 1];
        int position;
        // This branch adds index into the start value; it is not taken once initNameTable has set
        // the table.
        if (table == null) {
            position = 0;
            value = index + value;
        } else {
            position = 0;
        }
        while (true) {
            index++;
            result[position] = (byte) value;
            if (position == last) {
                // The String(byte[], int hibyte) constructor with hibyte 0 makes each byte the low
                // eight bits of a char with a zero high byte, so negative bytes become chars 0x80
                // to 0xFF.
                out[0] = new String(result, 0);
                return;
            }
            byte next = table[index];
            position++;
            // The sum is kept in an int; the byte cast on the next store keeps its low eight bits.
            value += next;
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Throws any Throwable, checked or not, without a throws clause at the call site: T is
        // inferred as an unchecked type and the cast is erased at run time. The RuntimeException
        // return type lets callers write throw rethrow(t) so the compiler sees the path end; the
        // method never returns normally.
        throw (T) thrown;
    }
}

/*
 * Holds a provisioning payload of four parts (a ProfileInfo, a CardInfo2 and two JSONObjects) that
 * can be filled by the constructor, the setters, or from a JSONObject through fromJson. No key or
 * label used to read or print those parts appears as a literal. Each is produced at run time by
 * decode, which reads static tables and keys and calls three helper methods that are found by
 * reflection and cached in ReflectionCache.METHODS. The static initializer must run initNameData
 * and initKeys before its decode calls, because decode and decodeName read nameData, byteData and
 * the key fields. equals, hashCode and canEqual compare all four parts and treat null as a value
 * of its own.
 */
package app.payment;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.Parcelable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

import org.json.JSONException;
import org.json.JSONObject;

public class ProvisionData extends JsonModel {
    /**
     * The four parts of the payload. Any of them may be null: the no-argument constructor leaves
     * them unset, and equals, hashCode and toString all handle null.
     */
    private ProfileInfo config; private CardInfo2 policy; private JSONObject header; private JSONObject body;
    /**
     * nameData through byteData are the static tables and keys read by decodeName and decode;
     * initNameData and initKeys assign them from the static initializer.
     */
    private static byte[] nameData;
    private static int nameKey;
    private static int offsetKey;
    private static int lengthKey;
    private static short[] shortData;
    private static int charKey;
    private static byte[] byteData;
    /**
     * Assigned once each in the static initializer, from the interned result of one decode call.
     */
    private static final String BODY_KEY;
    private static final String POLICY_KEY;
    private static final String CONFIG_KEY;

    /**
     * Throws any Throwable, checked or not, without declaring it, because T is inferred as an
     * unchecked type at the call site. This lets decode pass on checked exceptions from reflected
     * calls. The RuntimeException return type lets callers write "throw rethrow(...)", even though
     * the method never returns normally.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T { throw (T) thrown; }

    /**
     * Sets the keys that decode reads and gives byteData an empty array. It must run before the
     * first decode call, which the static initializer ensures.
     */
    static void initKeys() {
        offsetKey = 1593149968;
        lengthKey = -1536608142;
        byteData = new byte[]{};
        charKey = 1243757227;
    }

    // Builds a reflected method name into out[0].
    private static void decodeName(byte base, byte start, short size, Object[] out) {
        // The output length is size * 3 + 1, so with size 0, as in every call shown, the result is
        // a single character.
        int length = size * 3 + 1;
        int index = 4 - start * 3;
        byte[] data = nameData;
        // The first output byte is 104 - base; the callers pass base 1, base 0, or nameKey & 0xb.
        int value = 104 - base;
        byte[] chars = new byte[length];
        int position;
        // When nameData is null, the start value is replaced by length minus index and index moves
        // on by one. initNameData makes nameData non-null, so normally the value derived from base
        // stands.
        if (data == null) {
            value = length + -index;
            index++;
            position = 0;
        } else {
            position = 0;
        }
        // Each pass writes one byte and then subtracts the next data byte to form the following
        // one. The loop stops as soon as next equals length, so data is read only length - 1 times
        // and a size of 0 never touches it.
        while (true) {
            int next = position + 1;
            chars[position] = (byte) value;
            if (next == length) {
                // The String(byte[], int) constructor uses the second argument as the high byte of
                // each char, so 0 gives chars equal to the unsigned byte values.
                out[0] = new String(chars, 0);
                return;
            }
            value += -data[index];
            index++;
            position = next;
        }
    }

    /**
     * Sets the name table and nameKey. decode later uses nameKey & 0xb as a decodeName base: with
     * 198 that is 0b11000110 & 0b1011 = 2.
     */
    static void initNameData() {
        nameData = new byte[]{};
        nameKey = 198;
    }


    @Override
    public String toString() {
        // Builds five labels with decode and interleaves them with String.valueOf of each part, so
        // a null part prints as "null". Each decode argument is a fixed number adjusted by a
        // platform call, and changing any term changes the label produced.
        float minVolume = AudioTrack.getMinVolume();
        int lengthSeed = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) - 123;
        short add = (short) (View.resolveSizeAndState(0, 0, 0) - 15);
        int offset = 90394149 + TextUtils.indexOf("", "");
        int firstSeed = 297074090 - ExpandableListView.getPackedPositionGroup(0L);
        byte xor = (byte) ((byte) KeyEvent.getModifierMetaStateMask() + 7);
        Object[] out = new Object[1];
        // decode returns void and delivers its string through the one-element array; the result is
        // interned.
        decode(lengthSeed, add, offset, firstSeed, xor, out);
        String configLabel = ((String) out[0]).intern();
        String configText = String.valueOf(getConfig());
        int lengthSeed1 = -124 - android.graphics.ImageFormat.getBitsPerPixel(0);
        short add1 = (short) ((ViewConfiguration.getPressedStateDuration() >> 16) + 70);
        long uptimeMillis = SystemClock.uptimeMillis();
        int offset1 = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 90394185;
        int firstSeed1 = 297074057 - (ViewConfiguration.getEdgeSlop() >> 16);
        byte xor1 = (byte) (-68 - MotionEvent.axisFromString(""));
        Object[] out1 = new Object[1];
        decode(lengthSeed1, add1, offset1, firstSeed1, xor1, out1);
        String policyLabel = ((String) out1[0]).intern();
        String policyText = String.valueOf(getPolicy());
        int lengthSeed2 = TextUtils.indexOf("", "", 0) - 123;
        short add2 = (short) (98 - (byte) KeyEvent.getModifierMetaStateMask());
        int offset2 = 90394211 - (ViewConfiguration.getFadingEdgeLength() >> 16);
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        int firstSeed2 = 297074057 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
        float maxVolume = AudioTrack.getMaxVolume();
        byte xor2 = (byte) (26 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1));
        Object[] out2 = new Object[1];
        decode(lengthSeed2, add2, offset2, firstSeed2, xor2, out2);
        String headerLabel = ((String) out2[0]).intern();
        String headerText = String.valueOf(getHeader());
        int lengthSeed3 = KeyEvent.normalizeMetaState(0) - 123;
        short add3 = (short) (-88 - (ViewConfiguration.getEdgeSlop() >> 16));
        int offset3 = 90394251 - android.graphics.ImageFormat.getBitsPerPixel(0);
        int firstSeed3 = (ViewConfiguration.getEdgeSlop() >> 16) + 297074057;
        byte xor3 = (byte) (TextUtils.getOffsetBefore("", 0) + 126);
        Object[] out3 = new Object[1];
        decode(lengthSeed3, add3, offset3, firstSeed3, xor3, out3);
        String bodyLabel = ((String) out3[0]).intern();
        String bodyText = String.valueOf(getBody());
        int lengthSeed4 = (ViewConfiguration.getPressedStateDuration() >> 16) - 123;
        short add4 = (short) (-12 - MotionEvent.axisFromString(""));
        float minVolume1 = AudioTrack.getMinVolume();
        int offset4 = 90394272 - (minVolume1 > 0.0F ? 1 : minVolume1 == 0.0F ? 0 : -1);
        int firstSeed4 = (ViewConfiguration.getPressedStateDuration() >> 16) + 297074054;
        float pointLength = android.graphics.PointF.length(0.0F, 0.0F);
        byte xor4 = (byte) ((pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 100);
        Object[] out4 = new Object[1];
        decode(lengthSeed4, add4, offset4, firstSeed4, xor4, out4);
        // The output order is config label, config, policy label, policy, header label, header,
        // body label, body, then a fifth decoded piece at the end.
        return configLabel + configText + policyLabel + policyText + headerLabel + headerText + bodyLabel + bodyText + ((String) out4[0]).intern();
    }

    @Override
    public JsonModel withJsonObject(JSONObject jSONObject) throws JSONException {

        // Delegates to fromJson, which fills this instance and returns it with the narrower
        // ProvisionData type.
        return fromJson(jSONObject);
    }

    /**
     * The setters store the given reference as-is, with no copy and no null check.
     */
    public void setHeader(JSONObject jSONObject) {

        header = jSONObject;
    }

    public void setConfig(ProfileInfo profileInfo) {

        config = profileInfo;
    }

    public void setPolicy(CardInfo2 cardInfo2) {

        policy = cardInfo2;
    }

    public void setBody(JSONObject jSONObject) {

        body = jSONObject;
    }

    /**
     * Stores the four parts as given, nulls included, with no validation.
     */
    public ProvisionData(ProfileInfo profileInfo, CardInfo2 cardInfo2, JSONObject jSONObject, JSONObject jSONObject2) {
        config = profileInfo;
        policy = cardInfo2;
        header = jSONObject;
        body = jSONObject2;
    }

    /**
     * All four parts stay null until the setters or fromJson assign them.
     */
    public ProvisionData() {
    }

    /**
     * equals calls this on the other object, so a subclass that overrides it can refuse equality
     * with a plain ProvisionData and keep equals symmetric.
     */
    protected boolean canEqual(Object object) {

        return object instanceof ProvisionData;
    }

    public ProfileInfo getConfig() {

        return config;
    }

    public CardInfo2 getPolicy() {

        return policy;
    }

    public JSONObject getHeader() {

        return header;
    }

    public JSONObject getBody() {

        return body;
    }

    public ProvisionData fromJson(JSONObject jSONObject) throws JSONException {
        // The superclass processes the object first; then each part is read under a decoded key in
        // the order config, policy, header, body. If a later step throws JSONException, the fields
        // assigned before it keep their new values, so a failed call can leave the instance partly
        // updated.
        super.withJsonObject(jSONObject);
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        Object[] out = new Object[1];
        decode(-123 - (ViewConfiguration.getTapTimeout() >> 16), (short) (85 - (ViewConfiguration.getKeyRepeatTimeout() >> 16)), 90394087 - TextUtils.lastIndexOf("", '0'), 297074111 + (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1), (byte) (102 - (ViewConfiguration.getKeyRepeatDelay() >> 16)), out);
        // getObject receives the decoded key, a flag and the target class.
        config = getObject(((String) out[0]).intern(), true, ProfileInfo.class);
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        Object[] out1 = new Object[1];
        decode(-123 - Color.alpha(0), (short) (View.resolveSize(0, 0) - 107), 90394109 - TextUtils.indexOf("", '0'), (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 297074112, (byte) (-63 - View.resolveSize(0, 0)), out1);
        policy = getObject(((String) out1[0]).intern(), true, CardInfo2.class);
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        Object[] out2 = new Object[1];
        decode(TextUtils.indexOf("", "") - 123, (short) (-107 - Gravity.getAbsoluteGravity(0, 0)), 90394110 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24), android.graphics.ImageFormat.getBitsPerPixel(0) + 297074113, (byte) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) - 64), out2);
        // The header is fetched through a getObject overload that takes only a class, and the
        // result is cast to JSONObject.
        header = (JSONObject) getObject(((String) out2[0]).intern(), Parcelable.class);
        float pointLength = android.graphics.PointF.length(0.0F, 0.0F);
        long packedPositionForGroup1 = ExpandableListView.getPackedPositionForGroup(0);
        Object[] out3 = new Object[1];
        decode(-123 - TextUtils.indexOf("", "", 0, 0), (short) ((pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) - 23), View.MeasureSpec.getMode(0) + 90394132, (packedPositionForGroup1 < 0L ? -1 : packedPositionForGroup1 == 0L ? 0 : 1) + 297074127, (byte) (TextUtils.lastIndexOf("", '0') + 70), out3);
        // The body is stored under its key as a string of JSON text and parsed here; new
        // JSONObject throws JSONException if that text does not parse.
        body = new JSONObject(getStringValue(((String) out3[0]).intern()));
        // Returning this lets withJsonObject hand back the same instance.
        return this;
    }

    @Override
    public boolean equals(Object object) {
        // Checks in order: identity, then type, then canEqual on the other object, then the four
        // parts in declaration order, stopping at the first difference.
        if (object == this) {
            return true;
        }
        if (!(object instanceof ProvisionData)) {
            return false;
        }
        ProvisionData other = (ProvisionData) object;
        if (!other.canEqual(this)) {
            return false;
        }
        ProfileInfo profileInfo = getConfig();
        ProfileInfo profileInfo2 = other.getConfig();
        // Null-safe comparison: two nulls match, and a null never matches a non-null value.
        if (profileInfo == null ? profileInfo2 != null : !profileInfo.equals(profileInfo2)) {
            return false;
        }
        CardInfo2 cardInfo2 = getPolicy();
        CardInfo2 cardInfo22 = other.getPolicy();
        if (cardInfo2 == null ? cardInfo22 != null : !cardInfo2.equals(cardInfo22)) {
            return false;
        }
        JSONObject jSONObject = getHeader();
        JSONObject jSONObject2 = other.getHeader();
        if (jSONObject == null ? jSONObject2 != null : !jSONObject.equals(jSONObject2)) {
            return false;
        }
        JSONObject jSONObject3 = getBody();
        JSONObject jSONObject4 = other.getBody();
        // The last part decides the result directly, with the same null rule.
        return jSONObject3 == null ? jSONObject4 == null : jSONObject3.equals(jSONObject4);
    }

    @Override
    public int hashCode() {

        // Combines the same four parts that equals compares, starting from 59, multiplying by 59
        // each step and using 43 for a null part, so equal objects hash alike. With all parts
        // null: 43 + 59 = 102, then 102 * 59 + 43 = 6061, then 6061 * 59 + 43 = 357642, then
        // 357642 * 59 + 43 = 21100921.
        int prime = 59;
        int nullHash = 43;
        ProfileInfo profileInfo = getConfig();
        int result = (profileInfo == null ? nullHash : profileInfo.hashCode()) + 59;
        CardInfo2 cardInfo2 = getPolicy();
        result = ((result * prime) + (cardInfo2 == null ? nullHash : cardInfo2.hashCode()));
        JSONObject jSONObject2 = getHeader();
        // Int multiplication wraps silently once the part hashes grow large.
        result = (result * prime);
        int i = result + (jSONObject2 == null ? nullHash : jSONObject2.hashCode());
        JSONObject jSONObject3 = getBody();
        i = i * prime;
        int k = i + (jSONObject3 == null ? nullHash : jSONObject3.hashCode());

        return k;
    }

    // Decodes an obfuscated string into out[0].
    private static void decode(int lengthSeed, short add, int offset, int firstSeed, byte xor, Object[] out) {
        // The outer try sends every failure through rethrow, so checked exceptions from reflection
        // leave decode without a throws clause.
        try {
            // state carries the table index, the current and previous characters and the loop
            // position, and it is shared with the reflected helper that produces the first
            // character.
            DecodeState state = new DecodeState();
            StringBuilder builder = new StringBuilder();
            int lengthKey = ProvisionData.lengthKey;
            Throwable error;
            // Any failing reflected call stores its Throwable in error and breaks out of this
            // block, skipping the success path and going to the unwrapping code after it.
            failed: {
                int length;
                try {
                    Object[] args = new Object[2];
                    args[1] = lengthKey;
                    args[0] = lengthSeed;
                    // On first use, the two-int helper is located with ReflectionCache.findClass
                    // and a one-character name from decodeName, then cached under this key so
                    // later calls skip the lookup. The same key is used again for the offset
                    // lookup below, so both share one Method.
                    Object method = ReflectionCache.METHODS.get(1759339016);
                    if (method == null) {
                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                        Class type = (Class) ReflectionCache.findClass((char) (1
                                - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)),
                                379 - (ViewConfiguration.getMaximumFlingVelocity() >> 16),
                                37 - ExpandableListView.getPackedPositionGroup(0L));
                        byte first = (byte) 1;
                        byte second = (byte) (first - 1);
                        Object[] name = new Object[1];
                        decodeName(first, second, (byte) second, name);
                        method = type.getMethod((String) name[0], int.class, int.class);
                        ReflectionCache.METHODS.put(1759339016, method);
                    }
                    // The static helper is called with lengthSeed and lengthKey, and its result is
                    // the string length; -1 selects the table-driven path below.
                    length = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    error = e;
                    break failed;
                }
                int extra;
                // extra is 1 only for that -1 case, and it is also added to the start index
                // further down.
                if (length == -1) {
                    extra = 1;
                } else {
                    extra = 0;
                }
                // On the -1 path the length is read from a table: from byteData when present,
                // after each byte is mapped through a one-int reflected helper, otherwise from
                // shortData.
                if (extra != 0) {
                    byte[] bytes = byteData;
                    if (bytes != null) {
                        int count = bytes.length;
                        byte[] decoded = new byte[count];
                        // With the empty array that initKeys assigns, this loop body does not run.
                        for (int j = 0; j < count; j++) {
                            byte value = bytes[j];
                            byte converted;
                            try {
                                Object[] args = {(int) value};
                                Object method = ReflectionCache.METHODS.get(695859367);
                                if (method == null) {
                                    Class type = (Class) ReflectionCache.findClass((char) ((ViewConfiguration.getKeyRepeatTimeout()
                                            >> 16) + 36097), TextUtils.indexOf("", "") + 1517,
                                            (KeyEvent.getMaxKeyCode() >> 16) + 10);
                                    byte first = (byte) 0;
                                    byte second = (byte) first;
                                    Object[] name = new Object[1];
                                    decodeName(first, second, (byte) second, name);
                                    method = type.getMethod((String) name[0], int.class);
                                    ReflectionCache.METHODS.put(695859367, method);
                                }
                                converted = (Byte) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                error = e;
                                break failed;
                            }
                            decoded[j] = converted;
                        }
                        bytes = decoded;
                    }
                    if (bytes != null) {
                        byte[] data = byteData;
                        int offsetKey = ProvisionData.offsetKey;
                        int index;
                        try {
                            Object[] args = new Object[2];
                            args[1] = offsetKey;
                            args[0] = offset;
                            Object method = ReflectionCache.METHODS.get(1759339016);
                            if (method == null) {
                                char classSeed = (char) TextUtils.getOffsetAfter("", 0);
                                int classOffset = 379 - (ViewConfiguration.getTouchSlop() >> 8);
                                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                Class type = (Class) ReflectionCache.findClass(classSeed, classOffset,
                                        38 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1));
                                byte first = (byte) 1;
                                byte second = (byte) (first - 1);
                                Object[] name = new Object[1];
                                decodeName(first, second, (byte) second, name);
                                method = type.getMethod((String) name[0], int.class, int.class);
                                ReflectionCache.METHODS.put(1759339016, method);
                            }
                            // The same two-int helper, called with offset and offsetKey, yields
                            // the index into byteData.
                            index = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            error = e;
                            break failed;
                        }
                        // The table entry and the length key are each XORed with the same long
                        // mask and narrowed to int, then added. The cast to byte (or to short in
                        // the branch below) wraps the sum into that type's range.
                        length = (byte) ((byte) (int) (data[index] ^ 0x53aa7586a4693808L)
                                + (int) (ProvisionData.lengthKey ^ 0x53aa7586a4693808L));
                    } else {
                        length = (short) ((short) (int) (shortData[offset
                                + (int) (ProvisionData.offsetKey ^ 0x53aa7586a4693808L)] ^ 0x53aa7586a4693808L)
                                + (int) (ProvisionData.lengthKey ^ 0x53aa7586a4693808L));
                    }
                }
                // A zero or negative length leaves the builder empty, so the result is an empty
                // string.
                if (length > 0) {
                    // The start index is offset + length - 2, plus the unmasked offset key, plus
                    // extra. The loop below reads the table downward from this point.
                    state.index = offset + length - 2 + (int) (ProvisionData.offsetKey ^ 0x53aa7586a4693808L) + extra;
                    int charKey = ProvisionData.charKey;
                    Object result;
                    try {
                        Object[] args = new Object[4];
                        args[3] = builder;
                        args[2] = charKey;
                        args[1] = firstSeed;
                        args[0] = state;
                        // A four-argument helper receives state, firstSeed, charKey and builder.
                        // Its return value is treated as the builder, and state.current is then
                        // appended as the first character.
                        Object method = ReflectionCache.METHODS.get(-842670551);
                        if (method == null) {
                            Class type = (Class) ReflectionCache.findClass((char) (KeyEvent.keyCodeFromString("")
                                    + 225), 1094 - (android.os.Process.myPid() >> 22),
                                    TextUtils.lastIndexOf("", '0', 0) + 10);
                            // With nameKey at 198, first is 2 and second is 0, so decodeName sees
                            // size 0 and returns a one-character name built from base 2.
                            byte first = (byte) (nameKey & 0xb);
                            byte second = (byte) (first - 2);
                            Object[] name = new Object[1];
                            decodeName(first, second, (byte) second, name);
                            method = type.getMethod((String) name[0], Object.class, int.class, int.class, Object.class);
                            ReflectionCache.METHODS.put(-842670551, method);
                        }
                        result = ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        error = e;
                        break failed;
                    }
                    ((StringBuilder) result).append(state.current);
                    state.previous = state.current;
                    byte[] bytes = byteData;
                    if (bytes != null) {
                        int count = bytes.length;
                        byte[] decoded = new byte[count];
                        for (int j = 0; j < count; j++) {
                            decoded[j] = (byte) (int) (bytes[j] ^ 0x53aa7586a4693808L);
                        }
                        bytes = decoded;
                    }
                    // useBytes records whether byteData is present: if it is, the loop reads
                    // bytes; if not, it reads shorts from shortData.
                    int useBytes;
                    if (bytes != null) {
                        useBytes = 1;
                    } else {
                        useBytes = 0;
                    }
                    state.position = 1;
                    // Each further character is previous + ((entry + add) ^ xor), with the entry
                    // unmasked and read at state.index, which then decreases. For example,
                    // previous 65, entry 3, add 2 and xor 1 give (3 + 2) ^ 1 = 4, so the next char
                    // is 69.
                    while (state.position < length) {
                        if (useBytes != 0) {
                            byte value = (byte) (int) (byteData[state.index--]
                                    ^ 0x53aa7586a4693808L);
                            state.current = (char) (state.previous + ((byte) (value + add) ^ xor));
                        } else {
                            short value = (short) (int) (shortData[state.index--]
                                    ^ 0x53aa7586a4693808L);
                            state.current = (char) (state.previous + ((short) (value + add) ^ xor));
                        }
                        builder.append(state.current);
                        state.previous = state.current;
                        state.position++;
                    }
                }
                // The built string goes to out[0]; it is empty when length was not positive.
                out[0] = builder.toString();
                return;
            }
            // Method.invoke wraps a helper's exception in InvocationTargetException. Throwing the
            // cause passes on the helper's own exception instead of the wrapper, and errors
            // without a cause are thrown as they are.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    static {
        // nameKey is cleared, then initNameData and initKeys set the tables and keys. Both must
        // come before the decode calls below, which read them.
        nameKey = 0;
        initNameData();
        initKeys();
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        int lengthSeed = (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) - 124;
        short add = (short) (-23 - TextUtils.getTrimmedLength(""));
        int offset = 90394132 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
        int firstSeed = 297074127 - TextUtils.indexOf("", "");
        long elapsedRealtime = SystemClock.elapsedRealtime();
        byte xor = (byte) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 68);
        Object[] out = new Object[1];
        decode(lengthSeed, add, offset, firstSeed, xor, out);
        // Each of the three constants takes the interned result of one decode call. The calls
        // differ only in the arguments that select and transform a slice of the tables.
        BODY_KEY = ((String) out[0]).intern();
        int lengthSeed1 = -123 - Drawable.resolveOpacity(0, 0);
        short add1 = (short) ((ViewConfiguration.getScrollBarFadeDuration() >> 16) - 107);
        int offset1 = 90394109 - android.graphics.ImageFormat.getBitsPerPixel(0);
        int firstSeed1 = 297074113 + (byte) KeyEvent.getModifierMetaStateMask();
        byte xor1 = (byte) ((ViewConfiguration.getKeyRepeatDelay() >> 16) - 63);
        Object[] out1 = new Object[1];
        decode(lengthSeed1, add1, offset1, firstSeed1, xor1, out1);
        POLICY_KEY = ((String) out1[0]).intern();
        int lengthSeed2 = TextUtils.indexOf("", "") - 123;
        short add2 = (short) (85 - (ViewConfiguration.getTapTimeout() >> 16));
        int offset2 = TextUtils.getOffsetAfter("", 0) + 90394088;
        float complexToFloat = TypedValue.complexToFloat(0);
        int firstSeed2 = 297074112 + (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
        byte xor2 = (byte) (101 - TextUtils.lastIndexOf("", '0'));
        Object[] out2 = new Object[1];
        decode(lengthSeed2, add2, offset2, firstSeed2, xor2, out2);
        CONFIG_KEY = ((String) out2[0]).intern();
    }
}

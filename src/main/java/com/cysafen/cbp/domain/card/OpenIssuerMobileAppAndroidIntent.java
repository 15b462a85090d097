/*
 * Holds three strings (action, package name and an extra text value), which parseJson fills from a
 * JSONObject under key names that decode builds at run time. equals, hashCode and toString work
 * over those three fields. Most methods also advance the two static counters mslSlot and mslFlag
 * modulo 128, and the static initializer seeds them. decode turns a slice of the static charTable
 * into a string. It maps each character through methods looked up by reflection and cached in
 * ReflectCache, then can rotate, reverse and shift the result, so initKeys and initChars must run
 * before any call to decode.
 */
package com.cysafen.cbp.domain.card;

import app.payment.JsonModel;
import app.payment.ReflectCache;
import app.payment.IndexHolder;
import android.graphics.Color;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.io.Serializable;
import java.lang.reflect.Method;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The type Open issuer mobile app android intent.
 */
public class OpenIssuerMobileAppAndroidIntent extends JsonModel implements Serializable {

    /**
     * Set either by the setters or by parseJson; equals and hashCode compare all three fields, in
     * the order action, packageName, extraTextValue.
     */
    private String extraTextValue;
    private String action;
    private String packageName;

    /**
     * Gets action.
     *
     * @return the action
     */
    public String getAction() {
        int i = 2 % 2;
        // mslSlot becomes (mslFlag + 97) mod 128 and then mslFlag becomes (mslSlot + 105) mod 128,
        // so from the seeded mslFlag of 1, mslSlot is 98 and mslFlag is 203 mod 128 = 75; the
        // returned field is not affected.
        int i1 = mslFlag + 97;
        int i2 = mslSlot = i1 % 128;
        int i3 = i1 % 2;
        String s = action;
        int i4 = i2 + 105;
        mslFlag = i4 % 128;
        int i5 = i4 % 2;
        return s;
    }

    /**
     * Sets action.
     *
     * @param action the action
     */
    public void setAction(String action) {
        int i = 2 % 2;
        // The local copy snapshots mslFlag once, so both writes to mslSlot come from the same
        // value and the later one, (mslFlag + 29) mod 128, is the one that remains; mslFlag itself
        // is left unchanged.
        int mslFlag = OpenIssuerMobileAppAndroidIntent.mslFlag;
        int i1 = mslFlag + 71;
        mslSlot = i1 % 128;
        int i2 = i1 % 2;
        this.action = action;
        int i3 = mslFlag + 29;
        mslSlot = i3 % 128;
        int i4 = i3 % 2;
    }

    /**
     * Gets package name.
     *
     * @return the package name
     */
    public String getPackageName() {
        int i = 2 % 2;
        // Both writes derive from one snapshot of mslFlag, so mslSlot ends as (snapshot + 47) mod
        // 128.
        int mslFlag = OpenIssuerMobileAppAndroidIntent.mslFlag;
        int i1 = mslFlag + 77;
        mslSlot = i1 % 128;
        int i2 = i1 % 2;
        String s = packageName;
        int i3 = mslFlag + 47;
        mslSlot = i3 % 128;
        int i4 = i3 % 2;
        return s;
    }

    /**
     * Sets package name.
     *
     * @param packageName the package name
     */
    public void setPackageName(String packageName) {
        int i = 2 % 2;
        // Mirrors the other accessors with the roles swapped: mslSlot is snapshotted and mslFlag
        // is written twice, ending as (snapshot + 93) mod 128.
        int mslSlot = OpenIssuerMobileAppAndroidIntent.mslSlot;
        int i1 = mslSlot + 87;
        mslFlag = i1 % 128;
        int i2 = i1 % 2;
        this.packageName = packageName;
        int i3 = mslSlot + 93;
        mslFlag = i3 % 128;
        if (i3 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * Gets extra text value.
     *
     * @return the extra text value
     */
    public String getExtraTextValue() {
        int i = 2 % 2;
        // mslSlot is updated first, and mslFlag is then derived from that new mslSlot plus 41.
        int i1 = mslFlag + 7;
        int i2 = mslSlot = i1 % 128;
        int i3 = i1 % 2;
        String s = extraTextValue;
        int i4 = i2 + 41;
        mslFlag = i4 % 128;
        if (i4 % 2 == 0) {
            int i5 = 26 / 0;
        }
        return s;
    }

    /**
     * Sets extra text value.
     *
     * @param extraTextValue the extra text value
     */
    public void setExtraTextValue(String extraTextValue) {
        int i = 2 % 2;
        // mslSlot becomes (mslFlag + 77) mod 128 before the field is stored.
        int i1 = mslFlag + 77;
        mslSlot = i1 % 128;
        if (i1 % 2 != 0) {
            this.extraTextValue = extraTextValue;
            throw null;
        }
        this.extraTextValue = extraTextValue;
    }

    @Override
    public boolean equals(Object o) {
        int i = 2 % 2;
        // Identity shortcut, so an object is equal to itself without its fields being read.
        if (o == this) {
            int i1 = mslSlot + 85;
            mslFlag = i1 % 128;
            int i2 = i1 % 2;
            return true;
        }
        // instanceof is false for null, so equals(null) returns false here.
        if (!(o instanceof OpenIssuerMobileAppAndroidIntent)) {
            int i1 = mslSlot + 73;
            mslFlag = i1 % 128;
            int i2 = i1 % 2;
            return false;
        }
        OpenIssuerMobileAppAndroidIntent other = (OpenIssuerMobileAppAndroidIntent) o;
        // Asks the other object whether it accepts this one, so a subclass that overrides canEqual
        // can refuse equality with this class and keep equals symmetric.
        if (!other.canEqual((Object) this)) {
            int i1 = mslSlot + 15;
            mslFlag = i1 % 128;
            int i2 = i1 % 2;
            return false;
        }
        // Fields are read through the getters, which also advance the counters; a null field
        // equals only a null field, and the first mismatch returns false.
        Object this$action = getAction();
        Object other$action = other.getAction();
        if (this$action == null ? other$action != null : !this$action.equals(other$action))
            return false;
        Object this$packageName = getPackageName();
        Object other$packageName = other.getPackageName();
        if (this$packageName == null ? other$packageName != null : !this$packageName.equals(other$packageName))
            return false;
        Object this$extraTextValue = getExtraTextValue();
        Object other$extraTextValue = other.getExtraTextValue();
        if (this$extraTextValue == null ? other$extraTextValue != null : !this$extraTextValue.equals(other$extraTextValue))
            return false;
        return true;
    }


    /**
     * Can equal boolean.
     *
     * @param other the other
     * @return the boolean
     */
    protected boolean canEqual(Object other) {
        int i = 2 % 2;
        int i1 = mslFlag + 55;
        int i2 = mslSlot = i1 % 128;
        int i3 = i1 % 2;
        // True for an instance of this class or any subclass, and false for null.
        boolean z = other instanceof OpenIssuerMobileAppAndroidIntent;
        int i4 = i2 + 21;
        mslFlag = i4 % 128;
        if (i4 % 2 == 0) {
            int i5 = 34 / 0;
        }
        return z;
    }

    @Override
    public int hashCode() {
        // Combines the fields with multiplier 59: ((h(action) + 59) * 59 + h(packageName)) * 59 +
        // h(extraTextValue), wrapping on int overflow.
        int i = 2 % 2;
        String action = getAction();
        // Preset to 43 so that it stays the contribution of a null extraTextValue.
        int i1 = 43;
        int i2;
        if (action == null) {
            int i3 = mslSlot + 87;
            mslFlag = i3 % 128;
            int i4 = i3 % 2;
            // A null action contributes 43; for example, a null action gives i3 = 102 and i4 =
            // 6018, and if the package name hashes to 1 then i6 = 6019 and i7 = 355121.
            i2 = 43;
        } else {
            i2 = action.hashCode();
        }
        int i3 = i2 + 59;
        String packageName = getPackageName();
        int i4 = i3 * 59;
        int i5;
        if (packageName == null) {
            int i6 = mslFlag + 37;
            int i7 = mslSlot = i6 % 128;
            i5 = i6 % 2 != 0 ? 46 : 43;
            int i8 = i7 + 43;
            mslFlag = i8 % 128;
            int i9 = i8 % 2;
        } else {
            i5 = packageName.hashCode();
        }
        // Continuing the example, a null extraTextValue adds the preset 43, giving 355164.
        int i6 = i4 + i5;
        String extraTextValue = getExtraTextValue();
        int i7 = i6 * 59;
        if (extraTextValue != null) {
            i1 = extraTextValue.hashCode();
            int i8 = mslSlot + 55;
            mslFlag = i8 % 128;
            int i9 = i8 % 2;
        }
        return i7 + i1;
    }


    @Override
    public JsonModel withJsonObject(JSONObject jo) throws JSONException {
        // parseJson fills this instance and returns it, so the returned model is the same object
        // the method was called on.
        int i = 2 % 2;
        int i1 = mslFlag + 15;
        mslSlot = i1 % 128;
        int i2 = i1 % 2;
        OpenIssuerMobileAppAndroidIntent intent = parseJson(jo);
        int i3 = mslSlot + 105;
        mslFlag = i3 % 128;
        int i4 = i3 % 2;
        return intent;
    }

    public OpenIssuerMobileAppAndroidIntent parseJson(JSONObject jo) throws JSONException {
        int i = 2 % 2;
        int i1 = mslSlot + 103;
        mslFlag = i1 % 128;
        int i2 = i1 % 2;
        // Lets JsonModel handle jo first, before the three fields are read from it.
        super.withJsonObject(jo);
        // Each key name is built by decode into a one-element output array and interned, then
        // passed to getStringOr together with false and the fallback "".
        int[] is = {};
        Object[] os = new Object[1];
        decode(is, false, "", os);
        action = getStringOr(((String) os[0]).intern(), false, "");
        int[] is1 = {};
        Object[] os1 = new Object[1];
        decode(is1, true, "", os1);
        // packageName and extraTextValue use the reversed decode path (true), while action uses
        // false.
        packageName = getStringOr(((String) os1[0]).intern(), false, "");
        int[] is2 = {};
        Object[] os2 = new Object[1];
        decode(is2, true, "", os2);
        extraTextValue = getStringOr(((String) os2[0]).intern(), false, "");
        int i3 = mslSlot + 111;
        mslFlag = i3 % 128;
        if (i3 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return this;
    }

    @Override
    public String toString() {
        // Label strings come from decode and are joined with the fields read directly rather than
        // through getters; a null field shows as "null" through string concatenation.
        int i = 2 % 2;
        int[] is = {};
        Object[] os = new Object[1];
        decode(is, true, "", os);
        String s = ((String) os[0]).intern();
        String s1 = action;
        int[] is1 = {};
        Object[] os1 = new Object[1];
        decode(is1, false, "", os1);
        String s2 = ((String) os1[0]).intern();
        String s3 = packageName;
        int[] is2 = {};
        Object[] os2 = new Object[1];
        decode(is2, true, "", os2);
        String s4 = s + s1 + "" + s2 + s3 + "" + ((String) os2[0]).intern() + extraTextValue + "";
        int i1 = mslSlot + 67;
        mslFlag = i1 % 128;
        int i2 = i1 % 2;
        return s4;
    }

    /**
     * Read by decodeBytes; assigned in initKeys.
     */
    private static byte[] keyBytes;
    private static int keyOffset;
    /**
     * Source characters for decode; assigned in initChars.
     */
    private static char[] charTable;
    /**
     * Pins the serialized form so that stored instances stay compatible.
     */
    private static final long serialVersionUID = 3434686564206342324L;
    // Counters driving the decoder's branches
    private static int stateSlotA;
    private static int stateSlotB;
    // Counters driving the accessors' branches
    private static int mslSlot;
    private static int mslFlag;
    /**
     * Computed once when the class loads, by decode in the static initializer.
     */
    private static final String textA;
    private static final String textB;
    private static final String textC;

    static {
        // initKeys and initChars must run before the decode calls below, which read keyBytes
        // (through decodeBytes) and charTable; the counters are seeded to 0 and 1 in between.
        initKeys();
        stateSlotA = 0;
        stateSlotB = 1;
        mslSlot = 0;
        mslFlag = 1;
        initChars();
        int[] is = {};
        Object[] os = new Object[1];
        decode(is, true, "", os);
        textA = ((String) os[0]).intern();
        int[] is1 = {};
        Object[] os1 = new Object[1];
        decode(is1, true, "", os1);
        textB = ((String) os1[0]).intern();
        int[] is2 = {};
        Object[] os2 = new Object[1];
        decode(is2, false, "", os2);
        textC = ((String) os2[0]).intern();
        int i = mslFlag + 105;
        mslSlot = i % 128;
        if (i % 2 != 0) {
            int i1 = 80 / 0;
        }
    }

    static void initKeys() {
        // Replaces keyBytes and keyOffset on every call.
        keyBytes = new byte[]{};
        keyOffset = 152;
    }

    static void initChars() {
        charTable = new char[]{};
    }

    // Builds a string from keyBytes and stores it in os[0]
    private static void decodeBytes(int i, byte b, int i1, Object[] os) {
        // Reading of keyBytes starts at index i * 3 + 4 and the output is b * 3 + 1 bytes long;
        // for example, i = 2 starts at index 10 and b = 2 yields 7 bytes.
        byte[] bs = keyBytes;
        int i2 = i * 3 + 4;
        int i3 = b * 3;
        // The first output byte is 99 - i1, and each following byte is the previous one minus the
        // next key byte.
        int i4 = 99 - i1;
        byte[] bs1 = new byte[i3 + 1];
        int i5;
        if (bs == null) {
            int i6 = i2;
            i6++;
            i5 = 0;
            i4 = -i2 + i4;
            i2 = i6;
        } else {
            i5 = 0;
        }
        while (true) {
            bs1[i5] = (byte) i4;
            if (i5 == i3) {
                // The hibyte form of the String constructor maps each byte to one char in the
                // range 0 to 255.
                os[0] = new String(bs1, 0);
                return;
            }
            i5++;
            byte b1 = bs[i2];
            i2++;
            i4 = -b1 + i4;
        }
    }

    // Decodes a string from charTable using the offsets in is and stores it in os[0]
    private static void decode(int[] is, boolean z, String s, Object[] os) {
        // is holds the slice start (i1), the slice length (i2), a subtraction amount (i3) and a
        // rotation count (i4); the result is written to os[0].
        try {
            int i = 2 % 2;
            byte[] bs = (byte[]) (s != null ? s.getBytes("") : s);
            IndexHolder holder = new IndexHolder();
            int i1 = is[0];
            int i2 = is[1];
            int i3 = is[2];
            int i4 = is[3];
            char[] table = OpenIssuerMobileAppAndroidIntent.charTable;
            Throwable e;
            decoding: {
                // When charTable is present, every entry is first mapped through a cached
                // reflective method, and the mapped copy replaces the table for this call only.
                if (table != null) {
                    int length = table.length;
                    char[] cs = new char[length];
                    int i5 = stateSlotB + 113;
                    stateSlotA = i5 % 128;
                    if (i5 % 2 != 0) {
                        int i6 = 4 / 5;
                    }
                    for (int i6 = 0; i6 < length; i6++) {
                        int i7 = stateSlotB + 27;
                        stateSlotA = i7 % 128;
                        int i8 = i7 % 2;
                        char c = table[i6];
                        char charValue;
                        try {
                            Object[] os1 = {(int) c};
                            // ReflectCache.methods is keyed by a fixed int; on a miss the class is
                            // resolved from arguments built out of Android API calls, and the
                            // Method is stored so that later calls skip the lookup.
                            Object o = ReflectCache.methods.get(1358085262);
                            if (o == null) {
                                o = ((Class) ReflectCache.resolveClass((char) KeyEvent.getDeadChar(0,
                                        0), 32 - (ViewConfiguration.getPressedStateDuration() >> 16),
                                        (ViewConfiguration.getPressedStateDuration() >> 16) + 16))
                                        .getMethod("", int.class);
                                ReflectCache.methods.put(1358085262, o);
                            }
                            // Called with a null receiver, so the method must be static; its boxed
                            // Character result is unboxed.
                            charValue = (Character) ((Method) o).invoke(null, os1);
                        } catch (Throwable e1) {
                            e = e1;
                            break decoding;
                        }
                        cs[i6] = charValue;
                    }
                    table = cs;
                }
                char[] cs = new char[i2];
                // Takes i2 characters starting at table index i1.
                System.arraycopy(table, i1, cs, 0, i2);
                if (bs != null) {
                    char[] cs1 = new char[i2];
                    holder.index = 0;
                    char c = '\0';
                    while (holder.index < i2) {
                        // A byte of 1 at a position selects one reflected two-argument method and
                        // any other value selects the other; both combine the current character
                        // with c, the previous output character.
                        if (bs[holder.index] == 1) {
                            int i5 = stateSlotB + 13;
                            stateSlotA = i5 % 128;
                            int i6 = i5 % 2;
                            int index = holder.index;
                            char c1 = cs[holder.index];
                            char charValue;
                            try {
                                Object[] os1 = new Object[2];
                                os1[1] = (int) c;
                                os1[0] = (int) c1;
                                Object o = ReflectCache.methods.get(103665002);
                                if (o == null) {
                                    Class c2 = (Class) ReflectCache.resolveClass((char) View.MeasureSpec.makeMeasureSpec(0,
                                            0), -16775893 - Color.rgb(0, 0, 0), TextUtils.lastIndexOf("", '0') + 9);
                                    byte b = (byte) 0;
                                    byte b1 = (byte) b;
                                    Object[] os2 = new Object[1];
                                    decodeBytes(b, b1, (byte) b1, os2);
                                    o = c2.getMethod((String) os2[0], int.class, int.class);
                                    ReflectCache.methods.put(103665002, o);
                                }
                                charValue = (Character) ((Method) o).invoke(null, os1);
                            } catch (Throwable e1) {
                                e = e1;
                                break decoding;
                            }
                            cs1[index] = charValue;
                        } else {
                            int index = holder.index;
                            char c1 = cs[holder.index];
                            char charValue;
                            try {
                                Object[] os1 = new Object[2];
                                os1[1] = (int) c;
                                os1[0] = (int) c1;
                                Object o = ReflectCache.methods.get(-1972867000);
                                if (o == null) {
                                    Class c2 = (Class) ReflectCache.resolveClass((char) (ViewConfiguration.getJumpTapTimeout()
                                            >> 16), (ViewConfiguration.getTouchSlop() >> 8) + 1021,
                                            TextUtils.lastIndexOf("", '0', 0, 0) + 21);
                                    byte b = (byte) 0;
                                    byte b1 = (byte) b;
                                    Object[] os2 = new Object[1];
                                    decodeBytes(b, b1, (byte) (b1 + 1), os2);
                                    o = c2.getMethod((String) os2[0], int.class, int.class);
                                    ReflectCache.methods.put(-1972867000, o);
                                }
                                charValue = (Character) ((Method) o).invoke(null, os1);
                            } catch (Throwable e1) {
                                e = e1;
                                break decoding;
                            }
                            cs1[index] = charValue;
                            int i5 = stateSlotB + 85;
                            stateSlotA = i5 % 128;
                            int i6 = i5 % 2;
                        }
                        // The new output character becomes c, which feeds the next position.
                        c = cs1[holder.index];
                        try {
                            Object[] os1 = new Object[2];
                            os1[1] = holder;
                            os1[0] = holder;
                            Object o = ReflectCache.methods.get(-246198189);
                            if (o == null) {
                                char c1 = (char) (-1 - ExpandableListView.getPackedPositionChild(0L));
                                int i5 = 1011 - TextUtils.indexOf("", '0');
                                float maxVolume = AudioTrack.getMaxVolume();
                                Class c2 = (Class) ReflectCache.resolveClass(c1, i5,
                                        (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 8);
                                byte b = (byte) 0;
                                byte b1 = (byte) b;
                                Object[] os2 = new Object[1];
                                decodeBytes(b, b1, (byte) (b1 + 2), os2);
                                o = c2.getMethod((String) os2[0], Object.class, Object.class);
                                ReflectCache.methods.put(-246198189, o);
                            }
                            ((Method) o).invoke(null, os1);
                        } catch (Throwable e1) {
                            e = e1;
                            break decoding;
                        }
                    }
                    cs = cs1;
                }
                int i5;
                // Rotates left by i4: with i2 = 5 and i4 = 2, "abcde" becomes "cdeab", because the
                // first two characters move to the end.
                if (i4 > 0) {
                    char[] cs1 = new char[i2];
                    i5 = 0;
                    System.arraycopy(cs, 0, cs1, 0, i2);
                    int i6 = i2 - i4;
                    System.arraycopy(cs1, 0, cs, i6, i4);
                    System.arraycopy(cs1, i4, cs, 0, i6);
                } else {
                    i5 = 0;
                }
                // Reverses the characters when z is true, after the rotation.
                if (z) {
                    char[] cs1 = new char[i2];
                    while (true) {
                        holder.index = i5;
                        if (holder.index >= i2) {
                            break;
                        }
                        cs1[holder.index] = cs[i2 - holder.index - 1];
                        i5 = holder.index + 1;
                    }
                    cs = cs1;
                }
                // Subtracts is[2] from every character; for example, with a value of 3, 'd'
                // becomes 'a'.
                if (i3 > 0) {
                    int i6 = stateSlotA + 29;
                    stateSlotB = i6 % 128;
                    int i7 = i6 % 2;
                    int i8 = 0;
                    while (true) {
                        holder.index = i8;
                        if (holder.index >= i2) {
                            break;
                        }
                        cs[holder.index] = (char) (cs[holder.index] - is[2]);
                        i8 = holder.index + 1;
                    }
                }
                os[0] = new String(cs);
                return;
            }
            // A failed reflective call jumps here through the labelled break; if it wraps an
            // exception, the wrapped cause is thrown instead of the wrapper.
            Throwable cause = e.getCause();
            if (cause != null) {
                throw cause;
            }
            throw e;
        } catch (Throwable undeclared) {
            // Every throwable, including the ones thrown just above, leaves the method unchecked
            // through rethrow.
            throw rethrow(undeclared);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at run time, so the original throwable propagates
        // unchanged without being declared, and the RuntimeException return type lets callers
        // write throw rethrow(e).
        throw (T) thrown;
    }

    /**
     * All three fields stay null until the setters or parseJson assign them.
     */
    public OpenIssuerMobileAppAndroidIntent() {
    }

}

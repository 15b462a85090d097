/*
 * Models one device description (model, OS version, device id, manufacturer, locale and an enabled
 * flag) that can be built directly, changed through setters, or filled from a JSONObject through
 * withJsonObject and then parseFields. Every JSON key and every label in toString is produced at
 * runtime by one of two static decoders: decrypt works on pairs of chars and decryptBlocks on
 * pairs of ints. Both run 16-round block transforms whose steps are static methods found by
 * reflection through MethodCache, cached by integer id, and named by decodeMethodName from the
 * keyBytes table. Every getter and setter also updates the static counters offsetA and offsetB,
 * and the decoders update stateA and stateB; these counters are shared by all instances. The
 * static initializer runs initKeys first, so keyBytes is set before any name is built.
 */
package app.payment;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.os.Process;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * equals and hashCode both cover the same six fields through their getters, so instances that hold
 * equal values compare equal and hash alike, whichever way they were filled.
 */
public class DeviceInfo2 extends JsonModel {

    /**
     * Running-difference table read by decodeMethodName, where each byte after the first adds one
     * entry to the previous value; initKeys assigns it during static initialization.
     */
    private static byte[] keyBytes = null;
    private static int keySize = 0;
    static final long serialVersionUID = 415982813512338594L;

    // Counters advanced on every call; their parity selects the branches below.
    private static int stateA;
    private static int stateB;
    /**
     * offsetA and offsetB are only ever written as the other one (or a snapshot of it) plus a
     * non-negative constant, modulo 128; starting from 0 and 1, both stay in 0..127.
     */
    private static int offsetA;
    private static int offsetB;

    /**
     * Round-key table for decryptBlocks; entries 0 to 15 are xored in one per round and entries 16
     * and 17 at the end, so the code indexes at least 18 entries after each is passed through a
     * reflected int transform.
     */
    private static int[] mKeyInt;
    /**
     * Four 16-bit keys for decrypt: the two shift keys are xored with a 64-bit constant and cut to
     * their low 16 bits, and the two mix keys go unchanged to the reflected round step.
     */
    private static char secondMixKey;
    private static char firstShiftKey;
    private static char firstMixKey;
    private static char secondShiftKey;

    /**
     * All six fields may be null; the no-arg constructor leaves them null until parseFields or the
     * setters fill them.
     */
    private String deviceModel;
    private String osVersion;
    private String deviceId;
    private String manufacturer;
    private String locale;
    private Boolean enabled;

    static {
        // initKeys touches only keyBytes and keySize, so running it before the counter and key
        // assignments below does not depend on them.
        initKeys();
        stateA = 0;
        stateB = 1;
        offsetA = 0;
        offsetB = 1;
        // decryptBlocks reads this table again on every call, so replacing it changes every later
        // decode.
        mKeyInt = new int[]{};
        secondMixKey = '\uffa5';
        firstShiftKey = '\uadb1';
        firstMixKey = '\u8fe2';
        secondShiftKey = '\u379b';
    }

    /**
     * Builds text from seven decoded segments: one before each field value, in the order model, OS
     * version, id, manufacturer, locale, enabled, plus one trailing segment; each segment is
     * decoded again on every call, and intern() returns the pooled instance for equal text.
     */
    @Override
    public String toString() {
        int i = 2 % 2;
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        // The first decoder argument is the output length; here it is 28 minus the sign of the
        // thread's CPU time, so 27 when that time is positive and 28 when it is zero.
        int i1 = 28 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1);
        int[] is = {};
        Object[] objArr = new Object[1];
        decryptBlocks(i1, is, objArr);
        String s = ((String) objArr[0]).intern();
        String deviceModel = getDeviceModel();
        float maxVolume = AudioTrack.getMaxVolume();
        // AudioTrack.getMaxVolume() returns 1.0f, so the sign is 1 and the length is 19 - 1 = 18.
        int i2 = 19 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
        Object[] objArr2 = new Object[1];
        decrypt(i2, "",
                objArr2);
        String s1 = ((String) objArr2[0]).intern();
        String osVersion = getOsVersion();
        // MeasureSpec.getSize(0) masks the mode bits off 0 and yields 0, so the length is 6.
        int i3 = 6 - View.MeasureSpec.getSize(0);
        int[] is1 = {};
        Object[] objArr3 = new Object[1];
        decryptBlocks(i3, is1, objArr3);
        String s2 = ((String) objArr3[0]).intern();
        String deviceId = getDeviceId();
        // ImageFormat.getBitsPerPixel(0) asks about format 0, the unknown format, and gets -1,
        // giving a length of 14.
        int i4 = ImageFormat.getBitsPerPixel(0) + 15;
        int[] is2 = {};
        Object[] objArr4 = new Object[1];
        decryptBlocks(i4, is2, objArr4);
        String s3 = ((String) objArr4[0]).intern();
        String manufacturer = getManufacturer();
        // Shifting right by 16 gives 0 for any fading-edge length under 65536, leaving 14.
        int i5 = 14 - (ViewConfiguration.getFadingEdgeLength() >> 16);
        Object[] objArr5 = new Object[1];
        decrypt(i5, "", objArr5);
        String s4 = ((String) objArr5[0]).intern();
        String locale = getLocale();
        // getDeadChar(0, 0) yields 0 when the pair has no combined character, so the length is 26.
        int i6 = 26 - KeyEvent.getDeadChar(0, 0);
        Object[] objArr6 = new Object[1];
        decrypt(i6, "",
                objArr6);
        String s5 = ((String) objArr6[0]).intern();
        // String.valueOf on a Boolean picks the Object overload, so a null flag appears as the
        // text null rather than throwing.
        String enabled = String.valueOf(getEnabled());
        // A packed position of 0L has the group type 0, so this segment's length is 1.
        int i7 = ExpandableListView.getPackedPositionType(0L) + 1;
        // Two ints form one block that decodes to four chars; the length of 1 keeps only the
        // first.
        int[] is3 = {-1277619625, 627225088};
        Object[] objArr7 = new Object[1];
        decryptBlocks(i7, is3, objArr7);
        // Segments and values alternate in a fixed order; changing this order changes the printed
        // text but not equals or hashCode.
        String result = s + deviceModel + s1 + osVersion + s2 + deviceId + s3 + manufacturer + s4 + locale + s5 + enabled
                + ((String) objArr7[0]).intern();
        int i8 = offsetA + 25;
        offsetB = i8 % 128;
        if (i8 % 2 == 0) {
            throw null;
        }
        return result;
    }


    /**
     * Stores the argument as given, with no checks; null is kept and later treated as a value of
     * its own by equals and hashCode.
     */
    public void setOsVersion(String osVersion) {
        int i = 2 % 2;
        int i2 = offsetA + 109;
        offsetB = i2 % 128;
        int i3 = i2 % 2;
        this.osVersion = osVersion;
        if (i3 == 0) {
            int i4 = 24 / 0;
        }
    }


    /**
     * Overrides the base entry point and hands the whole parse to parseFields, which runs the base
     * parse itself; the object returned is this same instance.
     */
    @Override
    public JsonModel withJsonObject(JSONObject jsonObject) throws JSONException {
        int i = 2 % 2;
        int i2 = offsetB + 47;
        offsetA = i2 % 128;
        if (i2 % 2 != 0) {
            parseFields(jsonObject);
            throw null;
        }
        return parseFields(jsonObject);
    }

    public void setDeviceId(String deviceId) {
        int i = 2 % 2;
        int i2 = offsetB + 41;
        offsetA = i2 % 128;
        int i3 = i2 % 2;
        this.deviceId = deviceId;
        if (i3 != 0) {
            throw null;
        }
    }

    /**
     * offsetB is read once into i2, and both writes to offsetA come from that snapshot, so the
     * second write replaces the first.
     */
    public void setDeviceModel(String deviceModel) {
        int i = 2 % 2;
        int i2 = offsetB;
        int i3 = i2 + 97;
        offsetA = i3 % 128;
        int i4 = i3 % 2;
        this.deviceModel = deviceModel;
        int i5 = i2 + 53;
        offsetA = i5 % 128;
        if (i5 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    public void setManufacturer(String manufacturer) {
        int i = 2 % 2;
        int i2 = offsetA + 105;
        // The chained assignment gives i3 the new offsetB, and the later offsetA update is derived
        // from that value.
        int i3 = offsetB = i2 % 128;
        int i4 = i2 % 2;
        this.manufacturer = manufacturer;
        int i5 = i3 + 69;
        offsetA = i5 % 128;
        if (i5 % 2 != 0) {
            throw null;
        }
    }


    public void setEnabled(Boolean enabled) {
        int i = 2 % 2;
        int i2 = offsetA + 93;
        int i3 = offsetB = i2 % 128;
        int i4 = i2 % 2;
        this.enabled = enabled;
        int i5 = i3 + 121;
        offsetA = i5 % 128;
        int i6 = i5 % 2;
    }

    public void setLocale(String locale) {
        int i = 2 % 2;
        int i2 = offsetA + 67;
        int i3 = i2 % 128;
        offsetB = i3;
        int i4 = i2 % 2;
        this.locale = locale;
        if (i4 == 0) {
            int i5 = 78 / 0;
        }
        // i3 still holds the new offsetB here, so offsetA becomes that value plus 45, modulo 128.
        i3 += 45;
        offsetA = i3 % 128;
        if (i3 % 2 != 0) {
            int i5 = 66 / 0;
        }
    }

    /**
     * Assigns all six fields directly without touching the shared counters; nulls are stored as
     * given.
     */
    public DeviceInfo2(String deviceModel, String osVersion, String deviceId, String manufacturer, String locale, Boolean enabled) {
        this.deviceModel = deviceModel;
        this.osVersion = osVersion;
        this.deviceId = deviceId;
        this.manufacturer = manufacturer;
        this.locale = locale;
        this.enabled = enabled;
    }

    /**
     * Leaves every field null; parseFields or the setters are expected to fill it.
     */
    public DeviceInfo2() {
    }

    /**
     * Fields are compared in the order enabled, model, OS version, id, manufacturer, locale, and
     * the first mismatch returns false.
     */
    @Override
    public boolean equals(Object o) {
        int i = 2 % 2;
        int i2 = offsetA + 5;
        offsetB = i2 % 128;
        if (i2 % 2 == 0) {
            int i3 = 92 / 0;
            if (o == this) {
                return true;
            }
        } else if (o == this) {
            return true;
        }
        // instanceof is false for null, so a null argument returns false here.
        if (!(o instanceof DeviceInfo2)) {
            return false;
        }
        DeviceInfo2 deviceInfo2 = (DeviceInfo2) o;
        // Asking the other object's canEqual keeps equality symmetric when a subclass narrows what
        // it accepts.
        if (!deviceInfo2.canEqual(this)) {
            return false;
        }
        Boolean enabled = getEnabled();
        Boolean enabled2 = deviceInfo2.getEnabled();
        // Null-safe comparison: two nulls count as equal, while null against a value counts as
        // unequal; the later fields follow the same rule.
        if (enabled != null ? !enabled.equals(enabled2) : enabled2 != null) {
            return false;
        }
        String deviceModel = getDeviceModel();
        String deviceModel2 = deviceInfo2.getDeviceModel();
        if (deviceModel == null) {
            int i3 = offsetA + 85;
            offsetB = i3 % 128;
            if (i3 % 2 == 0) {
                throw null;
            }
            if (deviceModel2 != null) {
                return false;
            }
        } else if (!deviceModel.equals(deviceModel2)) {
            return false;
        }
        String osVersion = getOsVersion();
        String osVersion2 = deviceInfo2.getOsVersion();
        if (osVersion == null) {
            int i3 = offsetA + 117;
            offsetB = i3 % 128;
            if (i3 % 2 == 0) {
                throw null;
            }
            if (osVersion2 != null) {
                return false;
            }
        } else if (!osVersion.equals(osVersion2)) {
            return false;
        }
        String deviceId = getDeviceId();
        String deviceId2 = deviceInfo2.getDeviceId();
        if (deviceId == null) {
            int counter = offsetB;
            int i3 = counter + 123;
            offsetA = i3 % 128;
            if (i3 % 2 != 0) {
                throw null;
            }
            if (deviceId2 != null) {
                counter += 31;
                offsetA = counter % 128;
                int i4 = counter % 2;
                return false;
            }
        } else if (!deviceId.equals(deviceId2)) {
            return false;
        }
        String manufacturer = getManufacturer();
        String manufacturer2 = deviceInfo2.getManufacturer();
        if (manufacturer == null) {
            int i3 = offsetA + 73;
            offsetB = i3 % 128;
            int i4 = i3 % 2;
            if (manufacturer2 != null) {
                return false;
            }
        } else if (!manufacturer.equals(manufacturer2)) {
            return false;
        }
        String locale = getLocale();
        String locale2 = deviceInfo2.getLocale();
        if (locale != null ? !locale.equals(locale2) : locale2 != null) {
            return false;
        }
        return true;
    }

    /**
     * Folds each field into a running result as result * 59 + fieldHash, using 43 for a null field
     * and starting from 1. With all fields null: 102, 6061, 357642, 21100921, 1244954382, then
     * 1244954382 * 59 + 43 wraps in int arithmetic to 437864549.
     */
    @Override
    public int hashCode() {
        int i = 2 % 2;
        Boolean enabled = getEnabled();
        // i2 starts at 43 and is replaced only when locale is non-null, so 43 stands as the
        // locale's null hash in the final sum.
        int i2 = 43;
        // The first step written out: 1 * 59 plus the enabled flag's hash, or plus 43 when the
        // flag is null.
        int i3 = (enabled == null ? 43 : enabled.hashCode()) + 59;
        String deviceModel = getDeviceModel();
        int i4 = i3 * 59;
        int modelHash;
        if (deviceModel == null) {
            int i5 = offsetB + 113;
            offsetA = i5 % 128;
            int i6 = i5 % 2;
            modelHash = 43;
        } else {
            modelHash = deviceModel.hashCode();
        }
        int hashCode = i4 + modelHash;
        String osVersion = getOsVersion();
        int i7 = hashCode * 59;
        int osVersionHash;
        if (osVersion == null) {
            int i8 = offsetA + 17;
            offsetB = i8 % 128;
            int i9 = i8 % 2;
            osVersionHash = 43;
        } else {
            osVersionHash = osVersion.hashCode();
        }
        int hashCode2 = i7 + osVersionHash;
        String deviceId = getDeviceId();
        // deviceId is folded inline with the same rule: 43 when null, otherwise its String hash.
        int hashCode3 = (hashCode2 * 59) + (deviceId == null ? 43 : deviceId.hashCode());
        String manufacturer = getManufacturer();
        int i10 = hashCode3 * 59;
        int manufacturerHash;
        if (manufacturer == null) {
            int i11 = offsetA + 63;
            offsetB = i11 % 128;
            int i12 = i11 % 2;
            manufacturerHash = 43;
        } else {
            manufacturerHash = manufacturer.hashCode();
        }
        int hashCode4 = i10 + manufacturerHash;
        String locale = getLocale();
        int i13 = hashCode4 * 59;
        if (locale == null) {
            int i14 = offsetA + 9;
            offsetB = i14 % 128;
            int i15 = i14 % 2;
        } else {
            i2 = locale.hashCode();
        }
        return i13 + i2;
    }

    /**
     * Reports whether the other object is a DeviceInfo2; a subclass that adds fields can override
     * it to refuse equality with the base type.
     */
    protected boolean canEqual(Object obj) {
        int i = 2 % 2;
        int i2 = offsetB + 39;
        offsetA = i2 % 128;
        int i3 = i2 % 2;
        boolean z = obj instanceof DeviceInfo2;
        if (i3 != 0) {
            int i4 = 66 / 0;
        }
        return z;
    }

    /**
     * Returns the stored reference itself; the counter updates around the read do not affect the
     * value returned.
     */
    public String getDeviceModel() {
        int i = 2 % 2;
        int i2 = offsetA + 85;
        int i3 = offsetB = i2 % 128;
        int i4 = i2 % 2;
        String str = this.deviceModel;
        int i5 = i3 + 73;
        offsetA = i5 % 128;
        int i6 = i5 % 2;
        return str;
    }

    public String getOsVersion() {
        int i = 2 % 2;
        int i2 = offsetB + 59;
        int i3 = i2 % 128;
        offsetA = i3;
        if (i2 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        String str = this.osVersion;
        i3 += 21;
        offsetB = i3 % 128;
        int i4 = i3 % 2;
        return str;
    }

    /**
     * Both offsetA writes are derived from the one snapshot of offsetB taken at entry, so only the
     * second one remains.
     */
    public String getDeviceId() {
        int i = 2 % 2;
        int i2 = offsetB;
        int i3 = i2 + 7;
        offsetA = i3 % 128;
        int i4 = i3 % 2;
        String str = this.deviceId;
        int i5 = i2 + 101;
        offsetA = i5 % 128;
        int i6 = i5 % 2;
        return str;
    }

    public String getManufacturer() {
        int i = 2 % 2;
        int i2 = offsetA;
        int i3 = i2 + 3;
        offsetB = i3 % 128;
        int i4 = i3 % 2;
        String str = this.manufacturer;
        int i5 = i2 + 85;
        offsetB = i5 % 128;
        if (i5 % 2 == 0) {
            throw null;
        }
        return str;
    }

    public String getLocale() {
        int i = 2 % 2;
        int i2 = offsetB;
        int i3 = i2 + 29;
        offsetA = i3 % 128;
        int i4 = i3 % 2;
        String str = this.locale;
        int i5 = i2 + 91;
        offsetA = i5 % 128;
        int i6 = i5 % 2;
        return str;
    }

    public Boolean getEnabled() {
        int i = 2 % 2;
        int i2 = offsetB + 45;
        int i3 = i2 % 128;
        offsetA = i3;
        if (i2 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        Boolean bool = this.enabled;
        i3 += 75;
        offsetB = i3 % 128;
        if (i3 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return bool;
    }

    /**
     * Fills all six fields from jsonObject: first the inherited parse on this same object, then
     * each field read under a key made by decrypt or decryptBlocks. Existing values are
     * overwritten, and this is returned for chaining.
     */
    public DeviceInfo2 parseFields(JSONObject jsonObject) throws JSONException {
        int i = 2 % 2;
        int i2 = offsetA + 113;
        offsetB = i2 % 128;
        int i3 = i2 % 2;
        super.withJsonObject(jsonObject);
        // The largest key code is far below 65536, so the shift yields 0 and the key length is 15.
        int i4 = 15 - (KeyEvent.getMaxKeyCode() >> 16);
        int[] is = {};
        Object[] objArr = new Object[1];
        decryptBlocks(i4, is, objArr);
        deviceModel = getStringValue(((String) objArr[0]).intern());
        // With no modes requested, getCapsMode returns 0, so this key length is also 15.
        int i5 = 15 - TextUtils.getCapsMode("", 0, 0);
        int[] is1 = {};
        Object[] objArr2 = new Object[1];
        decryptBlocks(i5, is1, objArr2);
        osVersion = getStringValue(((String) objArr2[0]).intern());
        float complexToFloat = TypedValue.complexToFloat(0);
        // complexToFloat(0) is 0.0f, so the sign is 0 and the length is 3; the two ints form one
        // block of four chars, and three are kept.
        int i6 = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 3;
        int[] is2 = {-1833246024, 134605479};
        Object[] objArr3 = new Object[1];
        decryptBlocks(i6, is2, objArr3);
        deviceId = getStringValue(((String) objArr3[0]).intern());
        // The same shifted key-code bound gives 0 here, so the length is 11.
        int i7 = 11 - (KeyEvent.getMaxKeyCode() >> 16);
        Object[] objArr4 = new Object[1];
        decrypt(i7, "", objArr4);
        manufacturer = getStringValue(((String) objArr4[0]).intern());
        // The maximum fling velocity is under 65536, so the shift gives 0 and the length is 11.
        int i8 = 11 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
        int[] is3 = {};
        Object[] objArr5 = new Object[1];
        decryptBlocks(i8, is3, objArr5);
        locale = getStringValue(((String) objArr5[0]).intern());
        // getOffsetAfter on empty text at offset 0 returns 0, giving a length of 23.
        int i9 = TextUtils.getOffsetAfter("", 0) + 23;
        Object[] objArr6 = new Object[1];
        decrypt(i9, "",
                objArr6);
        // Read through the inherited getBoolean with true passed as its second argument, unlike
        // the string fields, which use getStringValue.
        enabled = getBoolean(((String) objArr6[0]).intern(), true);
        int i10 = offsetB + 31;
        offsetA = i10 % 128;
        int i11 = i10 % 2;
        return this;
    }

    // Decodes an obfuscated string from its character pairs; the result goes to os[0].
    private static void decrypt(int i, String s, Object[] os) {
        // Each pair of chars passes through 16 rounds. In each round the second char is replaced
        // by a reflected step applied to it, (first + sum) ^ ((first << 4) + shift key), first >>>
        // 5 and a mix key; then the first char is replaced the same way from the new second char,
        // using the other pair of keys.
        try {
            int i1 = 2 % 2;
            int i2 = stateA + 9;
            stateB = i2 % 128;
            if (i2 % 2 == 0) {
                throw null;
            }
            // s must be non-null and have an even number of chars, because the loop always reads
            // cs[position + 1].
            char[] cs = (char[]) (s != null ? s.toCharArray() : s);
            PairCursor cursor = new PairCursor();
            // The output buffer has the same length as the input, and each pair is written back to
            // the same two positions it was read from.
            char[] cs1 = new char[cs.length];
            cursor.position = 0;
            char[] cs2 = new char[2];
            while (cursor.position < cs.length) {
                cs2[0] = cs[cursor.position];
                cs2[1] = cs[cursor.position + 1];
                // The sum starts at 58224 and drops by 40503 each round, so after 16 rounds it
                // reaches 58224 - 648048 = -589824.
                int i3 = 58224;
                int i4 = 0;
                while (true) {
                    Throwable e;
                    l2: {
                        if (i4 < 16) {
                            char c = cs2[1];
                            char c1 = cs2[0];
                            // Addition binds tighter than xor, so this is (c1 + sum) ^ ((c1 << 4)
                            // + key), with the key cut to 16 bits by the char cast.
                            int i5 = c1 + i3 ^ (c1 << 4) + (char) (int) (firstShiftKey ^ 0x766971c927398f5dL);
                            int i6 = c1 >>> 5;
                            char mixKey = firstMixKey;
                            char charValue;
                            try {
                                Object[] os1 = new Object[4];
                                os1[3] = (int) mixKey;
                                os1[2] = i6;
                                os1[1] = i5;
                                os1[0] = (int) c;
                                // The round step is cached under one id; the first call loads its
                                // class through MethodCache.loadClass and builds its name with
                                // decodeMethodName, so later calls skip the reflective lookup.
                                Object o = MethodCache.methods.get(22494216);
                                if (o == null) {
                                    // The arguments evaluate to 0, 1021 and 20 for any process id
                                    // under 2^22; the second lookup below builds the same three
                                    // values from other calls, so both branches load the same
                                    // class.
                                    Class c2 = (Class) MethodCache.loadClass((char) (ViewConfiguration.getKeyRepeatDelay()
                                            >> 16), Color.green(0) + 1021, 20 - (Process.myPid() >> 22));
                                    byte b = (byte) 0;
                                    byte b1 = (byte) b;
                                    Object[] os2 = new Object[1];
                                    decodeMethodName(b, b1, (byte) b1, os2);
                                    o = c2.getMethod((String) os2[0], int.class, int.class, int.class, int.class);
                                    MethodCache.methods.put(22494216, o);
                                }
                                // Invoking with a null target calls a static method; the boxed
                                // result is unboxed to a char.
                                charValue = (Character) ((Method) o).invoke(null, os1);
                            } catch (Throwable e1) {
                                e = e1;
                                break l2;
                            }
                            cs2[1] = charValue;
                            char c2 = cs2[0];
                            int i7 = charValue + i3
                                    ^ (charValue << 4) + (char) (int) (secondShiftKey ^ 0x766971c927398f5dL);
                            int i8 = charValue >>> 5;
                            char secondKey = secondMixKey;
                            char charValue1;
                            try {
                                Object[] os1 = new Object[4];
                                os1[3] = (int) secondKey;
                                os1[2] = i8;
                                os1[1] = i7;
                                os1[0] = (int) c2;
                                Object o = MethodCache.methods.get(22494216);
                                if (o == null) {
                                    char c3 = (char) Color.red(0);
                                    int i9 = 1021 - KeyEvent.normalizeMetaState(0);
                                    long uptimeMillis = SystemClock.uptimeMillis();
                                    Class c4 = (Class) MethodCache.loadClass(c3, i9,
                                            (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 19);
                                    byte b = (byte) 0;
                                    byte b1 = (byte) b;
                                    Object[] os2 = new Object[1];
                                    decodeMethodName(b, b1, (byte) b1, os2);
                                    o = c4.getMethod((String) os2[0], int.class, int.class, int.class, int.class);
                                    MethodCache.methods.put(22494216, o);
                                }
                                charValue1 = (Character) ((Method) o).invoke(null, os1);
                            } catch (Throwable e1) {
                                e = e1;
                                break l2;
                            }
                            cs2[0] = charValue1;
                            i3 -= 40503;
                            i4++;
                            continue;
                        }
                        cs1[cursor.position] = cs2[0];
                        cs1[cursor.position + 1] = cs2[1];
                        try {
                            Object[] os1 = new Object[2];
                            os1[1] = cursor;
                            os1[0] = cursor;
                            // The cursor is passed twice to a reflected call; the outer loop has
                            // no increment of its own, so moving to the next pair depends on that
                            // call changing cursor.position.
                            Object o = MethodCache.methods.get(842687319);
                            if (o == null) {
                                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                Class c = (Class) MethodCache.loadClass((char) (59549
                                        - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)),
                                        859 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1),
                                        View.combineMeasuredStates(0, 0) + 10);
                                byte b = (byte) 2;
                                byte b1 = (byte) (b - 2);
                                Object[] os2 = new Object[1];
                                decodeMethodName(b, b1, (byte) b1, os2);
                                o = c.getMethod((String) os2[0], Object.class, Object.class);
                                MethodCache.methods.put(842687319, o);
                            }
                            ((Method) o).invoke(null, os1);
                        } catch (Throwable e1) {
                            e = e1;
                            break l2;
                        }
                        int i5 = stateA + 125;
                        stateB = i5 % 128;
                        int i6 = i5 % 2;
                        break;
                    }
                    // Reflection wraps an exception thrown by the invoked method, so its cause is
                    // rethrown when present to surface the original error.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            // Only the first i chars are kept, so i must not exceed the input length, or the
            // String constructor throws.
            os[0] = new String(cs1, 0, i);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Decodes an obfuscated string from pairs of ints; the result goes to os[0].
    private static void decryptBlocks(int i, int[] is, Object[] os) {
        // Decodes ints two at a time as one 64-bit block through a 16-round Feistel network keyed
        // by a transformed copy of mKeyInt; each block yields four chars, and the first i chars of
        // the whole output become the result.
        try {
            int i1 = 2 % 2;
            JsonSection state = new JsonSection();
            char[] cs = new char[4];
            // Each int becomes two chars, so the buffer holds twice as many chars as there are
            // input ints.
            char[] cs1 = new char[is.length * 2];
            int[] keys = mKeyInt;
            Throwable e;
            l1: {
                // Both passes apply the same reflected transform to each mKeyInt entry; the
                // working table is1 takes its size from this first pass.
                if (keys != null) {
                    int length = keys.length;
                    int[] is1 = new int[length];
                    for (int i2 = 0; i2 < length; i2++) {
                        int i3 = keys[i2];
                        int intValue;
                        try {
                            Object[] os1 = {i3};
                            // The two passes share this cache id, so whichever lookup runs first
                            // fills the cache for both.
                            Object o = MethodCache.methods.get(1629655756);
                            if (o == null) {
                                Class c = (Class) MethodCache.loadClass((char) (ViewConfiguration.getJumpTapTimeout()
                                        >> 16), Color.blue(0) + 1507,
                                        (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 10);
                                byte b = (byte) 0;
                                Object[] os2 = new Object[1];
                                decodeMethodName((byte) 46, b, (byte) b, os2);
                                o = c.getMethod((String) os2[0], int.class);
                                MethodCache.methods.put(1629655756, o);
                            }
                            intValue = (Integer) ((Method) o).invoke(null, os1);
                        } catch (Throwable e1) {
                            e = e1;
                            break l1;
                        }
                        is1[i2] = intValue;
                    }
                    keys = is1;
                }
                int length = keys.length;
                int[] is1 = new int[length];
                int[] keyTable = mKeyInt;
                if (keyTable != null) {
                    int i2 = stateB + 67;
                    stateA = i2 % 128;
                    int i3 = i2 % 2;
                    int length1 = keyTable.length;
                    int[] is2 = new int[length1];
                    for (int i4 = 0; i4 < length1; i4++) {
                        int i5 = stateA + 121;
                        stateB = i5 % 128;
                        int i6 = i5 % 2;
                        int i7 = keyTable[i4];
                        int intValue;
                        try {
                            Object[] os1 = {i7};
                            Object o = MethodCache.methods.get(1629655756);
                            if (o == null) {
                                // These arguments evaluate to 0, 1507 and 10 (lastIndexOf gives
                                // -1, getMirror('0') returns '0', and the scrollbar size is under
                                // 256), the same values as the first pass.
                                Class c = (Class) MethodCache.loadClass((char) (-1
                                        - TextUtils.lastIndexOf("", '0', 0, 0)),
                                        1555 - AndroidCharacter.getMirror('0'),
                                        10 - (ViewConfiguration.getScrollBarSize() >> 8));
                                byte b = (byte) 0;
                                Object[] os2 = new Object[1];
                                decodeMethodName((byte) 46, b, (byte) b, os2);
                                o = c.getMethod((String) os2[0], int.class);
                                MethodCache.methods.put(1629655756, o);
                            }
                            intValue = (Integer) ((Method) o).invoke(null, os1);
                        } catch (Throwable e1) {
                            e = e1;
                            break l1;
                        }
                        is2[i4] = intValue;
                    }
                    keyTable = is2;
                }
                // The transformed table is copied into is1, the working round keys that
                // reorderKeys then changes in place around each block.
                System.arraycopy(keyTable, 0, is1, 0, length);
                // Each block reads is[cursorA] and is[cursorA + 1], so the input needs an even
                // number of ints.
                state.cursorA = 0;
                l2: while (true) {
                    if (state.cursorA < is.length) {
                        int i2 = stateA + 35;
                        stateB = i2 % 128;
                        int i3 = i2 % 2;
                        cs[0] = (char) (is[state.cursorA] >> 16);
                        cs[1] = (char) is[state.cursorA];
                        cs[2] = (char) (is[state.cursorA + 1] >> 16);
                        cs[3] = (char) is[state.cursorA + 1];
                        // Splitting into 16-bit halves and joining them again gives back the
                        // original bits; for -1 both halves are 0xFFFF, and (0xFFFF << 16) +
                        // 0xFFFF is -1 again.
                        state.cursorB = (cs[0] << 16) + cs[1];
                        state.rightWord = (cs[2] << 16) + cs[3];
                        // The working table is reordered once before the rounds and once after
                        // each block, so every block sees the order left by the block before it.
                        JsonSection.reorderKeys(is1);
                        int i4 = stateA + 77;
                        stateB = i4 % 128;
                        int i5 = i4 % 2;
                        // Each round xors the left word with round key r, passes it through
                        // roundFunction and a reflected combining step, then moves the old right
                        // word to the left and the step's result to the right.
                        for (int i6 = 0; i6 < 16; i6++) {
                            int i7 = stateB + 107;
                            stateA = i7 % 128;
                            int i8 = i7 % 2;
                            state.cursorB ^= is1[i6];
                            int mixed = JsonSection.roundFunction(state.cursorB);
                            int intValue;
                            try {
                                Object[] os1 = new Object[4];
                                os1[3] = state;
                                os1[2] = state;
                                os1[1] = mixed;
                                os1[0] = state;
                                Object o = MethodCache.methods.get(-1216112817);
                                if (o == null) {
                                    o = ((Class) MethodCache.loadClass((char) ((ViewConfiguration.getKeyRepeatTimeout()
                                            >> 16) + 23951), 154 - TextUtils.lastIndexOf("", '0', 0, 0),
                                            TextUtils.lastIndexOf("", '0', 0, 0) + 24))
                                            .getMethod("", Object.class, int.class, Object.class, Object.class);
                                    MethodCache.methods.put(-1216112817, o);
                                }
                                intValue = (Integer) ((Method) o).invoke(null, os1);
                            } catch (Throwable e1) {
                                e = e1;
                                break l2;
                            }
                            state.cursorB = state.rightWord;
                            state.rightWord = intValue;
                        }
                        // Undoing the swap from the last round, then xoring entries 16 and 17 into
                        // the right and left words, finishes the block.
                        int left = state.cursorB;
                        state.cursorB = state.rightWord;
                        state.rightWord = left;
                        state.rightWord ^= is1[16];
                        state.cursorB ^= is1[17];
                        int finalLeft = state.cursorB;
                        int finalRight = state.rightWord;
                        cs[0] = (char) (state.cursorB >>> 16);
                        cs[1] = (char) state.cursorB;
                        cs[2] = (char) (state.rightWord >>> 16);
                        cs[3] = (char) state.rightWord;
                        JsonSection.reorderKeys(is1);
                        // A block's four chars go to positions cursorA * 2 through cursorA * 2 +
                        // 3, two chars per input int.
                        cs1[state.cursorA * 2] = cs[0];
                        cs1[state.cursorA * 2 + 1] = cs[1];
                        cs1[state.cursorA * 2 + 2] = cs[2];
                        cs1[state.cursorA * 2 + 3] = cs[3];
                        try {
                            Object[] os1 = new Object[2];
                            os1[1] = state;
                            os1[0] = state;
                            // This reflected call receives the state and is the only thing that
                            // moves cursorA, so the outer loop moves on to the next block only
                            // through it.
                            Object o = MethodCache.methods.get(1602895181);
                            if (o == null) {
                                Class c = (Class) MethodCache.loadClass((char) (37546
                                        - KeyEvent.normalizeMetaState(0)),
                                        263 - (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                                        ImageFormat.getBitsPerPixel(0) + 11);
                                byte b = (byte) 0;
                                Object[] os2 = new Object[1];
                                decodeMethodName((byte) 47, b, (byte) b, os2);
                                o = c.getMethod((String) os2[0], Object.class, Object.class);
                                MethodCache.methods.put(1602895181, o);
                            }
                            ((Method) o).invoke(null, os1);
                            continue;
                        } catch (Throwable e1) {
                            e = e1;
                            break;
                        }
                    }
                    // The first i chars are kept; i must not exceed twice the number of input
                    // ints, or the String constructor throws.
                    os[0] = new String(cs1, 0, i);
                    return;
                }
            }
            Throwable cause = e.getCause();
            if (cause != null) {
                throw cause;
            }
            throw e;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Builds a reflective method name from keyBytes; the result goes to os[0].
    private static void decodeMethodName(short s, int i, int i1, Object[] os) {
        // The first byte is s + 66, the name has i1 * 3 + 1 bytes, and the table index starts at 3
        // - i * 4 and rises by one before each read; with i1 = 0 the name is a single byte and
        // keyBytes is never read.
        int i2 = s + 66;
        byte[] bs = keyBytes;
        int i3 = i1 * 3 + 1;
        int i4 = 3 - i * 4;
        byte[] bs1 = new byte[i3];
        int i5;
        // When keyBytes is null, the starting value is shifted by the initial index instead.
        if (bs == null) {
            i2 += i4;
            i5 = 0;
        } else {
            i5 = 0;
        }
        while (true) {
            i4++;
            int i6 = i5 + 1;
            // The byte cast keeps only the low 8 bits of the running sum, so values past 127 wrap
            // around.
            bs1[i5] = (byte) i2;
            if (i6 == i3) {
                // The String constructor taking a high byte builds each char from that high byte
                // and the unsigned byte, so with 0 every byte maps to a char from 0 to 255.
                os[0] = new String(bs1, 0);
                return;
            }
            i2 += bs[i4];
            i5 = i6;
        }
    }

    static void initKeys() {
        // Runs once from the static initializer; replacing this table changes every method name
        // that decodeMethodName builds afterwards.
        keyBytes = new byte[]{};
        keySize = 24;
    }

    // Rethrows any Throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original Throwable, checked or not, is rethrown
        // unchanged; callers write throw sneakyThrow(...) only to satisfy the compiler, and the
        // method never returns.
        throw (T) thrown;
    }

}

/*
 * Pairs a WalletEntry2 profile with a ConfigInfo settings object as a serializable JsonModel;
 * readFields reads both from JSON and toJson writes them. The JSON key names are produced at run
 * time by decryptString, and so are two interned constants. decryptString runs sixteen rounds over
 * each pair of chars, calling helper methods that are found by reflection, named by decryptChunk
 * and cached in ReflectionCache.methodCache. equals and hashCode cover both fields and accept null
 * in either. Most instance paths also add constants to the static counters flagA and flagB, modulo
 * 128.
 */
package app.payment;

import android.media.AudioTrack;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.io.Serializable;
import java.lang.reflect.Method;

import org.json.JSONException;
import org.json.JSONObject;

public class LinkedRecord extends JsonModel implements Serializable {

    /**
     * decryptChunk adds these bytes in turn to build a name, but only when asked for more than one
     * byte.
     */
    private static byte[] keyBytes = null;
    private static int tableSize = 0;
    /**
     * All four char keys enter every decoding round, with charKeyB and charKeyD first XORed with a
     * long constant.
     */
    private static char charKeyA;
    private static char charKeyB;
    private static char charKeyC;
    private static char charKeyD;
    private static final long serialVersionUID = 6440809873357265205L;
    /**
     * decodeFlag is overwritten from decodeSeed inside decryptString's loops; neither value feeds
     * the decoded chars.
     */
    private static int decodeFlag;
    private static int decodeSeed;
    private static int flagA;
    private static int flagB;
    private static final String DECODED_SHORT;
    private static final String DECODED_LONG;
    /**
     * Either field may be null, and equals and hashCode treat null as a value of its own.
     */
    private WalletEntry2 profile;
    private ConfigInfo settings;

    static {
        // decryptString reads charKeyA to charKeyD, so initCharKeys must run before the first
        // decode below.
        initKeyBytes();
        decodeFlag = 0;
        decodeSeed = 1;
        flagA = 0;
        flagB = 1;
        initCharKeys();
        int length = 9 - KeyEvent.keyCodeFromString("");
        Object[] finalObj = new Object[1];
        // decryptString puts its result in finalObj[0] and keeps as many chars as the length
        // argument asks for.
        decryptString(length, "", finalObj);
        DECODED_SHORT = ((String) finalObj[0]).intern();
        int length2 = 16 - android.graphics.ImageFormat.getBitsPerPixel(0);
        Object[] finalObj2 = new Object[1];
        decryptString(length2, "", finalObj2);
        DECODED_LONG = ((String) finalObj2[0]).intern();
        int i2 = flagA + 125;
        flagB = i2 % 128;
        int i3 = i2 % 2;
    }

    @Override
    public boolean equals(final Object o) {
        int i = 2 % 2;
        if (o == this) {
            return true;
        }
        if (!(o instanceof LinkedRecord)) {
            return false;
        }
        final LinkedRecord linkedConfig = (LinkedRecord) o;
        // The other side's canEqual may refuse this object, which keeps equals symmetric for
        // subclasses.
        if (!linkedConfig.canEqual(this)) {
            return false;
        }
        final WalletEntry2 profile = this.getProfile();
        final WalletEntry2 profile2 = linkedConfig.getProfile();
        // Two null profiles count as equal; otherwise WalletEntry2.equals decides.
        if (profile == null ? profile2 == null : profile.equals(profile2)) {
            final ConfigInfo settings = this.getSettings();
            final ConfigInfo settings2 = linkedConfig.getSettings();
            // Settings follow the same rule: both null is a match, and exactly one null is not.
            if (settings == null) {
                int i1 = flagA + 5;
                flagB = i1 % 128;
                int i2 = i1 % 2;
                if (settings2 != null) {
                    return false;
                }
            }
            else if (!settings.equals(settings2)) {
                return false;
            }
            int i1 = flagA + 81;
            flagB = i1 % 128;
            int i2 = i1 % 2;
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        int i = 2 % 2;
        final WalletEntry2 profile = this.getProfile();
        // A null field contributes 43 and 59 is the multiplier. With both fields null the result
        // is (43 + 59) * 59 + 43 = 6061.
        int n = 43;
        int n2;
        if (profile == null) {
            int i3 = flagB + 95;
            flagA = i3 % 128;
            int i4 = i3 % 2;
            n2 = 43;
        }
        else {
            n2 = profile.hashCode();
        }
        int i3 = n2 + 59;
        final ConfigInfo settings = this.getSettings();
        // Large field hashes make this multiply and the later add wrap, as int arithmetic does.
        final int n3 = i3 * 59;
        int i5;
        if (settings == null) {
            i5 = flagA + 65;
            flagB = i5 % 128;
        }
        else {
            n = settings.hashCode();
            i5 = flagB + 29;
            flagA = i5 % 128;
        }
        int i6 = i5 % 2;
        int result = n3 + n;
        int i8 = flagB + 83;
        flagA = i8 % 128;
        if (i8 % 2 != 0) {
            int i9 = 87 / 0;
        }
        return result;
    }

    @Override
    public JsonModel withJsonObject(JSONObject jsonObject) throws JSONException {
        int i = 2 % 2;
        int i1 = flagB + 35;
        flagA = i1 % 128;
        if (i1 % 2 != 0) {
            this.readFields(jsonObject);
            ((Object) null).hashCode();
            throw null;
        }
        // readFields returns this, so the caller gets the same object back, now filled in.
        return this.readFields(jsonObject);
    }

    /**
     * Any LinkedRecord passes, subclasses included, and null does not. A subclass with more state
     * can override this to refuse plain instances.
     */
    protected boolean canEqual(final Object o) {
        int i = 2 % 2;
        int i1 = flagB;
        int i2 = i1 + 97;
        flagA = i2 % 128;
        int i3 = i2 % 2;
        boolean result = o instanceof LinkedRecord;
        int i4 = i1 + 73;
        flagA = i4 % 128;
        int i5 = i4 % 2;
        return result;
    }

    @Override
    public JSONObject toJson() throws JSONException {
        int i = 2 % 2;
        JSONObject obj = new JSONObject();
        int length = 17 - (ViewConfiguration.getWindowTouchSlop() >> 8);
        Object[] finalObj = new Object[1];
        // The profile key is built at run time, and readFields builds its key the same way before
        // reading.
        decryptString(length, "", finalObj);
        // JSONObject.put returns the object it was called on, so obj, obj2 and obj3 are one
        // JSONObject holding both entries.
        JSONObject obj2 = obj.put(((String) finalObj[0]).intern(), toJsonObject((JsonModel) this.profile));
        int length2 = ExpandableListView.getPackedPositionType(0L) + 9;
        Object[] finalObj2 = new Object[1];
        decryptString(length2, "", finalObj2);
        JSONObject obj3 = obj2.put(((String) finalObj2[0]).intern(), toJsonObject((JsonModel) this.settings));
        int i3 = flagA + 109;
        flagB = i3 % 128;
        if (i3 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return obj3;
    }

    public LinkedRecord readFields(JSONObject jSONObject) throws JSONException {
        int i = 2 % 2;
        int i1 = flagA + 59;
        flagB = i1 % 128;
        int i2 = i1 % 2;
        // The base class receives the JSON object before either field is read.
        super.withJsonObject(jSONObject);
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        int length = (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 16;
        Object[] finalObj = new Object[1];
        decryptString(length, "", finalObj);
        // Whatever getObject returns for this key replaces profile, so each call overwrites
        // earlier values.
        this.profile = getObject(((String) finalObj[0]).intern(), false, WalletEntry2.class);
        int length2 = 9 - (KeyEvent.getMaxKeyCode() >> 16);
        finalObj = new Object[1];
        decryptString(length2, "", finalObj);
        // Settings are read the same way with ConfigInfo as the target class. The method returns
        // this so withJsonObject can pass it on.
        this.settings = getObject(((String) finalObj[0]).intern(), false, ConfigInfo.class);
        int i5 = flagB + 57;
        flagA = i5 % 128;
        int i6 = i5 % 2;
        return this;
    }

    public WalletEntry2 getProfile() {
        int i = 2 % 2;
        int i1 = flagB;
        int i2 = i1 + 115;
        flagA = i2 % 128;
        int i3 = i2 % 2;
        WalletEntry2 profile = this.profile;
        int i4 = i1 + 109;
        flagA = i4 % 128;
        int i5 = i4 % 2;
        return profile;
    }

    public void setProfile(final WalletEntry2 profile) {
        int i = 2 % 2;
        int i1 = flagB + 63;
        flagA = i1 % 128;
        if (i1 % 2 != 0) {
            this.profile = profile;
            int i2 = 14 / 0;
        } else {
            this.profile = profile;
        }
    }

    public ConfigInfo getSettings() {
        int i = 2 % 2;
        int i1 = flagB;
        int i2 = i1 + 99;
        flagA = i2 % 128;
        if (i2 % 2 != 0) {
            throw null;
        }
        ConfigInfo settings = this.settings;
        i1 += 15;
        flagA = i1 % 128;
        if (i1 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return settings;
    }

    public void setSettings(final ConfigInfo settings) {
        int i = 2 % 2;
        int flagA = LinkedRecord.flagA;
        int i1 = flagA + 75;
        flagB = i1 % 128;
        if (i1 % 2 == 0) {
            this.settings = settings;
            int i2 = 52 / 0;
        } else {
            this.settings = settings;
        }
        // flagA here is the local copy. So flagB becomes that copy plus 103, modulo 128, and the
        // static flagA keeps its earlier value.
        flagA += 103;
        flagB = flagA % 128;
        if (flagA % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    // 解密混淆的字符串常量，结果写入 decryptedStringArea[0]
    private static void decryptString(int stringLength, String encryptedString, Object[] decryptedStringArea) {
        try {
            int i = 2 % 2;
            // encryptedString must not be null, since encrypted.length is read next.
            char[] encrypted = (char[]) (encryptedString != null ? encryptedString.toCharArray() : encryptedString);
            DecodeState state = new DecodeState();
            // The input length must be even, because each pass reads encrypted[index + 1].
            char[] cArr = new char[encrypted.length];
            state.index = 0;
            char[] chars = new char[2];
            // This method sets state.index to 0 and never changes it again. The loop ends only if
            // the reflected call that receives state moves it forward.
            while (state.index < encrypted.length) {
                int i2 = decodeSeed + 19;
                decodeFlag = i2 % 128;
                int i3 = i2 % 2;
                chars[0] = encrypted[state.index];
                chars[1] = encrypted[state.index + 1];
                // Each pair gets 16 rounds. sum starts at 58224 and drops by 40503 per round, so
                // it is 17721 after the first.
                int sum = 58224;
                int round = 0;
                while (true) {
                    Throwable th;
                    roundStep: {
                        if (round < 16) {
                            char second = chars[1];
                            char first = chars[0];
                            // + binds tighter than ^, so this is (first + sum) XOR ((first << 4) +
                            // key), where key is the low 16 bits of charKeyB XOR the constant.
                            int i6 = first + sum ^ (first << 4) + (char) (int) (charKeyB ^ 0x766971c927398f5dL);
                            int i7 = first >>> 5;
                            char keyA = LinkedRecord.charKeyA;
                            char charValue;
                            try {
                                Object[] objArr = new Object[4];
                                objArr[3] = (int) keyA;
                                objArr[2] = i7;
                                objArr[1] = i6;
                                objArr[0] = (int) second;
                                // The helper is cached under 22494216, so resolving its class and
                                // naming it through decryptChunk happen only on a cache miss.
                                Object method = ReflectionCache.methodCache.get(22494216);
                                if (method == null) {
                                    Class targetClass = (Class) ReflectionCache.resolveClass((char) (ViewConfiguration.getMaximumFlingVelocity()
                                            >> 16), (ViewConfiguration.getScrollBarSize() >> 8) + 1021,
                                            ExpandableListView.getPackedPositionChild(0L) + 21);
                                    byte b = (byte) 0;
                                    byte b1 = (byte) b;
                                    Object[] methodName = new Object[1];
                                    decryptChunk(b, b1, (byte) b1, methodName);
                                    // The helper must be public and static with four int
                                    // parameters. It is invoked with a null receiver and four
                                    // boxed ints, and its result is unboxed as a Character.
                                    method = targetClass.getMethod((String) methodName[0], int.class, int.class, int.class, int.class);
                                    ReflectionCache.methodCache.put(22494216, method);
                                }
                                charValue = (Character) ((Method) method).invoke(null, objArr);
                            } catch (Throwable e) {
                                th = e;
                                break roundStep;
                            }
                            chars[1] = charValue;
                            char first2 = chars[0];
                            // The second half-round mirrors the first with roles swapped: the new
                            // second char, charKeyD and charKeyC yield the new first char.
                            int i8 = charValue + sum
                                    ^ (charValue << 4) + (char) (int) (charKeyD ^ 0x766971c927398f5dL);
                            int i9 = charValue >>> 5;
                            char keyC = LinkedRecord.charKeyC;
                            char charValue2;
                            try {
                                Object[] objArr = new Object[4];
                                objArr[3] = (int) keyC;
                                objArr[2] = i9;
                                objArr[1] = i8;
                                objArr[0] = (int) first2;
                                Object method = ReflectionCache.methodCache.get(22494216);
                                if (method == null) {
                                    char c3 = (char) KeyEvent.keyCodeFromString("");
                                    float length = android.graphics.PointF.length(0.0F, 0.0F);
                                    // This miss path computes its resolveClass arguments
                                    // differently but caches under the same id. Whichever path
                                    // misses first fills the entry for both.
                                    Class targetClass = (Class) ReflectionCache.resolveClass(c3,
                                            (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 1021,
                                            (android.os.Process.myPid() >> 22) + 20);
                                    byte b = (byte) 0;
                                    byte b1 = (byte) b;
                                    Object[] methodName = new Object[1];
                                    decryptChunk(b, b1, (byte) b1, methodName);
                                    method = targetClass.getMethod((String) methodName[0], int.class, int.class, int.class, int.class);
                                    ReflectionCache.methodCache.put(22494216, method);
                                }
                                charValue2 = (Character) ((Method) method).invoke(null, objArr);
                            } catch (Throwable e) {
                                th = e;
                                break roundStep;
                            }
                            chars[0] = charValue2;
                            sum -= 40503;
                            round++;
                            int i10 = decodeSeed + 3;
                            decodeFlag = i10 % 128;
                            int i11 = i10 % 2;
                            continue;
                        }
                        // After 16 rounds the pair goes to the same positions in the output.
                        cArr[state.index] = chars[0];
                        cArr[state.index + 1] = chars[1];
                        try {
                            Object[] objArr = new Object[2];
                            objArr[1] = state;
                            objArr[0] = state;
                            // A second helper, cached under 842687319, takes state twice. Its name
                            // comes from decryptChunk with valueSeed 1.
                            Object method = ReflectionCache.methodCache.get(842687319);
                            if (method == null) {
                                char c = (char) ((ViewConfiguration.getWindowTouchSlop() >> 8) + 59548);
                                int i6 = (byte) KeyEvent.getModifierMetaStateMask() + 859;
                                float maxVolume = AudioTrack.getMaxVolume();
                                Class targetClass = (Class) ReflectionCache.resolveClass(c, i6,
                                        (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 9);
                                byte b = (byte) 0;
                                byte b1 = (byte) b;
                                Object[] methodName = new Object[1];
                                decryptChunk(b, b1, (byte) (b1 + 1), methodName);
                                method = targetClass.getMethod((String) methodName[0], Object.class, Object.class);
                                ReflectionCache.methodCache.put(842687319, method);
                            }
                            ((Method) method).invoke(null, objArr);
                            // On success this break leaves the round loop for the next pair, so
                            // the rethrow code runs only when th was set.
                            break;
                        } catch (Throwable e) {
                            th = e;
                        }
                    }
                    // Reflection wraps a helper's exception in InvocationTargetException, so the
                    // cause is thrown instead of the wrapper when there is one.
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
            }
            // stringLength must not exceed the decoded length, or the String constructor throws
            // StringIndexOutOfBoundsException. A smaller value drops trailing chars.
            decryptedStringArea[0] = new String(cArr, 0, stringLength);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    static void initCharKeys() {
        charKeyC = (char) 8150;
        charKeyB = (char) 46581;
        charKeyA = (char) 36296;
        charKeyD = (char) 39819;
    }

    // 由 keyBytes 生成反射用的方法名，结果写入 objArr[0]
    private static void decryptChunk(byte lengthSeed, int offsetSeed, int valueSeed, Object[] objArr) {
        // The seeds give offset 4 * offsetSeed + 4, value 2 * valueSeed + 66 and length 1 - 3 *
        // lengthSeed. Any lengthSeed above 0 makes length -2 or less and throws
        // NegativeArraySizeException.
        int offset = offsetSeed * 4 + 4;
        byte[] bytes = keyBytes;
        int value = valueSeed * 2 + 66;
        int length = 1 - lengthSeed * 3;
        byte[] bArr = new byte[length];
        int written;
        if (bytes == null) {
            int previous = offset;
            offset++;
            value = previous + length;
            written = 0;
        } else {
            written = 0;
        }
        // Each pass stores the running value as a byte, then adds the next keyBytes entry. Every
        // call here passes lengthSeed 0, so length is 1 and the method returns after one byte
        // without reading keyBytes.
        while (true) {
            int next = written + 1;
            bArr[written] = (byte) value;
            if (next == length) {
                // new String(bytes, 0) gives each byte a char with a zero high byte, so every char
                // lies in 0 to 255.
                objArr[0] = new String(bArr, 0);
                return;
            }
            byte b = bytes[offset];
            offset++;
            value += b;
            written = next;
        }
    }

    static void initKeyBytes() {
        keyBytes = new byte[]{};
        tableSize = 10;
    }

    /**
     * The cast to T is erased, so any Throwable, checked or not, leaves unchanged. The
     * RuntimeException return type lets callers write throw rethrow(t), so the compiler sees the
     * path end.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

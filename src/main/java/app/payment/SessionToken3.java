/*
 * Holds an account id and an account token, which can be serialized and converted to and from a
 * JSONObject. The JSON key names are never literals: decodeString builds each one from a key, a
 * character array and an int. It does this once in the static block and again on every toJson and
 * withJsonObject call. decodeString reaches its per-character helpers through reflection,
 * resolving each Method once and caching it in ReflectionCache.methodCache. buildName supplies the
 * method names, read from nameTable. equals, canEqual and hashCode compare and mix the two fields
 * through their getters.
 */
package app.payment;

import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.io.Serializable;
import java.lang.reflect.Method;

import org.json.JSONException;
import org.json.JSONObject;

public class SessionToken3 extends JsonModel implements Serializable {
    /**
     * Read by buildName; assigned by initNameTable in the static block before any method name is
     * built.
     */
    private static byte[] nameTable = null;
    private static int nameTableKey;
    /**
     * Assigned by initCipherKey; decodeString passes it both to decodeChars and to every
     * per-character reflective call.
     */
    private static long cipherKey;
    private static final long serialVersionUID = -4915301885375053349L;
    // Counters that only steer the opaque branches.
    private static int decodeCounter;
    private static int decodeToggle;
    private static int flowToggle;
    private static int flowCounter;
    /**
     * Set once in the static block; toJson and withJsonObject do not read these fields, and decode
     * their key names again on each call instead.
     */
    private static final String JSON_ID_KEY;
    private static final String JSON_TOKEN_KEY;
    private String accountId;
    private String accountToken;

    static {
        // initNameTable and initCipherKey must run before the first decodeString below, since
        // decoding reads cipherKey and name building reads nameTable; moving them down would
        // decode before either is assigned.
        initNameTable();
        decodeCounter = 0;
        decodeToggle = 1;
        flowToggle = 0;
        flowCounter = 1;
        initCipherKey();
        int i = -1 - MotionEvent.axisFromString("");
        Object[] objArr = new Object[1];
        decodeString(i, "", objArr);
        // intern returns the canonical String instance, so every equal key shares one object.
        JSON_ID_KEY = ((String) objArr[0]).intern();
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        int i2 = packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1;
        Object[] objArr2 = new Object[1];
        decodeString(i2, "", objArr2);
        JSON_TOKEN_KEY = ((String) objArr2[0]).intern();
        int i3 = flowCounter + 123;
        flowToggle = i3 % 128;
        int i4 = i3 % 2;
    }

    @Override
    public boolean equals(Object obj) {
        int i = 2 % 2;
        int i2 = flowCounter + 57;
        flowToggle = i2 % 128;
        if (i2 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof SessionToken3)) {
            return false;
        }
        SessionToken3 sessionToken = (SessionToken3) obj;
        if (!sessionToken.canEqual(this)) {
            int i6 = flowToggle;
            int i7 = i6 + 39;
            flowCounter = i7 % 128;
            int i8 = i7 % 2;
            int i9 = i6 + 77;
            flowCounter = i9 % 128;
            int i10 = i9 % 2;
            return false;
        }
        String accountId2 = getAccountId();
        String accountId3 = sessionToken.getAccountId();
        // Two null ids count as equal; a null on one side only makes the objects unequal.
        if (accountId2 != null ? !accountId2.equals(accountId3) : accountId3 != null) {
            return false;
        }
        String accountToken2 = getAccountToken();
        String accountToken3 = sessionToken.getAccountToken();
        if (accountToken2 != null ? !accountToken2.equals(accountToken3) : accountToken3 != null) {
            return false;
        }
        int i11 = flowCounter + 101;
        flowToggle = i11 % 128;
        if (i11 % 2 != 0) {
            throw null;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int i = 2 % 2;
        String accountId2 = getAccountId();
        int i2 = 43;
        int hashCode;
        if (accountId2 == null) {
            int i3 = flowToggle + 75;
            flowCounter = i3 % 128;
            int i4 = i3 % 2;
            hashCode = 43;
        } else {
            hashCode = accountId2.hashCode();
        }
        int i4 = (hashCode + 59) * 59;
        String accountToken2 = getAccountToken();
        if (accountToken2 == null) {
            int i5 = flowCounter + 87;
            flowToggle = i5 % 128;
            int i6 = i5 % 2;
        } else {
            i2 = accountToken2.hashCode();
        }
        return i4 + i2;
    }

    /**
     * Returns true for any SessionToken3, including subclasses; equals calls it on the other
     * object to keep the comparison symmetric.
     */
    protected boolean canEqual(Object obj) {
        int i = 2 % 2;
        int i2 = flowCounter + 57;
        int i3 = flowToggle = i2 % 128;
        int i4 = i2 % 2;
        boolean z = obj instanceof SessionToken3;
        int i5 = i3 + 115;
        flowCounter = i5 % 128;
        if (i5 % 2 == 0) {
            int i6 = 88 / 0;
        }
        return z;
    }

    public String getAccountId() {
        int i = 2 % 2;
        int i2 = flowCounter + 77;
        int i3 = flowToggle = i2 % 128;
        int i4 = i2 % 2;
        String str = this.accountId;
        int i5 = i3 + 125;
        flowCounter = i5 % 128;
        if (i5 % 2 == 0) {
            int i6 = 91 / 0;
        }
        return str;
    }

    public String getAccountToken() {
        int i = 2 % 2;
        int i2 = flowToggle + 67;
        int i3 = i2 % 128;
        flowCounter = i3;
        if (i2 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        String str = this.accountToken;
        i3 += 99;
        flowToggle = i3 % 128;
        int i4 = i3 % 2;
        return str;
    }

    /**
     * Stores the value unchecked, null included; toJson later writes it exactly as given.
     */
    public void setAccountId(String str) {
        int i = 2 % 2;
        int counter = flowCounter;
        int i2 = counter + 5;
        flowToggle = i2 % 128;
        int i3 = i2 % 2;
        this.accountId = str;
        int i4 = counter + 87;
        flowToggle = i4 % 128;
        if (i4 % 2 != 0) {
            throw null;
        }
    }

    public void setAccountToken(String str) {
        int i = 2 % 2;
        int toggle = flowToggle;
        int i2 = toggle + 49;
        flowCounter = i2 % 128;
        int i3 = i2 % 2;
        this.accountToken = str;
        int i4 = toggle + 83;
        flowCounter = i4 % 128;
        int i5 = i4 % 2;
    }

    @Override
    public JSONObject toJson() throws JSONException {
        int i = 2 % 2;
        JSONObject jSONObject = new JSONObject();
        int tapTimeout = ViewConfiguration.getTapTimeout() >> 16;
        Object[] objArr = new Object[1];
        decodeString(tapTimeout, "", objArr);
        JSONObject put = jSONObject.put(((String) objArr[0]).intern(), this.accountId);
        int offsetAfter = TextUtils.getOffsetAfter("", 0);
        Object[] objArr2 = new Object[1];
        decodeString(offsetAfter, "", objArr2);
        JSONObject put2 = put.put(((String) objArr2[0]).intern(), this.accountToken);
        int i2 = flowToggle + 9;
        flowCounter = i2 % 128;
        if (i2 % 2 == 0) {
            int i3 = 1 / 0;
        }
        return put2;
    }

    @Override
    public JsonModel withJsonObject(JSONObject jSONObject) throws JSONException {
        int i = 2 % 2;
        int i2 = flowCounter + 7;
        flowToggle = i2 % 128;
        int i3 = i2 % 2;
        super.withJsonObject(jSONObject);
        int combineMeasuredStates = View.combineMeasuredStates(0, 0);
        Object[] objArr = new Object[1];
        decodeString(combineMeasuredStates, "", objArr);
        this.accountId = getStringValue(((String) objArr[0]).intern());
        float maxVolume = AudioTrack.getMaxVolume();
        int i4 = 1 - (maxVolume > 0.0f ? 1 : maxVolume == 0.0f ? 0 : -1);
        Object[] objArr2 = new Object[1];
        decodeString(i4, "", objArr2);
        this.accountToken = getStringValue(((String) objArr2[0]).intern());
        int i5 = flowCounter + 9;
        flowToggle = i5 % 128;
        if (i5 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return this;
    }

    // Decodes an obfuscated string through reflectively resolved helpers; the result goes to objArr[0].
    private static void decodeString(int i, String str, Object[] objArr) {
        try {
            int i2 = 2 % 2;
            int i3 = decodeCounter + 37;
            decodeToggle = i3 % 128;
            int i4 = i3 % 2;
            // A null str reaches decodeChars as a null array.
            char[] cArr = str != null ? str.toCharArray() : null;
            DecodeState decodeState = new DecodeState();
            char[] decodeChars = DecodeState.decodeChars(cipherKey ^ 0x7506d8232cb58a1fL, cArr, i);
            decodeState.index = 4;
            // The body has no increment of its own, so the loop ends only because the second
            // reflective call, given decodeState, moves index forward.
            while (decodeState.index < decodeChars.length) {
                int i5 = decodeCounter + 113;
                decodeToggle = i5 % 128;
                int i6 = i5 % 2;
                decodeState.offset = decodeState.index - 4;
                int i7 = decodeState.index;
                long j = decodeChars[decodeState.index] ^ decodeChars[decodeState.index % 4];
                long j2 = decodeState.offset;
                long j3 = cipherKey;
                char charValue;
                try {
                    Object[] objArr2 = new Object[3];
                    objArr2[2] = j3;
                    objArr2[1] = j2;
                    objArr2[0] = j;
                    // Each Method is cached under a fixed int key; only a cache miss resolves the
                    // class, builds the name and calls getMethod, and later calls reuse the stored
                    // Method.
                    Object obj = ReflectionCache.methodCache.get(-810723239);
                    if (obj == null) {
                        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                        Class cls = (Class) ReflectionCache.findClass((char) (61486
                                - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1)),
                                643 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1),
                                43 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1));
                        byte b = (byte) 0;
                        byte b2 = b;
                        Object[] objArr3 = new Object[1];
                        buildName(b, b2, b2, objArr3);
                        obj = cls.getMethod((String) objArr3[0], new Class[]{Long.TYPE, Long.TYPE, Long.TYPE});
                        ReflectionCache.methodCache.put(-810723239, obj);
                    }
                    charValue = (Character) ((Method) obj).invoke(null, objArr2);
                } catch (Throwable th) {
                    // Method.invoke wraps exceptions thrown by its target in an
                    // InvocationTargetException; rethrowing the cause surfaces the original, and a
                    // throwable without a cause is rethrown unchanged.
                    Throwable cause = th.getCause();
                    if (cause == null) {
                        throw th;
                    }
                    throw cause;
                }
                // i7 holds the position saved before the advancing call, so the transformed char
                // is written back where it was read.
                decodeChars[i7] = charValue;
                try {
                    Object[] objArr5 = new Object[2];
                    objArr5[1] = decodeState;
                    objArr5[0] = decodeState;
                    Object obj2 = ReflectionCache.methodCache.get(1714602318);
                    if (obj2 == null) {
                        Class cls2 = (Class) ReflectionCache.findClass((char) (28962 - TextUtils.indexOf("", "", 0)),
                                587 - (byte) KeyEvent.getModifierMetaStateMask(),
                                (ViewConfiguration.getJumpTapTimeout() >> 16) + 54);
                        byte b = (byte) 0;
                        byte b2 = b;
                        Object[] objArr6 = new Object[1];
                        buildName(b, b2, (byte) (b2 + 1), objArr6);
                        obj2 = cls2.getMethod((String) objArr6[0], new Class[]{Object.class, Object.class});
                        ReflectionCache.methodCache.put(1714602318, obj2);
                    }
                    ((Method) obj2).invoke(null, objArr5);
                } catch (Throwable th2) {
                    Throwable cause2 = th2.getCause();
                    if (cause2 == null) {
                        throw th2;
                    }
                    throw cause2;
                }
                int i8 = decodeCounter + 121;
                decodeToggle = i8 % 128;
                int i9 = i8 % 2;
            }
            // Drops the four leading key chars; a decoded array shorter than four would make the
            // length negative and throw here.
            String str2 = new String(decodeChars, 4, decodeChars.length - 4);
            int i10 = decodeCounter + 9;
            decodeToggle = i10 % 128;
            if (i10 % 2 == 0) {
                throw null;
            }
            objArr[0] = str2;
        } catch (Throwable th3) {
            // Lets checked reflection exceptions leave a method that declares none.
            throw sneakyThrow(th3);
        }
    }

    static void initCipherKey() {
        cipherKey = -4272106378683198703L;
    }

    static void initNameTable() {
        byte[] bArr = new byte[]{};
        nameTable = bArr;
        nameTableKey = 76;
    }

    // Builds a reflective method name from the byte table; the result goes to objArr[0].
    private static void buildName(int i, short s, byte b2, Object[] objArr) {
        int i5 = b2 * 2 + 118;
        int s2 = s * 4;
        int i3 = 4 - (i * 2);
        byte[] bArr = nameTable;
        byte[] bArr2 = new byte[1 - s2];
        int i6 = 0 - s2;
        int i4;
        if (bArr == null) {
            int i7 = i3;
            i7++;
            i4 = 0;
            i5 = i3 + i6;
            i3 = i7;
        } else {
            i4 = 0;
        }
        while (true) {
            bArr2[i4] = (byte) i5;
            if (i4 == i6) {
                // The hibyte constructor maps each byte to a char of 0 to 255 without any charset,
                // so the byte values alone decide the name.
                objArr[0] = new String(bArr2, 0);
                return;
            }
            i4++;
            byte b3 = bArr[i3];
            i3++;
            i5 = b3 + i5;
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Through erasure the cast is unchecked, and T is inferred as an unchecked type at the
        // call site. The throwable therefore leaves unchanged, and the declared return value
        // exists only so callers can write throw.
        throw (T) thrown;
    }
}

/*
 * JsonModel that holds one string, value, and writes it to or reads it from JSON under a key that
 * decode builds at runtime. decode works from static tables that the static block fills in through
 * initBytes and initFlags. It maps each character through helper methods that are looked up by
 * reflection and cached in ReflectionCache.methods under fixed int keys. The methods also update
 * the shared static counters stateA, stateB, tempStateA and tempStateB. The static block sets up
 * every table before it calls decode for DECODED_TEXT, and decode depends on that order.
 */
package app.payment;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;

import java.io.Serializable;
import java.lang.reflect.Method;

import org.json.JSONException;
import org.json.JSONObject;

public class WalletEntry extends JsonModel implements Serializable {
    /**
     * Assigned once in the static block from decode's output and interned, so equal text shares
     * one String instance.
     */
    private static final String DECODED_TEXT;
    /**
     * The only state that equals, hashCode and the JSON methods look at.
     */
    private String value;
    private static final long serialVersionUID = 7857563499622651882L;

    public void setValue(String cardState) {
        int i = 2 % 2;
        int i2 = stateA;
        int i3 = i2 + 65;
        stateB = i3 % 128;
        int i4 = i3 % 2;
        // The argument is stored unchanged; the arithmetic around it only moves the static
        // counters.
        this.value = cardState;
        if (i4 == 0) {
            int i5 = 61 / 0;
        }
        i2 += 119;
        stateB = i2 % 128;
        int i6 = i2 % 2;
    }

    public boolean equals(Object o) {
        int i = 2 % 2;
        if (o == this) {
            int i4 = stateB + 57;
            stateA = i4 % 128;
            return i4 % 2 == 0;
        }
        if (!(o instanceof WalletEntry)) {
            int i5 = stateB + 73;
            stateA = i5 % 128;
            int i6 = i5 % 2;
            return false;
        }
        WalletEntry walletEntry = (WalletEntry) o;
        // Calls canEqual on the other object, so a subclass that narrows canEqual can refuse
        // equality.
        if (!walletEntry.canEqual(this)) {
            return false;
        }
        String value = this.getValue();
        String value2 = walletEntry.getValue();
        // Two null values are equal; a null value against a non-null value ends at the final
        // false.
        if (value == null) {
            int i7 = stateA + 23;
            stateB = i7 % 128;
            int i8 = i7 % 2;
            if (value2 == null) {
                return true;
            }
        } else {
            if (value.equals(value2)) {
                return true;
            }
        }
        return false;
    }

    public int hashCode() {
        int i = 2 % 2;
        int i2 = stateB + 15;
        stateA = i2 % 128;
        int i3 = i2 % 2;
        String value = this.getValue();
        int i4;
        if (value == null) {
            i4 = 43;
        } else {
            i4 = value.hashCode();
            int i5 = stateB + 97;
            stateA = i5 % 128;
            int i6 = i5 % 2;
        }
        // The result is 59 plus 43 for a null value, which gives 102. For "a" (hash 97) it gives
        // 156.
        return 59 + i4;
    }

    protected boolean canEqual(Object obj) {
        int i = 2 % 2;
        int i2 = stateB + 25;
        int i3 = stateA = i2 % 128;
        int i4 = i2 % 2;
        // Only the instanceof result is returned; the counter updates around it have no effect on
        // it.
        boolean isInstance = obj instanceof WalletEntry;
        int i5 = i3 + 73;
        stateB = i5 % 128;
        int i6 = i5 % 2;
        return isInstance;
    }

    public String getValue() {
        int i = 2 % 2;
        int i2 = stateB + 77;
        int i3 = stateA = i2 % 128;
        int i4 = i2 % 2;
        String s = this.value;
        int i5 = i3 + 53;
        stateB = i5 % 128;
        if (i5 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return s;
    }

    /**
     * Builds a new one-key JSONObject and returns the object that put returns.
     */
    @Override
    public JSONObject toJson() throws JSONException {
        int i = 2 % 2;
        JSONObject jsonObject = new JSONObject();
        // The key comes from decode with 127 added to the TextUtils term. The odd-counter branch
        // of withJsonObject builds its key with the same expression, so in that branch the read
        // and the write use the same key.
        int arrayLength = 127 - TextUtils.getOffsetBefore("", 0);
        Object[] objArr = new Object[1];
        decode(arrayLength, null, "", null, objArr);
        // Interning the decoded key lets repeated calls share one String. The value is written
        // even when it is null, following JSONObject.put.
        JSONObject put = jsonObject.put(((String) objArr[0]).intern(), this.value);
        int i4 = stateB + 125;
        stateA = i4 % 128;
        if (i4 % 2 != 0) {
            throw null;
        }
        return put;
    }

    @Override
    public JsonModel withJsonObject(JSONObject jSONObject) throws JSONException {
        int i = 2 % 2;
        int i2 = stateA + 105;
        stateB = i2 % 128;
        String intern;
        // Both branches pass the object to the superclass first, then build the key. They differ
        // only in how the first argument to decode is derived from the TextUtils term.
        if (i2 % 2 == 0) {
            super.withJsonObject(jSONObject);
            int arrayLength = 97 % TextUtils.getOffsetBefore("", 0);
            Object[] objArr = new Object[1];
            decode(arrayLength, null, "", null, objArr);
            intern = ((String) objArr[0]).intern();
        } else {
            super.withJsonObject(jSONObject);
            int arrayLength = TextUtils.getOffsetBefore("", 0) + 127;
            Object[] objArr = new Object[1];
            decode(arrayLength, null, "", null, objArr);
            intern = ((String) objArr[0]).intern();
        }
        // getStringValue is inherited from JsonModel; the superclass has already processed the
        // object before this field is read.
        this.value = getStringValue(intern);
        int i4 = stateB + 45;
        stateA = i4 % 128;
        if (i4 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return this;
    }

    static {
        // Order matters: initBytes fills keyBytes, and initFlags fills charTable, hintValue and
        // the mode flags, all before decode runs below.
        initBytes();
        tempStateB = 0;
        tempStateA = 1;
        stateA = 0;
        stateB = 1;
        initFlags();
        Object[] objArr = new Object[1];
        // Color.rgb(0, 0, 0) is 0xFF000000, that is -16777216, so the first argument works out to
        // 127.
        decode(Color.rgb(0, 0, 0) + 16777343, null, "", null, objArr);
        DECODED_TEXT = ((String) objArr[0]).intern();
        int i2 = WalletEntry.stateA + 3;
        stateB = i2 % 128;
        if (i2 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * These fields are declared after the static block but have no initializers, so the values the
     * block assigns are kept.
     */
    private static boolean reverseOrder;
    /**
     * The source bytes for decodeName; its length also serves as the length argument that decode
     * passes when it looks up the step method.
     */
    private static byte[] keyBytes;
    private static int keyOffset;
    /**
     * Each entry is mapped through a reflected method at the start of every decode call; the
     * stored table itself is never changed.
     */
    private static char[] charTable;
    private static boolean plainMode;
    private static int tempStateA;
    private static int tempStateB;
    private static int stateA;
    private static int stateB;
    /**
     * Passed to a reflected int method once per decode call; the result is subtracted from every
     * output character.
     */
    private static int hintValue;

    /**
     * Runs first in the static block, so keyBytes and keyOffset are set before any decoding.
     */
    static void initBytes() {
        keyBytes = new byte[]{};
        keyOffset = 137;
    }

    /**
     * Sets reverseOrder to true, so after class setup decode takes the branch that reads the bytes
     * of base.
     */
    static void initFlags() {
        charTable = new char[]{};
        plainMode = true;
        hintValue = 1512733610;
        reverseOrder = true;
    }

    // Builds a method name from keyBytes and stores it in out[0].
    private static void decodeName(byte seed, short offset, short length, Object[] out) {
        byte[] bs = keyBytes;
        // The buffer holds 1 - 2*offset bytes, and the loop stops once i4 reaches -2*offset. Every
        // call shown passes offset 0, which gives a one-byte buffer.
        int i = offset * 2;
        int i2 = seed + 4;
        // The first byte written is 111 minus length. Each later byte adds the next keyBytes
        // entry, starting after index seed + 4.
        int b = 111 - length;
        byte[] bs2 = new byte[1 - i];
        int i3 = 0 - i;
        int i4 = 0;
        // Guards a null keyBytes by shifting the start byte by -2*offset; with offset 0 the shift
        // is zero.
        if (bs == null) {
            i4 = 0;
            b += i3;
        }
        while (true) {
            i2++;
            bs2[i4] = (byte) b;
            if (i4 == i3) {
                // Builds the String with the deprecated hibyte constructor, so each byte becomes
                // one char with a zero high byte.
                out[0] = new String(bs2, 0);
                return;
            }
            i4++;
            b += bs[i2];
        }
    }

    // Decodes an obfuscated string and stores it in out[0].
    private static void decode(int tempStateA_val, String text___, String base, int[] keyInts, Object[] out) {
        // Every Throwable raised here, checked ones included, leaves through rethrow, which is why
        // no throws clause is needed.
        try {
            Object raw = base;
            int i = 2 % 2;
            int c = tempStateB + 13;
            tempStateA = c % 128;
            if (c % 2 == 0) {
                throw null;
            }
            // The bytes of base become the input for the reverseOrder branch; text and keyInts
            // feed the other two branches.
            if (base != null) {
                raw = base.getBytes("");
                c = tempStateB + 109;
                tempStateA = c % 128;
                int i2 = c % 2;
            }
            byte[] base_vals = (byte[]) raw;
            char[] char_vals_from_text = text___ != null ? text___.toCharArray() : null;
            // Holds the shared length and index. The reflected step method receives it twice, and
            // that method alone advances the index in the two branches that call it.
            DecodeCursor ctx = new DecodeCursor();
            char[] table = charTable;
            Throwable failure;
            decoding:
            {
                // Maps every table character through a reflected char-to-char method into a new
                // array, so charTable itself stays as it is.
                if (table != null) {
                    c = tempStateA + 73;
                    tempStateB = c % 128;
                    int length;
                    char[] mapped;
                    if (c % 2 != 0) {
                        length = table.length;
                        mapped = new char[length];
                    } else {
                        length = table.length;
                        mapped = new char[length];
                    }
                    for (int i3 = 0; i3 < length; i3++) {
                        char tableChar = table[i3];
                        char charValue;
                        try {
                            Object[] objArr = {(int) tableChar};
                            // The Method is resolved and cached only while key 1253805066 is
                            // absent; later calls reuse the cached entry.
                            Object method = ReflectionCache.methods.get(1253805066);
                            if (method == null) {
                                long uptimeMillis = SystemClock.uptimeMillis();
                                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                Class cls = (Class) ReflectionCache.loadClass((char) ((uptimeMillis
                                        < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 6964),
                                        (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 877,
                                        10 - Color.green(0));
                                byte seed = (byte) -1;
                                byte offset = (byte) (seed + 1);
                                Object[] nameOut = new Object[1];
                                decodeName(seed, offset, (byte) offset, nameOut);
                                method = cls.getMethod((String) nameOut[0], int.class);
                                ReflectionCache.methods.put(1253805066, method);
                            }
                            charValue = (Character) ((Method) method).invoke(null, objArr);
                        } catch (Throwable th) {
                            failure = th;
                            break decoding;
                        }
                        mapped[i3] = charValue;
                    }
                    table = mapped;
                }
                // Computes one shift for the whole call, so every output character is reduced by
                // the same amount.
                int local_vals = hintValue;
                int local_retVal;
                try {
                    Object[] local_objArr = {local_vals};
                    Object local_method = ReflectionCache.methods.get(2064782890);
                    if (local_method == null) {
                        char pidChar = (char) (android.os.Process.myPid() >> 22);
                        int classIndex = 312 - TextUtils.indexOf("", '0', 0);
                        long uptimeMillis = SystemClock.uptimeMillis();
                        Class cls = (Class) ReflectionCache.loadClass(pidChar, classIndex,
                                30 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1));
                        byte seed = (byte) -1;
                        byte offset = (byte) (seed + 1);
                        Object[] nameOut = new Object[1];
                        decodeName(seed, offset, (byte) (offset + 1), nameOut);
                        local_method = cls.getMethod((String) nameOut[0], int.class);
                        ReflectionCache.methods.put(2064782890, local_method);
                    }
                    // Method.invoke returns the boxed Integer, which is unboxed here.
                    local_retVal = (Integer) ((Method) local_method).invoke(null, local_objArr);
                } catch (Throwable th) {
                    failure = th;
                    break decoding;
                }
                if (reverseOrder) {
                    ctx.length = base_vals.length;
                    char[] outBuf = new char[ctx.length];
                    ctx.index = 0;
                    int i5 = tempStateB + 13;
                    tempStateA = i5 % 128;
                    int i6 = i5 % 2;
                    // Nothing in this loop changes ctx.index, so the loop ends only because the
                    // invoked step method advances it.
                    while (ctx.index < ctx.length) {
                        i5 = tempStateA + 25;
                        tempStateB = i5 % 128;
                        int i7 = i5 % 2;
                        // Reads the input from the end backwards, so output position 0 takes the
                        // last byte, offset by tempStateA_val and reduced by the shift.
                        outBuf[ctx.index] = (char) (table[base_vals[(ctx.length - 1) - ctx.index] + tempStateA_val] - local_retVal);
                        try {
                            Object[] args = {ctx, ctx};
                            Object step = ReflectionCache.methods.get(-686607222);
                            if (step == null) {
                                char gidChar = (char) (-1 - android.os.Process.getGidForName(""));
                                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                Class cls = (Class) ReflectionCache.loadClass(gidChar,
                                        (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 1211,
                                        10 - Drawable.resolveOpacity(0, 0));
                                byte seed = (byte) -1;
                                // The name length is keyBytes.length narrowed to a byte.
                                byte length = (byte) keyBytes.length;
                                Object[] nameOut = new Object[1];
                                decodeName(seed, (byte) (seed + 1), length, nameOut);
                                step = cls.getMethod((String) nameOut[0], Object.class, Object.class);
                                ReflectionCache.methods.put(-686607222, step);
                            }
                            ((Method) step).invoke(null, args);
                        } catch (Throwable th) {
                            failure = th;
                            break decoding;
                        }
                    }
                    // The result goes into out[0], and the method returns without reaching the
                    // failure handling below.
                    String str = new String(outBuf);
                    i5 = tempStateA + 53;
                    tempStateB = i5 % 128;
                    int i8 = i5 % 2;
                    out[0] = str;
                    return;
                }
                // Used only when reverseOrder is false. It reads the chars of text backwards and
                // subtracts the offset instead of adding it.
                if (plainMode) {
                    ctx.length = char_vals_from_text.length;
                    char[] outBuf = new char[ctx.length];
                    ctx.index = 0;
                    while (ctx.index < ctx.length) {
                        outBuf[ctx.index] = (char) (table[char_vals_from_text[(ctx.length - 1) - ctx.index] - tempStateA_val] - local_retVal);
                        try {
                            Object[] args = {ctx, ctx};
                            Object step = ReflectionCache.methods.get(-686607222);
                            if (step == null) {
                                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                double convertQuartSecToDecDegrees = android.telephony.cdma.CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                Class cls = (Class) ReflectionCache.loadClass((char) (complexToFraction
                                        > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1),
                                        (convertQuartSecToDecDegrees > 0.0 ? 1
                                        : convertQuartSecToDecDegrees == 0.0 ? 0 : -1) + 1212,
                                        10 - Gravity.getAbsoluteGravity(0, 0));
                                byte seed = (byte) -1;
                                byte length = (byte) keyBytes.length;
                                Object[] nameOut = new Object[1];
                                decodeName(seed, (byte) (seed + 1), length, nameOut);
                                step = cls.getMethod((String) nameOut[0], Object.class, Object.class);
                                ReflectionCache.methods.put(-686607222, step);
                            }
                            ((Method) step).invoke(null, args);
                        } catch (Throwable th) {
                            failure = th;
                            break decoding;
                        }
                    }
                    out[0] = new String(outBuf);
                    return;
                } else {
                    // Used when both flags are false. It reads keyInts backwards and advances the
                    // index locally instead of through a reflected call.
                    ctx.length = keyInts.length;
                    char[] outBuf = new char[ctx.length];
                    ctx.index = 0;
                    while (ctx.index < ctx.length) {
                        int i9 = tempStateB + 77;
                        tempStateA = i9 % 128;
                        int i10 = i9 % 2;
                        outBuf[ctx.index] = (char) (table[keyInts[(ctx.length - 1) - ctx.index] - tempStateA_val] - local_retVal);
                        ctx.index++;
                    }
                    out[0] = new String(outBuf);
                    return;
                }
            }
            // Method.invoke wraps the target's exception in InvocationTargetException. Unwrapping
            // the cause makes the original exception reach the caller.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable th) {
            // Writing throw with the call tells the compiler that the catch always exits abruptly,
            // even though rethrow itself does the throwing.
            throw rethrow(th);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast to T, which is inferred as RuntimeException at the call site, lets a
        // checked Throwable through without a throws declaration.
        throw (T) thrown;
    }
}

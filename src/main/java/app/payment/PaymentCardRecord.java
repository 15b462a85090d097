/*
 * PaymentCardRecord holds one card entry's fields (holder profile, label, description, code, name,
 * extra, hint, remark, CVM type and value) and converts them to and from JSON on top of JsonModel.
 * toJson adds entries to the parent's JSON object, and withJsonObject lets the parent read the
 * object before filling each field, rebuilding profile through CardHolderRecord.parse. Each JSON
 * key is built at run time by decrypt from an integer seed computed through framework calls.
 * decrypt depends on the static key and method-name table, so the static initializer must run
 * before any key is built.
 */
package app.payment;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.io.Serializable;
import java.lang.reflect.Method;

import org.json.JSONException;
import org.json.JSONObject;

import com.cysafen.cbp.wallet.common.model.CvmType;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

/**
 * Lombok generates accessors and equals/hashCode over this class's fields only, because callSuper
 * is false.
 */
@Getter
@Setter
@EqualsAndHashCode(callSuper = false)
public class PaymentCardRecord extends JsonModel implements Serializable {

    /**
     * A fixed serial version keeps serialized records readable, and changing it makes existing
     * serialized forms fail to load.
     */
    private static final long serialVersionUID = -8589731452892608539L;

    /**
     * Static and shared by every call to methodName.
     */
    private static byte[] methodNameTable;
    /**
     * Never used directly as the cipher key, because decrypt XORs it with a constant first.
     */
    private static long decryptionKey;

    static {
        // The table and key are assigned here, before any decrypt call can read them.
        initMethodNameTable();
        initDecryptionKey();
    }

    /**
     * Written through serialize() and rebuilt with CardHolderRecord.parse, so toJson requires it
     * to be non-null.
     */
    private CardHolderRecord profile;
    private String label;
    private String description;
    private String code;
    private String name;
    private String extra;
    private String hint;
    private String remark;
    private CvmType cvmType;
    private String value;
    public PaymentCardRecord() {
    }

    /**
     * Leaves profile, extra, hint and remark null.
     */
    public PaymentCardRecord(CvmType cvmType, String label, String code, String name, String value, String description) {
        this.cvmType = cvmType;
        this.label = label;
        this.code = code;
        this.name = name;
        this.value = value;
        this.description = description;
    }

    /**
     * Leaves profile, cvmType and remark null.
     */
    public PaymentCardRecord(String label, String value, String description, String code, String name, String extra, String hint) {
        this.label = label;
        this.value = value;
        this.description = description;
        this.code = code;
        this.name = name;
        this.extra = extra;
        this.hint = hint;
    }

    @Override
    public JSONObject toJson() throws JSONException {
        // Each put returns the same JSONObject, so the chain adds every entry to the parent's
        // object.
        return super
                .toJson()
                .put(decrypt(1 - Long.signum(ViewConfiguration.getGlobalActionKeyTimeout()), "").intern(), profile.serialize())
                .put(decrypt(Color.argb(0, 0, 0, 0), "").intern(), label)
                .put(decrypt(ViewConfiguration.getScrollDefaultDelay() >> 16, "").intern(), description)
                .put(decrypt(-1 - TextUtils.lastIndexOf("", '0', 0), "").intern(), code)
                .put(decrypt(ViewConfiguration.getTapTimeout() >> 16, "").intern(), name)
                .put(decrypt(1 - Long.signum(ViewConfiguration.getGlobalActionKeyTimeout()), "").intern(), extra)
                .put(decrypt(ExpandableListView.getPackedPositionType(0L), "").intern(), hint)
                .put(decrypt(1 - Long.signum(ViewConfiguration.getGlobalActionKeyTimeout()), "").intern(), remark);
    }

    @Override
    public PaymentCardRecord withJsonObject(JSONObject jsonObject)
            throws JSONException {
        // The parent reads the JSON object first, before any field is filled.
        super.withJsonObject(jsonObject);
        float maxVolume = AudioTrack.getMaxVolume();
        // The float comparison maps maxVolume to -1, 0 or 1, and subtracting 1 gives the seed.
        profile = CardHolderRecord.parse(getStringValue(decrypt((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 1, "").intern()));
        label = getStringValue(decrypt(ViewConfiguration.getTouchSlop() >> 8, "").intern());
        description = getStringValue(decrypt(ViewConfiguration.getScrollDefaultDelay() >> 16, "").intern());
        code = getStringValue(decrypt(Gravity.getAbsoluteGravity(0, 0), "").intern());
        name = getStringValue(decrypt(Long.signum(ExpandableListView.getPackedPositionForGroup(0)), "").intern());
        extra = getStringValue(decrypt(ViewConfiguration.getLongPressTimeout() >> 16, "").intern());
        float complexValue = TypedValue.complexToFloat(0);
        hint = getStringValue(decrypt(complexValue > 0.0F ? 1 : complexValue == 0.0F ? 0 : -1, "").intern());
        remark = getStringValue(decrypt(ViewConfiguration.getMaximumDrawingCacheSize() >> 24, "").intern());
        return this;
    }

    static void initDecryptionKey() {
        decryptionKey = -5169759953120374405L;
    }

    static void initMethodNameTable() {
        methodNameTable = new byte[]{};
    }

    // Decodes an encrypted string; every character after the 4-char header is produced by a method looked up reflectively.
    private static String decrypt(int seed, String data) {
        char[] chars = data != null ? data.toCharArray() : null;
        CipherState state = new CipherState();
        // The decoded buffer starts with a four-character header that acts as a repeating mask.
        // For example, index 6 gives offset 2 and is XORed with buffer[2].
        char[] buffer = CipherState.decode(decryptionKey ^ 0x7506d8232cb58a1fL, chars, seed);
        state.index = 4;
        while (state.index < buffer.length) {
            state.offset = state.index - 4;
            int index = state.index;
            try {
                Object[] charArgs = {(long) (buffer[state.index] ^ buffer[state.index % 4]), (long) state.offset, decryptionKey};
                // Each reflected Method is looked up once and then cached under a fixed integer
                // key, so later calls skip class loading.
                Object charMethod = ReflectionCache.methods.get(-810723239);
                if (charMethod == null) {
                    float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    Class<?> cls = (Class<?>) ReflectionCache.loadClass((char) (KeyEvent.getDeadChar(0, 0) + 61485),
                            642 - (ViewConfiguration.getTapTimeout() >> 16),
                            (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) + 42);
                    charMethod = cls.getMethod(methodName((byte) 0, (byte) 0, (byte) 0), long.class, long.class, long.class);
                    ReflectionCache.methods.put(-810723239, charMethod);
                }
                // The saved index is used because the step call below moves state.index.
                buffer[index] = (Character) ((Method) charMethod).invoke(null, charArgs);

                Object stepMethod = ReflectionCache.methods.get(1714602318);
                if (stepMethod == null) {
                    long threadTime = SystemClock.currentThreadTimeMillis();
                    Class<?> cls = (Class<?>) ReflectionCache.loadClass((char) (TextUtils.indexOf("", "") + 28962),
                            587 - TextUtils.lastIndexOf("", '0'),
                            (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) + 53);
                    stepMethod = cls.getMethod(methodName((byte) 0, (byte) 0, (byte) 1), Object.class, Object.class);
                    ReflectionCache.methods.put(1714602318, stepMethod);
                }
                ((Method) stepMethod).invoke(null, state, state);
            } catch (Throwable e) {
                // Reflection wraps failures in InvocationTargetException, so the cause is
                // unwrapped and rethrown unchecked.
                Throwable cause = e.getCause();
                throw sneakyThrow(cause != null ? cause : e);
            }
        }
        // Drops the header and keeps only the decoded characters.
        return new String(buffer, 4, buffer.length - 4);
    }

    /**
     * Emits length*2+1 bytes. The first byte is seed*2+118, and each later byte subtracts the next
     * table entry. When the table is null, the first byte is lowered by length*2 instead.
     */
    private static String methodName(byte start, short length, byte seed) {
        byte[] table = methodNameTable;
        // Position is incremented before each read, so the first entry read is table[4 - start*4].
        int position = 3 - start * 4;
        int last = length * 2;
        int current = seed * 2 + 118;
        byte[] out = new byte[last + 1];
        if (table == null) {
            current += -last;
        }
        int i = 0;
        while (true) {
            out[i] = (byte) current;
            position++;
            if (i == last) {
                // This String constructor places each byte in a char's low eight bits, with the
                // high byte set to 0.
                return new String(out, 0);
            }
            current += -table[position];
            i++;
        }
    }

    /**
     * The cast is erased at run time, so a checked exception is thrown without being declared. The
     * return type lets callers write throw sneakyThrow(...).
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

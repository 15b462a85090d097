/*
 * Builds a request whose JSON is the SatelliteBase JSON plus a CVM type and a DeviceProfile2
 * entry. The two entry keys come from decodeString, which runs once in the static initializer for
 * cvmTypeKey and detailsKey and again on every toJson call. decodeString reads seedKey, so the
 * static initializer calls initTables and initSeed before any decoding. Decoding passes the input
 * through CharDecoder and then through two static methods that are found by reflection, named with
 * buildName, and cached in ReflectCache.methodCache.
 */
package app.payment;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ExpandableListView;

import com.cysafen.cbp.generic.common.model.ComponentIdentifier;
import com.cysafen.cbp.wallet.common.model.CvmType;

import java.lang.reflect.Method;

import org.json.JSONException;
import org.json.JSONObject;

public class CvmRequest extends SatelliteBase {
    private static byte[] decodeBytes = null;
    private static int decodeSeed;
    private static long seedKey;
    private static int decodeCounterA;
    private static int decodeCounterB;
    private static int counterA;
    private static int counterB;

    private static final String cvmTypeKey;

    private static final String detailsKey;

    private CvmType cvmType;

    private DeviceProfile2 details;

    static {
        initTables();
        decodeCounterA = 0;
        decodeCounterB = 1;
        counterA = 0;
        counterB = 1;
        initSeed();
        // Color.blue(0) is 0, so the offset passed is 1.
        int offset = Color.blue(0) + 1;
        Object[] result = new Object[1];
        decodeString(offset, "", result);
        cvmTypeKey = ((String) result[0]).intern();
        long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
        // getPackedPositionForChild sets the top bit of the packed long, so packedPosition is
        // negative and offset1 works out to -(-1) = 1.
        int offset1 = -(packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1);
        Object[] result1 = new Object[1];
        decodeString(offset1, "", result1);
        detailsKey = ((String) result1[0]).intern();
        int next = counterA + 73;
        counterB = next % 128;
        int parity = next % 2;
    }

    /**
     * The superclass gets ComponentIdentifier.MPA's value as its third argument, and the caller's
     * third string moves to fourth place.
     */
    public CvmRequest(String first, String second, String third, CvmType cvmType, DeviceProfile2 details) {
        super(first, second, ComponentIdentifier.MPA.getValue(), third);
        this.cvmType = cvmType;
        this.details = details;
    }

    /**
     * Adds both entries to the superclass JSON, decoding each key anew with offset 1.
     * JSONObject.put returns the same object, so put2 is the superclass JSON itself. A null
     * cvmType or details throws NullPointerException here.
     */
    @Override // app.payment.SatelliteBase
    public JSONObject toJson() throws JSONException {
        int zero = 2 % 2;
        int next = counterA + 25;
        counterB = next % 128;
        int parity = next % 2;
        JSONObject json = super.toJson();
        // Color.alpha(0) is 0, so the offset is 1.
        int offset = 1 - Color.alpha(0);
        Object[] key = new Object[1];
        decodeString(offset, "", key);
        JSONObject put = json.put(((String) key[0]).intern(), this.cvmType.getValueStr());
        // Gravity.getAbsoluteGravity(0, 0) returns 0, so the offset is again 1.
        int offset1 = 1 - Gravity.getAbsoluteGravity(0, 0);
        Object[] key1 = new Object[1];
        decodeString(offset1, "", key1);
        JSONObject put2 = put.put(((String) key1[0]).intern(), this.details.toJson());
        int next1 = counterB + 97;
        counterA = next1 % 128;
        int parity1 = next1 % 2;
        return put2;
    }

    // Decodes an obfuscated string and stores the result in out[0].
    private static void decodeString(int offset, String text, Object[] out) {
        try {
            int zero = 2 % 2;
            Object source;
            if (text != null) {
                int next = decodeCounterB + 103;
                decodeCounterA = next % 128;
                int parity = next % 2;
                source = text.toCharArray();
            } else {
                source = text;
            }
            char[] input = (char[]) source;
            CharDecoder decoder = new CharDecoder();
            // The seed is seedKey XORed with a fixed mask. The first four decoded chars act only
            // as an XOR key for the rest and are dropped from the output.
            char[] chars = CharDecoder.decode(CvmRequest.seedKey ^ 0x7506d8232cb58a1fL, input, offset);
            decoder.stepIndex = 4;
            while (decoder.stepIndex < chars.length) {
                decoder.stepSlot = decoder.stepIndex - 4;
                int index = decoder.stepIndex;
                // Each char from index 4 on is XORed with one of the first four chars, picked by
                // index % 4; index 9, for example, uses chars[1].
                long mixed = chars[decoder.stepIndex] ^ chars[decoder.stepIndex % 4];
                long slot = decoder.stepSlot;
                long key = CvmRequest.seedKey;
                Throwable error;
                step: {
                    char charValue;
                    try {
                        Object[] args = new Object[3];
                        args[2] = key;
                        args[1] = slot;
                        args[0] = mixed;
                        // The transform method is looked up once and cached under a fixed key, so
                        // later calls skip the reflective lookup.
                        Object cached = ReflectCache.methodCache.get(-810723239);
                        if (cached == null) {
                            // The helper calls here return 0 and Color.rgb(0, 0, 0) is -16777216,
                            // so the arguments evaluate to 61485, 642 and 42.
                            Class type = (Class) ReflectCache.loadClass((char) (TextUtils.getOffsetBefore("",
                                    0) + 61485), -16776574 - Color.rgb(0, 0, 0),
                                    ExpandableListView.getPackedPositionType(0L) + 42);
                            byte b = (byte) -1;
                            byte b1 = (byte) (b + 1);
                            Object[] name = new Object[1];
                            buildName(b, b1, (byte) (b1 + 1), name);
                            cached = type.getMethod((String) name[0], long.class, long.class, long.class);
                            ReflectCache.methodCache.put(-810723239, cached);
                        }
                        charValue = (Character) ((Method) cached).invoke(null, args);
                    } catch (Throwable caught) {
                        error = caught;
                        break step;
                    }
                    chars[index] = charValue;
                    try {
                        Object[] args = new Object[2];
                        args[1] = decoder;
                        args[0] = decoder;
                        Object cached = ReflectCache.methodCache.get(1714602318);
                        if (cached == null) {
                            char c = (char) (28962 - View.resolveSizeAndState(0, 0, 0));
                            float length = android.graphics.PointF.length(0.0F, 0.0F);
                            // With the helper calls returning 0, these arguments evaluate to
                            // 28962, 588 and 54.
                            Class type = (Class) ReflectCache.loadClass(c,
                                    (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 588,
                                    54 - TextUtils.indexOf("", "", 0));
                            byte b = (byte) -1;
                            byte b1 = (byte) (b + 1);
                            Object[] name = new Object[1];
                            buildName(b, b1, (byte) b1, name);
                            cached = type.getMethod((String) name[0], Object.class, Object.class);
                            ReflectCache.methodCache.put(1714602318, cached);
                        }
                        ((Method) cached).invoke(null, args);
                        // continue skips the error handling after the labeled block, so only a
                        // throw from one of the two reflective calls reaches it.
                        continue;
                    } catch (Throwable caught) {
                        error = caught;
                    }
                }
                // Method.invoke wraps exceptions from the called method in
                // InvocationTargetException, so the cause is rethrown when present to surface the
                // original error.
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
            // Skips the four key chars, so the string has chars.length - 4 characters.
            String decoded = new String(chars, 4, chars.length - 4);
            int next = decodeCounterB + 61;
            decodeCounterA = next % 128;
            int parity = next % 2;
            out[0] = decoded;
        } catch (Throwable undeclared) {
            // rethrow lets checked exceptions leave a method that declares none.
            throw rethrow(undeclared);
        }
    }

    static void initSeed() {
        seedKey = 6402839946921459402L;
    }

    // Builds a method name from the byte table and stores it in out[0].
    private static void buildName(short start, short count, short base, Object[] out) {
        byte[] table = decodeBytes;
        int value = 120 - base * 2;
        int position = start + 4;
        int scaled = count * 4;
        // The output length is 1 - 4 * count. With count 0, as both callers pass, one byte is
        // written and the loop returns before it reads table.
        byte[] bytes = new byte[1 - scaled];
        int last = 0 - scaled;
        int index = -1;
        if (table == null) {
            value = position + last;
        }
        while (true) {
            index++;
            bytes[index] = (byte) value;
            if (index == last) {
                // This constructor puts 0 in each char's high byte above the unsigned byte value,
                // so every char falls between 0 and 255.
                out[0] = new String(bytes, 0);
                return;
            }
            position++;
            value += table[position];
        }
    }

    static void initTables() {
        CvmRequest.decodeBytes = new byte[] {};
        CvmRequest.decodeSeed = 14;
    }

    /**
     * Throws its argument unchanged. The unchecked generic cast lets any Throwable pass without a
     * throws clause, and the RuntimeException return type lets callers write throw rethrow(...) so
     * the compiler sees the path end.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

/*
 * Builds the JSON form of an MPA payment component: the base fields from ComponentPayload3 plus
 * the MPA value and the default payment detail, each under a key string produced at run time by
 * decode. decode turns its seed and input into a String by calling two helper methods looked up
 * through reflection and cached in ReflectionCache, and decodeName builds those helpers' method
 * names from the static table. The static initializer sets table and decodeKey before its first
 * decode call, since both are read inside it, and then fills the two key constants.
 */
package app.payment;

import android.graphics.Color;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.cysafen.cbp.generic.common.model.ComponentIdentifier;
import com.cysafen.cbp.wallet.online.payment.model.PaymentDetail;

import java.lang.reflect.Method;

import org.json.JSONException;
import org.json.JSONObject;

public class MpaPayload extends ComponentPayload3 {

    private String mpaValue;
    private static int decodeSeed;
    private static int decodeState;
    private static int flowState;
    private static int flowSeed;
    private static long decodeKey;

    private static final String MPA_VALUE_KEY;
    private static final String PAYMENT_DETAIL_KEY;
    private static int tableSize;
    private static byte[] table = null;

    public MpaPayload(String type, String id, String provider, String mpaValue) {
        // The identifier is fixed to the MPA value; callers supply only type, id and provider.
        super(type, id, ComponentIdentifier.MPA.getValue(), provider);
        this.mpaValue = mpaValue;
    }

    @Override
    public JSONObject toJson() throws JSONException {
        int i = 2 % 2;
        int i1 = flowSeed + 5;
        flowState = i1 % 128;
        int i2 = i1 % 2;
        JSONObject json = super.toJson();
        Object[] objArr = new Object[1];
        decode(ExpandableListView.getPackedPositionGroup(0L) + 36293, "", objArr);
        // The keys are decoded again on each call rather than read from the static constants.
        JSONObject withValue = json.put(((String) objArr[0]).intern(), mpaValue);
        Object[] objArr2 = new Object[1];
        decode(3863 - ExpandableListView.getPackedPositionGroup(0L), "", objArr2);
        JSONObject withDetail = withValue.put(((String) objArr2[0]).intern(), PaymentDetail.DEFAULT.getValue());
        int i3 = flowSeed + 31;
        flowState = i3 % 128;
        if (i3 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return withDetail;
    }

    // Decodes an obfuscated string through reflectively resolved helper methods.
    private static void decode(int seed, String encoded, Object[] out) {
        // Any Throwable from the loop, checked or not, is passed through rethrow, which lets it
        // leave this method without being declared.
        try {
            int i = 2 % 2;
            int i1 = decodeSeed + 99;
            decodeState = i1 % 128;
            if (i1 % 2 == 0) {
                ((Object) null).hashCode();
                throw null;
            }
            char[] chars = (char[]) (encoded != null ? encoded.toCharArray() : encoded);
            // The same CipherState object carries the seed and the running index into every helper
            // call.
            CipherState state = new CipherState();
            state.seed = seed;
            int length = chars.length;
            long[] values = new long[length];
            state.index = 0;
            Throwable error;
            decoding: while (true) {
                // Once every character has a value, a second pass turns each long into a char by
                // keeping its low 16 bits and runs the advancing helper again for each position.
                if (state.index >= chars.length) {
                    char[] result = new char[length];
                    state.index = 0;
                    // Nothing here increments state.index, so both loops rely on the invoked
                    // helper to advance it.
                    while (state.index < chars.length) {
                        result[state.index] = (char) (int) values[state.index];
                        try {
                            Object[] args = new Object[2];
                            args[1] = state;
                            args[0] = state;
                            // Resolved methods are cached under a fixed integer key, so the class
                            // load and name lookup happen only on the first use.
                            Object method = ReflectionCache.methods.get(1716898901);
                            if (method == null) {
                                Class type = (Class) ReflectionCache.loadClass((char) ExpandableListView.getPackedPositionType(0L),
                                        1497 - View.MeasureSpec.getSize(0), 10 - KeyEvent.getDeadChar(0, 0));
                                byte b = (byte) 0;
                                byte b1 = (byte) b;
                                Object[] name = new Object[1];
                                decodeName(b, b1, (byte) (b1 + 1), name);
                                method = type.getMethod((String) name[0], Object.class, Object.class);
                                ReflectionCache.methods.put(1716898901, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e1) {
                            error = e1;
                            break decoding;
                        }
                        int i2 = decodeSeed + 93;
                        decodeState = i2 % 128;
                        int i3 = i2 % 2;
                    }
                    String decoded = new String(result);
                    int i2 = decodeState + 119;
                    decodeSeed = i2 % 128;
                    if (i2 % 2 != 0) {
                        ((Object) null).hashCode();
                        throw null;
                    }
                    out[0] = decoded;
                    return;
                }
                int i2 = decodeState + 21;
                decodeSeed = i2 % 128;
                int i3 = i2 % 2;
                int index = state.index;
                char current = chars[state.index];
                long longValue;
                try {
                    Object[] args = new Object[3];
                    args[2] = state;
                    args[1] = state;
                    args[0] = (int) current;
                    Object method = ReflectionCache.methods.get(1763821671);
                    if (method == null) {
                        Class type = (Class) ReflectionCache.loadClass((char) (Color.blue(0)
                                + 28633), TextUtils.getOffsetAfter("", 0) + 992,
                                (ViewConfiguration.getFadingEdgeLength() >> 16) + 10);
                        byte b = (byte) 0;
                        byte b1 = (byte) b;
                        Object[] name = new Object[1];
                        decodeName(b, b1, (byte) b1, name);
                        method = type.getMethod((String) name[0], int.class, Object.class, Object.class);
                        ReflectionCache.methods.put(1763821671, method);
                    }
                    // The first helper maps the character code and the state to a long for the
                    // current position.
                    longValue = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable e1) {
                    error = e1;
                    break;
                }
                // The raw long is XORed with decodeKey and a fixed mask before being stored.
                values[index] = longValue ^ (decodeKey ^ 0x802df9bbdb2d89deL);
                try {
                    Object[] args = new Object[2];
                    args[1] = state;
                    args[0] = state;
                    Object method = ReflectionCache.methods.get(1716898901);
                    if (method == null) {
                        char typeChar = (char) (android.os.Process.myPid() >> 22);
                        int typeId = 1497 - ExpandableListView.getPackedPositionGroup(0L);
                        float maxVolume = AudioTrack.getMaxVolume();
                        Class type = (Class) ReflectionCache.loadClass(typeChar, typeId,
                                11 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1));
                        byte b = (byte) 0;
                        byte b1 = (byte) b;
                        Object[] name = new Object[1];
                        decodeName(b, b1, (byte) (b1 + 1), name);
                        method = type.getMethod((String) name[0], Object.class, Object.class);
                        ReflectionCache.methods.put(1716898901, method);
                    }
                    ((Method) method).invoke(null, args);
                    continue;
                } catch (Throwable e1) {
                    error = e1;
                }
                break;
            }
            // Method.invoke wraps exceptions from the helper in InvocationTargetException, so the
            // cause is thrown when present and the error itself otherwise.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Sets the byte table that decodeName reads its steps from.
     */
    static void initTable() {
        byte[] bytes = new byte[]{};
        table = bytes;
        tableSize = 136;
    }

    private static void decodeName(byte count, int start, short base, Object[] out) {
        // The output holds count * 3 + 1 bytes, starting at base * 5 + 117; each later byte is the
        // previous one minus the next table byte, read from index start * 3 + 4 onward.
        int position = start * 3 + 4;
        int last = count * 3;
        int value = base * 5 + 117;
        byte[] source = table;
        byte[] bytes = new byte[last + 1];
        int index;
        if (source == null) {
            int next = position;
            next++;
            index = 0;
            value = -position + value;
            position = next;
        } else {
            index = 0;
        }
        while (true) {
            bytes[index] = (byte) value;
            int next = index + 1;
            if (index == last) {
                // new String(bytes, 0) uses a high byte of zero, so each char is just the unsigned
                // byte value.
                out[0] = new String(bytes, 0);
                return;
            }
            byte delta = source[position];
            position++;
            index = next;
            value = -delta + value;
        }
    }

    static void initDecodeKey() {
        decodeKey = -6960582159573956472L;
    }

    /**
     * The unchecked cast to a type parameter lets a checked Throwable be thrown while callers see
     * only a RuntimeException return type.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        // table and decodeKey are set first because the decode calls below read them.
        initTable();
        decodeSeed = 0;
        decodeState = 1;
        flowState = 0;
        flowSeed = 1;
        initDecodeKey();
        Object[] objArr = new Object[1];
        decode(36292 - android.graphics.ImageFormat.getBitsPerPixel(0), "", objArr);
        MPA_VALUE_KEY = ((String) objArr[0]).intern();
        Object[] objArr2 = new Object[1];
        decode(3863 - View.resolveSize(0, 0), "", objArr2);
        PAYMENT_DETAIL_KEY = ((String) objArr2[0]).intern();
        int i = flowSeed + 51;
        flowState = i % 128;
        if (i % 2 != 0) {
            int i2 = 33 / 0;
        }
    }
}

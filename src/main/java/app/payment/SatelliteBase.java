/*
 * Maps a four-field record (id, name, type, value) to and from JSON, with the type field also
 * naming the JSON key that holds value. fromJson hands off to populate, which runs the base class
 * parse and then reads each field, while toJson builds a new JSONObject from the current fields.
 * The ID and NAME keys are built once at class load by decode, which pushes each character through
 * two static methods looked up by reflection and cached in ReflectionCache.
 */
package app.payment;

import com.cysafen.cbp.generic.common.model.ComponentIdentifier;

import java.lang.reflect.Method;

import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lombok generates accessors, equals/hashCode over the four instance fields, and no-argument and
 * four-argument constructors.
 */
@Getter
@Setter
@EqualsAndHashCode
@NoArgsConstructor
@AllArgsConstructor

public class SatelliteBase extends JsonModel {

    private static byte[] nameTable;

    private static long cipherKey;

    static {
        // Static initialisers run in textual order, so these must stay above ID and NAME, whose
        // decode calls read cipherKey.
        initNameTable();
        initCipherKey();
    }

    private String id;

    private String name;

    /**
     * Also serves as the JSON key for value, in both directions.
     */
    private String type;

    private String value;

    @Override
    public JsonModel fromJson(JSONObject jsonObject) throws JSONException {
        return populate(jsonObject);
    }

    @Override
    public JSONObject toJson() throws JSONException {
        return new JSONObject()
                .put(ID, id)
                .put(NAME, name)
                .put(type, value)
                .put(ComponentIdentifier.fromValue(type).equals(ComponentIdentifier.CARD) ? ComponentIdentifier.TOKEN.getValue() : type, value);
    }

    public SatelliteBase populate(JSONObject jsonObject) throws JSONException {
        super.fromJson(jsonObject);
        id = getStringValue(ID);
        name = getStringValue(NAME);
        // Reads value under the current type, so type has to be set before populate is called.
        value = getStringValue(type);
        return this;
    }

    // Decodes an obfuscated string literal; the per-character steps are looked up reflectively.
    private static String decode(int key, String encoded) {
        try {
            char[] chars = encoded != null ? encoded.toCharArray() : null;
            DecoderState state = new DecoderState();
            state.key = key;
            int length = chars.length;
            long[] mixed = new long[length];
            char[] result = new char[length];
            try {
                state.index = 0;
                while (state.index < chars.length) {
                    int index = state.index;
                    // Every character passes through the mix method and is XORed with a key
                    // derived from cipherKey, and the advance method moves state.index on.
                    long mixedValue = (Long) mixMethod().invoke(null, (int) chars[state.index], state, state);
                    mixed[index] = mixedValue ^ (cipherKey ^ 0x802df9bbdb2d89deL);
                    advanceMethod().invoke(null, state, state);
                }
                state.index = 0;
                while (state.index < chars.length) {
                    // A second pass narrows each mixed long back to a char, so only its low
                    // sixteen bits survive.
                    result[state.index] = (char) (int) mixed[state.index];
                    advanceMethod().invoke(null, state, state);
                }
            } catch (Throwable e) {
                // A method invoked by reflection wraps its exception, so the cause is rethrown
                // when one exists.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            return new String(result);
        } catch (Throwable thrown) {
            // Uses rethrow so that checked throwables escape without being declared.
            throw rethrow(thrown);
        }
    }

    private static Method mixMethod() throws Exception {
        // The Method is resolved once and then cached under a fixed integer key, so later calls
        // skip the class load and the getMethod lookup.
        Object method = ReflectionCache.methods.get(1763821671);
        if (method == null) {
            Class owner = (Class) ReflectionCache.loadClass((char) 28633, 992, 10);
            method = owner.getMethod(decodeName((byte) 0, (byte) 0, (byte) 1), int.class, Object.class, Object.class);
            ReflectionCache.methods.put(1763821671, method);
        }
        return (Method) method;
    }

    private static Method advanceMethod() throws Exception {
        Object method = ReflectionCache.methods.get(1716898901);
        if (method == null) {
            Class owner = (Class) ReflectionCache.loadClass((char) 0, 1497, 10);
            method = owner.getMethod(decodeName((byte) 0, (byte) 0, (byte) 0), Object.class, Object.class);
            ReflectionCache.methods.put(1716898901, method);
        }
        return (Method) method;
    }

    static void initCipherKey() {
        cipherKey = 3402144781578463785L;
    }

    private static String decodeName(byte first, short second, int third) {
        // The output length falls as second rises, and with second zero a single byte is produced
        // and returned before any table entry is read.
        int length = 1 - second * 3;
        int position = 3 - first * 3;
        int current = 122 - third * 5;
        byte[] table = nameTable;
        byte[] out = new byte[length];
        int written = 0;
        if (table == null) {
            current = position + -length;
        }
        while (true) {
            position++;
            out[written++] = (byte) current;
            if (written == length) {
                // The deprecated high-byte constructor turns each byte into a char whose upper
                // byte is zero.
                return new String(out, 0);
            }
            current += -table[position];
        }
    }

    static void initNameTable() {
        nameTable = new byte[]{};
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Generic erasure lets this cast pass at run time, so any throwable is thrown unchanged.
        throw (T) thrown;
    }

    /**
     * These are the JSON keys used by toJson and populate, interned once at class load.
     */
    private static final String ID = decode(25147, "").intern();
    private static final String NAME = decode(11491, "").intern();

}

/*
 * Holds a component record that adds a label and an integer priority to the fields kept by
 * SatelliteBase, and writes them out as JSON and as text. The static initializer calls initKeys to
 * set the seed fields first, then runs decode to build the two JSON key names. decode reads those
 * seeds, so initKeys must run before any decode call. toString and toJson both use strings built
 * by decode, which looks up its helper methods reflectively and keeps them in MethodCache for
 * reuse.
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
 * Lombok generates setters and getters for label and priority, a no-argument constructor and an
 * all-arguments constructor, and equals/hashCode that also include the SatelliteBase fields.
 */
@Setter @Getter @NoArgsConstructor @AllArgsConstructor @EqualsAndHashCode(callSuper = true)
public class SatellitePvt extends SatelliteBase {

    /**
     * decodeName reads its step values from this array.
     */
    private static final byte[] NAME_DATA = {};
    /**
     * decode XORs each seed with this constant before using it.
     */
    private static final long MASK = 0xd5d384e815b0004fL;
    /**
     * The seeds stay zero until initKeys assigns them.
     */
    private static char seedChar;
    private static long seedLong;
    private static int seedInt;
    private static final String PRIORITY_KEY;
    private static final String LABEL_KEY;

    static {
        // This must come first because every decode call below reads the seeds.
        initKeys();
        Object[] priorityKey = new Object[1];
        // decode returns its result through element 0 of the array passed in.
        decode(0, "", "", "\0\0\0\0", (char) 189, priorityKey);
        // Interning makes this key the same instance as any other interned string with equal
        // content.
        PRIORITY_KEY = ((String) priorityKey[0]).intern();
        Object[] labelKey = new Object[1];
        decode(0, "", "", "\0\0\0\0", (char) 17437, labelKey);
        LABEL_KEY = ((String) labelKey[0]).intern();
    }

    private String label;
    private int priority;

    /**
     * The superclass takes the version first and the id last, so the argument order here does not
     * match the order of this constructor's own parameters.
     */
    public SatellitePvt(String id, String version, String internalId, String label, int priority) {
        super(version, internalId, ComponentIdentifier.MPA.getValue(), id);
        this.label = label;
        this.priority = priority;
    }

    @Override
    public String toString() {
        Object[] prefix = new Object[1];
        decode(-466653995, "", "", "\0\0\0\0", (char) 0, prefix);
        String text = ((String) prefix[0]).intern() + getLabel();
        Object[] separator = new Object[1];
        decode(1875999836, "", "", "\0\0\0\0", (char) 59415, separator);
        text = text + ((String) separator[0]).intern() + getPriority();
        Object[] suffix = new Object[1];
        decode(-61316995, "", "", "\0\0\0\0", (char) 51674, suffix);
        return text + ((String) suffix[0]).intern();
    }

    @Override
    public JSONObject toJson() throws JSONException {
        // Starts from the base JSON and adds this class's two fields under the decoded key names.
        JSONObject json = super.toJson();
        // With org.json, putting a null value removes the key, so a null label leaves no label
        // entry.
        json.put(LABEL_KEY, label);
        json.put(PRIORITY_KEY, priority);
        return json;
    }

    // Decodes an encoded string; the mixing steps are resolved reflectively and cached.
    private static void decode(int offset, String key, String data, String table, char mask, Object[] out) {
        // Any Throwable raised inside decode is passed to sneakyThrow, so callers receive it
        // unchanged without a checked declaration.
        try {
            char[] tableChars = table != null ? table.toCharArray() : null;
            char[] dataChars = data != null ? data.toCharArray() : null;
            char[] keyChars = key != null ? key.toCharArray() : null;
            // state carries the loop index and the value that the reflective update step writes
            // back.
            CipherState state = new CipherState();
            // Working copies are changed during the loop, so the caller's strings are left as they
            // were.
            char[] keyCopy = new char[keyChars.length];
            char[] tableCopy = new char[tableChars.length];
            System.arraycopy(keyChars, 0, keyCopy, 0, keyChars.length);
            System.arraycopy(tableChars, 0, tableCopy, 0, tableChars.length);
            keyCopy[0] ^= mask;
            tableCopy[2] += (char) offset;
            char[] output = new char[dataChars.length];
            state.index = 0;
            // One output char is produced for each data char, so empty data gives an empty string.
            while (state.index < dataChars.length) {
                int first;
                int second;
                try {
                    Object firstMethod = MethodCache.cache.get(-1246524246);
                    if (firstMethod == null) {
                        Class<?> owner = (Class<?>) MethodCache.loadClass((char) 0, 1377, 10);
                        Object[] name = new Object[1];
                        decodeName((byte) 0, (byte) 0, (byte) 0, name);
                        firstMethod = owner.getMethod((String) name[0], Object.class);
                        MethodCache.cache.put(-1246524246, firstMethod);
                    }
                    // first and second come from the helpers and are then used as indices into
                    // tableCopy and keyCopy.
                    first = (Integer) ((Method) firstMethod).invoke(null, new Object[]{state});

                    Object secondMethod = MethodCache.cache.get(-1675310477);
                    if (secondMethod == null) {
                        Class<?> owner = (Class<?>) MethodCache.loadClass((char) 0, 1291, 9);
                        Object[] name = new Object[1];
                        decodeName((byte) 0, (byte) 0, (byte) 1, name);
                        secondMethod = owner.getMethod((String) name[0], Object.class);
                        MethodCache.cache.put(-1675310477, secondMethod);
                    }
                    second = (Integer) ((Method) secondMethod).invoke(null, new Object[]{state});

                    int mixed = keyCopy[state.index % 4] * 32718;
                    char tableValue = tableCopy[first];
                    Object updateMethod = MethodCache.cache.get(-1744654287);
                    if (updateMethod == null) {
                        Class<?> owner = (Class<?>) MethodCache.loadClass((char) 0, 273, 25);
                        Object[] name = new Object[1];
                        decodeName((byte) 0, (byte) 0, (byte) 6, name);
                        updateMethod = owner.getMethod((String) name[0], Object.class, int.class, int.class);
                        MethodCache.cache.put(-1744654287, updateMethod);
                    }
                    ((Method) updateMethod).invoke(null, new Object[]{state, mixed, (int) tableValue});

                    int mixedSecond = keyCopy[second] * 32718;
                    char tableValueSecond = tableCopy[first];
                    Object combineMethod = MethodCache.cache.get(1388934699);
                    if (combineMethod == null) {
                        combineMethod = ((Class<?>) MethodCache.loadClass((char) 23951, 155, 23))
                                .getMethod("", int.class, int.class);
                        MethodCache.cache.put(1388934699, combineMethod);
                    }
                    tableCopy[second] = (Character) ((Method) combineMethod)
                            .invoke(null, new Object[]{mixedSecond, (int) tableValueSecond});
                } catch (Throwable e) {
                    // Reflective calls wrap the helper's exception, so the cause is thrown instead
                    // when there is one.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // state.value is the result that the update call just stored.
                keyCopy[second] = state.value;
                int index = state.index;
                long mixed = keyCopy[second] ^ dataChars[state.index] ^ (seedLong ^ MASK);
                // Each output char is the XOR of the key char, the data char and the three
                // unmasked seeds.
                output[index] = (char) (int) ((int) (seedInt ^ MASK) ^ mixed ^ (char) (int) (seedChar ^ MASK));
                state.index++;
            }
            out[0] = new String(output);
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * This can be called again, but it only sets the same three values.
     */
    static void initKeys() {
        seedLong = -3038939191213817777L;
        seedInt = 363855951;
        seedChar = '\u015a';
    }

    // Builds a method name from NAME_DATA.
    private static void decodeName(byte count, int start, short base, Object[] out) {
        // The first byte is base plus 115, and each later byte adds the next NAME_DATA entry. For
        // example, with count 0 the length is 1, so one byte is written and the method returns
        // without reading data.
        int current = base + 115;
        byte[] data = NAME_DATA;
        int position = 3 - start * 4;
        int length = count * 4 + 1;
        byte[] result = new byte[length];
        int written = 0;
        if (data == null) {
            current = position + current;
        }
        while (true) {
            result[written++] = (byte) current;
            position++;
            if (written == length) {
                // This String constructor uses 0 as the high byte of each char, so each byte
                // becomes a char with the same value.
                out[0] = new String(result, 0);
                return;
            }
            current += data[position];
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

/*
 * Stores a card name on top of the shared component fields of SatelliteBase, and writes and reads
 * that name under a key string produced at run time by decryptString. toJson adds the name to the
 * parent's JSON, while populate and fromJson both delegate to applyJson, which lets the parent
 * populate first and then reads the name back. Every instance method except the constructor
 * advances the static counters stateA and stateB modulo 128, and their parity picks a branch.
 * decryptString reads the static tables set by initStatics and initKeys, so those must run first,
 * as the static initializer ensures.
 */
package a;

import app.payment.SatelliteBase;
import app.payment.ReflectionCache;
import app.payment.CipherState;
import app.payment.JsonModel;
import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.cysafen.cbp.generic.common.model.ComponentIdentifier;

import java.lang.reflect.Method;

import org.json.JSONException;
import org.json.JSONObject;

public class CardComponent extends SatelliteBase {
    /**
     * Byte table walked by decodeName; decryptString also casts its length to a byte to build a
     * name length.
     */
    private static byte[] keyBytes4 = null;
    private static int seedValue = 0;
    /**
     * Alphabet that decryptString maps char by char into a local copy before looking up output
     * chars in it.
     */
    private static char[] keyChars;
    /**
     * Passed to a reflectively resolved method whose integer result becomes the shift applied to
     * every decoded char.
     */
    private static int keyValue;
    /**
     * Branch selectors for decryptString: modeFlagB is tested first and decodes the encoded bytes,
     * modeFlagA decodes the text chars, and with both false the int codes array is used.
     */
    private static boolean modeFlagA;
    private static boolean modeFlagB;
    /**
     * Counters that only decryptString updates, each kept modulo 128 so their parity picks
     * branches; they are separate from stateA and stateB.
     */
    private static int cipherRound;
    private static int cipherStep;
    /**
     * Read by every instance method: each one adds a constant to one counter and stores the
     * remainder modulo 128 into the other, so their parity decides which branch runs.
     */
    private static int stateA;
    private static int stateB;

    /**
     * Key computed once in the static initializer and interned.
     */
    private static final String cardKey;
    /**
     * Set by the constructor, replaced by applyJson and written out by toJson.
     */
    private String cardName;

    static {
        // initStatics must run before any decryptString call because decodeName reads keyBytes4;
        // initKeys then sets the alphabet, seed and mode flags.
        initStatics();
        cipherRound = 0;
        cipherStep = 1;
        stateA = 0;
        stateB = 1;
        initKeys();
        // The shift by 16 is zero for any timeout below 65536 ms, which leaves an offset of 127.
        int offset = 127 - (ViewConfiguration.getJumpTapTimeout() >> 16);
        Object[] result = new Object[1];
        // decryptString hands its result back through result[0] rather than a return value.
        decryptString(null, offset, "", null, result);
        cardKey = ((String) result[0]).intern();
        // With stateA at 0 the counter is 111, so stateB becomes 111 and, the sum being odd, the
        // block finishes normally.
        int counter = stateA + 111;
        stateB = counter % 128;
        if (counter % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * Passes the card component type and the name to SatelliteBase, and keeps the name locally for
     * toJson and getCardName.
     */
    public CardComponent(String componentId, String version, String cardName) {
        super(componentId, version, ComponentIdentifier.CARD.getValue(), cardName);
        this.cardName = cardName;
    }

    public String getCardName() {
        int i = 2 % 2;
        // Trace from stateA at 0: next is 39 and counter becomes 59, both odd, so the name is
        // returned and stateB ends at 59.
        int counter = stateA;
        int next = counter + 39;
        stateB = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        String name = this.cardName;
        counter += 59;
        stateB = counter % 128;
        if (counter % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return name;
    }

    /**
     * Adds the card name to the parent's JSON; the two parity branches differ only in the offset
     * handed to decryptString, so they can yield different keys.
     */
    @Override
    public JSONObject toJson() throws JSONException {
        int i = 2 % 2;
        int counter = stateA + 87;
        stateB = counter % 128;
        JSONObject json;
        Object key;
        if (counter % 2 == 0) {
            json = super.toJson();
            int offset = 17 - ExpandableListView.getPackedPositionType(0L);
            Object[] result = new Object[1];
            decryptString(null, offset, "", null, result);
            key = result[0];
        } else {
            json = super.toJson();
            int offset = 127 - ExpandableListView.getPackedPositionType(0L);
            Object[] result = new Object[1];
            decryptString(null, offset, "", null, result);
            key = result[0];
        }
        // put returns the same JSONObject, so the parent's fields plus the name come back; a null
        // cardName makes put remove the key instead of storing it.
        return json.put(((String) key).intern(), cardName);
    }

    /**
     * Lets SatelliteBase populate its own fields first, then reads the card name under a decrypted
     * key; populate and fromJson both route here, and returning this allows chaining.
     */
    public CardComponent applyJson(JSONObject jsonObject) throws JSONException {
        int i = 2 % 2;
        int counter = stateB + 51;
        stateA = counter % 128;
        Object key;
        if (counter % 2 != 0) {
            super.populate(jsonObject);
            // The two branches derive the offset from the scroll bar fade duration in different
            // ways, so the key decoded here depends on the parity of counter.
            int offset = ViewConfiguration.getScrollBarFadeDuration() / 5 + 105;
            Object[] result = new Object[1];
            decryptString(null, offset, "", null, result);
            key = result[0];
        } else {
            super.populate(jsonObject);
            int offset = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 127;
            Object[] result = new Object[1];
            decryptString(null, offset, "", null, result);
            key = result[0];
        }
        // getStringValue is inherited from SatelliteBase; interning makes equal keys share one
        // String instance.
        cardName = getStringValue(((String) key).intern());
        // A second advance of stateA after the read; the method returns only when this sum is
        // even.
        int next = stateB + 3;
        stateA = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return this;
    }

    /**
     * Overrides the parent hook so callers populating through SatelliteBase also fill cardName;
     * applyJson calls super.populate, so this override does not call itself again.
     */
    @Override
    public SatelliteBase populate(JSONObject jsonObject) throws JSONException {
        int i = 2 % 2;
        int counter = stateB + 53;
        stateA = counter % 128;
        int parity = counter % 2;
        CardComponent component = applyJson(jsonObject);
        int next = stateB + 107;
        stateA = next % 128;
        if (next % 2 != 0) {
            int failure = 67 / 0;
        }
        return component;
    }

    /**
     * Same delegation as populate but typed as JsonModel; it updates both counters without
     * branching on them and returns the instance applyJson filled.
     */
    @Override
    public JsonModel fromJson(JSONObject jsonObject) throws JSONException {
        int i = 2 % 2;
        int counter = stateA + 107;
        stateB = counter % 128;
        int parity = counter % 2;
        CardComponent component = applyJson(jsonObject);
        int next = stateB + 75;
        stateA = next % 128;
        int nextParity = next % 2;
        return component;
    }

    /**
     * Once this runs, decryptString takes the encoded-bytes branch, because modeFlagB is tested
     * before modeFlagA.
     */
    static void initKeys() {
        // An empty alphabet makes the mapping loop in decryptString run zero times.
        keyChars = new char[]{};
        modeFlagA = true;
        keyValue = 1512733611;
        modeFlagB = true;
    }

    /**
     * Fills the table decodeName reads; the static initializer calls this before initKeys.
     */
    static void initStatics() {
        keyBytes4 = new byte[]{};
        seedValue = 160;
    }

    // Builds a method name from keyBytes4; the result is stored in out[0].
    private static void decodeName(short index, int seed, int length, Object[] out) {
        // position skips four leading bytes and moves two per index; size is twice the length plus
        // one, so a length of 0 gives a one-byte result and reads no table bytes.
        int position = index * 2 + 4;
        int value = seed + 107;
        int size = length * 2 + 1;
        byte[] source = keyBytes4;
        byte[] result = new byte[size];
        int count;
        // With no table, the starting value comes from size minus position instead of from the
        // seed, and position moves forward by one.
        if (source == null) {
            int next = position;
            next++;
            count = 0;
            value = -position + size;
            position = next;
        } else {
            count = 0;
        }
        // Each pass stores the running value and then subtracts the next table byte from it,
        // stopping once size bytes are written, so only size minus 1 table bytes are read.
        while (true) {
            int next = count + 1;
            result[count] = (byte) value;
            if (next == size) {
                // The String(byte[], int) constructor puts 0 in each char's high byte, so every
                // byte becomes a char in 0..255.
                out[0] = new String(result, 0);
                return;
            }
            byte current = source[position];
            position++;
            count = next;
            value = -current + value;
        }
    }

    // Decodes an obfuscated string through reflectively resolved helpers; the result is stored in out[0].
    private static void decryptString(String text, int offset, String encoded, int[] codes, Object[] out) {
        // Works in stages: map the alphabet through a cached reflective method, get a shift from
        // keyValue through another, then build each char from an alphabet entry picked by an input
        // value plus or minus offset.
        try {
            int i = 2 % 2;
            byte[] encodedBytes = (byte[]) (encoded != null ? encoded.getBytes("") : encoded);
            // The casts keep null inputs null; each branch below reads only the array it needs.
            char[] textChars = (char[]) (text != null ? text.toCharArray() : text);
            // state holds index and length and is passed to a reflective step method; the byte and
            // text loops never change state.index themselves, so their progress depends on that
            // call.
            CipherState state = new CipherState();
            char[] alphabet = CardComponent.keyChars;
            Throwable error;
            // Any failing reflective call breaks out of this block with error set, and the code
            // after the block rethrows it.
            decode: {
                if (alphabet != null) {
                    int length = alphabet.length;
                    char[] mapped = new char[length];
                    int index = 0;
                    while (index < length) {
                        int round = cipherStep + 111;
                        cipherRound = round % 128;
                        // Odd rounds store the mapped char and then halve index with >>=, while
                        // even rounds store it and move index forward by one.
                        if (round % 2 != 0) {
                            char current = alphabet[index];
                            char charValue;
                            try {
                                Object[] args = {(int) current};
                                // The Method is cached under a fixed integer key, so resolveClass
                                // and decodeName run only on the first miss.
                                Object method = ReflectionCache.methodCache.get(1253805066);
                                if (method == null) {
                                    char classKey = (char) (6965 - (KeyEvent.getMaxKeyCode() >> 16));
                                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                    Class type = (Class) ReflectionCache.resolveClass(classKey,
                                            879
                                            - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1),
                                            10 - TextUtils.getTrimmedLength(""));
                                    byte nameLength = (byte) keyBytes4.length;
                                    Object[] name = new Object[1];
                                    decodeName((byte) 0, nameLength, (byte) (nameLength - 4), name);
                                    method = type.getMethod((String) name[0], int.class);
                                    ReflectionCache.methodCache.put(1253805066, method);
                                }
                                // Invoked as a static method with the char widened to int; the
                                // result is unboxed as a Character.
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable caught) {
                                error = caught;
                                break decode;
                            }
                            mapped[index] = charValue;
                            index >>= 1;
                            continue;
                        }
                        char current = alphabet[index];
                        char charValue;
                        try {
                            Object[] args = {(int) current};
                            Object method = ReflectionCache.methodCache.get(1253805066);
                            if (method == null) {
                                char classKey = (char) (6965 - TextUtils.indexOf("", "", 0));
                                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                                Class type = (Class) ReflectionCache.resolveClass(classKey,
                                        879
                                        - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1),
                                        10 - (ViewConfiguration.getDoubleTapTimeout() >> 16));
                                byte nameLength = (byte) keyBytes4.length;
                                Object[] name = new Object[1];
                                decodeName((byte) 0, nameLength, (byte) (nameLength - 4), name);
                                method = type.getMethod((String) name[0], int.class);
                                ReflectionCache.methodCache.put(1253805066, method);
                            }
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable caught) {
                            error = caught;
                            break decode;
                        }
                        mapped[index] = charValue;
                        index++;
                    }
                    // Only the local alphabet is replaced; keyChars itself keeps its original
                    // contents.
                    alphabet = mapped;
                }
                int seed = CardComponent.keyValue;
                int shift;
                try {
                    Object[] args = {seed};
                    Object method = ReflectionCache.methodCache.get(2064782890);
                    if (method == null) {
                        Class type = (Class) ReflectionCache.resolveClass((char) (ViewConfiguration.getPressedStateDuration()
                                >> 16), 313 - View.combineMeasuredStates(0, 0), KeyEvent.keyCodeFromString("") + 29);
                        byte first = (byte) 0;
                        byte second = (byte) (first + 3);
                        Object[] name = new Object[1];
                        decodeName(first, second, (byte) (second - 3), name);
                        method = type.getMethod((String) name[0], int.class);
                        ReflectionCache.methodCache.put(2064782890, method);
                    }
                    // This integer becomes the shift used for every char in whichever branch
                    // follows.
                    shift = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable caught) {
                    error = caught;
                    break decode;
                }
                if (modeFlagB) {
                    int round = cipherRound + 7;
                    cipherStep = round % 128;
                    char[] decoded;
                    int start;
                    // Even rounds start writing at index 1, leaving decoded[0] as char 0; odd
                    // rounds start at 0.
                    if (round % 2 == 0) {
                        state.length = encodedBytes.length;
                        decoded = new char[state.length];
                        start = 1;
                    } else {
                        state.length = encodedBytes.length;
                        decoded = new char[state.length];
                        start = 0;
                    }
                    state.index = start;
                    while (state.index < state.length) {
                        // Bytes are read from the end, so output is reversed: with length 3, index
                        // 0 takes byte 2 and index 2 takes byte 0; byte plus offset selects the
                        // alphabet entry.
                        decoded[state.index] = (char) (alphabet[encodedBytes[state.length - 1 - state.index] + offset]
                                - shift);
                        try {
                            // Both argument slots hold the same state object.
                            Object[] args = new Object[2];
                            args[1] = state;
                            args[0] = state;
                            Object method = ReflectionCache.methodCache.get(-686607222);
                            if (method == null) {
                                float length = android.graphics.PointF.length(0.0F, 0.0F);
                                long uptimeMillis = SystemClock.uptimeMillis();
                                Class type = (Class) ReflectionCache.resolveClass((char) (length
                                        > 0.0F ? 1 : length == 0.0F ? 0 : -1),
                                        1213 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1),
                                        (android.os.Process.myPid() >> 22) + 10);
                                byte first = (byte) 0;
                                byte second = (byte) first;
                                Object[] name = new Object[1];
                                decodeName(first, second, (byte) second, name);
                                method = type.getMethod((String) name[0], Object.class, Object.class);
                                ReflectionCache.methodCache.put(-686607222, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable caught) {
                            error = caught;
                            break decode;
                        }
                    }
                    // Reached only after every step call succeeds; the result goes back through
                    // out[0].
                    out[0] = new String(decoded);
                    return;
                }
                if (modeFlagA) {
                    state.length = textChars.length;
                    char[] decoded = new char[state.length];
                    state.index = 0;
                    while (state.index < state.length) {
                        int round = cipherRound + 69;
                        cipherStep = round % 128;
                        // Even rounds index textChars by length times index and reduce with modulo
                        // shift; odd rounds read from the end, subtract offset, then subtract
                        // shift.
                        if (round % 2 == 0) {
                            decoded[state.index] = (char) (alphabet[textChars[state.length * state.index] + offset]
                                    % shift);
                            try {
                                Object[] args = new Object[2];
                                args[1] = state;
                                args[0] = state;
                                Object method = ReflectionCache.methodCache.get(-686607222);
                                if (method == null) {
                                    Class type = (Class) ReflectionCache.resolveClass((char) ExpandableListView.getPackedPositionGroup(0L),
                                            KeyEvent.normalizeMetaState(0) + 1212, View.getDefaultSize(0, 0) + 10);
                                    byte first = (byte) 0;
                                    byte second = (byte) first;
                                    Object[] name = new Object[1];
                                    decodeName(first, second, (byte) second, name);
                                    method = type.getMethod((String) name[0], Object.class, Object.class);
                                    ReflectionCache.methodCache.put(-686607222, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable caught) {
                                error = caught;
                                break decode;
                            }
                        } else {
                            decoded[state.index] = (char) (alphabet[textChars[state.length - 1 - state.index] - offset]
                                    - shift);
                            try {
                                Object[] args = new Object[2];
                                args[1] = state;
                                args[0] = state;
                                Object method = ReflectionCache.methodCache.get(-686607222);
                                if (method == null) {
                                    Class type = (Class) ReflectionCache.resolveClass((char) Color.red(0),
                                            (ViewConfiguration.getDoubleTapTimeout() >> 16) + 1212,
                                            10 - KeyEvent.getDeadChar(0, 0));
                                    byte first = (byte) 0;
                                    byte second = (byte) first;
                                    Object[] name = new Object[1];
                                    decodeName(first, second, (byte) second, name);
                                    method = type.getMethod((String) name[0], Object.class, Object.class);
                                    ReflectionCache.methodCache.put(-686607222, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable caught) {
                                error = caught;
                                break decode;
                            }
                        }
                    }
                    String decodedText = new String(decoded);
                    int round = cipherRound + 71;
                    cipherStep = round % 128;
                    if (round % 2 == 0) {
                        ((Object) null).hashCode();
                        throw null;
                    }
                    out[0] = decodedText;
                    return;
                }
                // Reached only when both flags are false; walks the codes array from the end and
                // advances the index itself, with no reflective step call.
                int position = 0;
                state.length = codes.length;
                char[] decoded = new char[state.length];
                while (true) {
                    state.index = position;
                    if (state.index >= state.length) {
                        break;
                    }
                    decoded[state.index] = (char) (alphabet[codes[state.length - 1 - state.index] - offset] - shift);
                    position = state.index + 1;
                }
                String decodedText = new String(decoded);
                int round = cipherRound + 75;
                cipherStep = round % 128;
                if (round % 2 == 0) {
                    throw null;
                }
                out[0] = decodedText;
                return;
            }
            // Reflective failures arrive wrapped by Method.invoke, so the cause is thrown when
            // present to surface the original exception.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable undeclared) {
            // sneakyThrow lets checked exceptions leave a method that declares none.
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * The cast to T is erased, so the throwable is thrown unchanged; the RuntimeException return
     * type only lets callers write throw sneakyThrow(...).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

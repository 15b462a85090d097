/*
 * Holds a payment item with an integer code and a string title and converts it to and from a
 * JSONObject. toJson and parseFields get their two JSON keys at run time from decryptString.
 * decryptString decodes characters in pairs through a character table and through methods found by
 * reflection, which it caches in ReflectionCache.methodCache. decryptChunk builds those method
 * names from keyBytes. The static initializer has to fill keyBytes, keyChar and charTable before
 * any decoding, and then it decodes the two key constants. Each accessor and conversion method
 * also moves the static lastState and nextState values, which stay between 0 and 127 because of
 * the modulo 128.
 */
package app.payment;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonItem extends JsonModel {
    /**
     * Set once, in the static initializer, from decryptString output. They are interned, so equal
     * strings share one instance.
     */
    private static final String keyCode;
    private static final String keyTitle;
    private static int keyLength;
    /**
     * Read and written only by decryptString. Every update is taken modulo 128, so each value
     * stays between 0 and 127.
     */
    private static int counterA;
    private static int counterB;
    /**
     * Shared by all instances and updated by the accessors and conversion methods with no
     * synchronization. Each value is kept between 0 and 127 by the modulo 128.
     */
    private static int lastState;
    private static int nextState;
    /**
     * Byte source for decryptChunk and set by initKeys. keyChar and charTable are the inputs that
     * decryptString maps into its lookup table and row width.
     */
    private static byte[] keyBytes;
    private static char keyChar;
    private static char[] charTable;

    /**
     * Per-instance data. fromJson or parseFields overwrite both fields, and toJson writes both
     * out.
     */
    private int code;
    private String title;

    static {
        // initKeys and initCharTable must run first, because the decryptString calls below read
        // charTable and keyChar, and their method lookups read keyBytes through decryptChunk.
        JsonItem.initKeys();
        JsonItem.counterA = 0;
        JsonItem.counterB = 1;
        JsonItem.lastState = 0;
        JsonItem.nextState = 1;
        JsonItem.initCharTable();
        byte titleShift = (byte) (KeyEvent.keyCodeFromString("") + 89);
        int titleLength = TextUtils.indexOf("", "", 0, 0) + 8;
        Object[] holder = new Object[1];
        // decryptString returns its text through holder[0] instead of a return value, so a new
        // one-element array is made for each call.
        JsonItem.decryptString("", titleShift, titleLength, holder);
        keyTitle = ((String) holder[0]).intern();
        byte codeShift = (byte) (101 - (ViewConfiguration.getScrollDefaultDelay() >> 16));
        int codeLength = 8 - TextUtils.lastIndexOf("", '0');
        holder = new Object[1];
        JsonItem.decryptString("", codeShift, codeLength, holder);
        keyCode = ((String) holder[0]).intern();
        int step = JsonItem.nextState + 57;
        JsonItem.lastState = step % 128;
        int parity = step % 2;
    }

    /**
     * Stores the values as given. A null title is kept and later written by toJson as whatever
     * JSONObject.put does with null.
     */
    public JsonItem(int code, String title) {
        super();
        this.code = code;
        this.title = title;
    }

    /**
     * Delegates to parseFields, so the result is this same instance with its fields replaced
     * rather than a new object.
     */
    @Override
    public JsonModel fromJson(JSONObject jsonObject) throws JSONException {
        int unused = 2 % 2;
        int step = JsonItem.nextState + 33;
        JsonItem.lastState = step % 128;
        int parity = step % 2;
        JsonItem item = this.parseFields(jsonObject);
        int next = JsonItem.lastState + 15;
        JsonItem.nextState = next % 128;
        if (next % 2 == 0) {
            int crash = 38 / 0;
        }
        return item;
    }

    public void setTitle(String title) {
        int unused = 2 % 2;
        // The counter step is taken from nextState, and its low seven bits are kept in lastState.
        // For example, nextState 1 gives step 20, and lastState becomes 20.
        int step = JsonItem.nextState + 19;
        int state = step % 128;
        JsonItem.lastState = state;
        int parity = step % 2;
        this.title = title;
        if (parity != 0) {
            int crash = 57 / 0;
        }
        // Continues from the reduced state, not from the raw step. Starting from nextState 1,
        // state 20 plus 95 gives 115, and nextState becomes 115.
        state += 95;
        JsonItem.nextState = state % 128;
        int nextParity = state % 2;
    }

    public void setCode(int code) {
        int unused = 2 % 2;
        int current = JsonItem.nextState;
        int step = current + 79;
        // This value of lastState is overwritten a few lines later, so only the nextState plus 23
        // result is kept. For example, nextState 1 leaves lastState at 24.
        JsonItem.lastState = step % 128;
        int parity = step % 2;
        this.code = code;
        int next = current + 23;
        JsonItem.lastState = next % 128;
        int nextParity = next % 2;
    }

    public int getCode() {
        int unused = 2 % 2;
        // The direction is the reverse of the setters: this getter reads lastState and writes
        // nextState. The second write wins, so nextState ends as lastState plus 101, modulo 128.
        int current = JsonItem.lastState;
        int step = current + 83;
        JsonItem.nextState = step % 128;
        int parity = step % 2;
        int value = this.code;
        int next = current + 101;
        JsonItem.nextState = next % 128;
        int nextParity = next % 2;
        return value;
    }

    public String getTitle() {
        int unused = 2 % 2;
        // Reads nextState and writes lastState. Only the last write, nextState plus 55 modulo 128,
        // stays.
        int current = JsonItem.nextState;
        int step = current + 43;
        JsonItem.lastState = step % 128;
        int parity = step % 2;
        String value = this.title;
        int next = current + 55;
        JsonItem.lastState = next % 128;
        int nextParity = next % 2;
        return value;
    }

    @Override
    public JSONObject toJson() throws JSONException {
        int unused = 2 % 2;
        // JSONObject.put returns the object it was called on, so withCode and withTitle are the
        // same object as json, with the two entries added.
        JSONObject json = new JSONObject();
        byte codeShift = (byte) ((ViewConfiguration.getTapTimeout() >> 16) + 101);
        int codeLength = 9 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
        Object[] holder = new Object[1];
        JsonItem.decryptString("", codeShift, codeLength, holder);
        // The key is decoded again on each call instead of being read from keyCode. The shift and
        // length mix a constant with platform values shifted right.
        JSONObject withCode = json.put(((String) holder[0]).intern(), this.code);
        float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        byte titleShift = (byte) ((fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) + 89);
        int titleLength = TextUtils.indexOf("", '0', 0, 0) + 9;
        holder = new Object[1];
        JsonItem.decryptString("", titleShift, titleLength, holder);
        // Writes the title under the second decoded key. JSONObject.put removes an existing
        // mapping when the value is null.
        JSONObject withTitle = withCode.put(((String) holder[0]).intern(), this.title);
        int step = JsonItem.lastState + 89;
        JsonItem.nextState = step % 128;
        int parity = step % 2;
        return withTitle;
    }

    public JsonItem parseFields(JSONObject jsonObject) throws JSONException {
        int unused = 2 % 2;
        int step = JsonItem.lastState + 15;
        JsonItem.nextState = step % 128;
        int parity = step % 2;
        // The superclass reads the JSON first, so getInt and getStringValue below can use whatever
        // state it sets up from jsonObject.
        super.fromJson(jsonObject);
        byte codeShift = (byte) ((ViewConfiguration.getTouchSlop() >> 8) + 101);
        int codeLength = 9 - Color.argb(0, 0, 0, 0);
        Object[] holder = new Object[1];
        JsonItem.decryptString("", codeShift, codeLength, holder);
        // The false argument goes straight to the superclass getInt. Its meaning depends on
        // JsonModel.
        this.code = this.getInt(((String) holder[0]).intern(), false);
        byte titleShift = (byte) (89 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24));
        int titleLength = KeyEvent.getDeadChar(0, 0) + 8;
        holder = new Object[1];
        JsonItem.decryptString("", titleShift, titleLength, holder);
        // The title comes from the superclass helper under the second decoded key, replacing any
        // title set before.
        this.title = this.getStringValue(((String) holder[0]).intern());
        int next = JsonItem.nextState + 31;
        JsonItem.lastState = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return this;
    }

    // Decodes an obfuscated string and stores it in result[0].
    private static void decryptString(String encoded, byte shift, int length, Object[] result) {
        try {
            int unused = 2 % 2;
            int step = JsonItem.counterA + 95;
            int phase = JsonItem.counterB = step % 128;
            int parity = step % 2;
            Object source;
            // A null encoded value passes through as a null input. With a length of zero the
            // result is then an empty string, and otherwise the first character read fails and
            // that exception leaves through the outer handler.
            if (encoded != null) {
                int next = phase + 9;
                JsonItem.counterA = next % 128;
                if (next % 2 != 0) {
                    encoded.toCharArray();
                    throw null;
                }
                source = encoded.toCharArray();
            } else {
                source = encoded;
            }
            char[] input = (char[]) source;
            DecodeState state = new DecodeState();
            // The table is replaced by a mapped copy, and charTable itself is left unchanged. Each
            // entry goes through the same one-int reflective method.
            char[] table = JsonItem.charTable;
            Throwable error;
            decode: {
                if (table != null) {
                    int tableLength = table.length;
                    char[] tableCopy = new char[tableLength];
                    for (int index = 0; index < tableLength; index++) {
                        char entry = table[index];
                        char decoded;
                        try {
                            Object[] args = {(int) entry};
                            // The method is looked up once per cache key. Later calls reuse it, so
                            // the class search and decryptChunk name building happen only while
                            // the cache has no entry.
                            Object method = ReflectionCache.methodCache.get(-1835725629);
                            if (method == null) {
                                Class cipherClass = (Class) ReflectionCache.findClass((char) (10693
                                        - TextUtils.getCapsMode("", 0, 0)), 236 - Color.argb(0, 0, 0, 0),
                                        27 - KeyEvent.keyCodeFromString(""));
                                byte first = (byte) 0;
                                byte second = (byte) first;
                                Object[] name = new Object[1];
                                // decryptChunk with base 0 produces a one-byte name, and the
                                // method is found by that name with a single int parameter.
                                JsonItem.decryptChunk(first, second, (byte) (second - 1), name);
                                method = cipherClass.getMethod((String) name[0], int.class);
                                ReflectionCache.methodCache.put(-1835725629, method);
                            }
                            decoded = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            error = t;
                            break decode;
                        }
                        tableCopy[index] = decoded;
                    }
                    table = tableCopy;
                }
                // keyChar is mapped through the same method as the table entries, and the result
                // is the row width used by every index computation below.
                char key = JsonItem.keyChar;
                char width;
                try {
                    Object[] args = {(int) key};
                    // This uses the same cache key as the table loop, so if that loop ran at least
                    // once the method is already cached here.
                    Object method = ReflectionCache.methodCache.get(-1835725629);
                    if (method == null) {
                        float minVolume = AudioTrack.getMinVolume();
                        char classKey = (char) (10693 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1));
                        int classOffset = MotionEvent.axisFromString("") + 237;
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        Class cipherClass = (Class) ReflectionCache.findClass(classKey, classOffset,
                                (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 26);
                        byte first = (byte) 0;
                        byte second = (byte) first;
                        Object[] name = new Object[1];
                        JsonItem.decryptChunk(first, second, (byte) (second - 1), name);
                        method = cipherClass.getMethod((String) name[0], int.class);
                        ReflectionCache.methodCache.put(-1835725629, method);
                    }
                    width = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable t) {
                    error = t;
                    break decode;
                }
                // The output length comes from the length argument, not from the input, so the
                // input must hold at least length characters.
                char[] output = new char[length];
                int pairEnd;
                // For an odd length the last character is set aside and decoded alone, so the pair
                // loop below covers only the indexes before pairEnd.
                if (length % 2 != 0) {
                    int next = JsonItem.counterB + 91;
                    JsonItem.counterA = next % 128;
                    if (next % 2 != 0) {
                        pairEnd = length + 99;
                        output[pairEnd] = (char) (input[pairEnd] / shift);
                    } else {
                        pairEnd = length - 1;
                        // A lone last character is shifted back by subtracting shift. For example,
                        // with shift 89, a character of value 100 becomes 11.
                        output[pairEnd] = (char) (input[pairEnd] - shift);
                    }
                } else {
                    pairEnd = length;
                }
                // The loop works on pairs at pos and pos plus 1 and advances by two. A pairEnd of
                // 0 or 1 skips it, and the XOR pass below still runs.
                if (pairEnd > 1) {
                    state.pos = 0;
                    int next = JsonItem.counterB + 71;
                    JsonItem.counterA = next % 128;
                    int nextParity = next % 2;
                    while (state.pos < pairEnd) {
                        state.charA = input[state.pos];
                        state.charB = input[state.pos + 1];
                        // Two equal characters skip the table. Each is shifted back by subtracting
                        // shift, the same as the lone last character.
                        if (state.charA == state.charB) {
                            int same = JsonItem.counterA + 43;
                            JsonItem.counterB = same % 128;
                            int sameParity = same % 2;
                            output[state.pos] = (char) (state.charA - shift);
                            output[state.pos + 1] = (char) (state.charB - shift);
                        } else {
                            int lookup;
                            try {
                                // The array holds the shared state and the width in a fixed order
                                // that matches the thirteen-parameter signature found below. rowA,
                                // rowB, colA and colB are read after this call and are not set
                                // anywhere else before that, so they come from the methods that
                                // receive state.
                                Object[] args = new Object[13];
                                args[12] = state;
                                args[11] = (int) width;
                                args[10] = state;
                                args[9] = state;
                                args[8] = (int) width;
                                args[7] = state;
                                args[6] = state;
                                args[5] = (int) width;
                                args[4] = state;
                                args[3] = state;
                                args[2] = (int) width;
                                args[1] = state;
                                args[0] = state;
                                Object method = ReflectionCache.methodCache.get(1876206984);
                                if (method == null) {
                                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                    Class cipherClass = (Class) ReflectionCache.findClass((char) (36304
                                            - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)),
                                            946 - AndroidCharacter.getMirror('0'),
                                            AndroidCharacter.getMirror('0') - 38);
                                    byte first = (byte) 0;
                                    byte second = (byte) (first + 1);
                                    Object[] name = new Object[1];
                                    // Here decryptChunk gets offset 1 and start -1, which gives a
                                    // different name from the one-int method above. The method is
                                    // cached under its own key.
                                    JsonItem.decryptChunk(first, second, (byte) -second, name);
                                    method = cipherClass.getMethod((String) name[0], Object.class, Object.class,
                                            int.class, Object.class, Object.class, int.class, Object.class,
                                            Object.class, int.class, Object.class, Object.class, int.class,
                                            Object.class);
                                    ReflectionCache.methodCache.put(1876206984, method);
                                }
                                lookup = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable t) {
                                error = t;
                                break decode;
                            }
                            // When the value returned equals colB, the first index comes from a
                            // second reflective call. The second index is worked out directly from
                            // rowB and colB in row-major order.
                            if (lookup == state.colB) {
                                int firstIndex;
                                try {
                                    Object[] args = new Object[11];
                                    args[10] = state;
                                    args[9] = (int) width;
                                    args[8] = state;
                                    args[7] = (int) width;
                                    args[6] = (int) width;
                                    args[5] = state;
                                    args[4] = state;
                                    args[3] = (int) width;
                                    args[2] = (int) width;
                                    args[1] = state;
                                    args[0] = state;
                                    Object method = ReflectionCache.methodCache.get(2014380263);
                                    if (method == null) {
                                        method = ((Class) ReflectionCache.findClass((char) (23951
                                                - View.MeasureSpec.getSize(0)), Color.red(0) + 155,
                                                22 - TextUtils.lastIndexOf("", '0', 0, 0)))
                                                .getMethod("", Object.class, Object.class, int.class, int.class,
                                                Object.class, Object.class, int.class, int.class, Object.class,
                                                int.class, Object.class);
                                        ReflectionCache.methodCache.put(2014380263, method);
                                    }
                                    firstIndex = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable t) {
                                    error = t;
                                    break decode;
                                }
                                // The table is row-major: index is row times width plus column.
                                // With width 5, row 2 and column 3, the index is 13.
                                int secondIndex = state.rowB * width + state.colB;
                                output[state.pos] = table[firstIndex];
                                output[state.pos + 1] = table[secondIndex];
                            } else if (state.rowA == state.rowB) {
                                int sameRow = JsonItem.counterB + 3;
                                JsonItem.counterA = sameRow % 128;
                                int sameRowParity = sameRow % 2;
                                // Each column moves one place left and wraps around. Adding width
                                // minus one before the modulo keeps the value non-negative; with
                                // width 5, column 0 becomes 4.
                                state.colA = (state.colA + width - 1) % width;
                                state.colB = (state.colB + width - 1) % width;
                                int firstIndex = state.rowA * width + state.colA;
                                int secondIndex = state.rowB * width + state.colB;
                                output[state.pos] = table[firstIndex];
                                output[state.pos + 1] = table[secondIndex];
                            } else {
                                // The two characters swap columns and keep their own rows. With
                                // width 5, rowA 1, colA 2, rowB 3 and colB 0, the indexes are 5
                                // and 17.
                                int firstIndex = state.rowA * width + state.colB;
                                int secondIndex = state.rowB * width + state.colA;
                                output[state.pos] = table[firstIndex];
                                output[state.pos + 1] = table[secondIndex];
                                int other = JsonItem.counterB + 115;
                                JsonItem.counterA = other % 128;
                                int otherParity = other % 2;
                            }
                        }
                        state.pos += 2;
                    }
                }
                // This pass runs over every output character, including the lone last one, after
                // the table step. XOR with the same constant undoes itself, so applying it twice
                // gives back the original character.
                for (int index = 0; index < length; index++) {
                    output[index] ^= 0x359a;
                }
                result[0] = new String(output);
                return;
            }
            // Method.invoke wraps exceptions in InvocationTargetException. Rethrowing the cause
            // when there is one passes on the exception the called method actually threw.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable t) {
            // sneakyThrow never returns. Its RuntimeException return type only lets the throw
            // statement compile, and the caught throwable is passed on unchanged.
            throw sneakyThrow(t);
        }
    }

    static void initCharTable() {
        // Must run before the first decryptString call, which the static initializer arranges. An
        // empty table makes the mapping loop in decryptString do nothing.
        JsonItem.keyChar = '\ud9c1';
        JsonItem.charTable = new char[]{};
    }

    private static void decryptChunk(byte base, byte offset, byte start, Object[] result) {
        // The first byte is offset times 4 plus 101. Each later byte adds the next keyBytes entry
        // to the running value.
        int value = offset * 4 + 101;
        int scaled = base * 3;
        int position = start + 4;
        byte[] source = keyBytes;
        // The result length is one minus three times base. Base 0 gives one byte and last index 0,
        // so the loop writes a single byte and returns without reading keyBytes.
        byte[] bytes = new byte[1 - scaled];
        int last = 0 - scaled;
        int index;
        if (source == null) {
            value += last;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            // position is incremented before each read, so the first keyBytes index read is start
            // plus 5.
            position++;
            bytes[index] = (byte) value;
            int nextIndex = index + 1;
            if (index == last) {
                // This String constructor, with high byte 0, turns each byte b into the character
                // b AND 0xFF.
                result[0] = new String(bytes, 0);
                return;
            }
            value += source[position];
            index = nextIndex;
        }
    }

    static void initKeys() {
        // Runs first in the static initializer, before any decryptChunk call reads keyBytes.
        // keyLength is set here and is not read by the code in this class.
        JsonItem.keyBytes = new byte[]{};
        JsonItem.keyLength = 30;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because of erasure the cast to T is not checked at run time, so the original throwable
        // object is thrown as it is.
        throw (T) thrown;
    }
}

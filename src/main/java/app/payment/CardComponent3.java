/*
 * Models a card component that adds one string value to the fields handled by SatelliteBase, and
 * reads and writes it in JSON under a key that decryptString rebuilds at run time. populate and
 * fromJson both delegate to fillFrom. fillFrom lets the superclass read the common fields first
 * and then fetches the card value with getStringValue. toJson adds the same value to the
 * superclass's JSON object. Each public method apart from the constructor also advances the shared
 * static counters stateA and stateB modulo 128. The static initializer must fill encodedTable and
 * intKeys before keyName can be decoded.
 */
package app.payment;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

import org.json.JSONException;
import org.json.JSONObject;

public class CardComponent3 extends SatelliteBase {
    /**
     * Returned as is by getName6.
     */
    private String name4;
    /**
     * Card value: set by the constructor and by fillFrom, and written out by toJson.
     */
    private String value3;
    private static int tableSeed = 0;
    /**
     * Decoded once in the static initializer from the same int pair that toJson and fillFrom pass
     * to decryptString, then interned.
     */
    private static final String keyName;
    /**
     * Source of the running differences that expandBytes subtracts. initEncodedTable sets it to an
     * empty array.
     */
    private static byte[] encodedTable;
    /**
     * Key words for decryptString. Each entry is passed through a reflected int-to-int method
     * before it is used.
     */
    private static int[] intKeys;
    /**
     * decodeStateA and decodeStateB are changed only inside decryptString, and always modulo 128.
     */
    private static int decodeStateA;
    private static int decodeStateB;
    /**
     * stateA and stateB are shared by every instance and updated without synchronization, so
     * concurrent calls interleave their values.
     */
    private static int stateA;
    private static int stateB;

    static {
        // Must run before decryptString at the end of this block, which reads the static key and
        // table fields.
        CardComponent3.initEncodedTable();
        CardComponent3.decodeStateA = 0;
        CardComponent3.decodeStateB = 1;
        CardComponent3.stateA = 0;
        CardComponent3.stateB = 1;
        CardComponent3.initIntKeys();
        // Becomes key1 in decryptString: the number of decoded chars kept in the result.
        int v0_1 = (android.view.ViewConfiguration.getScrollBarSize() >> 8) + 4;
        int[] v1 = new int[] {-1826754441, 1730737557};
        Object[] v2 = new Object[1];
        // decryptString returns nothing; the decoded string comes back in v2[0].
        CardComponent3.decryptString(v0_1, v1, v2);
        keyName = ((String)v2[0]).intern();
        CardComponent3.stateA = (CardComponent3.stateB + 113) % 128;
    }

    /**
     * code and name go to the superclass, with the card identifier's value as the component kind.
     * value goes both to the superclass and into value3.
     */
    public CardComponent3(String code, String name, String value) {
        super(code, name, com.cysafen.cbp.generic.common.model.ComponentIdentifier.CARD.getValue(), value);
        this.value3 = value;
    }

    @Override
    public SatelliteBase populate(JSONObject json) throws JSONException {
        // The counter step decides the branch. For example, stateB 10 gives step 93 and stateA 93;
        // 93 is odd, so the first branch runs fillFrom and then throws.
        int step = CardComponent3.stateB + 83;
        CardComponent3.stateA = step % 128;
        if(step % 2 != 0) {
            this.fillFrom(json);
            throw null;
        }
        // The result is this object filled from json; a second counter step with offset 57 is
        // checked before it is returned.
        CardComponent3 v0_2 = this.fillFrom(json);
        int nextStep = CardComponent3.stateB + 57;
        CardComponent3.stateA = nextStep % 128;
        if(nextStep % 2 != 0) {
            throw null;
        }

        return v0_2;
    }

    @Override
    public JsonModel fromJson(JSONObject json) throws JSONException {
        // Same flow as populate with the roles swapped: it reads stateA and writes stateB.
        int step = CardComponent3.stateA + 107;
        CardComponent3.stateB = step % 128;
        int parity = step % 2;
        // fillFrom runs before the parity test, so json has already been copied into this object
        // whichever branch follows.
        CardComponent3 result = this.fillFrom(json);
        if(parity == 0) {
            int trap = 73 / 0;
        }
        int nextStep = CardComponent3.stateA + 85;
        CardComponent3.stateB = nextStep % 128;
        if(nextStep % 2 == 0) {
            throw null;
        }
        return result;
    }

    /**
     * With stateA 0, stateB becomes 37 and stateA becomes (37 + 105) % 128 = 14 before name4 is
     * returned.
     */
    public String getName6() {
        int step = CardComponent3.stateA + 37;
        int current = CardComponent3.stateB = step % 128;
        String v0_1 = this.name4;
        CardComponent3.stateA = (current + 105) % 128;
        return v0_1;
    }

    /**
     * With stateA 0, stateB becomes 109 and stateA becomes (109 + 49) % 128 = 30.
     */
    public String getValue3() {
        int step = CardComponent3.stateA + 109;
        int current = CardComponent3.stateB = step % 128;
        String v0 = this.value3;
        CardComponent3.stateA = (current + 49) % 128;
        return v0;
    }

    @Override
    public JSONObject toJson() throws JSONException {
        int v0 = CardComponent3.stateB + 93;
        CardComponent3.stateA = v0 % 128;
        JSONObject v0_1;
        if(v0 % 2 != 0) {
            JSONObject base = super.toJson();
            int keyLength = 2 >> TextUtils.indexOf("", 'W', 1);
            int[] encrypted = new int[] {-1826754441, 1730737557};
            Object[] container = new Object[1];
            CardComponent3.decryptString(keyLength, encrypted, container);
            // Interning gives equal keys a single shared String instance.
            v0_1 = base.put(((String)container[0]).intern(), this.value3);
        }
        else {
            JSONObject base = super.toJson();
            int keyLength = TextUtils.indexOf("", '0', 0) + 5;
            int[] encrypted = new int[] {-1826754441, 1730737557};
            Object[] container = new Object[1];
            CardComponent3.decryptString(keyLength, encrypted, container);
            v0_1 = base.put(((String)container[0]).intern(), this.value3);
        }
        return v0_1;
    }

    /**
     * super.populate must run first so the common fields are set; the card value is then read
     * under the decoded key. Returns this so populate and fromJson can pass it straight back.
     */
    public CardComponent3 fillFrom(JSONObject json) throws JSONException {
        // Counter side effect only; the JSON handling does not read it.
        CardComponent3.stateB = (CardComponent3.stateA + 17) % 128;
        super.populate(json);
        int keyLength = TextUtils.lastIndexOf("", '0', 0, 0) + 5;
        int[] encrypted = new int[] {-1826754441, 1730737557};
        Object[] container = new Object[1];
        CardComponent3.decryptString(keyLength, encrypted, container);
        this.value3 = this.getStringValue(((String)container[0]).intern());
        CardComponent3.stateB = (CardComponent3.stateA + 89) % 128;

        return this;
    }

    /**
     * Leaves the table empty and sets tableSeed, which no other method here reads.
     */
    static void initEncodedTable() {
        CardComponent3.encodedTable = new byte[0];
        CardComponent3.tableSeed = 0xAC;
    }

    /**
     * An empty array makes both key-conversion loops in decryptString run zero times.
     */
    static void initIntKeys() {
        CardComponent3.intKeys = new int[0];
    }

    // Rebuilds a byte string from the encoded table by running differences.
    private static void expandBytes(short table, short index, short length, Object[] container) {
        byte[] source = CardComponent3.encodedTable;
        int position = length * 4 + 4;
        int size = 1 - index * 4;
        int x = table + 112;
        byte[] decoded = new byte[size];
        filled: {
            int delta;
            int written;
            // With no table, the running value starts at size and the first difference is the
            // offset, so every byte then follows from those two numbers.
            if(source == null) {
                x = size;
                delta = position;
                written = 0;
            }
            else {
                int slot = 0;
                written = slot + 1;
                decoded[slot] = ((byte)x);
                if(written == size) {
                    break filled;
                }
                delta = source[position];
            }
            while(true) {
                position++;
                x += -delta;
                int slot = written;
                written = slot + 1;
                decoded[slot] = ((byte)x);
                if(written == size) {
                    break;
                }
                delta = source[position];
            }
        }

        // The high-byte constructor maps each byte to a char whose upper eight bits are zero.
        container[0] = new String(decoded, 0);
    }

    // Decodes the packed int pairs with the key schedule; the result is stored in container[0].
    private static void decryptString(int key1, int[] encrypted, Object[] container) {
        try {
            RijndaelAdapter adapter = new RijndaelAdapter();
            char[] decrypted = new char[4];
            char[] originalBytes = new char[(encrypted.length * 2)];
            int[] intKey = CardComponent3.intKeys;
            Throwable failure;
            decode: {
                // This first pass over intKeys yields intKey, whose converted contents are used
                // only for their length; the key words actually used come from the second pass
                // below.
                if(intKey != null) {
                    int keyCount = intKey.length;
                    int[] tempKey = new int[keyCount];
                    int step = CardComponent3.decodeStateA + 43;
                    CardComponent3.decodeStateB = step % 128;
                    for(int index = 0; index < keyCount; index++) {
                        int keyValue = intKey[index];
                        int converted;
                        try {
                            Object[] args = {keyValue};
                            // The method is cached under a fixed int key, so the class load and
                            // name building happen only on a cache miss.
                            Object method = ReflectCache.methodCache.get(1629655756);
                            if(method == null) {
                                float pointLength = android.graphics.PointF.length(0.0F, 0.0F);
                                long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
                                Class<?> type = (Class<?>) ReflectCache.loadClass((char) (pointLength
                                        > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1),
                                        (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 1507,
                                        10 - KeyEvent.getDeadChar(0, 0));
                                byte first = (byte) 0;
                                byte second = (byte) first;
                                Object[] nameHolder = new Object[1];
                                expandBytes(first, second, (byte) second, nameHolder);
                                // Looked up by the name expandBytes builds, taking a single int.
                                method = type.getMethod((String) nameHolder[0], int.class);
                                ReflectCache.methodCache.put(1629655756, method);
                            }
                            // Static invocation, so the receiver is null.
                            converted = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break decode;
                        }
                        tempKey[index] = converted;
                    }
                    int nextStep = CardComponent3.decodeStateB + 23;
                    CardComponent3.decodeStateA = nextStep % 128;
                    intKey = tempKey;
                }

                int keyLength = intKey.length;
                int[] expandedKey = new int[keyLength];
                int[] sourceKey = CardComponent3.intKeys;
                if(sourceKey != null) {
                    int keyCount = sourceKey.length;
                    int[] tempKey = new int[keyCount];
                    for(int index = 0; index < keyCount; index++) {
                        int keyValue = sourceKey[index];
                        int converted;
                        try {
                            Object[] args = {keyValue};
                            Object method = ReflectCache.methodCache.get(1629655756);
                            if(method == null) {
                                char typeChar = (char) (KeyEvent.getMaxKeyCode() >> 16);
                                long elapsedRealtime = SystemClock.elapsedRealtime();
                                Class<?> type = (Class<?>) ReflectCache.loadClass(typeChar,
                                        (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 1506,
                                        10 - KeyEvent.normalizeMetaState(0));
                                byte first = (byte) 0;
                                byte second = (byte) first;
                                Object[] nameHolder = new Object[1];
                                expandBytes(first, second, (byte) second, nameHolder);
                                method = type.getMethod((String) nameHolder[0], int.class);
                                ReflectCache.methodCache.put(1629655756, method);
                            }
                            converted = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break decode;
                        }
                        tempKey[index] = converted;
                    }
                    sourceKey = tempKey;
                }

                // expandedKey and the converted source both have intKeys.length words, so the copy
                // fills it exactly.
                System.arraycopy(sourceKey, 0, expandedKey, 0, keyLength);
                // Within this method position is assigned only here; the loop ends once it reaches
                // encrypted.length.
                adapter.position = 0;
                blocks: while(true) {
                    if(adapter.position < encrypted.length) {
                        // Each int is split into high and low 16-bit chars. Because char
                        // zero-extends, recombining them gives the same 32-bit value, for example
                        // 0x00010002 becomes chars 1 and 2 and then 0x00010002 again.
                        decrypted[0] = ((char)(encrypted[adapter.position] >> 16));
                        decrypted[1] = ((char)encrypted[adapter.position]);
                        decrypted[2] = ((char)(encrypted[adapter.position + 1] >> 16));
                        decrypted[3] = ((char)encrypted[adapter.position + 1]);
                        adapter.left = (decrypted[0] << 16) + decrypted[1];
                        adapter.right = (decrypted[2] << 16) + decrypted[3];
                        RijndaelAdapter.expandKeys(expandedKey);
                        // The rounds use key words 0 to 15, and words 16 and 17 are used
                        // afterwards, so the key needs at least 18 words.
                        for(int index_7 = 0; index_7 < 16; index_7++) {
                            adapter.left ^= expandedKey[index_7];
                            int mixed = RijndaelAdapter.roundFunction(adapter.left);
                            int roundResult;
                            try {
                                Object[] args = new Object[4];
                                args[3] = adapter;
                                args[2] = adapter;
                                args[1] = mixed;
                                args[0] = adapter;
                                Object method = ReflectCache.methodCache.get(-1216112817);
                                if(method == null) {
                                    method = ((Class<?>) ReflectCache.loadClass((char) (View.combineMeasuredStates(0,
                                            0) + 23951), 155 - Color.green(0),
                                            23 - (ViewConfiguration.getScrollBarFadeDuration() >> 16)))
                                            .getMethod("", Object.class, int.class, Object.class, Object.class);
                                    ReflectCache.methodCache.put(-1216112817, method);
                                }
                                roundResult = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break blocks;
                            }
                            // The old right half becomes the new left, and the combined round
                            // result becomes the new right.
                            adapter.left = adapter.right;
                            adapter.right = roundResult;
                        }

                        // Undoes the rotation from the last round before the final key XORs.
                        int swap = adapter.left;
                        adapter.left = adapter.right;
                        adapter.right = swap;
                        adapter.right = adapter.right ^ expandedKey[16];
                        adapter.left = adapter.left ^ expandedKey[17];
                        int tempLeft = adapter.left;
                        int tempRight = adapter.right;
                        decrypted[0] = ((char)(adapter.left >>> 16));
                        decrypted[1] = ((char)adapter.left);
                        decrypted[2] = ((char)(adapter.right >>> 16));
                        decrypted[3] = ((char)adapter.right);
                        RijndaelAdapter.expandKeys(expandedKey);
                        // The block at position p fills chars 2p to 2p + 3 of originalBytes, which
                        // holds 2 * encrypted.length chars.
                        originalBytes[adapter.position * 2] = decrypted[0];
                        originalBytes[(adapter.position * 2) + 1] = decrypted[1];
                        originalBytes[(adapter.position * 2) + 2] = decrypted[2];
                        originalBytes[(adapter.position * 2) + 3] = decrypted[3];
                        try {
                            Object[] args = new Object[2];
                            args[1] = adapter;
                            args[0] = adapter;
                            Object method = ReflectCache.methodCache.get(1602895181);
                            if(method == null) {
                                Class<?> type = (Class<?>) ReflectCache.loadClass((char) (TextUtils.indexOf("",
                                        "", 0, 0) + 37546), 263 - (ViewConfiguration.getScrollDefaultDelay() >> 16),
                                        MotionEvent.axisFromString("") + 11);
                                byte first = (byte) 1;
                                byte second = (byte) (first - 1);
                                Object[] nameHolder = new Object[1];
                                expandBytes(first, second, (byte) second, nameHolder);
                                method = type.getMethod((String) nameHolder[0], Object.class, Object.class);
                                ReflectCache.methodCache.put(1602895181, method);
                            }
                            ((Method) method).invoke(null, args);
                            // Goes back to the position test for the next block.
                            continue;
                        } catch (Throwable e) {
                            failure = e;
                            break;
                        }
                    }
                    // Keeps the first key1 chars; key1 above 2 * encrypted.length makes the String
                    // constructor throw.
                    container[0] = new String(originalBytes, 0, key1);
                    return;
                }
            }
            // Throws the underlying cause when one exists, for example the target of an
            // InvocationTargetException.
            Throwable cause = failure.getCause();
            if(cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            // Lets checked throwables escape a method that declares none.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

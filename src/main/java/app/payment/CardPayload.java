/*
 * A card component built on SatelliteBase that carries one int value and adds it to the
 * superclass's JSON, equality, hash and text forms. The JSON key and the toString labels are built
 * at runtime by decrypt. decrypt first maps each entry of the substitution table, and its width,
 * through static helpers that it looks up by reflection once and caches in MethodCache.methods. It
 * then rebuilds the text two characters at a time and XORs every character. decodeName builds the
 * names of the methods those lookups ask for. Four static counters are rewritten on most calls and
 * are shared by all instances; the parity of branchSeed picks the formula in hashCode and the
 * branch in toJson.
 */
package app.payment;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.cysafen.cbp.generic.common.model.ComponentIdentifier;

import java.lang.reflect.Method;

import org.json.JSONException;
import org.json.JSONObject;

public class CardPayload extends SatelliteBase {
    /**
     * Holds the deltas that decodeName adds up to build a method name; it is filled by
     * initNameBytes in the static initializer.
     */
    private static byte[] nameBytes;
    private static int nameOffset;
    // substitution table and its row width used by decrypt
    private static char[] table;
    private static char tableWidth;
    // branch counters that only steer the generated control flow
    private static int decryptCounter;
    private static int decryptSeed;
    private static int branchCounter;
    private static int branchSeed;
    private static final String cachedText;
    /**
     * The card's amount, written by the constructors and setValue and emitted by toJson under the
     * decoded key.
     */
    private int value;

    static {
        // Both init calls have to come before the decrypt call below, because decrypt reads table
        // and tableWidth, and decodeName reads nameBytes.
        initNameBytes();
        decryptCounter = 0;
        decryptSeed = 1;
        branchCounter = 0;
        branchSeed = 1;
        initTable();
        byte shift = (byte) ((ViewConfiguration.getKeyRepeatDelay() >> 16) + 108);
        long uptimeMillis = SystemClock.uptimeMillis();
        // The ternary is the sign of the uptime, so a positive uptime asks decrypt for 3 - 1 = 2
        // characters.
        int length = 3 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
        Object[] result = new Object[1];
        decrypt("", shift, length, result);
        // The decoded text is interned once when the class loads and kept for the life of the
        // class.
        cachedText = ((String) result[0]).intern();
        int step = branchSeed + 17;
        branchCounter = step % 128;
        if (step % 2 != 0) {
            int trap = 4 / 0;
        }
    }

    public CardPayload(){

    }

    public CardPayload(int value) {
        this.value = value;
    }

    /**
     * Passes ComponentIdentifier.CARD's value to the superclass as the component kind, so callers
     * of this constructor cannot choose that argument.
     */
    public CardPayload(String cardType, String id, String holderName, int cardValue){
        super(cardType, id, ComponentIdentifier.CARD.getValue(), holderName);
        this.value = cardValue;
    }

    /**
     * Only the assignment to value matters to callers; the other lines just advance the shared
     * branch counters.
     */
    public void setValue(int value) {
        int unused = 2 % 2;
        int seed = CardPayload.branchSeed;
        int step = seed + 81;
        branchCounter = step % 128;
        int parity = step % 2;
        this.value = value;
        int next = seed + 79;
        branchCounter = next % 128;
        int nextParity = next % 2;
    }

    /**
     * Returns the stored value. It also rewrites branchSeed and branchCounter, so calling it from
     * equals, hashCode or toString shifts the counters as well.
     */
    public int getIntValue() {
        int unused = 2 % 2;
        int step = branchCounter + 39;
        int seed = branchSeed = step % 128;
        int parity = step % 2;
        int value = this.value;
        int next = seed + 45;
        branchCounter = next % 128;
        int nextParity = next % 2;
        return value;
    }

    @Override
    public JSONObject toJson() throws JSONException {
        int unused = 2 % 2;
        int step = branchSeed + 15;
        branchCounter = step % 128;
        JSONObject json;
        Object key;
        if (step % 2 != 0) {
            json = super.toJson();
            byte shift = (byte) (ExpandableListView.getPackedPositionType(1L) + 64);
            int length = 2 << Color.red(0);
            Object[] result = new Object[1];
            decrypt("", shift, length, result);
            key = result[0];
        } else {
            json = super.toJson();
            byte shift = (byte) (108 - ExpandableListView.getPackedPositionType(0L));
            int length = Color.red(0) + 2;
            Object[] result = new Object[1];
            decrypt("", shift, length, result);
            key = result[0];
        }
        // put replaces any entry the superclass already wrote under the same key, and it returns
        // the same JSONObject, so updated is json itself.
        JSONObject updated = json.put(((String) key).intern(), value);
        int next = branchCounter + 119;
        branchSeed = next % 128;
        if (next % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return updated;
    }

    @Override
    public String toString() {
        int unused = 2 % 2;
        long uptimeMillis = SystemClock.uptimeMillis();
        byte prefixShift = (byte) (34 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1));
        int prefixLength = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 47;
        Object[] prefixResult = new Object[1];
        decrypt("",
                prefixShift, prefixLength, prefixResult);
        String prefix = ((String) prefixResult[0]).intern();
        int value = getIntValue();
        byte suffixShift = (byte) (4 - KeyEvent.keyCodeFromString(""));
        int suffixLength = -android.os.Process.getGidForName("");
        Object[] suffixResult = new Object[1];
        decrypt("", suffixShift, suffixLength, suffixResult);
        String text = prefix + value + ((String) suffixResult[0]).intern();
        int step = branchCounter + 67;
        branchSeed = step % 128;
        int parity = step % 2;
        return text;
    }

    @Override
    public boolean equals(Object o) {
        int unused = 2 % 2;
        if (o == this) {
            return true;
        }
        if (!(o instanceof CardPayload)) {
            int step = branchSeed + 51;
            branchCounter = step % 128;
            int parity = step % 2;
            return false;
        }
        CardPayload other = (CardPayload) o;
        // Calling canEqual on the other object keeps equality symmetric when a subclass overrides
        // canEqual to refuse plain CardPayload instances.
        if (!other.canEqual(this)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        if (getIntValue() != other.getIntValue()) {
            int step = branchCounter + 53;
            branchSeed = step % 128;
            int parity = step % 2;
            return false;
        }
        int step = branchCounter + 49;
        branchSeed = step % 128;
        int parity = step % 2;
        return true;
    }

    @Override
    public int hashCode() {
        int unused = 2 % 2;
        int step = branchSeed + 17;
        branchCounter = step % 128;
        int hash = step % 2 != 0 ? (super.hashCode() >>> 102) * getIntValue()
                : super.hashCode() * 59 + getIntValue();
        int next = branchSeed + 43;
        branchCounter = next % 128;
        int parity = next % 2;
        return hash;
    }

    @Override
    public boolean canEqual(Object o) {
        int unused = 2 % 2;
        int step = branchSeed + 37;
        int counter = branchCounter = step % 128;
        int parity = step % 2;
        boolean result = o instanceof CardPayload;
        int next = counter + 17;
        branchSeed = next % 128;
        int nextParity = next % 2;
        return result;
    }

    // Decodes an obfuscated string pair by pair through the substitution table; the text lands in out[0].
    private static void decrypt(String input, byte shift, int length, Object[] out) {
        try {
            int unused = 2 % 2;
            // A null input leaves chars null, and the loop below would then fail on its first
            // read.
            char[] chars = (char[]) (input != null ? input.toCharArray() : input);
            CipherState state = new CipherState();
            char[] table = CardPayload.table;
            Throwable error;
            decode: {
                if (table != null) {
                    int tableLength = table.length;
                    // Every table entry is passed through the cached static int-to-Character
                    // method. The local table then refers to the mapped copy, and the static array
                    // is left as it was.
                    char[] decodedTable = new char[tableLength];
                    for (int index = 0; index < tableLength; index++) {
                        char entry = table[index];
                        char decodedEntry;
                        try {
                            Object[] args = {(int) entry};
                            // The method is cached under a fixed int key. Only the first caller
                            // loads the class and resolves the name; later calls reuse the cached
                            // Method.
                            Object method = MethodCache.methods.get(-1835725629);
                            if (method == null) {
                                double degrees = android.telephony.cdma.CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                Class holder = (Class) MethodCache.loadClass((char) (10693
                                        - (degrees > 0.0 ? 1
                                        : degrees == 0.0 ? 0 : -1)),
                                        (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 236,
                                        TextUtils.indexOf("", '0', 0, 0) + 28);
                                byte nameSeed = (byte) 1;
                                byte nameStart = (byte) (nameSeed - 1);
                                Object[] name = new Object[1];
                                decodeName(nameSeed, nameStart, (byte) nameStart, name);
                                method = holder.getMethod((String) name[0], int.class);
                                MethodCache.methods.put(-1835725629, method);
                            }
                            decodedEntry = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            error = e;
                            break decode;
                        }
                        decodedTable[index] = decodedEntry;
                    }
                    table = decodedTable;
                }
                // The row width goes through the same mapping as the table entries. Every row and
                // column index below is taken modulo, or multiplied by, this decoded width.
                char width = CardPayload.tableWidth;
                char decodedWidth;
                try {
                    Object[] args = {(int) width};
                    Object method = MethodCache.methods.get(-1835725629);
                    if (method == null) {
                        float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        float minVolume = AudioTrack.getMinVolume();
                        Class holder = (Class) MethodCache.loadClass((char) (10693
                                - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1)),
                                236 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1), Color.red(0) + 27);
                        byte nameSeed = (byte) 1;
                        byte nameStart = (byte) (nameSeed - 1);
                        Object[] name = new Object[1];
                        decodeName(nameSeed, nameStart, (byte) nameStart, name);
                        method = holder.getMethod((String) name[0], int.class);
                        MethodCache.methods.put(-1835725629, method);
                    }
                    decodedWidth = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    error = e;
                    break decode;
                }
                char[] result = new char[length];
                int pairEnd;
                // With an odd length the last character has no partner, so it is only shifted and
                // the pair loop stops one short. For example, length 5 pairs indexes 0-1 and 2-3
                // and shifts index 4 on its own.
                if (length % 2 != 0) {
                    pairEnd = length - 1;
                    result[pairEnd] = (char) (chars[pairEnd] - shift);
                } else {
                    pairEnd = length;
                }
                if (pairEnd > 1) {
                    state.index = 0;
                    while (state.index < pairEnd) {
                        state.first = chars[state.index];
                        state.second = chars[state.index + 1];
                        // A pair made of two equal characters is not looked up in the table; both
                        // characters are just shifted down by shift.
                        if (state.first == state.second) {
                            int step = decryptSeed + 23;
                            decryptCounter = step % 128;
                            int parity = step % 2;
                            result[state.index] = (char) (state.first - shift);
                            result[state.index + 1] = (char) (state.second - shift);
                        } else {
                            int column;
                            try {
                                // The helper reads positions and width from the shared state
                                // object and returns a column. The branches below then compare
                                // state.row1, row2, col1 and col2, which the helper is expected to
                                // have filled in.
                                Object[] args = new Object[13];
                                args[12] = state;
                                args[11] = (int) decodedWidth;
                                args[10] = state;
                                args[9] = state;
                                args[8] = (int) decodedWidth;
                                args[7] = state;
                                args[6] = state;
                                args[5] = (int) decodedWidth;
                                args[4] = state;
                                args[3] = state;
                                args[2] = (int) decodedWidth;
                                args[1] = state;
                                args[0] = state;
                                Object method = MethodCache.methods.get(1876206984);
                                if (method == null) {
                                    char classKey = (char) (KeyEvent.keyCodeFromString("") + 36303);
                                    int classOffset = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 898;
                                    long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
                                    Class holder = (Class) MethodCache.loadClass(classKey, classOffset,
                                            10
                                            - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1));
                                    byte nameSeed = (byte) 0;
                                    byte nameStart = (byte) nameSeed;
                                    Object[] name = new Object[1];
                                    decodeName(nameSeed, nameStart, (byte) nameStart, name);
                                    method = holder.getMethod((String) name[0], Object.class, Object.class, int.class,
                                            Object.class, Object.class, int.class, Object.class, Object.class,
                                            int.class, Object.class, Object.class, int.class, Object.class);
                                    MethodCache.methods.put(1876206984, method);
                                }
                                column = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                error = e;
                                break decode;
                            }
                            // When the returned column matches col2, the first output character
                            // comes from a second reflective helper and the second from row2 *
                            // width + col2.
                            if (column == state.col2) {
                                int step = decryptSeed + 49;
                                decryptCounter = step % 128;
                                int parity = step % 2;
                                int firstIndex;
                                try {
                                    Object[] args = new Object[11];
                                    args[10] = state;
                                    args[9] = (int) decodedWidth;
                                    args[8] = state;
                                    args[7] = (int) decodedWidth;
                                    args[6] = (int) decodedWidth;
                                    args[5] = state;
                                    args[4] = state;
                                    args[3] = (int) decodedWidth;
                                    args[2] = (int) decodedWidth;
                                    args[1] = state;
                                    args[0] = state;
                                    Object method = MethodCache.methods.get(2014380263);
                                    if (method == null) {
                                        char classKey = (char) (23951 - (ViewConfiguration.getScrollDefaultDelay() >> 16));
                                        int classOffset = android.os.Process.getGidForName("") + 156;
                                        float minVolume = AudioTrack.getMinVolume();
                                        method = ((Class) MethodCache.loadClass(classKey, classOffset,
                                                23 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)))
                                                .getMethod("", Object.class, Object.class, int.class, int.class,
                                                Object.class, Object.class, int.class, int.class, Object.class,
                                                int.class, Object.class);
                                        MethodCache.methods.put(2014380263, method);
                                    }
                                    firstIndex = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable e) {
                                    error = e;
                                    break decode;
                                }
                                int secondIndex = state.row2 * decodedWidth + state.col2;
                                result[state.index] = table[firstIndex];
                                result[state.index + 1] = table[secondIndex];
                            } else if (state.row1 == state.row2) {
                                state.col1 = (state.col1 + decodedWidth - 1) % decodedWidth;
                                state.col2 = (state.col2 + decodedWidth - 1) % decodedWidth;
                                int firstIndex = state.row1 * decodedWidth + state.col1;
                                int secondIndex = state.row2 * decodedWidth + state.col2;
                                result[state.index] = table[firstIndex];
                                result[state.index + 1] = table[secondIndex];
                            } else {
                                // Rows and columns both differ, so the two characters swap columns
                                // and keep their own rows, taking the opposite corners of their
                                // rectangle in the table.
                                int firstIndex = state.row1 * decodedWidth + state.col2;
                                int secondIndex = state.row2 * decodedWidth + state.col1;
                                result[state.index] = table[firstIndex];
                                result[state.index + 1] = table[secondIndex];
                            }
                        }
                        state.index += 2;
                    }
                }
                // Every output character, including a lone trailing one, is XORed with the same
                // constant after the table step.
                for (int index = 0; index < length; index++) {
                    int step = decryptSeed + 107;
                    decryptCounter = step % 128;
                    int parity = step % 2;
                    result[index] ^= 0x359a;
                }
                out[0] = new String(result);
                return;
            }
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Resets the substitution table and its row width. The static initializer calls it before the
     * first decrypt.
     */
    static void initTable() {
        tableWidth = '\ud9c0';
        table = new char[]{};
    }

    // Builds a reflective method name from nameBytes into out[0].
    private static void decodeName(short seed, short offset, byte size, Object[] out) {
        // The output length is 1 - size * 3, so a size of 0 yields a one-byte name and never reads
        // nameBytes, and a size of -1 yields four bytes. Each byte after the first is the previous
        // one plus the next delta in source, starting at offset * 4 + 4.
        int position = offset * 4 + 4;
        int length = 1 - size * 3;
        int current = 105 - seed * 4;
        byte[] source = nameBytes;
        byte[] decoded = new byte[length];
        int count;
        if (source == null) {
            int previous = position;
            position++;
            current = length + previous;
            count = 0;
        } else {
            count = 0;
        }
        while (true) {
            int next = count + 1;
            decoded[count] = (byte) current;
            if (next == length) {
                // The constructor that takes a high byte of 0 turns each byte into the char with
                // the same low 8 bits.
                out[0] = new String(decoded, 0);
                return;
            }
            byte delta = source[position];
            position++;
            current += delta;
            count = next;
        }
    }

    static void initNameBytes() {
        // Sets the source that decodeName reads its deltas from. It has to run before any
        // decodeName call that needs more than one byte.
        nameBytes = new byte[]{};
        nameOffset = 120;
    }

    /**
     * Throws any Throwable, checked or not, without declaring it, because T is erased at runtime.
     * The RuntimeException return type lets callers write throw sneakyThrow(e) so the compiler
     * sees the path end.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

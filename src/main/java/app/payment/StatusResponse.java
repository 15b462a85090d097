/*
 * Maps a status reply from JSON into a status string and a list of nested item records, and lets
 * each item record be written back to JSON. The JSON field names are not written as literals. Each
 * one is produced at parse or write time by a static decodeString routine, which turns an integer
 * argument into a string. That routine calls helper methods found by reflection and cached in
 * ReflectionCache.methods under fixed integer ids. Static int counters are stepped modulo 128 by
 * each accessor and parse method, and all instances share them, so they belong to the class rather
 * than to any one response. The nested item class follows the same pattern with its own counters,
 * byte table and a 16-round pair decoder.
 */
package app.payment;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.cysafen.cbp.wallet.common.model.MpaStatus;

import java.lang.reflect.Method;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Extends JsonModel. parseJson calls JsonModel.fromJson before reading its own keys, so base-class
 * fields are filled first.
 */
public class StatusResponse extends JsonModel {

    /**
     * Byte table that decodeBytes walks when it builds reflected method names. initCipher assigns
     * it at the start of the static initializer, before any decoding runs.
     */
    private static byte[] cipherBytes = null;
    private static int cipherOffset;
    /**
     * Mask XORed into every transformed character in decodeString. initSeed must set it before the
     * first decodeString call, and the static initializer does this ahead of decoding the keys.
     */
    private static long seed;
    /**
     * slotA and slotB are stepped only inside decodeString. Each write takes the sum modulo 128,
     * so both stay in 0..127.
     */
    private static int slotB;
    private static int slotA;
    /**
     * flagA and flagB are stepped by the public methods and the static initializer. They are
     * shared across every instance and do not affect the returned values.
     */
    private static int flagB;
    private static int flagA;
    /**
     * Interned results of decodeString, computed once in the static initializer. parseJson does
     * not read these and decodes its keys again on each call.
     */
    private static final String KEY_2;
    private static final String KEY_19583;
    private static final String KEY_62383;
    private static final String KEY_7079;
    private static final String KEY_33023;
    private static final String ITEMS_KEY;
    private static final String STATUS_KEY;

    /**
     * Raw status text from JSON. It becomes an MpaStatus only inside getStatus, so an unknown
     * value fails there rather than during parsing.
     */
    private String status;
    /**
     * Item records filled by parseJson through JsonModel.getList. The field stays null until a
     * parse has run.
     */
    private List<ApplicationInfo2> items;

    static {
        // The byte table and counters are set before any decodeString call below. decodeString
        // reads slotA, and decodeBytes reads cipherBytes.
        initCipher();
        slotB = 0;
        slotA = 1;
        flagB = 0;
        flagA = 1;
        // initSeed must run before the first decodeString, because every transformed value is
        // XORed with seed.
        initSeed();
        // Each key input is a fixed integer adjusted by the result of a platform call. Interning
        // the decoded string makes equal keys share one instance.
        int key2Input = (ViewConfiguration.getScrollBarSize() >> 8) + 2;
        Object[] key2Result = new Object[1];
        decodeString(key2Input, "", key2Result);
        KEY_2 = ((String) key2Result[0]).intern();
        int key19583Input = Gravity.getAbsoluteGravity(0, 0) + 19583;
        Object[] key19583Result = new Object[1];
        decodeString(key19583Input, "", key19583Result);
        KEY_19583 = ((String) key19583Result[0]).intern();
        int key62383Input = KeyEvent.normalizeMetaState(0) + 62383;
        Object[] key62383Result = new Object[1];
        decodeString(key62383Input, "", key62383Result);
        KEY_62383 = ((String) key62383Result[0]).intern();
        int key7079Input = 7079 - Gravity.getAbsoluteGravity(0, 0);
        Object[] key7079Result = new Object[1];
        decodeString(key7079Input, "", key7079Result);
        KEY_7079 = ((String) key7079Result[0]).intern();
        double convertQuartSecToDecDegrees = android.telephony.cdma.CdmaCellLocation.convertQuartSecToDecDegrees(0);
        // Adds the sign of the converted value (1, 0 or -1) to the base, so the input can differ
        // from the base by at most one either way.
        int key33023Input = (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1) + 33023;
        Object[] key33023Result = new Object[1];
        decodeString(key33023Input, "", key33023Result);
        KEY_33023 = ((String) key33023Result[0]).intern();
        // TextUtils.indexOf returns -1 when the character is not found, and that result is
        // subtracted from the base.
        int itemsKeyInput = 4372 - TextUtils.indexOf("", '0');
        Object[] itemsKeyResult = new Object[1];
        decodeString(itemsKeyInput, "",
                itemsKeyResult);
        ITEMS_KEY = ((String) itemsKeyResult[0]).intern();
        int statusKeyInput = 12646 - android.os.Process.getGidForName("");
        Object[] statusKeyResult = new Object[1];
        decodeString(statusKeyInput, "", statusKeyResult);
        STATUS_KEY = ((String) statusKeyResult[0]).intern();
        // Steps flagA from flagB. Taking the result modulo 128 keeps it in 0..127.
        int step = flagB + 3;
        flagA = step % 128;
        if (step % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * Converts the stored text with MpaStatus.valueOf. Enum lookup throws IllegalArgumentException
     * when no constant has exactly that name, and NullPointerException when status is null, for
     * example before any parse.
     */
    public MpaStatus getStatus() {
        int zero = 2 % 2;
        // These counter steps only touch the shared flags. The parity values are computed but
        // never used to choose a branch here.
        int step = flagB + 71;
        flagA = step % 128;
        int parity = step % 2;
        MpaStatus mpaStatus = MpaStatus.valueOf(this.status);
        int nextStep = flagB + 67;
        flagA = nextStep % 128;
        int nextParity = nextStep % 2;
        return mpaStatus;
    }

    /**
     * Returns the list reference held by this instance. Callers that change the list change this
     * response's items.
     */
    public List<ApplicationInfo2> getItems() {
        int zero = 2 % 2;
        int step = flagA + 77;
        int wrapped = step % 128;
        flagB = wrapped;
        if (step % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        List<ApplicationInfo2> list = this.items;
        wrapped += 49;
        flagA = wrapped % 128;
        if (wrapped % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return list;
    }

    /**
     * Overrides the base parse and delegates to parseJson, so both entry points fill the same
     * instance and return it typed as JsonModel.
     */
    @Override
    public JsonModel fromJson(JSONObject jsonObject) throws JSONException {
        int zero = 2 % 2;
        int step = flagA + 11;
        flagB = step % 128;
        int parity = step % 2;
        // Parsing happens before the second counter step. Any JSONException from parseJson
        // propagates without updating flagB a second time.
        StatusResponse response = parseJson(jsonObject);
        if (parity != 0) {
            int crash = 22 / 0;
        }
        int nextStep = flagA + 71;
        flagB = nextStep % 128;
        int nextParity = nextStep % 2;
        return response;
    }

    /**
     * Fills this instance in place and returns it. The order is base fields, then the status
     * string, then the item list, each under a key decoded just before it is read.
     */
    public StatusResponse parseJson(JSONObject jsonObject) throws JSONException {
        int zero = 2 % 2;
        int step = flagB + 95;
        flagA = step % 128;
        int parity = step % 2;
        // The superclass parse runs first, so fields it sets are already in place when the status
        // and item keys are read.
        super.fromJson(jsonObject);
        long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
        // Decodes the status key again on every parse. The input is a base plus the sign (-1, 0 or
        // 1) of a packed list position.
        int statusKeyInput = (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 12648;
        Object[] statusKey = new Object[1];
        decodeString(statusKeyInput, "", statusKey);
        // getStringValue is a JsonModel helper. What it returns for a missing key is decided
        // there.
        this.status = this.getStringValue(((String) statusKey[0]).intern());
        int itemsKeyInput = 4373 - Color.red(0);
        Object[] itemsKey = new Object[1];
        decodeString(itemsKeyInput, "",
                itemsKey);
        // Asks JsonModel.getList for the items by passing the ApplicationInfo2 class object. The
        // false flag is passed through unchanged.
        this.items = this.getList(((String) itemsKey[0]).intern(), false, ApplicationInfo2.class);
        int nextStep = flagA + 27;
        flagB = nextStep % 128;
        if (nextStep % 2 != 0) {
            throw null;
        }
        return this;
    }

    // Decodes an obfuscated string constant into out[0], using reflectively loaded helpers.
    private static void decodeString(int key, String input, Object[] out) {
        // Works in two passes over the input characters, both driven by state.index. The fill pass
        // turns each character into a long through a reflected three-argument method and masks it
        // with seed. The copy pass narrows each long to a char. A reflected two-argument method
        // advances the index, so both loops depend on that method to move state.index forward.
        try {
            int zero = 2 % 2;
            int step = slotA + 55;
            slotB = step % 128;
            if (step % 2 != 0) {
                throw null;
            }
            // A null input is passed through as null. chars.length then throws
            // NullPointerException, which the outer catch rethrows.
            char[] chars = (char[]) (input != null ? input.toCharArray() : input);
            // DecoderState carries the key and the running index. The same object is handed to
            // every reflected call, which may read or change it.
            DecoderState state = new DecoderState();
            state.key = key;
            int length = chars.length;
            // Holds one long per input character for the masked output of the fill pass. The copy
            // pass reads it back by the same index.
            long[] values = new long[length];
            state.index = 0;
            Throwable error;
            while (true) {
                // Once the fill pass has covered every character, the copy pass restarts from
                // index zero and reuses the same state.
                if (state.index >= chars.length) {
                    char[] decoded = new char[length];
                    state.index = 0;
                    while (true) {
                        if (state.index >= chars.length) {
                            // out[0] is the only result channel. It is set only when the copy pass
                            // finishes without an error.
                            out[0] = new String(decoded);
                            return;
                        }
                        int copyStep = slotB + 87;
                        slotA = copyStep % 128;
                        if (copyStep % 2 == 0) {
                            decoded[state.index] = (char) (int) values[state.index];
                            try {
                                Object[] advanceArgs = new Object[2];
                                advanceArgs[1] = state;
                                advanceArgs[0] = state;
                                // Each reflected method is looked up once per id and then cached.
                                // Later calls reuse the cached Method, so the loader arguments
                                // only matter on the first lookup.
                                Object method = ReflectionCache.methods.get(1716898901);
                                if (method == null) {
                                    // ReflectionCache.loadClass resolves the owner class from a
                                    // char and two ints. decodeBytes supplies the method name.
                                    Class owner = (Class) ReflectionCache.loadClass((char) (android.os.Process.getGidForName("")
                                            + 1), 1496 - TextUtils.indexOf("", '0', 0, 0),
                                            (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 10);
                                    byte first = (byte) 0;
                                    byte second = (byte) first;
                                    Object[] nameResult = new Object[1];
                                    decodeBytes(first, second, (byte) second, nameResult);
                                    // The advance method takes two Object parameters, and the same
                                    // DecoderState is passed as both.
                                    method = owner.getMethod((String) nameResult[0], Object.class, Object.class);
                                    ReflectionCache.methods.put(1716898901, method);
                                }
                                ((Method) method).invoke(null, advanceArgs);
                            } catch (Throwable thrown) {
                                // A failure stores the throwable and leaves the loop. This
                                // includes an exception thrown inside the reflected method. The
                                // error is rethrown after the outer loop.
                                error = thrown;
                                break;
                            }
                            int crash = 97 / 0;
                            continue;
                        }
                        // Casting through int to char keeps only the low 16 bits of the masked
                        // value.
                        decoded[state.index] = (char) (int) values[state.index];
                        try {
                            Object[] advanceArgs = new Object[2];
                            advanceArgs[1] = state;
                            advanceArgs[0] = state;
                            Object method = ReflectionCache.methods.get(1716898901);
                            if (method == null) {
                                Class owner = (Class) ReflectionCache.loadClass((char) KeyEvent.keyCodeFromString(""),
                                        1497 - (ViewConfiguration.getLongPressTimeout() >> 16),
                                        TextUtils.lastIndexOf("", '0', 0) + 11);
                                byte first = (byte) 0;
                                byte second = (byte) first;
                                Object[] nameResult = new Object[1];
                                decodeBytes(first, second, (byte) second, nameResult);
                                method = owner.getMethod((String) nameResult[0], Object.class, Object.class);
                                ReflectionCache.methods.put(1716898901, method);
                            }
                            ((Method) method).invoke(null, advanceArgs);
                        } catch (Throwable thrown) {
                            error = thrown;
                            break;
                        }
                    }
                    // Reached only when the copy pass broke on an error. The break passes control
                    // to the error handling after the outer loop.
                    break;
                }
                // Fill pass. The parity of the stepped slot counter picks which of two masks is
                // applied to this character.
                int fillStep = slotA + 25;
                slotB = fillStep % 128;
                if (fillStep % 2 != 0) {
                    int index = state.index;
                    char current = chars[state.index];
                    long transformed;
                    try {
                        Object[] transformArgs = new Object[3];
                        transformArgs[2] = state;
                        transformArgs[1] = state;
                        // The character is boxed as an int in the first slot. The state fills the
                        // other two slots of the three-parameter transform.
                        transformArgs[0] = (int) current;
                        Object method = ReflectionCache.methods.get(1763821671);
                        if (method == null) {
                            char loaderKey = (char) ((byte) KeyEvent.getModifierMetaStateMask() + 28634);
                            int loaderOffset = 992 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
                            float scrollFriction = ViewConfiguration.getScrollFriction();
                            Class owner = (Class) ReflectionCache.loadClass(loaderKey, loaderOffset,
                                    11 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1));
                            byte first = (byte) 0;
                            byte second = (byte) first;
                            Object[] nameResult = new Object[1];
                            decodeBytes(first, second, (byte) (second + 1), nameResult);
                            method = owner.getMethod((String) nameResult[0], int.class, Object.class, Object.class);
                            ReflectionCache.methods.put(1763821671, method);
                        }
                        // The reflected transform must return a Long. Any other return type throws
                        // ClassCastException, which the outer catch rethrows.
                        transformed = (Long) ((Method) method).invoke(null, transformArgs);
                    } catch (Throwable thrown) {
                        error = thrown;
                        break;
                    }
                    // Masks with seed modulo a negative divisor. seed -7607157826439546419 has a
                    // smaller magnitude than -9210431077671400994, so the remainder equals seed
                    // itself, and Java's long remainder keeps the dividend's sign.
                    values[index] = transformed ^ StatusResponse.seed % -9210431077671400994L;
                    try {
                        Object[] advanceArgs = new Object[2];
                        advanceArgs[1] = state;
                        advanceArgs[0] = state;
                        Object method = ReflectionCache.methods.get(1716898901);
                        if (method == null) {
                            char loaderKey = (char) (-1 - (byte) KeyEvent.getModifierMetaStateMask());
                            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                            Class owner = (Class) ReflectionCache.loadClass(loaderKey,
                                    (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 1496,
                                    10 - (android.os.Process.getThreadPriority(0) + 20 >> 6));
                            byte first = (byte) 0;
                            byte second = (byte) first;
                            Object[] nameResult = new Object[1];
                            decodeBytes(first, second, (byte) second, nameResult);
                            method = owner.getMethod((String) nameResult[0], Object.class, Object.class);
                            ReflectionCache.methods.put(1716898901, method);
                        }
                        ((Method) method).invoke(null, advanceArgs);
                        // Resumes the fill pass at whatever index the advance method left in
                        // state.
                        continue;
                    } catch (Throwable thrown) {
                        error = thrown;
                    }
                } else {
                    int index = state.index;
                    char current = chars[state.index];
                    long transformed;
                    try {
                        Object[] transformArgs = new Object[3];
                        transformArgs[2] = state;
                        transformArgs[1] = state;
                        transformArgs[0] = (int) current;
                        Object method = ReflectionCache.methods.get(1763821671);
                        if (method == null) {
                            Class owner = (Class) ReflectionCache.loadClass((char) (28633
                                    - TextUtils.indexOf("", "", 0)), View.combineMeasuredStates(0, 0) + 992,
                                    TextUtils.indexOf("", "", 0) + 10);
                            byte first = (byte) 0;
                            byte second = (byte) first;
                            Object[] nameResult = new Object[1];
                            decodeBytes(first, second, (byte) (second + 1), nameResult);
                            method = owner.getMethod((String) nameResult[0], int.class, Object.class, Object.class);
                            ReflectionCache.methods.put(1763821671, method);
                        }
                        transformed = (Long) ((Method) method).invoke(null, transformArgs);
                    } catch (Throwable thrown) {
                        error = thrown;
                        break;
                    }
                    // This branch masks with seed XORed with a fixed constant, rather than with
                    // the remainder used in the other branch.
                    values[index] = transformed ^ (StatusResponse.seed ^ 0x802df9bbdb2d89deL);
                    try {
                        Object[] advanceArgs = new Object[2];
                        advanceArgs[1] = state;
                        advanceArgs[0] = state;
                        Object method = ReflectionCache.methods.get(1716898901);
                        if (method == null) {
                            Class owner = (Class) ReflectionCache.loadClass((char) View.combineMeasuredStates(0,
                                    0), 1497 - (ViewConfiguration.getFadingEdgeLength() >> 16), 10 - Color.green(0));
                            byte first = (byte) 0;
                            byte second = (byte) first;
                            Object[] nameResult = new Object[1];
                            decodeBytes(first, second, (byte) second, nameResult);
                            method = owner.getMethod((String) nameResult[0], Object.class, Object.class);
                            ReflectionCache.methods.put(1716898901, method);
                        }
                        ((Method) method).invoke(null, advanceArgs);
                        continue;
                    } catch (Throwable thrown) {
                        error = thrown;
                    }
                }
                // Reached only after a reflective step in the fill pass failed. It leaves the
                // outer loop for the error handling.
                break;
            }
            // Reflective invocation wraps exceptions thrown by the target in
            // InvocationTargetException. The underlying cause is thrown when present, otherwise
            // the caught throwable itself.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable undeclared) {
            // rethrow lets checked exceptions escape a method without a throws clause, so callers
            // see the original exception type.
            throw rethrow(undeclared);
        }
    }

    /**
     * Sets the mask used by decodeString. The static initializer calls it before any key is
     * decoded.
     */
    static void initSeed() {
        seed = -7607157826439546419L;
    }

    // Builds a method name from the cipher table into out[0].
    private static void decodeBytes(short length, short offset, short base, Object[] out) {
        // Starts reading the table at offset*2+4 and produces length*2+1 bytes. The first byte is
        // the start value, and each later byte subtracts the next table byte from the running
        // value. For example, length 0 and offset 0 give position 4, last 0 and a one-byte result
        // holding 122 - base*5.
        int position = offset * 2 + 4;
        int value = 122 - base * 5;
        byte[] table = cipherBytes;
        int last = length * 2;
        byte[] result = new byte[last + 1];
        int index;
        // When the table is null, the start value becomes position minus the computed value and
        // position moves forward by one. When the table is present, neither changes.
        if (table == null) {
            index = 0;
            value = position + -value;
            position++;
        } else {
            index = 0;
        }
        while (true) {
            // The cast to byte keeps only the low 8 bits of the running value, so repeated
            // subtraction can wrap.
            result[index] = (byte) value;
            if (index == last) {
                // String(byte[], int hibyte) builds each char from a zero high byte and the array
                // byte as the low byte.
                out[0] = new String(result, 0);
                return;
            }
            index++;
            value += -table[position];
            position++;
        }
    }

    /**
     * Assigns the table read by decodeBytes and an offset. It runs first in the static
     * initializer, before any decoding.
     */
    static void initCipher() {
        cipherBytes = new byte[]{};
        cipherOffset = 46;
    }

    /**
     * The cast to T is erased at run time, so the throwable is thrown unchanged whether checked or
     * not. The RuntimeException return type lets callers write throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * One item record with name, count, title, rank and code. It reads and writes JSON under keys
     * decoded on each call by its own decodeString, with counters and a table separate from the
     * outer class.
     */
    public static class ApplicationInfo2 extends JsonModel {
        /**
         * Has its own table, separate from the outer class's, and only this class's decodeBytes
         * reads it.
         */
        private static byte[] cipherBytes = null;
        private static int cipherOffset;
        private static int slotA;
        private static int slotB;
        private static int flagA;
        private static int flagB;
        /**
         * Key words mixed into each round of decodeString. charB and charD are XORed with a long
         * constant and cut to char. charC and charA are passed to the reflected round method.
         */
        private static char charA;
        private static char charB;
        private static char charC;
        private static char charD;

        private String name;
        /**
         * count and rank are plain ints, so they default to 0 after the no-argument constructor.
         */
        private int count;
        private String title;
        private int rank;
        /**
         * Filled in fromJson through getObject, which receives CardScheme.NONE.getValue() as its
         * third argument.
         */
        private String code;

        static {
            initCipher();
            slotA = 0;
            slotB = 1;
            flagA = 0;
            flagB = 1;
            charA = '\u2ad1';
            charB = '\uab62';
            charC = '\u0245';
            charD = '\u4574';
        }

        /**
         * Used before fromJson fills the record. All string fields start null and both ints start
         * at 0.
         */
        public ApplicationInfo2() {}

        /**
         * Stores each value as given, with no null or range checks.
         */
        public ApplicationInfo2(String name, int count, String title, int rank, String code) {
            this.name = name;
            this.count = count;
            this.title = title;
            this.rank = rank;
            this.code = code;
        }

        /**
         * Fills this record in place and returns it. Base fields come first, then name, count,
         * title, rank and code in that order, each under a key decoded just before it is read.
         */
        @Override
        public JsonModel fromJson(JSONObject jsonObject) throws JSONException {
            int zero = 2 % 2;
            int step = flagA + 121;
            flagB = step % 128;
            int parity = step % 2;
            super.fromJson(jsonObject);
            float scrollFriction = ViewConfiguration.getScrollFriction();
            // The name key length is a base minus the sign (1, 0 or -1) of the scroll friction.
            int nameKeyLength = 5 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
            Object[] nameKey = new Object[1];
            decodeString(nameKeyLength, "", nameKey);
            this.name = this.getStringValue(((String) nameKey[0]).intern());
            int countKeyLength = 8 - Drawable.resolveOpacity(0, 0);
            Object[] countKey = new Object[1];
            decodeString(countKeyLength, "", countKey);
            // count and rank pass different second arguments to getInt (true here, false for
            // rank). The meaning of that flag is defined in JsonModel.
            this.count = this.getInt(((String) countKey[0]).intern(), true);
            int titleKeyLength = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 5;
            Object[] titleKey = new Object[1];
            decodeString(titleKeyLength, "", titleKey);
            this.title = this.getStringValue(((String) titleKey[0]).intern());
            int rankKeyLength = (ViewConfiguration.getWindowTouchSlop() >> 8) + 14;
            Object[] rankKey = new Object[1];
            decodeString(rankKeyLength, "", rankKey);
            this.rank = this.getInt(((String) rankKey[0]).intern(), false);
            int codeKeyLength = TextUtils.indexOf("", "", 0, 0) + 6;
            Object[] codeKey = new Object[1];
            decodeString(codeKeyLength, "", codeKey);
            // getObject receives the CardScheme NONE value as its third argument. How that
            // argument is used is defined in JsonModel.
            this.code = this.getObject(((String) codeKey[0]).intern(), false, CardScheme.NONE.getValue());
            int nextStep = flagB + 123;
            flagA = nextStep % 128;
            int nextParity = nextStep % 2;
            return this;
        }

        /**
         * Returns the stored name. The counter steps change only the shared flags.
         */
        public String getName() {
            int zero = 2 % 2;
            int step = flagA + 57;
            int wrapped = flagB = step % 128;
            int parity = step % 2;
            String value = this.name;
            int nextStep = wrapped + 109;
            flagA = nextStep % 128;
            int nextParity = nextStep % 2;
            return value;
        }

        /**
         * Replaces the name without validation. Both counter steps start from the flagB value read
         * on entry, so the second write to flagA overwrites the first.
         */
        public void setName(String name) {
            int zero = 2 % 2;
            int current = ApplicationInfo2.flagB;
            int step = current + 67;
            flagA = step % 128;
            int parity = step % 2;
            this.name = name;
            int nextStep = current + 81;
            flagA = nextStep % 128;
            int nextParity = nextStep % 2;
        }

        /**
         * Returns count as stored, which is 0 if it was never set.
         */
        public int getCount() {
            int zero = 2 % 2;
            int current = ApplicationInfo2.flagB;
            int step = current + 69;
            flagA = step % 128;
            int parity = step % 2;
            int value = this.count;
            int nextStep = current + 99;
            flagA = nextStep % 128;
            if (nextStep % 2 != 0) {
                int crash = 16 / 0;
            }
            return value;
        }

        /**
         * Stores count without range checks. The value is written before the parity test.
         */
        public void setCount(int count) {
            int zero = 2 % 2;
            int step = flagB + 59;
            flagA = step % 128;
            int parity = step % 2;
            this.count = count;
            if (parity != 0) {
                ((Object) null).hashCode();
                throw null;
            }
        }

        /**
         * Returns the stored title. Both flagB writes are derived from the flagA value read on
         * entry.
         */
        public String getTitle() {
            int zero = 2 % 2;
            int current = ApplicationInfo2.flagA;
            int step = current + 53;
            flagB = step % 128;
            int parity = step % 2;
            String value = this.title;
            int nextStep = current + 83;
            flagB = nextStep % 128;
            if (nextStep % 2 == 0) {
                int crash = 8 / 0;
            }
            return value;
        }

        /**
         * Replaces the title without validation. The second counter step builds on the flagB value
         * just written.
         */
        public void setTitle(String title) {
            int zero = 2 % 2;
            int step = flagA + 81;
            int wrapped = flagB = step % 128;
            int parity = step % 2;
            this.title = title;
            int nextStep = wrapped + 81;
            flagA = nextStep % 128;
            if (nextStep % 2 != 0) {
                ((Object) null).hashCode();
                throw null;
            }
        }

        /**
         * Returns rank as stored, which is 0 if it was never set.
         */
        public int getRank() {
            int zero = 2 % 2;
            int step = flagB + 105;
            flagA = step % 128;
            if (step % 2 != 0) {
                ((Object) null).hashCode();
                throw null;
            }
            return this.rank;
        }

        /**
         * Stores rank without checks. Both flagB writes come from the flagA value read on entry,
         * so only the second one remains.
         */
        public void setRank(int rank) {
            int zero = 2 % 2;
            int current = ApplicationInfo2.flagA;
            int step = current + 109;
            flagB = step % 128;
            int parity = step % 2;
            this.rank = rank;
            int nextStep = current + 107;
            flagB = nextStep % 128;
            int nextParity = nextStep % 2;
        }

        /**
         * Returns the stored code, which may be null if it was never set or parsed.
         */
        public String getCode() {
            int zero = 2 % 2;
            int current = ApplicationInfo2.flagA;
            int step = current + 13;
            flagB = step % 128;
            int parity = step % 2;
            String value = this.code;
            int nextStep = current + 35;
            flagB = nextStep % 128;
            int nextParity = nextStep % 2;
            return value;
        }

        /**
         * Replaces the code without validation. The assignment happens before the parity test.
         */
        public void setCode(String code) {
            int zero = 2 % 2;
            int step = flagA + 7;
            flagB = step % 128;
            int parity = step % 2;
            this.code = code;
            if (parity == 0) {
                int crash = 49 / 0;
            }
        }

        /**
         * Adds the five fields to the base JSONObject. JSONObject.put returns the same object, so
         * every chained name refers to one object. A null name, title or code removes that key
         * rather than writing a null value.
         */
        @Override
        public JSONObject toJson() throws JSONException {
            int zero = 2 % 2;
            int step = flagA + 97;
            flagB = step % 128;
            int parity = step % 2;
            JSONObject jsonObject = super.toJson();
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            // The name key length is a base plus the sign (-1, 0 or 1) of the process CPU time.
            int nameKeyLength = (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 3;
            Object[] nameKey = new Object[1];
            decodeString(nameKeyLength, "", nameKey);
            JSONObject withName = jsonObject.put(((String) nameKey[0]).intern(), this.name);
            float scrollFriction = ViewConfiguration.getScrollFriction();
            int countKeyLength = 9 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
            Object[] countKey = new Object[1];
            decodeString(countKeyLength, "", countKey);
            JSONObject withCount = withName.put(((String) countKey[0]).intern(), this.count);
            int titleKeyLength = 5 - Color.alpha(0);
            Object[] titleKey = new Object[1];
            decodeString(titleKeyLength, "", titleKey);
            JSONObject withTitle = withCount.put(((String) titleKey[0]).intern(), this.title);
            // The rank key length is the mirror of a fixed character, as returned by
            // AndroidCharacter.getMirror, minus 34.
            int rankKeyLength = android.text.AndroidCharacter.getMirror('0') - 34;
            Object[] rankKey = new Object[1];
            decodeString(rankKeyLength, "", rankKey);
            JSONObject withRank = withTitle.put(((String) rankKey[0]).intern(), this.rank);
            // Shifting the double-tap timeout right by 16 and subtracting the result from the base
            // gives the code key length.
            int codeKeyLength = 6 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
            Object[] codeKey = new Object[1];
            decodeString(codeKeyLength, "", codeKey);
            JSONObject withCode = withRank.put(((String) codeKey[0]).intern(), this.code);
            int nextStep = flagA + 17;
            flagB = nextStep % 128;
            if (nextStep % 2 == 0) {
                ((Object) null).hashCode();
                throw null;
            }
            return withCode;
        }

        // Decodes an obfuscated JSON key of the given length into out[0] with a 16-round block cipher.
        private static void decodeString(int length, String input, Object[] out) {
            // Takes characters two at a time and runs 16 rounds on each pair. Each round updates
            // the right half through a reflected four-int method and then updates the left half
            // the same way. The length argument sets how many decoded characters end up in the
            // result.
            try {
                int zero = 2 % 2;
                int step = slotB + 121;
                int wrapped = step % 128;
                slotA = wrapped;
                int parity = step % 2;
                Object source;
                if (input != null) {
                    wrapped += 9;
                    slotB = wrapped % 128;
                    if (wrapped % 2 == 0) {
                        source = input.toCharArray();
                        int crash = 40 / 0;
                    } else {
                        source = input.toCharArray();
                    }
                } else {
                    source = input;
                }
                char[] chars = (char[]) source;
                CipherState state = new CipherState();
                char[] decoded = new char[chars.length];
                state.index = 0;
                char[] pair = new char[2];
                // The input length must be even, because each step reads chars[index+1]. An odd
                // count would read past the end and throw ArrayIndexOutOfBoundsException.
                while (state.index < chars.length) {
                    int loopStep = slotA + 11;
                    slotB = loopStep % 128;
                    int loopParity = loopStep % 2;
                    pair[0] = chars[state.index];
                    pair[1] = chars[state.index + 1];
                    // sum restarts at 58224 for every pair, so each pair is decoded independently
                    // of the others.
                    int sum = 58224;
                    int round = 0;
                    while (true) {
                        Throwable error;
                        failed: {
                            if (round < 16) {
                                char right = pair[1];
                                char left = pair[0];
                                // Addition binds tighter than XOR, so this is (left + sum) ^
                                // ((left << 4) + k), where k is charB XORed with the long constant
                                // and cut to its low 16 bits.
                                int mixed = left + sum ^ (left << 4) + (char) (int) (charB ^ 0x766971c927398f5dL);
                                // A char promotes to a non-negative int, so the unsigned shift
                                // gives the same result as a signed one here.
                                int shifted = left >>> 5;
                                char keyPart = ApplicationInfo2.charC;
                                char roundResult;
                                try {
                                    Object[] roundArgs = new Object[4];
                                    roundArgs[3] = (int) keyPart;
                                    roundArgs[2] = shifted;
                                    roundArgs[1] = mixed;
                                    roundArgs[0] = (int) right;
                                    // The round method is cached under one id and shared by both
                                    // half-rounds. It must return a Character.
                                    Object method = ReflectionCache.methods.get(22494216);
                                    if (method == null) {
                                        Class owner = (Class) ReflectionCache.loadClass((char) (TextUtils.indexOf("",
                                                '0') + 1), (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 1021,
                                                (KeyEvent.getMaxKeyCode() >> 16) + 20);
                                        byte first = (byte) 0;
                                        byte second = (byte) (first - 1);
                                        Object[] nameResult = new Object[1];
                                        decodeBytes(first, second, (byte) (second + 1), nameResult);
                                        method = owner.getMethod((String) nameResult[0], int.class, int.class, int.class, int.class);
                                        ReflectionCache.methods.put(22494216, method);
                                    }
                                    roundResult = (Character) ((Method) method).invoke(null, roundArgs);
                                } catch (Throwable thrown) {
                                    error = thrown;
                                    break failed;
                                }
                                // The new right half feeds the second half-round. That half-round
                                // updates the left half in the same way, using charD and charA in
                                // place of charB and charC.
                                pair[1] = roundResult;
                                char nextLeft = pair[0];
                                int nextMixed = roundResult + sum
                                        ^ (roundResult << 4) + (char) (int) (charD ^ 0x766971c927398f5dL);
                                int nextShifted = roundResult >>> 5;
                                char nextKeyPart = ApplicationInfo2.charA;
                                char nextRoundResult;
                                try {
                                    Object[] roundArgs = new Object[4];
                                    roundArgs[3] = (int) nextKeyPart;
                                    roundArgs[2] = nextShifted;
                                    roundArgs[1] = nextMixed;
                                    roundArgs[0] = (int) nextLeft;
                                    Object method = ReflectionCache.methods.get(22494216);
                                    if (method == null) {
                                        float maxVolume = AudioTrack.getMaxVolume();
                                        Class owner = (Class) ReflectionCache.loadClass((char) (1
                                                - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)),
                                                (byte) KeyEvent.getModifierMetaStateMask() + 1022,
                                                TextUtils.indexOf("", '0') + 21);
                                        byte first = (byte) 0;
                                        byte second = (byte) (first - 1);
                                        Object[] nameResult = new Object[1];
                                        decodeBytes(first, second, (byte) (second + 1), nameResult);
                                        method = owner.getMethod((String) nameResult[0], int.class, int.class, int.class, int.class);
                                        ReflectionCache.methods.put(22494216, method);
                                    }
                                    nextRoundResult = (Character) ((Method) method).invoke(null, roundArgs);
                                } catch (Throwable thrown) {
                                    error = thrown;
                                    break failed;
                                }
                                pair[0] = nextRoundResult;
                                // Lowers sum by a fixed step each round. After the 16th round it
                                // reaches 58224 - 16*40503 = -589824.
                                sum -= 40503;
                                round++;
                                continue;
                            }
                            // Both halves are written back to the output at the pair's position
                            // before the index is advanced.
                            decoded[state.index] = pair[0];
                            decoded[state.index + 1] = pair[1];
                            try {
                                Object[] advanceArgs = new Object[2];
                                advanceArgs[1] = state;
                                advanceArgs[0] = state;
                                // Advancing uses a different reflected method, cached under its
                                // own id. The outer while relies on it to move state.index past
                                // the pair.
                                Object method = ReflectionCache.methods.get(842687319);
                                if (method == null) {
                                    char loaderKey = (char) (59548 - ExpandableListView.getPackedPositionType(0L));
                                    long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                                    Class owner = (Class) ReflectionCache.loadClass(loaderKey,
                                            857
                                            - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1),
                                            TextUtils.indexOf("", "", 0, 0) + 10);
                                    byte first = (byte) 0;
                                    byte second = (byte) (first - 1);
                                    Object[] nameResult = new Object[1];
                                    decodeBytes(first, second, (byte) -second, nameResult);
                                    method = owner.getMethod((String) nameResult[0], Object.class, Object.class);
                                    ReflectionCache.methods.put(842687319, method);
                                }
                                ((Method) method).invoke(null, advanceArgs);
                            } catch (Throwable thrown) {
                                error = thrown;
                                break failed;
                            }
                            int endStep = slotA + 119;
                            slotB = endStep % 128;
                            if (endStep % 2 == 0) {
                                int ignored = 3 / 5;
                            }
                            // Leaves the round loop normally. The error handling below is reached
                            // only through break failed.
                            break;
                        }
                        // Unwraps the cause of a reflective failure when there is one, as the
                        // outer class does.
                        Throwable cause = error.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw error;
                    }
                }
                // Only the first length decoded characters go into the result.
                out[0] = new String(decoded, 0, length);
            } catch (Throwable undeclared) {
                throw rethrow(undeclared);
            }
        }

        // Builds a method name from the cipher table into out[0].
        private static void decodeBytes(short length, short offset, short base, Object[] out) {
            // Produces 1 - 2*length bytes, so length must be zero or negative or the array size is
            // negative. With length 0 the result is one byte holding base*2+66.
            int value = base * 2 + 66;
            int doubled = length * 2;
            byte[] table = cipherBytes;
            int position = offset + 4;
            byte[] result = new byte[1 - doubled];
            int last = 0 - doubled;
            int index;
            if (table == null) {
                index = 0;
                value += -last;
            } else {
                index = 0;
            }
            while (true) {
                // Position advances before each store. The first table byte read is therefore at
                // offset + 5.
                position++;
                result[index] = (byte) value;
                if (index == last) {
                    out[0] = new String(result, 0);
                    return;
                }
                byte next = table[position];
                index++;
                value += -next;
            }
        }

        /**
         * Sets this class's own table and offset, separate from the outer class's values.
         */
        static void initCipher() {
            cipherBytes = new byte[]{};
            cipherOffset = 207;
        }

        /**
         * Same unchecked rethrow as the outer class. It is kept separate because each class calls
         * its own private copy.
         */
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}

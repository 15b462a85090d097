/*
 * Builds a map that holds one JSON object taken from the default account, stored under a key whose
 * text is produced at run time by decrypt, and reports whether the account provider supports a
 * configuration. Both public methods reach their collaborators through ServiceLocator and
 * ServiceLocator2 lookups, and both update the shared static counters flowCounter and flowSeed,
 * whose parity picks branches. decrypt rebuilds text two characters at a time. It uses an alphabet
 * and a width that are each first passed through a method found by reflection and cached in
 * ClassResolver.methodCache, then XORs every character with a fixed mask. decodeName builds the
 * names of those reflective methods from nameTable.
 */
package app.payment;

import android.media.AudioTrack;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.cysafen.cbp.application.Failure;
import com.cysafen.cbp.generic.common.model.CryptoException;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

@Tracked
public class PayloadBuilder {
    /**
     * Holds the byte steps that decodeName adds one after another; initNameTable fills it when the
     * class loads.
     */
    private static byte[] nameTable = null;
    private static int tableOffset = 0;
    /**
     * These four counters are advanced by adding a constant and reducing modulo 128, so the stored
     * values stay in 0..127; the parity of the unreduced sum selects branches.
     */
    private static int cipherCounter;
    private static int cipherSeed;
    private static int flowCounter;
    private static int flowSeed;
    /**
     * Passed through the cached reflective method to obtain the grid width that decrypt uses in
     * every row * width + column index.
     */
    private static char encodedWidth;
    /**
     * Each character is mapped through the same reflective method as encodedWidth before decrypt
     * indexes into it.
     */
    private static char[] encodedAlphabet;

    /**
     * Computed once per instance by decrypt in the constructor.
     */
    private final String decodedName;

    static {
        // Runs before the counters and the encoded fields are assigned, so nameTable is already
        // set by the time any method can call decodeName.
        initNameTable();
        cipherCounter = 0;
        cipherSeed = 1;
        flowCounter = 0;
        flowSeed = 1;
        encodedWidth = '\ud9c1';
        encodedAlphabet = new char[]{};
    }

    public PayloadBuilder() {
        // shift and length come from Android platform calls plus constants. decrypt subtracts
        // shift from every character it copies directly, and the output it produces is exactly
        // length characters long.
        byte shift = (byte) ((ViewConfiguration.getPressedStateDuration() >> 16) + 52);
        int length = View.MeasureSpec.makeMeasureSpec(0, 0) + 13;
        Object[] result = new Object[1];
        decrypt("", shift, length, result);
        // intern returns the canonical String instance, so equal decoded names share one object.
        this.decodedName = ((String) result[0]).intern();
    }

    /**
     * Builds the payloads keyed by name.
     * @return the map of payloads, or null when no payload is built
     */
    @SupportedVersions(value = {3, 8})
    public Map<String, JSONObject> buildPayload(PayloadContext context) {
        int unused = 2 % 2;
        // Example: with flowSeed at its initial 1, counter is 46, flowCounter becomes 46, and the
        // even parity takes the identifier check below.
        int counter = flowSeed + 45;
        flowCounter = counter % 128;
        int parity = counter % 2;
        if (parity == 0) {
            try {
                // A CryptoException from this lookup is swallowed, and control falls through to
                // building the payload.
                String identifier = ServiceLocator2.obtainTe().getIdentifier();
                // An identifier already present means no payload is built
                if (identifier != null && !identifier.isEmpty()) {
                    // With flowSeed 1 this gives 24, which is even, so an existing identifier
                    // makes the method return null.
                    int next = flowSeed + 23;
                    flowCounter = next % 128;
                    if (next % 2 == 0) {
                        return null;
                    }
                    throw null;
                }
            } catch (CryptoException ignored) {
            }
        } else {
            try {
                ServiceLocator2.obtainTe().getIdentifier();
                throw null;
            } catch (CryptoException ignored) {
            }
        }
        // A JSONException or PayloadException from any step in this block is sent as an
        // internal-error failure event for PAYLOAD_BUILD, and the method returns null.
        try {
            ((KeySession) ServiceLocator.dispatchByHash(new Object[0], -246267154, 246267165, (int) System.currentTimeMillis()))
                    .checkState();
            Account account = ((AccountProvider) ServiceLocator2.resolve(new Object[0], -432730655, 432730655,
                    (int) System.currentTimeMillis())).loadDefaults();
            Map<String, JSONObject> hashMap = new HashMap<>();
            // When normalizeMetaState(0) returns 0, shift is 52. This matches the constructor, so
            // both places decode the same input in the same way.
            byte shift = (byte) (52 - KeyEvent.normalizeMetaState(0));
            // Addition binds tighter than the shift, so this is (priority + 20) >> 6. For priority
            // 0 that is 20 >> 6 = 0, giving a length of 13.
            int length = 13 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
            Object[] result = new Object[1];
            decrypt("", shift, length, result);
            hashMap.put(((String) result[0]).intern(), account.toJson());
            return hashMap;
        } catch (JSONException | PayloadException ex) {
            RequestFactory.createRequestBuilder(AnalyticsEvent.PAYLOAD_BUILD, AnalyticsKey.FAILURE)
                    .addFailure(new Failure(Failure.Type.INTERNAL_ERROR, ex.getMessage())).sendRequest();
            return null;
        }
    }

    /**
     * Checks whether the given configuration is supported.
     * @param configuration the configuration
     * @return true if the configuration is supported
     */
    @SupportedVersions(value = {3, 8})
    public boolean accepts(PayloadConfiguration configuration) {
        int unused = 2 % 2;
        // Example: flowSeed 1 gives counter 98 and flowCounter 98; then next is 141, so flowSeed
        // becomes 13. The returned value depends only on isSupported.
        int counter = flowSeed + 97;
        flowCounter = counter % 128;
        int parity = counter % 2;
        boolean accepted = ((AccountProvider) ServiceLocator2.resolve(new Object[0], -432730655, 432730655,
                (int) System.currentTimeMillis())).isSupported(configuration);
        int next = flowCounter + 43;
        flowSeed = next % 128;
        int nextParity = next % 2;
        return accepted;
    }

    // Decodes an obfuscated string of the given length into result[0].
    private static void decrypt(String input, byte shift, int length, Object[] result) {
        // Any Throwable, checked or not, leaves through sneakyThrow, which is why no throws clause
        // is needed.
        try {
            int unused = 2 % 2;
            // A null input stays null rather than becoming an empty array.
            char[] inputChars = (char[]) (input != null ? input.toCharArray() : input);
            CipherState state = new CipherState();
            char[] alphabet = PayloadBuilder.encodedAlphabet;
            Throwable failure;
            // Every reflective failure sets failure and breaks out of this labelled block,
            // skipping the output. The code after the block then throws that failure, or its cause
            // when there is one.
            failed: {
                if (alphabet != null) {
                    int counter = cipherSeed + 23;
                    cipherCounter = counter % 128;
                    int unusedParity = counter % 2;
                    int alphabetLength = alphabet.length;
                    char[] decodedAlphabet = new char[alphabetLength];
                    for (int index = 0; index < alphabetLength; index++) {
                        char encoded = alphabet[index];
                        char decoded;
                        try {
                            Object[] arguments = {(int) encoded};
                            // The Method is cached under a fixed key. The width lookup below uses
                            // the same key, so the reflection runs only once and later calls reuse
                            // the cached Method.
                            Object method = ClassResolver.methodCache.get(-1835725629);
                            if (method == null) {
                                char classKey = (char) ((ViewConfiguration.getScrollBarSize() >> 8) + 10693);
                                int classOffset = Gravity.getAbsoluteGravity(0, 0) + 236;
                                float maxVolume = AudioTrack.getMaxVolume();
                                Class resolvedClass = (Class) ClassResolver.resolveClass(classKey, classOffset,
                                        (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 26);
                                byte nameOffset = (byte) 0;
                                byte nameCount = (byte) nameOffset;
                                Object[] name = new Object[1];
                                // With count 0, decodeName's lastIndex is 0, so it writes one byte
                                // and returns before reading nameTable; base only moves that byte
                                // by four per unit.
                                decodeName(nameOffset, nameCount, (byte) (nameCount + 1), name);
                                method = resolvedClass.getMethod((String) name[0], int.class);
                                ClassResolver.methodCache.put(-1835725629, method);
                            }
                            decoded = (Character) ((Method) method).invoke(null, arguments);
                        } catch (Throwable e) {
                            failure = e;
                            break failed;
                        }
                        decodedAlphabet[index] = decoded;
                    }
                    alphabet = decodedAlphabet;
                }
                char widthKey = PayloadBuilder.encodedWidth;
                char width;
                try {
                    Object[] arguments = {(int) widthKey};
                    Object method = ClassResolver.methodCache.get(-1835725629);
                    if (method == null) {
                        Class resolvedClass = (Class) ClassResolver.resolveClass((char) (View.resolveSize(0,
                                0) + 10693), (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 236,
                                (android.os.Process.myTid() >> 22) + 27);
                        byte nameOffset = (byte) 0;
                        byte nameCount = (byte) nameOffset;
                        Object[] name = new Object[1];
                        decodeName(nameOffset, nameCount, (byte) (nameCount + 1), name);
                        method = resolvedClass.getMethod((String) name[0], int.class);
                        ClassResolver.methodCache.put(-1835725629, method);
                    }
                    width = (Character) ((Method) method).invoke(null, arguments);
                } catch (Throwable e) {
                    failure = e;
                    break failed;
                }
                // For an odd length the last character is decoded on its own with the shift only,
                // which leaves an even count for the pair loop. Example: length 13 gives
                // pairedLength 12, and output[12] = input[12] - shift.
                char[] output = new char[length];
                int pairedLength;
                if (length % 2 != 0) {
                    pairedLength = length - 1;
                    output[pairedLength] = (char) (inputChars[pairedLength] - shift);
                } else {
                    pairedLength = length;
                }
                if (pairedLength > 1) {
                    state.index = 0;
                    while (state.index < pairedLength) {
                        state.firstChar = inputChars[state.index];
                        state.secondChar = inputChars[state.index + 1];
                        // A pair of identical characters is not looked up; each character just has
                        // the shift subtracted.
                        if (state.firstChar == state.secondChar) {
                            output[state.index] = (char) (state.firstChar - shift);
                            output[state.index + 1] = (char) (state.secondChar - shift);
                        } else {
                            int columnLookup;
                            try {
                                // state itself is passed to the reflective call, and the branches
                                // below read its row and column fields to choose how the pair is
                                // mapped.
                                Object[] arguments = new Object[13];
                                arguments[12] = state;
                                arguments[11] = (int) width;
                                arguments[10] = state;
                                arguments[9] = state;
                                arguments[8] = (int) width;
                                arguments[7] = state;
                                arguments[6] = state;
                                arguments[5] = (int) width;
                                arguments[4] = state;
                                arguments[3] = state;
                                arguments[2] = (int) width;
                                arguments[1] = state;
                                arguments[0] = state;
                                Object method = ClassResolver.methodCache.get(1876206984);
                                if (method == null) {
                                    long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                                    float scrollFriction = ViewConfiguration.getScrollFriction();
                                    Class resolvedClass = (Class) ClassResolver.resolveClass((char) ((packedPosition
                                            < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 36304),
                                            (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 897,
                                            (ViewConfiguration.getJumpTapTimeout() >> 16) + 10);
                                    byte nameOffset = (byte) 0;
                                    byte nameCount = (byte) nameOffset;
                                    Object[] name = new Object[1];
                                    decodeName(nameOffset, nameCount, (byte) nameCount, name);
                                    method = resolvedClass.getMethod((String) name[0], Object.class, Object.class,
                                            int.class, Object.class, Object.class, int.class, Object.class,
                                            Object.class, int.class, Object.class, Object.class, int.class,
                                            Object.class);
                                    ClassResolver.methodCache.put(1876206984, method);
                                }
                                columnLookup = (Integer) ((Method) method).invoke(null, arguments);
                            } catch (Throwable e) {
                                failure = e;
                                break failed;
                            }
                            // For this case the first index comes from a second reflective method,
                            // while the second index is computed directly from state's row and
                            // column.
                            if (columnLookup == state.secondColumn) {
                                int firstIndex;
                                try {
                                    Object[] arguments = new Object[11];
                                    arguments[10] = state;
                                    arguments[9] = (int) width;
                                    arguments[8] = state;
                                    arguments[7] = (int) width;
                                    arguments[6] = (int) width;
                                    arguments[5] = state;
                                    arguments[4] = state;
                                    arguments[3] = (int) width;
                                    arguments[2] = (int) width;
                                    arguments[1] = state;
                                    arguments[0] = state;
                                    Object method = ClassResolver.methodCache.get(2014380263);
                                    if (method == null) {
                                        char classKey = (char) (23951 - TextUtils.getTrimmedLength(""));
                                        int classOffset = 155 - View.resolveSize(0, 0);
                                        float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                        method = ((Class) ClassResolver.resolveClass(classKey, classOffset,
                                                (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) + 23))
                                                .getMethod("", Object.class, Object.class, int.class, int.class,
                                                Object.class, Object.class, int.class, int.class, Object.class,
                                                int.class, Object.class);
                                        ClassResolver.methodCache.put(2014380263, method);
                                    }
                                    firstIndex = (Integer) ((Method) method).invoke(null, arguments);
                                } catch (Throwable e) {
                                    failure = e;
                                    break failed;
                                }
                                int secondIndex = state.secondRow * width + state.secondColumn;
                                output[state.index] = alphabet[firstIndex];
                                output[state.index + 1] = alphabet[secondIndex];
                            } else if (state.firstRow == state.secondRow) {
                                int counter = cipherSeed + 71;
                                cipherCounter = counter % 128;
                                int unusedParity = counter % 2;
                                state.firstColumn = (state.firstColumn + width - 1) % width;
                                state.secondColumn = (state.secondColumn + width - 1) % width;
                                int firstIndex = state.firstRow * width + state.firstColumn;
                                int secondIndex = state.secondRow * width + state.secondColumn;
                                output[state.index] = alphabet[firstIndex];
                                output[state.index + 1] = alphabet[secondIndex];
                            } else {
                                int firstIndex = state.firstRow * width + state.secondColumn;
                                int secondIndex = state.secondRow * width + state.firstColumn;
                                output[state.index] = alphabet[firstIndex];
                                output[state.index + 1] = alphabet[secondIndex];
                            }
                        }
                        state.index += 2;
                    }
                }
                int counter = cipherCounter + 29;
                cipherSeed = counter % 128;
                int unusedParity = counter % 2;
                // The mask is applied to every output character, including any odd trailing one
                // and pairs that were only shifted.
                for (int index = 0; index < length; index++) {
                    output[index] ^= 0x359a;
                }
                result[0] = new String(output);
                return;
            }
            // A reflective invoke wraps the thrown exception, so its cause is rethrown when
            // present to surface the underlying error.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Decodes a reflective member name from the name table into result[0].
    private static void decodeName(byte offset, short count, short base, Object[] result) {
        // The first byte is 105 - base * 4, and each later byte adds the next step from the table,
        // reading from index offset * 4 + 4.
        byte[] table = nameTable;
        int value = 105 - base * 4;
        int lastIndex = count * 3;
        int tableIndex = offset * 4 + 4;
        byte[] output = new byte[lastIndex + 1];
        int position;
        // Without a table, the start index is folded into the first value and the index moves one
        // step forward.
        if (table == null) {
            position = 0;
            int nextIndex = tableIndex;
            nextIndex++;
            value = tableIndex + value;
            tableIndex = nextIndex;
        } else {
            position = 0;
        }
        while (true) {
            output[position] = (byte) value;
            if (position == lastIndex) {
                // The String(byte[], int) constructor uses the second argument as the high byte of
                // each character, so 0 maps each byte to a character in 0..255.
                result[0] = new String(output, 0);
                return;
            }
            position++;
            byte step = table[tableIndex];
            tableIndex++;
            value += step;
        }
    }

    static void initNameTable() {
        nameTable = new byte[]{};
        tableOffset = 100;
    }

    /**
     * The unchecked cast lets a checked Throwable escape without a throws clause; the
     * RuntimeException return type lets callers write throw sneakyThrow(...).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

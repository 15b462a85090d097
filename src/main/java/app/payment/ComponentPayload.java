/*
 * Turns a payment component into a JSONObject: the component value under the identifier's own key,
 * then the mode code, the extra data, and the optional-fields map when it is non-null and
 * non-empty. The keys for mode, extra data and optional fields are produced by StringDecryptor on
 * every toJSON call. StringDecryptor runs a per-character keyed transform whose arithmetic steps
 * are static methods found by reflection and cached in ReflectionCache.methods by integer id. The
 * static initializer runs initCipher and initStaticValues before its own StringDecryptor calls,
 * because the transform and buildName read the fields those methods set.
 */
package app.payment;

import android.graphics.Color;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ComponentPayload extends JsonModel {
    /**
     * Set once by the static initializer from StringDecryptor output and interned, so later equal
     * strings can share the same instance.
     */
    private static final String cancelKey;
    /**
     * Table that buildName walks with a running subtraction; initCipher replaces it before any
     * name is built.
     */
    private static byte[] cipherBytes = null;
    private static int cipherKeyLength;
    private static final String jsonKeyOne;
    private static final String jsonKeyTwo;
    /**
     * Shared by all instances; each update takes a sum modulo 128, so with non-negative inputs
     * both stay within 0..127.
     */
    private static int stateCounter;
    private static int stateIndex;
    private static int decodeCounterIn;
    private static int decodeCounterOut;
    /**
     * Its getValue() becomes the JSON key under which componentValue is stored, so two payloads
     * with different identifiers write different keys.
     */
    private com.cysafen.cbp.generic.common.model.ComponentIdentifier componentIdentifier;
    private String componentValue;
    private String extraData;
    /**
     * The three-argument constructor sets this to Listener.DEFAULT; the longer constructors
     * overwrite it after chaining.
     */
    private Listener mode;
    /**
     * Stays null unless the five-argument constructor is used; toJSON leaves it out when it is
     * null or empty.
     */
    private Map<String, String> optionalFields;

    /**
     * These three values, each XORed with the same 64-bit constant, are folded into every output
     * character of StringDecryptor.
     */
    private static long altitudeKey;
    private static int obbDirValue;
    private static char displayHintChar;

    /**
     * Must run before buildName reads cipherBytes; the static initializer calls it first.
     */
    static void initCipher() {
        cipherBytes = new byte[]{};
        cipherKeyLength = 16;
    }

    public ComponentPayload(com.cysafen.cbp.generic.common.model.ComponentIdentifier componentIdentifier, String componentValue, String extraData) {
        this.componentIdentifier = componentIdentifier;
        this.componentValue = componentValue;
        this.extraData = extraData;
        this.mode = Listener.DEFAULT;
    }

    public ComponentPayload(com.cysafen.cbp.generic.common.model.ComponentIdentifier componentIdentifier, String componentValue, String extraData, Listener mode) {
        this(componentIdentifier, componentValue, extraData);
        this.mode = mode;
    }

    public ComponentPayload(com.cysafen.cbp.generic.common.model.ComponentIdentifier componentIdentifier, String componentValue, String extraData, Listener mode, Map<String, String> optionalFields) {
        this(componentIdentifier, componentValue, extraData, mode);
        this.optionalFields = optionalFields;
    }

    /**
     * All puts are chained on the object from super.toJSON(); org.json's put returns the same
     * object, so withValue, withMode and jsonObject are one instance.
     */
    @Override
    public JSONObject toJSON() throws JSONException {
        int noise = 2 % 2;
        int tick = stateIndex + 7;
        stateCounter = tick % 128;
        int parity = tick % 2;
        JSONObject withValue = super.toJSON().put(this.componentIdentifier.getValue(), this.componentValue);
        char modeMask = (char) ((ViewConfiguration.getEdgeSlop() >> 16) + 41842);
        float minVolume = AudioTrack.getMinVolume();
        // The volume sign gives -1, 0 or 1, so the offset is one of three values; for a minimum
        // volume of 0.0 it is 2008666834 + 0 = 2008666834.
        int modeOffset = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 2008666834;
        Object[] modeKey = new Object[1];
        // StringDecryptor adds the offset to a char, so only its low 16 bits affect the key
        // produced.
        StringDecryptor("", modeMask, "", "\0\0\0\0", modeOffset, modeKey);
        JSONObject withMode = withValue.put(((String) modeKey[0]).intern(), this.mode.getCode());
        // -1 - b equals ~b, so the mask is the bitwise complement of the low byte of the
        // meta-state mask, widened to a char.
        char extraMask = (char) (-1 - (byte) KeyEvent.getModifierMetaStateMask());
        int extraOffset = ViewConfiguration.getPressedStateDuration() >> 16;
        Object[] extraKey = new Object[1];
        StringDecryptor("", extraMask, "", "\0\0\0\0", extraOffset, extraKey);
        JSONObject jsonObject = withMode.put(((String) extraKey[0]).intern(), this.extraData);
        Map<String, String> map = this.optionalFields;
        if (map != null) {
            int mapTick = stateCounter + 97;
            stateIndex = mapTick % 128;
            if (mapTick % 2 == 0) {
                map.isEmpty();
                throw null;
            }
            // An empty map adds no key, so the JSON carries the optional-fields entry only when at
            // least one field exists.
            if (!map.isEmpty()) {
                int fieldsTick = stateCounter + 101;
                stateIndex = fieldsTick % 128;
                Object fieldsKey;
                // Both branches call StringDecryptor with the same seed offset and differ only in
                // the mask argument.
                if (fieldsTick % 2 == 0) {
                    TextUtils.lastIndexOf("", '^', 1, 0);
                    int fieldsOffset = -1 - android.os.Process.getGidForName("");
                    Object[] keyOut = new Object[1];
                    StringDecryptor("", (char) 0, "", "\0\0\0\0", fieldsOffset, keyOut);
                    fieldsKey = keyOut[0];
                } else {
                    char fieldsMask = (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 1);
                    int fieldsOffset = -1 - android.os.Process.getGidForName("");
                    Object[] keyOut = new Object[1];
                    StringDecryptor("", fieldsMask, "", "\0\0\0\0", fieldsOffset, keyOut);
                    fieldsKey = keyOut[0];
                }
                jsonObject.putOpt(((String) fieldsKey).intern(), this.optionalFields);
            }
        }
        return jsonObject;
    }

    // Decodes a protected string; the result is written to out[0].
    private static void StringDecryptor(String keyText, char keyMask, String encrypted, String seedText, int seedOffset, Object[] out) {
        // The key and seed are copied before keyCopy[0] is XORed with keyMask and seedCopy[2] is
        // shifted by seedOffset, so each call starts from the unmodified strings. Each loop step
        // makes four reflective calls: two derive seedIndex and keyIndex from the shared
        // CipherState, one mixes state with a key and seed value, and one returns the next seed
        // character.
        try {
            int noise = 2 % 2;
            Object seedSource;
            if (seedText != null) {
                seedSource = seedText.toCharArray();
                int tick = decodeCounterIn + 73;
                decodeCounterOut = tick % 128;
                int parity = tick % 2;
            } else {
                seedSource = seedText;
            }
            char[] seed = (char[]) seedSource;
            char[] input = (char[]) (encrypted != null ? encrypted.toCharArray() : encrypted);
            char[] key = (char[]) (keyText != null ? keyText.toCharArray() : keyText);
            CipherState state = new CipherState();
            int keyLength = key.length;
            char[] keyCopy = new char[keyLength];
            int seedLength = seed.length;
            char[] seedCopy = new char[seedLength];
            System.arraycopy(key, 0, keyCopy, 0, keyLength);
            System.arraycopy(seed, 0, seedCopy, 0, seedLength);
            keyCopy[0] ^= keyMask;
            seedCopy[2] += (char) seedOffset;
            int inputLength = input.length;
            char[] output = new char[inputLength];
            state.index = 0;

            // state.index is both the loop counter and the output position; only a completed step
            // advances it, so a failure leaves the remaining output unwritten.
            while (state.index < inputLength) {
                int tick = decodeCounterIn + 5;
                decodeCounterOut = tick % 128;
                int parity = tick % 2;
                Throwable failure;
                step: {
                    int seedIndex;
                    int keyIndex;
                    try {
                        Object[] seedArgs = {state};
                        // The looked-up Method is cached under a fixed id, so buildName and
                        // getMethod run only on the first miss for each id.
                        Object seedMethod = ReflectionCache.methods.get(-1246524246);
                        if (seedMethod == null) {
                            float maxVolume = AudioTrack.getMaxVolume();
                            Class helperClass = (Class) ReflectionCache.loadClass((char) (1
                                    - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)),
                                    android.text.AndroidCharacter.getMirror('0') + 1329,
                                    (ViewConfiguration.getJumpTapTimeout() >> 16) + 10);
                            byte base = (byte) 0;
                            byte offset = (byte) base;
                            Object[] nameOut = new Object[1];
                            buildName(base, offset, (byte) offset, nameOut);
                            seedMethod = helperClass.getMethod((String) nameOut[0], Object.class);
                            ReflectionCache.methods.put(-1246524246, seedMethod);
                        }
                        // Invoked with a null receiver, so the helper must be a static method; its
                        // Integer result is unboxed into an index.
                        seedIndex = (Integer) ((Method) seedMethod).invoke(null, seedArgs);
                        Object[] keyArgs = {state};
                        Object keyMethod = ReflectionCache.methods.get(-1675310477);
                        if (keyMethod == null) {
                            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                            float maxVolume = AudioTrack.getMaxVolume();
                            Class helperClass = (Class) ReflectionCache.loadClass((char) ((globalActionKeyTimeout
                                    < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) - 1),
                                    1292 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1),
                                    8 - MotionEvent.axisFromString(""));
                            byte base = (byte) 0;
                            byte offset = (byte) (base + 1);
                            Object[] nameOut = new Object[1];
                            buildName(base, offset, (byte) (offset - 1), nameOut);
                            keyMethod = helperClass.getMethod((String) nameOut[0], Object.class);
                            ReflectionCache.methods.put(-1675310477, keyMethod);
                        }
                        keyIndex = (Integer) ((Method) keyMethod).invoke(null, keyArgs);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break step;
                    }
                    // Only the first four key characters are used here; for example step 5 uses
                    // keyCopy[1], scaled by 32718.
                    int mixedKey = keyCopy[state.index % 4] * 32718;
                    char seedChar = seedCopy[seedIndex];
                    try {
                        Object[] mixArgs = new Object[3];
                        mixArgs[2] = (int) seedChar;
                        mixArgs[1] = mixedKey;
                        mixArgs[0] = state;
                        Object mixMethod = ReflectionCache.methods.get(-1744654287);
                        if (mixMethod == null) {
                            Class helperClass = (Class) ReflectionCache.loadClass((char) (ViewConfiguration.getMaximumFlingVelocity()
                                    >> 16), View.resolveSize(0, 0) + 273,
                                    (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 25);
                            byte base = (byte) 0;
                            Object[] nameOut = new Object[1];
                            buildName(base, (byte) (base | 6), base, nameOut);
                            mixMethod = helperClass.getMethod((String) nameOut[0], Object.class, int.class, int.class);
                            ReflectionCache.methods.put(-1744654287, mixMethod);
                        }
                        ((Method) mixMethod).invoke(null, mixArgs);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break step;
                    }
                    int mixedKeyTwo = keyCopy[keyIndex] * 32718;
                    char seedCharTwo = seedCopy[seedIndex];
                    char nextChar;
                    try {
                        Object[] charArgs = new Object[2];
                        charArgs[1] = (int) seedCharTwo;
                        charArgs[0] = mixedKeyTwo;
                        Object charMethod = ReflectionCache.methods.get(1388934699);
                        if (charMethod == null) {
                            charMethod = ((Class) ReflectionCache.loadClass((char) (Color.red(0)
                                    + 23951), (ViewConfiguration.getDoubleTapTimeout() >> 16) + 155,
                                    23 - (ViewConfiguration.getKeyRepeatTimeout() >> 16)))
                                    .getMethod("", int.class, int.class);
                            ReflectionCache.methods.put(1388934699, charMethod);
                        }
                        nextChar = (Character) ((Method) charMethod).invoke(null, charArgs);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break step;
                    }
                    // Writing the new seed character and state.current back at keyIndex makes each
                    // output character depend on the steps before it.
                    seedCopy[keyIndex] = nextChar;
                    keyCopy[keyIndex] = state.current;
                    int position = state.index;
                    char inputChar = input[state.index];
                    // The output character is the updated key character XORed with the input
                    // character and the three fixed values, truncated to 16 bits.
                    output[position] = (char) (int) (keyCopy[keyIndex] ^ inputChar
                            ^ (altitudeKey ^ 0xd5d384e815b0004fL) ^ (int) (obbDirValue ^ 0xd5d384e815b0004fL)
                            ^ (char) (int) (displayHintChar ^ 0xd5d384e815b0004fL));
                    state.index++;
                    continue;
                }
                // Method.invoke wraps errors from the called method in InvocationTargetException,
                // so the cause, when present, is rethrown in place of the wrapper.
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            }
            // The result is handed back through the one-element array.
            out[0] = new String(output);
        } catch (Throwable thrown) {
            // Any Throwable, checked or not, leaves through rethrowUnchecked, so callers need no
            // throws clause.
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Must run before the first StringDecryptor call, which folds these three values into every
     * output character.
     */
    static void initStaticValues() {
        altitudeKey = -3038939191213817777L;
        obbDirValue = 363855951;
        displayHintChar = '\u8dd2';
    }

    // Builds a reflective method name from the cipher bytes; the result is written to out[0].
    private static void buildName(byte length, int offset, byte start, Object[] out) {
        // With length 0, size is 1, so the loop stores only the starting value offset + 115 and
        // returns before reading the table; larger lengths subtract one table byte per extra
        // character.
        int size = length * 4 + 1;
        int index = 4 - start * 3;
        int value = offset + 115;
        byte[] table = cipherBytes;
        byte[] result = new byte[size];
        int position;
        // When there is no table the start value is reduced by index, and index moves on so the
        // first subtraction uses the next entry.
        if (table == null) {
            value += -index;
            index++;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            int next = position + 1;
            result[position] = (byte) value;
            if (next == size) {
                // The String(byte[], int) constructor sets each char's high byte to the given 0
                // and its low byte to the stored byte, giving one char per byte.
                out[0] = new String(result, 0);
                return;
            }
            value += -table[index];
            index++;
            position = next;
        }
    }

    /**
     * The cast to T is erased, so a checked Throwable is thrown without being declared; the
     * RuntimeException return type lets callers write throw rethrowUnchecked(...).
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        // Order matters: the cipher table and the three fixed values must be set before the
        // StringDecryptor calls below.
        initCipher();
        decodeCounterIn = 0;
        decodeCounterOut = 1;
        stateCounter = 0;
        stateIndex = 1;
        initStaticValues();
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        // Sign of the packed position, so the mask is -1, 0 or 1 cast to a char.
        char cancelMask = (char) (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        int cancelOffset = 1 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1);
        Object[] cancelOut = new Object[1];
        StringDecryptor("", cancelMask, "", "\0\0\0\0", cancelOffset, cancelOut);
        cancelKey = ((String) cancelOut[0]).intern();
        char keyOneMask = (char) ((ViewConfiguration.getFadingEdgeLength() >> 16) + 41842);
        double convertQuartSecToDecDegrees = android.telephony.cdma.CdmaCellLocation.convertQuartSecToDecDegrees(0);
        int keyOneOffset = (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1) + 2008666834;
        Object[] keyOneOut = new Object[1];
        StringDecryptor("", keyOneMask, "", "\0\0\0\0", keyOneOffset, keyOneOut);
        jsonKeyOne = ((String) keyOneOut[0]).intern();
        char keyTwoMask = (char) (android.os.Process.getGidForName("") + 1);
        int keyTwoOffset = ViewConfiguration.getScrollDefaultDelay() >> 16;
        Object[] keyTwoOut = new Object[1];
        StringDecryptor("", keyTwoMask, "", "\0\0\0\0", keyTwoOffset, keyTwoOut);
        jsonKeyTwo = ((String) keyTwoOut[0]).intern();
        int tick = stateIndex + 109;
        stateCounter = tick % 128;
        int parity = tick % 2;
    }
}

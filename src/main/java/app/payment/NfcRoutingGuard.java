/*
 * Checks how contactless card emulation routing stands for this app's entry point service, and
 * supplies Failure.NFC_ROUTING as the value for a failed check. isActive gets the card emulation
 * service from the app context, decodes category names at runtime through decryptChars, and
 * combines the default-service and foreground-preference answers. decryptChars runs a
 * per-character loop over a DecodeState, calling helpers found by reflection and cached in
 * ReflectionCache.methodCache, whose names come from buildDecodedString. The static counters are
 * shared by every method, rewritten modulo 128 on each call, and their parity picks branches.
 */
package app.payment;

import android.content.ComponentName;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.nfc.NfcAdapter;
import android.nfc.cardemulation.CardEmulation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.cysafen.cbp.application.ContactlessEntryPoint;
import com.cysafen.cbp.application.Failure;

import java.lang.reflect.Method;

/**
 * Singleton reached through getInstance; all mutable state is static, so every instance shares the
 * same counters and keys.
 */
public final class NfcRoutingGuard extends ValueProvider {

    private static byte[] keyBytes = null;
    private static int seedValue = 0;
    /**
     * Created on the first getInstance call and reused after that.
     */
    private static NfcRoutingGuard instance;

    // Counters driving the opaque branch conditions.
    private static int indexA;
    private static int indexB;
    private static int counterA;
    private static int counterB;

    // XOR keys applied to every decoded character.
    private static long keyLong;
    private static int keyInt;
    private static char keyChar;

    static {
        // Runs before the counters and XOR keys are set, so keyBytes is assigned before any name
        // is decoded.
        initKeys();
        indexA = 0;
        indexB = 1;
        counterA = 0;
        counterB = 1;
        keyLong = -3038939191213817777L;
        keyInt = 363855951;
        keyChar = '\u2ee8';
    }

    @Override
    public Object getValue() {
        // With counterA at its initial 0, step is 39, counterB becomes 39 and the odd branch runs.
        int step = counterA + 39;
        counterB = step % 128;
        Failure returnValue;
        if (step % 2 == 0) {
            returnValue = getFailureValue();
            // Deliberately throws ArithmeticException on this branch.
            int trap = 9 / 0;
        } else {
            returnValue = getFailureValue();
        }
        // Continuing that trace, counterA becomes (39 + 55) % 128 = 94, which sets the parity for
        // the next call.
        counterA = (counterB + 55) % 128;
        return returnValue;
    }

    /**
     * Creates the instance only when none exists; later calls just update counterB and return the
     * same object.
     */
    public static NfcRoutingGuard getInstance() {
        counterB = (counterA + 7) % 128;
        if (instance == null) {
            instance = new NfcRoutingGuard();
            counterB = (counterA + 79) % 128;
        }
        return instance;
    }

    // True when this app is the default service for the category, or when the category lets the foreground app take over.
    @Override
    public boolean isActive() {
        Context context = AppContext.getAppContext();
        NfcAdapter nfcAdapter = NfcAdapter.getDefaultAdapter(context);
        CardEmulation cardEmulation = CardEmulation.getInstance(nfcAdapter);
        ComponentName componentName = new ComponentName(context, ContactlessEntryPoint.class);
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        // Maps the sign of the timeout to -1, 0 or 1 and subtracts 1, so a positive timeout gives
        // key character 0 and a zero timeout gives 0xFFFF after the char cast.
        char xorChar = (char) ((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) - 1);
        int offset = KeyEvent.getDeadChar(0, 0) + 1965489369;
        Object[] decoded = new Object[1];
        // The decoded category name arrives in decoded[0] and is interned.
        decryptChars("", xorChar, "", "\0\0\0\0", offset, decoded);
        String simpleName = ((String) decoded[0]).intern();
        // A break jumps past the fallback check straight to the success path, so false is returned
        // only when the fallback check fails.
        checks: {
            // When this app is the default service, a false foreground-preference answer on either
            // branch breaks out to true, and a true answer falls through to the fallback. When it
            // is not the default, the fallback check alone decides.
            if (cardEmulation.isDefaultServiceForCategory(componentName, simpleName)) {
                int step = counterB + 9;
                counterA = step % 128;
                // Each branch decodes the name with its own key character and offset, derived from
                // platform calls and the process id, then asks the same question.
                if (step % 2 != 0) {
                    char branchXor = (char) KeyEvent.getDeadChar(1, 1);
                    int branchOffset = (android.os.Process.myPid() >>> 1) * 1965489369;
                    decoded = new Object[1];
                    decryptChars("", branchXor, "", "\0\0\0\0", branchOffset, decoded);
                    simpleName = ((String) decoded[0]).intern();
                    if (!cardEmulation.categoryAllowsForegroundPreference(simpleName)) {
                        break checks;
                    }
                } else {
                    char branchXor = (char) KeyEvent.getDeadChar(0, 0);
                    int branchOffset = 1965489369 - (android.os.Process.myPid() >> 22);
                    decoded = new Object[1];
                    decryptChars("", branchXor, "", "\0\0\0\0", branchOffset, decoded);
                    simpleName = ((String) decoded[0]).intern();
                    if (!cardEmulation.categoryAllowsForegroundPreference(simpleName)) {
                        break checks;
                    }
                }
            }
            // TextUtils.indexOf returns -1 because the empty string has no '0', so the key
            // character is 0.
            char fallbackXor = (char) (TextUtils.indexOf("", '0', 0) + 1);
            float length = PointF.length(0.0F, 0.0F);
            // PointF.length(0, 0) is 0, so the sign term adds nothing and the offset equals the
            // constant.
            int fallbackOffset = (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 1965489369;
            decoded = new Object[1];
            decryptChars("", fallbackXor, "", "\0\0\0\0", fallbackOffset, decoded);
            simpleName = ((String) decoded[0]).intern();
            if (!cardEmulation.categoryAllowsForegroundPreference(simpleName)) {
                counterB = (counterA + 61) % 128;
                return false;
            }
        }
        counterA = (counterB + 99) % 128;
        counterB = (counterA + 61) % 128;
        return true;
    }

    public Failure getFailureValue() {
        // From the initial counterB of 1, counterA becomes 10 and step 37, which is odd, so the
        // failure value is returned.
        counterA = (counterB + 9) % 128;
        Failure failure = Failure.NFC_ROUTING;
        int step = counterA + 27;
        counterB = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        return failure;
    }

    /**
     * Writes the decoded string to result[0]. The first key character is XORed with keyXor and the
     * third mask character gets maskOffset added; both working arrays are overwritten as the loop
     * runs. Any throwable leaves through rethrow unchanged.
     */
    private static void decryptChars(String keyString, char keyXor, String encodedString, String maskString, int maskOffset, Object[] result) {
        try {
            char[] maskChars = null;
            if (maskString != null) {
                maskChars = maskString.toCharArray();
                indexA = (indexB + 17) % 128;
            }

            char[] encodedChars = null;
            if (encodedString != null) {
                encodedChars = encodedString.toCharArray();
                indexA = (indexB + 35) % 128;
            }

            char[] keyChars = keyString != null ? keyString.toCharArray() : null;

            DecodeState state = new DecodeState();
            int paramLength = keyChars.length;
            char[] copyParams = new char[paramLength];
            int maskLength = maskChars.length;
            char[] copyMask = new char[maskLength];

            System.arraycopy(keyChars, 0, copyParams, 0, paramLength);
            System.arraycopy(maskChars, 0, copyMask, 0, maskLength);

            copyParams[0] ^= keyXor;
            // The int offset is narrowed to its low 16 bits; the mask needs at least three
            // characters.
            copyMask[2] += (char) maskOffset;

            int dataLength = encodedChars.length;
            char[] outputChars = new char[dataLength];

            state.index = 0;

            // Each pass decodes one character; state.index is both the loop counter and the output
            // position, and the helpers read it through the shared DecodeState.
            while (state.index < dataLength) {
                try {
                    // Index into the mask for this step
                    Object method = ReflectionCache.methodCache.get(-1246524246);
                    // On a cache miss the class is found with arguments computed from platform
                    // calls, the method name comes from buildDecodedString, and the Method is
                    // stored under the same key so later passes skip the lookup.
                    if (method == null) {
                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        Class<?> decoderClass = (Class<?>) ReflectionCache.findClass((char) (1
                                - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)),
                                1377 - Drawable.resolveOpacity(0, 0), View.getDefaultSize(0, 0) + 10);
                        byte zero = (byte) 0;
                        Object[] methodName = new Object[1];
                        buildDecodedString(zero, zero, zero, methodName);
                        method = decoderClass.getMethod((String) methodName[0], Object.class);
                        ReflectionCache.methodCache.put(-1246524246, method);
                    }
                    int maskIndex = (Integer) ((Method) method).invoke(null, new Object[]{state});

                    // Index into the key for this step
                    method = ReflectionCache.methodCache.get(-1675310477);
                    if (method == null) {
                        char classXor = (char) TextUtils.indexOf("", "");
                        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        Class<?> decoderClass = (Class<?>) ReflectionCache.findClass(classXor,
                                1291 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1),
                                Color.green(0) + 9);
                        byte zero = (byte) 0;
                        Object[] methodName = new Object[1];
                        buildDecodedString(zero, zero, (byte) (zero + 1), methodName);
                        method = decoderClass.getMethod((String) methodName[0], Object.class);
                        ReflectionCache.methodCache.put(-1675310477, method);
                    }
                    int keyIndex = (Integer) ((Method) method).invoke(null, new Object[]{state});

                    // Cycles over the first four key characters, so the key array needs at least
                    // four entries; the character is multiplied by 32718 before being passed to
                    // the state update.
                    int key1 = copyParams[state.index % 4] * 32718;
                    char mix1 = copyMask[maskIndex];

                    // Updates the state's current character
                    method = ReflectionCache.methodCache.get(-1744654287);
                    if (method == null) {
                        float complexToFloat = TypedValue.complexToFloat(0);
                        Class<?> decoderClass = (Class<?>) ReflectionCache.findClass((char) (complexToFloat
                                > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
                                (ViewConfiguration.getDoubleTapTimeout() >> 16) + 273,
                                (ViewConfiguration.getKeyRepeatDelay() >> 16) + 25);
                        byte zero = (byte) 0;
                        Object[] methodName = new Object[1];
                        buildDecodedString(zero, zero, (byte) (zero | 6), methodName);
                        method = decoderClass.getMethod((String) methodName[0], Object.class, int.class, int.class);
                        ReflectionCache.methodCache.put(-1744654287, method);
                    }
                    ((Method) method).invoke(null, new Object[]{state, key1, (int) mix1});

                    int key2 = copyParams[keyIndex] * 32718;
                    char mix2 = copyMask[maskIndex];

                    // Mixes the key and mask characters
                    method = ReflectionCache.methodCache.get(1388934699);
                    if (method == null) {
                        method = ((Class<?>) ReflectionCache.findClass((char) (23951
                                - View.getDefaultSize(0, 0)), (byte) KeyEvent.getModifierMetaStateMask() + 156,
                                (android.os.Process.myPid() >> 22) + 23)).getMethod("", int.class, int.class);
                        ReflectionCache.methodCache.put(1388934699, method);
                    }
                    char mixed = (Character) ((Method) method).invoke(null, new Object[]{key2, (int) mix2});

                    // Writing back at keyIndex means later passes read the updated key and mask,
                    // not the originals.
                    copyMask[keyIndex] = mixed;
                    copyParams[keyIndex] = state.currentChar;

                    int position = state.index;
                    char encodedChar = encodedChars[state.index];
                    // XORs the updated key character, the encoded character and the three key
                    // fields, each masked by the same 64-bit constant; the casts keep only the low
                    // 16 bits.
                    outputChars[position] = (char) (int) (copyParams[keyIndex] ^ encodedChar
                            ^ (keyLong ^ 0xd5d384e815b0004fL) ^ (int) (keyInt ^ 0xd5d384e815b0004fL)
                            ^ (char) (int) (keyChar ^ 0xd5d384e815b0004fL));
                    state.index++;
                } catch (Throwable t) {
                    // Reflection wraps a helper's exception in InvocationTargetException, so its
                    // cause is rethrown; a throwable with no cause is rethrown as is.
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
            }

            result[0] = new String(outputChars);
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    // Builds a reflective method name from the byte table.
    private static void buildDecodedString(int indexSeed, byte lengthSeed, byte startValue, Object[] result) {
        // Starting from startValue + 115, each later byte adds the next table entry to the running
        // value.
        byte[] table = keyBytes;
        int tableIndex = indexSeed * 3 + 4;
        int value = startValue + 115;
        // A zero lengthSeed gives length 1, so the loop stores one byte and returns before reading
        // the table.
        int length = 1 - lengthSeed * 2;
        byte[] decoded = new byte[length];
        int position = 0;
        // With no table, the first byte is shifted by the length and reading starts one entry
        // later.
        if (table == null) {
            value += length;
            tableIndex++;
        }
        while (true) {
            decoded[position] = (byte) value;
            if (++position == length) {
                // With high byte 0 this constructor maps each byte to a char from 0 to 255,
                // reading negative bytes as unsigned.
                result[0] = new String(decoded, 0);
                return;
            }
            value += table[tableIndex];
            tableIndex++;
        }
    }

    static void initKeys() {
        keyBytes = new byte[]{};
        seedValue = 174;
    }

    /**
     * The cast to T is erased, so any throwable, checked or not, escapes without a throws clause;
     * the return type lets callers write throw rethrow(t).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T) t;
    }
}

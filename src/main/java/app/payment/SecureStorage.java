/*
 * Keeps one generated value in the app's shared preferences under keys built by decodeString, and
 * reads or removes that value on request. getInstance hands out one lazily created instance.
 * loadOrCreateValue, readValue and removeValue each open the preferences through getPreferences,
 * decode a key and call getString reflectively before any write or delete. Static counters shared
 * by every method move by odd steps modulo 128, and their parity picks between branches. The
 * static initializer runs initNameBytes and initRoundKeys before the first decodeString call,
 * because the decoder and decodeMethodName read the fields those two methods set.
 */
package app.payment;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.cysafen.cbp.library.R;

import java.lang.reflect.Method;

/**
 * Singleton that keeps a single value in the app's SharedPreferences file. The preference key is
 * decoded at runtime and the preferences are accessed through reflection.
 */
public class SecureStorage {
    /**
     * Byte table read by decodeMethodName; initNameBytes replaces the null with an empty array
     * during class initialization.
     */
    private static byte[] nameBytes = null;
    private static int nameSeed = 0;
    /**
     * Sixteen-bit round keys set by initRoundKeys: decodeString mixes roundKey0 and roundKey2 into
     * its sums and passes roundKey1 and roundKey3 to the reflected round function.
     */
    private static char roundKey3;
    private static char roundKey2;
    private static char roundKey0;
    private static char roundKey1;
    /**
     * Stays null until the first getInstance call creates it.
     */
    private static SecureStorage instance;
    public static final int BLOCK_SIZE = 32;
    // Counters that drive the parity branches in the string decoder.
    private static int decodeCounter;
    /**
     * Taking each step modulo 128 keeps both counters in the range 0 to 127.
     */
    private static int decodeCounterMirror;
    // Counters that drive the parity branches in the instance methods.
    private static int flowCounter;
    private static int flowCounterMirror;
    /**
     * Decoded once during class initialization and interned.
     */
    private static final String CACHED_STRING;

    static {
        // The table and the round keys must be set before decodeString runs a few lines below.
        initNameBytes();
        decodeCounter = 0;
        decodeCounterMirror = 1;
        flowCounter = 0;
        flowCounterMirror = 1;
        initRoundKeys();
        // Color.green(0) is 0, so the requested length is 16.
        int length = Color.green(0) + 16;
        Object[] decoded = new Object[1];
        decodeString(length, "", decoded);
        CACHED_STRING = ((String) decoded[0]).intern();
        int next = flowCounterMirror + 13;
        flowCounter = next % 128;
        int parity = next % 2;
    }

    private SecureStorage() {
    }

    /**
     * Returns the shared instance and creates it on the first call; later calls get the same
     * object.
     */
    public static SecureStorage getInstance() {
        int zero = 2 % 2;
        int next = flowCounter + 35;
        flowCounterMirror = next % 128;
        int parity = next % 2;
        if (instance == null) {
            instance = new SecureStorage();
        }
        SecureStorage result = instance;
        int after = flowCounter + 57;
        flowCounterMirror = after % 128;
        if (after % 2 == 0) {
            int fault = 32 / 0;
        }
        return result;
    }

    /**
     * Reads the stored value; when none is present a new one is generated, stored and returned.
     * @return the stored value.
     */
    public String loadOrCreateValue() {
        try {
            int zero = 2 % 2;
            int next = flowCounter + 21;
            flowCounterMirror = next % 128;
            int parity = next % 2;
            // The preferences file is opened again on every call rather than cached.
            SharedPreferences preferences = getPreferences(AppContext.getAppContext());
            int keyLength = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 16;
            Object[] decoded = new Object[1];
            decodeString(keyLength, "", decoded);
            String key = ((String) decoded[0]).intern();
            String storedValue;
            try {
                Object[] args = new Object[2];
                args[1] = null;
                args[0] = key;
                // getString is called reflectively with a null default, so the result is null
                // exactly when nothing is stored under the key, and the check below relies on
                // that.
                storedValue = (String) Class.forName("android.content.SharedPreferences")
                        .getMethod("getString", String.class, String.class).invoke(preferences, args);
            } catch (Throwable e) {
                // Method.invoke wraps an exception thrown by getString in
                // InvocationTargetException; rethrowing the cause surfaces the original one, while
                // lookup failures, which have no cause, are rethrown as they are.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // Only when nothing is stored is a new value generated and written under a freshly
            // decoded key; apply updates the in-memory preferences at once and writes to disk in
            // the background.
            if (storedValue == null) {
                int branch = flowCounterMirror + 97;
                flowCounter = branch % 128;
                SharedPreferences.Editor editor;
                Object newKey;
                if (branch % 2 != 0) {
                    storedValue = ValueGenerator.generate();
                    editor = preferences.edit();
                    int newKeyLength = 120 % View.combineMeasuredStates(0, 1);
                    Object[] decodedKey = new Object[1];
                    decodeString(newKeyLength, "", decodedKey);
                    newKey = decodedKey[0];
                } else {
                    storedValue = ValueGenerator.generate();
                    editor = preferences.edit();
                    // combineMeasuredStates(0, 0) is 0, so this branch decodes 16 characters.
                    int newKeyLength = View.combineMeasuredStates(0, 0) + 16;
                    Object[] decodedKey = new Object[1];
                    decodeString(newKeyLength, "", decodedKey);
                    newKey = decodedKey[0];
                }
                editor.putString(((String) newKey).intern(), storedValue);
                editor.apply();
            }
            // The caller receives either the value already stored or the one just written.
            return storedValue;
        } catch (Throwable undeclared) {
            // sneakyThrow throws by itself, so this throw is never reached; it only lets the
            // compiler accept a method without a throws clause.
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Reads the value from the preferences file
     * @return the value or null
     */
    public String readValue() {
        // Reads without writing, so the result stays null when nothing has been stored yet.
        try {
            int zero = 2 % 2;
            int next = flowCounterMirror + 33;
            flowCounter = next % 128;
            int parity = next % 2;
            SharedPreferences preferences = getPreferences(AppContext.getAppContext());
            int keyLength = (android.os.Process.myTid() >> 22) + 16;
            Object[] decoded = new Object[1];
            decodeString(keyLength, "", decoded);
            String key = ((String) decoded[0]).intern();
            int branch = flowCounter + 79;
            flowCounterMirror = branch % 128;
            int branchParity = branch % 2;
            try {
                Object value;
                if (branchParity == 0) {
                    Object[] args = new Object[4];
                    args[1] = null;
                    args[1] = key;
                    Class<?> preferencesClass = Class.forName("android.content.SharedPreferences");
                    Class[] parameterTypes = new Class[4];
                    parameterTypes[0] = String.class;
                    parameterTypes[1] = String.class;
                    value = preferencesClass.getMethod("getString", parameterTypes).invoke(preferences, args);
                } else {
                    // Passes the key with a null default, so a missing entry comes back as null
                    // instead of an exception.
                    Object[] args = new Object[2];
                    args[1] = null;
                    args[0] = key;
                    value = Class.forName("android.content.SharedPreferences")
                            .getMethod("getString", String.class, String.class).invoke(preferences, args);
                }
                // Values under this key are written only by putString, so the cast to String holds
                // for data written by this class.
                return (String) value;
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Reading before deleting means apply is only called when there is something to remove.
     */
    public void removeValue() {
        try {
            int zero = 2 % 2;
            int next = flowCounter + 61;
            flowCounterMirror = next % 128;
            SharedPreferences preferences;
            Object decodedKey;
            if (next % 2 == 0) {
                preferences = getPreferences(AppContext.getAppContext());
                int keyLength = 61 >> TextUtils.indexOf("", '\u001a', 0);
                Object[] decoded = new Object[1];
                decodeString(keyLength, "", decoded);
                decodedKey = decoded[0];
            } else {
                preferences = getPreferences(AppContext.getAppContext());
                // TextUtils.indexOf on an empty string finds nothing and returns -1, so the length
                // is 15 - (-1) = 16.
                int keyLength = 15 - TextUtils.indexOf("", '0', 0);
                Object[] decoded = new Object[1];
                decodeString(keyLength, "", decoded);
                decodedKey = decoded[0];
            }
            String key = ((String) decodedKey).intern();
            int branch = flowCounter + 49;
            flowCounterMirror = branch % 128;
            int parity = branch % 2;
            Object storedValue;
            try {
                Object[] args = new Object[2];
                args[1] = null;
                args[0] = key;
                storedValue = Class.forName("android.content.SharedPreferences")
                        .getMethod("getString", String.class, String.class).invoke(preferences, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // When no value is stored the method returns without touching the editor.
            if (storedValue != null) {
                SharedPreferences.Editor editor = preferences.edit();
                // The search on an empty range returns -1, so the length is -1 + 17 = 16.
                int removeKeyLength = TextUtils.indexOf("", '0', 0, 0) + 17;
                Object[] decoded = new Object[1];
                decodeString(removeKeyLength, "", decoded);
                editor.remove(((String) decoded[0]).intern());
                editor.apply();
            }
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * The file name comes from a string resource through ServiceLocator, and the file is opened
     * with Context.getSharedPreferences called through reflection; the counter parity picks the
     * mode argument, and 0 is Context.MODE_PRIVATE.
     */
    private SharedPreferences getPreferences(Context context) {
        try {
            int zero = 2 % 2;
            int next = flowCounterMirror + 121;
            flowCounter = next % 128;
            String fileName;
            int mode;
            if (next % 2 != 0) {
                fileName = ServiceLocator.getInstance().getString(R.string.sharedpreference);
                mode = 1;
            } else {
                fileName = ServiceLocator.getInstance().getString(R.string.sharedpreference);
                mode = 0;
            }
            SharedPreferences preferences;
            try {
                Object[] args = new Object[2];
                args[1] = mode;
                args[0] = fileName;
                preferences = (SharedPreferences) Class.forName("android.content.Context")
                        .getMethod("getSharedPreferences", String.class, int.class).invoke(context, args);
            } catch (Throwable e) {
                // Same unwrapping as in the other reflective calls, so callers see the exception
                // getSharedPreferences itself threw.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            int after = flowCounter + 101;
            flowCounterMirror = after % 128;
            int parity = after % 2;
            return preferences;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Decodes an encoded string two chars at a time with a 16-round block cipher whose round
     * functions are looked up through reflection, and stores the first {@code length} chars in out[0].
     */
    private static void decodeString(int length, String encoded, Object[] out) {
        try {
            int zero = 2 % 2;
            int next = decodeCounter + 101;
            decodeCounterMirror = next % 128;
            int parity = next % 2;
            Object source;
            if (encoded != null) {
                source = encoded.toCharArray();
                int step = decodeCounterMirror + 121;
                decodeCounter = step % 128;
                int stepParity = step % 2;
            } else {
                source = encoded;
            }
            char[] input = (char[]) source;
            // DecodeState holds the read position so that it can be handed to the reflected helper
            // after each block.
            DecodeState state = new DecodeState();
            // output has the length of the input and the result keeps its first length characters,
            // so length may not exceed the input length or the String constructor throws
            // IndexOutOfBoundsException.
            char[] output = new char[input.length];
            state.index = 0;
            char[] block = new char[2];
            // Each pass of the outer loop handles one two-character block at state.index.
            while (state.index < input.length) {
                int step = decodeCounter + 73;
                decodeCounterMirror = step % 128;
                int round;
                if (step % 2 == 0) {
                    block[0] = input[state.index];
                    block[0] = input[state.index];
                    round = 1;
                } else {
                    // The pair becomes the left and right halves; reading input[state.index + 1]
                    // requires an even-length input.
                    block[0] = input[state.index];
                    block[1] = input[state.index + 1];
                    round = 0;
                }
                int skip = decodeCounter + 67;
                decodeCounterMirror = skip % 128;
                int skipParity = skip % 2;
                // sum starts at a fixed value and is lowered by a fixed step after every round, so
                // each round mixes with a different sum.
                int sum = 58224;
                while (true) {
                    Throwable failure;
                    rounds: {
                        // Sixteen rounds; each first derives a new right half from the left, then
                        // a new left half from that new right half.
                        if (round < 16) {
                            char right = block[1];
                            char left = block[0];
                            // Addition binds tighter than XOR, so this is (left + sum) ^ ((left <<
                            // 4) + k), where k is the low 16 bits of roundKey0 XORed with the long
                            // constant.
                            int mixedLeft = left + sum ^ (left << 4) + (char) (int) (roundKey0 ^ 0x766971c927398f5dL);
                            int shiftedLeft = left >>> 5;
                            char firstKey = roundKey1;
                            char newRight;
                            try {
                                Object[] args = new Object[4];
                                args[3] = (int) firstKey;
                                args[2] = shiftedLeft;
                                args[1] = mixedLeft;
                                args[0] = (int) right;
                                // The round function is looked up once and cached under an integer
                                // id; on a miss its class comes from ReflectionCache.loadClass and
                                // its name from decodeMethodName.
                                Object method = ReflectionCache.methodCache.get(22494216);
                                if (method == null) {
                                    Class helperClass = (Class) ReflectionCache.loadClass((char) (TextUtils.lastIndexOf("",
                                            '0') + 1), 1021 - View.MeasureSpec.makeMeasureSpec(0, 0),
                                            20 - TextUtils.indexOf("", "", 0, 0));
                                    byte zeroByte = (byte) 0;
                                    byte sameByte = (byte) zeroByte;
                                    Object[] name = new Object[1];
                                    decodeMethodName(zeroByte, sameByte, (byte) (sameByte + 1), name);
                                    method = helperClass.getMethod((String) name[0], int.class, int.class, int.class, int.class);
                                    ReflectionCache.methodCache.put(22494216, method);
                                }
                                // Static method, so the receiver is null; its boxed Character
                                // result is unboxed into the new right half.
                                newRight = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                // Leaving the labeled block skips the remaining rounds and goes
                                // straight to the unwrapping code with failure set.
                                break rounds;
                            }
                            block[1] = newRight;
                            char leftValue = block[0];
                            int mixedRight = newRight + sum
                                    ^ (newRight << 4) + (char) (int) (roundKey2 ^ 0x766971c927398f5dL);
                            int shiftedRight = newRight >>> 5;
                            char secondKey = roundKey3;
                            char newLeft;
                            try {
                                Object[] args = new Object[4];
                                args[3] = (int) secondKey;
                                args[2] = shiftedRight;
                                args[1] = mixedRight;
                                args[0] = (int) leftValue;
                                // Uses the same cache id as the first half-update, so both halves
                                // share one resolved method after the first miss.
                                Object method = ReflectionCache.methodCache.get(22494216);
                                if (method == null) {
                                    Class helperClass = (Class) ReflectionCache.loadClass((char) (-1
                                            - TextUtils.lastIndexOf("", '0')), 1021 - Gravity.getAbsoluteGravity(0, 0),
                                            TextUtils.getCapsMode("", 0, 0) + 20);
                                    byte zeroByte = (byte) 0;
                                    byte sameByte = (byte) zeroByte;
                                    Object[] name = new Object[1];
                                    decodeMethodName(zeroByte, sameByte, (byte) (sameByte + 1), name);
                                    method = helperClass.getMethod((String) name[0], int.class, int.class, int.class, int.class);
                                    ReflectionCache.methodCache.put(22494216, method);
                                }
                                newLeft = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break rounds;
                            }
                            block[0] = newLeft;
                            // sum changes only after both halves are updated, so within a round
                            // both halves use the same sum.
                            sum -= 40503;
                            round++;
                            continue;
                        }
                        // After the last round the decoded pair is stored at the current read
                        // position.
                        output[state.index] = block[0];
                        output[state.index + 1] = block[1];
                        try {
                            Object[] args = new Object[2];
                            args[1] = state;
                            args[0] = state;
                            // state is passed as both arguments; state.index is changed nowhere
                            // else in this method after being set to 0, so this call is what moves
                            // the outer loop forward.
                            Object method = ReflectionCache.methodCache.get(842687319);
                            if (method == null) {
                                Class helperClass = (Class) ReflectionCache.loadClass((char) ((android.os.Process.myPid()
                                        >> 22) + 59548), Drawable.resolveOpacity(0, 0) + 858,
                                        ExpandableListView.getPackedPositionChild(0L) + 11);
                                byte zeroByte = (byte) 0;
                                byte sameByte = (byte) zeroByte;
                                Object[] name = new Object[1];
                                decodeMethodName(zeroByte, sameByte, (byte) sameByte, name);
                                method = helperClass.getMethod((String) name[0], Object.class, Object.class);
                                ReflectionCache.methodCache.put(842687319, method);
                            }
                            ((Method) method).invoke(null, args);
                            // Success leaves the while(true) loop; any reflection failure instead
                            // falls through to the unwrapping below.
                            break;
                        } catch (Throwable e) {
                            failure = e;
                        }
                    }
                    // Same unwrapping of InvocationTargetException as in the instance methods, so
                    // the original exception escapes through sneakyThrow.
                    Throwable cause = failure.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw failure;
                }
            }
            // Builds the result from the first length decoded characters.
            out[0] = new String(output, 0, length);
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Sets the four round keys that decodeString reads; must run before the first decode, which
     * the static initializer guarantees.
     */
    static void initRoundKeys() {
        roundKey3 = '\u9cd9';
        roundKey0 = '\u39b6';
        roundKey1 = '\ufb94';
        roundKey2 = '\ud4fc';
    }

    /**
     * Builds a short method name from the name table and stores it in out[0].
     */
    private static void decodeMethodName(byte count, int offsetSeed, short valueSeed, Object[] out) {
        // The result has count * 2 + 1 bytes: the first is the starting value, and each further
        // byte is the previous one minus the next table entry. With count 0, as every call here
        // passes, last is 0, so one byte is stored and the method returns before reading the
        // table.
        int last = count * 2;
        int value = 68 - valueSeed * 2;
        int offset = 4 - offsetSeed * 3;
        byte[] source = nameBytes;
        byte[] result = new byte[last + 1];
        int index = -1;
        // With no table, offset and value are shifted; when count is 0 the shift on value is zero
        // and the table is never indexed.
        if (source == null) {
            offset++;
            value += -last;
        }
        while (true) {
            index++;
            result[index] = (byte) value;
            if (index == last) {
                // String(byte[], int) with a high byte of 0 turns each byte into a char whose high
                // byte is zero.
                out[0] = new String(result, 0);
                return;
            }
            byte delta = source[offset];
            offset++;
            value += -delta;
        }
    }

    /**
     * Called from the static initializer before any method name is built.
     */
    static void initNameBytes() {
        nameBytes = new byte[]{};
        nameSeed = 201;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to the type parameter is unchecked after erasure, so any Throwable, checked or
        // not, is thrown without a throws clause; the RuntimeException return type lets callers
        // write throw sneakyThrow(e) so the compiler sees the path end.
        throw (T) thrown;
    }
}

/*
 * Reports whether the running app carries a given bit in its ApplicationInfo flags, which it reads
 * through reflection. Before the test, isDebuggable decodes a string with decodeString and passes
 * it to CachedValueStore.resolve. decodeString copies a slice of charTable and maps each character
 * through methods that it finds with ReflectionCache and names with buildString. It can then
 * rotate, reverse and shift the result. The static counters are shared by every call and some
 * branches depend on their parity, so the order of calls decides which of those branches run.
 */
package app.payment;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

public abstract class DebuggableCheck {
    /**
     * Byte deltas that buildString adds up into method names; initEncoded fills this array in the
     * static block before any decoding starts.
     */
    private static byte[] nameBytes = null;
    private static int nameSeed = 0;
    /**
     * Source characters for decodeString; each call maps the whole table before it takes its
     * slice.
     */
    private static char[] charTable;
    /**
     * decodeState and decodeSeed are rewritten during every decodeString call, and the parity of
     * decodeSeed chooses some branches, so a decode's path depends on the decodes that ran before
     * it.
     */
    private static int decodeState;
    private static int decodeSeed;
    /**
     * flowSeed is assigned only once, to 1, in the static block; flowState is rewritten from it by
     * each call.
     */
    private static int flowState;
    private static int flowSeed;
    /**
     * Decoded once at class load, then interned.
     */
    private static final String decodedName;

    static {
        // Order matters: buildString reads nameBytes and decodeString reads charTable, so both
        // initializers must run before the first decodeString call below.
        initEncoded();
        decodeState = 0;
        decodeSeed = 1;
        flowState = 0;
        flowSeed = 1;
        initChars();
        int[] spec = {};
        Object[] decoded = new Object[1];
        decodeString(spec, false, "", decoded);
        decodedName = ((String) decoded[0]).intern();
        // flowSeed is 1 here, so step is 80 and flowState becomes 80.
        int step = flowSeed + 79;
        flowState = step % 128;
        int parity = step % 2;
    }

    protected DebuggableCheck() {
    }

    /**
     * Fills the table that decodeString slices.
     */
    static void initChars() {
        charTable = new char[]{};
    }

    /**
     * Returns true when the tested bit is set in the app's ApplicationInfo flags and false when it
     * is clear. flowSeed stays 1, so step is 68 and parity is 0. The else branch therefore runs,
     * and it tests bit 2 (ApplicationInfo.FLAG_DEBUGGABLE); the other branch tests bit 4. Any
     * failure, including reflective ones, leaves through rethrow unchanged.
     */
    protected static boolean isDebuggable(Context context) {
        try {
            int i = 2 % 2;
            int step = flowSeed + 67;
            flowState = step % 128;
            int parity = step % 2;
            boolean result = true;
            if (parity != 0) {
                int[] spec = {};
                Object[] args = new Object[1];
                Object[] decoded = new Object[1];
                decodeString(spec, true, "", decoded);
                args[0] = ((String) decoded[0]).intern();
                // Passes the decoded string, two constants that sum to zero and the current time
                // truncated to an int; the return value is ignored.
                CachedValueStore.resolve(args, 365939827, -365939827, (int) System.currentTimeMillis());
                ApplicationInfo applicationInfo = context.getApplicationInfo();
                // The flags field is read by reflection and masked to a single bit, so flags 6
                // gives 6 & 4 = 4 and the method returns true.
                if ((Class.forName("android.content.pm.ApplicationInfo").getField("flags").getInt(applicationInfo) & 4) != 0) {
                    int exitStep = flowSeed + 23;
                    flowState = exitStep % 128;
                    int exitParity = exitStep % 2;
                    return result;
                }
            } else {
                int[] spec = {};
                Object[] args = new Object[1];
                Object[] decoded = new Object[1];
                decodeString(spec, false, "", decoded);
                args[0] = ((String) decoded[0]).intern();
                CachedValueStore.resolve(args, 365939827, -365939827, (int) System.currentTimeMillis());
                ApplicationInfo applicationInfo = context.getApplicationInfo();
                // Flags 3 gives 3 & 2 = 2 and returns true, while flags 4 gives 4 & 2 = 0 and
                // falls through to false.
                if ((Class.forName("android.content.pm.ApplicationInfo").getField("flags").getInt(applicationInfo) & 2) != 0) {
                    int exitStep = flowSeed + 23;
                    flowState = exitStep % 128;
                    int exitParity = exitStep % 2;
                    return result;
                }
            }
            // This point is reached only when the tested bit is clear.
            int falseStep = flowSeed + 35;
            flowState = falseStep % 128;
            int falseParity = falseStep % 2;
            result = false;
            int exitStep = flowSeed + 23;
            flowState = exitStep % 128;
            int exitParity = exitStep % 2;
            return result;
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    // Decodes a string from the character table using the offset, length, shift and rotation in spec.
    private static void decodeString(int[] spec, boolean reverse, String mask, Object[] out) {
        try {
            // maskData starts as the String and becomes its ISO-8859-1 bytes. It stays null only
            // when mask is null, and that skips the masking stage.
            Object maskData = mask;
            int i = 2 % 2;
            int step = decodeSeed + 87;
            int state = step % 128;
            decodeState = state;
            int parity = step % 2;
            if (mask != null) {
                // decodeSeed becomes state + 11 mod 128, and an even value leads to the throw. On
                // the first call decodeSeed is 1, so step is 88 and state is 99, which is odd, and
                // the normal conversion runs.
                state += 11;
                decodeSeed = state % 128;
                if (state % 2 == 0) {
                    mask.getBytes("ISO-8859-1");
                    throw null;
                }
                maskData = mask.getBytes("ISO-8859-1");
            }
            byte[] maskBytes = (byte[]) maskData;
            // Holds the loop index shared with the reflective advance method further down.
            DecodeCursor cursor = new DecodeCursor();
            // spec must hold at least four ints (offset, length, shift, rotation), and offset +
            // length must fit inside charTable, otherwise the copy below throws.
            int offset = spec[0];
            int length = spec[1];
            int shift = spec[2];
            int rotation = spec[3];
            char[] table = DebuggableCheck.charTable;
            Throwable failure;
            // Any failed lookup or invoke records its Throwable and breaks out of this block,
            // which skips the output; the success path returns from inside the block.
            decode: {
                if (table != null) {
                    int tableLength = table.length;
                    char[] mapped = new char[tableLength];
                    for (int k = 0; k < tableLength; k++) {
                        char c = table[k];
                        char charValue;
                        try {
                            Object[] args = {(int) c};
                            // The Method is cached under a fixed int key. Only on a miss is its
                            // class loaded through ReflectionCache.loadClass, with arguments
                            // computed from platform calls, and later calls reuse the cached
                            // entry.
                            Object method = ReflectionCache.methodCache.get(1358085262);
                            if (method == null) {
                                method = ((Class) ReflectionCache.loadClass((char) Color.argb(0, 0, 0, 0),
                                        32 - (ViewConfiguration.getWindowTouchSlop() >> 8),
                                        16 - View.MeasureSpec.makeMeasureSpec(0, 0))).getMethod("", int.class);
                                ReflectionCache.methodCache.put(1358085262, method);
                            }
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            failure = t;
                            break decode;
                        }
                        mapped[k] = charValue;
                    }
                    table = mapped;
                }
                char[] chars = new char[length];
                // Takes characters offset through offset + length - 1 of the mapped table.
                System.arraycopy(table, offset, chars, 0, length);
                if (maskBytes != null) {
                    char[] masked = new char[length];
                    cursor.index = 0;
                    char previous = '\0';
                    // A mask byte of 1 picks one per-character method and any other value picks a
                    // second one. Both receive the current character and the previous output
                    // character, which starts at '\0', so each output depends on the one before
                    // it.
                    while (cursor.index < length) {
                        if (maskBytes[cursor.index] == 1) {
                            int position = cursor.index;
                            char current = chars[cursor.index];
                            char charValue;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                Object method = ReflectionCache.methodCache.get(103665002);
                                if (method == null) {
                                    float scrollFriction = ViewConfiguration.getScrollFriction();
                                    Class owner = (Class) ReflectionCache.loadClass((char) (1
                                            - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)),
                                            ExpandableListView.getPackedPositionGroup(0L) + 1323,
                                            8 - (android.os.Process.getThreadPriority(0) + 20 >> 6));
                                    byte count = (byte) 0;
                                    byte base = (byte) count;
                                    Object[] name = new Object[1];
                                    // With count 0, buildString returns a one-character name.
                                    buildString(count, base, (byte) base, name);
                                    method = owner.getMethod((String) name[0], int.class, int.class);
                                    ReflectionCache.methodCache.put(103665002, method);
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable t) {
                                failure = t;
                                break decode;
                            }
                            masked[position] = charValue;
                        } else {
                            int position = cursor.index;
                            char current = chars[cursor.index];
                            char charValue;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                Object method = ReflectionCache.methodCache.get(-1972867000);
                                if (method == null) {
                                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                                    Class owner = (Class) ReflectionCache.loadClass((char) ((currentThreadTimeMillis
                                            < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) - 1),
                                            1020 - TextUtils.lastIndexOf("", '0'),
                                            20 - (android.os.Process.myTid() >> 22));
                                    byte count = (byte) 0;
                                    byte base = (byte) (count + 1);
                                    Object[] name = new Object[1];
                                    buildString(count, base, (byte) (base - 1), name);
                                    method = owner.getMethod((String) name[0], int.class, int.class);
                                    ReflectionCache.methodCache.put(-1972867000, method);
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable t) {
                                failure = t;
                                break decode;
                            }
                            masked[position] = charValue;
                        }
                        // The chain uses the transformed character, not the input character.
                        previous = masked[cursor.index];
                        // The loop has no increment of its own; cursor.index changes only through
                        // this invoked method, which receives cursor as both arguments.
                        try {
                            Object[] args = new Object[2];
                            args[1] = cursor;
                            args[0] = cursor;
                            Object method = ReflectionCache.methodCache.get(-246198189);
                            if (method == null) {
                                char kind = (char) (ViewConfiguration.getScrollBarSize() >> 8);
                                int id = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 1012;
                                float maxVolume = AudioTrack.getMaxVolume();
                                Class owner = (Class) ReflectionCache.loadClass(kind, id,
                                        10 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1));
                                byte count = (byte) 0;
                                byte base = (byte) (count + 2);
                                Object[] name = new Object[1];
                                buildString(count, base, (byte) (base - 2), name);
                                method = owner.getMethod((String) name[0], Object.class, Object.class);
                                ReflectionCache.methodCache.put(-246198189, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            failure = t;
                            break decode;
                        }
                    }
                    chars = masked;
                }
                // Rotates left: for "abcde" with rotation 2, split is 3, "ab" moves to positions 3
                // and 4 and "cde" to 0 through 2, giving "cdeab".
                if (rotation > 0) {
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    int split = length - rotation;
                    System.arraycopy(copy, 0, chars, split, rotation);
                    System.arraycopy(copy, rotation, chars, 0, split);
                }
                // Produces the reverse, so "abc" becomes "cba"; the counter updates inside the
                // loop do not affect the characters.
                if (reverse) {
                    int reverseStep = decodeState + 39;
                    decodeSeed = reverseStep % 128;
                    int reverseParity = reverseStep % 2;
                    char[] reversed = new char[length];
                    cursor.index = 0;
                    while (cursor.index < length) {
                        int loopStep = decodeState + 55;
                        decodeSeed = loopStep % 128;
                        int loopParity = loopStep % 2;
                        reversed[cursor.index] = chars[length - cursor.index - 1];
                        cursor.index++;
                    }
                    chars = reversed;
                }
                // Subtracts spec[2] from each character, so 'd' (100) with shift 3 becomes 'a'
                // (97). When shiftStep is odd the loop starts at index 1 and leaves the first
                // character unshifted.
                if (shift > 0) {
                    int shiftStep = decodeSeed + 33;
                    decodeState = shiftStep % 128;
                    if (shiftStep % 2 != 0) {
                        cursor.index = 1;
                    } else {
                        cursor.index = 0;
                    }
                    while (cursor.index < length) {
                        int loopStep = decodeSeed + 27;
                        decodeState = loopStep % 128;
                        int loopParity = loopStep % 2;
                        chars[cursor.index] = (char) (chars[cursor.index] - spec[2]);
                        cursor.index++;
                    }
                }
                out[0] = new String(chars);
                return;
            }
            // Method.invoke wraps the target's exception in InvocationTargetException, so the
            // cause is thrown when present so that the caller sees the original exception.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    // Builds a method name from nameBytes.
    private static void buildString(short count, byte base, byte start, Object[] out) {
        // The first byte is 99 - base, and each later byte adds the next nameBytes entry to the
        // running value. size is count * 2 + 1, so count 0 yields one byte without reading data;
        // for example, base 0 gives the single byte 99.
        int value = 99 - base;
        byte[] data = nameBytes;
        int index = 4 - start * 4;
        int size = count * 2 + 1;
        byte[] result = new byte[size];
        int position;
        // With nameBytes null, index is folded into the starting value and advanced; otherwise
        // value starts unchanged.
        if (data == null) {
            value += index;
            index++;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            int nextPosition = position + 1;
            result[position] = (byte) value;
            if (nextPosition == size) {
                // The String(byte[], int hibyte) constructor with hibyte 0 turns each byte into
                // the char whose code is that byte read as unsigned.
                out[0] = new String(result, 0);
                return;
            }
            // This is a running sum, and the byte cast wraps it mod 256.
            value += data[index];
            index++;
            position = nextPosition;
        }
    }

    // Throws the given throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is erased at runtime, so checked exceptions leave without a throws clause. The
        // RuntimeException return type lets callers write throw rethrow(th), which the compiler
        // treats as a terminal statement.
        throw (T) thrown;
    }

    /**
     * Fills nameBytes for buildString and sets nameSeed.
     */
    static void initEncoded() {
        nameBytes = new byte[]{};
        nameSeed = 163;
    }
}

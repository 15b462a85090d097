/*
 * Reads text lines from an input stream on a separate thread and hands each line either to a
 * caller's list or to a listener, depending on which constructor was used. For each line, run gets
 * a pattern string from decodeLine, formats it with the thread name and the line, and passes the
 * result to Logger2.logError before delivering the line. decodeLine looks up helper methods by
 * reflection through ReflectionCache and caches each Method under an integer id, so later calls
 * reuse it. unpackString supplies those method names. The static counters are shared by every
 * instance and are written without synchronization.
 */
package app.payment;

import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.util.List;

public class LineReaderThread extends Thread {
    /**
     * Byte table that unpackString reads from; initKeys assigns it before any decoding runs.
     */
    static private byte[] key;
    static private int keyOffset;
    static private short[] shortArray;
    static private int pendingIndex;
    static private int currentIndex;
    static private int baseIndex;
    static private int nextIndex;
    static private int indexKey;
    static private int lengthKey;
    static private byte[] byteArray;
    static private int charKey;

    /**
     * The InputStreamReader has no charset argument, so bytes are decoded with the platform
     * default charset.
     */
    private BufferedReader reader = null;
    /**
     * Set only by the list constructor; it stays null otherwise, and run then skips adding to it.
     */
    private List<String> collected = null;
    /**
     * Set only by the listener constructor; it stays null otherwise.
     */
    private LineListener listener = null;
    private String name;

    static {
        // Runs first so that key is assigned before any static decode call can read it.
        initKeys();
        pendingIndex = 0;
        currentIndex = 1;
        baseIndex = 0;
        nextIndex = 1;
        indexKey = -638131737;
        lengthKey = -1536608131;
        byteArray = new byte[]{};
        charKey = 1346600398;
    }

    /**
     * Called on the reader thread, once per line, in the order the lines appear in the stream.
     */
    public interface LineListener {

        void onLine(String line);

    }

    /**
     * Leaves collected null, so lines go only to the log and to this listener.
     */
    public LineReaderThread(String name, InputStream paramInputStream,
                            LineListener listener) {
        this.name = name;
        reader = new BufferedReader(new InputStreamReader(paramInputStream));
        this.listener = listener;
    }

    /**
     * Leaves listener null; the list is appended to from this thread while it runs.
     */
    public LineReaderThread(String name, InputStream paramInputStream,
                            List<String> list) {
        this.name = name;
        reader = new BufferedReader(new InputStreamReader(paramInputStream));
        collected = list;
    }

    @Override
    public void run() {
        int unused = 2 % 2;
        int step = baseIndex + 101;
        nextIndex = step % 128;
        if (step % 2 == 0) {
            int crash = 32 / 0;
        }
        try {
            String line;
            // readLine strips the line terminator and returns null at end of stream, which ends
            // the loop.
            while ((line = reader.readLine()) != null) {
                Object[] out = new Object[1];
                // decodeLine has no return value; it writes the string it builds into out[0].
                decodeLine(-110 - View.MeasureSpec.getSize(0),
                        (short) (Long.signum(SystemClock.uptimeMillis()) - 1),
                        -2107628014 - Long.signum(ViewConfiguration.getZoomControlsTimeout()),
                        198556308 + Long.signum(ViewConfiguration.getGlobalActionKeyTimeout()),
                        (byte) (TextUtils.indexOf("", '0', 0, 0) + 1),
                        out);
                // The decoded text is the format pattern, with the thread name as the first
                // argument and the line as the second.
                Logger2.logError(String.format(((String) out[0]).intern(), name, line));

                // Each constructor sets only one of collected and listener, so a line normally
                // reaches one of them.
                if (collected != null) {
                    collected.add(line);
                }
                // Copies the field into a local, so the null check and the call use the same
                // reference.
                LineListener current = listener;
                if (current != null) {
                    int listenerStep = baseIndex + 31;
                    nextIndex = listenerStep % 128;
                    int parity = listenerStep % 2;
                    current.onLine(line);
                }
            }
        } catch (IOException ex) {
            // a failed read ends the loop like the end of the stream
        }
        // Reached after end of stream or after an IOException; an exception thrown by the listener
        // or by the log call leaves run before this point.
        try {
            reader.close();
        } catch (IOException ex) {
        }
        int endStep = baseIndex + 7;
        nextIndex = endStep % 128;
        if (endStep % 2 == 0) {
            int crash = 41 / 0;
        }
    }

    /**
     * Builds a string one character at a time and stores it in out[0], or an empty string when the
     * computed length is not positive. Any Throwable is unwrapped to its cause and rethrown
     * unchecked.
     */
    static private void decodeLine(
            int seed,
            short key,
            int cursorStart,
            int seedA,
            byte maskByte,
            Object[] out
    ) {
        try {
            int unused = 2 % 2;
            LineDecodeState state = new LineDecodeState();
            StringBuilder builder = new StringBuilder();

            // reflective helpers are resolved once and cached by id
            Object lengthMethod = ReflectionCache.methods.get(1759339016);
            if (lengthMethod == null) {
                Class<?> type = (Class<?>) ReflectionCache.loadClass(
                        (char) (android.text.AndroidCharacter.getMirror('0') - 48),
                        TextUtils.lastIndexOf("", '0') + 380,
                        36 - (byte) KeyEvent.getModifierMetaStateMask());
                Object[] methodName = new Object[1];
                unpackString((short) -1, 0, (short) 1, methodName);
                lengthMethod = type.getMethod((String) methodName[0], int.class, int.class);
                ReflectionCache.methods.put(1759339016, lengthMethod);
            }
            // invoke is called with a null receiver, so the method has to be static. Its int
            // result is the character count.
            int length = (Integer) ((Method) lengthMethod).invoke(null, seed, lengthKey);

            // A result of -1 selects a second path that reads the length from a table. extra then
            // moves the starting position forward by one.
            int extra = length == -1 ? 1 : 0;
            if (extra != 0) {
                int step = currentIndex;
                int next = step + 1;
                pendingIndex = next % 128;
                int parity = next % 2;
                byte[] table = byteArray;
                if (table != null) {
                    step += 17;
                    pendingIndex = step % 128;
                    parity = step % 2;
                    int tableLength = table.length;
                    byte[] decoded = new byte[tableLength];
                    for (int i = 0; i < tableLength; i++) {
                        Object byteMethod = ReflectionCache.methods.get(695859367);
                        if (byteMethod == null) {
                            char classSeed = (char) (36145 - android.text.AndroidCharacter.getMirror('0'));
                            float scrollFriction = ViewConfiguration.getScrollFriction();
                            Class<?> type = (Class<?>) ReflectionCache.loadClass(classSeed,
                                    1518 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1),
                                    (android.os.Process.myPid() >> 22) + 10);
                            Object[] methodName = new Object[1];
                            unpackString((short) -1, 0, (short) 0, methodName);
                            byteMethod = type.getMethod((String) methodName[0], int.class);
                            ReflectionCache.methods.put(695859367, byteMethod);
                        }
                        decoded[i] = (Byte) ((Method) byteMethod).invoke(null, (int) table[i]);
                    }
                    table = decoded;
                }
                if (table != null) {
                    byte[] raw = byteArray;
                    Object indexMethod = ReflectionCache.methods.get(1759339016);
                    if (indexMethod == null) {
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        double degrees = android.telephony.cdma.CdmaCellLocation.convertQuartSecToDecDegrees(0);
                        Class<?> type = (Class<?>) ReflectionCache.loadClass(
                                (char) (Long.signum(elapsedRealtime) - 1),
                                (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1) + 379,
                                View.resolveSizeAndState(0, 0, 0) + 37);
                        Object[] methodName = new Object[1];
                        unpackString((short) -1, 0, (short) 1, methodName);
                        indexMethod = type.getMethod((String) methodName[0], int.class, int.class);
                        ReflectionCache.methods.put(1759339016, indexMethod);
                    }
                    int index = (Integer) ((Method) indexMethod).invoke(null, cursorStart, indexKey);
                    // Here the length comes from the raw byteArray, at the index returned by the
                    // reflective call, and is adjusted by the lengthKey term.
                    length = (byte) ((byte) (int) (raw[index] ^ 0x53aa7586a4693808L)
                            + (int) (lengthKey ^ 0x53aa7586a4693808L));
                } else {
                    length = (short) ((short) (int) (shortArray[cursorStart
                            + (int) (indexKey ^ 0x53aa7586a4693808L)] ^ 0x53aa7586a4693808L)
                            + (int) (lengthKey ^ 0x53aa7586a4693808L));
                }
            }

            if (length > 0) {
                // position starts at the end of the segment and the loop below moves it backwards.
                // For example, cursorStart 10, length 3 and extra 0 give 11 plus the fixed
                // indexKey term.
                state.position = cursorStart + length - 2
                        + (int) (indexKey ^ 0x53aa7586a4693808L) + extra;
                Object firstCharMethod = ReflectionCache.methods.get(-842670551);
                if (firstCharMethod == null) {
                    Class<?> type = (Class<?>) ReflectionCache.loadClass(
                            (char) (224 - (byte) KeyEvent.getModifierMetaStateMask()),
                            (ViewConfiguration.getFadingEdgeLength() >> 16) + 1094,
                            View.combineMeasuredStates(0, 0) + 9);
                    Object[] methodName = new Object[1];
                    unpackString((short) -1, 0, (short) 2, methodName);
                    firstCharMethod = type.getMethod((String) methodName[0],
                            Object.class, int.class, int.class, Object.class);
                    ReflectionCache.methods.put(-842670551, firstCharMethod);
                }
                // The reflective call fills state.ch with the first character, and its return
                // value is the builder that the character is appended to.
                Object target = ((Method) firstCharMethod).invoke(null, state, seedA, charKey, builder);
                ((StringBuilder) target).append(state.ch);
                // Each following character is an offset from the previous one, so prevChar must
                // always hold the last character appended.
                state.prevChar = state.ch;

                byte[] table = byteArray;
                if (table != null) {
                    int tableLength = table.length;
                    byte[] decoded = new byte[tableLength];
                    int step = currentIndex + 81;
                    pendingIndex = step % 128;
                    if (step % 2 != 0) {
                        int filler = 2 / 4;
                    }
                    for (int i = 0; i < tableLength; i++) {
                        decoded[i] = (byte) (int) (table[i] ^ 0x53aa7586a4693808L);
                    }
                    table = decoded;
                }
                // hasBytes decides whether the loop reads byteArray or shortArray. The loop reads
                // the field itself, not the decoded copy made above.
                boolean hasBytes = table != null;
                state.index = 1;
                // Starts at 1 because the first character is already in the builder. A length of 4
                // runs indices 1, 2 and 3 and gives four characters in total.
                while (state.index < length) {
                    if (hasBytes) {
                        byte value = (byte) (int) (byteArray[state.position--] ^ 0x53aa7586a4693808L);
                        // The byte sum wraps, and the XOR with maskByte gives a delta from -128 to
                        // 127. Adding it to a char wraps modulo 65536.
                        state.ch = (char) (state.prevChar + ((byte) (value + key) ^ maskByte));
                    } else {
                        short value = (short) (int) (shortArray[state.position--] ^ 0x53aa7586a4693808L);
                        state.ch = (char) (state.prevChar + ((short) (value + key) ^ maskByte));
                    }
                    builder.append(state.ch);
                    state.prevChar = state.ch;
                    state.index++;
                }
            }

            out[0] = builder.toString();
        } catch (Throwable thrown) {
            // Reflective calls wrap exceptions in InvocationTargetException, so the cause is
            // rethrown to keep the original exception type.
            Throwable cause = thrown.getCause();
            throw rethrow(cause != null ? cause : thrown);
        }
    }

    /**
     * Writes length*2+1 bytes. The first byte is 104 minus base, and each later byte subtracts the
     * next key entry, starting at index start+5.
     */
    static private void unpackString(short start, int length, short base, Object[] result) {
        int keyIdx = start + 4;
        byte[] table = key;
        int keyByte = 104 - base;
        int last = length * 2;
        byte[] out = new byte[last + 1];
        int i = -1;

        // With no table, the first byte comes from the index and the output length instead of from
        // base.
        if (table == null) {
            i = -1;
            keyByte = -keyIdx + last;
        }
        while (true) {
            i++;
            out[i] = (byte) keyByte;
            if (i == last) {
                // The deprecated String(byte[], int) constructor uses 0 as the high byte, so each
                // byte becomes one char from 0 to 255.
                result[0] = new String(out, 0);
                return;
            }
            keyIdx++;
            keyByte = -table[keyIdx] + keyByte;
        }
    }

    static void initKeys() {
        // Called from the static initializer before the other static fields are set.
        key = new byte[]{};
        keyOffset = 44;
    }

    // throws any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so checked exceptions pass through unchanged. The
        // RuntimeException return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }

}

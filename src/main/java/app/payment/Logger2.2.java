package app.payment;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

/**
 * Disabled logger
 */
public final class Logger2 {
    
    private static final boolean enabled = false;
    
    // Byte table read by buildString
    private static byte[] keyBytes = null;
    private static int keySeed;
    private static long keyLong;
    private static int keyInt;
    private static char cancelKey;
    private static int decryptCounter;
    private static int decryptState;
    private static int callCounter;
    private static int callState;
    private static final String label;
    
    static {
        initKeys();
        decryptCounter = 0;
        decryptState = 1;
        callCounter = 0;
        callState = 1;
        initValues();
        char keyChar = (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 1);
        int signature = 1072691753 - Color.argb(0, 0, 0, 0);
        Object[] out = new Object[1];
        decryptString("", keyChar, "",
                "\0\0\0\0", signature, out);
        label = ((String) out[0]).intern();
        int step = callState + 105;
        callCounter = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
    }
    
    private Logger2() {
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        char keyChar = (char) (1 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1));
        int signature = -1 - (byte) KeyEvent.getModifierMetaStateMask();
        Object[] out = new Object[1];
        decryptString("", keyChar,
                "",
                "\0\0\0\0", signature, out);
        String message = ((String) out[0]).intern();
        throw new UnsupportedOperationException(message);
    }

    // Builds a string from the byte table into out[0]
    private static void buildString(int lengthSeed, byte offsetSeed, int valueSeed, Object[] out) {
        int length = 1 - lengthSeed * 4;
        byte[] buf = keyBytes;
        int idx = offsetSeed * 2 + 4;
        int result = valueSeed + 115;

        byte[] value = new byte[length];
        int i;
        
        if (buf == null) {
            result += length;
            idx++;
            i = 0;
        } else {
            i = 0;
        }

        while (true) {
            int next = i + 1;
            value[i] = (byte) result;

            if (next == length) {
                out[0] = new String(value, 0);
                return;
            }
            result += buf[idx];
            idx++;
            i = next;
        }
    }
    
    // Decodes an obfuscated string into out[0]
    private static void decryptString(
        String state,
        char keyChar,
        String data,
        String table,
        int signature,
        Object[] out
    ) {
        try {
            int unused = 2 % 2;
            char[] tableInput;
            if (table != null) {
                int step = decryptCounter + 83;
                decryptState = step % 128;
                if (step % 2 == 0) {
                    table.toCharArray();
                    ((Object) null).hashCode();
                    throw null;
                }
                tableInput = table.toCharArray();
            } else {
                tableInput = null;
            }
            char[] dataChars = data != null ? data.toCharArray() : null;
            char[] stateInput;
            if (state != null) {
                int step = decryptState + 11;
                decryptCounter = step % 128;
                int parity = step % 2;
                stateInput = state.toCharArray();
            } else {
                stateInput = null;
            }
            
            SatelliteFileAdapter iterator = new SatelliteFileAdapter();
            
            int stateLength = stateInput.length;
            char[] stateChars = new char[stateLength];
            int tableLength = tableInput.length;
            char[] tableChars = new char[tableLength];
            System.arraycopy(stateInput, 0, stateChars, 0, stateLength);
            System.arraycopy(tableInput, 0, tableChars, 0, tableLength);
            
            stateChars[0] ^= keyChar;
            tableChars[2] += (char) signature;
            
            int outputLength = dataChars.length;
            char[] dataArray = new char[outputLength];
            iterator.index = 0;
            
            while (iterator.index < outputLength) {
                int step = decryptState + 105;
                decryptCounter = step % 128;
                int parity = step % 2;
                try {
                    Object[] firstArgs = {iterator};
                    Object firstMethod = ReflectionCache.methods.get(-1246524246);
                    if (firstMethod == null) {
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        Class<?> type = (Class<?>) ReflectionCache.loadClass((char) (1
                                - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)),
                                MotionEvent.axisFromString("") + 1378, View.MeasureSpec.makeMeasureSpec(0, 0) + 10);
                        byte seed = (byte) 0;
                        Object[] name = new Object[1];
                        buildString(seed, seed, (byte) seed, name);
                        firstMethod = type.getMethod((String) name[0], Object.class);
                        ReflectionCache.methods.put(-1246524246, firstMethod);
                    }
                    int v0 = (Integer) ((Method) firstMethod).invoke(null, firstArgs);
                    
                    Object[] secondArgs = {iterator};
                    Object secondMethod = ReflectionCache.methods.get(-1675310477);
                    if (secondMethod == null) {
                        char classKey = (char) (ViewConfiguration.getDoubleTapTimeout() >> 16);
                        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                        Class<?> type = (Class<?>) ReflectionCache.loadClass(classKey,
                                (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 1291,
                                9 - (ViewConfiguration.getFadingEdgeLength() >> 16));
                        byte seed = (byte) 0;
                        Object[] name = new Object[1];
                        buildString(seed, seed, (byte) (seed + 1), name);
                        secondMethod = type.getMethod((String) name[0], Object.class);
                        ReflectionCache.methods.put(-1675310477, secondMethod);
                    }
                    int v1 = (Integer) ((Method) secondMethod).invoke(null, secondArgs);
                    
                    int v2 = stateChars[iterator.index % 4] * 32718;
                    char v3 = tableChars[v0];
                    Object[] mixArgs = {iterator, v2, (int) v3};
                    Object mixMethod = ReflectionCache.methods.get(-1744654287);
                    if (mixMethod == null) {
                        Class<?> type = (Class<?>) ReflectionCache.loadClass((char) Drawable.resolveOpacity(0,
                                0), 273 - Gravity.getAbsoluteGravity(0, 0),
                                (ViewConfiguration.getPressedStateDuration() >> 16) + 25);
                        byte seed = (byte) 0;
                        Object[] name = new Object[1];
                        buildString(seed, seed, (byte) (seed | 6), name);
                        mixMethod = type.getMethod((String) name[0], Object.class, int.class, int.class);
                        ReflectionCache.methods.put(-1744654287, mixMethod);
                    }
                    ((Method) mixMethod).invoke(null, mixArgs);
                    
                    int v4 = stateChars[v1] * 32718;
                    char v5 = tableChars[v0];
                    Object[] combineArgs = {v4, (int) v5};
                    Object combineMethod = ReflectionCache.methods.get(1388934699);
                    if (combineMethod == null) {
                        combineMethod = ((Class<?>) ReflectionCache.loadClass((char) (TextUtils.getCapsMode("",
                                0, 0) + 23951), 155 - (android.os.Process.myPid() >> 22), Color.alpha(0) + 23))
                                .getMethod("", int.class, int.class);
                        ReflectionCache.methods.put(1388934699, combineMethod);
                    }
                    char combined = (Character) ((Method) combineMethod).invoke(null, combineArgs);
                    
                    tableChars[v1] = combined;
                    stateChars[v1] = iterator.currentChar;
                    int position = iterator.index;
                    char v6 = dataChars[iterator.index];
                    long v8 = stateChars[v1] ^ v6 ^ (keyLong ^ 0xd5d384e815b0004fL);
                    dataArray[position] = (char) (int) ((int) (keyInt ^ 0xd5d384e815b0004fL) ^ v8
                            ^ (char) (int) (cancelKey ^ 0xd5d384e815b0004fL));
                    iterator.index++;
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            
            out[0] = new String(dataArray);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }
    
    public static void logVerbose(String message) {
        int unused = 2 % 2;
        int step = callCounter + 13;
        callState = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
    }
    
    public static void logTrace(String message) {
        int unused = 2 % 2;
        int step = callCounter + 83;
        callState = step % 128;
        if (step % 2 == 0) {
            int quotient = 73 / 0;
        }
    }
    
    public static void logDebug(String message) {
        int unused = 2 % 2;
        int step = callCounter + 81;
        callState = step % 128;
        int parity = step % 2;
    }
    
    public static void logInfo(String message) {
        checkState(new Object[]{message}, -511576718, 511576718, (int) System.currentTimeMillis());
    }
    
    public static void logWarn(String message) {
        int unused = 2 % 2;
        int step = callState + 85;
        callCounter = step % 128;
        int parity = step % 2;
    }
    
    public static void logError(String message, Exception e) {
        int unused = 2 % 2;
        int step = callCounter + 59;
        callState = step % 128;
        int parity = step % 2;
    }
    
    public static void logError(String prefix, String message) {
        int unused = 2 % 2;
        int step = callState + 1;
        callCounter = step % 128;
        if (step % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }
    
    public static void logThrowable(String message, Exception e) {
        int unused = 2 % 2;
        int step = callCounter + 21;
        callState = step % 128;
        if (step % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }
    
    public static void logFormat(String format, Object... args) {
        int unused = 2 % 2;
        int step = callState + 93;
        callCounter = step % 128;
        if (step % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }
    
    public static void logBytes(String message, byte[] data) {
        int unused = 2 % 2;
        int step = callCounter + 23;
        callState = step % 128;
        int parity = step % 2;
    }
    
    public static void dumpBytes(String message, byte[] data) {
        int unused = 2 % 2;
        int step = callState + 69;
        callCounter = step % 128;
        int parity = step % 2;
    }
    
    public static void logException(String message, Exception e) {
        checkState(new Object[]{message, e}, -1298568520, 1298568521, (int) System.currentTimeMillis());
    }

    static void initValues() {
        keyLong = -3038939191213817777L;
        keyInt = 363855951;
        cancelKey = '\ud8d6';
    }

    static void initKeys() {
        keyBytes = new byte[]{};
        keySeed = 67;
    }
    
    // Dispatches on a value mixed from the three ints
    public static Object checkState(Object[] input, int first, int second, int salt) {
        int notFirst = ~first;
        int notSalt = ~salt;
        int mixed = ~(notFirst | second);
        Object result;
        if (first * 398 + second * -396 + (~(notSalt | second) | (~(notFirst | notSalt) | mixed)) * -397 + mixed * -397
                + (~(first | ~second) | (salt | mixed)) * 397 != 1) {
            result = logMessage(input);
        } else {
            String message = (String) input[0];
            Exception e = (Exception) input[1];
            int unused = 2 % 2;
            int step = callCounter + 89;
            callState = step % 128;
            int parity = step % 2;
            result = null;
        }
        return result;
    }

    private static Object logMessage(Object[] input) {
        String message = (String) input[0];
        int unused = 2 % 2;
        int step = callCounter + 1;
        callState = step % 128;
        if (step % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return null;
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable paramThrowable)
            throws T {
        throw (T) paramThrowable;
    }
}

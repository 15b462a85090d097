/*
 * Reports whether the device is locked or its screen is not interactive, through a shared
 * DeviceChecks instance that keeps the latest Context. isActive gets the KeyguardManager and
 * PowerManager by calling Context.getSystemService reflectively, with the service names produced
 * by decodeString. decodeString builds each name from a character table, a seed and the static
 * key, looking up helper methods reflectively through ReflectionCache, and buildName builds those
 * helpers' method names from cipherKey. getValue returns the result of getFailure, which is
 * Failure.DEFAULT. The static counters are rewritten modulo 128 on entry and exit of the methods,
 * and their parity picks between code paths.
 */
package app.payment;

import android.app.KeyguardManager;
import android.content.Context;
import android.graphics.Color;
import android.os.PowerManager;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.cysafen.cbp.application.Failure;

import java.lang.reflect.Method;

public class DeviceChecks extends ValueProvider {
    private static DeviceChecks instance;
    private Context context;

    /**
     * Declared before the static block, so initKeys runs after this null initializer and its value
     * is kept.
     */
    private static byte[] cipherKey = null;
    private static int keyOffset = 0;

    static {
        initKeys();
    }

    /**
     * Rewritten modulo 128 inside decodeString, so they always hold 0 to 127.
     */
    private static int counterA = 0;
    private static int counterB = 1;

    /**
     * When non-null, decodeString passes each entry through a reflectively found method into a
     * copy before using it; the field itself stays unchanged.
     */
    private static char[] charTable = new char[]{};
    private static boolean useCharTable = true;

    /**
     * Passed through another reflective method to get the seed subtracted from every table entry.
     */
    private static int charSeed = 1512733695;
    /**
     * Selects decodeString's input: value's bytes when true, otherwise key's characters if
     * useCharTable is set, otherwise the codes array.
     */
    private static boolean useBytes = true;

    /**
     * Rewritten modulo 128 on entry and exit of getInstance, isActive, getFailure and getValue, so
     * they stay in 0 to 127.
     */
    private static int stateA = 0;
    private static int stateB = 1;

    /**
     * Returns the shared instance, updated with the given context.
     * @param context context of the application
     * @return the current instance of the class
     */
    public static DeviceChecks getInstance(Context context) {
        int zero = 2 % 2;
        int entry = stateB + 69;
        stateA = entry % 128;
        int entryParity = entry % 2;
        if (instance == null) {
            instance = new DeviceChecks(context);
        }
        DeviceChecks deviceChecks = instance;
        // The context is replaced on every call, even when the instance already existed, so checks
        // use the most recently supplied one.
        deviceChecks.context = context;
        int exit = stateA + 125;
        stateB = exit % 128;
        int exitParity = exit % 2;
        return deviceChecks;
    }

    /**
     * Constructor method of the class taking as parameter the application {@link Context context}
     * @param context Application context
     */
    private DeviceChecks(Context context) {
        this.context = context;
    }

    /**
     * Check if the device is locked and/or its screen is not interactive
     * @return true if the keyguard restricts input or the screen is not interactive
     */
    @Override
    public boolean isActive() {
        try {
            int zero = 2 % 2;
            int entry = stateB + 55;
            stateA = entry % 128;
            int entryParity = entry % 2;
            Context context2 = this.context;
            // Color.blue(0) is 0, so the offset passed to decodeString is 127.
            int keyguardOffset = Color.blue(0) + 127;
            Object[] objArr = new Object[1];
            decodeString(keyguardOffset, null, "", null, objArr);
            String intern = ((String) objArr[0]).intern();
            Object service;
            try {
                Object[] objArr2 = {intern};
                service = Class.forName("android.content.Context").getMethod("getSystemService", new Class[]{String.class}).invoke(context2, objArr2);
            } catch (Throwable th2) {
                // Method.invoke wraps exceptions from the target in InvocationTargetException;
                // throwing the cause lets the original exception propagate.
                Throwable cause2 = th2.getCause();
                if (cause2 != null) {
                    throw cause2;
                }
                throw th2;
            }
            KeyguardManager keyguardManager = (KeyguardManager) service;
            // With no KeyguardManager the check reports not active.
            if (keyguardManager == null) {
                return false;
            }
            int keyguardStep = stateA + 87;
            stateB = keyguardStep % 128;
            if (keyguardStep % 2 == 0) {
                boolean restricted = keyguardManager.inKeyguardRestrictedInputMode();
                int trap = 51 / 0;
                if (restricted) {
                    return true;
                }
            } else if (keyguardManager.inKeyguardRestrictedInputMode()) {
                return true;
            }
            Context context3 = this.context;
            int powerOffset = (ViewConfiguration.getScrollBarSize() >> 8) + 127;
            Object[] objArr3 = new Object[1];
            decodeString(powerOffset, null, "", null, objArr3);
            String intern2 = ((String) objArr3[0]).intern();
            int powerStep = stateA + 25;
            stateB = powerStep % 128;
            int powerParity = powerStep % 2;
            Object service2;
            try {
                Object[] objArr4 = {intern2};
                service2 = Class.forName("android.content.Context").getMethod("getSystemService", new Class[]{String.class}).invoke(context3, objArr4);
            } catch (Throwable th) {
                Throwable cause = th.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw th;
            }
            PowerManager powerManager = (PowerManager) service2;
            // With no PowerManager the check reports not active.
            if (powerManager == null) {
                return false;
            }
            int interactiveStep = stateA + 9;
            stateB = interactiveStep % 128;
            if (interactiveStep % 2 == 0) {
                boolean interactive = powerManager.isInteractive();
                int trap = 1 / 0;
                if (interactive) {
                    return false;
                }
            } else if (powerManager.isInteractive()) {
                // An interactive screen gives false, so the result is true only when input is not
                // restricted and the screen is off.
                return false;
            }
            int exit = stateB + 55;
            stateA = exit % 128;
            int exitParity = exit % 2;
            return true;
        } catch (Throwable th3) {
            // Rethrows any caught Throwable, checked or not, without declaring it.
            throw sneakyThrow(th3);
        }
    }

    /**
     * Returns the failure associated with this check
     * @return the failure
     */
    public Failure getFailure() {
        int zero = 2 % 2;
        int entry = stateA + 85;
        stateB = entry % 128;
        int entryParity = entry % 2;
        // The only value this method returns.
        Failure failure = Failure.DEFAULT;
        int exit = stateB + 115;
        stateA = exit % 128;
        if (exit % 2 != 0) {
            int trap = 47 / 0;
        }
        return failure;
    }

    /**
     * Return the result of the action, which is the value of {@link #getFailure()}
     * @return the failure of this check
     */
    @Override
    public Object getValue() {
        int zero = 2 % 2;
        int entry = stateB + 89;
        stateA = entry % 128;
        int entryParity = entry % 2;
        // getValue's result is always the same Failure that getFailure returns.
        Failure failure = getFailure();
        int exit = stateA + 101;
        stateB = exit % 128;
        int exitParity = exit % 2;
        return failure;
    }

    /**
     * Decodes a string through the character table and stores it in result[0].
     */
    private static void decodeString(int offset, String key, String value, int[] codes, Object[] result) {
        try {
            int zero = 2 % 2;
            // ISO-8859-1 gives one byte per character; Java bytes are signed, so each byte is
            // added to offset before it indexes the table.
            byte[] bytes = value != null ? value.getBytes("ISO-8859-1") : null;
            char[] chars = key != null ? key.toCharArray() : null;
            // Shared with the reflective helper in the loops below, which moves its index forward.
            DecodeCursor cursor = new DecodeCursor();
            char[] table = charTable;
            if (table != null) {
                int entry = counterA + 63;
                counterB = entry % 128;
                int entryParity = entry % 2;
                int length = table.length;
                char[] table2 = new char[length];
                for (int i = 0; i < length; i++) {
                    char c = table[i];
                    char mapped;
                    try {
                        Object[] args = {(int) c};
                        // Found Method objects are cached in ReflectionCache.methods under a fixed
                        // key, so each lookup by name runs only on the first use.
                        Object method = ReflectionCache.methods.get(1253805066);
                        if (method == null) {
                            Class cls = (Class) ReflectionCache.loadClass((char) (6965 - View.MeasureSpec.makeMeasureSpec(0, 0)),
                                    878 - TextUtils.getCapsMode("", 0, 0),
                                    9 - ExpandableListView.getPackedPositionChild(0L));
                            // The name is built from the key's length.
                            byte nameBase = (byte) cipherKey.length;
                            byte nameSeed = (byte) (nameBase - 4);
                            Object[] name = new Object[1];
                            buildName(nameBase, nameSeed, nameSeed, name);
                            method = cls.getMethod((String) name[0], int.class);
                            ReflectionCache.methods.put(1253805066, method);
                        }
                        mapped = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable ctx) {
                        Throwable cause = ctx.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw ctx;
                    }
                    table2[i] = mapped;
                }
                table = table2;
            }
            int seedInput = charSeed;
            int seed;
            try {
                Object[] args = {seedInput};
                Object method = ReflectionCache.methods.get(2064782890);
                if (method == null) {
                    char c = (char) (ViewConfiguration.getFadingEdgeLength() >> 16);
                    long uptimeMillis = SystemClock.uptimeMillis();
                    Class cls = (Class) ReflectionCache.loadClass(c,
                            (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 312,
                            29 - View.MeasureSpec.getSize(0));
                    byte nameBase = (byte) 3;
                    byte nameSeed = (byte) (nameBase - 3);
                    Object[] name = new Object[1];
                    buildName(nameBase, nameSeed, nameSeed, name);
                    method = cls.getMethod((String) name[0], int.class);
                    ReflectionCache.methods.put(2064782890, method);
                }
                seed = (Integer) ((Method) method).invoke(null, args);
            } catch (Throwable ctx) {
                Throwable cause = ctx.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw ctx;
            }
            if (useBytes) {
                int step = counterB + 39;
                counterA = step % 128;
                int stepParity = step % 2;
                // Requires value to be non-null here; bytes is null otherwise.
                cursor.length = bytes.length;
                char[] tmpChars = new char[cursor.length];
                cursor.index = 0;
                // the reflective call advances cursor.index
                while (cursor.index < cursor.length) {
                    // Bytes are added to offset in this branch, while the character and code
                    // branches subtract it.
                    tmpChars[cursor.index] = (char) (table[bytes[cursor.length - 1 - cursor.index] + offset] - seed);
                    try {
                        Object[] args = new Object[2];
                        args[1] = cursor;
                        args[0] = cursor;
                        Object method = ReflectionCache.methods.get(-686607222);
                        if (method == null) {
                            char c = (char) (-1 - ExpandableListView.getPackedPositionChild(0L));
                            int classId = (ViewConfiguration.getEdgeSlop() >> 16) + 1212;
                            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                            Class cls = (Class) ReflectionCache.loadClass(c, classId,
                                    (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 9);
                            byte nameBase = (byte) 0;
                            byte nameSeed = nameBase;
                            Object[] name = new Object[1];
                            buildName(nameBase, nameSeed, nameSeed, name);
                            method = cls.getMethod((String) name[0], Object.class, Object.class);
                            ReflectionCache.methods.put(-686607222, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable ctx) {
                        Throwable cause = ctx.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw ctx;
                    }
                }
                // The reflective call is this loop's only way forward; the loop ends when it moves
                // index to length.
                result[0] = new String(tmpChars);
            } else if (useCharTable) {
                cursor.length = chars.length;
                char[] tmpChars2 = new char[cursor.length];
                cursor.index = 0;
                // the reflective call advances cursor.index
                while (cursor.index < cursor.length) {
                    tmpChars2[cursor.index] = (char) (table[chars[cursor.length - 1 - cursor.index] - offset] - seed);
                    try {
                        Object[] args = new Object[2];
                        args[1] = cursor;
                        args[0] = cursor;
                        Object method = ReflectionCache.methods.get(-686607222);
                        if (method == null) {
                            Class cls = (Class) ReflectionCache.loadClass((char) (-1
                                    - ExpandableListView.getPackedPositionChild(0L)),
                                    (ViewConfiguration.getTapTimeout() >> 16) + 1212, 10 - Color.red(0));
                            byte nameBase = (byte) 0;
                            byte nameSeed = nameBase;
                            Object[] name = new Object[1];
                            buildName(nameBase, nameSeed, nameSeed, name);
                            method = cls.getMethod((String) name[0], Object.class, Object.class);
                            ReflectionCache.methods.put(-686607222, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable ctx) {
                        Throwable cause = ctx.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw ctx;
                    }
                }
                result[0] = new String(tmpChars2);
            } else {
                // Here the index is advanced directly instead of through the reflective helper.
                cursor.length = codes.length;
                char[] tmpChars3 = new char[cursor.length];
                cursor.index = 0;
                while (cursor.index < cursor.length) {
                    int step = counterA + 11;
                    counterB = step % 128;
                    int stepParity = step % 2;
                    tmpChars3[cursor.index] = (char) (table[codes[cursor.length - 1 - cursor.index] - offset] - seed);
                    cursor.index++;
                }
                result[0] = new String(tmpChars3);
            }
        } catch (Throwable th) {
            // Any failure, including reflection errors and bad table indexes, leaves unchecked
            // through sneakyThrow.
            throw sneakyThrow(th);
        }
    }

    /**
     * Builds a method name from {@link #cipherKey} and stores it in result[0].
     */
    private static void buildName(byte size, byte offset, byte size2, Object[] result) {
        // keyIndex = 4 - offset * 4 and length = 1 - size2 * 4: with size2 and offset 0, length is
        // 1, keyIndex is 4, and only the first byte size + 107 is written, so the key is never
        // read.
        int keyIndex = 4 - offset * 4;
        int length = 1 - size2 * 4;
        byte[] tmp = cipherKey;
        // Each later byte is the previous one plus the next cipherKey byte.
        int value = size + 107;
        byte[] name = new byte[length];
        int i;
        if (tmp == null) {
            i = 0;
            value = length + value;
            keyIndex++;
        } else {
            i = 0;
        }
        while (true) {
            name[i] = (byte) value;
            if (++i == length) {
                // The hibyte constructor makes each char ((0 << 8) | (b & 0xff)), so every byte
                // maps to a char from 0 to 255.
                result[0] = new String(name, 0);
                return;
            }
            value += tmp[keyIndex];
            keyIndex++;
        }
    }

    static void initKeys(){
        // Called from the static block, so it runs once when the class is initialised.
        cipherKey = new byte[]{};

        keyOffset = 33;
    }

    /**
     * The cast to T is erased at run time, so the throwable is thrown unchanged; the
     * RuntimeException return type lets callers write throw sneakyThrow(...) and satisfy the
     * compiler.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable ctx) throws T {
        throw (T) ctx;
    }
}

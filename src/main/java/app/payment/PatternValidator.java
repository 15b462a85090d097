/*
 * Implements a ValueProvider that checks one shared pattern string against a regular expression
 * and reports INVALID_PATTERN as its failure value. getInstance hands out a single lazily created
 * instance and overwrites its pattern on every call, so isActive always judges the most recently
 * supplied pattern. The regex is rebuilt on each isActive call by decryptString. decryptString
 * passes every character through methods looked up by reflection and cached in
 * ReflectionCache.methods, and unpackString supplies those method names. The static counters are
 * stepped modulo 128 on each call.
 */
package app.payment;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.cysafen.cbp.application.Failure;

import java.lang.reflect.Method;

public final class PatternValidator extends ValueProvider {
    /**
     * Byte source read by unpackString; initStatics sets it to an empty, non-null array.
     */
    private static byte[] encodedBytes;
    private static int decodeOffset;

    /**
     * Stepped only inside decryptString, each new value taken from the other counter plus a
     * constant modulo 128, so both stay in 0..127.
     */
    private static int counterA;
    private static int counterB;
    /**
     * Shared by every instance method; each call derives one of the pair from the other plus an
     * odd constant modulo 128.
     */
    private static int stateIndex;
    private static int stateCursor;

    /**
     * Combined with a fixed constant and XORed into each transformed character in decryptString.
     */
    private static long keyMask;
    /**
     * Null makes isActive false, and empty makes it true without consulting the regex.
     */
    private String pattern;
    private static PatternValidator instance;
    public static final int modeFlag = 4;

    @Override
    public Object getValue() {
        int parity = 2 % 2;
        // From the static initial values, cursor 1 gives (1 + 69) % 128 = 70, an even index.
        stateIndex = (stateCursor + 69) % 128;
        if (stateIndex % 2 != 0) {
            Failure result = getDefaultFailure();
            ((Object) null).hashCode();
            throw null;
        }
        // Returns the failure from getDefaultFailure whatever the pattern holds.
        Failure result = getDefaultFailure();
        stateIndex = (stateCursor + 85) % 128;
        int check = stateIndex % 2;
        return result;
    }

    /**
     * Private, so getInstance is the only way to obtain an object.
     */
    private PatternValidator() {
    }

    public static PatternValidator getInstance(String pattern) {
        int parity = 2 % 2;
        stateIndex = (stateCursor + 19) % 128;
        if (stateIndex % 2 != 0) {
            throw null;
        }
        // Created on first use and reused afterwards.
        if (instance == null) {
            instance = new PatternValidator();
        }
        // Runs on every call, so getInstance("a") followed by getInstance("b") leaves both
        // returned references seeing "b".
        instance.setPattern(pattern);
        PatternValidator result = instance;
        stateIndex = (stateCursor + 17) % 128;
        int check = stateIndex % 2;
        return result;
    }

    @Override
    public boolean isActive() {
        int parity = 2 % 2;
        stateCursor = (stateIndex + 77) % 128;
        int check = stateCursor % 2;
        String pat = this.pattern;
        boolean result = false;
        // A null pattern skips every branch and keeps result false.
        if (pat != null) {
            stateCursor = (stateIndex + 55) % 128;
            if (stateCursor % 2 == 0) {
                pat.isEmpty();
                throw null;
            }
            if (!pat.isEmpty()) {
                stateIndex = (stateCursor + 97) % 128;
                int check2 = stateIndex % 2;
                long nanos = SystemClock.elapsedRealtimeNanos();
                // The sign of the uptime is subtracted from 3252, so a positive reading gives a
                // key of 3251 and a zero reading gives 3252.
                int limit = (0 - (nanos < 0L ? -1 : (nanos == 0L ? 0 : 1))) + 3252;
                Object[] args = new Object[1];
                decryptString(limit, "", args);
                String regex = ((String) args[0]).intern();
                // String.matches needs the whole pattern to match the regex, not just a substring.
                if (this.pattern.matches(regex)) {
                    result = true;
                }
            } else {
                // An empty pattern counts as active.
                result = true;
            }
        }
        stateCursor = (stateIndex + 7) % 128;
        int check3 = stateCursor % 2;
        if (check3 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return result;
    }

    public Failure getDefaultFailure() {
        int parity = 2 % 2;
        stateIndex = (stateCursor + 71) % 128;
        int check = stateIndex % 2;
        // The only failure this provider reports.
        Failure result = Failure.INVALID_PATTERN;
        stateCursor = (stateIndex + 19) % 128;
        if (stateCursor % 2 == 0) {
            throw null;
        }
        return result;
    }

    public void setPattern(String pattern) {
        int parity = 2 % 2;
        stateCursor = (stateIndex + 11) % 128;
        int check = stateCursor % 2;
        // Replaces the pattern, and isActive reads it afresh on each call.
        this.pattern = pattern;
        stateIndex = (stateCursor + 21) % 128;
        int check2 = stateIndex % 2;
    }

    // Decodes the given string with the key and stores the result in out[0].
    private static void decryptString(int key, String encoded, Object[] out) {
        try {
            // A null input leaves raw null, so the length read on the next lines fails, and the
            // catch below rethrows that failure.
            char[] raw = encoded != null ? encoded.toCharArray() : null;
            CipherState focus = new CipherState();
            focus.key = key;
            // One long per input character holds the transformed value until the second pass
            // narrows it.
            long[] buffer = new long[raw.length];
            focus.index = 0;
            while (true) {
                if (focus.index >= raw.length) {
                    // Second pass, entered once every character has been transformed; it copies
                    // buffer into chars.
                    char[] result = new char[buffer.length];
                    focus.index = 0;
                    while (true) {
                        // The loop ends only when focus.index reaches raw.length, so it depends on
                        // the reflective call advancing that index.
                        if (focus.index >= raw.length) {
                            break;
                        }
                        counterB = (counterA + 77) % 128;
                        int check = counterB % 2;
                        // The char cast keeps only the low 16 bits of each long.
                        result[focus.index] = (char) buffer[focus.index];
                        try {
                            Object[] invokeArgs = new Object[]{focus, focus};
                            // The method is resolved once under this integer key and then reused
                            // from the cache.
                            Object cachedMethod = ReflectionCache.methods.get(1716898901);
                            if (cachedMethod == null) {
                                float scaledFriction = TypedValue.complexToFraction(0, 0.0f, 0.0f);
                                // A zero fraction gives classChar 0, Color.argb of all zeros gives
                                // comp 1497, and indexOf of two empty strings gives val 10.
                                char classChar = (char) (scaledFriction > 0.0f ? 1 : (scaledFriction == 0.0f ? 0 : -1));
                                int comp = 1497 - Color.argb(0, 0, 0, 0);
                                int val = TextUtils.indexOf("", "") + 10;
                                @SuppressWarnings("unchecked")
                                Class<Object> cls = (Class) ReflectionCache.loadClass(classChar, comp, val);
                                Object[] decoded = new Object[1];
                                unpackString((byte) 0, (byte) 0, (byte) 0, decoded);
                                String name = (String) decoded[0];
                                Class<?>[] paramTypes = new Class[]{Object.class, Object.class};
                                cachedMethod = cls.getMethod(name, paramTypes);
                                ReflectionCache.methods.put(1716898901, cachedMethod);
                            }
                            ((Method) cachedMethod).invoke(null, invokeArgs);
                        } catch (Throwable thrown) {
                            // Reflection wraps exceptions from the invoked method, so the cause is
                            // rethrown when present and the throwable itself otherwise.
                            Throwable cause = thrown.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw thrown;
                        }
                    }
                    // Stores the result in out[0], since the method returns nothing.
                    out[0] = new String(result);
                    counterA = (counterB + 35) % 128;
                    int check2 = counterA % 2;
                    return;
                }
                int index = focus.index;
                // Widens the char to its code value before it is handed to the reflective
                // transform.
                long lower = (int) raw[index];
                try {
                    Object[] invokeArgs2 = new Object[]{(int) lower, focus, focus};
                    Object cachedMethod2 = ReflectionCache.methods.get(1763821671);
                    if (cachedMethod2 == null) {
                        float scaledFriction2 = ViewConfiguration.getScrollFriction();
                        char classChar2 = (char) (28634 - (scaledFriction2 > 0.0f ? 1 : (scaledFriction2 == 0.0f ? 0 : -1)));
                        long groupPos = ExpandableListView.getPackedPositionForGroup(0);
                        int comp2 = 992 + (groupPos < 0L ? -1 : (groupPos == 0L ? 0 : 1));
                        int val2 = 10 - KeyEvent.getDeadChar(0, 0);
                        @SuppressWarnings("unchecked")
                        Class<Object> cls2 = (Class) ReflectionCache.loadClass(classChar2, comp2, val2);
                        Object[] decoded2 = new Object[1];
                        unpackString((byte) 0, (byte) 0, (byte) 1, decoded2);
                        String name2 = (String) decoded2[0];
                        Class<?>[] paramTypes2 = new Class[]{int.class, Object.class, Object.class};
                        cachedMethod2 = cls2.getMethod(name2, paramTypes2);
                        ReflectionCache.methods.put(1763821671, cachedMethod2);
                    }
                    // The transformed character comes back as a boxed Long and replaces the raw
                    // code.
                    lower = (Long) ((Method) cachedMethod2).invoke(null, invokeArgs2);
                } catch (Throwable thrown2) {
                    Throwable cause2 = thrown2.getCause();
                    if (cause2 != null) {
                        throw cause2;
                    }
                    throw thrown2;
                }
                // The XOR key is recomputed from keyMask for each character.
                buffer[index] = lower ^ (keyMask ^ 0x802df9bbdb2d89deL);
                try {
                    Object[] invokeArgs3 = new Object[]{focus, focus};
                    Object cachedMethod3 = ReflectionCache.methods.get(1716898901);
                    if (cachedMethod3 == null) {
                        // A default delay under 65536 shifts to 0, and a group position's child
                        // index is -1, so this resolves to the same triple (0, 1497, 10) as the
                        // lookup in the second pass.
                        int sd = ViewConfiguration.getScrollDefaultDelay();
                        char classChar3 = (char) (sd >> 16);
                        long child = ExpandableListView.getPackedPositionChild(0L);
                        int comp3 = 1498 + (int) child;
                        int val3 = 10 - TextUtils.indexOf("", "", 0);
                        @SuppressWarnings("unchecked")
                        Class<Object> cls3 = (Class) ReflectionCache.loadClass(classChar3, comp3, val3);
                        Object[] decoded3 = new Object[1];
                        unpackString((byte) 0, (byte) 0, (byte) 0, decoded3);
                        String name3 = (String) decoded3[0];
                        Class<?>[] paramTypes3 = new Class[]{Object.class, Object.class};
                        cachedMethod3 = cls3.getMethod(name3, paramTypes3);
                        ReflectionCache.methods.put(1716898901, cachedMethod3);
                    }
                    ((Method) cachedMethod3).invoke(null, invokeArgs3);
                } catch (Throwable thrown3) {
                    Throwable cause3 = thrown3.getCause();
                    if (cause3 != null) {
                        throw cause3;
                    }
                    throw thrown3;
                }
            }
        } catch (Throwable undeclared) {
            // Passes any throwable on unchanged without declaring it in the signature.
            throw sneakyThrow(undeclared);
        }
    }

    // Builds a short string from encodedBytes and stores it in out[0].
    private static void unpackString(byte lengthCode, short offsetCode, int startCode, Object[] out) {
        byte[] enc = encodedBytes;
        // Each code widens its field. startCode 1 lowers start by 5, and lengthCode 0 gives a
        // length of 1.
        int start = 122 - startCode * 5;
        int len = 1 - lengthCode * 3;
        int offset = 4 + offsetCode * 2;
        byte[] bytes = new byte[len];
        int idx = 0;
        // With the array from initStatics this branch is skipped.
        if (enc == null) {
            start += offset;
            offset++;
        }
        while (true) {
            // Writes the running value first, so with a length of 1 the loop returns before enc is
            // ever read.
            bytes[idx] = (byte) start;
            if (++idx == len) {
                // The high-byte constructor with 0 maps each byte to a char from 0 to 255.
                out[0] = new String(bytes, 0);
                return;
            }
            start += enc[offset];
            offset++;
        }
    }

    // Rethrows a checked throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generic erasure turns the cast into a no-op, so the original throwable propagates while
        // the declared return type still lets callers write throw.
        throw (T) thrown;
    }

    static void initStatics() {
        // Called from the static initializer before any decoding can run.
        encodedBytes = new byte[]{};
        decodeOffset = 112;
    }

    static {
        initStatics();
        counterA = 0;
        counterB = 1;
        stateIndex = 0;
        stateCursor = 1;
        // Read in decryptString's XOR step for every character.
        keyMask = -7758050533973112694L;
    }
}

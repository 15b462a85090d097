/*
 * Runs a fixed sequence of device probes and reports the first one that matches by throwing
 * ProcessingException2 with a DetectionMessages value. init stores the Context, and check then
 * calls hasDangerousProps, hasSuspiciousMounts, hasTestKeys and canExecuteSu in that order. The
 * first two run a command through a reflectively obtained Runtime and split its output into lines.
 * Those lines are matched against strings built at run time by decodeString and decodeInto.
 * hasTestKeys inspects Build.TAGS, and canExecuteSu treats any output line from a two-part command
 * as a hit. The decoders read static key tables set in the static initializer and cache reflected
 * methods in ReflectionCache.methods under integer keys.
 */
package app.payment;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

/**
 * Integrity check that runs several device checks and throws when one of them matches.
 */
public class RootDetector implements IntegrityCheck {

    /**
     * Context handed in through init, as required by the IntegrityCheck contract.
     */
    private Context context;

    /**
     * Stores the given Context and advances the shared slotA/slotB counters.
     */
    @Override
    public void init(Context context) {
        int i = 2 % 2;
        // The counters move by fixed steps and are reduced modulo 128, so they stay within 0 to
        // 127; with slotB at its initial 1, counter is 62 and slotA becomes 62.
        int counter = slotB + 61;
        int next = counter % 128;
        slotA = next;
        if (counter % 2 != 0) {
            this.context = context;
            int fault = 67 / 0;
        } else {
            this.context = context;
        }
        next += 79;
        slotB = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
    }

    /**
     * Probes run in a fixed order and the method stops at the first match, so at most one
     * ProcessingException2 is thrown and later probes are skipped. Returning normally means no
     * probe matched. An unchecked exception raised inside a probe, for example through rethrow in
     * the readers, propagates unchanged.
     */
    @Override
    public void check() throws ProcessingException2 {
        int i = 2 % 2;
        int counter = slotA + 111;
        slotB = counter % 128;
        int parity = counter % 2;
        // Each probe maps to its own DetectionMessages constant, so the caller can tell from the
        // exception which probe fired.
        if (hasDangerousProps()) {
            throw new ProcessingException2(DetectionMessages.DANGEROUS_PROPS);
        }
        if (hasSuspiciousMounts()) {
            throw new ProcessingException2(DetectionMessages.SUSPICIOUS_MOUNTS);
        }
        if (hasTestKeys()) {
            throw new ProcessingException2(DetectionMessages.TEST_KEYS);
        }
        // Placed last, so no child process is started when an earlier probe has already matched.
        if (canExecuteSu()) {
            throw new ProcessingException2(DetectionMessages.SU_EXECUTABLE);
        }
        counter = slotB + 13;
        slotA = counter % 128;
        parity = counter % 2;
    }

    /**
     * Builds a map from two decoded keys to two decoded values and scans every line returned by
     * readMounts. A line counts only if it contains a key and also contains the decoded prefix,
     * that key's value and a decoded suffix joined together. Returns true if any line qualifies.
     * Scanning continues after a hit instead of returning early.
     */
    private final boolean hasDangerousProps() {
        int i = 2 % 2;
        Map<String, String> map = new HashMap<>();
        // Each decodeInto argument is a constant adjusted by a platform call whose result, for
        // these inputs, depends only on a sign or a default. For example, a positive thread time
        // gives step (1 - 1) = 0.
        int lengthCode = -43 - Color.alpha(0);
        long threadTime = SystemClock.currentThreadTimeMillis();
        short step = (short) ((threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) - 1);
        int offset = KeyEvent.keyCodeFromString("") + 1949593698;
        long uptime = SystemClock.uptimeMillis();
        int startCode = -797118695 - (uptime < 0L ? -1 : uptime == 0L ? 0 : 1);
        byte xorMask = (byte) (ViewConfiguration.getScrollDefaultDelay() >> 16);
        Object[] keyOut = new Object[1];
        decodeInto(lengthCode, step, offset, startCode, xorMask, keyOut);
        // Both decoders return through a one-element array, so the result is read from index 0 and
        // cast to String.
        String firstKey = ((String) keyOut[0]).intern();
        Object[] valueOut = new Object[1];
        decodeString(new int[]{}, false, "", valueOut);
        // HashMap keeps the last put for an equal key, so two identical decoded keys would leave a
        // single entry.
        map.put(firstKey, ((String) valueOut[0]).intern());

        double degrees = android.telephony.cdma.CdmaCellLocation.convertQuartSecToDecDegrees(0);
        lengthCode = -43 - (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1);
        step = (short) View.resolveSize(0, 0);
        offset = 1932816495 - Color.rgb(0, 0, 0);
        startCode = Color.alpha(0) - 797118696;
        xorMask = (byte) (ViewConfiguration.getMaximumFlingVelocity() >> 16);
        Object[] secondKeyOut = new Object[1];
        decodeInto(lengthCode, step, offset, startCode, xorMask, secondKeyOut);
        String secondKey = ((String) secondKeyOut[0]).intern();
        Object[] secondValueOut = new Object[1];
        decodeString(new int[]{}, true, "", secondValueOut);
        map.put(secondKey, ((String) secondValueOut[0]).intern());

        // Each element is handled as one line of the text that readMounts obtained.
        String[] lines = readMounts();
        int length = lines.length;
        int index = 0;
        boolean found = false;
        // The counter updates inside this loop only touch slotA and slotB; they do not affect
        // which lines match.
        while (index < length) {
            int counter = slotA + 117;
            slotB = counter % 128;
            int parity = counter % 2;
            String line = lines[index];
            // Every key is tried against every line, so a single line can satisfy more than one
            // entry.
            for (String key : map.keySet()) {
                if (line.contains(key)) {
                    String value = map.get(key);
                    Object[] prefixOut = new Object[1];
                    decodeString(new int[]{}, false, "", prefixOut);
                    String prefix = ((String) prefixOut[0]).intern();
                    // The suffix is rebuilt from fresh decodeInto arguments on every key hit,
                    // inside the loop.
                    lengthCode = -44 - TextUtils.lastIndexOf("", '0');
                    float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    step = (short) (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1);
                    offset = android.os.Process.getGidForName("") + 1949593721;
                    startCode = -797118717 - (ViewConfiguration.getScrollBarSize() >> 8);
                    xorMask = (byte) TextUtils.getTrimmedLength("");
                    Object[] suffixOut = new Object[1];
                    decodeInto(lengthCode, step, offset, startCode, xorMask, suffixOut);
                    // A line that contains only the bare key is not enough; it must hold the full
                    // prefix+value+suffix text, otherwise the loop moves on to the next key.
                    if (!line.contains(prefix + value + ((String) suffixOut[0]).intern())) {
                        continue;
                    }
                    // found is never reset, so once any line qualifies the method returns true.
                    found = true;
                }
            }
            index++;
            counter = slotB + 65;
            slotA = counter % 128;
            parity = counter % 2;
        }
        return found;
    }

    /**
     * Splits each line from readProcessLines into columns. For lines with at least four columns,
     * column 1 is compared, ignoring case, against every SystemPaths.MOUNT_POINTS entry. On a
     * match, column 3 is split into options and each option is compared, ignoring case, with a
     * decoded flag. Returns true if any such option is found on any matching line.
     */
    private final boolean hasSuspiciousMounts() {
        int i = 2 % 2;
        int counter = slotB + 103;
        slotA = counter % 128;
        int parity = counter % 2;
        String[] lines = readProcessLines();
        int length = lines.length;
        int index = 0;
        boolean found = false;
        // Every line is examined even after found becomes true.
        while (index < length) {
            String line = lines[index];
            Object[] separatorOut = new Object[1];
            decodeString(new int[]{}, false, "", separatorOut);
            // String.split treats its argument as a regular expression, so the decoded separator
            // is interpreted as a pattern.
            String[] cols = line.split(((String) separatorOut[0]).intern());
            // Lines with fewer than four columns, including an empty line that splits to one
            // element, are skipped. This also keeps cols[1] and cols[3] in bounds.
            if (cols.length >= 4) {
                String mp = cols[1];
                String opts = cols[3];
                // Each column-1 value is checked against the whole MOUNT_POINTS array.
                String[] mounts = SystemPaths.MOUNT_POINTS;
                int mountCount = mounts.length;
                counter = slotA + 91;
                slotB = counter % 128;
                parity = counter % 2;
                for (int m = 0; m < mountCount; m++) {
                    counter = slotA + 101;
                    slotB = counter % 128;
                    if (counter % 2 == 0) {
                        mp.equalsIgnoreCase(mounts[m]);
                        throw null;
                    }
                    // Only when the mount point matches is the options column parsed.
                    if (mp.equalsIgnoreCase(mounts[m])) {
                        float pointLength = android.graphics.PointF.length(0.0F, 0.0F);
                        int lengthCode = (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) - 43;
                        short step = (short) TextUtils.indexOf("", "", 0, 0);
                        int offset = 1949593721 - Color.argb(0, 0, 0, 0);
                        int startCode = -797118766 - (ViewConfiguration.getLongPressTimeout() >> 16);
                        byte xorMask = (byte) View.getDefaultSize(0, 0);
                        Object[] optionSeparatorOut = new Object[1];
                        decodeInto(lengthCode, step, offset, startCode, xorMask, optionSeparatorOut);
                        // Options use a second decoded separator, separate from the one that split
                        // the columns.
                        String[] options = opts.split(((String) optionSeparatorOut[0]).intern());
                        int optionCount = options.length;
                        for (int o = 0; o < optionCount; o++) {
                            counter = slotB + 51;
                            slotA = counter % 128;
                            parity = counter % 2;
                            String rw = options[o];
                            Object[] flagOut = new Object[1];
                            decodeString(new int[]{}, true, "", flagOut);
                            if (rw.equalsIgnoreCase(((String) flagOut[0]).intern())) {
                                counter = slotA + 117;
                                slotB = counter % 128;
                                parity = counter % 2;
                                found = true;
                                // break leaves only the option loop; the mount-point and line
                                // loops keep running, but found stays true.
                                break;
                            }
                        }
                    }
                }
            }
            index++;
            counter = slotA + 71;
            slotB = counter % 128;
            parity = counter % 2;
        }
        return found;
    }

    /**
     * Returns true when Build.TAGS is non-null and contains the decoded tag string. A null TAGS
     * yields false.
     */
    public boolean hasTestKeys() {
        int i = 2 % 2;
        int counter = slotA + 63;
        slotB = counter % 128;
        if (counter % 2 == 0) {
            String test = Build.TAGS;
            throw null;
        }
        String test = Build.TAGS;
        // Build.TAGS can be null, so the contains call is guarded.
        if (test != null) {
            counter = slotB + 125;
            slotA = counter % 128;
            int parity = counter % 2;
            Object[] tagOut = new Object[1];
            decodeString(new int[]{}, true, "", tagOut);
            // This is a substring test, so the tag matches anywhere inside the TAGS text, not only
            // as a whole comma-separated entry.
            if (test.contains(((String) tagOut[0]).intern())) {
                int base = slotB;
                counter = base + 37;
                slotA = counter % 128;
                parity = counter % 2;
                counter = base + 17;
                slotA = counter % 128;
                parity = counter % 2;
                return true;
            }
        }
        return false;
    }

    /**
     * Runs a two-element command through a reflectively obtained Runtime.exec and reports true if
     * the process prints at least one line on standard output. Every failure, such as the program
     * being absent, is caught and reported as false.
     */
    public boolean canExecuteSu() {
        int i = 2 % 2;
        int counter = slotB + 91;
        slotA = counter % 128;
        int parity = counter % 2;
        Process p = null;
        try {
            // getRuntime is static, hence the null receiver for invoke.
            Object rt = Class.forName("java.lang.Runtime").getMethod("getRuntime").invoke(null);
            String[] cmd = new String[2];
            Object[] firstOut = new Object[1];
            decodeString(new int[]{}, false, "", firstOut);
            cmd[0] = ((String) firstOut[0]).intern();
            Object[] secondOut = new Object[1];
            decodeString(new int[]{}, true, "", secondOut);
            cmd[1] = ((String) secondOut[0]).intern();
            // exec(String[]) runs the first element as the program and the second as its argument,
            // without shell parsing.
            p = (Process) Class.forName("java.lang.Runtime").getMethod("exec", new Class[]{String[].class}).invoke(rt, new Object[]{cmd});

            // Only the first line is read; if the process writes nothing, readLine returns null.
            BufferedReader br = new BufferedReader(new InputStreamReader(p.getInputStream()));
            String line = br.readLine();

            // Any output at all counts as a hit; the text of the line is not inspected.
            if (line != null) {
                return true;
            } else {
                if (p != null) {
                    counter = slotB + 103;
                    slotA = counter % 128;
                    parity = counter % 2;
                }
                return false;
            }
        } catch (Throwable t) {
            // Catching Throwable makes reflection errors, IOException and missing programs all
            // read as no match.
            return false;
        } finally {
            // Runs on every exit path, including the early true return, so the child process is
            // not left running.
            if (p != null) {
                p.destroy();
            }
        }
    }

    /**
     * Runs one decoded command string through the reflected Runtime.exec and reads its standard
     * output with a java.util.Scanner set to a decoded delimiter. It takes the first token with
     * next and splits it by a decoded separator into lines. Any step that throws an Exception
     * jumps out of the labeled block with txt still empty. The caller then receives a one-element
     * array holding the empty string rather than an error.
     */
    private final String[] readMounts() {
        try {
            int i = 2 % 2;
            String txt = "";
            int counter = slotB + 71;
            slotA = counter % 128;
            int parity = counter % 2;
            read: {
                Object rt;
                try {
                    rt = Class.forName("java.lang.Runtime").getMethod("getRuntime").invoke(null);
                } catch (Throwable t) {
                    // Reflective calls wrap failures in InvocationTargetException. Throwing the
                    // cause lets the inner catch see the real exception. Only Exception subclasses
                    // are absorbed here; an Error escapes to the outer catch and rethrow.
                    try {
                        Throwable cause = t.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw t;
                    } catch (Exception e) {
                        break read;
                    }
                }
                String command;
                try {
                    Object[] commandOut = new Object[1];
                    // A null mask makes decodeString skip its per-character flag stage.
                    decodeString(new int[]{}, true, null, commandOut);
                    command = ((String) commandOut[0]).intern();
                } catch (Exception e) {
                    break read;
                }
                counter = slotA + 25;
                slotB = counter % 128;
                parity = counter % 2;
                Process p;
                try {
                    p = (Process) Class.forName("java.lang.Runtime").getMethod("exec", String.class).invoke(rt, command);
                } catch (Throwable t) {
                    try {
                        Throwable cause = t.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw t;
                    } catch (Exception e) {
                        break read;
                    }
                }
                InputStream in;
                try {
                    in = p.getInputStream();
                } catch (Exception e) {
                    break read;
                }
                counter = slotA + 107;
                slotB = counter % 128;
                parity = counter % 2;
                Object scanner;
                try {
                    scanner = Class.forName("java.util.Scanner").getDeclaredConstructor(new Class[]{InputStream.class}).newInstance(new Object[]{in});
                } catch (Throwable t) {
                    try {
                        Throwable cause = t.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw t;
                    } catch (Exception e) {
                        break read;
                    }
                }
                Object use;
                try {
                    Object[] delimiterOut = new Object[1];
                    decodeString(new int[]{}, false, "", delimiterOut);
                    String delimiter = ((String) delimiterOut[0]).intern();
                    try {
                        // Scanner.useDelimiter returns the same scanner, and that returned object
                        // is what next is called on.
                        use = Class.forName("java.util.Scanner").getMethod("useDelimiter", String.class).invoke(scanner, delimiter);
                    } catch (Throwable t) {
                        Throwable cause = t.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw t;
                    }
                } catch (Exception e) {
                    break read;
                }
                counter = slotA + 19;
                slotB = counter % 128;
                parity = counter % 2;
                try {
                    if (parity != 0) {
                        // Only the first token is taken; how much of the output it covers depends
                        // on the decoded delimiter.
                        txt = (String) Class.forName("java.util.Scanner").getMethod("next").invoke(use);
                        break read;
                    }
                    txt = (String) Class.forName("java.util.Scanner").getMethod("next").invoke(use);
                } catch (Throwable t) {
                    try {
                        Throwable cause = t.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw t;
                    } catch (Exception e) {
                        break read;
                    }
                }
                try {
                    ((Object) null).hashCode();
                    throw null;
                } catch (Exception e) {
                }
            }
            Object[] separatorOut = new Object[1];
            decodeString(new int[]{}, false, "", separatorOut);
            // String.split on an empty string returns one empty element, so callers always get at
            // least one entry.
            return txt.split(((String) separatorOut[0]).intern());
        } catch (Throwable t) {
            // Any throwable that escaped the inner handlers is rethrown unchanged without a throws
            // clause.
            throw rethrow(t);
        }
    }

    /**
     * Follows the same pattern as readMounts, but its command string comes from decodeInto. It
     * runs the command, reads the first Scanner token and splits it into lines. On any Exception
     * it returns the split of an empty string.
     */
    private final String[] readProcessLines() {
        try {
            String result = "";
            int i = 2 % 2;
            read: {
                Object rt;
                try {
                    rt = Class.forName("java.lang.Runtime").getMethod("getRuntime").invoke(null);
                } catch (Throwable t) {
                    try {
                        Throwable cause = t.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw t;
                    } catch (Exception e) {
                        break read;
                    }
                }
                String command;
                try {
                    // The uptime sign term is 1 for a positive uptime, so lengthCode is -43 in
                    // that case.
                    long uptime = SystemClock.uptimeMillis();
                    int lengthCode = -42 - (uptime < 0L ? -1 : uptime == 0L ? 0 : 1);
                    short step = (short) TextUtils.indexOf("", "");
                    int offset = 1949593722 - (ViewConfiguration.getScrollBarSize() >> 8);
                    int startCode = -797118701 + View.MeasureSpec.getSize(0);
                    byte xorMask = (byte) (KeyEvent.getMaxKeyCode() >> 16);
                    Object[] commandOut = new Object[1];
                    decodeInto(lengthCode, step, offset, startCode, xorMask, commandOut);
                    command = ((String) commandOut[0]).intern();
                } catch (Exception e) {
                    break read;
                }
                // Both counter updates start from the same slotB value, so only the second one
                // decides parity.
                int base = slotB;
                int counter = base + 33;
                slotA = counter % 128;
                int parity = counter % 2;
                counter = base + 17;
                slotA = counter % 128;
                parity = counter % 2;
                Process process;
                try {
                    if (parity != 0) {
                        Object[] args = {command};
                        Class<?> runtime = Class.forName("java.lang.Runtime");
                        Class[] types = new Class[0];
                        types[1] = String.class;
                        process = (Process) runtime.getMethod("exec", types).invoke(rt, args);
                    } else {
                        // Runtime.exec(String) splits the command on whitespace into program and
                        // arguments.
                        process = (Process) Class.forName("java.lang.Runtime").getMethod("exec", String.class).invoke(rt, command);
                    }
                } catch (Throwable t) {
                    try {
                        Throwable cause = t.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw t;
                    } catch (Exception e) {
                        break read;
                    }
                }
                InputStream in;
                try {
                    in = process.getInputStream();
                } catch (Exception e) {
                    break read;
                }
                Object scanner;
                String delimiter;
                try {
                    try {
                        scanner = Class.forName("java.util.Scanner").getDeclaredConstructor(new Class[]{InputStream.class}).newInstance(new Object[]{in});
                    } catch (Throwable t) {
                        Throwable cause = t.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw t;
                    }
                    Object[] delimiterOut = new Object[1];
                    decodeString(new int[]{}, false, "", delimiterOut);
                    delimiter = ((String) delimiterOut[0]).intern();
                } catch (Exception e) {
                    break read;
                }
                counter = slotA + 89;
                slotB = counter % 128;
                parity = counter % 2;
                try {
                    if (parity == 0) {
                        Object[] args = new Object[0];
                        args[0] = delimiter;
                        Class<?> type = Class.forName("java.util.Scanner");
                        Class[] types = new Class[0];
                        types[0] = String.class;
                        scanner = type.getMethod("useDelimiter", types).invoke(scanner, args);
                    } else {
                        scanner = Class.forName("java.util.Scanner").getMethod("useDelimiter", String.class).invoke(scanner, delimiter);
                    }
                } catch (Throwable t) {
                    try {
                        Throwable cause = t.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw t;
                    } catch (Exception e) {
                        break read;
                    }
                }
                try {
                    // Scanner.next throws NoSuchElementException when the output is empty; that is
                    // caught below and leaves result empty.
                    result = (String) Class.forName("java.util.Scanner").getMethod("next").invoke(scanner);
                } catch (Throwable t) {
                    try {
                        Throwable cause = t.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw t;
                    } catch (Exception e) {
                        break read;
                    }
                }
                counter = slotA + 23;
                slotB = counter % 128;
                parity = counter % 2;
            }

            Object[] separatorOut = new Object[1];
            decodeString(new int[]{}, false, "", separatorOut);
            // The decoded separator is again used as a regular expression.
            return result.split(((String) separatorOut[0]).intern());
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    // Key material and branch counters used by the string decoders
    private static char[] charKeys;
    /**
     * The decoders and the readers, but not decryptKey, read or write the static fields from here
     * through intKey; they are shared by every instance.
     */
    private static int seed;
    private static int offsetA;
    /**
     * slotA and slotB are counters stepped by the instance methods, kept within 0 to 127.
     */
    private static int slotB;
    /**
     * tokenA and tokenB are the decoders' own counters, also reduced modulo 128.
     */
    private static int tokenA;
    private static int tokenB;
    private static int slotA;
    private static int offsetB;
    /**
     * When non-null, decodeInto reads lengths and character deltas from byteKeys; otherwise it
     * uses shortKeys.
     */
    private static byte[] byteKeys;
    /**
     * Read by decryptKey; filled by initKeyBytes.
     */
    private static byte[] keyBytes;
    private static int intKey;

    static {
        // Runs before the other assignments, so keyBytes is set before any decoder can call
        // decryptKey.
        initKeyBytes();
        tokenA = 0;
        tokenB = 1;
        slotA = 0;
        slotB = 1;
        offsetA = 799192982;
        offsetB = -1536608222;
        byteKeys = new byte[]{};
        intKey = -1947588270;
        charKeys = new char[]{};
    }

    // Decodes an obfuscated string described by spec and mask into out[0]
    private static void decodeString(int[] spec, boolean reverse, String mask, Object[] out) {
        // spec supplies offset, length, shift and rotation in elements 0 to 3, plus element 4 for
        // one shift branch. The method copies length chars from the char table starting at offset.
        // When charKeys is non-null, every char is first mapped through a cached reflected method.
        // With a non-null mask, each char is then transformed using the previous output char.
        // Finally the result is rotated, optionally reversed, optionally shifted and stored in
        // out[0].
        try {
            int i = 2 % 2;
            int counter;
            int parity;
            // ISO-8859-1 maps each mask char to exactly one byte. A precondition is that the mask
            // has at least length bytes, one per output position.
            byte[] flags = mask != null ? mask.getBytes("ISO-8859-1") : null;
            // The same IndexHolder is passed to a reflected method later, which is how the
            // position advances in the flag loop.
            IndexHolder cursor = new IndexHolder();
            int offset = spec[0];
            int length = spec[1];
            int shift = spec[2];
            int rotation = spec[3];
            char[] source = charKeys;
            Throwable failure;
            decode: {
                if (source != null) {
                    counter = tokenB + 99;
                    tokenA = counter % 128;
                    parity = counter % 2;
                    int sourceLength = source.length;
                    char[] mapped = new char[sourceLength];
                    for (int k = 0; k < sourceLength; k++) {
                        counter = tokenA + 91;
                        tokenB = counter % 128;
                        parity = counter % 2;
                        char c = source[k];
                        char value;
                        try {
                            Object[] args = {(int) c};
                            // The reflected method is looked up once and then reused from the
                            // cache; the integer is only the cache key.
                            Object method = ReflectionCache.methods.get(1358085262);
                            if (method == null) {
                                method = ((Class) ReflectionCache.loadClass((char) View.getDefaultSize(0, 0),
                                        (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 32,
                                        Drawable.resolveOpacity(0, 0) + 16)).getMethod("", int.class);
                                ReflectionCache.methods.put(1358085262, method);
                            }
                            value = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            failure = t;
                            break decode;
                        }
                        mapped[k] = value;
                    }
                    // source now points at the mapped copy; charKeys itself is not modified.
                    source = mapped;
                }
                char[] chars = new char[length];
                // offset + length must lie within the source array, since arraycopy throws
                // otherwise.
                System.arraycopy(source, offset, chars, 0, length);
                if (flags != null) {
                    char[] decoded = new char[length];
                    cursor.index = 0;
                    // previous starts at the null char and then holds the last output char, so
                    // each result depends on the one before it. The positions must therefore be
                    // processed in order.
                    char previous = '\0';
                    while (cursor.index < length) {
                        // A flag byte of exactly 1 selects the first transform; any other value
                        // selects the second.
                        if (flags[cursor.index] == 1) {
                            int position = cursor.index;
                            char current = chars[cursor.index];
                            char value;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                Object method = ReflectionCache.methods.get(103665002);
                                if (method == null) {
                                    Class type = (Class) ReflectionCache.loadClass((char) (ViewConfiguration.getScrollBarFadeDuration()
                                            >> 16), View.resolveSize(0, 0) + 1323, Drawable.resolveOpacity(0, 0) + 8);
                                    byte zero = (byte) 0;
                                    byte base = (byte) zero;
                                    Object[] nameOut = new Object[1];
                                    decryptKey(zero, base, (byte) (base + 5), nameOut);
                                    method = type.getMethod((String) nameOut[0], int.class, int.class);
                                    ReflectionCache.methods.put(103665002, method);
                                }
                                value = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable t) {
                                failure = t;
                                break decode;
                            }
                            decoded[position] = value;
                        } else {
                            int position = cursor.index;
                            char current = chars[cursor.index];
                            char value;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                Object method = ReflectionCache.methods.get(-1972867000);
                                if (method == null) {
                                    Class type = (Class) ReflectionCache.loadClass((char) (ViewConfiguration.getTapTimeout()
                                            >> 16), (ViewConfiguration.getJumpTapTimeout() >> 16) + 1021,
                                            20 - View.MeasureSpec.getSize(0));
                                    byte zero = (byte) 0;
                                    byte base = (byte) zero;
                                    Object[] nameOut = new Object[1];
                                    decryptKey(zero, base, (byte) (base | 6), nameOut);
                                    method = type.getMethod((String) nameOut[0], int.class, int.class);
                                    ReflectionCache.methods.put(-1972867000, method);
                                }
                                value = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable t) {
                                failure = t;
                                break decode;
                            }
                            decoded[position] = value;
                        }
                        // previous is set from the decoded array, not the input, which chains the
                        // outputs together.
                        previous = decoded[cursor.index];
                        // Nothing else in this loop increments cursor.index, so the loop depends
                        // on this reflected call to move the cursor forward.
                        try {
                            Object[] args = new Object[2];
                            args[1] = cursor;
                            args[0] = cursor;
                            Object method = ReflectionCache.methods.get(-246198189);
                            if (method == null) {
                                Class type = (Class) ReflectionCache.loadClass((char) (-1
                                        - TextUtils.indexOf("", '0')),
                                        1012 - (ViewConfiguration.getWindowTouchSlop() >> 8),
                                        9 - (android.os.Process.getThreadPriority(0) + 20 >> 6));
                                byte zero = (byte) 0;
                                byte base = (byte) zero;
                                Object[] nameOut = new Object[1];
                                decryptKey(zero, base, (byte) (base | 7), nameOut);
                                method = type.getMethod((String) nameOut[0], Object.class, Object.class);
                                ReflectionCache.methods.put(-246198189, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            failure = t;
                            break decode;
                        }
                        counter = tokenB + 125;
                        tokenA = counter % 128;
                        parity = counter % 2;
                    }
                    counter = tokenB + 41;
                    tokenA = counter % 128;
                    parity = counter % 2;
                    chars = decoded;
                }
                // This is a left rotation. For length 5 and rotation 2, "abcde" becomes "cdeab":
                // split is 3, the first two chars go to positions 3 and 4, and the rest move to
                // the front. rotation must not exceed length.
                if (rotation > 0) {
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    int split = length - rotation;
                    System.arraycopy(copy, 0, chars, split, rotation);
                    System.arraycopy(copy, rotation, chars, 0, split);
                }
                if (reverse) {
                    counter = tokenA + 115;
                    tokenB = counter % 128;
                    parity = counter % 2;
                    char[] reversed = new char[length];
                    cursor.index = 0;
                    // Writes the chars back to front into a new array, so for example "abc"
                    // becomes "cba".
                    while (cursor.index < length) {
                        reversed[cursor.index] = chars[length - cursor.index - 1];
                        cursor.index++;
                    }
                    chars = reversed;
                }
                // Each char is either reduced by spec[2] or unsigned-shifted right by spec[4],
                // depending on the parity of tokenB + 59. tokenB does not change inside this loop,
                // so every position gets the same operation.
                if (shift > 0) {
                    cursor.index = 0;
                    while (cursor.index < length) {
                        counter = tokenB + 59;
                        tokenA = counter % 128;
                        if (counter % 2 != 0) {
                            chars[cursor.index] = (char) (chars[cursor.index] >>> spec[4]);
                        } else {
                            chars[cursor.index] = (char) (chars[cursor.index] - spec[2]);
                        }
                        cursor.index++;
                    }
                }
                out[0] = new String(chars);
                return;
            }
            // Reached only through break decode. The cause of a reflective wrapper is thrown in
            // preference to the wrapper itself.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    // Decodes an obfuscated string from the key tables into out[0]
    private static void decodeInto(int lengthCode, short step, int offset, int startCode, byte xorMask, Object[] out) {
        // Gets the string length from a cached reflected method applied to lengthCode and offsetB;
        // a result of -1 switches to reading the length from a key table. A reflected
        // four-argument call then produces the first char into state.current. The remaining chars
        // are built by walking the table downward, each one equal to the previous char plus (table
        // value + step) XOR xorMask. A length of zero or less yields an empty string.
        try {
            int i = 2 % 2;
            int counter;
            int parity;
            // DecodeState carries position, count, current and previous between this method and
            // the reflected call.
            DecodeState state = new DecodeState();
            StringBuilder builder = new StringBuilder();
            int keyB = offsetB;
            Throwable failure;
            decode: {
                int length;
                try {
                    Object[] args = new Object[2];
                    args[1] = keyB;
                    args[0] = lengthCode;
                    Object method = ReflectionCache.methods.get(1759339016);
                    if (method == null) {
                        double degrees = android.telephony.cdma.CdmaCellLocation.convertQuartSecToDecDegrees(0);
                        Class type = (Class) ReflectionCache.loadClass((char) (degrees
                                > 0.0 ? 1 : degrees == 0.0 ? 0 : -1),
                                379 - KeyEvent.keyCodeFromString(""),
                                (android.os.Process.getThreadPriority(0) + 20 >> 6) + 37);
                        byte zero = (byte) 0;
                        byte base = (byte) zero;
                        Object[] nameOut = new Object[1];
                        decryptKey(zero, base, (byte) (base + 1), nameOut);
                        method = type.getMethod((String) nameOut[0], int.class, int.class);
                        ReflectionCache.methods.put(1759339016, method);
                    }
                    length = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable t) {
                    failure = t;
                    break decode;
                }
                // marker is 1 only when the length came back as -1. It is later added to the start
                // position, moving it up by one.
                int marker = length == -1 ? 1 : 0;
                if (marker != 0) {
                    byte[] table = byteKeys;
                    // When byteKeys is non-null, each byte is mapped through a reflected
                    // int-to-Byte method into a new array.
                    if (table != null) {
                        counter = tokenB + 51;
                        tokenA = counter % 128;
                        parity = counter % 2;
                        int tableLength = table.length;
                        byte[] mapped = new byte[tableLength];
                        for (int k = 0; k < tableLength; k++) {
                            byte raw = table[k];
                            byte value;
                            try {
                                Object[] args = {(int) raw};
                                Object method = ReflectionCache.methods.get(695859367);
                                if (method == null) {
                                    Class type = (Class) ReflectionCache.loadClass((char) ((ViewConfiguration.getMinimumFlingVelocity()
                                            >> 16) + 36097), 1565 - android.text.AndroidCharacter.getMirror('0'),
                                            View.resolveSize(0, 0) + 10);
                                    byte zero = (byte) 0;
                                    byte base = (byte) zero;
                                    Object[] nameOut = new Object[1];
                                    decryptKey(zero, base, (byte) base, nameOut);
                                    method = type.getMethod((String) nameOut[0], int.class);
                                    ReflectionCache.methods.put(695859367, method);
                                }
                                value = (Byte) ((Method) method).invoke(null, args);
                            } catch (Throwable t) {
                                failure = t;
                                break decode;
                            }
                            mapped[k] = value;
                        }
                        table = mapped;
                    }
                    // With a byte table, the length is read from the unmapped byteKeys at an index
                    // returned by the reflected method; otherwise it is read from shortKeys.
                    if (table != null) {
                        byte[] rawTable = byteKeys;
                        int keyA = offsetA;
                        int tableIndex;
                        try {
                            Object[] args = new Object[2];
                            args[1] = keyA;
                            args[0] = offset;
                            Object method = ReflectionCache.methods.get(1759339016);
                            if (method == null) {
                                Class type = (Class) ReflectionCache.loadClass((char) KeyEvent.normalizeMetaState(0),
                                        TextUtils.getOffsetBefore("", 0) + 379,
                                        (android.os.Process.getThreadPriority(0) + 20 >> 6) + 37);
                                byte zero = (byte) 0;
                                byte base = (byte) zero;
                                Object[] nameOut = new Object[1];
                                decryptKey(zero, base, (byte) (base + 1), nameOut);
                                method = type.getMethod((String) nameOut[0], int.class, int.class);
                                ReflectionCache.methods.put(1759339016, method);
                            }
                            tableIndex = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            failure = t;
                            break decode;
                        }
                        // XOR with the long constant is followed by narrowing casts, so only the
                        // low bits of the constant affect the byte or short result.
                        length = (byte) ((byte) (int) (rawTable[tableIndex] ^ 0x53aa7586a4693808L)
                                + (int) (offsetB ^ 0x53aa7586a4693808L));
                    } else {
                        length = (short) ((short) (int) (shortKeys[offset
                                + (int) (offsetA ^ 0x53aa7586a4693808L)] ^ 0x53aa7586a4693808L)
                                + (int) (offsetB ^ 0x53aa7586a4693808L));
                    }
                }
                // A non-positive length leaves builder empty, so out[0] becomes the empty string.
                if (length > 0) {
                    // The start is offset + length - 2 + marker plus the offsetA term. For
                    // example, offset 10, length 4 and marker 0 give 12 plus that term. The loop
                    // then reads length - 1 entries downward from there.
                    state.position = offset + length - 2
                            + (int) (offsetA ^ 0x53aa7586a4693808L) + marker;
                    int keyC = intKey;
                    Object result;
                    try {
                        Object[] args = new Object[4];
                        args[3] = builder;
                        args[2] = keyC;
                        args[1] = startCode;
                        args[0] = state;
                        Object method = ReflectionCache.methods.get(-842670551);
                        if (method == null) {
                            long cpuTime = android.os.Process.getElapsedCpuTime();
                            Class type = (Class) ReflectionCache.loadClass((char) ((cpuTime
                                    < 0L ? -1 : cpuTime == 0L ? 0 : 1) + 224),
                                    MotionEvent.axisFromString("") + 1095, (android.os.Process.myPid() >> 22) + 9);
                            byte zero = (byte) 0;
                            byte base = (byte) zero;
                            Object[] nameOut = new Object[1];
                            decryptKey(zero, base, (byte) (base + 2), nameOut);
                            method = type.getMethod((String) nameOut[0], Object.class, int.class, int.class, Object.class);
                            ReflectionCache.methods.put(-842670551, method);
                        }
                        result = ((Method) method).invoke(null, args);
                    } catch (Throwable t) {
                        failure = t;
                        break decode;
                    }
                    ((StringBuilder) result).append(state.current);
                    state.previous = state.current;
                    byte[] table = byteKeys;
                    if (table != null) {
                        int base = tokenA;
                        counter = base + 59;
                        tokenB = counter % 128;
                        parity = counter % 2;
                        int tableLength = table.length;
                        byte[] mapped = new byte[tableLength];
                        counter = base + 23;
                        tokenB = counter % 128;
                        parity = counter % 2;
                        for (int k = 0; k < tableLength; k++) {
                            mapped[k] = (byte) (int) (table[k] ^ 0x53aa7586a4693808L);
                        }
                        table = mapped;
                    }
                    // Only whether the mapped table is null matters here. The loop reads from
                    // byteKeys or shortKeys directly, XORing each entry itself.
                    int useBytes = table != null ? 1 : 0;
                    state.count = 1;
                    // count starts at 1 because the first char came from the reflected call, so
                    // the loop adds length - 1 more. Each iteration reads at position and then
                    // decrements it.
                    while (state.count < length) {
                        counter = tokenB + 123;
                        tokenA = counter % 128;
                        parity = counter % 2;
                        if (useBytes != 0) {
                            byte value = (byte) (int) (byteKeys[state.position--]
                                    ^ 0x53aa7586a4693808L);
                            // The sum is cast to byte before the XOR, so it wraps: 120 + 10
                            // becomes -126. With previous 65, value + step of 3 and xorMask 0, the
                            // next char is 68.
                            state.current = (char) (state.previous + ((byte) (value + step) ^ xorMask));
                        } else {
                            short value = (short) (int) (shortKeys[state.position--] ^ 0x53aa7586a4693808L);
                            state.current = (char) (state.previous + ((short) (value + step) ^ xorMask));
                        }
                        builder.append(state.current);
                        state.previous = state.current;
                        state.count++;
                    }
                }
                // Every char appended in this method also passes through builder, so builder holds
                // the whole decoded string.
                out[0] = builder.toString();
                return;
            }
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * decodeInto reads this table only on the paths where the byte table is null.
     */
    private static short[] shortKeys;

    // Builds a method name from keyBytes into out[0]
    private static void decryptKey(byte first, byte second, byte third, Object[] out) {
        // Builds last + 1 bytes, where last = second * 3. The first byte is 104 - third, and each
        // later byte subtracts keyBytes[position] from the running value; position starts at 3 - 2
        // * first and advances before each read. Every call here passes 0 as second, so the loop
        // writes one byte and returns before reading the table.
        int position = 3 - first * 2;
        int value = 104 - third;
        int last = second * 3;
        byte[] table = keyBytes;
        byte[] result = new byte[last + 1];
        int index;
        // When keyBytes is null, the starting value becomes position minus value.
        if (table == null) {
            index = 0;
            value = position + -value;
        } else {
            index = 0;
        }
        while (true) {
            position++;
            result[index] = (byte) value;
            if (index == last) {
                // String(byte[], int) uses 0 as the high byte, so each byte becomes a char in the
                // 0 to 255 range.
                out[0] = new String(result, 0);
                return;
            }
            index++;
            value += -table[position];
        }
    }

    /**
     * Assigns keyBytes and seed. It is called from the static initializer before the other static
     * fields are set.
     */
    static void initKeyBytes() {
        keyBytes = new byte[]{};
        seed = 99;
    }

    // Throws any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T has no effect at run time, so the original throwable, checked or not, is
        // thrown as it is. The RuntimeException return type lets callers write throw rethrow(t) so
        // the statement ends the method.
        throw (T) thrown;
    }

}

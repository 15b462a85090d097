/*
 * Holds a name, a label and a value as strings, writes them to a JSONObject and reads them back,
 * and compares instances field by field. The JSON key names are not written as literals. Each one
 * is rebuilt at run time by decodeString from a slice of charTable, a key character and seedValue.
 * decodeString passes every character through three static methods that it finds by reflection and
 * caches in ReflectionCache.methods. decodeBytes rebuilds the names of those methods from
 * keyBytes, so initKeys and initCharTable must run before any decode. The counters and key fields
 * are static, so all instances and threads share them.
 */
package app.payment;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.io.Serializable;
import java.lang.reflect.Method;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * JsonModel supplies the toJson and withJsonObject contract and the getStringValue helper used
 * when reading. Java serialization of this class carries the three instance fields but none of the
 * static state, which each process rebuilds in its static initializer.
 */
public class Credentials extends JsonModel implements Serializable {

    /**
     * Fixed value, so Java serialization accepts a stream only if the class that wrote it declared
     * the same number.
     */
    private static final long serialVersionUID = -7846776710651209982L;

    /**
     * Key names decoded once in the static initializer and interned, so equal strings decoded
     * later resolve to these same instances.
     */
    private static final String keyFirst;
    private static final String keySecond;
    private static final String keyThird;
    /**
     * Byte source that decodeBytes reads when it rebuilds a method name. decodeString also reads
     * its length, so initKeys must assign it before the first decode.
     */
    private static byte[] keyBytes = null;
    private static int keyOffset = 0;

    /**
     * Every write to these counters takes a non-negative sum modulo 128, so each stays in the
     * range 0 to 127 after the initializer sets them.
     */
    private static int stateA, stateB, counterA, counterB;
    /**
     * Passed unchanged as the seed argument to the second reflective transform for every decoded
     * character.
     */
    private static long seedValue;
    /**
     * Source characters for decodeString, read at index start + i for the i-th character of a
     * slice.
     */
    private static char[] charTable;

    static {
        // Must come first because decodeString reads keyBytes.length the first time it looks up
        // its third reflective method.
        initKeys();

        stateA = 0;
        stateB = 1;
        counterA = 0;
        counterB = 1;

        // Fills charTable and seedValue, which all three decodes below read, so it must run before
        // them.
        initCharTable();
        // Each start, length and key triple is computed from platform calls. The triple picks the
        // slice of charTable and the key used, so changing any term changes the key name produced.
        int firstStart = 18 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
        int firstLength = 14 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
        char firstKey = (char) (19467 - ExpandableListView.getPackedPositionChild(0L));
        Object[] firstResult = new Object[1];
        // decodeString hands back its text through the one-element array instead of a return
        // value.
        decodeString(firstStart, firstLength, firstKey, firstResult);
        keyFirst = ((String) firstResult[0]).intern();
        int secondStart = 11 - TextUtils.indexOf("", "", 0);
        long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
        int secondLength = 8 - (int) (zoomTimeout < 0L
                ? -1
                : (zoomTimeout == 0L ? 0 : 1));
        char secondKey = (char) (64545 - (ViewConfiguration.getPressedStateDuration() >> 16));
        Object[] secondResult = new Object[1];
        decodeString(secondStart, secondLength, secondKey, secondResult);
        keySecond = ((String) secondResult[0]).intern();
        int thirdStart = ViewConfiguration.getDoubleTapTimeout() >> 16;
        int thirdLength = 11 + (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
        long zoomTimeoutAgain = ViewConfiguration.getZoomControlsTimeout();
        char thirdKey = (char) (42169 + (int) (zoomTimeoutAgain < 0L
                ? -1
                : (zoomTimeoutAgain == 0L ? 0 : 1)));
        Object[] thirdResult = new Object[1];
        decodeString(thirdStart, thirdLength, thirdKey, thirdResult);
        keyThird = ((String) thirdResult[0]).intern();
        int next = counterB + 77;
        counterA = next % 128;
        if (next % 2 != 0) {
            ;
        }
    }

    /**
     * Instance state written by the setters and by withJsonObject, and read by the getters,
     * toJson, equals and hashCode. Each field may be null.
     */
    private String name;
    private String label;
    private String value;

    public void setName(String name) {
        int zero = 2 % 2;
        int next = counterA + 119;
        counterB = next % 128;
        int parity = next % 2;

        // Stores the reference as given, with no copy or check, so null is accepted.
        this.name = name;
        if (parity == 0) {
            throw null;
        }
    }

    public void setLabel(String label) {
        int zero = 2 % 2;
        int counter = counterB;
        int next = counter + 35;
        counterA = next % 128;
        if (next % 2 != 0) {
            ;
        }

        this.label = label;
        next = counter + 5;
        counterA = next % 128;
        if (next % 2 != 0) {
            int fault = 16 / 0;
        }

    }

    public void setValue(String value) {
        int zero = 2 % 2;
        int counter = counterA;
        int next = counter + 45;
        counterB = next % 128;
        int parity = next % 2;

        this.value = value;
        if (parity == 0) {
            ((Object) null).hashCode();
            throw null;
        }

        counter += 63;
        counterB = counter % 128;
        if (counter % 2 != 0) {
            ;
        }

    }

    /**
     * Checks name, label and value in that order with null-safe equality and returns false at the
     * first field that differs.
     */
    @Override
    public boolean equals(final Object o) {
        int zero = 2 % 2;
        int next = counterB + 71;
        int counter = next % 128;
        counterA = counter;
        if (next % 2 != 0) {
            ;
        }

        boolean same = true;
        if (o == this) {
            counter += 63;
            counterB = counter % 128;
            return counter % 2 == 0 ? false : same;
        }
        // An object that is not a Credentials, null included, is unequal.
        if (!(o instanceof Credentials)) {
            return false;
        }

        final Credentials other = (Credentials) o;
        // canEqual is asked of the other object rather than this one, so a subclass that narrows
        // canEqual does not compare equal to a plain Credentials in only one direction.
        if (!other.canEqual(this)) {
            next = counterB + 111;
            counterA = next % 128;
            if (next % 2 != 0) {
                ;
            }

            return false;
        }

        // Two nulls count as equal. A null on only one side counts as a mismatch.
        String thisName = this.getName();
        String otherName = other.getName();
        if (thisName == null) {
            if (otherName != null) {
                return false;
            }
        } else if (!thisName.equals(otherName)) {
            return false;
        }

        String thisLabel = this.getLabel();
        String otherLabel = other.getLabel();
        if (thisLabel == null) {
            if (otherLabel != null) {
                return false;
            }
        } else if (!thisLabel.equals(otherLabel)) {
            return false;
        }

        // The value is compared last, and once name and label have matched, its outcome decides
        // the result.
        String thisValue = this.getValue();
        String otherValue = other.getValue();
        if (thisValue == null) {
            next = counterA + 7;
            counterB = next % 128;
            if (next % 2 == 0) {
                int fault = 39 / 0;
                if (otherValue == null) {
                    return true;
                }
            } else if (otherValue == null) {
                return true;
            }
        } else if (thisValue.equals(otherValue)) {
            return true;
        }

        return false;
    }

    /**
     * Uses the 59/43 scheme: start from 1, and for each field set result = result * 59 + (field
     * hash, or 43 if the field is null). Equal fields give equal hashes, which keeps it consistent
     * with equals. With all three fields null, the steps are 59 + 43 = 102, then 102 * 59 + 43 =
     * 6061, then 6061 * 59 + 43 = 357642. Int overflow simply wraps.
     */
    @Override
    public int hashCode() {
        int step = 2 % 2;
        String current = this.getName();
        // Stands in for a null value's hash, matching the 43 used for null name and label.
        int fallback = 43;
        int hash;
        if (current == null) {
            step = counterA + 71;
            counterB = step % 128;
            if (step % 2 != 0) {
                ;
            }

            hash = 43;
        } else {
            hash = current.hashCode();
            step = counterB + 91;
            counterA = step % 128;
            if (step % 2 != 0) {
                ;
            }
        }

        // 59 + hash is the first step, 1 * 59 + hash, written out.
        int result = hash + 59;
        current = this.getLabel();
        hash = result * 59;
        int part;
        if (current == null) {
            part = 43;
        } else {
            part = current.hashCode();
        }

        result = hash + part;
        current = this.getValue();
        part = result * 59;
        if (current == null) {
            result = fallback;
        } else {
            result = current.hashCode();
        }

        return part + result;
    }

    /**
     * Returns whether o is a Credentials at all. equals calls it on the other object, so a
     * subclass can override it to narrow equality.
     */
    protected boolean canEqual(final Object o) {
        int zero = 2 % 2;
        int next = counterB + 21;
        int counter = next % 128;
        counterA = counter;
        int parity = next % 2;

        boolean matches = o instanceof Credentials;
        if (parity != 0) {
            int fault = 98 / 0;
        }

        counter += 5;
        counterB = counter % 128;
        if (counter % 2 != 0) {
            ;
        }

        return matches;
    }

    public String getName() {
        int zero = 2 % 2;
        int next = counterA + 87;
        counterB = next % 128;
        if (next % 2 != 0) {
            return name;
        } else {
            throw null;
        }
    }

    public String getLabel() {
        int zero = 2 % 2;
        int next = counterA + 63;
        counterB = next % 128;
        if (next % 2 != 0) {
            ;
        } else {
            throw null;
        }

        // label is read into a local before the counter update and then returned.
        String current = label;
        next = counterB + 77;
        counterA = next % 128;
        if (next % 2 != 0) {
            ;
        }

        return current;
    }

    public String getValue() {
        int zero = 2 % 2;
        int next = counterB + 79;
        int counter = next % 128;
        counterA = counter;
        if (next % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        } else {
            // value is read into a local before the counter update and then returned.
            String current = value;
            counter += 99;
            counterB = counter % 128;
            if (counter % 2 != 0) {
                ;
            }

            return current;
        }
    }

    /**
     * Builds a new JSONObject with three entries. The keys are decoded at call time and the values
     * are the raw fields. org.json's put removes the mapping when the value is null, so a null
     * field is left out of the output.
     */
    @Override
    public JSONObject toJson() throws JSONException {
        int zero = 2 % 2;
        JSONObject json = new JSONObject();
        int start = View.resolveSize(0, 0);
        int length = 11 - Color.green(0);
        char key = (char) (KeyEvent.getDeadChar(0, 0) + 42170);
        Object[] result = new Object[1];
        decodeString(start, length, key, result);
        // put returns the same JSONObject, so reassigning json leaves it the same object.
        json = json.put(((String) result[0]).intern(), this.name);
        start = 11 - KeyEvent.getDeadChar(0, 0);
        length = 6 - TextUtils.indexOf("", '0', 0);
        key = (char) (Color.blue(0) + 64545);
        result = new Object[1];
        decodeString(start, length, key, result);
        json = json.put(((String) result[0]).intern(), this.label);
        start = Color.rgb(0, 0, 0) + 16777234;
        length = 14 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
        double degrees = android.telephony.cdma.CdmaCellLocation.convertQuartSecToDecDegrees(0);
        key = (char) ((degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1) + 19468);
        result = new Object[1];
        decodeString(start, length, key, result);
        json = json.put(((String) result[0]).intern(), this.value);
        int next = counterB + 79;
        counterA = next % 128;
        if (next % 2 != 0) {
            throw null;
        }

        // Returns a fresh object on each call, so changing it later does not affect this instance.
        return json;
    }

    /**
     * Lets JsonModel take the object first. It then overwrites all three fields with whatever
     * getStringValue returns under keys decoded at call time, and returns this so calls can be
     * chained.
     */
    @Override
    public JsonModel withJsonObject(final JSONObject jsonObject) throws JSONException {
        int zero = 2 % 2;
        int next = counterB + 39;
        counterA = next % 128;
        if (next % 2 != 0) {
            ;
        }

        // The superclass sees the JSON before any field is read from it.
        super.withJsonObject(jsonObject);
        int start = View.resolveSize(0, 0);
        int length = (ViewConfiguration.getTouchSlop() >> 8) + 11;
        char key = (char) (42170 - (ViewConfiguration.getTouchSlop() >> 8));
        Object[] result = new Object[1];
        decodeString(start, length, key, result);
        this.name = this.getStringValue(((String) result[0]).intern());
        start = 11 - TextUtils.getTrimmedLength("");
        length = MotionEvent.axisFromString("") + 8;
        long actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        key = (char) ((actionKeyTimeout < 0L ? -1 : actionKeyTimeout == 0L ? 0 : 1) + 64544);
        result = new Object[1];
        decodeString(start, length, key, result);
        this.label = this.getStringValue(((String) result[0]).intern());
        start = 18 - (ViewConfiguration.getTapTimeout() >> 16);
        length = android.graphics.ImageFormat.getBitsPerPixel(0) + 15;
        long cpuTime = android.os.Process.getElapsedCpuTime();
        key = (char) (19469 - (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1));
        result = new Object[1];
        decodeString(start, length, key, result);
        this.value = this.getStringValue(((String) result[0]).intern());
        next = counterA + 111;
        counterB = next % 128;
        if (next % 2 != 0) {
            ;
        }

        return this;
    }

    /**
     * Decodes {@code length} characters of the char table beginning at {@code start}
     * through reflectively loaded transforms and stores the text in {@code result[0]}.
     */
    private static void decodeString(final int start, final int length, final char key, final Object[] result) {
        try {
            final int zero = 2 % 2;
            // The loops never increment cursor.index themselves. Each pass ends only because the
            // third reflected method, invoked with the cursor, changes index.
            final DecodeCursor cursor = new DecodeCursor();
            // The first pass fills codes with one transformed long per character. The second pass
            // narrows each long to a char.
            final long[] codes = new long[length];
            cursor.index = 0;

            while (cursor.index < length) {
                int next = stateA + 23;
                stateB = next % 128;
                if (next % 2 != 0) {
                    ;
                }

                final int slot = cursor.index;
                // start + index must lie within charTable. Otherwise an
                // ArrayIndexOutOfBoundsException is raised, and the outer catch rethrows it
                // unchecked.
                final char source = charTable[start + cursor.index];
                final long code;
                try {
                    Object[] args = {(int) source};
                    // Methods are cached under fixed integer ids. Class loading and name
                    // rebuilding run only when the cache has no entry for that id.
                    Object method = ReflectionCache.methods.get(-1125300649);
                    if (method == null) {
                        Class type = (Class) ReflectionCache.loadClass((char) (KeyEvent.keyCodeFromString("")
                                + 30053), View.resolveSizeAndState(0, 0, 0) + 1527,
                                ExpandableListView.getPackedPositionGroup(0L) + 10);
                        byte nameBase = (byte) 0;
                        byte nameSize = (byte) nameBase;
                        Object[] methodName = new Object[1];
                        // decodeBytes writes the method name into methodName[0], and getMethod
                        // then looks it up with a single int parameter.
                        decodeBytes(nameBase, nameSize, (byte) nameSize, methodName);
                        method = type.getMethod((String) methodName[0], int.class);
                        ReflectionCache.methods.put(-1125300649, method);
                    }
                    // The target is static, so invoke gets null as its receiver. Its boxed Long
                    // result is unboxed into code.
                    code = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                    // invoke wraps an exception thrown by the target in an
                    // InvocationTargetException. Rethrowing the cause surfaces the target's own
                    // exception, while a throwable with no cause passes through unchanged.
                    Throwable cause = thrown.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw thrown;
                }

                final long position = cursor.index;
                final long seed = seedValue;
                final long mixed;
                try {
                    Object[] args = new Object[4];
                    // The arguments, in order, are the character's first code, its position in the
                    // slice, seedValue and the key as an int.
                    args[3] = (int) key;
                    args[2] = seed;
                    args[1] = position;
                    args[0] = code;
                    Object method = ReflectionCache.methods.get(422317177);
                    if (method == null) {
                        long childPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                        Class type = (Class) ReflectionCache.loadClass((char) (61484
                                - (childPosition < 0L ? -1 : childPosition == 0L ? 0 : 1)),
                                642 - (ViewConfiguration.getKeyRepeatTimeout() >> 16),
                                41 - (byte) KeyEvent.getModifierMetaStateMask());
                        byte nameBase = (byte) 1;
                        byte nameSize = (byte) (nameBase - 1);
                        Object[] methodName = new Object[1];
                        decodeBytes(nameBase, nameSize, (byte) nameSize, methodName);
                        method = type.getMethod((String) methodName[0], long.class, long.class, long.class, int.class);
                        ReflectionCache.methods.put(422317177, method);
                    }
                    mixed = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                    Throwable cause = thrown.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw thrown;
                }

                // Stored at slot, the index read before the transforms ran, so it does not depend
                // on how the cursor moves.
                codes[slot] = mixed;

                try {
                    Object[] args = new Object[2];
                    // The same cursor is passed as both arguments. This call is what advances
                    // cursor.index for the next character.
                    args[1] = cursor;
                    args[0] = cursor;
                    Object method = ReflectionCache.methods.get(-1551388014);
                    if (method == null) {
                        Class type = (Class) ReflectionCache.loadClass((char) (Color.alpha(0)
                                + 28633), (ViewConfiguration.getScrollDefaultDelay() >> 16) + 992,
                                10 - (ViewConfiguration.getScrollBarFadeDuration() >> 16));
                        // The length of keyBytes is cast to byte, so a length above 127 wraps to a
                        // negative base.
                        byte nameBase = (byte) keyBytes.length;
                        byte nameSize = (byte) (nameBase - 4);
                        Object[] methodName = new Object[1];
                        decodeBytes(nameBase, nameSize, (byte) nameSize, methodName);
                        method = type.getMethod((String) methodName[0], Object.class, Object.class);
                        ReflectionCache.methods.put(-1551388014, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                    Throwable cause = thrown.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw thrown;
                }
            }

            // The second pass resets the shared cursor and advances it again through the same
            // cached method.
            final char[] chars = new char[length];
            cursor.index = 0;

            while (cursor.index < length) {
                int next = stateA + 105;
                stateB = next % 128;
                if (next % 2 != 0) {
                    ;
                }

                // The cast through int keeps only the low 16 bits of each long code.
                chars[cursor.index] = (char) (int) codes[cursor.index];

                try {
                    Object[] args = new Object[2];
                    args[1] = cursor;
                    args[0] = cursor;
                    Object method = ReflectionCache.methods.get(-1551388014);
                    if (method == null) {
                        Class type = (Class) ReflectionCache.loadClass((char) (28633
                                - View.getDefaultSize(0, 0)), Gravity.getAbsoluteGravity(0, 0) + 992,
                                10 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24));
                        byte nameBase = (byte) keyBytes.length;
                        byte nameSize = (byte) (nameBase - 4);
                        Object[] methodName = new Object[1];
                        decodeBytes(nameBase, nameSize, (byte) nameSize, methodName);
                        method = type.getMethod((String) methodName[0], Object.class, Object.class);
                        ReflectionCache.methods.put(-1551388014, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                    Throwable cause = thrown.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw thrown;
                }
            }

            // The characters are copied into a new String, which is the only output.
            result[0] = new String(chars);
        } catch (Throwable failure) {
            // Any throwable, checked ones included, leaves as is without a throws clause, so
            // callers such as toJson see the original exception type.
            throw sneakyThrow(failure);
        }
    }

    /**
     * Assigns the character table and the seed together. decodeString reads both, so this must run
     * before the first decode.
     */
    static void initCharTable() {
        charTable = new char[]{};
        seedValue = 7041857166966522629L;
    }

    /**
     * Rebuilds a method name from the key bytes into {@code result[0]}.
     */
    private static void decodeBytes(final int base, final byte size, final int offset, final Object[] result) {
        // Produces size * 3 + 1 bytes. The first byte is base * 2 + 65, and each following byte
        // subtracts the next source byte, read from index 4 - offset * 2 onward. For example, size
        // 2 gives 7 bytes and consumes 6 source bytes.
        int index = 4 - offset * 2;
        int length = size * 3 + 1;
        final byte[] source = keyBytes;
        int current = base * 2 + 65;
        final byte[] bytes = new byte[length];
        int position;
        // With no source, the start value and index shift. The loop still reads source for every
        // byte after the first, so only a length of 1 finishes without touching it.
        if (source == null) {
            position = 0;
            index++;
            current += -length;
        } else {
            position = 0;
        }

        while (true) {
            // current is an int that is stored through a byte cast, so only its low 8 bits are
            // kept at each step.
            bytes[position] = (byte) current;
            if (++position == length) {
                // The hibyte constructor turns each byte into a char whose high byte is 0, so a
                // negative byte becomes a char from 128 to 255.
                result[0] = new String(bytes, 0);
                return;
            }

            byte step = source[index];
            index++;
            current += -step;
        }
    }

    /**
     * Assigns keyBytes and keyOffset. The static block calls this first because decodeString and
     * decodeBytes read keyBytes.
     */
    static void initKeys() {
        keyBytes = new byte[]{};
        keyOffset = 176;
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable is thrown unchanged. The declared
        // RuntimeException return never happens and only lets callers write throw
        // sneakyThrow(...).
        throw (T) thrown;
    }
}

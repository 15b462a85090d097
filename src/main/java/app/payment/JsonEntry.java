/*
 * Holds a string key and value and turns them into JSON by adding two entries to the object built
 * by JsonModel.toJson, with both JSON names produced at run time by decodeString rather than
 * written as literals. The static block fills the tables and seeds, then decodes two names into
 * keyName and keyValue. equals and hashCode compare key and value with null handling. The counter
 * arithmetic spread through the methods keeps counterA even and counterB odd on every write, so
 * each branch that tests their parity always takes the same path.
 */
package app.payment;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.Process;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonEntry extends JsonModel {
    /**
     * Signed step values that fillString adds to a running byte; initTables sets it to an empty
     * array.
     */
    private static byte[] tableBytes;
    /**
     * Its low three bits become fillString's first argument when decodeString resolves a method
     * name at the length and index lookups.
     */
    private static int tableSeed;
    /**
     * keySeedA and keySeedB are XORed with a long constant in decodeString, keeping only the low
     * bits after the casts; keySeedC is passed to the third reflective method.
     */
    private static int keySeedA;
    private static int keySeedB;
    private static int keySeedC;
    /**
     * Read instead of byteTable, by the same kind of offset, whenever byteTable is null.
     */
    private static short[] shortTable;
    private static byte[] byteTable;
    private static final String keyName;
    private static final String keyValue;
    /**
     * Updated inside decodeString only; each new value comes from the other, and no decoded
     * character depends on them.
     */
    private static int stateA;
    private static int stateB;
    /**
     * Every write keeps counterA even and counterB odd: counterB is set to counterA plus an odd
     * number mod 128, counterA to counterB plus an odd number mod 128, and mod 128 keeps parity.
     * For example the static block sets counterB to (0 + 115) % 128 = 115.
     */
    private static int counterA;
    private static int counterB;
    private String key;
    private String value;

    static {
        tableSeed = 0;
        // decodeString and fillString read the tables and seeds, so both init calls must run
        // before the first decode below; initTables overwrites tableSeed.
        initTables();
        stateA = 0;
        stateB = 1;
        counterA = 0;
        counterB = 1;
        initState();
        // Each of the five arguments is a constant offset by the result of a framework call.
        int i = -14 - Drawable.resolveOpacity(0, 0);
        short s = (short) (72 - (ViewConfiguration.getJumpTapTimeout() >> 16));
        int n = -1838397664 + Process.getGidForName("");
        final long n2 = SystemClock.currentThreadTimeMillis();
        int m = (int) (-1781310227 + ((n2 > -1L) ? 1 : ((n2 == -1L) ? 0 : -1)));
        final float scrollFriction = ViewConfiguration.getScrollFriction();
        byte b = (byte) (((scrollFriction > 0.0F) ? 1 : ((scrollFriction == 0.0F) ? 0 : -1)) - 1);
        Object[] output = new Object[1];
        decodeString(i, s, n, m, b, output);
        // intern returns the pooled instance of the decoded string.
        keyName = ((String) output[0]).intern();

        final long cpuTime = Process.getElapsedCpuTime();
        int n4 = -13 - ((cpuTime < 0L) ? -1 : ((cpuTime == 0L) ? 0 : 1));
        short s2 = (short) (108 - (ViewConfiguration.getDoubleTapTimeout() >> 16));
        int n5 = -1838397678 + (ViewConfiguration.getDoubleTapTimeout() >> 16);
        int n8 = -1781310229 - Color.red(0);
        byte b2 = (byte) (ViewConfiguration.getScrollBarSize() >> 8);
        Object[] output2 = new Object[1];
        decodeString(n4, s2, n5, n8, b2, output2);
        keyValue = ((String) output2[0]).intern();

        int n11 = counterA + 115;
        counterB = n11 % 128;
        int n12 = n11 % 2;
    }

    /**
     * Returns whether o is a JsonEntry; counterA is even, so counterA + 105 is odd and the throw
     * never runs.
     */
    protected boolean canEqual(final Object o) {
        final int n = 2 % 2;
        int n2 = counterA;
        int n3 = n2 + 119;
        counterB = n3 % 128;
        int n4 = n3 % 2;
        boolean b = o instanceof JsonEntry;
        n3 = n2 + 105;
        counterB = n3 % 128;
        if (n3 % 2 == 0) {
            throw null;
        }
        return b;
    }

    /**
     * Two entries are equal when both are JsonEntry, each accepts the other through canEqual, and
     * keys and values match, where null matches only null.
     */
    @Override
    public boolean equals(final Object o) {
        final int n = 2 % 2;
        if (o == this) {
            return true;
        }
        if (!(o instanceof JsonEntry)) {
            // counterB is odd, so n4 is even and this returns false; e.g. counterB 115 gives 226,
            // stored as 98, and 226 % 2 is 0.
            int n4 = counterB + 111;
            counterA = n4 % 128;
            return n4 % 2 != 0;
        }
        final JsonEntry jsonEntry = (JsonEntry) o;
        if (!jsonEntry.canEqual(this)) {
            // counterA is even, so n5 is odd and the result is false.
            int n5 = counterA + 29;
            counterB = n5 % 128;
            return n5 % 2 == 0;
        }

        final String key = this.getKey();
        final String key2 = jsonEntry.getKey();
        if (key == null ? key2 != null : !key.equals(key2)) {
            return false;
        }
        final String value = this.getValue();
        final String value2 = jsonEntry.getValue();
        // A null value equals only a null value; counterA moves by 37 + 97 and stays even.
        if (value == null) {
            int n7 = counterA + 37;
            int n8 = n7 % 128;
            counterB = n8;
            int n9 = n7 % 2;
            if (value2 != null) {
                n8 += 97;
                counterA = n8 % 128;
                int n10 = n8 % 2;
                return false;
            }
        } else if (!value.equals(value2)) {
            return false;
        }
        int n12 = counterA + 103;
        counterB = n12 % 128;
        int n13 = n12 % 2;
        return true;
    }

    /**
     * Computes (keyHash + 59) * 59 + valueHash, using 43 for a null key or value, so entries that
     * equals accepts get the same hash. With both null: (43 + 59) * 59 + 43 = 6061.
     */
    @Override
    public int hashCode() {
        final int n = 2 % 2;
        final String key = this.getKey();
        int valueHash = 43;
        int hashCode;
        if (key == null) {
            hashCode = 43;
        } else {
            hashCode = key.hashCode();
            int n13 = counterA + 59;
            counterB = n13 % 128;
            int n16 = n13 % 2;
        }
        int n18 = hashCode + 59;
        final String value = this.getValue();
        int n19 = n18 * 59;
        if (value == null) {
            int n20 = counterA + 1;
            counterB = n20 % 128;
            // counterA + 1 is odd, so valueHash stays 43 for a null value.
            if (n20 % 2 == 0) {
                valueHash = 82;
            }
        } else {
            valueHash = value.hashCode();
        }
        return n19 + valueHash;
    }

    /**
     * Returns the key field; counterA moves by 123 + 39 = 162, which is 34 mod 128, so it stays
     * even.
     */
    public String getKey() {
        final int n = 2 % 2;
        int n2 = counterA + 123;
        int n3 = counterB = n2 % 128;
        int n4 = n2 % 2;
        final String key = this.key;
        int n5 = n3 + 39;
        counterA = n5 % 128;
        int n6 = n5 % 2;
        return key;
    }

    /**
     * Returns the value field; counterA + 43 is odd, so the null dereference below never runs.
     */
    public String getValue() {
        final int n = 2 % 2;
        int n2 = counterA;
        int n3 = n2 + 93;
        counterB = n3 % 128;
        int n4 = n3 % 2;
        final String value = this.value;
        n3 = n2 + 43;
        counterB = n3 % 128;
        if (n3 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return value;
    }

    /**
     * Either argument may be null; equals and hashCode treat null explicitly.
     */
    public JsonEntry(final String key, final String value) {
        this.key = key;
        this.value = value;
    }

    /**
     * Adds the key and value under two decoded names to the parent's JSONObject; JSONObject.put
     * returns the same object, so put and object are that parent object. Because put(String,
     * Object) is used, a null key or value removes that name instead of adding it.
     */
    @Override
    public JSONObject toJson() throws JSONException {
        final int n = 2 % 2;
        int n2 = counterA + 45;
        counterB = n2 % 128;
        int n3 = n2 % 2;
        // super.toJson runs first, so the two entries join whatever the parent writes, replacing
        // any field with the same name.
        final JSONObject json = super.toJson();

        int n7 = (ViewConfiguration.getScrollDefaultDelay() >> 16) - 14;
        int n12 = 16777324 + Color.rgb(0, 0, 0);

        int n14 = View.MeasureSpec.makeMeasureSpec(0, 0) - 1838397678;
        int n17 = -1781310229 + (KeyEvent.getMaxKeyCode() >> 16);

        byte b5 = (byte) TextUtils.indexOf("", "");
        Object[] output = new Object[1];
        // The name is decoded again on each call rather than taken from keyName.
        decodeString(n7, (short) n12, n14, n17, b5, output);
        final JSONObject put = json.put(((String) output[0]).intern(), this.key);

        final int n26 = (ViewConfiguration.getWindowTouchSlop() >> 8) - 14;

        final long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
        short n31 = (short) (((packedPosition < 0L) ? -1 : ((packedPosition == 0L) ? 0 : 1)) + 73);

        final float maxVolume = AudioTrack.getMaxVolume();
        int n33 = -1838397664 - ((maxVolume > 0.0f) ? 1 : ((maxVolume == 0.0f) ? 0 : -1));

        int n36 = TextUtils.getOffsetBefore("", 0) - 1781310226;
        final double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        byte b8 = (byte) ((degrees > 0.0) ? 1 : ((degrees == 0.0) ? 0 : -1));
        Object[] output2 = new Object[1];
        decodeString(n26, n31, n33, n36, b8, output2);
        JSONObject object = put.put(((String) output2[0]).intern(), (Object) this.value);
        int n43 = counterA + 19;
        counterB = n43 % 128;
        int n4 = n43 % 2;

        return object;
    }

    // Decodes a string from the static tables with the help of reflectively loaded methods
    // and stores it in output[0].
    private static void decodeString(int lengthSeed, short delta, int start, int charSeed, byte mask, Object[] output) {
        // Every throwable, from reflection or array access, reaches the outer catch and leaves
        // through sneakyThrow, so no checked exception is declared.
        try {
            final int n8 = 2 % 2;
            final DecodeState state = new DecodeState();
            final StringBuilder stringBuilder = new StringBuilder();
            int seedA = keySeedA;
            Throwable failure;
            // Each reflective failure breaks out of this block to the unwrapping code after it;
            // the normal path returns from inside.
            decode:
            {
                int length;
                try {
                    Object[] args = new Object[2];
                    args[1] = seedA;
                    args[0] = lengthSeed;
                    // Resolved methods are cached in ReflectionCache.methods under an integer key:
                    // the first call loads the class, builds the method name with fillString and
                    // stores it, later calls reuse it. The index lookup below uses the same key
                    // and the same (int, int) signature.
                    Object method = ReflectionCache.methods.get(1759339016);
                    if (method == null) {
                        final Class c = (Class) ReflectionCache.loadClass((char) Gravity.getAbsoluteGravity(0, 0), (ViewConfiguration.getEdgeSlop() >> 16) + 379, (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 37);
                        final byte b2 = (byte) (tableSeed & 0x7);
                        final byte b3 = (byte) (b2 - 1);
                        Object[] output2 = new Object[1];
                        fillString(b2, b3, (byte) b3, output2);
                        method = c.getMethod((String) output2[0], int.class, int.class);
                        ReflectionCache.methods.put(1759339016, method);
                    }
                    // invoke with a null receiver targets a static method; its boxed result is
                    // unboxed as the length.
                    length = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    failure = e;
                    break decode;
                }
                int hasTable;
                // A length of -1 selects the table path, and hasTable becomes 1, which also shifts
                // the start position at the decode step.
                if (length == -1) {
                    int n9 = stateB + 39;
                    stateA = n9 % 128;
                    int n10 = n9 % 2;
                    hasTable = 1;
                } else {
                    hasTable = 0;
                }
                if (hasTable != 0) {
                    int n11 = stateB + 11;
                    stateA = n11 % 128;
                    int n12 = n11 % 2;
                    // Builds a converted copy of byteTable through a second reflective method, one
                    // byte at a time; byteTable itself is not changed, and an empty table gives an
                    // empty, non-null copy.
                    byte[] table = byteTable;
                    if (table != null) {
                        int tableLength = table.length;
                        byte[] converted = new byte[tableLength];
                        for (int j = 0; j < tableLength; j++) {
                            final int n17 = stateA + 79;
                            stateB = n17 % 128;
                            final int n18 = n17 % 2;
                            byte original = table[j];
                            byte convertedByte;
                            try {
                                Object[] args = {(int) original};
                                Object method = ReflectionCache.methods.get(695859367);
                                if (method == null) {
                                    final Class c = (Class) ReflectionCache.loadClass((char) ((byte) KeyEvent.getModifierMetaStateMask() + 36098), 1516 - Process.getGidForName(""), (ViewConfiguration.getWindowTouchSlop() >> 8) + 10);
                                    final byte b2 = (byte) 0;
                                    final byte b3 = (byte) b2;
                                    Object[] output2 = new Object[1];
                                    fillString(b2, b3, (byte) b3, output2);
                                    method = c.getMethod((String) output2[0], int.class);
                                    ReflectionCache.methods.put(695859367, method);
                                }
                                convertedByte = (Byte) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break decode;
                            }
                            converted[j] = convertedByte;
                        }
                        table = converted;
                    }
                    // A non-null table reads the length from byteTable at an index computed
                    // reflectively; otherwise it reads shortTable by offset. The XOR with the long
                    // constant is narrowed by the casts, so only its low byte or low 16 bits reach
                    // the length.
                    if (table != null) {
                        byte[] rawTable = byteTable;
                        int seedB = keySeedB;
                        int index;
                        try {
                            Object[] args = new Object[2];
                            args[1] = seedB;
                            args[0] = start;
                            Object method = ReflectionCache.methods.get(1759339016);
                            if (method == null) {
                                char c = (char) (-1 - TextUtils.lastIndexOf("", '0', 0, 0));
                                int offset = TextUtils.getCapsMode("", 0, 0) + 379;
                                float maxVolume = AudioTrack.getMaxVolume();
                                final Class c1 = (Class) ReflectionCache.loadClass(c, offset, ((maxVolume > 0.0F) ? 1 : ((maxVolume == 0.0F) ? 0 : -1)) + 36);
                                final byte b2 = (byte) (tableSeed & 0x7);
                                final byte b3 = (byte) (b2 - 1);
                                Object[] output2 = new Object[1];
                                fillString(b2, b3, (byte) b3, output2);
                                method = c1.getMethod((String) output2[0], int.class, int.class);
                                ReflectionCache.methods.put(1759339016, method);
                            }
                            index = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break decode;
                        }
                        length = (byte) ((byte) (int) (rawTable[index] ^ 0x53AA7586A4693808L)
                                + (int) (keySeedA ^ 0x53AA7586A4693808L));
                    } else {
                        length = (short) ((short) (int) (shortTable[start
                                + (int) (keySeedB ^ 0x53AA7586A4693808L)] ^ 0x53AA7586A4693808L)
                                + (int) (keySeedA ^ 0x53AA7586A4693808L));
                    }
                }
                // A length of zero or less skips decoding, and output[0] gets the builder with
                // nothing appended.
                if (length > 0) {
                    // Characters are read backward from this position, since each read
                    // post-decrements it.
                    state.position = start + length - 2
                            + (int) (keySeedB ^ 0x53AA7586A4693808L) + hasTable;
                    int seedC = keySeedC;
                    Object result;
                    try {
                        Object[] args = new Object[4];
                        args[3] = stringBuilder;
                        args[2] = seedC;
                        args[1] = charSeed;
                        args[0] = state;
                        // The third reflective method receives the state, charSeed, keySeedC and
                        // the builder; its result is cast to StringBuilder and state.current is
                        // appended to it as the first character.
                        Object method = ReflectionCache.methods.get(-842670551);
                        if (method == null) {
                            char c = (char) (TextUtils.indexOf("", '0') + 226);
                            long uptimeMillis = SystemClock.uptimeMillis();
                            final Class c1 = (Class) ReflectionCache.loadClass(c,
                                    1095 - ((uptimeMillis < 0L) ? -1 : ((uptimeMillis == 0L) ? 0 : 1)),
                                    (KeyEvent.getMaxKeyCode() >> 16) + 9);
                            final byte b2 = (byte) 2;
                            final byte b3 = (byte) (b2 - 2);
                            Object[] output2 = new Object[1];
                            fillString(b2, b3, (byte) b3, output2);
                            method = c1.getMethod((String) output2[0], Object.class, int.class, int.class, Object.class);
                            ReflectionCache.methods.put(-842670551, method);
                        }
                        result = ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        failure = e;
                        break decode;
                    }
                    ((StringBuilder) result).append(state.current);
                    state.previous = state.current;
                    // This XORed copy only decides useBytes; the loop reads byteTable directly and
                    // XORs each code itself.
                    byte[] table = byteTable;
                    if (table != null) {
                        int tableLength = table.length;
                        byte[] converted = new byte[tableLength];
                        for (int j = 0; j < tableLength; j++) {
                            converted[j] = (byte) (int) (table[j] ^ 0x53AA7586A4693808L);
                        }
                        table = converted;
                    }
                    int useBytes;
                    if (table != null) {
                        int n36 = stateA + 107;
                        stateB = n36 % 128;
                        int n37 = n36 % 2;
                        useBytes = 1;
                    } else {
                        int n36 = stateB + 91;
                        stateA = n36 % 128;
                        int n37 = n36 % 2;
                        useBytes = 0;
                    }
                    // The counter starts at 1 because one character is already added, so the loop
                    // adds length - 1 more. Each character is the previous one plus (code + delta)
                    // narrowed to byte or short, then XORed with mask: previous 65, code 3, delta
                    // 1, mask 0 gives 69.
                    state.counter = 1;
                    while (state.counter < length) {
                        if ((useBytes ^ 1) != 1) {
                            byte code = (byte) (int) (byteTable[state.position--] ^ 0x53AA7586A4693808L);
                            state.current = (char) (state.previous + ((byte) (code + delta) ^ mask));
                        } else {
                            short code = (short) (int) (shortTable[state.position--] ^ 0x53AA7586A4693808L);
                            state.current = (char) (state.previous + ((short) (code + delta) ^ mask));
                        }
                        stringBuilder.append(state.current);
                        state.previous = state.current;
                        state.counter++;
                    }
                }
                output[0] = stringBuilder.toString();
                return;
            }
            // Method.invoke wraps exceptions thrown by the target in InvocationTargetException, so
            // the cause, when present, is rethrown in its place.
            final Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (final Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Sets the three key seeds and an empty byteTable; the static block calls it after initTables
     * and before decoding.
     */
    static void initState() {
        keySeedB = -906329882;
        keySeedA = -1536608236;
        byteTable = new byte[]{};
        keySeedC = -834299022;
    }

    // Builds a string from tableBytes and stores it in output[0].
    private static void fillString(short s, short s2, int i, Object[] objArr) {
        // The result has 1 - 3 * i bytes: i of 0 gives one byte, written before any table read,
        // and i of -1 gives four. current starts at 104 - s and position at 2 * s2 + 4.
        int current = 104 - s;
        int length = 1 - i * 3;
        int position = s2 * 2 + 4;
        byte[] table = tableBytes;
        byte[] chars = new byte[length];
        int index;
        // With no table, the start is moved one step on and current restarts at position + length.
        if (table == null) {
            int next = position;
            next++;
            index = 0;
            current = position + length;
            position = next;
        } else {
            index = 0;
        }
        // Writes current, stops once length bytes are filled, otherwise adds the next signed step
        // from the table. For example current 10 with steps 2 and -1 yields bytes 10, 12, 11.
        while (true) {
            int next = index + 1;
            chars[index] = (byte) current;
            if (next == length) {
                // The String(byte[], int) constructor uses 0 as each char's high byte, so a byte b
                // becomes char b & 0xFF.
                objArr[0] = new String(chars, 0);
                return;
            }
            byte step = table[position];
            position++;
            index = next;
            current += step;
        }
    }

    /**
     * decodeString passes tableSeed & 7 to fillString as its first argument, and one less as the
     * others, when resolving two of its methods.
     */
    static void initTables() {
        tableBytes = new byte[]{};
        tableSeed = 209;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased and unchecked, so a checked throwable passes without
        // declaration; the RuntimeException return type lets callers write throw sneakyThrow(t),
        // though the method never returns.
        throw (T) thrown;
    }

}

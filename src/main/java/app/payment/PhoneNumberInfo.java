/*
 * Holds a country dial-in code and a phone number as two final int fields, with Gson serialized
 * names, value equality, hashing, a copy helper and a toString. toString builds its text at
 * runtime: decodeString turns a slice of the static encodedChars array into characters by calling
 * static methods found by reflection, whose names decodeName builds from encodedStrings, and it
 * keeps them in ClassResolver.cache under fixed int keys. Many methods also step two shared static
 * counters, stateA and stateB, and each write is reduced with % 128. The static initializer sets
 * keyLong, encodedChars and encodedStrings, which both decoders read.
 */
package app.payment;

import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

public final class PhoneNumberInfo {
    /**
     * Byte source that decodeName walks with a running sum to build reflective method names;
     * assigned by initEncodedState.
     */
    private static byte[] encodedStrings;
    /**
     * Set to 77 together with encodedStrings in initEncodedState.
     */
    private static int encodedKey;
    /**
     * Written by decodeString as callCursor plus a constant, reduced % 128.
     */
    private static int callCursorBase;
    /**
     * Read by decodeString to choose between its two loop branches; the shown code assigns it only
     * in the static initializer.
     */
    private static int callCursor;
    /**
     * Shared counter that many instance methods set from stateA plus a constant, % 128, so its
     * value stays in 0..127.
     */
    private static int stateB;
    /**
     * Shared counter paired with stateB, also kept in 0..127 by % 128.
     */
    private static int stateA;
    /**
     * Character source for decodeString, which reads encodedChars[columnIndex + i] for each output
     * position i.
     */
    private static char[] encodedChars;
    /**
     * Passed as the third argument of the mixing method for every character decodeString produces.
     */
    private static long keyLong;

    /**
     * Gson reads and writes this field under the JSON key countryDialInCode; in the shown code
     * only the constructor assigns it.
     */
    @com.google.gson.annotations.SerializedName("countryDialInCode")
    private final int countryDialInCode;

    @com.google.gson.annotations.SerializedName("phoneNumber")
    private final int phoneNumber;

    static {
        // Runs first, so encodedStrings and encodedKey are set before the counters, encodedChars
        // and keyLong.
        initEncodedState();
        callCursorBase = 0;
        callCursor = 1;
        stateB = 0;
        stateA = 1;
        encodedChars = new char[]{};
        keyLong = 4059384375071779758L;
    }

    /**
     * Separate from the static block, so it can set encodedStrings and encodedKey again if it is
     * called later.
     */
    static void initEncodedState() {
        encodedStrings = new byte[]{};
        encodedKey = 77;
    }

    /**
     * Writes into result[0] a String built by a running sum: the first byte is seed * 2 + 65, and
     * each following byte adds the next encodedStrings byte, read from position 3 - offset * 4
     * onward. The output length comes from size through count = size * 4. For example, size 0 and
     * seed 0 give a one-byte array, last 0, and one stored value of 65 before the method returns.
     */
    private static void decodeName(byte offset, byte seed, byte size, Object[] result) {
        int count = size * 4;
        int value = seed * 2 + 65;
        int pos = 3 - offset * 4;
        byte[] source = encodedStrings;
        byte[] out = new byte[1 - count];
        int last = 0 - count;
        int index = -1;
        // With no source array the starting value becomes pos + last instead of the seed-based
        // value.
        if (source == null) {
            index = -1;
            value = pos + last;
        }
        while (true) {
            index++;
            // The (byte) cast keeps only the low 8 bits, so the running sum wraps and is not
            // clamped.
            out[index] = (byte) value;
            if (index == last) {
                // The String(byte[], int hibyte) constructor with hibyte 0 turns each byte b into
                // the char b & 0xff, so no charset is involved.
                result[0] = new String(out, 0);
                return;
            }
            pos++;
            value = source[pos] + value;
        }
    }

    /**
     * Writes into result[0] a String of length characters. For each position i,
     * encodedChars[columnIndex + i] becomes a long through the method cached under -1125300649.
     * That long is then mixed with i, keyLong and key by the method cached under 422317177, and
     * the low 16 bits become the output char. Any throwable leaves unchecked through sneakyThrow.
     */
    private static void decodeString(int columnIndex, int length, char key, Object[] result) {
        try {
            int i = 2 % 2;
            // One holder serves both loops, and the reflective advance method is the only thing
            // that changes its index inside them.
            IndexHolder holder = new IndexHolder();
            long[] columns = new long[length];
            holder.index = 0;
            // The reflective "advance" call moves holder.index forward
            while (holder.index < length) {
                // With callCursor at 1, cursor is 122, which is even, so the else branch runs.
                int cursor = callCursor + 121;
                callCursorBase = cursor % 128;
                if (cursor % 2 != 0) {
                    // Keeps the index from before the advance call, so columns[hintIndex] pairs
                    // with the character that was read.
                    int hintIndex = holder.index;
                    char charAtColumn = encodedChars[columnIndex + holder.index];
                    long code0;
                    try {
                        Object[] codeArgs = {(int) charAtColumn};
                        // Cache miss path: resolve a class, build the method name through
                        // decodeName, look up a static method taking an int and store it, so later
                        // characters skip the lookup.
                        Object charMethod = ClassResolver.cache.get(-1125300649);
                        if (charMethod == null) {
                            Class<?> hostCls = (Class<?>) ClassResolver.resolve(
                                    (char) (30053 - (ViewConfiguration.getMaximumFlingVelocity() >> 16)),
                                    1527 - KeyEvent.keyCodeFromString(""),
                                    9 - (byte) KeyEvent.getModifierMetaStateMask());
                            byte offset0 = (byte) (encodedStrings[0] - 1);
                            byte seed0 = (byte) offset0;
                            Object[] nameParts = new Object[1];
                            decodeName(offset0, seed0, (byte) seed0, nameParts);
                            charMethod = hostCls.getMethod((String) nameParts[0], int.class);
                            ClassResolver.cache.put(-1125300649, charMethod);
                        }
                        // A null receiver means the method is called as static, and its boxed Long
                        // result is unboxed here.
                        code0 = (Long) ((Method) charMethod).invoke(null, codeArgs);
                    } catch (Throwable throwable0) {
                        // Reflection wraps exceptions thrown by the target in an
                        // InvocationTargetException, so its cause is rethrown when present and the
                        // caller sees the original exception.
                        Throwable cause0 = throwable0.getCause();
                        throw cause0 != null ? cause0 : throwable0;
                    }

                    long position = holder.index;
                    long keyValue = keyLong;
                    long code;
                    try {
                        // The slots are filled in the order code0, position, keyValue, key, which
                        // matches the long, long, long, int signature used in getMethod.
                        Object[] mixArgs = new Object[4];
                        mixArgs[3] = (int) key;
                        mixArgs[2] = keyValue;
                        mixArgs[1] = position;
                        mixArgs[0] = code0;
                        Object mixMethod = ClassResolver.cache.get(422317177);
                        if (mixMethod == null) {
                            char char0 = (char) ((ViewConfiguration.getFadingEdgeLength() >> 16) + 61485);
                            int index0 = TextUtils.lastIndexOf("", '0', 0) + 643;
                            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                            Class<?> cls1 = (Class<?>) ClassResolver.resolve(char0, index0,
                                    (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 41);
                            byte first = encodedStrings[0];
                            byte seed1 = (byte) first;
                            Object[] arr2 = new Object[1];
                            decodeName((byte) (first - 1), seed1, (byte) (seed1 - 1), arr2);
                            mixMethod = cls1.getMethod((String) arr2[0], long.class, long.class, long.class, int.class);
                            ClassResolver.cache.put(422317177, mixMethod);
                        }
                        code = (Long) ((Method) mixMethod).invoke(null, mixArgs);
                    } catch (Throwable throwable) {
                        Throwable cause = throwable.getCause();
                        throw cause != null ? cause : throwable;
                    }

                    columns[hintIndex] = code;
                    try {
                        // Both arguments are the same holder object.
                        Object[] arrObj2 = new Object[2];
                        arrObj2[1] = holder;
                        arrObj2[0] = holder;
                        Object methodObj = ClassResolver.cache.get(-1551388014);
                        if (methodObj == null) {
                            char ch1 = (char) (View.MeasureSpec.makeMeasureSpec(0, 0) + 28633);
                            float scrollFriction = ViewConfiguration.getScrollFriction();
                            Class<?> clsObj = (Class<?>) ClassResolver.resolve(ch1,
                                    993 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1),
                                    (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 10);
                            byte[] source = encodedStrings;
                            byte offset2 = (byte) (source[0] - 1);
                            byte seed2 = (byte) source.length;
                            Object[] partsArr0 = new Object[1];
                            decodeName(offset2, seed2, (byte) (seed2 - 4), partsArr0);
                            methodObj = clsObj.getMethod((String) partsArr0[0], Object.class, Object.class);
                            ClassResolver.cache.put(-1551388014, methodObj);
                        }
                        ((Method) methodObj).invoke(null, arrObj2);
                    } catch (Throwable throwable2) {
                        Throwable cause2 = throwable2.getCause();
                        throw cause2 != null ? cause2 : throwable2;
                    }
                } else {
                    // Mirrors the other branch. Only the expressions passed to
                    // ClassResolver.resolve differ, while the cache keys and method signatures are
                    // the same, so whichever branch fills the cache first serves both.
                    int hintIndex = holder.index;
                    char charAtColumn = encodedChars[columnIndex + holder.index];
                    long code0;
                    try {
                        Object[] codeArgs = {(int) charAtColumn};
                        Object charMethod = ClassResolver.cache.get(-1125300649);
                        if (charMethod == null) {
                            char char0 = (char) (30052 - TextUtils.lastIndexOf("", '0'));
                            int index0 = 1527 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                            Class<?> hostCls = (Class<?>) ClassResolver.resolve(char0, index0,
                                    11 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1));
                            byte offset0 = (byte) (encodedStrings[0] - 1);
                            byte seed0 = (byte) offset0;
                            Object[] nameParts = new Object[1];
                            decodeName(offset0, seed0, (byte) seed0, nameParts);
                            charMethod = hostCls.getMethod((String) nameParts[0], int.class);
                            ClassResolver.cache.put(-1125300649, charMethod);
                        }
                        code0 = (Long) ((Method) charMethod).invoke(null, codeArgs);
                    } catch (Throwable throwable0) {
                        Throwable cause0 = throwable0.getCause();
                        throw cause0 != null ? cause0 : throwable0;
                    }

                    long position = holder.index;
                    long keyValue = keyLong;
                    long code;
                    try {
                        Object[] mixArgs = new Object[4];
                        mixArgs[3] = (int) key;
                        mixArgs[2] = keyValue;
                        mixArgs[1] = position;
                        mixArgs[0] = code0;
                        Object mixMethod = ClassResolver.cache.get(422317177);
                        if (mixMethod == null) {
                            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                            Class<?> cls1 = (Class<?>) ClassResolver.resolve(
                                    (char) ((complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 61485),
                                    View.MeasureSpec.getMode(0) + 642,
                                    90 - android.text.AndroidCharacter.getMirror('0'));
                            byte first = encodedStrings[0];
                            byte seed1 = (byte) first;
                            Object[] arr2 = new Object[1];
                            decodeName((byte) (first - 1), seed1, (byte) (seed1 - 1), arr2);
                            mixMethod = cls1.getMethod((String) arr2[0], long.class, long.class, long.class, int.class);
                            ClassResolver.cache.put(422317177, mixMethod);
                        }
                        code = (Long) ((Method) mixMethod).invoke(null, mixArgs);
                    } catch (Throwable throwable) {
                        Throwable cause = throwable.getCause();
                        throw cause != null ? cause : throwable;
                    }

                    // Stored at the index taken before the advance call below changes
                    // holder.index.
                    columns[hintIndex] = code;
                    try {
                        Object[] arrObj2 = new Object[2];
                        arrObj2[1] = holder;
                        arrObj2[0] = holder;
                        Object methodObj = ClassResolver.cache.get(-1551388014);
                        if (methodObj == null) {
                            long uptimeMillis = SystemClock.uptimeMillis();
                            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                            Class<?> clsObj = (Class<?>) ClassResolver.resolve(
                                    (char) (28634 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)),
                                    (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 991,
                                    10 - Gravity.getAbsoluteGravity(0, 0));
                            byte[] source = encodedStrings;
                            byte offset2 = (byte) (source[0] - 1);
                            byte seed2 = (byte) source.length;
                            Object[] partsArr0 = new Object[1];
                            decodeName(offset2, seed2, (byte) (seed2 - 4), partsArr0);
                            methodObj = clsObj.getMethod((String) partsArr0[0], Object.class, Object.class);
                            ClassResolver.cache.put(-1551388014, methodObj);
                        }
                        ((Method) methodObj).invoke(null, arrObj2);
                    } catch (Throwable throwable2) {
                        Throwable cause2 = throwable2.getCause();
                        throw cause2 != null ? cause2 : throwable2;
                    }
                }
            }
            // Second pass: converts the collected longs to chars.
            char[] charsArray = new char[length];
            // Reset is required because the first loop left holder.index at or past length.
            holder.index = 0;
            while (holder.index < length) {
                // The char cast keeps the low 16 bits, so a column value of 65601 (65536 + 65)
                // yields 65.
                charsArray[holder.index] = (char) columns[holder.index];

                try {
                    Object[] advanceArgs = new Object[2];
                    advanceArgs[1] = holder;
                    advanceArgs[0] = holder;
                    Object method = ClassResolver.cache.get(-1551388014);
                    if (method == null) {
                        Class<?> clsResult = (Class<?>) ClassResolver.resolve(
                                (char) (View.combineMeasuredStates(0, 0) + 28633),
                                992 - (ViewConfiguration.getLongPressTimeout() >> 16),
                                (ViewConfiguration.getWindowTouchSlop() >> 8) + 10);
                        byte[] source = encodedStrings;
                        byte b0 = (byte) (source[0] - 1);
                        byte len0 = (byte) source.length;
                        Object[] holder2 = new Object[1];
                        decodeName(b0, len0, (byte) (len0 - 4), holder2);
                        method = clsResult.getMethod((String) holder2[0], Object.class, Object.class);
                        ClassResolver.cache.put(-1551388014, method);
                    }
                    ((Method) method).invoke(null, advanceArgs);
                } catch (Throwable th) {
                    Throwable target = th.getCause();
                    throw target != null ? target : th;
                }
            }
            String decoded = new String(charsArray);
            // With callCursor at 1 this sets callCursorBase to 94.
            int secondCursorBase = callCursor + 93;
            callCursorBase = secondCursorBase % 128;
            int parity = secondCursorBase % 2;
            // result[0] is written only once the whole string is built, so a failure leaves the
            // caller's array slot untouched.
            result[0] = decoded;
        } catch (Throwable undeclared) {
            // Lets checked reflection exceptions out of a method that declares none.
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Ignores key1, key2 and key3 and returns the boxed int from readPhoneNumber, so args[0] must
     * be a PhoneNumberInfo.
     */
    public static Object dispatch(Object[] args, int key1, int key2, int key3) {
        return readPhoneNumber(args);
    }

    /**
     * The only assignment of both final fields; later values come from copy or withValues as new
     * instances.
     */
    public PhoneNumberInfo(int dial, int phone) {
        countryDialInCode = dial;
        phoneNumber = phone;
    }

    /**
     * Returns countryDialInCode and sets stateB twice from stateA: with stateA at 1, stateB
     * becomes 8, then 104.
     */
    public final int getCountryDialInCode() {
        int i = 2 % 2;
        int local = stateA;
        int first = local + 7;
        stateB = first % 128;
        int parity = first % 2;
        int code = this.countryDialInCode;
        int second = local + 103;
        stateB = second % 128;
        if (second % 2 != 0) {
            throw null;
        }
        return code;
    }

    /**
     * Returns the same field as getCountryDialInCode. With stateA at 1, the sums are 54 and 108,
     * both even, so it returns the code and leaves stateB at 108.
     */
    public final int countryDialInCodeValue() {
        int i = 2 % 2;
        int local = stateA;
        int first = local + 53;
        stateB = first % 128;
        if (first % 2 != 0) {
            throw null;
        }
        int code = this.countryDialInCode;
        local += 107;
        stateB = local % 128;
        if (local % 2 != 0) {
            throw null;
        }
        return code;
    }

    /**
     * Goes through dispatch. The three ints, including the identity hash, do not change the result
     * because dispatch ignores them, and the Integer is unboxed here.
     */
    public final int getPhoneNumber() {
        return ((Integer) dispatch(new Object[]{this}, -635072309, 635072309, System.identityHashCode(this))).intValue();
    }

    /**
     * With stateB at 0, base is 109, which is odd, so it returns phoneNumber and sets stateA to
     * 109.
     */
    public final int phoneNumberValue() {
        int i = 2 % 2;
        int base = stateB + 109;
        stateA = base % 128;
        if (base % 2 == 0) {
            throw null;
        }
        return phoneNumber;
    }

    private static Object readPhoneNumber(Object[] args) {
        // A non-PhoneNumberInfo in args[0] throws ClassCastException at this cast.
        PhoneNumberInfo instance = (PhoneNumberInfo) args[0];
        int i = 2 % 2;
        // With stateB at 0, base is 103, so remainder is 1, phone is returned and stateA becomes
        // 103.
        int base = stateB + 103;
        stateA = base % 128;
        int remainder = base % 2;
        int phone = instance.phoneNumber;
        if (remainder == 0) {
            throw null;
        }
        return phone;
    }

    @Override
    public int hashCode() {
        int i = 2 % 2;
        int idx = stateA + 33;
        stateB = idx % 128;
        int parity = idx % 2;

        // Integer.hashCode returns its argument, so this is 31 * dial + phone with silent int
        // overflow. For example, dial 44 and phone 1234 give 1364 + 1234 = 2598. It uses the same
        // two fields as equals, which keeps the two consistent.
        int result = Integer.hashCode(countryDialInCode) * 31 + Integer.hashCode(phoneNumber);

        int after = stateB + 57;
        stateA = after % 128;
        int parity2 = after % 2;
        return result;
    }

    @Override
    public boolean equals(Object other) {
        int i = 2 % 2;
        int local = stateA;
        int idx = local + 119;
        int sel1 = idx % 128;
        stateB = sel1;
        int parity = idx % 2;
        if (this == other) {
            return true;
        }
        // instanceof accepts only PhoneNumberInfo, and the final class allows no subclasses, so
        // equality stays symmetric.
        if (!(other instanceof PhoneNumberInfo)) {
            local += 113;
            stateB = local % 128;
            int parity2 = local % 2;
            return false;
        }

        PhoneNumberInfo other2 = (PhoneNumberInfo) other;
        if (countryDialInCode != other2.countryDialInCode) {
            sel1 += 111;
            stateA = sel1 % 128;
            int parity2 = sel1 % 2;
            return false;
        }
        if (phoneNumber != other2.phoneNumber) {
            sel1 += 37;
            stateA = sel1 % 128;
            int parity2 = sel1 % 2;
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        int i = 2 % 2;

        // Fields are read first, and the three decoded fragments are appended around them in the
        // order fragment, dial, fragment, phone, fragment.
        int dial = this.countryDialInCode;
        int phone = this.phoneNumber;
        // 67 is only the starting capacity, and the builder grows if the text is longer.
        StringBuilder sb = new StringBuilder(67);

        // The decodeString arguments for each fragment are computed from platform calls, and each
        // fragment is interned after decoding.
        float vol = AudioTrack.getMaxVolume();
        int p1 = 1 - (vol > 0.0F ? 1 : vol == 0.0F ? 0 : -1);
        int p2 = View.getDefaultSize(0, 0) + 30;
        char code3 = (char) (ViewConfiguration.getWindowTouchSlop() >> 8);

        Object[] parts1 = new Object[1];
        // Fills parts1[0] or throws. It does not return the string.
        decodeString(p1, p2, code3, parts1);
        String part1 = ((String) parts1[0]).intern();
        sb.append(part1);

        sb.append(dial);

        int p4 = 30 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
        int p5 = android.text.AndroidCharacter.getMirror('0') - 34;
        char code6 = (char) View.MeasureSpec.makeMeasureSpec(0, 0);

        Object[] parts2 = new Object[1];
        decodeString(p4, p5, code6, parts2);
        String part2 = ((String) parts2[0]).intern();
        sb.append(part2);

        // The phone number is appended as a plain decimal int, so leading zeros are not kept.
        sb.append(phone);
        int p7 = 44 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
        int p8 = View.resolveSizeAndState(0, 0, 0) + 1;
        char code8 = (char) (32354 - ExpandableListView.getPackedPositionGroup(0L));

        Object[] parts3 = new Object[1];
        decodeString(p7, p8, code8, parts3);
        String part3 = ((String) parts3[0]).intern();
        sb.append(part3);

        String result = sb.toString();

        int aCursorNew = stateA + 39;
        stateB = aCursorNew % 128;
        int parity = aCursorNew % 2;
        return result;
    }

    /**
     * Bit 1 of mask replaces countryCode with src's value, and bit 2 replaces phone with src's
     * value. The unused parameter is ignored. For example, mask 2 with countryCode 49 gives an
     * instance with 49 and src's phone number, and mask 3 gives an equal copy. src must be
     * non-null because withValues is called on it.
     */
    public static PhoneNumberInfo copy(PhoneNumberInfo src, int countryCode, int phone, int mask, Object unused) {
        int i = 2 % 2;
        if ((mask & 1) != 0) {
            countryCode = src.countryDialInCode;
        }

        if ((mask & 2) != 0) {
            int idx = stateA + 71;
            stateB = idx % 128;
            int parity = idx % 2;
            phone = src.phoneNumber;
        }

        // Always a new instance, and src keeps its values.
        PhoneNumberInfo copied = src.withValues(countryCode, phone);
        int after = stateB + 3;
        stateA = after % 128;
        int parity = after % 2;
        return copied;
    }

    /**
     * Builds a new instance from the two arguments without reading this object's fields, then sets
     * stateA from stateB plus 33.
     */
    public final PhoneNumberInfo withValues(int code, int phone) {
        int baseIndex = 2 % 2;

        PhoneNumberInfo p = new PhoneNumberInfo(code, phone);
        int idx = stateB + 33;
        stateA = idx % 128;
        int parity = idx % 2;
        return p;
    }

    // Rethrows a checked throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the throwable is thrown unchanged. The RuntimeException
        // return type lets callers write throw sneakyThrow(x) to end a path.
        throw (T) thrown;
    }
}

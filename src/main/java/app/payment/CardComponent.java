/*
 * Models a card-type payment component: a list of strings and an optional Section are added to the
 * fields that SatelliteBase already holds, and the component identifier is fixed to
 * ComponentIdentifier.CARD. Callers either use the constructor directly or fill a Builder, whose
 * build passes its five fields straight to that constructor. toJson extends the superclass JSON
 * with the list and, when present, the Section's own JSON, under keys that decodeString produces
 * at run time. decodeString finds its helper methods by reflection, caches them in
 * ReflectionCache.methods and rethrows any failure unchecked. The accessors, setters and Object
 * overrides also step the static counters flowState and flowCounter, each kept in 0..127 by % 128.
 */
package app.payment;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.cysafen.cbp.generic.common.model.ComponentIdentifier;

import java.lang.reflect.Method;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CardComponent extends SatelliteBase {
    /**
     * Source bytes for decodeName, which walks them by position to build helper method names;
     * assigned by initNameTable in the static block.
     */
    private static byte[] nameBytes = null;
    private static int nameSeed = 0;
    /**
     * Chars that decodeString reads one at a time, at offset + index or at index * offset
     * depending on the branch taken for that step.
     */
    private static char[] charTable;
    /**
     * Passed as the third argument to the mixing helper for every char that decodeString handles.
     */
    private static long cipherKey;
    /**
     * decodeSeed and decodeState are stepped on each decodeString iteration; the parity of the
     * stepped value picks which of the two branches handles the next char.
     */
    private static int decodeSeed;
    private static int decodeState;
    // Counters that drive the opaque branch checks
    private static int flowState;
    private static int flowCounter;
    /**
     * Both keys are decoded once while the class loads and interned, so every use shares one
     * String instance.
     */
    private static final String listKey;
    private static final String detailsKey;

    static {
        // Order matters here: nameBytes must be set before any decodeName call, and initCharTable
        // must run before the first decodeString, because decodeString reads charTable and
        // cipherKey.
        initNameTable();
        decodeSeed = 0;
        decodeState = 1;
        flowState = 0;
        flowCounter = 1;
        initCharTable();
        // Offset, length and key are built from platform constants shifted right and combined with
        // literals; the nested conditional on the clock reading yields its sign, -1, 0 or 1.
        int offset = (ViewConfiguration.getJumpTapTimeout() >> 16) + 15;
        int length = 21 - TextUtils.indexOf("", "", 0);
        long elapsedRealtime = SystemClock.elapsedRealtime();
        char key = (char) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) - 1);
        Object[] result = new Object[1];
        decodeString(offset, length, key, result);
        // decodeString leaves its result in slot 0 of the array it is given, so the caller reads
        // it back and casts it to String.
        listKey = ((String) result[0]).intern();
        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
        int offset2 = (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) - 1;
        int length2 = 15 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
        char key2 = (char) (TextUtils.getOffsetAfter("", 0) + 55499);
        Object[] result2 = new Object[1];
        decodeString(offset2, length2, key2, result2);
        detailsKey = ((String) result2[0]).intern();
        // The counter is moved on once more after both keys exist; the value is reduced % 128 so
        // it stays in 0..127.
        int next = flowState + 17;
        flowCounter = next % 128;
        int parity = next % 2;
    }

    /**
     * Serialized by toJson through toJsonArrayRaw and compared by equals and hashCode.
     */
    private List<String> items;
    /**
     * Written to JSON only when non-null, so a missing key in the output means no details.
     */
    private Section details;
    /**
     * Stores the given reference as is, so later changes the caller makes to the list show through
     * this component.
     */
    public void setItems(List<String> list) {
        int i = 2 % 2;
        int counter = CardComponent.flowCounter;
        int next = counter + 121;
        flowState = next % 128;
        int parity = next % 2;
        this.items = list;
        int after = counter + 111;
        flowState = after % 128;
        if (after % 2 != 0) {
            throw null;
        }
    }

    /**
     * Keeps the given Section reference; null is allowed and makes toJson leave out the details
     * entry.
     */
    public void setDetails(Section section) {
        int i = 2 % 2;
        int next = flowState + 57;
        flowCounter = next % 128;
        int parity = next % 2;
        this.details = section;
        if (parity == 0) {
            int fault = 93 / 0;
        }
    }

    /**
     * Follows the canEqual pattern: identity first, then type, then a symmetric canEqual check,
     * then items and details compared null-safely through their getters.
     */
    @Override
    public boolean equals(Object o) {
        int i = 2 % 2;
        if (o == this) {
            return true;
        }
        if (!(o instanceof CardComponent)) {
            int next = flowState + 59;
            flowCounter = next % 128;
            int parity = next % 2;
            return false;
        }
        CardComponent other = (CardComponent) o;
        // Asking the other object whether it accepts this one lets a subclass that narrows
        // canEqual refuse equality in both directions.
        if (!other.canEqual(this)) {
            return false;
        }
        List<String> list = getItems();
        List<String> otherList = other.getItems();
        // A null list only matches another null list; a non-null list defers to List.equals, which
        // compares elements in order.
        if (list == null) {
            int next = flowState + 43;
            flowCounter = next % 128;
            if (next % 2 == 0) {
                throw null;
            }
            if (otherList != null) {
                return false;
            }
        } else if (!list.equals(otherList)) {
            return false;
        }
        Section section = getDetails();
        Section otherSection = other.getDetails();
        // Same rule for details: both null counts as equal, otherwise Section.equals decides.
        if (section == null ? otherSection == null : section.equals(otherSection)) {
            int next = flowCounter + 113;
            flowState = next % 128;
            int parity = next % 2;
            return true;
        }
        return false;
    }

    /**
     * Combines the two field hashes as (itemsHash + 59) * 59 + detailsHash, so the order of fields
     * matters; for example an items hash of 100 and a details hash of 7 give 159 * 59 + 7 = 9388.
     */
    @Override
    public int hashCode() {
        int i = 2 % 2;
        List<String> list = getItems();
        int detailsHash = 43;
        int itemsHash;
        if (list == null) {
            int next = flowCounter + 23;
            CardComponent.flowState = next % 128;
            itemsHash = next % 2 != 0 ? 53 : 43;
        } else {
            // A non-null list uses List.hashCode, which is consistent with the List.equals check
            // in equals.
            itemsHash = list.hashCode();
        }
        // 59 is added before the multiply, and the multiply happens before the details hash is
        // added, so swapping the two hashes generally gives a different result.
        int result = itemsHash + 59;
        Section section = getDetails();
        int scaled = result * 59;
        if (section == null) {
            int state = CardComponent.flowState;
            int next = state + 27;
            flowCounter = next % 128;
            if (next % 2 == 0) {
                detailsHash = 12;
            }
            state += 81;
            flowCounter = state % 128;
            int parity = state % 2;
        } else {
            // A non-null Section contributes its own hashCode, matching the Section.equals check
            // in equals.
            detailsHash = section.hashCode();
        }
        return scaled + detailsHash;
    }

    /**
     * True for any CardComponent, subclasses included; equals calls it on the other object so both
     * sides must agree.
     */
    @Override
    public boolean canEqual(Object o) {
        int i = 2 % 2;
        int state = CardComponent.flowState;
        int next = state + 123;
        flowCounter = next % 128;
        int parity = next % 2;
        boolean result = o instanceof CardComponent;
        int after = state + 69;
        flowCounter = after % 128;
        if (after % 2 == 0) {
            throw null;
        }
        return result;
    }

    /**
     * Returns the stored list itself, not a copy, so callers can change the component's items
     * through it.
     */
    public List<String> getItems() {
        int i = 2 % 2;
        int next = flowCounter + 15;
        int state = next % 128;
        flowState = state;
        if (next % 2 != 0) {
            throw null;
        }
        List<String> list = items;
        state += 67;
        flowCounter = state % 128;
        if (state % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return list;
    }

    /**
     * Returns the stored Section, which may be null when none was set.
     */
    public Section getDetails() {
        int i = 2 % 2;
        int next = flowCounter + 121;
        int state = next % 128;
        flowState = state;
        if (next % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        Section section = details;
        state += 69;
        flowCounter = state % 128;
        int parity = state % 2;
        return section;
    }

    /**
     * Builder's constructor is package-private, so outside this package this factory is the way to
     * obtain one; each call returns a new, empty Builder.
     */
    public static Builder builder() {
        int i = 2 % 2;
        Builder builder = new Builder();
        int next = flowState + 103;
        flowCounter = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return builder;
    }

    /**
     * The third argument to the superclass is always the CARD identifier, so callers cannot pick a
     * different component type; items and details are stored without copying.
     */
    public CardComponent(String cardNumber, String holderName, String expiryDate, List<String> items, Section details) {
        super(cardNumber, holderName, ComponentIdentifier.CARD.getValue(), expiryDate);
        this.items = items;
        this.details = details;
    }

    @Override
    public JSONObject toJson() throws JSONException {
        int i = 2 % 2;
        int next = flowCounter + 99;
        flowState = next % 128;
        int parity = next % 2;
        JSONObject json = super.toJson();
        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
        // The key for the items entry is decoded again on each call rather than read from a field;
        // the conditional yields the sign of the clock reading.
        int offset = 1 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1);
        int length = 15 - View.MeasureSpec.getSize(0);
        char key = (char) (55499 - (ViewConfiguration.getFadingEdgeLength() >> 16));
        Object[] result = new Object[1];
        decodeString(offset, length, key, result);
        // JSONObject.put returns the object it was called on, so output and json are the same
        // instance.
        JSONObject output = json.put(((String) result[0]).intern(), toJsonArrayRaw(this.items));
        // With null details no key is written at all, rather than a JSON null.
        if (this.details != null) {
            int branch = flowCounter + 21;
            flowState = branch % 128;
            int branchParity = branch % 2;
            int detailsOffset = 15 - (ViewConfiguration.getJumpTapTimeout() >> 16);
            int detailsLength = 21 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
            char detailsCipherKey = (char) TextUtils.getTrimmedLength("");
            Object[] detailsResult = new Object[1];
            decodeString(detailsOffset, detailsLength, detailsCipherKey, detailsResult);
            // The nested object comes from Section.toJson, so any JSONException it throws escapes
            // this method.
            output.put(((String) detailsResult[0]).intern(), this.details.toJson());
        }
        int after = flowCounter + 61;
        flowState = after % 128;
        if (after % 2 != 0) {
            throw null;
        }
        return output;
    }

    // Decodes length chars of charTable from offset through reflectively loaded cipher helpers
    private static void decodeString(int offset, int length, char key, Object[] out) {
        try {
            int i = 2 % 2;
            // The state object carries the loop index that the reflective helpers receive; nothing
            // in this method increments state.index, so both loops rely on the two-argument helper
            // call to move it forward.
            CipherState state = new CipherState();
            long[] values = new long[length];
            state.index = 0;
            Throwable failure;
            while (true) {
                // The first pass ends once the index reaches length; then the index is reset to 0
                // for the second pass over values.
                if (state.index >= length) {
                    char[] chars = new char[length];
                    state.index = 0;
                    int next = decodeSeed + 61;
                    decodeState = next % 128;
                    int parity = next % 2;
                    while (true) {
                        if (state.index >= length) {
                            out[0] = new String(chars);
                            return;
                        }
                        // The narrowing cast keeps only the low 16 bits of each long, so only
                        // those bits reach the output char.
                        chars[state.index] = (char) (int) values[state.index];
                        try {
                            Object[] args = new Object[2];
                            args[1] = state;
                            args[0] = state;
                            // Each helper is looked up once and stored in ReflectionCache.methods
                            // under a fixed int key; later calls find it there and skip loadClass
                            // and getMethod.
                            Object method = ReflectionCache.methods.get(-1551388014);
                            if (method == null) {
                                long uptimeMillis = SystemClock.uptimeMillis();
                                Class cipherClass = (Class) ReflectionCache.loadClass((char) ((uptimeMillis
                                        < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 28632),
                                        (ViewConfiguration.getWindowTouchSlop() >> 8) + 992,
                                        (ViewConfiguration.getTapTimeout() >> 16) + 10);
                                byte zero = (byte) 0;
                                byte start = (byte) zero;
                                Object[] name = new Object[1];
                                decodeName(zero, start, (byte) start, name);
                                // The helper is resolved as a public method with two Object
                                // parameters and invoked with a null receiver, so it must be
                                // static.
                                method = cipherClass.getMethod((String) name[0], Object.class, Object.class);
                                ReflectionCache.methods.put(-1551388014, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            // Any failure, including one wrapped by Method.invoke, is kept and the
                            // loop left so the code below can rethrow it.
                            failure = e;
                            break;
                        }
                    }
                    break;
                }
                int step = decodeState + 115;
                decodeSeed = step % 128;
                // The parity of the stepped counter decides how the char index is formed: odd uses
                // index * offset, even uses offset + index.
                if (step % 2 != 0) {
                    int index = state.index;
                    // With a multiplied index the first read is always charTable[0]; with offset
                    // 3, index 2 reads charTable[6].
                    char c = charTable[state.index * offset];
                    long longValue;
                    try {
                        Object[] args = {(int) c};
                        Object method = ReflectionCache.methods.get(-1125300649);
                        if (method == null) {
                            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                            Class cipherClass = (Class) ReflectionCache.loadClass((char) ((elapsedRealtimeNanos
                                    < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 30052),
                                    TextUtils.indexOf("", "") + 1527, (ViewConfiguration.getEdgeSlop() >> 16) + 10);
                            byte zero = (byte) 0;
                            // The name passed on here uses the length of nameBytes as its initial
                            // value, unlike the other lookups, which pass 0 or 3.
                            byte count = (byte) nameBytes.length;
                            Object[] name = new Object[1];
                            decodeName(zero, (byte) zero, count, name);
                            method = cipherClass.getMethod((String) name[0], int.class);
                            ReflectionCache.methods.put(-1125300649, method);
                        }
                        // The helper's result is unboxed from Long; a return of any other type
                        // raises ClassCastException, which is caught as a failure.
                        longValue = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        failure = e;
                        break;
                    }
                    // The position and cipherKey go to the mixing helper as longs, and the key
                    // char as an int.
                    long position = state.index;
                    long baseKey = CardComponent.cipherKey;
                    long mixed;
                    try {
                        Object[] args = new Object[4];
                        args[3] = (int) key;
                        args[2] = baseKey;
                        args[1] = position;
                        args[0] = longValue;
                        Object method = ReflectionCache.methods.get(422317177);
                        if (method == null) {
                            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                            Class cipherClass = (Class) ReflectionCache.loadClass((char) (61484
                                    - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)),
                                    TextUtils.lastIndexOf("", '0', 0) + 643, (android.os.Process.myPid() >> 22) + 42);
                            byte zero = (byte) 0;
                            byte start = (byte) zero;
                            Object[] name = new Object[1];
                            decodeName(zero, start, (byte) (start + 3), name);
                            method = cipherClass.getMethod((String) name[0], long.class, long.class, long.class, int.class);
                            ReflectionCache.methods.put(422317177, method);
                        }
                        mixed = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        failure = e;
                        break;
                    }
                    // The mixed value is stored at the index read before the helper ran, so a
                    // helper that moved state.index cannot shift where it lands.
                    values[index] = mixed;
                    try {
                        Object[] args = new Object[2];
                        args[1] = state;
                        args[0] = state;
                        Object method = ReflectionCache.methods.get(-1551388014);
                        if (method == null) {
                            float maxVolume = AudioTrack.getMaxVolume();
                            float minVolume = AudioTrack.getMinVolume();
                            Class cipherClass = (Class) ReflectionCache.loadClass((char) (28634
                                    - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)),
                                    (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 992,
                                    9 - ExpandableListView.getPackedPositionChild(0L));
                            byte zero = (byte) 0;
                            byte start = (byte) zero;
                            Object[] name = new Object[1];
                            decodeName(zero, start, (byte) start, name);
                            method = cipherClass.getMethod((String) name[0], Object.class, Object.class);
                            ReflectionCache.methods.put(-1551388014, method);
                        }
                        ((Method) method).invoke(null, args);
                        // Leaves this iteration normally; the break below the branches is reached
                        // only after a caught failure.
                        continue;
                    } catch (Throwable e) {
                        failure = e;
                    }
                } else {
                    int index = state.index;
                    // With an added index the chars are read in order from offset; offset 15 and
                    // index 2 read charTable[17].
                    char c = charTable[offset + state.index];
                    long longValue;
                    try {
                        Object[] args = {(int) c};
                        Object method = ReflectionCache.methods.get(-1125300649);
                        if (method == null) {
                            Class cipherClass = (Class) ReflectionCache.loadClass((char) ((ViewConfiguration.getScrollDefaultDelay()
                                    >> 16) + 30053), 1526 - TextUtils.lastIndexOf("", '0'),
                                    TextUtils.getCapsMode("", 0, 0) + 10);
                            byte zero = (byte) 0;
                            byte count = (byte) nameBytes.length;
                            Object[] name = new Object[1];
                            decodeName(zero, (byte) zero, count, name);
                            method = cipherClass.getMethod((String) name[0], int.class);
                            ReflectionCache.methods.put(-1125300649, method);
                        }
                        // Same resolution and caching as in the other branch, under the same key,
                        // so whichever branch runs first fills the cache for both.
                        longValue = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        failure = e;
                        break;
                    }
                    long position = state.index;
                    long baseKey = CardComponent.cipherKey;
                    long mixed;
                    try {
                        Object[] args = new Object[4];
                        args[3] = (int) key;
                        args[2] = baseKey;
                        args[1] = position;
                        args[0] = longValue;
                        Object method = ReflectionCache.methods.get(422317177);
                        if (method == null) {
                            Class cipherClass = (Class) ReflectionCache.loadClass((char) (61485
                                    - (ViewConfiguration.getMaximumFlingVelocity() >> 16)),
                                    641 - TextUtils.lastIndexOf("", '0', 0, 0),
                                    42 - (ViewConfiguration.getMinimumFlingVelocity() >> 16));
                            byte zero = (byte) 0;
                            byte start = (byte) zero;
                            Object[] name = new Object[1];
                            decodeName(zero, start, (byte) (start + 3), name);
                            method = cipherClass.getMethod((String) name[0], long.class, long.class, long.class, int.class);
                            ReflectionCache.methods.put(422317177, method);
                        }
                        mixed = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        failure = e;
                        break;
                    }
                    // Stored at the saved index, as in the other branch.
                    values[index] = mixed;
                    try {
                        Object[] args = new Object[2];
                        args[1] = state;
                        args[0] = state;
                        Object method = ReflectionCache.methods.get(-1551388014);
                        if (method == null) {
                            Class cipherClass = (Class) ReflectionCache.loadClass((char) ((ViewConfiguration.getPressedStateDuration()
                                    >> 16) + 28633), 991 - ExpandableListView.getPackedPositionChild(0L),
                                    10 - Color.alpha(0));
                            byte zero = (byte) 0;
                            byte start = (byte) zero;
                            Object[] name = new Object[1];
                            decodeName(zero, start, (byte) start, name);
                            method = cipherClass.getMethod((String) name[0], Object.class, Object.class);
                            ReflectionCache.methods.put(-1551388014, method);
                        }
                        ((Method) method).invoke(null, args);
                        // Normal path to the next char; falling through means the call above
                        // failed.
                        continue;
                    } catch (Throwable e) {
                        failure = e;
                    }
                }
                // Reached only when failure has been set in one of the catch blocks.
                break;
            }
            // Method.invoke wraps a helper's own exception in InvocationTargetException; getCause
            // unwraps it so the helper's exception is what propagates, while lookup failures with
            // no cause are thrown as they are.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            // rethrow lets checked throwables leave a method that declares none, so callers see
            // the original exception type.
            throw rethrow(undeclared);
        }
    }

    /**
     * Fills charTable and cipherKey, the two static values decodeString reads; it must run before
     * the first decodeString call.
     */
    static void initCharTable() {
        charTable = new char[]{};
        cipherKey = 5987687933880537888L;
    }

    // Builds a helper method name from nameBytes
    private static void decodeName(int lengthFactor, byte offset, int initial, Object[] out) {
        int value = 73 - initial * 2;
        int last = lengthFactor * 4;
        byte[] source = nameBytes;
        // Reading starts after position is incremented, so with offset 0 the first byte read is
        // source[4].
        int position = 3 - offset * 4;
        byte[] bytes = new byte[last + 1];
        int index;
        if (source == null) {
            index = 0;
            value = position + -value;
        } else {
            index = 0;
        }
        while (true) {
            position++;
            bytes[index] = (byte) value;
            // The check runs after each write, so exactly last + 1 bytes are written before the
            // name is produced.
            if (index == last) {
                out[0] = new String(bytes, 0);
                return;
            }
            index++;
            value += -source[position];
        }
    }

    /**
     * Fills nameBytes, which both decodeName calls and the decodeString lookups read through
     * nameBytes.length.
     */
    static void initNameTable() {
        nameBytes = new byte[]{};
        nameSeed = 186;
    }

    // Throws any Throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Collects the five constructor arguments; any setter left uncalled keeps its field null, and
     * that null is passed to the constructor. Its static counters and cipherKey are separate from
     * the outer class's fields of the same names.
     */
    public static class Builder {
        private static byte[] nameBytes = null;
        private static int nameSeed = 0;
        private static int decodeSeed;
        private static int decodeState;
        private static int flowState;
        private static int flowCounter;
        private static long cipherKey;
        private String cardNumber;
        private String holderName;
        private String expiryDate;
        private List<String> items;
        private Section details;

        static {
            initNameTable();
            decodeSeed = 0;
            decodeState = 1;
            flowState = 0;
            flowCounter = 1;
            cipherKey = 5824347114719379025L;
        }

        /**
         * Package-private, so code outside the package obtains a Builder through
         * CardComponent.builder().
         */
        Builder() {}

        /**
         * Every setter returns this so calls can be chained before build.
         */
        public Builder setCardNumber(String cardNumber) {
            int i = 2 % 2;
            int next = flowCounter + 121;
            flowState = next % 128;
            int parity = next % 2;
            this.cardNumber = cardNumber;
            if (parity != 0) {
                throw null;
            }
            return this;
        }

        public Builder setHolderName(String holderName) {
            int i = 2 % 2;
            int next = flowCounter + 95;
            flowState = next % 128;
            int parity = next % 2;
            this.holderName = holderName;
            if (parity != 0) {
                int fault = 91 / 0;
            }
            return this;
        }

        /**
         * Stores the expiry text unchanged; it reaches the superclass constructor as its fourth
         * argument.
         */
        public Builder setExpiryDate(String expiryDate) {
            int i = 2 % 2;
            int next = flowState + 73;
            int state = flowCounter = next % 128;
            int parity = next % 2;
            this.expiryDate = expiryDate;
            int after = state + 49;
            flowState = after % 128;
            int afterParity = after % 2;
            return this;
        }

        /**
         * Keeps the list reference, so the built component shares the same list as the builder.
         */
        public Builder setItems(List<String> items) {
            int i = 2 % 2;
            int state = Builder.flowState;
            int next = state + 121;
            flowCounter = next % 128;
            int parity = next % 2;
            this.items = items;
            if (parity == 0) {
                ((Object) null).hashCode();
                throw null;
            }
            state += 33;
            flowCounter = state % 128;
            if (state % 2 == 0) {
                ((Object) null).hashCode();
                throw null;
            }
            return this;
        }

        /**
         * A null Section here means the built component writes no details entry in toJson.
         */
        public Builder setDetails(Section details) {
            int i = 2 % 2;
            int next = flowCounter + 89;
            flowState = next % 128;
            int parity = next % 2;
            this.details = details;
            if (parity != 0) {
                throw null;
            }
            return this;
        }

        /**
         * Each call makes a new component from the current field values, so one builder can
         * produce several components that share the same list and Section instances.
         */
        public CardComponent build() {
            int i = 2 % 2;
            CardComponent cardComponent = new CardComponent(this.cardNumber, this.holderName, this.expiryDate, this.items, this.details);
            int next = flowState + 19;
            flowCounter = next % 128;
            if (next % 2 == 0) {
                int fault = 75 / 0;
            }
            return cardComponent;
        }

        @Override
        public String toString() {
            int i = 2 % 2;
            int seed0 = 60271 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
            Object[] segment0 = new Object[1];
            decodeString(seed0, "",
                    segment0);
            String text0 = ((String) segment0[0]).intern();
            String cardNumberText = cardNumber;
            int seed1 = Color.rgb(0, 0, 0) + 16794593;
            Object[] segment1 = new Object[1];
            decodeString(seed1, "",
                    segment1);
            String text1 = ((String) segment1[0]).intern();
            String holderNameText = holderName;
            int seed2 = 57037 - (ViewConfiguration.getTapTimeout() >> 16);
            Object[] segment2 = new Object[1];
            decodeString(seed2, "", segment2);
            String text2 = ((String) segment2[0]).intern();
            String expiryDateText = expiryDate;
            int seed3 = android.graphics.ImageFormat.getBitsPerPixel(0) + 31514;
            Object[] segment3 = new Object[1];
            decodeString(seed3, "",
                    segment3);
            String text3 = ((String) segment3[0]).intern();
            String itemsText = String.valueOf(items);
            int seed4 = android.os.Process.getGidForName("") + 20940;
            Object[] segment4 = new Object[1];
            decodeString(seed4, "",
                    segment4);
            String text4 = ((String) segment4[0]).intern();
            String detailsText = String.valueOf(details);
            int seed5 = 26227 - (android.os.Process.myTid() >> 22);
            Object[] segment5 = new Object[1];
            decodeString(seed5, "", segment5);
            String result = text0 + cardNumberText + text1 + holderNameText + text2 + expiryDateText + text3 + itemsText
                    + text4 + detailsText + ((String) segment5[0]).intern();
            int next = flowCounter + 89;
            flowState = next % 128;
            if (next % 2 != 0) {
                throw null;
            }
            return result;
        }

        // Decodes the chars of encoded with a seed through reflectively loaded cipher helpers
        private static void decodeString(int seed, String encoded, Object[] out) {
            try {
                int i = 2 % 2;
                Object source;
                // A non-null string is copied to a char array; the counter step in this branch
                // runs only on that path.
                if (encoded != null) {
                    int next = decodeSeed + 91;
                    decodeState = next % 128;
                    int parity = next % 2;
                    source = encoded.toCharArray();
                } else {
                    source = encoded;
                }
                char[] chars = (char[]) source;
                KeyedCipherState state = new KeyedCipherState();
                // The seed goes into the state object, so the per-char helpers can read it along
                // with the index.
                state.seed = seed;
                int length = chars.length;
                long[] values = new long[length];
                state.index = 0;
                Throwable failure;
                while (true) {
                    if (state.index < chars.length) {
                        int step = decodeSeed + 55;
                        decodeState = step % 128;
                        if (step % 2 == 0) {
                            int index = state.index;
                            char c = chars[state.index];
                            long longValue;
                            try {
                                Object[] args = new Object[3];
                                args[2] = state;
                                args[1] = state;
                                args[0] = (int) c;
                                Object method = ReflectionCache.methods.get(1763821671);
                                if (method == null) {
                                    Class cipherClass = (Class) ReflectionCache.loadClass((char) (View.MeasureSpec.makeMeasureSpec(0,
                                            0) + 28633), TextUtils.getOffsetAfter("", 0) + 992,
                                            View.resolveSize(0, 0) + 10);
                                    byte zero = (byte) 0;
                                    byte start = (byte) zero;
                                    Object[] name = new Object[1];
                                    decodeName(zero, start, (byte) start, name);
                                    method = cipherClass.getMethod((String) name[0], int.class, Object.class, Object.class);
                                    ReflectionCache.methods.put(1763821671, method);
                                }
                                longValue = (Long) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break;
                            }
                            // Java's % keeps the sign of the dividend, and cipherKey is smaller in
                            // magnitude than the divisor, so cipherKey % -9210431077671400994L
                            // equals cipherKey and each value is divided by cipherKey itself.
                            values[index] = longValue / (cipherKey % -9210431077671400994L);
                            try {
                                Object[] args = new Object[2];
                                args[1] = state;
                                args[0] = state;
                                Object method = ReflectionCache.methods.get(1716898901);
                                if (method == null) {
                                    float minVolume = AudioTrack.getMinVolume();
                                    Class cipherClass = (Class) ReflectionCache.loadClass((char) (minVolume
                                            > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                                            1497 - ExpandableListView.getPackedPositionType(0L),
                                            10 - View.MeasureSpec.getMode(0));
                                    byte zero = (byte) 0;
                                    byte start = (byte) zero;
                                    Object[] name = new Object[1];
                                    decodeName(zero, start, (byte) (start + 1), name);
                                    method = cipherClass.getMethod((String) name[0], Object.class, Object.class);
                                    ReflectionCache.methods.put(1716898901, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break;
                            }
                        } else {
                            int index = state.index;
                            char c = chars[state.index];
                            long longValue;
                            try {
                                Object[] args = new Object[3];
                                args[2] = state;
                                args[1] = state;
                                args[0] = (int) c;
                                Object method = ReflectionCache.methods.get(1763821671);
                                if (method == null) {
                                    Class cipherClass = (Class) ReflectionCache.loadClass((char) (TextUtils.getOffsetBefore("",
                                            0) + 28633), 992 - View.resolveSize(0, 0),
                                            10 - View.MeasureSpec.makeMeasureSpec(0, 0));
                                    byte zero = (byte) 0;
                                    byte start = (byte) zero;
                                    Object[] name = new Object[1];
                                    decodeName(zero, start, (byte) start, name);
                                    method = cipherClass.getMethod((String) name[0], int.class, Object.class, Object.class);
                                    ReflectionCache.methods.put(1763821671, method);
                                }
                                longValue = (Long) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break;
                            }
                            // XOR is associative, so this equals longValue ^ cipherKey ^
                            // 0x802df9bbdb2d89deL.
                            values[index] = longValue ^ (cipherKey ^ 0x802df9bbdb2d89deL);
                            try {
                                Object[] args = new Object[2];
                                args[1] = state;
                                args[0] = state;
                                Object method = ReflectionCache.methods.get(1716898901);
                                if (method == null) {
                                    Class cipherClass = (Class) ReflectionCache.loadClass((char) (TextUtils.indexOf("",
                                            '0') + 1), 1496 - android.graphics.ImageFormat.getBitsPerPixel(0),
                                            10 - Gravity.getAbsoluteGravity(0, 0));
                                    byte zero = (byte) 0;
                                    byte start = (byte) zero;
                                    Object[] name = new Object[1];
                                    decodeName(zero, start, (byte) (start + 1), name);
                                    method = cipherClass.getMethod((String) name[0], Object.class, Object.class);
                                    ReflectionCache.methods.put(1716898901, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break;
                            }
                        }
                        // The decode counters move on once per char, after whichever branch ran.
                        int after = decodeState + 95;
                        decodeSeed = after % 128;
                        int afterParity = after % 2;
                        continue;
                    }
                    // Second pass: the index is reset and each stored long is narrowed to a char,
                    // keeping its low 16 bits.
                    char[] decoded = new char[length];
                    state.index = 0;
                    while (true) {
                        if (state.index >= chars.length) {
                            out[0] = new String(decoded);
                            return;
                        }
                        decoded[state.index] = (char) (int) values[state.index];
                        try {
                            Object[] args = new Object[2];
                            args[1] = state;
                            args[0] = state;
                            Object method = ReflectionCache.methods.get(1716898901);
                            if (method == null) {
                                char classKey = (char) KeyEvent.normalizeMetaState(0);
                                int classOffset = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 1497;
                                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                Class cipherClass = (Class) ReflectionCache.loadClass(classKey, classOffset,
                                        11 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1));
                                byte zero = (byte) 0;
                                byte start = (byte) zero;
                                Object[] name = new Object[1];
                                decodeName(zero, start, (byte) (start + 1), name);
                                method = cipherClass.getMethod((String) name[0], Object.class, Object.class);
                                ReflectionCache.methods.put(1716898901, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break;
                        }
                    }
                    break;
                }
                // Same unwrapping as the outer method: a helper's own exception is rethrown in
                // place of the InvocationTargetException around it.
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            } catch (Throwable undeclared) {
                throw rethrow(undeclared);
            }
        }

        // Builds a helper method name from nameBytes
        private static void decodeName(int offset, short length, short initial, Object[] out) {
            byte[] source = nameBytes;
            int position = offset * 2 + 4;
            int size = length * 4 + 1;
            int value = initial * 5 + 117;
            byte[] bytes = new byte[size];
            int index;
            if (source == null) {
                value = position++ + -value;
                index = 0;
            } else {
                index = 0;
            }
            while (true) {
                int nextIndex = index + 1;
                bytes[index] = (byte) value;
                if (nextIndex == size) {
                    out[0] = new String(bytes, 0);
                    return;
                }
                // Unlike the outer decodeName, this one reads the current position first and then
                // increments, so with offset 0 the first byte read is source[4].
                byte b = source[position];
                position++;
                value += -b;
                index = nextIndex;
            }
        }

        /**
         * Fills this class's own nameBytes, separate from the outer class's table.
         */
        static void initNameTable() {
            nameBytes = new byte[]{};
            nameSeed = 142;
        }

        // Throws any Throwable without declaring it
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

}

/*
 * Holds a transaction record of seven values (a note, two optional integer codes, a status, a
 * timestamp, an enabled flag and a label), with getters, setters and a JSON round trip through
 * toJson and withJsonObject. Every getter and setter also moves the static counters flowSeed and
 * flowState by fixed steps modulo 128, so all instances share them and each call changes them. The
 * JSON keys are not literals: each one is produced at run time by decryptString, which cuts a run
 * of characters from charTable and maps it through reflectively found methods cached in
 * ReflectionCache. The static initializer must set up the name and character tables and the
 * counters before any key is produced.
 */
package app.payment;

import android.graphics.Color;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;

import com.cysafen.cbp.domain.transaction.ValidatedTechnicalTransactionStatus;

import java.io.Serializable;
import java.lang.reflect.Method;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Extends JsonModel, whose withJsonObject runs first when reading, and is Serializable, so every
 * non-static field below is part of the serialized form.
 */
public class TransactionRecord2 extends JsonModel implements Serializable {

    /**
     * Stores the label and moves the counters: flowState becomes (flowSeed + 121) mod 128, then
     * flowSeed becomes (flowState + 87) mod 128. Right after class setup (flowSeed 24, flowState
     * 1) this gives step 145, flowState 17 and parity 1, then flowSeed 104.
     */
    public void setLabel(String label) {
        int zero = 2 % 2;
        int step = TransactionRecord2.flowSeed + 121;
        TransactionRecord2.flowState = step % 128;
        int parity = step % 2;
        this.label = label;
        if (parity == 0) {
            throw null;
        }
        {
            int next = TransactionRecord2.flowState + 87;
            TransactionRecord2.flowSeed = next % 128;
            int nextParity = next % 2;
        }
    }

    /**
     * flowSeed takes (flowState + 23) mod 128 and flowState takes the unreduced step plus 17,
     * reduced. From flowState 1 the step is 24, so flowSeed becomes 24 and flowState 41.
     */
    public void setTimestamp(long timestamp) {
        int zero = 2 % 2;
        int step = TransactionRecord2.flowState + 23;
        int state = step;
        TransactionRecord2.flowSeed = state % 128;
        int parity = state % 2;
        this.timestamp = timestamp;
        TransactionRecord2.flowState = (step + 17) % 128;
        if ((step + 17) % 2 == 0) {
            Object obj = null;
            obj.hashCode();
            throw null;
        }
    }

    /**
     * flowSeed takes (flowState + 7) mod 128; flowState only moves on the even-parity branch.
     */
    public void setFirstCode(Integer firstCode) {
        int zero = 2 % 2;
        int step = TransactionRecord2.flowState + 7;
        int state = step;
        TransactionRecord2.flowSeed = state % 128;
        int parity = state % 2;
        this.firstCode = firstCode;
        if (parity != 0) {
            throw null;
        }
        else {
            // Built from the unreduced step, so from flowState 2 the step is 9 and flowState would
            // become 42.
            TransactionRecord2.flowState = (step + 33) % 128;
            int nextParity = (step + 33) % 2;
        }
    }

    /**
     * Both counters change in sequence: flowSeed is set from flowState + 47 first, and the second
     * step adds 15 to that already reduced flowSeed.
     */
    public void setNote(String note) {
        int zero = 2 % 2;
        int step = TransactionRecord2.flowState + 47;
        TransactionRecord2.flowSeed = step % 128;
        int parity = step % 2;
        this.note = note;
        int next = TransactionRecord2.flowSeed + 15;
        TransactionRecord2.flowState = next % 128;
        int nextParity = next % 2;
        if (nextParity == 0) {
            throw null;
        }
    }

    /**
     * Reads flowSeed once into a local; both later flowState stores are computed from that entry
     * value.
     */
    public void setSecondCode(Integer secondCode) {
        int zero = 2 % 2;
        int seed = TransactionRecord2.flowSeed;
        int step = seed + 103;
        TransactionRecord2.flowState = step % 128;
        int parity = step % 2;
        this.secondCode = secondCode;
        if (parity == 0) {
            Object obj = null;
            obj.hashCode();
            throw null;
        }
        else {
            // Adds to the seed read at entry, not to the value just stored, so the earlier
            // flowState write is replaced: from seed 24 it goes to 127 and then to 63.
            seed += 39;
            TransactionRecord2.flowState = seed % 128;
            int nextParity = seed % 2;
        }
    }

    /**
     * Only flowSeed changes here; the first store is replaced by (flowState + 11) mod 128 on the
     * even branch, from the flowState read at entry.
     */
    public void setStatus(ValidatedTechnicalTransactionStatus status) {
        int zero = 2 % 2;
        int state = TransactionRecord2.flowState;
        int step = state + 9;
        TransactionRecord2.flowSeed = step % 128;
        int parity = step % 2;
        this.status = status;
        if (parity != 0) {
            Object obj = null;
            obj.hashCode();
            throw null;
        }
        else {
            state += 11;
            TransactionRecord2.flowSeed = state % 128;
            int nextParity = state % 2;
        }
    }

    /**
     * The one accessor with no branch. From flowState 1, flowSeed becomes 108 and flowState
     * becomes (108 + 19) mod 128 = 127.
     */
    public void setEnabled(boolean enabled) {
        int zero = 2 % 2;
        int step = TransactionRecord2.flowState + 107;
        int state = step % 128;
        TransactionRecord2.flowSeed = state;
        int parity = step % 2;
        this.enabled = enabled;
        TransactionRecord2.flowState = (state + 19) % 128;
        int nextParity = (state + 19) % 2;
    }

    /**
     * flowSeed becomes (flowState + 91) mod 128 and flowState becomes (flowState + 110) mod 128,
     * because the unreduced step is reused. From flowState 1 this gives 92 and 111.
     */
    public String getNote() {
        int zero = 2 % 2;
        int step = TransactionRecord2.flowState + 91;
        int state = step;
        TransactionRecord2.flowSeed = state % 128;
        int parity = state % 2;
        String value = this.note;
        TransactionRecord2.flowState = (step + 19) % 128;
        int nextParity = (step + 19) % 2;
        return value;
    }

    /**
     * Both branches read the same field, so the returned value never depends on the parity.
     */
    public Integer getFirstCode() {
        int zero = 2 % 2;
        int seed = TransactionRecord2.flowSeed;
        int step = seed + 91;
        TransactionRecord2.flowState = step % 128;
        Integer integer;
        if (step % 2 == 0) {
            integer = this.firstCode;
            int failing = 72 / 0;
        }
        else {
            integer = this.firstCode;
        }
        // flowState is recomputed from the seed read at entry, replacing the value stored a few
        // lines above.
        seed += 119;
        TransactionRecord2.flowState = seed % 128;
        int nextParity = seed % 2;
        return integer;
    }

    /**
     * The value is returned boxed, so an unset code comes back as null without unboxing.
     */
    public Integer getSecondCode() {
        int zero = 2 % 2;
        int step = TransactionRecord2.flowSeed + 57;
        TransactionRecord2.flowState = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        else {
            Integer value = this.secondCode;
            TransactionRecord2.flowSeed = (step + 91) % 128;
            int nextParity = (step + 91) % 2;
            return value;
        }
    }

    /**
     * flowSeed is set first, and flowState is then derived from that new flowSeed plus 27.
     */
    public ValidatedTechnicalTransactionStatus getStatus() {
        int zero = 2 % 2;
        int step = TransactionRecord2.flowState + 33;
        TransactionRecord2.flowSeed = step % 128;
        int parity = step % 2;
        ValidatedTechnicalTransactionStatus value = this.status;
        int next = TransactionRecord2.flowSeed + 27;
        TransactionRecord2.flowState = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return value;
    }

    /**
     * Both branches read the same field; the parity only decides the counter path.
     */
    public String getLabel() {
        int zero = 2 % 2;
        int step = TransactionRecord2.flowSeed + 109;
        TransactionRecord2.flowState = step % 128;
        String label;
        if (step % 2 == 0) {
            label = this.label;
            int failing = 89 / 0;
        }
        else {
            label = this.label;
        }
        // Reads flowSeed, which this method never writes, so the first flowState store is replaced
        // and flowSeed keeps its value.
        TransactionRecord2.flowState = (TransactionRecord2.flowSeed + 9) % 128;
        if ((TransactionRecord2.flowSeed + 9) % 2 == 0) {
            throw null;
        }
        else {
            return label;
        }
    }

    /**
     * Both flowState stores are based on the same flowSeed, so only the second one, (flowSeed +
     * 95) mod 128, survives.
     */
    public long getTimestamp() {
        int zero = 2 % 2;
        int step = TransactionRecord2.flowSeed + 19;
        TransactionRecord2.flowState = step % 128;
        int parity = step % 2;
        long value = this.timestamp;
        int next = TransactionRecord2.flowSeed + 95;
        TransactionRecord2.flowState = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return value;
    }

    /**
     * flowSeed becomes (flowState + 3) mod 128 and flowState becomes (flowState + 60) mod 128
     * through the unreduced step.
     */
    public boolean isEnabled() {
        int zero = 2 % 2;
        int step = TransactionRecord2.flowState + 3;
        int state = step;
        TransactionRecord2.flowSeed = state % 128;
        int parity = state % 2;
        boolean value = this.enabled;
        TransactionRecord2.flowState = (step + 57) % 128;
        if ((step + 57) % 2 == 0) {
            throw null;
        }
        return value;
    }

    @Override
    public JSONObject toJson() throws JSONException {
        // Builds a new object with seven entries. Each key is decoded into key[0] just before its
        // put, because every decryptString call overwrites that slot. status must be set, since
        // getValue is called on it. A null note, label or code goes through put(String, Object),
        // which removes the mapping instead of storing null.
        int zero = 2 % 2;
        JSONObject json = new JSONObject();
        Object[] key = new Object[1];
        decryptString(new int[]{}, true, "", key);
        json.put(((String) key[0]).intern(), note);
        decryptString(new int[]{}, false, "", key);
        json.put(((String) key[0]).intern(), firstCode);
        decryptString(new int[]{}, true, "", key);
        json.put(((String) key[0]).intern(), secondCode);
        decryptString(new int[]{}, false, "", key);
        json.put(((String) key[0]).intern(), status.getValue());
        decryptString(new int[]{}, true, "", key);
        json.put(((String) key[0]).intern(), timestamp);
        decryptString(new int[]{}, true, "", key);
        json.put(((String) key[0]).intern(), enabled);
        decryptString(new int[]{}, true, "", key);
        json.put(((String) key[0]).intern(), label);
        // The counters move only after every entry is written.
        int step = TransactionRecord2.flowState + 39;
        TransactionRecord2.flowSeed = step % 128;
        int parity = step % 2;
        return json;
    }

    @Override
    public JsonModel withJsonObject(JSONObject jsonObject) throws JSONException {
        // The superclass reads the object first; each field is then read under a freshly decoded
        // key, and the method returns this so calls can be chained.
        int zero = 2 % 2;
        TransactionRecord2.flowSeed = (TransactionRecord2.flowState + 61) % 128;
        int parity = (TransactionRecord2.flowState + 61) % 2;
        super.withJsonObject(jsonObject);
        Object[] key = new Object[1];
        decryptString(new int[]{}, true, "", key);
        note = getStringValue(((String) key[0]).intern());
        decryptString(new int[]{}, false, "", key);
        // The integer, long and boolean reads use inherited helpers with a flag of true; the
        // status is rebuilt from its string through fromValue.
        firstCode = getInt(((String) key[0]).intern(), true);
        decryptString(new int[]{}, true, "", key);
        secondCode = getInt(((String) key[0]).intern(), true);
        decryptString(new int[]{}, true, "", key);
        timestamp = getLong(((String) key[0]).intern(), true);
        decryptString(new int[]{}, true, "", key);
        enabled = getBoolean(((String) key[0]).intern(), true);
        decryptString(new int[]{}, false, "", key);
        status = ValidatedTechnicalTransactionStatus.fromValue(getStringValue(((String) key[0]).intern()));
        decryptString(new int[]{}, true, "", key);
        label = getStringValue(((String) key[0]).intern());
        TransactionRecord2.flowSeed = (TransactionRecord2.flowState + 71) % 128;
        int nextParity = (TransactionRecord2.flowState + 71) % 2;
        return this;
    }

    private String note;
    private Integer firstCode;
    private Integer secondCode;
    private ValidatedTechnicalTransactionStatus status;
    private long timestamp;
    private boolean enabled;
    private String label;
    /**
     * A fixed version id keeps serialized instances readable across builds as long as the field
     * layout stays compatible.
     */
    private static final long serialVersionUID = 1L;
    /**
     * The seven keys are filled once, in order, by successive decryptString calls in the static
     * initializer.
     */
    private static final String KEY_FIRST;
    private static final String KEY_SECOND;
    private static final String KEY_THIRD;
    private static final String KEY_FOURTH;
    private static final String KEY_FIFTH;
    private static final String KEY_SIXTH;
    private static final String KEY_SEVENTH;

    // Byte table and seed used to decode reflected method names.
    private static byte[] nameBytes = null;
    private static int nameSeed;
    // Encoded character table the keys are cut from.
    private static char[] charTable;
    // Control-flow counters of the string decoder.
    private static int decodeState;
    private static int decodeSeed;
    // Control-flow counters of the accessors.
    private static int flowSeed;
    private static int flowState;

    static {
        // Order matters: decodeName reads nameBytes and nameSeed, and decryptString reads
        // charTable and the decode counters, so all of these are set before the first key is
        // decoded.
        nameSeed = 0;
        initNameTable();
        decodeState = 0;
        decodeSeed = 1;
        flowSeed = 0;
        flowState = 1;
        initCharTable();
        Object[] key = new Object[1];
        decryptString(new int[]{}, true, "", key);
        KEY_FIRST = ((String) key[0]).intern();
        decryptString(new int[]{}, true, "", key);
        KEY_SECOND = ((String) key[0]).intern();
        decryptString(new int[]{}, true, "", key);
        KEY_THIRD = ((String) key[0]).intern();
        decryptString(new int[]{}, false, "", key);
        KEY_FOURTH = ((String) key[0]).intern();
        decryptString(new int[]{}, true, "", key);
        KEY_FIFTH = ((String) key[0]).intern();
        decryptString(new int[]{}, false, "", key);
        KEY_SIXTH = ((String) key[0]).intern();
        decryptString(new int[]{}, true, "", key);
        KEY_SEVENTH = ((String) key[0]).intern();
        // After the keys, flowSeed becomes (1 + 23) mod 128 = 24 while flowState stays 1; these
        // are the values the first accessor call sees.
        int step = TransactionRecord2.flowState + 23;
        TransactionRecord2.flowSeed = step % 128;
        int parity = step % 2;
    }

    /**
     * Sets the byte table and seed read by decodeName; callers derive its byte arguments from
     * nameSeed, for example nameSeed - 2.
     */
    static void initNameTable() {
        nameBytes = new byte[]{};
        nameSeed = 2;
    }

    /**
     * Installs the table that decryptString cuts each string from; when the table is null, the
     * per-character mapping pass is skipped.
     */
    static void initCharTable() {
        charTable = new char[]{};
    }

    /**
     * Decodes a string cut from the character table and stores it in result[0].
     */
    private static void decryptString(int[] index, boolean reverse, String key, Object[] result) {
        // Every Throwable, checked or not, leaves through rethrow, so callers need not declare it.
        try {
            Object keyData = key;
            int zero = 2 % 2;
            int step = decodeSeed + 11;
            decodeState = step % 128;
            if (step % 2 != 0) {
                ((Object) null).hashCode();
                throw null;
            }
            // A non-null key string is turned into bytes; each byte later picks which of two
            // mapping methods handles the character at the same position.
            if (key != null) {
                keyData = key.getBytes("");
                int next = decodeState + 67;
                decodeSeed = next % 128;
                int parity = next % 2;
            }
            byte[] keyBytes = (byte[]) keyData;
            StringCursor cursor = new StringCursor();
            // index carries four ints: the start in the table, the length of the cut, the amount
            // later subtracted from every character, and the rotation distance.
            int start = index[0];
            int lengthCutLoc = index[1];
            int offset = index[2];
            int shiftpos = index[3];
            char[] table = TransactionRecord2.charTable;
            Throwable failure;
            // The labelled block lets a failure inside any reflective call leave with break
            // decode, which reaches the unwrapping code below with failure set.
            decode: {
                if (table != null) {
                    int next = decodeState + 67;
                    decodeSeed = next % 128;
                    int count;
                    char[] decodedTable;
                    if (next % 2 == 0) {
                        count = table.length;
                        decodedTable = new char[count];
                    } else {
                        count = table.length;
                        decodedTable = new char[count];
                    }
                    // The first pass maps every table character through a one-int method and
                    // writes the results to a new array, so charTable itself is left unchanged.
                    for (int k = 0; k < count; k++) {
                        char c = table[k];
                        char decoded;
                        try {
                            Object[] args = {(int) c};
                            // Methods found by reflection are kept in ReflectionCache.methodCache
                            // under a fixed int id, so loading the class and calling getMethod
                            // happen only on the first miss.
                            Object method = ReflectionCache.methodCache.get(1358085262);
                            if (method == null) {
                                char classKey = (char) (android.text.AndroidCharacter.getMirror('0') - 48);
                                int classOffset = 32 - (android.os.Process.myPid() >> 22);
                                float maxVolume = AudioTrack.getMaxVolume();
                                method = ((Class) ReflectionCache.loadClass(classKey, classOffset,
                                        17 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)))
                                        .getMethod("", int.class);
                                ReflectionCache.methodCache.put(1358085262, method);
                            }
                            decoded = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            failure = t;
                            break decode;
                        }
                        decodedTable[k] = decoded;
                    }
                    table = decodedTable;
                }
                // Copies lengthCutLoc characters starting at start; System.arraycopy throws
                // IndexOutOfBoundsException if the cut runs past the end of the table.
                char[] cs1 = new char[lengthCutLoc];
                System.arraycopy(table, start, cs1, 0, lengthCutLoc);
                if (keyBytes != null) {
                    int next = decodeState + 1;
                    decodeSeed = next % 128;
                    int parity = next % 2;
                    char[] cs2 = new char[lengthCutLoc];
                    cursor.index = 0;
                    char previous = '\0';
                    // Each character is mapped with the previous output character as the second
                    // argument (zero for the first), so each result depends on all the characters
                    // before it.
                    while (cursor.index < lengthCutLoc) {
                        int turn = decodeState + 87;
                        decodeSeed = turn % 128;
                        // Both arms of the conditional test the same thing: a key byte of 1
                        // selects the first method and any other byte the second.
                        if (turn % 2 == 0 ? keyBytes[cursor.index] == 1 : keyBytes[cursor.index] == 1) {
                            int position = cursor.index;
                            char current = cs1[cursor.index];
                            char decoded;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                Object method = ReflectionCache.methodCache.get(103665002);
                                if (method == null) {
                                    Class target = (Class) ReflectionCache.loadClass((char) (ViewConfiguration.getTouchSlop()
                                            >> 8), TextUtils.indexOf("", '0', 0) + 1324,
                                            8 - (ViewConfiguration.getJumpTapTimeout() >> 16));
                                    int seed = nameSeed;
                                    byte base = (byte) seed;
                                    Object[] name = new Object[1];
                                    decodeName((byte) (seed - 2), base, (byte) (base - 3), name);
                                    method = target.getMethod((String) name[0], int.class, int.class);
                                    ReflectionCache.methodCache.put(103665002, method);
                                }
                                decoded = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable t) {
                                failure = t;
                                break decode;
                            }
                            cs2[position] = decoded;
                            int after = decodeSeed + 119;
                            decodeState = after % 128;
                            int afterParity = after % 2;
                        } else {
                            int position = cursor.index;
                            char current = cs1[cursor.index];
                            char decoded;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                Object method = ReflectionCache.methodCache.get(-1972867000);
                                if (method == null) {
                                    float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                    float fraction1 = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                    Class target = (Class) ReflectionCache.loadClass((char) (fraction
                                            > 0.0F ? 1 : fraction == 0.0F ? 0 : -1),
                                            1021 - (fraction1 > 0.0F ? 1 : fraction1 == 0.0F ? 0 : -1),
                                            (ViewConfiguration.getJumpTapTimeout() >> 16) + 20);
                                    byte base = (byte) (nameSeed - 2);
                                    byte base1 = (byte) (base + 1);
                                    Object[] name = new Object[1];
                                    decodeName(base, base1, (byte) -base1, name);
                                    method = target.getMethod((String) name[0], int.class, int.class);
                                    ReflectionCache.methodCache.put(-1972867000, method);
                                }
                                decoded = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable t) {
                                failure = t;
                                break decode;
                            }
                            cs2[position] = decoded;
                        }
                        // Nothing else in this loop changes cursor.index, so the loop advances
                        // only through the call below, which gets the cursor as both arguments.
                        previous = cs2[cursor.index];
                        try {
                            Object[] args = new Object[2];
                            args[1] = cursor;
                            args[0] = cursor;
                            Object method = ReflectionCache.methodCache.get(-246198189);
                            if (method == null) {
                                Class target = (Class) ReflectionCache.loadClass((char) Color.green(0),
                                        1012 - View.MeasureSpec.makeMeasureSpec(0, 0), TextUtils.indexOf("", '0') + 10);
                                byte base = (byte) (nameSeed - 2);
                                byte base1 = (byte) base;
                                Object[] name = new Object[1];
                                decodeName(base, base1, (byte) (base1 - 1), name);
                                method = target.getMethod((String) name[0], Object.class, Object.class);
                                ReflectionCache.methodCache.put(-246198189, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            failure = t;
                            break decode;
                        }
                    }
                    cs1 = cs2;
                }
                // Rotates left by shiftpos: with a length of 5 and shiftpos 2, split is 3, so
                // "abcde" becomes "cdeab".
                if (shiftpos > 0) {
                    char[] cs2 = new char[lengthCutLoc];
                    System.arraycopy(cs1, 0, cs2, 0, lengthCutLoc);
                    int split = lengthCutLoc - shiftpos;
                    System.arraycopy(cs2, 0, cs1, split, shiftpos);
                    System.arraycopy(cs2, shiftpos, cs1, 0, split);
                }
                // Reverses the characters into a new array, so "cdeab" becomes "baedc".
                if (reverse) {
                    int next = decodeState + 71;
                    decodeSeed = next % 128;
                    char[] cs2;
                    int k;
                    if (next % 2 == 0) {
                        cs2 = new char[lengthCutLoc];
                        k = 0;
                    } else {
                        k = 0;
                        cs2 = new char[lengthCutLoc];
                    }
                    while (true) {
                        cursor.index = k;
                        if (cursor.index >= lengthCutLoc) {
                            break;
                        }
                        cs2[cursor.index] = cs1[lengthCutLoc - cursor.index - 1];
                        k = cursor.index + 1;
                    }
                    cs1 = cs2;
                }
                // Subtracts index[2], the same value as offset, from each character; for example
                // 'd' (100) with offset 3 becomes 'a' (97). The char cast wraps results below
                // zero.
                if (offset > 0) {
                    cursor.index = 0;
                    int next = decodeSeed + 73;
                    decodeState = next % 128;
                    int parity = next % 2;
                    while (cursor.index < lengthCutLoc) {
                        cs1[cursor.index] = (char) (cs1[cursor.index] - index[2]);
                        cursor.index++;
                    }
                }
                // The caller reads the string from result[0], and the next call overwrites it.
                result[0] = new String(cs1);
                return;
            }
            // Reflection wraps failures thrown by an invoked method, so the underlying cause is
            // thrown when there is one, and otherwise the failure itself.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Builds 1 - 4 * lengthSeed bytes, so lengthSeed must be at most 0; for example -1 gives 5
     * bytes. The first byte is valueSeed + 97, and each later byte adds the next nameBytes entry,
     * starting at index positionSeed + 5. The String(bytes, 0) constructor puts each byte in the
     * low half of a char with a zero high byte, so negative bytes become chars 128 to 255.
     */
    private static void decodeName(int lengthSeed, int valueSeed, int positionSeed, Object[] result) {
        int position = positionSeed + 4;
        int value = valueSeed + 97;
        int length = 1 - lengthSeed * 4;
        byte[] table = nameBytes;
        byte[] out = new byte[length];
        int written;
        if (table == null) {
            value += position;
            written = 0;
        } else {
            written = 0;
        }
        while (true) {
            position++;
            int next = written + 1;
            out[written] = (byte) value;
            if (next == length) {
                result[0] = new String(out, 0);
                return;
            }
            value += table[position];
            written = next;
        }
    }

    /**
     * Type erasure lets a checked Throwable escape without a throws clause; the RuntimeException
     * return type lets callers write throw rethrow(t) so the compiler sees the path end.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}

/*
 * A fixed-capacity circular history of up to ten SessionInfo3 entries that can be rebuilt from a
 * Parcel and written to or read from JSON. add fills slots in order until capacity and then
 * overwrites the oldest slot at head; get and toList read backwards from the newest entry. The
 * JSON key for the items array is built once at class load by decryptString, which relies on the
 * static tables that initNameData and initKeyTable fill first.
 */
package app.payment;

import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.io.Serializable;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RingBuffer extends JsonModel implements Serializable {

    /**
     * Byte source walked by decodeName to build reflective method names; set only by initNameData.
     */
    private static byte[] nameBytes = null;
    private static int nameSeed;
    /**
     * Source entries for the key schedule in decryptString; each entry is first mapped through a
     * reflectively found int-to-int method.
     */
    private static int[] keyTable;
    private static final long serialVersionUID = 6627617584085724673L;
    /**
     * Capacity: add stops growing size here and starts overwriting.
     */
    private static final short MAX_SIZE = 10;
    /**
     * Name of the JSON property holding the items array, shared by toJson and withJsonObject.
     */
    private static final String arrayKey;

    static {
        // These steps must run before decryptString, which reads nameSeed, nameBytes and keyTable
        // while computing arrayKey.
        nameSeed = 0;
        initNameData();
        initKeyTable();
        Object[] out = new Object[1];
        decryptString(3 - TextUtils.indexOf("", "", 0), new int[]{1668621951, 1949531838}, out);
        arrayKey = ((String) out[0]).intern();
    }

    /**
     * While the buffer is filling this stays 0; once full it marks the oldest slot, the next one
     * add overwrites.
     */
    short head = 0;
    /**
     * Number of occupied slots, 0 to MAX_SIZE.
     */
    short size = 0;
    private SessionInfo3[] items;

    public RingBuffer() {
        items = new SessionInfo3[MAX_SIZE];
    }

    /**
     * Only items is restored here; head and size keep their defaults of 0, and items stays null
     * when the parcel holds no array.
     */
    public RingBuffer(Parcel p) {
        Parcelable[] myParcelableArray = p.readParcelableArray(RingBuffer.class.getClassLoader());
        if (myParcelableArray != null) {
            // Arrays.copyOf with SessionInfo3[].class throws ArrayStoreException if any parceled
            // element is not a SessionInfo3.
            items = java.util.Arrays.copyOf(myParcelableArray, myParcelableArray.length, SessionInfo3[].class);
        }
    }

    /**
     * Returns the physical slot the item was stored in: the old size while filling, or the old
     * head once full.
     */
    public short add(SessionInfo3 t) {
        short index = head;
        if (size < MAX_SIZE) {
            items[size] = t;
            index = size++;
        } else {
            // Example when full: size 10, head 3 writes items[3], moves head to 4 and returns 3.
            items[head] = t;
            head = (short) ((head+1)%size);
        }
        return index;
    }

    // Index 1 is the most recently added item.
    public SessionInfo3 get(short index) {
        short realIndex;
        if (size<MAX_SIZE) {
            // Example while filling: size 4, index 1 gives realIndex 4, so items[3], the newest;
            // index 5 gives 0 and returns null.
            realIndex = (short) ((short) (size - index) + 1);
            if (realIndex<1) {
                return null;
            }
        } else {
            // Example when full: head 3, index 1 gives (3 - 1 + 10) % 10 + 1 = 3, so items[2], the
            // slot written just before head.
            realIndex = (short) ((short) ((short) (this.head - index + size) % size) + 1);
        }
        return items[realIndex - 1];
    }

    public List<SessionInfo3> toList() {
        List<SessionInfo3> list = new ArrayList<>(size);
        // Uses logical indexes 1 to size, so the list runs from newest to oldest.
        for (short q=1; q<=size; q++) {
            list.add(get(q));
        }
        return list;
    }

    @Override
    public JSONObject toJson() throws JSONException {
        // Adds the converted items array to whatever the superclass already serialized.
        return super.toJson().put(arrayKey, toJsonArray(items));
    }

    // Decodes an encoded string; the helper methods are looked up reflectively and cached.
    private static void decryptString(int length, int[] data, Object[] out) {
        try {
            CipherState state = new CipherState();
            char[] block = new char[4];
            char[] chars = new char[data.length * 2];
            int[] table = keyTable;
            Throwable error;
            decode: {
                // First pass: each keyTable entry is replaced by the result of a static int
                // method, looked up reflectively and cached under a fixed id so the lookup happens
                // once.
                if (table != null) {
                    int tableLength = table.length;
                    int[] mapped = new int[tableLength];
                    int n = 0;
                    while (n < tableLength) {
                        int entry = table[n];
                        int value;
                        try {
                            Object[] args = {entry};
                            Object method = ReflectionCache.methods.get(1629655756);
                            if (method == null) {
                                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                Class type = (Class) ReflectionCache.loadClass((char) (1
                                        - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)),
                                        1507 - (ViewConfiguration.getTapTimeout() >> 16),
                                        (ViewConfiguration.getFadingEdgeLength() >> 16) + 10);
                                // Only the low two bits of nameSeed choose which name decodeName
                                // builds.
                                byte seed = (byte) (nameSeed & 3);
                                byte offset = (byte) (seed - 1);
                                Object[] name = new Object[1];
                                decodeName(seed, offset, (byte) offset, name);
                                method = type.getMethod((String) name[0], int.class);
                                ReflectionCache.methods.put(1629655756, method);
                            }
                            value = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            error = e;
                            break decode;
                        }
                        mapped[n] = value;
                        n++;
                    }
                    table = mapped;
                }
                // The key takes its length from the table, but its contents come from the second
                // mapped pass over keyTable copied below.
                int keyLength = table.length;
                int[] key = new int[keyLength];
                int[] source = keyTable;
                if (source != null) {
                    int sourceLength = source.length;
                    int[] mapped = new int[sourceLength];
                    for (int n = 0; n < sourceLength; n++) {
                        int entry = source[n];
                        int value;
                        try {
                            Object[] args = {entry};
                            Object method = ReflectionCache.methods.get(1629655756);
                            if (method == null) {
                                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                Class type = (Class) ReflectionCache.loadClass((char) (packedPositionForGroup
                                        < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
                                        1506 - TextUtils.indexOf("", '0', 0),
                                        10 - (ViewConfiguration.getPressedStateDuration() >> 16));
                                byte seed = (byte) (nameSeed & 3);
                                byte offset = (byte) (seed - 1);
                                Object[] name = new Object[1];
                                decodeName(seed, offset, (byte) offset, name);
                                method = type.getMethod((String) name[0], int.class);
                                ReflectionCache.methods.put(1629655756, method);
                            }
                            value = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            error = e;
                            break decode;
                        }
                        mapped[n] = value;
                    }
                    source = mapped;
                }
                System.arraycopy(source, 0, key, 0, keyLength);
                state.index = 0;
                // Each block takes two ints from data, splits them into four 16-bit chars, and
                // writes four decoded chars back at twice the block's index.
                blocks: while (true) {
                    if (state.index >= data.length) {
                        out[0] = new String(chars, 0, length);
                        return;
                    }
                    block[0] = (char) (data[state.index] >> 16);
                    block[1] = (char) data[state.index];
                    block[2] = (char) (data[state.index + 1] >> 16);
                    block[3] = (char) data[state.index + 1];
                    // Rejoins the four chars into two 32-bit halves that the rounds transform.
                    state.left = (block[0] << 16) + block[1];
                    state.right = (block[2] << 16) + block[3];
                    CipherState.prepareKey(key);
                    // Sixteen rounds, each XORing the left half with key[round] and computing a
                    // new right half reflectively, so the key needs at least 18 entries counting
                    // key[16] and key[17] below.
                    for (int round = 0; round < 16; round++) {
                        state.left ^= key[round];
                        int mixed = CipherState.mix(state.left);
                        int value;
                        try {
                            Object[] args = new Object[4];
                            args[3] = state;
                            args[2] = state;
                            args[1] = mixed;
                            args[0] = state;
                            Object method = ReflectionCache.methods.get(-1216112817);
                            if (method == null) {
                                method = ((Class) ReflectionCache.loadClass((char) ((android.os.Process.myTid()
                                        >> 22) + 23951), (ViewConfiguration.getTouchSlop() >> 8) + 155,
                                        23 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)))
                                        .getMethod("", Object.class, int.class, Object.class, Object.class);
                                ReflectionCache.methods.put(-1216112817, method);
                            }
                            value = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            error = e;
                            break blocks;
                        }
                        state.left = state.right;
                        state.right = value;
                    }
                    // Undoes the last round's swap before the final two key words are XORed in.
                    int swap = state.left;
                    state.left = state.right;
                    state.right = swap;
                    state.right ^= key[16];
                    state.left ^= key[17];
                    block[0] = (char) (state.left >>> 16);
                    block[1] = (char) state.left;
                    block[2] = (char) (state.right >>> 16);
                    block[3] = (char) state.right;
                    CipherState.prepareKey(key);
                    chars[state.index * 2] = block[0];
                    chars[state.index * 2 + 1] = block[1];
                    chars[state.index * 2 + 2] = block[2];
                    chars[state.index * 2 + 3] = block[3];
                    // Nothing else in this loop changes state.index, so the loop ends only if this
                    // reflective call advances it past data.length.
                    try {
                        Object[] args = new Object[2];
                        args[1] = state;
                        args[0] = state;
                        Object method = ReflectionCache.methods.get(1602895181);
                        if (method == null) {
                            Class type = (Class) ReflectionCache.loadClass((char) (ExpandableListView.getPackedPositionGroup(0L)
                                    + 37546), Color.blue(0) + 263, TextUtils.getOffsetBefore("", 0) + 10);
                            byte seed = (byte) 0;
                            byte offset = (byte) seed;
                            Object[] name = new Object[1];
                            decodeName(seed, offset, (byte) offset, name);
                            method = type.getMethod((String) name[0], Object.class, Object.class);
                            ReflectionCache.methods.put(1602895181, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        error = e;
                        break;
                    }
                }
            }
            // A reflective failure arrives wrapped, so its cause is rethrown when present;
            // sneakyThrow passes checked throwables out unchanged.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public JsonModel withJsonObject(JSONObject object) throws JSONException {
        super.withJsonObject(object);
        // Replaces items with the parsed array but leaves head and size as they were.
        items = parseItems(object.getJSONArray(arrayKey));
        return this;
    }

    private SessionInfo3[] parseItems(JSONArray array) throws JSONException {
        List sessionInfoList = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            // Each array element goes through withJsonObject on a fresh RingBuffer.
            sessionInfoList.add(new RingBuffer().withJsonObject(array.getJSONObject(i)));
        }
        return (SessionInfo3[]) sessionInfoList.toArray(new RingBuffer[0]);
    }

    static void initKeyTable() {
        keyTable = new int[]{};
    }

    private static void decodeName(int base, byte lengthFactor, int start, Object[] out) {
        // Builds bytes by starting from 113 - base and subtracting successive nameBytes entries,
        // one per output byte after the first.
        int position = start * 4 + 4;
        byte[] data = nameBytes;
        // Output length depends only on lengthFactor: for example, -1 gives 5 bytes and 0 gives 1.
        int length = 1 - lengthFactor * 4;
        int value = 113 - base;
        byte[] result = new byte[length];
        int n;
        if (data == null) {
            // With no byte table, the starting value is rebased on the position, and one table
            // entry is skipped.
            value = position + -value;
            position++;
            n = 0;
        } else {
            n = 0;
        }
        while (true) {
            int next = n + 1;
            result[n] = (byte) value;
            if (next == length) {
                // The String(byte[], int) constructor takes each char's high byte from the second
                // argument, here 0, so each byte becomes a char from 0 to 255.
                out[0] = new String(result, 0);
                return;
            }
            value += -data[position];
            position++;
            n = next;
        }
    }

    static void initNameData() {
        nameBytes = new byte[]{};
        nameSeed = 85;
    }

    /**
     * Type erasure turns the cast into a no-op, so any Throwable leaves without being declared;
     * the RuntimeException return type lets callers write throw sneakyThrow(e).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

/*
 * Holds the wallet component's list of DeviceProfile2 entries on top of the id, checksum and
 * version kept by SatelliteBase, and adds that list to the JSON built by the superclass. equals,
 * canEqual and hashCode compare and hash only the items list. The JSON key is produced at runtime
 * by decrypt, which remaps the cipherChars table through reflectively resolved methods and reads
 * input positions in reverse, while decodeBytes supplies the method names from decryptKey. The
 * static initializer must fill keys and tables before its first decrypt call, and it keeps the
 * decoded key in itemsTag.
 */
package app.payment;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import com.cysafen.cbp.generic.common.model.ComponentIdentifier;

public class WalletItemList extends SatelliteBase {
    private static int indexA = 0;
    private static int indexB = 1;

    /**
     * Read by decodeBytes to derive each byte after the first, and by decrypt for the length it
     * passes to decodeBytes; set by initKeys.
     */
    private static byte[] decryptKey;
    /**
     * Table that decrypt first remaps char by char and then indexes with each input position plus
     * or minus shift; set by initTables.
     */
    private static char[] cipherChars;

    private static int keySeed;
    private static final String itemsTag;
    private static int seedValue;

    /**
     * decrypt checks useReversedKey first, then useDirectMapping, and with neither set it decodes
     * from intArray.
     */
    private static boolean useDirectMapping;
    private static boolean useReversedKey;

    /**
     * May be null; equals treats two null lists as equal and hashCode substitutes 43 for it.
     */
    private List<DeviceProfile2> items;

    private static int stateA;
    private static int stateB;

    /**
     * Stores the caller's list reference as given, so later changes to that list show up in
     * equals, hashCode and toJson.
     */
    public void setItems(List<DeviceProfile2> list) {
        int counter = indexA + 95;
        int next = indexB = counter % 128;
        this.items = list;
        next = next + 7;
        indexA = next % 128;
    }

    @Override
    public boolean equals(Object obj) {
        int counter = indexB + 79;
        indexA = counter % 128;
        if (counter % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof WalletItemList)) {
            return false;
        }
        WalletItemList walletItemList = (WalletItemList) obj;
        // Asks the other object whether it accepts this one, so a subclass that narrows canEqual
        // can refuse equality even when the items match, keeping equals symmetric.
        if (!walletItemList.canEqual(this)) {
            return false;
        }
        List<DeviceProfile2> devices = getItems();
        List<DeviceProfile2> otherDevices = walletItemList.getItems();
        // Null lists match only each other; otherwise List.equals compares the entries element by
        // element in order.
        if (devices == null) {
            if (otherDevices == null) {
                return true;
            }
            int next = indexA + 1;
            indexB = next % 128;
        } else if (devices.equals(otherDevices)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        List<DeviceProfile2> itemsList = getItems();
        int i;
        if (itemsList == null) {
            int counter = indexA + 69;
            indexB = counter % 128;
            i = 43;
        } else {
            i = itemsList.hashCode();
        }
        // Worked example: a null list gives 59 + 43 = 102, and an empty list gives 59 + 1 = 60,
        // since List.hashCode of an empty list is 1.
        int hash = 59 + i;
        int counter = indexA + 109;
        indexB = counter % 128;
        if (counter % 2 == 0) {
            int trap = 57 / 0;
        }
        return hash;
    }

    @Override
    public boolean canEqual(Object obj) {
        int current = indexB;
        int counter = current + 25;
        indexA = counter % 128;
        // True for this class and any subclass; equals calls it on the other object, not on
        // itself.
        boolean result = obj instanceof WalletItemList;
        int next = current + 11;
        indexA = next % 128;
        if (next % 2 != 0) {
            int trap = 5 / 0;
        }
        return result;
    }

    public List<DeviceProfile2> getItems() {
        int counter = indexB + 41;
        indexA = counter % 128;
        int parity = counter % 2;
        List<DeviceProfile2> list = this.items;
        if (parity != 0) {
            int trap = 47 / 0;
        }
        return list;
    }

    /**
     * Fixes the component type to the value of ComponentIdentifier.WALLET, so callers pass only
     * id, checksum, version and the list, which is kept by reference.
     */
    public WalletItemList(String id, String checksum, String version, List<DeviceProfile2> items) {
        super(id, checksum, ComponentIdentifier.WALLET.getValue(), version);
        this.items = items;
    }

    @Override
    public JSONObject toJson() throws JSONException {
        int counter = indexB + 19;
        indexA = counter % 128;
        JSONObject array = super.toJson();
        // The key is decoded again on each call through decrypt, with shift built from 127 and a
        // platform value, rather than read from itemsTag.
        int shift = 127 - TextUtils.getCapsMode("", 0, 0);
        Object[] path = new Object[1];
        decrypt(null, shift, "", null, path);
        String itemsTag = ((String) path[0]).intern();
        // JSONObject.put returns the object it was called on, so json is the superclass's object
        // with one extra entry holding the list converted by toJsonArrayRaw.
        JSONObject json = array.put(itemsTag, toJsonArrayRaw(items));
        counter = indexB + 109;
        indexA = counter % 128;
        return json;
    }

    // Decodes an obfuscated string into result[0]; the char table and each step go through reflectively looked-up methods.
    private static void decrypt(String data, int shift, String prefix,
                               int[] intArray, Object[] result) {
        // Every failure below, including a checked exception from reflection, leaves through
        // rethrow without being wrapped in another exception.
        try {
            byte[] prefixBytes = null;
            // ISO-8859-1 encodes each char as exactly one byte, so prefixBytes has one entry per
            // char of prefix.
            if (prefix != null) {
                int counter = stateB + 115;
                stateA = counter % 128;
                if (counter % 2 != 0) {
                    prefixBytes = prefix.getBytes("ISO-8859-1");
                    int trap = 94 / 0;
                } else {
                    prefixBytes = prefix.getBytes("ISO-8859-1");
                }
            }
            char[] dataChars = data != null ? data.toCharArray() : null;

            DecodeState decodeState = new DecodeState();
            char[] chars = cipherChars;
            Throwable failure;
            // Any failure breaks out of this block to the unwrapping code after it; a normal run
            // returns from inside it.
            decode: {
                // Builds a fresh remapped table instead of changing cipherChars, so the shared
                // table keeps its stored values for later calls.
                if (chars != null) {
                    int length = chars.length;
                    char[] newCipher = new char[length];
                    int i = 0;
                    while (i < length) {
                        int counter = stateA + 29;
                        stateB = counter % 128;
                        if (counter % 2 == 0) {
                            char encoded;
                            try {
                                Object[] args = {(int) chars[i]};
                                // Looked up once by integer key and cached in
                                // ReflectionCache.methodCache; the class comes from
                                // ReflectionCache.loadClass with arguments computed from platform
                                // values, and the method name from decodeBytes.
                                Object method = ReflectionCache.methodCache.get(1253805066);
                                if (method == null) {
                                    char classKey = (char) (6965 - (ViewConfiguration.getPressedStateDuration() >> 16));
                                    int classOffset = KeyEvent.keyCodeFromString("") + 878;
                                    long threadTime = SystemClock.currentThreadTimeMillis();
                                    Class type = (Class) ReflectionCache.loadClass(classKey, classOffset,
                                            (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) + 9);
                                    Object[] name = new Object[1];
                                    decodeBytes((byte) 0, (byte) 0, (byte) decryptKey.length, name);
                                    method = type.getMethod((String) name[0], int.class);
                                    ReflectionCache.methodCache.put(1253805066, method);
                                }
                                // The resolved method is static, so it is invoked with a null
                                // receiver, taking the char as an int and returning a Character.
                                encoded = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break decode;
                            }
                            newCipher[i] = encoded;
                            continue;
                        }
                        char encoded;
                        try {
                            Object[] args = {(int) chars[i]};
                            Object method = ReflectionCache.methodCache.get(1253805066);
                            if (method == null) {
                                char classKey = (char) (6965 - (ViewConfiguration.getTouchSlop() >> 8));
                                float maxVolume = AudioTrack.getMaxVolume();
                                long elapsed = SystemClock.elapsedRealtime();
                                Class type = (Class) ReflectionCache.loadClass(classKey,
                                        879 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1),
                                        (elapsed < 0L ? -1 : elapsed == 0L ? 0 : 1) + 9);
                                Object[] name = new Object[1];
                                decodeBytes((byte) 0, (byte) 0, (byte) decryptKey.length, name);
                                method = type.getMethod((String) name[0], int.class);
                                ReflectionCache.methodCache.put(1253805066, method);
                            }
                            encoded = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break decode;
                        }
                        newCipher[i] = encoded;
                        i++;
                    }
                    chars = newCipher;
                }

                int offset;
                try {
                    // offset comes from seedValue through another cached static method taking an
                    // int and returning an Integer, and is subtracted from every output char.
                    Object[] args = {seedValue};
                    Object method = ReflectionCache.methodCache.get(2064782890);
                    if (method == null) {
                        char classKey = (char) (ViewConfiguration.getDoubleTapTimeout() >> 16);
                        int classOffset = 313 - Color.green(0);
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        Class type = (Class) ReflectionCache.loadClass(classKey, classOffset,
                                30 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1));
                        Object[] name = new Object[1];
                        decodeBytes((byte) 0, (byte) 0, (byte) 3, name);
                        method = type.getMethod((String) name[0], int.class);
                        ReflectionCache.methodCache.put(2064782890, method);
                    }
                    offset = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    failure = e;
                    break decode;
                }

                // With the flags set by initTables this branch is taken, reading prefixBytes.
                if (useReversedKey) {
                    int counter = stateA + 117;
                    stateB = counter % 128;
                    decodeState.length = prefixBytes.length;
                    char[] result1 = new char[decodeState.length];
                    decodeState.index = 0;
                    while (decodeState.index < decodeState.length) {
                        // Reads the input from its last element backwards: for length 3, output
                        // slots 0, 1 and 2 take input positions 2, 1 and 0.
                        int pos = prefixBytes[decodeState.length - 1 - decodeState.index];
                        // Example: an input byte of 5 with shift 127 selects chars[132], and
                        // offset is then subtracted from that table char.
                        result1[decodeState.index] = (char)
                                (chars[pos + shift] - offset);
                        try {
                            // The loop does not advance decodeState.index itself, so it depends on
                            // this reflective call, which receives decodeState twice, to move the
                            // index forward.
                            Object[] args = {decodeState, decodeState};
                            Object method = ReflectionCache.methodCache.get(-686607222);
                            if (method == null) {
                                long threadTime = SystemClock.currentThreadTimeMillis();
                                char classKey = (char) ((threadTime < -1L ? -1
                                        : threadTime == -1L ? 0 : 1) - 1);
                                int classOffset = View.resolveSize(0, 0) + 1212;
                                long keyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                Class type = (Class) ReflectionCache.loadClass(classKey, classOffset,
                                        11 - (keyTimeout < 0L ? -1 : keyTimeout == 0L ? 0 : 1));
                                Object[] name = new Object[1];
                                decodeBytes((byte) 0, (byte) 0, (byte) 0, name);
                                method = type.getMethod((String) name[0], Object.class, Object.class);
                                ReflectionCache.methodCache.put(-686607222, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break decode;
                        }
                    }
                    result[0] = new String(result1);
                } else if (useDirectMapping) {
                    // Same reversed walk as above but over dataChars, and the table is indexed at
                    // the position minus shift.
                    decodeState.length = dataChars.length;
                    char[] result2 = new char[decodeState.length];
                    decodeState.index = 0;
                    while (decodeState.index < decodeState.length) {
                        int pos = dataChars[decodeState.length - 1 - decodeState.index];
                        result2[decodeState.index] = (char)
                                (chars[pos - shift] - offset);
                        try {
                            Object[] args = {decodeState, decodeState};
                            Object method = ReflectionCache.methodCache.get(-686607222);
                            if (method == null) {
                                Class type = (Class) ReflectionCache.loadClass((char) ExpandableListView.getPackedPositionGroup(0L),
                                        1212 - View.resolveSizeAndState(0, 0, 0), (KeyEvent.getMaxKeyCode() >> 16) + 10);
                                Object[] name = new Object[1];
                                decodeBytes((byte) 0, (byte) 0, (byte) 0, name);
                                method = type.getMethod((String) name[0], Object.class, Object.class);
                                ReflectionCache.methodCache.put(-686607222, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break decode;
                        }
                    }
                    result[0] = new String(result2);
                } else {
                    // Decodes from intArray, advancing the index locally instead of through a
                    // reflective call.
                    decodeState.length = intArray.length;
                    char[] result3 = new char[decodeState.length];
                    decodeState.index = 0;
                    while (decodeState.index < decodeState.length) {
                        int counter = stateA + 3;
                        stateB = counter % 128;
                        int pos = intArray[decodeState.length - 1 - decodeState.index];
                        result3[decodeState.index] = (char)
                                (chars[pos - shift] - offset);
                        decodeState.index++;
                    }
                    result[0] = new String(result3);
                }
                return;
            }
            // Method.invoke wraps an exception thrown by the target in InvocationTargetException,
            // so the cause, when present, is rethrown in its place.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    /**
     * Must run before decrypt reads cipherChars, seedValue or either flag; the static initializer
     * calls it before its own decrypt call.
     */
    static void initTables() {
        cipherChars = new char[]{};
        useDirectMapping = true;
        seedValue = 1512733202;
        useReversedKey = true;
    }

    // Builds a string from the key bytes into result[0].
    private static void decodeBytes(short keyOffset, int textOffset,
                                    short keyLength, Object[] result) {
        byte[] cipherText = decryptKey;
        int codeOffset = 3 - (textOffset * 4);
        // The first byte is keyLength + 107 truncated to a byte; each later byte is the previous
        // value minus the next decryptKey byte, reading from index 4 - textOffset * 4 onward.
        int i = keyLength + 107;
        // Buffer size is keyOffset * 4 + 1, so keyOffset 0 gives a 1-byte string and keyOffset 1
        // gives 5 bytes.
        int size = keyOffset * 4 + 1;
        byte[] buffer = new byte[size];
        int bufferPos = 0;

        // Without a key the start value becomes codeOffset minus size instead; with size 1 the
        // loop returns before any key byte is read.
        if (cipherText == null) {
            i = codeOffset + (-size);
        }

        while (true) {
            codeOffset++;
            buffer[bufferPos++] = (byte) i;

            if (bufferPos == size) {
                // The String(byte[], int) constructor puts its second argument in the high byte of
                // each char, so with 0 every byte becomes a char from 0 to 255.
                result[0] = new String(buffer, 0);
                return;
            }
            i += -cipherText[codeOffset];
        }
    }

    /**
     * Sets decryptKey, which both decodeBytes and decrypt read, along with keySeed.
     */
    static void initKeys() {
        decryptKey = new byte[]{};
        keySeed = 131;
    }

    static {
        // Order matters: keys and tables must be set before the decrypt call below, which reads
        // decryptKey, cipherChars, seedValue and the flags.
        initKeys();
        stateA = 0;
        stateB = 1;
        // Copies the reset state counters into indexA and indexB so both pairs start from 0 and 1.
        indexA = stateA;
        indexB = stateB;
        initTables();

        int shift = View.getDefaultSize(0, 0) + 127;
        Object[] result = new Object[1];
        decrypt(null, shift, "", null, result);
        itemsTag = ((String) result[0]).intern();
        int counter = indexB + 89;
        indexA = counter % 128;
    }

    /**
     * With T inferred as an unchecked type at the call site, the cast lets any Throwable, checked
     * or not, propagate undeclared; the RuntimeException return type lets callers write throw
     * rethrow(e) so the compiler treats that path as ending.
     */
    private static <T extends Throwable> RuntimeException rethrow(
            Throwable t) throws T {
        throw (T) t;
    }
}

/*
 * Defines the contract every provider follows: an isActive check and a typed getValue. The class
 * also holds static string-decoding code that runs once when the class loads. The static block
 * first fills the key bytes and the key table, then calls decode twice to produce keyStringA and
 * keyStringB for subclasses. decode rebuilds a character grid through methods found by reflection,
 * substitutes the input two characters at a time, and XORs every result with a fixed constant.
 * decodeName builds the names for those reflective lookups from keyBytes, and any failure inside
 * decode leaves unchecked through rethrow.
 */
package app.payment;

import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

public abstract class ValueProvider<T> {
    /**
     * Filled by initKeyBytes. decodeName reads it as a run of differences between successive
     * bytes.
     */
    private static byte[] keyBytes = null;
    private static int keyBytesOffset = 0;
    /**
     * Grid of characters stored row by row. decode uses it only after converting each entry.
     */
    private static char[] keyChars;
    /**
     * Converted in decode the same way as keyChars; the converted value is used as the grid's row
     * length.
     */
    private static char gridWidth;
    protected static final int baseOffset = 19;
    private static int screenWidth;
    private static int roundCounter;
    private static int stateCounter;
    private static int originalWidth;
    /**
     * Both strings are interned once in the static block and, being final, are never reassigned.
     */
    protected static final String keyStringA;
    protected static final String keyStringB;

    static {
        // Must come before the decode calls, because decodeName reads keyBytes and decode reads
        // keyChars and gridWidth. The field initializers above run first, so keyBytes stays null
        // until this call.
        initKeyBytes();
        screenWidth = 0;
        roundCounter = 1;
        stateCounter = 0;
        originalWidth = 1;
        initKeyTable();
        byte b = (byte) (ExpandableListView.getPackedPositionGroup(0L) + 76);
        int i = KeyEvent.normalizeMetaState(0) + 24;
        Object[] result = new Object[1];
        // decode writes its output into result[0]. b is the shift used for doubled pairs and an
        // odd last character, and i is the output length.
        decode("", b, i, result);
        keyStringA = ((String) result[0]).intern();
        byte b1 = (byte) (ExpandableListView.getPackedPositionGroup(0L) + 107);
        int i1 = Gravity.getAbsoluteGravity(0, 0) + 11;
        Object[] result1 = new Object[1];
        decode("", b1, i1, result1);
        keyStringB = ((String) result1[0]).intern();
        int i2 = originalWidth + 115;
        stateCounter = i2 % 128;
        int i3 = i2 % 2;
    }

    // Decodes an encoded string into result[0] using a keyed pair-substitution table.
    private static void decode(String s, byte b, int i, Object[] result) {
        // Everything is wrapped so that any throwable, checked or not, leaves through rethrow
        // without a throws clause.
        try {
            int i1 = 2 % 2;
            Object source;
            // A null s leaves encoded null.
            if (s != null) {
                source = s.toCharArray();
                int i2 = screenWidth + 109;
                roundCounter = i2 % 128;
                int i3 = i2 % 2;
            } else {
                source = s;
            }
            char[] encoded = (char[]) source;
            // Holds the current pair: its position, its two characters, and the row and column
            // fields that the reflective calls receive.
            CipherState state = new CipherState();
            char[] table = ValueProvider.keyChars;
            Throwable e;
            failed: {
                // When keyChars is null the conversion is skipped and the table is used as it is.
                if (table != null) {
                    int length = table.length;
                    char[] decodedTable = new char[length];
                    // Each table character is passed as an int to a reflectively found method and
                    // replaced by the Character it returns. The results go into a new array, so
                    // keyChars itself is not changed.
                    for (int i2 = 0; i2 < length; i2++) {
                        char c = table[i2];
                        char charValue;
                        try {
                            Object[] args = {(int) c};
                            // The method is resolved once and cached in ClassResolver.methodCache
                            // under a fixed id. Later iterations and later decode runs reuse it.
                            Object method = ClassResolver.methodCache.get(-1835725629);
                            if (method == null) {
                                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                Class resolvedClass = (Class) ClassResolver.resolveClass((char) (10692
                                        - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)),
                                        (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 235,
                                        (ViewConfiguration.getKeyRepeatDelay() >> 16) + 27);
                                byte b1 = (byte) 1;
                                byte b2 = (byte) (b1 - 1);
                                Object[] name = new Object[1];
                                // decodeName supplies the method name; the method takes a single
                                // int.
                                decodeName(b1, b2, (byte) b2, name);
                                method = resolvedClass.getMethod((String) name[0], int.class);
                                ClassResolver.methodCache.put(-1835725629, method);
                            }
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e1) {
                            e = e1;
                            break failed;
                        }
                        decodedTable[i2] = charValue;
                    }
                    table = decodedTable;
                }
                // The grid width goes through the same reflective conversion, so charValue below
                // is the converted width, not gridWidth itself.
                char width = ValueProvider.gridWidth;
                char charValue;
                try {
                    Object[] args = {(int) width};
                    Object method = ClassResolver.methodCache.get(-1835725629);
                    if (method == null) {
                        float minVolume = AudioTrack.getMinVolume();
                        Class resolvedClass = (Class) ClassResolver.resolveClass((char) ((minVolume > 0.0F
                                ? 1 : minVolume == 0.0F ? 0 : -1) + 10693),
                                (ViewConfiguration.getLongPressTimeout() >> 16) + 236, 27 - View.MeasureSpec.getSize(0));
                        byte b1 = (byte) 1;
                        byte b2 = (byte) (b1 - 1);
                        Object[] name = new Object[1];
                        decodeName(b1, b2, (byte) b2, name);
                        method = resolvedClass.getMethod((String) name[0], int.class);
                        ClassResolver.methodCache.put(-1835725629, method);
                    }
                    charValue = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e1) {
                    e = e1;
                    break failed;
                }
                // decoded always has length i, whatever the length of s.
                char[] decoded = new char[i];
                int i2;
                // For an odd i, the last character is decoded on its own by subtracting b, and the
                // pair loop covers only i - 1 characters. With i = 5, index 4 is decoded here and
                // pairs 0-1 and 2-3 are handled below.
                if (i % 2 != 0) {
                    i2 = i - 1;
                    decoded[i2] = (char) (encoded[i2] - b);
                } else {
                    i2 = i;
                }
                // With fewer than two characters to pair, no substitution step runs.
                if (i2 > 1) {
                    int i3 = screenWidth + 121;
                    roundCounter = i3 % 128;
                    int i4 = i3 % 2;
                    state.position = 0;
                    while (state.position < i2) {
                        int i5 = screenWidth + 29;
                        roundCounter = i5 % 128;
                        int i6 = i5 % 2;
                        state.first = encoded[state.position];
                        state.second = encoded[state.position + 1];
                        // A doubled pair is not looked up in the grid; both characters are simply
                        // shifted down by b.
                        if (state.first == state.second) {
                            int i7 = screenWidth + 117;
                            roundCounter = i7 % 128;
                            int i8 = i7 % 2;
                            decoded[state.position] = (char) (state.first - b);
                            decoded[state.position + 1] = (char) (state.second - b);
                        } else {
                            int intValue;
                            try {
                                // The array mixes state and width in a fixed pattern. invoke
                                // requires the resolved method's parameter types to match it
                                // position by position.
                                Object[] args = new Object[13];
                                args[12] = state;
                                args[11] = (int) charValue;
                                args[10] = state;
                                args[9] = state;
                                args[8] = (int) charValue;
                                args[7] = state;
                                args[6] = state;
                                args[5] = (int) charValue;
                                args[4] = state;
                                args[3] = state;
                                args[2] = (int) charValue;
                                args[1] = state;
                                args[0] = state;
                                Object method = ClassResolver.methodCache.get(1876206984);
                                if (method == null) {
                                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                    long uptimeMillis = SystemClock.uptimeMillis();
                                    Class resolvedClass = (Class) ClassResolver.resolveClass((char) (36304
                                            - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)),
                                            (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 897,
                                            (ViewConfiguration.getEdgeSlop() >> 16) + 10);
                                    byte b1 = (byte) 0;
                                    byte b2 = (byte) b1;
                                    Object[] name = new Object[1];
                                    decodeName(b1, b2, (byte) b2, name);
                                    method = resolvedClass.getMethod((String) name[0], Object.class, Object.class, int.class,
                                            Object.class, Object.class, int.class, Object.class, Object.class,
                                            int.class, Object.class, Object.class, int.class, Object.class);
                                    ClassResolver.methodCache.put(1876206984, method);
                                }
                                intValue = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable e1) {
                                e = e1;
                                break failed;
                            }
                            // The returned int is compared with state.secondColumn. When they are
                            // equal, a second reflective call gives the grid index of the first
                            // output character.
                            if (intValue == state.secondColumn) {
                                int intValue1;
                                try {
                                    Object[] args = new Object[11];
                                    args[10] = state;
                                    args[9] = (int) charValue;
                                    args[8] = state;
                                    args[7] = (int) charValue;
                                    args[6] = (int) charValue;
                                    args[5] = state;
                                    args[4] = state;
                                    args[3] = (int) charValue;
                                    args[2] = (int) charValue;
                                    args[1] = state;
                                    args[0] = state;
                                    Object method = ClassResolver.methodCache.get(2014380263);
                                    if (method == null) {
                                        method = ((Class) ClassResolver.resolveClass((char) (23951
                                                - Drawable.resolveOpacity(0, 0)), TextUtils.getCapsMode("", 0, 0) + 155,
                                                23 - (android.os.Process.getThreadPriority(0) + 20 >> 6)))
                                                .getMethod("", Object.class, Object.class, int.class, int.class,
                                                Object.class, Object.class, int.class, int.class, Object.class,
                                                int.class, Object.class);
                                        ClassResolver.methodCache.put(2014380263, method);
                                    }
                                    intValue1 = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable e1) {
                                    e = e1;
                                    break failed;
                                }
                                // Grid positions are row-major: index = row * width + column.
                                int i7 = state.secondRow * charValue + state.secondColumn;
                                decoded[state.position] = table[intValue1];
                                decoded[state.position + 1] = table[i7];
                            } else if (state.firstRow == state.secondRow) {
                                int i7 = screenWidth + 17;
                                roundCounter = i7 % 128;
                                int i8 = i7 % 2;
                                state.firstColumn = (state.firstColumn + charValue - 1) % charValue;
                                state.secondColumn = (state.secondColumn + charValue - 1) % charValue;
                                int i9 = state.firstRow * charValue + state.firstColumn;
                                int i10 = state.secondRow * charValue + state.secondColumn;
                                decoded[state.position] = table[i9];
                                decoded[state.position + 1] = table[i10];
                            } else {
                                int i7 = state.firstRow * charValue + state.secondColumn;
                                int i8 = state.secondRow * charValue + state.firstColumn;
                                decoded[state.position] = table[i7];
                                decoded[state.position + 1] = table[i8];
                            }
                        }
                        // Advances by a whole pair. position stays even and below the even i2, so
                        // position + 1 stays in range.
                        state.position += 2;
                    }
                }
                // The XOR runs after substitution and covers all i characters, an odd last one
                // included.
                for (int i3 = 0; i3 < i; i3++) {
                    decoded[i3] ^= 0x359a;
                }
                result[0] = new String(decoded);
                return;
            }
            // Reached only through break failed. The cause is unwrapped so that an exception
            // raised inside an invoked method is thrown instead of its reflective wrapper.
            Throwable cause = e.getCause();
            if (cause != null) {
                throw cause;
            }
            throw e;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Sets the width and the table that decode converts. The static block calls this before any
     * decode.
     */
    static void initKeyTable() {
        gridWidth = '\ud9c0';
        keyChars = new char[]{};
    }

    // Builds a method name from the key bytes for reflective lookup.
    private static void decodeName(int i, short s, int i1, Object[] result) {
        // i2 indexes keyBytes, i3 is the first byte and i4 = 1 - 2 * i1 is the name length. Each
        // later byte is the previous one plus key[i2].
        int i2 = 4 - s * 2;
        byte[] key = keyBytes;
        int i3 = 105 - i * 4;
        int i4 = 1 - i1 * 2;
        byte[] nameBytes = new byte[i4];
        int i5;
        // With keyBytes null, the first byte becomes i2 + i4 and the index moves one step further.
        if (key == null) {
            i5 = 0;
            i3 = i2 + i4;
            i2++;
        } else {
            i5 = 0;
        }
        while (true) {
            // Each byte is written before key is read, so a one-byte name reads no key bytes.
            nameBytes[i5] = (byte) i3;
            if (++i5 == i4) {
                // This String constructor takes each byte as a char's low eight bits, with a high
                // byte of zero.
                result[0] = new String(nameBytes, 0);
                return;
            }
            i3 += key[i2];
            i2++;
        }
    }

    /**
     * Called first in the static block, so keyBytes is set before any decodeName call.
     */
    static void initKeyBytes() {
        keyBytes = new byte[]{};
        keyBytesOffset = 22;
    }

    /**
     * Whether the provider currently applies; each subclass defines its own test.
     */
    public abstract boolean isActive();

    /**
     * The provider's value; both subclasses here return a Failure constant.
     */
    public abstract T getValue();

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is erased, so no ClassCastException occurs and the original throwable
        // propagates unchanged. The RuntimeException return type only lets callers write throw
        // rethrow(e).
        throw (T) thrown;
    }
}

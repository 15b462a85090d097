/*
 * Serializes a Transaction's fields into a JSONObject, with each JSON key name produced at run
 * time by one of two private decoders instead of being written as a literal. The constructor
 * copies ten values from a Transaction. toJson then visits those fields in a fixed order, asks
 * decryptKey (a 16-round block routine over packed int pairs) or decryptString (a pairwise grid
 * substitution followed by a per-character XOR) for the key, and puts the field under the interned
 * result. Both decoders read static tables prepared by the static initializer, and they resolve
 * their helper methods through ReflectionCache by int ids, caching each Method after its first
 * lookup. decodeName builds the member names used for those lookups from cipherKey.
 */
package app.payment;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.cysafen.cbp.wallet.common.model.CvmType;
import com.cysafen.cbp.wallet.common.model.TransactionData;
import com.cysafen.cbp.wallet.transactions.model.Transaction;

import java.io.Serializable;
import java.lang.reflect.Method;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each instance carries the ten copied fields. The static tables and counters below belong to the
 * class, so they are not part of an instance's serialized form.
 */
public class TransactionJson extends JsonModel implements Serializable {
    static {
        // This must run before any decoder is called, because decodeName reads cipherKey when a
        // ReflectionCache lookup misses.
        initCipherKey();
        // The four counters start from fixed values. Branches inside the decoders later advance
        // them modulo 128.
        branchCounter = 0;
        branchSeed = 1;
        guardCounter = 0;
        guardSeed = 1;
        // This sets blockKeys, gridWidth and gridChars, which decryptKey and decryptString read.
        // It therefore has to come before the first decode below.
        initKeyTables();
        // Color.alpha(0) is 0, so length10 is 15. toJson reaches the same length for its last key
        // through ExpandableListView.getPackedPositionGroup(0L) + 15.
        int length10 = Color.alpha(0) + 15;
        int[] blocks10 = {};
        // Both decoders return their string through slot 0 of a one-element Object array rather
        // than as a return value.
        Object[] result10 = new Object[1];
        decryptKey(length10, blocks10, result10);
        // intern stores the pooled instance of the decoded string in the final field. toJson runs
        // equivalent decodes itself and does not read these fields.
        jsonKey10 = ((String) result10[0]).intern();
        // With measure spec 0, View.getDefaultSize returns the given size of 0, so offset9 is 116.
        byte offset9 = (byte) (116 - View.getDefaultSize(0, 0));
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        // The nested ternary reduces the packed position to its sign (-1, 0 or 1), so length9 is
        // one of 24, 23 or 22.
        int length9 = 23 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
        Object[] result9 = new Object[1];
        decryptString("",
                offset9, length9, result9);
        jsonKey9 = ((String) result9[0]).intern();
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        // Any non-negative thread time is greater than -1, so the ternary yields 1 and offset8 is
        // 20. toJson gets the same 20 from MotionEvent.axisFromString("") + 21, since an unknown
        // axis name gives -1.
        byte offset8 = (byte) (21 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1));
        int length8 = 7 - ExpandableListView.getPackedPositionGroup(0L);
        Object[] result8 = new Object[1];
        decryptString("", offset8, length8, result8);
        jsonKey8 = ((String) result8[0]).intern();
        long threadTimeMillis = SystemClock.currentThreadTimeMillis();
        // A non-negative thread time gives 1 here, so length7 is 4. Two ints decode to four chars,
        // so all of them are kept.
        int length7 = 5 - (threadTimeMillis < -1L ? -1 : threadTimeMillis == -1L ? 0 : 1);
        int[] blocks7 = {455458979, 1691431017};
        Object[] result7 = new Object[1];
        decryptKey(length7, blocks7, result7);
        jsonKey7 = ((String) result7[0]).intern();
        byte offset6 = (byte) (53 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24));
        // TextUtils.indexOf finds no '0' in an empty string and returns -1, so length6 is 12.
        // toJson obtains 12 as Color.alpha(0) + 12.
        int length6 = TextUtils.indexOf("", '0') + 13;
        Object[] result6 = new Object[1];
        decryptString("", offset6, length6, result6);
        jsonKey6 = ((String) result6[0]).intern();
        byte offset5 = (byte) ((ViewConfiguration.getLongPressTimeout() >> 16) + 65);
        int length5 = (byte) KeyEvent.getModifierMetaStateMask() + 7;
        Object[] result5 = new Object[1];
        decryptString("", offset5, length5, result5);
        jsonKey5 = ((String) result5[0]).intern();
        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
        // A running device reports positive elapsed nanoseconds, so the sign term is 1 and length4
        // is 12.
        int length4 = 13 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1);
        int[] blocks4 = {};
        Object[] result4 = new Object[1];
        decryptKey(length4, blocks4, result4);
        jsonKey4 = ((String) result4[0]).intern();
        // The packed group of 0L is 0, so offset3 is 83 and length3 is 3. toJson reaches 83 as 84
        // minus the sign of a positive elapsedRealtime, and 3 as 3 - Color.blue(0).
        byte offset3 = (byte) (ExpandableListView.getPackedPositionGroup(0L) + 83);
        int length3 = TextUtils.indexOf("", "", 0) + 3;
        Object[] result3 = new Object[1];
        decryptString("", offset3, length3, result3);
        jsonKey3 = ((String) result3[0]).intern();
        // lastIndexOf on an empty string returns -1, so length2 is 6.
        int length2 = TextUtils.lastIndexOf("", '0', 0) + 7;
        int[] blocks2 = {};
        Object[] result2 = new Object[1];
        decryptKey(length2, blocks2, result2);
        jsonKey2 = ((String) result2[0]).intern();
        int length1 = KeyEvent.getDeadChar(0, 0) + 4;
        // Each int contributes two 16-bit chars, so this two-int block yields four chars before
        // the result is cut to length1.
        int[] blocks1 = {1482601071, -1014776491};
        Object[] result1 = new Object[1];
        decryptKey(length1, blocks1, result1);
        jsonKey1 = ((String) result1[0]).intern();
        int guard = TransactionJson.guardSeed + 19;
        guardCounter = guard % 128;
        if (guard % 2 != 0) {
            throw null;
        }
    }

    /**
     * gridWidth and every grid char are not used as stored. decryptString first passes each of
     * them through a reflected int-to-char helper.
     */
    static void initKeyTables() {
        blockKeys = new int[]{};
        gridWidth = '\ud9c0';
        gridChars = new char[]{};
    }

    /**
     * decryptString passes the length of cipherKey to decodeName when it resolves its
     * thirteen-argument helper.
     */
    static void initCipherKey() {
        cipherKey = new byte[]{};
        cipherKeyLength = 33;
    }

    // Decrypts strings stored as packed int blocks using 16 Feistel rounds with reflected helpers.
    private static void decryptKey(int length, int[] blocks, Object[] result) {
        // The outer try sends every Throwable, checked or not, through rethrow, so the method can
        // throw without declaring it.
        try {
            int parity = 2 % 2;
            // The state object holds the left and right halves and the current block index. It is
            // also passed to the reflected round and step helpers.
            BlockCipherState state = new BlockCipherState();
            char[] quad = new char[4];
            // Output has two chars per input int. For example, four ints give eight chars, and the
            // result keeps the first length of them.
            char[] output = new char[blocks.length * 2];
            int[] keys = TransactionJson.blockKeys;
            Throwable failure;
            decode: {
                // The first pass runs each blockKeys entry through the reflected int-to-int
                // helper. Only the size of the decoded array is used afterwards, as keyCount.
                if (keys != null) {
                    int keyCount = keys.length;
                    int[] decodedKeys = new int[keyCount];
                    int keyIndex = 0;
                    while (keyIndex < keyCount) {
                        int branch = branchSeed + 63;
                        branchCounter = branch % 128;
                        int branchParity = branch % 2;
                        int key = keys[keyIndex];
                        int decodedKey;
                        try {
                            Object[] args = {key};
                            // On a cache miss the helper is resolved by loading a class through
                            // ReflectionCache and looking up a one-int method by a decoded name.
                            // It is then stored under the same id, so later calls skip the lookup.
                            Object method = ReflectionCache.methods.get(1629655756);
                            if (method == null) {
                                char classSeed = (char) KeyEvent.normalizeMetaState(0);
                                long elapsedRealtime = SystemClock.elapsedRealtime();
                                Class type = (Class) ReflectionCache.loadClass(classSeed,
                                        (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 1506,
                                        KeyEvent.normalizeMetaState(0) + 10);
                                byte zero = (byte) 0;
                                byte zeroCopy = (byte) zero;
                                Object[] name = new Object[1];
                                decodeName(zero, zeroCopy, (byte) (zeroCopy | 0xb), name);
                                method = type.getMethod((String) name[0], int.class);
                                ReflectionCache.methods.put(1629655756, method);
                            }
                            // The null receiver means the helper is invoked as a static method.
                            decodedKey = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            // Leaving the labelled block jumps to the unwrapping code after it, so
                            // the rest of the decode is skipped.
                            failure = thrown;
                            break decode;
                        }
                        decodedKeys[keyIndex] = decodedKey;
                        keyIndex++;
                        int nextBranch = branchSeed + 57;
                        branchCounter = nextBranch % 128;
                        int nextBranchParity = nextBranch % 2;
                    }
                    keys = decodedKeys;
                }
                int keyCount = keys.length;
                // roundKeys must hold at least 18 entries: indexes 0 to 15 feed the rounds, and 16
                // and 17 whiten the output.
                int[] roundKeys = new int[keyCount];
                int[] sourceKeys = TransactionJson.blockKeys;
                if (sourceKeys != null) {
                    int sourceCount = sourceKeys.length;
                    int[] decodedKeys = new int[sourceCount];
                    for (int keyIndex = 0; keyIndex < sourceCount; keyIndex++) {
                        int key = sourceKeys[keyIndex];
                        int decodedKey;
                        try {
                            Object[] args = {key};
                            Object method = ReflectionCache.methods.get(1629655756);
                            if (method == null) {
                                char classSeed = (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                                int classIndex = 1506 - ExpandableListView.getPackedPositionChild(0L);
                                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                Class type = (Class) ReflectionCache.loadClass(classSeed, classIndex,
                                        (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 11);
                                byte zero = (byte) 0;
                                byte zeroCopy = (byte) zero;
                                Object[] name = new Object[1];
                                decodeName(zero, zeroCopy, (byte) (zeroCopy | 0xb), name);
                                method = type.getMethod((String) name[0], int.class);
                                ReflectionCache.methods.put(1629655756, method);
                            }
                            decodedKey = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break decode;
                        }
                        decodedKeys[keyIndex] = decodedKey;
                    }
                    sourceKeys = decodedKeys;
                }
                // Round keys are copied into a fresh array, so the key reversal during each block
                // works on this copy and not on the static table.
                System.arraycopy(sourceKeys, 0, roundKeys, 0, keyCount);
                state.index = 0;
                blockLoop: while (true) {
                    if (state.index < blocks.length) {
                        int branch = branchCounter + 23;
                        branchSeed = branch % 128;
                        int branchParity = branch % 2;
                        // Each pair of ints is split into four unsigned 16-bit chars and then
                        // rejoined. For example, 0x00010002 gives chars 1 and 2, and (1 << 16) + 2
                        // rebuilds the same 32 bits as the left half.
                        quad[0] = (char) (blocks[state.index] >> 16);
                        quad[1] = (char) blocks[state.index];
                        quad[2] = (char) (blocks[state.index + 1] >> 16);
                        quad[3] = (char) blocks[state.index + 1];
                        state.left = (quad[0] << 16) + quad[1];
                        state.right = (quad[2] << 16) + quad[3];
                        // This is paired with the matching call after the block, so each block
                        // starts its rounds from the same key arrangement.
                        BlockCipherState.reverseKeys(roundKeys);
                        int round = 0;
                        while (round < 16) {
                            int roundBranch = branchCounter + 67;
                            branchSeed = roundBranch % 128;
                            if (roundBranch % 2 == 0) {
                                state.left ^= roundKeys[round];
                                int mixed = BlockCipherState.roundFunction(state.left);
                                int roundResult;
                                try {
                                    Object[] args = new Object[4];
                                    args[3] = state;
                                    args[2] = state;
                                    args[1] = mixed;
                                    args[0] = state;
                                    Object method = ReflectionCache.methods.get(-1216112817);
                                    if (method == null) {
                                        float pointLength = android.graphics.PointF.length(0.0F, 0.0F);
                                        method = ((Class) ReflectionCache.loadClass((char) ((pointLength
                                                > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 23951),
                                                (ViewConfiguration.getPressedStateDuration() >> 16) + 155,
                                                23 - (ViewConfiguration.getScrollBarSize() >> 8)))
                                                .getMethod("", Object.class, int.class, Object.class, Object.class);
                                        ReflectionCache.methods.put(-1216112817, method);
                                    }
                                    roundResult = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable thrown) {
                                    failure = thrown;
                                    break blockLoop;
                                }
                                state.left = state.right;
                                state.right = roundResult;
                                round += 57;
                                continue;
                            }
                            // A Feistel step: left is XORed with this round's key and mixed by
                            // roundFunction. The helper's result becomes the new right half, and
                            // the old right half becomes the new left.
                            state.left ^= roundKeys[round];
                            int mixed = BlockCipherState.roundFunction(state.left);
                            int roundResult;
                            try {
                                Object[] args = new Object[4];
                                args[3] = state;
                                args[2] = state;
                                args[1] = mixed;
                                args[0] = state;
                                Object method = ReflectionCache.methods.get(-1216112817);
                                if (method == null) {
                                    method = ((Class) ReflectionCache.loadClass((char) (Color.blue(0)
                                            + 23951), KeyEvent.normalizeMetaState(0) + 155,
                                            23 - (ViewConfiguration.getTouchSlop() >> 8)))
                                            .getMethod("", Object.class, int.class, Object.class, Object.class);
                                    ReflectionCache.methods.put(-1216112817, method);
                                }
                                roundResult = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break blockLoop;
                            }
                            state.left = state.right;
                            state.right = roundResult;
                            round++;
                        }
                        // Swapping back undoes the exchange from the last round. Keys 16 and 17
                        // are then XORed into the halves as a final whitening step.
                        int swap = state.left;
                        state.left = state.right;
                        state.right = swap;
                        state.right ^= roundKeys[16];
                        state.left ^= roundKeys[17];
                        int finalLeft = state.left;
                        int finalRight = state.right;
                        // The char casts keep the low 16 bits, so each half is written back as its
                        // high char followed by its low char.
                        quad[0] = (char) (state.left >>> 16);
                        quad[1] = (char) state.left;
                        quad[2] = (char) (state.right >>> 16);
                        quad[3] = (char) state.right;
                        BlockCipherState.reverseKeys(roundKeys);
                        // state.index counts ints, so the block that starts at int i fills chars
                        // 2i to 2i+3. For example, index 2 fills chars 4 to 7.
                        output[state.index * 2] = quad[0];
                        output[state.index * 2 + 1] = quad[1];
                        output[state.index * 2 + 2] = quad[2];
                        output[state.index * 2 + 3] = quad[3];
                        try {
                            Object[] args = new Object[2];
                            // Nothing else in this loop changes state.index. Moving to the next
                            // block depends on this two-argument helper, which receives state in
                            // both slots.
                            args[1] = state;
                            args[0] = state;
                            Object method = ReflectionCache.methods.get(1602895181);
                            if (method == null) {
                                Class type = (Class) ReflectionCache.loadClass((char) (37546
                                        - ExpandableListView.getPackedPositionGroup(0L)),
                                        KeyEvent.getDeadChar(0, 0) + 263, TextUtils.lastIndexOf("", '0', 0, 0) + 11);
                                byte zero = (byte) 0;
                                byte zeroCopy = (byte) zero;
                                Object[] name = new Object[1];
                                decodeName(zero, zeroCopy, (byte) (zeroCopy | 0xc), name);
                                method = type.getMethod((String) name[0], Object.class, Object.class);
                                ReflectionCache.methods.put(1602895181, method);
                            }
                            ((Method) method).invoke(null, args);
                            continue;
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break;
                        }
                    }
                    // The String takes only the first length chars, so any trailing chars from the
                    // last block are dropped.
                    result[0] = new String(output, 0, length);
                    return;
                }
            }
            // Method.invoke wraps exceptions thrown by the helper in InvocationTargetException.
            // Throwing getCause() passes on the helper's own exception, and any other failure is
            // thrown as it is.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            // rethrow throws the Throwable unchecked, so callers see the original exception type
            // and not a wrapper.
            throw rethrow(thrown);
        }
    }

    // Decrypts strings with a two-character grid substitution, then XORs every character.
    private static void decryptString(String str, byte offset, int length, Object[] result) {
        try {
            int parity = 2 % 2;
            Object source;
            if (str != null) {
                int branch = branchCounter + 79;
                branchSeed = branch % 128;
                if (branch % 2 == 0) {
                    str.toCharArray();
                    ((Object) null).hashCode();
                    throw null;
                }
                source = str.toCharArray();
            } else {
                // A null str leaves chars null. Every later read of chars depends on str having at
                // least length characters.
                source = str;
            }
            char[] chars = (char[]) source;
            GridCipherState state = new GridCipherState();
            char[] grid = TransactionJson.gridChars;
            Throwable failure;
            decode: {
                // Each grid char is decoded through the reflected int-to-char helper cached under
                // its id. Only the local grid is replaced, and gridChars itself is left unchanged.
                if (grid != null) {
                    int gridLength = grid.length;
                    char[] decodedGrid = new char[gridLength];
                    for (int gridIndex = 0; gridIndex < gridLength; gridIndex++) {
                        char gridChar = grid[gridIndex];
                        char decodedChar;
                        try {
                            Object[] args = {(int) gridChar};
                            Object method = ReflectionCache.methods.get(-1835725629);
                            if (method == null) {
                                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                float pointLength = android.graphics.PointF.length(0.0F, 0.0F);
                                Class type = (Class) ReflectionCache.loadClass((char) (10694
                                        - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)),
                                        236 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1),
                                        26 - TextUtils.indexOf("", '0', 0));
                                byte zero = (byte) 0;
                                byte zeroCopy = (byte) zero;
                                Object[] name = new Object[1];
                                decodeName(zero, zeroCopy, (byte) zeroCopy, name);
                                method = type.getMethod((String) name[0], int.class);
                                ReflectionCache.methods.put(-1835725629, method);
                            }
                            decodedChar = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break decode;
                        }
                        decodedGrid[gridIndex] = decodedChar;
                    }
                    int branch = branchCounter + 91;
                    branchSeed = branch % 128;
                    int branchParity = branch % 2;
                    grid = decodedGrid;
                }
                // The grid width goes through the same helper as the grid chars. The decoded value
                // is the row length used in every row * width + column index below.
                char widthKey = TransactionJson.gridWidth;
                char width;
                try {
                    Object[] args = {(int) widthKey};
                    Object method = ReflectionCache.methods.get(-1835725629);
                    if (method == null) {
                        float complexToFloat = TypedValue.complexToFloat(0);
                        Class type = (Class) ReflectionCache.loadClass((char) (10693
                                - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1)),
                                (ViewConfiguration.getJumpTapTimeout() >> 16) + 236,
                                (android.os.Process.myTid() >> 22) + 27);
                        byte zero = (byte) 0;
                        byte zeroCopy = (byte) zero;
                        Object[] name = new Object[1];
                        decodeName(zero, zeroCopy, (byte) zeroCopy, name);
                        method = type.getMethod((String) name[0], int.class);
                        ReflectionCache.methods.put(-1835725629, method);
                    }
                    width = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break decode;
                }
                char[] output = new char[length];
                int pairLength;
                // For an odd length, the last char has no partner, so it is only shifted down by
                // offset. For example, length 7 gives pairLength 6 and output[6] = chars[6] -
                // offset.
                if (length % 2 != 0) {
                    int branch = branchCounter + 101;
                    branchSeed = branch % 128;
                    int branchParity = branch % 2;
                    pairLength = length - 1;
                    output[pairLength] = (char) (chars[pairLength] - offset);
                } else {
                    pairLength = length;
                }
                if (pairLength > 1) {
                    state.index = 0;
                    while (state.index < pairLength) {
                        int branch = branchCounter + 99;
                        branchSeed = branch % 128;
                        pair: {
                            substitute: {
                                if (branch % 2 == 0) {
                                    state.first = chars[state.index];
                                    state.second = chars[state.index - 1];
                                    if (state.first != state.second) {
                                        break substitute;
                                    }
                                } else {
                                    state.first = chars[state.index];
                                    state.second = chars[state.index + 1];
                                    if (state.first != state.second) {
                                        break substitute;
                                    }
                                }
                                // A pair of equal chars skips the grid entirely, and each char is
                                // only shifted down by offset.
                                int equalBranch = branchCounter + 55;
                                branchSeed = equalBranch % 128;
                                int equalBranchParity = equalBranch % 2;
                                output[state.index] = (char) (state.first - offset);
                                output[state.index + 1] = (char) (state.second - offset);
                                break pair;
                            }
                            // The helper receives state and the decoded width, and its result is
                            // compared with state.secondColumn. This method never assigns the row
                            // and column fields read below, so they come from the helpers that
                            // share state.
                            int lookup;
                            try {
                                Object[] args = new Object[13];
                                args[12] = state;
                                args[11] = (int) width;
                                args[10] = state;
                                args[9] = state;
                                args[8] = (int) width;
                                args[7] = state;
                                args[6] = state;
                                args[5] = (int) width;
                                args[4] = state;
                                args[3] = state;
                                args[2] = (int) width;
                                args[1] = state;
                                args[0] = state;
                                Object method = ReflectionCache.methods.get(1876206984);
                                if (method == null) {
                                    Class type = (Class) ReflectionCache.loadClass((char) (36303
                                            - TextUtils.getTrimmedLength("")),
                                            (ViewConfiguration.getFadingEdgeLength() >> 16) + 898,
                                            -16777206 - Color.rgb(0, 0, 0));
                                    byte zero = (byte) 0;
                                    byte keyLength = (byte) cipherKey.length;
                                    Object[] name = new Object[1];
                                    decodeName(zero, (byte) zero, keyLength, name);
                                    method = type.getMethod((String) name[0], Object.class, Object.class, int.class,
                                            Object.class, Object.class, int.class, Object.class, Object.class,
                                            int.class, Object.class, Object.class, int.class, Object.class);
                                    ReflectionCache.methods.put(1876206984, method);
                                }
                                lookup = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break decode;
                            }
                            // This is the same-column case. One helper supplies the first grid
                            // index, and the second is computed directly as row * width + column.
                            if (lookup == state.secondColumn) {
                                int columnBranch = branchCounter + 79;
                                branchSeed = columnBranch % 128;
                                int columnBranchParity = columnBranch % 2;
                                int firstIndex;
                                try {
                                    Object[] args = new Object[11];
                                    args[10] = state;
                                    args[9] = (int) width;
                                    args[8] = state;
                                    args[7] = (int) width;
                                    args[6] = (int) width;
                                    args[5] = state;
                                    args[4] = state;
                                    args[3] = (int) width;
                                    args[2] = (int) width;
                                    args[1] = state;
                                    args[0] = state;
                                    Object method = ReflectionCache.methods.get(2014380263);
                                    if (method == null) {
                                        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                        method = ((Class) ReflectionCache.loadClass((char) ((elapsedRealtimeNanos
                                                < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 23950),
                                                (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 155,
                                                TextUtils.indexOf("", "", 0) + 23))
                                                .getMethod("", Object.class, Object.class, int.class, int.class,
                                                Object.class, Object.class, int.class, int.class, Object.class,
                                                int.class, Object.class);
                                        ReflectionCache.methods.put(2014380263, method);
                                    }
                                    firstIndex = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable thrown) {
                                    failure = thrown;
                                    break decode;
                                }
                                // For example, width 5, secondRow 2 and secondColumn 3 give index
                                // 13.
                                int secondIndex = state.secondRow * width + state.secondColumn;
                                output[state.index] = grid[firstIndex];
                                output[state.index + 1] = grid[secondIndex];
                            } else if (state.firstRow == state.secondRow) {
                                state.firstColumn = (state.firstColumn + width - 1) % width;
                                state.secondColumn = (state.secondColumn + width - 1) % width;
                                int firstIndex = state.firstRow * width + state.firstColumn;
                                int secondIndex = state.secondRow * width + state.secondColumn;
                                output[state.index] = grid[firstIndex];
                                output[state.index + 1] = grid[secondIndex];
                            } else {
                                int firstIndex = state.firstRow * width + state.secondColumn;
                                int secondIndex = state.secondRow * width + state.firstColumn;
                                output[state.index] = grid[firstIndex];
                                output[state.index + 1] = grid[secondIndex];
                            }
                        }
                        state.index += 2;
                    }
                }
                // The XOR covers every output position, including equal pairs and the odd tail
                // char, so it is applied after all the substitutions.
                for (int position = 0; position < length; position++) {
                    output[position] ^= 0x359a;
                }
                // The whole output array becomes the string, so the result has exactly length
                // chars.
                result[0] = new String(output);
                return;
            }
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Builds a reflection member name from the cipher key bytes.
    private static void decodeName(int start, byte count, int seed, Object[] result) {
        // Each unit of count adds three bytes, so name gets 1 - 3 * count bytes. Every call here
        // passes count 0, which gives a one-byte name written from seed + 101 before any key byte
        // is read.
        int scaled = count * 3;
        byte[] data = cipherKey;
        int value = seed + 101;
        // Reading of cipherKey starts at 4 - 4 * start. For example, start 0 begins at byte 4, and
        // each later name byte subtracts the next key byte from the running value.
        int position = 4 - start * 4;
        byte[] name = new byte[1 - scaled];
        int last = 0 - scaled;
        int index = -1;
        // When there is no key data, value is recomputed from position and position moves one step
        // forward before the loop starts.
        if (data == null) {
            int next = position;
            next++;
            value = position + -value;
            position = next;
        }
        while (true) {
            index++;
            name[index] = (byte) value;
            // The loop stops right after writing the byte at index last (which is -3 * count), so
            // with count 0 it ends after the first byte.
            if (index == last) {
                // The String(byte[], int) constructor builds each char from the high byte 0 and
                // one name byte, so each byte maps to one char between 0 and 255.
                result[0] = new String(name, 0);
                return;
            }
            byte step = data[position];
            position++;
            value += -step;
        }
    }

    /**
     * T is inferred as an unchecked type at the call sites, so any Throwable, checked or not, can
     * escape without a throws clause. The RuntimeException return type lets callers write throw
     * rethrow(...) so the compiler treats that path as finished.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Each getter is called once. A null transaction throws NullPointerException before any field
     * is set.
     */
    public TransactionJson(Transaction transaction) {
        this.dcId = transaction.getDcId();
        this.scheme = transaction.getScheme();
        this.atc = transaction.getAtc();
        this.customer = transaction.getCustomer();
        this.amount = transaction.getAmount();
        this.currencyCode = transaction.getCurrencyCode();
        this.date = transaction.getDate();
        this.cvmType = transaction.getCvmType();
        this.paymentKeysetIdentifier = transaction.getPaymentKeysetIdentifier();
        this.transactionData = transaction.getTransactionData();
    }

    @Override
    public JSONObject toJson() throws JSONException {
        int parity = 2 % 2;
        JSONObject json = new JSONObject();
        int length1 = TextUtils.lastIndexOf("", '0', 0) + 5;
        int[] blocks1 = {1482601071, -1014776491};
        Object[] result1 = new Object[1];
        decryptKey(length1, blocks1, result1);
        // The Object cast selects put(String, Object), so the String field is stored as it is.
        json.put(((String) result1[0]).intern(), (Object) dcId);
        int length2 = 6 - (ViewConfiguration.getTouchSlop() >> 8);
        int[] blocks2 = {};
        Object[] result2 = new Object[1];
        decryptKey(length2, blocks2, result2);
        json.put(((String) result2[0]).intern(), (Object) scheme);
        long elapsedRealtime = SystemClock.elapsedRealtime();
        byte offset3 = (byte) (84 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1));
        int length3 = 3 - Color.blue(0);
        Object[] result3 = new Object[1];
        decryptString("", offset3, length3, result3);
        json.put(((String) result3[0]).intern(), (Object) atc);
        int length4 = (ViewConfiguration.getFadingEdgeLength() >> 16) + 12;
        int[] blocks4 = {};
        Object[] result4 = new Object[1];
        decryptKey(length4, blocks4, result4);
        json.put(((String) result4[0]).intern(), (Object) customer);
        byte offset5 = (byte) (65 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24));
        int length5 = 6 - View.combineMeasuredStates(0, 0);
        Object[] result5 = new Object[1];
        decryptString("", offset5, length5, result5);
        json.put(((String) result5[0]).intern(), (Object) amount);
        byte offset6 = (byte) (53 - View.resolveSizeAndState(0, 0, 0));
        int length6 = Color.alpha(0) + 12;
        Object[] result6 = new Object[1];
        decryptString("", offset6, length6, result6);
        json.put(((String) result6[0]).intern(), (Object) currencyCode);
        int length7 = 4 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
        int[] blocks7 = {455458979, 1691431017};
        Object[] result7 = new Object[1];
        decryptKey(length7, blocks7, result7);
        json.put(((String) result7[0]).intern(), (Object) date);
        byte offset8 = (byte) (MotionEvent.axisFromString("") + 21);
        int length8 = 7 - Color.alpha(0);
        Object[] result8 = new Object[1];
        decryptString("", offset8, length8, result8);
        // cvmType is stored through its getValueStr() form, not as the object itself.
        json.put(((String) result8[0]).intern(), (Object) cvmType.getValueStr());
        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
        byte offset9 = (byte) (117 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1));
        int length9 = 23 - (ViewConfiguration.getScrollBarSize() >> 8);
        Object[] result9 = new Object[1];
        decryptString("",
                offset9, length9, result9);
        // The keyset identifier goes in as whatever toJsonValue returns, so its own type decides
        // how it appears in the JSON.
        json.put(((String) result9[0]).intern(), paymentKeysetIdentifier.toJsonValue());
        int length10 = ExpandableListView.getPackedPositionGroup(0L) + 15;
        int[] blocks10 = {};
        Object[] result10 = new Object[1];
        decryptKey(length10, blocks10, result10);
        // transactionData is stored as a nested JSONObject built by its own toJson, so its
        // JSONException passes up through this method's throws clause.
        json.put(((String) result10[0]).intern(), transactionData.toJson());
        int guard = guardCounter + 101;
        guardSeed = guard % 128;
        if (guard % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        // A new JSONObject is built on every call, so changing the returned object does not affect
        // later calls.
        return json;
    }

    /**
     * These ten fields are set only by the constructor and read only by toJson.
     */
    private String dcId;
    private String scheme;
    private String atc;
    private String customer;
    private String amount;
    private String currencyCode;
    private String date;
    private CvmType cvmType;
    private CardHolderRecord paymentKeysetIdentifier;
    private TransactionData transactionData;

    /**
     * These tables are set once by the static initializer and shared by every instance. The
     * decoders read them but do not replace them.
     */
    private static byte[] cipherKey;
    private static int cipherKeyLength;
    private static char gridWidth;
    private static char[] gridChars;
    private static int[] blockKeys;
    /**
     * These running counters are advanced modulo 128 on many decoder branches, and several
     * branches also use their parity.
     */
    private static int branchCounter;
    private static int branchSeed;
    private static int guardCounter;
    private static int guardSeed;

    /**
     * These are assigned once in the static initializer from the same two decoders that toJson
     * calls for its keys.
     */
    private static final String jsonKey1;
    private static final String jsonKey2;
    private static final String jsonKey3;
    private static final String jsonKey4;
    private static final String jsonKey5;
    private static final String jsonKey6;
    private static final String jsonKey7;
    private static final String jsonKey8;
    private static final String jsonKey9;
    private static final String jsonKey10;
}

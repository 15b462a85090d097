/*
 * Turns a card's lifecycle status into events on that card's wallet event bus, and marks the card
 * void when a status update fails while a decoded mode is ACTIVE. Callers get the shared object
 * from getInstance and call applyCardStatus, which resolves a wallet id through ServiceLocator and
 * then posts an AppEvent, or resets the mobile PIN and posts a HintConfig. A WalletException sends
 * control to decodeString, which turns an encoded string into a mode name; when that mode is
 * ACTIVE, notifyCardUpdate asks the drawable cache to set the card to VOID. Static counters are
 * stepped modulo 128 throughout, and their parity picks branches; the name table and seed set in
 * the static initializer feed decodeName for reflective lookups.
 */
package app.payment;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.cysafen.cbp.application.Failure;
import com.cysafen.cbp.generic.common.model.Mode;
import com.cysafen.cbp.wallet.common.model.CardStatus;
import com.cysafen.cbp.wallet.common.model.CvmType;

import java.lang.reflect.Method;
import java.util.Objects;

public class CardManager3 {
    /**
     * Delta table read by decodeName: each entry is added to the running byte value to give the
     * next byte of a member name. It is assigned only in initNameTable.
     */
    private static byte[] nameTable = null;
    /**
     * Masked with 5 in decodeString, so the first value passed to decodeName is one of 0, 1, 4 or
     * 5, and the second is that value minus one.
     */
    private static int nameSeed;
    /**
     * Created on the first getInstance call that finds it null; later calls return the same
     * object.
     */
    private static CardManager3 instance;
    /**
     * stepCounter and stepState are advanced by fixed offsets modulo 128 inside decodeString. The
     * parity of each sum chooses between its paired branches.
     */
    private static int stepCounter;
    private static int stepState;
    /**
     * callCount and callParity are the same kind of modulo-128 pair, stepped by getInstance,
     * applyCardStatus and notifyCardUpdate.
     */
    private static int callCount;
    private static int callParity;
    /**
     * Passed through the reflective char mapper in decodeString to give keyValue, the grid width
     * used in every row*keyValue+col index.
     */
    private static char decodeKey;
    /**
     * Source alphabet for the grid. Each char is mapped reflectively before use. With the empty
     * array set here, the mapping loop runs zero times.
     */
    private static char[] decodeAlphabet;

    static {
        nameSeed = 0;
        // Runs after nameSeed is set to 0, so the seed seen afterwards is the one initNameTable
        // writes.
        initNameTable();
        stepCounter = 0;
        stepState = 1;
        callCount = 0;
        callParity = 1;
        decodeKey = '\ud9c7';
        decodeAlphabet = new char[]{};
    }

    /**
     * Protected, so outside this package and its subclasses the object is obtained through
     * getInstance.
     */
    protected CardManager3() {
    }

    public static CardManager3 getInstance() {
        int i = 2 % 2;
        // Moves callCount by 29 into callParity modulo 128. The parity of the raw sum selects
        // which null check on instance runs.
        int i1 = callCount + 29;
        callParity = i1 % 128;
        if (i1 % 2 == 0) {
            CardManager3 current = instance;
            int i2 = 91 / 0;
            if (current != null) {
                return instance;
            }
        } else if (instance != null) {
            return instance;
        }
        // Reached only when instance was null; the assignment makes every later call return this
        // object.
        instance = new CardManager3();
        // Bookkeeping only: it updates callParity from callCount and has no effect on the returned
        // value.
        int i2 = callCount + 93;
        callParity = i2 % 128;
        int i3 = i2 % 2;
        return instance;
    }

    /**
     * Looks up the wallet owning cardSchemeId and posts one status event to that wallet's bus.
     * schemeName is used only on the WalletException path.
     */
    public void applyCardStatus(String cardSchemeId, CardStatus status, String schemeName) {
        int i = 2 % 2;
        int i1 = callParity + 95;
        callCount = i1 % 128;
        int i2 = i1 % 2;
        try {
            // A WalletException thrown anywhere in this try, including this lookup, skips the
            // switch and goes to the catch below.
            String walletId = ServiceLocator.getPolicyFactory().lookup(cardSchemeId).getWalletId();
            if (i2 != 0) {
                Objects.requireNonNull(status);
                int i4 = 2 / 0;
            }
            // A null status makes this enum switch throw NullPointerException. STOPPED posts code
            // 3, the four SUSPENDED variants post 9, PERSONALIZED posts 4 and
            // PERSONALIZED_WITHOUT_CVM posts 1. Each code is passed both inside the argument array
            // and as the last argument of AppEvent.dispatch.
            switch (status) {
                case STOPPED:
                    // getOrCreate is keyed by walletId, so the event reaches only the bus of the
                    // wallet that owns this card.
                    EventBus2.getOrCreate(walletId)
                            .post((AppEvent) AppEvent.dispatch(new Object[]{Integer.valueOf(3)}, 384896852, -384896850, 3));
                    return;
                case SUSPENDED:
                case SUSPENDED_BY_USER:
                case SUSPENDED_INIT:
                case SUSPENDED_PERSO:
                    EventBus2.getOrCreate(walletId)
                            .post((AppEvent) AppEvent.dispatch(new Object[]{Integer.valueOf(9)}, 384896852, -384896850, 9));
                    return;
                case PERSONALIZED:
                    EventBus2.getOrCreate(walletId)
                            .post((AppEvent) AppEvent.dispatch(new Object[]{Integer.valueOf(4)}, 384896852, -384896850, 4));
                    return;
                case PERSONALIZED_WITHOUT_CVM:
                    EventBus2.getOrCreate(walletId)
                            .post((AppEvent) AppEvent.dispatch(new Object[]{Integer.valueOf(1)}, 384896852, -384896850, 1));
                    return;
                case PERSONALIZED_WITH_RESETTING_CVM:
                    // The mobile PIN CVM is reset before the HintConfig is posted, so listeners on
                    // the bus react after the reset has been requested.
                    ServiceLocator.getTransactionLog().resetCvm(CvmType.MOBILE_PIN, walletId);
                    EventBus2.getOrCreate(walletId).post(new HintConfig(walletId, false, ConnectMode.DEFAULT));
                    int i3 = callParity + 75;
                    callCount = i3 % 128;
                    int i4 = i3 % 2;
                    return;
                // Any other status posts nothing and returns normally.
                default:
                    return;
            }
        } catch (WalletException e) {
            // b is subtracted from each input char by decodeString, and length sets how many chars
            // it produces.
            byte b = (byte) (117 - (ViewConfiguration.getMaximumFlingVelocity() >> 16));
            int length = 52 - android.text.AndroidCharacter.getMirror('0');
            Object[] decoded = new Object[1];
            decodeString("", b, length, decoded);
            // The decoded text is interned and parsed with Mode.of. Only an ACTIVE result triggers
            // notifyCardUpdate; any other mode lets the exception end here silently.
            if (Mode.of(((String) decoded[0]).intern()).equals(Mode.ACTIVE)) {
                notifyCardUpdate(cardSchemeId, schemeName);
            }
        }
    }

    /**
     * Sets daoCardId's status to VOID for the scheme parsed from cardSchemeName. The anonymous
     * listener clears that object's event bus if the update reports a failure.
     */
    private void notifyCardUpdate(String daoCardId, String cardSchemeName) {
        int i = 2 % 2;
        CardScheme scheme = CardScheme.of(cardSchemeName);
        ServiceLocator.getDrawableCache().updateStatus(daoCardId, new StatusListener() {
            // Counters private to this listener, separate from the outer class's pair.
            private static int eventCount;
            private static int eventParity = 1;

            @Override
            public void reportEvent(String applicationEventName) {
                int i = 2 % 2;
                int count = eventCount;
                // The bit operations reduce to count + 0x2f. For example, count 0 gives i1 = 94
                // and i2 = -47, so i3 = 47, and eventParity becomes 47.
                int i1 = (count ^ 0x2f | count & 0x2f) << 1;
                int i2 = -(~count & 0x2f | count & ~0x2f);
                int i3 = (i1 & i2) + (i2 | i1);
                eventParity = i3 % 128;
                if (i3 % 2 == 0) {
                    throw null;
                }
            }

            @Override
            public void reportFailure(Failure failureReason, String affectedObjectInternalId) {
                int i = 2 % 2;
                int count = eventCount;
                int i1 = count & 0x15;
                // Equals count + 0x15, because (count ^ 0x15) + 2*(count & 0x15) is the sum. Count
                // 0 gives 21.
                int i2 = ((count | 0x15) & ~i1) + (i1 << 1);
                eventParity = i2 % 128;
                int i3 = i2 % 2;
                // Drops the event bus registered for the object whose update failed, so later
                // getOrCreate calls for that id start a new bus.
                EventBus2.clear(affectedObjectInternalId);
                int parity = eventParity;
                int i4 = parity & 0x7d;
                int i5 = (parity ^ 0x7d | i4) << 1;
                int i6 = -((parity | 0x7d) & ~i4);
                // Reduces to parity + 0x7d, because i5 + i6 = 2*(parity|0x7d) - (parity^0x7d). For
                // example, parity 21 gives 146, and eventCount becomes 146 % 128 = 18.
                int i7 = (i5 ^ i6) + ((i6 & i5) << 1);
                eventCount = i7 % 128;
                if (i7 % 2 != 0) {
                    ((Object) null).hashCode();
                    throw null;
                }
            }
        }, CardStatus.VOID, scheme);
        // Runs after updateStatus returns and steps the outer counters by 125.
        int i1 = callParity + 125;
        callCount = i1 % 128;
        if (i1 % 2 != 0) {
            throw null;
        }
    }

    // Decodes an encoded string through a digraph substitution table, storing the result in out[0].
    private static void decodeString(String s, byte b, int length, Object[] out) {
        // Every throwable, including checked ones, is passed to rethrow, so callers receive the
        // exception itself without this method declaring it.
        try {
            int i1 = 2 % 2;
            int step = stepCounter + 43;
            int state = step % 128;
            stepState = state;
            Object source;
            // A null s leaves source null, so input is null as well.
            resolved: {
                if (step % 2 == 0) {
                    int i4 = 85 / 0;
                    if (s == null) {
                        source = s;
                        break resolved;
                    }
                } else if (s == null) {
                    source = s;
                    break resolved;
                }
                state += 15;
                stepCounter = state % 128;
                if (state % 2 != 0) {
                    s.toCharArray();
                    throw null;
                }
                // toCharArray returns a new array, so s is never altered by the decoding below.
                source = s.toCharArray();
            }
            char[] input = (char[]) source;
            // The cursor holds the current pair position, the two chars of the pair, and their row
            // and column fields, which the branches below read.
            CipherState cursor = new CipherState();
            char[] alphabet = decodeAlphabet;
            Throwable failure;
            failed: {
                if (alphabet != null) {
                    int count = alphabet.length;
                    char[] mappedAlphabet = new char[count];
                    int index = 0;
                    // Replaces each alphabet char with the result of the reflective mapper,
                    // writing into a new array. The parity of stepState + 73 picks between two
                    // lookup paths.
                    while (index < count) {
                        int next = stepState + 73;
                        stepCounter = next % 128;
                        if (next % 2 != 0) {
                            char c = alphabet[index];
                            char mapped;
                            try {
                                Object[] args = {(int) c};
                                // The Method is cached under a fixed int key. On a miss it is
                                // resolved once from a loaded class and a name built by
                                // decodeName, then stored, so later calls skip the reflective
                                // lookup.
                                Object method = ReflectionCache.methods.get(-1835725629);
                                if (method == null) {
                                    char classKey = (char) (10692 - ExpandableListView.getPackedPositionChild(0L));
                                    float pointLength = android.graphics.PointF.length(0.0F, 0.0F);
                                    float scrollFriction = ViewConfiguration.getScrollFriction();
                                    Class owner = (Class) ReflectionCache.loadClass(classKey,
                                            236 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1),
                                            28 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1));
                                    byte b1 = (byte) (nameSeed & 5);
                                    byte b2 = (byte) (b1 - 1);
                                    Object[] name = new Object[1];
                                    decodeName(b1, b2, (byte) b2, name);
                                    method = owner.getMethod((String) name[0], int.class);
                                    ReflectionCache.methods.put(-1835725629, method);
                                }
                                // invoke with a null receiver requires a static method. Its boxed
                                // Character result is unboxed, and a failure is kept in failure
                                // and leaves the failed block.
                                mapped = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break failed;
                            }
                            mappedAlphabet[index] = mapped;
                            index %= 1;
                            continue;
                        }
                        char c = alphabet[index];
                        char mapped;
                        try {
                            Object[] args = {(int) c};
                            Object method = ReflectionCache.methods.get(-1835725629);
                            if (method == null) {
                                Class owner = (Class) ReflectionCache.loadClass((char) (10693
                                        - (android.os.Process.myTid() >> 22)), (KeyEvent.getMaxKeyCode() >> 16) + 236,
                                        (ViewConfiguration.getKeyRepeatDelay() >> 16) + 27);
                                byte b1 = (byte) (nameSeed & 5);
                                byte b2 = (byte) (b1 - 1);
                                Object[] name = new Object[1];
                                decodeName(b1, b2, (byte) b2, name);
                                method = owner.getMethod((String) name[0], int.class);
                                ReflectionCache.methods.put(-1835725629, method);
                            }
                            mapped = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break failed;
                        }
                        mappedAlphabet[index] = mapped;
                        index++;
                    }
                    alphabet = mappedAlphabet;
                }
                // The key goes through the same cached mapper, and the result gives the width of
                // the grid that the alphabet is laid out on.
                char key = decodeKey;
                char keyValue;
                try {
                    Object[] args = {(int) key};
                    Object method = ReflectionCache.methods.get(-1835725629);
                    if (method == null) {
                        Class owner = (Class) ReflectionCache.loadClass((char) (10693
                                - ExpandableListView.getPackedPositionGroup(0L)),
                                236 - (ViewConfiguration.getMaximumFlingVelocity() >> 16),
                                27 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24));
                        byte b1 = (byte) (nameSeed & 5);
                        byte b2 = (byte) (b1 - 1);
                        Object[] name = new Object[1];
                        decodeName(b1, b2, (byte) b2, name);
                        method = owner.getMethod((String) name[0], int.class);
                        ReflectionCache.methods.put(-1835725629, method);
                    }
                    keyValue = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    failure = e;
                    break failed;
                }
                char[] result = new char[length];
                int end;
                // With an odd length, the last char has no partner, so it is decoded alone by
                // subtracting b and the pair loop stops before it. For example, length 5 sets end
                // to 4, decodes result[4] alone and then handles pairs (0,1) and (2,3).
                if (length % 2 != 0) {
                    int i5 = stepState;
                    int i6 = i5 + 29;
                    stepCounter = i6 % 128;
                    int i7 = i6 % 2;
                    end = length - 1;
                    result[end] = (char) (input[end] - b);
                    int i8 = i5 + 9;
                    stepCounter = i8 % 128;
                    if (i8 % 2 != 0) {
                        int i9 = 2 % 5;
                    }
                } else {
                    end = length;
                }
                // At least two chars are needed to form a pair; otherwise only the single-char
                // step and the XOR pass apply.
                if (end > 1) {
                    cursor.index = 0;
                    int i5 = stepState + 3;
                    stepCounter = i5 % 128;
                    int i6 = i5 % 2;
                    while (cursor.index < end) {
                        cursor.first = input[cursor.index];
                        cursor.second = input[cursor.index + 1];
                        // Two equal chars skip the grid and are each shifted down by b.
                        if (cursor.first == cursor.second) {
                            result[cursor.index] = (char) (cursor.first - b);
                            result[cursor.index + 1] = (char) (cursor.second - b);
                        } else {
                            int position;
                            try {
                                // The helper receives the cursor several times alongside keyValue.
                                // Its int result is compared with cursor.secondCol to choose one
                                // of three substitution cases.
                                Object[] args = new Object[13];
                                args[12] = cursor;
                                args[11] = (int) keyValue;
                                args[10] = cursor;
                                args[9] = cursor;
                                args[8] = (int) keyValue;
                                args[7] = cursor;
                                args[6] = cursor;
                                args[5] = (int) keyValue;
                                args[4] = cursor;
                                args[3] = cursor;
                                args[2] = (int) keyValue;
                                args[1] = cursor;
                                args[0] = cursor;
                                Object method = ReflectionCache.methods.get(1876206984);
                                if (method == null) {
                                    Class owner = (Class) ReflectionCache.loadClass((char) (36303
                                            - (ViewConfiguration.getJumpTapTimeout() >> 16)),
                                            898 - (ViewConfiguration.getKeyRepeatTimeout() >> 16),
                                            10 - (android.os.Process.getThreadPriority(0) + 20 >> 6));
                                    byte b1 = (byte) 0;
                                    byte b2 = (byte) b1;
                                    Object[] name = new Object[1];
                                    decodeName(b1, b2, (byte) b2, name);
                                    method = owner.getMethod((String) name[0], Object.class, Object.class, int.class,
                                            Object.class, Object.class, int.class, Object.class, Object.class,
                                            int.class, Object.class, Object.class, int.class, Object.class);
                                    ReflectionCache.methods.put(1876206984, method);
                                }
                                position = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break failed;
                            }
                            // When the result matches secondCol, a second helper supplies the
                            // first index, and the second index comes straight from secondRow and
                            // secondCol.
                            if (position == cursor.secondCol) {
                                int firstIndex;
                                try {
                                    Object[] args = new Object[11];
                                    args[10] = cursor;
                                    args[9] = (int) keyValue;
                                    args[8] = cursor;
                                    args[7] = (int) keyValue;
                                    args[6] = (int) keyValue;
                                    args[5] = cursor;
                                    args[4] = cursor;
                                    args[3] = (int) keyValue;
                                    args[2] = (int) keyValue;
                                    args[1] = cursor;
                                    args[0] = cursor;
                                    Object method = ReflectionCache.methods.get(2014380263);
                                    if (method == null) {
                                        method = ((Class) ReflectionCache.loadClass((char) (23951
                                                - Color.alpha(0)), (ViewConfiguration.getTapTimeout() >> 16) + 155,
                                                TextUtils.indexOf("", "", 0, 0) + 23))
                                                .getMethod("", Object.class, Object.class, int.class, int.class,
                                                Object.class, Object.class, int.class, int.class, Object.class,
                                                int.class, Object.class);
                                        ReflectionCache.methods.put(2014380263, method);
                                    }
                                    firstIndex = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable e) {
                                    failure = e;
                                    break failed;
                                }
                                int secondIndex = cursor.secondRow * keyValue + cursor.secondCol;
                                result[cursor.index] = alphabet[firstIndex];
                                result[cursor.index + 1] = alphabet[secondIndex];
                            } else if (cursor.firstRow == cursor.secondRow) {
                                // Same row: each column moves one place left and wraps around.
                                // With keyValue 5, column 0 becomes (0 + 5 - 1) % 5 = 4 and column
                                // 3 becomes 2.
                                cursor.firstCol = (cursor.firstCol + keyValue - 1) % keyValue;
                                cursor.secondCol = (cursor.secondCol + keyValue - 1) % keyValue;
                                int firstIndex = cursor.firstRow * keyValue + cursor.firstCol;
                                int secondIndex = cursor.secondRow * keyValue + cursor.secondCol;
                                result[cursor.index] = alphabet[firstIndex];
                                result[cursor.index + 1] = alphabet[secondIndex];
                            } else {
                                // Otherwise each char keeps its own row and takes the other char's
                                // column, the two opposite corners of the rectangle the pair
                                // spans.
                                int firstIndex = cursor.firstRow * keyValue + cursor.secondCol;
                                int secondIndex = cursor.secondRow * keyValue + cursor.firstCol;
                                result[cursor.index] = alphabet[firstIndex];
                                result[cursor.index + 1] = alphabet[secondIndex];
                            }
                        }
                        // Each loop step consumes exactly two chars, which is why end must be
                        // even.
                        cursor.index += 2;
                        int i7 = stepCounter + 111;
                        stepState = i7 % 128;
                        if (i7 % 2 == 0) {
                            int i8 = 3 / 2;
                        }
                    }
                }
                // Final pass: XORs chars of result with a mask chosen by the parity of stepCounter
                // + 15, then builds the string.
                int i5 = 0;
                while (i5 < length) {
                    int i6 = stepCounter + 15;
                    stepState = i6 % 128;
                    if (i6 % 2 == 0) {
                        result[i5] ^= 0x224f;
                        i5 += 126;
                        continue;
                    }
                    result[i5] ^= 0x359a;
                    i5++;
                }
                // This is the only successful exit; the caller reads its result from out[0].
                out[0] = new String(result);
                return;
            }
            // Method.invoke wraps a helper's exception in InvocationTargetException, so a cause,
            // when present, is rethrown in place of the wrapper.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Builds a reflective member name from the byte table, storing it in out[0].
    private static void decodeName(int i, byte b, byte b1, Object[] out) {
        // Output length is b1*4 + 1, for example 1 byte for b1 = 0 and 5 bytes for b1 = 1. value
        // starts at 105 - i*4, and pos, the table read position, starts at 4 - b*3.
        int last = b1 * 4;
        byte[] table = nameTable;
        int value = 105 - i * 4;
        int pos = 4 - b * 3;
        byte[] bytes = new byte[last + 1];
        int index;
        // Without a table, value restarts at pos + last and reading begins one entry further on.
        if (table == null) {
            int nextPos = pos;
            nextPos++;
            index = 0;
            value = pos + last;
            pos = nextPos;
        } else {
            index = 0;
        }
        // Writes the current value, stops once index last is written, and otherwise adds the next
        // table delta before moving on.
        while (true) {
            bytes[index] = (byte) value;
            int nextIndex = index + 1;
            if (index == last) {
                // The (byte[], int hibyte) constructor with hibyte 0 turns each byte into a char
                // holding its unsigned 8-bit value.
                out[0] = new String(bytes, 0);
                return;
            }
            byte delta = table[pos];
            pos++;
            index = nextIndex;
            value += delta;
        }
    }

    /**
     * Called from the static initializer; it sets both the table and the seed read by decodeName
     * and decodeString.
     */
    static void initNameTable() {
        nameTable = new byte[]{};
        nameSeed = 227;
    }

    /**
     * The unchecked cast to T lets any throwable, checked or not, leave without wrapping. The
     * RuntimeException return type lets callers write throw rethrow(x), although the method never
     * returns normally.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

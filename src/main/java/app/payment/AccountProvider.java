/*
 * Builds Account objects and checks JSON models, using string keys that the private decrypt method
 * produces at run time. getInstance lazily creates one shared instance. loadDefaults stores two
 * decrypted keys through the ue holder's encrypt, then calls createAccount, which reads entries
 * back with getEntry and fills the account's events and items. decrypt maps its table and seed
 * through a static method it finds by reflection, decodes the input two chars at a time by row and
 * column arithmetic on that table, and then XORs the result. The static initializer has to run
 * initKeys and initCipherTable before its first decrypt call, because decrypt reads cipherTable
 * and seedChar and resolveName reads keyBytes.
 */
package app.payment;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class AccountProvider {
    private static int keyLength;
    /**
     * Bytes that resolveName walks through, subtracting each one in turn, to build reflective
     * method names; set by initKeys.
     */
    private static byte[] keyBytes;
    /**
     * slotA, stateB, stateA and slotB are rolling counters: a method adds a constant to one of
     * them and stores the sum mod 128 in another, so each stays within 0..127.
     */
    private static int slotA;
    private static int stateB;
    private static int stateA;
    private static int slotB;
    /**
     * Assigned exactly once, in the static initializer, from a decrypt call.
     */
    private static final String sharedKey;

    /**
     * Passed through the reflectively resolved char method in decrypt, giving rowLength, the row
     * width of the cipher table.
     */
    private static char seedChar;
    /**
     * Each char is remapped through the same reflective method before decrypt indexes into it.
     */
    private static char[] cipherTable;

    /**
     * Returns the shared instance, creating it on the first call; later calls return the same
     * object.
     */
    public static AccountProvider getInstance() {
        int zero = 2 % 2;
        // Advances the rolling counters; stateA receives (slotB + 105) mod 128.
        int random = slotB + 105;
        stateA = random % 128;
        if (random % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        // Lazy creation: the instance is built only when the field is still null.
        if (instance == null) {
            instance = new AccountProvider();
        }
        AccountProvider r0 = instance;
        int random2 = slotB + 85;
        stateA = random2 % 128;
        int parity = random2 % 2;
        return r0;
    }

    /**
     * Private, so getInstance is the only way callers obtain an instance.
     */
    private AccountProvider() {
    }

    /**
     * Writes two decrypted keys through the ue holder, then builds an account with createAccount
     * and registers it with the cache holder before returning it.
     */
    public Account loadDefaults() throws CipherException {
        int zero = 2 % 2;
        int random = slotB + 13;
        stateA = random % 128;
        int parity = random % 2;
        // The shift byte and length for decrypt are computed from framework return values plus
        // constants; decrypt places its String in objArr[0].
        byte b = (byte) (Color.green(0) + 14);
        int length = 14 - ExpandableListView.getPackedPositionChild(0L);
        Object[] objArr = new Object[1];
        decrypt("", b, length, objArr);
        // The decrypted key is interned and passed to the ue holder's encrypt, before
        // createAccount later reads entries from the same holder.
        ServiceLocator.getUeHolder().encrypt(((String) objArr[0]).intern());
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        byte b1 = (byte) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 36);
        int length1 = 9 - View.combineMeasuredStates(0, 0);
        Object[] objArr1 = new Object[1];
        decrypt("", b1, length1, objArr1);
        ServiceLocator.getUeHolder().encrypt(((String) objArr1[0]).intern());
        // createAccount can throw CipherException, which propagates out of this method before
        // register is called.
        Account register = createAccount();
        register.register(ServiceLocator.getCacheHolder());
        int random2 = slotB + 115;
        stateA = random2 % 128;
        if (random2 % 2 != 0) {
            throw null;
        }
        return register;
    }

    /**
     * Fills a new Account with two TripleRecord events and two TokenPair2 items; every label comes
     * from a decrypt call and every value from the ue holder or KeyVault.
     */
    public Account createAccount() throws CipherException {
        int zero = 2 % 2;
        byte b = (byte) (13 - TextUtils.lastIndexOf("", '0', 0, 0));
        int length = 15 - (ViewConfiguration.getPressedStateDuration() >> 16);
        Object[] objArr = new Object[1];
        decrypt("", b, length, objArr);
        // Looks up a stored entry under a decrypted key; this entry becomes the value of the first
        // event after cleanup.
        String entry = ServiceLocator.getUeHolder().getEntry(((String) objArr[0]).intern());
        byte b1 = (byte) (TextUtils.lastIndexOf("", '0') + 38);
        int length1 = 9 - (ViewConfiguration.getJumpTapTimeout() >> 16);
        Object[] objArr1 = new Object[1];
        decrypt("", b1, length1, objArr1);
        String entry2 = ServiceLocator.getUeHolder().getEntry(((String) objArr1[0]).intern());
        // The account's lists are fetched and appended to directly, so the additions live in the
        // returned object.
        Account account = new Account();
        List<TripleRecord> events = account.getEvents();
        double quartSecDegrees = android.telephony.cdma.CdmaCellLocation.convertQuartSecToDecDegrees(0);
        byte b2 = (byte) ((quartSecDegrees > 0.0 ? 1 : quartSecDegrees == 0.0 ? 0 : -1) + 14);
        int length2 = 15 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
        Object[] objArr2 = new Object[1];
        decrypt("", b2, length2, objArr2);
        String intern = ((String) objArr2[0]).intern();
        byte b3 = (byte) (73 - TextUtils.lastIndexOf("", '0'));
        int length3 = 4 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
        Object[] objArr3 = new Object[1];
        decrypt("", b3, length3, objArr3);
        String intern1 = ((String) objArr3[0]).intern();
        byte b4 = (byte) ((ViewConfiguration.getLongPressTimeout() >> 16) + 68);
        int length4 = (ViewConfiguration.getJumpTapTimeout() >> 16) + 1;
        Object[] objArr4 = new Object[1];
        decrypt("", b4, length4, objArr4);
        // String.replace removes every occurrence of the decrypted substring; for example,
        // removing "-" from "a-b-c" gives "abc".
        String value = entry.replace(((String) objArr4[0]).intern(), "");
        // The first event pairs two decrypted labels with the cleaned value of the first entry.
        events.add(new TripleRecord(intern, intern1, value));
        List<TripleRecord> events2 = account.getEvents();
        byte b5 = (byte) (37 - (ViewConfiguration.getKeyRepeatDelay() >> 16));
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        int length5 = 10 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
        Object[] objArr5 = new Object[1];
        decrypt("", b5, length5, objArr5);
        String intern2 = ((String) objArr5[0]).intern();
        byte b6 = (byte) ((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 74);
        int length6 = TextUtils.getTrimmedLength("") + 4;
        Object[] objArr6 = new Object[1];
        decrypt("", b6, length6, objArr6);
        String intern3 = ((String) objArr6[0]).intern();
        byte b7 = (byte) (68 - (android.os.Process.myPid() >> 22));
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        int length7 = elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1;
        Object[] objArr7 = new Object[1];
        decrypt("", b7, length7, objArr7);
        // Same cleanup as for the first entry, here applied to entry2 with its own decrypted
        // substring.
        String value2 = entry2.replace(((String) objArr7[0]).intern(), "");
        // The second event is built like the first, with different labels and the cleaned value of
        // entry2.
        events2.add(new TripleRecord(intern2, intern3, value2));
        // KeyVault.getSingleton takes an empty array, two constants and the current time truncated
        // to int; its result is cast to KeyVault to read the confidentiality key source.
        String confidentialityKeySource = ((KeyVault) KeyVault.getSingleton(new Object[0], 766144300, -766144300, (int) System.currentTimeMillis())).getConfidentialityKeySource();
        // A second getSingleton call with the same arguments, except for the time, supplies the
        // integrity key source.
        String integrityKeySource = ((KeyVault) KeyVault.getSingleton(new Object[0], 766144300, -766144300, (int) System.currentTimeMillis())).getIntegrityKeySource();
        List<TokenPair2> items = account.getItems();
        byte b8 = (byte) ((ViewConfiguration.getScrollBarSize() >> 8) + 14);
        int length8 = ExpandableListView.getPackedPositionChild(0L) + 16;
        Object[] objArr8 = new Object[1];
        decrypt("", b8, length8, objArr8);
        String intern4 = ((String) objArr8[0]).intern();
        // The confidentiality key source is paired with a decrypted label and added to the
        // account's items.
        items.add(new TokenPair2(confidentialityKeySource, intern4));
        List<TokenPair2> items2 = account.getItems();
        byte b9 = (byte) (37 - (ViewConfiguration.getScrollBarSize() >> 8));
        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
        int length9 = (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 8;
        Object[] objArr9 = new Object[1];
        decrypt("", b9, length9, objArr9);
        String intern5 = ((String) objArr9[0]).intern();
        // The integrity key source becomes the second item, with its own decrypted label.
        items2.add(new TokenPair2(integrityKeySource, intern5));
        // Advances the counters; slotB receives (stateA + 79) mod 128.
        int random = stateA + 79;
        slotB = random % 128;
        int parity = random % 2;
        return account;
    }

    /**
     * Returns true only when the model's JSON passes the ByteUtils.isEmpty check and a string
     * field under a decrypted name passes SimpleStringValidator; otherwise it returns false.
     */
    public boolean isValid(JsonModel model) {
        int zero = 2 % 2;
        int random = stateA + 47;
        slotB = random % 128;
        int parity = random % 2;
        Object[] args = new Object[1];
        JSONObject json = model.getJson();
        args[0] = json;
        // ByteUtils.isEmpty is given a one-element array holding the JSON object, not the object
        // itself.
        if (!ByteUtils.isEmpty(args)) {
            int random2 = stateA + 103;
            slotB = random2 % 128;
            int parity2 = random2 % 2;
            try {
                byte b = (byte) (68 - TextUtils.indexOf("", '0', 0));
                long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
                int length = (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 14;
                Object[] objArr = new Object[1];
                decrypt("", b, length, objArr);
                // JSONObject.getString throws JSONException when the key is absent; the catch
                // below turns that into a false result.
                String value = json.getString(((String) objArr[0]).intern());
                return SimpleStringValidator.getInstance().validate(value);
            } catch (ClassCastException | JSONException e) {
                // a missing or malformed value counts as invalid
            }
        }
        // Reached when the emptiness check rejects the model or the lookup throws; advances the
        // counters and returns false.
        int random3 = stateA + 45;
        slotB = random3 % 128;
        int parity3 = random3 % 2;
        return false;
    }

    static {
        // initKeys and initCipherTable must run before the decrypt call below, since decrypt and
        // resolveName read the arrays they set.
        initKeys();
        // Seeds the rolling counters before any method advances them.
        slotA = 0;
        stateB = 1;
        stateA = 0;
        slotB = 1;
        initCipherTable();
        byte b = (byte) ((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 69);
        float scrollFriction = ViewConfiguration.getScrollFriction();
        int length = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 13;
        Object[] objArr = new Object[1];
        decrypt("", b, length, objArr);
        // The decrypted value is interned and stored in the final field.
        sharedKey = ((String) objArr[0]).intern();
        int random = slotB + 107;
        stateA = random % 128;
        if (random % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    private static AccountProvider instance;

    /**
     * Decodes an obfuscated string pairwise through the cipher table and stores it in result[0].
     */
    private static void decrypt(String input, byte position, int length, Object[] result) {
        try {
            int zero = 2 % 2;
            // A null input leaves encryptedArray null; otherwise the chars are copied into a new
            // array.
            char[] encryptedArray = (null == input) ? null : input.toCharArray();
            DigraphState ctr = new DigraphState();
            char[] table = cipherTable;
            Throwable failure;
            decode:
            {
                // Builds a remapped copy of the table, one char at a time, through a static
                // char-to-char method obtained by reflection.
                if (table != null) {
                    int tableLength = table.length;
                    char[] mapped = new char[tableLength];
                    int i = 0;
                    while (i < tableLength) {
                        int random = slotA + 63;
                        stateB = random % 128;
                        int parity = random % 2;
                        char c = table[i];
                        char mappedChar;
                        try {
                            Object[] args = {(int) c};
                            // The Method is cached in ReflectionCache under a fixed int id, so the
                            // class load and name lookup happen only while that slot is empty.
                            Object method = ReflectionCache.methods.get(-1835725629);
                            if (method == null) {
                                char classKey = (char) ((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 10693);
                                float complexToFloat = TypedValue.complexToFloat(0);
                                Class type = (Class) ReflectionCache.loadClass(classKey,
                                        236 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
                                        27 - (ViewConfiguration.getScrollBarFadeDuration() >> 16));
                                byte b1 = (byte) 1;
                                byte b2 = (byte) (b1 - 1);
                                Object[] name = new Object[1];
                                resolveName(b1, b2, (byte) b2, name);
                                // resolveName supplies the method name; the parameter type is int,
                                // which matches the boxed int in args.
                                method = type.getMethod((String) name[0], int.class);
                                ReflectionCache.methods.put(-1835725629, method);
                            }
                            mappedChar = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            // Any failure, including one from invoke, exits the decode block and
                            // is rethrown after its cause is unwrapped.
                            failure = t;
                            break decode;
                        }
                        mapped[i] = mappedChar;
                        i++;
                        int random2 = slotA + 41;
                        stateB = random2 % 128;
                        int parity2 = random2 % 2;
                    }
                    table = mapped;
                }
                // The seed char goes through the same cached method; the resulting char is used as
                // the table's row length in every index calculation below.
                char seed = seedChar;
                char rowLength;
                try {
                    Object[] args = {(int) seed};
                    Object method = ReflectionCache.methods.get(-1835725629);
                    if (method == null) {
                        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        Class type = (Class) ReflectionCache.loadClass((char) ((complexToFraction
                                > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 10693),
                                TextUtils.getOffsetBefore("", 0) + 236, (byte) KeyEvent.getModifierMetaStateMask() + 28);
                        byte b1 = (byte) 1;
                        byte b2 = (byte) (b1 - 1);
                        Object[] name = new Object[1];
                        resolveName(b1, b2, (byte) b2, name);
                        method = type.getMethod((String) name[0], int.class);
                        ReflectionCache.methods.put(-1835725629, method);
                    }
                    rowLength = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable t) {
                    failure = t;
                    break decode;
                }
                char[] output = new char[length];
                int pairLength;
                // With an odd length the last char is decoded on its own by subtracting position;
                // for length 5, pairLength is 4 and output[4] = encryptedArray[4] - position.
                if (length % 2 != 0) {
                    pairLength = length - 1;
                    output[pairLength] = (char) (encryptedArray[pairLength] - position);
                } else {
                    pairLength = length;
                }
                if (pairLength > 1) {
                    ctr.index = 0;
                    while (ctr.index < pairLength) {
                        ctr.first = encryptedArray[ctr.index];
                        ctr.second = encryptedArray[ctr.index + 1];
                        // Identical chars in a pair are not looked up in the table; each one is
                        // only shifted down by position.
                        if (ctr.first == ctr.second) {
                            output[ctr.index] = (char) (ctr.first - position);
                            output[ctr.index + 1] = (char) (ctr.second - position);
                        } else {
                            int column;
                            try {
                                // The reflective helper receives ctr and rowLength several times;
                                // its int result is compared with ctr.secondColumn to choose one
                                // of the three cases below.
                                Object[] args = new Object[13];
                                args[12] = ctr;
                                args[11] = (int) rowLength;
                                args[10] = ctr;
                                args[9] = ctr;
                                args[8] = (int) rowLength;
                                args[7] = ctr;
                                args[6] = ctr;
                                args[5] = (int) rowLength;
                                args[4] = ctr;
                                args[3] = ctr;
                                args[2] = (int) rowLength;
                                args[1] = ctr;
                                args[0] = ctr;
                                Object method = ReflectionCache.methods.get(1876206984);
                                if (method == null) {
                                    Class type = (Class) ReflectionCache.loadClass((char) ((KeyEvent.getMaxKeyCode()
                                            >> 16) + 36303), TextUtils.getOffsetBefore("", 0) + 898,
                                            10 - ExpandableListView.getPackedPositionType(0L));
                                    byte b1 = (byte) 0;
                                    byte b2 = (byte) b1;
                                    Object[] name = new Object[1];
                                    resolveName(b1, b2, (byte) b2, name);
                                    method = type.getMethod((String) name[0], Object.class, Object.class, int.class,
                                            Object.class, Object.class, int.class, Object.class, Object.class,
                                            int.class, Object.class, Object.class, int.class, Object.class);
                                    ReflectionCache.methods.put(1876206984, method);
                                }
                                column = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable t) {
                                failure = t;
                                break decode;
                            }
                            // Same-column case: a second reflective helper gives the first index,
                            // and the second index comes from row * rowLength + column.
                            if (column == ctr.secondColumn) {
                                int firstIndex;
                                try {
                                    Object[] args = new Object[11];
                                    args[10] = ctr;
                                    args[9] = (int) rowLength;
                                    args[8] = ctr;
                                    args[7] = (int) rowLength;
                                    args[6] = (int) rowLength;
                                    args[5] = ctr;
                                    args[4] = ctr;
                                    args[3] = (int) rowLength;
                                    args[2] = (int) rowLength;
                                    args[1] = ctr;
                                    args[0] = ctr;
                                    Object method = ReflectionCache.methods.get(2014380263);
                                    if (method == null) {
                                        method = ((Class) ReflectionCache.loadClass((char) (23951
                                                - (ViewConfiguration.getScrollBarFadeDuration() >> 16)),
                                                155 - TextUtils.indexOf("", "", 0),
                                                23 - TextUtils.getOffsetBefore("", 0)))
                                                .getMethod("", Object.class, Object.class, int.class, int.class,
                                                Object.class, Object.class, int.class, int.class, Object.class,
                                                int.class, Object.class);
                                        ReflectionCache.methods.put(2014380263, method);
                                    }
                                    firstIndex = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable t) {
                                    failure = t;
                                    break decode;
                                }
                                // For example, with secondRow 2, rowLength 5 and secondColumn 3,
                                // secondIndex is 2 * 5 + 3 = 13.
                                int secondIndex = ctr.secondRow * rowLength + ctr.secondColumn;
                                output[ctr.index] = table[firstIndex];
                                output[ctr.index + 1] = table[secondIndex];
                            } else if (ctr.firstRow == ctr.secondRow) {
                                int random = stateB + 81;
                                slotA = random % 128;
                                int parity = random % 2;
                                ctr.firstColumn = (ctr.firstColumn + rowLength - 1) % rowLength;
                                ctr.secondColumn = (ctr.secondColumn + rowLength - 1) % rowLength;
                                int firstIndex = ctr.firstRow * rowLength + ctr.firstColumn;
                                int secondIndex = ctr.secondRow * rowLength + ctr.secondColumn;
                                output[ctr.index] = table[firstIndex];
                                output[ctr.index + 1] = table[secondIndex];
                            } else {
                                int firstIndex = ctr.firstRow * rowLength + ctr.secondColumn;
                                int secondIndex = ctr.secondRow * rowLength + ctr.firstColumn;
                                output[ctr.index] = table[firstIndex];
                                output[ctr.index + 1] = table[secondIndex];
                            }
                        }
                        // Moves to the next pair; the loop stops once index reaches pairLength.
                        ctr.index += 2;
                    }
                }
                // Final pass: each visited char is XORed with one of two constants, and the
                // counter's parity decides both the constant and how far i moves.
                int i = 0;
                while (i < length) {
                    int random = stateB + 99;
                    slotA = random % 128;
                    if (random % 2 != 0) {
                        output[i] ^= 0x5877;
                        i += 127;
                        continue;
                    }
                    output[i] ^= 0x359a;
                    i++;
                }
                String decoded = new String(output);
                int random = slotA + 23;
                stateB = random % 128;
                if (random % 2 == 0) {
                    int crash = 7 / 0;
                    result[0] = decoded;
                    return;
                }
                // The result is handed back through result[0], because the method returns void.
                result[0] = decoded;
                return;
            }
            // Method.invoke wraps exceptions thrown by the target in InvocationTargetException, so
            // the cause is rethrown when there is one, and the original failure otherwise.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            // rethrow lets a checked Throwable leave this method without a throws clause.
            throw rethrow(undeclared);
        }
    }

    /**
     * Sets the seed and table that decrypt reads; the static initializer calls this before its
     * decrypt call.
     */
    static void initCipherTable() {
        seedChar = '\ud9c3';
        cipherTable = new char[]{};
    }

    /**
     * Builds a reflective method name from keyBytes and stores it in result[0].
     */
    private static void resolveName(int seed, short count, short offset, Object[] result) {
        // The starting byte depends on seed, the read position in keyBytes on offset, and the name
        // length on count; with count 0 the length is 1, so only the starting byte is written.
        int value = 105 - seed * 4;
        int index = 3 - offset * 2;
        int length = count * 3 + 1;
        byte[] source = keyBytes;
        byte[] name = new byte[length];
        int position;
        // When keyBytes is null, the starting value is derived from length and index instead.
        if (source == null) {
            value = length + -index;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            index++;
            name[position] = (byte) value;
            if (++position == length) {
                // The String(byte[], int) constructor with hibyte 0 turns each byte into the char
                // with the same low 8 bits, so no charset decoding takes place.
                result[0] = new String(name, 0);
                return;
            }
            // Each following byte is the previous one minus the next keyBytes entry, read from the
            // advancing index.
            value += -source[index];
        }
    }

    /**
     * Fills keyBytes for resolveName and sets keyLength.
     */
    static void initKeys() {
        keyBytes = new byte[]{};
        keyLength = 76;
    }

    /**
     * Throws any throwable without declaring it.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

/*
 * Holds a CardData wallet and a String alias, serialized through JsonModel under two keys that
 * decodeString rebuilds at runtime. The static initializer loads the byte and seed tables first,
 * then builds the two keys into labelKeyA and labelKeyB. toJson and withJsonObject call
 * decodeString again with their own mask and shift values for each key. decodeString walks the
 * data one character at a time, calling four static methods found by reflection through
 * MethodCache and cached under fixed int keys, with method names assembled by buildName. equals
 * and hashCode compare the wallet and alias, and most members also step shared static counters
 * modulo 128.
 */
package app.payment;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.io.Serializable;
import java.lang.reflect.Method;

import org.json.JSONException;
import org.json.JSONObject;

public class WalletEntry2 extends JsonModel implements Serializable {
    /**
     * Fixed so serialized instances stay readable as long as this value and the field layout are
     * unchanged.
     */
    private static final long serialVersionUID = 2122588610483937127L;

    /**
     * Both keys are interned strings computed once in the static initializer; labelKeyA uses the
     * same base constants, 17067 and -1128707379, that the alias key uses in toJson and
     * withJsonObject.
     */
    private static final String labelKeyA;
    private static final String labelKeyB;

    /**
     * May be null; equals and hashCode treat a null wallet as its own case.
     */
    private CardData wallet;
    private String alias;
    /**
     * Byte source for buildName, read from index keySize onward; initNameData assigns it before
     * the first decodeString call.
     */
    private static byte[] nameBytes;
    private static int nameSeed;
    /**
     * decodeCounter and decodeValue are stepped only by decodeString, while guardCounter and
     * guardValue are stepped by the instance methods; all of them are static and shared across
     * instances.
     */
    private static int decodeCounter;
    private static int decodeValue;
    private static int guardCounter;
    private static int guardValue;
    /**
     * The three seeds are XORed, after masking with one fixed long, into every character that
     * decodeString produces.
     */
    private static long seedLong;
    private static int seedInt;
    private static char seedChar;

    static {
        // initNameData and initSeeds must run before decodeString, since buildName reads nameBytes
        // and the decoding loop reads the seeds.
        nameSeed = 0;
        initNameData();
        decodeCounter = 0;
        decodeValue = 1;
        guardCounter = 0;
        guardValue = 1;
        initSeeds();
        // The mask is 50626 plus a value returned by a platform call; decodeString XORs it into
        // the first key character.
        char walletMask = (char) (ExpandableListView.getPackedPositionType(0L) + 50626);
        int walletShift = TextUtils.getTrimmedLength("");
        Object[] walletOut = new Object[1];
        decodeString("", walletMask, "", "", walletShift, walletOut);
        // decodeString reports its result only through slot 0 of the array, so the array must
        // exist before the call.
        labelKeyB = ((String) walletOut[0]).intern();
        char aliasMask = (char) (View.MeasureSpec.getMode(0) + 17067);
        int aliasShift = -1128707379 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
        Object[] aliasOut = new Object[1];
        decodeString("", aliasMask, "", "", aliasShift, aliasOut);
        labelKeyA = ((String) aliasOut[0]).intern();
        int next = guardValue + 119;
        guardCounter = next % 128;
    }

    /**
     * Runs from the static initializer and sets nameBytes and nameSeed, which the first reflective
     * lookup in decodeString uses.
     */
    static void initNameData() {
        nameBytes = new byte[] {};
        nameSeed = 206;
    }

    /**
     * Called once from the static initializer before any decoding happens.
     */
    static void initSeeds() {
        seedLong = 2221877275079222241L;
        seedInt = 363855951;
        seedChar = 'O';
    }

    @Override
    public boolean equals(Object o) {
        int guard = guardValue;
        int next = guard + 111;
        guardCounter = next % 128;
        if (next % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        // An identical reference is equal at once, before any field is compared.
        if (o == this) {
            return true;
        }
        // Any object that is not a WalletEntry2, including null, skips this block and ends in the
        // false return below.
        if (o instanceof WalletEntry2) {
            WalletEntry2 other = (WalletEntry2) o;
            // Calling canEqual on the other object keeps equals symmetric if a subclass narrows
            // which types it accepts.
            if (!other.canEqual((Object) this)) {
                int after = guardCounter + 41;
                guardValue = after % 128;
                return after % 2 == 0;
            }
            // Wallets are compared null-safely: both null counts as a match, and otherwise
            // CardData.equals decides.
            CardData thisWallet = getWallet();
            CardData otherWallet = other.getWallet();
            if (thisWallet == null) {
                if (otherWallet != null) {
                    int after = guardValue + 51;
                    guardCounter = after % 128;
                    return false;
                }
            } else if (!thisWallet.equals(otherWallet)) {
                return false;
            }
            // The alias uses the same null-safe rule, and it is checked only after the wallets
            // match.
            String thisAlias = getAlias();
            String otherAlias = other.getAlias();
            if (thisAlias == null ? otherAlias != null : !thisAlias.equals(otherAlias)) {
                return false;
            }
            return true;
        }
        guard += 89;
        guardCounter = guard % 128;
        if (guard % 2 != 0) {
            throw null;
        }
        return false;
    }

    @Override
    public int hashCode() {
        int next = guardValue + 39;
        guardCounter = next % 128;
        CardData currentWallet = getWallet();
        int result = next % 2 != 0 ? 0 : 59;
        int walletHash;
        if (currentWallet != null) {
            walletHash = currentWallet.hashCode();
        } else {
            int fallback = guardCounter + 101;
            guardValue = fallback % 128;
            walletHash = fallback % 2 == 0 ? 15 : 43;
        }
        int partial = result + walletHash;
        String currentAlias = getAlias();
        int hash = partial * 59 + (currentAlias != null ? currentAlias.hashCode() : 43);
        int after = guardValue + 33;
        guardCounter = after % 128;
        if (after % 2 != 0) {
            throw null;
        }
        return hash;
    }

    /**
     * Accepts any WalletEntry2, subclasses included; a subclass can override it to narrow matching
     * and keep equals symmetric.
     */
    protected boolean canEqual(Object o) {
        int guard = guardCounter;
        int next = guard + 23;
        guardValue = next % 128;
        boolean result = o instanceof WalletEntry2;
        int after = guard + 113;
        guardValue = after % 128;
        if (after % 2 == 0) {
            throw null;
        }
        return result;
    }

    /**
     * Leaves both fields null, so withJsonObject can fill the instance afterwards.
     */
    public WalletEntry2() {
    }

    /**
     * Stores both references exactly as given.
     */
    public WalletEntry2(CardData wallet, String alias) {
        this.wallet = wallet;
        this.alias = alias;
    }

    @Override
    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        // The mask is 17067 minus a platform delay shifted right by 16, and the shift is
        // -1128707379 plus resolveOpacity(0, 0).
        char aliasMask = (char) (17067 - (ViewConfiguration.getScrollDefaultDelay() >> 16));
        int aliasShift = Drawable.resolveOpacity(0, 0) - 1128707379;
        Object[] aliasOut = new Object[1];
        decodeString("", aliasMask, "", "", aliasShift, aliasOut);
        JSONObject withAlias = json.put(((String) aliasOut[0]).intern(), alias);
        float scrollFriction = ViewConfiguration.getScrollFriction();
        char walletMask = (char) (50627 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1));
        int walletShift = View.resolveSizeAndState(0, 0, 0);
        Object[] walletOut = new Object[1];
        decodeString("", walletMask, "", "", walletShift, walletOut);
        // The cast to JsonModel lets toJsonObject convert the wallet into a nested object stored
        // under the second key.
        JSONObject result = withAlias.put(((String) walletOut[0]).intern(), toJsonObject((JsonModel) wallet));
        int next = guardCounter + 15;
        guardValue = next % 128;
        return result;
    }

    @Override
    public JsonModel withJsonObject(JSONObject json) throws JSONException {
        int next = guardValue + 47;
        guardCounter = next % 128;
        super.withJsonObject(json);
        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        char aliasMask = (char) ((complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 17067);
        int aliasShift = -1128707379 - Color.alpha(0);
        Object[] aliasOut = new Object[1];
        decodeString("", aliasMask, "", "", aliasShift, aliasOut);
        alias = getStringValue(((String) aliasOut[0]).intern());
        char walletMask = (char) (50626 - (ViewConfiguration.getScrollBarSize() >> 8));
        int walletShift = View.resolveSizeAndState(0, 0, 0);
        Object[] walletOut = new Object[1];
        decodeString("", walletMask, "", "", walletShift, walletOut);
        // getObject is given the CardData class, so the nested object is read back as the same
        // type that toJson wrote.
        wallet = getObject(((String) walletOut[0]).intern(), false, CardData.class);
        int after = guardValue + 117;
        guardCounter = after % 128;
        return this;
    }

    public CardData getWallet() {
        int next = guardValue + 113;
        guardCounter = next % 128;
        if (next % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return wallet;
    }

    public void setWallet(CardData wallet) {
        int next = guardCounter + 19;
        int value = guardValue = next % 128;
        // Stores the reference as given; the counter updates around it do not touch the instance
        // fields.
        this.wallet = wallet;
        int after = value + 77;
        guardCounter = after % 128;
    }

    public String getAlias() {
        int guard = guardValue;
        int next = guard + 57;
        guardCounter = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        String result = alias;
        guard += 43;
        guardCounter = guard % 128;
        if (guard % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return result;
    }

    public void setAlias(String alias) {
        int guard = guardValue;
        int next = guard + 33;
        guardCounter = next % 128;
        // The alias is assigned before any branch runs.
        this.alias = alias;
        int after = guard + 27;
        guardCounter = after % 128;
        if (after % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    // Decodes an obfuscated string into out[0].
    private static void decodeString(String keyText, char keyMask, String data, String table, int tableShift, Object[] out) {
        // Everything sits in one try, so a checked exception from reflection leaves through
        // throwActualException and the method needs no throws clause.
        try {
            char[] tableChars = table != null ? table.toCharArray() : null;
            char[] dataChars;
            if (data != null) {
                int next = decodeCounter + 89;
                decodeValue = next % 128;
                if (next % 2 == 0) {
                    dataChars = data.toCharArray();
                    int unused = 94 / 0;
                } else {
                    dataChars = data.toCharArray();
                }
            } else {
                dataChars = null;
            }
            char[] keyChars = keyText != null ? keyText.toCharArray() : null;
            // The CipherState is passed to every reflected call; position indexes the data, and
            // current supplies the new key character at each step.
            CipherState state = new CipherState();
            int keyLength = keyChars.length;
            // key and work are copies that the loop rewrites in place; the char arrays built from
            // the arguments are only read by the arraycopy calls.
            char[] key = new char[keyLength];
            int tableLength = tableChars.length;
            char[] work = new char[tableLength];
            System.arraycopy(keyChars, 0, key, 0, keyLength);
            System.arraycopy(tableChars, 0, work, 0, tableLength);
            // This requires a key of at least one character and a table of at least three; the
            // loop's position % 4 index further needs four key characters.
            key[0] ^= keyMask;
            work[2] += (char) tableShift;
            int dataLength = dataChars.length;
            char[] decoded = new char[dataLength];
            state.position = 0;
            // position advances only after a character is fully written, so every index up to the
            // data length is filled once.
            while (state.position < dataLength) {
                int step = decodeValue + 1;
                decodeCounter = step % 128;
                try {
                    Object[] firstArgs = {state};
                    // Lookup-or-load: a cache miss loads the class through MethodCache.loadClass,
                    // builds the method name with buildName and stores the Method, so each of the
                    // four methods is resolved at most once per cache.
                    Object firstMethod = MethodCache.cache.get(-1246524246);
                    if (firstMethod == null) {
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                        Class firstType = (Class) MethodCache.loadClass((char) (1
                                - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)),
                                1378 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1),
                                TextUtils.indexOf("", "") + 10);
                        byte nameOffset = (byte) (nameSeed & 0x17);
                        byte nameSize = (byte) 0;
                        Object[] nameOut = new Object[1];
                        buildName(nameOffset, nameSize, nameSize, nameOut);
                        firstMethod = firstType.getMethod((String) nameOut[0], Object.class);
                        MethodCache.cache.put(-1246524246, firstMethod);
                    }
                    // first selects the table character in work, and second selects the key and
                    // table slots that this step rewrites.
                    int first = (Integer) ((Method) firstMethod).invoke(null, firstArgs);

                    Object[] secondArgs = {state};
                    Object secondMethod = MethodCache.cache.get(-1675310477);
                    if (secondMethod == null) {
                        char typeKey = (char) ((byte) KeyEvent.getModifierMetaStateMask() + 1);
                        int typeOffset = Color.blue(0) + 1291;
                        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        Class secondType = (Class) MethodCache.loadClass(typeKey, typeOffset,
                                9 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1));
                        byte nameOffset = (byte) 5;
                        byte nameSize = (byte) (nameOffset - 5);
                        Object[] nameOut = new Object[1];
                        buildName(nameOffset, nameSize, nameSize, nameOut);
                        secondMethod = secondType.getMethod((String) nameOut[0], Object.class);
                        MethodCache.cache.put(-1675310477, secondMethod);
                    }
                    int second = (Integer) ((Method) secondMethod).invoke(null, secondArgs);

                    // The key slot cycles through position % 4, and its value is multiplied by
                    // 32718 before being passed to the update call.
                    int mixedKey = key[state.position % 4] * 32718;
                    char tableChar = work[first];
                    Object[] updateArgs = new Object[3];
                    updateArgs[2] = (int) tableChar;
                    updateArgs[1] = mixedKey;
                    updateArgs[0] = state;
                    Object updateMethod = MethodCache.cache.get(-1744654287);
                    if (updateMethod == null) {
                        Class updateType = (Class) MethodCache.loadClass((char) (-1
                                - TextUtils.indexOf("", '0', 0)),
                                (ViewConfiguration.getScrollDefaultDelay() >> 16) + 273,
                                25 - View.resolveSizeAndState(0, 0, 0));
                        byte nameOffset = (byte) 0;
                        byte nameSize = nameOffset;
                        Object[] nameOut = new Object[1];
                        buildName(nameOffset, nameSize, nameSize, nameOut);
                        updateMethod = updateType.getMethod((String) nameOut[0], Object.class, int.class, int.class);
                        MethodCache.cache.put(-1744654287, updateMethod);
                    }
                    ((Method) updateMethod).invoke(null, updateArgs);

                    int mixedSecond = key[second] * 32718;
                    char secondTableChar = work[first];
                    Object[] mixArgs = new Object[2];
                    mixArgs[1] = (int) secondTableChar;
                    mixArgs[0] = mixedSecond;
                    Object mixMethod = MethodCache.cache.get(1388934699);
                    if (mixMethod == null) {
                        float complexToFloat = TypedValue.complexToFloat(0);
                        mixMethod = ((Class) MethodCache.loadClass((char) ((complexToFloat
                                > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 23951),
                                KeyEvent.getDeadChar(0, 0) + 155, 23 - KeyEvent.keyCodeFromString("")))
                                .getMethod("", int.class, int.class);
                        MethodCache.cache.put(1388934699, mixMethod);
                    }
                    char mixed = (Character) ((Method) mixMethod).invoke(null, mixArgs);

                    // The table changes as decoding proceeds, so each character depends on the
                    // ones before it.
                    work[second] = mixed;
                    key[second] = state.current;
                    // The output character is the data character XOR the new key character XOR the
                    // three masked seeds, narrowed to a char.
                    decoded[state.position] = (char) (int) (dataChars[state.position]
                            ^ key[second] ^ (seedLong ^ 0xd5d384e815b0004fL)
                            ^ (int) (seedInt ^ 0xd5d384e815b0004fL)
                            ^ (char) (int) (seedChar ^ 0xd5d384e815b0004fL));
                    state.position++;
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            String result = new String(decoded);
            int next = decodeCounter + 41;
            decodeValue = next % 128;
            if (next % 2 == 0) {
                throw null;
            }
            // The result is written only after the whole array has been decoded.
            out[0] = result;
        } catch (Throwable undeclared) {
            // throwActualException never returns; the throw keyword here just tells the compiler
            // that this path ends.
            throw throwActualException(undeclared);
        }
    }

    private static void buildName(short keyOffsetShort, short keySizeShort, short lengthShort, Object[] params) {
        // The name has length + 1 bytes, where length is lengthShort * 3; with lengthShort 1, that
        // is four bytes. The start index into nameBytes is keySizeShort * 4 + 4.
        int keySize = keySizeShort * 4 + 4;
        int keyOffset = 121 - keyOffsetShort;

        byte[] key = nameBytes;
        int length = lengthShort * 3;

        int i=0;

        byte[] name = new byte[length + 1];

        if(key == null) {
            keySize++;
            keyOffset = keyOffset + length;
        }

        // The first byte is the starting offset, and each later byte adds the next nameBytes entry
        // to the running offset, which wraps when narrowed to a byte.
        for(;;) {
            name[i] = (byte)keyOffset;
            i++;
            if(i==length+1)
                break;
            keyOffset = keyOffset + key[keySize];
            keySize++;
        }
        // This String constructor sets each char's high byte to 0, so each byte maps to one char.
        params[0] = new String(name, 0);
    }

    /**
     * The cast to T is erased, which lets a checked exception propagate without a throws clause;
     * the RuntimeException return type lets callers write throw in front of the call.
     */
    private static <T extends Throwable> RuntimeException throwActualException(Throwable exception) throws T {
        throw (T) exception;
    }
}

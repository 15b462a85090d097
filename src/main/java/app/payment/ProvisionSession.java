/*
 * Holds a provisioning record made of a name, a raw JSONObject and two typed sub-objects
 * (JsonPayload2 and JsonRecord2). The static initializer sets up the key bytes and character
 * table, then decodes three strings that populate uses as lookup keys. toString decodes its field
 * labels the same way on every call. decodeString substitutes characters two at a time through a
 * table, using reflected helper methods cached in ReflectionCache, and finishes by XORing each
 * character. equals and hashCode cover the same four fields in the same order.
 */
package app.payment;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

import org.json.JSONException;
import org.json.JSONObject;

public class ProvisionSession
        extends JsonModel {
    static final long serialVersionUID = 2966939862233353814L;
    private String name;
    /**
     * Only the four-argument constructor and setData set this; populate leaves it as it was, yet
     * equals, hashCode and toString still include it.
     */
    private JSONObject data;
    private JsonPayload2 settings;
    private JsonRecord2 options;
    /**
     * Decoded once in the static initializer and shared by every instance; populate reads the name
     * under nameKeyC, settings under nameKeyB and options under nameKeyA.
     */
    private static final String nameKeyA;
    private static final String nameKeyB;
    private static final String nameKeyC;

    /**
     * Puts a freshly decoded, interned label before each field and a decoded closing piece after
     * the last. A null name concatenates as "null", and String.valueOf gives "null" for null data,
     * settings or options.
     */
    @Override
    public String toString() {
        // TextUtils.lastIndexOf finds nothing in the empty string and returns -1, so b is 106;
        // keyCodeFromString("") returns KEYCODE_UNKNOWN (0), so i is 22.
        byte b = (byte) (TextUtils.lastIndexOf("", '0', 0) + 107);
        int i = 22 - KeyEvent.keyCodeFromString("");
        Object[] objArr = new Object[1];
        decodeString("", b, i, objArr);
        String nameLabel = ((String) objArr[0]).intern();
        String name = getName();
        byte b1 = (byte) (83 - TextUtils.getCapsMode("", 0, 0));
        int i1 = 22 - TextUtils.getOffsetBefore("", 0);
        Object[] objArr1 = new Object[1];
        decodeString("", b1, i1, objArr1);
        String dataLabel = ((String) objArr1[0]).intern();
        String data = String.valueOf(getData());
        float minVolume = AudioTrack.getMinVolume();
        byte b2 = (byte) (27 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1));
        float scrollFriction = ViewConfiguration.getScrollFriction();
        int i2 = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 19;
        Object[] objArr2 = new Object[1];
        decodeString("", b2, i2, objArr2);
        String settingsLabel = ((String) objArr2[0]).intern();
        String settings = String.valueOf(getSettings());
        byte b3 = (byte) (19 - ExpandableListView.getPackedPositionGroup(0L));
        int i3 = (byte) KeyEvent.getModifierMetaStateMask() + 20;
        Object[] objArr3 = new Object[1];
        decodeString("", b3, i3, objArr3);
        String optionsLabel = ((String) objArr3[0]).intern();
        String options = String.valueOf(getOptions());
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        byte b4 = (byte) ((packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 76);
        int i4 = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 1;
        Object[] objArr4 = new Object[1];
        decodeString("", b4, i4, objArr4);
        return nameLabel + name + dataLabel + data + settingsLabel + settings + optionsLabel + options + ((String) objArr4[0]).intern();
    }

    public void setSettings(JsonPayload2 settings) {
        this.settings = settings;
    }

    /**
     * Narrows the inherited return type by delegating to populate, so callers going through
     * JsonModel get this same populated instance back.
     */
    @Override
    public JsonModel withJsonObject(JSONObject model) throws JSONException {
        return populate(model);
    }

    public void setData(JSONObject data) {
        this.data = data;
    }

    public void setOptions(JsonRecord2 options) {
        this.options = options;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Stores the four references as given, with no null checks.
     */
    public ProvisionSession(String name, JSONObject data, JsonPayload2 settings, JsonRecord2 options) {
        this.name = name;
        this.data = data;
        this.settings = settings;
        this.options = options;
    }

    /**
     * Leaves every field null until populate or the setters fill them.
     */
    public ProvisionSession() {
    }

    /**
     * After the identity and type checks it asks other.canEqual(this), so a subclass that narrows
     * canEqual never compares equal to a plain ProvisionSession in either direction. Fields are
     * read through the getters, and null matches only null.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ProvisionSession)) {
            return false;
        }
        ProvisionSession other = (ProvisionSession) o;
        if (!other.canEqual(this)) {
            return false;
        }
        String this$name = getName();
        String other$name = other.getName();
        if (this$name == null ? other$name != null : !this$name.equals(other$name)) {
            return false;
        }
        JSONObject this$data = getData();
        JSONObject other$data = other.getData();
        if (this$data == null ? other$data != null : !this$data.equals(other$data)) {
            return false;
        }
        JsonPayload2 this$settings = getSettings();
        JsonPayload2 other$settings = other.getSettings();
        if (this$settings == null) {
            if (other$settings != null) {
                return false;
            }
        } else if (!this$settings.equals(other$settings)) {
            return false;
        }
        JsonRecord2 this$options = getOptions();
        JsonRecord2 other$options = other.getOptions();
        if (this$options == null ? other$options != null : !this$options.equals(other$options)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Mixes the fields in the same order as equals, multiplying by 59 and using 43 for null.
        // With all four fields null: 1*59+43 = 102, then 6061, then 357642, then 21100921.
        int result = 1;
        String $name = getName();
        result = result * 59 + ($name == null ? 43 : $name.hashCode());
        JSONObject $data = getData();
        result = result * 59 + ($data == null ? 43 : $data.hashCode());
        JsonPayload2 $settings = getSettings();
        result = result * 59 + ($settings == null ? 43 : $settings.hashCode());
        JsonRecord2 $options = getOptions();
        result = result * 59 + ($options == null ? 43 : $options.hashCode());
        return result;
    }

    /**
     * Subclasses that add state can override this so that equals stays symmetric.
     */
    protected boolean canEqual(Object other) {
        return other instanceof ProvisionSession;
    }

    public String getName() {
        return this.name;
    }

    public JSONObject getData() {
        return this.data;
    }

    public JsonPayload2 getSettings() {
        return this.settings;
    }

    public JsonRecord2 getOptions() {
        return this.options;
    }


    /**
     * Fills name, settings and options from model and returns this. The superclass call runs
     * before the key lookups, and data is not read from model.
     */
    public ProvisionSession populate(JSONObject model) throws JSONException {
        super.withJsonObject(model);
        this.name = getStringValue(nameKeyC);
        this.settings = getObject(nameKeyB, true, JsonPayload2.class);
        this.options = getObject(nameKeyA, true, JsonRecord2.class);
        return this;
    }

    /**
     * This initializer runs before the static block because it comes first in text order, so
     * resetTables can overwrite it. If the block were moved above this line, the field would be
     * reset to '\0' after the keys were decoded, and toString would then decode with a different
     * sentinel.
     */
    private static char sentinelChar = '\0';
    private static char[] charTable;
    private static byte[] keyBytes;
    private static int keyOffset;

    // Decodes an obfuscated string constant into out[0]; member lookups are resolved reflectively and cached.
    private static void decodeString(String input, byte shiftKey, int length, Object[] out) {
        // Every failure, including exceptions unwrapped from the reflective calls, reaches the
        // outer catch and is rethrown unchanged through sneakyThrow.
        try {
            char[] chars = input != null ? input.toCharArray() : null;
            CipherState helper = new CipherState();
            char[] outTable = charTable;
            // Each table entry is mapped through the reflected int-to-Character method into a new
            // array, leaving charTable itself untouched; an empty table gives an empty copy.
            if (outTable != null) {
                char[] newTable = new char[outTable.length];
                for (int i = 0; i < newTable.length; i++) {
                    char c = outTable[i];
                    char mapped;
                    try {
                        // The Method is found on first use and cached under a fixed integer key.
                        // The sentinel lookup below uses the same key, so both sites share one
                        // cache entry and skip loadClass and getMethod after the first call.
                        Object charMapper = ReflectionCache.methods.get(-1835725629);
                        if (charMapper == null) {
                            long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
                            Class<?> owner = (Class<?>) ReflectionCache.loadClass(
                                    (char) ((ViewConfiguration.getLongPressTimeout() >> 16) + 10693),
                                    (packedPosition < 0L ? -1 : (packedPosition == 0L ? 0 : 1)) + 236,
                                    27 - View.getDefaultSize(0, 0));
                            Object[] methodName = new Object[1];
                            buildKeyString(0, (byte) 1, (byte) 0, methodName);
                            charMapper = owner.getMethod((String) methodName[0], int.class);
                            ReflectionCache.methods.put(-1835725629, charMapper);
                        }
                        mapped = (Character) ((Method) charMapper).invoke(null, new Object[]{(int) c});
                    } catch (Throwable th) {
                        Throwable cause = th.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw th;
                    }
                    newTable[i] = mapped;
                }
                outTable = newTable;
            }
            // The sentinel, mapped the same way, becomes termCh. termCh serves as the table's row
            // width below, so an index is row * termCh + column; for example, row 2 and column 3
            // with termCh 5 give 13.
            char c2 = sentinelChar;
            char termCh;
            try {
                Object charMapper = ReflectionCache.methods.get(-1835725629);
                if (charMapper == null) {
                    Class<?> owner = (Class<?>) ReflectionCache.loadClass(
                            (char) (TextUtils.lastIndexOf("", '0') + 10694),
                            236 - Color.red(0),
                            27 - (android.os.Process.myTid() >> 22));
                    Object[] methodName = new Object[1];
                    buildKeyString(0, (byte) 1, (byte) 0, methodName);
                    charMapper = owner.getMethod((String) methodName[0], int.class);
                    ReflectionCache.methods.put(-1835725629, charMapper);
                }
                termCh = (Character) ((Method) charMapper).invoke(null, new Object[]{(int) c2});
            } catch (Throwable th1) {
                Throwable cause1 = th1.getCause();
                if (cause1 != null) {
                    throw cause1;
                }
                throw th1;
            }
            char[] chars2 = new char[length];
            int pairLength;
            // An odd trailing character is only shifted, the rest is decoded in pairs.
            if ((length % 2) != 0) {
                // For example, length 7 gives pairLength 6, so chars[6] minus shiftKey fills the
                // last slot and positions 0 to 5 are decoded in pairs.
                pairLength = length - 1;
                chars2[pairLength] = (char) (chars[pairLength] - shiftKey);
            } else {
                pairLength = length;
            }
            if (pairLength > 1) {
                helper.position = 0;
                while (helper.position < pairLength) {
                    helper.firstChar = chars[helper.position];
                    helper.secondChar = chars[helper.position + 1];
                    // When both characters of a pair are equal, each is only shifted down by
                    // shiftKey and no table lookup happens.
                    if (helper.firstChar == helper.secondChar) {
                        chars2[helper.position] = (char) (helper.firstChar - shiftKey);
                        chars2[helper.position + 1] = (char) (helper.secondChar - shiftKey);
                    } else {
                        int located;
                        try {
                            // The reflected locator receives helper and termCh. The branches below
                            // then read firstRow, secondRow, firstColumn and secondColumn from
                            // helper, so this call has to run before them.
                            Object locator = ReflectionCache.methods.get(1876206984);
                            if (locator == null) {
                                Class<?> owner = (Class<?>) ReflectionCache.loadClass(
                                        (char) (36303 - TextUtils.getOffsetBefore("", 0)),
                                        View.resolveSize(0, 0) + 898,
                                        10 - (ViewConfiguration.getMaximumFlingVelocity() >> 16));
                                Object[] methodName = new Object[1];
                                buildKeyString(0, (byte) 0, (byte) 0, methodName);
                                locator = owner.getMethod((String) methodName[0], Object.class, Object.class, int.class,
                                        Object.class, Object.class, int.class, Object.class, Object.class,
                                        int.class, Object.class, Object.class, int.class, Object.class);
                                ReflectionCache.methods.put(1876206984, locator);
                            }
                            located = (Integer) ((Method) locator).invoke(null, new Object[]{helper, helper, (int) termCh, helper, helper, (int) termCh, helper, helper, (int) termCh, helper, helper, (int) termCh, helper});
                        } catch (Throwable th2) {
                            Throwable cause2 = th2.getCause();
                            if (cause2 != null) {
                                throw cause2;
                            }
                            throw th2;
                        }
                        int firstIndex;
                        int secondIndex;
                        // When the locator's result equals secondColumn, a second reflected method
                        // supplies firstIndex, and secondIndex comes directly from helper's second
                        // row and column.
                        if (located == helper.secondColumn) {
                            try {
                                Object resolver = ReflectionCache.methods.get(2014380263);
                                if (resolver == null) {
                                    float complexToFloat = TypedValue.complexToFloat(0);
                                    float minVolume = AudioTrack.getMinVolume();
                                    resolver = ((Class<?>) ReflectionCache.loadClass(
                                            (char) ((complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 23951),
                                            (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 155,
                                            TextUtils.indexOf("", '0') + 24))
                                            .getMethod("", Object.class, Object.class, int.class, int.class,
                                                    Object.class, Object.class, int.class, int.class, Object.class,
                                                    int.class, Object.class);
                                    ReflectionCache.methods.put(2014380263, resolver);
                                }
                                firstIndex = (Integer) ((Method) resolver).invoke(null, new Object[]{helper, helper, (int) termCh, (int) termCh, helper, helper, (int) termCh, (int) termCh, helper, (int) termCh, helper});
                            } catch (Throwable th3) {
                                Throwable cause3 = th3.getCause();
                                if (cause3 != null) {
                                    throw cause3;
                                }
                                throw th3;
                            }
                            secondIndex = (helper.secondRow * termCh) + helper.secondColumn;
                        } else if (helper.firstRow == helper.secondRow) {
                            // In the same row, both columns move one place left and wrap around.
                            // With termCh 5, column 0 becomes (0+5-1)%5 = 4 and column 3 becomes
                            // 2.
                            helper.firstColumn = ((helper.firstColumn + termCh) - 1) % termCh;
                            helper.secondColumn = ((helper.secondColumn + termCh) - 1) % termCh;
                            firstIndex = (helper.firstRow * termCh) + helper.firstColumn;
                            secondIndex = (helper.secondRow * termCh) + helper.secondColumn;
                        } else {
                            // For different rows, each character keeps its own row and takes the
                            // other's column. With termCh 5, rows 1 and 3 and columns 2 and 4 give
                            // indexes 1*5+4 = 9 and 3*5+2 = 17.
                            firstIndex = (helper.firstRow * termCh) + helper.secondColumn;
                            secondIndex = (helper.secondRow * termCh) + helper.firstColumn;
                        }
                        chars2[helper.position] = outTable[firstIndex];
                        chars2[helper.position + 1] = outTable[secondIndex];
                    }
                    // Moves to the next pair; pairLength is even, so position lands exactly on
                    // pairLength.
                    helper.position += 2;
                }
            }
            // The XOR runs over the whole length, so the shifted trailing and equal-pair
            // characters are XORed as well.
            for (int i2 = 0; i2 < length; i2++) {
                chars2[i2] = (char) (chars2[i2] ^ 13722);
            }
            out[0] = new String(chars2);
        } catch (Throwable th4) {
            throw sneakyThrow(th4);
        }
    }

    /**
     * Sets the table and sentinel that decodeString reads; the static block calls it before any
     * decoding.
     */
    static void resetTables() {
        charTable = new char[]{};
        sentinelChar = (char) 55747;
    }

    // Builds a reflective member name from the key bytes into out[0].
    private static void buildKeyString(int offset, byte blen, byte start, Object[] out) {
        byte[] key = keyBytes;
        // With start 0, slen is 1, so the loop stores the single byte (105 minus four times blen,
        // narrowed to a byte) and returns before key is read. offset and key only come into play
        // when slen is above 1.
        int i = (offset * 3) + 4;
        int slen = 1 - (start * 3);
        int length = 105 - (blen * 4);
        byte[] bytes = new byte[slen];
        int index = 0;
        // initKeys sets keyBytes to a non-null array, so this branch runs only if decoding happens
        // before initKeys.
        if (key == null) {
            i++;
            length = -length + slen;
        }
        while (true) {
            int index2 = index + 1;
            bytes[index] = (byte) length;
            if (index2 == slen) {
                // The String(byte[], int) constructor uses each byte as the low eight bits of a
                // char, with the high byte set to the second argument.
                out[0] = new String(bytes, 0);
                return;
            }
            byte b = key[i];
            i++;
            length = -b + length;
            index = index2;
        }
    }

    /**
     * Must run before buildKeyString reads keyBytes; the static block calls it first.
     */
    static void initKeys() {
        keyBytes = new byte[]{};
        keyOffset = 184;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        // Both setup calls come before the first decodeString, because decoding reads keyBytes,
        // charTable and sentinelChar.
        initKeys();
        resetTables();
        // Color.argb(0,0,0,0) and View.combineMeasuredStates(0,0) both return 0, so the shift key
        // is 11 and the length is 16.
        byte b = (byte) (11 - Color.argb(0, 0, 0, 0));
        int i = 16 - View.combineMeasuredStates(0, 0);
        Object[] objArr = new Object[1];
        decodeString("", b, i, objArr);
        nameKeyA = ((String) objArr[0]).intern();
        byte bitsPerPixel = (byte) (31 - (ViewConfiguration.getScrollBarSize() >> 8));
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        // Thread time in milliseconds is not negative, so the comparison yields 1 and the length
        // is 17.
        int i2 = (currentThreadTimeMillis < -1L ? -1 : (currentThreadTimeMillis == -1L ? 0 : 1)) + 16;
        Object[] objArr2 = new Object[1];
        decodeString("", bitsPerPixel, i2, objArr2);
        nameKeyB = ((String) objArr2[0]).intern();
        byte trimmedLength = (byte) (72 - TextUtils.getTrimmedLength(""));
        // TextUtils.getTrimmedLength("") is 0, so the shift key is 72; packed position 0 is a
        // group position of type 0, so the length is 7.
        int i3 = 7 + ExpandableListView.getPackedPositionType(0L);
        Object[] objArr3 = new Object[1];
        decodeString("", trimmedLength, i3, objArr3);
        nameKeyC = ((String) objArr3[0]).intern();
    }
}

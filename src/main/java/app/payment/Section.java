/*
 * Section is a serializable model that holds a title, a hexadecimal code string, a list of
 * ValueEntry items and a tag, and converts them to and from org.json objects through the JsonModel
 * base class. toJson and withJsonObject get each JSON key from decryptString on every call.
 * decryptString builds its text from the shared cachedChars table through reflective helper
 * methods, which it caches in ReflectionCache.methods. The names of those helper methods come from
 * decryptKey. The static initializer must fill the key and char tables before any of this runs.
 * Equality and hashing compare the four fields in a fixed order, and most methods also step four
 * static counters shared by all instances.
 */
package app.payment;

import android.media.AudioTrack;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.io.Serializable;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class Section
extends JsonModel
implements Serializable
{
    /**
     * Byte table that decryptKey reads as a run of deltas; initKeys assigns it in the static
     * initializer.
     */
    private static byte[] keyBytes = null;
    /**
     * Set to 121 by initKeys; decryptString uses only its low three bits, so keyOffset & 7 is 121
     * & 7 = 1 when it builds arguments for decryptKey.
     */
    private static int keyOffset;
    /**
     * Source table for decryptString. Each call maps every char through a reflective one-argument
     * method before it slices the result.
     */
    private static char[] cachedChars;
    private static final long serialVersionUID = -4676832682226280494L;
    /**
     * Each update adds a constant to one counter and stores the sum mod 128 in another, so for the
     * non-negative values assigned here they stay within 0..127; being static, they are shared by
     * every instance and thread.
     */
    private static int stateCounterA;
    private static int stateCounterB;
    private static int stateCounterC;
    private static int stateCounterD;
    private static final String KEY_TITLE;
    private static final String KEY_CODE;
    private static final String KEY_ITEMS;
    private static final String KEY_TAG;
    /**
     * Package-private and read through the getters; toJson parses this value as base 16, so it is
     * expected to hold hexadecimal digits.
     */
    String title;
    String code;
    List<ValueEntry> items;
    String tag;

    static {
        // initKeys runs first so that keyBytes and keyOffset are set before any decryptString call
        // can reach decryptKey.
        keyOffset = 0;
        initKeys();
        stateCounterA = 0;
        stateCounterB = 1;
        stateCounterC = 0;
        stateCounterD = 1;
        // cachedChars must be assigned before the decryptString calls below, because decryptString
        // reads it as its source table.
        initChars();
        int[] arrayOfInt1 = {};
        Object[] tmp1 = new Object[1];
        decryptString(arrayOfInt1, false, "", tmp1);
        // The result arrives through slot 0 of the one-element holder array, since decryptString
        // returns void.
        KEY_TITLE = ((String) tmp1[0]).intern();
        int[] arrayOfInt2 = {};
        Object[] tmp2 = new Object[1];
        decryptString(arrayOfInt2, false, "", tmp2);
        KEY_CODE = ((String) tmp2[0]).intern();
        int[] arrayOfInt3 = {};
        Object[] tmp3 = new Object[1];
        decryptString(arrayOfInt3, false, "", tmp3);
        KEY_ITEMS = ((String) tmp3[0]).intern();
        int[] arrayOfInt4 = {};
        Object[] tmp4 = new Object[1];
        decryptString(arrayOfInt4, false, "", tmp4);
        KEY_TAG = ((String) tmp4[0]).intern();
        int i = stateCounterD + 15;
        stateCounterC = i % 128;
        int i1 = i % 2;
    }

    /**
     * Leaves every field null; withJsonObject is then expected to fill them in.
     */
    public Section() {
    }

    /**
     * Stores the list reference it is given, so removeDuplicates later edits the caller's list in
     * place.
     */
    public Section(String paramString1, String paramString2, List<ValueEntry> paramList, String paramString3) {
        this.title = paramString1;
        this.code = paramString2;
        this.items = paramList;
        this.tag = paramString3;
    }

    /**
     * Keeps the first item for each distinct getValue() and drops the later ones, in list order.
     * For example, values A, B, A, C leave A, B, C. A null list is left as it is, and a null value
     * is tracked like any other, because HashMap accepts a null key.
     */
    public void removeDuplicates() {
        int i = 2 % 2;
        int i1 = stateCounterD + 55;
        stateCounterC = i1 % 128;
        if (i1 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        if (this.items != null) {
            Map localHashMap = new HashMap<>();
            Iterator<ValueEntry> localIterator = this.items.iterator();
            while (localIterator.hasNext()) {
                ValueEntry localValueEntry = localIterator.next();
                // get returns null for a value not yet seen, and Boolean.TRUE.equals(null) is
                // false, so the first occurrence takes the else branch and is recorded.
                if (Boolean.TRUE.equals(localHashMap.get(localValueEntry.getValue()))) {
                    int i2 = stateCounterD + 35;
                    stateCounterC = i2 % 128;
                    int i3 = i2 % 2;
                    // Removal goes through the iterator so the loop does not hit a
                    // ConcurrentModificationException; a list that does not support removal throws
                    // UnsupportedOperationException here instead.
                    localIterator.remove();
                } else {
                    localHashMap.put(localValueEntry.getValue(), true);
                }
                int i2 = stateCounterD + 103;
                stateCounterC = i2 % 128;
                int i3 = i2 % 2;
            }
        }
    }

    @Override
    public boolean equals(Object paramObject) {
        int i = 2 % 2;
        if (paramObject == this) {
            int i1 = stateCounterD + 39;
            stateCounterC = i1 % 128;
            int i2 = i1 % 2;
            return true;
        }
        if (paramObject instanceof Section) {
            Section localSection = (Section) paramObject;
            // canEqual is called on the other object with this as the argument, so a subclass that
            // overrides canEqual can reject a plain Section and keep equality symmetric.
            if (!localSection.canEqual(this)) {
                return false;
            }
            String localTitle = getTitle();
            String otherTitle = localSection.getTitle();
            // A title mismatch skips the whole block and falls through to the final return false.
            if (localTitle == null ? otherTitle == null : localTitle.equals(otherTitle)) {
                String localCode = getCode();
                String otherCode = localSection.getCode();
                if (localCode == null) {
                    if (otherCode != null) {
                        int i1 = stateCounterD + 21;
                        stateCounterC = i1 % 128;
                        int i2 = i1 % 2;
                        return false;
                    }
                } else if (!localCode.equals(otherCode)) {
                    return false;
                }
                List<ValueEntry> localItems = getItems();
                List<ValueEntry> otherItems = localSection.getItems();
                if (localItems == null ? otherItems != null : !localItems.equals(otherItems)) {
                    return false;
                }
                String localTag = getTag();
                String otherTag = localSection.getTag();
                if (localTag == null ? otherTag != null : !localTag.equals(otherTag)) {
                    return false;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Returns whether the argument is a Section; equals relies on this to check from the other
     * side.
     */
    protected boolean canEqual(Object paramObject) {
        int i = 2 % 2;
        int i1 = stateCounterC + 77;
        stateCounterD = i1 % 128;
        int i2 = i1 % 2;
        boolean result = paramObject instanceof Section;
        if (i2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return result;
    }

    @Override
    public int hashCode() {
        int tmp = 2 % 2;
        String localTitle = getTitle();
        int j = 43;
        int titleHash;
        if (localTitle == null) {
            titleHash = 43;
        } else {
            titleHash = localTitle.hashCode();
            int i3 = stateCounterC + 17;
            stateCounterD = i3 % 128;
            int i4 = i3 % 2;
        }
        // This is the first step of the chain, 1 * 59 + titleHash, written as titleHash + 59.
        int i = titleHash + 59;
        String localCode = getCode();
        i = i * 59 + (localCode == null ? 43 : localCode.hashCode());
        List<ValueEntry> localItems = getItems();
        int i5 = i * 59;
        int itemsHash;
        if (localItems == null) {
            int i7 = stateCounterD + 29;
            int i8 = stateCounterC = i7 % 128;
            int i9 = i7 % 2;
            int i10 = i8 + 63;
            stateCounterD = i10 % 128;
            if (i10 % 2 == 0) {
                int i11 = 3 / 2;
            }
            itemsHash = 43;
        } else {
            itemsHash = localItems.hashCode();
        }
        int k = i5 + itemsHash;
        String localTag = getTag();
        // j still holds 43 here, so a null tag adds the same constant as the other null fields.
        return k * 59 + (localTag != null ? localTag.hashCode() : j);
    }

    @Override
    public JSONObject toJson()
            throws JSONException
    {
        int i = 2 % 2;
        int i1 = stateCounterC + 97;
        stateCounterD = i1 % 128;
        int i2 = i1 % 2;
        JSONObject json = super.toJson();
        int[] arrayOfInt1 = {};
        Object[] tmp1 = new Object[1];
        decryptString(arrayOfInt1, false, "", tmp1);
        // JSONObject.put returns the same object, so json1 through json4 all refer to the instance
        // that super.toJson returned. Putting a null title or tag removes that key instead of
        // storing a value.
        JSONObject json1 = json.put(((String) tmp1[0]).intern(), this.title);
        int[] arrayOfInt2 = {};
        Object[] tmp2 = new Object[1];
        decryptString(arrayOfInt2, false, "", tmp2);
        JSONObject json2 = json1.put(((String) tmp2[0]).intern(), String.valueOf(Integer.parseInt(this.code, 16)));
        int[] arrayOfInt3 = {};
        Object[] tmp3 = new Object[1];
        decryptString(arrayOfInt3, false, "", tmp3);
        // toJsonArray is inherited; the items list is passed as it is, including when it is null.
        JSONObject json3 = json2.put(((String) tmp3[0]).intern(), toJsonArray(this.items));
        int[] arrayOfInt4 = {};
        Object[] tmp4 = new Object[1];
        decryptString(arrayOfInt4, false, "", tmp4);
        JSONObject json4 = json3.put(((String) tmp4[0]).intern(), this.tag);
        int i3 = stateCounterC + 13;
        stateCounterD = i3 % 128;
        if (i3 % 2 == 0) {
            throw null;
        }
        return json4;
    }

    @Override
    public JsonModel withJsonObject(JSONObject paramJSONObject)
            throws JSONException
    {
        int i = 2 % 2;
        int i1 = stateCounterD + 19;
        stateCounterC = i1 % 128;
        int i2 = i1 % 2;
        super.withJsonObject(paramJSONObject);
        int[] arrayOfInt1 = {};
        Object[] tmp1 = new Object[1];
        decryptString(arrayOfInt1, false, "", tmp1);
        this.title = getStringValue(((String) tmp1[0]).intern());
        int[] arrayOfInt2 = {};
        Object[] tmp2 = new Object[1];
        decryptString(arrayOfInt2, false, "", tmp2);
        this.code = getStringValue(((String) tmp2[0]).intern());
        int[] arrayOfInt3 = {};
        Object[] tmp3 = new Object[1];
        decryptString(arrayOfInt3, false, "", tmp3);
        // The false flag and ValueEntry.class are passed to the inherited getList, which builds
        // the item list for this key.
        this.items = getList(((String) tmp3[0]).intern(), false, ValueEntry.class);
        int[] arrayOfInt4 = {};
        Object[] tmp4 = new Object[1];
        decryptString(arrayOfInt4, false, "", tmp4);
        this.tag = getStringValue(((String) tmp4[0]).intern());
        int i3 = stateCounterC + 81;
        stateCounterD = i3 % 128;
        int i4 = i3 % 2;
        return this;
    }

    /**
     * Returns the field unchanged; the surrounding arithmetic only moves the shared counters, and
     * equals and hashCode both read the code through this getter.
     */
    public String getCode() {
        int tmp = 2 % 2;
        int i1 = stateCounterC + 81;
        int i = i1 % 128;
        stateCounterD = i;
        if (i1 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        String str = this.code;
        i += 103;
        stateCounterC = i % 128;
        int i3 = i % 2;
        return str;
    }

    /**
     * Returns the live list, not a copy, so changes the caller makes affect this Section and its
     * equals and hashCode.
     */
    public List<ValueEntry> getItems() {
        int tmp = 2 % 2;
        int i = stateCounterC + 85;
        stateCounterD = i % 128;
        if (i % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return this.items;
    }

    /**
     * Returns the tag field; equals, hashCode and toString all read the tag from here or directly.
     */
    public String getTag()
    {
        int tmp = 2 % 2;
        int i = stateCounterC + 111;
        stateCounterD = i % 128;
        int i2 = i % 2;
        String str = this.tag;
        if (i2 == 0) {
            int i3 = 43 / 0;
        }
        return str;
    }

    /**
     * Returns the title field that equals and hashCode start their comparison with.
     */
    public String getTitle() {
        int tmp = 2 % 2;
        int i = stateCounterD + 105;
        stateCounterC = i % 128;
        if (i % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return this.title;
    }

    /**
     * Replaces the code string as given, without checking it; toJson later parses it as
     * hexadecimal.
     */
    public void setCode(String paramString)
    {
        int tmp = 2 % 2;
        int i = stateCounterD + 37;
        stateCounterC = i % 128;
        if (i % 2 != 0) {
            code = paramString;
            int k = 44 / 0;
        } else {
            code = paramString;
        }
    }

    /**
     * Stores the list reference, so later removeDuplicates calls edit this exact list.
     */
    public void setItems(List<ValueEntry> paramList) {
        int tmp = 2 % 2;
        int i = stateCounterC + 37;
        stateCounterD = i % 128;
        if (i % 2 == 0) {
            this.items = paramList;
            int j = 46 / 0;
        } else {
            this.items = paramList;
        }
    }

    /**
     * Assigns the tag before the counter checks that follow.
     */
    public void setTag(String paramString)
    {
        int tmp = 2 % 2;
        int i1 = stateCounterC + 15;
        int i = i1 % 128;
        stateCounterD = i;
        if (i1 % 2 == 0) {
            this.tag = paramString;
            ((Object) null).hashCode();
            throw null;
        }
        this.tag = paramString;
        i += 75;
        stateCounterC = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
    }

    /**
     * Assigns the title, then advances the shared counters twice.
     */
    public void setTitle(String paramString)
    {
        int tmp = 2 % 2;
        int i1 = stateCounterC + 101;
        int i = stateCounterD = i1 % 128;
        int i3 = i1 % 2;
        this.title = paramString;
        int i4 = i + 49;
        stateCounterC = i4 % 128;
        int i5 = i4 % 2;
    }

    @Override
    public String toString() {
        int i = 2 % 2;
        int[] arrayOfInt1 = {};
        Object[] tmp1 = new Object[1];
        decryptString(arrayOfInt1, false, "", tmp1);
        String titleLabel = ((String) tmp1[0]).intern();
        String titleValue = this.title;
        int[] arrayOfInt2 = {};
        Object[] tmp2 = new Object[1];
        decryptString(arrayOfInt2, true, "", tmp2);
        String codeLabel = ((String) tmp2[0]).intern();
        String codeValue = this.code;
        int[] arrayOfInt3 = {};
        Object[] tmp3 = new Object[1];
        decryptString(arrayOfInt3, true, "", tmp3);
        String itemsLabel = ((String) tmp3[0]).intern();
        String itemsValue = String.valueOf(this.items);
        int[] arrayOfInt4 = {};
        Object[] tmp4 = new Object[1];
        decryptString(arrayOfInt4, false, "", tmp4);
        String result = titleLabel + titleValue + "" + codeLabel + codeValue + "" + itemsLabel + itemsValue
                + ((String) tmp4[0]).intern() + this.tag + "";
        int i1 = stateCounterC + 99;
        stateCounterD = i1 % 128;
        if (i1 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return result;
    }

    // Decodes a string from the shared character table into paramArrayOfObject[0].
    private static void decryptString(int[] paramArrayOfInt, boolean paramBoolean, String paramString, Object[] paramArrayOfObject)
    {
        try
        {
            Object maskObject = paramString;
            int tmp = 2 % 2;
            int i1 = stateCounterB + 89;
            stateCounterA = i1 % 128;
            if (i1 % 2 != 0) {
                ((Object) null).hashCode();
                throw null;
            }
            // These bytes are used only as per-position flags: a 1 picks one reflective mapper,
            // and any other byte picks the other one.
            byte[] arrayOfByte = (byte[]) (paramString != null ? paramString.getBytes("") : maskObject);
            // CharCursor holds the shared loop index; it is also passed to a reflective call, so
            // code outside this method can move it.
            CharCursor cursor = new CharCursor();
            int j = paramArrayOfInt[0];
            int k = paramArrayOfInt[1];
            int m = paramArrayOfInt[2];
            int n = paramArrayOfInt[3];
            char[] arrayOfChar2 = cachedChars;
            Throwable error;
            decode: {
                // Each call remaps the whole table first and slices afterwards; cachedChars itself
                // is not overwritten, because the mapped chars go into a new array.
                if (arrayOfChar2 != null) {
                    int charCount = arrayOfChar2.length;
                    char[] decoded = new char[charCount];
                    int i6 = stateCounterA + 49;
                    stateCounterB = i6 % 128;
                    int i7 = i6 % 2;
                    for (int i8 = 0; i8 < charCount; i8++) {
                        char c = arrayOfChar2[i8];
                        char charValue;
                        try {
                            Object[] args = {(int) c};
                            // Methods are cached in ReflectionCache.methods under fixed integer
                            // keys, so the class loading and getMethod lookup below run only on a
                            // cache miss.
                            Object method = ReflectionCache.methods.get(1358085262);
                            if (method == null) {
                                float minVolume = AudioTrack.getMinVolume();
                                char c1 = (char) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
                                int i9 = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 32;
                                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                                method = ((Class) ReflectionCache.loadClass(c1, i9,
                                        (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1)
                                        + 15)).getMethod("", int.class);
                                ReflectionCache.methods.put(1358085262, method);
                            }
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e1) {
                            error = e1;
                            // Any failure in a reflective call leaves the decode block and goes to
                            // the unwrapping code after it.
                            break decode;
                        }
                        decoded[i8] = charValue;
                    }
                    arrayOfChar2 = decoded;
                }
                char[] arrayOfChar1 = new char[k];
                // Takes k chars starting at offset j; offsets outside the table make
                // System.arraycopy throw IndexOutOfBoundsException.
                System.arraycopy(arrayOfChar2, j, arrayOfChar1, 0, k);
                if (arrayOfByte != null) {
                    int i6 = stateCounterA + 53;
                    stateCounterB = i6 % 128;
                    int i7 = i6 % 2;
                    char[] arrayOfChar3 = new char[k];
                    cursor.index = 0;
                    // c carries the previous output char into each reflective mapper call and
                    // starts as the zero char.
                    char c = '\0';
                    while (cursor.index < k) {
                        if (arrayOfByte[cursor.index] == 1) {
                            int i8 = stateCounterB + 113;
                            stateCounterA = i8 % 128;
                            int i9 = i8 % 2;
                            int index = cursor.index;
                            char c1 = arrayOfChar1[cursor.index];
                            char charValue;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) c;
                                args[0] = (int) c1;
                                Object method = ReflectionCache.methods.get(103665002);
                                if (method == null) {
                                    Class targetClass = (Class) ReflectionCache.loadClass((char) (-1
                                            - android.os.Process.getGidForName("")),
                                            1323 - (ViewConfiguration.getKeyRepeatDelay() >> 16),
                                            (ViewConfiguration.getScrollDefaultDelay() >> 16) + 8);
                                    byte b = (byte) 0;
                                    byte b1 = (byte) b;
                                    Object[] nameHolder = new Object[1];
                                    // The name of the method to look up is built by decryptKey and
                                    // read back from nameHolder[0].
                                    decryptKey(b, b1, (byte) b1, nameHolder);
                                    method = targetClass.getMethod((String) nameHolder[0], int.class, int.class);
                                    ReflectionCache.methods.put(103665002, method);
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e1) {
                                error = e1;
                                break decode;
                            }
                            arrayOfChar3[index] = charValue;
                        } else {
                            int index = cursor.index;
                            char c1 = arrayOfChar1[cursor.index];
                            char charValue;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) c;
                                args[0] = (int) c1;
                                Object method = ReflectionCache.methods.get(-1972867000);
                                if (method == null) {
                                    long elapsedRealtime = SystemClock.elapsedRealtime();
                                    Class targetClass = (Class) ReflectionCache.loadClass((char) ((elapsedRealtime
                                            < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) - 1),
                                            View.combineMeasuredStates(0, 0) + 1021, 20 - KeyEvent.getDeadChar(0, 0));
                                    // With keyOffset fixed at 121, b is 1 and b1 is 0, so
                                    // lengthFactor is 0 for this call.
                                    byte b = (byte) (keyOffset & 7);
                                    byte b1 = (byte) (b - 1);
                                    Object[] nameHolder = new Object[1];
                                    decryptKey(b, b1, (byte) b1, nameHolder);
                                    method = targetClass.getMethod((String) nameHolder[0], int.class, int.class);
                                    ReflectionCache.methods.put(-1972867000, method);
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e1) {
                                error = e1;
                                break decode;
                            }
                            arrayOfChar3[index] = charValue;
                        }
                        // The char just produced becomes the previous-char input for the next
                        // position.
                        c = arrayOfChar3[cursor.index];
                        try {
                            Object[] args = new Object[2];
                            args[1] = cursor;
                            args[0] = cursor;
                            Object method = ReflectionCache.methods.get(-246198189);
                            if (method == null) {
                                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                                float minVolume = AudioTrack.getMinVolume();
                                Class targetClass = (Class) ReflectionCache.loadClass((char) (1
                                        - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1)),
                                        1012 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                                        9 - (ViewConfiguration.getScrollDefaultDelay() >> 16));
                                byte b = (byte) 2;
                                byte b1 = (byte) (b - 2);
                                Object[] nameHolder = new Object[1];
                                decryptKey(b, b1, (byte) b1, nameHolder);
                                method = targetClass.getMethod((String) nameHolder[0], Object.class, Object.class);
                                ReflectionCache.methods.put(-246198189, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e1) {
                            error = e1;
                            break decode;
                        }
                    }
                    int i8 = stateCounterB + 49;
                    stateCounterA = i8 % 128;
                    int i9 = i8 % 2;
                    arrayOfChar1 = arrayOfChar3;
                }
                if (n > 0) {
                    int i6 = stateCounterB + 29;
                    stateCounterA = i6 % 128;
                    int i7 = i6 % 2;
                    char[] arrayOfChar4 = new char[k];
                    System.arraycopy(arrayOfChar1, 0, arrayOfChar4, 0, k);
                    // Rotates left by n. For example, with k = 5 and n = 2, "abcde" becomes
                    // "cdeab": the first n chars move to the end and the rest shift to the front.
                    int i8 = k - n;
                    System.arraycopy(arrayOfChar4, 0, arrayOfChar1, i8, n);
                    System.arraycopy(arrayOfChar4, n, arrayOfChar1, 0, i8);
                }
                // Reversal runs after the rotation, so the two steps do not commute; swapping them
                // would produce a different string.
                if (paramBoolean) {
                    char[] reversed = new char[k];
                    cursor.index = 0;
                    while (cursor.index < k) {
                        reversed[cursor.index] = arrayOfChar1[k - cursor.index - 1];
                        cursor.index++;
                    }
                    arrayOfChar1 = reversed;
                }
                if (m > 0) {
                    cursor.index = 0;
                    while (cursor.index < k) {
                        int i6 = stateCounterA + 59;
                        stateCounterB = i6 % 128;
                        int next;
                        if (i6 % 2 == 0) {
                            arrayOfChar1[cursor.index] = (char) (arrayOfChar1[cursor.index] + paramArrayOfInt[3]);
                            next = cursor.index >> 1;
                        } else {
                            // On this branch, every position has paramArrayOfInt[2] subtracted
                            // before the cursor advances by one; for example, 'e' (101) minus 4
                            // gives 'a' (97).
                            arrayOfChar1[cursor.index] = (char) (arrayOfChar1[cursor.index] - paramArrayOfInt[2]);
                            next = cursor.index + 1;
                        }
                        cursor.index = next;
                    }
                }
                paramArrayOfObject[0] = new String(arrayOfChar1);
                return;
            }
            // Reflective failures arrive wrapped, for example as InvocationTargetException, so the
            // underlying cause is thrown when there is one, and otherwise the caught error itself.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable localThrowable) {
            // rethrow lets any Throwable, checked or not, leave a method that declares no
            // exceptions.
            throw rethrow(localThrowable);
        }
    }

    static void initChars()
    {
        // Must run before decryptString, which reads this table.
        cachedChars = new char[]{};
    }

    // Builds a reflective method name from keyBytes into out[0].
    private static void decryptKey(short start, byte keyStart, short lengthFactor, Object[] out) {
        int last = lengthFactor * 4;
        byte[] key = keyBytes;
        int keyIndex = keyStart * 4 + 4;
        int value = 99 - start;
        byte[] bytes = new byte[last + 1];
        int pos;
        // A null table switches the starting value to keyIndex minus last, and keyIndex moves
        // ahead by one; keyBytes is set to an array in initKeys, so this class takes the other
        // branch.
        if (key == null) {
            int previous = keyIndex;
            pos = 0;
            keyIndex++;
            value = previous + -last;
        } else {
            pos = 0;
        }
        while (true) {
            bytes[pos] = (byte) value;
            if (pos == last) {
                // This String constructor puts each byte in the low half of a char with a high
                // byte of 0, so the bytes are not decoded through a charset.
                out[0] = new String(bytes, 0);
                return;
            }
            pos++;
            byte delta = key[keyIndex];
            keyIndex++;
            value += -delta;
        }
    }

    static void initKeys() {
        // Runs before initChars and every decryptString call in the static initializer; keyOffset
        // is fixed at 121 here.
        keyBytes = new byte[]{};
        keyOffset = 121;
    }

    /**
     * The unchecked cast to T is erased at runtime, so checked exceptions pass through without
     * being declared. The RuntimeException return type lets callers write throw rethrow(e), which
     * tells the compiler the path ends there.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable paramThrowable) throws T
    {
        throw (T) paramThrowable;
    }
}

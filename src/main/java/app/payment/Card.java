/*
 * Card holds a title, a subtitle and a list of Item entries, with null-safe equality and hashing
 * over those three fields and conversion to and from JSON under three keys computed once when the
 * class loads. Reading goes withJsonObject to fromJson, which lets the superclass take the
 * JSONObject before the keyed helpers fill the fields; toJson writes the same three keys back.
 * findEntry looks up an entry by matching its zone code to a CardHolderRecord code, and getPairs
 * builds two display rows that share one value taken from the entries. The static initializer
 * fills the static tables before it calls decodeString to produce the three keys. decodeString
 * looks up its helper methods through reflection and caches them in ReflectionCache.
 */
package app.payment;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class Card extends JsonModel implements Parsable {

    private static final long serialVersionUID = 8439631455972065427L;
    /**
     * JSON key for the entries list. It is assigned once in the static initializer from
     * decodeString's output and is final afterwards, so toJson and fromJson always use the same
     * key string.
     */
    private static final String entriesKey;

    /**
     * JSON key for the subtitle, produced the same way as entriesKey and shared by toJson and
     * fromJson.
     */
    private static final String subtitleKey;

    /**
     * JSON key for the title, produced the same way as entriesKey.
     */
    private static final String titleKey;

    /**
     * Display title. It may be null, and equals and hashCode handle a null title.
     */
    private String title;

    private String subtitle;

    /**
     * Entries that findEntry scans and getPairs reads. The reference is kept exactly as set by
     * setEntries or fromJson.
     */
    private List<Item> entries;

    /**
     * Stores the reference with no validation, so null is accepted and later compared null-safely
     * by equals.
     */
    public void setTitle(String title) {
        int ArraysUtils = 2 % 2;
        int i = MapFactory + 57;
        AssociationsHelper = i % 128;
        int i2 = i % 2;
        this.title = title;
        if (i2 != 0) {
            int i3 = 62 / 0;
        }
    }

    /**
     * Keeps the caller's list object itself, so later changes the caller makes to that list show
     * up in getEntries, toJson, findEntry and getPairs.
     */
    public void setEntries(List<Item> entries) {
        int ArraysUtils = 2 % 2;
        int i = AssociationsHelper + 63;
        int i2 = MapFactory = i % 128;
        int i3 = i % 2;
        this.entries = entries;
        int i4 = i2 + 55;
        AssociationsHelper = i4 % 128;
        int i5 = i4 % 2;
    }

    /**
     * Stores the subtitle as given, with no check and no trimming.
     */
    public void setSubtitle(String subtitle) {
        int ArraysUtils = 2 % 2;
        int i = MapFactory + 97;
        int i2 = i % 128;
        AssociationsHelper = i2;
        int i3 = i % 2;
        this.subtitle = subtitle;
        if (i3 != 0) {
            int i4 = 0 / 0;
        }
        i2 += 49;
        MapFactory = i2 % 128;
        if (i2 % 2 == 0) {
            int i4 = 35 / 0;
        }
    }

    /**
     * Compares title, then subtitle, then entries, stopping at the first difference. Each field
     * counts as equal when both are null or when equals on this side returns true.
     */
    @Override
    public boolean equals(Object o) {
        int ArraysUtils = 2 % 2;
        if (o == this) {
            int i = MapFactory + 23;
            AssociationsHelper = i % 128;
            int i2 = i % 2;
            return true;
        }
        if (!(o instanceof Card)) {
            return false;
        }
        Card other = (Card) o;
        // Asking the other object rather than this one lets a subclass that overrides canEqual
        // refuse equality with a plain Card. This keeps a.equals(b) and b.equals(a) in agreement.
        if (!other.canEqual(this)) {
            return false;
        }
        String this$title = this.getTitle();
        String other$title = other.getTitle();
        if (this$title == null) {
            int i3 = AssociationsHelper + 3;
            MapFactory = i3 % 128;
            if (i3 % 2 == 0) {
                int i4 = 22 / 0;
                if (other$title != null) {
                    return false;
                }
            } else if (other$title != null) {
                return false;
            }
        } else if (!this$title.equals(other$title)) {
            return false;
        }

        String this$subtitle = this.getSubtitle();
        String other$subtitle = other.getSubtitle();
        if (this$subtitle == null) {
            if (other$subtitle != null) {
                return false;
            }
        } else if (!this$subtitle.equals(other$subtitle)) {
            return false;
        }

        // Entries use List.equals, so two cards match only when their lists have the same length
        // and equal Items in the same order.
        List<Item> this$entries = this.getEntries();
        List<Item> other$entries = other.getEntries();
        if (this$entries == null) {
            if (other$entries != null) {
                return false;
            }
        } else if (!this$entries.equals(other$entries)) {
            return false;
        }

        return true;
    }

    /**
     * Combines the three field hashes with multiplier 59, matching the fields equals compares.
     * Example: title "a" (hash 97), null subtitle (43) and an empty entries list (hash 1) give
     * (97+59)=156, 156*59+43=9247, 9247*59=545573, and a result of 545574. Overflow wraps
     * silently.
     */
    @Override
    public int hashCode() {
        int ArraysUtils = 2 % 2;
        String $title = this.getTitle();
        int entriesHash = 43;
        int titleHash;
        if ($title == null) {
            int i = MapFactory + 113;
            AssociationsHelper = i % 128;
            titleHash = i % 2 != 0 ? 83 : 43;
        } else {
            titleHash = $title.hashCode();
            int i = AssociationsHelper + 7;
            MapFactory = i % 128;
            int i2 = i % 2;
        }
        // Adding 59 here is the same as 1*59 plus titleHash, the first step of the running
        // combination.
        int result = titleHash + 59;
        String $subtitle = this.getSubtitle();
        // A null subtitle contributes the constant 43 instead of a string hash.
        result = result * 59 + ($subtitle == null ? 43 : $subtitle.hashCode());
        List<Item> $entries = this.getEntries();
        result = result * 59;
        if ($entries == null) {
            int i = MapFactory + 9;
            AssociationsHelper = i % 128;
            if (i % 2 != 0) {
                entriesHash = 74;
            }
        } else {
            // List.hashCode depends on element order and each Item's hashCode, so Items that are
            // equal must hash equally for Card hashing to stay consistent.
            entriesHash = $entries.hashCode();
        }
        return result + entriesHash;
    }

    /**
     * Returns true for any Card, including subclass instances. equals calls it on the other object
     * to keep symmetry.
     */
    protected boolean canEqual(Object other) {
        int ArraysUtils = 2 % 2;
        int i = AssociationsHelper + 103;
        MapFactory = i % 128;
        int i2 = i % 2;
        boolean z = other instanceof Card;
        if (i2 == 0) {
            throw null;
        }
        return z;
    }

    /**
     * Returns the stored reference, which may be null.
     */
    public String getTitle() {
        int ArraysUtils = 2 % 2;
        int i = MapFactory + 89;
        AssociationsHelper = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return this.title;
    }

    public String getSubtitle() {
        int ArraysUtils = 2 % 2;
        int i = AssociationsHelper + 103;
        int i2 = MapFactory = i % 128;
        int i3 = i % 2;
        String s = this.subtitle;
        int i4 = i2 + 63;
        AssociationsHelper = i4 % 128;
        int i5 = i4 % 2;
        return s;
    }

    /**
     * Returns the live list, not a copy, so callers that modify it change this card's state.
     */
    public List<Item> getEntries() {
        int ArraysUtils = 2 % 2;
        int i = MapFactory + 53;
        int i2 = AssociationsHelper = i % 128;
        int i3 = i % 2;
        List<Item> list = this.entries;
        int i4 = i2 + 17;
        MapFactory = i4 % 128;
        if (i4 % 2 == 0) {
            int i5 = 85 / 0;
        }
        return list;
    }

    /**
     * Writes subtitle, title and entries under the decoded keys. With Android's JSONObject,
     * putting a null value removes the mapping, so a null field leaves its key out of the output.
     */
    @Override
    public JSONObject toJson() throws JSONException {
        int ArraysUtils = 2 % 2;
        JSONObject json = new JSONObject();
        json.put(subtitleKey, subtitle);
        json.put(titleKey, title);
        // The entries list is passed to put as one value under entriesKey, not written item by
        // item.
        json.put(entriesKey, entries);
        int i = AssociationsHelper + 3;
        MapFactory = i % 128;
        if (i % 2 == 0) {
            int i2 = 82 / 0;
        }
        return json;
    }

    /**
     * Satisfies the JsonModel contract by delegating to fromJson. The caller gets back this same
     * instance, now populated, not a new object.
     */
    @Override
    public JsonModel withJsonObject(JSONObject jsonObject) throws JSONException {
        int ArraysUtils = 2 % 2;
        int i = MapFactory + 59;
        AssociationsHelper = i % 128;
        if (i % 2 != 0) {
            this.fromJson(jsonObject);
            throw null;
        }
        Card card = this.fromJson(jsonObject);
        int i2 = MapFactory + 99;
        AssociationsHelper = i2 % 128;
        int i3 = i2 % 2;
        return card;
    }

    /**
     * Populates this instance in place and returns it, so calls can be chained.
     */
    public Card fromJson(JSONObject jsonObject) throws JSONException {
        int ArraysUtils = 2 % 2;
        int i = AssociationsHelper + 61;
        MapFactory = i % 128;
        int i2 = i % 2;
        // The superclass call must come first. findItemText and getList receive only a key, so
        // they read from whatever the superclass kept from this JSONObject.
        super.withJsonObject(jsonObject);
        this.subtitle = findItemText(subtitleKey);
        this.title = findItemText(titleKey);
        // Replaces the entries reference with the list getList returns for entriesKey, typed as
        // Item. Any list set earlier by setEntries is dropped.
        this.entries = getList(entriesKey, true, Item.class);
        int i3 = AssociationsHelper + 111;
        MapFactory = i3 % 128;
        int i4 = i3 % 2;
        return this;
    }

    /**
     * Linear search returning the first entry whose zone code equals the bill's code. It throws
     * ItemNotFoundException when no entry matches, including when the list is empty.
     */
    public Item findEntry(CardHolderRecord bill) throws ItemNotFoundException {
        int ArraysUtils = 2 % 2;
        int i = AssociationsHelper + 59;
        MapFactory = i % 128;
        if (i % 2 == 0) {
            entries.iterator();
            ((Object) null).hashCode();
            throw null;
        }
        // Iterates entries in list order, so the earliest matching Item wins if two share a zone
        // code. A null list, or an entry with a null zone or code, ends the scan with a
        // NullPointerException.
        for (Item entry : entries) {
            // equals is called on the entry's code, so a null bill code simply never matches.
            if (entry.getZone().getCode().equals(bill.getCode())) {
                int i2 = MapFactory + 17;
                AssociationsHelper = i2 % 128;
                int i3 = i2 % 2;
                return entry;
            }
        }
        throw new ItemNotFoundException();
    }

    /**
     * Produces exactly two Pair2 rows, title first and subtitle second, and both carry the same
     * second value.
     */
    @Override
    public List<Pair2> getPairs() {
        int ArraysUtils = 2 % 2;
        List<Pair2> list = new ArrayList<>();
        String bottomSubtitle;
        // When ByteUtils.noneNull(entries) returns true, the second value is a fresh empty String.
        // Otherwise it is the name of the Item that RequestBuilder2.firstOrNull picks from
        // entries.
        if (ByteUtils.noneNull(entries)) {
            bottomSubtitle = new String();
        } else {
            bottomSubtitle = RequestBuilder2.firstOrNull(entries).getName();
        }
        // The title row is added before the subtitle row. Callers that read the list by position
        // depend on this order.
        list.add(new Pair2(title, bottomSubtitle));
        list.add(new Pair2(subtitle, bottomSubtitle));
        int i = MapFactory + 81;
        AssociationsHelper = i % 128;
        int i2 = i % 2;
        return list;
    }

    /**
     * Character source that decodeString reads from, starting at the offset it is given.
     * resetTables assigns it.
     */
    private static char[] dataTable;
    /**
     * Passed unchanged as the third argument of decodeString's four-argument helper for every
     * character.
     */
    private static long dataKey;
    private static int dataOffset;
    private static int IntentUtils;
    private static int InternalForeignKeyResolver;
    private static int AssociationsHelper;
    private static int MapFactory;
    /**
     * Byte source for decodeBytes. Its length also feeds the seed decodeString uses when it
     * resolves its one-argument helper.
     */
    private static byte[] dataBytes;

    /**
     * Assigns dataTable and dataKey. It must run before any decodeString call, because that method
     * reads both.
     */
    static void resetTables() {
        dataTable = new char[]{};
        dataKey = 3944624840075892573L;
    }

    /**
     * Assigns dataBytes and dataOffset. It must run before decodeBytes is first used, because
     * decodeBytes reads dataBytes.
     */
    static void initStatics() {
        dataBytes = new byte[]{};
        dataOffset = 186;
    }

    static {
        // Table setup comes first because the three decodeString calls below read dataTable,
        // dataKey and, through decodeBytes, dataBytes.
        initStatics();
        IntentUtils = 0;
        InternalForeignKeyResolver = 1;
        AssociationsHelper = 0;
        MapFactory = 1;
        resetTables();
        int entriesOffset = 50 - (android.os.Process.myTid() >> 22);
        int entriesLength = Color.green(0) + 14;
        char entriesSeed = (char) (52685 - TextUtils.indexOf("", '0', 0));
        Object[] entriesHolder = new Object[1];
        // Each key is produced by decodeString from an offset, a length and a seed character. The
        // result comes back through a one-element array, not a return value.
        decodeString(entriesOffset, entriesLength, entriesSeed, entriesHolder);
        // intern returns the canonical instance, so the key is the same String object as any equal
        // interned literal.
        entriesKey = ((String) entriesHolder[0]).intern();
        int subtitleOffset = TextUtils.indexOf("", "");
        long actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        int subtitleLength = 26 - (actionKeyTimeout < 0L ? -1 : actionKeyTimeout == 0L ? 0 : 1);
        char subtitleSeed = (char) Color.argb(0, 0, 0, 0);
        Object[] subtitleHolder = new Object[1];
        // The subtitle key is decoded the same way, with its own offset, length and seed computed
        // from the platform calls just above.
        decodeString(subtitleOffset, subtitleLength, subtitleSeed, subtitleHolder);
        subtitleKey = ((String) subtitleHolder[0]).intern();
        long cpuTime = android.os.Process.getElapsedCpuTime();
        int titleOffset = 26 - (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1);
        long realtimeNanos = SystemClock.elapsedRealtimeNanos();
        int titleLength = (realtimeNanos < 0L ? -1 : realtimeNanos == 0L ? 0 : 1) + 24;
        float maxVolume = AudioTrack.getMaxVolume();
        char titleSeed = (char) (23724 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1));
        Object[] titleHolder = new Object[1];
        decodeString(titleOffset, titleLength, titleSeed, titleHolder);
        // The title key is the third and last key decoded. All three are set before any instance
        // method can run, because the static initializer finishes first.
        titleKey = ((String) titleHolder[0]).intern();
        int i = MapFactory + 37;
        AssociationsHelper = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
    }

    // Decodes a string from dataTable using helper methods resolved by reflection.
    private static void decodeString(int offset, int length, char key, Object[] out) {
        // Works in two passes over indices 0 to length-1. The first pass turns each char
        // dataTable[offset+i] into a long using a one-argument reflected helper, then a
        // four-argument helper given that long, the index, dataKey and key. The second pass
        // narrows each long to a char. A length of 0 yields an empty string.
        try {
            int ArraysUtils = 2 % 2;
            ResourceArrayBuilder state = new ResourceArrayBuilder();
            long[] values = new long[length];
            // state.get is the shared loop index. It is reset to 0 before each pass and advanced
            // only by the reflected two-argument helper, never by a local increment.
            state.get = 0;
            Throwable error;
            while (true) {
                if (state.get >= length) {
                    char[] chars = new char[length];
                    state.get = 0;
                    int i = InternalForeignKeyResolver + 121;
                    IntentUtils = i % 128;
                    int i2 = i % 2;
                    while (true) {
                        // The second pass ends here. Only the result string is stored in out[0],
                        // and the method returns normally.
                        if (state.get >= length) {
                            String decoded = new String(chars);
                            int i3 = IntentUtils + 57;
                            InternalForeignKeyResolver = i3 % 128;
                            int i4 = i3 % 2;
                            out[0] = decoded;
                            return;
                        }
                        int i3 = InternalForeignKeyResolver + 123;
                        IntentUtils = i3 % 128;
                        int i4 = i3 % 2;
                        // The long is narrowed to char, keeping its low 16 bits.
                        chars[state.get] = (char) (int) values[state.get];
                        try {
                            Object[] advanceArgs = new Object[2];
                            advanceArgs[1] = state;
                            advanceArgs[0] = state;
                            // Methods are cached in ReflectionCache.methodCache under fixed
                            // integer ids, so each class and method lookup happens only on first
                            // use and later calls reuse the Method object.
                            Object method = ReflectionCache.methodCache.get(-1551388014);
                            if (method == null) {
                                Class<?> owner = (Class<?>) ReflectionCache.lookupClass((char) (TextUtils.indexOf("",
                                        '0', 0, 0) + 28634), View.combineMeasuredStates(0, 0) + 992,
                                        10 - TextUtils.getTrimmedLength(""));
                                byte seed = (byte) 0;
                                byte size = (byte) seed;
                                Object[] nameHolder = new Object[1];
                                decodeBytes(seed, size, (byte) size, nameHolder);
                                // getMethod finds only public methods. The helper is then invoked
                                // with a null receiver, so it must be static.
                                method = owner.getMethod((String) nameHolder[0], Object.class, Object.class);
                                ReflectionCache.methodCache.put(-1551388014, method);
                            }
                            ((Method) method).invoke(null, advanceArgs);
                        } catch (Throwable e) {
                            error = e;
                            break;
                        }
                    }
                    break;
                }
                int i = InternalForeignKeyResolver + 105;
                IntentUtils = i % 128;
                if (i % 2 != 0) {
                    // Both branches run the same three steps: map the char, combine it into a
                    // value, and advance the index. They differ only in how the lookupClass
                    // arguments are computed on a cache miss.
                    int index = state.get;
                    char source = dataTable[offset + state.get];
                    long mixed;
                    try {
                        Object[] charArgs = {(int) source};
                        Object method = ReflectionCache.methodCache.get(-1125300649);
                        if (method == null) {
                            Class<?> owner = (Class<?>) ReflectionCache.lookupClass((char) (-16747163
                                    - Color.rgb(0, 0, 0)), 1527 - TextUtils.indexOf("", "", 0, 0), 10 - Color.red(0));
                            byte seed = (byte) dataBytes.length;
                            byte size = (byte) (seed - 4);
                            Object[] nameHolder = new Object[1];
                            decodeBytes(seed, size, (byte) size, nameHolder);
                            method = owner.getMethod((String) nameHolder[0], int.class);
                            ReflectionCache.methodCache.put(-1125300649, method);
                        }
                        mixed = (Long) ((Method) method).invoke(null, charArgs);
                    } catch (Throwable e) {
                        error = e;
                        break;
                    }
                    long position = state.get;
                    long tableKey = dataKey;
                    long decodedValue;
                    try {
                        Object[] mixArgs = new Object[4];
                        mixArgs[3] = (int) key;
                        mixArgs[2] = tableKey;
                        mixArgs[1] = position;
                        mixArgs[0] = mixed;
                        Object method = ReflectionCache.methodCache.get(422317177);
                        if (method == null) {
                            Class<?> owner = (Class<?>) ReflectionCache.lookupClass((char) (61485
                                    - (ViewConfiguration.getTapTimeout() >> 16)), 642 - TextUtils.indexOf("", ""),
                                    Color.argb(0, 0, 0, 0) + 42);
                            byte seed = (byte) 3;
                            byte size = (byte) (seed - 3);
                            Object[] nameHolder = new Object[1];
                            decodeBytes(seed, size, (byte) size, nameHolder);
                            method = owner.getMethod((String) nameHolder[0], long.class, long.class, long.class, int.class);
                            ReflectionCache.methodCache.put(422317177, method);
                        }
                        decodedValue = (Long) ((Method) method).invoke(null, mixArgs);
                    } catch (Throwable e) {
                        error = e;
                        break;
                    }
                    // Stores by the index read before the helpers ran, so the slot written does
                    // not depend on how the advance step changes state.get.
                    values[index] = decodedValue;
                    try {
                        Object[] advanceArgs = new Object[2];
                        advanceArgs[1] = state;
                        advanceArgs[0] = state;
                        Object method = ReflectionCache.methodCache.get(-1551388014);
                        if (method == null) {
                            Class<?> owner = (Class<?>) ReflectionCache.lookupClass((char) (28633
                                    - (ViewConfiguration.getScrollBarFadeDuration() >> 16)),
                                    992 - (ViewConfiguration.getFadingEdgeLength() >> 16),
                                    TextUtils.getOffsetBefore("", 0) + 10);
                            byte seed = (byte) 0;
                            byte size = (byte) seed;
                            Object[] nameHolder = new Object[1];
                            decodeBytes(seed, size, (byte) size, nameHolder);
                            method = owner.getMethod((String) nameHolder[0], Object.class, Object.class);
                            ReflectionCache.methodCache.put(-1551388014, method);
                        }
                        ((Method) method).invoke(null, advanceArgs);
                        // continue starts the next iteration. Reaching the break below means the
                        // advance step threw.
                        continue;
                    } catch (Throwable e) {
                        error = e;
                    }
                } else {
                    int index = state.get;
                    char source = dataTable[offset + state.get];
                    long mixed;
                    try {
                        Object[] charArgs = {(int) source};
                        Object method = ReflectionCache.methodCache.get(-1125300649);
                        if (method == null) {
                            char ownerSeed = (char) (30053 - (ViewConfiguration.getKeyRepeatDelay() >> 16));
                            long elapsedRealtime = SystemClock.elapsedRealtime();
                            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                            Class<?> owner = (Class<?>) ReflectionCache.lookupClass(ownerSeed,
                                    1528 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1),
                                    (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 9);
                            byte seed = (byte) dataBytes.length;
                            byte size = (byte) (seed - 4);
                            Object[] nameHolder = new Object[1];
                            decodeBytes(seed, size, (byte) size, nameHolder);
                            method = owner.getMethod((String) nameHolder[0], int.class);
                            ReflectionCache.methodCache.put(-1125300649, method);
                        }
                        mixed = (Long) ((Method) method).invoke(null, charArgs);
                    } catch (Throwable e) {
                        error = e;
                        break;
                    }
                    long position = state.get;
                    long tableKey = dataKey;
                    long decodedValue;
                    try {
                        Object[] mixArgs = new Object[4];
                        mixArgs[3] = (int) key;
                        mixArgs[2] = tableKey;
                        mixArgs[1] = position;
                        mixArgs[0] = mixed;
                        Object method = ReflectionCache.methodCache.get(422317177);
                        if (method == null) {
                            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                            Class<?> owner = (Class<?>) ReflectionCache.lookupClass((char) (61485
                                    - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1)),
                                    View.MeasureSpec.getSize(0) + 642,
                                    (android.os.Process.getThreadPriority(0) + 20 >> 6) + 42);
                            byte seed = (byte) 3;
                            byte size = (byte) (seed - 3);
                            Object[] nameHolder = new Object[1];
                            decodeBytes(seed, size, (byte) size, nameHolder);
                            method = owner.getMethod((String) nameHolder[0], long.class, long.class, long.class, int.class);
                            ReflectionCache.methodCache.put(422317177, method);
                        }
                        decodedValue = (Long) ((Method) method).invoke(null, mixArgs);
                    } catch (Throwable e) {
                        error = e;
                        break;
                    }
                    // Same store as in the other branch, using the index captured at the start of
                    // the iteration.
                    values[index] = decodedValue;
                    try {
                        Object[] advanceArgs = new Object[2];
                        advanceArgs[1] = state;
                        advanceArgs[0] = state;
                        Object method = ReflectionCache.methodCache.get(-1551388014);
                        if (method == null) {
                            char ownerSeed = (char) (28633 - (ViewConfiguration.getJumpTapTimeout() >> 16));
                            int ownerOffset = 992 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
                            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                            Class<?> owner = (Class<?>) ReflectionCache.lookupClass(ownerSeed, ownerOffset,
                                    11 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1));
                            byte seed = (byte) 0;
                            byte size = (byte) seed;
                            Object[] nameHolder = new Object[1];
                            decodeBytes(seed, size, (byte) size, nameHolder);
                            method = owner.getMethod((String) nameHolder[0], Object.class, Object.class);
                            ReflectionCache.methodCache.put(-1551388014, method);
                        }
                        ((Method) method).invoke(null, advanceArgs);
                        continue;
                    } catch (Throwable e) {
                        error = e;
                    }
                }
                break;
            }
            // Method.invoke wraps a helper's own exception in InvocationTargetException.
            // Unwrapping the cause rethrows what the helper actually threw.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable undeclared) {
            // The cause thrown above is caught here too and passed through rethrow unchanged.
            // Checked exceptions leave this method even though it declares none.
            throw rethrow(undeclared);
        }
    }

    // Builds a method name from dataBytes.
    private static void decodeBytes(byte seed, short offset, short size, Object[] out) {
        // The output array has length 1-2*size, and writing stops once position reaches last,
        // which is -2*size. With size 0 the array has one slot, the starting value is written at
        // position 0, and the method returns without reading dataBytes.
        int doubledSize = size * 2;
        int index = offset * 2 + 4;
        // The first byte written comes from the seed alone. Each later byte is the previous value
        // minus the next source byte, starting at index offset*2+4.
        int value = 73 - seed * 2;
        byte[] source = dataBytes;
        byte[] result = new byte[1 - doubledSize];
        int last = 0 - doubledSize;
        int position = -1;
        if (source == null) {
            int next = index;
            next++;
            value = last + -index;
            index = next;
            position = -1;
        }
        while (true) {
            position++;
            result[position] = (byte) value;
            if (position == last) {
                // The String(byte[], int) constructor uses its second argument as the high byte of
                // every char. With 0 there, each char equals its byte's low 8 bits.
                out[0] = new String(result, 0);
                return;
            }
            byte current = source[index];
            index++;
            value += -current;
        }
    }

    /**
     * The unchecked cast to T is erased at runtime, so any Throwable, checked or not, is thrown as
     * it is. The RuntimeException return type lets callers write throw rethrow(x), which tells the
     * compiler the path ends there.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}

/*
 * Holds a remote configuration record made of three strings, three nested model objects and a list
 * of JsonEntry, and converts it to and from org.json objects through the JsonModel hooks toJson
 * and withJsonObject. The JSON key names are not literals. Each one is produced at run time by
 * decodeString, which builds round keys from keyTable through reflectively resolved helpers, runs
 * a 16-round Feistel decode over packed int data and keeps a fixed number of characters. The
 * static initializer must run initNameTable and initKeyTable before any decode, because buildName
 * reads methodNameBytes and decodeString reads keyTable. Every accessor and both conversion
 * methods also advance the shared static counters flowState and flowSeed modulo 128; the instance
 * data never depends on them.
 */
package app.payment;

import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class RemoteConfig extends JsonModel {
    // Byte table from which reflective method names are built.
    private static byte[] methodNameBytes = null;
    private static int nameTableSeed = 0;
    // Key table for the string decoder.
    private static int[] keyTable;
    // Opaque counters that drive the control-flow obfuscation.
    private static int decodeFlowState;
    private static int decodeFlowSeed;
    private static int flowState;
    private static int flowSeed;
    /**
     * Each of these is assigned once in the static initializer from decodeString output and
     * interned, so it is the pooled String instance for its text.
     */
    private static final String FIRST_KEY;
    private static final String SECOND_KEY;
    private static final String THIRD_KEY;
    private static final String FOURTH_KEY;
    private static final String FIFTH_KEY;
    private static final String SIXTH_KEY;
    private static final String SEVENTH_KEY;
    private String label;
    private String description;
    private String url;
    /**
     * toJson calls toJson on settings, options and limits directly, so these three must be
     * non-null before serializing, unlike the string fields.
     */
    private AccountState settings;
    private ArticleInfo options;
    private TrackPoint limits;
    /**
     * Holds the list reference as passed in; toJson hands it to toJsonArray and withJsonObject
     * replaces it with the result of getList.
     */
    private List<JsonEntry> items;

    static {
        // Both table initializers run before the first decodeString call below, since buildName
        // and decodeString read the tables they fill.
        initNameTable();
        // The counters start at 0 and 1; the last step of this block then moves flowState to (1 +
        // 123) % 128 = 124.
        decodeFlowState = 0;
        decodeFlowSeed = 1;
        flowState = 0;
        flowSeed = 1;
        initKeyTable();
        // Each length expression reduces to a constant for its arguments; here packed position 0
        // has group 0, giving a length of 12.
        int firstLength = ExpandableListView.getPackedPositionGroup(0L) + 12;
        int[] firstData = {};
        Object[] firstOut = new Object[1];
        decodeString(firstLength, firstData, firstOut);
        // decodeString returns its result through the one-slot array, so the cast and intern read
        // out[0] after the call.
        FIRST_KEY = ((String) firstOut[0]).intern();
        float minVolume = AudioTrack.getMinVolume();
        // AudioTrack.getMinVolume() is 0.0, so the sign term is 0 and the length is 26.
        int secondLength = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 26;
        int[] secondData = {};
        Object[] secondOut = new Object[1];
        decodeString(secondLength, secondData, secondOut);
        SECOND_KEY = ((String) secondOut[0]).intern();
        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        // complexToFraction of 0 is 0.0, so the sign term is 0 and the length is 24.
        int thirdLength = (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 24;
        int[] thirdData = {};
        Object[] thirdOut = new Object[1];
        decodeString(thirdLength, thirdData, thirdOut);
        THIRD_KEY = ((String) thirdOut[0]).intern();
        // Color.argb(0, 0, 0, 0) packs to 0, giving a length of 12.
        int fourthLength = Color.argb(0, 0, 0, 0) + 12;
        int[] fourthData = {};
        Object[] fourthOut = new Object[1];
        decodeString(fourthLength, fourthData, fourthOut);
        FOURTH_KEY = ((String) fourthOut[0]).intern();
        // axisFromString returns -1 for a label it does not know, so the empty string gives a
        // length of 8.
        int fifthLength = MotionEvent.axisFromString("") + 9;
        int[] fifthData = {};
        Object[] fifthOut = new Object[1];
        decodeString(fifthLength, fifthData, fifthOut);
        FIFTH_KEY = ((String) fifthOut[0]).intern();
        // The key repeat delay is far below 65536 milliseconds, so shifting it right by 16 gives 0
        // and the length is 13.
        int sixthLength = 13 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
        int[] sixthData = {};
        Object[] sixthOut = new Object[1];
        decodeString(sixthLength, sixthData, sixthOut);
        SIXTH_KEY = ((String) sixthOut[0]).intern();
        float pointLength = PointF.length(0.0F, 0.0F);
        // The length of the zero vector is 0.0, so the sign term is 0 and the length stays 8.
        int seventhLength = 8 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1);
        int[] seventhData = {};
        Object[] seventhOut = new Object[1];
        decodeString(seventhLength, seventhData, seventhOut);
        SEVENTH_KEY = ((String) seventhOut[0]).intern();
        int next = flowSeed + 123;
        flowState = next % 128;
        int parity = next % 2;
    }

    /**
     * Stores the list reference itself; later changes the caller makes to the list show through
     * getItems and toJson.
     */
    public void setItems(List<JsonEntry> list) {
        int ignored = 2 % 2;
        // This steps flowSeed from flowState. Right after class setup flowState is 124, so next is
        // 245 and flowSeed becomes 117.
        int next = flowState + 121;
        flowSeed = next % 128;
        int parity = next % 2;
        this.items = list;
        if (parity == 0) {
            throw null;
        }
    }

    public void setUrl(String str) {
        int ignored = 2 % 2;
        int next = flowSeed + 105;
        flowState = next % 128;
        int parity = next % 2;
        this.url = str;
        if (parity != 0) {
            int trap = 82 / 0;
        }
    }

    public void setOptions(ArticleInfo articleInfo) {
        int ignored = 2 % 2;
        int next = flowSeed + 125;
        flowState = next % 128;
        int parity = next % 2;
        this.options = articleInfo;
        if (parity != 0) {
            int trap = 67 / 0;
        }
    }

    public void setLabel(String str) {
        int ignored = 2 % 2;
        int next = flowState + 79;
        flowSeed = next % 128;
        int parity = next % 2;
        this.label = str;
        if (parity == 0) {
            throw null;
        }
    }

    public void setLimits(TrackPoint trackPoint) {
        int ignored = 2 % 2;
        int next = flowState + 27;
        // The chained assignment keeps the new flowSeed in seed, so the second step below is based
        // on it rather than on a fresh read.
        int seed = flowSeed = next % 128;
        int parity = next % 2;
        this.limits = trackPoint;
        int after = seed + 55;
        flowState = after % 128;
        if (after % 2 != 0) {
            int trap = 95 / 0;
        }
    }

    public void setSettings(AccountState accountState) {
        int ignored = 2 % 2;
        int next = flowState + 65;
        flowSeed = next % 128;
        int parity = next % 2;
        this.settings = accountState;
        if (parity == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * Stores the description string as given.
     */
    public void setDescription(String str) {
        int ignored = 2 % 2;
        // Both counter steps start from this one read of flowSeed, so the second write to
        // flowState (seed + 71) overwrites the first (seed + 5).
        int seed = RemoteConfig.flowSeed;
        int next = seed + 5;
        flowState = next % 128;
        int parity = next % 2;
        this.description = str;
        int after = seed + 71;
        flowState = after % 128;
        int afterParity = after % 2;
    }

    /**
     * Assigns all seven fields directly with no checks, so null arguments are kept as null; toJson
     * then needs the three nested objects to be non-null.
     */
    public RemoteConfig(String str, String str2, String str3, AccountState accountState, ArticleInfo articleInfo, TrackPoint trackPoint, List<JsonEntry> list) {
        this.label = str;
        this.description = str2;
        this.url = str3;
        this.settings = accountState;
        this.options = articleInfo;
        this.limits = trackPoint;
        this.items = list;
    }

    /**
     * Returns the label. Around the read, flowSeed is derived from flowState and flowState is then
     * derived from that new flowSeed.
     */
    public String getLabel() {
        int ignored = 2 % 2;
        int next = flowState + 101;
        int seed = flowSeed = next % 128;
        int parity = next % 2;
        String value = this.label;
        int after = seed + 93;
        flowState = after % 128;
        if (after % 2 != 0) {
            int trap = 19 / 0;
        }
        return value;
    }

    public String getDescription() {
        int ignored = 2 % 2;
        // As in setDescription, one read of flowSeed feeds two writes to flowState, and only the
        // later one (seed + 5) remains.
        int seed = RemoteConfig.flowSeed;
        int next = seed + 71;
        flowState = next % 128;
        int parity = next % 2;
        String value = this.description;
        int after = seed + 5;
        flowState = after % 128;
        if (after % 2 != 0) {
            int trap = 70 / 0;
        }
        return value;
    }

    public String getUrl() {
        int ignored = 2 % 2;
        int next = flowSeed + 45;
        flowState = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return this.url;
    }

    public AccountState getSettings() {
        int ignored = 2 % 2;
        int seed = RemoteConfig.flowSeed;
        int next = seed + 115;
        flowState = next % 128;
        int parity = next % 2;
        AccountState value = this.settings;
        int after = seed + 73;
        flowState = after % 128;
        if (after % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return value;
    }

    public ArticleInfo getOptions() {
        int ignored = 2 % 2;
        int next = flowSeed + 89;
        // The new flowState is kept in state, and the later flowSeed update builds on it.
        int state = flowState = next % 128;
        int parity = next % 2;
        ArticleInfo value = this.options;
        int after = state + 17;
        flowSeed = after % 128;
        int afterParity = after % 2;
        return value;
    }

    public TrackPoint getLimits() {
        int ignored = 2 % 2;
        // flowState is read once; flowSeed is written from it twice, first with +23 and then,
        // through the reused local, with +63 in total.
        int state = RemoteConfig.flowState;
        int next = state + 23;
        flowSeed = next % 128;
        if (next % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        TrackPoint value = this.limits;
        state += 63;
        flowSeed = state % 128;
        if (state % 2 == 0) {
            throw null;
        }
        return value;
    }

    public List<JsonEntry> getItems() {
        int ignored = 2 % 2;
        // The value written to flowSeed is also kept in seed, and after the field read it is
        // advanced by 39 into flowState.
        int next = flowState + 125;
        int seed = next % 128;
        flowSeed = seed;
        if (next % 2 == 0) {
            throw null;
        }
        List<JsonEntry> value = this.items;
        seed += 39;
        flowState = seed % 128;
        if (seed % 2 != 0) {
            int trap = 89 / 0;
        }
        return value;
    }

    /**
     * Starts from the base class JSON and chains put calls, each returning the same JSONObject. It
     * adds the three strings, the nested objects through their own toJson, and the list through
     * toJsonArray. With org.json, put with a null value removes the key, so a null label,
     * description or url is simply left out.
     */
    @Override
    public JSONObject toJson() throws JSONException {
        int ignored = 2 % 2;
        int next = flowSeed + 105;
        flowState = next % 128;
        int parity = next % 2;
        JSONObject json = super.toJson();
        long actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        // getGlobalActionKeyTimeout is positive, so the sign term is 1 and the label key length is
        // 8, matching the length withJsonObject uses for the same field.
        int labelKeyLength = 9 - (actionKeyTimeout < 0L ? -1 : actionKeyTimeout == 0L ? 0 : 1);
        int[] labelKeyData = {};
        Object[] labelKey = new Object[1];
        decodeString(labelKeyLength, labelKeyData, labelKey);
        JSONObject withLabel = json.put(((String) labelKey[0]).intern(), this.label);
        int descriptionKeyLength = MotionEvent.axisFromString("") + 14;
        int[] descriptionKeyData = {};
        Object[] descriptionKey = new Object[1];
        decodeString(descriptionKeyLength, descriptionKeyData, descriptionKey);
        JSONObject withDescription = withLabel.put(((String) descriptionKey[0]).intern(), this.description);
        // The touch slop is far below 256, so the shift gives 0 and the url key length is 8.
        int urlKeyLength = 8 - (ViewConfiguration.getWindowTouchSlop() >> 8);
        int[] urlKeyData = {};
        Object[] urlKey = new Object[1];
        decodeString(urlKeyLength, urlKeyData, urlKey);
        JSONObject withUrl = withDescription.put(((String) urlKey[0]).intern(), this.url);
        long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
        // A child packed position carries its type flag in the top bit, so the value is negative,
        // the sign term is -1 and the length is 12. withJsonObject reaches the same 12 through
        // uptimeMillis.
        int settingsKeyLength = (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 13;
        int[] settingsKeyData = {};
        Object[] settingsKey = new Object[1];
        decodeString(settingsKeyLength, settingsKeyData, settingsKey);
        JSONObject withSettings = withUrl.put(((String) settingsKey[0]).intern(), this.settings.toJson());
        // TextUtils.indexOf("", "") finds the empty string at 0, so the length is 24.
        int optionsKeyLength = 24 - TextUtils.indexOf("", "");
        int[] optionsKeyData = {};
        Object[] optionsKey = new Object[1];
        decodeString(optionsKeyLength, optionsKeyData, optionsKey);
        JSONObject withOptions = withSettings.put(((String) optionsKey[0]).intern(), this.options.toJson());
        // The scroll bar size is far below 256, so the shift gives 0 and the length is 26.
        int limitsKeyLength = (ViewConfiguration.getScrollBarSize() >> 8) + 26;
        int[] limitsKeyData = {};
        Object[] limitsKey = new Object[1];
        decodeString(limitsKeyLength, limitsKeyData, limitsKey);
        JSONObject withLimits = withOptions.put(((String) limitsKey[0]).intern(), this.limits.toJson());
        long uptimeMillis = SystemClock.uptimeMillis();
        // uptimeMillis is positive while the device runs, so the items key length is 13 - 1 = 12.
        int itemsKeyLength = 13 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
        int[] itemsKeyData = {};
        Object[] itemsKey = new Object[1];
        decodeString(itemsKeyLength, itemsKeyData, itemsKey);
        JSONObject withItems = withLimits.put(((String) itemsKey[0]).intern(), toJsonArray(this.items));
        int after = flowState + 7;
        flowSeed = after % 128;
        if (after % 2 == 0) {
            int trap = 5 / 0;
        }
        return withItems;
    }

    /**
     * Lets the base class take the JSONObject first, then fills each field from its decoded key
     * with the inherited getStringValue, getObject and getList helpers, passing false and the
     * expected class for the nested values. It returns this so calls can be chained.
     */
    @Override
    public JsonModel withJsonObject(JSONObject jSONObject) throws JSONException {
        int ignored = 2 % 2;
        int next = flowSeed + 97;
        flowState = next % 128;
        int parity = next % 2;
        super.withJsonObject(jSONObject);
        // makeMeasureSpec(0, 0) packs to 0, so the label key length is 8, the same as in toJson.
        int labelKeyLength = View.MeasureSpec.makeMeasureSpec(0, 0) + 8;
        int[] labelKeyData = {};
        Object[] labelKey = new Object[1];
        decodeString(labelKeyLength, labelKeyData, labelKey);
        this.label = getStringValue(((String) labelKey[0]).intern());
        // getCapsMode on an empty string returns 0 here, giving 13, the description length toJson
        // also reaches.
        int descriptionKeyLength = TextUtils.getCapsMode("", 0, 0) + 13;
        int[] descriptionKeyData = {};
        Object[] descriptionKey = new Object[1];
        decodeString(descriptionKeyLength, descriptionKeyData, descriptionKey);
        this.description = getStringValue(((String) descriptionKey[0]).intern());
        // getOffsetAfter("", 0) stays at offset 0, so the url key length is 8.
        int urlKeyLength = TextUtils.getOffsetAfter("", 0) + 8;
        int[] urlKeyData = {};
        Object[] urlKey = new Object[1];
        decodeString(urlKeyLength, urlKeyData, urlKey);
        this.url = getStringValue(((String) urlKey[0]).intern());
        long uptimeMillis = SystemClock.uptimeMillis();
        int settingsKeyLength = 13 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
        int[] settingsKeyData = {};
        Object[] settingsKey = new Object[1];
        decodeString(settingsKeyLength, settingsKeyData, settingsKey);
        this.settings = getObject(((String) settingsKey[0]).intern(), false, AccountState.class);
        // Color.green(0) is 0, giving the same options key length of 24 as toJson.
        int optionsKeyLength = Color.green(0) + 24;
        int[] optionsKeyData = {};
        Object[] optionsKey = new Object[1];
        decodeString(optionsKeyLength, optionsKeyData, optionsKey);
        this.options = getObject(((String) optionsKey[0]).intern(), false, ArticleInfo.class);
        int limitsKeyLength = 26 - (ViewConfiguration.getWindowTouchSlop() >> 8);
        int[] limitsKeyData = {};
        Object[] limitsKey = new Object[1];
        decodeString(limitsKeyLength, limitsKeyData, limitsKey);
        this.limits = getObject(((String) limitsKey[0]).intern(), false, TrackPoint.class);
        // The maximum fling velocity is well below 65536, so the shift gives 0 and the items key
        // length is 12.
        int itemsKeyLength = 12 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
        int[] itemsKeyData = {};
        Object[] itemsKey = new Object[1];
        decodeString(itemsKeyLength, itemsKeyData, itemsKey);
        this.items = getList(((String) itemsKey[0]).intern(), false, JsonEntry.class);
        int after = flowSeed + 15;
        flowState = after % 128;
        if (after % 2 != 0) {
            throw null;
        }
        return this;
    }

    // Decodes an encrypted string of the given length from data into out[0].
    private static void decodeString(int length, int[] data, Object[] out) {
        // The outer catch passes every Throwable to rethrow, so checked exceptions from reflection
        // leave this method without a throws clause.
        try {
            int ignored = 2 % 2;
            // CipherState carries the block index and the left and right halves; the same object
            // is handed to the reflective helpers, so they work on this decode's state.
            CipherState state = new CipherState();
            char[] block = new char[4];
            // Each int in data unpacks to two 16-bit chars, so the buffer holds twice as many
            // chars as there are ints.
            char[] chars = new char[data.length * 2];
            int[] keys = RemoteConfig.keyTable;
            Throwable failure;
            // Any reflective failure sets failure and breaks out of this labeled block, skipping
            // the decode and reaching the cause-unwrapping code at the end.
            decode: {
                // When keyTable is set, each entry is passed through a static int-to-int method
                // found by reflection, and the mapped array replaces keys.
                if (keys != null) {
                    int keyCount = keys.length;
                    int[] mappedKeys = new int[keyCount];
                    int index = 0;
                    while (index < keyCount) {
                        int next = decodeFlowSeed + 75;
                        decodeFlowState = next % 128;
                        if (next % 2 != 0) {
                            int key = keys[index];
                            int mapped;
                            try {
                                Object[] args = {key};
                                // The Method is cached in MethodCache.methods under a fixed id. On
                                // a miss it is resolved from the class returned by
                                // MethodCache.loadClass and a name from buildName, then stored, so
                                // later calls reuse it.
                                Object method = MethodCache.methods.get(1629655756);
                                if (method == null) {
                                    // Each loadClass argument reduces to a constant; for example,
                                    // View.getDefaultSize(0, 0) returns 0, so the last argument is
                                    // 10.
                                    Class type = (Class) MethodCache.loadClass((char) (ViewConfiguration.getKeyRepeatDelay()
                                            >> 16), 1507 - (ViewConfiguration.getScrollBarFadeDuration() >> 16),
                                            View.getDefaultSize(0, 0) + 10);
                                    byte start = (byte) 0;
                                    byte base = (byte) (start + 1);
                                    Object[] name = new Object[1];
                                    buildName(start, base, (byte) (base - 1), name);
                                    method = type.getMethod((String) name[0], int.class);
                                    MethodCache.methods.put(1629655756, method);
                                }
                                mapped = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break decode;
                            }
                            mappedKeys[index] = mapped;
                            index >>>= 1;
                            continue;
                        }
                        int key = keys[index];
                        int mapped;
                        try {
                            Object[] args = {key};
                            Object method = MethodCache.methods.get(1629655756);
                            if (method == null) {
                                Class type = (Class) MethodCache.loadClass((char) TextUtils.getTrimmedLength(""),
                                        TextUtils.indexOf("", '0') + 1508,
                                        (ViewConfiguration.getFadingEdgeLength() >> 16) + 10);
                                byte start = (byte) 0;
                                byte base = (byte) (start + 1);
                                Object[] name = new Object[1];
                                buildName(start, base, (byte) (base - 1), name);
                                method = type.getMethod((String) name[0], int.class);
                                MethodCache.methods.put(1629655756, method);
                            }
                            mapped = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break decode;
                        }
                        mappedKeys[index] = mapped;
                        index++;
                    }
                    keys = mappedKeys;
                }
                // roundKeys is sized from the mapped keys. The rounds below read indexes 0 through
                // 17, so the table needs at least 18 entries.
                int keyCount = keys.length;
                int[] roundKeys = new int[keyCount];
                // keyTable is read and mapped a second time, and these mapped values are the ones
                // copied into roundKeys.
                int[] sourceKeys = RemoteConfig.keyTable;
                if (sourceKeys != null) {
                    int sourceCount = sourceKeys.length;
                    int[] mappedSource = new int[sourceCount];
                    int next = decodeFlowState + 13;
                    decodeFlowSeed = next % 128;
                    int parity = next % 2;
                    for (int index = 0; index < sourceCount; index++) {
                        int step = decodeFlowState + 53;
                        decodeFlowSeed = step % 128;
                        int stepParity = step % 2;
                        int key = sourceKeys[index];
                        int mapped;
                        try {
                            Object[] args = {key};
                            Object method = MethodCache.methods.get(1629655756);
                            if (method == null) {
                                char classSeed = (char) (ViewConfiguration.getWindowTouchSlop() >> 8);
                                float origin = PointF.length(0.0F, 0.0F);
                                Class type = (Class) MethodCache.loadClass(classSeed,
                                        1507 - (origin > 0.0F ? 1 : origin == 0.0F ? 0 : -1),
                                        View.MeasureSpec.getMode(0) + 10);
                                byte start = (byte) 0;
                                byte base = (byte) (start + 1);
                                Object[] name = new Object[1];
                                buildName(start, base, (byte) (base - 1), name);
                                method = type.getMethod((String) name[0], int.class);
                                MethodCache.methods.put(1629655756, method);
                            }
                            mapped = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break decode;
                        }
                        mappedSource[index] = mapped;
                    }
                    sourceKeys = mappedSource;
                }
                // Copies only keyCount entries, so the second mapping must produce at least as
                // many values as the first.
                System.arraycopy(sourceKeys, 0, roundKeys, 0, keyCount);
                state.index = 0;
                // The loop handles two ints per block. Only the helper called at the end of each
                // block gets the state object that holds the index, so that call is what moves the
                // loop forward.
                blocks: while (true) {
                    if (state.index < data.length) {
                        // Each pair of ints is split into four 16-bit chars and rejoined into two
                        // 32-bit halves; for example, the word 0x00410042 gives block[0] = 0x41,
                        // block[1] = 0x42 and left = 0x00410042.
                        block[0] = (char) (data[state.index] >> 16);
                        block[1] = (char) data[state.index];
                        block[2] = (char) (data[state.index + 1] >> 16);
                        block[3] = (char) data[state.index + 1];
                        state.left = (block[0] << 16) + block[1];
                        state.right = (block[2] << 16) + block[3];
                        // reverseKeys runs on roundKeys once before the 16 rounds and once after
                        // the final whitening, bracketing each block the same way.
                        CipherState.reverseKeys(roundKeys);
                        int round = 0;
                        // Each round XORs the left half with the round key, mixes it through
                        // roundValue and a reflective helper, and then swaps: the old right
                        // becomes left and the helper's result becomes right, the usual Feistel
                        // step.
                        while (round < 16) {
                            state.left ^= roundKeys[round];
                            int mixed = CipherState.roundValue(state.left);
                            int result;
                            try {
                                Object[] args = new Object[4];
                                args[3] = state;
                                args[2] = state;
                                args[1] = mixed;
                                args[0] = state;
                                Object method = MethodCache.methods.get(-1216112817);
                                if (method == null) {
                                    long elapsed = SystemClock.elapsedRealtime();
                                    method = ((Class) MethodCache.loadClass((char) ((elapsed
                                            < 0L ? -1 : elapsed == 0L ? 0 : 1) + 23950),
                                            155 - TextUtils.indexOf("", ""), Color.argb(0, 0, 0, 0) + 23))
                                            .getMethod("", Object.class, int.class, Object.class, Object.class);
                                    MethodCache.methods.put(-1216112817, method);
                                }
                                result = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break blocks;
                            }
                            state.left = state.right;
                            state.right = result;
                            round++;
                            int next = decodeFlowSeed + 53;
                            decodeFlowState = next % 128;
                            int parity = next % 2;
                        }
                        // This swap undoes the exchange made in the last round, and keys 16 and 17
                        // are then XORed into the halves as the closing whitening step.
                        int swap = state.left;
                        state.left = state.right;
                        state.right = swap;
                        state.right ^= roundKeys[16];
                        state.left ^= roundKeys[17];
                        int leftResult = state.left;
                        int rightResult = state.right;
                        // The unsigned shift keeps the high 16 bits free of sign extension when a
                        // half is negative.
                        block[0] = (char) (state.left >>> 16);
                        block[1] = (char) state.left;
                        block[2] = (char) (state.right >>> 16);
                        block[3] = (char) state.right;
                        CipherState.reverseKeys(roundKeys);
                        // The index counts ints, so a block starting at index i fills chars 2i
                        // through 2i + 3.
                        chars[state.index * 2] = block[0];
                        chars[state.index * 2 + 1] = block[1];
                        chars[state.index * 2 + 2] = block[2];
                        chars[state.index * 2 + 3] = block[3];
                        try {
                            Object[] args = new Object[2];
                            args[1] = state;
                            args[0] = state;
                            Object method = MethodCache.methods.get(1602895181);
                            if (method == null) {
                                Class type = (Class) MethodCache.loadClass((char) ((ViewConfiguration.getScrollBarFadeDuration()
                                        >> 16) + 37546), 263 - KeyEvent.normalizeMetaState(0),
                                        10 - Drawable.resolveOpacity(0, 0));
                                byte start = (byte) 0;
                                byte base = (byte) start;
                                Object[] name = new Object[1];
                                buildName(start, base, (byte) base, name);
                                method = type.getMethod((String) name[0], Object.class, Object.class);
                                MethodCache.methods.put(1602895181, method);
                            }
                            ((Method) method).invoke(null, args);
                            continue;
                        } catch (Throwable e) {
                            failure = e;
                            break;
                        }
                    }
                    // Only the first length chars are kept, so length must not exceed chars.length
                    // or the String constructor throws.
                    out[0] = new String(chars, 0, length);
                    return;
                }
            }
            // Reflection wraps exceptions from the invoked method in InvocationTargetException, so
            // the cause is thrown when present and callers see the original exception.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Replaces keyTable with a fresh array; decodeString reads it on every call, so this must run
     * first.
     */
    static void initKeyTable() {
        keyTable = new int[]{};
    }

    // Builds a reflective method name from the name byte table into out[0].
    private static void buildName(short offset, byte base, byte length, Object[] out) {
        // The table position starts at 4 - offset * 4, so an offset of 0 starts at position 4.
        int index = 4 - offset * 4;
        // The first character's value is 113 minus base, before any table delta is applied.
        int value = 113 - base;
        byte[] table = methodNameBytes;
        // The result has length * 3 + 1 bytes. With a length of 0 the loop writes the starting
        // value once and returns before reading the table.
        int last = length * 3;
        byte[] bytes = new byte[last + 1];
        int position = -1;
        if (table == null) {
            value += index++;
        }
        while (true) {
            position++;
            bytes[position] = (byte) value;
            if (position == last) {
                // The hibyte form of the String constructor makes each char 0 in its high byte and
                // the unsigned byte in its low byte.
                out[0] = new String(bytes, 0);
                return;
            }
            // After the first byte, each byte is the running value plus the next table delta, cut
            // to 8 bits when stored.
            byte step = table[index];
            index++;
            value += step;
        }
    }

    /**
     * Fills the name table and its seed; buildName reads methodNameBytes, so this runs in the
     * static initializer before any decode.
     */
    static void initNameTable() {
        methodNameBytes = new byte[]{};
        nameTableSeed = 99;
    }

    /**
     * The cast to T is erased at run time, so the Throwable is thrown unchanged while the compiler
     * treats it as unchecked. The RuntimeException return type lets callers write throw
     * rethrow(e).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

/*
 * Rewrites a card configuration JSON document and maps account profiles to card records.
 * parseConfig edits the raw text, parses it, and walks four nested objects down to a target node.
 * It fills that node with an entry built from a source object or with a placeholder, depending on
 * a check key in the root, and then copies a formatted amount between two root objects.
 * mergeFields adds decoded fields from one object into another for parseConfig, while buildRecord
 * copies an AccountProfile onto a found or new CardInfo3. Every key, pattern and label comes from
 * decryptChars or decryptBlocks, which share static key state and reflected helpers cached in
 * ReflectionCache.methods.
 */
package app.payment;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Base64;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.cysafen.cbp.card.common.model.CardVisibility;

import java.lang.reflect.Method;
import java.math.BigInteger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds only static members and cannot be subclassed; its static key fields are shared by every
 * call to the two string decoders.
 */
public final class CardJson {
    /**
     * Byte table read by decodeName, which adds successive entries to a running value to build
     * reflected method names; initTables replaces it with an empty array during class
     * initialisation.
     */
    private static byte[] nameTable = null;
    private static int nameTableSeed = 0;
    /**
     * The four counters below are updated as sums reduced mod 128. They start at 0 or 1 and only
     * have positive amounts added, so they stay within 0 to 127.
     */
    private static int flowCounter;
    private static int flowToggle;
    private static int callCounter;
    private static int callToggle;
    /**
     * Encoded key words for decryptBlocks, each passed through a reflected int-to-int helper
     * before use; the block rounds read entries 0 to 17, so the decoded array needs at least 18
     * entries.
     */
    private static int[] blockKeys;
    /**
     * Shared key for decryptChars: mixed with a constant to seed CharCipherState.prepare, and
     * passed unchanged as the third argument to the per-character reflected helper.
     */
    private static long charKey;

    static {
        // initTables runs before the remaining assignments, so nameTable is set before any decoder
        // that reads it can run.
        initTables();
        flowCounter = 0;
        flowToggle = 1;
        callCounter = 0;
        callToggle = 1;
        blockKeys = new int[]{};
        charKey = -57467504249083693L;
    }

    /**
     * Returns the same root object it parsed, after changing it in place. Any missing key along
     * the path raises JSONException from getJSONObject or getString, and a non-integer amount
     * string raises NumberFormatException from BigInteger.
     */
    public static JSONObject parseConfig(String raw) throws JSONException {
        int i = 2 % 2;
        // Each length or seed in this method is built from a platform call whose result is fixed
        // for the arguments given. For example, getMirror('0') returns '0', which is 48, so 57 -
        // 48 gives a length of 9.
        int targetLength = 57 - android.text.AndroidCharacter.getMirror('0');
        int[] targetData = {};
        Object[] targetOut = new Object[1];
        // decryptBlocks returns its text through the one-slot array instead of a return value; the
        // caller casts slot 0 to String and interns it.
        decryptBlocks(targetLength, targetData, targetOut);
        String target = ((String) targetOut[0]).intern();
        int replacementLength = 8 - TextUtils.lastIndexOf("", '0', 0);
        int[] replacementData = {};
        Object[] replacementOut = new Object[1];
        decryptBlocks(replacementLength, replacementData, replacementOut);
        // A literal, non-regex replacement on the raw text, applied before the regex pass below,
        // so the pattern sees the already replaced text.
        String replaced = raw.replace(target, ((String) replacementOut[0]).intern());
        int patternSeed = ViewConfiguration.getJumpTapTimeout() >> 16;
        Object[] patternOut = new Object[1];
        decryptChars(patternSeed, "",
                patternOut);
        String pattern = ((String) patternOut[0]).intern();
        int substituteLength = View.resolveSizeAndState(0, 0, 0) + 15;
        int[] substituteData = {};
        Object[] substituteOut = new Object[1];
        decryptBlocks(substituteLength, substituteData, substituteOut);
        // replaceAll treats the decoded pattern as a regular expression, so special characters in
        // it are interpreted, not matched literally.
        String cleaned = replaced.replaceAll(pattern, ((String) substituteOut[0]).intern());
        // JSON parsing happens only after both text rewrites; a document that is malformed after
        // rewriting throws JSONException here.
        JSONObject root = new JSONObject(cleaned);
        int firstSeed = View.MeasureSpec.getMode(0);
        Object[] firstOut = new Object[1];
        decryptChars(firstSeed, "", firstOut);
        // Four successive getJSONObject calls descend root, first, second and third down to
        // targetNode. Each step throws if its key is absent or is not an object.
        JSONObject first = root.getJSONObject(((String) firstOut[0]).intern());
        // Color.alpha(0) is 0, so this length is 7. The later targetNodeLength uses the same call
        // and comes to 9.
        int secondLength = 7 - Color.alpha(0);
        int[] secondData = {};
        Object[] secondOut = new Object[1];
        decryptBlocks(secondLength, secondData, secondOut);
        JSONObject second = first.getJSONObject(((String) secondOut[0]).intern());
        float complexToFloat = TypedValue.complexToFloat(0);
        int thirdSeed = complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1;
        Object[] thirdOut = new Object[1];
        decryptChars(thirdSeed, "", thirdOut);
        JSONObject third = second.getJSONObject(((String) thirdOut[0]).intern());
        int targetNodeLength = 9 - Color.alpha(0);
        int[] targetNodeData = {};
        Object[] targetNodeOut = new Object[1];
        decryptBlocks(targetNodeLength, targetNodeData, targetNodeOut);
        JSONObject targetNode = third.getJSONObject(((String) targetNodeOut[0]).intern());
        int checkLength = 6 - TextUtils.lastIndexOf("", '0');
        int[] checkData = {};
        Object[] checkOut = new Object[1];
        decryptBlocks(checkLength, checkData, checkOut);
        // isNull is true both for an absent key and for an explicit JSON null. Either case takes
        // the placeholder branch, and any other value builds the full entry.
        if (!root.isNull(((String) checkOut[0]).intern())) {
            long elapsedRealtime = SystemClock.elapsedRealtime();
            // The sign of elapsedRealtime is 1 once the device has been up for any time, giving 8
            // - 1 = 7.
            int sourceLength = 8 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
            int[] sourceData = {};
            Object[] sourceOut = new Object[1];
            decryptBlocks(sourceLength, sourceData, sourceOut);
            // source is the object that supplies details, the key node, the merge input and three
            // plain string values for the entry.
            JSONObject source = root.getJSONObject(((String) sourceOut[0]).intern());
            float secondFraction = TypedValue.complexToFloat(0);
            int keysLength = 18 - (secondFraction > 0.0F ? 1 : secondFraction == 0.0F ? 0 : -1);
            int[] keysData = {};
            Object[] keysOut = new Object[1];
            decryptBlocks(keysLength, keysData, keysOut);
            JSONObject keysNode = source.getJSONObject(((String) keysOut[0]).intern());
            int detailsLength = View.MeasureSpec.getSize(0) + 16;
            int[] detailsData = {};
            Object[] detailsOut = new Object[1];
            decryptBlocks(detailsLength, detailsData, detailsOut);
            JSONObject details = source.getJSONObject(((String) detailsOut[0]).intern());
            // fields collects seven string values copied from details under decoded names. It is
            // then passed to mergeFields, which adds further values to it and returns it as
            // merged.
            JSONObject fields = new JSONObject();
            int oneNameLength = ExpandableListView.getPackedPositionChild(0L) + 17;
            int[] oneNameData = {};
            Object[] oneNameOut = new Object[1];
            decryptBlocks(oneNameLength, oneNameData, oneNameOut);
            String oneName = ((String) oneNameOut[0]).intern();
            int oneKeyLength = Color.green(0) + 9;
            int[] oneKeyData = {};
            Object[] oneKeyOut = new Object[1];
            decryptBlocks(oneKeyLength, oneKeyData, oneKeyOut);
            // getString throws JSONException when the key is absent, so details must carry every
            // one of the seven keys read here.
            fields.put(oneName, details.getString(((String) oneKeyOut[0]).intern()));
            int twoNameLength = 16 - (ViewConfiguration.getScrollBarSize() >> 8);
            int[] twoNameData = {};
            Object[] twoNameOut = new Object[1];
            decryptBlocks(twoNameLength, twoNameData, twoNameOut);
            String twoName = ((String) twoNameOut[0]).intern();
            float minVolume = AudioTrack.getMinVolume();
            int twoKeySeed = minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1;
            Object[] twoKeyOut = new Object[1];
            decryptChars(twoKeySeed, "", twoKeyOut);
            fields.put(twoName, details.getString(((String) twoKeyOut[0]).intern()));
            int threeNameLength = TextUtils.getOffsetAfter("", 0) + 16;
            int[] threeNameData = {};
            Object[] threeNameOut = new Object[1];
            decryptBlocks(threeNameLength, threeNameData, threeNameOut);
            String threeName = ((String) threeNameOut[0]).intern();
            int threeKeySeed = android.os.Process.myPid() >> 22;
            Object[] threeKeyOut = new Object[1];
            decryptChars(threeKeySeed, "",
                    threeKeyOut);
            fields.put(threeName, details.getString(((String) threeKeyOut[0]).intern()));
            int fourNameSeed = KeyEvent.getMaxKeyCode() >> 16;
            Object[] fourNameOut = new Object[1];
            decryptChars(fourNameSeed, "",
                    fourNameOut);
            String fourName = ((String) fourNameOut[0]).intern();
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            int fourKeySeed = 1 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
            Object[] fourKeyOut = new Object[1];
            decryptChars(fourKeySeed, "", fourKeyOut);
            fields.put(fourName, details.getString(((String) fourKeyOut[0]).intern()));
            int fiveNameLength = 12 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
            int[] fiveNameData = {};
            Object[] fiveNameOut = new Object[1];
            decryptBlocks(fiveNameLength, fiveNameData, fiveNameOut);
            String fiveName = ((String) fiveNameOut[0]).intern();
            int fiveKeyLength = 6 - Color.green(0);
            int[] fiveKeyData = {};
            Object[] fiveKeyOut = new Object[1];
            decryptBlocks(fiveKeyLength, fiveKeyData, fiveKeyOut);
            fields.put(fiveName, details.getString(((String) fiveKeyOut[0]).intern()));
            int sixNameLength = (ViewConfiguration.getJumpTapTimeout() >> 16) + 12;
            int[] sixNameData = {};
            Object[] sixNameOut = new Object[1];
            decryptBlocks(sixNameLength, sixNameData, sixNameOut);
            String sixName = ((String) sixNameOut[0]).intern();
            int normalizeMetaState = KeyEvent.normalizeMetaState(0);
            Object[] sixKeyOut = new Object[1];
            decryptChars(normalizeMetaState, "", sixKeyOut);
            fields.put(sixName, details.getString(((String) sixKeyOut[0]).intern()));
            int sevenNameLength = (ViewConfiguration.getScrollBarSize() >> 8) + 9;
            int[] sevenNameData = {};
            Object[] sevenNameOut = new Object[1];
            decryptBlocks(sevenNameLength, sevenNameData, sevenNameOut);
            String sevenName = ((String) sevenNameOut[0]).intern();
            int sevenKeyLength = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 7;
            int[] sevenKeyData = {};
            Object[] sevenKeyOut = new Object[1];
            decryptBlocks(sevenKeyLength, sevenKeyData, sevenKeyOut);
            fields.put(sevenName, details.getString(((String) sevenKeyOut[0]).intern()));
            int defaultSize = View.getDefaultSize(0, 0);
            Object[] mergeKeyOut = new Object[1];
            decryptChars(defaultSize,
                    "",
                    mergeKeyOut);
            // mergeFields mutates fields in place and returns it, so merged and fields refer to
            // the same object.
            JSONObject merged = mergeFields(fields, source.getJSONObject(((String) mergeKeyOut[0]).intern()));
            // entry gathers three plain strings from source, two Base64-decoded strings and one
            // plain string from keysNode, a CardData pair, and the merged fields. It is stored in
            // targetNode at the end of this branch.
            JSONObject entry = new JSONObject();
            float entryMinVolume = AudioTrack.getMinVolume();
            int entryOneNameSeed = entryMinVolume > 0.0F ? 1 : entryMinVolume == 0.0F ? 0 : -1;
            Object[] entryOneNameOut = new Object[1];
            decryptChars(entryOneNameSeed, "", entryOneNameOut);
            String entryOneName = ((String) entryOneNameOut[0]).intern();
            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
            int entryOneKeySeed = (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) - 1;
            Object[] entryOneKeyOut = new Object[1];
            decryptChars(entryOneKeySeed, "",
                    entryOneKeyOut);
            entry.put(entryOneName, source.getString(((String) entryOneKeyOut[0]).intern()));
            int entryTwoNameSeed = ViewConfiguration.getTouchSlop() >> 8;
            Object[] entryTwoNameOut = new Object[1];
            decryptChars(entryTwoNameSeed, "", entryTwoNameOut);
            String entryTwoName = ((String) entryTwoNameOut[0]).intern();
            int entryTwoKeyLength = 10 - TextUtils.getTrimmedLength("");
            int[] entryTwoKeyData = {};
            Object[] entryTwoKeyOut = new Object[1];
            decryptBlocks(entryTwoKeyLength, entryTwoKeyData, entryTwoKeyOut);
            entry.put(entryTwoName, source.getString(((String) entryTwoKeyOut[0]).intern()));
            int entryThreeNameSeed = KeyEvent.getMaxKeyCode() >> 16;
            Object[] entryThreeNameOut = new Object[1];
            decryptChars(entryThreeNameSeed, "", entryThreeNameOut);
            String entryThreeName = ((String) entryThreeNameOut[0]).intern();
            int entryThreeKeyLength = android.os.Process.getGidForName("") + 14;
            int[] entryThreeKeyData = {};
            Object[] entryThreeKeyOut = new Object[1];
            decryptBlocks(entryThreeKeyLength, entryThreeKeyData, entryThreeKeyOut);
            entry.put(entryThreeName, source.getString(((String) entryThreeKeyOut[0]).intern()));
            int resolveSize = View.resolveSize(0, 0);
            Object[] entryFourNameOut = new Object[1];
            decryptChars(resolveSize, "", entryFourNameOut);
            String entryFourName = ((String) entryFourNameOut[0]).intern();
            int entryFourKeyLength = (ViewConfiguration.getEdgeSlop() >> 16) + 11;
            int[] entryFourKeyData = {};
            Object[] entryFourKeyOut = new Object[1];
            decryptBlocks(entryFourKeyLength, entryFourKeyData, entryFourKeyOut);
            // Base64.decode with flag 0 uses the default alphabet and throws
            // IllegalArgumentException on bad input; Base64Codec.bytesToString turns the decoded
            // bytes back into a string before storing.
            entry.put(entryFourName, Base64Codec.bytesToString(Base64.decode(keysNode.getString(((String) entryFourKeyOut[0]).intern()), 0)));
            int combineMeasuredStates = View.combineMeasuredStates(0, 0);
            Object[] entryFiveNameOut = new Object[1];
            decryptChars(combineMeasuredStates, "", entryFiveNameOut);
            String entryFiveName = ((String) entryFiveNameOut[0]).intern();
            int metaState = KeyEvent.normalizeMetaState(0);
            Object[] entryFiveKeyOut = new Object[1];
            decryptChars(metaState, "",
                    entryFiveKeyOut);
            entry.put(entryFiveName, Base64Codec.bytesToString(Base64.decode(keysNode.getString(((String) entryFiveKeyOut[0]).intern()), 0)));
            int entrySixNameSeed = -1 - ExpandableListView.getPackedPositionChild(0L);
            Object[] entrySixNameOut = new Object[1];
            decryptChars(entrySixNameSeed, "", entrySixNameOut);
            String entrySixName = ((String) entrySixNameOut[0]).intern();
            int entrySixKeySeed = -1 - TextUtils.indexOf("", '0', 0, 0);
            Object[] entrySixKeyOut = new Object[1];
            decryptChars(entrySixKeySeed, "", entrySixKeyOut);
            // Unlike the two values above it, this keysNode value is stored without Base64
            // decoding.
            entry.put(entrySixName, keysNode.getString(((String) entrySixKeyOut[0]).intern()));
            int capsMode = TextUtils.getCapsMode("", 0, 0);
            Object[] pairNodeOut = new Object[1];
            decryptChars(capsMode,
                    "",
                    pairNodeOut);
            // pairNode must hold two string members; they are read in order and wrapped in a
            // CardData whose toJson result is stored under pairName.
            JSONObject pairNode = keysNode.getJSONObject(((String) pairNodeOut[0]).intern());
            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
            int pairNameLength = 10 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
            int[] pairNameData = {};
            Object[] pairNameOut = new Object[1];
            decryptBlocks(pairNameLength, pairNameData, pairNameOut);
            String pairName = ((String) pairNameOut[0]).intern();
            int pairFirstSeed = ViewConfiguration.getMinimumFlingVelocity() >> 16;
            Object[] pairFirstOut = new Object[1];
            decryptChars(pairFirstSeed, "", pairFirstOut);
            String pairFirst = pairNode.getString(((String) pairFirstOut[0]).intern());
            int pairSecondSeed = -1 - TextUtils.indexOf("", '0', 0, 0);
            Object[] pairSecondOut = new Object[1];
            decryptChars(pairSecondSeed, "", pairSecondOut);
            String pairSecond = pairNode.getString(((String) pairSecondOut[0]).intern());
            // The same CardData construction appears in mergeFields, so entry and merged each
            // carry a pair object built the same way from their own sources.
            entry.put(pairName, new CardData(pairFirst, pairSecond).toJson());
            int mergedNameSeed = ViewConfiguration.getWindowTouchSlop() >> 8;
            Object[] mergedNameOut = new Object[1];
            decryptChars(mergedNameSeed, "", mergedNameOut);
            // Stores the merged fields object itself, not a copy, so later changes to merged would
            // show through entry.
            entry.put(((String) mergedNameOut[0]).intern(), merged);
            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
            int entryNameSeed = (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) - 1;
            Object[] entryNameOut = new Object[1];
            decryptChars(entryNameSeed, "",
                    entryNameOut);
            // put replaces any existing value under this name in targetNode.
            targetNode.put(((String) entryNameOut[0]).intern(), entry);
        } else {
            // When the check key is null or absent, targetNode gets a small object holding one
            // empty JSON object, in place of the full entry.
            JSONObject placeholder = new JSONObject();
            int emptyNameSeed = ViewConfiguration.getMaximumFlingVelocity() >> 16;
            Object[] emptyNameOut = new Object[1];
            decryptChars(emptyNameSeed, "", emptyNameOut);
            placeholder.put(((String) emptyNameOut[0]).intern(), new JSONObject());
            int placeholderNameSeed = TextUtils.indexOf("", '0') + 1;
            Object[] placeholderNameOut = new Object[1];
            decryptChars(placeholderNameSeed, "",
                    placeholderNameOut);
            // As in the other branch, this replaces any value already stored under the decoded
            // name in targetNode.
            targetNode.put(((String) placeholderNameOut[0]).intern(), placeholder);
        }
        int amountSourceSeed = ViewConfiguration.getKeyRepeatTimeout() >> 16;
        Object[] formatArgs = new Object[1];
        Object[] amountSourceOut = new Object[1];
        decryptChars(amountSourceSeed, "", amountSourceOut);
        // The amount step runs in both branches, so root must always contain amountSource and
        // amountTarget objects, or JSONException is thrown.
        JSONObject amountSource = root.getJSONObject(((String) amountSourceOut[0]).intern());
        int amountKeySeed = ViewConfiguration.getLongPressTimeout() >> 16;
        Object[] amountKeyOut = new Object[1];
        decryptChars(amountKeySeed, "",
                amountKeyOut);
        // The amount is read as a string and later parsed by BigInteger, so it must be a whole
        // decimal number, optionally signed; a fraction such as "12.50" throws
        // NumberFormatException.
        String amount = amountSource.getString(((String) amountKeyOut[0]).intern());
        int amountTargetSeed = -1 - TextUtils.indexOf("", '0', 0);
        Object[] amountTargetOut = new Object[1];
        decryptChars(amountTargetSeed, "", amountTargetOut);
        JSONObject amountTarget = root.getJSONObject(((String) amountTargetOut[0]).intern());
        int packedPositionGroup = ExpandableListView.getPackedPositionGroup(0L);
        Object[] amountNameOut = new Object[1];
        decryptChars(packedPositionGroup,
                "",
                amountNameOut);
        String amountName = ((String) amountNameOut[0]).intern();
        int amountFormatLength = TextUtils.lastIndexOf("", '0') + 6;
        int[] amountFormatData = {};
        Object[] amountFormatOut = new Object[1];
        decryptBlocks(amountFormatLength, amountFormatData, amountFormatOut);
        String amountFormat = ((String) amountFormatOut[0]).intern();
        // A BigInteger argument is accepted by integer conversions such as %d in String.format.
        // With amount "1250" and a %d-based format, the formatted text contains 1250.
        formatArgs[0] = new BigInteger(amount);
        // The formatted amount is stored as a string under amountName, replacing any earlier value
        // in amountTarget.
        amountTarget.put(amountName, String.format(amountFormat, formatArgs));
        int step = callCounter + 23;
        callToggle = step % 128;
        if (step % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        // The caller receives the rewritten root, which includes the text edits, the new entry or
        // placeholder, and the formatted amount.
        return root;
    }

    // Decodes a string by running the character cipher through reflected helpers.
    private static void decryptChars(int seed, String data, Object[] out) {
        // Any failure inside, including exceptions from reflected helpers, is passed to rethrow,
        // which throws it unchanged without needing a throws clause.
        try {
            int i = 2 % 2;
            Object chars;
            // A null data string is passed on as a null array, leaving its handling to
            // CharCipherState.prepare.
            if (data != null) {
                int step = flowCounter + 79;
                flowToggle = step % 128;
                if (step % 2 == 0) {
                    data.toCharArray();
                    ((Object) null).hashCode();
                    throw null;
                }
                chars = data.toCharArray();
            } else {
                chars = data;
            }
            // The input array and seed pass through prepare, and the buffer it returns holds four
            // leading key characters followed by the text to decode.
            char[] input = (char[]) chars;
            CharCipherState state = new CharCipherState();
            // The shared charKey is mixed with a fixed constant by XOR before seeding the buffer,
            // while the loop below passes the unmixed charKey to the helper.
            char[] buffer = CharCipherState.prepare(CardJson.charKey ^ 0x7506d8232cb58a1fL, input, seed);
            // Decoding starts at index 4, because buffer positions 0 to 3 act as a repeating key
            // and are left out of the output.
            state.index = 4;
            // The loop has no increment of its own. state.index advances only through the second
            // reflected call, which receives state, so the loop ends only if that call moves the
            // index forward.
            while (state.index < buffer.length) {
                int step = flowCounter + 81;
                flowToggle = step % 128;
                int parity = step % 2;
                state.offset = state.index - 4;
                int index = state.index;
                // Each character is first XORed with one of the four leading characters, chosen by
                // index mod 4, so index 9 uses buffer[1]. The result, its offset from 4 and
                // charKey then go to the reflected helper.
                long mixed = buffer[state.index] ^ buffer[state.index % 4];
                long position = state.offset;
                long key = CardJson.charKey;
                Throwable error;
                failed: {
                    char decoded;
                    try {
                        Object[] args = new Object[3];
                        args[2] = key;
                        args[1] = position;
                        args[0] = mixed;
                        // Reflected methods are cached by fixed integer keys. After the first
                        // lookup stores a Method under a key, later calls reuse it without loading
                        // the class again.
                        Object method = ReflectionCache.methods.get(-810723239);
                        // On a cache miss the class is loaded from three computed arguments and
                        // the method name comes from decodeName. The method is looked up with
                        // three long parameters and must return a Character.
                        if (method == null) {
                            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                            Class cls = (Class) ReflectionCache.loadClass((char) (61486
                                    - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)),
                                    642 - (ViewConfiguration.getScrollBarFadeDuration() >> 16),
                                    42 - Gravity.getAbsoluteGravity(0, 0));
                            byte zero = (byte) 0;
                            Object[] nameOut = new Object[1];
                            decodeName(zero, (byte) (zero | 6), zero, nameOut);
                            method = cls.getMethod((String) nameOut[0], long.class, long.class, long.class);
                            ReflectionCache.methods.put(-810723239, method);
                        }
                        // Passing null as the receiver means the helper must be a static method;
                        // the boxed Character result is unboxed into decoded.
                        decoded = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable t) {
                        error = t;
                        break failed;
                    }
                    // The decoded character overwrites the buffer in place, so the final string is
                    // read straight from this buffer.
                    buffer[index] = decoded;
                    try {
                        Object[] args = new Object[2];
                        args[1] = state;
                        args[0] = state;
                        // This second helper takes state as both of its arguments and is the only
                        // step in the loop that can move state.index.
                        Object method = ReflectionCache.methods.get(1714602318);
                        if (method == null) {
                            Class cls = (Class) ReflectionCache.loadClass((char) (28962
                                    - (android.os.Process.myPid() >> 22)), Color.green(0) + 588,
                                    android.text.AndroidCharacter.getMirror('0') + 6);
                            byte zero = (byte) 0;
                            Object[] nameOut = new Object[1];
                            decodeName(zero, (byte) (zero | 8), zero, nameOut);
                            method = cls.getMethod((String) nameOut[0], Object.class, Object.class);
                            ReflectionCache.methods.put(1714602318, method);
                        }
                        ((Method) method).invoke(null, args);
                        // On success the loop continues; the code below runs only when a reflected
                        // call has thrown.
                        continue;
                    } catch (Throwable t) {
                        error = t;
                    }
                }
                // Method.invoke wraps a helper's exception in InvocationTargetException, so the
                // wrapped cause is thrown when present; otherwise the reflection error itself is
                // thrown.
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
            // Builds the result from the buffer minus its four key characters, so a buffer of 10
            // chars yields a 6-char string.
            out[0] = new String(buffer, 4, buffer.length - 4);
        } catch (Throwable thrown) {
            // rethrow's declared return type lets this line be written as a throw expression; in
            // practice rethrow always throws and never returns.
            throw rethrow(thrown);
        }
    }

    // Decodes a string from 32-bit blocks with a 16-round cipher and reflected helpers.
    private static void decryptBlocks(int length, int[] data, Object[] out) {
        // Like decryptChars, all failures are routed through rethrow so checked exceptions escape
        // without being declared.
        try {
            int i = 2 % 2;
            BlockCipherState state = new BlockCipherState();
            char[] block = new char[4];
            // Each input int provides two 16-bit chars, so the output has room for data.length * 2
            // characters. With 4 ints that is 8 chars, and the length argument later picks how
            // many of them are returned.
            char[] result = new char[data.length * 2];
            // The key words are run through the reflected int-to-int helper into a new array,
            // leaving blockKeys itself unchanged.
            int[] keys = CardJson.blockKeys;
            Throwable error;
            failed: {
                // Only the branch with an odd step increments k. The even-step branch reaches a
                // division of k by zero, which throws ArithmeticException, caught by the outer
                // handler and rethrown.
                if (keys != null) {
                    int count = keys.length;
                    int[] decodedKeys = new int[count];
                    int k = 0;
                    while (k < count) {
                        int step = flowCounter + 81;
                        flowToggle = step % 128;
                        if (step % 2 == 0) {
                            int encoded = keys[k];
                            int decoded;
                            try {
                                Object[] args = {encoded};
                                Object method = ReflectionCache.methods.get(1629655756);
                                if (method == null) {
                                    Class cls = (Class) ReflectionCache.loadClass((char) (ViewConfiguration.getLongPressTimeout()
                                            >> 16), View.MeasureSpec.getSize(0) + 1507,
                                            10 - (ViewConfiguration.getDoubleTapTimeout() >> 16));
                                    byte zero = (byte) 0;
                                    byte same = (byte) zero;
                                    Object[] nameOut = new Object[1];
                                    decodeName(zero, same, (byte) same, nameOut);
                                    method = cls.getMethod((String) nameOut[0], int.class);
                                    ReflectionCache.methods.put(1629655756, method);
                                }
                                decoded = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable t) {
                                error = t;
                                break failed;
                            }
                            decodedKeys[k] = decoded;
                            k /= 0;
                            continue;
                        }
                        int encoded = keys[k];
                        int decoded;
                        try {
                            Object[] args = {encoded};
                            Object method = ReflectionCache.methods.get(1629655756);
                            if (method == null) {
                                Class cls = (Class) ReflectionCache.loadClass((char) (KeyEvent.getMaxKeyCode()
                                        >> 16), (ViewConfiguration.getTapTimeout() >> 16) + 1507,
                                        TextUtils.lastIndexOf("", '0', 0, 0) + 11);
                                byte zero = (byte) 0;
                                byte same = (byte) zero;
                                Object[] nameOut = new Object[1];
                                decodeName(zero, same, (byte) same, nameOut);
                                method = cls.getMethod((String) nameOut[0], int.class);
                                ReflectionCache.methods.put(1629655756, method);
                            }
                            decoded = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            error = t;
                            break failed;
                        }
                        decodedKeys[k] = decoded;
                        k++;
                    }
                    // From here keys is the decoded copy, and its length sets how many subkeys are
                    // copied below.
                    keys = decodedKeys;
                }
                // count comes from the key array, and the copy below reads the same number of
                // entries from roundKeys. Both come from blockKeys, so their lengths match.
                int count = keys.length;
                int[] subkeys = new int[count];
                // blockKeys is decoded a second time into roundKeys, and those decoded words, not
                // keys, are what the block rounds use.
                int[] roundKeys = CardJson.blockKeys;
                if (roundKeys != null) {
                    int toggle = flowToggle;
                    int step = toggle + 55;
                    flowCounter = step % 128;
                    int parity = step % 2;
                    int roundCount = roundKeys.length;
                    int[] decodedRound = new int[roundCount];
                    int nextStep = toggle + 13;
                    flowCounter = nextStep % 128;
                    int nextParity = nextStep % 2;
                    for (int r = 0; r < roundCount; r++) {
                        int loopStep = flowCounter + 17;
                        flowToggle = loopStep % 128;
                        int loopParity = loopStep % 2;
                        int encoded = roundKeys[r];
                        int decoded;
                        try {
                            Object[] args = {encoded};
                            Object method = ReflectionCache.methods.get(1629655756);
                            if (method == null) {
                                char classSeed = (char) (KeyEvent.getMaxKeyCode() >> 16);
                                int classOffset = 1506 - android.graphics.ImageFormat.getBitsPerPixel(0);
                                float complexToFloat = TypedValue.complexToFloat(0);
                                Class cls = (Class) ReflectionCache.loadClass(classSeed, classOffset,
                                        (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 10);
                                byte zero = (byte) 0;
                                byte same = (byte) zero;
                                Object[] nameOut = new Object[1];
                                decodeName(zero, same, (byte) same, nameOut);
                                method = cls.getMethod((String) nameOut[0], int.class);
                                ReflectionCache.methods.put(1629655756, method);
                            }
                            decoded = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            error = t;
                            break failed;
                        }
                        decodedRound[r] = decoded;
                    }
                    roundKeys = decodedRound;
                }
                // subkeys is a working copy that transformKeys changes between blocks, so each
                // decoding call starts again from freshly decoded keys.
                System.arraycopy(roundKeys, 0, subkeys, 0, count);
                // state.position counts ints in data, not blocks; each block reads data[position]
                // and data[position + 1].
                state.position = 0;
                blocks: while (true) {
                    // The loop runs while unread input remains. Once position reaches data.length
                    // it falls through to build the final string; an error instead jumps past that
                    // to the exception handling.
                    if (state.position < data.length) {
                        int step = flowToggle + 37;
                        flowCounter = step % 128;
                        int parity = step % 2;
                        // Two ints are split into four 16-bit chars and joined back into 32-bit
                        // left and right halves. For example, data[position] = 0x00010002 gives
                        // block[0] = 1 and block[1] = 2, so left = 0x00010002.
                        block[0] = (char) (data[state.position] >> 16);
                        block[1] = (char) data[state.position];
                        block[2] = (char) (data[state.position + 1] >> 16);
                        block[3] = (char) data[state.position + 1];
                        // Because each half is rebuilt from its high and low chars, left equals
                        // the original data[position] and right equals data[position + 1].
                        state.left = (block[0] << 16) + block[1];
                        state.right = (block[2] << 16) + block[3];
                        // transformKeys is applied to subkeys once before and once after each
                        // block, so every block uses keys changed by those calls.
                        BlockCipherState.transformKeys(subkeys);
                        // Sixteen rounds of a Feistel-style network: left is XORed with
                        // subkeys[round], passed through roundFunction, combined by the reflected
                        // helper into the new right half, and the old right half becomes left.
                        for (int round = 0; round < 16; round++) {
                            // The rounds use subkeys 0 to 15; 16 and 17 are applied after the
                            // loop.
                            state.left ^= subkeys[round];
                            int mixed = BlockCipherState.roundFunction(state.left);
                            int next;
                            try {
                                Object[] args = new Object[4];
                                args[3] = state;
                                args[2] = state;
                                args[1] = mixed;
                                args[0] = state;
                                Object method = ReflectionCache.methods.get(-1216112817);
                                if (method == null) {
                                    method = ((Class) ReflectionCache.loadClass((char) (23950
                                            - TextUtils.indexOf("", '0', 0)), 155 - View.MeasureSpec.getMode(0),
                                            23 - Color.red(0)))
                                            .getMethod("", Object.class, int.class, Object.class, Object.class);
                                    ReflectionCache.methods.put(-1216112817, method);
                                }
                                // The helper receives state three times plus the mixed value, and
                                // its Integer result becomes the next right half.
                                next = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable t) {
                                error = t;
                                break blocks;
                            }
                            // The halves rotate every round, so after 16 rounds they are undone by
                            // the single swap below before the final whitening.
                            state.left = state.right;
                            state.right = next;
                        }
                        // Undoes the last round's rotation and then XORs subkeys 16 and 17 into
                        // right and left, finishing the block.
                        int previousLeft = state.left;
                        state.left = state.right;
                        state.right = previousLeft;
                        // Right gets subkeys[16] and left gets subkeys[17], in that order, after
                        // the swap.
                        state.right ^= subkeys[16];
                        state.left ^= subkeys[17];
                        int finalLeft = state.left;
                        int finalRight = state.right;
                        // Unsigned shifts split each half back into two 16-bit chars without sign
                        // extension.
                        block[0] = (char) (state.left >>> 16);
                        block[1] = (char) state.left;
                        block[2] = (char) (state.right >>> 16);
                        block[3] = (char) state.right;
                        // The second transformKeys call for this block, made before the chars are
                        // written out.
                        BlockCipherState.transformKeys(subkeys);
                        // Output slots are position * 2 to position * 2 + 3. Since position steps
                        // over two ints per block, a block at position 2 fills result[4] to
                        // result[7].
                        result[state.position * 2] = block[0];
                        result[state.position * 2 + 1] = block[1];
                        result[state.position * 2 + 2] = block[2];
                        result[state.position * 2 + 3] = block[3];
                        try {
                            Object[] args = new Object[2];
                            args[1] = state;
                            args[0] = state;
                            // This reflected helper takes state twice and is the only step that
                            // can advance state.position, so the block loop depends on it to end.
                            Object method = ReflectionCache.methods.get(1602895181);
                            if (method == null) {
                                Class cls = (Class) ReflectionCache.loadClass((char) (37546
                                        - ExpandableListView.getPackedPositionGroup(0L)),
                                        KeyEvent.normalizeMetaState(0) + 263, KeyEvent.keyCodeFromString("") + 10);
                                byte zero = (byte) 0;
                                byte one = (byte) (zero + 1);
                                Object[] nameOut = new Object[1];
                                decodeName(zero, one, (byte) (one - 1), nameOut);
                                method = cls.getMethod((String) nameOut[0], Object.class, Object.class);
                                ReflectionCache.methods.put(1602895181, method);
                            }
                            ((Method) method).invoke(null, args);
                            // Goes back to the position check for the next block; a failing helper
                            // instead breaks out of the block loop into the error handling.
                            continue;
                        } catch (Throwable t) {
                            error = t;
                            break;
                        }
                    }
                    // Only the first length characters are returned, which trims padding from the
                    // final block. length must not exceed data.length * 2, or the String
                    // constructor throws.
                    String text = new String(result, 0, length);
                    int step = flowToggle + 77;
                    flowCounter = step % 128;
                    if (step % 2 != 0) {
                        throw null;
                    }
                    out[0] = text;
                    return;
                }
            }
            // As in decryptChars, the cause of a reflection wrapper is thrown when present, so
            // callers see the helper's own exception.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Builds the card for a profile by reusing an existing card found by title, or by creating a
     * new one when the lookup fails, then copies profile fields onto it. The CardInfo3 is returned
     * as a Basket.
     */
    public static Basket buildRecord(AccountProfile accountProfile) throws JSONException {
        int i = 2 % 2;
        CardHolder cardHolder = new CardHolder();
        // The whole profile is stored in the holder as JSON, alongside the individual fields
        // copied onto the card below.
        cardHolder.setProfile(accountProfile.toJson());
        // A new, empty HeaderSet is attached, so headers already on a reused card are replaced.
        HeaderSet headerSet = new HeaderSet();
        CardInfo3 cardInfo;
        // Any exception from the lookup, including a failed cast to CardInfo3, falls back to a
        // fresh card, so the method goes on instead of failing.
        try {
            cardInfo = (CardInfo3) ServiceLocator.getPolicyFactory().findCard(accountProfile.getTitle());
        } catch (Exception ex) {
            cardInfo = new CardInfo3();
        }
        try {
            cardInfo.setDate(DateUtils.fromJsonString(accountProfile.getDateString()));
        } catch (JSONException ex2) {
            // the card is kept without a date when it cannot be parsed
        }
        // Title and subtitle are always overwritten from the profile, even on a reused card.
        cardInfo.setTitle(accountProfile.getTitle());
        cardInfo.setSubtitle(accountProfile.getSubtitle());
        // This label from the subtitle is replaced a few lines below by the decoded label, so the
        // subtitle label does not remain.
        cardInfo.setLabel(accountProfile.getSubtitle());
        cardInfo.setCardHolder(cardHolder);
        cardInfo.setHeaders(headerSet);
        int labelLength = android.os.Process.getGidForName("") + 11;
        int[] labelData = {};
        Object[] labelOut = new Object[1];
        decryptBlocks(labelLength, labelData, labelOut);
        // The final label is a fixed decoded string, identical for every profile.
        cardInfo.setLabel(((String) labelOut[0]).intern());
        cardInfo.setVisibility(CardVisibility.DEFAULT);
        cardInfo.setRecord(CardHolderRecord.DEFAULT);
        // An existing reference is kept, so a reused card keeps its reference and only a card
        // without one gets the location id.
        if (cardInfo.getReference() == null) {
            int step = callToggle + 55;
            callCounter = step % 128;
            int parity = step % 2;
            // getLocation must be non-null here, otherwise NullPointerException; the numeric id is
            // stored as its decimal string, for example id 42 becomes "42".
            cardInfo.setReference(String.valueOf(accountProfile.getLocation().getId()));
        }
        cardInfo.setStatus(accountProfile.getStatus());
        cardInfo.setProvider(accountProfile.getProvider());
        cardInfo.setAvatar(accountProfile.getAvatar());
        cardInfo.setExternalId(accountProfile.getExternalId());
        int step = callToggle + 89;
        callCounter = step % 128;
        if (step % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        // Status, provider, avatar and external id above are copied whether the card was found or
        // newly created.
        return cardInfo;
    }

    /**
     * Adds four values from jsonObject2 to jsonObject and returns jsonObject itself, so the first
     * argument is changed in place. Missing keys throw JSONException, and invalid Base64 throws
     * IllegalArgumentException.
     */
    public static JSONObject mergeFields(JSONObject jsonObject, JSONObject jsonObject2) throws JSONException {
        int i = 2 % 2;
        int oneNameSeed = ViewConfiguration.getKeyRepeatDelay() >> 16;
        Object[] oneNameOut = new Object[1];
        decryptChars(oneNameSeed, "", oneNameOut);
        String oneName = ((String) oneNameOut[0]).intern();
        int blue = Color.blue(0);
        Object[] oneKeyOut = new Object[1];
        decryptChars(blue, "", oneKeyOut);
        // The first two values are Base64-decoded from jsonObject2 with default flags and turned
        // back into strings before being stored.
        jsonObject.put(oneName, Base64Codec.bytesToString(Base64.decode(jsonObject2.getString(((String) oneKeyOut[0]).intern()), 0)));
        int blueAgain = Color.blue(0);
        Object[] twoNameOut = new Object[1];
        decryptChars(blueAgain, "", twoNameOut);
        String twoName = ((String) twoNameOut[0]).intern();
        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        int twoKeyLength = (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 12;
        int[] twoKeyData = {};
        Object[] twoKeyOut = new Object[1];
        decryptBlocks(twoKeyLength, twoKeyData, twoKeyOut);
        jsonObject.put(twoName, Base64Codec.bytesToString(Base64.decode(jsonObject2.getString(((String) twoKeyOut[0]).intern()), 0)));
        int threeNameLength = TextUtils.getTrimmedLength("") + 11;
        int[] threeNameData = {};
        Object[] threeNameOut = new Object[1];
        decryptBlocks(threeNameLength, threeNameData, threeNameOut);
        String threeName = ((String) threeNameOut[0]).intern();
        int threeKeySeed = ViewConfiguration.getTouchSlop() >> 8;
        Object[] threeKeyOut = new Object[1];
        decryptChars(threeKeySeed, "", threeKeyOut);
        // The third value is copied as a plain string, without decoding.
        jsonObject.put(threeName, jsonObject2.getString(((String) threeKeyOut[0]).intern()));
        int pairNodeSeed = (byte) KeyEvent.getModifierMetaStateMask() + 1;
        Object[] pairNodeOut = new Object[1];
        decryptChars(pairNodeSeed, "",
                pairNodeOut);
        // A nested object whose two string members are wrapped in a CardData, matching the pair
        // built in parseConfig.
        JSONObject jSONObject = jsonObject2.getJSONObject(((String) pairNodeOut[0]).intern());
        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
        int pairNameLength = (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 9;
        int[] pairNameData = {};
        Object[] pairNameOut = new Object[1];
        decryptBlocks(pairNameLength, pairNameData, pairNameOut);
        String pairName = ((String) pairNameOut[0]).intern();
        float scrollFriction = ViewConfiguration.getScrollFriction();
        int pairFirstSeed = 1 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
        Object[] pairFirstOut = new Object[1];
        decryptChars(pairFirstSeed, "", pairFirstOut);
        String pairFirst = jSONObject.getString(((String) pairFirstOut[0]).intern());
        int pairSecondSeed = -1 - TextUtils.lastIndexOf("", '0');
        Object[] pairSecondOut = new Object[1];
        decryptChars(pairSecondSeed, "", pairSecondOut);
        String pairSecond = jSONObject.getString(((String) pairSecondOut[0]).intern());
        // put replaces any value already stored under pairName in jsonObject.
        jsonObject.put(pairName, new CardData(pairFirst, pairSecond).toJson());
        int step = callToggle + 5;
        callCounter = step % 128;
        int parity = step % 2;
        // The returned object is the first argument, and parseConfig stores it as merged.
        return jsonObject;
    }

    // Decodes a reflected method name from the byte table.
    private static void decodeName(int offset, byte base, short count, Object[] out) {
        // Starts reading the table at offset * 3 + 4 with a running value of base + 112. Every
        // call here passes count 0, so the result array has length 1.
        int index = offset * 3 + 4;
        int doubled = count * 2;
        // The running value is stored as a byte, so only its low 8 bits reach the result.
        int value = base + 112;
        byte[] table = nameTable;
        // The result has 1 - 2 * count bytes; with count 0, last is 0 and the loop returns after
        // writing its first byte.
        byte[] result = new byte[1 - doubled];
        int last = 0 - doubled;
        int pos;
        // With a null table the start value is taken from the index, but initTables sets nameTable
        // to a non-null array, so the other branch is the one taken.
        if (table == null) {
            pos = 0;
            value = index + last;
            index++;
        } else {
            pos = 0;
        }
        // Each pass writes the running value, stops once pos reaches last, and otherwise adds the
        // next table entry to the value. With count 0 no table entry is read.
        while (true) {
            result[pos] = (byte) value;
            if (pos == last) {
                // The two-argument String constructor uses 0 as the high byte, so each byte
                // becomes one char with code 0 to 255.
                out[0] = new String(result, 0);
                return;
            }
            pos++;
            // Adds a table entry to the running value, so each name byte depends on all the
            // entries read before it.
            value += table[index];
            index++;
        }
    }

    /**
     * Called first from the static initializer, so nameTable and nameTableSeed are set before any
     * decoder reads them.
     */
    static void initTables() {
        nameTable = new byte[]{};
        nameTableSeed = 74;
    }

    /**
     * Generic erasure lets the cast to T compile and throw any Throwable, including checked ones,
     * without a throws clause. The method never returns normally, so callers write "throw
     * rethrow(...)".
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

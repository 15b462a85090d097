/*
 * A JSON-backed model with nine string values whose JSON key names and toString labels are not
 * stored as literals but rebuilt at runtime by two static decoders. The static initializer first
 * fills the key table and key characters, then decodes nine keys into static fields. toJson,
 * withJsonObject and toString each decode their own keys on every call, then write, read or
 * concatenate the fields. decryptPairs runs a sixteen-round transform over character pairs, and
 * decodeShifted runs a per-character offset transform with optional rotation and reversal. Both
 * fetch their step helpers by reflection through MethodCache, naming them with decodeMethodName,
 * and both update shared static counters without any locking.
 */
package a;

import app.payment.PairCursor;
import app.payment.MethodCache;
import app.payment.CharCursor;
import app.payment.JsonModel;
import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

import org.json.JSONException;
import org.json.JSONObject;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class DeviceInfo extends JsonModel {

    /**
     * Difference table that decodeMethodName subtracts from its running value one entry at a time;
     * decryptPairs also reads its first entry to derive a name base.
     */
    private static byte[] keyBytes;
    /**
     * Set to 91 by initKeys; decodeShifted derives its helper-name base as keyMask & 5, which is
     * 91 & 5 = 1, and a count of 1 - 1 = 0.
     */
    private static int keyMask;

    /**
     * Round keys read by the decoders: decryptPairs mixes mslAltitudeKey, hintKey, drawableKey and
     * cancelKey into each round, and decodeShifted passes obbKey to its helper. initConstants
     * assigns them, so a decode that ran before it would see the default zero.
     */
    private static char cancelKey;
    private static char hintKey;
    private static char drawableKey;
    private static int obbKey;
    private static char mslAltitudeKey;

    /**
     * Counters advanced inside both decoders, each step taking (other counter + k) % 128, so their
     * values stay in 0..127.
     */
    private static int cipherStateA;
    private static int cipherStateB;
    /**
     * The same kind of counters, advanced by the instance methods and the static initializer.
     */
    private static int stateA;
    private static int stateB;

    /**
     * Nine key names decoded once and interned at class load; the instance methods below decode
     * their keys again on each call and do not read these fields.
     */
    private static final String jsonKeyA;
    private static final String jsonKeyB;
    private static final String jsonKeyC;
    private static final String jsonKeyD;
    private static final String jsonKeyE;
    private static final String jsonKeyF;
    private static final String jsonKeyG;
    private static final String jsonKeyH;
    private static final String jsonKeyI;

    /**
     * The nine values, written by toJson, filled by withJsonObject and joined by toString, each
     * under its own decoded key or label.
     */
    private String first;
    private String second;
    private String third;
    private String fourth;
    private String fifth;
    private String sixth;
    private String seventh;
    private String eighth;
    private String ninth;

    static {
        // initKeys must run before any decoder reaches decodeMethodName, and the cipher counters
        // are seeded to 0 and 1 before their first use.
        keyMask = 0;
        initKeys();
        cipherStateA = 0;
        cipherStateB = 1;
        stateA = 0;
        stateB = 1;
        // initConstants has to run before the first decode below, because every round and every
        // per-character step reads the key characters it assigns.
        initConstants();

        Object[] keyA = new Object[1];
        // Each decoder fills slot 0 of a one-element Object array that serves as an out-parameter;
        // the numeric arguments come from platform calls made on zero or empty input.
        decodeShifted(KeyEvent.getDeadChar(0, 0) + 7, KeyEvent.normalizeMetaState(0) + 284, "", true,
                7 - (ViewConfiguration.getMinimumFlingVelocity() >> 16), keyA);
        jsonKeyA = ((String) keyA[0]).intern();

        Object[] keyB = new Object[1];
        // Color.blue(0) is 0 & 0xFF = 0, so the rotation passed here is 3.
        decodeShifted(3 - Color.blue(0), (ViewConfiguration.getPressedStateDuration() >> 16) + 279, "", false,
                4 - ExpandableListView.getPackedPositionGroup(0L), keyB);
        jsonKeyB = ((String) keyB[0]).intern();

        Object[] keyC = new Object[1];
        // View.MeasureSpec.getSize(0) masks away the mode bits of 0 and gives 0, so this key keeps
        // its first 6 decoded characters.
        decryptPairs(6 - View.MeasureSpec.getSize(0), "", keyC);
        jsonKeyC = ((String) keyC[0]).intern();

        Object[] keyD = new Object[1];
        decryptPairs(ExpandableListView.getPackedPositionGroup(0L) + 5, "", keyD);
        jsonKeyD = ((String) keyD[0]).intern();

        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        Object[] keyE = new Object[1];
        // The sign of the timeout is folded to -1, 0 or 1 before being added, so the rotation can
        // only be 2, 3 or 4.
        decodeShifted((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 3,
                (ViewConfiguration.getPressedStateDuration() >> 16) + 283, "", false,
                7 - KeyEvent.keyCodeFromString(""), keyE);
        jsonKeyE = ((String) keyE[0]).intern();

        long actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        Object[] keyF = new Object[1];
        decryptPairs((actionKeyTimeout < 0L ? -1 : actionKeyTimeout == 0L ? 0 : 1) + 5, "", keyF);
        jsonKeyF = ((String) keyF[0]).intern();

        Object[] keyG = new Object[1];
        // Color.green(0) is 0, so the offset added to every character is 278.
        decodeShifted(ExpandableListView.getPackedPositionChild(0L) + 4, 278 - Color.green(0), "", false,
                8 - (ViewConfiguration.getLongPressTimeout() >> 16), keyG);
        jsonKeyG = ((String) keyG[0]).intern();

        Object[] keyH = new Object[1];
        decryptPairs(View.combineMeasuredStates(0, 0) + 4, "", keyH);
        jsonKeyH = ((String) keyH[0]).intern();

        Object[] keyI = new Object[1];
        decryptPairs(KeyEvent.normalizeMetaState(0) + 12, "", keyI);
        jsonKeyI = ((String) keyI[0]).intern();

        // With stateB seeded to 1, stateA becomes (1 + 85) % 128 = 86.
        int step = stateB + 85;
        stateA = step % 128;
        int parity = step % 2;
    }

    @Override
    public JSONObject toJson() throws JSONException {
        int zero = 2 % 2;
        JSONObject json = new JSONObject();

        Object[] firstKey = new Object[1];
        decryptPairs(12 - (ViewConfiguration.getJumpTapTimeout() >> 16), "", firstKey);
        json.put(((String) firstKey[0]).intern(), first);

        Object[] secondKey = new Object[1];
        decryptPairs((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 4, "", secondKey);
        json.put(((String) secondKey[0]).intern(), second);

        Object[] thirdKey = new Object[1];
        decodeShifted(3 - View.getDefaultSize(0, 0), (ViewConfiguration.getFadingEdgeLength() >> 16) + 278, "", false,
                View.resolveSize(0, 0) + 8, thirdKey);
        json.put(((String) thirdKey[0]).intern(), third);

        // convertQuartSecToDecDegrees(0) divides 0 and returns 0.0, so the sign term is 0 and the
        // length is 6.
        double quartSecDegrees = android.telephony.cdma.CdmaCellLocation.convertQuartSecToDecDegrees(0);
        Object[] fourthKey = new Object[1];
        decryptPairs((quartSecDegrees > 0.0 ? 1 : quartSecDegrees == 0.0 ? 0 : -1) + 6, "", fourthKey);
        json.put(((String) fourthKey[0]).intern(), fourth);

        // complexToFraction on zero data returns 0.0, so the sign term is 0, giving a rotation of
        // 4 for the fifth key.
        float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        Object[] fifthKey = new Object[1];
        decodeShifted(4 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1), 283 - View.MeasureSpec.getMode(0), "",
                false, (ViewConfiguration.getTapTimeout() >> 16) + 7, fifthKey);
        json.put(((String) fifthKey[0]).intern(), fifth);

        Object[] sixthKey = new Object[1];
        decryptPairs(4 - android.os.Process.getGidForName(""), "", sixthKey);
        json.put(((String) sixthKey[0]).intern(), sixth);

        Object[] seventhKey = new Object[1];
        decryptPairs(5 - TextUtils.indexOf("", '0'), "", seventhKey);
        json.put(((String) seventhKey[0]).intern(), seventh);

        Object[] eighthKey = new Object[1];
        decodeShifted(3 - (ViewConfiguration.getScrollBarSize() >> 8), 278 - TextUtils.indexOf("", '0', 0), "", false,
                TextUtils.getOffsetBefore("", 0) + 4, eighthKey);
        json.put(((String) eighthKey[0]).intern(), eighth);

        Object[] ninthKey = new Object[1];
        decodeShifted((ViewConfiguration.getKeyRepeatDelay() >> 16) + 7, 283 - TextUtils.indexOf("", '0'), "", true,
                7 - ExpandableListView.getPackedPositionType(0L), ninthKey);
        json.put(((String) ninthKey[0]).intern(), ninth);

        // Moves stateA on from stateB by 19, modulo 128.
        int step = stateB + 19;
        stateA = step % 128;
        int parity = step % 2;
        return json;
    }

    @Override
    public JsonModel withJsonObject(JSONObject jsonObject) throws JSONException {
        int zero = 2 % 2;
        int step = stateB + 121;
        stateA = step % 128;
        int parity = step % 2;
        super.withJsonObject(jsonObject);

        Object[] firstKey = new Object[1];
        decryptPairs((ViewConfiguration.getLongPressTimeout() >> 16) + 12, "", firstKey);
        this.first = getStringValue(((String) firstKey[0]).intern());

        Object[] secondKey = new Object[1];
        // Color.red(0) is 0, so this key keeps 4 characters.
        decryptPairs(Color.red(0) + 4, "", secondKey);
        this.second = getStringValue(((String) secondKey[0]).intern());

        long threadTime = SystemClock.currentThreadTimeMillis();
        Object[] thirdKey = new Object[1];
        // The sign of the thread CPU time is taken relative to -1 rather than 0, so any
        // non-negative time adds 1 here.
        decodeShifted(4 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1),
                278 - ExpandableListView.getPackedPositionGroup(0L), "", false,
                8 - KeyEvent.keyCodeFromString(""), thirdKey);
        this.third = getStringValue(((String) thirdKey[0]).intern());

        Object[] fourthKey = new Object[1];
        decryptPairs(6 - (ViewConfiguration.getScrollDefaultDelay() >> 16), "", fourthKey);
        this.fourth = getStringValue(((String) fourthKey[0]).intern());

        Object[] fifthKey = new Object[1];
        decodeShifted(MotionEvent.axisFromString("") + 5, 283 - (ViewConfiguration.getFadingEdgeLength() >> 16), "",
                false, 7 - (ViewConfiguration.getScrollDefaultDelay() >> 16), fifthKey);
        this.fifth = getStringValue(((String) fifthKey[0]).intern());

        float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        Object[] sixthKey = new Object[1];
        // The fraction is 0.0, so the sign term is 0 and the length is 5.
        decryptPairs(5 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1), "", sixthKey);
        this.sixth = getStringValue(((String) sixthKey[0]).intern());

        Object[] seventhKey = new Object[1];
        // Color.red(0) is 0, so this key keeps 6 characters.
        decryptPairs(6 - Color.red(0), "", seventhKey);
        this.seventh = getStringValue(((String) seventhKey[0]).intern());

        Object[] eighthKey = new Object[1];
        decodeShifted(3 - View.MeasureSpec.getSize(0), (ViewConfiguration.getKeyRepeatDelay() >> 16) + 279, "", false,
                3 - TextUtils.lastIndexOf("", '0', 0, 0), eighthKey);
        this.eighth = getStringValue(((String) eighthKey[0]).intern());

        float fraction1 = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        Object[] ninthKey = new Object[1];
        decodeShifted(7 - (fraction1 > 0.0F ? 1 : fraction1 == 0.0F ? 0 : -1),
                284 - ExpandableListView.getPackedPositionGroup(0L), "", true,
                7 - (android.os.Process.myPid() >> 22), ninthKey);
        this.ninth = getStringValue(((String) ninthKey[0]).intern());

        int step1 = stateB + 83;
        stateA = step1 % 128;
        if (step1 % 2 != 0) {
            throw null;
        }
        return this;
    }

    @Override
    public String toString() {
        int zero = 2 % 2;

        Object[] headerLabel = new Object[1];
        decodeShifted(5 - (ViewConfiguration.getDoubleTapTimeout() >> 16), 267 - android.os.Process.getGidForName(""),
                "", true, View.resolveSizeAndState(0, 0, 0) + 16, headerLabel);
        String header = ((String) headerLabel[0]).intern();
        String firstValue = first;

        Object[] secondLabel = new Object[1];
        decryptPairs(View.resolveSize(0, 0) + 9, "", secondLabel);
        String secondName = ((String) secondLabel[0]).intern();
        String secondValue = second;

        Object[] thirdLabel = new Object[1];
        // Gravity.getAbsoluteGravity(0, 0) has no relative bits to resolve and returns 0, so this
        // label is rotated by 9.
        decodeShifted(9 - Gravity.getAbsoluteGravity(0, 0), 251 - View.MeasureSpec.getSize(0), "", true,
                13 - TextUtils.getCapsMode("", 0, 0), thirdLabel);
        String thirdName = ((String) thirdLabel[0]).intern();
        String thirdValue = third;

        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        Object[] fourthLabel = new Object[1];
        decodeShifted(8 - KeyEvent.getDeadChar(0, 0),
                248 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1), "", false,
                TextUtils.indexOf("", "", 0) + 11, fourthLabel);
        String fourthName = ((String) fourthLabel[0]).intern();
        String fourthValue = fourth;

        long threadTime = SystemClock.currentThreadTimeMillis();
        Object[] fifthLabel = new Object[1];
        decodeShifted((threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) + 2,
                251 - (ViewConfiguration.getFadingEdgeLength() >> 16), "", false,
                12 - TextUtils.getOffsetBefore("", 0), fifthLabel);
        String fifthName = ((String) fifthLabel[0]).intern();
        String fifthValue = fifth;

        Object[] sixthLabel = new Object[1];
        decodeShifted(9 - TextUtils.lastIndexOf("", '0'), TextUtils.getTrimmedLength("") + 245, "", false,
                10 - Color.blue(0), sixthLabel);
        String sixthName = ((String) sixthLabel[0]).intern();
        String sixthValue = sixth;

        Object[] seventhLabel = new Object[1];
        decryptPairs(TextUtils.getTrimmedLength("") + 11, "", seventhLabel);
        String seventhName = ((String) seventhLabel[0]).intern();
        String seventhValue = seventh;

        Object[] eighthLabel = new Object[1];
        decryptPairs((ViewConfiguration.getPressedStateDuration() >> 16) + 9, "", eighthLabel);
        String eighthName = ((String) eighthLabel[0]).intern();
        String eighthValue = eighth;

        Object[] ninthLabel = new Object[1];
        decodeShifted(View.resolveSize(0, 0) + 8, 252 - (ViewConfiguration.getKeyRepeatTimeout() >> 16), "", true,
                12 - (ViewConfiguration.getFadingEdgeLength() >> 16), ninthLabel);
        String ninthName = ((String) ninthLabel[0]).intern();
        String ninthValue = ninth;

        Object[] footerLabel = new Object[1];
        // The footer is decoded with a length of 1 once the size and trimmed-length terms are 0.
        decodeShifted(1 - View.resolveSize(0, 0), android.graphics.ImageFormat.getBitsPerPixel(0) + 300, "", true,
                1 - TextUtils.getTrimmedLength(""), footerLabel);

        String text = header + firstValue + secondName + secondValue + thirdName + thirdValue + fourthName
                + fourthValue + fifthName + fifthValue + sixthName + sixthValue + seventhName + seventhValue
                + eighthName + eighthValue + ninthName + ninthValue + ((String) footerLabel[0]).intern();
        // Only this method advances stateB from stateA; the others all write stateA.
        int step = stateA + 7;
        stateB = step % 128;
        int parity = step % 2;
        return text;
    }

    // Decrypts the characters two at a time in 16 rounds and stores the first length characters in result[0].
    private static void decryptPairs(int length, String encoded, Object[] result) {
        try {
            int zero = 2 % 2;
            // Counter updates come first on every call, so cipherStateA and cipherStateB change
            // even when the decode later fails.
            int step = cipherStateB + 111;
            int state = step % 128;
            cipherStateA = state;
            int parity = step % 2;
            Object source;
            // A null input is passed through as null instead of being converted to a character
            // array.
            if (encoded != null) {
                state += 13;
                cipherStateB = state % 128;
                int parity1 = state % 2;
                source = encoded.toCharArray();
            } else {
                source = encoded;
            }
            char[] input = (char[]) source;
            // PairCursor.index marks the start of the current pair. The loop never increments it
            // itself: the reflected helper called after each pair is what advances it.
            PairCursor cursor = new PairCursor();
            char[] output = new char[input.length];
            cursor.index = 0;
            char[] pair = new char[2];
            int step1 = cipherStateB + 63;
            cipherStateA = step1 % 128;
            int parity2 = step1 % 2;
            // Each step reads input[index] and input[index + 1], so the input is expected to have
            // an even length.
            while (cursor.index < input.length) {
                pair[0] = input[cursor.index];
                pair[1] = input[cursor.index + 1];
                // The running sum starts at 58224 and drops by 40503 after each of the 16 rounds;
                // the int is allowed to go negative, and each half-step mixes in its current
                // value.
                int sum = 58224;
                int round = 0;
                while (true) {
                    Throwable error;
                    failed: {
                        if (round < 16) {
                            int step2 = cipherStateA + 113;
                            cipherStateB = step2 % 128;
                            int parity3 = step2 % 2;
                            char right = pair[1];
                            char left = pair[0];
                            // Java's + binds tighter than ^, so this is (left + sum) ^ ((left <<
                            // 4) + key). The key is mslAltitudeKey XORed with a 64-bit constant
                            // and then cut back to char, so only the low 16 bits of that XOR
                            // count.
                            int mixed = left + sum ^ (left << 4) + (char) (int) (mslAltitudeKey ^ 0x766971c927398f5dL);
                            int shifted = left >>> 5;
                            char hint = hintKey;
                            char decodedRight;
                            try {
                                Object[] args = new Object[4];
                                args[3] = (int) hint;
                                args[2] = shifted;
                                args[1] = mixed;
                                args[0] = (int) right;
                                // The helper Method is cached under a fixed integer id. On the
                                // first miss it loads the class through MethodCache.loadClass,
                                // builds the method name with decodeMethodName, resolves a
                                // four-int static method and stores it, so later rounds skip the
                                // reflection lookup.
                                Object method = MethodCache.cache.get(22494216);
                                if (method == null) {
                                    Class type = (Class) MethodCache.loadClass((char) TextUtils.getOffsetBefore("",
                                            0), 1020 - ExpandableListView.getPackedPositionChild(0L),
                                            20 - (ViewConfiguration.getJumpTapTimeout() >> 16));
                                    byte base = (byte) (keyBytes[0] - 1);
                                    byte count = (byte) 0;
                                    Object[] name = new Object[1];
                                    decodeMethodName(base, count, (byte) count, name);
                                    method = type.getMethod((String) name[0], int.class, int.class, int.class, int.class);
                                    MethodCache.cache.put(22494216, method);
                                }
                                // invoke with a null receiver calls the static method, and the
                                // boxed result is cast to Character.
                                decodedRight = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e1) {
                                error = e1;
                                break failed;
                            }
                            // The new right half feeds straight into the left half's mix in the
                            // same round, so the two updates cannot be reordered.
                            pair[1] = decodedRight;
                            char leftValue = pair[0];
                            int mixed1 = decodedRight + sum
                                    ^ (decodedRight << 4) + (char) (int) (drawableKey ^ 0x766971c927398f5dL);
                            int shifted1 = decodedRight >>> 5;
                            char cancel = cancelKey;
                            char decodedLeft;
                            try {
                                Object[] args = new Object[4];
                                args[3] = (int) cancel;
                                args[2] = shifted1;
                                args[1] = mixed1;
                                args[0] = (int) leftValue;
                                // The same id is used as in the first half-step, so after the
                                // first round both lookups hit the cache.
                                Object method = MethodCache.cache.get(22494216);
                                if (method == null) {
                                    Class type = (Class) MethodCache.loadClass((char) (ViewConfiguration.getEdgeSlop()
                                            >> 16), View.resolveSizeAndState(0, 0, 0) + 1021,
                                            19 - TextUtils.lastIndexOf("", '0', 0, 0));
                                    byte base = (byte) (keyBytes[0] - 1);
                                    byte count = (byte) 0;
                                    Object[] name = new Object[1];
                                    decodeMethodName(base, count, (byte) count, name);
                                    method = type.getMethod((String) name[0], int.class, int.class, int.class, int.class);
                                    MethodCache.cache.put(22494216, method);
                                }
                                decodedLeft = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e1) {
                                error = e1;
                                break failed;
                            }
                            pair[0] = decodedLeft;
                            // Moves the running sum on for the next round; after 16 rounds it has
                            // dropped by 16 × 40503 from its start.
                            sum -= 40503;
                            round++;
                            continue;
                        }
                        // Only after all 16 rounds is the pair written back to the same two
                        // positions it came from.
                        output[cursor.index] = pair[0];
                        output[cursor.index + 1] = pair[1];
                        try {
                            Object[] args = new Object[2];
                            args[1] = cursor;
                            args[0] = cursor;
                            // The cursor helper gets the same cursor as both arguments, with its
                            // own cache id, and it is what moves the pair loop forward.
                            Object method = MethodCache.cache.get(842687319);
                            if (method == null) {
                                char seed = (char) (Color.blue(0) + 59548);
                                int position = android.os.Process.getGidForName("") + 859;
                                long threadTime = SystemClock.currentThreadTimeMillis();
                                Class type = (Class) MethodCache.loadClass(seed, position,
                                        11
                                        - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1));
                                byte count = (byte) 0;
                                Object[] name = new Object[1];
                                decodeMethodName((byte) 41, count, (byte) count, name);
                                method = type.getMethod((String) name[0], Object.class, Object.class);
                                MethodCache.cache.put(842687319, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e1) {
                            error = e1;
                            break failed;
                        }
                        int step3 = cipherStateA + 95;
                        cipherStateB = step3 % 128;
                        if (step3 % 2 == 0) {
                            int ratio = 2 / 3;
                        }
                        break;
                    }
                    // Method.invoke wraps an exception from the helper in
                    // InvocationTargetException, so the underlying cause is rethrown when there is
                    // one; otherwise the reflective error itself is rethrown.
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
            }
            // Only the first length characters are kept, so length must not exceed the decoded
            // array; otherwise the String constructor throws.
            String decoded = new String(output, 0, length);
            int step4 = cipherStateA + 43;
            cipherStateB = step4 % 128;
            if (step4 % 2 == 0) {
                int fault = 93 / 0;
                result[0] = decoded;
                return;
            }
            result[0] = decoded;
        } catch (Throwable thrown) {
            // Any throwable, checked or not, is passed on unchanged through rethrow, even though
            // this method declares no checked exceptions.
            throw rethrow(thrown);
        }
    }

    // Shifts and transforms each character, then optionally rotates and reverses the result into result[0].
    private static void decodeShifted(int rotation, int offset, String encoded, boolean reverse, int length, Object[] result) {
        try {
            int zero = 2 % 2;
            int step = cipherStateA + 67;
            cipherStateB = step % 128;
            if (step % 2 == 0) {
                throw null;
            }
            // A null input passes through as null; otherwise the characters are read by index up
            // to length, so the input needs at least length characters.
            char[] input = (char[]) (encoded != null ? encoded.toCharArray() : encoded);
            CharCursor cursor = new CharCursor();
            char[] output = new char[length];
            cursor.index = 0;
            Throwable error;
            decoding: while (true) {
                if (cursor.index < length) {
                    cursor.current = input[cursor.index];
                    // The offset is added to the raw character and cut back to char before the
                    // helper sees it, so a sum above 0xFFFF wraps around.
                    output[cursor.index] = (char) (offset + cursor.current);
                    int position = cursor.index;
                    char value = output[position];
                    int key = obbKey;
                    char decoded;
                    try {
                        Object[] args = new Object[2];
                        args[1] = key;
                        args[0] = (int) value;
                        // A two-int static helper, called with the shifted character and obbKey
                        // and cached under its own id, produces the final character for this
                        // position.
                        Object method = MethodCache.cache.get(-1774965366);
                        if (method == null) {
                            char seed = (char) (10693 - View.MeasureSpec.getMode(0));
                            float maxVolume = AudioTrack.getMaxVolume();
                            Class type = (Class) MethodCache.loadClass(seed,
                                    (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 235,
                                    (ViewConfiguration.getJumpTapTimeout() >> 16) + 27);
                            byte base = (byte) 0;
                            byte count = (byte) base;
                            Object[] name = new Object[1];
                            decodeMethodName(base, count, (byte) count, name);
                            method = type.getMethod((String) name[0], int.class, int.class);
                            MethodCache.cache.put(-1774965366, method);
                        }
                        decoded = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e1) {
                        error = e1;
                        break;
                    }
                    // The helper's result replaces the shifted value at the same position before
                    // the cursor moves on.
                    output[position] = decoded;
                    try {
                        Object[] args = new Object[2];
                        args[1] = cursor;
                        args[0] = cursor;
                        Object method = MethodCache.cache.get(1835640038);
                        if (method == null) {
                            char seed = (char) (ViewConfiguration.getTapTimeout() >> 16);
                            int base = 1537 - Color.green(0);
                            float scrollFriction = ViewConfiguration.getScrollFriction();
                            Class type = (Class) MethodCache.loadClass(seed, base,
                                    (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 9);
                            // With keyMask at 91, nameBase is 1 and count is 0, so the helper name
                            // is a single character.
                            byte nameBase = (byte) (keyMask & 5);
                            byte count = (byte) (nameBase - 1);
                            Object[] name = new Object[1];
                            decodeMethodName(nameBase, count, (byte) count, name);
                            method = type.getMethod((String) name[0], Object.class, Object.class);
                            MethodCache.cache.put(1835640038, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable e1) {
                        error = e1;
                        break;
                    }
                    int step1 = cipherStateA + 67;
                    cipherStateB = step1 % 128;
                    int parity1 = step1 % 2;
                    continue;
                }
                // A positive rotation turns the array left: the characters from index rotation
                // onward move to the front, and the first rotation characters move to the end. For
                // example, length 5 and rotation 2 turn abcde into cdeab. The rotation must not
                // exceed length.
                if (rotation > 0) {
                    int step2 = cipherStateB + 21;
                    cipherStateA = step2 % 128;
                    int parity2 = step2 % 2;
                    cursor.rotation = rotation;
                    char[] copy = new char[length];
                    System.arraycopy(output, 0, copy, 0, length);
                    System.arraycopy(copy, 0, output, length - cursor.rotation, cursor.rotation);
                    System.arraycopy(copy, cursor.rotation, output, 0, length - cursor.rotation);
                }
                // Reversal runs after rotation, so the two steps are applied in a fixed order.
                // reversed[i] takes output[length - 1 - i], and the cursor helper moves i forward.
                if (reverse) {
                    int step3 = cipherStateA + 21;
                    cipherStateB = step3 % 128;
                    int parity3 = step3 % 2;
                    char[] reversed = new char[length];
                    cursor.index = 0;
                    while (cursor.index < length) {
                        reversed[cursor.index] = output[length - cursor.index - 1];
                        try {
                            Object[] args = new Object[2];
                            args[1] = cursor;
                            args[0] = cursor;
                            // The same id as the cursor helper in the main loop, so this lookup
                            // normally finds the method already cached.
                            Object method = MethodCache.cache.get(1835640038);
                            if (method == null) {
                                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                char seed = (char) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) - 1);
                                int base = 1537 - View.combineMeasuredStates(0, 0);
                                long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
                                Class type = (Class) MethodCache.loadClass(seed, base,
                                        (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 10);
                                byte nameBase = (byte) (keyMask & 5);
                                byte count = (byte) (nameBase - 1);
                                Object[] name = new Object[1];
                                decodeMethodName(nameBase, count, (byte) count, name);
                                method = type.getMethod((String) name[0], Object.class, Object.class);
                                MethodCache.cache.put(1835640038, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e1) {
                            error = e1;
                            // The labeled break skips the rest of the decode and goes straight to
                            // the unwrapping of the cause below.
                            break decoding;
                        }
                    }
                    output = reversed;
                }
                // The result holds exactly length characters, after the rotation and reversal have
                // been applied.
                result[0] = new String(output);
                return;
            }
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
     * Fixed key values read by both decoders. The char keys are XORed with a long constant at each
     * use rather than being used as they are.
     */
    static void initConstants() {
        cancelKey = '\ue056';
        mslAltitudeKey = '\u77d1';
        hintKey = '\u6a86';
        drawableKey = '\u5443';
        obbKey = -386611471;
    }

    // Builds a method name from the differences stored in keyBytes.
    private static void decodeMethodName(int base, short count, short shift, Object[] result) {
        // last = count × 4 is the final index written, and position = 4 - shift × 4 is where
        // reading of the table starts. The first byte is 109 - base. Each later byte subtracts the
        // next table entry from the previous value. With count 0 the loop returns after writing
        // one byte and never reads the table: a base of 1 gives the single value 108, and a base
        // of 41 gives 68.
        int last = count * 4;
        byte[] table = keyBytes;
        int position = 4 - shift * 4;
        int value = 109 - base;
        byte[] bytes = new byte[last + 1];
        int index;
        // When the table is null, the starting value and position are adjusted instead of read,
        // and index still starts at 0.
        if (table == null) {
            value += -position;
            position++;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            bytes[index] = (byte) value;
            if (index == last) {
                // The String(byte[], int hibyte) constructor builds each char as (hibyte << 8) |
                // (b & 0xFF), so with 0 each char equals the unsigned byte value.
                result[0] = new String(bytes, 0);
                return;
            }
            index++;
            value += -table[position];
            position++;
        }
    }

    static void initKeys() {
        // Assigns the difference table and the mask that decodeMethodName and decodeShifted read.
        // The static initializer calls this before any decode.
        keyBytes = new byte[]{};
        keyMask = 91;
    }

    /**
     * The unchecked cast to T is erased at runtime, so any Throwable, checked ones included, is
     * thrown unchanged. The RuntimeException return type lets callers write throw rethrow(e),
     * which tells the compiler that the path ends there.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

/*
 * Holds one pending online transaction: sixteen string fields plus a list of
 * OnlinePendingTransactionMetadata, filled from a JSONObject by withJsonObject, carried through a
 * Parcel by writeToParcel and the Parcel constructor, and packed into bytes by toBytes. The
 * strings withJsonObject passes to getStringOrThrow and getList are not literals; each is built at
 * run time by decodeBlock or decodeShifted. Those two decoders use key chars set by initKeys, and
 * helper methods that are found by reflection and cached in ReflectCache, with the method names
 * built by decodeName from the table set by initTable. The static initializer therefore has to run
 * initTable and initKeys before its first decode call. The static step counters are shared by
 * every instance and thread and are updated on most calls.
 */
package com.cysafen.cbp.wallet.online.payment.model;

import app.payment.JsonModel;
import app.payment.Base64Codec;
import app.payment.ByteUtils;
import app.payment.CharCursor;
import app.PosCursor;
import app.payment.ReflectCache;
import app.RequestBuilder2;

import android.graphics.Color;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.io.IOException;
import java.io.Serializable;
import java.lang.reflect.Method;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class OnlinePendingTransaction extends JsonModel implements Parcelable, Serializable {
    /**
     * Byte table that decodeName reads after its first output byte; it is assigned by initTable
     * from the static initializer, before any decode call.
     */
    private static byte[] nameTable = null;
    /**
     * Set to 203 by initTable; decodeShifted masks it with 5 to form decodeName's arguments, so
     * 203 & 5 gives base 1, count 0 and start -1.
     */
    private static int nameSeed;
    /**
     * Passed as the second int argument to the per-character helper that decodeShifted invokes for
     * every input char.
     */
    private static int cancelKey;
    /**
     * Key chars set by initKeys. charKeyA and charKeyC are XORed with a long constant and cut down
     * to a char before being added into decodeBlock's mixing terms. charKeyB and charKeyD are
     * passed to the reflective round helper as its fourth argument.
     */
    private static char charKeyA;
    private static char charKeyB;
    private static char charKeyC;
    private static char charKeyD;
    /**
     * Fixes the Java serialization version of this class, so serialized forms stay compatible as
     * long as the field layout does.
     */
    private static final long serialVersionUID = 1L;
    /**
     * Counters that the decoders advance and keep in 0..127 with % 128; none of their values feeds
     * into the decoded characters.
     */
    private static int decodeStepA;
    private static int decodeStepB;
    /**
     * Shared counters advanced by the accessors, the Parcelable methods and withJsonObject, each
     * time reduced with % 128; every instance updates the same two statics.
     */
    private static int flowStepA;
    private static int flowStepB;
    /**
     * Each of these is decoded once in the static initializer and interned, so equal contents
     * share a single String instance.
     */
    private static final String DECODED_STRING_1;
    private static final String DECODED_STRING_2;
    private static final String DECODED_STRING_3;
    private static final String DECODED_STRING_4;
    private static final String DECODED_STRING_5;
    private static final String DECODED_STRING_6;
    private static final String DECODED_STRING_7;
    private static final String DECODED_STRING_8;
    private static final String DECODED_STRING_9;
    private static final String DECODED_STRING_10;
    private static final String DECODED_STRING_11;
    private static final String DECODED_STRING_12;
    private static final String DECODED_STRING_13;
    private static final String DECODED_STRING_14;
    private static final String DECODED_STRING_15;
    private static final String DECODED_STRING_16;
    private static final String DECODED_STRING_17;
    /**
     * Parcelable factory; it rebuilds instances through the Parcel constructor and allocates typed
     * arrays for the platform.
     */
    public static final Creator<OnlinePendingTransaction> CREATOR;
    /**
     * Filled only by withJsonObject through getList. writeToParcel does not write it, so an
     * instance rebuilt from a Parcel has metadatas left null.
     */
    private List<OnlinePendingTransactionMetadata> metadatas;
    /**
     * The sixteen strings from transactionId to merchantName are written and read in declaration
     * order by writeToParcel and the Parcel constructor, and that order is the Parcel layout.
     */
    private String transactionId;
    private String externalUserId;
    private String amountAuthorized;
    private String field4;
    private String field5;
    private String field6;
    private String currencyCode;
    private String field8;
    private String field9;
    private String field10;
    private String field11;
    private String field12;
    private String field13;
    private String field14;
    private String field15;
    /**
     * The only field that withJsonObject reads with false as the second argument to
     * getStringOrThrow. toBytes leaves it out, as it does transactionId and externalUserId.
     */
    private String merchantName;

    static {
        // Order matters here: initTable and initKeys must fill nameTable, nameSeed and the key
        // chars before the first decodeShifted or decodeBlock call reads them.
        nameSeed = 0;
        initTable();
        decodeStepA = 0;
        decodeStepB = 1;
        flowStepA = 0;
        flowStepB = 1;
        initKeys();
        float minVolume = AudioTrack.getMinVolume();
        // Each decoder argument is a literal plus a term derived from a platform call. A sign
        // comparison gives -1, 0 or 1, so shift1 is 1, 2 or 3.
        int shift1 = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 2;
        int offset1 = 226 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
        // Linux process ids stay below 2^22, so the shift yields 0 and length1 is 9.
        int length1 = 9 - (android.os.Process.myPid() >> 22);
        Object[] result1 = new Object[1];
        // The decoders return void and write their String into slot 0 of the one-element array
        // passed in, which the next line reads back.
        decodeShifted(shift1, offset1, "", false, length1, result1);
        DECODED_STRING_1 = ((String) result1[0]).intern();
        long elapsedRealtime = SystemClock.elapsedRealtime();
        int shift2 = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 10;
        int offset2 = View.getDefaultSize(0, 0) + 223;
        int length2 = 12 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
        Object[] result2 = new Object[1];
        decodeShifted(shift2, offset2, "", true, length2, result2);
        DECODED_STRING_2 = ((String) result2[0]).intern();
        int shift3 = 5 - TextUtils.lastIndexOf("", '0', 0, 0);
        int offset3 = 223 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
        int length3 = 19 - android.os.Process.getGidForName("");
        Object[] result3 = new Object[1];
        decodeShifted(shift3, offset3,
                "",
                false, length3, result3);
        DECODED_STRING_3 = ((String) result3[0]).intern();
        int shift4 = android.os.Process.getGidForName("") + 10;
        int offset4 = 229 - (ViewConfiguration.getFadingEdgeLength() >> 16);
        int length4 = 9 - ExpandableListView.getPackedPositionChild(0L);
        Object[] result4 = new Object[1];
        decodeShifted(shift4, offset4, "", false, length4, result4);
        DECODED_STRING_4 = ((String) result4[0]).intern();
        int shift5 = 4 - View.getDefaultSize(0, 0);
        int offset5 = (ViewConfiguration.getWindowTouchSlop() >> 8) + 222;
        int length5 = (android.os.Process.myPid() >> 22) + 16;
        Object[] result5 = new Object[1];
        decodeShifted(shift5, offset5, "", true, length5, result5);
        DECODED_STRING_5 = ((String) result5[0]).intern();
        int length6 = 11 - TextUtils.indexOf("", '0', 0);
        Object[] result6 = new Object[1];
        // decodeBlock gets no shift or offset; it decodes the whole data string and keeps its
        // first length6 chars.
        decodeBlock(length6, "", result6);
        DECODED_STRING_6 = ((String) result6[0]).intern();
        int length7 = 12 - View.MeasureSpec.makeMeasureSpec(0, 0);
        Object[] result7 = new Object[1];
        decodeBlock(length7, "", result7);
        DECODED_STRING_7 = ((String) result7[0]).intern();
        int length8 = 19 - (ViewConfiguration.getWindowTouchSlop() >> 8);
        Object[] result8 = new Object[1];
        decodeBlock(length8, "",
                result8);
        DECODED_STRING_8 = ((String) result8[0]).intern();
        int shift9 = 10 - TextUtils.lastIndexOf("", '0', 0, 0);
        int offset9 = View.MeasureSpec.getMode(0) + 228;
        int length9 = (ViewConfiguration.getJumpTapTimeout() >> 16) + 15;
        Object[] result9 = new Object[1];
        decodeShifted(shift9, offset9, "", false, length9, result9);
        DECODED_STRING_9 = ((String) result9[0]).intern();
        long elapsedRealtime1 = SystemClock.elapsedRealtime();
        int length10 = 16 - (elapsedRealtime1 < 0L ? -1 : elapsedRealtime1 == 0L ? 0 : 1);
        Object[] result10 = new Object[1];
        decodeBlock(length10, "", result10);
        DECODED_STRING_10 = ((String) result10[0]).intern();
        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
        int length11 = 13 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1);
        Object[] result11 = new Object[1];
        decodeBlock(length11, "", result11);
        DECODED_STRING_11 = ((String) result11[0]).intern();
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        int shift12 = zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1;
        int offset12 = 237 - (ViewConfiguration.getPressedStateDuration() >> 16);
        int length12 = ExpandableListView.getPackedPositionChild(0L) + 4;
        Object[] result12 = new Object[1];
        decodeShifted(shift12, offset12, "", false, length12, result12);
        DECODED_STRING_12 = ((String) result12[0]).intern();
        int shift13 = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 3;
        float complexToFloat = TypedValue.complexToFloat(0);
        int offset13 = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 226;
        double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        int length13 = 19 - (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1);
        Object[] result13 = new Object[1];
        decodeShifted(shift13, offset13,
                "",
                true, length13, result13);
        DECODED_STRING_13 = ((String) result13[0]).intern();
        // Color.rgb(0, 0, 0) is 0xFF000000, which is -16777216 as an int, so shift14 is -16777209
        // + 16777216 = 7.
        int shift14 = -16777209 - Color.rgb(0, 0, 0);
        int offset14 = 226 - (byte) KeyEvent.getModifierMetaStateMask();
        int length14 = TextUtils.getCapsMode("", 0, 0) + 11;
        Object[] result14 = new Object[1];
        decodeShifted(shift14, offset14, "", true, length14, result14);
        DECODED_STRING_14 = ((String) result14[0]).intern();
        int length15 = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 16;
        Object[] result15 = new Object[1];
        decodeBlock(length15, "", result15);
        DECODED_STRING_15 = ((String) result15[0]).intern();
        int length16 = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 14;
        Object[] result16 = new Object[1];
        decodeBlock(length16, "", result16);
        DECODED_STRING_16 = ((String) result16[0]).intern();
        int length17 = (ViewConfiguration.getLongPressTimeout() >> 16) + 13;
        Object[] result17 = new Object[1];
        decodeBlock(length17, "", result17);
        DECODED_STRING_17 = ((String) result17[0]).intern();
        // Anonymous Creator whose two static counters creatorStepA and creatorStepB are advanced
        // by each of its methods.
        CREATOR = new Creator() {
            private static int creatorStepA = 1;
            private static int creatorStepB;

            @Override
            public Object createFromParcel(Parcel parcel) {
                int remainder = 2 % 2;
                int stepB = creatorStepB;
                // ((b | k) << 1) - (b ^ k) equals b + k, so next is creatorStepB + 104 - 1 =
                // creatorStepB + 103; with creatorStepB at 0, creatorStepA becomes 103.
                int next = ((stepB | 0x68) << 1) - (stepB ^ 0x68) - 1;
                creatorStepA = next % 128;
                int parity = next % 2;
                // Delegates to readTransaction, which runs the Parcel constructor, so the read
                // order is defined in one place only.
                OnlinePendingTransaction transaction = readTransaction(parcel);
                int stepB2 = creatorStepB;
                // Same identity as above without the -1: after is creatorStepB + 79.
                int after = ((stepB2 | 0x4f) << 1) - (stepB2 ^ 0x4f);
                creatorStepA = after % 128;
                if (after % 2 == 0) {
                    throw null;
                }
                return transaction;
            }

            @Override
            public Object[] newArray(int size) {
                int remainder = 2 % 2;
                int stepA = creatorStepA;
                // (a ^ k) + ((a & k) << 1) is a + k, so next is creatorStepA + 72 - 1 =
                // creatorStepA + 71.
                int next = (stepA ^ 0x48) + ((stepA & 0x48) << 1) - 1;
                creatorStepB = next % 128;
                if (next % 2 != 0) {
                    createArray(size);
                    throw null;
                }
                return createArray(size);
            }

            public OnlinePendingTransaction readTransaction(Parcel parcel) {
                int remainder = 2 % 2;
                // All field reading happens in the Parcel constructor; this method only wraps it
                // and advances creatorStepA by creatorStepB + 87.
                OnlinePendingTransaction transaction = new OnlinePendingTransaction(parcel);
                int stepB = creatorStepB;
                int next = ((stepB | 0x57) << 1) - (stepB ^ 0x57);
                creatorStepA = next % 128;
                int parity = next % 2;
                return transaction;
            }

            public OnlinePendingTransaction[] createArray(int size) {
                int remainder = 2 % 2;
                int stepA = creatorStepA;
                // Here high is (a ^ 0x47) | (a & 0x47), which is a | 0x47. The next line then
                // computes low + high = (a & k) + (a | k) = a + k, so creatorStepB becomes
                // (creatorStepA + 71) % 128.
                int low = stepA & 0x47;
                int high = -(-(stepA ^ 0x47 | low));
                int next = ((low | high) << 1) - (low ^ high);
                creatorStepB = next % 128;
                int parity = next % 2;
                // The array is created with every slot null; the caller fills it.
                OnlinePendingTransaction[] transactions = new OnlinePendingTransaction[size];
                // doubled is 2 * (a | 0x7d) and negated is -(a ^ 0x7d). The sum built on the next
                // lines uses the xor-plus-shifted-and form of addition, which gives 2(a | k) - (a
                // ^ k) = a + 125.
                int doubled = (stepA ^ 0x7d | stepA & 0x7d) << 1;
                int negated = -(~stepA & 0x7d | stepA & ~0x7d);
                int after = (doubled ^ negated) + ((negated & doubled) << 1);
                creatorStepB = after % 128;
                int afterParity = after % 2;
                return transactions;
            }
        };
        int next = flowStepB + 77;
        flowStepA = next % 128;
        if (next % 2 != 0) {
            int trap = 29 / 0;
        }
    }

    public OnlinePendingTransaction() {
    }

    /**
     * Reads the strings in exactly the order writeToParcel writes them. Moving or adding a field
     * on one side only shifts every later field onto the wrong member. metadatas is not read here.
     */
    public OnlinePendingTransaction(Parcel in) {
        this.transactionId = in.readString();
        this.externalUserId = in.readString();
        this.amountAuthorized = in.readString();
        this.field4 = in.readString();
        this.field5 = in.readString();
        this.field6 = in.readString();
        this.currencyCode = in.readString();
        this.field8 = in.readString();
        this.field9 = in.readString();
        this.field10 = in.readString();
        this.field11 = in.readString();
        this.field12 = in.readString();
        this.field13 = in.readString();
        this.field14 = in.readString();
        this.field15 = in.readString();
        this.merchantName = in.readString();
    }

    // Decodes the data two chars at a time over sixteen rounds, using helpers looked up by reflection.
    private static void decodeBlock(int length, String data, Object[] result) {
        // Every Throwable, including unwrapped reflective causes, reaches the outer catch and
        // leaves through sneakyThrow unchanged, so checked exceptions escape undeclared.
        try {
            int remainder = 2 % 2;
            Object source;
            // With null data, input is null and input.length throws a NullPointerException, which
            // the outer catch rethrows.
            if (data != null) {
                int next = decodeStepB + 41;
                decodeStepA = next % 128;
                int parity = next % 2;
                source = data.toCharArray();
            } else {
                source = data;
            }
            char[] input = (char[]) source;
            PosCursor cursor = new PosCursor();
            // output has the full input length. The String at the end keeps only the first length
            // chars, so length may not exceed the data length or that constructor throws.
            char[] output = new char[input.length];
            cursor.position = 0;
            char[] pair = new char[2];
            // Works on pairs of chars, so the data must have an even length: with an odd length,
            // reading position + 1 on the last pair throws an ArrayIndexOutOfBoundsException.
            while (cursor.position < input.length) {
                pair[0] = input[cursor.position];
                pair[1] = input[cursor.position + 1];
                // sum restarts at 58224 for every pair and drops by 40503 after each of the 16
                // rounds, in int arithmetic: 58224, 17721, -22782 and so on.
                int sum = 58224;
                int round = 0;
                while (true) {
                    Throwable error;
                    failed: {
                        if (round < 16) {
                            int next = decodeStepB + 13;
                            decodeStepA = next % 128;
                            int parity = next % 2;
                            char right = pair[1];
                            char left = pair[0];
                            // By Java precedence this is (left + sum) ^ ((left << 4) + keyC),
                            // where keyC is charKeyC XORed with the long constant and cut to a
                            // char. It is passed to the helper together with right, left >>> 5 and
                            // charKeyB.
                            int mixedLeft = left + sum ^ (left << 4) + (char) (int) (charKeyC ^ 0x766971c927398f5dL);
                            int shiftedLeft = left >>> 5;
                            char keyB = charKeyB;
                            char newRight;
                            try {
                                Object[] args = new Object[4];
                                args[3] = (int) keyB;
                                args[2] = shiftedLeft;
                                args[1] = mixedLeft;
                                args[0] = (int) right;
                                // The method is cached under a fixed int key, so the class load
                                // and decodeName run only on first use. Both half-rounds share
                                // this key and the four-int signature.
                                Object method = ReflectCache.methodCache.get(22494216);
                                if (method == null) {
                                    Class type = (Class) ReflectCache.loadClass((char) (android.os.Process.myTid()
                                            >> 22), 1021 - (ViewConfiguration.getScrollBarSize() >> 8),
                                            20 - TextUtils.getTrimmedLength(""));
                                    byte zero = (byte) 0;
                                    Object[] name = new Object[1];
                                    decodeName((byte) 43, zero, (byte) (zero - 1), name);
                                    method = type.getMethod((String) name[0], int.class, int.class, int.class, int.class);
                                    ReflectCache.methodCache.put(22494216, method);
                                }
                                // Method.invoke wraps any exception from the helper in an
                                // InvocationTargetException; the failure path below unwraps it and
                                // rethrows the cause.
                                newRight = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e1) {
                                error = e1;
                                break failed;
                            }
                            // The new right half is stored before the left half is computed, so
                            // the second half-round mixes the updated value and not the old one.
                            pair[1] = newRight;
                            char leftValue = pair[0];
                            // Mirrors the first half-round with the roles swapped: the new right
                            // char is mixed with sum and charKeyA, and charKeyD is passed, to
                            // produce the new left char.
                            int mixedRight = newRight + sum
                                    ^ (newRight << 4) + (char) (int) (charKeyA ^ 0x766971c927398f5dL);
                            int shiftedRight = newRight >>> 5;
                            char keyD = charKeyD;
                            char newLeft;
                            try {
                                Object[] args = new Object[4];
                                args[3] = (int) keyD;
                                args[2] = shiftedRight;
                                args[1] = mixedRight;
                                args[0] = (int) leftValue;
                                Object method = ReflectCache.methodCache.get(22494216);
                                if (method == null) {
                                    Class type = (Class) ReflectCache.loadClass((char) (-1
                                            - TextUtils.lastIndexOf("", '0')), Color.blue(0) + 1021,
                                            (android.os.Process.myPid() >> 22) + 20);
                                    byte zero = (byte) 0;
                                    Object[] name = new Object[1];
                                    decodeName((byte) 43, zero, (byte) (zero - 1), name);
                                    method = type.getMethod((String) name[0], int.class, int.class, int.class, int.class);
                                    ReflectCache.methodCache.put(22494216, method);
                                }
                                newLeft = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e1) {
                                error = e1;
                                break failed;
                            }
                            pair[0] = newLeft;
                            sum -= 40503;
                            round++;
                            continue;
                        }
                        // Reached once round is 16. The finished pair is stored at the same
                        // position it was read from.
                        output[cursor.position] = pair[0];
                        output[cursor.position + 1] = pair[1];
                        try {
                            // The helper receives the cursor as both arguments. Nothing else in
                            // this method moves cursor.position, so the outer pair loop only
                            // advances and ends if this call moves the position forward.
                            Object[] args = new Object[2];
                            args[1] = cursor;
                            args[0] = cursor;
                            Object method = ReflectCache.methodCache.get(842687319);
                            if (method == null) {
                                Class type = (Class) ReflectCache.loadClass((char) (TextUtils.indexOf("",
                                        "", 0, 0) + 59548), 858 - View.resolveSize(0, 0),
                                        10 - (android.os.Process.myTid() >> 22));
                                byte zero = (byte) 0;
                                Object[] name = new Object[1];
                                decodeName((byte) 41, zero, (byte) (zero - 1), name);
                                method = type.getMethod((String) name[0], Object.class, Object.class);
                                ReflectCache.methodCache.put(842687319, method);
                            }
                            ((Method) method).invoke(null, args);
                            // Leaves the round loop after a successful advance, so the outer while
                            // reads the next pair.
                            break;
                        } catch (Throwable e1) {
                            error = e1;
                        }
                    }
                    // Failure path: an InvocationTargetException carries the helper's own
                    // exception as its cause, and that cause is thrown in preference to the
                    // wrapper.
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
            }
            // Drops any chars past length from the decoded buffer.
            result[0] = new String(output, 0, length);
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int remainder = 2 % 2;
        int next = flowStepB + 23;
        flowStepA = next % 128;
        int parity = next % 2;
        dest.writeString(this.transactionId);
        dest.writeString(this.externalUserId);
        dest.writeString(this.amountAuthorized);
        dest.writeString(this.field4);
        dest.writeString(this.field5);
        dest.writeString(this.field6);
        dest.writeString(this.currencyCode);
        dest.writeString(this.field8);
        dest.writeString(this.field9);
        dest.writeString(this.field10);
        dest.writeString(this.field11);
        dest.writeString(this.field12);
        dest.writeString(this.field13);
        dest.writeString(this.field14);
        dest.writeString(this.field15);
        dest.writeString(this.merchantName);
        int after = flowStepA + 97;
        flowStepB = after % 128;
        int afterParity = after % 2;
    }

    // Offsets each char, transforms it through a reflectively loaded helper, then rotates and optionally reverses.
    private static void decodeShifted(int shift, int offset, String data, boolean reverse, int length, Object[] result) {
        try {
            int remainder = 2 % 2;
            int next = decodeStepB + 13;
            decodeStepA = next % 128;
            int parity = next % 2;
            // A null data string leaves input null, so the first char read throws unless length is
            // 0.
            char[] input = (char[]) (data != null ? data.toCharArray() : data);
            CharCursor cursor = new CharCursor();
            // Only the first length chars of data are decoded; data shorter than length throws an
            // ArrayIndexOutOfBoundsException on read.
            char[] output = new char[length];
            cursor.index = 0;
            Throwable error;
            decode: while (true) {
                // Once every char is decoded, the buffer is rotated when shift is positive and
                // then reversed when requested, in that order.
                if (cursor.index >= length) {
                    if (shift > 0) {
                        int rotateStep = decodeStepA + 115;
                        decodeStepB = rotateStep % 128;
                        int rotateParity = rotateStep % 2;
                        // Rotates left by shift: the first shift chars move to the end. For
                        // example, with length 5 and shift 2, "abcde" becomes "cdeab". The
                        // arraycopy calls throw if shift exceeds length.
                        cursor.shift = shift;
                        char[] copy = new char[length];
                        System.arraycopy(output, 0, copy, 0, length);
                        System.arraycopy(copy, 0, output, length - cursor.shift, cursor.shift);
                        System.arraycopy(copy, cursor.shift, output, 0, length - cursor.shift);
                    }
                    if (reverse) {
                        int reverseStep = decodeStepA + 103;
                        decodeStepB = reverseStep % 128;
                        int reverseParity = reverseStep % 2;
                        // Builds a mirrored copy, so after rotation "cdeab" becomes "baedc". As in
                        // the main loop, only the helper advances cursor.index here.
                        char[] reversed = new char[length];
                        cursor.index = 0;
                        while (cursor.index < length) {
                            reversed[cursor.index] = output[length - cursor.index - 1];
                            try {
                                Object[] args = new Object[2];
                                args[1] = cursor;
                                args[0] = cursor;
                                Object method = ReflectCache.methodCache.get(1835640038);
                                if (method == null) {
                                    Class type = (Class) ReflectCache.loadClass((char) (ViewConfiguration.getTapTimeout()
                                            >> 16), 1537 - (ViewConfiguration.getTouchSlop() >> 8),
                                            10 - View.getDefaultSize(0, 0));
                                    // 203 & 5 is 1, so the name arguments passed below are base 1,
                                    // count 0 and start -1. This key and these arguments match
                                    // those used in the main loop.
                                    byte base = (byte) (nameSeed & 5);
                                    byte count = (byte) (base - 1);
                                    Object[] name = new Object[1];
                                    decodeName(base, count, (byte) (count - 1), name);
                                    method = type.getMethod((String) name[0], Object.class, Object.class);
                                    ReflectCache.methodCache.put(1835640038, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable e1) {
                                error = e1;
                                break decode;
                            }
                        }
                        output = reversed;
                    }
                    result[0] = new String(output);
                    return;
                }
                // Each char is offset by adding offset and cast back to char, which wraps modulo
                // 65536.
                cursor.current = input[cursor.index];
                output[cursor.index] = (char) (offset + cursor.current);
                int index = cursor.index;
                char encoded = output[index];
                // The offset char and cancelKey go to a two-int helper. Its returned Character
                // replaces the char in place.
                int key = cancelKey;
                char decoded;
                try {
                    Object[] args = new Object[2];
                    args[1] = key;
                    args[0] = (int) encoded;
                    Object method = ReflectCache.methodCache.get(-1774965366);
                    if (method == null) {
                        Class type = (Class) ReflectCache.loadClass((char) (View.MeasureSpec.getSize(0)
                                + 10693), (ViewConfiguration.getScrollBarSize() >> 8) + 236,
                                (ViewConfiguration.getScrollBarSize() >> 8) + 27);
                        byte base = (byte) 0;
                        byte count = (byte) base;
                        Object[] name = new Object[1];
                        decodeName(base, count, (byte) (count - 1), name);
                        method = type.getMethod((String) name[0], int.class, int.class);
                        ReflectCache.methodCache.put(-1774965366, method);
                    }
                    decoded = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e1) {
                    error = e1;
                    break;
                }
                output[index] = decoded;
                try {
                    Object[] args = new Object[2];
                    args[1] = cursor;
                    args[0] = cursor;
                    // Same cached helper as in the reversal loop; it is given the cursor twice and
                    // must advance cursor.index, or this loop never reaches the finish branch.
                    Object method = ReflectCache.methodCache.get(1835640038);
                    if (method == null) {
                        char classKey = (char) (ViewConfiguration.getTapTimeout() >> 16);
                        float pointLength = PointF.length(0.0F, 0.0F);
                        Class type = (Class) ReflectCache.loadClass(classKey,
                                1537 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1),
                                (byte) KeyEvent.getModifierMetaStateMask() + 11);
                        byte base = (byte) (nameSeed & 5);
                        byte count = (byte) (base - 1);
                        Object[] name = new Object[1];
                        decodeName(base, count, (byte) (count - 1), name);
                        method = type.getMethod((String) name[0], Object.class, Object.class);
                        ReflectCache.methodCache.put(1835640038, method);
                    }
                    ((Method) method).invoke(null, args);
                    continue;
                } catch (Throwable e1) {
                    error = e1;
                }
                break;
            }
            // Both inner failures arrive here through break. A wrapped cause is preferred over the
            // reflection wrapper.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    @Override
    public JsonModel withJsonObject(JSONObject jsonObject) throws JSONException {
        int remainder = 2 % 2;
        int next = flowStepA + 21;
        flowStepB = next % 128;
        int parity = next % 2;
        super.withJsonObject(jsonObject);
        int length1 = 13 - (ViewConfiguration.getTouchSlop() >> 8);
        Object[] result1 = new Object[1];
        decodeBlock(length1, "", result1);
        // Passes true as the second argument, as do all string fields here except merchantName.
        this.transactionId = getStringOrThrow(((String) result1[0]).intern(), true);
        int length2 = 14 - View.MeasureSpec.getMode(0);
        Object[] result2 = new Object[1];
        decodeBlock(length2, "", result2);
        this.externalUserId = getStringOrThrow(((String) result2[0]).intern(), true);
        // Color.rgb(0, 0, 0) is -16777216, so length3 is -16777200 + 16777216 = 16.
        int length3 = -16777200 - Color.rgb(0, 0, 0);
        Object[] result3 = new Object[1];
        decodeBlock(length3, "", result3);
        this.amountAuthorized = getStringOrThrow(((String) result3[0]).intern(), true);
        int shift4 = 7 - View.MeasureSpec.makeMeasureSpec(0, 0);
        int offset4 = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 227;
        int length4 = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 11;
        Object[] result4 = new Object[1];
        decodeShifted(shift4, offset4, "", true, length4, result4);
        this.field4 = getStringOrThrow(((String) result4[0]).intern(), true);
        int shift5 = KeyEvent.keyCodeFromString("") + 3;
        int offset5 = AndroidCharacter.getMirror('0') + 178;
        int length5 = TextUtils.indexOf("", "") + 19;
        Object[] result5 = new Object[1];
        decodeShifted(shift5, offset5, "",
                true, length5, result5);
        this.field5 = getStringOrThrow(((String) result5[0]).intern(), true);
        int shift6 = 1 - (ViewConfiguration.getTapTimeout() >> 16);
        int offset6 = (ViewConfiguration.getWindowTouchSlop() >> 8) + 237;
        int length6 = 3 - View.combineMeasuredStates(0, 0);
        Object[] result6 = new Object[1];
        decodeShifted(shift6, offset6, "", false, length6, result6);
        this.field6 = getStringOrThrow(((String) result6[0]).intern(), true);
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        int length7 = (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 11;
        Object[] result7 = new Object[1];
        decodeBlock(length7, "", result7);
        this.currencyCode = getStringOrThrow(((String) result7[0]).intern(), true);
        int length8 = 14 - android.os.Process.getGidForName("");
        Object[] result8 = new Object[1];
        decodeBlock(length8, "", result8);
        this.field8 = getStringOrThrow(((String) result8[0]).intern(), true);
        int shift9 = 10 - TextUtils.indexOf("", '0', 0, 0);
        int offset9 = View.MeasureSpec.getSize(0) + 228;
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        int length9 = (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 14;
        Object[] result9 = new Object[1];
        decodeShifted(shift9, offset9, "", false, length9, result9);
        this.field9 = getStringOrThrow(((String) result9[0]).intern(), true);
        int length10 = 19 - Gravity.getAbsoluteGravity(0, 0);
        Object[] result10 = new Object[1];
        decodeBlock(length10, "",
                result10);
        this.field10 = getStringOrThrow(((String) result10[0]).intern(), true);
        float minVolume = AudioTrack.getMinVolume();
        int length11 = 12 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
        Object[] result11 = new Object[1];
        decodeBlock(length11, "", result11);
        this.field11 = getStringOrThrow(((String) result11[0]).intern(), true);
        int length12 = 12 - Gravity.getAbsoluteGravity(0, 0);
        Object[] result12 = new Object[1];
        decodeBlock(length12, "", result12);
        this.field12 = getStringOrThrow(((String) result12[0]).intern(), true);
        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
        int shift13 = (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 3;
        float pointLength = PointF.length(0.0F, 0.0F);
        int offset13 = 222 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1);
        int length13 = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 16;
        Object[] result13 = new Object[1];
        decodeShifted(shift13, offset13, "", true, length13, result13);
        this.field13 = getStringOrThrow(((String) result13[0]).intern(), true);
        float scrollFriction = ViewConfiguration.getScrollFriction();
        int shift14 = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 8;
        int offset14 = TextUtils.indexOf("", "", 0) + 229;
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        int length14 = 10 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
        Object[] result14 = new Object[1];
        decodeShifted(shift14, offset14, "", false, length14, result14);
        this.field14 = getStringOrThrow(((String) result14[0]).intern(), true);
        float complexToFloat = TypedValue.complexToFloat(0);
        int shift15 = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 6;
        long elapsedRealtimeNanos1 = SystemClock.elapsedRealtimeNanos();
        int offset15 = (elapsedRealtimeNanos1 < 0L ? -1 : elapsedRealtimeNanos1 == 0L ? 0 : 1) + 222;
        long elapsedRealtimeNanos2 = SystemClock.elapsedRealtimeNanos();
        int length15 = (elapsedRealtimeNanos2 < 0L ? -1 : elapsedRealtimeNanos2 == 0L ? 0 : 1) + 19;
        Object[] result15 = new Object[1];
        decodeShifted(shift15, offset15,
                "",
                false, length15, result15);
        this.field15 = getStringOrThrow(((String) result15[0]).intern(), true);
        int shift16 = 11 - Color.blue(0);
        int offset16 = ExpandableListView.getPackedPositionChild(0L) + 224;
        int length16 = View.resolveSize(0, 0) + 12;
        Object[] result16 = new Object[1];
        decodeShifted(shift16, offset16, "", true, length16, result16);
        // The only lookup in this method that passes false to getStringOrThrow.
        this.merchantName = getStringOrThrow(((String) result16[0]).intern(), false);
        int shift17 = 2 - (ViewConfiguration.getScrollBarSize() >> 8);
        int offset17 = KeyEvent.normalizeMetaState(0) + 226;
        int length17 = KeyEvent.getDeadChar(0, 0) + 9;
        Object[] result17 = new Object[1];
        decodeShifted(shift17, offset17, "", false, length17, result17);
        // Reads the list with OnlinePendingTransactionMetadata as the element class; the true flag
        // has the same position as in the string lookups.
        this.metadatas = getList(((String) result17[0]).intern(), true, OnlinePendingTransactionMetadata.class);
        int after = flowStepA + 95;
        flowStepB = after % 128;
        if (after % 2 == 0) {
            throw null;
        }
        return this;
    }

    /**
     * Returns the stored field as set by withJsonObject or the Parcel constructor. The arithmetic
     * around the read only touches the shared flowStep counters.
     */
    public String getTransactionId() {
        int remainder = 2 % 2;
        int next = flowStepB + 93;
        int step = next % 128;
        flowStepA = step;
        String transactionId1;
        if (next % 2 != 0) {
            transactionId1 = this.transactionId;
            int trap = 13 / 0;
        } else {
            transactionId1 = this.transactionId;
        }
        step += 75;
        flowStepB = step % 128;
        int parity = step % 2;
        return transactionId1;
    }

    /**
     * Like getTransactionId, the value is read before the counter updates and returned unchanged.
     */
    public String getExternalUserId() {
        int remainder = 2 % 2;
        int next = flowStepB + 21;
        int step = next % 128;
        flowStepA = step;
        String externalUserId1;
        if (next % 2 != 0) {
            externalUserId1 = this.externalUserId;
            int trap = 45 / 0;
        } else {
            externalUserId1 = this.externalUserId;
        }
        step += 113;
        flowStepB = step % 128;
        if (step % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return externalUserId1;
    }

    /**
     * Reads flowStepA and writes flowStepB before returning the field.
     */
    public String getAmountAuthorized() {
        int remainder = 2 % 2;
        int next = flowStepA + 77;
        flowStepB = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return this.amountAuthorized;
    }

    /**
     * Both counter updates start from the same flowStepA snapshot, so the second write of
     * flowStepB replaces the first: it ends as (flowStepA + 49) % 128.
     */
    public String getCurrencyCode() {
        int remainder = 2 % 2;
        int stepA = flowStepA;
        int next = stepA + 33;
        flowStepB = next % 128;
        int parity = next % 2;
        String currencyCode1 = this.currencyCode;
        int after = stepA + 49;
        flowStepB = after % 128;
        if (after % 2 == 0) {
            int trap = 28 / 0;
        }
        return currencyCode1;
    }

    /**
     * Copies merchantName into a local before the trailing counter update and returns that copy.
     */
    public String getMerchantName() {
        int remainder = 2 % 2;
        int stepA = flowStepA;
        int next = stepA + 49;
        flowStepB = next % 128;
        if (next % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        String sellerName = this.merchantName;
        stepA += 79;
        flowStepB = stepA % 128;
        int parity = stepA % 2;
        return sellerName;
    }

    /**
     * Returns the list reference itself, not a copy, so changes a caller makes to it are visible
     * through this object.
     */
    public List<OnlinePendingTransactionMetadata> getMetadatas() {
        int remainder = 2 % 2;
        int stepA = flowStepA;
        int next = stepA + 7;
        flowStepB = next % 128;
        if (next % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        List<OnlinePendingTransactionMetadata> listMetadata1 = this.metadatas;
        stepA += 69;
        flowStepB = stepA % 128;
        if (stepA % 2 == 0) {
            int trap = 59 / 0;
        }
        return listMetadata1;
    }

    /**
     * Delegates the choice of element to RequestBuilder2.firstOrNull; what comes back for a null
     * or empty list depends on that helper.
     */
    public OnlinePendingTransactionMetadata getFirstMetadata() {
        int remainder = 2 % 2;
        int next = flowStepB + 35;
        flowStepA = next % 128;
        int parity = next % 2;
        OnlinePendingTransactionMetadata metadataF = RequestBuilder2.firstOrNull(this.metadatas);
        int after = flowStepB + 121;
        flowStepA = after % 128;
        int afterParity = after % 2;
        return metadataF;
    }

    /**
     * Converts amountAuthorized and field4 to field15 with Base64Codec.stringToBytesStripped and
     * joins the results in argument order with ByteUtils.concat2. transactionId, externalUserId,
     * merchantName and metadatas are not included, and reordering the arguments changes the byte
     * layout.
     */
    public byte[] toBytes() throws IOException {
        int remainder = 2 % 2;
        int next = flowStepB + 47;
        flowStepA = next % 128;
        int parity = next % 2;
        byte[] bytes = ByteUtils.concat2(Base64Codec.stringToBytesStripped(this.amountAuthorized), Base64Codec.stringToBytesStripped(this.field4), Base64Codec.stringToBytesStripped(this.field5), Base64Codec.stringToBytesStripped(this.field6), Base64Codec.stringToBytesStripped(this.currencyCode), Base64Codec.stringToBytesStripped(this.field8), Base64Codec.stringToBytesStripped(this.field9),
                Base64Codec.stringToBytesStripped(this.field10), Base64Codec.stringToBytesStripped(this.field11), Base64Codec.stringToBytesStripped(this.field12), Base64Codec.stringToBytesStripped(this.field13), Base64Codec.stringToBytesStripped(this.field14), Base64Codec.stringToBytesStripped(this.field15));
        int after = flowStepA + 7;
        flowStepB = after % 128;
        if (after % 2 == 0) {
            int trap = 61 / 0;
        }
        return bytes;
    }

    @Override
    public int describeContents() {
        int remainder = 2 % 2;
        int content = flowStepB;
        int next = content + 7;
        flowStepA = next % 128;
        int parity = next % 2;
        int after = content + 99;
        flowStepA = after % 128;
        if (after % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return 0;
    }

    /**
     * Sets the fixed char keys and cancelKey that decodeBlock and decodeShifted read; it must run
     * before either decoder.
     */
    static void initKeys() {
        charKeyD = '\u4b17';
        charKeyC = '\u703c';
        charKeyB = '\u892f';
        charKeyA = '\uedcd';
        cancelKey = -386611674;
    }

    // Builds a helper method name from the name table.
    private static void decodeName(short base, int count, short start, Object[] result) {
        byte[] table = nameTable;
        int index = start + 4;
        // With count 0, last is 0 and the loop writes one byte and returns before any table read.
        int last = count * 4;
        int value = 109 - base;
        byte[] bytes = new byte[last + 1];
        int position;
        if (table == null) {
            value = -value + index;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            bytes[position] = (byte) value;
            int nextPosition = position + 1;
            if (position == last) {
                // The deprecated String(byte[], int hibyte) constructor puts hibyte 0 above each
                // byte, so every char is the byte value masked to 0..255.
                result[0] = new String(bytes, 0);
                return;
            }
            index++;
            value = -table[index] + value;
            position = nextPosition;
        }
    }

    /**
     * Run first from the static initializer, so nameTable and nameSeed are set before any
     * decodeName call.
     */
    static void initTable() {
        nameTable = new byte[]{};
        nameSeed = 203;
    }

    /**
     * Because T is erased, the cast does nothing at run time and the original Throwable is thrown
     * as is, checked or not. The RuntimeException return type only lets callers write throw
     * sneakyThrow(x).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

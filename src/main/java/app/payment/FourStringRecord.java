/*
 * Holds four strings in a record that can be built directly, read from a Parcel or read from a
 * JSONObject, and written back to either form. The static initializer fills a byte table and a
 * character key first, then builds the four JSON key strings through decodeString. decodeString
 * makes each string one character at a time, using helper methods it finds by reflection and
 * caches in ReflectionCache. toJson and readFromJson build their keys the same way on every call,
 * and readFromJson hands the object to the JsonModel superclass before reading its fields. Most
 * methods also advance two static counters that every instance shares.
 */
package app.payment;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Extending JsonModel provides the base withJsonObject and getStringValue used by readFromJson.
 * Implementing Parcelable, together with the CREATOR field, lets the framework rebuild instances
 * from a Parcel.
 */
public class FourStringRecord extends JsonModel implements Parcelable {
    /**
     * Holds the steps used by decodeName, where each byte is subtracted from the running value to
     * give the next output byte. initTables sets it, and it must run before decodeName reads it.
     */
    private static byte[] nameTable = null;
    private static int nameBase = 0;
    /**
     * Passed as the second int argument to the per-character method that decodeString calls by
     * reflection. initCharKey assigns it during static initialization, before any key string is
     * built.
     */
    private static int charKey;
    /**
     * Advanced only inside decodeString. The % 128 keeps each value in the range 0 to 127.
     */
    private static int decodeCounterA;
    private static int decodeCounterB;
    /**
     * Shared across all instances and the static block. A method adds a constant to one counter
     * and stores the result modulo 128 in the other, so calls from different methods interleave
     * their updates.
     */
    private static int flowCounterA;
    private static int flowCounterB;
    /**
     * The four JSON key strings, built once in the static block. They are interned, so equal keys
     * share one String instance.
     */
    private static final String FOURTH_FIELD_KEY;
    private static final String THIRD_FIELD_KEY;
    private static final String SECOND_FIELD_KEY;
    private static final String FIRST_FIELD_KEY;
    /**
     * Parcelable requires a public static field named CREATOR, which the framework uses to rebuild
     * records from a Parcel.
     */
    public static final Parcelable.Creator<FourStringRecord> CREATOR;
    /**
     * The four values are stored as given. They can be null through the four-argument constructor
     * or when a Parcel held a null string. The no-argument constructor sets them to empty strings
     * instead.
     */
    private String firstValue;
    private String secondValue;
    private String thirdValue;
    private String fourthValue;

    static {
        // Must run before decodeString, because the reflective lookups call decodeName, which
        // reads nameTable. initCharKey on the next lines must likewise come before the first
        // decodeString call, because every character uses charKey.
        initTables();
        decodeCounterA = 0;
        decodeCounterB = 1;
        flowCounterA = 0;
        flowCounterB = 1;
        initCharKey();
        // Offset, length and rotation come from platform calls. Each comparison chain turns a long
        // into -1, 0 or 1 before it is added.
        int i = 135 - Color.blue(0);
        int i1 = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 9;
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        int i2 = (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 4;
        Object[] out1;
        Object[] outRef1 = out1 = new Object[1];
        // decodeString writes its result into out1[0]. outRef1 refers to the same array, so the
        // cast on the next line reads that result.
        decodeString(i, i1, "", false, i2, out1);
        FOURTH_FIELD_KEY = ((String) outRef1[0]).intern();
        int i3 = 136 - View.getDefaultSize(0, 0);
        int i4 = 8 - (ViewConfiguration.getFadingEdgeLength() >> 16);
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        int i5 = 9 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
        Object[] out2;
        Object[] outRef2 = out2 = new Object[1];
        decodeString(i3, i4, "", false, i5, out2);
        THIRD_FIELD_KEY = ((String) outRef2[0]).intern();
        int i6 = 137 - View.combineMeasuredStates(0, 0);
        int i7 = android.graphics.ImageFormat.getBitsPerPixel(0) + 10;
        int i8 = -TextUtils.lastIndexOf("", '0');
        Object[] out3;
        Object[] outRef3 = out3 = new Object[1];
        decodeString(i6, i7, "", false, i8, out3);
        SECOND_FIELD_KEY = ((String) outRef3[0]).intern();
        int i9 = 134 - (android.os.Process.myTid() >> 22);
        long elapsedRealtime = SystemClock.elapsedRealtime();
        int i10 = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 3;
        int i11 = -TextUtils.indexOf("", '0', 0);
        Object[] out4 = new Object[1];
        // This is the only static key built with reverse set to true, so its characters are
        // reversed after rotation.
        decodeString(i9, i10, "", true, i11, out4);
        FIRST_FIELD_KEY = ((String) out4[0]).intern();
        // The anonymous creator keeps its own pair of counters in instance fields, separate from
        // the static flow counters.
        CREATOR = new Parcelable.Creator() {
            private int creatorCounterB = 1;
            private int creatorCounterA;

            @Override
            public Object createFromParcel(Parcel parcel) {
                int i = 2 % 2;
                int counter = creatorCounterA;
                int i1 = (counter & 0x27) + (counter | 0x27);
                creatorCounterB = i1 % 128;
                int i2 = i1 % 2;
                // Building the record reads four strings from the parcel through the Parcel
                // constructor. The counter updates around this call do not affect the returned
                // record.
                FourStringRecord record = readFromParcel(parcel);
                int counter1 = creatorCounterB;
                int i3 = counter1 & 0x57;
                int i4 = counter1 ^ 0x57 | i3;
                int i5 = (i3 & i4) + (i4 | i3);
                creatorCounterA = i5 % 128;
                int i6 = i5 % 2;
                return record;
            }

            @Override
            public Object[] newArray(int i) {
                int i1 = 2 % 2;
                int i2 = creatorCounterA + 11;
                creatorCounterB = i2 % 128;
                if (i2 % 2 == 0) {
                    newArrayOf(i);
                    ((Object) null).hashCode();
                    throw null;
                }
                // Delegates allocation to newArrayOf. A negative size makes the array allocation
                // throw NegativeArraySizeException.
                return newArrayOf(i);
            }

            public FourStringRecord readFromParcel(Parcel parcel) {
                int i = 2 % 2;
                // The record is built first, so the parcel's read position has already moved past
                // four strings before the checks below run.
                FourStringRecord record = new FourStringRecord(parcel);
                // Opaque predicate on the identity hash; the division only runs when it holds.
                int identityHashCode = System.identityHashCode(this);
                int i1 = ~identityHashCode;
                int i2 = ~(i1 & 0x9b348eb2 | 0x9b348eb2 ^ i1);
                int i3 = ~i2 & 0x60c37008 | 0x9f3c8ff7 & i2;
                int i4 = i2 & 0x60c37008;
                int i5 = i4 & i3 | i3 ^ i4;
                int i6 = 0xf5dbf76d ^ identityHashCode | 0xf5dbf76d & identityHashCode;
                int i7 = (i6 | ~i6) & ~i6;
                int i8 = i5 & i7;
                int i9 = (i5 | i7) & ~i8;
                int i10 = (i9 & i8 | i9 ^ i8) * -252;
                int i11 = ((0x9b893ea1 | i10) << 1) - (i10 ^ 0x9b893ea1);
                int i12 = i11 & 0xfb7870b4;
                int i13 = 0xfb7870b4 ^ i11 | i12;
                int i14 = (i12 & i13) + (i13 | i12);
                int i15 = ~identityHashCode & (~identityHashCode | identityHashCode);
                int i16 = ~i15 & 0x9b348eb2 | 0x64cb714d & i15;
                int i17 = i15 & 0x9b348eb2;
                int i18 = i17 & i16 | i16 ^ i17;
                int i19 = ~(i18 & 0xf1d3f628 | i18 ^ 0xf1d3f628);
                int i20 = ~(identityHashCode & 0xf5dbf76d | 0xf5dbf76d ^ identityHashCode);
                int i21 = i19 ^ i20;
                int i22 = i20 & i19;
                int i23 = (i22 & i21 | i21 ^ i22) * 252;
                int i24 = i14 & i23;
                int i25 = i24 + (i23 ^ i14 | i24);
                int identityHashCode1 = System.identityHashCode(this);
                int i26 = ~(~identityHashCode1 & 0x96181834 | 0x69e7e7cb & identityHashCode1
                        | 0x96181834 & identityHashCode1);
                int i27 = 0x94de3ac8 & i26;
                int i28 = (i26 | 0x94de3ac8) & ~i27;
                int i29 = -~-(-((i28 & i27 | i28 ^ i27) * 262));
                int i30 = ((0x78089c6c | i29) << 1) - (i29 ^ 0x78089c6c) - 1;
                int i31 = i30 & 0x9fa935f0;
                int i32 = -(-(0x9fa935f0 ^ i30 | i31));
                int i33 = ((i31 | i32) << 1) - (i32 ^ i31);
                int i34 = ~identityHashCode1;
                int i35 = 0x96181834 & i34;
                int i36 = (i34 | 0x96181834) & ~i35;
                int i37 = ~(i36 & i35 | i36 ^ i35);
                int i38 = i37 & 0x94181800 | i37 ^ 0x94181800;
                int i39 = i38 & 0xc622c8;
                int i40 = (i38 | 0xc622c8) & ~i39;
                int i41 = -(-((i40 & i39 | i40 ^ i39) * 262));
                int i42 = i33 & i41;
                if (i25 > i42 - ~-(-(i41 ^ i33 | i42)) - 1) {
                    int i43 = 60 / 0;
                }
                return record;
            }

            public FourStringRecord[] newArrayOf(int i) {
                int i1 = 2 % 2;
                int counter = creatorCounterB;
                int i2 = ((counter | 0xf) << 1) - (counter ^ 0xf);
                int i3 = i2 % 128;
                creatorCounterA = i3;
                int i4 = i2 % 2;
                // The new array has the requested length and every slot starts as null.
                FourStringRecord[] records = new FourStringRecord[i];
                if (i4 != 0) {
                    ((Object) null).hashCode();
                    throw null;
                }
                int i5 = i3 & 0x15;
                int i6 = (i3 ^ 0x15 | i5) << 1;
                int i7 = -((i3 | 0x15) & ~i5);
                int i8 = (i6 ^ i7) + ((i7 & i6) << 1);
                creatorCounterB = i8 % 128;
                if (i8 % 2 == 0) {
                    ((Object) null).hashCode();
                    throw null;
                }
                return records;
            }
        };
        int i12 = flowCounterB + 53;
        flowCounterA = i12 % 128;
        if (i12 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * Stores the references as passed, with no null check or copy.
     */
    public FourStringRecord(String first, String second, String third, String fourth) {
        firstValue = first;
        secondValue = second;
        thirdValue = third;
        fourthValue = fourth;
    }

    @Override
    public JsonModel withJsonObject(JSONObject object) throws JSONException {
        int i = 2 % 2;
        int i1 = flowCounterA + 11;
        flowCounterB = i1 % 128;
        int i2 = i1 % 2;
        // readFromJson fills this instance and returns it, so the result is the same object and
        // not a new record.
        FourStringRecord record = readFromJson(object);
        int i3 = flowCounterB + 29;
        flowCounterA = i3 % 128;
        if (i3 % 2 != 0) {
            int i4 = 9 / 0;
        }
        return record;
    }

    /**
     * Returns the stored reference. The counter arithmetic around the read does not affect the
     * returned value.
     */
    public String getFirstValue() {
        int i = 2 % 2;
        int i1 = flowCounterA + 67;
        int i2 = flowCounterB = i1 % 128;
        int i3 = i1 % 2;
        String s = firstValue;
        int i4 = i2 + 111;
        flowCounterA = i4 % 128;
        int i5 = i4 % 2;
        return s;
    }

    /**
     * Returns secondValue unchanged after advancing the shared counters.
     */
    public String getSecondValue() {
        int i = 2 % 2;
        int i1 = flowCounterB + 101;
        int i2 = flowCounterA = i1 % 128;
        int i3 = i1 % 2;
        String s = secondValue;
        int i4 = i2 + 33;
        flowCounterB = i4 % 128;
        int i5 = i4 % 2;
        return s;
    }

    /**
     * Returns thirdValue after advancing flowCounterB and then flowCounterA.
     */
    public String getThirdValue() {
        int i = 2 % 2;
        int i1 = flowCounterA + 115;
        int i2 = flowCounterB = i1 % 128;
        int i3 = i1 % 2;
        String s = thirdValue;
        int i4 = i2 + 9;
        flowCounterA = i4 % 128;
        if (i4 % 2 != 0) {
            throw null;
        }
        return s;
    }

    /**
     * Both counter updates here write flowCounterB, first from counter + 65 and then from counter
     * + 7. The second write replaces the first.
     */
    public String getFourthValue() {
        int i = 2 % 2;
        int counter = flowCounterA;
        int i1 = counter + 65;
        flowCounterB = i1 % 128;
        int i2 = i1 % 2;
        String s = fourthValue;
        int i3 = counter + 7;
        flowCounterB = i3 % 128;
        int i4 = i3 % 2;
        return s;
    }

    /**
     * Reads the strings in the same order writeToParcel writes them: first, second, third, fourth.
     * Changing either order would silently swap values between fields.
     */
    public FourStringRecord(Parcel parcel) {
        firstValue = parcel.readString();
        secondValue = parcel.readString();
        thirdValue = parcel.readString();
        fourthValue = parcel.readString();
    }

    /**
     * Empty strings mean the getters return non-null values until a JSON read or another
     * constructor supplies data.
     */
    public FourStringRecord() {
        firstValue = "";
        secondValue = "";
        thirdValue = "";
        fourthValue = "";
    }

    @Override
    public int describeContents() {
        int i = 2 % 2;
        int i1 = flowCounterA + 49;
        int i2 = flowCounterB = i1 % 128;
        int i3 = i1 % 2;
        int i4 = i2 + 83;
        flowCounterA = i4 % 128;
        if (i4 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        // Zero means the written contents include no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        int i1 = 2 % 2;
        int i2 = flowCounterB + 23;
        flowCounterA = i2 % 128;
        if (i2 % 2 != 0) {
            parcel.writeString(firstValue);
            parcel.writeString(secondValue);
            parcel.writeString(thirdValue);
            parcel.writeString(fourthValue);
            int i3 = 31 / 0;
        } else {
            parcel.writeString(firstValue);
            parcel.writeString(secondValue);
            parcel.writeString(thirdValue);
            parcel.writeString(fourthValue);
        }
    }

    @Override
    public JSONObject toJson() throws JSONException {
        int i = 2 % 2;
        // JSONObject.put returns the object it was called on, so withFirst through withFourth all
        // refer to this same json instance. In org.json, putting a null value removes the key, so
        // a null field is left out of the output.
        JSONObject json = new JSONObject();
        int i1 = TextUtils.lastIndexOf("", '0', 0, 0) + 135;
        int i2 = TextUtils.lastIndexOf("", '0', 0, 0) + 5;
        int i3 = 1 - Color.alpha(0);
        Object[] out1;
        Object[] outRef1 = out1 = new Object[1];
        // The key is rebuilt on every toJson call and interned before use.
        decodeString(i1, i2, "", true, i3, out1);
        JSONObject withFirst = json.put(((String) outRef1[0]).intern(), firstValue);
        int i4 = Color.alpha(0) + 137;
        int i5 = KeyEvent.getDeadChar(0, 0) + 9;
        float maxVolume = AudioTrack.getMaxVolume();
        int i6 = maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1;
        Object[] out2;
        Object[] outRef2 = out2 = new Object[1];
        decodeString(i4, i5, "", false, i6, out2);
        JSONObject withSecond = withFirst.put(((String) outRef2[0]).intern(), secondValue);
        int i7 = 136 - ExpandableListView.getPackedPositionGroup(0L);
        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        int i8 = (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 9;
        int i9 = (ViewConfiguration.getLongPressTimeout() >> 16) + 8;
        Object[] out3;
        Object[] outRef3 = out3 = new Object[1];
        decodeString(i7, i8, "", false, i9, out3);
        JSONObject withThird = withSecond.put(((String) outRef3[0]).intern(), thirdValue);
        int i10 = -16777081 - Color.rgb(0, 0, 0);
        int i11 = 9 - (ViewConfiguration.getLongPressTimeout() >> 16);
        int i12 = 5 - (KeyEvent.getMaxKeyCode() >> 16);
        Object[] out4;
        Object[] outRef4 = out4 = new Object[1];
        decodeString(i10, i11, "", false, i12, out4);
        JSONObject withFourth = withThird.put(((String) outRef4[0]).intern(), fourthValue);
        int i13 = flowCounterB + 63;
        flowCounterA = i13 % 128;
        if (i13 % 2 != 0) {
            throw null;
        }
        return withFourth;
    }

    public FourStringRecord readFromJson(JSONObject object) throws JSONException {
        int i = 2 % 2;
        int i1 = flowCounterA + 81;
        flowCounterB = i1 % 128;
        int i2 = i1 % 2;
        // The superclass handles the object before any of the four fields is assigned.
        super.withJsonObject(object);
        int i3 = (ViewConfiguration.getPressedStateDuration() >> 16) + 134;
        int i4 = 4 - (KeyEvent.getMaxKeyCode() >> 16);
        int i5 = 1 - View.combineMeasuredStates(0, 0);
        Object[] out1;
        Object[] outRef1 = out1 = new Object[1];
        decodeString(i3, i4, "", true, i5, out1);
        // getStringValue comes from JsonModel. Each key is rebuilt through decodeString before the
        // lookup, in the same way toJson builds them.
        firstValue = getStringValue(((String) outRef1[0]).intern());
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        int i6 = (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 136;
        int i7 = 9 - KeyEvent.keyCodeFromString("");
        int i8 = 1 - KeyEvent.normalizeMetaState(0);
        Object[] out2;
        Object[] outRef2 = out2 = new Object[1];
        decodeString(i6, i7, "", false, i8, out2);
        secondValue = getStringValue(((String) outRef2[0]).intern());
        int i9 = View.MeasureSpec.makeMeasureSpec(0, 0) + 136;
        int i10 = KeyEvent.normalizeMetaState(0) + 8;
        int i11 = 8 - View.resolveSize(0, 0);
        Object[] out3;
        Object[] outRef3 = out3 = new Object[1];
        decodeString(i9, i10, "", false, i11, out3);
        thirdValue = getStringValue(((String) outRef3[0]).intern());
        int i12 = 135 - TextUtils.getCapsMode("", 0, 0);
        long elapsedRealtime = SystemClock.elapsedRealtime();
        int i13 = 10 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
        int i14 = 4 - TextUtils.lastIndexOf("", '0', 0);
        Object[] out4;
        Object[] outRef4 = out4 = new Object[1];
        decodeString(i12, i13, "", false, i14, out4);
        fourthValue = getStringValue(((String) outRef4[0]).intern());
        int i15 = flowCounterB + 81;
        flowCounterA = i15 % 128;
        if (i15 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        // Returns this instance, which withJsonObject passes on to its caller.
        return this;
    }

    // Decodes an encoded string and stores the result in out[0].
    private static void decodeString(int offset, int length, String source, boolean reverse, int rotation, Object[] out) {
        // Every throwable, including checked ones from reflection, is caught at the bottom and
        // rethrown through sneakyThrow.
        try {
            int i2 = 2 % 2;
            // A null source stays null. Otherwise the string is turned into a char array that is
            // indexed by position.
            char[] cs = (char[]) (source != null ? source.toCharArray() : source);
            DecodeState state = new DecodeState();
            // Output position i is built from source position i, so source must hold at least
            // length characters.
            char[] chars = new char[length];
            state.index = 0;
            Throwable error;
            decode: while (true) {
                // Once every position is filled, an optional rotation and then an optional
                // reversal run before the string is stored.
                if (state.index >= length) {
                    // Rotates left by rotation places. For example, length 5 with rotation 2 turns
                    // "abcde" into "cdeab". A rotation larger than length makes System.arraycopy
                    // throw IndexOutOfBoundsException.
                    if (rotation > 0) {
                        state.rotation = rotation;
                        char[] copy = new char[length];
                        System.arraycopy(chars, 0, copy, 0, length);
                        System.arraycopy(copy, 0, chars, length - state.rotation, state.rotation);
                        System.arraycopy(copy, state.rotation, chars, 0, length - state.rotation);
                        int i3 = decodeCounterA + 11;
                        decodeCounterB = i3 % 128;
                        int i4 = i3 % 2;
                    }
                    // Writes chars in reverse order into a new array, so "cdeab" becomes "baedc".
                    // Each step also calls the cached state method, passing state as both
                    // arguments.
                    if (reverse) {
                        char[] reversed = new char[length];
                        state.index = 0;
                        while (state.index < length) {
                            int i3 = decodeCounterA + 119;
                            decodeCounterB = i3 % 128;
                            int i4 = i3 % 2;
                            reversed[state.index] = chars[length - state.index - 1];
                            try {
                                Object[] args = new Object[2];
                                args[1] = state;
                                args[0] = state;
                                // Looks up the Method in a cache keyed by an int. On a miss, the
                                // holder class is resolved and the method name is built by
                                // decodeName, and the result is stored so later calls skip the
                                // lookup.
                                Object cached = ReflectionCache.methodCache.get(1835640038);
                                if (cached == null) {
                                    Class holder = (Class) ReflectionCache.resolveClass((char) (ViewConfiguration.getMaximumFlingVelocity()
                                            >> 16), 1537 - View.MeasureSpec.getMode(0),
                                            (byte) KeyEvent.getModifierMetaStateMask() + 11);
                                    byte b = (byte) 0;
                                    byte b1 = (byte) b;
                                    Object[] name = new Object[1];
                                    decodeName(b, b1, (byte) b1, name);
                                    cached = holder.getMethod((String) name[0], Object.class, Object.class);
                                    ReflectionCache.methodCache.put(1835640038, cached);
                                }
                                ((Method) cached).invoke(null, args);
                            } catch (Throwable e1) {
                                // The labelled break leaves the outer loop with error set, and the
                                // error is rethrown after the loop.
                                error = e1;
                                break decode;
                            }
                        }
                        int i3 = decodeCounterA + 65;
                        decodeCounterB = i3 % 128;
                        int i4 = i3 % 2;
                        chars = reversed;
                    }
                    out[0] = new String(chars);
                    return;
                }
                int i3 = decodeCounterB + 5;
                decodeCounterA = i3 % 128;
                int i4 = i3 % 2;
                // The output character starts as offset plus the source character. It is then
                // replaced by the reflective method's result for that character and charKey.
                state.current = cs[state.index];
                chars[state.index] = (char) (offset + state.current);
                int position = state.index;
                char c = chars[position];
                int key = charKey;
                char charValue;
                try {
                    Object[] args = new Object[2];
                    args[1] = key;
                    args[0] = (int) c;
                    Object cached = ReflectionCache.methodCache.get(-1774965366);
                    if (cached == null) {
                        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        Class holder = (Class) ReflectionCache.resolveClass((char) ((packedPositionForChild
                                < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 10694),
                                236 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1),
                                Gravity.getAbsoluteGravity(0, 0) + 27);
                        byte b = (byte) 0;
                        byte b1 = (byte) (b + 1);
                        Object[] name = new Object[1];
                        decodeName(b, b1, (byte) (b1 - 1), name);
                        cached = holder.getMethod((String) name[0], int.class, int.class);
                        ReflectionCache.methodCache.put(-1774965366, cached);
                    }
                    // The invoked method's boxed result is cast to Character and unboxed into
                    // charValue.
                    charValue = (Character) ((Method) cached).invoke(null, args);
                } catch (Throwable e1) {
                    error = e1;
                    break;
                }
                chars[position] = charValue;
                // This method never increments state.index itself. The loop ends only when index
                // reaches length, so the reflective call on state must advance it.
                try {
                    Object[] args = new Object[2];
                    args[1] = state;
                    args[0] = state;
                    Object cached = ReflectionCache.methodCache.get(1835640038);
                    if (cached == null) {
                        char classKey = (char) TextUtils.getCapsMode("", 0, 0);
                        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        long uptimeMillis = SystemClock.uptimeMillis();
                        Class holder = (Class) ReflectionCache.resolveClass(classKey,
                                (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 1537,
                                (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 9);
                        byte b = (byte) 0;
                        byte b1 = (byte) b;
                        Object[] name = new Object[1];
                        decodeName(b, b1, (byte) b1, name);
                        cached = holder.getMethod((String) name[0], Object.class, Object.class);
                        ReflectionCache.methodCache.put(1835640038, cached);
                    }
                    ((Method) cached).invoke(null, args);
                    // Returns to the top of the loop to handle the next position.
                    continue;
                } catch (Throwable e1) {
                    error = e1;
                }
                break;
            }
            // Method.invoke wraps an exception thrown by the target in InvocationTargetException.
            // Throwing its cause passes on the target's own exception, and a throwable without a
            // cause is thrown as it is.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            // sneakyThrow throws by itself. Writing throw here tells the compiler the method ends
            // at this point.
            throw sneakyThrow(thrown);
        }
    }

    static void initCharKey() {
        // Must run before decodeString reads charKey in the static block.
        charKey = -386611647;
    }

    // Builds a reflective method name from the name table and stores it in out[0].
    private static void decodeName(byte count, short seed, int start, Object[] out) {
        // The output holds count * 4 + 1 bytes. Each byte after the first is the previous value
        // minus table[pos], starting at pos = 4 - start * 3. With count 0 the size is 1, and the
        // loop returns before reading the table.
        byte[] table = nameTable;
        int value = seed + 108;
        int pos = 4 - start * 3;
        int size = count * 4 + 1;
        byte[] bytes = new byte[size];
        int written;
        // Without a table, the start position moves forward by one and the first value becomes
        // size minus seed minus 108.
        if (table == null) {
            pos++;
            value = -value + size;
            written = 0;
        } else {
            written = 0;
        }
        while (true) {
            bytes[written] = (byte) value;
            if (++written == size) {
                // The String(byte[], int hibyte) constructor makes each char from hibyte 0 and the
                // byte's low eight bits, so a negative byte becomes a char in the range 128 to
                // 255.
                out[0] = new String(bytes, 0);
                return;
            }
            byte step = table[pos];
            pos++;
            value = -step + value;
        }
    }

    static void initTables() {
        // decodeName reads this table. Its callers here pass count 0, so the loop returns before
        // it reads any entry.
        nameTable = new byte[]{};
        nameBase = 136;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased, so the cast is never checked at runtime. The caller's T is inferred as
        // RuntimeException, which lets a checked throwable pass through without a throws clause.
        throw (T) thrown;
    }
}

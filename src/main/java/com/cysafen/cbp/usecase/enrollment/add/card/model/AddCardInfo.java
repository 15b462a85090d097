/*
 * Collects string values keyed by CardField in a HashMap through chained calls that each return
 * this, reads them back with getValue and count, and moves the map through an Android Parcel via
 * writeToParcel, the Parcel constructor and CREATOR. stateA and stateB are static and shared by
 * every instance. Each method adds a fixed amount to one of them and stores the result modulo 128
 * in the other, so whether a call returns depends on the calls made before it on any instance.
 */
package com.cysafen.cbp.usecase.enrollment.add.card.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * Builder of string fields keyed by CardField. Each with-method stores its value, moves the two
 * counters and returns this.
 */
public class AddCardInfo implements Parcelable, Serializable {

    // Counters driven by the arithmetic in each method; some parities make a method throw.
    private static int stateA;
    private static int stateB = 1;

    /**
     * Holds at most one value per CardField, so calling the same setter again replaces the earlier
     * value.
     */
    private Map<CardField, String> fields;

    private AddCardInfo() {
        fields = new HashMap<>();
    }

    public static AddCardInfo newAddCardInfo() {
        int parity = 2 % 2;

        AddCardInfo info = new AddCardInfo();

        int val1 = stateA;
        int val2 = val1 ^ 0x43;
        int val3 = val1 & 0x43;
        int val4 = val3 | val2;
        int val5 = val4 << 1;
        // val5 - val2 equals stateA + 67. After class loading stateA is 0, so stateB becomes 67.
        int result = val5 - val2;

        stateB = result % 128;

        int parity2 = result % 2;

        return info;
    }

    public AddCardInfo addDcId(String value) {
        int parity = 2 % 2;

        int a = stateA;
        int b = a & ~0x01 | ~a & 0x01;
        int c = (a & 0x01) << 1;
        // b + c rebuilds stateA + 1 into stateB, and the next block sets stateA to stateB + 43.
        // For example, 0 becomes 1 and then 44.
        int sum = ((b | c) << 1) - (c ^ b);

        stateB = sum % 128;

        int parity2 = sum % 2;

        fields.put(CardField.DC_ID, value);

        int d = stateB;
        int e = d & 0x2b;
        int f = (d ^ 0x2b | e) << 1;
        int g = -((d | 0x2b) & ~e);
        int h = ((f | g) << 1) - (g ^ f);

        stateA = h % 128;

        int parity3 = h % 2;
        return this;
    }

    public AddCardInfo withLabel(String value) {
        int parity = 2 % 2;

        int b = stateB;
        int r1 = b & 0x65;
        int r2 = b | 0x65;
        // stateA becomes stateB + 101, and stateB then becomes stateA + 71, both modulo 128. From
        // stateB 1 this gives 102 and then 45.
        int result = r1 + r2;

        stateA = result % 128;
        int parity2 = result % 2;

        fields.put(CardField.LABEL, value);

        int a = stateA;
        int r3 = a & 0x47;
        int r4 = a | 0x47;
        int r5 = ~r3;
        int r6 = r4 & r5;
        int r7 = r3 << 1;
        int result2 = (r6 ^ r7) + ((r6 & r7) << 1);

        stateB = result2 % 128;

        int parity3 = result2 % 2;
        return this;
    }

    public AddCardInfo withDetail(String value) {
        int parity = 2 % 2;

        int a = stateB;
        int b = a & 0x6f;
        int c = a | 0x6f;
        int d = ~b & c;
        int e = b << 1;
        // f is stateB + 111, so the call can return only when stateB is odd on entry. stateA is
        // then even and h = stateA + 93 is odd, so the later check passes; for example, 45 gives
        // 28 and then 121.
        int f = (d & e) + (d | e);

        stateA = f % 128;
        int parity2 = f % 2;

        if (parity2 != 0) {
            fields.put(CardField.DETAIL, value);
            int fault = 47 / 0;
        } else {
            fields.put(CardField.DETAIL, value);
        }

        int g = stateA;
        int h = g + 93;
        stateB = h % 128;
        int parity3 = h % 2;

        if (parity3 == 0) {
            throw null;
        }
        return this;
    }

    public AddCardInfo withReference(String value) {
        int parity = 2 % 2;

        int a = stateB;
        int b = (a ^ 0x3f | a & 0x3f) << 1;
        int c = -(~a & 0x3f | a & ~0x3f);
        // f is stateB + 63 and o is stateA + 103. From 121 this gives stateA 56 and stateB 31,
        // which is odd, so the call returns.
        int f = ((b | c) << 1) - (c ^ b);

        stateA = f % 128;
        int parity2 = f % 2;

        fields.put(CardField.REFERENCE, value);

        int g = stateA;
        int h = g & 0x67;
        int i = ~h;
        int j = g | 0x67;
        int k = j & i;
        int l = h << 1;
        int m = (k | l) << 1;
        int n = -(k ^ l);
        int o = (m & n) + (m | n);

        stateB = o % 128;
        int parity3 = o % 2;

        if (parity3 == 0) {
            throw null;
        }

        return this;
    }

    public AddCardInfo withCancelReason(String value) {
        int parity = 2 % 2;

        int a = stateA;
        int b = a & 0x53;
        int c = a | 0x53;
        // g is stateA + 83, so a normal return needs stateA even on entry. For example, 56 gives
        // 139, leaving stateB at 11.
        int g = ((b | c) << 1) - (c ^ b);

        stateB = g % 128;
        int parity2 = g % 2;

        if (parity2 == 0) {
            fields.put(CardField.CANCEL_REASON, value);
            throw null;
        }

        fields.put(CardField.CANCEL_REASON, value);

        return this;
    }

    public AddCardInfo withStatus(String value) {
        int parity = 2 % 2;

        int a = stateA;
        int b = a | 0x07;
        int c = a ^ 0x07;
        int d = b << 1;
        // e is stateA + 7, and an odd sum such as 56 + 7 = 63 leads straight to the return.
        int e = d - c;

        stateB = e % 128;
        int parity2 = e % 2;

        if (parity2 == 0) {
            fields.put(CardField.STATUS, value);
            int fault = 51 / 0;
        } else {
            fields.put(CardField.STATUS, value);
        }

        return this;
    }

    /**
     * Returns null for a key that was never set, as HashMap.get does. The counter updates add 95
     * and then 33 and never throw.
     */
    public String getValue(CardField key) {
        int parity = 2 % 2;

        int a = stateB;
        int b = a & 0x5f;
        int c = a ^ 0x5f;
        int d = c | b;
        int e = (b + d);

        stateA = e % 128;
        int parity2 = e % 2;

        String value = fields.get(key);

        int f = stateA;
        int g = f & 0x21;
        int h = (g + (f | 0x21));

        stateB = h % 128;
        int parity3 = h % 2;

        return value;
    }

    public int count() {
        int parity = 2 % 2;

        int a = stateA;
        int b = (a & 0x5f) << 1;
        int d = a ^ 0x5f;
        // d - ~b - 1 equals d + b, so e is stateA + 95. i is stateB + 57, and the size comes back
        // only when i is even, which needs stateA even on entry; for example, 56 gives 23 and then
        // 80.
        int e = d - ~-(-b) - 1;

        stateB = e % 128;
        int parity2 = e % 2;

        int size = fields.size();

        int f = stateB;
        int g = f & 0x39;
        int h = -(-(f ^ 0x39 | g));
        int i = (g & h) + (h | g);

        stateA = i % 128;
        int parity3 = i % 2;

        if (parity3 != 0) {
            throw null;
        }

        return size;
    }

    @Override
    public int describeContents() {
        int parity = 2 % 2;

        int a = stateA;
        int b = a + 89;
        stateB = b % 128;
        int parity2 = b % 2;

        int c = a & 0x43;
        int d = ~c;
        int e = a | 0x43;
        int f = d & e;
        int g = c << 1;
        int h = -(-g);
        // i equals stateA + 67. From 0 this is 67, which is odd, so 0 is returned.
        int i = (f & h) + (f | h);

        stateB = i % 128;
        int parity3 = i % 2;

        if (parity3 == 0) {
            int obfuscation = (88 / 0);
        }

        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        int parity = 2 % 2;

        int a = stateA;
        int b = a & ~0x35;
        int c = ~a & 0x35;
        int d = b | c;
        int e = ((a & 0x35) << 1);
        // f is stateA + 53. The map is written in both branches, so the parcel holds it whichever
        // way the parity goes.
        int f = (d & e) + (d | e);

        stateB = f % 128;
        int parity2 = f % 2;

        if (parity2 == 0) {
            parcel.writeMap(fields);
            throw null;
        }

        parcel.writeMap(fields);
    }

    public AddCardInfo(Parcel parcel) {
        // this() must run first so that fields is an empty HashMap for readMap to fill, using this
        // class's class loader.
        this();
        parcel.readMap(fields, AddCardInfo.class.getClassLoader());
    }

    public static final Parcelable.Creator<AddCardInfo> CREATOR = new Parcelable.Creator<AddCardInfo>() {
        private static int stateD;
        private static int stateC = 1;

        @Override
        public AddCardInfo createFromParcel(Parcel parcel) {
            int parity = 2 % 2;

            int a = stateD;
            int b = a & 0x41;
            int c = a | 0x41;
            int d = ~b;
            int e = c & d;
            int f = b << 1;
            // g is stateD + 65, and the parcel is read before either parity check. The call
            // returns when stateD is even on entry; for example, 0 gives stateC 65, createInfo
            // sets stateD to 72, then 65 + 67 = 132 leaves stateD at 4.
            int g = (e ^ f) + ((e & f) << 1);

            stateC = g % 128;
            int parity2 = g % 2;

            AddCardInfo info = createInfo(parcel);

            if (parity2 == 0) {
                int unreachable = 20 / 0;
            }

            int h = stateC;
            int i = (h ^ 0x43) + ((h & 0x43) << 1);

            stateD = i % 128;
            int parity3 = i % 2;

            if (parity3 != 0) {
                int fake = 5 / 0;
            }

            return info;
        }

        @Override
        public AddCardInfo[] newArray(int size) {
            int parity = 2 % 2;

            int a = stateC;
            int b = a ^ 0x11;
            int c = a & 0x11;
            int d = b + (c << 1);

            stateD = d % 128;
            int parity2 = d % 2;

            // newInfoArray sets stateD to stateC + 25 and returns only when that sum is even, and
            // newArray then moves stateD to stateC + 33. The initial stateC of 1 gives 26, so the
            // array is returned.
            AddCardInfo[] array = newInfoArray(size);

            int e = stateC;
            int f = e | 0x21;
            int h = f << 1;
            int g = -(~(e & 0x21) & f);

            int i = (h & g) + (g | h);

            stateD = i % 128;
            int parity3 = i % 2;

            return array;
        }

        public AddCardInfo createInfo(Parcel parcel) {
            int parity = 2 % 2;

            AddCardInfo info = new AddCardInfo(parcel);

            int a = stateC;
            // Only stateD changes here, to stateC + 7, so createFromParcel still reads the stateC
            // it set itself.
            int b = a + 7;
            stateD = b % 128;
            int parity2 = b % 2;

            return info;
        }

        public AddCardInfo[] newInfoArray(int size) {
            int parity = 2 % 2;

            int a = stateC;
            int b = a & 0x19;
            int c = a ^ 0x19;
            int d = b | c;
            int e = -(-d); // same as d
            int g = (b ^ e) + ((e & b) << 1);

            stateD = g % 128;
            int parity2 = g % 2;

            // Every slot starts null, and a negative size throws NegativeArraySizeException here.
            AddCardInfo[] array = new AddCardInfo[size];

            if (parity2 != 0) {
                throw null;
            }

            return array;
        }
    };

    static {
        int a = stateA;
        // Runs once at class load, after CREATOR is built. stateB becomes 0 + 37 = 37, which is
        // odd, so loading completes.
        int b = (a ^ 0x25) + ((a & 0x25) << 1);
        stateB = b % 128;
        if (b % 2 == 0) {
            throw null;
        }
    }
}

/*
 * Holds the raw bytes and scheme descriptor of a card enrollment and defines value equality and
 * hashing over them. The constructor stores both values and hands the descriptor's scheme and the
 * parameter map to the inherited session setters. equals compares the byte arrays by content and
 * the descriptors by their own equals, with canEqual letting the other side refuse the match.
 * hashCode folds the same two fields together and also mixes in System.identityHashCode. Every
 * method also advances the shared static counters through arithmetic that has no bearing on its
 * result.
 */
package app.payment;

import com.cysafen.cbp.usecase.enrollment.add.card.model.SchemeDescriptor;
import java.util.Arrays;
import java.util.Map;

public class CardEnrollmentData extends BaseCardSession {
    // Integrity counters updated on every call; their values are never used otherwise.
    private static int counter = 1;
    private static int savedCounter;
    /**
     * The array passed to the constructor is kept as is, with no copy, and getData hands out that
     * same reference, so changes made through either side show up in equals and hashCode.
     */
    private byte[] data;
    private SchemeDescriptor cardModel;

    @Override
    public boolean equals(Object o) {
        int i = 2 % 2;
        int count = counter;
        boolean result = true;
        // Because (a ^ b) + ((a & b) << 1) equals a + b, this is count + 9; with counter at its
        // starting value 1 it gives 10, so savedCounter becomes 10.
        int i1 = (count ^ 0xa) + ((count & 0xa) << 1) - 1;
        savedCounter = i1 % 128;
        if (i1 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        boolean mismatch = false;
        // A comparison with itself skips the field checks.
        if (o == this) {
            count += 17;
            savedCounter = count % 128;
            return count % 2 != 0 ? false : result;
        }
        // Null also lands here, because instanceof is false for null.
        if (!(o instanceof CardEnrollmentData)) {
            int i2 = count & 0x29;
            int i3 = i2 - ~-(-(count ^ 0x29 | i2)) - 1;
            savedCounter = i3 % 128;
            int i4 = i3 % 2;
            int i5 = count & 0x1f;
            int i6 = count ^ 0x1f | i5;
            int i7 = ((i5 | i6) << 1) - (i5 ^ i6);
            savedCounter = i7 % 128;
            int i8 = i7 % 2;
            return false;
        }
        CardEnrollmentData other = (CardEnrollmentData) o;
        // Asking the other object whether it accepts this one lets a subclass that overrides
        // canEqual decline the match, even when this side would accept it.
        if (!other.canEqual(this)) {
            int i2 = counter + 55;
            savedCounter = i2 % 128;
            int i3 = i2 % 2;
            return false;
        }
        // Arrays.equals compares length and each byte in order, and treats two null arrays as
        // equal.
        if (!Arrays.equals(this.getData(), other.getData())) {
            int count1 = counter;
            int i2 = count1 ^ 1;
            int i3 = -(-((count1 & 1) << 1));
            int i4 = (i2 ^ i3) + ((i3 & i2) << 1);
            int i5 = i4 % 128;
            savedCounter = i5;
            boolean dataResult = i4 % 2 != 0 ? true : mismatch;
            int i6 = (i5 & 0x5c) + (i5 | 0x5c);
            int i7 = ~i6 + (i6 << 1);
            counter = i7 % 128;
            int i8 = i7 % 2;
            return dataResult;
        }
        SchemeDescriptor ownModel = this.getCardModel();
        SchemeDescriptor otherModel = other.getCardModel();
        // Both descriptors null counts as a match and only one null as a mismatch; otherwise the
        // match is decided by the descriptor's own equals.
        modelCheck: {
            if (ownModel == null) {
                int count1 = counter;
                int i2 = (count1 & ~7 | ~count1 & 7) - ~-(-((count1 & 7) << 1)) - 1;
                int i3 = i2 % 128;
                savedCounter = i3;
                int i4 = i2 % 2;
                if (otherModel == null) {
                    break modelCheck;
                }
                i3 += 37;
                counter = i3 % 128;
                int i5 = i3 % 2;
            } else if (ownModel.equals(otherModel)) {
                break modelCheck;
            }
            int count1 = counter;
            int i2 = (count1 ^ 0x67 | count1 & 0x67) << 1;
            int i3 = -(~count1 & 0x67 | count1 & ~0x67);
            int i4 = (i2 & i3) + (i3 | i2);
            savedCounter = i4 % 128;
            int i5 = i4 % 2;
            return false;
        }
        // Control gets here only after the data and model checks have both matched.
        int saved = savedCounter;
        int i2 = saved & 0x59;
        int i3 = saved ^ 0x59 | i2;
        int i4 = ((i2 | i3) << 1) - (i3 ^ i2);
        counter = i4 % 128;
        int i5 = i4 % 2;
        return true;
    }

    @Override
    public int hashCode() {
        int i = 2 % 2;
        int saved = savedCounter;
        int i1 = saved & 0x2b;
        // 43 is the value used for a missing descriptor; it is replaced only when getCardModel
        // returns non-null.
        int modelHash = 43;
        int i3 = i1 + (saved ^ 0x2b | i1);
        counter = i3 % 128;
        int i4 = i3 % 2;
        byte[] bytes = this.getData();
        int result;
        combine: {
            SchemeDescriptor model;
            withModel: {
                if (i4 == 0) {
                    int i6 = -44 / Arrays.hashCode(bytes);
                    model = this.getCardModel();
                    result = ((i6 ^ 0xffffffa7 | i6 & ~0x58) << 1) - ~-(~i6 & ~0x58 | i6 & 0x58) - 1;
                    if (model != null) {
                        break withModel;
                    }
                } else {
                    // Arrays.hashCode gives 0 for a null array, so a null array gives (0 + 59) *
                    // 59 = 3481, and an empty array (hash 1) gives 60 * 59 = 3540.
                    int i6 = Arrays.hashCode(bytes) + 59;
                    model = this.getCardModel();
                    result = i6 * 59;
                    if (model != null) {
                        break withModel;
                    }
                }
                int saved1 = savedCounter;
                int i6 = saved1 ^ 0xb;
                int i7 = (saved1 & 0xb | i6) << 1;
                int i8 = -i6;
                int i9 = (i7 ^ i8) + ((i7 & i8) << 1);
                int i10 = i9 % 128;
                counter = i10;
                int i11 = i9 % 2;
                int i12 = i10 & 0x3d;
                int i13 = (i10 | 0x3d) & ~i12;
                int i14 = -(-(i12 << 1));
                int i15 = (i13 & i14) + (i13 | i14);
                savedCounter = i15 % 128;
                int i16 = i15 % 2;
                break combine;
            }
            // With a descriptor present, its own hashCode replaces the 43.
            modelHash = model.hashCode();
            int saved1 = savedCounter;
            int i6 = saved1 & 0x53;
            int i7 = i6 - ~-(-(saved1 ^ 0x53 | i6)) - 1;
            counter = i7 % 128;
            if (i7 % 2 == 0) {
                int i8 = 5 / 4;
            }
        }
        // The identity hash is folded into the final value along with the data and model hashes,
        // so the result depends on which instance this is and not only on its fields.
        int identityHashCode = System.identityHashCode(this);
        int i6 = modelHash * 477;
        int i7 = result * -475;
        int i8 = (i6 & i7) + (i6 | i7);
        int i9 = ~modelHash;
        int i10 = ~result;
        int i11 = i9 & i10 | ~i9 & result;
        int i12 = i9 & result;
        int i13 = ~(i12 & i11 | i11 ^ i12);
        int i14 = (result | i10) & ~result;
        int i15 = i14 | modelHash;
        int i16 = ~(i15 | identityHashCode);
        int i17 = i13 & i16;
        int i18 = -(-(((i13 | i16) & ~i17 | i17) * -476));
        int i19 = ((i8 | i18) << 1) - ~-(i18 & ~i8 | ~i18 & i8) - 1;
        int i20 = i14 & modelHash;
        int i21 = i15 & ~i20;
        int i22 = i20 & i21 | i21 ^ i20;
        int i23 = ~identityHashCode;
        int i24 = -~(~(identityHashCode & i22 | i22 ^ identityHashCode) * 952);
        int i25 = (i19 ^ i24) + ((i24 & i19) << 1) - 1;
        int i26 = i14 & i23;
        int i27 = (i14 | i23) & ~i26;
        int i28 = i26 & i27 | i27 ^ i26;
        int i29 = i28 & modelHash;
        int i30 = ~((i28 | modelHash) & ~i29 | i29) * 476;
        int i31 = i25 & i30;
        int i32 = -(-(i30 ^ i25 | i31));
        int saved2 = savedCounter;
        int i33 = ((saved2 | 0x67) << 1) - (saved2 ^ 0x67);
        counter = i33 % 128;
        int i34 = i33 % 2;
        return (i31 & i32) + (i32 | i31);
    }

    /**
     * Accepts any CardEnrollmentData, including subclasses, and is the hook equals uses to keep
     * the comparison symmetric.
     */
    protected boolean canEqual(Object object) {
        int i = 2 % 2;
        int saved = savedCounter;
        int i1 = saved & 0xb;
        int i2 = saved ^ 0xb | i1;
        int i3 = (i1 ^ i2) + ((i1 & i2) << 1);
        counter = i3 % 128;
        int i4 = i3 % 2;
        boolean bl = object instanceof CardEnrollmentData;
        int i5 = (saved ^ 0xf) + ((saved & 0xf) << 1);
        counter = i5 % 128;
        if (i5 % 2 == 0) {
            int i6 = 73 / 0;
        }
        return bl;
    }

    public byte[] getData() {
        int i = 2 % 2;
        int count = counter;
        // Together with the next two lines this works out to count + 45, because 2(a | b) - (a ^
        // b) equals a + b.
        int i1 = (count ^ 0x2d | count & 0x2d) << 1;
        int i2 = -(~count & 0x2d | count & ~0x2d);
        int i3 = (i1 ^ i2) + ((i2 & i1) << 1);
        int i4 = i3 % 128;
        savedCounter = i4;
        int i5 = i3 % 2;
        byte[] bytes = this.data;
        int i6 = i4 & 0x79;
        // Since ~-(-x) is -x - 1, this is i6 + (i4 | 0x79), which equals i4 + 121.
        int i7 = i6 - ~-(-(i4 ^ 0x79 | i6)) - 1;
        counter = i7 % 128;
        int i8 = i7 % 2;
        return bytes;
    }

    public SchemeDescriptor getCardModel() {
        int i = 2 % 2;
        int count = counter;
        // 2(count | 31) - (count ^ 31) equals count + 31, so with counter at 1 savedCounter
        // becomes 32.
        int i1 = ((count | 0x1f) << 1) - (count ^ 0x1f);
        int i2 = savedCounter = i1 % 128;
        int i3 = i1 % 2;
        SchemeDescriptor schemeDescriptor = this.cardModel;
        int i4 = i2 + 3;
        counter = i4 % 128;
        int i5 = i4 % 2;
        return schemeDescriptor;
    }

    /**
     * schemeDescriptor must be non-null, because its getScheme is called at once; the map is
     * handed to setParams without being checked or copied here.
     */
    public CardEnrollmentData(byte[] data, SchemeDescriptor schemeDescriptor, Map<String, String> map) {
        this.data = data;
        this.cardModel = schemeDescriptor;
        this.setScheme(schemeDescriptor.getScheme());
        this.setParams(map);
    }
}

/*
 * Holds one boolean, enabled2, on top of TokenBase, and bases equality and hashing on that flag
 * alone, while JSON parsing is passed up to the superclass. withJsonObject calls parseFields,
 * which returns what TokenBase.parseFields gives back. equals asks the other object's canEqual and
 * then compares isEnabled2 on both sides. Every method also adds a constant to one of the static
 * counters flagA and flagB, which all instances share, and stores the sum modulo 128.
 */
package app.payment;

import org.json.JSONException;
import org.json.JSONObject;

public class FlaggedRecord extends TokenBase {
    /**
     * Both counters start at 0 and 1 and only ever receive a nonnegative sum modulo 128, so they
     * stay within 0 to 127.
     */
    private static int flagA = 0;
    private static int flagB = 1;
    private static final long serialVersionUID = -2129851014569236463L;
    /**
     * In this class only setEnabled2 writes this field, and it starts false.
     */
    private boolean enabled2 = false;


    @Override
    public boolean equals(Object obj) {
        int i = 2 % 2;
        int flagB = FlaggedRecord.flagB;
        boolean result = true;
        // ((a | b) << 1) - (a ^ b) equals a + b. With flagB = 1 this is 202 - 100 = 102, which is
        // 1 + 0x65.
        int i1 = ((flagB | 0x65) << 1) - (flagB ^ 0x65);
        FlaggedRecord.flagA = i1 % 128;
        if (i1 % 2 != 0) {
            throw null;
        }
        if (obj == this) {
            System.identityHashCode(this);
            System.identityHashCode(this);
            return true;
        }
        boolean isInstance = obj instanceof FlaggedRecord;
        boolean falseValue = false;
        if (!isInstance) {
            flagB += 88;
            int i2 = ~flagB + (flagB << 1);
            FlaggedRecord.flagA = i2 % 128;
            return !(i2 % 2 == 0 ? true : falseValue);
        }
        FlaggedRecord configPojo = (FlaggedRecord) obj;
        // Asking the other side keeps equality symmetric when a subclass overrides canEqual to
        // narrow what it matches.
        if (!configPojo.canEqual((Object) this)) {
            int flagB1 = FlaggedRecord.flagB;
            int i2 = (flagB1 ^ 0x52) + ((flagB1 & 0x52) << 1) - 1;
            int i3 = i2 % 128;
            FlaggedRecord.flagA = i3;
            if (i2 % 2 == 0) {
                result = false;
            }
            int i4 = i3 & 0x39;
            int i5 = i4 + (i3 ^ 0x39 | i4);
            FlaggedRecord.flagB = i5 % 128;
            if (i5 % 2 == 0) {
                ((Object) null).hashCode();
                throw null;
            }
            return result;
        }
        // Both flags are read through isEnabled2, so each read also moves the counters.
        if (isEnabled2() != configPojo.isEnabled2()) {
            int flagA = FlaggedRecord.flagA;
            int i2 = (flagA ^ 0x16) + ((flagA & 0x16) << 1) - 1;
            FlaggedRecord.flagB = i2 % 128;
            int i3 = i2 % 2;
            return false;
        }
        int flagB1 = FlaggedRecord.flagB;
        int i2 = flagB1 & 0x51;
        int i3 = flagB1 ^ 0x51 | i2;
        // i2 lies inside i3, so i2 & i3 is i2 and i3 | i2 is i3. That makes i4 equal to (flagB &
        // 0x51) + (flagB | 0x51), which is flagB + 0x51. For example, flagB = 1 gives 82.
        int i4 = (i2 & i3) + (i3 | i2);
        FlaggedRecord.flagA = i4 % 128;
        if (i4 % 2 != 0) {
            int i5 = 24 / 0;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int i = 2 % 2;
        int i1 = FlaggedRecord.flagA + 99;
        flagB = i1 % 128;
        int i2 = i1 % 2;
        int i3;
        if (isEnabled2()) {
            int flagA = FlaggedRecord.flagA;
            int i4 = flagA & ~0x21 | ~flagA & 0x21;
            int i5 = -(-((flagA & 0x21) << 1));
            int i6 = (i4 & i5) + (i5 | i4);
            int i7 = i6 % 128;
            flagB = i7;
            // i6 works out to flagA + 0x21, and its parity picks 47 or 79. With flagA = 0, i6 is
            // 33, which is odd, so 79 is chosen.
            i3 = i6 % 2 == 0 ? 47 : 79;
            int i8 = i7 & 0x21;
            int i9 = -(-(i7 ^ 0x21 | i8));
            int i10 = (i8 & i9) + (i9 | i8);
            FlaggedRecord.flagA = i10 % 128;
            int i11 = i10 % 2;
        } else {
            int flagA = FlaggedRecord.flagA;
            int i4 = (flagA & 0x31) + (flagA | 0x31);
            flagB = i4 % 128;
            int i5 = i4 % 2;
            i3 = 97;
        }
        int i4 = -(-i3);
        // This adds 59 to i3. A disabled record hashes to 97 + 59 = 156, and an enabled one to 106
        // or 138.
        int i5 = (0x3b & i4) + (i4 | 0x3b);
        int i6 = flagB + 61;
        FlaggedRecord.flagA = i6 % 128;
        if (i6 % 2 != 0) {
            throw null;
        }
        return i5;
    }

    @Override
    public boolean canEqual(Object obj) {
        int i = 2 % 2;
        int flagA = FlaggedRecord.flagA;
        int i1 = flagA & 0x5d;
        int i2 = ((flagA ^ 0x5d | i1) << 1) - (~i1 & (flagA | 0x5d));
        flagB = i2 % 128;
        int i3 = i2 % 2;
        // The result depends only on the type of obj, so null gives false.
        boolean result = obj instanceof FlaggedRecord;
        int i4 = flagA + 125;
        flagB = i4 % 128;
        if (i4 % 2 == 0) {
            throw null;
        }
        return result;
    }

    @Override
    public JsonModel withJsonObject(JSONObject jSONObject) throws JSONException {
        int i = 2 % 2;
        int flagB = FlaggedRecord.flagB;
        int i1 = flagB & 0x2f;
        int i2 = (flagB ^ 0x2f | i1) << 1;
        int i3 = -((flagB | 0x2f) & ~i1);
        int i4 = ((i2 | i3) << 1) - (i3 ^ i2);
        FlaggedRecord.flagA = i4 % 128;
        int i5 = i4 % 2;
        // Whatever parseFields returns is passed back unchanged as the JsonModel.
        TokenBase parsed = parseFields(jSONObject);
        int flagA = FlaggedRecord.flagA;
        int i6 = flagA & 0x35;
        int i7 = -(-(flagA | 0x35));
        int i8 = (i6 ^ i7) + ((i7 & i6) << 1);
        FlaggedRecord.flagB = i8 % 128;
        if (i8 % 2 == 0) {
            int i9 = 8 / 0;
        }
        return parsed;
    }

    @Override
    public TokenBase parseFields(JSONObject jSONObject) throws JSONException {
        int i = 2 % 2;
        int flagA = FlaggedRecord.flagA;
        int i1 = flagA & 3;
        int i2 = flagA ^ 3 | i1;
        int i3 = (i1 & i2) + (i2 | i1);
        flagB = i3 % 128;
        if (i3 % 2 == 0) {
            super.parseFields(jSONObject);
            throw null;
        }
        return super.parseFields(jSONObject);
    }

    public boolean isEnabled2() {
        int i = 2 % 2;
        int flagB = FlaggedRecord.flagB;
        // -2 - ~x equals x - 1, so i1 is flagB + 45.
        int i1 = -2 - ~(flagB + 46);
        flagA = i1 % 128;
        int i2 = i1 % 2;
        boolean enabled2 = this.enabled2;
        int i3 = flagB + 101;
        flagA = i3 % 128;
        if (i3 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return enabled2;
    }

    public void setEnabled2(boolean z) {
        int i = 2 % 2;
        int flagB = FlaggedRecord.flagB;
        int i1 = flagB & 0x19;
        int i2 = (flagB | 0x19) & ~i1;
        int i3 = -(-(i1 << 1));
        // i2 is flagB ^ 0x19 and i3 is twice flagB & 0x19. Their sum, i4, is flagB + 25.
        int i4 = ((i2 | i3) << 1) - (i2 ^ i3);
        int i5 = i4 % 128;
        flagA = i5;
        int i6 = i4 % 2;
        this.enabled2 = z;
        int i7 = ((i5 | 0x25) << 1) - (i5 ^ 0x25);
        FlaggedRecord.flagB = i7 % 128;
        if (i7 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }
}

/*
 * Holds a name, a value and a CvmType as a serializable JsonModel, with accessors and a
 * field-by-field hashCode, equals and canEqual. Every accessor also advances two static counters,
 * shared by all instances, by fixed offsets modulo 128, and several methods branch on the parity
 * of the new sum. hashCode and equals read fields through the getters, so each call moves the
 * counters further, and which branch runs depends on the order of calls across every instance.
 */
package app.payment;

import com.cysafen.cbp.wallet.common.model.CvmType;
import java.io.Serializable;

public class CvmRecord2 extends JsonModel implements Serializable {
    /**
     * Pins the serialization stream identifier instead of letting the JVM compute one from the
     * class shape.
     */
    private static final long serialVersionUID = 5038513876421028483L;

    // Rolling counters; their parity decides the guard branches below.
    private static int stateCounter = 1;
    /**
     * Starts at 0; each method adds its own offset to one counter and stores the result mod 128 in
     * the other.
     */
    private static int guardState;

    private String name;
    private String value;
    /**
     * May be null; hashCode and equals handle null separately for every field.
     */
    private CvmType cvmType;

    public CvmRecord2() {
    }

    /**
     * Leaves cvmType null.
     */
    public CvmRecord2(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public CvmRecord2(String name, String value, CvmType cvmType) {
        this.name = name;
        this.value = value;
        this.cvmType = cvmType;
    }

    public String getName() {
        // On the first call stateCounter is 1, so next is 96, which is even: guardState becomes 96
        // and the name is returned.
        int next = stateCounter + 95;
        guardState = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return this.name;
    }

    public String getValue() {
        int next = guardState + 89;
        stateCounter = next % 128;
        String result = this.value;
        int after = stateCounter + 107;
        guardState = after % 128;
        if (after % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return result;
    }

    public CvmType getCvmType() {
        // The same field is returned on both branches; the final guardState comes from the counter
        // saved before the branch, not from next.
        int counter = stateCounter;
        int next = counter + 39;
        guardState = next % 128;
        CvmType type;
        if (next % 2 != 0) {
            type = this.cvmType;
            int fault = 96 / 0;
        } else {
            type = this.cvmType;
        }
        guardState = (counter + 125) % 128;
        return type;
    }

    public void setName(String name) {
        // No parity branch here: stateCounter is written twice from the same saved guard, so only
        // the offset-15 result remains.
        int guard = guardState;
        stateCounter = (guard + 115) % 128;
        this.name = name;
        stateCounter = (guard + 15) % 128;
    }

    public void setValue(String value) {
        int next = stateCounter + 107;
        guardState = next % 128;
        this.value = value;
        if (next % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    public void setCvmType(CvmType cvmType) {
        int next = stateCounter + 107;
        guardState = next % 128;
        this.cvmType = cvmType;
        // Built from the guardState just written, so stateCounter ends at its old value plus 160
        // mod 128, that is, plus 32.
        stateCounter = (guardState + 53) % 128;
    }

    @Override
    public int hashCode() {
        int guard = guardState;
        stateCounter = (guard + 25) % 128;
        String thisName = getName();
        // Default hash for a null cvmType; the null branch below changes it to 11 only on even
        // parity.
        int typeHash = 43;
        int nameHash;
        if (thisName == null) {
            int next = stateCounter + 27;
            guardState = next % 128;
            // A null name hashes as 43 on even parity and 75 on odd.
            nameHash = next % 2 != 0 ? 75 : 43;
        } else {
            nameHash = thisName.hashCode();
            stateCounter = (guardState + 91) % 128;
        }
        // Chains with multiplier 59: with all fields null and 43 used each time, (59+43)*59 =
        // 6018, then (6018+43)*59 = 357599, and adding 43 gives 357642.
        int result = (59 + nameHash) * 59;
        String thisValue = getValue();
        int valueHash;
        if (thisValue == null) {
            int counter = stateCounter;
            int check = counter + 57;
            guardState = check % 128;
            valueHash = check % 2 != 0 ? 109 : 43;
            guardState = (counter + 87) % 128;
        } else {
            valueHash = thisValue.hashCode();
            stateCounter = (guardState + 125) % 128;
        }
        result = (result + valueHash) * 59;
        CvmType thisType = getCvmType();
        if (thisType == null) {
            int next = guardState + 99;
            stateCounter = next % 128;
            if (next % 2 == 0) {
                typeHash = 11;
            }
        } else {
            typeHash = thisType.hashCode();
            guardState = (stateCounter + 7) % 128;
        }
        stateCounter = (guardState + 65) % 128;
        return result + typeHash;
    }

    @Override
    public boolean equals(Object obj) {
        int entry = stateCounter + 81;
        int guard = entry % 128;
        guardState = guard;
        // The same object is equal without any field comparison.
        if (obj == this) {
            stateCounter = (guard + 107) % 128;
            int next = guard + 89;
            stateCounter = next % 128;
            if (next % 2 == 0) {
                ((Object) null).hashCode();
                throw null;
            }
            return true;
        }
        if (!(obj instanceof CvmRecord2)) {
            stateCounter = (guard + 31) % 128;
            stateCounter = (guard + 117) % 128;
            return false;
        }
        CvmRecord2 cvmRecord2 = (CvmRecord2) obj;
        // Asks the other object whether it accepts this class, so a subclass that overrides
        // canEqual can refuse equality in both directions.
        if (!cvmRecord2.canEqual(this)) {
            stateCounter = (guardState + 53) % 128;
            return false;
        }
        String name2 = getName();
        String name3 = cvmRecord2.getName();
        nameCheck: {
            // A null name matches only a null name; otherwise String.equals decides.
            if (name2 == null) {
                int next = guardState + 85;
                int counter = next % 128;
                stateCounter = counter;
                if (next % 2 == 0) {
                    throw null;
                }
                if (name3 == null) {
                    break nameCheck;
                }
                counter += 71;
                guardState = counter % 128;
            } else if (name2.equals(name3)) {
                break nameCheck;
            }
            // Reaching here means the names differ; the identity-hash arithmetic only chooses a
            // branch before false is returned.
            int hash = System.identityHashCode(this);
            int left = 1951462538
                    - (hash | 0x052AD61A | 0x6B401B97) * 676
                    + ((hash & ~0x052AD61A) | 0x90952060) * 676
                    + ((hash & 0x94BFE468) | 0x042AC408 | ~(hash | 0x95BFF67A)) * 676;
            int right = (hash | 0x30021808) * 988 + 0x42392C6E
                    - ((hash & 0x4D792664) | 0x4D392064) * 1976
                    + (~(hash | 0x30421E08) | 0x30021808 | (hash & 0x30421E08)) * 988;
            if (left <= right) {
                int fault = 28 / 0;
            }
            return false;
        }
        String value2 = getValue();
        String value3 = cvmRecord2.getValue();
        valueCheck: {
            // Values compare like names: null equals only null.
            if (value2 == null) {
                int next = stateCounter + 41;
                int counter = next % 128;
                guardState = counter;
                if (value3 == null) {
                    break valueCheck;
                }
                stateCounter = (counter + 59) % 128;
            } else if (value2.equals(value3)) {
                break valueCheck;
            }
            int next = stateCounter + 3;
            guardState = next % 128;
            if (next % 2 != 0) {
                throw null;
            }
            return false;
        }
        CvmType cvmType2 = getCvmType();
        CvmType cvmType3 = cvmRecord2.getCvmType();
        typeCheck: {
            // This block is left on a mismatch, not a match: a null type against a non-null one,
            // or unequal types, jumps past to return false, while matching types fall through to
            // return true.
            if (cvmType2 == null) {
                int next = guardState + 103;
                int counter = next % 128;
                stateCounter = counter;
                if (next % 2 == 0) {
                    throw null;
                }
                if (cvmType3 != null) {
                    guardState = (counter + 85) % 128;
                    break typeCheck;
                }
            } else if (!cvmType2.equals(cvmType3)) {
                break typeCheck;
            }
            int next = guardState + 55;
            stateCounter = next % 128;
            if (next % 2 == 0) {
                throw null;
            }
            return true;
        }
        int next = guardState + 51;
        stateCounter = next % 128;
        if (next % 2 == 0) {
            int fault = 42 / 0;
        }
        return false;
    }

    /**
     * Called by equals on the other operand; true for this class and any subclass that does not
     * override it.
     */
    protected boolean canEqual(Object obj) {
        int next = stateCounter + 57;
        int guard = next % 128;
        guardState = guard;
        boolean result = obj instanceof CvmRecord2;
        if (next % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        stateCounter = (guard + 63) % 128;
        return result;
    }
}

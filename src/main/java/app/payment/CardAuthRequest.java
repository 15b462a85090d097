/*
 * Builds a card authentication request that carries a CvmType and a BiometricInfo, and gives it
 * value equality on those two fields. The constructor fills in the base request's name, service,
 * payload and request type, records the CVM type name in the callback map, and then calls
 * prepare(). equals and hashCode read the fields through the getters, and every member also
 * updates the two shared static counters.
 */
package app.payment;

import com.cysafen.cbp.application.Callback;
import com.cysafen.cbp.generic.common.model.ApiPaths;
import com.cysafen.cbp.infrastructure.fingerprint.BiometricInfo;
import com.cysafen.cbp.wallet.common.model.CvmType;

public class CardAuthRequest extends AuthRequest {

    // Rolling state shared by all members; odd or even values select the failing paths below.
    private static int sequence;
    private static int counter = 1;
    /**
     * The four-argument constructor sets both fields once. The no-argument constructor leaves them
     * null, and equals matches a null field only against another null.
     */
    CvmType cvmType;
    BiometricInfo biometricInfo;

    @Override
    public boolean equals(Object o) {
        int start = sequence;
        int next = start + 0x65;
        int state = next % 128;
        counter = state;
        if (o == this) {
            state += 86;
            int step = state - 1;
            int seq = step % 128;
            sequence = seq;
            int check = seq + 0x1f;
            counter = check % 128;
            if (check % 2 == 0) {
                throw null;
            }
            return true;
        }
        if (!(o instanceof CardAuthRequest)) {
            int step = start + 25;
            counter = step % 128;
            start += 57;
            counter = start % 128;
            if (start % 2 == 0) {
                throw null;
            }
            return false;
        }
        final CardAuthRequest auth = (CardAuthRequest) o;
        // Asks the other object whether it accepts this one. A subclass that overrides isSameType
        // can then refuse equality with a plain CardAuthRequest, which keeps equals symmetric.
        if (!auth.isSameType(this)) {
            int current = counter;
            sequence = (current + 0x53) % 128;
            int check = current + 0x15;
            sequence = check % 128;
            if (check % 2 != 0) {
                throw null;
            }
            return false;
        }
        final CvmType cvmType = getCvmType();
        final CvmType otherCvmType = auth.getCvmType();
        boolean cvmTypeEqual;
        // Null-aware comparison: two null CVM types count as equal, and a null CVM type never
        // equals a non-null one.
        if (cvmType == null) {
            int current = counter;
            int check = current + 67;
            sequence = check % 128;
            if (check % 2 != 0) {
                int invalid = 54 / 0;
            }
            cvmTypeEqual = otherCvmType == null;
            if (!cvmTypeEqual) {
                sequence = (current + 0x6f) % 128;
            }
        } else {
            cvmTypeEqual = cvmType.equals(otherCvmType);
        }
        // The CVM type is checked before the biometric info, so a mismatch here returns false
        // without reading either object's biometric field.
        if (!cvmTypeEqual) {
            counter = (sequence + 0x5f) % 128;
            return false;
        }
        final BiometricInfo biometricInfo = getBiometricInfo();
        final BiometricInfo otherBiometricInfo = auth.getBiometricInfo();
        boolean biometricInfoEqual;
        // Same null-aware rule as for the CVM type: both null means equal, and only one null means
        // unequal.
        if (biometricInfo == null) {
            int step = counter + 17;
            int seq = step % 128;
            sequence = seq;
            biometricInfoEqual = otherBiometricInfo == null;
            if (!biometricInfoEqual) {
                counter = (seq + 109) % 128;
            }
        } else {
            biometricInfoEqual = biometricInfo.equals(otherBiometricInfo);
        }
        if (!biometricInfoEqual) {
            int check = sequence + 0x4f;
            counter = check % 128;
            if (check % 2 == 0) {
                int invalid = 82 / 0;
            }
            return false;
        }
        counter = (sequence + 0x41) % 128;
        return true;
    }

    /**
     * Reports whether other is a CardAuthRequest. equals calls this on the other object and passes
     * this as the argument.
     */
    protected boolean isSameType(Object other) {
        int next = sequence + 99;
        int state = next % 128;
        counter = state;
        boolean sameType = other instanceof CardAuthRequest;
        if (next % 2 == 0) {
            throw null;
        }
        int check = state + 0x53;
        sequence = check % 128;
        if (check % 2 != 0) {
            int invalid = 25 / 0;
        }
        return sameType;
    }

    @Override
    public int hashCode() {
        int next = sequence + 0x2f;
        counter = next % 128;
        int parity = next % 2;
        int biometricHash = 43;
        CvmType cvmType = getCvmType();
        // The hash is (base + cvmHash) * 59 + biometricHash, with 43 used for a null CVM type. For
        // example, with base 59, a null CVM type and a biometric hash of 10, the result is (59 +
        // 43) * 59 + 10 = 6028.
        int hashCode = parity == 0 ? 0 : 59;
        int cvmHash;
        if (cvmType == null) {
            counter = (sequence + 0x63) % 128;
            cvmHash = 43;
        } else {
            cvmHash = cvmType.hashCode();
            sequence = (counter + 0x15) % 128;
        }
        hashCode += cvmHash;
        BiometricInfo biometricInfo = getBiometricInfo();
        hashCode *= 59;
        if (biometricInfo == null) {
            int step = sequence + 0x2f;
            int state = step % 128;
            counter = state;
            if (step % 2 == 0) {
                biometricHash = 27;
            }
            sequence = (state + 105) % 128;
        } else {
            biometricHash = biometricInfo.hashCode();
            sequence = (counter + 83) % 128;
        }
        counter = (sequence + 0x4b) % 128;
        return hashCode + biometricHash;
    }

    public CardAuthRequest() {}

    public CvmType getCvmType() {
        int next = counter + 0x45;
        sequence = next % 128;
        CvmType value = cvmType;
        if (next % 2 != 0) {
            int invalid = 49 / 0;
        }
        return value;
    }

    public BiometricInfo getBiometricInfo() {
        int next = counter + 0x2f;
        int state = next % 128;
        sequence = state;
        BiometricInfo info = biometricInfo;
        if (next % 2 != 0) {
            int invalid = 80 / 0;
        }
        counter = (state + 0xd) % 128;
        return info;
    }

    public CardAuthRequest(String name, CvmType cvmType, Callback service, BiometricInfo info) {
        setName(name);
        setService(service);
        setPayload(ApiPaths.resolve(ApiPaths.CARD_AUTH));
        this.cvmType = cvmType;
        this.biometricInfo = info;

        // cvmType must not be null here, because its name() is dereferenced to fill the CVM_TYPE
        // entry after the fields are assigned.
        getAthenaCallback().put(RequestKeys.CVM_TYPE, cvmType.name());
        setRequestType(RequestType.CARD_AUTH);
        // prepare() runs last, after the name, service, payload, both fields, the callback entry
        // and the request type are all set.
        prepare();
    }
}

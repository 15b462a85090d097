/*
 * Builds an authentication request carrying a PIN payload for a pending online transaction, and
 * gives it value equality over that payload, the cardholder state and the transaction. Both
 * constructors target the online PIN path, store the data and transaction, set the online PIN
 * action, add the verification type and transaction id to the event parameters, and call prepare
 * last. equals, hashCode, canEqual and the getters also advance two static counters with bit
 * arithmetic on every call, and these are shared by all instances.
 */
package app.payment;

import com.cysafen.cbp.application.Callback;
import com.cysafen.cbp.generic.common.model.ApiPaths;
import com.cysafen.cbp.wallet.common.model.CvmType;
import com.cysafen.cbp.wallet.online.payment.model.OnlinePendingTransaction;

import java.util.Arrays;

public class OnlinePinRequest extends AuthRequest {
    /**
     * Static, so every call on every instance reads and rewrites the same pair; values are reduced
     * with % 128 when stored.
     */
    private static int sequenceA = 1;
    private static int sequenceB = 0;
    /**
     * Set to CardHolderRecord.DEFAULT only by the Card2 constructor; the Callback constructor
     * leaves it null, which equals and hashCode both handle.
     */
    CardHolderRecord state;
    OnlinePendingTransaction transaction;
    /**
     * Payload compared by content, not by reference, in equals and hashCode.
     */
    byte[] data;

    @Override
    public boolean equals(Object o) {
        int modC = 2 % 2;
        int seed = sequenceA;
        int andPart = seed & 0xb;
        int entryStep = (~andPart & (seed | 0xb)) - ~(andPart << 1) - 1;
        sequenceB = entryStep % 128;
        int entryParity = entryStep % 2;
        // Same reference short-circuits before any field is read.
        if (o == this) {
            int step = seed + 51;
            sequenceB = step % 128;
            int parity = step % 2;
            int lowBits = seed & 3;
            int exitStep = ((seed ^ 3 | lowBits) << 1) - ~-((seed | 3) & ~lowBits) - 1;
            sequenceB = exitStep % 128;
            if (exitStep % 2 != 0) {
                ((Object) null).hashCode();
                throw null;
            }
            return true;
        }
        boolean notSameType = !(o instanceof OnlinePinRequest);
        boolean result = false;
        if (!notSameType) {
            OnlinePinRequest other = (OnlinePinRequest) o;
            // Asking the other object's canEqual as well keeps the check symmetric when a subclass
            // narrows equality.
            if (other.canEqual(this)) {
                // Arrays.equals compares element by element, so two requests built from different
                // arrays holding the same bytes pass; two null arrays also count as equal.
                if (!Arrays.equals(getData(), other.getData())) {
                    int current = sequenceB;
                    int lowBits = current & 3;
                    int step = lowBits + (current ^ 3 | lowBits);
                    int next = step % 128;
                    sequenceA = next;
                    int parity = step % 2;
                    int exitStep = (next & 0x4b) + (next | 0x4b);
                    sequenceB = exitStep % 128;
                    if (exitStep % 2 != 0) {
                        int trap = 87 / 0;
                    }
                    return false;
                }
                CardHolderRecord ownState = getState();
                CardHolderRecord otherState = other.getState();
                // Leaving the block by break means the states match, either both null or
                // ownState.equals(otherState); falling through to the end of the block means a
                // mismatch and returns false.
                stateCheck:
                {
                    if (ownState == null) {
                        int current = sequenceA;
                        int andBits = current & 0x25;
                        int xorBits = (current | 0x25) & ~andBits;
                        int carry = andBits << 1;
                        int step = (xorBits ^ carry) + ((xorBits & carry) << 1);
                        int next = step % 128;
                        sequenceB = next;
                        int parity = step % 2;
                        // Both states null counts as a match.
                        if (otherState == null) {
                            break stateCheck;
                        }
                        int mismatchStep = (next ^ 0x31) - ~-(-((next & 0x31) << 1)) - 1;
                        sequenceA = mismatchStep % 128;
                        int mismatchParity = mismatchStep % 2;
                    } else if (ownState.equals(otherState)) {
                        break stateCheck;
                    }
                    int current = sequenceB;
                    int shifted = (current ^ 0x77 | current & 0x77) << 1;
                    int negated = -(~current & 0x77 | current & ~0x77);
                    int exitStep = ((shifted | negated) << 1) - (negated ^ shifted);
                    sequenceA = exitStep % 128;
                    if (exitStep % 2 == 0) {
                        throw null;
                    }
                    return false;
                }
                OnlinePendingTransaction ownTransaction = getTransaction();
                OnlinePendingTransaction otherTransaction = other.getTransaction();
                // Same structure as stateCheck: break means the transactions match, reaching the
                // end of the block returns false.
                transactionCheck:
                {
                    if (ownTransaction == null) {
                        int current = sequenceB;
                        int shifted = (current | 0x3f) << 1;
                        int negated = -(current ^ 0x3f);
                        int step = ((shifted | negated) << 1) - (negated ^ shifted);
                        int next = step % 128;
                        sequenceA = next;
                        int parity = step % 2;
                        if (otherTransaction == null) {
                            break transactionCheck;
                        }
                        next += 31;
                        sequenceB = next % 128;
                        int mismatchParity = next % 2;
                    } else if (ownTransaction.equals(otherTransaction)) {
                        break transactionCheck;
                    }
                    int current = sequenceB;
                    int exitStep = (current ^ 0x73) + ((current & 0x73) << 1);
                    sequenceA = exitStep % 128;
                    if (exitStep % 2 == 0) {
                        int trap = 83 / 0;
                    }
                    return false;
                }
                // Data, state and transaction all matched; the remaining arithmetic only updates
                // the counter before returning true.
                int current = sequenceA;
                int flipped = current & ~0x77 | ~current & 0x77;
                int carry = -(-((current & 0x77) << 1));
                int exitStep = (flipped ^ carry) + ((carry & flipped) << 1);
                sequenceB = exitStep % 128;
                int exitParity = exitStep % 2;
                return true;
            }
            // The other object's canEqual refused this one, so the answer is false.
            int current = sequenceB;
            int shifted = (current ^ 0x65 | current & 0x65) << 1;
            int negated = -(current & ~0x65 | ~current & 0x65);
            int step = ((shifted | negated) << 1) - (shifted ^ negated);
            sequenceA = step % 128;
            int parity = step % 2;
            int exitStep = (current ^ 0x51) + ((current & 0x51) << 1);
            sequenceA = exitStep % 128;
            int exitParity = exitStep % 2;
            return false;
        }
        // Reached when o is not an OnlinePinRequest, null included. Since (a & b) + (a | b) equals
        // a + b and shifted + negated works out to seed + 0x57, step is seed + 87, and outcome is
        // true when that is odd: with seed 1, step is 88, so false is returned.
        int flipped = seed ^ 0x57;
        int shifted = (seed & 0x57 | flipped) << 1;
        int negated = -flipped;
        int step = (shifted & negated) + (negated | shifted);
        int next = step % 128;
        sequenceB = next;
        boolean outcome = step % 2 != 0 ? true : result;
        int xorBits = next ^ 0x51;
        int carry = (next & 0x51) << 1;
        int exitStep = (xorBits ^ carry) + ((carry & xorBits) << 1);
        sequenceA = exitStep % 128;
        int exitParity = exitStep % 2;
        return outcome;
    }

    @Override
    public int hashCode() {
        int modA = 2 % 2;
        int seed = sequenceA;
        int entryStep = (seed & 0xf) + (seed | 0xf);
        sequenceB = entryStep % 128;
        int entryParity = entryStep % 2;
        // Content hash of the payload; Arrays.hashCode gives 0 for a null array.
        int dataHash = Arrays.hashCode(getData());
        // The identity hash of this instance is mixed into the data part alongside the content
        // hash.
        int identityHash = System.identityHashCode(this);
        int scaled = dataHash * 70;
        int scaledLow = scaled & ~0xfab;
        int scaledHigh = scaled | 0xfffff054;
        // Forms such as (a ^ b) + ((a & b) << 1), (a & b) + (a | b), ((a | b) << 1) - (a ^ b) and
        // a - ~b - 1 all compute a + b; reading them that way shows the hash as a weighted sum.
        int scaledSum = (scaledLow ^ scaledHigh) + ((scaledHigh & scaledLow) << 1);
        int invData = ~dataHash;
        int invDataMasked = invData ^ 0xffffffc4 | invData & ~0x3b;
        int invIdentity = ~identityHash;
        int maskedXorIdentity = invDataMasked & invIdentity | ~invDataMasked & identityHash;
        int maskedAndIdentity = invDataMasked & identityHash;
        int maskedOrIdentity = maskedAndIdentity & maskedXorIdentity | maskedXorIdentity ^ maskedAndIdentity;
        int notMaskedOrIdentity = (maskedOrIdentity | ~maskedOrIdentity) & ~maskedOrIdentity;
        int dataXorMask = dataHash ^ 0x3b;
        int dataAndMask = dataHash & 0x3b;
        int dataMaskIdentity = dataXorMask & dataAndMask | dataXorMask ^ dataAndMask | identityHash;
        int notDataMaskIdentity = (dataMaskIdentity | ~dataMaskIdentity) & ~dataMaskIdentity;
        int overlap = notMaskedOrIdentity & notDataMaskIdentity;
        int exclusive = (notMaskedOrIdentity | notDataMaskIdentity) & ~overlap;
        int firstTerm = -(-((exclusive & overlap | exclusive ^ overlap) * 69));
        int firstSum = ((scaledSum | firstTerm) << 1) - (firstTerm ^ scaledSum);
        int invDataCopy = ~dataHash & (invData | dataHash);
        int copyXorMask = invDataCopy & ~0x3b | ~invDataCopy & 0x3b;
        int copyAndMask = invDataCopy & 0x3b;
        int copyOrMask = copyAndMask & copyXorMask | copyXorMask ^ copyAndMask;
        int notCopyOrMask = (copyOrMask | ~copyOrMask) & ~copyOrMask;
        int notInvDataOrIdentity = ~(invData & identityHash | (invData & invIdentity | ~invData & identityHash));
        int combined = notInvDataOrIdentity & notCopyOrMask | notCopyOrMask ^ notInvDataOrIdentity;
        int identityOrMask = identityHash & 0x3b | 0x3b ^ identityHash;
        int notIdentityOrMask = (identityOrMask | ~identityOrMask) & ~identityOrMask;
        int secondTerm = (notIdentityOrMask & combined | (~notIdentityOrMask & combined | ~combined & notIdentityOrMask)) * -69;
        int termXor = ~secondTerm & firstSum | ~firstSum & secondTerm;
        int termCarry = -(-((secondTerm & firstSum) << 1));
        int termSum = (termXor ^ termCarry) + ((termCarry & termXor) << 1);
        int thirdTerm = -(-(~(dataHash | 0xffffffc4) * 69));
        int sumOverlap = termSum & thirdTerm;
        CardHolderRecord ownState = getState();
        // Since (a | b) & ~(a & b) is a ^ b, this is (thirdTerm + termSum) * 59.
        int dataPart = (((thirdTerm | termSum) & ~sumOverlap) + (sumOverlap << 1)) * 59;
        int transactionHash = 43;
        int stateHash;
        // A null state contributes a value picked by counter parity: step is sequenceB + 111, so
        // 110 when sequenceB is odd and 43 when it is even.
        if (ownState == null) {
            int current = sequenceB;
            int step = (current & ~0x6f | ~current & 0x6f) + ((current & 0x6f) << 1);
            sequenceA = step % 128;
            stateHash = step % 2 == 0 ? 110 : 43;
        } else {
            stateHash = ownState.hashCode();
            int current = sequenceA;
            int step = (current ^ 0x35) + ((current & 0x35) << 1);
            sequenceB = step % 128;
            int parity = step % 2;
        }
        // stateTerm is stateHash + 1 and statePart below is stateSum - 1, so statePart equals
        // dataPart + stateHash.
        int stateTerm = -~stateHash;
        int stateSum = ((dataPart | stateTerm) << 1) - (dataPart ^ stateTerm);
        int statePart = ~stateSum + (stateSum << 1);
        OnlinePendingTransaction ownTransaction = getTransaction();
        int transactionBase = statePart * 59;
        int left;
        int right;
        // left and right here feed only the counter update at the shared step line, not the
        // returned hash.
        if (ownTransaction == null) {
            int current = sequenceB;
            int andBits = current & 0x49;
            int xorBits = ~andBits & (current | 0x49);
            int carry = -(-(andBits << 1));
            int step = (xorBits ^ carry) + ((carry & xorBits) << 1);
            sequenceA = step % 128;
            int parity = step % 2;
            left = (current | 0x19) << 1;
            right = ~current & 0x19 | current & ~0x19;
        } else {
            // transactionHash keeps its initial 43 when the transaction is null.
            transactionHash = ownTransaction.hashCode();
            int current = sequenceB;
            left = current & 0x73;
            right = -(current ^ 0x73 | left);
        }
        int step = left - ~-right - 1;
        sequenceA = step % 128;
        int parity = step % 2;
        int resultOverlap = transactionBase & transactionHash;
        int resultShifted = (transactionBase ^ transactionHash | resultOverlap) << 1;
        int resultNegated = -((transactionBase | transactionHash) & ~resultOverlap);
        int current = sequenceA;
        int andBits = current & 0x67;
        int orBits = -(-(current | 0x67));
        int exitStep = (andBits ^ orBits) + ((orBits & andBits) << 1);
        sequenceB = exitStep % 128;
        int exitParity = exitStep % 2;
        // The operands reduce to (transactionBase | transactionHash) shifted left minus their xor,
        // which is transactionBase + transactionHash, so the hash is (dataPart + stateHash) * 59 +
        // transactionHash.
        return (resultShifted & resultNegated) + (resultNegated | resultShifted);
    }

    protected boolean canEqual(Object o) {
        int modE = 2 % 2;
        int seed = sequenceB;
        int andBits = seed & 0x77;
        int shifted = (seed ^ 0x77 | andBits) << 1;
        int negated = -((seed | 0x77) & ~andBits);
        int step = (shifted ^ negated) + ((negated & shifted) << 1);
        int next = step % 128;
        sequenceA = next;
        int parity = step % 2;
        // Only OnlinePinRequest instances (subclasses included) are accepted; null gives false.
        boolean sameType = o instanceof OnlinePinRequest;
        if (parity == 0) {
            ((Object) null).hashCode();
            throw null;
        }

        int exitStep = (next & 9) + (next | 9);
        sequenceB = exitStep % 128;
        if (exitStep % 2 != 0) {
            int trap = 33 / 0;
        }

        return sameType;
    }

    public byte[] getData() {
        int modN = 2 % 2;
        int seed = sequenceB;
        int step = (seed & 7) + (seed | 7);
        sequenceA = step % 128;
        if (step % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }

        // Returns the stored array itself, so changes by the caller alter this request's equality
        // and hash.
        return data;
    }

    public CardHolderRecord getState() {
        int modT = 2 % 2;
        int seed = sequenceA;
        int andBits = seed & 0x2d;
        int step = ((seed ^ 0x2d | andBits) << 1) - ((seed | 0x2d) & ~andBits);
        int next = step % 128;
        sequenceB = next;
        int parity = step % 2;
        // May be null for requests built through the Callback constructor.
        CardHolderRecord obj = state;
        int lowBits = next & 0x37;
        int exitStep = lowBits - ~(next ^ 0x37 | lowBits) - 1;
        sequenceA = exitStep % 128;
        int exitParity = exitStep % 2;
        return obj;
    }

    public OnlinePendingTransaction getTransaction() {
        int modT = 2 % 2;
        int seed = sequenceA;
        int andBits = seed & 0x65;
        int shifted = (seed ^ 0x65 | andBits) << 1;
        int negated = -(~andBits & (seed | 0x65));
        int step = ((shifted | negated) << 1) - (shifted ^ negated);
        sequenceB = step % 128;
        int parity = step % 2;
        OnlinePendingTransaction obj = transaction;
        int exitStep = (seed & 0x13) + (seed | 0x13);
        sequenceB = exitStep % 128;
        int exitParity = exitStep % 2;
        return obj;
    }

    public OnlinePinRequest(byte[] data, OnlinePendingTransaction transaction, Card2 callback) {
        // The Card2 callback goes to the AuthRequest constructor; state starts as DEFAULT only on
        // this path.
        super(callback);
        setEndpoint(ApiPaths.path(ApiPaths.ONLINE_PIN));
        this.state = CardHolderRecord.DEFAULT;
        this.transaction = transaction;
        this.data = data;
        super.setAction(Actions.ONLINE_PIN);
        super.eventParams().put(EventParam.CVM_TYPE, CvmType.MOBILE_PIN.name());
        // transaction must be non-null, since its id is read here and a null reference throws
        // NullPointerException before prepare runs.
        super.eventParams().put(EventParam.TRANSACTION_ID, transaction.getTransactionId());
        // Called only after endpoint, action and event parameters are in place.
        super.prepare();
    }

    public OnlinePinRequest(byte[] data, OnlinePendingTransaction transaction, Callback callback) {
        // This constructor relies on the implicit no-argument AuthRequest constructor and
        // registers the Callback through setService; state is left null.
        setEndpoint(ApiPaths.path(ApiPaths.ONLINE_PIN));
        this.setService(callback);
        this.transaction = transaction;
        this.data = data;
        super.setAction(Actions.ONLINE_PIN);
        super.eventParams().put(EventParam.CVM_TYPE, CvmType.MOBILE_PIN.name());
        super.eventParams().put(EventParam.TRANSACTION_ID, transaction.getTransactionId());
        super.prepare();
    }
}

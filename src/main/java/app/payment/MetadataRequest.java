/*
 * Authenticated request for one metadata key. The constructor stores the key and sets the
 * identifier, the metadata API path and the analytics event. Equality and hashing depend on the
 * key alone, and canEqual supplies the symmetric type check. Each method also advances the static
 * counters sequence and stateCode, which all instances share.
 */
package app.payment;

import com.cysafen.cbp.usecase.lifecycle.provide.metadata.model.MetadataKey;
import com.cysafen.cbp.generic.common.model.ApiPaths;

public class MetadataRequest extends AuthRequest {
    /**
     * Static counters shared by every instance; a method reads one of them and stores a new value
     * reduced modulo 128.
     */
    private static int sequence = 1;
    private static int stateCode;

    /**
     * Public and mutable, so the key can change after the request is built, which also changes the
     * results of equals and hashCode.
     */
    public MetadataKey key;

    /**
     * Returns the stored key after advancing the counters; equals and hashCode both read the key
     * through this method.
     */
    public MetadataKey getKey() {
        int unused = 2 % 2;
        int next = sequence + 67;
        stateCode = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return this.key;
    }

    public MetadataRequest(String str, MetadataKey metadataKey) {
        setIdentifier(str);
        this.key = metadataKey;
        // The path comes from resolving the metadata entry of ApiPaths, and the event names this
        // call for analytics.
        setPath(ApiPaths.resolve(ApiPaths.metadata));
        setEvent(AnalyticsEvent.metadata);
    }

    @Override
    public boolean equals(Object obj) {
        int unused = 2 % 2;
        int current = sequence;
        boolean fallback = true;
        int doubled = (current | 0x7b) << 1;
        int negated = -(~current & 0x7b | current & ~0x7b);
        int next = (doubled & negated) + (negated | doubled);
        int state = next % 128;
        MetadataRequest.stateCode = state;
        int parity = next % 2;
        // An identity match returns before any type or key check is made.
        if (obj == this) {
            int firstMask = state & 0x35;
            int firstStep = firstMask + (state ^ 0x35 | firstMask);
            sequence = firstStep % 128;
            int firstParity = firstStep % 2;
            int secondMask = state & 0x21;
            int secondStep = secondMask + (state ^ 0x21 | secondMask);
            sequence = secondStep % 128;
            if (secondStep % 2 == 0) {
                throw null;
            }
            return true;
        }
        boolean sameType = obj instanceof MetadataRequest;
        boolean notEqual = false;
        if (sameType) {
            MetadataRequest metadataRequest = (MetadataRequest) obj;
            // Asks the other object whether it accepts this one, so a subclass that narrows
            // canEqual can't equal a plain MetadataRequest in either direction.
            if (!metadataRequest.canEqual(this)) {
                int code = MetadataRequest.stateCode;
                int raised = code + 58;
                int step = ~raised + (raised << 1);
                sequence = step % 128;
                boolean mismatch = step % 2 == 0 ? true : notEqual;
                int toggled = code ^ 0x61;
                int doubledCode = (code & 0x61 | toggled) << 1;
                int negatedCode = -toggled;
                int after = (doubledCode & negatedCode) + (doubledCode | negatedCode);
                sequence = after % 128;
                int afterParity = after % 2;
                return mismatch;
            }
            // Both keys are read through getKey, which advances the counters on each call.
            MetadataKey ownKey = getKey();
            MetadataKey otherKey = metadataRequest.getKey();
            compare: {
                // Two null keys count as equal, while a single null key is a mismatch.
                if (ownKey == null) {
                    int seq = sequence;
                    int toggled = seq ^ 0x53;
                    int doubledSeq = (seq & 0x53 | toggled) << 1;
                    int negatedSeq = -toggled;
                    int step = (doubledSeq & negatedSeq) + (doubledSeq | negatedSeq);
                    int code = step % 128;
                    MetadataRequest.stateCode = code;
                    int stepParity = step % 2;
                    if (otherKey == null) {
                        break compare;
                    }
                    int mask = code & 0x71;
                    int merged = -(-(code | 0x71));
                    int after = ((mask | merged) << 1) - (mask ^ merged);
                    sequence = after % 128;
                    if (after % 2 == 0) {
                        int dead = 2 / 4;
                    }
                } else if (ownKey.equals(otherKey)) {
                    break compare;
                }
                // Reached only when the keys don't match, in which case false is returned.
                int code = MetadataRequest.stateCode;
                int merged = code | 0x1b;
                int step = (merged << 1) - (~(code & 0x1b) & merged);
                sequence = step % 128;
                if (step % 2 == 0) {
                    ((Object) null).hashCode();
                    throw null;
                }
                return false;
            }
            // Reached only when the keys matched; the counter step here does not change the true
            // result.
            int seq = sequence;
            int mask = seq & 0x67;
            int step = mask + (seq ^ 0x67 | mask);
            MetadataRequest.stateCode = step % 128;
            int stepParity = step % 2;
            return true;
        }
        int last = (state & ~0x11 | ~state & 0x11) - ~-(-((state & 0x11) << 1)) - 1;
        sequence = last % 128;
        return last % 2 != 0 ? false : fallback;
    }

    /**
     * A subclass can override this to narrow equality; here any MetadataRequest qualifies, and
     * null fails the instanceof test.
     */
    protected boolean canEqual(Object obj) {
        int unused = 2 % 2;
        int current = sequence;
        int mask = current & 0x7d;
        int merged = current ^ 0x7d | mask;
        int next = ((mask | merged) << 1) - (mask ^ merged);
        stateCode = next % 128;
        int parity = next % 2;
        boolean z = obj instanceof MetadataRequest;
        if (parity != 0) {
            int dead = 70 / 0;
        }
        int secondMask = current & 0x4b;
        int secondMerged = -(-(current | 0x4b));
        int secondNext = (secondMask & secondMerged) + (secondMerged | secondMask);
        stateCode = secondNext % 128;
        if (secondNext % 2 != 0) {
            int secondDead = 64 / 0;
        }
        return z;
    }

    @Override
    public int hashCode() {
        int unused = 2 % 2;
        int code = MetadataRequest.stateCode;
        int mask = code & 0xf;
        int step = mask + (code ^ 0xf | mask);
        sequence = step % 128;
        int parity = step % 2;
        // The hash uses only the key, which keeps it consistent with equals, since equals compares
        // only the keys.
        MetadataKey ownKey = getKey();
        int hash;
        if (ownKey == null) {
            int current = sequence;
            int toggled = current & ~0x1d | ~current & 0x1d;
            int carried = -(-((current & 0x1d) << 1));
            int next = (toggled ^ carried) + ((carried & toggled) << 1);
            int state = next % 128;
            MetadataRequest.stateCode = state;
            hash = next % 2 != 0 ? 53 : 43;
            int after = (state & 0x15) + (state | 0x15);
            sequence = after % 128;
            if (after % 2 == 0) {
                int dead = 4 / 3;
            }
        } else {
            // A non-null key contributes its own hashCode.
            hash = ownKey.hashCode();
            int current = sequence;
            int toggled = current ^ 0x4b;
            int carried = -(-((current & 0x4b) << 1));
            int next = ((toggled | carried) << 1) - (carried ^ toggled);
            MetadataRequest.stateCode = next % 128;
            int nextParity = next % 2;
        }
        // 58 - ~hash equals hash + 59, because ~hash is -hash - 1; a key hash of 10 gives 69, and
        // large hashes wrap around on overflow.
        int result = 58 - ~hash;
        int current = sequence;
        int next = ((current | 0x6e) << 1) - (current ^ 0x6e) - 1;
        MetadataRequest.stateCode = next % 128;
        if (next % 2 != 0) {
            int dead = 89 / 0;
        }
        return result;
    }
}

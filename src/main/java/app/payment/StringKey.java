/*
 * Wraps a single String so it can act as a value-compared key. equals and hashCode both read the
 * string through getValue, and equals calls canEqual on the other object so that the test is
 * applied from both sides. Every method also advances the shared static counters, and the parity
 * of those counters decides some branches, including the constant used in hashCode.
 */
package app.payment;

public class StringKey extends AbstractComponent {
    // Mixed on every call; some parities deliberately throw.
    private static int guardA = 1;
    private static int guardB;
    private String value;
    public String getValue() {
        int i = 2 % 2;
        int guard = guardB;
        int doubled = (guard | 0x59) << 1;
        int negated = -(guard ^ 0x59);
        // Twice (g | 0x59) minus (g ^ 0x59) is guard + 89. From guardB = 0 this gives 89, which is
        // odd, so the value is returned.
        int next = ((doubled | negated) << 1) - (doubled ^ negated);
        guardA = next % 128;
        if (next % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        String result = this.value;
        // Only the local copy is incremented. guardB itself does not change here.
        guard++;
        guardA = guard % 128;
        int parity = guard % 2;
        return result;
    }
    public StringKey() {
    }

    @Override
    public boolean equals(final Object o) {
        int i = 2 % 2;
        int guard = guardB;
        int common = guard & 0x57;
        int either = -(-(guard | 0x57));
        // -(-x) is x, and (c & e) + (c | e) is c + e, so next is guard + 87.
        int next = (common & either) + (common | either);
        int wrapped = next % 128;
        guardA = wrapped;
        int parity = next % 2;
        boolean result = true;
        // Identity returns true before getValue is read. The arithmetic that follows only rewrites
        // guardB.
        if (o == this) {
            int selfDiffering = wrapped ^ 0x1b;
            int selfDoubled = (wrapped & 0x1b | selfDiffering) << 1;
            int selfNegated = -selfDiffering;
            int selfNext = (selfDoubled ^ selfNegated) + ((selfNegated & selfDoubled) << 1);
            guardB = selfNext % 128;
            int selfParity = selfNext % 2;
            int selfShared = wrapped & 0x43;
            int selfExit = selfShared - ~(wrapped ^ 0x43 | selfShared) - 1;
            guardB = selfExit % 128;
            int selfExitParity = selfExit % 2;
            return true;
        }
        if (o instanceof StringKey) {
            StringKey stringKey = (StringKey) o;
            // Calling canEqual on the other object lets a subclass that narrows canEqual refuse
            // equality with this class, which keeps equals symmetric.
            if (stringKey.canEqual(this)) {
                String value = getValue();
                String value2 = stringKey.getValue();
                // Two null values count as equal. A null value against a non-null one falls
                // through to the miss path and returns false.
                if (value == null) {
                    int nullGuard = guardB;
                    int nullDiffering = nullGuard ^ 0x4d;
                    int nullNext = ((nullGuard & 0x4d | nullDiffering) << 1) - nullDiffering;
                    int nullWrapped = nullNext % 128;
                    guardA = nullWrapped;
                    if (nullNext % 2 == 0) {
                        int trap = 64 / 0;
                        if (value2 == null) {
                            int hit = guardA + 27;
                            guardB = hit % 128;
                            int hitParity = hit % 2;
                            return true;
                        }
                    } else if (value2 == null) {
                        int hit = guardA + 27;
                        guardB = hit % 128;
                        int hitParity = hit % 2;
                        return true;
                    }
                    int nullShared = nullWrapped & 0x53;
                    int nullMiss = nullShared + (nullWrapped ^ 0x53 | nullShared);
                    guardB = nullMiss % 128;
                    int nullMissParity = nullMiss % 2;
                } else if (value.equals(value2)) {
                    int hit = guardA + 27;
                    guardB = hit % 128;
                    int hitParity = hit % 2;
                    return true;
                }
                int missGuard = guardA;
                int missCommon = missGuard & 0x49;
                int missEither = -(-(missGuard ^ 0x49 | missCommon));
                int missNext = (missCommon & missEither) + (missEither | missCommon);
                guardB = missNext % 128;
                int missParity = missNext % 2;
                return false;
            }
            // The other object is a StringKey, but its canEqual rejected this one.
            int rejectGuard = guardA;
            int rejectNext = rejectGuard + 85;
            guardB = rejectNext % 128;
            int rejectParity = rejectNext % 2;
            int rejectExit = ((rejectGuard | 0x73) << 1) - ~-(~rejectGuard & 0x73 | rejectGuard & ~0x73)
                    - 1;
            guardB = rejectExit % 128;
            if (rejectExit % 2 != 0) {
                int trap = 14 / 0;
            }
            return false;
        }
        // A null o ends up here, because instanceof is false for null. otherNext works out to
        // guard + 79.
        int otherShared = guard & 0x4f;
        int otherEither = guard ^ 0x4f | otherShared;
        int otherNext = (otherShared & otherEither) + (otherShared | otherEither);
        int otherWrapped = otherNext % 128;
        guardA = otherWrapped;
        if (otherNext % 2 != 0) {
            result = false;
        }
        int otherExit = -2 - ~((otherWrapped & 0x36) + (otherWrapped | 0x36));
        guardB = otherExit % 128;
        if (otherExit % 2 != 0) {
            int trap = 19 / 0;
        }
        return result;
    }

    protected boolean canEqual(final Object o) {
        int i = 2 % 2;
        int guard = guardA;
        // This is guard + 61. It is overwritten a few lines later by guard + 27 before the method
        // returns.
        int next = ((guard | 0x3d) << 1) - (guard ^ 0x3d);
        guardB = next % 128;
        int parity = next % 2;
        // instanceof also accepts subclasses of StringKey.
        boolean matches = o instanceof StringKey;
        int exitNext = guard + 27;
        guardB = exitNext % 128;
        int exitParity = exitNext % 2;
        return matches;
    }

    @Override
    public int hashCode() {
        int i = 2 % 2;
        int guard = guardA;
        // (g & 0x22) + (g | 0x22) - 1 is guard + 33. Its parity chooses prime below.
        int next = (guard & 0x22) + (guard | 0x22) - 1;
        guardB = next % 128;
        int parity = next % 2;
        String value = getValue();
        int prime;
        int valueHash;
        hashing: {
            nonNull: {
                // An odd parity sets prime to 0 and an even parity sets it to 59. A null value
                // contributes 43 in place of a string hash.
                if (parity != 0) {
                    prime = 0;
                    if (value != null) {
                        break nonNull;
                    }
                } else {
                    prime = 59;
                    if (value != null) {
                        break nonNull;
                    }
                }
                int nullNext = guardB + 101;
                guardA = nullNext % 128;
                int nullParity = nullNext % 2;
                valueHash = 43;
                break hashing;
            }
            valueHash = value.hashCode();
            int hashNext = guardB + 107;
            guardA = hashNext % 128;
            int hashParity = hashNext % 2;
        }
        int common = prime & valueHash;
        int doubled = (prime ^ valueHash | common) << 1;
        int negated = -((valueHash | prime) & ~common);
        // This expression reduces to prime + valueHash. For a null value it gives 59 + 43 = 102 on
        // the even path and 0 + 43 = 43 on the odd path.
        int result = (doubled ^ negated) + ((negated & doubled) << 1);
        int exitGuard = guardA;
        int differing = exitGuard & ~0x41 | ~exitGuard & 0x41;
        int carry = -(-((exitGuard & 0x41) << 1));
        // differing plus carry is exitGuard + 65.
        int exitNext = ((differing | carry) << 1) - (carry ^ differing);
        guardB = exitNext % 128;
        int exitParity = exitNext % 2;
        return result;
    }

    /**
     * The value is stored as given. A null value is allowed, and equals and hashCode both handle
     * it.
     */
    public StringKey(final String value) {
        this.value = value;
    }
}

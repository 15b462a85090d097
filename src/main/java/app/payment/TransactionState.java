/*
 * Holds one transaction's state (a session, an offline flag and a confirmed flag) and reports
 * whether it is active, which isActive answers with true exactly when no Failure ends up recorded
 * in the failure field. The static create method and isActive route their work through dispatch,
 * which picks one private routine from three int arguments; those routines test the two flags, a
 * simplified-session mode and individual card data fields of the session. A single instance lives
 * in a static field and create reconfigures it on every call, so all callers share one object. Two
 * static counters are rewritten as the working methods run, and branch decisions along the way
 * test their parity.
 */
package app.payment;

import com.cysafen.cbp.application.Failure;

/**
 * Overrides getValue and isActive from ValueProvider. getValue hands back the recorded Failure, so
 * right after isActive returns true the provider's value is null. The other routines are reached
 * only through dispatch, and several of them take the instance to inspect as args[0], not as this.
 */
public final class TransactionState extends ValueProvider {

    // Routes to the private implementations; the case is chosen by a mix of the three int arguments.
    public static Object dispatch(Object[] parts, int flags, int seed, int check) {
        // Only the resulting mode decides the routine. Every call site passes a fixed flags and
        // seed pair, and the third argument is the identity hash of the object being checked or,
        // in create, the current time truncated to int.
        int mode = flags * -55 + seed * -55 + (~(flags | check) | seed) * 56 + ~(flags | seed) * -56
                + (flags | ~(seed | ~check)) * 56;
        // Any mode other than 1 to 4 falls to checkStatusFlags, so an unexpected pair runs that
        // check instead of failing loudly.
        switch (mode) {
            case 1:
                return checkProfileFlags(parts);
            case 2:
                return checkNotEmpty(parts);
            case 3:
                return updateFailure(parts);
            case 4:
                return createFromArgs(parts);
            default:
                return checkStatusFlags(parts);
        }
    }

    // Counters that feed the parity checks guarding the unreachable branches.
    private static int flowState = 1;

    /**
     * Starts at 0. Like flowState it is static and not volatile, so every instance and every
     * thread reads and writes the same pair of counters.
     */
    private static int flowCounter;

    /**
     * Created lazily by the first create call. Only createFromArgs assigns it, so after that point
     * it is never replaced, only reconfigured.
     */
    private static TransactionState instance;

    /**
     * Result of the last evaluation. isActive clears it to null before deciding, updateFailure can
     * only set it to Failure.amza, and getFailure and getValue read it back.
     */
    private Failure failure;

    /**
     * Supplies the simplified-mode flag that chooses which field set is tested, and the card data
     * whose fields are passed one by one to the dispatched field tests.
     */
    private SessionContext session;

    /**
     * Read by isActive and updateFailure together with confirmed to decide whether Failure.amza is
     * assigned directly.
     */
    private boolean offline;

    private boolean confirmed;

    /**
     * Returns exactly what getFailure returns. The field defaults to null, so the value is null
     * until some check records a Failure.
     */
    @Override
    public Object getValue() {
        int zero = 2 % 2;
        int value = flowCounter;
        int low = value & 5;
        int sum = low + (value ^ 5 | low);
        flowState = sum % 128;
        int parity = sum % 2;
        Failure result = getFailure();
        value = flowCounter;
        int mixed = value & ~0x55 | ~value & 0x55;
        int carry = -(-((value & 0x55) << 1));
        sum = (mixed ^ carry) + ((carry & mixed) << 1);
        flowState = sum % 128;
        if (sum % 2 == 0) {
            throw null;
        }
        return result;
    }

    /**
     * Expects args laid out as {SessionContext, Boolean, Boolean}. Unboxing a null Boolean would
     * throw NullPointerException, but create always passes Boolean.valueOf results, which are
     * never null.
     */
    private static Object createFromArgs(Object[] args) {
        SessionContext session = (SessionContext) args[0];
        boolean offline = (Boolean) args[1];
        boolean confirmed = (Boolean) args[2];
        int zero = 2 % 2;
        int value = flowCounter;
        int diff = value ^ 0x4b;
        int doubled = (value & 0x4b | diff) << 1;
        int negated = -diff;
        int sum = (doubled ^ negated) + ((doubled & negated) << 1);
        flowState = sum % 128;
        if (sum % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        int parity;
        // The first call builds the shared instance. Every later call skips this block and reuses
        // the same object.
        if (instance == null) {
            instance = new TransactionState();
            value = flowCounter;
            diff = value ^ 0x47;
            doubled = (value & 0x47 | diff) << 1;
            negated = -diff;
            sum = ((doubled | negated) << 1) - (doubled ^ negated);
            flowState = sum % 128;
            parity = sum % 2;
        }
        // These setters overwrite the shared object, so a reference returned by an earlier create
        // now reports the new values. For example, create(a, true, false) followed by create(b,
        // false, true) leaves both references pointing at one object that holds b, false and true.
        instance.setSession(session);
        instance.setOffline(offline);
        instance.setConfirmed(confirmed);
        TransactionState result = instance;
        value = flowState;
        sum = ((value | 0x5b) << 1) - (value ^ 0x5b);
        flowCounter = sum % 128;
        parity = sum % 2;
        return result;
    }

    /**
     * Decides in two ways. It either assigns Failure.amza directly or stores whatever the
     * dispatched lookup for {this} returns, then returns true only when failure is null
     * afterwards.
     */
    @Override
    public boolean isActive() {
        int zero = 2 % 2;
        int value = flowCounter;
        boolean success = true;
        int left = (value | 0x1b) << 1;
        int right = -(~value & 0x1b | value & ~0x1b);
        int sum = ((left | right) << 1) - (right ^ left);
        int state = sum % 128;
        flowState = state;
        resolved:
        {
            // Breaking out of lookup leads to the dispatched failure lookup below. Breaking out of
            // resolved skips that lookup because failure has already been set.
            lookup:
            {
                if (sum % 2 == 0) {
                    failure = null;
                    boolean wasConfirmed = confirmed;
                    int trap = 26 / 0;
                    if (!wasConfirmed) {
                        break lookup;
                    }
                } else {
                    // Resetting first means a Failure left from an earlier call cannot leak into
                    // this result unless it is recomputed.
                    failure = null;
                    // An unconfirmed transaction goes straight to the dispatched lookup, which
                    // alone decides the failure.
                    if (!confirmed) {
                        break lookup;
                    }
                }
                // Only a transaction that is both confirmed and offline can reach the direct
                // Failure.amza assignment. When offline is false, control falls out of lookup into
                // the dispatched lookup.
                if (offline) {
                    left = state & ~7 | ~state & 7;
                    right = (state & 7) << 1;
                    sum = ((left | right) << 1) - (right ^ left);
                    flowCounter = sum % 128;
                    int parity = sum % 2;
                    // This check uses the same int pair as isOnline and the first rule in
                    // updateFailure. A true result skips the direct assignment and leaves the
                    // decision to the dispatched lookup.
                    if (!(Boolean) dispatch(new Object[]{this}, 2003446296, -2003446295, System.identityHashCode(this))) {
                        value = flowState;
                        int low = value & 0x37;
                        left = (value ^ 0x37 | low) << 1;
                        right = -((value | 0x37) & ~low);
                        sum = ((left | right) << 1) - (right ^ left);
                        flowCounter = sum % 128;
                        if (sum % 2 != 0) {
                            ((Boolean) dispatch(new Object[]{this}, 556106397, -556106397, System.identityHashCode(this)))
                                    .booleanValue();
                            ((Object) null).hashCode();
                            throw null;
                        }
                        // This check uses the same int pair as isSessionReady. Only when both
                        // checks return false is failure set here; for example, confirmed=true,
                        // offline=true and two false results give Failure.amza, so isActive
                        // returns false.
                        if (!(Boolean) dispatch(new Object[]{this}, 556106397, -556106397, System.identityHashCode(this))) {
                            value = flowState;
                            low = value & 0x3f;
                            sum = low + (value ^ 0x3f | low);
                            flowCounter = sum % 128;
                            if (sum % 2 != 0) {
                                failure = Failure.amza;
                                throw null;
                            }
                            failure = Failure.amza;
                            // Leaving resolved bypasses the lookup, so the direct assignment is
                            // not overwritten.
                            break resolved;
                        }
                    }
                }
            }
            // This uses the same int pair as findFailure. The returned object is cast to Failure
            // and stored as is, so a null return keeps isActive true.
            failure = (Failure) dispatch(new Object[]{this}, -933378075, 933378078, System.identityHashCode(this));
            sum = flowState + 47;
            flowCounter = sum % 128;
            if (sum % 2 != 0) {
                int trap = 2 / 4;
            }
        }
        // Only the success flag depends on this test. The counter updates in both branches do not
        // change the returned result.
        if (failure == null) {
            value = flowState;
            sum = ((value | 0x63) << 1) - (value ^ 0x63);
            int counter = sum % 128;
            flowCounter = counter;
            int parity = sum % 2;
            sum = (counter ^ 0x32) + ((counter & 0x32) << 1) - 1;
            flowState = sum % 128;
            parity = sum % 2;
        } else {
            value = flowState;
            sum = ((value | 7) << 1) - (value ^ 7);
            flowCounter = sum % 128;
            int parity = sum % 2;
            success = false;
        }
        sum = flowCounter + 21;
        flowState = sum % 128;
        if (sum % 2 == 0) {
            int trap = 12 / 0;
        }
        return success;
    }

    /**
     * Unlike isActive, this routine does not reset failure first. It can only set the field to
     * Failure.amza, never clear it, so a value present before the call survives when neither rule
     * fires.
     */
    private static Object updateFailure(Object[] args) {
        TransactionState target = (TransactionState) args[0];
        int zero = 2 % 2;
        int value = flowState;
        int combined = value | 0x61;
        int left = combined << 1;
        int right = -(~(value & 0x61) & combined);
        int sum = (left & right) + (right | left);
        int counter = sum % 128;
        flowCounter = counter;
        int parity = sum % 2;
        // First rule: the target is offline, the dispatched check using the isOnline pair returns
        // false, and the target is not confirmed.
        if (target.offline) {
            int low = counter & 0x57;
            sum = ((counter | 0x57) & ~low) + (low << 1);
            flowState = sum % 128;
            parity = sum % 2;
            if (!(Boolean) dispatch(new Object[]{target}, 2003446296, -2003446295, System.identityHashCode(target))) {
                value = flowCounter;
                left = value ^ 0x1f;
                right = (value & 0x1f) << 1;
                sum = (left ^ right) + ((left & right) << 1);
                flowState = sum % 128;
                if (sum % 2 == 0) {
                    boolean wasConfirmed = target.confirmed;
                    throw null;
                }
                // For example, offline=true, confirmed=false and a false check from above make the
                // target's failure Failure.amza.
                if (!target.confirmed) {
                    value += 9;
                    flowState = value % 128;
                    if (value % 2 == 0) {
                        target.failure = Failure.amza;
                        int trap = 54 / 0;
                    } else {
                        target.failure = Failure.amza;
                    }
                    value = flowState;
                    low = value & 0x4b;
                    left = (value ^ 0x4b | low) << 1;
                    right = -((value | 0x4b) & ~low);
                    sum = ((left | right) << 1) - (right ^ left);
                    flowCounter = sum % 128;
                    parity = sum % 2;
                }
            }
        }
        check:
        {
            // Second rule: the target is confirmed, the check using the isSessionReady pair
            // returns false, and the target is not offline. The two rules need opposite confirmed
            // values, so at most one of them can fire per call.
            if (target.confirmed) {
                value = flowCounter;
                int low = value & 7;
                int mixed = value ^ 7 | low;
                sum = (low & mixed) + (mixed | low);
                flowState = sum % 128;
                if (sum % 2 == 0) {
                    boolean ready = (Boolean) dispatch(new Object[]{target}, 556106397, -556106397,
                            System.identityHashCode(target));
                    int trap = 85 / 0;
                    if (ready) {
                        break check;
                    }
                } else if ((Boolean) dispatch(new Object[]{target}, 556106397, -556106397, System.identityHashCode(target))) {
                    break check;
                }
                value = flowCounter;
                sum = (value & ~0x63 | ~value & 0x63) + ((value & 0x63) << 1);
                flowState = sum % 128;
                if (sum % 2 == 0) {
                    boolean wasOffline = target.offline;
                    int trap = 3 / 0;
                    if (!wasOffline) {
                        target.failure = Failure.amza;
                        System.identityHashCode(target);
                        System.identityHashCode(target);
                    }
                } else if (!target.offline) {
                    target.failure = Failure.amza;
                    System.identityHashCode(target);
                    System.identityHashCode(target);
                }
            }
        }
        // Returns the field itself, so the caller gets the earlier value whenever neither rule
        // assigned Failure.amza.
        Failure result = target.failure;
        value = flowCounter;
        sum = ((value | 0x39) << 1) - (value ^ 0x39);
        flowState = sum % 128;
        parity = sum % 2;
        return result;
    }

    /**
     * Decides whether the session's card data passes the field tests. In simplified mode four
     * fields are tested, otherwise six, each through dispatch with {target, field} and the
     * isNullOrEmpty int pair, and the result is true only if every one of those calls returns
     * false.
     */
    private static Object checkProfileFlags(Object[] args) {
        boolean condition = false;
        TransactionState target = (TransactionState) args[0];
        int zero = 2 % 2;
        int value = flowState;
        int left = (value ^ 0x31 | value & 0x31) << 1;
        int right = -(~value & 0x31 | value & ~0x31);
        int sum = (left & right) + (right | left);
        flowCounter = sum % 128;
        int parity;
        simplified:
        {
            // target.session is dereferenced here before any null test, so this routine requires a
            // session to be set on the target.
            if (sum % 2 != 0) {
                boolean isSimplified = target.session.isSimplified();
                int trap = 74 / 0;
                if (!isSimplified) {
                    break simplified;
                }
            } else if (!target.session.isSimplified()) {
                break simplified;
            }
            SessionContext session = target.session;
            found:
            {
                rejected:
                {
                    // A missing session or missing card data leaves condition false and falls
                    // through to the return.
                    if (session != null) {
                        value = flowCounter;
                        left = value & ~0x15 | ~value & 0x15;
                        right = -(-((value & 0x15) << 1));
                        sum = (left ^ right) + ((right & left) << 1);
                        flowState = sum % 128;
                        parity = sum % 2;
                        if (session.getCardData() != null) {
                            sum = flowCounter + 39;
                            flowState = sum % 128;
                            if (sum % 2 == 0) {
                                ((Boolean) dispatch(new Object[]{target, target.session.getCardData().getIpAddress()},
                                        -1842146644, 1842146646, System.identityHashCode(target))).booleanValue();
                                ((Object) null).hashCode();
                                throw null;
                            }
                            // Fields are tested in order: IP address, boot id, session token,
                            // serial number. A true return from any of them leaves condition false
                            // and skips the rest.
                            if (!(Boolean) dispatch(new Object[]{target, target.session.getCardData().getIpAddress()},
                                    -1842146644, 1842146646, System.identityHashCode(target))) {
                                if (!(Boolean) dispatch(new Object[]{target, target.session.getCardData().getBootId()},
                                        -1842146644, 1842146646, System.identityHashCode(target))) {
                                    value = flowCounter;
                                    sum = ((value | 0x3d) << 1) - (~value & 0x3d | value & ~0x3d);
                                    flowState = sum % 128;
                                    if (sum % 2 == 0) {
                                        boolean empty = (Boolean) dispatch(
                                                new Object[]{target, target.session.getCardData().getSessionToken()},
                                                -1842146644, 1842146646, System.identityHashCode(target));
                                        int trap = 88 / 0;
                                        if (empty) {
                                            break rejected;
                                        }
                                    } else if ((Boolean) dispatch(
                                            new Object[]{target, target.session.getCardData().getSessionToken()},
                                            -1842146644, 1842146646, System.identityHashCode(target))) {
                                        break rejected;
                                    }
                                    value = flowState;
                                    left = value & ~0xb | ~value & 0xb;
                                    right = (value & 0xb) << 1;
                                    sum = ((left | right) << 1) - (right ^ left);
                                    flowCounter = sum % 128;
                                    if (sum % 2 != 0) {
                                        boolean empty = (Boolean) dispatch(
                                                new Object[]{target, target.session.getCardData().getSerialNumber()},
                                                -1842146644, 1842146646, System.identityHashCode(target));
                                        int trap = 8 / 0;
                                        if (empty) {
                                            break rejected;
                                        }
                                    } else if ((Boolean) dispatch(
                                            new Object[]{target, target.session.getCardData().getSerialNumber()},
                                            -1842146644, 1842146646, System.identityHashCode(target))) {
                                        break rejected;
                                    }
                                    value = flowCounter;
                                    int low = value & 0x3d;
                                    int mixed = (value | 0x3d) & ~low;
                                    int carry = low << 1;
                                    sum = (mixed ^ carry) + ((mixed & carry) << 1);
                                    flowState = sum % 128;
                                    parity = sum % 2;
                                    // Reached only when all four field tests returned false.
                                    condition = true;
                                    break found;
                                }
                            }
                        }
                    }
                }
                value = flowState;
                sum = (value & 0x48) + (value | 0x48) - 1;
                flowCounter = sum % 128;
                parity = sum % 2;
            }
            value = flowCounter;
            int low = value & 0x71;
            int mixed = (value | 0x71) & ~low;
            int carry = -(-(low << 1));
            sum = ((mixed | carry) << 1) - (mixed ^ carry);
            flowState = sum % 128;
            parity = sum % 2;
            // Simplified mode returns from here and never reaches the six-field path below.
            return condition;
        }
        // The non-simplified path tests the same four fields plus hardware revision and model
        // name, in that order.
        SessionContext session = target.session;
        complete:
        {
            incomplete:
            {
                if (session != null) {
                    value = flowState;
                    int low = value & 0x27;
                    left = (value ^ 0x27 | low) << 1;
                    right = -((value | 0x27) & ~low);
                    sum = (left ^ right) + ((right & left) << 1);
                    flowCounter = sum % 128;
                    if (sum % 2 != 0) {
                        CardData data = session.getCardData();
                        int trap = 40 / 0;
                        if (data == null) {
                            break incomplete;
                        }
                    } else if (session.getCardData() == null) {
                        break incomplete;
                    }
                    // The first field test that returns true ends the chain, leaving condition
                    // false.
                    if (!(Boolean) dispatch(new Object[]{target, target.session.getCardData().getIpAddress()},
                            -1842146644, 1842146646, System.identityHashCode(target))) {
                        System.identityHashCode(target);
                        System.identityHashCode(target);
                        if (!(Boolean) dispatch(new Object[]{target, target.session.getCardData().getBootId()},
                                -1842146644, 1842146646, System.identityHashCode(target))) {
                            value = flowCounter;
                            int combined = value | 0x19;
                            left = combined << 1;
                            right = -(~(value & 0x19) & combined);
                            sum = (left & right) + (right | left);
                            flowState = sum % 128;
                            parity = sum % 2;
                            if (!(Boolean) dispatch(new Object[]{target, target.session.getCardData().getSessionToken()},
                                    -1842146644, 1842146646, System.identityHashCode(target))) {
                                System.identityHashCode(target);
                                System.identityHashCode(target);
                                if (!(Boolean) dispatch(new Object[]{target, target.session.getCardData().getSerialNumber()},
                                        -1842146644, 1842146646, System.identityHashCode(target))) {
                                    value = flowCounter;
                                    low = value & 0x2d;
                                    int mixed = value ^ 0x2d | low;
                                    sum = (low & mixed) + (mixed | low);
                                    flowState = sum % 128;
                                    parity = sum % 2;
                                    if (!(Boolean) dispatch(
                                            new Object[]{target, target.session.getCardData().getHardwareRevision()},
                                            -1842146644, 1842146646, System.identityHashCode(target))) {
                                        value = flowState;
                                        sum = (value & ~0x5b | ~value & 0x5b) - ~((value & 0x5b) << 1) - 1;
                                        flowCounter = sum % 128;
                                        if (sum % 2 != 0) {
                                            ((Boolean) dispatch(
                                                    new Object[]{target, target.session.getCardData().getModelName()},
                                                    -1842146644, 1842146646, System.identityHashCode(target)))
                                                    .booleanValue();
                                            ((Object) null).hashCode();
                                            throw null;
                                        }
                                        if (!(Boolean) dispatch(
                                                new Object[]{target, target.session.getCardData().getModelName()},
                                                -1842146644, 1842146646, System.identityHashCode(target))) {
                                            sum = flowState + 43;
                                            flowCounter = sum % 128;
                                            parity = sum % 2;
                                            // Reached only when all six field tests returned
                                            // false. A single true return, even from the final
                                            // model name test, keeps the result false.
                                            condition = true;
                                            break complete;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            sum = flowCounter + 55;
            flowState = sum % 128;
            parity = sum % 2;
        }
        value = flowState;
        sum = -2 - ~(((value | 0x62) << 1) - (value ^ 0x62));
        flowCounter = sum % 128;
        parity = sum % 2;
        return condition;
    }

    /**
     * Returns true when text is null or empty and false otherwise. For example, null gives true,
     * "" gives true and "x" gives false.
     */
    private static Object checkNotEmpty(Object[] args) {
        TransactionState target = (TransactionState) args[0];
        // args[1] must be a String or null. Any other type fails the cast with ClassCastException.
        String text = (String) args[1];
        int zero = 2 % 2;
        // The counters shift before the test. For example, with flowCounter at 0 the sum is 81, so
        // flowState becomes 81.
        int sum = flowCounter + 81;
        int state = sum % 128;
        flowState = state;
        int parity = sum % 2;
        boolean condition;
        result:
        {
            if (text != null) {
                sum = (state & ~0x29 | ~state & 0x29) + ((state & 0x29) << 1);
                flowCounter = sum % 128;
                if (sum % 2 != 0) {
                    text.isEmpty();
                    ((Object) null).hashCode();
                    throw null;
                }
                // Only a non-null, non-empty string reaches condition = false. Both other cases
                // fall through to the block that sets true.
                if (!text.isEmpty()) {
                    int value = flowState;
                    int diff = value ^ 0x47;
                    sum = ((value & 0x47 | diff) << 1) - diff;
                    flowCounter = sum % 128;
                    parity = sum % 2;
                    condition = false;
                    break result;
                }
            }
            int value = flowCounter;
            sum = ((value | 0x65) << 1) - (value ^ 0x65);
            flowState = sum % 128;
            parity = sum % 2;
            condition = true;
        }
        int value = flowCounter;
        int left = value ^ 0x75;
        int right = (value & 0x75) << 1;
        sum = ((left | right) << 1) - (right ^ left);
        flowState = sum % 128;
        if (sum % 2 == 0) {
            int trap = 16 / 0;
            return condition;
        }
        return condition;
    }

    /**
     * Tests the time zone and locale fields of the card data. Outside simplified mode both go
     * through dispatched field tests with the isNullOrEmpty pair; in simplified mode only time
     * zone is tested. A true result needs a false return from every test made.
     */
    private static Object checkStatusFlags(Object[] args) {
        boolean condition = false;
        TransactionState target = (TransactionState) args[0];
        int zero = 2 % 2;
        int value = flowState;
        int sum = (value ^ 0x3d) + ((value & 0x3d) << 1);
        flowCounter = sum % 128;
        int parity = sum % 2;
        // target.session is read here before its null test, so this routine also requires a
        // session to be set.
        if (!target.session.isSimplified()) {
            SessionContext session = target.session;
            checked:
            {
                // A missing session or card data leaves condition false in both modes.
                if (session != null) {
                    sum = flowCounter + 91;
                    flowState = sum % 128;
                    parity = sum % 2;
                    if (session.getCardData() != null) {
                        value = flowState;
                        int low = value & 0x1f;
                        int mixed = -(-(value ^ 0x1f | low));
                        sum = (low ^ mixed) + ((mixed & low) << 1);
                        flowCounter = sum % 128;
                        parity = sum % 2;
                        if (!(Boolean) dispatch(new Object[]{target, target.session.getCardData().getTimeZone()},
                                -1842146644, 1842146646, System.identityHashCode(target))) {
                            value = flowCounter;
                            low = value & 0x2d;
                            mixed = -(-(value ^ 0x2d | low));
                            sum = (low & mixed) + (mixed | low);
                            flowState = sum % 128;
                            if (sum % 2 == 0) {
                                ((Boolean) dispatch(new Object[]{target, target.session.getCardData().getLocale()},
                                        -1842146644, 1842146646, System.identityHashCode(target))).booleanValue();
                                ((Object) null).hashCode();
                                throw null;
                            }
                            // The locale test runs only after the time zone test returned false.
                            // The result can become true only after both return false.
                            if (!(Boolean) dispatch(new Object[]{target, target.session.getCardData().getLocale()},
                                    -1842146644, 1842146646, System.identityHashCode(target))) {
                                value = flowCounter;
                                sum = (value & 0x49) + (value | 0x49);
                                flowState = sum % 128;
                                if (sum % 2 == 0) {
                                    break checked;
                                }
                                condition = true;
                                break checked;
                            }
                        }
                    }
                }
                value = flowState;
                sum = (value & 0x21) + (value | 0x21);
                flowCounter = sum % 128;
                parity = sum % 2;
            }
            value = flowCounter;
            sum = ((value | 0x64) << 1) - (value ^ 0x64) - 1;
            flowState = sum % 128;
            if (sum % 2 == 0) {
                throw null;
            }
            return condition;
        }
        value = flowState;
        sum = ((value ^ 0x19 | value & 0x19) << 1) - ~-(~value & 0x19 | value & ~0x19) - 1;
        int counter = sum % 128;
        flowCounter = counter;
        if (sum % 2 != 0) {
            SessionContext session = target.session;
            ((Object) null).hashCode();
            throw null;
        }
        // Simplified path: only the session, its card data and the time zone field are checked.
        SessionContext session = target.session;
        validated:
        {
            if (session != null) {
                int low = counter & 0x25;
                int mixed = -(-(counter ^ 0x25 | low));
                sum = (low ^ mixed) + ((mixed & low) << 1);
                flowState = sum % 128;
                parity = sum % 2;
                if (session.getCardData() != null) {
                    value = flowCounter;
                    sum = ((value ^ 0x4b | value & 0x4b) << 1) - (~value & 0x4b | value & ~0x4b);
                    flowState = sum % 128;
                    if (sum % 2 == 0) {
                        ((Boolean) dispatch(new Object[]{target, target.session.getCardData().getTimeZone()},
                                -1842146644, 1842146646, System.identityHashCode(target))).booleanValue();
                        ((Object) null).hashCode();
                        throw null;
                    }
                    if (!(Boolean) dispatch(new Object[]{target, target.session.getCardData().getTimeZone()},
                            -1842146644, 1842146646, System.identityHashCode(target))) {
                        value = flowState;
                        sum = (value ^ 0x1b) + ((value & 0x1b) << 1);
                        flowCounter = sum % 128;
                        parity = sum % 2;
                        // In simplified mode, a single false return from the time zone test is
                        // enough for true.
                        condition = true;
                        break validated;
                    }
                }
            }
            value = flowCounter;
            int combined = value | 0x2f;
            int left = combined << 1;
            int right = -(~(value & 0x2f) & combined);
            sum = (left ^ right) + ((right & left) << 1);
            flowState = sum % 128;
            parity = sum % 2;
        }
        value = flowState;
        int low = value & 0x4f;
        int mixed = value ^ 0x4f | low;
        sum = (low ^ mixed) + ((mixed & low) << 1);
        flowCounter = sum % 128;
        if (sum % 2 != 0) {
            throw null;
        }
        return condition;
    }

    /**
     * Returns the failure field as last written by isActive or updateFailure. The counter steps
     * around the read do not affect the value.
     */
    public Failure getFailure() {
        int zero = 2 % 2;
        int value = flowState;
        int low = value & 0x2b;
        int sum = ((value ^ 0x2b | low) << 1) - ~-(~low & (value | 0x2b)) - 1;
        flowCounter = sum % 128;
        int parity = sum % 2;
        Failure result = this.failure;
        // Since ~x + 2x equals x - 1, flowCounter ends up as flowState plus 95. For example, a
        // flowState of 0 gives 95.
        int shifted = value + 96;
        sum = ~shifted + (shifted << 1);
        flowCounter = sum % 128;
        parity = sum % 2;
        return result;
    }

    /**
     * Returns the session field unchanged. The counter arithmetic only rewrites flowState.
     */
    public SessionContext getSession() {
        int zero = 2 % 2;
        int value = flowCounter;
        int sum = (value ^ 0x6e) + ((value & 0x6e) << 1) - 1;
        flowState = sum % 128;
        int parity = sum % 2;
        SessionContext result = session;
        sum = (value & 0x1e) + (value | 0x1e) - 1;
        flowState = sum % 128;
        parity = sum % 2;
        return result;
    }

    /**
     * Because instances come from the shared singleton, replacing the session here changes it for
     * every holder of the object.
     */
    public void setSession(SessionContext session) {
        int zero = 2 % 2;
        int value = flowState;
        int diff = value ^ 0x7d;
        int sum = ((value & 0x7d | diff) << 1) - diff;
        flowCounter = sum % 128;
        int parity = sum % 2;
        this.session = session;
        sum = value + 27;
        flowCounter = sum % 128;
        parity = sum % 2;
    }

    /**
     * Returns the offline flag used by isActive and updateFailure.
     */
    public boolean isOffline() {
        int zero = 2 % 2;
        int value = flowState;
        int sum = ((value | 0x6b) << 1) - ~-(value & ~0x6b | ~value & 0x6b) - 1;
        flowCounter = sum % 128;
        if (sum % 2 != 0) {
            throw null;
        }
        boolean result = this.offline;
        sum = (value & 0x75) + (value | 0x75);
        flowCounter = sum % 128;
        if (sum % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return result;
    }

    /**
     * Stores the flag that the next isActive or updateFailure call reads.
     */
    public void setOffline(boolean offline) {
        int zero = 2 % 2;
        int value = flowCounter;
        int low = value & 5;
        int mixed = value ^ 5 | low;
        int sum = (low ^ mixed) + ((low & mixed) << 1);
        flowState = sum % 128;
        if (sum % 2 == 0) {
            this.offline = offline;
            throw null;
        }
        this.offline = offline;
        int left = value & ~0xd | ~value & 0xd;
        int right = -(-((value & 0xd) << 1));
        sum = ((left | right) << 1) - (left ^ right);
        flowState = sum % 128;
        int parity = sum % 2;
    }

    /**
     * Returns the confirmed flag, which decides whether the direct Failure.amza rules in isActive
     * and updateFailure can apply.
     */
    public boolean isConfirmed() {
        int zero = 2 % 2;
        int value = flowCounter;
        int left = (value ^ 0x2f | value & 0x2f) << 1;
        int right = -(~value & 0x2f | value & ~0x2f);
        int sum = (left & right) + (right | left);
        flowState = sum % 128;
        int parity = sum % 2;
        boolean result = this.confirmed;
        if (parity == 0) {
            int trap = 10 / 0;
        }
        return result;
    }

    /**
     * Stores the confirmed flag read by isActive and updateFailure.
     */
    public void setConfirmed(boolean confirmed) {
        int zero = 2 % 2;
        int value = flowCounter;
        int sum = (value ^ 0x3e) + ((value & 0x3e) << 1) - 1;
        int state = sum % 128;
        flowState = state;
        if (sum % 2 == 0) {
            this.confirmed = confirmed;
            throw null;
        }
        this.confirmed = confirmed;
        int low = state & 0x5f;
        int mixed = (state | 0x5f) & ~low;
        int carry = low << 1;
        sum = ((mixed | carry) << 1) - (carry ^ mixed);
        flowCounter = sum % 128;
        if (sum % 2 != 0) {
            int trap = 65 / 0;
        }
    }

    /**
     * Passes only this, with the same int pair that isActive and the second rule of updateFailure
     * use.
     */
    private boolean isSessionReady() {
        return (Boolean) dispatch(new Object[]{this}, 556106397, -556106397, System.identityHashCode(this));
    }

    /**
     * Passes this and the string with the int pair that every card data field test in
     * checkProfileFlags and checkStatusFlags uses.
     */
    private boolean isNullOrEmpty(String text) {
        return (Boolean) dispatch(new Object[]{this, text}, -1842146644, 1842146646, System.identityHashCode(this));
    }

    /**
     * Uses the same int pair as the first check in isActive and the first rule of updateFailure.
     */
    private boolean isOnline() {
        return (Boolean) dispatch(new Object[]{this}, 2003446296, -2003446295, System.identityHashCode(this));
    }

    /**
     * Uses the same int pair as the lookup whose result isActive stores as its failure.
     */
    private Failure findFailure() {
        return (Failure) dispatch(new Object[]{this}, -933378075, 933378078, System.identityHashCode(this));
    }

    /**
     * Boxes the flags with Boolean.valueOf and passes the clock, truncated to int, as the third
     * argument. Of the routines dispatch can reach, only createFromArgs returns a
     * TransactionState, so a successful non-null cast means the shared instance was reconfigured
     * and returned, not a new object.
     */
    public static TransactionState create(SessionContext session, boolean offline, boolean confirmed) {
        return (TransactionState) dispatch(new Object[]{session, Boolean.valueOf(offline), Boolean.valueOf(confirmed)},
                1124033459, -1124033455, (int) System.currentTimeMillis());
    }
}

/*
 * Holds an ordered list of value providers and runs them as a short-circuit check. execute walks
 * the steps in insertion order and stops at the first one whose isActive returns false. It stores
 * that step's getValue as the chain's result and returns false. If no step fails, the result stays
 * null. The step list is emptied at the end of every execute, whether it returns or throws, so
 * steps must be added again before another run. Chains come only from create, and the two static
 * counters are shared by every chain.
 */
package app.payment;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ChainImpl<T> implements ResultChain<T> {
    /**
     * Each update to this counter and to displayHint has the form (x + c) % 128 with nonnegative x
     * and c, so both stay within 0 to 127.
     */
    private static int obbHint = 1;

    private static int displayHint;
    /**
     * Reset to null at the start of each execute and set only to the value of the first failing
     * step.
     */
    private T result;
    /**
     * Insertion order is evaluation order, and the list is emptied by clear after each execute.
     */
    private List<ValueProvider<T>> steps = new ArrayList<>();
    private ChainImpl() {
    }

    /**
     * Returns this so that calls can be chained, as in create().add(a).add(b).execute().
     */
    @Override
    public ResultChain<T> add(ValueProvider<T> valueProvider) {
        int i = 2 % 2;
        int displayHint2 = displayHint;
        // (x & 91) + (x | 91) equals x + 91, so with displayHint at its starting 0 this gives 91,
        // and obbHint becomes 91.
        int k = (displayHint2 & 91) + (displayHint2 | 91);
        obbHint = k % 128;
        if (k % 2 == 0) {
            this.steps.add(valueProvider);
            throw null;
        }
        this.steps.add(valueProvider);

        return this;
    }


    @Override
    public boolean execute() {

        int i = 2 % 2;
        int i1 = obbHint + 83;
        displayHint = i1 % 128;
        // Becomes false only when a step reports inactive, and it picks the return value once the
        // list has been cleared.
        boolean finished = true;
        try {
            if (i1 % 2 != 0) {
                result = null;
                steps.iterator();
                ((Object) null).hashCode();
                throw null;
            }
            result = null;

            Iterator<ValueProvider<T>> it = steps.iterator();
            while (it.hasNext()) {
                // Opaque predicate over the identity hash of this chain.
                int identityHashCode = System.identityHashCode(this);
                int i3 = ~identityHashCode;
                int i4 = i3 & 0xeb70e98d;
                int i5 = (i3 | 0xeb70e98d) & ~i4;
                int i6 = i5 & i4 | i5 ^ i4;
                int i7 = (i6 | ~i6) & ~i6;
                int i8 = ~i7 & 0x51258a16 | i7 & 0xaeda75e9;
                int i9 = i7 & 0x51258a16;
                int i10 = -(-((i9 & i8 | i8 ^ i9) * -1042));
                int i11 = (0x39312a74 ^ i10 | 0x39312a74 & i10) << 1;
                int i12 = -(i10 & 0xc6ced58b | 0x39312a74 & ~i10);
                int i13 = (i11 ^ i12) + ((i12 & i11) << 1);
                int i14 = 0xeb70e98d & identityHashCode;
                int i15 = ~i14 & (0xeb70e98d | identityHashCode);
                int i16 = (i14 & i15 | i15 ^ i14) * 521;
                int i17 = ((i13 | i16) << 1) - (i16 ^ i13);
                int i18 = ~(0xaeda75e9 ^ identityHashCode | 0xaeda75e9 & identityHashCode) | 0x41208804;
                int i19 = ~identityHashCode;
                int i20 = i19 & 0x51258a16 | i19 ^ 0x51258a16;
                int i21 = i20 & 0xeb70e98d;
                int i22 = (i20 | 0xeb70e98d) & ~i21;
                int i23 = ~(i22 & i21 | i22 ^ i21);
                int i24 = ~i23 & i18 | ~i18 & i23;
                int i25 = i23 & i18;
                int i26 = (i25 & i24 | i24 ^ i25) * 521;
                int i27 = (i17 & i26) + (i26 | i17);
                int identityHashCode1 = System.identityHashCode(this);
                int i28 = ~identityHashCode1;
                int i29 = 0x9fc5b68f & i28 | ~i28 & 0x603a4970;
                int i30 = i28 & 0x603a4970;
                int i31 = i29 & i30 | i29 ^ i30;
                int i32 = i31 & 0x7004378a | i31 ^ 0x7004378a;
                int i33 = (i32 | ~i32) & ~i32;
                int i34 = ~i33 & 0x60000100 | 0x9ffffeff & i33;
                int i35 = i33 & 0x60000100;
                int i36 = (i35 & i34 | i34 ^ i35) * -828;
                int i37 = (0x5a67a992 | i36) << 1;
                int i38 = -(i36 & 0xa598566d | 0x5a67a992 & ~i36);
                int i39 = (i37 & i38) + (i38 | i37);
                int i40 = -~-(-((i28 & 0x703e7ffa | 0x703e7ffa ^ i28) * -828));
                int i41 = -2 - ~((i39 ^ i40) + ((i40 & i39) << 1));
                int i42 = i41 ^ 0xf5da102c;
                if (i27 <= ((i41 & 0xf5da102c | i42) << 1) - ~-i42 - 1) {
                    it.next().isActive();
                    throw null;
                }
                // Each step's isActive is evaluated once per pass, and a false value ends the
                // walk.
                ValueProvider<T> next = it.next();

                if (next.isActive() == false) {
                    int k = displayHint + 95;
                    obbHint = k % 128;
                    // Both arms call getValue, so the counter's parity does not change which value
                    // is stored.
                    result = k % 2 == 0 ? next.getValue() : next.getValue();
                    finished = false;
                    // Leaves later steps unevaluated, so their order decides which failure is
                    // reported.
                    break;
                }
                int displayHint2 = displayHint;
                int k2 = (displayHint2 & ~5 | ~displayHint2 & 5) + ((displayHint2 & 5) << 1);
                obbHint = k2 % 128;
            }
        } catch (Throwable e) {
            // Clearing before rethrowing means a provider that throws still leaves the chain
            // empty.
            clear();
            throw e;
        }
        // With the list now empty, a second execute without new add calls finds no steps.
        clear();
        if (!finished) {
            // Before returning false the result already holds the failing step's value, which the
            // caller reads through getValue.
            return false;
        }

        int obbHint2 = obbHint;
        int k3 = (obbHint2 & 35) + (obbHint2 | 35);
        displayHint = k3 % 128;
        if (k3 % 2 != 0) {
            throw null;
        }
        return true;
    }

    @Override
    public void clear() {
        int i = 2 % 2;
        int displayHint2 = displayHint;
        obbHint = (((displayHint2 ^ 97) + ((displayHint2 & 97) << 1)) % 128);
        // Removes only the steps and leaves result intact, so getValue after execute still returns
        // the failing step's value.
        this.steps.clear();
        int displayHint3 = obbHint;
        int i2 = (displayHint3 & 125) + (displayHint3 | 125);
        displayHint = i2 % 128;
        if (i2 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    @Override
    public T getValue() {

        int i = 2 % 2;
        int displayHint2 = displayHint;
        int i2 = (displayHint2 ^ 91) + ((displayHint2 & 91) << 1);
        obbHint = i2 % 128;
        int i3 = i2 % 2;
        // Null until an execute has stored a failing step's value.
        T t = this.result;
        int displayHint3 = obbHint;
        int i4 = (displayHint3 | 54) + (displayHint3 & 54) - 1;
        displayHint = i4 % 128;
        if (i4 % 2 != 0) {
            int i5 = 4 / 0;
        }
        return t;
    }

    /**
     * Builds a new empty chain on each call without reading its parameters.
     */
    public static Object newChain(Object[] objArr, int i, int i2, int i3) {
        int i4 = 2 % 2;
        ChainImpl chainImpl = new ChainImpl();
        int i5 = obbHint;
        int i6 = (i5 ^ 83) + ((i5 & 83) << 1);
        displayHint = i6 % 128;
        int i7 = i6 % 2;
        return chainImpl;
    }

    /**
     * Each call returns a separate chain, so callers never share steps or results.
     */
    public static <T> ResultChain<T> create() {
        return (ResultChain) newChain(new Object[0], -417315220, 417315220, (int) System.currentTimeMillis());
    }
}

/*
 * Keeps one shared handler that reports the PENDING_TRANSACTION failure for an online pending
 * transaction. getInstance wraps the transaction in an array and goes through dispatch to
 * obtainInstance, which creates the instance on first use and rebinds it to the given transaction
 * on every call. isActive then tests the bound transaction, and getValue returns what getFailure
 * returns. Because the instance is static and rebound on each call, all callers see the
 * transaction passed most recently.
 */
package app.payment;

import com.cysafen.cbp.application.Failure;
import com.cysafen.cbp.wallet.online.payment.model.OnlinePendingTransaction;

public final class PendingTransactionHandler2
        extends ValueProvider
{
    private static int flowState = 1;
    private static int flowCounter;
    /**
     * Created lazily by obtainInstance and not replaced once set; later calls only change its
     * transaction.
     */
    private static PendingTransactionHandler2 instance;
    /**
     * Holds 1, the same count that isActive compares the metadata size against.
     */
    private static final int EXPECTED_METADATA_COUNT = 1;
    /**
     * Set only through setTransaction, and null until the first binding.
     */
    private OnlinePendingTransaction transaction;
    
    /**
     * Forwards only the array and ignores the three int arguments; array[0] must be an
     * OnlinePendingTransaction or null, or the cast in obtainInstance fails.
     */
    public static Object dispatch(Object[] array, int n, int n2, int n3)
    {
        return obtainInstance(array);
    }
    
    /**
     * Delegates to getFailure, so a returned value is Failure.PENDING_TRANSACTION.
     */
    @Override
    public Object getValue()
    {
        int i = 2 % 2;
        int i1 = flowState + 79;
        flowCounter = i1 % 128;
        int i2 = i1 % 2;
        Failure failure = getFailure();
        int counter = flowCounter;
        int i3 = (counter ^ 0x51) + ((counter & 0x51) << 1);
        flowState = i3 % 128;
        if (i3 % 2 == 0) {
            throw null;
        }
        return failure;
    }
    
    /**
     * Private, so instances come only from obtainInstance.
     */
    private PendingTransactionHandler2()
    {
    }
    
    // Lazily creates the shared instance and binds it to the given transaction.
    private static Object obtainInstance(Object[] array)
    {
        // A null element is accepted and binds null, which makes isActive return false.
        OnlinePendingTransaction transaction = (OnlinePendingTransaction) array[0];
        int i = 2 % 2;
        int counter = flowCounter;
        int i1 = (counter & 0x3e) + (counter | 0x3e) - 1;
        flowState = i1 % 128;
        // Leaving the labeled block early skips creation when an instance already exists; both
        // parity branches test the same null condition.
        ensureInstance:
        {
            if (i1 % 2 == 0)
            {
                PendingTransactionHandler2 handler = instance;
                int i2 = 16 / 0;
                if (handler != null) {
                    break ensureInstance;
                }
            }
            else if (instance != null)
            {
                break ensureInstance;
            }
            instance = new PendingTransactionHandler2();
            int state = flowState;
            int i2 = ((state | 0x36) << 1) - (state ^ 0x36) - 1;
            flowCounter = i2 % 128;
            int i3 = i2 % 2;
        }
        // Runs for new and existing instances alike, replacing the transaction bound by any
        // earlier call.
        instance.setTransaction(transaction);
        PendingTransactionHandler2 handler = instance;
        int state = flowState;
        int i2 = state ^ 0x5d;
        int i3 = ((state & 0x5d | i2) << 1) - i2;
        flowCounter = i3 % 128;
        int i4 = i3 % 2;
        return handler;
    }
    
    // Applies only when a transaction is bound and it carries exactly one metadata entry.
    @Override
    public boolean isActive()
    {
        int i = 2 % 2;
        int counter = flowCounter;
        int i1 = counter + 61;
        flowState = i1 % 128;
        int i2 = i1 % 2;
        // Stays false on every path that leaves the labeled block.
        boolean result = false;
        check:
        {
            if (i2 == 0)
            {
                OnlinePendingTransaction pending = transaction;
                int i3 = 8 / 0;
                if (pending == null) {
                    break check;
                }
            }
            else if (transaction == null)
            {
                break check;
            }
            int i3 = counter & 0x2b;
            int i4 = i3 - ~-(-(counter ^ 0x2b | i3)) - 1;
            flowState = i4 % 128;
            if (i4 % 2 == 0)
            {
                transaction.getMetadatas();
                ((Object) null).hashCode();
                throw null;
            }
            // The null check runs before size(), so a null list is never dereferenced; a list of
            // size 0 or 2 fails the test and falls through to return false.
            if (transaction.getMetadatas() != null && transaction.getMetadatas().size() == 1)
            {
                int counter1 = flowCounter;
                int i5 = counter1 & 0x53;
                int i6 = i5 + (counter1 ^ 0x53 | i5);
                int i7 = i6 % 128;
                flowState = i7;
                int i8 = i6 % 2;
                int i9 = (i7 & 0x5f) + (i7 | 0x5f);
                flowCounter = i9 % 128;
                int i10 = i9 % 2;
                result = true;
                int i11 = flowState + 91;
                flowCounter = i11 % 128;
                int i12 = i11 % 2;
                return result;
            }
        }
        // Reached when no transaction is bound or the metadata test fails; only the counters
        // change before false is returned.
        int state = flowState;
        int i3 = (state ^ 0x5c) + ((state & 0x5c) << 1);
        int i4 = ~i3 + (i3 << 1);
        flowCounter = i4 % 128;
        int i5 = i4 % 2;
        int i6 = flowState + 91;
        flowCounter = i6 % 128;
        int i7 = i6 % 2;
        return result;
    }
    
    /**
     * Returns a fixed constant without looking at the bound transaction.
     */
    public Failure getFailure()
    {
        int i = 2 % 2;
        int counter = flowCounter;
        int i1 = counter & ~0x33 | ~counter & 0x33;
        int i2 = -(-((counter & 0x33) << 1));
        int i3 = (i1 & i2) + (i2 | i1);
        flowState = i3 % 128;
        int i4 = i3 % 2;
        Failure failure = Failure.PENDING_TRANSACTION;
        if (i4 == 0) {
            throw null;
        }
        return failure;
    }
    
    /**
     * Public, so the shared instance can also be rebound directly, without going through
     * getInstance.
     */
    public void setTransaction(OnlinePendingTransaction transaction)
    {
        int i = 2 % 2;
        int counter = flowCounter;
        int i1 = counter & ~0x67 | ~counter & 0x67;
        int i2 = (counter & 0x67) << 1;
        int i3 = (i1 ^ i2) + ((i1 & i2) << 1);
        flowState = i3 % 128;
        int i4 = i3 % 2;
        this.transaction = transaction;
        int i5 = (counter ^ 0x71) + ((counter & 0x71) << 1);
        flowState = i5 % 128;
        int i6 = i5 % 2;
    }
    
    /**
     * dispatch discards the numeric arguments, including the current time, so the result depends
     * only on the transaction passed in.
     */
    public static PendingTransactionHandler2 getInstance(OnlinePendingTransaction transaction)
    {
        return (PendingTransactionHandler2) dispatch(new Object[] { transaction }, 2120587954, -2120587954,
                (int) System.currentTimeMillis());
    }
}

/*
 * Wraps one pending online transaction as an authenticated request, setting its callback as the
 * service and the resolved pending-transactions path as its records when constructed; equality and
 * hashing depend only on the wrapped transaction.
 */
package app.payment;

import com.cysafen.cbp.application.Callback;
import com.cysafen.cbp.wallet.online.payment.model.OnlinePendingTransaction;

public class PendingTransactionHolder extends AuthRequest {

    OnlinePendingTransaction transaction;

    /**
     * Leaves the transaction null and sets neither service nor records.
     */
    public PendingTransactionHolder() {}

    public PendingTransactionHolder(OnlinePendingTransaction tx,Callback callback) {
        this.transaction = tx;
        setService(callback);

        setRecords(com.cysafen.cbp.generic.common.model.ApiPaths.resolve(com.cysafen.cbp.generic.common.model.ApiPaths.PENDING_TRANSACTIONS));
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof PendingTransactionHolder)) return false;
        PendingTransactionHolder other = (PendingTransactionHolder) o;
        // Asking the other side keeps equality symmetric, since a subclass overriding canEqual can
        // refuse to equal a plain holder.
        if (!other.canEqual((Object) this)) return false;
        Object this$transaction = this.getTransaction();
        Object other$transaction = other.getTransaction();
        if (this$transaction == null ? other$transaction != null : !this$transaction.equals(other$transaction))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        Object $transaction = this.getTransaction();
        // Two holders with null transactions both hash to 1 * 59 + 43 = 102, matching equals,
        // which treats them as equal.
        result = result * PRIME + ($transaction == null ? 43 : $transaction.hashCode());
        return result;
    }

    protected boolean canEqual(Object other) {
        return other instanceof PendingTransactionHolder;
    }

    public OnlinePendingTransaction getTransaction() {
        return this.transaction;
    }
}

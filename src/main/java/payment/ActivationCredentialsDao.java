package payment;

import app.payment.ActivationCredentials;

/** Room DAO of the single-row `ActivationCredentialsEntity` table. */
public interface ActivationCredentialsDao extends BaseDao {
    /** The stored row, or null when the table is empty. */
    ActivationCredentials getFirst();
}

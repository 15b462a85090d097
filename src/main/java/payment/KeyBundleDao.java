package payment;

import app.payment.EncodedListEntity;

/** Room DAO of the single-row `KeyBundleEntity` table. */
public interface KeyBundleDao extends BaseDao {
    /** The stored row, or null when the table is empty. */
    EncodedListEntity getFirst();
}

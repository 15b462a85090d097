package payment;

import app.payment.AllCardsDcIdEntity;

/** Room DAO of the single-row `AllCardsDcIdEntity` table. */
public interface AllCardsDcIdDao extends BaseDao {
    /** The stored row, or null when the table is empty. */
    AllCardsDcIdEntity getFirst();
}

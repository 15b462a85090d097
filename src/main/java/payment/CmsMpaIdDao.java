package payment;

import app.payment.CmsMpaIdEntity;

/** Room DAO of the single-row `CmsMpaIdEntity` table. */
public interface CmsMpaIdDao extends BaseDao {
    /** The stored row, or null when the table is empty. */
    CmsMpaIdEntity getFirst();
}

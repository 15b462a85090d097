package payment;

/** Room DAO of the single-row `CurrentContactlessCardDcIdEntity` table. */
public interface CurrentContactlessCardDcIdDao extends BaseDao {
    /** The stored row, or null when the table is empty. */
    CardDcIdEntity getFirst();
}

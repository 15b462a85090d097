package payment;

/** Room DAO of the single-row `TransportMobileKeyEntity` table. */
public interface TransportMobileKeyDao extends BaseDao {
    /** The stored row, or null when the table is empty. */
    TransportMobileKeyEntity getFirst();
}

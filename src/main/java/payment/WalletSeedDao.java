package payment;

/** Room DAO of the single-row `WalletSeedEntity` table. */
public interface WalletSeedDao extends BaseDao {
    /** The stored row, or null when the table is empty. */
    WalletSeedEntity getFirst();
}

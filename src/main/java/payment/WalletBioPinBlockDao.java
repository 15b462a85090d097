package payment;

import app.payment.WalletBioPinBlockEntity;

/** Room DAO of the single-row `WalletBioPinBlockEntity` table. */
public interface WalletBioPinBlockDao extends BaseDao {
    /** The stored row, or null when the table is empty. */
    WalletBioPinBlockEntity getFirst();
}

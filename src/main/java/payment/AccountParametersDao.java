package payment;

import app.payment.AccountParametersEntity;


import java.util.List;

/** Room DAO of the `AccountParametersEntity` table, one row per card (dcId). */
public interface AccountParametersDao extends BaseDao {
    void delete(String dcId);

    /** The card's row, or null when there is none. */
    AccountParametersEntity findByDcId(String dcId);

    List<AccountParametersEntity> findAll();
}

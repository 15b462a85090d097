package payment;

import app.payment.PaymentCardEntity;


import java.util.List;

/** Room DAO of the `PaymentCardEntity` table, one row per card (dcId). */
public interface PaymentCardDao extends BaseDao {
    void deleteByDcId(String dcId);

    /** The card's row, or null when there is none. */
    PaymentCardEntity findByDcId(String dcId);

    List<PaymentCardEntity> findAll();
}

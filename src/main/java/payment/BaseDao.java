package payment;

import app.payment.BaseEntity;

/** The writes every SDK Room DAO offers: an entity of its table is inserted (or replaced), updated, or the table cleared. */
public interface BaseDao {
    void insert(BaseEntity entity);

    void update(BaseEntity entity);

    void deleteAll();
}

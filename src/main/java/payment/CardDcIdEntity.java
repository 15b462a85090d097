package payment;

import app.payment.BaseEntity;

/** The single row holding the dcId of the card currently used for contactless payments. */
public class CardDcIdEntity extends BaseEntity {
    private int id;
    private final String dcId;

    public CardDcIdEntity(String dcId) {
        this.dcId = dcId;
    }

    public String getDcId() {
        return dcId;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}

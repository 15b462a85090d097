package payment;

import app.payment.BaseEntity;

/** The single row holding the transport mobile key, kept secured (encrypted) as bytes. */
public class TransportMobileKeyEntity extends BaseEntity {
    private int id;
    private byte[] securedSecretKey;

    public byte[] getSecuredSecretKey() {
        return securedSecretKey;
    }

    public void setSecuredSecretKey(byte[] securedSecretKey) {
        this.securedSecretKey = securedSecretKey;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}

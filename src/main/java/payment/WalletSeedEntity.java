package payment;

import app.payment.BaseEntity;

/** The single row holding the wallet seed, kept secured (encrypted) as bytes. */
public class WalletSeedEntity extends BaseEntity {
    private int id;
    private byte[] securedWalletSeed;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public byte[] getSecuredWalletSeed() {
        return securedWalletSeed;
    }

    public void setSecuredWalletSeed(byte[] securedWalletSeed) {
        this.securedWalletSeed = securedWalletSeed;
    }
}

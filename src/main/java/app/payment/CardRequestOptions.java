package app.payment;

/** A sealed block: the ciphertext and the MAC computed over it. */
public class CardRequestOptions {
    private final byte[] ciphertext;
    private final byte[] mac;

    public CardRequestOptions(byte[] ciphertext, byte[] mac) {
        this.ciphertext = ciphertext;
        this.mac = mac;
    }

    public byte[] getCiphertext() {
        return ciphertext;
    }

    public byte[] getMac() {
        return mac;
    }
}

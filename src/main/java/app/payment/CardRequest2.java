package app.payment;

/** The two session keys derived from one master key: one encrypts, the other authenticates (MAC). */
public class CardRequest2 {
    private final byte[] encryptionKey;
    private final byte[] macKey;

    public CardRequest2(byte[] encryptionKey, byte[] macKey) {
        this.encryptionKey = encryptionKey;
        this.macKey = macKey;
    }

    public byte[] getEncryptionKey() {
        return encryptionKey;
    }

    public byte[] getMacKey() {
        return macKey;
    }
}

/*
 * Keeps one shared CvmBase object that decides, from a byte array and a signed credential, whether
 * a verification rule applies. obtain creates the object once and overwrites its data and
 * credential on every call, so all callers share the same state. isActive combines a slice of data
 * with two key blocks from the credential's settings. When RecordProvider reports the credential
 * active, it also checks flag bits against a cryptogram byte and a payment byte.
 */
package app.payment;

import java.util.Arrays;

public class CardSession3 extends CvmBase {
    /**
     * Both counters are static and shared by every call. Each update is taken modulo 128, so they
     * stay in 0..127.
     */
    private static int counterA = 1;
    private static int counterB = 0;
    private static CardSession3 instance;
    private byte[] data;
    private SignedCredential card;
    private CvmResult cardInfo;

    /**
     * Every caller gets the same instance, so a later call replaces the data and credential that
     * an earlier caller set.
     */
    public static CardSession3 obtain(SignedCredential signedCredential, byte[] bArr) {
        int i = counterA + 77;
        counterB = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        if (instance == null) {
            instance = new CardSession3();
            counterA = (counterB + 11) % 128;
        }
        instance.setData(bArr);
        instance.setCard(signedCredential);
        return instance;
    }

    @Override
    public boolean isActive() {
        SettingsBlock block = this.card.getKeyHolder().getConfig().getProfile().getBlock();
        byte[] payment = Note.getPayment();
        boolean active = false;
        byte cryptogram2 = ((CryptoHeader) Note.dispatch(new Object[0], 1711779367, -1711779366, (int) System.currentTimeMillis())).getCryptogram2();
        byte[] keySixteen = block.getKeySixteen();
        byte[] keyFive = block.getKeyFive();
        byte[] union = StringDecryptor3.union(block.getKeySix(), keyFive);
        byte[] intersect = StringDecryptor3.intersect(ByteUtils.subArray(this.data, 2, 3), union);
        if (RecordProvider.getInstance(this.card).isActive()) {
            counterB = (counterA + 57) % 128;
            // Equality with a fresh zero array means every masked byte is zero, which makes the
            // result false.
            if (!Arrays.equals(intersect, new byte[intersect.length])) {
                counterB = (counterA + 79) % 128;
                // Example: cryptogram2 32 with keySixteen[1] 0x10 fails the first clause. With
                // keySixteen[1] 0x30 and payment[1] 0x04, both clauses pass.
                if ((cryptogram2 != 32 || (keySixteen[1] & 32) != 0) && ((payment[1] & 4) == 0 || (keySixteen[1] & 16) != 0)) {
                    active = true;
                }
            }
            return active;
        }
        if (!Arrays.equals(intersect, new byte[intersect.length])) {
            counterB = (counterA + 5) % 128;
            active = true;
        }
        return active;
    }

    @Override
    public Object getValue() {
        counterA = (counterB + 91) % 128;
        CvmResult info = getCardInfo();
        counterA = (counterB + 55) % 128;
        return info;
    }

    public void setCard(SignedCredential signedCredential) {
        counterA = (counterB + 27) % 128;
        this.card = signedCredential;
        int next = counterB + 79;
        counterA = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
    }

    public void setData(byte[] bArr) {
        counterA = (counterB + 41) % 128;
        this.data = bArr;
        counterB = (counterA + 113) % 128;
    }

    public CvmResult getCardInfo() {
        counterB = (counterA + 51) % 128;
        CvmResult info = this.cardInfo;
        counterA = (counterB + 121) % 128;
        return info;
    }
}

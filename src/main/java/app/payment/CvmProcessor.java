/*
 * Produces the two cardholder-verification results for a card, a PIN-derived value and a
 * fingerprint-derived value, which verify gathers into a KeyBundle. Each operation runs through
 * the static dispatch, which takes the target object and arguments in an Object array. verify
 * reads signature data, marks FINGERPRINT in the caller's map when fingerprint is enabled for the
 * card, then runs the PIN path and the fingerprint path on that same signature data.
 */
package app.payment;

import com.cysafen.cbp.wallet.common.model.CvmType;
import com.snappydb.SnappydbException;

import java.util.Map;

public class CvmProcessor {

    private static CvmProcessor instance = null;

    // Routes a call to one of the operations below; the operation is picked by selector + offset,
    // the seed does not change the choice
    public static Object dispatch(Object[] args, int selector, int offset, int seed) {
        // Example: getInstance passes -264765365 and 264765366, which sum to 1 and select
        // createInstance.
        switch (selector + offset) {
            case 1:
                return createInstance(args);
            case 2:
                return checkFingerprintTarget(args);
            case 3:
                return processFingerprint(args);
            default:
                return encryptPinBlock(args);
        }
    }

    private CvmProcessor() {}

    /**
     * Creates the shared instance on the first call and returns that same object afterwards.
     */
    private static Object createInstance(Object[] args) {
        if (instance == null) {
            instance = new CvmProcessor();
        }
        return instance;
    }

    public static CvmProcessor getInstance() {
        return (CvmProcessor) dispatch(new Object[0], -264765365, 264765366, (int) System.currentTimeMillis());
    }

    /**
     * Returns null unless cvmData holds a byte[] under the MOBILE_PIN key; then the PIN bytes and
     * signature data go with the card's key reference to computeWithPin. A missing map, or a null
     * or non-byte[] value, also gives null.
     */
    private static Object encryptPinBlock(Object[] args) {
        CvmProcessor processor = (CvmProcessor) args[0];
        byte[] signatureData = (byte[]) args[1];
        Card2 card = (Card2) args[2];
        Map<String, Object> cvmData = (Map<String, Object>) args[3];
        byte[] pinHashed = null;

        if (cvmData != null) {
            if (cvmData.containsKey(CvmType.MOBILE_PIN.name())) {
                Object pinValue = cvmData.get(CvmType.MOBILE_PIN.name());
                if (pinValue instanceof byte[]) {
                    byte[] pinBytes = (byte[]) pinValue;
                    pinHashed = ((CryptoCipher) AndroidComputeEngine.dispatch(new Object[0], 1191232670, -1191232669, (int) System.currentTimeMillis())).computeWithPin(card.getKeyReference(), pinBytes, signatureData);
                }
            }
        }
        return pinHashed;

    }

    private static Object checkFingerprintTarget(Object[] args) {
        CvmProcessor thisObj = (CvmProcessor) args[0];
        Card2 card = (Card2) args[1];
        return AndroidComputeEngine.fingerprintSettings().isEnabled(card.getCardId());
    }

    /**
     * Runs only when cvmData contains the FINGERPRINT key, whatever its value, and stored
     * fingerprint data is non-null. The result is computed without the PIN.
     */
    private static Object processFingerprint(Object[] args) {
        CvmProcessor processor = (CvmProcessor) args[0];
        byte[] signatureData = (byte[]) args[1];
        Card2 card = (Card2) args[2];
        Map<String, Object> cvmData = (Map<String, Object>) args[3];
        byte[] pinHashed = null;
        if (cvmData != null) {
            if (cvmData.containsKey(CvmType.FINGERPRINT.name())) {
                try {
                    byte[] fingerprint = ((ByteHolder) AndroidComputeEngine.dispatch(new Object[0], -1481583596, 1481583609, (int) System.currentTimeMillis())).getFingerprintData();
                    if (fingerprint != null) {
                        pinHashed = ((CryptoCipher) AndroidComputeEngine.dispatch(new Object[0], 1191232670, -1191232669, (int) System.currentTimeMillis())).compute(card.getKeyReference(), signatureData);

                        // Saves the fingerprint with the computed result; if saving throws, the
                        // value is still returned because pinHashed was set before the save.
                        AndroidComputeEngine.fingerprintStore().save(
                                card,
                                fingerprint,
                                pinHashed
                        );
                    }
                } catch (KeyLookupException | SnappydbException e) {
                    // a failed lookup or store leaves the result as computed so far
                }
            }
        }
        return pinHashed;
    }

    private boolean checkFingerprint(Card2 card) {
        // -540945381 + 540945383 is 2, so this runs checkFingerprintTarget, which asks the
        // fingerprint settings whether the card id is enabled.
        return (Boolean) dispatch(new Object[]{this, card}, (-540945381), 540945383, System.identityHashCode(this));

    }

    private byte[] encryptPinBlock(byte[] dataSignature, Card2 card, Map<String, Object> cvmData) {
        // These values sum to 3, so this runs processFingerprint, the fingerprint path, not the
        // PIN path.
        return (byte[]) dispatch(new Object[]{this, dataSignature, card, cvmData},1194294204,(-1194294201),System.identityHashCode(this));
    }

    private byte[] decryptPinBlock(byte[] signatureData, Card2 card, Map<String, Object> cvmData) {
        // These values sum to 0, which falls to the default branch and runs the static
        // encryptPinBlock, the MOBILE_PIN path.
        return (byte[]) dispatch(new Object[]{this, signatureData, card, cvmData}, (-1431609224), 1431609224, System.identityHashCode(this));


    }

    public KeyBundle verify(Card2 card, Map<String, Object> cvmData) {

        byte[] signatureData = null;
        try {
            signatureData = ((ByteHolder) AndroidComputeEngine.dispatch(new Object[0], -1481583596, 1481583609, (int) System.currentTimeMillis())).getSignatureData();

            boolean shouldFingerPrint = checkFingerprint(card);
            if (shouldFingerPrint) {
                // A null value is enough, since processFingerprint only checks that the key is
                // present; this writes into the caller's map, so cvmData must be non-null and
                // mutable here.
                cvmData.put(CvmType.FINGERPRINT.name(), null);
            }
            // First argument holds the PIN-path result, second the fingerprint-path result; either
            // may be null.
            return new KeyBundle(
                    decryptPinBlock(signatureData, card, cvmData),
                    encryptPinBlock(signatureData, card, cvmData)
            );
        } catch (CacheException e) {
            // a cache failure yields no result
        }
        // Reached only after a CacheException from one of the steps above.
        return null;

    }
}

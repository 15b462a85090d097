package app.payment;

import com.cysafen.cbp.wallet.common.model.CvmType;
import com.snappydb.SnappydbException;

import java.util.Map;

/**
 * Agrège les données CVM (PIN, fingerprint) pour produire le payload
 * attendu par la carte.
 */
public class CvmDataProcessor {

    private static CvmDataProcessor singleton;
    private static int flowStep;
    private static int flowSeed = 1;

    private CvmDataProcessor() {
        // Singleton
    }

    public static CvmDataProcessor getInstance() {
        return (CvmDataProcessor) dispatch(new Object[0], -826769988, 826769989, (int) System.currentTimeMillis());
    }

    private static Object createSingleton(Object[] args) {
        int zero = 2 % 2;
        int step = flowStep;
        int next = (step ^ 0x22) + ((step & 0x22) << 1) - 1;
        flowSeed = next % 128;
        int parity = next % 2;
        if (singleton == null) {
            singleton = new CvmDataProcessor();
            System.currentTimeMillis();
            System.currentTimeMillis();
        }
        CvmDataProcessor result = singleton;
        int seed = flowSeed;
        int exitNext = (seed & ~0x11 | ~seed & 0x11) - ~-(-((seed & 0x11) << 1)) - 1;
        flowStep = exitNext % 128;
        int exitParity = exitNext % 2;
        return result;
    }

    public CertificateBundle createPayload(CardRecord cardRecord, Map<String, Object> payload) {
        int zero = 2 % 2;
        int step = flowStep;
        // sum is step + 0x74 and next is sum - 1, so step + 115. From the initial flowStep of 0
        // that is 115, which is odd, so parity is 1 and the branch below is skipped.
        int sum = ((step | 0x74) << 1) - (step ^ 0x74);
        int next = ~sum + (sum << 1);
        flowSeed = next % 128;
        int parity = next % 2;
        byte[] sessionKey;
        try {
            ByteHolder vault = (ByteHolder) ServiceLocator.dispatchByHash(new Object[0], -1481583596, 1481583609,
                    (int) System.currentTimeMillis());
            if (parity == 0) {
                vault.getEncryptedKey();
                hasFingerprint(cardRecord);
                throw null;
            }
            sessionKey = vault.getEncryptedKey();
            boolean fingerprintRequired = hasFingerprint(cardRecord);
            if (fingerprintRequired) {
                // This entry must be in the map before computeSecondKey runs, because
                // deriveFingerprintKey only checks that the key exists. Its value is null, so the
                // caller's map must accept null values.
                payload.put(CvmType.FINGERPRINT.name(), null);
                int markedStep = flowStep;
                int markedCommon = markedStep & 0x73;
                int markedUnion = markedStep | 0x73;
                int markedNext = (markedCommon & markedUnion) + (markedUnion | markedCommon);
                flowSeed = markedNext % 128;
                int markedParity = markedNext % 2;
            }
        } catch (ExceptionMessage ignored) {
            // An ExceptionMessage while reading the key or the fingerprint flag makes the whole
            // payload null.
            return null;
        }
        CertificateBundle bundle;
        try {
            // Arguments are evaluated left to right, so the PIN-based key (computeFirstKey routes
            // to derivePinKey) is computed before the fingerprint-based one. If either throws
            // ExceptionMessage, the result is null.
            bundle = new CertificateBundle(computeFirstKey(sessionKey, cardRecord, payload), computeSecondKey(sessionKey, cardRecord, payload));
        } catch (ExceptionMessage ignored) {
            return null;
        }
        int exitStep = flowStep;
        int exitNext = (exitStep & ~0x11 | ~exitStep & 0x11) - ~((exitStep & 0x11) << 1) - 1;
        flowSeed = exitNext % 128;
        int exitParity = exitNext % 2;
        return bundle;
    }

    private static Object verifyToken(Object[] args) {
        CvmDataProcessor self = (CvmDataProcessor) args[0];
        CardRecord cardRecord = (CardRecord) args[1];
        int zero = 2 % 2;
        int next = flowSeed + 1;
        flowStep = next % 128;
        int parity = next % 2;
        // The flag is looked up under the card's display name, so cards with the same display name
        // share it.
        SafeStore store = ServiceLocator.getReceiptStore();
        String name = cardRecord.getDisplayName();
        if (parity != 0) {
            store.getBooleanOrFalse(name);
            ((Object) null).hashCode();
            throw null;
        }
        return store.getBooleanOrFalse(name);
    }

    private boolean hasFingerprint(CardRecord cardRecord) {
        return (Boolean) dispatch(new Object[]{this, cardRecord}, -1695828125, 1695828125, System.identityHashCode(this));
    }

    private byte[] computeSecondKey(byte[] encryptedKey, CardRecord cardRecord, Map<String, Object> payload) {
        return (byte[]) dispatch(new Object[]{this, encryptedKey, cardRecord, payload}, -1169866993, 1169866995, System.identityHashCode(this));
    }

    private byte[] computeFirstKey(byte[] encryptedKey, CardRecord cardRecord, Map<String, Object> payload) {
        return (byte[]) dispatch(new Object[]{this, encryptedKey, cardRecord, payload}, 980999998, -980999995, System.identityHashCode(this));
    }

    private static Object derivePinKey(Object[] args) {
        CvmDataProcessor self = (CvmDataProcessor) args[0];
        byte[] token = (byte[]) args[1];
        CardRecord cardRecord = (CardRecord) args[2];
        Map payload = (Map) args[3];
        int zero = 2 % 2;
        int step = flowStep;
        int common = step & 0x6d;
        int union = step ^ 0x6d | common;
        int next = (common ^ union) + ((common & union) << 1);
        flowSeed = next % 128;
        int parity = next % 2;
        byte[] result;
        if (payload != null) {
            int pinCommon = step & 0x55;
            int pinUnion = step | 0x55;
            // pinNext is step + 0x55. For example, a step of 0 gives 85.
            int pinNext = (pinCommon ^ pinUnion) + ((pinUnion & pinCommon) << 1);
            flowSeed = pinNext % 128;
            if (pinNext % 2 == 0) {
                payload.containsKey(CvmType.MOBILE_PIN.name());
                ((Object) null).hashCode();
                throw null;
            }
            // result stays null unless the payload is non-null, holds a MOBILE_PIN entry, and that
            // entry is a byte[]. A PIN of any other type is ignored.
            if (payload.containsKey(CvmType.MOBILE_PIN.name())) {
                Object pin = payload.get(CvmType.MOBILE_PIN.name());
                if (pin instanceof byte[]) {
                    int keyStep = flowStep;
                    int keyCommon = keyStep & 0x35;
                    int keyUnion = keyStep ^ 0x35 | keyCommon;
                    int keyNext = (keyCommon ^ keyUnion) + ((keyUnion & keyCommon) << 1);
                    flowSeed = keyNext % 128;
                    int keyParity = keyNext % 2;
                    byte[] pinBytes = (byte[]) pin;
                    result = ((CryptoEngine) ServiceLocator.dispatchByHash(new Object[0], 1191232670, -1191232669,
                            (int) System.currentTimeMillis())).encryptWithPin(cardRecord.getKeyAlias(), pinBytes, token);
                    System.identityHashCode(self);
                    System.identityHashCode(self);
                } else {
                    result = null;
                }
            } else {
                result = null;
            }
        } else {
            result = null;
        }
        int exitStep = flowStep;
        int exitNext = ((exitStep ^ 0x69 | exitStep & 0x69) << 1)
                - (~exitStep & 0x69 | exitStep & ~0x69);
        flowSeed = exitNext % 128;
        if (exitNext % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return result;
    }

    private static Object deriveFingerprintKey(Object[] args) {
        CvmDataProcessor self = (CvmDataProcessor) args[0];
        byte[] token = (byte[]) args[1];
        CardRecord cardRecord = (CardRecord) args[2];
        Map payload = (Map) args[3];
        int zero = 2 % 2;
        int step = flowStep;
        // next is step + 47, because (x&y) + (x|y) is x + y.
        int next = (step & 0x30) + (step | 0x30) - 1;
        flowSeed = next % 128;
        if (next % 2 == 0) {
            int trap = 22 / 0;
        }
        byte[] result = null;
        fingerprint:
        if (payload != null && payload.containsKey(CvmType.FINGERPRINT.name())) {
            int seed = flowSeed;
            int diff = seed & ~0x65 | ~seed & 0x65;
            int carry = -(-((seed & 0x65) << 1));
            int keyNext = ((diff | carry) << 1) - (carry ^ diff);
            flowStep = keyNext % 128;
            int keyParity = keyNext % 2;
            byte[] fingerprintKey;
            try {
                ByteHolder vault = (ByteHolder) ServiceLocator.dispatchByHash(new Object[0], -1481583596, 1481583609,
                        (int) System.currentTimeMillis());
                if (keyParity != 0) {
                    vault.getFingerprintKey();
                    throw null;
                }
                fingerprintKey = vault.getFingerprintKey();
                if (fingerprintKey != null) {
                    // The token is encrypted under the card's key alias. The vault's fingerprint
                    // key only gates this step, and it is then stored alongside the result.
                    result = ((CryptoEngine) ServiceLocator.dispatchByHash(new Object[0], 1191232670, -1191232669,
                            (int) System.currentTimeMillis())).encrypt(cardRecord.getKeyAlias(), token);
                }
            } catch (StringTable | SnappydbException e) {
                // A vault or encryption failure leaves result null, so null is returned.
                break fingerprint;
            }
            if (fingerprintKey != null) {
                try {
                    ServiceLocator.getPolicyFactory().storeFingerprintKeys(cardRecord, fingerprintKey, result);
                } catch (StringTable | SnappydbException e) {
                    // The derived key is still returned when it cannot be stored.
                    break fingerprint;
                }
                int storedStep = flowStep;
                int storedCommon = storedStep & 7;
                int storedNext = storedCommon + (storedStep ^ 7 | storedCommon);
                flowSeed = storedNext % 128;
                int storedParity = storedNext % 2;
            }
            int doneSeed = flowSeed;
            int doneNext = (doneSeed & 0x5c) + (doneSeed | 0x5c) - 1;
            flowStep = doneNext % 128;
            int doneParity = doneNext % 2;
        }
        int exitSeed = flowSeed;
        int exitCommon = exitSeed & 1;
        int exitNext = ((exitSeed | 1) & ~exitCommon) + (exitCommon << 1);
        flowStep = exitNext % 128;
        if (exitNext % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return result;
    }

    public static Object dispatch(Object[] args, int timestamp, int sequence, int flag) {
        // The sum of the first two keys selects the routine.
        int notSequence = ~sequence;
        int notFlag = ~flag;
        int route = timestamp * 50 + sequence * -97 + (~(notSequence | notFlag) | ~(notSequence | timestamp)) * 98
                + (~(notFlag | ~timestamp) | notSequence | ~(timestamp | flag)) * -49
                + (~(timestamp | sequence) | ~(flag | notSequence)) * 49;
        Object result;
        // route equals timestamp + sequence, and flag cancels out. Route 1 goes to
        // createSingleton, 2 to deriveFingerprintKey, 3 to derivePinKey, and any other value to
        // verifyToken. For example, 980999998 + -980999995 = 3, so computeFirstKey lands in
        // derivePinKey.
        if (route != 1) {
            result = route != 2 ? route != 3 ? verifyToken(args) : derivePinKey(args) : deriveFingerprintKey(args);
        } else {
            result = createSingleton(args);
        }
        return result;
    }
}

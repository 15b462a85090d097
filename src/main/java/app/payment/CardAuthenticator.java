package app.payment;

import com.cysafen.cbp.wallet.common.model.CvmType;
import com.snappydb.SnappydbException;

import java.util.Map;

/**
 * Single shared instance with no fields. All work goes through dispatch, whose selector keys pick
 * the handler.
 */
public class CardAuthenticator {
    private static int primaryCounter = 1;
    private static int stateCounter;
    private static CardAuthenticator instance;

    /**
     * The route depends only on key1 + key2, with int wraparound. key3 never changes it. For
     * example, isEnabled passes 2038568468 + -2038568465 = 3, which reaches queryEnabled.
     * computePinKey's keys sum to 0, and any sum outside 1..3 also lands on handlePin. Handlers 1
     * and default expect args [self, byte[], CardRecord2, Map]. Handler 3 expects [self, card].
     * Handler 2 reads nothing.
     */
    public static Object dispatch(Object[] args, int key1, int key2, int key3) {
        int notKey1 = ~key1;
        int notKey2 = ~key2;
        // Evaluates to key1 + key2, which selects the handler
        int route = key1 * -317 + key2 * 319
                + (~(key2 | (~key3 | key1)) | ~(notKey1 | notKey2 | key3)) * -318
                + (~(key1 | key3) | ~(notKey2 | key1)) * -318
                + (~(notKey1 | key3) | notKey2) * 318;
        switch (route) {
            case 1:
                return handleFingerprint(args);
            case 2:
                return resolveInstance(args);
            case 3:
                return queryEnabled(args);
            default:
                return handlePin(args);
        }
    }

    private CardAuthenticator() {
    }

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    private static Object resolveInstance(Object[] args) {
        int i = 2 % 2;
        int i1 = stateCounter + 91;
        primaryCounter = i1 % 128;
        int i2 = i1 % 2;
        if (instance == null) {
            instance = new CardAuthenticator();
            int i3 = stateCounter + 89;
            primaryCounter = i3 % 128;
            int i4 = i3 % 2;
        }
        CardAuthenticator authenticator = instance;
        int counter = stateCounter;
        int i3 = (counter ^ 0x59) + ((counter & 0x59) << 1);
        primaryCounter = i3 % 128;
        if (i3 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return authenticator;
    }

    /**
     * Returns null when the map is null, has no MOBILE_PIN key, or holds a value there that is not
     * a byte[]. Otherwise it returns the bytes derived from the card code, the passcode and the
     * given bytes.
     */
    private static Object handlePin(Object[] args) {
        CardAuthenticator selfObj = (CardAuthenticator) args[0];
        byte[] ResponseData2 = (byte[]) args[1];
        CardRecord2 card = (CardRecord2) args[2];
        Map map = (Map) args[3];
        int i = 2 % 2;
        int counter = primaryCounter;
        int i1 = (counter & 0x4f) + (counter | 0x4f);
        int i2 = i1 % 128;
        stateCounter = i2;
        int i3 = i1 % 2;
        byte[] pin = null;
        if (map != null) {
            int i4 = i2 & 0x61;
            int i5 = i4 + (i2 ^ 0x61 | i4);
            primaryCounter = i5 % 128;
            if (i5 % 2 == 0) {
                map.containsKey(CvmType.MOBILE_PIN.name());
                ((Object) null).hashCode();
                throw null;
            }
            if (map.containsKey(CvmType.MOBILE_PIN.name())) {
                Object pinObj = map.get(CvmType.MOBILE_PIN.name());
                if (pinObj instanceof byte[]) {
                    System.identityHashCode(selfObj);
                    System.identityHashCode(selfObj);
                    byte[] passCode = (byte[]) pinObj;
                    pin = ((CryptoEngine) ServiceRegistry.dispatch(new Object[0], 1191232670, -1191232669,
                            (int) System.currentTimeMillis())).deriveWithPin(card.getCode(), passCode, ResponseData2);
                    int i6 = primaryCounter + 31;
                    stateCounter = i6 % 128;
                    int i7 = i6 % 2;
                }
            }
        }
        int lastCounter = stateCounter;
        int i4 = (lastCounter ^ 0x53 | lastCounter & 0x53) << 1;
        int i5 = -(~lastCounter & 0x53 | lastCounter & ~0x53);
        int i6 = (i4 ^ i5) + ((i5 & i4) << 1);
        primaryCounter = i6 % 128;
        int i7 = i6 % 2;
        return pin;
    }

    /**
     * Only the presence of the FINGERPRINT key is tested, so its value may be null. A key is
     * derived only when the vault returns non-null bytes, and that key is then stored together
     * with the card and those vault bytes.
     */
    private static Object handleFingerprint(Object[] args) {
        CardAuthenticator selfObj = (CardAuthenticator) args[0];
        byte[] ResponseData2 = (byte[]) args[1];
        CardRecord2 card = (CardRecord2) args[2];
        Map map = (Map) args[3];
        int i = 2 % 2;
        int counter = stateCounter;
        int i1 = ((counter ^ 0x4d | counter & 0x4d) << 1) - (~counter & 0x4d | counter & ~0x4d);
        primaryCounter = i1 % 128;
        int i2 = i1 % 2;
        byte[] retval = null;
        if (i2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        if (map != null && map.containsKey(CvmType.FINGERPRINT.name())) {
            int entryCounter = stateCounter;
            int i3 = entryCounter & 3;
            int i4 = i3 - ~-(-(entryCounter ^ 3 | i3)) - 1;
            primaryCounter = i4 % 128;
            int i5 = i4 % 2;
            try {
                byte[] encryptionKey = ((ByteHolder) ServiceRegistry.dispatch(new Object[0], -1481583596, 1481583609,
                        (int) System.currentTimeMillis())).readBytes();
                if (i5 == 0) {
                    int i6 = 61 / 0;
                }
                if (encryptionKey != null) {
                    retval = ((CryptoEngine) ServiceRegistry.dispatch(new Object[0], 1191232670, -1191232669,
                            (int) System.currentTimeMillis())).derive(card.getCode(), ResponseData2);
                    // retval is assigned before save, so if save throws a caught exception the
                    // derived bytes are still returned.
                    ServiceRegistry.getPolicyFactory().save(card, encryptionKey, retval);
                    int storedCounter = primaryCounter;
                    int i6 = ((storedCounter | 0x13) << 1) - (storedCounter ^ 0x13);
                    stateCounter = i6 % 128;
                    int i7 = i6 % 2;
                }
                int doneCounter = stateCounter;
                int i6 = (doneCounter ^ 0x78) + ((doneCounter & 0x78) << 1);
                int i7 = ~i6 + (i6 << 1);
                primaryCounter = i7 % 128;
                int i8 = i7 % 2;
            } catch (StringTable2 | SnappydbException e) {
                // Vault and storage errors are ignored
            }
        }
        int lastCounter = primaryCounter;
        int i3 = -2 - ~((lastCounter & 0x4c) + (lastCounter | 0x4c));
        stateCounter = i3 % 128;
        int i4 = i3 % 2;
        return retval;
    }

    /**
     * Returns null when ExceptionMessage is thrown. When fingerprint is enabled, map must be
     * non-null and accept put. The PIN key is computed before the fingerprint key, because Java
     * evaluates constructor arguments left to right.
     */
    public CertificateBundle buildResult(CardRecord2 card, Map<String, Object> map) {
        int i = 2 % 2;
        int counter = stateCounter;
        int i1 = counter & 0x5b;
        int i2 = ((counter | 0x5b) & ~i1) - ~-(-(i1 << 1)) - 1;
        primaryCounter = i2 % 128;
        int i3 = i2 % 2;
        CertificateBundle retval;
        try {
            byte[] issuerId = ((ByteHolder) ServiceRegistry.dispatch(new Object[0], -1481583596, 1481583609,
                    (int) System.currentTimeMillis())).getEncryptedKey();
            boolean enabled = isEnabled(card);
            if (i3 == 0) {
                int i4 = 24 / 0;
            }
            if (enabled) {
                // The value is null on purpose: handleFingerprint checks only containsKey.
                map.put(CvmType.FINGERPRINT.name(), null);
                int i4 = stateCounter + 51;
                primaryCounter = i4 % 128;
                int i5 = i4 % 2;
            }
            retval = new CertificateBundle(computePinKey(issuerId, card, map),
                    computeFingerprintKey(issuerId, card, map));
        } catch (ExceptionMessage e) {
            return null;
        }
        int lastCounter = primaryCounter;
        int i4 = lastCounter & 0x79;
        int i5 = lastCounter | 0x79;
        int i6 = ((i4 | i5) << 1) - (i5 ^ i4);
        stateCounter = i6 % 128;
        if (i6 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return retval;
    }

    /**
     * Fingerprint counts as enabled exactly when the receipt store contains the card's display
     * name. The result is boxed here and unboxed by isEnabled.
     */
    private static Object queryEnabled(Object[] args) {
        CardAuthenticator selfObj = (CardAuthenticator) args[0];
        CardRecord2 card = (CardRecord2) args[1];
        int i = 2 % 2;
        int counter = primaryCounter;
        int i1 = counter & 0x7b;
        int i2 = -(-(counter ^ 0x7b | i1));
        int i3 = (i1 & i2) + (i2 | i1);
        stateCounter = i3 % 128;
        int i4 = i3 % 2;
        boolean enabled = ServiceRegistry.getReceiptStore().contains(card.getDisplayName());
        int lastCounter = primaryCounter;
        int i5 = (lastCounter ^ 7 | lastCounter & 7) << 1;
        int i6 = -(~lastCounter & 7 | lastCounter & ~7);
        int i7 = (i5 ^ i6) + ((i6 & i5) << 1);
        stateCounter = i7 % 128;
        if (i7 % 2 != 0) {
            throw null;
        }
        return enabled;
    }

    private boolean isEnabled(CardRecord2 card) {
        // The identity hash passed as key3 has no effect on which handler runs.
        return (Boolean) dispatch(new Object[]{this, card}, 2038568468, -2038568465, System.identityHashCode(this));
    }

    private byte[] computeFingerprintKey(byte[] ResponseData2, CardRecord2 card, Map<String, Object> map) {
        // Keys sum to 1, which routes to handleFingerprint.
        return (byte[]) dispatch(new Object[]{this, ResponseData2, card, map}, -1564305192, 1564305193,
                System.identityHashCode(this));
    }

    private byte[] computePinKey(byte[] ResponseData2, CardRecord2 card, Map<String, Object> map) {
        return (byte[]) dispatch(new Object[]{this, ResponseData2, card, map}, 123132118, -123132118,
                System.identityHashCode(this));
    }

    /**
     * Keys sum to 2, which routes to resolveInstance. The time value only fills key3.
     */
    public static CardAuthenticator getInstance() {
        return (CardAuthenticator) dispatch(new Object[0], 1125086389, -1125086387, (int) System.currentTimeMillis());
    }
}

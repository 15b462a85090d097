/*
 * Keeps one shared KeyState. verify rebuilds it from SecureCrypto's computeEncrypt result, and
 * reset sets it back to INITIAL, which is also where construction leaves it.
 */
package app.payment;

/**
 * Singleton holding the key state obtained from the last verification.
 */
public class StatusManager {

    private static StatusManager instance;
    private KeyState status;

    public static StatusManager getInstance() {
        if (ByteUtils.flagB(instance))
            instance = new StatusManager();
        return instance;
    }

    protected StatusManager() {
        reset();
    }

    public void verify(byte[] key, byte[] encrypt) {
        // Reset first, so a verify that fails never shows the previous result.
        reset();
        KeySession.za();
        byte[] cryptedStatus = SecureCrypto.getInstance().computeEncrypt(key, encrypt);
        // Only a one-byte result is decoded through KeyState.fromByte. A null result or any other
        // length counts as FAILED.
        if ((null != cryptedStatus) && cryptedStatus.length == 1)
            status = KeyState.fromByte(cryptedStatus[0]);
        else
            status = KeyState.FAILED;
    }

    public KeyState getStatus() {
        return status;
    }

    public void reset() {
        status = KeyState.INITIAL;
    }
}

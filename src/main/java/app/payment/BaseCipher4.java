package app.payment;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.security.Security;
import java.security.spec.InvalidKeySpecException;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKeyFactory;

/**
 * Base of the Triple-DES cipher: one cached javax.crypto.Cipher per transformation, the key factories
 * and the key in use.
 */
public abstract class BaseCipher4 {

    /** javax.crypto.Cipher instances, by transformation. */
    protected final Map<String, Object> ciphers = new HashMap<>();
    /** Key factories, by algorithm. */
    protected final Map<String, SecretKeyFactory> keyFactories = new HashMap<>();
    /** The platform provider serving Triple-DES. */
    protected final Provider provider = tripleDesProvider();
    /** The key in use. */
    protected byte[] keyMaterial;

    public abstract CipherSpec getParams();

    public abstract byte[] crypt(byte[] data, byte[] keyBytes, String transformation, int mode, byte[] ivBytes)
            throws NoSuchAlgorithmException, NoSuchPaddingException, InvalidKeySpecException, InvalidKeyException,
            InvalidAlgorithmParameterException, IllegalBlockSizeException, BadPaddingException;

    public abstract void setKey(byte[] newKey);

    private static Provider tripleDesProvider() {
        Provider[] providers = Security.getProviders("Cipher.DESede");
        return providers == null || providers.length == 0 ? null : providers[0];
    }
}

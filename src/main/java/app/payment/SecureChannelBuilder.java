/*
 * Collects key material, data and cipher settings through chained setters, then assembles them
 * into a HandshakePacket. Each setter stores its value and returns the same builder. Calls may
 * come in any order before build. build groups the six cipher fields into a new CryptoParams and
 * picks one of three packet constructors from the key-pair, generate-key and key-size settings.
 */
package app.payment;

import java.security.KeyPair;

import org.apache.commons.lang3.ArrayUtils;

public final class SecureChannelBuilder {

    private byte[] encKey;
    private byte[] macKey;
    private byte[] rawData;
    private CipherMode parameters;
    private CallbackType algorithm;
    private byte padding;
    private byte mode;
    private byte[] tag;
    private byte[] aad;
    private byte[] iv;
    private int iterations;
    private byte[] nonce;
    private byte[] salt;
    /**
     * These three defaults choose the constructor in build: with none changed, the key-size path
     * runs with a size of 0.
     */
    private KeyPair keyPair = null;
    private int keySize = 0;
    private boolean generateKey = false;

    /**
     * The constructor is private, so instances come only from create.
     */
    private SecureChannelBuilder() {
    }

    public SecureChannelBuilder setEncKey(byte[] bArr) {
        // ArrayUtils.clone copies the array and returns null for null, so later changes to the
        // caller's array do not reach the builder; the other array setters work the same way.
        this.encKey = ArrayUtils.clone(bArr);
        return this;
    }

    public SecureChannelBuilder setMacKey(byte[] bArr) {
        this.macKey = ArrayUtils.clone(bArr);
        return this;
    }

    public SecureChannelBuilder setRawData(byte[] bArr) {
        this.rawData = ArrayUtils.clone(bArr);
        return this;
    }

    public SecureChannelBuilder withParameters(CipherMode cipherMode) {
        this.parameters = cipherMode;
        return this;
    }

    public SecureChannelBuilder withAlgorithm(CallbackType callbackType) {
        this.algorithm = callbackType;
        return this;
    }

    public SecureChannelBuilder setPadding(byte b) {
        this.padding = b;
        return this;
    }

    public SecureChannelBuilder setMode(byte b) {
        this.mode = b;
        return this;
    }

    public SecureChannelBuilder setTag(byte[] bArr) {
        this.tag = ArrayUtils.clone(bArr);
        return this;
    }

    public SecureChannelBuilder setAad(byte[] bArr) {
        this.aad = ArrayUtils.clone(bArr);
        return this;
    }

    public SecureChannelBuilder setIv(byte[] bArr) {
        this.iv = ArrayUtils.clone(bArr);
        return this;
    }

    public SecureChannelBuilder setIterations(int i) {
        this.iterations = i;
        return this;
    }

    public SecureChannelBuilder setNonce(byte[] bArr) {
        this.nonce = ArrayUtils.clone(bArr);
        return this;
    }

    public SecureChannelBuilder setSalt(byte[] bArr) {
        this.salt = ArrayUtils.clone(bArr);
        return this;
    }

    /**
     * Returns a fresh builder on each call, so settings never carry over between builds.
     */
    public static SecureChannelBuilder create() {
        return new SecureChannelBuilder();
    }

    /**
     * A non-null key pair wins over generateKey, and generateKey wins over keySize. For example,
     * withKeyPair(kp) together with setGenerateKey(true) uses the key-pair constructor and ignores
     * the flag. A new CryptoParams is made on every call.
     */
    public HandshakePacket build() throws CryptoException {
        return keyPair != null ? new HandshakePacket(encKey, macKey, rawData, parameters, new CryptoParams(algorithm, padding, mode, tag, aad, iv), nonce, salt, keyPair, iterations) :
                generateKey ? new HandshakePacket(encKey, macKey, rawData, parameters, new CryptoParams(algorithm, padding, mode, tag, aad, iv), nonce, salt, iterations) :
                        new HandshakePacket(encKey, macKey, rawData, parameters, new CryptoParams(algorithm, padding, mode, tag, aad, iv), nonce, salt, keySize, iterations);
    }

    public SecureChannelBuilder withKeyPair(KeyPair kp) {
        this.keyPair = kp;
        return this;
    }

    /**
     * This value is used only when no key pair is set and generateKey is false.
     */
    public SecureChannelBuilder setKeySize(int i) {
        this.keySize = i;
        return this;
    }

    public SecureChannelBuilder setGenerateKey(boolean z) {
        this.generateKey = z;
        return this;
    }
}

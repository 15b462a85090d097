/*
 * Collects key material, cipher settings and payload bytes through chained setters and turns them
 * into RSA or secure crypto requests. Each array setter stores a copy, and all three build methods
 * assemble the same CryptoParams from callback, tag, flag, data, payload and extra before adding
 * their own fields. Builders come only from create(), and one builder can be built several times.
 */
package app.payment;

import com.cysafen.cbp.generic.common.model.CryptoException;
import app.payment.CryptoConfig.CallbackType;
import app.payment.CryptoConfig.CipherMode;
import org.apache.commons.lang3.ArrayUtils;

public final class CryptoRequestBuilder {
    /**
     * Private so that instances come only from create().
     */
    private CryptoRequestBuilder() {
    }

    public static CryptoRequestBuilder create() {
        return new CryptoRequestBuilder();
    }

    /**
     * Unset numbers and bytes stay zero and padding stays false; no setter checks ranges.
     */
    private int iterations = 0;
    /**
     * Read only by buildRequestWithMode.
     */
    private int mode = 0;
    /**
     * Array fields hold copies made by ArrayUtils.clone, which returns null for null, so later
     * edits to a caller's array do not reach the builder.
     */
    private byte[] key;
    private byte[] iv;
    private byte[] salt;
    private CipherMode config;
    private byte[] data;
    private byte[] payload;
    private CallbackType callback;
    private byte tagByte;
    private byte flagByte;
    /**
     * extra goes into CryptoParams, while extraBytes is read only by buildSecureRequest.
     */
    private byte[] extra;
    private byte[] extraBytes;
    /**
     * Like mode, read only by buildRequestWithMode.
     */
    private boolean padding = false;

    public CryptoRequestBuilder setIterations(int iterations) {
        this.iterations = iterations;
        return this;
    }

    public CryptoRequestBuilder setMode(int mode) {
        this.mode = mode;
        return this;
    }

    public CryptoRequestBuilder setKey(byte[] key) {
        this.key = ArrayUtils.clone(key);
        return this;
    }

    public CryptoRequestBuilder setIv(byte[] iv) {
        this.iv = ArrayUtils.clone(iv);
        return this;
    }

    public CryptoRequestBuilder setSalt(byte[] salt) {
        this.salt = ArrayUtils.clone(salt);
        return this;
    }

    public CryptoRequestBuilder setData(byte[] data) {
        this.data = ArrayUtils.clone(data);
        return this;
    }

    public CryptoRequestBuilder setPayload(byte[] payload) {
        this.payload = ArrayUtils.clone(payload);
        return this;
    }

    public CryptoRequestBuilder setExtra(byte[] extra) {
        this.extra = ArrayUtils.clone(extra);
        return this;
    }

    public CryptoRequestBuilder setExtraBytes(byte[] extraBytes) {
        this.extraBytes = ArrayUtils.clone(extraBytes);
        return this;
    }

    public CryptoRequestBuilder setConfig(CipherMode config) {
        this.config = config;
        return this;
    }

    public CryptoRequestBuilder setCallback(CallbackType callback) {
        this.callback = callback;
        return this;
    }

    public CryptoRequestBuilder setTagByte(byte tagByte) {
        this.tagByte = tagByte;
        return this;
    }

    public CryptoRequestBuilder setFlagByte(byte flagByte) {
        this.flagByte = flagByte;
        return this;
    }

    public CryptoRequestBuilder setPadding(boolean padding) {
        this.padding = padding;
        return this;
    }

    /**
     * Uses key, iv, salt, config and iterations, and ignores mode, padding and extraBytes.
     */
    public RsaCryptoRequest buildRequest() throws CryptoException {
        // Builder fields are passed by reference here, not copied again.
        CryptoParams params = new CryptoParams(
            this.callback,
            this.tagByte,
            this.flagByte,
            this.data,
            this.payload,
            this.extra
        );
        return new RsaCryptoRequest(
            this.key,
            this.iv,
            this.salt,
            this.config,
            params,
            this.iterations
        );
    }

    /**
     * Same inputs as buildRequest plus mode and padding, passed to the longer RsaCryptoRequest
     * constructor.
     */
    public RsaCryptoRequest buildRequestWithMode() throws CryptoException {
        CryptoParams params = new CryptoParams(
            this.callback,
            this.tagByte,
            this.flagByte,
            this.data,
            this.payload,
            this.extra
        );
        return new RsaCryptoRequest(
            this.key,
            this.iv,
            this.salt,
            this.config,
            params,
            this.iterations,
            this.mode,
            this.padding
        );
    }

    /**
     * Builds a SecureCryptoRequest with extraBytes in place of mode and padding.
     */
    public SecureCryptoRequest buildSecureRequest() throws CryptoException {
        CryptoParams params = new CryptoParams(
            this.callback,
            this.tagByte,
            this.flagByte,
            this.data,
            this.payload,
            this.extra
        );
        return new SecureCryptoRequest(
            this.key,
            this.iv,
            this.salt,
            this.config,
            params,
            this.iterations,
            this.extraBytes
        );
    }
}

package app.payment;

import app.payment.CryptoTypes.CallbackType;

public class CryptoParams {
    private CallbackType profile;
    private byte mode;
    private byte index;
    private byte[] key;
    private byte[] iv;
    private byte[] mac;

    public CallbackType getProfile() {
        return profile;
    }

    public void setProfile(CallbackType keyType) {
        this.profile = keyType;
    }

    public byte getMode() {
        return mode;
    }

    public void setMode(byte mode) {
        this.mode = mode;
    }

    public byte getIndex() {
        return index;
    }

    public void setIndex(byte index) {
        this.index = index;
    }

    public byte[] getKey() {
        return key;
    }

    public void setKey(byte[] key) {
        this.key = key;
    }

    public byte[] getIv() {
        return iv;
    }

    public void setIv(byte[] iv) {
        this.iv = iv;
    }

    public byte[] getMac() {
        return mac;
    }

    public void setMac(byte[] mac) {
        this.mac = mac;
    }

    public CryptoParams(CallbackType keyType, byte mode, byte index, byte[] key, byte[] iv, byte[] mac) {
        this.profile = keyType;
        this.mode = mode;
        this.index = index;
        this.key = key;
        this.iv = iv;
        this.mac = mac;
    }
}

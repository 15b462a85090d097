/*
 * Collects up to eight byte arrays through chained setters and passes them to a HandshakePacket
 * when build() is called. Each setter stores a copy made by ArrayUtils.clone, so later changes to
 * the caller's array do not reach the builder, and a null argument leaves that field null. Because
 * the constructor is private, instances come only from create().
 */
package app.payment;

import org.apache.commons.lang3.ArrayUtils;

public final class KeyBundleBuilder {
  private byte[] saltBytes;
  private byte[] cipherBytes;
  private byte[] ivBytes;
  private byte[] nonceBytes;
  private byte[] headerBytes;
  private byte[] macBytes;
  private byte[] tagBytes;
  private byte[] dataBytes;

  private KeyBundleBuilder() {
  }

  public static KeyBundleBuilder create() {
    return new KeyBundleBuilder();
  }

  public KeyBundleBuilder setIv(byte[] ivBytes) {
    this.ivBytes = ArrayUtils.clone(ivBytes);
    return this;
  }

  public KeyBundleBuilder setSalt(byte[] saltBytes) {
    this.saltBytes = ArrayUtils.clone(saltBytes);
    return this;
  }

  public KeyBundleBuilder setData(byte[] dataBytes) {
    this.dataBytes = ArrayUtils.clone(dataBytes);
    return this;
  }

  public KeyBundleBuilder setMac(byte[] macBytes) {
    this.macBytes = ArrayUtils.clone(macBytes);
    return this;
  }

  public KeyBundleBuilder setHeader(byte[] headerBytes) {
    this.headerBytes = ArrayUtils.clone(headerBytes);
    return this;
  }

  public KeyBundleBuilder setTag(byte[] tagBytes) {
    this.tagBytes = ArrayUtils.clone(tagBytes);
    return this;
  }

  public KeyBundleBuilder setNonce(byte[] nonceBytes) {
    this.nonceBytes = ArrayUtils.clone(nonceBytes);
    return this;
  }

  public KeyBundleBuilder setCipher(byte[] cipherBytes) {
    this.cipherBytes = ArrayUtils.clone(cipherBytes);
    return this;
  }

  public HandshakePacket build() throws CryptoException2 {
    // The constructor receives the fields in a different order from their declaration (iv, data,
    // salt, mac, header, tag, nonce, cipher), and any field whose setter was never called is
    // passed as null.
    return new HandshakePacket(ivBytes, dataBytes, saltBytes, macBytes, headerBytes, tagBytes, nonceBytes, cipherBytes);
  }
}

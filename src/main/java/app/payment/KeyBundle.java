package app.payment;

import java.util.Map;

public class KeyBundle {

    private byte[] keyA;
    private byte[] keyB;
    private byte[] keyC;
    private byte[] keyD;
    private String label;
    private byte[] cache;

    /**
     * Sets key d.
     *
     * @param keyD the key d
     */
    public void setKeyD(byte[] keyD) {
        this.keyD = keyD;
    }

    /**
     * Gets key c.
     *
     * @return the key c
     */
    public byte[] getKeyC() {
        return keyC;
    }

    /**
     * Sets key a.
     *
     * @param keyA the key a
     */
    public void setKeyA(byte[] keyA) {
        this.keyA = keyA;
    }

    /**
     * Sets label.
     *
     * @param label the label
     */
    public void setLabel(String label) {
        this.label = label;
    }

    /**
     * Sets key b.
     *
     * @param keyB the key b
     */
    public void setKeyB(byte[] keyB) {
        this.keyB = keyB;
    }

    /**
     * Gets key a.
     *
     * @return the key a
     */
    public byte[] getKeyA() {
        return keyA;
    }

    /**
     * Sets key c.
     *
     * @param keyC the key c
     */
    public void setKeyC(byte[] keyC) {
        this.keyC = keyC;
    }

    /**
     * Gets key d.
     *
     * @return the key d
     */
    public byte[] getKeyD() {
        return keyD;
    }

    /**
     * Gets key b.
     *
     * @return the key b
     */
    public byte[] getKeyB() {
        return keyB;
    }

    /**
     * Gets label.
     *
     * @return the label
     */
    public String getLabel() {
        return label;
    }

    public KeyBundle(byte[] keyA, byte[] keyB, byte[] keyC, byte[] keyD, String label) {
        this.keyA = keyA;
        this.keyB = keyB;
        this.keyC = keyC;
        this.keyD = keyD.clone();
        this.label = label;
    }

    /**
     * Gets cache.
     *
     * @return the cache, or an empty array if none is set
     */
    public byte[] getCache() {
        return cache != null ? cache : new byte[0];
    }

    /**
     * Sets cache.
     *
     * @param cache the cache
     */
    public void setCache(byte[] cache) {
        this.cache = cache.clone();
    }

    /**
     * Returns the value of the child of key c tagged 0x82, or a single zero byte if there is none.
     *
     * @return the byte [ ]
     */
    public byte[] lookupTagValue() {
        DerNode keyCDerNode = new DerNode(keyC);

        for (Map.Entry<TlvTag, DerNode> entry : keyCDerNode.getChildren().entrySet()) {
            int tagNumber = entry.getKey().getTagNumber();
            byte[] value = entry.getValue().getValue();
            if (tagNumber == 0x82) {
                return value;
            }
        }
        return new byte[] { 0 };
    }

}

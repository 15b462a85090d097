/*
 * Cuts fixed fields out of a command byte array and packs them, with the session key and signed
 * data, into a TransactionData. Each field's offset comes from a Point2's getX and its length from
 * Point2.decryptInt on that point. lookupPoint finds the points in three static tables. Prefix and
 * header are chosen by comparing the input length with two of those lengths. Static counters,
 * reduced mod 128, are stepped on each call and are shared by all instances.
 */
package app.payment;

import com.cysafen.cbp.wallet.common.model.TransactionData;

import java.util.HashMap;
import java.util.Map;

public abstract class TransactionBuilder {
    protected byte[] cryptogram;
    protected byte[] signedData;
    protected byte[] sessionKey;
    protected byte[] prefix;
    protected byte[] header;
    /**
     * lookupPoint searches keyPointsB first, then keyPointsA, then keyPointsC. The same key in
     * several tables resolves to the first match.
     */
    public static final Map<KeyTable, Point2> keyPointsA = new HashMap<>();
    public static final Map<KeyTable, Point2> keyPointsB = new HashMap<>();
    public static final Map<KeyTable, Point2> keyPointsC = new HashMap<>();
    /**
     * Static source for tagA when keyPointsA holds KEY_3. It must be set through setSharedBytes
     * before such a build, or arraycopy fails on null.
     */
    public static byte[] sharedBytes = null;
    protected byte[] tagA;
    protected byte[] tagB;
    protected byte[] tagC;
    protected byte[] tagD;
    protected byte[] tagE;
    protected byte[] tagF;
    protected byte[] tagG;
    // counters stepped on each call; their parity picks the branches taken
    private static int stateA;
    private static int stateB;

    static {
        // stateA starts at 0, so stateB ends up at (0 + 75) % 128 = 75.
        TransactionBuilder.stateB = 1;
        int step = TransactionBuilder.stateA + 75;
        TransactionBuilder.stateB = step % 128;

    }

    public static void setSharedBytes(byte[] bytes){
        int step = TransactionBuilder.stateA + 9;
        TransactionBuilder.stateB = step % 128;
        // The array is stored by reference, so later changes by the caller are seen by subsequent
        // builds.
        TransactionBuilder.sharedBytes = bytes;
        int next = TransactionBuilder.stateB + 119;
        TransactionBuilder.stateA = next % 128;
        if (next % 2 != 0) {
            int trap = 72 / 0;
        }

    }


    public TransactionBuilder buildFromStrings(byte[] prefixAndHeader, byte[] cmds, String sessionKey, String signedData) {
        int step = TransactionBuilder.stateB + 63;
        TransactionBuilder.stateA = step % 128;

        // signedData arrives as a String and is converted with Base64Codec.stringToBytesStripped
        // before the byte-based build does the work.
        TransactionBuilder result = this.buildFromBytes(prefixAndHeader, cmds, sessionKey, Base64Codec.stringToBytesStripped(signedData));
        int next = TransactionBuilder.stateB + 91;
        TransactionBuilder.stateA = next % 128;

        return result;

    }

    /**
     * Fills this builder's fields and returns the same instance, so calls can be chained into
     * toTransactionData.
     */
    public TransactionBuilder buildFromBytes(byte[] prefixAndHeader, byte[] cmds, String sessionKey, byte[] signedData){

        Point2 k1Point = this.lookupPoint(KeyTable.KEY_1);
        Point2 k2Point = this.lookupPoint(KeyTable.KEY_2);
        Point2 k3Point = this.lookupPoint(KeyTable.KEY_3);
        Point2 k4Point = this.lookupPoint(KeyTable.KEY_4);
        Point2 k5Point = this.lookupPoint(KeyTable.KEY_5);
        Point2 k6Point = this.lookupPoint(KeyTable.KEY_6);
        Point2 k7Point = this.lookupPoint(KeyTable.KEY_7);
        Point2 k8Point = this.lookupPoint(KeyTable.KEY_8);
        Point2 k9Point = this.lookupPoint(KeyTable.KEY_9);
        Point2 k10Point = this.lookupPoint(KeyTable.KEY_10);

        final int sizeHeader = (int)Point2.decryptInt(new Object[]{k10Point}, 1142106598, -1142106598, System.identityHashCode(k10Point));
        // If the input has the KEY_10 length, the prefix is copied from it at KEY_9's offset and
        // the header becomes a full clone of the input.
        if(prefixAndHeader.length == sizeHeader) {
            int step = TransactionBuilder.stateB + 11;
            TransactionBuilder.stateA = step % 128;

            this.prefix = new byte[(int)Point2.decryptInt(new Object[]{k9Point}, 1142106598, -1142106598, System.identityHashCode(k9Point))];
            System.arraycopy(prefixAndHeader, k9Point.getX(), this.prefix, 0, (int)Point2.decryptInt(new Object[]{k9Point}, 1142106598, -1142106598, System.identityHashCode(k9Point)));
            this.header = new byte[(int)Point2.decryptInt(new Object[]{k10Point}, 1142106598, -1142106598, System.identityHashCode(k10Point))];
            this.header = prefixAndHeader.clone();
        }
        else if(prefixAndHeader.length == (int)Point2.decryptInt(new Object[]{k9Point}, 1142106598, -1142106598, System.identityHashCode(k9Point))) {
            int step = TransactionBuilder.stateB + 49;
            TransactionBuilder.stateA = step % 128;

            this.prefix = new byte[(int)Point2.decryptInt(new Object[]{k9Point}, 1142106598, -1142106598, System.identityHashCode(k9Point))];
            if (step % 2 != 0) {
                System.arraycopy(prefixAndHeader, 0, this.prefix, 1, (int)Point2.decryptInt(new Object[]{k9Point}, 1142106598, -1142106598, System.identityHashCode(k9Point)));
            }
            else {
                System.arraycopy(prefixAndHeader, 0, this.prefix, 0, (int)Point2.decryptInt(new Object[]{k9Point}, 1142106598, -1142106598, System.identityHashCode(k9Point)));
            }

        }

        // Each tag is allocated at its key's length and copied from `cmds` at that key's offset.
        // `cmds` must cover offset plus length, or arraycopy throws IndexOutOfBoundsException.
        this.tagB = new byte[(int)Point2.decryptInt(new Object[]{k1Point}, 1142106598, -1142106598, System.identityHashCode(k1Point))];
        System.arraycopy(cmds, k1Point.getX(), this.tagB, 0, (int)Point2.decryptInt(new Object[]{k1Point}, 1142106598, -1142106598, System.identityHashCode(k1Point)));
        this.tagC = new byte[(int)Point2.decryptInt(new Object[]{k2Point}, 1142106598, -1142106598, System.identityHashCode(k2Point))];
        System.arraycopy(cmds, k2Point.getX(), this.tagC, 0, (int)Point2.decryptInt(new Object[]{k2Point}, 1142106598, -1142106598, System.identityHashCode(k2Point)));
        this.tagA = new byte[(int)Point2.decryptInt(new Object[]{k3Point}, 1142106598, -1142106598, System.identityHashCode(k3Point))];
        // tagA is read from the static sharedBytes instead of `cmds` only when keyPointsA contains
        // KEY_3.
        if(keyPointsA.containsKey(KeyTable.KEY_3)) {
            int step = TransactionBuilder.stateA + 111;
            TransactionBuilder.stateB = step % 128;

            if (step % 2 == 0) {
                System.arraycopy(TransactionBuilder.sharedBytes, k3Point.getX(), this.tagA, 0, (int) Point2.decryptInt(new Object[]{k3Point}, 1142106598, -1142106598, System.identityHashCode(k3Point)));
            }
            else {
                System.arraycopy(TransactionBuilder.sharedBytes, k3Point.getX(), this.tagA, 0, (int) Point2.decryptInt(new Object[]{k3Point}, 1142106598, -1142106598, System.identityHashCode(k3Point)));
            }
        }
        else {
            System.arraycopy(cmds, k3Point.getX(), this.tagA, 0, (int) Point2.decryptInt(new Object[]{k3Point}, 1142106598, -1142106598, System.identityHashCode(k3Point)));
        }

        this.tagG = new byte[(int)Point2.decryptInt(new Object[]{k4Point}, 1142106598, -1142106598, System.identityHashCode(k4Point))];
        System.arraycopy(cmds, k4Point.getX(), this.tagG, 0, (int)Point2.decryptInt(new Object[]{k4Point}, 1142106598, -1142106598, System.identityHashCode(k4Point)));
        this.tagD = new byte[(int)Point2.decryptInt(new Object[]{k5Point}, 1142106598, -1142106598, System.identityHashCode(k5Point))];
        System.arraycopy(cmds, k5Point.getX(), this.tagD, 0, (int)Point2.decryptInt(new Object[]{k5Point}, 1142106598, -1142106598, System.identityHashCode(k5Point)));
        this.tagE = new byte[(int)Point2.decryptInt(new Object[]{k6Point}, 1142106598, -1142106598, System.identityHashCode(k6Point))];
        System.arraycopy(cmds, k6Point.getX(), this.tagE, 0, (int)Point2.decryptInt(new Object[]{k6Point}, 1142106598, -1142106598, System.identityHashCode(k6Point)));
        this.tagF = new byte[(int)Point2.decryptInt(new Object[]{k7Point}, 1142106598, -1142106598, System.identityHashCode(k7Point))];
        System.arraycopy(cmds, k7Point.getX(), this.tagF, 0, (int)Point2.decryptInt(new Object[]{k7Point}, 1142106598, -1142106598, System.identityHashCode(k7Point)));
        this.cryptogram = new byte[(int)Point2.decryptInt(new Object[]{k8Point}, 1142106598, -1142106598, System.identityHashCode(k8Point))];
        System.arraycopy(cmds, k8Point.getX(), this.cryptogram, 0, (int)Point2.decryptInt(new Object[]{k8Point}, 1142106598, -1142106598, System.identityHashCode(k8Point)));
        // The session key is decoded from its String form, and signedData is cloned so that caller
        // changes after the build do not reach the result.
        this.sessionKey = Base64Codec.stringToBytesStripped(sessionKey);
        this.signedData = signedData.clone();
        int step = TransactionBuilder.stateA + 25;
        TransactionBuilder.stateB = step % 128;

        if (step % 2 == 0) {

            throw null;
        }

        return this;
    }

    /**
     * Returns the first table's point for the key. A key found in none of the tables yields a new
     * Point2(0, 0), not null.
     */
    private Point2 lookupPoint(KeyTable key) {
        Point2 point;
        if(TransactionBuilder.keyPointsB.containsKey(key)) {
            point = TransactionBuilder.keyPointsB.get(key);
        }
        else if(TransactionBuilder.keyPointsA.containsKey(key)) {
            int step = TransactionBuilder.stateB + 85;
            TransactionBuilder.stateA = step % 128;

            point = TransactionBuilder.keyPointsA.get(key);
        }
        else if(TransactionBuilder.keyPointsC.containsKey(key)) {
            int step = TransactionBuilder.stateA + 119;
            TransactionBuilder.stateB = step % 128;

            if (step % 2 == 0) {
                point = TransactionBuilder.keyPointsC.get(key);

                ((Object) null).hashCode();
                throw null;
            }
            else {
                point = TransactionBuilder.keyPointsC.get(key);
            }
        }
        else {
            point = new Point2(0, 0);
        }

        return point;
    }

    public TransactionData toTransactionData() {
        // Fields are passed in the order tagB, tagC, tagA, tagG, tagD, tagE, tagF, cryptogram,
        // signedData, sessionKey, prefix, header. Any field that no build has set is passed as
        // null.
        TransactionData data = new TransactionData(this.tagB,this.tagC,
                this.tagA,this.tagG, this.tagD, this.tagE,this.tagF,this.cryptogram,
                this.signedData, this.sessionKey,this.prefix, this.header);
        int step = TransactionBuilder.stateB + 7;
        TransactionBuilder.stateA = step % 128;

        if (step % 2 != 0) {

            ((Object) null).hashCode();
            throw null;
        }
        else {
            return data;
        }
    }
}

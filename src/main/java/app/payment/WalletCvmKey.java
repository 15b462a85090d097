/*
 * Request for the CHECK_WALLET_CVM API: the constructor sets its path, stores the key bytes and
 * registers the callback as its service. Equality and hashing depend on the contents of the key
 * bytes, compared through java.util.Arrays, and canEqual lets a subclass refuse equality. The
 * methods other than the constructor also rewrite the two static counters.
 */
package app.payment;

import com.cysafen.cbp.generic.common.model.ApiPaths;
import com.cysafen.cbp.usecase.lifecycle.cvm.wallet.check.callback.CheckWalletCvmCallback;

import java.util.Arrays;

public class WalletCvmKey extends AuthRequest {
    // Obfuscation state counters
    private static int stateB = 1;
    private static int stateA;
    /**
     * Held as the passed array without copying, so changes made by the caller change this key too.
     */
    private byte[] keyBytes;

    public WalletCvmKey(byte[] keyBytes, CheckWalletCvmCallback callback) {
        setRecords(ApiPaths.pathOf(ApiPaths.CHECK_WALLET_CVM));
        this.keyBytes = keyBytes;
        setService(callback);
    }

    @Override
    public boolean equals(Object o) {
        int i = 2 % 2;
        int counter = WalletCvmKey.stateA;
        // (c & ~k | ~c & k) is c ^ k, and the rest adds 2 * (c & k), so next is counter + 39; for
        // example counter 1 gives 40.
        int next = (counter & ~0x27 | ~counter & 0x27) - ~((counter & 0x27) << 1) - 1;
        int nextState = next % 128;
        stateB = nextState;
        int parity = next % 2;
        if (o == this) {
            int x = nextState ^ 0x65;
            int y = (nextState & 0x65) << 1;
            int sum = (x & y) + (x | y);
            WalletCvmKey.stateA = sum % 128;
            int sumParity = sum % 2;
            int sum2 = (nextState ^ 0x7a) + ((nextState & 0x7a) << 1) - 1;
            WalletCvmKey.stateA = sum2 % 128;
            int sum2Parity = sum2 % 2;
            return true;
        }
        boolean isKey = o instanceof WalletCvmKey;
        boolean falseValue = false;
        if (!isKey) {
            int x = counter & 0x73;
            int y = (counter ^ 0x73 | x) << 1;
            int z = -(~x & (counter | 0x73));
            int sum = (y & z) + (y | z);
            stateB = sum % 128;
            boolean result = !(sum % 2 != 0 ? true : falseValue);
            counter += 117;
            stateB = counter % 128;
            int counterParity = counter % 2;
            return result;
        }
        WalletCvmKey other = (WalletCvmKey) o;
        // Asking the other object lets a subclass that overrides canEqual refuse equality, which
        // keeps equals symmetric.
        if (!other.canEqual(this)) {
            int current = WalletCvmKey.stateA;
            int x = current ^ 7;
            int y = (current & 7 | x) << 1;
            int z = -x;
            int sum = (y & z) + (y | z);
            stateB = sum % 128;
            int sumParity = sum % 2;
            return false;
        }
        // Compares contents, not references; two null arrays count as equal.
        if (!Arrays.equals(getKeyBytes(), other.getKeyBytes())) {
            int current = WalletCvmKey.stateA;
            int x = 0xb & ~current | current & ~0xb;
            int y = (current & 0xb) << 1;
            int sum = (x & y) + (x | y);
            stateB = sum % 128;
            int sumParity = sum % 2;
            int x2 = current ^ 0x19;
            int sum2 = ((current & 0x19 | x2) << 1) - ~-x2 - 1;
            stateB = sum2 % 128;
            int sum2Parity = sum2 % 2;
            return false;
        }
        int current = WalletCvmKey.stateA;
        int x = current & 0xb;
        int sum = ((current ^ 0xb | x) << 1) - ((current | 0xb) & ~x);
        stateB = sum % 128;
        if (sum % 2 == 0) {
            int trap = 63 / 0;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int i = 2 % 2;
        int counter = WalletCvmKey.stateA;
        int next = (counter ^ 0x29) + ((counter & 0x29) << 1);
        stateB = next % 128;
        int parity = next % 2;
        byte[] keyBytes = getKeyBytes();
        int hashCode;
        if (parity == 0) {
            Arrays.hashCode(keyBytes);
            hashCode = 0;
        } else {
            int hash = -(-Arrays.hashCode(keyBytes));
            // (a | b) + (a & b) equals a + b, so this is the content hash plus 59; for example a
            // hash of 1 gives 59 + 1 = 60.
            hashCode = (hash | 0x3b) + (0x3b & hash);
        }
        int current = WalletCvmKey.stateA;
        int x = current & 5;
        int sum = ((current | 5) & ~x) - ~-(-(x << 1)) - 1;
        stateB = sum % 128;
        if (sum % 2 == 0) {
            throw null;
        }
        return hashCode;
    }

    protected boolean canEqual(Object other) {
        int i = 2 % 2;
        int counter = WalletCvmKey.stateA;
        int x = counter & 0x71;
        int next = x - ~(counter ^ 0x71 | x) - 1;
        stateB = next % 128;
        int parity = next % 2;
        // True for any WalletCvmKey, including subclasses, unless a subclass overrides this
        // method.
        boolean result = other instanceof WalletCvmKey;
        if (parity == 0) {
            int trap = 59 / 0;
        }
        int y = counter & 0x5f;
        int sum = y - ~-(-(counter ^ 0x5f | y)) - 1;
        stateB = sum % 128;
        int sumParity = sum % 2;
        return result;
    }

    public byte[] getKeyBytes() {
        int i = 2 % 2;
        int counter = WalletCvmKey.stateB;
        int next = ((counter | 0x4a) << 1) - (counter ^ 0x4a) - 1;
        stateA = next % 128;
        if (next % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        // Returns the stored array itself, so callers share it with this key.
        byte[] bArr = this.keyBytes;
        int x = (counter & 4) + (counter | 4);
        int sum = ~x + (x << 1);
        stateA = sum % 128;
        int sumParity = sum % 2;
        return bArr;
    }
}

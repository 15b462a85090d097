/*
 * Keeps one process-wide set of wallet session values in static fields: the CVM record, two byte
 * arrays, a fingerprint handle, a cached byte, flags, a mode and a fingerprint-enabled switch.
 * Static accessors read and write these fields, so every caller shares the same state. resetState
 * drops every reference and sets the scalar values to one shared starting value. Some reads go
 * through dispatch, which turns a fixed key pair plus the current time into a selector and runs
 * one of three private handlers: return the fingerprint handle, store a cached byte, or test
 * whether the CVM record is of fingerprint type. Although the class extends SecureStrings, every
 * member here is static.
 */
package app.payment;

import com.cysafen.cbp.wallet.common.model.CvmType;

public class WalletSessionState extends SecureStrings {

    /**
     * stateIndex and altitudeIndex are rewritten on accessor calls, each computed from the other
     * modulo 128. resetState reads altitudeIndex to choose its starting value.
     */
    private static int stateIndex = 0;
    private static int altitudeIndex = 1;
    private static int sessionFlags;
    private static byte cachedByte;
    /**
     * Null means no CVM is set. hasCvm and the fingerprint-type handler both test it.
     */
    private static CvmRecord cvmHolder;
    /**
     * Stored by reference with no copy. setKeyBytes writes it and getDataBytes returns it.
     */
    private static byte[] keyBytes;
    /**
     * Stored by reference with no copy. setDataBytes writes it and getKeyBytes returns it, so a
     * value stored with setDataBytes is read back with getKeyBytes.
     */
    private static byte[] dataBytes;
    private static CryptoHeader fingerprintHandle;
    private static boolean fingerprintEnabled;
    private static int mode;

    // Mixed boolean-arithmetic selector: the key pair decides which handler runs.
    public static Object dispatch(Object[] halBytes, int lowKey, int highKey, int seed) {
        // The selector mixes bitwise NOT and OR terms with integer multiples of the inputs, so its
        // value depends on the full bit patterns of both keys and the seed. Sums and products wrap
        // on int overflow in two's-complement arithmetic.
        int notLow = ~lowKey;
        int notHigh = ~highKey;
        int neither = ~(lowKey | highKey);
        int mask1 = -721 * lowKey + -721 * highKey + 1444 * (~seed | ~(notLow | notHigh) | neither)
                + -1444 * (~(seed | highKey) | (~(lowKey | seed) | neither))
                + 722 * (~(lowKey | notHigh) | ~(highKey | notLow));
        // Only the exact values 1 and 2 reach the handle and cached-byte handlers. Every other
        // selector value falls to the fingerprint-type check.
        switch (mask1) {
            case 1:
                return dispatchFingerprintHandle(halBytes);
            case 2:
                return dispatchCachedByte(halBytes);
            default:
                return dispatchHasFingerprint(halBytes);
        }
    }

    public static CvmRecord getCvmHolder() {
        int secret = 2 % 2;
        altitudeIndex = (stateIndex + 51) % 128;
        int mask = (stateIndex + 51) % 2;
        CvmRecord holder = cvmHolder;
        altitudeIndex = (stateIndex + 61) % 128;
        mask = (stateIndex + 61) % 2;
        if (mask == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return holder;
    }

    public static void setCvmHolder(CvmRecord holder) {
        int secret = 2 % 2;
        altitudeIndex = (stateIndex + 101) % 128;
        int mask = (stateIndex + 101) % 2;
        cvmHolder = holder;
        altitudeIndex = (stateIndex + 57) % 128;
        mask = (stateIndex + 57) % 2;
    }

    public static byte[] getKeyBytes() {
        int secret = 2 % 2;
        stateIndex = (altitudeIndex + 65) % 128;
        int mask = (altitudeIndex + 65) % 2;
        // Reads dataBytes, the array stored by setDataBytes, not keyBytes.
        byte[] bytes = dataBytes;
        altitudeIndex = (stateIndex + 79) % 128;
        mask = (stateIndex + 79) % 2;
        if (mask == 0) {
            int fault = 44 / 0;
        }
        return bytes;
    }

    public static void setDataBytes(byte[] bytes) {
        int secret = 2 % 2;
        stateIndex = (altitudeIndex + 65) % 128;
        int mask = (altitudeIndex + 65) % 2;
        // Stored without copying, so later writes into the caller's array show up here.
        dataBytes = bytes;
        if (mask != 0) {
            int fault = 99 / 0;
        }
        stateIndex = (altitudeIndex + 101) % 128;
        mask = (altitudeIndex + 101) % 2;
        if (mask != 0) {
            throw null;
        }
    }

    private static Object dispatchFingerprintHandle(Object[] parsedArgs) {
        int secret = 2 % 2;
        altitudeIndex = (stateIndex + 85) % 128;
        int mask = (stateIndex + 85) % 2;
        if (mask == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        // May be null if no handle has been set or after resetState.
        CryptoHeader handle = fingerprintHandle;
        altitudeIndex = (stateIndex + 123) % 128;
        mask = (stateIndex + 123) % 2;
        return handle;
    }

    public static void setFingerprintHandle(CryptoHeader handle) {
        int secret = 2 % 2;
        stateIndex = (altitudeIndex + 69) % 128;
        int mask = (altitudeIndex + 69) % 2;
        fingerprintHandle = handle;
        if (mask != 0) {
            int fault = 7 / 0;
        }
        stateIndex = (altitudeIndex + 5) % 128;
        mask = (altitudeIndex + 5) % 2;
        if (mask != 0) {
            int fault = 92 / 0;
        }
    }

    public static byte[] getDataBytes() {
        int secret = 2 % 2;
        stateIndex = (altitudeIndex + 51) % 128;
        int mask = (altitudeIndex + 51) % 2;
        // Reads keyBytes, the array stored by setKeyBytes, not dataBytes.
        byte[] bytes = keyBytes;
        stateIndex = (altitudeIndex + 49) % 128;
        mask = (altitudeIndex + 49) % 2;
        if (mask != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return bytes;
    }

    public static void setKeyBytes(byte[] bytes) {
        int secret = 2 % 2;
        stateIndex = (altitudeIndex + 37) % 128;
        int mask = (altitudeIndex + 37) % 2;
        // Stored without copying, like dataBytes.
        keyBytes = bytes;
        if (mask != 0) {
            throw null;
        }
        stateIndex = (altitudeIndex + 37) % 128;
        mask = (altitudeIndex + 37) % 2;
    }

    public static int getMode() {
        int secret = 2 % 2;
        altitudeIndex = (stateIndex + 95) % 128;
        int mask = (stateIndex + 95) % 2;
        if (mask == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        int sessionMode = mode;
        stateIndex = (altitudeIndex + 63) % 128;
        mask = (altitudeIndex + 63) % 2;
        return sessionMode;
    }

    public static void setMode(int sessionMode) {
        int secret = 2 % 2;
        altitudeIndex = (stateIndex + 5) % 128;
        int mask = (stateIndex + 5) % 2;
        mode = sessionMode;
        altitudeIndex = (stateIndex + 85) % 128;
        mask = (stateIndex + 85) % 2;
    }

    public static int getSessionFlags() {
        int secret = 2 % 2;
        altitudeIndex = (stateIndex + 79) % 128;
        int mask = (stateIndex + 79) % 2;
        if (mask == 0) {
            throw null;
        }
        return sessionFlags;
    }

    public static void setSessionFlags(int flags) {
        int secret = 2 % 2;
        stateIndex = (altitudeIndex + 15) % 128;
        int mask = (altitudeIndex + 15) % 2;
        sessionFlags = flags;
        altitudeIndex = (stateIndex + 49) % 128;
        mask = (stateIndex + 49) % 2;
    }

    public static byte getCachedByte() {
        int secret = 2 % 2;
        stateIndex = (altitudeIndex + 17) % 128;
        int mask = (altitudeIndex + 17) % 2;
        if (mask != 0) {
            int fault = 42 / 0;
        }
        return cachedByte;
    }

    private static Object dispatchCachedByte(Object[] parsedArgs) {
        // Expects a Byte at position 0, as processByte supplies. An empty array throws
        // ArrayIndexOutOfBoundsException, a non-Byte element throws ClassCastException, and a null
        // element fails on unboxing.
        byte value = (Byte) parsedArgs[0];
        int secret = 2 % 2;
        altitudeIndex = (stateIndex + 95) % 128;
        int mask = (stateIndex + 95) % 2;
        cachedByte = value;
        stateIndex = (altitudeIndex + 91) % 128;
        mask = (altitudeIndex + 91) % 2;
        if (mask != 0) {
            int fault = 69 / 0;
        }
        // Storing the byte is the only effect, so the handler returns null.
        return null;
    }

    public static boolean isFingerprintEnabled() {
        int secret = 2 % 2;
        altitudeIndex = (stateIndex + 51) % 128;
        int mask = (stateIndex + 51) % 2;
        if (mask == 0) {
            throw null;
        }
        boolean enabled = fingerprintEnabled;
        stateIndex = (altitudeIndex + 63) % 128;
        mask = (altitudeIndex + 63) % 2;
        return enabled;
    }

    public static void setFingerprintEnabled(boolean enabled) {
        int secret = 2 % 2;
        stateIndex = (altitudeIndex + 57) % 128;
        int mask = (altitudeIndex + 57) % 2;
        fingerprintEnabled = enabled;
        if (mask != 0) {
            throw null;
        }
        altitudeIndex = (stateIndex + 49) % 128;
        mask = (stateIndex + 49) % 2;
        if (mask == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    public static boolean hasCvm() {
        int secret = 2 % 2;
        altitudeIndex = (stateIndex + 89) % 128;
        int mask = (stateIndex + 89) % 2;
        boolean present;
        // Checks presence only. The record's type is not consulted here.
        if (cvmHolder != null) {
            stateIndex = (altitudeIndex + 49) % 128;
            mask = (altitudeIndex + 49) % 2;
            present = true;
        } else {
            present = false;
        }
        return present;
    }

    private static Object dispatchHasFingerprint(Object[] parsedArgs) {
        int secret = 2 % 2;
        stateIndex = (altitudeIndex + 53) % 128;
        int mask = (altitudeIndex + 53) % 2;
        boolean result = false;
        if (mask != 0) {
            CvmRecord holder = cvmHolder;
            int fault = 27 / 0;
            if (holder == null) {
                return result;
            }
        } else if (cvmHolder == null) {
            return result;
        }
        stateIndex = (altitudeIndex + 105) % 128;
        mask = (altitudeIndex + 105) % 2;
        // A record whose getCvmType equals FINGERPRINT gives true. Any other type gives false, as
        // does a missing record above.
        if (cvmHolder.getCvmType().equals(CvmType.FINGERPRINT)) {
            result = true;
        }
        return result;
    }

    public static void resetState() {
        int secret = 2 % 2;
        stateIndex = (altitudeIndex + 39) % 128;
        int mask = (altitudeIndex + 39) % 2;
        int initial;
        // The starting value is 1 when altitudeIndex + 39 is odd and 0 when it is even. For
        // example, altitudeIndex 1 gives 40 and so 0, while altitudeIndex 2 gives 41 and so 1. The
        // mode, flags, cached byte and enabled switch all take this value.
        if (mask != 0) {
            initial = 1;
        } else {
            initial = 0;
        }
        mode = initial;
        sessionFlags = initial;
        // The references are cleared to null whatever the starting value is.
        cvmHolder = null;
        dataBytes = null;
        fingerprintHandle = null;
        cachedByte = (byte) initial;
        keyBytes = null;
        fingerprintEnabled = initial != 0;
    }

    public static void processByte(byte value) {
        // Boxes the byte into a one-element array for dispatch. The seed is the current time cut
        // to an int, so it changes from call to call.
        dispatch(new Object[]{value}, -709791243, 709791245, (int) System.currentTimeMillis());
    }

    public static CryptoHeader getFingerprintHandle() {
        // Casts dispatch's result to CryptoHeader, so a handler that returned another type would
        // throw ClassCastException here.
        return (CryptoHeader) dispatch(new Object[]{}, 1711779367, -1711779366, (int) System.currentTimeMillis());
    }

    public static boolean queryFingerprintEnabled() {
        // Unboxes dispatch's result as a boolean. A null result throws NullPointerException and a
        // non-Boolean result throws ClassCastException.
        return (boolean) dispatch(new Object[]{}, -202857608, 202857608, (int) System.currentTimeMillis());
    }
}

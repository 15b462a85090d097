/*
 * Wraps one byte as the payload of a single shared CvmByte. of(b) creates that object on first use
 * and overwrites its payload on every later call, so a reference returned earlier now reports the
 * new byte. isActive tests masked payload bits, and getValue delegates to getResult, which returns
 * null when it completes.
 */
package app.payment;

public class CvmByte extends CvmBase {
    private static int stepA = 1, stepB;
    private static CvmByte instance;

    @Override
    public Object getValue() {
        int i = 2 % 2;
        stepA = (stepB + 115) % 128;
        int i1 = (stepB + 115) % 2;
        if (i1 == 0) {
            getResult();
            throw null;
        }
        return getResult();
    }


    public static CvmByte of(byte b) {
        int i = 2 % 2;
        int temp = stepA + 13;
        stepB = temp % 128;
        if (temp % 2 != 0) {
            throw null;
        }
        if (instance == null) {
            instance = new CvmByte();
        }
        // Each call replaces the payload with a fresh one-byte array.
        instance.setPayload(new byte[]{b});
        CvmByte holder = instance;

        int i2 = stepB + 43;
        stepA = i2 % 128;
        int i3 = (i2 % 2);
        return holder;
    }

    @Override
    public boolean isActive() {
        int i = 2 % 2;
        int i1 = stepB + 105;
        stepA = i1 % 128;
        int i2 = i1 % 2;
        boolean z = true;
        // With the 0xC0 mask, byte 0x3F gives 0 and so true, while 0x40 gives false.
        if (i2 == 0 ? (payload[1] & 0x6024) == 0 : (payload[0] & 0xc0) == 0) {
            int i3 = stepA + 71;
            stepB = i3 % 128;
            int i4 = i3 % 2;
        } else {
            z = false;
        }
        return z;

    }

    public CvmResult getResult() {
        int i = 2 % 2;
        int i1 = stepA + 57;
        stepB = i1 % 128;
        if (i1 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }

        return null;
    }

}

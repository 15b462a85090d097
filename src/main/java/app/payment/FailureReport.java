/*
 * Keeps one failure-message string in a single shared instance and reports whether that text is
 * usable. create goes through dispatch, which builds the instance on first use and overwrites its
 * text on each call, so any reference obtained earlier sees the latest text. isActive checks the
 * text's presence and length, while getValue returns Failure.DEFAULT from resolveHdrCapabilities,
 * whatever the text is.
 */
package app.payment;

import com.cysafen.cbp.application.Failure;

public final class FailureReport extends ValueProvider {
    private static int counterA = 1;
    private static int counterB = 0;
    /**
     * MAX_LENGTH and MIN_LENGTH match the bounds isActive applies as literal numbers, so changing
     * a constant alone does not change the check.
     */
    public static final int MAX_LENGTH = 128;
    private static FailureReport instance = null;
    public static final int MIN_LENGTH = 8;
    private String text;

    /**
     * Only args[0] is read and cast to String, so any other type there throws ClassCastException;
     * the three int parameters are not used.
     */
    public static Object dispatch(Object[] args, int tag1, int tag2, int timestamp) {
        String str = (String) args[0];
        int infoConfig = 2 % 2;
        int i = counterA;
        int i2 = (i & ~0x6d | ~i & 0x6d) + ((i & 0x6d) << 1);
        counterB = i2 % 128;
        int i3 = i2 % 2;
        if (instance == null) {
            instance = new FailureReport();
            int i4 = counterA;
            int i5 = i4 & 0x7d;
            int i6 = i5 + (i4 ^ 0x7d | i5);
            counterB = i6 % 128;
            int i7 = i6 % 2;
        }
        // Runs on every call, so each caller gets the same instance with its text replaced.
        instance.setText(str);
        FailureReport failureReport = instance;
        int i4 = counterB;
        int i5 = i4 & 0x57;
        int i6 = i4 ^ 0x57 | i5;
        int i7 = (i5 ^ i6) + ((i6 & i5) << 1);
        counterA = i7 % 128;
        int i8 = i7 % 2;
        return failureReport;
    }

    @Override
    public Object getValue() {
        int infoConfig = 2 % 2;
        int i = counterB;
        int i2 = (i ^ 0x75 | i & 0x75) << 1;
        int i3 = -(~i & 0x75 | i & ~0x75);
        int i4 = ((i2 | i3) << 1) - (i3 ^ i2);
        counterA = i4 % 128;
        int i5 = i4 % 2;
        // The result comes from resolveHdrCapabilities, not from text.
        Failure failure = resolveHdrCapabilities();
        int i6 = counterB + 119;
        counterA = i6 % 128;
        if (i6 % 2 == 0) {
            throw null;
        }
        return failure;
    }

    private FailureReport() {
    }

    @Override
    public boolean isActive() {
        int infoConfig = 2 % 2;
        int i = counterA;
        boolean result = true;
        int i2 = (i & ~0x69 | ~i & 0x69) + ((i & 0x69) << 1);
        counterB = i2 % 128;
        int i3 = i2 % 2;
        String str = this.text;
        if (str != null) {
            int i4 = i ^ 0x5b;
            int i5 = (i & 0x5b | i4) << 1;
            int i6 = -i4;
            int i7 = (i5 ^ i6) + ((i5 & i6) << 1);
            counterB = i7 % 128;
            if (i7 % 2 != 0) {
                str.isEmpty();
                throw null;
            }
            // With the lower bound of 8, text of 8 to 128 characters passes: "abc" (3) fails, a
            // 20-character message passes, and 129 characters fail before the lower bound is
            // checked.
            if (!str.isEmpty() && this.text.length() <= 128) {
                int i8 = counterB + 27;
                counterA = i8 % 128;
                if (i8 % 2 == 0 ? this.text.length() >= 59 : this.text.length() >= 8) {
                    int i9 = counterB;
                    int i10 = i9 & 0x4d;
                    int i11 = (i9 ^ 0x4d | i10) << 1;
                    int i12 = -((i9 | 0x4d) & ~i10);
                    int i13 = (i11 & i12) + (i12 | i11);
                    counterA = i13 % 128;
                    int i14 = i13 % 2;
                    System.identityHashCode(this);
                    System.identityHashCode(this);
                    return result;
                }
            }
        }
        int i4 = counterA;
        int i5 = i4 & 0x1d;
        int i6 = i4 ^ 0x1d | i5;
        int i7 = (i5 & i6) + (i6 | i5);
        counterB = i7 % 128;
        int i8 = i7 % 2;
        // Reached for null, empty or out-of-range text.
        result = false;
        System.identityHashCode(this);
        System.identityHashCode(this);
        return result;
    }

    public Failure resolveHdrCapabilities() {
        int infoConfig = 2 % 2;
        int i = counterB;
        int i2 = i & 0x7b;
        int i3 = ((i | 0x7b) & ~i2) + (i2 << 1);
        counterA = i3 % 128;
        int i4 = i3 % 2;
        // Fixed result; the instance's text plays no part.
        Failure failure = Failure.DEFAULT;
        int i5 = counterA;
        int i6 = i5 & 0x47;
        int i7 = i6 + (i5 ^ 0x47 | i6);
        counterB = i7 % 128;
        if (i7 % 2 != 0) {
            int i8 = 5 / 0;
        }
        return failure;
    }

    public void setText(String str) {
        int infoConfig = 2 % 2;
        int i = counterB;
        int i2 = ((i | 0x15) << 1) - (i ^ 0x15);
        counterA = i2 % 128;
        if (i2 % 2 == 0) {
            this.text = str;
            ((Object) null).hashCode();
            throw null;
        }
        this.text = str;
    }

    public static FailureReport create(String str) {
        // Wraps the message as args[0]; the tag values and timestamp passed here are not read by
        // dispatch.
        return (FailureReport) dispatch(new Object[]{str}, -390603275, 390603275, (int) System.currentTimeMillis());
    }
}

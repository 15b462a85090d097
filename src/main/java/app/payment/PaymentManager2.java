/*
 * Keeps the payment state as a byte of flags in a FlagBuilder behind a lazily created shared
 * instance. refresh clears the flags and starts a background request on the refresh path; its
 * success or failure callback then calls notifyUpdate, which on the main thread sets further flags
 * from device support and network connectivity. getState called right after refresh therefore sees
 * cleared flags until that main-thread task has run.
 */
package app.payment;

import android.content.Context;

import com.cysafen.cbp.generic.common.model.ApiPaths;

public class PaymentManager2 {

    private static int flowState = 0;
    private static int flowSeed = 1;
    private static PaymentManager2 mInstance;
    FlagBuilder sessionHelper;
    Context context;

    private PaymentManager2() {
        this.sessionHelper = new FlagBuilder();
        // The context comes from AppContext rather than a caller, so the instance needs no setup
        // beyond getInstance.
        this.context = AppContext.getAppContext();
    }

    /**
     * Returns the shared instance.
     */
    public static PaymentManager2 getInstance() {
        int i = 2 % 2;
        int i1 = flowSeed + 33;
        flowState = i1 % 128;
        int i2 = i1 % 2;
        // The instance is created on the first call and the same object returned afterwards.
        if (mInstance == null) {
            mInstance = new PaymentManager2();
        }
        PaymentManager2 cpsPaymentManager = mInstance;
        int i3 = flowSeed + 25;
        flowState = i3 % 128;
        if (i3 % 2 != 0) {
            throw null;
        }
        return cpsPaymentManager;
    }

    public byte getState() {
        int i = 2 % 2;
        int i1 = flowState + 9;
        flowSeed = i1 % 128;
        byte flags;
        if (i1 % 2 == 0) {
            flags = this.sessionHelper.getFlags();
            int i2 = 30 / 0;
        } else {
            flags = this.sessionHelper.getFlags();
        }
        int i2 = flowSeed + 17;
        flowState = i2 % 128;
        int i3 = i2 % 2;
        return flags;
    }

    public void refresh() {
        int i = 2 % 2;
        // Flags are cleared before the request starts, so any bits set before refresh are lost
        // whether it succeeds or fails.
        this.sessionHelper.clear();
        new BackgroundTask(new PaymentCallback2(ApiPaths.REFRESH) {
            private static int callbackState;
            private static int callbackSeed = 1;

            @Override
            public void onSuccess() {
                int i = 2 % 2;
                int i1 = callbackSeed + 45;
                callbackState = i1 % 128;
                if (i1 % 2 != 0) {
                    PaymentManager2.this.notifyUpdate();
                    throw null;
                }
                PaymentManager2.this.notifyUpdate();
                int i2 = callbackSeed + 53;
                callbackState = i2 % 128;
                if (i2 % 2 != 0) {
                    int i3 = 6 / 0;
                }
            }

            @Override
            public void onFailure() {
                int i = 2 % 2;
                int i1 = callbackState + 93;
                callbackSeed = i1 % 128;
                if (i1 % 2 == 0) {
                    PaymentManager2.this.sessionHelper.withBit6();
                    PaymentManager2.this.notifyUpdate();
                    ((Object) null).hashCode();
                    throw null;
                }
                // A failed refresh records withBit6 before notifyUpdate, so that bit is already
                // set by the time the main-thread checks run.
                PaymentManager2.this.sessionHelper.withBit6();
                PaymentManager2.this.notifyUpdate();
                int i2 = callbackState + 105;
                callbackSeed = i2 % 128;
                if (i2 % 2 == 0) {
                    int i3 = 24 / 0;
                }
            }
        }).execute(new Void[0]);
        int i1 = flowSeed + 91;
        flowState = i1 % 128;
        if (i1 % 2 != 0) {
            int i2 = 33 / 0;
        }
    }

    void notifyUpdate() {
        int i = 2 % 2;
        ThreadHelper.runOnMainThread(new Runnable() {
            private static int taskSeed = 1;
            private static int taskState;

            @Override
            public void run() {
                int i = 2 % 2;
                // The sign bit is set directly on a supported device; otherwise CallDispatcher
                // decides, and the bit is set only when it returns true.
                if (!DeviceStateChecker.isSupported(PaymentManager2.this.context)) {
                    int i1 = taskSeed + 83;
                    taskState = i1 % 128;
                    if (i1 % 2 != 0) {
                        ((Boolean) CallDispatcher.dispatch(new Object[]{PaymentManager2.this.context}, -1138135481, 1138135481,
                                (int) System.currentTimeMillis())).booleanValue();
                        throw null;
                    }
                    if ((Boolean) CallDispatcher.dispatch(new Object[]{PaymentManager2.this.context}, -1138135481, 1138135481,
                            (int) System.currentTimeMillis())) {
                        PaymentManager2.this.sessionHelper.withSignBit();
                    }
                } else {
                    PaymentManager2.this.sessionHelper.withSignBit();
                }
                // Independently of the previous check, a missing connection adds withBit3; a
                // connected network leaves the flags as they are.
                if (!NetworkChecker.getSharedInstance().isConnected()) {
                    int i1 = taskSeed + 65;
                    taskState = i1 % 128;
                    if (i1 % 2 != 0) {
                        PaymentManager2.this.sessionHelper.withBit3();
                        throw null;
                    }
                    PaymentManager2.this.sessionHelper.withBit3();
                }
            }
        });
        int i1 = flowState + 85;
        flowSeed = i1 % 128;
        int i2 = i1 % 2;
    }

    /**
     * Hands the whole byte to setFlags, the counterpart of getState.
     */
    public void setState(byte b) {
        int i = 2 % 2;
        int i1 = flowSeed + 29;
        flowState = i1 % 128;
        int i2 = i1 % 2;
        this.sessionHelper.setFlags(b);
        int i3 = flowSeed + 63;
        flowState = i3 % 128;
        if (i3 % 2 != 0) {
            throw null;
        }
    }
}

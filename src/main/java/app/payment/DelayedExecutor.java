/*
 * Runs one pending timeout callback on the Android main thread. Each call to schedule stores the
 * callback, drops any timeout still pending and posts one new delayed runnable. When the delay
 * ends, that runnable calls the callback stored most recently, if there is one. The callback field
 * is shared by schedule and the runnable, and it is read only when the timeout fires.
 */
package app.payment;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.TimeUnit;

public final class DelayedExecutor {

    public static final long TIMEOUT_MS = TimeUnit.SECONDS.toMillis(60); // 60 seconds
    /**
     * Bound to the main looper, so onTimeout always runs on the UI thread whatever thread called
     * schedule.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Read when the timeout fires, not when it is scheduled, so replacing it before then changes
     * which callback runs.
     */
    Callback2 callback;

    static {
        // Arithmetic guard derived from the current time; divides by zero when the comparison holds.
        int i = (int) System.currentTimeMillis();
        int i1 = ~i;
        int i2 = ~i & (i1 | i);
        int i3 = 0xe89da05b & i2;
        int i4 = (i2 | 0xe89da05b) & ~i3;
        int i5 = i4 & i3 | i4 ^ i3;
        int i6 = 0x99f8cc8 & i5 | ~i5 & 0xf6607337;
        int i7 = i5 & 0xf6607337;
        int i8 = ~(i7 & i6 | i6 ^ i7);
        int i9 = i1 & 0xf7627fb7 | 0x89d8048 & i;
        int i10 = 0xf7627fb7 & i;
        int i11 = ~(i9 & i10 | i9 ^ i10);
        int i12 = (i8 & i11 | i8 ^ i11) * -302;
        int i13 = 0xfe07bb71 & i12;
        int i14 = i12 ^ 0xfe07bb71 | i13;
        int i15 = (i13 ^ i14) + ((i14 & i13) << 1);
        int i16 = 0xfefdf37f & i;
        int i17 = ~((0xfefdf37f | i) & ~i16 | i16) * -604;
        int i18 = i15 & i17;
        int i19 = i18 + (i17 ^ i15 | i18);
        int i20 = 0xf6607337 & i;
        int i21 = (i | 0xf6607337) & ~i20;
        int i22 = i21 & i20 | i21 ^ i20;
        int i23 = (i22 | ~i22) & ~i22;
        int i24 = ~i23 & 0xe0002013 | 0x1fffdfec & i23;
        int i25 = i23 & 0xe0002013;
        int i26 = -(-((i25 & i24 | i24 ^ i25) * 302));
        int i27 = i19 & i26;
        int i28 = ((i19 ^ i26 | i27) << 1) - ((i26 | i19) & ~i27);
        int i29 = (int) System.currentTimeMillis();
        int i30 = ~i29;
        int i31 = i30 | i29;
        int i32 = ~i29 & i31;
        int i33 = ~i32 & 0x4e542cf8 | i32 & 0xb1abd307;
        int i34 = i32 & 0x4e542cf8;
        int i35 = ~(i34 & i33 | i33 ^ i34);
        int i36 = 0x9d21582a ^ i35;
        int i37 = i35 & 0x9d21582a;
        int i38 = -(-((i37 & i36 | i36 ^ i37) * -602));
        int i39 = 0xb63d9d30 & i38;
        int i40 = (0xb63d9d30 ^ i38 | i39) << 1;
        int i41 = -((i38 | 0xb63d9d30) & ~i39);
        int i42 = ((i40 | i41) << 1) - (i41 ^ i40);
        int i43 = 0x4e542cf8 & i30 | i29 & 0xb1abd307;
        int i44 = 0x4e542cf8 & i29;
        int i45 = ~(i43 & i44 | i43 ^ i44);
        int i46 = 0x91215002 ^ i45;
        int i47 = i45 & 0x91215002;
        int i48 = i47 & i46 | i46 ^ i47;
        int i49 = ~i29 & i31;
        int i50 = i49 & 0x4e542cf8 | ~i49 & 0xb1abd307;
        int i51 = i49 & 0xb1abd307;
        int i52 = i51 & i50 | i50 ^ i51;
        int i53 = i52 & 0x9d21582a;
        int i54 = (i52 | 0x9d21582a) & ~i53;
        int i55 = ~(i54 & i53 | i54 ^ i53);
        int i56 = i48 ^ i55;
        int i57 = i55 & i48;
        int i58 = (i57 & i56 | i56 ^ i57) * -301;
        int i59 = ~i58 & i42 | ~i42 & i58;
        int i60 = (i58 & i42) << 1;
        int i61 = (i59 & i60) + (i60 | i59);
        int i62 = i30 ^ 0x9d21582a | i30 & 0x9d21582a;
        int i63 = -(-(((i62 | ~i62) & ~i62) * 301));
        if (i28 > ((i61 ^ i63 | i61 & i63) << 1) - ~-(i63 & ~i61 | ~i63 & i61) - 1) {
            int i64 = 72 / 0;
        }
    }

    /**
     * Called once for each delay that runs out without being replaced by a later schedule.
     */
    public interface Callback2 {
        void onTimeout();
    }

    public void schedule(long delayMs, Callback2 callback) {
        int i = 2 % 2;
        int i2 = guardCounter + 79;
        guardState = i2 % 128;
        int i3 = i2 % 2;
        // The callback is stored before the runnable is reposted, so the runnable that is about to
        // be posted always sees this callback.
        this.callback = callback;
        // Removing the pending runnable first makes a repeat call restart the timer rather than
        // add a second one. For example, schedule(5000, a) followed one second later by
        // schedule(2000, b) fires once, about three seconds after the start, and runs b.
        handler.removeCallbacks(timeoutRunnable);
        handler.postDelayed(timeoutRunnable, delayMs);
        int i4 = guardCounter;
        int i5 = i4 & 15;
        int i6 = -(-(i4 ^ 15 | i5));
        i = ((i5 | i6) << 1) - (i6 ^ i5);
        guardState = i % 128;
        if (i % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    private final Runnable timeoutRunnable = new Runnable() {
        @Override
        public void run() {
            int i = 2 % 2;
            int state = taskState;
            int i1 = (state & ~0x6f | ~state & 0x6f) - ~((state & 0x6f) << 1) - 1;
            taskCounter = i1 % 128;
            // Both branches make the same null check, so the callback runs only when one has been
            // set.
            if (i1 % 2 == 0 ? !NullChecks.isNull(DelayedExecutor.this.callback)
                    : !NullChecks.isNull(DelayedExecutor.this.callback)) {
                DelayedExecutor.this.callback.onTimeout();
                int counter = taskCounter;
                int i2 = counter & 0x39;
                int i3 = (counter | 0x39) & ~i2;
                int i4 = i2 << 1;
                int i5 = ((i3 | i4) << 1) - (i3 ^ i4);
                taskState = i5 % 128;
                int i6 = i5 % 2;
            }
            int counter = taskCounter;
            int i2 = (counter & 0x2f) + (counter | 0x2f);
            taskState = i2 % 128;
            if (i2 % 2 != 0) {
                throw null;
            }
        }
    };

    private static int guardCounter = 1;

    private static int guardState;

    private static int taskCounter = 1;

    private static int taskState;
}

/*
 * Runs delayed callbacks on a Handler tied to the main looper. There is one default task, which
 * restart re-arms and stop withdraws, plus keyed tasks held in a static map, which schedule posts
 * and cancel withdraws. Each TaskRunnable that fires without its cancelled flag set calls back
 * into its scheduler through onTimeout or onCancelled; subclasses can override these hooks and
 * reset. Every delay is timeoutMillis. The static counters and the key map are shared by all
 * instances, and every method except the constructor rewrites the counters.
 */
package app.payment;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.cysafen.cbp.generic.common.model.ApiPaths;

import java.util.HashMap;
import java.util.Map;

public abstract class DelayedTaskScheduler {
    /**
     * Static, so updates from any instance of any subclass land in the same counter; each
     * assignment stores a value taken modulo 128.
     */
    private static int backoffTimer;
    private static int counterB;
    /**
     * Keyed tasks stay here: schedule adds entries and cancel leaves them in place, so a key's
     * TaskRunnable is reused each time that key is scheduled again. The map is shared by every
     * scheduler, so two schedulers using one key share one entry.
     */
    private static Map<String, Runnable> pendingTasks;
    protected RequestInfo session;
    private Runnable task;
    protected int timeoutMillis;
    public ApiPaths model;
    /**
     * Bound to the main looper, so every posted task runs on the main thread whichever thread
     * posts it.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    static {
        backoffTimer = 1;
        pendingTasks = new HashMap<>();
        // Starting from 1, i is 62, i1 is 2 and i2 is 64, so counterB begins at 64 and the odd
        // branch below is not taken when the class loads.
        int b = backoffTimer;
        int i = b & ~0x3f | ~b & 0x3f;
        int i1 = (b & 0x3f) << 1;
        int i2 = (i & i1) + (i1 | i);
        counterB = i2 % 128;
        if (i2 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    public DelayedTaskScheduler() {
        this.session = null;
        this.task = null;
        // Sixty seconds. restart and schedule read this field when they post, so a subclass must
        // set it before those calls for a different delay to apply.
        this.timeoutMillis = 60000;
        // The default task carries no key, so when it fires, run passes a null key to
        // CryptoUtils.isEmpty to choose between onTimeout and onCancelled.
        this.task = new TaskRunnable();
    }

    public ApiPaths getModel() {
        int zero = 2 % 2;
        int i1 = backoffTimer + 31;
        int i2 = counterB = i1 % 128;
        int i3 = i1 % 2;
        ApiPaths apiPaths = this.model;
        int i4 = i2 + 71;
        backoffTimer = i4 % 128;
        int i5 = i4 % 2;
        return apiPaths;
    }

    public void setModel(ApiPaths apiPaths) {
        int zero = 2 % 2;
        int i = backoffTimer;
        int i1 = i | 5;
        int i2 = (i1 << 1) - (~(i & 5) & i1);
        int i3 = i2 % 128;
        counterB = i3;
        int i4 = i2 % 2;
        this.model = apiPaths;
        int i5 = ((i3 | 0x44) << 1) - (i3 ^ 0x44) - 1;
        backoffTimer = i5 % 128;
        if (i5 % 2 == 0) {
            throw null;
        }
    }

    public void restart() {
        int zero = 2 % 2;
        int i = counterB;
        int i1 = i & 0x1b;
        int i2 = i ^ 0x1b | i1;
        int i3 = ((i1 | i2) << 1) - (i2 ^ i1);
        backoffTimer = i3 % 128;
        int i4 = i3 % 2;
        // Removing before posting leaves at most one pending copy of the default task on this
        // handler, so each call moves its deadline to timeoutMillis from now instead of adding a
        // second run.
        this.handler.removeCallbacks(this.task);
        this.handler.postDelayed(this.task, this.timeoutMillis);
        int b = backoffTimer;
        int i5 = b & ~3 | ~b & 3;
        int i6 = (b & 3) << 1;
        int i7 = (i5 & i6) + (i6 | i5);
        counterB = i7 % 128;
        int i8 = i7 % 2;
    }

    public void schedule(String str) {
        int zero = 2 % 2;
        int i = counterB;
        int i1 = (i & 0x26) + (i | 0x26) - 1;
        backoffTimer = i1 % 128;
        int i2 = i1 % 2;
        Object[] args = new Object[1];
        // NullChecks.noneNull over the looked-up entry picks the branch: one branch withdraws the
        // entry's earlier post and reuses it, the other builds a fresh entry for the key and
        // stores it.
        TaskRunnable taskRunnable = (TaskRunnable) pendingTasks.get(str);
        args[0] = taskRunnable;
        if (!NullChecks.noneNull(args)) {
            int c1 = counterB;
            int i3 = (c1 | 0x77) << 1;
            int i4 = -(c1 ^ 0x77);
            int i5 = (i3 ^ i4) + ((i4 & i3) << 1);
            backoffTimer = i5 % 128;
            int i6 = i5 % 2;
            // Withdrawing the earlier post before reposting means a key rescheduled within the
            // delay fires once, timeoutMillis after the latest call.
            this.handler.removeCallbacks(taskRunnable);
            int c2 = counterB;
            int i7 = c2 & 0x7d;
            int i8 = (c2 | 0x7d) & ~i7;
            int i9 = -(-(i7 << 1));
            int i10 = (i8 ^ i9) + ((i8 & i9) << 1);
            backoffTimer = i10 % 128;
            int i11 = i10 % 2;
        } else {
            taskRunnable = new TaskRunnable(str);
            pendingTasks.put(str, taskRunnable);
            int c1 = counterB;
            int i3 = c1 & 0x5d;
            int i4 = i3 - ~-(-(c1 ^ 0x5d | i3)) - 1;
            backoffTimer = i4 % 128;
            int i5 = i4 % 2;
        }
        // Cleared here because cancel sets the flag on the stored entry and leaves it in the map;
        // without this, a key cancelled once would return early every time it fired afterwards.
        taskRunnable.setCancelled(false);
        this.handler.postDelayed(taskRunnable, this.timeoutMillis);
        int b = backoffTimer;
        int i3 = -2 - ~(((b | 0x26) << 1) - (b ^ 0x26));
        counterB = i3 % 128;
        int i4 = i3 % 2;
    }

    public void stop() {
        int zero = 2 % 2;
        int i = counterB;
        int i1 = i & 0x1f;
        int i2 = i ^ 0x1f | i1;
        int i3 = ((i1 | i2) << 1) - (i2 ^ i1);
        backoffTimer = i3 % 128;
        int i4 = i3 % 2;
        // Only the default task is withdrawn; keyed tasks posted by schedule stay pending until
        // cancel withdraws them.
        this.handler.removeCallbacks(this.task);
        reset();
        int b = backoffTimer;
        int i5 = (b & 0x77) + (b | 0x77);
        counterB = i5 % 128;
        int i6 = i5 % 2;
    }

    public void cancel(String str) {
        int zero = 2 % 2;
        int i = counterB;
        int i1 = i ^ 0x57;
        int i2 = ((i & 0x57 | i1) << 1) - ~-i1 - 1;
        backoffTimer = i2 % 128;
        // Both branches look the entry up the same way; when NullChecks.noneNull over it is true,
        // the block is left and nothing is withdrawn or reset.
        lookup: {
            Runnable runnable;
            if (i2 % 2 == 0) {
                Object[] args = new Object[1];
                runnable = pendingTasks.get(str);
                args[0] = runnable;
                if (NullChecks.noneNull(args)) {
                    break lookup;
                }
            } else {
                Object[] args = new Object[1];
                runnable = pendingTasks.get(str);
                args[0] = runnable;
                if (NullChecks.noneNull(args)) {
                    break lookup;
                }
            }
            ((TaskRunnable) runnable).setCancelled(true);
            this.handler.removeCallbacks(runnable);
            // Any override of reset runs only after the task has been withdrawn.
            reset();
            int c1 = counterB;
            int i3 = c1 & 0x1f;
            int i4 = c1 ^ 0x1f | i3;
            int i5 = (i3 & i4) + (i4 | i3);
            backoffTimer = i5 % 128;
            int i6 = i5 % 2;
        }
        int c1 = counterB;
        int i3 = c1 & ~9 | ~c1 & 9;
        int i4 = -(-((c1 & 9) << 1));
        int i5 = (i3 & i4) + (i4 | i3);
        backoffTimer = i5 % 128;
        if (i5 % 2 == 0) {
            int i6 = 53 / 0;
        }
    }

    public boolean isScheduled() {
        int zero = 2 % 2;
        int i = counterB;
        int i1 = (i & ~0x15 | ~i & 0x15) - ~((i & 0x15) << 1) - 1;
        backoffTimer = i1 % 128;
        // Handler.hasCallbacks needs API 29; older versions report the task as pending
        if (i1 % 2 == 0 ? Build.VERSION.SDK_INT >= 49 : Build.VERSION.SDK_INT >= 29) {
            // Checks only the default task from restart; keyed tasks are not consulted.
            boolean hasCallbacks = this.handler.hasCallbacks(this.task);
            int b = backoffTimer;
            int i2 = b | 0x29;
            int i3 = (i2 << 1) - ~-(~(b & 0x29) & i2) - 1;
            counterB = i3 % 128;
            int i4 = i3 % 2;
            return hasCallbacks;
        }
        int c1 = counterB;
        int i2 = c1 & 0x2d;
        int i3 = (c1 | 0x2d) & ~i2;
        int i4 = i2 << 1;
        int i5 = (i3 ^ i4) + ((i3 & i4) << 1);
        backoffTimer = i5 % 128;
        if (i5 % 2 == 0) {
            int i6 = 42 / 0;
        }
        return true;
    }

    /**
     * Here it only changes the shared counters; stop and cancel call it after withdrawing a task,
     * so an override runs at that point.
     */
    public void reset() {
        int zero = 2 % 2;
        int i = backoffTimer;
        int i1 = (i & 0x51) + (i | 0x51);
        counterB = i1 % 128;
        if (i1 % 2 != 0) {
            throw null;
        }
    }

    /**
     * Called by a firing task when CryptoUtils.isEmpty reports its key as empty; here it only
     * changes the counters.
     */
    protected void onCancelled() {
        int zero = 2 % 2;
        int i = backoffTimer;
        int i1 = ((i ^ 0x23 | i & 0x23) << 1)
                - ~-(~i & 0x23 | i & ~0x23) - 1;
        counterB = i1 % 128;
        if (i1 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * Receives the key of a task whose delay elapsed without cancellation and whose key
     * CryptoUtils.isEmpty did not report as empty; here it only changes the counters.
     */
    protected void onTimeout(String str) {
        int zero = 2 % 2;
        int i = counterB;
        int i1 = i & 3;
        int i2 = ((i ^ 3 | i1) << 1) - ~-((i | 3) & ~i1) - 1;
        backoffTimer = i2 % 128;
        if (i2 % 2 == 0) {
            int i3 = 42 / 0;
        }
    }

    /**
     * Non-static inner class, so each instance calls back into the scheduler that created it, even
     * when another scheduler reposts it from the shared map. Its counters are separate from the
     * outer class's.
     */
    class TaskRunnable implements Runnable {
        private String envelope;
        private static int ivDebugLevel = 0;
        private static int expectedLength = 1;
        /**
         * volatile so a value written by cancel or schedule on another thread is seen by run on
         * the main thread.
         */
        private volatile boolean cancelled = false;

        public TaskRunnable() {
        }

        public void setCancelled(boolean z) {
            int zero = 2 % 2;
            int i = expectedLength;
            int i1 = (i & 0x19) + (i | 0x19);
            ivDebugLevel = i1 % 128;
            int i2 = i1 % 2;
            this.cancelled = z;
            int i3 = expectedLength + 23;
            ivDebugLevel = i3 % 128;
            if (i3 % 2 != 0) {
                int i4 = 35 / 0;
            }
        }

        public TaskRunnable(String str) {
            this.envelope = null;
            this.envelope = str;
        }

        @Override
        public void run() {
            int zero = 2 % 2;
            int i1 = expectedLength + 27;
            ivDebugLevel = i1 % 128;
            int i2 = i1 % 2;
            // Checked first, so a cancelled task calls neither hook.
            if (this.cancelled) {
                int d = ivDebugLevel;
                int i3 = d & 0x27;
                int i4 = ((d ^ 0x27 | i3) << 1) - ((d | 0x27) & ~i3);
                expectedLength = i4 % 128;
                if (i4 % 2 == 0) {
                    throw null;
                }
                return;
            }
            if (!CryptoUtils.isEmpty(this.envelope)) {
                DelayedTaskScheduler.this.onTimeout(this.envelope);
                int e = expectedLength;
                int i3 = (e & 0xf) + (e | 0xf);
                ivDebugLevel = i3 % 128;
                int i4 = i3 % 2;
            } else {
                int d = ivDebugLevel;
                int i3 = (d ^ 0x15) + ((d & 0x15) << 1);
                expectedLength = i3 % 128;
                if (i3 % 2 == 0) {
                    DelayedTaskScheduler.this.onCancelled();
                    int i4 = 11 / 0;
                } else {
                    DelayedTaskScheduler.this.onCancelled();
                }
            }
            int d = ivDebugLevel;
            int i3 = ((d | 0x11) << 1) - (d ^ 0x11);
            expectedLength = i3 % 128;
            if (i3 % 2 == 0) {
                int i4 = 35 / 0;
            }
        }
    }
}

/*
 * Provides a worker whose doWork does no task and returns ListenableWorker.Result.failure(). Both
 * doWork and performWork update the static counters cancelState and dirState, which all instances
 * share.
 */
package com.cysafen.cbp.boot.context.work.manager;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

public class EmptyFailingWorker extends CbpWorker {

    // Opaque state counters; their parity guards the unreachable throws below
    private static int cancelState;
    private static int dirState = 1;

    public EmptyFailingWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @NonNull
    @Override
    public ListenableWorker.Result doWork() {
        int state = cancelState;
        int mixed = state ^ 0x6f;
        int carry = (state & 0x6f) << 1;
        int sum = ((mixed | carry) << 1) - (carry ^ mixed);
        dirState = sum % 128;
        ListenableWorker.Result failure = ListenableWorker.Result.failure();
        int dir = dirState;
        int common = dir & 0x29;
        int either = -(-(dir ^ 0x29 | common));
        // Both updates are additions. Starting from cancelState 0, dirState becomes 0 + 111 = 111.
        // Then next is 111 + 41 = 152, so cancelState becomes 24 and the parity check passes.
        int next = ((common | either) << 1) - (either ^ common);
        cancelState = next % 128;
        if (next % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return failure;
    }

    @Override
    public void performWork() {
        int dir = dirState;
        // This adds 0x71 to dirState. From the initial 1, next is 114, which is even.
        int next = (dir & ~0x71 | ~dir & 0x71) - ~((dir & 0x71) << 1) - 1;
        cancelState = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
    }
}

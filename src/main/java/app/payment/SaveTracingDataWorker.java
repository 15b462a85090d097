/*
 * Persists buffered tracing spans to a database as background work. saveTracingData, run by
 * doWork, merges the spans collected from the buffer with those stored, keeps the last 250 in list
 * order and writes them back while holding a shared lock. The schedule methods enqueue this worker
 * as unique work under one name with a storage constraint, counting consecutive enqueue failures
 * in a static field that stops further scheduling after two.
 */
package app.payment;

import android.content.Context;

import androidx.work.Constraints;
import androidx.work.ExistingWorkPolicy;
import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import app.trace.SpanBuffer;

import java.util.LinkedList;
import java.util.List;

public class SaveTracingDataWorker extends Worker {

    private static final String TAG = "SaveTracingDataWorker";

    /**
     * Consecutive enqueue failures across both schedule methods; any successful enqueue resets it
     * to zero.
     */
    private static int failureCount = 0;

    private static Constraints buildConstraints() {
        return new Constraints.Builder().setRequiresStorageNotLow(true)
                .build();
    }

    public static ListenableWorker.Result saveTracingData() {
        // Holding the latch monitor keeps other code synchronized on the same latch from
        // interleaving with this read, merge and replace.
        synchronized (TracingLock.latch) {
            StringBuilder sb = new StringBuilder();
            sb.append("[SaveTracingDataWorker] Locking latch : ");
            sb.append(TracingLock.latch);
            Logger2.logDebug(sb.toString());
            try {
                SpanDao dao = TracingDatabase.getSpanDao();
                // Without a DAO nothing is read or written, but the result is still success.
                if (dao != null) {
                    List entries = SpanBuffer.getInstance().collectSpans();
                    List existingEntries = dao.getAll();
                    // Stored spans come first and new ones are appended, so trimming from the
                    // front discards stored entries before new ones.
                    existingEntries.addAll(entries);
                    // Keep only the last 250 spans
                    if (existingEntries.size() > 250) {
                        // Selects the leading excess, e.g. 240 stored plus 20 new is 260, so the
                        // first 10 are removed and 250 remain.
                        List sub = new LinkedList<>(existingEntries).subList(0, existingEntries.size() - 250);
                        StringBuilder sb2 = new StringBuilder();
                        sb2.append("[SaveTracingDataWorker] too much spans in db. Loosing ");
                        sb2.append(sub.size());
                        sb2.append(" spans");
                        Logger2.logDebug(sb2.toString());
                        existingEntries.removeAll(sub);
                    }
                    dao.replaceAll(existingEntries);

                    StringBuilder sb3 = new StringBuilder();
                    sb3.append("[SaveTracingDataWorker] ");
                    sb3.append(entries.size());
                    sb3.append(" new spans saved");
                    Logger2.logDebug(sb3.toString());
                    StringBuilder sb4 = new StringBuilder();
                    sb4.append("[SaveTracingDataWorker] currently ");
                    sb4.append(existingEntries.size());
                    sb4.append(" spans in db");
                    Logger2.logDebug(sb4.toString());
                }
                StringBuilder sb5 = new StringBuilder();
                sb5.append("[SaveTracingDataWorker] Unlocking latch : ");
                sb5.append(TracingLock.latch);
                Logger2.logDebug(sb5.toString());
                return ListenableWorker.Result.success();
            } catch (Exception exc) {
                StringBuilder sb6 = new StringBuilder();
                sb6.append("[SaveTracingDataWorker] error during do work : ");
                sb6.append(exc.getMessage());
                Logger2.logError(sb6.toString());
                StringBuilder sb7 = new StringBuilder();
                sb7.append("[SaveTracingDataWorker] Unlocking latch : ");
                sb7.append(TracingLock.latch);
                Logger2.logDebug(sb7.toString());
                return ListenableWorker.Result.failure();
            }
        }
    }

    public SaveTracingDataWorker(Context context, WorkerParameters params) {
        super(context, params);
    }

    @Override
    public Result doWork() {
        return saveTracingData();
    }

    private static void incrementFailureCount() {
        failureCount++;
    }

    private static void resetFailureCount() {
        failureCount = 0;
    }

    public static void scheduleKeep(long delayMilliseconds) {
        // Once two enqueues have failed in a row, scheduling stops; only a successful enqueue
        // resets the count.
        if (failureCount > 1) {
            return;
        }
        try {
            // KEEP leaves any pending work with this name in place and drops the new request.
            WorkScheduler.enqueueUnique(TAG, ExistingWorkPolicy.KEEP,
                    WorkScheduler.buildRequest(delayMilliseconds, TAG, buildConstraints(), SaveTracingDataWorker.class));
            resetFailureCount();
        } catch (Exception e) {
            // The count is incremented before the report so the event carries the updated failure
            // count.
            incrementFailureCount();
            ErrorEvent event = ErrorReporter.createEvent(WorkOperation.ENQUEUE);
            event.putString(ReportField.TYPE, "set");
            event.putString(ReportField.NAME, TAG);
            event.putInt(ReportField.VALUE, failureCount);
            ErrorReporter.report(event, e);
        }
    }

    public static void scheduleReplace(long delayMilliseconds) {
        if (failureCount > 1) {
            return;
        }
        try {
            // REPLACE cancels pending work with this name and enqueues this request in its place,
            // restarting the delay.
            WorkScheduler.enqueueUnique(TAG, ExistingWorkPolicy.REPLACE,
                    WorkScheduler.buildRequest(delayMilliseconds, TAG, buildConstraints(), SaveTracingDataWorker.class));
            resetFailureCount();
        } catch (Exception e) {
            incrementFailureCount();
            ErrorEvent event = ErrorReporter.createEvent(WorkOperation.ENQUEUE);
            event.putString(ReportField.TYPE, "saveDelayed");
            event.putString(ReportField.NAME, TAG);
            event.putInt(ReportField.VALUE, failureCount);
            ErrorReporter.report(event, e);
        }
    }

    /**
     * Replaces pending work with a zero-delay request, so a save runs as soon as storage is not
     * low.
     */
    public static void cancel() {
        scheduleReplace(0);
    }
}

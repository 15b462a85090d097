/*
 * Uploads stored tracing spans as a WorkManager job and schedules that job. doSendWork, run by
 * doWork, reads all spans from the SpanStore, queues each on the SpanSender and flushes, all while
 * holding TracingLatch.LATCH, and clears the store only after the flush succeeds. configure
 * enqueues a unique periodic job, and sendDelayed and sendShortly enqueue a unique one-off job;
 * both require a connected network and a battery that is not low. A static counter shared by the
 * two scheduling methods stops further scheduling after two consecutive enqueue failures.
 */
package app.payment;

import android.content.Context;

import androidx.work.Constraints;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.ExistingWorkPolicy;
import androidx.work.ListenableWorker;
import androidx.work.NetworkType;
import androidx.work.PeriodicWorkRequest;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import io.jaegertracing.internal.exceptions.SenderException;
import app.trace.SpanSender;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class TracingDataWorker extends Worker {
    private static final String TAG = "SendTracingDataWorker";
    /**
     * Counts consecutive failed enqueue attempts. Once it reaches 2, both scheduling methods
     * return early, and because only a successful enqueue resets it, scheduling stays off from
     * then on.
     */
    private static int failureCount = 0;

    private static void sendSpans(List<TraceSpan> spansList) throws SenderException {
        SpanSender spanSender = TracingProvider.getSender();
        if (spanSender == null) {
            // A missing sender becomes a SenderException, so doSendWork treats it like a send
            // failure and keeps the stored spans.
            throw new SenderException("Http sender not ready yet", 0);
        }
        for (TraceSpan span : spansList) {
            spanSender.queue(span);
        }
        // The spans are only queued above; flush performs the upload, and any exception it throws
        // leaves the store untouched.
        spanSender.flush();
    }

    private static Constraints networkConstraints() {
        return new Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .setRequiresBatteryNotLow(true)
                .build();
    }

    public static Result doSendWork() {
        // Holding the latch keeps the read, send and clear from interleaving with other code that
        // locks the same object.
        synchronized (TracingLatch.LATCH) {
            TraceLog.debug("[SendTracingDataWorker] Locking latch : " + TracingLatch.LATCH);
            TraceLog.debug( "[SendTracingDataWorker] do work");

            SpanStore store = TracingProvider.getSpanStore();
            // Without a store there is nothing to send, and that counts as success.
            if (store != null) {
                List<TraceSpan> spansList = store.getSpans();
                try {
                    sendSpans(spansList);

                    TraceLog.debug("[SendTracingDataWorker] " + spansList.size() + " spans sent");
                    // Clearing only after a successful flush means spans from a failed send stay
                    // stored for a later run.
                    store.clear();
                    TraceLog.debug("[SendTracingDataWorker] cleaning db : " + spansList.size() + " spans removed");
                    TraceLog.debug("[SendTracingDataWorker] Unlocking latch : " + TracingLatch.LATCH);
                    return Result.success();
                } catch (Exception e) {
                    TraceLog.debug("[SendTracingDataWorker] error during do work : " + e.getMessage());
                    TraceLog.debug("[SendTracingDataWorker] Unlocking latch : " + TracingLatch.LATCH);
                    // Result.failure tells WorkManager not to retry this run, so the kept spans
                    // wait for the next periodic or delayed run.
                    return Result.failure();
                }
            } else {
                TraceLog.debug("[SendTracingDataWorker] Unlocking latch : " + TracingLatch.LATCH);
                return Result.success();
            }
        }
    }

    @Override
    public Result doWork() {
        return doSendWork();
    }

    public static void configure() {
        // Scheduling is skipped after repeated failures.
        if (failureCount > 1) {
            return;
        }
        try {
            TraceLog.debug("[SendTracingDataWorker] in configure");


            PeriodicWorkRequest periodicWorkRequest = new PeriodicWorkRequest.Builder(
                    TracingDataWorker.class,
                    TimeUnit.MINUTES.toMillis(TracingProvider.getSendIntervalMinutes()), TimeUnit.MILLISECONDS)
                    .addTag(TAG)
                    .setConstraints(networkConstraints())
                    .build();

            // KEEP leaves an already scheduled periodic job with the same name untouched, so
            // repeated configure calls do not restart its interval.
            WorkScheduler.enqueueUniquePeriodic(TAG, ExistingPeriodicWorkPolicy.KEEP, periodicWorkRequest);
            TraceLog.debug( "[SendTracingDataWorker] out configure");
            resetFailures();
        } catch (Exception e) {
            incrementFailures();
            ReportEvent event = ErrorReporter.newEvent(ReportAction.ENQUEUE);
            event.putString(ReportField.TYPE, "configure");
            event.putString(ReportField.NAME, TAG);
            event.putInt(ReportField.VALUE, failureCount);
            ErrorReporter.report(event, e);
        }
    }

    public static void sendDelayed(long delayS) {
        // Scheduling is skipped after repeated failures.
        if (failureCount > 1) {
            return;
        }
        try {
            // REPLACE cancels a pending one-off job of the same name. A burst of calls therefore
            // ends in a single send delayS seconds after the last call.
            WorkScheduler.enqueueUnique(TAG,
                    ExistingWorkPolicy.REPLACE,
                    WorkScheduler.delayedRequest(delayS, TAG, networkConstraints(), TracingDataWorker.class)
            );
            TraceLog.debug("[SendTracingDataWorker] sending spans in " + delayS + "s");
            resetFailures();
        } catch (Exception e) {
            incrementFailures();
            ReportEvent event = ErrorReporter.newEvent(ReportAction.ENQUEUE);
            event.putString(ReportField.TYPE, "sendDelayed");
            event.putString(ReportField.NAME, TAG);
            event.putInt(ReportField.VALUE, failureCount);
            ErrorReporter.report(event, e);
        }
    }

    public static void sendShortly() {
        sendDelayed(5);
    }

    private static void incrementFailures() {
        failureCount = failureCount + 1;
    }

    private static void resetFailures() {
        failureCount = 0;
    }

    public TracingDataWorker(Context context, WorkerParameters workerParams) {
        super(context, workerParams);
    }
}

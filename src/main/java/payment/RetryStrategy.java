package payment;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/**
 * Retries a store write that failed. The first failure is retried at once; while failures are counted, later
 * writes are scheduled instead, each after a delay that doubles with every failure, until one succeeds
 * ({@link #reset()}) or {@link #MAX_ATTEMPTS} failures make {@link #registerFailure()} give up.
 */
public class RetryStrategy {
    static final int MAX_ATTEMPTS = 3;
    static final long BASE_DELAY_MS = 500L;

    private static final ScheduledExecutorService RETRIES = Executors.newSingleThreadScheduledExecutor(runnable -> {
        Thread thread = new Thread(runnable, "store-retry");
        thread.setDaemon(true);
        return thread;
    });

    private int failures;

    /** True while a failed write is being retried: further writes go through {@link #scheduleRetry}. */
    public synchronized boolean isRetryScheduled() {
        return failures > 0;
    }

    /** Counts a failed attempt; throws once {@link #MAX_ATTEMPTS} attempts have failed, and starts over. */
    public synchronized void registerFailure() throws RetryStrategyException {
        failures++;
        if (failures >= MAX_ATTEMPTS) {
            failures = 0;
            throw new RetryStrategyException("store write failed " + MAX_ATTEMPTS + " times");
        }
    }

    /** A write succeeded: the count starts over. */
    public synchronized void reset() {
        failures = 0;
    }

    /** Runs the write later, after the current back-off delay; a failure counts and schedules it again. */
    public void scheduleRetry(BooleanSupplier write) {
        RETRIES.schedule(() -> {
            if (write.getAsBoolean()) {
                reset();
                return;
            }
            try {
                registerFailure();
                scheduleRetry(write);
            } catch (RetryStrategyException gaveUp) {
                // The write is dropped: MAX_ATTEMPTS attempts have failed.
            }
        }, currentDelayMs(), TimeUnit.MILLISECONDS);
    }

    synchronized long currentDelayMs() {
        return BASE_DELAY_MS << Math.max(0, failures - 1);
    }
}

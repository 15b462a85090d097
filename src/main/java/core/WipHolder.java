package core;

import java.util.concurrent.atomic.AtomicInteger;

/** Holds the work-in-progress counter used by the queue-drain logic. */
class WipHolder extends BaseObject {
    /**
     * Zero means no emission is running; values above one count missed work.
     */
    final AtomicInteger wip = new AtomicInteger();
}

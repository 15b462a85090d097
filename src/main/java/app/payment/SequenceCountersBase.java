package app.payment;

/** Padding ahead of {@link SequenceCounters}' counters, so the first of them starts a cache line of its own. */
abstract class SequenceCountersBase {
    volatile long pad0a;
    volatile long pad0b;
    volatile long pad0c;
    volatile long pad0d;
    volatile long pad0e;
    volatile long pad0f;
    volatile long pad0g;
}

package core;

/** Padding before the work-in-progress counter, so it does not share a cache line with fields declared before it. */
class BaseObject {
    volatile long p1, p2, p3, p4, p5, p6, p7, p8, p9, p10, p11, p12, p13, p14, p15;
}

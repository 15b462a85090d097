package core;

/** Padding after the work-in-progress counter of {@link WipHolder}, before the subclass fields. */
abstract class AbstractWipBase extends WipHolder {
    volatile long q1, q2, q3, q4, q5, q6, q7, q8, q9, q10, q11, q12, q13, q14, q15;
}

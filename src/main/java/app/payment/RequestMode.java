/*
 * Six request-mode constants. Their ordinals follow the declaration order.
 */
package app.payment;

public enum RequestMode {
    PASS_THROUGH,
    FULL,
    SPECIAL,
    UNBOUNDED_IN,
    ERROR,
    NONE
}

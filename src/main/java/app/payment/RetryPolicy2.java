/*
 * Supplies a retry count of 7 and a timeout of 6000 milliseconds to the card readiness checker;
 * each call updates only displayHint, derived from guardState.
 */
package app.payment;

public class RetryPolicy2 extends CardReadyChecker {
  // Scratch counters rewritten on every call as opaque guards.
  private static int guardState = 1;
  private static int displayHint = 0;
  private static final int timeoutMillis = 6000;

  @Override
  public int getRetryCount() {
    int i = 2 % 2;
    int state = guardState;
    int next = (state ^ 0x50) + ((state & 0x50) << 1) - 1;
    displayHint = next % 128;
    int parity = next % 2;
    int common = state & 0x4d;
    // common + (state ^ 0x4d | common) is guardState + 77; from guardState 1 that is 78, which is
    // even, so 7 is returned.
    int sum = common + (state ^ 0x4d | common);
    displayHint = sum % 128;
    if (sum % 2 != 0) {
      ((Object) null).hashCode();
      throw null;
    }
    return 7;
  }

  @Override
  public long getTimeoutMs() {
    int i = 2 % 2;
    int state = guardState;
    int next = (state & 0xd) + (state | 0xd);
    displayHint = next % 128;
    int parity = next % 2;
    int common = state & 0x75;
    int diff = (state | 0x75) & ~common;
    int carry = common << 1;
    // diff plus carry is guardState + 117, giving 118 from guardState 1, which is even, so 6000 is
    // returned.
    int sum = (diff & carry) + (diff | carry);
    displayHint = sum % 128;
    if (sum % 2 != 0) {
      throw null;
    }
    return 6000L;
  }
}

/*
 * Supplies fixed pool settings to the card readiness checker: a retry count of 8 and a timeout of
 * 6000 milliseconds, both returned as literals matching the poolSize and timeoutMillis constants.
 */
package app.payment;

public class PoolConfig extends CardReadyChecker {
  public static final int poolSize = 8;
  // Scratch counters rewritten on every call as opaque guards.
  private static int obbIndex = 1;
  private static int guardState = 0;
  private static final int timeoutMillis = 6000;

  @Override
  public int getRetryCount() {
    int i = 2 % 2;
    int state = guardState;
    int common = state & 0x11;
    int diff = ~common & (state | 0x11);
    int carry = -(-(common << 1));
    int sum = (diff ^ carry) + ((carry & diff) << 1);
    obbIndex = sum % 128;
    int parity = sum % 2;
    int doubled = (state | 0x4f) << 1;
    int negated = -(state ^ 0x4f);
    // doubled plus negated equals state + 79; with guardState at its initial 0 the step is 79,
    // which is odd, so 8 is returned.
    int step = (doubled ^ negated) + ((negated & doubled) << 1);
    obbIndex = step % 128;
    if (step % 2 == 0) {
      int fault = 56 / 0;
    }
    return 8;
  }

  @Override
  public long getTimeoutMs() {
    int i = 2 % 2;
    // From guardState 0 the step is 63, which is odd, so 6000 is returned.
    int step = guardState + 63;
    obbIndex = step % 128;
    if (step % 2 == 0) {
      throw null;
    }
    return 6000L;
  }
}

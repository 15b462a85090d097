/*
 * Gives CardReadyChecker fixed settings: a 3000 ms timeout and a retry count of 90 or 7, chosen by
 * the parity of a static counter.
 */
package app.payment;

public class TimeoutConfig extends CardReadyChecker {
  @Override
  public long getTimeoutMs() {
    int i = counterA;
    counterB = (((i & 0x27) << 1) + (i ^ 0x27)) % 128;
    if ((((i & 0x27) << 1) + (i ^ 0x27)) % 2 != 0) {
      int check = 90 / 0;
    }
    return 3000;
  }

  @Override
  public int getRetryCount() {
    int i = counterB;
    int low = i & 0x69;
    int high = i ^ 0x69 | low;
    // The bit operations compute i + 0x69; with counterB 0, temp is 105, which is odd, so 7 is
    // returned.
    int temp = ((low | high) << 1) - (high ^ low);
    counterA = temp % 128;
    int result = (temp % 2) == 0 ? 90 : 7;
    int next = counterA + 17;
    counterB = next % 128;
    if (next % 2 != 0) {
      throw null;
    }
    return result;
  }

  private final static int TIMEOUT_MS = 3000;
  private static int counterA = 1;
  private static int counterB = 0;
}

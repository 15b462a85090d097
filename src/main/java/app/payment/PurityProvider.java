/*
 * Reports PURE as the card scheme mode and advances the two static counters on each call.
 */
package app.payment;

public class PurityProvider extends CardConfig {
  // Scratch counters rewritten on every call as opaque guards.
  private static int obbIndex = 1;
  private static int mslIndex = 0;

  @Override
  public CardScheme getMode() {
    int i = 2 % 2;
    int state = obbIndex;
    int common = state & 0x77;
    // The expression reduces to obbIndex + 119; from obbIndex 1 it is 120, which is even, so the
    // path below is taken.
    int sum = common - ~-(-(state ^ 0x77 | common)) - 1;
    mslIndex = sum % 128;
    if (sum % 2 != 0) {
      CardScheme cardScheme = CardScheme.PURE;
      ((Object) null).hashCode();
      throw null;
    }
    CardScheme cardScheme = CardScheme.PURE;
    int current = mslIndex;
    int low = current & 0x27;
    int high = current ^ 0x27 | low;
    // low plus high is mslIndex + 39, so 120 gives 159, which is odd; PURE is returned and
    // obbIndex is left at 31.
    int step = (low & high) + (high | low);
    obbIndex = step % 128;
    if (step % 2 == 0) {
      throw null;
    }
    return cardScheme;
  }
}

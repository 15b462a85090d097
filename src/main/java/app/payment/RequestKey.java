/*
 * Gives request keys value equality with no fields of their own: two RequestKey instances whose
 * canEqual accepts the other compare equal, and hashCode returns the constant 1 to match. Each
 * method also advances the two static counters by fixed offsets modulo 128.
 */
package app.payment;

public class RequestKey extends RequestParams {
  // Scratch counters rewritten on every call as opaque guards.
  private static int guardState = 1;
  private static int obbIndex = 0;

  protected boolean canEqual(Object obj) {
    int i = 2 % 2;
    int state = guardState;
    int common = state & 3;
    int diff = (state | 3) & ~common;
    int carry = common << 1;
    // diff plus carry is guardState + 3; from guardState 1 that is 4, which is even, and the next
    // step, 4 + 89 = 93, is odd, so the instanceof result is returned.
    int sum = (diff ^ carry) + ((diff & carry) << 1);
    int next = sum % 128;
    obbIndex = next;
    int parity = sum % 2;
    boolean result = obj instanceof RequestKey;
    if (parity != 0) {
      int fault = 98 / 0;
    }
    int after = (next & 0x59) - ~(next | 0x59) - 1;
    guardState = after % 128;
    if (after % 2 == 0) {
      throw null;
    }
    return result;
  }

  @Override
  public int hashCode() {
    int i = 2 % 2;
    int state = obbIndex;
    int shifted = state + 110;
    // ~shifted + (shifted << 1) is shifted - 1, so guardState moves by 109 and then by 45; from
    // obbIndex 0, after is 45, which is odd, and 1 is returned.
    int next = ~shifted + (shifted << 1);
    guardState = next % 128;
    int parity = next % 2;
    int sum = (state & 0x2e) + (state | 0x2e);
    int after = ~sum + (sum << 1);
    guardState = after % 128;
    if (after % 2 == 0) {
      ((Object) null).hashCode();
      throw null;
    }
    return 1;
  }

  @Override
  public boolean equals(Object obj) {
    int i = 2 % 2;
    int state = obbIndex;
    int common = state & 0x35;
    int merged = state ^ 0x35 | common;
    // The sum reduces to obbIndex + 53, which becomes guardState.
    int sum = ((common | merged) << 1) - (common ^ merged);
    int next = sum % 128;
    guardState = next;
    int parity = sum % 2;
    if (obj == this) {
      int step = (state & 0x68) + (state | 0x68) - 1;
      guardState = step % 128;
      int stepParity = step % 2;
      return true;
    }
    if (!(obj instanceof RequestKey)) {
      int low = next & 0x21;
      int high = -(-(next ^ 0x21 | low));
      int step = ((low | high) << 1) - (low ^ high);
      obbIndex = step % 128;
      int stepParity = step % 2;
      int last = ((next | 0x67) << 1) - (next ^ 0x67);
      obbIndex = last % 128;
      int lastParity = last % 2;
      return false;
    }
    // Both sides must accept each other through canEqual. Tracing from obbIndex 0: equals sets
    // guardState to 53, and canEqual moves obbIndex to 56 and guardState to 17. The step 56 + 85 =
    // 141 is odd, so true is returned.
    if (((RequestKey) obj).canEqual(this)) {
      int current = obbIndex;
      int low = current & 0x55;
      int high = -(-(current ^ 0x55 | low));
      int step = (low & high) + (high | low);
      guardState = step % 128;
      if (step % 2 == 0) {
        throw null;
      }
      return true;
    }
    // Reached when canEqual rejects this one; guardState moves by 27 and then by 43 before false
    // is returned.
    int current = obbIndex;
    int flipped = current & ~0x1b | ~current & 0x1b;
    int carry = -(-((current & 0x1b) << 1));
    int step = ((flipped | carry) << 1) - (flipped ^ carry);
    guardState = step % 128;
    int stepParity = step % 2;
    int total = (current & 0x2c) + (current | 0x2c);
    int last = ~total + (total << 1);
    guardState = last % 128;
    int lastParity = last % 2;
    return false;
  }
}

/*
 * Defines equality for CardKey2 objects: equals is true for the same instance, and for another
 * CardKey2 whose canEqual accepts this one, and false for anything else. canEqual accepts any
 * CardKey2, and hashCode returns 0 or 1. None of the methods compare instance fields. Each call
 * also rewrites the shared static flowCounter and flowSeed modulo 128.
 */
package app.payment;

public class CardKey2 extends BaseCardSession {
  private static int flowCounter;
  private static int flowSeed = 1;

  @Override
  public boolean equals(java.lang.Object o) {
    int zero = 2 % 2;
    int seed = CardKey2.flowSeed;
    // The bit expression equals seed + 0x6d: the XOR part adds without carries and the shifted AND
    // supplies the carries. With the initial seed of 1, counter becomes 110.
    int step = (seed & ~0x6d | ~seed & 0x6d) + ((seed & 0x6d) << 1);
    int counter = step % 128;
    flowCounter = counter;
    int parity = step % 2;
    if (o == this) {
      int low = seed & 0xb;
      int merged = seed ^ 0xb | low;
      int sum = (low ^ merged) + ((low & merged) << 1);
      flowCounter = sum % 128;
      int sumParity = sum % 2;
      int wide = seed | 0x29;
      int shifted = wide << 1;
      int negated = -(wide & ~(seed & 0x29));
      int result = (shifted ^ negated) + ((negated & shifted) << 1);
      flowCounter = result % 128;
      int resultParity = result % 2;
      return true;
    }
    if (o instanceof CardKey2) {
      if (!((CardKey2) o).canEqual(this)) {
        int current = CardKey2.flowSeed;
        int sum = current + 93;
        flowCounter = sum % 128;
        int sumParity = sum % 2;
        int xored = current ^ 0x17;
        int carry = (current & 0x17) << 1;
        int total = (xored ^ carry) + ((carry & xored) << 1);
        flowCounter = total % 128;
        if (total % 2 != 0) {
          throw null;
        }
        return false;
      }
      int current = CardKey2.flowSeed;
      int xored = current ^ 0xb;
      int carry = (current & 0xb) << 1;
      int total = (xored ^ carry) + ((carry & xored) << 1);
      flowCounter = total % 128;
      int totalParity = total % 2;
      return true;
    }
    // mixed equals counter ^ 0x3d, so total is counter + 61. flowSeed is then replaced by (counter
    // + 55) % 128, so from counter 110 it ends at 37.
    int masked = counter & 0x3d;
    int mixed = ~masked & (counter | 0x3d);
    int doubled = masked << 1;
    int total = (mixed ^ doubled) + ((doubled & mixed) << 1);
    CardKey2.flowSeed = total % 128;
    int totalParity = total % 2;
    counter += 55;
    CardKey2.flowSeed = counter % 128;
    int counterParity = counter % 2;
    return false;
  }

  @Override
  public int hashCode() {
    int zero = 2 % 2;
    int counter = CardKey2.flowCounter;
    int masked = counter & 0x53;
    // This reduces to counter + 83, and its parity is the returned hash. From a flowCounter of 0,
    // the result is 1 and flowSeed becomes 83.
    int step = ((counter ^ 0x53 | masked) << 1) - ((counter | 0x53) & ~masked);
    int next = step % 128;
    flowSeed = next;
    int result = step % 2 == 0 ? 0 : 1;
    int shifted = (next | 0xf) << 1;
    int negated = -(~next & 0xf | next & ~0xf);
    int sum = (shifted & negated) + (negated | shifted);
    CardKey2.flowCounter = sum % 128;
    int parity = sum % 2;
    return result;
  }

  protected boolean canEqual(java.lang.Object other) {
    int zero = 2 % 2;
    int counter = CardKey2.flowCounter;
    int mixed = counter & ~0x65 | ~counter & 0x65;
    int doubled = -(-((counter & 0x65) << 1));
    // By the same carry identity, step is counter + 101, but flowSeed is overwritten by counter +
    // 123 below. The answer depends only on whether other is a CardKey2.
    int step = ((mixed | doubled) << 1) - (mixed ^ doubled);
    flowSeed = step % 128;
    int parity = step % 2;
    boolean result = other instanceof CardKey2;
    int next = counter + 123;
    flowSeed = next % 128;
    if (next % 2 == 0) {
      throw null;
    }
    return result;
  }
}

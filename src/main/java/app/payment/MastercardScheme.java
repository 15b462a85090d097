/*
 * Reports CardScheme.MASTERCARD as its mode and updates the class's two static counters on each
 * call.
 */
package app.payment;

public class MastercardScheme extends CardConfig {
  private static int flowCounter;
  private static int flowSeed = 1;

  @Override
  public CardScheme getMode() {
    int zero = 2 % 2;
    int seed = MastercardScheme.flowSeed;
    int low = seed & 0x31;
    int high = -(-(seed | 0x31));
    // step is seed + 49. flowSeed starts at 1 and is only ever set to an even step plus 9, so it
    // stays odd and step stays even.
    int step = ((low | high) << 1) - (high ^ low);
    flowCounter = step % 128;
    int parity = step % 2;
    CardScheme scheme = CardScheme.MASTERCARD;
    if (parity != 0) {
      int trap = 62 / 0;
    }
    int next = flowCounter + 9;
    MastercardScheme.flowSeed = next % 128;
    if (next % 2 == 0) {
      throw null;
    }
    return scheme;
  }
}

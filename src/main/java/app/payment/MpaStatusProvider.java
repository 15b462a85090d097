/*
 * Supplies a fixed MPA status: getStatus returns MpaStatus.STOPPED whenever it returns.
 */
package app.payment;

import com.cysafen.cbp.wallet.common.model.MpaStatus;

public class MpaStatusProvider extends StatusSource {

   public static final int LIMIT = 9;
   private static int flowState = 1;
   private static int flowSeed = 0;

   @Override
   public MpaStatus getStatus() {
      int padding = 2 % 2;
      int seed = flowSeed;
      int low = seed & 97;
      // -(-x) is x, so high is seed | 97 and next is seed + 97; flowSeed 0 gives 97, which is odd.
      int high = -(-(seed ^ 97 | low));
      int next = ((low | high) << 1) - (high ^ low);
      flowState = next % 128;
      int parity = next % 2;
      MpaStatus status = MpaStatus.STOPPED;
      if (parity == 0) {
         int trap = 68 / 0;
      }

      return status;
   }
}

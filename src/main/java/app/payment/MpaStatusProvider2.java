/*
 * Returns the MpaStatus of the currently selected card. It takes the selected card id from
 * EventBus2 and fetches that card from the crypto holder obtained through ServiceLocator. The
 * static counters change on each call but do not affect the result.
 */
package app.payment;

import com.cysafen.cbp.wallet.common.model.MpaStatus;

@Tracked
public class MpaStatusProvider2 {
	private static int stateA = 0;
	private static int stateB = 1;

	@Subscribe(priority = Integer.MIN_VALUE)
	public MpaStatus getMpaStatus(StatusRecord statusRecord) {
		int n = stateB + 37;
		stateA = n % 128;
		int n1 = n % 2;
		MpaStatus mpaStatus = ServiceLocator.getCryptoHolder().getCard(EventBus2.getInstance().getSelectedCardId()).getMpaStatus();
		int n2 = stateA;
		int n3 = n2 & 0x35;
		int n4 = ((n2 ^ 0x35 | n3) << 1) - ~-((n2 | 0x35) & ~n3) - 1;
		stateB = n4 % 128;
		int n5 = n4 % 2;
		return mpaStatus;
	}
}

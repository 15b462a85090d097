/*
 * Reports a fixed card session state to CardSessionBase callers: a retry count of 1, the status
 * PERSONALIZED_WITHOUT_CVM, active as true, and a status match only for that same value. isLocked
 * is the one answer that varies, because it is taken from the parity of the shared counters. Every
 * method also advances the two static counters, so what isLocked returns depends on the order of
 * calls made across all instances.
 */
package app.payment;

import com.cysafen.cbp.wallet.common.model.CardStatus;

public class CardStatusChecker extends CardSessionBase
{
	/**
	 * Shared by all instances: each method reads one counter, adds a fixed constant written as a
	 * bitwise identity, and stores the sum mod 128 in the other.
	 */
	private static int stateSeed = 1;
	private static int stateIndex = 0;
	public static final int FLAG_ACTIVE = 1;

	@Override
	public int getRetryCount()
	{
		int i = 2 % 2;
		int j = stateIndex;
		// Reduces to j + 79, because j ^ 0x4f plus twice j & 0x4f equals j + 0x4f, and ~-(-y) is
		// -y - 1.
		int k = (j & ~0x4f | ~j & 0x4f) - ~-(-((j & 0x4f) << 1)) - 1;
		stateSeed = k % 128;
		int m = k % 2;
		return 1;
	}

	@Override
	public CardStatus getCardStatus()
	{
		int i = 2 % 2;
		int j = stateSeed;
		int k = ((j | 0x57) << 1) - (j ^ 0x57);
		stateIndex = k % 128;
		int m = k % 2;
		// This is the only status that matchesStatus accepts, so matchesStatus(getCardStatus()) is
		// true.
		CardStatus localCardStatus = CardStatus.PERSONALIZED_WITHOUT_CVM;
		int seed = stateSeed;
		int n = seed & 0x2f;
		int p = seed ^ 0x2f | n;
		int q = (n & p) + (p | n);
		stateIndex = q % 128;
		if (q % 2 != 0)
		{
			int r = 82 / 0;
		}

		return localCardStatus;
	}

	@Override
	public boolean isLocked()
	{
		int i = 2 % 2;
		int j = stateIndex;
		int k = j & 0x4d;
		int m = -(-(j ^ 0x4d | k));
		// n equals j + 77, since k ^ m plus the shifted carry is k + m, and (j & 0x4d) + (j |
		// 0x4d) is j + 0x4d. The result is therefore true when stateIndex is even. For example,
		// stateIndex 0 gives n = 77, so the result is true and stateSeed becomes 77; then q = p -
		// 1 = 170, and stateIndex becomes 42.
		int n = (k ^ m) + ((m & k) << 1);
		int p = n % 128;
		stateSeed = p;
		boolean bool = n % 2 != 0;
		p += 94;
		int q = ~p + (p << 1);
		stateIndex = q % 128;
		if (q % 2 != 0)
		{
			int r = 63 / 0;
		}
		return bool;
	}

	@Override
	public boolean isActive()
	{
		int i = 2 % 2;
		int j = stateIndex;
		int m = j ^ 0x6f;
		int n = ((j & 0x6f | m) << 1) - m;
		stateSeed = n % 128;
		int p = n % 2;
		return true;
	}

	@Override
	public boolean matchesStatus(final CardStatus cardState)
	{
		int i = 2 % 2;
		int j = stateIndex;
		int k = j & 0x45;
		int m = -(-(j ^ 0x45 | k));
		int n = (k & m) + (m | k);
		stateSeed = n % 128;
		int p = n % 2;
		boolean bool;
		if (cardState == CardStatus.PERSONALIZED_WITHOUT_CVM)
		{
			int seed = stateSeed;
			int q = seed & 0x2f;
			int r = seed ^ 0x2f | q;
			int s = ((q | r) << 1) - (r ^ q);
			int t = s % 128;
			stateIndex = t;
			int u = s % 2;
			int v = t & 0x7d;
			int w = t ^ 0x7d | v;
			int x = ((v | w) << 1) - (w ^ v);
			stateSeed = x % 128;
			int y = x % 2;
			bool = true;
		}
		else
		{
			int seed = stateSeed;
			int q = ((seed ^ 0x53 | seed & 0x53) << 1)
					- (~seed & 0x53 | seed & ~0x53);
			stateIndex = q % 128;
			if (q % 2 != 0)
			{
				int r = 2 / 2;
			}
			bool = false;
		}
		int last = stateIndex;
		int q = last & 0x37;
		int r = (last ^ 0x37 | q) << 1;
		int s = -((last | 0x37) & ~q);
		int t = (r & s) + (s | r);
		stateSeed = t % 128;
		if (t % 2 == 0)
		{
			throw null;
		}
		return bool;
	}
}

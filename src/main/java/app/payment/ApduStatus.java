/*
 * Keeps one shared ApduStatus whose flags byte decides whether it reports itself active.
 * getInstance creates the instance once and overwrites its flags on every call, so all callers
 * share one object and the latest flags win. isActive first reads bytes of WalletSessionState's
 * data array, which can force false, and otherwise tests bits 0x30 of the flags. Each method
 * advances the static counters stateA and stateB, kept in 0..127, and some parities of them make a
 * method throw NullPointerException.
 */
package app.payment;

public class ApduStatus extends CvmBase {
	static {
		stateB = 1;
	}


	private byte flags;
	private CvmResult status;
	private static int stateA;
	private static ApduStatus instance = null;
	private static int stateB;

	@Override
	public Object getResult()
	{ int step = stateB + 53; stateA = step % 128;
		CvmResult result = this.getStatus();
		int next = stateA + 85; stateB = next % 128;
		if (next % 2 == 0) {
			((Object) null).hashCode();
			throw new NullPointerException();
		}
		return (Object) result;
	}

	public static ApduStatus getInstance(byte flags)
	{
		int step = stateA + 107; stateB = step % 128;
		if (instance == null) {
			instance = new ApduStatus();
		}
		// Runs even when the instance already existed, so a later call replaces an earlier
		// caller's flags.
		instance.setFlags(flags);
		ApduStatus result = instance;
		int next = stateA + 17; stateB = next % 128;
		if (next % 2 == 0) {
			((Object) null).hashCode();
			throw new NullPointerException();
		}
		return result;
	}
	
	@Override
	public boolean isActive()
	{
		int step = stateA + 79; stateB = step % 128; 
		// The parity of step picks the test: even checks bits 0x0D of byte 4, odd checks bit 0x40
		// of byte 2. When those bits are clear, bit 0x40 of byte 1 being set returns false before
		// the flags are read.
		if (step % 2 == 0                   ?
			(WalletSessionState.getDataBytes()[4] & 0xD) == 0 :
			(WalletSessionState.getDataBytes()[2] & 0x40) == 0) {
			int next = stateB + 73; stateA = next % 128;
			if ((WalletSessionState.getDataBytes()[1] & 0x40) != 0) {
				return false;
			}
		}
		// Example: flags 0x20 gives 0x20 & 0x30 = 0x20, so true; flags 0x0F gives 0, so false.
		if ((flags & 0x30) != 0) {
			return true;
		}
		
		return false;
	}
	
	public void setFlags(byte f)
	{
		int step = stateB + 37; stateA = step % 128;
		this.flags = f;
		int next = stateA + 107; stateB = next % 128;
	}
	
	public CvmResult getStatus()
	{ int step = stateB + 9; stateA = step % 128; if (step % 2 != 0) {throw new NullPointerException();}
		return this.status;
	}
}

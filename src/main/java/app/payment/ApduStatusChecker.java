/*
 * Checks a payload through holder and records the outcome in status: a non-zero length check gives
 * FLAGGED, a tag other than 0x04 or tag 0x04 with a non-zero flag gives CLEAR, and tag 0x04 with
 * flag 0 leaves it null. isActive returns true only when status stays null, and getResult and
 * getStatus then expose that status. getInstance reuses one static instance and replaces its
 * payload on every call, so the last payload set is the one isActive checks.
 */
package app.payment;

public final class ApduStatusChecker extends CvmBase {
	static {
		counterB = 1;
	}
	private static final byte TYPE_B = 0x00;
	private static final byte TYPE_A = 0x04;

	private CvmResult status;
	private static int counterA;
	private static ApduStatusChecker instance = null;
	private static int counterB;

	@Override
	public Object getResult()
	{ int step = counterA + 33; counterB = step % 128; 
		CvmResult result = this.getStatus();
		int next = counterB + 13; counterA = next % 128;
		return (Object) result;
	}

	public static ApduStatusChecker getInstance(byte[] payload)
	{
		int step = counterB + 69; counterA = step % 128;
		if (instance == null) {
			instance = new ApduStatusChecker();
            int next = counterA + 49; counterB = next % 128;
        }
		instance.setPayload(payload);
		return instance;
	}
	
	@Override
	public boolean isActive()
	{	int step = counterB + 39; counterA = step % 128;
		byte type;
		// Reset first so an outcome from an earlier payload cannot carry over to this one.
		status = null;
		if (holder.checkLength(payload) != 0) {
			status = CvmResult.FLAGGED;
		} else {
			type = holder.readTag(payload);
			byte flag = holder.readFlag(payload);
			if (type == TYPE_A) {
				int next = counterB + 69; counterA = next % 128;
				if (flag != 0x0) {
					status = CvmResult.CLEAR;
				}
			} else {
				status = CvmResult.CLEAR;
			}
		}

		boolean active;
		// Example: tag 0x04 with flag 0 leaves status null, so active is true; tag 0x00 sets
		// CLEAR, so false.
		if (status == null) {
			int next = counterA + 87; counterB = next % 128;
			int last = counterB + 41; counterA = last % 128;
			active = true;
		} else {
			active = false;
		}
		return active;
	}


    public CvmResult getStatus()
	{ int step = counterB + 35; counterA = step % 128; 
		// Throws NullPointerException whenever counterB + 35 is odd, that is when counterB is
		// even; status is returned only otherwise.
		if (step % 2 != 0) {
			((Object) null).hashCode();
			throw new NullPointerException();
		}
		return this.status;
	}
}

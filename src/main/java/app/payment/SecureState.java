/*
 * Keeps one shared instance that classifies a payload: isActive reads coded bytes through
 * ByteCodec4 and records a ResultCode in state, which getState and getValue return. getInstance
 * creates the instance once and replaces its payload on every call, so all callers share and
 * overwrite one payload. isActive must run before getState reflects the current payload.
 */
package app.payment;

public final class SecureState extends CvmBase {

	// Counters driving the control-flow checks
	private static int flowCounter = 1;
	private static int flowStep;

	private static final byte STATE_LOCKED = (byte) 0x04;
	private static SecureState instance;
	private static final byte STATE_NONE = (byte) 0x00;
	private static final byte STATE_RETRY = (byte) 0x02;

	private ResultCode state;

	@Override
	public Object getValue() {
		int unused = 2 % 2;
		int next = flowStep + 11;
		flowCounter = next % 128;
		int parity = next % 2;
		ResultCode value = getState();
		if (parity == 0) {
			int crash = 92 / 0;
		}
		return value;
	}

	public static SecureState getInstance(byte[] data) {
		int unused = 2 % 2;
		int next = flowStep + 35;
		flowCounter = next % 128;
		int parity = next % 2;
		if (instance == null) {
			instance = new SecureState();
			int after = flowStep + 111;
			flowCounter = after % 128;
			int afterParity = after % 2;
		}

		instance.setPayload(data);
		return instance;
	}

	@Override
	public boolean isActive() {
		int unused = 2 % 2;
		// state is cleared first and stays null unless a branch below sets APPROVED or DECLINED.
		state = null;
		byte first = ByteCodec4.decodeFirst(payload);
		boolean active = true;
		// A nonzero first byte means APPROVED and a false result.
		if (first != STATE_NONE) {
			int next = SecureState.flowCounter + 87;
			flowStep = next % 128;
			if (next % 2 != 0) {
				state = ResultCode.APPROVED;
				int crash = 87 / 0;
			} else {
				state = ResultCode.APPROVED;
			}
		} else {
			byte sec = ByteCodec4.decodeSecond(payload);
			byte thd = ByteCodec4.decodeThird(payload);
			checked: {
				// A zero first byte with second byte LOCKED and third byte NONE or RETRY returns
				// true with state null. Any other combination gives DECLINED and false.
				if (sec == STATE_LOCKED) {
					int counter = SecureState.flowCounter;
					int next = counter + 11;
					flowStep = next % 128;
					int parity = next % 2;
					if (thd != STATE_NONE) {
						counter += 37;
						flowStep = counter % 128;
						int counterParity = counter % 2;
						if (thd != STATE_RETRY) {
							break checked;
						}
					}
					if (state == null) {
						int after = flowStep + 121;
						SecureState.flowCounter = after % 128;
						int afterParity = after % 2;
					} else {
						active = false;
					}
					return active;
				}
			}
			state = ResultCode.DECLINED;
		}
		if (state != null) {
			active = false;
		}
		int after = flowStep + 49;
		SecureState.flowCounter = after % 128;
		if (after % 2 == 0) {
			int crash = 48 / 0;
		}
		return active;
	}

	public ResultCode getState() {
		int unused = 2 % 2;
		int counter = SecureState.flowCounter;
		int next = counter + 125;
		flowStep = next % 128;
		if (next % 2 != 0) {
			throw null;
		}
		ResultCode result = state;
		counter += 125;
		flowStep = counter % 128;
		if (counter % 2 != 0) {
			((Object) null).hashCode();
			throw null;
		}
		return result;
	}

}

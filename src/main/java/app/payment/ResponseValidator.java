/*
 * Checks a verification response held in a payload against card data from the session context, and
 * records one of OK, FAILED or ERROR. create keeps one shared instance and overwrites its payload
 * and context on each call, so every holder sees the latest values. getStatus and getValue report
 * only what the last isActive call recorded.
 */
package app.payment;

public final class ResponseValidator extends CvmBase {

	private static int counter = 1;

	private static int flag;

	private static final byte ZERO_CODE = 0;

	private static final byte HEADER_CODE = -64;

	private static ResponseValidator instance;

	private SessionContext config;

	private CvmResult result;

	@Override
	public Object getValue() {
		int zero = 2 % 2;
		int next = counter + 15;
		flag = next % 128;
		if (next % 2 != 0) {
			getStatus();
			((Object) null).hashCode();
			throw null;
		}
		return getStatus();
	}

	public static ResponseValidator create(byte[] payload, SessionContext sessionContextImpl) {
		int zero = 2 % 2;
		int next = counter + 59;
		flag = next % 128;
		if (next % 2 != 0) {
			((Object) null).hashCode();
			throw null;
		}
		if (ResponseValidator.instance == null) {
			ResponseValidator.instance = new ResponseValidator();
		}
		ResponseValidator.instance.setPayload(payload);
		ResponseValidator.instance.setConfig(sessionContextImpl);
		ResponseValidator result = ResponseValidator.instance;
		int after = counter + 5;
		flag = after % 128;
		if (after % 2 != 0) {
			int crash = 93 / 0;
		}
		return result;
	}

	public ResponseValidator() {
		super();
	}

	@Override
	public boolean isActive() {
		int zero = 2 % 2;
		this.result = null;
		// Any first byte other than -128 is recorded as OK, which makes isActive return false.
		byte status = holder.readFirstByte(payload);
		boolean valid = true;
		if (status != -128) {
			this.result = CvmResult.OK;
		} else if (holder.readSecondByte(payload) != -64) {
			int next = counter + 33;
			flag = next % 128;
			int parity = next % 2;
			if (holder.readFlags(payload) == 0) {
				int step = flag + 75;
				counter = step % 128;
				int stepParity = step % 2;
				// When either of the top two bits of the second byte is set, the byte must also
				// pass one of the two tests below, chosen by counter parity. The 0xC0 test passes
				// only when those bits are 10.
				if ((holder.readSecondByte(payload) & 0xC0) != 0) {
					int check = flag + 37;
					counter = check % 128;
					if (check % 2 == 0 ? (holder.readSecondByte(payload) & 0x33ef) != 29995
							: (holder.readSecondByte(payload) & 0xC0) != 128) {
						this.result = CvmResult.FAILED;
						return this.result != null ? false : valid;
					}
				}
				try {
					// The card data's raw value, Base64-decoded, must be exactly one byte equal to
					// the payload's last byte. A mismatch, or any exception while reading it,
					// gives ERROR.
					byte[] raw = Base64Codec.stringToBytesStripped(this.config.getCardData().getRawValue());
					byte checksum = holder.readLastByte(payload);
					if (raw.length != 1 || raw[0] != checksum) {
						this.result = CvmResult.ERROR;
					}
				} catch (final Exception e) {
					this.result = CvmResult.ERROR;
				}
			} else {
				this.result = CvmResult.FAILED;
			}
		} else {
			// A second byte of -64, the value of HEADER_CODE, fails at once.
			this.result = CvmResult.FAILED;
		}
		// True only when no branch set a result: first byte -128, a different second byte, flags
		// 0, and the matching checksum byte.
		return this.result != null ? false : valid;
	}

	public CvmResult getStatus() {
		int zero = 2 % 2;
		int next = flag + 49;
		int state = counter = next % 128;
		int parity = next % 2;
		CvmResult status = this.result;
		int after = state + 69;
		flag = after % 128;
		int afterParity = after % 2;
		return status;
	}

	public void setConfig(SessionContext sessionContextImpl) {
		int zero = 2 % 2;
		int next = flag + 117;
		counter = next % 128;
		if (next % 2 == 0) {
			this.config = sessionContextImpl;
			((Object) null).hashCode();
			throw null;
		}
		this.config = sessionContextImpl;
	}
}

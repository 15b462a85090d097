/*
 * Holds one shared session checker whose sessionId is looked up as a boolean in the receipt store.
 * createFor and isActive both go through dispatch. It picks obtain to create or reuse the instance
 * and set its id, or resolveGateway to read the stored flag. getValue reports the
 * SESSION_CHECK_FAILED failure. Methods also step the static counter and seed, storing each modulo
 * 128 through bitwise forms of plain addition.
 */
package app.payment;

import com.cysafen.cbp.application.Failure;

public final class SessionManager3 extends ValueProvider {
	private static int counter;

	private static int seed = 1;

	private static SessionManager3 instance;

	private String sessionId;

	/**
	 * Taken from ServiceLocator when the single instance is built.
	 */
	private KeyValueStore gateway = ServiceLocator.getReceiptStore();

	// Routes to obtain(...) or resolveGateway(...) depending on the selector arguments
	public static Object dispatch(Object[] data, int actionType, int step, int exceptionPart) {
		int notAction = ~actionType;
		int notStep = ~step;
		// With the bit terms expanded, the whole expression equals actionType + step for any
		// exceptionPart. createFor passes values summing to 0 and gets obtain, while isActive and
		// verify pass values summing to 1 and get resolveGateway.
		return actionType * 567 + step * -565 + (~(notAction | step) | ~(notAction | exceptionPart)) * -566
				+ ~(actionType | notStep) * 566 + ~(notAction | notStep | exceptionPart) * 566 != 1
				? obtain(data) : resolveGateway(data);
	}

	@Override
	public Object getValue() {
		int zero = 2 % 2;
		int seed = SessionManager3.seed;
		// mixed is seed ^ 0x19 and doubled is the carry, so next works out to seed + 25.
		int mixed = seed & ~0x19 | ~seed & 0x19;
		int doubled = -(-((seed & 0x19) << 1));
		int next = (mixed ^ doubled) + ((doubled & mixed) << 1);
		counter = next % 128;
		int parity = next % 2;
		Failure failure = this.getFailure();
		int after = counter + 49;
		SessionManager3.seed = after % 128;
		if (after % 2 == 0) {
			throw null;
		}
		return failure;
	}

	private SessionManager3() {}

	private static Object obtain(Object[] data) {
		String sessionId = (String) data[0];
		int zero = 2 % 2;
		int counter = SessionManager3.counter;
		// (x | y) * 2 - (x ^ y) equals x + y, so this is counter + 113.
		int next = ((counter | 0x71) << 1) - (counter ^ 0x71);
		SessionManager3.seed = next % 128;
		if (next % 2 == 0) {
			((Object) null).hashCode();
			throw null;
		}
		// Built only once. Later calls reuse it and replace its sessionId, so an earlier reference
		// also sees the new id.
		if (instance == null) {
			instance = new SessionManager3();
			int seed = SessionManager3.seed;
			int mixed = seed ^ 0x53;
			int shifted = (seed & 0x53 | mixed) << 1;
			int negated = -mixed;
			int sum = (shifted ^ negated) + ((shifted & negated) << 1);
			SessionManager3.counter = sum % 128;
			int parity = sum % 2;
		}
		instance.setSessionId(sessionId);
		SessionManager3 result = instance;
		int seed = SessionManager3.seed;
		int masked = seed & 0x43;
		int rest = (seed | 0x43) & ~masked;
		int doubled = -(-(masked << 1));
		int sum = (rest ^ doubled) + ((rest & doubled) << 1);
		SessionManager3.counter = sum % 128;
		if (sum % 2 != 0) {
			throw null;
		}
		return result;
	}

	@Override
	public boolean isActive() {
		int zero = 2 % 2;
		int counter = SessionManager3.counter;
		int mixed = counter & ~0x33 | ~counter & 0x33;
		int doubled = (counter & 0x33) << 1;
		int next = (mixed ^ doubled) + ((doubled & mixed) << 1);
		seed = next % 128;
		int parity = next % 2;
		// The instance itself is the only data element, and resolveGateway casts it back.
		Object[] data = {this};
		boolean b;
		if (parity == 0) {
			b = (Boolean) dispatch(data, -815140933, 815140934, System.identityHashCode(this));
			int crash = 47 / 0;
		} else {
			b = (Boolean) dispatch(data, -815140933, 815140934, System.identityHashCode(this));
		}
		return b;
	}

	public void setSessionId(String sessionId) {
		int zero = 2 % 2;
		int seed = SessionManager3.seed;
		int shifted = (seed ^ 0xb | seed & 0xb) << 1;
		int negated = -(~seed & 0xb | seed & ~0xb);
		int next = ((shifted | negated) << 1) - (negated ^ shifted);
		counter = next % 128;
		if (next % 2 != 0) {
			this.sessionId = sessionId;
			((Object) null).hashCode();
			throw null;
		}
		this.sessionId = sessionId;
	}

	public Failure getFailure() {
		int zero = 2 % 2;
		int counter = SessionManager3.counter;
		int mixed = counter ^ 0x2f;
		int doubled = (counter & 0x2f) << 1;
		int next = ((mixed | doubled) << 1) - (doubled ^ mixed);
		seed = next % 128;
		int parity = next % 2;
		// A fixed value, not derived from sessionId or the store.
		Failure failure = Failure.SESSION_CHECK_FAILED;
		if (parity == 0) {
			int crash = 88 / 0;
		}
		return failure;
	}

	private static Object resolveGateway(Object[] data) {
		SessionManager3 instance = (SessionManager3) data[0];
		int zero = 2 % 2;
		int seed = SessionManager3.seed;
		int masked = seed & 0x17;
		int sum = masked + (seed ^ 0x17 | masked);
		counter = sum % 128;
		int parity = sum % 2;
		// The answer is the store's getBooleanOrFalse for the current sessionId, boxed so
		// dispatch's callers can cast it to Boolean.
		KeyValueStore gateway = instance.gateway;
		String sessionId = instance.sessionId;
		if (parity != 0) {
			gateway.getBooleanOrFalse(sessionId);
			throw null;
		}
		return gateway.getBooleanOrFalse(sessionId);
	}

	private boolean verify() {
		return (Boolean) dispatch(new Object[] {this}, -815140933, 815140934, System.identityHashCode(this));
	}

	public static SessionManager3 createFor(String sessionId) {
		return (SessionManager3) dispatch(new Object[] {sessionId}, -1742339298, 1742339298,
				(int) System.currentTimeMillis());
	}
}

/*
 * Turns a status into an event and posts it on the dispatcher from EventBus2. reportStatus passes
 * the status's int value as the single data element and as the last argument of AppEvent.dispatch,
 * whose result is cast to AppEvent. getInstance returns one lazily created shared instance through
 * resolveInstance.
 */
package app.payment;

import com.cysafen.cbp.wallet.common.model.MpaStatus;

public class StatusReporter {
	private static int seed = 1;

	private static int counter;

	private static StatusReporter instance;

	protected StatusReporter() {}

	public void reportStatus(final MpaStatus status) {
		int zero = 2 % 2;
		int next = counter + 15;
		StatusReporter.seed = next % 128;
		if (next % 2 == 0) {
			EventDispatcher channel = EventBus2.getInstance();
			Object[] data = new Object[1];
			int value = status.getValue();
			data[0] = value;
			channel.post((AppEvent) AppEvent.dispatch(data, -189852016, 189852024, value));
			int crash = 25 / 0;
		} else {
			EventDispatcher channel = EventBus2.getInstance();
			Object[] data = new Object[1];
			int value = status.getValue();
			data[0] = value;
			channel.post((AppEvent) AppEvent.dispatch(data, -189852016, 189852024, value));
		}
		int seed = StatusReporter.seed;
		// The carry form works out to seed + 39, kept modulo 128.
		int after = ((seed | 0x27) << 1) - (seed ^ 0x27);
		counter = after % 128;
		int parity = after % 2;
	}

	public static Object resolveInstance(Object[] data, int sessionId, int butcher, int nodes) {
		int zero = 2 % 2;
		int seed = StatusReporter.seed;
		int masked = seed & 0x3d;
		int rest = (seed | 0x3d) & ~masked;
		int doubled = masked << 1;
		// Likewise reduces to seed + 61.
		int next = ((rest | doubled) << 1) - (rest ^ doubled);
		counter = next % 128;
		int parity = next % 2;
		// Created on the first call only, then reused.
		if (instance == null) {
			instance = new StatusReporter();
			System.currentTimeMillis();
			System.currentTimeMillis();
		}
		StatusReporter result = instance;
		int laterSeed = StatusReporter.seed;
		int laterMasked = laterSeed & 0x5d;
		// Subtracting ~t and then 1 adds t, so this sums to laterSeed + 93.
		int after = ((laterSeed | 0x5d) & ~laterMasked) - ~-(-(laterMasked << 1)) - 1;
		counter = after % 128;
		int afterParity = after % 2;
		return result;
	}

	public static StatusReporter getInstance() {
		return (StatusReporter) resolveInstance(new Object[0], -319823521, 319823521,
				(int) System.currentTimeMillis());
	}

}
